// Stand-in for the B4X library class B4XDialog: only its initialization is called (its search template is never opened).
package com.ixsatra.betbetter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private B4XViewWrapper parent;

    public String _initialize(BA _ba, B4XViewWrapper _parent) {
        ba = _ba;
        parent = _parent;
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) {
        return BA.SubDelegator.SubNotFound;
    }
}
