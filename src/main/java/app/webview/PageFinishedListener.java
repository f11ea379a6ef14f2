package app.webview;

import android.webkit.WebView;

/**
 * Listener fired when the WebView finishes loading a page.
 */
public interface PageFinishedListener {
    /**
     * Called with the WebView whose page has just finished loading.
     */
    void onPageFinished(WebView view);
}
