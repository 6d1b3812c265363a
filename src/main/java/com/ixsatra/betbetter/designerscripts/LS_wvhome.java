/*
 * Fills the screen with advwvhome and lays lblprogress across its middle, using fractions of the
 * screen width and height after the library scales every view.
 */
package com.ixsatra.betbetter.designerscripts;

public class LS_wvhome
{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues newSize,
java.util.Map viewMap,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width,
int height, float Scale)throws Exception
{
// scale all views by the fixed designer scale rate
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("advwvhome").vw.setLeft((int)(0*width));
views.get("advwvhome").vw.setWidth((int)(1.0*width));
views.get("advwvhome").vw.setTop((int)(0*Scale));
views.get("advwvhome").vw.setHeight((int)(1.0*height-0.0*Scale));
views.get("lblprogress").vw.setLeft((int)(0.1*width));
views.get("lblprogress").vw.setWidth((int)(0.9*width-0.1*width));
// The height must be set before the next line reads it back to find the centred top. With height
// 2000 the label is 300 high and its top is 1000-150 = 850.
views.get("lblprogress").vw.setHeight((int)(0.15*height));
// center vertically using the label's 15% height (integer halving)
views.get("lblprogress").vw.setTop((int)(0.5*height-views.get("lblprogress").vw.getHeight()/2));
return;
}
}
