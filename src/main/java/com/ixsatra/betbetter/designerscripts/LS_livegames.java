/*
 * Makes the live matches list cover the whole area it is given, after the general scaling pass.
 * Only one view is placed.
 */
package com.ixsatra.betbetter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_livegames {
public LS_livegames() {
}
    // Stretches the live matches list over the whole available area.
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, Map DSF, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(_views);
_views.get("clvlivematches").vw.setLeft((int) (0*_width));
// The width is derived from getLeft, so the left edge must be set first. With left 0, the width
// equals _width, and the height follows the same pattern from the top.
_views.get("clvlivematches").vw.setWidth((int) (1*_width-_views.get("clvlivematches").vw.getLeft()));
_views.get("clvlivematches").vw.setTop((int) (0*_height));
_views.get("clvlivematches").vw.setHeight((int) (1*_height-_views.get("clvlivematches").vw.getTop()));
 }
}
