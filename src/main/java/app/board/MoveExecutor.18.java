package app.board;

import app.game.FileHeader;
import app.game.GameState;
import app.game.Piece;
import com.EvteRia.EvteRiaActivity;

/**
 * Stack and link mutations for one move. Every index uses 0x7FFF to mean "no piece", and all state
 * lives in the static arrays of GameState.
 */
public class MoveExecutor {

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
				GameState.pieces[sourcePieceIndex].state = GameState.Winner.none;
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
								newRow - GameState.pieces[sourcePieceIndex].row, newCol - GameState.pieces[sourcePieceIndex].col,
								GameState.getStealthState(targetPieceIndex), setting_to, typeOfMove, cost_to_advance, anti_bounce_data, sourcePieceIndex,
								GameState.gameModesMain[GameState.gameModesMainCount - 1]
						);
					} else {
						FileHeader.recordMove(
								GameState.gameModesBackup[GameState.gameModesBackupCount - 1].recordId, (short) GameState.gameModesBackup[GameState.gameModesBackupCount - 1].recordIndex,
								GameState.pieces[sourcePieceIndex].type, GameState.PieceType.drop_location_,
								new GameState.PieceType[]{topP}, new GameState.PieceType[]{middleP}, new GameState.PieceType[]{bottomP},
								prevRow, prevCol, newRow, newCol,
								newRow - GameState.pieces[sourcePieceIndex].row, newCol - GameState.pieces[sourcePieceIndex].col,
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
										newRow - GameState.pieces[sourcePieceIndex].row, newCol - GameState.pieces[sourcePieceIndex].col,
										GameState.getStealthState(targetPieceIndex), setting_to, typeOfMove, cost_to_advance, anti_bounce_data, sourcePieceIndex,
										GameState.gameModesMain[GameState.gameModesMainCount - 1]
								);
							} else {
								FileHeader.recordMove(
										GameState.gameModesBackup[GameState.gameModesBackupCount - 1].recordId, (short) GameState.gameModesBackup[GameState.gameModesBackupCount - 1].recordIndex,
										GameState.pieces[sourcePieceIndex].type, GameState.PieceType.drop_location_,
										new GameState.PieceType[]{topP}, new GameState.PieceType[]{middleP}, new GameState.PieceType[]{bottomP},
										prevRow, prevCol, newRow, newCol,
										newRow - GameState.pieces[sourcePieceIndex].row, newCol - GameState.pieces[sourcePieceIndex].col,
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
										(newRow - GameState.pieces[sourcePieceIndex].row), (newCol - GameState.pieces[sourcePieceIndex].col),
										GameState.getStealthState(targetPieceIndex),setting_to.byteValue(),typeOfMove,cost_to_advance,anti_bounce_data,sourcePieceIndex,
										GameState.gameModesMain[GameState.gameModesMainCount-1]);
							} else {
								FileHeader.recordMove(
										GameState.gameModesBackup[GameState.gameModesBackupCount-1].recordId,(short)GameState.gameModesBackup[GameState.gameModesBackupCount-1].recordIndex,
										GameState.pieces[sourcePieceIndex].type,GameState.PieceType.drop_location_,
										new GameState.PieceType[] {topP}, new GameState.PieceType[] {middleP}, new GameState.PieceType[] {bottomP},
										prevRow,prevCol,newRow,newCol,
										(newRow - GameState.pieces[sourcePieceIndex].row), (newCol - GameState.pieces[sourcePieceIndex].col),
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


}
