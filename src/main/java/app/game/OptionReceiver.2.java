package app.game;
import android.content.BroadcastReceiver;

/**
 * Option steps that reshape the board according to a level kept in GameState. Each method checks
 * that level, changes pieces, then moves the level on, so the weapon and defense steps do nothing
 * when called a second time.
 */
public class OptionReceiver extends BroadcastReceiver {

    /**
     * Rebuilds the armies for the current reinforcement level and then records
     * double_reinforcements. The switch works on ordinal(), so reordering the ReinforcementLevel
     * constants changes which branch runs.
     */
    public static void advanceReinforcements() {

        // Levels past the second one are left untouched.
        switch (GameState.reinforcementLevel.ordinal()) {
            // The first level rebuilds from scratch: black army and starting pieces first, then
            // the same board and white-army steps that the second level runs alone.
            case 0:
                BoardSetup.setupBlackArmy();
                BoardSetup.setupStartingPieces();
                BoardSetup.initBoard();
                BoardSetup.setupWhiteArmy();

                // Linking comes only after every setup call, so it sees all pieces placed in this
                // branch.
                BoardSetup.linkStackedPieces(GameState.neutralPieces, GameState.neutralPieceCount);
                BoardSetup.linkStackedPieces(GameState.pieceIds, GameState.pieceIdCount);

                break;
            // The second level leaves the black army as it is and rebuilds only the board and the
            // white army.
            case 1:
                BoardSetup.initBoard();
                BoardSetup.setupWhiteArmy();

                BoardSetup.linkStackedPieces(GameState.neutralPieces, GameState.neutralPieceCount);
                BoardSetup.linkStackedPieces(GameState.pieceIds, GameState.pieceIdCount);

                break;
            // Returning here rather than breaking keeps the level unchanged for any later level.
            default:
                return;
        }

        // Reached only from the two handled levels.
        GameState.reinforcementLevel = GameState.ReinforcementLevel.double_reinforcements;
    }

    /**
     * Brings the weapon set to double_weapons. From normal_weapons it adds sixteen unaligned
     * pieces, and from triple_weapons it removes sixteen pieces of the current alignment. Any
     * other level is left alone, so a repeat call changes nothing.
     */
    public static void applyWeaponLoadout() {

        // Boxed constants for the Byte parameters of the calls below.
        Byte zeroB = 0;
        Byte fiveB = 5;
        Byte[] notedA;
        Byte[] notedB;
        Byte[] notedC;
        Byte[] notedD;
        byte[] notedE;
        Byte[][] notedF;
        GameState.LevelType[][] notedG;
        Byte[][][] notedH;
        Byte[][][] notedI;
        Byte[][][] notedJ;
        GameState.HitStatus finalL;

        notedE = new byte[5];
        // Byte arrays start full of nulls. The loop below fills every slot with zero so no null is
        // passed on.
        notedA = new Byte[5];
        notedB = new Byte[5];
        notedC = new Byte[5];
        notedD = new Byte[5];

        for (byte i = 0; i < notedE.length; ++i) {

            notedE[i] = 0;
            notedA[i] = zeroB;
            notedB[i] = zeroB;
            notedC[i] = zeroB;
            notedD[i] = zeroB;
        }

        // A 10x10 grid, matching the 0 to 9 coordinates used by the calls below.
        notedF = new Byte[10][10];
        notedG = new GameState.LevelType[10][10];

        for (byte i = 0; i < 10; ++i) {
            for (byte j = 0; j < 10; ++j) {

                notedF[i][j] = zeroB;
                notedG[i][j] = GameState.LevelType.null_level;
            }
        }

        // Each cell gets its own two-element array set to -1, not zero like the other grids.
        notedH = new Byte[10][10][];

        for (byte i = 0; i < 10; ++i) {
            for (byte j = 0; j < 10; ++j) {

                notedH[i][j] = new Byte[2];

                notedH[i][j][0] = (byte) -1;
                notedH[i][j][1] = (byte) -1;
            }
        }

        // Five layers of 10x10, zero-filled for the same reason as the arrays above.
        notedI = new Byte[5][10][10];
        notedJ = new Byte[5][10][10];

        for (byte i = 0; i < notedI.length; ++i) {
            for (byte j = 0; j < notedI[i].length; ++j) {
                for (byte k = 0; k < notedI[i][j].length; ++k) {

                    notedI[i][j][k] = zeroB;
                    notedJ[i][j][k] = zeroB;
                }
            }
        }

        finalL = GameState.HitStatus.not_taken_or_hit;

        // Tested before the triple_weapons check. Because this branch ends at double_weapons, one
        // call runs at most one of the two branches.
        if (GameState.weaponLevel == GameState.WeaponLevel.normal_weapons) {

            // The sixteen placements are point-symmetric on the 10x10 board. A piece at (a, b) has
            // a twin of the same type at (9 - a, 9 - b); for example, the rocket launcher at (4,
            // 1) pairs with the one at (5, 8). Every call gets the same blank argument objects,
            // and notedA to notedE, notedI and notedJ each fill two parameter slots.
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.rocket_launcher_, (byte) 4, (byte) 1, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.conversion_symbol_, (byte) 4, (byte) 2, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.stunner_, (byte) 4, (byte) 7, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.flamer_, (byte) 4, (byte) 8, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);

            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_rocket_launcher_, (byte) 3, (byte) 1, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_conversion_symbol_, (byte) 3, (byte) 2, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_stunner_, (byte) 3, (byte) 7, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_flamer_, (byte) 3, (byte) 8, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);

            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.rocket_launcher_, fiveB, (byte) 8, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.conversion_symbol_, fiveB, (byte) 7, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.stunner_, fiveB, (byte) 2, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.flamer_, fiveB, (byte) 1, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);

            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_rocket_launcher_, (byte) 6, (byte) 8, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_conversion_symbol_, (byte) 6, (byte) 7, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_stunner_, (byte) 6, (byte) 2, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_flamer_, (byte) 6, (byte) 1, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);

            // Set only after all additions, so the linking below and any later call see the new
            // level.
            GameState.weaponLevel = GameState.WeaponLevel.double_weapons;

            // Runs after the placements so the added pieces are included.
            BoardSetup.linkMatchingPieces();
        }

        // If the branch above just ran, the level is already double_weapons and this test fails in
        // the same call.
        if (GameState.weaponLevel == GameState.WeaponLevel.triple_weapons) {

            // The removals mirror the same way: (3, 3) pairs with (6, 6), and (2, 0) pairs with
            // (7, 9).
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.rocket_launcher_, (byte) 3, (byte) 3, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.conversion_symbol_, (byte) 3, (byte) 4, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.stunner_, (byte) 3, fiveB, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.flamer_, (byte) 3, (byte) 6, 32767);

            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.anti_rocket_launcher_, (byte) 3, zeroB, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.anti_conversion_symbol_, (byte) 2, zeroB, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.anti_stunner_, (byte) 3, (byte) 9, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.anti_flamer_, (byte) 2, (byte) 9, 32767);

            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.rocket_launcher_, (byte) 6, (byte) 6, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.conversion_symbol_, (byte) 6, fiveB, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.stunner_, (byte) 6, (byte) 4, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.flamer_, (byte) 6, (byte) 3, 32767);

            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.anti_rocket_launcher_, (byte) 6, (byte) 9, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.anti_conversion_symbol_, (byte) 7, (byte) 9, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.anti_stunner_, (byte) 6, zeroB, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.anti_flamer_, (byte) 7, zeroB, 32767);

            // Triple drops to double, the same level normal_weapons reaches.
            GameState.weaponLevel = GameState.WeaponLevel.double_weapons;

            BoardSetup.linkMatchingPieces();
        }
    }

    /**
     * Adds twelve unaligned defensive pieces when no extra defenses are set, then records
     * extra_defenses. Any other mode is left alone, so calling again adds nothing.
     */
    public static void applyExtraDefenses() {

        // Blank arguments are built exactly as in applyWeaponLoadout.
        Byte zeroB = 0;
        Byte fiveB = 5;
        Byte[] notedA;
        Byte[] notedB;
        Byte[] notedC;
        Byte[] notedD;
        byte[] notedE;
        Byte[][] notedF;
        GameState.LevelType[][] notedG;
        Byte[][][] notedH;
        Byte[][][] notedI;
        Byte[][][] notedJ;
        GameState.HitStatus finalL;

        notedE = new byte[5];
        notedA = new Byte[5];
        notedB = new Byte[5];
        notedC = new Byte[5];
        notedD = new Byte[5];

        for (byte i = 0; i < notedE.length; ++i) {

            notedE[i] = 0;
            notedA[i] = zeroB;
            notedB[i] = zeroB;
            notedC[i] = zeroB;
            notedD[i] = zeroB;
        }

        notedF = new Byte[10][10];
        notedG = new GameState.LevelType[10][10];

        for (byte i = 0; i < 10; ++i) {
            for (byte j = 0; j < 10; ++j) {

                notedF[i][j] = zeroB;
                notedG[i][j] = GameState.LevelType.null_level;
            }
        }

        notedH = new Byte[10][10][];

        for (byte i = 0; i < 10; ++i) {
            for (byte j = 0; j < 10; ++j) {

                notedH[i][j] = new Byte[2];

                notedH[i][j][0] = (byte) -1;
                notedH[i][j][1] = (byte) -1;
            }
        }

        notedI = new Byte[5][10][10];
        notedJ = new Byte[5][10][10];

        for (byte i = 0; i < notedI.length; ++i) {
            for (byte j = 0; j < notedI[i].length; ++j) {
                for (byte k = 0; k < notedI[i][j].length; ++k) {

                    notedI[i][j][k] = zeroB;
                    notedJ[i][j][k] = zeroB;
                }
            }
        }

        finalL = GameState.HitStatus.not_taken_or_hit;

        if (GameState.defenseLevel == GameState.DefenseMode.no_extra_defenses) {

            // Six pieces per side, mirrored across the board so that (a, b) pairs with (9 - a, 9 -
            // b). For example, the anti-rocket launcher at (2, 8) pairs with the one at (7, 1),
            // and the anti-stealth pieces at (2, 4) and (2, 5) pair with (7, 5) and (7, 4).
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_stealth_, (byte) 2, (byte) 4, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_stealth_, (byte) 2, fiveB, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_rocket_launcher_, (byte) 2, (byte) 8, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_conversion_symbol_, (byte) 2, (byte) 1, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_stunner_, (byte) 2, (byte) 6, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_flamer_, (byte) 2, (byte) 3, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);

            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_stealth_, (byte) 7, (byte) 4, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_stealth_, (byte) 7, fiveB, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_rocket_launcher_, (byte) 7, (byte) 1, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_conversion_symbol_, (byte) 7, (byte) 8, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_stunner_, (byte) 7, (byte) 3, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_flamer_, (byte) 7, (byte) 6, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);

            // Recorded after all twelve placements. This is what makes a second call do nothing.
            GameState.defenseLevel = GameState.DefenseMode.extra_defenses;

            // Links after placement so the new pieces take part.
            BoardSetup.linkMatchingPieces();
        }
    }
}
