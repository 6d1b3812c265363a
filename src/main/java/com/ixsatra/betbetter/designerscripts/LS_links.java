/*
 * Places the single links list inside fixed fractional margins of the available area. A scale rate
 * is set, but no scaleAll pass runs before the explicit placement.
 */
package com.ixsatra.betbetter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_links {
public LS_links() {
}
    // Lays out the links list with a margin around it; views are not scaled here.
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, Map DSF, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
_views.get("clvlinks").vw.setLeft((int) (0.05*_width));
// With a width of 1000, left is 50 and width is 900, leaving 5% on each side. The vertical margins
// are 2% by the same pattern.
_views.get("clvlinks").vw.setWidth((int) (0.95*_width-0.05*_width));
_views.get("clvlinks").vw.setTop((int) (0.02*_height));
_views.get("clvlinks").vw.setHeight((int) (0.98*_height-0.02*_height));
 }
}
