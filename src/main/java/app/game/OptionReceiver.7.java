package app.game;

import android.content.BroadcastReceiver;
import app.resources.PieceNames;

public class OptionReceiver extends BroadcastReceiver {

	/**
	 * For each of the first setCount entries of removeSet, undoes the link of a piece that has
	 * one. setCount must not exceed removeSet.length. Pieces already holding 32767 are skipped.
	 */
	public final void removePieces(short[] removeSet, int setCount) {
		for (short s=0; s < setCount; s++) {
			// 32767 marks a piece without a linked piece
			if (GameState.pieces[removeSet[s]].defaultByte19 != 32767) {
				
				PieceNames.detachPiece(GameState.pieces[removeSet[s]].defaultByte19);
				
				// The link target's square is read once and reused to index every board below.
				Byte rx = GameState.pieces[GameState.pieces[removeSet[s]].defaultByte19].boardX;
				Byte ry = GameState.pieces[GameState.pieces[removeSet[s]].defaultByte19].boardY;
				
				PieceNames.updatePieceCost(GameState.pieces[removeSet[s]].defaultByte19,GameState.costBoardTemp[rx][ry]);
				
				PieceNames.clearSquare(rx,ry, 
						     GameState.pieces[removeSet[s]].defaultByte19,
						     GameState.blackSquares[rx][ry],GameState.blackSquares);
				
				PieceNames.clearSquare(rx,ry, 
							  GameState.pieces[removeSet[s]].defaultByte19,
							  GameState.costBoardBackup[rx][ry],GameState.costBoardBackup);
				
				PieceNames.clearDistance(rx,ry, 
							  GameState.pieces[removeSet[s]].defaultByte19,
							  GameState.distanceBoard[rx][ry],GameState.distanceBoard);
				
				PieceNames.clearDistance(rx,ry, 
							  GameState.pieces[removeSet[s]].defaultByte19,
							  GameState.distanceBoardBackup[rx][ry],GameState.distanceBoardBackup);
				
				PieceNames.releasePiece((int) GameState.pieces[removeSet[s]].defaultByte19);
				
				// The side to move picks which pair of boards is checked for a link. Only the
				// first board not holding 32767 is linked. Both boards of the other pair are
				// always attached.
				if (GameState.currentTurn==GameState.TurnSide.white_s_turn)
				{
				  if (GameState.blackSquares[rx][ry] != 32767) {
					PieceNames.linkPieces(GameState.blackSquares[rx][ry],(short)s);
				  }
				  else if (GameState.distanceBoard[rx][ry] != 32767) {
					  PieceNames.linkPieces(GameState.distanceBoard[rx][ry],(short)s);
				  }
				  PieceNames.attachPiece((short)s,GameState.costBoardBackup[rx][ry]);
				  PieceNames.attachPiece((short)s,GameState.distanceBoardBackup[rx][ry]);
				}
				else {
					if (GameState.costBoardBackup[rx][ry] != 32767) {
					  PieceNames.linkPieces(GameState.costBoardBackup[rx][ry],(short)s);
					}
					else if (GameState.distanceBoardBackup[rx][ry] != 32767) {
						PieceNames.linkPieces(GameState.distanceBoardBackup[rx][ry],(short)s);
					}
					PieceNames.attachPiece((short)s,GameState.blackSquares[rx][ry]);
					PieceNames.attachPiece((short)s,GameState.distanceBoard[rx][ry]);
				}
					
				// Cleared only after the body has used defaultByte19 throughout. A repeated entry
				// in removeSet then fails the 32767 check and is skipped.
				GameState.pieces[removeSet[s]].defaultByte19 = 32767;
				GameState.pieces[removeSet[s]].defaultByte10 = (byte) -1;
				GameState.pieces[removeSet[s]].defaultByte11 = (byte) -1;
				GameState.pieces[removeSet[s]].defaultByte12 = GameState.PieceLevel.null_level;
		
			}
		}
		
	}

}
