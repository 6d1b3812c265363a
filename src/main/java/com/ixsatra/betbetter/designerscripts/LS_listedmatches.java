/*
 * Lays out one listed-match entry. An outer panel is inset from the edges, and a teams label and a
 * live-game image take their sizes from that panel and the label. The label reads the panel's top
 * and height, and the image reads the label's top and height, so the steps must run in this order.
 */
package com.ixsatra.betbetter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_listedmatches {
public LS_listedmatches() {
}
    // Lays out a listed match item: its panel, the teams label and the live indicator.
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, Map DSF, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(_views);
_views.get("pnlmatcheslisted").vw.setLeft((int) (0.03*_width));
_views.get("pnlmatcheslisted").vw.setWidth((int) (0.97*_width-0.03*_width));
// The top margin reuses the left margin, which comes from the width, so the vertical inset follows
// the width, not the height.
_views.get("pnlmatcheslisted").vw.setTop((int) (_views.get("pnlmatcheslisted").vw.getLeft()));
// For width 1000 and height 200: the panel has left 30, width 940, top 30 and height 194 - 30 =
// 164, so it ends at 194.
_views.get("pnlmatcheslisted").vw.setHeight((int) (0.97*_height-0.03*_width));
_views.get("lblteams").vw.setLeft((int) (_width*0));
_views.get("lblteams").vw.setWidth((int) (_width*0.94-_views.get("lblteams").vw.getLeft()));
_views.get("lblteams").vw.setTop((int) (_height*0));
// The height is the panel's bottom minus 0.02 of the width minus this label's top (0). With the
// numbers above: 194 - 20 - 0 = 174.
_views.get("lblteams").vw.setHeight((int) (_views.get("pnlmatcheslisted").vw.getTop()+_views.get("pnlmatcheslisted").vw.getHeight()-_width*0.02-_views.get("lblteams").vw.getTop()));
_views.get("giflivegame").vw.setTop((int) (_views.get("lblteams").vw.getTop()+_height*0.02));
_views.get("giflivegame").vw.setLeft((int) (0.01*_width));
_views.get("giflivegame").vw.setWidth((int) (0.2*_width-0.01*_width));
// With height 200, the image starts 4 below the label's top and is 174 - 8 = 166 tall, which trims
// 0.02 of the height from both top and bottom. It spans 10 to 200 horizontally.
_views.get("giflivegame").vw.setHeight((int) (_views.get("lblteams").vw.getHeight()-0.04*_height));
 }
}
