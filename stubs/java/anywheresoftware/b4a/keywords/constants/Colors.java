// Stand-in for the B4A runtime's Colors constants.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Transparent = 0, White = 0xFFFFFFFF, Red = 0xFFFF0000, Yellow = 0xFFFFFF00, Gray = 0xFF888888;

    public static int ARGB(int alpha, int r, int g, int b) {
        return (alpha << 24) | (r << 16) | (g << 8) | b;
    }
}
