/*
 * Sizes and places the views of the error screen as fractions of the given width and height, after
 * a general scaling pass. The result is two rows. The top quarter holds an animation panel on the
 * left 30% and an error label on the rest. Below it, a full-width info label runs from 25% to 80%
 * of the height, and a centred retry label sits near the bottom. Each view is looked up in _views
 * by its name, so every name used must be present in the map.
 */
package com.ixsatra.betbetter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_error {
public LS_error() {
}
    // Lays out the error screen relative to the available width and height.
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, Map DSF, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
// scaleAll runs first, so the explicit positions set below replace whatever it gave these views.
LayoutBuilder.scaleAll(_views);
_views.get("lblerror").vw.setLeft((int) (0.3*_width));
// For a width of 1000, the label gets left 300 and width 700, so it ends exactly at the right
// edge.
_views.get("lblerror").vw.setWidth((int) (1*_width-0.3*_width));
_views.get("lblerror").vw.setTop((int) (0*_height));
_views.get("lblerror").vw.setHeight((int) (0.25*_height-_views.get("lblerror").vw.getTop()));
_views.get("pnlerrorlottie").vw.setLeft((int) (0*_width));
// Width is derived from getLeft, so setLeft must come first; the panel spans 0 to 0.3 of the width
// and meets the label's left edge.
_views.get("pnlerrorlottie").vw.setWidth((int) (0.3*_width-_views.get("pnlerrorlottie").vw.getLeft()));
_views.get("pnlerrorlottie").vw.setTop((int) (0*_height));
_views.get("pnlerrorlottie").vw.setHeight((int) (0.25*_height-_views.get("pnlerrorlottie").vw.getTop()));
_views.get("lblerrorinfo").vw.setLeft((int) (0*_width));
_views.get("lblerrorinfo").vw.setWidth((int) (1*_width-_views.get("lblerrorinfo").vw.getLeft()));
_views.get("lblerrorinfo").vw.setTop((int) (0.25*_height));
_views.get("lblerrorinfo").vw.setHeight((int) (0.8*_height-0.25*_height));
// With a width of 1000, the retry label spans 350 to 650, so it is centred. Its top at 0.82 plus a
// height of 0.16 ends at 0.98 of the height.
_views.get("lblretry").vw.setLeft((int) (0.35*_width));
_views.get("lblretry").vw.setWidth((int) (0.65*_width-0.35*_width));
_views.get("lblretry").vw.setTop((int) (0.82*_height));
_views.get("lblretry").vw.setHeight((int) (0.16*_height));
 }
}
