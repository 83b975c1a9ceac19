/*
 * Turns the game state held in the statically imported GameState fields into line-based text made
 * of section headers and "key:value" entries, then passes that text on as bytes. save opens the
 * target file, resets the shared static buffer, and calls the append methods in a fixed order:
 * each side's pieces, unaligned pieces, settings, reinforcements, projectiles, whose turn it is,
 * an optional last-move step, moves, action orders and controlled weapons. Each append method
 * reads GameState and extends buffer[0], so the order of calls in save sets the order of sections
 * in the text. The text is converted to one byte per char and given to
 * EvteRiaActivity.prepareSaveData, and then the header bytes are written and the file is closed.
 */
package app.game;

import com.EvteRia.EvteRiaActivity;

import app.board.MoveTextWriter;
import app.text.StringHelper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import static app.game.GameState.*;

/**
 * All members are static, so the class has no per-instance state and every save shares one buffer.
 */
public class SaveManager {
    /**
     * One-element array whose only slot holds the text being built. save sets it to a new array
     * holding "" before the first append and back to null when it finishes, so any append method
     * called outside a save throws NullPointerException.
     */
    public static String[] buffer;

    /**
     * Builds the text for the whole game and saves it through MAPPath. includeTxt must equal 1 to
     * run the last-move step for the side to move; any other value skips that step. Errors are
     * printed rather than thrown: a file that cannot be opened only skips the file writes, while a
     * failure in prepareSaveData ends the save early.
     */
    public static void save(String MAPPath, int includeTxt) {
        RandomAccessFile raTarget = null;

        try {
            // Mode "rw" opens the file for reading and writing, creates it if it does not exist,
            // and starts the file pointer at offset 0.
            raTarget = new RandomAccessFile(MAPPath, "rw");
        } catch (FileNotFoundException fnfe) {
            // raTarget stays null here, and every later file step checks for null, so the text is
            // still built and prepared but nothing is written to the file.
            fnfe.printStackTrace();
        }

        // A new array on each call means text from an earlier save never carries over; every
        // append below concatenates onto buffer[0].
        buffer = new String[1];

        buffer[0] = "";

        // Black's pieces come from pieceIdsQ with countM entries, and white's come from
        // blackPieces with blackCount. appendControlledWeapons picks the same list and count for
        // each colour, so its per-piece indexes match the line order of these sections.
        appendPieces("black", pieceIdsQ, countM);

        appendPieces("white", blackPieces, blackCount);

        // The unaligned section lists the first countK ids of movesBuffer. The count is narrowed
        // to short, so it must fit that range.
        short[] pieceIds = movesBuffer;
        short unalignedCount = (short) countK;
        // The header is written even when no unaligned piece qualifies, so the section can be
        // empty.
        buffer[0] = buffer[0] + "pieces_for_unaligned\n";
        for (int i = 0 ; i < unalignedCount ; i++) {
            // Every piece link field in this file (carrier, moveTarget, attachmentId to
            // thirdAttachmentId, linkedPiece) uses 32767 to mean "no piece", and is only used as an
            // index into pieces after that check. Here only unaligned pieces that no piece carries
            // are listed; a carried article is written with its carrier, as one of its supports.
            if (pieces[pieceIds[i]].carrier != 32767) {
                continue;
            }
            // Board coordinates are stored 0-based and written 1-based: a piece at col 0, row 7 is
            // written as "(1,8)".
            int targetCol = pieces[pieceIds[i]].col.byteValue()+1;
            int targetRow = pieces[pieceIds[i]].row.byteValue()+1;
            // Unlike the side sections, entries here use getAbbreviation, with no level symbol,
            // supports, facing or links, and one piece per line.
            buffer[0] = buffer[0] + MoveTextWriter.getAbbreviation(pieces[pieceIds[i]].type) +
                    "(" + targetCol + "," + targetRow + ")";
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "\n");
        }

        // Settings sit between the aligned piece sections and the reinforcement sections, and a
        // reader of the text meets them in that order.
        appendSettings();

        // Black reinforcements come from neutralPieces with countQ entries, and white ones come
        // from pieceIdsA with countP.
        appendReinforcements("black", neutralPieces, countQ);

        appendReinforcements("white", pieceIdsA, countP);

        // Projectile lists are written per colour: blackProjectileIds with blackProjectileCount
        // first, then the white pair.
        appendProjectiles("black", blackProjectileIds, blackProjectileCount);

        appendProjectiles("white", whiteProjectileIds, whiteProjectileCount);

        // Only black_s_turn produces the black line; every other value of currentTurn, null
        // included, is written as white's turn.
        if (currentTurn == Side2.black_s_turn) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "it_is_black's_turn_to_move\n");
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "it_is_white's_turn_to_move\n");
        }

        if (includeTxt == 1) {
            if (currentTurn == Side2.black_s_turn) {
                // count > 0 is tested first, so the index count-1 is never -1. The last recorded
                // black move counts as empty, and is skipped, when all five piece slots are
                // null_piece_type, flagByte is -1 and moveCount is 0 or less. If any one of these
                // differs, appendMoveAbbrev is called with the whole array and its count.
                if (recentBlackMoveCount > 0 && (recentBlackMoves[recentBlackMoveCount-1].pieceA !=
                        PieceType.null_piece_type || recentBlackMoves[recentBlackMoveCount-1].pieceB !=
                        PieceType.null_piece_type || recentBlackMoves[recentBlackMoveCount-1].pieceC !=
                        PieceType.null_piece_type || recentBlackMoves[recentBlackMoveCount-1].pieceD !=
                        PieceType.null_piece_type || recentBlackMoves[recentBlackMoveCount-1].flagByte != -1 ||
                        recentBlackMoves[recentBlackMoveCount-1].pieceE != PieceType.null_piece_type ||
                        recentBlackMoves[recentBlackMoveCount-1].moveCount > 0)) {
                    MoveTextWriter.appendMoveAbbrev(recentBlackMoves, recentBlackMoveCount);
                }
            } else if (currentTurn == Side2.white_s_turn) {
                if (recentWhiteMoveCount > 0 && (recentWhiteMoves[recentWhiteMoveCount-1].pieceA != PieceType.null_piece_type
                        || recentWhiteMoves[recentWhiteMoveCount-1].pieceB != PieceType.null_piece_type ||
                        recentWhiteMoves[recentWhiteMoveCount-1].pieceC != PieceType.null_piece_type ||
                        recentWhiteMoves[recentWhiteMoveCount-1].pieceD != PieceType.null_piece_type ||
                        recentWhiteMoves[recentWhiteMoveCount-1].flagByte != -1 || recentWhiteMoves[recentWhiteMoveCount-1].pieceE !=
                        PieceType.null_piece_type || recentWhiteMoves[recentWhiteMoveCount-1].moveCount > 0)) {
                    // The white branch applies the same emptiness test to the last entry of
                    // recentWhiteMoves.
                    MoveTextWriter.appendMoveAbbrev(recentWhiteMoves, recentWhiteMoveCount);
                }
            }
        }

        // Side 0 stands for black and 1 for white in appendMoves and appendActionOrders. The kind
        // string must name the same side, because the empty test reads the string while the output
        // reads the number.
        appendMoves("present_black_moves", 0);

        appendMoves("present_white_moves", 1);

        appendActionOrders("present_black_action_orders", 0);

        appendActionOrders("present_white_action_orders", 1);


        // Controlled weapons close the text, black before white.
        appendControlledWeapons("black");

        appendControlledWeapons("white");

        // There is one byte per char, so data has exactly buffer[0].length() entries. len2 starts
        // at 0 and is set only by the scan below.
        byte[] data = new byte[buffer[0].length()];
        int len2 = 0;
        for (int i = 0 ; i < buffer[0].length() ; i++) {
            // The narrowing cast keeps the low 8 bits of each char, so ASCII characters keep their
            // codes; for example '\n' becomes 10.
            data[i] = (byte) buffer[0].charAt(i);
        }

        // prepareSaveData receives the byte array built above, and the length scan below reads
        // data only after that call has returned.
        try {
            // A failure here is printed and the save stops without writing the file.
            EvteRiaActivity.prepareSaveData(data);
        } catch (Exception e) {
            // The file is closed on this path as well, so the handle is released before returning,
            // and buffer is cleared just as at the normal end.
            e.printStackTrace();
            if (raTarget != null) {
                try {
                    raTarget.close();
                } catch (IOException ie) {
                    ie.printStackTrace();
                }
            }
            buffer = null;
            return;
        }

        // length of the data up to its last non-zero byte
        for (int i = buffer[0].length() - 1 ; i >= 0 ; i--) {
            // Scans back from the last byte, and the first non-zero byte ends the loop. For data
            // of length 5 whose last two bytes are zero, i stops at 2 and len2 becomes 3. An empty
            // or all-zero array leaves len2 at 0.
            if (data[i] != 0) {
                len2 = i+1;
                break;
            }
        }

        // Integer division counts whole 16-byte blocks: len2 = 37 gives 2, and the 5-byte
        // remainder is not counted.
        int blockCount = len2 / 16;

        if (raTarget != null) {
            try {
                // The bytes written are SaveBuffer.headerBytes, starting at the beginning of the
                // file because nothing has moved the pointer.
                raTarget.write(SaveBuffer.headerBytes);
            } catch (IOException ie) {
                ie.printStackTrace();
            }

            try {
                // close sits in its own try block, so it still runs when the write above has
                // failed.
                raTarget.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
        // buffer is cleared on the normal path too, so the text is not held after the save.
        buffer = null;
    }

    /**
     * Writes a section headed "projectiles_for_<color>" with one line per id among the first count
     * entries of ids. Each line holds a label taken from the piece type, the projectile's square,
     * an optional description of the piece that moveTarget names, and the destination square. For
     * example, a type-28 projectile at 0-based (0,4) with no target, dx 1 and dy 0 gives
     * "R(1,5)->(2,5)".
     */
    public static void appendProjectiles(String color, short[] ids, int count) {
        buffer[0] = buffer[0] + "projectiles_for_" + color + "\n";
        for (int i = 0 ; i < count ; i++) {
            int targetCol = pieces[ids[i]].col.byteValue()+1;
            int targetRow = pieces[ids[i]].row.byteValue()+1;
            // The label depends on the declaration order of PieceType, because ordinals are
            // compared; reordering that enum changes what is written.
            int ordinal = pieces[ids[i]].type.ordinal();
            String weaponLabel;
            // label by piece type ordinal
            if (ordinal != 17 && ordinal != 52) {
                // Trace: ordinal 30 passes the first test, takes "S", is not 53, and the switch
                // breaks without a change, so it stays "S". Ordinal 53 skips the switch and keeps
                // "S". Ordinals 28 and 29 become "R", 17 and 52 take the else branch and get "T",
                // and every other ordinal reaches default and writes no label.
                weaponLabel = "S";
                if (ordinal != 53) {
                    switch (ordinal) {
                        case 28:
                        case 29:
                            weaponLabel = "R";
                            break;
                        case 30:
                            break;
                        default:
                            weaponLabel = "";
                            break;
                    }
                }
            } else {
                weaponLabel = "T";
            }
            buffer[0] = buffer[0] + weaponLabel + "(" + targetCol + "," + targetRow + ")";

            // 32767 means no target; moveTarget is used as an index into pieces only when it holds
            // a different value.
            if (pieces[ids[i]].moveTarget != 32767) {
                byte supportCount = 0;
                short moveTarget = pieces[ids[i]].moveTarget;
                // The target is written at its own targetCol and targetRow fields, not at its col
                // and row, and again shifted to 1-based.
                int targetCol2 = pieces[moveTarget].targetCol.byteValue()+1;
                int targetRow2 = pieces[moveTarget].targetRow.byteValue()+1;
                // A target that is not on the ground is marked with "=>" and its level symbol. A
                // ground target's name code follows the projectile's square directly, with no
                // separator.
                if (pieces[moveTarget].level != Terrain.ground) {
                    buffer[0] = buffer[0] + "=>" + MoveTextWriter.getNameCode(pieces[moveTarget].type) +
                            MoveTextWriter.levelSymbol(pieces[moveTarget].level) + "(" + targetCol2 + "," +
                            targetRow2 + ")";
                } else {
                    buffer[0] = buffer[0] + MoveTextWriter.getNameCode(pieces[moveTarget].type) +
                            "(" + targetCol2 + "," + targetRow2 + ")";
                }
                // supportCount follows how many attachment slots are filled in order: all three
                // give 3, the first two give 2, and the first alone gives 1. A filled first and
                // third slot with an empty second matches none of the tests and leaves 0.
                if (pieces[moveTarget].attachmentId != 32767) {
                    if (pieces[moveTarget].attachmentId != 32767 && pieces[moveTarget].secondAttachmentId != 32767
                            && pieces[moveTarget].thirdAttachmentId != 32767) {
                        supportCount = 3;
                    }
                    if (pieces[moveTarget].attachmentId != 32767 && pieces[moveTarget].secondAttachmentId != 32767
                            && pieces[moveTarget].thirdAttachmentId == 32767) {
                        supportCount = 2;
                    }
                    if (pieces[moveTarget].attachmentId != 32767 && pieces[moveTarget].secondAttachmentId == 32767
                            && pieces[moveTarget].thirdAttachmentId == 32767) {
                        supportCount = 1;
                    }
                    // The count digit goes straight after the target's square. Then the first
                    // attachment's type is added through appendThirdItem, and its result replaces
                    // buffer[0].
                    buffer[0] = StringHelper.appendThirdItem(pieces[pieces[moveTarget]
                            .attachmentId].type, new StringBuilder().append(buffer[0]).append(supportCount));
                    // The second attachment is written only when it is set, and the third only
                    // inside that branch, so a third attachment behind an empty second is not
                    // written.
                    if (pieces[moveTarget].secondAttachmentId != 32767) {
                        buffer[0] = StringHelper.appendThirdItem(pieces[pieces[moveTarget].secondAttachmentId]
                                .type, new StringBuilder().append(buffer[0]));
                        if (pieces[moveTarget].thirdAttachmentId != 32767) {
                            buffer[0] = StringHelper.appendThirdItem(pieces[pieces[moveTarget]
                                    .thirdAttachmentId].type, new StringBuilder().append(buffer[0]));
                        }
                    }
                }
                // Facing right adds ">" and facing left adds "<"; any other facing adds nothing.
                if (pieces[moveTarget].facing == Orientation.right) {
                    buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], ">");
                }
                if (pieces[moveTarget].facing == Orientation.left) {
                    buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "<");
                }
                // A non-zero stackCount is appended as a plain integer with no separator; for
                // example, 2 gives "2".
                if (pieces[moveTarget].stackCount != 0) {
                    buffer[0] = buffer[0] + (int) pieces[moveTarget].stackCount;
                }
            }

            // The destination is the current square plus the offset: col 3 with dx 2 gives 3 + 2 +
            // 1 = 6, so "->(6,...)". A negative dx lowers the written column in the same way.
            int destCol = pieces[ids[i]].col + pieces[ids[i]].dx + 1;
            int destRow = pieces[ids[i]].row + pieces[ids[i]].dy + 1;
            buffer[0] = buffer[0] + "->(" + destCol + "," + destRow + ")";

            // Each projectile ends its own line, whether or not it had a target.
            buffer[0] = buffer[0] + "\n";
        }
    }

    /**
     * Writes the settings as "key:value" lines, one per setting, in the fixed order of the
     * statements below. Enum settings are matched by ordinal, so each mapping depends on the
     * declaration order of its enum, and an ordinal outside the listed ones writes no line for
     * that key. Byte flags are written as "yes" only when their value is exactly 1; any other
     * value, including 2 or -1, gives "no".
     */
    public static void appendSettings() {
        // max_ply is written first; its value goes through appendValue and ends with a newline.
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("max_ply:"), maxPly, "\n");
        // pieceShape is compared against each listed shape in turn. At most one can match, and a
        // value that matches none of them, null included, writes no piece_shape line.
        if (pieceShape == PieceShape.simple) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "piece_shape:simple\n");
        }
        if (pieceShape == PieceShape.complex) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "piece_shape:complex\n");
        }
        if (pieceShape == PieceShape.cone) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "piece_shape:cone\n");
        }
        if (pieceShape == PieceShape.cylinder) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "piece_shape:cylinder\n");
        }
        if (pieceShape == PieceShape.fantasy) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "piece_shape:fantasy\n");
        }
        if (pieceShape == PieceShape.geosphere) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "piece_shape:geosphere\n");
        }
        if (pieceShape == PieceShape.horror) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "piece_shape:horror\n");
        }
        if (pieceShape == PieceShape.pyramid) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "piece_shape:pyramid\n");
        }
        if (pieceShape == PieceShape.sphere) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "piece_shape:sphere\n");
        }
        if (pieceShape == PieceShape.torus) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "piece_shape:torus\n");
        }
        if (pieceShape == PieceShape.notation) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "piece_shape:notation\n");
        }
        if (pieceShape == PieceShape.traditional_1) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "piece_shape:traditional_1\n");
        }
        if (pieceShape == PieceShape.traditional_2) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "piece_shape:traditional_2\n");
        }
        // Three-part settings are written as their three array values separated by commas. For
        // example, {0.2, 0.4, 1.0} gives "negation_red:0.2,0.4,1.0".
        buffer[0] = StringHelper.appendFloat(new StringBuilder().append(buffer[0]).append("negation_red:").append(negationRed[0]).append(",")
                .append(negationRed[1]).append(","), negationRed[2], "\n");
        // The square colours are single floats, ratioC for black and ratioD for white, unlike the
        // three-part colour settings around them.
        buffer[0] = StringHelper.appendFloat(new StringBuilder().append(buffer[0]).append("square_black:"), ratioC, "\n");
        buffer[0] = StringHelper.appendFloat(new StringBuilder().append(buffer[0]).append("square_white:"), ratioD, "\n");
        buffer[0] = StringHelper.appendFloat(new StringBuilder().append(buffer[0]).append("projectile_green:").append(projectileGreen[0]).append(",")
                .append(projectileGreen[1]).append(","), projectileGreen[2], "\n");
        buffer[0] = StringHelper.appendFloat(new StringBuilder().append(buffer[0]).append("stun_yellow:").append(stunYellow[0]).append(",")
                .append(stunYellow[1]).append(","), stunYellow[2], "\n");
        buffer[0] = StringHelper.appendFloat(new StringBuilder().append(buffer[0]).append("flame_blue:").append(flameBlue[0]).append(",")
                .append(flameBlue[1]).append(","), flameBlue[2], "\n");
        buffer[0] = StringHelper.appendFloat(new StringBuilder().append(buffer[0]).append("background_dark_red_aqua:").append(backgroundDarkRedAqua[0])
                .append(",").append(backgroundDarkRedAqua[1]).append(","), backgroundDarkRedAqua[2], "\n");
        buffer[0] = StringHelper.appendFloat(new StringBuilder().append(buffer[0]).append("conversion_orange:").append(conversionOrange[0]).append(",")
                .append(conversionOrange[1]).append(","), conversionOrange[2], "\n");
        buffer[0] = StringHelper.appendFloat(new StringBuilder().append(buffer[0]).append("stealth_cyan:").append(stealthCyan[0]).append(",")
                .append(stealthCyan[1]).append(","), stealthCyan[2], "\n");
        buffer[0] = StringHelper.appendFloat(new StringBuilder().append(buffer[0]).append("piece_black:").append(pieceBlack[0]).append(",")
                .append(pieceBlack[1]).append(","), pieceBlack[2], "\n");
        buffer[0] = StringHelper.appendFloat(new StringBuilder().append(buffer[0]).append("piece_white:").append(pieceWhite[0]).append(",")
                .append(pieceWhite[1]).append(","), pieceWhite[2], "\n");
        buffer[0] = StringHelper.appendFloat(new StringBuilder().append(buffer[0]).append("transport_purple:").append(transportPurple[0]).append(",")
                .append(transportPurple[1]).append(","), transportPurple[2], "\n");
        buffer[0] = StringHelper.appendFloat(new StringBuilder().append(buffer[0]).append("xxx_box_brown:").append(xxxBoxBrown[0]).append(",")
                .append(xxxBoxBrown[1]).append(","), xxxBoxBrown[2], "\n");
        // Ordinal 0 writes autoplay, 1 writes hotseat, 2 writes human_vs_computer and 3 writes
        // play_stopped. Each text sits in the else branch of the test that rules out its ordinal.
        int ordinal = playMode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "mode:play_stopped\n");
                    }
                } else {
                    buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "mode:human_vs_computer\n");
                }
            } else {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "mode:hotseat\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "mode:autoplay\n");
        }
        // Ordinal 0 writes black_player and ordinal 1 writes white_player.
        int ordinal1 = activePlayer.ordinal();
        if (ordinal1 != 0) {
            if (ordinal1 == 1) {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "which_view:white_player\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "which_view:black_player\n");
        }
        // Ordinals 0 to 4 map in turn to from_black_s_right, from_white_s_left,
        // from_white_s_right, from_black_s_left and not_diagonal.
        int ordinal2 = diagonalMode.ordinal();
        if (ordinal2 != 0) {
            if (ordinal2 != 1) {
                if (ordinal2 != 2) {
                    if (ordinal2 != 3) {
                        if (ordinal2 == 4) {
                            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "present_diag_view:not_diagonal\n");
                        }
                    } else {
                        buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "present_diag_view:from_black_s_left\n");
                    }
                } else {
                    buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "present_diag_view:from_white_s_right\n");
                }
            } else {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "present_diag_view:from_white_s_left\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "present_diag_view:from_black_s_right\n");
        }
        // Ordinal 0 writes right_ninety, 1 writes left_ninety and 2 writes not_ninety.
        int ordinal3 = angleMode.ordinal();
        if (ordinal3 != 0) {
            if (ordinal3 != 1) {
                if (ordinal3 == 2) {
                    buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "present_ninety_view:not_ninety\n");
                }
            } else {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "present_ninety_view:left_ninety\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "present_ninety_view:right_ninety\n");
        }
        // The four rates of fire are written in the order rocket, stunner, flamer, conversion
        // symbol, each under its own key.
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("rocket_rate_of_fire:"), rocketRateOfFire, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("stunner_rate_of_fire:"), stunnerRateOfFire, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("flamer_rate_of_fire:"), flamerRateOfFire, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("conversion_symbol_rate_of_fire:"), conversionSymbolRateOfFire, "\n");
        // The two-valued enum modes from here through currentFireSeeMode follow one pattern:
        // ordinal 0 writes the positive form, such as never_see, and ordinal 1 writes the form
        // prefixed with "no_".
        int ordinal4 = bonusA.ordinal();
        if (ordinal4 != 0) {
            if (ordinal4 == 1) {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_stealth_never_see_mode:no_never_see\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_stealth_never_see_mode:never_see\n");
        }
        int ordinal5 = bonusB.ordinal();
        if (ordinal5 != 0) {
            if (ordinal5 == 1) {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_submersion_never_see_mode:no_never_see\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_submersion_never_see_mode:never_see\n");
        }
        // defaultStunSeeMode feeds the stealth key, while currentStunSeeMode below feeds the
        // submerged key.
        int ordinal6 = defaultStunSeeMode.ordinal();
        if (ordinal6 != 0) {
            if (ordinal6 == 1) {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0],
                        "save_see_stealth_when_stunned_mode:no_see_when_stunned\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_see_stealth_when_stunned_mode:see_when_stunned\n");
        }
        int ordinal7 = currentStunSeeMode.ordinal();
        if (ordinal7 != 0) {
            if (ordinal7 == 1) {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0],
                        "save_see_submerged_when_stunned_mode:no_see_when_stunned\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_see_submerged_when_stunned_mode:see_when_stunned\n");
        }
        // defaultCounter is tested as a byte flag: 1 writes yes, and anything else writes no.
        if (defaultCounter.byteValue() == 1) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0],
                    "see_stealthed_subterranean_pieces_that_are_submersion-detected:yes\n");
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0],
                    "see_stealthed_subterranean_pieces_that_are_submersion-detected:no\n");
        }
        int ordinal8 = stealthMode2.ordinal();
        if (ordinal8 != 0) {
            if (ordinal8 == 1) {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_stealth_mode:no_stealth\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_stealth_mode:stealth_on\n");
        }
        int ordinal9 = moveSeeMode.ordinal();
        if (ordinal9 != 0) {
            if (ordinal9 == 1) {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_when_moves_mode:no_see_when_moves\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_when_moves_mode:see_when_moves\n");
        }
        // stealthMode feeds the submersion key, while stealthMode2 above feeds save_stealth_mode.
        int ordinal10 = stealthMode.ordinal();
        if (ordinal10 != 0) {
            if (ordinal10 == 1) {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_submersion_mode:no_always_see_submerged\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_submersion_mode:always_see_submerged\n");
        }
        int ordinal11 = takeSeeMode.ordinal();
        if (ordinal11 != 0) {
            if (ordinal11 == 1) {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_what_when_takes_mode:no_see_when_takes\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_what_when_takes_mode:see_when_takes\n");
        }
        int ordinal12 = attackRangeMode.ordinal();
        if (ordinal12 != 0) {
            if (ordinal12 == 1) {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0],
                        "save_what_when_moves_into_attack_range_mode:no_see_when_moves_into_attack_range\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0],
                    "save_what_when_moves_into_attack_range_mode:see_when_moves_into_attack_range\n");
        }
        int ordinal13 = cellA.ordinal();
        if (ordinal13 != 0) {
            if (ordinal13 == 1) {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0],
                        "save_what_when_within_detect_range_mode:no_see_when_within_detect_range\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0],
                    "save_what_when_within_detect_range_mode:see_when_within_detect_range\n");
        }
        // cellB writes the "sub_" prefixed copy of the detect-range key that cellA writes without
        // the prefix; currentFireSeeMode likewise writes sub_save_when_fires_mode.
        int ordinal14 = cellB.ordinal();
        if (ordinal14 != 0) {
            if (ordinal14 == 1) {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0],
                        "sub_save_what_when_within_detect_range_mode:no_see_when_within_detect_range\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0],
                    "sub_save_what_when_within_detect_range_mode:see_when_within_detect_range\n");
        }
        int ordinal15 = lockonSeeMode.ordinal();
        if (ordinal15 != 0) {
            if (ordinal15 == 1) {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_when_lockon_mode:no_see_when_lockon\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_when_lockon_mode:see_when_lockon\n");
        }
        int ordinal16 = defaultFireSeeMode.ordinal();
        if (ordinal16 != 0) {
            if (ordinal16 == 1) {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_when_fires_mode:no_see_when_fires\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_when_fires_mode:see_when_fires\n");
        }
        int ordinal17 = currentFireSeeMode.ordinal();
        if (ordinal17 != 0) {
            if (ordinal17 == 1) {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "sub_save_when_fires_mode:no_see_when_fires\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "sub_save_when_fires_mode:see_when_fires\n");
        }
        // Ordinals 0, 1 and 2 write normal, double and triple, and weaponLevel below uses the same
        // scale.
        int ordinal18 = extraUnitLevel.ordinal();
        if (ordinal18 != 0) {
            if (ordinal18 != 1) {
                if (ordinal18 == 2) {
                    buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_XXX_mode:triple_XXX\n");
                }
            } else {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_XXX_mode:double_XXX\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_XXX_mode:normal_XXX\n");
        }
        int ordinal19 = weaponLevel.ordinal();
        if (ordinal19 != 0) {
            if (ordinal19 != 1) {
                if (ordinal19 == 2) {
                    buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_number_of_weapons_mode:triple_weapons\n");
                }
            } else {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_number_of_weapons_mode:double_weapons\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_number_of_weapons_mode:normal_weapons\n");
        }
        // This mapping runs the other way round from the modes above: ordinal 0 writes
        // no_extra_defenses and ordinal 1 writes extra_defenses.
        int ordinal20 = defenseLevel.ordinal();
        if (ordinal20 != 0) {
            if (ordinal20 == 1) {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_extra_defenses_mode:extra_defenses\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_extra_defenses_mode:no_extra_defenses\n");
        }
        // Here ordinal 0 means no reinforcements, 1 means normal and 2 means double, which is a
        // different scale from the normal, double and triple settings above.
        int ordinal21 = reinforcementLevel.ordinal();
        if (ordinal21 != 0) {
            if (ordinal21 != 1) {
                if (ordinal21 == 2) {
                    buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0],
                            "save_number_of_reinforcements_mode:double_reinforcements\n");
                }
            } else {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0],
                        "save_number_of_reinforcements_mode:normal_reinforcements\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "save_number_of_reinforcements_mode:no_reinforcements\n");
        }
        // Numeric settings from here on are written through appendValue as "key:value" lines. Key
        // names do not always match field names; for example, jet_no_combat_move holds
        // defaultByte12.
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("off_level_rocket_range:"), offLevelRocketRange, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("homing_range:"), homingRange, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("stealth_detect_range:"), stealthDetectRange, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("submersion_detect_range:"), submersionDetectRange, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("max_stun:"), maximumStun, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("max_stun_range:"), maximumStunRange, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("max_flamer_range:"), maximumFlamerRange, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("tank_range:"), tankMovementRange, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("cleric_range:"), clericMovementRange, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("queentank_range:"), queenAsTankMovementRange, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("queencleric_range:"), queenAsClericMovementRange, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("jet_no_combat_move:"), defaultByte12, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("jet_1_sq_away:"), defaultByte11, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("jet_2_sq_away:"), defaultByte10, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("sub_combat:"), defaultByte13, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("jet_cannot_take_king:"), defaultByte14, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("sub_cannot_take_king:"), defaultByte15, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("weaponized_chess:"), weaponizedChessMovement, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("standard_chess:"), standardChessMovement, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("chess_of_mass_destruction:"), massDestructionMovement, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("all_sides_and_forward:"), pawnsAllSidesAndForward, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("all_forward:"), pawnsAllForward, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("all_but_directly_in_front:"), pawnsAllButDirectlyInFront, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("stealth_detect_range:"), stealthDetectRange, "\n");
        buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]).append("submersion_detect_range:"), submersionDetectRange, "\n");
        // Each flag below writes yes only when its byte is exactly 1. The key order follows these
        // statements, not the field numbers, so 34 and 35 are written between 29 and 30.
        if (defaultByte27.byteValue() == 1) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "ground_to_ground_only:yes\n");
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "ground_to_ground_only:no\n");
        }
        if (defaultByte28.byteValue() == 1) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_fire_if_using_transport_article:yes\n");
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_fire_if_using_transport_article:no\n");
        }
        if (defaultByte29.byteValue() == 1) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_fire_if_using_bike:yes\n");
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_fire_if_using_bike:no\n");
        }
        if (defaultByte34.byteValue() == 1) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_stunner_fire_if_using_transport_article:yes\n");
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_stunner_fire_if_using_transport_article:no\n");
        }
        if (defaultByte35.byteValue() == 1) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_rocket_fire_if_using_transport_article:yes\n");
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_rocket_fire_if_using_transport_article:no\n");
        }
        if (defaultByte30.byteValue() == 1) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_stunner_fire_if_using_bike:yes\n");
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_stunner_fire_if_using_bike:no\n");
        }
        if (defaultByte31.byteValue() == 1) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_rocket_fire_if_using_bike:yes\n");
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_rocket_fire_if_using_bike:no\n");
        }
        if (defaultByte36.byteValue() == 1) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_flamer_fire_if_using_transport_article:yes\n");
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_flamer_fire_if_using_transport_article:no\n");
        }
        if (defaultByte37.byteValue() == 1) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0],
                    "no_conversion_symbol_fire_if_using_transport_article:yes\n");
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_conversion_symbol_fire_if_using_transport_article:no\n");
        }
        if (defaultByte32.byteValue() == 1) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_flamer_fire_if_using_bike:yes\n");
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_flamer_fire_if_using_bike:no\n");
        }
        if (defaultByte33.byteValue() == 1) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_conversion_symbol_fire_if_using_bike:yes\n");
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_conversion_symbol_fire_if_using_bike:no\n");
        }
        // governmentO2 feeds black_government and faction feeds white_government. Both map
        // ordinals 0 to 3 to monarchy, democracy, dictatorship and theocracy.
        int ordinal22 = governmentO2.ordinal();
        if (ordinal22 != 0) {
            if (ordinal22 != 1) {
                if (ordinal22 != 2) {
                    if (ordinal22 == 3) {
                        buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "black_government:theocracy\n");
                    }
                } else {
                    buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "black_government:dictatorship\n");
                }
            } else {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "black_government:democracy\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "black_government:monarchy\n");
        }
        int ordinal23 = faction.ordinal();
        if (ordinal23 != 0) {
            if (ordinal23 != 1) {
                if (ordinal23 != 2) {
                    if (ordinal23 == 3) {
                        buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "white_government:theocracy\n");
                    }
                } else {
                    buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "white_government:dictatorship\n");
                }
            } else {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "white_government:democracy\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "white_government:monarchy\n");
        }
        // Only CompetitionMode.competitive gives competitive; any other value, null included,
        // writes non-competitive.
        if (gameMode == CompetitionMode.competitive) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "competition_mode:competitive\n");
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "competition_mode:non-competitive\n");
        }
        // The enemy and king flags that follow use the same rule: exactly 1 gives yes.
        if (dozeEnemy.byteValue() == 1) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "doze_enemy:yes\n");
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "doze_enemy:no\n");
        }
        if (noStealthKing.byteValue() == 1) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_stealth_king:yes\n");
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_stealth_king:no\n");
        }
        if (noSubterraneanKing.byteValue() == 1) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_subterranean_king:yes\n");
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_subterranean_king:no\n");
        }
        if (noKingInAir.byteValue() == 1) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_king_in_air:yes\n");
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_king_in_air:no\n");
        }
        if (kingCannotFireTransportArticle.byteValue() == 1) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "king_cannot_fire_transport_article:yes\n");
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "king_cannot_fire_transport_article:no\n");
        }
    }

    /**
     * Appends the support part for a pawn-type piece. The count code from getSupportCountCode is
     * lowered by one: "2" writes 1, "3" writes 2, and any other code writes nothing. The first
     * support is never written; the second follows the digit directly and the third comes after a
     * comma. For supports A, B and C with code "3", the text is "2" followed by the abbreviations
     * of B and C joined by a comma.
     */
    public static void appendPawnSupports(PieceType first, PieceType second, PieceType third) {
        String countCode = MoveTextWriter.getSupportCountCode(first, second, third, PieceType.null_piece_type);
        countCode.equals("1");
        // count ends as 1 only for "2" and as 2 only for "3". For every other code it stays 0, and
        // nothing at all is appended.
        int count = countCode.equals("2") ? 1 : 0;
        if (countCode.equals("3")) {
            count = 2;
        }
        if (count > 0) {
            buffer[0] = buffer[0] + count;
            // The third support is written only when the second is set.
            if (second != PieceType.null_piece_type) {
                buffer[0] = buffer[0] + MoveTextWriter.getAbbreviation(second);
                if (third != PieceType.null_piece_type) {
                    buffer[0] = buffer[0] + "," + MoveTextWriter.getAbbreviation(third);
                }
            }
        }
    }

    /**
     * Writes the controlled-weapons section for one colour: a has or does-not-have line, a line
     * with the number of pieces that hold any controlled weapon, then one "index:letter:value"
     * line per non-zero weapon. The colour picks the same id list and count as appendPieces, so
     * each index is the piece's position in that colour's pieces_for_ section. Any colour other
     * than "black" is treated as white.
     */
    public static void appendControlledWeapons(String color) {
        byte index = 0;
        short[] ids;
        short count;
        if (color.equals("black")) {
            ids = pieceIdsQ;
            count = (short) countM;
        } else {
            ids = blackPieces;
            count = blackCount;
        }
        // hasFired and firedCount both start at 0, copied from index, which is still 0 here.
        byte hasFired = index;
        byte firedCount = hasFired;
        for (int i = 0; i < count; i++) {
            // A piece counts once when any of its four controlled values is non-zero, however many
            // are set. firedCount is a byte, so it holds counts up to 127.
            if (pieces[ids[i]].controlledRocket.byteValue() != 0 || pieces[ids[i]].controlledStunner.byteValue() != 0
                    || pieces[ids[i]].controlledFlamer.byteValue() != 0
                    || pieces[ids[i]].controlledConversion.byteValue() != 0) {
                hasFired = 1;
                firedCount = (byte) (firedCount + 1);
            }
        }
        if (hasFired == 1) {
            buffer[0] = buffer[0] + color + "_has_fired_controlled_weapons\n";
        } else {
            buffer[0] = buffer[0] + color + "_does_not_have_fired_controlled_weapons\n";
        }
        // The count line counts pieces, not weapon lines: one piece with both a rocket and a
        // flamer counts as 1 but gets two lines below.
        buffer[0] = buffer[0] + firedCount + "\n";
        for (int i = 0; i < count; i++) {
            if (pieces[ids[i]].controlledRocket.byteValue() != 0) {
                // The letters are R, S, F and C for rocket, stunner, flamer and conversion. For
                // example, the piece at position 2 with controlledRocket 3 gives a line that
                // starts "2:R:" and is followed by 3.
                buffer[0] = buffer[0] + index + ":";
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "R:");
                buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]), pieces[ids[i]].controlledRocket, "\n");
            }
            if (pieces[ids[i]].controlledStunner.byteValue() != 0) {
                buffer[0] = buffer[0] + index + ":";
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "S:");
                buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]), pieces[ids[i]].controlledStunner, "\n");
            }
            if (pieces[ids[i]].controlledFlamer.byteValue() != 0) {
                buffer[0] = buffer[0] + index + ":";
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "F:");
                buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]), pieces[ids[i]].controlledFlamer, "\n");
            }
            if (pieces[ids[i]].controlledConversion.byteValue() != 0) {
                buffer[0] = buffer[0] + index + ":";
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "C:");
                buffer[0] = StringHelper.appendValue(new StringBuilder().append(buffer[0]), pieces[ids[i]].controlledConversion, "\n");
            }
            // index advances for every piece, fired or not, so it keeps pace with i; as a byte it
            // equals i only while i is at most 127.
            index = (byte) (index + 1);
        }
    }

    /**
     * Writes the "pieces_for_<color>" section with one line per id among the first count entries.
     * A line holds the piece's name code, a level symbol for subterranean or air pieces, its
     * 1-based square, its supports, its facing and its stack count. When the piece is linked, the
     * linked piece follows after "cc" or "oo" with the same details. A plain ground piece at
     * 0-based (4,0) with no supports writes its name code followed by "(5,1)".
     */
    public static void appendPieces(String color, short[] ids, int count) {
        buffer[0] = buffer[0] + "pieces_for_" + color + "\n";
        for (int i = 0; i < count; i++) {
            short col = (short) (pieces[ids[i]].col.byteValue() + 1);
            short row = (short) (pieces[ids[i]].row.byteValue() + 1);
            // Pieces on any level other than subterranean and air, ground included, get no level
            // symbol.
            if (pieces[ids[i]].level != Terrain.subterranean && pieces[ids[i]].level != Terrain.air) {
                buffer[0] = buffer[0] + MoveTextWriter.getNameCode(pieces[ids[i]].type) + "(" + (int) col + "," + (int) row + ")";
            } else {
                buffer[0] = buffer[0] + MoveTextWriter.getNameCode(pieces[ids[i]].type)
                        + MoveTextWriter.levelSymbol(pieces[ids[i]].level) + "(" + (int) col + ","
                        + (int) row + ")";
            }
            // Each attachment slot is resolved to its piece's type, or to null_piece_type when the
            // slot holds 32767, before anything is written.
            PieceType firstSupport;
            if (pieces[ids[i]].attachmentId != 32767) {
                firstSupport = pieces[pieces[ids[i]].attachmentId].type;
            } else {
                firstSupport = PieceType.null_piece_type;
            }
            PieceType secondSupport;
            if (pieces[ids[i]].secondAttachmentId != 32767) {
                secondSupport = pieces[pieces[ids[i]].secondAttachmentId].type;
            } else {
                secondSupport = PieceType.null_piece_type;
            }
            PieceType thirdSupport;
            if (pieces[ids[i]].thirdAttachmentId != 32767) {
                thirdSupport = pieces[pieces[ids[i]].thirdAttachmentId].type;
            } else {
                thirdSupport = PieceType.null_piece_type;
            }
            // Supports are written only when the first slot is set; a filled second or third slot
            // behind an empty first writes nothing.
            if (firstSupport != PieceType.null_piece_type) {
                // Non-pawn pieces write the count code and then every listed support, separated by
                // commas. XXX_pawn_ pieces go through appendPawnSupports, which drops the first
                // support and lowers the count.
                if (pieces[ids[i]].type != PieceType.XXX_pawn_) {
                    buffer[0] = buffer[0] + MoveTextWriter.getSupportCountCode(firstSupport, secondSupport, thirdSupport,
                            PieceType.null_piece_type) + MoveTextWriter.getAbbreviation(firstSupport);
                    if (secondSupport != PieceType.null_piece_type) {
                        buffer[0] = buffer[0] + "," + MoveTextWriter.getAbbreviation(secondSupport);
                        if (thirdSupport != PieceType.null_piece_type) {
                            buffer[0] = buffer[0] + "," + MoveTextWriter.getAbbreviation(thirdSupport);
                        }
                    }
                } else {
                    appendPawnSupports(firstSupport, secondSupport, thirdSupport);
                }
            }
            if (pieces[ids[i]].facing == Orientation.right) {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], ">");
            }
            if (pieces[ids[i]].facing == Orientation.left) {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "<");
            }
            if (pieces[ids[i]].stackCount != 0) {
                buffer[0] = buffer[0] + (int) pieces[ids[i]].stackCount;
            }
            // The second alternative also requires linkedPiece to be set, so the block runs
            // exactly when linkedPiece is not 32767.
            if (pieces[ids[i]].linkedPiece != 32767
                    || pieces[ids[i]].linkedPiece != 32767 && pieces[pieces[ids[i]].linkedPiece].linkedPiece != 32767
                    && pieces[pieces[ids[i]].linkedPiece].linkedPiece == ids[i]) {
                // "oo" when both pieces link to each other, "cc" otherwise
                if (pieces[ids[i]].linkedPiece != 32767 && (pieces[pieces[ids[i]].linkedPiece].linkedPiece == 32767
                        || pieces[pieces[ids[i]].linkedPiece].linkedPiece != ids[i])) {
                    // Example: piece 5 linking to 9 while 9 links to 5 fails this test and writes
                    // "oo"; if 9 links to 4 or to nothing, "cc" is written.
                    buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "cc");
                } else {
                    buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "oo");
                }
                // The linked piece is written at the outer piece's square, using col and row from
                // above, not at its own coordinates.
                if (pieces[pieces[ids[i]].linkedPiece].level != Terrain.subterranean
                        && pieces[pieces[ids[i]].linkedPiece].level != Terrain.air) {
                    buffer[0] = buffer[0] + MoveTextWriter.getNameCode(pieces[pieces[ids[i]].linkedPiece].type)
                            + "(" + (int) col + "," + (int) row + ")";
                } else {
                    buffer[0] = buffer[0] + MoveTextWriter.getNameCode(pieces[pieces[ids[i]].linkedPiece].type)
                            + MoveTextWriter.levelSymbol(pieces[pieces[ids[i]].linkedPiece].level)
                            + "(" + (int) col + "," + (int) row + ")";
                }
                // The linked piece's supports, facing and stack count follow the same rules as the
                // outer piece's, including the pawn path.
                PieceType linkedFirstSupport;
                if (pieces[pieces[ids[i]].linkedPiece].attachmentId != 32767) {
                    linkedFirstSupport = pieces[pieces[pieces[ids[i]].linkedPiece].attachmentId].type;
                } else {
                    linkedFirstSupport = PieceType.null_piece_type;
                }
                PieceType linkedSecondSupport;
                if (pieces[pieces[ids[i]].linkedPiece].secondAttachmentId != 32767) {
                    linkedSecondSupport = pieces[pieces[pieces[ids[i]].linkedPiece].secondAttachmentId].type;
                } else {
                    linkedSecondSupport = PieceType.null_piece_type;
                }
                PieceType linkedThirdSupport;
                if (pieces[pieces[ids[i]].linkedPiece].thirdAttachmentId != 32767) {
                    linkedThirdSupport = pieces[pieces[pieces[ids[i]].linkedPiece].thirdAttachmentId].type;
                } else {
                    linkedThirdSupport = PieceType.null_piece_type;
                }
                if (linkedFirstSupport != PieceType.null_piece_type) {
                    if (pieces[pieces[ids[i]].linkedPiece].type != PieceType.XXX_pawn_) {
                        buffer[0] = buffer[0] + MoveTextWriter.getSupportCountCode(linkedFirstSupport, linkedSecondSupport,
                                linkedThirdSupport, PieceType.null_piece_type)
                                + MoveTextWriter.getAbbreviation(linkedFirstSupport);
                        if (linkedSecondSupport != PieceType.null_piece_type) {
                            buffer[0] = buffer[0] + "," + MoveTextWriter.getAbbreviation(linkedSecondSupport);
                            if (linkedThirdSupport != PieceType.null_piece_type) {
                                buffer[0] = buffer[0] + "," + MoveTextWriter.getAbbreviation(linkedThirdSupport);
                            }
                        }
                    } else {
                        appendPawnSupports(linkedFirstSupport, linkedSecondSupport, linkedThirdSupport);
                    }
                }
                if (pieces[pieces[ids[i]].linkedPiece].facing == Orientation.right) {
                    buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], ">");
                }
                if (pieces[pieces[ids[i]].linkedPiece].facing == Orientation.left) {
                    buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "<");
                }
                if (pieces[pieces[ids[i]].linkedPiece].stackCount != 0) {
                    buffer[0] = buffer[0] + (int) pieces[pieces[ids[i]].linkedPiece].stackCount;
                }
            }
            // Each piece ends on one line, together with any linked piece.
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "\n");
        }
    }

    /**
     * Writes the action-order section for one side: a "present_<side>_action_orders_are:" header,
     * then either a "no_<side>_actions_yet" line or each order prefixed by its 1-based number and
     * a space. kind decides whether the list counts as empty, while side (1 for white, anything
     * else for black) decides which header and list are written, so the two must agree; save
     * passes matching pairs.
     */
    public static void appendActionOrders(String kind, int side) {
        // && binds tighter than ||, so this reads as (white kind and no white orders) or (black
        // kind and no black orders). A kind that matches neither string falls through to the
        // listing branch.
        if (kind.equals("present_white_action_orders") && whiteActionOrderCount == 0
                || kind.equals("present_black_action_orders") && blackActionOrderCount == 0) {
            StringBuilder builder = new StringBuilder();
            if (side == 1) {
                buffer[0] = StringHelper.appendTwoStrings(builder, buffer[0], "present_white_action_orders_are:\n");
            } else {
                buffer[0] = StringHelper.appendTwoStrings(builder, buffer[0], "present_black_action_orders_are:\n");
            }
            if (side == 1) {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_white_actions_yet\n");
            } else {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_black_actions_yet\n");
            }
            return;
        }
        if (side == 1) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "present_white_action_orders_are:\n");
            int number;
            // i = number is i + 1, so the loop visits indexes 0 to count-1. With two white orders,
            // the text gets "1 " plus the first order and "2 " plus the second; nothing is added
            // after each order beyond its own string form.
            for (int i = 0; i < whiteActionOrderCount; i = number) {
                number = i + 1;
                buffer[0] = buffer[0] + number + " " + whiteActionOrders[i];
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "present_black_action_orders_are:\n");
            int number;
            for (int i = 0; i < blackActionOrderCount; i = number) {
                number = i + 1;
                buffer[0] = buffer[0] + number + " " + blackActionOrders[i];
            }
        }
    }

    /**
     * Writes the move section for one side in the same shape as appendActionOrders: a
     * "present_<side>_moves_are:" header, then either "no_<side>_moves_yet" or one line per move
     * from its toString. kind decides emptiness and side picks the list, so both must name the
     * same side.
     */
    public static void appendMoves(String kind, int side) {
        if (kind.equals("present_white_moves") && whiteMoveCount == 0 || kind.equals("present_black_moves") && blackMoveCount == 0) {
            StringBuilder builder = new StringBuilder();
            if (side == 1) {
                buffer[0] = StringHelper.appendTwoStrings(builder, buffer[0], "present_white_moves_are:\n");
            } else {
                buffer[0] = StringHelper.appendTwoStrings(builder, buffer[0], "present_black_moves_are:\n");
            }
            if (side == 1) {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_white_moves_yet\n");
            } else {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "no_black_moves_yet\n");
            }
            return;
        }
        if (side == 1) {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "present_white_moves_are:\n");
            // Each entry from 0 to whiteMoveCount-1 must be non-null, because toString is called
            // on it; a newline follows every move.
            for (int i = 0; i < whiteMoveCount; i++) {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder().append(buffer[0]), whiteMoves[i].toString(), "\n");
            }
        } else {
            buffer[0] = StringHelper.appendTwoStrings(new StringBuilder(), buffer[0], "present_black_moves_are:\n");
            // The black list follows the same rule, with entries up to blackMoveCount-1.
            for (int i = 0; i < blackMoveCount; i++) {
                buffer[0] = StringHelper.appendTwoStrings(new StringBuilder().append(buffer[0]), blackMoves[i].toString(), "\n");
            }
        }
    }

    /**
     * Writes "reinforcements_for_<color>" and one line per id among the first count entries,
     * holding only the name code and the 1-based square, with no level, supports, facing or links.
     * A piece at 0-based (2,3) writes its name code followed by "(3,4)".
     */
    public static void appendReinforcements(String color, short[] ids, int count) {
        buffer[0] = buffer[0] + "reinforcements_for_" + color + "\n";
        for (int i = 0; i < count; i++) {
            int col = pieces[ids[i]].col.byteValue() + 1;
            int row = pieces[ids[i]].row.byteValue() + 1;
            buffer[0] = buffer[0] + MoveTextWriter.getNameCode(pieces[ids[i]].type) + "(" + col + "," + row + ")\n";
        }
    }

}
