/*
 * Wraps one FlagsBuilder in a final field set at construction.
 */
package app.device;

public final class FlagsHolder {
    public final FlagsBuilder settings;

    public FlagsHolder(FlagsBuilder flagsBuild) {
        this.settings = flagsBuild;
    }
}
