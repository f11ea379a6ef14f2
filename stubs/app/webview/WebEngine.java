// Stand-in for a library's WebView engine (renamed here app.webview.WebEngine) that app.webview.EngineFactory
// makes: whether it browses incognito, and the listener told when a page has finished loading (the
// factory passes none). Nothing in the app opens it, so it only holds the two.
package app.webview;

public final class WebEngine {
    public final boolean isIncognito;
    public final PageFinishedListener pageFinishedListener;

    public WebEngine(boolean isIncognito, PageFinishedListener pageFinishedListener) {
        this.isIncognito = isIncognito;
        this.pageFinishedListener = pageFinishedListener;
    }
}
