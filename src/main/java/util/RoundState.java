package util;

/**
 * A step run by ActivityUtils.runWithTagValue after the card is looked up.
 */
public interface RoundState {
    void apply();
}
