/*
 * Chooses the card string that a computer-controlled seat plays. chooseCard clears the five suit
 * flags on this object and matches the calling seat and game.firstTurnSeat against the seat ids of
 * the shared DeckState. It ORs other seats' boolean[4] suit flags into this object, sometimes
 * replaces them with one random value, and passes one hand to one of six strategy methods. Those
 * methods read game.leadSuit, game.lannetraSuit, game.tableCards and game.cardCounts, call
 * DeckState and CardPicker helpers, and use the flags to allow or block rank-14 and rank-13 plays.
 * The five follower methods also test and clear the static DeckState.isOpenLannetraRound, so only
 * the first of them to run after it is set makes the open-round play. Because the flags live on
 * the instance, calling a strategy method directly uses whatever flags the last chooseCard left.
 */
package app.lannetra;

import com.utils.Logger;

import java.util.ArrayList;
import java.util.Random;

import app.cards.CardPicker;

/**
 * Chooses the card a computer-controlled seat plays in a Lannetra round.
 */
public final class LannetraTurnChooser {

    /**
     * Per-suit flags for K, L, S and F. updateSuitFlags ORs other seats' boolean[4] arrays into
     * them, and randomizeSuitFlags overwrites all four with a single value. The strategy methods
     * read them as vetoes: a set flag stops that suit's rank-14 or rank-13 play, one of
     * getFourthTurnCard's 10 give-ups, or a getSafeCard discard, while a clear flag leaves the
     * decision to the other tests. They are public and persist on the instance, which is why
     * chooseCard clears them before every decision.
     */
    public boolean kSuitFlag = false;
    public boolean lSuitFlag = false;
    public boolean sSuitFlag = false;
    public boolean fSuitFlag = false;
    /**
     * Holds the merged flag for game.leadSuit as of the last updateSuitFlags call. chooseCard
     * clears it, and updateSuitFlags leaves it alone when leadSuit is not one of K, L, F, S, so
     * for such a lead it stays false. On the paths where chooseCard merges nothing it is false as
     * well.
     */
    public boolean currentSuitFlag = false;

    /**
     * Shared table state that every decision reads: seat ids, the six hands and flag arrays,
     * leadSuit, lannetraSuit, tableCards, playedCards, markedSuit and cardCounts. DeckState's
     * static members, isOpenLannetraRound among them, are used alongside it, and static state is
     * shared by every chooser whatever game it holds.
     */
    public final DeckState game;

    /**
     * Keeps the given DeckState reference without copying or checking it, so the chooser always
     * sees the game's current hands and table. A null game fails only when chooseCard first reads
     * a seat field.
     */
    public LannetraTurnChooser(DeckState game) {
        super();
        this.game = game;
    }

    /**
     * A single nextBoolean draw from a new java.util.Random feeds all four suit flags, so
     * afterwards they are either all set or all clear, each about half the time. Whatever
     * updateSuitFlags merged before is discarded. chooseCard calls this only after
     * isCurrentSuitFlagged finds the leader's lead-suit flag set.
     */
    public final void randomizeSuitFlags() {
        boolean random = new Random().nextBoolean();

        kSuitFlag = random;
        lSuitFlag = random;
        fSuitFlag = random;
        sSuitFlag = random;
    }

    /**
     * Picks a strategy from the pair (callingTurn, game.firstTurnSeat) and returns that strategy's
     * card. Read the seats as the cycle mySeat, leftSeat, left2Seat, topSeat, right2Seat,
     * rightSeat. The caller's own seat selects getFirstTurnCard. A leader one step back selects
     * getSecondTurnCard, two steps getThirdTurnCard, three getFourthTurnCardSmallSeat, four
     * getFourthTurnCard and five getFourthTurnCardLead. The seat four steps back is merged for
     * leaders one to four steps back, and the seat two steps back only for leaders one or two
     * steps back.
     */
    public final String chooseCard(int callingTurn) {
        // The reset comes before any branch because updateSuitFlags can only turn a flag on.
        // Without it, flags merged for an earlier decision would keep vetoing plays now, and the
        // cases that merge nothing (own lead and five steps back) would not start from all false.
        this.kSuitFlag = false;
        this.lSuitFlag = false;
        this.sSuitFlag = false;
        this.fSuitFlag = false;
        this.currentSuitFlag = false;
        // leftSeat caller. One to five steps back are mySeat, rightSeat, right2Seat, topSeat and
        // left2Seat, so the cases below run from five steps back down to one. Merged flags come
        // from topSeat (four back) and rightSeat (two back).
        if (callingTurn == game.leftSeat) {
            Logger.Print("DF Left seat");
            if (game.firstTurnSeat == game.leftSeat) {
                Logger.Print("DF first Left seat");
                return this.getFirstTurnCard(game.leftCards);
            } else if (game.firstTurnSeat == game.left2Seat) {
                Logger.Print("DF first Left2 seat");
                // Five steps back: no flags are merged, so getFourthTurnCardLead decides from the
                // hand, the table and the game's own tests, with every suit flag false.
                return this.getFourthTurnCardLead(game.leftCards);
            } else if (game.firstTurnSeat == game.topSeat) {
                Logger.Print("DF first Top seat");
                // Four steps back: only topSeat's flags are merged. left2Cards, the hand one step
                // forward of leftSeat in the cycle, goes to getFourthTurnCard as fstCards, where
                // only CardPicker.canPickCard reads it.
                this.updateSuitFlags(game.topSuitFlags);
                return this.getFourthTurnCard(game.leftCards, game.left2Cards);
            } else if (game.firstTurnSeat == game.right2Seat) {
                Logger.Print("DF first Right2 seat");
                // Three steps back: topSeat's flags are merged first. If right2Seat, the leader,
                // has its lead-suit flag set, randomizeSuitFlags then replaces all four. Example:
                // leadSuit F with right2SuitFlags {false, false, true, false} passes, because
                // index 2 is F, so topSeat's merged flags give way to one random value.
                this.updateSuitFlags(game.topSuitFlags);
                if (this.isCurrentSuitFlagged(game.right2SuitFlags)) {
                    this.randomizeSuitFlags();
                }
                return this.getFourthTurnCardSmallSeat(game.leftCards);
            } else if (game.firstTurnSeat == game.rightSeat) {
                Logger.Print("DF first Right seat");
                // Two steps back: topSeat's flags and then rightSeat's are ORed. Example: top
                // {true, false, false, false} and right {false, false, true, false} leave
                // kSuitFlag and fSuitFlag set, and with leadSuit F currentSuitFlag ends true.
                this.updateSuitFlags(game.topSuitFlags);
                this.updateSuitFlags(game.rightSuitFlags);
                return this.getThirdTurnCard(game.leftCards);
            } else if (game.firstTurnSeat == game.mySeat) {
                Logger.Print("DF first myseast seat");
                // One step back (mySeat led): the same two seats are merged as for two steps back.
                // mySeat's lead-suit flag may then trigger randomizeSuitFlags, as the leader's
                // flag does in the three-steps-back case.
                this.updateSuitFlags(game.topSuitFlags);
                this.updateSuitFlags(game.rightSuitFlags);
                if (this.isCurrentSuitFlagged(game.mySuitFlags)) {
                    this.randomizeSuitFlags();
                }
                return this.getSecondTurnCard(game.leftCards);
            }
        } else if (callingTurn == game.topSeat) {
            // topSeat caller. One to five steps back are left2Seat, leftSeat, mySeat, rightSeat
            // and right2Seat. Merged flags come from rightSeat (four back) and leftSeat (two
            // back).
            Logger.Print("DF 1 first top seat");
            if (game.firstTurnSeat == game.topSeat) {
                Logger.Print("DF 1 first top seat");
                return this.getFirstTurnCard(game.topCards);
            } else if (game.firstTurnSeat == game.right2Seat) {
                Logger.Print("DF 1 first Right2 seat");
                return this.getFourthTurnCardLead(game.topCards);
            } else if (game.firstTurnSeat == game.rightSeat) {
                Logger.Print("DF 1 first Right seat");
                this.updateSuitFlags(game.rightSuitFlags);
                // fstCards is right2Cards, the hand of the seat one step forward of topSeat in the
                // cycle.
                return this.getFourthTurnCard(game.topCards, game.right2Cards);
            } else if (game.firstTurnSeat == game.mySeat) {
                Logger.Print("DF 1 first myseat seat");
                this.updateSuitFlags(game.rightSuitFlags);
                if (this.isCurrentSuitFlagged(game.mySuitFlags)) {
                    this.randomizeSuitFlags();
                }
                return this.getFourthTurnCardSmallSeat(game.topCards);
            } else if (game.firstTurnSeat == game.leftSeat) {
                Logger.Print("DF 1 first left seat");
                this.updateSuitFlags(game.rightSuitFlags);
                this.updateSuitFlags(game.leftSuitFlags);
                return this.getThirdTurnCard(game.topCards);
            } else if (game.firstTurnSeat == game.left2Seat) {
                Logger.Print("DF 1 first left2 seat");
                this.updateSuitFlags(game.rightSuitFlags);
                this.updateSuitFlags(game.leftSuitFlags);
                if (this.isCurrentSuitFlagged(game.left2SuitFlags)) {
                    this.randomizeSuitFlags();
                }
                return this.getSecondTurnCard(game.topCards);
            }
        } else if (callingTurn == game.rightSeat) {
            // rightSeat caller. One to five steps back are right2Seat, topSeat, left2Seat,
            // leftSeat and mySeat. Merged flags come from leftSeat (four back) and topSeat (two
            // back).
            Logger.Print("DF 2 first Right seat");
            if (game.firstTurnSeat == game.rightSeat) {
                Logger.Print("DF 2 first Right seat");
                return this.getFirstTurnCard(game.rightCards);
            } else if (game.firstTurnSeat == game.mySeat) {
                Logger.Print("DF 2 first myseat seat");
                return this.getFourthTurnCardLead(game.rightCards);
            } else if (game.firstTurnSeat == game.leftSeat) {
                Logger.Print("DF 2 first left seat");
                this.updateSuitFlags(game.leftSuitFlags);
                // fstCards is myCards, the hand one step forward of rightSeat in the cycle.
                return this.getFourthTurnCard(game.rightCards, game.myCards);
            } else if (game.firstTurnSeat == game.left2Seat) {
                Logger.Print("DF 2 first left2 seat");
                this.updateSuitFlags(game.leftSuitFlags);
                if (this.isCurrentSuitFlagged(game.left2SuitFlags)) {
                    this.randomizeSuitFlags();
                }
                return this.getFourthTurnCardSmallSeat(game.rightCards);
            } else if (game.firstTurnSeat == game.topSeat) {
                Logger.Print("DF 2 first Top seat");
                this.updateSuitFlags(game.leftSuitFlags);
                this.updateSuitFlags(game.topSuitFlags);
                return this.getThirdTurnCard(game.rightCards);
            } else if (game.firstTurnSeat == game.right2Seat) {
                Logger.Print("DF 2 first Right2 seat");
                this.updateSuitFlags(game.leftSuitFlags);
                this.updateSuitFlags(game.topSuitFlags);
                if (this.isCurrentSuitFlagged(game.right2SuitFlags)) {
                    this.randomizeSuitFlags();
                }
                return this.getSecondTurnCard(game.rightCards);
            }
        } else if (callingTurn == game.left2Seat) {
            // left2Seat caller. One to five steps back are leftSeat, mySeat, rightSeat, right2Seat
            // and topSeat. Merged flags come from right2Seat (four back) and mySeat (two back).
            Logger.Print("DF 3 first Left2 seat");
            if (game.firstTurnSeat == game.left2Seat) {
                Logger.Print("DF 3 first Left2 seat");
                return this.getFirstTurnCard(game.left2Cards);
            } else if (game.firstTurnSeat == game.topSeat) {
                Logger.Print("DF 3 first Top seat");
                return this.getFourthTurnCardLead(game.left2Cards);
            } else if (game.firstTurnSeat == game.right2Seat) {
                Logger.Print("DF 3 first Right2 seat");
                this.updateSuitFlags(game.right2SuitFlags);
                // fstCards is topCards, the hand one step forward of left2Seat in the cycle.
                return this.getFourthTurnCard(game.left2Cards, game.topCards);
            } else if (game.firstTurnSeat == game.rightSeat) {
                Logger.Print("DF 3 first Right seat");
                this.updateSuitFlags(game.right2SuitFlags);
                if (this.isCurrentSuitFlagged(game.rightSuitFlags)) {
                    this.randomizeSuitFlags();
                }
                return this.getFourthTurnCardSmallSeat(game.left2Cards);
            } else if (game.firstTurnSeat == game.mySeat) {
                Logger.Print("DF 3 first Myseat seat");
                this.updateSuitFlags(game.right2SuitFlags);
                this.updateSuitFlags(game.mySuitFlags);
                return this.getThirdTurnCard(game.left2Cards);
            } else if (game.firstTurnSeat == game.leftSeat) {
                Logger.Print("DF 3 first Left seat");
                this.updateSuitFlags(game.right2SuitFlags);
                this.updateSuitFlags(game.mySuitFlags);
                if (this.isCurrentSuitFlagged(game.leftSuitFlags)) {
                    this.randomizeSuitFlags();
                }
                return this.getSecondTurnCard(game.left2Cards);
            }
        } else if (callingTurn == game.right2Seat) {
            // right2Seat caller. One to five steps back are topSeat, left2Seat, leftSeat, mySeat
            // and rightSeat. Merged flags come from mySeat (four back) and left2Seat (two back).
            Logger.Print("wwwDF 4 first Right2 seat");
            if (game.firstTurnSeat == game.right2Seat) {
                Logger.Print("www DF 4 first Right2 seat");
                return this.getFirstTurnCard(game.right2Cards);
            } else if (game.firstTurnSeat == game.rightSeat) {
                Logger.Print("www DF 4 first Right seat");
                return this.getFourthTurnCardLead(game.right2Cards);
            } else if (game.firstTurnSeat == game.mySeat) {
                Logger.Print("www DF 4 first MY seat");
                this.updateSuitFlags(game.mySuitFlags);
                // fstCards is rightCards, the hand one step forward of right2Seat in the cycle.
                return this.getFourthTurnCard(game.right2Cards, game.rightCards);
            } else if (game.firstTurnSeat == game.leftSeat) {
                Logger.Print("www DF 4 first Left seat");
                this.updateSuitFlags(game.mySuitFlags);
                if (this.isCurrentSuitFlagged(game.leftSuitFlags)) {
                    this.randomizeSuitFlags();
                }
                return this.getFourthTurnCardSmallSeat(game.right2Cards);
            } else if (game.firstTurnSeat == game.left2Seat) {
                Logger.Print("www DF 4 first Left seat");
                this.updateSuitFlags(game.mySuitFlags);
                this.updateSuitFlags(game.left2SuitFlags);
                return this.getThirdTurnCard(game.right2Cards);
            } else if (game.firstTurnSeat == game.topSeat) {
                Logger.Print("www DF 4 first Top seat");
                this.updateSuitFlags(game.mySuitFlags);
                this.updateSuitFlags(game.left2SuitFlags);
                if (this.isCurrentSuitFlagged(game.topSuitFlags)) {
                    this.randomizeSuitFlags();
                }
                return this.getSecondTurnCard(game.right2Cards);
            }
        }
        // Reached when callingTurn is mySeat or any value outside the five tested seats, or when
        // firstTurnSeat matches none of the six for that caller. The string "N" is returned, not a
        // card from any hand. If two seat ids were equal, the first matching branch above would be
        // taken.
        return "N";
    }

    // Flags are indexed K, L, F, S.
    public final boolean isCurrentSuitFlagged(boolean[] flags) {
        // chooseCard uses this lookup to decide on randomizeSuitFlags. A leadSuit outside the four
        // letters gives false, so the merged flags are kept. A null leadSuit throws
        // NullPointerException from the string switch, and a leadSuit of S needs an array of at
        // least four entries.
        return switch (game.leadSuit) {
            case "K" -> flags[0];
            case "L" -> flags[1];
            case "F" -> flags[2];
            case "S" -> flags[3];
            default -> false;
        };
    }

    // Merges a seat's K, L, F, S flags into ours and keeps the lead suit's flag in currentSuitFlag.
    public final void updateSuitFlags(boolean[] obs) {
        // Acts as a logical OR: a flag that is already true is never cleared, and its array entry
        // is not even read. Example: with kSuitFlag true and obs {false, true, false, false}, only
        // lSuitFlag changes, to true. Because OR is order-free, merging two seats gives the same
        // flags in either order.
        if (!this.kSuitFlag) {
            this.kSuitFlag = obs[0];
        }
        if (!this.lSuitFlag) {
            this.lSuitFlag = obs[1];
        }
        if (!this.fSuitFlag) {
            this.fSuitFlag = obs[2];
        }
        if (!this.sSuitFlag) {
            this.sSuitFlag = obs[3];
        }

        // Recomputed after the four merges, so after a second call currentSuitFlag reflects both
        // seats. An unknown leadSuit hits the empty default and keeps the earlier value.
        switch (game.leadSuit) {
            case "K" -> this.currentSuitFlag = this.kSuitFlag;
            case "L" -> this.currentSuitFlag = this.lSuitFlag;
            case "F" -> this.currentSuitFlag = this.fSuitFlag;
            case "S" -> this.currentSuitFlag = this.sSuitFlag;
            default -> {
            }
        }
    }

    /**
     * Used when the leader is four steps back. cards is this seat's hand. fstCards is the next
     * seat's hand and matters only on a valuable trick where this seat follows suit with
     * isMyCardBig true. Order: the open-round play, then following suit, then discarding. When
     * discarding, lannetraSuit "N" uses pickSuit, and a real lannetra suit splits on whether the
     * hand holds it.
     */
    public final String getFourthTurnCard(ArrayList<String> cards, ArrayList<String> fstCards) {
        String fourthTurnCard;

        // The static flag is logged before the check below reads and clears it.
        Logger.Print("IIIIIIIIIII getFourthTurnCard::isOpenLannetraRound " + DeckState.isOpenLannetraRound);
        Logger.Print("dFifth 1");
        // DeckState.isOpenLannetraRound is static and is cleared before this branch returns. Only the
        // first follower to reach any of these methods in that state takes the open-round play;
        // every later seat goes through the normal path. getFirstTurnCard never reads or clears
        // it.
        if (DeckState.isOpenLannetraRound) {
            Logger.Print("dFifth 2");
            DeckState.isOpenLannetraRound = false;
            // Open-round play: the lannetra 10 if held, else the lowest lannetra. A hand with no
            // lannetra throws its lowest card, and a "10" substring test on that card decides
            // whether the getCardAtLeast(cards, "N", "10") card replaces it.
            if (DeckState.hasSuit(game.lannetraSuit, cards)) {
                Logger.Print("dFifth 3");
                if (DeckState.hasCard(cards, game.lannetraSuit, "10")) {
                    Logger.Print("dFifth 4");
                    return DeckState.getCard(cards, game.lannetraSuit, "10");
                } else {
                    Logger.Print("dFifth 5");
                    return DeckState.getLowestOfSuit(game.lannetraSuit, cards);
                }
            } else {
                Logger.Print("dFifth 6");
                fourthTurnCard = DeckState.getLowestCard(cards);
                if (fourthTurnCard.contains("10")) {
                    Logger.Print("dFifth 7");
                    if (DeckState.hasCardAtLeast(cards, "N", "10")) {
                        Logger.Print("dFifth 8");
                        return game.getCardAtLeast(cards, "N", "10");
                    } else {
                        Logger.Print("dFifth 9");
                        return fourthTurnCard;
                    }
                } else {
                    Logger.Print("dFifth 10");
                    return fourthTurnCard;
                }
            }
        }

        Logger.Print("dFifth 11");
        // Following suit. With isMyCardBig true on a valuable trick, every branch of that block
        // returns, so the ace, table-entry and winning-card steps after it run only for tricks
        // that are not valuable.
        if (DeckState.hasSuit(game.leadSuit, cards)) {
            Logger.Print("dFifth 12");
            if (game.isMyCardBig()) {
                Logger.Print("dFifth 13");
                if (game.isTrickValuable()) {
                    Logger.Print("dFifth 14");
                    if (game.isTrickTrumped()) {
                        // Trumped and valuable: if the paired hand can pick in lannetra, this seat
                        // gives away its cheapest lead-suit card. If the paired hand cannot pick,
                        // the lead-suit 10 is given.
                        if (CardPicker.canPickCard(game, new StringBuilder(""), fstCards, game.lannetraSuit)) {
                            // The lowest lead-suit card is played, but a 10 is swapped upward when
                            // the hand holds the lead suit at rank 11 or more. Example: with only
                            // the lead-suit 10 and 12, the 10 is lowest, hasCardAtLeast for 11
                            // passes, and the getCardAtLeast card for rank 11 is played instead.
                            fourthTurnCard = DeckState.getLowestOfSuit(game.leadSuit, cards);
                            if (fourthTurnCard.contains("10") && DeckState.hasCardAtLeast(cards, game.leadSuit, "11")) {
                                return game.getCardAtLeast(cards, game.leadSuit, "11");
                            }
                            return fourthTurnCard;
                        } else if (DeckState.hasCard(cards, game.leadSuit, "10")) {
                            // Reached when canPickCard failed for the next seat's hand. The
                            // lead-suit 10 is given if held, otherwise the same lowest-card rule
                            // as the branch above.
                            return DeckState.getCard(cards, game.leadSuit, "10");
                        } else {
                            fourthTurnCard = DeckState.getLowestOfSuit(game.leadSuit, cards);
                            if (fourthTurnCard.contains("10") && DeckState.hasCardAtLeast(cards, game.leadSuit, "11")) {
                                return game.getCardAtLeast(cards, game.leadSuit, "11");
                            }
                            return fourthTurnCard;
                        }
                    } else {
                        // This is the same rule as the trumped case, but the paired hand is tested
                        // in the lead suit instead of lannetra.
                        if (CardPicker.canPickCard(game, new StringBuilder(""), fstCards, game.leadSuit)) {
                            fourthTurnCard = DeckState.getLowestOfSuit(game.leadSuit, cards);
                            if (fourthTurnCard.contains("10") && DeckState.hasCardAtLeast(cards, game.leadSuit, "11")) {
                                return game.getCardAtLeast(cards, game.leadSuit, "11");
                            }
                            return fourthTurnCard;
                        } else if (DeckState.hasCard(cards, game.leadSuit, "10")) {
                            return DeckState.getCard(cards, game.leadSuit, "10");
                        } else {
                            fourthTurnCard = DeckState.getLowestOfSuit(game.leadSuit, cards);
                            if (fourthTurnCard.contains("10") && DeckState.hasCardAtLeast(cards, game.leadSuit, "11")) {
                                return game.getCardAtLeast(cards, game.leadSuit, "11");
                            }
                            return fourthTurnCard;
                        }
                    }
                }

                // Trick not valuable, isMyCardBig true. If tableCards already holds an ace of the
                // lead suit, the lead-suit 10 may be given, by a three-way test per suit. When
                // that suit's test fails, or the hand has no lead-suit 10, the switch ends without
                // returning and the table-entry steps below run.
                if (DeckState.hasAce(game.leadSuit, game.tableCards)) {
                    switch (game.leadSuit) {
                        case "S" -> {
                            Logger.Print("dFifth 120");
                            // && binds tighter than ||, so this reads as (S ace in hand and sAces
                            // 2) or holdsTopCard or (sAces 3 and sSuitFlag clear). Example: no S
                            // ace in hand, sAces 3 and the flag clear passes. With the flag set,
                            // it passes only through holdsTopCard.
                            if (DeckState.hasAce("S", cards) && game.cardCounts.sAces == 2 || game.holdsTopCard("S", cards)
                                    || game.cardCounts.sAces == 3 && !sSuitFlag) {
                                Logger.Print("dFifth 121");
                                if (DeckState.hasCard(cards, game.leadSuit, "10")) {
                                    return DeckState.getCard(cards, game.leadSuit, "10");
                                }
                            }
                        }
                        // The L, F and K cases repeat the S test with their own ace count and
                        // flag.
                        case "L" -> {
                            Logger.Print("dFifth 117");
                            if (DeckState.hasAce("L", cards) && game.cardCounts.lAces == 2 || game.holdsTopCard("L", cards)
                                    || game.cardCounts.lAces == 3 && !lSuitFlag) {
                                Logger.Print("dFifth 118");
                                if (DeckState.hasCard(cards, game.leadSuit, "10")) {
                                    return DeckState.getCard(cards, game.leadSuit, "10");
                                }
                            }
                        }
                        case "F" -> {
                            Logger.Print("dFifth 123");
                            if (DeckState.hasAce("F", cards) && game.cardCounts.fAces == 2 || game.holdsTopCard("F", cards)
                                    || game.cardCounts.fAces == 3 && !fSuitFlag) {
                                Logger.Print("dFifth 124");
                                if (DeckState.hasCard(cards, game.leadSuit, "10")) {
                                    return DeckState.getCard(cards, game.leadSuit, "10");
                                }
                            }
                        }
                        case "K" -> {
                            Logger.Print("dFifth 115");
                            if (DeckState.hasAce("K", cards) && game.cardCounts.kAces == 2 || game.holdsTopCard("K", cards)
                                    || game.cardCounts.kAces == 3 && !kSuitFlag) {
                                Logger.Print("dFifth 116");
                                if (DeckState.hasCard(cards, game.leadSuit, "10")) {
                                    return DeckState.getCard(cards, game.leadSuit, "10");
                                }
                            }
                        }
                        default -> {
                        }
                    }
                }

                // Reads table entries 0 and 2, so at least three cards must be on the table on
                // this path. If either is a lannetra card, the lead-suit 10 is given up.
                if ((DeckState.getSuit(game.tableCards.get(0)).equals(game.lannetraSuit)
                        || DeckState.getSuit(game.tableCards.get(2)).equals(game.lannetraSuit))
                        && DeckState.hasCard(cards, game.leadSuit, "10")) {
                    return DeckState.getCard(cards, game.leadSuit, "10");
                }

                Logger.Print("dFifth 44");
                // If table entry 0 or 2 is the current winner and this hand can beat in the lead
                // suit, the candidate is the getCardAtLeast card for the winning rank. The rank
                // comparison below can still replace it.
                if ((game.tableCards.get(0).equals(game.getWinningCard(game.tableCards))
                        || game.tableCards.get(2).equals(game.getWinningCard(game.tableCards)))
                        && CardPicker.canBeat(game, cards, game.leadSuit)) {
                    Logger.Print("dFifth 45");
                    fourthTurnCard = game.getCardAtLeast(cards, game.leadSuit, String.valueOf(game.getWinningRank()));
                    Logger.Print("dFifth 46");
                    if (game.tableCards.get(0).equals(game.getWinningCard(game.tableCards))) {
                        Logger.Print("dFifth 47");
                        // When the candidate's rank equals the winner's, the lowest lead-suit card
                        // is played instead, with a 10 swapped for rank 11 or more. Example:
                        // winner 12 at entry 0 and candidate 12 gives the lowest lead-suit card;
                        // candidate 13 is returned as is.
                        if (DeckState.getRank(fourthTurnCard) != DeckState.getRank(game.tableCards.get(0))) {
                            Logger.Print("dFifth 48");
                            return fourthTurnCard;
                        } else {
                            Logger.Print("dFifth 49");
                            fourthTurnCard = DeckState.getLowestOfSuit(game.leadSuit, cards);
                            if (fourthTurnCard.contains("10")) {
                                Logger.Print("dFifth 50");
                                if (DeckState.hasCardAtLeast(cards, game.leadSuit, "11")) {
                                    Logger.Print("dFifth 51");
                                    return game.getCardAtLeast(cards, game.leadSuit, "11");
                                } else {
                                    Logger.Print("dFifth 52");
                                    return fourthTurnCard;
                                }
                            } else {
                                Logger.Print("dFifth 53");
                                return fourthTurnCard;
                            }
                        }
                    } else if (game.tableCards.get(2).equals(game.getWinningCard(game.tableCards))) {
                        Logger.Print("dFifth 54");
                        // Same equal-rank rule for entry 2, with one extra test on the upward swap
                        // below.
                        if (DeckState.getRank(fourthTurnCard) != DeckState.getRank(game.tableCards.get(2))) {
                            Logger.Print("dFifth 55");
                            return fourthTurnCard;
                        } else {
                            fourthTurnCard = DeckState.getLowestOfSuit(game.leadSuit, cards);
                            Logger.Print("dFifth 56");
                            if (fourthTurnCard.contains("10")) {
                                Logger.Print("dFifth 57");
                                if (DeckState.hasCardAtLeast(cards, game.leadSuit, "11")) {
                                    Logger.Print("dFifth 58");
                                    // A swap card containing "14" is played only when holdsTopCard
                                    // is false for the lead suit. With holdsTopCard true, the 10
                                    // is kept instead of spending that card.
                                    if (game.getCardAtLeast(cards, game.leadSuit, "11").contains("14")) {
                                        if (!game.holdsTopCard(game.leadSuit, cards)) {
                                            return game.getCardAtLeast(cards, game.leadSuit, "11");
                                        } else {
                                            return fourthTurnCard;
                                        }
                                    }
                                    return game.getCardAtLeast(cards, game.leadSuit, "11");
                                } else {
                                    Logger.Print("dFifth 59");
                                    return fourthTurnCard;
                                }
                            } else {
                                Logger.Print("dFifth 60");
                                return fourthTurnCard;
                            }
                        }
                    } else {
                        Logger.Print("dFifth 61");
                        return fourthTurnCard;
                    }
                }

                Logger.Print("dFifth 62");
                // Fallback for a trick that is not valuable, with isMyCardBig true: the lead-suit
                // 10 if held, else the lowest lead-suit card.
                if (DeckState.hasCard(cards, game.leadSuit, "10")) {
                    return DeckState.getCard(cards, game.leadSuit, "10");
                }
                fourthTurnCard = DeckState.getLowestOfSuit(game.leadSuit, cards);
                if (fourthTurnCard.contains("10")) {
                    Logger.Print("dFifth 63");
                    if (DeckState.hasCardAtLeast(cards, game.leadSuit, "11")) {
                        Logger.Print("dFifth 64");
                        return game.getCardAtLeast(cards, game.leadSuit, "11");
                    } else {
                        Logger.Print("dFifth 65");
                        return fourthTurnCard;
                    }
                } else {
                    Logger.Print("dFifth 66");
                    return fourthTurnCard;
                }
            } else {
                Logger.Print("dFifth 67");
                // Here isMyCardBig is false. This seat beats with the lowest card at the winning
                // rank only when the trick is not trumped, or when the lead suit is itself lannetra;
                // a card of the lead suit cannot beat a trump. If the beating card is a 10 and
                // nothing of rank 11 or higher exists, the 10 is kept.
                if (CardPicker.canBeat(game, cards, game.leadSuit)
                        && (!game.isTrickTrumped() || game.leadSuit.equals(game.lannetraSuit))) {
                    Logger.Print("dFifth 68");
                    fourthTurnCard = game.getCardAtLeast(cards, game.leadSuit, String.valueOf(game.getWinningRank()));
                    if (fourthTurnCard.contains("10")) {
                        Logger.Print("dFifth 70");
                        if (DeckState.hasCardAtLeast(cards, game.leadSuit, "11")) {
                            Logger.Print("dFifth 71");
                            return game.getCardAtLeast(cards, game.leadSuit, "11");
                        } else {
                            Logger.Print("dFifth 72");
                        }
                    }
                    return fourthTurnCard;
                } else {
                    // No beat: the lowest lead-suit card, swapped upward to rank 11 or more when
                    // it is a 10 and such a card exists. Example: lead-suit 10 and 13 gives the
                    // getCardAtLeast card for rank 11; a lone 10 is played.
                    fourthTurnCard = DeckState.getLowestOfSuit(game.leadSuit, cards);
                    Logger.Print("dFifth 69");
                    if (fourthTurnCard.contains("10")) {
                        Logger.Print("dFifth 70");
                        if (DeckState.hasCardAtLeast(cards, game.leadSuit, "11")) {
                            Logger.Print("dFifth 71");
                            return game.getCardAtLeast(cards, game.leadSuit, "11");
                        } else {
                            Logger.Print("dFifth 72");
                            return fourthTurnCard;
                        }
                    } else {
                        Logger.Print("dFifth 73");
                        return fourthTurnCard;
                    }
                }
            }
        } else {
            Logger.Print("dFifth 74");
            // With no lead-suit card and lannetraSuit "N", pickSuit chooses a suit, and the 10 of
            // that suit is shed if held, otherwise its lowest card.
            if (game.lannetraSuit.equals("N")) {
                // pickSuit returns a suit, not a card, so fourthTurnCard holds that suit for the
                // next two calls.
                fourthTurnCard = DeckState.pickSuit(cards);
                if (DeckState.hasCard(cards, fourthTurnCard, "10")) {
                    Logger.Print("TTTTTTTT 31");
                    return DeckState.getCard(cards, fourthTurnCard, "10");
                } else {
                    Logger.Print("TTTTTTTT 32");
                    return DeckState.getLowestOfSuit(fourthTurnCard, cards);
                }
            } else {
                // A real lannetra suit and no lead-suit card. If the hand holds lannetra, the
                // choice splits on trumped, then valuable, then isMyCardBig. If it holds none, the
                // getSafeCard and lowest-card rules further down apply.
                if (DeckState.hasSuit(game.lannetraSuit, cards)) {
                    Logger.Print("dFifth 75");
                    if (game.isTrickTrumped()) {
                        Logger.Print("dFifth 76");
                        if (game.isTrickValuable()) {
                            Logger.Print("dFifth 77");
                            if (game.isMyCardBig()) {
                                // Trumped, valuable and isMyCardBig: the getSafeCard card is
                                // preferred, and only without one is a lannetra card thrown.
                                if (game.hasSafeCard(cards)) {
                                    return game.getSafeCard(cards);
                                } else {
                                    return DeckState.pickCardOfSuit(game.lannetraSuit, cards);
                                }
                            } else {
                                // To overtrump, this seat needs a lannetra card at least the rank of
                                // the highest lannetra already on the table. An equal rank also
                                // qualifies here. Example: table lannetra 12, hand lannetra 11 and 13
                                // gives the getCardAtLeast card for rank 12. With nothing high
                                // enough, the lowest card is thrown, swapping a 10.
                                fourthTurnCard = DeckState.getHighestOfSuit(game.lannetraSuit, game.tableCards);
                                if (DeckState.hasCardAtLeast(cards, game.lannetraSuit, "" + DeckState.getRank(fourthTurnCard))) {
                                    Logger.Print("dFifth 78");
                                    return game.getCardAtLeast(cards, game.lannetraSuit, "" + DeckState.getRank(fourthTurnCard));
                                } else {
                                    Logger.Print("dFifth 79");
                                    fourthTurnCard = DeckState.getLowestCard(cards);
                                    if (fourthTurnCard.contains("10")) {
                                        Logger.Print("dFifth 80");
                                        return game.getCardAtLeast(cards, "N", "10");
                                    } else {
                                        Logger.Print("dFifth 81");
                                        return fourthTurnCard;
                                    }
                                }
                            }
                        } else {
                            Logger.Print("dFifth 82");
                            // Trumped but not valuable: no overtrump is tried, and the lowest card
                            // of the whole hand is thrown.
                            fourthTurnCard = DeckState.getLowestCard(cards);
                            if (fourthTurnCard.contains("10")) {
                                Logger.Print("dFifth 83");
                                return game.getCardAtLeast(cards, "N", "10");
                            } else {
                                Logger.Print("dFifth 84");
                                return fourthTurnCard;
                            }
                        }
                    } else {
                        Logger.Print("dFifth 85");
                        // Not trumped: the lannetra 10 is played if held. Otherwise the lowest lannetra
                        // goes. The inner hasSuit test always passes here, because the enclosing
                        // branch already required it.
                        if (DeckState.hasCard(cards, game.lannetraSuit, "10")) {
                            Logger.Print("dFifth 86");
                            return DeckState.getCard(cards, game.lannetraSuit, "10");
                        } else {
                            Logger.Print("dFifth 87");
                            if (DeckState.hasSuit(game.lannetraSuit, cards)) {
                                Logger.Print("dFifth 88");
                                return DeckState.getLowestOfSuit(game.lannetraSuit, cards);
                            } else {
                                Logger.Print("dFifth 89");
                                fourthTurnCard = DeckState.getLowestCard(cards);
                                if (fourthTurnCard.contains("10")) {
                                    Logger.Print("dFifth 90");
                                    return game.getCardAtLeast(cards, "N", "10");
                                } else {
                                    Logger.Print("dFifth 91");
                                    return fourthTurnCard;
                                }
                            }
                        }
                    }
                } else {
                    // No lead suit and no lannetra: with isMyCardBig and the lead suit's flag
                    // clear, a getSafeCard card is played if held. Otherwise the lowest card is
                    // thrown. A 10 is replaced
                    // through getCardAtLeast with suit "N" and rank 10, when hasCardAtLeast finds
                    // such a card.
                    fourthTurnCard = DeckState.getLowestCard(cards);
                    Logger.Print("dFifth 92");

                    // When leadSuit is none of K, S, F, L, no getSafeCard is tried here even with
                    // isMyCardBig true.
                    if (game.isMyCardBig()) {
                        if (game.leadSuit.equals("K") && !kSuitFlag) {
                            if (game.hasSafeCard(cards)) {
                                return game.getSafeCard(cards);
                            }
                        } else if (game.leadSuit.equals("S") && !sSuitFlag) {
                            if (game.hasSafeCard(cards)) {
                                return game.getSafeCard(cards);
                            }
                        } else if (game.leadSuit.equals("F") && !fSuitFlag) {
                            if (game.hasSafeCard(cards)) {
                                return game.getSafeCard(cards);
                            }
                        } else if (game.leadSuit.equals("L") && !lSuitFlag) {
                            if (game.hasSafeCard(cards)) {
                                return game.getSafeCard(cards);
                            }
                        }
                    }
                    // Reached when no getSafeCard card was returned above.
                    fourthTurnCard = DeckState.getLowestCard(cards);
                    if (fourthTurnCard.contains("10")) {
                        Logger.Print("dFifth 93");
                        if (DeckState.hasCardAtLeast(cards, "N", "10")) {
                            Logger.Print("dFifth 94");
                            return game.getCardAtLeast(cards, "N", "10");
                        } else {
                            Logger.Print("dFifth 95");
                            return fourthTurnCard;
                        }
                    } else {
                        Logger.Print("dFifth 96");
                        return fourthTurnCard;
                    }
                }
            }
        }
    }

    /**
     * Lead play for a seat that starts the trick. It does not touch isOpenLannetraRound. When reached
     * from chooseCard every suit flag is false, so the flag tests below never block a return.
     */
    public final String getFirstTurnCard(ArrayList<String> cards) {
        String firstTurnCard;

        // lannetraSuit "N": any card whose text contains "14" means getAce is led first. Otherwise
        // the lowest card is led, with a 10 replaced by any non-10 card if one exists.
        if (game.lannetraSuit.equals("N")) {
            // The loop only tests whether any card string contains "14". getAce then chooses the
            // card, so the led card need not be the one the loop found. An empty hand skips the
            // loop and goes straight to getLowestCard.
            for (int i = 0; i < cards.size(); i++) {
                if (cards.get(i).contains("14")) {
                    Logger.Print("FFFFFFFFFFFFF 1");
                    return DeckState.getAce(cards);
                }
            }
            firstTurnCard = DeckState.getLowestCard(cards);

            if (firstTurnCard.contains("10")) {
                // Again an any-match test: one card without "10" is enough, and getNonTenCard
                // chooses which card is led. Example: a 10 and a 7 gives getNonTenCard's choice,
                // while a hand of only 10s leads the lowest 10.
                for (int i = 0; i < cards.size(); i++) {
                    if (!cards.get(i).contains("10")) {
                        Logger.Print("FFFFFFFFFFFFF 2");
                        return DeckState.getNonTenCard(cards);
                    }
                }
                Logger.Print("FFFFFFFFFFFFF 3");
                return firstTurnCard;
            } else {
                Logger.Print("FFFFFFFFFFFFF 4");
                return firstTurnCard;
            }

        } else if (DeckState.canLeadSuit(game.lannetraSuit, cards)) {
            // Leading with a real lannetraSuit when canLeadSuit passes. bigCard is taken first but
            // used only after both switches. The switches test game.leadSuit, not lannetraSuit,
            // and can lead rank 14, then rank 13, of that suit.
            String bigCard = DeckState.pickCardOfSuit(game.lannetraSuit, cards);

            switch (game.leadSuit) {
                // Rank 14 of the lead suit is led when the hand holds its ace, cardCounts gives 2
                // for that suit's aces, the suit's flag is clear and the card is in hand. If any
                // test fails, the switch ends and the rank-13 switch runs.
                case "S" -> {
                    if (DeckState.hasAce("S", cards)) {
                        if (game.cardCounts.sAces == 2) {
                            if (!sSuitFlag) {
                                if (DeckState.hasCard(cards, game.leadSuit, "14")) {
                                    Logger.Print("TTTTTTTT 6");
                                    return DeckState.getCard(cards, game.leadSuit, "14");
                                }
                            }
                        }
                    }
                }
                case "L" -> {
                    if (DeckState.hasAce("L", cards)) {
                        if (game.cardCounts.lAces == 2) {
                            if (!lSuitFlag) {
                                if (DeckState.hasCard(cards, game.leadSuit, "14")) {
                                    Logger.Print("TTTTTTTT 6");
                                    return DeckState.getCard(cards, game.leadSuit, "14");
                                }
                            }
                        }
                    }
                }
                case "F" -> {
                    if (DeckState.hasAce("F", cards)) {
                        if (game.cardCounts.fAces == 2) {
                            if (!fSuitFlag) {
                                if (DeckState.hasCard(cards, game.leadSuit, "14")) {
                                    Logger.Print("TTTTTTTT 6");
                                    return DeckState.getCard(cards, game.leadSuit, "14");
                                }
                            }
                        }
                    }
                }
                case "K" -> {
                    if (DeckState.hasAce("K", cards)) {
                        if (game.cardCounts.kAces == 2) {
                            if (!kSuitFlag) {
                                Logger.Print("TTTTTTTT 6");
                                return DeckState.getCard(cards, game.leadSuit, "14");
                            }
                        }
                    }
                }
                default -> {
                }
            }

            // Same pattern at rank 13 with the kings count, reached only when no rank-14 card was
            // led.
            switch (game.leadSuit) {
                case "S" -> {
                    if (DeckState.hasCard(cards, "S", "13")) {
                        if (game.cardCounts.sKings == 2) {
                            if (!sSuitFlag) {
                                if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                    Logger.Print("TTTTTTTT 6");
                                    return DeckState.getCard(cards, game.leadSuit, "13");
                                }
                            }
                        }
                    }
                }
                case "L" -> {
                    if (DeckState.hasCard(cards, "L", "13")) {
                        if (game.cardCounts.lKings == 2) {
                            if (!lSuitFlag) {
                                if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                    Logger.Print("TTTTTTTT 6");
                                    return DeckState.getCard(cards, game.leadSuit, "13");
                                }
                            }
                        }
                    }
                }
                case "F" -> {
                    if (DeckState.hasCard(cards, "F", "13")) {
                        if (game.cardCounts.fKings == 2) {
                            if (!fSuitFlag) {
                                if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                    Logger.Print("TTTTTTTT 6");
                                    return DeckState.getCard(cards, game.leadSuit, "13");
                                }
                            }
                        }
                    }
                }
                case "K" -> {
                    if (DeckState.hasCard(cards, "K", "13")) {
                        if (game.cardCounts.kKings == 2) {
                            if (!kSuitFlag) {
                                if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                    Logger.Print("TTTTTTTT 6");
                                    return DeckState.getCard(cards, game.leadSuit, "13");
                                }
                            }
                        }
                    }
                }
                default -> {
                }
            }

            // A 10 picked as bigCard is not led. A non-10 lannetra card is led if one exists,
            // otherwise any non-10 card from getNonTenCard.
            if (bigCard.contains("10")) {
                if (DeckState.hasNonTenOfSuit(game.lannetraSuit, cards)) {
                    Logger.Print("FFFFFFFFFFFFF 5");
                    return DeckState.getNonTenOfSuit(game.lannetraSuit, cards);
                } else {
                    Logger.Print("FFFFFFFFFFFFF 6");
                    return DeckState.getNonTenCard(cards);
                }
            } else {
                Logger.Print("FFFFFFFFFFFFF 7");
                return bigCard;
            }
        } else {
            // When canLeadSuit is false for lannetra, the lowest lannetra card is led. A 10 is swapped
            // for a card of rank 11 or higher in lannetra when one exists.
            firstTurnCard = DeckState.getLowestOfSuit(game.lannetraSuit, cards);
            if (firstTurnCard.contains("10")) {
                if (DeckState.hasCardAtLeast(cards, game.lannetraSuit, "11")) {
                    Logger.Print("FFFFFFFFFFFFF 8");
                    return game.getCardAtLeast(cards, game.lannetraSuit, "11");
                } else {
                    Logger.Print("FFFFFFFFFFFFF 9");
                    return firstTurnCard;
                }
            } else {
                Logger.Print("FFFFFFFFFFFFF 10");
                return firstTurnCard;
            }
        }
    }

    /**
     * Used when the leader is three steps back. After the open-round check, a hand holding the
     * lead suit returns inside the first block. A hand without it goes, in order, through pickSuit
     * for lannetraSuit "N", a ruff on a valuable trick, isMyCardBig with getSafeCard, and the
     * general lannetra discard rules.
     */
    public final String getFourthTurnCardSmallSeat(ArrayList<String> cards) {
        String fourthTurnCardSmallSeat;
        Logger.Print("IIIIIIIIIII getFourthTurnCard::isOpenLannetraRound " + DeckState.isOpenLannetraRound);

        if (DeckState.isOpenLannetraRound) {
            DeckState.isOpenLannetraRound = false;
            // Open-round play, same rule as the other follower methods: the lannetra 10, else the
            // lowest lannetra, else the lowest card with the getCardAtLeast swap for a 10.
            if (DeckState.hasSuit(game.lannetraSuit, cards)) {
                if (DeckState.hasCard(cards, game.lannetraSuit, "10")) {
                    Logger.Print("dFFFFFOUTH 1");
                    return DeckState.getCard(cards, game.lannetraSuit, "10");
                } else {
                    Logger.Print("dFFFFFOUTH 2");
                    return DeckState.getLowestOfSuit(game.lannetraSuit, cards);
                }
            } else {
                fourthTurnCardSmallSeat = DeckState.getLowestCard(cards);
                Logger.Print("dFFFFFOUTH D 2");
                if (fourthTurnCardSmallSeat.contains("10")) {
                    Logger.Print("dFFFFFOUTH DD 2");
                    if (DeckState.hasCardAtLeast(cards, "N", "10")) {
                        Logger.Print("dFFFFFOUTH 3");
                        return game.getCardAtLeast(cards, "N", "10");
                    } else {
                        Logger.Print("dFFFFFOUTH 4");
                        return fourthTurnCardSmallSeat;
                    }
                } else {
                    Logger.Print("dFFFFFOUTH 5");
                    return fourthTurnCardSmallSeat;
                }
            }
        }
        Logger.Print("dFFFFFOUTH 6");

        if (DeckState.hasSuit(game.leadSuit, cards)) {
            Logger.Print("dFFFFFOUTH 7");
            // Following suit with isMyCardBig true. A valuable trick goes through the trumped
            // test, then rank 14, then rank 13, then the highest-card fallback. A trick that is
            // not valuable plays low.
            if (game.isMyCardBig()) {
                Logger.Print("dFFFFFOUTH 8");
                Logger.Print("CCCCCCCCCCCCCC44444444444 111111111111:: MY CARD IS BIG");

                if (game.isTrickValuable()) {
                    Logger.Print("dFFFFFOUTH 9");

                    // Trumped, valuable, and markedSuit differs from the lead suit. The lowest
                    // lead-suit card is the default, and a non-10 lead-suit card replaces it only
                    // if it reaches the winning rank. Example: winning rank 12 with a non-10 card
                    // of 13 gives 13; a non-10 card of 9 gives the lowest.
                    if (game.isTrickTrumped() && !game.markedSuit.equals(game.leadSuit)) {
                        Logger.Print("dFFFFFOUTH 37");
                        String veluCard = DeckState.getLowestOfSuit(game.leadSuit, cards);
                        if (DeckState.hasNonTenOfSuit(game.leadSuit, cards)) {
                            Logger.Print("dFFFFFOUTH 38");
                            veluCard = DeckState.getNonTenOfSuit(game.leadSuit, cards);
                            if (DeckState.getRank(veluCard) < game.getWinningRank()) {
                                return DeckState.getLowestOfSuit(game.leadSuit, cards);
                            }
                        }
                        Logger.Print("dFFFFFOUTH 39");
                        return veluCard;
                    }

                    Logger.Print("dFFFFFOUTH 10");
                    // Rank-14 step. Each branch also compares its suit with leadSuit, so only the
                    // lead suit's branch can run. It needs canBeat, the ace in hand, an ace count
                    // of 2 and the suit's flag clear.
                    if (game.leadSuit.equals("K") && CardPicker.canBeat(game, cards, "K")) {
                        Logger.Print("dFFFFFOUTH 11");
                        if (DeckState.hasAce("K", cards) && game.cardCounts.kAces == 2 && !kSuitFlag) {
                            Logger.Print("dFFFFFOUTH 12");
                            return DeckState.getCard(cards, game.leadSuit, "14");
                        }
                    } else if (game.leadSuit.equals("L") && CardPicker.canBeat(game, cards, "L")) {
                        Logger.Print("dFFFFFOUTH 13");
                        if (DeckState.hasAce("L", cards) && game.cardCounts.lAces == 2 && !lSuitFlag) {
                            Logger.Print("dFFFFFOUTH 14");
                            if (DeckState.hasCard(cards, game.leadSuit, "14")) {
                                Logger.Print("dFFFFFOUTH 15");
                                return DeckState.getCard(cards, game.leadSuit, "14");
                            }
                        }
                    } else if (game.leadSuit.equals("S") && CardPicker.canBeat(game, cards, "S")) {
                        Logger.Print("dFFFFFOUTH 16");
                        if (DeckState.hasAce("S", cards) && game.cardCounts.sAces == 2 && !sSuitFlag) {
                            Logger.Print("dFFFFFOUTH 17");
                            if (DeckState.hasCard(cards, game.leadSuit, "14")) {
                                Logger.Print("dFFFFFOUTH 18");
                                return DeckState.getCard(cards, game.leadSuit, "14");
                            }
                        }
                    } else if (game.leadSuit.equals("F") && CardPicker.canBeat(game, cards, "F")) {
                        Logger.Print("dFFFFFOUTH 19");
                        if (DeckState.hasAce("F", cards) && game.cardCounts.fAces == 2 && !fSuitFlag
                                && DeckState.hasCard(cards, game.leadSuit, "14")) {
                            Logger.Print("dFFFFFOUTH 20");
                            return DeckState.getCard(cards, game.leadSuit, "14");
                        }
                    }

                    // Rank-13 step with the kings count, reached when the rank-14 step did not
                    // return.
                    if (game.leadSuit.equals("K") && CardPicker.canBeat(game, cards, "K")) {
                        Logger.Print("dFFFFFOUTH 21");
                        if (DeckState.hasCard(cards, "K", "13") && game.cardCounts.kKings == 2 && !kSuitFlag) {
                            Logger.Print("dFFFFFOUTH 22d");
                            if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                Logger.Print("dFFFFFOUTH 22");
                                return DeckState.getCard(cards, game.leadSuit, "13");
                            }
                        }
                    } else if (game.leadSuit.equals("L") && CardPicker.canBeat(game, cards, "L")) {
                        Logger.Print("dFFFFFOUTH 23");
                        if (DeckState.hasCard(cards, "L", "13") && game.cardCounts.lKings == 2 && !lSuitFlag) {
                            Logger.Print("dFFFFFOUTH 24");
                            if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                Logger.Print("dFFFFFOUTH 25");
                                return DeckState.getCard(cards, game.leadSuit, "13");
                            }
                        }
                    } else if (game.leadSuit.equals("S") && CardPicker.canBeat(game, cards, "S")) {
                        Logger.Print("dFFFFFOUTH 26");
                        if (DeckState.hasCard(cards, "S", "13") && game.cardCounts.sKings == 2 && !sSuitFlag) {
                            Logger.Print("dFFFFFOUTH 27");
                            if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                Logger.Print("dFFFFFOUTH 28");
                                return DeckState.getCard(cards, game.leadSuit, "13");
                            }
                        }
                    } else if (game.leadSuit.equals("F") && CardPicker.canBeat(game, cards, "F")) {
                        Logger.Print("dFFFFFOUTH 29");
                        if (DeckState.hasCard(cards, "F", "13") && game.cardCounts.fKings == 2 && !fSuitFlag) {
                            Logger.Print("dFFFFFOUTH 30");
                            if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                Logger.Print("dFFFFFOUTH 31");
                                return DeckState.getCard(cards, game.leadSuit, "13");
                            }
                        }
                    }
                    Logger.Print("dFFFFFOUTH 32");
                    // Highest-card fallback: the highest lead-suit card when it reaches the
                    // winning rank, else the lowest. Example: winning 12 with highest 11 gives the
                    // lowest; highest 13 gives 13.
                    String vCard = DeckState.getHighestOfSuit(game.leadSuit, cards);
                    if (DeckState.getRank(vCard) < game.getWinningRank()) {
                        return DeckState.getLowestOfSuit(game.leadSuit, cards);
                    }
                    if (DeckState.getRank(vCard) >= 12) {
                        Logger.Print("dFFFFFOUTH 33");
                        if (DeckState.getRank(vCard) < 10) {
                            Logger.Print("dFFFFFOUTH 34");
                            return DeckState.getLowestOfSuit(game.leadSuit, cards);
                        } else {
                            Logger.Print("dFFFFFOUTH 35");
                            return vCard;
                        }
                    }
                    Logger.Print("dFFFFFOUTH 36");
                    return vCard;
                } else {
                    Logger.Print("dFFFFFOUTH 40");
                    // Not valuable: the lowest lead-suit card, with a 10 replaced by any non-10
                    // lead-suit card.
                    String vCard = DeckState.getLowestOfSuit(game.leadSuit, cards);
                    if (vCard.contains("10")) {
                        Logger.Print("dFFFFFOUTH 41 ");
                        if (DeckState.hasNonTenOfSuit(game.leadSuit, cards)) {
                            Logger.Print("dFFFFFOUTH 41 4");
                            return DeckState.getNonTenOfSuit(game.leadSuit, cards);
                        } else {
                            Logger.Print("dFFFFFOUTH 41 5");
                            return vCard;
                        }
                    } else {
                        Logger.Print("dFFFFFOUTH 42");
                        return vCard;
                    }
                }
            } else {
                Logger.Print("CCCCCCCCCCCCCC44444444444 1111111111:: MY CARD IS SMALL");
                Logger.Print("dFFFFFOUTH 43");

                // Here isMyCardBig is false and lannetraSuit is "N". shouldPlayHigh chooses between
                // CardPicker's pick and the lowest card. A 10 from either is replaced by a non-10
                // card of the lead suit when one exists. When shouldPlayHigh is false, a picked
                // card is returned even if it is a 10.
                if (game.lannetraSuit.equals("N")) {
                    Logger.Print("dFFFFFOUTH 44");
                    if (game.shouldPlayHigh()) {
                        Logger.Print("dFFFFFOUTH 45");
                        if (CardPicker.canPickCard(game, new StringBuilder(""), cards, game.leadSuit)) {
                            Logger.Print("dFFFFFOUTH 46");
                            String card2 = CardPicker.pickCard(game, new StringBuilder(""), cards, game.leadSuit);
                            if (card2.contains("10")) {
                                Logger.Print("dFFFFFOUTH 48");
                                if (DeckState.hasNonTenOfSuit(game.leadSuit, cards)) {
                                    Logger.Print("dFFFFFOUTH 49");
                                    return DeckState.getNonTenOfSuit(game.leadSuit, cards);
                                } else {
                                    Logger.Print("dFFFFFOUTH 50");
                                    return card2;
                                }
                            } else {
                                return card2;
                            }
                        } else {
                            Logger.Print("dFFFFFOUTH 47");
                            String card2 = DeckState.getLowestOfSuit(game.leadSuit, cards);
                            if (card2.contains("10")) {
                                Logger.Print("dFFFFFOUTH 48");
                                if (DeckState.hasNonTenOfSuit(game.leadSuit, cards)) {
                                    Logger.Print("dFFFFFOUTH 49");
                                    return DeckState.getNonTenOfSuit(game.leadSuit, cards);
                                } else {
                                    Logger.Print("dFFFFFOUTH 50");
                                    return card2;
                                }
                            } else {
                                Logger.Print("dFFFFFOUTH 51");
                                return card2;
                            }
                        }
                    } else {
                        if (CardPicker.canPickCard(game, new StringBuilder(""), cards, game.leadSuit)) {
                            String card2 = CardPicker.pickCard(game, new StringBuilder(""), cards, game.leadSuit);
                            return card2;
                        } else {
                            Logger.Print("dFFFFFOUTH 52");
                            String card2 = DeckState.getLowestOfSuit(game.leadSuit, cards);
                            if (card2.contains("10")) {
                                Logger.Print("dFFFFFOUTH 53");
                                if (DeckState.hasNonTenOfSuit(game.leadSuit, cards)) {
                                    Logger.Print("dFFFFFOUTH 54");
                                    return DeckState.getNonTenOfSuit(game.leadSuit, cards);
                                } else {
                                    Logger.Print("dFFFFFOUTH 55");
                                    return card2;
                                }
                            } else {
                                Logger.Print("dFFFFFOUTH 56");
                                return card2;
                            }
                        }
                    }
                } else {
                    Logger.Print("dFFFFFOUTH 57");
                    // A trumped trick led in a non-lannetra suit cannot be won with the lead suit, so
                    // the lowest lead-suit card goes, swapping a 10 for a card of rank 11 or
                    // higher.
                    if (game.isTrickTrumped() && (!game.leadSuit.equals(game.lannetraSuit))) {
                        Logger.Print("dFFFFFOUTH 58");
                        String v4 = DeckState.getLowestOfSuit(game.leadSuit, cards);
                        if (v4.contains("10")) {
                            Logger.Print("dFFFFFOUTH 59");
                            if (DeckState.hasCardAtLeast(cards, game.leadSuit, "11")) {
                                Logger.Print("dFFFFFOUTH 60");
                                return game.getCardAtLeast(cards, game.leadSuit, "11");
                            } else {
                                Logger.Print("dFFFFFOUTH 61");
                                return v4;
                            }
                        } else {
                            Logger.Print("dFFFFFOUTH 62");
                            return v4;
                        }
                    } else {
                        Logger.Print("dFFFFFOUTH 63");
                        // Not trumped, or lannetra was led. Unlike the "N" path, a 10 here is
                        // swapped upward for a card of rank 11 or more, not for any non-10 card.
                        if (game.shouldPlayHigh()) {
                            Logger.Print("dFFFFFOUTH 64 d ");
                            if (CardPicker.canPickCard(game, new StringBuilder(""), cards, game.leadSuit)) {
                                Logger.Print("dFFFFFOUTH 64 d");
                                String card2 = CardPicker.pickCard(game, new StringBuilder(""), cards, game.leadSuit);
                                return card2;
                            } else {
                                Logger.Print("dFFFFFOUTH 65 d");
                                String h2 = DeckState.getLowestOfSuit(game.leadSuit, cards);
                                if (h2.contains("10")) {
                                    Logger.Print("dFFFFFOUTH 66 d");
                                    if (DeckState.hasCardAtLeast(cards, game.leadSuit, "11")) {
                                        Logger.Print("dFFFFFOUTH 67 d");
                                        return game.getCardAtLeast(cards, game.leadSuit, "11");
                                    } else {
                                        Logger.Print("dFFFFFOUTH 68 d");
                                        return h2;
                                    }
                                } else {
                                    Logger.Print("dFFFFFOUTH 69 d");
                                    return h2;
                                }
                            }
                        } else {
                            Logger.Print("dFFFFFOUTH 70 d");
                            // shouldPlayHigh false. When canBeat passes, the getCardAtLeast card
                            // for the winning rank is played. If it is a 10, it becomes the card
                            // of rank 11 or more, or the lowest lead-suit card when none exists.
                            // Example: winning rank 9, candidate 10, and a 12 in hand gives the
                            // getCardAtLeast card for rank 11.
                            if (CardPicker.canBeat(game, cards, game.leadSuit)) {
                                Logger.Print("dFFFFFOUTH 71 d");
                                String h2 = game.getCardAtLeast(cards, game.leadSuit, String.valueOf(game.getWinningRank()));
                                if (h2.contains("10")) {
                                    Logger.Print("dFFFFFOUTH 73");
                                    if (DeckState.hasCardAtLeast(cards, game.leadSuit, "11")) {
                                        Logger.Print("dFFFFFOUTH 74");
                                        return game.getCardAtLeast(cards, game.leadSuit, "11");
                                    } else {
                                        Logger.Print("dFFFFFOUTH 75");
                                        return DeckState.getLowestOfSuit(game.leadSuit, cards);
                                    }
                                } else {
                                    Logger.Print("dFFFFFOUTH 76");
                                    return h2;
                                }
                            } else {
                                // Cannot beat: the lowest lead-suit card, with the same upward 10
                                // swap.
                                String h2 = DeckState.getLowestOfSuit(game.leadSuit, cards);
                                Logger.Print("dFFFFFOUTH 72".concat(h2));
                                if (h2.contains("10")) {
                                    Logger.Print("dFFFFFOUTH 73");
                                    if (DeckState.hasCardAtLeast(cards, game.leadSuit, "11")) {
                                        Logger.Print("dFFFFFOUTH 74");
                                        return game.getCardAtLeast(cards, game.leadSuit, "11");
                                    } else {
                                        Logger.Print("dFFFFFOUTH 75");
                                        return h2;
                                    }
                                } else {
                                    Logger.Print("dFFFFFOUTH 76");
                                    return h2;
                                }
                            }
                        }
                    }
                }
            }
        }

        // No card of the lead suit.
        if (game.lannetraSuit.equals("N")) {
            // No lead-suit card and lannetraSuit "N": pickSuit chooses a suit, and its 10 is shed if
            // held, otherwise its lowest card.
            fourthTurnCardSmallSeat = DeckState.pickSuit(cards);
            // fourthTurnCardSmallSeat holds the suit from pickSuit at this point, not a card.
            if (DeckState.hasCard(cards, fourthTurnCardSmallSeat, "10")) {
                Logger.Print("TTTTTTTT 31");
                return DeckState.getCard(cards, fourthTurnCardSmallSeat, "10");
            } else {
                Logger.Print("TTTTTTTT 32");
                return DeckState.getLowestOfSuit(fourthTurnCardSmallSeat, cards);
            }
        }

        // Both conditions must hold; otherwise control passes to the isMyCardBig checks. If the
        // trick is not trumped, the lowest lannetra is enough. If it is trumped but canPickCard
        // fails, nothing is returned here and the code below decides.
        if (DeckState.hasSuit(game.lannetraSuit, cards) && game.isTrickValuable()) {
            if (!game.isTrickTrumped()) {
                return DeckState.getLowestOfSuit(game.lannetraSuit, cards);
            }
            if (CardPicker.canPickCard(game, new StringBuilder(""), cards, game.lannetraSuit)) {
                String card2 = CardPicker.pickCard(game, new StringBuilder(""), cards, game.lannetraSuit);
                // A picked 10 is replaced by a lannetra card of rank 11 or higher. Failing that,
                // pickCardOfSuit is tried. If that is also a 10, the lowest lannetra goes.
                if (DeckState.getRank(card2) == 10) {
                    if (DeckState.hasCardAtLeast(cards, game.lannetraSuit, "11")) {
                        return game.getCardAtLeast(cards, game.lannetraSuit, "11");
                    }
                    card2 = DeckState.pickCardOfSuit(game.lannetraSuit, cards);
                    if (DeckState.getRank(card2) == 10) {
                        return DeckState.getLowestOfSuit(game.lannetraSuit, cards);
                    }
                }
                return card2;
            }
        }

        // Reached when the ruff above did not return: the hand has no lannetra, the trick is not
        // valuable, or it is trumped and canPickCard failed.
        if (game.isMyCardBig()) {
            Logger.Print("CCCCCCCCCCCCCC44444444444 2222222222222:: MY CARD IS BIG");
            Logger.Print("dFFFFFOUTH 77");
            // isMyCardBig and no lead suit: the getSafeCard card wins over throwing a lannetra card.
            if (game.hasSafeCard(cards)) {
                Logger.Print("dFFFFFOUTH 78");
                return game.getSafeCard(cards);
            }
            Logger.Print("dFFFFFOUTH 79");
            // No getSafeCard card: pickCardOfSuit chooses which lannetra card is thrown.
            return DeckState.pickCardOfSuit(game.lannetraSuit, cards);
        }

        Logger.Print("CCCCCCCCCCCCCC44444444444 22222222222222:: MY CARD IS SMALL");
        Logger.Print("dFFFFFOUTH 80");
        // isMyCardBig false. Holding lannetra splits on trumped and valuable; holding none throws
        // the lowest card.
        if (DeckState.hasSuit(game.lannetraSuit, cards)) {
            Logger.Print("dFFFFFOUTH 81");
            if (game.isTrickTrumped()) {
                Logger.Print("dFFFFFOUTH 82");
                if (game.isTrickValuable()) {
                    Logger.Print("dFFFFFOUTH 83");
                    // Overtrump as in getFourthTurnCard: a lannetra card at least the rank of the
                    // highest lannetra on the table, equal rank included. Otherwise the
                    // pickCardOfSuit lannetra card is thrown, with a 10 replaced through
                    // getCardAtLeast for "N" and rank 10.
                    String sendBaard = DeckState.getHighestOfSuit(game.lannetraSuit, game.tableCards);
                    if (DeckState.hasCardAtLeast(cards, game.lannetraSuit, "" + DeckState.getRank(sendBaard))) {
                        Logger.Print("dFFFFFOUTH 84");
                        return game.getCardAtLeast(cards, game.lannetraSuit, "" + DeckState.getRank(sendBaard));
                    } else {
                        Logger.Print("dFFFFFOUTH 85");
                        sendBaard = DeckState.pickCardOfSuit(game.lannetraSuit, cards);
                        if (sendBaard.contains("10")) {
                            Logger.Print("dFFFFFOUTH 86");
                            return game.getCardAtLeast(cards, "N", "10");
                        } else {
                            Logger.Print("dFFFFFOUTH 87");
                            return sendBaard;
                        }
                    }
                } else {
                    // Trumped but not valuable: the lowest card of the whole hand goes, with no
                    // overtrump attempt.
                    String sendBaard = DeckState.getLowestCard(cards);
                    Logger.Print("dFFFFFOUTH 88");
                    if (sendBaard.contains("10")) {
                        Logger.Print("dFFFFFOUTH 89");
                        return game.getCardAtLeast(cards, "N", "10");
                    } else {
                        Logger.Print("dFFFFFOUTH 90");
                        return sendBaard;
                    }
                }
            } else {
                Logger.Print("dFFFFFOUTH 91");
                // Not trumped: the lannetra 10 is played if held.
                if (DeckState.hasCard(cards, game.lannetraSuit, "10")) {
                    Logger.Print("dFFFFFOUTH 92");
                    return DeckState.getCard(cards, game.lannetraSuit, "10");
                } else {
                    Logger.Print("dFFFFFOUTH 93");
                    // The outer branch already required a lannetra card, so this test is always true
                    // here and the lowest lannetra is returned.
                    if (DeckState.hasSuit(game.lannetraSuit, cards)) {
                        Logger.Print("dFFFFFOUTH 94");
                        return DeckState.getLowestOfSuit(game.lannetraSuit, cards);
                    } else {
                        Logger.Print("dFFFFFOUTH 95");
                        String vCard = DeckState.getLowestCard(cards);
                        if (vCard.contains("10")) {
                            Logger.Print("dFFFFFOUTH 96");
                            return game.getCardAtLeast(cards, "N", "10");
                        } else {
                            Logger.Print("dFFFFFOUTH 97");
                            return vCard;
                        }
                    }
                }
            }
        } else {
            Logger.Print("dFFFFFOUTH 98");
            // No lannetra: the lowest card is thrown. A 10 is swapped only after hasCardAtLeast
            // finds a card for "N" at rank 10 or above.
            String vCard = DeckState.getLowestCard(cards);
            if (vCard.contains("10")) {
                Logger.Print("dFFFFFOUTH 99");
                if (DeckState.hasCardAtLeast(cards, "N", "10")) {
                    Logger.Print("dFFFFFOUTH 100");
                    return game.getCardAtLeast(cards, "N", "10");
                } else {
                    Logger.Print("dFFFFFOUTH 101");
                    return vCard;
                }
            } else {
                Logger.Print("dFFFFFOUTH 102");
                return vCard;
            }
        }
    }

    /**
     * Used when the leader is one step back, so table entry 0 is the lead card. The open-round
     * branch matches the other follower methods. After it, the hand either follows suit by
     * comparing with entry 0 or discards by the lannetra rules.
     */
    public final String getSecondTurnCard(ArrayList<String> cards) {
        String secondTurnCard;

        // The static flag is logged before the check below reads and clears it.
        Logger.Print("IIIIIIIIIIIII getSecondTurnCard::isOpenLannetraRound " + DeckState.isOpenLannetraRound);
        if (DeckState.isOpenLannetraRound) {
            DeckState.isOpenLannetraRound = false;
            if (DeckState.hasSuit(game.lannetraSuit, cards)) {
                if (DeckState.hasCard(cards, game.lannetraSuit, "10")) {
                    Logger.Print("SSSSSSSSSS 1");
                    return DeckState.getCard(cards, game.lannetraSuit, "10");
                } else {
                    Logger.Print("SSSSSSSSSS 2");
                    return DeckState.getLowestOfSuit(game.lannetraSuit, cards);
                }
            } else {
                secondTurnCard = DeckState.getLowestCard(cards);

                if (secondTurnCard.contains("10")) {
                    if (DeckState.hasCardAtLeast(cards, "N", "10")) {
                        Logger.Print("SSSSSSSSSS 3");
                        return game.getCardAtLeast(cards, "N", "10");
                    } else {
                        Logger.Print("SSSSSSSSSS 4");
                        return secondTurnCard;
                    }
                } else {
                    Logger.Print("SSSSSSSSSS 5");
                    return secondTurnCard;
                }
            }
        }

        // The follow-suit branch reads tableCards.get(0), so it needs at least one table card or
        // it throws IndexOutOfBoundsException.
        if (DeckState.hasSuit(game.leadSuit, cards)) {

            // Lead card containing "10": the highest lead-suit card if it ranks 10 or more, else
            // the lowest. Example: a hand with 7 and 13 gives 13; a hand with 5 and 8 gives 5.
            if ((game.tableCards.get(0)).contains("10")) {
                String tr4 = DeckState.getHighestOfSuit(game.leadSuit, cards);
                if (DeckState.getRank(tr4) < 10) {
                    Logger.Print("SSSSSSSSSS 7");
                    return DeckState.getLowestOfSuit(game.leadSuit, cards);
                } else {
                    Logger.Print("SSSSSSSSSS 8");
                    return tr4;
                }
            } else {

                // CardPicker's pick is kept when its rank is at least the lead card's; a lower
                // pick gives way to the lowest lead-suit card. Example: lead 12 and pick 9 gives
                // the lowest; a pick of 12 or 13 is kept.
                String card2 = CardPicker.pickCard(game, new StringBuilder(""), cards, game.leadSuit);
                if (DeckState.getRank(card2) < DeckState.getRank(game.tableCards.get(0))) {
                    secondTurnCard = DeckState.getLowestOfSuit(game.leadSuit, cards);
                } else {
                    Logger.Print("SSSSSSSSSS 9");
                    secondTurnCard = card2;
                }

                // A chosen 10 is then swapped for a non-10 lead-suit card if one exists, even one
                // ranked below the lead card.
                if (secondTurnCard.contains("10")) {
                    if (DeckState.hasNonTenOfSuit(game.leadSuit, cards)) {
                        Logger.Print("SSSSSSSSSS 10");
                        return DeckState.getNonTenOfSuit(game.leadSuit, cards);
                    } else {
                        Logger.Print("SSSSSSSSSS 11");
                        return secondTurnCard;
                    }
                } else {
                    Logger.Print("SSSSSSSSSS 12");
                    return secondTurnCard;
                }
            }

        } else {

            if (game.lannetraSuit.equals("N")) {

                // secondTurnCard holds the suit from pickSuit here, not a card.
                secondTurnCard = DeckState.pickSuit(cards);
                if (DeckState.hasCard(cards, secondTurnCard, "10")) {
                    Logger.Print("SSSSSSSSSS  14");
                    return DeckState.getCard(cards, secondTurnCard, "10");
                } else {
                    Logger.Print("SSSSSSSSSS 15");
                    return DeckState.getLowestOfSuit(secondTurnCard, cards);
                }

            } else {
                // Lead suit is lannetra and this seat has none, so it cannot trump. The lowest card
                // goes, with a 10 replaced through getNonTenOfSuit for "N".
                if (game.leadSuit.equals(game.lannetraSuit)) {
                    secondTurnCard = DeckState.getLowestCard(cards);
                    if (secondTurnCard.contains("10")) {
                        // getNonTenOfSuit gets "N" as its suit, the same way hasCardAtLeast and
                        // getCardAtLeast are given "N" elsewhere in this class.
                        if (DeckState.hasNonTenOfSuit("N", cards)) {
                            Logger.Print("SSSSSSSSSS 16");
                            return DeckState.getNonTenOfSuit("N", cards);
                        } else {
                            Logger.Print("SSSSSSSSSS 17");
                            return secondTurnCard;
                        }
                    } else {
                        Logger.Print("SSSSSSSSSS 18");
                        return secondTurnCard;
                    }
                } else {
                    if (DeckState.hasSuit(game.lannetraSuit, cards)) {
                        // Valuable trick led in a non-lannetra suit: this seat trumps with its
                        // highest lannetra. Otherwise it gives the lannetra 10 if held, else its lowest
                        // card.
                        if (game.isTrickValuable()) {
                            Logger.Print("SSSSSSSSSS 19");
                            return DeckState.getHighestOfSuit(game.lannetraSuit, cards);
                        } else {
                            // Not valuable: the lannetra 10 if held. Otherwise the lowest card of
                            // the whole hand, which may itself be lannetra, with the non-10 swap.
                            if (DeckState.hasCard(cards, game.lannetraSuit, "10")) {
                                Logger.Print("SSSSSSSSSS 20");
                                return DeckState.getCard(cards, game.lannetraSuit, "10");
                            } else {

                                secondTurnCard = DeckState.getLowestCard(cards);
                                if (secondTurnCard.contains("10")) {
                                    if (DeckState.hasNonTenOfSuit("N", cards)) {
                                        Logger.Print("SSSSSSSSSS 21");
                                        return DeckState.getNonTenOfSuit("N", cards);
                                    } else {
                                        Logger.Print("SSSSSSSSSS 22");
                                        return secondTurnCard;
                                    }
                                } else {
                                    Logger.Print("SSSSSSSSSS 23");
                                    return secondTurnCard;
                                }
                            }

                        }
                    } else {

                        // No lannetra: the lowest card, with the same non-10 swap.
                        secondTurnCard = DeckState.getLowestCard(cards);
                        if (secondTurnCard.contains("10")) {

                            if (DeckState.hasNonTenOfSuit("N", cards)) {
                                Logger.Print("SSSSSSSSSS 24");
                                return DeckState.getNonTenOfSuit("N", cards);
                            } else {
                                Logger.Print("SSSSSSSSSS 25");
                                return secondTurnCard;
                            }

                        } else {
                            Logger.Print("SSSSSSSSSS 26");
                            return secondTurnCard;
                        }
                    }
                }
            }
        }
    }

    /**
     * Used when the leader is five steps back, so chooseCard merges no flags first. Unlike
     * getFourthTurnCard, it reads no table entry by index. Order: the open-round play, then
     * following suit, then discarding.
     */
    public final String getFourthTurnCardLead(ArrayList<String> cards) {
        String fourthTurnCardLead;
        Logger.Print("IIIIIIIIIII getFourthTurnCard::isOpenLannetraRound " + DeckState.isOpenLannetraRound);

        Logger.Print("wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww:::::: " + game.isMyCardBig());

        // The static flag is cleared before any return, so a later follower in the same round
        // takes the normal path.
        if (DeckState.isOpenLannetraRound) {
            DeckState.isOpenLannetraRound = false;
            if (DeckState.hasSuit(game.lannetraSuit, cards)) {
                if (DeckState.hasCard(cards, game.lannetraSuit, "10")) {
                    Logger.Print("FFFFFOUTH 1");
                    return DeckState.getCard(cards, game.lannetraSuit, "10");
                } else {
                    Logger.Print("FFFFFOUTH 2");
                    return DeckState.getLowestOfSuit(game.lannetraSuit, cards);
                }
            } else {
                fourthTurnCardLead = DeckState.getLowestCard(cards);
                if (fourthTurnCardLead.contains("10")) {
                    if (DeckState.hasCardAtLeast(cards, "N", "10")) {
                        Logger.Print("FFFFFOUTH 3");
                        return game.getCardAtLeast(cards, "N", "10");
                    } else {
                        Logger.Print("FFFFFOUTH 4");
                        return fourthTurnCardLead;
                    }
                } else {
                    Logger.Print("FFFFFOUTH 5");
                    return fourthTurnCardLead;
                }
            }
        }

        if (DeckState.hasSuit(game.leadSuit, cards)) {

            if (game.isMyCardBig()) {
                Logger.Print("CCCCCCCCCCCCCC44444444444 111111111111:: MY CARD IS BIG");
                // isMyCardBig true while following suit: the lead-suit 10 if held, else the lowest
                // lead-suit card. No trumped or valuable test is made on this path.
                if (DeckState.hasCard(cards, game.leadSuit, "10")) {
                    Logger.Print("FFFFFOUTH 6");
                    return DeckState.getCard(cards, game.leadSuit, "10");
                } else {
                    Logger.Print("FFFFFOUTH 7");
                    return DeckState.getLowestOfSuit(game.leadSuit, cards);
                }

            } else {
                Logger.Print("CCCCCCCCCCCCCC44444444444 1111111111:: MY CARD IS SMALL");

                // lannetraSuit "N" and isMyCardBig false: CardPicker picks only when shouldPlayHigh
                // and canPickCard both hold. Every other outcome is the lowest lead-suit card,
                // with a 10 swapped for a non-10 card.
                if (game.lannetraSuit.equals("N")) {

                    if (game.shouldPlayHigh()) {
                        if (CardPicker.canPickCard(game, new StringBuilder(""), cards, game.leadSuit)) {
                            Logger.Print("FFFFFOUTH 8");
                            String card2 = CardPicker.pickCard(game, new StringBuilder(""), cards, game.leadSuit);
                            return card2;
                        } else {
                            String card2 = DeckState.getLowestOfSuit(game.leadSuit, cards);
                            if (card2.contains("10")) {
                                if (DeckState.hasNonTenOfSuit(game.leadSuit, cards)) {
                                    Logger.Print("FFFFFOUTH 9");
                                    return DeckState.getNonTenOfSuit(game.leadSuit, cards);
                                } else {
                                    Logger.Print("FFFFFOUTH 91");
                                    return card2;
                                }
                            } else {
                                Logger.Print("FFFFFOUTH 92");
                                return card2;
                            }
                        }
                    } else {
                        String h2 = DeckState.getLowestOfSuit(game.leadSuit, cards);
                        if (h2.contains("10")) {
                            if (DeckState.hasNonTenOfSuit(game.leadSuit, cards)) {
                                Logger.Print("FFFFFOUTH 10");
                                return DeckState.getNonTenOfSuit(game.leadSuit, cards);
                            } else {
                                Logger.Print("FFFFFOUTH 101");
                                return h2;
                            }
                        } else {
                            Logger.Print("FFFFFOUTH 102");
                            return h2;
                        }
                    }

                } else {

                    // A trumped trick led in a non-lannetra suit cannot be won by following suit, so
                    // the lowest lead-suit card goes, with a 10 swapped for a card of rank 11 or
                    // higher.
                    if (game.isTrickTrumped() && (!game.leadSuit.equals(game.lannetraSuit))) {
                        String h2 = DeckState.getLowestOfSuit(game.leadSuit, cards);

                        if (h2.contains("10")) {
                            if (DeckState.hasCardAtLeast(cards, game.leadSuit, "11")) {
                                Logger.Print("FFFFFOUTH 11");
                                return game.getCardAtLeast(cards, game.leadSuit, "11");
                            } else {
                                Logger.Print("FFFFFOUTH 12");
                                return h2;
                            }
                        } else {
                            Logger.Print("FFFFFOUTH 13");
                            return h2;
                        }
                    } else {

                        // Not trumped, or lannetra was led. CardPicker's pick is played when
                        // shouldPlayHigh and canPickCard both hold. Otherwise the lowest lead-suit
                        // card goes, with the upward 10 swap.
                        if (game.shouldPlayHigh()) {
                            if (CardPicker.canPickCard(game, new StringBuilder(""), cards, game.leadSuit)) {
                                Logger.Print("FFFFFOUTH 14");
                                String card2 = CardPicker.pickCard(game, new StringBuilder(""), cards, game.leadSuit);
                                return card2;
                            } else {
                                String h2 = DeckState.getLowestOfSuit(game.leadSuit, cards);
                                if (h2.contains("10")) {
                                    if (DeckState.hasCardAtLeast(cards, game.leadSuit, "11")) {
                                        Logger.Print("FFFFFOUTH 15");
                                        return game.getCardAtLeast(cards, game.leadSuit, "11");
                                    } else {
                                        Logger.Print("FFFFFOUTH 151");
                                        return h2;
                                    }
                                } else {
                                    Logger.Print("FFFFFOUTH 152");
                                    return h2;
                                }
                            }
                        } else {

                            // shouldPlayHigh false: the same lowest-card rule, without consulting
                            // CardPicker.
                            String h2 = DeckState.getLowestOfSuit(game.leadSuit, cards);
                            if (h2.contains("10")) {
                                if (DeckState.hasCardAtLeast(cards, game.leadSuit, "11")) {
                                    Logger.Print("FFFFFOUTH 16");
                                    return game.getCardAtLeast(cards, game.leadSuit, "11");
                                } else {
                                    Logger.Print("FFFFFOUTH 161");
                                    return h2;
                                }
                            } else {
                                Logger.Print("FFFFFOUTH 162");
                                return h2;
                            }
                        }
                    }
                }
            }
        } else {

            if (game.lannetraSuit.equals("N")) {

                // fourthTurnCardLead holds the suit from pickSuit here, not a card.
                fourthTurnCardLead = DeckState.pickSuit(cards);
                if (DeckState.hasCard(cards, fourthTurnCardLead, "10")) {
                    Logger.Print("TTTTTTTT 31");
                    return DeckState.getCard(cards, fourthTurnCardLead, "10");
                } else {
                    Logger.Print("TTTTTTTT 32");
                    return DeckState.getLowestOfSuit(fourthTurnCardLead, cards);
                }

            } else {
                // No lead suit and isMyCardBig: the getSafeCard card is preferred, else a lannetra
                // card from pickCardOfSuit.
                if (game.isMyCardBig()) {
                    Logger.Print("CCCCCCCCCCCCCC44444444444 2222222222222:: MY CARD IS BIG");

                    if (game.hasSafeCard(cards)) {
                        Logger.Print("FFFFFOUTH 17");
                        return game.getSafeCard(cards);
                    } else {
                        Logger.Print("FFFFFOUTH 18");
                        return DeckState.pickCardOfSuit(game.lannetraSuit, cards);
                    }

                } else {

                    // A valuable trick is ruffed with the lowest lannetra if it is untrumped, or with
                    // CardPicker's pick if it is trumped and canPickCard passes. Otherwise control
                    // reaches the general rules below.
                    if (DeckState.hasSuit(game.lannetraSuit, cards) && game.isTrickValuable()) {
                        if (!game.isTrickTrumped()) {
                            return DeckState.getLowestOfSuit(game.lannetraSuit, cards);
                        }
                        if (CardPicker.canPickCard(game, new StringBuilder(""), cards, game.lannetraSuit)) {
                            return CardPicker.pickCard(game, new StringBuilder(""), cards, game.lannetraSuit);
                        }
                    }
                    Logger.Print("CCCCCCCCCCCCCC44444444444 22222222222222:: MY CARD IS SMALL");

                    // Reached when the ruff above did not return. The rules from here match
                    // getFourthTurnCard's lannetra discards.
                    if (DeckState.hasSuit(game.lannetraSuit, cards)) {

                        if (game.isTrickTrumped()) {

                            if (game.isTrickValuable()) {
                                // Overtrump needs a lannetra card at least the rank of the highest
                                // lannetra on the table. Otherwise the lowest card is thrown, with a
                                // 10 replaced through getCardAtLeast for "N".
                                String sendBaard = DeckState.getHighestOfSuit(game.lannetraSuit, game.tableCards);
                                if (DeckState.hasCardAtLeast(cards, game.lannetraSuit, "" + DeckState.getRank(sendBaard))) {
                                    Logger.Print("FFFFFOUTH 19");
                                    return game.getCardAtLeast(cards, game.lannetraSuit, "" + DeckState.getRank(sendBaard));

                                } else {

                                    sendBaard = DeckState.getLowestCard(cards);

                                    if (sendBaard.contains("10")) {
                                        Logger.Print("FFFFFOUTH 20");
                                        return game.getCardAtLeast(cards, "N", "10");

                                    } else {
                                        Logger.Print("FFFFFOUTH 21");
                                        return sendBaard;
                                    }
                                }

                            } else {
                                // Trumped but not valuable: the lowest card of the whole hand.
                                String sendBaard = DeckState.getLowestCard(cards);
                                if (sendBaard.contains("10")) {
                                    Logger.Print("FFFFFOUTH 22");
                                    return game.getCardAtLeast(cards, "N", "10");
                                } else {
                                    Logger.Print("FFFFFOUTH 23");
                                    return sendBaard;
                                }
                            }
                        } else {
                            // Not trumped: the lannetra 10 if held, else the lowest lannetra.
                            if (DeckState.hasCard(cards, game.lannetraSuit, "10")) {
                                Logger.Print("FFFFFOUTH 24");
                                return DeckState.getCard(cards, game.lannetraSuit, "10");
                            } else {
                                if (DeckState.hasSuit(game.lannetraSuit, cards)) {
                                    Logger.Print("FFFFFOUTH 25");
                                    return DeckState.getLowestOfSuit(game.lannetraSuit, cards);
                                } else {
                                    String vCard = DeckState.getLowestCard(cards);
                                    if (vCard.contains("10")) {
                                        Logger.Print("FFFFFOUTH 26");
                                        return game.getCardAtLeast(cards, "N", "10");
                                    } else {
                                        Logger.Print("FFFFFOUTH 27");
                                        return vCard;
                                    }
                                }
                            }

                        }
                    } else {
                        // No lannetra: the lowest card. A 10 is swapped only when hasCardAtLeast
                        // finds a card for "N".
                        String vCard = DeckState.getLowestCard(cards);
                        if (vCard.contains("10")) {
                            if (DeckState.hasCardAtLeast(cards, "N", "10")) {
                                Logger.Print("FFFFFOUTH 28");
                                return game.getCardAtLeast(cards, "N", "10");
                            } else {
                                Logger.Print("FFFFFOUTH 29");
                                return vCard;
                            }
                        } else {
                            Logger.Print("FFFFFOUTH 30");
                            return vCard;
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the card for the seat chooseCard sends here after merging two seats' flags. With a
     * lead-suit card it branches first on whether the lead suit is lannetra, then on isMyCardBig.
     */
    public final String getThirdTurnCard(ArrayList<String> cards) {
        String thirdTurnCard;
        // cards.get(0) is the first card of this seat's own hand, not a table card. It throws on
        // an empty hand, so callers must pass at least one card even when the open lannetra branch
        // returns early. The value is read as a rank only in the trumped check of the lannetra-lead
        // path. With no lead-suit card and lannetraSuit "N" it is overwritten with the suit string
        // from pickSuit.
        String fstCard = cards.get(0);

        // The static flag is logged before the check below reads and clears it.
        Logger.Print("IIIIIIIIIIIII getThirdTurnCard::isOpenLannetraRound " + DeckState.isOpenLannetraRound);
        if (DeckState.isOpenLannetraRound) {
            DeckState.isOpenLannetraRound = false;
            // Open lannetra round: the lannetra 10 is given if held, else the lowest lannetra. With no
            // lannetra, the lowest card goes, swapping a 10 when hasCardAtLeast finds another card.
            if (DeckState.hasSuit(game.lannetraSuit, cards)) {
                if (DeckState.hasCard(cards, game.lannetraSuit, "10")) {
                    Logger.Print("TTTTTTTT 1");
                    return DeckState.getCard(cards, game.lannetraSuit, "10");
                } else {
                    Logger.Print("TTTTTTTT 2");
                    return DeckState.getLowestOfSuit(game.lannetraSuit, cards);
                }
            } else {
                thirdTurnCard = DeckState.getLowestCard(cards);
                if (thirdTurnCard.contains("10")) {
                    if (DeckState.hasCardAtLeast(cards, "N", "10")) {
                        Logger.Print("TTTTTTTT 3");
                        return game.getCardAtLeast(cards, "N", "10");
                    } else {
                        Logger.Print("TTTTTTTT 4");
                        return thirdTurnCard;
                    }
                } else {
                    Logger.Print("TTTTTTTT 5");
                    return thirdTurnCard;
                }
            }
        }

        // Following suit first splits on whether lannetra was led, then on isMyCardBig.
        if (DeckState.hasSuit(game.leadSuit, cards)) {

            if (game.leadSuit.equals(game.lannetraSuit)) {

                if (game.isMyCardBig()) {
                    Logger.Print("CCCCCCCCCCCCCC3333333311111111111111:: MY CARD IS BIG");

                    // Lannetra led and isMyCardBig: the lead-suit 10 is given up when the ace count
                    // is 3, or when it is 2 with an ace in hand. The king switch below repeats
                    // this with the king counts.
                    switch (game.leadSuit) {
                        case "S" -> {
                            if ((game.cardCounts.sAces == 3 || DeckState.hasAce("S", cards) && game.cardCounts.sAces == 2)
                                    && DeckState.hasCard(cards, game.leadSuit, "10")) {
                                Logger.Print("TTTTTTTT 6");
                                return DeckState.getCard(cards, game.leadSuit, "10");
                            }
                        }
                        case "L" -> {
                            if ((game.cardCounts.lAces == 3 || DeckState.hasAce("L", cards) && game.cardCounts.lAces == 2)
                                    && DeckState.hasCard(cards, game.leadSuit, "10")) {
                                Logger.Print("TTTTTTTT 6");
                                return DeckState.getCard(cards, game.leadSuit, "10");
                            }
                        }
                        case "F" -> {
                            if ((game.cardCounts.fAces == 3 || DeckState.hasAce("F", cards) && game.cardCounts.fAces == 2)
                                    && DeckState.hasCard(cards, game.leadSuit, "10")) {
                                Logger.Print("TTTTTTTT 6");
                                return DeckState.getCard(cards, game.leadSuit, "10");
                            }
                        }
                        case "K" -> {
                            if ((game.cardCounts.kAces == 3 || DeckState.hasAce("K", cards) && game.cardCounts.kAces == 2)
                                    && DeckState.hasCard(cards, game.leadSuit, "10")) {
                                Logger.Print("TTTTTTTT 6");
                                return DeckState.getCard(cards, game.leadSuit, "10");
                            }
                        }
                        default -> {
                        }
                    }
                    switch (game.leadSuit) {
                        case "S" -> {
                            if ((game.cardCounts.sKings == 3 || DeckState.hasCard(cards, "S", "13") && game.cardCounts.sKings == 2)
                                    && DeckState.hasCard(cards, game.leadSuit, "10")) {
                                Logger.Print("TTTTTTTT 6");
                                return DeckState.getCard(cards, game.leadSuit, "10");
                            }
                        }
                        case "L" -> {
                            if ((game.cardCounts.lKings == 3 || DeckState.hasCard(cards, "L", "13") && game.cardCounts.lKings == 2)
                                    && DeckState.hasCard(cards, game.leadSuit, "10")) {
                                Logger.Print("TTTTTTTT 6");
                                return DeckState.getCard(cards, game.leadSuit, "10");
                            }
                        }
                        case "F" -> {
                            if ((game.cardCounts.fKings == 3 || DeckState.hasCard(cards, "F", "13") && game.cardCounts.fKings == 2)
                                    && DeckState.hasCard(cards, game.leadSuit, "10")) {
                                Logger.Print("TTTTTTTT 6");
                                return DeckState.getCard(cards, game.leadSuit, "10");
                            }
                        }
                        case "K" -> {
                            if ((game.cardCounts.kKings == 3 || DeckState.hasCard(cards, "K", "13") && game.cardCounts.kKings == 2)
                                    && DeckState.hasCard(cards, game.leadSuit, "10")) {
                                Logger.Print("TTTTTTTT 6");
                                return DeckState.getCard(cards, game.leadSuit, "10");
                            }
                        }
                        default -> {
                        }
                    }

                    // Valuable lannetra-led trick, after the 10 give-ups: rank 14, then rank 13,
                    // then a beat at the winning rank, then the fallbacks.
                    if (game.isTrickValuable()) {
                        if (game.leadSuit.equals("K") && CardPicker.canBeat(game, cards, "K")) {
                            Logger.Print("dThird 15");
                            // Unlike the matching check on the non-lannetra path, no suit flag is
                            // consulted here. Holding the ace with count 2, or holdsTopCard, is
                            // enough to play rank 14 when this seat can beat.
                            if (DeckState.hasAce("K", cards) && game.cardCounts.kAces == 2 || game.holdsTopCard("K", cards)) {
                                Logger.Print("dThird 16");
                                return DeckState.getCard(cards, game.leadSuit, "14");
                            }
                        } else if (game.leadSuit.equals("L") && CardPicker.canBeat(game, cards, "L")) {
                            Logger.Print("dThird 17");
                            if (DeckState.hasAce("L", cards) && game.cardCounts.lAces == 2 || game.holdsTopCard("L", cards)) {
                                Logger.Print("dThird 18");
                                if (DeckState.hasCard(cards, game.leadSuit, "14")) {
                                    Logger.Print("dThird 19");
                                    return DeckState.getCard(cards, game.leadSuit, "14");
                                }
                            }
                        } else if (game.leadSuit.equals("S") && CardPicker.canBeat(game, cards, "S")) {
                            Logger.Print("dThird 20");
                            if (DeckState.hasAce("S", cards) && game.cardCounts.sAces == 2 || game.holdsTopCard("S", cards)) {
                                Logger.Print("dThird 21");
                                if (DeckState.hasCard(cards, game.leadSuit, "14")) {
                                    Logger.Print("dThird 22");
                                    return DeckState.getCard(cards, game.leadSuit, "14");
                                }
                            }
                        } else if (game.leadSuit.equals("F") && CardPicker.canBeat(game, cards, "F")) {
                            Logger.Print("dThird 23");
                            if (DeckState.hasAce("F", cards) && game.cardCounts.fAces == 2 || game.holdsTopCard("F", cards)) {
                                Logger.Print("dThird 24");
                                if (DeckState.hasCard(cards, game.leadSuit, "14")) {
                                    Logger.Print("dThird 25");
                                    return DeckState.getCard(cards, game.leadSuit, "14");
                                }
                            }
                        }

                        if (game.leadSuit.equals("K") && CardPicker.canBeat(game, cards, "K")) {
                            Logger.Print("dThird 26");
                            // Rank 13 needs canBeat, the card in hand, a kings count of 2 and the
                            // suit's flag clear.
                            if (DeckState.hasCard(cards, "K", "13") && game.cardCounts.kKings == 2 && !kSuitFlag) {
                                Logger.Print("dThird 27");
                                if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                    Logger.Print("dThird 28");
                                    return DeckState.getCard(cards, game.leadSuit, "13");
                                }
                            }
                        } else if (game.leadSuit.equals("L") && CardPicker.canBeat(game, cards, "L")) {
                            Logger.Print("dThird 29");
                            if (DeckState.hasCard(cards, "L", "13") && game.cardCounts.lKings == 2 && !lSuitFlag) {
                                Logger.Print("dThird 30");
                                if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                    Logger.Print("dThird 31");
                                    return DeckState.getCard(cards, game.leadSuit, "13");
                                }
                            }
                        } else if (game.leadSuit.equals("S") && CardPicker.canBeat(game, cards, "S")) {
                            Logger.Print("dThird 32");
                            if (DeckState.hasCard(cards, "S", "13") && game.cardCounts.sKings == 2 && !sSuitFlag) {
                                Logger.Print("dThird 33");
                                if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                    Logger.Print("dThird 34");
                                    return DeckState.getCard(cards, game.leadSuit, "13");
                                }
                            }
                        } else if (game.leadSuit.equals("F") && CardPicker.canBeat(game, cards, "F")) {
                            Logger.Print("dThird 35");
                            if (DeckState.hasCard(cards, "F", "13") && game.cardCounts.fKings == 2 && !fSuitFlag) {
                                Logger.Print("dThird 36");
                                if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                    Logger.Print("dThird 37");
                                    return DeckState.getCard(cards, game.leadSuit, "13");
                                }
                            }
                        }

                        // tr4 is computed before the beat test but read only when canBeat fails.
                        String tr4 = DeckState.getHighestOfSuit(game.leadSuit, cards);

                        // With canBeat, the getCardAtLeast card for the winning rank is played as
                        // is, even a 10.
                        if (CardPicker.canBeat(game, cards, game.leadSuit)) {
                            Logger.Print("dThird 38");
                            return game.getCardAtLeast(cards, game.leadSuit, String.valueOf(game.getWinningRank()));
                        }

                        // No beat: a highest card below the winning rank gives way to the lowest
                        // lead-suit card. Example: winning 13 with highest 12 gives the lowest.
                        if (DeckState.getRank(tr4) < game.getWinningRank()) {
                            tr4 = DeckState.getLowestOfSuit(game.leadSuit, cards);
                        }

                        // A tr4 of rank 12 or more is returned as is.
                        if (DeckState.getRank(tr4) >= 12) {
                            Logger.Print("dThird 39");
                            if (DeckState.getRank(tr4) < 10) {
                                Logger.Print("dThird 40");
                                return DeckState.getLowestOfSuit(game.leadSuit, cards);
                            } else {
                                Logger.Print("dThird 41");
                                return tr4;
                            }
                        }
                        Logger.Print("dThird 42");
                        // Below rank 12: a non-10 lead-suit card if it reaches the winning rank,
                        // else the lowest. Example: winning 8 with a non-10 card of 9 gives 9; a
                        // non-10 card of 7 gives the lowest.
                        String tr3 = DeckState.getLowestOfSuit(game.leadSuit, cards);
                        if (DeckState.hasNonTenOfSuit(game.leadSuit, cards)) {
                            Logger.Print("dThird 43");
                            tr3 = DeckState.getNonTenOfSuit(game.leadSuit, cards);
                            if (DeckState.getRank(tr3) < game.getWinningRank()) {
                                tr3 = DeckState.getLowestOfSuit(game.leadSuit, cards);
                            }
                        }
                        return tr3;
                    } else {
                        // Lannetra led, isMyCardBig, trick not valuable: the lowest lead-suit card is
                        // played.
                        Logger.Print("TTTTTTTT 7");
                        return DeckState.getLowestOfSuit(game.leadSuit, cards);
                    }

                } else {
                    Logger.Print("CCCCCCCCCCCCCC33333333111111111111:: MY CARD IS SMALL");

                    if (game.isMyCardBig()) {
                        Logger.Print("CCCCCCCCCCCCCC33333333222222222222:: MY CARD IS BIG");
                        if ((game.isTrickValuable())) {

                            switch (game.leadSuit) {
                                case "S" -> {
                                    if (DeckState.hasAce("S", cards)) {
                                        if (game.cardCounts.sAces == 2) {
                                            if (DeckState.hasCard(cards, game.leadSuit, "14")) {
                                                Logger.Print("TTTTTTTT 6");
                                                return DeckState.getCard(cards, game.leadSuit, "14");
                                            }
                                        }
                                    }
                                }
                                case "L" -> {
                                    if (DeckState.hasAce("L", cards)) {
                                        if (game.cardCounts.lAces == 2) {
                                            if (DeckState.hasCard(cards, game.leadSuit, "14")) {
                                                Logger.Print("TTTTTTTT 6");
                                                return DeckState.getCard(cards, game.leadSuit, "14");
                                            }
                                        }
                                    }
                                }
                                case "F" -> {
                                    if (DeckState.hasAce("F", cards)) {
                                        if (game.cardCounts.fAces == 2) {
                                            if (DeckState.hasCard(cards, game.leadSuit, "14")) {
                                                Logger.Print("TTTTTTTT 6");
                                                return DeckState.getCard(cards, game.leadSuit, "14");
                                            }
                                        }
                                    }
                                }
                                case "K" -> {
                                    if (DeckState.hasAce("K", cards)) {
                                        if (game.cardCounts.kAces == 2) {
                                            Logger.Print("TTTTTTTT 6");
                                            return DeckState.getCard(cards, game.leadSuit, "14");
                                        }
                                    }
                                }
                                default -> {
                                }
                            }

                            switch (game.leadSuit) {
                                case "S" -> {
                                    if (DeckState.hasCard(cards, "S", "13")) {
                                        if (game.cardCounts.sKings == 2) {
                                            if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                                Logger.Print("TTTTTTTT 6");
                                                return DeckState.getCard(cards, game.leadSuit, "13");
                                            }
                                        }
                                    }
                                }
                                case "L" -> {
                                    if (DeckState.hasCard(cards, "L", "13")) {
                                        if (game.cardCounts.lKings == 2) {
                                            if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                                Logger.Print("TTTTTTTT 6");
                                                return DeckState.getCard(cards, game.leadSuit, "13");
                                            }
                                        }
                                    }
                                }
                                case "F" -> {
                                    if (DeckState.hasCard(cards, "F", "13")) {
                                        if (game.cardCounts.fKings == 2) {
                                            if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                                Logger.Print("TTTTTTTT 6");
                                                return DeckState.getCard(cards, game.leadSuit, "13");
                                            }
                                        }
                                    }
                                }
                                case "K" -> {
                                    if (DeckState.hasCard(cards, "K", "13")) {
                                        if (game.cardCounts.kKings == 2) {
                                            if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                                Logger.Print("TTTTTTTT 6");
                                                return DeckState.getCard(cards, game.leadSuit, "13");
                                            }
                                        }
                                    }
                                }
                                default -> {
                                }
                            }

                            if (game.isTrickTrumped() && !game.markedSuit.equals(game.leadSuit)) {
                                if (DeckState.getRank(fstCard) >= 12) {
                                    if (DeckState.getRank(fstCard) < 10) {
                                        Logger.Print("TTTTTTTT 9");
                                        return DeckState.getLowestOfSuit(game.leadSuit, cards);
                                    }
                                    Logger.Print("TTTTTTTT 10");
                                    return fstCard;
                                }
                                return DeckState.getLowestOfSuit(game.leadSuit, cards);
                            }

                            Logger.Print("dFFFFFOUTH 10");
                            switch (game.leadSuit) {
                                case "S" -> {
                                    Logger.Print("dFFFFFOUTH 16");
                                    if (DeckState.hasAce("S", cards)) {
                                        if (game.cardCounts.sAces == 2) {
                                            if (!sSuitFlag) {
                                                Logger.Print("dFFFFFOUTH 17");
                                                if (DeckState.hasCard(cards, game.leadSuit, "14")) {
                                                    Logger.Print("dFFFFFOUTH 18");
                                                    return DeckState.getCard(cards, game.leadSuit, "14");
                                                }
                                            }
                                        }
                                    }
                                }
                                case "L" -> {
                                    Logger.Print("dFFFFFOUTH 13");
                                    if (DeckState.hasAce("L", cards)) {
                                        if (game.cardCounts.lAces == 2) {
                                            if (!lSuitFlag) {
                                                Logger.Print("dFFFFFOUTH 14");
                                                if (DeckState.hasCard(cards, game.leadSuit, "14")) {
                                                    Logger.Print("dFFFFFOUTH 15");
                                                    return DeckState.getCard(cards, game.leadSuit, "14");
                                                }
                                            }
                                        }
                                    }
                                }
                                case "F" -> {
                                    Logger.Print("dFFFFFOUTH 19");
                                    if (DeckState.hasAce("F", cards)) {
                                        if (game.cardCounts.fAces == 2) {
                                            if (!fSuitFlag) {
                                                if (DeckState.hasCard(cards, game.leadSuit, "14")) {
                                                    Logger.Print("dFFFFFOUTH 20");
                                                    return DeckState.getCard(cards, game.leadSuit, "14");
                                                }
                                            }
                                        }
                                    }
                                }
                                case "K" -> {
                                    Logger.Print("dFFFFFOUTH 11");
                                    if (DeckState.hasAce("K", cards)) {
                                        if (game.cardCounts.kAces == 2) {
                                            if (!kSuitFlag) {
                                                Logger.Print("dFFFFFOUTH 12");
                                                return DeckState.getCard(cards, game.leadSuit, "14");
                                            }
                                        }
                                    }
                                }
                                default -> {
                                }
                            }

                            switch (game.leadSuit) {
                                case "S" -> {
                                    Logger.Print("dFFFFFOUTH 26");
                                    if (DeckState.hasCard(cards, "S", "13")) {
                                        if (game.cardCounts.sKings == 2) {
                                            if (!sSuitFlag) {
                                                Logger.Print("dFFFFFOUTH 27");
                                                if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                                    Logger.Print("dFFFFFOUTH 28");
                                                    return DeckState.getCard(cards, game.leadSuit, "13");
                                                }
                                            }
                                        }
                                    }
                                }
                                case "L" -> {
                                    Logger.Print("dFFFFFOUTH 23");
                                    if (DeckState.hasCard(cards, "L", "13")) {
                                        if (game.cardCounts.lKings == 2) {
                                            if (!lSuitFlag) {
                                                Logger.Print("dFFFFFOUTH 24");
                                                if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                                    Logger.Print("dFFFFFOUTH 25");
                                                    return DeckState.getCard(cards, game.leadSuit, "13");
                                                }
                                            }
                                        }
                                    }
                                }
                                case "F" -> {
                                    Logger.Print("dFFFFFOUTH 29");
                                    if (DeckState.hasCard(cards, "F", "13")) {
                                        if (game.cardCounts.fKings == 2) {
                                            if (!fSuitFlag) {
                                                Logger.Print("dFFFFFOUTH 30");
                                                if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                                    Logger.Print("dFFFFFOUTH 31");
                                                    return DeckState.getCard(cards, game.leadSuit, "13");
                                                }
                                            }
                                        }
                                    }
                                }
                                case "K" -> {
                                    Logger.Print("dFFFFFOUTH 21");
                                    if (DeckState.hasCard(cards, "K", "13")) {
                                        if (game.cardCounts.kKings == 2) {
                                            if (!kSuitFlag) {
                                                Logger.Print("dFFFFFOUTH 22d");
                                                if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                                    Logger.Print("dFFFFFOUTH 22");
                                                    return DeckState.getCard(cards, game.leadSuit, "13");
                                                }
                                            }
                                        }
                                    }
                                }
                                default -> {
                                }
                            }
                            Logger.Print("dFFFFFOUTH 32");
                            return DeckState.getLowestOfSuit(game.leadSuit, cards);
                        } else {
                            Logger.Print("TTTTTTTT 11");
                            return DeckState.getLowestOfSuit(game.leadSuit, cards);
                        }
                    } else {
                        Logger.Print("CCCCCCCCCCCCCC33333333222222222:: MY CARD IS SMALL");

                        // isMyCardBig is false on a valuable lannetra-led trick: the highest
                        // lead-suit card is played when it ranks 10 or more, else the lowest.
                        if (game.isTrickValuable()) {
                            String tr4 = DeckState.getHighestOfSuit(game.leadSuit, cards);
                            if (DeckState.getRank(tr4) < 10) {
                                Logger.Print("TTTTTTTT 12");
                                return DeckState.getLowestOfSuit(game.leadSuit, cards);
                            } else {
                                Logger.Print("TTTTTTTT 13");
                                return tr4;
                            }
                        } else {
                            Logger.Print("TTTTTTTT 14");
                            return DeckState.getLowestOfSuit(game.leadSuit, cards);
                        }
                    }
                }
            } else {

                if (game.isMyCardBig()) {
                    Logger.Print("CCCCCCCCCCCCCC33333333 33333333333:: MY CARD IS BIG");

                    // Non-lannetra suit led and isMyCardBig: on a valuable trick, the same ace, king,
                    // beat and fallback order as the lannetra-led case, with the precedence noted on
                    // the ace checks.
                    if (game.isTrickValuable()) {

                        if (game.leadSuit.equals("K") && CardPicker.canBeat(game, cards, "K")) {
                            Logger.Print("dThird 15");
                            // Precedence here differs from the lannetra-led path. The flag binds
                            // only to holdsTopCard, so holding the ace with a count of 2 plays
                            // rank 14 whatever kSuitFlag is, while holdsTopCard needs the flag
                            // clear.
                            if (DeckState.hasAce("K", cards) && game.cardCounts.kAces == 2
                                    || game.holdsTopCard("K", cards) && !kSuitFlag) {
                                Logger.Print("dThird 16");
                                return DeckState.getCard(cards, game.leadSuit, "14");
                            }
                        } else if (game.leadSuit.equals("L") && CardPicker.canBeat(game, cards, "L")) {
                            Logger.Print("dThird 17");
                            if (DeckState.hasAce("L", cards) && game.cardCounts.lAces == 2
                                    || game.holdsTopCard("L", cards) && !lSuitFlag) {
                                Logger.Print("dThird 18");
                                if (DeckState.hasCard(cards, game.leadSuit, "14")) {
                                    Logger.Print("dThird 19");
                                    return DeckState.getCard(cards, game.leadSuit, "14");
                                }
                            }
                        } else if (game.leadSuit.equals("S") && CardPicker.canBeat(game, cards, "S")) {
                            Logger.Print("dThird 20");
                            if (DeckState.hasAce("S", cards) && game.cardCounts.sAces == 2
                                    || game.holdsTopCard("S", cards) && !sSuitFlag) {
                                Logger.Print("dThird 21");
                                if (DeckState.hasCard(cards, game.leadSuit, "14")) {
                                    Logger.Print("dThird 22");
                                    return DeckState.getCard(cards, game.leadSuit, "14");
                                }
                            }
                        } else if (game.leadSuit.equals("F") && CardPicker.canBeat(game, cards, "F")) {
                            Logger.Print("dThird 23");
                            if (DeckState.hasAce("F", cards) && game.cardCounts.fAces == 2
                                    || game.holdsTopCard("F", cards) && !fSuitFlag) {
                                Logger.Print("dThird 24");
                                if (DeckState.hasCard(cards, game.leadSuit, "14")) {
                                    Logger.Print("dThird 25");
                                    return DeckState.getCard(cards, game.leadSuit, "14");
                                }
                            }
                        }

                        if (game.leadSuit.equals("K") && CardPicker.canBeat(game, cards, "K")) {
                            Logger.Print("dThird 26");
                            if (DeckState.hasCard(cards, "K", "13") && game.cardCounts.kKings == 2 && !kSuitFlag) {
                                Logger.Print("dThird 27");
                                if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                    Logger.Print("dThird 28");
                                    return DeckState.getCard(cards, game.leadSuit, "13");
                                }
                            }
                        } else if (game.leadSuit.equals("L") && CardPicker.canBeat(game, cards, "L")) {
                            Logger.Print("dThird 29");
                            if (DeckState.hasCard(cards, "L", "13") && game.cardCounts.lKings == 2 && !lSuitFlag) {
                                Logger.Print("dThird 30");
                                if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                    Logger.Print("dThird 31");
                                    return DeckState.getCard(cards, game.leadSuit, "13");
                                }
                            }
                        } else if (game.leadSuit.equals("S") && CardPicker.canBeat(game, cards, "S")) {
                            Logger.Print("dThird 32");
                            if (DeckState.hasCard(cards, "S", "13") && game.cardCounts.sKings == 2 && !sSuitFlag) {
                                Logger.Print("dThird 33");
                                if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                    Logger.Print("dThird 34");
                                    return DeckState.getCard(cards, game.leadSuit, "13");
                                }
                            }
                        } else if (game.leadSuit.equals("F") && CardPicker.canBeat(game, cards, "F")) {
                            Logger.Print("dThird 35");
                            if (DeckState.hasCard(cards, "F", "13") && game.cardCounts.fKings == 2 && !fSuitFlag) {
                                Logger.Print("dThird 36");
                                if (DeckState.hasCard(cards, game.leadSuit, "13")) {
                                    Logger.Print("dThird 37");
                                    return DeckState.getCard(cards, game.leadSuit, "13");
                                }
                            }
                        }

                        // From here the steps match the lannetra-led path: a beat at the winning
                        // rank, else a highest card of 12 or more, else a non-10 card that reaches
                        // the winning rank, else the lowest.
                        String tr4 = DeckState.getHighestOfSuit(game.leadSuit, cards);

                        if (CardPicker.canBeat(game, cards, game.leadSuit)) {
                            Logger.Print("dThird 38");
                            return game.getCardAtLeast(cards, game.leadSuit, String.valueOf(game.getWinningRank()));
                        }

                        if (DeckState.getRank(tr4) < game.getWinningRank()) {
                            tr4 = DeckState.getLowestOfSuit(game.leadSuit, cards);
                        }

                        if (DeckState.getRank(tr4) >= 12) {
                            Logger.Print("dThird 39");
                            if (DeckState.getRank(tr4) < 10) {
                                Logger.Print("dThird 40");
                                return DeckState.getLowestOfSuit(game.leadSuit, cards);
                            } else {
                                Logger.Print("dThird 41");
                                return tr4;
                            }
                        }
                        Logger.Print("dThird 42");
                        String tr3 = DeckState.getLowestOfSuit(game.leadSuit, cards);
                        if (DeckState.hasNonTenOfSuit(game.leadSuit, cards)) {
                            Logger.Print("dThird 43");
                            tr3 = DeckState.getNonTenOfSuit(game.leadSuit, cards);
                            if (DeckState.getRank(tr3) < game.getWinningRank()) {
                                tr3 = DeckState.getLowestOfSuit(game.leadSuit, cards);
                            }
                        }
                        return tr3;
                    } else {

                        // Not valuable. When table entry 0 contains "14" and holdsTopCard is true
                        // for the lead suit, the lead-suit 10 is given. Every other case plays the
                        // lowest lead-suit card.
                        if (game.tableCards.get(0).contains("14")) {
                            if (game.holdsTopCard(game.leadSuit, cards) && DeckState.hasCard(cards, game.leadSuit, "10")) {
                                Logger.Print("TTTTTTTT 18");
                                return DeckState.getCard(cards, game.leadSuit, "10");
                            }
                            Logger.Print("TTTTTTTT 19 ");
                            return DeckState.getLowestOfSuit(game.leadSuit, cards);
                        } else {
                            Logger.Print("TTTTTTTT 20");
                            return DeckState.getLowestOfSuit(game.leadSuit, cards);
                        }

                    }
                } else {
                    Logger.Print("CCCCCCCCCCCCCC33333333 333333333333:: MY CARD IS SMALL");
                    // Trumped, with a non-lannetra suit led and isMyCardBig false: the lowest
                    // lead-suit card, with a 10 swapped for a card of rank 11 or higher.
                    if (game.isTrickTrumped()) {
                        String tr3 = DeckState.getLowestOfSuit(game.leadSuit, cards);
                        if (tr3.contains("10")) {
                            if (DeckState.hasCardAtLeast(cards, game.leadSuit, "11")) {
                                Logger.Print("TTTTTTTT 21");
                                return game.getCardAtLeast(cards, game.leadSuit, "11");
                            } else {
                                Logger.Print("TTTTTTTT 22");
                                return tr3;
                            }
                        } else {
                            Logger.Print("TTTTTTTT 23");
                            return tr3;
                        }
                    } else {
                        // Not trumped: with shouldPlayHigh, the highest lead-suit card if it ranks
                        // 10 or more, else the lowest.
                        if (game.shouldPlayHigh()) {
                            String tr4 = DeckState.getHighestOfSuit(game.leadSuit, cards);
                            if (DeckState.getRank(tr4) < 10) {
                                Logger.Print("TTTTTTTT 24");
                                return DeckState.getLowestOfSuit(game.leadSuit, cards);
                            } else {
                                Logger.Print("TTTTTTTT 25");
                                return tr4;
                            }
                        } else {
                            // Otherwise CardPicker's pick is played, unless it is a 10. In that
                            // case the lowest lead-suit card goes, itself swapped upward when it
                            // is a 10 and a card of rank 11 or more exists.
                            if (CardPicker.canPickCard(game, new StringBuilder(""), cards, game.leadSuit)) {
                                String tr4 = CardPicker.pickCard(game, new StringBuilder(""), cards, game.leadSuit);
                                if (tr4.contains("10")) {
                                    Logger.Print("TTTTTTTT 26");
                                    String tr3 = DeckState.getLowestOfSuit(game.leadSuit, cards);
                                    if (tr3.contains("10") && DeckState.hasCardAtLeast(cards, game.leadSuit, "11")) {
                                        return game.getCardAtLeast(cards, game.leadSuit, "11");
                                    }
                                    return tr3;
                                }
                                Logger.Print("TTTTTTTT 27");
                                return tr4;
                            }

                            // canPickCard failed: the lowest lead-suit card, with a 10 swapped for
                            // any non-10 lead-suit card.
                            String tr4 = DeckState.getLowestOfSuit(game.leadSuit, cards);

                            if (tr4.contains("10")) {
                                if (DeckState.hasNonTenOfSuit(game.leadSuit, cards)) {
                                    Logger.Print("TTTTTTTT 28");
                                    return DeckState.getNonTenOfSuit(game.leadSuit, cards);
                                } else {
                                    Logger.Print("TTTTTTTT 29");
                                    return tr4;
                                }
                            } else {
                                Logger.Print("TTTTTTTT 30");
                                return tr4;
                            }
                        }
                    }
                }
            }
        } else {
            // No lead-suit card and lannetraSuit "N": the suit chosen by pickSuit is stored in
            // fstCard, which no longer holds a hand card after this line.
            if (game.lannetraSuit.equals("N")) {

                fstCard = DeckState.pickSuit(cards);
                if (DeckState.hasCard(cards, fstCard, "10")) {
                    Logger.Print("TTTTTTTT 31");
                    return DeckState.getCard(cards, fstCard, "10");
                } else {
                    Logger.Print("TTTTTTTT 32");
                    return DeckState.getLowestOfSuit(fstCard, cards);
                }

            } else {
                // Same ruff rule as the other no-lead-suit paths. A valuable untrumped trick takes
                // the lowest lannetra, and a trumped one takes CardPicker's pick when canPickCard
                // passes.
                if (DeckState.hasSuit(game.lannetraSuit, cards) && game.isTrickValuable()) {
                    if (!game.isTrickTrumped()) {
                        return DeckState.getLowestOfSuit(game.lannetraSuit, cards);
                    }
                    if (CardPicker.canPickCard(game, new StringBuilder(""), cards, game.lannetraSuit)) {
                        return CardPicker.pickCard(game, new StringBuilder(""), cards, game.lannetraSuit);
                    }
                }

                // Lannetra was led and this hand has no lead-suit card. Table entry 0 is tested
                // for the substrings "14", "13" and "12" in that order, and the first match picks
                // the branch.
                if (game.leadSuit.equals(game.lannetraSuit)) {

                    // Lead suit equals lannetra in this branch, so the lead card's rank decides. A 14
                    // lead allows the getSafeCard card only once the played cards include a lannetra
                    // of rank 14 or more.
                    if (game.tableCards.get(0).contains("14")) {
                        if (game.hasSafeCard(cards) && DeckState.hasCardAtLeast(game.playedCards, game.lannetraSuit, "14")) {
                            Logger.Print("TTTTTTTT 33");
                            return game.getSafeCard(cards);
                        } else {
                            thirdTurnCard = DeckState.pickCardOfSuit(game.lannetraSuit, cards);
                            if (thirdTurnCard.contains("10")) {
                                if (DeckState.hasCardAtLeast(cards, "N", "10")) {
                                    Logger.Print("TTTTTTTT 34");
                                    return game.getCardAtLeast(cards, "N", "10");
                                } else {
                                    Logger.Print("TTTTTTTT 35");
                                    return thirdTurnCard;
                                }
                            } else {
                                Logger.Print("TTTTTTTT 36");
                                return thirdTurnCard;
                            }
                        }

                    } else {
                        // A 13 lead allows the getSafeCard card once rank 14 of the lead suit,
                        // which is lannetra here, has been played.
                        if (game.tableCards.get(0).contains("13")) {
                            if (game.isCardPlayed(game.leadSuit, "14")) {
                                if (game.hasSafeCard(cards)) {
                                    Logger.Print("TTTTTTTT 37");
                                    return game.getSafeCard(cards);
                                } else {
                                    thirdTurnCard = DeckState.pickCardOfSuit(game.lannetraSuit, cards);
                                    if (thirdTurnCard.contains("10")) {
                                        if (DeckState.hasCardAtLeast(cards, "N", "10")) {
                                            Logger.Print("TTTTTTTT 38");
                                            return game.getCardAtLeast(cards, "N", "10");
                                        } else {
                                            Logger.Print("TTTTTTTT 39");
                                            return thirdTurnCard;
                                        }
                                    } else {
                                        Logger.Print("TTTTTTTT 40");
                                        return thirdTurnCard;
                                    }
                                }

                            } else {

                                // Rank 14 of the lead suit not yet played: a lannetra card from
                                // pickCardOfSuit, with a 10 swapped through getCardAtLeast for
                                // "N".
                                thirdTurnCard = DeckState.pickCardOfSuit(game.lannetraSuit, cards);
                                if (thirdTurnCard.contains("10")) {
                                    if (DeckState.hasCardAtLeast(cards, "N", "10")) {
                                        Logger.Print("TTTTTTTT 41");
                                        return game.getCardAtLeast(cards, "N", "10");
                                    } else {
                                        Logger.Print("TTTTTTTT 42");
                                        return thirdTurnCard;
                                    }
                                } else {
                                    Logger.Print("TTTTTTTT 43");
                                    return thirdTurnCard;
                                }
                            }
                        } else {
                            // A 12 lead requires both 14 and 13 of that suit to have been played
                            // before the getSafeCard card is used. Every other outcome throws a
                            // lannetra card, with a 10 replaced through getCardAtLeast for "N".
                            if (game.tableCards.get(0).contains("12")) {
                                if (game.isCardPlayed(game.leadSuit, "14") && game.isCardPlayed(game.leadSuit, "13")) {
                                    if (game.hasSafeCard(cards)) {
                                        Logger.Print("TTTTTTTT 44");
                                        return game.getSafeCard(cards);
                                    } else {
                                        thirdTurnCard = DeckState.pickCardOfSuit(game.lannetraSuit, cards);
                                        if (thirdTurnCard.contains("10")) {
                                            if (DeckState.hasCardAtLeast(cards, "N", "10")) {
                                                Logger.Print("TTTTTTTT 45");
                                                return game.getCardAtLeast(cards, "N", "10");
                                            } else {
                                                Logger.Print("TTTTTTTT 46");
                                                return thirdTurnCard;
                                            }
                                        } else {
                                            Logger.Print("TTTTTTTT 47");
                                            return thirdTurnCard;
                                        }
                                    }

                                } else {
                                    // Rank 14 or rank 13 still unplayed: the same pickCardOfSuit
                                    // discard with the 10 swap.
                                    thirdTurnCard = DeckState.pickCardOfSuit(game.lannetraSuit, cards);
                                    if (thirdTurnCard.contains("10")) {
                                        if (DeckState.hasCardAtLeast(cards, "N", "10")) {
                                            Logger.Print("TTTTTTTT 48");
                                            return game.getCardAtLeast(cards, "N", "10");
                                        } else {
                                            Logger.Print("TTTTTTTT 49");
                                            return thirdTurnCard;
                                        }
                                    } else {
                                        Logger.Print("TTTTTTTT 50");
                                        return thirdTurnCard;
                                    }
                                }
                            } else {
                                // For a lead card below 12, a valuable trick is taken with
                                // CardPicker's pick when canPickCard passes, before falling back
                                // to a pickCardOfSuit lannetra card.
                                if (game.isTrickValuable()) {
                                    if (CardPicker.canPickCard(game, new StringBuilder(""), cards, game.lannetraSuit)) {
                                        return CardPicker.pickCard(game, new StringBuilder(""), cards, game.lannetraSuit);
                                    }
                                }

                                // No valuable pick: pickCardOfSuit's lannetra card, with the 10
                                // swap.
                                thirdTurnCard = DeckState.pickCardOfSuit(game.lannetraSuit, cards);
                                if (thirdTurnCard.contains("10")) {
                                    if (DeckState.hasCardAtLeast(cards, "N", "10")) {
                                        Logger.Print("TTTTTTTT 51");
                                        return game.getCardAtLeast(cards, "N", "10");
                                    } else {
                                        Logger.Print("TTTTTTTT 52");
                                        return thirdTurnCard;
                                    }
                                } else {
                                    Logger.Print("TTTTTTTT 53");
                                    return thirdTurnCard;
                                }
                            }
                        }
                    }
                } else {
                    // Non-lannetra lead and no lead-suit card: isMyCardBig chooses between the
                    // flag-guarded lannetra 10 and the trumped and shouldPlayHigh rules.
                    if (game.isMyCardBig()) {
                        Logger.Print("CCCCCCCCCCCCCC33333333 444444444:: MY CARD IS BIG");

                        // This is the only place currentSuitFlag is read. It holds the lead suit's
                        // merged flag from the last updateSuitFlags call in chooseCard, and
                        // randomizeSuitFlags never changes it. The lannetra 10 is kept back whenever
                        // that flag is set.
                        if (DeckState.hasCard(cards, game.lannetraSuit, "10") && !currentSuitFlag) {
                            Logger.Print("TTTTTTTT 54");
                            return DeckState.getCard(cards, game.lannetraSuit, "10");
                        } else {
                            Logger.Print("TTTTTTTT 55");
                            // Flag set or no lannetra 10: the lowest lannetra if held, else the
                            // lowest card of the whole hand, with no 10 swap.
                            return DeckState.hasSuit(game.lannetraSuit, cards) ? DeckState.getLowestOfSuit(game.lannetraSuit, cards) : DeckState.getLowestCard(cards);
                        }

                    } else {
                        Logger.Print("CCCCCCCCCCCCCC33333333 4444444444:: MY CARD IS SMALL");

                        // isMyCardBig false with a non-lannetra suit led and no lead-suit card. If
                        // the trick is trumped, the lowest card is thrown. If it is not trumped,
                        // either the highest lannetra (shouldPlayHigh) or the lowest lannetra is played,
                        // with a 10 swapped for a card of rank 11 or higher.
                        if (DeckState.hasSuit(game.lannetraSuit, cards)) {
                            if (game.isTrickTrumped()) {
                                // Trumped: no lannetra is spent, and the lowest card of the whole
                                // hand goes.
                                thirdTurnCard = DeckState.getLowestCard(cards);
                                if (thirdTurnCard.contains("10")) {
                                    if (DeckState.hasCardAtLeast(cards, "N", "10")) {
                                        Logger.Print("TTTTTTTT 56");
                                        return game.getCardAtLeast(cards, "N", "10");
                                    } else {
                                        Logger.Print("TTTTTTTT 57");
                                        return thirdTurnCard;
                                    }
                                } else {
                                    Logger.Print("TTTTTTTT 58");
                                    return thirdTurnCard;
                                }

                            } else {

                                // shouldPlayHigh: the highest lannetra, with no 10 check.
                                if (game.shouldPlayHigh()) {
                                    Logger.Print("TTTTTTTT 59");
                                    return DeckState.getHighestOfSuit(game.lannetraSuit, cards);
                                } else {

                                    thirdTurnCard = DeckState.getLowestOfSuit(game.lannetraSuit, cards);
                                    if (thirdTurnCard.contains("10")) {
                                        if (DeckState.hasCardAtLeast(cards, game.lannetraSuit, "11")) {
                                            Logger.Print("TTTTTTTT 60");
                                            return game.getCardAtLeast(cards, game.lannetraSuit, "11");
                                        } else {
                                            Logger.Print("TTTTTTTT 61");
                                            return thirdTurnCard;
                                        }
                                    } else {
                                        Logger.Print("TTTTTTTT 62");
                                        return thirdTurnCard;
                                    }
                                }
                            }
                        } else {
                            // No lannetra and no lead suit: the lowest card goes, with a 10 replaced
                            // through getCardAtLeast for "N" when a card at rank 10 or above
                            // exists.
                            thirdTurnCard = DeckState.getLowestCard(cards);
                            if (thirdTurnCard.contains("10")) {
                                if (DeckState.hasCardAtLeast(cards, "N", "10")) {
                                    Logger.Print("TTTTTTTT 63");
                                    return game.getCardAtLeast(cards, "N", "10");
                                } else {
                                    Logger.Print("TTTTTTTT 64");
                                    return thirdTurnCard;
                                }
                            } else {
                                Logger.Print("TTTTTTTT 65");
                                return thirdTurnCard;
                            }
                        }
                    }
                }
            }
        }
    }

}
