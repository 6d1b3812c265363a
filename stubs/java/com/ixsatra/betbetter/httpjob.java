// Stand-in for the B4X HttpUtils2 library's HttpJob class (one HTTP request and its result).
package com.ixsatra.betbetter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public Object _tag = null;
private byte[] _response = null;
public String  _initialize(BA _ba,String _name,Object _target1) throws Exception{
ba = _ba;
_jobname = _name;
_target = _target1;
return "";
}
public String  _download(String _link) throws Exception{
return _send(_link,"GET",null);
}
public String  _poststring(String _link,String _text) throws Exception{
return _send(_link,"POST",_text);
}
public String  _putstring(String _link,String _text) throws Exception{
return _send(_link,"PUT",_text);
}
public String  _patchstring(String _link,String _text) throws Exception{
return _send(_link,"PATCH",_text);
}
public String  _delete(String _link) throws Exception{
return _send(_link,"DELETE",null);
}
private String  _send(String _link,String _method,String _text) {
Request _req;
try {
// Every request body goes out as application/json here, whereas HttpJob's PostString and PutString
// send form-urlencoded content unless SetContentType is called.
_req = new Request.Builder().url(_link).method(_method,_text == null ? null : RequestBody.create(_text,MediaType.get("application/json; charset=utf-8"))).build();
} catch (IllegalArgumentException e) {
_complete(false,null,e.toString());
return "";
}
httputils2service._submitjob(this,_req);
return "";
}
// Stores the outcome and raises JobDone on the target on the main thread.
void _complete(boolean _ok,byte[] _body,String _error) {
_success = _ok;
_response = _body;
_errormessage = _error;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_target,"JobDone",this);
}
public String  _getstring() throws Exception{
return _response == null ? "" : new String(_response,java.nio.charset.StandardCharsets.UTF_8);
}
public String  _release() throws Exception{
_response = null;
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
return BA.SubDelegator.SubNotFound;
}
}
