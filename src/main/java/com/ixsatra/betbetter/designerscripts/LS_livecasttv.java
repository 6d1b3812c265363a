/*
 * Builds a heading followed by three identical TV rows stacked downward. Each row is a panel
 * holding an icon on the left and a label filling the rest. Row 1 is computed from fractions of
 * the width and height. Rows 2 and 3 copy its sizes by reading the pnltv1 and imtv1 views back, so
 * row 1 must be laid out before them. Each row's top is chained from the previous view's top plus
 * height plus a gap, so reordering the steps would shift rows.
 */
package com.ixsatra.betbetter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_livecasttv {
public LS_livecasttv() {
}
    // Lays out the heading and three stacked TV rows, each with an icon and a label.
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, Map DSF, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(_views);
_views.get("lblchoose").vw.setLeft((int) (0.05*_width));
_views.get("lblchoose").vw.setWidth((int) (0.95*_width-0.05*_width));
_views.get("lblchoose").vw.setTop((int) (0.05*_height));
// The heading ends at 0.2 of the height, which feeds the first row's top.
_views.get("lblchoose").vw.setHeight((int) (0.15*_height));
_views.get("pnltv1").vw.setLeft((int) (0.05*_width));
_views.get("pnltv1").vw.setWidth((int) (0.95*_width-0.05*_width));
// The first row starts 0.05 of the height below the heading. With height 1000 that is 150 + 50 +
// 50 = 250, and the row is 80 tall.
_views.get("pnltv1").vw.setTop((int) (_views.get("lblchoose").vw.getTop()+_views.get("lblchoose").vw.getHeight()+0.05*_height));
_views.get("pnltv1").vw.setHeight((int) (0.08*_height));
_views.get("imtv1").vw.setLeft((int) (_width*0.03));
// With width 500 the icon spans 15 to 100, so its width is 85.
_views.get("imtv1").vw.setWidth((int) (_width*0.2-_width*0.03));
_views.get("imtv1").vw.setTop((int) (0.01*_height));
// The icon is inset 0.01 of the height at top and bottom, so with height 1000 it is 80 - 20 = 60
// tall.
_views.get("imtv1").vw.setHeight((int) (_views.get("pnltv1").vw.getHeight()-0.02*_height));
// The label starts at the icon's right edge (100 for width 500) and runs to 0.9 of the width, so
// it is 450 - 100 = 350 wide. It fills the full row height from top 0.
_views.get("lbltv1").vw.setLeft((int) (_views.get("imtv1").vw.getLeft()+_views.get("imtv1").vw.getWidth()));
_views.get("lbltv1").vw.setWidth((int) (0.9*_width-(_views.get("imtv1").vw.getLeft()+_views.get("imtv1").vw.getWidth())));
_views.get("lbltv1").vw.setTop((int) (0));
_views.get("lbltv1").vw.setHeight((int) (_views.get("pnltv1").vw.getHeight()));
_views.get("pnltv2").vw.setLeft((int) (0.05*_width));
_views.get("pnltv2").vw.setWidth((int) (0.95*_width-0.05*_width));
// Each following row begins 0.03 of the height below the previous row. With height 1000: row 2 at
// 250 + 80 + 30 = 360, row 3 at 470, ending at 550.
_views.get("pnltv2").vw.setTop((int) (_views.get("pnltv1").vw.getTop()+_views.get("pnltv1").vw.getHeight()+0.03*_height));
_views.get("pnltv2").vw.setHeight((int) (_views.get("pnltv1").vw.getHeight()));
_views.get("imtv2").vw.setLeft((int) (_views.get("imtv1").vw.getLeft()));
// left + width - left reduces to imtv1's width, so this icon matches the first one exactly.
_views.get("imtv2").vw.setWidth((int) (_views.get("imtv1").vw.getLeft()+_views.get("imtv1").vw.getWidth()-_views.get("imtv1").vw.getLeft()));
_views.get("imtv2").vw.setTop((int) (_views.get("imtv1").vw.getTop()));
_views.get("imtv2").vw.setHeight((int) (_views.get("imtv1").vw.getHeight()));
// Rows 2 and 3 take their label geometry from imtv1 and pnltv1, not from their own icon or panel,
// so changing row 1 also changes these labels.
_views.get("lbltv2").vw.setLeft((int) (_views.get("imtv1").vw.getLeft()+_views.get("imtv1").vw.getWidth()));
_views.get("lbltv2").vw.setWidth((int) (0.9*_width-(_views.get("imtv1").vw.getLeft()+_views.get("imtv1").vw.getWidth())));
_views.get("lbltv2").vw.setTop((int) (0));
_views.get("lbltv2").vw.setHeight((int) (_views.get("pnltv1").vw.getHeight()));
_views.get("pnltv3").vw.setLeft((int) (0.05*_width));
_views.get("pnltv3").vw.setWidth((int) (0.95*_width-0.05*_width));
_views.get("pnltv3").vw.setTop((int) (_views.get("pnltv2").vw.getTop()+_views.get("pnltv2").vw.getHeight()+0.03*_height));
_views.get("pnltv3").vw.setHeight((int) (_views.get("pnltv1").vw.getHeight()));
_views.get("imtv3").vw.setLeft((int) (_views.get("imtv1").vw.getLeft()));
_views.get("imtv3").vw.setWidth((int) (_views.get("imtv1").vw.getLeft()+_views.get("imtv1").vw.getWidth()-_views.get("imtv1").vw.getLeft()));
_views.get("imtv3").vw.setTop((int) (_views.get("imtv1").vw.getTop()));
_views.get("imtv3").vw.setHeight((int) (_views.get("imtv1").vw.getHeight()));
_views.get("lbltv3").vw.setLeft((int) (_views.get("imtv1").vw.getLeft()+_views.get("imtv1").vw.getWidth()));
_views.get("lbltv3").vw.setWidth((int) (0.9*_width-(_views.get("imtv1").vw.getLeft()+_views.get("imtv1").vw.getWidth())));
_views.get("lbltv3").vw.setTop((int) (0));
_views.get("lbltv3").vw.setHeight((int) (_views.get("pnltv1").vw.getHeight()));
 }
}
