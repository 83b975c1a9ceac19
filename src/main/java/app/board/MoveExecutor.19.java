package app.board;

import android.opengl.Matrix;

import app.game.BoardSetup;
import app.game.BoardState;
import app.game.GameData;
import app.game.GameSettings;

/**
 * Static helpers that step pieces along paths, detach removed pieces and look for targets, all
 * working on the shared arrays in BoardState, where 32767 marks an empty piece index.
 */
public class MoveExecutor {

    // Works out the next cell on the path from the start cell to the end cell; returns 0 when there is none.
    public static Byte computeStep(BoardState.PathType pathType, Byte[] nextRow, Byte[] nextColumn, int endRow, int endColumn, int startRow, int startColumn, int row, int column) {
        // Returns 1 and writes the next cell into nextRow[0] and nextColumn[0], or returns 0 and
        // leaves them unchanged. Callers feed the written cell back in as row and column to walk
        // the path one cell per call.
        byte success = 1;
        byte result;
        // A beeline moves diagonally down-right until it reaches the end column, then straight
        // down until the end row. From (1,3) toward (5,5) it gives (2,4), (3,5), (4,5), (5,5),
        // then 0.
        if(pathType == BoardState.PathType.beeline) {
            if(endColumn == column) {
                if(row == endRow) {
                    result = 0;
                    return result;
                }

                nextRow[0] = (byte) (row + 1);
                nextColumn[0] = (byte) column;
            } else {
                nextRow[0] = (byte) (row + 1);
                nextColumn[0] = (byte) (column + 1);
            }
        } else {
            int columnSpan;
            // A port path drops straight down first and then goes diagonally down-right; the row
            // span and column span pick how many straight steps come first. From (2,3) to (4,4) it
            // gives (3,3), (4,4), then 0.
            if(pathType == BoardState.PathType.port) {
                columnSpan = endColumn - startColumn;
                if(columnSpan != 1) {
                    if(columnSpan != 2) {
                        if(columnSpan == 3) {
                            if(row - startRow < 1) {
                                nextRow[0] = (byte) (row + 1);
                                nextColumn[0] = (byte) column;
                            } else {
                                if(row == endRow && column == endColumn) {
                                    result = 0;
                                    return result;
                                }

                                nextRow[0] = (byte) (row + 1);
                                nextColumn[0] = (byte) (column + 1);
                            }
                        }
                    } else if(endRow - startRow != 3) {
                        if(endRow - startRow == 4) {
                            if(row - startRow < 2) {
                                nextRow[0] = (byte) (row + 1);
                                nextColumn[0] = (byte) column;
                            } else {
                                if(row == endRow && column == endColumn) {
                                    result = 0;
                                    return result;
                                }

                                nextRow[0] = (byte) (row + 1);
                                nextColumn[0] = (byte) (column + 1);
                            }
                        }
                    } else if(row - startRow < 1) {
                        nextRow[0] = (byte) (row + 1);
                        nextColumn[0] = (byte) column;
                    } else {
                        if(row == endRow && column == endColumn) {
                            result = 0;
                            return result;
                        }

                        nextRow[0] = (byte) (row + 1);
                        nextColumn[0] = (byte) (column + 1);
                    }
                } else if(endRow - startRow == 2) {
                    if(row == startRow) {
                        nextRow[0] = (byte) (row + 1);
                        nextColumn[0] = (byte) column;
                    } else {
                        if(row != endRow - 1) {
                            result = 0;
                            return result;
                        }

                        nextRow[0] = (byte) (row + 1);
                        nextColumn[0] = (byte) (column + 1);
                    }
                } else if(endRow - startRow == 3) {
                    if(row - startRow <= 2) {
                        nextRow[0] = (byte) (row + 1);
                        nextColumn[0] = (byte) column;
                    } else {
                        if(row == endRow && column == endColumn) {
                            result = 0;
                            return result;
                        }

                        nextRow[0] = (byte) (row + 1);
                        nextColumn[0] = (byte) (column + 1);
                    }
                } else if(endRow - startRow == 4) {
                    if(row - startRow <= 3) {
                        nextRow[0] = (byte) (row + 1);
                        nextColumn[0] = (byte) column;
                    } else {
                        if(row == endRow && column == endColumn) {
                            result = 0;
                            return result;
                        }

                        nextRow[0] = (byte) (row + 1);
                        nextColumn[0] = (byte) (column + 1);
                    }
                }
            } else {
                // Any other path type first steps right along the start row, then down-right, then
                // down, and finally down-left back to the end column. From (2,3) to (4,4) it gives
                // (2,4), (3,5), (4,4), then 0.
                columnSpan = endColumn - startColumn;
                if(columnSpan != 1) {
                    if(columnSpan != 2) {
                        if(columnSpan == 3) {
                            if(column == startColumn) {
                                nextColumn[0] = (byte) (column + 1);
                                nextRow[0] = (byte) row;
                            } else if(column == startColumn + 1 && row == startRow || column == startColumn + 2 && row == endRow + 1 || column == startColumn + 3 && row == endRow + 2) {
                                nextRow[0] = (byte) (row + 1);
                                nextColumn[0] = (byte) (column + 1);
                            } else if(row == startRow + 2) {
                                nextRow[0] = (byte) (row + 1);
                                nextColumn[0] = (byte) column;
                            } else {
                                if(row != endRow - 1) {
                                    result = 0;
                                    return result;
                                }

                                nextRow[0] = (byte) (row + 1);
                                nextColumn[0] = (byte) (column - 1);
                            }
                        }
                    } else if(endRow - startRow != 3) {
                        if(endRow - startRow == 4) {
                            if(column == startColumn) {
                                nextColumn[0] = (byte) (column + 1);
                                nextRow[0] = (byte) row;
                            } else if(column == startColumn + 1 && row == startRow || column == startColumn + 2 && row == endRow + 1) {
                                nextRow[0] = (byte) (row + 1);
                                nextColumn[0] = (byte) (column + 1);
                            } else if(row == startRow + 2) {
                                nextRow[0] = (byte) (row + 1);
                                nextColumn[0] = (byte) column;
                            } else {
                                if(row != endRow - 1) {
                                    result = 0;
                                    return result;
                                }

                                nextRow[0] = (byte) (row + 1);
                                nextColumn[0] = (byte) (column - 1);
                            }
                        }
                    } else if(column == startColumn) {
                        nextColumn[0] = (byte) (column + 1);
                        nextRow[0] = (byte) row;
                    } else if(column == startColumn + 1 && row == startRow || column == startColumn + 2 && row == endRow + 1) {
                        nextRow[0] = (byte) (row + 1);
                        nextColumn[0] = (byte) (column + 1);
                    } else {
                        if(row != endRow - 1) {
                            result = 0;
                            return result;
                        }

                        nextRow[0] = (byte) (row + 1);
                        nextColumn[0] = (byte) (column - 1);
                    }
                } else if(endRow - startRow == 2) {
                    if(column == startColumn) {
                        nextColumn[0] = (byte) (column + 1);
                        nextRow[0] = (byte) row;
                    } else if(column == startColumn + 1 && row == startRow) {
                        nextRow[0] = (byte) (row + 1);
                        nextColumn[0] = (byte) (column + 1);
                    } else {
                        if(row != startRow + 1) {
                            result = 0;
                            return result;
                        }

                        nextRow[0] = (byte) (row + 1);
                        nextColumn[0] = (byte) (column - 1);
                    }
                } else if(endRow - startRow == 3) {
                    if(column == startColumn) {
                        nextColumn[0] = (byte) (column + 1);
                        nextRow[0] = (byte) row;
                    } else if(column == startColumn + 1 && row == startRow) {
                        nextRow[0] = (byte) (row + 1);
                        nextColumn[0] = (byte) (column + 1);
                    } else if(row == startRow + 1) {
                        nextRow[0] = (byte) (row + 1);
                        nextColumn[0] = (byte) column;
                    } else {
                        if(row != endRow - 1) {
                            result = 0;
                            return result;
                        }

                        nextRow[0] = (byte) (row + 1);
                        nextColumn[0] = (byte) (column - 1);
                    }
                } else if(endRow - startRow == 4) {
                    if(column == startColumn) {
                        nextColumn[0] = (byte) (column + 1);
                        nextRow[0] = (byte) row;
                    } else if(column == startColumn + 1 && row == startRow) {
                        nextRow[0] = (byte) (row + 1);
                        nextColumn[0] = (byte) (column + 1);
                    } else if(row != startRow + 1 && row != startRow + 2) {
                        if(row != endRow - 1) {
                            result = 0;
                            return result;
                        }

                        nextRow[0] = (byte) (row + 1);
                        nextColumn[0] = (byte) (column - 1);
                    } else {
                        nextRow[0] = (byte) (row + 1);
                        nextColumn[0] = (byte) column;
                    }
                }
            }
        }

        result = success;
        return result;
    }

    // Clears every link between this piece and others; 32767 marks an empty reference.
    public static void removeUnit(short pieceId) {
        // Links are reset to 32767 (Short.MAX_VALUE) on both sides, so the other piece keeps no
        // index to this one. A stealth_pawn_ keeps both its paired and pairing links; an aaa_
        // keeps its pairing link.
        GameData[] pieces;
        if(BoardState.pieces[pieceId].pairedPiece != 32767 && BoardState.pieces[pieceId].type != BoardState.PieceType.stealth_pawn_) {
            pieces = BoardState.pieces;
            pieces[pieces[pieceId].pairedPiece].pairingPiece = 32767;
            pieces = BoardState.pieces;
            pieces[pieces[pieceId].pairedPiece].pairingFlag = 0;
            BoardState.pieces[pieceId].pairedPiece = 32767;
        }

        if(BoardState.pieces[pieceId].pairingPiece != 32767 && BoardState.pieces[pieceId].type != BoardState.PieceType.aaa_ && BoardState.pieces[pieceId].type != BoardState.PieceType.stealth_pawn_) {
            pieces = BoardState.pieces;
            pieces[pieces[pieceId].pairingPiece].pairedPiece = 32767;
            // releaseLink gets the pairing index before it is reset two steps below; moving the
            // reset ahead of this call would pass it 32767.
            releaseLink(BoardState.pieces[pieceId].pairingPiece, pieceId, BoardState.PieceType.stealth_);
            pieces = BoardState.pieces;
            pieces[pieceId].pairingPiece = 32767;
            pieces = BoardState.pieces;
            pieces[pieceId].pairingFlag = 0;
        }

        if(BoardState.pieces[pieceId].firstHost != 32767) {
            pieces = BoardState.pieces;
            // A guest slot on the host is cleared only if it still names this piece, so slots that
            // now hold another piece are left alone.
            if(pieces[pieces[pieceId].firstHost].firstGuest == pieceId) {
                pieces = BoardState.pieces;
                pieces[pieces[pieceId].firstHost].firstGuest = 32767;
            }

            pieces = BoardState.pieces;
            if(pieces[pieces[pieceId].firstHost].secondGuest == pieceId) {
                pieces = BoardState.pieces;
                pieces[pieces[pieceId].firstHost].secondGuest = 32767;
            }
        }

        if(BoardState.pieces[pieceId].secondHost != 32767) {
            pieces = BoardState.pieces;
            if(pieces[pieces[pieceId].secondHost].firstGuest == pieceId) {
                pieces = BoardState.pieces;
                pieces[pieces[pieceId].secondHost].firstGuest = 32767;
            }

            pieces = BoardState.pieces;
            if(pieces[pieces[pieceId].secondHost].secondGuest == pieceId) {
                pieces = BoardState.pieces;
                pieces[pieces[pieceId].secondHost].secondGuest = 32767;
            }
        }

        // The topPiece rewrite runs only when stackSetting is 0.
        if(BoardState.stackSetting.byteValue() == (byte)0) {
            // Pieces that pointed at the removed one now point at its last cargo instead.
            short gridPiece = Short.MAX_VALUE;
            pieces = BoardState.pieces;
            short replacement = gridPiece;
            // Later checks overwrite earlier ones, so the cargo that wins is the first non-empty
            // of second, first, fourth, third, sixth, fifth, seventh. If all seven are empty the
            // replacement stays 32767 and the references below are simply cleared.
            if(pieces[pieceId].seventhCargo != 32767) {
                replacement = pieces[pieceId].seventhCargo;
            }

            pieces = BoardState.pieces;
            if(pieces[pieceId].fifthCargo != 32767) {
                replacement = pieces[pieceId].fifthCargo;
            }

            pieces = BoardState.pieces;
            if(pieces[pieceId].sixthCargo != 32767) {
                replacement = pieces[pieceId].sixthCargo;
            }

            pieces = BoardState.pieces;
            if(pieces[pieceId].thirdCargo != 32767) {
                replacement = pieces[pieceId].thirdCargo;
            }

            pieces = BoardState.pieces;
            if(pieces[pieceId].fourthCargo != 32767) {
                replacement = pieces[pieceId].fourthCargo;
            }

            pieces = BoardState.pieces;
            if(pieces[pieceId].firstCargo != 32767) {
                replacement = pieces[pieceId].firstCargo;
            }

            pieces = BoardState.pieces;
            if(pieces[pieceId].secondCargo != 32767) {
                replacement = pieces[pieceId].secondCargo;
            }

            // Only the piece at the removed piece's grid cell and its seven direct cargo slots are
            // searched for topPiece references; deeper cargo is not visited.
            gridPiece = BoardState.boardGrid[BoardState.pieces[pieceId].row.byteValue()][BoardState.pieces[pieceId].column.byteValue()];
            if(gridPiece != 32767) {
                pieces = BoardState.pieces;
                if(pieces[gridPiece].topPiece == pieceId) {
                    pieces = BoardState.pieces;
                    pieces[gridPiece].topPiece = replacement;
                }

                pieces = BoardState.pieces;
                if(pieces[gridPiece].seventhCargo != 32767) {
                    pieces = BoardState.pieces;
                    if(pieces[pieces[gridPiece].seventhCargo].topPiece == pieceId) {
                        pieces = BoardState.pieces;
                        pieces[pieces[gridPiece].seventhCargo].topPiece = replacement;
                    }
                }

                pieces = BoardState.pieces;
                if(pieces[gridPiece].fifthCargo != 32767) {
                    pieces = BoardState.pieces;
                    if(pieces[pieces[gridPiece].fifthCargo].topPiece == pieceId) {
                        pieces = BoardState.pieces;
                        pieces[pieces[gridPiece].fifthCargo].topPiece = replacement;
                    }
                }

                pieces = BoardState.pieces;
                if(pieces[gridPiece].sixthCargo != 32767) {
                    pieces = BoardState.pieces;
                    if(pieces[pieces[gridPiece].sixthCargo].topPiece == pieceId) {
                        pieces = BoardState.pieces;
                        pieces[pieces[gridPiece].sixthCargo].topPiece = replacement;
                    }
                }

                pieces = BoardState.pieces;
                if(pieces[gridPiece].thirdCargo != 32767) {
                    pieces = BoardState.pieces;
                    if(pieces[pieces[gridPiece].thirdCargo].topPiece == pieceId) {
                        pieces = BoardState.pieces;
                        pieces[pieces[gridPiece].thirdCargo].topPiece = replacement;
                    }
                }

                pieces = BoardState.pieces;
                if(pieces[gridPiece].fourthCargo != 32767) {
                    pieces = BoardState.pieces;
                    if(pieces[pieces[gridPiece].fourthCargo].topPiece == pieceId) {
                        pieces = BoardState.pieces;
                        pieces[pieces[gridPiece].fourthCargo].topPiece = replacement;
                    }
                }

                pieces = BoardState.pieces;
                if(pieces[gridPiece].firstCargo != 32767) {
                    pieces = BoardState.pieces;
                    if(pieces[pieces[gridPiece].firstCargo].topPiece == pieceId) {
                        pieces = BoardState.pieces;
                        pieces[pieces[gridPiece].firstCargo].topPiece = replacement;
                    }
                }

                pieces = BoardState.pieces;
                if(pieces[gridPiece].secondCargo != 32767) {
                    pieces = BoardState.pieces;
                    if(pieces[pieces[gridPiece].secondCargo].topPiece == pieceId) {
                        pieces = BoardState.pieces;
                        pieces[pieces[gridPiece].secondCargo].topPiece = replacement;
                    }
                }
            }
        }

    }

    /**
     * True as soon as any of the first countLAlt pieces listed in pieceIdsL has a non-zero
     * threatMap entry for the cell; with countLAlt 0 it is false.
     */
    public static boolean isThreatened(Byte row, Byte column) {
        Boolean threatened = Boolean.valueOf(false);

        for(int index = 0; index < BoardState.countLAlt; ++index) {
            if(BoardState.pieces[BoardState.pieceIdsL[index]].threatMap[row.byteValue()][column.byteValue()].byteValue() != 0) {
                threatened = Boolean.valueOf(true);
                break;
            }
        }

        return threatened.booleanValue();
    }

    // Walks the rows in reach of the piece, from the far end back, and acts on the first cell that is not blocked.
    public static boolean searchPath(short pieceId, Byte offset, BoardState.Winner winner, BoardState.PieceKind kind) {
        Byte targetFound = (byte)0;
        Byte result = (byte)1;
        short[] cellInfo = new short[1];
        byte lowOffset;
        Byte highOffset;
        // Either branch gives lowOffset = -|offset| and highOffset = |offset|.
        if(offset.byteValue() < (byte)0) {
            lowOffset = (byte)(offset.byteValue() * -1 * -1);
            highOffset = (byte)(offset.byteValue() * -1);
        } else {
            lowOffset = (byte)(offset.byteValue() * -1);
            highOffset = offset;
        }

        Byte firstRow;
        // The rows scanned run from piece row - |offset| + 1 to piece row + |offset| - 1, clipped
        // to 0..9; for row 4 and offset -3 that is rows 2 to 6 in column piece column - 3. With
        // offset 0 the first row exceeds the last, the loop never runs and the result is false.
        // The column, piece column + offset, is not clipped, so callers must keep it on the board.
        if(BoardState.pieces[pieceId].row.byteValue() + lowOffset + 1 < 0) {
            // targetFound still holds 0 here, so this clamps the first row to 0.
            firstRow = targetFound;
        } else {
            firstRow = (byte)(BoardState.pieces[pieceId].row.byteValue() + lowOffset + 1);
        }

        Byte row;
        if(BoardState.pieces[pieceId].row.byteValue() + highOffset - 1 > 9) {
            row = (byte)9;
        } else {
            row = (byte)(BoardState.pieces[pieceId].row.byteValue() + highOffset - 1);
        }

        for(; row.byteValue() >= firstRow.byteValue(); row = (byte)(row.byteValue() - 1)) {
            // Rows are scanned from the highest down, and only the first row whose cell checkCell
            // does not rate 2 is acted on. Every branch inside returns true, so the method returns
            // false only when each row in range is rated 2 or the range is empty.
            if(checkCell(row, Byte.valueOf((byte)(offset.byteValue() + BoardState.pieces[pieceId].column)), cellInfo) != 2) {
                short cellPiece = BoardState.savedBoard[row.byteValue()][offset.byteValue() + BoardState.pieces[pieceId].column];
                if(cellPiece != 32767) {
                    if(BoardState.pieces[cellPiece].terrain == BoardState.Terrain.ground) {
                        // A ground piece from savedBoard is tried directly; otherwise its
                        // fifthCargo is tried. After a failed makeMove, linkMatchingPieces runs
                        // and targetFound becomes 1, so boardGrid is not consulted.
                        if(makeMove(cellPiece, pieceId, winner, cellInfo, row, Byte.valueOf((byte)(offset.byteValue() + BoardState.pieces[pieceId].column)), 1, kind, BoardState.pieces[BoardState.pieces[pieceId].controller].controlCode)) {
                            completeMove(BoardState.pieces[BoardState.pieces[pieceId].controller].activeUnit, kind);
                            return true;
                        }

                        BoardSetup.linkMatchingPieces();
                        targetFound = result;
                    } else if(BoardState.pieces[cellPiece].fifthCargo != 32767) {
                        short cargo = BoardState.pieces[cellPiece].fifthCargo;
                        if(makeMove(cargo, pieceId, winner, cellInfo, row, Byte.valueOf((byte)(offset.byteValue() + BoardState.pieces[pieceId].column)), 1, kind, BoardState.pieces[BoardState.pieces[pieceId].controller].controlCode)) {
                            completeMove(BoardState.pieces[BoardState.pieces[pieceId].controller].activeUnit, kind);
                            return true;
                        }

                        BoardSetup.linkMatchingPieces();
                        targetFound = result;
                    }
                }

                if(targetFound.byteValue() == 0) {
                    // boardGrid is checked only when savedBoard gave nothing to try. A non-ground
                    // piece without fifthCargo is treated like an empty cell and lets the
                    // empty-cell move below go ahead.
                    short gridPiece = BoardState.boardGrid[row.byteValue()][offset.byteValue() + BoardState.pieces[pieceId].column];
                    if(gridPiece != 32767) {
                        if(BoardState.pieces[gridPiece].terrain == BoardState.Terrain.ground) {
                            if(makeMove(gridPiece, pieceId, winner, cellInfo, row, Byte.valueOf((byte)(offset.byteValue() + BoardState.pieces[pieceId].column)), 1, kind, BoardState.pieces[BoardState.pieces[pieceId].controller].controlCode)) {
                                completeMove(BoardState.pieces[BoardState.pieces[pieceId].controller].activeUnit, kind);
                                return true;
                            }

                            BoardSetup.linkMatchingPieces();
                        } else if(BoardState.pieces[gridPiece].fifthCargo == 32767) {
                            result = targetFound;
                        } else {
                            short cargo = BoardState.pieces[gridPiece].fifthCargo;
                            if(makeMove(cargo, pieceId, winner, cellInfo, row, Byte.valueOf((byte)(offset.byteValue() + BoardState.pieces[pieceId].column)), 1, kind, BoardState.pieces[BoardState.pieces[pieceId].controller].controlCode)) {
                                completeMove(BoardState.pieces[BoardState.pieces[pieceId].controller].activeUnit, kind);
                                return true;
                            }

                            BoardSetup.linkMatchingPieces();
                        }
                    } else {
                        result = targetFound;
                    }
                } else {
                    result = targetFound;
                }

                // result is still 1 here when a makeMove on an occupant was tried and failed, and
                // then the empty-cell move below is not tried. It drops to 0 only when no occupant
                // could be tried.
                if(result.byteValue() != 0) {
                    return true;
                }

                // No piece in the cell: move onto the empty cell.
                if(!makeMove((short)32767, pieceId, winner, cellInfo, row, Byte.valueOf((byte)(offset.byteValue() + BoardState.pieces[pieceId].column)), 1, kind, BoardState.pieces[BoardState.pieces[pieceId].controller].controlCode)) {
                    // A failed empty-cell move still returns true, so true means a row was acted
                    // on, not that a move succeeded.
                    BoardSetup.linkMatchingPieces();
                    return true;
                }

                completeMove(BoardState.pieces[BoardState.pieces[pieceId].controller].activeUnit, kind);
                return true;
            }
        }

        return false;
    }

    /**
     * combinedMatrix becomes projection × translate(-6, 0, 0.5) × scale(1.5, 0.15, 1). multiplyMM
     * puts the new matrix on the right, so vertices are scaled before they are translated.
     */
    public static void updateTransforms() {
        Matrix.setIdentityM(GameSettings.translateMatrix, 0);
        Matrix.translateM(GameSettings.translateMatrix, 0, -6.0F, 0.0F, 0.5F);
        Matrix.multiplyMM(GameSettings.combinedMatrix, 0, GameSettings.projectionMatrix, 0, GameSettings.translateMatrix, 0);
        Matrix.setIdentityM(GameSettings.scaleMatrix, 0);
        Matrix.scaleM(GameSettings.scaleMatrix, 0, 1.5F, 0.15F, 1.0F);
        Matrix.multiplyMM(GameSettings.combinedMatrix, 0, GameSettings.combinedMatrix, 0, GameSettings.scaleMatrix, 0);
        GameSettings.renderer.setMatrix(GameSettings.combinedMatrix);
        // The second scale is multiplied onto the first instead of replacing it, so the second
        // setMatrix gets a net scale of (0.75, 0.15, 2) with the same translation.
        Matrix.setIdentityM(GameSettings.scaleMatrix, 0);
        Matrix.scaleM(GameSettings.scaleMatrix, 0, 0.5F, 1.0F, 2.0F);
        Matrix.multiplyMM(GameSettings.combinedMatrix, 0, GameSettings.combinedMatrix, 0, GameSettings.scaleMatrix, 0);
        GameSettings.renderer.setMatrix(GameSettings.combinedMatrix);
    }
}
