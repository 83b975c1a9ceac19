package app.game;

import static app.game.GameState.*;

/**
 * The rule changes that retype or remove pieces, and the end of a competitive game. A new game
 * (resetGame, reinitGame) is the one of GameActions.
 */
public class MoveRules extends GameActions {

    /** Every piece of type from becomes type to. */
    public static void replacePieceType(PieceType from, PieceType to) {
        for (short i = 0; i < currentUnit; i++) {
            if (pieces[i].type == from) {
                pieces[i].type = to;
                pieces[i].pieceType = to;
            }
        }
    }

    /** Removes every piece of the type from the first count entries of the list. */
    public static void removeUnitsOfType(short[] list, PieceType type, int count) {
        for (int i = count - 1; i >= 0; i--) {
            if (list[i] != 32767 && pieces[list[i]].type == type) {
                removePiece(list, count, type, pieces[list[i]].row, pieces[list[i]].col, 32767);
                count--;
            }
        }
    }

    /** The competitive game ends without a save, and the board stays as it is. */
    public static void resetPlayState() {
        gameMode = CompetitionMode.non_competitive;
        playMode = PlayMode.play_stopped_;
    }
}
