package app.board;

import app.game.FileHeader;
import app.game.GameState;
import app.game.Piece;
import app.resources.PieceNames;

import java.util.Random;

public class MoveExecutor {
    /**
     * Resolves the real source square for the clicked destination, flips sub and jet terrain at
     * that square, then lets the pieces standing on it act. errorFlag must have at least one slot.
     * errorFlag[0] ends as 0 when a branch below sets moveFailed and returns early, and 1 when the
     * move is recorded and the active piece is unlinked.
     */
    public static void applyMove(Byte destRow, Byte destCol, int targetRow, int targetCol, Byte[] errorFlag) {
        Byte zero = 0;
        Byte sourceRow;
        Byte sourceCol;
        Byte one = 1;
        boolean moveFailed = false;

        Byte[] jetGroundSpecial = {zero};
        // destCell holds the origin as [row, col] for each destination cell. A -1 in the first
        // slot means there is no redirect, so the clicked square is itself the source.
        if (GameState.pieces[GameState.activePiece].destCell[destRow][destCol][0] != -1) {
            // original position of the piece to be moved
            sourceRow = GameState.pieces[GameState.activePiece].destCell[destRow][destCol][0];
            sourceCol = GameState.pieces[GameState.activePiece].destCell[destRow][destCol][1];
        } else {
            sourceRow = destRow;
            sourceCol = destCol;
        }

        //okay, now find where to move.....
        //and what terrain the piece should have
        GameState.pendingRow = (byte) targetRow;
        GameState.pendingCol = (byte) targetCol;
        GameState.lastMoveByte = sourceRow;
        GameState.selectedUnit = sourceCol;
        GameState.moveSourceRow = sourceRow;
        GameState.moveSourceCol = sourceCol;
        GameState.originRow = sourceRow;
        GameState.originCol = sourceCol;
        pieceLoop:
        for (short i = 0; i < GameState.pieceCount; i++) {
            short piece = GameState.pieceIds[i];
            if (GameState.pieces[piece].alive != 0) {
                GameState.pieces[piece].targetRow = Short.MAX_VALUE;
                GameState.pieces[piece].targetCol = Short.MAX_VALUE;

                // A ground sub whose source cell reads ground is switched to subterranean. Its
                // layer is still ground, so the surfacing test below cannot undo this in the same
                // pass.
                if (GameState.pieces[piece].type == GameState.PieceType.sub_ && GameState.pieces[piece].layer == GameState.LevelType.ground && GameState.pieces[piece].terrainGrid[sourceRow][sourceCol] == GameState.LevelType.ground) {
                    GameState.pieces[piece].terrainGrid[sourceRow][sourceCol] = GameState.LevelType.subterranean;
                }
                if (GameState.pieces[piece].type == GameState.PieceType.sub_ && GameState.pieces[piece].layer == GameState.LevelType.subterranean && GameState.pieces[piece].terrainGrid[sourceRow][sourceCol] == GameState.LevelType.subterranean) { //surfacing
                    // Only the piece actually standing on the source square surfaces. Other subs
                    // keep the subterranean entry, so only one piece is moved here.
                    if (sourceRow == GameState.pieces[piece].row && sourceCol == GameState.pieces[piece].col) { //special case, so only one piece gets moved here....
                        GameState.pieces[piece].terrainGrid[sourceRow][sourceCol] = GameState.LevelType.ground;
                    }
                }
                // Same pair of rules as for subs: a ground jet turns the cell to air, and an
                // airborne jet only lands when it stands on the source square.
                if (GameState.pieces[piece].type == GameState.PieceType.jet_ && GameState.pieces[piece].layer == GameState.LevelType.ground && GameState.pieces[piece].terrainGrid[sourceRow][sourceCol] == GameState.LevelType.ground) {
                    GameState.pieces[piece].terrainGrid[sourceRow][sourceCol] = GameState.LevelType.air;
                }
                if (GameState.pieces[piece].type == GameState.PieceType.jet_ && GameState.pieces[piece].layer == GameState.LevelType.air && GameState.pieces[piece].terrainGrid[sourceRow][sourceCol] == GameState.LevelType.air) { //landing
                    if (sourceRow == GameState.pieces[piece].row && sourceCol == GameState.pieces[piece].col) { //special case, so only one piece gets moved here....
                        GameState.pieces[piece].terrainGrid[sourceRow][sourceCol] = GameState.LevelType.ground;
                    }
                }

                // Only pieces with a nonzero count at the source take part. The case numbers are
                // LevelType ordinals, so reordering that enum changes which branch runs.
                if (GameState.pieces[piece].stateCountGrid[sourceRow][sourceCol] != 0) {
                    switch (GameState.pieces[piece].terrainGrid[sourceRow][sourceCol].ordinal()) {
                        case 0:
                        case 1:
                        case 2:
                            // Cases 0 to 2 move the piece and keep scanning, so every eligible
                            // piece on the source square moves. Pawn types are also marked as
                            // moved.
                            movePiece(piece, sourceRow, sourceCol, 1);
                            if (FileHeader.isPawnType(GameState.pieces[piece].type)) {
                                GameState.pieces[piece].moved = 1;
                            }
                            break;
                        // Scanning stops here, but moveFailed stays false, so the normal recording
                        // path below still runs.
                        case 3:
                            moveFailed = false;
                            break pieceLoop;
                        // maxTurns2 gets the chopper's index, either this piece or the chopper
                        // carrying it. If neither applies, maxTurns2 keeps its old value and only
                        // the label is set.
                        case 4:
                            if (GameState.pieces[piece].type == GameState.PieceType.chopper_) {
                                GameState.maxTurns2 = piece;
                            } else if (GameState.pieces[piece].carrierIndex != Short.MAX_VALUE && GameState.pieces[GameState.pieces[piece].carrierIndex].type == GameState.PieceType.chopper_) { //carried by chopper
                                GameState.maxTurns2 = GameState.pieces[piece].carrierIndex;
                            }
                            GameState.moveLabel = "CHOPPERMOVE/";
                            moveFailed = true;
                            break pieceLoop;
                        case 5:
                            // Each buildResourcePath result becomes moveFailed. A true result ends
                            // applyMove early with errorFlag[0] set to 0.
                            moveFailed = buildResourcePath("GROUNDSCUBA", piece, GameState.PieceType.scuba_);
                            break pieceLoop;
                        case 6:
                            moveFailed = buildResourcePath("GROUNDJUMP", piece, GameState.PieceType.jump_pack_);
                            break pieceLoop;
                        case 7:
                            moveFailed = buildResourcePath("GROUNDJUMPSCUBA", piece, GameState.PieceType.scuba_);
                            break pieceLoop;
                        case 8:
                            moveFailed = buildResourcePath("AIRSCUBA", piece, GameState.PieceType.scuba_);
                            break pieceLoop;
                        case 9:
                            moveFailed = buildResourcePath("AIRJUMP", piece, GameState.PieceType.jump_pack_);
                            break pieceLoop;
                        case 10:
                            moveFailed = buildResourcePath("AIRJUMPSCUBA", piece, GameState.PieceType.scuba_);
                            break pieceLoop;
                        case 11:
                            moveFailed = buildResourcePath("GROUNDAIRSCUBA", piece, GameState.PieceType.scuba_);
                            break pieceLoop;
                        case 12:
                            moveFailed = buildResourcePath("GROUNDAIRJUMP", piece, GameState.PieceType.jump_pack_);
                            break pieceLoop;
                        case 13:
                            moveFailed = buildResourcePath("GROUNDAIRJUMPSCUBA", piece, GameState.PieceType.scuba_);
                            break pieceLoop;
                        // Cases 14, 15 and 20 do the move bookkeeping inline. moveCount is also
                        // raised on the linked piece so the pair stays in step. pendingCount is
                        // cleared before updatePiece and setDisguise run.
                        case 14:
                            GameState.pieces[piece].disguise = GameState.PieceType.scuba_;
                            GameState.pieces[piece].moveRow = sourceRow;
                            GameState.pieces[piece].moveCol = sourceCol;
                            GameState.pieces[piece].fromRow = GameState.pieces[piece].row;
                            GameState.pieces[piece].fromCol = GameState.pieces[piece].col;
                            GameState.pieces[piece].moveTurn = GameState.turnCounter;

                            GameState.pieces[piece].moveCount++;

                            if (GameState.pieces[piece].linkedIndex != Short.MAX_VALUE) {
                                GameState.pieces[GameState.pieces[piece].linkedIndex].moveCount++;
                            }

                            GameState.pieces[piece].pendingCount = 0;
                            PieceNames.updatePiece(piece);
                            setDisguise(piece, GameState.PieceType.scuba_);

                            // The label suffix depends on isZeroOrOneMove for this piece and
                            // source square.
                            if (PieceNames.isZeroOrOneMove(piece, sourceRow, sourceCol)) {
                                GameState.moveLabel = "SCUBA_0_OR_1/";
                            } else {
                                GameState.moveLabel = "SCUBA/";
                            }
                            moveFailed = true;
                            break pieceLoop;
                        case 15:
                            GameState.pieces[piece].disguise = GameState.PieceType.jump_pack_;
                            GameState.pieces[piece].moveRow = sourceRow;
                            GameState.pieces[piece].moveCol = sourceCol;
                            GameState.pieces[piece].fromRow = GameState.pieces[piece].row;
                            GameState.pieces[piece].fromCol = GameState.pieces[piece].col;
                            GameState.pieces[piece].moveTurn = GameState.turnCounter;

                            GameState.pieces[piece].moveCount++;

                            if (GameState.pieces[piece].linkedIndex != Short.MAX_VALUE) {
                                GameState.pieces[GameState.pieces[piece].linkedIndex].moveCount++;
                            }

                            GameState.pieces[piece].pendingCount = 0;
                            PieceNames.updatePiece(piece);
                            setDisguise(piece, GameState.PieceType.jump_pack_);

                            if (PieceNames.isZeroOrOneMove(piece, sourceRow, sourceCol)) {
                                GameState.moveLabel = "JUMP_0_OR_1/";
                            } else {
                                GameState.moveLabel = "JUMP/";
                            }
                            moveFailed = true;
                            break pieceLoop;
                        case 16:
                            moveFailed = buildResourcePath("SUBSCUBA", piece, GameState.PieceType.scuba_);
                            break pieceLoop;
                        case 17:
                            moveFailed = buildResourcePath("SUBJUMP", piece, GameState.PieceType.jump_pack_);
                            break pieceLoop;
                        case 18:
                            moveFailed = buildResourcePath("SUBJUMPSCUBA", piece, GameState.PieceType.scuba_);
                            break pieceLoop;
                        case 19:
                            // For anything but a dozer, this break leaves only the switch, not
                            // pieceLoop, so scanning goes on to the next piece.
                            if (GameState.pieces[piece].type != GameState.PieceType.dozer_) {
                                break;
                            }
                            //put queen moves
                            GameState.maxTurns2 = piece;
                            short p = GameState.maxTurns2;
                            // Clears the 10 by 10 labelGrid of the chosen piece before
                            // addQueenMoves fills it. This loop assumes the board is at most 10 by
                            // 10.
                            for (Byte m = 0; m < 10; m++) {
                                for (Byte n = 0; n < 10; n++) {
                                    if (GameState.pieces[p].labelGrid[m][n] != "") {
                                        GameState.pieces[p].labelGrid[m][n] = "";
                                    }
                                }
                            }
                            addQueenMoves(sourceRow, sourceCol);
                            // The label is read from the source cell after the grid is refilled.
                            // The terrain is then reset to ground, so a repeat call takes the
                            // plain-move path.
                            GameState.moveLabel = GameState.pieces[GameState.maxTurns2].labelGrid[sourceRow][sourceCol];
                            GameState.pieces[piece].terrainGrid[sourceRow][sourceCol] = GameState.LevelType.ground;
                            moveFailed = true;
                            break pieceLoop;
                        case 20:
                            GameState.pieces[piece].disguise = GameState.PieceType.bike_;
                            GameState.pieces[piece].moveRow = sourceRow;
                            GameState.pieces[piece].moveCol = sourceCol;
                            GameState.pieces[piece].fromRow = GameState.pieces[piece].row;
                            GameState.pieces[piece].fromCol = GameState.pieces[piece].col;
                            GameState.pieces[piece].moveTurn = GameState.turnCounter;

                            GameState.pieces[piece].moveCount++;

                            if (GameState.pieces[piece].linkedIndex != Short.MAX_VALUE) {
                                GameState.pieces[GameState.pieces[piece].linkedIndex].moveCount++;
                            }

                            GameState.pieces[piece].pendingCount = 0;
                            PieceNames.updatePiece(piece);
                            setDisguise(piece, GameState.PieceType.bike_);

                            if (PieceNames.isZeroOrOneMove(piece, sourceRow, sourceCol)) {
                                GameState.moveLabel = "BIKE_0_OR_1/";
                            } else {
                                GameState.moveLabel = "BIKE/";
                            }
                            moveFailed = true;
                            break pieceLoop;
                        case 21:
                            moveFailed = buildResourcePath("GROUNDBIKE", piece, GameState.PieceType.bike_);
                            break pieceLoop;
                        case 22:
                            moveFailed = buildResourcePath("GROUNDAIRBIKE", piece, GameState.PieceType.bike_);
                            break pieceLoop;
                        case 23:
                            moveFailed = buildResourcePath("GROUNDSCUBABIKE", piece, GameState.PieceType.bike_);
                            break pieceLoop;
                        case 24:
                            moveFailed = buildResourcePath("GROUNDJUMPBIKE", piece, GameState.PieceType.bike_);
                            break pieceLoop;
                        case 25:
                            moveFailed = buildResourcePath("GROUNDAIRSCUBABIKE", piece, GameState.PieceType.bike_);
                            break pieceLoop;
                        case 26:
                            moveFailed = buildResourcePath("GROUNDAIRJUMPBIKE", piece, GameState.PieceType.bike_);
                            break pieceLoop;
                        case 27:
                            moveFailed = buildResourcePath("AIRBIKE", piece, GameState.PieceType.bike_);
                            break pieceLoop;
                        case 28:
                            moveFailed = buildResourcePath("AIRSCUBABIKE", piece, GameState.PieceType.bike_);
                            break pieceLoop;
                        case 29:
                            moveFailed = buildResourcePath("AIRJUMPBIKE", piece, GameState.PieceType.bike_);
                            break pieceLoop;
                        case 30:
                            moveFailed = buildResourcePath("SUBSCUBABIKE", piece, GameState.PieceType.bike_);
                            break pieceLoop;
                        case 31:
                            moveFailed = buildResourcePath("SUBJUMPBIKE", piece, GameState.PieceType.bike_);
                            break pieceLoop;
                        case 32:
                            moveFailed = buildResourcePath("DOZERSCUBA", piece, GameState.PieceType.scuba_);
                            break pieceLoop;
                        case 33:
                            moveFailed = buildResourcePath("DOZERJUMP", piece, GameState.PieceType.jump_pack_);
                            break pieceLoop;
                        case 34:
                            moveFailed = buildResourcePath("DOZERBIKE", piece, GameState.PieceType.bike_);
                            break pieceLoop;
                        case 35:
                            moveFailed = buildResourcePath("DOZERJUMPSCUBA", piece, GameState.PieceType.scuba_);
                            break pieceLoop;
                        case 36:
                            moveFailed = buildResourcePath("DOZERJUMPBIKE", piece, GameState.PieceType.bike_);
                            break pieceLoop;
                        case 37:
                            moveFailed = buildResourcePath("DOZERSCUBABIKE", piece, GameState.PieceType.bike_);
                            break pieceLoop;
                        case 38:
                            moveFailed = buildResourcePath("SUBBIKE", piece, GameState.PieceType.bike_);
                            break pieceLoop;
                        case 39:
                            moveFailed = buildResourcePath("JUMPSCUBA", piece, GameState.PieceType.scuba_);
                            break pieceLoop;
                        case 40:
                            moveFailed = buildResourcePath("SCUBABIKE", piece, GameState.PieceType.bike_);
                            break pieceLoop;
                        case 41:
                            moveFailed = buildResourcePath("JUMPBIKE", piece, GameState.PieceType.bike_);
                            break pieceLoop;
                        // Ordinals not listed here are skipped, and scanning continues with the
                        // next piece.
                        default:
                            break;
                    }
                }
            }
        }
        // A true value means a follow-up step is pending under moveLabel. Recording, unlinking and
        // the linked-move check are all skipped.
        if (moveFailed) { // nothing more to do for this move
            errorFlag[0] = zero;
            return;
        }

        errorFlag[0] = one;
        // resolvePieceMoves runs only when the side's own counter is positive: cursorRow2 for
        // black, cursorCol otherwise.
        if (GameState.currentTurn == GameState.TurnSide.black_s_turn) {
            if (GameState.cursorRow2 > 0) {
                resolvePieceMoves();
            }
        } else {
            if (GameState.cursorCol > 0) {
                resolvePieceMoves();
            }
        }

        GameState.hoverCol++;

        GameState.PieceType carried = GameState.PieceType.null_piece_type;
        GameState.PieceType escort = GameState.PieceType.null_piece_type;
        GameState.PieceType guard = GameState.PieceType.null_piece_type;
        GameState.PieceType moved_ = GameState.PieceType.null_piece_type;

        // Each neighbour type falls back to null_piece_type when its index is Short.MAX_VALUE.
        if (GameState.pieces[GameState.activePiece].carriedIndex != Short.MAX_VALUE) {
            carried = GameState.pieces[GameState.pieces[GameState.activePiece].carriedIndex].type;
        } else {
            carried = GameState.PieceType.null_piece_type;
        }

        if (GameState.pieces[GameState.activePiece].escortIndex != Short.MAX_VALUE) {
            escort = GameState.pieces[GameState.pieces[GameState.activePiece].escortIndex].type;
        } else {
            escort = GameState.PieceType.null_piece_type;
        }

        if (GameState.pieces[GameState.activePiece].guardIndex != Short.MAX_VALUE) {
            guard = GameState.pieces[GameState.pieces[GameState.activePiece].guardIndex].type;
        } else {
            guard = GameState.PieceType.null_piece_type;
        }

        // choose which piece of a crewed pair is shown in the move record
        short tempPiece;
        // If neither partner is cloaked, the active piece is shown. If the active piece is in
        // stealth, a partner not in stealth is shown instead, with B checked before A. Otherwise
        // the active piece is shown when it has a partner A, and moved_ carries that partner's
        // type if the partner is visible. Without a partner A, partner B is shown and moved_
        // carries the active piece's type.
        if ((GameState.pieces[GameState.activePiece].partnerA == Short.MAX_VALUE || GameState.pieces[GameState.pieces[GameState.activePiece].partnerA].cloaked == 0)
                && (GameState.pieces[GameState.activePiece].partnerB == Short.MAX_VALUE || GameState.pieces[GameState.pieces[GameState.activePiece].partnerB].cloaked == 0)) {
            tempPiece = GameState.activePiece;
        } else if (GameState.getStealthState(GameState.activePiece) == GameState.StealthMode.stealth_on) {
            if (GameState.pieces[GameState.activePiece].partnerB != Short.MAX_VALUE) {
                if (GameState.getStealthState(GameState.pieces[GameState.activePiece].partnerB) == GameState.StealthMode.stealth_on) {
                    tempPiece = GameState.activePiece;
                } else {
                    tempPiece = GameState.pieces[GameState.activePiece].partnerB; //show partner B
                    moved_ = GameState.PieceType.null_piece_type;
                }
            } else if (GameState.pieces[GameState.activePiece].partnerA == Short.MAX_VALUE) {
                tempPiece = Short.MAX_VALUE;
            } else if (GameState.getStealthState(GameState.pieces[GameState.activePiece].partnerA) == GameState.StealthMode.stealth_on) {
                tempPiece = GameState.activePiece;
            } else {
                tempPiece = GameState.pieces[GameState.activePiece].partnerA; //show partner A
                moved_ = GameState.PieceType.null_piece_type;
            }
        } else {
            tempPiece = GameState.activePiece;
            if (GameState.pieces[tempPiece].partnerA != Short.MAX_VALUE) {
                if (GameState.getStealthState(GameState.pieces[GameState.activePiece].partnerA) != GameState.StealthMode.stealth_on) {
                    moved_ = GameState.pieces[GameState.pieces[GameState.activePiece].partnerA].type;
                }
            } else {
                short active = GameState.activePiece;
                tempPiece = GameState.pieces[active].partnerB;
                if (GameState.getStealthState(active) != GameState.StealthMode.stealth_on) {
                    moved_ = GameState.pieces[GameState.activePiece].type;
                }
            }
        }

        // The shown piece supplies type, layer, facing, stealth and formation. Carried, escort and
        // guard always come from the active piece, and the squares always come from this move.
        if (GameState.currentTurn == GameState.TurnSide.black_s_turn) {
            recordMove(GameState.pieces[tempPiece].type, GameState.pieces[tempPiece].layer, carried, escort, guard,
                    GameState.pendingRow, GameState.pendingCol, destRow, destCol, moved_,
                    GameState.pieces[tempPiece].facing, GameState.targetLevel, GameState.getStealthState(tempPiece),
                    GameState.pieces[tempPiece].formationIndex, sourceRow, sourceCol);
        } else {
            recordMove(GameState.pieces[tempPiece].type, GameState.pieces[tempPiece].layer, carried, escort, guard,
                    GameState.pendingRow, GameState.pendingCol, destRow, destCol, moved_,
                    GameState.pieces[tempPiece].facing, GameState.targetLevel, GameState.getStealthState(tempPiece),
                    GameState.pieces[tempPiece].formationIndex, sourceRow, sourceCol);
        }

        // Set before unlinking, so it names the active piece regardless of which piece was shown.
        GameState.lastMovedPiece = GameState.activePiece;
        clearCells();

        // Links are two-way: a piece's partnerA points at a piece whose partnerB points back. Both
        // ends are therefore cleared. When partner A has its own partner A, partner A is detached
        // from both of its neighbours.
        if (GameState.pieces[GameState.activePiece].partnerA != Short.MAX_VALUE) {
            //disconnect this piece from its partners
            clearCells();
            Piece unit;
            if (GameState.pieces[GameState.pieces[GameState.activePiece].partnerA].partnerA != Short.MAX_VALUE) {
                GameState.pieces[GameState.pieces[GameState.pieces[GameState.activePiece].partnerA].partnerA].partnerB = Short.MAX_VALUE;
                GameState.pieces[GameState.pieces[GameState.activePiece].partnerA].partnerA = Short.MAX_VALUE;
                GameState.pieces[GameState.pieces[GameState.activePiece].partnerA].partnerB = Short.MAX_VALUE;
                unit = GameState.pieces[GameState.activePiece];
            } else {
                GameState.pieces[GameState.pieces[GameState.activePiece].partnerA].partnerB = Short.MAX_VALUE;
                unit = GameState.pieces[GameState.activePiece];
            }

            unit.partnerA = Short.MAX_VALUE;
        } else if (GameState.pieces[GameState.activePiece].partnerB != Short.MAX_VALUE) {
            GameState.pieces[GameState.pieces[GameState.activePiece].partnerB].partnerA = Short.MAX_VALUE;
            GameState.pieces[GameState.activePiece].partnerB = Short.MAX_VALUE;
        }

        //check if linked move should be made!
        // a linked piece on the target square with no ground piece under it
        boolean moved = false;
        // The linked flag is raised only when a linked piece stands on the pending target and no
        // ground-layer piece shares that square. The first such piece ends the search.
        for (int i = 0; i < GameState.linkedPieceCount; i++) {
            if (GameState.pieces[GameState.linkedPieceIds[i]].row == GameState.pendingRow && GameState.pieces[GameState.linkedPieceIds[i]].col == GameState.pendingCol) { //match!

                Byte p = GameState.pieces[GameState.linkedPieceIds[i]].row;
                Byte q = GameState.pieces[GameState.linkedPieceIds[i]].col;
                boolean groundFree = true;
                // Every piece is checked, including the linked piece itself, so a linked piece on
                // the ground layer blocks its own square.
                for (int j = 0; j < GameState.pieceCount; j++) {
                    if (GameState.pieces[GameState.pieceIds[j]].row == p && GameState.pieces[GameState.pieceIds[j]].col == q && GameState.pieces[GameState.pieceIds[j]].layer == GameState.LevelType.ground) {
                        jetGroundSpecial[0] = zero;
                        groundFree = false;
                        break;
                    }
                }

                if (groundFree) {
                    jetGroundSpecial[0] = one;
                    moved = true;
                    break;
                }
            }
        }

        // linkedMoveFlag is always overwritten here, so a value from an earlier move never carries
        // over.
        if (moved) {
            GameState.linkedMoveFlag = one;
        } else {
            GameState.linkedMoveFlag = 0;
        }
    }

    /**
     * Maps the type ordinal to a code, where a nonzero variant gives the lower code of each pair.
     * For example, ordinal 10 gives 9 with variant 1 and 10 with variant 0. Types not listed give
     * 0. The case numbers are PieceType ordinals, so enum order matters.
     */
    public static int getUnitCode(int id) {
        switch (GameState.pieces[id].type.ordinal()) {
            case 0:
            case 12:
            case 14:
            case 15:
            case 19:
            case 22:
            case 37:
                if (GameState.pieces[id].variant != 0) {
                    return 5;
                } else {
                    return 6;
                }
            case 2:
            case 11:
            case 26:
            case 27:
                if (GameState.pieces[id].variant != 0) {
                    return 17;
                } else {
                    return 18;
                }
            case 10:
                if (GameState.pieces[id].variant != 0) {
                    return 9;
                } else {
                    return 10;
                }
            case 13:
            case 18:
            case 24:
            case 25:
                if (GameState.pieces[id].variant != 0) {
                    return 255;
                } else {
                    return 256;
                }
            case 21:
            case 31:
            case 36:
            case 40:
            case 41:
            case 43:
            case 44:
                if (GameState.pieces[id].variant != 0) {
                    return 1;
                } else {
                    return 2;
                }
            default:
                return 0;
        }
    }

    /**
     * Both ends are inclusive. For min 2 and max 5, nextInt(4) yields 0 to 3, and adding 2 gives 2
     * to 5. max must be at least min, or nextInt throws IllegalArgumentException. max - min + 1
     * must also fit in an int.
     */
    public static int randomInRange(int min, int max) {
        return new Random().nextInt(max - min + 1) + min;
    }

    /**
     * Returns 0 when the cell is empty or holds a linked piece, and pieceID[0] then stays
     * Short.MAX_VALUE. Returns 1 for a single unlinked piece and 2 when that piece is carried. In
     * both of those cases pieceID[0] receives its index.
     */
    public static int findSingleUnit(Byte pRow, Byte pCol, short[] pieceID) {
        Byte piecesQueued = 0;
        pieceID[0] = Short.MAX_VALUE;
        if (GameState.costBoardTemp[pRow][pCol] != Short.MAX_VALUE && GameState.pieces[GameState.costBoardTemp[pRow][pCol]].linkedIndex == Short.MAX_VALUE) {
            piecesQueued = 1; //single unit
            pieceID[0] = GameState.costBoardTemp[pRow][pCol];
            if (GameState.pieces[GameState.costBoardTemp[pRow][pCol]].carrierIndex != Short.MAX_VALUE) {
                piecesQueued = 2; //carried unit
            }
        }
        return piecesQueued;
    }

    /**
     * The base code uses the same table as getUnitCode, with unlisted types getting 0. One is then
     * added for each of a carried piece, an escort and a guard. For example, ordinal 2 with
     * variant 0, an escort and a guard gives 18 + 2 = 20.
     */
    public static int getTileCode(short id) {
        int code = 0;
        switch (GameState.pieces[id].type.ordinal()) { //get tile code.....
            case 0:
            case 12:
            case 14:
            case 15:
            case 19:
            case 22:
            case 37:
                if (GameState.pieces[id].variant != 0) {
                    code = 5;
                } else {
                    code = 6;
                }
                break;
            case 2:
            case 11:
            case 26:
            case 27:
                if (GameState.pieces[id].variant != 0) {
                    code = 17;
                } else {
                    code = 18;
                }
                break;
            case 10:
                if (GameState.pieces[id].variant != 0) {
                    code = 9;
                } else {
                    code = 10;
                }
                break;
            case 13:
            case 18:
            case 24:
            case 25:
                if (GameState.pieces[id].variant != 0) {
                    code = 255;
                } else {
                    code = 256;
                }
                break;
            case 21:
            case 31:
            case 36:
            case 40:
            case 41:
            case 43:
            case 44:
                if (GameState.pieces[id].variant != 0) {
                    code = 1;
                } else {
                    code = 2;
                }
                break;
        }

        // one extra for a carried piece (not on pawns), an escort and a guard
        int extraUnits = 0;

        // A carried piece adds nothing when the holder is XXX_pawn_. An escort or a guard still
        // counts for that type.
        if (GameState.pieces[id].carriedIndex != Short.MAX_VALUE && GameState.pieces[id].type != GameState.PieceType.XXX_pawn_) {
            extraUnits = 1;
        }
        if (GameState.pieces[id].escortIndex != Short.MAX_VALUE) {
            extraUnits++;
        }
        if (GameState.pieces[id].guardIndex != Short.MAX_VALUE) {
            extraUnits++;
        }
        if (extraUnits != 0) {
            code += extraUnits;
        }

        return code;
    }
}
