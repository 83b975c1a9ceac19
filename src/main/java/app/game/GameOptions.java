/*
 * Holds game option values in public fields with no behavior, so callers read and write them
 * directly.
 */
package app.game;

//==================================== GameOptions: plain field holder ====================================
public class GameOptions {

 /**
  * Boxed Byte fields start as null, so unboxing one before it is assigned throws
  * NullPointerException; the enum-typed fields also start as null.
  */
 public Byte          slotA;public Byte              slotK;
 public Byte          slotL;public BoardState.PathType gridO;
 public Byte          slotM;
 /**
  * Allocated with five entries for each new object, all initially 0.
  */
 public short[]  slotArray = new short[5];
 public Byte          slotN;
 public Byte          slotB;public Byte               slotC;public BoardState.PieceType    layerJ;
 public BoardState.PieceType    layerS;public BoardState.PieceType layerR;public BoardState.PieceType    layerP;
 public BoardState.PieceType    layerW;public BoardState.Side          layerU;public BoardState.LevelType            ruleT;
 /**
  * stateFlag is a primitive byte, so unlike the boxed slots it starts at 0 rather than null.
  */
 public Byte         slotD;public byte               stateFlag;public BoardState.PieceType    layerX;
 public BoardState.PieceType    layerY;public BoardState.Stealth        ruleF;public Byte             slotG;
 public byte         slotLowH;
 public BoardState.ActionKind   layerH;public short           widthA  ;public short            heightB   ;
 public Byte        slotLowF;
 public Byte        slotLowG;
 public short         widthD;public short              heightE;public BoardState.Orientation markerV;
 public Byte        slotLowC;
 public short widthQ;public Byte        extraSlot;public GameOptions( ) { }
} // class end: GameOptions
