package app.game;

// Starting placement of units for each government and side, plus helpers that select a
// leader piece, link pieces stacked on one cell and record attacks on pieces.
public class BoardSetup {
    /**
     * Boxed Float fields start as null, so reading one as a float before it is assigned throws
     * NullPointerException.
     */
    public static Float primaryFactor;
    public static Float secondaryFactor;
    public static Float tertiaryFactor;

    /*
     * Places the two leading units of the given government for the given side:
     * black units go on row 0, white units on row 9.
     */
    public static void buildPositions(BoardState.Government gov, BoardState.Side side, short[] HL) {
        // Elements of a Byte array start as null, not 0, so these loops give every slot a real
        // value before any unit is added.
        Byte[] hl_black_avatar = new Byte[5];
        Byte[] hl_black_high_level_acolyte = new Byte[5];
        Byte[] hl_black_low_level_acolyte = new Byte[5];
        Byte[] hl_white_avatar = new Byte[5];
        byte[] HLS_size = new byte[5];
        for (byte row = 0; row < 5; ++row) {
            HLS_size[row] = 0;
            hl_black_avatar[row] = hl_black_high_level_acolyte[row] = hl_black_low_level_acolyte[row] = 0;
            hl_white_avatar[row] = 0;
        }
        // These tables are local and dropped on return, so only HL and whatever addUnit keeps
        // outlive the call.
        Byte[][] grid = new Byte[10][10];
        BoardState.LevelType[][] GL_grid = new BoardState.LevelType[10][10];
        for (byte row = 0; row < 10; ++row) {
            for (byte col = 0; col < 10; ++col) {
                grid[row][col] = 0;
                GL_grid[row][col] = BoardState.LevelType.null_level;
            }
        }
        // Each cell's two unitMap slots start at -1, unlike the 0 used by the other tables.
        Byte[][][] unitMap = new Byte[10][10][2];
        for (byte row = 0; row < 10; ++row) {
            for (byte col = 0; col < 10; ++col) {
                unitMap[row][col][0] = -1;
                unitMap[row][col][1] = -1;
            }
        }
        Byte[][][] capturedWhitePieces = new Byte[5][10][10];
        Byte[][][] capturedBlackPieces = new Byte[5][10][10];
        for (byte p = 0; p < 5; ++p) {
            for (byte b = 0; b < 10; ++b) {
                for (byte c = 0; c < 10; ++c) {
                    capturedWhitePieces[p][b][c] = 0;
                    capturedBlackPieces[p][b][c] = 0;
                }
            }
        }
        BoardState.HitStatus sp = BoardState.HitStatus.not_taken_or_hit;
        // A government outside these four cases, or a side other than black or white, places
        // nothing.
        switch (gov) {
            //Monarchy
            case monarchy:
                switch (side) {
                    case black:
                        //BLACK SIDE: king_, queen_
                        BoardState.addUnit(HL, BoardState.Side.black, BoardState.PieceType.king_, (byte) 0, (byte) 4, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        BoardState.addUnit(HL, BoardState.Side.black, BoardState.PieceType.queen_, (byte) 0, (byte) 5, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        break;
                    case white:
                        //WHITE SIDE: king_, queen_
                        BoardState.addUnit(HL, BoardState.Side.white, BoardState.PieceType.king_, (byte) 9, (byte) 5, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        BoardState.addUnit(HL, BoardState.Side.white, BoardState.PieceType.queen_, (byte) 9, (byte) 4, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        break;
                    default:
                        break;
                }
                break;
            //Republic
            case republic:
                switch (side) {
                    case black:
                        //BLACK SIDE: president_, prime_minister_
                        BoardState.addUnit(HL, BoardState.Side.black, BoardState.PieceType.president_, (byte) 0, (byte) 4, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        BoardState.addUnit(HL, BoardState.Side.black, BoardState.PieceType.prime_minister_, (byte) 0, (byte) 5, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        break;
                    case white:
                        //WHITE SIDE: president_, prime_minister_
                        BoardState.addUnit(HL, BoardState.Side.white, BoardState.PieceType.president_, (byte) 9, (byte) 5, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        BoardState.addUnit(HL, BoardState.Side.white, BoardState.PieceType.prime_minister_, (byte) 9, (byte) 4, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        break;
                    default:
                        break;
                }
                break;
            //Dictatorship
            case dictatorship:
                switch (side) {
                    case black:
                        //BLACK SIDE: dictator_, assassin_
                        BoardState.addUnit(HL, BoardState.Side.black, BoardState.PieceType.dictator_, (byte) 0, (byte) 5, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        BoardState.addUnit(HL, BoardState.Side.black, BoardState.PieceType.assassin_, (byte) 0, (byte) 4, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        break;
                    case white:
                        //WHITE SIDE: dictator_, assassin_
                        BoardState.addUnit(HL, BoardState.Side.white, BoardState.PieceType.dictator_, (byte) 9, (byte) 5, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        BoardState.addUnit(HL, BoardState.Side.white, BoardState.PieceType.assassin_, (byte) 9, (byte) 4, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        break;
                    default:
                        break;
                }
                break;
            //Commune
            case commune:
                switch (side) {
                    case black:
                        //BLACK SIDE: avatar_, acolyte_
                        BoardState.addUnit(HL, BoardState.Side.black, BoardState.PieceType.avatar_, (byte) 0, (byte) 5, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        BoardState.addUnit(HL, BoardState.Side.black, BoardState.PieceType.acolyte_, (byte) 0, (byte) 4, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        break;
                    case white:
                        //WHITE SIDE: avatar_, acolyte_
                        BoardState.addUnit(HL, BoardState.Side.white, BoardState.PieceType.avatar_, (byte) 9, (byte) 5, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        BoardState.addUnit(HL, BoardState.Side.white, BoardState.PieceType.acolyte_, (byte) 9, (byte) 4, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /*
    * Selects the last piece of the given type in HL and stores it as the current piece
    * of the side whose turn it is.
    */
    public static void selectPiece(BoardState.PieceType pieceType, short[] HL, int numPieces) {
        // There is no break, so every match overwrites the selection and the last matching entry
        // in HL wins. With HL = {3, 7} and both of the wanted type, limitA ends as 7. If none
        // match, every field stays as it was.
        for (int m = 0; m < numPieces; m++) {
            // HL holds indices into BoardState.pieces. Only the first numPieces entries are read,
            // so numPieces must not exceed HL.length.
            int n = HL[m];
            if (BoardState.pieces[n].pieceType == pieceType) {
                BoardState.limitA = (short) n;
                BoardState.cursorRow = BoardState.pieces[n].cursor;
                BoardState.lastMoveByte = BoardState.pieces[BoardState.limitA].row;
                BoardState.selectedUnit = BoardState.pieces[BoardState.limitA].col;
                // On black's turn the selection goes into limitB and focusX, on any other turn
                // into limitC and focusY. The other side's fields are left alone.
                if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
                    BoardState.limitB = BoardState.limitA;
                    BoardState.focusX = BoardState.pieces[BoardState.limitA].cursor;
                } else {
                    BoardState.limitC = BoardState.limitA;
                    BoardState.focusY = BoardState.pieces[BoardState.limitA].cursor;
                }
            }
        }
    }

    /*
    * Clears the unit's targets and, if it stands on ground, records its attacks on the
    * piece in its cell and on that piece's stack partner.
    */
    public static void computeThreats(GameData unit) {
        // Targets are cleared before the level check, so a unit off the ground leaves with both
        // set to Short.MAX_VALUE, the value this file uses for no piece.
        unit.firstTarget = Short.MAX_VALUE;
        unit.secondTarget = Short.MAX_VALUE;
        if (unit.level != BoardState.LevelType.ground) {
            return;
        }
        unit.firstTarget = Short.MAX_VALUE;
        unit.secondTarget = Short.MAX_VALUE;
        // costBoardTemp holds the index of a piece at that cell, or Short.MAX_VALUE for none. The
        // piece's partner is attacked too, so one unit can end with two targets.
        if (BoardState.costBoardTemp[unit.row][unit.col] != Short.MAX_VALUE) {
            recordAttack(unit, BoardState.costBoardTemp[unit.row][unit.col]);
            // stackPartner is set by linkStackedPieces, so partner attacks reflect the links from
            // its last run.
            if (BoardState.pieces[BoardState.costBoardTemp[unit.row][unit.col]].stackPartner != Short.MAX_VALUE) {
                recordAttack(unit, BoardState.pieces[BoardState.costBoardTemp[unit.row][unit.col]].stackPartner);
            }
        }
    }

    /*
    * Records that the unit attacks the piece at tempTarget. A piece already attacked by
    * another unit takes this unit as its second attacker.
    */
    public static void recordAttack(GameData unit, short tempTarget) {
        // A third, different attacker replaces the second one, so only the first attacker and the
        // latest different one are kept. A repeat attack by the same unit leaves both attacker
        // fields unchanged.
        if (BoardState.pieces[tempTarget].attackerId != Short.MAX_VALUE) {
            if (BoardState.pieces[tempTarget].attackerId != unit.id) {
                BoardState.pieces[tempTarget].secondAttackerId = unit.id;
                if (unit.side == BoardState.Side.black) {
                    BoardState.pieces[tempTarget].secondAttackerPlayer = BoardState.Winner.black_player;
                } else {
                    BoardState.pieces[tempTarget].secondAttackerPlayer = BoardState.Winner.white_player;
                }
            }
            if (unit.firstTarget == Short.MAX_VALUE) {
                unit.firstTarget = tempTarget;
            } else if (unit.firstTarget != tempTarget) {
                unit.secondTarget = tempTarget;
            }
        } else {
            BoardState.pieces[tempTarget].attackerId = unit.id;
            if (unit.firstTarget == Short.MAX_VALUE) {
                unit.firstTarget = tempTarget;
            } else {
                unit.secondTarget = tempTarget;
            }
            // Any side other than black is recorded as the white player.
            if (unit.side == BoardState.Side.black) {
                BoardState.pieces[tempTarget].attackerPlayer = BoardState.Winner.black_player;
            } else {
                BoardState.pieces[tempTarget].attackerPlayer = BoardState.Winner.white_player;
            }
        }
    }

    /*
    * Links each ground piece that is not taken or hit with the next such piece in HL
    * that stands on the same cell.
    */
    public static void linkStackedPieces(short[] HL, int numPieces) {
        // Partners are only set here, never cleared. A piece that no longer shares a ground cell
        // keeps the link from an earlier call unless the caller resets it.
        for (int m = 0; m < numPieces; ++m) {
            byte cursorRow = BoardState.pieces[HL[m]].row;
            byte cursorCol = BoardState.pieces[HL[m]].col;
            // Only pieces on ground and not taken or hit are linked; the pair test needs both
            // pieces to pass.
            BoardState.LevelType levelType = BoardState.pieces[HL[m]].level;
            BoardState.HitStatus hitStatus = BoardState.pieces[HL[m]].hitStatus;
            for (int n = m + 1; n < numPieces; ++n) {
                // With three pieces A, B and C on one cell, in that HL order, A links to B, then
                // B's link is overwritten by C. A points to B while B and C point to each other,
                // so links only ever form pairs.
                if (cursorRow == BoardState.pieces[HL[n]].row && cursorCol == BoardState.pieces[HL[n]].col && (levelType == BoardState.LevelType.ground) && (BoardState.pieces[HL[n]].level == BoardState.LevelType.ground) && m != n && (hitStatus == BoardState.HitStatus.not_taken_or_hit) && (BoardState.pieces[HL[n]].hitStatus == BoardState.HitStatus.not_taken_or_hit)) {
                    BoardState.pieces[HL[m]].stackPartner = HL[n];
                    BoardState.pieces[HL[n]].stackPartner = HL[m];
                    break;
                }
            }
        }
    }

    /*
    * Selects the leading piece of the given government.
    */
    public static void selectPlayerPiece(short[] HL, BoardState.Government government, int numPieces) {
        // The chosen type is the leader buildPositions places first for each government. It stands
        // at column 5, except for black under monarchy and republic, where it is at column 4.
        BoardState.PieceType pieceType;
        switch (government) {
            case monarchy:
                pieceType = BoardState.PieceType.king_;
                break;
            case republic:
                pieceType = BoardState.PieceType.president_;
                break;
            case dictatorship:
                pieceType = BoardState.PieceType.dictator_;
                break;
            case commune:
                pieceType = BoardState.PieceType.avatar_;
                break;
            // An unknown government returns without touching the selection.
            default:
                return;
        }
        selectPiece(pieceType, HL, numPieces);
    }
}
