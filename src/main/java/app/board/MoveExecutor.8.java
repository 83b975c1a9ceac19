package app.board;

import app.game.BoardSetup;
import app.game.GameSettings;
import app.game.GameState;
import app.text.StringHelper;

import com.EvteRia.FixThisInstallFragmentListArray;

// Finds the board cell nearest to a touch point and writes its cell coordinates into the given array.
public class MoveExecutor {

    /**
     * Maps a touch point to a board cell. b must have at least two elements. On return b[0] is the
     * row and b[1] the column, each 0-9, or both are -1 when no cell lies within the search limit.
     * In portrait mode the call may also change GameSettings.selectedBoard and
     * GameSettings.subBoardMove, so one touch can change which board the next touch searches.
     */
    public static void toBoardCell (int x, int y, Byte[] b) {

        // check if x,y is inside board grid square, i is row, j is column #
        // returns coordinates though b[0] and b[1]
        // -1 indicates invalid position

        // b[0] = row number (0-9) on standard chess board
        // b[1] = column number (0-9) on standard chess board
        int[] row = new int[1];
        // One-element arrays act as out-parameters. Java passes int by value, so findNearestSquare
        // can only report the row and column by writing into these arrays.
        row[0] = -1;
        int[] col = {-1};
        Boolean found = false;
        Boolean adjusted = false;
        Boolean b2Option2 = false;
        int i, j;

        // Starting from the -1 sentinel means any path that finds no cell, or finds one that
        // matches none of the mapping rules at the end, leaves b marked invalid.
        b[0] = -1;
        b[1] = -1;

        // Landscape hands the search off. y goes before x here, the same order as index [0] and
        // [1] of the coordinate tables below.
        if (GameState.orientation == GameState.Orientation.landscape) {
            found = findNearestSquare(y, x, row, col);
        } else {

            // need to convert x, y from these coordinates to 2560X1600 coordinates
            if ((GameState.screenHeight != 2560 || GameState.screenWidth != 1600)
                    && !FixThisInstallFragmentListArray.splitBoardPortrait) {
                double aspectRatio = ((float) GameState.screenHeight) / GameState.screenWidth;
                Math.abs(aspectRatio - 1.6);
                // Scales the touch into the 1600 x 2560 space the portrait tables use, x by width
                // and y by height. For example, on a 1080 x 1920 screen a touch at (540, 960)
                // becomes (800, 1280). The int cast truncates. A split portrait board, or a screen
                // of exactly 1600 x 2560, skips this step and compares raw pixels. Both screen
                // sizes must be nonzero here, or the division yields infinity or NaN.
                y = (int) (((float) y) / GameState.screenHeight * 2560.0);
                x = (int) (((float) x) / GameState.screenWidth * 1600.0);
                adjusted = true;
            }

            // smallest distance found so far, shared by all searches below
            double minDiff;
            byte saveA;

            // The standard search runs only for a black or white active player with neither a
            // diagonal nor a rotated layout. Any other combination skips to minDiff = 200 below,
            // and the rotated or diagonal search then starts from that limit.
            if ((GameState.activePlayer == GameState.Player.white_player ||
                    GameState.activePlayer == GameState.Player.black_player) &&
                    GameState.diagonalMode == GameState.DiagonalMove.not_diagonal && GameState.angleMode ==
                    GameState.Rotation.not_ninety) {
                // The switch below branches on this snapshot, not on GameSettings.selectedBoard. A
                // hit inside a sub-board resets that field to 0 during the search, and a button
                // hit changes it too.
                saveA = GameSettings.selectedBoard;
                if (saveA == 0) {
                    if (!FixThisInstallFragmentListArray.splitBoardPortrait) {
                        // get min of all differences
                        minDiff = 200;
                        // Only cells closer than 200 count. Because the comparison is a strict <,
                        // the first cell in row-major order wins when two are equally near. A
                        // touch 200 or more from every cell leaves found false and falls through
                        // to the sub-board button check.
                        for (i = 0; i < 10; i++) {
                            for (j = 0; j < 10; j++) {
                                double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackBoardCoords[i][j][1]), 2.0,
                                        Math.pow(Math.abs(y - BoardSetup.blackBoardCoords[i][j][0]), 2.0));
                                if (sumDiff < minDiff) {
                                    row[0] = i;
                                    col[0] = j;
                                    minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackBoardCoords[i][j][1]), 2.0,
                                            Math.pow(Math.abs(y - BoardSetup.blackBoardCoords[i][j][0]), 2.0));
                                    found = true;
                                }
                            }
                        }
                    }
                    else // horizontally split
                    {
                        // main board for black player
                        if (GameState.activePlayer == GameState.Player.black_player) {
                            // get min of all differences
                            minDiff = 200;
                            // On a split board each player has a separate table, and only the
                            // active player's table is searched.
                            for (i = 0; i < 10; i++) {
                                for (j = 0; j < 10; j++) {
                                    double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackBoardCoords[i][j][1]), 2.0,
                                            Math.pow(Math.abs(y - BoardSetup.blackBoardCoords[i][j][0]), 2.0));
                                    if (sumDiff < minDiff) {
                                        row[0] = i;
                                        col[0] = j;
                                        minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackBoardCoords[i][j][1]), 2.0,
                                                Math.pow(Math.abs(y - BoardSetup.blackBoardCoords[i][j][0]), 2.0));
                                        found = true;
                                    }
                                }
                            }
                        } else {
                            // This gives minDiff a value for the white search below. The local has
                            // no initializer, so it must be assigned on every path before that
                            // loop reads it. It also gives the white search the same 200 limit as
                            // the black one.
                            minDiff = 200;
                        }

                        // board for white player
                        if (GameState.activePlayer == GameState.Player.white_player) {
                            for (i = 0; i < 10; i++) {
                                for (j = 0; j < 10; j++) {
                                    double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteBoardCoords[i][j][1]), 2.0,
                                            Math.pow(Math.abs(y - BoardSetup.whiteBoardCoords[i][j][0]), 2.0));
                                    if (sumDiff < minDiff) {
                                        row[0] = i;
                                        col[0] = j;
                                        minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteBoardCoords[i][j][1]), 2.0,
                                                Math.pow(Math.abs(y - BoardSetup.whiteBoardCoords[i][j][0]), 2.0));
                                        found = true;
                                    }
                                }
                            }
                        }
                    }

                    // no cell hit: check whether one of the four sub-board buttons was touched
                    if (!found) {
                        // This is reached only when the full board is shown and no cell was near
                        // enough. The four buttons are tested in order and a later match
                        // overwrites an earlier one, so a touch within 550 of several buttons
                        // selects the highest number. found stays false, so b stays -1, -1 and
                        // only the sub-board for the next touch changes.
                        if (GameState.activePlayer == GameState.Player.black_player) {
                            if (StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoardButtons[0][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.blackSubBoardButtons[0][0]), 2.0)) < 550) {
                                GameSettings.selectedBoard = 1;
                            }
                            if (StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoardButtons[1][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.blackSubBoardButtons[1][0]), 2.0)) < 550) {
                                GameSettings.selectedBoard = 2;
                            }
                            if (StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoardButtons[2][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.blackSubBoardButtons[2][0]), 2.0)) < 550) {
                                GameSettings.selectedBoard = 3;
                            }
                            if (StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoardButtons[3][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.blackSubBoardButtons[3][0]), 2.0)) < 550) {
                                GameSettings.selectedBoard = 4;
                            }
                        } else {
                            if (StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoardButtons[0][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.whiteSubBoardButtons[0][0]), 2.0)) < 550) {
                                GameSettings.selectedBoard = 1;
                            }
                            if (StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoardButtons[1][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.whiteSubBoardButtons[1][0]), 2.0)) < 550) {
                                GameSettings.selectedBoard = 2;
                            }
                            if (StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoardButtons[2][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.whiteSubBoardButtons[2][0]), 2.0)) < 550) {
                                GameSettings.selectedBoard = 3;
                            }
                            if (StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoardButtons[3][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.whiteSubBoardButtons[3][0]), 2.0)) < 550) {
                                GameSettings.selectedBoard = 4;
                            }
                        }
                        minDiff = 550;
                    }
                } else {
                    // Sub-board cells count within 550, a wider limit than the 200 used for the
                    // full grid.
                    minDiff = 550;

                    // only compare the cells of the selected sub-board
                    switch (saveA) {
                        // Each case maps 5 x 5 sub-board indices onto the 10 x 10 grid. A saveA
                        // outside 1-4 matches no case, so found stays false.
                        case 1:
                            if (GameState.activePlayer == GameState.Player.black_player) {
                                for (i = 0; i < 5; i += 1) {
                                    for (j = 0; j < 5; j += 1) {
                                        double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoard1Coords[i][j][1]), 2.0,
                                                Math.pow(Math.abs(y - BoardSetup.blackSubBoard1Coords[i][j][0]), 2.0));
                                        if (sumDiff < minDiff) {
                                            row[0] = i;
                                            col[0] = j;
                                            minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoard1Coords[i][j][1]), 2.0,
                                                    Math.pow(Math.abs(y - BoardSetup.blackSubBoard1Coords[i][j][0]), 2.0));
                                            // The first hit returns to the full board and marks
                                            // the move as coming from a sub-board. Setting these
                                            // fields inside the loop does not change the search,
                                            // since the switch reads saveA.
                                            GameSettings.selectedBoard = (byte) 0;
                                            GameSettings.subBoardMove = (byte) 1;
                                            found = true;
                                        }
                                    }
                                }
                            } else {
                                for (i = 0; i < 5; i += 1) {
                                    for (j = 0; j < 5; j += 1) {
                                        double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoard1Coords[i][j][1]), 2.0,
                                                Math.pow(Math.abs(y - BoardSetup.whiteSubBoard1Coords[i][j][0]), 2.0));
                                        if (sumDiff < minDiff) {
                                            // For white, sub-board 1 reverses both axes within
                                            // rows and columns 0-4. 4 - (i + 5) + 5 reduces to 4 -
                                            // i, so i = 0 gives row 4 and i = 4 gives row 0.
                                            row[0] = 4 - (i + 5) + 5;
                                            col[0] = 4 - (j + 5) + 5;
                                            minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoard1Coords[i][j][1]), 2.0,
                                                    Math.pow(Math.abs(y - BoardSetup.whiteSubBoard1Coords[i][j][0]), 2.0));
                                            GameSettings.selectedBoard = (byte) 0;
                                            GameSettings.subBoardMove = (byte) 1;
                                            found = true;
                                        }
                                    }
                                }
                            }
                            break;
                        case 2:
                            if (GameState.activePlayer == GameState.Player.black_player) {
                                for (i = 0; i < 5; i += 1) {
                                    for (j = 0; j < 5; j += 1) {
                                        double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoard2Coords[i][j][1]), 2.0,
                                                Math.pow(Math.abs(y - BoardSetup.blackSubBoard2Coords[i][j][0]), 2.0));
                                        if (sumDiff < minDiff) {
                                            row[0] = i;
                                            // Black sub-board 2 covers rows 0-4 and columns 5-9,
                                            // so j = 0 gives column 5.
                                            col[0] = j + 5;
                                            minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoard2Coords[i][j][1]), 2.0,
                                                    Math.pow(Math.abs(y - BoardSetup.blackSubBoard2Coords[i][j][0]), 2.0));
                                            GameSettings.selectedBoard = (byte) 0;
                                            GameSettings.subBoardMove = (byte) 1;
                                            found = true;
                                        }
                                    }
                                }
                            } else {
                                for (i = 0; i < 5; i += 1) {
                                    for (j = 0; j < 5; j += 1) {
                                        double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoard2Coords[i][j][1]), 2.0,
                                                Math.pow(Math.abs(y - BoardSetup.whiteSubBoard2Coords[i][j][0]), 2.0));
                                        if (sumDiff < minDiff) {
                                            // White sub-board 2 gives row 4 - i (0-4) and column 4
                                            // - j + 5 = 9 - j (5-9), so j = 0 gives column 9.
                                            row[0] = 4 - (i + 5) + 5;
                                            col[0] = 4 - j + 5;
                                            minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoard2Coords[i][j][1]), 2.0,
                                                    Math.pow(Math.abs(y - BoardSetup.whiteSubBoard2Coords[i][j][0]), 2.0));
                                            GameSettings.selectedBoard = (byte) 0;
                                            GameSettings.subBoardMove = (byte) 1;
                                            found = true;
                                        }
                                    }
                                }
                            }
                            break;
                        case 3:
                            if (GameState.activePlayer == GameState.Player.black_player) {
                                for (i = 0; i < 5; i += 1) {
                                    for (j = 0; j < 5; j += 1) {
                                        double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoard3Coords[i][j][1]), 2.0,
                                                Math.pow(Math.abs(y - BoardSetup.blackSubBoard3Coords[i][j][0]), 2.0));
                                        if (sumDiff < minDiff) {
                                            // Black sub-board 3 covers rows 5-9 and columns 0-4.
                                            row[0] = i + 5;
                                            col[0] = j;
                                            minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoard3Coords[i][j][1]), 2.0,
                                                    Math.pow(Math.abs(y - BoardSetup.blackSubBoard3Coords[i][j][0]), 2.0));
                                            GameSettings.selectedBoard = (byte) 0;
                                            GameSettings.subBoardMove = (byte) 1;
                                            found = true;
                                        }
                                    }
                                }
                            } else {
                                for (i = 0; i < 5; i += 1) {
                                    for (j = 0; j < 5; j += 1) {
                                        double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoard3Coords[i][j][1]), 2.0,
                                                Math.pow(Math.abs(y - BoardSetup.whiteSubBoard3Coords[i][j][0]), 2.0));
                                        if (sumDiff < minDiff) {
                                            // White sub-board 3 gives row 9 - i and column 9 - j,
                                            // both in 5-9, so i = 0 gives row 9.
                                            row[0] = 4 - i + 5;
                                            col[0] = 4 - j + 5;
                                            minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoard3Coords[i][j][1]), 2.0,
                                                    Math.pow(Math.abs(y - BoardSetup.whiteSubBoard3Coords[i][j][0]), 2.0));
                                            GameSettings.selectedBoard = (byte) 0;
                                            GameSettings.subBoardMove = (byte) 1;
                                            found = true;
                                        }
                                    }
                                }
                            }
                            break;
                        case 4:
                            if (GameState.activePlayer == GameState.Player.black_player) {
                                for (i = 0; i < 5; i += 1) {
                                    for (j = 0; j < 5; j += 1) {
                                        double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoard4Coords[i][j][1]), 2.0,
                                                Math.pow(Math.abs(y - BoardSetup.blackSubBoard4Coords[i][j][0]), 2.0));
                                        if (sumDiff < minDiff) {
                                            // Black sub-board 4 covers rows 5-9 and columns 5-9.
                                            row[0] = i + 5;
                                            col[0] = j + 5;
                                            minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.blackSubBoard4Coords[i][j][1]), 2.0,
                                                    Math.pow(Math.abs(y - BoardSetup.blackSubBoard4Coords[i][j][0]), 2.0));
                                            GameSettings.selectedBoard = (byte) 0;
                                            GameSettings.subBoardMove = (byte) 1;
                                            found = true;
                                        }
                                    }
                                }
                            } else {
                                for (i = 0; i < 5; i += 1) {
                                    for (j = 0; j < 5; j += 1) {
                                        double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoard4Coords[i][j][1]), 2.0,
                                                Math.pow(Math.abs(y - BoardSetup.whiteSubBoard4Coords[i][j][0]), 2.0));
                                        if (sumDiff < minDiff) {
                                            // White sub-board 4 gives row 9 - i (5-9) and column 4
                                            // - (j + 5) + 5 = 4 - j (0-4).
                                            row[0] = 4 - i + 5;
                                            col[0] = 4 - (j + 5) + 5;
                                            minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.whiteSubBoard4Coords[i][j][1]), 2.0,
                                                    Math.pow(Math.abs(y - BoardSetup.whiteSubBoard4Coords[i][j][0]), 2.0));
                                            GameSettings.selectedBoard = (byte) 0;
                                            GameSettings.subBoardMove = (byte) 1;
                                            found = true;
                                        }
                                    }
                                }
                            }
                            break;
                    }
                }
            } else {
                // This is also reached for a player other than black or white. With no rotation or
                // diagonal set, nothing is then searched and b stays -1, -1.
                minDiff = 200;
            }

            // rotated board
            if (GameState.angleMode != GameState.Rotation.not_ninety) {
                // When unsplit, both rotations search rightNinetyCoords, and the left/right
                // difference is applied only when b is written at the end. Split boards search a
                // separate table per angle and write row and column unchanged.
                if (!FixThisInstallFragmentListArray.splitBoardPortrait) {
                    for (i = 0; i < 10; i++) {
                        for (j = 0; j < 10; j++) {
                            double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.rightNinetyCoords[i][j][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.rightNinetyCoords[i][j][0]), 2.0));
                            if (sumDiff < minDiff) {
                                row[0] = i;
                                col[0] = j;
                                minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.rightNinetyCoords[i][j][1]), 2.0,
                                        Math.pow(Math.abs(y - BoardSetup.rightNinetyCoords[i][j][0]), 2.0));
                                found = true;
                            }
                        }
                    }
                }
                else
                {
                    // need to do this separately for each angle
                    if (GameState.angleMode == GameState.Rotation.right_ninety)
                    {
                        for (i = 0; i < 10; i++) {
                            for (j = 0; j < 10; j++) {
                                double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.rightNinetyCoords[i][j][1]), 2.0,
                                        Math.pow(Math.abs(y - BoardSetup.rightNinetyCoords[i][j][0]), 2.0));
                                if (sumDiff < minDiff) {
                                    row[0] = i;
                                    col[0] = j;
                                    minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.rightNinetyCoords[i][j][1]), 2.0,
                                            Math.pow(Math.abs(y - BoardSetup.rightNinetyCoords[i][j][0]), 2.0));
                                    found = true;
                                }
                            }
                        }
                    }

                    if (GameState.angleMode == GameState.Rotation.left_ninety) {
                        for (i = 0; i < 10; i++) {
                            for (j = 0; j < 10; j++) {
                                double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.leftNinetyCoords[i][j][1]), 2.0,
                                        Math.pow(Math.abs(y - BoardSetup.leftNinetyCoords[i][j][0]), 2.0));
                                if (sumDiff < minDiff) {
                                    row[0] = i;
                                    col[0] = j;
                                    minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.leftNinetyCoords[i][j][1]), 2.0,
                                            Math.pow(Math.abs(y - BoardSetup.leftNinetyCoords[i][j][0]), 2.0));
                                    found = true;
                                }
                            }
                        }
                    }
                }
            }

            // diagonal board layouts
            if (GameState.diagonalMode != GameState.DiagonalMove.not_diagonal) {
                // Exactly one diagonal table is searched. If a rotation is also set, both searches
                // share minDiff, so the nearer cell of the two tables wins, and row and col keep
                // no record of which table it came from.
                if (GameState.diagonalMode == GameState.DiagonalMove.from_black_s_right)
                {
                    for (i = 0; i < 10; i++) {
                        for (j = 0; j < 10; j++) {
                            double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.diagonalBlackRightCoords[i][j][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.diagonalBlackRightCoords[i][j][0]), 2.0));
                            if (sumDiff < minDiff) {
                                row[0] = i;
                                col[0] = j;
                                minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.diagonalBlackRightCoords[i][j][1]), 2.0,
                                        Math.pow(Math.abs(y - BoardSetup.diagonalBlackRightCoords[i][j][0]), 2.0));
                                found = true;
                            }
                        }
                    }
                }

                if (GameState.diagonalMode == GameState.DiagonalMove.from_black_s_left)
                {
                    for (i = 0; i < 10; i++) {
                        for (j = 0; j < 10; j++) {
                            double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.diagonalBlackLeftCoords[i][j][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.diagonalBlackLeftCoords[i][j][0]), 2.0));
                            if (sumDiff < minDiff) {
                                row[0] = i;
                                col[0] = j;
                                minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.diagonalBlackLeftCoords[i][j][1]), 2.0,
                                        Math.pow(Math.abs(y - BoardSetup.diagonalBlackLeftCoords[i][j][0]), 2.0));
                                found = true;
                            }
                        }
                    }
                }

                if (GameState.diagonalMode == GameState.DiagonalMove.from_white_s_right)
                {
                    for (i = 0; i < 10; i++) {
                        for (j = 0; j < 10; j++) {
                            double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.diagonalWhiteRightCoords[i][j][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.diagonalWhiteRightCoords[i][j][0]), 2.0));
                            if (sumDiff < minDiff) {
                                row[0] = i;
                                col[0] = j;
                                minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.diagonalWhiteRightCoords[i][j][1]), 2.0,
                                        Math.pow(Math.abs(y - BoardSetup.diagonalWhiteRightCoords[i][j][0]), 2.0));
                                found = true;
                            }
                        }
                    }
                }

                if (GameState.diagonalMode == GameState.DiagonalMove.from_white_s_left)
                {
                    for (i = 0; i < 10; i++) {
                        for (j = 0; j < 10; j++) {
                            double sumDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.diagonalWhiteLeftCoords[i][j][1]), 2.0,
                                    Math.pow(Math.abs(y - BoardSetup.diagonalWhiteLeftCoords[i][j][0]), 2.0));
                            if (sumDiff < minDiff) {
                                row[0] = i;
                                col[0] = j;
                                minDiff = StringHelper.sqrtPowerSum(Math.abs(x - BoardSetup.diagonalWhiteLeftCoords[i][j][1]), 2.0,
                                        Math.pow(Math.abs(y - BoardSetup.diagonalWhiteLeftCoords[i][j][0]), 2.0));
                                found = true;
                            }
                        }
                    }
                }
            }
        }

        // The mapping rules below are the same for both orientations, except that landscape reads
        // splitBoardLandscape and portrait reads splitBoardPortrait. The two halves must change
        // together.
        if (GameState.orientation == GameState.Orientation.landscape)
        {
            if (found)
            {
                // This block covers black in the standard layout, or any diagonal layout for
                // either player. The three blocks here are separate ifs, not else-ifs, so when a
                // rotation is set the rotation block writes last and wins. If found is true but
                // the player is neither black nor white in the standard layout, no block matches
                // and b stays -1, -1.
                if (((GameState.activePlayer == GameState.Player.black_player && GameState.diagonalMode ==
                        GameState.DiagonalMove.not_diagonal
                        && GameState.angleMode == GameState.Rotation.not_ninety) ||
                        GameState.diagonalMode !=
                        GameState.DiagonalMove.not_diagonal))
                {
                    if (!FixThisInstallFragmentListArray.splitBoardLandscape) {
                        b[0] = (byte) row[0];
                        b[1] = (byte) col[0];
                    } else
                    {
                        // On a split board the two left diagonals turn the cell by 180 degrees, so
                        // row 2, column 7 becomes row 7, column 2.
                        if (GameState.diagonalMode == GameState.DiagonalMove.from_white_s_left || GameState.diagonalMode ==
                                GameState.DiagonalMove.from_black_s_left)
                        {
                            // rotate coordinates by 180 degrees?
                            b[0] = (byte)(9 - row[0]);
                            b[1] = (byte)(9 - col[0]);
                        } else
                        {
                            b[0] = (byte) row[0];
                            b[1] = (byte) col[0];
                        }
                    }
                }
                // White in the standard layout gets the cell turned by 180 degrees, so row 0,
                // column 0 becomes row 9, column 9. On a split board, flipWhiteBoard alone decides
                // whether that turn happens.
                if (GameState.activePlayer == GameState.Player.white_player && GameState.diagonalMode ==
                        GameState.DiagonalMove.not_diagonal
                        && GameState.angleMode == GameState.Rotation.not_ninety)
                {
                    if (!FixThisInstallFragmentListArray.splitBoardLandscape)
                    {
                        b[0] = (byte)(9 - row[0]);
                        b[1] = (byte)(9 - col[0]);
                    } else
                    {
                        if (GameSettings.flipWhiteBoard) {
                            b[0] = (byte)(9 - row[0]);
                            b[1] = (byte)(9 - col[0]);
                        } else
                        {
                            b[0] = (byte) row[0];
                            b[1] = (byte) col[0];
                        }
                    }
                }

                // changing coordinates of TR pt with board orientation:
                if (GameState.angleMode != GameState.Rotation.not_ninety)
                {
                    // This runs after the blocks above and overwrites b. When unsplit, right
                    // ninety writes (col, 9 - row) and left ninety writes (9 - col, row): row 1,
                    // column 3 becomes (3, 8) for right and (6, 1) for left. Split boards already
                    // used per-angle tables, so row and column pass through.
                    if (GameState.angleMode == GameState.Rotation.right_ninety)
                    {
                        if (!FixThisInstallFragmentListArray.splitBoardLandscape) {
                            b[0] = (byte) col[0];
                            b[1] = (byte)(9 - row[0]);
                        } else
                        {
                            b[0] = (byte) row[0];
                            b[1] = (byte) col[0];
                        }
                    }
                    if (GameState.angleMode == GameState.Rotation.left_ninety)
                    {
                        if (!FixThisInstallFragmentListArray.splitBoardLandscape) {
                            b[0] = (byte)(9 - col[0]);
                            b[1] = (byte) row[0];
                        } else {
                            b[0] = (byte) row[0];
                            b[1] = (byte) col[0];
                        }
                    }
                }
            }
        }
        else
        {
            // These are the same rules as the landscape branch above, reading splitBoardPortrait
            // instead.
            if (found) {
                if (((GameState.activePlayer == GameState.Player.black_player && GameState.diagonalMode ==
                        GameState.DiagonalMove.not_diagonal
                        && GameState.angleMode == GameState.Rotation.not_ninety) ||
                        GameState.diagonalMode !=
                                GameState.DiagonalMove.not_diagonal)) {
                    if (!FixThisInstallFragmentListArray.splitBoardPortrait) {
                        b[0] = (byte) row[0];
                        b[1] = (byte) col[0];
                    } else
                    {
                        if (GameState.diagonalMode == GameState.DiagonalMove.from_white_s_left || GameState.diagonalMode ==
                                GameState.DiagonalMove.from_black_s_left)
                        {
                            // rotate coordinates by 180 degrees?
                            b[0] = (byte)(9 - row[0]);
                            b[1] = (byte)(9 - col[0]);
                        } else
                        {
                            b[0] = (byte) row[0];
                            b[1] = (byte) col[0];
                        }
                    }
                }
                if (GameState.activePlayer == GameState.Player.white_player && GameState.diagonalMode == GameState.DiagonalMove.not_diagonal
                        && GameState.angleMode == GameState.Rotation.not_ninety) {
                    if (!FixThisInstallFragmentListArray.splitBoardPortrait) {
                        b[0] = (byte)(9 - row[0]);
                        b[1] = (byte)(9 - col[0]);
                    } else
                    {
                        if (GameSettings.flipWhiteBoard) {
                            b[0] = (byte)(9 - row[0]);
                            b[1] = (byte)(9 - col[0]);
                        }
                        else
                        {
                            b[0] = (byte) row[0];
                            b[1] = (byte) col[0];
                        }
                    }
                }

                // changing coordinates of TR pt with board orientation:
                if (GameState.angleMode != GameState.Rotation.not_ninety)
                {
                    if (GameState.angleMode == GameState.Rotation.right_ninety) {
                        if (!FixThisInstallFragmentListArray.splitBoardPortrait) {
                            b[0] = (byte) col[0];
                            b[1] = (byte)(9 - row[0]);
                        } else
                        {
                            b[0] = (byte) row[0];
                            b[1] = (byte) col[0];
                        }
                    }
                    if (GameState.angleMode == GameState.Rotation.left_ninety) {
                        if (!FixThisInstallFragmentListArray.splitBoardPortrait) {
                            b[0] = (byte)(9 - col[0]);
                            b[1] = (byte) row[0];
                        } else
                        {
                            b[0] = (byte) row[0];
                            b[1] = (byte) col[0];
                        }
                    }
                }
            }
        }

    } // end of method
}
