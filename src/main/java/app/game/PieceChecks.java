package app.game;

/** The type tests reached as PieceChecks (MoveParser.isFlaggedType). */
public class PieceChecks extends MoveParser {
}
