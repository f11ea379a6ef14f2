package score;

import java.util.ArrayList;

/**
 * Mindi count update of one hand for the table screen: the seat that won it, the team's mindi
 * total and the per-suit counts (S, F, L, K).
 */
public class CardUpdateHolder {
    public final Object activity;
    public final int seat;
    public final int mindiCount;
    public final ArrayList<Integer> suitCounts;

    public CardUpdateHolder(Object activity, int seat, int mindiCount, ArrayList<Integer> suitCounts) {
        this.activity = activity;
        this.seat = seat;
        this.mindiCount = mindiCount;
        this.suitCounts = suitCounts;
    }
}
