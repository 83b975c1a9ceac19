package app.game;
import android.content.BroadcastReceiver;
import android.content.res.Resources;
import android.os.AsyncTask;
import java.lang.reflect.Array;

/**
 * Turns chosen option entries into requests or submenus, and holds static helpers that work on
 * BoardState.
 */
public class OptionReceiver extends BroadcastReceiver {
  public Float lookValue;
  /**
   * Stays null until an entry sets it, and is reset to null when the Move Only submenu opens.
   */
  public String pendingRequest = null;
  public Resources resources;

  /**
   * Maps a displayed "Label:STATE" entry to a request for the opposite state. The request is
   * "request:rchange_action_restrictions:r", then the label with spaces, punctuation and the colon
   * removed, then the flipped state. For example, "No Move Then Fire:ON" becomes
   * "...:rNoMoveThenFireOFF". The checks are separate ifs, but the labels are distinct, so at most
   * one matches. Text that matches none changes nothing.
   */
  public final void handleRestrictionToggle(StringBuffer buffer) {
    if (buffer.toString().equals("No Move Then Fire:ON")) {
      // pendingRequest is assigned before the task starts. The task itself receives only an empty
      // string, so this field is what holds the request text.
      pendingRequest = "request:rchange_action_restrictions:rNoMoveThenFireOFF";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("No Fire Then Move:ON")) {
      pendingRequest = "request:rchange_action_restrictions:rNoFireThenMoveOFF";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("No Pickup Then Exchange:ON")) {
      pendingRequest = "request:rchange_action_restrictions:rNoPickupThenExchangeOFF";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("No Pickup Then Fire:ON")) {
      pendingRequest = "request:rchange_action_restrictions:rNoPickupThenFireOFF";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("No Exchange Then Fire:ON")) {
      pendingRequest = "request:rchange_action_restrictions:rNoExchangeThenFireOFF";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("1 Action Per Piece:ON")) {
      pendingRequest = "request:rchange_action_restrictions:r1ActionPerPieceOFF";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("1 Move and 1 Non-Move:ON")) {
      pendingRequest = "request:rchange_action_restrictions:r1Moveand1NonMoveOFF";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("Move Only:ON")) {
      pendingRequest = "request:rchange_action_restrictions:rMoveOnlyOFF";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("12DPXMR Action Sequence Only:ON")) {
      pendingRequest = "request:rchange_action_restrictions:r12DPXMRActionSequenceOnlyOFF";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("12DPXMR Action Sequence Only For 1 Piece:ON")) {
      pendingRequest = "request:rchange_action_restrictions:r12DPXMRActionSequenceOnlyFor1PieceOFF";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("No Move Then Fire:OFF")) {
      pendingRequest = "request:rchange_action_restrictions:rNoMoveThenFireON";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("No Fire Then Move:OFF")) {
      pendingRequest = "request:rchange_action_restrictions:rNoFireThenMoveON";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("No Pickup Then Exchange:OFF")) {
      pendingRequest = "request:rchange_action_restrictions:rNoPickupThenExchangeON";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("No Pickup Then Fire:OFF")) {
      pendingRequest = "request:rchange_action_restrictions:rNoPickupThenFireON";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("No Exchange Then Fire:OFF")) {
      pendingRequest = "request:rchange_action_restrictions:rNoExchangeThenFireON";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("1 Action Per Piece:OFF")) {
      pendingRequest = "request:rchange_action_restrictions:r1ActionPerPieceON";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("1 Move and 1 Non-Move:OFF")) {
      pendingRequest = "request:rchange_action_restrictions:r1Moveand1NonMoveON";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    // Unlike every other entry, turning Move Only on sends no request here. It clears
    // pendingRequest and opens a seven-entry submenu keyed "moveonly_on", which is the same
    // category that handleMoveOnlyToggle puts in its requests.
    if (buffer.toString().equals("Move Only:OFF")) {
      pendingRequest = null;
      // Both arrays have room for 16 entries, but only indexes 0 to 6 are filled, matching the
      // count of 7 passed below. Entries 7 to 15 stay null.
      String[] onOptions = new String[16];
      String[] offOptions = new String[16];
      onOptions[0] = "No Jet Combat Move:ON";
      onOptions[1] =
          "1 Square Away in Air for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):ON";
      onOptions[2] =
          "All Air Movement for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):ON";
      onOptions[3] = "All Sub Movement is Combat:ON";
      onOptions[4] = "Sub Cannot Take King:ON";
      onOptions[5] = "Jet Cannot Take King:ON";
      // The exit entry has no ON or OFF suffix. It is identical in both arrays and matches no
      // branch of handleMoveOnlyToggle.
      onOptions[6] = "I am done choosing the kind of Move Only game I want (Choose this to exit)";
      offOptions[0] = "No Jet Combat Move:OFF";
      offOptions[1] =
          "1 Square Away in Air for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):OFF";
      offOptions[2] =
          "All Air Movement for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):OFF";
      offOptions[3] = "All Sub Movement is Combat:OFF";
      offOptions[4] = "Sub Cannot Take King:OFF";
      offOptions[5] = "Jet Cannot Take King:OFF";
      offOptions[6] = "I am done choosing the kind of Move Only game I want (Choose this to exit)";
      GameSettings.applyOptions(onOptions, offOptions, 7, "moveonly_on");
      GameSettings.save();
    }
    if (buffer.toString().equals("12DPXMR Action Sequence Only:OFF")) {
      pendingRequest = "request:rchange_action_restrictions:r12DPXMRActionSequenceOnlyON";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("12DPXMR Action Sequence Only For 1 Piece:OFF")) {
      pendingRequest = "request:rchange_action_restrictions:r12DPXMRActionSequenceOnlyFor1PieceON";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
  }

  /**
   * Follows the same scheme under the "moveonly_on" category, so "Sub Cannot Take King:OFF"
   * becomes "request:rmoveonly_on:rSubCannotTakeKingON". Parentheses and commas in the long labels
   * are dropped as well. The exit entry and unrecognised text send nothing.
   */
  public final void handleMoveOnlyToggle(StringBuffer buffer) {
    if (buffer.toString().equals("No Jet Combat Move:ON")) {
      pendingRequest = "request:rmoveonly_on:rNoJetCombatMoveOFF";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer
        .toString()
        .equals(
            "1 Square Away in Air for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):ON")) {
      pendingRequest =
          "request:rmoveonly_on:r1SquareAwayinAirforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatOFF";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer
        .toString()
        .equals(
            "All Air Movement for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):ON")) {
      pendingRequest =
          "request:rmoveonly_on:rAllAirMovementforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatOFF";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("All Sub Movement is Combat:ON")) {
      pendingRequest = "request:rmoveonly_on:rAllSubMovementisCombatOFF";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("Sub Cannot Take King:ON")) {
      pendingRequest = "request:rmoveonly_on:rSubCannotTakeKingOFF";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("Jet Cannot Take King:ON")) {
      pendingRequest = "request:rmoveonly_on:rJetCannotTakeKingOFF";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("No Jet Combat Move:OFF")) {
      pendingRequest = "request:rmoveonly_on:rNoJetCombatMoveON";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer
        .toString()
        .equals(
            "1 Square Away in Air for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):OFF")) {
      pendingRequest =
          "request:rmoveonly_on:r1SquareAwayinAirforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatON";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer
        .toString()
        .equals(
            "All Air Movement for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):OFF")) {
      pendingRequest =
          "request:rmoveonly_on:rAllAirMovementforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatON";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("All Sub Movement is Combat:OFF")) {
      pendingRequest = "request:rmoveonly_on:rAllSubMovementisCombatON";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("Sub Cannot Take King:OFF")) {
      pendingRequest = "request:rmoveonly_on:rSubCannotTakeKingON";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
    if (buffer.toString().equals("Jet Cannot Take King:OFF")) {
      pendingRequest = "request:rmoveonly_on:rJetCannotTakeKingON";
      CommandSenderTask senderTask = new CommandSenderTask();
      senderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }
  }

  // Combines the first characters of two strings, read as upper-case hex digits, into one value.
  // Characters that are not hex digits count as 0.
  public static int parseHexByte(String high, String low) {
    // Only charAt(0) of each argument is read. An empty string throws
    // StringIndexOutOfBoundsException. Lowercase 'a' to 'f' count as 0, like any other non-digit.
    int firstDigit = 0;
    if (high.charAt(0) == '1') {
      firstDigit = 1;
    }
    if (high.charAt(0) == '2') {
      firstDigit = 2;
    }
    if (high.charAt(0) == '3') {
      firstDigit = 3;
    }
    if (high.charAt(0) == '4') {
      firstDigit = 4;
    }
    if (high.charAt(0) == '5') {
      firstDigit = 5;
    }
    if (high.charAt(0) == '6') {
      firstDigit = 6;
    }
    if (high.charAt(0) == '7') {
      firstDigit = 7;
    }
    if (high.charAt(0) == '8') {
      firstDigit = 8;
    }
    if (high.charAt(0) == '9') {
      firstDigit = 9;
    }
    if (high.charAt(0) == 'A') {
      firstDigit = 10;
    }
    if (high.charAt(0) == 'B') {
      firstDigit = 11;
    }
    if (high.charAt(0) == 'C') {
      firstDigit = 12;
    }
    if (high.charAt(0) == 'D') {
      firstDigit = 13;
    }
    if (high.charAt(0) == 'E') {
      firstDigit = 14;
    }
    if (high.charAt(0) == 'F') {
      firstDigit = 15;
    }
    // Moves the high digit into the upper four bits, so "A" and "3" give 10 * 16 + 3 = 163. The
    // result always lies between 0 and 255.
    firstDigit *= 16;
    int secondDigit = 0;
    if (low.charAt(0) == '1') {
      secondDigit = 1;
    }
    if (low.charAt(0) == '2') {
      secondDigit = 2;
    }
    if (low.charAt(0) == '3') {
      secondDigit = 3;
    }
    if (low.charAt(0) == '4') {
      secondDigit = 4;
    }
    if (low.charAt(0) == '5') {
      secondDigit = 5;
    }
    if (low.charAt(0) == '6') {
      secondDigit = 6;
    }
    if (low.charAt(0) == '7') {
      secondDigit = 7;
    }
    if (low.charAt(0) == '8') {
      secondDigit = 8;
    }
    if (low.charAt(0) == '9') {
      secondDigit = 9;
    }
    if (low.charAt(0) == 'A') {
      secondDigit = 10;
    }
    if (low.charAt(0) == 'B') {
      secondDigit = 11;
    }
    if (low.charAt(0) == 'C') {
      secondDigit = 12;
    }
    if (low.charAt(0) == 'D') {
      secondDigit = 13;
    }
    if (low.charAt(0) == 'E') {
      secondDigit = 14;
    }
    if (low.charAt(0) == 'F') {
      secondDigit = 15;
    }
    return firstDigit + secondDigit;
  }

  /**
   * Sets the government for one side and passes that government's pair of piece types to
   * promoteType. The pairs are: Monarchy king_/queen_, Democracy president_/prime_minister_,
   * Theocracy avatar_/acolyte_, Dictatorship dictator_/assassin_. Names are matched exactly and
   * case-sensitively, and any other name changes nothing.
   */
  public static void applyGovernment(String governmentName) {
    if (governmentName.equals("Monarchy")) {
      // On black_s_turn the change goes to governmentO2 and to the pieceIdsQ list, using its first
      // countM entries. Otherwise it goes to faction and the blackPieces list, using its first
      // blackCount entries. Every government below repeats this split.
      if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
        BoardState.governmentO2 = BoardState.Government.monarchy;
        BoardState.promoteType(
            BoardState.pieceIdsQ,
            BoardState.countM,
            BoardState.PieceType.king_,
            BoardState.PieceType.queen_);
      } else {
        BoardState.faction = BoardState.Government.monarchy;
        BoardState.promoteType(
            BoardState.blackPieces,
            BoardState.blackCount,
            BoardState.PieceType.king_,
            BoardState.PieceType.queen_);
      }
    }
    if (governmentName.equals("Democracy")) {
      if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
        BoardState.governmentO2 = BoardState.Government.democracy;
        BoardState.promoteType(
            BoardState.pieceIdsQ,
            BoardState.countM,
            BoardState.PieceType.president_,
            BoardState.PieceType.prime_minister_);
      } else {
        BoardState.faction = BoardState.Government.democracy;
        BoardState.promoteType(
            BoardState.blackPieces,
            BoardState.blackCount,
            BoardState.PieceType.president_,
            BoardState.PieceType.prime_minister_);
      }
    }
    if (governmentName.equals("Theocracy")) {
      if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
        BoardState.governmentO2 = BoardState.Government.theocracy;
        BoardState.promoteType(
            BoardState.pieceIdsQ,
            BoardState.countM,
            BoardState.PieceType.avatar_,
            BoardState.PieceType.acolyte_);
      } else {
        BoardState.faction = BoardState.Government.theocracy;
        BoardState.promoteType(
            BoardState.blackPieces,
            BoardState.blackCount,
            BoardState.PieceType.avatar_,
            BoardState.PieceType.acolyte_);
      }
    }
    if (governmentName.equals("Dictatorship")) {
      if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
        BoardState.governmentO2 = BoardState.Government.dictatorship;
        BoardState.promoteType(
            BoardState.pieceIdsQ,
            BoardState.countM,
            BoardState.PieceType.dictator_,
            BoardState.PieceType.assassin_);
      } else {
        BoardState.faction = BoardState.Government.dictatorship;
        BoardState.promoteType(
            BoardState.blackPieces,
            BoardState.blackCount,
            BoardState.PieceType.dictator_,
            BoardState.PieceType.assassin_);
      }
    }
  }

  /**
   * Detaches every linked piece in both lists. Short.MAX_VALUE marks "no link". Pieces already at
   * that value are skipped and keep their existing savedHead.
   */
  public static void resetPieceLinks() {
    for (int blackIndex = 0; blackIndex < BoardState.countM; blackIndex++) {
      if (BoardState.pieces[BoardState.pieceIdsQ[blackIndex]].linkHead != Short.MAX_VALUE) {
        // The partner's linkTail is cleared and the old head is copied to savedHead before
        // linkHead is overwritten, because linkHead is the only index that leads to the partner.
        BoardState.pieces[BoardState.pieces[BoardState.pieceIdsQ[blackIndex]].linkHead].linkTail =
            Short.MAX_VALUE;
        BoardState.pieces[BoardState.pieceIdsQ[blackIndex]].savedHead =
            BoardState.pieces[BoardState.pieceIdsQ[blackIndex]].linkHead;
        BoardState.pieces[BoardState.pieceIdsQ[blackIndex]].linkHead = Short.MAX_VALUE;
      }
    }
    // Applies the same steps to the blackPieces list, bounded by blackCount.
    for (int blackIndex = 0; blackIndex < BoardState.blackCount; blackIndex++) {
      if (BoardState.pieces[BoardState.blackPieces[blackIndex]].linkHead != Short.MAX_VALUE) {
        BoardState.pieces[BoardState.pieces[BoardState.blackPieces[blackIndex]].linkHead].linkTail =
            Short.MAX_VALUE;
        BoardState.pieces[BoardState.blackPieces[blackIndex]].savedHead =
            BoardState.pieces[BoardState.blackPieces[blackIndex]].linkHead;
        BoardState.pieces[BoardState.blackPieces[blackIndex]].linkHead = Short.MAX_VALUE;
      }
    }
  }

  /**
   * Builds zeroed scratch boards for addUnit, then adjusts the XXX_ units according to
   * extraUnitLevel. Either branch leaves the level at double_XXX. Since the first branch sets it,
   * the triple_XXX check after it cannot also fire in the same call.
   */
  public static void setupBoards() {
    int rowLoop, colLoop;
    Byte zero = (byte) 0;
    Byte[] colFirstPiece = new Byte[5];
    Byte[] colLastPiece = new Byte[5];
    Byte[] colCount = new Byte[5];
    Byte[] colPromotePos = new Byte[5];
    byte[] colPromotePiece = new byte[5];
    // Boxed Byte arrays start out holding null, so every slot is filled explicitly before the
    // arrays are handed on.
    for (rowLoop = 0; rowLoop < 5; ++rowLoop) {
      colPromotePiece[rowLoop] = 0;
      colCount[rowLoop] = zero;
      colFirstPiece[rowLoop] = zero;
      colLastPiece[rowLoop] = zero;
      colPromotePos[rowLoop] = zero;
    }
    int squareColTemp;
    int[] colors = new int[] {10, 10};
    // Array.newInstance with {10, 10} builds a 10 by 10 grid whose Byte cells stay null until the
    // loop below fills them.
    Byte[][] squareHighlight =
        (Byte[][]) Array.newInstance(Byte.class, colors);
    int[] details = new int[] {10, 10};
    BoardState.LevelType[][] squareColString =
        (BoardState.LevelType[][]) Array.newInstance(BoardState.LevelType.class, details);
    for (rowLoop = 0; rowLoop < 10; ++rowLoop)
      for (colLoop = 0; colLoop < 10; ++colLoop) {
        squareHighlight[rowLoop][colLoop] = zero;
        squareColString[rowLoop][colLoop] = BoardState.LevelType.null_level;
      }
    int[] isVertical = new int[] {10, 10, 2};
    Byte[][][] squareTypes =
        (Byte[][][]) Array.newInstance(Byte.class, isVertical);
    for (rowLoop = 0; rowLoop < 10; ++rowLoop)
      for (colLoop = 0; colLoop < 10; ++colLoop) {
        // Both layers of every square start at (byte) 0xFF, which is -1 as a signed byte, rather
        // than at 0.
        squareTypes[rowLoop][colLoop][0] = (byte) 0xFF;
        squareTypes[rowLoop][colLoop][1] = (byte) 0xFF;
      }
    // Two 5 by 10 by 10 grids, zero-filled by the loop that follows.
    int[] colorMapDims = {5, 10, 10};
    Byte[][][] neverMovedMatrixStart =
        (Byte[][][]) Array.newInstance(Byte.class, colorMapDims);
    int[] collisionMapDims = {5, 10, 10};
    Byte[][][] neverMovedMatrixEnd =
        (Byte[][][]) Array.newInstance(Byte.class, collisionMapDims);
    for (rowLoop = 0; rowLoop < 5; ++rowLoop)
      for (colLoop = 0; colLoop < 10; ++colLoop)
        for (squareColTemp = 0; squareColTemp < 10; ++squareColTemp) {
          neverMovedMatrixStart[rowLoop][colLoop][squareColTemp] = zero;
          neverMovedMatrixEnd[rowLoop][colLoop][squareColTemp] = zero;
        }
    BoardState.HitStatus pieceMan = BoardState.HitStatus.not_taken_or_hit;
    if (BoardState.extraUnitLevel == BoardState.DamageMultiplier.normal_XXX) {
      // Adds four XXX_ units at coordinate pairs (4, 0), (5, 0), (4, 9) and (5, 9), all unaligned,
      // ground level, Direction.neither and Short.MAX_VALUE. Every call receives the same scratch
      // arrays, and they are not reset between calls.
      BoardState.addUnit(
          BoardState.movesBuffer,
          BoardState.Side.unaligned,
          BoardState.PieceType.XXX_,
          (byte) 4,
          zero,
          Short.MAX_VALUE,
          BoardState.Direction.neither,
          BoardState.LevelType.ground,
          squareHighlight,
          squareColString,
          squareTypes,
          neverMovedMatrixStart,
          neverMovedMatrixEnd,
          zero,
          zero,
          zero,
          zero,
          (short) 0,
          colPromotePiece,
          colCount,
          colFirstPiece,
          colLastPiece,
          colPromotePos,
          zero,
          zero,
          zero,
          zero,
          neverMovedMatrixStart,
          neverMovedMatrixEnd,
          colCount,
          colFirstPiece,
          colLastPiece,
          colPromotePos,
          colPromotePiece,
          pieceMan);
      BoardState.addUnit(
          BoardState.movesBuffer,
          BoardState.Side.unaligned,
          BoardState.PieceType.XXX_,
          (byte) 5,
          zero,
          Short.MAX_VALUE,
          BoardState.Direction.neither,
          BoardState.LevelType.ground,
          squareHighlight,
          squareColString,
          squareTypes,
          neverMovedMatrixStart,
          neverMovedMatrixEnd,
          zero,
          zero,
          zero,
          zero,
          (short) 0,
          colPromotePiece,
          colCount,
          colFirstPiece,
          colLastPiece,
          colPromotePos,
          zero,
          zero,
          zero,
          zero,
          neverMovedMatrixStart,
          neverMovedMatrixEnd,
          colCount,
          colFirstPiece,
          colLastPiece,
          colPromotePos,
          colPromotePiece,
          pieceMan);
      BoardState.addUnit(
          BoardState.movesBuffer,
          BoardState.Side.unaligned,
          BoardState.PieceType.XXX_,
          (byte) 4,
          (byte) 9,
          Short.MAX_VALUE,
          BoardState.Direction.neither,
          BoardState.LevelType.ground,
          squareHighlight,
          squareColString,
          squareTypes,
          neverMovedMatrixStart,
          neverMovedMatrixEnd,
          zero,
          zero,
          zero,
          zero,
          (short) 0,
          colPromotePiece,
          colCount,
          colFirstPiece,
          colLastPiece,
          colPromotePos,
          zero,
          zero,
          zero,
          zero,
          neverMovedMatrixStart,
          neverMovedMatrixEnd,
          colCount,
          colFirstPiece,
          colLastPiece,
          colPromotePos,
          colPromotePiece,
          pieceMan);
      BoardState.addUnit(
          BoardState.movesBuffer,
          BoardState.Side.unaligned,
          BoardState.PieceType.XXX_,
          (byte) 5,
          (byte) 9,
          Short.MAX_VALUE,
          BoardState.Direction.neither,
          BoardState.LevelType.ground,
          squareHighlight,
          squareColString,
          squareTypes,
          neverMovedMatrixStart,
          neverMovedMatrixEnd,
          zero,
          zero,
          zero,
          zero,
          (short) 0,
          colPromotePiece,
          colCount,
          colFirstPiece,
          colLastPiece,
          colPromotePos,
          zero,
          zero,
          zero,
          zero,
          neverMovedMatrixStart,
          neverMovedMatrixEnd,
          colCount,
          colFirstPiece,
          colLastPiece,
          colPromotePos,
          colPromotePiece,
          pieceMan);
      BoardState.extraUnitLevel = BoardState.DamageMultiplier.double_XXX;
      // Runs only after all four units have been added and the level has been updated.
      BoardSetup.linkMatchingPieces();
    }
    if (BoardState.extraUnitLevel == BoardState.DamageMultiplier.triple_XXX) {
      // Removes four XXX_ entries at (5, 3), (5, 6), (4, 3) and (4, 6), passing movesBuffer,
      // countK and Short.MAX_VALUE.
      BoardState.removePiece(
          BoardState.movesBuffer,
          BoardState.countK,
          BoardState.PieceType.XXX_,
          (byte) 5,
          (byte) 3,
          Short.MAX_VALUE);
      BoardState.removePiece(
          BoardState.movesBuffer,
          BoardState.countK,
          BoardState.PieceType.XXX_,
          (byte) 5,
          (byte) 6,
          Short.MAX_VALUE);
      BoardState.removePiece(
          BoardState.movesBuffer,
          BoardState.countK,
          BoardState.PieceType.XXX_,
          (byte) 4,
          (byte) 3,
          Short.MAX_VALUE);
      BoardState.removePiece(
          BoardState.movesBuffer,
          BoardState.countK,
          BoardState.PieceType.XXX_,
          (byte) 4,
          (byte) 6,
          Short.MAX_VALUE);
      BoardState.extraUnitLevel = BoardState.DamageMultiplier.double_XXX;
    }
  }
}
