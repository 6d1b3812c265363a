/*
 * Lays out three identical stacked rows, each a panel holding an image on the left and a label
 * filling the rest. After the library's automatic scaling, the method sets each view's position
 * and size as fractions of width and height. Later views read geometry already set on earlier
 * ones, so the statements must keep their order. Rows two and three copy row one's height and
 * image geometry.
 */
package com.ixsatra.betbetter.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_livetvs {

/**
 * Each name looked up below must be a key of designerViews, otherwise the .vw access throws a
 * NullPointerException; every fraction is truncated by the int cast.
 */
public static void LS_general(BA ba, View view, LayoutValues LV, Map userData, Map<String, LayoutBuilder.ViewWrapperAndAnchor> designerViews, int width, int height, float scale) throws Exception{
// Scales all designer views at rate 0.3 first; the explicit settings below then replace the
// position and size of each view they name.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(designerViews);

		//code for: pnltv1
		 designerViews.get("pnltv1").vw.setLeft((int)(0.05d*width));
		// Spans 0.05 to 0.95 of the width: with width 1000 and height 2000 the panel starts at 50,
		// is 900 wide, sits at top 60 and is 200 tall.
		designerViews.get("pnltv1").vw.setWidth((int)((0.95d)*width -(0.05d)*width));
		designerViews.get("pnltv1").vw.setTop((int)(0.03d*height));
		designerViews.get("pnltv1").vw.setHeight((int)(0.1d*height));
		
		//code for: imtv1
		 designerViews.get("imtv1").vw.setLeft((int)(0.03d*width));
		designerViews.get("imtv1").vw.setWidth((int)((0.2d)*width -(0.03d)*width));
		designerViews.get("imtv1").vw.setTop((int)(0.01d*height));
		// Reads the panel height set just above, so pnltv1 must be sized first; with height 2000
		// this is 200 - 40 = 160, leaving 20 above and below.
		designerViews.get("imtv1").vw.setHeight((int)((designerViews.get("pnltv1").vw.getHeight())-(0.02d*height)));
		
		//code for: lbltv1
		 designerViews.get("lbltv1").vw.setLeft((int)(designerViews.get("imtv1").vw.getLeft() + designerViews.get("imtv1").vw.getWidth()));
		// Ends at 0.9*width, which equals the panel's width of 0.95 - 0.05; with width 1000 the
		// label starts at 30 + 170 = 200 and is 700 wide.
		designerViews.get("lbltv1").vw.setWidth((int)((0.9d)*width -(designerViews.get("imtv1").vw.getLeft() + designerViews.get("imtv1").vw.getWidth())));
		designerViews.get("lbltv1").vw.setTop((int)(0));
		designerViews.get("lbltv1").vw.setHeight((int)(designerViews.get("pnltv1").vw.getHeight()));
		
		
		//code for: pnltv2
		 designerViews.get("pnltv2").vw.setLeft((int)(0.05d*width));
		designerViews.get("pnltv2").vw.setWidth((int)((0.95d)*width -(0.05d)*width));
		// Stacks below row one with a 0.03*height gap: 60 + 200 + 60 = 320 with height 2000, and
		// row three repeats the step to 580.
		designerViews.get("pnltv2").vw.setTop((int)(designerViews.get("pnltv1").vw.getTop()+designerViews.get("pnltv1").vw.getHeight()+0.03d*height));
		designerViews.get("pnltv2").vw.setHeight((int)(designerViews.get("pnltv1").vw.getHeight()));
		
		//code for: imtv2
		 designerViews.get("imtv2").vw.setLeft((int)(designerViews.get("imtv1").vw.getLeft()));
		// imtv1's right edge minus its left edge is simply imtv1's width, so each row's image
		// matches row one's.
		designerViews.get("imtv2").vw.setWidth((int)((designerViews.get("imtv1").vw.getLeft() + designerViews.get("imtv1").vw.getWidth())-(designerViews.get("imtv1").vw.getLeft())));
		designerViews.get("imtv2").vw.setTop((int)(designerViews.get("imtv1").vw.getTop()));
		designerViews.get("imtv2").vw.setHeight((int)(designerViews.get("imtv1").vw.getHeight()));
		
		//code for: lbltv2
		 designerViews.get("lbltv2").vw.setLeft((int)(designerViews.get("imtv1").vw.getLeft() + designerViews.get("imtv1").vw.getWidth()));
		designerViews.get("lbltv2").vw.setWidth((int)((0.9d)*width -(designerViews.get("imtv1").vw.getLeft() + designerViews.get("imtv1").vw.getWidth())));
		designerViews.get("lbltv2").vw.setTop((int)(0));
		designerViews.get("lbltv2").vw.setHeight((int)(designerViews.get("pnltv1").vw.getHeight()));
		
		
		//code for: pnltv3
		 designerViews.get("pnltv3").vw.setLeft((int)(0.05d*width));
		designerViews.get("pnltv3").vw.setWidth((int)((0.95d)*width -(0.05d)*width));
		designerViews.get("pnltv3").vw.setTop((int)(designerViews.get("pnltv2").vw.getTop()+designerViews.get("pnltv2").vw.getHeight()+0.03d*height));
		designerViews.get("pnltv3").vw.setHeight((int)(designerViews.get("pnltv1").vw.getHeight()));
		
		//code for: imtv3
		 designerViews.get("imtv3").vw.setLeft((int)(designerViews.get("imtv1").vw.getLeft()));
		designerViews.get("imtv3").vw.setWidth((int)((designerViews.get("imtv1").vw.getLeft() + designerViews.get("imtv1").vw.getWidth())-(designerViews.get("imtv1").vw.getLeft())));
		designerViews.get("imtv3").vw.setTop((int)(designerViews.get("imtv1").vw.getTop()));
		designerViews.get("imtv3").vw.setHeight((int)(designerViews.get("imtv1").vw.getHeight()));
		
		//code for: lbltv3
		 designerViews.get("lbltv3").vw.setLeft((int)(designerViews.get("imtv1").vw.getLeft() + designerViews.get("imtv1").vw.getWidth()));
		designerViews.get("lbltv3").vw.setWidth((int)((0.9d)*width -(designerViews.get("imtv1").vw.getLeft() + designerViews.get("imtv1").vw.getWidth())));
		designerViews.get("lbltv3").vw.setTop((int)(0));
		designerViews.get("lbltv3").vw.setHeight((int)(designerViews.get("pnltv1").vw.getHeight()));
		
		
}
}
