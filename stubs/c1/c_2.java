// Stand-in for Fast Android Networking (StringRequestListener, named c1.c_2 where the app calls it).
package c1;

import com.androidnetworking.error.ANError;

public interface c_2 {
    void onResponse(String response);

    void onError(ANError anError);
}
