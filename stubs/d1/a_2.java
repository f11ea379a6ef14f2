// Stand-in for Fast Android Networking (ANRequestQueue.RequestFilter, named d1.a_2 here): picks the
// requests to cancel.
package d1;

public interface a_2 {
    boolean apply(Z0.d_2 request);
}
