package app.resources.links;

import a.b.k.v;

/** The grid chain operations of a.b.k.v under the names the board code calls them. */
public class BoardLinks {

    public static void removeFromList(short p, short head) {
        v.h(p, head);
    }

    public static void updateLinks(Byte row, Byte col, short p, short head, short[][] grid) {
        v.a(row, col, p, head, grid);
    }

    public static void updateDistanceLinks(Byte row, Byte col, short p, short head, short[][] grid) {
        v.b(row, col, p, head, grid);
    }

    public static void appendToList(short head, short p) {
        v.c(head, p);
    }

    public static void unlinkFromCell(short p, short head) {
        v.a(p, head);
    }
}
