package app.game;

public class BoardSetup {

    /**
     * These boxed Float fields start as null, and initializeState never assigns them. Unboxing one
     * before it is set throws NullPointerException.
     */
    public static Float floatA;
    public static Float cornerScore;
    public static  Float defenseScore;
    public static Float scale;
    public static Float limit;

    // Clears the piece tables and counters, then places the starting units of both sides.
    public static void initializeState() {
        int q;
        byte c;
        // c, d and g stay below 10 in every loop here, so the (byte) casts in the loop updates
        // leave their values unchanged.
        short d;
        short g;

            // Each loop bound must not exceed the length of its BoardState table, or the clear
            // throws ArrayIndexOutOfBoundsException. 32767 is Short.MAX_VALUE.
            for (q = 0; q < 4800; q++) {
                BoardState.hitPointsA[q] = 32767;
                BoardState.destroyedPieces[q] = 32767;
            }
        for (q = 0; q < 2000; q++) BoardState.movesBuffer[q] = 32767;
        for (q = 0; q < 600; q++) {
            BoardState.blackPieces[q] = 32767;
            BoardState.pieceIdsQ[q] = 32767;
            BoardState.pieceIdsR[q] = 32767;
        }
        for (q = 0; q < 127; q++){
            BoardState.pieceIdsA[q] = 32767;
            BoardState.neutralPieces[q] = 32767;
        }
        for (q = 0; q < 50; q++) BoardState.pieceListN[q] = 32767;
        // Every counter goes to zero, so the first addUnit into a list leaves its count at 1 and
        // the count-1 reads after it point at index 0.
        BoardState.currentUnit = 0;
        BoardState.countM = 0;
        BoardState.blackCount = 0;
        BoardState.codeX = 0;
        BoardState.countK = 0;
        BoardState.countLAlt = 0;
        BoardState.countMAlt = 0;
        BoardState.countQ = 0;
        BoardState.countP = 0;
        BoardState.countJ = 0;
        BoardState.countI = 0;
        BoardState.countIAlt = 0;
        BoardState.countJAlt = 0;
        BoardState.countPAlt = 0;
        BoardState.valueI02 = 0;
        BoardState.counterK = 0;
        BoardState.countO = 0;
        // Byte[] slots start as null, not 0, so the loops below fill every slot before addUnit
        // receives the arrays. A slot left unfilled would throw NullPointerException wherever it
        // is unboxed to a byte.
        Byte[] movesLeftY = new Byte[5];
        Byte[] compLineweight = new Byte[5];
        Byte[] tilesUnoccupA = new Byte[5];
        Byte[] tilesOccupiedA = new Byte[5];
        // This one is a primitive byte[], unlike its Byte[] siblings, because it goes in the two
        // addUnit slots that take byte[]. Those are the one after the (short) 0 and the one before
        // the hit status.
        byte[] pieceTargetsA = new byte[5];
        Byte[][] unitHeatmapA = new Byte[10][10];
        // LevelType slots also start as null until set to null_level below.
        BoardState.LevelType[][] unitHeatmapB = new BoardState.LevelType[10][10];
        Byte[][][] unitHeatmapC = new Byte[10][10][2];
        // tilesUnoccupB and pieceTargetsB are each passed at two argument positions of every white
        // call, and the other Byte[] arrays likewise. Because the same objects are shared,
        // anything addUnit writes into them shows through both positions and in every later white
        // call.
        Byte[][][] tilesUnoccupB = new Byte[5][10][10];
        Byte[][][] pieceTargetsB = new Byte[5][10][10];
        // One boxed zero is shared by every fill and addUnit call. It is unboxed to 0 wherever a
        // byte parameter receives it, coordinates included.
        Byte zero = 0;

        // Every white unit is added with this same not_taken_or_hit status, and black uses its own
        // equal value.
        BoardState.HitStatus v = BoardState.HitStatus.not_taken_or_hit;
        for (g = 0; g < 5; g++, g = (byte) g) {
            movesLeftY[g] = zero;
            compLineweight[g] = zero;
            tilesUnoccupA[g] = zero;
            tilesOccupiedA[g] = zero;
            pieceTargetsA[g] = 0;
        }
        for (g = 0; g < 10; g++, g = (byte) g) {
            for (c = 0; c < 10; c++, c = (byte) c) {
                unitHeatmapA[g][c] = zero;
                unitHeatmapB[g][c] = BoardState.LevelType.null_level;
            }
        }
        for (g = 0; g < 10; g++, g = (byte) g) {
            for (c = 0; c < 10; c++, c = (byte) c) {
                // unitHeatmapC starts at -1 in both layers, while every other scratch array starts
                // at 0 or null_level.
                unitHeatmapC[g][c][0] = (byte) -1;
                unitHeatmapC[g][c][1] = (byte) -1;
            }
        }

        for (g = 0; g < 5; g++, g = (byte) g) {
            for (c = 0; c < 10; c++, c = (byte) c) {
                for (d = 0; d < 10; d++, d = (byte) d) {
                    tilesUnoccupB[g][c][d] = zero;
                    pieceTargetsB[g][c][d] = zero;
                }
            }
        }
          // White's buildPositions runs after every table and counter is cleared and before the
          // first white unit is added.
          buildPositions(BoardState.faction, BoardState.Side.white, BoardState.blackPieces);

        // This is set before the white units are placed, so anything reading currentTurn2 during
        // these addUnit calls sees white. It switches to black before the black units.
        BoardState.currentTurn2 = BoardState.TurnSide.white_s_turn;
        // White units use first coordinate 8 or 9 and black units 1 or 0, inside the 10 by 10
        // grids. Every unit gets hit value 32767 and LevelType.ground, jets and choppers included.
        // Directions mirror between sides: white's tank at (9,0) faces right, black's at (0,0)
        // faces left.
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.stealth_pawn_ , (byte) 8 , (byte) 5 , (short)  32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA  , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.aaa_ , (byte) 8 , (byte) 2 , (short)  32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA    , pieceTargetsA , v);
        // This check and the copies below act on whatever sits at blackPieces[blackCount-1], which
        // is the aaa_ just added only while no other addUnit into blackPieces comes between them.
        // It runs before any black unit below is added to pieceIdsQ.
        if (!isVisibleTo(BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]],BoardState.pieceIdsQ,1)){
            BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].savedByte13 = BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].snapshotO;
            BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].savedByte14 = BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].snapshotP;
            BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].savedByte15 = BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].snapshotW;
            BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].savedFlag = 1;
        }

        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.aaa_ , (byte) 8 , (byte) 7 , (short)  32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA    , pieceTargetsA , v);
        if (!isVisibleTo(BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]],BoardState.pieceIdsQ,1)){
            BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].savedByte13 = BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].snapshotO;
            BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].savedByte14 = BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].snapshotP;
            BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].savedByte15 = BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].snapshotW;
            BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].savedFlag = 1;
        }

        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.tank_ , (byte) 9 , zero , (short)  32767 , BoardState.Direction.right  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA  , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.tank_ , (byte) 9 , (byte) 9 , (short)  32767 , BoardState.Direction.left  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA   , pieceTargetsA , v);

        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.destroyer_ , (byte) 8 , (byte) 3 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA  , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.destroyer_ , (byte) 8 , (byte) 6 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA  , pieceTargetsA , v);

        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.chopper_ , (byte) 9 , (byte) 3 , (short)  32767 , BoardState.Direction.left , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA  , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.chopper_ , (byte) 9 , (byte) 6 , (short)  32767 , BoardState.Direction.right  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA  , pieceTargetsA , v);

        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.cleric_ , (byte) 9 , (byte) 2 , (short)  32767 , BoardState.Direction.right  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA  , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.cleric_ , (byte) 9 , (byte) 7 , (short)  32767 , BoardState.Direction.left  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA  , pieceTargetsA , v);

        // Several squares get two units. dozer_ and sub_ share (9,1) and (9,8), and chopper_ and
        // jet_ share (9,3) and (9,6). On row 8 the aaa_ and destroyer_ squares each later take a
        // pawn. Each unit is added on its own, and each side's whole list goes to
        // linkStackedPieces at the end.
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.dozer_ , (byte) 9 , (byte) 1 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA    , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.dozer_ , (byte) 9 , (byte) 8 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA  , pieceTargetsA , v);

        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.sub_ , (byte) 9 , (byte) 1 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB ,  zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA   , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.sub_ , (byte) 9 , (byte) 8 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA  , pieceTargetsA , v);


        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.rocket_launcher_pawn_ , (byte) 8 , zero , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.flamer_pawn_ , (byte) 8 , (byte) 2 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.conversion_symbol_pawn_ , (byte) 8 , (byte) 6 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.rocket_launcher_pawn_ , (byte) 8 , (byte) 9 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , pieceTargetsA , v);

        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.jet_ , (byte) 9 , (byte) 3 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA   , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.jet_ , (byte) 9 , (byte) 6 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , pieceTargetsA , v);

        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.stunner_pawn_ , (byte) 8 , (byte) 1 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA    , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.conversion_symbol_pawn_ , (byte) 8 , (byte) 3 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.XXX_pawn_ , (byte) 8 , (byte) 4 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB ,  zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA   , pieceTargetsA , v);

        // The unaligned XXX_ goes into movesBuffer on the same square as the XXX_pawn_ added just
        // before it. The link below reads both back at count-1, so no addUnit into blackPieces or
        // movesBuffer may be moved in between.
        BoardState.addUnit(BoardState.movesBuffer , BoardState.Side.unaligned, BoardState.PieceType.XXX_ , (byte) 8 , (byte) 4 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB ,  zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA   , pieceTargetsA , v);

        // Link the last placed pawn and the unaligned unit on the same square to each other.
        BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].linkedId = (BoardState.movesBuffer[BoardState.countK-1]);
        BoardState.pieces[BoardState.movesBuffer[BoardState.countK-1]].partnerId = (BoardState.blackPieces[BoardState.blackCount-1]);

        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.flamer_pawn_ , (byte) 8 , (byte) 7 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.stunner_pawn_ , (byte) 8 , (byte) 8 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , pieceTargetsA , v);


        // Black gets its own freshly filled scratch arrays, so nothing addUnit may have written
        // into the white ones carries over to black units.
        byte[] movesLeftX = new byte[5];
        Byte[] hitpointsX = new Byte[5];
        Byte[] tilesUnoccupC = new Byte[5];
        Byte[] tilesOccupiedB = new Byte[5];
        Byte[] pieceTargetsC = new Byte[5];
        Byte[][] unitHeatmapD = new Byte[10][10];
        BoardState.LevelType[][] unitHeatmapE = new BoardState.LevelType[10][10];
        Byte[][][] unitHeatmapF = new Byte[10][10][2];
        Byte[][][] tilesUnoccupD = new Byte[5][10][10];
        Byte[][][] pieceTargetsD = new Byte[5][10][10];


            for (g = 0; g < 5; g++, g = (byte) g) {
                movesLeftX[g] = 0;
                hitpointsX[g] = 0;
                tilesUnoccupC[g] = zero;
                tilesOccupiedB[g] = zero;
                pieceTargetsC[g] = 0;
            }
            for (g = 0; g < 10; g++, g = (byte) g) {
                for (c = 0; c < 10; c++, c = (byte) c) {
                    unitHeatmapD[g][c] = zero;
                    unitHeatmapE[g][c] = BoardState.LevelType.null_level;
                }
            }
            for (g = 0; g < 10; g++, g = (byte) g) {
                for (c = 0; c < 10; c++, c = (byte) c) {
                    unitHeatmapF[g][c][0] = (byte) -1;
                    unitHeatmapF[g][c][1] = (byte) -1;
                }
            }

            for (g = 0; g < 5; g++, g = (byte) g) {
                for (c = 0; c < 10; c++, c = (byte) c) {
                    for (d = 0; d < 10; d++, d = (byte) d) {
                        tilesUnoccupD[g][c][d] = zero;
                        pieceTargetsD[g][c][d] = zero;
                    }
                }
            }


            BoardState.HitStatus blackHitStatus = BoardState.HitStatus.not_taken_or_hit;

            // Black's buildPositions runs only after all white units are placed and the white XXX
            // pair is linked.
            buildPositions(BoardState.governmentO2, BoardState.Side.black , BoardState.pieceIdsQ);

            // Nothing later in this method assigns currentTurn2 directly, so placement ends on
            // black_s_turn unless one of the closing calls changes it.
            BoardState.currentTurn2 = BoardState.TurnSide.black_s_turn;
            // Only black gets selectPlayerPiece. It runs before any black addUnit, so countM is
            // whatever the reset and buildPositions left.
            selectPlayerPiece(BoardState.pieceIdsQ , BoardState.governmentO2 , BoardState.countM );
            // The black calls pass hitpointsX, tilesUnoccupC, tilesOccupiedB and pieceTargetsC in
            // the slots where white passes movesLeftY, compLineweight, tilesUnoccupA and
            // tilesOccupiedA, and movesLeftX in the byte[] slots. Match arguments by position, not
            // by name. Black's stealth_pawn_ is at column 4 and its XXX pair at column 5, the
            // reverse of white.
            BoardState.addUnit(BoardState.pieceIdsQ, BoardState.Side.black, BoardState.PieceType.stealth_pawn_ , (byte) 1 , (byte) 4 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );


        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.aaa_ , (byte) 1 , (byte) 2 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        // The black aaa_ is checked against blackPieces, which by now holds every white unit. The
        // copies act on pieceIdsQ[countM-1], so this block must stay directly after the addUnit it
        // refers to.
        if (!isVisibleTo(BoardState.pieces[BoardState.pieceIdsQ[BoardState.countM-1]],BoardState.blackPieces,1)){
            BoardState.pieces[BoardState.pieceIdsQ[BoardState.countM-1]].savedByte13 = BoardState.pieces[BoardState.pieceIdsQ[BoardState.countM-1]].snapshotO;
            BoardState.pieces[BoardState.pieceIdsQ[BoardState.countM-1]].savedByte14 = BoardState.pieces[BoardState.pieceIdsQ[BoardState.countM-1]].snapshotP;
            BoardState.pieces[BoardState.pieceIdsQ[BoardState.countM-1]].savedByte15 = BoardState.pieces[BoardState.pieceIdsQ[BoardState.countM-1]].snapshotW;
            BoardState.pieces[BoardState.pieceIdsQ[BoardState.countM-1]].savedFlag = 1;
        }

        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.aaa_ , (byte) 1 , (byte) 7 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        if (!isVisibleTo(BoardState.pieces[BoardState.pieceIdsQ[BoardState.countM-1]],BoardState.blackPieces,1)){
            BoardState.pieces[BoardState.pieceIdsQ[BoardState.countM-1]].savedByte13 = BoardState.pieces[BoardState.pieceIdsQ[BoardState.countM-1]].snapshotO;
            BoardState.pieces[BoardState.pieceIdsQ[BoardState.countM-1]].savedByte14 = BoardState.pieces[BoardState.pieceIdsQ[BoardState.countM-1]].snapshotP;
            BoardState.pieces[BoardState.pieceIdsQ[BoardState.countM-1]].savedByte15 = BoardState.pieces[BoardState.pieceIdsQ[BoardState.countM-1]].snapshotW;
            BoardState.pieces[BoardState.pieceIdsQ[BoardState.countM-1]].savedFlag = 1;
        }

        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.tank_ , zero , zero , (short) 32767 , BoardState.Direction.left , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.tank_ , zero , (byte) 9 , (short) 32767 , BoardState.Direction.right , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );

        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.destroyer_ , (byte) 1 ,(byte) 3 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.destroyer_ , (byte) 1 ,(byte) 6 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );

        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.chopper_ , zero , (byte) 3 , (short) 32767 , BoardState.Direction.right , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.chopper_ , zero , (byte) 6 , (short) 32767 , BoardState.Direction.left , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );

        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.cleric_ , zero , (byte) 2 , (short) 32767 , BoardState.Direction.left , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.cleric_ , zero , (byte) 7 , (short) 32767 , BoardState.Direction.right , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );

        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.dozer_ , zero , (byte) 1 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.dozer_ , zero , (byte) 8 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );

        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.sub_ , zero , (byte) 1 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.sub_ , zero , (byte) 8 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );

        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.rocket_launcher_pawn_ , (byte) 1 , zero , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.flamer_pawn_ , (byte) 1 , (byte) 2 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.XXX_pawn_ , (byte) 1 , (byte) 5 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );

        // This is the black counterpart of the white XXX_ pairing, on square (1,5) with the
        // XXX_pawn_ just added to pieceIdsQ.
        BoardState.addUnit(BoardState.movesBuffer , BoardState.Side.unaligned, BoardState.PieceType.XXX_ , (byte) 1 , (byte) 5 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );

        // This links the black XXX_pawn_ and its unaligned XXX_ both ways, reading each at its
        // count-1. It must stay directly after those two addUnit calls.
        BoardState.pieces[BoardState.pieceIdsQ[BoardState.countM-1]].linkedId = (BoardState.movesBuffer[BoardState.countK-1]);
        BoardState.pieces[BoardState.movesBuffer[BoardState.countK-1]].partnerId = (BoardState.pieceIdsQ[BoardState.countM-1]);

        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.rocket_launcher_pawn_ , (byte) 1 , (byte) 9 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );

        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.jet_ , zero , (byte) 3 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.jet_ , zero , (byte) 6 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );

        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.stunner_pawn_ , (byte) 1 , (byte) 1 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.conversion_symbol_pawn_ , (byte) 1 , (byte) 3 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.conversion_symbol_pawn_ , (byte) 1 , (byte) 6 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );

        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.flamer_pawn_ , (byte) 1 , (byte) 7 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , (byte) 0 , (byte) 0 , (byte) 0 , (byte) 0 , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX  , blackHitStatus );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.stunner_pawn_ , (byte) 1 , (byte) 8 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX ,blackHitStatus );

        // This runs only in see_when_lockon mode, and only once both sides are fully placed.
        if (BoardState.lockonState == BoardState.LockonVisibility.see_when_lockon) {
            BoardState.linkAdjacentPieces();
        }

        // These steps run after every unit of both sides and both unaligned units are in their
        // lists. linkStackedPieces gets each side's final count, blackCount for blackPieces and
        // countM for pieceIdsQ.
        runCases();

        linkStackedPieces(BoardState.blackPieces, BoardState.blackCount);
        linkStackedPieces(BoardState.pieceIdsQ, BoardState.countM);

        linkMatchingPieces();

        // setupBlackArmy and setupStartingPieces come last, after every linking step.
        setupBlackArmy();
        setupStartingPieces();


    }


}
