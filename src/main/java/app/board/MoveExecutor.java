package app.board;

import a.b.k.v;

import app.game.BoardState;
import app.game.BoardState.LevelType;
import app.game.BoardState.PieceKind;
import app.game.BoardState.PieceType;
import app.game.BoardState.Winner;
import app.game.MoveParser;
import com.EvteRia.EvteRiaActivity;

/**
 * Every method reads and writes the static arrays in BoardState directly, so each call sees and
 * changes state shared by all callers.
 */
public class MoveExecutor {

    // Moves the piece to the given square and updates the grids, attached pieces and counters.
    // 32767 marks an empty slot.
    public static void movePiece(short pieceId, int destinationRow2, int destinationColumn3, int stepCount4) {

        Byte destinationCovered = 0;
        Byte destinationEmpty = 0;
        Byte movePieceFlag = 0;
        // This is a one-element array so that findStackedPiece can leave a value in it for this
        // method to read later.
        short[] specPiece = {32767};

        // The link for the current level is captured here because every link field is reset to
        // 32767 further down. specPiece[0] carries this old value into rebalanceAfterRemoval.
        switch (BoardState.pieces[pieceId].level) {
            case ground:
                specPiece[0] = BoardState.pieces[pieceId].groundAnchor;
                if (specPiece[0] == 32767) {
                    findStackedPiece(pieceId, specPiece);
                }
                break;
            case air:
                specPiece[0] = BoardState.pieces[pieceId].airLink;
                if (specPiece[0] == 32767) {
                    findStackedPiece(pieceId, specPiece);
                }
                break;
            case subterranean:
                specPiece[0] = BoardState.pieces[pieceId].subterraneanLink;
                if (specPiece[0] == 32767) {
                    findStackedPiece(pieceId, specPiece);
                }
                break;
            default:
                break;
        }

        // The old square is read before row and column are overwritten, so the v calls below work
        // on the square being left.
        Byte rowMarker = BoardState.pieces[pieceId].row;
        Byte colMarker = BoardState.pieces[pieceId].column;

        v.h(pieceId, BoardState.markerGrid[rowMarker][colMarker]);

        v.a(
                rowMarker,
                colMarker,
                pieceId,
                BoardState.whiteGrid[rowMarker][colMarker],
                BoardState.whiteGrid
        );
        v.a(
                rowMarker,
                colMarker,
                pieceId,
                BoardState.blackGrid[rowMarker][colMarker],
                BoardState.blackGrid);
        v.b(
                rowMarker,
                colMarker,
                pieceId,
                BoardState.whiteGridSecondary[rowMarker][colMarker],
                BoardState.whiteGridSecondary
        );
        v.b(
                rowMarker,
                colMarker,
                pieceId,
                BoardState.blackGridSecondary[rowMarker][colMarker],
                BoardState.blackGridSecondary
        );

        BoardState.pieces[pieceId].row = (byte) destinationRow2;
        BoardState.pieces[pieceId].column = (byte) destinationColumn3;

        // This is the level before the move. The scoring below switches on it after level has been
        // replaced by the destination's levelMap entry.
        LevelType oldUnit = BoardState.pieces[pieceId].level;
        BoardState.pieces[pieceId].level = BoardState.pieces[pieceId].levelMap[destinationRow2][destinationColumn3];

        // Outside setup mode, a piece not belonging to the side to move is handed to its own
        // colour's grids at the destination; any other piece goes to the unit grids.
        if (BoardState.setupMode == 0) {

            BoardState.pieces[pieceId].pendingTarget = 32767;
            if ((BoardState.currentTurn == BoardState.TurnSide.black_s_turn && BoardState.pieces[pieceId].side == BoardState.Side.white)
                    || (BoardState.currentTurn == BoardState.TurnSide.white_s_turn && BoardState.pieces[pieceId].side == BoardState.Side.black)){

                if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn && BoardState.pieces[pieceId].side == BoardState.Side.white) {
                    v.a(pieceId, BoardState.whiteGrid[destinationRow2][destinationColumn3]);
                    v.a(pieceId, BoardState.whiteGridSecondary[destinationRow2][destinationColumn3]);
                }
                if (BoardState.currentTurn == BoardState.TurnSide.white_s_turn && BoardState.pieces[pieceId].side == BoardState.Side.black) {
                    v.a(pieceId, BoardState.blackGrid[destinationRow2][destinationColumn3]);
                    v.a(pieceId, BoardState.blackGridSecondary[destinationRow2][destinationColumn3]);
                }
            } else {
                v.a(pieceId, BoardState.unitGrid[destinationRow2][destinationColumn3]);
                v.a(pieceId, BoardState.unitGridSecondary[destinationRow2][destinationColumn3]);
            }
        }


        // Attached pieces travel with the moved piece.
        if (BoardState.pieces[pieceId].attachmentId != 32767) {

            // The second and third attachments follow only when the first attachment is of type
            // XXX_ and a second one is set. Otherwise only the first moves, even if a third id is
            // present.
            if (BoardState.pieces[BoardState.pieces[pieceId].attachmentId].type == PieceType.XXX_ &&
                    BoardState.pieces[pieceId].secondAttachmentId != 32767) {

                if (BoardState.pieces[pieceId].thirdAttachmentId != 32767) {
                    BoardState.pieces[BoardState.pieces[pieceId].thirdAttachmentId].row = (byte) destinationRow2;
                    BoardState.pieces[BoardState.pieces[pieceId].thirdAttachmentId].column = (byte) destinationColumn3;
                }
                BoardState.pieces[BoardState.pieces[pieceId].secondAttachmentId].row = (byte) destinationRow2;
                BoardState.pieces[BoardState.pieces[pieceId].secondAttachmentId].column = (byte) destinationColumn3;
            }

            BoardState.pieces[BoardState.pieces[pieceId].attachmentId].row = (byte) destinationRow2;
            BoardState.pieces[BoardState.pieces[pieceId].attachmentId].column = (byte) destinationColumn3;
        }

        // All links are dropped after the move, while specPiece[0] still holds the one recorded at
        // the start.
        BoardState.pieces[pieceId].groundAnchor = 32767;
        BoardState.pieces[pieceId].airLink = 32767;
        BoardState.pieces[pieceId].airLinkSpare = 32767;
        BoardState.pieces[pieceId].groundLink = 32767;
        BoardState.pieces[pieceId].groundLinkSpare = 32767;
        BoardState.pieces[pieceId].subterraneanLink = 32767;
        BoardState.pieces[pieceId].subterraneanLinkSpare = 32767;

        // This is the cross-side path: black's turn moving a white piece, or the reverse. The
        // guest is read from the grid of the side to move, and the final write goes into that same
        // grid instead of activeGrid.
        if (BoardState.sideGridsEnabled == 1) {

            if ((BoardState.currentTurn == BoardState.TurnSide.black_s_turn && BoardState.pieces[pieceId].side == BoardState.Side.white)
                    || (BoardState.currentTurn == BoardState.TurnSide.white_s_turn && BoardState.pieces[pieceId].side == BoardState.Side.black)) {

                if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn && BoardState.pieces[pieceId].side == BoardState.Side.white) {

                    // The primary cell wins, and the secondary cell is read only when the primary
                    // is 32767. guest can still be 32767 when both cells are empty.
                    short guest = BoardState.blackGrid[destinationRow2][destinationColumn3];
                    if (guest == 32767) {
                        guest = BoardState.blackGridSecondary[destinationRow2][destinationColumn3];
                    }

                    v.c(guest, pieceId);

                    // destinationCovered sends the final write to blackGrid, and destinationEmpty,
                    // set in the branch below, sends it to whiteGrid. A nonzero movePieceFlag also
                    // skips the capture step.
                    movePieceFlag = 1;
                    destinationCovered = 1;

                }
                if (BoardState.currentTurn == BoardState.TurnSide.white_s_turn && BoardState.pieces[pieceId].side == BoardState.Side.black) {

                    short guest = BoardState.whiteGrid[destinationRow2][destinationColumn3];
                    if (guest == 32767) {
                        guest = BoardState.whiteGridSecondary[destinationRow2][destinationColumn3];
                    }

                    v.c(guest, pieceId);

                    movePieceFlag = 1;
                    destinationEmpty = 1;

                }
            } else {

                short guest = BoardState.activeGrid[destinationRow2][destinationColumn3];
                if (guest == 32767) {
                    guest = BoardState.activeGridSecondary[destinationRow2][destinationColumn3];
                }

                v.c(guest, pieceId);

                // pendingTarget was reset to 32767 earlier outside setup mode. This runs only if
                // none of the calls since then set it again, and in setup mode it never runs.
                if (BoardState.setupMode == 0 && BoardState.pieces[pieceId].pendingTarget == 32767) {
                    rebalanceAfterRemoval(pieceId, specPiece[0], (byte) 1);
                }
            }
        } else {

            short guest = BoardState.activeGrid[destinationRow2][destinationColumn3];
            if (guest == 32767) { guest = BoardState.activeGridSecondary[destinationRow2][destinationColumn3]; }

            v.c(guest, pieceId);

            if (BoardState.setupMode == 0 && BoardState.pieces[pieceId].pendingTarget == 32767) {
                rebalanceAfterRemoval(pieceId, specPiece[0], (byte) 1);
            }

        }

        // activeGrid is compared by array identity, not by content. These calls come before the
        // final write, and activeGrid is read again there, so the mover lands in whatever array
        // activeGrid refers to after them.
        if ((BoardState.currentTurn == BoardState.TurnSide.black_s_turn)) {
            if (BoardState.activeGrid == BoardState.blackGrid) {
                BoardState.initGameState();
            }
        }
        if ((BoardState.currentTurn == BoardState.TurnSide.white_s_turn) ) {
            if (BoardState.activeGrid == BoardState.whiteGrid) {
                BoardState.loadSavedState();
            }
        }

        if (movePieceFlag == 1) {
            if (destinationCovered == 1) {
                BoardState.blackGrid[destinationRow2][destinationColumn3] = pieceId;
            }
            if (destinationEmpty == 1) {
                BoardState.whiteGrid[destinationRow2][destinationColumn3] = pieceId;
            }
        } else {
            BoardState.activeGrid[destinationRow2][destinationColumn3] = pieceId;
        }

        v.c((int) pieceId);

        // gameModeId is set only while it is 0, to the most recently added active mode. With no
        // active modes it stays 0.
        if ( EvteRiaActivity.sessionMode == 0) {
            if (BoardState.pieces[pieceId].gameModeId == 0) {
                if (BoardState.activeGameModeCount > 0) {
                    BoardState.pieces[pieceId].gameModeId = BoardState.activeGameModes[BoardState.activeGameModeCount - 1].modeId;
                }
            }
        }

        // moveCount is incremented on every call, setup mode included.
        BoardState.moveCount++;

        BoardState.pieces[pieceId].moved = 1;
        BoardState.pieces[pieceId].movedRecently = 1;

        execTest:
        {
            // This is the capture check against the unitGrid occupant. An occupant on another
            // level is taken only if it has a link on the mover's level. If the mover is on none
            // of the three named levels, nothing is taken.
            if (BoardState.unitGrid[destinationRow2][destinationColumn3] != 32767) {
                if (BoardState.pieces[pieceId].level != BoardState.pieces[BoardState.unitGrid[destinationRow2][destinationColumn3]].level) {
                    switch (BoardState.pieces[pieceId].level) {
                        case ground:
                            if (BoardState.pieces[BoardState.unitGrid[destinationRow2][destinationColumn3]].groundLink == 32767) {
                                break execTest;
                            }
                            break;
                        case air:
                            if (BoardState.pieces[BoardState.unitGrid[destinationRow2][destinationColumn3]].airLink == 32767) {
                                break execTest;
                            }
                            break;
                        case subterranean:
                            if (BoardState.pieces[BoardState.unitGrid[destinationRow2][destinationColumn3]].subterraneanLink == 32767) {
                                break execTest;
                            }
                            break;
                        default:
                            break execTest;
                    }
                }
                // Captures run only when not suppressed and when the move did not take the
                // cross-side path.
                if (BoardState.captureSuppressed == 0 && movePieceFlag == 0) {

                    executeMove(BoardState.unitGrid[destinationRow2][destinationColumn3], destinationRow2, destinationColumn3, BoardState.pieces[pieceId].level, pieceId, stepCount4, PieceKind.m_);

                    // The cell is written again after executeMove, so the mover holds it whatever
                    // executeMove left there.
                    BoardState.activeGrid[destinationRow2][destinationColumn3] = pieceId;
                }
            }
        }

        BoardState.pieces[pieceId].flagged = 0;

        v.a(pieceId);

        // Scoring applies only in setup mode and only when v.c(pieceId) returns true. The side to
        // move gets the change in its slot at scoreIndex.
        if (BoardState.setupMode == 1 && v.c(pieceId)) {

            // Under simple scoring, a mark of 1 costs a point, a mark of 2 gains one, and 0
            // changes nothing.
            if (BoardState.simpleScoring == 1) {

                if (BoardState.pieces[pieceId].squareMarks[destinationRow2][destinationColumn3] == 1) {
                    if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
                        BoardState.blackTurnScores[BoardState.scoreIndex]--;
                    } else {
                        BoardState.whiteTurnScores[BoardState.scoreIndex]--;
                    }
                }
                if (BoardState.pieces[pieceId].squareMarks[destinationRow2][destinationColumn3] == 2) {
                    if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
                        BoardState.blackTurnScores[BoardState.scoreIndex]++;
                    } else {
                        BoardState.whiteTurnScores[BoardState.scoreIndex]++;
                    }
                }
            } else {

                // This switches on the level held before the move. If that level is none of the
                // three listed, no score changes.
                switch (oldUnit) {
                    case ground:
                        // When the piece stays on the same level, mark 1 gains a point and mark 2
                        // loses one, which is the reverse of the simple rule.
                        if (BoardState.pieces[pieceId].level == LevelType.ground) {

                            if (BoardState.pieces[pieceId].squareMarks[destinationRow2][destinationColumn3] == 1) {
                                if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
                                    BoardState.blackTurnScores[BoardState.scoreIndex]++;
                                } else {
                                    BoardState.whiteTurnScores[BoardState.scoreIndex]++;
                                }
                            }
                            if (BoardState.pieces[pieceId].squareMarks[destinationRow2][destinationColumn3] == 2) {
                                if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
                                    BoardState.blackTurnScores[BoardState.scoreIndex]--;
                                } else {
                                    BoardState.whiteTurnScores[BoardState.scoreIndex]--;
                                }
                            }

                            break;
                        }

                        // When the level changed, any nonzero mark first adds one, and a mark of 1
                        // then takes it back in either branch below. So ground to air nets 0 on
                        // mark 1 and +1 on mark 2.
                        if (BoardState.pieces[pieceId].squareMarks[destinationRow2][destinationColumn3] != 0) {
                            if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
                                BoardState.blackTurnScores[BoardState.scoreIndex]++;
                            } else {
                                BoardState.whiteTurnScores[BoardState.scoreIndex]++;
                            }
                        }

                        if (BoardState.pieces[pieceId].level == LevelType.air) {
                            if (BoardState.pieces[pieceId].squareMarks[destinationRow2][destinationColumn3] == 1) {
                                if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
                                    BoardState.blackTurnScores[BoardState.scoreIndex]--;
                                } else {
                                    BoardState.whiteTurnScores[BoardState.scoreIndex]--;
                                }
                            }
                        } else if (BoardState.pieces[pieceId].squareMarks[destinationRow2][destinationColumn3] == 1) {
                            if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
                                BoardState.blackTurnScores[BoardState.scoreIndex]--;
                            } else {
                                BoardState.whiteTurnScores[BoardState.scoreIndex]--;
                            }
                        }
                        break;
                    case air:
                        if (BoardState.pieces[pieceId].level == LevelType.air) {

                            if (BoardState.pieces[pieceId].squareMarks[destinationRow2][destinationColumn3] == 1) {
                                if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
                                    BoardState.blackTurnScores[BoardState.scoreIndex]++;
                                } else {
                                    BoardState.whiteTurnScores[BoardState.scoreIndex]++;
                                }
                            }
                            if (BoardState.pieces[pieceId].squareMarks[destinationRow2][destinationColumn3] == 2) {
                                if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
                                    BoardState.blackTurnScores[BoardState.scoreIndex]--;
                                } else {
                                    BoardState.whiteTurnScores[BoardState.scoreIndex]--;
                                }
                            }

                            break;
                        }

                        if (BoardState.pieces[pieceId].squareMarks[destinationRow2][destinationColumn3] != 0) {
                            if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
                                BoardState.blackTurnScores[BoardState.scoreIndex]++;
                            } else {
                                BoardState.whiteTurnScores[BoardState.scoreIndex]++;
                            }
                        }

                        if (BoardState.pieces[pieceId].level == LevelType.ground) {
                            if (BoardState.pieces[pieceId].squareMarks[destinationRow2][destinationColumn3] == 1) {
                                if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
                                    BoardState.blackTurnScores[BoardState.scoreIndex]--;
                                } else {
                                    BoardState.whiteTurnScores[BoardState.scoreIndex]--;
                                }
                            }
                        } else if (BoardState.pieces[pieceId].squareMarks[destinationRow2][destinationColumn3] == 1) {
                            if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
                                BoardState.blackTurnScores[BoardState.scoreIndex]--;
                            } else {
                                BoardState.whiteTurnScores[BoardState.scoreIndex]--;
                            }
                        }
                        break;
                    case subterranean:
                        if (BoardState.pieces[pieceId].level == LevelType.subterranean) {

                            if (BoardState.pieces[pieceId].squareMarks[destinationRow2][destinationColumn3] ==1) {
                                if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
                                    BoardState.blackTurnScores[BoardState.scoreIndex]++;
                                } else {
                                    BoardState.whiteTurnScores[BoardState.scoreIndex]++;
                                }
                            }
                            if (BoardState.pieces[pieceId].squareMarks[destinationRow2][destinationColumn3] == 2) {
                                if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
                                    BoardState.blackTurnScores[BoardState.scoreIndex]--;
                                } else {
                                    BoardState.whiteTurnScores[BoardState.scoreIndex]--;
                                }
                            }

                            break;
                        }

                        if (BoardState.pieces[pieceId].squareMarks[destinationRow2][destinationColumn3] != 0) {
                            if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
                                BoardState.blackTurnScores[BoardState.scoreIndex]++;
                            } else {
                                BoardState.whiteTurnScores[BoardState.scoreIndex]++;
                            }
                        }

                        if (BoardState.pieces[pieceId].level == LevelType.ground) {
                            if (BoardState.pieces[pieceId].squareMarks[destinationRow2][destinationColumn3] == 1) {
                                if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
                                    BoardState.blackTurnScores[BoardState.scoreIndex]--;
                                } else {
                                    BoardState.whiteTurnScores[BoardState.scoreIndex]--;
                                }
                            }
                        } else if (BoardState.pieces[pieceId].squareMarks[destinationRow2][destinationColumn3] == 1) {
                            if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
                                BoardState.blackTurnScores[BoardState.scoreIndex]--;
                            } else {
                                BoardState.whiteTurnScores[BoardState.scoreIndex]--;
                            }
                        }
                        break;
                }
            }
        }

    }
    /**
     * Both lists are scanned in full, so a piece present in both gets v.c twice.
     */
    public static void refreshPieces() {

        for (int unitIndex = 0; unitIndex < BoardState.unitCount; unitIndex++) {

            if (BoardState.pieces[BoardState.unitIds[unitIndex]].refreshFlag != 0) {
               v.c((int) BoardState.unitIds[unitIndex]);
            }
        }
        for (int specialIndex = 0; specialIndex < BoardState.movesBufferCount; specialIndex++) {

            if (BoardState.pieces[BoardState.movesBuffer[specialIndex]].refreshFlag != 0) {
                v.c((int) BoardState.movesBuffer[specialIndex]);
            }
        }
    }

    /**
     * unitIndex indexes pieces directly, unlike isMovable, which goes through unitIds. A piece
     * with no pack type returns true. Otherwise the result is true only with exactly two flagged
     * attachments and a pack type not matched by exactly one of the second and third. Example: a
     * scuba_ pack with a second scuba_ attachment and a third that is not gives false, and both
     * scuba_ gives true.
     */
    public static boolean isBlockedByPacks(int unitIndex) {
        if (BoardState.pieces[unitIndex].packType == PieceType.null_piece_type) {
            return true;
        }

        char numOfPacks = 0;

        boolean isOnlyOnePack;

        // Only attachments accepted by MoveParser.isFlaggedType are counted, so the count ranges
        // from 0 to 3.
        if ((BoardState.pieces[unitIndex].attachmentId != 32767)
                && (MoveParser.isFlaggedType(BoardState.pieces[BoardState.pieces[unitIndex].attachmentId].type))) {
            numOfPacks++;
        }
        if (BoardState.pieces[unitIndex].secondAttachmentId != 32767) {
            if (MoveParser.isFlaggedType(BoardState.pieces[BoardState.pieces[unitIndex].secondAttachmentId].type)) {
                numOfPacks++;
            }
        }
        if (BoardState.pieces[unitIndex].thirdAttachmentId != 32767) {
            if (MoveParser.isFlaggedType(BoardState.pieces[BoardState.pieces[unitIndex].thirdAttachmentId].type)) {
                numOfPacks++;
            }
        }

        isOnlyOnePack = (numOfPacks == 2);

        if (isOnlyOnePack) {

            if (BoardState.pieces[unitIndex].packType == PieceType.scuba_) {
                byte scuba = 0;
                // Only the second and third attachments are compared here, not the first.
                if (BoardState.pieces[BoardState.pieces[unitIndex].secondAttachmentId].type	== PieceType.scuba_) {
                    scuba++;
                }
                if (BoardState.pieces[BoardState.pieces[unitIndex].thirdAttachmentId].type	== PieceType.scuba_) {
                    scuba++;
                }
                return !(scuba == 1);
            }
            if (BoardState.pieces[unitIndex].packType == PieceType.jump_pack_) {
                byte jumpPack = 0;
                if (BoardState.pieces[BoardState.pieces[unitIndex].secondAttachmentId].type	== PieceType.jump_pack_) {
                    jumpPack++;
                }
                if (BoardState.pieces[BoardState.pieces[unitIndex].thirdAttachmentId].type	== PieceType.jump_pack_) {
                    jumpPack++;
                }
                return !(jumpPack == 1);
            }
        }

        // Any pack type other than scuba_ or jump_pack_, or a count other than 2, ends up here.
        return false;

    }

    /**
     * With animationsEnabled set, both the white and black grids are checked; otherwise only
     * activeGrid is. A square counts only if v.b(row, column) holds and its occupant is on the
     * ground or has a groundLink. The 32767 test comes first, so pieces is never indexed with it.
     */
    public static boolean isThreatened(Byte row, int column) {
        if (BoardState.animationsEnabled == 1) {
            return v.b(row, column)
                    && (((BoardState.whiteGrid[row][column] != 32767)
                            && ((BoardState.pieces[BoardState.whiteGrid[row][column]].level == LevelType.ground) ||
                            (BoardState.pieces[BoardState.whiteGrid[row][column]].groundLink != 32767)))
                    || ((BoardState.blackGrid[row][column] != 32767)
                            && ((BoardState.pieces[BoardState.blackGrid[row][column]].level == LevelType.ground)
                            || (BoardState.pieces[BoardState.blackGrid[row][column]].groundLink != 32767))));
        }
            return v.b(row, column)
                    && (BoardState.activeGrid[row][column] != 32767)
                    && ((BoardState.pieces[BoardState.activeGrid[row][column]].level == LevelType.ground) ||
                    (BoardState.pieces[BoardState.activeGrid[row][column]].groundLink != 32767));

    }

    /**
     * When findSingleUnit reports 2, straight lines are scanned outward and the first success
     * returns. Otherwise the search goes through the host, then the square's ground occupant, then
     * a move with no target.
     */
    public static void explorePaths(short pieceIndex, PieceKind setOfPaths4) {

        short[] movesSet1;
        short[] corralSet;

        movesSet1 = BoardState.unitIds;
        corralSet = BoardState.leftOrder;

        Winner myCorralID = BoardState.defaultPlayer;

        short[] battleField = new short[1];

        byte movesSearched = 0;

        byte distanceCounter = 1;

        if (findSingleUnit(BoardState.pieces[pieceIndex].row, BoardState.pieces[pieceIndex].column, battleField ) == 2) {

            if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {

                // At each distance, black's turn tries rows up, columns up, columns down, then
                // rows down, and white's turn uses the reverse order. Earlier directions therefore
                // win at equal distance. Bounds keep targets within 0 to 9: from row 8, row+1 is
                // tried and row+2 is skipped.
                while (distanceCounter < 10) {

                    if (BoardState.pieces[pieceIndex].row + distanceCounter < 10) {
                        if (findRoute(pieceIndex, distanceCounter, myCorralID, setOfPaths4)) {
                            return;
                        }
                    }
                    if (BoardState.pieces[pieceIndex].column + distanceCounter < 10) {
                        if (searchPath(pieceIndex, distanceCounter, myCorralID, setOfPaths4)) {
                            return;
                        }
                    }
                    if (BoardState.pieces[pieceIndex].column - distanceCounter > -1) {
                        // The cast is needed because unary minus on a byte yields an int.
                        if (searchPath(pieceIndex, (byte) -distanceCounter, myCorralID, setOfPaths4)) {
                            return;
                        }
                    }
                    if (BoardState.pieces[pieceIndex].row - distanceCounter > -1) {
                        if (findRoute(pieceIndex, (byte) -distanceCounter, myCorralID, setOfPaths4)) {
                            return;
                        }
                    }
                    distanceCounter++;
                }
            } else {

                while (distanceCounter < 10) {
                    if (BoardState.pieces[pieceIndex].row - distanceCounter > -1) {
                        if (findRoute(pieceIndex, (byte) -distanceCounter, myCorralID, setOfPaths4)) {
                            return;
                        }
                    }

                    if (BoardState.pieces[pieceIndex].column - distanceCounter > -1) {
                        if (searchPath(pieceIndex, (byte) -distanceCounter, myCorralID, setOfPaths4)) {
                            return;
                        }
                    }

                    if (BoardState.pieces[pieceIndex].column + distanceCounter < 10) {
                        if (searchPath(pieceIndex, distanceCounter, myCorralID, setOfPaths4)) {
                            return;
                        }
                    }

                    if (BoardState.pieces[pieceIndex].row + distanceCounter < 10) {
                        if (findRoute(pieceIndex, distanceCounter, myCorralID, setOfPaths4)) {
                            return;
                        }
                    }
                    distanceCounter++;
                }
            }
        } else {

            // Once either host attempt below is made, movesSearched blocks every later fallback,
            // even when makeMove fails.
            if (BoardState.pieces[BoardState.pieces[pieceIndex].hostId].level == LevelType.ground) {

                    if (makeMove(
                            BoardState.pieces[pieceIndex].hostId,
                            pieceIndex,
                            myCorralID,
                            battleField,
                            BoardState.pieces[pieceIndex].row,
                            BoardState.pieces[pieceIndex].column,
                            1,
                            setOfPaths4,
                            BoardState.pieces[BoardState.pieces[pieceIndex].hostId].hostSlot)) {

                        // On success the search continues with the host's attachment. The
                        // recursion stops when a makeMove fails or when the line scan returns.
                        explorePaths(
                                BoardState.pieces[BoardState.pieces[pieceIndex].hostId].attachmentId,
                                setOfPaths4);

                        return;
                    } else {
                        movesSearched = 1;
                    }

            } else if (BoardState.pieces[BoardState.pieces[pieceIndex].hostId].groundLink != 32767) {

                    if (makeMove(
                            BoardState.pieces[BoardState.pieces[pieceIndex].hostId].groundLink,
                            pieceIndex,
                            myCorralID,
                            battleField,
                            BoardState.pieces[pieceIndex].row,
                            BoardState.pieces[pieceIndex].column,
                            1,
                            setOfPaths4,
                            BoardState.pieces[BoardState.pieces[pieceIndex].hostId].hostSlot)) {

                        explorePaths(
                                BoardState.pieces[BoardState.pieces[pieceIndex].hostId].attachmentId,
                                setOfPaths4);
                        return;
                    } else {
                        movesSearched = 1;
                    }
            }

            if (movesSearched == 0) {

                short ground = BoardState.unitGrid[BoardState.pieces[pieceIndex].row][BoardState.pieces[pieceIndex].column];

                if (ground != 32767) {
                    if (BoardState.pieces[ground].level == LevelType.ground) {

                        if (makeMove(
                                ground,
                                pieceIndex,
                                myCorralID,
                                battleField,
                                BoardState.pieces[pieceIndex].row,
                                BoardState.pieces[pieceIndex].column,
                                1,
                                setOfPaths4,
                                BoardState.pieces[BoardState.pieces[pieceIndex].hostId].hostSlot)) {

                            explorePaths(
                                    BoardState.pieces[BoardState.pieces[pieceIndex].hostId].attachmentId,
                                    setOfPaths4);
                        }
                        // movesSearched is set whether or not makeMove succeeded. The empty-target
                        // attempt below therefore runs only when the square has no ground-level
                        // occupant.
                        movesSearched = 1;
                    }
                }
            }

            if (movesSearched == 0) {

                // This is the last attempt, with 32767 as the target, and a failure ends the
                // search.
                if (!makeMove(
                        (short) 32767,
                        pieceIndex,
                        myCorralID,
                        battleField,
                        BoardState.pieces[pieceIndex].row,
                        BoardState.pieces[pieceIndex].column,
                        1,
                        setOfPaths4,
                        BoardState.pieces[BoardState.pieces[pieceIndex].hostId].hostSlot)) {
                    return;
                }

                explorePaths(
                        BoardState.pieces[BoardState.pieces[pieceIndex].hostId].attachmentId,
                        setOfPaths4);
            }
        }
    }


    /**
     * Limited types are rejected when blockLimitedAll is set, or according to the first entry of
     * pieceTypes for jump_pack_ and scuba_. groundOnly set to 1 requires ground level, and
     * isBlockedByPacks(n) must also hold. Only pieceTypes[0] is read, and it must exist unless the
     * first test already decides the result.
     */
    public static boolean canPlaceAt(PieceType[] pieceTypes, PieceType pieceType, LevelType levelType, int n) {
        return !(((BoardState.blockLimitedAll != 0) && BoardState.isLimitedType(pieceType))
                || ((pieceTypes[0] == PieceType.jump_pack_) && (BoardState.blockLimitedJumpPack != 0) && BoardState.isLimitedType(pieceType))
                || ((pieceTypes[0] == PieceType.scuba_) && (BoardState.blockLimitedScuba != 0) && BoardState.isLimitedType(pieceType)))
                && ((BoardState.groundOnly != 1) || (levelType == LevelType.ground))
                && isBlockedByPacks(n);

    }

    /**
     * pieceIdsIdx indexes unitIds. The method returns false for a piece moved recently under
     * lockMovedPieces, stuck on its level, or tagged under lockTaggedPieces. Any piece whose
     * packType is not null_piece_type also returns false.
     */
    public static boolean isMovable(int pieceIdsIdx) {
        if ((BoardState.pieces[BoardState.unitIds[pieceIdsIdx]].movedRecently == 1) && (BoardState.lockMovedPieces == 1)) {
            return false;
        }
        boolean mobile = true;
        switch (BoardState.pieces[BoardState.unitIds[pieceIdsIdx]].level) {

            case subterranean -> {
                // A subterranean piece other than sub_ must be able to leave its level.
                // canLeaveLevel is never called for sub_.
                if (!(!(BoardState.pieces[BoardState.unitIds[pieceIdsIdx]].type != PieceType.sub_)
                        || canLeaveLevel(pieceIdsIdx))) {
                    mobile = false;
                }
            }
            case air -> {

                // In the air, only jet_ and chopper_ skip the canLeaveLevel test. Ground and any
                // other level get no check here.
                if (!(!(BoardState.pieces[BoardState.unitIds[pieceIdsIdx]].type != PieceType.jet_)
                        || !(BoardState.pieces[BoardState.unitIds[pieceIdsIdx]].type
                        != PieceType.chopper_) || canLeaveLevel(pieceIdsIdx))) {
                    mobile = false;
                }
            }

        }
        if (!mobile) {
            return false;
        }
        if ((BoardState.lockTaggedPieces == 1) && (BoardState.pieces[BoardState.unitIds[pieceIdsIdx]].lockTag != 0)) {
            return false;
        }
        return BoardState.pieces[BoardState.unitIds[pieceIdsIdx]].packType == PieceType.null_piece_type;
    }
}
