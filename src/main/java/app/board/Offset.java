package app.board;

/**
 * Two float values and two byte values, all starting at zero.
 */
public class Offset {
    public float x = 0;
    public float y = 0;
    public Byte first;
    public Byte second;

    public Offset() {
        first = (byte) 0;
        second = (byte) 0;
    }
}
