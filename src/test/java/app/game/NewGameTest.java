package app.game;

import static org.junit.Assert.assertEquals;

import com.EvteRia.EvteRiaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewGameTest {

    /** Pieces of a side on its grid: the first piece of each square and those chained behind it. */
    static int onGrid(short[][] grid, BoardState.Side side) {
        int count = 0;
        for (int r = 0; r < 10; r++) {
            for (int c = 0; c < 10; c++) {
                for (short id = grid[r][c]; id != 32767; id = BoardState.pieces[id].linkNext) {
                    if (BoardState.pieces[id].side == side && BoardState.pieces[id].row == r && BoardState.pieces[id].col == c) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    @Test
    public void newGameHasBothArmiesOnTheBoard() {
        Robolectric.buildActivity(EvteRiaActivity.class).setup();
        GameActions.resetGame();
        // each side: its back two rows full (20 pieces) and its reinforcements on the middle rows
        assertEquals(BoardState.blackCount + BoardState.countP, onGrid(BoardState.whiteGrid, BoardState.Side.white));
        assertEquals(BoardState.countM + BoardState.countQ, onGrid(BoardState.blackGrid, BoardState.Side.black));
        for (int c = 0; c < 10; c++) {
            assertEquals(BoardState.Side.black, BoardState.pieces[BoardState.blackGrid[0][c]].side);
            assertEquals(BoardState.Side.white, BoardState.pieces[BoardState.whiteGrid[9][c]].side);
        }
    }
}
