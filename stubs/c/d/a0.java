// Stand-in for the OneSignal push SDK's notification payload (obfuscated as c.d.a0): plain fields,
// named as the app reads them.
package c.d;

import org.json.JSONObject;

public class a0 {
    /** Notification id. */
    public String a;
    public String d;
    public String e;
    /** Extra data, such as customkey and openURL. */
    public JSONObject f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;
    public String m;
    public int n;
    public String o;
    public String p;
    public String r;
    /** Title. */
    public String t;

    public a0() {
    }
}
