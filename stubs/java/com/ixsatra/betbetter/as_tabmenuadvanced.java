// Stand-in for the B4X library class AS_TabMenuAdvanced: a bottom bar of icon tabs with badges, raising <eventname>_TabClick(index).
package com.ixsatra.betbetter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Tabs are kept in a list and drawn only when _refresh rebuilds the whole bar. Tapping a cell
 * stores its index as selected and rebuilds the bar before raising the event. A badge is drawn
 * only for a non-empty BadgeValue, and the bar's colour comes from the first tab's properties.
 */
public class as_tabmenuadvanced extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public static class _astabmenuadvanced_tab {
        public String Text;
        public CanvasWrapper.BitmapWrapper Icon, SelectedIcon;
        public String BadgeValue = "";
    }

    public static class _astabmenuadvanced_tabproperties {
        public B4XViewWrapper.B4XFont TextFont;
        public int BackgroundColor, SelectedColor, TextColor, UnselectedColor, TextIconPadding;
    }

    public static class _astabmenuadvanced_tabintern {
        public _astabmenuadvanced_tab xTab;
        public _astabmenuadvanced_tabproperties xTabProperties;
    }

    private Object callback;
    private String eventname;
    private LinearLayout bar;
    private final ArrayList<_astabmenuadvanced_tabintern> tabs = new ArrayList<_astabmenuadvanced_tabintern>();
    private int selected;
    private float radius;

    public String _initialize(BA _ba, Object _callback, String _eventname) {
        ba = _ba;
        callback = _callback;
        eventname = _eventname;
        return "";
    }

    public String _designercreateview(Object _base, LabelWrapper _lbl, anywheresoftware.b4a.objects.collections.Map _props) {
        bar = new LinearLayout(ba.context);
        ((ViewGroup) _base).addView(bar, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return "";
    }

    public String _setcornerradius(float _r) {
        radius = _r;
        return "";
    }

    public CanvasWrapper.BitmapWrapper _fonttobitmap(String _text, boolean _materialicons, int _size, int _color) {
        int s = Common.DipToCurrent(_size);
        Bitmap b = Bitmap.createBitmap(s, s, Bitmap.Config.ARGB_8888);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(_materialicons ? TypefaceWrapper.getMATERIALICONS() : Typeface.DEFAULT);
        p.setColor(_color);
        p.setTextSize(s);
        p.setTextAlign(Paint.Align.CENTER);
        new Canvas(b).drawText(_text, s / 2f, (s - p.ascent() - p.descent()) / 2f, p);
        CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
        w.setObject(b);
        return w;
    }

    public _astabmenuadvanced_tab _createastabmenuadvanced_tab(String _text, CanvasWrapper.BitmapWrapper _icon, CanvasWrapper.BitmapWrapper _selectedicon) {
        _astabmenuadvanced_tab t = new _astabmenuadvanced_tab();
        t.Text = _text;
        t.Icon = _icon;
        t.SelectedIcon = _selectedicon;
        return t;
    }

    public _astabmenuadvanced_tabproperties _createastabmenuadvanced_tabproperties(B4XViewWrapper.B4XFont _font, int _backgroundcolor,
            int _selectedcolor, int _textcolor, int _unselectedcolor, int _texticonpadding) {
        _astabmenuadvanced_tabproperties p = new _astabmenuadvanced_tabproperties();
        p.TextFont = _font;
        p.BackgroundColor = _backgroundcolor;
        p.SelectedColor = _selectedcolor;
        p.TextColor = _textcolor;
        p.UnselectedColor = _unselectedcolor;
        p.TextIconPadding = _texticonpadding;
        return p;
    }

    public String _addtabadvanced(_astabmenuadvanced_tab _tab, _astabmenuadvanced_tabproperties _props) {
        _astabmenuadvanced_tabintern t = new _astabmenuadvanced_tabintern();
        t.xTab = _tab;
        t.xTabProperties = _props;
        tabs.add(t);
        return "";
    }

    public _astabmenuadvanced_tabintern _gettab(int _index) {
        return tabs.get(_index);
    }

    /** Rebuilds the bar: one cell per tab, its icon tinted by whether it is selected, its text and its badge. */
    public String _refresh() {
        bar.removeAllViews();
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(tabs.isEmpty() ? 0 : tabs.get(0).xTabProperties.BackgroundColor);
        bg.setCornerRadius(radius);
        bar.setBackground(bg);
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            _astabmenuadvanced_tab t = tabs.get(i).xTab;
            _astabmenuadvanced_tabproperties p = tabs.get(i).xTabProperties;
            boolean sel = i == selected;
            LinearLayout content = new LinearLayout(ba.context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            CanvasWrapper.BitmapWrapper icon = sel ? t.SelectedIcon : t.Icon;
            if (icon != null && icon.IsInitialized()) {
                ImageView iv = new ImageView(ba.context);
                iv.setImageBitmap(icon.getObject());
                iv.setColorFilter(sel ? p.SelectedColor : p.UnselectedColor, PorterDuff.Mode.SRC_IN);
                content.addView(iv);
            }
            if (t.Text != null && t.Text.length() > 0) {
                TextView tv = new TextView(ba.context);
                tv.setText(t.Text);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(sel ? p.SelectedColor : p.TextColor);
                if (p.TextFont != null) {
                    tv.setTypeface(p.TextFont.typeface);
                    tv.setTextSize(p.TextFont.size);
                }
                tv.setPadding(0, p.TextIconPadding, 0, 0);
                content.addView(tv);
            }
            FrameLayout cell = new FrameLayout(ba.context);
            cell.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (t.BadgeValue != null && t.BadgeValue.length() > 0) {
                TextView badge = new TextView(ba.context);
                badge.setText(t.BadgeValue);
                badge.setTextColor(0xFFFFFFFF);
                badge.setTextSize(10);
                badge.setGravity(Gravity.CENTER);
                GradientDrawable round = new GradientDrawable();
                round.setColor(0xFFE53935);
                round.setCornerRadius(Common.DipToCurrent(9));
                badge.setBackground(round);
                badge.setMinWidth(Common.DipToCurrent(18));
                badge.setPadding(Common.DipToCurrent(4), 0, Common.DipToCurrent(4), 0);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Common.DipToCurrent(18), Gravity.TOP | Gravity.END);
                lp.setMargins(0, Common.DipToCurrent(4), Common.DipToCurrent(8), 0);
                cell.addView(badge, lp);
            }
            cell.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    selected = index;
                    _refresh();
                    Common.CallSubNew2(ba, callback, eventname + "_TabClick", index);
                }
            });
            bar.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) {
        return BA.SubDelegator.SubNotFound;
    }
}
