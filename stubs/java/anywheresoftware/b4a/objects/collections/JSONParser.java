// Stand-in for the B4A runtime's JSONParser: parses a JSON object into Maps and Lists.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    /** Throws when the text is not a JSON object. */
    public Map NextObject() throws JSONException {
        Object v = new JSONTokener(text).nextValue();
        if (!(v instanceof JSONObject))
            throw new JSONException("Not a JSON object: " + text);
        Map m = new Map();
        m.setObject((java.util.Map) convert(v));
        return m;
    }

    private static Object convert(Object v) throws JSONException {
        if (v instanceof JSONObject) {
            LinkedHashMap<String, Object> m = new LinkedHashMap<String, Object>();
            for (Iterator<String> it = ((JSONObject) v).keys(); it.hasNext(); ) {
                String k = it.next();
                m.put(k, convert(((JSONObject) v).get(k)));
            }
            return m;
        }
        if (v instanceof JSONArray) {
            ArrayList<Object> l = new ArrayList<Object>();
            for (int i = 0; i < ((JSONArray) v).length(); i++)
                l.add(convert(((JSONArray) v).get(i)));
            return l;
        }
        return v == JSONObject.NULL ? null : v;
    }
}
