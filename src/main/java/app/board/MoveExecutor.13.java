package app.board;

import a.b.k.v;

import app.game.GameState;
import app.game.GameState.HitStatus;
import app.game.GameState.LevelType;
import app.game.GameState.PieceKind;
import app.game.GameState.PieceStatus;
import app.game.GameState.PieceType;
import app.game.GameState.Player;
import app.game.GameState.Side;
import app.game.GameState.StealthMode;
import app.game.GameState.TurnSide;
import app.game.MoveParser;
import app.game.PieceVisibility;

public class MoveExecutor {
  
  /**
   * Takes piece p off the board and records the move. p indexes GameState.pieces, whose link and
   * sphere fields use 32767 for none.
   */
  public static void makeMove(short p, PieceType defKill, PieceType killType, PieceKind extraKind, short extraCode) {
    Byte killFigIndex = (byte) 1;
    short[] targets = new short[1];
    Byte clearFlag = (byte) 0;
    targets[0] = 32767;
    
    PieceType[] seconds = new PieceType[1];
    PieceType nullType = PieceType.null_piece_type;
    seconds[0] = nullType;
    PieceType[] first_after_dead_firsts = {nullType};
    PieceType[] second_after_dead_firsts = {nullType};
    Byte.valueOf((byte) 0);
    Byte.valueOf((byte) 0);
    short[] chessRange = new short[5];
    
    for (int i=0; i<5; i = (byte)(i+1)) {chessRange[i] = 0;}
    
    // target square depends on the level the piece moves on
    switch (GameState.pieces[p].level.ordinal()) {
      case 0:
        targets[0] = GameState.pieces[p].groundTarget;
        break;
      case 1:
        targets[0] = GameState.pieces[p].aerialTarget;
        break;
      case 2:
        targets[0] = GameState.pieces[p].deepTarget;
        break;
      default:
        break;
    }
    
    // Row and column are read from the piece before it is unlinked and serve as the square for
    // every map update below.
    Byte deadFig_row_index_dyn = GameState.pieces[p].row;
    Byte deadFig_column_index_dyn = GameState.pieces[p].column;
    
    short[] ownPieces;
    if (GameState.pieces[p].side == Side.black) {
      ownPieces = GameState.blackPieces;
    } else {
      ownPieces = GameState.pieceIdsQ;
    }
    
    // types of the linked pieces
    if (GameState.pieces[p].firstLinked != 32767) {
      seconds[0] = GameState.pieces[GameState.pieces[p].firstLinked].type;
    } else {
      seconds[0] = PieceType.null_piece_type;
    }
    if (GameState.pieces[p].secondLinked != 32767) {
      first_after_dead_firsts[0] = GameState.pieces[GameState.pieces[p].secondLinked].type;
    } else {
      first_after_dead_firsts[0] = PieceType.null_piece_type;
    }
    if (GameState.pieces[p].thirdLinked != 32767) {
      second_after_dead_firsts[0] = GameState.pieces[GameState.pieces[p].thirdLinked].type;
    } else {
      second_after_dead_firsts[0] = PieceType.null_piece_type;
    }
    
    Byte throwRow = GameState.pieces[p].row;
    Byte throwColumn = GameState.pieces[p].column;
    
    // Moving a missile sets the active player to the opponent of the missile's side.
    if (GameState.isMissile(GameState.pieces[p].type)) {
      GameState.activePlayer = GameState.pieces[p].side == Side.black ? Player.white_player : Player.black_player;
    }
    
    // Sphere squares are read before the piece is unlinked or removed, then stored on the recorded
    // command at the end. 32767 means no sphere.
    short sphereBlackSquareValue = GameState.pieces[p].blackSphere != 32767
        ? GameState.pieces[GameState.pieces[p].blackSphere].square : (short) 32767;
    short sphereWhiteSquareValue = GameState.pieces[p].whiteSphere != 32767
        ? GameState.pieces[GameState.pieces[p].whiteSphere].square : (short) 32767;
    
    Byte capture_possibility;
    // Java binds && before ||, so this reads as follows: already hit with no capture-stack entry
    // at its square, or settingA7 not 1, or visible to its own side's list, or settingH8 not 0.
    // Any one of these unlinks the piece without recording a capture.
    if (GameState.pieces[p].hitStatus != HitStatus.not_taken_or_hit && GameState.captureStack[deadFig_row_index_dyn][deadFig_column_index_dyn] == 32767
        || GameState.settingA7.byteValue() != 1 || PieceVisibility.isVisibleTo(GameState.pieces[p], ownPieces, 0) || GameState.settingH8.byteValue() != 0) {
      int sphereValue = getUnitCode((int) p);

      unlinkUnit(p, extraKind);      

      // On the unlink path, which totals drop depends on both side and turn. A unit code of 256
      // also lowers the A8 count, or B8 for white. Every index here is settingF8, so it must be
      // valid for all these arrays.
      if (GameState.pieces[p].side == Side.black) {
        if ((GameState.currentTurn == TurnSide.black_s_turn)) {
          GameState.valuesP8[GameState.settingF8.byteValue()] -= sphereValue;
          GameState.valuesS8[GameState.settingF8.byteValue()] -= sphereValue;
          GameState.valuesU8[GameState.settingF8.byteValue()] -= sphereValue;
          if (sphereValue == 256) {
            GameState.valuesA8[GameState.settingF8.byteValue()]--;
          }
        } else {
          GameState.valuesR8[GameState.settingF8.byteValue()] -= sphereValue;
          GameState.valuesU8[GameState.settingF8.byteValue()] -= sphereValue;
          GameState.valuesS8[GameState.settingF8.byteValue()] -= sphereValue;
          if (sphereValue == 256) {
            GameState.valuesA8[GameState.settingF8.byteValue()]--;
          }
        }
      } else {
        if ((GameState.currentTurn == TurnSide.black_s_turn)) {
          GameState.valuesR8[GameState.settingF8.byteValue()] -= sphereValue;
          GameState.valuesT8[GameState.settingF8.byteValue()] -= sphereValue;  
          GameState.valuesV8[GameState.settingF8.byteValue()] -= sphereValue;
          if (sphereValue == 256) {
            GameState.valuesB8[GameState.settingF8.byteValue()]--;
          }
        } else {
          GameState.valuesQ8[GameState.settingF8.byteValue()] -= sphereValue;
          GameState.valuesV8[GameState.settingF8.byteValue()] -= sphereValue;
          GameState.valuesT8[GameState.settingF8.byteValue()] -= sphereValue;
          if (sphereValue == 256) {
            GameState.valuesB8[GameState.settingF8.byteValue()]--;
          }
        } 
      }
      capture_possibility = clearFlag;
      
    } else {
      int sphereValue = getUnitCode(p);
      removeUnit(p);
      
      // An empty capture-stack cell (32767) takes p directly. An occupied cell is passed with p to
      // v.c.
      if ((GameState.captureStack[deadFig_row_index_dyn][deadFig_column_index_dyn] == 32767)) {
        GameState.captureStack[deadFig_row_index_dyn][deadFig_column_index_dyn] = p; 
      } else {
        v.c(GameState.captureStack[deadFig_row_index_dyn][deadFig_column_index_dyn], p);
      }
      
      if (GameState.pieces[p].side == Side.black) {
        GameState.valuesP8[GameState.settingF8.byteValue()] -= sphereValue;
        GameState.valuesS8[GameState.settingF8.byteValue()] -= sphereValue;
        if (sphereValue == 256) {
          GameState.valuesA8[GameState.settingF8.byteValue()]--;
        }
      } else {
        GameState.valuesQ8[GameState.settingF8.byteValue()] -= sphereValue;
        GameState.valuesV8[GameState.settingF8.byteValue()] -= sphereValue;
        if (sphereValue == 256) {
          GameState.valuesB8[GameState.settingF8.byteValue()]--;
        }
      }
      
      capture_possibility = killFigIndex;
    }
    
    // the piece is flagged while the square maps are updated
    GameState.pieces[p].inTransit = killFigIndex;
    v.h(p, GameState.squareLinks[deadFig_row_index_dyn][deadFig_column_index_dyn]);
    
    v.a(deadFig_row_index_dyn, deadFig_column_index_dyn, p, GameState.blackOccupancy[deadFig_row_index_dyn][deadFig_column_index_dyn], GameState.blackOccupancy);
    
      if ((GameState.blackOccupancy[deadFig_row_index_dyn][deadFig_column_index_dyn] != 32767) && (GameState.pieces[GameState.blackOccupancy[deadFig_row_index_dyn][deadFig_column_index_dyn]].inTransit.byteValue() != 0)) { 
        updateAttackMap(Side.black, targets[0], p);
      }
    
    v.a(deadFig_row_index_dyn, deadFig_column_index_dyn, p, GameState.whiteOccupancy[deadFig_row_index_dyn][deadFig_column_index_dyn], GameState.whiteOccupancy);
    
      if ((GameState.whiteOccupancy[deadFig_row_index_dyn][deadFig_column_index_dyn] != 32767) && (GameState.pieces[GameState.whiteOccupancy[deadFig_row_index_dyn][deadFig_column_index_dyn]].inTransit.byteValue() != 0)) { 
        updateAttackMap(Side.white, targets[0], p);
      }
    
    v.b(deadFig_row_index_dyn, deadFig_column_index_dyn, p, GameState.firstStackOccupancy[deadFig_row_index_dyn][deadFig_column_index_dyn], GameState.firstStackOccupancy);
    
    v.b(deadFig_row_index_dyn, deadFig_column_index_dyn, p, GameState.secondStackOccupancy[deadFig_row_index_dyn][deadFig_column_index_dyn], GameState.secondStackOccupancy);
    
    GameState.pieces[p].inTransit = clearFlag;
    
    // Only the capture path marks the piece hit. Its status history grows by one entry only when
    // settingF8 is 1.
    if (capture_possibility.byteValue() == 1) {
      GameState.pieces[p].hitStatus = HitStatus.taken_or_hit;
      if (GameState.settingF8.byteValue() == 1) {
        GameState.pieces[p].statusHistory[GameState.pieces[p].historyCount.byteValue()] = PieceStatus.destroyed;
        GameState.pieces[p].kindHistory[GameState.pieces[p].historyCount.byteValue()] = extraKind;
        GameState.pieces[p].historyCount = (byte) (GameState.pieces[p].historyCount.byteValue() + 1);
      }
    }
    
    if (GameState.pieces[p].hitStatus != HitStatus.taken_or_hit) {
      if (GameState.pieces[p].type == PieceType.XXX_pawn_) { 
        // For this type firstLinked is used as an index without the 32767 check made earlier, so
        // it is expected to name a piece.
        GameState.pieces[GameState.pieces[p].firstLinked].detached = killFigIndex;       
        GameState.pieces[p].firstLinked = 32767;
        short deserter_slot = GameState.pieces[p].listIndex;
        // Removal shifts the tail up one and renumbers listIndex from the freed slot. For example,
        // [a,b,c,d] with count 4, removing slot 1, gives [a,c,d,d] with count 3, c at 1 and d at
        // 2. The leftover last entry lies past the count.
        for (int i = deserter_slot + 1; i < GameState.countK; i++) {
          GameState.pieceIdsP[i-1] = GameState.pieceIdsP[i];
        }
        GameState.countK--;
        for (int i = deserter_slot; i < GameState.countK; i++) {
          GameState.pieces[GameState.pieceIdsP[i]].listIndex = (short) i;
        }
      }
      // If p is held as limitC or limitB, that limit and its focus are cleared together.
      if (p == GameState.limitC) {
        GameState.limitC = 32767;
        GameState.focusY = 32767;
      }
      if (p == GameState.limitB) {
        GameState.limitB = 32767;
        GameState.focusX = 32767;
      }
      
      GameState.pieces[p].detached = killFigIndex;
      
      // remove the piece from its side's list and shift the rest up
      if (ownPieces == GameState.blackPieces) {
        short deserter_slot = GameState.pieces[p].listIndex;
        for (int i = deserter_slot + 1; i < GameState.blackCount; i++) {
          GameState.blackPieces[i-1] = GameState.blackPieces[i];
        }
        // countMAlt drops when the piece belongs to the side on turn, countLAlt when it belongs to
        // the other side. The white branch mirrors this.
        if (GameState.currentTurn == TurnSide.black_s_turn) {
          GameState.countMAlt--;
        } else {
          GameState.countLAlt--;
        }
        GameState.blackCount--;
        for (int i = deserter_slot; i < GameState.blackCount; i++) {
          GameState.pieces[GameState.blackPieces[i]].listIndex = (short) i;
        }
      } else {
        short deserter_slot = GameState.pieces[p].listIndex;
        for (int i = deserter_slot + 1; i < GameState.countM; i++) {
          GameState.pieceIdsQ[i-1] = GameState.pieceIdsQ[i];
        }
        if (GameState.currentTurn == TurnSide.black_s_turn) {
          GameState.countLAlt--;
        } else {
          GameState.countMAlt--;
        }
        GameState.countM--;
        for (int i = deserter_slot; i < GameState.countM; i++) {
          GameState.pieces[GameState.pieceIdsQ[i]].listIndex = (short) i;
        }
      }
      
      short deserter_slot = GameState.pieces[p].listIndex;
      
      inspectPiece(p, extraKind);
    }

    // Only a piece that stayed unhit frees its square slot, and only in its own side's square map.
    if ((GameState.pieces[p].hitStatus != HitStatus.taken_or_hit) && (GameState.pieces[p].hitStatus != HitStatus.taken_or_hit)) {
      GameState.squareSlots[GameState.pieces[p].square] = 32767;
      if (GameState.pieces[p].side == Side.black) {
        GameState.blackSquares2[GameState.pieces[p].square] = 32767;
      } else {
        GameState.boardCellsC[GameState.pieces[p].square] = 32767;
      }
    }
    
      // On black's turn the move goes to the main mode's history, otherwise to the backup mode's.
      // codeT0 and codeU0 are 1-based, so each must be at least 1. The piece's old row and column
      // are passed as both start and end square.
      if (GameState.currentTurn == TurnSide.black_s_turn) {
        short a_throw = MoveParser.recordMove(GameState.gameModesMain[GameState.codeT0-1].history, (short)GameState.gameModesMain[GameState.codeT0-1].historySize, killType, defKill,
        seconds, first_after_dead_firsts, second_after_dead_firsts, throwRow.byteValue(), throwColumn.byteValue(), throwRow.byteValue(),
        throwColumn.byteValue(), 0, 0, StealthMode.no_stealth, GameState.replayMode.byteValue(),
        extraKind, extraCode, chessRange, p, GameState.gameModesMain[GameState.codeT0-1]);
        GameState.commandList[a_throw].sphereBlackSquare = sphereBlackSquareValue;
        GameState.commandList[a_throw].sphereWhiteSquare = sphereWhiteSquareValue;
      } else {
        short a_throw = MoveParser.recordMove(GameState.gameModesBackup[GameState.codeU0-1].history, (short)GameState.gameModesBackup[GameState.codeU0-1].historySize, killType, defKill,
        seconds, first_after_dead_firsts, second_after_dead_firsts, throwRow.byteValue(), throwColumn.byteValue(), throwRow.byteValue(),
        throwColumn.byteValue(), 0, 0, StealthMode.no_stealth, GameState.replayMode.byteValue(),
        extraKind, extraCode, chessRange, p, GameState.gameModesBackup[GameState.codeU0-1]);
        GameState.commandList[a_throw].sphereBlackSquare = sphereBlackSquareValue;
        GameState.commandList[a_throw].sphereWhiteSquare = sphereWhiteSquareValue;
      }
  }
  
  public static void resolveKill(short deadFigKindVsStealth, 
  PieceType dirArgsO, 
  Byte[] firstRevV, 
  Byte[] deadFig_row_index_dyn, 
  Byte[] deadFig_column_index_dyn, 
  PieceType killType) {
    LevelType dummy0 = LevelType.null_level;
    // Transport kills tag the move with xk_, stunner kills with uk_, and any other kill with null.
    PieceKind extraKind = killType == PieceType.transport_kill_ ? PieceKind.xk_ : null;
    if (killType == PieceType.stunner_kill_) {
      extraKind = PieceKind.uk_;
    }
    
    Byte row = deadFig_row_index_dyn[0].byteValue();
    Byte column = deadFig_column_index_dyn[0].byteValue();
    
    short[] dead_fig_index_ptr = (GameState.currentTurn == TurnSide.black_s_turn) ? GameState.pieceIdsQ : GameState.blackPieces;
    
    // a ground piece, or a piece with a carrier, occupies the target square
    if (GameState.blackOccupancy[row][column] != 32767 && (GameState.pieces[GameState.blackOccupancy[row][column]].level
        == LevelType.ground || GameState.pieces[GameState.blackOccupancy[row][column]].carrier != 32767)
        || GameState.whiteOccupancy[row][column] != 32767 && (GameState.pieces[GameState.whiteOccupancy[row][column]].level
        == LevelType.ground || GameState.pieces[GameState.whiteOccupancy[row][column]].carrier != 32767)
        || GameState.firstStackOccupancy[row][column] != 32767 && (GameState.pieces[GameState.firstStackOccupancy[row][column]].level
        == LevelType.ground || GameState.pieces[GameState.firstStackOccupancy[row][column]].carrier != 32767)
        || GameState.secondStackOccupancy[row][column] != 32767 && (GameState.pieces[GameState.secondStackOccupancy[row][column]].level
        == LevelType.ground || GameState.pieces[GameState.secondStackOccupancy[row][column]].carrier != 32767)) {
      // With no kill type given, it is taken from the matching layers in the order black, white,
      // first stack, second stack. A later match overwrites an earlier one, and a carried piece
      // supplies its carrier's type.
      if (dirArgsO == PieceType.null_piece_type) {
        if (GameState.blackOccupancy[row][column] != 32767 && (GameState.pieces[GameState.blackOccupancy[row][column]].level
            == LevelType.ground || GameState.pieces[GameState.blackOccupancy[row][column]].carrier != 32767)) {
          if (GameState.pieces[GameState.blackOccupancy[row][column]].level == LevelType.ground) {
            dirArgsO = GameState.pieces[GameState.blackOccupancy[row][column]].type;
            short spec_kill_figure_slot = GameState.blackOccupancy[row][column];
          } else {
            dirArgsO = GameState.pieces[GameState.pieces[GameState.blackOccupancy[row][column]].carrier].type;
            short spec_kill_figure_slot = GameState.pieces[GameState.blackOccupancy[row][column]].carrier;
          }
        }
        if (GameState.whiteOccupancy[row][column] != 32767 && (GameState.pieces[GameState.whiteOccupancy[row][column]].level
            == LevelType.ground || GameState.pieces[GameState.whiteOccupancy[row][column]].carrier != 32767)) {
          if (GameState.pieces[GameState.whiteOccupancy[row][column]].level == LevelType.ground) {
            dirArgsO = GameState.pieces[GameState.whiteOccupancy[row][column]].type;
            short spec_kill_figure_slot = GameState.whiteOccupancy[row][column];
          } else {
            dirArgsO = GameState.pieces[GameState.pieces[GameState.whiteOccupancy[row][column]].carrier].type;
            short spec_kill_figure_slot = GameState.pieces[GameState.whiteOccupancy[row][column]].carrier;
          }
        }
        if (GameState.firstStackOccupancy[row][column] != 32767 && (GameState.pieces[GameState.firstStackOccupancy[row][column]].level
            == LevelType.ground || GameState.pieces[GameState.firstStackOccupancy[row][column]].carrier != 32767)) {
          if (GameState.pieces[GameState.firstStackOccupancy[row][column]].level == LevelType.ground) {
            dirArgsO = GameState.pieces[GameState.firstStackOccupancy[row][column]].type;
            short spec_kill_figure_slot = GameState.firstStackOccupancy[row][column];
          } else {
            dirArgsO = GameState.pieces[GameState.pieces[GameState.firstStackOccupancy[row][column]].carrier].type;
            short spec_kill_figure_slot = GameState.pieces[GameState.firstStackOccupancy[row][column]].carrier;
          }
        }
        if (GameState.secondStackOccupancy[row][column] != 32767 && (GameState.pieces[GameState.secondStackOccupancy[row][column]].level
            == LevelType.ground || GameState.pieces[GameState.secondStackOccupancy[row][column]].carrier != 32767)) {
          if (GameState.pieces[GameState.secondStackOccupancy[row][column]].level == LevelType.ground) {
            dirArgsO = GameState.pieces[GameState.secondStackOccupancy[row][column]].type;
            short spec_kill_figure_slot = GameState.secondStackOccupancy[row][column];
          } else {
            dirArgsO = GameState.pieces[GameState.pieces[GameState.secondStackOccupancy[row][column]].carrier].type;
            short spec_kill_figure_slot = GameState.pieces[GameState.secondStackOccupancy[row][column]].carrier;
          }
        }
      }
      short[] killBuffer = GameState.killBuffer;
      makeMove(deadFigKindVsStealth, PieceType.stunner_kill_, dirArgsO, extraKind, (short) 32767);
    } else {
      if (dirArgsO == PieceType.null_piece_type && firstRevV[0].byteValue() == 1 && GameState.settingA7.byteValue() == 1) {
        LevelType level = GameState.pieces[deadFigKindVsStealth].level;
      }
      GameState.pieces[deadFigKindVsStealth].levelMap[row][column] = LevelType.ground;
      v.b(deadFigKindVsStealth);
        
      movePiece(deadFigKindVsStealth, row.byteValue(), column.byteValue(), 0);
      
      // The assignment inside this test always resets pendingType to null_piece_type. applyMove
      // then runs only when no kill type was passed in. Moving the test also moves that reset.
      if (dirArgsO == (GameState.pieces[deadFigKindVsStealth].pendingType = PieceType.null_piece_type)) {
        Side side = (GameState.currentTurn == TurnSide.black_s_turn) ? Side.black : Side.white;
        PieceKind kind;
        PieceType movedType;
        PieceType linkedType;
        short linkedValue;
        // pieceH7 with valueF7 is used when set; pieceI7 with valueG7 only when pieceH7 is
        // null_piece_type.
        if (GameState.pieceH7 != PieceType.null_piece_type) {
          short[] killBuffer = GameState.killBuffer;
          short countMAlt = GameState.countMAlt;
          kind = PieceKind.tx_;
          movedType = GameState.pieces[deadFigKindVsStealth].type;
          linkedType = GameState.pieceH7;
          linkedValue = GameState.valueF7;
        } else {
          short[] killBuffer = GameState.killBuffer;
          short countMAlt = GameState.countMAlt;
          kind = PieceKind.tx_;
          movedType = GameState.pieces[deadFigKindVsStealth].type;
          linkedType = GameState.pieceI7;
          linkedValue = GameState.valueG7;
        }
        applyMove(deadFigKindVsStealth, side, kind, movedType, linkedType, linkedValue);
      }
    }
  }
}
