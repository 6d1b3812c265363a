// Stand-in for the B4X library module XUIViewsUtils: used only as a field type.
package com.ixsatra.betbetter;

public class xuiviewsutils {
}
