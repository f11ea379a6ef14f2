/*
 * Chooses the card string a seat plays next from its hand, reading shared round state through
 * DeckState and its helpers. chooseCard is the entry point. It clears the per-turn flags and
 * values, then works out whether the seat plays first, second, third or fourth from leadSeat. For
 * the second and third positions it loads that seat's flag and value arrays, then passes the
 * seat's card list to the matching position method. Those methods branch on whether the lannetra
 * suit is "N", whether the hand can follow the mindi suit, and round queries such as isMyCardBig,
 * isSafeTurn and isRiskyTurn, weighing whether to play or hold back a card containing "10".
 */
package app.lannetra;

import com.welritia.mindioffline.PlayingActivity;
import com.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import app.cards.CardImageLoader;

/**
 * Holds one seat's per-turn decision state in public fields. chooseCard resets all of them except
 * round at the start of every call, so values left by an earlier seat never carry into the next
 * choice.
 */
public final class CardStrategy {
    /**
     * Per-suit flags for "K", "L", "F" and "S". updateSuitFlags fills them from a seat's array at
     * indices 0 to 3, and randomizeSuitFlags can overwrite all four together. Several third- and
     * fourth-position paths play a mindi-suit 10 only while the mindi suit's flag is clear.
     */
    public boolean kSuitFlag = false;
    public boolean lSuitFlag = false;
    public boolean sSuitFlag = false;
    public boolean fSuitFlag = false;
    /**
     * Copy of the mindi suit's flag as updateSuitFlags left it. randomizeSuitFlags does not touch
     * it, so it still reflects the seat's own array after the per-suit flags were randomized.
     * Second- and third-position code reads it to hold back a 10 or a candidate.
     */
    public boolean currentSuitFlag = false;
    /**
     * Per-suit turn values set by loadTurnValues from the array: K at index 0, L at 1, F at 2 and
     * S at 3. All four are cleared to 0 by chooseCard.
     */
    public int kSuitValue = 0;
    public int lSuitValue = 0;
    public int sSuitValue = 0;
    public int fSuitValue = 0;
    /**
     * Value of the mindi suit taken from the four suit values. It stays at chooseCard's reset of 0
     * when the mindi suit is none of the four letters, and a 0 never sets deckMatched.
     */
    public int selectedValue = 0;
    /**
     * Set true by loadTurnValues only when selectedValue equals the game's deck setting of 1 or 2.
     * getThirdTurnCard reads it to decide whether a mindi-suit 10 may be played.
     */
    public boolean deckMatched = false;
    /**
     * Shared round state. The seats, lead seat, hands, table and played cards, and the mindi and
     * lannetra suits all come from here, and every choice reads its fields and query methods.
     */
    public final DeckState round;

    public CardStrategy(DeckState round) {
        this.round = round;
    }

    /**
     * Copies a seat's four turn values into the per-suit fields, picks the mindi suit's value and
     * sets deckMatched. Example: deck setting 2, mindi suit "F" and values {0, 0, 2, 1} give
     * selectedValue 2 and deckMatched true; the same values with deck setting 1 leave deckMatched
     * false. This method only ever sets deckMatched to true, so clearing it is left to chooseCard.
     * The array needs at least four entries.
     */
    public final void loadTurnValues(int[] values) {
        this.kSuitValue = values[0];
        this.lSuitValue = values[1];
        this.fSuitValue = values[2];
        this.sSuitValue = values[3];
        switch (this.round.mindiSuit) {
            case "K":
                this.selectedValue = this.kSuitValue;
                break;
            case "L":
                this.selectedValue = this.lSuitValue;
                break;
            case "F":
                this.selectedValue = this.fSuitValue;
                break;
            case "S":
                this.selectedValue = this.sSuitValue;
                break;
        }
        // The configuration read is wrapped so that an exception is printed and swallowed, leaving
        // deckMatched as it was. A null activity skips the check altogether, and deck settings
        // other than 1 and 2 never set the flag.
        try {
            PlayingActivity act = this.round.playingActivity;
            if (act != null) {
                int currentdeck = act.gameConfig.deck;
                if (currentdeck == 1) {
                    if (this.selectedValue == 1) {
                        this.deckMatched = true;
                    }
                } else if (currentdeck == 2 && this.selectedValue == 2) {
                    this.deckMatched = true;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Draws a single random boolean and writes it to all four suit flags, so they end up either
     * all true or all false. Example: nextBoolean returning false clears flags that
     * updateSuitFlags had just set. currentSuitFlag is left untouched, so code reading it still
     * sees the seat's own flag.
     */
    public final void randomizeSuitFlags() {
        //noinspection SecureRandom
        boolean temp = new Random().nextBoolean();
        this.kSuitFlag = temp;
        this.lSuitFlag = temp;
        this.fSuitFlag = temp;
        this.sSuitFlag = temp;
    }

    /**
     * Resets every per-turn field, then finds the calling seat's position by walking the seats in
     * the order one, two, three, four starting from leadSeat. The lead plays first, the next seat
     * second, and so on, wrapping from four back to one. Example: seat three with seat two leading
     * plays second, and seat one with seat two leading plays fourth. Only the second- and
     * third-position branches load the seat's flags and values. The first- and fourth-position
     * branches run with the flags, values, currentSuitFlag and deckMatched still at their reset
     * values.
     */
    public final String chooseCard(int currentTurn) {
        this.kSuitFlag = false;
        this.lSuitFlag = false;
        this.sSuitFlag = false;
        this.fSuitFlag = false;
        this.kSuitValue = 0;
        this.lSuitValue = 0;
        this.sSuitValue = 0;
        this.fSuitValue = 0;
        this.selectedValue = 0;
        this.currentSuitFlag = false;
        this.deckMatched = false;
        if (currentTurn == this.round.seatOne) {
            if (this.round.leadSeat == this.round.seatOne) {
                // First position: getFirstTurnCard reads neither the suit flags nor the turn
                // values, so nothing is loaded before it is called.
                getFirstTurnCard(this.round.seatOneCards);
                return getFirstTurnCard(this.round.seatOneCards);
            } else if (this.round.leadSeat == this.round.seatTwo) {
                getFourthTurnCard(this.round.seatOneCards);
                // The first call clears DeckState.isOpenLannetraRound if it was set. The returned
                // card therefore comes from a second call that runs with that flag already false.
                return getFourthTurnCard(this.round.seatOneCards);
            } else if (this.round.leadSeat == this.round.seatThree) {
                Arrays.toString(this.round.seatOneSuitFlags);
                Arrays.toString(this.round.seatOneTurnValues);
                // updateSuitFlags sets the per-suit flags and currentSuitFlag from this seat's own
                // array, and loadTurnValues sets selectedValue and deckMatched. getThirdTurnCard
                // reads all of these. Neither call depends on the other, but both must run after
                // chooseCard's reset.
                updateSuitFlags(this.round.seatOneSuitFlags);
                loadTurnValues(this.round.seatOneTurnValues);
                getThirdTurnCard(this.round.seatOneCards);
                // The first call clears DeckState.isOpenLannetraRound if it was set. The returned
                // card therefore comes from a second call that runs with that flag already false.
                return getThirdTurnCard(this.round.seatOneCards);
            } else if (this.round.leadSeat == this.round.seatFour) {
                Arrays.toString(this.round.seatOneSuitFlags);
                Arrays.toString(this.round.seatOneTurnValues);
                updateSuitFlags(this.round.seatOneSuitFlags);
                loadTurnValues(this.round.seatOneTurnValues);
                // Second position: when the next seat's array has the mindi suit flagged, the four
                // per-suit flags are replaced by one coin flip. This runs after updateSuitFlags so
                // the random value overrides what was merged; currentSuitFlag still reflects this
                // seat's own array. Example: seat one with seat four leading checks seat two's
                // array.
                if (getSuitFlag(this.round.seatTwoSuitFlags)) {
                    randomizeSuitFlags();
                }
                getSecondTurnCard(this.round.seatOneCards);
                // The first call clears DeckState.isOpenLannetraRound if it was set. The returned
                // card therefore comes from a second call that runs with that flag already false.
                return getSecondTurnCard(this.round.seatOneCards);

            }

        } else if (currentTurn == this.round.seatTwo) {
            if (this.round.leadSeat == this.round.seatOne) {
                Arrays.toString(this.round.seatTwoSuitFlags);
                Arrays.toString(this.round.seatTwoTurnValues);
                updateSuitFlags(this.round.seatTwoSuitFlags);
                loadTurnValues(this.round.seatTwoTurnValues);
                if (getSuitFlag(this.round.seatThreeSuitFlags)) {
                    randomizeSuitFlags();
                }
                getSecondTurnCard(this.round.seatTwoCards);
                return getSecondTurnCard(this.round.seatTwoCards);

            } else if (this.round.leadSeat == this.round.seatTwo) {
                getFirstTurnCard(this.round.seatTwoCards);
                return getFirstTurnCard(this.round.seatTwoCards);
            } else if (this.round.leadSeat == this.round.seatThree) {
                getFourthTurnCard(this.round.seatTwoCards);
                return getFourthTurnCard(this.round.seatTwoCards);
            } else if (this.round.leadSeat == this.round.seatFour) {
                Arrays.toString(this.round.seatTwoSuitFlags);
                Arrays.toString(this.round.seatTwoTurnValues);
                updateSuitFlags(this.round.seatTwoSuitFlags);
                loadTurnValues(this.round.seatTwoTurnValues);
                getThirdTurnCard(this.round.seatTwoCards);
                return getThirdTurnCard(this.round.seatTwoCards);

            }

        } else if (currentTurn == this.round.seatThree) {
            if (this.round.leadSeat == this.round.seatOne) {
                Arrays.toString(this.round.seatThreeSuitFlags);
                Arrays.toString(this.round.seatThreeTurnValues);
                updateSuitFlags(this.round.seatThreeSuitFlags);
                loadTurnValues(this.round.seatThreeTurnValues);
                getThirdTurnCard(this.round.seatThreeCards);
                return getThirdTurnCard(this.round.seatThreeCards);

            } else if (this.round.leadSeat == this.round.seatTwo) {
                Arrays.toString(this.round.seatThreeSuitFlags);
                Arrays.toString(this.round.seatThreeTurnValues);
                updateSuitFlags(this.round.seatThreeSuitFlags);
                loadTurnValues(this.round.seatThreeTurnValues);
                if (getSuitFlag(this.round.seatFourSuitFlags)) {
                    randomizeSuitFlags();
                }
                getSecondTurnCard(this.round.seatThreeCards);
                return getSecondTurnCard(this.round.seatThreeCards);

            } else if (this.round.leadSeat == this.round.seatThree) {
                getFirstTurnCard(this.round.seatThreeCards);
                return getFirstTurnCard(this.round.seatThreeCards);
            } else if (this.round.leadSeat == this.round.seatFour) {
                getFourthTurnCard(this.round.seatThreeCards);
                return getFourthTurnCard(this.round.seatThreeCards);

            }

        } else if (currentTurn == this.round.seatFour) {
            if (this.round.leadSeat == this.round.seatTwo) {
                Arrays.toString(this.round.seatFourSuitFlags);
                Arrays.toString(this.round.seatFourTurnValues);
                updateSuitFlags(this.round.seatFourSuitFlags);
                loadTurnValues(this.round.seatFourTurnValues);
                getThirdTurnCard(this.round.seatFourCards);
                return getThirdTurnCard(this.round.seatFourCards);
            } else if (this.round.leadSeat == this.round.seatThree) {
                Arrays.toString(this.round.seatFourSuitFlags);
                Arrays.toString(this.round.seatFourTurnValues);
                updateSuitFlags(this.round.seatFourSuitFlags);
                loadTurnValues(this.round.seatFourTurnValues);
                if (getSuitFlag(this.round.seatOneSuitFlags)) {
                    randomizeSuitFlags();
                }
                getSecondTurnCard(this.round.seatFourCards);
                return getSecondTurnCard(this.round.seatFourCards);

            } else if (this.round.leadSeat == this.round.seatFour) {
                getFirstTurnCard(this.round.seatFourCards);
                return getFirstTurnCard(this.round.seatFourCards);
            } else if (this.round.leadSeat == this.round.seatOne) {
                // Seat four after seat one led plays fourth, and the card returned comes from
                // getFourthTurnCard. getFirstTurnCard does not itself read or clear
                // DeckState.isOpenLannetraRound, so this single fourth-position call is the one
                // that sees and clears that flag.
                getFirstTurnCard(this.round.seatFourCards);
                return getFourthTurnCard(this.round.seatFourCards);

            }

        }

        // Reached when currentTurn matches none of the four seats, or when leadSeat matches none
        // of the seats tested for that turn. In both cases "N" is returned instead of a card.
        return "N";
    }

    /**
     * Picks the lead card. A lannetraSuit of "N" is handled as no lannetra chosen; otherwise the lead is
     * built from the lannetra suit.
     */
    public final String getFirstTurnCard(ArrayList handCards) {
        // The lead depends only on the hand and the lannetra suit. Neither
        // DeckState.isOpenLannetraRound nor any per-suit flag is read on this path, and every
        // branch returns a card.
        String higuestValueCard, lowestvalueCard, lannetraHigher_cards;
        if (round.lannetraSuit.equals("N")) {

            ArrayList cards = handCards;

            // The loop returns on the first card whose string contains "14", leading
            // DeckState.highestCard's pick rather than that card itself. The test is a plain
            // substring match on the card string.
            for (int i = 0; i < cards.size(); i++) {
                if (((String) cards.get(i)).contains("14")) {
                    Logger.Print("FFFFFFFFFFFFF 1");
                    higuestValueCard = DeckState.highestCard(cards);
                    return higuestValueCard;
                }
            }
            // With no "14" held, DeckState.lowestCard's pick is led unless it contains "10". In
            // that case the first card found without "10" switches the lead to
            // DeckState.nonTenCard's pick. Example: a hand in which every card string contains
            // "10" reaches the print numbered 3 and leads lowestCard's pick.
            lowestvalueCard = DeckState.lowestCard(cards);
            if (lowestvalueCard.contains("10")) {
                for (int i = 0; i < cards.size(); i++) {
                    if (!((String) cards.get(i)).contains("10")) {
                        Logger.Print("FFFFFFFFFFFFF 2");
                        higuestValueCard = DeckState.nonTenCard(cards);
                        return higuestValueCard;
                    }
                }
                Logger.Print("FFFFFFFFFFFFF 3");
                return lowestvalueCard;
            } else {
                Logger.Print("FFFFFFFFFFFFF 4");
                return lowestvalueCard;
            }
        } else {
            //Check if my Hand have any big card of lannetra suit or not ?
            if (DeckState.hasBigCardOfSuit(this.round.lannetraSuit, handCards)) {

                // bigCardOfSuit supplies the candidate lead. Any pick not containing "10" is led
                // as it is, through the print numbered 7.
                lannetraHigher_cards = DeckState.bigCardOfSuit(round.lannetraSuit, handCards);
                // The big lannetra card is a 10. A substitute from tenAlternative is preferred so
                // that the 10 itself is not led.
                if (lannetraHigher_cards.contains("10")) {
                    if (DeckState.hasTenAlternative(round.lannetraSuit, handCards)) {
                        Logger.Print("FFFFFFFFFFFFF 5");

                        higuestValueCard = DeckState.tenAlternative(round.lannetraSuit, handCards);
                        return higuestValueCard;

                    } else {
                        // No substitute for the 10. Fall back to the next lannetra card; if that is
                        // also a 10, lead a lannetra card above 10 when one is held, else the lowest
                        // lannetra card.
                        lowestvalueCard = DeckState.nextCardOfSuit(round.lannetraSuit, handCards);
                        if (lowestvalueCard.contains("10")) {
                            // This holds the lowest lannetra card, which is returned only when
                            // hasCardAbove finds no lannetra card above "10" to lead instead.
                            higuestValueCard = DeckState.lowestCardOfSuit(round.lannetraSuit, handCards);
                            if (DeckState.hasCardAbove(handCards, round.lannetraSuit, "10")) {
                                Logger.Print("FFFFFFFFFFFFF 8");
                                return round.cardAbove(handCards, round.lannetraSuit, "10");
                            } else {
                                Logger.Print("FFFFFFFFFFFFF 9");
                                return higuestValueCard;
                            }
                        } else {
                            Logger.Print("FFFFFFFFFFFFF 10");
                            return lowestvalueCard;
                        }
                    }
                } else {

                    Logger.Print("FFFFFFFFFFFFF 7");
                    return lannetraHigher_cards;
                }
            }

            // Reached only when hasBigCardOfSuit found no big lannetra card. Leads the lowest lannetra
            // card, stepping above a 10 when a higher lannetra card exists.
            higuestValueCard = DeckState.lowestCardOfSuit(round.lannetraSuit, handCards);
            if (higuestValueCard.contains("10")) {
                if (DeckState.hasCardAbove(handCards, round.lannetraSuit, "10")) {
                    Logger.Print("FFFFFFFFFFFFF 8");
                    higuestValueCard = round.cardAbove(handCards, round.lannetraSuit, "10");
                    return higuestValueCard;
                } else {
                    Logger.Print("FFFFFFFFFFFFF 9");
                    return higuestValueCard;
                }
            } else {
                Logger.Print("FFFFFFFFFFFFF 10");
                return higuestValueCard;
            }


        }
    }

    /**
     * Chooses the fourth and last card of the trick. A pending open-lannetra round is handled
     * first, then following the mindi suit, then trumping or discarding when the hand holds no
     * mindi-suit card. When reached through chooseCard, all four per-suit flags are false here,
     * because the fourth-position branches skip updateSuitFlags.
     */
    public final String getFourthTurnCard(ArrayList handCards) {

        String higuestValueCard, lowestvalueCard;

        Logger.Print("IIIIIIIIIII getFourthTurnCard::isOpenLannetraRound " + DeckState.isOpenLannetraRound);
        // To check if Lannetra is Open
        if (DeckState.isOpenLannetraRound) {
            // The flag is a static field on DeckState, so clearing it here affects every seat and
            // every CardStrategy, not just the seat being decided.
            DeckState.isOpenLannetraRound = false;

            if (DeckState.hasSuit(this.round.lannetraSuit, handCards)) {

                if (DeckState.hasCard(handCards, this.round.lannetraSuit, "10")) {
                    Logger.Print("FFFFFOUTH 1");
                    return DeckState.getCard(handCards, this.round.lannetraSuit, "10");
                } else {
                    Logger.Print("FFFFFOUTH 2");
                    // Compares the highest lannetra card already on the table with the highest in
                    // hand. The hand's highest is played only when it is strictly greater; on
                    // equal values the lowest lannetra card goes instead. Example: table 12 against
                    // hand 13 plays the 13, and table 13 against hand 13 plays the lowest.
                    if (DeckState.cardValue(DeckState.highestCardOfSuit(
                            this.round.lannetraSuit, round.tableCards
                    )) < DeckState.cardValue(DeckState.highestCardOfSuit(this.round.lannetraSuit, handCards))) {
                        return DeckState.highestCardOfSuit(round.lannetraSuit, handCards);
                    } else {
                        return DeckState.lowestCardOfSuit(round.lannetraSuit, handCards);
                    }

                }
            } else {
                // No lannetra in hand: discard the lowest card, but keep a 10 back whenever any card
                // above 10 can go instead.
                lowestvalueCard = DeckState.lowestCard(handCards);
                if (lowestvalueCard.contains("10")) {
                    if (DeckState.hasCardAbove(handCards, "N", "10")) {
                        Logger.Print("FFFFFOUTH 3");
                        return round.cardAbove(handCards, "N", "10");
                    } else {
                        Logger.Print("FFFFFOUTH 4");
                        return lowestvalueCard;
                    }
                } else {
                    Logger.Print("FFFFFOUTH 5");
                    return lowestvalueCard;
                }

            }
        }

        // Following the mindi suit. isMyCardBig chooses between giving up the mindi-suit 10 (or
        // else the lowest mindi-suit card) and the candidate and low-card rules below, which
        // depend on the lannetra suit and the turn queries.
        if (DeckState.hasSuit(this.round.mindiSuit, handCards)) {

            if (this.round.isMyCardBig()) {
                Logger.Print("CCCCCCCCCCCCCC44444444444 111111111111:: MY CARD IS BIG");
                // When reached through chooseCard every per-suit flag is false, so each of these
                // four checks reduces to whether the hand holds the mindi suit's 10. A mindi suit
                // other than the four letters matches none of them and drops to the lowest card.
                // Example: mindi suit "S" with a 10 of "S" in hand returns that 10.
                if (this.round.mindiSuit.equals("K") && !this.kSuitFlag) {
                    if (DeckState.hasCard(handCards, this.round.mindiSuit, "10")) {
                        return DeckState.getCard(handCards, this.round.mindiSuit, "10");
                    }
                }
                if (this.round.mindiSuit.equals("L") && !this.lSuitFlag) {
                    if (DeckState.hasCard(handCards, this.round.mindiSuit, "10")) {
                        return DeckState.getCard(handCards, this.round.mindiSuit, "10");
                    }
                }
                if (this.round.mindiSuit.equals("F") && !this.fSuitFlag) {
                    if (DeckState.hasCard(handCards, this.round.mindiSuit, "10")) {
                        return DeckState.getCard(handCards, this.round.mindiSuit, "10");
                    }
                }
                if (this.round.mindiSuit.equals("S") && !this.sSuitFlag) {
                    if (DeckState.hasCard(handCards, this.round.mindiSuit, "10")) {
                        return DeckState.getCard(handCards, this.round.mindiSuit, "10");
                    }
                }
                // play smallest of the suit
                Logger.Print("FFFFFOUTH 7");
                return DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
            } else {
                Logger.Print("CCCCCCCCCCCCCC44444444444 1111111111:: MY CARD IS SMALL");
                // With no lannetra nothing can trump, so only the mindi suit matters. The risky and
                // non-risky cases differ only in whether a held 10 may go on a low table.
                if (round.lannetraSuit.equals("N")) {
                    // Risky turn: candidateCard's pick when hasCandidateCard finds one. Otherwise
                    // the lowest mindi-suit card is played, with a 10 swapped for tenAlternative's
                    // pick where one exists.
                    if (this.round.isRiskyTurn()) {
                        if (CardImageLoader.hasCandidateCard(this.round, new StringBuilder(), handCards, this.round.mindiSuit)) {
                            Logger.Print("FFFFFOUTH 8");
                            higuestValueCard = CardImageLoader.candidateCard(round, new StringBuilder(), handCards, this.round.mindiSuit);
                            return higuestValueCard;
                        } else {
                            lowestvalueCard = DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                            if (lowestvalueCard.contains("10")) {
                                if (DeckState.hasTenAlternative(this.round.mindiSuit, handCards)) {
                                    Logger.Print("FFFFFOUTH 9");
                                    return DeckState.tenAlternative(this.round.mindiSuit, handCards);
                                } else {
                                    Logger.Print("FFFFFOUTH 91");
                                    return lowestvalueCard;
                                }
                            } else {
                                Logger.Print("FFFFFOUTH 92");
                                return lowestvalueCard;
                            }
                        }
                    } else {
                        // Non-risky turn with a candidate: the mindi-suit 10 goes first when the
                        // table's highest value is 10 or less, otherwise the candidate is played.
                        // Example: table highest 9 with the 10 in hand plays the 10; table highest
                        // 12 plays candidateCard's pick.
                        if (CardImageLoader.hasCandidateCard(this.round, new StringBuilder(), handCards, this.round.mindiSuit)) {
                            if (this.round.tableHighestValue() <= 10) {
                                if (DeckState.hasCard(handCards, this.round.mindiSuit, "10")) {
                                    return DeckState.getCard(handCards, this.round.mindiSuit, "10");
                                }
                            }
                            return CardImageLoader.candidateCard(round, new StringBuilder(), handCards, this.round.mindiSuit);
                        } else {
                            lowestvalueCard = DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                            if (lowestvalueCard.contains("10")) {
                                if (DeckState.hasTenAlternative(this.round.mindiSuit, handCards)) {
                                    Logger.Print("FFFFFOUTH 10");
                                    return DeckState.tenAlternative(this.round.mindiSuit, handCards);
                                }
                                // Without a ten alternative, the 10 itself falls through to the
                                // return below.
                                Logger.Print("FFFFFOUTH 101");
                            }
                            return lowestvalueCard;
                        }
                    }
                }
                // Lannetra is set and this seat is not winning while following suit. isSafeTurn,
                // isRiskyTurn and the remaining case are tried in that order, so a turn that is
                // both goes down the isSafeTurn branch.
                if (this.round.isSafeTurn()) {
                    // On a safe turn the mindi 10 goes only when the table's highest value is
                    // below 10 and the table's highest card is of trackedSuit; a highest value of
                    // exactly 10 skips it. After that the lowest mindi-suit card is played. A 10
                    // is exchanged for cardAbove's pick, checked with a threshold of "11" rather
                    // than "10".
                    if (this.round.tableHighestValue() < 10 && this.round.tableHighestSuit().equals(this.round.trackedSuit)) {
                        if (DeckState.hasCard(handCards, this.round.mindiSuit, "10")) {
                            return DeckState.getCard(handCards, this.round.mindiSuit, "10");
                        }
                    }
                    lowestvalueCard = DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                    if (lowestvalueCard.contains("10")) {
                        if (DeckState.hasCardAbove(handCards, this.round.mindiSuit, "11")) {
                            Logger.Print("FFFFFOUTH 11");
                            return round.cardAbove(handCards, this.round.mindiSuit, "11");
                        } else {
                            Logger.Print("FFFFFOUTH 12");
                            return lowestvalueCard;
                        }
                    } else {
                        Logger.Print("FFFFFOUTH 13");
                        return lowestvalueCard;
                    }
                } else if (this.round.isRiskyTurn()) {
                    if (CardImageLoader.hasCandidateCard(this.round, new StringBuilder(), handCards, this.round.mindiSuit)) {
                        Logger.Print("FFFFFOUTH 14");
                        higuestValueCard = CardImageLoader.candidateCard(round, new StringBuilder(), handCards, this.round.mindiSuit);
                        return higuestValueCard;

                    } else {
                        lowestvalueCard = DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                        if (lowestvalueCard.contains("10")) {
                            if (DeckState.hasCardAbove(handCards, this.round.mindiSuit, "11")) {
                                Logger.Print("FFFFFOUTH 15");
                                return round.cardAbove(handCards, this.round.mindiSuit, "11");
                            } else {
                                Logger.Print("FFFFFOUTH 151");
                                return lowestvalueCard;
                            }
                        } else {
                            Logger.Print("FFFFFOUTH 152");
                            return lowestvalueCard;
                        }
                    }
                } else {
                    // Neither safe nor risky: the highest mindi-suit card already on the table
                    // decides. If its value is under 10, the hand is scanned for a mindi-suit card
                    // containing "10". Suit is tested with suitOf equality here, while the rank is
                    // still a substring test.
                    higuestValueCard = DeckState.highestCardOfSuit(this.round.mindiSuit, round.tableCards);
                    if (DeckState.cardValue(higuestValueCard) < 10) {
                        // Every path inside the match returns, so the loop never continues past a
                        // match; a hand without one falls through to the lowest-card play below.
                        // Example: table highest 8 with a mindi 10 in hand reaches the flag
                        // checks, while table highest 11 skips the scan entirely.
                        for (int i = 0; i < handCards.size(); i++) {
                            // look for the mindi (10) of the turn suit in hand
                            if (DeckState.suitOf((String) handCards.get(i)).equals(this.round.mindiSuit)
                                    && ((String) handCards.get(i)).contains("10")) {
                                Logger.Print("FFFFFOUTH Throw Mindi");
                                if (this.round.mindiSuit.equals("K") && !this.kSuitFlag) {
                                    if (DeckState.hasCard(handCards, this.round.mindiSuit, "10")) {
                                        lowestvalueCard = DeckState.getCard(handCards, this.round.mindiSuit, "10");
                                        Logger.Print("FFFFFOUTH 162");
                                        return lowestvalueCard;
                                    }
                                }
                                if (this.round.mindiSuit.equals("L") && !this.lSuitFlag) {
                                    if (DeckState.hasCard(handCards, this.round.mindiSuit, "10")) {
                                        lowestvalueCard = DeckState.getCard(handCards, this.round.mindiSuit, "10");
                                        Logger.Print("FFFFFOUTH 162");
                                        return lowestvalueCard;
                                    }
                                }
                                if (this.round.mindiSuit.equals("F") && !this.fSuitFlag) {
                                    if (DeckState.hasCard(handCards, this.round.mindiSuit, "10")) {
                                        lowestvalueCard = DeckState.getCard(handCards, this.round.mindiSuit, "10");
                                        Logger.Print("FFFFFOUTH 162");
                                        return lowestvalueCard;
                                    }
                                }
                                if (this.round.mindiSuit.equals("S") && !this.sSuitFlag) {
                                    if (DeckState.hasCard(handCards, this.round.mindiSuit, "10")) {
                                        lowestvalueCard = DeckState.getCard(handCards, this.round.mindiSuit, "10");
                                        Logger.Print("FFFFFOUTH 162");
                                        return lowestvalueCard;
                                    }
                                }

                                // When none of the four flag checks returns, the lowest mindi-suit
                                // card is played. It steps above "10" here, while the path after
                                // the loop steps above "11".
                                lowestvalueCard = DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                                if (lowestvalueCard.contains("10")) {
                                    if (DeckState.hasCardAbove(handCards, this.round.mindiSuit, "10")) {

                                        Logger.Print("FFFFFOUTH 16");
                                        return round.cardAbove(handCards, this.round.mindiSuit, "10");
                                    } else {
                                        Logger.Print("FFFFFOUTH 161");
                                        return lowestvalueCard;
                                    }
                                } else {
                                    Logger.Print("FFFFFOUTH 162");
                                    return lowestvalueCard;
                                }
                            }
                        }
                    }
                    lowestvalueCard = DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                    if (lowestvalueCard.contains("10")) {
                        if (DeckState.hasCardAbove(handCards, this.round.mindiSuit, "11")) {
                            Logger.Print("FFFFFOUTH 16");
                            return round.cardAbove(handCards, this.round.mindiSuit, "11");
                        } else {
                            Logger.Print("FFFFFOUTH 161");
                            return lowestvalueCard;
                        }
                    } else {
                        Logger.Print("FFFFFOUTH 162");
                        return lowestvalueCard;
                    }
                }
            }

        } else if (this.round.isMyCardBig()) {
            Logger.Print("CCCCCCCCCCCCCC44444444444 2222222222222:: MY CARD IS BIG");

            // Cannot follow the mindi suit but isMyCardBig holds: cuttingCard's pick when
            // hasCuttingCard reports one, otherwise bigCardOfSuit over the lannetra suit.
            if (this.round.hasCuttingCard(handCards)) {
                Logger.Print("FFFFFOUTH 17");
                return this.round.cuttingCard(handCards);
            } else {
                Logger.Print("FFFFFOUTH 18");
                return DeckState.bigCardOfSuit(this.round.lannetraSuit, handCards);
            }
        } else {
            // Cannot follow suit and losing. Holding lannetra opens the choice between trumping and
            // discarding; without lannetra the lowest card is discarded.
            Logger.Print("CCCCCCCCCCCCCC44444444444 22222222222222:: MY CARD IS SMALL");

            if (DeckState.hasSuit(this.round.lannetraSuit, handCards)) {
                if (this.round.isSafeTurn()) {
                    // canWinTurn is checked only after isSafeTurn. A winnable turn skips the
                    // lannetra-10 play below and goes straight to candidateCard.
                    if (this.round.canWinTurn()) {
                        if (CardImageLoader.hasCandidateCard(this.round, new StringBuilder(), handCards, this.round.lannetraSuit)) {
                            Logger.Print("FFFFFOUTH 19");
                            return CardImageLoader.candidateCard(round, new StringBuilder(), handCards, this.round.lannetraSuit);
                        } else {
                            // No lannetra candidate: the lowest card overall goes. A 10 is
                            // exchanged for cardAbove's pick over "10" across all suits, given as
                            // "N".
                            lowestvalueCard = DeckState.lowestCard(handCards);
                            if (lowestvalueCard.contains("10")) {
                                Logger.Print("FFFFFOUTH 20");
                                return round.cardAbove(handCards, "N", "10");
                            } else {
                                Logger.Print("FFFFFOUTH 21");
                                return lowestvalueCard;
                            }

                        }
                    } else {

                        // When the table's highest value is at most 10, the lannetra 10 is played
                        // before candidateCard is considered.
                        if (this.round.tableHighestValue() <= 10) {
                            if (DeckState.hasCard(handCards, this.round.lannetraSuit, "10")) {
                                return DeckState.getCard(handCards, this.round.lannetraSuit, "10");
                            }
                        }

                        if (CardImageLoader.hasCandidateCard(this.round, new StringBuilder(), handCards, this.round.lannetraSuit)) {
                            return CardImageLoader.candidateCard(round, new StringBuilder(), handCards, this.round.lannetraSuit);
                        } else {
                            lowestvalueCard = DeckState.lowestCard(handCards);
                            if (lowestvalueCard.contains("10")) {
                                Logger.Print("FFFFFOUTH 22");
                                return round.cardAbove(handCards, "N", "10");
                            } else {
                                Logger.Print("FFFFFOUTH 23");
                                return lowestvalueCard;
                            }

                        }
                    }


                } else {
                    // Turn is not from isSafeTurn: the lannetra 10 goes first, then the lowest lannetra
                    // card.
                    if (DeckState.hasCard(handCards, this.round.lannetraSuit, "10")) {

                        Logger.Print("FFFFFOUTH 24");
                        return DeckState.getCard(handCards, this.round.lannetraSuit, "10");
                    } else if (DeckState.hasSuit(this.round.lannetraSuit, handCards)) {
                        Logger.Print("FFFFFOUTH 25");
                        return DeckState.lowestCardOfSuit(this.round.lannetraSuit, handCards);
                    } else {
                        lowestvalueCard = DeckState.lowestCard(handCards);
                        if (lowestvalueCard.contains("10")) {
                            Logger.Print("FFFFFOUTH 26");
                            return round.cardAbove(handCards, "N", "10");
                        } else {
                            Logger.Print("FFFFFOUTH 27");
                            return lowestvalueCard;
                        }
                    }
                }


            } else {
                // No lannetra in hand: the same discard rule as the open-lannetra branch applies,
                // stepping a 10 up to any card above 10 in any suit when one is held.
                lowestvalueCard = DeckState.lowestCard(handCards);
                if (lowestvalueCard.contains("10")) {
                    if (DeckState.hasCardAbove(handCards, "N", "10")) {
                        Logger.Print("FFFFFOUTH 28");
                        return round.cardAbove(handCards, "N", "10");
                    } else {
                        Logger.Print("FFFFFOUTH 29");
                        return lowestvalueCard;
                    }

                } else {
                    Logger.Print("FFFFFOUTH 30");
                    return lowestvalueCard;
                }
            }

        }

    }

    /**
     * Chooses the third card of the trick. After the open-lannetra check it splits on whether the
     * hand can follow the mindi suit, then on whether mindi and lannetra are the same suit, then
     * on isMyCardBig and the safe and risky turn queries. It is the only position that reads
     * deckMatched. It also reads currentSuitFlag and the per-suit flags that chooseCard loaded
     * from the seat's own arrays, which are never randomized for this position.
     */
    public final String getThirdTurnCard(ArrayList handCards) {

        String higuestValueCard, lowestvalueCard;

        Logger.Print("IIIIIIIIIIIII getThirdTurnCard::isOpenLannetraRound " + DeckState.isOpenLannetraRound);
        // To check if Lannetra is Open
        if (DeckState.isOpenLannetraRound) {
            // Unlike the fourth position, an open-lannetra round here never compares against the
            // table: the lannetra 10 goes if held, otherwise the lowest lannetra card.
            DeckState.isOpenLannetraRound = false;

            if (DeckState.hasSuit(this.round.lannetraSuit, handCards)) {

                if (DeckState.hasCard(handCards, this.round.lannetraSuit, "10")) {

                    Logger.Print("TTTTTTTT 1");
                    return DeckState.getCard(handCards, this.round.lannetraSuit, "10");

                } else {

                    Logger.Print("TTTTTTTT 2");
                    return DeckState.lowestCardOfSuit(this.round.lannetraSuit, handCards);
                }
            } else {
                lowestvalueCard = DeckState.lowestCard(handCards);
                if (lowestvalueCard.contains("10")) {
                    if (DeckState.hasCardAbove(handCards, "N", "10")) {
                        Logger.Print("TTTTTTTT 3");
                        return round.cardAbove(handCards, "N", "10");
                    } else {
                        Logger.Print("TTTTTTTT 4");
                        return lowestvalueCard;
                    }

                } else {
                    Logger.Print("TTTTTTTT 5");
                    return lowestvalueCard;
                }

            }
        }

        if (DeckState.hasSuit(this.round.mindiSuit, handCards)) {
            // The mindi suit is also the lannetra suit, so following suit and trumping are the same
            // play.
            if (this.round.mindiSuit.equals(this.round.lannetraSuit)) {


                if (this.round.isMyCardBig()) {
                    Logger.Print("CCCCCCCCCCCCCC3333333311111111111111:: MY CARD IS BIG");

                    if (this.round.canWinTurn()) {
                        higuestValueCard = DeckState.highestCardOfSuit(this.round.lannetraSuit, handCards);
                        // Avoids winning with the lannetra 10. When the highest lannetra card is the 10,
                        // the lowest lannetra card is played instead.
                        if (higuestValueCard.contains("10")) {
                            Logger.Print("TTTTTTTT 111 TTTTTT");
                            higuestValueCard = DeckState.lowestCardOfSuit(this.round.lannetraSuit, handCards);

                        }
                        return higuestValueCard;
                    } else {
                        // Cannot win: the first table card decides. If it contains "14", the mindi
                        // 10 goes when held. If it contains "13", the 10 goes only when
                        // deckMatched was set by loadTurnValues. Example: first card containing
                        // "13", deck setting 1 and selectedValue 1 with the 10 in hand returns the
                        // 10.
                        if (((String) this.round.tableCards.get(0)).contains("14")) {
                            if (DeckState.hasCard(handCards, this.round.mindiSuit, "10")) {
                                Logger.Print("TTTTTTTT 6 TTTTTTTTT");
                                return DeckState.getCard(handCards, this.round.mindiSuit, "10");
                            }

                        } else if (((String) this.round.tableCards.get(0)).contains("13")) {
                            if (DeckState.hasCard(handCards, this.round.mindiSuit, "10") && this.deckMatched) {

                                return DeckState.getCard(handCards, this.round.mindiSuit, "10");

                            }
                        }

                        // If the hand still holds the mindi 10 at this point, it is kept back: the
                        // lowest mindi-suit card is played, and if that is itself a 10 it is
                        // replaced by cardAbove's pick over "10".
                        if (DeckState.hasCard(handCards, this.round.mindiSuit, "10")) {
                            Logger.Print("TTTTTTTT 6 TTTTT");
                            higuestValueCard = DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                            if (higuestValueCard.contains("10")) {
                                Logger.Print("TTTTTTTT 111");
                                higuestValueCard = round.cardAbove(handCards, this.round.mindiSuit, "10");

                            }
                            return higuestValueCard;
                        } else {
                            if (DeckState.hasCard(handCards, this.round.mindiSuit, "10")) {

                                Logger.Print("TTTTTTTT 61111");
                                return DeckState.getCard(handCards, this.round.mindiSuit, "10");
                            } else {

                                Logger.Print("TTTTTTTT 71111");
                                // candidateCard is used only when hasCandidateCard finds
                                // candidates among the played cards for both the mindi and
                                // lannetra suits (the same suit on this path) and then in the
                                // hand. Every other case plays the lowest mindi-suit card.
                                if (CardImageLoader.hasCandidateCard(this.round, new StringBuilder(), this.round.playedCards, this.round.mindiSuit) && CardImageLoader.hasCandidateCard(this.round, new StringBuilder(), this.round.playedCards, this.round.lannetraSuit)) {
                                    if (CardImageLoader.hasCandidateCard(this.round, new StringBuilder(), handCards, this.round.mindiSuit)) {
                                        return CardImageLoader.candidateCard(round, new StringBuilder(), handCards, this.round.mindiSuit);
                                    } else {

                                        return DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                                    }
                                } else {

                                    return DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                                }

                            }

                        }
                    }
                } else {
                    Logger.Print("CCCCCCCCCCCCCC33333333111111111111:: MY CARD IS SMALL");
                    if (this.round.isMyCardBig()) {
                        Logger.Print("CCCCCCCCCCCCCC33333333222222222222:: MY CARD IS BIG");

                        // A first table card containing "10" is answered with the mindi suit's 14
                        // if held. Otherwise the highest mindi-suit card goes when its value is 10
                        // or more, else the lowest. Any other lead gets the lowest mindi-suit
                        // card.
                        if (((String) this.round.tableCards.get(0)).contains("10")) {
                            if (DeckState.hasCard(handCards, this.round.mindiSuit, "14")) {
                                Logger.Print("TTTTTTTT 82323");
                                return DeckState.getCard(handCards, this.round.mindiSuit, "14");
                            } else {
                                //GET THE HIGHEST FACE
                                higuestValueCard = DeckState.highestCardOfSuit(this.round.mindiSuit, handCards);
                                if (DeckState.cardValue(higuestValueCard) < 10) {
                                    Logger.Print("TTTTTTTT 333339");
                                    return DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                                } else {
                                    Logger.Print("TTTTTTTT 1009090");
                                    return higuestValueCard;
                                }

                            }
                        } else {
                            Logger.Print("TTTTTTTT 111111111111121");

                            return DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                        }
                    } else {
                        Logger.Print("CCCCCCCCCCCCCC33333333222222222:: MY CARD IS SMALL");


                        // Lead containing "10": the highest mindi-suit card goes when its value is
                        // at least 10, the lowest otherwise. Example: a highest value of 9 plays
                        // the lowest card, and a highest of 12 plays the 12.
                        if (((String) this.round.tableCards.get(0)).contains("10")) {
                            higuestValueCard = DeckState.highestCardOfSuit(this.round.mindiSuit, handCards);
                            if (DeckState.cardValue(higuestValueCard) < 10) {
                                Logger.Print("TTTTTTTT 111111112");
                                return DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                            } else {
                                Logger.Print("TTTTTTTT 1111113");
                                return higuestValueCard;
                            }

                        } else {
                            Logger.Print("TTTTTTTT 144444444");
                            // Other leads: candidateCard's pick is played unless it contains "10",
                            // in which case the lowest mindi-suit card goes. With no candidate the
                            // lowest card goes, and a 10 steps up to higherCardOfSuit's pick when
                            // hasCardAbove finds a mindi-suit card above "10".
                            if (CardImageLoader.hasCandidateCard(this.round, new StringBuilder(), handCards, this.round.mindiSuit)) {
                                higuestValueCard = CardImageLoader.candidateCard(round, new StringBuilder(), handCards, this.round.mindiSuit);
                                if (higuestValueCard.contains("10")) {
                                    lowestvalueCard = DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                                    Logger.Print("TTTTTTTT 2222222222");
                                    return lowestvalueCard;

                                } else {
                                    Logger.Print("TTTTTTTT 2333333333333");

                                    return higuestValueCard;

                                }
                            } else {
                                lowestvalueCard = DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                                if (lowestvalueCard.contains("10")) {
                                    if (DeckState.hasCardAbove(handCards, this.round.mindiSuit, "10")) {
                                        Logger.Print("TTTTTTTT 211111111111111");
                                        return round.higherCardOfSuit(this.round.mindiSuit, handCards);
                                    } else {
                                        Logger.Print("TTTTTTTT 2222222222222222212121");
                                        return lowestvalueCard;
                                    }

                                } else {
                                    Logger.Print("TTTTTTTT 21212121213");
                                    return lowestvalueCard;
                                }
                            }


                        }


                    }

                }
            } else {
                // Mindi and lannetra differ here and isMyCardBig holds. Three cases follow, keyed
                // on whether the first table card contains "10", "14" or neither.
                if (this.round.isMyCardBig()) {
                    Logger.Print("CCCCCCCCCCCCCC33333333 33333333333:: MY CARD IS BIG");
                    if (((String) this.round.tableCards.get(0)).contains("10")) {
                        if (DeckState.hasCard(handCards, this.round.mindiSuit, "14")) {

                            Logger.Print("TTTTTTTT 15");
                            return DeckState.getCard(handCards, this.round.mindiSuit, "14");
                        } else {
                            higuestValueCard = DeckState.highestCardOfSuit(this.round.mindiSuit, handCards);
                            // The threshold here is 10 or less, where the same-suit path above
                            // uses under 10, so a highest mindi-suit card of exactly 10 plays the
                            // lowest card on this path. Example: highest 11 plays the 11.
                            if (DeckState.cardValue(higuestValueCard) <= 10) {
                                Logger.Print("TTTTTTTT 16");
                                return DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                            } else {
                                Logger.Print("TTTTTTTT 17");
                                return higuestValueCard;
                            }

                        }
                    } else if (((String) this.round.tableCards.get(0)).contains("14")) {
                        // The flags here come from updateSuitFlags with this seat's own array. A
                        // flagged mindi suit therefore keeps its 10, and the lowest mindi-suit
                        // card goes instead.
                        if (this.round.mindiSuit.equals("K") && !this.kSuitFlag) {
                            if (DeckState.hasCard(handCards, this.round.mindiSuit, "10")) {

                                Logger.Print("TTTTTTTT 18");
                                return DeckState.getCard(handCards, this.round.mindiSuit, "10");
                            }
                        }
                        if (this.round.mindiSuit.equals("L") && !this.lSuitFlag) {
                            if (DeckState.hasCard(handCards, this.round.mindiSuit, "10")) {

                                Logger.Print("TTTTTTTT 18");
                                return DeckState.getCard(handCards, this.round.mindiSuit, "10");
                            }
                        }
                        if (this.round.mindiSuit.equals("F") && !this.fSuitFlag) {
                            if (DeckState.hasCard(handCards, this.round.mindiSuit, "10")) {

                                Logger.Print("TTTTTTTT 18");
                                return DeckState.getCard(handCards, this.round.mindiSuit, "10");
                            }
                        }
                        if (this.round.mindiSuit.equals("S") && !this.sSuitFlag) {
                            if (DeckState.hasCard(handCards, this.round.mindiSuit, "10")) {

                                Logger.Print("TTTTTTTT 18");
                                return DeckState.getCard(handCards, this.round.mindiSuit, "10");
                            }
                        }

                        return DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                    } else {
                        Logger.Print("TTTTTTTT 20");
                        // The mindi 10 goes only when currentSuitFlag is clear and deckMatched is
                        // set; otherwise the candidate rules apply. Example: flag clear, deck
                        // setting 2 and selectedValue 2 returns the 10, while selectedValue 1 does
                        // not.
                        if (DeckState.hasCard(handCards, this.round.mindiSuit, "10") && !currentSuitFlag) {
                            if (deckMatched) {
                                return DeckState.getCard(handCards, this.round.mindiSuit, "10");
                            }
                        }
                        // A candidate is used only when hasCandidateCard finds one both in the
                        // hand and among the played mindi-suit cards. A candidate or lowest card
                        // containing "10" is replaced by higherCardOfSuit's pick when a mindi-suit
                        // card above "10" is held.
                        if (CardImageLoader.hasCandidateCard(this.round, new StringBuilder(), handCards, this.round.mindiSuit) && CardImageLoader.hasCandidateCard(this.round, new StringBuilder(), this.round.playedCards, this.round.mindiSuit)) {
                            higuestValueCard = CardImageLoader.candidateCard(round, new StringBuilder(), handCards, this.round.mindiSuit);
                            if (higuestValueCard.contains("10")) {
                                if (DeckState.hasCardAbove(handCards, this.round.mindiSuit, "10")) {
                                    Logger.Print("TTTTTTTT 21");
                                    return round.higherCardOfSuit(this.round.mindiSuit, handCards);
                                } else {
                                    Logger.Print("TTTTTTTT 22");
                                    return higuestValueCard;
                                }

                            } else {
                                return higuestValueCard;
                            }
                        } else {
                            higuestValueCard = DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                            if (higuestValueCard.contains("10")) {
                                if (DeckState.hasCardAbove(handCards, this.round.mindiSuit, "10")) {
                                    Logger.Print("TTTTTTTT 21");
                                    return round.higherCardOfSuit(this.round.mindiSuit, handCards);
                                } else {
                                    Logger.Print("TTTTTTTT 22");
                                    return higuestValueCard;
                                }

                            } else {
                                return higuestValueCard;
                            }

                        }


                    }

                } else {
                    Logger.Print("CCCCCCCCCCCCCC33333333 333333333333:: MY CARD IS SMALL");


                    // Small card on a safe turn: the lowest mindi-suit card is played, with the
                    // same swap of a 10 for higherCardOfSuit's pick.
                    if (this.round.isSafeTurn()) {
                        higuestValueCard = DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                        if (higuestValueCard.contains("10")) {
                            if (DeckState.hasCardAbove(handCards, this.round.mindiSuit, "10")) {

                                Logger.Print("TTTTTTTT 21");
                                return round.higherCardOfSuit(this.round.mindiSuit, handCards);
                            } else {
                                Logger.Print("TTTTTTTT 22");
                                return higuestValueCard;
                            }

                        } else {
                            Logger.Print("TTTTTTTT 23");

                            return higuestValueCard;
                        }

                    } else if (this.round.isRiskyTurn()) {
                        // Risky turn: the candidate, or else the lowest card, is chosen first. A
                        // pick worth exactly 10 by cardValue then becomes cardAbove's pick over
                        // "11"; the value is compared here, not the string.
                        if (CardImageLoader.hasCandidateCard(this.round, new StringBuilder(), handCards, this.round.mindiSuit)) {
                            higuestValueCard = CardImageLoader.candidateCard(round, new StringBuilder(), handCards, this.round.mindiSuit);
                        } else {
                            higuestValueCard = DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                        }

                        if (DeckState.cardValue(higuestValueCard) == 10) {
                            Logger.Print("TTTTTTTT 24");
                            return round.cardAbove(handCards, this.round.mindiSuit, "11");
                        } else {
                            Logger.Print("TTTTTTTT 25");
                            return higuestValueCard;
                        }

                    } else {
                        // Neither safe nor risky: the hand's highest mindi-suit card is tried
                        // against the table only when three things hold. The played cards must
                        // hold a mindi candidate, the table's highest card must be of the mindi
                        // suit, and currentSuitFlag must be clear.
                        if (CardImageLoader.hasCandidateCard(this.round, new StringBuilder(), this.round.playedCards, this.round.mindiSuit) && (this.round.tableHighestSuit().equals(this.round.mindiSuit)) && !this.currentSuitFlag) {
                            //GET THE HIGHEST FACE
                            higuestValueCard = DeckState.highestCardOfSuit(this.round.mindiSuit, handCards);
                            // It is played only when its value beats tableHighestValue. A winning
                            // 10 is swapped for the lowest mindi-suit card, itself stepped above
                            // "11" if it is also a 10. Example: table highest 11 and hand highest
                            // 13 plays the 13, while table 9 and hand highest 10 plays the lowest
                            // card instead. A hand that cannot beat the table falls through to the
                            // candidate rules.
                            if (DeckState.cardValue(higuestValueCard) > this.round.tableHighestValue()) {
                                if (higuestValueCard.contains("10")) {
                                    Logger.Print("TTTTTTTT 26");
                                    higuestValueCard = DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                                    if (higuestValueCard.contains("10") && DeckState.hasCardAbove(handCards, this.round.mindiSuit, "11")) {
                                        return round.cardAbove(handCards, this.round.mindiSuit, "11");
                                    }
                                }
                                return higuestValueCard;
                            }
                        }
                        // Candidate rules: candidateCard's pick is played unless it contains "10".
                        // In that case the lowest mindi-suit card goes, stepped above "11" if it
                        // is a 10 as well.
                        if (CardImageLoader.hasCandidateCard(this.round, new StringBuilder(), handCards, this.round.mindiSuit)) {
                            higuestValueCard = CardImageLoader.candidateCard(round, new StringBuilder(), handCards, this.round.mindiSuit);
                            if (higuestValueCard.contains("10")) {
                                Logger.Print("TTTTTTTT 26");
                                lowestvalueCard = DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                                if (lowestvalueCard.contains("10") && DeckState.hasCardAbove(handCards, this.round.mindiSuit, "11")) {
                                    return round.cardAbove(handCards, this.round.mindiSuit, "11");
                                }
                                return lowestvalueCard;

                            } else {
                                Logger.Print("TTTTTTTT 27");

                                return higuestValueCard;

                            }
                        } else {
                            // No candidate in hand: the lowest mindi-suit card is played, with a
                            // 10 exchanged for tenAlternative's pick when one exists.
                            higuestValueCard = DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                            if (higuestValueCard.contains("10")) {
                                if (DeckState.hasTenAlternative(this.round.mindiSuit, handCards)) {
                                    Logger.Print("TTTTTTTT 28");
                                    return DeckState.tenAlternative(this.round.mindiSuit, handCards);
                                } else {
                                    Logger.Print("TTTTTTTT 29");
                                    return higuestValueCard;
                                }

                            } else {
                                Logger.Print("TTTTTTTT 30");
                                return higuestValueCard;
                            }
                        }
                    }
                }
            }


        } else {
            // Out of the mindi suit with no lannetra: discard from the suit bestSuit picks, giving
            // its 10 if held, else its lowest card.
            if (this.round.lannetraSuit.equals("N")) {

                higuestValueCard = DeckState.bestSuit(handCards);
                if (DeckState.hasCard(handCards, higuestValueCard, "10")) {
                    Logger.Print("TTTTTTTT 31");
                    return DeckState.getCard(handCards, higuestValueCard, "10");
                } else {
                    Logger.Print("TTTTTTTT 32");
                    return DeckState.lowestCardOfSuit(higuestValueCard, handCards);

                }
            }
            // Out of the mindi suit, which is also the lannetra suit, so nothing held can trump. The
            // choice depends on the rank of the lead card.
            if (this.round.mindiSuit.equals(this.round.lannetraSuit)) {
                // Led ace: a cutting card is preferred; otherwise the big lannetra card, but a 10 is
                // swapped for any card above 10.
                if (((String) this.round.tableCards.get(0)).contains("14")) {
                    if (this.round.hasCuttingCard(handCards)) {
                        Logger.Print("TTTTTTTT 33");
                        return this.round.cuttingCard(handCards);
                    } else {
                        higuestValueCard = DeckState.bigCardOfSuit(this.round.lannetraSuit, handCards);
                        if (higuestValueCard.contains("10")) {
                            if (DeckState.hasCardAbove(handCards, "N", "10")) {
                                Logger.Print("TTTTTTTT 34");
                                return this.round.cardAbove(handCards, "N", "10");
                            } else {
                                Logger.Print("TTTTTTTT 35");
                                return higuestValueCard;
                            }

                        } else {
                            Logger.Print("TTTTTTTT 36");
                            return higuestValueCard;
                        }

                    }
                } else if (((String) this.round.tableCards.get(0)).contains("13")) {
                    // Lead containing "13": a cutting card is considered only once isCardPlayed
                    // reports the mindi suit's 14 as played, and only for a mindi suit whose flag
                    // is clear. It also needs isMyCardBig and hasCuttingCard. Otherwise the big
                    // lannetra card goes, with a 10 swapped for any card above 10.
                    if (this.round.isCardPlayed(this.round.mindiSuit, "14")) {
                        if (this.round.mindiSuit.equals("K") && !this.kSuitFlag) {
                            if (this.round.isMyCardBig() && this.round.hasCuttingCard(handCards)) {

                                return this.round.cuttingCard(handCards);
                            }

                        }
                        if (this.round.mindiSuit.equals("L") && !this.lSuitFlag) {
                            if (this.round.isMyCardBig() && this.round.hasCuttingCard(handCards)) {

                                return this.round.cuttingCard(handCards);
                            }

                        }
                        if (this.round.mindiSuit.equals("F") && !this.fSuitFlag) {
                            if (this.round.isMyCardBig() && this.round.hasCuttingCard(handCards)) {

                                return this.round.cuttingCard(handCards);
                            }

                        }
                        if (this.round.mindiSuit.equals("S") && !this.sSuitFlag) {
                            if (this.round.isMyCardBig() && this.round.hasCuttingCard(handCards)) {

                                return this.round.cuttingCard(handCards);
                            }

                        }

                        higuestValueCard = DeckState.bigCardOfSuit(this.round.lannetraSuit, handCards);
                        if (higuestValueCard.contains("10")) {
                            if (DeckState.hasCardAbove(handCards, "N", "10")) {
                                Logger.Print("TTTTTTTT 38");
                                return this.round.cardAbove(handCards, "N", "10");
                            } else {
                                Logger.Print("TTTTTTTT 39");
                                return higuestValueCard;
                            }

                        } else {
                            Logger.Print("TTTTTTTT 40");
                            return higuestValueCard;
                        }
                    } else {
                        higuestValueCard = DeckState.bigCardOfSuit(this.round.lannetraSuit, handCards);
                        if (higuestValueCard.contains("10")) {
                            if (DeckState.hasCardAbove(handCards, "N", "10")) {
                                Logger.Print("TTTTTTTT 41");
                                return this.round.cardAbove(handCards, "N", "10");
                            } else {
                                Logger.Print("TTTTTTTT 42");
                                return higuestValueCard;
                            }

                        } else {
                            Logger.Print("TTTTTTTT 43");
                            return higuestValueCard;
                        }
                    }

                }
                else if (((String) this.round.tableCards.get(0)).contains("12")) {
                    // A lead containing "12" uses the same rule, but both the mindi suit's 14 and
                    // its 13 must be reported as played before a cutting card is considered.
                    if (this.round.isCardPlayed(this.round.mindiSuit, "14") && this.round.isCardPlayed(this.round.mindiSuit, "13")) {
                        if (this.round.mindiSuit.equals("K") && !this.kSuitFlag) {
                            if (this.round.isMyCardBig() && this.round.hasCuttingCard(handCards)) {

                                return this.round.cuttingCard(handCards);
                            }

                        }
                        if (this.round.mindiSuit.equals("L") && !this.lSuitFlag) {
                            if (this.round.isMyCardBig() && this.round.hasCuttingCard(handCards)) {

                                return this.round.cuttingCard(handCards);
                            }


                        }
                        if (this.round.mindiSuit.equals("F") && !this.fSuitFlag) {
                            if (this.round.isMyCardBig() && this.round.hasCuttingCard(handCards)) {

                                return this.round.cuttingCard(handCards);
                            }

                        }
                        if (this.round.mindiSuit.equals("S") && !this.sSuitFlag) {
                            if (this.round.isMyCardBig() && this.round.hasCuttingCard(handCards)) {

                                return this.round.cuttingCard(handCards);
                            }

                        }


                        higuestValueCard = DeckState.bigCardOfSuit(this.round.lannetraSuit, handCards);
                        if (higuestValueCard.contains("10")) {
                            if (DeckState.hasCardAbove(handCards, "N", "10")) {
                                Logger.Print("TTTTTTTT 45");
                                return this.round.cardAbove(handCards, "N", "10");
                            } else {
                                Logger.Print("TTTTTTTT 46");
                                return higuestValueCard;
                            }

                        } else {
                            Logger.Print("TTTTTTTT 47");
                            return higuestValueCard;
                        }

                    } else {
                        higuestValueCard = DeckState.bigCardOfSuit(this.round.lannetraSuit, handCards);
                        if (higuestValueCard.contains("10")) {
                            if (DeckState.hasCardAbove(handCards, "N", "10")) {
                                Logger.Print("TTTTTTTT 48");
                                return this.round.cardAbove(handCards, "N", "10");
                            } else {
                                Logger.Print("TTTTTTTT 49");
                                return higuestValueCard;
                            }

                        } else {
                            Logger.Print("TTTTTTTT 50");
                            return higuestValueCard;
                        }
                    }

                }

                else {

                    // Any other lead: the big lannetra card is played, with a 10 swapped for a
                    // card above 10 in any suit.
                    higuestValueCard = DeckState.bigCardOfSuit(this.round.lannetraSuit, handCards);
                    if (higuestValueCard.contains("10")) {
                        if (DeckState.hasCardAbove(handCards, "N", "10")) {
                            Logger.Print("TTTTTTTT 51");
                            return this.round.cardAbove(handCards, "N", "10");
                        } else {
                            Logger.Print("TTTTTTTT 52");
                            return higuestValueCard;
                        }

                    } else {
                        Logger.Print("TTTTTTTT 53");
                        return higuestValueCard;
                    }
                }
            } else {
                // Out of the mindi suit while lannetra is a different suit, so any lannetra card trumps.
                if (this.round.isMyCardBig()) {
                    Logger.Print("CCCCCCCCCCCCCC33333333 444444444:: MY CARD IS BIG");

                    // Under isRiskyTurn the highest lannetra card is played, even though this seat is
                    // already winning.
                    if (this.round.isRiskyTurn()) {
                        Logger.Print("TTTTTTTT 60");
                        higuestValueCard = DeckState.highestCardOfSuit(this.round.lannetraSuit, handCards);
                        return higuestValueCard;

                    } else {
                        // Both fallbacks play the lowest lannetra card: when hasBigCardOfSuit
                        // finds none, and when a mindi-suit candidate is already among the played
                        // cards.
                        if (DeckState.hasBigCardOfSuit(this.round.lannetraSuit, handCards)) {
                            // With no candidate among the played mindi-suit cards, the big lannetra
                            // card is played, but never a 10: a value of exactly 10 drops to the
                            // lowest lannetra card.
                            if (!CardImageLoader.hasCandidateCard(this.round, new StringBuilder(), this.round.playedCards, this.round.mindiSuit)) {
                                Logger.Print("TTTTTTTT 54");
                                higuestValueCard = DeckState.bigCardOfSuit(this.round.lannetraSuit, handCards);
                                if (DeckState.cardValue(higuestValueCard) == 10) {
                                    return DeckState.lowestCardOfSuit(this.round.lannetraSuit, handCards);

                                } else {
                                    return higuestValueCard;
                                }
                            } else {
                                Logger.Print("TTTTTTTT 55");
                                return DeckState.lowestCardOfSuit(this.round.lannetraSuit, handCards);
                            }
                        } else {

                            Logger.Print("TTTTTTTT 55");
                            return DeckState.lowestCardOfSuit(this.round.lannetraSuit, handCards);
                        }
                    }
                } else {
                    Logger.Print("CCCCCCCCCCCCCC33333333 4444444444:: MY CARD IS SMALL");
                    if (DeckState.hasSuit(this.round.lannetraSuit, handCards)) {
                        // Small card while holding lannetra. A safe turn picks a lannetra
                        // candidate, or else preferredCard's pick; a pick containing "10" is then
                        // re-examined below.
                        if (this.round.isSafeTurn()) {

                            if (CardImageLoader.hasCandidateCard(this.round, new StringBuilder(), handCards, this.round.lannetraSuit)) {
                                higuestValueCard = CardImageLoader.candidateCard(round, new StringBuilder(), handCards, this.round.lannetraSuit);
                            } else {
                                higuestValueCard = this.round.preferredCard(handCards);
                            }
                            if (higuestValueCard.contains("10")) {

                                // Returns on the first card that is not of the lannetra suit and is
                                // worth more than 10 (Integer.valueOf("10") is 10). Suit
                                // membership here is a substring test on the card string.
                                for (int i = 0; i < handCards.size(); i++) {
                                    // a non-lannetra card above 10 lets us keep the mindi
                                    if (!((String) handCards.get(i)).contains(this.round.lannetraSuit)
                                            && DeckState.cardValue((String) handCards.get(i)) > Integer.valueOf("10")) {
                                        return DeckState.nextCardOfSuit(this.round.lannetraSuit, handCards);
                                    }
                                }
                                // Reached when no non-lannetra card above 10 was found. cardAbove
                                // over "10" across all suits is played when hasCardAbove finds a
                                // card, otherwise the pick containing "10" itself.
                                if (DeckState.hasCardAbove(handCards, "N", "10")) {
                                    Logger.Print("TTTTTTTT 56");
                                    return this.round.cardAbove(handCards, "N", "10");
                                } else {
                                    Logger.Print("TTTTTTTT 57");
                                    return higuestValueCard;
                                }

                            } else {
                                Logger.Print("TTTTTTTT 58");
                                return higuestValueCard;
                            }

                        } else if (this.round.isRiskyTurn()) {
                            // A risky turn plays the highest lannetra card outright.
                            Logger.Print("TTTTTTTT 59");
                            higuestValueCard = DeckState.highestCardOfSuit(this.round.lannetraSuit, handCards);
                            return higuestValueCard;
                        } else {

                            // Neither safe nor risky: the lowest lannetra card is played, stepping
                            // a 10 up to a lannetra card above 10 when one is held.
                            higuestValueCard = DeckState.lowestCardOfSuit(this.round.lannetraSuit, handCards);
                            if (higuestValueCard.contains("10")) {
                                if (DeckState.hasCardAbove(handCards, this.round.lannetraSuit, "10")) {
                                    Logger.Print("TTTTTTTT 60");
                                    return round.cardAbove(handCards, this.round.lannetraSuit, "10");
                                } else {
                                    Logger.Print("TTTTTTTT 61");
                                    return higuestValueCard;
                                }

                            } else {
                                Logger.Print("TTTTTTTT 62");
                                return higuestValueCard;
                            }

                        }
                    } else {
                        // Reached from the branch where hasSuit found no lannetra card. The
                        // hasCardAbove threshold is built from topCard's value as a string; for
                        // example, a value of 12 gives "12". Failing that test, a safe turn takes
                        // preferredCard's pick and any other turn takes the lowest card. The 10
                        // swap below applies to all three picks.
                        if (DeckState.hasSuit(this.round.lannetraSuit, handCards) && DeckState.hasCardAbove(handCards, this.round.lannetraSuit, ( DeckState.cardValue(this.round.topCard(handCards))) + "")) {
                            higuestValueCard = DeckState.highestCardOfSuit(this.round.lannetraSuit, handCards);

                        } else if (this.round.isSafeTurn()) {
                            higuestValueCard = this.round.preferredCard(handCards);
                        } else {
                            higuestValueCard = DeckState.lowestCard(handCards);
                        }
                        if (higuestValueCard.contains("10")) {
                            if (DeckState.hasCardAbove(handCards, "N", "10")) {
                                Logger.Print("TTTTTTTT 63");
                                return this.round.cardAbove(handCards, "N", "10");
                            } else {
                                Logger.Print("TTTTTTTT 64");
                                return higuestValueCard;
                            }

                        } else {
                            Logger.Print("TTTTTTTT 65");
                            return higuestValueCard;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the entry of a seat's flag array for the mindi suit, using the same K, L, F, S order
     * at indices 0 to 3 as updateSuitFlags. Any other mindi suit gives false. chooseCard passes it
     * the next seat's array to decide whether to randomize.
     */
    public final boolean getSuitFlag(boolean[] suitflags) {

        switch (this.round.mindiSuit) {
            case "K":
                return suitflags[0];
            case "L":
                return suitflags[1];
            case "F":
                return suitflags[2];
            case "S":
                return suitflags[3];
            default:
                return false;
        }
    }

    /**
     * Chooses the second card of the trick, played right after the lead. The open-lannetra check
     * comes first, then following the mindi suit, then the out-of-suit cases. Of the flags, only
     * currentSuitFlag is read here; it comes from this seat's own array, while the per-suit flags
     * may have been randomized by chooseCard.
     */
    public final String getSecondTurnCard(ArrayList handCards) {

        String higuestValueCard, lowestvalueCard;

        Logger.Print("getSecondTurnCard IIIIIIIIIIIII getSecondTurnCard::isOpenLannetraRound " + DeckState.isOpenLannetraRound);
        String mindi_suit = this.round.mindiSuit;
        // To check if Lannetra is Open
        if (DeckState.isOpenLannetraRound) {
            // Same open-lannetra handling as the third position: the lannetra 10 if held, else the
            // lowest lannetra card. Without lannetra, the lowest card is played, with a 10 stepped
            // above 10.
            DeckState.isOpenLannetraRound = false;
            if (DeckState.hasSuit(this.round.lannetraSuit, handCards)) {

                if (DeckState.hasCard(handCards, this.round.lannetraSuit, "10")) {

                    Logger.Print("getSecondTurnCard SSSSSSSSSS 1");
                    return DeckState.getCard(handCards, this.round.lannetraSuit, "10");

                } else {

                    Logger.Print("getSecondTurnCard SSSSSSSSSS 2");
                    return DeckState.lowestCardOfSuit(this.round.lannetraSuit, handCards);
                }
            } else {
                lowestvalueCard = DeckState.lowestCard(handCards);
                if (lowestvalueCard.contains("10")) {
                    if (DeckState.hasCardAbove(handCards, "N", "10")) {
                        Logger.Print("getSecondTurnCard SSSSSSSSSS 3");
                        return round.cardAbove(handCards, "N", "10");
                    } else {
                        Logger.Print("getSecondTurnCard SSSSSSSSSS 4");
                        return lowestvalueCard;
                    }

                } else {
                    Logger.Print("getSecondTurnCard SSSSSSSSSS 5");
                    return lowestvalueCard;
                }

            }
        }


        if (DeckState.hasSuit(this.round.mindiSuit, handCards)) {
            // When shouldPlayAce agrees, the first card containing both the mindi suit letter and
            // "14" is returned; both are substring tests on the card string. If the scan finds
            // none, the card at index 0 of the hand goes, whatever its suit.
            if (DeckState.shouldPlayAce(mindi_suit, handCards)) {
                Logger.Print("getSecondTurnCard SSSSSSSSSS 6");
                for (int i = 0; i < handCards.size(); i++) {
                    if (((String) handCards.get(i)).contains(mindi_suit)) {
                        if (((String) handCards.get(i)).contains("14")) {
                            higuestValueCard = (String) handCards.get(i);
                            return higuestValueCard;
                        }
                    }
                }
                higuestValueCard = (String) handCards.get(0);
                return higuestValueCard;
            } else {
                // Lead containing "10": the highest mindi-suit card goes if its value is 10 or
                // more, else the lowest. Example: a highest of 13 plays the 13, and a highest of 7
                // plays the lowest.
                if (((String) this.round.tableCards.get(0)).contains("10")) {
                    //GET THE HIGHEST FACE
                    higuestValueCard = DeckState.highestCardOfSuit(this.round.mindiSuit, handCards);
                    if (DeckState.cardValue(higuestValueCard) < 10) {
                        Logger.Print("getSecondTurnCard SSSSSSSSSS 7");
                        return DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);

                    } else {
                        Logger.Print("getSecondTurnCard SSSSSSSSSS 8");

                        return higuestValueCard;
                    }
                } else {

                    // A candidate is used only with currentSuitFlag clear. A candidate worth
                    // exactly 10 is exchanged for cardAbove's pick over "11", or else for the
                    // lowest mindi-suit card. Any other candidate is played only when its value
                    // beats the lead's. Example: lead 9 and candidate 12 plays the 12; lead 12 and
                    // candidate 11 falls to the lowest-card rule.
                    if (CardImageLoader.hasCandidateCard(this.round, new StringBuilder(), handCards, this.round.mindiSuit) &&
                            !this.currentSuitFlag) {
                        higuestValueCard = CardImageLoader.candidateCard(round, new StringBuilder(), handCards, this.round.mindiSuit);
                        if ((DeckState.cardValue(higuestValueCard) == 10)) {
                            Logger.Print("getSecondTurnCard SSSSSSSSSS 7");


                            if (DeckState.hasCardAbove(handCards, this.round.mindiSuit, "11")) {

                                Logger.Print("getSecondTurnCard == 10 has higher card than 11");
                                return round.cardAbove(handCards, this.round.mindiSuit, "11");


                            } else {
                                Logger.Print("getSecondTurnCard : get card value :lowest --7");
                                return DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);

                            }

                        } else if (DeckState.cardValue(higuestValueCard) > DeckState.cardValue((String) this.round.tableCards.get(0))) {
                            Logger.Print("getSecondTurnCard SSSSSSSSSS 9");
                            return higuestValueCard;
                        } else {

                            // The lowest mindi-suit card is played, with a 10 exchanged for
                            // tenAlternative's pick when one exists.
                            higuestValueCard = DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                            if (higuestValueCard.contains("10")) {
                                if (DeckState.hasTenAlternative(this.round.mindiSuit, handCards)) {
                                    Logger.Print("getSecondTurnCard SSSSSSSSSS 10");
                                    return DeckState.tenAlternative(this.round.mindiSuit, handCards);
                                } else {
                                    Logger.Print("getSecondTurnCard SSSSSSSSSS 11");
                                    return higuestValueCard;

                                }
                            } else {
                                Logger.Print("getSecondTurnCard SSSSSSSSSS 12");
                                return higuestValueCard;
                            }

                        }
                    } else {

                        // With no candidate in hand, or with currentSuitFlag set, the same
                        // lowest-card rule applies.
                        higuestValueCard = DeckState.lowestCardOfSuit(this.round.mindiSuit, handCards);
                        if (higuestValueCard.contains("10")) {
                            if (DeckState.hasTenAlternative(this.round.mindiSuit, handCards)) {
                                Logger.Print("getSecondTurnCard SSSSSSSSSS 10");
                                return DeckState.tenAlternative(this.round.mindiSuit, handCards);
                            } else {
                                Logger.Print("getSecondTurnCard SSSSSSSSSS 11" + this.round.mindiSuit);

                                return higuestValueCard;
                            }
                        } else {
                            Logger.Print("getSecondTurnCard SSSSSSSSSS 12" + this.round.mindiSuit);
                            return higuestValueCard;
                        }

                    }

                }
            }

        } else {

            // Out of the mindi suit with no lannetra: discard from the suit bestSuit picks, giving
            // its 10 if held, else its lowest card.
            if (this.round.lannetraSuit.equals("N")) {
                higuestValueCard = DeckState.bestSuit(handCards);
                if (DeckState.hasCard(handCards, higuestValueCard, "10")) {
                    Logger.Print("getSecondTurnCard SSSSSSSSSS  14" + this.round.mindiSuit);
                    return DeckState.getCard(handCards, higuestValueCard, "10");
                } else {
                    Logger.Print("getSecondTurnCard SSSSSSSSSS 15" + this.round.mindiSuit);
                    return DeckState.lowestCardOfSuit(higuestValueCard, handCards);

                }
            }

            // The mindi suit is the lannetra suit and this seat holds none of it, so it cannot trump
            // and discards its lowest card.
            if (this.round.mindiSuit.equals(this.round.lannetraSuit)) {
                lowestvalueCard = DeckState.lowestCard(handCards);
                if (lowestvalueCard.contains("10")) {
                    // hasTenAlternative over all suits, given as "N", decides whether to step away
                    // from a 10, and cardAbove over "10" supplies the replacement card.
                    if (DeckState.hasTenAlternative("N", handCards)) {
                        Logger.Print("getSecondTurnCard SSSSSSSSSS 16" + this.round.mindiSuit);
                        return round.cardAbove(handCards, "N", "10");
                    } else {
                        Logger.Print("getSecondTurnCard SSSSSSSSSS 17" + this.round.mindiSuit);
                        return lowestvalueCard;
                    }

                } else {
                    Logger.Print("getSecondTurnCard SSSSSSSSSS 18" + this.round.mindiSuit);
                    return lowestvalueCard;
                }
            } else {
                if (DeckState.hasSuit(this.round.lannetraSuit, handCards)) {
                    // Lead is a 10 and the mindi suit's flag is set: trump with the highest lannetra
                    // card.
                    if (((String) this.round.tableCards.get(0)).contains("10") && currentSuitFlag) {
                        Logger.Print("getSecondTurnCard SSSSSSSSSS 19" + this.round.mindiSuit);
                        higuestValueCard = DeckState.highestCardOfSuit(this.round.lannetraSuit, handCards);
                        return higuestValueCard;

                    } else {

                        // Otherwise the lannetra 10 is played first. With the flag clear the lowest
                        // lannetra card follows unless it is a 10; every other case discards the
                        // lowest card overall.
                        if (DeckState.hasCard(handCards, this.round.lannetraSuit, "10")) {
                            Logger.Print("getSecondTurnCard SSSSSSSSSS 20" + this.round.mindiSuit);
                            return DeckState.getCard(handCards, this.round.lannetraSuit, "10");
                        } else if (!currentSuitFlag) {
                            higuestValueCard = DeckState.lowestCardOfSuit(this.round.lannetraSuit, handCards);
                            if (!higuestValueCard.contains("10")) {
                                Logger.Print("getSecondTurnCard --21" + this.round.mindiSuit);
                                return higuestValueCard;
                            }
                        }
                        lowestvalueCard = DeckState.lowestCard(handCards);
                        if (lowestvalueCard.contains("10")) {
                            if (DeckState.hasTenAlternative("N", handCards)) {
                                Logger.Print("getSecondTurnCard SSSSSSSSSS 11 21" + this.round.mindiSuit);
                                return DeckState.tenAlternative("N", handCards);
                            } else {
                                Logger.Print("getSecondTurnCard SSSSSSSSSS 11 22" + this.round.mindiSuit);
                                return lowestvalueCard;
                            }

                        } else {
                            Logger.Print("getSecondTurnCard SSSSSSSSSS 11  23" + this.round.mindiSuit);
                            return lowestvalueCard;
                        }
                    }

                } else {
                    // No mindi-suit card and no lannetra card: the lowest card goes, with a 10
                    // exchanged for tenAlternative's pick across all suits.
                    lowestvalueCard = DeckState.lowestCard(handCards);
                    if (lowestvalueCard.contains("10")) {
                        if (DeckState.hasTenAlternative("N", handCards)) {
                            Logger.Print("getSecondTurnCard SSSSSSSSSS 24" + this.round.mindiSuit);
                            return DeckState.tenAlternative("N", handCards);

                        } else {
                            Logger.Print("getSecondTurnCard SSSSSSSSSS 25" + this.round.mindiSuit);
                            return lowestvalueCard;

                        }
                    } else {
                        Logger.Print("SSSSSSSSSS 26");
                        return lowestvalueCard;

                    }
                }

            }
        }
    }

    /**
     * Merges a seat's flag array into the per-suit flags (K, L, F, S at indices 0 to 3), then
     * copies the mindi suit's flag into currentSuitFlag. Example: after chooseCard's reset, an
     * array {false, true, false, false} with mindi suit "L" sets lSuitFlag and currentSuitFlag to
     * true. For a mindi suit outside the four letters, currentSuitFlag keeps its previous value.
     * The array needs at least four entries.
     */
    public final void updateSuitFlags(boolean[] suitflags) {
        // flags only ever switch from false to true here
        if (!this.kSuitFlag) {
            this.kSuitFlag = suitflags[0];
        }
        if (!this.lSuitFlag) {
            this.lSuitFlag = suitflags[1];
        }
        if (!this.fSuitFlag) {
            this.fSuitFlag = suitflags[2];

        }
        if (!this.sSuitFlag) {
            this.sSuitFlag = suitflags[3];
        }
        switch (this.round.mindiSuit) {
            case "K":
                this.currentSuitFlag = this.kSuitFlag;
                break;
            case "L":
                this.currentSuitFlag = this.lSuitFlag;
                break;
            case "F":
                this.currentSuitFlag = this.fSuitFlag;
                break;
            case "S":
                this.currentSuitFlag = this.sSuitFlag;
                break;
        }

    }
}
