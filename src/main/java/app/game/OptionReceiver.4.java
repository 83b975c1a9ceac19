package app.game;

import android.content.BroadcastReceiver;

import app.game.GameData.LevelType;

import static app.game.GameData.addUnit;
import static app.game.GameData.movesBuffer;
import static app.game.GameData.weaponLevel;
import static app.game.GameData.Direction.neither;
import static app.game.GameData.HitStatus.not_taken_or_hit;
import static app.game.GameData.LevelType.ground;
import static app.game.GameData.PieceType.anti_conversion_symbol_;
import static app.game.GameData.PieceType.anti_flamer_;
import static app.game.GameData.PieceType.anti_rocket_launcher_;
import static app.game.GameData.PieceType.anti_stunner_;
import static app.game.GameData.PieceType.conversion_symbol_;
import static app.game.GameData.PieceType.flamer_;
import static app.game.GameData.PieceType.rocket_launcher_;
import static app.game.GameData.PieceType.stunner_;
import static app.game.GameData.Side.unaligned;
import static app.game.GameData.WeaponLevel.double_weapons;
import static app.game.GameData.WeaponLevel.normal_weapons;
import static app.game.GameData.WeaponLevel.triple_weapons;
import static app.game.GameLogic.linkMatchingPieces;

/**
 * Holds the board set-up used when options change. The placement method is static and takes no
 * Context or Intent, so it can run without a receiver instance.
 */
public class OptionReceiver extends BroadcastReceiver
{
    /*
     * Places the unit groups for the chosen weapon level on empty scratch tables,
     * then switches to triple weapons.
     */
    public static void setUpPiecesAndBoard()
    {
        byte i;
        byte j;
        byte k;

        // n is a boxed zero. Passed as a coordinate, it means index 0. It also fills many of the
        // Byte arguments of addUnit.
        Byte n = 0;

        // These arrays and the tables below are local scratch state shared by every addUnit call
        // in this method, so what one call writes is seen by the next. Each call passes serialNo,
        // soul, receive, Slot, col, Col and currentBoardState twice, and both positions refer to
        // the same objects. Nothing here outlives the method unless addUnit keeps a reference.
        Byte receive[] = new Byte[5];
        Byte Slot[] = new Byte[5];
        Byte col[] = new Byte[5];
        Byte Col[] = new Byte[5];
        byte currentBoardState[] = new byte[5];

        // Boxed Byte arrays start with null elements, not 0, so each element is filled explicitly.
        // The primitive currentBoardState already starts at 0.
        for (i = 0; i < 5; i++)
        {
            currentBoardState[i] = 0;

            receive[i] = Slot[i] = col[i] = Col[i] = 0;
        }

        // Both 10 by 10 tables span indices 0 to 9, which covers every coordinate passed below.
        // This is why the twin of (a, b) is (9 - a, 9 - b).
        Byte terrainGrid[][] = new Byte[10][10];
        // Enum arrays also start as null, so each cell is set to null_level before any unit is
        // placed.
        LevelType altitude[][] = new LevelType[10][10];

        for (j = 0; j < 10; j++)
            for (k = 0; k < 10; k++)
            {
                terrainGrid[j][k] = 0;
                altitude[j][k] = LevelType.null_level;
            }

        // Each cell has two serial slots, and both start at -1, whereas serialNo cells start at 0.
        Byte dualSerialNo[][][] = new Byte[10][10][2];

        for (j = 0; j < 10; j++)
            for (k = 0; k < 10; k++)
            {
                dualSerialNo[j][k][0] = (byte) -1;
                dualSerialNo[j][k][1] = (byte) -1;
            }

        // The first index has five entries, the same length as receive, Slot, col and Col.
        Byte serialNo[][][] = new Byte[5][10][10];
        Byte soul[][][] = new Byte[5][10][10];

        // Every soul cell holds the same boxed zero, n.
        for (i = 0; i < 5; i++)
            for (j = 0; j < 10; j++)
                for (k = 0; k < 10; k++)
                {
                    serialNo[i][j][k] = 0;
                    soul[i][j][k] = n;
                }

        // These are two separate ifs, not else-if, yet at most one branch runs per call. The
        // normal branch ends by setting triple_weapons, so the double_weapons check after it
        // fails. Any other level on entry, including triple_weapons, places nothing, so calling
        // again after set-up adds no units.
        if (weaponLevel == normal_weapons)
        {
            // The normal level adds 32 units. The first 16 use first coordinates 3 to 6 and second
            // coordinates 1, 2, 7 and 8. From the rocket launcher at (3, 3) onward, it adds the
            // same 16 the double level adds. Every placement at (a, b) has a twin of the same type
            // at (9 - a, 9 - b), for example rocket launcher (4, 1) and (5, 8), or anti flamer (3,
            // 8) and (6, 1). Only the type and the two coordinates vary between calls.
            addUnit(movesBuffer, unaligned, rocket_launcher_, (byte) 4, (byte) 1, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, conversion_symbol_, (byte) 4, (byte) 2, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, stunner_, (byte) 4, (byte) 7, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, flamer_, (byte) 4, (byte) 8, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_rocket_launcher_, (byte) 3, (byte) 1, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_conversion_symbol_, (byte) 3, (byte) 2, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_stunner_, (byte) 3, (byte) 7, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_flamer_, (byte) 3, (byte) 8, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            // First coordinate 5 mirrors 4. Its second coordinates run 8, 7, 2, 1 against 1, 2, 7,
            // 8, keeping each type at (9 - a, 9 - b) of its partner.
            addUnit(movesBuffer, unaligned, rocket_launcher_, (byte) 5, (byte) 8, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, conversion_symbol_, (byte) 5, (byte) 7, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, stunner_, (byte) 5, (byte) 2, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, flamer_, (byte) 5, (byte) 1, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            // First coordinate 6 mirrors the anti pieces at 3 in the same reversed order.
            addUnit(movesBuffer, unaligned, anti_rocket_launcher_, (byte) 6, (byte) 8, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_conversion_symbol_, (byte) 6, (byte) 7, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_stunner_, (byte) 6, (byte) 2, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_flamer_, (byte) 6, (byte) 1, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            // From here to the end of the branch, the sixteen calls match the double_weapons
            // branch call for call. A layout change meant for both levels has to be made in both
            // places.
            addUnit(movesBuffer, unaligned, rocket_launcher_, (byte) 3, (byte) 3, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, conversion_symbol_, (byte) 3, (byte) 4, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, stunner_, (byte) 3, (byte) 5, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, flamer_, (byte) 3, (byte) 6, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            // Here n means coordinate 0. The twin anti rocket launcher sits at (6, 9).
            addUnit(movesBuffer, unaligned, anti_rocket_launcher_, (byte) 3, n, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_conversion_symbol_, (byte) 2, n, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_stunner_, (byte) 3, (byte) 9, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_flamer_, (byte) 2, (byte) 9, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, rocket_launcher_, (byte) 6, (byte) 6, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, conversion_symbol_, (byte) 6, (byte) 5, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, stunner_, (byte) 6, (byte) 4, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, flamer_, (byte) 6, (byte) 3, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_rocket_launcher_, (byte) 6, (byte) 9, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_conversion_symbol_, (byte) 7, (byte) 9, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_stunner_, (byte) 6, n, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_flamer_, (byte) 7, n, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            // The level is set before linkMatchingPieces, so that call already sees
            // triple_weapons. Setting it here also makes the double_weapons check below fail for
            // this call.
            weaponLevel = triple_weapons;
            linkMatchingPieces();
        }

        // This takes effect only when the level was double_weapons on entry.
        if (weaponLevel == double_weapons)
        {
            // Sixteen units, each with a twin at (9 - a, 9 - b). For example, the rocket launcher
            // sits at (3, 3) and (6, 6), and the anti conversion symbol at (2, 0) and (7, 9).
            addUnit(movesBuffer, unaligned, rocket_launcher_, (byte) 3, (byte) 3, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, conversion_symbol_, (byte) 3, (byte) 4, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, stunner_, (byte) 3, (byte) 5, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, flamer_, (byte) 3, (byte) 6, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_rocket_launcher_, (byte) 3, n, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_conversion_symbol_, (byte) 2, n, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_stunner_, (byte) 3, (byte) 9, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_flamer_, (byte) 2, (byte) 9, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, rocket_launcher_, (byte) 6, (byte) 6, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, conversion_symbol_, (byte) 6, (byte) 5, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, stunner_, (byte) 6, (byte) 4, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, flamer_, (byte) 6, (byte) 3, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_rocket_launcher_, (byte) 6, (byte) 9, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_conversion_symbol_, (byte) 7, (byte) 9, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_stunner_, (byte) 6, n, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_flamer_, (byte) 7, n, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            // Same order as the normal branch: level first, then linking. A later call therefore
            // finds triple_weapons and places nothing.
            weaponLevel = triple_weapons;
            linkMatchingPieces();
        }
    }
}
