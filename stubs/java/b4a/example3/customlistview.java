// Stand-in for the B4X library class CustomListView: a scrolling list of panels raising <eventname>_ItemClick(index, value).
package b4a.example3;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Rows are stacked in a vertical LinearLayout inside a ScrollView, and a tap reports the holder's
 * position at the moment of the tap, so indexes follow any later removals.
 */
public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public B4XViewWrapper _sv = new B4XViewWrapper();
    public int _defaulttextcolor = 0xFFFFFFFF;
    private Object callback;
    private String eventname;
    private LinearLayout items;

    public String _initialize(BA _ba, Object _callback, String _eventname) {
        ba = _ba;
        callback = _callback;
        eventname = _eventname;
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, anywheresoftware.b4a.objects.collections.Map props) {
        ScrollView sv = new ScrollView(ba.context);
        items = new LinearLayout(ba.context);
        items.setOrientation(LinearLayout.VERTICAL);
        sv.addView(items, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((ViewGroup) base).addView(sv, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        _sv.setObject(sv);
        return "";
    }

    /** Each row sits in its own holder, which keeps the row's value and takes the taps. */
    private void addRow(View v, int height, final Object value) {
        final BALayout holder = new BALayout(ba.context);
        holder.addView(v, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, height));
        View.OnClickListener click = new View.OnClickListener() {
            public void onClick(View x) {
                Common.CallSubNew3(ba, callback, eventname + "_ItemClick", items.indexOfChild(holder), value);
            }
        };
        holder.setOnClickListener(click);
        if (!v.hasOnClickListeners())
            v.setOnClickListener(click);
        items.addView(holder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public String _add(B4XViewWrapper _pnl, Object _value) {
        View v = _pnl.getObject();
        addRow(v, ViewWrapper.size(v, false), _value);
        return "";
    }

    public String _addtextitem(Object _text, Object _value) {
        TextView t = new TextView(ba.context);
        t.setText(BA.ObjectToCharSequence(_text));
        t.setTextColor(_defaulttextcolor);
        int c = _defaulttextcolor;
        // Text rows take their background from the text colour's brightness, unlike the library
        // class, which has its own default text background colour. For example, white text gives
        // (255*299 + 255*587 + 255*114) / 1000 = 255 > 128, so the background is dark grey
        // 0xFF303030.
        boolean light = ((c >> 16 & 0xFF) * 299 + (c >> 8 & 0xFF) * 587 + (c & 0xFF) * 114) / 1000 > 128;
        t.setBackgroundColor(light ? 0xFF303030 : 0xFFF5F5F5);
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setPadding(Common.DipToCurrent(10), 0, Common.DipToCurrent(10), 0);
        addRow(t, Common.DipToCurrent(50), _value);
        return "";
    }

    public String _clear() {
        items.removeAllViews();
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) {
        return BA.SubDelegator.SubNotFound;
    }
}
