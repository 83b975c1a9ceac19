/*
 * Holds a board and move record as plain public fields that callers write and read directly; the
 * class has no instance methods and no logic beyond field setup. Several names share storage: a
 * write through history or turn appears in indexArray, and one through positions appears in
 * countGrid. The only method, the static collectMoves, uses no instance field at all: it works on
 * GameState.pieces, adding a piece's move count at a target square into that piece's per-kind
 * counters.
 */
package app.game;

public class BoardState2 {
	
	public BoardState2(){
		
	}
							/**
							 * Five rows of two boxed Byte cells; each starts null, so unboxing a
							 * cell before it is assigned throws NullPointerException.
							 */
							public Byte[][] 					countGrid 			= new Byte[5][2];
	
							/**
							 * None of these fields has an initializer: enum and String references
							 * start null, primitive byte, short and int fields start 0, and boxed
							 * Byte fields start null.
							 */
							public GameState.PieceType			pieceType1;
							public GameState.Orientation		orientation1;
							public byte							flags1;
							public GameState.Orientation		orientation2;
							public GameState.PieceType			pieceType2;
							public byte							flags2;
							public GameState.Stealth			stealth1;
							public GameState.PieceType			pieceType3;
							public GameState.LevelType			terrain1;
							public GameState.Stealth			stealth2;
							public GameState.PieceType			pieceType4;
							public GameState.Orientation		orientation3;
							public GameState.Stealth			stealth3;
							public GameState.LevelType			terrain2;
							public GameState.Orientation		orientation4;
							public GameState.Orientation		orientation5;
							public GameState.PieceType			pieceType5;
							public GameState.PieceType			pieceType6;
							public GameState.PieceType			pieceType7;
							public GameState.PieceType			pieceType8;
							public GameState.Stealth			stealth4;
							public GameState.Stealth			stealth5;
							public short						value1;
							public GameState.Orientation		orientation6;
							public GameState.Orientation		orientation7;
							public GameState.PieceType			pieceType9;
							public Byte							count1;
							public Byte							count2;
							public Byte							count3;
							public Byte							count4;
							public GameState.PieceType			pieceType10;
							public GameState.PieceType			pieceType11;
							public Byte							count5;
							public GameState.PieceType			pieceType12;
							public Byte							count6;
							public GameState.Stealth			stealth6;
							public GameState.PieceType			pieceType13;
							public GameState.PieceType			pieceType14;
							public GameState.PieceType			pieceType15;
							public GameState.PieceType			pieceType16;
							public GameState.PieceType			pieceType17;
							public GameState.Stealth			stealth7;
							public short						value2;
							public GameState.LevelType			terrain3;
							public short						value3;
							public GameState.PieceType			pieceType18;
							public GameState.Stealth			stealth8;
							public GameState.Stealth			stealth9;
							public GameState.Orientation		orientation8;
							public GameState.PieceType			pieceType19;
							public GameState.LevelType			terrain4;
							public GameState.PieceType			pieceType20;
							public Byte							count7;
							public GameState.PieceType			pieceType21;
							public short						value4;
							public Byte							count8;
							public GameState.PieceType			pieceType22;
							public short						value5;
							public byte							flags3;
							public GameState.LevelType			terrain5;
							public short						value6;
							public Byte							count9;
							public GameState.PieceType			pieceType23;
							public short						value7;
							public GameState.PathType			pathType1;
							public GameState.PieceType			pieceType24;
							public String						text;
							public Byte							count10;
							public GameState.PieceType			pieceType25;
							public byte							flags4;
							public GameState.PieceType			pieceType26;
							public GameState.PieceType			pieceType27;
							public GameState.PieceType			pieceType28;
							public GameState.PieceType			pieceType29;
							public GameState.PieceType			pieceType30;
							public GameState.Side				side;
							public Byte							count11;
							public GameState.PieceType			pieceType31;
							public short						value8;
							public GameState.PieceType			pieceType32;
							public GameState.PieceType			pieceType33;
							public GameState.LevelType			terrain6;
							public Byte							count12;
							public GameState.LevelType			terrain7;
							public GameState.LevelType			terrain8;
							public Byte							count13;
							public GameState.PieceType			pieceType34;
							public GameState.PathType			pathType2;
							public GameState.LevelType			terrain9;
							public GameState.PieceType			pieceType35;
							public GameState.PieceType			pieceType36;
							public Byte							count14;
							public GameState.PieceType			pieceType37;
							public GameState.PieceType			pieceType38;
							public Byte							count15;
							public Byte							count16;
							public GameState.Orientation		orientation9;
							public GameState.PieceType			pieceType39;
							public GameState.Stealth			stealth10;
							public Byte							count17;
							public Byte							count18;
							public GameState.PieceType			pieceType40;
							public Byte							count19;
							public Byte							count20;
							public Byte							count21;
							public GameState.PieceType			pieceType41;
							public Byte							count22;
							public Byte							count23;
							public Byte							count24;
							public short						value9;
							public Byte							count25;
							public Byte							count26;
							public short						value10;
							public Byte							count27;
							public GameState.PieceType			pieceType42;
							public int							amount;
							public Byte							count28;
							public Byte							count29;
							public byte							flags5;
							public Byte							count30;
							public Byte							count31;
							public GameState.PieceType			pieceType43;
							public GameState.PieceType			pieceType44;
							public byte							flags6;
							public GameState.PieceType			pieceType45;
							public GameState.PieceType			pieceType46;
							public byte							flags7;
							public GameState.PieceType			pieceType47;
							public GameState.Stealth			stealth11;
							public byte							flags8;
	
	/**
	 * 127 shorts, all 0 at construction; valid indexes run from 0 to 126.
	 */
	public short[] indexArray = new short[127];

	/**
	 * The move-history record: the fields the move recorders write. history and turn are
	 * indexArray under other names, positions is countGrid.
	 */
	public short[] history = indexArray;
	public short[] turn = indexArray;
	public Byte[][] positions = countGrid;
	/**
	 * A separate array from indexArray, with the same length; nothing in this class ties
	 * moveLogSize to it.
	 */
	public short[] moveLog = new short[127];
	public short moveLogSize;
	public short historySize;
	public short step;
	public short vetFlags;
	public int pilotCountAlt;
	public int positionCount;
	/**
	 * recordId and modeFlag are also separate 127-element arrays, zero-filled at construction.
	 */
	public short[] recordId = new short[127];
	public short recordIndex;
	public short[] modeFlag = new short[127];
	public short modeLevel;
	public short modeId;
	public String code;
	public GameState.LevelType level;
	public GameState.PieceType fortType;
	public GameState.PieceType yieldType;
	public GameState.PieceType movedPiece;
	public GameState.LevelType fromLevel;
	public GameState.LevelType toLevel;
	public GameState.PieceType capturedPiece;
	public GameState.PieceType carriedPiece;
	public GameState.PieceType weaponPiece;
	public GameState.Orientation direction;
	/**
	 * Boxed Byte coordinates that stay null until assigned.
	 */
	public Byte fromRow;
	public Byte fromColumn;
	public Byte toRow;
	public Byte toColumn;
	public GameState.PieceType promotedPiece;
	public GameState.Stealth stealthMode;
	/**
	 * Starts at 0, which collectMoves would treat as a real piece index rather than the 32767
	 * no-piece value.
	 */
	public short pieceIndex;
	public Byte targetRow;
	public Byte targetColumn;

	/**
	 * Counts, by move kind (the slot is the ordinal of the piece's path kind at the target, at
	 * most 4), the moves that the piece's move grids allow onto the target square.
	 */
	public static void collectMoves(short pieceIndex, Byte targetX, Byte targetY) {
		// 32767 is the no-piece index; returning early keeps it from being used to index
		// GameState.pieces.
		if (pieceIndex == 32767) {
			return;
		}
		// No range check is made apart from 32767, so a negative or too-large index throws
		// ArrayIndexOutOfBoundsException.
		GameData piece = GameState.pieces[pieceIndex];
		// Both grids are indexed [targetX][targetY], so targetX selects the first dimension.
		int moves = piece.stateCountGrid[targetX][targetY];
		GameState.LevelType kind = piece.terrainGrid[targetX][targetY];
		// A square with no moves, no path kind, or null_level leaves the counters untouched.
		if (moves != 0 && kind != null && kind != GameState.LevelType.null_level) {
			// Ordinals above 4 share the last slot: a kind with ordinal 6 adds into counts[4].
			int slot = Math.min(kind.ordinal(), 4);
			// The sum is cast back to byte and wraps past 127: counts[slot] 120 plus 10 moves
			// stores -126, while 5 plus 3 stores 8.
			piece.counts[slot] = (byte) (piece.counts[slot] + moves);
		}
	}
}
