package app.board;

import app.resources.PieceNames;

import app.game.BoardState;
import app.game.BoardState.TurnSide;

public class MoveExecutor {

    /**
     * Adds labels under (fromRow, fromCol) for the piece at index BoardState.maxTurns2, reading
     * the target square and turn from BoardState. The scan runs per axis: one paired scan that
     * needs both lineA and lineB, then two one-sided scans that need only lineA. The order is
     * straight lines first, then the two diagonals. BoardState.pieces[maxTurns2], its row and col,
     * targetRow, targetCol and animationsEnabled must be non-null, or unboxing throws
     * NullPointerException.
     */
    public static void addQueenMoves(Byte fromRow, Byte fromCol) {
        // Offset from the selected piece to the target square.
        Byte i = (byte) (BoardState.targetRow.byteValue() - BoardState.pieces[BoardState.maxTurns2].row.byteValue());
        // Both offsets are narrowed to byte, so they stay exact only while piece and target differ
        // by at most 127 in each coordinate. For example, target row 3 and piece row 4 give i =
        // -1.
        Byte j = (byte) (BoardState.targetCol.byteValue() - BoardState.pieces[BoardState.maxTurns2].col.byteValue());
        // "DD" is added before the early exit, so every call records it.
        PieceNames.add(fromRow, fromCol, "DD", BoardState.maxTurns2);
        // When markLine is Short.MAX_VALUE the method stops right after the "DD" entry. Neither
        // "|ss/" nor any label from the scans below is added for this piece in that case.
        if (BoardState.pieces[BoardState.maxTurns2].markLine == Short.MAX_VALUE) {
            return;
        }
        // Passability is tested at the full offset (i, j). "|ss/" is added whenever that test
        // passes, whatever the scans below find.
        if (isPassable(i, j, BoardState.maxTurns2)) {
            PieceNames.add(fromRow, fromCol, "|ss/", BoardState.maxTurns2);
        }
        // Each section first sets lineA and lineB back to Short.MAX_VALUE, and the check after its
        // scans treats a field still at that value as unset. Without this reset, a value left by
        // the previous section would pass the != Short.MAX_VALUE test and add a label for the
        // wrong line.
        BoardState.pieces[BoardState.maxTurns2].lineA = Short.MAX_VALUE;
        BoardState.pieces[BoardState.maxTurns2].lineB = Short.MAX_VALUE;
        // scanCount starts each section at zero. Later sections reset it inside both turn
        // branches, which has the same effect.
        BoardState.scanCount = 0;
        // Both turn branches make the same recordMove calls in the same order, and only the later
        // label choice depends on the side. A change to a scan call must be made in both branches.
        if (BoardState.currentTurn == TurnSide.black_s_turn) {
            recordMove(0, -1, 1);
            // If lineA is still unset after the first call and animationsEnabled is 1, the
            // identical call is made exactly once more. With animations off there is a single call
            // per direction.
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(0, -1, 1);
            }
            recordMove(0, 1, 2);
            if (BoardState.pieces[BoardState.maxTurns2].lineB == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(0, 1, 2);
            }
        } else {
            recordMove(0, -1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(0, -1, 1);
            }
            recordMove(0, 1, 2);
            if (BoardState.pieces[BoardState.maxTurns2].lineB == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(0, 1, 2);
            }
        }
        // Both sides of & are plain field reads, so it gives the same result as &&.
        if ((BoardState.pieces[BoardState.maxTurns2].lineA != Short.MAX_VALUE) & (BoardState.pieces[BoardState.maxTurns2].lineB != Short.MAX_VALUE)) {
            // Only a target in the same column (j == 0) exactly one row away is decided inline.
            // Any other j goes to flushPendingMoves. With j == 0 and i of 0 or of magnitude 2 or
            // more, this section adds nothing at all.
            if (j.byteValue() == 0) {
                // For i = -1, passability is checked one step beyond the target, at offset (-2,
                // 0). The piece's column must also be threatened at both row + 1 and row - 1.
                if (i.byteValue() == -1 && isPassable((byte) (i.byteValue() - 1), j, BoardState.maxTurns2) && isThreatened(BoardState.pieces[BoardState.maxTurns2].col, BoardState.pieces[BoardState.maxTurns2].row.byteValue() + 1) && isThreatened(BoardState.pieces[BoardState.maxTurns2].col, BoardState.pieces[BoardState.maxTurns2].row.byteValue() - 1)) {
                    PieceNames.add(fromRow, fromCol, "|hl/", BoardState.maxTurns2);
                }
                // This mirrors the i = -1 case, with passability at (2, 0) and the same two threat
                // checks in the other order.
                if (i.byteValue() == 1 && isPassable((byte) (i.byteValue() + 1), j, BoardState.maxTurns2) && isThreatened(BoardState.pieces[BoardState.maxTurns2].col, BoardState.pieces[BoardState.maxTurns2].row.byteValue() - 1) && isThreatened(BoardState.pieces[BoardState.maxTurns2].col, BoardState.pieces[BoardState.maxTurns2].row.byteValue() + 1)) {
                    PieceNames.add(fromRow, fromCol, "|hl/", BoardState.maxTurns2);
                }
            } else {
                flushPendingMoves(i, j, "|hl/", fromRow, fromCol);
            }
        }
        BoardState.pieces[BoardState.maxTurns2].lineA = Short.MAX_VALUE;
        BoardState.pieces[BoardState.maxTurns2].lineB = Short.MAX_VALUE;
        if (BoardState.currentTurn == TurnSide.black_s_turn) {
            BoardState.scanCount = 0;
            recordMove(0, 1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(0, 1, 1);
            }
        } else {
            BoardState.scanCount = 0;
            recordMove(0, 1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(0, 1, 1);
            }
        }
        // From here on, the one-sided scans read only lineA; lineB is reset but never checked.
        if (BoardState.pieces[BoardState.maxTurns2].lineA != Short.MAX_VALUE) {
            if (j.byteValue() == 0) {
                // Unlike the paired check above, only one neighbouring row (row + 1) is tested for
                // threat. For i = -1, passability is tested at the target offset itself, while for
                // i = 1 it is tested one step further, at (2, 0).
                if (i.byteValue() == -1 && isPassable(i, j, BoardState.maxTurns2) && isThreatened(BoardState.pieces[BoardState.maxTurns2].col, BoardState.pieces[BoardState.maxTurns2].row.byteValue() + 1)) {
                    // The label depends on the side to move: "|hlrt/" for black, "|hllft/"
                    // otherwise. The next section uses the same two labels the other way round, so
                    // the pair must be swapped together.
                    if (BoardState.currentTurn == TurnSide.black_s_turn) {
                        PieceNames.add(fromRow, fromCol, "|hlrt/", BoardState.maxTurns2);
                    } else {
                        PieceNames.add(fromRow, fromCol, "|hllft/", BoardState.maxTurns2);
                    }
                }
                if (i.byteValue() == 1 && isPassable((byte) (i.byteValue() + 1), j, BoardState.maxTurns2) && isThreatened(BoardState.pieces[BoardState.maxTurns2].col, BoardState.pieces[BoardState.maxTurns2].row.byteValue() + 1)) {
                    if (BoardState.currentTurn == TurnSide.black_s_turn) {
                        PieceNames.add(fromRow, fromCol, "|hlrt/", BoardState.maxTurns2);
                    } else {
                        PieceNames.add(fromRow, fromCol, "|hllft/", BoardState.maxTurns2);
                    }
                }
            } else {
                if (BoardState.currentTurn == TurnSide.black_s_turn) {
                    flushPendingMoves(i, j, "|hlrt/", fromRow, fromCol);
                } else {
                    flushPendingMoves(i, j, "|hllft/", fromRow, fromCol);
                }
            }
        }
        BoardState.pieces[BoardState.maxTurns2].lineA = Short.MAX_VALUE;
        BoardState.pieces[BoardState.maxTurns2].lineB = Short.MAX_VALUE;
        if (BoardState.currentTurn == TurnSide.black_s_turn) {
            BoardState.scanCount = 0;
            recordMove(0, -1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(0, -1, 1);
            }
        } else {
            BoardState.scanCount = 0;
            recordMove(0, -1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(0, -1, 1);
            }
        }
        if (BoardState.pieces[BoardState.maxTurns2].lineA != Short.MAX_VALUE) {
            if (j.byteValue() == 0) {
                // This mirrors the section above. Threat is tested at row - 1, and passability at
                // (-2, 0) for i = -1 but at the target offset itself for i = 1.
                if (i.byteValue() == -1 && isPassable((byte) (i.byteValue() - 1), j, BoardState.maxTurns2) && isThreatened(BoardState.pieces[BoardState.maxTurns2].col, BoardState.pieces[BoardState.maxTurns2].row.byteValue() - 1)) {
                    if (BoardState.currentTurn == TurnSide.black_s_turn) {
                        // The labels are swapped relative to the previous section, so black gets
                        // "|hllft/" here and the other side gets "|hlrt/".
                        PieceNames.add(fromRow, fromCol, "|hllft/", BoardState.maxTurns2);
                    } else {
                        PieceNames.add(fromRow, fromCol, "|hlrt/", BoardState.maxTurns2);
                    }
                }
                if (i.byteValue() == 1 && isPassable(i, j, BoardState.maxTurns2) && isThreatened(BoardState.pieces[BoardState.maxTurns2].col, BoardState.pieces[BoardState.maxTurns2].row.byteValue() - 1)) {
                    if (BoardState.currentTurn == TurnSide.black_s_turn) {
                        PieceNames.add(fromRow, fromCol, "|hllft/", BoardState.maxTurns2);
                    } else {
                        PieceNames.add(fromRow, fromCol, "|hlrt/", BoardState.maxTurns2);
                    }
                }
            } else {
                if (BoardState.currentTurn == TurnSide.black_s_turn) {
                    flushPendingMoves(i, j, "|hllft/", fromRow, fromCol);
                } else {
                    flushPendingMoves(i, j, "|hlrt/", fromRow, fromCol);
                }
            }
        }
        BoardState.pieces[BoardState.maxTurns2].lineA = Short.MAX_VALUE;
        BoardState.pieces[BoardState.maxTurns2].lineB = Short.MAX_VALUE;
        if (BoardState.currentTurn == TurnSide.black_s_turn) {
            BoardState.scanCount = 0;
            recordMove(-1, 0, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(-1, 0, 1);
            }
            recordMove(1, 0, 2);
            if (BoardState.pieces[BoardState.maxTurns2].lineB == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(1, 0, 2);
            }
        } else {
            BoardState.scanCount = 0;
            recordMove(-1, 0, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(-1, 0, 1);
            }
            recordMove(1, 0, 2);
            if (BoardState.pieces[BoardState.maxTurns2].lineB == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(1, 0, 2);
            }
        }
        if ((BoardState.pieces[BoardState.maxTurns2].lineA != Short.MAX_VALUE) & (BoardState.pieces[BoardState.maxTurns2].lineB != Short.MAX_VALUE)) {
            // This follows the first section with rows and columns exchanged. The target must
            // share the piece's row (i == 0) and be one column away, and the threat checks move to
            // the neighbouring columns col + 1 and col - 1.
            if (i.byteValue() == 0) {
                if (j.byteValue() == -1 && isPassable(i, (byte) (j.byteValue() - 1), BoardState.maxTurns2) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() + 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue()) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() - 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue())) {
                    PieceNames.add(fromRow, fromCol, "|vl/", BoardState.maxTurns2);
                }
                if (j.byteValue() == 1 && isPassable(i, (byte) (j.byteValue() + 1), BoardState.maxTurns2) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() - 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue()) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() + 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue())) {
                    PieceNames.add(fromRow, fromCol, "|vl/", BoardState.maxTurns2);
                }
            } else {
                flushPendingMoves(i, j, "|vl/", fromRow, fromCol);
            }
        }
        BoardState.pieces[BoardState.maxTurns2].lineA = Short.MAX_VALUE;
        BoardState.pieces[BoardState.maxTurns2].lineB = Short.MAX_VALUE;
        if (BoardState.currentTurn == TurnSide.black_s_turn) {
            BoardState.scanCount = 0;
            recordMove(1, 0, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(1, 0, 1);
            }
        } else {
            BoardState.scanCount = 0;
            recordMove(1, 0, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(1, 0, 1);
            }
        }
        if (BoardState.pieces[BoardState.maxTurns2].lineA != Short.MAX_VALUE) {
            if (i.byteValue() == 0) {
                if (j.byteValue() == -1 && isPassable(i, j, BoardState.maxTurns2) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() + 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue())) {
                    if (BoardState.currentTurn == TurnSide.black_s_turn) {
                        // Black gets "|vlf/" for this scan and "|vlb/" for the next one. For the
                        // other side the two are exchanged.
                        PieceNames.add(fromRow, fromCol, "|vlf/", BoardState.maxTurns2);
                    } else {
                        PieceNames.add(fromRow, fromCol, "|vlb/", BoardState.maxTurns2);
                    }
                }
                if (j.byteValue() == 1 && isPassable(i, (byte) (j.byteValue() + 1), BoardState.maxTurns2) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() + 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue())) {
                    if (BoardState.currentTurn == TurnSide.black_s_turn) {
                        PieceNames.add(fromRow, fromCol, "|vlf/", BoardState.maxTurns2);
                    } else {
                        PieceNames.add(fromRow, fromCol, "|vlb/", BoardState.maxTurns2);
                    }
                }
            } else {
                if (BoardState.currentTurn == TurnSide.black_s_turn) {
                    flushPendingMoves(i, j, "|vlf/", fromRow, fromCol);
                } else {
                    flushPendingMoves(i, j, "|vlb/", fromRow, fromCol);
                }
            }
        }
        BoardState.pieces[BoardState.maxTurns2].lineA = Short.MAX_VALUE;
        BoardState.pieces[BoardState.maxTurns2].lineB = Short.MAX_VALUE;
        if (BoardState.currentTurn == TurnSide.black_s_turn) {
            BoardState.scanCount = 0;
            recordMove(-1, 0, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(-1, 0, 1);
            }
        } else {
            BoardState.scanCount = 0;
            recordMove(-1, 0, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(-1, 0, 1);
            }
        }
        if (BoardState.pieces[BoardState.maxTurns2].lineA != Short.MAX_VALUE) {
            if (i.byteValue() == 0) {
                if (j.byteValue() == -1 && isPassable(i, (byte) (j.byteValue() - 1), BoardState.maxTurns2) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() - 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue())) {
                    if (BoardState.currentTurn == TurnSide.black_s_turn) {
                        PieceNames.add(fromRow, fromCol, "|vlb/", BoardState.maxTurns2);
                    } else {
                        PieceNames.add(fromRow, fromCol, "|vlf/", BoardState.maxTurns2);
                    }
                }
                if (j.byteValue() == 1 && isPassable(i, j, BoardState.maxTurns2) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() - 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue())) {
                    if (BoardState.currentTurn == TurnSide.black_s_turn) {
                        PieceNames.add(fromRow, fromCol, "|vlb/", BoardState.maxTurns2);
                    } else {
                        PieceNames.add(fromRow, fromCol, "|vlf/", BoardState.maxTurns2);
                    }
                }
            } else {
                if (BoardState.currentTurn == TurnSide.black_s_turn) {
                    flushPendingMoves(i, j, "|vlb/", fromRow, fromCol);
                } else {
                    flushPendingMoves(i, j, "|vlf/", fromRow, fromCol);
                }
            }
        }
        BoardState.pieces[BoardState.maxTurns2].lineA = Short.MAX_VALUE;
        BoardState.pieces[BoardState.maxTurns2].lineB = Short.MAX_VALUE;
        if (BoardState.currentTurn == TurnSide.black_s_turn) {
            BoardState.scanCount = 0;
            recordMove(-1, -1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(-1, -1, 1);
            }
            recordMove(1, 1, 2);
            if (BoardState.pieces[BoardState.maxTurns2].lineB == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(1, 1, 2);
            }
        } else {
            BoardState.scanCount = 0;
            recordMove(-1, -1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(-1, -1, 1);
            }
            recordMove(1, 1, 2);
            if (BoardState.pieces[BoardState.maxTurns2].lineB == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(1, 1, 2);
            }
        }
        if (BoardState.pieces[BoardState.maxTurns2].lineA != Short.MAX_VALUE && BoardState.pieces[BoardState.maxTurns2].lineB != Short.MAX_VALUE) {
            // Only the offsets (1, 1) and (-1, -1) are decided inline here. Every other offset
            // goes to flushPendingMoves with the label, including straight ones and (0, 0). So a
            // target on the piece's own square adds nothing in the straight sections, but it
            // reaches flushPendingMoves from each diagonal section whose lines were set.
            if (i.byteValue() == 1 && j.byteValue() == 1) {
                // For (1, 1), passability is tested at (2, 2). Threat is tested at the two
                // diagonal neighbours (col - 1, row - 1) and (col + 1, row + 1).
                if (isPassable((byte) (i.byteValue() + 1), (byte) (j.byteValue() + 1), BoardState.maxTurns2) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() - 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue() - 1) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() + 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue() + 1)) {
                    PieceNames.add(fromRow, fromCol, "|diagrt/", BoardState.maxTurns2);
                }
            } else if (i.byteValue() == -1 && j.byteValue() == -1) {
                if (isPassable((byte) (i.byteValue() - 1), (byte) (j.byteValue() - 1), BoardState.maxTurns2) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() + 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue() + 1) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() - 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue() - 1)) {
                    PieceNames.add(fromRow, fromCol, "|diagrt/", BoardState.maxTurns2);
                }
            } else {
                flushPendingMoves(i, j, "|diagrt/", fromRow, fromCol);
            }
        }
        BoardState.pieces[BoardState.maxTurns2].lineA = Short.MAX_VALUE;
        BoardState.pieces[BoardState.maxTurns2].lineB = Short.MAX_VALUE;
        if (BoardState.currentTurn == TurnSide.black_s_turn) {
            BoardState.scanCount = 0;
            recordMove(1, 1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(1, 1, 1);
            }
        } else {
            BoardState.scanCount = 0;
            recordMove(1, 1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(1, 1, 1);
            }
        }
        if (BoardState.pieces[BoardState.maxTurns2].lineA != Short.MAX_VALUE) {
            if (i.byteValue() == 1 && j.byteValue() == 1) {
                // Only the neighbour in the scanned direction, (col + 1, row + 1), is tested for
                // threat. The (-1, -1) case below tests passability at the target offset itself.
                if (isPassable((byte) (i.byteValue() + 1), (byte) (j.byteValue() + 1), BoardState.maxTurns2) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() + 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue() + 1)) {
                    // The label flips with the side to move, and the next section scanning (-1,
                    // -1) uses the same two labels in reverse.
                    if (BoardState.currentTurn == TurnSide.black_s_turn) {
                        PieceNames.add(fromRow, fromCol, "|diagrtrt/", BoardState.maxTurns2);
                    } else {
                        PieceNames.add(fromRow, fromCol, "|diagrtlft/", BoardState.maxTurns2);
                    }
                }
            } else if (i.byteValue() == -1 && j.byteValue() == -1) {
                if (isPassable(i, j, BoardState.maxTurns2) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() + 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue() + 1)) {
                    if (BoardState.currentTurn == TurnSide.black_s_turn) {
                        PieceNames.add(fromRow, fromCol, "|diagrtrt/", BoardState.maxTurns2);
                    } else {
                        PieceNames.add(fromRow, fromCol, "|diagrtlft/", BoardState.maxTurns2);
                    }
                }
            } else {
                if (BoardState.currentTurn == TurnSide.black_s_turn) {
                    flushPendingMoves(i, j, "|diagrtrt/", fromRow, fromCol);
                } else {
                    flushPendingMoves(i, j, "|diagrtlft/", fromRow, fromCol);
                }
            }
        }
        BoardState.pieces[BoardState.maxTurns2].lineA = Short.MAX_VALUE;
        BoardState.pieces[BoardState.maxTurns2].lineB = Short.MAX_VALUE;
        if (BoardState.currentTurn == TurnSide.black_s_turn) {
            BoardState.scanCount = 0;
            recordMove(-1, -1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(-1, -1, 1);
            }
        } else {
            BoardState.scanCount = 0;
            recordMove(-1, -1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(-1, -1, 1);
            }
        }
        if (BoardState.pieces[BoardState.maxTurns2].lineA != Short.MAX_VALUE) {
            if (i.byteValue() == 1 && j.byteValue() == 1) {
                if (isPassable(i, j, BoardState.maxTurns2) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() - 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue() - 1)) {
                    if (BoardState.currentTurn == TurnSide.black_s_turn) {
                        PieceNames.add(fromRow, fromCol, "|diagrtlft/", BoardState.maxTurns2);
                    } else {
                        PieceNames.add(fromRow, fromCol, "|diagrtrt/", BoardState.maxTurns2);
                    }
                }
            } else if (i.byteValue() == -1 && j.byteValue() == -1) {
                if (isPassable((byte) (i.byteValue() - 1), (byte) (j.byteValue() - 1), BoardState.maxTurns2) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() - 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue() - 1)) {
                    if (BoardState.currentTurn == TurnSide.black_s_turn) {
                        PieceNames.add(fromRow, fromCol, "|diagrtlft/", BoardState.maxTurns2);
                    } else {
                        PieceNames.add(fromRow, fromCol, "|diagrtrt/", BoardState.maxTurns2);
                    }
                }
            } else {
                if (BoardState.currentTurn == TurnSide.black_s_turn) {
                    flushPendingMoves(i, j, "|diagrtlft/", fromRow, fromCol);
                } else {
                    flushPendingMoves(i, j, "|diagrtrt/", fromRow, fromCol);
                }
            }
        }
        BoardState.pieces[BoardState.maxTurns2].lineA = Short.MAX_VALUE;
        BoardState.pieces[BoardState.maxTurns2].lineB = Short.MAX_VALUE;
        if (BoardState.currentTurn == TurnSide.black_s_turn) {
            BoardState.scanCount = 0;
            recordMove(1, -1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(1, -1, 1);
            }
            recordMove(-1, 1, 2);
            if (BoardState.pieces[BoardState.maxTurns2].lineB == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(-1, 1, 2);
            }
        } else {
            BoardState.scanCount = 0;
            recordMove(1, -1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(1, -1, 1);
            }
            recordMove(-1, 1, 2);
            if (BoardState.pieces[BoardState.maxTurns2].lineB == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(-1, 1, 2);
            }
        }
        if (BoardState.pieces[BoardState.maxTurns2].lineA != Short.MAX_VALUE && BoardState.pieces[BoardState.maxTurns2].lineB != Short.MAX_VALUE) {
            // This anti-diagonal pair mirrors the diagonal above, using offsets (-1, 1) and (1,
            // -1). Passability is tested at (-2, 2) or (2, -2), and threat at both neighbours
            // along that diagonal.
            if (i.byteValue() == -1 && j.byteValue() == 1) {
                if (isPassable((byte) (i.byteValue() - 1), (byte) (j.byteValue() + 1), BoardState.maxTurns2) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() - 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue() + 1) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() + 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue() - 1)) {
                    PieceNames.add(fromRow, fromCol, "|diaglft/", BoardState.maxTurns2);
                }
            } else if (i.byteValue() == 1 && j.byteValue() == -1) {
                if (isPassable((byte) (i.byteValue() + 1), (byte) (j.byteValue() - 1), BoardState.maxTurns2) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() + 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue() - 1) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() - 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue() + 1)) {
                    PieceNames.add(fromRow, fromCol, "|diaglft/", BoardState.maxTurns2);
                }
            } else {
                flushPendingMoves(i, j, "|diaglft/", fromRow, fromCol);
            }
        }
        BoardState.pieces[BoardState.maxTurns2].lineA = Short.MAX_VALUE;
        BoardState.pieces[BoardState.maxTurns2].lineB = Short.MAX_VALUE;
        if (BoardState.currentTurn == TurnSide.black_s_turn) {
            BoardState.scanCount = 0;
            recordMove(1, -1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(1, -1, 1);
            }
        } else {
            BoardState.scanCount = 0;
            recordMove(1, -1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(1, -1, 1);
            }
        }
        if (BoardState.pieces[BoardState.maxTurns2].lineA != Short.MAX_VALUE) {
            if (i.byteValue() == -1 && j.byteValue() == 1) {
                if (isPassable((byte) (i.byteValue() - 1), (byte) (j.byteValue() + 1), BoardState.maxTurns2) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() + 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue() - 1)) {
                    // The side-dependent swap of "|diaglftlft/" and "|diaglftrt/" is reversed in
                    // the next section, which scans (-1, 1).
                    if (BoardState.currentTurn == TurnSide.black_s_turn) {
                        PieceNames.add(fromRow, fromCol, "|diaglftlft/", BoardState.maxTurns2);
                    } else {
                        PieceNames.add(fromRow, fromCol, "|diaglftrt/", BoardState.maxTurns2);
                    }
                }
            } else if (i.byteValue() == 1 && j.byteValue() == -1) {
                if (isPassable(i, j, BoardState.maxTurns2) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() + 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue() - 1)) {
                    if (BoardState.currentTurn == TurnSide.black_s_turn) {
                        PieceNames.add(fromRow, fromCol, "|diaglftlft/", BoardState.maxTurns2);
                    } else {
                        PieceNames.add(fromRow, fromCol, "|diaglftrt/", BoardState.maxTurns2);
                    }
                }
            } else {
                if (BoardState.currentTurn == TurnSide.black_s_turn) {
                    flushPendingMoves(i, j, "|diaglftlft/", fromRow, fromCol);
                } else {
                    flushPendingMoves(i, j, "|diaglftrt/", fromRow, fromCol);
                }
            }
        }
        BoardState.pieces[BoardState.maxTurns2].lineA = Short.MAX_VALUE;
        BoardState.pieces[BoardState.maxTurns2].lineB = Short.MAX_VALUE;
        if (BoardState.currentTurn == TurnSide.black_s_turn) {
            BoardState.scanCount = 0;
            recordMove(-1, 1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(-1, 1, 1);
            }
        } else {
            BoardState.scanCount = 0;
            recordMove(-1, 1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(-1, 1, 1);
            }
        }
        if (BoardState.pieces[BoardState.maxTurns2].lineA != Short.MAX_VALUE) {
            if (i.byteValue() == -1 && j.byteValue() == 1) {
                if (isPassable(i, j, BoardState.maxTurns2) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() - 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue() + 1)) {
                    if (BoardState.currentTurn == TurnSide.black_s_turn) {
                        PieceNames.add(fromRow, fromCol, "|diaglftrt/", BoardState.maxTurns2);
                    } else {
                        PieceNames.add(fromRow, fromCol, "|diaglftlft/", BoardState.maxTurns2);
                    }
                }
            } else if (i.byteValue() == 1 && j.byteValue() == -1) {
                if (isPassable((byte) (i.byteValue() + 1), (byte) (j.byteValue() - 1), BoardState.maxTurns2) && isThreatened((byte) (BoardState.pieces[BoardState.maxTurns2].col.byteValue() - 1), BoardState.pieces[BoardState.maxTurns2].row.byteValue() + 1)) {
                    if (BoardState.currentTurn == TurnSide.black_s_turn) {
                        PieceNames.add(fromRow, fromCol, "|diaglftrt/", BoardState.maxTurns2);
                    } else {
                        PieceNames.add(fromRow, fromCol, "|diaglftlft/", BoardState.maxTurns2);
                    }
                }
            } else {
                if (BoardState.currentTurn == TurnSide.black_s_turn) {
                    flushPendingMoves(i, j, "|diaglftrt/", fromRow, fromCol);
                } else {
                    flushPendingMoves(i, j, "|diaglftlft/", fromRow, fromCol);
                }
            }
        }
    }
}
