// Stand-in for Fast Android Networking (GetRequestBuilder, named P4.h_2 where the app calls it).
package P4;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.CacheControl;

public class h_2 {
    final String url;
    final Map<String, String> query = new LinkedHashMap<>();
    /** priority (FAN Priority ordinal: 0 low .. 3 immediate); OkHttp has no priorities, so it is kept only. */
    public int c;
    /** tag, used to cancel requests */
    public String e;
    /** cache control of the request */
    public CacheControl g;

    public h_2(String url) {
        this.url = url;
    }

    /** addQueryParameter */
    public h_2 f(String key, String value) {
        query.put(key, value);
        return this;
    }

    /** build */
    public Z0.d_2 g() {
        return new Z0.d_2("GET", url, query, null, e, g, null);
    }
}
