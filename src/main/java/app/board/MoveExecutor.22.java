package app.board;

import android.opengl.Matrix;

import app.game.BoardState;
import app.game.GameSettings;

import static app.board.ShapeDrawer.markerShape;
import static app.game.GameSettings.highlightShape;
import static app.game.GameSettings.modelMatrix;
import static app.game.GameSettings.mvpMatrix;
import static app.game.GameSettings.scaleMatrix;
import static app.game.GameSettings.viewProjectionMatrix;

/**
 * Static drawing helpers that write into the shared modelMatrix, mvpMatrix and scaleMatrix from
 * GameSettings. Each block resets them to identity first, so nothing left from an earlier draw
 * carries into the next.
 */
public class MoveExecutor {

    // Draws the markers beside the board for the current orientation and the player whose turn it is.
    public static void drawPlayerMarkers(){
		
		// The three tests use the non-short-circuit &, so all of them are always evaluated. Only
		// landscape and portrait with not_diagonal and not_ninety draw anything; any other
		// combination of modes draws no markers.
		if (BoardState.orientation == BoardState.Orientation.landscape & BoardState.diagonalMode == BoardState.DiagonalMove.not_diagonal & BoardState.angleMode == BoardState.Rotation.not_ninety){
			
		
			// For black, the outer pair sits at z = -4.5. For the other player it moves to z =
			// +4.5. The inner pair at x = ±6.0, z = 0.5 is the same for both players.
			if(BoardState.activePlayer == BoardState.Winner.black_player){
		float dDistance = 6.5f;
		float dHeigth = 4.5f;
		float dWidth  = 1.0f;
		float scolD = 1.5f;
		float sRow0 = 0.5f;
		float sRow1 = 1.0f;
		float sRow2 = 2.0f;

		Matrix.setIdentityM(modelMatrix, 0);
		// Translations are (x, 0, z), so markers lie in the board's XZ plane with y kept at 0.
		Matrix.translateM(modelMatrix, 0, -dDistance, 0.0f, -dHeigth );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		// This scale multiplies onto the already scaled mvpMatrix, so the second draw uses the
		// product of both scales. For example, 1.5*0.5 = 0.75 in x, 0.15*1.0 = 0.15 in y and
		// 1.0*2.0 = 2.0 in z. Resetting mvpMatrix first would change the second shape's size.
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);

		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, dDistance, 0.0f, -dHeigth );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);


		Matrix.setIdentityM(modelMatrix, 0);
		// -6.5 + 0.5 gives x = -6.0. This is the same spot drawLeftMarker uses.
		Matrix.translateM(modelMatrix, 0, -dDistance+0.5f, 0.0f, 0.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);

		Matrix.setIdentityM(modelMatrix, 0);	
		Matrix.translateM(modelMatrix, 0, dDistance-0.5f, 0.0f, 0.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
			}else{
		float dDistance = 6.5f;
		float dHeigth = 4.5f;
		float dWidth  = 1.0f;
		float scolD = 1.5f;
		float sRow0 = 0.5f;
		float sRow1 = 1.0f;
		float sRow2 = 2.0f;
		
		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, -dDistance, 0.0f, dHeigth );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);

		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, dDistance, 0.0f,  dHeigth );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);


		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, -dDistance+0.5f, 0.0f, 0.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);

		Matrix.setIdentityM(modelMatrix, 0);	
		Matrix.translateM(modelMatrix, 0, dDistance-0.5f, 0.0f, 0.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
			}
				
		}else
		if (BoardState.orientation == BoardState.Orientation.portrait & BoardState.diagonalMode == BoardState.DiagonalMove.not_diagonal & BoardState.angleMode == BoardState.Rotation.not_ninety){
			// For black, the pairs are at x = ±4.5, z = -8.5 and at x = ±2.5, z = 7.5. The other
			// player's pairs are mirrored: x = ±2.5, z = -7.5 and x = ±4.5, z = 9.5.
			if(BoardState.activePlayer == BoardState.Winner.black_player){
		float dDistance = 9.0f;
		float dHeigth = 4.5f;
		float scolD = 1.5f;
		float sRow0 = 0.75f;
		float sRow1 = 1.5f;
		float sRow2 = 2.0f;

		Matrix.setIdentityM(modelMatrix, 0);
		// In portrait, dHeigth is used for x and dDistance for z, the reverse of the landscape
		// branch.
		Matrix.translateM(modelMatrix, 0, -dHeigth, 0.0f, -dDistance+0.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		// Portrait uses sRow0 (0.75) for the first z scale instead of dWidth. The second draw then
		// comes out at 1.5*0.75 = 1.125 by 0.15*1.5 = 0.225 by 0.75*2.0 = 1.5.
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , sRow0);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		
		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, dHeigth, 0.0f, -dDistance+0.5f);
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , sRow0);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		
		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0,-2.5f , 0.0f, dDistance-1.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , sRow0);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		
		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, 2.5f, 0.0f, dDistance-1.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , sRow0);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
			}else{
		float dDistance = 9.0f;
		float dHeigth = 4.5f;
		float scolD = 1.5f;
		float sRow0 = 0.75f;
		float sRow1 = 1.5f;
		float sRow2 = 2.0f;
		
		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, -2.5f , 0.0f, -dDistance+1.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , sRow0);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		
		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, 2.5f, 0.0f, -dDistance+1.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , sRow0);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		
		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, -dHeigth, 0.0f, dDistance+0.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , sRow0);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		
		Matrix.setIdentityM(modelMatrix, 0);
		Matrix.translateM(modelMatrix, 0, dHeigth, 0.0f, dDistance+0.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , sRow0);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		markerShape.draw(mvpMatrix);
			}
			
			}
	}

    // Maps the cursor's column and row (0..9) to board coordinates; anything else moves it off the board.
    public static void drawCursor(){
		float fx, fy;
		// Each case equals column - 4.5. For example, column 0 gives -4.5 and column 9 gives 4.5,
		// so columns 0..9 are the centres of ten unit cells.
		switch (GameSettings.cursorColumn) {
			case 0:
				fx = -4.5f;
				break;
			case 1:
				fx = -3.5f;
				break;
			case 2:
				fx = -2.5f;
				break;
			case 3:
				fx = -1.5f;
				break;
			case 4:
				fx = -0.5f;
				break;
			case 5:
				fx = 0.5f;
				break;
			case 6:
				fx = 1.5f;
				break;
			case 7:
				fx = 2.5f;
				break;
			case 8:
				fx = 3.5f;
				break;
			case 9:
				fx = 4.5f;
				break;
			default:		
				// A column outside 0..9 places the highlight at x = -100, well away from the
				// board, rather than failing.
				fx = -100.0f;		
		}
		// Rows run the other way, fy = 4.5 - row, so row 0 is at z = +4.5 and row 9 at z = -4.5.
		switch (GameSettings.cursorRow) {
			case 0:
				fy = 4.5f;
				break;
			case 1:
				fy = 3.5f;
				break;
			case 2:
				fy = 2.5f;
				break;
			case 3:
				fy = 1.5f;
				break;
			case 4:
				fy = 0.5f;
				break;
			case 5:
				fy = -0.5f;
				break;
			case 6:
				fy = -1.5f;
				break;
			case 7:
				fy = -2.5f;
				break;
			case 8:
				fy = -3.5f;
				break;
			case 9:
				fy = -4.5f;
				break;
			default:		
				fy = -100.0f;		
		}
		
		Matrix.setIdentityM(modelMatrix, 0);
		// fy is applied as the z offset, because the board lies in the XZ plane.
		Matrix.translateM(modelMatrix, 0, fx, 0.0f, fy);
		// The cursor is drawn unscaled, unlike the markers.
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		highlightShape.draw(mvpMatrix);
	}
	
	public static void drawLeftMarker(){
		float dDistance = 6.0f;
		float dHeigth = 1.0f;
		float dWidth  = 1.0f;
		float scolD = 1.5f;
		float sRow0 = 0.5f;
		float sRow1 = 1.0f;
		float sRow2 = 2.0f;
		
		Matrix.setIdentityM(modelMatrix, 0);
		// -1.0 + 1.5 gives z = 0.5. With x = -6.0 this is the same place as the inner left
		// landscape marker, so the highlight draws over it.
		Matrix.translateM(modelMatrix, 0, -dDistance, 0.0f, -dHeigth+1.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		// These are the same two chained scales as the landscape markers, but drawn with
		// highlightShape instead of markerShape.
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		highlightShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		highlightShape.draw(mvpMatrix);
			
	}
	
	public static void drawRightMarker(){
		float dDistance = 6.0f;
		float dHeigth = 1.0f;
		float dWidth  = 1.0F;
		float scolD = 1.5f;
		float sRow0 = 0.5f;
		float sRow1 = 1.0f;
		float sRow2 = 2.0f;
		
		Matrix.setIdentityM(modelMatrix, 0);
		// This mirrors drawLeftMarker at x = +6.0, z = 0.5.
		Matrix.translateM(modelMatrix, 0, dDistance, 0.0f, -dHeigth+1.5f );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		highlightShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		highlightShape.draw(mvpMatrix);
			
	}
	
	public static void drawTopRightMarker(){
		float dDistance = 6.5f;
		float dHeigth = 4.5f;
		float dWidth  = 1.0f;
		float scolD = 1.5f;
		float sRow0 = 0.5f;
		float sRow1 = 1.0f;
		float sRow2 = 2.0f;
		
		Matrix.setIdentityM(modelMatrix, 0);
		// (6.5, 4.5) matches the upper right landscape marker drawn when black is not the active
		// player.
		Matrix.translateM(modelMatrix, 0, dDistance, 0.0f, dHeigth );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		highlightShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		highlightShape.draw(mvpMatrix);
			
	}
	
	
	public static void drawTopLeftMarker(){
		float dDistance = 6.5f;
		float dHeigth = 4.5f;
		float dWidth  = 1.0f;
		float scolD = 1.5f;
		float sRow0 = 0.5f;
		float sRow1 = 1.0f;
		float sRow2 = 2.0f;
		
		Matrix.setIdentityM(modelMatrix, 0);
		// (-6.5, 4.5) matches the upper left landscape marker drawn when black is not the active
		// player.
		Matrix.translateM(modelMatrix, 0, -dDistance, 0.0f, dHeigth );
		Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, scolD, 0.15f , dWidth);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		highlightShape.draw(mvpMatrix);
		Matrix.setIdentityM(scaleMatrix, 0);
		Matrix.scaleM(scaleMatrix, 0, sRow0, sRow1 , sRow2);
		Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, scaleMatrix, 0);
		highlightShape.draw(mvpMatrix);
			
	}

}
