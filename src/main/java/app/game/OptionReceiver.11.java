package app.game;
import android.content.BroadcastReceiver;

/**
 * Option labels arrive as "<name>:ON" or "<name>:OFF". The suffix is the state shown before the
 * choice, and each handler applies the opposite state. For example, "See When Takes:ON" stores
 * no_see_when_takes. Labels must match exactly, case included, and any other text changes nothing.
 * A null buffer throws on the first toString().
 */
public class OptionReceiver extends BroadcastReceiver {
    /**
     * Stays null until buildStealthRequest matches a label. After that it holds only the most
     * recent request built.
     */
    public String pendingRequest = null;

    /**
     * Applies one stealth menu choice. Each test is a separate if, but the labels are distinct, so
     * at most one branch runs per call. Only the two "No Stealth(Always See)" branches change the
     * pieces on the board. The others store a visibility mode, and three of them also call a
     * linking helper.
     */
    public final void applyStealthOption(StringBuffer buffer) {
        byte zero = (byte) 0;
        // Besides sizing the per-unit arrays, this value is passed as the coordinate 5 for two
        // anti_stealth_ units further down. Changing it therefore also moves those units.
        byte stealthSeeCount = (byte) 5;
        // Scratch state for the units added below. new Byte[] fills every slot with null, so the
        // loop stores a boxed zero in each one. A slot left null would throw as soon as it is
        // unboxed.
        Byte[] stealth_taken_x = new Byte[stealthSeeCount];
        Byte[] stealth_taken_y = new Byte[stealthSeeCount];
        Byte[] stealth_taken_last_x = new Byte[stealthSeeCount];
        Byte[] stealth_taken_last_y = new Byte[stealthSeeCount];
        byte[] stealth_taken_x_count = new byte[stealthSeeCount];
        for (byte stealthIndex = 0; stealthIndex < stealthSeeCount; stealthIndex++) {
            stealth_taken_x_count[stealthIndex] = 0;
            stealth_taken_x[stealthIndex] = zero;
            stealth_taken_y[stealthIndex] = zero;
            stealth_taken_last_x[stealthIndex] = zero;
            stealth_taken_last_y[stealthIndex] = zero;
        }
        // Per-square tables sized 10 by 10, matching the board coordinates 0 to 9 used by the
        // addUnit calls below.
        Byte[][] last_success_from_square = new Byte[10][10];
        BoardState.LevelType[][] levels = new BoardState.LevelType[10][10];
        for (byte y = 0; y < 10; y++) {
            for (byte x = 0; x < 10; x++) {
                last_success_from_square[y][x] = zero;
                levels[y][x] = BoardState.LevelType.null_level;
            }
        }
        // Both entries of every square start at -1, while the other tables start at zero.
        Byte[][][] hit_points = new Byte[10][10][2];
        for (byte y = 0; y < 10; y++) {
            for (byte x = 0; x < 10; x++) {
                hit_points[y][x][0] = (byte) -1;
                hit_points[y][x][1] = (byte) -1;
            }
        }

        // The first index runs up to stealthSeeCount, and the other two cover the 10 by 10 board.
        Byte[][][] nukeCounts = new Byte[stealthSeeCount][10][10];
        Byte[][][] requiredExpCounts = new Byte[stealthSeeCount][10][10];
        for (byte y = 0; y < stealthSeeCount; y++) {
            for (byte x = 0; x < 10; x++) {
                for (byte c = 0; c < 10; c++) {
                    nukeCounts[y][x][c] = zero;
                    requiredExpCounts[y][x][c] = zero;
                }
            }
        }
        BoardState.HitStatus stealth_taken_last_get_hit = BoardState.HitStatus.not_taken_or_hit;
        // Turning stealth off swaps the pawn types in the direction opposite to the ON branch. It
        // then removes every stealth_ and anti_stealth_ unit from movesBuffer before recording
        // no_stealth.
        if (buffer.toString().equals("No Stealth(Always See):OFF")) {
            MoveRules.replacePieceType(BoardState.PieceType.stealth_pawn_, BoardState.PieceType.sam_and_torpedo_pawn_);
            MoveRules.removeUnitsOfType(BoardState.movesBuffer, BoardState.PieceType.stealth_, BoardState.countK);
            MoveRules.removeUnitsOfType(BoardState.movesBuffer, BoardState.PieceType.anti_stealth_, BoardState.countK);
            BoardState.stealthMode2 = BoardState.StealthMode.no_stealth;
        }
        if (buffer.toString().equals("Never See Stealth:ON")) {
            // Both directions of this option call a helper after storing the mode:
            // relinkPieceLists() here and resetPieceLinks() in the OFF branch.
            BoardState.bonusA = BoardState.NeverSeeVisibility.no_never_see;
            relinkPieceLists();
        }
        if (buffer.toString().equals("See When Takes:ON")) {
            BoardState.takeSeeMode = BoardState.TakesVisibility.no_see_when_takes;
        }
        if (buffer.toString().equals("See If Moves Into Your Attack Range:ON")) {
            BoardState.attackRangeMode = BoardState.AttackRangeVisibility.no_see_when_moves_into_attack_range;
        }
        if (buffer.toString().equals("See Stealth If Within Detect Distance:ON")) {
            BoardState.cellA = BoardState.DetectRangeVisibility.no_see_when_within_detect_range;
        }
        if (buffer.toString().equals("See If Lock-On:ON")) {
            BoardState.lockonSeeMode = BoardState.LockonVisibility.no_see_when_lockon;
        }
        if (buffer.toString().equals("See Stealth If Fires:ON")) {
            BoardState.defaultFireSeeMode = BoardState.FiresVisibility.no_see_when_fires;
        }
        if (buffer.toString().equals("See When Moves:ON")) {
            BoardState.moveSeeMode = BoardState.MoveVisibility.no_see_when_moves;
        }
        if (buffer.toString().equals("See Stealth When Stunned:ON")) {
            BoardState.defaultStunSeeMode = BoardState.StunVisibility.no_see_when_stunned;
        }
        // Turning stealth on reverses the pawn swap and places twelve unaligned ground units on
        // fixed coordinate pairs. The stealth_ units go at (2,0), (7,9), (3,1), (3,8), (6,1) and
        // (6,8). The anti_stealth_ units go at (2,9), (7,0), (5,1), (5,8), (4,1) and (4,8). Every
        // pair lies within the 10 by 10 tables.
        if (buffer.toString().equals("No Stealth(Always See):ON")) {
            MoveRules.replacePieceType(BoardState.PieceType.sam_and_torpedo_pawn_, BoardState.PieceType.stealth_pawn_);
            // The same scratch arrays are passed to every addUnit call, and nukeCounts,
            // requiredExpCounts and the stealth_taken arrays each appear twice in one argument
            // list. The short value 32767 is the largest a short can hold.
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.stealth_, (byte) 2, zero, (short) 32767,
                    BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points, nukeCounts, requiredExpCounts, zero,
                    zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x, stealth_taken_last_y, zero, zero, zero,
                    zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x, stealth_taken_last_y, stealth_taken_x_count,
                    stealth_taken_last_get_hit);
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.anti_stealth_, (byte) 2, (byte) 9,
                    (short) 32767, BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points, nukeCounts,
                    requiredExpCounts, zero, zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, zero, zero, zero, zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, stealth_taken_x_count, stealth_taken_last_get_hit);
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.stealth_, (byte) 7, (byte) 9,
                    (short) 32767, BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points, nukeCounts,
                    requiredExpCounts, zero, zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, zero, zero, zero, zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, stealth_taken_x_count, stealth_taken_last_get_hit);
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.anti_stealth_, (byte) 7,
                    zero, (short) 32767, BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points,
                    nukeCounts, requiredExpCounts, zero, zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, zero, zero, zero, zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, stealth_taken_x_count, stealth_taken_last_get_hit);
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.stealth_, (byte) 3, (byte) 1,
                    (short) 32767, BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points, nukeCounts,
                    requiredExpCounts, zero, zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, zero, zero, zero, zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, stealth_taken_x_count, stealth_taken_last_get_hit);
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.stealth_, (byte) 3, (byte) 8,
                    (short) 32767, BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points, nukeCounts,
                    requiredExpCounts, zero, zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, zero, zero, zero, zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, stealth_taken_x_count, stealth_taken_last_get_hit);
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.stealth_, (byte) 6, (byte) 1,
                    (short) 32767, BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points, nukeCounts,
                    requiredExpCounts, zero, zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, zero, zero, zero, zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, stealth_taken_x_count, stealth_taken_last_get_hit);
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.stealth_, (byte) 6, (byte) 8,
                    (short) 32767, BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points, nukeCounts,
                    requiredExpCounts, zero, zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, zero, zero, zero, zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, stealth_taken_x_count, stealth_taken_last_get_hit);
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.anti_stealth_, stealthSeeCount, (byte) 1,
                    (short) 32767, BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points, nukeCounts,
                    requiredExpCounts, zero, zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, zero, zero, zero, zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, stealth_taken_x_count, stealth_taken_last_get_hit);
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.anti_stealth_, stealthSeeCount, (byte) 8,
                    (short) 32767, BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points, nukeCounts,
                    requiredExpCounts, zero, zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, zero, zero, zero, zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, stealth_taken_x_count, stealth_taken_last_get_hit);
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.anti_stealth_, (byte) 4, (byte) 1,
                    (short) 32767, BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points, nukeCounts,
                    requiredExpCounts, zero, zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, zero, zero, zero, zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, stealth_taken_x_count, stealth_taken_last_get_hit);
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.anti_stealth_, (byte) 4, (byte) 8,
                    (short) 32767, BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points, nukeCounts,
                    requiredExpCounts, zero, zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, zero, zero, zero, zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, stealth_taken_x_count, stealth_taken_last_get_hit);
            BoardState.stealthMode2 = BoardState.StealthMode.stealth_on;
        }
        if (buffer.toString().equals("Never See Stealth:OFF")) {
            BoardState.bonusA = BoardState.NeverSeeVisibility.never_see;
            resetPieceLinks();
        }
        if (buffer.toString().equals("See When Takes:OFF")) {
            BoardState.takeSeeMode = BoardState.TakesVisibility.see_when_takes;
        }
        if (buffer.toString().equals("See If Moves Into Your Attack Range:OFF")) {
            BoardState.attackRangeMode = BoardState.AttackRangeVisibility.see_when_moves_into_attack_range;
        }
        if (buffer.toString().equals("See Stealth If Within Detect Distance:OFF")) {
            BoardState.cellA = BoardState.DetectRangeVisibility.see_when_within_detect_range;
        }
        if (buffer.toString().equals("See If Lock-On:OFF")) {
            BoardState.lockonSeeMode = BoardState.LockonVisibility.see_when_lockon;
            // Only the OFF branch of this option calls linkAdjacentPieces(). The ON branch changes
            // the mode alone.
            BoardState.linkAdjacentPieces();
        }
        if (buffer.toString().equals("See Stealth If Fires:OFF")) {
            BoardState.defaultFireSeeMode = BoardState.FiresVisibility.see_when_fires;
        }
        if (buffer.toString().equals("See When Moves:OFF")) {
            BoardState.moveSeeMode = BoardState.MoveVisibility.see_when_moves;
        }
        if (buffer.toString().equals("See Stealth When Stunned:OFF")) {
            BoardState.defaultStunSeeMode = BoardState.StunVisibility.see_when_stunned;
        }
    }

    /**
     * Uses the same toggle convention for submerged units. These branches only store modes and
     * call nothing else.
     */
    public final void applySubmergedOption(StringBuffer buffer) {
        if (buffer.toString().equals("Always See Submerged:ON")) {
            BoardState.stealthMode = BoardState.SubmergedVisibility.no_always_see_submerged;
        }
        if (buffer.toString().equals("Never See Submerged:ON")) {
            BoardState.bonusB = BoardState.NeverSeeVisibility.no_never_see;
        }
        if (buffer.toString().equals("See Submerged If Within Detect Distance:ON")) {
            BoardState.cellB = BoardState.DetectRangeVisibility.no_see_when_within_detect_range;
        }
        if (buffer.toString().equals("See Submerged If Fires:ON")) {
            BoardState.currentFireSeeMode = BoardState.FiresVisibility.no_see_when_fires;
        }
        if (buffer.toString().equals("See Submerged When Stunned:ON")) {
            BoardState.currentStunSeeMode = BoardState.StunVisibility.no_see_when_stunned;
        }
        if (buffer.toString().equals("Always See Submerged:OFF")) {
            BoardState.stealthMode = BoardState.SubmergedVisibility.always_see_submerged;
        }
        if (buffer.toString().equals("Never See Submerged:OFF")) {
            BoardState.bonusB = BoardState.NeverSeeVisibility.never_see;
        }
        if (buffer.toString().equals("See Submerged If Within Detect Distance:OFF")) {
            BoardState.cellB = BoardState.DetectRangeVisibility.see_when_within_detect_range;
        }
        if (buffer.toString().equals("See Submerged If Fires:OFF")) {
            BoardState.currentFireSeeMode = BoardState.FiresVisibility.see_when_fires;
        }
        if (buffer.toString().equals("See Submerged When Stunned:OFF")) {
            BoardState.currentStunSeeMode = BoardState.StunVisibility.see_when_stunned;
        }
    }

    /**
     * Toggles transport firing flags, stored as boxed 1 or 0 in defaultByte27 to defaultByte37.
     * The two master switches, "No Fire If Using Transport Article" and "No Fire If Using Bike",
     * write several flags at once and leave 32, 33, 36 and 37 untouched. Each per-weapon switch
     * writes its own flag. The bike per-weapon switches also clear 28 and 29 in both directions.
     */
    public final void applyFireTransportOption(StringBuffer buffer) {
        Byte one = (byte) 1;
        Byte zero = (byte) 0;
        // Turning this on gives 28=0, 29=0, 30=1, 31=1, 34=0 and 35=0.
        if (buffer.toString().equals("No Fire If Using Transport Article:ON")) {
            BoardState.defaultByte28 = zero;
            BoardState.defaultByte29 = zero;
            BoardState.defaultByte30 = one;
            BoardState.defaultByte31 = one;
            BoardState.defaultByte34 = zero;
            BoardState.defaultByte35 = zero;
        }
        if (buffer.toString().equals("No Fire If Using Bike:ON")) {
            BoardState.defaultByte29 = zero;
        }
        if (buffer.toString().equals("No Rocket Fire If Using Transport Article:ON")) {
            BoardState.defaultByte35 = zero;
        }
        if (buffer.toString().equals("No Stunner Fire If Using Transport Article:ON")) {
            BoardState.defaultByte34 = zero;
        }
        if (buffer.toString().equals("No Flamer Fire If Using Transport Article:ON")) {
            BoardState.defaultByte36 = zero;
        }
        if (buffer.toString().equals("No Conversion Symbol Fire If Using Transport Article:ON")) {
            BoardState.defaultByte37 = zero;
        }
        if (buffer.toString().equals("No Rocket Fire If Using Bike:ON")) {
            BoardState.defaultByte31 = zero;
            BoardState.defaultByte28 = zero;
            BoardState.defaultByte29 = zero;
        }
        if (buffer.toString().equals("No Stunner Fire If Using Bike:ON")) {
            BoardState.defaultByte30 = zero;
            BoardState.defaultByte28 = zero;
            BoardState.defaultByte29 = zero;
        }
        if (buffer.toString().equals("No Flamer Fire If Using Bike:ON")) {
            BoardState.defaultByte32 = zero;
            BoardState.defaultByte28 = zero;
            BoardState.defaultByte29 = zero;
        }
        if (buffer.toString().equals("No Conversion Symbol Fire If Using Bike:ON")) {
            BoardState.defaultByte33 = zero;
            BoardState.defaultByte28 = zero;
            BoardState.defaultByte29 = zero;
        }
        // defaultByte27 is written only by this option, so it is independent of the firing flags.
        if (buffer.toString().equals("Ground To Ground Transport Only:ON")) {
            BoardState.defaultByte27 = zero;
        }
        // This is the only branch that sets defaultByte28 to one, and it clears defaultByte29 in
        // the same step. The only branch that sets defaultByte29 to one does the reverse. As a
        // result, these handlers never leave both at one unless both already were.
        if (buffer.toString().equals("No Fire If Using Transport Article:OFF")) {
            BoardState.defaultByte28 = one;
            BoardState.defaultByte29 = zero;
            BoardState.defaultByte30 = zero;
            BoardState.defaultByte31 = zero;
            BoardState.defaultByte34 = zero;
            BoardState.defaultByte35 = zero;
        }
        if (buffer.toString().equals("No Fire If Using Bike:OFF")) {
            BoardState.defaultByte29 = one;
            BoardState.defaultByte28 = zero;
            BoardState.defaultByte30 = zero;
            BoardState.defaultByte31 = zero;
        }
        if (buffer.toString().equals("No Rocket Fire If Using Transport Article:OFF")) {
            BoardState.defaultByte35 = one;
        }
        if (buffer.toString().equals("No Stunner Fire If Using Transport Article:OFF")) {
            BoardState.defaultByte34 = one;
        }
        if (buffer.toString().equals("No Flamer Fire If Using Transport Article:OFF")) {
            BoardState.defaultByte36 = one;
        }
        if (buffer.toString().equals("No Conversion Symbol Fire If Using Transport Article:OFF")) {
            BoardState.defaultByte37 = one;
        }
        if (buffer.toString().equals("No Rocket Fire If Using Bike:OFF")) {
            BoardState.defaultByte31 = one;
            BoardState.defaultByte28 = zero;
            BoardState.defaultByte29 = zero;
        }
        if (buffer.toString().equals("No Stunner Fire If Using Bike:OFF")) {
            BoardState.defaultByte30 = one;
            BoardState.defaultByte28 = zero;
            BoardState.defaultByte29 = zero;
        }
        if (buffer.toString().equals("No Flamer Fire If Using Bike:OFF")) {
            BoardState.defaultByte32 = one;
            BoardState.defaultByte28 = zero;
            BoardState.defaultByte29 = zero;
        }
        if (buffer.toString().equals("No Conversion Symbol Fire If Using Bike:OFF")) {
            BoardState.defaultByte33 = one;
            BoardState.defaultByte28 = zero;
            BoardState.defaultByte29 = zero;
        }
        if (buffer.toString().equals("Ground To Ground Transport Only:OFF")) {
            BoardState.defaultByte27 = one;
        }
    }

    /**
     * Every branch writes its flags before calling GameSettings.refresh(), so the refresh sees the
     * new values. defaultByte10, 11 and 12 act as one setting: every branch that writes them
     * leaves exactly one of the three at one. For example, "No Jet Combat Move:ON" gives 10=0,
     * 11=1 and 12=0.
     */
    public final void applyJetCombatOption(StringBuffer buffer) {
        Byte one = (byte) 1;
        Byte zero = (byte) 0;
        if (buffer.toString().equals("No Jet Combat Move:ON")) {
            BoardState.defaultByte12 = zero;
            BoardState.defaultByte11 = one;
            BoardState.defaultByte10 = zero;
            GameSettings.refresh();
        }
        // Switching this on selects defaultByte12, the same result as switching "No Jet Combat
        // Move" off.
        if (buffer.toString().equals("1 Square Away in Air for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):ON")) {
            BoardState.defaultByte11 = zero;
            BoardState.defaultByte12 = one;
            BoardState.defaultByte10 = zero;
            GameSettings.refresh();
        }
        // Switching this on selects the same combination as "No Jet Combat Move:ON", with only
        // defaultByte11 at one.
        if (buffer.toString().equals("All Air Movement for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):ON")) {
            BoardState.defaultByte10 = zero;
            BoardState.defaultByte11 = one;
            BoardState.defaultByte12 = zero;
            GameSettings.refresh();
        }
        // defaultByte13, 14 and 15 are single independent flags and never touch the 10 to 12
        // group.
        if (buffer.toString().equals("All Sub Movement is Combat:ON")) {
            BoardState.defaultByte13 = zero;
            GameSettings.refresh();
        }
        if (buffer.toString().equals("Sub Cannot Take King:ON")) {
            BoardState.defaultByte15 = zero;
            GameSettings.refresh();
        }
        if (buffer.toString().equals("Jet Cannot Take King:ON")) {
            BoardState.defaultByte14 = zero;
            GameSettings.refresh();
        }
        // Each OFF branch of the three-way group raises its own flag and clears the other two.
        if (buffer.toString().equals("No Jet Combat Move:OFF")) {
            BoardState.defaultByte12 = one;
            BoardState.defaultByte11 = zero;
            BoardState.defaultByte10 = zero;
            GameSettings.refresh();
        }
        if (buffer.toString().equals("1 Square Away in Air for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):OFF")) {
            BoardState.defaultByte11 = one;
            BoardState.defaultByte12 = zero;
            BoardState.defaultByte10 = zero;
            GameSettings.refresh();
        }
        if (buffer.toString().equals("All Air Movement for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):OFF")) {
            BoardState.defaultByte10 = one;
            BoardState.defaultByte11 = zero;
            BoardState.defaultByte12 = zero;
            GameSettings.refresh();
        }
        if (buffer.toString().equals("All Sub Movement is Combat:OFF")) {
            BoardState.defaultByte13 = one;
            GameSettings.refresh();
        }
        if (buffer.toString().equals("Sub Cannot Take King:OFF")) {
            BoardState.defaultByte15 = one;
            GameSettings.refresh();
        }
        if (buffer.toString().equals("Jet Cannot Take King:OFF")) {
            BoardState.defaultByte14 = one;
            GameSettings.refresh();
        }
        if (buffer.toString().equals("I am done choosing the kind of Move Only game I want (Choose this to exit)")) {
        }
    }

    /**
     * Builds the request for the same toggle that applyStealthOption would perform, without
     * changing any game state. The request names the state after the toggle, so "No Stealth(Always
     * See):OFF" yields "request:rchange_stealth:rNoStealthAlwaysSeeON". An unmatched label leaves
     * pendingRequest holding whatever an earlier call stored.
     */
    public final void buildStealthRequest(StringBuffer buffer) {
        if (buffer.toString().equals("No Stealth(Always See):OFF")) {
            pendingRequest = "request:rchange_stealth:rNoStealthAlwaysSeeON";
        }
        if (buffer.toString().equals("Never See Stealth:ON")) {
            pendingRequest = "request:rchange_stealth:rNeverSeeStealthOFF";
        }
        if (buffer.toString().equals("See When Takes:ON")) {
            pendingRequest = "request:rchange_stealth:rSeeWhenTakesOFF";
        }
        if (buffer.toString().equals("See If Moves Into Your Attack Range:ON")) {
            pendingRequest = "request:rchange_stealth:rSeeIfMovesIntoYourAttackRangeOFF";
        }
        if (buffer.toString().equals("See Stealth If Within Detect Distance:ON")) {
            pendingRequest = "request:rchange_stealth:rSeeStealthIfWithinDetectDistanceOF";
        }
        if (buffer.toString().equals("See If Lock-On:ON")) {
            pendingRequest = "request:rchange_stealth:rSeeIfLockOnOFF";
        }
        if (buffer.toString().equals("See Stealth If Fires:ON")) {
            pendingRequest = "request:rchange_stealth:rSeeStealthIfFiresOFF";
        }
        if (buffer.toString().equals("See When Moves:ON")) {
            pendingRequest = "request:rchange_stealth:rSeeWhenMovesOFF";
        }
        if (buffer.toString().equals("See Stealth When Stunned:ON")) {
            pendingRequest = "request:rchange_stealth:rSeeStealthWhenStunnedOFF";
        }
        if (buffer.toString().equals("No Stealth(Always See):ON")) {
            pendingRequest = "request:rchange_stealth:rNoStealthAlwaysSeeOFF";
        }
        if (buffer.toString().equals("Never See Stealth:OFF")) {
            pendingRequest = "request:rchange_stealth:rNeverSeeStealthON";
        }
        if (buffer.toString().equals("See When Takes:OFF")) {
            pendingRequest = "request:rchange_stealth:rSeeWhenTakesON";
        }
        if (buffer.toString().equals("See If Moves Into Your Attack Range:OFF")) {
            pendingRequest = "request:rchange_stealth:rSeeIfMovesIntoYourAttackRangeON";
        }
        if (buffer.toString().equals("See Stealth If Within Detect Distance:OFF")) {
            pendingRequest = "request:rchange_stealth:rSeeStealthIfWithinDetectDistanceON";
        }
        if (buffer.toString().equals("See If Lock-On:OFF")) {
            pendingRequest = "request:rchange_stealth:rSeeIfLockOnON";
        }
        if (buffer.toString().equals("See Stealth If Fires:OFF")) {
            pendingRequest = "request:rchange_stealth:rSeeStealthIfFiresON";
        }
        if (buffer.toString().equals("See When Moves:OFF")) {
            pendingRequest = "request:rchange_stealth:rSeeWhenMovesON";
        }
        if (buffer.toString().equals("See Stealth When Stunned:OFF")) {
            pendingRequest = "request:rchange_stealth:rSeeStealthWhenStunnedON";
        }
    }

}
