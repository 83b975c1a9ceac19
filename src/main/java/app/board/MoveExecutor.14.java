package app.board;

import app.resources.PieceNames;

import app.game.GameState;
import app.game.GameState.Level;
import app.game.GameState.LockonVisibility;
import app.game.GameState.PieceType;
import app.game.GameState.Shape;
import app.game.GameState.Side;
import app.game.GameState.TurnSide;
import app.game.GameState.Winner;
import app.game.PieceChecks;

public class MoveExecutor
{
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
			Level linkedLevel=GameState.pieces[GameState.pieces[pieceIndex].linked].level;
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
				if (GameState.aiComplexity==Shape.simple)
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
	public static void showVehicleMove(short pieceIndex,Byte targetX,Byte targetY,PieceType[] plusTypes)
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
	 * Splices newNode after anchor. anchor's branchNode must be a real index, since its prevNode
	 * is overwritten without a check. anchor's prevNode is relinked only when it is not 32767.
	 */
	public static void linkPieceList(short anchor,short newNode,Winner winner)
	{
		GameState.pieces[anchor].nextNode=newNode;
	    GameState.pieces[newNode].prevNode=GameState.pieces[anchor].branchNode;
	    GameState.pieces[newNode].winner=winner;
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
	                  slot=(byte)randomInRange(0,candidateCount.byteValue());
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
}
