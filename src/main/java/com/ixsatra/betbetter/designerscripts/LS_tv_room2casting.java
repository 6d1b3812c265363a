/*
 * Lays out a header row of four labels across the full width, a view filling everything below that
 * row, a horizontally centred square and a label directly beneath the square. All values are
 * fractions of width and height applied after automatic scaling. The square and the label read
 * geometry set just before them, so order matters.
 */
package com.ixsatra.betbetter.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_tv_room2casting {

public static void LS_general(BA ba, View view, LayoutValues LV, Map userData, Map<String, LayoutBuilder.ViewWrapperAndAnchor> designerViews, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(designerViews);

		//code for: label2
		 designerViews.get("label2").vw.setLeft((int)(0));
		// The four header labels split the width at 0.2, 0.5 and 0.7, so with width 1000 they are
		// 200, 300, 200 and 300 wide, all 0.08*height tall at top 0.
		designerViews.get("label2").vw.setWidth((int)((0.2d)*width -(0)));
		designerViews.get("label2").vw.setHeight((int)(0.08d*height));
		designerViews.get("label2").vw.setTop((int)(0));
		
		//code for: label3
		 designerViews.get("label3").vw.setLeft((int)(0.2d*width));
		designerViews.get("label3").vw.setWidth((int)((0.5d)*width -(0.2d)*width));
		designerViews.get("label3").vw.setHeight((int)(0.08d*height));
		designerViews.get("label3").vw.setTop((int)(0));
		
		//code for: label4
		 designerViews.get("label4").vw.setLeft((int)(0.5d*width));
		designerViews.get("label4").vw.setWidth((int)((0.7d)*width -(0.5d)*width));
		designerViews.get("label4").vw.setHeight((int)(0.08d*height));
		designerViews.get("label4").vw.setTop((int)(0));
		
		//code for: label5
		 designerViews.get("label5").vw.setLeft((int)(0.7d*width));
		designerViews.get("label5").vw.setWidth((int)((1d)*width -(0.7d)*width));
		designerViews.get("label5").vw.setHeight((int)(0.08d*height));
		designerViews.get("label5").vw.setTop((int)(0));
		
		//code for: b4xgifview1
		 designerViews.get("b4xgifview1").vw.setLeft((int)(0.4d*width));
		designerViews.get("b4xgifview1").vw.setWidth((int)((0.6d)*width -(0.4d)*width));
		// Copies the width set above so the view is square; with width 1000 and height 2000 it is
		// 200 by 200 at top 700, and label1 below it starts at 900.
		designerViews.get("b4xgifview1").vw.setHeight((int)(designerViews.get("b4xgifview1").vw.getWidth()));
		designerViews.get("b4xgifview1").vw.setTop((int)(0.35d*height));
		
		//code for: advwv
		 designerViews.get("advwv").vw.setLeft((int)(0));
		designerViews.get("advwv").vw.setWidth((int)((1d)*width -(0)));
		// Starts where the header ends and fills the rest: with height 2000 it sits at 160 and is
		// 1840 tall.
		designerViews.get("advwv").vw.setTop((int)(0.08d*height));
		designerViews.get("advwv").vw.setHeight((int)((1d)*height -(0.08d*height)));
		
		//code for: label1
		 designerViews.get("label1").vw.setLeft((int)(0.1d*width));
		designerViews.get("label1").vw.setWidth((int)((0.9d)*width -(0.1d)*width));
		designerViews.get("label1").vw.setTop((int)(designerViews.get("b4xgifview1").vw.getTop()+designerViews.get("b4xgifview1").vw.getHeight()));
		designerViews.get("label1").vw.setHeight((int)(0.15d*height));
		
		
}
}
