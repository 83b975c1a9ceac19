package app.game;

/** The piece record under the name some moves use; its fields are Unit's. */
public class Piece extends Unit {
}
