// Stand-in for Fast Android Networking (ANRequest, named Z0.d_2 where the app calls it): one request, run by OkHttp.
// Answers are delivered on the main thread: the body for a status below 400, else an ANError with the
// status and body ("responseFromServerError"); no answer at all gives "connectionError".
package Z0;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs one request through OkHttp asynchronously and posts each answer to the main looper. A
 * status of 400 or more becomes an ANError, and a request cancelled before it starts reports
 * "requestCancelledError". After the first final answer, the delivered flag drops any later ones.
 */
public class d_2 {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    final String method;
    final String url;
    final Map<String, String> query;
    final String body;
    final String tag;
    final CacheControl cacheControl;
    final OkHttpClient client;
    String dirPath;
    String fileName;
    /** download progress listener */
    public c1.b_2 u;
    /** download listener */
    public c1.a_2 w;
    private c1.c_2 stringListener;
    private Call call;
    private boolean cancelled;
    private boolean delivered;

    public d_2(String method, String url, Map<String, String> query, String body, String tag,
        CacheControl cacheControl, OkHttpClient client) {
        this.method = method;
        this.url = url;
        this.query = query;
        this.body = body;
        this.tag = tag;
        this.cacheControl = cacheControl;
        this.client = client;
    }

    public String getTag() {
        return tag;
    }

    /** getAsString: queues the request; the listener gets the body as text. */
    public void e(c1.c_2 listener) {
        this.stringListener = listener;
        d1.b_2.f().b(this);
    }

    /** Started by the request queue. */
    public void start(Runnable onFinish) {
        Request request;
        try {
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed == null) throw new IllegalArgumentException("unexpected url: " + url);
            HttpUrl.Builder urlBuilder = parsed.newBuilder();
            for (Map.Entry<String, String> q : query.entrySet()) urlBuilder.addQueryParameter(q.getKey(), q.getValue());
            Request.Builder builder = new Request.Builder().url(urlBuilder.build());
            if (body != null) builder.method(method, RequestBody.create(body, JSON));
            else builder.method(method, null);
            if (cacheControl != null) builder.cacheControl(cacheControl);
            if (tag != null) builder.tag(tag);
            request = builder.build();
        } catch (RuntimeException e) {
            deliverError(new ANError("connectionError", e));
            onFinish.run();
            return;
        }
        Call newCall = (client != null ? client : a5.b_2.client).newCall(request);
        synchronized (this) {
            if (cancelled) {
                onFinish.run();
                return;
            }
            call = newCall;
        }
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(new ANError(isCancelled() ? "requestCancelledError" : "connectionError", e));
                onFinish.run();
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody responseBody = response.body()) {
                    if (response.code() >= 400) {
                        deliverError(new ANError(response, responseBody == null ? null : responseBody.string()));
                    } else if (fileName != null) {
                        save(responseBody);
                        deliver(() -> {
                            if (w != null) w.onDownloadComplete();
                        }, true);
                    } else {
                        String text = responseBody == null ? null : responseBody.string();
                        deliver(() -> {
                            if (stringListener != null) stringListener.onResponse(text);
                        }, true);
                    }
                } catch (IOException e) {
                    deliverError(new ANError(isCancelled() ? "requestCancelledError" : "connectionError", e));
                } finally {
                    onFinish.run();
                }
            }
        });
    }

    private void save(ResponseBody responseBody) throws IOException {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dirPath);
        long total = responseBody == null ? 0 : responseBody.contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = responseBody == null ? InputStream.nullInputStream() : responseBody.byteStream();
             OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                final long soFar = done;
                if (u != null) deliver(() -> u.onProgress(soFar, total), false);
            }
        }
    }

    /** Cancels the call; a request not yet answered reports "requestCancelledError". */
    public void cancel() {
        Call c;
        synchronized (this) {
            cancelled = true;
            c = call;
        }
        if (c != null) c.cancel();
        else deliverError(new ANError("requestCancelledError", null));
    }

    private synchronized boolean isCancelled() {
        return cancelled;
    }

    private void deliverError(ANError error) {
        deliver(() -> {
            if (stringListener != null) stringListener.onError(error);
            else if (w != null) w.onError(error);
        }, true);
    }

    /** Runs r on the main thread; after the last answer (last = true) nothing more is delivered. */
    private void deliver(Runnable r, boolean last) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                if (delivered) return;
                if (last) delivered = true;
            }
            r.run();
        });
    }
}
