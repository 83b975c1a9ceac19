package app.game;

/**
 * Holds fixed camera views and screen-space point tables as public static fields, all filled once
 * by the static initializer when the class is first initialized. Nothing here is final, so any
 * caller can replace a field or write into an array, and every other reader then sees that change.
 * The view fields are boxed Float, so a read that happens before the static block has run (as in a
 * circular class initialization) gets null, and unboxing it throws NullPointerException.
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
   * The alt views use the same layout as the views above: six Floats per view, indices 0 to 15.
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
   * Each grid is indexed [row][column][0 for x, 1 for y]. Row and column counts differ between
   * grids, so loops over them must use the array lengths.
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
   * Corner tables hold single {x, y} points, one array level less than the grids.
   */
  public static int[][] cornerPoints0;
  public static int[][] cornerPoints1;
  /**
   * Alt grids use the same [row][column][x or y] layout as the point grids.
   */
  public static int[][][] altPointGrid0;
  public static int[][][] altPointGrid2;
  public static int[][][] altPointGrid3;
  public static int[][][] altPointGrid4;

  static {
    // One boxed zero is shared by every field that holds 0, so those fields refer to the same
    // Float object. A Float cannot change after creation, so sharing it has no side effect.
    // Compare these fields with equals or as unboxed values, because == compares references and
    // fields set from different literals may be different objects.
    Float zero = 0.0F;
    // View 0 has its eye at (0, 16, 16) and its target at (0, 0, 0.3). The target sits 0.3 toward
    // the eye's side instead of at the origin, so the sight line runs along (0, -16, -15.7).
    eyeX0 = zero;
    eyeY0 = 16.0F;
    eyeZ0 = 16.0F;
    targetX0 = zero;
    targetY0 = zero;
    targetZ0 = 0.3F;
    // View 1 mirrors view 0 in z: eye (0, 16, -16), target z -0.3. Editing one of the pair without
    // the other breaks this mirror.
    eyeX1 = zero;
    eyeY1 = 16.0F;
    eyeZ1 = -16.0F;
    targetX1 = zero;
    targetY1 = zero;
    targetZ1 = -0.3F;
    // Views 2 and 3 sit on the x axis at x = +12.5 and -12.5. They are two units higher (y 18) and
    // closer in than views 0 and 1, and their 0.3 target offset is moved to x.
    eyeX2 = 12.5F;
    eyeY2 = 18.0F;
    eyeZ2 = zero;
    targetX2 = 0.3F;
    targetY2 = zero;
    targetZ2 = zero;
    eyeX3 = -12.5F;
    eyeY3 = 18.0F;
    eyeZ3 = zero;
    targetX3 = -0.3F;
    targetY3 = zero;
    targetZ3 = zero;
    // Views 4 to 7 are the four diagonal corners (±15, 17, ±15), in the order +x+z, +x-z, -x-z,
    // -x+z. Each target (±0.3, 0, ±0.3) carries the same signs as its eye.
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
    // This local also supplies x for views 8, 10 and 15 (eye and target) and target z for views 10
    // to 13. The alt views use it the same way, so changing it here moves all of those at once.
    Float minusTwoAndHalf = -2.5F;
    eyeX8 = minusTwoAndHalf;
    // Views 8 to 15 all put the eye at height 8, half or less of the height used by views 0 to 7,
    // and the target at height 0.
    Float eight = 8.0F;
    eyeY8 = eight;
    // In views 8 to 15 the target x equals the eye x, so each camera looks straight along the z
    // axis with no sideways turn. For view 8 the eye is at z 11.75 and the target at z 2.3, a
    // forward run of 9.45 over a drop of 8.
    eyeZ8 = 11.75F;
    targetX8 = minusTwoAndHalf;
    targetY8 = zero;
    targetZ8 = 2.3F;
    // This local supplies x for views 9, 11 and 14 and target z for views 14 and 15, in both the
    // view and alt sets.
    Float twoAndHalf = 2.5F;
    eyeX9 = twoAndHalf;
    eyeY9 = eight;
    eyeZ9 = 11.75F;
    targetX9 = twoAndHalf;
    targetY9 = zero;
    targetZ9 = 2.3F;
    // Views 10 and 11 move the eye in to z 5.75 and aim past the origin at z -2.5. That is a run
    // of 8.25 over a drop of 8, so they look down more steeply than views 8 and 9 (run 9.45).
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
    // Views 12 and 13 look from the far side, eye at z -11.75, toward z -2.5, a run of 9.25. Their
    // x is ±2.0, not ±2.5 like the other views from 8 to 15. View 12 takes +x and view 13 takes
    // -x, the reverse of the sign order in views 8 and 9.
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
    // Views 14 and 15 are the far-side counterparts of views 10 and 11: eye at z -5.75, target at
    // z 2.5, again a run of 8.25. View 14 uses x +2.5 and view 15 uses x -2.5.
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
    // Each alt view repeats, value for value, the view with the same index. They are separate
    // fields, so reassigning a field in one set leaves the other set unchanged.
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
    // In pointGrid0 each of the 10 rows keeps one x for all of its points, from x 1592 in row 0
    // down to x 743 in row 9, while y rises along the row. The rows also shorten: row 0 spans y
    // 119 to 1503 and row 9 spans y 282 to 1327.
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
    // This grid has the same contents as pointGrid0 but is built from its own array literal, so
    // writing into one leaves the other unchanged.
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
    // From here to pointGrid9 the grids are 5 by 5 instead of 10 by 10. In pointGrid2 to 5 the
    // rows run from high x (about 1520 to 1550) down to low x (about 800 to 890), and y rises
    // along each row. Within a row x is not constant: row 1 here spans x 1311 to 1347, so code
    // must not assume one x per row as it could for pointGrid0.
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
    // pointGrid6 to 9 run the other way. Rows go from low x (about 795 to 865) up to high x (about
    // 1495 to 1550), and y falls along each row, so index [r][c] lands in a different part of the
    // screen here than in pointGrid2 to 5. For example, pointGrid6[0][0] is (857, 1145) while
    // pointGrid2[0][0] is (1523, 241).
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
    // pointGrid10 swaps the axes of pointGrid0. Its rows run down the screen, with row 0 near y
    // 107 to 258 and row 9 near y 1364 to 1510, and x rises along each row from about 635 to about
    // 1680. Row 0's y falls as x rises (258 to 107) while row 9's rises (1364 to 1510), so the
    // rows fan apart toward higher x.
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
    // This grid has the same contents as pointGrid10 but is a separate array object.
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
    // pointGrid12 to 15 are 10 by 10 grids whose rows run diagonally across one diamond-shaped
    // region, spanning about x 736 to 1645 and y 97 to 1529. Each grid starts its first row at a
    // different corner of that diamond: pointGrid12 at the top (1098, 107), pointGrid13 at the
    // right (1640, 805), pointGrid14 at the bottom (1111, 1521) and pointGrid15 at the left (741,
    // 806). Here row 0 runs to (1637, 819), with both x and y rising along the row.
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
    // In pointGrid13 x falls and y rises along each row. Row 0 ends at (1111, 1515), and row 9
    // runs from (1110, 100) to (736, 808).
    pointGrid13 = new int[][][]{{{1640, 805}, {1578, 902}, {1443, 901}, {1451, 1070}, {1381, 1159}, {1329, 1240},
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
    // pointGrid14 row 0 runs from the bottom corner to (741, 807), with x and y both falling along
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
    // pointGrid15 row 0 runs from the left corner to (1106, 97): x rises and y falls along each
    // row.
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
    // These are four single corner points, not a grid. Two lie on the high-x side, (2038, 357) and
    // (2015, 1248), and two on the low-x side, (487, 332) and (479, 1267). With x from 479 to 2038
    // they lie outside the region covered by every grid above, whose x stays between 635 and 1682.
    cornerPoints0 = new int[][]{{2038, 357}, {2015, 1248}, {487, 332}, {479, 1267}};
    // Same four points as cornerPoints0, held in a separate array.
    cornerPoints1 = new int[][]{{2038, 357}, {2015, 1248}, {487, 332}, {479, 1267}};
    // This grid has the same values as pointGrid0, and altPointGrid2 to 4 below hold the same
    // values as pointGrid2 to 4. Each is a separate array, so changes to one set do not reach the
    // other.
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
    // Built but never stored in a field.
    int[][][] altPointGrid1 = {{{1592, 119}, {1592, 273}, {1592, 429}, {1592, 588}, {1592, 735}, {1592, 897}, {1592, 1044},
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
    // Built but never stored in a field.
    int[][][] altPointGrid11 = {{{635, 258}, {744, 236}, {831, 229}, {940, 218}, {1044, 190}, {1159, 176}, {1275, 166},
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
    altPointGrid13 = new int[][][]{{{1640, 805}, {1578, 902}, {1443, 901}, {1451, 1070}, {1381, 1159}, {1329, 1240},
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
    altCornerPoints0 = new int[][]{{2038, 357}, {2015, 1248}, {487, 332}, {479, 1267}};
    altCornerPoints1 = new int[][]{{2038, 357}, {2015, 1248}, {487, 332}, {479, 1267}};
  }
}
