package app.board;

import app.game.GameData;
import app.game.GameSettings;
import app.game.GameState;
import app.game.GameState.DiagonalMove;
import app.game.GameState.Piece;
import app.game.GameState.Player;
import app.game.GameState.Rotation;
import ui.assets.pieces.PieceNames;

import com.EvteRia.FixThisInstallFragmentListArray;

public class MoveExecutor {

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
				//check if a standard 1.6 wide game run on a bigger tablet
				double dFudge2=((float)GameState.valueSa/(float)GameState.valueTa) / 1.6;
				// For other ratios X is also divided by a widening factor. For valueSa=2000 and
				// valueTa=1000: 2.0/1.6=1.25, and times 1.1 gives 1.375. So X=500 becomes 800
				// after scaling, then about 581.
				dFudge2=(float)(dFudge2*1.1);
				notifyTableInputY=(int)((notifyTableInputY/(float)GameState.valueSa)*2560.0);
				notifyTableInputX=(int)(((notifyTableInputX/(float)GameState.valueTa)*1600.0)/dFudge2);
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

	public static Boolean setPieceLabel(String pieceLabel, short pieceId, Piece piece)
	{
		// updatePiece runs before pieceData is read. So the row and column used for the suffix are
		// the ones present after that call.
		updatePiece(pieceId, piece);
		GameData pos = GameState.pieceData[pieceId];
		// The label becomes a folder-style path. It gets "_0_OR_1/" when PieceNames reports a
		// variant folder for this piece's square, otherwise just "/". pieceId is a direct index
		// into pieceData.
		GameState.labelM8 = pieceLabel + (PieceNames.usesVariantFolder(pieceId, pos.row, pos.column) ? "_0_OR_1/" : "/");
		// This method always returns true.
		return true;
	}

}
