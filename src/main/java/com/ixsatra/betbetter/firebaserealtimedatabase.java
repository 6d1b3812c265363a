/*
 * Talks to a JSON data store over HTTP. _initialize stores a base URL, a target module and an
 * event prefix. Each read or write method then builds a URL from the base, a path and an optional
 * auth token, and starts an httpjob that reports back to this object. The job's completion returns
 * through callSub as JOBDONE, and _jobdone parses the body and passes the result and the caller's
 * tag to the target module. _initialize must run before any request, because it creates the BA
 * instance and sets the base URL.
 */
package com.ixsatra.betbetter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class firebaserealtimedatabase extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first innerInitialize loads the sub table by reflection, and
     * later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA wrapper only once per instance, then resets the globals through
     * class_globals, by reflection in shell mode or as an event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.ixsatra.betbetter.firebaserealtimedatabase"); 
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", firebaserealtimedatabase.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _baseurl = "";
public Object _targetmodule = null;
public String _targeteventname = "";
public b4a.example.dateutils _dateutils = null;
public com.ixsatra.betbetter.main _main = null;
public com.ixsatra.betbetter.castchannel _castchannel = null;
public com.ixsatra.betbetter.home _home = null;
public com.ixsatra.betbetter.selecttv _selecttv = null;
public com.ixsatra.betbetter.starter _starter = null;
public com.ixsatra.betbetter.tv_room _tv_room = null;
public com.ixsatra.betbetter.tvsize _tvsize = null;
public com.ixsatra.betbetter.updateapp _updateapp = null;
public com.ixsatra.betbetter.tv_room2casting _tv_room2casting = null;
public com.ixsatra.betbetter.firebasemessaging _firebasemessaging = null;
public com.ixsatra.betbetter.welcome _welcome = null;
public com.ixsatra.betbetter.httputils2service _httputils2service = null;
public com.ixsatra.betbetter.xuiviewsutils _xuiviewsutils = null;
/**
 * Runs from innerInitialize, so it clears the base URL and target before _initialize assigns them;
 * values assigned before that call would be lost.
 */
public String  _class_globals() throws Exception{
_baseurl = "";
_targetmodule = new Object();
_targeteventname = "";
return "";
}
public String  _deletedata(String _path,String _auth,String _tag) throws Exception{
httpjob _job = null;
String _url = "";
_job = new httpjob();
// The job reports back to this object, whose callSub routes JOBDONE to _jobdone; the tag travels
// with the job so the callback can tell requests apart.
_job._initialize(ba,"deletedata",firebaserealtimedatabase.this);
_job._tag = _tag;
_url = "";
// Nothing is inserted between base and path, so one of them must carry the separator: base B and
// path games give Bgames.json.
_url = _baseurl+_path+".json";
// Auth must not be null, since equals is called on it; an empty token leaves the URL without a
// query string.
if (anywheresoftware.b4a.keywords.Common.Not(_auth.equals(""))) { 
_url = _url+"?auth="+_auth;};
_job._delete(_url);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _eventname,Object _module,String _baseurl1) throws Exception{
// innerInitialize runs first because it resets the fields assigned below.
innerInitialize(_ba);
_baseurl = _baseurl1;
_targetmodule = _module;
_targeteventname = _eventname;
return "";
}
// Parses the JSON response and raises <TargetEventName>_DataBaseCommunicationComplete on the target module.
public String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.Map _res = null;
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
// A failed request raises no event; the job is still released below.
if (_job._success) { 
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
try { 
_p.Initialize(_job._getstring());
// A body that cannot be read as a JSON object, or an exception from the callback, lands in the
// catch and shows a toast instead of raising the event.
_res = _p.NextObject();
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_targetmodule,_targeteventname+"_DataBaseCommunicationComplete",_res,_job._tag);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No live matches at the moment."),anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Release runs on every path, success or failure.
_job._release();
return "";
}
public String  _pushdata(String _path,String _auth,String _databody,String _tag) throws Exception{
httpjob _job = null;
String _url = "";
_job = new httpjob();
_job._initialize(ba,"pushdata",firebaserealtimedatabase.this);
_job._tag = _tag;
_url = _baseurl+_path+".json";
if (anywheresoftware.b4a.keywords.Common.Not(_auth.equals(""))) { 
_url = _url+"?auth="+_auth;};
// Sends the body as a POST, where writedata uses PUT and updatedata uses PATCH.
_job._poststring(_url,_databody);
return "";
}
public String  _readdata(String _path,String _auth,String _tag) throws Exception{
httpjob _job = null;
String _url = "";
_job = new httpjob();
_job._initialize(ba,"readdata",firebaserealtimedatabase.this);
_job._tag = _tag;
_url = _baseurl+_path+".json";
if (anywheresoftware.b4a.keywords.Common.Not(_auth.equals(""))) { 
_url = _url+"?auth="+_auth;};
_job._download(_url);
return "";
}
public String  _readdata2(String _path,String _auth,String _parameters,String _tag) throws Exception{
httpjob _job = null;
String _url = "";
_job = new httpjob();
// Uses the job name readdata, the same as _readdata.
_job._initialize(ba,"readdata",firebaserealtimedatabase.this);
_job._tag = _tag;
_url = _baseurl+_path+".json";
if (anywheresoftware.b4a.keywords.Common.Not(_auth.equals(""))) { 
_url = _url+"?auth="+_auth;};
// Extra query parameters start the query string when no auth token was added.
if (anywheresoftware.b4a.keywords.Common.Not(_parameters.equals(""))) { 
// With auth t and parameters orderBy=x the URL ends in .json?auth=t&orderBy=x; with empty auth it
// ends in .json?orderBy=x.
_url = _url+(_auth.equals("") ? "?" : "&")+_parameters;};
_job._download(_url);
return "";
}
public String  _updatedata(String _path,String _auth,String _databody,String _tag) throws Exception{
httpjob _job = null;
String _url = "";
_job = new httpjob();
_job._initialize(ba,"updatedata",firebaserealtimedatabase.this);
_job._tag = _tag;
_url = _baseurl+_path+".json";
if (anywheresoftware.b4a.keywords.Common.Not(_auth.equals(""))) { 
_url = _url+"?auth="+_auth;};
_job._patchstring(_url,_databody);
return "";
}
public String  _writedata(String _path,String _auth,String _databody,String _tag) throws Exception{
httpjob _job = null;
String _url = "";
_job = new httpjob();
_job._initialize(ba,"writedata",firebaserealtimedatabase.this);
_job._tag = _tag;
_url = _baseurl+_path+".json";
if (anywheresoftware.b4a.keywords.Common.Not(_auth.equals(""))) { 
_url = _url+"?auth="+_auth;};
_job._putstring(_url,_databody);
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender before dispatch; only JOBDONE is handled, and any other name returns
// SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "JOBDONE"))
	return _jobdone((httpjob) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
