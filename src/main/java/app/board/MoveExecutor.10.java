package app.board;

import static app.game.BoardState.*;

import app.resources.text.PieceNames;

import app.game.BoardState;
import core.game.FileHeader;

/**
 * Static helpers that move pieces and keep square ownership in the shared BoardState arrays up to
 * date. Pieces are named by their index in pieces, and 32767 marks "no piece", both in link fields
 * and in square maps.
 */
public class MoveExecutor {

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
    if ((pieces[maxTurns2].attackLinkB != 32767) && !(MoveExecutor.isPassable(moveGridRow,moveGridCol,pieces[maxTurns2].attackLinkB))) {
      bHasLOS = false;
    }
    if ((pieces[maxTurns2].attackLinkA != 32767) && !(MoveExecutor.isPassable(moveGridRow,moveGridCol,pieces[maxTurns2].attackLinkA))) {
      aHasLOS = false;
    }
    if (isPassable(moveGridRow, moveGridCol, maxTurns2) && bHasLOS && aHasLOS) {
      PieceNames.announceMove(targetRow,targetCol, moveName, maxTurns2);
    }
    // Both links are cleared even when nothing was announced, so they never carry over into the
    // next call.
    pieces[maxTurns2].attackLinkA = 32767;
    pieces[maxTurns2].attackLinkB = 32767;
  }


  /**
   * Moves link A, then the piece itself, then link B, all by the same offset. Each linked move
   * runs with currentTurn set to that link's side, and currentTurn is restored afterwards because
   * movePiece reads it to choose where the move is recorded.
   */
  public static void updateAttackLinks(Byte attackGridRow, Byte attackGridCol, short pieceId, BoardState.Side defenderSide, BoardState.Side defenderBSide) {
    BoardState.TurnSide oldT = currentTurn;
    byte iCur = 0;
    if (pieces[pieceId].attackLinkA != 32767) {
      // 1 when the linked piece's side is not the side to move
      if ((defenderSide == BoardState.Side.black && currentTurn == BoardState.TurnSide.white_s_turn) || (defenderSide == BoardState.Side.white && currentTurn == BoardState.TurnSide.black_s_turn)) {
        iCur = 1;
      }
      currentTurn = (defenderSide == BoardState.Side.black) ? BoardState.TurnSide.black_s_turn : BoardState.TurnSide.white_s_turn;
      movePiece(attackGridRow, attackGridCol, pieces[pieceId].attackLinkA, iCur);
      currentTurn = oldT;
    }
    // This runs after currentTurn is restored, so the piece itself always moves under the real
    // turn with flag 0.
    movePiece(attackGridRow, attackGridCol, pieceId,(byte) 0);

    if (pieces[pieceId].attackLinkB != 32767) {
      // iCur is set again in both branches because it may still be 1 from link A.
      if ((defenderBSide == BoardState.Side.black && currentTurn == BoardState.TurnSide.white_s_turn) || (defenderBSide == BoardState.Side.white && currentTurn == BoardState.TurnSide.black_s_turn)) {
        iCur = 1;
      } else {
        iCur = 0;
      }
      currentTurn = (defenderBSide == BoardState.Side.black) ? BoardState.TurnSide.black_s_turn : BoardState.TurnSide.white_s_turn;
      movePiece(attackGridRow, attackGridCol, pieces[pieceId].attackLinkB, iCur);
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
    // The start square is captured before setPiecePosition, because the recorded delta and the
    // later placement both need it.
    byte oldRow = pieces[pieceId].row;
    byte oldCol = pieces[pieceId].col;
    pieces[pieceId].terrain[pieces[pieceId].row + saveRow][pieces[pieceId].col + saveCol] = BoardState.LevelType.ground;
    Byte lbRow = pieces[pieceId].row;
    Byte lbCol = pieces[pieceId].col;
    PieceNames.prepareMove(pieceId);
    setPiecePosition(pieceId, pieces[pieceId].row + saveRow, pieces[pieceId].col + saveCol, 1);

    // Piece maxTurns2 skips the ownership swap and the recording, but it is still placed below.
    if (pieceId != maxTurns2 ) {

      // Both expressions turn white into black and anything else into white. If the piece on the
      // start square has partnerA set, its partnerB is flipped instead, and only when that partner
      // has no partnerA of its own.
      if ((iFadeDead == 1) && (costBoardTemp[lbRow][lbCol] != 32767)) {
        // switch owner and controller of the piece found on the start square
        if (pieces[costBoardTemp[lbRow][lbCol]].partnerA == 32767) {
          pieces[costBoardTemp[lbRow][lbCol]].owner = (pieces[costBoardTemp[lbRow][lbCol]].owner == BoardState.Winner.white_player) ? BoardState.Winner.black_player : BoardState.Winner.white_player;
          pieces[costBoardTemp[lbRow][lbCol]].controller = (pieces[costBoardTemp[lbRow][lbCol]].controller != BoardState.Winner.white_player) ? BoardState.Winner.white_player : BoardState.Winner.black_player;
        }
        else {
          if (pieces[costBoardTemp[lbRow][lbCol]].partnerB != 32767) {
            if (pieces[pieces[costBoardTemp[lbRow][lbCol]].partnerB].partnerA == 32767) {
              pieces[pieces[costBoardTemp[lbRow][lbCol]].partnerB].owner = (pieces[pieces[costBoardTemp[lbRow][lbCol]].partnerB].owner == BoardState.Winner.white_player) ? BoardState.Winner.black_player : BoardState.Winner.white_player;
              pieces[pieces[costBoardTemp[lbRow][lbCol]].partnerB].controller = (pieces[pieces[costBoardTemp[lbRow][lbCol]].partnerB].controller != BoardState.Winner.white_player) ? BoardState.Winner.white_player : BoardState.Winner.black_player;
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
          // and then advances, and no bound is checked.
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


}
