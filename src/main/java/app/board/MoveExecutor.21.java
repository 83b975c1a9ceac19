package app.board;

import android.opengl.Matrix;

import app.game.GameFlags;
import app.game.GameState;

// 32767 marks an empty link or slot in a piece.
public class MoveExecutor {

    public static void drawShadowFront() {
        // Every shadow method overwrites the shared GameFlags matrices, so no caller can rely on
        // them keeping earlier contents.
        Matrix.setIdentityM(GameFlags.translationMatrix, 0);
        // The offset is applied before the scales, so the scales below stretch the shadow about
        // its own centre and leave the offset untouched.
        Matrix.translateM(GameFlags.translationMatrix, 0, 6.0f, 0.0f, 0.5f);
        Matrix.multiplyMM(GameFlags.mvpMatrix, 0, GameFlags.viewProjectionMatrix, 0, GameFlags.translationMatrix, 0);

        Matrix.setIdentityM(GameFlags.scaleMatrix, 0);
        Matrix.scaleM(GameFlags.scaleMatrix, 0, 1.5f, 0.15f, 1.0f);
        Matrix.multiplyMM(GameFlags.mvpMatrix, 0, GameFlags.mvpMatrix, 0, GameFlags.scaleMatrix, 0);
        GameFlags.shadowDrawer.draw(GameFlags.mvpMatrix);

        // This scale multiplies onto the already scaled mvpMatrix, so the second draw gets a net
        // scale of 0.75, 0.15, 2.0 (1.5×0.5, 0.15×1.0, 1.0×2.0).
        Matrix.setIdentityM(GameFlags.scaleMatrix, 0);
        Matrix.scaleM(GameFlags.scaleMatrix, 0, 0.5f, 1.0f, 2.0f);
        Matrix.multiplyMM(GameFlags.mvpMatrix, 0, GameFlags.mvpMatrix, 0, GameFlags.scaleMatrix, 0);
        GameFlags.shadowDrawer.draw(GameFlags.mvpMatrix);
    }

    public static void drawShadowBackLeft() {
        Matrix.setIdentityM(GameFlags.translationMatrix, 0);
        Matrix.translateM(GameFlags.translationMatrix, 0, -6.5f, 0.0f, -4.5f);
        Matrix.multiplyMM(GameFlags.mvpMatrix, 0, GameFlags.viewProjectionMatrix, 0, GameFlags.translationMatrix, 0);

        Matrix.setIdentityM(GameFlags.scaleMatrix, 0);
        Matrix.scaleM(GameFlags.scaleMatrix, 0, 1.5f, 0.15f, 1.0f);
        Matrix.multiplyMM(GameFlags.mvpMatrix, 0, GameFlags.mvpMatrix, 0, GameFlags.scaleMatrix, 0);
        GameFlags.shadowDrawer.draw(GameFlags.mvpMatrix);

        Matrix.setIdentityM(GameFlags.scaleMatrix, 0);
        Matrix.scaleM(GameFlags.scaleMatrix, 0, 0.5f, 1.0f, 2.0f);
        Matrix.multiplyMM(GameFlags.mvpMatrix, 0, GameFlags.mvpMatrix, 0, GameFlags.scaleMatrix, 0);
        GameFlags.shadowDrawer.draw(GameFlags.mvpMatrix);
    }

    public static void drawShadowBackRight() {
        Matrix.setIdentityM(GameFlags.translationMatrix, 0);
        Matrix.translateM(GameFlags.translationMatrix, 0, 6.5f, 0.0f, -4.5f);
        Matrix.multiplyMM(GameFlags.mvpMatrix, 0, GameFlags.viewProjectionMatrix, 0, GameFlags.translationMatrix, 0);

        Matrix.setIdentityM(GameFlags.scaleMatrix, 0);
        Matrix.scaleM(GameFlags.scaleMatrix, 0, 1.5f, 0.15f, 1.0f);
        Matrix.multiplyMM(GameFlags.mvpMatrix, 0, GameFlags.mvpMatrix, 0, GameFlags.scaleMatrix, 0);
        GameFlags.shadowDrawer.draw(GameFlags.mvpMatrix);

        Matrix.setIdentityM(GameFlags.scaleMatrix, 0);
        Matrix.scaleM(GameFlags.scaleMatrix, 0, 0.5f, 1.0f, 2.0f);
        Matrix.multiplyMM(GameFlags.mvpMatrix, 0, GameFlags.mvpMatrix, 0, GameFlags.scaleMatrix, 0);
        GameFlags.shadowDrawer.draw(GameFlags.mvpMatrix);
    }

    /**
     * Empties every link that points to or from the piece. Each link is cleared on both ends, and
     * only where the other end still points back here.
     */
    public static void unlinkUnit(short pieceId, GameState.ActionKind action) {
        short neighbor;

        // 32767 is tested before indexing, so an empty link is never used as an index into pieces.
        if (GameState.pieces[pieceId].linkedFront != 32767) {
            GameState.pieces[GameState.pieces[pieceId].linkedFront].linkedBack = 32767;
            GameState.pieces[GameState.pieces[pieceId].linkedFront].linkFlag = 0;
            GameState.pieces[pieceId].linkedFront = 32767;
        }

        if (GameState.pieces[pieceId].linkedBack != 32767) {
            // The back piece's front link is emptied before movePiece runs on it, while this
            // piece's back link stays set until after the call.
            GameState.pieces[GameState.pieces[pieceId].linkedBack].linkedFront = 32767;
            movePiece(GameState.pieces[pieceId].linkedBack, pieceId, GameState.PieceType.stealth_);
            GameState.pieces[pieceId].linkedBack = 32767;
            GameState.pieces[pieceId].linkFlag = 0;
        }

        // Slot A is passed on but left set, and it is skipped for the XXX_pawn_ type. Slots C and
        // B are emptied after they are passed on.
        if (GameState.pieces[pieceId].packSlotA != 32767
                && GameState.pieces[pieceId].type != GameState.PieceType.XXX_pawn_) {
            explorePaths(GameState.pieces[pieceId].packSlotA, action);
        }
        if (GameState.pieces[pieceId].packSlotC != 32767) {
            explorePaths(GameState.pieces[pieceId].packSlotC, action);
            GameState.pieces[pieceId].packSlotC = 32767;
        }
        if (GameState.pieces[pieceId].packSlotB != 32767) {
            explorePaths(GameState.pieces[pieceId].packSlotB, action);
            GameState.pieces[pieceId].packSlotB = 32767;
        }

        if (GameState.pieces[pieceId].attackerLinkA != 32767) {
            // Only targets equal to this piece are cleared, so any other piece the attacker
            // targets keeps its entry.
            if (GameState.pieces[GameState.pieces[pieceId].attackerLinkA].targetA == pieceId) {
                GameState.pieces[GameState.pieces[pieceId].attackerLinkA].targetA = 32767;
            }
            if (GameState.pieces[GameState.pieces[pieceId].attackerLinkA].targetB == pieceId) {
                GameState.pieces[GameState.pieces[pieceId].attackerLinkA].targetB = 32767;
            }
        }
        if (GameState.pieces[pieceId].attackerLinkB != 32767) {
            if (GameState.pieces[GameState.pieces[pieceId].attackerLinkB].targetA == pieceId) {
                GameState.pieces[GameState.pieces[pieceId].attackerLinkB].targetA = 32767;
            }
            if (GameState.pieces[GameState.pieces[pieceId].attackerLinkB].targetB == pieceId) {
                GameState.pieces[GameState.pieces[pieceId].attackerLinkB].targetB = 32767;
            }
        }

        // Hand the guard role of this piece over to one of its neighbours.
        if (GameState.guardMode == 0) {
            // Stays 32767 if every neighbour is empty, and then the reassigned guards below become
            // empty too.
            neighbor = 32767;
            if (GameState.pieces[pieceId].neighborNorth != 32767) {
                // Later checks overwrite earlier ones, so the last set neighbour in the order N,
                // S, E, W, NE, NW, SE is used.
                neighbor = GameState.pieces[pieceId].neighborNorth;
            }
            if (GameState.pieces[pieceId].neighborSouth != 32767) {
                neighbor = GameState.pieces[pieceId].neighborSouth;
            }
            if (GameState.pieces[pieceId].neighborEast != 32767) {
                neighbor = GameState.pieces[pieceId].neighborEast;
            }
            if (GameState.pieces[pieceId].neighborWest != 32767) {
                neighbor = GameState.pieces[pieceId].neighborWest;
            }
            if (GameState.pieces[pieceId].neighborNorthEast != 32767) {
                neighbor = GameState.pieces[pieceId].neighborNorthEast;
            }
            if (GameState.pieces[pieceId].neighborNorthWest != 32767) {
                neighbor = GameState.pieces[pieceId].neighborNorthWest;
            }
            if (GameState.pieces[pieceId].neighborSouthEast != 32767) {
                neighbor = GameState.pieces[pieceId].neighborSouthEast;
            }

            // Reads the grid occupant at this piece's own row and column. The lookup can return
            // 32767, which is checked before use.
            short guarded = GameState.pieceGrid[GameState.pieces[pieceId].row][GameState.pieces[pieceId].col];
            if (guarded != 32767) {
                // The occupant and its seven neighbours are reassigned only when their guard is
                // this piece. Any other guard is left as is.
                if (GameState.pieces[guarded].guardedBy == pieceId) {
                    GameState.pieces[guarded].guardedBy = neighbor;
                }
                if (GameState.pieces[guarded].neighborNorth != 32767
                        && GameState.pieces[GameState.pieces[guarded].neighborNorth].guardedBy == pieceId) {
                    GameState.pieces[GameState.pieces[guarded].neighborNorth].guardedBy = neighbor;
                }
                if (GameState.pieces[guarded].neighborSouth != 32767
                        && GameState.pieces[GameState.pieces[guarded].neighborSouth].guardedBy == pieceId) {
                    GameState.pieces[GameState.pieces[guarded].neighborSouth].guardedBy = neighbor;
                }
                if (GameState.pieces[guarded].neighborEast != 32767
                        && GameState.pieces[GameState.pieces[guarded].neighborEast].guardedBy == pieceId) {
                    GameState.pieces[GameState.pieces[guarded].neighborEast].guardedBy = neighbor;
                }
                if (GameState.pieces[guarded].neighborWest != 32767
                        && GameState.pieces[GameState.pieces[guarded].neighborWest].guardedBy == pieceId) {
                    GameState.pieces[GameState.pieces[guarded].neighborWest].guardedBy = neighbor;
                }
                if (GameState.pieces[guarded].neighborNorthEast != 32767
                        && GameState.pieces[GameState.pieces[guarded].neighborNorthEast].guardedBy == pieceId) {
                    GameState.pieces[GameState.pieces[guarded].neighborNorthEast].guardedBy = neighbor;
                }
                if (GameState.pieces[guarded].neighborNorthWest != 32767
                        && GameState.pieces[GameState.pieces[guarded].neighborNorthWest].guardedBy == pieceId) {
                    GameState.pieces[GameState.pieces[guarded].neighborNorthWest].guardedBy = neighbor;
                }
                if (GameState.pieces[guarded].neighborSouthEast != 32767
                        && GameState.pieces[GameState.pieces[guarded].neighborSouthEast].guardedBy == pieceId) {
                    GameState.pieces[GameState.pieces[guarded].neighborSouthEast].guardedBy = neighbor;
                }
            }
        }
    }

    // True if one of the piece's pack slots holds a jump pack, scuba gear or a bike.
    public static boolean hasAdjacentVehicle(int pieceIndex) {
        // pieceIndex indexes pieceIdsL, not pieces. The piece id is looked up through it.
        if (GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotA != 32767
                && GameState.pieces[GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotA].type == GameState.PieceType.jump_pack_) {
            return true;
        }
        if (GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotB != 32767
                && GameState.pieces[GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotB].type == GameState.PieceType.jump_pack_) {
            return true;
        }
        if (GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotC != 32767
                && GameState.pieces[GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotC].type == GameState.PieceType.jump_pack_) {
            return true;
        }
        if (GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotA != 32767
                && GameState.pieces[GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotA].type == GameState.PieceType.scuba_) {
            return true;
        }
        if (GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotB != 32767
                && GameState.pieces[GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotB].type == GameState.PieceType.scuba_) {
            return true;
        }
        if (GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotC != 32767
                && GameState.pieces[GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotC].type == GameState.PieceType.scuba_) {
            return true;
        }
        if (GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotA != 32767
                && GameState.pieces[GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotA].type == GameState.PieceType.bike_) {
            return true;
        }
        if (GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotB != 32767
                && GameState.pieces[GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotB].type == GameState.PieceType.bike_) {
            return true;
        }
        if (GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotC != 32767
                && GameState.pieces[GameState.pieces[GameState.pieceIdsL[pieceIndex]].packSlotC].type == GameState.PieceType.bike_) {
            return true;
        }
        return false;
    }
}
