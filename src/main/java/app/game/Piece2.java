package app.game;

/** One command of the command list: the pieces that an action joins. 32767 marks none. */
public class Piece2 {
    public short originId = 32767;
    public short targetId = 32767;
    public short sphereBlackSquare = 32767;
    public short sphereWhiteSquare = 32767;
    public short firstPartner = 32767;
    public short secondPartner = 32767;
    public BoardState.LevelType terrain;
}
