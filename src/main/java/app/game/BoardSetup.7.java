package app.game;

import app.game.BoardState.Direction;
import app.game.BoardState.HitStatus;
import app.game.BoardState.LevelType;
import app.game.BoardState.PieceType;
import app.game.BoardState.Side;
import app.game.BoardState.TurnSide;

/**
 * Fixed setup data for the starting position: placement calls for White, square lists for both
 * sides, count resets and same-square linking.
 */
public class BoardSetup
{
  public static Float BonusWhite;
  public static Float BonusBlack;
  public static Float BonusLimit;
  public static Float limit;

  /**
   * Every addUnit call receives the same scratch arrays by reference, so anything one call writes
   * into them is seen by the calls after it, and the order of the calls matters.
   */
  public static void setupStartingPieces()
  {
    // The loop counters are boxed Byte values stepped with a (byte) cast; the bounds of 5 and 10
    // stay far below the byte limit of 127.
    Byte i = 0; Byte byteRow = 0; Byte byteColumn = 0; int l = 0;
    Byte [] fixed_limit = new Byte [] { 0,0,0,0,0 };
    Byte [] wlimit = new Byte [] { 0,0,0,0,0 };
    Byte [] blimit = new Byte [] { 0,0,0,0,0 };
    Byte [] fbonus = new Byte [] { 0,0,0,0,0 };
    byte [] fm = new byte [] { 0,0,0,0,0 };

    for (i = 0; i < 5; i = (byte)(i+1))
    {
      fm[i] = 0;
      fixed_limit[i] = 0;
      wlimit[i] = 0;
      blimit[i] = 0;
      fbonus[i] = 0;
    }
    // A new Byte[][] starts filled with null, not 0. These loops give every cell a value before
    // addUnit receives the arrays, because unboxing a null cell would throw NullPointerException.
    Byte [][] Fi = new Byte [10][10];
    LevelType [][] FTerrain = new LevelType [10][10];

    for (byteRow = 0; byteRow < 10; byteRow = (byte)(byteRow+1))
    {
      for (byteColumn = 0; byteColumn < 10; byteColumn = (byte)(byteColumn+1))
      {
        Fi[byteRow][byteColumn] = 0;
        FTerrain[byteRow][byteColumn] = LevelType.null_level;
      }
    }
    // Both slots of every square start at -1 rather than the 0 used by the other grids.
    Byte [][][] keyValue = new Byte [10][10][2];

    for (byteRow = 0; byteRow < 10; byteRow = (byte)(byteRow+1))
    {
      for (byteColumn = 0; byteColumn < 10; byteColumn = (byte)(byteColumn+1))
      {
        keyValue[byteRow][byteColumn][0] = -1;
        keyValue[byteRow][byteColumn][1] = -1;
      }
    }

    // These are five layers of 10 × 10. makeBoardKey and anchors are also passed a second time
    // near the end of each call, so both parameter positions refer to the same array.
    Byte [][][] makeBoardKey = new Byte [5][10][10];
    Byte [][][] anchors = new Byte [5][10][10];

    for (l = 0; l < 5; l++)
    {
      for (byteRow = 0; byteRow < 10; byteRow = (byte)(byteRow+1))
      {
        for (byteColumn = 0; byteColumn < 10; byteColumn = (byte)(byteColumn+1))
        {
          makeBoardKey[l][byteRow][byteColumn] = 0;
          anchors[l][byteRow][byteColumn] = 0;
        }
      }
    }


    // One HitStatus value is reused for every unit added here, so all of them start as
    // not_taken_or_hit.
    HitStatus hitStatus = HitStatus.not_taken_or_hit;


//=================================================================== White's side ====================================================================

    // White's Queen
    BoardState.addUnit(
            BoardState.pieceIdsA,
            Side.white,
            PieceType.queen_,
            (byte)2,
            (byte)4,
            (short)32767,
            Direction.neither,
            LevelType.ground,
            Fi,
            FTerrain,
            keyValue,
            makeBoardKey,
            anchors,
            (byte)0,
            (byte)0,
            (byte)0,
            (byte)0,
            (short)0,
            fm,
            fixed_limit,
            wlimit,
            blimit,
            fbonus,
            (byte)0,
            (byte)0,
            (byte)0,
            (byte)0,
            makeBoardKey,
            anchors,
            fixed_limit,
            wlimit,
            blimit,
            fbonus,
            fm,
            hitStatus);

    // White's Jet
    BoardState.addUnit(
            BoardState.pieceIdsA,
            Side.white,
            PieceType.jet_,
            (byte)2,
            (byte)2,
            (short)32767,
            Direction.neither,
            LevelType.ground,
            Fi,
            FTerrain,
            keyValue,
            makeBoardKey,
            anchors,
            (byte)0,
            (byte)0,
            (byte)0,
            (byte)0,
            (short)0,
            fm,
            fixed_limit,
            wlimit,
            blimit,
            fbonus,
            (byte)0,
            (byte)0,
            (byte)0,
            (byte)0,
            makeBoardKey,
            anchors,
            fixed_limit,
            wlimit,
            blimit,
            fbonus,
            fm,
            hitStatus);

    // White's Jet
    BoardState.addUnit(
            BoardState.pieceIdsA,
            Side.white,
            PieceType.jet_,
            (byte)2,
            (byte)5,
            (short)32767,
            Direction.neither,
            LevelType.ground,
            Fi,
            FTerrain,
            keyValue,
            makeBoardKey,
            anchors,
            (byte)0,
            (byte)0,
            (byte)0,
            (byte)0,
            (short)0,
            fm,
            fixed_limit,
            wlimit,
            blimit,
            fbonus,
            (byte)0,
            (byte)0,
            (byte)0,
            (byte)0,
            makeBoardKey,
            anchors,
            fixed_limit,
            wlimit,
            blimit,
            fbonus,
            fm,
            hitStatus);

    // White's Sub
    BoardState.addUnit(
            BoardState.pieceIdsA,
            Side.white,
            PieceType.sub_,
            (byte)2,
            (byte)7,
            (short)32767,
            Direction.neither,
            LevelType.ground,
            Fi,
            FTerrain,
            keyValue,
            makeBoardKey,
            anchors,
            (byte)0,
            (byte)0,
            (byte)0,
            (byte)0,
            (short)0,
            fm,
            fixed_limit,
            wlimit,
            blimit,
            fbonus,
            (byte)0,
            (byte)0,
            (byte)0,
            (byte)0,
            makeBoardKey,
            anchors,
            fixed_limit,
            wlimit,
            blimit,
            fbonus,
            fm,
            hitStatus);

    // White's Sub
    BoardState.addUnit(
            BoardState.pieceIdsA,
            Side.white,
            PieceType.sub_,
            (byte)2,
            (byte)5,
            (short)32767,
            Direction.neither,
            LevelType.ground,
            Fi,
            FTerrain,
            keyValue,
            makeBoardKey,
            anchors,
            (byte)0,
            (byte)0,
            (byte)0,
            (byte)0,
            (short)0,
            fm,
            fixed_limit,
            wlimit,
            blimit,
            fbonus,
            (byte)0,
            (byte)0,
            (byte)0,
            (byte)0,
            makeBoardKey,
            anchors,
            fixed_limit,
            wlimit,
            blimit,
            fbonus,
            fm,
            hitStatus);

    // White's Dozer at (3, 6), placed with Direction.neither.
    BoardState.addUnit(
            BoardState.pieceIdsA,
            Side.white,
            PieceType.dozer_,
            (byte)3,
            (byte)6,
            (short)32767,
            Direction.neither,
            LevelType.ground,
            Fi,
            FTerrain,
            keyValue,
            makeBoardKey,
            anchors,
            (byte)0,
            (byte)0,
            (byte)0,
            (byte)0,
            (short)0,
            fm,
            fixed_limit,
            wlimit,
            blimit,
            fbonus,
            (byte)0,
            (byte)0,
            (byte)0,
            (byte)0,
            makeBoardKey,
            anchors,
            fixed_limit,
            wlimit,
            blimit,
            fbonus,
            fm,
            hitStatus);

    // White's Cleric, one of three units added with Direction.incoming_reinforcement.
    BoardState.addUnit(
            BoardState.pieceIdsA,
            Side.white,
            PieceType.cleric_,
            (byte)3,
            (byte)3,
            (short)32767,
            Direction.incoming_reinforcement,
            LevelType.ground,
            Fi,
            FTerrain,
            keyValue,
            makeBoardKey,
            anchors,
            (byte)0,
            (byte)0,
            (byte)0,
            (byte)0,
            (short)0,
            fm,
            fixed_limit,
            wlimit,
            blimit,
            fbonus,
            (byte)0,
            (byte)0,
            (byte)0,
            (byte)0,
            makeBoardKey,
            anchors,
            fixed_limit,
            wlimit,
            blimit,
            fbonus,
            fm,
            hitStatus);

    // White's Tank at (3, 7), also incoming_reinforcement, while the second tank at (3, 2) uses
    // neither.
    BoardState.addUnit(
            BoardState.pieceIdsA,
            Side.white,
            PieceType.tank_,
            (byte)3,
            (byte)7,
            (short)32767,
            Direction.incoming_reinforcement,
            LevelType.ground,
            Fi,
            FTerrain,
            keyValue,
            makeBoardKey,
            anchors,
            (byte)0,
            (byte)0,
            (byte)0,
            (byte)0,
            (short)0,
            fm,
            fixed_limit,
            wlimit,
            blimit,
            fbonus,
            (byte)0,
            (byte)0,
            (byte)0,
            (byte)0,
            makeBoardKey,
            anchors,
            fixed_limit,
            wlimit,
            blimit,
            fbonus,
            fm,
            hitStatus);

    // White's Chopper shares (3, 6) with the dozer. In the same way, the jet and sub share (2, 5),
    // and the tank and destroyer share (3, 2). Each pair is added as ground with value 32767,
    // which is the pairing linkMatchingPieces looks for.
    BoardState.addUnit(
            BoardState.pieceIdsA,
            Side.white,
            PieceType.chopper_,
            (byte)3,
            (byte)6,
            (short)32767,
            Direction.incoming_reinforcement,
            LevelType.ground,
            Fi,
            FTerrain,
            keyValue,
            makeBoardKey,
            anchors,
            (byte)0,
            (byte)0,
            (byte)0,
            (byte)0,
            (short)0,
            fm,
            fixed_limit,
            wlimit,
            blimit,
            fbonus,
            (byte)0,
            (byte)0,
            (byte)0,
            (byte)0,
            makeBoardKey,
            anchors,
            fixed_limit,
            wlimit,
            blimit,
            fbonus,
            fm,
            hitStatus);

    // White's Tank
    BoardState.addUnit(
            BoardState.pieceIdsA,
            Side.white,
            PieceType.tank_,
            (byte)3,
            (byte)2,
            (short)32767,
            Direction.neither,
            LevelType.ground,
            Fi,
            FTerrain,
            keyValue,
            makeBoardKey,
            anchors,
            (byte)0,
            (byte)0,
            (byte)0,
            (byte)0,
            (short)0,
            fm,
            fixed_limit,
            wlimit,
            blimit,
            fbonus,
            (byte)0,
            (byte)0,
            (byte)0,
            (byte)0,
            makeBoardKey,
            anchors,
            fixed_limit,
            wlimit,
            blimit,
            fbonus,
            fm,
            hitStatus);

    // White's Destroyer
    BoardState.addUnit(
            BoardState.pieceIdsA,
            Side.white,
            PieceType.destroyer_,
            (byte)3,
            (byte)2,
            (short)32767,
            Direction.neither,
            LevelType.ground,
            Fi,
            FTerrain,
            keyValue,
            makeBoardKey,
            anchors,
            (byte)0,
            (byte)0,
            (byte)0,
            (byte)0,
            (short)0,
            fm,
            fixed_limit,
            wlimit,
            blimit,
            fbonus,
            (byte)0,
            (byte)0,
            (byte)0,
            (byte)0,
            makeBoardKey,
            anchors,
            fixed_limit,
            wlimit,
            blimit,
            fbonus,
            fm,
            hitStatus);
  }

  /**
   * Calls removePiece on neutralPieces with countQ for each White setup square, using the same
   * type, square and value 32767 that setupStartingPieces passes, plus an aaa_ at (3, 2).
   */
  public static void setupWhitePieces()
  {
    BoardState.removePiece(BoardState.neutralPieces, BoardState.countQ, PieceType.queen_, Byte.valueOf((byte)2), Byte.valueOf((byte)4), 32767);
    BoardState.removePiece(BoardState.neutralPieces, BoardState.countQ, PieceType.jet_, Byte.valueOf((byte)2), Byte.valueOf((byte)2), 32767);
    BoardState.removePiece(BoardState.neutralPieces, BoardState.countQ, PieceType.jet_, Byte.valueOf((byte)2), Byte.valueOf((byte)5), 32767);
    BoardState.removePiece(BoardState.neutralPieces, BoardState.countQ, PieceType.sub_, Byte.valueOf((byte)2), Byte.valueOf((byte)7), 32767);
    BoardState.removePiece(BoardState.neutralPieces, BoardState.countQ, PieceType.sub_, Byte.valueOf((byte)2), Byte.valueOf((byte)5), 32767);
    BoardState.removePiece(BoardState.neutralPieces, BoardState.countQ, PieceType.dozer_, Byte.valueOf((byte)3), Byte.valueOf((byte)6), 32767);
    BoardState.removePiece(BoardState.neutralPieces, BoardState.countQ, PieceType.cleric_, Byte.valueOf((byte)3), Byte.valueOf((byte)3), 32767);
    BoardState.removePiece(BoardState.neutralPieces, BoardState.countQ, PieceType.tank_, Byte.valueOf((byte)3), Byte.valueOf((byte)7), 32767);
    BoardState.removePiece(BoardState.neutralPieces, BoardState.countQ, PieceType.chopper_, Byte.valueOf((byte)3), Byte.valueOf((byte)6), 32767);
    BoardState.removePiece(BoardState.neutralPieces, BoardState.countQ, PieceType.aaa_, Byte.valueOf((byte)3), Byte.valueOf((byte)2), 32767);
    BoardState.removePiece(BoardState.neutralPieces, BoardState.countQ, PieceType.destroyer_, Byte.valueOf((byte)3), Byte.valueOf((byte)2), 32767);
  }

  /**
   * Each square is White's setup square mirrored through the board centre as (9 - row, 9 -
   * column). For example, the queen at (2, 4) becomes (7, 5), and the aaa_ and destroyer_ at (3,
   * 2) become (6, 7). Edit both methods together to keep that symmetry.
   */
  public static void setupBlackPieces()
  {
    BoardState.removePiece(BoardState.pieceIdsA, BoardState.countP, PieceType.queen_, Byte.valueOf((byte)7), Byte.valueOf((byte)5), 32767);
    BoardState.removePiece(BoardState.pieceIdsA, BoardState.countP, PieceType.jet_, Byte.valueOf((byte)7), Byte.valueOf((byte)7), 32767);
    BoardState.removePiece(BoardState.pieceIdsA, BoardState.countP, PieceType.jet_, Byte.valueOf((byte)7), Byte.valueOf((byte)4), 32767);
    BoardState.removePiece(BoardState.pieceIdsA, BoardState.countP, PieceType.sub_, Byte.valueOf((byte)7), Byte.valueOf((byte)2), 32767);
    BoardState.removePiece(BoardState.pieceIdsA, BoardState.countP, PieceType.sub_, Byte.valueOf((byte)7), Byte.valueOf((byte)4), 32767);
    BoardState.removePiece(BoardState.pieceIdsA, BoardState.countP, PieceType.dozer_, Byte.valueOf((byte)6), Byte.valueOf((byte)3), 32767);
    BoardState.removePiece(BoardState.pieceIdsA, BoardState.countP, PieceType.cleric_, Byte.valueOf((byte)6), Byte.valueOf((byte)6), 32767);
    BoardState.removePiece(BoardState.pieceIdsA, BoardState.countP, PieceType.tank_, Byte.valueOf((byte)6), Byte.valueOf((byte)2), 32767);
    BoardState.removePiece(BoardState.pieceIdsA, BoardState.countP, PieceType.chopper_, Byte.valueOf((byte)6), Byte.valueOf((byte)3), 32767);
    BoardState.removePiece(BoardState.pieceIdsA, BoardState.countP, PieceType.aaa_, Byte.valueOf((byte)6), Byte.valueOf((byte)7), 32767);
    BoardState.removePiece(BoardState.pieceIdsA, BoardState.countP, PieceType.destroyer_, Byte.valueOf((byte)6), Byte.valueOf((byte)7), 32767);
  }

  /**
   * Resets the S, T, U and V slots to 0 and recounts live pieces of counted types: A8 from the
   * pieceIdsQ list, B8 from the blackPieces list.
   */
  public static void updateCounts()
  {
    BoardState.valuesS8[0] = 0;
    // Each copy reads a slot the previous line has just zeroed, so these lines must stay in this
    // order.
    BoardState.valuesU8[0] = BoardState.valuesS8[0];
    BoardState.valuesV8[0] = 0;
    BoardState.valuesT8[0] = BoardState.valuesV8[0];
    BoardState.valuesS8[1] = BoardState.valuesS8[0];
    BoardState.valuesT8[1] = BoardState.valuesT8[0];
    BoardState.valuesU8[1] = BoardState.valuesU8[0];
    BoardState.valuesV8[1] = BoardState.valuesV8[0];
    BoardState.valuesA8[0] = 0;
    BoardState.valuesB8[0] = 0;
    // Count the pieces of each list whose type qualifies and that have not been taken
    int j = 0;
    while (j < BoardState.countM)
        {
          // countM must not exceed the length of pieceIdsQ, and every id read from it must be a
          // valid index into pieces.
          if (BoardState.isCountedType(BoardState.pieces[BoardState.pieceIdsQ[j]].pieceType)
                  && (BoardState.pieces[BoardState.pieceIdsQ[j]].hitStatus != HitStatus.taken_or_hit)) {
            BoardState.valuesA8[0] += 1;
          }
          j++;
        }
    j = 0;
    while (j < BoardState.blackCount)
        {
          if (BoardState.isCountedType(BoardState.pieces[BoardState.blackPieces[j]].pieceType)
                  && (BoardState.pieces[BoardState.blackPieces[j]].hitStatus != HitStatus.taken_or_hit)) {
            BoardState.valuesB8[0] += 1;
          }
          j++;
        }
    // Slot 1 takes the fresh counts only after both loops have finished.
    BoardState.valuesA8[1] = BoardState.valuesA8[0];
    BoardState.valuesB8[1] = BoardState.valuesB8[0];

    // S8[0] and V8[0] were set to 0 above, so either branch stores 0 in all three targets. On
    // Black's turn X8 and Y8 are written; otherwise W8 and Z8 are written, and the other pair
    // keeps its earlier value.
    if (BoardState.currentTurn == TurnSide.black_s_turn)
    {
      BoardState.valueX8 = BoardState.valuesV8[0];
      BoardState.valuesR8[0] = BoardState.valuesS8[0];
      BoardState.valueY8 = BoardState.valuesR8[0];
    }
    else
    {
      BoardState.valueW8 = BoardState.valuesS8[0];
      BoardState.valuesR8[0] = BoardState.valuesV8[0];
      BoardState.valueZ8 = BoardState.valuesR8[0];
    }
  }

  // Links each pair of ground pieces that share a square and both carry the value 32767.
  public static void linkMatchingPieces()
    {
      int i = 0;
      // Only the first countK entries of movesBuffer are scanned; with countK of 0 or 1 nothing is
      // linked, and pieces without a match keep whatever linkedIndex they had.
      while (i < BoardState.countK) {
        byte byte3 = BoardState.pieces[(BoardState.movesBuffer[i])].row;
        byte Byte2 = BoardState.pieces[(BoardState.movesBuffer[i])].column;
        short paraBT = BoardState.pieces[(BoardState.movesBuffer[i])].pieceValue;
        LevelType paraST = BoardState.pieces[(BoardState.movesBuffer[i])].terrain;
        // Starting at i + 1 compares each pair of entries once.
        int b3 = i + 1;
        while (b3 < BoardState.countK)
        {
          byte b1 = BoardState.pieces[(BoardState.movesBuffer[b3])].row.byteValue();

          byte byte2 = BoardState.pieces[(BoardState.movesBuffer[b3])].column.byteValue();


          LevelType st1 = LevelType.ground;

          LevelType st2 = BoardState.pieces[(BoardState.movesBuffer[b3])].terrain;


          int j = (short)32767;
          // A match needs the same row and column, ground terrain on both pieces and a pieceValue
          // of 32767 on both; any mismatch moves on to the next candidate.
          if ((byte3 != b1) || (Byte2 != byte2) || (paraST != st1) || (st2 != st1) || (paraBT != j) || (BoardState.pieces[(BoardState.movesBuffer[b3])].pieceValue != j) || (i == b3))
          {
            b3++;
          }


          else
          {
            // Links are written both ways and the inner search stops at the first match, so each
            // outer piece links at most one later piece. With three matching pieces on one square,
            // the middle one is matched again on its own pass, and its link is replaced by the
            // third piece.
            BoardState.pieces[BoardState.movesBuffer[i]].linkedIndex = BoardState.movesBuffer[b3];

            BoardState.pieces[BoardState.movesBuffer[b3]].linkedIndex = BoardState.movesBuffer[i];

            break;
          }
        }
        i++;
      }
    }

}
