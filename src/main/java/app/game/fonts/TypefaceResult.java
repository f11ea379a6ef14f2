package app.game.fonts;

import android.graphics.Typeface;

/**
 * Outcome of a font load: the typeface, or a result code (0 ok, -1 provider not found, -2 fetch
 * status 1, -3 other failure, positive codes from the provider).
 */
public final class TypefaceResult {
    public final Typeface typeface;
    public final int resultCode;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.resultCode = 0;
    }

    public TypefaceResult(int resultCode) {
        this.typeface = null;
        this.resultCode = resultCode;
    }
}
