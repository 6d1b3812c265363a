/*
 * Lays out a screen where one view covers the whole area, with a square centred horizontally near
 * the top and a label directly beneath it. After automatic scaling, the square's height and the
 * label's top are derived from values set just before, so order matters.
 */
package com.ixsatra.betbetter.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_tv_room {

public static void LS_general(BA ba, View view, LayoutValues LV, Map userData, Map<String, LayoutBuilder.ViewWrapperAndAnchor> designerViews, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(designerViews);

		//code for: b4xgifview1
		 designerViews.get("b4xgifview1").vw.setLeft((int)(0.4d*width));
		designerViews.get("b4xgifview1").vw.setWidth((int)((0.6d)*width -(0.4d)*width));
		// Height copies the width just set, making the view square: with width 1000 it is 200 by
		// 200 at left 400.
		designerViews.get("b4xgifview1").vw.setHeight((int)(designerViews.get("b4xgifview1").vw.getWidth()));
		designerViews.get("b4xgifview1").vw.setTop((int)(0.15d*height));
		
		//code for: advwv
		 designerViews.get("advwv").vw.setLeft((int)(0));
		designerViews.get("advwv").vw.setWidth((int)((1d)*width -(0)));
		designerViews.get("advwv").vw.setTop((int)(scale*0d));
		designerViews.get("advwv").vw.setHeight((int)((1d)*height -(scale*0d)));
		
		//code for: label1
		 designerViews.get("label1").vw.setLeft((int)(0.1d*width));
		designerViews.get("label1").vw.setWidth((int)((0.9d)*width -(0.1d)*width));
		// With width 1000 and height 2000 the label starts at 300 + 200 = 500, right below the
		// square.
		designerViews.get("label1").vw.setTop((int)(designerViews.get("b4xgifview1").vw.getTop()+designerViews.get("b4xgifview1").vw.getHeight()));
		designerViews.get("label1").vw.setHeight((int)(0.15d*height));
		
		
}
}
