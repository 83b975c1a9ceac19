package app.board;

import app.resources.PieceSprites;

import app.game.GameState;
import app.game.MoveRecorder;

// Moves, captures and links pieces on the board.
public class MoveExecutor {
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
			findStackedPieceType(i, stackedType);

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

			t1 = (byte) randomInRange(0, k);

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

					if (GameState.pieces[GameState.costBoardTemp[row][col]].controller == GameState.Player.white_player) {
						GameState.pieces[GameState.costBoardTemp[row][col]].controller = GameState.Player.black_player;
					} else {
						GameState.pieces[GameState.costBoardTemp[row][col]].controller = GameState.Player.white_player;
					}
					if (GameState.pieces[GameState.costBoardTemp[row][col]].owner != GameState.Player.white_player) {
						GameState.pieces[GameState.costBoardTemp[row][col]].owner = GameState.Player.white_player;
					} else {
						GameState.pieces[GameState.costBoardTemp[row][col]].owner = GameState.Player.black_player;
					}

				} else if (GameState.pieces[GameState.costBoardTemp[row][col]].innerPiece != 32767
						&& GameState.pieces[GameState.pieces[GameState.costBoardTemp[row][col]].innerPiece].container == 32767) {

					if (GameState.pieces[GameState.pieces[GameState.costBoardTemp[row][col]].innerPiece].controller == GameState.Player.white_player) {
						GameState.pieces[GameState.pieces[GameState.costBoardTemp[row][col]].innerPiece].controller = GameState.Player.black_player;
					} else {
						GameState.pieces[GameState.pieces[GameState.costBoardTemp[row][col]].innerPiece].controller = GameState.Player.white_player;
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
		short selected = GameState.selectedPiece;
		// These rules apply only when a different piece is selected.
		if (selected != 32767 && piece != selected) {
			// Any action other than D, X, P or F returns true here.
			if (action != 'D' && action != 'X') {
				if (action == 'P') {
					// P is allowed only when the two pieces are on different squares.
					return GameState.pieces[GameState.selectedPiece].row != GameState.pieces[piece].row
							|| GameState.pieces[GameState.selectedPiece].col != GameState.pieces[piece].col;
				}
				if (action != 'F') {
					return true;
				}
				// For F, an uncontained piece is allowed, and a piece inside the selected one is
				// refused. Any other contained piece falls through to the flag checks.
				if (GameState.pieces[piece].container == 32767) {
					return true;
				}
				if (GameState.pieces[piece].container == GameState.selectedPiece) {
					return false;
				}
			} else if (GameState.pieces[piece].container == GameState.selectedPiece) {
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
}
