// Stand-in for Fast Android Networking (DownloadListener, named c1.a_2 where the app calls it).
package c1;

import com.androidnetworking.error.ANError;

public interface a_2 {
    void onDownloadComplete();

    void onError(ANError anError);
}
