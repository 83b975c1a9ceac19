package app.game;

import com.EvteRia.EvteRiaActivity;

// Visibility checks for stealthed units, threat-range tests and the setup of the starting board.
public class BoardSetup {
	public static Float lowerBoundA;
	public static Float upperBound;
	public static Float lowerBoundB;
	public static Float lowerBound;
	public static Float upperBoundB;

	/**
	 * Returns whether the unit should be shown to the side to move. As side effects it may set
	 * unit.visibleByte and unit.submergedByte, and may call computeThreats for ground units. Any
	 * unit that is not a stealth or submerged candidate is reported visible.
	 */
	public static Boolean isWithinBounds(GameData unit,
			// Checks if one side's pieces are visible
			// to the other side.
			short[] limitGrid,
			int decrementStrategy) {
		int submergedFlag = 0,
			visibleFlag = 0;

		// These are reference comparisons on the arrays, not content checks. Passing
		// destroyedPieces or hitPointsA selects the grid of the side not to move and forces the
		// side-based test (strategy 1).
		if (limitGrid == BoardState.destroyedPieces) {
			if (BoardState.turn == BoardState.Turn.black_s_turn) {
				limitGrid = BoardState.pieceIdsQ;
			} else {
				limitGrid = BoardState.blackPieces;
			}
			decrementStrategy = 1;
		}

		if (limitGrid == BoardState.hitPointsA) {
			if (BoardState.turn == BoardState.Turn.black_s_turn) {
				limitGrid = BoardState.pieceIdsQ;
			} else {
				limitGrid = BoardState.blackPieces;
			}
			decrementStrategy = 1;
		}

		// showAllPieces overrides every visibility rule below.
		if (EvteRiaActivity.showAllPieces != 0) {
			return true;
		}

		// A side always sees its own units.
		if (((BoardState.turn == BoardState.Turn.black_s_turn) && (unit.side == BoardState.Side.black)) ||
			((BoardState.turn == BoardState.Turn.white_s_turn) && (unit.side == BoardState.Side.white))) {
			return true;
		}

		// A unit is only hidden when it is stealthed, or underground and not a torpedo, and has no
		// target (32767 means none). Strategy 0 matches the grid against the side to move;
		// strategy 1 matches it against the unit's own side. Units that fail this test fall
		// through to the final return true.
		if (((decrementStrategy == 0) &&
			 (((BoardState.turn == BoardState.Turn.black_s_turn) &&
			   (limitGrid == BoardState.blackPieces)) ||
			  ((BoardState.turn == BoardState.Turn.white_s_turn) &&
			   (limitGrid == BoardState.pieceIdsQ))) &&
			 ((isStealthed(unit)) ||
			  ((unit.terrain == BoardState.LevelType.subterranean) &&
			   (unit.pieceType != BoardState.PieceType.torpedo_))) &&
			 (unit.targetId == 32767)) ||
			((decrementStrategy == 1) &&
			 (((unit.side == BoardState.Side.black) &&
			   (limitGrid == BoardState.blackPieces)) ||
			  ((unit.side == BoardState.Side.white) &&
			   (limitGrid == BoardState.pieceIdsQ))) &&
			 ((isStealthed(unit)) ||
			  ((unit.terrain == BoardState.LevelType.subterranean) &&
			   (unit.pieceType != BoardState.PieceType.torpedo_))) &&
			 (unit.targetId == 32767))) {
			if (BoardState.stealthMode2 == BoardState.StealthMode.stealth_on) {
				// never_see hides the unit outright and skips every reveal rule below.
				if (BoardState.bonusA == BoardState.NeverSeeVisibility.never_see) {
					unit.visibleByte = 0;
					visibleFlag = 0;
				} else {
					// This is the only step in this block that can set visibleFlag back to 0, so
					// it must run before the reveal checks. The unit is revealed only when
					// stun-seeing is on, and the unit is stealthed, has no target, is outside
					// anti-stealth range and is currently stunned.
					if ((!(BoardState.stunSeeMode == BoardState.StunVisibility.see_when_stunned)) ||
						(!isStealthed(unit)) ||
						(!(unit.targetId == 32767)) ||
						(isInThreatRange(unit,
										 BoardState.savedBoard,
										 BoardState.PieceType.anti_stealth_)) ||
						(!(unit.stunCounter != 0))) {
						visibleFlag = 0;
					} else {
						visibleFlag = 1;
						unit.visibleByte = 1;
					}

					// Unlike the checks below, this writes visibleByte without first testing it.
					if ((BoardState.moveSeeMode == BoardState.MoveVisibility.see_when_moves)) {
						if (unit.moved != 0) {
							visibleFlag = 1;
							unit.visibleByte = 1;
						}
					}

					if ((BoardState.lockonSeeMode == BoardState.LockonVisibility.see_when_lockon)) {
						if (unit.targetId != 32767) {
							if (unit.terrain == BoardState.LevelType.ground) {
								 computeThreats(unit);
							}
							// Once set, visibleByte stays 1. This method clears it only in the
							// never_see branch.
							if (!(unit.visibleByte != 0)) {
								unit.visibleByte = 1;
							}
							visibleFlag = 1;
						}
					}

					// Only a stealthed, untargeted unit of the side not to move that is firing,
					// and is not already in anti-stealth range, is revealed here. A unit in range
					// is handled by the detect-range check.
					if ((BoardState.fireSeeMode == BoardState.FiresVisibility.see_when_fires)) {
						if (isStealthed(unit) &&
							(unit.targetId == 32767) &&
							(!isInThreatRange(unit,
											  BoardState.savedBoard,
											  BoardState.PieceType.anti_stealth_)) &&
							(((BoardState.turn == BoardState.Turn.white_s_turn) &&
							  (unit.side == BoardState.Side.black) &&
							  (unit.firing != 0)) ||
							 ((BoardState.turn == BoardState.Turn.black_s_turn) &&
							  (unit.side == BoardState.Side.white) &&
							  (unit.firing != 0)))) {
							if (unit.terrain == BoardState.LevelType.ground) {
								 computeThreats(unit);
							}
							if (!(unit.visibleByte != 0)) {
								unit.visibleByte = 1;
							}
							visibleFlag = 1;
						}
					}

					if ((BoardState.takeSeeMode == BoardState.TakesVisibility.see_when_takes)) {
						if (((BoardState.turn == BoardState.Turn.white_s_turn) &&
							 (unit.side == BoardState.Side.black) &&
							 (unit.taking != 0)) ||
							((BoardState.turn == BoardState.Turn.black_s_turn) &&
							 (unit.side == BoardState.Side.white) &&
							 (unit.taking != 0))) {
							if (unit.terrain == BoardState.LevelType.ground) {
								 computeThreats(unit);
							}
							if (!(unit.visibleByte != 0)) {
								unit.visibleByte = 1;
							}
							visibleFlag = 1;
						}
					}

					if ((BoardState.detectMode ==
						 BoardState.DetectRangeVisibility.see_when_within_detect_range)) {
						Boolean detected = false;
						if (isInThreatRange(unit,
											BoardState.savedBoard,
											BoardState.PieceType.anti_stealth_)) {
							if (unit.terrain == BoardState.LevelType.ground) {
								 computeThreats(unit);
							}
							if (!(unit.visibleByte != 0)) {
								unit.visibleByte = 1;
							}
							visibleFlag = 1;
						}
					}

					if ((BoardState.attackRangeMode ==
						 BoardState.AttackRangeVisibility.see_when_moves_into_attack_range)) {
						// A nonzero byteGrid cell at the unit's square reveals it when
						// attack-range seeing is on.
						if (BoardState.byteGrid[unit.row][unit.column] != 0) {
							if (unit.terrain == BoardState.LevelType.ground) {
								 computeThreats(unit);
							}
							if (!(unit.visibleByte != 0)) {
								unit.visibleByte = 1;
							}
							visibleFlag = 1;
						}
					}
				}
			} else {
				// With stealth off, a candidate unit is always marked visible.
				if (!(unit.visibleByte != 0)) {
					unit.visibleByte = 1;
				}
				visibleFlag = 1;
			}
			// Submerged visibility is tracked separately from stealth visibility in submergedFlag
			// and submergedByte. Units that are not underground have both reset to 0.
			if (unit.terrain == BoardState.LevelType.subterranean) {
				if (BoardState.stealthMode ==
					BoardState.SubmergedVisibility.no_always_see_submerged) {
					// This is the only step here that can set submergedFlag to 0; the checks below
					// it can only raise it.
					if ((!(BoardState.submergedStunSeeMode == BoardState.StunVisibility.see_when_stunned)) ||
						(!(unit.stunCounter != 0))) {
						submergedFlag = 0;
					} else {
						submergedFlag = 1;
						unit.submergedByte = 1;
					}
					if ((BoardState.submergedDetectMode ==
						 BoardState.DetectRangeVisibility.see_when_within_detect_range)) {
						// Submerged units are found by torpedo_launcher_ pieces, not by
						// anti-stealth pieces.
						if (isInThreatRange(unit,
											BoardState.savedBoard,
											BoardState.PieceType.torpedo_launcher_)) {
							if (unit.terrain == BoardState.LevelType.ground) {
								 computeThreats(unit);
							}
							if (!(unit.submergedByte != 0)) {
								unit.submergedByte = 1;
							}
							submergedFlag = 1;
						}
					}
					if ((BoardState.submergedFireSeeMode == BoardState.FiresVisibility.see_when_fires)) {
						if ((unit.firing != 0)) {
							if (unit.terrain == BoardState.LevelType.ground) {
								 computeThreats(unit);
							}
							if (!(unit.submergedByte != 0)) {
								unit.submergedByte = 1;
							}
							submergedFlag = 1;
						}
					}
				} else {
					if (unit.terrain == BoardState.LevelType.ground) {
						 computeThreats(unit);
					}
					if (!(unit.submergedByte != 0)) {
						unit.submergedByte = 1;
					}
					submergedFlag = 1;
				}
				// never_see for submerged units runs last so that it overrides every reveal above.
				if (!(BoardState.bonusB != BoardState.NeverSeeVisibility.never_see)) {
					unit.submergedByte = 0;
					submergedFlag = 0;
				}
			} else {
				unit.submergedByte = 0;
				submergedFlag = 0;
			}
			// Both flags set shows the unit. Stealth-visible only hides an underground unit when
			// defaultCounter is 1. Submerged-visible only shows the unit just when defaultCounter
			// is 1. Neither flag set hides it.
			if ((visibleFlag != 0) && (submergedFlag != 0)) {
				return true;
			} else if ((visibleFlag != 0) && !(submergedFlag != 0)) {
				if ((unit.terrain == BoardState.LevelType.subterranean) && (BoardState.defaultCounter == 1)) {
					return false;
				} else {
					return true;
				}
			} else if (!(visibleFlag != 0) && (submergedFlag == 1)) {
				if (BoardState.defaultCounter == 1) {
					return true;
				} else {
					return false;
				}
			} else if (!(visibleFlag != 0) && !(submergedFlag != 0)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Returns true if any detector of the requested kind stands within a square window around the
	 * unit, including pieces linked to the piece on each square. The grid is indexed [row][column]
	 * and holds indexes into BoardState.pieces; 32767 marks an empty square.
	 */
	public static Boolean isInThreatRange(GameData unit,
										  short[][] threatPieceGrid,
										  BoardState.PieceType pieceType) {
		Byte start1, start2, end1, end2, row, col;
		Boolean isDetected = false;

		// The range depends on the kind of detector searched for; the clamping uses the default range.
		if (pieceType == BoardState.PieceType.torpedo_launcher_) {
			start1 = BoardState.defaultIterator;
		} else {
			start1 = BoardState.defaultFlag;
		}
		// Bounds are clamped to the 0..9 board. For example, with a radius of 2, a unit at row 8
		// gets end1 = 9 instead of 10, and a unit at row 1 gets start2 = 0 instead of -1.
		if (unit.row + BoardState.defaultFlag <= 9) {
			end1 = (byte)(unit.row + start1);
		} else {
			end1 = 9;
		}
		if (unit.column + BoardState.defaultFlag <= 9) {
			end2 = (byte)(unit.column + start1);
		} else {
			end2 = 9;
		}

		// start2 and row are the lower row and column bounds, and end1 and end2 are the upper row
		// and column bounds.
		if (unit.row - BoardState.defaultFlag <= 0) {
			start2 = 0;
		} else {
			start2 = (byte)
				(unit.row - start1);
		}

		if (unit.column - BoardState.defaultFlag <= 0) {
			row = 0;
		} else {
			row = (byte)
				(unit.column - start1);
		}

		// col walks rows and start1 walks columns. start1 is reused as the loop variable because
		// the radius is no longer needed after clamping.
		for (col = start2; col <= end1; col++) {
			for (start1 = row; start1 <= end2; start1++) {
				// Torpedo-launcher searches test isTorpedoTargeted; all other searches test
				// canDetectStealth.
				if ((threatPieceGrid[col][start1] != 32767) &&
					((pieceType == BoardState.PieceType.torpedo_launcher_)
					 ? isTorpedoTargeted
					   (BoardState.pieces[threatPieceGrid[col][start1]])
					 : canDetectStealth
					   (BoardState.pieces[threatPieceGrid[col][start1]]))) {
					return true;
				}
				// Each linked slot (top, left, right, back, front, near, far) is checked with the
				// same predicate. Any single match ends the search with true.
				if ((threatPieceGrid[col][start1] != 32767) &&
					(BoardState.pieces[threatPieceGrid[col][start1]].linkedTop !=
					 32767)) {
					if ((pieceType == BoardState.PieceType.torpedo_launcher_)
						? isTorpedoTargeted
						  (BoardState.pieces[BoardState.pieces[threatPieceGrid[col][start1]].linkedTop])
						: canDetectStealth(BoardState.pieces
										   [BoardState.pieces[
												   threatPieceGrid[col][start1]
											   ].linkedTop])) {
						return true;
						}
				}
				if ((threatPieceGrid[col][start1] != 32767) &&
					(BoardState.pieces[threatPieceGrid[col][start1]].linkedLeft !=
					 32767)) {
					if ((pieceType == BoardState.PieceType.torpedo_launcher_)
						? isTorpedoTargeted
						  (BoardState.pieces
						   [BoardState.pieces
								[threatPieceGrid[col][start1]].linkedLeft])
						: canDetectStealth
						  (BoardState.pieces
						   [BoardState.pieces
								[threatPieceGrid[col][start1]].linkedLeft])) {
						return true;
						}
				}
				if ((threatPieceGrid[col][start1] != 32767) &&
					(BoardState.pieces[threatPieceGrid[col][start1]].linkedRight !=
					 32767)) {
					if ((pieceType == BoardState.PieceType.torpedo_launcher_)
						? isTorpedoTargeted
						  (BoardState.pieces[BoardState.pieces
								  [threatPieceGrid
									   [col][start1]].linkedRight])
						: canDetectStealth
						  (BoardState.pieces
						   [BoardState.pieces
								[threatPieceGrid
									 [col][start1]].linkedRight])) {
						return true;
						}
				}
				if ((threatPieceGrid[col][start1] != 32767) &&
					(BoardState.pieces[threatPieceGrid[col][start1]].linkedBack !=
					 32767)) {
					if ((pieceType == BoardState.PieceType.torpedo_launcher_)
						? isTorpedoTargeted
						  (BoardState.pieces[BoardState.pieces
								  [threatPieceGrid
									   [col][start1]].linkedBack])
						: canDetectStealth
						  (BoardState.pieces[BoardState.pieces
								  [threatPieceGrid
									   [col][start1]].linkedBack])) {
						return true;
						}
				}
				if ((threatPieceGrid[col][start1] != 32767) &&
					(BoardState.pieces
					 [threatPieceGrid[col][start1]].linkedFront !=
					 32767)) {
					if ((pieceType == BoardState.PieceType.torpedo_launcher_)
						? isTorpedoTargeted
						  (BoardState.pieces
						   [BoardState.pieces
								[threatPieceGrid
									 [col][start1]].linkedFront])
						: canDetectStealth
						  (BoardState.pieces
						   [BoardState.pieces
								[threatPieceGrid
									 [col][start1]].linkedFront])) {
						return true;
						}
				}
				if ((threatPieceGrid[col][start1] != 32767) &&
					(BoardState.pieces[threatPieceGrid
							[col][start1]].linkedNear !=
					 32767)) {
					if ((pieceType == BoardState.PieceType.torpedo_launcher_)
						? isTorpedoTargeted
						  (BoardState.pieces
						   [BoardState.pieces
								[threatPieceGrid[col][start1]].linkedNear])
						: canDetectStealth
						  (BoardState.pieces
						   [BoardState.pieces
								[threatPieceGrid
									 [col][start1]].linkedNear])) {
						return true;
						}
				}
				if ((threatPieceGrid[col][start1] != 32767) &&
					(BoardState.pieces[threatPieceGrid
							[col][start1]].linkedFar !=
					 32767)) {
					if ((pieceType == BoardState.PieceType.torpedo_launcher_)
						? isTorpedoTargeted
						  (BoardState.pieces
						   [BoardState.pieces
								[threatPieceGrid[col][start1]].linkedFar])
						: canDetectStealth
						  (BoardState.pieces
						   [BoardState.pieces
								[threatPieceGrid
									 [col][start1]].linkedFar])) {
						return true;
						}
				}
			}
		}
		// No detector was found in the window, including when every square in it is empty.
		return false;
	}


	/**
	 * Builds the starting black units in neutralPieces. Scratch grids are 10x10 board squares, and
	 * counters and hpGrid add 5 layers.
	 */
	public static void initBoard() {
		Byte[][] pieceTypes = new Byte[10][10];
		BoardState.LevelType[][] terrain = new BoardState.LevelType[10][10];
		Byte[][][] emptyBoard = new Byte[10][10][2];
		Byte[][][] counters = new Byte[5][10][10];
		Byte[][][] hpGrid = new Byte[5][10][10];
		Byte row, column, x1;
		Byte[] x5 = new Byte[5];
		Byte[] x6 = new Byte[5];
		Byte[] x7 = new Byte[5];
		Byte[] x8 = new Byte[5];
		byte[] x9 = new byte[5];
		Byte zero = 0;

		for (row = 0; row < 5; row++) {
			x9[row] = 0;
			x5[row] = zero;
			x6[row] = zero;
			x7[row] = zero;
			x8[row] = zero;
		}

		for (row = 0; row < 10; row++) {
			for (column = 0; column < 10; column++) {
				pieceTypes[row][column] = zero;
				terrain[row][column] = BoardState.LevelType.null_level;
			}
		}

		for (row = 0; row < 10; row++) {
			for (column = 0; column < 10; column++) {
				for (x1 = 0; x1 < 2; x1++) {
					// Every square of emptyBoard starts at -1 in both slots.
					emptyBoard[row][column][x1] = (byte)-1;
				}
			}
		}

		for (x1 = 0; x1 < 5; x1++) {
			for (row = 0; row < 10; row++) {
				for (column = 0; column < 10; column++) {
					counters[x1][row][column] = zero;
					hpGrid[x1][row][column] = zero;
				}
			}
		}

		// The same scratch arrays are passed to every addUnit call, and counters, hpGrid and x5 to
		// x9 are each passed twice. Whatever addUnit writes into them is seen by later calls, so
		// the order of these calls matters.
		BoardState.addUnit(BoardState.neutralPieces,
				   BoardState.Side.black,
				   BoardState.PieceType.queen_,
				   (byte)2, (byte)4, 
				   (short)32767,
				   BoardState.Direction.neither,
				   BoardState.LevelType.ground,
				   pieceTypes,
				   terrain,
				   emptyBoard,
				   counters,
				   hpGrid,
				   zero,
				   zero,
				   zero,
				   zero,
				   (short)0,
				   x9,
				   x5,
				   x6,
				   x7,
				   x8,
				   zero,
				   zero,
				   zero,
				   zero,
				   counters,
				   hpGrid,
				   x5,
				   x6,
				   x7,
				   x8,
				   x9,
				   BoardState.HitStatus.not_taken_or_hit);
		BoardState.addUnit(BoardState.neutralPieces,
				   BoardState.Side.black,
				   BoardState.PieceType.jet_,
				   (byte)2, (byte)2,
				   (short)32767,
				   BoardState.Direction.neither, 
				   BoardState.LevelType.ground,
				   pieceTypes,
				   terrain,
				   emptyBoard,
				   counters,
				   hpGrid,
				   zero,
				   zero,
				   zero,
				   zero,
				   (short)0, 
				   x9,
				   x5,
				   x6,
				   x7,
				   x8,
				   zero,
				   zero,
				   zero,
				   zero,
				   counters,
				   hpGrid,
				   x5,
				   x6,
				   x7,
				   x8,
				   x9,
				   BoardState.HitStatus.not_taken_or_hit);

		BoardState.addUnit(BoardState.neutralPieces,
				   BoardState.Side.black,
				   BoardState.PieceType.jet_,
				   (byte)2, (byte)5,
				   (short)32767,
				   BoardState.Direction.neither,
				   BoardState.LevelType.ground,
				   pieceTypes,
				   terrain,
				   emptyBoard,
				   counters,
				   hpGrid,
				   zero,
				   zero,
				   zero,
				   zero,
				   (short)0,
				   x9,
				   x5,
				   x6,
				   x7,
				   x8,
				   zero,
				   zero,
				   zero,
				   zero,
				   counters,
				   hpGrid,
				   x5,
				   x6,
				   x7,
				   x8,
				   x9,
				   BoardState.HitStatus.not_taken_or_hit);
		BoardState.addUnit(BoardState.neutralPieces,
				   BoardState.Side.black,
				   BoardState.PieceType.sub_,
				   (byte)2, (byte)7,
				   (short)32767,
				   BoardState.Direction.neither,
				   BoardState.LevelType.ground,
				   pieceTypes,
				   terrain,
				   emptyBoard,
				   counters,
				   hpGrid,
				   zero,
				   zero,
				   zero,
				   zero,
				   (short)0,
				   x9,
				   x5,
				   x6,
				   x7,
				   x8,
				   zero,
				   zero,
				   zero,
				   zero,
				   counters,
				   hpGrid,
				   x5,
				   x6,
				   x7,
				   x8,
				   x9,
				   BoardState.HitStatus.not_taken_or_hit);
		BoardState.addUnit(BoardState.neutralPieces,
				   BoardState.Side.black,
				   BoardState.PieceType.sub_,
				   (byte)2, (byte)5,
				   (short)32767,
				   BoardState.Direction.neither,
				   BoardState.LevelType.ground,
				   pieceTypes,
				   terrain,
				   emptyBoard,
				   counters,
				   hpGrid,
				   zero,
				   zero,
				   zero,
				   zero,
				   (short)0,
				   x9,
				   x5,
				   x6,
				   x7,
				   x8,
				   zero,
				   zero,
				   zero,
				   zero,
				   counters,
				   hpGrid,
				   x5,
				   x6,
				   x7,
				   x8,
				   x9,
				   BoardState.HitStatus.not_taken_or_hit);
		BoardState.addUnit(BoardState.neutralPieces,
				   BoardState.Side.black,
				   BoardState.PieceType.dozer_,
				   (byte)3, (byte)6,
				   (short)32767, 
				   BoardState.Direction.neither,
				   BoardState.LevelType.ground,
				   pieceTypes,
				   terrain,
				   emptyBoard,
				   counters,
				   hpGrid,
				   zero,
				   zero,
				   zero,
				   zero,
				   (short)0,
				   x9,
				   x5,
				   x6,
				   x7,
				   x8,
				   zero,
				   zero,
				   zero,
				   zero,
				   counters,
				   hpGrid,
				   x5,
				   x6,
				   x7,
				   x8,
				   x9,
				   BoardState.HitStatus.not_taken_or_hit);

		// The cleric, tank and chopper are the only units added with incoming_reinforcement; all
		// others use neither.
		BoardState.addUnit(BoardState.neutralPieces,
				   BoardState.Side.black,
				   BoardState.PieceType.cleric_,
				   (byte)3, (byte)3,
				   (short)32767,
				   BoardState.Direction.incoming_reinforcement,
				   BoardState.LevelType.ground,
				   pieceTypes,
				   terrain,
				   emptyBoard,
				   counters,
				   hpGrid,
				   zero, 
				   zero,
				   zero,
				   zero,
				   (short)0, 
				   x9,
				   x5,
				   x6,
				   x7,
				   x8, 
				   zero,
				   zero,
				   zero,
				   zero,
				   counters,
				   hpGrid,
				   x5,
				   x6,
				   x7,
				   x8,
				   x9,
				   BoardState.HitStatus.not_taken_or_hit);
		BoardState.addUnit(BoardState.neutralPieces,
				   BoardState.Side.black,
				   BoardState.PieceType.tank_,
				   (byte)3, (byte)7,
				   (short)32767,
				   BoardState.Direction.incoming_reinforcement,
				   BoardState.LevelType.ground,
				   pieceTypes,
				   terrain,
				   emptyBoard,
				   counters,
				   hpGrid,
				   zero,
				   zero,
				   zero,
				   zero,
				   (short)0,
				   x9,
				   x5,
				   x6,
				   x7,
				   x8,
				   zero,
				   zero,
				   zero,
				   zero,
				   counters,
				   hpGrid,
				   x5,
				   x6,
				   x7,
				   x8,
				   x9,
				   BoardState.HitStatus.not_taken_or_hit);
		BoardState.addUnit(BoardState.neutralPieces,
				   BoardState.Side.black,
				   BoardState.PieceType.chopper_,
				   (byte)3, (byte)6,
				   (short)32767,
				   BoardState.Direction.incoming_reinforcement,
				   BoardState.LevelType.ground,
				   pieceTypes,
				   terrain,
				   emptyBoard,
				   counters,
				   hpGrid,
				   zero,
				   zero,
				   zero,
				   zero,
				   (short)0,
				   x9,
				   x5,
				   x6,
				   x7,
				   x8,
				   zero,
				   zero,
				   zero,
				   zero,
				   counters,
				   hpGrid,
				   x5,
				   x6,
				   x7,
				   x8,
				   x9,
				   BoardState.HitStatus.not_taken_or_hit);
		BoardState.addUnit(BoardState.neutralPieces,
				   BoardState.Side.black,
				   BoardState.PieceType.aaa_,
				   (byte)3, (byte)2,
				   (short)32767,
				   BoardState.Direction.neither,
				   BoardState.LevelType.ground,
				   pieceTypes,
				   terrain,
				   emptyBoard,
				   counters,
				   hpGrid,
				   zero,
				   zero,
				   zero,
				   zero,
				   (short)0,
				   x9,
				   x5,
				   x6,
				   x7,
				   x8,
				   zero,
				   zero,
				   zero,
				   zero,
				   counters,
				   hpGrid,
				   x5,
				   x6,
				   x7,
				   x8,
				   x9,
				   BoardState.HitStatus.not_taken_or_hit);
		BoardState.addUnit(BoardState.neutralPieces,
				   BoardState.Side.black,
				   BoardState.PieceType.destroyer_,
				   (byte)3, (byte)2,
				   (short)32767, 
				   BoardState.Direction.neither,
				   BoardState.LevelType.ground,
				   pieceTypes,
				   terrain,
				   emptyBoard,
				   counters,
				   hpGrid,
				   zero,
				   zero,
				   zero,
				   zero,
				   (short)0,
				   x9,
				   x5,
				   x6,
				   x7,
				   x8,
				   zero,
				   zero,
				   zero,
				   zero,
				   counters,
				   hpGrid,
				   x5,
				   x6,
				   x7,
				   x8,
				   x9,
				   BoardState.HitStatus.not_taken_or_hit);
	}
}
