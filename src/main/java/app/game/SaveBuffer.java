package app.game;

/** The bytes of the game being saved, as SaveManager writes them to the file. */
public class SaveBuffer {
    public static byte[] headerBytes;
}
