package app.board;

import a.b.k.v;

import app.game.BoardState;
import app.game.BoardState.LevelType;
import app.game.BoardState.PieceKind;
import app.game.BoardState.PieceType;
import app.game.BoardState.Winner;
import app.game.MoveParser;
import com.EvteRia.EvteRiaActivity;
import app.game.BoardRenderer;
import app.game.FileHeader;
import app.game.GameState;
import app.game.Piece2;
import app.game.Piece;
import app.resources.PieceNames;
import java.util.Random;
import app.game.BoardState.PathType;
import app.game.GameActions;
import app.game.GameData;
import app.game.GameSettings;
import app.game.BoardState.DiagonalMove;
import app.game.BoardState.Player;
import app.game.BoardState.Rotation;
import com.EvteRia.FixThisInstallFragmentListArray;
import com.EvteRia.R;
import app.game.BoardSetup;
import app.game.BoardState2;
import app.text.StringHelper;
import app.game.BoardState.Direction;
import app.game.BoardState.StealthMode;
import app.game.BoardState.TurnSide;
import app.game.BoardState.Orientation;
import app.game.BoardState.Side;
import app.game.GameListWriter;
import app.game.MoveHistory;
import app.game.MoveLog;
import app.resources.links.BoardLinks;
import app.game.BoardState.HitStatus;
import app.game.BoardState.PieceStatus;
import app.game.PieceVisibility;
import app.game.BoardState.Level;
import app.game.BoardState.LockonVisibility;
import app.game.BoardState.Shape;
import app.game.PieceChecks;
import app.resources.PieceSprites;
import app.game.MoveRecorder;
import app.game.BoardState.ActionKind;
import app.game.BoardState.Terrain;
import android.opengl.Matrix;
import app.game.GameFlags;
import app.game.Unit;

import static app.game.GameData.pieces;
import static app.game.BoardState.*;
import static app.game.GameState.*;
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
import static app.board.ShapeDrawer.markerShape;
import static app.game.GameSettings.highlightShape;
import static app.game.GameSettings.modelMatrix;
import static app.game.GameSettings.mvpMatrix;
import static app.game.GameSettings.scaleMatrix;
import static app.game.GameSettings.viewProjectionMatrix;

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
        Byte colMarker = BoardState.pieces[pieceId].col;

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
        BoardState.pieces[pieceId].col = (byte) destinationColumn3;

        // This is the level before the move. The scoring below switches on it after level has been
        // replaced by the destination's levelMap entry.
        LevelType oldUnit = BoardState.pieces[pieceId].level;
        BoardState.pieces[pieceId].level = BoardState.pieces[pieceId].levelMap[destinationRow2][destinationColumn3];
        BoardState.pieces[pieceId].terrain = BoardState.pieces[pieceId].level;
        BoardState.pieces[pieceId].layer = BoardState.pieces[pieceId].level;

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
                    BoardState.pieces[BoardState.pieces[pieceId].thirdAttachmentId].col = (byte) destinationColumn3;
                }
                BoardState.pieces[BoardState.pieces[pieceId].secondAttachmentId].row = (byte) destinationRow2;
                BoardState.pieces[BoardState.pieces[pieceId].secondAttachmentId].col = (byte) destinationColumn3;
            }

            BoardState.pieces[BoardState.pieces[pieceId].attachmentId].row = (byte) destinationRow2;
            BoardState.pieces[BoardState.pieces[pieceId].attachmentId].col = (byte) destinationColumn3;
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
                // an article under a move stays where it lies, and the pieces there may pick it up
                if (BoardState.pieces[BoardState.unitGrid[destinationRow2][destinationColumn3]].side == BoardState.Side.unaligned) {
                    break execTest;
                }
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

        // a piece of the other side on the mover's level is taken too: a move line ends on it
        if (BoardState.setupMode == 0 && BoardState.captureSuppressed == 0 && movePieceFlag == 0) {
            GameActions.takeOn(pieceId, destinationRow2, destinationColumn3, BoardState.pieces[pieceId].level, PieceKind.m_);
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
     * The square is given column first, as its callers pass it.
     */
    public static boolean isThreatened(Byte column, int row) {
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
    public static void explorePaths(short pieceIndex, ActionKind setOfPaths4) {

        short[] movesSet1;
        short[] corralSet;

        movesSet1 = BoardState.unitIds;
        corralSet = BoardState.leftOrder;

        Winner myCorralID = BoardState.defaultPlayer;

        short[] battleField = new short[1];

        byte movesSearched = 0;

        byte distanceCounter = 1;

        if (findSingleUnit(BoardState.pieces[pieceIndex].row, BoardState.pieces[pieceIndex].col, battleField ) == 2) {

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
                    if (BoardState.pieces[pieceIndex].col + distanceCounter < 10) {
                        if (searchPath(pieceIndex, distanceCounter, myCorralID, setOfPaths4)) {
                            return;
                        }
                    }
                    if (BoardState.pieces[pieceIndex].col - distanceCounter > -1) {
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

                    if (BoardState.pieces[pieceIndex].col - distanceCounter > -1) {
                        if (searchPath(pieceIndex, (byte) -distanceCounter, myCorralID, setOfPaths4)) {
                            return;
                        }
                    }

                    if (BoardState.pieces[pieceIndex].col + distanceCounter < 10) {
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
                            BoardState.pieces[pieceIndex].col,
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
                            BoardState.pieces[pieceIndex].col,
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

                short ground = BoardState.unitGrid[BoardState.pieces[pieceIndex].row][BoardState.pieces[pieceIndex].col];

                if (ground != 32767) {
                    if (BoardState.pieces[ground].level == LevelType.ground) {

                        if (makeMove(
                                ground,
                                pieceIndex,
                                myCorralID,
                                battleField,
                                BoardState.pieces[pieceIndex].row,
                                BoardState.pieces[pieceIndex].col,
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
                        BoardState.pieces[pieceIndex].col,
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

/**
 * Resolves a piece's pending move. It either keeps the piece on the board or removes it as taken,
 * then records the outcome as a command.
 */
    
    /**
     * Returns 1 when the piece stays on the board and 0 when it is taken. 32767 marks an empty
     * piece or board reference throughout.
     */
    public static Byte applyMove(
        short placementCheckIndex,
        GameState.Side checkType,
        GameState.ActionKind actionAlreadySet,
        GameState.PieceType ptSelected,
        GameState.PieceType ttSource,
        short containsID)
    {
        GameState.ActionKind resolvedAction = actionAlreadySet;
        GameState.PieceType[] attachedOneType = {GameState.PieceType.null_piece_type};
        GameState.PieceType[] attachedTwoType = {GameState.PieceType.null_piece_type};
        GameState.PieceType[] attachedThreeType = {GameState.PieceType.null_piece_type};
        Byte   flagOff = (byte) 0;
        Byte   flagOn = (byte) 1;
        Byte   unusedFlag = 0;

        short[] ptVisible = new short[0x5];
        
        for (byte idx = (byte) 0x00; idx < (byte) 0x5; ++idx) {
                ptVisible[idx] = 0;
        }
        
        // Terrain reference that matches the piece's current terrain
        short saved_pieceID = 32767;

            // Terrain ordinals 0 to 2 select the matching terrainRef. Any other terrain leaves no
            // reference. The value is later passed to updateAttackMap when the piece is removed.
            switch (GameState.pieces[placementCheckIndex].terrain.ordinal()) {
                
                case 0:
                    saved_pieceID = GameState.pieces[placementCheckIndex].terrainRef0;
                    break;
                case 1:
                    saved_pieceID = GameState.pieces[placementCheckIndex].terrainRef1;
                    break;
                case 2:
                    saved_pieceID = GameState.pieces[placementCheckIndex].terrainRef2;
                    break;
                default:
                    saved_pieceID = 32767;
                    break;
            }
                
            // Visibility is tested against the opposing side's piece list.
            short[] runThesePieces  = GameState.pieces[placementCheckIndex].side == GameState.Side.black ? GameState.pieceIdsQ : GameState.blackPieces;

        short partner1_copy;
        short partner2_copy;
        Byte result;
            
// The piece stays on the board if any of these holds: it was hit but its distance cell is empty,
// fog mode is not 1, an opposing piece can see it, or fog is overridden.
if ((GameState.pieces[placementCheckIndex].hitResult != GameState.HitResult.not_taken_or_hit && GameState.distanceBoardTemp[GameState.pieces[placementCheckIndex].row][GameState.pieces[placementCheckIndex].col] == 32767)
                    ||
 GameState.fogMode != 1 
                    ||
 BoardSetup.isVisibleTo(GameState.pieces[placementCheckIndex], runThesePieces, 0)
                    || GameState.fogOverride != 0) 
{ 
    
    // Captured before the refill below changes actionPoints. The counter updates further down
    // depend on the value before the refill.
    Byte hadActionPoints = (GameState.pieces[placementCheckIndex].actionPoints > 0) ? flagOn : flagOff;
    
        
        // The old points go to actionHistory[0] for f1_ or [1] for f2_. Any other action kind
        // picks the slot by active player. A defaultByte1 of 3 sets the points to 3. Any other
        // value is added, e.g. 1 point plus defaultByte1 2 gives 3.
        if (GameState.defaultByte1 == 3) {
            if (actionAlreadySet != GameState.ActionKind.f1_ && actionAlreadySet != GameState.ActionKind.f2_) {
                if (GameState.activePlayer == GameState.Winner.white_player)
                    GameState.pieces[placementCheckIndex].actionHistory[0] = GameState.pieces[placementCheckIndex].actionPoints;
                else 
                    GameState.pieces[placementCheckIndex].actionHistory[1] = GameState.pieces[placementCheckIndex].actionPoints;                    
            }
            else {
                if (actionAlreadySet == GameState.ActionKind.f1_)
                    GameState.pieces[placementCheckIndex].actionHistory[0] = GameState.pieces[placementCheckIndex].actionPoints;
                else 
                    GameState.pieces[placementCheckIndex].actionHistory[1] = GameState.pieces[placementCheckIndex].actionPoints;                    
            }
            
            GameState.pieces[placementCheckIndex].actionPoints = 3;
        }
            
        else {
            if (actionAlreadySet != GameState.ActionKind.f1_ && actionAlreadySet != GameState.ActionKind.f2_) {
                if (GameState.activePlayer == GameState.Winner.white_player)
                    GameState.pieces[placementCheckIndex].actionHistory[0] = GameState.pieces[placementCheckIndex].actionPoints;
                else 
                    GameState.pieces[placementCheckIndex].actionHistory[1] = GameState.pieces[placementCheckIndex].actionPoints;                    
            }
            else {
                if (actionAlreadySet == GameState.ActionKind.f1_)
                    GameState.pieces[placementCheckIndex].actionHistory[0] = GameState.pieces[placementCheckIndex].actionPoints;
                else 
                    GameState.pieces[placementCheckIndex].actionHistory[1] = GameState.pieces[placementCheckIndex].actionPoints;                    
            }
            
            GameState.pieces[placementCheckIndex].actionPoints += GameState.defaultByte1; // add defaultByte to actionPoints
            }
            
        // Partner piece ids are copied before the links are cut below, so the command can still
        // record them.
        partner1_copy = GameState.pieces[placementCheckIndex].partnerA != 32767 ? GameState.pieces[GameState.pieces[placementCheckIndex].partnerA].pieceId : 32767;
        partner2_copy = GameState.pieces[placementCheckIndex].partnerB != 32767 ? GameState.pieces[GameState.pieces[placementCheckIndex].partnerB].pieceId : 32767;    
            
        // A stealth_pawn_ keeps its partnerA link. Otherwise both sides of the link are cleared.
        if (GameState.pieces[placementCheckIndex].partnerA != 32767 && GameState.pieces[placementCheckIndex].type != GameState.PieceType.stealth_pawn_) {
            GameState.pieces[GameState.pieces[placementCheckIndex].partnerA].partnerB = 32767;                        
            GameState.pieces[GameState.pieces[placementCheckIndex].partnerA].linkFlag = flagOff;
            GameState.pieces[placementCheckIndex].partnerA = 32767;
        }
            
        // aaa_ and stealth_pawn_ pieces keep partnerB. updateLockonTargets is called while
        // partnerB still holds the index, and only then is the link reset.
        if (GameState.pieces[placementCheckIndex].partnerB != 32767 && GameState.pieces[placementCheckIndex].type != GameState.PieceType.aaa_ && GameState.pieces[placementCheckIndex].type != GameState.PieceType.stealth_pawn_) 
        {
            GameState.pieces[(GameState.pieces[placementCheckIndex].partnerB)].partnerA = 32767;
            updateLockonTargets(GameState.pieces[placementCheckIndex].partnerB, placementCheckIndex, GameState.PieceType.stealth_);
            GameState.pieces[placementCheckIndex].partnerB = 32767;
            GameState.pieces[placementCheckIndex].linkFlag = flagOff; // 0
        }
        
        // attachedOne is kept when its parent is an XXX_pawn_. Every released attachment is
        // cleared, so the types recorded later read null_piece_type.
        if (GameState.pieces[placementCheckIndex].attachedOne != 32767 && GameState.pieces[GameState.pieces[GameState.pieces[placementCheckIndex].attachedOne].parentRef].type != GameState.PieceType.XXX_pawn_) { 
            explorePaths(GameState.pieces[placementCheckIndex].attachedOne, actionAlreadySet);            
            GameState.pieces[placementCheckIndex].attachedOne = 32767;
        }     
            
        if (GameState.pieces[placementCheckIndex].attachedThree != 32767) { 
            explorePaths(GameState.pieces[placementCheckIndex].attachedThree, actionAlreadySet);
            GameState.pieces[placementCheckIndex].attachedThree = 32767;
        }                
            
        if (GameState.pieces[placementCheckIndex].attachedTwo != 32767) { 
            explorePaths(GameState.pieces[placementCheckIndex].attachedTwo, actionAlreadySet);
            GameState.pieces[placementCheckIndex].attachedTwo = 32767;
        }    
        
        // Only a piece that had no action points left changes the counters. Its unit and ready
        // counts drop, plus the turn count if its side is on turn, or the idle count otherwise.
        if (hadActionPoints == 0) { // the piece had no action points left before the refill

            if (GameState.pieces[placementCheckIndex].side == GameState.Side.black) {
                        
                GameState.blackUnitCount[GameState.counterIndex]--;
                GameState.blackReadyCount[GameState.counterIndex]--;
                        
                if (GameState.currentTurn == GameState.Turn.black_s_turn) { GameState.blackTurnCount[GameState.counterIndex]--; }
                else { GameState.idleTurnCount[GameState.counterIndex]--; }                        
            }
            else {
                GameState.whiteUnitCount[GameState.counterIndex]--;
                GameState.whiteReadyCount[GameState.counterIndex]--;
                            
                if (GameState.currentTurn == GameState.Turn.white_s_turn) { GameState.whiteTurnCount[GameState.counterIndex]--; }
                else { GameState.idleTurnCount[GameState.counterIndex]--; }                        
            }
        }

        result = flagOn;
    }
else {
    // The piece is taken: remove it from every board
    Byte row = GameState.pieces[placementCheckIndex].row;
    Byte col = GameState.pieces[placementCheckIndex].col;
    // active is held at 1 while the cells are cleared, then set to 0 with the piece marked taken.
    GameState.pieces[placementCheckIndex].active = flagOn;
    PieceNames.clearBaseCell(placementCheckIndex, GameState.baseBoard[row][col]);
    PieceNames.clearSideCell(row, col, placementCheckIndex, GameState.blackBoard[row][col], GameState.blackBoard);
    PieceNames.clearSideCell(row, col, placementCheckIndex, GameState.whiteBoard[row][col], GameState.whiteBoard);
    PieceNames.clearLayerCell(row, col, placementCheckIndex, GameState.layerBoardOne[row][col], GameState.layerBoardOne);
    PieceNames.clearLayerCell(row, col, placementCheckIndex, GameState.layerBoardTwo[row][col], GameState.layerBoardTwo);
    GameState.pieces[placementCheckIndex].active = flagOff;
    GameState.pieces[placementCheckIndex].hitResult = GameState.HitResult.taken_or_hit;

    // With counterIndex 1, a stunned entry is added at statusCount. Its source is the given action
    // kind, or f1_/f2_ by active player when the kind is neither.
    if (GameState.counterIndex == 1) {
        GameState.pieces[placementCheckIndex].statusLog[GameState.pieces[placementCheckIndex].statusCount] = GameState.Status.stunned;
        if (actionAlreadySet != GameState.ActionKind.f1_ && actionAlreadySet != GameState.ActionKind.f2_) {
            if (GameState.activePlayer == GameState.Winner.white_player)
                resolvedAction = GameState.ActionKind.f1_;
            else
                resolvedAction = GameState.ActionKind.f2_;
        }
        GameState.pieces[placementCheckIndex].statusSources[GameState.pieces[placementCheckIndex].statusCount] = resolvedAction;
        GameState.pieces[placementCheckIndex].statusCount = (byte) (GameState.pieces[placementCheckIndex].statusCount + 1);
    }

    // Each side is alerted only if its board cell still holds an active piece.
    if (GameState.blackBoard[row][col] != 32767
            && GameState.pieces[GameState.blackBoard[row][col]].active.byteValue() != 0) {
        updateAttackMap(GameState.Side.black, saved_pieceID, placementCheckIndex);
    }
    if (GameState.whiteBoard[row][col] != 32767
            && GameState.pieces[GameState.whiteBoard[row][col]].active.byteValue() != 0) {
        updateAttackMap(GameState.Side.white, saved_pieceID, placementCheckIndex);
    }

    if (GameState.distanceBoardTemp[row][col] == 32767) {
        GameState.distanceBoardTemp[row][col] = placementCheckIndex;
    } else {
        PieceNames.joinCell(GameState.distanceBoardTemp[row][col], placementCheckIndex);
    }

    // resolvedAction picks the history slot here, so a stun recorded above also decides which slot
    // the old points go to.
    Byte hadActionPoints = (GameState.pieces[placementCheckIndex].actionPoints > 0) ? flagOn : flagOff;

        if (GameState.defaultByte1 == 3) {
            if (resolvedAction != GameState.ActionKind.f1_ && resolvedAction != GameState.ActionKind.f2_) {
                if (GameState.activePlayer == GameState.Winner.white_player)
                    GameState.pieces[placementCheckIndex].actionHistory[0] = GameState.pieces[placementCheckIndex].actionPoints;
                else 
                    GameState.pieces[placementCheckIndex].actionHistory[1] = GameState.pieces[placementCheckIndex].actionPoints;                    
            }
            else {
                if (resolvedAction == GameState.ActionKind.f1_)
                    GameState.pieces[placementCheckIndex].actionHistory[0] = GameState.pieces[placementCheckIndex].actionPoints;
                else 
                    GameState.pieces[placementCheckIndex].actionHistory[1] = GameState.pieces[placementCheckIndex].actionPoints;                    
            }
            
            GameState.pieces[placementCheckIndex].actionPoints = 3;
        }
            
        else {
            if (resolvedAction != GameState.ActionKind.f1_ && resolvedAction != GameState.ActionKind.f2_) {
                if (GameState.activePlayer == GameState.Winner.white_player)
                    GameState.pieces[placementCheckIndex].actionHistory[0] = GameState.pieces[placementCheckIndex].actionPoints;
                else 
                    GameState.pieces[placementCheckIndex].actionHistory[1] = GameState.pieces[placementCheckIndex].actionPoints;                    
            }
            else {
                if (resolvedAction == GameState.ActionKind.f1_)
                    GameState.pieces[placementCheckIndex].actionHistory[0] = GameState.pieces[placementCheckIndex].actionPoints;
                else 
                    GameState.pieces[placementCheckIndex].actionHistory[1] = GameState.pieces[placementCheckIndex].actionPoints;                    
            }
            
            GameState.pieces[placementCheckIndex].actionPoints += GameState.defaultByte1; // add defaultByte to actionPoints
            }

    // This branch never releases attachments, so any still held here add to the count drop.
    if (hadActionPoints == 0) {
        // one count for the piece and one for each attached piece
        if (GameState.pieces[placementCheckIndex].side == GameState.Side.black) {
            GameState.blackTurnCount[GameState.counterIndex]--;
            GameState.blackUnitCount[GameState.counterIndex]--;
            if (GameState.pieces[placementCheckIndex].attachedOne != 32767) {
                GameState.blackTurnCount[GameState.counterIndex]--;
                GameState.blackUnitCount[GameState.counterIndex]--;
            }
            if (GameState.pieces[placementCheckIndex].attachedTwo != 32767) {
                GameState.blackTurnCount[GameState.counterIndex]--;
                GameState.blackUnitCount[GameState.counterIndex]--;
            }
            if (GameState.pieces[placementCheckIndex].attachedThree != 32767) {
                GameState.blackTurnCount[GameState.counterIndex]--;
                GameState.blackUnitCount[GameState.counterIndex]--;
            }
        }
        else {
            GameState.whiteTurnCount[GameState.counterIndex]--;
            GameState.whiteReadyCount[GameState.counterIndex]--;
            if (GameState.pieces[placementCheckIndex].attachedOne != 32767) {
                GameState.whiteTurnCount[GameState.counterIndex]--;
                GameState.whiteReadyCount[GameState.counterIndex]--;
            }
            if (GameState.pieces[placementCheckIndex].attachedTwo != 32767) {
                GameState.whiteTurnCount[GameState.counterIndex]--;
                GameState.whiteReadyCount[GameState.counterIndex]--;
            }
            if (GameState.pieces[placementCheckIndex].attachedThree != 32767) {
                GameState.whiteTurnCount[GameState.counterIndex]--;
                GameState.whiteReadyCount[GameState.counterIndex]--;
            }
        }
    }

    // A taken piece returns 0 and records no partners in its command.
    result = flagOff;
    partner1_copy = 32767;
    partner2_copy = 32767;
}
    
    // Attachment types are read after the branches. Attachments released in the keep branch
    // already read null_piece_type.
    if (GameState.pieces[placementCheckIndex].attachedOne != 32767) attachedOneType[0] = GameState.pieces[GameState.pieces[placementCheckIndex].attachedOne].type;   
    else attachedOneType[0] = GameState.PieceType.null_piece_type;
    
    if (GameState.pieces[placementCheckIndex].attachedTwo != 32767) attachedTwoType[0] = GameState.pieces[GameState.pieces[placementCheckIndex].attachedTwo].type;
    else attachedTwoType[0] = GameState.PieceType.null_piece_type;
    
    if (GameState.pieces[placementCheckIndex].attachedThree != 32767) attachedThreeType[0] = GameState.pieces[GameState.pieces[placementCheckIndex].attachedThree].type;
    else attachedThreeType[0] = GameState.PieceType.null_piece_type;
    
    Byte pieceRow = GameState.pieces[placementCheckIndex].row;
    Byte pieceCol = GameState.pieces[placementCheckIndex].col;
    Piece2 command = null;
    
    // On black's turn the command goes into the newest main game mode, otherwise into the newest
    // backup mode. Both need a mode count of at least 1.
    if (GameState.currentTurn == GameState.Turn.black_s_turn) {            
        short mainIndex = FileHeader.addPiece(GameState.gameModesMain[GameState.mainModeCount-1].indexArray, (short) GameState.gameModesMain[GameState.mainModeCount-1].vetFlags, ttSource, ptSelected, attachedOneType, attachedTwoType, attachedThreeType, pieceRow, pieceCol, pieceRow, pieceCol, 0, 0, GameState.StealthMode.no_stealth, GameState.activePlayer, resolvedAction, GameState.pieces[placementCheckIndex].pieceId, ptVisible, placementCheckIndex, GameState.gameModesMain[GameState.mainModeCount-1]);            
            
        GameState.commandList[mainIndex].firstPartner = partner1_copy;
        GameState.commandList[mainIndex].secondPartner = partner2_copy;
        command = GameState.commandList[mainIndex];
        command.terrain = GameState.pieces[placementCheckIndex].terrain;            
        }
        else {   
        short backupIndex = FileHeader.addPiece(GameState.gameModesBackup[GameState.backupModeCount-1].indexArray, (short) GameState.gameModesBackup[GameState.backupModeCount-1].vetFlags, ttSource, ptSelected, attachedOneType, attachedTwoType, attachedThreeType, pieceRow, pieceCol, pieceRow, pieceCol, 0, 0, GameState.StealthMode.no_stealth, GameState.activePlayer, resolvedAction, GameState.pieces[placementCheckIndex].pieceId, ptVisible, placementCheckIndex, GameState.gameModesBackup[GameState.backupModeCount-1]);
            
        GameState.commandList[backupIndex].firstPartner = partner1_copy;
        GameState.commandList[backupIndex].secondPartner = partner2_copy;
        command = GameState.commandList[backupIndex];
        command.terrain = GameState.pieces[placementCheckIndex].terrain;             
        }
        
    // Only a piece still on the board goes through carried-item handling and has its pending flags
    // cleared.
    if (GameState.pieces[placementCheckIndex].hitResult != GameState.HitResult.taken_or_hit) {
                    
   // A subterranean piece carrying scuba_ is resolved as a stunner_kill_. Its carriedType is left
   // as is.
   if (GameState.pieces[placementCheckIndex].terrain == GameState.Terrain.subterranean && GameState.pieces[placementCheckIndex].carriedType == GameState.PieceType.scuba_) {
       Byte[] doesntMatter = new Byte[1];
       doesntMatter[0] = flagOff;
                        
       Byte r = GameState.pieces[placementCheckIndex].row;
       Byte c = GameState.pieces[placementCheckIndex].col;
       
       // With no attacker set, the attacker is found by containsID among unclaimed pieces. The
       // loop does not stop early, so every match is set active and the last match becomes the
       // attacker.
       if (GameState.attackerIndex == 32767) {                            
            for (short i = 0x0; i < GameState.currentUnit; ++i) {                                
                if (GameState.pieces[i].pieceId == containsID && GameState.pieces[i].claimed.byteValue() == 0) {
                    GameState.pieces[i].active = flagOn;
                    GameState.attackerIndex = i;                                    
                }
            }
       } 
                                               
       Byte[] ri = new Byte[1];                            
       Byte[] ci = new Byte[1];
       ri[0] = r;
       ci[0] = c;
       
       resolveKill(placementCheckIndex, GameState.pieces[GameState.attackerIndex].type, doesntMatter, ri, ci, GameState.PieceType.stunner_kill_);                             
   }
   else if (GameState.pieces[placementCheckIndex].terrain == GameState.Terrain.air && GameState.pieces[placementCheckIndex].carriedType == GameState.PieceType.jump_pack_) {
       Byte[] doesntMatter = new Byte[1];
       doesntMatter[0] = flagOff;
            
       Byte r = GameState.pieces[placementCheckIndex].row;
       Byte c = GameState.pieces[placementCheckIndex].col;
            
       if (GameState.attackerIndex == 32767) {                            
            for (short i = 0x0; i < GameState.currentUnit; ++i) {                                
                if (GameState.pieces[i].pieceId == containsID && GameState.pieces[i].claimed.byteValue() == 0) {
                    GameState.pieces[i].active = flagOn;
                    GameState.attackerIndex = i;                                    
                }
            }                                    
       } 
                                               
       Byte[] ri = new Byte[1];                            
       Byte[] ci = new Byte[1];
       ri[0] = r;
       ci[0] = c;
       
       resolveKill(placementCheckIndex, GameState.pieces[GameState.attackerIndex].type, doesntMatter, ri, ci, GameState.PieceType.stunner_kill_);                             
                                
       GameState.pieces[placementCheckIndex].carriedType = GameState.PieceType.null_piece_type;
   }
        
    GameState.pieces[placementCheckIndex].pendingA = flagOff;
    GameState.pieces[placementCheckIndex].pendingB = flagOff;
    GameState.pieces[placementCheckIndex].pendingC = flagOff;
    GameState.pieces[placementCheckIndex].pendingD = flagOff;                        
}

// Runs for both outcomes, after the command has been recorded.
PieceNames.clearCell((int) placementCheckIndex);

        return result;

    }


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
                            // the dozer and its target (column, row) as applyPieceMove reads them
                            GameState.activeUnitIndex = piece;
                            GameState.activeRow = (byte) targetCol;
                            GameState.activeColumn = (byte) targetRow;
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

/**
 * Turns a piece's start, destination and via square into one step. Each direction of travel is
 * first brought into a frame where the destination offsets are non-negative.
 */

    // Mirrors and/or swaps the axes so that the destination lies at a non-negative offset from the origin,
    // computes the step in that frame and maps it back onto the board. The step is only kept when the
    // resulting square passes the check.
    public static int planManeuver(Byte[] targetRow, Byte[] targetCol, short selectedIdx, Byte[] obstacles, Byte numObstacles) {
        // Fresh one-element holders are passed to the step helpers, and the square read from them
        // afterwards is mapped back. The caller's arrays are written only at the end.
        Byte[] currentRow = new Byte[]{targetRow[0].byteValue()};
        Byte[] currentCol = new Byte[]{targetCol[0].byteValue()};
        PathType pathType = GameState.pieces[GameState.maxTurns2].pathType;
        // Returned when v.a rejects the square, but the square itself is still written back to the
        // target arrays.
        Byte result = 0;

        // Branch order matters. Equality tests (diagonal, same row, same column) run before the
        // greater/less tests. So a diagonal destination always reaches computeCoordinateStep, a
        // same-column one computeDirectionalStep, and a same-row one computeBeelinePortStep.
        if (GameState.pieces[selectedIdx].destRow > GameState.pieces[selectedIdx].startRow) {
            if (GameState.pieces[selectedIdx].destCol > GameState.pieces[selectedIdx].startCol) {
                // Already in the frame's own orientation, so absolute coordinates go in unchanged
                // and the result needs no mapping back.
                if (GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol == GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow) {
                    Byte step = computeCoordinateStep(GameState.pieces[selectedIdx].pathType, currentRow, currentCol, GameState.pieces[selectedIdx].destRow, GameState.pieces[selectedIdx].destCol, GameState.pieces[selectedIdx].startRow, GameState.pieces[selectedIdx].startCol, GameState.pieces[selectedIdx].viaRow, GameState.pieces[selectedIdx].viaCol);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                } else if (GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow > GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol) {
                    Byte step = computeStep(GameState.pieces[selectedIdx].pathType, currentRow, currentCol, GameState.pieces[selectedIdx].destRow, GameState.pieces[selectedIdx].destCol, GameState.pieces[selectedIdx].startRow, GameState.pieces[selectedIdx].startCol, GameState.pieces[selectedIdx].viaRow, GameState.pieces[selectedIdx].viaCol);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                } else {
                    // Port and starboard trade places for this frame, and every other path type
                    // becomes beeline.
                    if (GameState.pieces[selectedIdx].pathType == PathType.port) {
                        pathType = PathType.starboard;
                    } else if (GameState.pieces[selectedIdx].pathType == PathType.starboard) {
                        pathType = PathType.port;
                    } else {
                        pathType = PathType.beeline;
                    }
                    // The column offset is the larger one, so columns play the role of rows.
                    // Example, as (row, col): start (2,3) and dest (4,8) give along 5 and across
                    // 2. A frame square of (1,0) maps back to row 2+0=2, col 3+1=4.
                    int destAlong = GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol;
                    int destAcross = GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow;
                    int viaAlong = GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol;
                    int viaAcross = GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow;
                    Byte step = computeStep(pathType, currentRow, currentCol, destAlong, destAcross, 0, 0, viaAlong, viaAcross);
                    // the axes were swapped for the step, so swap them back
                    int newRow = GameState.pieces[selectedIdx].startRow + currentCol[0];
                    int newCol = GameState.pieces[selectedIdx].startCol + currentRow[0];
                    // These narrowing casts wrap silently if a mapped coordinate leaves the byte
                    // range -128..127.
                    currentRow[0] = (byte) newRow;
                    currentCol[0] = (byte) newCol;
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                }
            } else {
                // Same column with a larger row passes 0 as the last argument. The case with a
                // smaller row, further down, passes 1 and negates the row on the way back.
                if (GameState.pieces[selectedIdx].destCol == GameState.pieces[selectedIdx].startCol) {
                    Byte step = computeDirectionalStep(GameState.pieces[selectedIdx].pathType, currentRow, currentCol, GameState.pieces[selectedIdx].destRow, GameState.pieces[selectedIdx].startRow, GameState.pieces[selectedIdx].startCol, GameState.pieces[selectedIdx].viaRow, GameState.pieces[selectedIdx].viaCol, (byte) 0);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                } else if (-(GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol) == GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow) {
                    if (GameState.pieces[selectedIdx].pathType == PathType.port) {
                        pathType = PathType.starboard;
                    } else if (GameState.pieces[selectedIdx].pathType == PathType.starboard) {
                        pathType = PathType.port;
                    } else {
                        pathType = PathType.beeline;
                    }
                    // The column offset is negated so the frame sees a non-negative across value,
                    // and the step's column is negated again when mapped back. Start is passed as
                    // 0,0 because the offsets are already relative to it.
                    int destAlong = GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow;
                    int destAcross = -(GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol);
                    int viaAlong = GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow;
                    int viaAcross = -(GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol);
                    Byte step = computeCoordinateStep(pathType, currentRow, currentCol, destAlong, destAcross, 0, 0, viaAlong, viaAcross);
                    // Example: start (4,6) and dest (7,3) give along 3 and across 3. A frame
                    // square of (1,1) maps back to row 1+4=5, col -1+6=5.
                    currentRow[0] = (byte) (currentRow[0] + GameState.pieces[selectedIdx].startRow);
                    currentCol[0] = (byte) (-currentCol[0] + GameState.pieces[selectedIdx].startCol);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                } else if (-(GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol) < GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow) {
                    if (GameState.pieces[selectedIdx].pathType == PathType.port) {
                        pathType = PathType.starboard;
                    } else if (GameState.pieces[selectedIdx].pathType == PathType.starboard) {
                        pathType = PathType.port;
                    } else {
                        pathType = PathType.beeline;
                    }
                    int destAlong = GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow;
                    int destAcross = -(GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol);
                    int viaAlong = GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow;
                    int viaAcross = -(GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol);
                    Byte step = computeStep(pathType, currentRow, currentCol, destAlong, destAcross, 0, 0, viaAlong, viaAcross);
                    currentRow[0] = (byte) (currentRow[0] + GameState.pieces[selectedIdx].startRow);
                    currentCol[0] = (byte) (-currentCol[0] + GameState.pieces[selectedIdx].startCol);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                } else {
                    // Unlike the neighbouring mirrored branches, the piece's own path type is
                    // passed unchanged here.
                    PathType keptPathType = GameState.pieces[selectedIdx].pathType;
                    // Example: start (5,5) and dest (6,1) give along 4 and across 1. A frame
                    // square of (1,0) maps back to row 5+0=5, col 5-1=4.
                    int destAlong = -(GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol);
                    int destAcross = GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow;
                    int viaAlong = -(GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol);
                    int viaAcross = GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow;
                    Byte step = computeStep(keptPathType, currentRow, currentCol, destAlong, destAcross, 0, 0, viaAlong, viaAcross);
                    // the axes were swapped for the step, so swap them back
                    int newRow = GameState.pieces[selectedIdx].startRow + currentCol[0];
                    int newCol = GameState.pieces[selectedIdx].startCol + -currentRow[0];
                    currentRow[0] = (byte) newRow;
                    currentCol[0] = (byte) newCol;
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                }
            }
        } else {
            // A destination equal to the start (both offsets zero) fails the greater-than test
            // below and lands in its else branch with a column offset of 0.
            if (GameState.pieces[selectedIdx].destRow == GameState.pieces[selectedIdx].startRow) {
                if (GameState.pieces[selectedIdx].destCol > GameState.pieces[selectedIdx].startCol) {
                    Byte step = computeBeelinePortStep(GameState.pieces[selectedIdx].pathType, currentRow, currentCol, GameState.pieces[selectedIdx].destCol, GameState.pieces[selectedIdx].startCol, GameState.pieces[selectedIdx].viaRow, GameState.pieces[selectedIdx].viaCol);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                } else {
                    if (GameState.pieces[selectedIdx].pathType == PathType.port) {
                        pathType = PathType.starboard;
                    } else if (GameState.pieces[selectedIdx].pathType == PathType.starboard) {
                        pathType = PathType.port;
                    } else {
                        pathType = PathType.beeline;
                    }
                    // The row offset is zero by construction here, so only the column is mirrored.
                    int destColDelta = -(GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol);
                    int viaRowDelta = GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow;
                    int viaColDelta = -(GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol);
                    Byte step = computeBeelinePortStep(pathType, currentRow, currentCol, destColDelta, 0, viaRowDelta, viaColDelta);
                    currentRow[0] = (byte) (currentRow[0] + GameState.pieces[selectedIdx].startRow);
                    currentCol[0] = (byte) (-currentCol[0] + GameState.pieces[selectedIdx].startCol);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                }
            } else if (GameState.pieces[selectedIdx].destCol > GameState.pieces[selectedIdx].startCol) {
                if (GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol == -(GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow)) {
                    if (GameState.pieces[selectedIdx].pathType == PathType.port) {
                        pathType = PathType.starboard;
                    } else if (GameState.pieces[selectedIdx].pathType == PathType.starboard) {
                        pathType = PathType.port;
                    } else {
                        pathType = PathType.beeline;
                    }
                    // The destination has a smaller row, so rows are mirrored and along is the
                    // negated row offset. Example: start (6,2) and dest (3,5) give along 3 and
                    // across 3. A frame square of (1,1) maps back to row -1+6=5, col 1+2=3.
                    int destAlong = -(GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow);
                    int destAcross = GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol;
                    int viaAlong = -(GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow);
                    int viaAcross = GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol;
                    Byte step = computeCoordinateStep(pathType, currentRow, currentCol, destAlong, destAcross, 0, 0, viaAlong, viaAcross);
                    currentRow[0] = (byte) (-currentRow[0] + GameState.pieces[selectedIdx].startRow);
                    currentCol[0] = (byte) (currentCol[0] + GameState.pieces[selectedIdx].startCol);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                } else if (-(GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow) > GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol) {
                    if (GameState.pieces[selectedIdx].pathType == PathType.port) {
                        pathType = PathType.starboard;
                    } else if (GameState.pieces[selectedIdx].pathType == PathType.starboard) {
                        pathType = PathType.port;
                    } else {
                        pathType = PathType.beeline;
                    }
                    int destAlong = -(GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow);
                    int destAcross = GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol;
                    int viaAlong = -(GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow);
                    int viaAcross = GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol;
                    Byte step = computeStep(pathType, currentRow, currentCol, destAlong, destAcross, 0, 0, viaAlong, viaAcross);
                    currentRow[0] = (byte) (-currentRow[0] + GameState.pieces[selectedIdx].startRow);
                    currentCol[0] = (byte) (currentCol[0] + GameState.pieces[selectedIdx].startCol);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                } else {
                    if (GameState.pieces[selectedIdx].pathType == PathType.port) {
                        pathType = PathType.starboard;
                    } else if (GameState.pieces[selectedIdx].pathType == PathType.starboard) {
                        pathType = PathType.port;
                    } else {
                        pathType = PathType.beeline;
                    }
                    // The column offset exceeds the mirrored row offset, so the axes are swapped
                    // as well as the row being negated. Example: start (6,2) and dest (5,7) give
                    // along 5 and across 1. A frame square of (1,0) maps back to row 6-0=6, col
                    // 2+1=3.
                    int destAlong = GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol;
                    int destAcross = -(GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow);
                    int viaAlong = GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol;
                    int viaAcross = -(GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow);
                    Byte step = computeStep(pathType, currentRow, currentCol, destAlong, destAcross, 0, 0, viaAlong, viaAcross);
                    // the axes were swapped for the step, so swap them back
                    int newRow = GameState.pieces[selectedIdx].startRow + -currentCol[0];
                    int newCol = GameState.pieces[selectedIdx].startCol + currentRow[0];
                    currentRow[0] = (byte) newRow;
                    currentCol[0] = (byte) newCol;
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                }
            } else {
                if (GameState.pieces[selectedIdx].destCol == GameState.pieces[selectedIdx].startCol) {
                    // Only the row is mirrored here, and the path type is kept as it is.
                    PathType keptPathType = GameState.pieces[selectedIdx].pathType;
                    int destAlong = -(GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow);
                    int viaAlong = -(GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow);
                    int viaAcross = GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol;
                    Byte step = computeDirectionalStep(keptPathType, currentRow, currentCol, destAlong, 0, 0, viaAlong, viaAcross, (byte) 1);
                    currentRow[0] = (byte) (-currentRow[0] + GameState.pieces[selectedIdx].startRow);
                    currentCol[0] = (byte) (currentCol[0] + GameState.pieces[selectedIdx].startCol);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                } else if (-(GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol) == -(GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow)) {
                    if (GameState.pieces[selectedIdx].pathType == PathType.port) {
                        pathType = PathType.starboard;
                    } else if (GameState.pieces[selectedIdx].pathType == PathType.starboard) {
                        pathType = PathType.port;
                    } else {
                        pathType = PathType.beeline;
                    }
                    // Both offsets are negated. Example: start (5,5) and dest (2,2) give along 3
                    // and across 3. A frame square of (1,1) maps back to row 4, col 4.
                    int destAlong = -(GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow);
                    int destAcross = -(GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol);
                    int viaAlong = -(GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow);
                    int viaAcross = -(GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol);
                    Byte step = computeCoordinateStep(pathType, currentRow, currentCol, destAlong, destAcross, 0, 0, viaAlong, viaAcross);
                    currentRow[0] = (byte) (-currentRow[0] + GameState.pieces[selectedIdx].startRow);
                    currentCol[0] = (byte) (-currentCol[0] + GameState.pieces[selectedIdx].startCol);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                } else if (-(GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol) < -(GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow)) {
                    PathType keptPathType = GameState.pieces[selectedIdx].pathType;
                    int destAlong = -(GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow);
                    int destAcross = -(GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol);
                    int viaAlong = -(GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow);
                    int viaAcross = -(GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol);
                    Byte step = computeStep(keptPathType, currentRow, currentCol, destAlong, destAcross, 0, 0, viaAlong, viaAcross);
                    currentRow[0] = (byte) (-currentRow[0] + GameState.pieces[selectedIdx].startRow);
                    currentCol[0] = (byte) (-currentCol[0] + GameState.pieces[selectedIdx].startCol);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                } else {
                    // Both offsets are negated and the axes swapped. Example: start (5,5) and dest
                    // (4,1) give along 4 and across 1. A frame square of (1,0) maps back to row
                    // 5-0=5, col 5-1=4.
                    PathType keptPathType = GameState.pieces[selectedIdx].pathType;
                    int destAlong = -(GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol);
                    int destAcross = -(GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow);
                    int viaAlong = -(GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol);
                    int viaAcross = -(GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow);
                    Byte step = computeStep(keptPathType, currentRow, currentCol, destAlong, destAcross, 0, 0, viaAlong, viaAcross);
                    // the axes were swapped for the step, so swap them back
                    int newRow = GameState.pieces[selectedIdx].startRow + -currentCol[0];
                    int newCol = GameState.pieces[selectedIdx].startCol + -currentRow[0];
                    currentRow[0] = (byte) newRow;
                    currentCol[0] = (byte) newCol;
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                }
            }
        }
        // Written whether or not v.a accepted the square. Callers must rely on the returned step,
        // which is 0 on rejection, rather than on the position.
        targetRow[0] = currentRow[0];
        targetCol[0] = currentCol[0];
        return result;
    }



	/**
	 * Maps a tap to the nearest board cell and writes its row to p[0] and its column to q[0]; p
	 * and q must each hold at least one element. It returns true only when a cell was matched. On
	 * a miss p and q keep their old values, though selectedCode may still change.
	 */
	public static Boolean findNearestCell(int notifyTableInputX, int notifyTableInputY,int p[],int q[])
	{
		
		// This is both the largest distance that still counts as a hit and the best distance found
		// so far. Each closer match shrinks it, so later tables must beat the earlier winner.
		double dInitial=200;
		
		//tablet stretch fix
		if ((GameState.valueTa!=1600 || GameState.valueSa!=2560) && (FixThisInstallFragmentListArray.viewSetLoadedLandscape==false))
		{
			// Outside portrait, taps are rescaled to a 1600x2560 reference. A 1.6 ratio scales
			// both axes, so with valueTa=800 and valueSa=1280 the tap (400,640) becomes
			// (800,1280).
			if (Math.abs(((float)GameState.valueSa/(float)GameState.valueTa) - 1.6) < 0.05)
			{
				notifyTableInputY=(int)((notifyTableInputY/(float)GameState.valueSa)*2560.0);
				notifyTableInputX=(int)((notifyTableInputX/(float)GameState.valueTa)*1600.0);
			}
			else
			if (Math.abs(((float)GameState.valueSa/(float)GameState.valueTa) - 1.7777) < 0.05)
			{
				double adjust=100;
				// On 16:9 screens the scaled Y is shifted down by 100.
				notifyTableInputY=(int)((notifyTableInputY/(float)GameState.valueSa)*2560.0)+(int)adjust;
				notifyTableInputX=(int)((notifyTableInputX/(float)GameState.valueTa)*1600.0);
				// 16:9 screens also get a tighter 100-unit hit radius.
				dInitial=100;
			}
			else
			{
				// Other ratios scale both axes by the height, as the projection draws: with
				// valueSa=2560 and valueTa=1488 the tap (744,1280) becomes (800,1376).
				notifyTableInputY=(int)((notifyTableInputY/(float)GameState.valueTa)*1600.0);
				notifyTableInputX=(int)((notifyTableInputX/(float)GameState.valueTa)*1600.0);
			}
		}
		
		Boolean blFoundBox=false;
		float fDx;
		
		//board taps only count while a player is to move
		if ((GameState.activePlayer==Player.white_player || GameState.activePlayer==Player.black_player)
		&& (GameState.diagonalMode==DiagonalMove.not_diagonal)
		&& (GameState.angleMode==Rotation.not_ninety))
		{
			// A code of 0 means the full 10x10 board is shown. Codes 1 to 4 mean one 5x5 quadrant
			// is zoomed in.
			if (GameSettings.selectedCode==0)
			{
				if (FixThisInstallFragmentListArray.viewSetLoadedLandscape==false)
				{
					for (int i=0;i<10;i++)
						for (int i2=0;i2<10;i2++)
						{
							// The comparison is strict, so on equal distances the first cell in
							// row-major order wins.
							fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.lX[i][i2][0]),2))
									+(Math.pow(Math.abs(notifyTableInputY-GameState.lX[i][i2][1]),2)));
							if (fDx<dInitial)
							{
								blFoundBox=true;
								p[0]=i;q[0]=i2;
								dInitial=fDx;
							}
						}
				}
				else
				{
					//rotate square board
					if (GameState.activePlayer==Player.black_player)
					{
						for (int i=0;i<10;i++)
							for (int i2=0;i2<10;i2++)
							{
								fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.lX[i][i2][0]),2))
										+(Math.pow(Math.abs(notifyTableInputY-GameState.lX[i][i2][1]),2)));
								if (fDx<dInitial)
								{

									blFoundBox=true;
									p[0]=i;q[0]=i2;
									dInitial=fDx;
								}
							}
					}

					// In landscape, white reads its cell centres from tableJ6, while black and all
					// of portrait use lX.
					if (GameState.activePlayer==Player.white_player)
					{
						for (int i=0;i<10;i++)
							for (int i2=0;i2<10;i2++)
							{
								fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.tableJ6[i][i2][0]),2))
										+(Math.pow(Math.abs(notifyTableInputY-GameState.tableJ6[i][i2][1]),2)));
								if (fDx<dInitial)
								{
									blFoundBox=true;
									p[0]=i;q[0]=i2;
									dInitial=fDx;
								}
							}
					}

				}

				//no cell hit: check the four quadrant buttons
				if (!blFoundBox)
				{
					// Each button within 550 overwrites the last, so if several are in range the
					// highest code wins. Picking a quadrant still returns false, because no cell
					// was chosen.
					if (GameState.activePlayer==Player.black_player)
					{
						fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.matrixY6[0][0]),2))
								+(Math.pow(Math.abs(notifyTableInputY-GameState.matrixY6[0][1]),2)));
						if (fDx<550)
							GameSettings.selectedCode=1;
						fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.matrixY6[1][0]),2))
								+(Math.pow(Math.abs(notifyTableInputY-GameState.matrixY6[1][1]),2)));
						if (fDx<550)
							GameSettings.selectedCode=2;
						fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.matrixY6[2][0]),2))
								+(Math.pow(Math.abs(notifyTableInputY-GameState.matrixY6[2][1]),2)));
						if (fDx<550)
							GameSettings.selectedCode=3;
						fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.matrixY6[3][0]),2))
								+(Math.pow(Math.abs(notifyTableInputY-GameState.matrixY6[3][1]),2)));
						if (fDx<550)
							GameSettings.selectedCode=4;
						dInitial=550;
					}
					else//white player
					{
						fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.matrixZ6[0][0]),2))
								+(Math.pow(Math.abs(notifyTableInputY-GameState.matrixZ6[0][1]),2)));
						if (fDx<550)
							GameSettings.selectedCode=1;
						fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.matrixZ6[1][0]),2))
								+(Math.pow(Math.abs(notifyTableInputY-GameState.matrixZ6[1][1]),2)));
						if (fDx<550)
							GameSettings.selectedCode=2;
						fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.matrixZ6[2][0]),2))
								+(Math.pow(Math.abs(notifyTableInputY-GameState.matrixZ6[2][1]),2)));
						if (fDx<550)
							GameSettings.selectedCode=3;
						fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.matrixZ6[3][0]),2))
								+(Math.pow(Math.abs(notifyTableInputY-GameState.matrixZ6[3][1]),2)));
						dInitial=550;
						if (fDx<550)
							GameSettings.selectedCode=4;
					}
				}
			}
			else
			{
				//a quadrant is zoomed in: map the tap back to the full board
				dInitial=550;

				// The 550 radius applies to every quadrant. A code outside 1 to 4 matches nothing.
				if (GameSettings.selectedCode==1)
				{
					if (GameState.activePlayer==Player.black_player)
					for (int i=0;i<5;i++)
						for (int i2=0;i2<5;i2++)
						{
							fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.tableQ6[i][i2][0]),2))
									+(Math.pow(Math.abs(notifyTableInputY-GameState.tableQ6[i][i2][1]),2)));
							if (fDx<dInitial)
							{
								blFoundBox=true;
								p[0]=i;q[0]=i2;
								dInitial=fDx;
								// The zoom is cleared only on a hit. A miss leaves the quadrant
								// open. The if-chain was already chosen, so the loop still
								// finishes over this quadrant's table.
								GameSettings.selectedCode=0;
								GameSettings.quadrantTapped=1;
							}
						}
					else
					for (int i=0;i<5;i++)
						for (int i2=0;i2<5;i2++)
						{
							fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.tableU6[i][i2][0]),2))
									+(Math.pow(Math.abs(notifyTableInputY-GameState.tableU6[i][i2][1]),2)));
							if (fDx<dInitial)
							{
								blFoundBox=true;
								// White's view is flipped, so this reduces to 4-i and 4-i2. With
								// i=0 and i2=1 this gives row 4, column 3.
								p[0]=4-(i+5)+5;
								q[0]=4-(i2+5)+5;
								dInitial=fDx;
								GameSettings.selectedCode=0;
								GameSettings.quadrantTapped=1;
							}
						}
				}
				else
				if (GameSettings.selectedCode==2)
				{
					if (GameState.activePlayer==Player.black_player)
					for (int i=0;i<5;i++)
						for (int i2=0;i2<5;i2++)
						{
							fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.tableR6[i][i2][0]),2))
									+(Math.pow(Math.abs(notifyTableInputY-GameState.tableR6[i][i2][1]),2)));
							if (fDx<dInitial)
							{
								blFoundBox=true;
								// Quadrant 2 covers columns 5 to 9, so i2=0 maps to column 5.
								p[0]=i;q[0]=i2+5;
								dInitial=fDx;
								GameSettings.selectedCode=0;
								GameSettings.quadrantTapped=1;
							}
						}
					else
					for (int i=0;i<5;i++)
						for (int i2=0;i2<5;i2++)
						{
							fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.tableV6[i][i2][0]),2))
									+(Math.pow(Math.abs(notifyTableInputY-GameState.tableV6[i][i2][1]),2)));
							if (fDx<dInitial)
							{
								blFoundBox=true;
								p[0]=4-(i+5)+5;
								// This reduces to 4-i and 9-i2. With i=0 and i2=0 this gives row
								// 4, column 9.
								q[0]=4-i2+5;
								dInitial=fDx;
								GameSettings.selectedCode=0;
								GameSettings.quadrantTapped=1;
							}
						}
				}
				else
				if (GameSettings.selectedCode==3)
				{
					if (GameState.activePlayer==Player.black_player)
					for (int i=0;i<5;i++)
						for (int i2=0;i2<5;i2++)
						{
							fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.tableS6[i][i2][0]),2))
									+(Math.pow(Math.abs(notifyTableInputY-GameState.tableS6[i][i2][1]),2)));
							if (fDx<dInitial)
							{
								blFoundBox=true;
								p[0]=i+5;q[0]=i2;
								dInitial=fDx;
								GameSettings.selectedCode=0;
								GameSettings.quadrantTapped=1;
							}
						}
					else
					for (int i=0;i<5;i++)
						for (int i2=0;i2<5;i2++)
						{
							fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.tableW6[i][i2][0]),2))
									+(Math.pow(Math.abs(notifyTableInputY-GameState.tableW6[i][i2][1]),2)));
							if (fDx<dInitial)
							{
								blFoundBox=true;
								// This reduces to 9-i and 9-i2, so i=0 and i2=0 land on row 9,
								// column 9.
								p[0]=4-i+5;
								q[0]=4-i2+5;
								dInitial=fDx;
								GameSettings.selectedCode=0;
								GameSettings.quadrantTapped=1;
							}
						}
				}
				else
				if (GameSettings.selectedCode==4)
				{
					if (GameState.activePlayer==Player.black_player)
					for (int i=0;i<5;i++)
						for (int i2=0;i2<5;i2++)
						{
							fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.tableT6[i][i2][0]),2))
									+(Math.pow(Math.abs(notifyTableInputY-GameState.tableT6[i][i2][1]),2)));
							if (fDx<dInitial)
							{
								blFoundBox=true;
								p[0]=i+5;q[0]=i2+5;
								dInitial=fDx;
								GameSettings.selectedCode=0;
								GameSettings.quadrantTapped=1;
							}
						}
					else
					for (int i=0;i<5;i++)
						for (int i2=0;i2<5;i2++)
						{
							fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.tableX6[i][i2][0]),2))
									+(Math.pow(Math.abs(notifyTableInputY-GameState.tableX6[i][i2][1]),2)));
							if (fDx<dInitial)
							{
								blFoundBox=true;
								// This reduces to 9-i and 4-i2, so i=0 and i2=0 land on row 9,
								// column 4.
								p[0]=4-i+5;
								q[0]=4-(i2+5)+5;
								dInitial=fDx;
								GameSettings.selectedCode=0;
								GameSettings.quadrantTapped=1;
							}
						}
				}
			}
		}
		
		/////////////////////////////////////////////////////////////////////////
		///////////////// ROTATED 90 DEGREE TAP /////////////////////////////////
		/////////////////////////////////////////////////////////////////////////
		if (GameState.angleMode!=Rotation.not_ninety)
		{
			// In portrait both rotation directions share tableK6. Only landscape tells right from
			// left.
			if (FixThisInstallFragmentListArray.viewSetLoadedLandscape==false)
			{
				for (int i=0;i<10;i++)
					for (int i2=0;i2<10;i2++)
					{
						fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.tableK6[i][i2][0]),2))
								+(Math.pow(Math.abs(notifyTableInputY-GameState.tableK6[i][i2][1]),2)));
						if (fDx<dInitial)
						{
							blFoundBox=true;
							p[0]=i;q[0]=i2;
							dInitial=fDx;
						}
					}
			}
			else
			{
				//rotate square board
				if (GameState.angleMode==Rotation.right_ninety)
				{
					for (int i=0;i<10;i++)
						for (int i2=0;i2<10;i2++)
						{
							fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.tableK6[i][i2][0]),2))
									+(Math.pow(Math.abs(notifyTableInputY-GameState.tableK6[i][i2][1]),2)));
							if (fDx<dInitial)
							{
								blFoundBox=true;
								p[0]=i;q[0]=i2;
								dInitial=fDx;
							}
						}
				}
				// In landscape, left rotation reads squareStates and right rotation reads tableK6.
				if (GameState.angleMode==Rotation.left_ninety)
				{
					for (int i=0;i<10;i++)
						for (int i2=0;i2<10;i2++)
						{	
							fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.squareStates[i][i2][0]),2))
									+(Math.pow(Math.abs(notifyTableInputY-GameState.squareStates[i][i2][1]),2)));
							if (fDx<dInitial)
							{
								blFoundBox=true;
								p[0]=i;q[0]=i2;
								dInitial=fDx;
							}
						}
				}
			}	
		}
			
		/////////////////////////////////////////////////////////////////////////
		///////////////// DIAGONAL TAP //////////////////////////////////////////
		/////////////////////////////////////////////////////////////////////////
		if (GameState.diagonalMode!=DiagonalMove.not_diagonal)
		{
			
			///////////////////////////////// from black's right ///////////////////////
			if (GameState.diagonalMode==DiagonalMove.from_black_s_right)
			for (int i=0;i<10;i++)
				for (int i2=0;i2<10;i2++)
				{
					fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.tableM6[i][i2][0]),2))
									+(Math.pow(Math.abs(notifyTableInputY-GameState.tableM6[i][i2][1]),2)));
						if (fDx<dInitial)
						{
							blFoundBox=true;
							p[0]=i;q[0]=i2;
							dInitial=fDx;
						}
				}
			///////////////////////////////// from black's left ///////////////////////
			if (GameState.diagonalMode==DiagonalMove.from_black_s_left)
			for (int i=0;i<10;i++)
				for (int i2=0;i2<10;i2++)
				{
					fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.tableN6[i][i2][0]),2))
									+(Math.pow(Math.abs(notifyTableInputY-GameState.tableN6[i][i2][1]),2)));
						if (fDx<dInitial)
						{
							blFoundBox=true;
							p[0]=i;q[0]=i2;
							dInitial=fDx;
						}
				}
			
			///////////////////////////////// from white's right ///////////////////////
			if (GameState.diagonalMode==DiagonalMove.from_white_s_right)
			for (int i=0;i<10;i++)
				for (int i2=0;i2<10;i2++)
				{
					fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.tableO6[i][i2][0]),2))
									+(Math.pow(Math.abs(notifyTableInputY-GameState.tableO6[i][i2][1]),2)));
						if (fDx<dInitial)
						{
							blFoundBox=true;
							p[0]=i;q[0]=i2;
							dInitial=fDx;
						}
				}
			///////////////////////////////// from white's left ///////////////////////
			if (GameState.diagonalMode==DiagonalMove.from_white_s_left)
			for (int i=0;i<10;i++)
				for (int i2=0;i2<10;i2++)
				{
					fDx=(float)Math.sqrt(	(Math.pow(Math.abs(notifyTableInputX-GameState.tableP6[i][i2][0]),2))
									+(Math.pow(Math.abs(notifyTableInputY-GameState.tableP6[i][i2][1]),2)));
						if (fDx<dInitial)
						{
							blFoundBox=true;
							p[0]=i;q[0]=i2;
							dInitial=fDx;
						}
				}
		}
		
		return blFoundBox;
	}

	public static Boolean buildResourcePath(String pieceLabel, short pieceId, PieceType piece)
	{
		// updatePiece runs before pieceData is read. So the row and column used for the suffix are
		// the ones present after that call.
		setDisguise(pieceId, piece);
		GameData pos = GameState.pieceData[pieceId];
		// The label becomes a folder-style path. It gets "_0_OR_1/" when PieceNames reports a
		// variant folder for this piece's square, otherwise just "/". pieceId is a direct index
		// into pieceData.
		GameState.labelM8 = pieceLabel + (PieceNames.usesVariantFolder(pieceId, pos.row, pos.col) ? "_0_OR_1/" : "/");
		// This method always returns true.
		return true;
	}


/**
 * Builds move choices for one square from the shared GameState tables. It holds no state of its
 * own.
 */
	// Fills the air, ground and subterranean label/value lists with the movable pieces standing on the square pos.
	public static Boolean buildUnitLabels(final Byte[] pos, final String[] aL, final String[] gL, final String[] undergroundL, final Byte[] aC, final Byte[] gC, final Byte[] undergroundC, final String[] aV, final String[] gV, final String[] undergroundV)
	{
		// The result is true once any piece on the square with status 0 passes isMovable, whether
		// or not that piece added an entry. A dozer off the ground adds nothing and still counts.
		// The result stays false when nothing qualifies, or when the only movable pieces are
		// choppers in subterranean terrain, since those reach the continue below and skip the
		// final assignment.
		Boolean ret = false;
		
		// Each count is a one-element Byte array, so the caller can read how many entries were
		// written. The counts restart at 0 on every call, but the label and value arrays are not
		// cleared, so slots past the count keep what an earlier call left. The caller must size
		// every array for all entries one square can produce. Because a count is a Byte, it wraps
		// to negative past 127.
		aC[0]=0;
		gC[0]=0;
		undergroundC[0]=0;
		
		// Walks the first countLAlt entries of pieceIdsL. Each entry is an index into pieces,
		// while isMovable receives i itself, the position in pieceIdsL.
		for(int i=0; i<GameState.countLAlt; i++)
		{
			// Both sides are boxed Bytes, so equals compares values. pos[0] is matched against
			// row and pos[1] against col.
			if ( (GameState.pieces[GameState.pieceIdsL[i]].row.equals(pos[0])) && (GameState.pieces[GameState.pieceIdsL[i]].col.equals(pos[1])) )
			{	
				// Only the side to move's pieces with status 0 are offered. Any other piece is
				// skipped and leaves ret untouched.
				if (GameState.pieces[GameState.pieceIdsL[i]].status == 0 && GameState.pieces[GameState.pieceIdsL[i]].side == (GameState.currentTurn == TurnSide.black_s_turn ? Side.black : Side.white))
				{
					if (isMovable(i))
					{
						// This branch applies only to a dozer on the ground. A dozer on any other
						// terrain drops into the switch, which has no dozer case, so it lists
						// nothing but still sets ret.
						if ( (GameState.pieces[GameState.pieceIdsL[i]].type==GameState.PieceType.dozer_) && (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground) )
						{	
							// Short.MAX_VALUE in a cargo field marks an empty slot. Any other
							// value is used directly as an index into pieces.
							if (GameState.pieces[GameState.pieceIdsL[i]].groundCargo == Short.MAX_VALUE)
							{
								// Label and value lists run in parallel. The label is stored at
								// the current count, and the post-increment on the value line is
								// what advances it. The label must therefore be written first, or
								// each pair ends up one slot apart.
								gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rDozer);
								gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId); 
							}
							else
							{
								gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rMove_Just_The_Dozer);
								gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId); 
								
								gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rDoze_Using_Dozer);
								// A combined value joins the carrier's pieceId and the cargo's
								// pieceId with a slash. For example, a dozer with pieceId 12 whose
								// cargo has pieceId 5 yields "12/5". The cargo's own pieceId is
								// written, not its index in pieces.
								gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId)+"/"+String.valueOf(GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].groundCargo].pieceId); 
							}
						}
						else
						if (GameState.pieces[GameState.pieceIdsL[i]].type==GameState.PieceType.chopper_)
						{
							if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
							{	//Add Just the Chopper, Chopper and Passenger
								if (GameState.pieces[GameState.pieceIdsL[i]].groundCargo == Short.MAX_VALUE)
								{
									gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rChopper);
									gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
								}
								else
								{
									// With a passenger aboard on the ground, the chopper alone is
									// always offered, and it comes ahead of the combined choice.
									gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rMove_Just_The_Chopper);
									gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									
									// getStealthState is asked about the passenger's type. A
									// passenger for which it returns false always gets the
									// combined entry.
									if (!GameState.getStealthState(GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].groundCargo].type))
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rChopper_And_Passenger);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId)+"/"+String.valueOf(GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].groundCargo].pieceId);
									}
									else
									{
										// For a stealth passenger the combined entry depends on
										// chopperStealthFlag. At 1 only the chopper-alone entry
										// remains; any other value lists the pair as usual.
										if (GameState.chopperStealthFlag==1)
										{
											// a stealth passenger is not listed while this flag is set
										}
										else
										{
											gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rChopper_And_Passenger);
											gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId)+"/"+String.valueOf(GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].groundCargo].pieceId);
										}
									}
								}
								
								// This is the only place a grounded chopper sets ret, because the
								// continue below skips the assignment after the chain.
								ret = true;
							}
							
							// This is a separate if, not an else-if, so a grounded chopper also
							// reaches the else below and continues.
							if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
							{	//Add Just the Chopper, Chopper and Passenger
								if (GameState.pieces[GameState.pieceIdsL[i]].airCargo == Short.MAX_VALUE)
								{
									aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rChopper);
									aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
								}
								else
								{
									// In the air the passenger's secondaryType decides the
									// choices. With null_piece_type the chopper can only move with
									// its passenger, so no chopper-alone entry is made. With any
									// other secondaryType both entries appear, chopper alone
									// first.
									if (GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].airCargo].secondaryType==GameState.PieceType.null_piece_type)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rChopper_And_Passenger);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId)+"/"+String.valueOf(GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].airCargo].pieceId);
									}
									else
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rChopper);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rChopper_And_Passenger);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId)+"/"+String.valueOf(GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].airCargo].pieceId);	
									}
								}
							}
							else
								continue; // a grounded chopper has already set ret; other terrains do not count
						}
						else
						if (GameState.pieces[GameState.pieceIdsL[i]].type==GameState.PieceType.sub_)
						{
							// A sub on the ground is listed in the underground lists, not the
							// ground lists, so its entries count toward undergroundC and never
							// toward gC.
							if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
							{	//Add Just the Sub, Sub and Passenger
								if (GameState.pieces[GameState.pieceIdsL[i]].groundCargo == Short.MAX_VALUE)
								{
									undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rSub);
									undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
								}
								else
								{
									undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rMove_Just_The_Sub);
									undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									
									if (!GameState.getStealthState(GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].groundCargo].type))
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rSub_And_Passenger);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId)+"/"+String.valueOf(GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].groundCargo].pieceId);
									}
									else
									{
										// As with the chopper, a stealth passenger gets no
										// combined entry while subStealthFlag is 1.
										if (GameState.subStealthFlag==1)
										{
											// a stealth passenger is not listed while this flag is set
										}
										else
										{
											undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rSub_And_Passenger);
											undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId)+"/"+String.valueOf(GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].groundCargo].pieceId);
										}
									}
								}
								
								// A sub also reaches the assignment after the chain, so the result
								// does not hinge on this line alone.
								ret = true;
							}
							
							// Like the airborne chopper, a subterranean sub offers only the
							// combined move when its passenger's secondaryType is null_piece_type.
							// A sub in the air matches neither terrain and lists nothing. It still
							// sets ret after the chain, because no continue applies to subs.
							if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
							{	//Add Just the Sub, Sub and Passenger
								if (GameState.pieces[GameState.pieceIdsL[i]].subterraneanCargo == Short.MAX_VALUE)
								{
									undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rSub);
									undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
								}
								else
								{
									if (GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].subterraneanCargo].secondaryType==GameState.PieceType.null_piece_type)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rSub_And_Passenger);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId)+"/"+String.valueOf(GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].subterraneanCargo].pieceId);
									}
									else
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rSub);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rSub_And_Passenger);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId)+"/"+String.valueOf(GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].subterraneanCargo].pieceId);	
									}
								}
								
								ret = true;
							}
						}
						else
							switch (GameState.pieces[GameState.pieceIdsL[i]].type)
							{
								
								// Every remaining type gets one entry, with its own label, in the
								// list for its terrain. terrain holds a single value, so at most
								// one of the three ifs fires. A terrain other than ground, air or
								// subterranean adds nothing.
								case conversion_symbol_pawn_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rConversion_Symbol_Pawn);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rConversion_Symbol_Pawn);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rConversion_Symbol_Pawn);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case rocket_launcher_pawn_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rRocket_Launcher_Pawn);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rRocket_Launcher_Pawn);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rRocket_Launcher_Pawn);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case assassin_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rAssassin);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rAssassin);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rAssassin);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case tank_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rTank);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rTank);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rTank);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case destroyer_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rDestroyer);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rDestroyer);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rDestroyer);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case avatar_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rAvatar);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rAvatar);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rAvatar);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case king_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rKing);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rKing);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rKing);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case jet_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rJet);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rJet);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rJet);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case acolyte_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rAcolyte);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rAcolyte);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rAcolyte);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case cleric_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rCleric);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rCleric);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rCleric);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case aaa_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rAAA);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rAAA);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rAAA);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case sam_and_torpedo_pawn_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rSAMandTorpedoLauncherPawn);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rSAMandTorpedoLauncherPawn);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rSAMandTorpedoLauncherPawn);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case president_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rPresident);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rPresident);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rPresident);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case prime_minister_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rPrime_Minister);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rPrime_Minister);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rPrime_Minister);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case queen_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rQueen);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}	
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rQueen);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}	
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rQueen);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}	
									
									break;
									
								case stealth_pawn_:	
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rStealth_Pawn);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rStealth_Pawn);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rStealth_Pawn);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}	
									
									break;
									
								case XXX_pawn_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rXXX_Pawn);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rXXX_Pawn);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rXXX_Pawn);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}	
									
									break;
									
								case stunner_pawn_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rStunner_Pawn);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rStunner_Pawn);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rStunner_Pawn);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}	
									
									break;
									
								case flamer_pawn_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rFlamer_Pawn);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rFlamer_Pawn);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rFlamer_Pawn);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}	
									
									break;	
									
								case dictator_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rDictator);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rDictator);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rDictator);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}	
									
									break;
									
								// Types with no case here, including a dozer off the ground, add
								// no entry but still reach ret = true.
								default:
									break;
								} 
								
								// Every movable piece reaches this except a chopper that is not in
								// the air, which takes the continue above. A grounded chopper has
								// already set ret before that point.
								ret = true;
							
						}
				}
			}
		}
		
		return ret;
	}
	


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


// Finds the board cell nearest to a touch point and writes its cell coordinates into the given array.

    /**
     * Maps a touch point to a board cell. b must have at least two elements. On return b[0] is the
     * row and b[1] the column, each 0-9, or both are -1 when no cell lies within the search limit.
     * In portrait mode the call may also change GameSettings.selectedBoard and
     * GameSettings.subBoardMove, so one touch can change which board the next touch searches.
     */
    public static void toBoardCell (int x, int y, Byte[] b) {

        // check if x,y is inside board grid square, i is row, j is column #
        // returns coordinates though b[0] and b[1]
        // -1 indicates invalid position

        // b[0] = row number (0-9) on standard chess board
        // b[1] = column number (0-9) on standard chess board
        int[] row = new int[1];
        // One-element arrays act as out-parameters. Java passes int by value, so findNearestCell
        // can only report the row and column by writing into these arrays.
        row[0] = -1;
        int[] col = {-1};
        Boolean found = false;
        Boolean adjusted = false;
        Boolean b2Option2 = false;
        int i, j;

        // Starting from the -1 sentinel means any path that finds no cell, or finds one that
        // matches none of the mapping rules at the end, leaves b marked invalid.
        b[0] = -1;
        b[1] = -1;

        // Landscape hands the search off. y goes before x here, the same order as index [0] and
        // [1] of the coordinate tables below.
        if (GameState.screenOrientation == GameState.Orientation.landscape) {
            found = findNearestCell(y, x, row, col);
        } else {

            // need to convert x, y from these coordinates to 2560X1600 coordinates
            if ((GameState.screenHeight != 2560 || GameState.screenWidth != 1600)
                    && !FixThisInstallFragmentListArray.splitBoardPortrait) {
                double aspectRatio = ((float) GameState.screenHeight) / GameState.screenWidth;
                Math.abs(aspectRatio - 1.6);
                // Scales the touch into the 1600 x 2560 space the portrait tables use, x by width
                // and y by height. For example, on a 1080 x 1920 screen a touch at (540, 960)
                // becomes (800, 1280). The int cast truncates. A split portrait board, or a screen
                // of exactly 1600 x 2560, skips this step and compares raw pixels. Both screen
                // sizes must be nonzero here, or the division yields infinity or NaN.
                y = (int) (((float) y) / GameState.screenHeight * 2560.0);
                x = (int) (((float) x) / GameState.screenWidth * 1600.0);
                adjusted = true;
            }

            // smallest distance found so far, shared by all searches below
            double minDiff;
            byte saveA;

            // The standard search runs only for a black or white active player with neither a
            // diagonal nor a rotated layout. Any other combination skips to minDiff = 200 below,
            // and the rotated or diagonal search then starts from that limit.
            if ((GameState.activePlayer == GameState.Player.white_player ||
                    GameState.activePlayer == GameState.Player.black_player) &&
                    GameState.diagonalMode == GameState.DiagonalMove.not_diagonal && GameState.angleMode ==
                    GameState.Rotation.not_ninety) {
                // The switch below branches on this snapshot, not on GameSettings.selectedBoard. A
                // hit inside a sub-board resets that field to 0 during the search, and a button
                // hit changes it too.
                saveA = GameSettings.selectedBoard;
                if (saveA == 0) {
                    if (!FixThisInstallFragmentListArray.splitBoardPortrait) {
                        // get min of all differences
                        minDiff = 200;
                        // Only cells closer than 200 count. Because the comparison is a strict <,
                        // the first cell in row-major order wins when two are equally near. A
                        // touch 200 or more from every cell leaves found false and falls through
                        // to the sub-board button check.
                        for (i = 0; i < 10; i++) {
                            for (j = 0; j < 10; j++) {
                                double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackBoardCoords[i][j][1]), 2.0,
                                        Math.pow(Math.abs(y - BoardSetup.blackBoardCoords[i][j][0]), 2.0));
                                if (sumDiff < minDiff) {
                                    row[0] = i;
                                    col[0] = j;
                                    minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackBoardCoords[i][j][1]), 2.0,
                                            Math.pow(Math.abs(y - BoardSetup.blackBoardCoords[i][j][0]), 2.0));
                                    found = true;
                                }
                            }
                        }
                    }
                    else // horizontally split
                    {
                        // main board for black player
                        if (GameState.activePlayer == GameState.Player.black_player) {
                            // get min of all differences
                            minDiff = 200;
                            // On a split board each player has a separate table, and only the
                            // active player's table is searched.
                            for (i = 0; i < 10; i++) {
                                for (j = 0; j < 10; j++) {
                                    double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackBoardCoords[i][j][1]), 2.0,
                                            Math.pow(Math.abs(y - BoardSetup.blackBoardCoords[i][j][0]), 2.0));
                                    if (sumDiff < minDiff) {
                                        row[0] = i;
                                        col[0] = j;
                                        minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackBoardCoords[i][j][1]), 2.0,
                                                Math.pow(Math.abs(y - BoardSetup.blackBoardCoords[i][j][0]), 2.0));
                                        found = true;
                                    }
                                }
                            }
                        } else {
                            // This gives minDiff a value for the white search below. The local has
                            // no initializer, so it must be assigned on every path before that
                            // loop reads it. It also gives the white search the same 200 limit as
                            // the black one.
                            minDiff = 200;
                        }

                        // board for white player
                        if (GameState.activePlayer == GameState.Player.white_player) {
                            for (i = 0; i < 10; i++) {
                                for (j = 0; j < 10; j++) {
                                    double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteBoardCoords[i][j][1]), 2.0,
                                            Math.pow(Math.abs(y - BoardSetup.whiteBoardCoords[i][j][0]), 2.0));
                                    if (sumDiff < minDiff) {
                                        row[0] = i;
                                        col[0] = j;
                                        minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteBoardCoords[i][j][1]), 2.0,
                                                Math.pow(Math.abs(y - BoardSetup.whiteBoardCoords[i][j][0]), 2.0));
                                        found = true;
                                    }
                                }
                            }
                        }
                    }

                    // no cell hit: check whether one of the four sub-board buttons was touched
                    if (!found) {
                        // This is reached only when the full board is shown and no cell was near
                        // enough. The four buttons are tested in order and a later match
                        // overwrites an earlier one, so a touch within 550 of several buttons
                        // selects the highest number. found stays false, so b stays -1, -1 and
                        // only the sub-board for the next touch changes.
                        if (GameState.activePlayer == GameState.Player.black_player) {
                            if (StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoardButtons[0][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.blackSubBoardButtons[0][0]), 2.0)) < 550) {
                                GameSettings.selectedBoard = 1;
                            }
                            if (StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoardButtons[1][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.blackSubBoardButtons[1][0]), 2.0)) < 550) {
                                GameSettings.selectedBoard = 2;
                            }
                            if (StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoardButtons[2][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.blackSubBoardButtons[2][0]), 2.0)) < 550) {
                                GameSettings.selectedBoard = 3;
                            }
                            if (StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoardButtons[3][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.blackSubBoardButtons[3][0]), 2.0)) < 550) {
                                GameSettings.selectedBoard = 4;
                            }
                        } else {
                            if (StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoardButtons[0][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.whiteSubBoardButtons[0][0]), 2.0)) < 550) {
                                GameSettings.selectedBoard = 1;
                            }
                            if (StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoardButtons[1][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.whiteSubBoardButtons[1][0]), 2.0)) < 550) {
                                GameSettings.selectedBoard = 2;
                            }
                            if (StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoardButtons[2][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.whiteSubBoardButtons[2][0]), 2.0)) < 550) {
                                GameSettings.selectedBoard = 3;
                            }
                            if (StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoardButtons[3][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.whiteSubBoardButtons[3][0]), 2.0)) < 550) {
                                GameSettings.selectedBoard = 4;
                            }
                        }
                        minDiff = 550;
                    }
                } else {
                    // Sub-board cells count within 550, a wider limit than the 200 used for the
                    // full grid.
                    minDiff = 550;

                    // only compare the cells of the selected sub-board
                    switch (saveA) {
                        // Each case maps 5 x 5 sub-board indices onto the 10 x 10 grid. A saveA
                        // outside 1-4 matches no case, so found stays false.
                        case 1:
                            if (GameState.activePlayer == GameState.Player.black_player) {
                                for (i = 0; i < 5; i += 1) {
                                    for (j = 0; j < 5; j += 1) {
                                        double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoard1Coords[i][j][1]), 2.0,
                                                Math.pow(Math.abs(y - BoardSetup.blackSubBoard1Coords[i][j][0]), 2.0));
                                        if (sumDiff < minDiff) {
                                            row[0] = i;
                                            col[0] = j;
                                            minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoard1Coords[i][j][1]), 2.0,
                                                    Math.pow(Math.abs(y - BoardSetup.blackSubBoard1Coords[i][j][0]), 2.0));
                                            // The first hit returns to the full board and marks
                                            // the move as coming from a sub-board. Setting these
                                            // fields inside the loop does not change the search,
                                            // since the switch reads saveA.
                                            GameSettings.selectedBoard = (byte) 0;
                                            GameSettings.subBoardMove = (byte) 1;
                                            found = true;
                                        }
                                    }
                                }
                            } else {
                                for (i = 0; i < 5; i += 1) {
                                    for (j = 0; j < 5; j += 1) {
                                        double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoard1Coords[i][j][1]), 2.0,
                                                Math.pow(Math.abs(y - BoardSetup.whiteSubBoard1Coords[i][j][0]), 2.0));
                                        if (sumDiff < minDiff) {
                                            // For white, sub-board 1 reverses both axes within
                                            // rows and columns 0-4. 4 - (i + 5) + 5 reduces to 4 -
                                            // i, so i = 0 gives row 4 and i = 4 gives row 0.
                                            row[0] = 4 - (i + 5) + 5;
                                            col[0] = 4 - (j + 5) + 5;
                                            minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoard1Coords[i][j][1]), 2.0,
                                                    Math.pow(Math.abs(y - BoardSetup.whiteSubBoard1Coords[i][j][0]), 2.0));
                                            GameSettings.selectedBoard = (byte) 0;
                                            GameSettings.subBoardMove = (byte) 1;
                                            found = true;
                                        }
                                    }
                                }
                            }
                            break;
                        case 2:
                            if (GameState.activePlayer == GameState.Player.black_player) {
                                for (i = 0; i < 5; i += 1) {
                                    for (j = 0; j < 5; j += 1) {
                                        double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoard2Coords[i][j][1]), 2.0,
                                                Math.pow(Math.abs(y - BoardSetup.blackSubBoard2Coords[i][j][0]), 2.0));
                                        if (sumDiff < minDiff) {
                                            row[0] = i;
                                            // Black sub-board 2 covers rows 0-4 and columns 5-9,
                                            // so j = 0 gives column 5.
                                            col[0] = j + 5;
                                            minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoard2Coords[i][j][1]), 2.0,
                                                    Math.pow(Math.abs(y - BoardSetup.blackSubBoard2Coords[i][j][0]), 2.0));
                                            GameSettings.selectedBoard = (byte) 0;
                                            GameSettings.subBoardMove = (byte) 1;
                                            found = true;
                                        }
                                    }
                                }
                            } else {
                                for (i = 0; i < 5; i += 1) {
                                    for (j = 0; j < 5; j += 1) {
                                        double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoard2Coords[i][j][1]), 2.0,
                                                Math.pow(Math.abs(y - BoardSetup.whiteSubBoard2Coords[i][j][0]), 2.0));
                                        if (sumDiff < minDiff) {
                                            // White sub-board 2 gives row 4 - i (0-4) and column 4
                                            // - j + 5 = 9 - j (5-9), so j = 0 gives column 9.
                                            row[0] = 4 - (i + 5) + 5;
                                            col[0] = 4 - j + 5;
                                            minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoard2Coords[i][j][1]), 2.0,
                                                    Math.pow(Math.abs(y - BoardSetup.whiteSubBoard2Coords[i][j][0]), 2.0));
                                            GameSettings.selectedBoard = (byte) 0;
                                            GameSettings.subBoardMove = (byte) 1;
                                            found = true;
                                        }
                                    }
                                }
                            }
                            break;
                        case 3:
                            if (GameState.activePlayer == GameState.Player.black_player) {
                                for (i = 0; i < 5; i += 1) {
                                    for (j = 0; j < 5; j += 1) {
                                        double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoard3Coords[i][j][1]), 2.0,
                                                Math.pow(Math.abs(y - BoardSetup.blackSubBoard3Coords[i][j][0]), 2.0));
                                        if (sumDiff < minDiff) {
                                            // Black sub-board 3 covers rows 5-9 and columns 0-4.
                                            row[0] = i + 5;
                                            col[0] = j;
                                            minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoard3Coords[i][j][1]), 2.0,
                                                    Math.pow(Math.abs(y - BoardSetup.blackSubBoard3Coords[i][j][0]), 2.0));
                                            GameSettings.selectedBoard = (byte) 0;
                                            GameSettings.subBoardMove = (byte) 1;
                                            found = true;
                                        }
                                    }
                                }
                            } else {
                                for (i = 0; i < 5; i += 1) {
                                    for (j = 0; j < 5; j += 1) {
                                        double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoard3Coords[i][j][1]), 2.0,
                                                Math.pow(Math.abs(y - BoardSetup.whiteSubBoard3Coords[i][j][0]), 2.0));
                                        if (sumDiff < minDiff) {
                                            // White sub-board 3 gives row 9 - i and column 9 - j,
                                            // both in 5-9, so i = 0 gives row 9.
                                            row[0] = 4 - i + 5;
                                            col[0] = 4 - j + 5;
                                            minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoard3Coords[i][j][1]), 2.0,
                                                    Math.pow(Math.abs(y - BoardSetup.whiteSubBoard3Coords[i][j][0]), 2.0));
                                            GameSettings.selectedBoard = (byte) 0;
                                            GameSettings.subBoardMove = (byte) 1;
                                            found = true;
                                        }
                                    }
                                }
                            }
                            break;
                        case 4:
                            if (GameState.activePlayer == GameState.Player.black_player) {
                                for (i = 0; i < 5; i += 1) {
                                    for (j = 0; j < 5; j += 1) {
                                        double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoard4Coords[i][j][1]), 2.0,
                                                Math.pow(Math.abs(y - BoardSetup.blackSubBoard4Coords[i][j][0]), 2.0));
                                        if (sumDiff < minDiff) {
                                            // Black sub-board 4 covers rows 5-9 and columns 5-9.
                                            row[0] = i + 5;
                                            col[0] = j + 5;
                                            minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoard4Coords[i][j][1]), 2.0,
                                                    Math.pow(Math.abs(y - BoardSetup.blackSubBoard4Coords[i][j][0]), 2.0));
                                            GameSettings.selectedBoard = (byte) 0;
                                            GameSettings.subBoardMove = (byte) 1;
                                            found = true;
                                        }
                                    }
                                }
                            } else {
                                for (i = 0; i < 5; i += 1) {
                                    for (j = 0; j < 5; j += 1) {
                                        double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoard4Coords[i][j][1]), 2.0,
                                                Math.pow(Math.abs(y - BoardSetup.whiteSubBoard4Coords[i][j][0]), 2.0));
                                        if (sumDiff < minDiff) {
                                            // White sub-board 4 gives row 9 - i (5-9) and column 4
                                            // - (j + 5) + 5 = 4 - j (0-4).
                                            row[0] = 4 - i + 5;
                                            col[0] = 4 - (j + 5) + 5;
                                            minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoard4Coords[i][j][1]), 2.0,
                                                    Math.pow(Math.abs(y - BoardSetup.whiteSubBoard4Coords[i][j][0]), 2.0));
                                            GameSettings.selectedBoard = (byte) 0;
                                            GameSettings.subBoardMove = (byte) 1;
                                            found = true;
                                        }
                                    }
                                }
                            }
                            break;
                    }
                }
            } else {
                // This is also reached for a player other than black or white. With no rotation or
                // diagonal set, nothing is then searched and b stays -1, -1.
                minDiff = 200;
            }

            // rotated board
            if (GameState.angleMode != GameState.Rotation.not_ninety) {
                // When unsplit, both rotations search rightNinetyCoords, and the left/right
                // difference is applied only when b is written at the end. Split boards search a
                // separate table per angle and write row and column unchanged.
                if (!FixThisInstallFragmentListArray.splitBoardPortrait) {
                    for (i = 0; i < 10; i++) {
                        for (j = 0; j < 10; j++) {
                            double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.rightNinetyCoords[i][j][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.rightNinetyCoords[i][j][0]), 2.0));
                            if (sumDiff < minDiff) {
                                row[0] = i;
                                col[0] = j;
                                minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.rightNinetyCoords[i][j][1]), 2.0,
                                        Math.pow(Math.abs(y - BoardSetup.rightNinetyCoords[i][j][0]), 2.0));
                                found = true;
                            }
                        }
                    }
                }
                else
                {
                    // need to do this separately for each angle
                    if (GameState.angleMode == GameState.Rotation.right_ninety)
                    {
                        for (i = 0; i < 10; i++) {
                            for (j = 0; j < 10; j++) {
                                double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.rightNinetyCoords[i][j][1]), 2.0,
                                        Math.pow(Math.abs(y - BoardSetup.rightNinetyCoords[i][j][0]), 2.0));
                                if (sumDiff < minDiff) {
                                    row[0] = i;
                                    col[0] = j;
                                    minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.rightNinetyCoords[i][j][1]), 2.0,
                                            Math.pow(Math.abs(y - BoardSetup.rightNinetyCoords[i][j][0]), 2.0));
                                    found = true;
                                }
                            }
                        }
                    }

                    if (GameState.angleMode == GameState.Rotation.left_ninety) {
                        for (i = 0; i < 10; i++) {
                            for (j = 0; j < 10; j++) {
                                double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.leftNinetyCoords[i][j][1]), 2.0,
                                        Math.pow(Math.abs(y - BoardSetup.leftNinetyCoords[i][j][0]), 2.0));
                                if (sumDiff < minDiff) {
                                    row[0] = i;
                                    col[0] = j;
                                    minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.leftNinetyCoords[i][j][1]), 2.0,
                                            Math.pow(Math.abs(y - BoardSetup.leftNinetyCoords[i][j][0]), 2.0));
                                    found = true;
                                }
                            }
                        }
                    }
                }
            }

            // diagonal board layouts
            if (GameState.diagonalMode != GameState.DiagonalMove.not_diagonal) {
                // Exactly one diagonal table is searched. If a rotation is also set, both searches
                // share minDiff, so the nearer cell of the two tables wins, and row and col keep
                // no record of which table it came from.
                if (GameState.diagonalMode == GameState.DiagonalMove.from_black_s_right)
                {
                    for (i = 0; i < 10; i++) {
                        for (j = 0; j < 10; j++) {
                            double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.diagonalBlackRightCoords[i][j][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.diagonalBlackRightCoords[i][j][0]), 2.0));
                            if (sumDiff < minDiff) {
                                row[0] = i;
                                col[0] = j;
                                minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.diagonalBlackRightCoords[i][j][1]), 2.0,
                                        Math.pow(Math.abs(y - BoardSetup.diagonalBlackRightCoords[i][j][0]), 2.0));
                                found = true;
                            }
                        }
                    }
                }

                if (GameState.diagonalMode == GameState.DiagonalMove.from_black_s_left)
                {
                    for (i = 0; i < 10; i++) {
                        for (j = 0; j < 10; j++) {
                            double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.diagonalBlackLeftCoords[i][j][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.diagonalBlackLeftCoords[i][j][0]), 2.0));
                            if (sumDiff < minDiff) {
                                row[0] = i;
                                col[0] = j;
                                minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.diagonalBlackLeftCoords[i][j][1]), 2.0,
                                        Math.pow(Math.abs(y - BoardSetup.diagonalBlackLeftCoords[i][j][0]), 2.0));
                                found = true;
                            }
                        }
                    }
                }

                if (GameState.diagonalMode == GameState.DiagonalMove.from_white_s_right)
                {
                    for (i = 0; i < 10; i++) {
                        for (j = 0; j < 10; j++) {
                            double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.diagonalWhiteRightCoords[i][j][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.diagonalWhiteRightCoords[i][j][0]), 2.0));
                            if (sumDiff < minDiff) {
                                row[0] = i;
                                col[0] = j;
                                minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.diagonalWhiteRightCoords[i][j][1]), 2.0,
                                        Math.pow(Math.abs(y - BoardSetup.diagonalWhiteRightCoords[i][j][0]), 2.0));
                                found = true;
                            }
                        }
                    }
                }

                if (GameState.diagonalMode == GameState.DiagonalMove.from_white_s_left)
                {
                    for (i = 0; i < 10; i++) {
                        for (j = 0; j < 10; j++) {
                            double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.diagonalWhiteLeftCoords[i][j][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.diagonalWhiteLeftCoords[i][j][0]), 2.0));
                            if (sumDiff < minDiff) {
                                row[0] = i;
                                col[0] = j;
                                minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.diagonalWhiteLeftCoords[i][j][1]), 2.0,
                                        Math.pow(Math.abs(y - BoardSetup.diagonalWhiteLeftCoords[i][j][0]), 2.0));
                                found = true;
                            }
                        }
                    }
                }
            }
        }

        // The mapping rules below are the same for both orientations, except that landscape reads
        // splitBoardLandscape and portrait reads splitBoardPortrait. The two halves must change
        // together.
        if (GameState.screenOrientation == GameState.Orientation.landscape)
        {
            if (found)
            {
                // This block covers black in the standard layout, or any diagonal layout for
                // either player. The three blocks here are separate ifs, not else-ifs, so when a
                // rotation is set the rotation block writes last and wins. If found is true but
                // the player is neither black nor white in the standard layout, no block matches
                // and b stays -1, -1.
                if (((GameState.activePlayer == GameState.Player.black_player && GameState.diagonalMode ==
                        GameState.DiagonalMove.not_diagonal
                        && GameState.angleMode == GameState.Rotation.not_ninety) ||
                        GameState.diagonalMode !=
                        GameState.DiagonalMove.not_diagonal))
                {
                    if (!FixThisInstallFragmentListArray.splitBoardLandscape) {
                        b[0] = (byte) row[0];
                        b[1] = (byte) col[0];
                    } else
                    {
                        // On a split board the two left diagonals turn the cell by 180 degrees, so
                        // row 2, column 7 becomes row 7, column 2.
                        if (GameState.diagonalMode == GameState.DiagonalMove.from_white_s_left || GameState.diagonalMode ==
                                GameState.DiagonalMove.from_black_s_left)
                        {
                            // rotate coordinates by 180 degrees?
                            b[0] = (byte)(9 - row[0]);
                            b[1] = (byte)(9 - col[0]);
                        } else
                        {
                            b[0] = (byte) row[0];
                            b[1] = (byte) col[0];
                        }
                    }
                }
                // White in the standard layout gets the cell turned by 180 degrees, so row 0,
                // column 0 becomes row 9, column 9. On a split board, flipWhiteBoard alone decides
                // whether that turn happens.
                if (GameState.activePlayer == GameState.Player.white_player && GameState.diagonalMode ==
                        GameState.DiagonalMove.not_diagonal
                        && GameState.angleMode == GameState.Rotation.not_ninety)
                {
                    if (!FixThisInstallFragmentListArray.splitBoardLandscape)
                    {
                        b[0] = (byte)(9 - row[0]);
                        b[1] = (byte)(9 - col[0]);
                    } else
                    {
                        if (GameSettings.flipWhiteBoard) {
                            b[0] = (byte)(9 - row[0]);
                            b[1] = (byte)(9 - col[0]);
                        } else
                        {
                            b[0] = (byte) row[0];
                            b[1] = (byte) col[0];
                        }
                    }
                }

                // changing coordinates of TR pt with board orientation:
                if (GameState.angleMode != GameState.Rotation.not_ninety)
                {
                    // This runs after the blocks above and overwrites b. When unsplit, right
                    // ninety writes (col, 9 - row) and left ninety writes (9 - col, row): row 1,
                    // column 3 becomes (3, 8) for right and (6, 1) for left. Split boards already
                    // used per-angle tables, so row and column pass through.
                    if (GameState.angleMode == GameState.Rotation.right_ninety)
                    {
                        if (!FixThisInstallFragmentListArray.splitBoardLandscape) {
                            b[0] = (byte) col[0];
                            b[1] = (byte)(9 - row[0]);
                        } else
                        {
                            b[0] = (byte) row[0];
                            b[1] = (byte) col[0];
                        }
                    }
                    if (GameState.angleMode == GameState.Rotation.left_ninety)
                    {
                        if (!FixThisInstallFragmentListArray.splitBoardLandscape) {
                            b[0] = (byte)(9 - col[0]);
                            b[1] = (byte) row[0];
                        } else {
                            b[0] = (byte) row[0];
                            b[1] = (byte) col[0];
                        }
                    }
                }
            }
        }
        else
        {
            // These are the same rules as the landscape branch above, reading splitBoardPortrait
            // instead.
            if (found) {
                if (((GameState.activePlayer == GameState.Player.black_player && GameState.diagonalMode ==
                        GameState.DiagonalMove.not_diagonal
                        && GameState.angleMode == GameState.Rotation.not_ninety) ||
                        GameState.diagonalMode !=
                                GameState.DiagonalMove.not_diagonal)) {
                    if (!FixThisInstallFragmentListArray.splitBoardPortrait) {
                        b[0] = (byte) row[0];
                        b[1] = (byte) col[0];
                    } else
                    {
                        if (GameState.diagonalMode == GameState.DiagonalMove.from_white_s_left || GameState.diagonalMode ==
                                GameState.DiagonalMove.from_black_s_left)
                        {
                            // rotate coordinates by 180 degrees?
                            b[0] = (byte)(9 - row[0]);
                            b[1] = (byte)(9 - col[0]);
                        } else
                        {
                            b[0] = (byte) row[0];
                            b[1] = (byte) col[0];
                        }
                    }
                }
                if (GameState.activePlayer == GameState.Player.white_player && GameState.diagonalMode == GameState.DiagonalMove.not_diagonal
                        && GameState.angleMode == GameState.Rotation.not_ninety) {
                    if (!FixThisInstallFragmentListArray.splitBoardPortrait) {
                        b[0] = (byte)(9 - row[0]);
                        b[1] = (byte)(9 - col[0]);
                    } else
                    {
                        if (GameSettings.flipWhiteBoard) {
                            b[0] = (byte)(9 - row[0]);
                            b[1] = (byte)(9 - col[0]);
                        }
                        else
                        {
                            b[0] = (byte) row[0];
                            b[1] = (byte) col[0];
                        }
                    }
                }

                // changing coordinates of TR pt with board orientation:
                if (GameState.angleMode != GameState.Rotation.not_ninety)
                {
                    if (GameState.angleMode == GameState.Rotation.right_ninety) {
                        if (!FixThisInstallFragmentListArray.splitBoardPortrait) {
                            b[0] = (byte) col[0];
                            b[1] = (byte)(9 - row[0]);
                        } else
                        {
                            b[0] = (byte) row[0];
                            b[1] = (byte) col[0];
                        }
                    }
                    if (GameState.angleMode == GameState.Rotation.left_ninety) {
                        if (!FixThisInstallFragmentListArray.splitBoardPortrait) {
                            b[0] = (byte)(9 - col[0]);
                            b[1] = (byte) row[0];
                        } else
                        {
                            b[0] = (byte) row[0];
                            b[1] = (byte) col[0];
                        }
                    }
                }
            }
        }

    } // end of method

/**
 * Static move helpers over the shared GameData.pieces array. Every method reads or writes global
 * state, so calls are order-sensitive.
 */

    // 32767 marks an empty piece index throughout this class.

    public static void mergeMaps(int firstIndex, int secondIndex, Byte[][] map) {
        Byte row = Byte.valueOf((byte) 0);
        if (firstIndex != 32767) {
            for (row = Byte.valueOf((byte) 0); row.byteValue() < 10; row = Byte.valueOf((byte) (row.byteValue() + 1))) {
                for (Byte col = Byte.valueOf((byte) 0); col.byteValue() < 10; col = Byte.valueOf((byte) (col.byteValue() + 1))) {
                    if (pieces[firstIndex].baseMap[row.byteValue()][col.byteValue()].byteValue() != 0) {
                        map[row.byteValue()][col.byteValue()] = pieces[firstIndex].baseMap[row.byteValue()][col.byteValue()];
                    }
                    if (pieces[firstIndex].layerMaps[0][row.byteValue()][col.byteValue()].byteValue() != 0) {
                        map[row.byteValue()][col.byteValue()] = pieces[firstIndex].layerMaps[0][row.byteValue()][col.byteValue()];
                    }
                    if (pieces[firstIndex].layerMaps[4][row.byteValue()][col.byteValue()].byteValue() != 0) {
                        map[row.byteValue()][col.byteValue()] = pieces[firstIndex].layerMaps[4][row.byteValue()][col.byteValue()];
                    }
                }
            }
        }
        // Each index is checked separately, so either one may be empty and the other still
        // applies.
        if (secondIndex != 32767) {
            for (row = Byte.valueOf((byte) 0); row.byteValue() < 10; row = Byte.valueOf((byte) (row.byteValue() + 1))) {
                for (Byte col = Byte.valueOf((byte) 0); col.byteValue() < 10; col = Byte.valueOf((byte) (col.byteValue() + 1))) {
                    if (pieces[secondIndex].baseMap[row.byteValue()][col.byteValue()].byteValue() != 0) {
                        map[row.byteValue()][col.byteValue()] = pieces[secondIndex].baseMap[row.byteValue()][col.byteValue()];
                    }
                    if (pieces[secondIndex].layerMaps[0][row.byteValue()][col.byteValue()].byteValue() != 0) {
                        map[row.byteValue()][col.byteValue()] = pieces[secondIndex].layerMaps[0][row.byteValue()][col.byteValue()];
                    }
                    if (pieces[secondIndex].layerMaps[4][row.byteValue()][col.byteValue()].byteValue() != 0) {
                        map[row.byteValue()][col.byteValue()] = pieces[secondIndex].layerMaps[4][row.byteValue()][col.byteValue()];
                    }
                }
            }
        }
    }

    /**
     * Stores the index of the first attachment whose type matches into GameData.maxTurns. Slots
     * are checked first, second, third. If none match, maxTurns keeps its previous value.
     */
    public static void setDisguise(int index, PieceType type) {
        if (pieces[index].firstAttachment != 32767 && pieces[pieces[index].firstAttachment].type == type) {
            GameData.maxTurns = pieces[index].firstAttachment;
        } else if (pieces[index].secondAttachment != 32767 && pieces[pieces[index].secondAttachment].type == type) {
            GameData.maxTurns = pieces[index].secondAttachment;
        } else if (pieces[index].thirdAttachment != 32767 && pieces[pieces[index].thirdAttachment].type == type) {
            GameData.maxTurns = pieces[index].thirdAttachment;
        }
    }

    /**
     * Adds attack counts for one piece into GameData counters and updates attackState. The
     * counters are only ever added to here and never reset, so callers must clear them between
     * tallies. A state of 2 skips the adds for directly handled pieces.
     */
    public static void tallyAttackCounts(int index, Byte mode, PieceType weapon) {
        boolean lastMelee;
        Byte handled = Byte.valueOf((byte) 0);
        if (pieces[index].type == PieceType.destroyer_) {
            if (pieces[index].state.byteValue() != 2) {
                // All counters are bytes, and the narrowing cast wraps. 127 + 1 is stored as -128.
                GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.torpedo_launcher_, index, mode).byteValue());
            }
            handled = Byte.valueOf((byte) 1);
        }
        if (pieces[index].type == PieceType.aaa_) {
            if (pieces[index].state.byteValue() != 2) {
                GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.sam_launcher_, index, mode).byteValue());
            }
            handled = Byte.valueOf((byte) 1);
        }
        if (pieces[index].type == PieceType.tank_ || pieces[index].type == PieceType.flamer_pawn_) {
            if (pieces[index].state.byteValue() != 2) {
                GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.flamer_, index, mode).byteValue());
            }
            handled = Byte.valueOf((byte) 1);
        }
        if (pieces[index].type == PieceType.cleric_ || pieces[index].type == PieceType.conversion_symbol_pawn_) {
            if (pieces[index].state.byteValue() != 2) {
                GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.conversion_symbol_, index, mode).byteValue());
            }
            handled = Byte.valueOf((byte) 1);
        }
        if (pieces[index].type == PieceType.chopper_ || pieces[index].type == PieceType.stunner_pawn_) {
            if (pieces[index].state.byteValue() != 2) {
                GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.stunner_, index, mode).byteValue());
            }
            handled = Byte.valueOf((byte) 1);
        }
        if (pieces[index].type == PieceType.rocket_launcher_pawn_) {
            if (pieces[index].state.byteValue() != 2) {
                GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.rocket_launcher_, index, mode).byteValue());
            }
            handled = Byte.valueOf((byte) 1);
        }
        if (pieces[index].type == PieceType.jet_) {
            if (pieces[index].state.byteValue() != 2) {
                GameData.ammoK2 = (byte) (GameData.ammoK2 + linkNeighborCell(PieceType.rocket_launcher_, index, mode).byteValue());
                GameData.ammoJ2 = (byte) (GameData.ammoJ2 + linkNeighborCell(PieceType.sam_launcher_, index, mode).byteValue());
                // Both jet counters get +1 even when linkNeighborCell adds nothing. Together with
                // the line above, a jet adds at least 1 to ammoK2 and to ammoJ2.
                byte byteValue = GameData.ammoK2;
                GameData.ammoK2 = (byte) (byteValue + 1);
                byte byteValue2 = GameData.ammoJ2;
                GameData.ammoJ2 = (byte) (byteValue2 + 1);
            }
            handled = Byte.valueOf((byte) 1);
        }
        if (pieces[index].type == PieceType.sub_) {
            if (pieces[index].state.byteValue() != 2) {
                GameData.hoverRow2 = (byte) (GameData.hoverRow2 + linkNeighborCell(PieceType.rocket_launcher_, index, mode).byteValue());
                GameData.ammoL2 = (byte) (GameData.ammoL2 + linkNeighborCell(PieceType.torpedo_launcher_, index, mode).byteValue());
                // Both sub counters get +1 even when linkNeighborCell adds nothing.
                byte byteValue3 = GameData.hoverRow2;
                GameData.hoverRow2 = (byte) (byteValue3 + 1);
                byte byteValue4 = GameData.ammoL2;
                GameData.ammoL2 = (byte) (byteValue4 + 1);
            }
            handled = Byte.valueOf((byte) 1);
        }
        // pieceH9 picks which launcher this pawn counts. Any other value leaves selectedRow
        // unchanged, but handled is still set.
        if (pieces[index].type == PieceType.sam_and_torpedo_pawn_ && pieces[index].state.byteValue() != 2) {
            if (GameData.pieceH9 == PieceType.sam_launcher_) {
                GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.sam_launcher_, index, mode).byteValue());
            }
            if (GameData.pieceH9 == PieceType.torpedo_launcher_) {
                GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.torpedo_launcher_, index, mode).byteValue());
            }
            handled = Byte.valueOf((byte) 1);
        }
        // Types in this list take their counts from the weapon argument rather than from their own
        // type. A type added to an earlier block as well would be counted twice, since the blocks
        // are independent ifs, not else-ifs.
        if (pieces[index].type == PieceType.dozer_ || pieces[index].type == PieceType.XXX_pawn_ || pieces[index].type == PieceType.stealth_pawn_ || pieces[index].type == PieceType.king_ || pieces[index].type == PieceType.dictator_ || pieces[index].type == PieceType.avatar_ || pieces[index].type == PieceType.president_ || pieces[index].type == PieceType.queen_ || pieces[index].type == PieceType.assassin_ || pieces[index].type == PieceType.acolyte_ || pieces[index].type == PieceType.prime_minister_) {
            handled = Byte.valueOf((byte) 1);
            lastMelee = true;
        } else {
            lastMelee = false;
        }
        // At most one type block above matches, because each type appears in only one. handled
        // stays 0 only for types none of them list.
        if (handled.byteValue() == 1) {
            if (!lastMelee) {
                if (pieces[index].state.byteValue() != 2) {
                    // Jet and sub already added their own +1 to separate counters above, so they
                    // are kept out of the shared selectedRow increment.
                    if (pieces[index].type != PieceType.jet_ && pieces[index].type != PieceType.sub_) {
                        GameData.selectedRow = (byte) (GameData.selectedRow + 1);
                    }
                    // A stored 1 followed by mode 2 becomes 3 instead of being overwritten. Any
                    // other pair simply stores mode, so calling with mode 1 after a 3 drops the 3.
                    if (pieces[index].attackState.byteValue() == 1 && mode.byteValue() == 2) {
                        pieces[index].attackState = (byte) 3;
                    } else {
                        pieces[index].attackState = mode;
                    }
                }
            } else {
                // Weapon kinds are matched by their enum ordinal.
                switch (weapon.ordinal()) {
                    case 16:
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.conversion_symbol_, index, mode).byteValue());
                        break;
                    case 20:
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.flamer_, index, mode).byteValue());
                        break;
                    case 29:
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.rocket_launcher_, index, mode).byteValue());
                        break;
                    case 35:
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.stunner_, index, mode).byteValue());
                        break;
                    case 52:
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.torpedo_launcher_, index, mode).byteValue());
                        break;
                    case 53:
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.sam_launcher_, index, mode).byteValue());
                        break;
                }
            }
        } else {
            pieces[index].attackState = mode;
            // The owner's attackState uses the same 1-then-2-gives-3 rule as a piece handled
            // directly.
            if (pieces[pieces[index].ownerIndex].attackState.byteValue() == 1 && mode.byteValue() == 2) {
                pieces[pieces[index].ownerIndex].attackState = (byte) 3;
            } else {
                pieces[pieces[index].ownerIndex].attackState = mode;
            }
            // Weapon kinds are matched by their enum ordinal.
            switch (pieces[index].type.ordinal()) {
                case 16:
                    if (pieces[pieces[index].ownerIndex].type == PieceType.cleric_ || pieces[pieces[index].ownerIndex].type == PieceType.conversion_symbol_pawn_) {
                        // Here the +1 needs the owner's state to be exactly 0. In the directly
                        // handled path the +1 is given for any state except 2.
                        if (pieces[pieces[index].ownerIndex].state.byteValue() == 0) {
                            GameData.selectedRow = (byte) (GameData.selectedRow + 1);
                        }
                    }
                    GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.conversion_symbol_, pieces[index].ownerIndex, mode).byteValue());
                    return;
                case 20:
                    if (pieces[pieces[index].ownerIndex].type == PieceType.tank_ || pieces[pieces[index].ownerIndex].type == PieceType.flamer_pawn_) {
                        if (pieces[pieces[index].ownerIndex].state.byteValue() == 0) {
                            GameData.selectedRow = (byte) (GameData.selectedRow + 1);
                        }
                    }
                    GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.flamer_, pieces[index].ownerIndex, mode).byteValue());
                    return;
                case 29:
                    if (pieces[pieces[index].ownerIndex].type == PieceType.rocket_launcher_pawn_) {
                        if (pieces[pieces[index].ownerIndex].state.byteValue() == 0) {
                            GameData.selectedRow = (byte) (GameData.selectedRow + 1);
                        }
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.rocket_launcher_, pieces[index].ownerIndex, mode).byteValue());
                        return;
                    } else if (pieces[pieces[index].ownerIndex].type == PieceType.jet_) {
                        byte byteValue5 = GameData.ammoK2;
                        GameData.ammoK2 = (byte) (byteValue5 + linkNeighborCell(PieceType.rocket_launcher_, pieces[index].ownerIndex, mode).byteValue());
                        if (pieces[pieces[index].ownerIndex].state.byteValue() == 0) {
                            byte byteValue6 = GameData.ammoK2;
                            GameData.ammoK2 = (byte) (byteValue6 + 1);
                        }
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.rocket_launcher_, pieces[index].ownerIndex, mode).byteValue());
                        return;
                    } else if (pieces[pieces[index].ownerIndex].type == PieceType.sub_) {
                        byte byteValue7 = GameData.hoverRow2;
                        GameData.hoverRow2 = (byte) (byteValue7 + linkNeighborCell(PieceType.rocket_launcher_, pieces[index].ownerIndex, mode).byteValue());
                        if (pieces[pieces[index].ownerIndex].state.byteValue() == 0) {
                            byte byteValue8 = GameData.hoverRow2;
                            GameData.hoverRow2 = (byte) (byteValue8 + 1);
                        }
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.rocket_launcher_, pieces[index].ownerIndex, mode).byteValue());
                        return;
                    } else {
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.rocket_launcher_, pieces[index].ownerIndex, mode).byteValue());
                        return;
                    }
                case 35:
                    if (pieces[pieces[index].ownerIndex].type == PieceType.chopper_ || pieces[pieces[index].ownerIndex].type == PieceType.stunner_pawn_) {
                        if (pieces[pieces[index].ownerIndex].state.byteValue() == 0) {
                            GameData.selectedRow = (byte) (GameData.selectedRow + 1);
                        }
                    }
                    GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.stunner_, pieces[index].ownerIndex, mode).byteValue());
                    return;
                case 53:
                    // Aaa owners, and sam_and_torpedo_pawn_ owners while pieceH9 is sam_launcher_,
                    // go to the else branch. There selectedRow gets the +1. Every other owner
                    // falls here, and only a jet owner also updates ammoJ2.
                    if (pieces[pieces[index].ownerIndex].type != PieceType.aaa_ && (pieces[pieces[index].ownerIndex].type != PieceType.sam_and_torpedo_pawn_ || GameData.pieceH9 != PieceType.sam_launcher_)) {
                        if (pieces[pieces[index].ownerIndex].type == PieceType.jet_) {
                            if (pieces[pieces[index].ownerIndex].state.byteValue() == 0) {
                                GameData.ammoJ2 = (byte) (GameData.ammoJ2 + 1);
                            }
                            byte byteValue9 = GameData.ammoJ2;
                            GameData.ammoJ2 = (byte) (byteValue9 + linkNeighborCell(PieceType.sam_launcher_, pieces[index].ownerIndex, mode).byteValue());
                        }
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.sam_launcher_, pieces[index].ownerIndex, mode).byteValue());
                        return;
                    } else {
                        if (pieces[pieces[index].ownerIndex].state.byteValue() == 0) {
                            GameData.selectedRow = (byte) (GameData.selectedRow + 1);
                        }
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.sam_launcher_, pieces[index].ownerIndex, mode).byteValue());
                        return;
                    }
                case 52:
                    // Destroyer owners, and sam_and_torpedo_pawn_ owners while pieceH9 is
                    // torpedo_launcher_, go to the else branch. Only a sub owner also updates
                    // ammoL2 here.
                    if (pieces[pieces[index].ownerIndex].type != PieceType.destroyer_ && (pieces[pieces[index].ownerIndex].type != PieceType.sam_and_torpedo_pawn_ || GameData.pieceH9 != PieceType.torpedo_launcher_)) {
                        if (pieces[pieces[index].ownerIndex].type == PieceType.sub_) {
                            byte byteValue10 = GameData.ammoL2;
                            GameData.ammoL2 = (byte) (byteValue10 + linkNeighborCell(PieceType.torpedo_launcher_, pieces[index].ownerIndex, mode).byteValue());
                            if (pieces[pieces[index].ownerIndex].state.byteValue() == 0) {
                                byte byteValue11 = GameData.ammoL2;
                                GameData.ammoL2 = (byte) (byteValue11 + 1);
                            }
                        }
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.torpedo_launcher_, pieces[index].ownerIndex, mode).byteValue());
                        return;
                    } else {
                        if (pieces[pieces[index].ownerIndex].state.byteValue() == 0) {
                            GameData.selectedRow = (byte) (GameData.selectedRow + 1);
                        }
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.torpedo_launcher_, pieces[index].ownerIndex, mode).byteValue());
                        return;
                    }
                // Attachment types with no case here still had both attackState values set above.
                default:
                    return;
            }
        }
    }

    /**
     * Only result[0] is written, so result needs length 1 or more. If nothing matches, result[0]
     * is left as the caller set it.
     */
    public static void resolveAttachedTypes(int index, PieceType[] result) {
        if (pieces[index].firstAttachment != 32767 && pieces[pieces[index].firstAttachment].type == PieceType.jump_pack_) {
            result[0] = PieceType.jump_pack_;
        } else if (pieces[index].secondAttachment != 32767 && pieces[pieces[index].secondAttachment].type == PieceType.jump_pack_) {
            result[0] = PieceType.jump_pack_;
        } else if (pieces[index].thirdAttachment != 32767 && pieces[pieces[index].thirdAttachment].type == PieceType.jump_pack_) {
            result[0] = PieceType.jump_pack_;
        }
        // The three checks are separate ifs, so a later match overwrites an earlier one. Bike wins
        // over scuba, and scuba wins over jump pack, when a piece carries several.
        if (pieces[index].firstAttachment != 32767 && pieces[pieces[index].firstAttachment].type == PieceType.scuba_) {
            result[0] = PieceType.scuba_;
        } else if (pieces[index].secondAttachment != 32767 && pieces[pieces[index].secondAttachment].type == PieceType.scuba_) {
            result[0] = PieceType.scuba_;
        } else if (pieces[index].thirdAttachment != 32767 && pieces[pieces[index].thirdAttachment].type == PieceType.scuba_) {
            result[0] = PieceType.scuba_;
        }
        if (pieces[index].firstAttachment != 32767 && pieces[pieces[index].firstAttachment].type == PieceType.bike_) {
            result[0] = PieceType.bike_;
        } else if (pieces[index].secondAttachment != 32767 && pieces[pieces[index].secondAttachment].type == PieceType.bike_) {
            result[0] = PieceType.bike_;
        } else if (pieces[index].thirdAttachment != 32767 && pieces[pieces[index].thirdAttachment].type == PieceType.bike_) {
            result[0] = PieceType.bike_;
        }
    }

    /**
     * Fills one preallocated history record in place and does not advance codeT0 or codeU0. Both
     * counters are 1-based: a value of 0 indexes -1 and throws.
     */
    public static void recordMove(PieceType movedPiece, LevelType fromLevel, PieceType capturedPiece, PieceType carriedPiece, PieceType weaponPiece, Byte fromRow, Byte fromColumn, Byte toRow, Byte toColumn, PieceType promotedPiece, Orientation direction, LevelType toLevel, Stealth stealthMode, short pieceIndex, Byte targetRow, Byte targetColumn) {
        if (GameData.currentTurn == TurnSide.black_s_turn) {
            GameData.gameModesMain[GameData.codeT0 - 1].side = GameData.Side.black;
            GameData.gameModesMain[GameData.codeT0 - 1].movedPiece = movedPiece;
            GameData.gameModesMain[GameData.codeT0 - 1].fromLevel = fromLevel;
            GameData.gameModesMain[GameData.codeT0 - 1].toLevel = toLevel;
            GameData.gameModesMain[GameData.codeT0 - 1].capturedPiece = capturedPiece;
            GameData.gameModesMain[GameData.codeT0 - 1].carriedPiece = carriedPiece;
            GameData.gameModesMain[GameData.codeT0 - 1].weaponPiece = weaponPiece;
            GameData.gameModesMain[GameData.codeT0 - 1].direction = direction;
            GameData.gameModesMain[GameData.codeT0 - 1].fromRow = fromRow;
            GameData.gameModesMain[GameData.codeT0 - 1].fromColumn = fromColumn;
            GameData.gameModesMain[GameData.codeT0 - 1].toRow = toRow;
            GameData.gameModesMain[GameData.codeT0 - 1].toColumn = toColumn;
            GameData.gameModesMain[GameData.codeT0 - 1].promotedPiece = promotedPiece;
            GameData.gameModesMain[GameData.codeT0 - 1].stealthMode = stealthMode;
            GameData.gameModesMain[GameData.codeT0 - 1].pieceIndex = pieceIndex;
            GameData.gameModesMain[GameData.codeT0 - 1].targetRow = targetRow;
            GameData.gameModesMain[GameData.codeT0 - 1].targetColumn = targetColumn;
        } else {
            GameData.gameModesBackup[GameData.codeU0 - 1].side = GameData.Side.white;
            GameData.gameModesBackup[GameData.codeU0 - 1].movedPiece = movedPiece;
            GameData.gameModesBackup[GameData.codeU0 - 1].fromLevel = fromLevel;
            GameData.gameModesBackup[GameData.codeU0 - 1].toLevel = toLevel;
            GameData.gameModesBackup[GameData.codeU0 - 1].capturedPiece = capturedPiece;
            GameData.gameModesBackup[GameData.codeU0 - 1].carriedPiece = carriedPiece;
            GameData.gameModesBackup[GameData.codeU0 - 1].weaponPiece = weaponPiece;
            GameData.gameModesBackup[GameData.codeU0 - 1].direction = direction;
            GameData.gameModesBackup[GameData.codeU0 - 1].fromRow = fromRow;
            GameData.gameModesBackup[GameData.codeU0 - 1].fromColumn = fromColumn;
            GameData.gameModesBackup[GameData.codeU0 - 1].toRow = toRow;
            GameData.gameModesBackup[GameData.codeU0 - 1].toColumn = toColumn;
            GameData.gameModesBackup[GameData.codeU0 - 1].promotedPiece = promotedPiece;
            GameData.gameModesBackup[GameData.codeU0 - 1].stealthMode = stealthMode;
            GameData.gameModesBackup[GameData.codeU0 - 1].pieceIndex = pieceIndex;
            GameData.gameModesBackup[GameData.codeU0 - 1].targetRow = targetRow;
            GameData.gameModesBackup[GameData.codeU0 - 1].targetColumn = targetColumn;
        }
    }

/**
 * Static helpers that move pieces and keep square ownership in the shared BoardState arrays up to
 * date. Pieces are named by their index in pieces, and 32767 marks "no piece", both in link fields
 * and in square maps.
 */

  // Hands the square held by sourceId in the side's map over to the defender or to a linked piece still on the board.
  public static void updateAttackMap(BoardState.Side side, short defenderId, short sourceId) {
      // The square is the one sourceId stands on now, so call this before sourceId's position
      // changes.
      Byte attackRow = pieces[sourceId].row;
      Byte attackCol = pieces[sourceId].col;
      if (side == BoardState.Side.black) {
        // Only a square still credited to sourceId is handed over; a square already held by
        // another piece is left as it is.
        if (blackSquares[attackRow][attackCol] == sourceId) {
          // The 32767 test comes first so that the sentinel is never used as an index into pieces.
          if ((defenderId != 32767) && (pieces[defenderId].hitStatus == HitStatus.not_taken_or_hit)) {
            blackSquares[attackRow][attackCol] = defenderId;
          } else {
            // The fallback order depends on the kind's ordinal: 0 tries fighterLink then
            // dozerLink, 1 tries fighterLink then hunterLink, and 2 tries hunterLink then
            // dozerLink. Any other ordinal keeps sourceId on the square, and reordering the enum
            // changes these choices.
            switch (pieces[sourceId].kind.ordinal()) {
              case 0 -> {
                if ((pieces[sourceId].fighterLink != 32767) && (pieces[pieces[sourceId].fighterLink].hitStatus == HitStatus.not_taken_or_hit)) {
                  blackSquares[attackRow][attackCol] = pieces[sourceId].fighterLink;
                } else if ((pieces[sourceId].dozerLink != 32767) && (pieces[pieces[sourceId].dozerLink].hitStatus == HitStatus.not_taken_or_hit)) {
                  blackSquares[attackRow][attackCol] = pieces[sourceId].dozerLink;
                } else {
                  // No live candidate is left, so the square is held by nobody.
                  blackSquares[attackRow][attackCol] = 32767;
                }
              }
              case 1 -> {
                if ((pieces[sourceId].fighterLink != 32767) && (pieces[pieces[sourceId].fighterLink].hitStatus == HitStatus.not_taken_or_hit)) {
                  blackSquares[attackRow][attackCol] = pieces[sourceId].fighterLink;
                } else if ((pieces[sourceId].hunterLink != 32767) && (pieces[pieces[sourceId].hunterLink].hitStatus == HitStatus.not_taken_or_hit)) {
                  blackSquares[attackRow][attackCol] = pieces[sourceId].hunterLink;
                } else {
                  blackSquares[attackRow][attackCol] = 32767;
                }
              }
              case 2 -> {
                if ((pieces[sourceId].hunterLink != 32767) && (pieces[pieces[sourceId].hunterLink].hitStatus == HitStatus.not_taken_or_hit)) {
                  blackSquares[attackRow][attackCol] = pieces[sourceId].hunterLink;
                } else if ((pieces[sourceId].dozerLink != 32767) && (pieces[pieces[sourceId].dozerLink].hitStatus == HitStatus.not_taken_or_hit)) {
                  blackSquares[attackRow][attackCol] = pieces[sourceId].dozerLink;
                } else {
                  blackSquares[attackRow][attackCol] = 32767;
                }
              }
            }
          }
        }
      } else {
        if (side == BoardState.Side.white) {
          // The white side's map is costBoardBackup. A side that is neither black nor white
          // changes nothing.
          if (costBoardBackup[attackRow][attackCol] == sourceId) {
            if ((defenderId != 32767) && (pieces[defenderId].hitStatus == HitStatus.not_taken_or_hit)) {
              costBoardBackup[attackRow][attackCol] = defenderId;
            } else {
              switch (pieces[sourceId].kind.ordinal()) {
                case 0 -> {
                  if ((pieces[sourceId].fighterLink != 32767) && (pieces[pieces[sourceId].fighterLink].hitStatus == HitStatus.not_taken_or_hit)) {
                    costBoardBackup[attackRow][attackCol] = pieces[sourceId].fighterLink;
                  } else if ((pieces[sourceId].dozerLink != 32767) && (pieces[pieces[sourceId].dozerLink].hitStatus == HitStatus.not_taken_or_hit)) {
                    costBoardBackup[attackRow][attackCol] = pieces[sourceId].dozerLink;
                  } else {
                    costBoardBackup[attackRow][attackCol] = 32767;
                  }
                }
                case 1 -> {
                  if ((pieces[sourceId].fighterLink != 32767) && (pieces[pieces[sourceId].fighterLink].hitStatus == HitStatus.not_taken_or_hit)) {
                    costBoardBackup[attackRow][attackCol] = pieces[sourceId].fighterLink;
                  } else if ((pieces[sourceId].hunterLink != 32767) && (pieces[pieces[sourceId].hunterLink].hitStatus == HitStatus.not_taken_or_hit)) {
                    costBoardBackup[attackRow][attackCol] = pieces[sourceId].hunterLink;
                  } else {
                    costBoardBackup[attackRow][attackCol] = 32767;
                  }
                }
                case 2 -> {
                  if ((pieces[sourceId].hunterLink != 32767) && (pieces[pieces[sourceId].hunterLink].hitStatus == HitStatus.not_taken_or_hit)) {
                    costBoardBackup[attackRow][attackCol] = pieces[sourceId].hunterLink;
                  } else if ((pieces[sourceId].dozerLink != 32767) && (pieces[pieces[sourceId].dozerLink].hitStatus == HitStatus.not_taken_or_hit)) {
                    costBoardBackup[attackRow][attackCol] = pieces[sourceId].dozerLink;
                  } else {
                    costBoardBackup[attackRow][attackCol] = 32767;
                  }
                }
              }
            }
          }
        }
      }
    }


  /**
   * The move is announced at targetRow/targetCol only if isPassable holds for piece maxTurns2 and
   * for each attack link it has set.
   */
  public static void flushPendingMoves(Byte moveGridRow, Byte moveGridCol, String moveName, Byte targetRow, Byte targetCol) {
    boolean aHasLOS = true;
    boolean bHasLOS = true;
    if ((pieces[maxTurns2].lineB != 32767) && !(MoveExecutor.isPassable(moveGridRow,moveGridCol,pieces[maxTurns2].lineB))) {
      bHasLOS = false;
    }
    if ((pieces[maxTurns2].lineA != 32767) && !(MoveExecutor.isPassable(moveGridRow,moveGridCol,pieces[maxTurns2].lineA))) {
      aHasLOS = false;
    }
    if (isPassable(moveGridRow, moveGridCol, maxTurns2) && bHasLOS && aHasLOS) {
      PieceNames.announceMove(targetRow,targetCol, moveName, maxTurns2);
    }
    // Both links are cleared even when nothing was announced, so they never carry over into the
    // next call.
    pieces[maxTurns2].lineA = 32767;
    pieces[maxTurns2].lineB = 32767;
  }


  /**
   * Moves link A, then the piece itself, then link B, all by the same offset. Each linked move
   * runs with currentTurn set to that link's side, and currentTurn is restored afterwards because
   * movePiece reads it to choose where the move is recorded.
   */
  public static void updateAttackLinks(Byte attackGridRow, Byte attackGridCol, short pieceId, BoardState.Side defenderSide, BoardState.Side defenderBSide) {
    BoardState.TurnSide oldT = currentTurn;
    byte iCur = 0;
    if (pieces[pieceId].lineA != 32767) {
      // 1 when the linked piece's side is not the side to move
      if ((defenderSide == BoardState.Side.black && currentTurn == BoardState.TurnSide.white_s_turn) || (defenderSide == BoardState.Side.white && currentTurn == BoardState.TurnSide.black_s_turn)) {
        iCur = 1;
      }
      currentTurn = (defenderSide == BoardState.Side.black) ? BoardState.TurnSide.black_s_turn : BoardState.TurnSide.white_s_turn;
      movePiece(attackGridRow, attackGridCol, pieces[pieceId].lineA, iCur);
      currentTurn = oldT;
    }
    // This runs after currentTurn is restored, so the piece itself always moves under the real
    // turn with flag 0.
    movePiece(attackGridRow, attackGridCol, pieceId,(byte) 0);

    if (pieces[pieceId].lineB != 32767) {
      // iCur is set again in both branches because it may still be 1 from link A.
      if ((defenderBSide == BoardState.Side.black && currentTurn == BoardState.TurnSide.white_s_turn) || (defenderBSide == BoardState.Side.white && currentTurn == BoardState.TurnSide.black_s_turn)) {
        iCur = 1;
      } else {
        iCur = 0;
      }
      currentTurn = (defenderBSide == BoardState.Side.black) ? BoardState.TurnSide.black_s_turn : BoardState.TurnSide.white_s_turn;
      movePiece(attackGridRow, attackGridCol, pieces[pieceId].lineB, iCur);
      currentTurn = oldT;
    }
  }


  /**
   * The first argument is added to the column and the second to the row. For example, a piece at
   * row 3, column 4 with saveRow 1 and saveCol -2 ends at row 4, column 2, and the recorded delta
   * is (1, -2).
   */
  public static void movePiece (Byte saveCol, Byte saveRow, short pieceId, short iFadeDead) {
    short[] vetA = new short[5];
    BoardState.PieceType [] linkAType = {PieceType.null_piece_type};
    BoardState.PieceType [] linkBType = {PieceType.null_piece_type};
    BoardState.PieceType [] linkCType = {PieceType.null_piece_type};
    for(byte i =0; i<5; i++)
      vetA[i]=0;
    // The start square is captured before movePiece, because the recorded delta and the
    // later placement both need it.
    byte oldRow = pieces[pieceId].row;
    byte oldCol = pieces[pieceId].col;
    Byte lbRow = pieces[pieceId].row;
    Byte lbCol = pieces[pieceId].col;
    // the marks are cleared first, so the destination keeps the ground level movePiece reads
    PieceNames.prepareMove(pieceId);
    pieces[pieceId].terrainGrid[pieces[pieceId].row + saveRow][pieces[pieceId].col + saveCol] = BoardState.LevelType.ground;
    movePiece(pieceId, pieces[pieceId].row + saveRow, pieces[pieceId].col + saveCol, 1);

    // Piece maxTurns2 skips the ownership swap and the recording, but it is still placed below.
    if (pieceId != maxTurns2 ) {

      // Both expressions turn white into black and anything else into white. If the piece on the
      // start square has partnerA set, its partnerB is flipped instead, and only when that partner
      // has no partnerA of its own.
      if ((iFadeDead == 1) && (costBoardTemp[lbRow][lbCol] != 32767)) {
        // switch owner and controller of the piece found on the start square
        if (pieces[costBoardTemp[lbRow][lbCol]].partnerA == 32767) {
          pieces[costBoardTemp[lbRow][lbCol]].owner = (pieces[costBoardTemp[lbRow][lbCol]].owner == BoardState.Winner.white_player) ? BoardState.Winner.black_player : BoardState.Winner.white_player;
          pieces[costBoardTemp[lbRow][lbCol]].controllerSide = (pieces[costBoardTemp[lbRow][lbCol]].controllerSide != BoardState.Winner.white_player) ? BoardState.Winner.white_player : BoardState.Winner.black_player;
        }
        else {
          if (pieces[costBoardTemp[lbRow][lbCol]].partnerB != 32767) {
            if (pieces[pieces[costBoardTemp[lbRow][lbCol]].partnerB].partnerA == 32767) {
              pieces[pieces[costBoardTemp[lbRow][lbCol]].partnerB].owner = (pieces[pieces[costBoardTemp[lbRow][lbCol]].partnerB].owner == BoardState.Winner.white_player) ? BoardState.Winner.black_player : BoardState.Winner.white_player;
              pieces[pieces[costBoardTemp[lbRow][lbCol]].partnerB].controllerSide = (pieces[pieces[costBoardTemp[lbRow][lbCol]].partnerB].controllerSide != BoardState.Winner.white_player) ? BoardState.Winner.white_player : BoardState.Winner.black_player;
            }
          }
        }
      }
      if (pieces[pieceId].linkA != 32767) {
        linkAType[0] = pieces[pieces[pieceId].linkA].type;
      } else {
        linkAType[0] = PieceType.null_piece_type;
      }
      if (pieces[pieceId].linkB != 32767) {
        linkBType[0] = pieces[pieces[pieceId].linkB].type;
      } else {
        linkBType[0] =PieceType.null_piece_type;
      }
      if (pieces[pieceId].linkC != 32767) {
        linkCType[0] = pieces[pieces[pieceId].linkC].type;
      } else {
        linkCType[0] = PieceType.null_piece_type;
      }
      // The flag reverses the table choice. With 1, black's turn records into
      // gameModesBackup[codeU0 - 1]; with 0, black's turn records into gameModesMain[codeT0 - 1].
      // codeU0 and codeT0 must be at least 1.
      if (iFadeDead == 1) {
        if (currentTurn == BoardState.TurnSide.black_s_turn) {
          FileHeader.addPiece(gameModesBackup[codeU0 - 1].indexArray, (short) gameModesBackup[codeU0 - 1].vetFlags, BoardState.PieceType.dozer_,
                  BoardState.PieceType.null_piece_type, linkAType, linkBType, linkCType, pieces[pieceId].row, pieces[pieceId].col, pieces[pieceId].row,
                  pieces[pieceId].col, pieces[pieceId].row - oldRow, pieces[pieceId].col - oldCol, getStealthState(pieceId), -1, BoardState.PieceKind.no_, (short) 32767, vetA, pieceId, gameModesBackup[codeU0 - 1]);
          // pilotCountAlt is the next free slot of countGrid. It receives the new row and column
          // and then advances; applyPieceMove starts it again for each doze.
          gameModesBackup[codeU0 - 1].countGrid[gameModesBackup[codeU0-1].pilotCountAlt][0] = pieces[pieceId].row;
          gameModesBackup[codeU0 - 1].countGrid[gameModesBackup[codeU0-1].pilotCountAlt][1] = pieces[pieceId].col;
          gameModesBackup[codeU0 - 1].pilotCountAlt++;
        } else {
          FileHeader.addPiece(gameModesMain[codeT0 - 1].indexArray, (short) gameModesMain[codeT0 - 1].vetFlags, BoardState.PieceType.dozer_,
                  BoardState.PieceType.null_piece_type, linkAType, linkBType, linkCType, pieces[pieceId].row, pieces[pieceId].col, pieces[pieceId].row,
                  pieces[pieceId].col, pieces[pieceId].row - oldRow, pieces[pieceId].col - oldCol, getStealthState(pieceId), -1, BoardState.PieceKind.no_, (short) 32767, vetA, pieceId, gameModesMain[codeT0 - 1]);
          gameModesMain[codeT0 - 1].countGrid[gameModesMain[codeT0-1].pilotCountAlt][0] = pieces[pieceId].row;
          gameModesMain[codeT0 - 1].countGrid[gameModesMain[codeT0-1].pilotCountAlt][1] = pieces[pieceId].col;
          gameModesMain[codeT0 - 1].pilotCountAlt++;
        }
      }
      else {
        if (currentTurn != BoardState.TurnSide.black_s_turn) {
          FileHeader.addPiece(gameModesBackup[codeU0 - 1].indexArray, (short) gameModesBackup[codeU0 - 1].vetFlags, BoardState.PieceType.dozer_,
                  BoardState.PieceType.null_piece_type, linkAType, linkBType, linkCType, pieces[pieceId].row, pieces[pieceId].col, pieces[pieceId].row,
                  pieces[pieceId].col, pieces[pieceId].row - oldRow, pieces[pieceId].col - oldCol, getStealthState(pieceId), -1, BoardState.PieceKind.no_, (short) 32767, vetA, pieceId, gameModesBackup[codeU0 - 1]);
          gameModesBackup[codeU0 - 1].countGrid[gameModesBackup[codeU0-1].pilotCountAlt][0] = pieces[pieceId].row;
          gameModesBackup[codeU0 - 1].countGrid[gameModesBackup[codeU0-1].pilotCountAlt][1] = pieces[pieceId].col;
          gameModesBackup[codeU0 - 1].pilotCountAlt++;
        } else {
          FileHeader.addPiece(gameModesMain[codeT0 - 1].indexArray, (short) gameModesMain[codeT0 - 1].vetFlags, BoardState.PieceType.dozer_,
                  BoardState.PieceType.null_piece_type, linkAType, linkBType, linkCType, pieces[pieceId].row, pieces[pieceId].col, pieces[pieceId].row,
                  pieces[pieceId].col, pieces[pieceId].row - oldRow, pieces[pieceId].col - oldCol, getStealthState(pieceId), -1, BoardState.PieceKind.no_, (short) 32767, vetA, pieceId, gameModesMain[codeT0 - 1]);
          gameModesMain[codeT0 - 1].countGrid[gameModesMain[codeT0-1].pilotCountAlt][0] = pieces[pieceId].row;
          gameModesMain[codeT0 - 1].countGrid[gameModesMain[codeT0-1].pilotCountAlt][1] = pieces[pieceId].col;
          gameModesMain[codeT0 - 1].pilotCountAlt++;
        }
      }
    }
      // With flag 1 the start square is handed over in savedBoard whatever the side. Otherwise a
      // black piece uses blackSquares and every other side uses costBoardBackup.
      if (iFadeDead == 1) {
        placePiece(savedBoard, lbRow, lbCol, pieceId, saveCol, saveRow, iFadeDead);
      } else {
        if (pieces[pieceId].side == BoardState.Side.black) {
          placePiece(blackSquares, lbRow, lbCol, pieceId, saveCol, saveRow, iFadeDead);
        } else {
          placePiece(costBoardBackup, lbRow, lbCol, pieceId, saveCol, saveRow, iFadeDead);
        }
      }

  }



/**
 * Applies one move of the active piece. All the state it reads and writes is held in static
 * BoardState fields, so there is no per-call state apart from the locals below.
 */

	// Records the active piece's move in the history of the side to move, then updates the
	// attack links for the given move pattern. 32767 marks an empty piece link.
	public static void applyPieceMove(String moveType) {
		// The three attached types and the facing are held in one-element arrays, the form in
		// which MoveHistory.append takes them.
		PieceType[] attachA = {PieceType.null_piece_type};
		PieceType[] attachB = {PieceType.null_piece_type};
		PieceType[] attachC = {PieceType.null_piece_type};
		// slot is never reassigned. Every searchGrid column and history slot written here is
		// therefore column 0, and the linked* fields below are reset to 0.
		Byte slot = (byte) 0;
		Side colorB = Side.no_color;
		Orientation[] facings = new Orientation[1];
		// displacementX is activeRow minus the piece's col, and displacementY (next line) is
		// activeColumn minus its row. Example: activeRow 5 and col 3 give displacementX 2. The
		// byte cast wraps, so 100 - (-50) = 150 becomes -106.
		Byte displacementX = (byte) (BoardState.activeRow.byteValue() - BoardState.pieces[BoardState.activeUnitIndex].col.byteValue());
		Byte displacementY = (byte) (BoardState.activeColumn.byteValue() - BoardState.pieces[BoardState.activeUnitIndex].row.byteValue());
		// Both targets are cleared to the empty-link value before the move is recorded.
		BoardState.pieces[BoardState.activeUnitIndex].lineA = 32767;
		BoardState.pieces[BoardState.activeUnitIndex].lineB = 32767;
		BoardState.lastMoved1 = BoardState.activeUnitIndex;
		if (BoardState.activeUnitIndex != 32767) BoardState.rangeOrigin = BoardState.pieces[BoardState.activeUnitIndex].origin;
		// A lead or trail link of 32767 records null_piece_type instead of indexing pieces with
		// the empty-link value.
		if (BoardState.pieces[BoardState.lastMoved1].leadA != 32767) attachA[0] = BoardState.pieces[BoardState.pieces[BoardState.lastMoved1].leadA].type;
		else attachA[0] = PieceType.null_piece_type;
		if (BoardState.pieces[BoardState.lastMoved1].leadB != 32767) attachB[0] = BoardState.pieces[BoardState.pieces[BoardState.lastMoved1].leadB].type;
		else attachB[0] = PieceType.null_piece_type;
		if (BoardState.pieces[BoardState.lastMoved1].trailA != 32767) attachC[0] = BoardState.pieces[BoardState.pieces[BoardState.lastMoved1].trailA].type;
		else attachC[0] = PieceType.null_piece_type;
		facings[0] = BoardState.pieces[BoardState.lastMoved1].facing;
		if (BoardState.currentTurn == TurnSide.black_s_turn) {
			MoveHistory.append(
					BoardState.blackMoves,
					BoardState.pieces[BoardState.lastMoved1].type,
					BoardState.pieces[BoardState.lastMoved1].terrainType,
					attachA,
					attachB,
					attachC,
					BoardState.pendingRow,
					BoardState.pendingColumn,
					BoardState.previousColumn,
					BoardState.previousRow,
					PieceType.null_piece_type,
					facings,
					BoardState.pieces[BoardState.lastMoved1].terrainType,
					BoardState.pieceInfo(BoardState.lastMoved1),
					BoardState.pieces[BoardState.lastMoved1].origin,
					BoardState.activeColumn.byteValue(),
					BoardState.activeRow.byteValue());
			// This relies on append having advanced blackMoveCount, so that count - 1 is the entry
			// just written. A count of 0 here would index -1 and throw.
			BoardState.blackMoves[BoardState.blackMoveCount - 1].slot = slot;
			BoardState.blackMoves[BoardState.blackMoveCount - 1].displacementY = displacementY;
			BoardState.blackMoves[BoardState.blackMoveCount - 1].displacementX = displacementX;
		}
		else {
			MoveHistory.append(
					BoardState.whiteMoves,
					BoardState.pieces[BoardState.lastMoved1].type,
					BoardState.pieces[BoardState.lastMoved1].terrainType,
					attachA,
					attachB,
					attachC,
					BoardState.pendingRow,
					BoardState.pendingColumn,
					BoardState.previousColumn,
					BoardState.previousRow,
					PieceType.null_piece_type,
					facings,
					BoardState.pieces[BoardState.lastMoved1].terrainType,
					BoardState.pieceInfo(BoardState.lastMoved1),
					BoardState.pieces[BoardState.lastMoved1].origin,
					BoardState.activeColumn.byteValue(),
					BoardState.activeRow.byteValue());
			BoardState.whiteMoves[BoardState.whiteMoveCount - 1].slot = slot;
			BoardState.whiteMoves[BoardState.whiteMoveCount - 1].displacementY = displacementY;
			BoardState.whiteMoves[BoardState.whiteMoveCount - 1].displacementX = displacementX;
		}
		// countGrid (positions) holds the squares this doze drags pieces to, at most five: its slots start again
		BoardState2 record = BoardState.currentTurn == TurnSide.black_s_turn ? BoardState.gameModesMain[BoardState.codeT0 - 1] : BoardState.gameModesBackup[BoardState.codeU0 - 1];
		record.pilotCountAlt = record.positionCount = 0;
		// The slot column of searchGrid rows 2 to 5 is set to -1 for every move type, before any
		// branching on moveType.
		BoardState.detectBuffer = slot;
		BoardState.pieces[BoardState.activeUnitIndex].searchGrid[2][BoardState.detectBuffer.byteValue()] = (byte) -1;
		BoardState.pieces[BoardState.activeUnitIndex].searchGrid[3][BoardState.detectBuffer.byteValue()] = (byte) -1;
		BoardState.pieces[BoardState.activeUnitIndex].searchGrid[4][BoardState.detectBuffer.byteValue()] = (byte) -1;
		BoardState.pieces[BoardState.activeUnitIndex].searchGrid[5][BoardState.detectBuffer.byteValue()] = (byte) -1;
		// A dozer_ writes its displacement and projected position into its own grid. Any other
		// type writes into its partnerUnit's grid instead, so partnerUnit must be a valid piece
		// index for those types.
		if (BoardState.pieces[BoardState.activeUnitIndex].type == PieceType.dozer_) {
			BoardState.pieces[BoardState.activeUnitIndex].searchGrid[0][BoardState.detectBuffer.byteValue()] = displacementY;
			BoardState.pieces[BoardState.activeUnitIndex].searchGrid[1][BoardState.detectBuffer.byteValue()] = displacementX;
			// Row 6 holds row plus displacementY, and row 7 holds col plus displacementX. Example:
			// row 4 and displacementY 2 give 6.
			BoardState.pieces[BoardState.activeUnitIndex].searchGrid[6][BoardState.detectBuffer.byteValue()] = (byte) (BoardState.pieces[BoardState.activeUnitIndex].row.byteValue() + displacementY.byteValue());
			BoardState.pieces[BoardState.activeUnitIndex].searchGrid[7][BoardState.detectBuffer.byteValue()] = (byte) (BoardState.pieces[BoardState.activeUnitIndex].col.byteValue() + displacementX.byteValue());
		}
		else {
			BoardState.pieces[BoardState.pieces[BoardState.activeUnitIndex].partnerUnit].searchGrid[0][BoardState.detectBuffer.byteValue()] = displacementY;
			BoardState.pieces[BoardState.pieces[BoardState.activeUnitIndex].partnerUnit].searchGrid[1][BoardState.detectBuffer.byteValue()] = displacementX;
			BoardState.pieces[BoardState.pieces[BoardState.activeUnitIndex].partnerUnit].searchGrid[6][BoardState.detectBuffer.byteValue()] = (byte) (BoardState.pieces[BoardState.pieces[BoardState.activeUnitIndex].partnerUnit].row.byteValue() + displacementY.byteValue());
			BoardState.pieces[BoardState.pieces[BoardState.activeUnitIndex].partnerUnit].searchGrid[7][BoardState.detectBuffer.byteValue()] = (byte) (BoardState.pieces[BoardState.pieces[BoardState.activeUnitIndex].partnerUnit].col.byteValue() + displacementX.byteValue());
		}
		// moveType must not be null: equals would throw after the history entry and grid rows are
		// already written. A string matching none of the branches skips all link work but still
		// bumps the counters and updates the previous position.
		if (moveType.equals("|ss/")) {
			movePiece(displacementX, displacementY, BoardState.activeUnitIndex, (short) 0);
		}
		// Declared without a value. The "|hl/" branch assigns it on every path and the else below
		// covers every other type, which is what lets the later updateAttackLinks calls compile.
		Side captureSide;
		// Every check below follows one pattern. A third recordMove argument of 1 resolves
		// captureSide, and 2 resolves colorB. A true result gives the mover's side. A false result
		// repeats the identical call and gives the other side, so recordMove runs once or twice
		// per check and its effects happen that many times.
		if (moveType.equals("|hl/")) {
			if (BoardState.currentTurn == TurnSide.black_s_turn) {
				// When the move is off this axis, black checks the -1 offset first and white
				// checks +1 first.
				if (displacementY == 0) {
					if (displacementX == 1) {
						// detectBuffer is set back to slot before each group, so no group inherits
						// a value a previous call may have left.
						BoardState.detectBuffer = slot;
						if (recordMove(0, 1, 1)) captureSide = Side.black;
						else { recordMove(0, 1, 1); captureSide = Side.white; }
						if (recordMove(0, -1, 2)) colorB = Side.black;
						else { recordMove(0, -1, 2); colorB = Side.white; }
					}
					else if (displacementX != -1) {
						// colorB is still no_color here. When displacementX is neither 1 nor -1,
						// both sides therefore pass to updateAttackLinks as no_color.
						captureSide = colorB;
					}
					else {
						BoardState.detectBuffer = slot;
						if (recordMove(0, -1, 1)) captureSide = Side.black;
						else { recordMove(0, -1, 1); captureSide = Side.white; }
						if (recordMove(0, 1, 2)) colorB = Side.black;
						else { recordMove(0, 1, 2); colorB = Side.white; }
					}
				}
				else {
					BoardState.detectBuffer = slot;
					if (recordMove(0, -1, 1)) captureSide = Side.black;
					else { recordMove(0, -1, 1); captureSide = Side.white; }
					if (recordMove(0, 1, 2)) colorB = Side.black;
					else { recordMove(0, 1, 2); colorB = Side.white; }
				}
			}
			else {
				if (displacementY == 0) {
					if (displacementX == -1) {
						BoardState.detectBuffer = slot;
						if (recordMove(0, -1, 1)) captureSide = Side.white;
						else { recordMove(0, -1, 1); captureSide = Side.black; }
						if (recordMove(0, 1, 2)) colorB = Side.white;
						else { recordMove(0, 1, 2); colorB = Side.black; }
					}
					else if (displacementX != 1) {
						captureSide = colorB;
					}
					else {
						BoardState.detectBuffer = slot;
						if (recordMove(0, 1, 1)) captureSide = Side.white;
						else { recordMove(0, 1, 1); captureSide = Side.black; }
						if (recordMove(0, -1, 2)) colorB = Side.white;
						else { recordMove(0, -1, 2); colorB = Side.black; }
					}
				}
				else {
					BoardState.detectBuffer = slot;
					if (recordMove(0, 1, 1)) captureSide = Side.white;
					else { recordMove(0, 1, 1); captureSide = Side.black; }
					if (recordMove(0, -1, 2)) colorB = Side.white;
					else { recordMove(0, -1, 2); colorB = Side.black; }
				}
			}
			// Runs only after both sides have been resolved for "|hl/".
			updateAttackLinks(displacementX, displacementY, BoardState.activeUnitIndex, captureSide, colorB);
		}
		else {
			// Every type other than "|hl/" starts with both sides at no_color.
			captureSide = colorB;
		}
		// The one-sided variants resolve only one of the two offsets per path. A displacement that
		// no branch matches leaves that side at no_color.
		if (moveType.equals("|hlrt/")) {
			if (BoardState.currentTurn != TurnSide.black_s_turn) {
				if (displacementY == 0) {
					if (displacementX != -1) {
						if (displacementX == 1) {
							BoardState.detectBuffer = slot;
							if (recordMove(0, -1, 2)) colorB = Side.white;
							else { recordMove(0, -1, 2); colorB = Side.black; }
						}
					}
					else {
						BoardState.detectBuffer = slot;
						if (recordMove(0, -1, 1)) captureSide = Side.white;
						else { recordMove(0, -1, 1); captureSide = Side.black; }
					}
				}
				else {
					BoardState.detectBuffer = slot;
					if (recordMove(0, -1, 1)) captureSide = Side.white;
					else { recordMove(0, -1, 1); captureSide = Side.black; }
				}
			}
			else if (displacementY != 0) {
				BoardState.detectBuffer = slot;
				if (recordMove(0, 1, 1)) captureSide = Side.black;
				else { recordMove(0, 1, 1); captureSide = Side.white; }
			}
			else if (displacementX == 1) {
				BoardState.detectBuffer = slot;
				if (recordMove(0, 1, 1)) captureSide = Side.black;
				else { recordMove(0, 1, 1); captureSide = Side.white; }
			}
			else if (displacementX == -1) {
				BoardState.detectBuffer = slot;
				if (recordMove(0, 1, 2)) colorB = Side.black;
				else { recordMove(0, 1, 2); colorB = Side.white; }
			}
			updateAttackLinks(displacementX, displacementY, BoardState.activeUnitIndex, captureSide, colorB);
		}
		if (moveType.equals("|hllft/")) {
			if (BoardState.currentTurn == TurnSide.black_s_turn) {
				if (displacementY == 0) {
					if (displacementX == 1) {
						BoardState.detectBuffer = slot;
						if (recordMove(0, -1, 2)) colorB = Side.black;
						else { recordMove(0, -1, 2); colorB = Side.white; }
					}
					else if (displacementX == -1) {
						BoardState.detectBuffer = slot;
						if (recordMove(0, -1, 1)) captureSide = Side.black;
						else { recordMove(0, -1, 1); captureSide = Side.white; }
					}
				}
				else {
					BoardState.detectBuffer = slot;
					if (recordMove(0, -1, 1)) captureSide = Side.black;
					else { recordMove(0, -1, 1); captureSide = Side.white; }
				}
			}
			else if (displacementY != 0) {
				BoardState.detectBuffer = slot;
				if (recordMove(0, 1, 1)) captureSide = Side.white;
				else { recordMove(0, 1, 1); captureSide = Side.black; }
			}
			else if (displacementX != -1) {
				if (displacementX == 1) {
					BoardState.detectBuffer = slot;
					if (recordMove(0, 1, 1)) captureSide = Side.white;
					else { recordMove(0, 1, 1); captureSide = Side.black; }
				}
			}
			else {
				BoardState.detectBuffer = slot;
				if (recordMove(0, 1, 2)) colorB = Side.white;
				else { recordMove(0, 1, 2); colorB = Side.black; }
			}
			updateAttackLinks(displacementX, displacementY, BoardState.activeUnitIndex, captureSide, colorB);
		}
		// "|vl/" mirrors "|hl/", with the offset moved to the first recordMove argument.
		if (moveType.equals("|vl/")) {
			if (BoardState.currentTurn == TurnSide.black_s_turn) {
				if (displacementX == 0) {
					if (displacementY == 1) {
						BoardState.detectBuffer = slot;
						if (recordMove(1, 0, 1)) captureSide = Side.black;
						else { recordMove(1, 0, 1); captureSide = Side.white; }
						if (recordMove(-1, 0, 2)) colorB = Side.black;
						else { recordMove(-1, 0, 2); colorB = Side.white; }
					}
					else if (displacementY == -1) {
						BoardState.detectBuffer = slot;
						if (recordMove(-1, 0, 1)) captureSide = Side.black;
						else { recordMove(-1, 0, 1); captureSide = Side.white; }
						if (recordMove(1, 0, 2)) colorB = Side.black;
						else { recordMove(1, 0, 2); colorB = Side.white; }
					}
				}
				else {
					BoardState.detectBuffer = slot;
					if (recordMove(-1, 0, 1)) captureSide = Side.black;
					else { recordMove(-1, 0, 1); captureSide = Side.white; }
					if (recordMove(1, 0, 2)) colorB = Side.black;
					else { recordMove(1, 0, 2); colorB = Side.white; }
				}
			}
			else {
				if (displacementX == 0) {
					if (displacementY == -1) {
						BoardState.detectBuffer = slot;
						if (recordMove(-1, 0, 1)) captureSide = Side.white;
						else { recordMove(-1, 0, 1); captureSide = Side.black; }
						if (recordMove(1, 0, 2)) colorB = Side.white;
						else { recordMove(1, 0, 2); colorB = Side.black; }
					}
					else if (displacementY == 1) {
						BoardState.detectBuffer = slot;
						if (recordMove(1, 0, 1)) captureSide = Side.white;
						else { recordMove(1, 0, 1); captureSide = Side.black; }
						if (recordMove(-1, 0, 2)) colorB = Side.white;
						else { recordMove(-1, 0, 2); colorB = Side.black; }
					}
				}
				else {
					BoardState.detectBuffer = slot;
					if (recordMove(1, 0, 1)) captureSide = Side.white;
					else { recordMove(1, 0, 1); captureSide = Side.black; }
					if (recordMove(-1, 0, 2)) colorB = Side.white;
					else { recordMove(-1, 0, 2); colorB = Side.black; }
				}
			}
			updateAttackLinks(displacementX, displacementY, BoardState.activeUnitIndex, captureSide, colorB);
		}
		// "|vlf/" and "|vlb/" are the one-sided forms of "|vl/", with the turn tests inverted
		// between them.
		if (moveType.equals("|vlf/")) {
			if (BoardState.currentTurn != TurnSide.black_s_turn) {
				if (displacementX == 0) {
					if (displacementY != -1) {
						if (displacementY == 1) {
							BoardState.detectBuffer = slot;
							if (recordMove(-1, 0, 2)) colorB = Side.white;
							else { recordMove(-1, 0, 2); colorB = Side.black; }
						}
					}
					else {
						BoardState.detectBuffer = slot;
						if (recordMove(-1, 0, 1)) captureSide = Side.white;
						else { recordMove(-1, 0, 1); captureSide = Side.black; }
					}
				}
				else {
					BoardState.detectBuffer = slot;
					if (recordMove(-1, 0, 1)) captureSide = Side.white;
					else { recordMove(-1, 0, 1); captureSide = Side.black; }
				}
			}
			else if (displacementX != 0) {
				BoardState.detectBuffer = slot;
				if (recordMove(1, 0, 1)) captureSide = Side.black;
				else { recordMove(1, 0, 1); captureSide = Side.white; }
			}
			else if (displacementY == 1) {
				BoardState.detectBuffer = slot;
				if (recordMove(1, 0, 1)) captureSide = Side.black;
				else { recordMove(1, 0, 1); captureSide = Side.white; }
			}
			else if (displacementY == -1) {
				BoardState.detectBuffer = slot;
				if (recordMove(1, 0, 2)) colorB = Side.black;
				else { recordMove(1, 0, 2); colorB = Side.white; }
			}
			updateAttackLinks(displacementX, displacementY, BoardState.activeUnitIndex, captureSide, colorB);
		}
		if (moveType.equals("|vlb/")) {
			if (BoardState.currentTurn == TurnSide.black_s_turn) {
				if (displacementX == 0) {
					if (displacementY == 1) {
						BoardState.detectBuffer = slot;
						if (recordMove(-1, 0, 2)) colorB = Side.black;
						else { recordMove(-1, 0, 2); colorB = Side.white; }
					}
					else if (displacementY == -1) {
						BoardState.detectBuffer = slot;
						if (recordMove(-1, 0, 1)) captureSide = Side.black;
						else { recordMove(-1, 0, 1); captureSide = Side.white; }
					}
				}
				else {
					BoardState.detectBuffer = slot;
					if (recordMove(-1, 0, 1)) captureSide = Side.black;
					else { recordMove(-1, 0, 1); captureSide = Side.white; }
				}
			}
			else if (displacementX != 0) {
				BoardState.detectBuffer = slot;
				if (recordMove(1, 0, 1)) captureSide = Side.white;
				else { recordMove(1, 0, 1); captureSide = Side.black; }
			}
			else if (displacementY != -1) {
				if (displacementY == 1) {
					BoardState.detectBuffer = slot;
					if (recordMove(1, 0, 1)) captureSide = Side.white;
					else { recordMove(1, 0, 1); captureSide = Side.black; }
				}
			}
			else {
				BoardState.detectBuffer = slot;
				if (recordMove(1, 0, 2)) colorB = Side.white;
				else { recordMove(1, 0, 2); colorB = Side.black; }
			}
			updateAttackLinks(displacementX, displacementY, BoardState.activeUnitIndex, captureSide, colorB);
		}
		// The "diagrt" family checks offsets (1,1) and (-1,-1). The "diaglft" family further down
		// uses (1,-1) and (-1,1).
		if (moveType.equals("|diagrt/")) {
			if (BoardState.currentTurn == TurnSide.black_s_turn) {
				// For black, every displacement other than (1,1), including (-1,-1), takes the
				// same (-1,-1)-first order.
				if (displacementX != 1 || displacementY != 1) {
					if (displacementX == -1 && displacementY == -1) {
						BoardState.detectBuffer = slot;
						if (recordMove(-1, -1, 1)) captureSide = Side.black;
						else { recordMove(-1, -1, 1); captureSide = Side.white; }
						if (recordMove(1, 1, 2)) colorB = Side.black;
						else { recordMove(1, 1, 2); colorB = Side.white; }
					}
					else {
						BoardState.detectBuffer = slot;
						if (recordMove(-1, -1, 1)) captureSide = Side.black;
						else { recordMove(-1, -1, 1); captureSide = Side.white; }
						if (recordMove(1, 1, 2)) colorB = Side.black;
						else { recordMove(1, 1, 2); colorB = Side.white; }
					}
				}
				else {
					BoardState.detectBuffer = slot;
					if (recordMove(1, 1, 1)) captureSide = Side.black;
					else { recordMove(1, 1, 1); captureSide = Side.white; }
					if (recordMove(-1, -1, 2)) colorB = Side.black;
					else { recordMove(-1, -1, 2); colorB = Side.white; }
				}
			}
			else if (displacementX == -1 && displacementY == -1) {
				BoardState.detectBuffer = slot;
				if (recordMove(-1, -1, 1)) captureSide = Side.white;
				else { recordMove(-1, -1, 1); captureSide = Side.black; }
				if (recordMove(1, 1, 2)) colorB = Side.white;
				else { recordMove(1, 1, 2); colorB = Side.black; }
			}
			else if (displacementX == 1 && displacementY == 1) {
				BoardState.detectBuffer = slot;
				if (recordMove(-1, -1, 1)) captureSide = Side.white;
				else { recordMove(-1, -1, 1); captureSide = Side.black; }
				if (recordMove(1, 1, 2)) colorB = Side.white;
				else { recordMove(1, 1, 2); colorB = Side.black; }
			}
			else {
				BoardState.detectBuffer = slot;
				if (recordMove(1, 1, 1)) captureSide = Side.white;
				else { recordMove(1, 1, 1); captureSide = Side.black; }
				if (recordMove(-1, -1, 2)) colorB = Side.white;
				else { recordMove(-1, -1, 2); colorB = Side.black; }
			}
			updateAttackLinks(displacementX, displacementY, BoardState.activeUnitIndex, captureSide, colorB);
		}
		if (moveType.equals("|diagrtrt/")) {
			if (BoardState.currentTurn != TurnSide.black_s_turn) {
				if (displacementX == -1 && displacementY == -1) {
					BoardState.detectBuffer = slot;
					if (recordMove(-1, -1, 1)) captureSide = Side.white;
					else { recordMove(-1, -1, 1); captureSide = Side.black; }
				}
				else if (displacementX == 1 && displacementY == 1) {
					BoardState.detectBuffer = slot;
					if (recordMove(-1, -1, 2)) colorB = Side.white;
					else { recordMove(-1, -1, 2); colorB = Side.black; }
				}
				else {
					BoardState.detectBuffer = slot;
					if (recordMove(-1, -1, 1)) captureSide = Side.white;
					else { recordMove(-1, -1, 1); captureSide = Side.black; }
				}
			}
			else if (displacementX == 1 && displacementY == 1) {
				BoardState.detectBuffer = slot;
				if (recordMove(1, 1, 1)) captureSide = Side.black;
				else { recordMove(1, 1, 1); captureSide = Side.white; }
			}
			else if (displacementX != -1 || displacementY != -1) {
				BoardState.detectBuffer = slot;
				if (recordMove(1, 1, 1)) captureSide = Side.black;
				else { recordMove(1, 1, 1); captureSide = Side.white; }
			}
			else {
				BoardState.detectBuffer = slot;
				if (recordMove(1, 1, 2)) colorB = Side.black;
				else { recordMove(1, 1, 2); colorB = Side.white; }
			}
			updateAttackLinks(displacementX, displacementY, BoardState.activeUnitIndex, captureSide, colorB);
		}
		if (moveType.equals("|diagrtlft/")) {
			if (BoardState.currentTurn == TurnSide.black_s_turn) {
				if (displacementX != 1 || displacementY != 1) {
					if (displacementX == -1 && displacementY == -1) {
						BoardState.detectBuffer = slot;
						if (recordMove(-1, -1, 1)) captureSide = Side.black;
						else { recordMove(-1, -1, 1); captureSide = Side.white; }
					}
					else {
						BoardState.detectBuffer = slot;
						if (recordMove(-1, -1, 1)) captureSide = Side.black;
						else { recordMove(-1, -1, 1); captureSide = Side.white; }
					}
				}
				else {
					BoardState.detectBuffer = slot;
					if (recordMove(-1, -1, 2)) colorB = Side.black;
					else { recordMove(-1, -1, 2); colorB = Side.white; }
				}
			}
			else if (displacementX != -1 || displacementY != -1) {
				if (displacementX == 1 && displacementY == 1) {
					BoardState.detectBuffer = slot;
					if (recordMove(1, 1, 1)) captureSide = Side.white;
					else { recordMove(1, 1, 1); captureSide = Side.black; }
				}
				else {
					BoardState.detectBuffer = slot;
					if (recordMove(1, 1, 1)) captureSide = Side.white;
					else { recordMove(1, 1, 1); captureSide = Side.black; }
				}
			}
			else {
				BoardState.detectBuffer = slot;
				if (recordMove(1, 1, 2)) colorB = Side.white;
				else { recordMove(1, 1, 2); colorB = Side.black; }
			}
			updateAttackLinks(displacementX, displacementY, BoardState.activeUnitIndex, captureSide, colorB);
		}
		if (moveType.equals("|diaglft/")) {
			if (BoardState.currentTurn == TurnSide.black_s_turn) {
				if (displacementX == -1 && displacementY == 1) {
					BoardState.detectBuffer = slot;
					if (recordMove(1, -1, 1)) captureSide = Side.black;
					else { recordMove(1, -1, 1); captureSide = Side.white; }
					if (recordMove(-1, 1, 2)) colorB = Side.black;
					else { recordMove(-1, 1, 2); colorB = Side.white; }
				}
				else if (displacementX == 1 && displacementY == -1) {
					// This path resolves colorB before captureSide. Swapping them would change the
					// order in which the recordMove calls take effect.
					BoardState.detectBuffer = slot;
					if (recordMove(1, -1, 2)) colorB = Side.black;
					else { recordMove(1, -1, 2); colorB = Side.white; }
					if (recordMove(-1, 1, 1)) captureSide = Side.black;
					else { recordMove(-1, 1, 1); captureSide = Side.white; }
				}
				else {
					BoardState.detectBuffer = slot;
					if (recordMove(1, -1, 1)) captureSide = Side.black;
					else { recordMove(1, -1, 1); captureSide = Side.white; }
					if (recordMove(-1, 1, 2)) colorB = Side.black;
					else { recordMove(-1, 1, 2); colorB = Side.white; }
				}
			}
			else if (displacementX != 1 || displacementY != -1) {
				// For white, everything except (1,-1) lands here, and only (-1,1) resolves colorB
				// first.
				if (displacementX == -1 && displacementY == 1) {
					BoardState.detectBuffer = slot;
					if (recordMove(-1, 1, 2)) colorB = Side.white;
					else { recordMove(-1, 1, 2); colorB = Side.black; }
					if (recordMove(1, -1, 1)) captureSide = Side.white;
					else { recordMove(1, -1, 1); captureSide = Side.black; }
				}
				else {
					BoardState.detectBuffer = slot;
					if (recordMove(-1, 1, 1)) captureSide = Side.white;
					else { recordMove(-1, 1, 1); captureSide = Side.black; }
					if (recordMove(1, -1, 2)) colorB = Side.white;
					else { recordMove(1, -1, 2); colorB = Side.black; }
				}
			}
			else {
				BoardState.detectBuffer = slot;
				if (recordMove(-1, 1, 1)) captureSide = Side.white;
				else { recordMove(-1, 1, 1); captureSide = Side.black; }
				if (recordMove(1, -1, 2)) colorB = Side.white;
				else { recordMove(1, -1, 2); colorB = Side.black; }
			}
			updateAttackLinks(displacementX, displacementY, BoardState.activeUnitIndex, captureSide, colorB);
		}
		if (moveType.equals("|diaglftlft/")) {
			if (BoardState.currentTurn != TurnSide.black_s_turn) {
				if (displacementX == 1 && displacementY == -1) {
					BoardState.detectBuffer = slot;
					if (recordMove(-1, 1, 1)) captureSide = Side.white;
					else { recordMove(-1, 1, 1); captureSide = Side.black; }
				}
				else if (displacementX == -1 && displacementY == 1) {
					BoardState.detectBuffer = slot;
					if (recordMove(-1, 1, 2)) colorB = Side.white;
					else { recordMove(-1, 1, 2); colorB = Side.black; }
				}
				else {
					BoardState.detectBuffer = slot;
					if (recordMove(-1, 1, 1)) captureSide = Side.white;
					else { recordMove(-1, 1, 1); captureSide = Side.black; }
				}
			}
			else if (displacementX == -1 && displacementY == 1) {
				BoardState.detectBuffer = slot;
				if (recordMove(1, -1, 1)) captureSide = Side.black;
				else { recordMove(1, -1, 1); captureSide = Side.white; }
			}
			else if (displacementX != 1 || displacementY != -1) {
				BoardState.detectBuffer = slot;
				if (recordMove(1, -1, 1)) captureSide = Side.black;
				else { recordMove(1, -1, 1); captureSide = Side.white; }
			}
			else {
				BoardState.detectBuffer = slot;
				if (recordMove(1, -1, 2)) colorB = Side.black;
				else { recordMove(1, -1, 2); colorB = Side.white; }
			}
			updateAttackLinks(displacementX, displacementY, BoardState.activeUnitIndex, captureSide, colorB);
		}
		if (moveType.equals("|diaglftrt/")) {
			if (BoardState.currentTurn == TurnSide.black_s_turn) {
				if (displacementX != -1 || displacementY != 1) {
					if (displacementX == 1 && displacementY == -1) {
						BoardState.detectBuffer = slot;
						if (recordMove(-1, 1, 1)) captureSide = Side.black;
						else { recordMove(-1, 1, 1); captureSide = Side.white; }
					}
					else {
						BoardState.detectBuffer = slot;
						if (recordMove(-1, 1, 1)) captureSide = Side.black;
						else { recordMove(-1, 1, 1); captureSide = Side.white; }
					}
				}
				else {
					BoardState.detectBuffer = slot;
					if (recordMove(-1, 1, 2)) colorB = Side.black;
					else { recordMove(-1, 1, 2); colorB = Side.white; }
				}
			}
			else if (displacementX != 1 || displacementY != -1) {
				if (displacementX == -1 && displacementY == 1) {
					BoardState.detectBuffer = slot;
					if (recordMove(1, -1, 1)) captureSide = Side.white;
					else { recordMove(1, -1, 1); captureSide = Side.black; }
				}
				else {
					BoardState.detectBuffer = slot;
					if (recordMove(1, -1, 1)) captureSide = Side.white;
					else { recordMove(1, -1, 1); captureSide = Side.black; }
				}
			}
			else {
				BoardState.detectBuffer = slot;
				if (recordMove(1, -1, 2)) colorB = Side.white;
				else { recordMove(1, -1, 2); colorB = Side.black; }
			}
			updateAttackLinks(displacementX, displacementY, BoardState.activeUnitIndex, captureSide, colorB);
		}
		// The link fields are reset only after every updateAttackLinks call. Moving this earlier
		// would change what those calls can see on the active piece.
		BoardState.pieces[BoardState.activeUnitIndex].linkedType = PieceType.null_piece_type;
		BoardState.pieces[BoardState.activeUnitIndex].linkedRow = slot;
		BoardState.pieces[BoardState.activeUnitIndex].linkedStep = slot;
		BoardState.pieces[BoardState.activeUnitIndex].linkedCount = slot;
		BoardState.pieces[BoardState.activeUnitIndex].linkedFlag = slot;
		BoardState.pieces[BoardState.activeUnitIndex].linkedCol = slot;
		// pieceMainType0 is a 1-based index into activeGameModes, so 3 reads activeGameModes[2]. A
		// value of 0 means no mode: the piece stays on the ground, where movePiece put it.
		if (BoardState.pieceMainType0 != 0) BoardState.pieces[BoardState.activeUnitIndex].level = BoardState.activeGameModes[BoardState.pieceMainType0 - 1].level;
		else BoardState.pieces[BoardState.activeUnitIndex].level = LevelType.ground;
		BoardState.pieces[BoardState.activeUnitIndex].active = (byte) 1;
		// Both counters are bytes and wrap from 127 to -128.
		BoardState.totalActivePieces = (byte) (BoardState.totalActivePieces.byteValue() + 1);
		BoardState.moveCounter = (byte) (BoardState.moveCounter.byteValue() + 1);
		// On black's turn the test is on selectedPieceType, and otherwise on activePlayerType.
		// resolvePieceMoves runs only when the tested value is non-zero.
		if (BoardState.currentTurn == TurnSide.black_s_turn ? BoardState.selectedPieceType != 0 : BoardState.activePlayerType != 0) {
			resolvePieceMoves();
		}
		// This must stay after the history append, which was given previousColumn and previousRow
		// as they stood before this move.
		BoardState.previousColumn = BoardState.activeColumn;
		BoardState.previousRow = BoardState.activeRow;
		// Kept after the append, so the move this marks is already in the history; the turn's
		// record names the piece moved here.
		BoardState.lastMovedPiece = BoardState.activeUnitIndex;
		MoveTextWriter.appendToLastMove("M");
		GameListWriter.counter = 'Y';
		// as after a plain move (applyMove, GameFlags.moveTo): the grids are built again without
		// what was taken, and the dozer is let go, so the next tap starts a new action
		clearCells();
		GameActions.actionDone();
	}

// Carries out moves on the board.

	//-------------------------------------------------------------------
	// Removes a piece from the board. Pieces on different terrain levels are chained through
	// their terrain links. If the piece is not on the move's level, the chain is followed to the
	// linked piece. Once a piece on that level has been removed, the function goes on with the
	// piece it links to on that level, until the chain ends.

public static void executeMove (short pieceId, int newX, int newY, LevelType moveLevel, short pieceIdB, int actionFlag, ActionKind actionType)
{
	short modifiedPiece;
	short actedPiecePrevLink;
	short actedPieceNextLink;
	Byte newXCoord, newYCoord;
	int tempValue;
	
	Byte tmpByte1 = (byte) 1, tmpByte2 = (byte) 0;
	
	PieceType pieceTypeA[] = {PieceType.null_piece_type};
	PieceType pieceTypeB[] = {PieceType.null_piece_type};
	PieceType pieceTypeC[] = {PieceType.null_piece_type};
	Byte byteNewX,byteNewY; byteNewX=byteNewY=0;
	short prevInChain[] = new short[5];	for (byte i=0; i<5; prevInChain[i++]=0);
	

	short addressRingRef[];
	if (currentTurn==TurnSide.black_s_turn) addressRingRef=blackPieces;
	else addressRingRef=whitePieces;	
		
	// Neighbour ids are read before any list is rewritten, because the removal below relinks the
	// chain. The log entry stores them as originId and targetId.
	if (pieces[pieceId].prevLink!=32767) actedPiecePrevLink = pieces[pieces[pieceId].prevLink].id;
	else actedPiecePrevLink = 32767;
	if (pieces[pieceId].nextLink!=32767) actedPieceNextLink = pieces[pieces[pieceId].nextLink].id;
	else actedPieceNextLink = 32767;

	// Losing a decisive piece hands the win to the other side, before any removal is done; when
	// both sides lose one in the same turn, the game is a draw.
	if (GameState.isDecisivePiece(pieces[pieceId].type))
	{
		if (pieces[pieceId].side==Side.black) currentPlayer = currentPlayer==Winner.none || currentPlayer==Winner.white_player ? Winner.white_player : Winner.draw_;
		else currentPlayer = currentPlayer==Winner.none || currentPlayer==Winner.black_player ? Winner.black_player : Winner.draw_;
	}
	
	// ldA is the link on the piece's own terrain level. Ordinals above 2 have no link (32767).
	short ldA;
	switch (pieces[pieceId].terrain.ordinal())
	{
		case 0: ldA=pieces[pieceId].linkTerrain0; break;
		case 1: ldA=pieces[pieceId].linkTerrain1; break;
		case 2: ldA=pieces[pieceId].linkTerrain2; break;
		default: ldA=32767;
	}
	
	short ldB=32767;
	if (pieces[pieceId].terrain==moveLevel) //A piece is on the same terrain level the player is on
		
	{
		//the piece linked on the move's level is handled next
		switch (moveLevel.ordinal()) 
		{
		case 0: if (pieces[pieceId].linkTerrain0!=32767) ldB=pieces[pieceId].linkTerrain0;
			break;			
		case 1: if (pieces[pieceId].linkTerrain1!=32767) ldB=pieces[pieceId].linkTerrain1;
			break;			
		case 2: if (pieces[pieceId].linkTerrain2!=32767) ldB=pieces[pieceId].linkTerrain2;
			break;
		}

		// The visibility test runs against the opposing side's pieces, not the side to move.
		if (pieces[pieceId].side==Side.black) addressRingRef=pieceIdsQ;
		else addressRingRef=blackPieces;
		if (
				(pieces[pieceId].hitStatus==HitStatus.not_taken_or_hit)
				&& (concealedMode.byteValue()==1)
				&& (BoardSetup.isVisibleTo(pieces[pieceId],addressRingRef,0)==false)
				&& (revealMode.byteValue()==0)
				)
			{
			pieces[pieceId].marked = tmpByte1;
			newXCoord = pieces[pieceId].row;
			newYCoord = pieces[pieceId].col;
			
			//Removes a hidden piece that no opposing piece can see
			BoardLinks.removeFromList(pieceId,heads[newXCoord][newYCoord]);
			
			BoardLinks.updateLinks(newXCoord,newYCoord, pieceId, blackSquares[newXCoord][newYCoord], blackSquares);	
			BoardLinks.updateLinks(newXCoord,newYCoord, pieceId, costBoardBackup[newXCoord][newYCoord], costBoardBackup);	
		
			BoardLinks.updateDistanceLinks(newXCoord, newYCoord, pieceId, distanceBoard[newXCoord][newYCoord], distanceBoard);
			BoardLinks.updateDistanceLinks(newXCoord, newYCoord, pieceId, distanceBoardBackup[newXCoord][newYCoord], distanceBoardBackup);
			
			
			pieces[pieceId].marked = tmpByte2;
			pieces[pieceId].hitStatus = HitStatus.taken_or_hit;
 
			if (activeBoard.byteValue()==1) {
				pieces[pieceId].statusLog[pieces[pieceId].logCount]=PieceStatus.destroyed;
				pieces[pieceId].actionLog[pieces[pieceId].logCount]=actionType;
				pieces[pieceId].logCount=(byte) (pieces[pieceId].logCount+1);
			}
			
			if ((blackSquares[newXCoord][newYCoord]!=32767) 
				&& (pieces[blackSquares[newXCoord][newYCoord]].marked.byteValue()!=0)
			)
			{updateAttackMap(Side.black,ldA,pieceId);}
			
			if ((costBoardBackup[newXCoord][newYCoord]!=32767) 
				&& (pieces[costBoardBackup[newXCoord][newYCoord]].marked.byteValue()!=0)
			) 
			{updateAttackMap(Side.white,ldA,pieceId);}
				
			removeUnit(pieceId);
				
			tempValue = getUnitCode(pieceId);
				
			// An empty cell (32767) takes this piece as its list head. Otherwise the piece is
			// appended to the existing list.
			if (distanceBoardTemp[newXCoord][newYCoord]==32767)
			{distanceBoardTemp[newXCoord][newYCoord] = pieceId;}
			else {
				BoardLinks.appendToList(distanceBoardTemp[newXCoord][newYCoord],pieceId);		
			}
				
			// The piece is hidden. Update its player's totals
			if (pieces[pieceId].side==Side.black) {
				blackOwnMaterial[activeBoard] -= tempValue;
				blackMaterial[activeBoard] -= tempValue;

				// check for pawn
				if (tempValue == 256) blackPawns[activeBoard]--;
			}
			else
			{
				whiteOwnMaterial[activeBoard] -= tempValue;
				whiteMaterial[activeBoard] -= tempValue;

				// check for pawn
				if (tempValue==256) whitePawns[activeBoard]--;					
			}
			
			if (concealedMode.byteValue()==0) 
			{					
				//if the removed piece guards the acting piece, the acting piece is released
				if (
					(pieces[pieceIdB].guardId!=32767)
					&& (pieces[pieceIdB].guardId==pieceId)
					)
					{
					pieces[pieceIdB].guardId=32767; //release piece from guard
					if ((currentTurn==TurnSide.black_s_turn) && (pieces[pieceIdB].side==Side.white))
					{
						BoardLinks.unlinkFromCell(pieceIdB, blackSquares[newX][newY]);
						BoardLinks.unlinkFromCell(pieceIdB, distanceBoard[newX][newY]);
					}
						
					if ((currentTurn==TurnSide.white_s_turn) && (pieces[pieceIdB].side==Side.black))
					{
						BoardLinks.unlinkFromCell(pieceIdB, costBoardBackup[newX][newY]);
						BoardLinks.unlinkFromCell(pieceIdB, distanceBoardBackup[newX][newY]);						
					}
				}
				
			}
			
			pieces[pieceIdB].moveFlag = tmpByte1;
		}
		else
		{
			pieces[pieceIdB].moveFlag = tmpByte1;
			tempValue = getUnitCode((int) pieceId);
			unlinkUnit(pieceId, actionType);
			// Every branch lowers the piece side's material and taken totals. If the side to move
			// loses its own piece, its own material also drops. If the side to move removes an
			// opponent's piece, opponentTakenMaterial drops instead.
			if (pieces[pieceId].side==Side.black)
			{
				if (currentTurn==TurnSide.black_s_turn)
				{
					blackOwnMaterial[activeBoard] -= tempValue;
					blackMaterial[activeBoard] -= tempValue;
					blackTakenMaterial[activeBoard] -= tempValue;
					if (tempValue==256) blackPawns[activeBoard]--;
				}
				else // it is white's turn
				{
					opponentTakenMaterial[activeBoard] -= tempValue;
					blackTakenMaterial[activeBoard] -= tempValue;
					blackMaterial[activeBoard] -= tempValue;
					if (tempValue==256) blackPawns[activeBoard]--;
				}
			}
			else //we are removing a white piece
			{
				if (currentTurn==TurnSide.black_s_turn)
				{
					opponentTakenMaterial[activeBoard] -= tempValue;
					whiteTakenMaterial[activeBoard] -= tempValue;
					whiteMaterial[activeBoard] -= tempValue;
					if (tempValue==256) whitePawns[activeBoard]--;
				}
				else // it is white's turn
				{
					whiteOwnMaterial[activeBoard] -= tempValue;
					whiteMaterial[activeBoard] -= tempValue;
					whiteTakenMaterial[activeBoard] -= tempValue;
					if (tempValue==256) whitePawns[activeBoard]--;
				}
			}				
		}				

		newXCoord=pieces[pieceId].row;
		newYCoord=pieces[pieceId].col;
		
		// Attached piece types are captured before removal so the log entry can still record them.
		if (pieces[pieceId].attachedA!=32767) pieceTypeA[0]=pieces[pieces[pieceId].attachedA].type;
		else pieceTypeA[0]=PieceType.null_piece_type;
		if (pieces[pieceId].attachedB!=32767) pieceTypeB[0]=pieces[pieces[pieceId].attachedB].type;
		else pieceTypeB[0]=PieceType.null_piece_type;
		if (pieces[pieceId].attachedC!=32767) pieceTypeC[0]=pieces[pieces[pieceId].attachedC].type;
		else pieceTypeC[0]=PieceType.null_piece_type;
		
		pieces[pieceId].marked = tmpByte1;
		
		BoardLinks.removeFromList(pieceId, heads[newXCoord][newYCoord]);

		BoardLinks.updateLinks(newXCoord,newYCoord, pieceId, blackSquares[newXCoord][newYCoord], blackSquares);
		
		if ((blackSquares[newXCoord][newYCoord]!=32767)  
				&& (pieces[blackSquares[newXCoord][newYCoord]].marked.byteValue()!=0)
				) {updateAttackMap(Side.black,ldA,pieceId);}
		
		BoardLinks.updateLinks(newXCoord,newYCoord, pieceId, costBoardBackup[newXCoord][newYCoord], costBoardBackup);
		if ((costBoardBackup[newXCoord][newYCoord]!=32767) 
				&& (pieces[costBoardBackup[newXCoord][newYCoord]].marked.byteValue()!=0)
				) updateAttackMap(Side.white,ldA,pieceId);
	
		BoardLinks.updateDistanceLinks(newXCoord, newYCoord, pieceId, distanceBoard[newXCoord][newYCoord], distanceBoard);
		BoardLinks.updateDistanceLinks(newXCoord, newYCoord, pieceId, distanceBoardBackup[newXCoord][newYCoord], distanceBoardBackup);

		pieces[pieceId].marked = tmpByte2;

		
		//This step takes the piece off the board
		if (pieces[pieceId].hitStatus!=HitStatus.taken_or_hit || concealedMode.byteValue()!=1)
		{		
			
			if (pieces[pieceId].type==PieceType.XXX_pawn_ && pieces[pieceId].attachmentId!=32767)
			{
				// The box the pawn carries (its first article) goes with it. movesBuffer is then
				// compacted over the pawn's slot. For example,
				// [a,b,c,d] with index 1 becomes [a,c,d], the count drops to 3, and c and d get
				// listIndex 1 and 2.
				pieces[pieces[pieceId].attachmentId].removedFlag = tmpByte1;
				pieces[pieceId].attachmentId = 32767;
				//Remove the piece from movesBuffer
				short index = pieces[pieceId].listIndex;
				for (int i=index+1; i<movesBufferCount; i++)
				{
					movesBuffer[i-1] = movesBuffer[i];
				}
				movesBufferCount = (short) (movesBufferCount - 1);
				for (short i=index; i<movesBufferCount; i++)
				{
					pieces[movesBuffer[i]].listIndex = i;
				}
			}
			
			// Removing the piece held in limitC or limitB also clears the matching focus
			// coordinate.
			if (pieceId==limitC) 
			{
				limitC=32767;
				focusY=32767;
			}
			if (pieceId==limitB) 
			{
				limitB=32767;
				focusX=32767;
			}

			pieces[pieceId].removedFlag = tmpByte1;
			
			short index = pieces[pieceId].listIndex;
			// leftOrder is shifted left over the removed slot, and the listIndex of every later
			// entry is renumbered to match.
			for (short i = (short) (index+1); i < activePieceCount; i++)
			{
				leftOrder[i-1] = leftOrder[i];
			}
			for (short i = index; i < activePieceCount - 1; i++)
			{
				pieces[leftOrder[i]].listIndex = i;					
			}
				
			short tmpValue = pieces[pieceId].listIndex;
				
			// Runs before activePieceCount is decremented.
			completeMove(pieceId, actionType);
				
			activePieceCount--;
						
			GameActions.unlistPiece(pieceId);
			
		}
		
		// The id is kept before its board slot is cleared, for the log entry below.
		short removedPieceId = pieces[pieceId].id;
		
		if ((pieces[pieceId].hitStatus!=HitStatus.taken_or_hit || concealedMode.byteValue()!=1)
			&& (pieces[pieceId].hitStatus!=HitStatus.taken_or_hit))
			
		{
			// Only a piece not already taken_or_hit frees its board cell slots. The hidden-removal
			// branch sets taken_or_hit, so a piece removed that way keeps its slots.
			boardCells[pieces[pieceId].id]=32767;
			if (pieces[pieceId].side==Side.black) blackBoardCells[pieces[pieceId].id]=32767;
			else whiteBoardCells[pieces[pieceId].id]=32767;
		}
		

		if (actionFlag==1)		
		{
			if (currentTurn==TurnSide.black_s_turn)
			{
				// This reads the top of the mode stack for the side to move, so gameModesMainCount
				// must be at least 1 here. The same holds for gameModesBackupCount on white's
				// turn.
				modifiedPiece = MoveLog.addPiece(gameModesMain[gameModesMainCount-1].modeFlag,
					(short) gameModesMain[gameModesMainCount-1].modeLevel, 
					pieces[pieceIdB].type , PieceType.move_taken_piece,
					pieceTypeA, pieceTypeB, pieceTypeC,
					newX, newY, newX, newY,
					0, 0, StealthMode.no_stealth, -1,
					actionType, removedPieceId, prevInChain, pieceId, gameModesMain[gameModesMainCount-1]);
				commandList[modifiedPiece].originId = actedPiecePrevLink;
				commandList[modifiedPiece].targetId = actedPieceNextLink;
			}
			else
			{
				modifiedPiece = MoveLog.addPiece(gameModesBackup[gameModesBackupCount-1].modeFlag,
					(short) gameModesBackup[gameModesBackupCount-1].modeLevel, 
					pieces[pieceIdB].type , PieceType.move_taken_piece,
					pieceTypeA, pieceTypeB, pieceTypeC,
					newX, newY, newX, newY,
					0, 0, StealthMode.no_stealth, -1,
					actionType, removedPieceId, prevInChain, pieceId, gameModesBackup[gameModesBackupCount-1]);
				commandList[modifiedPiece].originId = actedPiecePrevLink;
				commandList[modifiedPiece].targetId = actedPieceNextLink;
					
			}
		}
		// 32767 means no further linked piece, so the chain ends here.
		if (ldB==32767) return;//no further linked piece on this level
	}
	else
	{
		// the piece is on another terrain level: follow its link for the move's level
		switch (moveLevel.ordinal()) 
		{
			case 0: ldB=pieces[pieceId].linkTerrain0Alt; 
						if (ldB==32767) return;
						break;
			case 1: ldB=pieces[pieceId].linkTerrain1; 
						if (ldB==32767) return;
						break;
			case 2: ldB=pieces[pieceId].linkTerrain2; 
						if (ldB==32767) return;
						break;
			default: return;
		}
	}
	// Recurses once per link in the chain. Each call removes or skips one piece until a link is
	// 32767.
	executeMove (ldB, newX, newY, moveLevel, pieceIdB, actionFlag,actionType);
	return;
}

public static void completeMove(short pieceId,ActionKind actionType) {
	if ((actionType == PieceKind.m_) || (actionType == PieceKind.f1_) || (actionType == PieceKind.f2_)
			|| (actionType == PieceKind.x_) || (actionType == PieceKind.d_)) {
		short tmpValue2 = pieces[pieceId].id;
	}
}


  
  /**
   * Takes piece p off the board and records the move. p indexes GameState.pieces, whose link and
   * sphere fields use 32767 for none.
   */
  public static void makeMove(short p, PieceType defKill, PieceType killType, ActionKind extraKind, short extraCode) {
    Byte killFigIndex = (byte) 1;
    short[] targets = new short[1];
    Byte clearFlag = (byte) 0;
    targets[0] = 32767;
    
    PieceType[] seconds = new PieceType[1];
    PieceType nullType = PieceType.null_piece_type;
    seconds[0] = nullType;
    PieceType[] first_after_dead_firsts = {nullType};
    PieceType[] second_after_dead_firsts = {nullType};
    short[] chessRange = new short[5];
    
    for (int i=0; i<5; i = (byte)(i+1)) {chessRange[i] = 0;}
    
    // target square depends on the level the piece moves on
    switch (GameState.pieces[p].level.ordinal()) {
      case 0:
        targets[0] = GameState.pieces[p].groundTarget;
        break;
      case 1:
        targets[0] = GameState.pieces[p].aerialTarget;
        break;
      case 2:
        targets[0] = GameState.pieces[p].deepTarget;
        break;
      default:
        break;
    }
    
    // Row and column are read from the piece before it is unlinked and serve as the square for
    // every map update below.
    Byte deadFig_row_index_dyn = GameState.pieces[p].row;
    Byte deadFig_column_index_dyn = GameState.pieces[p].col;
    
    short[] ownPieces;
    if (GameState.pieces[p].side == Side.black) {
      ownPieces = GameState.blackPieces;
    } else {
      ownPieces = GameState.pieceIdsQ;
    }
    
    // types of the linked pieces
    if (GameState.pieces[p].firstLinked != 32767) {
      seconds[0] = GameState.pieces[GameState.pieces[p].firstLinked].type;
    } else {
      seconds[0] = PieceType.null_piece_type;
    }
    if (GameState.pieces[p].secondLinked != 32767) {
      first_after_dead_firsts[0] = GameState.pieces[GameState.pieces[p].secondLinked].type;
    } else {
      first_after_dead_firsts[0] = PieceType.null_piece_type;
    }
    if (GameState.pieces[p].thirdLinked != 32767) {
      second_after_dead_firsts[0] = GameState.pieces[GameState.pieces[p].thirdLinked].type;
    } else {
      second_after_dead_firsts[0] = PieceType.null_piece_type;
    }
    
    Byte throwRow = GameState.pieces[p].row;
    Byte throwColumn = GameState.pieces[p].col;
    
    // Moving a missile sets the active player to the opponent of the missile's side.
    if (GameState.isMissile(GameState.pieces[p].type)) {
      GameState.activePlayer = GameState.pieces[p].side == Side.black ? Player.white_player : Player.black_player;
    }
    
    // Sphere squares are read before the piece is unlinked or removed, then stored on the recorded
    // command at the end. 32767 means no sphere.
    short sphereBlackSquareValue = GameState.pieces[p].blackSphere != 32767
        ? GameState.pieces[GameState.pieces[p].blackSphere].square : (short) 32767;
    short sphereWhiteSquareValue = GameState.pieces[p].whiteSphere != 32767
        ? GameState.pieces[GameState.pieces[p].whiteSphere].square : (short) 32767;
    
    Byte capture_possibility;
    // Java binds && before ||, so this reads as follows: already hit with no capture-stack entry
    // at its square, or settingA7 not 1, or visible to the other side's list, or settingH8 not 0.
    // Any one of these unlinks the piece without recording a capture.
    if (GameState.pieces[p].hitStatus != HitStatus.not_taken_or_hit && GameState.captureStack[deadFig_row_index_dyn][deadFig_column_index_dyn] == 32767
        || GameState.settingA7.byteValue() != 1 || PieceVisibility.isVisibleTo(GameState.pieces[p], ownPieces == GameState.blackPieces ? GameState.pieceIdsQ : GameState.blackPieces, 0) || GameState.settingH8.byteValue() != 0) {
      int sphereValue = getUnitCode((int) p);

      unlinkUnit(p, extraKind);      

      // On the unlink path, which totals drop depends on both side and turn. A unit code of 256
      // also lowers the A8 count, or B8 for white. Every index here is settingF8, so it must be
      // valid for all these arrays.
      if (GameState.pieces[p].side == Side.black) {
        if ((GameState.currentTurn == TurnSide.black_s_turn)) {
          GameState.valuesP8[GameState.settingF8.byteValue()] -= sphereValue;
          GameState.valuesS8[GameState.settingF8.byteValue()] -= sphereValue;
          GameState.valuesU8[GameState.settingF8.byteValue()] -= sphereValue;
          if (sphereValue == 256) {
            GameState.valuesA8[GameState.settingF8.byteValue()]--;
          }
        } else {
          GameState.valuesR8[GameState.settingF8.byteValue()] -= sphereValue;
          GameState.valuesU8[GameState.settingF8.byteValue()] -= sphereValue;
          GameState.valuesS8[GameState.settingF8.byteValue()] -= sphereValue;
          if (sphereValue == 256) {
            GameState.valuesA8[GameState.settingF8.byteValue()]--;
          }
        }
      } else {
        if ((GameState.currentTurn == TurnSide.black_s_turn)) {
          GameState.valuesR8[GameState.settingF8.byteValue()] -= sphereValue;
          GameState.valuesT8[GameState.settingF8.byteValue()] -= sphereValue;  
          GameState.valuesV8[GameState.settingF8.byteValue()] -= sphereValue;
          if (sphereValue == 256) {
            GameState.valuesB8[GameState.settingF8.byteValue()]--;
          }
        } else {
          GameState.valuesQ8[GameState.settingF8.byteValue()] -= sphereValue;
          GameState.valuesV8[GameState.settingF8.byteValue()] -= sphereValue;
          GameState.valuesT8[GameState.settingF8.byteValue()] -= sphereValue;
          if (sphereValue == 256) {
            GameState.valuesB8[GameState.settingF8.byteValue()]--;
          }
        } 
      }
      capture_possibility = clearFlag;
      
    } else {
      int sphereValue = getUnitCode(p);
      removeUnit(p);
      
      // An empty capture-stack cell (32767) takes p directly. An occupied cell is passed with p to
      // v.c.
      if ((GameState.captureStack[deadFig_row_index_dyn][deadFig_column_index_dyn] == 32767)) {
        GameState.captureStack[deadFig_row_index_dyn][deadFig_column_index_dyn] = p; 
      } else {
        v.c(GameState.captureStack[deadFig_row_index_dyn][deadFig_column_index_dyn], p);
      }
      
      if (GameState.pieces[p].side == Side.black) {
        GameState.valuesP8[GameState.settingF8.byteValue()] -= sphereValue;
        GameState.valuesS8[GameState.settingF8.byteValue()] -= sphereValue;
        if (sphereValue == 256) {
          GameState.valuesA8[GameState.settingF8.byteValue()]--;
        }
      } else {
        GameState.valuesQ8[GameState.settingF8.byteValue()] -= sphereValue;
        GameState.valuesV8[GameState.settingF8.byteValue()] -= sphereValue;
        if (sphereValue == 256) {
          GameState.valuesB8[GameState.settingF8.byteValue()]--;
        }
      }
      
      capture_possibility = killFigIndex;
    }
    
    // the piece is flagged while the square maps are updated
    GameState.pieces[p].inTransit = killFigIndex;
    v.h(p, GameState.squareLinks[deadFig_row_index_dyn][deadFig_column_index_dyn]);
    
    v.a(deadFig_row_index_dyn, deadFig_column_index_dyn, p, GameState.blackOccupancy[deadFig_row_index_dyn][deadFig_column_index_dyn], GameState.blackOccupancy);
    
      if ((GameState.blackOccupancy[deadFig_row_index_dyn][deadFig_column_index_dyn] != 32767) && (GameState.pieces[GameState.blackOccupancy[deadFig_row_index_dyn][deadFig_column_index_dyn]].inTransit.byteValue() != 0)) { 
        updateAttackMap(Side.black, targets[0], p);
      }
    
    v.a(deadFig_row_index_dyn, deadFig_column_index_dyn, p, GameState.whiteOccupancy[deadFig_row_index_dyn][deadFig_column_index_dyn], GameState.whiteOccupancy);
    
      if ((GameState.whiteOccupancy[deadFig_row_index_dyn][deadFig_column_index_dyn] != 32767) && (GameState.pieces[GameState.whiteOccupancy[deadFig_row_index_dyn][deadFig_column_index_dyn]].inTransit.byteValue() != 0)) { 
        updateAttackMap(Side.white, targets[0], p);
      }
    
    v.b(deadFig_row_index_dyn, deadFig_column_index_dyn, p, GameState.firstStackOccupancy[deadFig_row_index_dyn][deadFig_column_index_dyn], GameState.firstStackOccupancy);
    
    v.b(deadFig_row_index_dyn, deadFig_column_index_dyn, p, GameState.secondStackOccupancy[deadFig_row_index_dyn][deadFig_column_index_dyn], GameState.secondStackOccupancy);
    
    GameState.pieces[p].inTransit = clearFlag;
    
    // Only the capture path marks the piece hit. Its status history grows by one entry only when
    // settingF8 is 1.
    if (capture_possibility.byteValue() == 1) {
      GameState.pieces[p].hitStatus = HitStatus.taken_or_hit;
      if (GameState.settingF8.byteValue() == 1) {
        GameState.pieces[p].statusHistory[GameState.pieces[p].historyCount.byteValue()] = PieceStatus.destroyed;
        GameState.pieces[p].kindHistory[GameState.pieces[p].historyCount.byteValue()] = extraKind;
        GameState.pieces[p].historyCount = (byte) (GameState.pieces[p].historyCount.byteValue() + 1);
      }
    }
    
    if (GameState.pieces[p].hitStatus != HitStatus.taken_or_hit) {
      if (GameState.pieces[p].type == PieceType.XXX_pawn_) { 
        // For this type firstLinked is used as an index without the 32767 check made earlier, so
        // it is expected to name a piece.
        GameState.pieces[GameState.pieces[p].firstLinked].detached = killFigIndex;       
        GameState.pieces[p].firstLinked = 32767;
        short deserter_slot = GameState.pieces[p].listIndex;
        // Removal shifts the tail up one and renumbers listIndex from the freed slot. For example,
        // [a,b,c,d] with count 4, removing slot 1, gives [a,c,d,d] with count 3, c at 1 and d at
        // 2. The leftover last entry lies past the count.
        for (int i = deserter_slot + 1; i < GameState.countK; i++) {
          GameState.pieceIdsP[i-1] = GameState.pieceIdsP[i];
        }
        GameState.countK--;
        for (int i = deserter_slot; i < GameState.countK; i++) {
          GameState.pieces[GameState.pieceIdsP[i]].listIndex = (short) i;
        }
      }
      // If p is held as limitC or limitB, that limit and its focus are cleared together.
      if (p == GameState.limitC) {
        GameState.limitC = 32767;
        GameState.focusY = 32767;
      }
      if (p == GameState.limitB) {
        GameState.limitB = 32767;
        GameState.focusX = 32767;
      }
      
      GameState.pieces[p].detached = killFigIndex;
      
      // remove the piece from its side's list and shift the rest up
      if (ownPieces == GameState.blackPieces) {
        short deserter_slot = GameState.pieces[p].listIndex;
        for (int i = deserter_slot + 1; i < GameState.blackCount; i++) {
          GameState.blackPieces[i-1] = GameState.blackPieces[i];
        }
        // countMAlt drops when the piece belongs to the side on turn, countLAlt when it belongs to
        // the other side. The white branch mirrors this.
        if (GameState.currentTurn == TurnSide.black_s_turn) {
          GameState.countMAlt--;
        } else {
          GameState.countLAlt--;
        }
        GameState.blackCount--;
        for (int i = deserter_slot; i < GameState.blackCount; i++) {
          GameState.pieces[GameState.blackPieces[i]].listIndex = (short) i;
        }
      } else {
        short deserter_slot = GameState.pieces[p].listIndex;
        for (int i = deserter_slot + 1; i < GameState.countM; i++) {
          GameState.pieceIdsQ[i-1] = GameState.pieceIdsQ[i];
        }
        if (GameState.currentTurn == TurnSide.black_s_turn) {
          GameState.countLAlt--;
        } else {
          GameState.countMAlt--;
        }
        GameState.countM--;
        for (int i = deserter_slot; i < GameState.countM; i++) {
          GameState.pieces[GameState.pieceIdsQ[i]].listIndex = (short) i;
        }
      }
      
      short deserter_slot = GameState.pieces[p].listIndex;
      
      completeMove(p, extraKind);
    }

    // Only a piece that stayed unhit frees its square slot, and only in its own side's square map.
    if ((GameState.pieces[p].hitStatus != HitStatus.taken_or_hit) && (GameState.pieces[p].hitStatus != HitStatus.taken_or_hit)) {
      GameState.squareSlots[GameState.pieces[p].square] = 32767;
      if (GameState.pieces[p].side == Side.black) {
        GameState.blackSquares2[GameState.pieces[p].square] = 32767;
      } else {
        GameState.boardCellsC[GameState.pieces[p].square] = 32767;
      }
    }
    
      // On black's turn the move goes to the main mode's history, otherwise to the backup mode's.
      // codeT0 and codeU0 are 1-based, so each must be at least 1. The piece's old row and column
      // are passed as both start and end square.
      if (GameState.currentTurn == TurnSide.black_s_turn) {
        short a_throw = MoveParser.recordMove(GameState.gameModesMain[GameState.codeT0-1].history, (short)GameState.gameModesMain[GameState.codeT0-1].historySize, killType, defKill,
        seconds, first_after_dead_firsts, second_after_dead_firsts, throwRow.byteValue(), throwColumn.byteValue(), throwRow.byteValue(),
        throwColumn.byteValue(), 0, 0, StealthMode.no_stealth, GameState.replayMode.byteValue(),
        extraKind, extraCode, chessRange, p, GameState.gameModesMain[GameState.codeT0-1]);
        GameState.commandList[a_throw].sphereBlackSquare = sphereBlackSquareValue;
        GameState.commandList[a_throw].sphereWhiteSquare = sphereWhiteSquareValue;
      } else {
        short a_throw = MoveParser.recordMove(GameState.gameModesBackup[GameState.codeU0-1].history, (short)GameState.gameModesBackup[GameState.codeU0-1].historySize, killType, defKill,
        seconds, first_after_dead_firsts, second_after_dead_firsts, throwRow.byteValue(), throwColumn.byteValue(), throwRow.byteValue(),
        throwColumn.byteValue(), 0, 0, StealthMode.no_stealth, GameState.replayMode.byteValue(),
        extraKind, extraCode, chessRange, p, GameState.gameModesBackup[GameState.codeU0-1]);
        GameState.commandList[a_throw].sphereBlackSquare = sphereBlackSquareValue;
        GameState.commandList[a_throw].sphereWhiteSquare = sphereWhiteSquareValue;
      }
  }
  
  public static void resolveKill(short deadFigKindVsStealth, 
  PieceType dirArgsO, 
  Byte[] firstRevV, 
  Byte[] deadFig_row_index_dyn, 
  Byte[] deadFig_column_index_dyn, 
  PieceType killType) {
    LevelType dummy0 = LevelType.null_level;
    // Transport kills tag the move with xk_, stunner kills with uk_, and any other kill with null.
    ActionKind extraKind = killType == PieceType.transport_kill_ ? PieceKind.xk_ : null;
    if (killType == PieceType.stunner_kill_) {
      extraKind = PieceKind.uk_;
    }
    
    Byte row = deadFig_row_index_dyn[0].byteValue();
    Byte column = deadFig_column_index_dyn[0].byteValue();
    
    short[] dead_fig_index_ptr = (GameState.currentTurn == TurnSide.black_s_turn) ? GameState.pieceIdsQ : GameState.blackPieces;
    
    // a ground piece, or a piece with a carrier, occupies the target square
    if (GameState.blackOccupancy[row][column] != 32767 && (GameState.pieces[GameState.blackOccupancy[row][column]].level
        == LevelType.ground || GameState.pieces[GameState.blackOccupancy[row][column]].carrier != 32767)
        || GameState.whiteOccupancy[row][column] != 32767 && (GameState.pieces[GameState.whiteOccupancy[row][column]].level
        == LevelType.ground || GameState.pieces[GameState.whiteOccupancy[row][column]].carrier != 32767)
        || GameState.firstStackOccupancy[row][column] != 32767 && (GameState.pieces[GameState.firstStackOccupancy[row][column]].level
        == LevelType.ground || GameState.pieces[GameState.firstStackOccupancy[row][column]].carrier != 32767)
        || GameState.secondStackOccupancy[row][column] != 32767 && (GameState.pieces[GameState.secondStackOccupancy[row][column]].level
        == LevelType.ground || GameState.pieces[GameState.secondStackOccupancy[row][column]].carrier != 32767)) {
      // With no kill type given, it is taken from the matching layers in the order black, white,
      // first stack, second stack. A later match overwrites an earlier one, and a carried piece
      // supplies its carrier's type.
      if (dirArgsO == PieceType.null_piece_type) {
        if (GameState.blackOccupancy[row][column] != 32767 && (GameState.pieces[GameState.blackOccupancy[row][column]].level
            == LevelType.ground || GameState.pieces[GameState.blackOccupancy[row][column]].carrier != 32767)) {
          if (GameState.pieces[GameState.blackOccupancy[row][column]].level == LevelType.ground) {
            dirArgsO = GameState.pieces[GameState.blackOccupancy[row][column]].type;
            short spec_kill_figure_slot = GameState.blackOccupancy[row][column];
          } else {
            dirArgsO = GameState.pieces[GameState.pieces[GameState.blackOccupancy[row][column]].carrier].type;
            short spec_kill_figure_slot = GameState.pieces[GameState.blackOccupancy[row][column]].carrier;
          }
        }
        if (GameState.whiteOccupancy[row][column] != 32767 && (GameState.pieces[GameState.whiteOccupancy[row][column]].level
            == LevelType.ground || GameState.pieces[GameState.whiteOccupancy[row][column]].carrier != 32767)) {
          if (GameState.pieces[GameState.whiteOccupancy[row][column]].level == LevelType.ground) {
            dirArgsO = GameState.pieces[GameState.whiteOccupancy[row][column]].type;
            short spec_kill_figure_slot = GameState.whiteOccupancy[row][column];
          } else {
            dirArgsO = GameState.pieces[GameState.pieces[GameState.whiteOccupancy[row][column]].carrier].type;
            short spec_kill_figure_slot = GameState.pieces[GameState.whiteOccupancy[row][column]].carrier;
          }
        }
        if (GameState.firstStackOccupancy[row][column] != 32767 && (GameState.pieces[GameState.firstStackOccupancy[row][column]].level
            == LevelType.ground || GameState.pieces[GameState.firstStackOccupancy[row][column]].carrier != 32767)) {
          if (GameState.pieces[GameState.firstStackOccupancy[row][column]].level == LevelType.ground) {
            dirArgsO = GameState.pieces[GameState.firstStackOccupancy[row][column]].type;
            short spec_kill_figure_slot = GameState.firstStackOccupancy[row][column];
          } else {
            dirArgsO = GameState.pieces[GameState.pieces[GameState.firstStackOccupancy[row][column]].carrier].type;
            short spec_kill_figure_slot = GameState.pieces[GameState.firstStackOccupancy[row][column]].carrier;
          }
        }
        if (GameState.secondStackOccupancy[row][column] != 32767 && (GameState.pieces[GameState.secondStackOccupancy[row][column]].level
            == LevelType.ground || GameState.pieces[GameState.secondStackOccupancy[row][column]].carrier != 32767)) {
          if (GameState.pieces[GameState.secondStackOccupancy[row][column]].level == LevelType.ground) {
            dirArgsO = GameState.pieces[GameState.secondStackOccupancy[row][column]].type;
            short spec_kill_figure_slot = GameState.secondStackOccupancy[row][column];
          } else {
            dirArgsO = GameState.pieces[GameState.pieces[GameState.secondStackOccupancy[row][column]].carrier].type;
            short spec_kill_figure_slot = GameState.pieces[GameState.secondStackOccupancy[row][column]].carrier;
          }
        }
      }
      short[] killBuffer = GameState.killBuffer;
      makeMove(deadFigKindVsStealth, PieceType.stunner_kill_, dirArgsO, extraKind, (short) 32767);
    } else {
      if (dirArgsO == PieceType.null_piece_type && firstRevV[0].byteValue() == 1 && GameState.settingA7.byteValue() == 1) {
        LevelType level = GameState.pieces[deadFigKindVsStealth].level;
      }
      GameState.pieces[deadFigKindVsStealth].levelMap[row][column] = LevelType.ground;
      v.b(deadFigKindVsStealth);
        
      movePiece(deadFigKindVsStealth, row.byteValue(), column.byteValue(), 0);
      
      // The assignment inside this test always resets pendingType to null_piece_type. applyMove
      // then runs only when no kill type was passed in. Moving the test also moves that reset.
      if (dirArgsO == (GameState.pieces[deadFigKindVsStealth].pendingType = PieceType.null_piece_type)) {
        Side side = (GameState.currentTurn == TurnSide.black_s_turn) ? Side.black : Side.white;
        ActionKind kind;
        PieceType movedType;
        PieceType linkedType;
        short linkedValue;
        // pieceH7 with valueF7 is used when set; pieceI7 with valueG7 only when pieceH7 is
        // null_piece_type.
        if (GameState.pieceH7 != PieceType.null_piece_type) {
          short[] killBuffer = GameState.killBuffer;
          short countMAlt = GameState.countMAlt;
          kind = PieceKind.tx_;
          movedType = GameState.pieces[deadFigKindVsStealth].type;
          linkedType = GameState.pieceH7;
          linkedValue = GameState.valueF7;
        } else {
          short[] killBuffer = GameState.killBuffer;
          short countMAlt = GameState.countMAlt;
          kind = PieceKind.tx_;
          movedType = GameState.pieces[deadFigKindVsStealth].type;
          linkedType = GameState.pieceI7;
          linkedValue = GameState.valueG7;
        }
        applyMove(deadFigKindVsStealth, side, kind, movedType, linkedType, linkedValue);
      }
    }
  }

	/**
	 * Prepares a piece's selection toward (targetX, targetY). A flagged type whose linked piece
	 * passes canPlaceAt hands the selection to that linked piece. Otherwise the piece's own moves
	 * are collected, and if there are none its tile is cleared.
	 */
	public static void selectSquare(short pieceIndex,Byte targetX,Byte targetY)
	{
		PieceType[] plusTypes=new PieceType[1];
		PieceType noType=PieceType.null_piece_type;
		plusTypes[0]=noType;
		PieceType[] ownTypes={noType};
		ownTypes[0]=GameState.pieces[pieceIndex].type;
		// Only layers 0 and 4 of gridB are reset, and the loops assume a 10x10 grid.
		for(Byte row=0;row<10;row++)
			for(Byte col=0;col<10;col++)
			{
				GameState.pieces[pieceIndex].gridA[row][col]=0;
				GameState.pieces[pieceIndex].gridB[0][row][col]=0;
				GameState.pieces[pieceIndex].gridB[4][row][col]=0;
				GameState.pieces[pieceIndex].levelGrid[row][col]=Level.null_level;
			}
		if (PieceChecks.isFlaggedType(GameState.pieces[pieceIndex].type))
		{
			// This path dereferences pieces[pieceIndex].linked, so linked must hold a real index
			// here, not 32767.
			PieceType linkedType=GameState.pieces[GameState.pieces[pieceIndex].linked].type;
			LevelType linkedLevel=GameState.pieces[GameState.pieces[pieceIndex].linked].level;
			PieceType carriedType=GameState.pieces[GameState.pieces[pieceIndex].linked].carriedType;
			if (canPlaceAt(ownTypes,linkedType,linkedLevel,GameState.pieces[pieceIndex].linked))
			{
				resolveAttachedTypes(GameState.pieces[pieceIndex].linked,plusTypes);
				GameState.pieces[pieceIndex].flag=(byte)1;
				PieceNames.describeMove(GameState.pieces[GameState.pieces[pieceIndex].linked].type,targetX,targetY,GameState.pieces[GameState.pieces[pieceIndex].linked].level,GameState.pieces[GameState.pieces[pieceIndex].linked].facing,GameState.pieces[GameState.pieces[pieceIndex].linked].strength,plusTypes[0],GameState.pieces[pieceIndex].linked,0);
				GameState.maxTurns2 = pieceIndex;
				GameState.linkedSelection=GameState.pieces[pieceIndex].linked;
				short linkedIndex=GameState.pieces[pieceIndex].linked;
				GameState.activePiece=linkedIndex;
				// With hasTarget 0, activePiece and linkedSelection are already updated, but the
				// cursor, focus and pendingPiece are left as they were.
				if (GameState.pieces[linkedIndex].hasTarget==0)
				{
					return;
				}
				GameState.lastMoveByte=targetX;
				GameState.selectedUnit=targetY;
				GameState.selectedLevel=GameState.pieces[linkedIndex].level;
				GameState.limitA=linkedIndex;
				if(linkedIndex!=32767)
				{
					GameState.cursorRow=GameState.pieces[linkedIndex].rowPos;
				}
				GameState.focusPiece=linkedIndex;
				GameState.pendingPiece=32767;
				return;
			}
		}
		// All five counters must be zeroed before collectMoves, because the all-zero test below
		// treats any nonzero slot as a legal move.
		for(Byte slot=0;slot<5;slot++)
		{
			GameState.pieces[pieceIndex].counts[slot] = 0;
		}
		BoardState2.collectMoves(pieceIndex,targetX,targetY);
		if (GameState.pieces[pieceIndex].counts[0]==0 && GameState.pieces[pieceIndex].counts[1]==0 && GameState.pieces[pieceIndex].counts[2]==0 && GameState.pieces[pieceIndex].counts[3]==0 && GameState.pieces[pieceIndex].counts[4]==0)
		{
			// With no moves and pieceIndex 32767, nothing is cleared and no state changes.
			if(pieceIndex!=32767)
			{
				PieceNames.clearTile(pieceIndex);
				return;
			}
		}
		else
		{
			GameState.lastMoveByte=targetX;
			GameState.selectedUnit=targetY;
			PieceType plusType;
			// On black's turn the last entry of gameModesMain is read, otherwise the last entry of
			// gameModesBackup. moveMode 1 picks fortType and any other value picks yieldType. The
			// matching count must be at least 1 or the index becomes -1.
			if(GameState.currentTurn==TurnSide.black_s_turn)
			{
				if(GameState.moveMode==1)
				{
					plusType=GameState.gameModesMain[GameState.mainModeCount - 1].fortType;
				}
				else
				{
					plusType=GameState.gameModesMain[GameState.mainModeCount - 1].yieldType;
				}
			}
			else
			{
				if(GameState.moveMode==1)
				{
					plusType=GameState.gameModesBackup[GameState.backupModeCount - 1].fortType;
				}
				else
				{
					plusType=GameState.gameModesBackup[GameState.backupModeCount - 1].yieldType;
				}
			}
			// moveMode is passed in as updateLockonTargets' targetIndex argument.
			updateLockonTargets(pieceIndex,GameState.moveMode,plusType);
			GameState.activePiece=pieceIndex;
			for(Byte row=0;row<10;row++)
				for(Byte col=0;col<10;col++)
				{
					GameState.pieces[pieceIndex].gridA[row][col].byteValue();
					GameState.pieces[pieceIndex].gridB[0][row][col].byteValue();
					GameState.pieces[pieceIndex].gridB[4][row][col].byteValue();
				}
			GameState.pieces[pieceIndex].flag = 1;
			short linkedIndex=GameState.pieces[pieceIndex].linked;
			GameState.limitA=pieceIndex;
			if(linkedIndex!=32767)
			{
				if(GameState.pieces[pieceIndex].linked!=32767)
				{
					GameState.cursorRow=GameState.pieces[GameState.pieces[pieceIndex].linked].rowPos;
				}
				GameState.focusPiece=pieceIndex;
				GameState.attachedPiece=pieceIndex;
				// These checks run in order, so if the piece is found in more than one slot the
				// last match wins (C over B over A). When none match, attachSlot keeps its
				// previous value.
				if (GameState.pieces[GameState.pieces[pieceIndex].linked].attachedA!=32767&&GameState.pieces[GameState.pieces[pieceIndex].linked].attachedA==pieceIndex)
				{
					GameState.attachSlot=1;
				}
				if (GameState.pieces[GameState.pieces[pieceIndex].linked].attachedB!=32767&&GameState.pieces[GameState.pieces[pieceIndex].linked].attachedB==pieceIndex)
				{
					GameState.attachSlot=2;
				}
				if (GameState.pieces[GameState.pieces[pieceIndex].linked].attachedC!=32767&&GameState.pieces[GameState.pieces[pieceIndex].linked].attachedC==pieceIndex)
				{
					GameState.attachSlot=3;
				}
				// The highlight switches key on the enum ordinal, so reordering PieceType
				// constants changes which code is set. Ordinals not listed leave highlightCode
				// unchanged.
				if (GameState.pieceShape==Shape.simple)
				{
					// highlight code chosen by the ordinal of the piece type
					switch(GameState.pieces[pieceIndex].type.ordinal())
					{
					case 16:
						GameState.highlightCode=12;
						break;
					case 20:
						GameState.highlightCode=11;
						break;
					case 53:
						GameState.highlightCode=15;
						break;
					case 29:
						GameState.highlightCode=14;
						break;
					case 52:
						GameState.highlightCode=16;
						break;
					case 35:
						GameState.highlightCode=13;
						break;
					}
				}
			}
			else
			{
				if(pieceIndex!=32767)
				{
					GameState.cursorRow=GameState.pieces[pieceIndex].rowPos;
				}
				GameState.focusPiece=pieceIndex;
				GameState.attachSlot=0;
				switch(GameState.pieces[pieceIndex].type.ordinal())
				{
				case 0:
					GameState.highlightCode=15;
					break;
				case 10:
					GameState.highlightCode=11;
					break;
				case 12:
					GameState.highlightCode=16;
					break;
				case 21:
					GameState.highlightCode=14;
					break;
				case 36:
					GameState.highlightCode=13;
					break;
				case 40:
					GameState.highlightCode=11;
					break;
				case 44:
					GameState.highlightCode=12;
					break;
				case 14:
					GameState.highlightCode=13;
					break;
				case 15:
					GameState.highlightCode=12;
					break;
				}
			}
			GameState.pendingPiece=32767;
			GameState.maxTurns2=pieceIndex;
		}
	}
	/**
	 * Shows the move only when type and level match: level 0 allows sub_, chopper_ and dozer_,
	 * level 1 only sub_, and level 2 only chopper_. At level 0 a piece with no lock-on target
	 * returns early. At levels 1 and 2 it proceeds either way and shows plusTypes[0].
	 */
	public static void highlightMoves(short pieceIndex,Byte targetX,Byte targetY,PieceType[] plusTypes)
	{
		PieceType shownType;
		switch(GameState.pieces[pieceIndex].level.ordinal())
		{
		case 0:
			if (GameState.pieces[pieceIndex].type==PieceType.sub_||GameState.pieces[pieceIndex].type==PieceType.chopper_||GameState.pieces[pieceIndex].type==PieceType.dozer_)
			{
				if (GameState.pieces[pieceIndex].lockonTarget!=32767)
				{
					PieceNames.clearLockon(pieceIndex);
				}
				else
				{
					return;
				}
			}
			else
			{
				return;
			}
			shownType=GameState.pieces[pieceIndex].type;
			break;
		case 1:
			if (GameState.pieces[pieceIndex].type==PieceType.sub_)
			{
				if (GameState.pieces[pieceIndex].lockonTarget!=32767)
				{
					PieceNames.clearLockon(pieceIndex);
				}
			}
			else
			{
				return;
			}
			shownType=plusTypes[0];
			break;
		case 2:
			if (GameState.pieces[pieceIndex].type==PieceType.chopper_)
			{
				if (GameState.pieces[pieceIndex].lockonTarget!=32767)
				{
					PieceNames.clearLockon(pieceIndex);
				}
			}
			else
			{
				return;
			}
			shownType=plusTypes[0];
			break;
		default:
			return;
		}
		PieceNames.describeMove(GameState.pieces[pieceIndex].type, targetX, targetY, GameState.pieces[pieceIndex].level, GameState.pieces[pieceIndex].facing, GameState.pieces[pieceIndex].strength, shownType, pieceIndex,0);
	}
	/**
	 * Splices newNode after anchor. anchor's branchNode and prevNode are relinked only when they
	 * are not 32767.
	 */
	public static void linkPieceList(short anchor,short newNode,Winner winner)
	{
		// a piece moved alone (no second piece) has nothing to splice
		if (newNode==32767)
		{
			return;
		}
		GameState.pieces[anchor].nextNode=newNode;
	    GameState.pieces[newNode].prevNode=GameState.pieces[anchor].branchNode;
	    GameState.pieces[newNode].winner=winner;
	    if (GameState.pieces[anchor].branchNode!=32767)
	    GameState.pieces[GameState.pieces[anchor].branchNode].prevNode=newNode;
	    GameState.pieces[newNode].parentNode = anchor;
	    if (GameState.pieces[anchor].prevNode!=32767)
	    {
	    	GameState.pieces[newNode].childNode=GameState.pieces[anchor].prevNode;
	    	GameState.pieces[GameState.pieces[anchor].prevNode].nextNode=newNode;
	    }
	}
	/**
	 * Acts only in see_when_lockon mode. A targetIndex other than 32767 assigns a guard directly.
	 * Otherwise an unlinked anti_stealth_ piece gets a guard with no target, and an unlinked
	 * stealth_ piece draws one random same-side candidate.
	 */
	public static void updateLockonTargets(short pieceIndex,short targetIndex,PieceType pieceType)
	{
		short[] candidates=new short[600];
		int slot;
		int i;
		Byte candidateCount = 0;
		if (GameState.visibilityMode==LockonVisibility.see_when_lockon)
	   {
	      if (targetIndex!=32767)
	      {
	         if (GameState.pieces[pieceIndex].side==Side.black)
	         {
	            assignGuard(GameState.blackPieces, GameState.blackCount, pieceIndex, targetIndex);
	         }
	         else
	         {
	            assignGuard(GameState.whitePieces, GameState.whiteCount, pieceIndex, targetIndex);
	         }
	      }
	      else
	      {
	         if (pieceType==PieceType.anti_stealth_)
	         {
	            if (GameState.pieces[pieceIndex].antiStealthLink==32767)
	            {
	               if (GameState.pieces[pieceIndex].side==Side.black)
	               {
	                  assignGuard(GameState.blackPieces, GameState.blackCount, pieceIndex, (short) 32767);
	               }
	               else
	               {
	                  assignGuard(GameState.whitePieces, GameState.whiteCount, pieceIndex, (short) 32767);
	               }
	            }
	         }
	         if (pieceType==PieceType.stealth_)
	         {
	            if (GameState.pieces[pieceIndex].stealthLink==32767)
	            {
	               if (GameState.pieces[pieceIndex].side==Side.black)
	               {
	                  for (i=0;i<GameState.blackCount;i++)
	                  {
	                     // A same-side piece qualifies only when no antiStealthLink is set on it.
	                     // It must also be a stealth_pawn_ or carry an anti_stealth_ piece in some
	                     // attached slot.
	                     if (GameState.pieces[GameState.blackPieces[i]].antiStealthLink==32767)
	                     {
	                        // only stealth pawns or pieces carrying an anti-stealth attachment qualify
	                        if (GameState.pieces[GameState.blackPieces[i]].type==PieceType.stealth_pawn_)
	                        {
	                        }
	                        else if (GameState.pieces[GameState.blackPieces[i]].attachedA==32767||GameState.pieces[GameState.pieces[GameState.blackPieces[i]].attachedA].type!=PieceType.anti_stealth_)
	                        {
	                           if (GameState.pieces[GameState.blackPieces[i]].attachedB==32767||GameState.pieces[GameState.pieces[GameState.blackPieces[i]].attachedB].type!=PieceType.anti_stealth_)
	                           {
	                              if (GameState.pieces[GameState.blackPieces[i]].attachedC==32767||GameState.pieces[GameState.pieces[GameState.blackPieces[i]].attachedC].type!=PieceType.anti_stealth_)
	                              {
	                                 continue;
	                              }
	                           }
	                        }
	                        slot=(int)candidateCount.byteValue();
	                        candidateCount++;
	                        candidates[slot]=GameState.blackPieces[i];
	                     }
	                  }
	               }
	               else
	               {
	                  for (i=0;i<GameState.whiteCount;i++)
	                  {
	                     if (GameState.pieces[GameState.whitePieces[i]].antiStealthLink==32767)
	                     {
	                        if (GameState.pieces[GameState.whitePieces[i]].type==PieceType.stealth_pawn_)
	                        {
	                        }
	                        else if (GameState.pieces[GameState.whitePieces[i]].attachedA==32767||GameState.pieces[GameState.pieces[GameState.whitePieces[i]].attachedA].type!=PieceType.anti_stealth_)
	                        {
	                           if (GameState.pieces[GameState.whitePieces[i]].attachedB==32767||GameState.pieces[GameState.pieces[GameState.whitePieces[i]].attachedB].type!=PieceType.anti_stealth_)
	                           {
	                              if (GameState.pieces[GameState.whitePieces[i]].attachedC==32767||GameState.pieces[GameState.pieces[GameState.whitePieces[i]].attachedC].type!=PieceType.anti_stealth_)
	                              {
	                                 continue;
	                              }
	                           }
	                        }
	                        slot=(int)candidateCount.byteValue();
	                        candidateCount++;
	                        candidates[slot]=GameState.whitePieces[i];
	                     }
	                  }
	               }
	               // The link is set on both sides: stealthLink on this piece and antiStealthLink
	               // on the chosen candidate. Setting antiStealthLink keeps that candidate out of
	               // later draws. The saved levels are reset to 255 and null_level.
	               if (candidateCount>0)
	               {
	                  slot=(byte)randomInRange(0,candidateCount.byteValue()-1);
	                  GameState.pieces[pieceIndex].stealthLink=candidates[slot];
	                  GameState.pieces[pieceIndex].lockonSetting=GameState.currentLockonTurn.byteValue();
	                  GameState.pieces[pieceIndex].savedLevelA=(byte)255;
	                  GameState.pieces[pieceIndex].savedLevelB=(byte)255;
	                  GameState.pieces[pieceIndex].savedLevel=Level.null_level;
	                  GameState.pieces[candidates[slot]].antiStealthLink=pieceIndex;
	               }
	               else
	               {
	                  // With no candidate, the current levels are saved instead.
	                  GameState.pieces[pieceIndex].savedLevelA=GameState.pieces[pieceIndex].levelA;
	                  GameState.pieces[pieceIndex].savedLevelB=GameState.pieces[pieceIndex].levelB;
	                  GameState.pieces[pieceIndex].savedLevel=GameState.pieces[pieceIndex].level;
	               }
	            }
	         }
	      }
	   }
	}

/**
 * Static helpers that edit BoardState.pieces in place; nothing is returned, so callers see the
 * result only through that shared array.
 */

    // ── Linked-unit relinking helpers ─────────────────────────────────
    // Links hold indices into BoardState.pieces; 32767 marks an absent link.

    /**
     * Re-parents the linked neighbours of the parent of the piece at idx, together with
     * that parent. A restore value other than 32767 becomes the new parent for every such
     * neighbour; otherwise a replacement is taken from the piece's own links, chosen by the
     * kinds of the piece and its parent. If nothing was relinked and stealth_flag is 0,
     * the piece and its parent lose their parent links.
     */
    public static void rebalanceAfterRemoval(short idx, short restore, Byte stealth_flag) {
        // Set by every relink, restore or clear below, and only read at the end, where it keeps
        // the piece and its parent from being detached.
        Byte changes_made = 0;

        // This is a reference to BoardState's own array, not a copy, so every write below changes
        // the shared board state.
        GameData[] pieces = BoardState.pieces;

        // A piece with no parent needs no relinking: the method returns without touching anything,
        // and stealth_flag is never read.
        if (pieces[idx].parent != 32767) {
            // If the parent has no parent of its own, only this piece's parent link is cleared.
            // The parent's neighbours are not visited and stealth_flag is ignored on this path.
            if (pieces[pieces[idx].parent].parent == 32767) { pieces[idx].parent = 32767; return; }

            // The seven blocks run in order: child, up, down, right, far, left, near. Each success
            // rewrites the parent's own parent link, so the last block that relinks decides its
            // final value. pieces[idx].parent is re-read in every expression rather than held in a
            // local; keep that in mind before caching it.
            if (pieces[pieces[idx].parent].childLink != 32767 && pieces[pieces[pieces[idx].parent].childLink].parent != 32767) {
                // With a restore value, any linked neighbour that has a parent is moved to
                // restore, whatever its parent was. With restore = 4, both the neighbour and the
                // parent end up with parent 4.
                if (restore != 32767) {
                    pieces[pieces[pieces[idx].parent].childLink].parent = restore; pieces[pieces[idx].parent].parent = restore; changes_made = 1;
                } else {
                    // Without restore, only kinds 1 and 2 relink through childLink, and any parent
                    // kind is accepted. A piece of any other kind leaves this neighbour as it is
                    // and does not count as a change.
                    switch (pieces[idx].kind.ordinal()) {
                        case 1:
                            // Only a neighbour whose parent is this piece is moved. Example: idx 5
                            // has parent 3, pieces[3].childLink is 8, pieces[8].parent is 5, and
                            // piece 5 has kind 1, no leftLink and rightLink 9. Then
                            // pieces[8].parent and pieces[3].parent both become 9.
                            if (pieces[pieces[pieces[idx].parent].childLink].parent == idx) {
                                if (pieces[idx].leftLink == 32767) {
                                    if (pieces[idx].rightLink != 32767) {
                                        pieces[pieces[pieces[idx].parent].childLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                    }
                                }
                                else {
                                    pieces[pieces[pieces[idx].parent].childLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                }
                            }
                            break;
                        case 2:
                            if (pieces[pieces[pieces[idx].parent].childLink].parent == idx) {
                                if (pieces[idx].leftLink == 32767) {
                                    if (pieces[idx].rightLink != 32767) {
                                        pieces[pieces[pieces[idx].parent].childLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                    }
                                }
                                else {
                                    pieces[pieces[pieces[idx].parent].childLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                }
                            }
                            break;
                    }
                }
            }
            // The upLink neighbour takes its replacement from the piece's upLink, leftLink or
            // rightLink, depending on both kinds. It is the only direction that clears links when
            // no replacement exists.
            if (pieces[pieces[idx].parent].upLink != 32767 && pieces[pieces[pieces[idx].parent].upLink].parent != 32767) {
                if (restore != 32767) {
                    pieces[pieces[pieces[idx].parent].upLink].parent = restore; pieces[pieces[idx].parent].parent = restore; changes_made = 1;
                } else {
                    // The kind 2 case has no break, so a kind 2 piece runs its own rules first and
                    // then the kind 1 rules. The kind 1 rules act only if the neighbour still
                    // points at idx after the first pass.
                    switch (pieces[idx].kind.ordinal()) {
                        case 2:
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                case 1:
                                    if (pieces[pieces[pieces[idx].parent].upLink].parent == idx) {
                                        if (pieces[idx].leftLink == 32767) {
                                            if (pieces[idx].upLink != 32767) {
                                                // For a kind 2 piece under a kind 1 parent, the
                                                // order is leftLink first, then upLink, then
                                                // clearing both links.
                                                pieces[pieces[pieces[idx].parent].upLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                            }
                                            else if (pieces[pieces[pieces[idx].parent].upLink].parent == idx) {
                                                // no replacement link: clear both
                                                pieces[pieces[pieces[idx].parent].upLink].parent = 32767;
                                                // Clearing counts as a change. The parent is
                                                // therefore not detached again at the end, even when
                                                // stealth_flag is 0.
                                                pieces[pieces[idx].parent].parent = 32767;
                                                changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].upLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                        }
                                    }
                                    break;
                                // A kind 2 parent uses leftLink, then upLink. With neither,
                                // nothing happens here and the kind 1 rules below get their turn.
                                case 2:
                                    if (pieces[pieces[pieces[idx].parent].upLink].parent == idx) {
                                        if (pieces[idx].leftLink == 32767) {
                                            if (pieces[idx].upLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].upLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].upLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                        }
                                    }
                                    break;
                            }
                            // falls through: kind 2 also runs the kind 1 relinking
                        case 1:
                            // For kind 1, and for kind 2 after the rules above, the order is
                            // upLink first, then rightLink, then clearing both links.
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                case 1:
                                    if (pieces[pieces[pieces[idx].parent].upLink].parent == idx) {
                                        if (pieces[idx].upLink == 32767) {
                                            if (pieces[idx].rightLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].upLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                            }
                                            else if (pieces[pieces[pieces[idx].parent].upLink].parent == idx) {
                                                // no replacement link: clear both
                                                pieces[pieces[pieces[idx].parent].upLink].parent = 32767;
                                                pieces[pieces[idx].parent].parent = 32767;
                                                changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].upLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                        }
                                    }
                                    break;
                                // Same order as a kind 1 parent: upLink, then rightLink, then
                                // clear.
                                case 2:
                                    if (pieces[pieces[pieces[idx].parent].upLink].parent == idx) {
                                        if (pieces[idx].upLink == 32767) {
                                            if (pieces[idx].rightLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].upLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                            }
                                            else if (pieces[pieces[pieces[idx].parent].upLink].parent == idx) {
                                                // no replacement link: clear both
                                                pieces[pieces[pieces[idx].parent].upLink].parent = 32767;
                                                pieces[pieces[idx].parent].parent = 32767;
                                                changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].upLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                        }
                                    }
                                    break;
                            }
                            break;
                    }
                }
            }
            // Through downLink, kinds 1 and 2 prefer leftLink and fall back to rightLink. The only
            // exception is a kind 2 piece under a kind 2 parent, which accepts leftLink alone.
            if (pieces[pieces[idx].parent].downLink != 32767 && pieces[pieces[pieces[idx].parent].downLink].parent != 32767) {
                if (restore != 32767) {
                    pieces[pieces[pieces[idx].parent].downLink].parent = restore; pieces[pieces[idx].parent].parent = restore; changes_made = 1;
                } else {
                    switch (pieces[idx].kind.ordinal()) {
                        case 1:
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                case 1:
                                    if (pieces[pieces[pieces[idx].parent].downLink].parent == idx) {
                                        if (pieces[idx].leftLink == 32767) {
                                            if (pieces[idx].rightLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].downLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].downLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                        }
                                    }
                                    break;
                                case 2:
                                    if (pieces[pieces[pieces[idx].parent].downLink].parent == idx) {
                                        if (pieces[idx].leftLink == 32767) {
                                            if (pieces[idx].rightLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].downLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].downLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                        }
                                    }
                                    break;
                            }
                            break;
                        case 2:
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                case 1:
                                    if (pieces[pieces[pieces[idx].parent].downLink].parent == idx) {
                                        if (pieces[idx].leftLink == 32767) {
                                            if (pieces[idx].rightLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].downLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].downLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                        }
                                    }
                                    break;
                                case 2:
                                    // Here leftLink is the only replacement. Without it the
                                    // neighbour keeps pointing at idx and no change is recorded.
                                    if (pieces[pieces[pieces[idx].parent].downLink].parent == idx && pieces[idx].leftLink != 32767) {
                                        pieces[pieces[pieces[idx].parent].downLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                    }
                                    break;
                            }
                            break;
                    }
                }
            }
            // Through rightLink only kinds 0 and 1 relink, and the parent kind must also be 0 or
            // 1.
            if (pieces[pieces[idx].parent].rightLink != 32767 && pieces[pieces[pieces[idx].parent].rightLink].parent != 32767) {
                if (restore != 32767) {
                    pieces[pieces[pieces[idx].parent].rightLink].parent = restore; pieces[pieces[idx].parent].parent = restore; changes_made = 1;
                } else {
                    switch (pieces[idx].kind.ordinal()) {
                        // Two kind 0 pieces use leftLink first, then rightLink.
                        case 0:
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                case 0:
                                    if (pieces[pieces[pieces[idx].parent].rightLink].parent == idx) {
                                        if (pieces[idx].leftLink == 32767) {
                                            if (pieces[idx].rightLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].rightLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].rightLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                        }
                                    }
                                    break;
                                // A kind 0 piece under a kind 1 parent uses rightLink, then
                                // leftLink, then childLink, checked in that order.
                                case 1:
                                    if (pieces[pieces[pieces[idx].parent].rightLink].parent == idx) {
                                        if (pieces[idx].rightLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].rightLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                        } else if (pieces[idx].leftLink == 32767) {
                                            if (pieces[idx].childLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].rightLink].parent = pieces[idx].childLink; pieces[pieces[idx].parent].parent = pieces[idx].childLink; changes_made = 1;
                                            }
                                        } else {
                                            pieces[pieces[pieces[idx].parent].rightLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                        }
                                    }
                                    break;
                            }
                            break;
                        // A kind 1 piece uses rightLink, then upLink, whether its parent is kind 0
                        // or kind 1.
                        case 1:
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                case 0:
                                    if (pieces[pieces[pieces[idx].parent].rightLink].parent == idx) {
                                        if (pieces[idx].rightLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].rightLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                        } else if (pieces[idx].upLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].rightLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                        }
                                    }
                                    break;
                                case 1:
                                    if (pieces[pieces[pieces[idx].parent].rightLink].parent == idx) {
                                        if (pieces[idx].rightLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].rightLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                        } else if (pieces[idx].upLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].rightLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                        }
                                    }
                                    break;
                            }
                            break;
                    }
                }
            }
            // Through farLink, each pair of kinds 0 and 1 has its own replacement order. Kind 2 is
            // never relinked here.
            if (pieces[pieces[idx].parent].farLink != 32767 && pieces[pieces[pieces[idx].parent].farLink].parent != 32767) {
                if (restore != 32767) {
                    pieces[pieces[pieces[idx].parent].farLink].parent = restore; pieces[pieces[idx].parent].parent = restore; changes_made = 1;
                } else {
                    switch (pieces[idx].kind.ordinal()) {
                        case 0:
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                case 0:
                                    // Two kind 0 pieces accept only leftLink.
                                    if (pieces[pieces[pieces[idx].parent].farLink].parent == idx && pieces[idx].leftLink != 32767) {
                                        pieces[pieces[pieces[idx].parent].farLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                    }
                                    break;
                                // A kind 0 piece under a kind 1 parent uses leftLink, then
                                // childLink.
                                case 1:
                                    if (pieces[pieces[pieces[idx].parent].farLink].parent == idx) {
                                        if (pieces[idx].leftLink == 32767) {
                                            if (pieces[idx].childLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].farLink].parent = pieces[idx].childLink; pieces[pieces[idx].parent].parent = pieces[idx].childLink; changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].farLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                        }
                                    }
                                    break;
                            }
                            break;
                        case 1:
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                // A kind 1 piece under a kind 0 parent uses leftLink, then upLink.
                                case 0:
                                    if (pieces[pieces[pieces[idx].parent].farLink].parent == idx) {
                                        if (pieces[idx].leftLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].farLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                        } else if (pieces[idx].upLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].farLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                        }
                                    }
                                    break;
                                case 1:
                                    // Two kind 1 pieces accept only upLink.
                                    if (pieces[pieces[pieces[idx].parent].farLink].parent == idx && pieces[idx].upLink != 32767) {
                                        pieces[pieces[pieces[idx].parent].farLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                    }
                                    break;
                            }
                            break;
                    }
                }
            }
            // Through leftLink, kinds 0 and 2 relink and kind 1 is skipped.
            if (pieces[pieces[idx].parent].leftLink != 32767 && pieces[pieces[pieces[idx].parent].leftLink].parent != 32767) {
                if (restore != 32767) {
                    pieces[pieces[pieces[idx].parent].leftLink].parent = restore; pieces[pieces[idx].parent].parent = restore; changes_made = 1;
                } else {
                    switch (pieces[idx].kind.ordinal()) {
                        // A kind 0 piece uses rightLink first. Its fallback is leftLink under a
                        // kind 0 or kind 2 parent, and childLink under a kind 1 parent.
                        case 0:
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                case 0:
                                    if (pieces[pieces[pieces[idx].parent].leftLink].parent == idx) {
                                        if (pieces[idx].rightLink == 32767) {
                                            if (pieces[idx].leftLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                        }
                                    }
                                    break;
                                case 1:
                                    if (pieces[pieces[pieces[idx].parent].leftLink].parent == idx) {
                                        if (pieces[idx].rightLink == 32767) {
                                            if (pieces[idx].childLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].childLink; pieces[pieces[idx].parent].parent = pieces[idx].childLink; changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                        }
                                    }
                                    break;
                                case 2:
                                    if (pieces[pieces[pieces[idx].parent].leftLink].parent == idx) {
                                        if (pieces[idx].rightLink == 32767) {
                                            if (pieces[idx].leftLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                        }
                                    }
                                    break;
                            }
                            break;
                        // A kind 2 piece falls back to upLink. It tries leftLink first under a
                        // kind 0 or kind 2 parent, and rightLink first under a kind 1 parent.
                        case 2:
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                case 0:
                                    if (pieces[pieces[pieces[idx].parent].leftLink].parent == idx) {
                                        if (pieces[idx].leftLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                        }
                                        else if (pieces[idx].upLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                        }
                                    }
                                    break;
                                case 1:
                                    if (pieces[pieces[pieces[idx].parent].leftLink].parent == idx) {
                                        if (pieces[idx].rightLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                        }
                                        else if (pieces[idx].upLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                        }
                                    }
                                    break;
                                case 2:
                                    if (pieces[pieces[pieces[idx].parent].leftLink].parent == idx) {
                                        if (pieces[idx].leftLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                        }
                                        else if (pieces[idx].upLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                        }
                                    }
                                    break;
                            }
                            break;
                    }
                }
            }
            // Through nearLink, the parent's kind makes no difference. A kind 0 piece accepts only
            // rightLink, a kind 2 piece only upLink, and kind 1 is skipped.
            if (pieces[pieces[idx].parent].nearLink != 32767 && pieces[pieces[pieces[idx].parent].nearLink].parent != 32767) {
                if (restore != 32767) {
                    pieces[pieces[pieces[idx].parent].nearLink].parent = restore; pieces[pieces[idx].parent].parent = restore; changes_made = 1;
                } else {
                    switch (pieces[idx].kind.ordinal()) {
                        case 0:
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                case 0:
                                    if (pieces[pieces[pieces[idx].parent].nearLink].parent == idx && pieces[idx].rightLink != 32767) {
                                        pieces[pieces[pieces[idx].parent].nearLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                    }
                                    break;
                                case 1:
                                    if (pieces[pieces[pieces[idx].parent].nearLink].parent == idx && pieces[idx].rightLink != 32767) {
                                        pieces[pieces[pieces[idx].parent].nearLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                    }
                                    break;
                                case 2:
                                    if (pieces[pieces[pieces[idx].parent].nearLink].parent == idx && pieces[idx].rightLink != 32767) {
                                        pieces[pieces[pieces[idx].parent].nearLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                    }
                                    break;
                            }
                            break;
                        case 2:
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                case 0:
                                    if (pieces[pieces[pieces[idx].parent].nearLink].parent == idx && pieces[idx].upLink != 32767) {
                                        pieces[pieces[pieces[idx].parent].nearLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                    }
                                    break;
                                case 1:
                                    if (pieces[pieces[pieces[idx].parent].nearLink].parent == idx && pieces[idx].upLink != 32767) {
                                        pieces[pieces[pieces[idx].parent].nearLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                    }
                                    break;
                                case 2:
                                    if (pieces[pieces[pieces[idx].parent].nearLink].parent == idx && pieces[idx].upLink != 32767) {
                                        pieces[pieces[pieces[idx].parent].nearLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                    }
                                    break;
                            }
                            break;
                    }
                }
            }
            // stealth_flag is a boxed Byte, so it is unboxed here and a null value throws
            // NullPointerException. It is only reached when both the piece and its parent had a
            // parent. A non-zero flag leaves both links as they were, even when nothing was
            // relinked.
            if (stealth_flag == 0 && changes_made == 0) {
                // Nothing was relinked: detach the parent and this piece.
                pieces[pieces[idx].parent].parent = 32767;
                // This must come after the parent's link is cleared. That step finds the parent
                // through pieces[idx].parent, and once the value is 32767 it would no longer reach
                // the parent.
                pieces[idx].parent = 32767;
            }
        }
    }


// Moves, captures and links pieces on the board.
	/**
	 * Resolves a move between pieces i and j, where 32767 means no piece. With both present it
	 * rebuilds and shares their marked-cell grids. With only i present it redraws i. With only j
	 * present it does nothing.
	 */
	public static void resolveMove(short i, short j, Byte row, Byte col, Boolean dozerMove) {// Function: Resolve Move
		Byte one = 1;
		Byte lc, lc1;
		GameState.PieceType[] stackedType = new GameState.PieceType[1];
		stackedType[0] = GameState.PieceType.null_piece_type;
		// 32767 marks a missing piece
		if (i != 32767 && j != 32767) {

			// Both 10x10 grids are cleared first, so the merges below only see marks set during
			// this call.
			for (lc = 0; lc < 10; lc++) {
				for (lc1 = 0; lc1 < 10; lc1++) {
					GameState.pieces[i].markedCells[lc][lc1] = 0;
					GameState.pieces[i].cellTerrain[lc][lc1] = GameState.Terrain.null_level;
				}
			}
			for (lc = 0; lc < 10; lc++) {
				for (lc1 = 0; lc1 < 10; lc1++) {
					GameState.pieces[j].markedCells[lc][lc1] = 0;
					GameState.pieces[j].cellTerrain[lc][lc1] = GameState.Terrain.null_level;
				}
			}

			// In a dozer move only a dozer is highlighted; otherwise both pieces are.
			if (dozerMove == false || GameState.pieces[i].type == GameState.PieceType.dozer_) {
				highlightMoves(i, row, col, stackedType);
			}
			if (dozerMove == false || GameState.pieces[j].type == GameState.PieceType.dozer_) {
				highlightMoves(j, row, col, stackedType);
			}
			// A linked sub or chopper shares its marks with the other piece. If both pieces
			// qualify, the i-to-j copy runs first, so j's copy back to i also carries i's own
			// marks and both end with the union.
			if (dozerMove == false) {
				if (GameState.pieces[i].type == GameState.PieceType.sub_) {
					if (GameState.pieces[i].linkedPiece != 32767) {

						for (lc = 0; lc < 10; lc++) {
							for (lc1 = 0; lc1 < 10; lc1++) {
								if (GameState.pieces[i].markedCells[lc][lc1] != 0) {

									GameState.pieces[j].cellTerrain[lc][lc1] = GameState.pieces[i].cellTerrain[lc][lc1];

									GameState.pieces[j].markedCells[lc][lc1] = one;
								}
							}
						}

						// The sprite is refreshed only after the grid copy, so it shows the merged
						// marks.
						PieceSprites.refresh(j);

						GameState.pieces[j].linkValue = GameState.pieces[i].linkValue;
					}
				}
				if (GameState.pieces[j].type == GameState.PieceType.sub_) {
					if (GameState.pieces[j].linkedPiece != 32767) {

						for (lc = 0; lc < 10; lc++) {
							for (lc1 = 0; lc1 < 10; lc1++) {
								if (GameState.pieces[j].markedCells[lc][lc1] != 0) {

									GameState.pieces[i].cellTerrain[lc][lc1] = GameState.pieces[j].cellTerrain[lc][lc1];

									GameState.pieces[i].markedCells[lc][lc1] = one;
								}
							}
						}

						PieceSprites.refresh(i);

						GameState.pieces[i].linkValue = GameState.pieces[j].linkValue;
					}
				}

				if (GameState.pieces[i].type == GameState.PieceType.chopper_) {
					if (GameState.pieces[i].linkedPiece != 32767) {

						for (lc = 0; lc < 10; lc++) {
							for (lc1 = 0; lc1 < 10; lc1++) {
								if (GameState.pieces[i].markedCells[lc][lc1] != 0) {

									GameState.pieces[j].cellTerrain[lc][lc1] = GameState.pieces[i].cellTerrain[lc][lc1];

									GameState.pieces[j].markedCells[lc][lc1] = one;
								}
							}
						}

						PieceSprites.refresh(j);

						GameState.pieces[j].linkValue = GameState.pieces[i].linkValue;
					}
				}
				if (GameState.pieces[j].type == GameState.PieceType.chopper_) {
					if (GameState.pieces[j].linkedPiece != 32767) {

						for (lc = 0; lc < 10; lc++) {
							for (lc1 = 0; lc1 < 10; lc1++) {
								if (GameState.pieces[j].markedCells[lc][lc1] != 0) {

									GameState.pieces[i].cellTerrain[lc][lc1] = GameState.pieces[j].cellTerrain[lc][lc1];

									GameState.pieces[i].markedCells[lc][lc1] = one;
								}
							}
						}

						PieceSprites.refresh(i);

						GameState.pieces[i].linkValue = GameState.pieces[j].linkValue;
					}
				}
			} else if (GameState.pieces[i].type == GameState.PieceType.dozer_) {

				for (lc = 0; lc < 10; lc++) {
					for (lc1 = 0; lc1 < 10; lc1++) {
						if (GameState.pieces[i].markedCells[lc][lc1] != 0) {

							GameState.pieces[j].cellTerrain[lc][lc1] = GameState.pieces[i].cellTerrain[lc][lc1];
							GameState.pieces[j].markedCells[lc][lc1] = one;
						}
					}
				}

				PieceSprites.refresh(j);

				GameState.pieces[j].linkValue = GameState.pieces[i].linkValue;
			} else {
				for (lc = 0; lc < 10; lc++) {
					for (lc1 = 0; lc1 < 10; lc1++) {
						if (GameState.pieces[j].markedCells[lc][lc1] != 0) {

							GameState.pieces[i].cellTerrain[lc][lc1] = GameState.pieces[j].cellTerrain[lc][lc1];

							GameState.pieces[i].markedCells[lc][lc1] = one;
						}
					}
				}

				PieceSprites.refresh(i);

				GameState.pieces[i].linkValue = GameState.pieces[j].linkValue;
			}

		} else if (i != 32767) {
			for (lc = 0; lc < 10; lc++) {
				for (lc1 = 0; lc1 < 10; lc1++) {
					GameState.pieces[i].markedCells[lc][lc1] = 0;
					GameState.pieces[i].layerMarks[0][lc][lc1] = 0;
					GameState.pieces[i].layerMarks[4][lc][lc1] = 0;
					GameState.pieces[i].cellTerrain[lc][lc1] = GameState.Terrain.null_level;
				}
			}
			PieceSprites.draw(GameState.pieces[i].type, row, col, GameState.pieces[i].terrain,
					GameState.pieces[i].drawStyle, GameState.pieces[i].drawLayer, GameState.pieces[i].type, i, 0);

			// Reset so that the second draw is skipped when no stacked piece is found.
			stackedType[0] = GameState.PieceType.null_piece_type;
			resolveAttachedTypes(i, stackedType);

			// The piece is redrawn with the stacked type only when one was found and canPlaceAt
			// allows it.
			if (canPlaceAt(stackedType, GameState.pieces[i].type, GameState.pieces[i].terrain, i) == true
					&& stackedType[0] != GameState.PieceType.null_piece_type) {
				PieceSprites.draw(GameState.pieces[i].type, row, col, GameState.pieces[i].terrain,
						GameState.pieces[i].drawStyle, GameState.pieces[i].drawLayer, stackedType[0], i, 0);
			}
		}
	}// Function: Resolve Move

	/**
	 * For a torpedo, rocket or sam with more than one ammo, this writes into column[0] another
	 * piece on the same square. The last match wins. column[0] is left untouched when there is no
	 * match or the type or ammo rule fails.
	 */
	public static void findStackedPiece(short i, short column[]) {// Function: Find Stacked Piece
		if ((GameState.pieces[i].type == GameState.PieceType.torpedo_
				|| GameState.pieces[i].type == GameState.PieceType.rocket_
				|| GameState.pieces[i].type == GameState.PieceType.sam_)
				&& GameState.pieces[i].ammo > 1) {
			// Black pieces scan up to countJ, others up to countI.
			if (GameState.pieces[i].side == GameState.Side.black) {

				for (short j = 0; j < GameState.countJ; j++) {
					if (i != j && GameState.pieces[i].row == GameState.pieces[j].row
							&& GameState.pieces[i].col == GameState.pieces[j].col) {
						column[0] = j;
					}
				}
			} else {

				for (short j = 0; j < GameState.countI; j++) {
					if (i != j && GameState.pieces[i].row == GameState.pieces[j].row
							&& GameState.pieces[i].col == GameState.pieces[j].col) {
						column[0] = j;
					}
				}
			}
		}
	}// Function: Find Stacked Piece

	/**
	 * Picks a random free guard for piece u from the first j entries of i, skipping excluded. Sets
	 * u.guard to 32767 when none qualifies.
	 */
	public static void assignGuard(short i[], short j, short u, short excluded) {// Function: Assign Guard
		int t, t1;
		Byte k = 0;
		short candidates[];
		candidates = new short[600];
		// A cargo slot holding 32767 is empty and is not dereferenced. Only a piece carrying a
		// stealth unit in any slot, a stealth pawn or an AAA passes.
		for (t = 0; t < j; t++) {
			// only pieces carrying a stealth unit, stealth pawns and AAA can become guards
			if ((GameState.pieces[i[t]].firstCargo == 32767
					|| GameState.pieces[GameState.pieces[i[t]].firstCargo].type != GameState.PieceType.stealth_)
					&& (GameState.pieces[i[t]].secondCargo == 32767
							|| GameState.pieces[GameState.pieces[i[t]].secondCargo].type != GameState.PieceType.stealth_)
					&& (GameState.pieces[i[t]].thirdCargo == 32767
							|| GameState.pieces[GameState.pieces[i[t]].thirdCargo].type != GameState.PieceType.stealth_)
					&& GameState.pieces[i[t]].type != GameState.PieceType.stealth_pawn_
					&& GameState.pieces[i[t]].type != GameState.PieceType.aaa_) {
				continue;
			}
			// guardTarget 32767 means the piece guards nothing yet, so a piece is never given two
			// targets.
			if (GameState.pieces[i[t]].guardTarget == 32767 && i[t] != excluded) {
				candidates[k] = i[t];
				k++;
			}
		}

		if (k > 0) {

			t1 = (byte) randomInRange(0, k - 1);

			GameState.pieces[u].guard = candidates[t1];

			// pieces[u].guard is candidates[t1], so the guard stores its own square at the moment
			// of assignment.
			GameState.pieces[GameState.pieces[u].guard].guardRow = GameState.pieces[candidates[t1]].row;

			GameState.pieces[GameState.pieces[u].guard].guardCol = GameState.pieces[candidates[t1]].col;

			GameState.pieces[GameState.pieces[u].guard].guardTerrain = GameState.Terrain.null_level;
			// Marking the guard as taken keeps later calls from picking it again.
			GameState.pieces[candidates[t1]].guardTarget = u;
			GameState.pieces[candidates[t1]].guardSetting = GameState.defaultGuardSetting;

		} else {
			GameState.pieces[u].guard = 32767;
		}
	}// Function: Assign Guard

	/**
	 * Pushes the ground piece at (row, col), or the base piece of what stands there, to the offset
	 * square. When place is 1, it also flips the side of the piece on costBoardTemp at (row, col).
	 * It records the push unless the pushed piece is movingPiece.
	 */
	public static void placePiece(short i[][], Byte row, Byte col, short movingPiece,
			Byte colOffset, Byte rowOffset, short place) {// Function: Place Piece
		GameState.PieceType[] cargoTypes = new GameState.PieceType[1];
		cargoTypes[0] = GameState.PieceType.null_piece_type;
		GameState.PieceType[] secondCargoTypes = { GameState.PieceType.null_piece_type };
		GameState.PieceType[] thirdCargoTypes = { GameState.PieceType.null_piece_type };
		short[] recordExtras = new short[5];

		short lc;
		short tmp;
		for (lc = 0; lc < 5; lc++) {
			recordExtras[lc] = 0;

		}

		// A ground occupant is pushed itself; any other occupant is pushed through its basePiece.
		// With no base piece nothing happens.
		if (i[row][col] != 32767) {
			if (GameState.pieces[i[row][col]].terrain == GameState.Terrain.ground) {
				tmp = i[row][col]; // is a ground that has a piece in it
			} else if (GameState.pieces[i[row][col]].basePiece != 32767) {
				tmp = GameState.pieces[i[row][col]].basePiece;
			} else {
				tmp = 32767;
			}
		} else {
			tmp = 32767;
		}
		if (tmp != 32767) {
			PieceSprites.refresh(tmp);

			// row + rowOffset and col + colOffset must stay inside the 10x10 grid.
			GameState.pieces[tmp].cellTerrain[row + rowOffset][col + colOffset] = GameState.Terrain.ground;

			// The old square is saved before movePiece, so the recorded delta can be worked out.
			// For example, old row 3 and new row 4 give 1.
			Byte oldRow = GameState.pieces[tmp].row;
			Byte oldCol = GameState.pieces[tmp].col;
			movePiece(tmp, row + rowOffset, col + colOffset, 1);

			// The flip needs both place 1 and a piece on costBoardTemp at that square. An
			// uncontained piece swaps controller and owner. A white value becomes black, and any
			// other value becomes white.
			if ((place) == 1
					&& GameState.costBoardTemp[row][col] != 32767) {
				if (GameState.pieces[GameState.costBoardTemp[row][col]].container == 32767) {

					if (GameState.pieces[GameState.costBoardTemp[row][col]].controllerSide == GameState.Player.white_player) {
						GameState.pieces[GameState.costBoardTemp[row][col]].controllerSide = GameState.Player.black_player;
					} else {
						GameState.pieces[GameState.costBoardTemp[row][col]].controllerSide = GameState.Player.white_player;
					}
					if (GameState.pieces[GameState.costBoardTemp[row][col]].owner != GameState.Player.white_player) {
						GameState.pieces[GameState.costBoardTemp[row][col]].owner = GameState.Player.white_player;
					} else {
						GameState.pieces[GameState.costBoardTemp[row][col]].owner = GameState.Player.black_player;
					}

				} else if (GameState.pieces[GameState.costBoardTemp[row][col]].innerPiece != 32767
						&& GameState.pieces[GameState.pieces[GameState.costBoardTemp[row][col]].innerPiece].container == 32767) {

					if (GameState.pieces[GameState.pieces[GameState.costBoardTemp[row][col]].innerPiece].controllerSide == GameState.Player.white_player) {
						GameState.pieces[GameState.pieces[GameState.costBoardTemp[row][col]].innerPiece].controllerSide = GameState.Player.black_player;
					} else {
						GameState.pieces[GameState.pieces[GameState.costBoardTemp[row][col]].innerPiece].controllerSide = GameState.Player.white_player;
					}
					if (GameState.pieces[GameState.pieces[GameState.costBoardTemp[row][col]].innerPiece].owner != GameState.Player.white_player) {
						GameState.pieces[GameState.pieces[GameState.costBoardTemp[row][col]].innerPiece].owner = GameState.Player.white_player;
					} else {
						GameState.pieces[GameState.pieces[GameState.costBoardTemp[row][col]].innerPiece].owner = GameState.Player.black_player;
					}
				}
			}

			// Pushing movingPiece itself is not recorded here.
			if (tmp != movingPiece) {
				if (GameState.pieces[tmp].firstCargo != 32767) {
					cargoTypes[0] = GameState.pieces[GameState.pieces[tmp].firstCargo].type;
				} else {
					cargoTypes[0] = GameState.PieceType.null_piece_type;
				}
				if (GameState.pieces[tmp].secondCargo != 32767) {
					secondCargoTypes[0] = GameState.pieces[GameState.pieces[tmp].secondCargo].type;
				} else {
					secondCargoTypes[0] = GameState.PieceType.null_piece_type;
				}
				if (GameState.pieces[tmp].thirdCargo != 32767) {
					thirdCargoTypes[0] = GameState.pieces[GameState.pieces[tmp].thirdCargo].type;
				} else {
					thirdCargoTypes[0] = GameState.PieceType.null_piece_type;
				}

				// The log depends on place and side. With place 1, black goes to g_gameBackup and
				// others to g_game. Otherwise this is reversed.
				if (place == 1) {
					if (GameState.pieces[tmp].side == GameState.Side.black) {

						// The push is logged as a dozer move whose origin and destination are both
						// the new square; the offset comes from the saved old square.
						MoveRecorder.record(GameState.g_gameBackup[GameState.g_gameBackupCount - 1].turn,
								(short) GameState.g_gameBackup[GameState.g_gameBackupCount - 1].step, GameState.PieceType.dozer_,
								GameState.PieceType.null_piece_type, cargoTypes, secondCargoTypes,
								thirdCargoTypes, GameState.pieces[tmp].row.byteValue(),
								GameState.pieces[tmp].col.byteValue(),
								GameState.pieces[tmp].row.byteValue(),
								GameState.pieces[tmp].col.byteValue(),
								GameState.pieces[tmp].row.byteValue() - oldRow.byteValue(),
								GameState.pieces[tmp].col.byteValue() - oldCol.byteValue(),
								GameState.getStealthState(tmp), -1, GameState.YesNo.no_,
								(short) 32767, recordExtras, tmp,
								GameState.g_gameBackup[GameState.g_gameBackupCount - 1]);

						// The new square is appended to the same entry's positions after the
						// record, and positionCount grows by one.
						GameState.g_gameBackup[GameState.g_gameBackupCount - 1].positions[GameState.g_gameBackup[GameState.g_gameBackupCount
								- 1].positionCount][0] = GameState.pieces[tmp].row;
						GameState.g_gameBackup[GameState.g_gameBackupCount - 1].positions[GameState.g_gameBackup[GameState.g_gameBackupCount
								- 1].positionCount][1] = GameState.pieces[tmp].col;
						GameState.g_gameBackup[GameState.g_gameBackupCount - 1].positionCount++;

					} else {
						MoveRecorder.record(GameState.g_game[GameState.g_gameCount - 1].turn,
								(short) GameState.g_game[GameState.g_gameCount - 1].step, GameState.PieceType.dozer_,
								GameState.PieceType.null_piece_type, cargoTypes, secondCargoTypes,
								thirdCargoTypes, GameState.pieces[tmp].row.byteValue(),
								GameState.pieces[tmp].col.byteValue(),
								GameState.pieces[tmp].row.byteValue(),
								GameState.pieces[tmp].col.byteValue(),
								GameState.pieces[tmp].row.byteValue() - oldRow.byteValue(),
								GameState.pieces[tmp].col.byteValue() - oldCol.byteValue(),
								GameState.getStealthState(tmp), -1, GameState.YesNo.no_,
								(short) 32767, recordExtras, tmp,
								GameState.g_game[GameState.g_gameCount - 1]);

						GameState.g_game[GameState.g_gameCount - 1].positions[GameState.g_game[GameState.g_gameCount - 1].positionCount][0] = GameState.pieces[tmp].row;
						GameState.g_game[GameState.g_gameCount - 1].positions[GameState.g_game[GameState.g_gameCount - 1].positionCount][1] = GameState.pieces[tmp].col;
						GameState.g_game[GameState.g_gameCount - 1].positionCount++;
					}
				} else {
					if (GameState.pieces[tmp].side == GameState.Side.black) {
						MoveRecorder.record(GameState.g_game[GameState.g_gameCount - 1].turn,
								(short) GameState.g_game[GameState.g_gameCount - 1].step, GameState.PieceType.dozer_,
								GameState.PieceType.null_piece_type, cargoTypes, secondCargoTypes,
								thirdCargoTypes, GameState.pieces[tmp].row.byteValue(),
								GameState.pieces[tmp].col.byteValue(),
								GameState.pieces[tmp].row.byteValue(),
								GameState.pieces[tmp].col.byteValue(),
								GameState.pieces[tmp].row.byteValue() - oldRow.byteValue(),
								GameState.pieces[tmp].col.byteValue() - oldCol.byteValue(),
								GameState.getStealthState(tmp), -1, GameState.YesNo.no_,
								(short) 32767, recordExtras, tmp,
								GameState.g_game[GameState.g_gameCount - 1]);

						GameState.g_game[GameState.g_gameCount - 1].positions[GameState.g_game[GameState.g_gameCount - 1].positionCount][0] = GameState.pieces[tmp].row;
						GameState.g_game[GameState.g_gameCount - 1].positions[GameState.g_game[GameState.g_gameCount - 1].positionCount][1] = GameState.pieces[tmp].col;
						GameState.g_game[GameState.g_gameCount - 1].positionCount++;
					} else {
						MoveRecorder.record(GameState.g_gameBackup[GameState.g_gameBackupCount - 1].turn,
								(short) GameState.g_gameBackup[GameState.g_gameBackupCount - 1].step, GameState.PieceType.dozer_,
								GameState.PieceType.null_piece_type, cargoTypes, secondCargoTypes,
								thirdCargoTypes, GameState.pieces[tmp].row.byteValue(),
								GameState.pieces[tmp].col.byteValue(),
								GameState.pieces[tmp].row.byteValue(),
								GameState.pieces[tmp].col.byteValue(),
								GameState.pieces[tmp].row.byteValue() - oldRow.byteValue(),
								GameState.pieces[tmp].col.byteValue() - oldCol.byteValue(),
								GameState.getStealthState(tmp), -1, GameState.YesNo.no_,
								(short) 32767, recordExtras, tmp,
								GameState.g_gameBackup[GameState.g_gameBackupCount - 1]);

						GameState.g_gameBackup[GameState.g_gameBackupCount - 1].positions[GameState.g_gameBackup[GameState.g_gameBackupCount
								- 1].positionCount][0] = GameState.pieces[tmp].row;
						GameState.g_gameBackup[GameState.g_gameBackupCount - 1].positions[GameState.g_gameBackup[GameState.g_gameBackupCount
								- 1].positionCount][1] = GameState.pieces[tmp].col;
						GameState.g_gameBackup[GameState.g_gameBackupCount - 1].positionCount++;
					}
				}
			}
		}
	}// Function: Place Piece

	/**
	 * The flag is read and its value discarded. If the flag is null, unboxing it throws
	 * NullPointerException. Otherwise the result is false for every key.
	 */
	public static boolean checkKey(char key) {// Function: Check Key
		GameState.keyChecksEnabled.booleanValue();
		return false;
	}// Function: Check Key

	/**
	 * Tells whether piece may take action D, F, P or X. Any other action, or checks being
	 * disabled, gives false.
	 */
	public static boolean checkAction(int piece, char action) {// Function: Check Action
		if (!GameState.actionChecksEnabled) {
			return false;
		}
		short selected = GameState.selectedPieceIndex;
		// These rules apply only when a different piece is selected.
		if (selected != 32767 && piece != selected) {
			// Any action other than D, X, P or F returns true here.
			if (action != 'D' && action != 'X') {
				if (action == 'P') {
					// P is allowed only when the two pieces are on different squares.
					return GameState.pieces[GameState.selectedPieceIndex].row != GameState.pieces[piece].row
							|| GameState.pieces[GameState.selectedPieceIndex].col != GameState.pieces[piece].col;
				}
				if (action != 'F') {
					return true;
				}
				// For F, an uncontained piece is allowed, and a piece inside the selected one is
				// refused. Any other contained piece falls through to the flag checks.
				if (GameState.pieces[piece].container == 32767) {
					return true;
				}
				if (GameState.pieces[piece].container == GameState.selectedPieceIndex) {
					return false;
				}
			} else if (GameState.pieces[piece].container == GameState.selectedPieceIndex) {
				return false;
			}
		}
		// Each action accepts its own set of flags: D takes secondary, primary or alt; F also
		// takes extra; P takes primary or alt; X takes primary only.
		if (action == 'D') {
			if (GameState.pieces[piece].secondaryFlag == 1 || GameState.pieces[piece].primaryFlag == 1
					|| GameState.pieces[piece].altFlag == 1) {
				return true;
			}
		} else if (action == 'F') {
			if (GameState.pieces[piece].secondaryFlag == 1 || GameState.pieces[piece].extraFlag == 1
					|| GameState.pieces[piece].primaryFlag == 1 || GameState.pieces[piece].altFlag == 1) {
				return true;
			}
		} else if (action == 'P') {
			if (GameState.pieces[piece].primaryFlag == 1 || GameState.pieces[piece].altFlag == 1) {
				return true;
			}
		} else if (action == 'X' && GameState.pieces[piece].primaryFlag == 1) {
			return true;
		}
		return false;
	}// Function: Check Action

// Board cells hold a piece index, or 32767 when empty.

    // Records the cell at the given offset from the current piece as a target and logs it in the move log.
    public static boolean recordMove(int dr, int dc, int mode) {
        // the pieces a dozer dozes beside it: those of the side to move
        short[][] savedBoard = activeGrid;
        // Board arrays are read only after v.b accepts the target row and column, each taken as
        // the piece's position plus dr or dc.
        if (v.b(
                (pieces[maxTurns2].row.byteValue() + dr),
                (pieces[maxTurns2].col.byteValue() + dc))) {
            // An empty cell records nothing, leaves detectBuffer unchanged and returns false.
            if ((savedBoard[(pieces[maxTurns2].row.byteValue() + dr)][(pieces[maxTurns2].col.byteValue() + dc)]) != 32767) {

                // For a ground piece, the cell's own piece index is the target in every mode.
                if (pieces[savedBoard[(pieces[maxTurns2].row.byteValue() + dr)][(pieces[maxTurns2].col.byteValue() + dc)]].terrain == Terrain.ground) {
                    if (mode != 1) {
                        pieces[maxTurns2].lineB = (savedBoard[(pieces[maxTurns2].row.byteValue() + dr)][(pieces[maxTurns2].col.byteValue() + dc)]);
                    } else {
                        pieces[maxTurns2].lineA = (savedBoard[(pieces[maxTurns2].row.byteValue() + dr)][(pieces[maxTurns2].col.byteValue() + dc)]);
                    }
                } else if (pieces[savedBoard[(pieces[maxTurns2].row.byteValue() + dr)][(pieces[maxTurns2].col.byteValue() + dc)]].occupant != 32767) {
                    if (mode != 1) {
                        pieces[maxTurns2].lineB = (savedBoard[(pieces[maxTurns2].row.byteValue() + dr)][(pieces[maxTurns2].col.byteValue() + dc)]);
                    } else {
                        // Only mode 1 stores the occupant; any other mode stores the cell's piece
                        // index, so lineA and lineB can name different pieces for the
                        // same cell.
                        pieces[maxTurns2].lineA = (pieces[savedBoard[(pieces[maxTurns2].row.byteValue() + dr)][(pieces[maxTurns2].col.byteValue() + dc)]].occupant);
                    }
                }
                // Mode 1 logs the cell in moveLog rows 2 and 3, and mode 2 logs it in rows 4 and
                // 5. Any other mode logs nothing but can still set lineB.
                if (mode == 1) {
                    pieces[maxTurns2].moveLog[2][detectBuffer.byteValue()] = (byte) (pieces[maxTurns2].row.byteValue() + dr);
                    pieces[maxTurns2].moveLog[3][detectBuffer.byteValue()] = (byte) (pieces[maxTurns2].col.byteValue() + dc);
                }
                if (mode == 2) {
                    pieces[maxTurns2].moveLog[4][detectBuffer.byteValue()] = (byte) (pieces[maxTurns2].row.byteValue() + dr);
                    pieces[maxTurns2].moveLog[5][detectBuffer.byteValue()] = (byte) (pieces[maxTurns2].col.byteValue() + dc);
                }

                // detectBuffer advances and true is returned for every occupied cell, including a
                // non-ground piece with no occupant, which sets no target.
                detectBuffer = (byte) (detectBuffer.byteValue() + 1);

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
    public static boolean isPassable(Byte buildingX, Byte buildingY, int pieceIndex) {
        // buildingX offsets the row and buildingY the column. If v.b rejects the cell, the result
        // is false.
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


/**
 * Stack and link mutations for one move. Every index uses 0x7FFF to mean "no piece", and all state
 * lives in the static arrays of GameState.
 */

	/**
	 * Moves the source piece out of its stack to a new square, optionally next to a target piece.
	 * Handles unstacking, linking, stealth pairing, and history logging.
	 * Returns true if the rest of the stack was handed to explorePaths instead.
	 */
	public static boolean makeMove(short targetPieceIndex, short sourcePieceIndex, GameState.Winner moveAll, short[] bounceIndices, Byte newRow, Byte newCol, int isNetworkUpdate, GameState.ActionKind typeOfMove, short cost_to_advance) {
		// Set on each path that hands the rest of the stack to explorePaths. It stays false when
		// the source piece itself is moved.
		Piece helperPiece;
		boolean replayRequired = false;
		GameState.PieceType topP = GameState.PieceType.null_piece_type;
		GameState.PieceType middleP = GameState.PieceType.null_piece_type;
		GameState.PieceType bottomP = GameState.PieceType.null_piece_type;
		short[] anti_bounce_data = new short[5];
		// The anti-bounce data is recorded as five zeros on every path through this method.
		for (byte i = 0; i < 5; i = (byte)(i + 1)) {
			anti_bounce_data[i] = 0;
		}
		// Captured before the position is overwritten, so the history entry can show where the
		// piece came from.
		Byte prevRow = GameState.pieces[sourcePieceIndex].row;
		Byte prevCol = GameState.pieces[sourcePieceIndex].col;
		// Byte 1 for f1_, 2 for f2_, otherwise -1. The logging steps force it back to -1 for d_.
		Byte setting_to = -1;
		if (typeOfMove == GameState.ActionKind.f1_) setting_to = 1;
		else if (typeOfMove == GameState.ActionKind.f2_) setting_to = 2;

		/**
		 * No target piece: the source piece leaves its stack for the new square
		 */
		short attacker_index = GameState.pieces[sourcePieceIndex].stackHead;
		// 0x7FFF as the target means the piece moves to an empty square rather than next to a
		// board piece.
		if (targetPieceIndex == 0x7FFF) {
			/**
			 * If source piece is top of a stack with other pieces, the remaining pieces are explored instead
			 */
			if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].topPiece == sourcePieceIndex &&
				(GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece != 0x7FFF || GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece != 0x7FFF)) {
				// The bottom piece is explored before the middle one. Returning here skips the
				// position update, the count decrements and the pairing cleanup below.
				if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece != 0x7FFF) {
					explorePaths(GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece, typeOfMove);
					helperPiece = GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead];
					explorePaths(helperPiece.middlePiece, typeOfMove);
					replayRequired = true;
					return replayRequired;
				} else {
					if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece != 0x7FFF) {
						helperPiece = GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead];
						explorePaths(helperPiece.middlePiece, typeOfMove);
						replayRequired = true;
						return replayRequired;
					}
				}
			} else {
				// Snapshot the stack's types before the source is removed, so the log records the
				// stack as it was before the move.
				if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].topPiece != 0x7FFF) {
					topP = GameState.pieces[GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].topPiece].type;
				} else {
					topP = GameState.PieceType.null_piece_type;
				}
				if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece != 0x7FFF) {
					middleP = GameState.pieces[GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece].type;
				} else {
					middleP = GameState.PieceType.null_piece_type;
				}
				if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece != 0x7FFF) {
					bottomP = GameState.pieces[GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece].type;
				} else {
					bottomP = GameState.PieceType.null_piece_type;
				}
				/**
				 * Update the count of pieces and remove the source piece from its stack
				 */
				GameState.pieces[sourcePieceIndex].state = (byte) 2;
				// Side comes from the stack head, not the moving piece. The own-turn count drops
				// only when it is that side's turn; otherwise offTurnCounts drops.
				if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].side == GameState.Side.black) {
					GameState.blackPieceCounts[GameState.countSlot]--;
					GameState.blackStackCounts[GameState.countSlot]--;
					if (GameState.currentTurn == GameState.TurnSide.black_s_turn) {
						GameState.blackOwnTurnCounts[GameState.countSlot]--;
					} else {
						GameState.offTurnCounts[GameState.countSlot]--;
					}
				} else {
					GameState.whitePieceCounts[GameState.countSlot]--;
					GameState.whiteStackCounts[GameState.countSlot]--;
					if (GameState.currentTurn == GameState.TurnSide.white_s_turn) {
						GameState.whiteOwnTurnCounts[GameState.countSlot]--;
					} else {
						GameState.offTurnCounts[GameState.countSlot]--;
					}
				}
				// Removal keeps the stack packed from the top. A removed middle pulls the bottom
				// up into the middle slot, so a stack never has a gap above its bottom.
				if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].topPiece == sourcePieceIndex) {
					GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].topPiece = 0x7FFF;
				} else {
					if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece == sourcePieceIndex) {
						GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece = 0x7FFF;
						if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece != 0x7FFF) {
							GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece = GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece;
							GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece = 0x7FFF;
						}
					}
					// After a middle removal the bottom slot is already 0x7FFF here, so this only
					// fires when the source really was the bottom piece.
					if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece == sourcePieceIndex) {
						GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece = 0x7FFF;
					}
				}
				// bounceIndices must be non-null with at least one element. Only slot 0 is read.
				boolean check1 = (bounceIndices[0] != 0x7FFF);
				// A bounce piece outside any stack becomes the source's next link. This is set
				// before the move, while the source still belongs to its stack.
				if (check1 && GameState.pieces[bounceIndices[0]].stackHead == 0x7FFF) {
					GameState.pieces[sourcePieceIndex].linkNext = bounceIndices[0];
				}
				// newRow and newCol are unboxed here and index costBoardTemp, so they must be
				// non-null and inside the board.
				GameState.pieces[sourcePieceIndex].row = newRow;
				GameState.pieces[sourcePieceIndex].col = newCol;
				GameState.costBoardTemp[GameState.pieces[sourcePieceIndex].row][GameState.pieces[sourcePieceIndex].col] = sourcePieceIndex;
				// A bounce piece still inside a stack points to the source instead.
				if (check1 && GameState.pieces[bounceIndices[0]].stackHead != 0x7FFF) {
					GameState.pieces[bounceIndices[0]].linkNext = sourcePieceIndex;
				}
				// Cleared last because every step above reaches the stack through this field.
				GameState.pieces[sourcePieceIndex].stackHead = 0x7FFF;
			}
			// History is written only for moves flagged with isNetworkUpdate == 1.
			if (isNetworkUpdate == 1) {
				if (typeOfMove == GameState.ActionKind.d_) setting_to = -1;
				// Recorded when either playMode or historySetting is 0.
				if ((EvteRiaActivity.playMode == 0) | (GameState.historySetting == 0)) {
					// On black's turn the entry goes to the last gameModesMain record, otherwise
					// to the last gameModesBackup record. The matching count must be at least 1.
					if (GameState.currentTurn == GameState.TurnSide.black_s_turn) {
						FileHeader.recordMove(
								GameState.gameModesMain[GameState.gameModesMainCount - 1].recordId, (short) GameState.gameModesMain[GameState.gameModesMainCount - 1].recordIndex,
								GameState.pieces[sourcePieceIndex].type, GameState.PieceType.drop_location_,
								new GameState.PieceType[]{topP}, new GameState.PieceType[]{middleP}, new GameState.PieceType[]{bottomP},
								prevRow, prevCol, newRow, newCol,
								newRow - prevRow, newCol - prevCol,
								GameState.getStealthState(targetPieceIndex), setting_to, typeOfMove, cost_to_advance, anti_bounce_data, sourcePieceIndex,
								GameState.gameModesMain[GameState.gameModesMainCount - 1]
						);
					} else {
						FileHeader.recordMove(
								GameState.gameModesBackup[GameState.gameModesBackupCount - 1].recordId, (short) GameState.gameModesBackup[GameState.gameModesBackupCount - 1].recordIndex,
								GameState.pieces[sourcePieceIndex].type, GameState.PieceType.drop_location_,
								new GameState.PieceType[]{topP}, new GameState.PieceType[]{middleP}, new GameState.PieceType[]{bottomP},
								prevRow, prevCol, newRow, newCol,
								newRow - prevRow, newCol - prevCol,
								GameState.getStealthState(targetPieceIndex), setting_to, typeOfMove, cost_to_advance, anti_bounce_data, sourcePieceIndex,
								GameState.gameModesBackup[GameState.gameModesBackupCount - 1]
						);
					}
				}
			}
		} else {
			/**
			 * The source piece is becoming linked to a board piece
			 */
			if (GameState.pieces[targetPieceIndex].linkPrev != 0x7FFF) {
				// The source is the top of a stack that still holds a middle or bottom piece. As
				// on the empty-square path, the rest of the stack is explored instead of moving.
				if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece != sourcePieceIndex &&
					GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece != sourcePieceIndex &&
					GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].topPiece == sourcePieceIndex &&
					(GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece != 0x7FFF || GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece != 0x7FFF)) {
					if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece != 0x7FFF) {
						explorePaths(GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece, typeOfMove);
						explorePaths(GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece, typeOfMove);
						replayRequired = true;
						return replayRequired;
					} else {
						if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece != 0x7FFF) {
							explorePaths(GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece, typeOfMove);
							replayRequired = true;
							return replayRequired;
						}
					}
				} else {
					// Stack types are snapshotted before the link and the removal below change the
					// stack.
					if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].topPiece != 0x7FFF) {
						topP = GameState.pieces[GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].topPiece].type;
					} else {
						topP = GameState.PieceType.null_piece_type;
					}
					if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece != 0x7FFF) {
						middleP = GameState.pieces[GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece].type;
					} else {
						middleP = GameState.PieceType.null_piece_type;
					}
					if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece != 0x7FFF) {
						bottomP = GameState.pieces[GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece].type;
					} else {
						bottomP = GameState.PieceType.null_piece_type;
					}
					GameState.pieces[sourcePieceIndex].row = newRow;
					GameState.pieces[sourcePieceIndex].col = newCol;
					GameState.costBoardTemp[GameState.pieces[sourcePieceIndex].row][GameState.pieces[sourcePieceIndex].col] = sourcePieceIndex;
					// Called before the counts and stack slots change, while the source's
					// stackHead still points at its old stack.
					linkPieceList(targetPieceIndex, sourcePieceIndex, moveAll);
					// The side is read through stackHead, which stays valid until it is cleared
					// further down.
					if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].side == GameState.Side.black) {
						GameState.blackPieceCounts[GameState.countSlot]--;
						GameState.blackStackCounts[GameState.countSlot]--;
						if (GameState.currentTurn == GameState.TurnSide.black_s_turn) {
							GameState.blackOwnTurnCounts[GameState.countSlot]--;
						} else {
							GameState.offTurnCounts[GameState.countSlot]--;
						}
					} else {
						GameState.whitePieceCounts[GameState.countSlot]--;
						GameState.whiteStackCounts[GameState.countSlot]--;
						if (GameState.currentTurn == GameState.TurnSide.white_s_turn) {
							GameState.whiteOwnTurnCounts[GameState.countSlot]--;
						} else {
							GameState.offTurnCounts[GameState.countSlot]--;
						}
					}
					if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].topPiece == sourcePieceIndex) {
						GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].topPiece = 0x7FFF;
					} else {
						if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece == sourcePieceIndex) {
							GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece = 0x7FFF;
							if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece != 0x7FFF) {
								GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece = GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece;
								GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece = 0x7FFF;
							}
						}
						if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece == sourcePieceIndex) {
							GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece = 0x7FFF;
						}
					}
					GameState.pieces[sourcePieceIndex].stackHead = 0x7FFF;
					// The logging rules match the empty-square path: only for network-flagged
					// moves, and only when playMode or historySetting is 0.
					if (isNetworkUpdate == 1) {
						if (typeOfMove == GameState.ActionKind.d_) setting_to = -1;
						if (EvteRiaActivity.playMode == 0 || GameState.historySetting == 0) {
							if (GameState.currentTurn == GameState.TurnSide.black_s_turn) {
								FileHeader.recordMove(
										GameState.gameModesMain[GameState.gameModesMainCount - 1].recordId, (short) GameState.gameModesMain[GameState.gameModesMainCount - 1].recordIndex,
										GameState.pieces[sourcePieceIndex].type, GameState.PieceType.drop_location_,
										new GameState.PieceType[]{topP}, new GameState.PieceType[]{middleP}, new GameState.PieceType[]{bottomP},
										prevRow, prevCol, newRow, newCol,
										newRow - prevRow, newCol - prevCol,
										GameState.getStealthState(targetPieceIndex), setting_to, typeOfMove, cost_to_advance, anti_bounce_data, sourcePieceIndex,
										GameState.gameModesMain[GameState.gameModesMainCount - 1]
								);
							} else {
								FileHeader.recordMove(
										GameState.gameModesBackup[GameState.gameModesBackupCount - 1].recordId, (short) GameState.gameModesBackup[GameState.gameModesBackupCount - 1].recordIndex,
										GameState.pieces[sourcePieceIndex].type, GameState.PieceType.drop_location_,
										new GameState.PieceType[]{topP}, new GameState.PieceType[]{middleP}, new GameState.PieceType[]{bottomP},
										prevRow, prevCol, newRow, newCol,
										newRow - prevRow, newCol - prevCol,
										GameState.getStealthState(targetPieceIndex), setting_to, typeOfMove, cost_to_advance, anti_bounce_data, sourcePieceIndex,
										GameState.gameModesBackup[GameState.gameModesBackupCount - 1]
								);
							}
						}
					}
				}
			} else {
				/**
				 * The source piece is becoming a root of an existing list
				 */
				if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece == sourcePieceIndex ||
					GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece == sourcePieceIndex ||
					(
						GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].topPiece != sourcePieceIndex ||
						(GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece == 0x7FFF &&
							GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece == 0x7FFF)
					)
				) {
					// This branch covers every case except a top piece with others under it, which
					// is handled by the explorePaths branch below.
					if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].topPiece != 0x7FFF) {
						topP = GameState.pieces[GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].topPiece].type;
					} else {
						topP = GameState.PieceType.null_piece_type;
					}
					if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece != 0x7FFF) {
						middleP = GameState.pieces[GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece].type;
					} else {
						middleP = GameState.PieceType.null_piece_type;
					}
					if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece != 0x7FFF) {
						bottomP = GameState.pieces[GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece].type;
					} else {
						bottomP = GameState.PieceType.null_piece_type;
					}
					// Remembers which board piece this move attached to.
					GameState.pieces[sourcePieceIndex].lastTarget = targetPieceIndex;
					GameState.pieces[sourcePieceIndex].row = newRow;
					GameState.pieces[sourcePieceIndex].col = newCol;
					// The source becomes the predecessor of a target that had none.
					GameState.pieces[targetPieceIndex].linkPrev = sourcePieceIndex;
					GameState.costBoardTemp[GameState.pieces[sourcePieceIndex].row][GameState.pieces[sourcePieceIndex].col] = sourcePieceIndex;
					// If the target already has a next link, that piece also takes the source as
					// its predecessor, and the source records it in prevLink.
					if (GameState.pieces[targetPieceIndex].linkNext != 0x7FFF) {
						GameState.pieces[sourcePieceIndex].prevLink = GameState.pieces[targetPieceIndex].linkNext;
						GameState.pieces[GameState.pieces[targetPieceIndex].linkNext].linkPrev = sourcePieceIndex;
					}
					if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].side == GameState.Side.black) {
						GameState.blackPieceCounts[GameState.countSlot]--;
						GameState.blackStackCounts[GameState.countSlot]--;
						if (GameState.currentTurn == GameState.TurnSide.black_s_turn) {
							GameState.blackOwnTurnCounts[GameState.countSlot]--;
						} else {
							GameState.offTurnCounts[GameState.countSlot]--;
						}
					} else {
						GameState.whitePieceCounts[GameState.countSlot]--;
						GameState.whiteStackCounts[GameState.countSlot]--;
						if (GameState.currentTurn == GameState.TurnSide.white_s_turn) {
							GameState.whiteOwnTurnCounts[GameState.countSlot]--;
						} else {
							GameState.offTurnCounts[GameState.countSlot]--;
						}
					}
					if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].topPiece == sourcePieceIndex) {
						GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].topPiece = 0x7FFF;
					} else {
						if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece == sourcePieceIndex) {
							GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece = 0x7FFF;
							if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece != 0x7FFF) {
								GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece = GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece;
								GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece = 0x7FFF;
							}
						}
						if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece == sourcePieceIndex) {
							GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece = 0x7FFF;
						}
					}
					GameState.pieces[sourcePieceIndex].stackHead = 0x7FFF;
					if (isNetworkUpdate == 1) {
						if (typeOfMove == GameState.ActionKind.d_) setting_to = -1;
						if ((EvteRiaActivity.playMode == 0) | (GameState.historySetting == 0)) {
							if (GameState.currentTurn == GameState.TurnSide.black_s_turn) {
								FileHeader.recordMove(
										GameState.gameModesMain[GameState.gameModesMainCount-1].recordId,(short)GameState.gameModesMain[GameState.gameModesMainCount-1].recordIndex,
										GameState.pieces[sourcePieceIndex].type,GameState.PieceType.drop_location_,
										new GameState.PieceType[] {topP}, new GameState.PieceType[] {middleP}, new GameState.PieceType[] {bottomP},
										prevRow,prevCol,newRow,newCol,
										(newRow - prevRow), (newCol - prevCol),
										GameState.getStealthState(targetPieceIndex),setting_to.byteValue(),typeOfMove,cost_to_advance,anti_bounce_data,sourcePieceIndex,
										GameState.gameModesMain[GameState.gameModesMainCount-1]);
							} else {
								FileHeader.recordMove(
										GameState.gameModesBackup[GameState.gameModesBackupCount-1].recordId,(short)GameState.gameModesBackup[GameState.gameModesBackupCount-1].recordIndex,
										GameState.pieces[sourcePieceIndex].type,GameState.PieceType.drop_location_,
										new GameState.PieceType[] {topP}, new GameState.PieceType[] {middleP}, new GameState.PieceType[] {bottomP},
										prevRow,prevCol,newRow,newCol,
										(newRow - prevRow), (newCol - prevCol),
										GameState.getStealthState(targetPieceIndex),setting_to.byteValue(),typeOfMove,cost_to_advance,anti_bounce_data,sourcePieceIndex,
										GameState.gameModesBackup[GameState.gameModesBackupCount-1]);
							}
						}
					}
				} else {
					// Same rule as above: bottom first, then middle, and the source stays where it
					// is.
					if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece != 0x7FFF) {
						explorePaths(GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].bottomPiece, typeOfMove);
						explorePaths(GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece, typeOfMove);
						replayRequired = true;
						return replayRequired;
					} else {
						if (GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece != 0x7FFF) {
							explorePaths(GameState.pieces[GameState.pieces[sourcePieceIndex].stackHead].middlePiece, typeOfMove);
							replayRequired = true;
							return replayRequired;
						}
					}
				}
			}
		}
		// attacker_index is the stack head read before stackHead was cleared. Its slots already
		// reflect the pieces left after the removal.
		if ((GameState.pieces[attacker_index].pairA != 0x7FFF || GameState.pieces[attacker_index].pairB != 0x7FFF)) {

			// Skipped when the head itself is a stealth pawn. Otherwise the pair is broken only if
			// no anti_stealth_ piece is left in any slot.
			if (GameState.pieces[attacker_index].pairA != 0x7FFF && GameState.pieces[attacker_index].type != GameState.PieceType.stealth_pawn_) {
				// The pair is only broken when no anti-stealth piece is left in the stack
				if ((GameState.pieces[attacker_index].topPiece == 0x7FFF || GameState.pieces[GameState.pieces[attacker_index].topPiece].type != GameState.PieceType.anti_stealth_)
						&& (GameState.pieces[attacker_index].middlePiece == 0x7FFF || GameState.pieces[GameState.pieces[attacker_index].middlePiece].type != GameState.PieceType.anti_stealth_)
						&& (GameState.pieces[attacker_index].bottomPiece == 0x7FFF || GameState.pieces[GameState.pieces[attacker_index].bottomPiece].type != GameState.PieceType.anti_stealth_)) {
					// The partner is reached through pairA, so pairA must be cleared last.
					GameState.pieces[GameState.pieces[attacker_index].pairA].pairB = 0x7FFF;
					GameState.pieces[GameState.pieces[attacker_index].pairA].sealed = 0;
					GameState.pieces[attacker_index].pairA = 0x7FFF;
				}
			}

			// Head types aaa_ and stealth_pawn_ keep their pairing regardless of what is left in
			// the stack.
			if (GameState.pieces[attacker_index].pairB != 0x7FFF && (GameState.pieces[attacker_index].type != GameState.PieceType.aaa_ && GameState.pieces[attacker_index].type != GameState.PieceType.stealth_pawn_)) {
				// The pair is only broken when no stealth piece is left in the stack
				if ((GameState.pieces[attacker_index].topPiece == 0x7FFF || GameState.pieces[GameState.pieces[attacker_index].topPiece].type != GameState.PieceType.stealth_)
						&& (GameState.pieces[attacker_index].middlePiece == 0x7FFF || GameState.pieces[GameState.pieces[attacker_index].middlePiece].type != GameState.PieceType.stealth_)
						&& (GameState.pieces[attacker_index].bottomPiece == 0x7FFF || GameState.pieces[GameState.pieces[attacker_index].bottomPiece].type != GameState.PieceType.stealth_)) {
					GameState.pieces[GameState.pieces[attacker_index].pairB].pairA = (short)0x7FFF;

					// This needs the partner index, so it runs before pairB is cleared.
					updateLockonTargets(GameState.pieces[attacker_index].pairB, attacker_index, GameState.PieceType.stealth_);

					GameState.pieces[attacker_index].pairB = 0x7FFF;
					GameState.pieces[attacker_index].sealed = 0;
				}
			}
		}
		// False here means the source piece was moved, or no move was made at all.
		return replayRequired;
	}



/**
 * Static helpers that step pieces along paths, detach removed pieces and look for targets, all
 * working on the shared arrays in BoardState, where 32767 marks an empty piece index.
 */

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
            // updateLockonTargets gets the pairing index before it is reset two steps below; moving the
            // reset ahead of this call would pass it 32767.
            updateLockonTargets(BoardState.pieces[pieceId].pairingPiece, pieceId, BoardState.PieceType.stealth_);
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
            gridPiece = BoardState.boardGrid[BoardState.pieces[pieceId].row.byteValue()][BoardState.pieces[pieceId].col.byteValue()];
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
    public static boolean isInThreatMap(Byte row, Byte column) {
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
    public static boolean searchPath(short pieceId, Byte offset, BoardState.Winner winner, BoardState.ActionKind kind) {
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
            // Rows are scanned from the highest down, and only the first row whose cell findSingleUnit
            // does not rate 2 is acted on. Every branch inside returns true, so the method returns
            // false only when each row in range is rated 2 or the range is empty.
            if(findSingleUnit(row, Byte.valueOf((byte)(offset.byteValue() + BoardState.pieces[pieceId].col)), cellInfo) != 2) {
                short cellPiece = BoardState.savedBoard[row.byteValue()][offset.byteValue() + BoardState.pieces[pieceId].col];
                if(cellPiece != 32767) {
                    if(BoardState.pieces[cellPiece].terrain == BoardState.Terrain.ground) {
                        // A ground piece from savedBoard is tried directly; otherwise its
                        // fifthCargo is tried. After a failed makeMove, linkMatchingPieces runs
                        // and targetFound becomes 1, so boardGrid is not consulted.
                        if(makeMove(cellPiece, pieceId, winner, cellInfo, row, Byte.valueOf((byte)(offset.byteValue() + BoardState.pieces[pieceId].col)), 1, kind, BoardState.pieces[BoardState.pieces[pieceId].controller].controlCode)) {
                            completeMove(BoardState.pieces[BoardState.pieces[pieceId].controller].activeUnit, kind);
                            return true;
                        }

                        BoardSetup.linkMatchingPieces();
                        targetFound = result;
                    } else if(BoardState.pieces[cellPiece].fifthCargo != 32767) {
                        short cargo = BoardState.pieces[cellPiece].fifthCargo;
                        if(makeMove(cargo, pieceId, winner, cellInfo, row, Byte.valueOf((byte)(offset.byteValue() + BoardState.pieces[pieceId].col)), 1, kind, BoardState.pieces[BoardState.pieces[pieceId].controller].controlCode)) {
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
                    short gridPiece = BoardState.boardGrid[row.byteValue()][offset.byteValue() + BoardState.pieces[pieceId].col];
                    if(gridPiece != 32767) {
                        if(BoardState.pieces[gridPiece].terrain == BoardState.Terrain.ground) {
                            if(makeMove(gridPiece, pieceId, winner, cellInfo, row, Byte.valueOf((byte)(offset.byteValue() + BoardState.pieces[pieceId].col)), 1, kind, BoardState.pieces[BoardState.pieces[pieceId].controller].controlCode)) {
                                completeMove(BoardState.pieces[BoardState.pieces[pieceId].controller].activeUnit, kind);
                                return true;
                            }

                            BoardSetup.linkMatchingPieces();
                        } else if(BoardState.pieces[gridPiece].fifthCargo == 32767) {
                            result = targetFound;
                        } else {
                            short cargo = BoardState.pieces[gridPiece].fifthCargo;
                            if(makeMove(cargo, pieceId, winner, cellInfo, row, Byte.valueOf((byte)(offset.byteValue() + BoardState.pieces[pieceId].col)), 1, kind, BoardState.pieces[BoardState.pieces[pieceId].controller].controlCode)) {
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
                if(!makeMove((short)32767, pieceId, winner, cellInfo, row, Byte.valueOf((byte)(offset.byteValue() + BoardState.pieces[pieceId].col)), 1, kind, BoardState.pieces[BoardState.pieces[pieceId].controller].controlCode)) {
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
        // detectBuffer, the slot recordMove writes, starts each section at zero. Later sections
        // reset it inside both turn branches, which has the same effect.
        BoardState.detectBuffer = 0;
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
            BoardState.detectBuffer = 0;
            recordMove(0, 1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(0, 1, 1);
            }
        } else {
            BoardState.detectBuffer = 0;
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
            BoardState.detectBuffer = 0;
            recordMove(0, -1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(0, -1, 1);
            }
        } else {
            BoardState.detectBuffer = 0;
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
            BoardState.detectBuffer = 0;
            recordMove(-1, 0, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(-1, 0, 1);
            }
            recordMove(1, 0, 2);
            if (BoardState.pieces[BoardState.maxTurns2].lineB == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(1, 0, 2);
            }
        } else {
            BoardState.detectBuffer = 0;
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
            BoardState.detectBuffer = 0;
            recordMove(1, 0, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(1, 0, 1);
            }
        } else {
            BoardState.detectBuffer = 0;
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
            BoardState.detectBuffer = 0;
            recordMove(-1, 0, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(-1, 0, 1);
            }
        } else {
            BoardState.detectBuffer = 0;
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
            BoardState.detectBuffer = 0;
            recordMove(-1, -1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(-1, -1, 1);
            }
            recordMove(1, 1, 2);
            if (BoardState.pieces[BoardState.maxTurns2].lineB == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(1, 1, 2);
            }
        } else {
            BoardState.detectBuffer = 0;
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
            BoardState.detectBuffer = 0;
            recordMove(1, 1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(1, 1, 1);
            }
        } else {
            BoardState.detectBuffer = 0;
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
            BoardState.detectBuffer = 0;
            recordMove(-1, -1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(-1, -1, 1);
            }
        } else {
            BoardState.detectBuffer = 0;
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
            BoardState.detectBuffer = 0;
            recordMove(1, -1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(1, -1, 1);
            }
            recordMove(-1, 1, 2);
            if (BoardState.pieces[BoardState.maxTurns2].lineB == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(-1, 1, 2);
            }
        } else {
            BoardState.detectBuffer = 0;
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
            BoardState.detectBuffer = 0;
            recordMove(1, -1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(1, -1, 1);
            }
        } else {
            BoardState.detectBuffer = 0;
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
            BoardState.detectBuffer = 0;
            recordMove(-1, 1, 1);
            if (BoardState.pieces[BoardState.maxTurns2].lineA == Short.MAX_VALUE && BoardState.animationsEnabled.byteValue() == 1) {
                recordMove(-1, 1, 1);
            }
        } else {
            BoardState.detectBuffer = 0;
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

// 32767 marks an empty link or slot in a piece.

    public static void drawShadowFront() {
        // Every shadow method overwrites the shared GameFlags matrices, so no caller can rely on
        // them keeping earlier contents.
        Matrix.setIdentityM(GameFlags.translationMatrix, 0);
        // The offset is applied before the scales, so the scales below stretch the shadow about
        // its own centre and leave the offset untouched.
        Matrix.translateM(GameFlags.translationMatrix, 0, 6.0f, 0.0f, 0.5f);
        Matrix.multiplyMM(GameFlags.mvpMatrix, 0, GameFlags.viewProjectionMatrix, 0, GameFlags.translationMatrix, 0);

        Matrix.setIdentityM(GameFlags.scaleMatrix, 0);
        Matrix.scaleM(GameFlags.scaleMatrix, 0, 1.5f, 0.15f, 1.0f);
        Matrix.multiplyMM(GameFlags.mvpMatrix, 0, GameFlags.mvpMatrix, 0, GameFlags.scaleMatrix, 0);
        GameFlags.shadowDrawer.draw(GameFlags.mvpMatrix);

        // This scale multiplies onto the already scaled mvpMatrix, so the second draw gets a net
        // scale of 0.75, 0.15, 2.0 (1.5×0.5, 0.15×1.0, 1.0×2.0).
        Matrix.setIdentityM(GameFlags.scaleMatrix, 0);
        Matrix.scaleM(GameFlags.scaleMatrix, 0, 0.5f, 1.0f, 2.0f);
        Matrix.multiplyMM(GameFlags.mvpMatrix, 0, GameFlags.mvpMatrix, 0, GameFlags.scaleMatrix, 0);
        GameFlags.shadowDrawer.draw(GameFlags.mvpMatrix);
    }

    public static void drawShadowBackLeft() {
        Matrix.setIdentityM(GameFlags.translationMatrix, 0);
        Matrix.translateM(GameFlags.translationMatrix, 0, -6.5f, 0.0f, -4.5f);
        Matrix.multiplyMM(GameFlags.mvpMatrix, 0, GameFlags.viewProjectionMatrix, 0, GameFlags.translationMatrix, 0);

        Matrix.setIdentityM(GameFlags.scaleMatrix, 0);
        Matrix.scaleM(GameFlags.scaleMatrix, 0, 1.5f, 0.15f, 1.0f);
        Matrix.multiplyMM(GameFlags.mvpMatrix, 0, GameFlags.mvpMatrix, 0, GameFlags.scaleMatrix, 0);
        GameFlags.shadowDrawer.draw(GameFlags.mvpMatrix);

        Matrix.setIdentityM(GameFlags.scaleMatrix, 0);
        Matrix.scaleM(GameFlags.scaleMatrix, 0, 0.5f, 1.0f, 2.0f);
        Matrix.multiplyMM(GameFlags.mvpMatrix, 0, GameFlags.mvpMatrix, 0, GameFlags.scaleMatrix, 0);
        GameFlags.shadowDrawer.draw(GameFlags.mvpMatrix);
    }

    public static void drawShadowBackRight() {
        Matrix.setIdentityM(GameFlags.translationMatrix, 0);
        Matrix.translateM(GameFlags.translationMatrix, 0, 6.5f, 0.0f, -4.5f);
        Matrix.multiplyMM(GameFlags.mvpMatrix, 0, GameFlags.viewProjectionMatrix, 0, GameFlags.translationMatrix, 0);

        Matrix.setIdentityM(GameFlags.scaleMatrix, 0);
        Matrix.scaleM(GameFlags.scaleMatrix, 0, 1.5f, 0.15f, 1.0f);
        Matrix.multiplyMM(GameFlags.mvpMatrix, 0, GameFlags.mvpMatrix, 0, GameFlags.scaleMatrix, 0);
        GameFlags.shadowDrawer.draw(GameFlags.mvpMatrix);

        Matrix.setIdentityM(GameFlags.scaleMatrix, 0);
        Matrix.scaleM(GameFlags.scaleMatrix, 0, 0.5f, 1.0f, 2.0f);
        Matrix.multiplyMM(GameFlags.mvpMatrix, 0, GameFlags.mvpMatrix, 0, GameFlags.scaleMatrix, 0);
        GameFlags.shadowDrawer.draw(GameFlags.mvpMatrix);
    }

    /**
     * Empties every link that points to or from the piece. Each link is cleared on both ends, and
     * only where the other end still points back here.
     */
    public static void unlinkUnit(short pieceId, GameState.ActionKind action) {
        short neighbor;

        // 32767 is tested before indexing, so an empty link is never used as an index into pieces.
        if (GameState.pieces[pieceId].linkedFront != 32767) {
            GameState.pieces[GameState.pieces[pieceId].linkedFront].linkedBack = 32767;
            GameState.pieces[GameState.pieces[pieceId].linkedFront].linkFlag = 0;
            GameState.pieces[pieceId].linkedFront = 32767;
        }

        if (GameState.pieces[pieceId].linkedBack != 32767) {
            // The back piece's front link is emptied before movePiece runs on it, while this
            // piece's back link stays set until after the call.
            GameState.pieces[GameState.pieces[pieceId].linkedBack].linkedFront = 32767;
            updateLockonTargets(GameState.pieces[pieceId].linkedBack, pieceId, GameState.PieceType.stealth_);
            GameState.pieces[pieceId].linkedBack = 32767;
            GameState.pieces[pieceId].linkFlag = 0;
        }

        // Slot A is passed on but left set, and it is skipped for the XXX_pawn_ type. Slots C and
        // B are emptied after they are passed on.
        if (GameState.pieces[pieceId].packSlotA != 32767
                && GameState.pieces[pieceId].type != GameState.PieceType.XXX_pawn_) {
            explorePaths(GameState.pieces[pieceId].packSlotA, action);
        }
        if (GameState.pieces[pieceId].packSlotC != 32767) {
            explorePaths(GameState.pieces[pieceId].packSlotC, action);
            GameState.pieces[pieceId].packSlotC = 32767;
        }
        if (GameState.pieces[pieceId].packSlotB != 32767) {
            explorePaths(GameState.pieces[pieceId].packSlotB, action);
            GameState.pieces[pieceId].packSlotB = 32767;
        }

        if (GameState.pieces[pieceId].attackerLinkA != 32767) {
            // Only targets equal to this piece are cleared, so any other piece the attacker
            // targets keeps its entry.
            if (GameState.pieces[GameState.pieces[pieceId].attackerLinkA].targetA == pieceId) {
                GameState.pieces[GameState.pieces[pieceId].attackerLinkA].targetA = 32767;
            }
            if (GameState.pieces[GameState.pieces[pieceId].attackerLinkA].targetB == pieceId) {
                GameState.pieces[GameState.pieces[pieceId].attackerLinkA].targetB = 32767;
            }
        }
        if (GameState.pieces[pieceId].attackerLinkB != 32767) {
            if (GameState.pieces[GameState.pieces[pieceId].attackerLinkB].targetA == pieceId) {
                GameState.pieces[GameState.pieces[pieceId].attackerLinkB].targetA = 32767;
            }
            if (GameState.pieces[GameState.pieces[pieceId].attackerLinkB].targetB == pieceId) {
                GameState.pieces[GameState.pieces[pieceId].attackerLinkB].targetB = 32767;
            }
        }

        // Hand the guard role of this piece over to one of its neighbours.
        if (GameState.guardMode == 0) {
            // Stays 32767 if every neighbour is empty, and then the reassigned guards below become
            // empty too.
            neighbor = 32767;
            if (GameState.pieces[pieceId].neighborNorth != 32767) {
                // Later checks overwrite earlier ones, so the last set neighbour in the order N,
                // S, E, W, NE, NW, SE is used.
                neighbor = GameState.pieces[pieceId].neighborNorth;
            }
            if (GameState.pieces[pieceId].neighborSouth != 32767) {
                neighbor = GameState.pieces[pieceId].neighborSouth;
            }
            if (GameState.pieces[pieceId].neighborEast != 32767) {
                neighbor = GameState.pieces[pieceId].neighborEast;
            }
            if (GameState.pieces[pieceId].neighborWest != 32767) {
                neighbor = GameState.pieces[pieceId].neighborWest;
            }
            if (GameState.pieces[pieceId].neighborNorthEast != 32767) {
                neighbor = GameState.pieces[pieceId].neighborNorthEast;
            }
            if (GameState.pieces[pieceId].neighborNorthWest != 32767) {
                neighbor = GameState.pieces[pieceId].neighborNorthWest;
            }
            if (GameState.pieces[pieceId].neighborSouthEast != 32767) {
                neighbor = GameState.pieces[pieceId].neighborSouthEast;
            }

            // Reads the grid occupant at this piece's own row and column. The lookup can return
            // 32767, which is checked before use.
            short guarded = GameState.pieceGrid[GameState.pieces[pieceId].row][GameState.pieces[pieceId].col];
            if (guarded != 32767) {
                // The occupant and its seven neighbours are reassigned only when their guard is
                // this piece. Any other guard is left as is.
                if (GameState.pieces[guarded].guardedBy == pieceId) {
                    GameState.pieces[guarded].guardedBy = neighbor;
                }
                if (GameState.pieces[guarded].neighborNorth != 32767
                        && GameState.pieces[GameState.pieces[guarded].neighborNorth].guardedBy == pieceId) {
                    GameState.pieces[GameState.pieces[guarded].neighborNorth].guardedBy = neighbor;
                }
                if (GameState.pieces[guarded].neighborSouth != 32767
                        && GameState.pieces[GameState.pieces[guarded].neighborSouth].guardedBy == pieceId) {
                    GameState.pieces[GameState.pieces[guarded].neighborSouth].guardedBy = neighbor;
                }
                if (GameState.pieces[guarded].neighborEast != 32767
                        && GameState.pieces[GameState.pieces[guarded].neighborEast].guardedBy == pieceId) {
                    GameState.pieces[GameState.pieces[guarded].neighborEast].guardedBy = neighbor;
                }
                if (GameState.pieces[guarded].neighborWest != 32767
                        && GameState.pieces[GameState.pieces[guarded].neighborWest].guardedBy == pieceId) {
                    GameState.pieces[GameState.pieces[guarded].neighborWest].guardedBy = neighbor;
                }
                if (GameState.pieces[guarded].neighborNorthEast != 32767
                        && GameState.pieces[GameState.pieces[guarded].neighborNorthEast].guardedBy == pieceId) {
                    GameState.pieces[GameState.pieces[guarded].neighborNorthEast].guardedBy = neighbor;
                }
                if (GameState.pieces[guarded].neighborNorthWest != 32767
                        && GameState.pieces[GameState.pieces[guarded].neighborNorthWest].guardedBy == pieceId) {
                    GameState.pieces[GameState.pieces[guarded].neighborNorthWest].guardedBy = neighbor;
                }
                if (GameState.pieces[guarded].neighborSouthEast != 32767
                        && GameState.pieces[GameState.pieces[guarded].neighborSouthEast].guardedBy == pieceId) {
                    GameState.pieces[GameState.pieces[guarded].neighborSouthEast].guardedBy = neighbor;
                }
            }
        }
    }

    // True if one of the piece's pack slots holds a jump pack, scuba gear or a bike.
    public static boolean canLeaveLevel(int pieceIndex) {
        // pieceIndex indexes pieceIdsL, not pieces. The piece id is looked up through it.
        if (GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotA != 32767
                && GameState.pieces[GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotA].type == GameState.PieceType.jump_pack_) {
            return true;
        }
        if (GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotB != 32767
                && GameState.pieces[GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotB].type == GameState.PieceType.jump_pack_) {
            return true;
        }
        if (GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotC != 32767
                && GameState.pieces[GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotC].type == GameState.PieceType.jump_pack_) {
            return true;
        }
        if (GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotA != 32767
                && GameState.pieces[GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotA].type == GameState.PieceType.scuba_) {
            return true;
        }
        if (GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotB != 32767
                && GameState.pieces[GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotB].type == GameState.PieceType.scuba_) {
            return true;
        }
        if (GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotC != 32767
                && GameState.pieces[GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotC].type == GameState.PieceType.scuba_) {
            return true;
        }
        if (GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotA != 32767
                && GameState.pieces[GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotA].type == GameState.PieceType.bike_) {
            return true;
        }
        if (GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotB != 32767
                && GameState.pieces[GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotB].type == GameState.PieceType.bike_) {
            return true;
        }
        if (GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotC != 32767
                && GameState.pieces[GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotC].type == GameState.PieceType.bike_) {
            return true;
        }
        return false;
    }

/**
 * Static drawing helpers that write into the shared modelMatrix, mvpMatrix and scaleMatrix from
 * GameSettings. Each block resets them to identity first, so nothing left from an earlier draw
 * carries into the next.
 */

    // Draws the markers beside the board for the current orientation and the player whose turn it is.
    public static void drawPlayerMarkers(){
		
		// The three tests use the non-short-circuit &, so all of them are always evaluated. Only
		// landscape and portrait with not_diagonal and not_ninety draw anything; any other
		// combination of modes draws no markers.
		if (BoardState.screenOrientation == BoardState.Orientation.landscape & BoardState.diagonalMode == BoardState.DiagonalMove.not_diagonal & BoardState.angleMode == BoardState.Rotation.not_ninety){
			
		
			// For black, the outer pair sits at z = -4.5. For the other player it moves to z =
			// +4.5. The inner pair at x = ±6.0, z = 0.5 is the same for both players.
			if(BoardState.activePlayer == BoardState.Winner.black_player){
		float dDistance = 6.5f;
		float dHeigth = 4.5f;
		float dWidth  = 1.0f;
		float scolD = 1.5f;
		float sRow0 = 0.5f;
		float sRow1 = 1.0f;
		float sRow2 = 2.0f;

		Matrix.setIdentityM(modelMatrix, 0);
		// Translations are (x, 0, z), so markers lie in the board's XZ plane with y kept at 0.
		Matrix.translateM(modelMatrix, 0, -dDistance, 0.0f, -dHeigth );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		// This scale multiplies onto the already scaled mvpMatrix, so the second draw uses the
		// product of both scales. For example, 1.5*0.5 = 0.75 in x, 0.15*1.0 = 0.15 in y and
		// 1.0*2.0 = 2.0 in z. Resetting mvpMatrix first would change the second shape's size.
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);

		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, dDistance, 0.0f, -dHeigth );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);


		Matrix.setIdentityM(modelMatrix, 0);
		// -6.5 + 0.5 gives x = -6.0. This is the same spot drawLeftMarker uses.
		Matrix.translateM(modelMatrix, 0, -dDistance+0.5f, 0.0f, 0.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);

		Matrix.setIdentityM(modelMatrix, 0);	
		Matrix.translateM(modelMatrix, 0, dDistance-0.5f, 0.0f, 0.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
			}else{
		float dDistance = 6.5f;
		float dHeigth = 4.5f;
		float dWidth  = 1.0f;
		float scolD = 1.5f;
		float sRow0 = 0.5f;
		float sRow1 = 1.0f;
		float sRow2 = 2.0f;
		
		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, -dDistance, 0.0f, dHeigth );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);

		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, dDistance, 0.0f,  dHeigth );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);


		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, -dDistance+0.5f, 0.0f, 0.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);

		Matrix.setIdentityM(modelMatrix, 0);	
		Matrix.translateM(modelMatrix, 0, dDistance-0.5f, 0.0f, 0.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
			}
				
		}else
		if (BoardState.screenOrientation == BoardState.Orientation.portrait & BoardState.diagonalMode == BoardState.DiagonalMove.not_diagonal & BoardState.angleMode == BoardState.Rotation.not_ninety){
			// For black, the pairs are at x = ±4.5, z = -8.5 and at x = ±2.5, z = 7.5. The other
			// player's pairs are mirrored: x = ±2.5, z = -7.5 and x = ±4.5, z = 9.5.
			if(BoardState.activePlayer == BoardState.Winner.black_player){
		float dDistance = 9.0f;
		float dHeigth = 4.5f;
		float scolD = 1.5f;
		float sRow0 = 0.75f;
		float sRow1 = 1.5f;
		float sRow2 = 2.0f;

		Matrix.setIdentityM(modelMatrix, 0);
		// In portrait, dHeigth is used for x and dDistance for z, the reverse of the landscape
		// branch.
		Matrix.translateM(modelMatrix, 0, -dHeigth, 0.0f, -dDistance+0.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		// Portrait uses sRow0 (0.75) for the first z scale instead of dWidth. The second draw then
		// comes out at 1.5*0.75 = 1.125 by 0.15*1.5 = 0.225 by 0.75*2.0 = 1.5.
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , sRow0);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		
		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, dHeigth, 0.0f, -dDistance+0.5f);
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , sRow0);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		
		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0,-2.5f , 0.0f, dDistance-1.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , sRow0);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		
		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, 2.5f, 0.0f, dDistance-1.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , sRow0);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
			}else{
		float dDistance = 9.0f;
		float dHeigth = 4.5f;
		float scolD = 1.5f;
		float sRow0 = 0.75f;
		float sRow1 = 1.5f;
		float sRow2 = 2.0f;
		
		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, -2.5f , 0.0f, -dDistance+1.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , sRow0);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		
		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, 2.5f, 0.0f, -dDistance+1.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , sRow0);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		
		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, -dHeigth, 0.0f, dDistance+0.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , sRow0);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		
		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, dHeigth, 0.0f, dDistance+0.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , sRow0);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
			}
			
			}
	}

    // Maps the cursor's column and row (0..9) to board coordinates; anything else moves it off the board.
    public static void drawCursor(){
		float fx, fy;
		// Each case equals column - 4.5. For example, column 0 gives -4.5 and column 9 gives 4.5,
		// so columns 0..9 are the centres of ten unit cells.
		switch (GameSettings.cursorColumn) {
			case 0:
				fx = -4.5f;
				break;
			case 1:
				fx = -3.5f;
				break;
			case 2:
				fx = -2.5f;
				break;
			case 3:
				fx = -1.5f;
				break;
			case 4:
				fx = -0.5f;
				break;
			case 5:
				fx = 0.5f;
				break;
			case 6:
				fx = 1.5f;
				break;
			case 7:
				fx = 2.5f;
				break;
			case 8:
				fx = 3.5f;
				break;
			case 9:
				fx = 4.5f;
				break;
			default:		
				// A column outside 0..9 places the highlight at x = -100, well away from the
				// board, rather than failing.
				fx = -100.0f;		
		}
		// Rows run the other way, fy = 4.5 - row, so row 0 is at z = +4.5 and row 9 at z = -4.5.
		switch (GameSettings.cursorRow) {
			case 0:
				fy = 4.5f;
				break;
			case 1:
				fy = 3.5f;
				break;
			case 2:
				fy = 2.5f;
				break;
			case 3:
				fy = 1.5f;
				break;
			case 4:
				fy = 0.5f;
				break;
			case 5:
				fy = -0.5f;
				break;
			case 6:
				fy = -1.5f;
				break;
			case 7:
				fy = -2.5f;
				break;
			case 8:
				fy = -3.5f;
				break;
			case 9:
				fy = -4.5f;
				break;
			default:		
				fy = -100.0f;		
		}
		
		Matrix.setIdentityM(modelMatrix, 0);
		// fy is applied as the z offset, because the board lies in the XZ plane.
		Matrix.translateM(modelMatrix, 0, fx, 0.0f, fy);
		// The cursor is drawn unscaled, unlike the markers.
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		highlightShape.draw(mvpMatrix);
	}
	
	public static void drawLeftMarker(){
		float dDistance = 6.0f;
		float dHeigth = 1.0f;
		float dWidth  = 1.0f;
		float scolD = 1.5f;
		float sRow0 = 0.5f;
		float sRow1 = 1.0f;
		float sRow2 = 2.0f;
		
		Matrix.setIdentityM(modelMatrix, 0);
		// -1.0 + 1.5 gives z = 0.5. With x = -6.0 this is the same place as the inner left
		// landscape marker, so the highlight draws over it.
		Matrix.translateM(modelMatrix, 0, -dDistance, 0.0f, -dHeigth+1.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		// These are the same two chained scales as the landscape markers, but drawn with
		// highlightShape instead of markerShape.
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		highlightShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		highlightShape.draw(mvpMatrix);
			
	}
	
	public static void drawRightMarker(){
		float dDistance = 6.0f;
		float dHeigth = 1.0f;
		float dWidth  = 1.0F;
		float scolD = 1.5f;
		float sRow0 = 0.5f;
		float sRow1 = 1.0f;
		float sRow2 = 2.0f;
		
		Matrix.setIdentityM(modelMatrix, 0);
		// This mirrors drawLeftMarker at x = +6.0, z = 0.5.
		Matrix.translateM(modelMatrix, 0, dDistance, 0.0f, -dHeigth+1.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		highlightShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		highlightShape.draw(mvpMatrix);
			
	}
	
	public static void drawTopRightMarker(){
		float dDistance = 6.5f;
		float dHeigth = 4.5f;
		float dWidth  = 1.0f;
		float scolD = 1.5f;
		float sRow0 = 0.5f;
		float sRow1 = 1.0f;
		float sRow2 = 2.0f;
		
		Matrix.setIdentityM(modelMatrix, 0);
		// (6.5, 4.5) matches the upper right landscape marker drawn when black is not the active
		// player.
		Matrix.translateM(modelMatrix, 0, dDistance, 0.0f, dHeigth );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		highlightShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		highlightShape.draw(mvpMatrix);
			
	}
	
	
	public static void drawTopLeftMarker(){
		float dDistance = 6.5f;
		float dHeigth = 4.5f;
		float dWidth  = 1.0f;
		float scolD = 1.5f;
		float sRow0 = 0.5f;
		float sRow1 = 1.0f;
		float sRow2 = 2.0f;
		
		Matrix.setIdentityM(modelMatrix, 0);
		// (-6.5, 4.5) matches the upper left landscape marker drawn when black is not the active
		// player.
		Matrix.translateM(modelMatrix, 0, -dDistance, 0.0f, dHeigth );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		highlightShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		highlightShape.draw(mvpMatrix);
			
	}



    /**
     * Resolves, for the side to move, every unit in its slot list that has not moved yet and
     * carries a scuba_, jump_pack_ or bike_ transport. Each such unit either moves to the square
     * planManeuver picks, or drops its transport where it stands, or is removed. Removed and
     * dropped slots are zeroed and squeezed out after the scan.
     */
    public static void resolvePieceMoves() {
        Byte unitEnd = (byte) 2;
        Byte RealType = (byte) 1;
        // One-element arrays act as out parameters that planManeuver and resolveKill fill in: the
        // target square and the target status.
        Byte[] scanRow = new Byte[1];
        Byte zero = (byte) 0;
        scanRow[0] = zero;
        Byte[] scanCol = {zero};
        Byte[] targetStatus = {zero};
        PieceType[] firstAttached = new PieceType[1];
        PieceType noPiece = PieceType.null_piece_type;
        firstAttached[0] = noPiece;
        PieceType[] secondAttached = {noPiece};
        PieceType[] thirdAttached = {noPiece};
        // Five zeros, passed unchanged to every recordMove call.
        short[] depthBuffer = new short[5];
        for (int slot = 0; slot < 5; slot++) {
            depthBuffer[slot] = 0;
        }
        // The count is read once here. The side's cursor count is only lowered after the loop, so
        // slot indices stay valid while zeroed slots build up.
        short count = currentTurn == TurnSide.black_s_turn ? cursorRow2 : cursorCol;

        int moveOutcome = 0;
        int killCount = 0;
        int slot2 = 0;
        while (slot2 < count) {
            short unitId = currentTurn == TurnSide.black_s_turn ? unitSlotsA[slot2] : unitSlotsB[slot2];
            // 32767 marks an empty slot. Only units with moved == 0 are handled.
            if (unitId != 32767 && pieces[unitId].moved.byteValue() == 0) {
                if (pieces[unitId].transport == PieceType.scuba_) {
                    // 32767 in an attached field means nothing is attached there, and the log
                    // records null_piece_type. The three values are refreshed for every unit that
                    // enters a branch.
                    if (pieces[unitId].attachedA != 32767) {
                        firstAttached[0] = pieces[pieces[unitId].attachedA].type;
                    } else {
                        firstAttached[0] = PieceType.null_piece_type;
                    }
                    if (pieces[unitId].attachedB != 32767) {
                        secondAttached[0] = pieces[pieces[unitId].attachedB].type;
                    } else {
                        secondAttached[0] = PieceType.null_piece_type;
                    }
                    if (pieces[unitId].attachedC != 32767) {
                        thirdAttached[0] = pieces[pieces[unitId].attachedC].type;
                    } else {
                        thirdAttached[0] = PieceType.null_piece_type;
                    }
                    // maxTurns2 names the unit being planned. The hit globals are cleared so
                    // values from the previous unit cannot carry over into this plan.
                    maxTurns2 = unitId;
                    secondaryHitType = PieceType.null_piece_type;
                    secondaryHitId = 32767;
                    moveOutcome = planManeuver(scanRow, scanCol, unitId, targetStatus, unitEnd);
                    // The planned move is taken when planManeuver returns nonzero and moveSetting
                    // is 1, or when moveSetting is 0 and targetStatus came back 0. No other
                    // moveSetting value accepts a move.
                    if (moveOutcome != 0 && (moveSetting.byteValue() == 1 || moveSetting.byteValue() == 0 && targetStatus[0].byteValue() == 0)) {
                        // The destination cell of the unit's terrainMap is set before movePiece:
                        // subterranean here, air for jump_pack_, ground for bike_.
                        pieces[unitId].terrainMap[scanRow[0].byteValue()][scanCol[0].byteValue()] = Terrain.subterranean;
                        PieceNames.prepare(unitId);
                        // The start square is copied before movePiece so the logged delta is the
                        // destination minus the start. Moving from row 3 to row 5 logs +2.
                        byte unitRow = pieces[unitId].row;
                        byte unitCol = pieces[unitId].col;
                        movePiece(unitId, scanRow[0].byteValue(), scanCol[0].byteValue(), 1);
                        // After a move, lastMoveByte and selectedUnit hold the destination row and
                        // column.
                        lastMoveByte = scanRow[0];
                        selectedUnit = scanCol[0];
                        // Black's moves go to the newest entry of gameModesMain, White's to the
                        // newest of gameModesBackup. The matching count must be at least 1.
                        if (currentTurn == TurnSide.black_s_turn) {
                            short[] moveBuffer = gameModesMain[mainModeCount - 1].moveLog;
                            short moveCount = (short) gameModesMain[mainModeCount - 1].moveLogSize;
                            PieceType movingType = PieceType.scuba_;
                            Unit[] units = pieces;
                            MoveParser.recordMove(moveBuffer, moveCount, movingType, units[unitId].type, firstAttached, secondAttached, thirdAttached, unitRow, unitCol, units[unitId].row.byteValue(),
                                    pieces[unitId].col.byteValue(), scanRow[0].byteValue() - unitRow,
                                    scanCol[0].byteValue() - unitCol, getStealthState(unitId), pieces[unitId].flags.byteValue(), ActionKind.no_,
                                    (short) 32767, depthBuffer, unitId, gameModesMain[mainModeCount - 1]);
                        } else {
                            short[] moveBuffer = gameModesBackup[backupModeCount - 1].moveLog;
                            short moveCount = (short) gameModesBackup[backupModeCount - 1].moveLogSize;
                            PieceType movingType = PieceType.scuba_;
                            Unit[] units = pieces;
                            MoveParser.recordMove(moveBuffer, moveCount, movingType, units[unitId].type, firstAttached, secondAttached, thirdAttached, unitRow, unitCol, units[unitId].row.byteValue(),
                                    pieces[unitId].col.byteValue(), scanRow[0].byteValue() - unitRow,
                                    scanCol[0].byteValue() - unitCol, getStealthState(unitId), pieces[unitId].flags.byteValue(), ActionKind.no_,
                                    (short) 32767, depthBuffer, unitId, gameModesBackup[backupModeCount - 1]);
                        }
                        // moved is set to 1 so the moved == 0 test skips this unit on any later
                        // pass. defaultByte40 counts completed moves and wraps past 127 as a byte.
                        pieces[unitId].moved = RealType;
                        defaultByte40 = (byte) (defaultByte40.byteValue() + 1);
                        pieces[unitId].finished = RealType;
                    } else if (pieces[unitId].row == pieces[unitId].originRow && pieces[unitId].col == pieces[unitId].originCol) {
                        pieces[unitId].terrainMap[pieces[unitId].row.byteValue()][pieces[unitId].col.byteValue()] = Terrain.ground;
                        PieceNames.prepare(unitId);
                        byte unitRow = pieces[unitId].row;
                        byte unitCol = pieces[unitId].col;
                        movePiece(unitId, pieces[unitId].row.byteValue(), pieces[unitId].col.byteValue(), 1);
                        lastMoveByte = pieces[unitId].row;
                        selectedUnit = pieces[unitId].col;
                        if (currentTurn == TurnSide.black_s_turn) {
                            short[] moveBuffer = gameModesMain[mainModeCount - 1].moveLog;
                            short moveCount = (short) gameModesMain[mainModeCount - 1].moveLogSize;
                            PieceType movingType = PieceType.scuba_;
                            Unit[] units = pieces;
                            MoveParser.recordMove(moveBuffer, moveCount, movingType, units[unitId].type, firstAttached, secondAttached, thirdAttached, unitRow, unitCol,
                                    units[unitId].row.byteValue(), pieces[unitId].col.byteValue(), 0, 0, getStealthState(unitId),
                                    pieces[unitId].flags.byteValue(), ActionKind.no_, (short) 32767, depthBuffer, unitId, gameModesMain[mainModeCount - 1]);
                        } else {
                            short[] moveBuffer = gameModesBackup[backupModeCount - 1].moveLog;
                            short moveCount = (short) gameModesBackup[backupModeCount - 1].moveLogSize;
                            PieceType movingType = PieceType.scuba_;
                            Unit[] units = pieces;
                            MoveParser.recordMove(moveBuffer, moveCount, movingType, units[unitId].type, firstAttached, secondAttached, thirdAttached, unitRow, unitCol,
                                    units[unitId].row.byteValue(), pieces[unitId].col.byteValue(), 0, 0, getStealthState(unitId),
                                    pieces[unitId].flags.byteValue(), ActionKind.no_, (short) 32767, depthBuffer, unitId, gameModesBackup[backupModeCount - 1]);
                        }
                        pieces[unitId].transport = PieceType.null_piece_type;
                        pieces[unitId].moved = RealType;
                        defaultByte40 = (byte) (defaultByte40.byteValue() + 1);
                        pieces[unitId].finished = RealType;
                        killCount++;
                        if (currentTurn == TurnSide.black_s_turn) {
                            // A zeroed slot is what the compaction below removes, so the zero must
                            // be written for every unit counted in killCount.
                            unitSlotsA[slot2] = 0;
                        } else {
                            unitSlotsB[slot2] = 0;
                        }
                    } else {
                        // Not accepted and off its origin: resolveKill takes the unit with
                        // transport_kill_, and its slot is cleared.
                        Winner opp = pieces[unitId].owner;
                        resolveKill(unitId, PieceType.null_piece_type, targetStatus, scanRow, scanCol, PieceType.transport_kill_);
                        killCount++;
                        if (currentTurn == TurnSide.black_s_turn) {
                            unitSlotsA[slot2] = 0;
                        } else {
                            unitSlotsB[slot2] = 0;
                        }
                    }
                }
                // This is a plain if, not else-if, so it runs after the scuba_ block. A unit whose
                // transport that block set to null_piece_type does not enter here.
                if (pieces[unitId].transport == PieceType.jump_pack_) {
                    if (pieces[unitId].attachedA != 32767) {
                        firstAttached[0] = pieces[pieces[unitId].attachedA].type;
                    } else {
                        firstAttached[0] = PieceType.null_piece_type;
                    }
                    if (pieces[unitId].attachedB != 32767) {
                        secondAttached[0] = pieces[pieces[unitId].attachedB].type;
                    } else {
                        secondAttached[0] = PieceType.null_piece_type;
                    }
                    if (pieces[unitId].attachedC != 32767) {
                        thirdAttached[0] = pieces[pieces[unitId].attachedC].type;
                    } else {
                        thirdAttached[0] = PieceType.null_piece_type;
                    }
                    maxTurns2 = unitId;
                    secondaryHitType = PieceType.null_piece_type;
                    secondaryHitId = 32767;
                    primaryHitType = PieceType.null_piece_type;
                    primaryHitId = 32767;
                    moveOutcome = planManeuver(scanRow, scanCol, unitId, targetStatus, unitEnd);
                    if (moveOutcome != 0 && (moveSetting.byteValue() == 1 || moveSetting.byteValue() == 0 && targetStatus[0].byteValue() == 0)) {
                        pieces[unitId].terrainMap[scanRow[0].byteValue()][scanCol[0].byteValue()] = Terrain.air;
                        PieceNames.prepare(unitId);
                        byte oldRow = pieces[unitId].row;
                        byte oldCol = pieces[unitId].col;
                        movePiece(unitId, scanRow[0].byteValue(), scanCol[0].byteValue(), 1);
                        lastMoveByte = scanRow[0];
                        selectedUnit = scanCol[0];
                        if (currentTurn == TurnSide.black_s_turn) {
                            short[] moveBuffer = gameModesMain[mainModeCount - 1].moveLog;
                            short moveCount = (short) gameModesMain[mainModeCount - 1].moveLogSize;
                            PieceType movingType = PieceType.jump_pack_;
                            Unit[] units = pieces;
                            MoveParser.recordMove(moveBuffer, moveCount, movingType, units[unitId].type, firstAttached, secondAttached, thirdAttached, oldRow, oldCol,
                                    units[unitId].row.byteValue(), pieces[unitId].col.byteValue(), scanRow[0].byteValue() - oldRow,
                                    scanCol[0].byteValue() - oldCol, getStealthState(unitId), pieces[unitId].flags.byteValue(), ActionKind.no_,
                                    (short) 32767, depthBuffer, unitId, gameModesMain[mainModeCount - 1]);
                        } else {
                            short[] moveBuffer = gameModesBackup[backupModeCount - 1].moveLog;
                            short moveCount = (short) gameModesBackup[backupModeCount - 1].moveLogSize;
                            PieceType movingType = PieceType.jump_pack_;
                            Unit[] units = pieces;
                            MoveParser.recordMove(moveBuffer, moveCount, movingType, units[unitId].type, firstAttached, secondAttached, thirdAttached, oldRow, oldCol,
                                    units[unitId].row.byteValue(), pieces[unitId].col.byteValue(), scanRow[0].byteValue() - oldRow,
                                    scanCol[0].byteValue() - oldCol, getStealthState(unitId), pieces[unitId].flags.byteValue(), ActionKind.no_,
                                    (short) 32767, depthBuffer, unitId, gameModesBackup[backupModeCount - 1]);
                        }
                        pieces[unitId].moved = RealType;
                        defaultByte40 = (byte) (defaultByte40.byteValue() + 1);
                        pieces[unitId].finished = RealType;
                    } else if (pieces[unitId].row == pieces[unitId].originRow && pieces[unitId].col == pieces[unitId].originCol) {
                        pieces[unitId].terrainMap[pieces[unitId].row.byteValue()][pieces[unitId].col.byteValue()] = Terrain.ground;
                        PieceNames.prepare(unitId);
                        byte unitRow2 = pieces[unitId].row;
                        byte unitCol2 = pieces[unitId].col;
                        movePiece(unitId, pieces[unitId].row.byteValue(), pieces[unitId].col.byteValue(), 1);
                        lastMoveByte = pieces[unitId].row;
                        selectedUnit = pieces[unitId].col;
                        if (currentTurn == TurnSide.black_s_turn) {
                            short[] moveBuffer = gameModesMain[mainModeCount - 1].moveLog;
                            short moveCount = (short) gameModesMain[mainModeCount - 1].moveLogSize;
                            PieceType movingType = PieceType.jump_pack_;
                            Unit[] units = pieces;
                            MoveParser.recordMove(moveBuffer, moveCount, movingType, units[unitId].type, firstAttached, secondAttached, thirdAttached, unitRow2, unitCol2,
                                    units[unitId].row.byteValue(), pieces[unitId].col.byteValue(), 0, 0, getStealthState(unitId),
                                    pieces[unitId].flags.byteValue(), ActionKind.no_, (short) 32767, depthBuffer, unitId, gameModesMain[mainModeCount - 1]);
                        } else {
                            short[] moveBuffer = gameModesBackup[backupModeCount - 1].moveLog;
                            short moveCount = (short) gameModesBackup[backupModeCount - 1].moveLogSize;
                            PieceType movingType = PieceType.jump_pack_;
                            Unit[] units = pieces;
                            MoveParser.recordMove(moveBuffer, moveCount, movingType, units[unitId].type, firstAttached, secondAttached, thirdAttached, unitRow2, unitCol2,
                                    units[unitId].row.byteValue(), pieces[unitId].col.byteValue(), 0, 0, getStealthState(unitId),
                                    pieces[unitId].flags.byteValue(), ActionKind.no_, (short) 32767, depthBuffer, unitId, gameModesBackup[backupModeCount - 1]);
                        }
                        pieces[unitId].transport = PieceType.null_piece_type;
                        pieces[unitId].moved = RealType;
                        defaultByte40 = (byte) (defaultByte40.byteValue() + 1);
                        pieces[unitId].finished = RealType;
                        killCount++;
                        if (currentTurn == TurnSide.black_s_turn) {
                            unitSlotsA[slot2] = 0;
                        } else {
                            unitSlotsB[slot2] = 0;
                        }
                    } else {
                        Winner opp2 = pieces[unitId].owner;
                        resolveKill(unitId, PieceType.null_piece_type, targetStatus, scanRow, scanCol, PieceType.transport_kill_);
                        killCount++;
                        if (currentTurn == TurnSide.black_s_turn) {
                            unitSlotsA[slot2] = 0;
                        } else {
                            unitSlotsB[slot2] = 0;
                        }
                    }
                }
                // The bike check also follows the earlier blocks. A unit they switched to
                // null_piece_type skips it.
                if (pieces[unitId].transport == PieceType.bike_) {
                    maxTurns2 = unitId;
                    if (pieces[unitId].attachedA != 32767) {
                        firstAttached[0] = pieces[pieces[unitId].attachedA].type;
                    } else {
                        firstAttached[0] = PieceType.null_piece_type;
                    }
                    if (pieces[unitId].attachedB != 32767) {
                        secondAttached[0] = pieces[pieces[unitId].attachedB].type;
                    } else {
                        secondAttached[0] = PieceType.null_piece_type;
                    }
                    if (pieces[unitId].attachedC != 32767) {
                        thirdAttached[0] = pieces[pieces[unitId].attachedC].type;
                    } else {
                        thirdAttached[0] = PieceType.null_piece_type;
                    }
                    // planManeuver runs only for a bike on ground terrain; a bike elsewhere has
                    // no plan and no hit, whatever the unit before it left behind.
                    secondaryHitType = PieceType.null_piece_type;
                    secondaryHitId = 32767;
                    primaryHitType = PieceType.null_piece_type;
                    primaryHitId = 32767;
                    moveOutcome = 0;
                    if (pieces[unitId].terrain == Terrain.ground) {
                        moveOutcome = planManeuver(scanRow, scanCol, unitId, targetStatus, unitEnd);
                    }
                    // A bike needs an outcome of exactly 1, where the scuba_ and jump_pack_ blocks
                    // accept any nonzero outcome.
                    if (moveOutcome == 1 && (moveSetting.byteValue() == 1 || moveSetting.byteValue() == 0 && targetStatus[0].byteValue() == 0)) {
                        pieces[unitId].terrainMap[scanRow[0].byteValue()][scanCol[0].byteValue()] = Terrain.ground;
                        PieceNames.prepare(unitId);
                        byte unitRow = pieces[unitId].row;
                        byte unitCol = pieces[unitId].col;
                        movePiece(unitId, scanRow[0].byteValue(), scanCol[0].byteValue(), 1);
                        lastMoveByte = scanRow[0];
                        selectedUnit = scanCol[0];
                        if (currentTurn == TurnSide.black_s_turn) {
                            short[] moveBuffer = gameModesMain[mainModeCount - 1].moveLog;
                            short moveCount = (short) gameModesMain[mainModeCount - 1].moveLogSize;
                            PieceType movingType = PieceType.bike_;
                            Unit[] units = pieces;
                            MoveParser.recordMove(moveBuffer, moveCount, movingType, units[unitId].type, firstAttached, secondAttached, thirdAttached, unitRow, unitCol, units[unitId].row.byteValue(),
                                    pieces[unitId].col.byteValue(), scanRow[0].byteValue() - unitRow,
                                    scanCol[0].byteValue() - unitCol, getStealthState(unitId), pieces[unitId].flags.byteValue(), ActionKind.no_,
                                    (short) 32767, depthBuffer, unitId, gameModesMain[mainModeCount - 1]);
                        } else {
                            short[] moveBuffer = gameModesBackup[backupModeCount - 1].moveLog;
                            short moveCount = (short) gameModesBackup[backupModeCount - 1].moveLogSize;
                            PieceType movingType = PieceType.bike_;
                            Unit[] units = pieces;
                            MoveParser.recordMove(moveBuffer, moveCount, movingType, units[unitId].type, firstAttached, secondAttached, thirdAttached, unitRow, unitCol, units[unitId].row.byteValue(),
                                    pieces[unitId].col.byteValue(), scanRow[0].byteValue() - unitRow,
                                    scanCol[0].byteValue() - unitCol, getStealthState(unitId), pieces[unitId].flags.byteValue(), ActionKind.no_,
                                    (short) 32767, depthBuffer, unitId, gameModesBackup[backupModeCount - 1]);
                        }
                        pieces[unitId].moved = RealType;
                        defaultByte40 = (byte) (defaultByte40.byteValue() + 1);
                        pieces[unitId].finished = RealType;
                        // If the bike's planned square is its own origin, it also drops the bike
                        // and leaves the list. defaultByte40 is then raised a second time for this
                        // unit.
                        if (pieces[unitId].row.equals(pieces[unitId].originRow)) {
                            if (pieces[unitId].col.equals(pieces[unitId].originCol)) {
                                pieces[unitId].transport = PieceType.null_piece_type;
                                pieces[unitId].moved = RealType;
                                defaultByte40 = (byte) (defaultByte40.byteValue() + 1);
                                pieces[unitId].finished = RealType;
                                killCount++;
                                if (currentTurn == TurnSide.black_s_turn) {
                                    unitSlotsA[slot2] = 0;
                                } else {
                                    unitSlotsB[slot2] = 0;
                                }
                            }
                        }
                    } else {
                        // A bike that was not accepted is handed to applyMove as a tx_ action, but
                        // only if it has left its origin. The primary hit is reported if one was
                        // set, otherwise the secondary hit.
                        if (pieces[unitId].row != pieces[unitId].originRow || pieces[unitId].col != pieces[unitId].originCol) {
                            Side moveSide = currentTurn == TurnSide.black_s_turn ? Side.black : Side.white;
                            ActionKind action;
                            PieceType movingType;
                            PieceType capturedType;
                            short hitId;
                            if (primaryHitType != PieceType.null_piece_type) {
                                short[] pieceIdsL = pieceIdList;
                                short countLAlt = pieceIdCount;
                                action = ActionKind.tx_;
                                movingType = pieces[unitId].type;
                                capturedType = primaryHitType;
                                hitId = primaryHitId;
                            } else {
                                short[] pieceIdsL2 = pieceIdList;
                                short countLAlt2 = pieceIdCount;
                                action = ActionKind.tx_;
                                movingType = pieces[unitId].type;
                                capturedType = secondaryHitType;
                                hitId = secondaryHitId;
                            }
                            applyMove(unitId, moveSide, action, movingType, capturedType, hitId);
                        }
                        // Whether or not applyMove ran, the bike is dropped and its slot is
                        // cleared.
                        pieces[unitId].transport = PieceType.null_piece_type;
                        killCount++;
                        if (currentTurn == TurnSide.black_s_turn) {
                            unitSlotsA[slot2] = 0;
                        } else {
                            unitSlotsB[slot2] = 0;
                        }
                    }
                }
            }
            // unitEnd advances once per scanned slot, including empty or skipped ones, so
            // planManeuver gets 2 plus the slot index (slot 0 gives 2, slot 3 gives 5).
            unitEnd = (byte) (unitEnd.byteValue() + 1);
            slot2++;
        }
        // Handled slots were zeroed above; close the gaps and shrink the count. The gaps are
        // closed from the last one back, so a zero shifted into a slot is never skipped.
        if (killCount != 0) {
            if (currentTurn == TurnSide.black_s_turn) {
                for (int slot3 = count - 1; slot3 >= 0; slot3--) {
                    if (unitSlotsA[slot3] == 0) {
                        for (int slot4 = slot3 + 1; slot4 < count; slot4++) {
                            unitSlotsA[slot4 - 1] = unitSlotsA[slot4];
                        }
                    }
                }
            } else {
                for (int slot5 = count - 1; slot5 >= 0; slot5--) {
                    if (unitSlotsB[slot5] == 0) {
                        for (int slot6 = slot5 + 1; slot6 < count; slot6++) {
                            unitSlotsB[slot6 - 1] = unitSlotsB[slot6];
                        }
                    }
                }
            }
            if (currentTurn == TurnSide.black_s_turn) {
                // killCount equals the number of slots zeroed during the scan, so the list shrinks
                // by that amount. For example, 5 units with 2 removed leave a count of 3.
                cursorRow2 -= killCount;
            } else {
                cursorCol -= killCount;
            }
        }
    }

}
