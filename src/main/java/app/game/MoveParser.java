package app.game;

import app.board.MoveTextWriter;

import java.io.IOException;
import java.io.RandomAccessFile;

import static app.game.GameState.*;

/**
 * Reads back a game that SaveManager wrote, empties the board before a load, records the moves
 * into the history of a game mode, and tells the transport articles apart.
 */
public class MoveParser {
    /** The next free entry of commandList; the entries are used in turn. */
    static short commandCount;

    /** The transport articles: scuba, jump pack and bike. */
    public static boolean isFlaggedType(PieceType type) {
        return type == PieceType.scuba_ || type == PieceType.jump_pack_ || type == PieceType.bike_;
    }

    /**
     * Records one move in the history of a game mode: the next command of commandList gets the
     * piece and the piece it acted on, the entry size of list gets the command's index, and the
     * mode record gets the move. Returns the command's index.
     */
    public static short recordMove(short[] list, short size, PieceType moved, PieceType second, PieceType[] firstAttached,
            PieceType[] secondAttached, PieceType[] thirdAttached, int fromRow, int fromCol, int toRow, int toCol,
            int rowStep, int colStep, Stealth stealth, int player, ActionKind kind, short id, short[] extras,
            short pieceIndex, BoardState2 mode) {
        short index = commandCount;
        commandCount = (short) ((commandCount + 1) % commandList.length);
        Piece2 command = commandList[index];
        command.originId = pieceIndex;
        command.targetId = id;
        command.sphereBlackSquare = 32767;
        command.sphereWhiteSquare = 32767;
        command.firstPartner = 32767;
        command.secondPartner = 32767;
        list[size] = index;
        mode.movedPiece = moved;
        mode.capturedPiece = second;
        mode.carriedPiece = firstAttached[0];
        mode.weaponPiece = secondAttached[0];
        mode.yieldType = thirdAttached[0];
        mode.fromRow = (byte) fromRow;
        mode.fromColumn = (byte) fromCol;
        mode.toRow = (byte) toRow;
        mode.toColumn = (byte) toCol;
        mode.targetRow = (byte) rowStep;
        mode.targetColumn = (byte) colStep;
        mode.stealthMode = stealth;
        mode.pieceIndex = pieceIndex;
        mode.recordIndex = id;
        mode.value1 = (short) player;
        return index;
    }

    public static short addPiece(short[] list, short size, PieceType moved, PieceType second, PieceType[] firstAttached,
            PieceType[] secondAttached, PieceType[] thirdAttached, int fromRow, int fromCol, int toRow, int toCol,
            int rowStep, int colStep, Stealth stealth, int player, ActionKind kind, short id, short[] extras,
            short pieceIndex, BoardState2 mode) {
        return recordMove(list, size, moved, second, firstAttached, secondAttached, thirdAttached, fromRow, fromCol, toRow,
                toCol, rowStep, colStep, stealth, player, kind, id, extras, pieceIndex, mode);
    }

    /** The same, with the player given as who plays: its ordinal is recorded. */
    public static short addPiece(short[] list, short size, PieceType moved, PieceType second, PieceType[] firstAttached,
            PieceType[] secondAttached, PieceType[] thirdAttached, int fromRow, int fromCol, int toRow, int toCol,
            int rowStep, int colStep, Stealth stealth, Winner player, ActionKind kind, short id, short[] extras,
            short pieceIndex, BoardState2 mode) {
        return recordMove(list, size, moved, second, firstAttached, secondAttached, thirdAttached, fromRow, fromCol, toRow,
                toCol, rowStep, colStep, stealth, player.ordinal(), kind, id, extras, pieceIndex, mode);
    }

    /** Empties the board: no pieces, empty lists and grids, no moves or action orders. */
    public static void resetBoard() {
        currentUnit = 0;
        pieceCount = 0;
        for (short[] list : new short[][] {pieceIdsQ, blackPieces, movesBuffer, neutralPieces, pieceIdsA, blackProjectileIds,
                whiteProjectileIds}) {
            fillEmpty(list);
        }
        countM = 0;
        blackCount = 0;
        countK = 0;
        countQ = 0;
        countP = 0;
        blackProjectileCount = 0;
        whiteProjectileCount = 0;
        blackMoveCount = 0;
        whiteMoveCount = 0;
        recentBlackMoveCount = 0;
        recentWhiteMoveCount = 0;
        blackActionOrderCount = 0;
        whiteActionOrderCount = 0;
        fillEmpty(markerGrid);
        buildSquareGrid();
    }

    /**
     * Reads the game saved at path, empties the board, and loads it section by section in the
     * order SaveManager writes them. A file that is not there throws before the board is touched.
     * winnerCount[0] becomes 1 when a side has no leader left.
     */
    public static void loadGame(String path, Byte[] winnerCount) throws IOException {
        RandomAccessFile file = new RandomAccessFile(path, "r");
        byte[] data = new byte[(int) file.length()];
        file.readFully(data);
        file.close();
        // the pieces and the square chosen in the game replaced are let go, as a reset lets them go
        GameActions.clearSelection();
        GameFlags.tapRow = -1;
        // a reinforcement line holds its type and square only: it faces the way a new game
        // places a reinforcement of its side and type on that square, or (one that has moved off
        // it) the first such reinforcement anywhere
        resetBoard();
        BoardSetup.setupBlackArmy();
        BoardSetup.setupStartingPieces();
        newGameFacings.clear();
        for (short i = 0; i < currentUnit; i++) {
            newGameFacings.put(squareKey(pieces[i].side, pieces[i].type, pieces[i].row, pieces[i].col), pieces[i].facing);
        }
        for (int i = 0; i < countQ + countP; i++) {
            short r = i < countQ ? neutralPieces[i] : pieceIdsA[i - countQ];
            newGameFacings.putIfAbsent(squareKey(pieces[r].side, pieces[r].type, -1, -1), pieces[r].facing);
        }
        resetBoard();
        // Save writes one byte per character over the old file, so the text ends at the first 0.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < data.length && data[i] != 0; i++) {
            text.append((char) (data[i] & 0xff));
        }
        String[] lines = text.toString().split("\n", -1);
        int at = 0;

        at = readPieces(lines, at + 1, "pieces_for_white", Side.black);
        at = readPieces(lines, at + 1, "pieces_for_unaligned", Side.white);
        for (at++; !lines[at].startsWith("max_ply:"); at++) {
            Cursor line = new Cursor(lines[at]);
            PieceType type = typeOfAbbreviation(line.upTo('('));
            short id = newPiece(Side.unaligned, type, line, LevelType.ground);
            movesBuffer[countK++] = id;
        }
        for (; !lines[at].startsWith("reinforcements_for_black"); at++) {
            int colon = lines[at].indexOf(':');
            setSetting(lines[at].substring(0, colon), lines[at].substring(colon + 1));
        }
        for (at++; !lines[at].startsWith("reinforcements_for_white"); at++) {
            neutralPieces[countQ++] = readReinforcement(lines[at], Side.black);
        }
        for (at++; !lines[at].startsWith("projectiles_for_black"); at++) {
            pieceIdsA[countP++] = readReinforcement(lines[at], Side.white);
        }
        for (at++; !lines[at].startsWith("projectiles_for_white"); at++) {
            blackProjectileIds[blackProjectileCount++] = readProjectile(lines[at], Side.black);
        }
        for (at++; !lines[at].startsWith("it_is_"); at++) {
            whiteProjectileIds[whiteProjectileCount++] = readProjectile(lines[at], Side.white);
        }
        if (lines[at].equals("it_is_black's_turn_to_move")) {
            currentTurn = TurnSide.black_s_turn;
            initGameState();
        } else {
            currentTurn = TurnSide.white_s_turn;
            loadSavedState();
        }
        at++;
        if (lines[at].startsWith("last_move:")) {
            MoveRecord[] recent = currentTurn == TurnSide.black_s_turn ? recentBlackMoves : recentWhiteMoves;
            readMove(lines[at].substring("last_move:".length()), recent[0]);
            if (currentTurn == TurnSide.black_s_turn) {
                recentBlackMoveCount = 1;
            } else {
                recentWhiteMoveCount = 1;
            }
            at++;
        }
        for (at++; !lines[at].startsWith("present_white_moves_are:"); at++) {
            if (!lines[at].equals("no_black_moves_yet") && readMove(lines[at], blackMoves[blackMoveCount])) {
                blackMoveCount++;
            }
        }
        for (at++; !lines[at].startsWith("present_black_action_orders_are:"); at++) {
            if (!lines[at].equals("no_white_moves_yet") && readMove(lines[at], whiteMoves[whiteMoveCount])) {
                whiteMoveCount++;
            }
        }
        at = readActionOrders(lines, at + 1, true, "present_white_action_orders_are:");
        at = readActionOrders(lines, at + 1, false, "black_");
        at = readControlledWeapons(lines, at + 2, pieceIdsQ);
        readControlledWeapons(lines, at + 2, blackPieces);
        // the turns each side has begun are its action orders, and the side to move has begun one
        // more when its last order is closed; it can end its turn once it has acted in it
        boolean black = currentTurn == TurnSide.black_s_turn;
        int count = black ? blackActionOrderCount : whiteActionOrderCount;
        String[] orders = black ? blackActionOrders : whiteActionOrders;
        boolean acted = count > 0 && !orders[count - 1].endsWith("\n");
        int begun = acted ? count : count + 1;
        MoveTextWriter.setTurnRecords(black ? begun : blackActionOrderCount, black ? whiteActionOrderCount : begun);
        GameSettings.endTurnAllowed = acted ? 'Y' : 'N';

        winnerCount[0] = (byte) (hasLeader(pieceIdsQ, countM) && hasLeader(blackPieces, blackCount) ? 0 : 1);
    }

    /** One piece line per entry up to the next header; returns the header's line. */
    static int readPieces(String[] lines, int at, String next, Side side) {
        for (; !lines[at].startsWith(next); at++) {
            Cursor line = new Cursor(lines[at]);
            short id = readPiece(line, side);
            if (line.startsWith("cc") || line.startsWith("oo")) {
                boolean both = line.startsWith("oo");
                line.at += 2;
                short linked = readPiece(line, side);
                pieces[id].linkedPiece = linked;
                if (both) {
                    pieces[linked].linkedPiece = id;
                }
            }
            if (side == Side.black) {
                pieceIdsQ[countM++] = id;
            } else {
                blackPieces[blackCount++] = id;
            }
        }
        return at;
    }

    /** Name code, level symbol, square, supports, facing and stack count of one piece. */
    static short readPiece(Cursor line, Side side) {
        String code = line.upTo('(');
        LevelType level = levelOf(code);
        if (level != LevelType.ground) {
            code = code.substring(0, code.length() - 1);
        }
        PieceType type = typeOfNameCode(code);
        short id = newPiece(side, type, line, level);
        readSupports(line, id);
        readFacing(line, id);
        if (line.isDigit()) {
            pieces[id].stackCount = line.number();
        }
        return id;
    }

    /**
     * A support count followed by the abbreviations. A XXX pawn's first support is not written
     * (its count is one less), and it is the XXX article.
     */
    static void readSupports(Cursor line, short id) {
        if (!line.isDigit() || line.at + 1 >= line.text.length()) {
            return;
        }
        char next = line.text.charAt(line.at + 1);
        if (!Character.isUpperCase(next) && next != ',') {
            return;
        }
        int count = line.text.charAt(line.at++) - '0';
        PieceType[] supports = new PieceType[3];
        int n = 0;
        if (pieces[id].type == PieceType.XXX_pawn_) {
            supports[n++] = PieceType.XXX_;
        }
        for (int i = 0; i < count && n < 3; i++) {
            if (line.startsWith(",")) {
                line.at++;
            }
            int start = line.at;
            while (line.at < line.text.length() && Character.isUpperCase(line.text.charAt(line.at))) {
                line.at++;
            }
            supports[n++] = typeOfAbbreviation(line.text.substring(start, line.at));
        }
        // each support is an unaligned article that the piece carries, as a pickup leaves it
        for (int i = 0; i < n; i++) {
            short article = newPiece(Side.unaligned, supports[i], pieces[id].row, pieces[id].col, LevelType.ground,
                    Orientation.neither);
            movesBuffer[countK++] = article;
            GameActions.attach(article, id);
        }
    }

    static void readFacing(Cursor line, short id) {
        if (line.startsWith(">")) {
            pieces[id].facing = Orientation.right;
            line.at++;
        } else if (line.startsWith("<")) {
            pieces[id].facing = Orientation.left;
            line.at++;
        }
    }

    /** The facing a new game gives its reinforcements, by side, type and square. */
    static final java.util.Map<String, Orientation> newGameFacings = new java.util.HashMap<>();

    static String squareKey(Side side, PieceType type, int row, int col) {
        return side + " " + type + " " + row + "," + col;
    }

    /**
     * A reinforcement: name code and square only. It faces as a new game's reinforcement of its
     * side and type on that square; one that no new game places (the editor's) comes in.
     */
    static short readReinforcement(String text, Side side) {
        Cursor line = new Cursor(text);
        PieceType type = typeOfNameCode(line.upTo('('));
        short id = newPiece(side, type, line, LevelType.ground);
        pieces[id].facing = newGameFacings.getOrDefault(squareKey(side, type, pieces[id].row, pieces[id].col),
                newGameFacings.getOrDefault(squareKey(side, type, -1, -1), Orientation.incoming_reinforcement));
        return id;
    }

    /**
     * A projectile: its letter (T torpedo, S sam, R rocket) and square, the target it flies at
     * (found among the pieces read by type and square), and "->" with its destination square.
     */
    static short readProjectile(String text, Side side) {
        Cursor line = new Cursor(text);
        String label = line.upTo('(');
        PieceType type = label.equals("T") ? PieceType.torpedo_ : label.equals("S") ? PieceType.sam_ : PieceType.rocket_;
        // on the level the editor gives its type: a sam in the air, a torpedo under ground
        short id = newPiece(side, type, line, label.equals("T") ? LevelType.subterranean : label.equals("S") ? LevelType.air : LevelType.ground);
        if (!line.startsWith("->")) {
            if (line.startsWith("=>")) {
                line.at += 2;
            }
            String code = line.upTo('(');
            if (levelOf(code) != LevelType.ground) {
                code = code.substring(0, code.length() - 1);
            }
            PieceType targetType = typeOfNameCode(code);
            line.at++;
            int col = line.number() - 1;
            line.at++;
            int row = line.number() - 1;
            line.at++;
            for (short i = 0; i < currentUnit; i++) {
                if (i != id && pieces[i].type == targetType && pieces[i].row == row && pieces[i].col == col) {
                    pieces[id].moveTarget = i;
                    pieces[i].targetCol = (short) col;
                    pieces[i].targetRow = (short) row;
                }
            }
            // The target's own supports, facing and stack count are on its piece line already.
            while (!line.startsWith("->")) {
                line.at++;
            }
        }
        line.at += 3;
        int destCol = line.number() - 1;
        line.at++;
        int destRow = line.number() - 1;
        pieces[id].dx = destCol - pieces[id].col;
        pieces[id].dy = destRow - pieces[id].row;
        return id;
    }

    /**
     * The numbered action orders of a side up to the header next; returns the header's line. Each
     * order is saved as it is kept: a closed one ends its line, while the order of the turn being
     * played has no line end yet, so the header follows it on the same line.
     */
    static int readActionOrders(String[] lines, int at, boolean black, String next) {
        String[] orders = black ? blackActionOrders : whiteActionOrders;
        int count = 0;
        for (; ; at++) {
            int end = lines[at].indexOf(next);
            String order = end < 0 ? lines[at] : lines[at].substring(0, end);
            if (!order.isEmpty() && !order.startsWith("no_")) {
                orders[count++] = order.substring(order.indexOf(' ') + 1) + (end < 0 ? "\n" : "");
            }
            if (end >= 0) {
                break;
            }
        }
        if (black) {
            blackActionOrderCount = count;
        } else {
            whiteActionOrderCount = count;
        }
        return at;
    }

    /** "index:letter:value" lines after the header and count lines, for the pieces of list. */
    static int readControlledWeapons(String[] lines, int at, short[] list) {
        for (; at < lines.length && lines[at].matches("-?[0-9]+:[RSFC]:-?[0-9]+"); at++) {
            String[] parts = lines[at].split(":");
            GameData piece = pieces[list[Integer.parseInt(parts[0]) & 0xff]];
            Byte value = Byte.valueOf(parts[2]);
            if (parts[1].equals("R")) {
                piece.controlledRocket = value;
            } else if (parts[1].equals("S")) {
                piece.controlledStunner = value;
            } else if (parts[1].equals("F")) {
                piece.controlledFlamer = value;
            } else {
                piece.controlledConversion = value;
            }
        }
        return at;
    }

    /** A recent move in the text MoveTextWriter writes; false when the line is not one. */
    static boolean readMove(String text, MoveRecord move) {
        String[] parts = text.split(",");
        if (parts.length != 10) {
            return false;
        }
        move.pieceA = typeOfNameCode(parts[0]);
        move.pieceB = typeOfNameCode(parts[1]);
        move.pieceC = typeOfNameCode(parts[2]);
        move.pieceD = typeOfNameCode(parts[3]);
        move.pieceE = typeOfNameCode(parts[4]);
        move.flagByte = Byte.parseByte(parts[5]);
        move.moveCount = Integer.parseInt(parts[6]);
        move.slot = Byte.valueOf(parts[7]);
        move.displacementX = Byte.valueOf(parts[8]);
        move.displacementY = Byte.valueOf(parts[9]);
        return true;
    }

    static boolean hasLeader(short[] list, int count) {
        for (int i = 0; i < count; i++) {
            if (isDecisivePiece(pieces[list[i]].type)) {
                return true;
            }
        }
        return false;
    }

    /** One "key:value" line of the settings, as SaveManager.appendSettings writes it. */
    static void setSetting(String key, String value) {
        boolean yes = value.equals("yes");
        String[] three = value.split(",");
        switch (key) {
            case "max_ply": maxPly = number(value); break;
            case "piece_shape": pieceShape = PieceShape.valueOf(value); break;
            case "negation_red": setThree(negationRed, three); break;
            case "square_black": ratioC = decimal(value); break;
            case "square_white": ratioD = decimal(value); break;
            case "projectile_green": setThree(projectileGreen, three); break;
            case "stun_yellow": setThree(stunYellow, three); break;
            case "flame_blue": setThree(flameBlue, three); break;
            case "background_dark_red_aqua": setThree(backgroundDarkRedAqua, three); break;
            case "conversion_orange": setThree(conversionOrange, three); break;
            case "stealth_cyan": setThree(stealthCyan, three); break;
            case "piece_black": setThree(pieceBlack, three); break;
            case "piece_white": setThree(pieceWhite, three); break;
            case "transport_purple": setThree(transportPurple, three); break;
            case "xxx_box_brown": setThree(xxxBoxBrown, three); break;
            case "mode": playMode = PlayMode.valueOf(value + "_"); break;
            case "which_view": activePlayer = Winner.valueOf(value); break;
            case "present_diag_view": diagonalMode = DiagonalMove.valueOf(value); break;
            case "present_ninety_view": angleMode = Rotation.valueOf(value); break;
            case "rocket_rate_of_fire": rocketRateOfFire = number(value); break;
            case "stunner_rate_of_fire": stunnerRateOfFire = number(value); break;
            case "flamer_rate_of_fire": flamerRateOfFire = number(value); break;
            case "conversion_symbol_rate_of_fire": conversionSymbolRateOfFire = number(value); break;
            case "save_stealth_never_see_mode": bonusA = NeverSeeVisibility.valueOf(value); break;
            case "save_submersion_never_see_mode": bonusB = NeverSeeVisibility.valueOf(value); break;
            case "save_see_stealth_when_stunned_mode": defaultStunSeeMode = StunVisibility.valueOf(value); break;
            case "save_see_submerged_when_stunned_mode": currentStunSeeMode = StunVisibility.valueOf(value); break;
            case "see_stealthed_subterranean_pieces_that_are_submersion-detected": defaultCounter = flag(yes); break;
            case "save_stealth_mode": stealthMode2 = Stealth.valueOf(value); break;
            case "save_when_moves_mode": moveSeeMode = MoveVisibility.valueOf(value); break;
            case "save_submersion_mode": stealthMode = SubmergedVisibility.valueOf(value); break;
            case "save_what_when_takes_mode": takeSeeMode = TakesVisibility.valueOf(value); break;
            case "save_what_when_moves_into_attack_range_mode": attackRangeMode = AttackRangeVisibility.valueOf(value); break;
            case "save_what_when_within_detect_range_mode": cellA = DetectRangeVisibility.valueOf(value); break;
            case "sub_save_what_when_within_detect_range_mode": cellB = DetectRangeVisibility.valueOf(value); break;
            case "save_when_lockon_mode": lockonSeeMode = LockonVisibility.valueOf(value); break;
            case "save_when_fires_mode": defaultFireSeeMode = FiresVisibility.valueOf(value); break;
            case "sub_save_when_fires_mode": currentFireSeeMode = FiresVisibility.valueOf(value); break;
            case "save_XXX_mode": extraUnitLevel = ExtraUnitLevel.valueOf(value); break;
            case "save_number_of_weapons_mode": weaponLevel = WeaponLevel.valueOf(value); break;
            case "save_extra_defenses_mode": defenseLevel = DefenseMode.valueOf(value); break;
            case "save_number_of_reinforcements_mode": reinforcementLevel = ReinforcementLevel.valueOf(value); break;
            case "off_level_rocket_range": offLevelRocketRange = number(value); break;
            case "homing_range": homingRange = Byte.parseByte(value); break;
            case "stealth_detect_range": stealthDetectRange = Byte.parseByte(value); break;
            case "submersion_detect_range": submersionDetectRange = Byte.parseByte(value); break;
            case "max_stun": maximumStun = Byte.parseByte(value); break;
            case "max_stun_range": maximumStunRange = Byte.parseByte(value); break;
            case "max_flamer_range": maximumFlamerRange = number(value); break;
            case "tank_range": tankMovementRange = Byte.parseByte(value); break;
            case "cleric_range": clericMovementRange = Byte.parseByte(value); break;
            case "queentank_range": queenAsTankMovementRange = Byte.parseByte(value); break;
            case "queencleric_range": queenAsClericMovementRange = Byte.parseByte(value); break;
            case "jet_no_combat_move": defaultByte12 = number(value); break;
            case "jet_1_sq_away": defaultByte11 = number(value); break;
            case "jet_2_sq_away": defaultByte10 = number(value); break;
            case "sub_combat": defaultByte13 = number(value); break;
            case "jet_cannot_take_king": defaultByte14 = number(value); break;
            case "sub_cannot_take_king": defaultByte15 = number(value); break;
            case "weaponized_chess": weaponizedChessMovement = number(value); break;
            case "standard_chess": standardChessMovement = number(value); break;
            case "chess_of_mass_destruction": massDestructionMovement = number(value); break;
            case "all_sides_and_forward": pawnsAllSidesAndForward = number(value); break;
            case "all_forward": pawnsAllForward = number(value); break;
            case "all_but_directly_in_front": pawnsAllButDirectlyInFront = number(value); break;
            case "ground_to_ground_only": defaultByte27 = flag(yes); break;
            case "no_fire_if_using_transport_article": defaultByte28 = flag(yes); break;
            case "no_fire_if_using_bike": defaultByte29 = flag(yes); break;
            case "no_stunner_fire_if_using_transport_article": defaultByte34 = flag(yes); break;
            case "no_rocket_fire_if_using_transport_article": defaultByte35 = flag(yes); break;
            case "no_stunner_fire_if_using_bike": defaultByte30 = flag(yes); break;
            case "no_rocket_fire_if_using_bike": defaultByte31 = flag(yes); break;
            case "no_flamer_fire_if_using_transport_article": defaultByte36 = flag(yes); break;
            case "no_conversion_symbol_fire_if_using_transport_article": defaultByte37 = flag(yes); break;
            case "no_flamer_fire_if_using_bike": defaultByte32 = flag(yes); break;
            case "no_conversion_symbol_fire_if_using_bike": defaultByte33 = flag(yes); break;
            case "black_government": governmentO2 = Government.valueOf(value); break;
            case "white_government": faction = Government.valueOf(value); break;
            case "competition_mode": gameMode = value.equals("competitive") ? CompetitionMode.competitive : CompetitionMode.non_competitive; break;
            case "doze_enemy": dozeEnemy = flag(yes); break;
            case "no_stealth_king": noStealthKing = flag(yes); break;
            case "no_subterranean_king": noSubterraneanKing = flag(yes); break;
            case "no_king_in_air": noKingInAir = flag(yes); break;
            case "king_cannot_fire_transport_article": kingCannotFireTransportArticle = flag(yes); break;
            default: break;
        }
    }

    /** A Byte setting; an unset one was written as "null". */
    static Byte number(String value) {
        return value.equals("null") ? null : Byte.valueOf(value);
    }

    static Byte flag(boolean yes) {
        return (byte) (yes ? 1 : 0);
    }

    /** A colour part; an unset one was written as "null". */
    static Float decimal(String value) {
        return value.equals("null") ? null : Float.valueOf(value);
    }

    static void setThree(Float[] values, String[] three) {
        for (int i = 0; i < 3; i++) {
            values[i] = decimal(three[i]);
        }
    }

    static LevelType levelOf(String code) {
        if (code.endsWith(MoveTextWriter.levelSymbol(LevelType.air))) {
            return LevelType.air;
        }
        if (code.endsWith(MoveTextWriter.levelSymbol(LevelType.subterranean))) {
            return LevelType.subterranean;
        }
        return LevelType.ground;
    }

    static PieceType typeOfNameCode(String code) {
        for (PieceType type : PieceType.values()) {
            if (MoveTextWriter.getNameCode(type).equals(code)) {
                return type;
            }
        }
        return PieceType.null_piece_type;
    }

    static PieceType typeOfAbbreviation(String code) {
        for (PieceType type : PieceType.values()) {
            if (MoveTextWriter.getAbbreviation(type).equals(code)) {
                return type;
            }
        }
        return PieceType.null_piece_type;
    }

    /** A new piece on the one-based "(column,row)" square at the cursor. */
    static short newPiece(Side side, PieceType type, Cursor line, LevelType level) {
        line.at++;
        int col = line.number() - 1;
        line.at++;
        int row = line.number() - 1;
        line.at++;
        return newPiece(side, type, row, col, level, Orientation.neither);
    }

    /**
     * Adds the next piece with addUnit and clean tables, chained onto its side's grid, and clears
     * the links that the piece record may keep from an earlier game. Returns its index.
     */
    public static short newPiece(Side side, PieceType type, int row, int col, LevelType level, Orientation facing) {
        Byte zero = 0;
        Byte[][] squareValues = new Byte[10][10];
        LevelType[][] squareLevels = new LevelType[10][10];
        Byte[][][] squarePairs = new Byte[10][10][2];
        Byte[][][] layerValues = new Byte[5][10][10];
        Byte[] slotValues = new Byte[5];
        byte[] slotBytes = new byte[5];
        for (int r = 0; r < 10; r++) {
            for (int c = 0; c < 10; c++) {
                squareValues[r][c] = zero;
                squareLevels[r][c] = LevelType.null_level;
                squarePairs[r][c][0] = (byte) -1;
                squarePairs[r][c][1] = (byte) -1;
                for (int l = 0; l < 5; l++) {
                    layerValues[l][r][c] = zero;
                }
            }
        }
        for (int i = 0; i < 5; i++) {
            slotValues[i] = zero;
        }
        addUnit(new short[1], side, type, (byte) row, (byte) col, (short) 32767, facing, level, squareValues, squareLevels,
                squarePairs, layerValues, layerValues, zero, zero, zero, zero, (short) 0, slotBytes, slotValues, slotValues,
                slotValues, slotValues, zero, zero, zero, zero, layerValues, layerValues, slotValues, slotValues, slotValues,
                slotValues, slotBytes, HitResult.not_taken_or_hit);
        short id = addedUnit;
        GameData piece = pieces[id];
        piece.linkedPiece = 32767;
        piece.moveTarget = 32767;
        piece.stackCount = 0;
        piece.dx = 0;
        piece.dy = 0;
        piece.controlledRocket = zero;
        piece.controlledStunner = zero;
        piece.controlledFlamer = zero;
        piece.controlledConversion = zero;
        return id;
    }

    /** A line being read, and the position in it. */
    static class Cursor {
        final String text;
        int at;

        Cursor(String text) {
            this.text = text;
        }

        boolean startsWith(String prefix) {
            return text.startsWith(prefix, at);
        }

        boolean isDigit() {
            return at < text.length() && Character.isDigit(text.charAt(at));
        }

        /** The text up to the given character, which is left to be read next. */
        String upTo(char end) {
            int start = at;
            at = text.indexOf(end, at);
            return text.substring(start, at);
        }

        int number() {
            int start = at;
            if (startsWith("-")) {
                at++;
            }
            while (isDigit()) {
                at++;
            }
            return Integer.parseInt(text.substring(start, at));
        }
    }
}
