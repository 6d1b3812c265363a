// Stand-in for the B4A runtime's LayoutValues: the screen a designer script lays out for.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int width, height;
    public float scale;
}
