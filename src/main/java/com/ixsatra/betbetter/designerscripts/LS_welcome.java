/*
 * Lays out a vertical stack on the screen: a square panel, a label, then three rows that each hold
 * an icon and a text label. Sizes come from the screen's width and height. Each row's top is the
 * bottom of the view above it plus 2% of the height, so the views must be set in this order. All
 * three rows copy their height from pnllivefoot, so that row must be sized first. Icons and labels
 * inside a row are placed relative to the row, not to the screen.
 */
package com.ixsatra.betbetter.designerscripts;

public class LS_welcome
{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues newSize,
java.util.Map viewMap,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width,
int height, float Scale)throws Exception
{
// scale all views by the fixed designer scale rate
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft((int)(0.2*width));
views.get("panel1").vw.setWidth((int)(0.8*width-0.2*width));
views.get("panel1").vw.setTop((int)(0.1*height));
// Square panel: the height equals the width just set, for example 600 when the width is 1000.
views.get("panel1").vw.setHeight((int)((views.get("panel1").vw.getWidth())));
views.get("label1").vw.setLeft((int)(0.05*width));
views.get("label1").vw.setWidth((int)(0.95*width-0.05*width));
views.get("label1").vw.setTop((int)(views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight()+0.02*height));
views.get("label1").vw.setHeight((int)(0.1*height));
views.get("pnllivefoot").vw.setLeft((int)(0.1*width));
views.get("pnllivefoot").vw.setWidth((int)(0.9*width-0.1*width));
views.get("pnllivefoot").vw.setTop((int)(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()+0.02*height));
views.get("pnllivefoot").vw.setHeight((int)(0.07*height));
// These coordinates are inside pnllivefoot. 1*Scale insets the icon by one scaled unit from the
// left and top, and subtracting 2*Scale from the row height leaves the same gap at the bottom.
views.get("ictv").vw.setLeft((int)(1*Scale));
views.get("ictv").vw.setWidth((int)(0.2*width-1*Scale));
views.get("ictv").vw.setHeight((int)(views.get("pnllivefoot").vw.getHeight()-2.0*Scale));
views.get("ictv").vw.setTop((int)(1*Scale));
// The label starts where ictv ends and reaches 0.8*width. With width 1000 and Scale 1, ictv covers
// 1 to 200, so the label has left 200 and width 800-200 = 600 and fills the rest of the 800-wide
// row.
views.get("lblproceed").vw.setLeft((int)(views.get("ictv").vw.getLeft()+views.get("ictv").vw.getWidth()));
views.get("lblproceed").vw.setWidth((int)(0.8*width-(views.get("ictv").vw.getLeft()+views.get("ictv").vw.getWidth())));
views.get("lblproceed").vw.setHeight((int)((views.get("pnllivefoot").vw.getHeight())));
views.get("lblproceed").vw.setTop((int)(0));
views.get("pnlrate").vw.setLeft((int)(0.1*width));
views.get("pnlrate").vw.setWidth((int)(0.9*width-0.1*width));
views.get("pnlrate").vw.setTop((int)(views.get("pnllivefoot").vw.getTop()+views.get("pnllivefoot").vw.getHeight()+0.02*height));
// The height comes from pnllivefoot, so all three rows stay the same height and each next row's
// top follows from it.
views.get("pnlrate").vw.setHeight((int)((views.get("pnllivefoot").vw.getHeight())));
views.get("icrate").vw.setLeft((int)(1*Scale));
views.get("icrate").vw.setWidth((int)(0.2*width-1*Scale));
views.get("icrate").vw.setHeight((int)(views.get("pnllivefoot").vw.getHeight()-2.0*Scale));
views.get("icrate").vw.setTop((int)(1*Scale));
views.get("lblrate").vw.setLeft((int)(views.get("ictv").vw.getLeft()+views.get("ictv").vw.getWidth()));
views.get("lblrate").vw.setWidth((int)(0.8*width-(views.get("ictv").vw.getLeft()+views.get("ictv").vw.getWidth())));
views.get("lblrate").vw.setHeight((int)((views.get("pnllivefoot").vw.getHeight())));
views.get("lblrate").vw.setTop((int)(0));
views.get("pnlshare").vw.setLeft((int)(0.1*width));
views.get("pnlshare").vw.setWidth((int)(0.9*width-0.1*width));
views.get("pnlshare").vw.setTop((int)(views.get("pnlrate").vw.getTop()+views.get("pnlrate").vw.getHeight()+0.02*height));
views.get("pnlshare").vw.setHeight((int)((views.get("pnllivefoot").vw.getHeight())));
views.get("icshare").vw.setLeft((int)(1*Scale));
views.get("icshare").vw.setWidth((int)(0.2*width-1*Scale));
views.get("icshare").vw.setHeight((int)(views.get("pnllivefoot").vw.getHeight()-2.0*Scale));
views.get("icshare").vw.setTop((int)(1*Scale));
views.get("lblshare").vw.setLeft((int)(views.get("ictv").vw.getLeft()+views.get("ictv").vw.getWidth()));
views.get("lblshare").vw.setWidth((int)(0.8*width-(views.get("ictv").vw.getLeft()+views.get("ictv").vw.getWidth())));
views.get("lblshare").vw.setHeight((int)((views.get("pnllivefoot").vw.getHeight())));
views.get("lblshare").vw.setTop((int)(0));
return;
}
}
