package app.game;

/** The record-a-move function reached as MoveLog.addPiece (MoveParser.addPiece). */
public class MoveLog extends MoveParser {
}
