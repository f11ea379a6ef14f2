package game;

/** Table-wide flags shared by the offline table's listeners. */
public final class Constants {
    /** Set while the hukum card is being revealed; a card click in trump mode clears it. */
    public static boolean revealed = false;

    private Constants() {
    }
}
