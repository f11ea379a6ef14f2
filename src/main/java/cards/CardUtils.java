package cards;

/**
 * Card strings are "SUIT-RANK-DECK", e.g. "K-14-0" (suit K, ace).
 */
public final class CardUtils {
    private CardUtils() {
    }

    public static String getSuit(String card) {
        return card.split("-")[0];
    }

    public static int getRank(String card) {
        return Integer.parseInt(card.split("-")[1]);
    }
}
