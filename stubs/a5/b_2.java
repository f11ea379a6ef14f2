// Stand-in for Fast Android Networking (com.androidnetworking.AndroidNetworking, named a5.b_2 where the app calls it):
// the entry point that starts GET, POST and download requests; the HTTP work is done by OkHttp.
package a5;

import android.content.Context;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class b_2 {
    /** The client a request uses unless it names its own; initialize() gives it a disk cache. */
    public static volatile OkHttpClient client = new OkHttpClient();

    private b_2() {
    }

    public static void initialize(Context context) {
        client = new OkHttpClient.Builder()
                .cache(new Cache(new File(context.getCacheDir(), "cache_an"), 10L * 1024 * 1024))
                .build();
    }

    /** GET request builder. */
    public static P4.h_2 g(String url) {
        return new P4.h_2(url);
    }

    /** POST request builder. */
    public static Z0.c_2 m(String url) {
        return new Z0.c_2(url);
    }

    /** Download request builder: the body is saved as dirPath/fileName. */
    public static Z0.b_2 e(String url, String dirPath, String fileName) {
        return new Z0.b_2(url, dirPath, fileName);
    }
}
