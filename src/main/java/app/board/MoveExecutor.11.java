package app.board;

import app.game.BoardState;
import app.game.BoardState.Orientation;
import app.game.BoardState.PieceType;
import app.game.BoardState.Side;
import app.game.BoardState.TurnSide;
import app.game.GameListWriter;
import app.game.MoveHistory;

/**
 * Applies one move of the active piece. All the state it reads and writes is held in static
 * BoardState fields, so there is no per-call state apart from the locals below.
 */
public class MoveExecutor {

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
		BoardState.pieces[BoardState.activeUnitIndex].gotoTarget = 32767;
		BoardState.pieces[BoardState.activeUnitIndex].forcedTarget = 32767;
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
		// value of 0 means no mode and gives level 1.
		if (BoardState.pieceMainType0 != 0) BoardState.pieces[BoardState.activeUnitIndex].level = BoardState.activeGameModes[BoardState.pieceMainType0 - 1].level;
		else BoardState.pieces[BoardState.activeUnitIndex].level = 1;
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
		// Kept after the append, so the move this marks is already in the history.
		MoveTextWriter.appendToLastMove("M");
		GameListWriter.counter = 'Y';
	}
}
