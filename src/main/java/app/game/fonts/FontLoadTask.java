/*
 * Callable that runs FontLoader.loadFont with its stored arguments so the load can run on an
 * executor. Kind 0 lets any exception reach the caller; any other kind turns it into a
 * TypefaceResult with code -3.
 */
package app.game.fonts;

import android.content.Context;

import java.util.concurrent.Callable;

public final class FontLoadTask implements Callable {
    public final int kind;
    public final String authority;
    public final Context context;
    public final ResumeStateStore request;
    public final int timeout;

    public FontLoadTask(String authority, Context context, ResumeStateStore fontRequest, int timeout, int kind) {
        this.kind = kind;
        this.authority = authority;
        this.context = context;
        this.request = fontRequest;
        this.timeout = timeout;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (kind) {
            case 0:
                return FontLoader.loadFont(this.authority, this.context, this.request, this.timeout);
            default:
                // Catching Throwable means even errors come back as a failed result instead of
                // ending the task with an exception.
                try {
                    return FontLoader.loadFont(this.authority, this.context, this.request, this.timeout);
                } catch (Throwable unused) {
                    return new TypefaceResult(-3);
                }
        }
    }
}
