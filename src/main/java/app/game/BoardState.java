/*
 * Keeps the game in static fields: 10 by 10 grids whose cells name a square's first piece, 600
 * piece records with their id lists, turn and action-order state, camera views, colours, rule
 * settings and the enums they take. addUnit brings a piece in: it takes a freed record before a
 * fresh one, copies template tables into it, appends its id to a list whose counter sits in
 * another field, and chains it at the front of its square. removePiece and clearPieceIds take
 * pieces off through v's chain routines, and buildPieceOrder and buildSquareGrid rebuild the lists
 * and grids from hit status. initGameState and loadSavedState re-point the active grids.
 */
package app.game;

import a.b.k.v;

/**
 * The game's one shared state. Every static field, nested type and state routine lives here;
 * GameState, BoardFunctions and the piece record (Unit, Piece, GameData) extend this class, so a
 * value written under one holder name is read under the others. Piece and square ids are shorts,
 * and 32767 marks an empty slot.
 */
public class BoardState {
    public static boolean actionChecksEnabled;
    public static Byte activeBoard = 0;
    public static Byte activeColumn = 0;
    public static int activeGameModeCount;
    /**
     * Starts at 32767. MoveTextWriter.moveAlongPath steps this piece whenever maxTurns2 is 32767.
     */
    public static short activePiece = 32767;
    public static int activePieceCount;
    /**
     * 600 id slots, one per possible piece record. emptyGrids fills them with 32767, because 0 is
     * a real piece id.
     */
    public static short[] activePieces = new short[600];
    /**
     * switchTurn sets this together with currentTurn. It is white_player once black's turn is
     * switched away, and black_player once white's is.
     */
    public static Winner activePlayer = Winner.black_player;
    public static int activePlayerType;
    public static Byte activeRow = 0;
    public static short activeUnitIndex;
    public static byte ammoJ2;
    public static byte ammoK2;
    public static byte ammoL2;
    public static Rotation angleMode = Rotation.not_ninety;
    public static Byte animationsEnabled = 0;
    public static int attachSlot;
    public static short attachedPiece;
    public static AttackRangeVisibility attackRangeMode = AttackRangeVisibility.see_when_moves_into_attack_range;
    public static short attackerIndex = 32767;
    public static int backupModeCount;
    /**
     * How many entries of blackActionOrders are in use. appendToLastMove and loadGameState read it
     * and write it back after they add an entry.
     */
    public static int blackActionOrderCount;
    /**
     * One string of action letters per black turn. appendToLastMove adds letters to the last entry
     * while it is open, and starts a new entry once the last one ends in a newline. loadGameState
     * closes the entry with a newline. Example: count 2 with entry 1 holding M; appending F makes
     * MF, closing adds the newline, and the next letter starts entry 2 with count 3.
     */
    public static String[] blackActionOrders = new String[600];
    public static short[] blackBoardCells = new short[600];
    public static short blackCount;
    /**
     * Black's primary grid. A cell holds the newest black piece on its square and the rest follow
     * through linkNext, because addUnit and buildSquareGrid chain each piece in front and then
     * write its id into the cell.
     */
    public static short[][] blackGrid = new short[10][10];
    /**
     * Black's secondary grid, chained through nextNode and prevNode. v.a(short, short) joins a
     * piece at the end of such a chain, not the front.
     */
    public static short[][] blackGridSecondary = new short[10][10];
    // the landscape camera views (look from, look to) and their defaults: BoardSetup's alt views;
    // the renderer draws them, "Fix this install" and OptionReceiver's number dialogs edit them
    public static Float blackLeftDiagLookFromX = BoardSetup.altEyeX7;
    public static Float blackLeftDiagLookFromY = BoardSetup.altEyeY7;
    public static Float blackLeftDiagLookFromZ = BoardSetup.altEyeZ7;
    public static Float blackLeftDiagLookToX = BoardSetup.altTargetX7;
    public static Float blackLeftDiagLookToY = BoardSetup.altTargetY7;
    public static Float blackLeftDiagLookToZ = BoardSetup.altTargetZ7;
    public static Float[] blackLeftDiagSetting;
    /**
     * Each look value is the Float object that BoardSetup's field held when this class was
     * initialised. Assigning a new value here changes neither BoardSetup's field nor the matching
     * default field.
     */
    public static Float blackLookFromX = BoardSetup.altEyeX0;
    public static Float blackLookFromY = BoardSetup.altEyeY0;
    public static Float blackLookFromZ = BoardSetup.altEyeZ0;
    public static Float blackLookToX = BoardSetup.altTargetX0;
    public static Float blackLookToY = BoardSetup.altTargetY0;
    public static Float blackLookToZ = BoardSetup.altTargetZ0;
    public static Float blackLowerLeftLookFromX = BoardSetup.altEyeX8;
    public static Float blackLowerLeftLookFromY = BoardSetup.altEyeY8;
    public static Float blackLowerLeftLookFromZ = BoardSetup.altEyeZ8;
    public static Float blackLowerLeftLookToX = BoardSetup.altTargetX8;
    public static Float blackLowerLeftLookToY = BoardSetup.altTargetY8;
    public static Float blackLowerLeftLookToZ = BoardSetup.altTargetZ8;
    public static Float[] blackLowerLeftSetting;
    public static Float blackLowerRightLookFromX = BoardSetup.altEyeX9;
    public static Float blackLowerRightLookFromY = BoardSetup.altEyeY9;
    public static Float blackLowerRightLookFromZ = BoardSetup.altEyeZ9;
    public static Float blackLowerRightLookToX = BoardSetup.altTargetX9;
    public static Float blackLowerRightLookToY = BoardSetup.altTargetY9;
    public static Float blackLowerRightLookToZ = BoardSetup.altTargetZ9;
    public static Float[] blackLowerRightSetting;
    public static int[] blackMaterial = new int[600];
    public static int blackMoveCount;
    public static short[][] blackOccupancy = new short[10][10];
    public static int[] blackOwnMaterial = new int[600];
    public static int[] blackOwnTurnCounts = new int[600];
    public static int[] blackPawns = new int[600];
    public static int[] blackPieceCounts = new int[600];
    public static short[] blackPieces = new short[600];
    public static int blackProjectileCount;
    public static short[] blackProjectileIds = new short[600];
    public static int[] blackReadyCount = new int[600];
    public static Float blackRightDiagLookFromX = BoardSetup.altEyeX4;
    public static Float blackRightDiagLookFromY = BoardSetup.altEyeY4;
    public static Float blackRightDiagLookFromZ = BoardSetup.altEyeZ4;
    public static Float blackRightDiagLookToX = BoardSetup.altTargetX4;
    public static Float blackRightDiagLookToY = BoardSetup.altTargetY4;
    public static Float blackRightDiagLookToZ = BoardSetup.altTargetZ4;
    public static Float[] blackRightDiagSetting;
    // a view's Setting: its six look values as "Reset View Settings" puts them (default...Setting)
    public static Float[] blackSetting;
    public static short[] blackSquares2 = new short[600];
    public static int[] blackStackCounts = new int[600];
    public static int[] blackTakenMaterial = new int[600];
    public static int[] blackTurnCount = new int[600];
    public static int[] blackTurnScores = new int[600];
    public static int[] blackUnitCount = new int[600];
    public static Float blackUpperLeftLookFromX = BoardSetup.altEyeX10;
    public static Float blackUpperLeftLookFromY = BoardSetup.altEyeY10;
    public static Float blackUpperLeftLookFromZ = BoardSetup.altEyeZ10;
    public static Float blackUpperLeftLookToX = BoardSetup.altTargetX10;
    public static Float blackUpperLeftLookToY = BoardSetup.altTargetY10;
    public static Float blackUpperLeftLookToZ = BoardSetup.altTargetZ10;
    public static Float[] blackUpperLeftSetting;
    public static Float blackUpperRightLookFromX = BoardSetup.altEyeX11;
    public static Float blackUpperRightLookFromY = BoardSetup.altEyeY11;
    public static Float blackUpperRightLookFromZ = BoardSetup.altEyeZ11;
    public static Float blackUpperRightLookToX = BoardSetup.altTargetX11;
    public static Float blackUpperRightLookToY = BoardSetup.altTargetY11;
    public static Float blackUpperRightLookToZ = BoardSetup.altTargetZ11;
    public static Float[] blackUpperRightSetting;
    public static int blockLimitedAll;
    public static int blockLimitedJumpPack;
    public static int blockLimitedScuba;
    public static short[] boardCells = new short[600];
    public static short[] boardCellsC = new short[600];
    public static short[][] boardGrid = new short[10][10];
    public static NeverSeeVisibility bonusA = NeverSeeVisibility.never_see;
    public static NeverSeeVisibility bonusB = NeverSeeVisibility.never_see;
    public static int[][] byteGrid = new int[10][10];
    public static Byte cachedValue = 0;
    public static short[][] captureStack = new short[10][10];
    public static int captureSuppressed;
    public static DetectRangeVisibility cellA = DetectRangeVisibility.see_when_within_detect_range;
    public static DetectRangeVisibility cellB = DetectRangeVisibility.see_when_within_detect_range;
    public static int chopperStealthFlag;
    public static byte clericMovementRange;
    public static byte clericSecondaryRange;
    public static int codeH1;
    /**
     * Black's turn count. switchTurn adds one for the side whose turn begins: from black's turn
     * with codeT0 3 and codeU0 2 it calls setTurnRecords(3, 3), and from white's turn back it
     * calls setTurnRecords(4, 3). mainModeCount and gameModesMainCount are separate ints, so
     * setTurnRecords writes all three.
     */
    public static int codeT0;
    /**
     * White's turn count, kept in step with backupModeCount and gameModesBackupCount in the same
     * way.
     */
    public static int codeU0;
    public static int codeX;
    public static byte colorFlag;
    /**
     * 600 Piece2 objects are built here, so no slot is null when first read.
     */
    public static Piece2[] commandList = commands(600);
    public static String competitionLabel;
    public static CompetitionMode competitionMode = CompetitionMode.competitive;
    public static String competitionModeName;
    public static Byte concealedMode = 0;
    public static boolean connectRequested;
    public static Byte conversionSymbolRateOfFire = 0;
    public static int countI;
    public static int countIAlt;
    public static int countJ;
    public static int countJAlt;
    public static int countK;
    public static int countLAlt;
    public static int countM;
    public static short countMAlt;
    public static int countO;
    public static int countP;
    public static int countPAlt;
    public static int countQ;
    public static int countSlot;
    public static int counterIndex;
    public static int counterK;
    public static short coverPiece;
    public static Byte currentAlignment = 0;
    public static FiresVisibility currentFireSeeMode = FiresVisibility.see_when_fires;
    public static Byte currentLockonTurn = 0;
    /**
     * MoveTextWriter.clearResult sets this to none. The winner field below is a separate field of
     * the same type.
     */
    public static Winner currentPlayer = Winner.none;
    public static StunVisibility currentStunSeeMode = StunVisibility.see_when_stunned;
    /**
     * The side to move. switchTurn flips it together with activePlayer and the active grids, and
     * the action-order code picks black's or white's orders from it.
     */
    public static TurnSide currentTurn = TurnSide.black_s_turn;
    public static TurnSide currentTurn2 = TurnSide.black_s_turn;
    /**
     * How many piece records have been handed out; loops over the pieces run from 0 up to this
     * bound. addUnit raises it only when no freed record is waiting, and treats 0 as the start of
     * a new board.
     */
    public static int currentUnit;
    public static short cursorCol;
    public static short cursorRow;
    public static short cursorRow2;
    /**
     * The default fields start with the same BoardSetup values as the live view fields and are
     * gathered below into the default Setting arrays. They keep those starting values while the
     * live fields change.
     */
    public static Float defaultBlackLeftDiagLookFromX = BoardSetup.altEyeX7;
    public static Float defaultBlackLeftDiagLookFromY = BoardSetup.altEyeY7;
    public static Float defaultBlackLeftDiagLookFromZ = BoardSetup.altEyeZ7;
    public static Float defaultBlackLeftDiagLookToX = BoardSetup.altTargetX7;
    public static Float defaultBlackLeftDiagLookToY = BoardSetup.altTargetY7;
    public static Float defaultBlackLeftDiagLookToZ = BoardSetup.altTargetZ7;
    /**
     * The six values run look-from X, Y, Z, then look-to X, Y, Z. The array holds the Float
     * objects the fields had at initialisation, so assigning a new Float to a default field later
     * leaves the array unchanged. Each such array must come after its six fields, because static
     * fields are initialised in the order of the text.
     */
    public static Float[] defaultBlackLeftDiagSetting = {defaultBlackLeftDiagLookFromX, defaultBlackLeftDiagLookFromY, defaultBlackLeftDiagLookFromZ, defaultBlackLeftDiagLookToX, defaultBlackLeftDiagLookToY, defaultBlackLeftDiagLookToZ};
    public static Float defaultBlackLookFromX = BoardSetup.altEyeX0;
    public static Float defaultBlackLookFromY = BoardSetup.altEyeY0;
    public static Float defaultBlackLookFromZ = BoardSetup.altEyeZ0;
    public static Float defaultBlackLookToX = BoardSetup.altTargetX0;
    public static Float defaultBlackLookToY = BoardSetup.altTargetY0;
    public static Float defaultBlackLookToZ = BoardSetup.altTargetZ0;
    public static Float defaultBlackLowerLeftLookFromX = BoardSetup.altEyeX8;
    public static Float defaultBlackLowerLeftLookFromY = BoardSetup.altEyeY8;
    public static Float defaultBlackLowerLeftLookFromZ = BoardSetup.altEyeZ8;
    public static Float defaultBlackLowerLeftLookToX = BoardSetup.altTargetX8;
    public static Float defaultBlackLowerLeftLookToY = BoardSetup.altTargetY8;
    public static Float defaultBlackLowerLeftLookToZ = BoardSetup.altTargetZ8;
    public static Float[] defaultBlackLowerLeftSetting = {defaultBlackLowerLeftLookFromX, defaultBlackLowerLeftLookFromY, defaultBlackLowerLeftLookFromZ, defaultBlackLowerLeftLookToX, defaultBlackLowerLeftLookToY, defaultBlackLowerLeftLookToZ};
    public static Float defaultBlackLowerRightLookFromX = BoardSetup.altEyeX9;
    public static Float defaultBlackLowerRightLookFromY = BoardSetup.altEyeY9;
    public static Float defaultBlackLowerRightLookFromZ = BoardSetup.altEyeZ9;
    public static Float defaultBlackLowerRightLookToX = BoardSetup.altTargetX9;
    public static Float defaultBlackLowerRightLookToY = BoardSetup.altTargetY9;
    public static Float defaultBlackLowerRightLookToZ = BoardSetup.altTargetZ9;
    public static Float[] defaultBlackLowerRightSetting = {defaultBlackLowerRightLookFromX, defaultBlackLowerRightLookFromY, defaultBlackLowerRightLookFromZ, defaultBlackLowerRightLookToX, defaultBlackLowerRightLookToY, defaultBlackLowerRightLookToZ};
    public static Float defaultBlackRightDiagLookFromX = BoardSetup.altEyeX4;
    public static Float defaultBlackRightDiagLookFromY = BoardSetup.altEyeY4;
    public static Float defaultBlackRightDiagLookFromZ = BoardSetup.altEyeZ4;
    public static Float defaultBlackRightDiagLookToX = BoardSetup.altTargetX4;
    public static Float defaultBlackRightDiagLookToY = BoardSetup.altTargetY4;
    public static Float defaultBlackRightDiagLookToZ = BoardSetup.altTargetZ4;
    public static Float[] defaultBlackRightDiagSetting = {defaultBlackRightDiagLookFromX, defaultBlackRightDiagLookFromY, defaultBlackRightDiagLookFromZ, defaultBlackRightDiagLookToX, defaultBlackRightDiagLookToY, defaultBlackRightDiagLookToZ};
    public static Float[] defaultBlackSetting = {defaultBlackLookFromX, defaultBlackLookFromY, defaultBlackLookFromZ, defaultBlackLookToX, defaultBlackLookToY, defaultBlackLookToZ};
    public static Float defaultBlackUpperLeftLookFromX = BoardSetup.altEyeX10;
    public static Float defaultBlackUpperLeftLookFromY = BoardSetup.altEyeY10;
    public static Float defaultBlackUpperLeftLookFromZ = BoardSetup.altEyeZ10;
    public static Float defaultBlackUpperLeftLookToX = BoardSetup.altTargetX10;
    public static Float defaultBlackUpperLeftLookToY = BoardSetup.altTargetY10;
    public static Float defaultBlackUpperLeftLookToZ = BoardSetup.altTargetZ10;
    public static Float[] defaultBlackUpperLeftSetting = {defaultBlackUpperLeftLookFromX, defaultBlackUpperLeftLookFromY, defaultBlackUpperLeftLookFromZ, defaultBlackUpperLeftLookToX, defaultBlackUpperLeftLookToY, defaultBlackUpperLeftLookToZ};
    public static Float defaultBlackUpperRightLookFromX = BoardSetup.altEyeX11;
    public static Float defaultBlackUpperRightLookFromY = BoardSetup.altEyeY11;
    public static Float defaultBlackUpperRightLookFromZ = BoardSetup.altEyeZ11;
    public static Float defaultBlackUpperRightLookToX = BoardSetup.altTargetX11;
    public static Float defaultBlackUpperRightLookToY = BoardSetup.altTargetY11;
    public static Float defaultBlackUpperRightLookToZ = BoardSetup.altTargetZ11;
    public static Float[] defaultBlackUpperRightSetting = {defaultBlackUpperRightLookFromX, defaultBlackUpperRightLookFromY, defaultBlackUpperRightLookFromZ, defaultBlackUpperRightLookToX, defaultBlackUpperRightLookToY, defaultBlackUpperRightLookToZ};
    public static Byte defaultByte1 = 0;
    public static Byte defaultByte10 = 0;
    public static Byte defaultByte11 = 0;
    public static Byte defaultByte12 = 0;
    public static Byte defaultByte13 = 0;
    public static Byte defaultByte14 = 0;
    public static Byte defaultByte15 = 0;
    public static Byte defaultByte23 = 0;
    public static Byte defaultByte24 = 0;
    public static Byte defaultByte25 = 0;
    public static Byte defaultByte26 = 0;
    public static Byte defaultByte27 = 0;
    public static Byte defaultByte28 = 0;
    public static Byte defaultByte29 = 0;
    public static Byte defaultByte30 = 0;
    public static Byte defaultByte31 = 0;
    public static Byte defaultByte32 = 0;
    public static Byte defaultByte33 = 0;
    public static Byte defaultByte34 = 0;
    public static Byte defaultByte35 = 0;
    public static Byte defaultByte36 = 0;
    public static Byte defaultByte37 = 0;
    public static Byte defaultByte38 = 0;
    public static Byte defaultByte39 = 0;
    public static Byte defaultByte40 = 0;
    public static Byte defaultByte41 = 0;
    public static Byte defaultCounter = 0;
    public static FiresVisibility defaultFireSeeMode = FiresVisibility.see_when_fires;
    public static Byte defaultGuardSetting = 0;
    public static Float defaultLeftLookFromX = BoardSetup.altEyeX3;
    public static Float defaultLeftLookFromY = BoardSetup.altEyeY3;
    public static Float defaultLeftLookFromZ = BoardSetup.altEyeZ3;
    public static Float defaultLeftLookToX = BoardSetup.altTargetX3;
    public static Float defaultLeftLookToY = BoardSetup.altTargetY3;
    public static Float defaultLeftLookToZ = BoardSetup.altTargetZ3;
    public static Float[] defaultLeftSetting = {defaultLeftLookFromX, defaultLeftLookFromY, defaultLeftLookFromZ, defaultLeftLookToX, defaultLeftLookToY, defaultLeftLookToZ};
    public static Winner defaultPlayer = Winner.black_player;
    public static Float defaultRightLookFromX = BoardSetup.altEyeX2;
    public static Float defaultRightLookFromY = BoardSetup.altEyeY2;
    public static Float defaultRightLookFromZ = BoardSetup.altEyeZ2;
    public static Float defaultRightLookToX = BoardSetup.altTargetX2;
    public static Float defaultRightLookToY = BoardSetup.altTargetY2;
    public static Float defaultRightLookToZ = BoardSetup.altTargetZ2;
    public static Float[] defaultRightSetting = {defaultRightLookFromX, defaultRightLookFromY, defaultRightLookFromZ, defaultRightLookToX, defaultRightLookToY, defaultRightLookToZ};
    public static Side defaultSide = Side.black;
    public static StunVisibility defaultStunSeeMode = StunVisibility.see_when_stunned;
    public static Byte defaultValue1 = 0;
    public static Byte defaultValue10 = 0;
    public static Byte defaultValue2 = 0;
    public static Byte defaultValue3 = 0;
    public static Byte defaultValue4 = 0;
    public static Byte defaultValue5 = 0;
    public static Byte defaultValue6 = 0;
    public static Byte defaultValue7 = 0;
    public static Byte defaultValue8 = 0;
    public static Byte defaultValue9 = 0;
    public static Float defaultWhiteLeftDiagLookFromX = BoardSetup.altEyeX5;
    public static Float defaultWhiteLeftDiagLookFromY = BoardSetup.altEyeY5;
    public static Float defaultWhiteLeftDiagLookFromZ = BoardSetup.altEyeZ5;
    public static Float defaultWhiteLeftDiagLookToX = BoardSetup.altTargetX5;
    public static Float defaultWhiteLeftDiagLookToY = BoardSetup.altTargetY5;
    public static Float defaultWhiteLeftDiagLookToZ = BoardSetup.altTargetZ5;
    public static Float[] defaultWhiteLeftDiagSetting = {defaultWhiteLeftDiagLookFromX, defaultWhiteLeftDiagLookFromY, defaultWhiteLeftDiagLookFromZ, defaultWhiteLeftDiagLookToX, defaultWhiteLeftDiagLookToY, defaultWhiteLeftDiagLookToZ};
    public static Float defaultWhiteLookFromX = BoardSetup.altEyeX1;
    public static Float defaultWhiteLookFromY = BoardSetup.altEyeY1;
    public static Float defaultWhiteLookFromZ = BoardSetup.altEyeZ1;
    public static Float defaultWhiteLookToX = BoardSetup.altTargetX1;
    public static Float defaultWhiteLookToY = BoardSetup.altTargetY1;
    public static Float defaultWhiteLookToZ = BoardSetup.altTargetZ1;
    public static Float defaultWhiteLowerLeftLookFromX = BoardSetup.altEyeX12;
    public static Float defaultWhiteLowerLeftLookFromY = BoardSetup.altEyeY12;
    public static Float defaultWhiteLowerLeftLookFromZ = BoardSetup.altEyeZ12;
    public static Float defaultWhiteLowerLeftLookToX = BoardSetup.altTargetX12;
    public static Float defaultWhiteLowerLeftLookToY = BoardSetup.altTargetY12;
    public static Float defaultWhiteLowerLeftLookToZ = BoardSetup.altTargetZ12;
    public static Float[] defaultWhiteLowerLeftSetting = {defaultWhiteLowerLeftLookFromX, defaultWhiteLowerLeftLookFromY, defaultWhiteLowerLeftLookFromZ, defaultWhiteLowerLeftLookToX, defaultWhiteLowerLeftLookToY, defaultWhiteLowerLeftLookToZ};
    public static Float defaultWhiteLowerRightLookFromX = BoardSetup.altEyeX13;
    public static Float defaultWhiteLowerRightLookFromY = BoardSetup.altEyeY13;
    public static Float defaultWhiteLowerRightLookFromZ = BoardSetup.altEyeZ13;
    public static Float defaultWhiteLowerRightLookToX = BoardSetup.altTargetX13;
    public static Float defaultWhiteLowerRightLookToY = BoardSetup.altTargetY13;
    public static Float defaultWhiteLowerRightLookToZ = BoardSetup.altTargetZ13;
    public static Float[] defaultWhiteLowerRightSetting = {defaultWhiteLowerRightLookFromX, defaultWhiteLowerRightLookFromY, defaultWhiteLowerRightLookFromZ, defaultWhiteLowerRightLookToX, defaultWhiteLowerRightLookToY, defaultWhiteLowerRightLookToZ};
    public static Float defaultWhiteRightDiagLookFromX = BoardSetup.altEyeX6;
    public static Float defaultWhiteRightDiagLookFromY = BoardSetup.altEyeY6;
    public static Float defaultWhiteRightDiagLookFromZ = BoardSetup.altEyeZ6;
    public static Float defaultWhiteRightDiagLookToX = BoardSetup.altTargetX6;
    public static Float defaultWhiteRightDiagLookToY = BoardSetup.altTargetY6;
    public static Float defaultWhiteRightDiagLookToZ = BoardSetup.altTargetZ6;
    public static Float[] defaultWhiteRightDiagSetting = {defaultWhiteRightDiagLookFromX, defaultWhiteRightDiagLookFromY, defaultWhiteRightDiagLookFromZ, defaultWhiteRightDiagLookToX, defaultWhiteRightDiagLookToY, defaultWhiteRightDiagLookToZ};
    public static Float[] defaultWhiteSetting = {defaultWhiteLookFromX, defaultWhiteLookFromY, defaultWhiteLookFromZ, defaultWhiteLookToX, defaultWhiteLookToY, defaultWhiteLookToZ};
    public static Float defaultWhiteUpperLeftLookFromX = BoardSetup.altEyeX14;
    public static Float defaultWhiteUpperLeftLookFromY = BoardSetup.altEyeY14;
    public static Float defaultWhiteUpperLeftLookFromZ = BoardSetup.altEyeZ14;
    public static Float defaultWhiteUpperLeftLookToX = BoardSetup.altTargetX14;
    public static Float defaultWhiteUpperLeftLookToY = BoardSetup.altTargetY14;
    public static Float defaultWhiteUpperLeftLookToZ = BoardSetup.altTargetZ14;
    public static Float[] defaultWhiteUpperLeftSetting = {defaultWhiteUpperLeftLookFromX, defaultWhiteUpperLeftLookFromY, defaultWhiteUpperLeftLookFromZ, defaultWhiteUpperLeftLookToX, defaultWhiteUpperLeftLookToY, defaultWhiteUpperLeftLookToZ};
    public static Float defaultWhiteUpperRightLookFromX = BoardSetup.altEyeX15;
    public static Float defaultWhiteUpperRightLookFromY = BoardSetup.altEyeY15;
    public static Float defaultWhiteUpperRightLookFromZ = BoardSetup.altEyeZ15;
    public static Float defaultWhiteUpperRightLookToX = BoardSetup.altTargetX15;
    public static Float defaultWhiteUpperRightLookToY = BoardSetup.altTargetY15;
    public static Float defaultWhiteUpperRightLookToZ = BoardSetup.altTargetZ15;
    public static Float[] defaultWhiteUpperRightSetting = {defaultWhiteUpperRightLookFromX, defaultWhiteUpperRightLookFromY, defaultWhiteUpperRightLookFromZ, defaultWhiteUpperRightLookToX, defaultWhiteUpperRightLookToY, defaultWhiteUpperRightLookToZ};
    public static DefenseMode defenseLevel = DefenseMode.no_extra_defenses;
    /**
     * 4800 id slots, eight times the 600 piece records. emptyGrids fills them with 32767.
     */
    public static short[] destroyedPieces = new short[4800];
    public static Byte detectBuffer = 0;
    public static DiagonalMove diagonalMode = DiagonalMove.not_diagonal;
    public static short[][] distanceBoardTemp = new short[10][10];
    public static Byte dozeEnemy = 0;
    public static EditorAction editorAction = EditorAction.add_;
    public static byte editorActionFlag;
    public static boolean editorDirty;
    public static boolean editorOpen;
    /** Whether this device may play: false from a networked turn's end until the opponent's turn arrives. */
    public static boolean enabled = true;
    public static String[] endCompetitiveLabels = new String[600];
    public static short exchangeTargetIndex;
    public static ExtraUnitLevel extraUnitLevel = ExtraUnitLevel.normal_XXX;
    public static Government faction = Government.monarchy;
    public static String fireMode = "";
    public static short firstMovedIndex = 32767;
    public static short firstPieceIndex = 32767;
    public static short firstSelectedIndex = 32767;
    public static short firstSelectedPiece = 32767;
    public static short[][] firstStackOccupancy = new short[10][10];
    public static boolean flagBa;
    public static boolean flagD;
    public static boolean flagE;
    public static Byte flamerRateOfFire = 0;
    public static short focusPiece;
    public static short focusX;
    public static short focusY;
    public static int fogMode;
    public static int fogOverride;
    public static short foundPieceIndex = 32767;
    public static int g_gameBackupCount;
    public static int g_gameCount;
    public static CompetitionMode gameMode = CompetitionMode.competitive;
    /**
     * 127 BoardState2 records, each built here. g_gameBackup is the same array, and
     * gameModesBackupCount, which setTurnRecords writes, is white's turn count.
     */
    public static BoardState2[] gameModesBackup = records(127);
    public static int gameModesBackupCount;
    /**
     * The same for black: activeGameModes and g_game name this array, and gameModesMainCount
     * counts black's turns.
     */
    public static BoardState2[] gameModesMain = records(127);
    public static int gameModesMainCount;
    public static Government governmentO2 = Government.monarchy;
    public static PieceType gridSetting = PieceType.null_piece_type;
    public static int groundOnly;
    public static int guardMode;
    public static Byte hideArticlesOnGround = 0;
    public static int highlightCode;
    public static int historySetting;
    /**
     * Also 4800 entries, filled with 32767 by emptyGrids, so an unset entry reads 32767 and not 0.
     */
    public static short[] hitPointsA = new short[4800];
    public static byte homingRange;
    public static int hoverCol;
    public static byte hoverRow2;
    public static int[] idleTurnCount = new int[600];
    public static int initFlag;
    public static boolean isGroupOwner;
    public static Boolean keyChecksEnabled;
    public static short[] killBuffer = new short[600];
    public static Byte kingCannotFireTransportArticle = 0;
    // the landscape tap tables: BoardSetup's alt tables, as the portrait ones are its point grids
    public static int[][][] lX = BoardSetup.altPointGrid0;
    /**
     * loadGameState sets this to A followed by the closed turn's action letters; an entry MF gives
     * AMF.
     */
    public static String labelA9;
    // the game record, which the end of each turn of a networked game adds to (GameMenuDialog)
    public static String labelB4 = "";
    /**
     * loadGameState sets this to M followed by turnActions. With turnActions M3,32767,4,5,0 it
     * reads MM3,32767,4,5,0.
     */
    public static String labelB9;
    public static String labelM8;
    public static String labelN7 = "";
    // the action orders of white and black under the names the receivers of a networked turn use
    public static String[] labelsS8 = new String[600];
    /**
     * The same array object as blackActionOrders, so letters appended under one name are read
     * under the other. whiteActionOrders shares labelsS8 in the same way.
     */
    public static String[] labelsU8 = blackActionOrders;
    public static Byte lastMoveByte = 0;
    public static Byte[] lastMoveIds = new Byte[600];
    public static short lastMoved1;
    /**
     * appendToLastMove records an M action for this piece, with its square and level. 32767 means
     * no M action is recorded.
     */
    public static short lastMovedPiece = 32767;
    public static Float leftLookFromX = BoardSetup.altEyeX3;
    public static Float leftLookFromY = BoardSetup.altEyeY3;
    public static Float leftLookFromZ = BoardSetup.altEyeZ3;
    public static Float leftLookToX = BoardSetup.altTargetX3;
    public static Float leftLookToY = BoardSetup.altTargetY3;
    public static Float leftLookToZ = BoardSetup.altTargetZ3;
    public static short[] leftOrder = new short[600];
    public static Float[] leftSetting;
    public static byte levelFlag;
    public static LevelType levelType = LevelType.ground;
    public static short limitA;
    public static short limitB;
    public static short limitC;
    public static Byte linkedMoveFlag = 0;
    public static int linkedPieceCount;
    public static short linkedPieceId;
    public static int[] linkedPieceIds = new int[600];
    public static short linkedPieceIndex;
    public static short linkedSelection;
    public static int listedCount;
    public static int[] listedPieceIds = new int[600];
    public static int lockMovedPieces;
    public static int lockTaggedPieces;
    public static LockonVisibility lockonSeeMode = LockonVisibility.see_when_lockon;
    public static int mainModeCount;
    public static short[][] markerGrid = new short[10][10];
    public static Byte massDestructionMovement = 0;
    public static int[][] matrixY6 = BoardSetup.altCornerPoints0;
    public static int[][] matrixZ6 = BoardSetup.altCornerPoints1;
    public static Byte maxPly = 0;
    public static short maxTurns;
    /**
     * The piece whose path is being chosen. moveAlongPath steps it when it is not 32767, and
     * replaces it with its carrier when the piece is carried.
     */
    public static short maxTurns2 = 32767;
    public static Byte maximumFlamerRange = 0;
    public static byte maximumStun;
    public static byte maximumStunRange;
    public static int moveCount;
    public static Byte moveCounter = 0;
    public static String moveLabel;
    public static short moveMode;
    public static MoveVisibility moveSeeMode = MoveVisibility.see_when_moves;
    public static Byte moveSetting = 0;
    public static Byte moveSlot = 0;
    /**
     * moveSourceRow and moveSourceCol name the square that MoveTextWriter.moveOnLevel settles
     * levels on and moves from.
     */
    public static Byte moveSourceCol = 0;
    public static Byte moveSourceRow = 0;
    public static Byte movedStackOrder = 0;
    /**
     * 2000 slots, unlike the 600 of the other id lists. Its counter is countK, reached through
     * countOf and setCountOf.
     */
    public static short[] movesBuffer = new short[2000];
    public static short movesBufferCount;
    public static int neutralPieceCount;
    public static short[] neutralPieces = new short[600];
    public static Byte noKingInAir = 0;
    public static Byte noStealthKing = 0;
    public static Byte noSubterraneanKing = 0;
    public static Byte offLevelRocketRange = 0;
    public static int[] offTurnCounts = new int[600];
    public static int[] opponentTakenMaterial = new int[600];
    public static Orientation orientation = Orientation.neither;
    // the screen's (landscape or portrait), set by the renderer each frame; orientation above is
    // the facing the editor gives the next piece it adds
    public static Orientation screenOrientation = Orientation.portrait;
    public static byte orientationFlag;
    public static Byte originCol = 0;
    public static Byte originRow = 0;
    public static short pawnPieceId = 32767;
    public static Byte pawnsAllButDirectlyInFront = 0;
    public static Byte pawnsAllForward = 0;
    public static Byte pawnsAllSidesAndForward = 0;
    /**
     * pendingRow and pendingCol name the square the pending move goes to. moveOnLevel and
     * moveAlongPath both read them.
     */
    public static Byte pendingCol = 0;
    public static Byte pendingColumn = 0;
    public static short pendingMove;
    public static short pendingPiece;
    /**
     * 'Y' asks refresh for one redraw. 'N', or the char zero this field starts as, asks for none.
     */
    public static char pendingRefresh;
    public static Byte pendingRow = 0;
    public static short pickedPieceIndex = 32767;
    public static int pieceCount;
    /** The records of the pieces that removePiece took away (a rule change), for addUnit to use again. */
    static short[] freedRecords = new short[600];
    /**
     * How many ids in freedRecords are waiting. The last one freed is the first one reused, so
     * after removing 4 and then 9, addUnit takes 9 and then 4. addUnit resets this to 0 when
     * currentUnit is 0.
     */
    static int freedCount;
    /** The record that addUnit made or used again last. */
    public static short addedUnit;
    public static byte pieceFlag;
    public static short[][] pieceGrid = new short[10][10];
    public static PieceType pieceH7 = PieceType.null_piece_type;
    public static PieceType pieceH9 = PieceType.null_piece_type;
    public static PieceType pieceI7 = PieceType.null_piece_type;
    public static short pieceIdCount;
    public static short[] pieceIdList = new short[600];
    public static short[] pieceIds = new short[600];
    public static short[] pieceIdsA = new short[600];
    public static int[] pieceIdsL = new int[600];
    public static int[] pieceIdsP = new int[600];
    public static short[] pieceIdsQ = new short[600];
    public static short[] pieceIdsR = new short[600];
    public static short[] pieceListN = new short[600];
    public static int pieceMainType0;
    public static PieceShape pieceShape = PieceShape.simple;
    /**
     * 600 records are built at class initialisation, record i for piece i. addUnit puts a new
     * object into a reused or new slot, so a GameData reference kept from before still points at
     * the old record. pieceData names this array and sees the new one.
     */
    public static GameData[] pieces = newPieces(600);
    public static PlayMode playMode = PlayMode.autoplay_;
    public static PossibleLocationsMode possibleLocationsMode = PossibleLocationsMode.see_show_possible_locations;
    public static Byte previousColumn = 0;
    public static Byte previousRow = 0;
    public static short primaryHitId;
    public static PieceType primaryHitType = PieceType.null_piece_type;
    public static byte queenAsClericMovementRange;
    public static byte queenAsClericSecondaryRange;
    public static byte queenAsTankMovementRange;
    public static byte queenAsTankSecondaryRange;
    public static short rangeOrigin;
    public static Float ratioC = 0f;
    public static Float ratioD = 0f;
    public static int recentBlackMoveCount;
    /**
     * 127 prebuilt entries. appendMoveAbbrev reads entry count - 1, so it needs a count of at
     * least 1. blackMoves names the same array.
     */
    public static MoveRecord[] recentBlackMoves = moveRecords(127);
    public static int recentWhiteMoveCount;
    public static MoveRecord[] recentWhiteMoves = moveRecords(127);
    public static Orientation reinforcement = Orientation.neither;
    public static short[] reinforcementIds = new short[600];
    public static ReinforcementLevel reinforcementLevel = ReinforcementLevel.no_reinforcements;
    public static Byte replayMode = 0;
    public static byte replaySetting;
    public static Byte revealMode = 0;
    public static Float rightLookFromX = BoardSetup.altEyeX2;
    public static Float rightLookFromY = BoardSetup.altEyeY2;
    public static Float rightLookFromZ = BoardSetup.altEyeZ2;
    public static Float rightLookToX = BoardSetup.altTargetX2;
    public static Float rightLookToY = BoardSetup.altTargetY2;
    public static Float rightLookToZ = BoardSetup.altTargetZ2;
    public static Float[] rightSetting;
    public static Byte rocketRateOfFire = 0;
    public static short[][] savedBoard = new short[10][10];
    // colours, RGB from 0 to 1, until a colour dialog, a theme or a loaded game sets them
    public static Float[] scalesA7Alt = {1.0f, 1.0f, 1.0f};
    public static Float[] scalesB7Alt = {0.6f, 0.2f, 0.8f};
    public static Float[] scalesC7Alt = {0.6f, 0.4f, 0.2f};
    public static Float[] scalesF7Alt = {0.0f, 0.0f, 0.0f};
    public static Float[] scalesG7Alt = {0.9f, 0.9f, 0.9f};
    public static Float[] scalesS6 = {0.9f, 0.1f, 0.1f};
    public static Float[] scalesT6 = {0.1f, 0.8f, 0.1f};
    public static Float[] scalesU6 = {1.0f, 0.9f, 0.0f};
    public static Float[] scalesV6 = {0.1f, 0.3f, 1.0f};
    public static Float[] scalesW6 = {0.0f, 0.25f, 0.25f};
    public static Float[] scalesX6 = {1.0f, 0.5f, 0.0f};
    public static Float[] scalesY6 = {0.0f, 0.9f, 0.9f};
    public static Float[] scalesZ6 = {0.3f, 0.3f, 0.3f};
    public static int scanCount;
    public static int scoreIndex;
    public static Float screenHeight = 0f;
    public static short screenWidth;
    /**
     * appendToLastMove records this as the second piece of an M action only when it is not 32767,
     * differs from the moved piece and its record's marked is 1. Otherwise 32767 is written.
     */
    public static short secondPieceIndex = 32767;
    public static short[][] secondStackOccupancy = new short[10][10];
    public static short[][] secondaryBoard = new short[10][10];
    public static short secondaryHitId;
    public static PieceType secondaryHitType = PieceType.null_piece_type;
    public static short selectedIndex = 32767;
    public static LevelType selectedLevel = LevelType.ground;
    public static PieceType selectedPiece = PieceType.null_piece_type;
    public static short selectedPieceIndex = 32767;
    public static int selectedPieceType;
    public static byte selectedRow;
    public static Byte selectedUnit = 0;
    /**
     * The same array object that GameFlags.choiceCount held at initialisation, just as
     * selectionLabels is GameFlags.choiceLabels.
     */
    public static Byte[] selectionCount = GameFlags.choiceCount;
    public static String[] selectionLabels = GameFlags.choiceLabels;
    public static Byte settingA7 = 0;
    public static byte settingCa;
    public static byte settingDaUp;
    public static Byte settingF8 = 0;
    public static Winner settingGrid = Winner.black_player;
    public static Byte settingH8 = 0;
    public static Byte settingP8 = 0;
    public static byte settingR8;
    public static int settingZ7B;
    public static int setupMode;
    public static Byte showAirLevelOnly = 0;
    public static Byte showBlackPiecesOnly = 0;
    public static Byte showGroundLevelOnly = 0;
    public static Byte showLighting = 0;
    public static Byte showPossibleLocations = 0;
    public static Byte showReinforcementLocations = 0;
    public static Byte showSubterraneanLevelOnly = 0;
    public static Byte showVanishSpot = 0;
    public static Byte showWhitePiecesOnly = 0;
    public static int sideGridsEnabled;
    public static int simpleScoring;
    public static Byte slotFreeA = 0;
    public static Byte slotFreeB = 0;
    public static short[][] squareLinks = new short[10][10];
    public static short[] squareSlots = new short[600];
    public static int[][][] squareStates = BoardSetup.altPointGrid11;
    public static Byte stackSetting = 0;
    public static Byte standardChessMovement = 0;
    public static GameStage stateO7 = GameStage.no_game;
    public static byte stealthDetectRange = 2; // the first choice the detect-range options offer
    public static SubmergedVisibility stealthMode = SubmergedVisibility.always_see_submerged;
    public static Stealth stealthMode2 = Stealth.stealth_on;
    public static Byte stunnerRateOfFire = 0;
    public static int subStealthFlag;
    /**
     * Starts at the same first choice as stealthDetectRange.
     */
    public static byte submersionDetectRange = 2;
    /**
     * Each table is the array object its BoardSetup field held at initialisation. The numbers
     * don't follow the letters: tableJ6 is altPointGrid1, tableK6 is altPointGrid10 and tableQ6 is
     * altPointGrid2, while squareStates above is altPointGrid11.
     */
    public static int[][][] tableJ6 = BoardSetup.altPointGrid1;
    public static int[][][] tableK6 = BoardSetup.altPointGrid10;
    public static int[][][] tableM6 = BoardSetup.altPointGrid12;
    public static int[][][] tableN6 = BoardSetup.altPointGrid13;
    public static int[][][] tableO6 = BoardSetup.altPointGrid14;
    public static int[][][] tableP6 = BoardSetup.altPointGrid15;
    public static int[][][] tableQ6 = BoardSetup.altPointGrid2;
    public static int[][][] tableR6 = BoardSetup.altPointGrid3;
    public static int[][][] tableS6 = BoardSetup.altPointGrid4;
    public static int[][][] tableT6 = BoardSetup.altPointGrid5;
    public static int[][][] tableU6 = BoardSetup.altPointGrid6;
    public static int[][][] tableV6 = BoardSetup.altPointGrid7;
    public static int[][][] tableW6 = BoardSetup.altPointGrid8;
    public static int[][][] tableX6 = BoardSetup.altPointGrid9;
    public static TakesVisibility takeSeeMode = TakesVisibility.see_when_takes;
    public static byte tankMovementRange;
    public static byte tankSecondaryRange;
    public static Byte targetCol = 0;
    public static short targetIndex;
    public static LevelType targetLevel = LevelType.ground;
    public static short targetPieceId;
    public static short targetPieceIndex = 32767;
    public static Byte targetRow = 0;
    public static Byte totalActivePieces = 0;
    public static TurnSide turn = TurnSide.black_s_turn;
    public static Byte turnCounter = 0;
    public static TurnSide turnYa = TurnSide.black_s_turn;
    public static int unitCount;
    /**
     * The grid for pieces of any side other than white or black, chained through linkNext like the
     * side grids.
     */
    public static short[][] unitGrid = new short[10][10];
    /**
     * Emptied by buildSquareGrid along with the other secondary grids.
     */
    public static short[][] unitGridSecondary = new short[10][10];
    public static short[] unitIds = new short[600];
    public static short[] unitSlotsA = new short[600];
    public static short[] unitSlotsB = new short[600];
    public static short valueF7;
    public static short valueG7;
    public static int valueI02;
    public static Float valueSa = 0f;
    public static Float valueTa = 0f;
    public static int valueW8;
    public static int valueX8;
    public static int valueY8;
    public static int valueZ8;
    public static int[] valuesA8 = new int[600];
    public static int[] valuesB8 = new int[600];
    public static int[] valuesP8 = new int[600];
    public static int[] valuesQ8 = new int[600];
    public static int[] valuesR8 = new int[600];
    public static int[] valuesS8 = new int[600];
    public static int[] valuesT8 = new int[600];
    public static int[] valuesU8 = new int[600];
    public static int[] valuesV8 = new int[600];
    public static LockonVisibility visibilityMode = LockonVisibility.see_when_lockon;
    public static Byte visibilityValue = 0;
    public static WeaponLevel weaponLevel = WeaponLevel.normal_weapons;
    public static Byte weaponizedChessMovement = 0;
    public static int whiteActionOrderCount;
    /**
     * The same array object as labelsS8.
     */
    public static String[] whiteActionOrders = labelsS8;
    public static short[] whiteBoardCells = new short[600];
    public static short whiteCount;
    /**
     * White's primary grid, kept the same way as blackGrid.
     */
    public static short[][] whiteGrid = new short[10][10];
    public static short[][] whiteGridSecondary = new short[10][10];
    public static Float whiteLeftDiagLookFromX = BoardSetup.altEyeX5;
    public static Float whiteLeftDiagLookFromY = BoardSetup.altEyeY5;
    public static Float whiteLeftDiagLookFromZ = BoardSetup.altEyeZ5;
    public static Float whiteLeftDiagLookToX = BoardSetup.altTargetX5;
    public static Float whiteLeftDiagLookToY = BoardSetup.altTargetY5;
    public static Float whiteLeftDiagLookToZ = BoardSetup.altTargetZ5;
    public static Float[] whiteLeftDiagSetting;
    public static Float whiteLookFromX = BoardSetup.altEyeX1;
    public static Float whiteLookFromY = BoardSetup.altEyeY1;
    public static Float whiteLookFromZ = BoardSetup.altEyeZ1;
    public static Float whiteLookToX = BoardSetup.altTargetX1;
    public static Float whiteLookToY = BoardSetup.altTargetY1;
    public static Float whiteLookToZ = BoardSetup.altTargetZ1;
    public static Float whiteLowerLeftLookFromX = BoardSetup.altEyeX12;
    public static Float whiteLowerLeftLookFromY = BoardSetup.altEyeY12;
    public static Float whiteLowerLeftLookFromZ = BoardSetup.altEyeZ12;
    public static Float whiteLowerLeftLookToX = BoardSetup.altTargetX12;
    public static Float whiteLowerLeftLookToY = BoardSetup.altTargetY12;
    public static Float whiteLowerLeftLookToZ = BoardSetup.altTargetZ12;
    public static Float[] whiteLowerLeftSetting;
    public static Float whiteLowerRightLookFromX = BoardSetup.altEyeX13;
    public static Float whiteLowerRightLookFromY = BoardSetup.altEyeY13;
    public static Float whiteLowerRightLookFromZ = BoardSetup.altEyeZ13;
    public static Float whiteLowerRightLookToX = BoardSetup.altTargetX13;
    public static Float whiteLowerRightLookToY = BoardSetup.altTargetY13;
    public static Float whiteLowerRightLookToZ = BoardSetup.altTargetZ13;
    public static Float[] whiteLowerRightSetting;
    public static int[] whiteMaterial = new int[600];
    public static int whiteMoveCount;
    public static short[][] whiteOccupancy = new short[10][10];
    public static int[] whiteOwnMaterial = new int[600];
    public static int[] whiteOwnTurnCounts = new int[600];
    public static int[] whitePawns = new int[600];
    public static int[] whitePieceCounts = new int[600];
    public static short[] whitePieceIds = new short[600];
    public static short[] whitePieces = new short[600];
    public static int whiteProjectileCount;
    public static short[] whiteProjectileIds = new short[600];
    public static int[] whiteReadyCount = new int[600];
    public static Float whiteRightDiagLookFromX = BoardSetup.altEyeX6;
    public static Float whiteRightDiagLookFromY = BoardSetup.altEyeY6;
    public static Float whiteRightDiagLookFromZ = BoardSetup.altEyeZ6;
    public static Float whiteRightDiagLookToX = BoardSetup.altTargetX6;
    public static Float whiteRightDiagLookToY = BoardSetup.altTargetY6;
    public static Float whiteRightDiagLookToZ = BoardSetup.altTargetZ6;
    public static Float[] whiteRightDiagSetting;
    public static Float[] whiteSetting;
    public static int[] whiteStackCounts = new int[600];
    public static int[] whiteTakenMaterial = new int[600];
    public static int[] whiteTurnCount = new int[600];
    public static int[] whiteTurnScores = new int[600];
    public static int[] whiteUnitCount = new int[600];
    public static Float whiteUpperLeftLookFromX = BoardSetup.altEyeX14;
    public static Float whiteUpperLeftLookFromY = BoardSetup.altEyeY14;
    public static Float whiteUpperLeftLookFromZ = BoardSetup.altEyeZ14;
    public static Float whiteUpperLeftLookToX = BoardSetup.altTargetX14;
    public static Float whiteUpperLeftLookToY = BoardSetup.altTargetY14;
    public static Float whiteUpperLeftLookToZ = BoardSetup.altTargetZ14;
    public static Float[] whiteUpperLeftSetting;
    public static Float whiteUpperRightLookFromX = BoardSetup.altEyeX15;
    public static Float whiteUpperRightLookFromY = BoardSetup.altEyeY15;
    public static Float whiteUpperRightLookFromZ = BoardSetup.altEyeZ15;
    public static Float whiteUpperRightLookToX = BoardSetup.altTargetX15;
    public static Float whiteUpperRightLookToY = BoardSetup.altTargetY15;
    public static Float whiteUpperRightLookToZ = BoardSetup.altTargetZ15;
    public static Float[] whiteUpperRightSetting;
    public static boolean wifiGameActive;
    public static Winner winner = Winner.black_player;

    // ---- the same arrays under other names ----
    public static BoardState2[] activeGameModes = gameModesMain;
    /**
     * initGameState re-points activeGrid and activeGridSecondary to black's arrays, and
     * loadSavedState to white's. Between switches they are that side's very arrays.
     */
    public static short[][] activeGrid = whiteGrid;
    public static short[][] activeGridSecondary = whiteGridSecondary;
    public static short[][] baseBoard = markerGrid;
    /**
     * Go by the right-hand side, not the name: blackBoard and blackSquares are white's primary
     * grid, and whiteBoard below is black's.
     */
    public static short[][] blackBoard = whiteGrid;
    public static MoveRecord[] blackMoves = recentBlackMoves;
    public static short[][] blackSquares = whiteGrid;
    /**
     * costBoardBackup is blackGrid itself, so a write to it changes black's chains.
     */
    public static short[][] costBoardBackup = blackGrid;
    public static short[][] costBoardTemp = markerGrid;
    /**
     * distanceBoard and layerBoardOne are white's secondary grid; distanceBoardBackup and
     * layerBoardTwo are black's.
     */
    public static short[][] distanceBoard = whiteGridSecondary;
    public static short[][] distanceBoardBackup = blackGridSecondary;
    public static BoardState2[] g_game = gameModesMain;
    public static BoardState2[] g_gameBackup = gameModesBackup;
    /**
     * heads, baseBoard and costBoardTemp are all markerGrid, so a cell written under one name
     * holds under all three.
     */
    public static short[][] heads = markerGrid;
    public static short[][] layerBoardOne = whiteGridSecondary;
    public static short[][] layerBoardTwo = blackGridSecondary;
    /**
     * The array itself, not a copy, so the records that addUnit replaces show through both names.
     */
    public static GameData[] pieceData = pieces;
    public static short[][] whiteBoard = blackGrid;
    public static MoveRecord[] whiteMoves = recentWhiteMoves;
    // the colours that the save writes, under the names the colour dialogs use
    public static Float[] backgroundDarkRedAqua = scalesW6;
    public static Float[] conversionOrange = scalesX6;
    public static Float[] flameBlue = scalesV6;
    public static Float[] negationRed = scalesS6;
    public static Float[] pieceBlack = scalesZ6;
    public static Float[] pieceWhite = scalesA7Alt;
    public static Float[] projectileGreen = scalesT6;
    public static Float[] stealthCyan = scalesY6;
    public static Float[] stunYellow = scalesU6;
    public static Float[] transportPurple = scalesB7Alt;
    public static Float[] xxxBoxBrown = scalesC7Alt;

    static {
        // Runs after every field initialiser above, so the arrays and their other names already
        // exist when they are filled.
        emptyGrids();
    }

    /** Empties the grids and lists of piece ids: 32767 in every cell. */
    public static void emptyGrids() {
        // Only the short id arrays are filled. int and Byte arrays such as valuesA8 and
        // lastMoveIds keep 0 and null, and no counter is reset. Arrays with other names are
        // emptied through their first name.
        fillEmpty(activePieces);
        fillEmpty(blackBoardCells);
        fillEmpty(blackGrid);
        fillEmpty(blackGridSecondary);
        fillEmpty(blackOccupancy);
        fillEmpty(blackPieces);
        fillEmpty(blackProjectileIds);
        fillEmpty(blackSquares2);
        fillEmpty(boardCells);
        fillEmpty(boardCellsC);
        fillEmpty(boardGrid);
        fillEmpty(captureStack);
        fillEmpty(destroyedPieces);
        fillEmpty(distanceBoardTemp);
        fillEmpty(firstStackOccupancy);
        fillEmpty(hitPointsA);
        fillEmpty(killBuffer);
        fillEmpty(leftOrder);
        fillEmpty(markerGrid);
        fillEmpty(movesBuffer);
        fillEmpty(neutralPieces);
        fillEmpty(pieceGrid);
        fillEmpty(pieceIdList);
        fillEmpty(pieceIds);
        fillEmpty(pieceIdsA);
        fillEmpty(pieceIdsQ);
        fillEmpty(pieceIdsR);
        fillEmpty(pieceListN);
        fillEmpty(reinforcementIds);
        fillEmpty(savedBoard);
        fillEmpty(secondStackOccupancy);
        fillEmpty(secondaryBoard);
        fillEmpty(squareLinks);
        fillEmpty(squareSlots);
        fillEmpty(unitGrid);
        fillEmpty(unitGridSecondary);
        fillEmpty(unitIds);
        fillEmpty(unitSlotsA);
        fillEmpty(unitSlotsB);
        fillEmpty(whiteBoardCells);
        fillEmpty(whiteGrid);
        fillEmpty(whiteGridSecondary);
        fillEmpty(whiteOccupancy);
        fillEmpty(whitePieceIds);
        fillEmpty(whitePieces);
        fillEmpty(whiteProjectileIds);
    }

    // ---- nested types: the enums, in the order that ordinal switches and the save format fix ----

    /** Piece and weapon types. Ordinals 16, 17, 20, 21, 28-31, 35, 36, 40, 41, 43, 44, 52 and 53 are fixed by ordinal switches. */
    public enum PieceType {
        /**
         * MoveTextWriter's abbreviation table is indexed by ordinal with one entry per value, 54
         * of each, so a new value needs its entry at the same place. Name codes drop a trailing
         * underscore: king_ is written king, while move_taken_piece and null_piece_type keep their
         * names. Renaming a value therefore changes the saved text.
         */
        aaa_, acolyte_, anti_conversion_symbol_, anti_flamer_, anti_rocket_launcher_, anti_sam_,
        anti_stealth_, anti_stunner_, anti_torpedo_, assassin_, avatar_, bike_, chopper_, cleric_,
        destroyer_, dictator_, conversion_symbol_, torpedo_, dozer_, drop_location_, flamer_,
        rocket_launcher_pawn_, jet_, jump_pack_, king_, move_taken_piece, null_piece_type, president_,
        rocket_, rocket_launcher_, sam_, stealth_pawn_, prime_minister_, queen_, scuba_, stunner_,
        stunner_pawn_, stealth_, stunner_kill_, sub_, flamer_pawn_, sam_and_torpedo_pawn_, tank_,
        XXX_pawn_, conversion_symbol_pawn_, transport_kill_, XXX_, unused_type_47, unused_type_48,
        unused_type_49, unused_type_50, unused_type_51, torpedo_launcher_, sam_launcher_
    }

    /** A piece's level; the other ordinals are the path kinds that a move scan switches on. */
    public enum LevelType {
        /**
         * Values after null_level are path kinds. moveOnLevel turns every square whose level
         * ordinal is above null_level's 3 into the chosen level. An M action records the ordinal:
         * 0 ground, 1 air, 2 subterranean.
         */
        ground, air, subterranean, null_level,
        path_kind_4, path_kind_5, path_kind_6, path_kind_7, path_kind_8, path_kind_9, path_kind_10,
        path_kind_11, path_kind_12, path_kind_13, path_kind_14, path_kind_15, path_kind_16,
        path_kind_17, path_kind_18, path_kind_19, path_kind_20, path_kind_21, path_kind_22,
        path_kind_23, path_kind_24, path_kind_25, path_kind_26, path_kind_27, path_kind_28,
        path_kind_29, path_kind_30, path_kind_31, path_kind_32, path_kind_33, path_kind_34,
        path_kind_35, path_kind_36, path_kind_37, path_kind_38, path_kind_39, path_kind_40,
        path_kind_41
    }

    /**
     * gridOf sends white to whiteGrid, black to blackGrid, and unaligned and no_color to unitGrid.
     */
    public enum Side { black, white, unaligned, no_color }

    /**
     * switchTurn flips between these two values.
     */
    public enum TurnSide { black_s_turn, white_s_turn }

    /** A piece's facing; the screen orientation shares the type. */
    public enum Orientation { neither, left, right, incoming_reinforcement, orientation_irrelevant, landscape, portrait }

    /**
     * taken_or_hit drops a piece from buildPieceOrder's lists and buildSquareGrid's grids, and
     * makes v.c(int) report it off the board.
     */
    public enum HitResult { not_taken_or_hit, taken_or_hit }

    /**
     * The values that the PieceKind holder class gives its names to.
     */
    public enum ActionKind { no_, m_, x_, xk_, uk_, d_, tx_, f1_, f2_ }

    /**
     * activePlayer, currentPlayer, winner, defaultPlayer and settingGrid all use this type.
     * clearResult sets none.
     */
    public enum Winner { black_player, white_player, none, draw_ }

    public enum Stealth { stealth_on, no_stealth }

    public enum CompetitionMode { competitive, non_competitive }

    public enum ExtraUnitLevel { normal_XXX, double_XXX, triple_XXX }

    public enum WeaponLevel { normal_weapons, double_weapons, triple_weapons }

    public enum ReinforcementLevel { no_reinforcements, normal_reinforcements, double_reinforcements }

    public enum DefenseMode { no_extra_defenses, extra_defenses }

    /**
     * clearResult sets play_stopped_; play starts as autoplay_.
     */
    public enum PlayMode { autoplay_, hotseat_, human_vs_computer_, play_stopped_ }

    public enum DiagonalMove { from_black_s_right, from_white_s_left, from_white_s_right, from_black_s_left, not_diagonal }

    public enum Rotation { right_ninety, left_ninety, not_ninety }

    public enum Government { monarchy, democracy, dictatorship, theocracy }

    /**
     * moveAlongPath stores the chosen path in the piece's pathType.
     */
    public enum PathType { beeline, port, starboard }

    public enum PieceShape { simple, complex, cone, cylinder, fantasy, geosphere, horror, notation, pyramid, sphere, torus, traditional_1, traditional_2 }

    public enum PieceStatus { destroyed, stunned }

    public enum YesNo { no_, yes_ }

    public enum EditorAction { add_, delete_, editor_move_, setstunlevel_, setprojectiledirection_, setstealthlockon_, clearstealthlockon_ }

    public enum PossibleLocationsMode { see_show_possible_locations, no_see_show_possible_locations }

    public enum AttackRangeVisibility { see_when_moves_into_attack_range, no_see_when_moves_into_attack_range }

    public enum DetectRangeVisibility { see_when_within_detect_range, no_see_when_within_detect_range }

    public enum FiresVisibility { see_when_fires, no_see_when_fires }

    public enum LockonVisibility { see_when_lockon, no_see_when_lockon }

    public enum MoveVisibility { see_when_moves, no_see_when_moves }

    public enum NeverSeeVisibility { never_see, no_never_see }

    public enum StunVisibility { see_when_stunned, no_see_when_stunned }

    public enum TakesVisibility { see_when_takes, no_see_when_takes }

    public enum SubmergedVisibility { always_see_submerged, no_always_see_submerged }

    /** Whether a game is under way. */
    public enum GameStage { no_game, game_on }

    public enum Start { start_ }

    public enum PieceCategory { piece_, article_ }

    // ---- other names under which the code reaches the enums above ----

    public static final class Terrain {
        /**
         * Each holder field is the enum constant itself, so Terrain.air == LevelType.air holds and
         * code may compare across the names. The holder classes add no values of their own.
         */
        public static final LevelType ground = LevelType.ground, air = LevelType.air, subterranean = LevelType.subterranean, null_level = LevelType.null_level;
    }

    public static final class Level {
        public static final LevelType ground = LevelType.ground, air = LevelType.air, subterranean = LevelType.subterranean, null_level = LevelType.null_level;
    }

    public static final class PieceLevel {
        public static final LevelType null_level = LevelType.null_level;
    }

    public static final class Alignment {
        /**
         * Alignment has no name for Side.no_color.
         */
        public static final Side black = Side.black, white = Side.white, unaligned = Side.unaligned;
    }

    public static final class Turn {
        public static final TurnSide black_s_turn = TurnSide.black_s_turn, white_s_turn = TurnSide.white_s_turn;
    }

    public static final class Side2 {
        public static final TurnSide black_s_turn = TurnSide.black_s_turn, white_s_turn = TurnSide.white_s_turn;
    }

    public static final class Direction {
        public static final Orientation neither = Orientation.neither, left = Orientation.left, right = Orientation.right,
                incoming_reinforcement = Orientation.incoming_reinforcement, orientation_irrelevant = Orientation.orientation_irrelevant;
    }

    public static final class EffectState {
        public static final Orientation neither = Orientation.neither;
    }

    public static final class HitStatus {
        public static final HitResult not_taken_or_hit = HitResult.not_taken_or_hit, taken_or_hit = HitResult.taken_or_hit;
    }

    public static final class PieceKind {
        public static final ActionKind no_ = ActionKind.no_, m_ = ActionKind.m_, x_ = ActionKind.x_, xk_ = ActionKind.xk_,
                uk_ = ActionKind.uk_, d_ = ActionKind.d_, tx_ = ActionKind.tx_, f1_ = ActionKind.f1_, f2_ = ActionKind.f2_;
    }

    public static final class Player {
        public static final Winner black_player = Winner.black_player, white_player = Winner.white_player;
    }

    public static final class StealthSetting {
        public static final Stealth stealth_on = Stealth.stealth_on, no_stealth = Stealth.no_stealth;
    }

    public static final class StealthMode {
        public static final Stealth stealth_on = Stealth.stealth_on, no_stealth = Stealth.no_stealth;
    }

    public static final class GameMode {
        /**
         * gameMode is a CompetitionMode, so clearResult's test against GameMode.competitive
         * compares the same constant.
         */
        public static final CompetitionMode competitive = CompetitionMode.competitive, non_competitive = CompetitionMode.non_competitive;
    }

    public static final class DamageMultiplier {
        public static final ExtraUnitLevel normal_XXX = ExtraUnitLevel.normal_XXX, double_XXX = ExtraUnitLevel.double_XXX, triple_XXX = ExtraUnitLevel.triple_XXX;
    }

    public static final class Shape {
        public static final PieceShape simple = PieceShape.simple;
    }

    public static final class Status {
        public static final PieceStatus destroyed = PieceStatus.destroyed, stunned = PieceStatus.stunned;
    }

    public static final class AttackRangeSeeMode {
        public static final AttackRangeVisibility see_when_moves_into_attack_range = AttackRangeVisibility.see_when_moves_into_attack_range,
                no_see_when_moves_into_attack_range = AttackRangeVisibility.no_see_when_moves_into_attack_range;
    }

    public static final class DetectRangeSeeMode {
        public static final DetectRangeVisibility see_when_within_detect_range = DetectRangeVisibility.see_when_within_detect_range,
                no_see_when_within_detect_range = DetectRangeVisibility.no_see_when_within_detect_range;
    }

    public static final class FireSeeMode {
        public static final FiresVisibility see_when_fires = FiresVisibility.see_when_fires, no_see_when_fires = FiresVisibility.no_see_when_fires;
    }

    public static final class LockOnSeeMode {
        public static final LockonVisibility see_when_lockon = LockonVisibility.see_when_lockon, no_see_when_lockon = LockonVisibility.no_see_when_lockon;
    }

    public static final class MoveSeeMode {
        public static final MoveVisibility see_when_moves = MoveVisibility.see_when_moves, no_see_when_moves = MoveVisibility.no_see_when_moves;
    }

    public static final class NeverSeeMode {
        public static final NeverSeeVisibility never_see = NeverSeeVisibility.never_see, no_never_see = NeverSeeVisibility.no_never_see;
    }

    public static final class StunSeeMode {
        public static final StunVisibility see_when_stunned = StunVisibility.see_when_stunned, no_see_when_stunned = StunVisibility.no_see_when_stunned;
    }

    public static final class TakeSeeMode {
        public static final TakesVisibility see_when_takes = TakesVisibility.see_when_takes, no_see_when_takes = TakesVisibility.no_see_when_takes;
    }

    // ---- records of the move history ----

    /** One entry of a side's recent moves. */
    public static class MoveRecord {
        /**
         * moveText writes the five types in order from A to E as name codes, and writes a null
         * type as null_piece_type.
         */
        public PieceType pieceA;
        public PieceType pieceB;
        public PieceType pieceC;
        public PieceType pieceD;
        public PieceType pieceE;
        /**
         * Starts at -1; moveText writes it as a plain number.
         */
        public byte flagByte = -1;
        public int moveCount;
        /**
         * slot and the two displacements are boxed Bytes that start at 0. A default record is
         * therefore written as null_piece_type five times, then -1,0,0,0,0.
         */
        public Byte slot = 0;
        public Byte displacementX = 0;
        public Byte displacementY = 0;

        /** The move as one line of a saved game. */
        @Override
        public String toString() {
            // Delegates, so a record prints the same text that the save writes.
            return app.board.MoveTextWriter.moveText(this);
        }
    }

    /**
     * Every slot gets its own object, so callers can write fields without a null check. records
     * and moveRecords build 127, and commands builds 600.
     */
    static BoardState2[] records(int n) {
        BoardState2[] r = new BoardState2[n];
        for (int i = 0; i < n; i++) {
            r[i] = new BoardState2();
        }
        return r;
    }

    static MoveRecord[] moveRecords(int n) {
        MoveRecord[] r = new MoveRecord[n];
        for (int i = 0; i < n; i++) {
            r[i] = new MoveRecord();
        }
        return r;
    }

    static Piece2[] commands(int n) {
        Piece2[] r = new Piece2[n];
        for (int i = 0; i < n; i++) {
            r[i] = new Piece2();
        }
        return r;
    }

    static GameData[] newPieces(int n) {
        GameData[] r = new GameData[n];
        for (int i = 0; i < n; i++) {
            r[i] = newRecord(i);
        }
        return r;
    }

    /** A fresh record for piece i, with nothing kept from an earlier game. */
    static GameData newRecord(int i) {
        GameData r = new GameData();
        r.pieceId = (short) i;
        // the record's own index, and status 0 (a piece in play) as the receivers read it
        r.index = (short) i;
        r.status = 0;
        r.variant = 0;
        // the move grids under the names MoveExecutor reads and clears: terrainGrid, levelMap
        // and cellTerrain are defaultValue2, stateCountGrid and markedCells defaultValue1,
        // destCell defaultValue5 (cellPairs), labelGrid gameMode
        r.levelMap = r.terrainGrid;
        r.defaultValue2 = r.terrainGrid;
        r.cellTerrain = r.terrainGrid;
        r.stateCountGrid = r.defaultValue1;
        r.markedCells = r.defaultValue1;
        r.destCell = r.cellPairs;
        r.defaultValue5 = r.cellPairs;
        r.labelGrid = r.gameMode;
        return r;
    }

    // ---- piece lists: each list of piece ids has its own counter ----

    /** The counter of a piece list; the lists are told apart by identity. */
    static int countOf(short[] list) {
        // Lists are matched by identity: an alias of blackPieces reads blackCount, while a copy
        // with equal contents reads 0. A list not named here reads 0 and setCountOf stores nothing
        // for it, so every add to such a list writes index 0.
        if (list == blackPieces) return blackCount;
        if (list == pieceIdsQ) return countM;
        if (list == movesBuffer) return countK;
        if (list == neutralPieces) return countQ;
        if (list == pieceIdsA) return countP;
        if (list == pieceIdsR) return countO;
        if (list == blackProjectileIds) return blackProjectileCount;
        if (list == whiteProjectileIds) return whiteProjectileCount;
        return 0;
    }

    static void setCountOf(short[] list, int count) {
        // blackCount is a short, so the count is cast; the other counters are ints.
        if (list == blackPieces) blackCount = (short) count;
        if (list == pieceIdsQ) countM = count;
        if (list == movesBuffer) countK = count;
        if (list == neutralPieces) countQ = count;
        if (list == pieceIdsA) countP = count;
        if (list == pieceIdsR) countO = count;
        if (list == blackProjectileIds) blackProjectileCount = count;
        if (list == whiteProjectileIds) whiteProjectileCount = count;
    }

    /** The grid that holds a side's pieces: white, black, or the unaligned pieces' unit grid. */
    public static short[][] gridOf(Side side) {
        // Side.unaligned and Side.no_color both fall through to unitGrid.
        return side == Side.white ? whiteGrid : side == Side.black ? blackGrid : unitGrid;
    }

    /**
     * Creates the next piece: its type, side, square, facing, level and hit status, and copies of
     * the template tables it starts from. The new id goes at the end of the list, and the piece
     * onto its side's grid, chained behind any piece already on that square.
     */
    public static void addUnit(short[] list, Side side, PieceType type, Byte row, Byte column, short hitValue,
            Orientation facing, LevelType level, Byte[][] squareValues, LevelType[][] squareLevels,
            Byte[][][] squarePairs, Byte[][][] layerValues, Byte[][][] layerMasks, Byte moveCount1,
            Byte moveCount2, Byte moveCount3, Byte moveCount4, short firstLink, byte[] slotKinds,
            Byte[] slotStates, Byte[] slotOwners, Byte[] slotTeams, Byte[] slotTimers, Byte count1,
            Byte count2, Byte count3, Byte count4, Byte[][][] layerOwners, Byte[][][] layerMarks,
            Byte[] slotFlags, Byte[] slotMarks, Byte[] slotCharges, Byte[] slotLimits, byte[] slotModes,
            HitResult hitStatus) {
        // Starting a board resets freedCount too, so no record freed on the earlier board is
        // reused.
        if (currentUnit == 0) {
            // a new board: its pieces in play (leftOrder) and its free records start again
            activePieceCount = 0;
            freedCount = 0;
        }
        // a record that removePiece freed is used again, with its place in leftOrder
        boolean reused = freedCount > 0;
        // Example: on an empty board, three calls give ids 0, 1 and 2, with currentUnit 3. After
        // removePiece frees 1, the next call gets 1 again and currentUnit stays 3.
        short id = reused ? freedRecords[--freedCount] : (short) currentUnit++;
        addedUnit = id;
        // pieceCount and countLAlt follow currentUnit, the number of records handed out, not the
        // number of pieces in play.
        pieceCount = currentUnit;
        // Read before newRecord replaces the object; otherwise the fresh record would lose the
        // place the reused id holds in leftOrder.
        short listIndex = pieces[id].listIndex;
        pieces[id] = newRecord(id);
        GameData piece = pieces[id];
        piece.pieceId = id;
        // Paired fields are written together: pieceId and id, type and pieceType, level with
        // terrain and layer, hitStatus and hitResult. promoteType and removePiece keep the pairs
        // in step the same way.
        piece.id = id;
        piece.side = side;
        piece.type = type;
        piece.pieceType = type;
        piece.row = row;
        piece.col = column;
        piece.facing = facing;
        piece.level = level;
        piece.terrain = level;
        piece.layer = level;
        piece.hitStatus = hitStatus;
        piece.hitResult = hitStatus;
        // v.c sets these links only when the square already holds a piece, so a piece alone on its
        // square keeps these 32767 values.
        piece.linkNext = 32767;
        piece.linkPrev = 32767;
        piece.nextNode = 32767;
        piece.prevNode = 32767;
        // Copies every square's value out of the templates, so one set of templates can serve many
        // calls. Templates need 10 by 10 squares, 2 entries per cellPairs square and 5 layers. The
        // Byte elements are copied as references.
        for (int r = 0; r < 10; r++) {
            for (int c = 0; c < 10; c++) {
                piece.boardGrid[r][c] = squareValues[r][c];
                piece.terrainGrid[r][c] = squareLevels[r][c];
                piece.cellPairs[r][c][0] = squarePairs[r][c][0];
                piece.cellPairs[r][c][1] = squarePairs[r][c][1];
                for (int l = 0; l < 5; l++) {
                    piece.layerGrid[l][r][c] = layerValues[l][r][c];
                    piece.layerMask[l][r][c] = layerMasks[l][r][c];
                    piece.layerOwners[l][r][c] = layerOwners[l][r][c];
                    piece.layerMarks[l][r][c] = layerMarks[l][r][c];
                }
            }
        }
        // Five slots per piece, so each slot array passed in needs at least 5 entries.
        for (int i = 0; i < 5; i++) {
            piece.slotKinds[i] = slotKinds[i];
            piece.slotModes[i] = slotModes[i];
            piece.slotStates[i] = slotStates[i];
            piece.slotOwners[i] = slotOwners[i];
            piece.slotTeams[i] = slotTeams[i];
            piece.slotTimers[i] = slotTimers[i];
            piece.slotFlags[i] = slotFlags[i];
            piece.slotMarks[i] = slotMarks[i];
            piece.slotCharges[i] = slotCharges[i];
            piece.slotLimits[i] = slotLimits[i];
        }
        // Appended at the list's counter: a list with counter 4 gets the id at index 4 and counter
        // 5.
        int count = countOf(list);
        list[count] = id;
        setCountOf(list, count + 1);
        // every piece is also in the lists of all pieces that the move code walks, and in the
        // list of pieces in play (leftOrder, at its listIndex); a new board starts them again
        piece.alive = 1;
        piece.active = 1;
        pieceIds[id] = id;
        pieceIdsL[id] = id;
        unitIds[id] = id;
        countLAlt = currentUnit;
        // A reused record keeps its old listIndex. leftOrder still holds the id there because
        // removePiece leaves leftOrder alone, so no entry is added.
        if (reused) {
            piece.listIndex = listIndex;
        } else {
            piece.listIndex = (short) activePieceCount;
            leftOrder[activePieceCount++] = id;
        }
        // The piece goes in front: with grid[4][4] holding 2, adding 7 sets 7's linkNext to 2, 2's
        // linkPrev to 7 and the cell to 7.
        short[][] grid = gridOf(side);
        v.c(grid[row][column], id);
        grid[row][column] = id;
    }

    /** Takes a piece off its square's chain in its side's grid. */
    static void takeOffBoard(short id) {
        // Uses the record's current row and col. If the piece is no longer chained at that cell of
        // its side's grid, v.a leaves the grid unchanged.
        GameData piece = pieces[id];
        short[][] grid = gridOf(piece.side);
        v.a(piece.row, piece.col, id, grid[piece.row][piece.col], grid);
    }

    /**
     * Removes from the list the piece of the given type on the given square: it leaves the board
     * and the list closes up behind it.
     */
    public static void removePiece(short[] list, int count, PieceType type, Byte row, Byte column, int hitValue) {
        // Only the first match is removed. count must be the list's counter, because the
        // closing-up runs to count and the new counter is count - 1.
        for (int i = 0; i < count; i++) {
            GameData piece = pieces[list[i]];
            if (piece.type == type && piece.row.byteValue() == row.byteValue() && piece.col.byteValue() == column.byteValue()) {
                // a carried article is let go by its carrier, so that no slot names a freed record
                GameActions.release(list[i]);
                // The piece leaves its chain before it is marked taken. If it was the head, the
                // cell moves on to its linkNext.
                takeOffBoard(list[i]);
                piece.hitStatus = HitResult.taken_or_hit;
                piece.hitResult = HitResult.taken_or_hit;
                // The id now waits for addUnit; the record itself stays in pieces with its
                // listIndex.
                freedRecords[freedCount++] = list[i];
                // Example: with count 5 and a match at index 1, entries 2 to 4 move down to 1 to
                // 3, entry 4 is emptied and the counter becomes 4.
                System.arraycopy(list, i + 1, list, i, count - i - 1);
                list[count - 1] = 32767;
                setCountOf(list, count - 1);
                return;
            }
        }
    }

    /**
     * Gives a side the leader and second piece of its new government: each leader of any
     * government in the list becomes leaderType, and each second piece becomes secondType.
     */
    public static void promoteType(short[] list, int count, PieceType leaderType, PieceType secondType) {
        // Example with leaderType president_ and secondType prime_minister_: a king_ becomes
        // president_, a queen_ becomes prime_minister_, and a tank_ stays a tank_.
        for (int i = 0; i < count; i++) {
            GameData piece = pieces[list[i]];
            PieceType t = piece.type;
            if (t == PieceType.king_ || t == PieceType.president_ || t == PieceType.avatar_ || t == PieceType.dictator_) {
                piece.type = leaderType;
                piece.pieceType = leaderType;
            } else if (t == PieceType.queen_ || t == PieceType.prime_minister_ || t == PieceType.acolyte_ || t == PieceType.assassin_) {
                piece.type = secondType;
                piece.pieceType = secondType;
            }
        }
    }

    /** Empties a list of piece ids: its pieces leave the board and its counter starts again. */
    public static void clearPieceIds(short[] list, int count, byte start) {
        // Entries below start stay. From start on, each id leaves the board and its slot becomes
        // 32767; with count 6 and start 2 the counter becomes 2. The records are neither marked
        // taken nor freed, so addUnit does not reuse them.
        for (int i = start; i < count; i++) {
            if (list[i] != 32767) {
                takeOffBoard(list[i]);
                list[i] = 32767;
            }
        }
        setCountOf(list, start);
    }

    /**
     * The same operation with the arguments in another order and start boxed.
     */
    public static void clearPieceIds(int count, short[] list, Byte start) {
        clearPieceIds(list, count, start.byteValue());
    }

    /** Whether a piece is in stealth: stealth pieces and pieces cloaked by one. */
    public static Stealth getStealthState(short id) {
        // A piece counts as in stealth when its type is stealth_ or its cloaked value is nonzero.
        // The type check below also covers stealth_pawn_.
        return pieces[id].cloaked != 0 || pieces[id].type == PieceType.stealth_ ? Stealth.stealth_on : Stealth.no_stealth;
    }

    /** Whether a type can go into stealth. */
    public static boolean getStealthState(PieceType type) {
        return type == PieceType.stealth_ || type == PieceType.stealth_pawn_;
    }

    /** The leader of a government: losing it loses the game. */
    public static boolean isDecisivePiece(PieceType type) {
        // These are the four types that promoteType turns into leaderType.
        return type == PieceType.king_ || type == PieceType.president_ || type == PieceType.avatar_ || type == PieceType.dictator_;
    }

    /** Projectiles in flight: rockets, sams and torpedoes. */
    public static boolean isMissile(PieceType type) {
        return type == PieceType.rocket_ || type == PieceType.sam_ || type == PieceType.torpedo_;
    }

    /** The launchers and symbols that the move-limit settings restrict. */
    public static boolean isLimitedType(PieceType type) {
        // isCountedType leaves these six types out of a side's tally.
        return type == PieceType.rocket_launcher_ || type == PieceType.sam_launcher_ || type == PieceType.torpedo_launcher_
                || type == PieceType.flamer_ || type == PieceType.stunner_ || type == PieceType.conversion_symbol_;
    }

    /** The pieces that count in a side's tally: every piece but the articles and projectiles. */
    public static boolean isCountedType(PieceType type) {
        // Example: tank_ and king_ count; rocket_, flamer_, XXX_ and null_piece_type don't.
        return type != PieceType.null_piece_type && !isMissile(type) && !isLimitedType(type) && type != PieceType.XXX_;
    }

    /** The level of a piece as a recorded move stores it. */
    public static LevelType pieceInfo(short id) {
        return pieces[id].level;
    }

    /** Makes black's grids the ones the side to move uses. */
    public static void initGameState() {
        // switchTurn calls this when black's turn begins; loadSavedState gives white's grids in
        // the same way.
        activeGrid = blackGrid;
        activeGridSecondary = blackGridSecondary;
    }

    /** Makes white's grids the ones the side to move uses. */
    public static void loadSavedState() {
        activeGrid = whiteGrid;
        activeGridSecondary = whiteGridSecondary;
    }

    /** Under lock-on visibility, each piece locks on to the first enemy piece next to it. */
    public static void linkAdjacentPieces() {
        // lockonTarget is cleared on every record first, so taken and unaligned pieces end with
        // 32767.
        for (short id = 0; id < currentUnit; id++) {
            GameData piece = pieces[id];
            piece.lockonTarget = 32767;
            if (piece.hitStatus == HitResult.taken_or_hit || piece.side == Side.unaligned) {
                continue;
            }
            // Other pieces are tried in id order, and the loop stops at the first hit. A black
            // piece at 4,4 with white pieces 3 at 3,4 and 7 at 5,5 locks on to 3. Squares one step
            // away in any direction count, and so does the piece's own square.
            for (short other = 0; other < currentUnit && piece.lockonTarget == 32767; other++) {
                GameData near = pieces[other];
                if (near.side != piece.side && near.side != Side.unaligned && near.hitStatus != HitResult.taken_or_hit
                        && Math.abs(near.row - piece.row) <= 1 && Math.abs(near.col - piece.col) <= 1) {
                    piece.lockonTarget = other;
                }
            }
        }
    }

    /** Builds the side grids again from the pieces still on the board. */
    public static void buildSquareGrid() {
        // The secondary grids are emptied too, but only the primary grids are refilled below.
        for (short[][] grid : new short[][][] {whiteGrid, blackGrid, unitGrid, whiteGridSecondary, blackGridSecondary, unitGridSecondary}) {
            for (short[] row : grid) {
                java.util.Arrays.fill(row, (short) 32767);
            }
        }
        for (short id = 0; id < currentUnit; id++) {
            GameData piece = pieces[id];
            // taken pieces and the articles a piece carries are off the board
            if (piece.hitStatus == HitResult.taken_or_hit || piece.type == PieceType.null_piece_type
                    || piece.removedFlag == 1 || piece.carrier != 32767) {
                continue;
            }
            // Links are reset because v.c sets them only when the square already holds a piece; a
            // piece first on its square would otherwise keep links from its old chain.
            piece.linkNext = 32767;
            piece.linkPrev = 32767;
            short[][] grid = gridOf(piece.side);
            // Pieces are chained in id order, each in front, so ids 2 and 5 on one square leave 5
            // in the cell with 2 behind it.
            v.c(grid[piece.row][piece.col], id);
            grid[piece.row][piece.col] = id;
        }
    }

    /** Closes up every piece list behind the pieces taken off the board, then builds the grids again. */
    public static void buildPieceOrder() {
        // These are the eight lists that countOf knows.
        for (short[] list : new short[][] {blackPieces, pieceIdsQ, movesBuffer, neutralPieces, pieceIdsA, pieceIdsR, blackProjectileIds,
                whiteProjectileIds}) {
            int count = countOf(list);
            int kept = 0;
            for (int i = 0; i < count; i++) {
                // Empty slots and taken pieces drop out, and the rest keep their order: 3, 32767,
                // 8, 4 with 8 taken becomes 3, 4 with counter 2.
                if (list[i] != 32767 && pieces[list[i]].hitStatus != HitResult.taken_or_hit) {
                    list[kept++] = list[i];
                }
            }
            for (int i = kept; i < count; i++) {
                list[i] = 32767;
            }
            setCountOf(list, kept);
        }
        // The grids are rebuilt last so the chains match the pieces that remain.
        buildSquareGrid();
    }

    /** Redraws the board once a pending refresh is flagged. */
    public static void refresh() {
        // The flag goes back to 'N' before the redraw request, so one flag gives one request.
        if (pendingRefresh == 'Y') {
            pendingRefresh = 'N';
            GameFlags.requestRedraw();
        }
    }

    /**
     * 32767 and not 0, because 0 is piece 0's id.
     */
    static void fillEmpty(short[][] grid) {
        for (short[] row : grid) {
            java.util.Arrays.fill(row, (short) 32767);
        }
    }

    static void fillEmpty(short[] list) {
        java.util.Arrays.fill(list, (short) 32767);
    }
}

