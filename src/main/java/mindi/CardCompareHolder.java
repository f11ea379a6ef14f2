package mindi;

import java.util.ArrayList;

/**
 * New per-suit mindi counts of the team that won a hand, compared by the table screen with the
 * counts it shows to animate the mindi that changed hands.
 */
public class CardCompareHolder {
    public final Object activity;
    public final int seat;
    public final ArrayList<Integer> suitCounts;

    public CardCompareHolder(Object activity, int seat, ArrayList<Integer> suitCounts) {
        this.activity = activity;
        this.seat = seat;
        this.suitCounts = suitCounts;
    }
}
