package app.board;

import app.game.CubeRenderer;

/** The shapes that the board markers are drawn with; the renderer creates them. */
public class ShapeDrawer {
    public static CubeRenderer markerShape;
}
