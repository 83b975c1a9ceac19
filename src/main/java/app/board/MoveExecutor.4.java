package app.board;

import a.b.k.v;

import app.game.GameState;
import app.game.GameState.PathType;

/**
 * Turns a piece's start, destination and via square into one step. Each direction of travel is
 * first brought into a frame where the destination offsets are non-negative.
 */
public class MoveExecutor {

    // Mirrors and/or swaps the axes so that the destination lies at a non-negative offset from the origin,
    // computes the step in that frame and maps it back onto the board. The step is only kept when the
    // resulting square passes the check.
    public static int planManeuver(Byte[] targetRow, Byte[] targetCol, short selectedIdx, Byte[] obstacles, Byte numObstacles) {
        // Fresh one-element holders are passed to the step helpers, and the square read from them
        // afterwards is mapped back. The caller's arrays are written only at the end.
        Byte[] currentRow = new Byte[]{targetRow[0].byteValue()};
        Byte[] currentCol = new Byte[]{targetCol[0].byteValue()};
        PathType pathType = GameState.pieces[GameState.maxTurns2].pathType;
        // Returned when v.a rejects the square, but the square itself is still written back to the
        // target arrays.
        Byte result = 0;

        // Branch order matters. Equality tests (diagonal, same row, same column) run before the
        // greater/less tests. So a diagonal destination always reaches computeCoordinateStep, a
        // same-column one computeDirectionalStep, and a same-row one computeBeelinePortStep.
        if (GameState.pieces[selectedIdx].destRow > GameState.pieces[selectedIdx].startRow) {
            if (GameState.pieces[selectedIdx].destCol > GameState.pieces[selectedIdx].startCol) {
                // Already in the frame's own orientation, so absolute coordinates go in unchanged
                // and the result needs no mapping back.
                if (GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol == GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow) {
                    Byte step = computeCoordinateStep(GameState.pieces[selectedIdx].pathType, currentRow, currentCol, GameState.pieces[selectedIdx].destRow, GameState.pieces[selectedIdx].destCol, GameState.pieces[selectedIdx].startRow, GameState.pieces[selectedIdx].startCol, GameState.pieces[selectedIdx].viaRow, GameState.pieces[selectedIdx].viaCol);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                } else if (GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow > GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol) {
                    Byte step = computeStep(GameState.pieces[selectedIdx].pathType, currentRow, currentCol, GameState.pieces[selectedIdx].destRow, GameState.pieces[selectedIdx].destCol, GameState.pieces[selectedIdx].startRow, GameState.pieces[selectedIdx].startCol, GameState.pieces[selectedIdx].viaRow, GameState.pieces[selectedIdx].viaCol);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                } else {
                    // Port and starboard trade places for this frame, and every other path type
                    // becomes beeline.
                    if (GameState.pieces[selectedIdx].pathType == PathType.port) {
                        pathType = PathType.starboard;
                    } else if (GameState.pieces[selectedIdx].pathType == PathType.starboard) {
                        pathType = PathType.port;
                    } else {
                        pathType = PathType.beeline;
                    }
                    // The column offset is the larger one, so columns play the role of rows.
                    // Example, as (row, col): start (2,3) and dest (4,8) give along 5 and across
                    // 2. A frame square of (1,0) maps back to row 2+0=2, col 3+1=4.
                    int destAlong = GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol;
                    int destAcross = GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow;
                    int viaAlong = GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol;
                    int viaAcross = GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow;
                    Byte step = computeStep(pathType, currentRow, currentCol, destAlong, destAcross, 0, 0, viaAlong, viaAcross);
                    // the axes were swapped for the step, so swap them back
                    int newRow = GameState.pieces[selectedIdx].startRow + currentCol[0];
                    int newCol = GameState.pieces[selectedIdx].startCol + currentRow[0];
                    // These narrowing casts wrap silently if a mapped coordinate leaves the byte
                    // range -128..127.
                    currentRow[0] = (byte) newRow;
                    currentCol[0] = (byte) newCol;
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                }
            } else {
                // Same column with a larger row passes 0 as the last argument. The case with a
                // smaller row, further down, passes 1 and negates the row on the way back.
                if (GameState.pieces[selectedIdx].destCol == GameState.pieces[selectedIdx].startCol) {
                    Byte step = computeDirectionalStep(GameState.pieces[selectedIdx].pathType, currentRow, currentCol, GameState.pieces[selectedIdx].destRow, GameState.pieces[selectedIdx].startRow, GameState.pieces[selectedIdx].startCol, GameState.pieces[selectedIdx].viaRow, GameState.pieces[selectedIdx].viaCol, (byte) 0);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                } else if (-(GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol) == GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow) {
                    if (GameState.pieces[selectedIdx].pathType == PathType.port) {
                        pathType = PathType.starboard;
                    } else if (GameState.pieces[selectedIdx].pathType == PathType.starboard) {
                        pathType = PathType.port;
                    } else {
                        pathType = PathType.beeline;
                    }
                    // The column offset is negated so the frame sees a non-negative across value,
                    // and the step's column is negated again when mapped back. Start is passed as
                    // 0,0 because the offsets are already relative to it.
                    int destAlong = GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow;
                    int destAcross = -(GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol);
                    int viaAlong = GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow;
                    int viaAcross = -(GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol);
                    Byte step = computeCoordinateStep(pathType, currentRow, currentCol, destAlong, destAcross, 0, 0, viaAlong, viaAcross);
                    // Example: start (4,6) and dest (7,3) give along 3 and across 3. A frame
                    // square of (1,1) maps back to row 1+4=5, col -1+6=5.
                    currentRow[0] = (byte) (currentRow[0] + GameState.pieces[selectedIdx].startRow);
                    currentCol[0] = (byte) (-currentCol[0] + GameState.pieces[selectedIdx].startCol);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                } else if (-(GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol) < GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow) {
                    if (GameState.pieces[selectedIdx].pathType == PathType.port) {
                        pathType = PathType.starboard;
                    } else if (GameState.pieces[selectedIdx].pathType == PathType.starboard) {
                        pathType = PathType.port;
                    } else {
                        pathType = PathType.beeline;
                    }
                    int destAlong = GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow;
                    int destAcross = -(GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol);
                    int viaAlong = GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow;
                    int viaAcross = -(GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol);
                    Byte step = computeStep(pathType, currentRow, currentCol, destAlong, destAcross, 0, 0, viaAlong, viaAcross);
                    currentRow[0] = (byte) (currentRow[0] + GameState.pieces[selectedIdx].startRow);
                    currentCol[0] = (byte) (-currentCol[0] + GameState.pieces[selectedIdx].startCol);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                } else {
                    // Unlike the neighbouring mirrored branches, the piece's own path type is
                    // passed unchanged here.
                    PathType keptPathType = GameState.pieces[selectedIdx].pathType;
                    // Example: start (5,5) and dest (6,1) give along 4 and across 1. A frame
                    // square of (1,0) maps back to row 5+0=5, col 5-1=4.
                    int destAlong = -(GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol);
                    int destAcross = GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow;
                    int viaAlong = -(GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol);
                    int viaAcross = GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow;
                    Byte step = computeStep(keptPathType, currentRow, currentCol, destAlong, destAcross, 0, 0, viaAlong, viaAcross);
                    // the axes were swapped for the step, so swap them back
                    int newRow = GameState.pieces[selectedIdx].startRow + currentCol[0];
                    int newCol = GameState.pieces[selectedIdx].startCol + -currentRow[0];
                    currentRow[0] = (byte) newRow;
                    currentCol[0] = (byte) newCol;
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                }
            }
        } else {
            // A destination equal to the start (both offsets zero) fails the greater-than test
            // below and lands in its else branch with a column offset of 0.
            if (GameState.pieces[selectedIdx].destRow == GameState.pieces[selectedIdx].startRow) {
                if (GameState.pieces[selectedIdx].destCol > GameState.pieces[selectedIdx].startCol) {
                    Byte step = computeBeelinePortStep(GameState.pieces[selectedIdx].pathType, currentRow, currentCol, GameState.pieces[selectedIdx].destCol, GameState.pieces[selectedIdx].startCol, GameState.pieces[selectedIdx].viaRow, GameState.pieces[selectedIdx].viaCol);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                } else {
                    if (GameState.pieces[selectedIdx].pathType == PathType.port) {
                        pathType = PathType.starboard;
                    } else if (GameState.pieces[selectedIdx].pathType == PathType.starboard) {
                        pathType = PathType.port;
                    } else {
                        pathType = PathType.beeline;
                    }
                    // The row offset is zero by construction here, so only the column is mirrored.
                    int destColDelta = -(GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol);
                    int viaRowDelta = GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow;
                    int viaColDelta = -(GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol);
                    Byte step = computeBeelinePortStep(pathType, currentRow, currentCol, destColDelta, 0, viaRowDelta, viaColDelta);
                    currentRow[0] = (byte) (currentRow[0] + GameState.pieces[selectedIdx].startRow);
                    currentCol[0] = (byte) (-currentCol[0] + GameState.pieces[selectedIdx].startCol);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                }
            } else if (GameState.pieces[selectedIdx].destCol > GameState.pieces[selectedIdx].startCol) {
                if (GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol == -(GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow)) {
                    if (GameState.pieces[selectedIdx].pathType == PathType.port) {
                        pathType = PathType.starboard;
                    } else if (GameState.pieces[selectedIdx].pathType == PathType.starboard) {
                        pathType = PathType.port;
                    } else {
                        pathType = PathType.beeline;
                    }
                    // The destination has a smaller row, so rows are mirrored and along is the
                    // negated row offset. Example: start (6,2) and dest (3,5) give along 3 and
                    // across 3. A frame square of (1,1) maps back to row -1+6=5, col 1+2=3.
                    int destAlong = -(GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow);
                    int destAcross = GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol;
                    int viaAlong = -(GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow);
                    int viaAcross = GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol;
                    Byte step = computeCoordinateStep(pathType, currentRow, currentCol, destAlong, destAcross, 0, 0, viaAlong, viaAcross);
                    currentRow[0] = (byte) (-currentRow[0] + GameState.pieces[selectedIdx].startRow);
                    currentCol[0] = (byte) (currentCol[0] + GameState.pieces[selectedIdx].startCol);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                } else if (-(GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow) > GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol) {
                    if (GameState.pieces[selectedIdx].pathType == PathType.port) {
                        pathType = PathType.starboard;
                    } else if (GameState.pieces[selectedIdx].pathType == PathType.starboard) {
                        pathType = PathType.port;
                    } else {
                        pathType = PathType.beeline;
                    }
                    int destAlong = -(GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow);
                    int destAcross = GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol;
                    int viaAlong = -(GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow);
                    int viaAcross = GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol;
                    Byte step = computeStep(pathType, currentRow, currentCol, destAlong, destAcross, 0, 0, viaAlong, viaAcross);
                    currentRow[0] = (byte) (-currentRow[0] + GameState.pieces[selectedIdx].startRow);
                    currentCol[0] = (byte) (currentCol[0] + GameState.pieces[selectedIdx].startCol);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                } else {
                    if (GameState.pieces[selectedIdx].pathType == PathType.port) {
                        pathType = PathType.starboard;
                    } else if (GameState.pieces[selectedIdx].pathType == PathType.starboard) {
                        pathType = PathType.port;
                    } else {
                        pathType = PathType.beeline;
                    }
                    // The column offset exceeds the mirrored row offset, so the axes are swapped
                    // as well as the row being negated. Example: start (6,2) and dest (5,7) give
                    // along 5 and across 1. A frame square of (1,0) maps back to row 6-0=6, col
                    // 2+1=3.
                    int destAlong = GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol;
                    int destAcross = -(GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow);
                    int viaAlong = GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol;
                    int viaAcross = -(GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow);
                    Byte step = computeStep(pathType, currentRow, currentCol, destAlong, destAcross, 0, 0, viaAlong, viaAcross);
                    // the axes were swapped for the step, so swap them back
                    int newRow = GameState.pieces[selectedIdx].startRow + -currentCol[0];
                    int newCol = GameState.pieces[selectedIdx].startCol + currentRow[0];
                    currentRow[0] = (byte) newRow;
                    currentCol[0] = (byte) newCol;
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                }
            } else {
                if (GameState.pieces[selectedIdx].destCol == GameState.pieces[selectedIdx].startCol) {
                    // Only the row is mirrored here, and the path type is kept as it is.
                    PathType keptPathType = GameState.pieces[selectedIdx].pathType;
                    int destAlong = -(GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow);
                    int viaAlong = -(GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow);
                    int viaAcross = GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol;
                    Byte step = computeDirectionalStep(keptPathType, currentRow, currentCol, destAlong, 0, 0, viaAlong, viaAcross, (byte) 1);
                    currentRow[0] = (byte) (-currentRow[0] + GameState.pieces[selectedIdx].startRow);
                    currentCol[0] = (byte) (currentCol[0] + GameState.pieces[selectedIdx].startCol);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                } else if (-(GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol) == -(GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow)) {
                    if (GameState.pieces[selectedIdx].pathType == PathType.port) {
                        pathType = PathType.starboard;
                    } else if (GameState.pieces[selectedIdx].pathType == PathType.starboard) {
                        pathType = PathType.port;
                    } else {
                        pathType = PathType.beeline;
                    }
                    // Both offsets are negated. Example: start (5,5) and dest (2,2) give along 3
                    // and across 3. A frame square of (1,1) maps back to row 4, col 4.
                    int destAlong = -(GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow);
                    int destAcross = -(GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol);
                    int viaAlong = -(GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow);
                    int viaAcross = -(GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol);
                    Byte step = computeCoordinateStep(pathType, currentRow, currentCol, destAlong, destAcross, 0, 0, viaAlong, viaAcross);
                    currentRow[0] = (byte) (-currentRow[0] + GameState.pieces[selectedIdx].startRow);
                    currentCol[0] = (byte) (-currentCol[0] + GameState.pieces[selectedIdx].startCol);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                } else if (-(GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol) < -(GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow)) {
                    PathType keptPathType = GameState.pieces[selectedIdx].pathType;
                    int destAlong = -(GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow);
                    int destAcross = -(GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol);
                    int viaAlong = -(GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow);
                    int viaAcross = -(GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol);
                    Byte step = computeStep(keptPathType, currentRow, currentCol, destAlong, destAcross, 0, 0, viaAlong, viaAcross);
                    currentRow[0] = (byte) (-currentRow[0] + GameState.pieces[selectedIdx].startRow);
                    currentCol[0] = (byte) (-currentCol[0] + GameState.pieces[selectedIdx].startCol);
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                } else {
                    // Both offsets are negated and the axes swapped. Example: start (5,5) and dest
                    // (4,1) give along 4 and across 1. A frame square of (1,0) maps back to row
                    // 5-0=5, col 5-1=4.
                    PathType keptPathType = GameState.pieces[selectedIdx].pathType;
                    int destAlong = -(GameState.pieces[selectedIdx].destCol - GameState.pieces[selectedIdx].startCol);
                    int destAcross = -(GameState.pieces[selectedIdx].destRow - GameState.pieces[selectedIdx].startRow);
                    int viaAlong = -(GameState.pieces[selectedIdx].viaCol - GameState.pieces[selectedIdx].startCol);
                    int viaAcross = -(GameState.pieces[selectedIdx].viaRow - GameState.pieces[selectedIdx].startRow);
                    Byte step = computeStep(keptPathType, currentRow, currentCol, destAlong, destAcross, 0, 0, viaAlong, viaAcross);
                    // the axes were swapped for the step, so swap them back
                    int newRow = GameState.pieces[selectedIdx].startRow + -currentCol[0];
                    int newCol = GameState.pieces[selectedIdx].startCol + -currentRow[0];
                    currentRow[0] = (byte) newRow;
                    currentCol[0] = (byte) newCol;
                    if (v.a(currentRow, currentCol, GameState.pieces[selectedIdx].primaryType, GameState.pieces[selectedIdx].secondaryType, obstacles, numObstacles)) {
                        result = step;
                    }
                }
            }
        }
        // Written whether or not v.a accepted the square. Callers must rely on the returned step,
        // which is 0 on rejection, rather than on the position.
        targetRow[0] = currentRow[0];
        targetCol[0] = currentCol[0];
        return result;
    }

}
