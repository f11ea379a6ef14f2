// Stand-in for Fast Android Networking (PostRequestBuilder, named Z0.c_2 where the app calls it).
package Z0;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class c_2 {
    final String url;
    final Map<String, String> query = new LinkedHashMap<>();
    String json;
    /** priority (kept only: OkHttp has no priorities) */
    public int a;
    /** tag, used to cancel requests */
    public String d;
    /** cache control of the request */
    public CacheControl k;
    /** client for this request only; null uses the shared one */
    public OkHttpClient l;

    public c_2(String url) {
        this.url = url;
    }

    /** addJSONObjectBody */
    public c_2 a(JSONObject body) {
        this.json = body == null ? null : body.toString();
        return this;
    }

    /** addQueryParameter */
    public c_2 b(String key, String value) {
        query.put(key, value);
        return this;
    }

    /** build */
    public d_2 c() {
        return new d_2("POST", url, query, json == null ? "" : json, d, k, l);
    }
}
