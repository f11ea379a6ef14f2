/*
 * Creates a WebEngine with the given incognito flag and null as its second argument.
 */
package app.webview;

public final class EngineFactory {
    public final WebEngine make(boolean isIncognito) {
        return new WebEngine(isIncognito, null);
    }
}
