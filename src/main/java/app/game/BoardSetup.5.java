package app.game;

import app.game.BoardFunctions.Direction;
import app.game.BoardFunctions.HitStatus;
import app.game.BoardFunctions.LevelType;
import app.game.BoardFunctions.PieceType;
import app.game.BoardFunctions.Side;
import app.game.BoardFunctions.StealthMode;

import static app.game.BoardFunctions.addUnit;
import static app.game.BoardFunctions.neutralPieces;
import static app.game.BoardFunctions.pieceIdsA;
import static app.game.BoardFunctions.pieces;
import static app.game.BoardFunctions.stealthMode2;

public class BoardSetup {

	public static Float cornerScore;
	public static Float defenseScore;
	public static Float bonusLimit;
	public static Float limit;

	/**
	 * Returns false for every piece unless stealthMode2 is stealth_on. Otherwise a piece counts as
	 * stealthed if its own type is stealth_pawn_ or aaa_, or if it carries a stealth_ piece as
	 * described below.
	 */
	public static Boolean isStealthed(Piece piece) {
		if (stealthMode2 == StealthMode.stealth_on) {
			if (piece.type==PieceType.stealth_pawn_) {
				return true;
			}
			if (piece.type==PieceType.aaa_) {
				return true;
			}
			// 32767 means no piece in that slot
			if ((piece.topId!=32767)
			&&(pieces[piece.topId].type==PieceType.stealth_)) {
				return true;
			}
			// The second and third slots are read only when the top slot holds an XXX_ piece. A
			// stealth_ piece in those slots with anything else on top does not count.
			if ((piece.topId!=32767)
			&&(pieces[piece.topId].type==PieceType.XXX_)) {
				if ((piece.secondId!=32767)
				&&(pieces[piece.secondId].type==PieceType.stealth_)) {
					return true;
				}
				if ((piece.thirdId!=32767)
				&&(pieces[piece.thirdId].type==PieceType.stealth_)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Unlike isStealthed, this ignores stealthMode2, so it can return true while stealth is off. A
	 * stealth_pawn_ both is stealthed and detects stealth. Detection otherwise comes from an
	 * anti_stealth_ piece on top, or in slot two or three under an XXX_ top.
	 */
	public static Boolean canDetectStealth(Piece piece) {
		if (piece.type==PieceType.stealth_pawn_) {
			return true;
		}
		// Each id is compared with 32767 before it indexes pieces. Because && short-circuits, the
		// empty-slot value is never used as an index.
		if ((piece.topId!=32767)
		&&(pieces[piece.topId].type==PieceType.anti_stealth_)) {
			return true;
		}
		if ((piece.topId!=32767)
		&&(pieces[piece.topId].type==PieceType.XXX_)) {
			if ((piece.secondId!=32767)
			&&(pieces[piece.secondId].type==PieceType.anti_stealth_)) {
				return true;
			}
			if ((piece.thirdId!=32767)
			&&(pieces[piece.thirdId].type==PieceType.anti_stealth_)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Destroyers, sam_and_torpedo_pawn_ and subs qualify by their own type. Any other piece
	 * qualifies only through a torpedo_launcher_, using the same top, then XXX_ second or third,
	 * slot rule as the stealth checks.
	 */
	public static Boolean isTorpedoTargeted(Piece piece) {
		if (piece.type==PieceType.destroyer_) {
			return true;
		}
		if (piece.type==PieceType.sam_and_torpedo_pawn_) {
			return true;
		}
		if (piece.type==PieceType.sub_) {
			return true;
		}
		if ((piece.topId!=32767)
		&&(pieces[piece.topId].type==PieceType.torpedo_launcher_)) {
			return true;
		}
		if ((piece.topId!=32767)
		&&(pieces[piece.topId].type==PieceType.XXX_)) {
			if ((piece.secondId!=32767)
			&&(pieces[piece.secondId].type==PieceType.torpedo_launcher_)) {
				return true;
			}
			if ((piece.thirdId!=32767)
			&&(pieces[piece.thirdId].type==PieceType.torpedo_launcher_)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Places white's eleven units into pieceIdsA. Each call builds its own scratch grids, so
	 * nothing carries over between calls to this method.
	 */
	public static void setupWhiteArmy() {
		Byte zero=0;
		Byte toRow, toCol;
		Byte[] leftRef=new Byte[5];
		Byte[] rightRef=new Byte[5];
		Byte[] upRef=new Byte[5];
		Byte[] downRef=new Byte[5];
		byte[] turn=new byte[5];
		// Byte[] elements start as null, not 0. These loops fill every slot so that unboxing any
		// of them cannot throw NullPointerException. turn is a primitive byte[] and already holds
		// zeros.
		for (Byte i=0; i<5; i++) {
			turn[i] = (byte)0;
			leftRef[i] = 0;
			rightRef[i] = 0;
			upRef[i] = 0;
			downRef[i] = 0;
		}
		Byte[][] xCol=new Byte[10][10];
		LevelType[][] extraLevel=new LevelType[10][10];
		for (Byte i=0; i<10; i++) {
			for (Byte j=0; j<10; j++) {
				extraLevel[i][j]=LevelType.null_level;
				xCol[i][j]=0;
			}
		}
		// Both entries of every cell start at -1 rather than 0.
		Byte[][][] attackedBy=new Byte[10][10][2];
		for (Byte i=0; i<10; i++) {
			for (Byte j=0; j<10; j++) {
				attackedBy[i][j][0]=-1;
				attackedBy[i][j][1]=-1;
			}
		}
		Byte[][][] landPieceId=new Byte[5][10][10];
		Byte[][][] airPieceId=new Byte[5][10][10];
		for (Byte i=0; i<5; i++) {
			for (Byte j=0; j<10; j++) {
				for (Byte k=0; k<10; k++) {
					landPieceId[i][j][k]=0;
					airPieceId[i][j][k]=0;
				}
			}
		}
		HitStatus light=HitStatus.not_taken_or_hit;
		// toRow=7 assigns the local and passes the same value in one step. The (short)32767 is the
		// value the checks above treat as an empty slot. landPieceId, airPieceId, leftRef,
		// rightRef, upRef, downRef and turn are each passed twice. The two parameters refer to the
		// same array, so a write through one is seen through the other.
		addUnit(pieceIdsA,Side.white,
			PieceType.queen_,
			toRow=7,
			toCol=5,
			(short)32767,
			Direction.neither,
			LevelType.ground,
			xCol,
			extraLevel,
			attackedBy,
			landPieceId,
			airPieceId,
			zero,
			zero,
			zero,
			zero,
			(short)0,
			turn,
			leftRef,rightRef,upRef,downRef,
			zero,
			zero, zero, zero, 
			landPieceId,
			airPieceId,
			leftRef,
			rightRef,
			upRef,
			downRef,
			turn,
			light);

		// Every call receives the same grid objects, so anything one call stores in them is
		// visible to the calls after it.
		addUnit(pieceIdsA,Side.white,
			PieceType.jet_,
			toRow=7,
			toCol=7,
			(short)32767,
			Direction.neither,
			LevelType.ground,
			xCol,
			extraLevel,
			attackedBy,
			landPieceId,
			airPieceId,
			zero,
			zero,
			zero,
			zero,
			(short)0,
			turn,
			leftRef,rightRef,upRef,downRef,
			zero,
			zero, zero, zero, 
			landPieceId,
			airPieceId,
			leftRef,
			rightRef,
			upRef,
			downRef,
			turn,
			light);

		addUnit(pieceIdsA,Side.white,
			PieceType.jet_,
			toRow=7,
			toCol=4,
			(short)32767,
			Direction.neither,
			LevelType.ground,
			xCol,
			extraLevel,
			attackedBy,
			landPieceId,
			airPieceId,
			zero,
			zero,
			zero,
			zero,
			(short)0,
			turn,
			leftRef,rightRef,upRef,downRef,
			zero,
			zero, zero, zero, 
			landPieceId,
			airPieceId,
			leftRef,
			rightRef,
			upRef,
			downRef,
			turn,
			light);

		addUnit(pieceIdsA,Side.white,
			PieceType.sub_,
			toRow=7,
			toCol=2,
			(short)32767,
			Direction.neither,
			LevelType.ground,
			xCol,
			extraLevel,
			attackedBy,
			landPieceId,
			airPieceId,
			zero,
			zero,
			zero,
			zero,
			(short)0,
			turn,
			leftRef,rightRef,upRef,downRef,
			zero,
			zero, zero, zero, 
			landPieceId,
			airPieceId,
			leftRef,
			rightRef,
			upRef,
			downRef,
			turn,
			light);

		// This square (7,4) is also given to the second jet above. Row 6 likewise holds two units
		// at column 3 and two at column 7.
		addUnit(pieceIdsA,Side.white,
			PieceType.sub_,
			toRow=7,
			toCol=4,
			(short)32767,
			Direction.neither,
			LevelType.ground,
			xCol,
			extraLevel,
			attackedBy,
			landPieceId,
			airPieceId,
			zero,
			zero,
			zero,
			zero,
			(short)0,
			turn,
			leftRef,rightRef,upRef,downRef,
			zero,
			zero, zero, zero, 
			landPieceId,
			airPieceId,
			leftRef,
			rightRef,
			upRef,
			downRef,
			turn,
			light);

		addUnit(pieceIdsA,Side.white,
			PieceType.dozer_,
			toRow=6,
			toCol=3,
			(short)32767,
			Direction.neither,
			LevelType.ground,
			xCol,
			extraLevel,
			attackedBy,
			landPieceId,
			airPieceId,
			zero,
			zero,
			zero,
			zero,
			(short)0,
			turn,
			leftRef,rightRef,upRef,downRef,
			zero,
			zero, zero, zero, 
			landPieceId,
			airPieceId,
			leftRef,
			rightRef,
			upRef,
			downRef,
			turn,
			light);

		// The cleric, tank and chopper are the only units given Direction.incoming_reinforcement.
		// Every other unit uses Direction.neither.
		addUnit(pieceIdsA,Side.white,
			PieceType.cleric_,
			toRow=6,
			toCol=6,
			(short)32767,
			Direction.incoming_reinforcement,
			LevelType.ground,
			xCol,
			extraLevel,
			attackedBy,
			landPieceId,
			airPieceId,
			zero,
			zero,
			zero,
			zero,
			(short)0,
			turn,
			leftRef,rightRef,upRef,downRef,
			zero,
			zero, zero, zero, 
			landPieceId,
			airPieceId,
			leftRef,
			rightRef,
			upRef,
			downRef,
			turn,
			light);

		addUnit(pieceIdsA,Side.white,
			PieceType.tank_,
			toRow=6,
			toCol=2,
			(short)32767,
			Direction.incoming_reinforcement,
			LevelType.ground,
			xCol,
			extraLevel,
			attackedBy,
			landPieceId,
			airPieceId,
			zero,
			zero,
			zero,
			zero,
			(short)0,
			turn,
			leftRef,rightRef,upRef,downRef,
			zero,
			zero, zero, zero, 
			landPieceId,
			airPieceId,
			leftRef,
			rightRef,
			upRef,
			downRef,
			turn,
			light);

		addUnit(pieceIdsA,Side.white,
			PieceType.chopper_,
			toRow=6,
			toCol=3,
			(short)32767,
			Direction.incoming_reinforcement,
			LevelType.ground,
			xCol,
			extraLevel,
			attackedBy,
			landPieceId,
			airPieceId,
			zero,
			zero,
			zero,
			zero,
			(short)0,
			turn,
			leftRef,rightRef,upRef,downRef,
			zero,
			zero, zero, zero, 
			landPieceId,
			airPieceId,
			leftRef,
			rightRef,
			upRef,
			downRef,
			turn,
			light);

		addUnit(pieceIdsA,Side.white,
			PieceType.aaa_,
			toRow=6,
			toCol=7,
			(short)32767,
			Direction.neither,
			LevelType.ground,
			xCol,
			extraLevel,
			attackedBy,
			landPieceId,
			airPieceId,
			zero,
			zero,
			zero,
			zero,
			(short)0,
			turn,
			leftRef,rightRef,upRef,downRef,
			zero,
			zero, zero, zero, 
			landPieceId,
			airPieceId,
			leftRef,
			rightRef,
			upRef,
			downRef,
			turn,
			light);

		addUnit(pieceIdsA,Side.white,
			PieceType.destroyer_,
			toRow=6,
			toCol=7,
			(short)32767,
			Direction.neither,
			LevelType.ground,
			xCol,
			extraLevel,
			attackedBy,
			landPieceId,
			airPieceId,
			zero,
			zero,
			zero,
			zero,
			(short)0,
			turn,
			leftRef,rightRef,upRef,downRef,
			zero,
			zero, zero, zero, 
			landPieceId,
			airPieceId,
			leftRef,
			rightRef,
			upRef,
			downRef,
			turn,
			light);

	}

	/**
	 * Places black's units into neutralPieces rather than pieceIdsA. It uses the same rows and
	 * columns as white's setup. The lineup matches white's except that a tank_ stands at 6,7 where
	 * white has an aaa_.
	 */
	public static void setupBlackArmy() {
		Byte zero=0;
		Byte toRow, toCol;
		Byte[] leftRef=new Byte[5];
		Byte[] rightRef=new Byte[5];
		Byte[] upRef=new Byte[5];
		Byte[] downRef=new Byte[5];
		byte[] turn=new byte[5];
		for (Byte i=0; i<5; i++) {
			turn[i] = (byte)0;
			leftRef[i] = 0;
			rightRef[i] = 0;
			upRef[i] = 0;
			downRef[i] = 0;
		}
		Byte[][] xCol=new Byte[10][10];
		LevelType[][] extraLevel=new LevelType[10][10];
		for (Byte i=0; i<10; i++) {
			for (Byte j=0; j<10; j++) {
				extraLevel[i][j]=LevelType.null_level;
				xCol[i][j]=0;
			}
		}
		Byte[][][] attackedBy=new Byte[10][10][2];
		for (Byte i=0; i<10; i++) {
			for (Byte j=0; j<10; j++) {
				attackedBy[i][j][0]=-1;
				attackedBy[i][j][1]=-1;
			}
		}
		Byte[][][] landPieceId=new Byte[5][10][10];
		Byte[][][] airPieceId=new Byte[5][10][10];
		for (Byte i=0; i<5; i++) {
			for (Byte j=0; j<10; j++) {
				for (Byte k=0; k<10; k++) {
					landPieceId[i][j][k]=0;
					airPieceId[i][j][k]=0;
				}
			}
		}
		HitStatus light=HitStatus.not_taken_or_hit;
		addUnit(neutralPieces,Side.black,
			PieceType.queen_,
			toRow=7,
			toCol=5,
			(short)32767,
			Direction.neither,
			LevelType.ground,
			xCol,
			extraLevel,
			attackedBy,
			landPieceId,
			airPieceId,
			zero,
			zero,
			zero,
			zero,
			(short)0,
			turn,
			leftRef,rightRef,upRef,downRef,
			zero,
			zero, zero, zero, 
			landPieceId,
			airPieceId,
			leftRef,
			rightRef,
			upRef,
			downRef,
			turn,
			light);

		addUnit(neutralPieces,Side.black,
			PieceType.jet_,
			toRow=7,
			toCol=7,
			(short)32767,
			Direction.neither,
			LevelType.ground,
			xCol,
			extraLevel,
			attackedBy,landPieceId,
			airPieceId,
			zero,
			zero,
			zero,
			zero,
			(short)0,
			turn,
			leftRef,rightRef,upRef,downRef,
			zero,
			zero, zero, zero, 
			landPieceId,
			airPieceId,
			leftRef,
			rightRef,
			upRef,
			downRef,
			turn,
			light);

		addUnit(neutralPieces,Side.black,
			PieceType.jet_,
			toRow=7,
			toCol=4,
			(short)32767,
			Direction.neither,
			LevelType.ground,
			xCol,
			extraLevel,
			attackedBy,
			landPieceId,
			airPieceId,
			zero,
			zero,
			zero,
			zero,
			(short)0,
			turn,
			leftRef,rightRef,upRef,downRef,
			zero,
			zero, zero, zero, 
			landPieceId,
			airPieceId,
			leftRef,
			rightRef,
			upRef,
			downRef,
			turn,
			light);

		addUnit(neutralPieces,Side.black,
			PieceType.sub_,
			toRow=7,
			toCol=2,
			(short)32767,
			Direction.neither,
			LevelType.ground,xCol,extraLevel,attackedBy,landPieceId,airPieceId,
			zero,
			zero,
			zero,
			zero,
			(short)0,
			turn,
			leftRef,rightRef,upRef,downRef,
			zero,
			zero, zero, zero, 
			landPieceId,
			airPieceId,
			leftRef,
			rightRef,
			upRef,
			downRef,
			turn,
			light);

		addUnit(neutralPieces,Side.black,
			PieceType.sub_,
			toRow=7,
			toCol=4,
			(short)32767,
			Direction.neither,
			LevelType.ground,xCol,extraLevel,attackedBy,landPieceId,airPieceId,
			zero,
			zero,
			zero,
			zero,
			(short)0,
			turn,
			leftRef,rightRef,upRef,downRef,
			zero,
			zero, zero, zero, 
			landPieceId,
			airPieceId,
			leftRef,
			rightRef,
			upRef,
			downRef,
			turn,
			light);

		addUnit(neutralPieces,Side.black,
			PieceType.dozer_,
			toRow=6,
			toCol=3,
			(short)32767,
			Direction.neither,
			LevelType.ground,xCol,extraLevel,attackedBy,landPieceId,airPieceId,
			zero,
			zero,
			zero,
			zero,
			(short)0,
			turn,
			leftRef,rightRef,upRef,downRef,
			zero,
			zero, zero, zero, 
			landPieceId,
			airPieceId,
			leftRef,
			rightRef,
			upRef,
			downRef,
			turn,
			light);

		addUnit(neutralPieces,Side.black,
			PieceType.cleric_,
			toRow=6,
			toCol=6,
			(short)32767,
			Direction.incoming_reinforcement,
			LevelType.ground,xCol,extraLevel,attackedBy,landPieceId,airPieceId,
			zero,
			zero,
			zero,
			zero,
			(short)0,
			turn,
			leftRef,rightRef,upRef,downRef,
			zero,
			zero, zero, zero, 
			landPieceId,
			airPieceId,
			leftRef,
			rightRef,
			upRef,
			downRef,
			turn,
			light);

		addUnit(neutralPieces,Side.black,
			PieceType.tank_,
			toRow=6,
			toCol=2,
			(short)32767,
			Direction.incoming_reinforcement,
			LevelType.ground,xCol,extraLevel,attackedBy,landPieceId,airPieceId,
			zero,
			zero,
			zero,
			zero,
			(short)0,
			turn,
			leftRef,rightRef,upRef,downRef,
			zero,
			zero, zero, zero, 
			landPieceId,
			airPieceId,
			leftRef,
			rightRef,
			upRef,
			downRef,
			turn,
			light);

		addUnit(neutralPieces,Side.black,
			PieceType.chopper_,
			toRow=6,
			toCol=3,
			(short)32767,
			Direction.incoming_reinforcement,
			LevelType.ground,xCol,extraLevel,attackedBy,landPieceId,airPieceId,
			zero,
			zero,
			zero,
			zero,
			(short)0,
			turn,
			leftRef,rightRef,upRef,downRef,
			zero,
			zero, zero, zero, 
			landPieceId,
			airPieceId,
			leftRef,
			rightRef,
			upRef,
			downRef,
			turn,
			light);

		addUnit(neutralPieces,Side.black,
			PieceType.tank_,
			toRow=6,
			toCol=7,
			(short)32767,Direction.neither,
			LevelType.ground,xCol,extraLevel,attackedBy,landPieceId,airPieceId,
			zero,
			zero,
			zero,
			zero,
			(short)0,
			turn,
			leftRef,rightRef,upRef,downRef,
			zero,
			zero, zero, zero, 
			landPieceId,
			airPieceId,
			leftRef,
			rightRef,
			upRef,
			downRef,
			turn,
			light);

		addUnit(neutralPieces,Side.black,
			PieceType.destroyer_,
			toRow=6,
			toCol=7,
			(short)32767,
			Direction.neither,
			LevelType.ground,
			xCol,
			extraLevel,
			attackedBy,
			landPieceId,
			airPieceId,
			zero,
			zero,
			zero,
			zero,
			(short)0,
			turn,
			leftRef,rightRef,upRef,downRef,
			zero,
			zero, zero, zero, 
			landPieceId,
			airPieceId,
			leftRef,
			rightRef,
			upRef,
			downRef,
			turn,
			light);

	}

}
