// Stand-in for the B4A runtime's ViewWrapper: a view placed by left, top, width and height, raising <name>_Click.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    public ViewWrapper() {
    }

    public ViewWrapper(T view) {
        setObject(view);
    }

    /** Wires the view's click to the sub <eventName>_click when the module has it. */
    public void innerInitialize(final BA ba, final String eventName) {
        if (ba.subExists(eventName + "_click"))
            getObject().setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ba.raiseEvent(ViewWrapper.this, eventName + "_click");
                }
            });
    }

    private BALayout.LayoutParams lp() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        if (!(p instanceof BALayout.LayoutParams)) {
            BALayout.LayoutParams n = new BALayout.LayoutParams(0, 0, p == null ? 0 : p.width, p == null ? 0 : p.height);
            getObject().setLayoutParams(n);
            return n;
        }
        return (BALayout.LayoutParams) p;
    }

    private void set(int left, int top, int width, int height) {
        BALayout.LayoutParams p = lp();
        p.leftMargin = left;
        p.topMargin = top;
        p.width = width;
        p.height = height;
        getObject().setLayoutParams(p);
    }

    /** The size the view has, or will have once laid out. */
    public static int size(View v, boolean width) {
        int s = width ? v.getWidth() : v.getHeight();
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (s > 0 || p == null)
            return s;
        int l = width ? p.width : p.height;
        return l >= 0 || !(v.getParent() instanceof View) ? l : size((View) v.getParent(), width);
    }

    public int getLeft() {
        return lp().leftMargin;
    }

    public int getTop() {
        return lp().topMargin;
    }

    public int getWidth() {
        return size(getObject(), true);
    }

    public int getHeight() {
        return size(getObject(), false);
    }

    public void setLeft(int left) {
        set(left, getTop(), lp().width, lp().height);
    }

    public void setTop(int top) {
        set(getLeft(), top, lp().width, lp().height);
    }

    public void setWidth(int width) {
        set(getLeft(), getTop(), width, lp().height);
    }

    public void setHeight(int height) {
        set(getLeft(), getTop(), lp().width, height);
    }

    /**
     * The duration is ignored in this stub, so the view takes its new left, top, width and height
     * at once, unlike B4A, whose SetLayoutAnimated moves the view there over that many
     * milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        set(left, top, width, height);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    public Drawable getBackground() {
        return getObject().getBackground();
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup)
            ((ViewGroup) getObject().getParent()).removeView(getObject());
    }
}
