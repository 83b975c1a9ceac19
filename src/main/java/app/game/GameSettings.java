package app.game;

/**
 * The render and selection settings. Its matrices are GameFlags' matrices under the names the
 * drawing helpers use: the same arrays.
 */
public class GameSettings extends GameFlags {
    public static float[] modelMatrix = translationMatrix;
    public static int selectedCode;
    public static byte selectedBoard;
    public static CubeRenderer highlightShape;
    public static int quadrantTapped;
    public static byte subBoardMove;
    public static float[] combinedMatrix = mvpMatrix;
    public static float[] translateMatrix = translationMatrix;
    public static String[] optionValues = new String[64];
    public static char answer;
    public static CubeRenderer renderer;
    public static boolean flipWhiteBoard;
    public static int actionCode;
    public static float[] projectionMatrix = viewProjectionMatrix;
    public static Byte cursorColumn = 0;
    public static Byte cursorRow = 0;
    public static boolean exchangeDone;
    public static int[] exchangeCounts = new int[1];
    public static String[] exchangeKeys = exchangeFromLabels;
    public static String[] exchangeValues = new String[64];
    public static int[] flags = new int[1];
    public static char endTurnAllowed;
    public static Byte firstActionFlag = 0;
    public static Byte secondActionFlag = 0;
    public static Byte thirdActionFlag = 0;
    public static Byte fourthActionFlag = 0;
    public static Byte fifthActionFlag = 0;
    public static Byte sixthActionFlag = 0;
    public static int endTurnRequest;
    public static int squareChosen;
    public static Byte[] optionCount = menuSize;
    public static String[] optionNames = menuKeys;

    public static void openChoices(String[] items, int count, String command) {
        setMenuItems(items, count, command);
    }

    public static void setOptions(String[] items, int count, String command) {
        setMenuItems(items, count, command);
    }

    public static void configureOptions(String[] items, int count, String command) {
        setMenuItems(items, count, command);
    }

    public static void setListLabels(String[] items, int count, String command) {
        setMenuItems(items, count, command);
    }

    public static void setToggleOptions(String[] onItems, String[] offItems, int count, String command) {
        setupToggleOptions(onItems, offItems, count, command);
    }

    public static void setToggleLabels(String[] onItems, String[] offItems, int count, String command) {
        setupToggleOptions(onItems, offItems, count, command);
    }

    public static void applyOptions(String[] onItems, String[] offItems, int count, String command) {
        setupToggleOptions(onItems, offItems, count, command);
    }

    public static void showOptionPair(String[] onItems, String[] offItems, int count, String command) {
        setupToggleOptions(onItems, offItems, count, command);
    }

    public static void showChoices() {
        showMenu();
    }

    public static void showOptions() {
        showMenu();
    }

    public static void refreshOptions() {
        showMenu();
    }

    public static void apply() {
        showMenu();
    }

    public static void save() {
        showMenu();
    }

    /** Shows the toggle list again, so it reads the setting just changed. */
    public static void refresh() {
        showMenu();
    }

    public static void refreshSettings() {
        showMenu();
    }

    /**
     * After "touch_play": the game is drawn again with the two-player options. Showing the list
     * again would start a second receive loop on the same streams.
     */
    public static void reloadOptions() {
        requestRedraw();
    }

    /** Settles the add-or-swap prompt once it is answered. */
    public static void applyAnswer() {
        if (answer == 'Y') {
            answer = 'N';
            requestRedraw();
        }
    }

    /** Opens the licence: the next frame draws it instead of the board. */
    public static void showEula() {
        eulaFlag = 1;
        requestRedraw();
    }

    /** Opens the view definitions: the next frame draws them instead of the board. */
    public static void refreshView() {
        viewDefinitionsFlag = 1;
        requestRedraw();
    }

    /** Writes a setting as "key:language" into the buffer. */
    public void appendSetting(String key, StringBuffer buffer) {
        buffer.append(key).append(':').append(language);
    }
}
