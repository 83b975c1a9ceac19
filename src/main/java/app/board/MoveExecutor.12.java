package app.board;

import static app.game.GameState.*;

import app.game.BoardSetup;
import app.game.GameState;
import app.game.MoveLog;
import app.resources.links.BoardLinks;

// Carries out moves on the board.
public class MoveExecutor {

	//-------------------------------------------------------------------
	// Removes a piece from the board. Pieces on different terrain levels are chained through
	// their terrain links. If the piece is not on the move's level, the chain is followed to the
	// linked piece. Once a piece on that level has been removed, the function goes on with the
	// piece it links to on that level, until the chain ends.

public static void executeMove (short pieceId, int newX, int newY, LevelType moveLevel, short pieceIdB, int actionFlag, PieceKind actionType)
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

	// Losing a decisive piece hands the win to the other side, before any removal is done.
	if (GameState.isDecisivePiece(pieces[pieceId].type))
	{
		if (pieces[pieceId].side==Side.black) currentPlayer=Winner.white_player;
		else currentPlayer=Winner.black_player;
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
		if (pieces[pieceId].side==Side.black) addressRingRef=whitePieces;
		else addressRingRef=blackPieces;
		if (
				(pieces[pieceId].hitStatus==HitStatus.not_taken_or_hit)
				&& (concealedMode.byteValue()==1)
				&& (BoardSetup.isVisibleTo(pieces[pieceId],addressRingRef,0)==false)
				&& (revealMode.byteValue()==0)
				)
			{
			pieces[pieceId].marked = tmpByte1;
			newXCoord = pieces[pieceId].col;
			newYCoord = pieces[pieceId].row;
			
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
			{removeLinkedPiece(Side.black,ldA,pieceId);}
			
			if ((costBoardBackup[newXCoord][newYCoord]!=32767) 
				&& (pieces[costBoardBackup[newXCoord][newYCoord]].marked.byteValue()!=0)
			) 
			{removeLinkedPiece(Side.white,ldA,pieceId);}
				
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

		newXCoord=pieces[pieceId].col;
		newYCoord=pieces[pieceId].row;
		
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
				) {removeLinkedPiece(Side.black,ldA,pieceId);}
		
		BoardLinks.updateLinks(newXCoord,newYCoord, pieceId, costBoardBackup[newXCoord][newYCoord], costBoardBackup);
		if ((costBoardBackup[newXCoord][newYCoord]!=32767) 
				&& (pieces[costBoardBackup[newXCoord][newYCoord]].marked.byteValue()!=0)
				) removeLinkedPiece(Side.white,ldA,pieceId);
	
		BoardLinks.updateDistanceLinks(newXCoord, newYCoord, pieceId, distanceBoard[newXCoord][newYCoord], distanceBoard);
		BoardLinks.updateDistanceLinks(newXCoord, newYCoord, pieceId, distanceBoardBackup[newXCoord][newYCoord], distanceBoardBackup);

		pieces[pieceId].marked = tmpByte2;

		
		//This step takes the piece off the board
		if (pieces[pieceId].hitStatus!=HitStatus.taken_or_hit || concealedMode.byteValue()!=1)
		{		
			
			if (pieces[pieceId].type==PieceType.XXX_pawn_)
			{
				// Assumes a pawn always has attachedA set, because there is no 32767 check before
				// indexing. movesBuffer is then compacted over the pawn's slot. For example,
				// [a,b,c,d] with index 1 becomes [a,c,d], the count drops to 3, and c and d get
				// listIndex 1 and 2.
				pieces[pieces[pieceId].attachedA].removedFlag = tmpByte1;
				pieces[pieceId].attachedA = 32767;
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
			for (short i = index; i < activePieceCount; i++)
			{
				pieces[leftOrder[i]].listIndex = i;					
			}
				
			short tmpValue = pieces[pieceId].listIndex;
				
			// Runs before activePieceCount is decremented.
			inspectPiece(pieceId, actionType);
				
			activePieceCount--;
						
			if (currentTurn == TurnSide.black_s_turn) blackCount--; else whiteCount--;
			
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

public static void inspectPiece(short pieceId,PieceKind actionType) {
	if ((actionType == PieceKind.m_) || (actionType == PieceKind.f1_) || (actionType == PieceKind.f2_)
			|| (actionType == PieceKind.x_) || (actionType == PieceKind.d_)) {
		short tmpValue2 = pieces[pieceId].id;
	}
}

}
