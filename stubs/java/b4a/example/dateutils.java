// Stand-in for the B4X library module DateUtils: used only as a field type.
package b4a.example;

public class dateutils {
}
