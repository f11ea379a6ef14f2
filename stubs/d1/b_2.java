// Stand-in for Fast Android Networking (ANRequestQueue, named d1.b_2 where the app calls it): starts
// requests and can cancel the running ones by tag.
package d1;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private final Set<Z0.d_2> running = new LinkedHashSet<>();

    private b_2() {
    }

    /** getInstance */
    public static b_2 f() {
        return INSTANCE;
    }

    /** addRequest: starts the request. */
    public Z0.d_2 b(Z0.d_2 request) {
        synchronized (running) {
            running.add(request);
        }
        request.start(() -> {
            synchronized (running) {
                running.remove(request);
            }
        });
        return request;
    }

    /** cancel: every running request the filter picks is cancelled. */
    public void c(a_2 filter) {
        ArrayList<Z0.d_2> matching = new ArrayList<>();
        synchronized (running) {
            for (Z0.d_2 request : running) {
                if (filter.apply(request)) matching.add(request);
            }
        }
        for (Z0.d_2 request : matching) request.cancel();
    }
}
