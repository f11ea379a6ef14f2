// Stand-in for Fast Android Networking (DownloadBuilder, named Z0.b_2 where the app calls it).
package Z0;

import java.util.LinkedHashMap;

public class b_2 {
    final String url;
    final String dirPath;
    final String fileName;
    /** priority (kept only: OkHttp has no priorities) */
    public int a;
    /** tag, used to cancel requests */
    public String c;
    /** percentage threshold for cancelling (kept only: a cancelled download is not resumed here) */
    public int i;

    public b_2(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /** build */
    public d_2 a() {
        d_2 request = new d_2("GET", url, new LinkedHashMap<>(), null, c, null, null);
        request.dirPath = dirPath;
        request.fileName = fileName;
        return request;
    }
}
