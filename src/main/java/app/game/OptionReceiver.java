package app.game;
import android.content.BroadcastReceiver;
import android.content.res.Resources;
import android.os.AsyncTask;
import java.lang.reflect.Array;
import app.game.BoardState.LevelType;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import com.EvteRia.MyApplication;
import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;
import app.resources.PieceNames;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import app.text.StringHelper;
import com.EvteRia.DeviceDetailFragment;
import com.EvteRia.WiFiDirectActivity;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import static app.game.GameData.addUnit;
import static app.game.GameData.movesBuffer;
import static app.game.GameData.weaponLevel;
import static app.game.BoardState.Direction.neither;
import static app.game.BoardState.HitStatus.not_taken_or_hit;
import static app.game.BoardState.LevelType.ground;
import static app.game.BoardState.PieceType.anti_conversion_symbol_;
import static app.game.BoardState.PieceType.anti_flamer_;
import static app.game.BoardState.PieceType.anti_rocket_launcher_;
import static app.game.BoardState.PieceType.anti_stunner_;
import static app.game.BoardState.PieceType.conversion_symbol_;
import static app.game.BoardState.PieceType.flamer_;
import static app.game.BoardState.PieceType.rocket_launcher_;
import static app.game.BoardState.PieceType.stunner_;
import static app.game.BoardState.Side.unaligned;
import static app.game.BoardState.WeaponLevel.double_weapons;
import static app.game.BoardState.WeaponLevel.normal_weapons;
import static app.game.BoardState.WeaponLevel.triple_weapons;
import static app.game.BoardSetup.linkMatchingPieces;

/**
 * Turns chosen option entries into requests or submenus, and holds static helpers that work on
 * BoardState.
 */
public class OptionReceiver extends BroadcastReceiver {
  // Declarations
  /**
   * Holds the last number entered in the dialog and seeds the next dialog's text. It must be
   * non-null before showNumberDialog runs, because Float.toString unboxes it and a null throws
   * NullPointerException.
   */
  public Float lookValue;
  /**
   * Stays null until an entry sets it, and is reset to null when the Move Only submenu opens.
   * Holds the request text for the other players. It starts out null and is only ever replaced
   * by a branch whose selection text matches. A selection that matches none of the texts in a
   * branch leaves the earlier value in place, and that earlier value is what gets sent or
   * started on.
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
    BoardState.HitResult pieceMan = BoardState.HitStatus.not_taken_or_hit;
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

/*
 * Option steps that reshape the board according to a level kept in GameState. Each method checks
 * that level, changes pieces, then moves the level on, so the weapon and defense steps do nothing
 * when called a second time.
 */

    /**
     * Rebuilds the armies for the current reinforcement level and then records
     * double_reinforcements. The switch works on ordinal(), so reordering the ReinforcementLevel
     * constants changes which branch runs.
     */
    public static void advanceReinforcements() {

        // Levels past the second one are left untouched.
        switch (GameState.reinforcementLevel.ordinal()) {
            // The first level rebuilds from scratch: black army and starting pieces first, then
            // the same board and white-army steps that the second level runs alone.
            case 0:
                BoardSetup.setupBlackArmy();
                BoardSetup.setupStartingPieces();
                BoardSetup.initBoard();
                BoardSetup.setupWhiteArmy();

                // Linking comes only after every setup call, so it sees all pieces placed in this
                // branch.
                BoardSetup.linkStackedPieces(GameState.neutralPieces, GameState.neutralPieceCount);
                BoardSetup.linkStackedPieces(GameState.pieceIds, GameState.pieceIdCount);

                break;
            // The second level leaves the black army as it is and rebuilds only the board and the
            // white army.
            case 1:
                BoardSetup.initBoard();
                BoardSetup.setupWhiteArmy();

                BoardSetup.linkStackedPieces(GameState.neutralPieces, GameState.neutralPieceCount);
                BoardSetup.linkStackedPieces(GameState.pieceIds, GameState.pieceIdCount);

                break;
            // Returning here rather than breaking keeps the level unchanged for any later level.
            default:
                return;
        }

        // Reached only from the two handled levels.
        GameState.reinforcementLevel = GameState.ReinforcementLevel.double_reinforcements;
    }

    /**
     * Brings the weapon set to double_weapons. From normal_weapons it adds sixteen unaligned
     * pieces, and from triple_weapons it removes sixteen pieces of the current alignment. Any
     * other level is left alone, so a repeat call changes nothing.
     */
    public static void applyWeaponLoadout() {

        // Boxed constants for the Byte parameters of the calls below.
        Byte zeroB = 0;
        Byte fiveB = 5;
        Byte[] notedA;
        Byte[] notedB;
        Byte[] notedC;
        Byte[] notedD;
        byte[] notedE;
        Byte[][] notedF;
        GameState.LevelType[][] notedG;
        Byte[][][] notedH;
        Byte[][][] notedI;
        Byte[][][] notedJ;
        GameState.HitResult finalL;

        notedE = new byte[5];
        // Byte arrays start full of nulls. The loop below fills every slot with zero so no null is
        // passed on.
        notedA = new Byte[5];
        notedB = new Byte[5];
        notedC = new Byte[5];
        notedD = new Byte[5];

        for (byte i = 0; i < notedE.length; ++i) {

            notedE[i] = 0;
            notedA[i] = zeroB;
            notedB[i] = zeroB;
            notedC[i] = zeroB;
            notedD[i] = zeroB;
        }

        // A 10x10 grid, matching the 0 to 9 coordinates used by the calls below.
        notedF = new Byte[10][10];
        notedG = new GameState.LevelType[10][10];

        for (byte i = 0; i < 10; ++i) {
            for (byte j = 0; j < 10; ++j) {

                notedF[i][j] = zeroB;
                notedG[i][j] = GameState.LevelType.null_level;
            }
        }

        // Each cell gets its own two-element array set to -1, not zero like the other grids.
        notedH = new Byte[10][10][];

        for (byte i = 0; i < 10; ++i) {
            for (byte j = 0; j < 10; ++j) {

                notedH[i][j] = new Byte[2];

                notedH[i][j][0] = (byte) -1;
                notedH[i][j][1] = (byte) -1;
            }
        }

        // Five layers of 10x10, zero-filled for the same reason as the arrays above.
        notedI = new Byte[5][10][10];
        notedJ = new Byte[5][10][10];

        for (byte i = 0; i < notedI.length; ++i) {
            for (byte j = 0; j < notedI[i].length; ++j) {
                for (byte k = 0; k < notedI[i][j].length; ++k) {

                    notedI[i][j][k] = zeroB;
                    notedJ[i][j][k] = zeroB;
                }
            }
        }

        finalL = GameState.HitStatus.not_taken_or_hit;

        // Tested before the triple_weapons check. Because this branch ends at double_weapons, one
        // call runs at most one of the two branches.
        if (GameState.weaponLevel == GameState.WeaponLevel.normal_weapons) {

            // The sixteen placements are point-symmetric on the 10x10 board. A piece at (a, b) has
            // a twin of the same type at (9 - a, 9 - b); for example, the rocket launcher at (4,
            // 1) pairs with the one at (5, 8). Every call gets the same blank argument objects,
            // and notedA to notedE, notedI and notedJ each fill two parameter slots.
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.rocket_launcher_, (byte) 4, (byte) 1, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.conversion_symbol_, (byte) 4, (byte) 2, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.stunner_, (byte) 4, (byte) 7, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.flamer_, (byte) 4, (byte) 8, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);

            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_rocket_launcher_, (byte) 3, (byte) 1, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_conversion_symbol_, (byte) 3, (byte) 2, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_stunner_, (byte) 3, (byte) 7, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_flamer_, (byte) 3, (byte) 8, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);

            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.rocket_launcher_, fiveB, (byte) 8, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.conversion_symbol_, fiveB, (byte) 7, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.stunner_, fiveB, (byte) 2, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.flamer_, fiveB, (byte) 1, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);

            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_rocket_launcher_, (byte) 6, (byte) 8, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_conversion_symbol_, (byte) 6, (byte) 7, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_stunner_, (byte) 6, (byte) 2, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_flamer_, (byte) 6, (byte) 1, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);

            // Set only after all additions, so the linking below and any later call see the new
            // level.
            GameState.weaponLevel = GameState.WeaponLevel.double_weapons;

            // Runs after the placements so the added pieces are included.
            BoardSetup.linkMatchingPieces();
        }

        // If the branch above just ran, the level is already double_weapons and this test fails in
        // the same call.
        if (GameState.weaponLevel == GameState.WeaponLevel.triple_weapons) {

            // The removals mirror the same way: (3, 3) pairs with (6, 6), and (2, 0) pairs with
            // (7, 9).
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.rocket_launcher_, (byte) 3, (byte) 3, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.conversion_symbol_, (byte) 3, (byte) 4, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.stunner_, (byte) 3, fiveB, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.flamer_, (byte) 3, (byte) 6, 32767);

            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.anti_rocket_launcher_, (byte) 3, zeroB, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.anti_conversion_symbol_, (byte) 2, zeroB, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.anti_stunner_, (byte) 3, (byte) 9, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.anti_flamer_, (byte) 2, (byte) 9, 32767);

            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.rocket_launcher_, (byte) 6, (byte) 6, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.conversion_symbol_, (byte) 6, fiveB, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.stunner_, (byte) 6, (byte) 4, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.flamer_, (byte) 6, (byte) 3, 32767);

            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.anti_rocket_launcher_, (byte) 6, (byte) 9, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.anti_conversion_symbol_, (byte) 7, (byte) 9, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.anti_stunner_, (byte) 6, zeroB, 32767);
            GameState.removePiece(GameState.movesBuffer, GameState.currentAlignment, GameState.PieceType.anti_flamer_, (byte) 7, zeroB, 32767);

            // Triple drops to double, the same level normal_weapons reaches.
            GameState.weaponLevel = GameState.WeaponLevel.double_weapons;

            BoardSetup.linkMatchingPieces();
        }
    }

    /**
     * Adds twelve unaligned defensive pieces when no extra defenses are set, then records
     * extra_defenses. Any other mode is left alone, so calling again adds nothing.
     */
    public static void applyExtraDefenses() {

        // Blank arguments are built exactly as in applyWeaponLoadout.
        Byte zeroB = 0;
        Byte fiveB = 5;
        Byte[] notedA;
        Byte[] notedB;
        Byte[] notedC;
        Byte[] notedD;
        byte[] notedE;
        Byte[][] notedF;
        GameState.LevelType[][] notedG;
        Byte[][][] notedH;
        Byte[][][] notedI;
        Byte[][][] notedJ;
        GameState.HitResult finalL;

        notedE = new byte[5];
        notedA = new Byte[5];
        notedB = new Byte[5];
        notedC = new Byte[5];
        notedD = new Byte[5];

        for (byte i = 0; i < notedE.length; ++i) {

            notedE[i] = 0;
            notedA[i] = zeroB;
            notedB[i] = zeroB;
            notedC[i] = zeroB;
            notedD[i] = zeroB;
        }

        notedF = new Byte[10][10];
        notedG = new GameState.LevelType[10][10];

        for (byte i = 0; i < 10; ++i) {
            for (byte j = 0; j < 10; ++j) {

                notedF[i][j] = zeroB;
                notedG[i][j] = GameState.LevelType.null_level;
            }
        }

        notedH = new Byte[10][10][];

        for (byte i = 0; i < 10; ++i) {
            for (byte j = 0; j < 10; ++j) {

                notedH[i][j] = new Byte[2];

                notedH[i][j][0] = (byte) -1;
                notedH[i][j][1] = (byte) -1;
            }
        }

        notedI = new Byte[5][10][10];
        notedJ = new Byte[5][10][10];

        for (byte i = 0; i < notedI.length; ++i) {
            for (byte j = 0; j < notedI[i].length; ++j) {
                for (byte k = 0; k < notedI[i][j].length; ++k) {

                    notedI[i][j][k] = zeroB;
                    notedJ[i][j][k] = zeroB;
                }
            }
        }

        finalL = GameState.HitStatus.not_taken_or_hit;

        if (GameState.defenseLevel == GameState.DefenseMode.no_extra_defenses) {

            // Six pieces per side, mirrored across the board so that (a, b) pairs with (9 - a, 9 -
            // b). For example, the anti-rocket launcher at (2, 8) pairs with the one at (7, 1),
            // and the anti-stealth pieces at (2, 4) and (2, 5) pair with (7, 5) and (7, 4).
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_stealth_, (byte) 2, (byte) 4, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_stealth_, (byte) 2, fiveB, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_rocket_launcher_, (byte) 2, (byte) 8, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_conversion_symbol_, (byte) 2, (byte) 1, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_stunner_, (byte) 2, (byte) 6, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_flamer_, (byte) 2, (byte) 3, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);

            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_stealth_, (byte) 7, (byte) 4, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_stealth_, (byte) 7, fiveB, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_rocket_launcher_, (byte) 7, (byte) 1, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_conversion_symbol_, (byte) 7, (byte) 8, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_stunner_, (byte) 7, (byte) 3, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);
            GameState.addUnit(GameState.movesBuffer, GameState.Alignment.unaligned, GameState.PieceType.anti_flamer_, (byte) 7, (byte) 6, (short) 32767, GameState.EffectState.neither, GameState.LevelType.ground, notedF, notedG, notedH, notedI, notedJ, zeroB, zeroB, zeroB, zeroB, (short) 0, notedE, notedA, notedB, notedC, notedD, zeroB, zeroB, zeroB, zeroB, notedI, notedJ, notedA, notedB, notedC, notedD, notedE, finalL);

            // Recorded after all twelve placements. This is what makes a second call do nothing.
            GameState.defenseLevel = GameState.DefenseMode.extra_defenses;

            // Links after placement so the new pieces take part.
            BoardSetup.linkMatchingPieces();
        }
    }

/*
 * Every member is static and works on GameState's static fields and BoardSetup, so no state of the
 * receiver instance is read or written here.
 */

  // Takes the extra defense pieces off the board and goes back to no extra defenses.
  public static void applyExtraDefenses2() {
    if (GameState.defenseLevel == GameState.DefenseMode.extra_defenses) {
      // Pieces come off in pairs mirrored through the board centre. Square (a, b) on one side
      // matches (9-a, 9-b) of the same type on the other: anti_rocket_launcher_ sits at (2, 8) and
      // at (7, 1). Keep that pairing when adding or moving a square.
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_stealth_,
          (byte) 2,
          (byte) 4,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_stealth_,
          (byte) 2,
          (byte) 5,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_rocket_launcher_,
          (byte) 2,
          (byte) 8,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_conversion_symbol_,
          (byte) 2,
          (byte) 1,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_stunner_,
          (byte) 2,
          (byte) 6,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_flamer_,
          (byte) 2,
          (byte) 3,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_stealth_,
          (byte) 7,
          (byte) 4,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_stealth_,
          (byte) 7,
          (byte) 5,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_rocket_launcher_,
          (byte) 7,
          (byte) 1,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_conversion_symbol_,
          (byte) 7,
          (byte) 8,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_stunner_,
          (byte) 7,
          (byte) 3,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_flamer_,
          (byte) 7,
          (byte) 6,
          32767);
      // The level switches only after all twelve removals, then linkMatchingPieces runs once over
      // the result. At any other defense level both the board and the level are left unchanged.
      GameState.defenseLevel = GameState.DefenseMode.no_extra_defenses;
      BoardSetup.linkMatchingPieces();
    }
  }

  // Clears the reinforcement pieces unless the level is the enum's first one.
  public static void resetReinforcements() {
    // The switch uses ordinal(), not named constants, so reordering or inserting
    // ReinforcementLevel constants changes which levels get cleared. Only ordinals 1 and 2 are
    // reset. Ordinal 0 and anything past 2 fall to the empty default and keep both the pieces and
    // the level.
    switch (GameState.reinforcementLevel.ordinal()) {
      case 1, 2 -> {
        GameState.clearPieceIds(GameState.neutralPieces, GameState.countQ, (byte) 0);
        GameState.clearPieceIds(GameState.pieceIdsA, GameState.countP, (byte) 0);
        GameState.reinforcementLevel = GameState.ReinforcementLevel.no_reinforcements;
      }
      default -> {}
    }
  }

  // Takes the additional XXX units off the board and goes back to the normal count.
  public static void applyXxxLayout() {
    // The two blocks run in sequence, but at most one fires, since each ends on normal_XXX. Double
    // removes the four edge squares. Triple removes those same four plus the four inner ones. Both
    // lists must stay in step with the squares setupInitialLayout places. At any other level this
    // does nothing.
    if (GameState.extraUnitLevel == GameState.ExtraUnitLevel.double_XXX) {
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.XXX_,
          (byte) 4,
          (byte) 0,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.XXX_,
          (byte) 5,
          (byte) 0,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.XXX_,
          (byte) 4,
          (byte) 9,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.XXX_,
          (byte) 5,
          (byte) 9,
          32767);
      GameState.extraUnitLevel = GameState.ExtraUnitLevel.normal_XXX;
    }
    if (GameState.extraUnitLevel == GameState.ExtraUnitLevel.triple_XXX) {
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.XXX_,
          (byte) 4,
          (byte) 0,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.XXX_,
          (byte) 5,
          (byte) 0,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.XXX_,
          (byte) 4,
          (byte) 9,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.XXX_,
          (byte) 5,
          (byte) 9,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.XXX_,
          (byte) 5,
          (byte) 3,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.XXX_,
          (byte) 5,
          (byte) 6,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.XXX_,
          (byte) 4,
          (byte) 3,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.XXX_,
          (byte) 4,
          (byte) 6,
          32767);
      GameState.extraUnitLevel = GameState.ExtraUnitLevel.normal_XXX;
    }
  }

  // Sets up the reinforcements for the enum's first and third levels; any other level is left alone.
  public static void updateReinforcements() {
    // Same ordinal rule as resetReinforcements: only ordinals 0 and 2 set anything up. Ordinal 1
    // and anything above 2 return early, so reinforcementLevel keeps its old value in those cases.
    switch (GameState.reinforcementLevel.ordinal()) {
      case 0 -> {
        BoardSetup.setupBlackArmy();
        BoardSetup.setupStartingPieces();
      }
      case 2 -> {
        BoardSetup.setupWhitePieces();
        BoardSetup.setupBlackPieces();
      }
      default -> {
        return;
      }
    }
    // Reached only through case 0 or case 2, because the default branch returns first.
    GameState.reinforcementLevel = GameState.ReinforcementLevel.normal_reinforcements;
  }

  // Takes the additional weapon pieces off the board and goes back to the normal weapons.
  public static void applyWeaponLayout() {
    // Double removes 16 pieces in four groups. Weapons sit on (4,1), (4,2), (4,7), (4,8) with
    // their anti_ counterparts directly beside them on row 3. Each group is mirrored through the
    // centre onto rows 5 and 6. Triple removes those same 16 and 16 more, 32 in all. At most one
    // block runs, since each ends on normal_weapons.
    if (GameState.weaponLevel == GameState.WeaponLevel.double_weapons) {
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.rocket_launcher_,
          (byte) 4,
          (byte) 1,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.conversion_symbol_,
          (byte) 4,
          (byte) 2,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.stunner_,
          (byte) 4,
          (byte) 7,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.flamer_,
          (byte) 4,
          (byte) 8,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_rocket_launcher_,
          (byte) 3,
          (byte) 1,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_conversion_symbol_,
          (byte) 3,
          (byte) 2,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_stunner_,
          (byte) 3,
          (byte) 7,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_flamer_,
          (byte) 3,
          (byte) 8,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.rocket_launcher_,
          (byte) 5,
          (byte) 8,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.conversion_symbol_,
          (byte) 5,
          (byte) 7,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.stunner_,
          (byte) 5,
          (byte) 2,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.flamer_,
          (byte) 5,
          (byte) 1,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_rocket_launcher_,
          (byte) 6,
          (byte) 8,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_conversion_symbol_,
          (byte) 6,
          (byte) 7,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_stunner_,
          (byte) 6,
          (byte) 2,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_flamer_,
          (byte) 6,
          (byte) 1,
          32767);
      GameState.weaponLevel = GameState.WeaponLevel.normal_weapons;
    }
    if (GameState.weaponLevel == GameState.WeaponLevel.triple_weapons) {
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.rocket_launcher_,
          (byte) 4,
          (byte) 1,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.conversion_symbol_,
          (byte) 4,
          (byte) 2,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.stunner_,
          (byte) 4,
          (byte) 7,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.flamer_,
          (byte) 4,
          (byte) 8,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_rocket_launcher_,
          (byte) 3,
          (byte) 1,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_conversion_symbol_,
          (byte) 3,
          (byte) 2,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_stunner_,
          (byte) 3,
          (byte) 7,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_flamer_,
          (byte) 3,
          (byte) 8,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.rocket_launcher_,
          (byte) 5,
          (byte) 8,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.conversion_symbol_,
          (byte) 5,
          (byte) 7,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.stunner_,
          (byte) 5,
          (byte) 2,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.flamer_,
          (byte) 5,
          (byte) 1,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_rocket_launcher_,
          (byte) 6,
          (byte) 8,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_conversion_symbol_,
          (byte) 6,
          (byte) 7,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_stunner_,
          (byte) 6,
          (byte) 2,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_flamer_,
          (byte) 6,
          (byte) 1,
          32767);
      // These squares are only on the board at triple. Weapons sit on (3,3) to (3,6) and (6,6) to
      // (6,3). Antis sit on columns 0 and 9 of rows 2, 3, 6 and 7. Each still has a
      // centre-mirrored twin of the same type: (3,0) anti_rocket_launcher_ pairs with (6,9).
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.rocket_launcher_,
          (byte) 3,
          (byte) 3,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.conversion_symbol_,
          (byte) 3,
          (byte) 4,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.stunner_,
          (byte) 3,
          (byte) 5,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.flamer_,
          (byte) 3,
          (byte) 6,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_rocket_launcher_,
          (byte) 3,
          (byte) 0,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_conversion_symbol_,
          (byte) 2,
          (byte) 0,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_stunner_,
          (byte) 3,
          (byte) 9,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_flamer_,
          (byte) 2,
          (byte) 9,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.rocket_launcher_,
          (byte) 6,
          (byte) 6,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.conversion_symbol_,
          (byte) 6,
          (byte) 5,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.stunner_,
          (byte) 6,
          (byte) 4,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.flamer_,
          (byte) 6,
          (byte) 3,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_rocket_launcher_,
          (byte) 6,
          (byte) 9,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_conversion_symbol_,
          (byte) 7,
          (byte) 9,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_stunner_,
          (byte) 6,
          (byte) 0,
          32767);
      GameState.removePiece(GameState.movesBuffer, GameState.countK,
          GameState.PieceType.anti_flamer_,
          (byte) 7,
          (byte) 0,
          32767);
      GameState.weaponLevel = GameState.WeaponLevel.normal_weapons;
    }
  }

  // Places the additional XXX units on the board and switches to the triple count.
  public static void setupInitialLayout() {
    byte rowIndex = 0;
    byte columnIndex;
    byte levelIndex;
    byte lineIndex;
    byte rockCount = 5;
    // new Byte[] fills with null, not 0, so the loop below has to set every element. Unboxing an
    // unfilled element would throw NullPointerException. The primitive byte[] alongside already
    // starts at zero.
    Byte[] capturedPieces1 = new Byte[rockCount];
    Byte[] capturedPieces2 = new Byte[rockCount];
    Byte[] capturedPieces3 = new Byte[rockCount];
    Byte[] capturedPieces4 = new Byte[rockCount];
    byte[] capturedPiecesN = new byte[rockCount];
    for (levelIndex = 0; levelIndex < rockCount; levelIndex++) {
      capturedPiecesN[levelIndex] = 0;
      capturedPieces1[levelIndex] = 0;
      capturedPieces2[levelIndex] = 0;
      capturedPieces3[levelIndex] = 0;
      capturedPieces4[levelIndex] = 0;
    }
    // These are boxed grids too, so they need the explicit fill. The 10 by 10 size covers
    // coordinates 0 through 9, the range every call below uses.
    Byte[][] boardState = new Byte[10][10];
    GameState.LevelType[][] levelStructure = new GameState.LevelType[10][10];
    for (rowIndex = 0; rowIndex < 10; rowIndex++) {
      for (columnIndex = 0; columnIndex < 10; columnIndex++) {
        boardState[rowIndex][columnIndex] = 0;
        levelStructure[rowIndex][columnIndex] = GameState.LevelType.null_level;
      }
    }
    Byte[][][] whitePieceIds = new Byte[10][10][2];
    for (rowIndex = 0; rowIndex < 10; rowIndex++) {
      for (columnIndex = 0; columnIndex < 10; columnIndex++) {
        whitePieceIds[rowIndex][columnIndex][0] = (byte) -1;
        whitePieceIds[rowIndex][columnIndex][1] = (byte) -1;
      }
    }
    // The first dimension is rockCount (5), matching the captured arrays. Each scratch array is
    // created once per call, and the same objects go to every addUnit below, so anything one call
    // writes is visible to the next.
    Byte[][][] movePlan = new Byte[rockCount][10][10];
    Byte[][][] stealthMask = new Byte[rockCount][10][10];
    for (levelIndex = 0; levelIndex < rockCount; levelIndex++) {
      for (columnIndex = 0; columnIndex < 10; columnIndex++) {
        for (lineIndex = 0; lineIndex < 10; lineIndex++) {
          movePlan[levelIndex][columnIndex][lineIndex] = 0;
          stealthMask[levelIndex][columnIndex][lineIndex] = 0;
        }
      }
    }
    GameState.HitResult not_taken_or_hit = GameState.HitStatus.not_taken_or_hit;
    // From the normal count all eight extra units are placed, going straight to triple. This block
    // ends on triple_XXX, so the double_XXX check below cannot also run in the same call.
    if (GameState.extraUnitLevel == GameState.ExtraUnitLevel.normal_XXX) {
      // movePlan, stealthMask and the five captured arrays each appear in two argument positions.
      // They are the same objects, so a write through either position shows up in the other.
      GameState.addUnit(GameState.movesBuffer,
          GameState.Side.unaligned,
          GameState.PieceType.XXX_,
          (byte) 4,
          (byte) 0,
          (short) 32767,
          GameState.Direction.neither,
          GameState.LevelType.ground,
          boardState,
          levelStructure,
          whitePieceIds,
          movePlan, stealthMask,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (short) 0,
          capturedPiecesN,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          movePlan, stealthMask,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          capturedPiecesN,
          not_taken_or_hit);
      GameState.addUnit(GameState.movesBuffer,
          GameState.Side.unaligned,
          GameState.PieceType.XXX_,
          (byte) 5,
          (byte) 0,
          (short) 32767,
          GameState.Direction.neither,
          GameState.LevelType.ground,
          boardState,
          levelStructure,
          whitePieceIds,
          movePlan, stealthMask,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (short) 0,
          capturedPiecesN,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          movePlan, stealthMask,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          capturedPiecesN,
          not_taken_or_hit);
      GameState.addUnit(GameState.movesBuffer,
          GameState.Side.unaligned,
          GameState.PieceType.XXX_,
          (byte) 4,
          (byte) 9,
          (short) 32767,
          GameState.Direction.neither,
          GameState.LevelType.ground,
          boardState,
          levelStructure,
          whitePieceIds,
          movePlan, stealthMask,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (short) 0,
          capturedPiecesN,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          movePlan, stealthMask,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          capturedPiecesN,
          not_taken_or_hit);
      GameState.addUnit(GameState.movesBuffer,
          GameState.Side.unaligned,
          GameState.PieceType.XXX_,
          (byte) 5,
          (byte) 9,
          (short) 32767,
          GameState.Direction.neither,
          GameState.LevelType.ground,
          boardState,
          levelStructure,
          whitePieceIds,
          movePlan, stealthMask,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (short) 0,
          capturedPiecesN,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          movePlan, stealthMask,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          capturedPiecesN,
          not_taken_or_hit);
      GameState.addUnit(GameState.movesBuffer,
          GameState.Side.unaligned,
          GameState.PieceType.XXX_,
          (byte) 5,
          (byte) 3,
          (short) 32767,
          GameState.Direction.neither,
          GameState.LevelType.ground,
          boardState,
          levelStructure,
          whitePieceIds,
          movePlan, stealthMask,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (short) 0,
          capturedPiecesN,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          movePlan, stealthMask,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          capturedPiecesN,
          not_taken_or_hit);
      GameState.addUnit(GameState.movesBuffer,
          GameState.Side.unaligned,
          GameState.PieceType.XXX_,
          (byte) 5,
          (byte) 6,
          (short) 32767,
          GameState.Direction.neither,
          GameState.LevelType.ground,
          boardState,
          levelStructure,
          whitePieceIds,
          movePlan, stealthMask,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (short) 0,
          capturedPiecesN,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          movePlan, stealthMask,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          capturedPiecesN,
          not_taken_or_hit);
      GameState.addUnit(GameState.movesBuffer,
          GameState.Side.unaligned,
          GameState.PieceType.XXX_,
          (byte) 4,
          (byte) 3,
          (short) 32767,
          GameState.Direction.neither,
          GameState.LevelType.ground,
          boardState,
          levelStructure,
          whitePieceIds,
          movePlan, stealthMask,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (short) 0,
          capturedPiecesN,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          movePlan, stealthMask,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          capturedPiecesN,
          not_taken_or_hit);
      GameState.addUnit(GameState.movesBuffer,
          GameState.Side.unaligned,
          GameState.PieceType.XXX_,
          (byte) 4,
          (byte) 6,
          (short) 32767,
          GameState.Direction.neither,
          GameState.LevelType.ground,
          boardState,
          levelStructure,
          whitePieceIds,
          movePlan, stealthMask,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (short) 0,
          capturedPiecesN,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          movePlan, stealthMask,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          capturedPiecesN,
          not_taken_or_hit);
      GameState.extraUnitLevel = GameState.ExtraUnitLevel.triple_XXX;
      // Linking runs once, after the whole batch and the level switch, not once per piece.
      BoardSetup.linkMatchingPieces();
    }
    // From double only the four inner squares are added. The edge squares (4,0), (5,0), (4,9) and
    // (5,9) are taken to be on the board already, matching what applyXxxLayout removes for
    // double_XXX. At triple_XXX or any other level nothing is added.
    if (GameState.extraUnitLevel == GameState.ExtraUnitLevel.double_XXX) {
      GameState.addUnit(GameState.movesBuffer,
          GameState.Side.unaligned,
          GameState.PieceType.XXX_,
          (byte) 5,
          (byte) 3,
          (short) 32767,
          GameState.Direction.neither,
          GameState.LevelType.ground,
          boardState,
          levelStructure,
          whitePieceIds,
          movePlan, stealthMask,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (short) 0,
          capturedPiecesN,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          movePlan, stealthMask,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          capturedPiecesN,
          not_taken_or_hit);
      GameState.addUnit(GameState.movesBuffer,
          GameState.Side.unaligned,
          GameState.PieceType.XXX_,
          (byte) 5,
          (byte) 6,
          (short) 32767,
          GameState.Direction.neither,
          GameState.LevelType.ground,
          boardState,
          levelStructure,
          whitePieceIds,
          movePlan, stealthMask,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (short) 0,
          capturedPiecesN,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          movePlan, stealthMask,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          capturedPiecesN,
          not_taken_or_hit);
      GameState.addUnit(GameState.movesBuffer,
          GameState.Side.unaligned,
          GameState.PieceType.XXX_,
          (byte) 4,
          (byte) 3,
          (short) 32767,
          GameState.Direction.neither,
          GameState.LevelType.ground,
          boardState,
          levelStructure,
          whitePieceIds,
          movePlan, stealthMask,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (short) 0,
          capturedPiecesN,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          movePlan, stealthMask,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          capturedPiecesN,
          not_taken_or_hit);
      GameState.addUnit(GameState.movesBuffer,
          GameState.Side.unaligned,
          GameState.PieceType.XXX_,
          (byte) 4,
          (byte) 6,
          (short) 32767,
          GameState.Direction.neither,
          GameState.LevelType.ground,
          boardState,
          levelStructure,
          whitePieceIds,
          movePlan, stealthMask,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (short) 0,
          capturedPiecesN,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          (byte) 0,
          movePlan, stealthMask,
          capturedPieces1,
          capturedPieces2,
          capturedPieces3,
          capturedPieces4,
          capturedPiecesN,
          not_taken_or_hit);
      GameState.extraUnitLevel = GameState.ExtraUnitLevel.triple_XXX;
      BoardSetup.linkMatchingPieces();
    }
  }

/*
 * Holds the board set-up used when options change. The placement method is static and takes no
 * Context or Intent, so it can run without a receiver instance.
 */
    /*
     * Places the unit groups for the chosen weapon level on empty scratch tables,
     * then switches to triple weapons.
     */
    public static void configureWeaponCombos()
    {
        byte i;
        byte j;
        byte k;

        // n is a boxed zero. Passed as a coordinate, it means index 0. It also fills many of the
        // Byte arguments of addUnit.
        Byte n = 0;

        // These arrays and the tables below are local scratch state shared by every addUnit call
        // in this method, so what one call writes is seen by the next. Each call passes serialNo,
        // soul, receive, Slot, col, Col and currentBoardState twice, and both positions refer to
        // the same objects. Nothing here outlives the method unless addUnit keeps a reference.
        Byte receive[] = new Byte[5];
        Byte Slot[] = new Byte[5];
        Byte col[] = new Byte[5];
        Byte Col[] = new Byte[5];
        byte currentBoardState[] = new byte[5];

        // Boxed Byte arrays start with null elements, not 0, so each element is filled explicitly.
        // The primitive currentBoardState already starts at 0.
        for (i = 0; i < 5; i++)
        {
            currentBoardState[i] = 0;

            receive[i] = Slot[i] = col[i] = Col[i] = 0;
        }

        // Both 10 by 10 tables span indices 0 to 9, which covers every coordinate passed below.
        // This is why the twin of (a, b) is (9 - a, 9 - b).
        Byte terrainGrid[][] = new Byte[10][10];
        // Enum arrays also start as null, so each cell is set to null_level before any unit is
        // placed.
        LevelType altitude[][] = new LevelType[10][10];

        for (j = 0; j < 10; j++)
            for (k = 0; k < 10; k++)
            {
                terrainGrid[j][k] = 0;
                altitude[j][k] = LevelType.null_level;
            }

        // Each cell has two serial slots, and both start at -1, whereas serialNo cells start at 0.
        Byte dualSerialNo[][][] = new Byte[10][10][2];

        for (j = 0; j < 10; j++)
            for (k = 0; k < 10; k++)
            {
                dualSerialNo[j][k][0] = (byte) -1;
                dualSerialNo[j][k][1] = (byte) -1;
            }

        // The first index has five entries, the same length as receive, Slot, col and Col.
        Byte serialNo[][][] = new Byte[5][10][10];
        Byte soul[][][] = new Byte[5][10][10];

        // Every soul cell holds the same boxed zero, n.
        for (i = 0; i < 5; i++)
            for (j = 0; j < 10; j++)
                for (k = 0; k < 10; k++)
                {
                    serialNo[i][j][k] = 0;
                    soul[i][j][k] = n;
                }

        // These are two separate ifs, not else-if, yet at most one branch runs per call. The
        // normal branch ends by setting triple_weapons, so the double_weapons check after it
        // fails. Any other level on entry, including triple_weapons, places nothing, so calling
        // again after set-up adds no units.
        if (weaponLevel == normal_weapons)
        {
            // The normal level adds 32 units. The first 16 use first coordinates 3 to 6 and second
            // coordinates 1, 2, 7 and 8. From the rocket launcher at (3, 3) onward, it adds the
            // same 16 the double level adds. Every placement at (a, b) has a twin of the same type
            // at (9 - a, 9 - b), for example rocket launcher (4, 1) and (5, 8), or anti flamer (3,
            // 8) and (6, 1). Only the type and the two coordinates vary between calls.
            addUnit(movesBuffer, unaligned, rocket_launcher_, (byte) 4, (byte) 1, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, conversion_symbol_, (byte) 4, (byte) 2, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, stunner_, (byte) 4, (byte) 7, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, flamer_, (byte) 4, (byte) 8, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_rocket_launcher_, (byte) 3, (byte) 1, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_conversion_symbol_, (byte) 3, (byte) 2, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_stunner_, (byte) 3, (byte) 7, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_flamer_, (byte) 3, (byte) 8, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            // First coordinate 5 mirrors 4. Its second coordinates run 8, 7, 2, 1 against 1, 2, 7,
            // 8, keeping each type at (9 - a, 9 - b) of its partner.
            addUnit(movesBuffer, unaligned, rocket_launcher_, (byte) 5, (byte) 8, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, conversion_symbol_, (byte) 5, (byte) 7, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, stunner_, (byte) 5, (byte) 2, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, flamer_, (byte) 5, (byte) 1, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            // First coordinate 6 mirrors the anti pieces at 3 in the same reversed order.
            addUnit(movesBuffer, unaligned, anti_rocket_launcher_, (byte) 6, (byte) 8, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_conversion_symbol_, (byte) 6, (byte) 7, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_stunner_, (byte) 6, (byte) 2, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_flamer_, (byte) 6, (byte) 1, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            // From here to the end of the branch, the sixteen calls match the double_weapons
            // branch call for call. A layout change meant for both levels has to be made in both
            // places.
            addUnit(movesBuffer, unaligned, rocket_launcher_, (byte) 3, (byte) 3, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, conversion_symbol_, (byte) 3, (byte) 4, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, stunner_, (byte) 3, (byte) 5, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, flamer_, (byte) 3, (byte) 6, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            // Here n means coordinate 0. The twin anti rocket launcher sits at (6, 9).
            addUnit(movesBuffer, unaligned, anti_rocket_launcher_, (byte) 3, n, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_conversion_symbol_, (byte) 2, n, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_stunner_, (byte) 3, (byte) 9, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_flamer_, (byte) 2, (byte) 9, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, rocket_launcher_, (byte) 6, (byte) 6, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, conversion_symbol_, (byte) 6, (byte) 5, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, stunner_, (byte) 6, (byte) 4, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, flamer_, (byte) 6, (byte) 3, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_rocket_launcher_, (byte) 6, (byte) 9, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_conversion_symbol_, (byte) 7, (byte) 9, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_stunner_, (byte) 6, n, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_flamer_, (byte) 7, n, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            // The level is set before linkMatchingPieces, so that call already sees
            // triple_weapons. Setting it here also makes the double_weapons check below fail for
            // this call.
            weaponLevel = triple_weapons;
            linkMatchingPieces();
        }

        // This takes effect only when the level was double_weapons on entry.
        if (weaponLevel == double_weapons)
        {
            // Sixteen units, each with a twin at (9 - a, 9 - b). For example, the rocket launcher
            // sits at (3, 3) and (6, 6), and the anti conversion symbol at (2, 0) and (7, 9).
            addUnit(movesBuffer, unaligned, rocket_launcher_, (byte) 3, (byte) 3, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, conversion_symbol_, (byte) 3, (byte) 4, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, stunner_, (byte) 3, (byte) 5, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, flamer_, (byte) 3, (byte) 6, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_rocket_launcher_, (byte) 3, n, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_conversion_symbol_, (byte) 2, n, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_stunner_, (byte) 3, (byte) 9, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_flamer_, (byte) 2, (byte) 9, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, rocket_launcher_, (byte) 6, (byte) 6, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, conversion_symbol_, (byte) 6, (byte) 5, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, stunner_, (byte) 6, (byte) 4, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, flamer_, (byte) 6, (byte) 3, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_rocket_launcher_, (byte) 6, (byte) 9, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_conversion_symbol_, (byte) 7, (byte) 9, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_stunner_, (byte) 6, n, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            addUnit(movesBuffer, unaligned, anti_flamer_, (byte) 7, n, (short) 32767, neither, ground, terrainGrid, altitude, dualSerialNo, serialNo,
                    soul,
                    n, n, n, n, (short) 0, currentBoardState, receive, Slot, col, Col,
                    n, n, n, n, serialNo, soul, receive, Slot, col, Col, currentBoardState, not_taken_or_hit);

            // Same order as the normal branch: level first, then linking. A later call therefore
            // finds triple_weapons and places nothing.
            weaponLevel = triple_weapons;
            linkMatchingPieces();
        }
    }

	
	/**
	 * Removes the pieces listed for the side to move, rebuilds the square grid, then clears the id
	 * list. Any turn value other than white_s_turn is handled as black's.
	 */
	public final void clearTurnMoves()
	{
		if (GameState.currentTurn == GameState.Side2.white_s_turn)
		{
			removePieces(GameState.pieceIdsQ, GameState.whiteCount);
		}
		else
		{
			// Black's ids come from blackPieces and blackCount, not from pieceIdsQ and whiteCount.
			removePieces(GameState.blackPieces, GameState.blackCount);
		}
		// The grid is rebuilt after the removal so it is built from the updated piece lists.
		GameState.buildSquareGrid();
		// This runs last, after the grid is rebuilt.
		GameState.clearPieceIds(GameState.countO, GameState.pieceIdsR, Byte.valueOf((byte) 0));
	}
	
	// Commits each piece's pending link (32767 means none) and records the back-reference on the linked piece.
	public static void relinkPieceLists() 
	{  
		for (int i = 0; i < GameState.whiteCount; ++i)
		{
			if (GameState.pieces[GameState.pieceIdsQ[i]].pendingLink != 32767)
			{
				// pendingLink is used as an index into pieces, so any value other than 32767 must
				// be a valid piece index.
				GameState.pieces[GameState.pieceIdsQ[i]].linkTarget = GameState.pieces[GameState.pieceIdsQ[i]].pendingLink;
				GameState.pieces[GameState.pieces[GameState.pieceIdsQ[i]].linkTarget].linkSource = GameState.pieceIdsQ[i];
				// Resetting pendingLink to the 32767 marker means a second call does nothing for
				// this piece until a new link is staged.
				GameState.pieces[GameState.pieceIdsQ[i]].pendingLink = 32767;
			}
		}
		for (int i = 0; i < GameState.blackCount; ++i)
		{
			if (GameState.pieces[GameState.blackPieces[i]].pendingLink != 32767)
			{
				GameState.pieces[GameState.blackPieces[i]].linkTarget = GameState.pieces[GameState.blackPieces[i]].pendingLink;
				GameState.pieces[GameState.pieces[GameState.blackPieces[i]].linkTarget].linkSource = GameState.blackPieces[i];
				GameState.pieces[GameState.blackPieces[i]].pendingLink = 32767;
			}
		}
	}  
	
	/**
	 * Asks for a number and, on Enter, stores it in the tunable chosen by index. Indices 0 to 95
	 * write GameState fields and 100 to 195 write PortraitBoardState fields.
	 */
	public final void showNumberDialog(final String titleToUse, final int index)
	{ 
		final EditText input = new EditText(MyApplication.appContext);
		input.setLines(1);
		// A signed decimal number, as the starting text from Float.toString is (-16.0, 0.3).
		input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		
		input.setText(Float.toString(lookValue));
		AlertDialog.Builder alert = new AlertDialog.Builder(EvteRiaActivity.currentActivity);
		alert.setView(input);
		
		// resources must be set here, before the button labels below are read from it.
		resources = 
			MyGooglePlayActivity.gameViewActive ? 
			MyGooglePlayActivity.mainActivity.getResources() : EvteRiaActivity.appResources;

		alert.setTitle(titleToUse);
		
		alert.setPositiveButton(resources.getString(R.string.rEnter), 
								new DialogInterface.OnClickListener()
		{	
			@Override
			public void onClick(DialogInterface paramAnonymousDialogInterface, 
								int paramAnonymousInt) 
			{
				String retrievedString = input.getText().toString();
				
				// An empty field stores 0.0, not the previous value.
				if (retrievedString.equals(""))
				{
					lookValue = 0.0f;
				}
				else
				{
					// Text that is not a number (a lone "-" or ".") leaves the value as it was.
					try
					{
						lookValue = Float.parseFloat(retrievedString);
					}
					catch (NumberFormatException e)
					{
						return;
					}
				}
				
				// lookValue is updated before the switch, so an index with no case still changes
				// the value shown in the next dialog.
				switch (index)
				{
				case 0:
					GameState.blackLookFromX = lookValue;
					break;
				case 1:
					GameState.blackLookFromY = lookValue;
					break;
				case 2:
					GameState.blackLookFromZ = lookValue;
					break;
				case 3:
					GameState.blackLookToX = lookValue;
					break;
				case 4:
					GameState.blackLookToY = lookValue;
					break;
				case 5:
					GameState.blackLookToZ = lookValue;
					break;
				case 6:
					GameState.whiteLookFromX = lookValue;
					break;
				case 7:
					GameState.whiteLookFromY = lookValue;
					break;
				case 8:
					GameState.whiteLookFromZ = lookValue;
					break;
				case 9:
					GameState.whiteLookToX = lookValue;
					break;
				case 10:
					GameState.whiteLookToY = lookValue;
					break;
				case 11:
					GameState.whiteLookToZ = lookValue;
					break;
				case 12:
					GameState.rightLookFromX = lookValue;
					break;
				case 13:
					GameState.rightLookFromY = lookValue;
					break;
				case 14:
					GameState.rightLookFromZ = lookValue;
					break;
				case 15:
					GameState.rightLookToX = lookValue;
					break;
				case 16:
					GameState.rightLookToY = lookValue;
					break;
				case 17:
					GameState.rightLookToZ = lookValue;
					break;
				case 18:
					GameState.leftLookFromX = lookValue;
					break;
				case 19:
					GameState.leftLookFromY = lookValue;
					break;
				case 20:
					GameState.leftLookFromZ = lookValue;
					break;
				case 21:
					GameState.leftLookToX = lookValue;
					break;
				case 22:
					GameState.leftLookToY = lookValue;
					break;
				case 23:
					GameState.leftLookToZ = lookValue;
					break;
				case 24:
					GameState.blackRightDiagLookFromX = lookValue;
					break;
				case 25:
					GameState.blackRightDiagLookFromY = lookValue;
					break;
				case 26:
					GameState.blackRightDiagLookFromZ = lookValue;
					break;
				case 27:
					GameState.blackRightDiagLookToX = lookValue;
					break;
				case 28:
					GameState.blackRightDiagLookToY = lookValue;
					break;
				case 29:
					GameState.blackRightDiagLookToZ = lookValue;
					break;
				case 30:
					GameState.whiteLeftDiagLookFromX = lookValue;
					break;
				case 31:
					GameState.whiteLeftDiagLookFromY = lookValue;
					break;
				case 32:
					GameState.whiteLeftDiagLookFromZ = lookValue;
					break;
				case 33:
					GameState.whiteLeftDiagLookToX = lookValue;
					break;
				case 34:
					GameState.whiteLeftDiagLookToY = lookValue;
					break;
				case 35:
					GameState.whiteLeftDiagLookToZ = lookValue;
					break;
				case 36:
					GameState.whiteRightDiagLookFromX = lookValue;
					break;
				case 37:
					GameState.whiteRightDiagLookFromY = lookValue;
					break;
				case 38:
					GameState.whiteRightDiagLookFromZ = lookValue;
					break;
				case 39:
					GameState.whiteRightDiagLookToX = lookValue;
					break;
				case 40:
					GameState.whiteRightDiagLookToY = lookValue;
					break;
				case 41:
					GameState.whiteRightDiagLookToZ = lookValue;
					break;
				case 42:
					GameState.blackLeftDiagLookFromX = lookValue;
					break;
				case 43:
					GameState.blackLeftDiagLookFromY = lookValue;
					break;
				case 44:
					GameState.blackLeftDiagLookFromZ = lookValue;
					break;
				case 45:
					GameState.blackLeftDiagLookToX = lookValue;
					break;
				case 46:
					GameState.blackLeftDiagLookToY = lookValue;
					break;
				case 47:
					GameState.blackLeftDiagLookToZ = lookValue;
					break;
				case 48:
					GameState.blackLowerLeftLookFromX = lookValue;
					break;
				case 49:
					GameState.blackLowerLeftLookFromY = lookValue;
					break;
				case 50:
					GameState.blackLowerLeftLookFromZ = lookValue;
					break;
				case 51:
					GameState.blackLowerLeftLookToX = lookValue;
					break;
				case 52:
					GameState.blackLowerLeftLookToY = lookValue;
					break;
				case 53:
					GameState.blackLowerLeftLookToZ = lookValue;
					break;
				case 54:
					GameState.blackLowerRightLookFromX = lookValue;
					break;
				case 55:
					GameState.blackLowerRightLookFromY = lookValue;
					break;
				case 56:
					GameState.blackLowerRightLookFromZ = lookValue;
					break;
				case 57:
					GameState.blackLowerRightLookToX = lookValue;
					break;
				case 58:
					GameState.blackLowerRightLookToY = lookValue;
					break;
				case 59:
					GameState.blackLowerRightLookToZ = lookValue;
					break;
				case 60:
					GameState.blackUpperLeftLookFromX = lookValue;
					break;
				case 61:
					GameState.blackUpperLeftLookFromY = lookValue;
					break;
				case 62:
					GameState.blackUpperLeftLookFromZ = lookValue;
					break;
				case 63:
					GameState.blackUpperLeftLookToX = lookValue;
					break;
				case 64:
					GameState.blackUpperLeftLookToY = lookValue;
					break;
				case 65:
					GameState.blackUpperLeftLookToZ = lookValue;
					break;
				case 66:
					GameState.blackUpperRightLookFromX = lookValue;
					break;
				case 67:
					GameState.blackUpperRightLookFromY = lookValue;
					break;
				case 68:
					GameState.blackUpperRightLookFromZ = lookValue;
					break;
				case 69:
					GameState.blackUpperRightLookToX = lookValue;
					break;
				case 70:
					GameState.blackUpperRightLookToY = lookValue;
					break;
				case 71:
					GameState.blackUpperRightLookToZ = lookValue;
					break;
				case 72:
					GameState.whiteLowerLeftLookFromX = lookValue;
					break;
				case 73:
					GameState.whiteLowerLeftLookFromY = lookValue;
					break;
				case 74:
					GameState.whiteLowerLeftLookFromZ = lookValue;
					break;
				case 75:
					GameState.whiteLowerLeftLookToX = lookValue;
					break;
				case 76:
					GameState.whiteLowerLeftLookToY = lookValue;
					break;
				case 77:
					GameState.whiteLowerLeftLookToZ = lookValue;
					break;
				case 78:
					GameState.whiteLowerRightLookFromX = lookValue;
					break;
				case 79:
					GameState.whiteLowerRightLookFromY = lookValue;
					break;
				case 80:
					GameState.whiteLowerRightLookFromZ = lookValue;
					break;
				case 81:
					GameState.whiteLowerRightLookToX = lookValue;
					break;
				case 82:
					GameState.whiteLowerRightLookToY = lookValue;
					break;
				case 83:
					GameState.whiteLowerRightLookToZ = lookValue;
					break;
				case 84:
					GameState.whiteUpperRightLookFromX = lookValue;
					break;
				case 85:
					GameState.whiteUpperRightLookFromY = lookValue;
					break;
				case 86:
					GameState.whiteUpperRightLookFromZ = lookValue;
					break;
				case 87:
					GameState.whiteUpperRightLookToX = lookValue;
					break;
				case 88:
					GameState.whiteUpperRightLookToY = lookValue;
					break;
				case 89:
					GameState.whiteUpperRightLookToZ = lookValue;
					break;
				case 90:
					GameState.whiteUpperLeftLookFromX = lookValue;
					break;
				case 91:
					GameState.whiteUpperLeftLookFromY = lookValue;
					break;
				case 92:
					GameState.whiteUpperLeftLookFromZ = lookValue;
					break;
				case 93:
					GameState.whiteUpperLeftLookToX = lookValue;
					break;
				case 94:
					GameState.whiteUpperLeftLookToY = lookValue;
					break;
				case 95:
					GameState.whiteUpperLeftLookToZ = lookValue;
					break;
				// Indices 96 to 99 have no case and fall through to default, so nothing is written
				// for them.
				case 100:
					PortraitBoardState.blackLookFromX = lookValue;
					break;
				case 101:
					PortraitBoardState.blackLookFromY = lookValue;
					break;
				case 102:
					PortraitBoardState.blackLookFromZ = lookValue;
					break;
				case 103:
					PortraitBoardState.blackLookToX = lookValue;
					break;
				case 104:
					PortraitBoardState.blackLookToY = lookValue;
					break;
				case 105:
					PortraitBoardState.blackLookToZ = lookValue;
					break;
				case 106:
					PortraitBoardState.whiteLookFromX = lookValue;
					break;
				case 107:
					PortraitBoardState.whiteLookFromY = lookValue;
					break;
				case 108:
					PortraitBoardState.whiteLookFromZ = lookValue;
					break;
				case 109:
					PortraitBoardState.whiteLookToX = lookValue;
					break;
				case 110:
					PortraitBoardState.whiteLookToY = lookValue;
					break;
				case 111:
					PortraitBoardState.whiteLookToZ = lookValue;
					break;
				case 112:
					PortraitBoardState.rightLookFromX = lookValue;
					break;
				case 113:
					PortraitBoardState.rightLookFromY = lookValue;
					break;
				case 114:
					PortraitBoardState.rightLookFromZ = lookValue;
					break;
				case 115:
					PortraitBoardState.rightLookToX = lookValue;
					break;
				case 116:
					PortraitBoardState.rightLookToY = lookValue;
					break;
				case 117:
					PortraitBoardState.rightLookToZ = lookValue;
					break;
				case 118:
					PortraitBoardState.leftLookFromX = lookValue;
					break;
				case 119:
					PortraitBoardState.leftLookFromY = lookValue;
					break;
				case 120:
					PortraitBoardState.leftLookFromZ = lookValue;
					break;
				case 121:
					PortraitBoardState.leftLookToX = lookValue;
					break;
				case 122:
					PortraitBoardState.leftLookToY = lookValue;
					break;
				case 123:
					PortraitBoardState.leftLookToZ = lookValue;
					break;
				case 124:
					PortraitBoardState.blackRightDiagLookFromX = lookValue;
					break;
				case 125:
					PortraitBoardState.blackRightDiagLookFromY = lookValue;
					break;
				case 126:
					PortraitBoardState.blackRightDiagLookFromZ = lookValue;
					break;
				case 127:
					PortraitBoardState.blackRightDiagLookToX = lookValue;
					break;
				case 128:
					PortraitBoardState.blackRightDiagLookToY = lookValue;
					break;
				case 129:
					PortraitBoardState.blackRightDiagLookToZ = lookValue;
					break;
				case 130:
					PortraitBoardState.whiteLeftDiagLookFromX = lookValue;
					break;
				case 131:
					PortraitBoardState.whiteLeftDiagLookFromY = lookValue;
					break;
				case 132:
					PortraitBoardState.whiteLeftDiagLookFromZ = lookValue;
					break;
				case 133:
					PortraitBoardState.whiteLeftDiagLookToX = lookValue;
					break;
				case 134:
					PortraitBoardState.whiteLeftDiagLookToY = lookValue;
					break;
				case 135:
					PortraitBoardState.whiteLeftDiagLookToZ = lookValue;
					break;
				case 136:
					PortraitBoardState.whiteRightDiagLookFromX = lookValue;
					break;
				case 137:
					PortraitBoardState.whiteRightDiagLookFromY = lookValue;
					break;
				case 138:
					PortraitBoardState.whiteRightDiagLookFromZ = lookValue;
					break;
				case 139:
					PortraitBoardState.whiteRightDiagLookToX = lookValue;
					break;
				case 140:
					PortraitBoardState.whiteRightDiagLookToY = lookValue;
					break;
				case 141:
					PortraitBoardState.whiteRightDiagLookToZ = lookValue;
					break;
				case 142:
					PortraitBoardState.blackLeftDiagLookFromX = lookValue;
					break;
				case 143:
					PortraitBoardState.blackLeftDiagLookFromY = lookValue;
					break;
				case 144:
					PortraitBoardState.blackLeftDiagLookFromZ = lookValue;
					break;
				case 145:
					PortraitBoardState.blackLeftDiagLookToX = lookValue;
					break;
				case 146:
					PortraitBoardState.blackLeftDiagLookToY = lookValue;
					break;
				case 147:
					PortraitBoardState.blackLeftDiagLookToZ = lookValue;
					break;
				case 148:
					PortraitBoardState.blackLowerLeftLookFromX = lookValue;
					break;
				case 149:
					PortraitBoardState.blackLowerLeftLookFromY = lookValue;
					break;
				case 150:
					PortraitBoardState.blackLowerLeftLookFromZ = lookValue;
					break;
				case 151:
					PortraitBoardState.blackLowerLeftLookToX = lookValue;
					break;
				case 152:
					PortraitBoardState.blackLowerLeftLookToY = lookValue;
					break;
				case 153:
					PortraitBoardState.blackLowerLeftLookToZ = lookValue;
					break;
				case 154:
					PortraitBoardState.blackLowerRightLookFromX = lookValue;
					break;
				case 155:
					PortraitBoardState.blackLowerRightLookFromY = lookValue;
					break;
				case 156:
					PortraitBoardState.blackLowerRightLookFromZ = lookValue;
					break;
				case 157:
					PortraitBoardState.blackLowerRightLookToX = lookValue;
					break;
				case 158:
					PortraitBoardState.blackLowerRightLookToY = lookValue;
					break;
				case 159:
					PortraitBoardState.blackLowerRightLookToZ = lookValue;
					break;
				case 160:
					PortraitBoardState.blackUpperLeftLookFromX = lookValue;
					break;
				case 161:
					PortraitBoardState.blackUpperLeftLookFromY = lookValue;
					break;
				case 162:
					PortraitBoardState.blackUpperLeftLookFromZ = lookValue;
					break;
				case 163:
					PortraitBoardState.blackUpperLeftLookToX = lookValue;
					break;
				case 164:
					PortraitBoardState.blackUpperLeftLookToY = lookValue;
					break;
				case 165:
					PortraitBoardState.blackUpperLeftLookToZ = lookValue;
					break;
				case 166:
					PortraitBoardState.blackUpperRightLookFromX = lookValue;
					break;
				case 167:
					PortraitBoardState.blackUpperRightLookFromY = lookValue;
					break;
				case 168:
					PortraitBoardState.blackUpperRightLookFromZ = lookValue;
					break;
				case 169:
					PortraitBoardState.blackUpperRightLookToX = lookValue;
					break;
				case 170:
					PortraitBoardState.blackUpperRightLookToY = lookValue;
					break;
				case 171:
					PortraitBoardState.blackUpperRightLookToZ = lookValue;
					break;
				case 172:
					PortraitBoardState.whiteLowerLeftLookFromX = lookValue;
					break;
				case 173:
					PortraitBoardState.whiteLowerLeftLookFromY = lookValue;
					break;
				case 174:
					PortraitBoardState.whiteLowerLeftLookFromZ = lookValue;
					break;
				case 175:
					PortraitBoardState.whiteLowerLeftLookToX = lookValue;
					break;
				case 176:
					PortraitBoardState.whiteLowerLeftLookToY = lookValue;
					break;
				case 177:
					PortraitBoardState.whiteLowerLeftLookToZ = lookValue;
					break;
				case 178:
					PortraitBoardState.whiteLowerRightLookFromX = lookValue;
					break;
				case 179:
					PortraitBoardState.whiteLowerRightLookFromY = lookValue;
					break;
				case 180:
					PortraitBoardState.whiteLowerRightLookFromZ = lookValue;
					break;
				case 181:
					PortraitBoardState.whiteLowerRightLookToX = lookValue;
					break;
				case 182:
					PortraitBoardState.whiteLowerRightLookToY = lookValue;
					break;
				case 183:
					PortraitBoardState.whiteLowerRightLookToZ = lookValue;
					break;
				case 184:
					PortraitBoardState.whiteUpperRightLookFromX = lookValue;
					break;
				case 185:
					PortraitBoardState.whiteUpperRightLookFromY = lookValue;
					break;
				case 186:
					PortraitBoardState.whiteUpperRightLookFromZ = lookValue;
					break;
				case 187:
					PortraitBoardState.whiteUpperRightLookToX = lookValue;
					break;
				case 188:
					PortraitBoardState.whiteUpperRightLookToY = lookValue;
					break;
				case 189:
					PortraitBoardState.whiteUpperRightLookToZ = lookValue;
					break;
				case 190:
					PortraitBoardState.whiteUpperLeftLookFromX = lookValue;
					break;
				case 191:
					PortraitBoardState.whiteUpperLeftLookFromY = lookValue;
					break;
				case 192:
					PortraitBoardState.whiteUpperLeftLookFromZ = lookValue;
					break;
				case 193:
					PortraitBoardState.whiteUpperLeftLookToX = lookValue;
					break;
				case 194:
					PortraitBoardState.whiteUpperLeftLookToY = lookValue;
					break;
				case 195:
					PortraitBoardState.whiteUpperLeftLookToZ = lookValue;
					break;
				// Any index outside the listed cases is ignored without an error.
				default:
					break;
				}
			}
		});
		
		alert.setNegativeButton(resources.getString(R.string.rCancel),
								new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface paramAnonymousDialogInterface, 
								int paramAnonymousInt) 
			{
				// Cancel leaves lookValue and every tunable unchanged.
				paramAnonymousDialogInterface.cancel();
			}
	   	}
	   	);
		alert.create();
		alert.show();
	} 
	
	/**
	 * Copies the characters from position input up to the next newline into sb and returns the
	 * position just after that newline. For "ab\ncd" starting at 0, sb gets "ab" and 3 is
	 * returned. sb is appended to and never cleared.
	 */
	public int readLine(String text, int input, StringBuffer sb) 
	{
		while (input < text.length())
		{
			if (text.charAt(input) == '\n')
			{
				// The newline itself is not copied into sb.
				return ++input;
			}
			sb.append(text.charAt(input));
			input++;
		}
		// When the text ends without a newline, the rest is still appended and 0 is returned.
		// Starting at 3 in "ab\ncd" appends "cd" and returns 0, so callers must read 0 as the end
		// of the text.
		return 0;
	}
	

	/**
	 * Applies one option line. The line must match a full label exactly, including case and the
	 * ":ON" or ":OFF" suffix. A line that matches nothing changes nothing. The labels are all
	 * different, so at most one branch runs even though each check is a separate if.
	 */
	public final void applyOption(StringBuffer que2)
	{
		// The flags are inverted: ":ON" stores 0 and ":OFF" stores 1 for each defaultValue and
		// defaultByte flag below.
		if (que2.toString().equals("No Move Then Fire:ON")) {
			GameState.defaultValue4 = (byte) 0;
		} //prevent No Move Then Fire
		if (que2.toString().equals("No Fire Then Move:ON")) {
			GameState.defaultValue5 = (byte) 0;
		} //prevent No Fire Then Move
		if (que2.toString().equals("No Pickup Then Exchange:ON")) {
			GameState.defaultValue6 = (byte) 0;
		} //prevent No Pickup Then Exchange
		if (que2.toString().equals("No Pickup Then Fire:ON")) {
			GameState.defaultValue2 = (byte) 0;
		} //prevent No Pickup Then Fire
		if (que2.toString().equals("No Exchange Then Fire:ON")) {
			GameState.defaultValue3 = (byte) 0;
		} //prevent No Exchange Then Fire
		if (que2.toString().equals("1 Action Per Piece:ON")) {
			GameState.defaultByte38 = (byte) 0;
		} //1 Action Per Piece
		if (que2.toString().equals("1 Move and 1 Non-Move:ON")) {
			GameState.defaultValue1 = (byte) 0;
		} //1 Move and 1 Non-Move
		if (que2.toString().equals("Move Only:ON")) {
			GameState.defaultByte39 = (byte) 0;
		} //Move Only
		if (que2.toString().equals("12DPXMR Action Sequence Only:ON")) {
			// flagD and flagE follow the same inversion: ":ON" sets false and ":OFF" sets true.
			GameState.flagD = false;
		} //12DPXMR Action Sequence Only
		// The single-piece variant also clears flagD, so turning it on also turns on the general
		// sequence rule.
		if (que2.toString().equals("12DPXMR Action Sequence Only For 1 Piece:ON")) {
			GameState.flagE = false;
			GameState.flagD = false;
		}
		if (que2.toString().equals("No Move Then Fire:OFF")) {
			GameState.defaultValue4 = (byte) 1;
		} //allow No Move Then Fire
		if (que2.toString().equals("No Fire Then Move:OFF")) {
			GameState.defaultValue5 = (byte) 1;
		}// allow No Fire Then Move
		if (que2.toString().equals("No Pickup Then Exchange:OFF")) {
			GameState.defaultValue6 = (byte) 1;
		}// allow No Pickup Then Exchange
		if (que2.toString().equals("No Pickup Then Fire:OFF")) {
			GameState.defaultValue2 = (byte) 1;
		} //allow No Pickup Then Fire
		if (que2.toString().equals("No Exchange Then Fire:OFF")) {
			GameState.defaultValue3 = (byte) 1;
		}// allow No Exchange Then Fire
		if (que2.toString().equals("1 Action Per Piece:OFF")) {
			GameState.defaultByte38 = (byte) 1;
		} //Allow Multiple Actions Per Piece
		// Turning this rule off also zeroes defaultByte40 and defaultByte41. Turning it on leaves
		// those two bytes as they were.
		if (que2.toString().equals("1 Move and 1 Non-Move:OFF")) {
			GameState.defaultValue1 = (byte) 1;
			GameState.defaultByte40 = (byte) 0;
			GameState.defaultByte41 = (byte) 0;
		} //1 Move and 1 Non-Move
		// Besides setting defaultByte39, turning Move Only off opens a follow-up menu of jet and
		// sub options. The ":ON" side does not open it.
		if (que2.toString().equals("Move Only:OFF")) {
			GameState.defaultByte39 = (byte) 1;
			
			String regularString = "No Jet Combat Move:ON"; 
			String tricolorString = "No Jet Combat Move:OFF"; 

			String regularString3 = "1 Square Away in Air for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):ON"; 
			String tricolorString3 = "1 Square Away in Air for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):OFF"; 

			String regularString4 = "All Air Movement for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):ON"; 
			String tricolorString4 = "All Air Movement for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):OFF"; 

			String regularString5 = "All Sub Movement is Combat:ON"; 
			String tricolorString5 = "All Sub Movement is Combat:OFF"; 

			String regularString6 = "Sub Cannot Take King:ON"; 
			String tricolorString6 = "Sub Cannot Take King:OFF";
			
			String regularString7 = "Jet Cannot Take King:ON"; 
			String tricolorString7 = "Jet Cannot Take King:OFF";
			
			// The exit entry has the same text in both arrays, so choosing it reads the same
			// whichever list is shown.
			String regularString9 = "I am done choosing the kind of Move Only game I want (Choose this to exit)"; 
			String tricolorString9 = "I am done choosing the kind of Move Only game I want (Choose this to exit)";
			
			// Only the first 7 slots are filled; the rest stay null.
			String[] array2 = new String[16];
			String[] array = new String[16];
			// Entries are paired by index: array2[i] is the ":ON" label and array[i] is the
			// matching ":OFF" label for the same option.
			array2[0] = regularString;
			array2[1] = regularString3;
			array2[2] = regularString4;
			array2[3] = regularString5;
			array2[4] = regularString6;
			array2[5] = regularString7;
			array2[6] = regularString9;
			array[0] = tricolorString;
			array[1] = tricolorString3;
			array[2] = tricolorString4;
			array[3] = tricolorString5;
			array[4] = tricolorString6;
			array[5] = tricolorString7;
			array[6] = tricolorString9;
			
			// The count 7 must equal the number of filled slots. Slots 7 to 15 stay null, so a
			// larger count would pass null labels.
			GameFlags.setupToggleOptions(array2, 
					array, 
					7, 
				   "moveonly_on");
			
			// The toggle options are set up before the menu is shown, so the menu lists these
			// seven entries.
			GameFlags.showOptionsMenu();
		}
		
		if (que2.toString().equals("12DPXMR Action Sequence Only:OFF")) {
			GameState.flagD = true;
		} //12DPXMR Action Sequence Only
		// Turning the single-piece variant off sets both flagE and flagD to true, which also turns
		// off the general sequence rule.
		if (que2.toString().equals("12DPXMR Action Sequence Only For 1 Piece:OFF")) {
			GameState.flagE = true;
			GameState.flagD = true;
		}
	}


/*
 * Hosts the color dialogs that edit per-object RGB scales held in GameState. The resources field
 * is shared state: every dialog branch overwrites it just before reading its strings, so it always
 * holds whatever the last opened dialog picked.
 */
    /**
     * Opens one numeric dialog for one color channel of one object. color picks the array index:
     * "Change Red" is 0, "Change Green" is 1, "Change Blue" is 2. piece picks which GameState
     * scale array is edited. Matching is exact and case-sensitive. Both arguments must be non-null
     * because equals is called on them. Any other text makes the method return without showing
     * anything. The if blocks are not chained with else, but each piece string matches at most one
     * of them, so at most one dialog opens per call. The method returns as soon as the dialog is
     * shown; the stored value changes later, in the Enter handler on the UI thread.
     */
    public final void showColorDialog(StringBuffer color, final String piece)
    {
        // Open Instant AlertDialog:
        if (color.toString().equals("Change Red"))
        {
            // Red channel of scalesT6: "change_projectile_green" reads and writes index 0.
            if (piece.equals("change_projectile_green"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                // One visible line. The numeric type set next gives a digits-only key listener
                // without sign or decimal flags, so a minus sign or a decimal point cannot be
                // typed.
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Prefills the current scale on the 0..255 scale. The int cast truncates: 1.0
                // shows 255, but 0.5 shows 127 rather than 128. Pressing Enter without editing
                // therefore stores 127/255 (about 0.498), slightly below the old 0.5.
                input.setText(
                    Integer.toString((int)(GameState.scalesT6[0].floatValue()*255)));
                
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                // The dialog is tied to EvteRiaActivity.instance, even when the Google
                // Play game view is the one in use, so that instance must be set before this runs.
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                // The EditText becomes the dialog body. The Enter handler reads it through the
                // final local captured below.
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.resources;
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterRedForProjectileGreen0to255));
                // Title and button labels come from the resources chosen just above: the main
                // activity's when gameViewActive is set, otherwise the static
                // EvteRiaActivity.resources field. The text then follows that
                // activity's locale configuration.
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    // Enter handler. It writes scalesT6[0], then sets GameFlags.redrawFlag before
                    // requestRender, so the frame drawn for that request already sees the new
                    // color. gameViewActive is read again at click time, so the redraw goes to
                    // whichever view is active then, not the one active when the dialog opened.
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // The text is read at click time, so whatever the user typed is used.
                        // Empty text stores 0.0. Otherwise the integer is divided by 255.0 and
                        // narrowed to float: 255 gives 1.0, 51 gives 0.2, 128 about 0.502, and
                        // "007" parses as 7. The title names 0 to 255, but the number is divided
                        // as entered, so 510 would store 2.0.
                        String value = input.getText().toString();
                        // Set Red Floatscale:
                        if (value.equals(""))
                            GameState.scalesT6[0] = 0.0f;
                        else            
                            GameState.scalesT6[0] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                             ? MyGooglePlayActivity.gameView
                             : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                // Cancel writes nothing, so scalesT6[0] keeps its old value and no redraw is
                // requested.
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                // show() returns at once. Nothing in GameState has changed at this point.
                alert.show();
            }
            // Red channel of scalesU6 for "change_stun_yellow".
            if (piece.equals("change_stun_yellow"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Truncating prefill: a stored 0.25 shows as 63, because 63.75 is cut toward zero.
                input.setText(
                    Integer.toString((int)(GameState.scalesU6[0].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterRedForStunYellow0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Empty text stores 0.0 in scalesU6[0]. Otherwise the value is divided by
                        // 255, so 102 stores 0.4 and 204 stores 0.8. The redraw flag is raised
                        // before the render request, as in the other handlers.
                        String value = input.getText().toString();
                        // Set Red Floatscale:
                        if (value.equals(""))    
                            GameState.scalesU6[0] = 0.0f;
                        else        
                            GameState.scalesU6[0] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();
                alert.show();
            }
            // Red channel of scalesV6 for "change_flame_blue".
            if (piece.equals("change_flame_blue"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Same 0..255 display as the other prefills, without the explicit floatValue call.
                // A stored 0.75 shows as 191, because 191.25 is truncated.
                input.setText(
                    Integer.toString((int)(GameState.scalesV6[0]*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterRedForFlameBlue0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Writes scalesV6[0]. Empty text gives 0.0 and 153 gives 0.6. The view to
                        // redraw is picked at click time through gameViewActive.
                        String value = input.getText().toString();
                        // Set Red Floatscale:
                        if (value.equals(""))    
                            GameState.scalesV6[0] = 0.0f;
                        else        
                            GameState.scalesV6[0] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                             ? MyGooglePlayActivity.gameView
                             : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                    {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Red channel of scalesX6 for "change_conversion_orange".
            if (piece.equals("change_conversion_orange"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The displayed number is the stored scale times 255, cut toward zero: 0.1 shows
                // as 25, not 26.
                input.setText(
                    Integer.toString((int)(GameState.scalesX6[0].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterRedForConversionOrange0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Stores into scalesX6[0]. A blank field sets the channel fully off (0.0),
                        // and 85 gives about 0.333. The flag is set first, then requestRender.
                        String value = input.getText().toString();
                        // Set Red Floatscale:
                        if (value.equals(""))        
                            GameState.scalesX6[0] = 0.0f;    
                        else
                            GameState.scalesX6[0] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Red channel of scalesC7Alt for "change_xxx_box_brown".
            if (piece.equals("change_xxx_box_brown"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // A scale of 1.0 shows as 255 and 0.0 as 0. Values in between can show one less
                // than the number originally typed, because the product is truncated.
                input.setText(
                    Integer.toString((int)(GameState.scalesC7Alt[0].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterRedForXXXBoxBrown0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Writes scalesC7Alt[0]: empty text gives 0.0 and 170 gives about 0.667.
                        // Cancel leaves this entry as it was.
                        String value = input.getText().toString();
                        // Set Red Floatscale:
                        if (value.equals(""))    
                            GameState.scalesC7Alt[0] = 0.0f;
                        else        
                            GameState.scalesC7Alt[0] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Red channel of scalesY6 for "change_stealth_cyan".
            if (piece.equals("change_stealth_cyan"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Prefill example: 0.3 stored shows as 76, because 76.5 is truncated.
                input.setText(
                    Integer.toString((int)(GameState.scalesY6[0].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterRedForStealthCyan0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Updates scalesY6[0]. The empty string maps to 0.0 rather than keeping
                        // the old value, and 64 maps to about 0.251.
                        String value = input.getText().toString();
                        // Set Red Floatscale:
                        if (value.equals(""))
                            GameState.scalesY6[0] = 0.0f;
                        else
                            GameState.scalesY6[0] = 
                                (float)(Integer.parseInt(value)/255.0);    
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                 : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Red channel of scalesB7Alt for "change_transport_purple".
            if (piece.equals("change_transport_purple"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Current red scale of scalesB7Alt on the 0..255 scale. 0.5 shows as 127.
                input.setText(
                    Integer.toString((int)(GameState.scalesB7Alt[0].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterRedForTransportPurple0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // scalesB7Alt[0] receives value/255, so 17 gives about 0.0667. Clearing
                        // the field stores 0.0.
                        String value = input.getText().toString();
                        // Set Red Floatscale:
                        if (value.equals(""))
                            GameState.scalesB7Alt[0] = 0.0f;
                        else        
                            GameState.scalesB7Alt[0] = 
                                (float)(Integer.parseInt(value)/255.0);    
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Red channel of scalesW6 for "change_background_dark_red_aqua".
            if (piece.equals("change_background_dark_red_aqua"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The scalesW6[0] prefill uses the same truncating conversion, so 0.2 shows as 51.
                input.setText(
                    Integer.toString((int)(GameState.scalesW6[0].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterRedForBackgroundDarkRedAqua0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Writes scalesW6[0]: 255 gives 1.0 and an empty field gives 0.0. The
                        // redraw request goes to the view that is active at click time.
                        String value = input.getText().toString();
                        // Set Red Floatscale:
                        if (value.equals(""))
                            GameState.scalesW6[0] = 0.0f;
                        else        
                            GameState.scalesW6[0] = 
                                (float)(Integer.parseInt(value)/255.0);    
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Red channel of scalesZ6 for "change_piece_black".
            if (piece.equals("change_piece_black"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The prefill shows scalesZ6[0] times 255, truncated: 0.8 shows as 204.
                input.setText(
                    Integer.toString((int)(GameState.scalesZ6[0].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterRedForPieceBlack0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Stores scalesZ6[0]. 0 and empty text both give 0.0, and 51 gives 0.2.
                        String value = input.getText().toString();
                        // Set Red Floatscale:
                        if (value.equals(""))
                            GameState.scalesZ6[0] = 0.0f;
                        else        
                            GameState.scalesZ6[0] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)    
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Red channel of scalesA7Alt for "change_piece_white".
            if (piece.equals("change_piece_white"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The prefill shows scalesA7Alt[0] on the 0..255 scale. A stored 1.0 shows as 255.
                input.setText(
                    Integer.toString((int)(GameState.scalesA7Alt[0].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterRedForPieceWhite0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // scalesA7Alt[0] becomes value/255: 128 gives about 0.502 and empty text
                        // gives 0.0. The flag is raised before requestRender.
                        String value = input.getText().toString();
                        // Set Red Floatscale:
                        if (value.equals(""))
                            GameState.scalesA7Alt[0] = 0.0f;
                        else        
                            GameState.scalesA7Alt[0] = 
                                (float)(Integer.parseInt(value)/255.0);    
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Red channel of scalesS6 for "change_negation_red", the last red case.
            if (piece.equals("change_negation_red"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The prefill of scalesS6[0] truncates, so 0.25 shows as 63.
                input.setText(
                    Integer.toString(
                        (int)(GameState.scalesS6[0].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterRedForNegationRed0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Writes scalesS6[0]. A blank entry stores 0.0 and 204 stores 0.8.
                        String value = input.getText().toString();
                        // Set Red Floatscale:
                        if (value.equals(""))        
                            GameState.scalesS6[0] = 0.0f;    
                        else 
                            GameState.scalesS6[0] = 
                                (float)(Integer.parseInt(value)/255.0);    
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
        }
        
        // Open Instant AlertDialog:    
        if (color.toString().equals("Change Green"))
        {
            // "Change Green" group: every block below reads and writes index 1 of its array.
            // "change_projectile_green" edits scalesT6[1].
            if (piece.equals("change_projectile_green"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Green prefill from scalesT6[1]. 0.5 shows as 127, because the cast truncates.
                input.setText(
                    Integer.toString((int)(GameState.scalesT6[1].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterGreenForProjectileGreen0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Stores scalesT6[1]. Empty text gives 0.0 and 255 gives 1.0. The red and
                        // blue entries of the array are not touched.
                        String value = input.getText().toString();
                        // Set Green Floatscale:
                        if (value.equals(""))        
                            GameState.scalesT6[1] = 0.0f;    
                        else
                            GameState.scalesT6[1] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Green channel of scalesU6 for "change_stun_yellow".
            if (piece.equals("change_stun_yellow"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // scalesU6[1] times 255, truncated: 0.75 shows as 191.
                input.setText(
                    Integer.toString(
                        (int)(GameState.scalesU6[1].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterGreenForStunYellow0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // scalesU6[1] becomes value/255: 102 gives 0.4. A cleared field resets the
                        // channel to 0.0.
                        String value = input.getText().toString();
                        // Set Green Floatscale:
                        if (value.equals(""))        
                            GameState.scalesU6[1] = 0.0f;
                        else    
                            GameState.scalesU6[1] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Green channel of scalesV6 for "change_flame_blue".
            if (piece.equals("change_flame_blue"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // This block reads index 1 with floatValue. 0.1 shows as 25.
                input.setText(
                    Integer.toString((int)(GameState.scalesV6[1].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterGreenForFlameBlue0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Writes scalesV6[1]. 153 gives 0.6 and empty text gives 0.0. The flag is
                        // set before the render request.
                        String value = input.getText().toString();
                        // Set Green Floatscale:
                        if (value.equals(""))        
                            GameState.scalesV6[1] = 0.0f;
                        else
                            GameState.scalesV6[1] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Green channel of scalesX6 for "change_conversion_orange".
            if (piece.equals("change_conversion_orange"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The scalesX6[1] prefill truncates, so accepting it unchanged can lower the
                // stored value slightly, for example 0.5 becomes 127/255.
                input.setText(
                    Integer.toString((int)(GameState.scalesX6[1].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterGreenForConversionOrange0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Stores scalesX6[1]: 85 gives about 0.333 and an empty field gives 0.0.
                        String value = input.getText().toString();
                        // Set Green Floatscale:
                        if (value.equals(""))
                            GameState.scalesX6[1] = 0.0f;
                        else
                            GameState.scalesX6[1] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Green channel of scalesC7Alt for "change_xxx_box_brown".
            if (piece.equals("change_xxx_box_brown"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Shows scalesC7Alt[1] on the 0..255 scale. 0.3 shows as 76.
                input.setText(
                    Integer.toString(
                        (int)(GameState.scalesC7Alt[1].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterGreenForXXXBoxBrown0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // scalesC7Alt[1] receives value/255, so 170 gives about 0.667. Cancel
                        // leaves it unchanged.
                        String value = input.getText().toString();
                        // Set Green Floatscale:
                        if (value.equals(""))        
                            GameState.scalesC7Alt[1] = 0.0f;
                        else        
                            GameState.scalesC7Alt[1] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Green channel of scalesY6 for "change_stealth_cyan".
            if (piece.equals("change_stealth_cyan"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The prefill of scalesY6[1] truncates, so 0.25 shows as 63.
                input.setText(
                    Integer.toString((int)(GameState.scalesY6[1].floatValue()*255)));
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterGreenForStealthCyan0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Writes scalesY6[1]. Empty text gives 0.0 and 64 gives about 0.251. The
                        // redraw goes to the view active at click time.
                        String value = input.getText().toString();
                        // Set Green Floatscale:
                        if (value.equals(""))        
                            GameState.scalesY6[1] = 0.0f;    
                        else 
                            GameState.scalesY6[1] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Green channel of scalesB7Alt for "change_transport_purple".
            if (piece.equals("change_transport_purple"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Shows scalesB7Alt[1]. 1.0 shows as 255 and 0.0 as 0.
                input.setText(
                    Integer.toString((int)(GameState.scalesB7Alt[1].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterGreenForTransportPurple0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // scalesB7Alt[1] becomes value/255: 17 gives about 0.0667, and a blank
                        // field gives 0.0.
                        String value = input.getText().toString();
                        // Set Green Floatscale:
                        if (value.equals(""))        
                            GameState.scalesB7Alt[1] = 0.0f;    
                        else
                            GameState.scalesB7Alt[1] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Green channel of scalesW6 for "change_background_dark_red_aqua".
            if (piece.equals("change_background_dark_red_aqua"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The scalesW6[1] prefill, truncated: 0.2 shows as 51.
                input.setText(
                    Integer.toString((int)(GameState.scalesW6[1].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                // Chooses the resources used for the title and button text below: the main
                // activity's when the Google Play view is active, otherwise the
                // EvteRiaActivity instance's.
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterGreenForBackgroundDarkRedAqua0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Stores scalesW6[1]. 255 gives 1.0 and empty text gives 0.0. The flag is
                        // raised before requestRender.
                        String value = input.getText().toString();
                        // Set Green Floatscale:
                        if (value.equals(""))
                            GameState.scalesW6[1] = 0.0f;    
                        else
                            GameState.scalesW6[1] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Green channel of scalesZ6 for "change_piece_black".
            if (piece.equals("change_piece_black"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Shows scalesZ6[1] times 255, truncated: 0.8 shows as 204.
                input.setText(
                    Integer.toString((int)(GameState.scalesZ6[1].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterGreenForPieceBlack0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Writes scalesZ6[1]: 51 gives 0.2. Entering 0 and leaving the field empty
                        // both give 0.0.
                        String value = input.getText().toString();
                        // Set Green Floatscale:
                        if (value.equals(""))
                            GameState.scalesZ6[1] = 0.0f;    
                        else
                            GameState.scalesZ6[1] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Green channel of scalesA7Alt for "change_piece_white".
            if (piece.equals("change_piece_white"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The prefill of scalesA7Alt[1]. 0.5 shows as 127, not 128.
                input.setText(
                    Integer.toString((int)(GameState.scalesA7Alt[1].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterGreenForPieceWhite0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // scalesA7Alt[1] becomes value/255, so 128 gives about 0.502. Empty text
                        // gives 0.0.
                        String value = input.getText().toString();
                        // Set Green Floatscale:
                        if (value.equals(""))
                            GameState.scalesA7Alt[1] = 0.0f;
                        else
                            GameState.scalesA7Alt[1] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Green channel of scalesS6 for "change_negation_red", the last green case.
            if (piece.equals("change_negation_red"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Shows scalesS6[1]. 0.75 shows as 191.
                input.setText(
                    Integer.toString((int)(GameState.scalesS6[1].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterGreenForNegationRed0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Stores scalesS6[1]: 204 gives 0.8 and a blank field gives 0.0.
                        String value = input.getText().toString();
                        // Set Green Floatscale:
                        if (value.equals(""))        
                            GameState.scalesS6[1] = 0.0f;
                        else
                            GameState.scalesS6[1] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
        }
        
        // Open Instant AlertDialog:    
        if (color.toString().equals("Change Blue"))
        {
            // "Change Blue" group: every block below uses index 2. "change_projectile_green" edits
            // scalesT6[2].
            if (piece.equals("change_projectile_green"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Blue prefill from scalesT6[2], truncated: 0.1 shows as 25.
                input.setText(
                    Integer.toString((int)(GameState.scalesT6[2].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                
                // Set Resource Context Language:    
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterBlueForProjectileGreen0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Writes scalesT6[2]. Empty text gives 0.0 and 255 gives 1.0. Indices 0
                        // and 1 are left as they were.
                        String value = input.getText().toString();
                        // Set Blue Floatscale:
                        if (value.equals(""))        
                            GameState.scalesT6[2] = 0.0f;    
                        else        
                            GameState.scalesT6[2] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Blue channel of scalesU6 for "change_stun_yellow".
            if (piece.equals("change_stun_yellow"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Shows scalesU6[2] on the 0..255 scale. 0.3 shows as 76.
                input.setText(
                    Integer.toString((int)(GameState.scalesU6[2].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterBlueForStunYellow0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // scalesU6[2] becomes value/255: 102 gives 0.4, and a cleared field gives
                        // 0.0.
                        String value = input.getText().toString();
                        // Set Blue Floatscale:
                        if (value.equals(""))        
                            GameState.scalesU6[2] = 0.0f;
                        else        
                            GameState.scalesU6[2] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Blue channel of scalesV6 for "change_flame_blue".
            if (piece.equals("change_flame_blue"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The prefill of scalesV6[2] truncates, so 0.25 shows as 63.
                input.setText(
                    Integer.toString((int)(GameState.scalesV6[2].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(R.string.rEnterBlueForFlameBlue0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Stores scalesV6[2]. 153 gives 0.6 and empty text gives 0.0. The flag is
                        // set before the render request.
                        String value = input.getText().toString();
                        // Set Blue Floatscale:
                        if (value.equals(""))        
                            GameState.scalesV6[2] = 0.0f;    
                        else        
                            GameState.scalesV6[2] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Blue channel of scalesX6 for "change_conversion_orange".
            if (piece.equals("change_conversion_orange"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Shows scalesX6[2]. 1.0 shows as 255 and 0.5 shows as 127.
                input.setText(
                    Integer.toString((int)(GameState.scalesX6[2].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterBlueForConversionOrange0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Writes scalesX6[2]: 85 gives about 0.333 and a blank field gives 0.0.
                        String value = input.getText().toString();
                        // Set Blue Floatscale:
                        if (value.equals(""))        
                            GameState.scalesX6[2] = 0.0f;    
                        else        
                            GameState.scalesX6[2] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Blue channel of scalesC7Alt for "change_xxx_box_brown".
            if (piece.equals("change_xxx_box_brown"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The scalesC7Alt[2] prefill, truncated: 0.2 shows as 51.
                input.setText(
                    Integer.toString((int)(GameState.scalesC7Alt[2].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(R.string.rEnterBlueForXXXBoxBrown0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // scalesC7Alt[2] receives value/255, so 170 gives about 0.667. Cancel
                        // leaves it unchanged.
                        String value = input.getText().toString();
                        // Set Blue Floatscale:
                        if (value.equals(""))
                            GameState.scalesC7Alt[2] = 0.0f;    
                        else
                            GameState.scalesC7Alt[2] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                             ? MyGooglePlayActivity.gameView
                             : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Blue channel of scalesY6 for "change_stealth_cyan".
            if (piece.equals("change_stealth_cyan"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Shows scalesY6[2] times 255, cut toward zero: 0.75 shows as 191.
                input.setText(
                    Integer.toString((int)(GameState.scalesY6[2].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterBlueForStealthCyan0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Stores scalesY6[2]. 64 gives about 0.251 and empty text gives 0.0.
                        String value = input.getText().toString();
                        // Set Blue Floatscale:
                        if (value.equals(""))
                            GameState.scalesY6[2] = 0.0f;
                        else
                            GameState.scalesY6[2] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Blue channel of scalesB7Alt for "change_transport_purple".
            if (piece.equals("change_transport_purple"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The prefill of scalesB7Alt[2]. 0.8 shows as 204.
                input.setText(
                    Integer.toString((int)(GameState.scalesB7Alt[2].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterBlueForTransportPurple0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Writes scalesB7Alt[2]: 17 gives about 0.0667, and a cleared field gives
                        // 0.0.
                        String value = input.getText().toString();
                        // Set Blue Floatscale:
                        if (value.equals(""))        
                            GameState.scalesB7Alt[2] = 0.0f;    
                        else        
                            GameState.scalesB7Alt[2] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Blue channel of scalesW6 for "change_background_dark_red_aqua".
            if (piece.equals("change_background_dark_red_aqua"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Shows scalesW6[2]. 0.1 shows as 25, because 25.5 is truncated.
                input.setText(
                    Integer.toString((int)(GameState.scalesW6[2].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterBlueForBackgroundDarkRedAqua0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // scalesW6[2] becomes value/255, so 255 gives 1.0. A blank field gives
                        // 0.0. The redraw goes to the view active at click time.
                        String value = input.getText().toString();
                        // Set Blue Floatscale:
                        if (value.equals(""))        
                            GameState.scalesW6[2] = 0.0f;    
                        else        
                            GameState.scalesW6[2] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Blue channel of scalesZ6 for "change_piece_black".
            if (piece.equals("change_piece_black"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The scalesZ6[2] prefill truncates, so 0.3 shows as 76.
                input.setText(
                    Integer.toString((int)(GameState.scalesZ6[2].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterBlueForPieceBlack0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Stores scalesZ6[2]. 51 gives 0.2, and 0 or empty text gives 0.0.
                        String value = input.getText().toString();
                        // Set Blue Floatscale:
                        if (value.equals(""))        
                            GameState.scalesZ6[2] = 0.0f;    
                        else
                            GameState.scalesZ6[2] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Blue channel of scalesA7Alt for "change_piece_white".
            if (piece.equals("change_piece_white"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Shows scalesA7Alt[2] on the 0..255 scale. 0.25 shows as 63.
                input.setText(
                    Integer.toString((int)(GameState.scalesA7Alt[2].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterBlueForPieceWhite0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Writes scalesA7Alt[2]: 128 gives about 0.502. The flag is raised before
                        // requestRender.
                        String value = input.getText().toString();
                        // Set Blue Floatscale:
                        if (value.equals(""))        
                            GameState.scalesA7Alt[2] = 0.0f;    
                        else        
                            GameState.scalesA7Alt[2] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                             ? MyGooglePlayActivity.gameView
                             : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Blue channel of scalesS6 for "change_negation_red", the last case of the method.
            if (piece.equals("change_negation_red"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The prefill of scalesS6[2]. 0.5 shows as 127, because the cast truncates.
                input.setText(
                    Integer.toString(
                        (int)(GameState.scalesS6[2].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                
                // Set Resource Context Language:    
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterBlueForNegationRed0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)    
                    {
                        // scalesS6[2] becomes value/255, so 204 gives 0.8. Empty text gives 0.0.
                        String value = input.getText().toString();
                        // Set Blue Floatscale:
                        if (value.equals(""))
                            GameState.scalesS6[2] = 0.0f;    
                        else
                            GameState.scalesS6[2] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                @Override
                public void onClick(DialogInterface dialog, int whichButton)
                {
                    dialog.cancel();
                }
                });
                alert.create();    
                alert.show();
            }
        }
    }


	/**
	 * For each of the first setCount entries of removeSet, undoes the link of a piece that has
	 * one. setCount must not exceed removeSet.length. Pieces already holding 32767 are skipped.
	 */
	public final void removePieces(short[] removeSet, int setCount) {
		for (short s=0; s < setCount; s++) {
			// 32767 marks a piece without a linked piece
			if (GameState.pieces[removeSet[s]].defaultByte19 != 32767) {
				
				PieceNames.detachPiece(GameState.pieces[removeSet[s]].defaultByte19);
				
				// The link target's square is read once and reused to index every board below.
				Byte rx = GameState.pieces[GameState.pieces[removeSet[s]].defaultByte19].boardX;
				Byte ry = GameState.pieces[GameState.pieces[removeSet[s]].defaultByte19].boardY;
				
				PieceNames.updatePieceCost(GameState.pieces[removeSet[s]].defaultByte19,GameState.costBoardTemp[rx][ry]);
				
				PieceNames.clearSquare(rx,ry, 
						     GameState.pieces[removeSet[s]].defaultByte19,
						     GameState.blackSquares[rx][ry],GameState.blackSquares);
				
				PieceNames.clearSquare(rx,ry, 
							  GameState.pieces[removeSet[s]].defaultByte19,
							  GameState.costBoardBackup[rx][ry],GameState.costBoardBackup);
				
				PieceNames.clearDistance(rx,ry, 
							  GameState.pieces[removeSet[s]].defaultByte19,
							  GameState.distanceBoard[rx][ry],GameState.distanceBoard);
				
				PieceNames.clearDistance(rx,ry, 
							  GameState.pieces[removeSet[s]].defaultByte19,
							  GameState.distanceBoardBackup[rx][ry],GameState.distanceBoardBackup);
				
				PieceNames.releasePiece((int) GameState.pieces[removeSet[s]].defaultByte19);
				
				// The side to move picks which pair of boards is checked for a link. Only the
				// first board not holding 32767 is linked. Both boards of the other pair are
				// always attached.
				if (GameState.currentTurn==GameState.TurnSide.white_s_turn)
				{
				  if (GameState.blackSquares[rx][ry] != 32767) {
					PieceNames.linkPieces(GameState.blackSquares[rx][ry],(short)s);
				  }
				  else if (GameState.distanceBoard[rx][ry] != 32767) {
					  PieceNames.linkPieces(GameState.distanceBoard[rx][ry],(short)s);
				  }
				  PieceNames.attachPiece((short)s,GameState.costBoardBackup[rx][ry]);
				  PieceNames.attachPiece((short)s,GameState.distanceBoardBackup[rx][ry]);
				}
				else {
					if (GameState.costBoardBackup[rx][ry] != 32767) {
					  PieceNames.linkPieces(GameState.costBoardBackup[rx][ry],(short)s);
					}
					else if (GameState.distanceBoardBackup[rx][ry] != 32767) {
						PieceNames.linkPieces(GameState.distanceBoardBackup[rx][ry],(short)s);
					}
					PieceNames.attachPiece((short)s,GameState.blackSquares[rx][ry]);
					PieceNames.attachPiece((short)s,GameState.distanceBoard[rx][ry]);
				}
					
				// Cleared only after the body has used defaultByte19 throughout. A repeated entry
				// in removeSet then fails the 32767 check and is skipped.
				GameState.pieces[removeSet[s]].defaultByte19 = 32767;
				GameState.pieces[removeSet[s]].defaultByte10 = (byte) -1;
				GameState.pieces[removeSet[s]].defaultByte11 = (byte) -1;
				GameState.pieces[removeSet[s]].defaultByte12 = GameState.PieceLevel.null_level;
		
			}
		}
		
	}


/*
 * Switches the game's colour theme by name. Each theme writes five of the GameColors arrays and
 * then asks the current GL view to redraw.
 */

    // Sets the RGB components (each given as two hex digits) of the colour theme with the given name.
    public final void applyTheme(StringBuffer buffer) {
        // Names must match exactly, including case and spaces. A name that matches no branch
        // changes nothing: no colours are written, no flag is set and no redraw is requested. A
        // null buffer throws here, before anything is written.
        boolean equals = buffer.toString().equals("Avant");
        // One flag value is shared by every theme branch. GameMenu.themeChanged is only ever set
        // to 1 in this method, never cleared.
        Byte changed = (byte) 1;
        if (equals) {
            // Index 0, 1 and 2 are the red, green and blue parts. The division is done in double
            // and then cast to float, so a component of 0 to 255 maps to 0.0 to 1.0. For example,
            // 255 / 255.0 = 1.0 and 128 / 255.0 ≈ 0.502.
            GameColors.blueColor[0] = (float) (parseHexByte("O", "E") / 255.0);
            GameColors.blueColor[1] = (float) (parseHexByte("3", "D") / 255.0);
            GameColors.blueColor[2] = (float) (parseHexByte("5", "9") / 255.0);
            GameColors.greenColor[0] = (float) (parseHexByte("8", "8") / 255.0);
            GameColors.greenColor[1] = (float) (parseHexByte("A", "6") / 255.0);
            GameColors.greenColor[2] = (float) (parseHexByte("1", "B") / 255.0);
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "2") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("9", "F") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("0", "5") / 255.0);
            GameColors.orangeColor[0] = (float) (parseHexByte("F", "2") / 255.0);
            GameColors.orangeColor[1] = (float) (parseHexByte("5", "C") / 255.0);
            GameColors.orangeColor[2] = (float) (parseHexByte("0", "5") / 255.0);
            GameColors.redColor[0] = (float) (parseHexByte("D", "9") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("2", "5") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("2", "5") / 255.0);
            // The flag is set and the redraw requested only after all fifteen components are
            // written, so one frame never mixes old and new parts of this theme. The isActive
            // check picks which activity's view gets the redraw request.
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        // These are separate ifs rather than else-ifs. Because every theme name is distinct, at
        // most one branch runs per call. Each theme writes only five colour arrays. Any array a
        // theme leaves out keeps the values from the last theme that set it. This theme, for
        // example, leaves brownColor, purpleColor and tealColor as they were.
        if (buffer.toString().equals("Maximus Festas e Eventos")) {
            GameColors.redColor[0] = (float) (parseHexByte("D", "6") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.orangeColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.orangeColor[1] = (float) (parseHexByte("5", "3") / 255.0);
            GameColors.orangeColor[2] = (float) (parseHexByte("0", "D") / 255.0);
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("C", "8") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("0", "1") / 255.0);
            GameColors.greenColor[0] = (float) (parseHexByte("9", "3") / 255.0);
            GameColors.greenColor[1] = (float) (parseHexByte("C", "7") / 255.0);
            GameColors.greenColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.blueColor[0] = (float) (parseHexByte("0", "E") / 255.0);
            GameColors.blueColor[1] = (float) (parseHexByte("9", "9") / 255.0);
            GameColors.blueColor[2] = (float) (parseHexByte("D", "A") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        // This theme writes brownColor and purpleColor but not blueColor or orangeColor, so those
        // two keep their earlier values.
        if (buffer.toString().equals("Spanish Caravan")) {
            GameColors.redColor[0] = (float) (parseHexByte("5", "B") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("0", "E") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.brownColor[0] = (float) (parseHexByte("F", "B") / 255.0);
            GameColors.brownColor[1] = (float) (parseHexByte("B", "6") / 255.0);
            GameColors.brownColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "B") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("D", "8") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("6", "4") / 255.0);
            GameColors.greenColor[0] = (float) (parseHexByte("8", "0") / 255.0);
            GameColors.greenColor[1] = (float) (parseHexByte("7", "D") / 255.0);
            GameColors.greenColor[2] = (float) (parseHexByte("1", "A") / 255.0);
            GameColors.purpleColor[0] = (float) (parseHexByte("5", "9") / 255.0);
            GameColors.purpleColor[1] = (float) (parseHexByte("2", "3") / 255.0);
            GameColors.purpleColor[2] = (float) (parseHexByte("3", "C") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        // tealColor is written only by this theme. After any other theme is picked, teal keeps
        // whatever it last held, which may be this theme's value.
        if (buffer.toString().equals("Burnt Citrus")) {
            GameColors.purpleColor[0] = (float) (parseHexByte("2", "E") / 255.0);
            GameColors.purpleColor[1] = (float) (parseHexByte("0", "9") / 255.0);
            GameColors.purpleColor[2] = (float) (parseHexByte("1", "D") / 255.0);
            GameColors.orangeColor[0] = (float) (parseHexByte("D", "9") / 255.0);
            GameColors.orangeColor[1] = (float) (parseHexByte("6", "9") / 255.0);
            GameColors.orangeColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("B", "B") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.greenColor[0] = (float) (parseHexByte("E", "1") / 255.0);
            GameColors.greenColor[1] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.greenColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.tealColor[0] = (float) (parseHexByte("0", "4") / 255.0);
            GameColors.tealColor[1] = (float) (parseHexByte("7", "5") / 255.0);
            GameColors.tealColor[2] = (float) (parseHexByte("6", "4") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        if (buffer.toString().equals("Taste the Rainbow")) {
            GameColors.redColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("1", "2") / 255.0);
            GameColors.orangeColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.orangeColor[1] = (float) (parseHexByte("7", "D") / 255.0);
            GameColors.orangeColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("D", "9") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.greenColor[0] = (float) (parseHexByte("F", "B") / 255.0);
            GameColors.greenColor[1] = (float) (parseHexByte("E", "3") / 255.0);
            GameColors.greenColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.blueColor[0] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.blueColor[1] = (float) (parseHexByte("8", "4") / 255.0);
            GameColors.blueColor[2] = (float) (parseHexByte("B", "0") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        if (buffer.toString().equals("Tenacity")) {
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "7") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("8", "F") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.orangeColor[0] = (float) (parseHexByte("C", "4") / 255.0);
            GameColors.orangeColor[1] = (float) (parseHexByte("3", "9") / 255.0);
            GameColors.orangeColor[2] = (float) (parseHexByte("1", "1") / 255.0);
            GameColors.redColor[0] = (float) (parseHexByte("7", "5") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("3", "C") / 255.0);
            GameColors.purpleColor[0] = (float) (parseHexByte("3", "7") / 255.0);
            GameColors.purpleColor[1] = (float) (parseHexByte("1", "5") / 255.0);
            GameColors.purpleColor[2] = (float) (parseHexByte("4", "A") / 255.0);
            GameColors.blueColor[0] = (float) (parseHexByte("0", "F") / 255.0);
            GameColors.blueColor[1] = (float) (parseHexByte("2", "4") / 255.0);
            GameColors.blueColor[2] = (float) (parseHexByte("5", "9") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        // This theme writes brownColor and not greenColor, so green keeps its earlier value.
        if (buffer.toString().equals("Vintage Circus")) {
            GameColors.brownColor[0] = (float) (parseHexByte("6", "A") / 255.0);
            GameColors.brownColor[1] = (float) (parseHexByte("4", "8") / 255.0);
            GameColors.brownColor[2] = (float) (parseHexByte("2", "D") / 255.0);
            GameColors.blueColor[0] = (float) (parseHexByte("5", "1") / 255.0);
            GameColors.blueColor[1] = (float) (parseHexByte("8", "C") / 255.0);
            GameColors.blueColor[2] = (float) (parseHexByte("8", "6") / 255.0);
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "6") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("B", "F") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("3", "D") / 255.0);
            GameColors.orangeColor[0] = (float) (parseHexByte("E", "F") / 255.0);
            GameColors.orangeColor[1] = (float) (parseHexByte("7", "C") / 255.0);
            GameColors.orangeColor[2] = (float) (parseHexByte("2", "7") / 255.0);
            GameColors.redColor[0] = (float) (parseHexByte("B", "F") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("2", "4") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("2", "4") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        if (buffer.toString().equals("Retro Tulips")) {
            GameColors.blueColor[0] = (float) (parseHexByte("0", "F") / 255.0);
            GameColors.blueColor[1] = (float) (parseHexByte("8", "0") / 255.0);
            GameColors.blueColor[2] = (float) (parseHexByte("8", "C") / 255.0);
            GameColors.greenColor[0] = (float) (parseHexByte("6", "C") / 255.0);
            GameColors.greenColor[1] = (float) (parseHexByte("8", "C") / 255.0);
            GameColors.greenColor[2] = (float) (parseHexByte("2", "6") / 255.0);
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "2") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("A", "7") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("1", "B") / 255.0);
            GameColors.orangeColor[0] = (float) (parseHexByte("F", "2") / 255.0);
            GameColors.orangeColor[1] = (float) (parseHexByte("6", "A") / 255.0);
            GameColors.orangeColor[2] = (float) (parseHexByte("1", "B") / 255.0);
            GameColors.redColor[0] = (float) (parseHexByte("D", "9") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("1", "8") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("1", "8") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        if (buffer.toString().equals("Spring 2013 Pantone")) {
            GameColors.blueColor[0] = (float) (parseHexByte("0", "3") / 255.0);
            GameColors.blueColor[1] = (float) (parseHexByte("A", "6") / 255.0);
            GameColors.blueColor[2] = (float) (parseHexByte("8", "8") / 255.0);
            GameColors.greenColor[0] = (float) (parseHexByte("C", "9") / 255.0);
            GameColors.greenColor[1] = (float) (parseHexByte("D", "9") / 255.0);
            GameColors.greenColor[2] = (float) (parseHexByte("4", "E") / 255.0);
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "2") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("A", "C") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("2", "9") / 255.0);
            GameColors.orangeColor[0] = (float) (parseHexByte("F", "2") / 255.0);
            GameColors.orangeColor[1] = (float) (parseHexByte("7", "6") / 255.0);
            GameColors.orangeColor[2] = (float) (parseHexByte("2", "E") / 255.0);
            GameColors.redColor[0] = (float) (parseHexByte("F", "2") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("3", "5") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("3", "5") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        // brownColor and orangeColor get identical components in this theme. Change them
        // separately if the two should differ.
        if (buffer.toString().equals("Fall Colors")) {
            GameColors.greenColor[0] = (float) (parseHexByte("5", "9") / 255.0);
            GameColors.greenColor[1] = (float) (parseHexByte("5", "4") / 255.0);
            GameColors.greenColor[2] = (float) (parseHexByte("0", "8") / 255.0);
            GameColors.yellowColor[0] = (float) (parseHexByte("A", "6") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("8", "0") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("0", "D") / 255.0);
            GameColors.brownColor[0] = (float) (parseHexByte("A", "6") / 255.0);
            GameColors.brownColor[1] = (float) (parseHexByte("6", "D") / 255.0);
            GameColors.brownColor[2] = (float) (parseHexByte("0", "3") / 255.0);
            GameColors.orangeColor[0] = (float) (parseHexByte("A", "6") / 255.0);
            GameColors.orangeColor[1] = (float) (parseHexByte("6", "D") / 255.0);
            GameColors.orangeColor[2] = (float) (parseHexByte("0", "3") / 255.0);
            GameColors.redColor[0] = (float) (parseHexByte("7", "3") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("0", "C") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("0", "2") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        // This theme leaves purpleColor, brownColor and tealColor unchanged.
        if (buffer.toString().equals("Colore Scorpio")) {
            GameColors.redColor[0] = (float) (parseHexByte("4", "A") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("1", "A") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("2", "B") / 255.0);
            GameColors.blueColor[0] = (float) (parseHexByte("2", "0") / 255.0);
            GameColors.blueColor[1] = (float) (parseHexByte("7", "8") / 255.0);
            GameColors.blueColor[2] = (float) (parseHexByte("6", "1") / 255.0);
            GameColors.greenColor[0] = (float) (parseHexByte("9", "F") / 255.0);
            GameColors.greenColor[1] = (float) (parseHexByte("A", "D") / 255.0);
            GameColors.greenColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("C", "C") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.orangeColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.orangeColor[1] = (float) (parseHexByte("8", "4") / 255.0);
            GameColors.orangeColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        // This theme writes purpleColor and not orangeColor, so orange keeps its earlier value.
        if (buffer.toString().equals("Jungori")) {
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("D", "0") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.blueColor[0] = (float) (parseHexByte("0", "E") / 255.0);
            GameColors.blueColor[1] = (float) (parseHexByte("E", "8") / 255.0);
            GameColors.blueColor[2] = (float) (parseHexByte("A", "0") / 255.0);
            GameColors.redColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("0", "5") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("5", "3") / 255.0);
            GameColors.greenColor[0] = (float) (parseHexByte("B", "9") / 255.0);
            GameColors.greenColor[1] = (float) (parseHexByte("E", "8") / 255.0);
            GameColors.greenColor[2] = (float) (parseHexByte("0", "D") / 255.0);
            GameColors.purpleColor[0] = (float) (parseHexByte("2", "A") / 255.0);
            GameColors.purpleColor[1] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.purpleColor[2] = (float) (parseHexByte("6", "1") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        // This theme writes purpleColor and not greenColor.
        if (buffer.toString().equals("Circus III")) {
            GameColors.purpleColor[0] = (float) (parseHexByte("2", "E") / 255.0);
            GameColors.purpleColor[1] = (float) (parseHexByte("0", "9") / 255.0);
            GameColors.purpleColor[2] = (float) (parseHexByte("2", "7") / 255.0);
            GameColors.redColor[0] = (float) (parseHexByte("D", "9") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.orangeColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.orangeColor[1] = (float) (parseHexByte("2", "D") / 255.0);
            GameColors.orangeColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("8", "C") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.blueColor[0] = (float) (parseHexByte("0", "4") / 255.0);
            GameColors.blueColor[1] = (float) (parseHexByte("7", "5") / 255.0);
            GameColors.blueColor[2] = (float) (parseHexByte("6", "F") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        // This option changes no colours. It swaps the menu to a second list of theme names
        // instead, so themeChanged is not set and no redraw is requested here.
        if (buffer.toString().equals("I do not want to use one of these. Show me the other, available themes.")) {
            // Entries 0 to 13 are filled in, and the count passed to setMenuItems below is 14.
            String[] themes = new String[16];
            themes[0] = "Lavita a bella";
            themes[1] = "Flat Style Color Set 3";
            themes[2] = "Gumdrop tears";
            themes[3] = "Golden Pheasant";
            themes[4] = "ZUMBA! Birds of Paradise";
            themes[5] = "Summer Fun";
            themes[6] = "Red Cream";
            themes[7] = "Jungle Juice";
            themes[8] = "pulps";
            themes[9] = "Explosion!";
            themes[10] = "Tastebud Tickle";
            themes[11] = "Brazil";
            themes[12] = "My favorite coffee mug 202";
            themes[13] = "Summer Delight";
            // "color_themes2" is passed along with the names and the count of 14.
            GameMenu.setMenuItems(themes, 14, "color_themes2");
            // The new list is shown right after the items are set, so the second set of names
            // replaces the current menu.
            GameMenu.showMenu();
        }
    }

/*
 * This section declares no fields. applyPalette works only on static state in GameState,
 * GameFlags and the two activities, so nothing is kept on the receiver instance between calls.
 */
	// Applies the named color theme, flags the change and redraws the active view.
	public final void applyPalette(StringBuffer color) {
		// The names are matched exactly and case-sensitively against color.toString(). If a name
		// matches no block, no color changes, redrawFlag is not touched and no render is
		// requested. A null color throws NullPointerException here, before any array is written.
		// The checks are separate ifs rather than else-if, so every name is compared on each call.
		// No two names are equal, so at most one block runs. Each theme replaces exactly five
		// arrays and leaves the others as an earlier theme or their initial values left them. U6
		// and X6 are written by every theme, and S6 by all but Brazil. B7Alt, C7Alt, T6, V6 and Y6
		// can carry over from a previous choice, so an array added to one theme keeps stale values
		// under the others.
		if(color.toString().equals("Lavita a bella"))
        {

            // Each component is whatever parseHexByte returns for the two digit strings, divided
            // by 255.0 and narrowed to float. The double divisor keeps the fraction: 51 gives 0.2f
            // and 255 gives 1.0f, where integer division by 255 would give only 0 or 1. Results
            // from 0 to 255 therefore land between 0.0f and 1.0f. Indices 0, 1 and 2 of an array
            // are always written together, in the order the digit pairs are listed.
            GameState.scalesB7Alt[0] = (float)((double)( (parseHexByte("8","0"))  )/255.0);
            GameState.scalesB7Alt[1] = (float)((double)( (parseHexByte("1","6"))  )/255.0);
            GameState.scalesB7Alt[2] = (float)((double)( (parseHexByte("3","7"))  )/255.0);

            GameState.scalesY6[0] = (float)((double)( (parseHexByte("0","4"))  )/255.0);
            GameState.scalesY6[1] = (float)((double)( (parseHexByte("7","8"))  )/255.0);
            GameState.scalesY6[2] = (float)((double)( (parseHexByte("7","8"))  )/255.0);

            GameState.scalesU6[0] = (float)((double)( (parseHexByte("F","F"))  )/255.0);
            GameState.scalesU6[1] = (float)((double)( (parseHexByte("8","7"))  )/255.0);
            GameState.scalesU6[2] = (float)((double)( (parseHexByte("3","3"))  )/255.0);

            GameState.scalesX6[0] = (float)((double)( (parseHexByte("F","5"))  )/255.0);
            GameState.scalesX6[1] = (float)((double)( (parseHexByte("7","3"))  )/255.0);
            GameState.scalesX6[2] = (float)((double)( (parseHexByte("3","6"))  )/255.0);

            GameState.scalesS6[0] = (float)((double)( (parseHexByte("C","2"))  )/255.0);
            GameState.scalesS6[1] = (float)((double)( (parseHexByte("2","7"))  )/255.0);
            GameState.scalesS6[2] = (float)((double)( (parseHexByte("2","1"))  )/255.0);

            // The flag is set before requestRender, so it is already 1 when the requested frame is
            // drawn. This pair is repeated inside every block, so only a matched theme triggers a
            // redraw. Only one surface is asked to render: gameView while
            // MyGooglePlayActivity.gameViewActive is true, otherwise glView. If the chosen
            // reference is null, the call throws NullPointerException after the arrays and the
            // flag have already been changed.
            GameFlags.redrawFlag = 1;
            (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
        }
		// This theme writes T6 but not B7Alt, so after Lavita a bella the B7Alt values from that
		// theme stay in place.
		if(color.toString().equals("Flat Style Color Set 3"))
		{
			GameState.scalesY6[0] = (float)((double)( (parseHexByte("3","D"))  )/255.0);
			GameState.scalesY6[1] = (float)((double)( (parseHexByte("B","B"))  )/255.0);
			GameState.scalesY6[2] = (float)((double)( (parseHexByte("7","E"))  )/255.0);

			GameState.scalesT6[0] = (float)((double)( (parseHexByte("A","3"))  )/255.0);
			GameState.scalesT6[1] = (float)((double)( (parseHexByte("C","D"))  )/255.0);
			GameState.scalesT6[2] = (float)((double)( (parseHexByte("3","9"))  )/255.0);

			GameState.scalesU6[0] = (float)((double)( (parseHexByte("F","B"))  )/255.0);
			GameState.scalesU6[1] = (float)((double)( (parseHexByte("A","C"))  )/255.0);
			GameState.scalesU6[2] = (float)((double)( (parseHexByte("1","D"))  )/255.0);

			GameState.scalesX6[0] = (float)((double)( (parseHexByte("F","9"))  )/255.0);
			GameState.scalesX6[1] = (float)((double)( (parseHexByte("6","C"))  )/255.0);
			GameState.scalesX6[2] = (float)((double)( (parseHexByte("1","E"))  )/255.0);

			GameState.scalesS6[0] = (float)((double)( (parseHexByte("E","E"))  )/255.0);
			GameState.scalesS6[1] = (float)((double)( (parseHexByte("4","0"))  )/255.0);
			GameState.scalesS6[2] = (float)((double)( (parseHexByte("3","6"))  )/255.0);

			GameFlags.redrawFlag = 1;
			(MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
			}

            // This block writes the same five arrays as Flat Style Color Set 3, in a different
            // order. Each index is written once per block, so the order inside a block does not
            // change the result.
            if(color.toString().equals("Gumdrop tears"))
            {
                GameState.scalesS6[0] = (float)((double)( (parseHexByte("F","F"))  )/255.0);
                GameState.scalesS6[1] = (float)((double)( (parseHexByte("4","D"))  )/255.0);
                GameState.scalesS6[2] = (float)((double)( (parseHexByte("4","1"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("F","2"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("9","3"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("1","F"))  )/255.0);

                GameState.scalesU6[0] = (float)((double)( (parseHexByte("E","6"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("C","A"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("2","1"))  )/255.0);

                GameState.scalesT6[0] = (float)((double)( (parseHexByte("9","1"))  )/255.0);
                GameState.scalesT6[1] = (float)((double)( (parseHexByte("B","3"))  )/255.0);
                GameState.scalesT6[2] = (float)((double)( (parseHexByte("2","1"))  )/255.0);

                GameState.scalesY6[0] = (float)((double)( (parseHexByte("1","E"))  )/255.0);
                GameState.scalesY6[1] = (float)((double)( (parseHexByte("8","C"))  )/255.0);
                GameState.scalesY6[2] = (float)((double)( (parseHexByte("6","5"))  )/255.0);

                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }

            // This is one of only two themes that write C7Alt, the other being Summer Fun. After
            // any other theme, C7Alt keeps whichever of those two ran last. Its U6 digit pairs
            // equal those of Explosion!, but they are separate literals, so editing one theme
            // leaves the other as it is.
            if(color.toString().equals("Golden Pheasant"))
            {

                GameState.scalesV6[0] = (float)((double)( (parseHexByte("0","F"))  )/255.0);
                GameState.scalesV6[1] = (float)((double)( (parseHexByte("3","7"))  )/255.0);
                GameState.scalesV6[2] = (float)((double)( (parseHexByte("5","6"))  )/255.0);

                GameState.scalesU6[0] = (float)((double)( (parseHexByte("F","2"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("C","B"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("0","5"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("E","5"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("8","2"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("0","0"))  )/255.0);

                GameState.scalesC7Alt[0] = (float)((double)( (parseHexByte("7","F"))  )/255.0);
                GameState.scalesC7Alt[1] = (float)((double)( (parseHexByte("2","D"))  )/255.0);
                GameState.scalesC7Alt[2] = (float)((double)( (parseHexByte("0","1"))  )/255.0);

                GameState.scalesS6[0] = (float)((double)( (parseHexByte("4","0"))  )/255.0);
                GameState.scalesS6[1] = (float)((double)( (parseHexByte("0","1"))  )/255.0);
                GameState.scalesS6[2] = (float)((double)( (parseHexByte("0","1"))  )/255.0);

                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }

            // The upper case and the exclamation mark are part of the exact match, so the name
            // must arrive spelled just like this.
            if(color.toString().equals("ZUMBA! Birds of Paradise"))
            {
                GameState.scalesY6[0] = (float)((double)( (parseHexByte("0","0"))  )/255.0);
                GameState.scalesY6[1] = (float)((double)( (parseHexByte("8","B"))  )/255.0);
                GameState.scalesY6[2] = (float)((double)( (parseHexByte("9","4"))  )/255.0);

                GameState.scalesU6[0] = (float)((double)( (parseHexByte("F","7"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("A","8"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("0","0"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("F","7"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("6","D"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("0","A"))  )/255.0);

                GameState.scalesT6[0] = (float)((double)( (parseHexByte("B","F"))  )/255.0);
                GameState.scalesT6[1] = (float)((double)( (parseHexByte("B","B"))  )/255.0);
                GameState.scalesT6[2] = (float)((double)( (parseHexByte("1","9"))  )/255.0);

                GameState.scalesS6[0] = (float)((double)( (parseHexByte("B","8"))  )/255.0);
                GameState.scalesS6[1] = (float)((double)( (parseHexByte("2","0"))  )/255.0);
                GameState.scalesS6[2] = (float)((double)( (parseHexByte("6","2"))  )/255.0);




                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }

            // The blank lines carry no meaning. This theme writes C7Alt and T6 but not Y6 or V6,
            // so those two keep their earlier values.
            if(color.toString().equals("Summer Fun"))
            {


                GameState.scalesS6[0] = (float)((double)( (parseHexByte("F","4"))  )/255.0);
                GameState.scalesS6[1] = (float)((double)( (parseHexByte("2","2"))  )/255.0);
                GameState.scalesS6[2] = (float)((double)( (parseHexByte("5","6"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("F","F"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("5","E"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("3","5"))  )/255.0);

                GameState.scalesC7Alt[0] = (float)((double)( (parseHexByte("E","D"))  )/255.0);
                GameState.scalesC7Alt[1] = (float)((double)( (parseHexByte("9","4"))  )/255.0);
                GameState.scalesC7Alt[2] = (float)((double)( (parseHexByte("3","8"))  )/255.0);

                GameState.scalesU6[0] = (float)((double)( (parseHexByte("E","6"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("C","5"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("3","E"))  )/255.0);

                GameState.scalesT6[0] = (float)((double)( (parseHexByte("8","F"))  )/255.0);
                GameState.scalesT6[1] = (float)((double)( (parseHexByte("A","D"))  )/255.0);
                GameState.scalesT6[2] = (float)((double)( (parseHexByte("2","6"))  )/255.0);



                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }

            // Red Cream, Jungle Juice and Lavita a bella are the only themes that write B7Alt.
            // With every other theme, B7Alt keeps the value the last of these three set.
            if(color.toString().equals("Red Cream"))
            {
                GameState.scalesU6[0] = (float)((double)( (parseHexByte("F","F"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("8","E"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("0","3"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("F","F"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("5","3"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("0","0"))  )/255.0);

                GameState.scalesS6[0] = (float)((double)( (parseHexByte("E","8"))  )/255.0);
                GameState.scalesS6[1] = (float)((double)( (parseHexByte("1","4"))  )/255.0);
                GameState.scalesS6[2] = (float)((double)( (parseHexByte("0","2"))  )/255.0);

                GameState.scalesV6[0] = (float)((double)( (parseHexByte("8","0"))  )/255.0);
                GameState.scalesV6[1] = (float)((double)( (parseHexByte("0","6"))  )/255.0);
                GameState.scalesV6[2] = (float)((double)( (parseHexByte("4","D"))  )/255.0);

                GameState.scalesB7Alt[0] = (float)((double)( (parseHexByte("4","5"))  )/255.0);
                GameState.scalesB7Alt[1] = (float)((double)( (parseHexByte("0","4"))  )/255.0);
                GameState.scalesB7Alt[2] = (float)((double)( (parseHexByte("5","9"))  )/255.0);

                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }

            // This theme sets B7Alt and T6 but not Y6 or V6, so those two carry over from the
            // previous theme.
            if(color.toString().equals("Jungle Juice"))
            {

                GameState.scalesB7Alt[0] = (float)((double)( (parseHexByte("1","6"))  )/255.0);
                GameState.scalesB7Alt[1] = (float)((double)( (parseHexByte("0","4"))  )/255.0);
                GameState.scalesB7Alt[2] = (float)((double)( (parseHexByte("1","9"))  )/255.0);

                GameState.scalesS6[0] = (float)((double)( (parseHexByte("5","9"))  )/255.0);
                GameState.scalesS6[1] = (float)((double)( (parseHexByte("0","0"))  )/255.0);
                GameState.scalesS6[2] = (float)((double)( (parseHexByte("1","E"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("C","F"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("6","0"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("1","4"))  )/255.0);

                GameState.scalesT6[0] = (float)((double)( (parseHexByte("B","5"))  )/255.0);
                GameState.scalesT6[1] = (float)((double)( (parseHexByte("B","1"))  )/255.0);
                GameState.scalesT6[2] = (float)((double)( (parseHexByte("0","0"))  )/255.0);

                GameState.scalesU6[0] = (float)((double)( (parseHexByte("F","F"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("C","8"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("4","2"))  )/255.0);

                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }

            // The name is all lower case, so "Pulps" or "PULPS" matches nothing and changes
            // nothing.
            if(color.toString().equals("pulps"))
            {
                GameState.scalesY6[0] = (float)((double)( (parseHexByte("0","0"))  )/255.0);
                GameState.scalesY6[1] = (float)((double)( (parseHexByte("8","C"))  )/255.0);
                GameState.scalesY6[2] = (float)((double)( (parseHexByte("7","8"))  )/255.0);

                GameState.scalesT6[0] = (float)((double)( (parseHexByte("7","8"))  )/255.0);
                GameState.scalesT6[1] = (float)((double)( (parseHexByte("8","E"))  )/255.0);
                GameState.scalesT6[2] = (float)((double)( (parseHexByte("1","5"))  )/255.0);

                GameState.scalesU6[0] = (float)((double)( (parseHexByte("D","9"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("B","D"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("3","7"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("F","2"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("8","5"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("3","4"))  )/255.0);

                GameState.scalesS6[0] = (float)((double)( (parseHexByte("B","F"))  )/255.0);
                GameState.scalesS6[1] = (float)((double)( (parseHexByte("1","D"))  )/255.0);
                GameState.scalesS6[2] = (float)((double)( (parseHexByte("4","A"))  )/255.0);

                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }

            // Like Golden Pheasant, this theme sets V6. The U6 pairs below are the same as Golden
            // Pheasant's, so switching between the two changes U6 not at all.
            if(color.toString().equals("Explosion!"))
            {
                GameState.scalesY6[0] = (float)((double)( (parseHexByte("6","E"))  )/255.0);
                GameState.scalesY6[1] = (float)((double)( (parseHexByte("C","A"))  )/255.0);
                GameState.scalesY6[2] = (float)((double)( (parseHexByte("C","7"))  )/255.0);

                GameState.scalesV6[0] = (float)((double)( (parseHexByte("0","1"))  )/255.0);
                GameState.scalesV6[1] = (float)((double)( (parseHexByte("6","4"))  )/255.0);
                GameState.scalesV6[2] = (float)((double)( (parseHexByte("8","3"))  )/255.0);

                GameState.scalesS6[0] = (float)((double)( (parseHexByte("D","9"))  )/255.0);
                GameState.scalesS6[1] = (float)((double)( (parseHexByte("2","9"))  )/255.0);
                GameState.scalesS6[2] = (float)((double)( (parseHexByte("2","9"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("F","2"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("9","1"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("1","B"))  )/255.0);

                GameState.scalesU6[0] = (float)((double)( (parseHexByte("F","2"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("C","B"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("0","5"))  )/255.0);

                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }

            // This theme leaves V6, B7Alt and C7Alt untouched.
            if(color.toString().equals("Tastebud Tickle"))
            {
                GameState.scalesS6[0] = (float)((double)( (parseHexByte("9","4"))  )/255.0);
                GameState.scalesS6[1] = (float)((double)( (parseHexByte("2","0"))  )/255.0);
                GameState.scalesS6[2] = (float)((double)( (parseHexByte("1","F"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("D","4"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("4","2"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("1","F"))  )/255.0);

                GameState.scalesY6[0] = (float)((double)( (parseHexByte("4","7"))  )/255.0);
                GameState.scalesY6[1] = (float)((double)( (parseHexByte("8","A"))  )/255.0);
                GameState.scalesY6[2] = (float)((double)( (parseHexByte("8","0"))  )/255.0);

                GameState.scalesT6[0] = (float)((double)( (parseHexByte("D","9"))  )/255.0);
                GameState.scalesT6[1] = (float)((double)( (parseHexByte("E","0"))  )/255.0);
                GameState.scalesT6[2] = (float)((double)( (parseHexByte("6","1"))  )/255.0);

                GameState.scalesU6[0] = (float)((double)( (parseHexByte("F","0"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("8","8"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("3","5"))  )/255.0);

                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }

            // Brazil is the only theme that does not write S6, so S6 keeps whatever the previous
            // theme or the initial state gave it.
            if(color.toString().equals("Brazil"))
            {
                GameState.scalesV6[0] = (float)((double)( (parseHexByte("0","6"))  )/255.0);
                GameState.scalesV6[1] = (float)((double)( (parseHexByte("3","5"))  )/255.0);
                GameState.scalesV6[2] = (float)((double)( (parseHexByte("5","9"))  )/255.0);

                GameState.scalesY6[0] = (float)((double)( (parseHexByte("0","D"))  )/255.0);
                GameState.scalesY6[1] = (float)((double)( (parseHexByte("8","C"))  )/255.0);
                GameState.scalesY6[2] = (float)((double)( (parseHexByte("7","F"))  )/255.0);

                GameState.scalesT6[0] = (float)((double)( (parseHexByte("8","F"))  )/255.0);
                GameState.scalesT6[1] = (float)((double)( (parseHexByte("B","F"))  )/255.0);
                GameState.scalesT6[2] = (float)((double)( (parseHexByte("4","D"))  )/255.0);

                GameState.scalesU6[0] = (float)((double)( (parseHexByte("F","2"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("D","1"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("3","E"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("D","9"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("5","9"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("2","9"))  )/255.0);

                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }

            // The trailing "202" and the spaces are part of the exact match.
            if(color.toString().equals("My favorite coffee mug 202"))
            {
                GameState.scalesV6[0] = (float)((double)( (parseHexByte("2","1"))  )/255.0);
                GameState.scalesV6[1] = (float)((double)( (parseHexByte("2","1"))  )/255.0);
                GameState.scalesV6[2] = (float)((double)( (parseHexByte("2","2"))  )/255.0);

                GameState.scalesT6[0] = (float)((double)( (parseHexByte("7","5"))  )/255.0);
                GameState.scalesT6[1] = (float)((double)( (parseHexByte("8","0"))  )/255.0);
                GameState.scalesT6[2] = (float)((double)( (parseHexByte("1","E"))  )/255.0);

                GameState.scalesU6[0] = (float)((double)( (parseHexByte("C","7"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("D","E"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("1","A"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("C","7"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("7","A"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("2","9"))  )/255.0);

                GameState.scalesS6[0] = (float)((double)( (parseHexByte("C","5"))  )/255.0);
                GameState.scalesS6[1] = (float)((double)( (parseHexByte("1","6"))  )/255.0);
                GameState.scalesS6[2] = (float)((double)( (parseHexByte("3","8"))  )/255.0);

                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }

            // This theme writes V6 rather than Y6, so Y6 stays as the previous theme left it.
            if(color.toString().equals("Summer Delight"))
            {
                GameState.scalesS6[0] = (float)((double)( (parseHexByte("5","A"))  )/255.0);
                GameState.scalesS6[1] = (float)((double)( (parseHexByte("0","5"))  )/255.0);
                GameState.scalesS6[2] = (float)((double)( (parseHexByte("3","2"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("F","F"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("6","7"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("4","5"))  )/255.0);

                GameState.scalesU6[0] = (float)((double)( (parseHexByte("F","F"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("C","8"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("6","1"))  )/255.0);

                GameState.scalesT6[0] = (float)((double)( (parseHexByte("9","D"))  )/255.0);
                GameState.scalesT6[1] = (float)((double)( (parseHexByte("A","E"))  )/255.0);
                GameState.scalesT6[2] = (float)((double)( (parseHexByte("6","4"))  )/255.0);

                GameState.scalesV6[0] = (float)((double)( (parseHexByte("2","7"))  )/255.0);
                GameState.scalesV6[1] = (float)((double)( (parseHexByte("4","0"))  )/255.0);
                GameState.scalesV6[2] = (float)((double)( (parseHexByte("4","A"))  )/255.0);

                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }


	}
	

/*
 * Turns menu selections, delivered as their exact display text, into colour or language changes.
 * Each handler runs independent if-blocks, and because the texts differ at most one matches. Text
 * that matches nothing does nothing. Comparison is case-sensitive and whitespace-sensitive, so
 * each literal here must stay identical to the menu entry that produces it.
 */

	/**
	 * Handles the colour menu. Both square entries open a numeric dialog. Every other entry opens
	 * a follow-up menu whose tag string identifies the item being edited. A null chimera throws
	 * NullPointerException at the first comparison.
	 */
	public final void handleColorChoice(StringBuffer chimera) {

		if (chimera.toString().equals("Square Black")) {

			// The field is built on the application context, while the dialog below is built on
			// the activity.
			final EditText input = new EditText(MyApplication.context);
			input.setLines(1);
			input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			// Pre-fills the current value. Float.toString always includes a decimal point, so 0.0f
			// shows as "0.0".
			input.setText(Float.toString(GameState.ratioC));
			AlertDialog.Builder builder = new AlertDialog.Builder(
					EvteRiaActivity.activity);
			builder.setView(input);
			
			// Picks the same host that the positive button later picks for requestRender, so
			// strings come from whichever activity currently owns the game view. The field is
			// overwritten each time a square dialog opens.
			resources = MyGooglePlayActivity.gameViewActive ? MyGooglePlayActivity.mainActivity.getResources() : EvteRiaActivity.resources; 

			builder.setTitle(resources.getString(R.string.rEnterSquareBlack0to1));
			builder.setPositiveButton(resources.getString(R.string.rEnter),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Read when the button is pressed, not when the dialog is built, so
							// the user's edits are what get stored. This is why input is final and
							// captured by the listener.
							String value = input.getText().toString();
							// Clearing the field stores 0f rather than keeping the old value. Any
							// other text goes to Float.parseFloat, so "1" becomes 1.0f; a lone "."
							// leaves the value as it was.
							try {
								GameState.ratioC=value.equals("")?0f:Float.parseFloat(value);
							} catch (NumberFormatException e) {
								return;
							}
							// All three entries get the same number, so the three components of
							// the black square colour stay equal.
							GameState.scalesF7Alt[0]=GameState.ratioC;
							GameState.scalesF7Alt[1]=GameState.ratioC;
							GameState.scalesF7Alt[2]=GameState.ratioC;
							// The flag is set before requestRender(), so it is already in place
							// when the requested frame is drawn.
							GameFlags.colorsChanged=(byte)1;
							if (MyGooglePlayActivity.gameViewActive) {
								MyGooglePlayActivity.gameView.requestRender();
							} else {
								EvteRiaActivity.glSurfaceView.requestRender();
							}
						}
					}).setNegativeButton(resources.getString(R.string.rCancel),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Cancel discards the text and leaves ratioC and scalesF7Alt
							// unchanged.
							dialog.cancel();
						}
					});
			builder.create();
			builder.show();
		}
		if (chimera.toString().equals("Square White")) {

			final EditText input = new EditText(MyApplication.context);
			input.setLines(1);
			input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			input.setText(Float.toString(GameState.ratioD));
			AlertDialog.Builder builder = new AlertDialog.Builder(
					EvteRiaActivity.activity);
			builder.setView(input);

			resources = MyGooglePlayActivity.gameViewActive ? MyGooglePlayActivity.mainActivity.getResources() : EvteRiaActivity.resources; 

			builder.setTitle(resources.getString(R.string.rEnterSquareWhite0to1));
			builder.setPositiveButton(resources.getString(R.string.rEnter),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							String value = input.getText().toString();
							// Unlike the black square, an empty field here falls back to 0.9f, not
							// 0f.
							try {
								GameState.ratioD=value.equals("")?0.9f:Float.parseFloat(value);
							} catch (NumberFormatException e) {
								return;
							}
							// Mirrors the black-square handler, writing the same number to all
							// three entries of scalesG7Alt.
							GameState.scalesG7Alt[0]=GameState.ratioD;
							GameState.scalesG7Alt[1]=GameState.ratioD;
							GameState.scalesG7Alt[2]=GameState.ratioD;
							GameFlags.colorsChanged=(byte)1;
							if (MyGooglePlayActivity.gameViewActive) {
								MyGooglePlayActivity.gameView.requestRender();
							} else {
								EvteRiaActivity.glSurfaceView.requestRender();
							}
						}
					}).setNegativeButton(resources.getString(R.string.rCancel),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});

			builder.create();
			builder.show();
		}
		if (chimera.toString().equals("Projectile Green")) {
			// Menu arrays are always 16 long. Only the first count slots are filled, and the rest
			// stay null.
			String[] options = new String[16];
			options[0] = "Change Red";
			options[1] = "Change Green";
			options[2] = "Change Blue";
			// The count passed here (3) must equal the number of filled slots. The tag tells the
			// next handler which colour the Red, Green or Blue choice applies to.
			GameFlags.setMenuItems(options, 3, "change_projectile_green");
			GameFlags.showMenu();
		}
		if (chimera.toString().equals("Stun Yellow")) {
		  String[] options = new String[16];
		  options[0] = "Change Red";
		  options[1] = "Change Green";
		  options[2] = "Change Blue";
		  GameFlags.setMenuItems(options, 3, "change_stun_yellow");
		  GameFlags.showMenu();
		}
		if (chimera.toString().equals("Flame Blue")) {
		  String[] options = new String[16];
		  options[0] = "Change Red";
		  options[1] = "Change Green";
		  options[2] = "Change Blue";
		  GameFlags.setMenuItems(options, 3, "change_flame_blue");
		  GameFlags.showMenu();
		}
		if (chimera.toString().equals("Conversion Orange")) {
		  String[] options = new String[16];
		  options[0] = "Change Red";
		  options[1] = "Change Green";
		  options[2] = "Change Blue";
		  GameFlags.setMenuItems(options, 3, "change_conversion_orange");
		  GameFlags.showMenu();
		}
		if (chimera.toString().equals("XXX Box Brown")) {
		  String[] options = new String[16];
		  options[0] = "Change Red";
		  options[1] = "Change Green";
		  options[2] = "Change Blue";
		  GameFlags.setMenuItems(options, 3, "change_xxx_box_brown");
		  GameFlags.showMenu();
		}
		if (chimera.toString().equals("Stealth Cyan")) {
		  String[] options = new String[16];
		  options[0] = "Change Red";
		  options[1] = "Change Green";
		  options[2] = "Change Blue";
		  GameFlags.setMenuItems(options, 3, "change_stealth_cyan");
		  GameFlags.showMenu();
		}
		if (chimera.toString().equals("Transport Purple")) {
		  String[] options = new String[16];
		  options[0] = "Change Red";
		  options[1] = "Change Green";
		  options[2] = "Change Blue";
		  GameFlags.setMenuItems(options, 3, "change_transport_purple");
		  GameFlags.showMenu();
		}
		if (chimera.toString().equals("Background Dark Red Aqua")) {
          String[] options = new String[16];
          options[0] = "Change Red";
          options[1] = "Change Green";
          options[2] = "Change Blue";
          GameFlags.setMenuItems(options, 3, "change_background_dark_red_aqua");
          GameFlags.showMenu();
        }
		if (chimera.toString().equals("Piece Black")) {
          String[] options = new String[16];
          options[0] = "Change Red";
          options[1] = "Change Green";
          options[2] = "Change Blue";
          GameFlags.setMenuItems(options, 3, "change_piece_black");
          GameFlags.showMenu();
        }
        if (chimera.toString().equals("Piece White")) {
          String[] options = new String[16];
          options[0] = "Change Red";
          options[1] = "Change Green";
          options[2] = "Change Blue";
          GameFlags.setMenuItems(options, 3, "change_piece_white");
          GameFlags.showMenu();
        }
        if (chimera.toString().equals("Negation Red")) {
          String[] options = new String[16];
          options[0] = "Change Red";
          options[1] = "Change Green";
          options[2] = "Change Blue";
          GameFlags.setMenuItems(options, 3, "change_negation_red");
          GameFlags.showMenu();
        }
		// Offers the first page of preset themes: 13 names plus one entry that leads to more
		// themes.
		if (chimera.toString().equals("Change Colors Using Pre-Set Color Theme")) {
			String[] options = new String[16];
			options[0] = "Avant";
			options[1] = "Maximus Festas e Eventos";
			options[2] = "Spanish Caravan";
			options[3] = "Burnt Citrus";
			options[4] = "Taste the Rainbow";
			options[5] = "Tenacity";
			options[6] = "Vintage Circus";
			options[7] = "Retro Tulips";
			options[8] = "Spring 2013 Pantone";
			options[9] = "Fall Colors";
			options[10] = "Colore Scorpio";
			options[11] = "Jungori";
			options[12] = "Circus III";
			options[13] = "I do not want to use one of these. Show me the other, available themes.";
		    // Passes 14 so that options[13], the "show other themes" entry, is included.
		    GameFlags.setMenuItems(options, 14, "color_themes1");
		    GameFlags.showMenu();
		}
		
	}
	
	/**
	 * Handles the first language page. Each named language is stored, then applied, and
	 * replaySetting is set to 1. The last entry opens the second page instead.
	 */
	public final void handleLanguageGroupOne(StringBuffer chimera) {
		
		if (chimera.toString().equals("English")) {
		  
          // applyLanguage() takes no argument, so the new name has to be in GameFlags.language
          // before the call. The name is stored as plain English text.
          GameFlags.language = "English";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("Spanish")) {
          
          GameFlags.language = "Spanish";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("German")) {
          
          GameFlags.language = "German";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("Dutch")) {
          
          GameFlags.language = "Dutch";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("French")) {
          
          GameFlags.language = "French";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("Danish")) {
          
          GameFlags.language = "Danish";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("Italian")) {
          
          GameFlags.language = "Italian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("Greek")) {
          
          GameFlags.language = "Greek";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("Turkish")) {
          
          GameFlags.language = "Turkish";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("Bulgarian")) {
          
          GameFlags.language = "Bulgarian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("Norwegian")) {
          
          GameFlags.language = "Norwegian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("Swedish")) {
          
          GameFlags.language = "Swedish";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("Finnish")) {
          
          GameFlags.language = "Finnish";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		// This literal must match, character for character, the entry that leads into this page
		// from the menu that opened it.
		if (chimera.toString().equals("I do not want to see the documentation in one of these languages. Show me more languages.")) {
		  String[] options = new String[16];
		  options[0] = "Polish";
		  options[1] = "Czech";
		  options[2] = "Portuguese";
		  options[3] = "Romanian";
		  options[4] = "Hungarian";
		  options[5] = "Slovak";
		  options[6] = "Lithuanian";
		  options[7] = "Estonian";
		  options[8] = "Latvian";
		  options[9] = "Ukrainian";
		  options[10] = "Russian";
		  options[11] = "Hebrew";
		  options[12] = "Simplified Chinese";
		  // This text must stay identical to the literal checked in handleLanguageGroupTwo, or
		  // choosing it will do nothing.
		  options[13] = "Do not show me the documentation in one of these languages. Show me more languages.";
		  // 14 covers 13 languages plus the "more languages" entry. "change_language2" routes the
		  // reply to handleLanguageGroupTwo's page.
		  GameFlags.setMenuItems(options, 14, "change_language2");
		  GameFlags.showMenu();
		}
		
	}
	
	/**
	 * Handles the second language page, in the same way as the first page.
	 */
	public final void handleLanguageGroupTwo(StringBuffer chimera) {
	  
	  if (chimera.toString().equals("Polish")) {
          
          GameFlags.language = "Polish";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Czech")) {
          
          GameFlags.language = "Czech";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Portuguese")) {
          
          GameFlags.language = "Portuguese";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Romanian")) {
          
          GameFlags.language = "Romanian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Hungarian")) {
          
          GameFlags.language = "Hungarian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Slovak")) {
          
          GameFlags.language = "Slovak";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Lithuanian")) {
          
          GameFlags.language = "Lithuanian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Estonian")) {
          
          GameFlags.language = "Estonian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Latvian")) {
          
          GameFlags.language = "Latvian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Ukrainian")) {
          
          GameFlags.language = "Ukrainian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Russian")) {
          
          GameFlags.language = "Russian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Hebrew")) {
          
          GameFlags.language = "Hebrew";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Simplified Chinese")) {
          
          GameFlags.language = "Simplified Chinese";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        // Must equal options[13] built in handleLanguageGroupOne, which is the only place this
        // text is produced.
        if (chimera.toString().equals("Do not show me the documentation in one of these languages. Show me more languages.")) {
          String[] options = new String[16];
          options[0] = "Traditional Chinese";
          options[1] = "Arabic";
          options[2] = "Persian";
          options[3] = "Urdu";
          options[4] = "Kannada";
          options[5] = "Bengali";
          options[6] = "Hindi";
          options[7] = "Telugu";
          options[8] = "Afrikaans";
          options[9] = "Swahili";
          options[10] = "Vietnamese";
          options[11] = "Japanese";
          options[12] = "Korean";
          // This text contains two spaces after "want.". handleLanguageGroupThree compares against
          // the same double-spaced text, so changing either one breaks the link.
          options[13] = "None of these languages are what I want.  Show more languages.";
          // 14 again: 13 languages plus the entry for the next page.
          GameFlags.setMenuItems(options, 14, "change_language3");
          GameFlags.showMenu();
        }
        
	}
	
	/**
	 * Handles the third language page, in the same way as the earlier pages.
	 */
	public final void handleLanguageGroupThree(StringBuffer chimera) {
	  
	  if (chimera.toString().equals("Traditional Chinese")) {
          
          GameFlags.language = "Traditional Chinese";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Arabic")) {
          
          GameFlags.language = "Arabic";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Persian")) {
          
          GameFlags.language = "Persian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Urdu")) {
          
          GameFlags.language = "Urdu";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Kannada")) {
          
          GameFlags.language = "Kannada";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Bengali")) {
          
          GameFlags.language = "Bengali";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Hindi")) {
          
          GameFlags.language = "Hindi";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Telugu")) {
          
          GameFlags.language = "Telugu";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Afrikaans")) {
          
          GameFlags.language = "Afrikaans";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Swahili")) {
          
          GameFlags.language = "Swahili";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Vietnamese")) {
          
          GameFlags.language = "Vietnamese";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Japanese")) {
          
          GameFlags.language = "Japanese";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Korean")) {
          
          GameFlags.language = "Korean";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        // Must match options[13] from handleLanguageGroupTwo exactly, including the double space.
        if (chimera.toString().equals("None of these languages are what I want.  Show more languages.")) {
          // The last page has no "more" entry, so only 11 slots are filled.
          String[] options = new String[16];
          options[0] = "Tamil";
          options[1] = "Indonesian";
          options[2] = "Filipino";
          options[3] = "Belarusian";
          options[4] = "Slovenian";
          options[5] = "Macedonian";
          options[6] = "Georgian";
          options[7] = "Croatian";
          options[8] = "Albanian";
          options[9] = "Serbian";
          options[10] = "Thai";
          // Passes 11, matching options[0] through options[10].
          GameFlags.setMenuItems(options, 11, "change_language4");
          GameFlags.showMenu();
        }
        
      }
	
	/**
	 * Handles the fourth language page. There is no further page to open from here.
	 */
	public final void handleLanguageGroupFour(StringBuffer chimera) {
	  
	  if (chimera.toString().equals("Tamil")) {
          
          GameFlags.language = "Tamil";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Indonesian")) {
          
          GameFlags.language = "Indonesian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Filipino")) {
          
          GameFlags.language = "Filipino";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Belarusian")) {
          
          GameFlags.language = "Belarusian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Slovenian")) {
          
          GameFlags.language = "Slovenian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Macedonian")) {
          
          GameFlags.language = "Macedonian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Georgian")) {
          
          GameFlags.language = "Georgian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Croatian")) {
          
          GameFlags.language = "Croatian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Albanian")) {
          
          GameFlags.language = "Albanian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Serbian")) {
          
          GameFlags.language = "Serbian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Catalan")) {
          
          GameFlags.language = "Catalan";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Thai")) {
          
          GameFlags.language = "Thai";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        
      }


/*
 * Option labels arrive as "<name>:ON" or "<name>:OFF". The suffix is the state shown before the
 * choice, and each handler applies the opposite state. For example, "See When Takes:ON" stores
 * no_see_when_takes. Labels must match exactly, case included, and any other text changes nothing.
 * A null buffer throws on the first toString().
 */
    /**
     * Applies one stealth menu choice. Each test is a separate if, but the labels are distinct, so
     * at most one branch runs per call. Only the two "No Stealth(Always See)" branches change the
     * pieces on the board. The others store a visibility mode, and three of them also call a
     * linking helper.
     */
    public final void applyStealthOption(StringBuffer buffer) {
        byte zero = (byte) 0;
        // Besides sizing the per-unit arrays, this value is passed as the coordinate 5 for two
        // anti_stealth_ units further down. Changing it therefore also moves those units.
        byte stealthSeeCount = (byte) 5;
        // Scratch state for the units added below. new Byte[] fills every slot with null, so the
        // loop stores a boxed zero in each one. A slot left null would throw as soon as it is
        // unboxed.
        Byte[] stealth_taken_x = new Byte[stealthSeeCount];
        Byte[] stealth_taken_y = new Byte[stealthSeeCount];
        Byte[] stealth_taken_last_x = new Byte[stealthSeeCount];
        Byte[] stealth_taken_last_y = new Byte[stealthSeeCount];
        byte[] stealth_taken_x_count = new byte[stealthSeeCount];
        for (byte stealthIndex = 0; stealthIndex < stealthSeeCount; stealthIndex++) {
            stealth_taken_x_count[stealthIndex] = 0;
            stealth_taken_x[stealthIndex] = zero;
            stealth_taken_y[stealthIndex] = zero;
            stealth_taken_last_x[stealthIndex] = zero;
            stealth_taken_last_y[stealthIndex] = zero;
        }
        // Per-square tables sized 10 by 10, matching the board coordinates 0 to 9 used by the
        // addUnit calls below.
        Byte[][] last_success_from_square = new Byte[10][10];
        BoardState.LevelType[][] levels = new BoardState.LevelType[10][10];
        for (byte y = 0; y < 10; y++) {
            for (byte x = 0; x < 10; x++) {
                last_success_from_square[y][x] = zero;
                levels[y][x] = BoardState.LevelType.null_level;
            }
        }
        // Both entries of every square start at -1, while the other tables start at zero.
        Byte[][][] hit_points = new Byte[10][10][2];
        for (byte y = 0; y < 10; y++) {
            for (byte x = 0; x < 10; x++) {
                hit_points[y][x][0] = (byte) -1;
                hit_points[y][x][1] = (byte) -1;
            }
        }

        // The first index runs up to stealthSeeCount, and the other two cover the 10 by 10 board.
        Byte[][][] nukeCounts = new Byte[stealthSeeCount][10][10];
        Byte[][][] requiredExpCounts = new Byte[stealthSeeCount][10][10];
        for (byte y = 0; y < stealthSeeCount; y++) {
            for (byte x = 0; x < 10; x++) {
                for (byte c = 0; c < 10; c++) {
                    nukeCounts[y][x][c] = zero;
                    requiredExpCounts[y][x][c] = zero;
                }
            }
        }
        BoardState.HitResult stealth_taken_last_get_hit = BoardState.HitStatus.not_taken_or_hit;
        // Turning stealth off swaps the pawn types in the direction opposite to the ON branch. It
        // then removes every stealth_ and anti_stealth_ unit from movesBuffer before recording
        // no_stealth.
        if (buffer.toString().equals("No Stealth(Always See):OFF")) {
            MoveRules.replacePieceType(BoardState.PieceType.stealth_pawn_, BoardState.PieceType.sam_and_torpedo_pawn_);
            MoveRules.removeUnitsOfType(BoardState.movesBuffer, BoardState.PieceType.stealth_, BoardState.countK);
            MoveRules.removeUnitsOfType(BoardState.movesBuffer, BoardState.PieceType.anti_stealth_, BoardState.countK);
            BoardState.stealthMode2 = BoardState.StealthMode.no_stealth;
        }
        if (buffer.toString().equals("Never See Stealth:ON")) {
            // Both directions of this option call a helper after storing the mode:
            // relinkPieceLists() here and resetPieceLinks() in the OFF branch.
            BoardState.bonusA = BoardState.NeverSeeVisibility.no_never_see;
            relinkPieceLists();
        }
        if (buffer.toString().equals("See When Takes:ON")) {
            BoardState.takeSeeMode = BoardState.TakesVisibility.no_see_when_takes;
        }
        if (buffer.toString().equals("See If Moves Into Your Attack Range:ON")) {
            BoardState.attackRangeMode = BoardState.AttackRangeVisibility.no_see_when_moves_into_attack_range;
        }
        if (buffer.toString().equals("See Stealth If Within Detect Distance:ON")) {
            BoardState.cellA = BoardState.DetectRangeVisibility.no_see_when_within_detect_range;
        }
        if (buffer.toString().equals("See If Lock-On:ON")) {
            BoardState.lockonSeeMode = BoardState.LockonVisibility.no_see_when_lockon;
        }
        if (buffer.toString().equals("See Stealth If Fires:ON")) {
            BoardState.defaultFireSeeMode = BoardState.FiresVisibility.no_see_when_fires;
        }
        if (buffer.toString().equals("See When Moves:ON")) {
            BoardState.moveSeeMode = BoardState.MoveVisibility.no_see_when_moves;
        }
        if (buffer.toString().equals("See Stealth When Stunned:ON")) {
            BoardState.defaultStunSeeMode = BoardState.StunVisibility.no_see_when_stunned;
        }
        // Turning stealth on reverses the pawn swap and places twelve unaligned ground units on
        // fixed coordinate pairs. The stealth_ units go at (2,0), (7,9), (3,1), (3,8), (6,1) and
        // (6,8). The anti_stealth_ units go at (2,9), (7,0), (5,1), (5,8), (4,1) and (4,8). Every
        // pair lies within the 10 by 10 tables.
        if (buffer.toString().equals("No Stealth(Always See):ON")) {
            MoveRules.replacePieceType(BoardState.PieceType.sam_and_torpedo_pawn_, BoardState.PieceType.stealth_pawn_);
            // The same scratch arrays are passed to every addUnit call, and nukeCounts,
            // requiredExpCounts and the stealth_taken arrays each appear twice in one argument
            // list. The short value 32767 is the largest a short can hold.
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.stealth_, (byte) 2, zero, (short) 32767,
                    BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points, nukeCounts, requiredExpCounts, zero,
                    zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x, stealth_taken_last_y, zero, zero, zero,
                    zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x, stealth_taken_last_y, stealth_taken_x_count,
                    stealth_taken_last_get_hit);
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.anti_stealth_, (byte) 2, (byte) 9,
                    (short) 32767, BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points, nukeCounts,
                    requiredExpCounts, zero, zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, zero, zero, zero, zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, stealth_taken_x_count, stealth_taken_last_get_hit);
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.stealth_, (byte) 7, (byte) 9,
                    (short) 32767, BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points, nukeCounts,
                    requiredExpCounts, zero, zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, zero, zero, zero, zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, stealth_taken_x_count, stealth_taken_last_get_hit);
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.anti_stealth_, (byte) 7,
                    zero, (short) 32767, BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points,
                    nukeCounts, requiredExpCounts, zero, zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, zero, zero, zero, zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, stealth_taken_x_count, stealth_taken_last_get_hit);
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.stealth_, (byte) 3, (byte) 1,
                    (short) 32767, BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points, nukeCounts,
                    requiredExpCounts, zero, zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, zero, zero, zero, zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, stealth_taken_x_count, stealth_taken_last_get_hit);
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.stealth_, (byte) 3, (byte) 8,
                    (short) 32767, BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points, nukeCounts,
                    requiredExpCounts, zero, zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, zero, zero, zero, zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, stealth_taken_x_count, stealth_taken_last_get_hit);
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.stealth_, (byte) 6, (byte) 1,
                    (short) 32767, BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points, nukeCounts,
                    requiredExpCounts, zero, zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, zero, zero, zero, zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, stealth_taken_x_count, stealth_taken_last_get_hit);
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.stealth_, (byte) 6, (byte) 8,
                    (short) 32767, BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points, nukeCounts,
                    requiredExpCounts, zero, zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, zero, zero, zero, zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, stealth_taken_x_count, stealth_taken_last_get_hit);
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.anti_stealth_, stealthSeeCount, (byte) 1,
                    (short) 32767, BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points, nukeCounts,
                    requiredExpCounts, zero, zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, zero, zero, zero, zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, stealth_taken_x_count, stealth_taken_last_get_hit);
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.anti_stealth_, stealthSeeCount, (byte) 8,
                    (short) 32767, BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points, nukeCounts,
                    requiredExpCounts, zero, zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, zero, zero, zero, zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, stealth_taken_x_count, stealth_taken_last_get_hit);
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.anti_stealth_, (byte) 4, (byte) 1,
                    (short) 32767, BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points, nukeCounts,
                    requiredExpCounts, zero, zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, zero, zero, zero, zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, stealth_taken_x_count, stealth_taken_last_get_hit);
            BoardState.addUnit(BoardState.movesBuffer, BoardState.Side.unaligned, BoardState.PieceType.anti_stealth_, (byte) 4, (byte) 8,
                    (short) 32767, BoardState.Direction.neither, BoardState.LevelType.ground, last_success_from_square, levels, hit_points, nukeCounts,
                    requiredExpCounts, zero, zero, zero, zero, (short) 0, stealth_taken_x_count, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, zero, zero, zero, zero, nukeCounts, requiredExpCounts, stealth_taken_x, stealth_taken_y, stealth_taken_last_x,
                    stealth_taken_last_y, stealth_taken_x_count, stealth_taken_last_get_hit);
            BoardState.stealthMode2 = BoardState.StealthMode.stealth_on;
        }
        if (buffer.toString().equals("Never See Stealth:OFF")) {
            BoardState.bonusA = BoardState.NeverSeeVisibility.never_see;
            resetPieceLinks();
        }
        if (buffer.toString().equals("See When Takes:OFF")) {
            BoardState.takeSeeMode = BoardState.TakesVisibility.see_when_takes;
        }
        if (buffer.toString().equals("See If Moves Into Your Attack Range:OFF")) {
            BoardState.attackRangeMode = BoardState.AttackRangeVisibility.see_when_moves_into_attack_range;
        }
        if (buffer.toString().equals("See Stealth If Within Detect Distance:OFF")) {
            BoardState.cellA = BoardState.DetectRangeVisibility.see_when_within_detect_range;
        }
        if (buffer.toString().equals("See If Lock-On:OFF")) {
            BoardState.lockonSeeMode = BoardState.LockonVisibility.see_when_lockon;
            // Only the OFF branch of this option calls linkAdjacentPieces(). The ON branch changes
            // the mode alone.
            BoardState.linkAdjacentPieces();
        }
        if (buffer.toString().equals("See Stealth If Fires:OFF")) {
            BoardState.defaultFireSeeMode = BoardState.FiresVisibility.see_when_fires;
        }
        if (buffer.toString().equals("See When Moves:OFF")) {
            BoardState.moveSeeMode = BoardState.MoveVisibility.see_when_moves;
        }
        if (buffer.toString().equals("See Stealth When Stunned:OFF")) {
            BoardState.defaultStunSeeMode = BoardState.StunVisibility.see_when_stunned;
        }
    }

    /**
     * Uses the same toggle convention for submerged units. These branches only store modes and
     * call nothing else.
     */
    public final void applySubmergedOption(StringBuffer buffer) {
        if (buffer.toString().equals("Always See Submerged:ON")) {
            BoardState.stealthMode = BoardState.SubmergedVisibility.no_always_see_submerged;
        }
        if (buffer.toString().equals("Never See Submerged:ON")) {
            BoardState.bonusB = BoardState.NeverSeeVisibility.no_never_see;
        }
        if (buffer.toString().equals("See Submerged If Within Detect Distance:ON")) {
            BoardState.cellB = BoardState.DetectRangeVisibility.no_see_when_within_detect_range;
        }
        if (buffer.toString().equals("See Submerged If Fires:ON")) {
            BoardState.currentFireSeeMode = BoardState.FiresVisibility.no_see_when_fires;
        }
        if (buffer.toString().equals("See Submerged When Stunned:ON")) {
            BoardState.currentStunSeeMode = BoardState.StunVisibility.no_see_when_stunned;
        }
        if (buffer.toString().equals("Always See Submerged:OFF")) {
            BoardState.stealthMode = BoardState.SubmergedVisibility.always_see_submerged;
        }
        if (buffer.toString().equals("Never See Submerged:OFF")) {
            BoardState.bonusB = BoardState.NeverSeeVisibility.never_see;
        }
        if (buffer.toString().equals("See Submerged If Within Detect Distance:OFF")) {
            BoardState.cellB = BoardState.DetectRangeVisibility.see_when_within_detect_range;
        }
        if (buffer.toString().equals("See Submerged If Fires:OFF")) {
            BoardState.currentFireSeeMode = BoardState.FiresVisibility.see_when_fires;
        }
        if (buffer.toString().equals("See Submerged When Stunned:OFF")) {
            BoardState.currentStunSeeMode = BoardState.StunVisibility.see_when_stunned;
        }
    }

    /**
     * Toggles transport firing flags, stored as boxed 1 or 0 in defaultByte27 to defaultByte37.
     * The two master switches, "No Fire If Using Transport Article" and "No Fire If Using Bike",
     * write several flags at once and leave 32, 33, 36 and 37 untouched. Each per-weapon switch
     * writes its own flag. The bike per-weapon switches also clear 28 and 29 in both directions.
     */
    public final void applyFireTransportOption(StringBuffer buffer) {
        Byte one = (byte) 1;
        Byte zero = (byte) 0;
        // Turning this on gives 28=0, 29=0, 30=1, 31=1, 34=0 and 35=0.
        if (buffer.toString().equals("No Fire If Using Transport Article:ON")) {
            BoardState.defaultByte28 = zero;
            BoardState.defaultByte29 = zero;
            BoardState.defaultByte30 = one;
            BoardState.defaultByte31 = one;
            BoardState.defaultByte34 = zero;
            BoardState.defaultByte35 = zero;
        }
        if (buffer.toString().equals("No Fire If Using Bike:ON")) {
            BoardState.defaultByte29 = zero;
        }
        if (buffer.toString().equals("No Rocket Fire If Using Transport Article:ON")) {
            BoardState.defaultByte35 = zero;
        }
        if (buffer.toString().equals("No Stunner Fire If Using Transport Article:ON")) {
            BoardState.defaultByte34 = zero;
        }
        if (buffer.toString().equals("No Flamer Fire If Using Transport Article:ON")) {
            BoardState.defaultByte36 = zero;
        }
        if (buffer.toString().equals("No Conversion Symbol Fire If Using Transport Article:ON")) {
            BoardState.defaultByte37 = zero;
        }
        if (buffer.toString().equals("No Rocket Fire If Using Bike:ON")) {
            BoardState.defaultByte31 = zero;
            BoardState.defaultByte28 = zero;
            BoardState.defaultByte29 = zero;
        }
        if (buffer.toString().equals("No Stunner Fire If Using Bike:ON")) {
            BoardState.defaultByte30 = zero;
            BoardState.defaultByte28 = zero;
            BoardState.defaultByte29 = zero;
        }
        if (buffer.toString().equals("No Flamer Fire If Using Bike:ON")) {
            BoardState.defaultByte32 = zero;
            BoardState.defaultByte28 = zero;
            BoardState.defaultByte29 = zero;
        }
        if (buffer.toString().equals("No Conversion Symbol Fire If Using Bike:ON")) {
            BoardState.defaultByte33 = zero;
            BoardState.defaultByte28 = zero;
            BoardState.defaultByte29 = zero;
        }
        // defaultByte27 is written only by this option, so it is independent of the firing flags.
        if (buffer.toString().equals("Ground To Ground Transport Only:ON")) {
            BoardState.defaultByte27 = zero;
        }
        // This is the only branch that sets defaultByte28 to one, and it clears defaultByte29 in
        // the same step. The only branch that sets defaultByte29 to one does the reverse. As a
        // result, these handlers never leave both at one unless both already were.
        if (buffer.toString().equals("No Fire If Using Transport Article:OFF")) {
            BoardState.defaultByte28 = one;
            BoardState.defaultByte29 = zero;
            BoardState.defaultByte30 = zero;
            BoardState.defaultByte31 = zero;
            BoardState.defaultByte34 = zero;
            BoardState.defaultByte35 = zero;
        }
        if (buffer.toString().equals("No Fire If Using Bike:OFF")) {
            BoardState.defaultByte29 = one;
            BoardState.defaultByte28 = zero;
            BoardState.defaultByte30 = zero;
            BoardState.defaultByte31 = zero;
        }
        if (buffer.toString().equals("No Rocket Fire If Using Transport Article:OFF")) {
            BoardState.defaultByte35 = one;
        }
        if (buffer.toString().equals("No Stunner Fire If Using Transport Article:OFF")) {
            BoardState.defaultByte34 = one;
        }
        if (buffer.toString().equals("No Flamer Fire If Using Transport Article:OFF")) {
            BoardState.defaultByte36 = one;
        }
        if (buffer.toString().equals("No Conversion Symbol Fire If Using Transport Article:OFF")) {
            BoardState.defaultByte37 = one;
        }
        if (buffer.toString().equals("No Rocket Fire If Using Bike:OFF")) {
            BoardState.defaultByte31 = one;
            BoardState.defaultByte28 = zero;
            BoardState.defaultByte29 = zero;
        }
        if (buffer.toString().equals("No Stunner Fire If Using Bike:OFF")) {
            BoardState.defaultByte30 = one;
            BoardState.defaultByte28 = zero;
            BoardState.defaultByte29 = zero;
        }
        if (buffer.toString().equals("No Flamer Fire If Using Bike:OFF")) {
            BoardState.defaultByte32 = one;
            BoardState.defaultByte28 = zero;
            BoardState.defaultByte29 = zero;
        }
        if (buffer.toString().equals("No Conversion Symbol Fire If Using Bike:OFF")) {
            BoardState.defaultByte33 = one;
            BoardState.defaultByte28 = zero;
            BoardState.defaultByte29 = zero;
        }
        if (buffer.toString().equals("Ground To Ground Transport Only:OFF")) {
            BoardState.defaultByte27 = one;
        }
    }

    /**
     * Every branch writes its flags before calling GameSettings.refresh(), so the refresh sees the
     * new values. defaultByte10, 11 and 12 act as one setting: every branch that writes them
     * leaves exactly one of the three at one. For example, "No Jet Combat Move:ON" gives 10=0,
     * 11=1 and 12=0.
     */
    public final void applyJetCombatOption(StringBuffer buffer) {
        Byte one = (byte) 1;
        Byte zero = (byte) 0;
        if (buffer.toString().equals("No Jet Combat Move:ON")) {
            BoardState.defaultByte12 = zero;
            BoardState.defaultByte11 = one;
            BoardState.defaultByte10 = zero;
            GameSettings.refresh();
        }
        // Switching this on selects defaultByte12, the same result as switching "No Jet Combat
        // Move" off.
        if (buffer.toString().equals("1 Square Away in Air for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):ON")) {
            BoardState.defaultByte11 = zero;
            BoardState.defaultByte12 = one;
            BoardState.defaultByte10 = zero;
            GameSettings.refresh();
        }
        // Switching this on selects the same combination as "No Jet Combat Move:ON", with only
        // defaultByte11 at one.
        if (buffer.toString().equals("All Air Movement for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):ON")) {
            BoardState.defaultByte10 = zero;
            BoardState.defaultByte11 = one;
            BoardState.defaultByte12 = zero;
            GameSettings.refresh();
        }
        // defaultByte13, 14 and 15 are single independent flags and never touch the 10 to 12
        // group.
        if (buffer.toString().equals("All Sub Movement is Combat:ON")) {
            BoardState.defaultByte13 = zero;
            GameSettings.refresh();
        }
        if (buffer.toString().equals("Sub Cannot Take King:ON")) {
            BoardState.defaultByte15 = zero;
            GameSettings.refresh();
        }
        if (buffer.toString().equals("Jet Cannot Take King:ON")) {
            BoardState.defaultByte14 = zero;
            GameSettings.refresh();
        }
        // Each OFF branch of the three-way group raises its own flag and clears the other two.
        if (buffer.toString().equals("No Jet Combat Move:OFF")) {
            BoardState.defaultByte12 = one;
            BoardState.defaultByte11 = zero;
            BoardState.defaultByte10 = zero;
            GameSettings.refresh();
        }
        if (buffer.toString().equals("1 Square Away in Air for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):OFF")) {
            BoardState.defaultByte11 = one;
            BoardState.defaultByte12 = zero;
            BoardState.defaultByte10 = zero;
            GameSettings.refresh();
        }
        if (buffer.toString().equals("All Air Movement for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):OFF")) {
            BoardState.defaultByte10 = one;
            BoardState.defaultByte11 = zero;
            BoardState.defaultByte12 = zero;
            GameSettings.refresh();
        }
        if (buffer.toString().equals("All Sub Movement is Combat:OFF")) {
            BoardState.defaultByte13 = one;
            GameSettings.refresh();
        }
        if (buffer.toString().equals("Sub Cannot Take King:OFF")) {
            BoardState.defaultByte15 = one;
            GameSettings.refresh();
        }
        if (buffer.toString().equals("Jet Cannot Take King:OFF")) {
            BoardState.defaultByte14 = one;
            GameSettings.refresh();
        }
        if (buffer.toString().equals("I am done choosing the kind of Move Only game I want (Choose this to exit)")) {
        }
    }

    /**
     * Builds the request for the same toggle that applyStealthOption would perform, without
     * changing any game state. The request names the state after the toggle, so "No Stealth(Always
     * See):OFF" yields "request:rchange_stealth:rNoStealthAlwaysSeeON". An unmatched label leaves
     * pendingRequest holding whatever an earlier call stored.
     */
    public final void buildStealthRequest(StringBuffer buffer) {
        if (buffer.toString().equals("No Stealth(Always See):OFF")) {
            pendingRequest = "request:rchange_stealth:rNoStealthAlwaysSeeON";
        }
        if (buffer.toString().equals("Never See Stealth:ON")) {
            pendingRequest = "request:rchange_stealth:rNeverSeeStealthOFF";
        }
        if (buffer.toString().equals("See When Takes:ON")) {
            pendingRequest = "request:rchange_stealth:rSeeWhenTakesOFF";
        }
        if (buffer.toString().equals("See If Moves Into Your Attack Range:ON")) {
            pendingRequest = "request:rchange_stealth:rSeeIfMovesIntoYourAttackRangeOFF";
        }
        if (buffer.toString().equals("See Stealth If Within Detect Distance:ON")) {
            pendingRequest = "request:rchange_stealth:rSeeStealthIfWithinDetectDistanceOFF";
        }
        if (buffer.toString().equals("See If Lock-On:ON")) {
            pendingRequest = "request:rchange_stealth:rSeeIfLockOnOFF";
        }
        if (buffer.toString().equals("See Stealth If Fires:ON")) {
            pendingRequest = "request:rchange_stealth:rSeeStealthIfFiresOFF";
        }
        if (buffer.toString().equals("See When Moves:ON")) {
            pendingRequest = "request:rchange_stealth:rSeeWhenMovesOFF";
        }
        if (buffer.toString().equals("See Stealth When Stunned:ON")) {
            pendingRequest = "request:rchange_stealth:rSeeStealthWhenStunnedOFF";
        }
        if (buffer.toString().equals("No Stealth(Always See):ON")) {
            pendingRequest = "request:rchange_stealth:rNoStealthAlwaysSeeOFF";
        }
        if (buffer.toString().equals("Never See Stealth:OFF")) {
            pendingRequest = "request:rchange_stealth:rNeverSeeStealthON";
        }
        if (buffer.toString().equals("See When Takes:OFF")) {
            pendingRequest = "request:rchange_stealth:rSeeWhenTakesON";
        }
        if (buffer.toString().equals("See If Moves Into Your Attack Range:OFF")) {
            pendingRequest = "request:rchange_stealth:rSeeIfMovesIntoYourAttackRangeON";
        }
        if (buffer.toString().equals("See Stealth If Within Detect Distance:OFF")) {
            pendingRequest = "request:rchange_stealth:rSeeStealthIfWithinDetectDistanceON";
        }
        if (buffer.toString().equals("See If Lock-On:OFF")) {
            pendingRequest = "request:rchange_stealth:rSeeIfLockOnON";
        }
        if (buffer.toString().equals("See Stealth If Fires:OFF")) {
            pendingRequest = "request:rchange_stealth:rSeeStealthIfFiresON";
        }
        if (buffer.toString().equals("See When Moves:OFF")) {
            pendingRequest = "request:rchange_stealth:rSeeWhenMovesON";
        }
        if (buffer.toString().equals("See Stealth When Stunned:OFF")) {
            pendingRequest = "request:rchange_stealth:rSeeStealthWhenStunnedON";
        }
    }


// Receives the option picked from a list together with its command, and applies it to the
// game settings and board views, or turns it into a request for the other players.
    /**
     * Turns a submersion toggle from the list into a request that asks for the opposite state. The
     * list shows each option with its current state after a colon, so picking "Never See
     * Submerged:ON" builds "request:rchange_submersion:rNeverSeeSubmergedOFF". Matching is exact,
     * whole-string and case-sensitive. A text that matches none of the ten entries leaves
     * pendingRequest as it was.
     */
    public final void setSubmersionRequest(StringBuffer buffer)
    {
        // The tests are independent ifs with no else. Because the ten texts are all distinct, at
        // most one of them can match.
        if (buffer.toString().equals("Always See Submerged:ON"))
            pendingRequest = "request:rchange_submersion:rAlwaysSeeSubmergedOFF";

        if (buffer.toString().equals("Never See Submerged:ON"))
            pendingRequest = "request:rchange_submersion:rNeverSeeSubmergedOFF";

        if (buffer.toString().equals("See Submerged If Within Detect Distance:ON"))
            pendingRequest = "request:rchange_submersion:rSeeSubmergedIfWithinDetectDistanceOFF";

        if (buffer.toString().equals("See Submerged If Fires:ON"))
            pendingRequest = "request:rchange_submersion:rSeeSubmergedIfFiresOFF";

        if (buffer.toString().equals("See Submerged When Stunned:ON"))
            pendingRequest = "request:rchange_submersion:rSeeSubmergedWhenStunnedOFF";

        // The OFF texts map to ON requests, mirroring the five ON texts above.
        if (buffer.toString().equals("Always See Submerged:OFF"))
            pendingRequest = "request:rchange_submersion:rAlwaysSeeSubmergedON";

        if (buffer.toString().equals("Never See Submerged:OFF"))
            pendingRequest = "request:rchange_submersion:rNeverSeeSubmergedON";

        if (buffer.toString().equals("See Submerged If Within Detect Distance:OFF"))
            pendingRequest = "request:rchange_submersion:rSeeSubmergedIfWithinDetectDistanceON";

        if (buffer.toString().equals("See Submerged If Fires:OFF"))
            pendingRequest = "request:rchange_submersion:rSeeSubmergedIfFiresON";

        if (buffer.toString().equals("See Submerged When Stunned:OFF"))
            pendingRequest = "request:rchange_submersion:rSeeSubmergedWhenStunnedON";
    }

    /**
     * Handles one broadcast carrying the picked text under "THE_ACTUALLY_SELECT_ONE" and the
     * command under "THE_EXACT_COMMAND". The command extra is compared with equals once an option
     * matches, so it must be present. Settings are applied locally or turned into a request
     * depending on multiplayerMode. Most commands end by asking the active view to render.
     */
    @Override
    public void onReceive(Context c, Intent intent)
    {
        String theActuallySelectedOneString = intent.getStringExtra("THE_ACTUALLY_SELECT_ONE");
        String theExactCommand = intent.getStringExtra("THE_EXACT_COMMAND");
        int mapIndex;
        // Both buffers start with room for 256 characters. string1 holds the selection as
        // extracted by readLine, and every label test uses it rather than the raw extra.
        StringBuffer string1 = new StringBuffer(256);
        // string2 is used only for the piece id read from an option value.
        StringBuffer string2 = new StringBuffer(256);
        // These boxed 1 and 0 values go into flag fields. They also go into numeric fields, where
        // yes means the number 1 and no means 0.
        final Byte yes = 1;
        final Byte no  = 0;
            readLine(theActuallySelectedOneString,0,string1);
            // The same flag later chooses which view gets the render request, so resources and
            // rendering follow the same screen.
            if(MyGooglePlayActivity.gameViewActive == true)
                resources = MyGooglePlayActivity.mainActivity.getResources();
            else
                resources = EvteRiaActivity.appResources;
            // The count comes from the first entry of optionCount. mapIndex doubles as the index
            // into optionValues for the piece commands. When no option name equals the selection,
            // the loop finishes and nothing is changed or rendered.
            for (mapIndex = 0; mapIndex < GameSettings.optionCount[0]; mapIndex++)
            {
                // Only the option whose name matches the selection is handled.
                if (!GameSettings.optionNames[mapIndex].equals(string1.toString()))
                    continue;

                // The two orientation flags are always set as a pair, one true and one false. No
                // render is requested for this command.
                if (theExactCommand.equals("choose_orientation"))
                {
                    if (string1.toString().equals("Work on Portrait Orientation")) {
                        EvteRiaActivity.portraitMode = true;
                        EvteRiaActivity.landscapeMode = false;
                    }
                    if (string1.toString().equals("Work on Landscape Orientation"))
                    {
                        EvteRiaActivity.landscapeMode = true;
                        EvteRiaActivity.portraitMode = false;
                    }
                }

                // Every view block opens a number dialog whose id encodes both the view and the
                // coordinate. Each view owns six consecutive ids in this order: Look From X, Y, Z,
                // then Look To X, Y, Z. Views are numbered by the order of their blocks in this
                // method, starting at 0 and stepping by 6. Landscape mode uses the id as is and
                // reads the current coordinate from GameState. Any other case adds 100 and reads
                // it from PortraitBoardState. For example, "Change Look To Y" in the white view has base 6
                // plus offset 4, so it is 10 in landscape and 110 in portrait. The highest ids are
                // 95 and 195.
                if (theExactCommand.equals("edit_black_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        // Only landscapeMode is tested, so the portrait ids and the PortraitBoardState
                        // values are used whenever landscapeMode is false. That includes the case
                        // where neither orientation flag has been set.
                        if(EvteRiaActivity.landscapeMode == true) {
                            // lookValue is set before showNumberDialog runs, so it already holds
                            // the coordinate being edited once the dialog for that id is shown.
                            // The two have to change together: an id paired with the wrong
                            // lookValue edits one coordinate while starting from another.
                            lookValue = GameState.blackLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 0);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 100);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 1);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 101);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 2);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 102);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 3);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 103);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 4);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 104);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 5);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 105);
                        }
                    }
                }

                // The white view has base 6: ids 6 to 11 in landscape and 106 to 111 in portrait.
                if (theExactCommand.equals("edit_white_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 6);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 106);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 7);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 107);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 8);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 108);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 9);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 109);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 10);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 110);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 11);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 111);
                        }
                    }
                }

                // The right view has base 12: ids 12 to 17, or 112 to 117.
                if (theExactCommand.equals("edit_right_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.rightLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 12);
                        }
                        else {
                            lookValue = PortraitBoardState.rightLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 112);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.rightLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 13);
                        }
                        else {
                            lookValue = PortraitBoardState.rightLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 113);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.rightLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 14);
                        }
                        else {
                            lookValue = PortraitBoardState.rightLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 114);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.rightLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 15);
                        }
                        else {
                            lookValue = PortraitBoardState.rightLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 115);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.rightLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 16);
                        }
                        else {
                            lookValue = PortraitBoardState.rightLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 116);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.rightLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 17);
                        }
                        else {
                            lookValue = PortraitBoardState.rightLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 117);
                        }
                    }
                }

                // The left view has base 18: ids 18 to 23, or 118 to 123.
                if (theExactCommand.equals("edit_left_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.leftLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 18);
                        }
                        else {
                            lookValue = PortraitBoardState.leftLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 118);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.leftLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 19);
                        }
                        else {
                            lookValue = PortraitBoardState.leftLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 119);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.leftLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 20);
                        }
                        else {
                            lookValue = PortraitBoardState.leftLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 120);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.leftLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 21);
                        }
                        else {
                            lookValue = PortraitBoardState.leftLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 121);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.leftLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 22);
                        }
                        else {
                            lookValue = PortraitBoardState.leftLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 122);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.leftLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 23);
                        }
                        else {
                            lookValue = PortraitBoardState.leftLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 123);
                        }
                    }
                }

                // The black right diagonal view has base 24: ids 24 to 29, or 124 to 129.
                if (theExactCommand.equals("edit_black_right_diag_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackRightDiagLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 24);
                        }
                        else {
                            lookValue = PortraitBoardState.blackRightDiagLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 124);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackRightDiagLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 25);
                        }
                        else {
                            lookValue = PortraitBoardState.blackRightDiagLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 125);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackRightDiagLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 26);
                        }
                        else {
                            lookValue = PortraitBoardState.blackRightDiagLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 126);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackRightDiagLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 27);
                        }
                        else {
                            lookValue = PortraitBoardState.blackRightDiagLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 127);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackRightDiagLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 28);
                        }
                        else {
                            lookValue = PortraitBoardState.blackRightDiagLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 128);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackRightDiagLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 29);
                        }
                        else {
                            lookValue = PortraitBoardState.blackRightDiagLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 129);
                        }
                    }
                }

                // The white left diagonal view has base 30: ids 30 to 35, or 130 to 135.
                if (theExactCommand.equals("edit_white_left_diag_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLeftDiagLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 30);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLeftDiagLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 130);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLeftDiagLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 31);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLeftDiagLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 131);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLeftDiagLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 32);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLeftDiagLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 132);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLeftDiagLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 33);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLeftDiagLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 133);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLeftDiagLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 34);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLeftDiagLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 134);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLeftDiagLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 35);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLeftDiagLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 135);
                        }
                    }
                }

                // The white right diagonal view has base 36: ids 36 to 41, or 136 to 141.
                if (theExactCommand.equals("edit_white_right_diag_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteRightDiagLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 36);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteRightDiagLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 136);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteRightDiagLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 37);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteRightDiagLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 137);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteRightDiagLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 38);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteRightDiagLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 138);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteRightDiagLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 39);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteRightDiagLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 139);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteRightDiagLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 40);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteRightDiagLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 140);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteRightDiagLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 41);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteRightDiagLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 141);
                        }
                    }
                }

                // The black left diagonal view has base 42: ids 42 to 47, or 142 to 147.
                if (theExactCommand.equals("edit_black_left_diag_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLeftDiagLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 42);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLeftDiagLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 142);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLeftDiagLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 43);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLeftDiagLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 143);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLeftDiagLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 44);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLeftDiagLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 144);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLeftDiagLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 45);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLeftDiagLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 145);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLeftDiagLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 46);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLeftDiagLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 146);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLeftDiagLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 47);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLeftDiagLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 147);
                        }
                    }
                }

                // The black lower left view has base 48: ids 48 to 53, or 148 to 153.
                if (theExactCommand.equals("edit_black_lower_left_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLowerLeftLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 48);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLowerLeftLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 148);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLowerLeftLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 49);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLowerLeftLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 149);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLowerLeftLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 50);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLowerLeftLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 150);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLowerLeftLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 51);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLowerLeftLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 151);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLowerLeftLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 52);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLowerLeftLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 152);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLowerLeftLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 53);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLowerLeftLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 153);
                        }
                    }
                }

                // The black lower right view has base 54: ids 54 to 59, or 154 to 159.
                if (theExactCommand.equals("edit_black_lower_right_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLowerRightLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 54);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLowerRightLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 154);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLowerRightLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 55);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLowerRightLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 155);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLowerRightLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 56);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLowerRightLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 156);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLowerRightLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 57);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLowerRightLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 157);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLowerRightLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 58);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLowerRightLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 158);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackLowerRightLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 59);
                        }
                        else {
                            lookValue = PortraitBoardState.blackLowerRightLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 159);
                        }
                    }
                }

                // The black upper left view has base 60: ids 60 to 65, or 160 to 165.
                if (theExactCommand.equals("edit_black_upper_left_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackUpperLeftLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 60);
                        }
                        else {
                            lookValue = PortraitBoardState.blackUpperLeftLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 160);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackUpperLeftLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 61);
                        }
                        else {
                            lookValue = PortraitBoardState.blackUpperLeftLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 161);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackUpperLeftLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 62);
                        }
                        else {
                            lookValue = PortraitBoardState.blackUpperLeftLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 162);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackUpperLeftLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 63);
                        }
                        else {
                            lookValue = PortraitBoardState.blackUpperLeftLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 163);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackUpperLeftLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 64);
                        }
                        else {
                            lookValue = PortraitBoardState.blackUpperLeftLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 164);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackUpperLeftLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 65);
                        }
                        else {
                            lookValue = PortraitBoardState.blackUpperLeftLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 165);
                        }
                    }
                }

                // The black upper right view has base 66: ids 66 to 71, or 166 to 171.
                if (theExactCommand.equals("edit_black_upper_right_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackUpperRightLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 66);
                        }
                        else {
                            lookValue = PortraitBoardState.blackUpperRightLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 166);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackUpperRightLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 67);
                        }
                        else {
                            lookValue = PortraitBoardState.blackUpperRightLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 167);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackUpperRightLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 68);
                        }
                        else {
                            lookValue = PortraitBoardState.blackUpperRightLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 168);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackUpperRightLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 69);
                        }
                        else {
                            lookValue = PortraitBoardState.blackUpperRightLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 169);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackUpperRightLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 70);
                        }
                        else {
                            lookValue = PortraitBoardState.blackUpperRightLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 170);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.blackUpperRightLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 71);
                        }
                        else {
                            lookValue = PortraitBoardState.blackUpperRightLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 171);
                        }
                    }
                }

                // The white lower left view has base 72: ids 72 to 77, or 172 to 177.
                if (theExactCommand.equals("edit_white_lower_left_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLowerLeftLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 72);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLowerLeftLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 172);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLowerLeftLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 73);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLowerLeftLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 173);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLowerLeftLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 74);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLowerLeftLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 174);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLowerLeftLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 75);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLowerLeftLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 175);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLowerLeftLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 76);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLowerLeftLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 176);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLowerLeftLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 77);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLowerLeftLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 177);
                        }
                    }
                }

                // The white lower right view has base 78: ids 78 to 83, or 178 to 183.
                if (theExactCommand.equals("edit_white_lower_right_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLowerRightLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 78);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLowerRightLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 178);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLowerRightLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 79);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLowerRightLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 179);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLowerRightLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 80);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLowerRightLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 180);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLowerRightLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 81);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLowerRightLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 181);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLowerRightLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 82);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLowerRightLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 182);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteLowerRightLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 83);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteLowerRightLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 183);
                        }
                    }
                }

                // The white upper right view has base 84: ids 84 to 89, or 184 to 189. Here upper
                // right comes before upper left, the reverse of the black views, so the ids follow
                // block order and not the name pattern.
                if (theExactCommand.equals("edit_white_upper_right_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteUpperRightLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 84);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteUpperRightLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 184);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteUpperRightLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 85);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteUpperRightLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 185);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteUpperRightLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 86);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteUpperRightLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 186);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteUpperRightLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 87);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteUpperRightLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 187);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteUpperRightLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 88);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteUpperRightLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 188);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteUpperRightLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 89);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteUpperRightLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 189);
                        }
                    }
                }

                // The white upper left view has base 90, the last one: ids 90 to 95, or 190 to
                // 195.
                if (theExactCommand.equals("edit_white_upper_left_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteUpperLeftLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 90);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteUpperLeftLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 190);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteUpperLeftLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 91);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteUpperLeftLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 191);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteUpperLeftLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 92);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteUpperLeftLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 192);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteUpperLeftLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 93);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteUpperLeftLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 193);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteUpperLeftLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 94);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteUpperLeftLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 194);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.whiteUpperLeftLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 95);
                        }
                        else {
                            lookValue = PortraitBoardState.whiteUpperLeftLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 195);
                        }
                    }
                }

                // screenMode is set before invalidateOptionsMenu. The menu is recreated later, so
                // by then it sees the new mode. The options are reloaded before the render request
                // so the redraw uses them.
                if (theExactCommand.equals("touch_play"))
                {
                        EvteRiaActivity.screenMode = 1;
                        EvteRiaActivity.activityHost.invalidateOptionsMenu();
                        EvteRiaActivity.actionBar.setTitle(R.string.ron_to_WiFi_title);
                        EvteRiaActivity.actionBar.setSubtitle(R.string.ron_to_WiFi_subtitle);
                        GameSettings.reloadOptions();

                        if(MyGooglePlayActivity.gameViewActive == true)
                            MyGooglePlayActivity.gameView.requestRender();
                        else
                            EvteRiaActivity.glView.requestRender();
                }

                // The piece id is taken from the stored value of the matched option,
                // optionValues[mapIndex], not from the label. On success the method returns at
                // once, which skips the render request and every later command check. When no
                // piece is found, it falls through to those checks and then leaves the loop
                // without a render.
                if (theExactCommand.equals("Swap With"))
                {
                    readLine(GameSettings.optionValues[mapIndex],0,string2);
                    // parseInt throws NumberFormatException if the stored value is not a plain
                    // decimal integer, so the option value must be digits only.
                    int swapPieceID = Integer.parseInt(string2.toString());
                    // Only pieces with placedFlag 0 are candidates. If several unplaced pieces
                    // share the id, each is marked selected, but selectedPieceIndex keeps the
                    // index of the last one. Only that last piece is cleared again after the swap.
                    for (short index = 0; index < GameState.currentUnit; index++) {
                        if (GameState.pieces[index].pieceId == swapPieceID && GameState.pieces[index].placedFlag == 0) {
                            GameState.pieces[index].selected = yes;
                            // This stores the piece's own index field, not the loop position. The
                            // later pieces[selectedPieceIndex] lookup relies on the two referring
                            // to the same entry.
                            GameState.selectedPieceIndex = GameState.pieces[index].index;
                        }
                    }
                    String theNaturalPlayersInterruption = "SWAP_WITH_KNOWN_1";
                    // 32767 means that no piece was selected.
                    if (GameState.selectedPieceIndex != 32767) {
                        // The interruption text, together with lastMoveIds, is all applyAction
                        // receives here. lastMoveIds is not updated by this branch, so it holds
                        // whatever was stored before.
                        GameActions.applyAction(theNaturalPlayersInterruption, GameState.lastMoveIds);
                        Piece swappedPiece = GameState.pieces[GameState.selectedPieceIndex];
                        swappedPiece.selected = no;
                        // The answer is forced to 'Y' and applied at once, after the swap and
                        // after the piece is unselected, so the prompt is settled without further
                        // input.
                        GameSettings.answer = 'Y';
                        GameSettings.applyAnswer();
                        // The return ends onReceive itself, not just the loop.
                        return;
                    }
                }

                // This command is matched by a full sentence, unlike the snake case commands
                // elsewhere. The sender has to use exactly this text.
                if (theExactCommand.equals("Add To Piece Or Swap With Article It Already Has"))
                {
                    // The label is compared with the text of R.string.rAddThisArticle from the
                    // Resources picked at the start. The selection must therefore be in the same
                    // language as those Resources. Anything else takes the swap path below.
                    if(string1.toString().equals(resources.getString(R.string.rAddThisArticle))) {
                        // The add path reads the value of the matched option,
                        // optionValues[mapIndex].
                        readLine(GameSettings.optionValues[mapIndex], 0, string2);
                        int swapPieceID = Integer.parseInt(string2.toString());
                        for (short index = 0; index < GameState.currentUnit; index++) {
                            if (GameState.pieces[index].pieceId == swapPieceID && GameState.pieces[index].placedFlag == 0) {
                                GameState.pieces[index].selected = yes;
                                // Same index rule as in swap_but_which: the piece's index field is
                                // stored and then used to index pieces.
                                GameState.selectedPieceIndex = GameState.pieces[index].index;
                                // lastMoveIds gets the square of the chosen piece before
                                // applyAction, so the action receives that square. With several
                                // matches, the last match's square is kept.
                                GameState.lastMoveIds[0] = GameState.pieces[GameState.selectedPieceIndex].posX;
                                GameState.lastMoveIds[1] = GameState.pieces[GameState.selectedPieceIndex].posY;
                            }
                        }
                        // Adding uses the "PLAYER" interruption. Swapping uses
                        // "SWAP_WITH_KNOWN_1".
                        String theNaturalPlayersInterruption = "PLAYER";
                        // 32767 again means no piece was selected. As with swap_but_which, nothing
                        // here resets selectedPieceIndex before the loop.
                        if (GameState.selectedPieceIndex != 32767) {
                            GameActions.applyAction(theNaturalPlayersInterruption, GameState.lastMoveIds);
                            Piece swappedPiece = GameState.pieces[GameState.selectedPieceIndex];
                            swappedPiece.selected = no;
                            GameSettings.answer = 'Y';
                            GameSettings.applyAnswer();
                            return;
                        }
                    }
                    else {
                        // The swap path always reads the first option value, optionValues[0],
                        // whatever option matched. The piece id must therefore be stored in entry
                        // 0 for this command.
                        readLine(GameSettings.optionValues[0],0,string2);
                        int swapPieceID = Integer.parseInt(string2.toString());
                        for (short index = 0; index < GameState.currentUnit; index++) {
                            if (GameState.pieces[index].pieceId == swapPieceID && GameState.pieces[index].placedFlag == 0) {
                                GameState.pieces[index].selected = yes;
                                // Unlike the add path, this stores the loop position directly as
                                // the index.
                                GameState.selectedPieceIndex = index;
                                GameState.lastMoveIds[0] = GameState.pieces[GameState.selectedPieceIndex].posX;
                                GameState.lastMoveIds[1] = GameState.pieces[GameState.selectedPieceIndex].posY;
                            }
                        }
                        // The swap path uses the same interruption text as swap_but_which, which
                        // asks first when the piece carries more than one article.
                        String theNaturalPlayersInterruption = "SWAP_WITH_KNOWN_1";
                        if (GameState.selectedPieceIndex != 32767) {
                            if (GameActions.askWhichSwap(GameState.selectedPieceIndex)) return;
                            GameActions.applyAction(theNaturalPlayersInterruption, GameState.lastMoveIds);
                            Piece swappedPiece = GameState.pieces[GameState.selectedPieceIndex];
                            swappedPiece.selected = no;
                            GameSettings.answer = 'Y';
                            GameSettings.applyAnswer();
                            return;
                        }
                    }
                }

                // "White" sets editorOpen and "Black" sets editorDirty. Neither clears the other
                // flag. The status text is set for every selection under this command, even one
                // that matches neither color, so contentView must exist whenever this command
                // arrives.
                if (theExactCommand.equals("what_color_do_you_want"))
                {
                        if (string1.toString().equals("White"))
                        {
                            // post only queues selectNothingAction on the main thread's handler:
                            // the waiting dialog opens after this call has returned, so its
                            // colour exchange reads the flag set below.
                            if (GameState.wifiGameActive == true) {
                                WiFiDirectActivity.handler.post(WiFiDirectActivity.selectNothingAction);
                            }
                            GameState.editorOpen = true;
                        }
                        if (string1.toString().equals("Black"))
                        {
                            if (GameState.wifiGameActive == true) {
                                WiFiDirectActivity.handler.post(WiFiDirectActivity.selectNothingAction);
                            }
                            GameState.editorDirty = true;
                        }

                    ((TextView) DeviceDetailFragment.contentView.findViewById(R.id.status_text))
                            .setText(resources.getString(R.string.client_text2));
                }

                // The government choice is applied first and the auto save written after it, so
                // the file holds the new choice. The save path is the app's files directory
                // followed by "/saved_games/auto_save".
                if (theExactCommand.equals("choose_gov"))
                {
                    applyGovernment(string1.toString());
                    SaveManager.save(MyApplication.appContext.getFilesDir() + "/saved_games/auto_save", 1);
                }

                // When multiplayerMode is 1, the choice is not applied here. It is turned into a
                // request for the other players, sent straight to each participant while the game
                // view is active and through a CommandSenderTask otherwise. In any other mode,
                // applyStealthOption applies it locally.
                if (theExactCommand.equals("change_stealth"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        // gameViewActive is read once, before the request is built, and that value
                        // decides how it is sent. The render request at the end reads the flag
                        // again.
                        boolean viewActive = MyGooglePlayActivity.gameViewActive;
                        // buildStealthRequest must leave pendingRequest non-null, because its
                        // length is read right after when the view is active.
                        buildStealthRequest(string1);

                        if(viewActive) {
                            // Send the request to every other participant.
                            for (int v = 0; v < pendingRequest.length(); v++) {
                                // The cast keeps only the low 8 bits of each char. Characters
                                // above 255 would arrive changed, while the ASCII request texts
                                // built in this class pass through unchanged.
                                MyGooglePlayActivity.messageBuffer[v] = (byte) pendingRequest.charAt(v);
                            }
                            // A 0 byte marks the end of the request. messageBuffer must hold at
                            // least the request length plus one byte. Receivers have to stop at
                            // this 0 rather than at the buffer's end, because the whole buffer is
                            // passed on.
                            MyGooglePlayActivity.messageBuffer[pendingRequest.length()] = 0;
                            // The participant whose A() equals currentPlayerId is skipped, so each
                            // other participant gets one copy and this player gets none.
                            for (b.c.a.a.f.i.d participant : MyGooglePlayActivity.participants) {
                                if (participant.A().equals(MyGooglePlayActivity.currentPlayerId)) {
                                    continue;
                                }
                                ((b.c.a.a.g.d.e) b.c.a.a.f.c_2.i).a(MyGooglePlayActivity.apiClient, null, MyGooglePlayActivity.messageBuffer, MyGooglePlayActivity.pendingMatchId, participant.A());
                            }
                        }
                        else {
                            // The task is given only a single empty string. pendingRequest is
                            // already set by the time it starts.
                            CommandSenderTask task = new CommandSenderTask();
                            task.executeOnPool(new String[]{""});
                        }
                    }
                    else {
                        applyStealthOption(string1);
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Same flow as change_stealth, with setSubmersionRequest building the request and
                // applySubmergedOption handling local play.
                if (theExactCommand.equals("change_submersion"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        boolean viewActive = MyGooglePlayActivity.gameViewActive;
                        // Must run before the copy loop below, which reads pendingRequest's length
                        // and characters.
                        setSubmersionRequest(string1);

                        if(viewActive) {
                            // Send the request to every other participant.
                            for (int v = 0; v < pendingRequest.length(); v++) {
                                MyGooglePlayActivity.messageBuffer[v] = (byte) pendingRequest.charAt(v);
                            }
                            MyGooglePlayActivity.messageBuffer[pendingRequest.length()] = 0;
                            for (b.c.a.a.f.i.d participant : MyGooglePlayActivity.participants) {
                                if (participant.A().equals(MyGooglePlayActivity.currentPlayerId)) {
                                    continue;
                                }
                                ((b.c.a.a.g.d.e) b.c.a.a.f.c_2.i).a(MyGooglePlayActivity.apiClient, null, MyGooglePlayActivity.messageBuffer, MyGooglePlayActivity.pendingMatchId, participant.A());
                            }
                        }
                        else {
                            CommandSenderTask task = new CommandSenderTask();
                            task.executeOnPool(new String[]{""});
                        }
                    }
                    else {
                        applySubmergedOption(string1);
                    }
                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // The request is built inside each send path because this command has no helper.
                // The two paths must stay identical in the texts they test. In local play,
                // submersion-detected stores yes (1) and stealth-detected stores no (0).
                if (theExactCommand.equals("change_stealth_submersion_dominance"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (MyGooglePlayActivity.gameViewActive == true) {
                            // An unmatched selection here leaves the earlier pendingRequest to be
                            // copied out and sent.
                            if (string1.toString().equals("See Stealthed Subterranean Pieces That Are Submersion-Detected"))
                                pendingRequest = "request:rchange_stealth_submersion_dominance:rSeeStealthedSubterraneanPiecesThatAreSubmersionDetected";

                            if (string1.toString().equals("See Stealthed Subterranean Pieces That Are Stealth-Detected"))
                                pendingRequest = "request:rchange_stealth_submersion_dominance:rSeeStealthedSubterraneanPiecesThatAreStealthDetected";

                            // Send the request to every other participant.
                            for (int v = 0; v < pendingRequest.length(); v++) {
                                // The same byte copy and 0 terminator as in change_stealth.
                                MyGooglePlayActivity.messageBuffer[v] = (byte) pendingRequest.charAt(v);
                            }
                            MyGooglePlayActivity.messageBuffer[pendingRequest.length()] = 0;
                            // The sender is skipped by the same A() test as in change_stealth.
                            for (b.c.a.a.f.i.d participant : MyGooglePlayActivity.participants) {
                                if (participant.A().equals(MyGooglePlayActivity.currentPlayerId)) {
                                    continue;
                                }
                                ((b.c.a.a.g.d.e) b.c.a.a.f.c_2.i).a(MyGooglePlayActivity.apiClient, null, MyGooglePlayActivity.messageBuffer, MyGooglePlayActivity.pendingMatchId, participant.A());
                            }
                        }
                        else {
                            // Keep these two texts and tokens in step with the view-active path
                            // above.
                            if (string1.toString().equals("See Stealthed Subterranean Pieces That Are Submersion-Detected"))
                                pendingRequest = "request:rchange_stealth_submersion_dominance:rSeeStealthedSubterraneanPiecesThatAreSubmersionDetected";

                            if (string1.toString().equals("See Stealthed Subterranean Pieces That Are Stealth-Detected"))
                                pendingRequest = "request:rchange_stealth_submersion_dominance:rSeeStealthedSubterraneanPiecesThatAreStealthDetected";

                            CommandSenderTask task = new CommandSenderTask();
                            task.executeOnPool(new String[]{""});
                        }
                    }
                    else {
                        if(string1.toString().equals("See Stealthed Subterranean Pieces That Are Submersion-Detected"))
                            GameState.defaultCounter = yes;

                        if(string1.toString().equals("See Stealthed Subterranean Pieces That Are Stealth-Detected"))
                            GameState.defaultCounter = no;
                    }
                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // The three texts call three different methods, in the pairs shown. Their names do
                // not follow the Normal, Double, Triple wording, so the pairing has to be kept by
                // hand. "XXX" is literal text in both the labels and the request tokens.
                if (theExactCommand.equals("num_XXX"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("Normal Number of XXX Boxes"))
                            pendingRequest = "request:rnum_XXX:rNormalNumberofXXXBoxes";

                        if (string1.toString().equals("Double the Number of XXX Boxes"))
                            pendingRequest = "request:rnum_XXX:rDoubletheNumberofXXXBoxes";

                        if (string1.toString().equals("Triple the Number of XXX Boxes"))
                            pendingRequest = "request:rnum_XXX:rTripletheNumberofXXXBoxes";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        // In local play an unmatched text calls nothing, but the view is still
                        // asked to render.
                        if (string1.toString().equals("Normal Number of XXX Boxes"))
                            applyXxxLayout();

                        if (string1.toString().equals("Double the Number of XXX Boxes"))
                            setupBoards();

                        if (string1.toString().equals("Triple the Number of XXX Boxes"))
                            setupInitialLayout();
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Normal calls applyWeaponLayout, Double calls applyWeaponLoadout and Triple calls
                // configureWeaponCombos. In multiplayer these are not called at all, because only
                // the request is sent.
                if (theExactCommand.equals("num_weapons_defenses"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("Normal Number of Standard Weapons/Defenses"))
                            pendingRequest = "request:rnum_weapons_defenses:rNormalNumberofStandardWeaponsDefenses";

                        if (string1.toString().equals("Double the Number of Standard Weapons/Defenses"))
                            pendingRequest = "request:rnum_weapons_defenses:rDoubletheNumberofStandardWeaponsDefenses";

                        if (string1.toString().equals("Triple the Number of Standard Weapons/Defenses"))
                            pendingRequest = "request:rnum_weapons_defenses:rTripletheNumberofStandardWeaponsDefenses";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("Normal Number of Standard Weapons/Defenses"))
                            applyWeaponLayout();

                        if (string1.toString().equals("Double the Number of Standard Weapons/Defenses"))
                            applyWeaponLoadout();

                        if (string1.toString().equals("Triple the Number of Standard Weapons/Defenses"))
                            configureWeaponCombos();
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // "No Extra Defenses" calls applyExtraDefenses2 and "Extra Defenses" calls
                // applyExtraDefenses. The match is whole-string, so the first label never triggers
                // the second check.
                if (theExactCommand.equals("num_extra_defenses"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("No Extra Defenses"))
                            pendingRequest = "request:rnum_extra_defenses:rNoExtraDefenses";

                        if (string1.toString().equals("Extra Defenses"))
                            pendingRequest = "request:rnum_extra_defenses:rExtraDefenses";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("No Extra Defenses"))
                            applyExtraDefenses2();

                        if (string1.toString().equals("Extra Defenses"))
                            applyExtraDefenses();
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // No, Normal and Double call resetReinforcements, updateReinforcements and
                // advanceReinforcements, in that order.
                if (theExactCommand.equals("num_reinforcements"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("No Reinforcements"))
                            pendingRequest = "request:rnum_reinforcements:rNoReinforcements";

                        if (string1.toString().equals("Normal Reinforcements"))
                            pendingRequest = "request:rnum_reinforcements:rNormalReinforcements";

                        if (string1.toString().equals("Double the Reinforcements"))
                            pendingRequest = "request:rnum_reinforcements:rDoubletheReinforcements";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("No Reinforcements"))
                            resetReinforcements();

                        if (string1.toString().equals("Normal Reinforcements"))
                            updateReinforcements();

                        if (string1.toString().equals("Double the Reinforcements"))
                            advanceReinforcements();
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Numeric settings send the digit itself after the last colon, as in
                // "request:roff_level_rocket_range:1". Named settings send an r-prefixed token
                // instead.
                if (theExactCommand.equals("off_level_rocket_range"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("0"))
                            pendingRequest = "request:roff_level_rocket_range:0";

                        if (string1.toString().equals("1"))
                            pendingRequest = "request:roff_level_rocket_range:1";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        // "0" stores no, which is 0, and "1" stores yes, which is 1, so the stored
                        // byte equals the digit shown.
                        if (string1.toString().equals("0"))
                            GameState.offLevelRocketRange = no;

                        if (string1.toString().equals("1"))
                            GameState.offLevelRocketRange = yes;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Only "2", "3" and "4" are handled. Any other text changes nothing locally and
                // leaves pendingRequest as it was.
                if (theExactCommand.equals("change_homing_range"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("2"))
                            pendingRequest = "request:rchange_homing_range:2";

                        if (string1.toString().equals("3"))
                            pendingRequest = "request:rchange_homing_range:3";

                        if (string1.toString().equals("4"))
                            pendingRequest = "request:rchange_homing_range:4";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("2"))
                            GameState.homingRange = (byte) 2;

                        if (string1.toString().equals("3"))
                            GameState.homingRange = (byte) 3;

                        if (string1.toString().equals("4"))
                            GameState.homingRange = (byte) 4;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // This is the only setting with an else. With multiplayerMode 1, only the exact
                // text "3" requests 3, and any other selection requests 40. In local play, "3"
                // stores 3 and any other text stores 40. An unexpected selection therefore never
                // leaves the value unchanged here, unlike the other numeric settings.
                if (theExactCommand.equals("change_maximum_stun"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("3"))
                            pendingRequest = "request:rchange_maximum_stun:3";
                        else
                            pendingRequest = "request:rchange_maximum_stun:40";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("3"))
                            GameState.maximumStun = (byte) 3;
                        else
                            GameState.maximumStun = (byte) 40;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Only "4" through "9" are handled. The stored byte equals the digit.
                if (theExactCommand.equals("change_maximum_stun_range"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("4"))
                            pendingRequest = "request:rchange_maximum_stun_range:4";

                        if (string1.toString().equals("5"))
                            pendingRequest = "request:rchange_maximum_stun_range:5";

                        if (string1.toString().equals("6"))
                            pendingRequest = "request:rchange_maximum_stun_range:6";

                        if (string1.toString().equals("7"))
                            pendingRequest = "request:rchange_maximum_stun_range:7";

                        if (string1.toString().equals("8"))
                            pendingRequest = "request:rchange_maximum_stun_range:8";

                        if (string1.toString().equals("9"))
                            pendingRequest = "request:rchange_maximum_stun_range:9";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("4"))
                            GameState.maximumStunRange = (byte) 4;

                        if (string1.toString().equals("5"))
                            GameState.maximumStunRange = (byte) 5;

                        if (string1.toString().equals("6"))
                            GameState.maximumStunRange = (byte) 6;

                        if (string1.toString().equals("7"))
                            GameState.maximumStunRange = (byte) 7;

                        if (string1.toString().equals("8"))
                            GameState.maximumStunRange = (byte) 8;

                        if (string1.toString().equals("9"))
                            GameState.maximumStunRange = (byte) 9;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // "1" stores yes, which is the value 1, and "2" stores 2, so the stored range
                // equals the digit.
                if (theExactCommand.equals("change_maximum_flamer_range"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("1"))
                            pendingRequest = "request:rchange_maximum_flamer_range:1";

                        if (string1.toString().equals("2"))
                            pendingRequest = "request:rchange_maximum_flamer_range:2";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("1"))
                            GameState.maximumFlamerRange = yes;

                        if (string1.toString().equals("2"))
                            GameState.maximumFlamerRange = (byte) 2;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Only "2", "3" and "4" are handled, stored as the same numbers.
                if (theExactCommand.equals("change_stealth_detect_range"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("2"))
                            pendingRequest = "request:rchange_stealth_detect_range:2";

                        if (string1.toString().equals("3"))
                            pendingRequest = "request:rchange_stealth_detect_range:3";

                        if (string1.toString().equals("4"))
                            pendingRequest = "request:rchange_stealth_detect_range:4";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("2"))
                            GameState.stealthDetectRange = (byte) 2;

                        if (string1.toString().equals("3"))
                            GameState.stealthDetectRange = (byte) 3;

                        if (string1.toString().equals("4"))
                            GameState.stealthDetectRange = (byte) 4;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Same range and storage as the stealth detect range.
                if (theExactCommand.equals("change_submersion_detect_range"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("2"))
                            pendingRequest = "request:rchange_submersion_detect_range:2";

                        if (string1.toString().equals("3"))
                            pendingRequest = "request:rchange_submersion_detect_range:3";

                        if (string1.toString().equals("4"))
                            pendingRequest = "request:rchange_submersion_detect_range:4";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("2"))
                            GameState.submersionDetectRange = (byte) 2;

                        if (string1.toString().equals("3"))
                            GameState.submersionDetectRange = (byte) 3;

                        if (string1.toString().equals("4"))
                            GameState.submersionDetectRange = (byte) 4;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // gameMode and competitionLabel are always set together. "C" goes with competitive
                // and "N" with non-competitive, so the two must not be changed one without the
                // other.
                if (theExactCommand.equals("competition_mode"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("Competitive"))
                            pendingRequest = "request:rcompetition_mode:rCompetitive";

                        if (string1.toString().equals("Non-Competitive"))
                            pendingRequest = "request:rcompetition_mode:rNonCompetitive";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("Competitive")) {
                            GameState.gameMode = GameState.CompetitionMode.competitive;
                            GameState.competitionLabel = "C";
                        }

                        if (string1.toString().equals("Non-Competitive")) {
                            GameState.gameMode = GameState.CompetitionMode.non_competitive;
                            GameState.competitionLabel = "N";
                        }
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // The token for "Doze Enemy" is rDozeTheEnemy. The receiving side has to know this
                // token rather than derive it from the label.
                if (theExactCommand.equals("doze_enemy"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("Doze Enemy"))
                            pendingRequest = "request:rdoze_enemy:rDozeTheEnemy";

                        if (string1.toString().equals("Cannot Doze Enemy"))
                            pendingRequest = "request:rdoze_enemy:rCannotDozeEnemy";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("Doze Enemy"))
                            GameState.dozeEnemy = yes;

                        if (string1.toString().equals("Cannot Doze Enemy"))
                            GameState.dozeEnemy = no;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Each choice sets a movement range together with a secondary range. The two must
                // stay paired as listed. For the tank and the queen as tank, the secondary range
                // is the movement range minus 3: 6 gives 3, 7 gives 4, 8 gives 5. For the cleric
                // and the queen as cleric it is the movement range minus 4: 6 gives 2, 7 gives 3,
                // 8 gives 4. A choice changes only its own piece kind and leaves the other three
                // pairs as they were.
                if (theExactCommand.equals("movement_range"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("Move Tank 6 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveTank6Squares";

                        if (string1.toString().equals("Move Tank 7 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveTank7Squares";

                        if (string1.toString().equals("Move Tank 8 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveTank8Squares";

                        if (string1.toString().equals("Move Cleric 6 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveCleric6Squares";

                        if (string1.toString().equals("Move Cleric 7 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveCleric7Squares";

                        if (string1.toString().equals("Move Cleric 8 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveCleric8Squares";

                        if (string1.toString().equals("Move Queen As Tank 6 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveQueenAsTank6Squares";

                        if (string1.toString().equals("Move Queen As Tank 7 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveQueenAsTank7Squares";

                        if (string1.toString().equals("Move Queen As Tank 8 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveQueenAsTank8Squares";

                        if (string1.toString().equals("Move Queen As Cleric 6 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveQueenAsCleric6Squares";

                        if (string1.toString().equals("Move Queen As Cleric 7 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveQueenAsCleric7Squares";

                        if (string1.toString().equals("Move Queen As Cleric 8 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveQueenAsCleric8Squares";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        // Local play writes both numbers of a pair in one step, so a piece kind
                        // never keeps its range from one choice with the secondary range from
                        // another.
                        if (string1.toString().equals("Move Tank 6 Squares")) {
                            GameState.tankMovementRange = (byte) 6;
                            GameState.tankSecondaryRange = (byte) 3;
                        }

                        if (string1.toString().equals("Move Tank 7 Squares")) {
                            GameState.tankMovementRange = (byte) 7;
                            GameState.tankSecondaryRange = (byte) 4;
                        }

                        if (string1.toString().equals("Move Tank 8 Squares")) {
                            GameState.tankMovementRange = (byte) 8;
                            GameState.tankSecondaryRange = (byte) 5;
                        }

                        if (string1.toString().equals("Move Cleric 6 Squares")) {
                            GameState.clericMovementRange = (byte) 6;
                            GameState.clericSecondaryRange = (byte) 2;
                        }

                        if (string1.toString().equals("Move Cleric 7 Squares")) {
                            GameState.clericMovementRange = (byte) 7;
                            GameState.clericSecondaryRange = (byte) 3;
                        }

                        if (string1.toString().equals("Move Cleric 8 Squares")) {
                            GameState.clericMovementRange = (byte) 8;
                            GameState.clericSecondaryRange = (byte) 4;
                        }

                        if (string1.toString().equals("Move Queen As Tank 6 Squares")) {
                            GameState.queenAsTankMovementRange = (byte) 6;
                            GameState.queenAsTankSecondaryRange = (byte) 3;
                        }

                        if (string1.toString().equals("Move Queen As Tank 7 Squares")) {
                            GameState.queenAsTankMovementRange = (byte) 7;
                            GameState.queenAsTankSecondaryRange = (byte) 4;
                        }

                        if (string1.toString().equals("Move Queen As Tank 8 Squares")) {
                            GameState.queenAsTankMovementRange = (byte) 8;
                            GameState.queenAsTankSecondaryRange = (byte) 5;
                        }

                        if (string1.toString().equals("Move Queen As Cleric 6 Squares")) {
                            GameState.queenAsClericMovementRange = (byte) 6;
                            GameState.queenAsClericSecondaryRange = (byte) 2;
                        }

                        if (string1.toString().equals("Move Queen As Cleric 7 Squares")) {
                            GameState.queenAsClericMovementRange = (byte) 7;
                            GameState.queenAsClericSecondaryRange = (byte) 3;
                        }

                        if (string1.toString().equals("Move Queen As Cleric 8 Squares")) {
                            GameState.queenAsClericMovementRange = (byte) 8;
                            GameState.queenAsClericSecondaryRange = (byte) 4;
                        }
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // With multiplayerMode 1, the two plain movement styles build their request and
                // start the task at once. Mass destruction only sets pendingRequest and then shows
                // the three pawn choices under the command "CMDPawns". Its request goes out only
                // from the CMDPawns branch, once a pawn choice is made. Local play sets exactly
                // one of the three movement flags to yes and clears the other two. Mass
                // destruction shows the same pawn list in local play as well.
                if (theExactCommand.equals("general_movement"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("Weaponized Chess"))
                        {
                            // The token for the text "Weaponized Chess" is rEvteRia,
                            // so request tokens cannot be built from the selection text alone.
                            pendingRequest = "request:rgeneral_movement:rEvteRia";

                            CommandSenderTask task = new CommandSenderTask();
                            task.executeOnPool(new String[]{""});
                        }

                        if (string1.toString().equals("Standard Chess"))
                        {
                            pendingRequest = "request:rgeneral_movement:rStandardChess";

                            CommandSenderTask task = new CommandSenderTask();
                            task.executeOnPool(new String[]{""});
                        }

                        if (string1.toString().equals("Chess of Mass Destruction"))
                        {
                            pendingRequest = "request:rgeneral_movement:rChessofMassDestruction";

                            // The array has room for 16 entries, but only the first three are
                            // filled. The count 3 passed to configureOptions has to match the
                            // number of filled entries.
                            String[] pawnOptions = new String[16];
                            pawnOptions[0] = "All Sides and Forward";
                            pawnOptions[1] = "All Forward";
                            pawnOptions[2] = "All but Directly in Front";
                            // "CMDPawns" is the command that comes back with the pawn choice. It
                            // must stay equal to the string tested in the CMDPawns branch below.
                            GameSettings.configureOptions(pawnOptions, 3, "CMDPawns");
                            GameSettings.refreshOptions();
                        }
                    }
                    else {
                        if (string1.toString().equals("Weaponized Chess")) {
                            GameState.weaponizedChessMovement = yes;
                            GameState.standardChessMovement = no;
                            GameState.massDestructionMovement = no;
                        }

                        if (string1.toString().equals("Standard Chess")) {
                            GameState.weaponizedChessMovement = no;
                            GameState.standardChessMovement = yes;
                            GameState.massDestructionMovement = no;
                        }

                        if (string1.toString().equals("Chess of Mass Destruction")) {
                            GameState.weaponizedChessMovement = no;
                            GameState.standardChessMovement = no;
                            GameState.massDestructionMovement = yes;

                            String[] pawnOptions = new String[16];
                            pawnOptions[0] = "All Sides and Forward";
                            pawnOptions[1] = "All Forward";
                            pawnOptions[2] = "All but Directly in Front";
                            GameSettings.configureOptions(pawnOptions, 3, "CMDPawns");
                            GameSettings.refreshOptions();
                        }
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // This is the second step of choosing "Chess of Mass Destruction" with
                // multiplayerMode 1. The general_movement branch has already set pendingRequest to
                // the mass destruction request and opened this pawn list, but sent nothing. Here
                // the pawn token is joined after that request, and only then is the task started.
                // Pending request "request:rgeneral_movement:rChessofMassDestruction" plus a pick
                // of "All Forward" gives
                // "request:rgeneral_movement:rChessofMassDestruction:rAllForward". If anything
                // else sets pendingRequest between the two steps, the token is added to the wrong
                // request.
                if (theExactCommand.equals("CMDPawns"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        // Each token starts with a colon because it is added onto an existing
                        // request rather than sent alone.
                        if (string1.toString().equals("All Sides and Forward"))
                            pendingRequest = StringHelper.appendTwoStrings(new StringBuilder(), pendingRequest, ":rAllSidesandForward");

                        if (string1.toString().equals("All Forward"))
                            pendingRequest = StringHelper.appendTwoStrings(new StringBuilder(), pendingRequest, ":rAllForward");

                        if (string1.toString().equals("All but Directly in Front"))
                            pendingRequest = StringHelper.appendTwoStrings(new StringBuilder(), pendingRequest, ":rAllbutDirectlyinFront");

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("All Sides and Forward")) {
                            GameState.pawnsAllSidesAndForward = yes;
                            GameState.pawnsAllForward = no;
                            GameState.pawnsAllButDirectlyInFront = no;
                        }

                        if (string1.toString().equals("All Forward")) {
                            GameState.pawnsAllSidesAndForward = no;
                            GameState.pawnsAllForward = yes;
                            GameState.pawnsAllButDirectlyInFront = no;
                        }

                        if (string1.toString().equals("All but Directly in Front")) {
                            GameState.pawnsAllSidesAndForward = no;
                            GameState.pawnsAllForward = no;
                            GameState.pawnsAllButDirectlyInFront = yes;
                        }
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // The same toggle rule as submersion applies. A text ending in ":ON" shows the
                // restriction as currently on, so it requests the OFF token, and ":OFF" requests
                // ON. Local play follows the same inversion: "No King in Air:OFF" stores yes,
                // which is 1, in noKingInAir, and ":ON" stores no, which is 0.
                if (theExactCommand.equals("change_king_restrictions"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("No Stealth King:ON"))
                            pendingRequest = "request:rchange_king_restrictions:rNoStealthKingOFF";

                        if (string1.toString().equals("No Subterranean King:ON"))
                            pendingRequest = "request:rchange_king_restrictions:rNoSubterraneanKingOFF";

                        if (string1.toString().equals("No King in Air:ON"))
                            pendingRequest = "request:rchange_king_restrictions:rNoKinginAirOFF";

                        if (string1.toString().equals("King Cannot Fire Transport Article:ON"))
                            pendingRequest = "request:rchange_king_restrictions:rKingCannotFireTransportArticleOFF";

                        if (string1.toString().equals("No Stealth King:OFF"))
                            pendingRequest = "request:rchange_king_restrictions:rNoStealthKingON";

                        if (string1.toString().equals("No Subterranean King:OFF"))
                            pendingRequest = "request:rchange_king_restrictions:rNoSubterraneanKingON";

                        if (string1.toString().equals("No King in Air:OFF"))
                            pendingRequest = "request:rchange_king_restrictions:rNoKinginAirON";

                        if (string1.toString().equals("King Cannot Fire Transport Article:OFF"))
                            pendingRequest = "request:rchange_king_restrictions:rKingCannotFireTransportArticleON";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        // A selection showing ON turns the flag off. This is the inverse of the
                        // suffix in the text.
                        if(string1.toString().equals("No Stealth King:ON"))
                            GameState.noStealthKing = no;

                        if(string1.toString().equals("No Subterranean King:ON"))
                            GameState.noSubterraneanKing = no;

                        if(string1.toString().equals("No King in Air:ON"))
                            GameState.noKingInAir = no;

                        if(string1.toString().equals("King Cannot Fire Transport Article:ON"))
                            GameState.kingCannotFireTransportArticle = no;

                        if(string1.toString().equals("No Stealth King:OFF"))
                            GameState.noStealthKing = yes;

                        if(string1.toString().equals("No Subterranean King:OFF"))
                            GameState.noSubterraneanKing = yes;

                        if(string1.toString().equals("No King in Air:OFF"))
                            GameState.noKingInAir = yes;

                        if(string1.toString().equals("King Cannot Fire Transport Article:OFF"))
                            GameState.kingCannotFireTransportArticle = yes;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // mapRequest builds the request before the task starts. Local play passes the
                // choice to applyFireTransportOption.
                if (theExactCommand.equals("change_transport_article_restrictions"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        mapRequest(string1);
                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        applyFireTransportOption(string1);
                    }
                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Unlike most settings, no CommandSenderTask is started in this method when
                // multiplayerMode is 1. Everything for that case happens in
                // handleRestrictionToggle.
                if (theExactCommand.equals("change_action_restrictions"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        handleRestrictionToggle(string1);
                    }
                    else {
                        applyOption(string1);
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // As with change_action_restrictions, the multiplayer path only calls
                // handleMoveOnlyToggle. Local play uses applyJetCombatOption.
                if (theExactCommand.equals("moveonly_on"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        handleMoveOnlyToggle(string1);
                    }
                    else {
                        applyJetCombatOption(string1);
                    }
                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // "0" through "8" are handled. no and yes stand for 0 and 1, so the stored byte
                // equals the digit for all nine choices.
                if (theExactCommand.equals("change_rocket_rate_of_fire"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("0"))
                            pendingRequest = "request:rchange_rocket_rate_of_fire:0";

                        if (string1.toString().equals("1"))
                            pendingRequest = "request:rchange_rocket_rate_of_fire:1";

                        if (string1.toString().equals("2"))
                            pendingRequest = "request:rchange_rocket_rate_of_fire:2";

                        if (string1.toString().equals("3"))
                            pendingRequest = "request:rchange_rocket_rate_of_fire:3";

                        if (string1.toString().equals("4"))
                            pendingRequest = "request:rchange_rocket_rate_of_fire:4";

                        if (string1.toString().equals("5"))
                            pendingRequest = "request:rchange_rocket_rate_of_fire:5";

                        if (string1.toString().equals("6"))
                            pendingRequest = "request:rchange_rocket_rate_of_fire:6";

                        if (string1.toString().equals("7"))
                            pendingRequest = "request:rchange_rocket_rate_of_fire:7";

                        if (string1.toString().equals("8"))
                            pendingRequest = "request:rchange_rocket_rate_of_fire:8";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("0"))
                            GameState.rocketRateOfFire = no;

                        if (string1.toString().equals("1"))
                            GameState.rocketRateOfFire = yes;

                        if (string1.toString().equals("2"))
                            GameState.rocketRateOfFire = (byte) 2;

                        if (string1.toString().equals("3"))
                            GameState.rocketRateOfFire = (byte) 3;

                        if (string1.toString().equals("4"))
                            GameState.rocketRateOfFire = (byte) 4;

                        if (string1.toString().equals("5"))
                            GameState.rocketRateOfFire = (byte) 5;

                        if (string1.toString().equals("6"))
                            GameState.rocketRateOfFire = (byte) 6;

                        if (string1.toString().equals("7"))
                            GameState.rocketRateOfFire = (byte) 7;

                        if (string1.toString().equals("8"))
                            GameState.rocketRateOfFire = (byte) 8;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Same mapping as the rocket rate: the stored byte equals the chosen digit from 0
                // to 8.
                if (theExactCommand.equals("change_stunner_rate_of_fire"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("0"))
                            pendingRequest = "request:rchange_stunner_rate_of_fire:0";

                        if (string1.toString().equals("1"))
                            pendingRequest = "request:rchange_stunner_rate_of_fire:1";

                        if (string1.toString().equals("2"))
                            pendingRequest = "request:rchange_stunner_rate_of_fire:2";

                        if (string1.toString().equals("3"))
                            pendingRequest = "request:rchange_stunner_rate_of_fire:3";

                        if (string1.toString().equals("4"))
                            pendingRequest = "request:rchange_stunner_rate_of_fire:4";

                        if (string1.toString().equals("5"))
                            pendingRequest = "request:rchange_stunner_rate_of_fire:5";

                        if (string1.toString().equals("6"))
                            pendingRequest = "request:rchange_stunner_rate_of_fire:6";

                        if (string1.toString().equals("7"))
                            pendingRequest = "request:rchange_stunner_rate_of_fire:7";

                        if (string1.toString().equals("8"))
                            pendingRequest = "request:rchange_stunner_rate_of_fire:8";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("0"))
                            GameState.stunnerRateOfFire = no;

                        if (string1.toString().equals("1"))
                            GameState.stunnerRateOfFire = yes;

                        if (string1.toString().equals("2"))
                            GameState.stunnerRateOfFire = (byte) 2;

                        if (string1.toString().equals("3"))
                            GameState.stunnerRateOfFire = (byte) 3;

                        if (string1.toString().equals("4"))
                            GameState.stunnerRateOfFire = (byte) 4;

                        if (string1.toString().equals("5"))
                            GameState.stunnerRateOfFire = (byte) 5;

                        if (string1.toString().equals("6"))
                            GameState.stunnerRateOfFire = (byte) 6;

                        if (string1.toString().equals("7"))
                            GameState.stunnerRateOfFire = (byte) 7;

                        if (string1.toString().equals("8"))
                            GameState.stunnerRateOfFire = (byte) 8;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Same mapping as the rocket rate: the stored byte equals the chosen digit from 0
                // to 8.
                if (theExactCommand.equals("change_flamer_rate_of_fire"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("0"))
                            pendingRequest = "request:rchange_flamer_rate_of_fire:0";

                        if (string1.toString().equals("1"))
                            pendingRequest = "request:rchange_flamer_rate_of_fire:1";

                        if (string1.toString().equals("2"))
                            pendingRequest = "request:rchange_flamer_rate_of_fire:2";

                        if (string1.toString().equals("3"))
                            pendingRequest = "request:rchange_flamer_rate_of_fire:3";

                        if (string1.toString().equals("4"))
                            pendingRequest = "request:rchange_flamer_rate_of_fire:4";

                        if (string1.toString().equals("5"))
                            pendingRequest = "request:rchange_flamer_rate_of_fire:5";

                        if (string1.toString().equals("6"))
                            pendingRequest = "request:rchange_flamer_rate_of_fire:6";

                        if (string1.toString().equals("7"))
                            pendingRequest = "request:rchange_flamer_rate_of_fire:7";

                        if (string1.toString().equals("8"))
                            pendingRequest = "request:rchange_flamer_rate_of_fire:8";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("0"))
                            GameState.flamerRateOfFire = no;

                        if (string1.toString().equals("1"))
                            GameState.flamerRateOfFire = yes;

                        if (string1.toString().equals("2"))
                            GameState.flamerRateOfFire = (byte) 2;

                        if (string1.toString().equals("3"))
                            GameState.flamerRateOfFire = (byte) 3;

                        if (string1.toString().equals("4"))
                            GameState.flamerRateOfFire = (byte) 4;

                        if (string1.toString().equals("5"))
                            GameState.flamerRateOfFire = (byte) 5;

                        if (string1.toString().equals("6"))
                            GameState.flamerRateOfFire = (byte) 6;

                        if (string1.toString().equals("7"))
                            GameState.flamerRateOfFire = (byte) 7;

                        if (string1.toString().equals("8"))
                            GameState.flamerRateOfFire = (byte) 8;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Same mapping as the rocket rate: the stored byte equals the chosen digit from 0
                // to 8.
                if (theExactCommand.equals("change_conversion_symbol_rate_of_fire"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("0"))
                            pendingRequest = "request:rchange_conversion_symbol_rate_of_fire:0";

                        if (string1.toString().equals("1"))
                            pendingRequest = "request:rchange_conversion_symbol_rate_of_fire:1";

                        if (string1.toString().equals("2"))
                            pendingRequest = "request:rchange_conversion_symbol_rate_of_fire:2";

                        if (string1.toString().equals("3"))
                            pendingRequest = "request:rchange_conversion_symbol_rate_of_fire:3";

                        if (string1.toString().equals("4"))
                            pendingRequest = "request:rchange_conversion_symbol_rate_of_fire:4";

                        if (string1.toString().equals("5"))
                            pendingRequest = "request:rchange_conversion_symbol_rate_of_fire:5";

                        if (string1.toString().equals("6"))
                            pendingRequest = "request:rchange_conversion_symbol_rate_of_fire:6";

                        if (string1.toString().equals("7"))
                            pendingRequest = "request:rchange_conversion_symbol_rate_of_fire:7";

                        if (string1.toString().equals("8"))
                            pendingRequest = "request:rchange_conversion_symbol_rate_of_fire:8";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("0"))
                            GameState.conversionSymbolRateOfFire = no;

                        if (string1.toString().equals("1"))
                            GameState.conversionSymbolRateOfFire = yes;

                        if (string1.toString().equals("2"))
                            GameState.conversionSymbolRateOfFire = (byte) 2;

                        if (string1.toString().equals("3"))
                            GameState.conversionSymbolRateOfFire = (byte) 3;

                        if (string1.toString().equals("4"))
                            GameState.conversionSymbolRateOfFire = (byte) 4;

                        if (string1.toString().equals("5"))
                            GameState.conversionSymbolRateOfFire = (byte) 5;

                        if (string1.toString().equals("6"))
                            GameState.conversionSymbolRateOfFire = (byte) 6;

                        if (string1.toString().equals("7"))
                            GameState.conversionSymbolRateOfFire = (byte) 7;

                        if (string1.toString().equals("8"))
                            GameState.conversionSymbolRateOfFire = (byte) 8;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // This and the following toggles change only what this device shows. They are
                // applied directly, whatever multiplayerMode is, and no request is built.
                if (theExactCommand.equals("toggle_reinforcement"))
                {
                    if (string1.toString().equals("Show Where All Reinforcements Will Come In"))
                        GameState.showReinforcementLocations = yes;

                    if (string1.toString().equals("Do Not Show Reinforcement Locations"))
                        GameState.showReinforcementLocations = no;

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("toggle_no_article_on_ground"))
                {
                    if (string1.toString().equals("Show No Articles On Ground"))
                        GameState.hideArticlesOnGround = yes;

                    if (string1.toString().equals("Show Articles On Ground Too"))
                        GameState.hideArticlesOnGround = no;

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Each level filter has its own flag and its own command. "Show All Levels" clears
                // only the flag of the command it arrives with, and setting one filter leaves the
                // others unchanged.
                if (theExactCommand.equals("toggle_see_ground_only"))
                {
                    if (string1.toString().equals("Show Ground Level Only"))
                        GameState.showGroundLevelOnly = yes;

                    if (string1.toString().equals("Show All Levels"))
                        GameState.showGroundLevelOnly = no;

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("toggle_see_sub_only"))
                {
                    if (string1.toString().equals("Show Subterranean Level Only"))
                        GameState.showSubterraneanLevelOnly = yes;

                    if (string1.toString().equals("Show All Levels"))
                        GameState.showSubterraneanLevelOnly = no;

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("toggle_see_air_only"))
                {
                    if (string1.toString().equals("Show Air Level Only"))
                        GameState.showAirLevelOnly = yes;

                    if (string1.toString().equals("Show All Levels"))
                        GameState.showAirLevelOnly = no;

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // The black and white filters are separate flags. Choosing one does not clear the
                // other.
                if (theExactCommand.equals("toggle_see_black_only"))
                {
                    if (string1.toString().equals("Show Black Pieces Only"))
                        GameState.showBlackPiecesOnly = yes;

                    if (string1.toString().equals("Show All Pieces"))
                        GameState.showBlackPiecesOnly = no;

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("toggle_see_white_only"))
                {
                    if (string1.toString().equals("Show White Pieces Only"))
                        GameState.showWhitePiecesOnly = yes;

                    if (string1.toString().equals("Show All Pieces"))
                        GameState.showWhitePiecesOnly = no;

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // All the color commands share one dialog. The command is passed along with the
                // selection so the dialog can tell which element is being recolored.
                if (theExactCommand.equals("change_projectile_green") || theExactCommand.equals("change_stun_yellow")
                        || theExactCommand.equals("change_flame_blue") || theExactCommand.equals("change_conversion_orange")
                        || theExactCommand.equals("change_xxx_box_brown") || theExactCommand.equals("change_stealth_cyan")
                        || theExactCommand.equals("change_transport_purple")
                        || theExactCommand.equals("change_background_dark_red_aqua")
                        || theExactCommand.equals("change_piece_black") || theExactCommand.equals("change_piece_white")
                        || theExactCommand.equals("change_negation_red"))
                {
                    showColorDialog(string1, theExactCommand);

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("change_color")) {
                    handleColorChoice(string1);

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("color_themes1")) {
                    applyTheme(string1);

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("color_themes2")) {
                    applyPalette(string1);

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("change_language1")) {
                    handleLanguageGroupOne(string1);

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("change_language2")) {
                    handleLanguageGroupTwo(string1);

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("change_language3")) {
                    handleLanguageGroupThree(string1);

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("change_language4")) {
                    handleLanguageGroupFour(string1);

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("toggle_lighting"))
                {
                    if (string1.toString().equals("Show Lighting"))
                        GameState.showLighting = yes;

                    if (string1.toString().equals("No Lighting"))
                        GameState.showLighting = no;

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Only turning the vanish spot off also calls clearTurnMoves. Turning it on sets
                // the flag alone.
                if (theExactCommand.equals("toggle_continue_to_see"))
                {
                    if (string1.toString().equals("Continue To See Where Enemy Went Stealth"))
                        GameState.showVanishSpot = yes;

                    if (string1.toString().equals("Do Not Show Vanish Spot")) {
                        GameState.showVanishSpot = no;
                        clearTurnMoves();
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // The flag and the mode are set together, and both must agree.
                if (theExactCommand.equals("toggle_show_possible_locations"))
                {
                    if (string1.toString().equals("Show Possible Locations of Stealthy Enemy")) {
                        GameState.showPossibleLocations = yes;
                        GameState.possibleLocationsMode = GameState.PossibleLocationsMode.see_show_possible_locations;
                    }

                    if (string1.toString().equals("Do Not Show Possible Locations")) {
                        GameState.showPossibleLocations = no;
                        GameState.possibleLocationsMode = GameState.PossibleLocationsMode.no_see_show_possible_locations;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }
            break; // Only the first matching option is handled.
            }
    }

// Maps option-change messages to transport and fire restriction requests, and sends the
// pending request over a socket from a background task.

    /**
     * Runs tasks on the shared thread pool so they can run in parallel rather than one after
     * another on the default serial executor.
     */
    public abstract class ThreadPoolTask<T, V, Q> extends AsyncTask<T, V, Q> {

        @SuppressWarnings("unchecked")
        public void executeOnPool(T... tab) {
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, tab);
        }
    }

    /**
     * Each ":ON" input maps to the request ending in "OFF", and each ":OFF" input to the one
     * ending in "ON", so the request carries the opposite of the state shown. Matching is exact
     * and case-sensitive. Input that matches nothing leaves pendingRequest as it was, which is
     * null if nothing has matched yet.
     */
    public final void mapRequest(StringBuffer inputToParse) {
        if (inputToParse.toString().equals("No Fire If Using Transport Article:ON")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoFireIfUsingTransportArticleOFF";
        }

        if (inputToParse.toString().equals("No Fire If Using Bike:ON")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoFireIfUsingBikeOFF";
        }
        if (inputToParse.toString().equals("No Rocket Fire If Using Transport Article:ON")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoRocketFireIfUsingTransportArticleOFF";
        }
        if (inputToParse.toString().equals("No Stunner Fire If Using Transport Article:ON")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoStunnerFireIfUsingTransportArticleOFF";
        }
        if (inputToParse.toString().equals("No Flamer Fire If Using Transport Article:ON")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoFlamerFireIfUsingTransportArticleOFF";
        }

        if (inputToParse.toString().equals("No Conversion Symbol Fire If Using Transport Article:ON")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoConversionSymbolFireIfUsingTransportArticleOFF";
        }

        if (inputToParse.toString().equals("No Rocket Fire If Using Bike:ON")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoRocketFireIfUsingBikeOFF";
        }
        if (inputToParse.toString().equals("No Stunner Fire If Using Bike:ON")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoStunnerFireIfUsingBikeOFF";
        }
        if (inputToParse.toString().equals("No Flamer Fire If Using Bike:ON")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoFlamerFireIfUsingBikeOFF";
        }

        if (inputToParse.toString().equals("No Conversion Symbol Fire If Using Bike:ON")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoConversionSymbolFireIfUsingBikeOFF";
        }


        if (inputToParse.toString().equals("Ground To Ground Transport Only:ON")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rGroundToGroundTransportOnlyOFF";
        }


        if (inputToParse.toString().equals("No Fire If Using Transport Article:OFF")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoFireIfUsingTransportArticleON";
        }
        if (inputToParse.toString().equals("No Fire If Using Bike:OFF")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoFireIfUsingBikeON";
        }
        if (inputToParse.toString().equals("No Rocket Fire If Using Transport Article:OFF")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoRocketFireIfUsingTransportArticleON";
        }
        if (inputToParse.toString().equals("No Stunner Fire If Using Transport Article:OFF")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoStunnerFireIfUsingTransportArticleON";
        }
        if (inputToParse.toString().equals("No Flamer Fire If Using Transport Article:OFF")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoFlamerFireIfUsingTransportArticleON";
        }

        if (inputToParse.toString().equals("No Conversion Symbol Fire If Using Transport Article:OFF")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoConversionSymbolFireIfUsingTransportArticleON";
        }

        if (inputToParse.toString().equals("No Rocket Fire If Using Bike:OFF")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoRocketFireIfUsingBikeON";
        }
        if (inputToParse.toString().equals("No Stunner Fire If Using Bike:OFF")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoStunnerFireIfUsingBikeON";
        }
        if (inputToParse.toString().equals("No Flamer Fire If Using Bike:OFF")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoFlamerFireIfUsingBikeON";
        }

        if (inputToParse.toString().equals("No Conversion Symbol Fire If Using Bike:OFF")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoConversionSymbolFireIfUsingBikeON";
        }

        if (inputToParse.toString().equals("Ground To Ground Transport Only:OFF")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rGroundToGroundTransportOnlyON";
        }

    }




    public class CommandSenderTask extends ThreadPoolTask<String, Void, Void> {

        // Sends the pending request either over the existing stream or over a freshly
        // opened connection to the peer.
        @SuppressWarnings("null")
        @Override
        protected Void doInBackground(String[] params) {
            Socket socket = null;
            OutputStream outputStream = null;
            // The task reads pendingRequest when it runs, not when it is queued, so a mapRequest
            // call made in between changes what is sent. The String params are ignored.
            if (!GameState.isGroupOwner) {
                try {

                    // Off the group owner, the request goes over the stream DeviceDetailFragment
                    // already holds, as one serialized String object.
                    DeviceDetailFragment.objectOutputStream.writeObject(pendingRequest);

                } catch (IOException e) {

                    e.printStackTrace();
                }
            } else {
                socket = new Socket();
                try {
                    // Binding to null picks an ephemeral port on any local address.
                    socket.bind(null);
                } catch (IOException e) {
                    // Every step here prints its IOException. A failed bind goes on to the next
                    // step; a failed connect or stream closes the socket and ends the task.
                    e.printStackTrace();
                }
                try {
                    // Connects to port 63105 and waits at most 15000 ms before throwing.
                    socket.connect((new InetSocketAddress(
                            DeviceDetailFragment.peerHostAddress, 63105)),
                            15000);
                } catch (IOException e) {
                    e.printStackTrace();
                    return GameMenuDialog.closeSocket(socket);
                }
                try {
                    outputStream = socket.getOutputStream();
                } catch (IOException e) {
                    e.printStackTrace();
                    return GameMenuDialog.closeSocket(socket);
                }
                try {
                    // Creating the ObjectOutputStream writes the serialization stream header at
                    // once, so the peer must read with an ObjectInputStream. The stream stays in
                    // peerOutputStream after this call.
                    DeviceDetailFragment.peerOutputStream = new ObjectOutputStream(outputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                    return GameMenuDialog.closeSocket(socket);
                }
                try {
                    DeviceDetailFragment.peerOutputStream.writeObject(pendingRequest);

                } catch (IOException e) {

                    e.printStackTrace();
                }
                GameMenuDialog.closeSocket(socket);
            }

            // The task has no result because its result type is Void.
            return null;

        }
    }


}
