/*
 * Picks the card string a computer seat plays next, using the round data held in a CardAi and a
 * pool of candidate cards passed in by the caller. pickByTile is the entry point: on a first turn
 * it points hand at one of two seat lists, may copy one playedCards entry into pending, then
 * routes by tile and roundCount to selectMeld, selectPung, selectKong or selectChow with one of
 * three pools. Each selector walks a fixed order of tests on the lead suit, the trump suit, the
 * tag view, pending and per-suit flags, and takes its card from CardAi and ActivityUtils helpers.
 * The selectors set pending back to N before they return, so a pending card copied by pickByTile
 * is used by one selection. The mode field sends mode 0 to selectPungState, selectKongState and
 * the case-0 blocks, and any other value to the default blocks.
 */
package app.mahjong.hand;

import com.welritia.kalinitidi.PlayingActivity;
import com.utils.Logger;

import app.game.ui.ActivityUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Chooses the card a computer player throws from the cards in its hand and on the table.
 */
public final class TileDecider {
    /**
     * Round data that every selector reads through the local alias ai; it has to be assigned
     * before pickByTile or any select method runs, because each of them dereferences it before its
     * first decision.
     */
    public CardAi state;
    /**
     * Card string carried from pickByTile into the selectors: on a first turn pickByTile copies
     * one playedCards entry into it, and the selectors test it with equals or contains against
     * helpers such as highestTrumpCard and pickHighestOfSuit. N is the cleared value, written by
     * clearPending and by the return paths, and tests such as !pending.equals("N") rely on it. It
     * starts null, so it must hold a string before a selector calls contains on it.
     */
    public String pending;
    /**
     * Reference to either ai.handCards or ai.tableCards, chosen in pickByTile on a first turn.
     * Because it is an alias and not a copy, Collections.swap through it reorders that CardAi list
     * itself. pickByTile reads hand.get(1) to decide which playedCards entry becomes pending, so
     * it must already point at a list with at least two entries when those reads happen.
     */
    public ArrayList hand;
    /**
     * Fixed at construction: 0 selects the case-0 blocks and the selectPungState and
     * selectKongState helpers, any other value selects the default blocks in each switch.
     */
    public final int mode;

    /**
     * Only mode is set here; state, pending and hand start null, state has to be assigned
     * separately and hand is filled in by pickByTile.
     */
    public TileDecider(int mode) {
        this.mode = mode;
    }

    /**
     * Mode-0 logic behind selectPung. It reads the first played card, its suit and the highest
     * lead-suit rank, then tries three layers in order: first-turn rules keyed on teamNames and
     * the K-3 token, rules for a pool that holds the lead suit, and rules for a pool that does
     * not. The first rule that yields a card returns it with pending reset to N; canTag gates the
     * moves that play the tag view's card.
     */
    private final String selectPungState(ArrayList pool, boolean canTag) {
        CardAi ai = state;
        // Both leadCard and leadSuit come from playedCards[0], so this method needs a non-empty
        // playedCards; get(0) on an empty list throws IndexOutOfBoundsException before any choice
        // is made.
        String leadCard = (String) ai.playedCards.get(0);
        String leadSuit = CardAi.suitOf((String) ai.playedCards.get(0));
        // leadRank is built from the highest rank seen in the lead suit, not from the first card's
        // own rank, and is turned into text because the rank helpers take strings; a highest rank
        // of 12 becomes "12" and later serves as the bar passed to hasRankAbove.
        String leadRank = String.valueOf(ai.highestRankOfLeadSuit());
        // First-turn layer. Its branches return only when an inner pick succeeds; a branch that
        // finds nothing leaves this block and continues at the lead-suit layer below, so these
        // rules sit in front of the general ones rather than replacing them.
        if (ai.isFirstTurn) {
            // teamNames equal to K opens the fuller subtree, which adds a K findAceOfSuit pick and
            // the pickSafeCardOfSuit and pickMidCardOfSuit picks; the else-if chains below handle
            // other team strings with fewer options.
            if (ai.teamNames.equals("K")) {
                // Every pick in the K-team subtree also needs the K-3 token among the seat's
                // cards, tested through ai.hasCardWithToken rather than through the pool.
                if (ai.hasCardWithToken("K-3")) {
                    // The seat holds a trump-suit token and its team string is not the trump suit:
                    // the only move considered in this case is a trump play while the pool has no
                    // lead-suit card.
                    if (ai.hasCardWithToken(ai.trumpSuit) && !ai.teamNames.equals(ai.trumpSuit)) {
                        // Both conditions are needed: no lead-suit card in the pool and at least
                        // one trump in it; if the pool still has lead-suit cards this case yields
                        // nothing and the lead-suit layer decides.
                        if (!CardAi.containsSuit(leadSuit, pool) && CardAi.containsSuit(ai.trumpSuit, pool)) {
                            // findAceOfSuit's K card comes first, but only when trump is K, the
                            // pool has that card and suitCut[0] is false; in this class suitCut
                            // index 0 is always paired with K, 1 with L, 2 with S and 3 with F.
                            if (ai.trumpSuit.equals("K") && CardAi.hasAceOfSuit("K", pool) && !ai.activity.suitCut[0]) {
                                String card = CardAi.findAceOfSuit("K", pool);
                                pending = "N";
                                return card;
                            }
                            // Otherwise the label ActivityUtils builds from playedCards, ai, the
                            // pool and the trump suit; in this class each buildIndexedLabel call
                            // sits inside a matchesSelection test on the same list, suit and pool,
                            // so the label is only requested after that test accepts them.
                            if (ActivityUtils.matchesSelection(ai.playedCards, ai.trumpSuit, pool, ai.trumpSuit)) {
                                String card = ActivityUtils.buildIndexedLabel(ai.playedCards, ai.trumpSuit, ai, pool, ai.trumpSuit);
                                pending = "N";
                                return card;
                            }
                        }
                    } else if (CardAi.containsSuit(leadSuit, pool)) {
                        // Extra rules apply when the seat has a trump token, the lead is not
                        // trump, and pending contains the trump suit, that is when the played card
                        // tracked by pickByTile is in trump.
                        if (ai.hasCardWithToken(ai.trumpSuit) && !leadSuit.equals(ai.trumpSuit) && pending.contains(ai.trumpSuit)) {
                            // If the tracked card equals the highest trump among playedCards, the
                            // pool offers a lead-suit card above rank 10, else the lead-suit 5.
                            // E.g. with trump K and pending equal to the top K card played,
                            // hasRankAbove(pool, leadSuit, "10") is tried first.
                            if (CardAi.pickHighestOfSuit(ai.trumpSuit, ai.playedCards).equals(pending)) {
                                if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                    String card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                    pending = "N";
                                    return card;
                                }
                                if (CardAi.hasMatchingBoth(pool, "5", leadSuit)) {
                                    String card = CardAi.findCardWithBoth(pool, "5", leadSuit);
                                    pending = "N";
                                    return card;
                                }
                            } else if (!leadSuit.equals(ai.trumpSuit)) {
                                // Tracked card is trump but not the highest trump played: the
                                // pickSafeCardOfSuit card of the lead suit, then
                                // pickMidCardOfSuit; if neither exists control drops to the
                                // indexed-label fallback below.
                                if (CardAi.hasSafeCardOfSuit(leadSuit, pool)) {
                                    String card = CardAi.pickSafeCardOfSuit(leadSuit, pool);
                                    pending = "N";
                                    return card;
                                }
                                if (CardAi.hasMidCardOfSuit(leadSuit, pool)) {
                                    String card = CardAi.pickMidCardOfSuit(leadSuit, pool);
                                    pending = "N";
                                    return card;
                                }
                            } else if (leadSuit.equals(ai.trumpSuit) && ActivityUtils.matchesSelection(ai.playedCards, leadSuit, pool, leadSuit)) {
                                String card = ActivityUtils.buildIndexedLabel(ai.playedCards, leadSuit, ai, pool, leadSuit);
                                pending = "N";
                                return card;
                            }
                        }
                        // Fallback for this subtree once the pending rules give nothing; without a
                        // match control leaves the first-turn layer.
                        if (ActivityUtils.matchesSelection(ai.playedCards, leadSuit, pool, leadSuit)) {
                            String card = ActivityUtils.buildIndexedLabel(ai.playedCards, leadSuit, ai, pool, leadSuit);
                            pending = "N";
                            return card;
                        }
                    } else if (CardAi.containsSuit(ai.trumpSuit, pool)) {
                        // The pool has no lead-suit card but holds trump. The indexed label is
                        // tried first; without it, a seat with no trump card always gets a card in
                        // the next block.
                        if (ActivityUtils.matchesSelection(ai.playedCards, ai.trumpSuit, pool, ai.trumpSuit)) {
                            String card = ActivityUtils.buildIndexedLabel(ai.playedCards, ai.trumpSuit, ai, pool, ai.trumpSuit);
                            pending = "N";
                            return card;
                        }
                        // When hasTrumpCard is false this branch always returns: a trump above 10
                        // if hasRankAbove finds one, otherwise the lowest trump from
                        // pickLowestOfSuit.
                        if (!ai.hasTrumpCard()) {
                            if (CardAi.hasRankAbove(pool, ai.trumpSuit, "10")) {
                                String card = ai.pickCardAboveRank(pool, ai.trumpSuit, "10");
                                pending = "N";
                                return card;
                            }
                            String card = CardAi.pickLowestOfSuit(ai.trumpSuit, pool);
                            pending = "N";
                            return card;
                        }
                    }
                }
            } else if (ai.hasCardWithToken("K-3")) {
                // Other team strings with the K-3 token: the same three cases as the K team
                // (trump-token case, lead suit in pool, trump in pool), but each only tries the
                // indexed label and otherwise falls through to the lead-suit layer.
                if (ai.hasCardWithToken(ai.trumpSuit) && !ai.teamNames.equals(ai.trumpSuit)) {
                    if (!CardAi.containsSuit(leadSuit, pool) && CardAi.containsSuit(ai.trumpSuit, pool)) {
                        if (ActivityUtils.matchesSelection(ai.playedCards, ai.trumpSuit, pool, ai.trumpSuit)) {
                            String card = ActivityUtils.buildIndexedLabel(ai.playedCards, ai.trumpSuit, ai, pool, ai.trumpSuit);
                            pending = "N";
                            return card;
                        }
                    }
                } else if (CardAi.containsSuit(leadSuit, pool)) {
                    if (ActivityUtils.matchesSelection(ai.playedCards, leadSuit, pool, leadSuit)) {
                        String card = ActivityUtils.buildIndexedLabel(ai.playedCards, leadSuit, ai, pool, leadSuit);
                        pending = "N";
                        return card;
                    }
                } else if (CardAi.containsSuit(ai.trumpSuit, pool)) {
                    if (ActivityUtils.matchesSelection(ai.playedCards, ai.trumpSuit, pool, ai.trumpSuit)) {
                        String card = ActivityUtils.buildIndexedLabel(ai.playedCards, ai.trumpSuit, ai, pool, ai.trumpSuit);
                        pending = "N";
                        return card;
                    }
                }
            } else if (ai.hasTrumpCard() && !CardAi.containsSuit(leadSuit, pool)) {
                // No K-3 token, a trump card in hand and no lead-suit card in the pool. When
                // highestTrumpCard contains pending, the tracked card is the top trump, and the
                // card matching both 3 and K or a card above 9 under the N suit argument is
                // offered.
                if (ai.highestTrumpCard().contains(pending)) {
                    if (CardAi.hasMatchingBoth(pool, "3", "K")) {
                        String card = CardAi.findCardWithBoth(pool, "3", "K");
                        pending = "N";
                        return card;
                    }
                    if (CardAi.hasRankAbove(pool, "N", "9")) {
                        String card = ai.pickCardAboveRank(pool, "N", "9");
                        pending = "N";
                        return card;
                    }
                }
                // Second comparison, against the highest trump among playedCards. A K lead only
                // offers the 3/K card; other leads try the 3/K card, a card above 9 under N, then
                // findFiveCard when hasSuitCard finds a 5.
                if (CardAi.pickHighestOfSuit(ai.trumpSuit, ai.playedCards).contains(pending)) {
                    if (leadSuit.equals("K")) {
                        if (CardAi.hasMatchingBoth(pool, "3", "K")) {
                            String card = CardAi.findCardWithBoth(pool, "3", "K");
                            pending = "N";
                            return card;
                        }
                    } else if (!CardAi.containsSuit(leadSuit, pool)) {
                        if (CardAi.hasMatchingBoth(pool, "3", "K")) {
                            String card = CardAi.findCardWithBoth(pool, "3", "K");
                            pending = "N";
                            return card;
                        }
                        if (CardAi.hasRankAbove(pool, "N", "9")) {
                            String card = ai.pickCardAboveRank(pool, "N", "9");
                            pending = "N";
                            return card;
                        }
                        if (CardAi.hasSuitCard("5", pool)) {
                            String card = CardAi.findFiveCard(pool);
                            pending = "N";
                            return card;
                        }
                    }
                }
            } else if (CardAi.pickHighestOfSuit(leadSuit, ai.playedCards).contains(pending)) {
                // Reached when the seat has no trump card or the pool can follow the lead suit;
                // pending is compared with the highest lead-suit card among playedCards, and a K
                // lead then only offers the 3/K card.
                if (leadSuit.equals("K")) {
                    if (CardAi.hasMatchingBoth(pool, "3", "K")) {
                        String card = CardAi.findCardWithBoth(pool, "3", "K");
                        pending = "N";
                        return card;
                    }
                } else {
                    // A pool without the lead suit on a non-K lead tries the 3/K card, a card
                    // above 9 under N, and then a 5 through hasMatchingBoth; if none is found, the
                    // lead-suit picks below are still tried.
                    if (!CardAi.containsSuit(leadSuit, pool)) {
                        if (CardAi.hasMatchingBoth(pool, "3", "K")) {
                            String card = CardAi.findCardWithBoth(pool, "3", "K");
                            pending = "N";
                            return card;
                        }
                        if (CardAi.hasRankAbove(pool, "N", "9")) {
                            String card = ai.pickCardAboveRank(pool, "N", "9");
                            pending = "N";
                            return card;
                        }
                        if (CardAi.hasMatchingBoth(pool, "5", "")) {
                            String card = CardAi.findCardWithBoth(pool, "5", "");
                            pending = "N";
                            return card;
                        }
                    }
                    // Lead-suit card above 10, then the lead-suit 5; finding neither ends the
                    // first-turn layer without a choice.
                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                        String card = ai.pickCardAboveRank(pool, leadSuit, "10");
                        pending = "N";
                        return card;
                    }
                    if (CardAi.hasMatchingBoth(pool, "5", leadSuit)) {
                        String card = CardAi.findCardWithBoth(pool, "5", leadSuit);
                        pending = "N";
                        return card;
                    }
                }
            }
        }
        // Lead-suit layer: the pool can follow. Every path through this block ends in a return, so
        // the no-lead-suit rules after it only run when containsSuit is false.
        if (CardAi.containsSuit(leadSuit, pool)) {
            // Tag and pickSafeCardOfSuit picks apply when the seat holds no non-N trump or the
            // lead itself is trump; otherwise the else-if tag test further down is used.
            if (!ai.hasTrumpCardNonN() || leadSuit.equals(ai.trumpSuit)) {
                // Needs the 14 token and a tag view whose tag string, read as a card, has the lead
                // suit; the tag is read with getTag().toString(), which throws if the view has no
                // tag, and this happens before canTag is looked at.
                if (ai.hasCardWithToken("14") && CardAi.suitOf(ai.activity.tagView.getTag().toString()).equals(leadSuit)) {
                    // canTag comes from pickByTile and is true only when the matched roundCount
                    // value equals activity.userSeat; the tag card is played only in that case.
                    if (canTag) {
                        String tagNumber = ActivityUtils.getTagNumber(ai.activity.tagView);
                        // The tag number must be found in the pool by matchesTagSelection and
                        // tagEquals must accept the lead suit; the card is then fetched by tag
                        // number and tag suit, so it is the tag card itself.
                        if (ActivityUtils.matchesTagSelection(ai.activity.tagView, pool, tagNumber) && ActivityUtils.tagEquals(leadSuit, ai.activity.tagView)) {
                            // With trump K and a K lead, the 3/K card is returned in place of the
                            // tag card.
                            if (ai.trumpSuit.equals("K") && CardAi.hasMatchingBoth(pool, "3", "K") && leadSuit.equals("K")) {
                                String card = CardAi.findCardWithBoth(pool, "3", "K");
                                pending = "N";
                                return card;
                            }
                            String card = CardAi.findCardWithBoth(pool, ActivityUtils.getTagNumber(ai.activity.tagView), CardAi.suitOf(ai.activity.tagView.getTag().toString()));
                            pending = "N";
                            return card;
                        }
                    }
                    // No usable tag: the lead-suit card from pickSafeCardOfSuit, then from
                    // pickMidCardOfSuit; when neither exists control continues to the K-3 rules.
                    if (CardAi.hasSafeCardOfSuit(leadSuit, pool)) {
                        String card = CardAi.pickSafeCardOfSuit(leadSuit, pool);
                        pending = "N";
                        return card;
                    }
                    if (CardAi.hasMidCardOfSuit(leadSuit, pool)) {
                        String card = CardAi.pickMidCardOfSuit(leadSuit, pool);
                        pending = "N";
                        return card;
                    }
                } else if (canTag) {
                    // The seat holds a non-N trump on a non-trump lead and canTag is set: the tag
                    // card is played only if it is in the pool, of the lead suit, and one of the
                    // two tests below passes.
                    String tagNumber = ActivityUtils.getTagNumber(ai.activity.tagView);
                    if (ActivityUtils.matchesTagSelection(ai.activity.tagView, pool, tagNumber) && ActivityUtils.tagEquals(leadSuit, ai.activity.tagView)) {
                        // First test: the highest lead-suit card string contains the first played
                        // card's string, and then the tag card is returned at once.
                        if (ai.highestCardOfLeadSuit().contains(leadCard)) {
                            String card = CardAi.findCardWithBoth(pool, ActivityUtils.getTagNumber(ai.activity.tagView), CardAi.suitOf(ai.activity.tagView.getTag().toString()));
                            pending = "N";
                            return card;
                        }
                        // Second test compares ranks: with the highest lead-suit card at rank 11
                        // and a tag card at rank 13, 11 < 13 so the tag card is played; with 13
                        // against 11 it is not, and control moves on to the K-3 rules.
                        if (CardAi.rankOf(ai.highestCardOfLeadSuit()) < CardAi.rankOf(ai.activity.tagView.getTag().toString()) && ActivityUtils.tagEquals(leadSuit, ai.activity.tagView)) {
                            String card = CardAi.findCardWithBoth(pool, ActivityUtils.getTagNumber(ai.activity.tagView), CardAi.suitOf(ai.activity.tagView.getTag().toString()));
                            pending = "N";
                            return card;
                        }
                    }
                }
            }
            // K-3 token in hand. For a trump lead this block always returns, going from high to
            // low: findAceOfSuit, the pickHighestOfSuit card when one is above 10, a card above 5,
            // and finally the lowest.
            if (ai.hasCardWithToken("K-3")) {
                if (leadSuit.equals(ai.trumpSuit)) {
                    if (CardAi.hasAceOfSuit(leadSuit, pool)) {
                        String card = CardAi.findAceOfSuit(leadSuit, pool);
                        pending = "N";
                        return card;
                    }
                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                        String card = CardAi.pickHighestOfSuit(leadSuit, pool);
                        pending = "N";
                        return card;
                    }
                    if (CardAi.hasRankAbove(pool, leadSuit, "5")) {
                        String card = ai.pickCardAboveRank(pool, leadSuit, "5");
                        pending = "N";
                        return card;
                    }
                    // The lowest lead-suit card is kept unless it is K-3; then a K card above 4
                    // replaces it, and if that replacement contains 5 a lead-suit card above 6 is
                    // used instead when its rank is under 10. E.g. an above-6 card of rank 8 wins;
                    // one of rank 12 leaves the K card.
                    String card = CardAi.pickLowestOfSuit(leadSuit, pool);
                    if (card.contains("K-3")) {
                        String other = ai.pickCardAboveRank(pool, "K", "4");
                        String choice = other.contains("5") && CardAi.hasRankAbove(pool, leadSuit, "6") && CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10
                                ? ai.pickCardAboveRank(pool, leadSuit, "6") : other;
                        pending = "N";
                        return choice;
                    }
                    pending = "N";
                    return card;
                }
                // Non-trump lead with a trump card in hand and the K-3 token.
                if (ai.hasTrumpCard()) {
                    // Later turns: the lowest lead-suit card, raised above 5 when it is K-3 or a
                    // 5, and then raised above 4 if it still contains K-3.
                    if (!ai.isFirstTurn) {
                        String card = CardAi.pickLowestOfSuit(leadSuit, pool);
                        if ((card.contains("K-3") || card.contains("5")) && CardAi.hasRankAbove(pool, leadSuit, "5")) {
                            card = ai.pickCardAboveRank(pool, leadSuit, "5");
                        }
                        String other = card.contains("K-3") && CardAi.hasRankAbove(pool, leadSuit, "4") ? ai.pickCardAboveRank(pool, leadSuit, "4") : card;
                        pending = "N";
                        return other;
                    }
                    // First turn with pending in trump: the highest lead-suit card when one is
                    // above 10, else a card above 5, else the lowest with the same K-3 and 5
                    // replacement used for trump leads.
                    if (pending.contains(ai.trumpSuit)) {
                        if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                            String card = CardAi.pickHighestOfSuit(leadSuit, pool);
                            pending = "N";
                            return card;
                        }
                        if (CardAi.hasRankAbove(pool, leadSuit, "5")) {
                            String card = ai.pickCardAboveRank(pool, leadSuit, "5");
                            pending = "N";
                            return card;
                        }
                        String card = CardAi.pickLowestOfSuit(leadSuit, pool);
                        if (card.contains("K-3")) {
                            String other = ai.pickCardAboveRank(pool, "K", "4");
                            String choice = other.contains("5") && CardAi.hasRankAbove(pool, leadSuit, "6") && CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10
                                    ? ai.pickCardAboveRank(pool, leadSuit, "6") : other;
                            pending = "N";
                            return choice;
                        }
                        pending = "N";
                        return card;
                    }
                }
            }
            // Trump lead. On a first turn where pending is not of the lead suit, the pool first
            // tries to beat the highest lead-suit card; its rank is passed as text, so a highest
            // rank of 9 becomes hasRankAbove(pool, leadSuit, "9").
            if (leadSuit.equals(ai.trumpSuit)) {
                if (ai.isFirstTurn && !leadSuit.equals(CardAi.suitOf(pending))) {
                    if (CardAi.hasRankAbove(pool, leadSuit, String.valueOf(CardAi.rankOf(ai.highestCardOfLeadSuit())))) {
                        String card = ai.pickCardAboveRank(pool, leadSuit, String.valueOf(CardAi.rankOf(ai.highestCardOfLeadSuit())));
                        pending = "N";
                        return card;
                    }
                    // No beating card: if the highest lead-suit card is pending itself, the 3/K
                    // card on a K lead, else a card above 10, else the lead-suit 5.
                    if (ai.highestCardOfLeadSuit().equals(pending)) {
                        if (leadSuit.equals("K") && CardAi.hasMatchingBoth(pool, "K", "3")) {
                            String card = CardAi.findCardWithBoth(pool, "K", "3");
                            pending = "N";
                            return card;
                        }
                        if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                            String card = ai.pickCardAboveRank(pool, leadSuit, "10");
                            pending = "N";
                            return card;
                        }
                        if (CardAi.hasMatchingBoth(pool, leadSuit, "5")) {
                            String card = CardAi.findCardWithBoth(pool, leadSuit, "5");
                            pending = "N";
                            return card;
                        }
                    }
                }
                // Any turn: beat the highest lead-suit rank when the pool can; first turns whose
                // special picks failed also arrive here.
                if (CardAi.hasRankAbove(pool, leadSuit, String.valueOf(CardAi.rankOf(ai.highestCardOfLeadSuit())))) {
                    String card = ai.pickCardAboveRank(pool, leadSuit, String.valueOf(CardAi.rankOf(ai.highestCardOfLeadSuit())));
                    pending = "N";
                    return card;
                }
                // Cannot beat: the lowest lead-suit card, with K-3 replaced by a K card above 4
                // and a 5 replaced by the pickSafeCardOfSuit card when one exists.
                String card = CardAi.pickLowestOfSuit(leadSuit, pool);
                if (card.contains("K-3")) {
                    String other = ai.pickCardAboveRank(pool, "K", "4");
                    pending = "N";
                    return other;
                }
                String other = card.contains("5") && CardAi.hasSafeCardOfSuit(leadSuit, pool) ? CardAi.pickSafeCardOfSuit(leadSuit, pool) : card;
                pending = "N";
                return other;
            }
            // Non-trump lead. On a first turn with a trump card in hand every path below returns;
            // on later turns control drops to the general rules after this block.
            if (ai.hasTrumpCard()) {
                if (ai.isFirstTurn) {
                    // pending in trump: the highest lead-suit card when one is above 10, then the
                    // lead-suit 5, then the lowest, with K-3 replaced by a K card above 4.
                    if (pending.contains(ai.trumpSuit)) {
                        if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                            String card = CardAi.pickHighestOfSuit(leadSuit, pool);
                            pending = "N";
                            return card;
                        }
                        if (CardAi.hasMatchingBoth(pool, leadSuit, "5")) {
                            String card = CardAi.findCardWithBoth(pool, leadSuit, "5");
                            pending = "N";
                            return card;
                        }
                        String card = CardAi.pickLowestOfSuit(leadSuit, pool);
                        if (card.contains("K-3")) {
                            String other = ai.pickCardAboveRank(pool, "K", "4");
                            pending = "N";
                            return other;
                        }
                        pending = "N";
                        return card;
                    }
                    // pending not in trump: the lowest lead-suit card is returned as is unless it
                    // is K-3 or a 5. K-3 is raised above 4 when possible, and a card still
                    // containing 5 is raised above 6 only when that card's rank is under 10, e.g.
                    // 7 is taken, 11 is not.
                    String card = CardAi.pickLowestOfSuit(leadSuit, pool);
                    if (!card.contains("K-3") && !card.contains("5")) {
                        pending = "N";
                        return card;
                    }
                    if (card.contains("K-3") && CardAi.hasRankAbove(pool, leadSuit, "4")) {
                        card = ai.pickCardAboveRank(pool, leadSuit, "4");
                    }
                    String other = card.contains("5") && CardAi.hasRankAbove(pool, leadSuit, "6") && CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10
                            ? ai.pickCardAboveRank(pool, leadSuit, "6") : card;
                    pending = "N";
                    return other;
                }
            } else if (ai.isFirstTurn) {
                // No trump card on a first turn, and pending is the highest lead-suit card: the K
                // team tries the 3/K card and then a lead-suit card above 10, other teams only the
                // card above 10.
                if (ai.highestCardOfLeadSuit().contains(pending) && !ai.hasTrumpCard()) {
                    if (ai.teamNames.equals("K")) {
                        if (CardAi.hasMatchingBoth(pool, "3", "K")) {
                            String card = CardAi.findCardWithBoth(pool, "3", "K");
                            pending = "N";
                            return card;
                        }
                        if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                            String card = ai.pickCardAboveRank(pool, leadSuit, "10");
                            pending = "N";
                            return card;
                        }
                    } else if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                        String card = ai.pickCardAboveRank(pool, leadSuit, "10");
                        pending = "N";
                        return card;
                    }
                } else if (ai.hasTrumpCard()) {
                    if (!ai.highestTrumpCard().contains(pending)) {
                        String card = CardAi.pickLowestOfSuit(leadSuit, pool);
                        if (!card.contains("K-3") && !card.contains("5")) {
                            pending = "N";
                            return card;
                        }
                        if (card.contains("K-3") && CardAi.hasRankAbove(pool, leadSuit, "4")) {
                            card = ai.pickCardAboveRank(pool, leadSuit, "4");
                        }
                        String other = card.contains("5") && CardAi.hasRankAbove(pool, leadSuit, "6") && CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10
                                ? ai.pickCardAboveRank(pool, leadSuit, "6") : card;
                        pending = "N";
                        return other;
                    }
                    if (ai.teamNames.equals("K")) {
                        if (CardAi.hasMatchingBoth(pool, "3", "K")) {
                            String card = CardAi.findCardWithBoth(pool, "3", "K");
                            pending = "N";
                            return card;
                        }
                        if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                            String card = ai.pickCardAboveRank(pool, leadSuit, "10");
                            pending = "N";
                            return card;
                        }
                    } else if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                        String card = ai.pickCardAboveRank(pool, leadSuit, "10");
                        pending = "N";
                        return card;
                    }
                }
            }
            if (leadCard.equals(ai.trumpSuit) && CardAi.hasRankAbove(pool, leadSuit, leadRank)) {
                pending = "N";
                return ai.pickCardAboveRank(pool, leadSuit, leadRank);
            }
            // Trump in hand on a later turn, since the first-turn trump branch above always
            // returns: the lowest lead-suit card, with K-3 replaced by a lead-suit card above 4.
            if (ai.hasTrumpCard()) {
                String card = CardAi.pickLowestOfSuit(leadSuit, pool);
                if (card.contains("K-3")) {
                    String other = ai.pickCardAboveRank(pool, leadSuit, "4");
                    pending = "N";
                    return other;
                }
                pending = "N";
                return card;
            }
            // No trump: beat leadRank when the pool can, e.g. a highest lead-suit rank of 9 asks
            // for a card above "9"; otherwise the pickSafeCardOfSuit card.
            if (CardAi.hasRankAbove(pool, leadSuit, leadRank)) {
                pending = "N";
                return ai.pickCardAboveRank(pool, leadSuit, leadRank);
            }
            if (CardAi.hasSafeCardOfSuit(leadSuit, pool)) {
                String card = CardAi.pickSafeCardOfSuit(leadSuit, pool);
                pending = "N";
                return card;
            }
            // Last choice for a pool that can follow: the lowest lead-suit card. K-3 is replaced
            // by a K card above 4, or else by a lead-suit card above 6 whose rank is under 10;
            // with neither available K-3 itself is returned.
            String card = CardAi.pickLowestOfSuit(leadSuit, pool);
            if (card.contains("K-3")) {
                if (CardAi.hasRankAbove(pool, "K", "4")) {
                    String other = ai.pickCardAboveRank(pool, "K", "4");
                    pending = "N";
                    return other;
                }
                if (CardAi.hasRankAbove(pool, leadSuit, "6")) {
                    String other = CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10 ? ai.pickCardAboveRank(pool, leadSuit, "6") : card;
                    pending = "N";
                    return other;
                }
            }
            pending = "N";
            return card;
        }
        // No-lead-suit layer. On a first turn with a trump card and pending in trump that equals
        // the highest trump played, the 3/K card, a card above 9 under N, or a 5 is offered;
        // otherwise the rules below decide.
        if (ai.hasTrumpCard()) {
            if (ai.isFirstTurn && pending.contains(ai.trumpSuit)) {
                if (CardAi.pickHighestOfSuit(ai.trumpSuit, ai.playedCards).equals(pending)) {
                    if (CardAi.hasMatchingBoth(pool, "3", "K")) {
                        String card = CardAi.findCardWithBoth(pool, "3", "K");
                        pending = "N";
                        return card;
                    }
                    if (CardAi.hasRankAbove(pool, "N", "9")) {
                        String card = ai.pickCardAboveRank(pool, "N", "9");
                        pending = "N";
                        return card;
                    }
                    if (CardAi.hasSuitCard("5", pool)) {
                        String card = CardAi.findFiveCard(pool);
                        pending = "N";
                        return card;
                    }
                }
            }
        } else if (CardAi.pickHighestOfSuit(leadSuit, ai.playedCards).equals(pending)) {
            // No trump card and pending is the highest lead-suit card played: the lowest card from
            // pickLowestUnshuffled, swapped for pickAnyCard when it is K-3 and hasAnyNonK3 finds
            // another card.
            String card = CardAi.pickLowestUnshuffled(pool);
            String other = card.contains("K-3") && CardAi.hasAnyNonK3(pool) ? CardAi.pickAnyCard(pool) : card;
            pending = "N";
            return other;
        }
        if (!ai.hasTrumpCard() && CardAi.pickHighestOfSuit(leadSuit, ai.playedCards).equals(pending) && CardAi.hasMatchingBoth(pool, "3", "K")) {
            String card = CardAi.findCardWithBoth(pool, "3", "K");
            pending = "N";
            return card;
        }
        // The pool holds trump but no lead-suit card.
        if (CardAi.containsSuit(ai.trumpSuit, pool)) {
            // None of the tokens K-3, 10, 11, 12, 13 or 14 in the seat's cards: the lowest
            // unshuffled card with the same K-3 swap as above.
            if (!ai.hasCardWithToken("K-3") && !ai.hasCardWithToken("10") && !ai.hasCardWithToken("11") && !ai.hasCardWithToken("12") && !ai.hasCardWithToken("14") && !ai.hasCardWithToken("13")) {
                String card = CardAi.pickLowestUnshuffled(pool);
                String other = card.contains("K-3") && CardAi.hasAnyNonK3(pool) ? CardAi.pickAnyCard(pool) : card;
                pending = "N";
                return other;
            }
            // First turn with a trump card and pending in trump: the 3/K card when pending is the
            // top trump played, else a trump above 10, a K card above 6, or the lowest trump with
            // K-3 raised to a K card above 4.
            if (ai.hasTrumpCard() && ai.isFirstTurn) {
                if (pending.contains(ai.trumpSuit)) {
                    if (CardAi.pickHighestOfSuit(ai.trumpSuit, ai.playedCards).equals(pending) && CardAi.hasMatchingBoth(pool, "3", "K")) {
                        String card = CardAi.findCardWithBoth(pool, "3", "K");
                        pending = "N";
                        return card;
                    }
                    if (CardAi.hasRankAbove(pool, ai.trumpSuit, "10")) {
                        String card = ai.pickCardAboveRank(pool, ai.trumpSuit, "10");
                        pending = "N";
                        return card;
                    }
                    if (CardAi.hasRankAbove(pool, "K", "6")) {
                        String card = ai.pickCardAboveRank(pool, "K", "6");
                        pending = "N";
                        return card;
                    }
                    String card = CardAi.pickLowestOfSuit(ai.trumpSuit, pool);
                    if (card.contains("K-3") && CardAi.hasRankAbove(pool, "K", "4")) {
                        String other = ai.pickCardAboveRank(pool, "K", "4");
                        pending = "N";
                        return other;
                    }
                    pending = "N";
                    return card;
                }
                // pending not in trump: the lowest card overall, K-3 raised to a K card above 4,
                // and a card containing 5 raised to a trump above 6.
                String card = CardAi.pickLowestCard(pool);
                if (card.contains("K-3") && CardAi.hasRankAbove(pool, "K", "4")) {
                    card = ai.pickCardAboveRank(pool, "K", "4");
                }
                String other = card.contains("5") && CardAi.hasRankAbove(pool, ai.trumpSuit, "6") ? ai.pickCardAboveRank(pool, ai.trumpSuit, "6") : card;
                pending = "N";
                return other;
            }
            // Remaining trump-pool cases: the lowest unshuffled card; K-3 becomes a card above 3
            // under N, or any other card, and stays only when neither exists.
            String card = CardAi.pickLowestUnshuffled(pool);
            if (card.contains("K-3")) {
                if (CardAi.hasRankAbove(pool, "N", "3")) {
                    card = ai.pickCardAboveRank(pool, "N", "3");
                } else if (CardAi.hasAnyNonK3(pool)) {
                    card = CardAi.pickAnyCard(pool);
                }
            }
            pending = "N";
            return card;
        }
        // Pool holds neither the lead suit nor trump: the same discard rule as the trump-pool
        // default above.
        String card = CardAi.pickLowestUnshuffled(pool);
        if (card.contains("K-3")) {
            if (CardAi.hasRankAbove(pool, "N", "3")) {
                card = ai.pickCardAboveRank(pool, "N", "3");
            } else if (CardAi.hasAnyNonK3(pool)) {
                card = CardAi.pickAnyCard(pool);
            }
        }
        pending = "N";
        return card;
    }

    /**
     * Mode-0 logic behind selectKong. The split is whether the pool holds the lead suit: if so,
     * first-turn pending rules, tag moves, pickSafeCardOfSuit picks, K-3 rules and trump-lead
     * rules run in order and the block always returns; if not, trump and discard rules decide.
     * activity.kaliState equal to 2 gates the 3/K card here, and the later branches reset pending
     * through clearPending.
     */
    private final String selectKongState(ArrayList pool, boolean canTag) {
        CardAi ai = state;
        String leadCard = (String) ai.playedCards.get(0);
        String leadSuit = CardAi.suitOf((String) ai.playedCards.get(0));
        String leadRank = String.valueOf(ai.highestRankOfLeadSuit());
        // Lead-suit branch; every path in it returns, so the code after its closing brace handles
        // only pools without the lead suit.
        if (CardAi.containsSuit(leadSuit, pool)) {
            // First-turn pending rules; each returns only on a successful pick and otherwise falls
            // through to the next group.
            if (ai.isFirstTurn) {
                // pending containing the trump suit followed by -14 is matched with contains, e.g.
                // trump L gives L-14.
                if (pending.contains(ai.trumpSuit + "-14")) {
                    // The 3/K card needs a K lead and activity.kaliState equal to 2; otherwise a
                    // lead-suit card above 10, then the lead-suit 5.
                    if (CardAi.hasMatchingBoth(pool, "3", "K") && leadSuit.equals("K") && ai.activity.kaliState == 2) {
                        String card = CardAi.findCardWithBoth(pool, "3", "K");
                        pending = "N";
                        return card;
                    }
                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                        String card = ai.pickCardAboveRank(pool, leadSuit, "10");
                        pending = "N";
                        return card;
                    }
                    if (CardAi.hasMatchingBoth(pool, "5", leadSuit)) {
                        String card = CardAi.findCardWithBoth(pool, "5", leadSuit);
                        pending = "N";
                        return card;
                    }
                } else if (pending.contains(ai.trumpSuit) && !leadSuit.equals(ai.trumpSuit)) {
                    // pending in trump on a non-trump lead: a lead-suit card above 10, but only
                    // when pending contains highestTrumpCard.
                    if (pending.contains(ai.highestTrumpCard()) && CardAi.hasRankAbove(pool, leadSuit, "10")) {
                        String card = ai.pickCardAboveRank(pool, leadSuit, "10");
                        pending = "N";
                        return card;
                    }
                } else if (pending.contains("14")) {
                    // pending contains 14 but not trump-14: for the suit of pending the matching
                    // suitCut flag must be false (K index 0, L 1, S 2, F 3) before a lead-suit
                    // card above 10 is offered.
                    if (CardAi.suitOf(pending).equals("K") && !ai.activity.suitCut[0]) {
                        if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                            String card = ai.pickCardAboveRank(pool, leadSuit, "10");
                            pending = "N";
                            return card;
                        }
                    } else if (CardAi.suitOf(pending).equals("L") && !ai.activity.suitCut[1]) {
                        if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                            String card = ai.pickCardAboveRank(pool, leadSuit, "10");
                            pending = "N";
                            return card;
                        }
                    } else if (CardAi.suitOf(pending).equals("S") && !ai.activity.suitCut[2]) {
                        if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                            String card = ai.pickCardAboveRank(pool, leadSuit, "10");
                            pending = "N";
                            return card;
                        }
                    } else if (CardAi.suitOf(pending).equals("F") && !ai.activity.suitCut[3] && CardAi.hasRankAbove(pool, leadSuit, "10")) {
                        String card = ai.pickCardAboveRank(pool, leadSuit, "10");
                        pending = "N";
                        return card;
                    }
                }
            }
            // Second pass for a pending card containing 14, guarded by !hasTrumpCardNonN; it
            // applies the per-suit suitCut tests again and adds the 3/K card for a K pending card
            // on a K lead with kaliState 2.
            if (ai.isFirstTurn && !pending.equals("N") && pending.contains("14") && !ai.hasTrumpCardNonN()) {
                if (CardAi.suitOf(pending).equals("K") && !ai.activity.suitCut[0]) {
                    if (leadSuit.equals("K") && CardAi.hasMatchingBoth(pool, "3", leadSuit) && ai.activity.kaliState == 2) {
                        String card = CardAi.findCardWithBoth(pool, "3", leadSuit);
                        pending = "N";
                        return card;
                    }
                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                        String card = ai.pickCardAboveRank(pool, leadSuit, "10");
                        pending = "N";
                        return card;
                    }
                } else if (CardAi.suitOf(pending).equals("L") && !ai.activity.suitCut[1]) {
                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                        String card = ai.pickCardAboveRank(pool, leadSuit, "10");
                        pending = "N";
                        return card;
                    }
                } else if (CardAi.suitOf(pending).equals("S") && !ai.activity.suitCut[2]) {
                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                        String card = ai.pickCardAboveRank(pool, leadSuit, "10");
                        pending = "N";
                        return card;
                    }
                } else if (CardAi.suitOf(pending).equals("F") && !ai.activity.suitCut[3] && CardAi.hasRankAbove(pool, leadSuit, "10")) {
                    String card = ai.pickCardAboveRank(pool, leadSuit, "10");
                    pending = "N";
                    return card;
                }
            }
            if (CardAi.containsSuit(leadSuit, pool)) {
                // First played card contains 14: with canTag and a tag whose suit is the lead
                // suit, the tag card is played, or the 3/K card when trump is K, the lead is K and
                // kaliState is 2.
                if (((String) ai.playedCards.get(0)).contains("14")) {
                    if (canTag && CardAi.suitOf(ai.activity.tagView.getTag().toString()).equals(leadSuit)) {
                        String tagNumber = ActivityUtils.getTagNumber(ai.activity.tagView);
                        if (ActivityUtils.matchesTagSelection(ai.activity.tagView, pool, tagNumber) && ActivityUtils.tagEquals(leadSuit, ai.activity.tagView)) {
                            if (ai.trumpSuit.equals("K") && CardAi.hasMatchingBoth(pool, "3", "K") && leadSuit.equals("K") && ai.activity.kaliState == 2) {
                                String card = CardAi.findCardWithBoth(pool, "3", "K");
                                pending = "N";
                                return card;
                            }
                            String card = CardAi.findCardWithBoth(pool, ActivityUtils.getTagNumber(ai.activity.tagView), CardAi.suitOf(ai.activity.tagView.getTag().toString()));
                            pending = "N";
                            return card;
                        }
                    }
                } else if ((ai.hasTrumpCard() || leadSuit.equalsIgnoreCase(ai.trumpSuit)) && ai.highestCardOfLeadSuit().contains(pending)) {
                    // Otherwise, when the seat holds trump or the lead suit equals trump ignoring
                    // case, and pending is the highest lead-suit card, the tag card is played if
                    // found in the pool and of the lead suit; canTag is not consulted on this
                    // path.
                    String tagNumber = ActivityUtils.getTagNumber(ai.activity.tagView);
                    if (ActivityUtils.matchesTagSelection(ai.activity.tagView, pool, tagNumber) && ActivityUtils.tagEquals(leadSuit, ai.activity.tagView)) {
                        String card = CardAi.findCardWithBoth(pool, ActivityUtils.getTagNumber(ai.activity.tagView), CardAi.suitOf(ai.activity.tagView.getTag().toString()));
                        pending = "N";
                        return card;
                    }
                }
            }
            // No non-N trump or a trump lead, plus the 14 token: the pickSafeCardOfSuit and then
            // pickMidCardOfSuit card of the lead suit.
            if ((!ai.hasTrumpCardNonN() || leadSuit.equals(ai.trumpSuit)) && ai.hasCardWithToken("14")) {
                if (CardAi.hasSafeCardOfSuit(leadSuit, pool)) {
                    String card = CardAi.pickSafeCardOfSuit(leadSuit, pool);
                    pending = "N";
                    return card;
                }
                if (CardAi.hasMidCardOfSuit(leadSuit, pool)) {
                    String card = CardAi.pickMidCardOfSuit(leadSuit, pool);
                    pending = "N";
                    return card;
                }
            }
            // K-3 token with a trump lead: findAceOfSuit of the trump suit when its suitCut flag
            // is false, one test per suit, then the indexed label, a card above 5, and the lowest
            // with K-3 raised to a K card above 4.
            if (ai.hasCardWithToken("K-3")) {
                if (leadSuit.equals(ai.trumpSuit)) {
                    if (ai.trumpSuit.equals("K") && CardAi.hasAceOfSuit("K", pool) && !ai.activity.suitCut[0]) {
                        String card = CardAi.findAceOfSuit("K", pool);
                        pending = "N";
                        return card;
                    }
                    if (ai.trumpSuit.equals("L") && CardAi.hasAceOfSuit("L", pool) && !ai.activity.suitCut[1]) {
                        String card = CardAi.findAceOfSuit("L", pool);
                        pending = "N";
                        return card;
                    }
                    if (ai.trumpSuit.equals("S") && CardAi.hasAceOfSuit("S", pool) && !ai.activity.suitCut[2]) {
                        String card = CardAi.findAceOfSuit("S", pool);
                        pending = "N";
                        return card;
                    }
                    if (ai.trumpSuit.equals("F") && CardAi.hasAceOfSuit("F", pool) && !ai.activity.suitCut[3]) {
                        String card = CardAi.findAceOfSuit("F", pool);
                        pending = "N";
                        return card;
                    }
                    if (ActivityUtils.matchesSelection(ai.playedCards, ai.trumpSuit, pool, ai.trumpSuit)) {
                        String card = ActivityUtils.buildIndexedLabel(ai.playedCards, ai.trumpSuit, ai, pool, ai.trumpSuit);
                        pending = "N";
                        return card;
                    }
                    if (CardAi.hasRankAbove(pool, leadSuit, "5")) {
                        String card = ai.pickCardAboveRank(pool, leadSuit, "5");
                        pending = "N";
                        return card;
                    }
                    String card = CardAi.pickLowestOfSuit(leadSuit, pool);
                    if (card.contains("K-3") && CardAi.hasRankAbove(pool, "K", "4")) {
                        String other = ai.pickCardAboveRank(pool, "K", "4");
                        pending = "N";
                        return other;
                    }
                    pending = "N";
                    return card;
                }
                // Non-trump lead with a trump card. Later turns: the lowest lead-suit card, K-3
                // raised above 4, then a 5 raised above 6 when that card's rank is under 10. First
                // turn with pending in trump: above 10, above 5, then the lowest.
                if (ai.hasTrumpCard()) {
                    if (!ai.isFirstTurn) {
                        String card = CardAi.pickLowestOfSuit(leadSuit, pool);
                        if (card.contains("K-3") || card.contains("5")) {
                            if (card.contains("K-3") && CardAi.hasRankAbove(pool, leadSuit, "4")) {
                                card = ai.pickCardAboveRank(pool, leadSuit, "4");
                            }
                            if (card.contains("5") && CardAi.hasRankAbove(pool, leadSuit, "6") && CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10) {
                                card = ai.pickCardAboveRank(pool, leadSuit, "6");
                            }
                        }
                        pending = "N";
                        return card;
                    }
                    if (pending.contains(ai.trumpSuit)) {
                        if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                            String card = ai.pickCardAboveRank(pool, leadSuit, "10");
                            pending = "N";
                            return card;
                        }
                        if (CardAi.hasRankAbove(pool, leadSuit, "5")) {
                            String card = ai.pickCardAboveRank(pool, leadSuit, "5");
                            pending = "N";
                            return card;
                        }
                        String card = CardAi.pickLowestOfSuit(leadSuit, pool);
                        if (card.contains("K-3") && CardAi.hasRankAbove(pool, "K", "4")) {
                            String other = ai.pickCardAboveRank(pool, "K", "4");
                            pending = "N";
                            return other;
                        }
                        pending = "N";
                        return card;
                    }
                }
            }
            // Trump lead not settled by the K-3 rules; this block always returns.
            if (leadSuit.equals(ai.trumpSuit)) {
                if (ai.isFirstTurn) {
                    // First turn: try to beat the highest lead-suit rank. A beating card of rank
                    // 14 goes through the release tests below before it is played.
                    if (CardAi.hasRankAbove(pool, leadSuit, String.valueOf(CardAi.rankOf(ai.highestCardOfLeadSuit())))) {
                        String card = ai.pickCardAboveRank(pool, leadSuit, String.valueOf(CardAi.rankOf(ai.highestCardOfLeadSuit())));
                        // A rank-14 beater is released at once for K when isSecondPlayer is set or
                        // isCardSafe("K-14", pool) holds, and for L when hasBid is set or
                        // isCardSafe("L-14", pool) holds.
                        if (CardAi.rankOf(card) == 14) {
                            if (card.split("-")[0].equals("K")) {
                                if (ai.isSecondPlayer) {
                                    pending = "N";
                                    return card;
                                }
                                if (PlayingActivity.isCardSafe("K-14", pool)) {
                                    pending = "N";
                                    return card;
                                }
                            }
                            if (card.split("-")[0].equals("L")) {
                                if (ai.hasBid) {
                                    pending = "N";
                                    return card;
                                }
                                if (PlayingActivity.isCardSafe("L-14", pool)) {
                                    pending = "N";
                                    return card;
                                }
                            }
                            // Otherwise the rank-14 card is still released if it is F with
                            // isLeader set, if F-14 passes isCardSafe, if it is S with isFinished
                            // set, or if S-14 passes isCardSafe; only when all four fail is the
                            // lowest lead-suit card played. E.g. a K beater with isSecondPlayer
                            // false and none of K-14, F-14, S-14 passing ends at the lowest card.
                            if (!card.split("-")[0].equals("F") || !ai.isLeader) {
                                if (!PlayingActivity.isCardSafe("F-14", pool)) {
                                    if (!CardAi.suitOf(card).equals("S") || !ai.isFinished) {
                                        if (!PlayingActivity.isCardSafe("S-14", pool)) {
                                            // Held-back case: the lowest lead-suit card, K-3
                                            // raised above 4, and a 5 replaced by the
                                            // pickSafeCardOfSuit card when there is one.
                                            String other = CardAi.pickLowestOfSuit(leadSuit, pool);
                                            if (other.contains("K-3") && CardAi.hasRankAbove(pool, leadSuit, "4")) {
                                                String choice = ai.pickCardAboveRank(pool, leadSuit, "4");
                                                clearPending();
                                                return choice;
                                            }
                                            String choice = other.contains("5") && CardAi.hasSafeCardOfSuit(leadSuit, pool) ? CardAi.pickSafeCardOfSuit(leadSuit, pool) : other;
                                            clearPending();
                                            return choice;
                                        }
                                    }
                                    clearPending();
                                    return card;
                                }
                            }
                            clearPending();
                            return card;
                        }
                        // A beater whose rank is not 14 is played directly.
                        clearPending();
                        return card;
                    }
                    // No beater on the first turn: pending as the highest lead-suit card allows
                    // the K/3 card on a K lead with suitCut[0] false, then a card above 10, then
                    // above 5.
                    if (ai.highestCardOfLeadSuit().contains(pending)) {
                        if (leadSuit.equals("K") && !ai.activity.suitCut[0] && CardAi.hasMatchingBoth(pool, "K", "3")) {
                            String card = CardAi.findCardWithBoth(pool, "K", "3");
                            clearPending();
                            return card;
                        }
                        if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                            String card = ai.pickCardAboveRank(pool, leadSuit, "10");
                            clearPending();
                            return card;
                        }
                        if (CardAi.hasRankAbove(pool, leadSuit, "5")) {
                            String card = ai.pickCardAboveRank(pool, leadSuit, "5");
                            clearPending();
                            return card;
                        }
                    }
                }
                // Tag move for trump leads: needs canTag, the tag number in the pool and the 14
                // token. The 3/K card needs a K lead and kaliState 2; the tag card also needs its
                // suit to equal the lead suit; otherwise a card above 10.
                if (canTag) {
                    String tagNumber = ActivityUtils.getTagNumber(ai.activity.tagView);
                    if (ActivityUtils.matchesTagSelection(ai.activity.tagView, pool, tagNumber) && ai.hasCardWithToken("14")) {
                        if (CardAi.hasMatchingBoth(pool, "3", leadSuit) && leadSuit.equals("K") && ai.activity.kaliState == 2) {
                            String card = CardAi.findCardWithBoth(pool, "3", leadSuit);
                            clearPending();
                            return card;
                        }
                        String otherTagNumber = ActivityUtils.getTagNumber(ai.activity.tagView);
                        if (ActivityUtils.matchesTagSelection(ai.activity.tagView, pool, otherTagNumber) && leadSuit.equals(CardAi.suitOf(ai.activity.tagView.getTag().toString()))) {
                            String card = CardAi.findCardWithBoth(pool, ActivityUtils.getTagNumber(ai.activity.tagView), CardAi.suitOf(ai.activity.tagView.getTag().toString()));
                            clearPending();
                            return card;
                        }
                        if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                            String card = ai.pickCardAboveRank(pool, leadSuit, "10");
                            clearPending();
                            return card;
                        }
                    }
                }
                // Any turn: the same beat attempt and rank-14 release tests as the first-turn
                // block above, so a rank-14 card is held back on later turns under the same
                // conditions.
                if (CardAi.hasRankAbove(pool, leadSuit, String.valueOf(CardAi.rankOf(ai.highestCardOfLeadSuit())))) {
                    String card = ai.pickCardAboveRank(pool, leadSuit, String.valueOf(CardAi.rankOf(ai.highestCardOfLeadSuit())));
                    if (CardAi.rankOf(card) == 14) {
                        if (CardAi.suitOf(card).equals("K")) {
                            if (ai.isSecondPlayer) {
                                clearPending();
                                return card;
                            }
                            if (PlayingActivity.isCardSafe("K-14", pool)) {
                                clearPending();
                                return card;
                            }
                        }
                        if (CardAi.suitOf(card).equals("L")) {
                            if (ai.hasBid) {
                                clearPending();
                                return card;
                            }
                            if (PlayingActivity.isCardSafe("L-14", pool)) {
                                clearPending();
                                return card;
                            }
                        }
                        if (!CardAi.suitOf(card).equals("F") || !ai.isLeader) {
                            if (!PlayingActivity.isCardSafe("F-14", pool)) {
                                if (!CardAi.suitOf(card).equals("S") || !ai.isFinished) {
                                    if (!PlayingActivity.isCardSafe("S-14", pool)) {
                                        String other = CardAi.pickLowestOfSuit(leadSuit, pool);
                                        if (other.contains("K-3") && CardAi.hasRankAbove(pool, leadSuit, "4")) {
                                            String choice = ai.pickCardAboveRank(pool, leadSuit, "4");
                                            clearPending();
                                            return choice;
                                        }
                                        String choice = other.contains("5") && CardAi.hasSafeCardOfSuit(leadSuit, pool) ? CardAi.pickSafeCardOfSuit(leadSuit, pool) : other;
                                        clearPending();
                                        return choice;
                                    }
                                }
                                clearPending();
                                return card;
                            }
                        }
                        clearPending();
                        return card;
                    }
                    clearPending();
                    return card;
                }
                // Cannot beat: the lowest trump, K-3 raised to a K card above 4, and a 5 replaced
                // by the trump pickSafeCardOfSuit card.
                String card = CardAi.pickLowestOfSuit(ai.trumpSuit, pool);
                if (card.contains("K-3") && CardAi.hasRankAbove(pool, "K", "4")) {
                    String other = ai.pickCardAboveRank(pool, "K", "4");
                    clearPending();
                    return other;
                }
                String other = card.contains("5") && CardAi.hasSafeCardOfSuit(ai.trumpSuit, pool) ? CardAi.pickSafeCardOfSuit(ai.trumpSuit, pool) : card;
                clearPending();
                return other;
            }
            // Non-trump lead, first turn, trump in hand. With pending in trump: above 10, the
            // lead-suit 5, then the lowest. Otherwise the lowest with the K-3 and 5 replacements.
            if (ai.hasTrumpCard() && ai.isFirstTurn) {
                if (pending.contains(ai.trumpSuit)) {
                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                        String card = ai.pickCardAboveRank(pool, leadSuit, "10");
                        clearPending();
                        return card;
                    }
                    if (CardAi.hasMatchingBoth(pool, leadSuit, "5")) {
                        String card = CardAi.findCardWithBoth(pool, leadSuit, "5");
                        clearPending();
                        return card;
                    }
                    String card = CardAi.pickLowestOfSuit(leadSuit, pool);
                    if (card.contains("K-3") && CardAi.hasRankAbove(pool, "K", "4")) {
                        String other = ai.pickCardAboveRank(pool, "K", "4");
                        clearPending();
                        return other;
                    }
                    clearPending();
                    return card;
                }
                String card = CardAi.pickLowestOfSuit(leadSuit, pool);
                if (card.contains("K-3") && CardAi.hasRankAbove(pool, leadSuit, "4")) {
                    card = ai.pickCardAboveRank(pool, leadSuit, "4");
                }
                String other = card.contains("5") && CardAi.hasRankAbove(pool, leadSuit, "6") && CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10
                        ? ai.pickCardAboveRank(pool, leadSuit, "6") : card;
                clearPending();
                return other;
            }
            if (leadCard.equals(ai.trumpSuit) && CardAi.hasRankAbove(pool, leadSuit, leadRank)) {
                String card = ai.pickCardAboveRank(pool, leadSuit, leadRank);
                if (card.contains("K-3")) {
                    if (CardAi.hasRankAbove(pool, leadSuit, "4")) {
                        card = ai.pickCardAboveRank(pool, leadSuit, "4");
                    }
                    if (card.contains("5") && CardAi.hasRankAbove(pool, leadSuit, "6") && CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10) {
                        card = ai.pickCardAboveRank(pool, leadSuit, "6");
                    }
                }
                clearPending();
                return card;
            }
            // Trump in hand on later turns: the lowest lead-suit card; only when it is K-3 is it
            // raised above 4, and then above 6 if the result contains 5 and the above-6 card ranks
            // under 10.
            if (ai.hasTrumpCard()) {
                String card = CardAi.pickLowestOfSuit(leadSuit, pool);
                if (card.contains("K-3")) {
                    if (CardAi.hasRankAbove(pool, leadSuit, "4")) {
                        card = ai.pickCardAboveRank(pool, leadSuit, "4");
                    }
                    if (card.contains("5") && CardAi.hasRankAbove(pool, leadSuit, "6") && CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10) {
                        card = ai.pickCardAboveRank(pool, leadSuit, "6");
                    }
                }
                clearPending();
                return card;
            }
            // No trump: beat the highest lead-suit rank. When both pending and the beating card
            // contain 14, a card above 10 or the lead-suit 5 is returned in place of the beater.
            if (CardAi.hasRankAbove(pool, leadSuit, leadRank)) {
                String card = ai.pickCardAboveRank(pool, leadSuit, leadRank);
                if (pending.contains("14") && card.contains("14")) {
                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                        String other = ai.pickCardAboveRank(pool, leadSuit, "10");
                        clearPending();
                        return other;
                    }
                    if (CardAi.hasMatchingBoth(pool, "5", leadSuit)) {
                        String other = CardAi.findCardWithBoth(pool, "5", leadSuit);
                        clearPending();
                        return other;
                    }
                }
                clearPending();
                return card;
            }
            // Cannot beat: the pickSafeCardOfSuit card, else the lowest with the K-3 and then 5
            // replacements.
            if (CardAi.hasSafeCardOfSuit(leadSuit, pool)) {
                String card = CardAi.pickSafeCardOfSuit(leadSuit, pool);
                clearPending();
                return card;
            }
            // K-3 raised above 4 when possible; the 5 test then runs on the possibly raised card,
            // so a K-3 that became a 5 can move again to an above-6 card under rank 10.
            String card = CardAi.pickLowestOfSuit(leadSuit, pool);
            if (card.contains("K-3")) {
                if (CardAi.hasRankAbove(pool, leadSuit, "4")) {
                    card = ai.pickCardAboveRank(pool, leadSuit, "4");
                }
                if (card.contains("5") && CardAi.hasRankAbove(pool, leadSuit, "6") && CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10) {
                    card = ai.pickCardAboveRank(pool, leadSuit, "6");
                }
            }
            clearPending();
            return card;
        }
        // Pool lacks the lead suit. First turn, trump in hand, pending in trump and the top trump
        // played: a card above 10 under N, a 5, then the 3/K card, which is the reverse of
        // selectPungState's order.
        if (ai.hasTrumpCard() && ai.isFirstTurn && pending.contains(ai.trumpSuit)) {
            if (CardAi.pickHighestOfSuit(ai.trumpSuit, ai.playedCards).contains(pending)) {
                if (CardAi.hasRankAbove(pool, "N", "10")) {
                    String card = ai.pickCardAboveRank(pool, "N", "10");
                    clearPending();
                    return card;
                }
                if (CardAi.hasSuitCard("5", pool)) {
                    String card = CardAi.findFiveCard(pool);
                    clearPending();
                    return card;
                }
                if (CardAi.hasMatchingBoth(pool, "3", "K")) {
                    String card = CardAi.findCardWithBoth(pool, "3", "K");
                    clearPending();
                    return card;
                }
            }
        }
        // First turn without trump where pending is the highest lead-suit card: the 3/K card,
        // provided the suitCut flag of the lead suit (K 0, L 1, S 2, F 3) is false; the four tests
        // differ only in suit and index.
        if (ai.isFirstTurn && CardAi.pickHighestOfSuit(leadSuit, ai.playedCards).contains(pending) && !ai.hasTrumpCard()) {
            if (leadSuit.equals("K") && !ai.activity.suitCut[0] && CardAi.hasMatchingBoth(pool, "3", "K")) {
                String card = CardAi.findCardWithBoth(pool, "3", "K");
                clearPending();
                return card;
            }
            if (leadSuit.equals("L") && !ai.activity.suitCut[1] && CardAi.hasMatchingBoth(pool, "3", "K")) {
                String card = CardAi.findCardWithBoth(pool, "3", "K");
                clearPending();
                return card;
            }
            if (leadSuit.equals("S") && !ai.activity.suitCut[2] && CardAi.hasMatchingBoth(pool, "3", "K")) {
                String card = CardAi.findCardWithBoth(pool, "3", "K");
                clearPending();
                return card;
            }
            if (leadSuit.equals("F") && !ai.activity.suitCut[3] && CardAi.hasMatchingBoth(pool, "3", "K")) {
                String card = CardAi.findCardWithBoth(pool, "3", "K");
                clearPending();
                return card;
            }
        }
        // Trump in the pool.
        if (CardAi.containsSuit(ai.trumpSuit, pool)) {
            // None of K-3, 10, 11, 12, 13, 14 held: the lowest unshuffled card, K-3 raised to a
            // card above 3 under N, and a 5 raised to one above 5 under N.
            if (!ai.hasCardWithToken("K-3") && !ai.hasCardWithToken("10") && !ai.hasCardWithToken("11") && !ai.hasCardWithToken("12") && !ai.hasCardWithToken("14") && !ai.hasCardWithToken("13")) {
                String card = CardAi.pickLowestUnshuffled(pool);
                if (card.contains("K-3") && CardAi.hasRankAbove(pool, "N", "3")) {
                    card = ai.pickCardAboveRank(pool, "N", "3");
                }
                String other = card.contains("5") && CardAi.hasRankAbove(pool, "N", "5") ? ai.pickCardAboveRank(pool, "N", "5") : card;
                clearPending();
                return other;
            }
            // Trump card in hand. First turn with pending in trump: the 3/K card when pending is
            // the top trump played, else trump above 10, above 5, or the lowest with K-3 raised to
            // K above 4. Other first turns: the lowest trump with K-3 and 5 raised.
            if (ai.hasTrumpCard()) {
                if (ai.isFirstTurn) {
                    if (pending.contains(ai.trumpSuit)) {
                        if (CardAi.pickHighestOfSuit(ai.trumpSuit, ai.playedCards).contains(pending) && CardAi.hasMatchingBoth(pool, "3", "K")) {
                            String card = CardAi.findCardWithBoth(pool, "3", "K");
                            clearPending();
                            return card;
                        }
                        if (CardAi.hasRankAbove(pool, ai.trumpSuit, "10")) {
                            String card = ai.pickCardAboveRank(pool, ai.trumpSuit, "10");
                            clearPending();
                            return card;
                        }
                        if (CardAi.hasRankAbove(pool, ai.trumpSuit, "5")) {
                            String card = ai.pickCardAboveRank(pool, ai.trumpSuit, "5");
                            clearPending();
                            return card;
                        }
                        String card = CardAi.pickLowestOfSuit(ai.trumpSuit, pool);
                        if (card.contains("K-3") && CardAi.hasRankAbove(pool, "K", "4")) {
                            String other = ai.pickCardAboveRank(pool, "K", "4");
                            clearPending();
                            return other;
                        }
                        clearPending();
                        return card;
                    }
                    String card = CardAi.pickLowestOfSuit(ai.trumpSuit, pool);
                    if (card.contains("K-3") && CardAi.hasRankAbove(pool, ai.trumpSuit, "4")) {
                        card = ai.pickCardAboveRank(pool, ai.trumpSuit, "4");
                    }
                    String other = card.contains("5") && CardAi.hasRankAbove(pool, ai.trumpSuit, "6") ? ai.pickCardAboveRank(pool, ai.trumpSuit, "6") : card;
                    clearPending();
                    return other;
                }
                // Later turns: beat the rank of highestTrumpCard, e.g. a highest trump rank 11
                // asks for a trump above "11"; failing that control reaches the discard below.
                if (CardAi.hasRankAbove(pool, ai.trumpSuit, String.valueOf(CardAi.rankOf(ai.highestTrumpCard())))) {
                    String card = ai.pickCardAboveRank(pool, ai.trumpSuit, String.valueOf(CardAi.rankOf(ai.highestTrumpCard())));
                    clearPending();
                    return card;
                }
            }
            // Discard: the lowest unshuffled card; K-3 is replaced by a card above 3 under N, or
            // else by pickAnyCard without a hasAnyNonK3 test.
            String card = CardAi.pickLowestUnshuffled(pool);
            if (card.contains("K-3")) {
                if (CardAi.hasRankAbove(pool, "N", "3")) {
                    card = ai.pickCardAboveRank(pool, "N", "3");
                } else {
                    card = CardAi.pickAnyCard(pool);
                }
            }
            clearPending();
            return card;
        }
        // Neither lead suit nor trump in the pool: the lowest unshuffled card; for K-3 the
        // replacements are a card above 3 under N, then pickSafeCard, pickMidCard, pickAnyCard,
        // and finally K-3 itself.
        String card = CardAi.pickLowestUnshuffled(pool);
        if (card.contains("K-3")) {
            if (CardAi.hasRankAbove(pool, "N", "3")) {
                card = ai.pickCardAboveRank(pool, "N", "3");
            } else {
                if (CardAi.hasRankAboveThree(pool)) {
                    String other = CardAi.pickSafeCard(pool);
                    clearPending();
                    return other;
                }
                if (CardAi.hasMidCard(pool)) {
                    String other = CardAi.pickMidCard(pool);
                    clearPending();
                    return other;
                }
                if (CardAi.hasAnyNonK3(pool)) {
                    String other = CardAi.pickAnyCard(pool);
                    clearPending();
                    return other;
                }
            }
        }
        clearPending();
        return card;
    }

    /**
     * Writes the N value that the selectors treat as no pending card; selectKongState's later
     * branches call this instead of assigning pending directly.
     */
    public void clearPending() {
        pending = "N";
    }

    /**
     * Entry point. tile compared with ai.firstLevel, thirdLevel and fifthLevel picks the pool:
     * pendingPlays, highCards or midCards. roundCount, placed in the cyclic order firstLevel,
     * thirdLevel, fifthLevel, minLength, picks the selector by its distance from tile: 0 steps
     * selectMeld, 1 selectPung, 2 selectKong, 3 selectChow. E.g. tile at thirdLevel and roundCount
     * at firstLevel is 3 steps, so selectChow. With no match, including tile equal to minLength,
     * pending is cleared and N returned.
     */
    public final String pickByTile(int tile) {
        // Mode 0 adds size checks before the reorder and before pending is set; other modes go
        // straight to them.
        switch (mode) {
            case 0:
                {
                    CardAi ai = state;
                    // First turn only: hand is pointed at the list that holds tile in its first
                    // two entries, and tile is moved to index 0.
                    if (ai.isFirstTurn) {
                        // Logs the sizes of handCards and tableCards for tracing.
                        Logger.Print("www both team size  1: " + ai.handCards.size() + "  : 2: " + ai.tableCards.size());
                        // Reorder only when both lists have the same size; otherwise hand keeps
                        // whatever it referenced before this call.
                        if (ai.handCards.size() == ai.tableCards.size()) {
                            // tile absent from handCards' first two entries: hand becomes
                            // tableCards, and if tableCards[1] is tile the two are swapped, e.g.
                            // [2, 5] with tile 5 becomes [5, 2]. Because hand aliases the list,
                            // the swap changes ai.tableCards. Both lists need at least two
                            // entries.
                            if (((Integer) ai.handCards.get(0)).intValue() != tile && ((Integer) ai.handCards.get(1)).intValue() != tile) {
                                hand = ai.tableCards;
                                if (((Integer) ai.tableCards.get(1)).intValue() == tile) {
                                    Collections.swap(hand, 0, 1);
                                }
                            } else {
                                // tile sits at handCards[0] or [1]; a swap is needed only in the
                                // second case.
                                hand = ai.handCards;
                                if (((Integer) ai.handCards.get(1)).intValue() == tile) {
                                    Collections.swap(hand, 0, 1);
                                }
                            }
                        }
                    }
                    // tile equal to firstLevel: the pool is ai.pendingPlays.
                    if (tile == ai.firstLevel) {
                        if (ai.roundCount == ai.firstLevel) {
                            // Distance 0: selectMeld. In every call here canTag is true exactly
                            // when the matched roundCount value equals activity.userSeat.
                            return ai.firstLevel == ai.activity.userSeat ? selectMeld(ai.pendingPlays, true) : selectMeld(ai.pendingPlays, false);
                        }
                        // Distance 1: selectPung. On a first turn with two hand entries, pending
                        // takes the playedCards entry whose index is the distance from roundCount
                        // to hand[1]: thirdLevel gives 0, fifthLevel 1, minLength 2. E.g. with
                        // firstLevel 0, thirdLevel 1, fifthLevel 2, minLength 3 and hand [0, 2],
                        // pending becomes playedCards[1], so playedCards needs enough entries.
                        if (ai.roundCount == ai.thirdLevel) {
                            if (ai.isFirstTurn && ai.handCards.size() == 2) {
                                if (((Integer) hand.get(1)).intValue() == ai.thirdLevel) {
                                    pending = (String) ai.playedCards.get(0);
                                } else if (((Integer) hand.get(1)).intValue() == ai.fifthLevel) {
                                    pending = (String) ai.playedCards.get(1);
                                } else if (((Integer) hand.get(1)).intValue() == ai.minLength) {
                                    pending = (String) ai.playedCards.get(2);
                                }
                            }
                            return ai.thirdLevel == ai.activity.userSeat ? selectPung(ai.pendingPlays, true) : selectPung(ai.pendingPlays, false);
                        }
                        // Distance 2: selectKong; hand[1] at fifthLevel gives playedCards[0], at
                        // minLength playedCards[1].
                        if (ai.roundCount == ai.fifthLevel) {
                            if (ai.isFirstTurn && hand.size() == 2) {
                                if (((Integer) hand.get(1)).intValue() == ai.fifthLevel) {
                                    pending = (String) ai.playedCards.get(0);
                                } else if (((Integer) hand.get(1)).intValue() == ai.minLength) {
                                    pending = (String) ai.playedCards.get(1);
                                }
                            }
                            return ai.activity.userSeat == ai.fifthLevel ? selectKong(ai.pendingPlays, true) : selectKong(ai.pendingPlays, false);
                        }
                        // Distance 3: selectChow; only hand[1] at minLength sets pending, to
                        // playedCards[0].
                        if (ai.roundCount == ai.minLength) {
                            if (ai.isFirstTurn && hand.size() == 2 && ((Integer) hand.get(1)).intValue() == ai.minLength) {
                                pending = (String) ai.playedCards.get(0);
                            }
                            return ai.minLength == ai.activity.userSeat ? selectChow(ai.pendingPlays, true) : selectChow(ai.pendingPlays, false);
                        }
                    } else if (tile == ai.thirdLevel) {
                        // tile equal to thirdLevel, pool ai.highCards. roundCount at firstLevel is
                        // distance 3, so selectChow, with pending from playedCards[0] when hand[1]
                        // is firstLevel.
                        if (ai.roundCount == ai.firstLevel) {
                            if (ai.isFirstTurn && hand.size() == 2 && ((Integer) hand.get(1)).intValue() == ai.firstLevel) {
                                pending = (String) ai.playedCards.get(0);
                            }
                            return ai.firstLevel == ai.activity.userSeat ? selectChow(ai.highCards, true) : selectChow(ai.highCards, false);
                        }
                        // Distance 0: selectMeld, with no pending change.
                        if (ai.roundCount == ai.thirdLevel) {
                            return ai.thirdLevel == ai.activity.userSeat ? selectMeld(ai.highCards, true) : selectMeld(ai.highCards, false);
                        }
                        // Distance 1: selectPung; hand[1] at fifthLevel, minLength or firstLevel
                        // gives playedCards index 0, 1 or 2.
                        if (ai.roundCount == ai.fifthLevel) {
                            if (ai.isFirstTurn && hand.size() == 2) {
                                if (((Integer) hand.get(1)).intValue() == ai.fifthLevel) {
                                    pending = (String) ai.playedCards.get(0);
                                } else if (((Integer) hand.get(1)).intValue() == ai.minLength) {
                                    pending = (String) ai.playedCards.get(1);
                                } else if (((Integer) hand.get(1)).intValue() == ai.firstLevel) {
                                    pending = (String) ai.playedCards.get(2);
                                }
                            }
                            return ai.fifthLevel == ai.activity.userSeat ? selectPung(ai.highCards, true) : selectPung(ai.highCards, false);
                        }
                        // Distance 2: selectKong; hand[1] at minLength gives index 0, at
                        // firstLevel index 1.
                        if (ai.roundCount == ai.minLength) {
                            if (ai.isFirstTurn && hand.size() == 2) {
                                if (((Integer) hand.get(1)).intValue() == ai.minLength) {
                                    pending = (String) ai.playedCards.get(0);
                                } else if (((Integer) hand.get(1)).intValue() == ai.firstLevel) {
                                    pending = (String) ai.playedCards.get(1);
                                }
                            }
                            return ai.activity.userSeat == ai.minLength ? selectKong(ai.highCards, true) : selectKong(ai.highCards, false);
                        }
                    } else if (tile == ai.fifthLevel) {
                        // tile equal to fifthLevel, pool ai.midCards. roundCount at firstLevel is
                        // distance 2 (fifth, min, first), so selectKong; hand[1] at firstLevel
                        // gives index 0, at thirdLevel index 1.
                        if (ai.roundCount == ai.firstLevel) {
                            if (ai.isFirstTurn && hand.size() == 2) {
                                if (((Integer) hand.get(1)).intValue() == ai.firstLevel) {
                                    pending = (String) ai.playedCards.get(0);
                                } else if (((Integer) hand.get(1)).intValue() == ai.thirdLevel) {
                                    pending = (String) ai.playedCards.get(1);
                                }
                            }
                            return ai.activity.userSeat == ai.firstLevel ? selectKong(ai.midCards, true) : selectKong(ai.midCards, false);
                        }
                        // Distance 3: selectChow; hand[1] at thirdLevel sets pending to
                        // playedCards[0].
                        if (ai.roundCount == ai.thirdLevel) {
                            if (ai.isFirstTurn && hand.size() == 2 && ((Integer) hand.get(1)).intValue() == ai.thirdLevel) {
                                pending = (String) ai.playedCards.get(0);
                            }
                            return ai.thirdLevel == ai.activity.userSeat ? selectChow(ai.midCards, true) : selectChow(ai.midCards, false);
                        }
                        // Distance 0: selectMeld.
                        if (ai.roundCount == ai.fifthLevel) {
                            return ai.fifthLevel == ai.activity.userSeat ? selectMeld(ai.midCards, true) : selectMeld(ai.midCards, false);
                        }
                        // Distance 1: selectPung; hand[1] at minLength, firstLevel or thirdLevel
                        // gives index 0, 1 or 2.
                        if (ai.roundCount == ai.minLength) {
                            if (ai.isFirstTurn && hand.size() == 2) {
                                if (((Integer) hand.get(1)).intValue() == ai.minLength) {
                                    pending = (String) ai.playedCards.get(0);
                                } else if (((Integer) hand.get(1)).intValue() == ai.firstLevel) {
                                    pending = (String) ai.playedCards.get(1);
                                } else if (((Integer) hand.get(1)).intValue() == ai.thirdLevel) {
                                    pending = (String) ai.playedCards.get(2);
                                }
                            }
                            return ai.minLength == ai.activity.userSeat ? selectPung(ai.midCards, true) : selectPung(ai.midCards, false);
                        }
                    }
                    // No tile and roundCount pair matched: pending is cleared and N is also the
                    // returned value.
                    pending = "N";
                    return "N";
                }
            // Other modes: the same dispatch and rotation, but the reorder runs without the
            // equal-size test and pending is set on any first turn without the two-entry test, so
            // hand must already point at a list with at least two entries.
            default:
                {
                    CardAi ai = state;
                    if (ai.isFirstTurn) {
                        // Same reorder as mode 0: hand becomes the list holding tile in its first
                        // two entries, swapped so tile is at index 0.
                        if (((Integer) ai.handCards.get(0)).intValue() != tile && ((Integer) ai.handCards.get(1)).intValue() != tile) {
                            hand = ai.tableCards;
                            if (((Integer) ai.tableCards.get(1)).intValue() == tile) {
                                Collections.swap(hand, 0, 1);
                            }
                        } else {
                            hand = ai.handCards;
                            if (((Integer) ai.handCards.get(1)).intValue() == tile) {
                                Collections.swap(hand, 0, 1);
                            }
                        }
                    }
                    // tile at firstLevel with pool pendingPlays; the roundCount cases below follow
                    // the same rotation as mode 0.
                    if (tile == ai.firstLevel) {
                        if (ai.roundCount == ai.firstLevel) {
                            return ai.firstLevel == ai.activity.userSeat ? selectMeld(ai.pendingPlays, true) : selectMeld(ai.pendingPlays, false);
                        }
                        // Distance 1: selectPung, pending index 0, 1 or 2 for hand[1] at
                        // thirdLevel, fifthLevel or minLength.
                        if (ai.roundCount == ai.thirdLevel) {
                            if (ai.isFirstTurn) {
                                if (((Integer) hand.get(1)).intValue() == ai.thirdLevel) {
                                    pending = (String) ai.playedCards.get(0);
                                } else if (((Integer) hand.get(1)).intValue() == ai.fifthLevel) {
                                    pending = (String) ai.playedCards.get(1);
                                } else if (((Integer) hand.get(1)).intValue() == ai.minLength) {
                                    pending = (String) ai.playedCards.get(2);
                                }
                            }
                            return ai.thirdLevel == ai.activity.userSeat ? selectPung(ai.pendingPlays, true) : selectPung(ai.pendingPlays, false);
                        }
                        // Distance 2: selectKong, pending index 0 or 1 for hand[1] at fifthLevel
                        // or minLength.
                        if (ai.roundCount == ai.fifthLevel) {
                            if (ai.isFirstTurn) {
                                if (((Integer) hand.get(1)).intValue() == ai.fifthLevel) {
                                    pending = (String) ai.playedCards.get(0);
                                } else if (((Integer) hand.get(1)).intValue() == ai.minLength) {
                                    pending = (String) ai.playedCards.get(1);
                                }
                            }
                            return ai.activity.userSeat == ai.fifthLevel ? selectKong(ai.pendingPlays, true) : selectKong(ai.pendingPlays, false);
                        }
                        // Distance 3: selectChow, pending from playedCards[0] when hand[1] is
                        // minLength.
                        if (ai.roundCount == ai.minLength) {
                            if (ai.isFirstTurn && ((Integer) hand.get(1)).intValue() == ai.minLength) {
                                pending = (String) ai.playedCards.get(0);
                            }
                            return ai.minLength == ai.activity.userSeat ? selectChow(ai.pendingPlays, true) : selectChow(ai.pendingPlays, false);
                        }
                    } else if (tile == ai.thirdLevel) {
                        // tile at thirdLevel with pool highCards; roundCount at firstLevel is
                        // distance 3, so selectChow.
                        if (ai.roundCount == ai.firstLevel) {
                            if (ai.isFirstTurn && ((Integer) hand.get(1)).intValue() == ai.firstLevel) {
                                pending = (String) ai.playedCards.get(0);
                            }
                            return ai.firstLevel == ai.activity.userSeat ? selectChow(ai.highCards, true) : selectChow(ai.highCards, false);
                        }
                        // Distance 0: selectMeld.
                        if (ai.roundCount == ai.thirdLevel) {
                            return ai.thirdLevel == ai.activity.userSeat ? selectMeld(ai.highCards, true) : selectMeld(ai.highCards, false);
                        }
                        // Distance 1: selectPung, index 0, 1, 2 for fifthLevel, minLength,
                        // firstLevel.
                        if (ai.roundCount == ai.fifthLevel) {
                            if (ai.isFirstTurn) {
                                if (((Integer) hand.get(1)).intValue() == ai.fifthLevel) {
                                    pending = (String) ai.playedCards.get(0);
                                } else if (((Integer) hand.get(1)).intValue() == ai.minLength) {
                                    pending = (String) ai.playedCards.get(1);
                                } else if (((Integer) hand.get(1)).intValue() == ai.firstLevel) {
                                    pending = (String) ai.playedCards.get(2);
                                }
                            }
                            return ai.fifthLevel == ai.activity.userSeat ? selectPung(ai.highCards, true) : selectPung(ai.highCards, false);
                        }
                        // Distance 2: selectKong, index 0 or 1 for minLength or firstLevel.
                        if (ai.roundCount == ai.minLength) {
                            if (ai.isFirstTurn) {
                                if (((Integer) hand.get(1)).intValue() == ai.minLength) {
                                    pending = (String) ai.playedCards.get(0);
                                } else if (((Integer) hand.get(1)).intValue() == ai.firstLevel) {
                                    pending = (String) ai.playedCards.get(1);
                                }
                            }
                            return ai.activity.userSeat == ai.minLength ? selectKong(ai.highCards, true) : selectKong(ai.highCards, false);
                        }
                    } else if (tile == ai.fifthLevel) {
                        // tile at fifthLevel with pool midCards; roundCount at firstLevel is
                        // distance 2, so selectKong with index 0 or 1 for firstLevel or
                        // thirdLevel.
                        if (ai.roundCount == ai.firstLevel) {
                            if (ai.isFirstTurn) {
                                if (((Integer) hand.get(1)).intValue() == ai.firstLevel) {
                                    pending = (String) ai.playedCards.get(0);
                                } else if (((Integer) hand.get(1)).intValue() == ai.thirdLevel) {
                                    pending = (String) ai.playedCards.get(1);
                                }
                            }
                            return ai.activity.userSeat == ai.firstLevel ? selectKong(ai.midCards, true) : selectKong(ai.midCards, false);
                        }
                        // Distance 3: selectChow, pending from playedCards[0] when hand[1] is
                        // thirdLevel.
                        if (ai.roundCount == ai.thirdLevel) {
                            if (ai.isFirstTurn && ((Integer) hand.get(1)).intValue() == ai.thirdLevel) {
                                pending = (String) ai.playedCards.get(0);
                            }
                            return ai.thirdLevel == ai.activity.userSeat ? selectChow(ai.midCards, true) : selectChow(ai.midCards, false);
                        }
                        // Distance 0: selectMeld.
                        if (ai.roundCount == ai.fifthLevel) {
                            return ai.fifthLevel == ai.activity.userSeat ? selectMeld(ai.midCards, true) : selectMeld(ai.midCards, false);
                        }
                        // Distance 1: selectPung, index 0, 1, 2 for minLength, firstLevel,
                        // thirdLevel.
                        if (ai.roundCount == ai.minLength) {
                            if (ai.isFirstTurn) {
                                if (((Integer) hand.get(1)).intValue() == ai.minLength) {
                                    pending = (String) ai.playedCards.get(0);
                                } else if (((Integer) hand.get(1)).intValue() == ai.firstLevel) {
                                    pending = (String) ai.playedCards.get(1);
                                } else if (((Integer) hand.get(1)).intValue() == ai.thirdLevel) {
                                    pending = (String) ai.playedCards.get(2);
                                }
                            }
                            return ai.minLength == ai.activity.userSeat ? selectPung(ai.midCards, true) : selectPung(ai.midCards, false);
                        }
                    }
                    // No pair matched: pending cleared and N returned.
                    pending = "N";
                    return "N";
                }
        }
    }

    /**
     * Selector for distance 0 in pickByTile; it reads ai.lastPlayed rather than playedCards.
     * Order: follow the suit of lastPlayed on later turns with canTag; rank-14 and rank-13
     * releases per suit on first turns with canTag; the tag card on later turns; rank-14 releases
     * again; then a non-trump or trump discard with K-3 replacements. Mode 0 gates releases on
     * seat flags and state values equal to 2, the default case on aceGone.
     */
    public final String selectMeld(ArrayList pool, boolean canTag) {
        switch (mode) {
            // Mode 0 path.
            case 0:
                {
                    CardAi ai = state;
                    String card;
                    // canTag branch, split by first turn.
                    if (canTag) {
                        // Later turns with canTag: if the pool has the suit of lastPlayed, the 5
                        // of that suit is played when present, otherwise the lowest card of that
                        // suit.
                        if (!ai.isFirstTurn) {
                            if (CardAi.containsSuit(CardAi.suitOf(ai.lastPlayed), pool)) {
                                if (CardAi.hasMatchingBoth(pool, "5", CardAi.suitOf(ai.lastPlayed))) {
                                    card = CardAi.findCardWithBoth(pool, "5", CardAi.suitOf(ai.lastPlayed));
                                    pending = "N";
                                    return card;
                                }
                                if (!CardAi.hasMatchingBoth(pool, "5", CardAi.suitOf(ai.lastPlayed))) {
                                    // The lowest of that suit is swapped for the next lowest only
                                    // when it is K-3 and hasNextLowestOfSuit finds one; otherwise
                                    // K-3 itself is returned.
                                    card = CardAi.pickLowestOfSuit(CardAi.suitOf(ai.lastPlayed), pool);
                                    if (card.contains("K-3") && CardAi.hasNextLowestOfSuit(CardAi.suitOf(ai.lastPlayed), pool)) {
                                        // Fixed trace marker written before the swap.
                                        Logger.Print("FFFFFFFFFFFFF 5");
                                        card = CardAi.pickNextLowestOfSuit(CardAi.suitOf(ai.lastPlayed), pool);
                                        pending = "N";
                                        return card;
                                    }
                                    pending = "N";
                                    return card;
                                }
                                if (CardAi.suitOf(ai.lastPlayed).equals("K")) {
                                    if (!ai.activity.suitCut[0] || ai.trumpSuit.equals("K")) {
                                        if (CardAi.hasAceOfSuit(CardAi.suitOf(ai.lastPlayed), pool)) {
                                            if (ai.isSecondPlayer) {
                                                card = CardAi.findAceOfSuit(CardAi.suitOf(ai.lastPlayed), pool);
                                                pending = "N";
                                                return card;
                                            }
                                            if (PlayingActivity.isCardSafe("K-14", pool)) {
                                                card = CardAi.findAceOfSuit(CardAi.suitOf(ai.lastPlayed), pool);
                                                pending = "N";
                                                return card;
                                            }
                                        }
                                        if (CardAi.hasMatchingBoth(pool, "13", "K") && ai.activity.kaliState == 2) {
                                            card = CardAi.findCardWithBoth(pool, "13", "K");
                                            pending = "N";
                                            return card;
                                        }
                                    }
                                } else if (CardAi.suitOf(ai.lastPlayed).equals("L")) {
                                    if (!ai.activity.suitCut[1] || ai.trumpSuit.equals("L")) {
                                        if (CardAi.hasAceOfSuit(CardAi.suitOf(ai.lastPlayed), pool)) {
                                            if (ai.hasBid) {
                                                card = CardAi.findAceOfSuit(CardAi.suitOf(ai.lastPlayed), pool);
                                                pending = "N";
                                                return card;
                                            }
                                            if (PlayingActivity.isCardSafe("L-14", pool)) {
                                                card = CardAi.findAceOfSuit(CardAi.suitOf(ai.lastPlayed), pool);
                                                pending = "N";
                                                return card;
                                            }
                                        }
                                        if (CardAi.hasMatchingBoth(pool, "13", "L") && ai.activity.lalState == 2) {
                                            card = CardAi.findCardWithBoth(pool, "13", "L");
                                            pending = "N";
                                            return card;
                                        }
                                    }
                                } else if (CardAi.suitOf(ai.lastPlayed).equals("S")) {
                                    if (!ai.activity.suitCut[2] || ai.trumpSuit.equals("S")) {
                                        if (CardAi.hasAceOfSuit(CardAi.suitOf(ai.lastPlayed), pool)) {
                                            if (ai.isFinished) {
                                                card = CardAi.findAceOfSuit(CardAi.suitOf(ai.lastPlayed), pool);
                                                pending = "N";
                                                return card;
                                            }
                                            if (PlayingActivity.isCardSafe("S-14", pool)) {
                                                card = CardAi.findAceOfSuit(CardAi.suitOf(ai.lastPlayed), pool);
                                                pending = "N";
                                                return card;
                                            }
                                        }
                                        if (CardAi.hasMatchingBoth(pool, "13", "S") && ai.activity.circuitState == 2) {
                                            card = CardAi.findCardWithBoth(pool, "13", "S");
                                            pending = "N";
                                            return card;
                                        }
                                    }
                                } else if (CardAi.suitOf(ai.lastPlayed).equals("F") && (!ai.activity.suitCut[3] || ai.trumpSuit.equals("F"))) {
                                    if (CardAi.hasAceOfSuit(CardAi.suitOf(ai.lastPlayed), pool)) {
                                        if (ai.isLeader) {
                                            card = CardAi.findAceOfSuit(CardAi.suitOf(ai.lastPlayed), pool);
                                            pending = "N";
                                            return card;
                                        }
                                        if (PlayingActivity.isCardSafe("F-14", pool)) {
                                            card = CardAi.findAceOfSuit(CardAi.suitOf(ai.lastPlayed), pool);
                                            pending = "N";
                                            return card;
                                        }
                                    }
                                    if (CardAi.hasMatchingBoth(pool, "13", "F") && ai.activity.fullyState == 2) {
                                        card = CardAi.findCardWithBoth(pool, "13", "F");
                                        pending = "N";
                                        return card;
                                    }
                                }
                                card = CardAi.pickLowestOfSuit(CardAi.suitOf(ai.lastPlayed), pool);
                                if (!card.contains("K-3")) {
                                    if (card.contains("5")) {
                                        if (CardAi.hasSafeCardOfSuit(CardAi.suitOf(ai.lastPlayed), pool)) {
                                            card = CardAi.pickSafeCardOfSuit(CardAi.suitOf(ai.lastPlayed), pool);
                                            pending = "N";
                                            return card;
                                        }
                                        if (CardAi.hasRankAbove(pool, CardAi.suitOf(ai.lastPlayed), "5")) {
                                            card = ai.pickCardAboveRank(pool, CardAi.suitOf(ai.lastPlayed), "5");
                                        }
                                    }
                                    pending = "N";
                                    return card;
                                }
                                if (CardAi.hasNextLowestOfSuit(CardAi.suitOf(ai.lastPlayed), pool)) {
                                    Logger.Print("FFFFFFFFFFFFF 5");
                                    String alternative = CardAi.pickNextLowestOfSuit(CardAi.suitOf(ai.lastPlayed), pool);
                                    card = alternative.contains("5") && CardAi.hasSafeCardOfSuit(CardAi.suitOf(ai.lastPlayed), pool) ? CardAi.pickSafeCardOfSuit(CardAi.suitOf(ai.lastPlayed), pool) : alternative;
                                    pending = "N";
                                    return card;
                                }
                                card = CardAi.pickCardWithoutSuit(ai.trumpSuit, pool);
                                if (card.contains("K-3")) {
                                    if (CardAi.hasNextLowestOfSuit("N", pool)) {
                                        Logger.Print("FFFFFFFFFFFFF 5");
                                        pending = "N";
                                        return CardAi.pickNextLowestOfSuit("N", pool);
                                    }
                                    Logger.Print("FFFFFFFFFFFFF 6");
                                    pending = "N";
                                    return card;
                                }
                            }
                        } else {
                            // First turn with canTag: findAceOfSuit for K, L, S, F in that order.
                            // Each needs its suitCut flag false or trump equal to that suit, plus
                            // a seat flag (isSecondPlayer for K, hasBid for L, isFinished for S,
                            // isLeader for F) or isCardSafe on that suit's -14 card.
                            if (CardAi.hasAceOfSuit("K", pool) && (!ai.activity.suitCut[0] || ai.trumpSuit.equals("K"))
                                    && (ai.isSecondPlayer || PlayingActivity.isCardSafe("K-14", pool))) {
                                card = CardAi.findAceOfSuit("K", pool);
                                Logger.Print("sosyo.isfirstkaliAcesend 2 : " + ai.isSecondPlayer);
                                pending = "N";
                                return card;
                            }
                            if (CardAi.hasAceOfSuit("L", pool) && (!ai.activity.suitCut[1] || ai.trumpSuit.equals("L"))
                                    && (ai.hasBid || PlayingActivity.isCardSafe("L-14", pool))) {
                                card = CardAi.findAceOfSuit("L", pool);
                                Logger.Print("sosyo.isfirstlalAcesend 2 : " + ai.hasBid);
                                pending = "N";
                                return card;
                            }
                            if (CardAi.hasAceOfSuit("S", pool) && (!ai.activity.suitCut[2] || ai.trumpSuit.equals("S"))
                                    && (ai.isFinished || PlayingActivity.isCardSafe("S-14", pool))) {
                                card = CardAi.findAceOfSuit("S", pool);
                                Logger.Print("sosyo.isfirstcircuitAcesend 2 : " + ai.isFinished);
                                pending = "N";
                                return card;
                            }
                            if (CardAi.hasAceOfSuit("F", pool) && (!ai.activity.suitCut[3] || ai.trumpSuit.equals("F"))
                                    && (ai.isLeader || PlayingActivity.isCardSafe("F-14", pool))) {
                                card = CardAi.findAceOfSuit("F", pool);
                                Logger.Print("sosyo.isfirstfullyAcesend 2 : " + ai.isLeader);
                                pending = "N";
                                return card;
                            }
                            // Then the rank-13 cards of each suit, gated by activity.kaliState,
                            // lalState, circuitState or fullyState equal to 2 and the same
                            // suitCut-or-trump test.
                            if (CardAi.hasMatchingBoth(pool, "13", "K")) {
                                PlayingActivity activity = ai.activity;
                                if (activity.kaliState == 2 && (!activity.suitCut[0] || ai.trumpSuit.equals("K"))) {
                                    card = CardAi.findCardWithBoth(pool, "13", "K");
                                    pending = "N";
                                    return card;
                                }
                            }
                            if (CardAi.hasMatchingBoth(pool, "13", "L")) {
                                PlayingActivity activity = ai.activity;
                                if (activity.lalState == 2 && (!activity.suitCut[1] || ai.trumpSuit.equals("L"))) {
                                    card = CardAi.findCardWithBoth(pool, "13", "L");
                                    pending = "N";
                                    return card;
                                }
                            }
                            if (CardAi.hasMatchingBoth(pool, "13", "S")) {
                                PlayingActivity activity = ai.activity;
                                if (activity.circuitState == 2 && (!activity.suitCut[2] || ai.trumpSuit.equals("S"))) {
                                    card = CardAi.findCardWithBoth(pool, "13", "S");
                                    pending = "N";
                                    return card;
                                }
                            }
                            if (CardAi.hasMatchingBoth(pool, "13", "F")) {
                                PlayingActivity activity = ai.activity;
                                if (activity.fullyState == 2 && (!activity.suitCut[3] || ai.trumpSuit.equals("F"))) {
                                    card = CardAi.findCardWithBoth(pool, "13", "F");
                                    pending = "N";
                                    return card;
                                }
                            }
                        }
                    }
                    // Later turns that reach here, with or without canTag: the tag card when
                    // matchesTagSelection finds its number in the pool; no suit test is added on
                    // this path.
                    if (!ai.isFirstTurn) {
                        String tagNumber = ActivityUtils.getTagNumber(ai.activity.tagView);
                        if (ActivityUtils.matchesTagSelection(ai.activity.tagView, pool, tagNumber)) {
                            card = CardAi.findCardWithBoth(pool, ActivityUtils.getTagNumber(ai.activity.tagView), CardAi.suitOf(ai.activity.tagView.getTag().toString()));
                            pending = "N";
                            return card;
                        }
                    }
                    // Rank-14 release for any turn, with the same per-suit conditions as the
                    // first-turn block; the log line records the seat flag that was read.
                    if (CardAi.hasAceOfSuit("K", pool) && (!ai.activity.suitCut[0] || ai.trumpSuit.equals("K"))
                            && (ai.isSecondPlayer || PlayingActivity.isCardSafe("K-14", pool))) {
                        card = CardAi.findAceOfSuit("K", pool);
                        Logger.Print("sosyo.isfirstkaliAcesend 1 : " + ai.isSecondPlayer);
                        pending = "N";
                        return card;
                    }
                    if (CardAi.hasAceOfSuit("L", pool) && (!ai.activity.suitCut[1] || ai.trumpSuit.equals("L"))
                            && (ai.hasBid || PlayingActivity.isCardSafe("L-14", pool))) {
                        card = CardAi.findAceOfSuit("L", pool);
                        Logger.Print("sosyo.isfirstlalAcesend 1 : " + ai.hasBid);
                        pending = "N";
                        return card;
                    }
                    if (CardAi.hasAceOfSuit("S", pool) && (!ai.activity.suitCut[2] || ai.trumpSuit.equals("S"))
                            && (ai.isFinished || PlayingActivity.isCardSafe("S-14", pool))) {
                        card = CardAi.findAceOfSuit("S", pool);
                        Logger.Print("sosyo.isfirstcircuitAcesend 1 : " + ai.isFinished);
                        pending = "N";
                        return card;
                    }
                    if (CardAi.hasAceOfSuit("F", pool) && (!ai.activity.suitCut[3] || ai.trumpSuit.equals("F"))
                            && (ai.isLeader || PlayingActivity.isCardSafe("F-14", pool))) {
                        card = CardAi.findAceOfSuit("F", pool);
                        Logger.Print("sosyo.isfirstfullyAcesend 1 : " + ai.isLeader);
                        pending = "N";
                        return card;
                    }
                    // No release: discard a card outside the trump suit when hasCardWithoutSuit
                    // finds one.
                    if (CardAi.hasCardWithoutSuit(ai.trumpSuit, pool)) {
                        card = CardAi.pickCardWithoutSuit(ai.trumpSuit, pool);
                        // K-3 picked: replaced by pickSafeCard when hasRankAboveThree, else
                        // pickMidCard, else pickAnyCard, else a card above 9 under N; K-3 remains
                        // only if all of these are missing.
                        if (card.contains("K-3")) {
                            if (CardAi.hasRankAboveThree(pool)) {
                                Logger.Print("FFFFFFFFFFFFF 5");
                                pending = "N";
                                card = CardAi.pickSafeCard(pool);
                            } else if (CardAi.hasMidCard(pool)) {
                                card = CardAi.pickMidCard(pool);
                                pending = "N";
                            } else {
                                if (CardAi.hasAnyNonK3(pool)) {
                                    card = CardAi.pickAnyCard(pool);
                                } else if (CardAi.hasRankAbove(pool, "N", "9")) {
                                    card = ai.pickCardAboveRank(pool, "N", "9");
                                    pending = "N";
                                    return card;
                                }
                                pending = "N";
                            }
                        } else {
                            // A pick other than K-3 is still replaced by pickSafeCard when
                            // hasRankAboveThree, else by pickMidCard, else by pickAnyCard; the
                            // pickCardWithoutSuit card survives only when all three are missing.
                            Logger.Print("FFFFFFFFFFFFF 7");
                            if (CardAi.hasRankAboveThree(pool)) {
                                Logger.Print("FFFFFFFFFFFFF 5");
                                card = CardAi.pickSafeCard(pool);
                                pending = "N";
                            } else {
                                card = CardAi.hasMidCard(pool) ? CardAi.pickMidCard(pool) : CardAi.hasAnyNonK3(pool) ? CardAi.pickAnyCard(pool) : card;
                                pending = "N";
                            }
                        }
                    } else {
                        // Every pool card is trump: the lowest trump, with K-3 raised to a trump
                        // above 4 when possible.
                        card = CardAi.pickLowestOfSuit(ai.trumpSuit, pool);
                        if (card.contains("K-3")) {
                            if (CardAi.hasRankAbove(pool, ai.trumpSuit, "4")) {
                                Logger.Print("FFFFFFFFFFFFF 8");
                                pending = "N";
                                card = ai.pickCardAboveRank(pool, ai.trumpSuit, "4");
                            } else {
                                Logger.Print("FFFFFFFFFFFFF 9");
                                pending = "N";
                            }
                        } else {
                            Logger.Print("FFFFFFFFFFFFF 10");
                            pending = "N";
                        }
                    }
                    return card;
                }
            // Other modes: the same order as mode 0 without seat flags; a rank-14 card is released
            // whenever its suit is not cut or is trump, and a rank-13 card when activity.aceGone
            // for its suit is set.
            default:
                {
                    CardAi ai = state;
                    String card;
                    if (canTag) {
                        // Later turns with canTag: the 5 of the lastPlayed suit, else the lowest
                        // of that suit with no K-3 swap.
                        if (!ai.isFirstTurn) {
                            if (CardAi.containsSuit(CardAi.suitOf(ai.lastPlayed), pool)) {
                                if (CardAi.hasMatchingBoth(pool, "5", CardAi.suitOf(ai.lastPlayed))) {
                                    card = CardAi.findCardWithBoth(pool, "5", CardAi.suitOf(ai.lastPlayed));
                                    pending = "N";
                                    return card;
                                }
                                if (!CardAi.hasMatchingBoth(pool, "5", CardAi.suitOf(ai.lastPlayed))) {
                                    card = CardAi.pickLowestOfSuit(CardAi.suitOf(ai.lastPlayed), pool);
                                    pending = "N";
                                    return card;
                                }
                                if (CardAi.suitOf(ai.lastPlayed).equals("K")) {
                                    if (!ai.activity.suitCut[0] || ai.trumpSuit.equals("K")) {
                                        if (CardAi.hasAceOfSuit(CardAi.suitOf(ai.lastPlayed), pool)) {
                                            card = CardAi.findAceOfSuit(CardAi.suitOf(ai.lastPlayed), pool);
                                            pending = "N";
                                            return card;
                                        }
                                        if (CardAi.hasMatchingBoth(pool, "13", "K") && ai.activity.aceGone[0]) {
                                            card = CardAi.findCardWithBoth(pool, "13", "K");
                                            pending = "N";
                                            return card;
                                        }
                                    }
                                } else if (CardAi.suitOf(ai.lastPlayed).equals("L")) {
                                    if (!ai.activity.suitCut[1] || ai.trumpSuit.equals("L")) {
                                        if (CardAi.hasAceOfSuit(CardAi.suitOf(ai.lastPlayed), pool)) {
                                            card = CardAi.findAceOfSuit(CardAi.suitOf(ai.lastPlayed), pool);
                                            pending = "N";
                                            return card;
                                        }
                                        if (CardAi.hasMatchingBoth(pool, "13", "L") && ai.activity.aceGone[1]) {
                                            card = CardAi.findCardWithBoth(pool, "13", "L");
                                            pending = "N";
                                            return card;
                                        }
                                    }
                                } else if (CardAi.suitOf(ai.lastPlayed).equals("S")) {
                                    if (!ai.activity.suitCut[2] || ai.trumpSuit.equals("S")) {
                                        if (CardAi.hasAceOfSuit(CardAi.suitOf(ai.lastPlayed), pool)) {
                                            card = CardAi.findAceOfSuit(CardAi.suitOf(ai.lastPlayed), pool);
                                            pending = "N";
                                            return card;
                                        }
                                        if (CardAi.hasMatchingBoth(pool, "13", "S") && ai.activity.aceGone[2]) {
                                            card = CardAi.findCardWithBoth(pool, "13", "S");
                                            pending = "N";
                                            return card;
                                        }
                                    }
                                } else if (CardAi.suitOf(ai.lastPlayed).equals("F") && (!ai.activity.suitCut[3] || ai.trumpSuit.equals("F"))) {
                                    if (CardAi.hasAceOfSuit(CardAi.suitOf(ai.lastPlayed), pool)) {
                                        card = CardAi.findAceOfSuit(CardAi.suitOf(ai.lastPlayed), pool);
                                        pending = "N";
                                        return card;
                                    }
                                    if (CardAi.hasMatchingBoth(pool, "13", "F") && ai.activity.aceGone[3]) {
                                        card = CardAi.findCardWithBoth(pool, "13", "F");
                                        pending = "N";
                                        return card;
                                    }
                                }
                                card = CardAi.pickLowestOfSuit(CardAi.suitOf(ai.lastPlayed), pool);
                                if (!card.contains("K-3")) {
                                    if (card.contains("5")) {
                                        if (CardAi.hasSafeCardOfSuit(CardAi.suitOf(ai.lastPlayed), pool)) {
                                            card = CardAi.pickSafeCardOfSuit(CardAi.suitOf(ai.lastPlayed), pool);
                                            pending = "N";
                                            return card;
                                        }
                                        if (CardAi.hasRankAbove(pool, CardAi.suitOf(ai.lastPlayed), "5")) {
                                            card = ai.pickCardAboveRank(pool, CardAi.suitOf(ai.lastPlayed), "5");
                                        }
                                    }
                                    pending = "N";
                                    return card;
                                }
                                if (CardAi.hasNextLowestOfSuit(CardAi.suitOf(ai.lastPlayed), pool)) {
                                    Logger.Print("FFFFFFFFFFFFF 5");
                                    String alternative = CardAi.pickNextLowestOfSuit(CardAi.suitOf(ai.lastPlayed), pool);
                                    card = alternative.contains("5") && CardAi.hasSafeCardOfSuit(CardAi.suitOf(ai.lastPlayed), pool) ? CardAi.pickSafeCardOfSuit(CardAi.suitOf(ai.lastPlayed), pool) : alternative;
                                    pending = "N";
                                    return card;
                                }
                                card = CardAi.pickCardWithoutSuit(ai.trumpSuit, pool);
                                if (card.contains("K-3")) {
                                    if (CardAi.hasNextLowestOfSuit("N", pool)) {
                                        Logger.Print("FFFFFFFFFFFFF 5");
                                        pending = "N";
                                        return CardAi.pickNextLowestOfSuit("N", pool);
                                    }
                                    Logger.Print("FFFFFFFFFFFFF 6");
                                    pending = "N";
                                    return card;
                                }
                            }
                        } else {
                            // First turn with canTag: rank-14 card of K, L, S, F in order, needing
                            // only suitCut false or the suit as trump.
                            if (CardAi.hasAceOfSuit("K", pool) && (!ai.activity.suitCut[0] || ai.trumpSuit.equals("K"))) {
                                card = CardAi.findAceOfSuit("K", pool);
                                pending = "N";
                                return card;
                            }
                            if (CardAi.hasAceOfSuit("L", pool) && (!ai.activity.suitCut[1] || ai.trumpSuit.equals("L"))) {
                                card = CardAi.findAceOfSuit("L", pool);
                                pending = "N";
                                return card;
                            }
                            if (CardAi.hasAceOfSuit("S", pool) && (!ai.activity.suitCut[2] || ai.trumpSuit.equals("S"))) {
                                card = CardAi.findAceOfSuit("S", pool);
                                pending = "N";
                                return card;
                            }
                            if (CardAi.hasAceOfSuit("F", pool) && (!ai.activity.suitCut[3] || ai.trumpSuit.equals("F"))) {
                                card = CardAi.findAceOfSuit("F", pool);
                                pending = "N";
                                return card;
                            }
                            // Rank-13 cards need aceGone at the suit's index (K 0, L 1, S 2, F 3)
                            // as well as the suitCut-or-trump test.
                            if (CardAi.hasMatchingBoth(pool, "13", "K")) {
                                PlayingActivity activity = ai.activity;
                                if (activity.aceGone[0] && (!activity.suitCut[0] || ai.trumpSuit.equals("K"))) {
                                    card = CardAi.findCardWithBoth(pool, "13", "K");
                                    pending = "N";
                                    return card;
                                }
                            }
                            if (CardAi.hasMatchingBoth(pool, "13", "L")) {
                                PlayingActivity activity = ai.activity;
                                if (activity.aceGone[1] && (!activity.suitCut[1] || ai.trumpSuit.equals("L"))) {
                                    card = CardAi.findCardWithBoth(pool, "13", "L");
                                    pending = "N";
                                    return card;
                                }
                            }
                            if (CardAi.hasMatchingBoth(pool, "13", "S")) {
                                PlayingActivity activity = ai.activity;
                                if (activity.aceGone[2] && (!activity.suitCut[2] || ai.trumpSuit.equals("S"))) {
                                    card = CardAi.findCardWithBoth(pool, "13", "S");
                                    pending = "N";
                                    return card;
                                }
                            }
                            if (CardAi.hasMatchingBoth(pool, "13", "F")) {
                                PlayingActivity activity = ai.activity;
                                if (activity.aceGone[3] && (!activity.suitCut[3] || ai.trumpSuit.equals("F"))) {
                                    card = CardAi.findCardWithBoth(pool, "13", "F");
                                    pending = "N";
                                    return card;
                                }
                            }
                        }
                    }
                    // Later turns: the tag card when its number is in the pool.
                    if (!ai.isFirstTurn) {
                        String tagNumber = ActivityUtils.getTagNumber(ai.activity.tagView);
                        if (ActivityUtils.matchesTagSelection(ai.activity.tagView, pool, tagNumber)) {
                            card = CardAi.findCardWithBoth(pool, ActivityUtils.getTagNumber(ai.activity.tagView), CardAi.suitOf(ai.activity.tagView.getTag().toString()));
                            pending = "N";
                            return card;
                        }
                    }
                    // Rank-14 release as an if-else chain; a release assigns card and skips the
                    // discard branches, reaching the single return at the end.
                    if (CardAi.hasAceOfSuit("K", pool) && (!ai.activity.suitCut[0] || ai.trumpSuit.equals("K"))) {
                        card = CardAi.findAceOfSuit("K", pool);
                        pending = "N";
                    } else if (CardAi.hasAceOfSuit("L", pool) && (!ai.activity.suitCut[1] || ai.trumpSuit.equals("L"))) {
                        card = CardAi.findAceOfSuit("L", pool);
                        pending = "N";
                    } else if (CardAi.hasAceOfSuit("S", pool) && (!ai.activity.suitCut[2] || ai.trumpSuit.equals("S"))) {
                        card = CardAi.findAceOfSuit("S", pool);
                        pending = "N";
                    } else if (CardAi.hasAceOfSuit("F", pool) && (!ai.activity.suitCut[3] || ai.trumpSuit.equals("F"))) {
                        card = CardAi.findAceOfSuit("F", pool);
                        pending = "N";
                    } else if (CardAi.hasCardWithoutSuit(ai.trumpSuit, pool)) {
                        // Same discard rules as mode 0: a non-trump card with K-3 replaced, or a
                        // non-K-3 card still replaced by pickSafeCard, pickMidCard or pickAnyCard
                        // in that order.
                        card = CardAi.pickCardWithoutSuit(ai.trumpSuit, pool);
                        if (card.contains("K-3")) {
                            if (CardAi.hasRankAboveThree(pool)) {
                                Logger.Print("FFFFFFFFFFFFF 5");
                                pending = "N";
                                card = CardAi.pickSafeCard(pool);
                            } else if (CardAi.hasMidCard(pool)) {
                                card = CardAi.pickMidCard(pool);
                                pending = "N";
                            } else {
                                if (CardAi.hasAnyNonK3(pool)) {
                                    card = CardAi.pickAnyCard(pool);
                                } else if (CardAi.hasRankAbove(pool, "N", "9")) {
                                    card = ai.pickCardAboveRank(pool, "N", "9");
                                    pending = "N";
                                    return card;
                                }
                                pending = "N";
                            }
                        } else {
                            Logger.Print("FFFFFFFFFFFFF 7");
                            if (CardAi.hasRankAboveThree(pool)) {
                                Logger.Print("FFFFFFFFFFFFF 5");
                                card = CardAi.pickSafeCard(pool);
                                pending = "N";
                            } else {
                                card = CardAi.hasMidCard(pool) ? CardAi.pickMidCard(pool) : CardAi.hasAnyNonK3(pool) ? CardAi.pickAnyCard(pool) : card;
                                pending = "N";
                            }
                        }
                    } else {
                        // Every pool card is trump: the lowest trump, K-3 raised to a trump above
                        // 4 when possible.
                        card = CardAi.pickLowestOfSuit(ai.trumpSuit, pool);
                        if (card.contains("K-3")) {
                            if (CardAi.hasRankAbove(pool, ai.trumpSuit, "4")) {
                                Logger.Print("FFFFFFFFFFFFF 8");
                                pending = "N";
                                card = ai.pickCardAboveRank(pool, ai.trumpSuit, "4");
                            } else {
                                Logger.Print("FFFFFFFFFFFFF 9");
                                pending = "N";
                            }
                        } else {
                            Logger.Print("FFFFFFFFFFFFF 10");
                            pending = "N";
                        }
                    }
                    return card;
                }
        }
    }

    /**
     * Selector for distance 1 in pickByTile. Mode 0 delegates to selectPungState; the default case
     * runs the same three layers with some picks changed, and several of its branches assign card
     * and fall to the single return at the end instead of returning at once.
     */
    public final String selectPung(ArrayList pool, boolean canTag) {
        switch (mode) {
            case 0:
                // Mode 0 uses selectPungState with the same pool and canTag.
                return selectPungState(pool, canTag);
            default:
                {
                    // Same reads as selectPungState: playedCards must be non-empty, and leadRank
                    // is the highest lead-suit rank as text.
                    CardAi ai = state;
                    String leadCard = (String) ai.playedCards.get(0);
                    String leadSuit = CardAi.suitOf((String) ai.playedCards.get(0));
                    String leadRank = String.valueOf(ai.highestRankOfLeadSuit());
                    String card;
                    // First-turn layer, matching selectPungState's team K and K-3 token tests; a
                    // branch that finds no card falls through to the lead-suit layer.
                    if (ai.isFirstTurn) {
                        if (ai.teamNames.equals("K")) {
                            if (ai.hasCardWithToken("K-3")) {
                                if (ai.hasCardWithToken(ai.trumpSuit) && !ai.teamNames.equals(ai.trumpSuit)) {
                                    if (!CardAi.containsSuit(leadSuit, pool) && CardAi.containsSuit(ai.trumpSuit, pool)) {
                                        if (ai.trumpSuit.equals("K") && CardAi.hasAceOfSuit("K", pool) && !ai.activity.suitCut[0]) {
                                            card = CardAi.findAceOfSuit("K", pool);
                                            pending = "N";
                                            return card;
                                        }
                                        if (ActivityUtils.matchesSelection(ai.playedCards, ai.trumpSuit, pool, ai.trumpSuit)) {
                                            card = ActivityUtils.buildIndexedLabel(ai.playedCards, ai.trumpSuit, ai, pool, ai.trumpSuit);
                                            pending = "N";
                                            return card;
                                        }
                                    }
                                } else if (CardAi.containsSuit(leadSuit, pool)) {
                                    // Trump token, non-trump lead and pending in trump: top-trump
                                    // pending gives above 10 or the lead-suit 5; otherwise
                                    // pickSafeCardOfSuit then pickMidCardOfSuit.
                                    if (ai.hasCardWithToken(ai.trumpSuit) && !leadSuit.equals(ai.trumpSuit) && pending.contains(ai.trumpSuit)) {
                                        if (CardAi.pickHighestOfSuit(ai.trumpSuit, ai.playedCards).equals(pending)) {
                                            if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                                card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                                pending = "N";
                                                return card;
                                            }
                                            if (CardAi.hasMatchingBoth(pool, "5", leadSuit)) {
                                                card = CardAi.findCardWithBoth(pool, "5", leadSuit);
                                                pending = "N";
                                                return card;
                                            }
                                        } else if (!leadSuit.equals(ai.trumpSuit)) {
                                            if (CardAi.hasSafeCardOfSuit(leadSuit, pool)) {
                                                card = CardAi.pickSafeCardOfSuit(leadSuit, pool);
                                                pending = "N";
                                                return card;
                                            }
                                            if (CardAi.hasMidCardOfSuit(leadSuit, pool)) {
                                                card = CardAi.pickMidCardOfSuit(leadSuit, pool);
                                                pending = "N";
                                                return card;
                                            }
                                        } else if (leadSuit.equals(ai.trumpSuit) && ActivityUtils.matchesSelection(ai.playedCards, leadSuit, pool, leadSuit)) {
                                            card = ActivityUtils.buildIndexedLabel(ai.playedCards, leadSuit, ai, pool, leadSuit);
                                            pending = "N";
                                            return card;
                                        }
                                    }
                                    if (ActivityUtils.matchesSelection(ai.playedCards, leadSuit, pool, leadSuit)) {
                                        card = ActivityUtils.buildIndexedLabel(ai.playedCards, leadSuit, ai, pool, leadSuit);
                                        pending = "N";
                                        return card;
                                    }
                                } else if (CardAi.containsSuit(ai.trumpSuit, pool)) {
                                    if (ActivityUtils.matchesSelection(ai.playedCards, ai.trumpSuit, pool, ai.trumpSuit)) {
                                        card = ActivityUtils.buildIndexedLabel(ai.playedCards, ai.trumpSuit, ai, pool, ai.trumpSuit);
                                        pending = "N";
                                        return card;
                                    }
                                    if (!ai.hasTrumpCard()) {
                                        if (CardAi.hasRankAbove(pool, ai.trumpSuit, "10")) {
                                            card = ai.pickCardAboveRank(pool, ai.trumpSuit, "10");
                                            pending = "N";
                                            return card;
                                        }
                                        card = CardAi.pickLowestOfSuit(ai.trumpSuit, pool);
                                        pending = "N";
                                        return card;
                                    }
                                }
                            }
                        } else if (ai.hasCardWithToken("K-3")) {
                            if (ai.hasCardWithToken(ai.trumpSuit) && !ai.teamNames.equals(ai.trumpSuit)) {
                                if (!CardAi.containsSuit(leadSuit, pool) && CardAi.containsSuit(ai.trumpSuit, pool)) {
                                    if (ActivityUtils.matchesSelection(ai.playedCards, ai.trumpSuit, pool, ai.trumpSuit)) {
                                        card = ActivityUtils.buildIndexedLabel(ai.playedCards, ai.trumpSuit, ai, pool, ai.trumpSuit);
                                        pending = "N";
                                        return card;
                                    }
                                }
                            } else if (CardAi.containsSuit(leadSuit, pool)) {
                                if (ActivityUtils.matchesSelection(ai.playedCards, leadSuit, pool, leadSuit)) {
                                    card = ActivityUtils.buildIndexedLabel(ai.playedCards, leadSuit, ai, pool, leadSuit);
                                    pending = "N";
                                    return card;
                                }
                            } else if (CardAi.containsSuit(ai.trumpSuit, pool)) {
                                if (ActivityUtils.matchesSelection(ai.playedCards, ai.trumpSuit, pool, ai.trumpSuit)) {
                                    card = ActivityUtils.buildIndexedLabel(ai.playedCards, ai.trumpSuit, ai, pool, ai.trumpSuit);
                                    pending = "N";
                                    return card;
                                }
                            }
                        } else if (ai.hasTrumpCard() && !CardAi.containsSuit(leadSuit, pool)) {
                            // No K-3 token, trump in hand, no lead-suit card: when
                            // highestTrumpCard contains pending, the 3/K card or a card above 9
                            // under N.
                            if (ai.highestTrumpCard().contains(pending)) {
                                if (CardAi.hasMatchingBoth(pool, "3", "K")) {
                                    card = CardAi.findCardWithBoth(pool, "3", "K");
                                    pending = "N";
                                    return card;
                                }
                                if (CardAi.hasRankAbove(pool, "N", "9")) {
                                    card = ai.pickCardAboveRank(pool, "N", "9");
                                    pending = "N";
                                    return card;
                                }
                            }
                            if (CardAi.pickHighestOfSuit(ai.trumpSuit, ai.playedCards).contains(pending)) {
                                if (leadSuit.equals("K")) {
                                    if (CardAi.hasMatchingBoth(pool, "3", "K")) {
                                        card = CardAi.findCardWithBoth(pool, "3", "K");
                                        pending = "N";
                                        return card;
                                    }
                                } else if (!CardAi.containsSuit(leadSuit, pool)) {
                                    if (CardAi.hasMatchingBoth(pool, "3", "K")) {
                                        card = CardAi.findCardWithBoth(pool, "3", "K");
                                        pending = "N";
                                        return card;
                                    }
                                    if (CardAi.hasRankAbove(pool, "N", "9")) {
                                        card = ai.pickCardAboveRank(pool, "N", "9");
                                        pending = "N";
                                        return card;
                                    }
                                    if (CardAi.hasSuitCard("5", pool)) {
                                        card = CardAi.findFiveCard(pool);
                                        pending = "N";
                                        return card;
                                    }
                                }
                            }
                        } else if (CardAi.pickHighestOfSuit(leadSuit, ai.playedCards).contains(pending)) {
                            if (leadSuit.equals("K")) {
                                if (CardAi.hasMatchingBoth(pool, "3", "K")) {
                                    card = CardAi.findCardWithBoth(pool, "3", "K");
                                    pending = "N";
                                    return card;
                                }
                            } else {
                                if (!CardAi.containsSuit(leadSuit, pool)) {
                                    if (CardAi.hasMatchingBoth(pool, "3", "K")) {
                                        card = CardAi.findCardWithBoth(pool, "3", "K");
                                        pending = "N";
                                        return card;
                                    }
                                    if (CardAi.hasRankAbove(pool, "N", "9")) {
                                        card = ai.pickCardAboveRank(pool, "N", "9");
                                        pending = "N";
                                        return card;
                                    }
                                    if (CardAi.hasMatchingBoth(pool, "5", "")) {
                                        card = CardAi.findCardWithBoth(pool, "5", "");
                                        pending = "N";
                                        return card;
                                    }
                                }
                                if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                    card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                    pending = "N";
                                    return card;
                                }
                                if (CardAi.hasMatchingBoth(pool, "5", leadSuit)) {
                                    card = CardAi.findCardWithBoth(pool, "5", leadSuit);
                                    pending = "N";
                                    return card;
                                }
                            }
                        }
                    }
                    // Lead-suit layer. Unlike selectPungState, the trump-lead part below does not
                    // return at once: its branches assign card and reach the final return.
                    if (CardAi.containsSuit(leadSuit, pool)) {
                        // Tag and pickSafeCardOfSuit picks for a seat without non-N trump or a
                        // trump lead; here the tag card only needs matchesTagSelection, without
                        // the tagEquals test used in selectPungState.
                        if (!ai.hasTrumpCardNonN() || leadSuit.equals(ai.trumpSuit)) {
                            if (ai.hasCardWithToken("14") && CardAi.suitOf(ai.activity.tagView.getTag().toString()).equals(leadSuit)) {
                                if (canTag) {
                                    String other = ActivityUtils.getTagNumber(ai.activity.tagView);
                                    if (ActivityUtils.matchesTagSelection(ai.activity.tagView, pool, other)) {
                                        if (ai.trumpSuit.equals("K") && CardAi.hasMatchingBoth(pool, "3", "K") && leadSuit.equals("K")) {
                                            card = CardAi.findCardWithBoth(pool, "3", "K");
                                            pending = "N";
                                            return card;
                                        }
                                        card = CardAi.findCardWithBoth(pool, ActivityUtils.getTagNumber(ai.activity.tagView), CardAi.suitOf(ai.activity.tagView.getTag().toString()));
                                        pending = "N";
                                        return card;
                                    }
                                }
                                if (CardAi.hasSafeCardOfSuit(leadSuit, pool)) {
                                    card = CardAi.pickSafeCardOfSuit(leadSuit, pool);
                                    pending = "N";
                                    return card;
                                }
                                if (CardAi.hasMidCardOfSuit(leadSuit, pool)) {
                                    card = CardAi.pickMidCardOfSuit(leadSuit, pool);
                                    pending = "N";
                                    return card;
                                }
                            } else if (canTag) {
                                // Non-N trump on a non-trump lead with canTag: the tag card when
                                // the lead card is still the highest lead-suit card, or when its
                                // rank beats that card's rank, e.g. 10 below 12.
                                String other = ActivityUtils.getTagNumber(ai.activity.tagView);
                                if (ActivityUtils.matchesTagSelection(ai.activity.tagView, pool, other) && ActivityUtils.tagEquals(leadSuit, ai.activity.tagView)) {
                                    if (ai.highestCardOfLeadSuit().contains(leadCard)) {
                                        card = CardAi.findCardWithBoth(pool, ActivityUtils.getTagNumber(ai.activity.tagView), CardAi.suitOf(ai.activity.tagView.getTag().toString()));
                                        pending = "N";
                                        return card;
                                    }
                                    if (CardAi.rankOf(ai.highestCardOfLeadSuit()) < CardAi.rankOf(ai.activity.tagView.getTag().toString()) && ActivityUtils.tagEquals(leadSuit, ai.activity.tagView)) {
                                        card = CardAi.findCardWithBoth(pool, ActivityUtils.getTagNumber(ai.activity.tagView), CardAi.suitOf(ai.activity.tagView.getTag().toString()));
                                        pending = "N";
                                        return card;
                                    }
                                }
                            }
                        }
                        // K-3 token with a trump lead: findAceOfSuit, the highest lead-suit card
                        // when one is above 10, a card above 5, then the lowest with K-3 replaced
                        // through a K card above 4.
                        if (ai.hasCardWithToken("K-3")) {
                            if (leadSuit.equals(ai.trumpSuit)) {
                                if (CardAi.hasAceOfSuit(leadSuit, pool)) {
                                    card = CardAi.findAceOfSuit(leadSuit, pool);
                                    pending = "N";
                                    return card;
                                }
                                if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                    card = CardAi.pickHighestOfSuit(leadSuit, pool);
                                    pending = "N";
                                    return card;
                                }
                                if (CardAi.hasRankAbove(pool, leadSuit, "5")) {
                                    card = ai.pickCardAboveRank(pool, leadSuit, "5");
                                    pending = "N";
                                    return card;
                                }
                                card = CardAi.pickLowestOfSuit(leadSuit, pool);
                                if (card.contains("K-3")) {
                                    String other = ai.pickCardAboveRank(pool, "K", "4");
                                    card = other.contains("5") && CardAi.hasRankAbove(pool, leadSuit, "6") && CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10
                                            ? ai.pickCardAboveRank(pool, leadSuit, "6") : other;
                                    pending = "N";
                                    return card;
                                }
                                pending = "N";
                                return card;
                            }
                            // Trump in hand on a non-trump lead: later turns take the lowest
                            // lead-suit card raised above 5 for K-3 or a 5, then above 4 if still
                            // K-3.
                            if (ai.hasTrumpCard()) {
                                if (!ai.isFirstTurn) {
                                    String other = CardAi.pickLowestOfSuit(leadSuit, pool);
                                    if ((other.contains("K-3") || other.contains("5")) && CardAi.hasRankAbove(pool, leadSuit, "5")) {
                                        other = ai.pickCardAboveRank(pool, leadSuit, "5");
                                    }
                                    card = other.contains("K-3") && CardAi.hasRankAbove(pool, leadSuit, "4") ? ai.pickCardAboveRank(pool, leadSuit, "4") : other;
                                    pending = "N";
                                    return card;
                                }
                                if (pending.contains(ai.trumpSuit)) {
                                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        // First turn with pending in trump: both the above-10 and
                                        // above-5 cases take the highest lead-suit card, where
                                        // selectPungState takes a card above 5 in the second case.
                                        card = CardAi.pickHighestOfSuit(leadSuit, pool);
                                        pending = "N";
                                        return card;
                                    }
                                    if (CardAi.hasRankAbove(pool, leadSuit, "5")) {
                                        card = CardAi.pickHighestOfSuit(leadSuit, pool);
                                        pending = "N";
                                        return card;
                                    }
                                    card = CardAi.pickLowestOfSuit(leadSuit, pool);
                                    if (card.contains("K-3")) {
                                        String other = ai.pickCardAboveRank(pool, "K", "4");
                                        card = other.contains("5") && CardAi.hasRankAbove(pool, leadSuit, "6") && CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10
                                                ? ai.pickCardAboveRank(pool, leadSuit, "6") : other;
                                        pending = "N";
                                        return card;
                                    }
                                    pending = "N";
                                    return card;
                                }
                            }
                        }
                        // Trump lead: first-turn pending rules, then a beat attempt on the highest
                        // lead-suit rank.
                        if (leadSuit.equals(ai.trumpSuit)) {
                            if (ai.isFirstTurn && !leadSuit.equals(CardAi.suitOf(pending))) {
                                if (CardAi.hasRankAbove(pool, leadSuit, String.valueOf(CardAi.rankOf(ai.highestCardOfLeadSuit())))) {
                                    card = ai.pickCardAboveRank(pool, leadSuit, String.valueOf(CardAi.rankOf(ai.highestCardOfLeadSuit())));
                                    pending = "N";
                                    return card;
                                }
                                if (ai.highestCardOfLeadSuit().equals(pending)) {
                                    if (leadSuit.equals("K") && CardAi.hasMatchingBoth(pool, "K", "3")) {
                                        card = CardAi.findCardWithBoth(pool, "K", "3");
                                        pending = "N";
                                        return card;
                                    }
                                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                    if (CardAi.hasMatchingBoth(pool, leadSuit, "5")) {
                                        card = CardAi.findCardWithBoth(pool, leadSuit, "5");
                                        pending = "N";
                                        return card;
                                    }
                                }
                            }
                            // Beat the highest lead-suit rank if possible; otherwise the lowest
                            // lead-suit card with K-3 replaced by a K card above 4 and a 5 by the
                            // pickSafeCardOfSuit card.
                            if (CardAi.hasRankAbove(pool, leadSuit, String.valueOf(CardAi.rankOf(ai.highestCardOfLeadSuit())))) {
                                card = ai.pickCardAboveRank(pool, leadSuit, String.valueOf(CardAi.rankOf(ai.highestCardOfLeadSuit())));
                                pending = "N";
                            } else {
                                String other = CardAi.pickLowestOfSuit(leadSuit, pool);
                                if (other.contains("K-3")) {
                                    card = ai.pickCardAboveRank(pool, "K", "4");
                                    pending = "N";
                                } else {
                                    card = other.contains("5") && CardAi.hasSafeCardOfSuit(leadSuit, pool) ? CardAi.pickSafeCardOfSuit(leadSuit, pool) : other;
                                    pending = "N";
                                }
                            }
                        } else {
                            // Non-trump lead with a trump card on a first turn: every branch here
                            // returns.
                            if (ai.hasTrumpCard()) {
                                if (ai.isFirstTurn) {
                                    if (pending.contains(ai.trumpSuit)) {
                                        if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                            card = CardAi.pickHighestOfSuit(leadSuit, pool);
                                            pending = "N";
                                            return card;
                                        }
                                        if (CardAi.hasMatchingBoth(pool, leadSuit, "5")) {
                                            card = CardAi.findCardWithBoth(pool, leadSuit, "5");
                                            pending = "N";
                                            return card;
                                        }
                                        card = CardAi.pickLowestOfSuit(leadSuit, pool);
                                        if (card.contains("K-3")) {
                                            card = ai.pickCardAboveRank(pool, "K", "4");
                                            pending = "N";
                                            return card;
                                        }
                                        pending = "N";
                                        return card;
                                    }
                                    card = CardAi.pickLowestOfSuit(leadSuit, pool);
                                    if (!card.contains("K-3") && !card.contains("5")) {
                                        pending = "N";
                                        return card;
                                    }
                                    if (card.contains("K-3") && CardAi.hasRankAbove(pool, leadSuit, "4")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "4");
                                    }
                                    card = card.contains("5") && CardAi.hasRankAbove(pool, leadSuit, "6") && CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10
                                            ? ai.pickCardAboveRank(pool, leadSuit, "6") : card;
                                    pending = "N";
                                    return card;
                                }
                            } else if (ai.isFirstTurn) {
                                // No trump card on a first turn and pending is the highest
                                // lead-suit card: the K team tries 3/K then above 10, other teams
                                // above 10.
                                if (ai.highestCardOfLeadSuit().contains(pending) && !ai.hasTrumpCard()) {
                                    if (ai.teamNames.equals("K")) {
                                        if (CardAi.hasMatchingBoth(pool, "3", "K")) {
                                            card = CardAi.findCardWithBoth(pool, "3", "K");
                                            pending = "N";
                                            return card;
                                        }
                                        if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                            card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                            pending = "N";
                                            return card;
                                        }
                                    } else if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                } else if (ai.hasTrumpCard()) {
                                    if (!ai.highestTrumpCard().contains(pending)) {
                                        card = CardAi.pickLowestOfSuit(leadSuit, pool);
                                        if (!card.contains("K-3") && !card.contains("5")) {
                                            pending = "N";
                                            return card;
                                        }
                                        if (card.contains("K-3") && CardAi.hasRankAbove(pool, leadSuit, "4")) {
                                            card = ai.pickCardAboveRank(pool, leadSuit, "4");
                                        }
                                        card = card.contains("5") && CardAi.hasRankAbove(pool, leadSuit, "6") && CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10
                                                ? ai.pickCardAboveRank(pool, leadSuit, "6") : card;
                                        pending = "N";
                                        return card;
                                    }
                                    if (ai.teamNames.equals("K")) {
                                        if (CardAi.hasMatchingBoth(pool, "3", "K")) {
                                            card = CardAi.findCardWithBoth(pool, "3", "K");
                                            pending = "N";
                                            return card;
                                        }
                                        if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                            card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                            pending = "N";
                                            return card;
                                        }
                                    } else if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                }
                            }
                            if (leadCard.equals(ai.trumpSuit) && CardAi.hasRankAbove(pool, leadSuit, leadRank)) {
                                pending = "N";
                                card = ai.pickCardAboveRank(pool, leadSuit, leadRank);
                            } else if (ai.hasTrumpCard()) {
                                // Trump in hand on later turns: the lowest lead-suit card, K-3
                                // replaced by a lead-suit card above 4.
                                card = CardAi.pickLowestOfSuit(leadSuit, pool);
                                if (card.contains("K-3")) {
                                    card = ai.pickCardAboveRank(pool, leadSuit, "4");
                                    pending = "N";
                                } else {
                                    pending = "N";
                                }
                            } else if (CardAi.hasRankAbove(pool, leadSuit, leadRank)) {
                                // No trump: beat leadRank if the pool can.
                                pending = "N";
                                card = ai.pickCardAboveRank(pool, leadSuit, leadRank);
                            } else if (CardAi.hasSafeCardOfSuit(leadSuit, pool)) {
                                // Cannot beat: the pickSafeCardOfSuit card.
                                card = CardAi.pickSafeCardOfSuit(leadSuit, pool);
                                pending = "N";
                            } else {
                                // Otherwise the lowest lead-suit card; K-3 moves to a K card above
                                // 4, or to an above-6 lead-suit card when its rank is under 10.
                                card = CardAi.pickLowestOfSuit(leadSuit, pool);
                                if (card.contains("K-3")) {
                                    if (CardAi.hasRankAbove(pool, "K", "4")) {
                                        card = ai.pickCardAboveRank(pool, "K", "4");
                                        pending = "N";
                                        return card;
                                    }
                                    if (CardAi.hasRankAbove(pool, leadSuit, "6")) {
                                        card = CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10 ? ai.pickCardAboveRank(pool, leadSuit, "6") : card;
                                        pending = "N";
                                        return card;
                                    }
                                }
                                pending = "N";
                            }
                        }
                    } else {
                        // No-lead-suit layer: first turn with trump and pending in trump equal to
                        // the top trump played gives the 3/K card, a card above 9 under N, or a 5.
                        if (ai.hasTrumpCard()) {
                            if (ai.isFirstTurn && pending.contains(ai.trumpSuit)) {
                                if (CardAi.pickHighestOfSuit(ai.trumpSuit, ai.playedCards).equals(pending)) {
                                    if (CardAi.hasMatchingBoth(pool, "3", "K")) {
                                        card = CardAi.findCardWithBoth(pool, "3", "K");
                                        pending = "N";
                                        return card;
                                    }
                                    if (CardAi.hasRankAbove(pool, "N", "9")) {
                                        card = ai.pickCardAboveRank(pool, "N", "9");
                                        pending = "N";
                                        return card;
                                    }
                                    if (CardAi.hasSuitCard("5", pool)) {
                                        card = CardAi.findFiveCard(pool);
                                        pending = "N";
                                        return card;
                                    }
                                }
                            }
                        } else if (CardAi.pickHighestOfSuit(leadSuit, ai.playedCards).equals(pending)) {
                            // No trump and pending is the highest lead-suit card: the lowest
                            // unshuffled card, with K-3 swapped for pickAnyCard, here without a
                            // hasAnyNonK3 test.
                            String other = CardAi.pickLowestUnshuffled(pool);
                            card = other.contains("K-3") ? CardAi.pickAnyCard(pool) : other;
                            pending = "N";
                            return card;
                        }
                        if (!ai.hasTrumpCard() && CardAi.pickHighestOfSuit(leadSuit, ai.playedCards).equals(pending) && CardAi.hasMatchingBoth(pool, "3", "K")) {
                            card = CardAi.findCardWithBoth(pool, "3", "K");
                            pending = "N";
                        } else if (CardAi.containsSuit(ai.trumpSuit, pool)) {
                            // None of K-3, 10, 11, 12, 13, 14 held: the lowest unshuffled card,
                            // K-3 swapped for pickAnyCard.
                            if (!ai.hasCardWithToken("K-3") && !ai.hasCardWithToken("10") && !ai.hasCardWithToken("11") && !ai.hasCardWithToken("12") && !ai.hasCardWithToken("14") && !ai.hasCardWithToken("13")) {
                                String other = CardAi.pickLowestUnshuffled(pool);
                                card = other.contains("K-3") ? CardAi.pickAnyCard(pool) : other;
                                pending = "N";
                            } else if (ai.hasTrumpCard() && ai.isFirstTurn) {
                                // First turn with a trump card and pending in trump: 3/K for a
                                // top-trump pending card, else the highest trump when one is above
                                // 10, else a K card above 6, else the lowest trump.
                                if (pending.contains(ai.trumpSuit)) {
                                    if (CardAi.pickHighestOfSuit(ai.trumpSuit, ai.playedCards).equals(pending) && CardAi.hasMatchingBoth(pool, "3", "K")) {
                                        card = CardAi.findCardWithBoth(pool, "3", "K");
                                        pending = "N";
                                    } else if (CardAi.hasRankAbove(pool, ai.trumpSuit, "10")) {
                                        // This path takes pickHighestOfSuit, where selectPungState
                                        // takes a trump above 10 from pickCardAboveRank.
                                        card = CardAi.pickHighestOfSuit(ai.trumpSuit, pool);
                                        pending = "N";
                                    } else if (CardAi.hasRankAbove(pool, "K", "6")) {
                                        card = ai.pickCardAboveRank(pool, "K", "6");
                                        pending = "N";
                                    } else {
                                        card = CardAi.pickLowestOfSuit(ai.trumpSuit, pool);
                                        if (card.contains("K-3")) {
                                            card = ai.pickCardAboveRank(pool, "K", "4");
                                            pending = "N";
                                        } else {
                                            pending = "N";
                                        }
                                    }
                                } else {
                                    // pending not in trump: the lowest card, K-3 raised to a K
                                    // card above 4, and a 5 raised to a trump above 6.
                                    String other = CardAi.pickLowestCard(pool);
                                    if (other.contains("K-3") && CardAi.hasRankAbove(pool, "K", "4")) {
                                        other = ai.pickCardAboveRank(pool, "K", "4");
                                    }
                                    card = other.contains("5") && CardAi.hasRankAbove(pool, ai.trumpSuit, "6") ? ai.pickCardAboveRank(pool, ai.trumpSuit, "6") : other;
                                    pending = "N";
                                }
                            } else {
                                // Remaining trump-pool cases: the lowest unshuffled card; K-3
                                // becomes a card above 3 under N, else pickAnyCard.
                                String other = CardAi.pickLowestUnshuffled(pool);
                                card = other.contains("K-3") ? CardAi.hasRankAbove(pool, "N", "3") ? ai.pickCardAboveRank(pool, "N", "3") : CardAi.pickAnyCard(pool)
                                        : other;
                                pending = "N";
                            }
                        } else {
                            // No lead suit and no trump: the same discard rule.
                            String other = CardAi.pickLowestUnshuffled(pool);
                            card = other.contains("K-3") ? CardAi.hasRankAbove(pool, "N", "3") ? ai.pickCardAboveRank(pool, "N", "3") : CardAi.pickAnyCard(pool) : other;
                            pending = "N";
                        }
                    }
                    // Branches that assigned card and reset pending without returning end here.
                    return card;
                }
        }
    }

    /**
     * Selector for distance 3 in pickByTile. Here leadRank is the rank of playedCards[0] itself.
     * With the lead suit in the pool it runs a labelled tag block, first-turn pending rules, a K-3
     * lead rule, and beat, pickSafeCardOfSuit or lowest picks; without it, a trump-14 rule, trump
     * picks chosen by lead rank, and a discard.
     */
    public final String selectChow(ArrayList pool, boolean canTag) {
        switch (mode) {
            // Mode 0 path.
            case 0:
                {
                    CardAi ai = state;
                    // playedCards must be non-empty; both leadSuit and leadRank come from its
                    // first entry.
                    String leadSuit = CardAi.suitOf((String) ai.playedCards.get(0));
                    // The first card's own rank as text, e.g. a rank of 3 gives "3", which the K-3
                    // lead test below compares.
                    String leadRank = String.valueOf(CardAi.rankOf((String) ai.playedCards.get(0)));
                    String card;
                    if (CardAi.containsSuit(leadSuit, pool)) {
                        // Labelled block: break tagCheck skips the rest of it and continues at the
                        // first-turn rules; a return leaves the method.
                        tagCheck: {
                            // canTag false and the tag number not in the pool: with the 14 token,
                            // rank-14 and rank-13 releases for the lead suit, then
                            // pickSafeCardOfSuit and pickMidCardOfSuit; then the block is left.
                            if (!canTag) {
                                String tagNumber = ActivityUtils.getTagNumber(ai.activity.tagView);
                                if (!ActivityUtils.matchesTagSelection(ai.activity.tagView, pool, tagNumber)) {
                                    if (ai.hasCardWithToken("14")) {
                                        if (CardAi.hasAceOfSuit(leadSuit, pool)) {
                                            // Each rank-14 release needs the lead suit, its
                                            // suitCut flag false or trump equal to it, and that
                                            // suit's seat flag (isSecondPlayer, hasBid,
                                            // isFinished, isLeader); isCardSafe is not consulted
                                            // on this path.
                                            if (leadSuit.equalsIgnoreCase("K") && CardAi.hasAceOfSuit("K", pool)
                                                    && (!ai.activity.suitCut[0] || ai.trumpSuit.equals("K")) && ai.isSecondPlayer) {
                                                card = CardAi.findAceOfSuit("K", pool);
                                                pending = "N";
                                                return card;
                                            }
                                            if (leadSuit.equalsIgnoreCase("L") && CardAi.hasAceOfSuit("L", pool)
                                                    && (!ai.activity.suitCut[1] || ai.trumpSuit.equals("L")) && ai.hasBid) {
                                                card = CardAi.findAceOfSuit("L", pool);
                                                pending = "N";
                                                return card;
                                            }
                                            if (leadSuit.equalsIgnoreCase("S") && CardAi.hasAceOfSuit("S", pool)
                                                    && (!ai.activity.suitCut[2] || ai.trumpSuit.equals("S")) && ai.isFinished) {
                                                card = CardAi.findAceOfSuit("S", pool);
                                                pending = "N";
                                                return card;
                                            }
                                            if (leadSuit.equalsIgnoreCase("F") && CardAi.hasAceOfSuit("F", pool)
                                                    && (!ai.activity.suitCut[3] || ai.trumpSuit.equals("F")) && ai.isLeader) {
                                                card = CardAi.findAceOfSuit("F", pool);
                                                pending = "N";
                                                return card;
                                            }
                                            // Rank-13 releases need the suit's state value
                                            // (kaliState, lalState, circuitState, fullyState)
                                            // equal to 2.
                                            if (leadSuit.equalsIgnoreCase("K") && CardAi.hasMatchingBoth(pool, "13", "K")) {
                                                PlayingActivity activity = ai.activity;
                                                if (activity.kaliState == 2 && (!activity.suitCut[0] || ai.trumpSuit.equals("K"))) {
                                                    card = CardAi.findCardWithBoth(pool, "13", "K");
                                                    pending = "N";
                                                    return card;
                                                }
                                            }
                                            if (leadSuit.equalsIgnoreCase("L") && CardAi.hasMatchingBoth(pool, "13", "L")) {
                                                PlayingActivity activity = ai.activity;
                                                if (activity.lalState == 2 && (!activity.suitCut[1] || ai.trumpSuit.equals("L"))) {
                                                    card = CardAi.findCardWithBoth(pool, "13", "L");
                                                    pending = "N";
                                                    return card;
                                                }
                                            }
                                            if (leadSuit.equalsIgnoreCase("S") && CardAi.hasMatchingBoth(pool, "13", "S")) {
                                                PlayingActivity activity = ai.activity;
                                                if (activity.circuitState == 2 && (!activity.suitCut[2] || ai.trumpSuit.equals("S"))) {
                                                    card = CardAi.findCardWithBoth(pool, "13", "S");
                                                    pending = "N";
                                                    return card;
                                                }
                                            }
                                            if (leadSuit.equalsIgnoreCase("F") && CardAi.hasMatchingBoth(pool, "13", "F")) {
                                                PlayingActivity activity = ai.activity;
                                                if (activity.fullyState == 2 && (!activity.suitCut[3] || ai.trumpSuit.equals("F"))) {
                                                    card = CardAi.findCardWithBoth(pool, "13", "F");
                                                    pending = "N";
                                                    return card;
                                                }
                                            }
                                        }
                                        // Without a release, the lead-suit pickSafeCardOfSuit and
                                        // pickMidCardOfSuit cards; if both are missing the block
                                        // is left.
                                        if (CardAi.hasSafeCardOfSuit(leadSuit, pool)) {
                                            card = CardAi.pickSafeCardOfSuit(leadSuit, pool);
                                            pending = "N";
                                            return card;
                                        }
                                        if (CardAi.hasMidCardOfSuit(leadSuit, pool)) {
                                            card = CardAi.pickMidCardOfSuit(leadSuit, pool);
                                            pending = "N";
                                            return card;
                                        }
                                    }
                                    break tagCheck;
                                }
                            }
                            // canTag with the tag number in the pool. With the 14 token: the 3/K
                            // card on a K lead when isSecondPlayer, else the tag card if its suit
                            // is the lead suit, else a card above 10. Without it: the tag card if
                            // tagEquals accepts the lead suit.
                            if (canTag) {
                                String tagNumber = ActivityUtils.getTagNumber(ai.activity.tagView);
                                if (ActivityUtils.matchesTagSelection(ai.activity.tagView, pool, tagNumber)) {
                                    if (ai.hasCardWithToken("14")) {
                                        if (CardAi.hasMatchingBoth(pool, "3", leadSuit) && leadSuit.equals("K") && ai.isSecondPlayer) {
                                            card = CardAi.findCardWithBoth(pool, "3", leadSuit);
                                            pending = "N";
                                            return card;
                                        }
                                        String currentTagNumber = ActivityUtils.getTagNumber(ai.activity.tagView);
                                        if (ActivityUtils.matchesTagSelection(ai.activity.tagView, pool, currentTagNumber) && leadSuit.equals(CardAi.suitOf(ai.activity.tagView.getTag().toString()))
                                                && ActivityUtils.tagEquals(leadSuit, ai.activity.tagView)) {
                                            if (ai.trumpSuit.equals("K") && CardAi.hasMatchingBoth(pool, "3", "K") && leadSuit.equals("K") && ai.isSecondPlayer) {
                                                card = CardAi.findCardWithBoth(pool, "3", "K");
                                                pending = "N";
                                                return card;
                                            }
                                            card = CardAi.findCardWithBoth(pool, ActivityUtils.getTagNumber(ai.activity.tagView), CardAi.suitOf(ai.activity.tagView.getTag().toString()));
                                            pending = "N";
                                            return card;
                                        }
                                        if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                            card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                            pending = "N";
                                            return card;
                                        }
                                        break tagCheck;
                                    }
                                    if (ActivityUtils.tagEquals(leadSuit, ai.activity.tagView)) {
                                        card = CardAi.findCardWithBoth(pool, ActivityUtils.getTagNumber(ai.activity.tagView), CardAi.suitOf(ai.activity.tagView.getTag().toString()));
                                        pending = "N";
                                        return card;
                                    }
                                    break tagCheck;
                                }
                            }
                            // Reached with canTag only when the tag number is missing from the
                            // pool. With the 14 token a lead-suit card above 10 is offered when
                            // that suit's suitCut flag is true, the opposite sense from the
                            // release tests.
                            if (ai.hasCardWithToken("14") && canTag) {
                                if (leadSuit.equals("K") && ai.activity.suitCut[0]) {
                                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                } else if (leadSuit.equals("L") && ai.activity.suitCut[1]) {
                                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                } else if (leadSuit.equals("S") && ai.activity.suitCut[2]) {
                                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                } else if (leadSuit.equals("F") && ai.activity.suitCut[3] && CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                    card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                    pending = "N";
                                    return card;
                                }
                            }
                        }
                        // First turn with a pending card of rank 14: the 3/K card on a K lead,
                        // else a card above 10, else the lead-suit 5.
                        if (ai.isFirstTurn) {
                            if (!pending.equals("N")) {
                                if (CardAi.rankOf(pending) == 14) {
                                    if (CardAi.hasMatchingBoth(pool, "3", leadSuit) && leadSuit.equals("K")) {
                                        card = CardAi.findCardWithBoth(pool, "3", leadSuit);
                                        pending = "N";
                                        return card;
                                    }
                                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                    if (CardAi.hasMatchingBoth(pool, "5", leadSuit)) {
                                        card = CardAi.findCardWithBoth(pool, "5", leadSuit);
                                        pending = "N";
                                        return card;
                                    }
                                }
                            } else if (ai.hasCardWithToken("14")) {
                                if (CardAi.suitOf(pending).equals("K") && !ai.activity.suitCut[0]) {
                                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                } else if (CardAi.suitOf(pending).equals("L") && !ai.activity.suitCut[1]) {
                                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                } else if (CardAi.suitOf(pending).equals("S") && !ai.activity.suitCut[2]) {
                                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                } else if (CardAi.suitOf(pending).equals("F") && !ai.activity.suitCut[3] && CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                    card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                    pending = "N";
                                    return card;
                                }
                                CardAi.pickLowestOfSuit(leadSuit, pool);
                            }
                        }
                        // The first played card is exactly suit K rank 3: the pool answers as high
                        // as it can in K, trying findAceOfSuit and then the bars 13, 12, 10 and 6
                        // in order, taking the first that hasRankAbove accepts.
                        if (leadSuit.equals("K") && leadRank.equals("3")) {
                            if (CardAi.hasAceOfSuit(leadSuit, pool)) {
                                card = CardAi.findAceOfSuit(leadSuit, pool);
                                pending = "N";
                                return card;
                            }
                            if (CardAi.hasRankAbove(pool, "K", "13")) {
                                card = ai.pickCardAboveRank(pool, "K", "13");
                                pending = "N";
                                return card;
                            }
                            if (CardAi.hasRankAbove(pool, "K", "12")) {
                                card = ai.pickCardAboveRank(pool, "K", "12");
                                pending = "N";
                                return card;
                            }
                            if (CardAi.hasRankAbove(pool, "K", "10")) {
                                card = ai.pickCardAboveRank(pool, "K", "10");
                                pending = "N";
                                return card;
                            }
                            if (CardAi.hasRankAbove(pool, "K", "6")) {
                                card = ai.pickCardAboveRank(pool, "K", "6");
                                pending = "N";
                                return card;
                            }
                            // No K card passed those bars: the lowest lead-suit card; for K-3 the
                            // pickSafeCardOfSuit, pickMidCardOfSuit and pickSpareCardOfSuit cards
                            // are tried, then a K card above 4, else K-3.
                            card = CardAi.pickLowestOfSuit(leadSuit, pool);
                            if (card.contains("K-3")) {
                                if (CardAi.hasSafeCardOfSuit(leadSuit, pool)) {
                                    card = CardAi.pickSafeCardOfSuit(leadSuit, pool);
                                    pending = "N";
                                    return card;
                                }
                                if (CardAi.hasMidCardOfSuit(leadSuit, pool)) {
                                    card = CardAi.pickMidCardOfSuit(leadSuit, pool);
                                    pending = "N";
                                    return card;
                                }
                                if (CardAi.hasSpareCardOfSuit(leadSuit, pool)) {
                                    card = CardAi.pickSpareCardOfSuit(leadSuit, pool);
                                    pending = "N";
                                    return card;
                                }
                                card = CardAi.hasRankAbove(pool, "K", "4") ? ai.pickCardAboveRank(pool, "K", "4") : card;
                                pending = "N";
                                return card;
                            }
                            pending = "N";
                            return card;
                        }
                        // The pool can beat the lead rank. Three cases: follow the tag card on
                        // later turns with canTag; a rank-14 lead met by a rank-14 card with
                        // canTag; otherwise the beating card with K-3 and 5 replacements.
                        if (CardAi.hasRankAbove(pool, leadSuit, leadRank)) {
                            // The tag card is followed through hasCardToFollow and
                            // pickCardToFollow with the tag's suit and rank, and only when
                            // tagEquals accepts the lead suit.
                            if (canTag && !ai.isFirstTurn && CardAi.hasCardToFollow(pool, CardAi.suitOf(ai.activity.tagView.getTag().toString()),
                                    String.valueOf(CardAi.rankOf(ai.activity.tagView.getTag().toString()))) && ActivityUtils.tagEquals(leadSuit, ai.activity.tagView)) {
                                card = CardAi.pickCardToFollow(pool, CardAi.suitOf(ai.activity.tagView.getTag().toString()),
                                        String.valueOf(CardAi.rankOf(ai.activity.tagView.getTag().toString())));
                                pending = "N";
                            } else if (leadRank.equals("14") && CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, leadRank)) == 14 && canTag && CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                // Rank-14 lead: a card above 10 is taken, and if it too has rank
                                // 14 the lead-suit 5 replaces it when present.
                                card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                if (CardAi.rankOf(card) == 14 && CardAi.hasMatchingBoth(pool, "5", leadSuit)) {
                                    card = CardAi.findCardWithBoth(pool, "5", leadSuit);
                                }
                            } else {
                                if (CardAi.hasRankAbove(pool, leadSuit, leadRank)) {
                                    card = ai.pickCardAboveRank(pool, leadSuit, leadRank);
                                } else {
                                    card = "N";
                                }
                                // A beating card that is K-3 is replaced by a lead-suit card above
                                // 4 when hasRankAbove finds a K card above 4; if that contains 5
                                // it moves to an above-6 card of rank under 10, e.g. rank 9 is
                                // taken and rank 13 is not.
                                if (card.contains("K-3")) {
                                    if (CardAi.hasRankAbove(pool, "K", "4")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "4");
                                        if (card.contains("5")) {
                                            if (CardAi.hasRankAbove(pool, leadSuit, "6")) {
                                                card = CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10 ? ai.pickCardAboveRank(pool, leadSuit, "6") : card;
                                                pending = "N";
                                            } else {
                                                pending = "N";
                                            }
                                        } else {
                                            pending = "N";
                                        }
                                    } else {
                                        // No K card above 4: the lowest lead-suit card, with K-3
                                        // swapped for the pickSafeCardOfSuit card or else the
                                        // pickSpareCardOfSuit card.
                                        card = CardAi.pickLowestOfSuit(leadSuit, pool);
                                        if (card.contains("K-3")) {
                                            if (CardAi.hasSafeCardOfSuit(leadSuit, pool)) {
                                                card = CardAi.pickSafeCardOfSuit(leadSuit, pool);
                                            } else if (CardAi.hasSpareCardOfSuit(leadSuit, pool)) {
                                                card = CardAi.pickSpareCardOfSuit(leadSuit, pool);
                                            }
                                        }
                                        pending = "N";
                                    }
                                } else if (card.contains("5") && CardAi.hasRankAbove(pool, leadSuit, "6")) {
                                    // A beating card containing 5 is swapped for an above-6 card
                                    // only when that card's rank is under 10.
                                    card = CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10 ? ai.pickCardAboveRank(pool, leadSuit, "6") : card;
                                    pending = "N";
                                } else {
                                    pending = "N";
                                }
                            }
                        } else if (CardAi.hasSafeCardOfSuit(leadSuit, pool)) {
                            // Cannot beat: the pickSafeCardOfSuit card first.
                            card = CardAi.pickSafeCardOfSuit(leadSuit, pool);
                            pending = "N";
                        } else {
                            // The lowest lead-suit card is kept unless it is K-3 or a 5; then
                            // pickPreferredOfSuit supplies the starting card.
                            card = CardAi.pickLowestOfSuit(leadSuit, pool);
                            if (!card.contains("K-3") && !card.contains("5")) {
                                pending = "N";
                            } else {
                                card = ai.pickPreferredOfSuit(leadSuit, pool);
                                // The assignment inside the condition runs only when the preferred
                                // card is K-3 and a K card above 4 exists, so card becomes a
                                // lead-suit card above 4 even when the body is skipped. The body
                                // runs when that new card contains 5 and then prefers the
                                // pickSafeCardOfSuit card; otherwise the else-if still offers that
                                // card.
                                if (card.contains("K-3") && CardAi.hasRankAbove(pool, "K", "4")
                                        && (card = ai.pickCardAboveRank(pool, leadSuit, "4")).contains("5")) {
                                    if (CardAi.hasSafeCardOfSuit(leadSuit, pool)) {
                                        card = CardAi.pickSafeCardOfSuit(leadSuit, pool);
                                        pending = "N";
                                        return card;
                                    }
                                    pending = "N";
                                } else if (CardAi.hasSafeCardOfSuit(leadSuit, pool)) {
                                    card = CardAi.pickSafeCardOfSuit(leadSuit, pool);
                                    pending = "N";
                                } else {
                                    pending = "N";
                                }
                            }
                        }
                    } else {
                        // Pool lacks the lead suit. If the lead is the trump rank-14 card, pending
                        // holds it and canTag is set: the K-3 card when hasSuitCard finds it, else
                        // a card above 9 under N.
                        if (canTag && pending.contains(ai.trumpSuit + "-14") && leadSuit.equals(ai.trumpSuit) && leadRank.equals("14")) {
                            if (CardAi.hasSuitCard("K-3", pool)) {
                                card = CardAi.findCardWithBoth(pool, "3", "K");
                                pending = "N";
                                return card;
                            }
                            if (CardAi.hasRankAbove(pool, "N", "9")) {
                                card = ai.pickCardAboveRank(pool, "N", "9");
                                pending = "N";
                                return card;
                            }
                        }
                        // Trump in the pool: the lead rank decides between a high trump and a low
                        // discard.
                        if (CardAi.containsSuit(ai.trumpSuit, pool)) {
                            // Lead rank outside 5 and 10 to 14. A K-3 lead is met with a high
                            // trump: findAceOfSuit, then a trump above 10, then the highest trump.
                            if (!leadRank.equals("10") && !leadRank.equals("11") && !leadRank.equals("12") && !leadRank.equals("13")
                                    && !leadRank.equals("14") && !leadRank.equals("5")) {
                                if (leadRank.equals("3") && leadSuit.equals("K")) {
                                    if (CardAi.hasAceOfSuit(ai.trumpSuit, pool)) {
                                        card = CardAi.findAceOfSuit(ai.trumpSuit, pool);
                                        pending = "N";
                                    } else if (CardAi.hasRankAbove(pool, ai.trumpSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, ai.trumpSuit, "10");
                                        pending = "N";
                                    } else {
                                        pending = "N";
                                        card = CardAi.pickHighestOfSuit(ai.trumpSuit, pool);
                                    }
                                } else {
                                    if (CardAi.hasSpareCardOfSuit(ai.trumpSuit, pool)) {
                                        CardAi.pickSpareCardOfSuit(ai.trumpSuit, pool);
                                    }
                                    // Other such leads: the lowest unshuffled card, K-3 replaced
                                    // by a card above 3 under N or by pickAnyCard when hasAnyNonK3
                                    // holds.
                                    card = CardAi.pickLowestUnshuffled(pool);
                                    if (card.contains("K-3")) {
                                        if (CardAi.hasRankAbove(pool, "N", "3")) {
                                            card = ai.pickCardAboveRank(pool, "N", "3");
                                        } else if (CardAi.hasAnyNonK3(pool)) {
                                            card = CardAi.pickAnyCard(pool);
                                        }
                                    }
                                    pending = "N";
                                }
                            } else {
                                // Lead rank is 5 or 10 to 14: the lowest trump, raised to a K card
                                // above 4 when it is K-3.
                                card = CardAi.pickLowestOfSuit(ai.trumpSuit, pool);
                                if (card.contains("K-3") && CardAi.hasRankAbove(pool, "K", "4")) {
                                    card = ai.pickCardAboveRank(pool, "K", "4");
                                    pending = "N";
                                } else {
                                    pending = "N";
                                }
                            }
                        } else {
                            // No trump in the pool: start from the lowest unshuffled card.
                            card = CardAi.pickLowestUnshuffled(pool);
                            // If the seat has a trump token and that card is K-3, a 5, or contains
                            // 10 to 14, it is replaced by pickSafeCard when hasRankAboveThree.
                            if (ai.hasCardWithToken(ai.trumpSuit) && (card.contains("K-3") || card.contains("5") || card.contains("10")
                                    || card.contains("11") || card.contains("12") || card.contains("13") || card.contains("14"))
                                    && CardAi.hasRankAboveThree(pool)) {
                                card = CardAi.pickSafeCard(pool);
                                pending = "N";
                            } else if (card.contains("K-3")) {
                                // Otherwise K-3 becomes a card above 3 under N when possible; any
                                // other card is still replaced by pickSafeCard, then pickMidCard,
                                // then pickAnyCard.
                                if (CardAi.hasRankAbove(pool, "N", "3")) {
                                    card = ai.pickCardAboveRank(pool, "N", "3");
                                    pending = "N";
                                } else {
                                    pending = "N";
                                }
                            } else if (CardAi.hasRankAboveThree(pool)) {
                                card = CardAi.pickSafeCard(pool);
                                pending = "N";
                            } else if (CardAi.hasMidCard(pool)) {
                                card = CardAi.pickMidCard(pool);
                                pending = "N";
                            } else {
                                card = CardAi.hasAnyNonK3(pool) ? CardAi.pickAnyCard(pool) : card;
                                pending = "N";
                            }
                        }
                    }
                    // Branches that assigned card and reset pending without returning end here.
                    return card;
                }
            // Other modes: the same structure with fewer releases: no rank-14 or rank-13 picks
            // when canTag is false, no isFirstTurn or rank-14 lead tests on the beat branch, no
            // isSecondPlayer test on the 3/K picks, and pickAnyCard used without a hasAnyNonK3
            // test in the last discard.
            default:
                {
                    CardAi ai = state;
                    String leadSuit = CardAi.suitOf((String) ai.playedCards.get(0));
                    String leadRank = String.valueOf(CardAi.rankOf((String) ai.playedCards.get(0)));
                    String card;
                    // Lead suit in the pool.
                    if (CardAi.containsSuit(leadSuit, pool)) {
                        tagCheck: {
                            // canTag false and no tag match: with the 14 token, only the
                            // pickSafeCardOfSuit and pickMidCardOfSuit cards are tried before
                            // leaving the block.
                            if (!canTag) {
                                String tagNumber = ActivityUtils.getTagNumber(ai.activity.tagView);
                                if (!ActivityUtils.matchesTagSelection(ai.activity.tagView, pool, tagNumber)) {
                                    if (ai.hasCardWithToken("14")) {
                                        if (CardAi.hasSafeCardOfSuit(leadSuit, pool)) {
                                            card = CardAi.pickSafeCardOfSuit(leadSuit, pool);
                                            pending = "N";
                                            return card;
                                        }
                                        if (CardAi.hasMidCardOfSuit(leadSuit, pool)) {
                                            card = CardAi.pickMidCardOfSuit(leadSuit, pool);
                                            pending = "N";
                                            return card;
                                        }
                                    }
                                    break tagCheck;
                                }
                            }
                            // canTag branch entered only when tagEquals accepts the lead suit and
                            // the tag number is in the pool; with the 14 token, 3/K on a K lead,
                            // the tag card, then a card above 10.
                            if (canTag && ActivityUtils.tagEquals(leadSuit, ai.activity.tagView)) {
                                String tagNumber = ActivityUtils.getTagNumber(ai.activity.tagView);
                                if (ActivityUtils.matchesTagSelection(ai.activity.tagView, pool, tagNumber)) {
                                    if (ai.hasCardWithToken("14")) {
                                        if (CardAi.hasMatchingBoth(pool, "3", leadSuit) && leadSuit.equals("K")) {
                                            card = CardAi.findCardWithBoth(pool, "3", leadSuit);
                                            pending = "N";
                                            return card;
                                        }
                                        String currentTagNumber = ActivityUtils.getTagNumber(ai.activity.tagView);
                                        if (ActivityUtils.matchesTagSelection(ai.activity.tagView, pool, currentTagNumber) && leadSuit.equals(CardAi.suitOf(ai.activity.tagView.getTag().toString()))
                                                && ActivityUtils.tagEquals(leadSuit, ai.activity.tagView)) {
                                            if (ai.trumpSuit.equals("K") && CardAi.hasMatchingBoth(pool, "3", "K") && leadSuit.equals("K")) {
                                                card = CardAi.findCardWithBoth(pool, "3", "K");
                                                pending = "N";
                                                return card;
                                            }
                                            card = CardAi.findCardWithBoth(pool, ActivityUtils.getTagNumber(ai.activity.tagView), CardAi.suitOf(ai.activity.tagView.getTag().toString()));
                                            pending = "N";
                                            return card;
                                        }
                                        if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                            card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                            pending = "N";
                                            return card;
                                        }
                                        break tagCheck;
                                    }
                                    String currentTagNumber = ActivityUtils.getTagNumber(ai.activity.tagView);
                                    if (ActivityUtils.matchesTagSelection(ai.activity.tagView, pool, currentTagNumber) && ActivityUtils.tagEquals(leadSuit, ai.activity.tagView)) {
                                        card = CardAi.findCardWithBoth(pool, ActivityUtils.getTagNumber(ai.activity.tagView), CardAi.suitOf(ai.activity.tagView.getTag().toString()));
                                        pending = "N";
                                        return card;
                                    }
                                    break tagCheck;
                                }
                            }
                            // canTag without a tag match and the 14 token: a lead-suit card above
                            // 10 when that suit's suitCut flag is true.
                            if (ai.hasCardWithToken("14") && canTag) {
                                if (leadSuit.equals("K") && ai.activity.suitCut[0]) {
                                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                } else if (leadSuit.equals("L") && ai.activity.suitCut[1]) {
                                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                } else if (leadSuit.equals("S") && ai.activity.suitCut[2]) {
                                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                } else if (leadSuit.equals("F") && ai.activity.suitCut[3] && CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                    card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                    pending = "N";
                                    return card;
                                }
                            }
                        }
                        // First turn with a rank-14 pending card: 3/K on a K lead, above 10, then
                        // the lead-suit 5.
                        if (ai.isFirstTurn) {
                            if (!pending.equals("N")) {
                                if (CardAi.rankOf(pending) == 14) {
                                    if (CardAi.hasMatchingBoth(pool, "3", leadSuit) && leadSuit.equals("K")) {
                                        card = CardAi.findCardWithBoth(pool, "3", leadSuit);
                                        pending = "N";
                                        return card;
                                    }
                                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                    if (CardAi.hasMatchingBoth(pool, "5", leadSuit)) {
                                        card = CardAi.findCardWithBoth(pool, "5", leadSuit);
                                        pending = "N";
                                        return card;
                                    }
                                }
                            } else if (ai.hasCardWithToken("14")) {
                                if (CardAi.suitOf(pending).equals("K") && !ai.activity.suitCut[0]) {
                                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                } else if (CardAi.suitOf(pending).equals("L") && !ai.activity.suitCut[1]) {
                                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                } else if (CardAi.suitOf(pending).equals("S") && !ai.activity.suitCut[2]) {
                                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                } else if (CardAi.suitOf(pending).equals("F") && !ai.activity.suitCut[3] && CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                    card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                    pending = "N";
                                    return card;
                                }
                                CardAi.pickLowestOfSuit(leadSuit, pool);
                            }
                        }
                        // K-3 lead: findAceOfSuit, then the bars 13, 12, 10, 6 as an if-else
                        // chain; the lowest-card path ends with a K card above 4 when the pick
                        // helpers for that suit find nothing.
                        if (leadSuit.equals("K") && leadRank.equals("3")) {
                            if (CardAi.hasAceOfSuit(leadSuit, pool)) {
                                card = CardAi.findAceOfSuit(leadSuit, pool);
                                pending = "N";
                            } else if (CardAi.hasRankAbove(pool, "K", "13")) {
                                card = ai.pickCardAboveRank(pool, "K", "13");
                                pending = "N";
                            } else if (CardAi.hasRankAbove(pool, "K", "12")) {
                                card = ai.pickCardAboveRank(pool, "K", "12");
                                pending = "N";
                            } else if (CardAi.hasRankAbove(pool, "K", "10")) {
                                card = ai.pickCardAboveRank(pool, "K", "10");
                                pending = "N";
                            } else if (CardAi.hasRankAbove(pool, "K", "6")) {
                                card = ai.pickCardAboveRank(pool, "K", "6");
                                pending = "N";
                            } else {
                                card = CardAi.pickLowestOfSuit(leadSuit, pool);
                                if (card.contains("K-3")) {
                                    if (CardAi.hasSafeCardOfSuit(leadSuit, pool)) {
                                        card = CardAi.pickSafeCardOfSuit(leadSuit, pool);
                                        pending = "N";
                                    } else if (CardAi.hasMidCardOfSuit(leadSuit, pool)) {
                                        card = CardAi.pickMidCardOfSuit(leadSuit, pool);
                                        pending = "N";
                                    } else if (CardAi.hasSpareCardOfSuit(leadSuit, pool)) {
                                        card = CardAi.pickSpareCardOfSuit(leadSuit, pool);
                                        pending = "N";
                                    } else {
                                        card = ai.pickCardAboveRank(pool, "K", "4");
                                        pending = "N";
                                    }
                                } else {
                                    pending = "N";
                                }
                            }
                        } else if (CardAi.hasRankAbove(pool, leadSuit, leadRank)) {
                            // Pool can beat the lead rank: follow the tag card with canTag on any
                            // turn when tagEquals accepts the lead suit.
                            if (canTag && CardAi.hasCardToFollow(pool, CardAi.suitOf(ai.activity.tagView.getTag().toString()),
                                    String.valueOf(CardAi.rankOf(ai.activity.tagView.getTag().toString()))) && ActivityUtils.tagEquals(leadSuit, ai.activity.tagView)) {
                                card = CardAi.pickCardToFollow(pool, CardAi.suitOf(ai.activity.tagView.getTag().toString()),
                                        String.valueOf(CardAi.rankOf(ai.activity.tagView.getTag().toString())));
                                pending = "N";
                            } else {
                                // Otherwise the beating card, with the same K-3 and 5 replacements
                                // as mode 0.
                                card = ai.pickCardAboveRank(pool, leadSuit, leadRank);
                                if (card.contains("K-3")) {
                                    if (CardAi.hasRankAbove(pool, "K", "4")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "4");
                                        if (card.contains("5")) {
                                            if (CardAi.hasRankAbove(pool, leadSuit, "6")) {
                                                card = CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10 ? ai.pickCardAboveRank(pool, leadSuit, "6") : card;
                                                pending = "N";
                                            } else {
                                                pending = "N";
                                            }
                                        } else {
                                            pending = "N";
                                        }
                                    } else {
                                        card = CardAi.pickLowestOfSuit(leadSuit, pool);
                                        if (card.contains("K-3")) {
                                            if (CardAi.hasSafeCardOfSuit(leadSuit, pool)) {
                                                card = CardAi.pickSafeCardOfSuit(leadSuit, pool);
                                            } else if (CardAi.hasSpareCardOfSuit(leadSuit, pool)) {
                                                card = CardAi.pickSpareCardOfSuit(leadSuit, pool);
                                            }
                                        }
                                        pending = "N";
                                    }
                                } else if (card.contains("5") && CardAi.hasRankAbove(pool, leadSuit, "6")) {
                                    card = CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10 ? ai.pickCardAboveRank(pool, leadSuit, "6") : card;
                                    pending = "N";
                                } else {
                                    pending = "N";
                                }
                            }
                        } else if (CardAi.hasSafeCardOfSuit(leadSuit, pool)) {
                            // Cannot beat: the pickSafeCardOfSuit card.
                            card = CardAi.pickSafeCardOfSuit(leadSuit, pool);
                            pending = "N";
                        } else {
                            // Otherwise the lowest lead-suit card, with K-3 or 5 handled through
                            // pickPreferredOfSuit and the assignment-in-condition rule used in
                            // mode 0.
                            card = CardAi.pickLowestOfSuit(leadSuit, pool);
                            if (!card.contains("K-3") && !card.contains("5")) {
                                pending = "N";
                            } else {
                                card = ai.pickPreferredOfSuit(leadSuit, pool);
                                if (card.contains("K-3") && CardAi.hasRankAbove(pool, "K", "4")
                                        && (card = ai.pickCardAboveRank(pool, leadSuit, "4")).contains("5")) {
                                    if (CardAi.hasSafeCardOfSuit(leadSuit, pool)) {
                                        card = CardAi.pickSafeCardOfSuit(leadSuit, pool);
                                        pending = "N";
                                        return card;
                                    }
                                    pending = "N";
                                } else if (CardAi.hasSafeCardOfSuit(leadSuit, pool)) {
                                    card = CardAi.pickSafeCardOfSuit(leadSuit, pool);
                                    pending = "N";
                                } else {
                                    pending = "N";
                                }
                            }
                        }
                    } else {
                        // No lead suit: trump rank-14 lead with pending holding it and canTag
                        // gives the K-3 card or a card above 9 under N.
                        if (canTag && pending.contains(ai.trumpSuit + "-14") && leadSuit.equals(ai.trumpSuit) && leadRank.equals("14")) {
                            if (CardAi.hasSuitCard("K-3", pool)) {
                                card = CardAi.findCardWithBoth(pool, "3", "K");
                                pending = "N";
                                return card;
                            }
                            if (CardAi.hasRankAbove(pool, "N", "9")) {
                                card = ai.pickCardAboveRank(pool, "N", "9");
                                pending = "N";
                                return card;
                            }
                        }
                        // Trump in the pool: same rank-based split as mode 0.
                        if (CardAi.containsSuit(ai.trumpSuit, pool)) {
                            if (!leadRank.equals("10") && !leadRank.equals("11") && !leadRank.equals("12") && !leadRank.equals("13")
                                    && !leadRank.equals("14") && !leadRank.equals("5")) {
                                if (leadRank.equals("3") && leadSuit.equals("K")) {
                                    if (CardAi.hasAceOfSuit(ai.trumpSuit, pool)) {
                                        card = CardAi.findAceOfSuit(ai.trumpSuit, pool);
                                        pending = "N";
                                    } else if (CardAi.hasRankAbove(pool, ai.trumpSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, ai.trumpSuit, "10");
                                        pending = "N";
                                    } else {
                                        pending = "N";
                                        card = CardAi.pickHighestOfSuit(ai.trumpSuit, pool);
                                    }
                                } else {
                                    if (CardAi.hasSpareCardOfSuit(ai.trumpSuit, pool)) {
                                        CardAi.pickSpareCardOfSuit(ai.trumpSuit, pool);
                                    }
                                    // Low lead ranks other than a K-3 lead: the lowest unshuffled
                                    // card with K-3 replaced.
                                    card = CardAi.pickLowestUnshuffled(pool);
                                    if (card.contains("K-3")) {
                                        if (CardAi.hasRankAbove(pool, "N", "3")) {
                                            card = ai.pickCardAboveRank(pool, "N", "3");
                                        } else if (CardAi.hasAnyNonK3(pool)) {
                                            card = CardAi.pickAnyCard(pool);
                                        }
                                    }
                                    pending = "N";
                                }
                            } else {
                                // High or 5 lead ranks: the lowest trump, K-3 replaced by a K card
                                // above 4.
                                card = CardAi.pickLowestOfSuit(ai.trumpSuit, pool);
                                if (card.contains("K-3")) {
                                    card = ai.pickCardAboveRank(pool, "K", "4");
                                    pending = "N";
                                } else {
                                    pending = "N";
                                }
                            }
                        } else {
                            // No trump in the pool: the lowest unshuffled card with the same
                            // replacement order as mode 0.
                            card = CardAi.pickLowestUnshuffled(pool);
                            if (ai.hasCardWithToken(ai.trumpSuit) && (card.contains("K-3") || card.contains("5") || card.contains("10")
                                    || card.contains("11") || card.contains("12") || card.contains("13") || card.contains("14"))
                                    && CardAi.hasRankAboveThree(pool)) {
                                card = CardAi.pickSafeCard(pool);
                                pending = "N";
                            } else if (card.contains("K-3")) {
                                if (CardAi.hasRankAbove(pool, "N", "3")) {
                                    card = ai.pickCardAboveRank(pool, "N", "3");
                                    pending = "N";
                                } else {
                                    pending = "N";
                                }
                            } else if (CardAi.hasRankAboveThree(pool)) {
                                card = CardAi.pickSafeCard(pool);
                                pending = "N";
                            } else if (CardAi.hasMidCard(pool)) {
                                card = CardAi.pickMidCard(pool);
                                pending = "N";
                            } else {
                                // Last step uses pickAnyCard directly, without a hasAnyNonK3 test.
                                card = CardAi.pickAnyCard(pool);
                                pending = "N";
                            }
                        }
                    }
                    return card;
                }
        }
    }

    /**
     * Selector for distance 2 in pickByTile. Mode 0 delegates to selectKongState; the default case
     * follows the same structure without the kaliState gates and without the rank-14 release
     * tests, and assigns pending directly.
     */
    public final String selectKong(ArrayList pool, boolean canTag) {
        switch (mode) {
            case 0:
                // Mode 0 uses selectKongState with the same pool and canTag.
                return selectKongState(pool, canTag);
            default:
                {
                    // Same reads as selectKongState: playedCards must be non-empty, and leadRank
                    // is the highest lead-suit rank as text.
                    CardAi ai = state;
                    String leadCard = (String) ai.playedCards.get(0);
                    String leadSuit = CardAi.suitOf((String) ai.playedCards.get(0));
                    String leadRank = String.valueOf(ai.highestRankOfLeadSuit());
                    String card;
                    if (CardAi.containsSuit(leadSuit, pool)) {
                        // First-turn pending rules for a pool holding the lead suit; the 3/K card
                        // here needs only a K lead.
                        if (ai.isFirstTurn) {
                            if (pending.contains(ai.trumpSuit + "-14")) {
                                if (CardAi.hasMatchingBoth(pool, "3", "K") && leadSuit.equals("K")) {
                                    card = CardAi.findCardWithBoth(pool, "3", "K");
                                    pending = "N";
                                    return card;
                                }
                                if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                    card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                    pending = "N";
                                    return card;
                                }
                                if (CardAi.hasMatchingBoth(pool, "5", leadSuit)) {
                                    card = CardAi.findCardWithBoth(pool, "5", leadSuit);
                                    pending = "N";
                                    return card;
                                }
                            } else if (pending.contains(ai.trumpSuit) && !leadSuit.equals(ai.trumpSuit)) {
                                if (pending.contains(ai.highestTrumpCard()) && CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                    card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                    pending = "N";
                                    return card;
                                }
                            } else if (pending.contains("14")) {
                                if (CardAi.suitOf(pending).equals("K") && !ai.activity.suitCut[0]) {
                                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                } else if (CardAi.suitOf(pending).equals("L") && !ai.activity.suitCut[1]) {
                                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                } else if (CardAi.suitOf(pending).equals("S") && !ai.activity.suitCut[2]) {
                                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                } else if (CardAi.suitOf(pending).equals("F") && !ai.activity.suitCut[3] && CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                    card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                    pending = "N";
                                    return card;
                                }
                            }
                        }
                        // Second pass for a pending card containing 14 with no non-N trump:
                        // per-suit suitCut tests, and 3/K for a K pending card on a K lead.
                        if (ai.isFirstTurn && !pending.equals("N") && pending.contains("14") && !ai.hasTrumpCardNonN()) {
                            if (CardAi.suitOf(pending).equals("K") && !ai.activity.suitCut[0]) {
                                if (leadSuit.equals("K") && CardAi.hasMatchingBoth(pool, "3", leadSuit)) {
                                    card = CardAi.findCardWithBoth(pool, "3", leadSuit);
                                    pending = "N";
                                    return card;
                                }
                                if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                    card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                    pending = "N";
                                    return card;
                                }
                            } else if (CardAi.suitOf(pending).equals("L") && !ai.activity.suitCut[1]) {
                                if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                    card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                    pending = "N";
                                    return card;
                                }
                            } else if (CardAi.suitOf(pending).equals("S") && !ai.activity.suitCut[2]) {
                                if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                    card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                    pending = "N";
                                    return card;
                                }
                            } else if (CardAi.suitOf(pending).equals("F") && !ai.activity.suitCut[3] && CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                pending = "N";
                                return card;
                            }
                        }
                        if (CardAi.containsSuit(leadSuit, pool)) {
                            // First played card contains 14: the tag card with canTag when its
                            // suit is the lead suit, or 3/K under trump K with a K lead.
                            if (((String) ai.playedCards.get(0)).contains("14")) {
                                if (canTag && CardAi.suitOf(ai.activity.tagView.getTag().toString()).equals(leadSuit)) {
                                    String other = ActivityUtils.getTagNumber(ai.activity.tagView);
                                    if (ActivityUtils.matchesTagSelection(ai.activity.tagView, pool, other)) {
                                        if (ai.trumpSuit.equals("K") && CardAi.hasMatchingBoth(pool, "3", "K") && leadSuit.equals("K")) {
                                            card = CardAi.findCardWithBoth(pool, "3", "K");
                                            pending = "N";
                                            return card;
                                        }
                                        card = CardAi.findCardWithBoth(pool, ActivityUtils.getTagNumber(ai.activity.tagView), CardAi.suitOf(ai.activity.tagView.getTag().toString()));
                                        pending = "N";
                                        return card;
                                    }
                                }
                            } else if ((ai.hasTrumpCard() || leadSuit.equalsIgnoreCase(ai.trumpSuit)) && ai.highestCardOfLeadSuit().contains(pending)) {
                                // Trump held or trump lead, with pending as the highest lead-suit
                                // card: the tag card when found in the pool and of the lead suit;
                                // canTag is not consulted.
                                String other = ActivityUtils.getTagNumber(ai.activity.tagView);
                                if (ActivityUtils.matchesTagSelection(ai.activity.tagView, pool, other) && ActivityUtils.tagEquals(leadSuit, ai.activity.tagView)) {
                                    card = CardAi.findCardWithBoth(pool, ActivityUtils.getTagNumber(ai.activity.tagView), CardAi.suitOf(ai.activity.tagView.getTag().toString()));
                                    pending = "N";
                                    return card;
                                }
                            }
                        }
                        // No non-N trump or a trump lead, plus the 14 token: pickSafeCardOfSuit
                        // then pickMidCardOfSuit.
                        if ((!ai.hasTrumpCardNonN() || leadSuit.equals(ai.trumpSuit)) && ai.hasCardWithToken("14")) {
                            if (CardAi.hasSafeCardOfSuit(leadSuit, pool)) {
                                card = CardAi.pickSafeCardOfSuit(leadSuit, pool);
                                pending = "N";
                                return card;
                            }
                            if (CardAi.hasMidCardOfSuit(leadSuit, pool)) {
                                card = CardAi.pickMidCardOfSuit(leadSuit, pool);
                                pending = "N";
                                return card;
                            }
                        }
                        // K-3 token with a trump lead: findAceOfSuit per suit when not cut, the
                        // indexed label, the highest lead-suit card when one is above 5, then the
                        // lowest with K-3 replaced by a K card above 4.
                        if (ai.hasCardWithToken("K-3")) {
                            if (leadSuit.equals(ai.trumpSuit)) {
                                if (ai.trumpSuit.equals("K") && CardAi.hasAceOfSuit("K", pool) && !ai.activity.suitCut[0]) {
                                    card = CardAi.findAceOfSuit("K", pool);
                                    pending = "N";
                                    return card;
                                }
                                if (ai.trumpSuit.equals("L") && CardAi.hasAceOfSuit("L", pool) && !ai.activity.suitCut[1]) {
                                    card = CardAi.findAceOfSuit("L", pool);
                                    pending = "N";
                                    return card;
                                }
                                if (ai.trumpSuit.equals("S") && CardAi.hasAceOfSuit("S", pool) && !ai.activity.suitCut[2]) {
                                    card = CardAi.findAceOfSuit("S", pool);
                                    pending = "N";
                                    return card;
                                }
                                if (ai.trumpSuit.equals("F") && CardAi.hasAceOfSuit("F", pool) && !ai.activity.suitCut[3]) {
                                    card = CardAi.findAceOfSuit("F", pool);
                                    pending = "N";
                                    return card;
                                }
                                if (ActivityUtils.matchesSelection(ai.playedCards, ai.trumpSuit, pool, ai.trumpSuit)) {
                                    card = ActivityUtils.buildIndexedLabel(ai.playedCards, ai.trumpSuit, ai, pool, ai.trumpSuit);
                                    pending = "N";
                                    return card;
                                }
                                if (CardAi.hasRankAbove(pool, leadSuit, "5")) {
                                    card = CardAi.pickHighestOfSuit(leadSuit, pool);
                                    pending = "N";
                                    return card;
                                }
                                card = CardAi.pickLowestOfSuit(leadSuit, pool);
                                if (card.contains("K-3")) {
                                    card = ai.pickCardAboveRank(pool, "K", "4");
                                    pending = "N";
                                    return card;
                                }
                                pending = "N";
                                return card;
                            }
                            // Trump in hand on a non-trump lead: later turns raise a low K-3 or 5;
                            // first turns with pending in trump take above 10, above 5, then the
                            // lowest.
                            if (ai.hasTrumpCard()) {
                                if (!ai.isFirstTurn) {
                                    card = CardAi.pickLowestOfSuit(leadSuit, pool);
                                    if (card.contains("K-3") || card.contains("5")) {
                                        if (card.contains("K-3") && CardAi.hasRankAbove(pool, leadSuit, "4")) {
                                            card = ai.pickCardAboveRank(pool, leadSuit, "4");
                                        }
                                        if (card.contains("5") && CardAi.hasRankAbove(pool, leadSuit, "6") && CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10) {
                                            card = ai.pickCardAboveRank(pool, leadSuit, "6");
                                        }
                                    }
                                    pending = "N";
                                    return card;
                                }
                                if (pending.contains(ai.trumpSuit)) {
                                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                    if (CardAi.hasRankAbove(pool, leadSuit, "5")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "5");
                                        pending = "N";
                                        return card;
                                    }
                                    card = CardAi.pickLowestOfSuit(leadSuit, pool);
                                    if (card.contains("K-3")) {
                                        card = ai.pickCardAboveRank(pool, "K", "4");
                                        pending = "N";
                                        return card;
                                    }
                                    pending = "N";
                                    return card;
                                }
                            }
                        }
                        // Trump lead: first-turn beat attempt and pending rules, then the tag
                        // move, then a general beat attempt.
                        if (leadSuit.equals(ai.trumpSuit)) {
                            if (ai.isFirstTurn) {
                                if (CardAi.hasRankAbove(pool, leadSuit, String.valueOf(CardAi.rankOf(ai.highestCardOfLeadSuit())))) {
                                    card = ai.pickCardAboveRank(pool, leadSuit, String.valueOf(CardAi.rankOf(ai.highestCardOfLeadSuit())));
                                    pending = "N";
                                    return card;
                                }
                                if (ai.highestCardOfLeadSuit().contains(pending)) {
                                    if (leadSuit.equals("K") && !ai.activity.suitCut[0] && CardAi.hasMatchingBoth(pool, "K", "3")) {
                                        card = CardAi.findCardWithBoth(pool, "K", "3");
                                        pending = "N";
                                        return card;
                                    }
                                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                    if (CardAi.hasRankAbove(pool, leadSuit, "5")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "5");
                                        pending = "N";
                                        return card;
                                    }
                                }
                            }
                            // Tag move for trump leads: canTag, the tag number in the pool and the
                            // 14 token; 3/K on a K lead, the tag card of the lead suit, then a
                            // card above 10.
                            if (canTag) {
                                String other = ActivityUtils.getTagNumber(ai.activity.tagView);
                                if (ActivityUtils.matchesTagSelection(ai.activity.tagView, pool, other) && ai.hasCardWithToken("14")) {
                                    if (CardAi.hasMatchingBoth(pool, "3", leadSuit) && leadSuit.equals("K")) {
                                        card = CardAi.findCardWithBoth(pool, "3", leadSuit);
                                        pending = "N";
                                        return card;
                                    }
                                    String choice = ActivityUtils.getTagNumber(ai.activity.tagView);
                                    if (ActivityUtils.matchesTagSelection(ai.activity.tagView, pool, choice) && leadSuit.equals(CardAi.suitOf(ai.activity.tagView.getTag().toString()))) {
                                        card = CardAi.findCardWithBoth(pool, ActivityUtils.getTagNumber(ai.activity.tagView), CardAi.suitOf(ai.activity.tagView.getTag().toString()));
                                        pending = "N";
                                        return card;
                                    }
                                    if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                        pending = "N";
                                        return card;
                                    }
                                }
                            }
                            // Beat the highest lead-suit rank if possible; a rank-14 beater is
                            // played without the release tests used in selectKongState.
                            if (CardAi.hasRankAbove(pool, leadSuit, String.valueOf(CardAi.rankOf(ai.highestCardOfLeadSuit())))) {
                                card = ai.pickCardAboveRank(pool, leadSuit, String.valueOf(CardAi.rankOf(ai.highestCardOfLeadSuit())));
                                pending = "N";
                            } else {
                                // Cannot beat: the lowest trump, K-3 replaced by a K card above 4,
                                // a 5 by the trump pickSafeCardOfSuit card.
                                String other = CardAi.pickLowestOfSuit(ai.trumpSuit, pool);
                                if (other.contains("K-3")) {
                                    card = ai.pickCardAboveRank(pool, "K", "4");
                                    pending = "N";
                                } else {
                                    card = other.contains("5") && CardAi.hasSafeCardOfSuit(ai.trumpSuit, pool) ? CardAi.pickSafeCardOfSuit(ai.trumpSuit, pool) : other;
                                    pending = "N";
                                }
                            }
                        } else if (ai.hasTrumpCard() && ai.isFirstTurn) {
                            // Non-trump lead, trump in hand, first turn: with pending in trump,
                            // above 10, the lead-suit 5, or the lowest; otherwise the lowest with
                            // K-3 and 5 replacements.
                            if (pending.contains(ai.trumpSuit)) {
                                if (CardAi.hasRankAbove(pool, leadSuit, "10")) {
                                    card = ai.pickCardAboveRank(pool, leadSuit, "10");
                                    pending = "N";
                                } else if (CardAi.hasMatchingBoth(pool, leadSuit, "5")) {
                                    card = CardAi.findCardWithBoth(pool, leadSuit, "5");
                                    pending = "N";
                                } else {
                                    card = CardAi.pickLowestOfSuit(leadSuit, pool);
                                    if (card.contains("K-3")) {
                                        card = ai.pickCardAboveRank(pool, "K", "4");
                                        pending = "N";
                                    } else {
                                        pending = "N";
                                    }
                                }
                            } else {
                                String other = CardAi.pickLowestOfSuit(leadSuit, pool);
                                if (other.contains("K-3") && CardAi.hasRankAbove(pool, leadSuit, "4")) {
                                    other = ai.pickCardAboveRank(pool, leadSuit, "4");
                                }
                                card = other.contains("5") && CardAi.hasRankAbove(pool, leadSuit, "6") && CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10
                                        ? ai.pickCardAboveRank(pool, leadSuit, "6") : other;
                                pending = "N";
                            }
                        } else {
                            if (leadCard.equals(ai.trumpSuit) && CardAi.hasRankAbove(pool, leadSuit, leadRank)) {
                                card = ai.pickCardAboveRank(pool, leadSuit, leadRank);
                                if (card.contains("K-3")) {
                                    if (CardAi.hasRankAbove(pool, leadSuit, "4")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "4");
                                    }
                                    if (card.contains("5") && CardAi.hasRankAbove(pool, leadSuit, "6") && CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "6");
                                    }
                                }
                                pending = "N";
                                return card;
                            }
                            // Trump in hand on later turns: the lowest lead-suit card, raised only
                            // when it is K-3.
                            if (ai.hasTrumpCard()) {
                                card = CardAi.pickLowestOfSuit(leadSuit, pool);
                                if (card.contains("K-3")) {
                                    if (CardAi.hasRankAbove(pool, leadSuit, "4")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "4");
                                    }
                                    if (card.contains("5") && CardAi.hasRankAbove(pool, leadSuit, "6") && CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "6");
                                    }
                                }
                                pending = "N";
                            } else if (CardAi.hasRankAbove(pool, leadSuit, leadRank)) {
                                pending = "N";
                                card = ai.pickCardAboveRank(pool, leadSuit, leadRank);
                            } else if (CardAi.hasSafeCardOfSuit(leadSuit, pool)) {
                                card = CardAi.pickSafeCardOfSuit(leadSuit, pool);
                                pending = "N";
                            } else {
                                // No trump and no beating card: when pickSafeCardOfSuit has
                                // nothing, the lowest lead-suit card with the K-3 and then 5
                                // replacements.
                                card = CardAi.pickLowestOfSuit(leadSuit, pool);
                                if (card.contains("K-3")) {
                                    if (CardAi.hasRankAbove(pool, leadSuit, "4")) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "4");
                                    }
                                    if (card.contains("5") && CardAi.hasRankAbove(pool, leadSuit, "6") && CardAi.rankOf(ai.pickCardAboveRank(pool, leadSuit, "6")) < 10) {
                                        card = ai.pickCardAboveRank(pool, leadSuit, "6");
                                    }
                                }
                                pending = "N";
                            }
                        }
                    } else {
                        // Pool lacks the lead suit. First turn, trump in hand, pending equal to
                        // the top trump played: the 3/K card, a card above 10 under N, then a 5.
                        if (ai.hasTrumpCard() && ai.isFirstTurn && pending.contains(ai.trumpSuit)) {
                            if (CardAi.pickHighestOfSuit(ai.trumpSuit, ai.playedCards).contains(pending)) {
                                if (CardAi.hasMatchingBoth(pool, "3", "K")) {
                                    card = CardAi.findCardWithBoth(pool, "3", "K");
                                    pending = "N";
                                    return card;
                                }
                                if (CardAi.hasRankAbove(pool, "N", "10")) {
                                    card = ai.pickCardAboveRank(pool, "N", "10");
                                    pending = "N";
                                    return card;
                                }
                                if (CardAi.hasSuitCard("5", pool)) {
                                    card = CardAi.findFiveCard(pool);
                                    pending = "N";
                                    return card;
                                }
                            }
                        }
                        // First turn without trump where pending is the highest lead-suit card:
                        // the 3/K card when the lead suit's suitCut flag is false.
                        if (ai.isFirstTurn && CardAi.pickHighestOfSuit(leadSuit, ai.playedCards).contains(pending) && !ai.hasTrumpCard()) {
                            if (leadSuit.equals("K") && !ai.activity.suitCut[0] && CardAi.hasMatchingBoth(pool, "3", "K")) {
                                card = CardAi.findCardWithBoth(pool, "3", "K");
                                pending = "N";
                                return card;
                            }
                            if (leadSuit.equals("L") && !ai.activity.suitCut[1] && CardAi.hasMatchingBoth(pool, "3", "K")) {
                                card = CardAi.findCardWithBoth(pool, "3", "K");
                                pending = "N";
                                return card;
                            }
                            if (leadSuit.equals("S") && !ai.activity.suitCut[2] && CardAi.hasMatchingBoth(pool, "3", "K")) {
                                card = CardAi.findCardWithBoth(pool, "3", "K");
                                pending = "N";
                                return card;
                            }
                            if (leadSuit.equals("F") && !ai.activity.suitCut[3] && CardAi.hasMatchingBoth(pool, "3", "K")) {
                                card = CardAi.findCardWithBoth(pool, "3", "K");
                                pending = "N";
                                return card;
                            }
                        }
                        // Trump in the pool.
                        if (CardAi.containsSuit(ai.trumpSuit, pool)) {
                            // None of K-3, 10, 11, 12, 13, 14 held: the lowest unshuffled card,
                            // K-3 raised to a card above 3 under N, a 5 raised to one above 5
                            // under N.
                            if (!ai.hasCardWithToken("K-3") && !ai.hasCardWithToken("10") && !ai.hasCardWithToken("11") && !ai.hasCardWithToken("12") && !ai.hasCardWithToken("14") && !ai.hasCardWithToken("13")) {
                                String other = CardAi.pickLowestUnshuffled(pool);
                                if (other.contains("K-3") && CardAi.hasRankAbove(pool, "N", "3")) {
                                    other = ai.pickCardAboveRank(pool, "N", "3");
                                }
                                card = other.contains("5") && CardAi.hasRankAbove(pool, "N", "5") ? ai.pickCardAboveRank(pool, "N", "5") : other;
                                pending = "N";
                            } else {
                                // Trump card in hand: first turns take the highest trump when one
                                // is above 10 (where selectKongState uses pickCardAboveRank), else
                                // above 5, else the lowest.
                                if (ai.hasTrumpCard()) {
                                    if (ai.isFirstTurn) {
                                        if (pending.contains(ai.trumpSuit)) {
                                            if (CardAi.pickHighestOfSuit(ai.trumpSuit, ai.playedCards).contains(pending) && CardAi.hasMatchingBoth(pool, "3", "K")) {
                                                card = CardAi.findCardWithBoth(pool, "3", "K");
                                                pending = "N";
                                                return card;
                                            }
                                            if (CardAi.hasRankAbove(pool, ai.trumpSuit, "10")) {
                                                card = CardAi.pickHighestOfSuit(ai.trumpSuit, pool);
                                                pending = "N";
                                                return card;
                                            }
                                            if (CardAi.hasRankAbove(pool, ai.trumpSuit, "5")) {
                                                card = ai.pickCardAboveRank(pool, ai.trumpSuit, "5");
                                                pending = "N";
                                                return card;
                                            }
                                            card = CardAi.pickLowestOfSuit(ai.trumpSuit, pool);
                                            if (card.contains("K-3")) {
                                                card = ai.pickCardAboveRank(pool, "K", "4");
                                                pending = "N";
                                                return card;
                                            }
                                            pending = "N";
                                            return card;
                                        }
                                        String other = CardAi.pickLowestOfSuit(ai.trumpSuit, pool);
                                        if (other.contains("K-3") && CardAi.hasRankAbove(pool, ai.trumpSuit, "4")) {
                                            other = ai.pickCardAboveRank(pool, ai.trumpSuit, "4");
                                        }
                                        card = other.contains("5") && CardAi.hasRankAbove(pool, ai.trumpSuit, "6") ? ai.pickCardAboveRank(pool, ai.trumpSuit, "6") : other;
                                        pending = "N";
                                        return card;
                                    }
                                    // Later turns: beat the rank of highestTrumpCard, e.g. rank 12
                                    // asks for a trump above "12".
                                    if (CardAi.hasRankAbove(pool, ai.trumpSuit, String.valueOf(CardAi.rankOf(ai.highestTrumpCard())))) {
                                        card = ai.pickCardAboveRank(pool, ai.trumpSuit, String.valueOf(CardAi.rankOf(ai.highestTrumpCard())));
                                        pending = "N";
                                        return card;
                                    }
                                }
                                // Discard: the lowest unshuffled card, K-3 replaced by a card
                                // above 3 under N or by pickAnyCard.
                                String other = CardAi.pickLowestUnshuffled(pool);
                                card = other.contains("K-3") ? CardAi.hasRankAbove(pool, "N", "3") ? ai.pickCardAboveRank(pool, "N", "3") : CardAi.pickAnyCard(pool)
                                        : other;
                                pending = "N";
                            }
                        } else {
                            // Neither lead suit nor trump: the lowest unshuffled card; for K-3 the
                            // replacements are a card above 3 under N, pickSafeCard, pickMidCard,
                            // pickAnyCard, and finally K-3 itself.
                            card = CardAi.pickLowestUnshuffled(pool);
                            if (card.contains("K-3")) {
                                if (CardAi.hasRankAbove(pool, "N", "3")) {
                                    card = ai.pickCardAboveRank(pool, "N", "3");
                                } else {
                                    if (CardAi.hasRankAboveThree(pool)) {
                                        card = CardAi.pickSafeCard(pool);
                                        pending = "N";
                                        return card;
                                    }
                                    if (CardAi.hasMidCard(pool)) {
                                        card = CardAi.pickMidCard(pool);
                                        pending = "N";
                                        return card;
                                    }
                                    if (CardAi.hasAnyNonK3(pool)) {
                                        card = CardAi.pickAnyCard(pool);
                                        pending = "N";
                                        return card;
                                    }
                                }
                            }
                            pending = "N";
                        }
                    }
                    // Branches that assigned card and reset pending without returning end here.
                    return card;
                }
        }
    }
}
