/*
 * Arranges the main screen vertically: a title band at the top, a tab menu pinned to the bottom,
 * and a container panel filling the space between them. The container's top and height are read
 * back from the title and tab menu, so those two must be positioned first. The (int) casts
 * truncate each fractional result toward zero.
 */
package com.ixsatra.betbetter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_home {
public LS_home() {
}
    // Lays out the title, the container panel and the bottom tab menu.
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, Map DSF, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(_views);
_views.get("lbltitle").vw.setTop((int) (0*_height));
_views.get("lbltitle").vw.setLeft((int) (0*_width));
_views.get("lbltitle").vw.setWidth((int) (_width*1-_views.get("lbltitle").vw.getLeft()));
_views.get("lbltitle").vw.setHeight((int) (0.08*_height));
_views.get("as_tabmenuadvanced1").vw.setLeft((int) (0*_width));
_views.get("as_tabmenuadvanced1").vw.setWidth((int) (_width*1-_views.get("as_tabmenuadvanced1").vw.getLeft()));
// The height is set before the top because the top is computed as _height minus this height, which
// pins the menu to the bottom edge.
_views.get("as_tabmenuadvanced1").vw.setHeight((int) (0.09*_height));
_views.get("as_tabmenuadvanced1").vw.setTop((int) (_height*1-_views.get("as_tabmenuadvanced1").vw.getHeight()));
_views.get("pnlcontaner").vw.setLeft((int) (0*_width));
_views.get("pnlcontaner").vw.setWidth((int) (_width*1-_views.get("pnlcontaner").vw.getLeft()));
// The container starts where the title ends (0 + 0.08 of the height).
_views.get("pnlcontaner").vw.setTop((int) (_views.get("lbltitle").vw.getTop()+_views.get("lbltitle").vw.getHeight()));
// For _height 2000 and _scale 2: the title is 160 and the menu 180, so the container height is
// 2000 - 340 - 100 = 1560. It spans 160 to 1720, leaving a 100-pixel gap above the menu at 1820.
_views.get("pnlcontaner").vw.setHeight((int) (_height*1-(_views.get("lbltitle").vw.getHeight()+_views.get("as_tabmenuadvanced1").vw.getHeight())-50.0*_scale));
 }
}
