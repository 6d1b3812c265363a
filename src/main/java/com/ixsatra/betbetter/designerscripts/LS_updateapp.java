/*
 * Places three views of one layout as fractions of the screen size, after the library scales every
 * view. Each view sits below the one before it, so the order matters: panel1 first, then label1
 * from panel1's bottom edge plus a gap, then label2 from label1's bottom edge plus a gap.
 */
package com.ixsatra.betbetter.designerscripts;

public class LS_updateapp
{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues newSize,
java.util.Map viewMap,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width,
int height, float Scale)throws Exception
{
// scale all views by the fixed designer scale rate
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft((int)(0.15*width));
views.get("panel1").vw.setWidth((int)(0.85*width-0.15*width));
views.get("panel1").vw.setTop((int)(0.1*height));
// Height is copied from the width just set, which makes panel1 square; with width 1000 that is
// 850-150 = 700 pixels each way.
views.get("panel1").vw.setHeight((int)((views.get("panel1").vw.getWidth())));
views.get("label1").vw.setLeft((int)(0.1*width));
views.get("label1").vw.setWidth((int)(0.9*width-0.1*width));
views.get("label1").vw.setTop((int)(views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight()+0.02*height));
views.get("label1").vw.setHeight((int)(0.15*height));
views.get("label2").vw.setLeft((int)(0.20*width));
views.get("label2").vw.setWidth((int)(0.8*width-0.20*width));
views.get("label2").vw.setTop((int)(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()+0.05*height));
views.get("label2").vw.setHeight((int)(0.06*height));
return;
}
}
