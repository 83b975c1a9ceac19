package app.board;

import a.b.k.v;

import app.game.BoardState.ActionKind;
import app.game.BoardState.Terrain;
import app.game.BoardState.Winner;

import static app.game.BoardSetup.linkMatchingPieces;
import static app.game.BoardState.blackSquares;
import static app.game.BoardState.costBoardBackup;
import static app.game.BoardState.coverPiece;
import static app.game.BoardState.distanceBoard;
import static app.game.BoardState.distanceBoardBackup;
import static app.game.BoardState.listedCount;
import static app.game.BoardState.listedPieceIds;
import static app.game.BoardState.maxTurns2;
import static app.game.BoardState.moveSlot;
import static app.game.BoardState.pieces;
import static app.game.BoardState.savedBoard;
import static app.game.BoardState.secondaryBoard;

// Board cells hold a piece index, or 32767 when empty.
public class MoveExecutor {

    // Records the cell at the given offset from the current piece as a target and logs it in the move log.
    public static boolean recordMove(int dr, int dc, int mode) {
        // Board arrays are read only after v.b accepts the target row and column, each taken as
        // the piece's position plus dr or dc.
        if (v.b(
                (pieces[maxTurns2].row.byteValue() + dr),
                (pieces[maxTurns2].col.byteValue() + dc))) {
            // An empty cell records nothing, leaves moveSlot unchanged and returns false.
            if ((savedBoard[(pieces[maxTurns2].row.byteValue() + dr)][(pieces[maxTurns2].col.byteValue() + dc)]) != 32767) {

                // For a ground piece, the cell's own piece index is the target in every mode.
                if (pieces[savedBoard[(pieces[maxTurns2].row.byteValue() + dr)][(pieces[maxTurns2].col.byteValue() + dc)]].terrain == Terrain.ground) {
                    if (mode != 1) {
                        pieces[maxTurns2].secondTarget = (savedBoard[(pieces[maxTurns2].row.byteValue() + dr)][(pieces[maxTurns2].col.byteValue() + dc)]);
                    } else {
                        pieces[maxTurns2].firstTarget = (savedBoard[(pieces[maxTurns2].row.byteValue() + dr)][(pieces[maxTurns2].col.byteValue() + dc)]);
                    }
                } else if (pieces[savedBoard[(pieces[maxTurns2].row.byteValue() + dr)][(pieces[maxTurns2].col.byteValue() + dc)]].occupant != 32767) {
                    if (mode != 1) {
                        pieces[maxTurns2].secondTarget = (savedBoard[(pieces[maxTurns2].row.byteValue() + dr)][(pieces[maxTurns2].col.byteValue() + dc)]);
                    } else {
                        // Only mode 1 stores the occupant; any other mode stores the cell's piece
                        // index, so firstTarget and secondTarget can name different pieces for the
                        // same cell.
                        pieces[maxTurns2].firstTarget = (pieces[savedBoard[(pieces[maxTurns2].row.byteValue() + dr)][(pieces[maxTurns2].col.byteValue() + dc)]].occupant);
                    }
                }
                // Mode 1 logs the cell in moveLog rows 2 and 3, and mode 2 logs it in rows 4 and
                // 5. Any other mode logs nothing but can still set secondTarget.
                if (mode == 1) {
                    pieces[maxTurns2].moveLog[2][moveSlot.byteValue()] = (byte) (pieces[maxTurns2].row.byteValue() + dr);
                    pieces[maxTurns2].moveLog[3][moveSlot.byteValue()] = (byte) (pieces[maxTurns2].col.byteValue() + dc);
                }
                if (mode == 2) {
                    pieces[maxTurns2].moveLog[4][moveSlot.byteValue()] = (byte) (pieces[maxTurns2].row.byteValue() + dr);
                    pieces[maxTurns2].moveLog[5][moveSlot.byteValue()] = (byte) (pieces[maxTurns2].col.byteValue() + dc);
                }

                // moveSlot advances and true is returned for every occupied cell, including a
                // non-ground piece with no occupant, which sets no target.
                moveSlot = (byte) (moveSlot.byteValue() + 1);

                return true;
            }
        }
        return false;
    }

    // True when a listed piece attacks the cell, or the cover piece covers it.
    public static boolean isBlocked(Byte pieceA, Byte pieceB) {
        Boolean BoardChecker = false;
        {
            // Only attack layers 0 and 4 are consulted, and the first listed piece with either
            // layer set ends the loop. With listedCount 0, the cover piece alone decides the
            // result.
            for (int posn = 0; (posn < listedCount); posn++) {
                if ((pieces[listedPieceIds[posn]].attackMaps[0][pieceA.byteValue()][pieceB.byteValue()].byteValue() != 0)
                        || (pieces[listedPieceIds[posn]].attackMaps[4][pieceA.byteValue()][pieceB.byteValue()].byteValue() != 0)) {
                    BoardChecker = true;
                    break;
                }
            }
        }

        if (BoardChecker) {
            return true;
        }
        // coverPiece 32767 means there is no cover piece, and its grid is then not read.
        return (coverPiece != 32767) && (pieces[coverPiece].coverGrid[pieceA.byteValue()][pieceB.byteValue()].byteValue() != 0);

    }

    // Checks that the cell at the given offset from the piece lies on the board and holds nothing that blocks it.
    public static boolean isPassable(Byte buildingY, Byte buildingX, int pieceIndex) {
        // buildingX offsets the row and buildingY the column, despite the parameter order. If v.b
        // rejects the cell, the result is false.
        if (v.b((buildingX.byteValue() + pieces[pieceIndex].row.byteValue()), (buildingY.byteValue() + pieces[pieceIndex].col.byteValue()))) {
            // Each of the four boards must be empty at the cell or hold a non-ground piece with no
            // occupant. The first board that breaks this rule gives false.
            if ((blackSquares[(buildingX.byteValue() + pieces[pieceIndex].row.byteValue())][(buildingY.byteValue() + pieces[pieceIndex].col.byteValue())]) != 32767) {
                if (pieces[blackSquares[(buildingX.byteValue() + pieces[pieceIndex].row.byteValue())][(buildingY.byteValue() + pieces[pieceIndex].col.byteValue())]].terrain == Terrain.ground) {
                    return false;
                }
                if (pieces[blackSquares[(buildingX.byteValue() + pieces[pieceIndex].row.byteValue())][(buildingY.byteValue() + pieces[pieceIndex].col.byteValue())]].occupant != 32767) {
                    return false;
                }
            }
            if ((costBoardBackup[(buildingX.byteValue() + pieces[pieceIndex].row.byteValue())][(buildingY.byteValue() + pieces[pieceIndex].col.byteValue())]) != 32767) {
                if (pieces[costBoardBackup[(buildingX.byteValue() + pieces[pieceIndex].row.byteValue())][(buildingY.byteValue() + pieces[pieceIndex].col.byteValue())]].terrain == Terrain.ground) {
                    return false;
                }
                if (pieces[costBoardBackup[(buildingX.byteValue() + pieces[pieceIndex].row.byteValue())][(buildingY.byteValue() + pieces[pieceIndex].col.byteValue())]].occupant != 32767) {
                    return false;
                }
            }
            if ((distanceBoard[(buildingX.byteValue() + pieces[pieceIndex].row.byteValue())][(buildingY.byteValue() + pieces[pieceIndex].col.byteValue())]) != 32767) {
                if (pieces[distanceBoard[(buildingX.byteValue() + pieces[pieceIndex].row.byteValue())][(buildingY.byteValue() + pieces[pieceIndex].col.byteValue())]].terrain == Terrain.ground) {
                    return false;
                }
                if (pieces[distanceBoard[(buildingX.byteValue() + pieces[pieceIndex].row.byteValue())][(buildingY.byteValue() + pieces[pieceIndex].col.byteValue())]].occupant != 32767) {
                    return false;
                }
            }
            // Only this last board can yield true: it must be empty at the cell or hold a
            // non-ground piece with no occupant.
            if ((distanceBoardBackup[(buildingX.byteValue() + pieces[pieceIndex].row.byteValue())][(buildingY.byteValue() + pieces[pieceIndex].col.byteValue())]) != 32767) {
                if (pieces[distanceBoardBackup[(buildingX.byteValue() + pieces[pieceIndex].row.byteValue())][(buildingY.byteValue() + pieces[pieceIndex].col.byteValue())]].terrain != Terrain.ground) {
                    if (pieces[distanceBoardBackup[(buildingX.byteValue() + pieces[pieceIndex].row.byteValue())][(buildingY.byteValue() + pieces[pieceIndex].col.byteValue())]].occupant == 32767) {
                        return true;
                    }
                }
            } else {
                return true;
            }

        } else {
            return false;
        }

        // This is reached only when distanceBoardBackup holds a ground piece or an occupied one.
        return false;
    }

    // Scans the columns within the given distance on the offset row and tries a move onto the first usable cell.
    public static boolean findRoute(short pieceA, Byte state, Winner himeMode, ActionKind posnC) {
        Byte extraDecoy = ((byte) 0);
        Byte finished = ((byte) 1);
        short[] moveResult = new short[1];
        // cursorH is always -|state| and counterY is |state|, so the scan covers columns
        // col-|state| to col+|state| on row row+state. Example: col 1, state -2 gives row offset
        // -2 and columns -1 to 3, clamped to 0 to 3.
        Byte cursorH = ((state.byteValue() < 0) ? (byte) (-state.byteValue() * -1) : ((byte) (state.byteValue() * -1)));
        Byte counterY = ((state.byteValue() < 0) ? (byte) -state.byteValue() : state.byteValue());

        // The column range is clamped to 0..9, so columns off either side are never visited.
        Byte slotPointer2 = ((((pieces[pieceA].col.byteValue() + cursorH.byteValue()) < 0)) ? ((byte) 0) : ((byte) (pieces[pieceA].col.byteValue() + cursorH.byteValue())));
        Byte lastCol = (((pieces[pieceA].col.byteValue() + counterY.byteValue()) > 9) ? ((byte) 9) : ((byte) (pieces[pieceA].col.byteValue() + counterY.byteValue())));
        // Every cell that findSingleUnit does not answer with 2 ends the scan with true, whether
        // or not a move succeeds, so at most one such cell is ever tried. False means every cell
        // in range returned 2.
        for (;
                (slotPointer2.byteValue() <= lastCol.byteValue());
                slotPointer2 = (byte) ((slotPointer2.byteValue() + 1))) {
            // Only a result of 2 skips the cell. The same one-element moveResult array is handed
            // to findSingleUnit and then to makeMove for that cell.
            if ((findSingleUnit((byte) (pieces[pieceA].row.byteValue() + state.byteValue()), slotPointer2, moveResult)) != 2) {
                if ((savedBoard[(pieces[pieceA].row.byteValue() + state.byteValue())][slotPointer2.byteValue()]) != 32767) {
                    if (pieces[savedBoard[(pieces[pieceA].row.byteValue() + state.byteValue())][slotPointer2.byteValue()]].terrain == Terrain.ground) {
                        // A ground piece is passed to makeMove as itself. For any other piece, its
                        // occupant is passed instead, and only when it has one.
                        if (makeMove((short) (savedBoard[(pieces[pieceA].row.byteValue() + state.byteValue())][slotPointer2.byteValue()]),
                                (short) pieceA,
                                (Winner) himeMode,
                                (short[]) moveResult,
                                (byte) (pieces[pieceA].row.byteValue() + state.byteValue()),
                                (byte) slotPointer2.byteValue(),
                                (1),
                                (ActionKind) posnC,
                                (short) pieces[pieces[pieceA].guardId].homeCell)) {
                            explorePaths(pieces[pieces[pieceA].guardId].pathId, posnC);
                            return true;
                        } else {
                            // A rejected capture calls linkMatchingPieces; every failed makeMove
                            // in this method does the same.
                            linkMatchingPieces();
                            extraDecoy = finished;
                        }
                    } else if (pieces[savedBoard[(pieces[pieceA].row.byteValue() + state.byteValue())][slotPointer2.byteValue()]].occupant != 32767) {
                        if (makeMove((short) (pieces[savedBoard[(pieces[pieceA].row.byteValue() + state.byteValue())][slotPointer2.byteValue()]].occupant),
                                (short) pieceA,
                                (Winner) himeMode,
                                (short[]) moveResult,
                                (byte) (pieces[pieceA].row.byteValue() + state.byteValue()),
                                (byte) slotPointer2.byteValue(),
                                (1),
                                (ActionKind) posnC,
                                (short) pieces[pieces[pieceA].guardId].homeCell)) {
                            explorePaths(pieces[pieces[pieceA].guardId].pathId, posnC);
                            return true;
                        } else {
                            linkMatchingPieces();
                            extraDecoy = finished;
                        }
                    }
                }
                // extraDecoy becomes 1 only after a rejected capture on savedBoard. secondaryBoard
                // is then skipped and the scan ends.
                if (extraDecoy.byteValue() == 0) {
                    if ((secondaryBoard[(pieces[pieceA].row.byteValue() + state.byteValue())][slotPointer2.byteValue()]) != 32767) {
                        if (pieces[secondaryBoard[(pieces[pieceA].row.byteValue() + state.byteValue())][slotPointer2.byteValue()]].terrain == Terrain.ground) {
                            if (makeMove((short) (secondaryBoard[(pieces[pieceA].row.byteValue() + state.byteValue())][slotPointer2.byteValue()]),
                                    (short) pieceA,
                                    (Winner) himeMode,
                                    (short[]) moveResult,
                                    (byte) (pieces[pieceA].row.byteValue() + state.byteValue()),
                                    (byte) slotPointer2.byteValue(),
                                    (1),
                                    (ActionKind) posnC,
                                    (short) pieces[pieces[pieceA].guardId].homeCell)) {
                                explorePaths(pieces[pieces[pieceA].guardId].pathId, posnC);
                                return true;
                            } else {
                                linkMatchingPieces();
                            }
                        } else if (pieces[secondaryBoard[(pieces[pieceA].row.byteValue() + state.byteValue())][slotPointer2.byteValue()]].occupant != 32767) {
                            if (makeMove((short) (pieces[secondaryBoard[(pieces[pieceA].row.byteValue() + state.byteValue())][slotPointer2.byteValue()]].occupant),
                                    (short) pieceA,
                                    (Winner) himeMode,
                                    (short[]) moveResult,
                                    (byte) (pieces[pieceA].row.byteValue() + state.byteValue()),
                                    (byte) slotPointer2.byteValue(),
                                    (1),
                                    (ActionKind) posnC,
                                    (short) pieces[pieces[pieceA].guardId].homeCell)) {
                                explorePaths(pieces[pieces[pieceA].guardId].pathId, posnC);
                                return true;
                            } else {
                                linkMatchingPieces();
                            }
                        } else {
                            // finished drops to 0 only when neither board offered a capture
                            // target, which is the only path to the plain move below.
                            finished = extraDecoy;
                        }
                    } else {
                        finished = extraDecoy;
                    }
                } else {
                    finished = extraDecoy;
                }
                // finished is still 1 after any rejected capture, so a rejected capture never
                // falls back to a plain move.
                if (finished.byteValue() != 0) {
                    return true;
                }
                // Nothing to capture on the cell: try a plain move onto it.
                if (makeMove((short) 32767,
                        (short) pieceA,
                        (Winner) himeMode,
                        (short[]) moveResult,
                        (byte) (pieces[pieceA].row.byteValue() + state.byteValue()),
                        (byte) slotPointer2.byteValue(),
                        (1),
                        (ActionKind) posnC,
                        (short) pieces[pieces[pieceA].guardId].homeCell)) {
                    explorePaths(pieces[pieces[pieceA].guardId].pathId, posnC);
                    return true;
                } else {
                    // A rejected plain move also returns true; explorePaths runs only on success.
                    linkMatchingPieces();
                    return true;
                }
            }

        }
        return false;
    }

}
