package app.board;

import app.resources.board.PieceNames;

import app.game.BoardRenderer;
import app.game.FileHeader;
import app.game.GameState;
import app.game.Piece2;

/**
 * Resolves a piece's pending move. It either keeps the piece on the board or removes it as taken,
 * then records the outcome as a command.
 */
public class MoveExecutor {
    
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
            // reference. The value is later passed to alertSide when the piece is removed.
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
            short[] runThesePieces  = GameState.pieces[placementCheckIndex].side == GameState.Side.black ? GameState.whitePieces : GameState.blackPieces;

        short partner1_copy;
        short partner2_copy;
        Byte result;
            
// The piece stays on the board if any of these holds: it was hit but its distance cell is empty,
// fog mode is not 1, an opposing piece can see it, or fog is overridden.
if ((GameState.pieces[placementCheckIndex].hitResult != GameState.HitResult.not_taken_or_hit && GameState.distanceBoardTemp[GameState.pieces[placementCheckIndex].row][GameState.pieces[placementCheckIndex].col] == 32767)
                    ||
 GameState.fogMode != 1 
                    ||
 BoardRenderer.isVisibleTo(GameState.pieces[placementCheckIndex], runThesePieces, 0)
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
                if (GameState.activePlayer == 1)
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
                if (GameState.activePlayer == 1)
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
            if (GameState.activePlayer == 1)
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
        alertSide(GameState.Side.black, saved_pieceID, placementCheckIndex);
    }
    if (GameState.whiteBoard[row][col] != 32767
            && GameState.pieces[GameState.whiteBoard[row][col]].active.byteValue() != 0) {
        alertSide(GameState.Side.white, saved_pieceID, placementCheckIndex);
    }

    if (GameState.distanceBoardTemp[row][col] != 32767) {
        GameState.distanceBoardTemp[row][col] = placementCheckIndex;
    } else {
        PieceNames.joinCell(GameState.distanceBoardTemp[row][col], placementCheckIndex);
    }

    // resolvedAction picks the history slot here, so a stun recorded above also decides which slot
    // the old points go to.
    Byte hadActionPoints = (GameState.pieces[placementCheckIndex].actionPoints > 0) ? flagOn : flagOff;

        if (GameState.defaultByte1 == 3) {
            if (resolvedAction != GameState.ActionKind.f1_ && resolvedAction != GameState.ActionKind.f2_) {
                if (GameState.activePlayer == 1)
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
                if (GameState.activePlayer == 1)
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

}
