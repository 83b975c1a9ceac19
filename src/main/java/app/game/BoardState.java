package app.game;

import a.b.k.v;

/**
 * The game's one shared state. Every static field, nested type and state routine lives here;
 * GameState, BoardFunctions and the piece record (Unit, Piece, GameData) extend this class, so a
 * value written under one holder name is read under the others. Piece and square ids are shorts,
 * and 32767 marks an empty slot.
 */
public class BoardState {
    public static boolean actionChecksEnabled;
    public static Byte activeBoard = 0;
    public static Byte activeColumn = 0;
    public static int activeGameModeCount;
    public static short activePiece;
    public static int activePieceCount;
    public static short[] activePieces = new short[600];
    public static Winner activePlayer = Winner.black_player;
    public static int activePlayerType;
    public static Byte activeRow = 0;
    public static short activeUnitIndex;
    public static PieceShape aiComplexity = PieceShape.simple;
    public static Byte allButDirectlyInFront = 0;
    public static Byte allForward = 0;
    public static Byte allSidesAndForward = 0;
    public static byte ammoJ2;
    public static byte ammoK2;
    public static byte ammoL2;
    public static Rotation angleMode = Rotation.right_ninety;
    public static Byte animationsEnabled = 0;
    public static int attachSlot;
    public static short attachedPiece;
    public static AttackRangeVisibility attackRangeMode = AttackRangeVisibility.see_when_moves_into_attack_range;
    public static short attackerIndex;
    public static Byte autosaveEnabled = 0;
    public static Byte[] backgroundDarkRedAqua = new Byte[600];
    public static int backupModeCount;
    public static int blackActionOrderCount;
    public static String[] blackActionOrders = new String[600];
    public static short[] blackBoardCells = new short[600];
    public static short blackCount;
    public static Government blackGovernment = Government.monarchy;
    public static short[][] blackGrid = new short[10][10];
    public static short[][] blackGridSecondary = new short[10][10];
    public static Byte blackLeftDiagLookFromX = 0;
    public static Byte blackLeftDiagLookFromY = 0;
    public static Byte blackLeftDiagLookFromZ = 0;
    public static Byte blackLeftDiagLookToX = 0;
    public static Byte blackLeftDiagLookToY = 0;
    public static Byte blackLeftDiagLookToZ = 0;
    public static Byte blackLeftDiagSetting = 0;
    public static Byte blackLookFromX = 0;
    public static Byte blackLookFromY = 0;
    public static Byte blackLookFromZ = 0;
    public static Byte blackLookToX = 0;
    public static Byte blackLookToY = 0;
    public static Byte blackLookToZ = 0;
    public static Byte blackLowerLeftLookFromX = 0;
    public static Byte blackLowerLeftLookFromY = 0;
    public static Byte blackLowerLeftLookFromZ = 0;
    public static Byte blackLowerLeftLookToX = 0;
    public static Byte blackLowerLeftLookToY = 0;
    public static Byte blackLowerLeftLookToZ = 0;
    public static Byte blackLowerLeftSetting = 0;
    public static Byte blackLowerRightLookFromX = 0;
    public static Byte blackLowerRightLookFromY = 0;
    public static Byte blackLowerRightLookFromZ = 0;
    public static Byte blackLowerRightLookToX = 0;
    public static Byte blackLowerRightLookToY = 0;
    public static Byte blackLowerRightLookToZ = 0;
    public static Byte blackLowerRightSetting = 0;
    public static int[] blackMaterial = new int[600];
    public static int blackMoveCount;
    public static short[][] blackOccupancy = new short[10][10];
    public static int[] blackOwnMaterial = new int[600];
    public static int[] blackOwnTurnCounts = new int[600];
    public static int[] blackPawns = new int[600];
    public static short blackPieceCount;
    public static int[] blackPieceCounts = new int[600];
    public static short[] blackPieceIds = new short[600];
    public static short[] blackPieces = new short[600];
    public static int blackProjectileCount;
    public static short[] blackProjectileIds = new short[600];
    public static int[] blackReadyCount = new int[600];
    public static int blackReinforcementCount;
    public static short[] blackReinforcementIds = new short[600];
    public static Byte blackRightDiagLookFromX = 0;
    public static Byte blackRightDiagLookFromY = 0;
    public static Byte blackRightDiagLookFromZ = 0;
    public static Byte blackRightDiagLookToX = 0;
    public static Byte blackRightDiagLookToY = 0;
    public static Byte blackRightDiagLookToZ = 0;
    public static Byte blackRightDiagSetting = 0;
    public static Byte blackSetting = 0;
    public static short[] blackSquares2 = new short[600];
    public static int[] blackStackCounts = new int[600];
    public static int[] blackTakenMaterial = new int[600];
    public static int[] blackTurnCount = new int[600];
    public static int[] blackTurnScores = new int[600];
    public static int[] blackUnitCount = new int[600];
    public static Byte blackUpperLeftLookFromX = 0;
    public static Byte blackUpperLeftLookFromY = 0;
    public static Byte blackUpperLeftLookFromZ = 0;
    public static Byte blackUpperLeftLookToX = 0;
    public static Byte blackUpperLeftLookToY = 0;
    public static Byte blackUpperLeftLookToZ = 0;
    public static Byte blackUpperLeftSetting = 0;
    public static Byte blackUpperRightLookFromX = 0;
    public static Byte blackUpperRightLookFromY = 0;
    public static Byte blackUpperRightLookFromZ = 0;
    public static Byte blackUpperRightLookToX = 0;
    public static Byte blackUpperRightLookToY = 0;
    public static Byte blackUpperRightLookToZ = 0;
    public static Byte blackUpperRightSetting = 0;
    public static int blockLimitedAll;
    public static int blockLimitedJumpPack;
    public static int blockLimitedScuba;
    public static short[] boardCells = new short[600];
    public static short[] boardCellsC = new short[600];
    public static short[][] boardGrid = new short[10][10];
    public static NeverSeeVisibility bonusA = NeverSeeVisibility.never_see;
    public static NeverSeeVisibility bonusB = NeverSeeVisibility.never_see;
    public static int[][] byteGrid = new int[10][10];
    public static Byte cachedValue = 0;
    public static short[][] captureStack = new short[10][10];
    public static int captureSuppressed;
    public static DetectRangeVisibility cellA = DetectRangeVisibility.see_when_within_detect_range;
    public static DetectRangeVisibility cellB = DetectRangeVisibility.see_when_within_detect_range;
    public static Byte chessOfMassDestruction = 0;
    public static int chopperStealthFlag;
    public static byte clericMovementRange;
    public static Byte clericRange = 0;
    public static byte clericSecondaryRange;
    public static int codeH1;
    public static int codeT0;
    public static int codeU0;
    public static int codeX;
    public static byte colorFlag;
    public static Piece2[] commandList = commands(600);
    public static String competitionLabel;
    public static CompetitionMode competitionMode = CompetitionMode.competitive;
    public static String competitionModeName;
    public static Byte concealedMode = 0;
    public static boolean connectRequested;
    public static boolean connectToPeer;
    public static boolean connectionInfoReceived;
    public static Byte[] conversionOrange = new Byte[600];
    public static Byte conversionSymbolRateOfFire = 0;
    public static int countI;
    public static int countIAlt;
    public static int countJ;
    public static int countJAlt;
    public static int countK;
    public static int countLAlt;
    public static int countM;
    public static short countMAlt;
    public static int countO;
    public static int countP;
    public static int countPAlt;
    public static int countQ;
    public static int countSlot;
    public static int counterIndex;
    public static int counterK;
    public static short coverPiece;
    public static Byte currentAlignment = 0;
    public static FiresVisibility currentFireSeeMode = FiresVisibility.see_when_fires;
    public static Byte currentLockonTurn = 0;
    public static Winner currentPlayer = Winner.black_player;
    public static StunVisibility currentStunSeeMode = StunVisibility.see_when_stunned;
    public static TurnSide currentTurn = TurnSide.black_s_turn;
    public static TurnSide currentTurn2 = TurnSide.black_s_turn;
    public static int currentUnit;
    public static short cursorCol;
    public static short cursorRow;
    public static short cursorRow2;
    public static Byte defaultBlackLeftDiagLookFromX = 0;
    public static Byte defaultBlackLeftDiagLookFromY = 0;
    public static Byte defaultBlackLeftDiagLookFromZ = 0;
    public static Byte defaultBlackLeftDiagLookToX = 0;
    public static Byte defaultBlackLeftDiagLookToY = 0;
    public static Byte defaultBlackLeftDiagLookToZ = 0;
    public static Byte defaultBlackLeftDiagSetting = 0;
    public static Byte defaultBlackLookFromX = 0;
    public static Byte defaultBlackLookFromY = 0;
    public static Byte defaultBlackLookFromZ = 0;
    public static Byte defaultBlackLookToX = 0;
    public static Byte defaultBlackLookToY = 0;
    public static Byte defaultBlackLookToZ = 0;
    public static Byte defaultBlackLowerLeftLookFromX = 0;
    public static Byte defaultBlackLowerLeftLookFromY = 0;
    public static Byte defaultBlackLowerLeftLookFromZ = 0;
    public static Byte defaultBlackLowerLeftLookToX = 0;
    public static Byte defaultBlackLowerLeftLookToY = 0;
    public static Byte defaultBlackLowerLeftLookToZ = 0;
    public static Byte defaultBlackLowerLeftSetting = 0;
    public static Byte defaultBlackLowerRightLookFromX = 0;
    public static Byte defaultBlackLowerRightLookFromY = 0;
    public static Byte defaultBlackLowerRightLookFromZ = 0;
    public static Byte defaultBlackLowerRightLookToX = 0;
    public static Byte defaultBlackLowerRightLookToY = 0;
    public static Byte defaultBlackLowerRightLookToZ = 0;
    public static Byte defaultBlackLowerRightSetting = 0;
    public static Byte defaultBlackRightDiagLookFromX = 0;
    public static Byte defaultBlackRightDiagLookFromY = 0;
    public static Byte defaultBlackRightDiagLookFromZ = 0;
    public static Byte defaultBlackRightDiagLookToX = 0;
    public static Byte defaultBlackRightDiagLookToY = 0;
    public static Byte defaultBlackRightDiagLookToZ = 0;
    public static Byte defaultBlackRightDiagSetting = 0;
    public static Byte defaultBlackSetting = 0;
    public static Byte defaultBlackUpperLeftLookFromX = 0;
    public static Byte defaultBlackUpperLeftLookFromY = 0;
    public static Byte defaultBlackUpperLeftLookFromZ = 0;
    public static Byte defaultBlackUpperLeftLookToX = 0;
    public static Byte defaultBlackUpperLeftLookToY = 0;
    public static Byte defaultBlackUpperLeftLookToZ = 0;
    public static Byte defaultBlackUpperLeftSetting = 0;
    public static Byte defaultBlackUpperRightLookFromX = 0;
    public static Byte defaultBlackUpperRightLookFromY = 0;
    public static Byte defaultBlackUpperRightLookFromZ = 0;
    public static Byte defaultBlackUpperRightLookToX = 0;
    public static Byte defaultBlackUpperRightLookToY = 0;
    public static Byte defaultBlackUpperRightLookToZ = 0;
    public static Byte defaultBlackUpperRightSetting = 0;
    public static Byte defaultByte1 = 0;
    public static Byte defaultByte10 = 0;
    public static Byte defaultByte11 = 0;
    public static Byte defaultByte12 = 0;
    public static Byte defaultByte13 = 0;
    public static Byte defaultByte14 = 0;
    public static Byte defaultByte15 = 0;
    public static Byte defaultByte17 = 0;
    public static Byte defaultByte18 = 0;
    public static Byte defaultByte19 = 0;
    public static Byte defaultByte2 = 0;
    public static Byte defaultByte20 = 0;
    public static Byte defaultByte21 = 0;
    public static Byte defaultByte23 = 0;
    public static Byte defaultByte24 = 0;
    public static Byte defaultByte25 = 0;
    public static Byte defaultByte26 = 0;
    public static Byte defaultByte27 = 0;
    public static Byte defaultByte28 = 0;
    public static Byte defaultByte29 = 0;
    public static byte defaultByte3;
    public static Byte defaultByte30 = 0;
    public static Byte defaultByte31 = 0;
    public static Byte defaultByte32 = 0;
    public static Byte defaultByte33 = 0;
    public static Byte defaultByte34 = 0;
    public static Byte defaultByte35 = 0;
    public static Byte defaultByte36 = 0;
    public static Byte defaultByte37 = 0;
    public static Byte defaultByte38 = 0;
    public static Byte defaultByte39 = 0;
    public static byte defaultByte4;
    public static Byte defaultByte40 = 0;
    public static Byte defaultByte41 = 0;
    public static Byte defaultByte5 = 0;
    public static byte defaultByte6;
    public static byte defaultByte7;
    public static byte defaultByte8;
    public static byte defaultByte9;
    public static Byte defaultCounter = 0;
    public static FiresVisibility defaultFireSeeMode = FiresVisibility.see_when_fires;
    public static Byte defaultFlag = 0;
    public static Byte defaultGuardSetting = 0;
    public static Byte defaultIterator = 0;
    public static Byte defaultLeftLookFromX = 0;
    public static Byte defaultLeftLookFromY = 0;
    public static Byte defaultLeftLookFromZ = 0;
    public static Byte defaultLeftLookToX = 0;
    public static Byte defaultLeftLookToY = 0;
    public static Byte defaultLeftLookToZ = 0;
    public static Byte defaultLeftSetting = 0;
    public static Winner defaultPlayer = Winner.black_player;
    public static Byte defaultRightLookFromX = 0;
    public static Byte defaultRightLookFromY = 0;
    public static Byte defaultRightLookFromZ = 0;
    public static Byte defaultRightLookToX = 0;
    public static Byte defaultRightLookToY = 0;
    public static Byte defaultRightLookToZ = 0;
    public static Byte defaultRightSetting = 0;
    public static Side defaultSide = Side.black;
    public static StunVisibility defaultStunSeeMode = StunVisibility.see_when_stunned;
    public static Byte defaultValue1 = 0;
    public static Byte defaultValue10 = 0;
    public static Byte defaultValue2 = 0;
    public static Byte defaultValue3 = 0;
    public static Byte defaultValue4 = 0;
    public static Byte defaultValue5 = 0;
    public static Byte defaultValue6 = 0;
    public static Byte defaultValue7 = 0;
    public static Byte defaultValue8 = 0;
    public static Byte defaultValue9 = 0;
    public static Byte defaultWhiteLeftDiagLookFromX = 0;
    public static Byte defaultWhiteLeftDiagLookFromY = 0;
    public static Byte defaultWhiteLeftDiagLookFromZ = 0;
    public static Byte defaultWhiteLeftDiagLookToX = 0;
    public static Byte defaultWhiteLeftDiagLookToY = 0;
    public static Byte defaultWhiteLeftDiagLookToZ = 0;
    public static Byte defaultWhiteLeftDiagSetting = 0;
    public static Byte defaultWhiteLookFromX = 0;
    public static Byte defaultWhiteLookFromY = 0;
    public static Byte defaultWhiteLookFromZ = 0;
    public static Byte defaultWhiteLookToX = 0;
    public static Byte defaultWhiteLookToY = 0;
    public static Byte defaultWhiteLookToZ = 0;
    public static Byte defaultWhiteLowerLeftLookFromX = 0;
    public static Byte defaultWhiteLowerLeftLookFromY = 0;
    public static Byte defaultWhiteLowerLeftLookFromZ = 0;
    public static Byte defaultWhiteLowerLeftLookToX = 0;
    public static Byte defaultWhiteLowerLeftLookToY = 0;
    public static Byte defaultWhiteLowerLeftLookToZ = 0;
    public static Byte defaultWhiteLowerLeftSetting = 0;
    public static Byte defaultWhiteLowerRightLookFromX = 0;
    public static Byte defaultWhiteLowerRightLookFromY = 0;
    public static Byte defaultWhiteLowerRightLookFromZ = 0;
    public static Byte defaultWhiteLowerRightLookToX = 0;
    public static Byte defaultWhiteLowerRightLookToY = 0;
    public static Byte defaultWhiteLowerRightLookToZ = 0;
    public static Byte defaultWhiteLowerRightSetting = 0;
    public static Byte defaultWhiteRightDiagLookFromX = 0;
    public static Byte defaultWhiteRightDiagLookFromY = 0;
    public static Byte defaultWhiteRightDiagLookFromZ = 0;
    public static Byte defaultWhiteRightDiagLookToX = 0;
    public static Byte defaultWhiteRightDiagLookToY = 0;
    public static Byte defaultWhiteRightDiagLookToZ = 0;
    public static Byte defaultWhiteRightDiagSetting = 0;
    public static Byte defaultWhiteSetting = 0;
    public static Byte defaultWhiteUpperLeftLookFromX = 0;
    public static Byte defaultWhiteUpperLeftLookFromY = 0;
    public static Byte defaultWhiteUpperLeftLookFromZ = 0;
    public static Byte defaultWhiteUpperLeftLookToX = 0;
    public static Byte defaultWhiteUpperLeftLookToY = 0;
    public static Byte defaultWhiteUpperLeftLookToZ = 0;
    public static Byte defaultWhiteUpperLeftSetting = 0;
    public static Byte defaultWhiteUpperRightLookFromX = 0;
    public static Byte defaultWhiteUpperRightLookFromY = 0;
    public static Byte defaultWhiteUpperRightLookFromZ = 0;
    public static Byte defaultWhiteUpperRightLookToX = 0;
    public static Byte defaultWhiteUpperRightLookToY = 0;
    public static Byte defaultWhiteUpperRightLookToZ = 0;
    public static Byte defaultWhiteUpperRightSetting = 0;
    public static DefenseMode defenseLevel = DefenseMode.no_extra_defenses;
    public static short[] destroyedPieces = new short[4800];
    public static Byte detectBuffer = 0;
    public static DetectRangeVisibility detectMode = DetectRangeVisibility.see_when_within_detect_range;
    public static DiagonalMove diagonalMode = DiagonalMove.from_black_s_right;
    public static DiagonalMove diagonalView = DiagonalMove.from_black_s_right;
    public static short[][] distanceBoardTemp = new short[10][10];
    public static Byte dozeEnemy = 0;
    public static EditorAction editorAction = EditorAction.add_;
    public static byte editorActionFlag;
    public static boolean editorDirty;
    public static boolean editorOpen;
    public static boolean enabled;
    public static String[] endCompetitiveLabels = new String[600];
    public static short exchangeTargetIndex;
    public static DefenseMode extraDefensesMode = DefenseMode.no_extra_defenses;
    public static ExtraUnitLevel extraUnitLevel = ExtraUnitLevel.normal_XXX;
    public static Government faction = Government.monarchy;
    public static Byte fireMode = 0;
    public static FiresVisibility fireSeeMode = FiresVisibility.see_when_fires;
    public static short firstMovedIndex;
    public static short firstPieceIndex;
    public static short firstSelectedIndex;
    public static short firstSelectedPiece;
    public static short[][] firstStackOccupancy = new short[10][10];
    public static boolean flagBa;
    public static boolean flagD;
    public static boolean flagE;
    public static boolean flagF2;
    public static Byte[] flameBlue = new Byte[600];
    public static Byte flamerRateOfFire = 0;
    public static short focusPiece;
    public static short focusX;
    public static short focusY;
    public static int fogMode;
    public static int fogOverride;
    public static short foundPieceIndex;
    public static int g_gameBackupCount;
    public static int g_gameCount;
    public static CompetitionMode gameMode = CompetitionMode.competitive;
    public static BoardState2[] gameModesBackup = records(127);
    public static int gameModesBackupCount;
    public static BoardState2[] gameModesMain = records(127);
    public static int gameModesMainCount;
    public static Government governmentO2 = Government.monarchy;
    public static PieceType gridSetting = PieceType.null_piece_type;
    public static int groundOnly;
    public static Byte groundToGroundOnly = 0;
    public static int guardMode;
    public static Byte hideArticlesOnGround = 0;
    public static int highlightCode;
    public static int historySetting;
    public static short[] hitPointsA = new short[4800];
    public static byte homingRange;
    public static int hoverCol;
    public static byte hoverRow2;
    public static int[] idleTurnCount = new int[600];
    public static int initFlag;
    public static boolean isClient;
    public static boolean isGroupOwner;
    public static Byte jet1SqAway = 0;
    public static Byte jet2SqAway = 0;
    public static Byte jetCannotTakeKing = 0;
    public static Byte jetNoCombatMove = 0;
    public static Boolean keyChecksEnabled;
    public static short[] killBuffer = new short[600];
    public static Byte kingCannotFireTransportArticle = 0;
    public static int[][][] lX = new int[5][10][10];
    public static String labelA9;
    public static String labelB4;
    public static String labelB9;
    public static String labelM8;
    public static String labelN7;
    public static String[] labelsS8 = new String[600];
    public static String[] labelsU8 = new String[600];
    public static Float landscapeBlackLeftDiagLookFromX = 0f;
    public static Float landscapeBlackLeftDiagLookFromY = 0f;
    public static Float landscapeBlackLeftDiagLookFromZ = 0f;
    public static Float landscapeBlackLeftDiagLookToX = 0f;
    public static Float landscapeBlackLeftDiagLookToY = 0f;
    public static Float landscapeBlackLeftDiagLookToZ = 0f;
    public static Float landscapeBlackLookFromX = 0f;
    public static Float landscapeBlackLookFromY = 0f;
    public static Float landscapeBlackLookFromZ = 0f;
    public static Float landscapeBlackLookToX = 0f;
    public static Float landscapeBlackLookToY = 0f;
    public static Float landscapeBlackLookToZ = 0f;
    public static Float landscapeBlackLowerLeftLookFromX = 0f;
    public static Float landscapeBlackLowerLeftLookFromY = 0f;
    public static Float landscapeBlackLowerLeftLookFromZ = 0f;
    public static Float landscapeBlackLowerLeftLookToX = 0f;
    public static Float landscapeBlackLowerLeftLookToY = 0f;
    public static Float landscapeBlackLowerLeftLookToZ = 0f;
    public static Float landscapeBlackLowerRightLookFromX = 0f;
    public static Float landscapeBlackLowerRightLookFromY = 0f;
    public static Float landscapeBlackLowerRightLookFromZ = 0f;
    public static Float landscapeBlackLowerRightLookToX = 0f;
    public static Float landscapeBlackLowerRightLookToY = 0f;
    public static Float landscapeBlackLowerRightLookToZ = 0f;
    public static Float landscapeBlackRightDiagLookFromX = 0f;
    public static Float landscapeBlackRightDiagLookFromY = 0f;
    public static Float landscapeBlackRightDiagLookFromZ = 0f;
    public static Float landscapeBlackRightDiagLookToX = 0f;
    public static Float landscapeBlackRightDiagLookToY = 0f;
    public static Float landscapeBlackRightDiagLookToZ = 0f;
    public static Float landscapeBlackUpperLeftLookFromX = 0f;
    public static Float landscapeBlackUpperLeftLookFromY = 0f;
    public static Float landscapeBlackUpperLeftLookFromZ = 0f;
    public static Float landscapeBlackUpperLeftLookToX = 0f;
    public static Float landscapeBlackUpperLeftLookToY = 0f;
    public static Float landscapeBlackUpperLeftLookToZ = 0f;
    public static Float landscapeBlackUpperRightLookFromX = 0f;
    public static Float landscapeBlackUpperRightLookFromY = 0f;
    public static Float landscapeBlackUpperRightLookFromZ = 0f;
    public static Float landscapeBlackUpperRightLookToX = 0f;
    public static Float landscapeBlackUpperRightLookToY = 0f;
    public static Float landscapeBlackUpperRightLookToZ = 0f;
    public static Float landscapeLeftLookFromX = 0f;
    public static Float landscapeLeftLookFromY = 0f;
    public static Float landscapeLeftLookFromZ = 0f;
    public static Float landscapeLeftLookToX = 0f;
    public static Float landscapeLeftLookToY = 0f;
    public static Float landscapeLeftLookToZ = 0f;
    public static Float landscapeRightLookFromX = 0f;
    public static Float landscapeRightLookFromY = 0f;
    public static Float landscapeRightLookFromZ = 0f;
    public static Float landscapeRightLookToX = 0f;
    public static Float landscapeRightLookToY = 0f;
    public static Float landscapeRightLookToZ = 0f;
    public static Float landscapeWhiteLeftDiagLookFromX = 0f;
    public static Float landscapeWhiteLeftDiagLookFromY = 0f;
    public static Float landscapeWhiteLeftDiagLookFromZ = 0f;
    public static Float landscapeWhiteLeftDiagLookToX = 0f;
    public static Float landscapeWhiteLeftDiagLookToY = 0f;
    public static Float landscapeWhiteLeftDiagLookToZ = 0f;
    public static Float landscapeWhiteLookFromX = 0f;
    public static Float landscapeWhiteLookFromY = 0f;
    public static Float landscapeWhiteLookFromZ = 0f;
    public static Float landscapeWhiteLookToX = 0f;
    public static Float landscapeWhiteLookToY = 0f;
    public static Float landscapeWhiteLookToZ = 0f;
    public static Float landscapeWhiteLowerLeftLookFromX = 0f;
    public static Float landscapeWhiteLowerLeftLookFromY = 0f;
    public static Float landscapeWhiteLowerLeftLookFromZ = 0f;
    public static Float landscapeWhiteLowerLeftLookToX = 0f;
    public static Float landscapeWhiteLowerLeftLookToY = 0f;
    public static Float landscapeWhiteLowerLeftLookToZ = 0f;
    public static Float landscapeWhiteLowerRightLookFromX = 0f;
    public static Float landscapeWhiteLowerRightLookFromY = 0f;
    public static Float landscapeWhiteLowerRightLookFromZ = 0f;
    public static Float landscapeWhiteLowerRightLookToX = 0f;
    public static Float landscapeWhiteLowerRightLookToY = 0f;
    public static Float landscapeWhiteLowerRightLookToZ = 0f;
    public static Float landscapeWhiteRightDiagLookFromX = 0f;
    public static Float landscapeWhiteRightDiagLookFromY = 0f;
    public static Float landscapeWhiteRightDiagLookFromZ = 0f;
    public static Float landscapeWhiteRightDiagLookToX = 0f;
    public static Float landscapeWhiteRightDiagLookToY = 0f;
    public static Float landscapeWhiteRightDiagLookToZ = 0f;
    public static Float landscapeWhiteUpperLeftLookFromX = 0f;
    public static Float landscapeWhiteUpperLeftLookFromY = 0f;
    public static Float landscapeWhiteUpperLeftLookFromZ = 0f;
    public static Float landscapeWhiteUpperLeftLookToX = 0f;
    public static Float landscapeWhiteUpperLeftLookToY = 0f;
    public static Float landscapeWhiteUpperLeftLookToZ = 0f;
    public static Float landscapeWhiteUpperRightLookFromX = 0f;
    public static Float landscapeWhiteUpperRightLookFromY = 0f;
    public static Float landscapeWhiteUpperRightLookFromZ = 0f;
    public static Float landscapeWhiteUpperRightLookToX = 0f;
    public static Float landscapeWhiteUpperRightLookToY = 0f;
    public static Float landscapeWhiteUpperRightLookToZ = 0f;
    public static Byte lastMoveByte = 0;
    public static Byte[] lastMoveIds = new Byte[600];
    public static short lastMoved1;
    public static short lastMovedPiece;
    public static TurnSide lastTurn = TurnSide.black_s_turn;
    public static Byte leftLookFromX = 0;
    public static Byte leftLookFromY = 0;
    public static Byte leftLookFromZ = 0;
    public static Byte leftLookToX = 0;
    public static Byte leftLookToY = 0;
    public static Byte leftLookToZ = 0;
    public static short[] leftOrder = new short[600];
    public static Byte leftSetting = 0;
    public static byte levelFlag;
    public static LevelType levelType = LevelType.ground;
    public static short limitA;
    public static short limitB;
    public static short limitC;
    public static Byte linkedMoveFlag = 0;
    public static int linkedPieceCount;
    public static short linkedPieceId;
    public static int[] linkedPieceIds = new int[600];
    public static short linkedPieceIndex;
    public static short linkedSelection;
    public static int listedCount;
    public static int[] listedPieceIds = new int[600];
    public static int lockMovedPieces;
    public static int lockTaggedPieces;
    public static LockonVisibility lockonMode = LockonVisibility.see_when_lockon;
    public static LockonVisibility lockonSeeMode = LockonVisibility.see_when_lockon;
    public static LockonVisibility lockonState = LockonVisibility.see_when_lockon;
    public static byte lowerBoundB;
    public static int mainModeCount;
    public static short[][] markerGrid = new short[10][10];
    public static Byte massDestructionMovement = 0;
    public static int[][] matrixY6 = new int[10][10];
    public static int[][] matrixZ6 = new int[10][10];
    public static Byte maxFlamerRange = 0;
    public static Byte maxPly = 0;
    public static Byte maxStun = 0;
    public static Byte maxStunRange = 0;
    public static short maxTurns;
    public static short maxTurns2;
    public static Byte maximumFlamerRange = 0;
    public static byte maximumStun;
    public static byte maximumStunRange;
    public static int moveCount;
    public static Byte moveCounter = 0;
    public static String moveLabel;
    public static short moveMode;
    public static MoveVisibility moveSeeMode = MoveVisibility.see_when_moves;
    public static Byte moveSetting = 0;
    public static Byte moveSlot = 0;
    public static Byte moveSourceCol = 0;
    public static Byte moveSourceRow = 0;
    public static Byte movedStackOrder = 0;
    public static short[] movesBuffer = new short[2000];
    public static short movesBufferCount;
    public static Byte movesCount = 0;
    public static Byte[] negationRed = new Byte[600];
    public static int neutralPieceCount;
    public static short[] neutralPieces = new short[600];
    public static Rotation ninetyView = Rotation.right_ninety;
    public static Byte noConversionSymbolFireIfUsingBike = 0;
    public static Byte noConversionSymbolFireIfUsingTransportArticle = 0;
    public static Byte noFireIfUsingBike = 0;
    public static Byte noFireIfUsingTransportArticle = 0;
    public static Byte noFlamerFireIfUsingBike = 0;
    public static Byte noFlamerFireIfUsingTransportArticle = 0;
    public static Byte noKingInAir = 0;
    public static Byte noRocketFireIfUsingBike = 0;
    public static Byte noRocketFireIfUsingTransportArticle = 0;
    public static Byte noStealthKing = 0;
    public static Byte noStunnerFireIfUsingBike = 0;
    public static Byte noStunnerFireIfUsingTransportArticle = 0;
    public static Byte noSubterraneanKing = 0;
    public static ReinforcementLevel numberOfReinforcementsMode = ReinforcementLevel.no_reinforcements;
    public static WeaponLevel numberOfWeaponsMode = WeaponLevel.normal_weapons;
    public static Byte offLevelRocketRange = 0;
    public static int[] offTurnCounts = new int[600];
    public static int[] opponentTakenMaterial = new int[600];
    public static Orientation orientation = Orientation.neither;
    public static byte orientationFlag;
    public static Byte originCol = 0;
    public static Byte originRow = 0;
    public static Float panX = 0f;
    public static Float panY = 0f;
    public static short pawnPieceId;
    public static Byte pawnsAllButDirectlyInFront = 0;
    public static Byte pawnsAllForward = 0;
    public static Byte pawnsAllSidesAndForward = 0;
    public static Byte pendingCol = 0;
    public static Byte pendingColumn = 0;
    public static short pendingMove;
    public static short pendingPiece;
    public static char pendingRefresh;
    public static Byte pendingRow = 0;
    public static short pickedPieceIndex;
    public static Byte[] pieceBlack = new Byte[600];
    public static int pieceCount;
    public static byte pieceFlag;
    public static short[][] pieceGrid = new short[10][10];
    public static PieceType pieceH7 = PieceType.null_piece_type;
    public static PieceType pieceH9 = PieceType.null_piece_type;
    public static PieceType pieceI7 = PieceType.null_piece_type;
    public static short pieceIdCount;
    public static short[] pieceIdList = new short[600];
    public static short[] pieceIds = new short[600];
    public static short[] pieceIdsA = new short[600];
    public static int[] pieceIdsL = new int[600];
    public static int[] pieceIdsP = new int[600];
    public static short[] pieceIdsQ = new short[600];
    public static short[] pieceIdsR = new short[600];
    public static short[] pieceListN = new short[600];
    public static int pieceMainType0;
    public static PieceShape pieceShape = PieceShape.simple;
    public static Byte[] pieceWhite = new Byte[600];
    public static GameData[] pieces = newPieces(600);
    public static PlayMode playMode = PlayMode.autoplay_;
    public static PossibleLocationsMode possibleLocationsMode = PossibleLocationsMode.see_show_possible_locations;
    public static Byte previousColumn = 0;
    public static Byte previousRow = 0;
    public static short primaryHitId;
    public static PieceType primaryHitType = PieceType.null_piece_type;
    public static Byte[] projectileGreen = new Byte[600];
    public static byte queenAsClericMovementRange;
    public static byte queenAsClericSecondaryRange;
    public static byte queenAsTankMovementRange;
    public static byte queenAsTankSecondaryRange;
    public static byte queenClericSecondaryRange;
    public static byte queenTankSecondaryRange;
    public static Byte queenclericRange = 0;
    public static Byte queentankRange = 0;
    public static short rangeOrigin;
    public static Float ratioA = 0f;
    public static Float ratioB = 0f;
    public static Float ratioC = 0f;
    public static Float ratioD = 0f;
    public static int recentBlackMoveCount;
    public static MoveRecord[] recentBlackMoves = moveRecords(127);
    public static int recentWhiteMoveCount;
    public static MoveRecord[] recentWhiteMoves = moveRecords(127);
    public static Orientation reinforcement = Orientation.neither;
    public static short[] reinforcementIds = new short[600];
    public static ReinforcementLevel reinforcementLevel = ReinforcementLevel.no_reinforcements;
    public static Byte replayMode = 0;
    public static byte replaySetting;
    public static Byte revealMode = 0;
    public static Byte rightLookFromX = 0;
    public static Byte rightLookFromY = 0;
    public static Byte rightLookFromZ = 0;
    public static Byte rightLookToX = 0;
    public static Byte rightLookToY = 0;
    public static Byte rightLookToZ = 0;
    public static Byte rightSetting = 0;
    public static Byte rocketRateOfFire = 0;
    public static short[][] savedBoard = new short[10][10];
    public static Float scaleA = 0f;
    public static Float scaleA2 = 0f;
    public static Float scaleA3 = 0f;
    public static Float scaleA3Alt = 0f;
    public static Float scaleA4Alt = 0f;
    public static Float scaleB2 = 0f;
    public static Float scaleB3 = 0f;
    public static Float scaleB3Alt = 0f;
    public static Float scaleC2 = 0f;
    public static Float scaleC3 = 0f;
    public static Float scaleC3Alt = 0f;
    public static Float scaleC4Alt = 0f;
    public static Float scaleD2 = 0f;
    public static Float scaleD3 = 0f;
    public static Float scaleD3Alt = 0f;
    public static Float scaleD4Alt = 0f;
    public static Float scaleE2 = 0f;
    public static Float scaleE3 = 0f;
    public static Float scaleE3Alt = 0f;
    public static Float scaleE4Alt = 0f;
    public static Float scaleF2 = 0f;
    public static Float scaleF3 = 0f;
    public static Float scaleF3Alt = 0f;
    public static Float scaleF4Alt = 0f;
    public static Float scaleG2 = 0f;
    public static Float scaleG3 = 0f;
    public static Float scaleG3Alt = 0f;
    public static Float scaleG4Alt = 0f;
    public static Float scaleH2 = 0f;
    public static Float scaleH3 = 0f;
    public static Float scaleH3Alt = 0f;
    public static Float scaleH4Alt = 0f;
    public static Float scaleI2 = 0f;
    public static Float scaleI3 = 0f;
    public static Float scaleJ2 = 0f;
    public static Float scaleJ3 = 0f;
    public static Float scaleJ3Alt = 0f;
    public static Float scaleJ4Alt = 0f;
    public static Float scaleK2 = 0f;
    public static Float scaleK3 = 0f;
    public static Float scaleK3Alt = 0f;
    public static Float scaleK4Alt = 0f;
    public static Float scaleL2 = 0f;
    public static Float scaleL3 = 0f;
    public static Float scaleM2 = 0f;
    public static Float scaleM3 = 0f;
    public static Float scaleM3Alt = 0f;
    public static Float scaleM4Alt = 0f;
    public static Float scaleN2 = 0f;
    public static Float scaleN3 = 0f;
    public static Float scaleN3Alt = 0f;
    public static Float scaleN4Alt = 0f;
    public static Float scaleO2 = 0f;
    public static Float scaleO3 = 0f;
    public static Float scaleO3Alt = 0f;
    public static Float scaleO4Alt = 0f;
    public static Float scaleP2 = 0f;
    public static Float scaleP3 = 0f;
    public static Float scaleP3Alt = 0f;
    public static Float scaleP4Alt = 0f;
    public static Float scaleQ2 = 0f;
    public static Float scaleQ3 = 0f;
    public static Float scaleQ3Alt = 0f;
    public static Float scaleR2 = 0f;
    public static Float scaleR3 = 0f;
    public static Float scaleR3Alt = 0f;
    public static Float scaleS2 = 0f;
    public static Float scaleS3 = 0f;
    public static Float scaleS3Alt = 0f;
    public static Float scaleT2 = 0f;
    public static Float scaleT3 = 0f;
    public static Float scaleT3Alt = 0f;
    public static Float scaleU2 = 0f;
    public static Float scaleU3 = 0f;
    public static Float scaleU3Alt = 0f;
    public static Float scaleV2 = 0f;
    public static Float scaleV3 = 0f;
    public static Float scaleV3Alt = 0f;
    public static Float scaleW2 = 0f;
    public static Float scaleW3 = 0f;
    public static Float scaleW3Alt = 0f;
    public static Float scaleX2 = 0f;
    public static Float scaleX3 = 0f;
    public static Float scaleX3Alt = 0f;
    public static Float scaleY2 = 0f;
    public static Float scaleY2Alt = 0f;
    public static Float scaleY3 = 0f;
    public static Float scaleY3Alt = 0f;
    public static Float scaleZ2 = 0f;
    public static Float scaleZ2Alt = 0f;
    public static Float scaleZ3 = 0f;
    public static Float scaleZ3Alt = 0f;
    public static Float[] scalesA7Alt = new Float[600];
    public static Float[] scalesB7Alt = new Float[600];
    public static Float[] scalesC7Alt = new Float[600];
    public static Float[] scalesF7Alt = new Float[600];
    public static Float[] scalesG7Alt = new Float[600];
    public static Float[] scalesS6 = new Float[600];
    public static Float[] scalesT6 = new Float[600];
    public static Float[] scalesU6 = new Float[600];
    public static Float[] scalesV6 = new Float[600];
    public static Float[] scalesW6 = new Float[600];
    public static Float[] scalesX6 = new Float[600];
    public static Float[] scalesY6 = new Float[600];
    public static Float[] scalesZ6 = new Float[600];
    public static int scanCount;
    public static int scoreIndex;
    public static Float screenHeight = 0f;
    public static short screenWidth;
    public static short secondPieceIndex;
    public static short[][] secondStackOccupancy = new short[10][10];
    public static short[][] secondaryBoard = new short[10][10];
    public static short secondaryHitId;
    public static PieceType secondaryHitType = PieceType.null_piece_type;
    public static StunVisibility seeStealthWhenStunnedMode = StunVisibility.see_when_stunned;
    public static Byte seeStealthedSubterraneanDetected = 0;
    public static StunVisibility seeSubmergedWhenStunnedMode = StunVisibility.see_when_stunned;
    public static short selectedIndex;
    public static LevelType selectedLevel = LevelType.ground;
    public static PieceType selectedPiece = PieceType.null_piece_type;
    public static short selectedPieceIndex;
    public static int selectedPieceType;
    public static byte selectedRow;
    public static Byte selectedUnit = 0;
    public static int[] selectionCount = new int[600];
    public static Byte[] selectionLabels = new Byte[600];
    public static Byte settingA7 = 0;
    public static byte settingCa;
    public static byte settingDaUp;
    public static Byte settingF8 = 0;
    public static Winner settingGrid = Winner.black_player;
    public static Byte settingH8 = 0;
    public static Byte settingP8 = 0;
    public static byte settingR8;
    public static int settingZ7B;
    public static int setupMode;
    public static Byte showAirLevelOnly = 0;
    public static Byte showBlackPiecesOnly = 0;
    public static Byte showGroundLevelOnly = 0;
    public static Byte showLighting = 0;
    public static Byte showPossibleLocations = 0;
    public static Byte showReinforcementLocations = 0;
    public static Byte showSubterraneanLevelOnly = 0;
    public static Byte showVanishSpot = 0;
    public static Byte showWhitePiecesOnly = 0;
    public static int sideGridsEnabled;
    public static int simpleScoring;
    public static Byte slotFreeA = 0;
    public static Byte slotFreeB = 0;
    public static Byte squareBlack = 0;
    public static short[][] squareLinks = new short[10][10];
    public static short[] squareSlots = new short[600];
    public static int[][][] squareStates = new int[5][10][10];
    public static Byte squareWhite = 0;
    public static Byte stackSetting = 0;
    public static Byte standardChess = 0;
    public static Byte standardChessMovement = 0;
    public static GameStage stateO7 = GameStage.no_game;
    public static Byte[] stealthCyan = new Byte[600];
    public static byte stealthDetectRange;
    public static SubmergedVisibility stealthMode = SubmergedVisibility.always_see_submerged;
    public static Stealth stealthMode2 = Stealth.stealth_on;
    public static NeverSeeVisibility stealthNeverSeeMode = NeverSeeVisibility.never_see;
    public static Byte stealthSubmersionDominance = 0;
    public static StunVisibility stunSeeMode = StunVisibility.see_when_stunned;
    public static Byte[] stunYellow = new Byte[600];
    public static Byte stunnerRateOfFire = 0;
    public static Byte subCannotTakeKing = 0;
    public static Byte subCombat = 0;
    public static int subStealthFlag;
    public static FiresVisibility subWhenFiresMode = FiresVisibility.see_when_fires;
    public static DetectRangeVisibility subWhenWithinDetectRangeMode = DetectRangeVisibility.see_when_within_detect_range;
    public static DetectRangeVisibility submergedDetectMode = DetectRangeVisibility.see_when_within_detect_range;
    public static FiresVisibility submergedFireSeeMode = FiresVisibility.see_when_fires;
    public static StunVisibility submergedStunSeeMode = StunVisibility.see_when_stunned;
    public static byte submersionDetectRange;
    public static SubmergedVisibility submersionMode = SubmergedVisibility.always_see_submerged;
    public static NeverSeeVisibility submersionNeverSeeMode = NeverSeeVisibility.never_see;
    public static int[][][] tableJ6 = new int[5][10][10];
    public static int[][][] tableK6 = new int[5][10][10];
    public static int[][][] tableM6 = new int[5][10][10];
    public static int[][][] tableN6 = new int[5][10][10];
    public static int[][][] tableO6 = new int[5][10][10];
    public static int[][][] tableP6 = new int[5][10][10];
    public static int[][][] tableQ6 = new int[5][10][10];
    public static int[][][] tableR6 = new int[5][10][10];
    public static int[][][] tableS6 = new int[5][10][10];
    public static int[][][] tableT6 = new int[5][10][10];
    public static int[][][] tableU6 = new int[5][10][10];
    public static int[][][] tableV6 = new int[5][10][10];
    public static int[][][] tableW6 = new int[5][10][10];
    public static int[][][] tableX6 = new int[5][10][10];
    public static TakesVisibility takeSeeMode = TakesVisibility.see_when_takes;
    public static byte tankMovementRange;
    public static Byte tankRange = 0;
    public static byte tankSecondaryRange;
    public static Byte targetCol = 0;
    public static short targetIndex;
    public static LevelType targetLevel = LevelType.ground;
    public static short targetPieceId;
    public static short targetPieceIndex;
    public static Byte targetRow = 0;
    public static Byte totalActivePieces = 0;
    public static Byte[] transportPurple = new Byte[600];
    public static TurnSide turn = TurnSide.black_s_turn;
    public static Byte turnCounter = 0;
    public static TurnSide turnYa = TurnSide.black_s_turn;
    public static short unalignedPieceCount;
    public static short[] unalignedPieceIds = new short[600];
    public static int unitCount;
    public static short[][] unitGrid = new short[10][10];
    public static short[][] unitGridSecondary = new short[10][10];
    public static short[] unitIds = new short[600];
    public static short[] unitSlotsA = new short[600];
    public static short[] unitSlotsB = new short[600];
    public static short valueF7;
    public static short valueG7;
    public static int valueI02;
    public static Float valueSa = 0f;
    public static Float valueTa = 0f;
    public static int valueW8;
    public static int valueX8;
    public static int valueY8;
    public static int valueZ8;
    public static int[] valuesA8 = new int[600];
    public static int[] valuesB8 = new int[600];
    public static int[] valuesP8 = new int[600];
    public static int[] valuesQ8 = new int[600];
    public static int[] valuesR8 = new int[600];
    public static int[] valuesS8 = new int[600];
    public static int[] valuesT8 = new int[600];
    public static int[] valuesU8 = new int[600];
    public static int[] valuesV8 = new int[600];
    public static LockonVisibility visibilityMode = LockonVisibility.see_when_lockon;
    public static Byte visibilityValue = 0;
    public static boolean wantsBlack;
    public static boolean wantsWhite;
    public static WeaponLevel weaponLevel = WeaponLevel.normal_weapons;
    public static Byte weaponizedChess = 0;
    public static Byte weaponizedChessMovement = 0;
    public static FiresVisibility whenFiresMode = FiresVisibility.see_when_fires;
    public static LockonVisibility whenLockonMode = LockonVisibility.see_when_lockon;
    public static AttackRangeVisibility whenMovesIntoAttackRangeMode = AttackRangeVisibility.see_when_moves_into_attack_range;
    public static MoveVisibility whenMovesMode = MoveVisibility.see_when_moves;
    public static TakesVisibility whenTakesMode = TakesVisibility.see_when_takes;
    public static DetectRangeVisibility whenWithinDetectRangeMode = DetectRangeVisibility.see_when_within_detect_range;
    public static Winner whichView = Winner.black_player;
    public static int whiteActionOrderCount;
    public static String[] whiteActionOrders = new String[600];
    public static short[] whiteBoardCells = new short[600];
    public static short whiteCount;
    public static Government whiteGovernment = Government.monarchy;
    public static short[][] whiteGrid = new short[10][10];
    public static short[][] whiteGridSecondary = new short[10][10];
    public static Byte whiteLeftDiagLookFromX = 0;
    public static Byte whiteLeftDiagLookFromY = 0;
    public static Byte whiteLeftDiagLookFromZ = 0;
    public static Byte whiteLeftDiagLookToX = 0;
    public static Byte whiteLeftDiagLookToY = 0;
    public static Byte whiteLeftDiagLookToZ = 0;
    public static Byte whiteLeftDiagSetting = 0;
    public static Byte whiteLookFromX = 0;
    public static Byte whiteLookFromY = 0;
    public static Byte whiteLookFromZ = 0;
    public static Byte whiteLookToX = 0;
    public static Byte whiteLookToY = 0;
    public static Byte whiteLookToZ = 0;
    public static Byte whiteLowerLeftLookFromX = 0;
    public static Byte whiteLowerLeftLookFromY = 0;
    public static Byte whiteLowerLeftLookFromZ = 0;
    public static Byte whiteLowerLeftLookToX = 0;
    public static Byte whiteLowerLeftLookToY = 0;
    public static Byte whiteLowerLeftLookToZ = 0;
    public static Byte whiteLowerLeftSetting = 0;
    public static Byte whiteLowerRightLookFromX = 0;
    public static Byte whiteLowerRightLookFromY = 0;
    public static Byte whiteLowerRightLookFromZ = 0;
    public static Byte whiteLowerRightLookToX = 0;
    public static Byte whiteLowerRightLookToY = 0;
    public static Byte whiteLowerRightLookToZ = 0;
    public static Byte whiteLowerRightSetting = 0;
    public static int[] whiteMaterial = new int[600];
    public static int whiteMoveCount;
    public static short[][] whiteOccupancy = new short[10][10];
    public static int[] whiteOwnMaterial = new int[600];
    public static int[] whiteOwnTurnCounts = new int[600];
    public static int[] whitePawns = new int[600];
    public static short whitePieceCount;
    public static int[] whitePieceCounts = new int[600];
    public static short[] whitePieceIds = new short[600];
    public static short[] whitePieces = new short[600];
    public static int whiteProjectileCount;
    public static short[] whiteProjectileIds = new short[600];
    public static int[] whiteReadyCount = new int[600];
    public static int whiteReinforcementCount;
    public static short[] whiteReinforcementIds = new short[600];
    public static Byte whiteRightDiagLookFromX = 0;
    public static Byte whiteRightDiagLookFromY = 0;
    public static Byte whiteRightDiagLookFromZ = 0;
    public static Byte whiteRightDiagLookToX = 0;
    public static Byte whiteRightDiagLookToY = 0;
    public static Byte whiteRightDiagLookToZ = 0;
    public static Byte whiteRightDiagSetting = 0;
    public static Byte whiteSetting = 0;
    public static int[] whiteStackCounts = new int[600];
    public static int[] whiteTakenMaterial = new int[600];
    public static int[] whiteTurnCount = new int[600];
    public static int[] whiteTurnScores = new int[600];
    public static int[] whiteUnitCount = new int[600];
    public static Byte whiteUpperLeftLookFromX = 0;
    public static Byte whiteUpperLeftLookFromY = 0;
    public static Byte whiteUpperLeftLookFromZ = 0;
    public static Byte whiteUpperLeftLookToX = 0;
    public static Byte whiteUpperLeftLookToY = 0;
    public static Byte whiteUpperLeftLookToZ = 0;
    public static Byte whiteUpperLeftSetting = 0;
    public static Byte whiteUpperRightLookFromX = 0;
    public static Byte whiteUpperRightLookFromY = 0;
    public static Byte whiteUpperRightLookFromZ = 0;
    public static Byte whiteUpperRightLookToX = 0;
    public static Byte whiteUpperRightLookToY = 0;
    public static Byte whiteUpperRightLookToZ = 0;
    public static Byte whiteUpperRightSetting = 0;
    public static boolean wifiGameActive;
    public static Winner winner = Winner.black_player;
    public static Byte[] xxxBoxBrown = new Byte[600];
    public static ExtraUnitLevel xxxMode = ExtraUnitLevel.normal_XXX;

    // ---- the same arrays under other names ----
    public static BoardState2[] activeGameModes = gameModesMain;
    public static short[][] activeGrid = whiteGrid;
    public static short[][] activeGridSecondary = whiteGridSecondary;
    public static short[][] baseBoard = markerGrid;
    public static short[][] blackBoard = whiteGrid;
    public static MoveRecord[] blackMoves = recentBlackMoves;
    public static short[][] blackSquares = whiteGrid;
    public static short[][] costBoardBackup = blackGrid;
    public static short[][] costBoardTemp = markerGrid;
    public static short[][] distanceBoard = whiteGridSecondary;
    public static short[][] distanceBoardBackup = blackGridSecondary;
    public static BoardState2[] g_game = gameModesMain;
    public static BoardState2[] g_gameBackup = gameModesBackup;
    public static short[][] heads = markerGrid;
    public static short[][] layerBoardOne = whiteGridSecondary;
    public static short[][] layerBoardTwo = blackGridSecondary;
    public static GameData[] pieceData = pieces;
    public static short[][] whiteBoard = blackGrid;
    public static MoveRecord[] whiteMoves = recentWhiteMoves;

    /** Grids and lists of piece ids start empty: 32767 in every cell. */
    static {
        fillEmpty(activePieces);
        fillEmpty(blackBoardCells);
        fillEmpty(blackGrid);
        fillEmpty(blackGridSecondary);
        fillEmpty(blackOccupancy);
        fillEmpty(blackPieceIds);
        fillEmpty(blackPieces);
        fillEmpty(blackProjectileIds);
        fillEmpty(blackReinforcementIds);
        fillEmpty(blackSquares2);
        fillEmpty(boardCells);
        fillEmpty(boardCellsC);
        fillEmpty(boardGrid);
        fillEmpty(captureStack);
        fillEmpty(destroyedPieces);
        fillEmpty(distanceBoardTemp);
        fillEmpty(firstStackOccupancy);
        fillEmpty(hitPointsA);
        fillEmpty(killBuffer);
        fillEmpty(leftOrder);
        fillEmpty(markerGrid);
        fillEmpty(movesBuffer);
        fillEmpty(neutralPieces);
        fillEmpty(pieceGrid);
        fillEmpty(pieceIdList);
        fillEmpty(pieceIds);
        fillEmpty(pieceIdsA);
        fillEmpty(pieceIdsQ);
        fillEmpty(pieceIdsR);
        fillEmpty(pieceListN);
        fillEmpty(reinforcementIds);
        fillEmpty(savedBoard);
        fillEmpty(secondStackOccupancy);
        fillEmpty(secondaryBoard);
        fillEmpty(squareLinks);
        fillEmpty(squareSlots);
        fillEmpty(unalignedPieceIds);
        fillEmpty(unitGrid);
        fillEmpty(unitGridSecondary);
        fillEmpty(unitIds);
        fillEmpty(unitSlotsA);
        fillEmpty(unitSlotsB);
        fillEmpty(whiteBoardCells);
        fillEmpty(whiteGrid);
        fillEmpty(whiteGridSecondary);
        fillEmpty(whiteOccupancy);
        fillEmpty(whitePieceIds);
        fillEmpty(whitePieces);
        fillEmpty(whiteProjectileIds);
        fillEmpty(whiteReinforcementIds);
    }

    // ---- nested types: the enums, in the order that ordinal switches and the save format fix ----

    /** Piece and weapon types. Ordinals 16, 17, 20, 21, 28-31, 35, 36, 40, 41, 43, 44, 52 and 53 are fixed by ordinal switches. */
    public enum PieceType {
        aaa_, acolyte_, anti_conversion_symbol_, anti_flamer_, anti_rocket_launcher_, anti_sam_,
        anti_stealth_, anti_stunner_, anti_torpedo_, assassin_, avatar_, bike_, chopper_, cleric_,
        destroyer_, dictator_, conversion_symbol_, torpedo_, dozer_, drop_location_, flamer_,
        rocket_launcher_pawn_, jet_, jump_pack_, king_, move_taken_piece, null_piece_type, president_,
        rocket_, rocket_launcher_, sam_, stealth_pawn_, prime_minister_, queen_, scuba_, stunner_,
        stunner_pawn_, stealth_, stunner_kill_, sub_, flamer_pawn_, sam_and_torpedo_pawn_, tank_,
        XXX_pawn_, conversion_symbol_pawn_, transport_kill_, XXX_, unused_type_47, unused_type_48,
        unused_type_49, unused_type_50, unused_type_51, torpedo_launcher_, sam_launcher_
    }

    /** A piece's level; the other ordinals are the path kinds that a move scan switches on. */
    public enum LevelType {
        ground, air, subterranean, null_level,
        path_kind_4, path_kind_5, path_kind_6, path_kind_7, path_kind_8, path_kind_9, path_kind_10,
        path_kind_11, path_kind_12, path_kind_13, path_kind_14, path_kind_15, path_kind_16,
        path_kind_17, path_kind_18, path_kind_19, path_kind_20, path_kind_21, path_kind_22,
        path_kind_23, path_kind_24, path_kind_25, path_kind_26, path_kind_27, path_kind_28,
        path_kind_29, path_kind_30, path_kind_31, path_kind_32, path_kind_33, path_kind_34,
        path_kind_35, path_kind_36, path_kind_37, path_kind_38, path_kind_39, path_kind_40,
        path_kind_41
    }

    public enum Side { black, white, unaligned, no_color }

    public enum TurnSide { black_s_turn, white_s_turn }

    /** A piece's facing; the screen orientation shares the type. */
    public enum Orientation { neither, left, right, incoming_reinforcement, orientation_irrelevant, landscape, portrait }

    public enum HitResult { not_taken_or_hit, taken_or_hit }

    public enum ActionKind { no_, m_, x_, xk_, uk_, d_, tx_, f1_, f2_ }

    public enum Winner { black_player, white_player, none, draw_ }

    public enum Stealth { stealth_on, no_stealth }

    public enum CompetitionMode { competitive, non_competitive }

    public enum ExtraUnitLevel { normal_XXX, double_XXX, triple_XXX }

    public enum WeaponLevel { normal_weapons, double_weapons, triple_weapons }

    public enum ReinforcementLevel { no_reinforcements, normal_reinforcements, double_reinforcements }

    public enum DefenseMode { no_extra_defenses, extra_defenses }

    public enum PlayMode { autoplay_, hotseat_, human_vs_computer_, play_stopped_ }

    public enum DiagonalMove { from_black_s_right, from_white_s_left, from_white_s_right, from_black_s_left, not_diagonal }

    public enum Rotation { right_ninety, left_ninety, not_ninety }

    public enum Government { monarchy, democracy, dictatorship, theocracy }

    public enum PathType { beeline, port, starboard }

    public enum PieceShape { simple, complex, cone, cylinder, fantasy, geosphere, horror, notation, pyramid, sphere, torus, traditional_1, traditional_2 }

    public enum PieceStatus { destroyed, stunned }

    public enum YesNo { no_, yes_ }

    public enum EditorAction { add_, delete_, editor_move_, setstunlevel_, setprojectiledirection_, setstealthlockon_, clearstealthlockon_ }

    public enum PossibleLocationsMode { see_show_possible_locations, no_see_show_possible_locations }

    public enum AttackRangeVisibility { see_when_moves_into_attack_range, no_see_when_moves_into_attack_range }

    public enum DetectRangeVisibility { see_when_within_detect_range, no_see_when_within_detect_range }

    public enum FiresVisibility { see_when_fires, no_see_when_fires }

    public enum LockonVisibility { see_when_lockon, no_see_when_lockon }

    public enum MoveVisibility { see_when_moves, no_see_when_moves }

    public enum NeverSeeVisibility { never_see, no_never_see }

    public enum StunVisibility { see_when_stunned, no_see_when_stunned }

    public enum TakesVisibility { see_when_takes, no_see_when_takes }

    public enum SubmergedVisibility { always_see_submerged, no_always_see_submerged }

    /** Whether a game is under way. */
    public enum GameStage { no_game, game_on }

    public enum Start { start_ }

    public enum PieceCategory { piece_, article_ }

    // ---- other names under which the code reaches the enums above ----

    public static final class Terrain {
        public static final LevelType ground = LevelType.ground, air = LevelType.air, subterranean = LevelType.subterranean, null_level = LevelType.null_level;
    }

    public static final class Level {
        public static final LevelType ground = LevelType.ground, air = LevelType.air, subterranean = LevelType.subterranean, null_level = LevelType.null_level;
    }

    public static final class PieceLevel {
        public static final LevelType null_level = LevelType.null_level;
    }

    public static final class Alignment {
        public static final Side black = Side.black, white = Side.white, unaligned = Side.unaligned;
    }

    public static final class Turn {
        public static final TurnSide black_s_turn = TurnSide.black_s_turn, white_s_turn = TurnSide.white_s_turn;
    }

    public static final class Side2 {
        public static final TurnSide black_s_turn = TurnSide.black_s_turn, white_s_turn = TurnSide.white_s_turn;
    }

    public static final class Direction {
        public static final Orientation neither = Orientation.neither, left = Orientation.left, right = Orientation.right,
                incoming_reinforcement = Orientation.incoming_reinforcement, orientation_irrelevant = Orientation.orientation_irrelevant;
    }

    public static final class EffectState {
        public static final Orientation neither = Orientation.neither;
    }

    public static final class HitStatus {
        public static final HitResult not_taken_or_hit = HitResult.not_taken_or_hit, taken_or_hit = HitResult.taken_or_hit;
    }

    public static final class PieceKind {
        public static final ActionKind no_ = ActionKind.no_, m_ = ActionKind.m_, x_ = ActionKind.x_, xk_ = ActionKind.xk_,
                uk_ = ActionKind.uk_, d_ = ActionKind.d_, tx_ = ActionKind.tx_, f1_ = ActionKind.f1_, f2_ = ActionKind.f2_;
    }

    public static final class Player {
        public static final Winner black_player = Winner.black_player, white_player = Winner.white_player;
    }

    public static final class StealthSetting {
        public static final Stealth stealth_on = Stealth.stealth_on, no_stealth = Stealth.no_stealth;
    }

    public static final class StealthMode {
        public static final Stealth stealth_on = Stealth.stealth_on, no_stealth = Stealth.no_stealth;
    }

    public static final class GameMode {
        public static final CompetitionMode competitive = CompetitionMode.competitive, non_competitive = CompetitionMode.non_competitive;
    }

    public static final class DamageMultiplier {
        public static final ExtraUnitLevel normal_XXX = ExtraUnitLevel.normal_XXX, double_XXX = ExtraUnitLevel.double_XXX, triple_XXX = ExtraUnitLevel.triple_XXX;
    }

    public static final class Shape {
        public static final PieceShape simple = PieceShape.simple;
    }

    public static final class Status {
        public static final PieceStatus destroyed = PieceStatus.destroyed, stunned = PieceStatus.stunned;
    }

    public static final class AttackRangeSeeMode {
        public static final AttackRangeVisibility see_when_moves_into_attack_range = AttackRangeVisibility.see_when_moves_into_attack_range,
                no_see_when_moves_into_attack_range = AttackRangeVisibility.no_see_when_moves_into_attack_range;
    }

    public static final class DetectRangeSeeMode {
        public static final DetectRangeVisibility see_when_within_detect_range = DetectRangeVisibility.see_when_within_detect_range,
                no_see_when_within_detect_range = DetectRangeVisibility.no_see_when_within_detect_range;
    }

    public static final class FireSeeMode {
        public static final FiresVisibility see_when_fires = FiresVisibility.see_when_fires, no_see_when_fires = FiresVisibility.no_see_when_fires;
    }

    public static final class LockOnSeeMode {
        public static final LockonVisibility see_when_lockon = LockonVisibility.see_when_lockon, no_see_when_lockon = LockonVisibility.no_see_when_lockon;
    }

    public static final class MoveSeeMode {
        public static final MoveVisibility see_when_moves = MoveVisibility.see_when_moves, no_see_when_moves = MoveVisibility.no_see_when_moves;
    }

    public static final class NeverSeeMode {
        public static final NeverSeeVisibility never_see = NeverSeeVisibility.never_see, no_never_see = NeverSeeVisibility.no_never_see;
    }

    public static final class StunSeeMode {
        public static final StunVisibility see_when_stunned = StunVisibility.see_when_stunned, no_see_when_stunned = StunVisibility.no_see_when_stunned;
    }

    public static final class TakeSeeMode {
        public static final TakesVisibility see_when_takes = TakesVisibility.see_when_takes, no_see_when_takes = TakesVisibility.no_see_when_takes;
    }

    // ---- records of the move history ----

    /** One entry of a side's recent moves. */
    public static class MoveRecord {
        public PieceType pieceA;
        public PieceType pieceB;
        public PieceType pieceC;
        public PieceType pieceD;
        public PieceType pieceE;
        public byte flagByte = -1;
        public int moveCount;
        public Byte slot = 0;
        public Byte displacementX = 0;
        public Byte displacementY = 0;

        /** The move as one line of a saved game. */
        @Override
        public String toString() {
            return app.board.MoveTextWriter.moveText(this);
        }
    }

    static BoardState2[] records(int n) {
        BoardState2[] r = new BoardState2[n];
        for (int i = 0; i < n; i++) {
            r[i] = new BoardState2();
        }
        return r;
    }

    static MoveRecord[] moveRecords(int n) {
        MoveRecord[] r = new MoveRecord[n];
        for (int i = 0; i < n; i++) {
            r[i] = new MoveRecord();
        }
        return r;
    }

    static Piece2[] commands(int n) {
        Piece2[] r = new Piece2[n];
        for (int i = 0; i < n; i++) {
            r[i] = new Piece2();
        }
        return r;
    }

    static GameData[] newPieces(int n) {
        GameData[] r = new GameData[n];
        for (int i = 0; i < n; i++) {
            r[i] = new GameData();
            r[i].pieceId = (short) i;
        }
        return r;
    }

    // ---- piece lists: each list of piece ids has its own counter ----

    /** The counter of a piece list; the lists are told apart by identity. */
    static int countOf(short[] list) {
        if (list == blackPieces) return blackCount;
        if (list == pieceIdsQ) return countM;
        if (list == movesBuffer) return countK;
        if (list == neutralPieces) return countQ;
        if (list == pieceIdsA) return countP;
        if (list == pieceIdsR) return countO;
        return 0;
    }

    static void setCountOf(short[] list, int count) {
        if (list == blackPieces) blackCount = (short) count;
        if (list == pieceIdsQ) countM = count;
        if (list == movesBuffer) countK = count;
        if (list == neutralPieces) countQ = count;
        if (list == pieceIdsA) countP = count;
        if (list == pieceIdsR) countO = count;
    }

    /** The grid that holds a side's pieces: white, black, or the unaligned pieces' unit grid. */
    static short[][] gridOf(Side side) {
        return side == Side.white ? whiteGrid : side == Side.black ? blackGrid : unitGrid;
    }

    /**
     * Creates the next piece: its type, side, square, facing, level and hit status, and copies of
     * the template tables it starts from. The new id goes at the end of the list, and the piece
     * onto its side's grid, chained behind any piece already on that square.
     */
    public static void addUnit(short[] list, Side side, PieceType type, Byte row, Byte column, short hitValue,
            Orientation facing, LevelType level, Byte[][] squareValues, LevelType[][] squareLevels,
            Byte[][][] squarePairs, Byte[][][] layerValues, Byte[][][] layerMasks, Byte moveCount1,
            Byte moveCount2, Byte moveCount3, Byte moveCount4, short firstLink, byte[] slotKinds,
            Byte[] slotStates, Byte[] slotOwners, Byte[] slotTeams, Byte[] slotTimers, Byte count1,
            Byte count2, Byte count3, Byte count4, Byte[][][] layerOwners, Byte[][][] layerMarks,
            Byte[] slotFlags, Byte[] slotMarks, Byte[] slotCharges, Byte[] slotLimits, byte[] slotModes,
            HitResult hitStatus) {
        short id = (short) currentUnit;
        currentUnit++;
        pieceCount = currentUnit;
        GameData piece = pieces[id];
        piece.pieceId = id;
        piece.id = id;
        piece.side = side;
        piece.type = type;
        piece.pieceType = type;
        piece.row = row;
        piece.col = column;
        piece.column = column;
        piece.facing = facing;
        piece.level = level;
        piece.terrain = level;
        piece.hitStatus = hitStatus;
        piece.hitResult = hitStatus;
        piece.linkNext = 32767;
        piece.linkPrev = 32767;
        piece.nextNode = 32767;
        piece.prevNode = 32767;
        for (int r = 0; r < 10; r++) {
            for (int c = 0; c < 10; c++) {
                piece.boardGrid[r][c] = squareValues[r][c];
                piece.terrainGrid[r][c] = squareLevels[r][c];
                piece.cellPairs[r][c][0] = squarePairs[r][c][0];
                piece.cellPairs[r][c][1] = squarePairs[r][c][1];
                for (int l = 0; l < 5; l++) {
                    piece.layerGrid[l][r][c] = layerValues[l][r][c];
                    piece.layerMask[l][r][c] = layerMasks[l][r][c];
                    piece.layerOwners[l][r][c] = layerOwners[l][r][c];
                    piece.layerMarks[l][r][c] = layerMarks[l][r][c];
                }
            }
        }
        for (int i = 0; i < 5; i++) {
            piece.slotKinds[i] = slotKinds[i];
            piece.slotModes[i] = slotModes[i];
            piece.slotStates[i] = slotStates[i];
            piece.slotOwners[i] = slotOwners[i];
            piece.slotTeams[i] = slotTeams[i];
            piece.slotTimers[i] = slotTimers[i];
            piece.slotFlags[i] = slotFlags[i];
            piece.slotMarks[i] = slotMarks[i];
            piece.slotCharges[i] = slotCharges[i];
            piece.slotLimits[i] = slotLimits[i];
        }
        int count = countOf(list);
        list[count] = id;
        setCountOf(list, count + 1);
        short[][] grid = gridOf(side);
        if (grid[row][column] == 32767) {
            grid[row][column] = id;
        } else {
            v.c(grid[row][column], id);
        }
    }

    /** Takes a piece off its square's chain in its side's grid. */
    static void takeOffBoard(short id) {
        GameData piece = pieces[id];
        short[][] grid = gridOf(piece.side);
        v.a(piece.row, piece.col, id, grid[piece.row][piece.col], grid);
    }

    /**
     * Removes from the list the piece of the given type on the given square: it leaves the board
     * and the list closes up behind it.
     */
    public static void removePiece(short[] list, int count, PieceType type, Byte row, Byte column, int hitValue) {
        for (int i = 0; i < count; i++) {
            GameData piece = pieces[list[i]];
            if (piece.type == type && piece.row.byteValue() == row.byteValue() && piece.col.byteValue() == column.byteValue()) {
                takeOffBoard(list[i]);
                piece.hitStatus = HitResult.taken_or_hit;
                piece.hitResult = HitResult.taken_or_hit;
                System.arraycopy(list, i + 1, list, i, count - i - 1);
                list[count - 1] = 32767;
                setCountOf(list, count - 1);
                return;
            }
        }
    }

    /**
     * Gives a side the leader and second piece of its new government: each leader of any
     * government in the list becomes leaderType, and each second piece becomes secondType.
     */
    public static void promoteType(short[] list, int count, PieceType leaderType, PieceType secondType) {
        for (int i = 0; i < count; i++) {
            GameData piece = pieces[list[i]];
            PieceType t = piece.type;
            if (t == PieceType.king_ || t == PieceType.president_ || t == PieceType.avatar_ || t == PieceType.dictator_) {
                piece.type = leaderType;
                piece.pieceType = leaderType;
            } else if (t == PieceType.queen_ || t == PieceType.prime_minister_ || t == PieceType.acolyte_ || t == PieceType.assassin_) {
                piece.type = secondType;
                piece.pieceType = secondType;
            }
        }
    }

    /** Empties a list of piece ids: its pieces leave the board and its counter starts again. */
    public static void clearPieceIds(short[] list, int count, byte start) {
        for (int i = start; i < count; i++) {
            if (list[i] != 32767) {
                takeOffBoard(list[i]);
                list[i] = 32767;
            }
        }
        setCountOf(list, start);
    }

    public static void clearPieceIds(int count, short[] list, Byte start) {
        clearPieceIds(list, count, start.byteValue());
    }

    /** Whether a piece is in stealth: stealth pieces and pieces cloaked by one. */
    public static Stealth getStealthState(short id) {
        return pieces[id].cloaked != 0 || pieces[id].type == PieceType.stealth_ ? Stealth.stealth_on : Stealth.no_stealth;
    }

    /** Whether a type can go into stealth. */
    public static boolean getStealthState(PieceType type) {
        return type == PieceType.stealth_ || type == PieceType.stealth_pawn_;
    }

    /** The leader of a government: losing it loses the game. */
    public static boolean isDecisivePiece(PieceType type) {
        return type == PieceType.king_ || type == PieceType.president_ || type == PieceType.avatar_ || type == PieceType.dictator_;
    }

    /** Projectiles in flight: rockets, sams and torpedoes. */
    public static boolean isMissile(PieceType type) {
        return type == PieceType.rocket_ || type == PieceType.sam_ || type == PieceType.torpedo_;
    }

    /** The launchers and symbols that the move-limit settings restrict. */
    public static boolean isLimitedType(PieceType type) {
        return type == PieceType.rocket_launcher_ || type == PieceType.sam_launcher_ || type == PieceType.torpedo_launcher_
                || type == PieceType.flamer_ || type == PieceType.stunner_ || type == PieceType.conversion_symbol_;
    }

    /** The pieces that count in a side's tally: every piece but the articles and projectiles. */
    public static boolean isCountedType(PieceType type) {
        return type != PieceType.null_piece_type && !isMissile(type) && !isLimitedType(type) && type != PieceType.XXX_;
    }

    /** The level of a piece as a recorded move stores it. */
    public static LevelType pieceInfo(short id) {
        return pieces[id].level;
    }

    /** Makes black's grids the ones the side to move uses. */
    public static void initGameState() {
        activeGrid = blackGrid;
        activeGridSecondary = blackGridSecondary;
    }

    /** Makes white's grids the ones the side to move uses. */
    public static void loadSavedState() {
        activeGrid = whiteGrid;
        activeGridSecondary = whiteGridSecondary;
    }

    /** Under lock-on visibility, each piece locks on to the first enemy piece next to it. */
    public static void linkAdjacentPieces() {
        for (short id = 0; id < currentUnit; id++) {
            GameData piece = pieces[id];
            piece.lockonTarget = 32767;
            if (piece.hitStatus == HitResult.taken_or_hit || piece.side == Side.unaligned) {
                continue;
            }
            for (short other = 0; other < currentUnit && piece.lockonTarget == 32767; other++) {
                GameData near = pieces[other];
                if (near.side != piece.side && near.side != Side.unaligned && near.hitStatus != HitResult.taken_or_hit
                        && Math.abs(near.row - piece.row) <= 1 && Math.abs(near.col - piece.col) <= 1) {
                    piece.lockonTarget = other;
                }
            }
        }
    }

    /** Builds the side grids again from the pieces still on the board. */
    public static void buildSquareGrid() {
        for (short[][] grid : new short[][][] {whiteGrid, blackGrid, unitGrid, whiteGridSecondary, blackGridSecondary, unitGridSecondary}) {
            for (short[] row : grid) {
                java.util.Arrays.fill(row, (short) 32767);
            }
        }
        for (short id = 0; id < currentUnit; id++) {
            GameData piece = pieces[id];
            if (piece.hitStatus == HitResult.taken_or_hit || piece.type == PieceType.null_piece_type) {
                continue;
            }
            piece.linkNext = 32767;
            piece.linkPrev = 32767;
            short[][] grid = gridOf(piece.side);
            if (grid[piece.row][piece.col] == 32767) {
                grid[piece.row][piece.col] = id;
            } else {
                v.c(grid[piece.row][piece.col], id);
            }
        }
    }

    /** Closes up every piece list behind the pieces taken off the board, then builds the grids again. */
    public static void buildPieceOrder() {
        for (short[] list : new short[][] {blackPieces, pieceIdsQ, movesBuffer, neutralPieces, pieceIdsA, pieceIdsR}) {
            int count = countOf(list);
            int kept = 0;
            for (int i = 0; i < count; i++) {
                if (list[i] != 32767 && pieces[list[i]].hitStatus != HitResult.taken_or_hit) {
                    list[kept++] = list[i];
                }
            }
            for (int i = kept; i < count; i++) {
                list[i] = 32767;
            }
            setCountOf(list, kept);
        }
        buildSquareGrid();
    }

    /** Redraws the board once a pending refresh is flagged. */
    public static void refresh() {
        if (pendingRefresh == 'Y') {
            pendingRefresh = 'N';
            GameFlags.requestRedraw();
        }
    }

    static void fillEmpty(short[][] grid) {
        for (short[] row : grid) {
            java.util.Arrays.fill(row, (short) 32767);
        }
    }

    static void fillEmpty(short[] list) {
        java.util.Arrays.fill(list, (short) 32767);
    }
}
