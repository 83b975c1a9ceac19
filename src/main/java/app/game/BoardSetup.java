/*
 * Holds the fixed camera views and screen touch grids of the board, and builds the starting
 * position of a game. The static block fills sixteen eye-and-target views and sixteen point grids,
 * each in a main and an alt copy, and alias names are then bound to the main grids.
 * initializeState resets the shared BoardState tables and places both sides' units through
 * BoardState.addUnit. It then runs the linking passes and the other placement methods below, so
 * every piece list and counter it writes lives in BoardState. isVisibleTo, isInThreatRange and
 * markAttackRange decide whether a hidden unit is shown to the side to move, and computeThreats
 * with recordAttack record which units attack which pieces.
 */
package app.game;

import app.game.BoardState.Direction;
import app.game.BoardState.HitResult;
import app.game.BoardState.HitStatus;
import app.game.BoardState.LevelType;
import app.game.BoardState.PieceType;
import app.game.BoardState.Side;
import app.game.BoardState.StealthMode;
import app.game.BoardState.TurnSide;

import app.resources.PieceNames;
import com.EvteRia.EvteRiaActivity;

import static app.game.BoardFunctions.addUnit;
import static app.game.BoardFunctions.neutralPieces;
import static app.game.BoardFunctions.pieceIdsA;
import static app.game.BoardFunctions.pieces;
import static app.game.BoardFunctions.stealthMode2;

/**
 * Every member is static, so the class works as a namespace over shared game state. The methods
 * read and write BoardState (and the GameState names used in runCases), and the class itself keeps
 * only the camera and grid tables. Callers use the fields and methods by class name; nothing here
 * creates an instance.
 */
public class BoardSetup
{
  // Each view is six values: eye position (x, y, z) followed by look-at target (x, y, z).
  public static Float eyeX0;
  public static Float eyeY0;
  public static Float eyeZ0;
  public static Float targetX0;
  public static Float targetY0;
  public static Float targetZ0;
  public static Float eyeX1;
  public static Float eyeY1;
  public static Float eyeZ1;
  public static Float targetX1;
  public static Float targetY1;
  public static Float targetZ1;
  public static Float eyeX2;
  public static Float eyeY2;
  public static Float eyeZ2;
  public static Float targetX2;
  public static Float targetY2;
  public static Float targetZ2;
  public static Float eyeX3;
  public static Float eyeY3;
  public static Float eyeZ3;
  public static Float targetX3;
  public static Float targetY3;
  public static Float targetZ3;
  public static Float eyeX4;
  public static Float eyeY4;
  public static Float eyeZ4;
  public static Float targetX4;
  public static Float targetY4;
  public static Float targetZ4;
  public static Float eyeX5;
  public static Float eyeY5;
  public static Float eyeZ5;
  public static Float targetX5;
  public static Float targetY5;
  public static Float targetZ5;
  public static Float eyeX6;
  public static Float eyeY6;
  public static Float eyeZ6;
  public static Float targetX6;
  public static Float targetY6;
  public static Float targetZ6;
  public static Float eyeX7;
  public static Float eyeY7;
  public static Float eyeZ7;
  public static Float targetX7;
  public static Float targetY7;
  public static Float targetZ7;
  public static Float eyeX8;
  public static Float eyeY8;
  public static Float eyeZ8;
  public static Float targetX8;
  public static Float targetY8;
  public static Float targetZ8;
  public static Float eyeX9;
  public static Float eyeY9;
  public static Float eyeZ9;
  public static Float targetX9;
  public static Float targetY9;
  public static Float targetZ9;
  public static Float eyeX10;
  public static Float eyeY10;
  public static Float eyeZ10;
  public static Float targetX10;
  public static Float targetY10;
  public static Float targetZ10;
  public static Float eyeX11;
  public static Float eyeY11;
  public static Float eyeZ11;
  public static Float targetX11;
  public static Float targetY11;
  public static Float targetZ11;
  public static Float eyeX12;
  public static Float eyeY12;
  public static Float eyeZ12;
  public static Float targetX12;
  public static Float targetY12;
  public static Float targetZ12;
  public static Float eyeX13;
  public static Float eyeY13;
  public static Float eyeZ13;
  public static Float targetX13;
  public static Float targetY13;
  public static Float targetZ13;
  public static Float eyeX14;
  public static Float eyeY14;
  public static Float eyeZ14;
  public static Float targetX14;
  public static Float targetY14;
  public static Float targetZ14;
  public static Float eyeX15;
  public static Float eyeY15;
  public static Float eyeZ15;
  public static Float targetX15;
  public static Float targetY15;
  public static Float targetZ15;
  /**
   * The alt fields hold a second set of the same sixteen views, in the same six-value layout. The
   * static block gives each alt value exactly the number it gives the main field with the same
   * index, so reading either set yields the same camera until one set is assigned new values.
   * Because they are separate Float fields, reassigning altEyeX3 leaves eyeX3 untouched.
   */
  public static Float altEyeX0;
  public static Float altEyeY0;
  public static Float altEyeZ0;
  public static Float altTargetX0;
  public static Float altTargetY0;
  public static Float altTargetZ0;
  public static Float altEyeX1;
  public static Float altEyeY1;
  public static Float altEyeZ1;
  public static Float altTargetX1;
  public static Float altTargetY1;
  public static Float altTargetZ1;
  public static Float altEyeX2;
  public static Float altEyeY2;
  public static Float altEyeZ2;
  public static Float altTargetX2;
  public static Float altTargetY2;
  public static Float altTargetZ2;
  public static Float altEyeX3;
  public static Float altEyeY3;
  public static Float altEyeZ3;
  public static Float altTargetX3;
  public static Float altTargetY3;
  public static Float altTargetZ3;
  public static Float altEyeX4;
  public static Float altEyeY4;
  public static Float altEyeZ4;
  public static Float altTargetX4;
  public static Float altTargetY4;
  public static Float altTargetZ4;
  public static Float altEyeX5;
  public static Float altEyeY5;
  public static Float altEyeZ5;
  public static Float altTargetX5;
  public static Float altTargetY5;
  public static Float altTargetZ5;
  public static Float altEyeX6;
  public static Float altEyeY6;
  public static Float altEyeZ6;
  public static Float altTargetX6;
  public static Float altTargetY6;
  public static Float altTargetZ6;
  public static Float altEyeX7;
  public static Float altEyeY7;
  public static Float altEyeZ7;
  public static Float altTargetX7;
  public static Float altTargetY7;
  public static Float altTargetZ7;
  public static Float altEyeX8;
  public static Float altEyeY8;
  public static Float altEyeZ8;
  public static Float altTargetX8;
  public static Float altTargetY8;
  public static Float altTargetZ8;
  public static Float altEyeX9;
  public static Float altEyeY9;
  public static Float altEyeZ9;
  public static Float altTargetX9;
  public static Float altTargetY9;
  public static Float altTargetZ9;
  public static Float altEyeX10;
  public static Float altEyeY10;
  public static Float altEyeZ10;
  public static Float altTargetX10;
  public static Float altTargetY10;
  public static Float altTargetZ10;
  public static Float altEyeX11;
  public static Float altEyeY11;
  public static Float altEyeZ11;
  public static Float altTargetX11;
  public static Float altTargetY11;
  public static Float altTargetZ11;
  public static Float altEyeX12;
  public static Float altEyeY12;
  public static Float altEyeZ12;
  public static Float altTargetX12;
  public static Float altTargetY12;
  public static Float altTargetZ12;
  public static Float altEyeX13;
  public static Float altEyeY13;
  public static Float altEyeZ13;
  public static Float altTargetX13;
  public static Float altTargetY13;
  public static Float altTargetZ13;
  public static Float altEyeX14;
  public static Float altEyeY14;
  public static Float altEyeZ14;
  public static Float altTargetX14;
  public static Float altTargetY14;
  public static Float altTargetZ14;
  public static Float altEyeX15;
  public static Float altEyeY15;
  public static Float altEyeZ15;
  public static Float altTargetX15;
  public static Float altTargetY15;
  public static Float altTargetZ15;
  // Screen-space point grids, each point {x, y}.
  public static int[][][] pointGrid0;
  /**
   * pointGrid1 and pointGrid0 receive identical literals, but each literal builds its own array,
   * so a value written into one grid does not appear in the other. The same holds for pointGrid10
   * and pointGrid11, for cornerPoints0 and cornerPoints1, and for each alt grid against its main
   * grid.
   */
  public static int[][][] pointGrid1;
  public static int[][][] pointGrid2;
  public static int[][][] pointGrid3;
  public static int[][][] pointGrid4;
  public static int[][][] pointGrid5;
  public static int[][][] pointGrid6;
  public static int[][][] pointGrid7;
  public static int[][][] pointGrid8;
  public static int[][][] pointGrid9;
  public static int[][][] pointGrid10;
  public static int[][][] pointGrid11;
  public static int[][][] pointGrid12;
  public static int[][][] pointGrid13;
  public static int[][][] pointGrid14;
  public static int[][][] pointGrid15;
  /**
   * Each of the two corner tables holds four {x, y} points rather than a grid. Two points lie near
   * x = 2000 and two near x = 480, and each of those pairs has one point near y = 340 and one near
   * y = 1250. The literal values of the two tables are identical.
   */
  public static int[][] cornerPoints0;
  public static int[][] cornerPoints1;
  /**
   * The alt grids match the main grids one for one and have the same shapes: ten by ten for
   * indexes 0, 1 and 10 to 15, and five by five for indexes 2 to 9. Unlike the main grids they are
   * given no second names below, so code that reaches them must use these names.
   */
  public static int[][][] altPointGrid0;
  public static int[][][] altPointGrid1;
  public static int[][][] altPointGrid2;
  public static int[][][] altPointGrid3;
  public static int[][][] altPointGrid4;
  public static int[][][] altPointGrid5;
  public static int[][][] altPointGrid6;
  public static int[][][] altPointGrid7;
  public static int[][][] altPointGrid8;
  public static int[][][] altPointGrid9;
  public static int[][][] altPointGrid10;
  public static int[][][] altPointGrid11;
  public static int[][][] altPointGrid12;
  public static int[][][] altPointGrid13;
  public static int[][][] altPointGrid14;
  public static int[][][] altPointGrid15;
  public static int[][] altCornerPoints0;
  public static int[][] altCornerPoints1;

  static {
    // One boxed 0.0F is shared by every field set to zero. Float objects cannot change, so sharing
    // one behaves the same as separate zeros, and a later assignment to any of these fields
    // replaces only that field's reference.
    Float zero = 0.0F;
    // View 0 puts the eye at (0, 16, 16), above the board and out along +z, and aims at (0, 0,
    // 0.3), a point 0.3 from the origin on the eye's side. The line of sight drops 16 units while
    // crossing 15.7 along z, so it is slightly steeper than 45 degrees.
    eyeX0 = zero;
    eyeY0 = 16.0F;
    eyeZ0 = 16.0F;
    targetX0 = zero;
    targetY0 = zero;
    targetZ0 = 0.3F;
    // View 1 is view 0 reflected through the plane z = 0: eye z 16 becomes −16 and target z 0.3
    // becomes −0.3, while x and y are unchanged.
    eyeX1 = zero;
    eyeY1 = 16.0F;
    eyeZ1 = -16.0F;
    targetX1 = zero;
    targetY1 = zero;
    targetZ1 = -0.3F;
    // Views 2 and 3 look along the x axis instead. The eye sits 12.5 out on x and 18 up, and the
    // target is moved 0.3 along x toward the eye. A drop of 18 over a run of 12.2 makes these
    // views steeper than views 0 and 1.
    eyeX2 = 12.5F;
    eyeY2 = 18.0F;
    eyeZ2 = zero;
    targetX2 = 0.3F;
    targetY2 = zero;
    targetZ2 = zero;
    // View 3 reflects view 2 through x = 0 by negating both eye x and target x.
    eyeX3 = -12.5F;
    eyeY3 = 18.0F;
    eyeZ3 = zero;
    targetX3 = -0.3F;
    targetY3 = zero;
    targetZ3 = zero;
    // Views 4 to 7 stand at the four diagonal corners, with the eye at (±15, 17, ±15). Each aims
    // at (±0.3, 0, ±0.3), with the same signs as its eye. In index order the eye takes the x and z
    // signs (+, +), (+, −), (−, −) and (−, +), moving from one corner to the next around the
    // board.
    eyeX4 = 15.0F;
    eyeY4 = 17.0F;
    eyeZ4 = 15.0F;
    targetX4 = 0.3F;
    targetY4 = zero;
    targetZ4 = 0.3F;
    eyeX5 = 15.0F;
    eyeY5 = 17.0F;
    eyeZ5 = -15.0F;
    targetX5 = 0.3F;
    targetY5 = zero;
    targetZ5 = -0.3F;
    eyeX6 = -15.0F;
    eyeY6 = 17.0F;
    eyeZ6 = -15.0F;
    targetX6 = -0.3F;
    targetY6 = zero;
    targetZ6 = -0.3F;
    eyeX7 = -15.0F;
    eyeY7 = 17.0F;
    eyeZ7 = 15.0F;
    targetX7 = -0.3F;
    targetY7 = zero;
    targetZ7 = 0.3F;
    // Views 8 to 15 use a lower eye, at y = 8, and set eye x equal to target x, so each looks
    // straight along z without turning sideways. In view 8 the eye at (−2.5, 8, 11.75) aims at
    // (−2.5, 0, 2.3), a run of 9.45 along −z for a drop of 8.
    Float minusTwoAndHalf = -2.5F;
    eyeX8 = minusTwoAndHalf;
    Float eight = 8.0F;
    eyeY8 = eight;
    eyeZ8 = 11.75F;
    targetX8 = minusTwoAndHalf;
    targetY8 = zero;
    targetZ8 = 2.3F;
    // View 9 is view 8 moved to x = +2.5; eye z stays 11.75 and target z stays 2.3.
    Float twoAndHalf = 2.5F;
    eyeX9 = twoAndHalf;
    eyeY9 = eight;
    eyeZ9 = 11.75F;
    targetX9 = twoAndHalf;
    targetY9 = zero;
    targetZ9 = 2.3F;
    // Views 10 and 11 bring the eye in to z = 5.75 and aim past the centre at z = −2.5. That is a
    // run of 8.25 for the same drop of 8, with x at −2.5 for view 10 and +2.5 for view 11.
    eyeX10 = minusTwoAndHalf;
    eyeY10 = eight;
    eyeZ10 = 5.75F;
    targetX10 = minusTwoAndHalf;
    targetY10 = zero;
    targetZ10 = minusTwoAndHalf;
    eyeX11 = twoAndHalf;
    eyeY11 = eight;
    eyeZ11 = 5.75F;
    targetX11 = twoAndHalf;
    targetY11 = zero;
    targetZ11 = minusTwoAndHalf;
    // Views 12 and 13 look the other way, from z = −11.75 toward +z at target z −2.5, a run of
    // 9.25. Their x values are +2.0 and −2.0.
    eyeX12 = 2.0F;
    eyeY12 = eight;
    eyeZ12 = -11.75F;
    targetX12 = 2.0F;
    targetY12 = zero;
    targetZ12 = minusTwoAndHalf;
    eyeX13 = -2.0F;
    eyeY13 = eight;
    eyeZ13 = -11.75F;
    targetX13 = -2.0F;
    targetY13 = zero;
    targetZ13 = minusTwoAndHalf;
    // Views 14 and 15 sit at z = −5.75 and aim at z = 2.5. They are the z-reversed counterparts of
    // views 10 and 11, with the same run of 8.25.
    eyeX14 = twoAndHalf;
    eyeY14 = eight;
    eyeZ14 = -5.75F;
    targetX14 = twoAndHalf;
    targetY14 = zero;
    targetZ14 = twoAndHalf;
    eyeX15 = minusTwoAndHalf;
    eyeY15 = eight;
    eyeZ15 = -5.75F;
    targetX15 = minusTwoAndHalf;
    targetY15 = zero;
    targetZ15 = twoAndHalf;
    // The alt views below repeat the main views value for value and view by view, using the same
    // shared constants.
    altEyeX0 = zero;
    altEyeY0 = 16.0F;
    altEyeZ0 = 16.0F;
    altTargetX0 = zero;
    altTargetY0 = zero;
    altTargetZ0 = 0.3F;
    altEyeX1 = zero;
    altEyeY1 = 16.0F;
    altEyeZ1 = -16.0F;
    altTargetX1 = zero;
    altTargetY1 = zero;
    altTargetZ1 = -0.3F;
    altEyeX2 = 12.5F;
    altEyeY2 = 18.0F;
    altEyeZ2 = zero;
    altTargetX2 = 0.3F;
    altTargetY2 = zero;
    altTargetZ2 = zero;
    altEyeX3 = -12.5F;
    altEyeY3 = 18.0F;
    altEyeZ3 = zero;
    altTargetX3 = -0.3F;
    altTargetY3 = zero;
    altTargetZ3 = zero;
    altEyeX4 = 15.0F;
    altEyeY4 = 17.0F;
    altEyeZ4 = 15.0F;
    altTargetX4 = 0.3F;
    altTargetY4 = zero;
    altTargetZ4 = 0.3F;
    altEyeX5 = 15.0F;
    altEyeY5 = 17.0F;
    altEyeZ5 = -15.0F;
    altTargetX5 = 0.3F;
    altTargetY5 = zero;
    altTargetZ5 = -0.3F;
    altEyeX6 = -15.0F;
    altEyeY6 = 17.0F;
    altEyeZ6 = -15.0F;
    altTargetX6 = -0.3F;
    altTargetY6 = zero;
    altTargetZ6 = -0.3F;
    altEyeX7 = -15.0F;
    altEyeY7 = 17.0F;
    altEyeZ7 = 15.0F;
    altTargetX7 = -0.3F;
    altTargetY7 = zero;
    altTargetZ7 = 0.3F;
    altEyeX8 = minusTwoAndHalf;
    altEyeY8 = eight;
    altEyeZ8 = 11.75F;
    altTargetX8 = minusTwoAndHalf;
    altTargetY8 = zero;
    altTargetZ8 = 2.3F;
    altEyeX9 = twoAndHalf;
    altEyeY9 = eight;
    altEyeZ9 = 11.75F;
    altTargetX9 = twoAndHalf;
    altTargetY9 = zero;
    altTargetZ9 = 2.3F;
    altEyeX10 = minusTwoAndHalf;
    altEyeY10 = eight;
    altEyeZ10 = 5.75F;
    altTargetX10 = minusTwoAndHalf;
    altTargetY10 = zero;
    altTargetZ10 = minusTwoAndHalf;
    altEyeX11 = twoAndHalf;
    altEyeY11 = eight;
    altEyeZ11 = 5.75F;
    altTargetX11 = twoAndHalf;
    altTargetY11 = zero;
    altTargetZ11 = minusTwoAndHalf;
    altEyeX12 = 2.0F;
    altEyeY12 = eight;
    altEyeZ12 = -11.75F;
    altTargetX12 = 2.0F;
    altTargetY12 = zero;
    altTargetZ12 = minusTwoAndHalf;
    altEyeX13 = -2.0F;
    altEyeY13 = eight;
    altEyeZ13 = -11.75F;
    altTargetX13 = -2.0F;
    altTargetY13 = zero;
    altTargetZ13 = minusTwoAndHalf;
    altEyeX14 = twoAndHalf;
    altEyeY14 = eight;
    altEyeZ14 = -5.75F;
    altTargetX14 = twoAndHalf;
    altTargetY14 = zero;
    altTargetZ14 = twoAndHalf;
    altEyeX15 = minusTwoAndHalf;
    altEyeY15 = eight;
    altEyeZ15 = -5.75F;
    altTargetX15 = minusTwoAndHalf;
    altTargetY15 = zero;
    altTargetZ15 = twoAndHalf;
    // Each grid is indexed [row][column], and each cell holds one {x, y} screen point. In
    // pointGrid0 every point in a row shares one x, from 1592 in row 0 down to 743 in row 9, while
    // y grows along the row. The rows get closer together and shorter toward row 9: x steps 117
    // between rows 0 and 1 but only 76 between rows 8 and 9, and row 0 spans y 119 to 1503 while
    // row 9 spans y 282 to 1327.
    pointGrid0 = new int[][][]{{{1592, 119}, {1592, 273}, {1592, 429}, {1592, 588}, {1592, 735}, {1592, 897}, {1592, 1044},
            {1592, 1200}, {1592, 1344}, {1592, 1503}},
            {{1475, 133}, {1475, 295}, {1475, 441}, {1475, 589}, {1475, 744}, {1475, 894}, {1475, 1045},
            {1475, 1192}, {1475, 1328}, {1475, 1472}},
            {{1362, 162}, {1362, 303}, {1362, 448}, {1362, 595}, {1362, 743}, {1362, 886}, {1362, 1025},
            {1362, 1168}, {1362, 1314}, {1362, 1460}},
            {{1254, 178}, {1254, 328}, {1254, 464}, {1254, 607}, {1254, 747}, {1254, 890}, {1254, 1016},
            {1254, 1160}, {1254, 1302}, {1254, 1434}},
            {{1157, 196}, {1157, 344}, {1157, 474}, {1157, 608}, {1157, 749}, {1157, 879}, {1157, 1011},
            {1157, 1148}, {1157, 1279}, {1157, 1418}},
            {{1063, 220}, {1063, 349}, {1063, 486}, {1063, 613}, {1063, 747}, {1063, 873}, {1063, 1007},
            {1063, 1136}, {1063, 1265}, {1063, 1400}},
            {{984, 237}, {984, 362}, {984, 493}, {984, 631}, {984, 747}, {984, 878}, {984, 1004}, {984, 1136},
            {984, 1260}, {984, 1379}},
            {{899, 253}, {899, 380}, {899, 498}, {899, 629}, {899, 752}, {899, 878}, {899, 1001}, {899, 1115},
            {899, 1243}, {899, 1366}},
            {{819, 271}, {819, 389}, {819, 515}, {819, 636}, {819, 756}, {819, 875}, {819, 993}, {819, 1112},
            {819, 1236}, {819, 1350}},
            {{743, 282}, {743, 395}, {743, 518}, {743, 627}, {743, 752}, {743, 869}, {743, 986}, {743, 1100},
            {743, 1213}, {743, 1327}}};
    // pointGrid1 repeats pointGrid0 entry for entry, in a separate array.
    pointGrid1 = new int[][][]{{{1592, 119}, {1592, 273}, {1592, 429}, {1592, 588}, {1592, 735}, {1592, 897}, {1592, 1044},
            {1592, 1200}, {1592, 1344}, {1592, 1503}},
            {{1475, 133}, {1475, 295}, {1475, 441}, {1475, 589}, {1475, 744}, {1475, 894}, {1475, 1045},
            {1475, 1192}, {1475, 1328}, {1475, 1472}},
            {{1362, 162}, {1362, 303}, {1362, 448}, {1362, 595}, {1362, 743}, {1362, 886}, {1362, 1025},
            {1362, 1168}, {1362, 1314}, {1362, 1460}},
            {{1254, 178}, {1254, 328}, {1254, 464}, {1254, 607}, {1254, 747}, {1254, 890}, {1254, 1016},
            {1254, 1160}, {1254, 1302}, {1254, 1434}},
            {{1157, 196}, {1157, 344}, {1157, 474}, {1157, 608}, {1157, 749}, {1157, 879}, {1157, 1011},
            {1157, 1148}, {1157, 1279}, {1157, 1418}},
            {{1063, 220}, {1063, 349}, {1063, 486}, {1063, 613}, {1063, 747}, {1063, 873}, {1063, 1007},
            {1063, 1136}, {1063, 1265}, {1063, 1400}},
            {{984, 237}, {984, 362}, {984, 493}, {984, 631}, {984, 747}, {984, 878}, {984, 1004}, {984, 1136},
            {984, 1260}, {984, 1379}},
            {{899, 253}, {899, 380}, {899, 498}, {899, 629}, {899, 752}, {899, 878}, {899, 1001}, {899, 1115},
            {899, 1243}, {899, 1366}},
            {{819, 271}, {819, 389}, {819, 515}, {819, 636}, {819, 756}, {819, 875}, {819, 993}, {819, 1112},
            {819, 1236}, {819, 1350}},
            {{743, 282}, {743, 395}, {743, 518}, {743, 627}, {743, 752}, {743, 869}, {743, 986}, {743, 1100},
            {743, 1213}, {743, 1327}}};
    // Grids 2 to 9 are five by five, and their points do not fall on exact columns. Row 0 of
    // pointGrid2 has x values 1523, 1524, 1515, 1534 and 1536 while y climbs from 241 to 1362.
    // Across the rows, x steps down from about 1530 to about 890.
    pointGrid2 = new int[][][]{{{1523, 241}, {1524, 542}, {1515, 799}, {1534, 1097}, {1536, 1362}},
            {{1334, 277}, {1311, 541}, {1347, 824}, {1344, 1068}, {1341, 1326}},
            {{1166, 303}, {1175, 555}, {1181, 818}, {1181, 1060}, {1179, 1303}},
            {{1021, 336}, {1026, 586}, {1036, 815}, {1022, 1037}, {1032, 1259}},
            {{877, 362}, {889, 586}, {882, 809}, {892, 1020}, {896, 1238}}};
    pointGrid3 = new int[][][]{{{1523, 237}, {1541, 537}, {1530, 810}, {1538, 1090}, {1505, 1378}},
            {{1338, 280}, {1337, 554}, {1342, 810}, {1333, 1069}, {1326, 1321}},
            {{1183, 325}, {1172, 565}, {1176, 811}, {1178, 1062}, {1167, 1302}},
            {{1021, 337}, {1023, 584}, {1024, 815}, {1026, 1040}, {1024, 1277}},
            {{888, 371}, {887, 595}, {888, 806}, {886, 1030}, {890, 1251}}};
    pointGrid4 = new int[][][]{{{1547, 216}, {1551, 518}, {1546, 819}, {1553, 1116}, {1553, 1410}},
            {{1331, 255}, {1341, 536}, {1326, 811}, {1342, 1097}, {1335, 1364}},
            {{1141, 292}, {1139, 550}, {1146, 813}, {1136, 1075}, {1136, 1328}},
            {{957, 321}, {974, 570}, {976, 822}, {966, 1055}, {958, 1288}},
            {{799, 336}, {824, 577}, {821, 807}, {822, 1044}, {793, 1268}}};
    pointGrid5 = new int[][][]{{{1550, 210}, {1546, 502}, {1551, 816}, {1546, 1103}, {1555, 1414}},
            {{1336, 249}, {1332, 539}, {1331, 812}, {1331, 1098}, {1344, 1372}},
            {{1140, 281}, {1142, 543}, {1142, 813}, {1136, 1067}, {1140, 1327}},
            {{967, 308}, {966, 568}, {954, 813}, {955, 1054}, {962, 1299}},
            {{814, 327}, {815, 572}, {817, 801}, {809, 1039}, {797, 1269}}};
    // Grids 6 to 9 run the opposite way from grids 2 to 5. In pointGrid6, x grows from row to row,
    // from 857 in row 0 to about 1500 in row 4, and y falls along each row, from 1145 to 260 in
    // row 0.
    pointGrid6 = new int[][][]{{{857, 1145}, {857, 927}, {861, 700}, {866, 483}, {864, 260}},
            {{997, 1156}, {997, 932}, {993, 706}, {993, 469}, {984, 211}},
            {{1137, 1167}, {1148, 942}, {1147, 688}, {1142, 439}, {1136, 182}},
            {{1296, 1198}, {1317, 942}, {1306, 671}, {1302, 401}, {1304, 134}},
            {{1495, 1228}, {1516, 950}, {1499, 652}, {1508, 388}, {1501, 110}}};
    pointGrid7 = new int[][][]{{{847, 1361}, {852, 1126}, {848, 930}, {856, 695}, {858, 478}},
            {{995, 1373}, {999, 1160}, {991, 936}, {992, 693}, {987, 463}},
            {{1141, 1412}, {1143, 1170}, {1156, 929}, {1148, 691}, {1137, 433}},
            {{1302, 1453}, {1309, 1203}, {1311, 941}, {1305, 677}, {1310, 407}},
            {{1500, 1514}, {1501, 1238}, {1503, 954}, {1502, 673}, {1497, 385}}};
    pointGrid8 = new int[][][]{{{805, 1264}, {822, 1042}, {821, 824}, {820, 577}, {816, 334}},
            {{966, 1303}, {959, 1054}, {978, 804}, {962, 568}, {957, 316}},
            {{1141, 1327}, {1139, 1060}, {1146, 806}, {1142, 550}, {1142, 278}},
            {{1336, 1375}, {1342, 1107}, {1336, 808}, {1339, 536}, {1336, 262}},
            {{1551, 1413}, {1546, 1113}, {1551, 805}, {1545, 511}, {1550, 212}}};
    pointGrid9 = new int[][][]{{{794, 1270}, {806, 1053}, {821, 808}, {830, 568}, {812, 340}},
            {{976, 1303}, {967, 1057}, {967, 809}, {977, 555}, {971, 314}},
            {{1149, 1333}, {1146, 1074}, {1150, 803}, {1149, 556}, {1146, 283}},
            {{1335, 1370}, {1321, 1106}, {1331, 809}, {1343, 541}, {1330, 244}},
            {{1544, 1416}, {1553, 1109}, {1547, 811}, {1552, 514}, {1549, 215}}};
    // pointGrid10 is laid out crosswise to pointGrid0. Here x grows along each row, from 635 to
    // 1674 in row 0, and y grows from row to row, from about 107–258 in row 0 to 1364–1510 in row
    // 9. pointGrid11 below repeats it in a separate array.
    pointGrid10 = new int[][][]{{{635, 258}, {744, 236}, {831, 229}, {940, 218}, {1044, 190}, {1159, 176}, {1275, 166},
            {1393, 137}, {1526, 133}, {1674, 107}},
            {{648, 378}, {742, 373}, {840, 356}, {946, 346}, {1040, 337}, {1157, 328}, {1274, 310}, {1397, 295},
            {1530, 279}, {1670, 268}},
            {{659, 508}, {752, 499}, {844, 490}, {949, 483}, {1051, 474}, {1166, 461}, {1284, 448}, {1404, 446},
            {1533, 434}, {1674, 422}},
            {{645, 636}, {759, 629}, {849, 627}, {944, 612}, {1060, 608}, {1167, 607}, {1286, 598}, {1421, 591},
            {1542, 584}, {1681, 583}},
            {{662, 754}, {749, 752}, {847, 753}, {947, 746}, {1064, 749}, {1174, 750}, {1287, 744}, {1411, 741},
            {1537, 746}, {1679, 729}},
            {{661, 872}, {758, 887}, {852, 883}, {946, 875}, {1059, 881}, {1163, 892}, {1287, 888}, {1412, 889},
            {1537, 889}, {1678, 890}},
            {{659, 998}, {756, 1001}, {854, 1007}, {947, 1004}, {1068, 1024}, {1172, 1026}, {1287, 1020},
            {1405, 1025}, {1535, 1036}, {1682, 1044}},
            {{656, 1121}, {748, 1121}, {845, 1144}, {956, 1148}, {1052, 1151}, {1163, 1156}, {1281, 1165},
            {1409, 1183}, {1540, 1184}, {1677, 1201}},
            {{652, 1237}, {740, 1252}, {840, 1254}, {947, 1276}, {1049, 1283}, {1160, 1301}, {1288, 1308},
            {1397, 1319}, {1535, 1346}, {1671, 1362}},
            {{647, 1364}, {747, 1379}, {839, 1387}, {945, 1406}, {1041, 1420}, {1164, 1445}, {1277, 1459},
            {1399, 1467}, {1529, 1485}, {1669, 1510}}};
    pointGrid11 = new int[][][]{{{635, 258}, {744, 236}, {831, 229}, {940, 218}, {1044, 190}, {1159, 176}, {1275, 166},
            {1393, 137}, {1526, 133}, {1674, 107}},
            {{648, 378}, {742, 373}, {840, 356}, {946, 346}, {1040, 337}, {1157, 328}, {1274, 310}, {1397, 295},
            {1530, 279}, {1670, 268}},
            {{659, 508}, {752, 499}, {844, 490}, {949, 483}, {1051, 474}, {1166, 461}, {1284, 448}, {1404, 446},
            {1533, 434}, {1674, 422}},
            {{645, 636}, {759, 629}, {849, 627}, {944, 612}, {1060, 608}, {1167, 607}, {1286, 598}, {1421, 591},
            {1542, 584}, {1681, 583}},
            {{662, 754}, {749, 752}, {847, 753}, {947, 746}, {1064, 749}, {1174, 750}, {1287, 744}, {1411, 741},
            {1537, 746}, {1679, 729}},
            {{661, 872}, {758, 887}, {852, 883}, {946, 875}, {1059, 881}, {1163, 892}, {1287, 888}, {1412, 889},
            {1537, 889}, {1678, 890}},
            {{659, 998}, {756, 1001}, {854, 1007}, {947, 1004}, {1068, 1024}, {1172, 1026}, {1287, 1020},
            {1405, 1025}, {1535, 1036}, {1682, 1044}},
            {{656, 1121}, {748, 1121}, {845, 1144}, {956, 1148}, {1052, 1151}, {1163, 1156}, {1281, 1165},
            {1409, 1183}, {1540, 1184}, {1677, 1201}},
            {{652, 1237}, {740, 1252}, {840, 1254}, {947, 1276}, {1049, 1283}, {1160, 1301}, {1288, 1308},
            {1397, 1319}, {1535, 1346}, {1671, 1362}},
            {{647, 1364}, {747, 1379}, {839, 1387}, {945, 1406}, {1041, 1420}, {1164, 1445}, {1277, 1459},
            {1399, 1467}, {1529, 1485}, {1669, 1510}}};
    // Grids 12 to 15 are ten-by-ten lattices tilted on the screen. Along row 0 of pointGrid12 both
    // x and y grow, from (1098, 107) to (1637, 819). Each later row starts further left and lower,
    // ending with a row 9 that starts at (739, 813).
    pointGrid12 = new int[][][]{{{1098, 107}, {1153, 177}, {1211, 253}, {1259, 321}, {1321, 386}, {1376, 466}, {1436, 545},
            {1496, 633}, {1576, 725}, {1637, 819}},
            {{1053, 197}, {1111, 268}, {1169, 340}, {1214, 413}, {1262, 483}, {1324, 552}, {1384, 641}, {1443, 722},
            {1503, 811}, {1579, 903}},
            {{1023, 286}, {1066, 349}, {1116, 428}, {1170, 498}, {1216, 573}, {1271, 652}, {1326, 735}, {1385, 808},
            {1443, 902}, {1510, 995}},
            {{979, 368}, {1020, 440}, {1069, 505}, {1117, 584}, {1173, 658}, {1211, 735}, {1270, 806}, {1326, 900},
            {1389, 980}, {1444, 1079}},
            {{932, 444}, {982, 518}, {1027, 590}, {1076, 665}, {1117, 738}, {1170, 813}, {1214, 901}, {1267, 976},
            {1323, 1070}, {1383, 1158}},
            {{908, 532}, {934, 589}, {979, 664}, {1021, 740}, {1073, 806}, {1119, 886}, {1160, 977}, {1218, 1059},
            {1271, 1153}, {1330, 1241}},
            {{855, 604}, {893, 673}, {937, 745}, {982, 812}, {1028, 893}, {1068, 967}, {1122, 1048}, {1167, 1130},
            {1226, 1221}, {1273, 1309}},
            {{822, 672}, {859, 748}, {899, 816}, {942, 885}, {985, 961}, {1025, 1044}, {1064, 1117}, {1114, 1206},
            {1171, 1295}, {1214, 1390}},
            {{778, 741}, {822, 823}, {857, 894}, {897, 960}, {942, 1044}, {982, 1111}, {1027, 1203}, {1069, 1269},
            {1121, 1360}, {1167, 1459}},
            {{739, 813}, {782, 880}, {819, 951}, {858, 1018}, {892, 1104}, {944, 1183}, {987, 1256}, {1024, 1347},
            {1077, 1435}, {1106, 1529}}};
    // pointGrid13 starts at another corner of the same tilt. Its row 0 runs from (1640, 805) to
    // (1111, 1515), with x falling and y rising along the row.
    pointGrid13 = new int[][][]{{{1640, 805}, {1578, 902}, {1510, 995}, {1451, 1070}, {1381, 1159}, {1329, 1240},
            {1271, 1313}, {1219, 1380}, {1161, 1453}, {1111, 1515}},
            {{1572, 713}, {1508, 823}, {1444, 905}, {1387, 986}, {1324, 1064}, {1271, 1154}, {1214, 1218},
            {1159, 1292}, {1117, 1363}, {1072, 1429}},
            {{1504, 636}, {1443, 726}, {1388, 819}, {1337, 898}, {1277, 985}, {1228, 1056}, {1169, 1128},
            {1121, 1208}, {1069, 1270}, {1026, 1333}},
            {{1444, 542}, {1383, 641}, {1341, 732}, {1275, 815}, {1229, 895}, {1177, 973}, {1121, 1049},
            {1070, 1118}, {1021, 1187}, {979, 1253}},
            {{1386, 476}, {1328, 559}, {1277, 648}, {1218, 734}, {1178, 818}, {1121, 896}, {1076, 961},
            {1024, 1034}, {981, 1105}, {942, 1170}},
            {{1327, 392}, {1277, 488}, {1222, 571}, {1169, 655}, {1122, 741}, {1077, 813}, {1029, 886}, {980, 956},
            {935, 1021}, {897, 1096}},
            {{1274, 320}, {1221, 413}, {1168, 491}, {1120, 579}, {1072, 656}, {1027, 743}, {979, 808}, {939, 879},
            {894, 952}, {862, 1016}},
            {{1221, 243}, {1164, 336}, {1124, 427}, {1076, 508}, {1023, 585}, {981, 664}, {941, 732}, {898, 806},
            {860, 877}, {823, 943}},
            {{1164, 174}, {1118, 270}, {1065, 339}, {1016, 437}, {984, 514}, {937, 594}, {896, 657}, {864, 738},
            {812, 809}, {787, 885}},
            {{1110, 100}, {1062, 193}, {1021, 278}, {981, 360}, {931, 441}, {894, 523}, {863, 598}, {820, 669},
            {784, 744}, {736, 808}}};
    // In pointGrid14, row 0 runs from (1111, 1521) to (741, 807), with both x and y falling along
    // the row.
    pointGrid14 = new int[][][]{{{1111, 1521}, {1073, 1426}, {1022, 1337}, {981, 1255}, {936, 1178}, {892, 1103},
            {852, 1015}, {825, 945}, {778, 884}, {741, 807}},
            {{1173, 1451}, {1121, 1353}, {1072, 1264}, {1024, 1186}, {982, 1108}, {938, 1029}, {892, 951},
            {856, 887}, {820, 809}, {780, 745}},
            {{1221, 1385}, {1176, 1287}, {1117, 1204}, {1076, 1115}, {1032, 1035}, {987, 959}, {939, 878},
            {897, 806}, {858, 742}, {824, 671}},
            {{1275, 1305}, {1224, 1215}, {1174, 1130}, {1122, 1045}, {1072, 956}, {1027, 887}, {976, 804},
            {938, 740}, {896, 673}, {858, 591}},
            {{1332, 1226}, {1277, 1138}, {1221, 1045}, {1163, 960}, {1110, 884}, {1072, 810}, {1025, 730},
            {980, 663}, {933, 583}, {887, 517}},
            {{1386, 1160}, {1327, 1066}, {1278, 975}, {1224, 894}, {1171, 803}, {1112, 734}, {1062, 651},
            {1026, 585}, {985, 509}, {931, 438}},
            {{1448, 1083}, {1388, 995}, {1328, 900}, {1272, 808}, {1221, 719}, {1171, 648}, {1114, 569},
            {1070, 499}, {1026, 434}, {974, 366}},
            {{1521, 998}, {1447, 897}, {1389, 799}, {1322, 725}, {1272, 645}, {1216, 566}, {1167, 487}, {1119, 415},
            {1070, 339}, {1024, 283}},
            {{1574, 905}, {1507, 805}, {1447, 724}, {1386, 636}, {1315, 553}, {1262, 478}, {1212, 400}, {1164, 334},
            {1108, 256}, {1065, 187}},
            {{1639, 814}, {1570, 708}, {1508, 635}, {1441, 543}, {1378, 467}, {1320, 383}, {1267, 316}, {1214, 250},
            {1157, 172}, {1092, 105}}};
    // In pointGrid15, row 0 runs from (741, 806) to (1106, 97), with x rising and y falling. Taken
    // together, grids 12 to 15 start their row 0 at four different corners of the tilted board:
    // top, right, bottom and left.
    pointGrid15 = new int[][][]{{{741, 806}, {783, 745}, {825, 677}, {860, 597}, {897, 525}, {937, 446}, {988, 370},
            {1026, 277}, {1071, 194}, {1106, 97}},
            {{789, 881}, {825, 811}, {866, 744}, {901, 658}, {942, 594}, {981, 517}, {1028, 431}, {1071, 343},
            {1117, 255}, {1166, 170}},
            {{827, 952}, {865, 889}, {896, 808}, {937, 740}, {981, 662}, {1029, 580}, {1074, 500}, {1121, 430},
            {1171, 332}, {1223, 242}},
            {{864, 1015}, {898, 952}, {940, 886}, {985, 809}, {1029, 740}, {1072, 658}, {1116, 579}, {1172, 491},
            {1230, 409}, {1277, 314}},
            {{897, 1097}, {944, 1029}, {984, 953}, {1026, 890}, {1066, 808}, {1122, 739}, {1164, 648}, {1219, 570},
            {1272, 480}, {1332, 386}},
            {{946, 1181}, {982, 1109}, {1026, 1035}, {1069, 963}, {1114, 892}, {1163, 805}, {1211, 732},
            {1269, 645}, {1332, 560}, {1385, 468}},
            {{976, 1241}, {1026, 1174}, {1070, 1112}, {1115, 1047}, {1164, 969}, {1222, 894}, {1277, 807},
            {1326, 724}, {1386, 638}, {1444, 547}},
            {{1028, 1342}, {1073, 1267}, {1121, 1203}, {1168, 1119}, {1217, 1051}, {1282, 981}, {1330, 897},
            {1388, 812}, {1448, 729}, {1511, 636}},
            {{1070, 1427}, {1122, 1361}, {1171, 1289}, {1222, 1218}, {1270, 1146}, {1331, 1059}, {1390, 981},
            {1446, 900}, {1509, 810}, {1576, 717}},
            {{1121, 1516}, {1169, 1458}, {1225, 1388}, {1276, 1310}, {1328, 1236}, {1387, 1156}, {1444, 1076},
            {1508, 992}, {1588, 904}, {1645, 807}}};
    // Four {x, y} points, in the order (2038, 357), (2015, 1248), (487, 332), (479, 1267). The
    // first two lie beyond the right edge of every grid above, and the last two lie beyond the
    // left edge.
    cornerPoints0 = new int[][]{{2038, 357}, {2015, 1248}, {487, 332}, {479, 1267}};
    cornerPoints1 = new int[][]{{2038, 357}, {2015, 1248}, {487, 332}, {479, 1267}};
    // From here on the alt grids repeat the main grids, and each literal builds its own array.
    altPointGrid0 = new int[][][]{{{1592, 119}, {1592, 273}, {1592, 429}, {1592, 588}, {1592, 735}, {1592, 897}, {1592, 1044},
            {1592, 1200}, {1592, 1344}, {1592, 1503}},
            {{1475, 133}, {1475, 295}, {1475, 441}, {1475, 589}, {1475, 744}, {1475, 894}, {1475, 1045},
            {1475, 1192}, {1475, 1328}, {1475, 1472}},
            {{1362, 162}, {1362, 303}, {1362, 448}, {1362, 595}, {1362, 743}, {1362, 886}, {1362, 1025},
            {1362, 1168}, {1362, 1314}, {1362, 1460}},
            {{1254, 178}, {1254, 328}, {1254, 464}, {1254, 607}, {1254, 747}, {1254, 890}, {1254, 1016},
            {1254, 1160}, {1254, 1302}, {1254, 1434}},
            {{1157, 196}, {1157, 344}, {1157, 474}, {1157, 608}, {1157, 749}, {1157, 879}, {1157, 1011},
            {1157, 1148}, {1157, 1279}, {1157, 1418}},
            {{1063, 220}, {1063, 349}, {1063, 486}, {1063, 613}, {1063, 747}, {1063, 873}, {1063, 1007},
            {1063, 1136}, {1063, 1265}, {1063, 1400}},
            {{984, 237}, {984, 362}, {984, 493}, {984, 631}, {984, 747}, {984, 878}, {984, 1004}, {984, 1136},
            {984, 1260}, {984, 1379}},
            {{899, 253}, {899, 380}, {899, 498}, {899, 629}, {899, 752}, {899, 878}, {899, 1001}, {899, 1115},
            {899, 1243}, {899, 1366}},
            {{819, 271}, {819, 389}, {819, 515}, {819, 636}, {819, 756}, {819, 875}, {819, 993}, {819, 1112},
            {819, 1236}, {819, 1350}},
            {{743, 282}, {743, 395}, {743, 518}, {743, 627}, {743, 752}, {743, 869}, {743, 986}, {743, 1100},
            {743, 1213}, {743, 1327}}};
    // White's landscape board once a view set is loaded (BoardState.tableJ6).
    altPointGrid1 = new int[][][]{{{1592, 119}, {1592, 273}, {1592, 429}, {1592, 588}, {1592, 735}, {1592, 897}, {1592, 1044},
            {1592, 1200}, {1592, 1344}, {1592, 1503}},
            {{1475, 133}, {1475, 295}, {1475, 441}, {1475, 589}, {1475, 744}, {1475, 894}, {1475, 1045},
            {1475, 1192}, {1475, 1328}, {1475, 1472}},
            {{1362, 162}, {1362, 303}, {1362, 448}, {1362, 595}, {1362, 743}, {1362, 886}, {1362, 1025},
            {1362, 1168}, {1362, 1314}, {1362, 1460}},
            {{1254, 178}, {1254, 328}, {1254, 464}, {1254, 607}, {1254, 747}, {1254, 890}, {1254, 1016},
            {1254, 1160}, {1254, 1302}, {1254, 1434}},
            {{1157, 196}, {1157, 344}, {1157, 474}, {1157, 608}, {1157, 749}, {1157, 879}, {1157, 1011},
            {1157, 1148}, {1157, 1279}, {1157, 1418}},
            {{1063, 220}, {1063, 349}, {1063, 486}, {1063, 613}, {1063, 747}, {1063, 873}, {1063, 1007},
            {1063, 1136}, {1063, 1265}, {1063, 1400}},
            {{984, 237}, {984, 362}, {984, 493}, {984, 631}, {984, 747}, {984, 878}, {984, 1004}, {984, 1136},
            {984, 1260}, {984, 1379}},
            {{899, 253}, {899, 380}, {899, 498}, {899, 629}, {899, 752}, {899, 878}, {899, 1001}, {899, 1115},
            {899, 1243}, {899, 1366}},
            {{819, 271}, {819, 389}, {819, 515}, {819, 636}, {819, 756}, {819, 875}, {819, 993}, {819, 1112},
            {819, 1236}, {819, 1350}},
            {{743, 282}, {743, 395}, {743, 518}, {743, 627}, {743, 752}, {743, 869}, {743, 986}, {743, 1100},
            {743, 1213}, {743, 1327}}};
    altPointGrid2 = new int[][][]{{{1523, 241}, {1524, 542}, {1515, 799}, {1534, 1097}, {1536, 1362}},
            {{1334, 277}, {1311, 541}, {1347, 824}, {1344, 1068}, {1341, 1326}},
            {{1166, 303}, {1175, 555}, {1181, 818}, {1181, 1060}, {1179, 1303}},
            {{1021, 336}, {1026, 586}, {1036, 815}, {1022, 1037}, {1032, 1259}},
            {{877, 362}, {889, 586}, {882, 809}, {892, 1020}, {896, 1238}}};
    altPointGrid3 = new int[][][]{{{1523, 237}, {1541, 537}, {1530, 810}, {1538, 1090}, {1505, 1378}},
            {{1338, 280}, {1337, 554}, {1342, 810}, {1333, 1069}, {1326, 1321}},
            {{1183, 325}, {1172, 565}, {1176, 811}, {1178, 1062}, {1167, 1302}},
            {{1021, 337}, {1023, 584}, {1024, 815}, {1026, 1040}, {1024, 1277}},
            {{888, 371}, {887, 595}, {888, 806}, {886, 1030}, {890, 1251}}};
    altPointGrid4 = new int[][][]{{{1547, 216}, {1551, 518}, {1546, 819}, {1553, 1116}, {1553, 1410}},
            {{1331, 255}, {1341, 536}, {1326, 811}, {1342, 1097}, {1335, 1364}},
            {{1141, 292}, {1139, 550}, {1146, 813}, {1136, 1075}, {1136, 1328}},
            {{957, 321}, {974, 570}, {976, 822}, {966, 1055}, {958, 1288}},
            {{799, 336}, {824, 577}, {821, 807}, {822, 1044}, {793, 1268}}};
    altPointGrid5 = new int[][][]{{{1550, 210}, {1546, 502}, {1551, 816}, {1546, 1103}, {1555, 1414}},
            {{1336, 249}, {1332, 539}, {1331, 812}, {1331, 1098}, {1344, 1372}},
            {{1140, 281}, {1142, 543}, {1142, 813}, {1136, 1067}, {1140, 1327}},
            {{967, 308}, {966, 568}, {954, 813}, {955, 1054}, {962, 1299}},
            {{814, 327}, {815, 572}, {817, 801}, {809, 1039}, {797, 1269}}};
    altPointGrid6 = new int[][][]{{{857, 1145}, {857, 927}, {861, 700}, {866, 483}, {864, 260}},
            {{997, 1156}, {997, 932}, {993, 706}, {993, 469}, {984, 211}},
            {{1137, 1167}, {1148, 942}, {1147, 688}, {1142, 439}, {1136, 182}},
            {{1296, 1198}, {1317, 942}, {1306, 671}, {1302, 401}, {1304, 134}},
            {{1495, 1228}, {1516, 950}, {1499, 652}, {1508, 388}, {1501, 110}}};
    altPointGrid7 = new int[][][]{{{847, 1361}, {852, 1126}, {848, 930}, {856, 695}, {858, 478}},
            {{995, 1373}, {999, 1160}, {991, 936}, {992, 693}, {987, 463}},
            {{1141, 1412}, {1143, 1170}, {1156, 929}, {1148, 691}, {1137, 433}},
            {{1302, 1453}, {1309, 1203}, {1311, 941}, {1305, 677}, {1310, 407}},
            {{1500, 1514}, {1501, 1238}, {1503, 954}, {1502, 673}, {1497, 385}}};
    altPointGrid8 = new int[][][]{{{805, 1264}, {822, 1042}, {821, 824}, {820, 577}, {816, 334}},
            {{966, 1303}, {959, 1054}, {978, 804}, {962, 568}, {957, 316}},
            {{1141, 1327}, {1139, 1060}, {1146, 806}, {1142, 550}, {1142, 278}},
            {{1336, 1375}, {1342, 1107}, {1336, 808}, {1339, 536}, {1336, 262}},
            {{1551, 1413}, {1546, 1113}, {1551, 805}, {1545, 511}, {1550, 212}}};
    altPointGrid9 = new int[][][]{{{794, 1270}, {806, 1053}, {821, 808}, {830, 568}, {812, 340}},
            {{976, 1303}, {967, 1057}, {967, 809}, {977, 555}, {971, 314}},
            {{1149, 1333}, {1146, 1074}, {1150, 803}, {1149, 556}, {1146, 283}},
            {{1335, 1370}, {1321, 1106}, {1331, 809}, {1343, 541}, {1330, 244}},
            {{1544, 1416}, {1553, 1109}, {1547, 811}, {1552, 514}, {1549, 215}}};
    altPointGrid10 = new int[][][]{{{635, 258}, {744, 236}, {831, 229}, {940, 218}, {1044, 190}, {1159, 176}, {1275, 166},
            {1393, 137}, {1526, 133}, {1674, 107}},
            {{648, 378}, {742, 373}, {840, 356}, {946, 346}, {1040, 337}, {1157, 328}, {1274, 310}, {1397, 295},
            {1530, 279}, {1670, 268}},
            {{659, 508}, {752, 499}, {844, 490}, {949, 483}, {1051, 474}, {1166, 461}, {1284, 448}, {1404, 446},
            {1533, 434}, {1674, 422}},
            {{645, 636}, {759, 629}, {849, 627}, {944, 612}, {1060, 608}, {1167, 607}, {1286, 598}, {1421, 591},
            {1542, 584}, {1681, 583}},
            {{662, 754}, {749, 752}, {847, 753}, {947, 746}, {1064, 749}, {1174, 750}, {1287, 744}, {1411, 741},
            {1537, 746}, {1679, 729}},
            {{661, 872}, {758, 887}, {852, 883}, {946, 875}, {1059, 881}, {1163, 892}, {1287, 888}, {1412, 889},
            {1537, 889}, {1678, 890}},
            {{659, 998}, {756, 1001}, {854, 1007}, {947, 1004}, {1068, 1024}, {1172, 1026}, {1287, 1020},
            {1405, 1025}, {1535, 1036}, {1682, 1044}},
            {{656, 1121}, {748, 1121}, {845, 1144}, {956, 1148}, {1052, 1151}, {1163, 1156}, {1281, 1165},
            {1409, 1183}, {1540, 1184}, {1677, 1201}},
            {{652, 1237}, {740, 1252}, {840, 1254}, {947, 1276}, {1049, 1283}, {1160, 1301}, {1288, 1308},
            {1397, 1319}, {1535, 1346}, {1671, 1362}},
            {{647, 1364}, {747, 1379}, {839, 1387}, {945, 1406}, {1041, 1420}, {1164, 1445}, {1277, 1459},
            {1399, 1467}, {1529, 1485}, {1669, 1510}}};
    // The landscape left ninety view once a view set is loaded (BoardState.squareStates).
    altPointGrid11 = new int[][][]{{{635, 258}, {744, 236}, {831, 229}, {940, 218}, {1044, 190}, {1159, 176}, {1275, 166},
            {1393, 137}, {1526, 133}, {1674, 107}},
            {{648, 378}, {742, 373}, {840, 356}, {946, 346}, {1040, 337}, {1157, 328}, {1274, 310}, {1397, 295},
            {1530, 279}, {1670, 268}},
            {{659, 508}, {752, 499}, {844, 490}, {949, 483}, {1051, 474}, {1166, 461}, {1284, 448}, {1404, 446},
            {1533, 434}, {1674, 422}},
            {{645, 636}, {759, 629}, {849, 627}, {944, 612}, {1060, 608}, {1167, 607}, {1286, 598}, {1421, 591},
            {1542, 584}, {1681, 583}},
            {{662, 754}, {749, 752}, {847, 753}, {947, 746}, {1064, 749}, {1174, 750}, {1287, 744}, {1411, 741},
            {1537, 746}, {1679, 729}},
            {{661, 872}, {758, 887}, {852, 883}, {946, 875}, {1059, 881}, {1163, 892}, {1287, 888}, {1412, 889},
            {1537, 889}, {1678, 890}},
            {{659, 998}, {756, 1001}, {854, 1007}, {947, 1004}, {1068, 1024}, {1172, 1026}, {1287, 1020},
            {1405, 1025}, {1535, 1036}, {1682, 1044}},
            {{656, 1121}, {748, 1121}, {845, 1144}, {956, 1148}, {1052, 1151}, {1163, 1156}, {1281, 1165},
            {1409, 1183}, {1540, 1184}, {1677, 1201}},
            {{652, 1237}, {740, 1252}, {840, 1254}, {947, 1276}, {1049, 1283}, {1160, 1301}, {1288, 1308},
            {1397, 1319}, {1535, 1346}, {1671, 1362}},
            {{647, 1364}, {747, 1379}, {839, 1387}, {945, 1406}, {1041, 1420}, {1164, 1445}, {1277, 1459},
            {1399, 1467}, {1529, 1485}, {1669, 1510}}};
    altPointGrid12 = new int[][][]{{{1098, 107}, {1153, 177}, {1211, 253}, {1259, 321}, {1321, 386}, {1376, 466}, {1436, 545},
            {1496, 633}, {1576, 725}, {1637, 819}},
            {{1053, 197}, {1111, 268}, {1169, 340}, {1214, 413}, {1262, 483}, {1324, 552}, {1384, 641}, {1443, 722},
            {1503, 811}, {1579, 903}},
            {{1023, 286}, {1066, 349}, {1116, 428}, {1170, 498}, {1216, 573}, {1271, 652}, {1326, 735}, {1385, 808},
            {1443, 902}, {1510, 995}},
            {{979, 368}, {1020, 440}, {1069, 505}, {1117, 584}, {1173, 658}, {1211, 735}, {1270, 806}, {1326, 900},
            {1389, 980}, {1444, 1079}},
            {{932, 444}, {982, 518}, {1027, 590}, {1076, 665}, {1117, 738}, {1170, 813}, {1214, 901}, {1267, 976},
            {1323, 1070}, {1383, 1158}},
            {{908, 532}, {934, 589}, {979, 664}, {1021, 740}, {1073, 806}, {1119, 886}, {1160, 977}, {1218, 1059},
            {1271, 1153}, {1330, 1241}},
            {{855, 604}, {893, 673}, {937, 745}, {982, 812}, {1028, 893}, {1068, 967}, {1122, 1048}, {1167, 1130},
            {1226, 1221}, {1273, 1309}},
            {{822, 672}, {859, 748}, {899, 816}, {942, 885}, {985, 961}, {1025, 1044}, {1064, 1117}, {1114, 1206},
            {1171, 1295}, {1214, 1390}},
            {{778, 741}, {822, 823}, {857, 894}, {897, 960}, {942, 1044}, {982, 1111}, {1027, 1203}, {1069, 1269},
            {1121, 1360}, {1167, 1459}},
            {{739, 813}, {782, 880}, {819, 951}, {858, 1018}, {892, 1104}, {944, 1183}, {987, 1256}, {1024, 1347},
            {1077, 1435}, {1106, 1529}}};
    altPointGrid13 = new int[][][]{{{1640, 805}, {1578, 902}, {1510, 995}, {1451, 1070}, {1381, 1159}, {1329, 1240},
            {1271, 1313}, {1219, 1380}, {1161, 1453}, {1111, 1515}},
            {{1572, 713}, {1508, 823}, {1444, 905}, {1387, 986}, {1324, 1064}, {1271, 1154}, {1214, 1218},
            {1159, 1292}, {1117, 1363}, {1072, 1429}},
            {{1504, 636}, {1443, 726}, {1388, 819}, {1337, 898}, {1277, 985}, {1228, 1056}, {1169, 1128},
            {1121, 1208}, {1069, 1270}, {1026, 1333}},
            {{1444, 542}, {1383, 641}, {1341, 732}, {1275, 815}, {1229, 895}, {1177, 973}, {1121, 1049},
            {1070, 1118}, {1021, 1187}, {979, 1253}},
            {{1386, 476}, {1328, 559}, {1277, 648}, {1218, 734}, {1178, 818}, {1121, 896}, {1076, 961},
            {1024, 1034}, {981, 1105}, {942, 1170}},
            {{1327, 392}, {1277, 488}, {1222, 571}, {1169, 655}, {1122, 741}, {1077, 813}, {1029, 886}, {980, 956},
            {935, 1021}, {897, 1096}},
            {{1274, 320}, {1221, 413}, {1168, 491}, {1120, 579}, {1072, 656}, {1027, 743}, {979, 808}, {939, 879},
            {894, 952}, {862, 1016}},
            {{1221, 243}, {1164, 336}, {1124, 427}, {1076, 508}, {1023, 585}, {981, 664}, {941, 732}, {898, 806},
            {860, 877}, {823, 943}},
            {{1164, 174}, {1118, 270}, {1065, 339}, {1016, 437}, {984, 514}, {937, 594}, {896, 657}, {864, 738},
            {812, 809}, {787, 885}},
            {{1110, 100}, {1062, 193}, {1021, 278}, {981, 360}, {931, 441}, {894, 523}, {863, 598}, {820, 669},
            {784, 744}, {736, 808}}};
    altPointGrid14 = new int[][][]{{{1111, 1521}, {1073, 1426}, {1022, 1337}, {981, 1255}, {936, 1178}, {892, 1103},
            {852, 1015}, {825, 945}, {778, 884}, {741, 807}},
            {{1173, 1451}, {1121, 1353}, {1072, 1264}, {1024, 1186}, {982, 1108}, {938, 1029}, {892, 951},
            {856, 887}, {820, 809}, {780, 745}},
            {{1221, 1385}, {1176, 1287}, {1117, 1204}, {1076, 1115}, {1032, 1035}, {987, 959}, {939, 878},
            {897, 806}, {858, 742}, {824, 671}},
            {{1275, 1305}, {1224, 1215}, {1174, 1130}, {1122, 1045}, {1072, 956}, {1027, 887}, {976, 804},
            {938, 740}, {896, 673}, {858, 591}},
            {{1332, 1226}, {1277, 1138}, {1221, 1045}, {1163, 960}, {1110, 884}, {1072, 810}, {1025, 730},
            {980, 663}, {933, 583}, {887, 517}},
            {{1386, 1160}, {1327, 1066}, {1278, 975}, {1224, 894}, {1171, 803}, {1112, 734}, {1062, 651},
            {1026, 585}, {985, 509}, {931, 438}},
            {{1448, 1083}, {1388, 995}, {1328, 900}, {1272, 808}, {1221, 719}, {1171, 648}, {1114, 569},
            {1070, 499}, {1026, 434}, {974, 366}},
            {{1521, 998}, {1447, 897}, {1389, 799}, {1322, 725}, {1272, 645}, {1216, 566}, {1167, 487}, {1119, 415},
            {1070, 339}, {1024, 283}},
            {{1574, 905}, {1507, 805}, {1447, 724}, {1386, 636}, {1315, 553}, {1262, 478}, {1212, 400}, {1164, 334},
            {1108, 256}, {1065, 187}},
            {{1639, 814}, {1570, 708}, {1508, 635}, {1441, 543}, {1378, 467}, {1320, 383}, {1267, 316}, {1214, 250},
            {1157, 172}, {1092, 105}}};
    altPointGrid15 = new int[][][]{{{741, 806}, {783, 745}, {825, 677}, {860, 597}, {897, 525}, {937, 446}, {988, 370},
            {1026, 277}, {1071, 194}, {1106, 97}},
            {{789, 881}, {825, 811}, {866, 744}, {901, 658}, {942, 594}, {981, 517}, {1028, 431}, {1071, 343},
            {1117, 255}, {1166, 170}},
            {{827, 952}, {865, 889}, {896, 808}, {937, 740}, {981, 662}, {1029, 580}, {1074, 500}, {1121, 430},
            {1171, 332}, {1223, 242}},
            {{864, 1015}, {898, 952}, {940, 886}, {985, 809}, {1029, 740}, {1072, 658}, {1116, 579}, {1172, 491},
            {1230, 409}, {1277, 314}},
            {{897, 1097}, {944, 1029}, {984, 953}, {1026, 890}, {1066, 808}, {1122, 739}, {1164, 648}, {1219, 570},
            {1272, 480}, {1332, 386}},
            {{946, 1181}, {982, 1109}, {1026, 1035}, {1069, 963}, {1114, 892}, {1163, 805}, {1211, 732},
            {1269, 645}, {1332, 560}, {1385, 468}},
            {{976, 1241}, {1026, 1174}, {1070, 1112}, {1115, 1047}, {1164, 969}, {1222, 894}, {1277, 807},
            {1326, 724}, {1386, 638}, {1444, 547}},
            {{1028, 1342}, {1073, 1267}, {1121, 1203}, {1168, 1119}, {1217, 1051}, {1282, 981}, {1330, 897},
            {1388, 812}, {1448, 729}, {1511, 636}},
            {{1070, 1427}, {1122, 1361}, {1171, 1289}, {1222, 1218}, {1270, 1146}, {1331, 1059}, {1390, 981},
            {1446, 900}, {1509, 810}, {1576, 717}},
            {{1121, 1516}, {1169, 1458}, {1225, 1388}, {1276, 1310}, {1328, 1236}, {1387, 1156}, {1444, 1076},
            {1508, 992}, {1588, 904}, {1645, 807}}};
    // The alt corner tables repeat cornerPoints0 and cornerPoints1, again as separate arrays.
    altCornerPoints0 = new int[][]{{2038, 357}, {2015, 1248}, {487, 332}, {479, 1267}};
    altCornerPoints1 = new int[][]{{2038, 357}, {2015, 1248}, {487, 332}, {479, 1267}};
  }

  // Names under which MoveExecutor.toBoardCell reads the portrait touch tables. Each holds the
  // same array as the table it is set from, so these declarations must stay after the static
  // block that fills those tables.
  public static int[][][] blackBoardCoords = pointGrid0;
  /**
   * Static initializers run in textual order, so any of these names placed above the static block
   * would capture null and keep it. Each name shares its array with its source, so a write through
   * whiteBoardCoords[r][c] is also seen through pointGrid1[r][c]. Assigning a new array to
   * pointGrid1 later, however, leaves the alias pointing at the old array.
   */
  public static int[][][] whiteBoardCoords = pointGrid1;
  public static int[][][] blackSubBoard1Coords = pointGrid2;
  public static int[][][] blackSubBoard2Coords = pointGrid3;
  public static int[][][] blackSubBoard3Coords = pointGrid4;
  public static int[][][] blackSubBoard4Coords = pointGrid5;
  public static int[][][] whiteSubBoard1Coords = pointGrid6;
  public static int[][][] whiteSubBoard2Coords = pointGrid7;
  public static int[][][] whiteSubBoard3Coords = pointGrid8;
  public static int[][][] whiteSubBoard4Coords = pointGrid9;
  /**
   * rightNinetyCoords and leftNinetyCoords are bound to pointGrid10 and pointGrid11. Those two
   * grids have equal contents, so both names return the same points until one of the arrays is
   * changed.
   */
  public static int[][][] rightNinetyCoords = pointGrid10;
  public static int[][][] leftNinetyCoords = pointGrid11;
  public static int[][][] diagonalBlackRightCoords = pointGrid12;
  public static int[][][] diagonalBlackLeftCoords = pointGrid13;
  public static int[][][] diagonalWhiteRightCoords = pointGrid14;
  public static int[][][] diagonalWhiteLeftCoords = pointGrid15;
  /**
   * The two button tables take the four corner points each. The alt corner tables have no second
   * name.
   */
  public static int[][] blackSubBoardButtons = cornerPoints0;
  public static int[][] whiteSubBoardButtons = cornerPoints1;

    public static Float floatA;
    public static Float cornerScore;
    public static  Float defenseScore;
    public static Float scale;
    public static Float limit;

    // Clears the piece tables and counters, then places the starting units of both sides.
    public static void initializeState() {
        // q indexes the flat tables. g, c and d are short and byte counters for the nested loops,
        // narrowed with (byte) casts in their update steps.
        int q;
        byte c;
        short d;
        short g;

            // Every slot of the piece tables is set to 32767, the value the rest of this class
            // reads as no piece: chain walks stop on it and the lock-on tests compare against it.
            // The bounds are fixed: 4800 for the two tables here, 2000 for movesBuffer, 600 for
            // the three lists below, 127 for pieceIdsA and neutralPieces, and 50 for pieceListN. A
            // table shorter than its bound would throw at the first index past its end.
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
        // All counters return to 0 before any unit is added. The placement code below reads the
        // newest unit at blackCount − 1, countM − 1 and countK − 1, so a stale count left here
        // would point those reads at an old entry or past the last real one.
        BoardState.currentUnit = 0;
        BoardState.countM = 0;
        BoardState.blackCount = 0;
        BoardState.codeX = 0;
        BoardState.countK = 0;
        BoardState.countLAlt = 0;
        BoardState.countMAlt = 0;
        BoardState.countQ = 0;
        BoardState.countP = 0;
        BoardState.blackProjectileCount = 0;
        BoardState.whiteProjectileCount = 0;
        BoardState.countJ = 0;
        BoardState.countI = 0;
        BoardState.countIAlt = 0;
        BoardState.countJAlt = 0;
        BoardState.countPAlt = 0;
        BoardState.valueI02 = 0;
        BoardState.counterK = 0;
        BoardState.countO = 0;
        // These are the scratch arrays passed to every white addUnit call. new Byte[n] fills with
        // null rather than 0, so the loops below give each boxed slot a real value before the
        // arrays are passed on. pieceTargetsA is a primitive byte[] and already starts at 0.
        Byte[] movesLeftY = new Byte[5];
        Byte[] compLineweight = new Byte[5];
        Byte[] tilesUnoccupA = new Byte[5];
        Byte[] tilesOccupiedA = new Byte[5];
        byte[] pieceTargetsA = new byte[5];
        Byte[][] unitHeatmapA = new Byte[10][10];
        BoardState.LevelType[][] unitHeatmapB = new BoardState.LevelType[10][10];
        Byte[][][] unitHeatmapC = new Byte[10][10][2];
        Byte[][][] tilesUnoccupB = new Byte[5][10][10];
        Byte[][][] pieceTargetsB = new Byte[5][10][10];
        Byte zero = 0;

        // v is the hit status every white unit below is created with: not taken or hit.
        BoardState.HitResult v = BoardState.HitStatus.not_taken_or_hit;
        // The second update step, g = (byte) g, narrows g to byte range. For counts below 128 it
        // leaves g unchanged, so this loop runs g from 0 to 4.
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
        // Each square of unitHeatmapC gets two slots, and both start at −1 rather than 0, unlike
        // the other scratch grids.
        for (g = 0; g < 10; g++, g = (byte) g) {
            for (c = 0; c < 10; c++, c = (byte) c) {
                unitHeatmapC[g][c][0] = (byte) -1;
                unitHeatmapC[g][c][1] = (byte) -1;
            }
        }

        // tilesUnoccupB and pieceTargetsB are five layers of ten by ten, and every cell is set to
        // the shared boxed zero.
        for (g = 0; g < 5; g++, g = (byte) g) {
            for (c = 0; c < 10; c++, c = (byte) c) {
                for (d = 0; d < 10; d++, d = (byte) d) {
                    tilesUnoccupB[g][c][d] = zero;
                    pieceTargetsB[g][c][d] = zero;
                }
            }
        }
          // The side's two leading units go in first, chosen by BoardState.faction, so they take
          // the first places in BoardState.blackPieces ahead of the white units added below.
          // White's units here use rows 8 and 9.
          buildPositions(BoardState.faction, BoardState.Side.white, BoardState.blackPieces);

        // currentTurn2 is set to white while white's units are placed and switched to black before
        // black's units. isVisibleTo and selectPiece read BoardState.currentTurn instead, which
        // this method does not set.
        BoardState.currentTurn2 = BoardState.TurnSide.white_s_turn;
        // Each white call appends one unit of the given type at (row, column) to blackPieces, with
        // 32767 in the third position as the empty marker and the same scratch arrays shared
        // across all calls. The stealth pawn stands on (8, 5).
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.stealth_pawn_ , (byte) 8 , (byte) 5 , (short)  32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA  , pieceTargetsA , v);
        // The two aaa_ units, on (8, 2) and (8, 7), are each checked for visibility straight after
        // they are added.
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.aaa_ , (byte) 8 , (byte) 2 , (short)  32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA    , pieceTargetsA , v);
        // isVisibleTo is called with pieceIdsQ and strategy 1, which matches a white unit against
        // pieceIdsQ. When it answers false, snapshotO, snapshotP and snapshotW are copied into
        // savedByte13 to savedByte15 and savedFlag is set to 1. The piece is found as
        // blackPieces[blackCount − 1], the entry of the unit just added.
        if (!isVisibleTo(BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]],BoardState.pieceIdsQ,1)){
            BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].savedByte13 = BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].snapshotO;
            BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].savedByte14 = BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].snapshotP;
            BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].savedByte15 = BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].snapshotW;
            BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].savedFlag = 1;
        }

        // The same test runs for the aaa_ on (8, 7). On white's turn the call returns true at the
        // own-side test and nothing is saved. Take instead black's turn, showAllPieces 0, stealth
        // on and bonusA not never_see. The aaa_ passes isStealthed and, with no lock-on, enters
        // the hidden branch. If no reveal rule raises visibleFlag, submergedFlag stays 0 on
        // ground, the call returns false, and the snapshot is saved.
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.aaa_ , (byte) 8 , (byte) 7 , (short)  32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA    , pieceTargetsA , v);
        if (!isVisibleTo(BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]],BoardState.pieceIdsQ,1)){
            BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].savedByte13 = BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].snapshotO;
            BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].savedByte14 = BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].snapshotP;
            BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].savedByte15 = BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].snapshotW;
            BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].savedFlag = 1;
        }

        // Tanks take the corners of row 9: (9, 0) facing right and (9, 9) facing left. Black's
        // tanks later stand on the half-turn images (0, 9) and (0, 0), with the same directions.
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.tank_ , (byte) 9 , zero , (short)  32767 , BoardState.Direction.right  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA  , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.tank_ , (byte) 9 , (byte) 9 , (short)  32767 , BoardState.Direction.left  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA   , pieceTargetsA , v);

        // Destroyers go on (8, 3) and (8, 6). The conversion symbol pawns added later share these
        // two squares.
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.destroyer_ , (byte) 8 , (byte) 3 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA  , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.destroyer_ , (byte) 8 , (byte) 6 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA  , pieceTargetsA , v);

        // Choppers go on (9, 3) facing left and (9, 6) facing right. The jets added later share
        // both squares.
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.chopper_ , (byte) 9 , (byte) 3 , (short)  32767 , BoardState.Direction.left , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA  , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.chopper_ , (byte) 9 , (byte) 6 , (short)  32767 , BoardState.Direction.right  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA  , pieceTargetsA , v);

        // Clerics go on (9, 2) facing right and (9, 7) facing left.
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.cleric_ , (byte) 9 , (byte) 2 , (short)  32767 , BoardState.Direction.right  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA  , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.cleric_ , (byte) 9 , (byte) 7 , (short)  32767 , BoardState.Direction.left  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA  , pieceTargetsA , v);

        // Dozers go on (9, 1) and (9, 8). The subs that follow use the very same squares, so each
        // square ends up with two units. linkStackedPieces pairs them as stack partners when both
        // are at ground level and neither is taken or hit.
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.dozer_ , (byte) 9 , (byte) 1 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA    , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.dozer_ , (byte) 9 , (byte) 8 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA  , pieceTargetsA , v);

        // The subs share (9, 1) and (9, 8) with the dozers.
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.sub_ , (byte) 9 , (byte) 1 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB ,  zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA   , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.sub_ , (byte) 9 , (byte) 8 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA  , pieceTargetsA , v);


        // These are the row 8 pawns. Rocket launchers take the end squares (8, 0) and (8, 9),
        // flamers take (8, 2) and (8, 7) where the aaa_ units already stand, and a conversion
        // symbol pawn goes on (8, 6).
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.rocket_launcher_pawn_ , (byte) 8 , zero , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.flamer_pawn_ , (byte) 8 , (byte) 2 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.conversion_symbol_pawn_ , (byte) 8 , (byte) 6 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.rocket_launcher_pawn_ , (byte) 8 , (byte) 9 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , pieceTargetsA , v);

        // Jets go on (9, 3) and (9, 6), stacking with the choppers.
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.jet_ , (byte) 9 , (byte) 3 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA   , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.jet_ , (byte) 9 , (byte) 6 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , pieceTargetsA , v);

        // A stunner pawn goes on (8, 1) and a conversion symbol pawn on (8, 3) beside the
        // destroyer. The XXX_pawn_ on (8, 4) must be the last entry added to blackPieces before
        // the unaligned unit, because the link below reads it at blackCount − 1.
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.stunner_pawn_ , (byte) 8 , (byte) 1 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA    , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.conversion_symbol_pawn_ , (byte) 8 , (byte) 3 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.XXX_pawn_ , (byte) 8 , (byte) 4 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB ,  zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA   , pieceTargetsA , v);

        // The unaligned XXX_ on the same square, (8, 4), goes into movesBuffer rather than into a
        // side's list, and is read back at countK − 1.
        BoardState.addUnit(BoardState.movesBuffer , BoardState.Side.unaligned, BoardState.PieceType.XXX_ , (byte) 8 , (byte) 4 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB ,  zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA   , pieceTargetsA , v);

        // Link the last placed pawn and the unaligned unit on the same square to each other.
        BoardState.pieces[BoardState.blackPieces[BoardState.blackCount-1]].linkedId = (BoardState.movesBuffer[BoardState.countK-1]);
        // Both directions are written so each of the pair can find the other: the pawn stores the
        // unit's index in linkedId, and the unit stores the pawn's index in partnerId. Adding any
        // unit between the two addUnit calls and this point would make the −1 reads pick up that
        // unit instead.
        BoardState.pieces[BoardState.movesBuffer[BoardState.countK-1]].partnerId = (BoardState.blackPieces[BoardState.blackCount-1]);

        // The last white units are a flamer on (8, 7), beside the aaa_, and a stunner on (8, 8).
        // The stunners on (8, 1) and (8, 8) sit at mirrored columns, 1 and 9 − 1.
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.flamer_pawn_ , (byte) 8 , (byte) 7 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , pieceTargetsA , v);
        BoardState.addUnit(BoardState.blackPieces , BoardState.Side.white, BoardState.PieceType.stunner_pawn_ , (byte) 8 , (byte) 8 , (short)  32767 , BoardState.Direction.neither  , BoardState.LevelType.ground , unitHeatmapA , unitHeatmapB , unitHeatmapC , tilesUnoccupB , pieceTargetsB , zero , zero ,  zero ,  zero , (short) 0 , pieceTargetsA , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , zero , zero , zero ,  zero , tilesUnoccupB ,  pieceTargetsB , movesLeftY , compLineweight , tilesUnoccupA , tilesOccupiedA , pieceTargetsA , v);


        // Black gets a fresh set of scratch arrays, so nothing addUnit may have written into
        // white's set carries into black's placement. Here movesLeftX is the primitive byte[] and
        // the other four five-slot arrays are boxed.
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


            // These give the same starting values as white's set: zeros in the flat and layered
            // arrays, null_level in unitHeatmapE, and −1 in both slots of every unitHeatmapF
            // square.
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


            // Every black unit is created not taken or hit.
            BoardState.HitResult blackHitStatus = BoardState.HitStatus.not_taken_or_hit;

            // Black's leading units come from governmentO2 and go first into pieceIdsQ, on row 0.
            buildPositions(BoardState.governmentO2, BoardState.Side.black , BoardState.pieceIdsQ);

            BoardState.currentTurn2 = BoardState.TurnSide.black_s_turn;
            // This call must follow buildPositions. It searches the first countM entries of
            // pieceIdsQ for the government's leader type, and before buildPositions there would be
            // nothing to find. At this point the only entries are the leaders just placed, so the
            // selection falls on one of them.
            selectPlayerPiece(BoardState.pieceIdsQ , BoardState.governmentO2 , BoardState.countM );
            // Each black unit stands on the half-turn image (9 − r, 9 − c) of white's unit of the
            // same type, with the same direction. For example, this stealth pawn on (1, 4) answers
            // white's on (8, 5).
            BoardState.addUnit(BoardState.pieceIdsQ, BoardState.Side.black, BoardState.PieceType.stealth_pawn_ , (byte) 1 , (byte) 4 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );


        // Black's aaa_ units, on (1, 2) and (1, 7), get the same visibility test, this time with
        // blackPieces as the list, which strategy 1 matches against a black unit.
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.aaa_ , (byte) 1 , (byte) 2 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        // The newest black unit is pieceIdsQ[countM − 1]. On black's turn the own-side test
        // returns true and nothing is saved. Otherwise a stealthed aaa_ with no reveal rule firing
        // comes back false, and its snapshot fields are copied.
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

        // Tanks go on (0, 0) facing left and (0, 9) facing right. These are the reverse of white's
        // directions at the same columns, as the half turn requires.
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.tank_ , zero , zero , (short) 32767 , BoardState.Direction.left , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.tank_ , zero , (byte) 9 , (short) 32767 , BoardState.Direction.right , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );

        // Destroyers go on (1, 3) and (1, 6).
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.destroyer_ , (byte) 1 ,(byte) 3 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.destroyer_ , (byte) 1 ,(byte) 6 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );

        // Choppers go on (0, 3) facing right and (0, 6) facing left; jets join both squares later.
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.chopper_ , zero , (byte) 3 , (short) 32767 , BoardState.Direction.right , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.chopper_ , zero , (byte) 6 , (short) 32767 , BoardState.Direction.left , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );

        // Clerics go on (0, 2) facing left and (0, 7) facing right.
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.cleric_ , zero , (byte) 2 , (short) 32767 , BoardState.Direction.left , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.cleric_ , zero , (byte) 7 , (short) 32767 , BoardState.Direction.right , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );

        // Dozers and then subs go on (0, 1) and (0, 8), giving two stacked pairs as on white's
        // side.
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.dozer_ , zero , (byte) 1 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.dozer_ , zero , (byte) 8 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );

        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.sub_ , zero , (byte) 1 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.sub_ , zero , (byte) 8 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );

        // These are the row 1 pawns: a rocket launcher on (1, 0), a flamer on (1, 2) beside the
        // aaa_, and the XXX_pawn_ on (1, 5), which is the last entry added before its unaligned
        // partner.
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.rocket_launcher_pawn_ , (byte) 1 , zero , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.flamer_pawn_ , (byte) 1 , (byte) 2 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.XXX_pawn_ , (byte) 1 , (byte) 5 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );

        // The unaligned XXX_ on (1, 5) and the pawn before it are linked in both directions, read
        // at countK − 1 and countM − 1. This is the same pairing as white's on (8, 4).
        BoardState.addUnit(BoardState.movesBuffer , BoardState.Side.unaligned, BoardState.PieceType.XXX_ , (byte) 1 , (byte) 5 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );

        BoardState.pieces[BoardState.pieceIdsQ[BoardState.countM-1]].linkedId = (BoardState.movesBuffer[BoardState.countK-1]);
        BoardState.pieces[BoardState.movesBuffer[BoardState.countK-1]].partnerId = (BoardState.pieceIdsQ[BoardState.countM-1]);

        // The second rocket launcher pawn is added after the link, on (1, 9), so it does not
        // disturb the −1 reads above.
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.rocket_launcher_pawn_ , (byte) 1 , (byte) 9 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );

        // Jets go on (0, 3) and (0, 6), over the choppers.
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.jet_ , zero , (byte) 3 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.jet_ , zero , (byte) 6 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );

        // A stunner goes on (1, 1), and conversion symbol pawns go on (1, 3) and (1, 6) beside the
        // destroyers.
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.stunner_pawn_ , (byte) 1 , (byte) 1 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.conversion_symbol_pawn_ , (byte) 1 , (byte) 3 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.conversion_symbol_pawn_ , (byte) 1 , (byte) 6 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX , blackHitStatus  );

        // A flamer goes on (1, 7) with the other aaa_, and a stunner on (1, 8). This call writes
        // its zeros as (byte) 0 instead of the shared zero; the values passed are the same.
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.flamer_pawn_ , (byte) 1 , (byte) 7 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , (byte) 0 , (byte) 0 , (byte) 0 , (byte) 0 , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX  , blackHitStatus );
        BoardState.addUnit(BoardState.pieceIdsQ , BoardState.Side.black, BoardState.PieceType.stunner_pawn_ , (byte) 1 , (byte) 8 , (short) 32767 , BoardState.Direction.neither , BoardState.LevelType.ground , unitHeatmapD , unitHeatmapE , unitHeatmapF , tilesUnoccupD , pieceTargetsD , zero , zero , zero , zero , (short) 0 , movesLeftX , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , zero , zero , zero , zero , tilesUnoccupD , pieceTargetsD , hitpointsX , tilesUnoccupC , tilesOccupiedB , pieceTargetsC , movesLeftX ,blackHitStatus );

        // Adjacent pieces are linked only when the lock-on visibility rule is see_when_lockon, and
        // only once both sides are on the board.
        if (BoardState.lockonSeeMode == BoardState.LockonVisibility.see_when_lockon) {
            BoardState.linkAdjacentPieces();
        }

        // runCases adds the unaligned ground pieces to movesBuffer, so it has to run before
        // linkMatchingPieces, which pairs entries of that list.
        runCases();

        // Stack partners are linked per list only after every unit is placed; run any earlier, a
        // pair whose second unit was not yet added would be missed. White's list is walked with
        // blackCount entries and black's with countM.
        linkStackedPieces(BoardState.blackPieces, BoardState.blackCount);
        linkStackedPieces(BoardState.pieceIdsQ, BoardState.countM);

        // This pairs the unaligned entries in movesBuffer that share a ground square, including
        // those just added by runCases.
        linkMatchingPieces();

        // Finally, setupBlackArmy adds black units to neutralPieces on rows 6 and 7, and
        // setupStartingPieces adds white units to pieceIdsA on rows 2 and 3. Both run after the
        // linking passes above, and those passes walk only blackPieces, pieceIdsQ and movesBuffer,
        // so none of these later units gets a partner from them.
        setupBlackArmy();
        setupStartingPieces();


    }

// Visibility checks for stealthed units, threat-range tests and the setup of the starting board.
	public static Float lowerBoundA;
	public static Float upperBound;
	public static Float lowerBoundB;
	public static Float lowerBound;
	public static Float upperBoundB;

	/**
	 * Answers whether unit is shown to the side whose turn BoardState.currentTurn holds; true
	 * means shown. limitGrid names the list the caller means and is compared by reference with
	 * blackPieces and pieceIdsQ. decrementStrategy picks how that list is matched: 0 against the
	 * side to move, 1 against the unit's own side. Besides giving the answer, the call may set
	 * unit.visibleByte and unit.submergedByte and, through computeThreats, record attacks.
	 */
	public static Boolean isVisibleTo(GameData unit,
			// Checks if one side's pieces are visible
			// to the other side.
			short[] limitGrid,
			int decrementStrategy) {
		// visibleFlag holds the stealth answer and submergedFlag the submerged answer; the two are
		// combined at the end of the hidden branch.
		int submergedFlag = 0,
			visibleFlag = 0;
		// The detectors that can reveal the unit are the pieces of the side to move, on its grid.
		short[][] seeingGrid = BoardState.gridOf(BoardState.currentTurn == BoardState.Turn.black_s_turn
				? BoardState.Side.black : BoardState.Side.white);

		// destroyedPieces and hitPointsA are accepted in place of a side's list. Either one is
		// replaced by the list of the side not to move (pieceIdsQ on black's turn, blackPieces
		// otherwise), and the strategy is forced to 1. The test is by reference, so a different
		// array with the same contents is not replaced.
		if (limitGrid == BoardState.destroyedPieces) {
			if (BoardState.currentTurn == BoardState.Turn.black_s_turn) {
				limitGrid = BoardState.pieceIdsQ;
			} else {
				limitGrid = BoardState.blackPieces;
			}
			decrementStrategy = 1;
		}

		// hitPointsA gets the same substitution.
		if (limitGrid == BoardState.hitPointsA) {
			if (BoardState.currentTurn == BoardState.Turn.black_s_turn) {
				limitGrid = BoardState.pieceIdsQ;
			} else {
				limitGrid = BoardState.blackPieces;
			}
			decrementStrategy = 1;
		}

		// A nonzero showAllPieces flag on the activity reveals every unit before any rule below is
		// consulted, and leaves visibleByte and submergedByte untouched.
		if (EvteRiaActivity.showAllPieces != 0) {
			return true;
		}

		// Units of the side to move are always shown to that side.
		if (((BoardState.currentTurn == BoardState.Turn.black_s_turn) && (unit.side == BoardState.Side.black)) ||
			((BoardState.currentTurn == BoardState.Turn.white_s_turn) && (unit.side == BoardState.Side.white))) {
			return true;
		}

		// A unit is only hidden when it is stealthed, or underground and not a torpedo, and has no
		// lock-on target (32767 means none). Strategy 0 matches the grid against the side to move;
		// strategy 1 matches it against the unit's own side. Units that fail this test fall
		// through to the final return true.
		if (((decrementStrategy == 0) &&
			 (((BoardState.currentTurn == BoardState.Turn.black_s_turn) &&
			   (limitGrid == BoardState.blackPieces)) ||
			  ((BoardState.currentTurn == BoardState.Turn.white_s_turn) &&
			   (limitGrid == BoardState.pieceIdsQ))) &&
			 ((isStealthed(unit)) ||
			  ((unit.terrain == BoardState.LevelType.subterranean) &&
			   (unit.pieceType != BoardState.PieceType.torpedo_))) &&
			 (unit.lockonTarget == 32767)) ||
			((decrementStrategy == 1) &&
			 (((unit.side == BoardState.Side.black) &&
			   (limitGrid == BoardState.blackPieces)) ||
			  ((unit.side == BoardState.Side.white) &&
			   (limitGrid == BoardState.pieceIdsQ))) &&
			 ((isStealthed(unit)) ||
			  ((unit.terrain == BoardState.LevelType.subterranean) &&
			   (unit.pieceType != BoardState.PieceType.torpedo_))) &&
			 (unit.lockonTarget == 32767))) {
			// With stealth off, any unit that reaches here is shown outright by the else branch
			// below. With stealth on, a bonusA of never_see hides the unit on the stealth side
			// whatever else holds.
			if (BoardState.stealthMode2 == BoardState.StealthMode.stealth_on) {
				if (BoardState.bonusA == BoardState.NeverSeeVisibility.never_see) {
					unit.visibleByte = 0;
					visibleFlag = 0;
				} else {
					// Under the stun rule, visibleFlag becomes 1 only when stun visibility is
					// see_when_stunned, the unit is stealthed, has no lock-on, is outside every
					// anti-stealth detector's range, and has a nonzero stunCounter; any one
					// failing gives 0. Each later rule can only raise visibleFlag to 1, never
					// lower it, so the stealth answer is the OR of all the enabled rules.
					if ((!(BoardState.defaultStunSeeMode == BoardState.StunVisibility.see_when_stunned)) ||
						(!isStealthed(unit)) ||
						(!(unit.lockonTarget == 32767)) ||
						(isInThreatRange(unit,
										 seeingGrid,
										 BoardState.PieceType.anti_stealth_)) ||
						(!(unit.stunCounter != 0))) {
						visibleFlag = 0;
					} else {
						visibleFlag = 1;
						unit.visibleByte = 1;
					}

					// Under the move rule, a unit whose moved field is nonzero is shown when
					// see_when_moves is on, whatever its range.
					if ((BoardState.moveSeeMode == BoardState.MoveVisibility.see_when_moves)) {
						if (unit.moved != 0) {
							visibleFlag = 1;
							unit.visibleByte = 1;
						}
					}

					// Under the lock-on rule, when see_when_lockon is on and the unit holds a
					// lock-on target, the unit is shown, and a ground unit also records its
					// attacks through computeThreats.
					if ((BoardState.lockonSeeMode == BoardState.LockonVisibility.see_when_lockon)) {
						if (unit.lockonTarget != 32767) {
							if (unit.terrain == BoardState.LevelType.ground) {
								 computeThreats(unit);
							}
							if (!(unit.visibleByte != 0)) {
								unit.visibleByte = 1;
							}
							visibleFlag = 1;
						}
					}

					// Under the fire rule, a stealthed unit of the side not to move is shown if it
					// has no lock-on, is outside anti-stealth range and has a nonzero firing
					// field; a ground unit also records its attacks. The side test pairs turn and
					// side explicitly, so an unaligned unit never passes it.
					if ((BoardState.defaultFireSeeMode == BoardState.FiresVisibility.see_when_fires)) {
						if (isStealthed(unit) &&
							(unit.lockonTarget == 32767) &&
							(!isInThreatRange(unit,
											  seeingGrid,
											  BoardState.PieceType.anti_stealth_)) &&
							(((BoardState.currentTurn == BoardState.Turn.white_s_turn) &&
							  (unit.side == BoardState.Side.black) &&
							  (unit.firing != 0)) ||
							 ((BoardState.currentTurn == BoardState.Turn.black_s_turn) &&
							  (unit.side == BoardState.Side.white) &&
							  (unit.firing != 0)))) {
							if (unit.terrain == BoardState.LevelType.ground) {
								 computeThreats(unit);
							}
							if (!(unit.visibleByte != 0)) {
								unit.visibleByte = 1;
							}
							visibleFlag = 1;
						}
					}

					// Under the take rule, an opposing unit with a nonzero taking field is shown.
					// Unlike the fire rule, it does not check stealth, lock-on or detector range.
					if ((BoardState.takeSeeMode == BoardState.TakesVisibility.see_when_takes)) {
						if (((BoardState.currentTurn == BoardState.Turn.white_s_turn) &&
							 (unit.side == BoardState.Side.black) &&
							 (unit.taking != 0)) ||
							((BoardState.currentTurn == BoardState.Turn.black_s_turn) &&
							 (unit.side == BoardState.Side.white) &&
							 (unit.taking != 0))) {
							if (unit.terrain == BoardState.LevelType.ground) {
								 computeThreats(unit);
							}
							if (!(unit.visibleByte != 0)) {
								unit.visibleByte = 1;
							}
							visibleFlag = 1;
						}
					}

					// Under the detect-range rule, the unit is shown when an anti-stealth detector
					// on the side to move's grid stands within stealthDetectRange squares of it.
					if ((BoardState.cellA ==
						 BoardState.DetectRangeVisibility.see_when_within_detect_range)) {
						Boolean detected = false;
						if (isInThreatRange(unit,
											seeingGrid,
											BoardState.PieceType.anti_stealth_)) {
							if (unit.terrain == BoardState.LevelType.ground) {
								 computeThreats(unit);
							}
							if (!(unit.visibleByte != 0)) {
								unit.visibleByte = 1;
							}
							visibleFlag = 1;
						}
					}

					// Under the attack-range rule, byteGrid is rebuilt for the side to move on the
					// unit's level, and the unit is shown if its own square is marked. Each call
					// here makes markAttackRange walk every piece on seeingGrid and test all 100
					// squares for each.
					if ((BoardState.attackRangeMode ==
						 BoardState.AttackRangeVisibility.see_when_moves_into_attack_range)) {
						markAttackRange(seeingGrid, unit.level);
						if (BoardState.byteGrid[unit.row][unit.col] != 0) {
							if (unit.terrain == BoardState.LevelType.ground) {
								 computeThreats(unit);
							}
							if (!(unit.visibleByte != 0)) {
								unit.visibleByte = 1;
							}
							visibleFlag = 1;
						}
					}
				}
			} else {
				// With stealth off, the stealth side is always seen; visibleByte is only raised
				// here, never cleared.
				if (!(unit.visibleByte != 0)) {
					unit.visibleByte = 1;
				}
				visibleFlag = 1;
			}
			// The submerged answer applies only to subterranean units. For any other terrain,
			// submergedByte and submergedFlag are cleared below.
			if (unit.terrain == BoardState.LevelType.subterranean) {
				// When submerged units are not always seen, the stun, detect-range and fire rules
				// decide, and each can only raise submergedFlag. These rules read
				// currentStunSeeMode and currentFireSeeMode, whereas the stealth rules above read
				// the default modes.
				if (BoardState.stealthMode ==
					BoardState.SubmergedVisibility.no_always_see_submerged) {
					if ((!(BoardState.currentStunSeeMode == BoardState.StunVisibility.see_when_stunned)) ||
						(!(unit.stunCounter != 0))) {
						submergedFlag = 0;
					} else {
						submergedFlag = 1;
						unit.submergedByte = 1;
					}
					// The submerged detect range passes torpedo_launcher_ as the kind, which makes
					// isInThreatRange use submersionDetectRange and test pieces with
					// isTorpedoTargeted.
					if ((BoardState.cellB ==
						 BoardState.DetectRangeVisibility.see_when_within_detect_range)) {
						if (isInThreatRange(unit,
											seeingGrid,
											BoardState.PieceType.torpedo_launcher_)) {
							if (unit.terrain == BoardState.LevelType.ground) {
								 computeThreats(unit);
							}
							if (!(unit.submergedByte != 0)) {
								unit.submergedByte = 1;
							}
							submergedFlag = 1;
						}
					}
					// Here any firing unit is shown, without the side test that the stealth fire
					// rule applies.
					if ((BoardState.currentFireSeeMode == BoardState.FiresVisibility.see_when_fires)) {
						if ((unit.firing != 0)) {
							if (unit.terrain == BoardState.LevelType.ground) {
								 computeThreats(unit);
							}
							if (!(unit.submergedByte != 0)) {
								unit.submergedByte = 1;
							}
							submergedFlag = 1;
						}
					}
				} else {
					// When the setting is not no_always_see_submerged, a submerged unit is always
					// seen.
					if (unit.terrain == BoardState.LevelType.ground) {
						 computeThreats(unit);
					}
					if (!(unit.submergedByte != 0)) {
						unit.submergedByte = 1;
					}
					submergedFlag = 1;
				}
				// A bonusB of never_see overrides everything above for the submerged answer,
				// clearing both the byte and the flag.
				if (!(BoardState.bonusB != BoardState.NeverSeeVisibility.never_see)) {
					unit.submergedByte = 0;
					submergedFlag = 0;
				}
			} else {
				unit.submergedByte = 0;
				submergedFlag = 0;
			}
			// The two answers combine as follows. Both set gives true. Stealth seen but submerged
			// not seen gives true, except for a subterranean unit when defaultCounter is 1.
			// Submerged seen but stealth not seen gives true only when defaultCounter is 1.
			// Neither gives false. For example, a ground stealthed unit caught by the detect-range
			// rule has visibleFlag 1 and submergedFlag 0, is not subterranean, and comes back
			// true.
			if ((visibleFlag != 0) && (submergedFlag != 0)) {
				return true;
			} else if ((visibleFlag != 0) && !(submergedFlag != 0)) {
				if ((unit.terrain == BoardState.LevelType.subterranean) && (BoardState.defaultCounter == 1)) {
					return false;
				} else {
					return true;
				}
			} else if (!(visibleFlag != 0) && (submergedFlag == 1)) {
				if (BoardState.defaultCounter == 1) {
					return true;
				} else {
					return false;
				}
			} else if (!(visibleFlag != 0) && !(submergedFlag != 0)) {
				return false;
			}
		}

		// Units that failed the hidden test are shown. These include units holding a lock-on
		// target, underground torpedoes, units neither stealthed nor underground, and units whose
		// side does not match the given list and strategy.
		return true;
	}

	/**
	 * Fills BoardState.byteGrid with the squares that the pieces on seeingGrid could take on or
	 * fire at on the level aimed at (PieceNames.reaches): 1 where one of them reaches, else 0.
	 * reaches works in a piece's move grids, so each piece's are kept and put back: a piece
	 * chosen to move keeps the squares it may go to.
	 */
	public static void markAttackRange(short[][] seeingGrid, BoardState.LevelType aimed) {
		// Every square starts at 0, so afterwards a square is 1 only if some piece on seeingGrid
		// reaches it during this call.
		for (int[] cells : BoardState.byteGrid) {
			java.util.Arrays.fill(cells, 0);
		}
		for (short[] squares : seeingGrid) {
			for (short first : squares) {
				// Each square of seeingGrid holds the first piece index of a chain; linkNext leads
				// to the next piece on that square, and 32767 ends the chain.
				for (short p = first; p != 32767; p = BoardState.pieces[p].linkNext) {
					GameData piece = BoardState.pieces[p];
					// clone copies each row's values into a new array, and that copy is what the
					// restore below writes back into the piece's own row arrays.
					int[][] moves = new int[10][];
					BoardState.LevelType[][] levels = new BoardState.LevelType[10][];
					for (int row = 0; row < 10; row++) {
						moves[row] = piece.markedCells[row].clone();
						levels[row] = piece.cellTerrain[row].clone();
					}
					for (int row = 0; row < 10; row++) {
						for (int col = 0; col < 10; col++) {
							// All 100 squares are asked for every piece, so one piece costs 100
							// calls to reaches, and a square already set to 1 by an earlier piece
							// is asked again.
							if (PieceNames.reaches(p, row, col, aimed)) {
								BoardState.byteGrid[row][col] = 1;
							}
						}
					}
					// arraycopy writes the saved values back into the same row objects the piece
					// held, so anything else holding those rows also sees them restored. Ten
					// entries are copied per row.
					for (int row = 0; row < 10; row++) {
						System.arraycopy(moves[row], 0, piece.markedCells[row], 0, 10);
						System.arraycopy(levels[row], 0, piece.cellTerrain[row], 0, 10);
					}
				}
			}
		}
	}

	/**
	 * Returns true if any detector of the requested kind stands within a square window around the
	 * unit: every piece on each square, and the pieces linked to each. The grid is indexed [row][column]
	 * and holds indexes into BoardState.pieces; 32767 marks an empty square.
	 */
	public static Boolean isInThreatRange(GameData unit,
										  short[][] threatPieceGrid,
										  BoardState.PieceType pieceType) {
		// The locals are reused under unrelated names. start1 first holds the detect range and
		// later serves as the column counter. start2 and end1 bound the rows, row and end2 bound
		// the columns, and col is the row counter.
		Byte start1, start2, end1, end2, row, col;
		Boolean isDetected = false;

		// The range depends on the kind of detector searched for: the submersion or stealth detect range.
		if (pieceType == BoardState.PieceType.torpedo_launcher_) {
			// The same kind also chooses the detector test below: torpedo_launcher_ uses
			// isTorpedoTargeted, and any other kind, such as the anti_stealth_ that isVisibleTo
			// passes, uses canDetectStealth.
			start1 = BoardState.submersionDetectRange;
		} else {
			start1 = BoardState.stealthDetectRange;
		}
		// The window is clamped to the 10-by-10 board. For example, a unit on (1, 8) with range 2
		// gives rows 0 to 3, since 1 − 2 clamps to 0, and columns 6 to 9, since 8 + 2 clamps to 9:
		// sixteen squares in all.
		if (unit.row + start1 <= 9) {
			end1 = (byte)(unit.row + start1);
		} else {
			end1 = 9;
		}
		if (unit.col + start1 <= 9) {
			end2 = (byte)(unit.col + start1);
		} else {
			end2 = 9;
		}

		// A lower bound that would be 0 or below is set to 0.
		if (unit.row - start1 <= 0) {
			start2 = 0;
		} else {
			start2 = (byte)
				(unit.row - start1);
		}

		if (unit.col - start1 <= 0) {
			row = 0;
		} else {
			row = (byte)
				(unit.col - start1);
		}

		// Squares are scanned row by row, and the first detector found ends the search with true,
		// so the scan order affects only which detector is met first, not the answer.
		for (col = start2; col <= end1; col++) {
			for (start1 = row; start1 <= end2; start1++) {
				// every piece stacked on the square, from the first along its chain
				for (short p = threatPieceGrid[col][start1]; p != 32767; p = BoardState.pieces[p].linkNext) {
				// The piece itself is tested first, with isTorpedoTargeted for the
				// torpedo_launcher_ kind and canDetectStealth otherwise.
				if ((p != 32767) &&
					((pieceType == BoardState.PieceType.torpedo_launcher_)
					 ? isTorpedoTargeted
					   (BoardState.pieces[p])
					 : canDetectStealth
					   (BoardState.pieces[p]))) {
					return true;
				}
				// Next, each of the seven linked slots, linkedTop through linkedFar, is tested in
				// turn when it holds an index rather than 32767. A piece in any of those slots is
				// tested as if it stood in range; its own square is not checked.
				if ((p != 32767) &&
					(BoardState.pieces[p].linkedTop !=
					 32767)) {
					if ((pieceType == BoardState.PieceType.torpedo_launcher_)
						? isTorpedoTargeted
						  (BoardState.pieces[BoardState.pieces[p].linkedTop])
						: canDetectStealth(BoardState.pieces
										   [BoardState.pieces[
												   p
											   ].linkedTop])) {
						return true;
						}
				}
				if ((p != 32767) &&
					(BoardState.pieces[p].linkedLeft !=
					 32767)) {
					if ((pieceType == BoardState.PieceType.torpedo_launcher_)
						? isTorpedoTargeted
						  (BoardState.pieces
						   [BoardState.pieces
								[p].linkedLeft])
						: canDetectStealth
						  (BoardState.pieces
						   [BoardState.pieces
								[p].linkedLeft])) {
						return true;
						}
				}
				if ((p != 32767) &&
					(BoardState.pieces[p].linkedRight !=
					 32767)) {
					if ((pieceType == BoardState.PieceType.torpedo_launcher_)
						? isTorpedoTargeted
						  (BoardState.pieces[BoardState.pieces
								  [p].linkedRight])
						: canDetectStealth
						  (BoardState.pieces
						   [BoardState.pieces
								[p].linkedRight])) {
						return true;
						}
				}
				if ((p != 32767) &&
					(BoardState.pieces[p].linkedBack !=
					 32767)) {
					if ((pieceType == BoardState.PieceType.torpedo_launcher_)
						? isTorpedoTargeted
						  (BoardState.pieces[BoardState.pieces
								  [p].linkedBack])
						: canDetectStealth
						  (BoardState.pieces[BoardState.pieces
								  [p].linkedBack])) {
						return true;
						}
				}
				if ((p != 32767) &&
					(BoardState.pieces
					 [p].linkedFront !=
					 32767)) {
					if ((pieceType == BoardState.PieceType.torpedo_launcher_)
						? isTorpedoTargeted
						  (BoardState.pieces
						   [BoardState.pieces
								[p].linkedFront])
						: canDetectStealth
						  (BoardState.pieces
						   [BoardState.pieces
								[p].linkedFront])) {
						return true;
						}
				}
				if ((p != 32767) &&
					(BoardState.pieces[p].linkedNear !=
					 32767)) {
					if ((pieceType == BoardState.PieceType.torpedo_launcher_)
						? isTorpedoTargeted
						  (BoardState.pieces
						   [BoardState.pieces
								[p].linkedNear])
						: canDetectStealth
						  (BoardState.pieces
						   [BoardState.pieces
								[p].linkedNear])) {
						return true;
						}
				}
				if ((p != 32767) &&
					(BoardState.pieces[p].linkedFar !=
					 32767)) {
					if ((pieceType == BoardState.PieceType.torpedo_launcher_)
						? isTorpedoTargeted
						  (BoardState.pieces
						   [BoardState.pieces
								[p].linkedFar])
						: canDetectStealth
						  (BoardState.pieces
						   [BoardState.pieces
								[p].linkedFar])) {
						return true;
						}
				}
				}
			}
		}
		// No piece in the window, and no piece linked to one, is a detector of the requested kind.
		return false;
	}


	/**
	 * Adds eleven black units to neutralPieces on rows 2 and 3, using a private set of zeroed
	 * scratch arrays. The types and squares are exactly those that setupWhitePieces later removes
	 * from neutralPieces, pair for pair. Three squares take two units each: (2, 5) a jet and a
	 * sub, (3, 6) a dozer and a chopper, and (3, 2) an aaa_ and a destroyer.
	 */
	public static void initBoard() {
		// These are the scratch arrays for addUnit. pieceTypes, counters and hpGrid are zeroed,
		// terrain is set to null_level, and emptyBoard gets −1 in both slots. x9 is primitive; the
		// four other five-slot arrays are boxed, so they are filled before use.
		Byte[][] pieceTypes = new Byte[10][10];
		BoardState.LevelType[][] terrain = new BoardState.LevelType[10][10];
		Byte[][][] emptyBoard = new Byte[10][10][2];
		Byte[][][] counters = new Byte[5][10][10];
		Byte[][][] hpGrid = new Byte[5][10][10];
		Byte row, column, x1;
		Byte[] x5 = new Byte[5];
		Byte[] x6 = new Byte[5];
		Byte[] x7 = new Byte[5];
		Byte[] x8 = new Byte[5];
		byte[] x9 = new byte[5];
		Byte zero = 0;

		// row also serves as the index of the five-slot arrays here.
		for (row = 0; row < 5; row++) {
			x9[row] = 0;
			x5[row] = zero;
			x6[row] = zero;
			x7[row] = zero;
			x8[row] = zero;
		}

		for (row = 0; row < 10; row++) {
			for (column = 0; column < 10; column++) {
				pieceTypes[row][column] = zero;
				terrain[row][column] = BoardState.LevelType.null_level;
			}
		}

		for (row = 0; row < 10; row++) {
			for (column = 0; column < 10; column++) {
				for (x1 = 0; x1 < 2; x1++) {
					emptyBoard[row][column][x1] = (byte)-1;
				}
			}
		}

		for (x1 = 0; x1 < 5; x1++) {
			for (row = 0; row < 10; row++) {
				for (column = 0; column < 10; column++) {
					counters[x1][row][column] = zero;
					hpGrid[x1][row][column] = zero;
				}
			}
		}

		// The queen goes on (2, 4), facing neither way.
		BoardState.addUnit(BoardState.neutralPieces,
				   BoardState.Side.black,
				   BoardState.PieceType.queen_,
				   (byte)2, (byte)4, 
				   (short)32767,
				   BoardState.Direction.neither,
				   BoardState.LevelType.ground,
				   pieceTypes,
				   terrain,
				   emptyBoard,
				   counters,
				   hpGrid,
				   zero,
				   zero,
				   zero,
				   zero,
				   (short)0,
				   x9,
				   x5,
				   x6,
				   x7,
				   x8,
				   zero,
				   zero,
				   zero,
				   zero,
				   counters,
				   hpGrid,
				   x5,
				   x6,
				   x7,
				   x8,
				   x9,
				   BoardState.HitStatus.not_taken_or_hit);
		// Jets go on (2, 2) and (2, 5).
		BoardState.addUnit(BoardState.neutralPieces,
				   BoardState.Side.black,
				   BoardState.PieceType.jet_,
				   (byte)2, (byte)2,
				   (short)32767,
				   BoardState.Direction.neither, 
				   BoardState.LevelType.ground,
				   pieceTypes,
				   terrain,
				   emptyBoard,
				   counters,
				   hpGrid,
				   zero,
				   zero,
				   zero,
				   zero,
				   (short)0, 
				   x9,
				   x5,
				   x6,
				   x7,
				   x8,
				   zero,
				   zero,
				   zero,
				   zero,
				   counters,
				   hpGrid,
				   x5,
				   x6,
				   x7,
				   x8,
				   x9,
				   BoardState.HitStatus.not_taken_or_hit);

		BoardState.addUnit(BoardState.neutralPieces,
				   BoardState.Side.black,
				   BoardState.PieceType.jet_,
				   (byte)2, (byte)5,
				   (short)32767,
				   BoardState.Direction.neither,
				   BoardState.LevelType.ground,
				   pieceTypes,
				   terrain,
				   emptyBoard,
				   counters,
				   hpGrid,
				   zero,
				   zero,
				   zero,
				   zero,
				   (short)0,
				   x9,
				   x5,
				   x6,
				   x7,
				   x8,
				   zero,
				   zero,
				   zero,
				   zero,
				   counters,
				   hpGrid,
				   x5,
				   x6,
				   x7,
				   x8,
				   x9,
				   BoardState.HitStatus.not_taken_or_hit);
		// Subs go on (2, 7) and (2, 5); the second shares its square with the jet.
		BoardState.addUnit(BoardState.neutralPieces,
				   BoardState.Side.black,
				   BoardState.PieceType.sub_,
				   (byte)2, (byte)7,
				   (short)32767,
				   BoardState.Direction.neither,
				   BoardState.LevelType.ground,
				   pieceTypes,
				   terrain,
				   emptyBoard,
				   counters,
				   hpGrid,
				   zero,
				   zero,
				   zero,
				   zero,
				   (short)0,
				   x9,
				   x5,
				   x6,
				   x7,
				   x8,
				   zero,
				   zero,
				   zero,
				   zero,
				   counters,
				   hpGrid,
				   x5,
				   x6,
				   x7,
				   x8,
				   x9,
				   BoardState.HitStatus.not_taken_or_hit);
		BoardState.addUnit(BoardState.neutralPieces,
				   BoardState.Side.black,
				   BoardState.PieceType.sub_,
				   (byte)2, (byte)5,
				   (short)32767,
				   BoardState.Direction.neither,
				   BoardState.LevelType.ground,
				   pieceTypes,
				   terrain,
				   emptyBoard,
				   counters,
				   hpGrid,
				   zero,
				   zero,
				   zero,
				   zero,
				   (short)0,
				   x9,
				   x5,
				   x6,
				   x7,
				   x8,
				   zero,
				   zero,
				   zero,
				   zero,
				   counters,
				   hpGrid,
				   x5,
				   x6,
				   x7,
				   x8,
				   x9,
				   BoardState.HitStatus.not_taken_or_hit);
		// A dozer goes on (3, 6); the chopper added below stands on the same square.
		BoardState.addUnit(BoardState.neutralPieces,
				   BoardState.Side.black,
				   BoardState.PieceType.dozer_,
				   (byte)3, (byte)6,
				   (short)32767, 
				   BoardState.Direction.neither,
				   BoardState.LevelType.ground,
				   pieceTypes,
				   terrain,
				   emptyBoard,
				   counters,
				   hpGrid,
				   zero,
				   zero,
				   zero,
				   zero,
				   (short)0,
				   x9,
				   x5,
				   x6,
				   x7,
				   x8,
				   zero,
				   zero,
				   zero,
				   zero,
				   counters,
				   hpGrid,
				   x5,
				   x6,
				   x7,
				   x8,
				   x9,
				   BoardState.HitStatus.not_taken_or_hit);

		// The cleric, tank and chopper are created with Direction.incoming_reinforcement instead
		// of neither.
		BoardState.addUnit(BoardState.neutralPieces,
				   BoardState.Side.black,
				   BoardState.PieceType.cleric_,
				   (byte)3, (byte)3,
				   (short)32767,
				   BoardState.Direction.incoming_reinforcement,
				   BoardState.LevelType.ground,
				   pieceTypes,
				   terrain,
				   emptyBoard,
				   counters,
				   hpGrid,
				   zero, 
				   zero,
				   zero,
				   zero,
				   (short)0, 
				   x9,
				   x5,
				   x6,
				   x7,
				   x8, 
				   zero,
				   zero,
				   zero,
				   zero,
				   counters,
				   hpGrid,
				   x5,
				   x6,
				   x7,
				   x8,
				   x9,
				   BoardState.HitStatus.not_taken_or_hit);
		BoardState.addUnit(BoardState.neutralPieces,
				   BoardState.Side.black,
				   BoardState.PieceType.tank_,
				   (byte)3, (byte)7,
				   (short)32767,
				   BoardState.Direction.incoming_reinforcement,
				   BoardState.LevelType.ground,
				   pieceTypes,
				   terrain,
				   emptyBoard,
				   counters,
				   hpGrid,
				   zero,
				   zero,
				   zero,
				   zero,
				   (short)0,
				   x9,
				   x5,
				   x6,
				   x7,
				   x8,
				   zero,
				   zero,
				   zero,
				   zero,
				   counters,
				   hpGrid,
				   x5,
				   x6,
				   x7,
				   x8,
				   x9,
				   BoardState.HitStatus.not_taken_or_hit);
		BoardState.addUnit(BoardState.neutralPieces,
				   BoardState.Side.black,
				   BoardState.PieceType.chopper_,
				   (byte)3, (byte)6,
				   (short)32767,
				   BoardState.Direction.incoming_reinforcement,
				   BoardState.LevelType.ground,
				   pieceTypes,
				   terrain,
				   emptyBoard,
				   counters,
				   hpGrid,
				   zero,
				   zero,
				   zero,
				   zero,
				   (short)0,
				   x9,
				   x5,
				   x6,
				   x7,
				   x8,
				   zero,
				   zero,
				   zero,
				   zero,
				   counters,
				   hpGrid,
				   x5,
				   x6,
				   x7,
				   x8,
				   x9,
				   BoardState.HitStatus.not_taken_or_hit);
		// An aaa_ and a destroyer both go on (3, 2). In pieceIdsA, setupStartingPieces puts a tank
		// rather than an aaa_ beside white's destroyer on (3, 2).
		BoardState.addUnit(BoardState.neutralPieces,
				   BoardState.Side.black,
				   BoardState.PieceType.aaa_,
				   (byte)3, (byte)2,
				   (short)32767,
				   BoardState.Direction.neither,
				   BoardState.LevelType.ground,
				   pieceTypes,
				   terrain,
				   emptyBoard,
				   counters,
				   hpGrid,
				   zero,
				   zero,
				   zero,
				   zero,
				   (short)0,
				   x9,
				   x5,
				   x6,
				   x7,
				   x8,
				   zero,
				   zero,
				   zero,
				   zero,
				   counters,
				   hpGrid,
				   x5,
				   x6,
				   x7,
				   x8,
				   x9,
				   BoardState.HitStatus.not_taken_or_hit);
		BoardState.addUnit(BoardState.neutralPieces,
				   BoardState.Side.black,
				   BoardState.PieceType.destroyer_,
				   (byte)3, (byte)2,
				   (short)32767, 
				   BoardState.Direction.neither,
				   BoardState.LevelType.ground,
				   pieceTypes,
				   terrain,
				   emptyBoard,
				   counters,
				   hpGrid,
				   zero,
				   zero,
				   zero,
				   zero,
				   (short)0,
				   x9,
				   x5,
				   x6,
				   x7,
				   x8,
				   zero,
				   zero,
				   zero,
				   zero,
				   counters,
				   hpGrid,
				   x5,
				   x6,
				   x7,
				   x8,
				   x9,
				   BoardState.HitStatus.not_taken_or_hit);
	}

// Starting placement of units for each government and side, plus helpers that select a
// leader piece, link pieces stacked on one cell and record attacks on pieces.
    public static Float primaryFactor;
    public static Float secondaryFactor;
    public static Float tertiaryFactor;

    /*
     * Places the two leading units of the given government for the given side:
     * black units go on row 0, white units on row 9.
     */
    public static void buildPositions(BoardState.Government gov, BoardState.Side side, short[] HL) {
        // These are the scratch arrays for the leader placements. The boxed five-slot arrays start
        // as null and are set to 0 by the loop; HLS_size is primitive and already 0. The chained
        // assignment gives the three black arrays the same boxed zero.
        Byte[] hl_black_avatar = new Byte[5];
        Byte[] hl_black_high_level_acolyte = new Byte[5];
        Byte[] hl_black_low_level_acolyte = new Byte[5];
        Byte[] hl_white_avatar = new Byte[5];
        byte[] HLS_size = new byte[5];
        for (byte row = 0; row < 5; ++row) {
            HLS_size[row] = 0;
            hl_black_avatar[row] = hl_black_high_level_acolyte[row] = hl_black_low_level_acolyte[row] = 0;
            hl_white_avatar[row] = 0;
        }
        // grid is set to 0 and GL_grid to null_level on every square.
        Byte[][] grid = new Byte[10][10];
        BoardState.LevelType[][] GL_grid = new BoardState.LevelType[10][10];
        for (byte row = 0; row < 10; ++row) {
            for (byte col = 0; col < 10; ++col) {
                grid[row][col] = 0;
                GL_grid[row][col] = BoardState.LevelType.null_level;
            }
        }
        // Both slots of every unitMap square start at −1.
        Byte[][][] unitMap = new Byte[10][10][2];
        for (byte row = 0; row < 10; ++row) {
            for (byte col = 0; col < 10; ++col) {
                unitMap[row][col][0] = -1;
                unitMap[row][col][1] = -1;
            }
        }
        // capturedWhitePieces and capturedBlackPieces are each five layers of ten by ten, all 0,
        // and each is passed twice in every call below.
        Byte[][][] capturedWhitePieces = new Byte[5][10][10];
        Byte[][][] capturedBlackPieces = new Byte[5][10][10];
        for (byte p = 0; p < 5; ++p) {
            for (byte b = 0; b < 10; ++b) {
                for (byte c = 0; c < 10; ++c) {
                    capturedWhitePieces[p][b][c] = 0;
                    capturedBlackPieces[p][b][c] = 0;
                }
            }
        }
        // Both leaders are created not taken or hit. The Short.MAX_VALUE passed in the third
        // position equals 32767, the empty marker other calls write as a literal.
        BoardState.HitResult sp = BoardState.HitStatus.not_taken_or_hit;
        // The outer switch has no default, so a government other than the four listed adds
        // nothing. Each case adds exactly two units, for black or for white; any other side, such
        // as unaligned, reaches the inner default and adds none.
        switch (gov) {
            //Monarchy
            case monarchy:
                switch (side) {
                    case black:
                        //BLACK SIDE: king_, queen_
                        BoardState.addUnit(HL, BoardState.Side.black, BoardState.PieceType.king_, (byte) 0, (byte) 4, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        // Monarchy, black side: king on (0, 4), queen on (0, 5). White's pair
                        // below goes on (9, 5) and (9, 4), so each white leader stands on the
                        // half-turn image (9 − r, 9 − c) of its black counterpart.
                        BoardState.addUnit(HL, BoardState.Side.black, BoardState.PieceType.queen_, (byte) 0, (byte) 5, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        break;
                    case white:
                        //WHITE SIDE: king_, queen_
                        BoardState.addUnit(HL, BoardState.Side.white, BoardState.PieceType.king_, (byte) 9, (byte) 5, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        // White's queen is added after its king, on (9, 4).
                        BoardState.addUnit(HL, BoardState.Side.white, BoardState.PieceType.queen_, (byte) 9, (byte) 4, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        break;
                    default:
                        break;
                }
                break;
            //Republic
            case democracy:
                switch (side) {
                    case black:
                        //BLACK SIDE: president_, prime_minister_
                        BoardState.addUnit(HL, BoardState.Side.black, BoardState.PieceType.president_, (byte) 0, (byte) 4, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        // Democracy uses the same squares as monarchy, with the president where
                        // the king goes and the prime minister where the queen goes.
                        BoardState.addUnit(HL, BoardState.Side.black, BoardState.PieceType.prime_minister_, (byte) 0, (byte) 5, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        break;
                    case white:
                        //WHITE SIDE: president_, prime_minister_
                        BoardState.addUnit(HL, BoardState.Side.white, BoardState.PieceType.president_, (byte) 9, (byte) 5, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        BoardState.addUnit(HL, BoardState.Side.white, BoardState.PieceType.prime_minister_, (byte) 9, (byte) 4, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        break;
                    default:
                        break;
                }
                break;
            //Dictatorship
            case dictatorship:
                switch (side) {
                    case black:
                        //BLACK SIDE: dictator_, assassin_
                        BoardState.addUnit(HL, BoardState.Side.black, BoardState.PieceType.dictator_, (byte) 0, (byte) 5, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        // Dictatorship does not follow the half turn. Black's dictator is on (0,
                        // 5) and assassin on (0, 4), while white's dictator is on (9, 5) and
                        // assassin on (9, 4): the same columns on both sides.
                        BoardState.addUnit(HL, BoardState.Side.black, BoardState.PieceType.assassin_, (byte) 0, (byte) 4, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        break;
                    case white:
                        //WHITE SIDE: dictator_, assassin_
                        BoardState.addUnit(HL, BoardState.Side.white, BoardState.PieceType.dictator_, (byte) 9, (byte) 5, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        BoardState.addUnit(HL, BoardState.Side.white, BoardState.PieceType.assassin_, (byte) 9, (byte) 4, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        break;
                    default:
                        break;
                }
                break;
            //Commune
            case theocracy:
                switch (side) {
                    case black:
                        //BLACK SIDE: avatar_, acolyte_
                        BoardState.addUnit(HL, BoardState.Side.black, BoardState.PieceType.avatar_, (byte) 0, (byte) 5, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        // Theocracy uses the dictatorship squares, with the avatar on column 5 and
                        // the acolyte on column 4 for both sides.
                        BoardState.addUnit(HL, BoardState.Side.black, BoardState.PieceType.acolyte_, (byte) 0, (byte) 4, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        break;
                    case white:
                        //WHITE SIDE: avatar_, acolyte_
                        BoardState.addUnit(HL, BoardState.Side.white, BoardState.PieceType.avatar_, (byte) 9, (byte) 5, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        BoardState.addUnit(HL, BoardState.Side.white, BoardState.PieceType.acolyte_, (byte) 9, (byte) 4, Short.MAX_VALUE, BoardState.Direction.neither, BoardState.LevelType.ground, grid, GL_grid, unitMap, capturedWhitePieces, capturedBlackPieces, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (short) 0, HLS_size, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, (byte) 0, (byte) 0, (byte) 0, (byte) 0, capturedWhitePieces, capturedBlackPieces, hl_black_avatar, hl_black_high_level_acolyte, hl_black_low_level_acolyte, hl_white_avatar, HLS_size, sp );
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /*
    * Selects the last piece of the given type in HL and stores it as the current piece
    * of the side whose turn it is.
    */
    public static void selectPiece(BoardState.PieceType pieceType, short[] HL, int numPieces) {
        // Every one of the first numPieces entries is checked, and the loop does not stop at a
        // match, so each later match overwrites the earlier selection. If no entry has the type,
        // none of the BoardState fields below changes.
        for (int m = 0; m < numPieces; m++) {
            int n = HL[m];
            if (BoardState.pieces[n].pieceType == pieceType) {
                // limitA takes the piece index, and cursorRow, lastMoveByte and selectedUnit take
                // its cursor, row and column. For example, a king at index 42 on (0, 4) gives
                // limitA 42, lastMoveByte 0 and selectedUnit 4.
                BoardState.limitA = (short) n;
                BoardState.cursorRow = BoardState.pieces[n].cursor;
                BoardState.lastMoveByte = BoardState.pieces[BoardState.limitA].row;
                BoardState.selectedUnit = BoardState.pieces[BoardState.limitA].col;
                // The side-specific copy goes to limitB and focusX on black's turn, and to limitC
                // and focusY otherwise. The test reads BoardState.currentTurn, so the branch
                // follows the turn, not the piece's own side.
                if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
                    BoardState.limitB = BoardState.limitA;
                    BoardState.focusX = BoardState.pieces[BoardState.limitA].cursor;
                } else {
                    BoardState.limitC = BoardState.limitA;
                    BoardState.focusY = BoardState.pieces[BoardState.limitA].cursor;
                }
            }
        }
    }

    /*
    * Clears the unit's targets and, if it stands on ground, records its attacks on the
    * piece in its cell and on that piece's stack partner.
    */
    public static void computeThreats(GameData unit) {
        // Both targets are cleared first, so a unit that is not on ground leaves with no targets
        // at all.
        unit.firstTarget = Short.MAX_VALUE;
        unit.secondTarget = Short.MAX_VALUE;
        if (unit.level != BoardState.LevelType.ground) {
            return;
        }
        unit.firstTarget = Short.MAX_VALUE;
        unit.secondTarget = Short.MAX_VALUE;
        // costBoardTemp holds, for each square, either the index of a piece or Short.MAX_VALUE.
        // Only the piece on the unit's own square and that piece's stack partner from
        // linkStackedPieces can be recorded, so a unit attacks at most two pieces here, matching
        // its two target fields.
        if (BoardState.costBoardTemp[unit.row][unit.col] != Short.MAX_VALUE) {
            recordAttack(unit, BoardState.costBoardTemp[unit.row][unit.col]);
            if (BoardState.pieces[BoardState.costBoardTemp[unit.row][unit.col]].stackPartner != Short.MAX_VALUE) {
                recordAttack(unit, BoardState.pieces[BoardState.costBoardTemp[unit.row][unit.col]].stackPartner);
            }
        }
    }

    /*
    * Records that the unit attacks the piece at tempTarget. A piece already attacked by
    * another unit takes this unit as its second attacker.
    */
    public static void recordAttack(GameData unit, short tempTarget) {
        // A target that is already attacked keeps its first attacker, and this unit becomes its
        // second attacker unless it is the same unit.
        if (BoardState.pieces[tempTarget].attackerId != Short.MAX_VALUE) {
            if (BoardState.pieces[tempTarget].attackerId != unit.id) {
                BoardState.pieces[tempTarget].secondAttackerId = unit.id;
                // Any side other than black, including unaligned, is recorded as the white player.
                if (unit.side == BoardState.Side.black) {
                    BoardState.pieces[tempTarget].secondAttackerPlayer = BoardState.Winner.black_player;
                } else {
                    BoardState.pieces[tempTarget].secondAttackerPlayer = BoardState.Winner.white_player;
                }
            }
            // The target goes into firstTarget if that is empty, otherwise into secondTarget if it
            // differs from firstTarget. So recording the same unit against the same target twice
            // changes nothing the second time: attackerId already equals unit.id, and firstTarget
            // already holds the target.
            if (unit.firstTarget == Short.MAX_VALUE) {
                unit.firstTarget = tempTarget;
            } else if (unit.firstTarget != tempTarget) {
                unit.secondTarget = tempTarget;
            }
        } else {
            // A target with no attacker takes this unit as its first attacker. For example, unit
            // 12 attacking unattacked target 5 gives pieces[5].attackerId 12 and unit.firstTarget
            // 5. If the unit then attacks 5's partner 6, which unit 30 already attacks, the result
            // is pieces[6].secondAttackerId 12 and unit.secondTarget 6.
            BoardState.pieces[tempTarget].attackerId = unit.id;
            if (unit.firstTarget == Short.MAX_VALUE) {
                unit.firstTarget = tempTarget;
            } else {
                unit.secondTarget = tempTarget;
            }
            if (unit.side == BoardState.Side.black) {
                BoardState.pieces[tempTarget].attackerPlayer = BoardState.Winner.black_player;
            } else {
                BoardState.pieces[tempTarget].attackerPlayer = BoardState.Winner.white_player;
            }
        }
    }

    /*
    * Links each ground piece that is not taken or hit with the next such piece in HL
    * that stands on the same cell.
    */
    public static void linkStackedPieces(short[] HL, int numPieces) {
        // For each entry m, only later entries n are searched. The first one on the same row and
        // column, with both at ground level and neither taken or hit, becomes m's partner, and the
        // search for m then stops.
        for (int m = 0; m < numPieces; ++m) {
            byte cursorRow = BoardState.pieces[HL[m]].row;
            byte cursorCol = BoardState.pieces[HL[m]].col;
            BoardState.LevelType levelType = BoardState.pieces[HL[m]].level;
            BoardState.HitResult hitStatus = BoardState.pieces[HL[m]].hitStatus;
            for (int n = m + 1; n < numPieces; ++n) {
                // Take three units A, B, C on one square, in list order. A pairs with B. Then B,
                // searching from its own place, pairs with C and overwrites its partner, so A
                // points to B while B and C point to each other.
                if (cursorRow == BoardState.pieces[HL[n]].row && cursorCol == BoardState.pieces[HL[n]].col && (levelType == BoardState.LevelType.ground) && (BoardState.pieces[HL[n]].level == BoardState.LevelType.ground) && m != n && (hitStatus == BoardState.HitStatus.not_taken_or_hit) && (BoardState.pieces[HL[n]].hitStatus == BoardState.HitStatus.not_taken_or_hit)) {
                    BoardState.pieces[HL[m]].stackPartner = HL[n];
                    // Both halves of the pair are written, so each unit can reach the other.
                    BoardState.pieces[HL[n]].stackPartner = HL[m];
                    break;
                }
            }
        }
    }

    /*
    * Selects the leading piece of the given government.
    */
    public static void selectPlayerPiece(short[] HL, BoardState.Government government, int numPieces) {
        BoardState.PieceType pieceType;
        // Each government maps to the leader type that buildPositions adds first for black: king,
        // president, dictator or avatar.
        switch (government) {
            case monarchy:
                pieceType = BoardState.PieceType.king_;
                break;
            case democracy:
                pieceType = BoardState.PieceType.president_;
                break;
            case dictatorship:
                pieceType = BoardState.PieceType.dictator_;
                break;
            case theocracy:
                pieceType = BoardState.PieceType.avatar_;
                break;
            // Any other government returns before selectPiece is called, leaving the current
            // selection as it was.
            default:
                return;
        }
        selectPiece(pieceType, HL, numPieces);
    }

	public static Float bonusLimit;

	/**
	 * A piece counts as stealthed only while stealthMode2 is stealth_on; with it off, every piece
	 * answers false. A stealth pawn or an aaa_ is stealthed by type. Any other piece is stealthed
	 * only through an attached stealth_ unit, either directly in attachmentId or, when that slot
	 * holds an XXX_, in the second or third slot.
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
			if ((piece.attachmentId!=32767)
			&&(pieces[piece.attachmentId].type==PieceType.stealth_)) {
				return true;
			}
			// An XXX_ in the first slot opens the second and third slots; without it, those two
			// slots are not examined.
			if ((piece.attachmentId!=32767)
			&&(pieces[piece.attachmentId].type==PieceType.XXX_)) {
				if ((piece.secondAttachmentId!=32767)
				&&(pieces[piece.secondAttachmentId].type==PieceType.stealth_)) {
					return true;
				}
				if ((piece.thirdAttachmentId!=32767)
				&&(pieces[piece.thirdAttachmentId].type==PieceType.stealth_)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Same attachment walk as isStealthed, but looking for anti_stealth_, and not gated by stealth
	 * mode. A stealth pawn counts as a detector by type, so it both hides, in isStealthed, and
	 * detects here.
	 */
	public static Boolean canDetectStealth(Piece piece) {
		if (piece.type==PieceType.stealth_pawn_) {
			return true;
		}
		if ((piece.attachmentId!=32767)
		&&(pieces[piece.attachmentId].type==PieceType.anti_stealth_)) {
			return true;
		}
		// The second and third slots count only behind an XXX_ in the first slot.
		if ((piece.attachmentId!=32767)
		&&(pieces[piece.attachmentId].type==PieceType.XXX_)) {
			if ((piece.secondAttachmentId!=32767)
			&&(pieces[piece.secondAttachmentId].type==PieceType.anti_stealth_)) {
				return true;
			}
			if ((piece.thirdAttachmentId!=32767)
			&&(pieces[piece.thirdAttachmentId].type==PieceType.anti_stealth_)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Decides whether a piece counts as a detector of submerged units in isInThreatRange.
	 * Destroyers, sam-and-torpedo pawns and subs count by type; any other piece counts only
	 * through an attached torpedo_launcher_, either directly or behind an XXX_.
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
		if ((piece.attachmentId!=32767)
		&&(pieces[piece.attachmentId].type==PieceType.torpedo_launcher_)) {
			return true;
		}
		if ((piece.attachmentId!=32767)
		&&(pieces[piece.attachmentId].type==PieceType.XXX_)) {
			if ((piece.secondAttachmentId!=32767)
			&&(pieces[piece.secondAttachmentId].type==PieceType.torpedo_launcher_)) {
				return true;
			}
			if ((piece.thirdAttachmentId!=32767)
			&&(pieces[piece.thirdAttachmentId].type==PieceType.torpedo_launcher_)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds eleven white units to pieceIdsA on rows 6 and 7, using its own scratch arrays. The
	 * types and squares are exactly those that setupBlackPieces later removes from pieceIdsA.
	 * Squares (7, 4), (6, 3) and (6, 7) each receive two units.
	 */
	public static void setupWhiteArmy() {
		Byte zero=0;
		Byte toRow, toCol;
		Byte[] leftRef=new Byte[5];
		Byte[] rightRef=new Byte[5];
		Byte[] upRef=new Byte[5];
		Byte[] downRef=new Byte[5];
		byte[] turn=new byte[5];
		// The loop counter is boxed. The five-slot arrays are filled because new Byte[5] starts
		// with nulls, and turn, a primitive byte[], is set to 0 alongside them.
		for (Byte i=0; i<5; i++) {
			turn[i] = (byte)0;
			leftRef[i] = 0;
			rightRef[i] = 0;
			upRef[i] = 0;
			downRef[i] = 0;
		}
		// xCol is set to 0 and extraLevel to null_level on every square. attackedBy starts at −1
		// in both slots, and landPieceId and airPieceId are five zeroed layers.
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
		// light is the hit status every unit here starts with: not taken or hit.
		HitResult light=HitStatus.not_taken_or_hit;
		// toRow=7 and toCol=5 are assignments used as arguments. Each passes its value and leaves
		// the local holding it, so the locals only ever hold the square most recently passed. The
		// queen stands on (7, 5).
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

		// Jets go on (7, 7) and (7, 4).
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

		// Subs go on (7, 2) and (7, 4); the second stacks with the jet on (7, 4).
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

		// A dozer goes on (6, 3), a square shared below with the chopper.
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

		// The cleric on (6, 6), the tank on (6, 2) and the chopper on (6, 3) come in as
		// incoming_reinforcement.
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

		// An aaa_ and a destroyer share (6, 7).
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
	 * Adds eleven black units to neutralPieces on the same squares setupWhiteArmy uses, rows 6 and
	 * 7. The only difference in type is on (6, 7), where a tank facing neither way takes the place
	 * of the aaa_ beside the destroyer. initializeState calls this method; it does not call
	 * setupWhiteArmy.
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
		HitResult light=HitStatus.not_taken_or_hit;
		// The queen goes on (7, 5), and the jets next on (7, 7) and (7, 4).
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

		// Subs go on (7, 2) and (7, 4), the latter stacking with a jet.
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

		// The cleric, tank and chopper come in as incoming_reinforcement, as in setupWhiteArmy.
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

		// The tank on (6, 7) and the destroyer after it share the square.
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

// Places a fixed set of unaligned ground pieces on an empty 10x10 board.
  public static void runCases() {

  // zero and five are primitive bytes. five also sizes the five-slot arrays and stands for row or
  // column 5 in the calls below.
  byte zero = 0;
  byte five = 5;

      		// zero_0 boxes the shared zero once and fills every five-slot array; u1_status, a
      		// primitive byte[], takes the value by unboxing.
      		Byte		   zero_0=zero;
      			Byte[]		load_x=new Byte[five];
      			Byte[]		load_y=new Byte[five];
      			Byte[]		load_z=new Byte[five];
      				Byte[]		u1=new Byte[five];
      			byte[]		u1_status=new byte[five];
      			for(byte load_idx=0; load_idx<five; ++load_idx)
      			{
      				u1_status[load_idx]=zero_0;
      				load_x[load_idx]=zero_0;
      				load_y[load_idx]=zero_0;
      				load_z[load_idx]=zero_0;
      				u1[load_idx]=zero_0;
      				}

      					// loops_parking_zone and terrain are per-square grids, set to 0 and
      					// null_level. They, like every array declared above the blocks, are the
      					// same objects in every addUnit call in this method, so whatever one call
      					// writes into them is what the next call receives.
      					Byte[][]	loops_parking_zone=new Byte[10][10];

  			GameState.LevelType[][]	terrain=new GameState.LevelType[10][10];
      					for(byte idx=0; idx<10; ++idx)
      					for(byte idy=0; idy<10; ++idy)
      					{
      						loops_parking_zone[idx][idy]=(byte)0x0;

  			terrain[idx][idy]=app.game.GameState.Terrain.null_level;
      					}

      					// two slots per square, both start at -1
      					Byte[][][]	black_unit_locations=new Byte[10][10][2];
  			for(byte idx=0; idx<10; ++idx)
  			for(byte idy=0; idy<10; ++idy)
  			{
  				black_unit_locations[idx][idy][0]=(byte)-1;
  				black_unit_locations[idx][idy][1]=(byte)-1;
  			}

  			// b_from_below and b_from_above are five layers of ten by ten, every cell set to the
  			// boxed zero.
  			Byte[][][]	b_from_below=new Byte[5][10][10];
  						Byte[][][]	b_from_above=new Byte[5][10][10];
  					for(byte idz=0; idz<5; ++idz)
  						for(byte idy=0; idy<10; ++idy)
  							for(byte idx=0; idx<10; ++idx)
  							{
  								b_from_below[idz][idy][idx]=zero_0;
  								b_from_above[idz][idy][idx]=zero_0;
  							}

  			{
  					// Each braced block declares its own zero_1 to zero_8, list reference and
  					// size, so nothing declared inside one block carries into the next.
  					// overall_move_list_size is a fresh 0 for every call, not a running count.
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					// overall_move_list is GameState.movesBuffer, so every piece here goes into
  					// that list, each as Side.unaligned at ground level with 32767 in the third
  					// position.
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				// dont_care: each piece is created not taken or hit.
  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// The layout as a whole is unchanged by the half turn (r, c) → (9 − r, 9 − c): each
  			// piece's image square holds a piece of the same type. The first two
  			// anti_conversion_symbol_ pieces, on (3, 6) and (6, 3), form one such pair.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_conversion_symbol_, (byte) 3, (byte) 6, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_conversion_symbol_, (byte) 6, (byte) 3, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// anti_flamer_ pieces go on (3, 4) and (6, 5).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_flamer_, (byte) 3, (byte) 4, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_flamer_, (byte) 6, five, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// anti_rocket_launcher_ pieces go on (3, 5) and (6, 4).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_rocket_launcher_, (byte) 3, five, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_rocket_launcher_, (byte) 6, (byte) 4, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// anti_stunner_ pieces go on (3, 3) and (6, 6).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_stunner_, (byte) 3, (byte) 3, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_stunner_, (byte) 6, (byte) 6, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// The centre squares, rows 4 and 5, columns 3 to 6, begin here with a stunner_ on (4,
  			// 3), matched by another on (5, 6).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.stunner_, (byte) 4, (byte) 3, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// A flamer_ and an XXX_ share (4, 4); (5, 5) receives the same pair below.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.flamer_, (byte) 4, (byte) 4, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.XXX_, (byte) 4, (byte) 4, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// A rocket_launcher_ and an XXX_ share (4, 5), mirrored on (5, 4).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.rocket_launcher_, (byte) 4, five, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.XXX_, (byte) 4, five, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// conversion_symbol_ pieces go on (4, 6) and (5, 3).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.conversion_symbol_, (byte) 4, (byte) 6, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.conversion_symbol_, five, (byte) 3, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.rocket_launcher_, five, (byte) 4, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.XXX_, five, (byte) 4, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.flamer_, five, five, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.XXX_, five, five, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.stunner_, five, (byte) 6, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// anti_torpedo_ pieces go on (3, 0) and (6, 9), the first pieces placed on the board's
  			// edge columns.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_torpedo_, (byte) 3, zero, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_torpedo_, (byte) 6, (byte) 9, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// anti_sam_ pieces go on (4, 2) and (5, 7).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_sam_, (byte) 4, (byte) 2, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_sam_, five, (byte) 7, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// anti_stealth_ pieces go on (4, 1) and (4, 8), and later on (5, 1) and (5, 8). The
  			// image of (4, 1) is (5, 8) and that of (4, 8) is (5, 1), so the four together keep
  			// the half-turn layout.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_stealth_, (byte) 4, (byte) 1, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_stealth_, (byte) 4, (byte) 8, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// torpedo_launcher_ pieces go on (4, 0) and (5, 9).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.torpedo_launcher_, (byte) 4, zero, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.torpedo_launcher_, five, (byte) 9, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// sam_launcher_ pieces go on (3, 2) and (3, 7); their images, (6, 7) and (6, 2), get
  			// sam_launcher_ pieces further down.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.sam_launcher_, (byte) 3, (byte) 2, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.sam_launcher_, (byte) 3, (byte) 7, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// anti_torpedo_ pieces go on (6, 0) and (3, 9), then anti_sam_ pieces on (5, 2) and
  			// (4, 7).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_torpedo_, (byte) 6, zero, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_torpedo_, (byte) 3, (byte) 9, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_sam_, five, (byte) 2, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_sam_, (byte) 4, (byte) 7, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_stealth_, five, (byte) 1, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_stealth_, five, (byte) 8, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// torpedo_launcher_ pieces go on (5, 0) and (4, 9), then sam_launcher_ pieces on (6,
  			// 2) and (6, 7).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.torpedo_launcher_, five, zero, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.torpedo_launcher_, (byte) 4, (byte) 9, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.sam_launcher_, (byte) 6, (byte) 2, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.sam_launcher_, (byte) 6, (byte) 7, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// stealth_ pieces go on (3, 1), (3, 8), (6, 1) and (6, 8).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.stealth_, (byte) 3, (byte) 1, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.stealth_, (byte) 3, (byte) 8, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.stealth_, (byte) 6, (byte) 1, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.stealth_, (byte) 6, (byte) 8, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// Rows 2 and 7 begin here. scuba_ pieces go on (2, 4), (2, 5), (7, 4) and (7, 5), and
  			// jump_pack_ pieces on (2, 3), (2, 6), (7, 3) and (7, 6).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.scuba_, (byte) 2, (byte) 4, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.scuba_, (byte) 2, five, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.jump_pack_, (byte) 2, (byte) 3, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.jump_pack_, (byte) 2, (byte) 6, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.scuba_, (byte) 7, (byte) 4, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.scuba_, (byte) 7, five, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.jump_pack_, (byte) 7, (byte) 3, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.jump_pack_, (byte) 7, (byte) 6, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// A sam_launcher_ and then a bike_ go on each of (2, 2) and (2, 7), two pieces per
  			// square; row 7 repeats this further down.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.sam_launcher_, (byte) 2, (byte) 2, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.sam_launcher_, (byte) 2, (byte) 7, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.bike_, (byte) 2, (byte) 2, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.bike_, (byte) 2, (byte) 7, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// torpedo_launcher_ pieces go on (2, 1) and (2, 8).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.torpedo_launcher_, (byte) 2, (byte) 1, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.torpedo_launcher_, (byte) 2, (byte) 8, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// A stealth_ goes on (2, 0) and an anti_stealth_ on (2, 9). Row 7 below ends with a
  			// stealth_ on (7, 9) and an anti_stealth_ on (7, 0), their half-turn images.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.stealth_, (byte) 2, zero, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_stealth_, (byte) 2, (byte) 9, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// In row 7, a sam_launcher_ and a bike_ share each of (7, 2) and (7, 7).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.sam_launcher_, (byte) 7, (byte) 2, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.sam_launcher_, (byte) 7, (byte) 7, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.bike_, (byte) 7, (byte) 2, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.bike_, (byte) 7, (byte) 7, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// torpedo_launcher_ pieces go on (7, 1) and (7, 8).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.torpedo_launcher_, (byte) 7, (byte) 1, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.torpedo_launcher_, (byte) 7, (byte) 8, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.stealth_, (byte) 7, (byte) 9, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// The last piece is an anti_stealth_ on (7, 0). linkMatchingPieces pairs movesBuffer
  			// entries that share a ground square, so the eight doubled squares here, (4, 4), (4,
  			// 5), (5, 4), (5, 5), (2, 2), (2, 7), (7, 2) and (7, 7), are the candidates for its
  			// links.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_stealth_, (byte) 7, zero, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
    }

  public static Float BonusWhite;
  public static Float BonusBlack;
  public static Float BonusLimit;

  /**
   * Adds eleven white units to pieceIdsA on rows 2 and 3, on the same squares initBoard gives its
   * black units in neutralPieces. The types match too, except on (3, 2), where a tank stands
   * beside the destroyer instead of an aaa_. initializeState calls this method last, after every
   * linking pass.
   */
  public static void setupStartingPieces()
  {
    // i, byteRow and byteColumn are boxed counters; l is a plain int for the layer loop.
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
    // Fi is set to 0 and FTerrain to null_level on every square. keyValue starts at −1 in both
    // slots, and makeBoardKey and anchors are five zeroed layers.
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
    Byte [][][] keyValue = new Byte [10][10][2];

    for (byteRow = 0; byteRow < 10; byteRow = (byte)(byteRow+1))
    {
      for (byteColumn = 0; byteColumn < 10; byteColumn = (byte)(byteColumn+1))
      {
        keyValue[byteRow][byteColumn][0] = -1;
        keyValue[byteRow][byteColumn][1] = -1;
      }
    }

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


    // Every unit is created not taken or hit.
    HitResult hitStatus = HitStatus.not_taken_or_hit;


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

    // A dozer goes on (3, 6), which the chopper below shares.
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

    // The cleric on (3, 3), the tank on (3, 7) and the chopper on (3, 6) come in as
    // incoming_reinforcement.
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
   * Removes from neutralPieces, searching countQ entries, the eleven units initBoard places there.
   * Each call names one unit by type and square, in the same order initBoard adds them. Two units
   * on one square, such as the jet and the sub on (2, 5), are told apart by type.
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
   * Removes from pieceIdsA, searching countP entries, the eleven units setupWhiteArmy adds there,
   * naming each by type and square in the same order. The aaa_ and the destroyer sharing (6, 7)
   * are told apart by type. Byte.valueOf supplies the boxed row and column each call takes.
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
   * For each list, recounts the units whose type BoardState.isCountedType accepts and that are not
   * taken or hit: pieceIdsQ into valuesA8 and blackPieces into valuesB8, each then copied to index
   * 1. The S, T, U and V arrays are reset to 0 at both indexes, so every value the final branch
   * writes is 0.
   */
  public static void updateCounts()
  {
    // valuesU8[0] copies valuesS8[0], and valuesT8[0] copies valuesV8[0], each of which was just
    // set to 0; index 1 of each array then copies index 0.
    BoardState.valuesS8[0] = 0;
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
    // For example, with countM at 30, where 12 entries have a counted type and 2 of those are
    // taken or hit, valuesA8[0] ends at 10. Only the first countM entries are read, so the slots
    // beyond them, still 32767 from initializeState, are never used as indexes.
    while (j < BoardState.countM)
        {
          if (BoardState.isCountedType(BoardState.pieces[BoardState.pieceIdsQ[j]].pieceType)
                  && (BoardState.pieces[BoardState.pieceIdsQ[j]].hitStatus != HitStatus.taken_or_hit)) {
            BoardState.valuesA8[0] += 1;
          }
          j++;
        }
    j = 0;
    // blackPieces is walked with blackCount, the count the placement code uses for that list.
    while (j < BoardState.blackCount)
        {
          if (BoardState.isCountedType(BoardState.pieces[BoardState.blackPieces[j]].pieceType)
                  && (BoardState.pieces[BoardState.blackPieces[j]].hitStatus != HitStatus.taken_or_hit)) {
            BoardState.valuesB8[0] += 1;
          }
          j++;
        }
    BoardState.valuesA8[1] = BoardState.valuesA8[0];
    BoardState.valuesB8[1] = BoardState.valuesB8[0];

    // On black's turn valueX8, valuesR8[0] and valueY8 are written; otherwise valueW8, valuesR8[0]
    // and valueZ8. Because valuesS8[0] and valuesV8[0] were zeroed above, each of these receives
    // 0. The branch reads BoardState.currentTurn.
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
      // Uses the same pairing scheme as linkStackedPieces, applied to movesBuffer. For each entry
      // i, the first later entry b3 on the same square is chosen, and then i moves on. Both pieces
      // must have ground terrain, and both pieceValue fields must equal 32767.
      int i = 0;
      while (i < BoardState.countK) {
        // The row, column, value and terrain of entry i are read once, before the inner search.
        byte byte3 = BoardState.pieces[(BoardState.movesBuffer[i])].row;
        byte Byte2 = BoardState.pieces[(BoardState.movesBuffer[i])].col;
        short paraBT = BoardState.pieces[(BoardState.movesBuffer[i])].pieceValue;
        LevelType paraST = BoardState.pieces[(BoardState.movesBuffer[i])].terrain;
        int b3 = i + 1;
        while (b3 < BoardState.countK)
        {
          // row and col are read through byteValue here, giving primitive bytes to compare with
          // those of entry i.
          byte b1 = BoardState.pieces[(BoardState.movesBuffer[b3])].row.byteValue();

          byte byte2 = BoardState.pieces[(BoardState.movesBuffer[b3])].col.byteValue();


          // st1 is fixed at ground, so the test below requires both pieces' terrain to equal
          // ground.
          LevelType st1 = LevelType.ground;

          LevelType st2 = BoardState.pieces[(BoardState.movesBuffer[b3])].terrain;


          // j holds the empty marker 32767 in an int; the cast to short leaves the value
          // unchanged.
          int j = (short)32767;
          // Any mismatch in square, terrain or value moves the search on to the next b3; the first
          // entry that passes every test is taken.
          if ((byte3 != b1) || (Byte2 != byte2) || (paraST != st1) || (st2 != st1) || (paraBT != j) || (BoardState.pieces[(BoardState.movesBuffer[b3])].pieceValue != j) || (i == b3))
          {
            b3++;
          }


          else
          {
            // Each piece of the pair stores the other's index in linkedIndex. With three matching
            // entries A, B and C on one square, A links to B; then B, searching from its own
            // place, links to C, leaving A pointing at B while B and C point at each other.
            BoardState.pieces[BoardState.movesBuffer[i]].linkedIndex = BoardState.movesBuffer[b3];

            BoardState.pieces[BoardState.movesBuffer[b3]].linkedIndex = BoardState.movesBuffer[i];

            // The break ends the search for entry i after its first match, so i never links to
            // more than one later entry.
            break;
          }
        }
        // Every entry, linked or not, gets its own search.
        i++;
      }
    }
}
