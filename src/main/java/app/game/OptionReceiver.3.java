package app.game;

import android.content.BroadcastReceiver;

/**
 * Every member is static and works on GameState's static fields and BoardSetup, so no state of the
 * receiver instance is read or written here.
 */
public class OptionReceiver extends BroadcastReceiver {

  // Takes the extra defense pieces off the board and goes back to no extra defenses.
  public static void clearExtraDefenses() {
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
    GameState.HitStatus not_taken_or_hit = GameState.HitStatus.not_taken_or_hit;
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
}
