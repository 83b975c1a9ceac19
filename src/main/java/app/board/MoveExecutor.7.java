package app.board;

import app.game.BoardState;

public class MoveExecutor {
    /**
     * Writes the next square into element 0 of the two one-element arrays and returns 1. It
     * returns 0 and leaves both arrays untouched when no step is possible. The advanced row goes
     * into gridCol[0] and the column into gridRow[0].
     */
    public static Byte computeBeelinePortStep(BoardState.PathType pathMode, Byte[] gridRow, Byte[] gridCol,
                                               int maxBound, int minBound, int slotCol, int slotRow) {
        if (pathMode == BoardState.PathType.beeline) {
            // Beeline stops on the last row; the other modes always yield a step.
            if (slotRow == maxBound) return 0;
            // Values are narrowed to byte, so a row of 127 plus one would wrap to -128.
            gridCol[0] = (byte)(slotRow + 1);
            gridRow[0] = (byte)slotCol;
            return 1;
        }
        if (pathMode == BoardState.PathType.port) {
            // Port mode bends one column up on the first row and one column down on the row before
            // last; the remaining mode mirrors this. Example: minBound 0, slotRow 0, slotCol 4
            // gives row 1, column 5.
            if (slotRow == minBound) {
                gridCol[0] = (byte)(slotRow + 1);
                gridRow[0] = (byte)(slotCol + 1);
            } else if (slotRow == maxBound - 1) {
                gridCol[0] = (byte)(slotRow + 1);
                gridRow[0] = (byte)(slotCol - 1);
            } else {
                gridCol[0] = (byte)(slotRow + 1);
                gridRow[0] = (byte)slotCol;
            }
        } else {
            if (slotRow == minBound) {
                gridCol[0] = (byte)(slotRow + 1);
                gridRow[0] = (byte)(slotCol - 1);
            } else if (slotRow == maxBound - 1) {
                gridCol[0] = (byte)(slotRow + 1);
                gridRow[0] = (byte)(slotCol + 1);
            } else {
                gridCol[0] = (byte)(slotRow + 1);
                gridRow[0] = (byte)slotCol;
            }
        }
        return 1;
    }

    /**
     * Here gridRow[0] takes the next row and gridCol[0] the column, the reverse of
     * computeBeelinePortStep.
     */
    public static Byte computeDirectionalStep(BoardState.PathType pathMode, Byte[] gridRow, Byte[] gridCol,
                                               int maxBound, int minBound, int slotCol, int slotRow,
                                               int colDelta, byte boardSide) {
        if (pathMode == BoardState.PathType.beeline) {
            if (maxBound == slotRow) return 0;
            gridRow[0] = (byte)(slotRow + 1);
            gridCol[0] = (byte)colDelta;
            return 1;
        }
        if (pathMode == BoardState.PathType.port) {
            if (slotRow == minBound) {
                gridRow[0] = (byte)(slotRow + 1);
                // A boardSide of 0 and any other value turn in opposite directions.
                if (boardSide == 0) {
                    gridCol[0] = (byte)(colDelta - 1);
                } else {
                    gridCol[0] = (byte)(colDelta + 1);
                }
            } else if (slotRow == maxBound - 1) {
                gridRow[0] = (byte)(slotRow + 1);
                if (boardSide == 0) {
                    gridCol[0] = (byte)(colDelta + 1);
                } else {
                    gridCol[0] = (byte)(colDelta - 1);
                }
            } else {
                // Only the row advances here; the column slot is left untouched
                gridRow[0] = (byte)(slotRow + 1);
            }
        } else {
            // This mode picks its first turn by comparing colDelta with slotCol, not slotRow with
            // minBound.
            if (colDelta == slotCol) {
                if (boardSide == 0) {
                    gridCol[0] = (byte)(colDelta + 1);
                } else {
                    gridCol[0] = (byte)(colDelta - 1);
                }
                gridRow[0] = (byte)(slotRow + 1);
            } else if (slotRow == maxBound - 1) {
                gridRow[0] = (byte)(slotRow + 1);
                if (boardSide == 0) {
                    gridCol[0] = (byte)(colDelta - 1);
                } else {
                    gridCol[0] = (byte)(colDelta + 1);
                }
            } else {
                gridRow[0] = (byte)(slotRow + 1);
                gridCol[0] = (byte)colDelta;
            }
        }
        return 1;
    }

    public static Byte computeCoordinateStep(BoardState.PathType pathMode, Byte[] gridRow, Byte[] gridCol,
                                              int maxBound, int minBound, int slotCol, int slotRow,
                                              int colDelta, int boardSide) {
        if (pathMode == BoardState.PathType.beeline) {
            // Beeline advances colDelta and stops once it equals maxBound; a step then falls
            // through to the shared return of 1.
            if (maxBound - colDelta == 0) return 0;
            gridRow[0] = (byte)(colDelta + 1);
            gridCol[0] = (byte)(boardSide + 1);
        } else if (pathMode == BoardState.PathType.port) {
            if (colDelta == slotCol) {
                gridRow[0] = (byte)(colDelta + 1);
                gridCol[0] = (byte)boardSide;
            } else if (colDelta == maxBound) {
                if (boardSide == minBound) return 0;
                gridCol[0] = (byte)(boardSide + 1);
                gridRow[0] = (byte)colDelta;
            } else {
                gridCol[0] = (byte)(boardSide + 1);
                gridRow[0] = (byte)(colDelta + 1);
            }
        } else {
            if (boardSide == slotRow) {
                gridCol[0] = (byte)(boardSide + 1);
                gridRow[0] = (byte)colDelta;
            } else if (boardSide == minBound) {
                // On the minBound side the step ends when colDelta has reached maxBound.
                if (colDelta == maxBound) return 0;
                gridRow[0] = (byte)(colDelta + 1);
                gridCol[0] = (byte)boardSide;
            } else {
                gridRow[0] = (byte)(colDelta + 1);
                gridCol[0] = (byte)(boardSide + 1);
            }
        }
        return 1;
    }

    /**
     * Passes the given fire/see mode on to the matching linked pieces of a piece.
     * Returns how many pieces took the value (0, 1 or 2).
     */
    public static Byte linkNeighborCell(BoardState.PieceType pType, int objId, Byte value) {
        boolean linked   = false;
        boolean doubleLink = false;

        // Short.MAX_VALUE marks an absent link, so each index is checked against it before use. A
        // piece only takes the value when its defaultFireSeeMode is 0.
        if (BoardState.pieces[objId].neighbor != Short.MAX_VALUE
                && BoardState.pieces[BoardState.pieces[objId].neighbor].type == BoardState.PieceType.XXX_) {

            // Neighbor is a terrain marker → link through the first and second links instead
            if (BoardState.pieces[objId].firstLink != Short.MAX_VALUE
                    && BoardState.pieces[BoardState.pieces[objId].firstLink].type == pType
                    && BoardState.pieces[BoardState.pieces[objId].firstLink].defaultFireSeeMode == 0) {
                linked = true;
                // A double link needs both links to qualify; a qualifying second link alone counts
                // as 1.
                if (BoardState.pieces[objId].secondLink != Short.MAX_VALUE
                        && BoardState.pieces[BoardState.pieces[objId].secondLink].type == pType
                        && BoardState.pieces[BoardState.pieces[objId].secondLink].defaultFireSeeMode == 0) {
                    doubleLink = true;
                    BoardState.pieces[BoardState.pieces[objId].secondLink].currentFireSeeMode = value;
                }
                BoardState.pieces[BoardState.pieces[objId].firstLink].currentFireSeeMode = value;
            } else if (BoardState.pieces[objId].secondLink != Short.MAX_VALUE
                    && BoardState.pieces[BoardState.pieces[objId].secondLink].type == pType
                    && BoardState.pieces[BoardState.pieces[objId].secondLink].defaultFireSeeMode == 0) {
                linked = true;
                BoardState.pieces[BoardState.pieces[objId].secondLink].currentFireSeeMode = value;
            }
        } else if (BoardState.pieces[objId].neighbor != Short.MAX_VALUE
                && BoardState.pieces[BoardState.pieces[objId].neighbor].type == pType
                && BoardState.pieces[BoardState.pieces[objId].neighbor].defaultFireSeeMode == 0) {
            // Otherwise the neighbor itself takes the value
            linked = true;
            BoardState.pieces[BoardState.pieces[objId].neighbor].currentFireSeeMode = value;
        }

        // A result of 2 can only come from the terrain-marker path.
        return (byte)(doubleLink ? 2 : (linked ? 1 : 0));
    }

    /** Resets the per-square working state of every listed piece. */
    public static void clearCells() {

        // Only the first countLAlt entries of pieceIdsL are reset. Each grid is 10 by 10, with 5
        // layers in the three-dimensional ones.
        for (int i1 = 0; i1 < BoardState.countLAlt; i1++) {

            for (int i2 = 0; i2 < 10; i2++) {

                for (int i3 = 0; i3 < 10; i3++) {
                    BoardState.pieces[BoardState.pieceIdsL[i1]].defaultValue1[i2][i3] = 0;

                    for (int i4 = 0; i4 < 5; i4++) {
                        BoardState.pieces[BoardState.pieceIdsL[i1]].defaultValue6[i4][i2][i3] = 0;
                        BoardState.pieces[BoardState.pieceIdsL[i1]].activeTerrain[i4][i2][i3] = 0;
                    }
                    BoardState.pieces[BoardState.pieceIdsL[i1]].defaultValue2[i2][i3] = BoardState.LevelType.null_level;
                    BoardState.pieces[BoardState.pieceIdsL[i1]].gameMode[i2][i3] = "";

                }


            }
           // Runs once per listed piece, after that piece's grids are zeroed and before its
           // defaultValue5 pairs are set.
           BoardState.buildSquareGrid();

            for (int i5 = 0; i5 < 10; i5++) {

                for (int i6 = 0; i6 < 10; i6++) {
                    // Both entries of every square's pair become -1 rather than 0.
                    BoardState.pieces[BoardState.pieceIdsL[i1]].defaultValue5[i5][i6][0] = -1;
                    BoardState.pieces[BoardState.pieceIdsL[i1]].defaultValue5[i5][i6][1] = -1;
                }


            }
        }
    }

}
