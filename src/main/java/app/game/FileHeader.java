package app.game;

import java.io.IOException;

/**
 * A saved game opened by name: the constructor loads it. Also the type tests of the move rules,
 * and the editor's new game.
 */
public class FileHeader extends MoveParser {

    /** Loads the game saved at name in place of the game being played. */
    public FileHeader(String name) throws IOException {
        loadGame(name, new Byte[] {0});
    }

    /** The pawns: every type whose name ends in "_pawn_". */
    public static boolean isPawnType(BoardState.PieceType type) {
        return type.name().endsWith("_pawn_");
    }

    /** The second piece of a government, exchanged under the "2ND" label. */
    public static boolean isSpecialPieceType(BoardState.PieceType type) {
        return type == BoardState.PieceType.queen_ || type == BoardState.PieceType.prime_minister_
                || type == BoardState.PieceType.acolyte_ || type == BoardState.PieceType.assassin_;
    }

    /** The editor starts from a new game, whose pieces it can then add, move and delete. */
    public static void initGame() {
        GameActions.resetGame();
    }

}
