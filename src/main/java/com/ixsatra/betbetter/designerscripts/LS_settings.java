/*
 * Lays out a settings screen: a large top image followed by five equal-height rows, each a panel
 * with a narrow view on the left and a label to its right. After scaling, each row's top is taken
 * from the previous row's top and height. Every row and child is sized from pnllivefoot, so the
 * statements depend on running in sequence. Children use offsets multiplied by scale as margins.
 */
package com.ixsatra.betbetter.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_settings {

public static void LS_general(BA ba, View view, LayoutValues LV, Map userData, Map<String, LayoutBuilder.ViewWrapperAndAnchor> designerViews, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
// Scales all designer views at rate 0.3 first; the settings below then replace position and size
// for each view they name.
LayoutBuilder.scaleAll(designerViews);

		//code for: impromote
		 designerViews.get("impromote").vw.setLeft((int)(0.05d*width));
		designerViews.get("impromote").vw.setWidth((int)((0.95d)*width -(0.05d)*width));
		designerViews.get("impromote").vw.setTop((int)(0.01d*height));
		// With width 1000 and height 2000 the top image starts at 50, is 900 wide, sits at top 20
		// and is 800 tall, 40% of the height.
		designerViews.get("impromote").vw.setHeight((int)(0.4d*height));
		
		//code for: pnllivefoot
		 designerViews.get("pnllivefoot").vw.setLeft((int)(0.1d*width));
		designerViews.get("pnllivefoot").vw.setWidth((int)((0.9d)*width -(0.1d)*width));
		// Sits 0.05*height below the image: 20 + 800 + 100 = 920 with height 2000; its height of
		// 0.08*height (160) becomes the height of every later row.
		designerViews.get("pnllivefoot").vw.setTop((int)(designerViews.get("impromote").vw.getTop()+designerViews.get("impromote").vw.getHeight()+0.05d*height));
		designerViews.get("pnllivefoot").vw.setHeight((int)(0.08d*height));
		
		//code for: ictv
		 designerViews.get("ictv").vw.setLeft((int)(scale*1d));
		// Width runs to 0.25*width, so with width 1000 and scale 2 it is 250 - 2 = 248 and its
		// right edge is at 250.
		designerViews.get("ictv").vw.setWidth((int)((0.25d)*width -(scale*1d)));
		designerViews.get("ictv").vw.setHeight((int)((designerViews.get("pnllivefoot").vw.getHeight())-(scale*2d)));
		designerViews.get("ictv").vw.setTop((int)(scale*1d));
		
		//code for: lblproceed
		 designerViews.get("lblproceed").vw.setLeft((int)(designerViews.get("ictv").vw.getLeft() + designerViews.get("ictv").vw.getWidth()));
		// Starts where ictv ends (250) and stops one scale unit short of 0.8*width, the row's
		// width: 800 - 2 - 250 = 548.
		designerViews.get("lblproceed").vw.setWidth((int)((0.8d)*width - scale*1d -(designerViews.get("ictv").vw.getLeft() + designerViews.get("ictv").vw.getWidth())));
		designerViews.get("lblproceed").vw.setHeight((int)((designerViews.get("pnllivefoot").vw.getHeight())-(scale*2d)));
		designerViews.get("lblproceed").vw.setTop((int)(scale*1d));
		
		//code for: pnlrate
		 designerViews.get("pnlrate").vw.setLeft((int)(0.1d*width));
		designerViews.get("pnlrate").vw.setWidth((int)((0.9d)*width -(0.1d)*width));
		// Each following row repeats this step with a 0.02*height gap: pnlrate at 920 + 160 + 40 =
		// 1120, then pnlshare 1320, panel1 1520 and panel2 1720, so the last row ends at 1880 of
		// 2000.
		designerViews.get("pnlrate").vw.setTop((int)(designerViews.get("pnllivefoot").vw.getTop()+designerViews.get("pnllivefoot").vw.getHeight()+0.02d*height));
		designerViews.get("pnlrate").vw.setHeight((int)(designerViews.get("pnllivefoot").vw.getHeight()));
		
		//code for: icrate
		 designerViews.get("icrate").vw.setLeft((int)(scale*1d));
		// ictv's left plus width minus scale is ictv's own width (248 in the example), so icrate,
		// icshare, label2 and label4 all copy ictv's size and position; ictv must therefore be set
		// before them.
		designerViews.get("icrate").vw.setWidth((int)((designerViews.get("ictv").vw.getLeft() + designerViews.get("ictv").vw.getWidth())-(scale*1d)));
		designerViews.get("icrate").vw.setHeight((int)((designerViews.get("pnllivefoot").vw.getHeight())-(scale*2d)));
		designerViews.get("icrate").vw.setTop((int)(scale*1d));
		
		//code for: lblrate
		 designerViews.get("lblrate").vw.setLeft((int)(designerViews.get("icrate").vw.getLeft() + designerViews.get("icrate").vw.getWidth()));
		designerViews.get("lblrate").vw.setWidth((int)((0.8d)*width - scale*1d -(designerViews.get("icrate").vw.getLeft() + designerViews.get("icrate").vw.getWidth())));
		designerViews.get("lblrate").vw.setHeight((int)((designerViews.get("pnllivefoot").vw.getHeight())-(scale*2d)));
		designerViews.get("lblrate").vw.setTop((int)(scale*1d));
		
		//code for: pnlshare
		 designerViews.get("pnlshare").vw.setLeft((int)(0.1d*width));
		designerViews.get("pnlshare").vw.setWidth((int)((0.9d)*width -(0.1d)*width));
		designerViews.get("pnlshare").vw.setTop((int)(designerViews.get("pnlrate").vw.getTop()+designerViews.get("pnlrate").vw.getHeight()+0.02d*height));
		designerViews.get("pnlshare").vw.setHeight((int)(designerViews.get("pnllivefoot").vw.getHeight()));
		
		//code for: icshare
		 designerViews.get("icshare").vw.setLeft((int)(scale*1d));
		designerViews.get("icshare").vw.setWidth((int)((designerViews.get("ictv").vw.getLeft() + designerViews.get("ictv").vw.getWidth())-(scale*1d)));
		designerViews.get("icshare").vw.setHeight((int)((designerViews.get("pnllivefoot").vw.getHeight())-(scale*2d)));
		designerViews.get("icshare").vw.setTop((int)(scale*1d));
		
		//code for: lblshare
		 designerViews.get("lblshare").vw.setLeft((int)(designerViews.get("icshare").vw.getLeft() + designerViews.get("icshare").vw.getWidth()));
		designerViews.get("lblshare").vw.setWidth((int)((0.8d)*width - scale*1d -(designerViews.get("icshare").vw.getLeft() + designerViews.get("icshare").vw.getWidth())));
		designerViews.get("lblshare").vw.setHeight((int)((designerViews.get("pnllivefoot").vw.getHeight())-(scale*2d)));
		designerViews.get("lblshare").vw.setTop((int)(scale*1d));
		
		//code for: panel1
		 designerViews.get("panel1").vw.setLeft((int)(0.1d*width));
		designerViews.get("panel1").vw.setWidth((int)((0.9d)*width -(0.1d)*width));
		designerViews.get("panel1").vw.setTop((int)(designerViews.get("pnlshare").vw.getTop()+designerViews.get("pnlshare").vw.getHeight()+0.02d*height));
		designerViews.get("panel1").vw.setHeight((int)(designerViews.get("pnllivefoot").vw.getHeight()));
		
		//code for: label2
		 designerViews.get("label2").vw.setLeft((int)(scale*1d));
		designerViews.get("label2").vw.setWidth((int)((designerViews.get("ictv").vw.getLeft() + designerViews.get("ictv").vw.getWidth())-(scale*1d)));
		designerViews.get("label2").vw.setHeight((int)((designerViews.get("pnllivefoot").vw.getHeight())-(scale*2d)));
		designerViews.get("label2").vw.setTop((int)(scale*1d));
		
		//code for: label1
		 designerViews.get("label1").vw.setLeft((int)(designerViews.get("label2").vw.getLeft() + designerViews.get("label2").vw.getWidth()));
		designerViews.get("label1").vw.setWidth((int)((0.8d)*width - scale*1d -(designerViews.get("label2").vw.getLeft() + designerViews.get("label2").vw.getWidth())));
		designerViews.get("label1").vw.setHeight((int)((designerViews.get("pnllivefoot").vw.getHeight())-(scale*2d)));
		designerViews.get("label1").vw.setTop((int)(scale*1d));
		
		//code for: panel2
		 designerViews.get("panel2").vw.setLeft((int)(0.1d*width));
		designerViews.get("panel2").vw.setWidth((int)((0.9d)*width -(0.1d)*width));
		designerViews.get("panel2").vw.setTop((int)(designerViews.get("panel1").vw.getTop()+designerViews.get("panel1").vw.getHeight()+0.02d*height));
		designerViews.get("panel2").vw.setHeight((int)(designerViews.get("pnllivefoot").vw.getHeight()));
		
		//code for: label4
		 designerViews.get("label4").vw.setLeft((int)(scale*1d));
		designerViews.get("label4").vw.setWidth((int)((designerViews.get("ictv").vw.getLeft() + designerViews.get("ictv").vw.getWidth())-(scale*1d)));
		designerViews.get("label4").vw.setHeight((int)((designerViews.get("pnllivefoot").vw.getHeight())-(scale*2d)));
		designerViews.get("label4").vw.setTop((int)(scale*1d));
		
		//code for: label3
		 designerViews.get("label3").vw.setLeft((int)(designerViews.get("label4").vw.getLeft() + designerViews.get("label4").vw.getWidth()));
		designerViews.get("label3").vw.setWidth((int)((0.8d)*width - scale*1d -(designerViews.get("label4").vw.getLeft() + designerViews.get("label4").vw.getWidth())));
		designerViews.get("label3").vw.setHeight((int)((designerViews.get("pnllivefoot").vw.getHeight())-(scale*2d)));
		designerViews.get("label3").vw.setTop((int)(scale*1d));
		
		
}
}
