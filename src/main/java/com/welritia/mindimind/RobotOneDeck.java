/*
 * Picks the card string that one seat plays in a four-seat trick, reading every hand, the trick so
 * far and all card helpers from a shared Sosyo object. getCard is the public entry point. It
 * clears this object's per-call flags and works out from firstSeatIndex whether the asking seat
 * plays first, second, third or fourth. For second and third turns it also loads one seat's kapat
 * and ace arrays through isKapat and ACECount. It then passes that seat's card list to the
 * matching turn method, a fixed decision tree over lannetraColor, currentColor, uttarCards, the
 * chaal queries and the hand, which returns a card picked by a Sosyo helper.
 */
package com.welritia.mindimind;

import android.util.Log;

import com.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds only scratch state for one getCard call. Every field except sosyo is reset at the start of
 * getCard, so a result depends on the Sosyo state at call time and not on earlier calls made
 * through this instance.
 */
public class RobotOneDeck {

    /**
     * Source of hands, colors, seat indexes and card helpers. The only Sosyo field this class
     * assigns is the static isOpenLannetraRound.
     */
    private Sosyo sosyo;
    /**
     * Per-color flags filled from a seat's kapat array in index order K=0, L=1, F=2, S=3, plus
     * isKapat, the flag for currentColor alone. The fourth turn tests only the per-color flags,
     * the second turn only isKapat, and the third turn both.
     */
    private boolean isKKapat = false, isLKapat = false, isSKapat = false, isFKapat = false, isKapat = false;
    /**
     * Counts copied from a seat's AcePlayed array in the same K, L, F, S index order, with
     * countACE keeping the one for currentColor. Only ACECount writes or reads them, and only
     * countACE takes part in a decision.
     */
    private int countKACE = 0, countLACE = 0, countSACE = 0, countFACE = 0, countACE = 0;
    /**
     * Set only by ACECount and read only by getThirdTurnCard. There it lets the currentColor 10 go
     * after a first card containing "13" in the lannetraColor follow branch, and in the
     * other-color follow branch when isKapat is clear.
     */
    private boolean isAcePlayed  = false;

    /**
     * Keeps the Sosyo reference; nothing is read from it until getCard runs.
     */
    RobotOneDeck(Sosyo sosyo) {
        this.sosyo = sosyo;
    }

    /**
     * Returns the entry of arr for currentColor, using index 0 for K, 1 for L, 2 for F and 3 for
     * S; any other currentColor yields false. getCard calls it only on second turns, with the
     * kapat array of a different seat from the one just loaded, to decide whether RandomKapat
     * runs. Example: currentColor "F" and arr {false, false, true, false} return true.
     */
    private boolean isBheruKapat(boolean[] arr) {
        switch (sosyo.currentColor) {
            case "K":
                return arr[0];
            case "L":
                return arr[1];
            case "F":
                return arr[2];
            case "S":
                return arr[3];
        }
        return false;
    }

    /**
     * Merges arr into the four per-color flags. A flag already true stays true and a false one
     * takes arr's value, so the result is a logical OR with whatever the flags held, which is all
     * false right after getCard's reset. It then copies the merged flag for currentColor into the
     * isKapat field. arr is read at indexes 0 to 3, so it needs at least four entries. Example:
     * all flags false, arr {true, false, false, false} and currentColor "K" leave isKKapat and
     * isKapat true.
     */
    private void isKapat(boolean[] arr) {
        if (!isKKapat) {
            isKKapat = arr[0];
        }
        if (!isLKapat) {
            isLKapat = arr[1];
        }
        if (!isFKapat) {
            isFKapat = arr[2];
        }
        if (!isSKapat) {
            isSKapat = arr[3];
        }

        // A currentColor other than K, L, F or S matches no case, so the isKapat field keeps its
        // earlier value, which is false after the reset in getCard.
        switch (sosyo.currentColor) {
            case "K":
                isKapat = isKKapat;
                break;
            case "L":
                isKapat = isLKapat;
                break;
            case "F":
                isKapat = isFKapat;
                break;
            case "S":
                isKapat = isSKapat;
                break;
        }
    }

    /**
     * Copies four counts from aceInfo (index 0 K, 1 L, 2 F, 3 S, so at least four entries are
     * needed) and picks the one for currentColor into countACE. It then sets isAcePlayed when
     * countACE equals the deck setting. Example: deck 2 with countACE 2 sets it; deck 2 with
     * countACE 1, or deck 1 with countACE 2, leaves it unchanged.
     */
    private void ACECount(int[] aceInfo) {
        countKACE = aceInfo[0];
        countLACE = aceInfo[1];
        countFACE = aceInfo[2];
        countSACE = aceInfo[3];
        // An unmatched currentColor leaves countACE at 0 from getCard's reset, and 0 passes
        // neither deck test below.
        switch (sosyo.currentColor) {
            case "F":
                countACE = countFACE;
                break;
            case "L":
                countACE = countLACE;
                break;
            case "K":
                countACE = countKACE;
                break;
            case "S":
                countACE = countSACE;
                break;
        }

        // A null activty skips the deck check. Any exception while reading appData is printed and
        // swallowed. In both cases isAcePlayed stays as it was, which is false after the reset in
        // getCard.
        try {
            if(sosyo.activty != null) {
                int d = sosyo.activty.appData.deck;
                // Only deck values 1 and 2 are handled, each needing an exact match with countACE.
                // Any other deck value leaves isAcePlayed unchanged.
                if (d == 1) {
                    if (countACE == 1) {
                        isAcePlayed = true;
                    }
                } else if (d == 2) {
                    if (countACE == 2) {
                        isAcePlayed = true;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Overwrites all four per-color flags with one value from getRandomBoolean, replacing what
     * isKapat merged in just before. Afterwards either every color is flagged or none is. The
     * isKapat field is not assigned here and keeps the value isKapat copied for currentColor.
     */
    private void RandomKapat() {
        boolean rndm = sosyo.getRandomBoolean();
        isKKapat = rndm;
        isLKapat = rndm;
        isFKapat = rndm;
        isSKapat = rndm;

    }

    /**
     * Plays the lead card. Sosyo.isOpenLannetraRound is neither read nor cleared here, so a leading
     * robot leaves it set for the next seat.
     */
    private String getFirstTurnCard(ArrayList<String> cardsArr) {

        // With lannetraColor "N", an ace is led if held. Otherwise the card from getLowestCards is
        // led, unless it contains "10" and getCardOtherThanMindi has another card to offer.
        if (sosyo.lannetraColor.equals("N")) {
            if (sosyo.hasAce(cardsArr)) {
                Logger.Print("FFFFFFFFFFFFF 1");
                return sosyo.getAce(cardsArr);
            } else {
                String card = sosyo.getLowestCards(cardsArr);
                // The "10" test is a substring check on the card text, so any card string
                // containing those characters takes this path. getCardValue is not consulted
                // anywhere in the lead choice with lannetraColor "N".
                if (card.contains("10")) {
                    if (sosyo.hasCardOtherThanMindi(cardsArr)) {
                        Logger.Print("FFFFFFFFFFFFF 2");
                        return sosyo.getCardOtherThanMindi(cardsArr);
                    } else {
                        Logger.Print("FFFFFFFFFFFFF 3");
                        return card;
                    }
                } else {
                    Logger.Print("FFFFFFFFFFFFF 4");
                    return card;
                }
            }
        } else {
            // With a lannetraColor set, cards outside that color are led first. lannetraColor cards are
            // led only when nothing else is held.
            if (sosyo.hasOtherThanColor(cardsArr, sosyo.lannetraColor)) {
                // c is taken from the cards outside lannetraColor, and this call runs only after
                // hasOtherThanColor has reported such cards in the hand.
                String c = sosyo.getLowestCardOtherThanLannetra(cardsArr, sosyo.lannetraColor);
                // The steps below avoid leading a card containing "10" while a replacement exists:
                // first a card from getHigherThanMindi, then one from getHigherCardThanThisColor,
                // and last a lannetraColor card above 10.
                if (c.contains("10")) {
                    if (sosyo.hasHigherThanMindi(cardsArr, sosyo.lannetraColor)) {
                        Logger.Print("FFFFFFFFFFFFF 5");
                        return sosyo.getHigherThanMindi(cardsArr, sosyo.lannetraColor);
                    } else {

                        // Reached when hasHigherThanMindi finds nothing.
                        // getHigherCardThanThisColor is asked with lannetraColor, and its answer
                        // goes through the same "10" check as the first choice.
                        String card = sosyo.getHigherCardThanThisColor(cardsArr, sosyo.lannetraColor);
                        if (card.contains("10")) {
                            // ll, the lowest lannetraColor card, is fetched before the test so it
                            // can be led when the hand holds no lannetraColor card above "10".
                            // Example: the second choice contains "10" and a lannetraColor card
                            // above 10 is held, so that card from getHigherCardThanThis is led;
                            // without one, ll is led.
                            String ll = sosyo.getLowestCards(cardsArr, sosyo.lannetraColor);
                            if (sosyo.hasHigherCardThanThis(cardsArr, sosyo.lannetraColor, "10")) {
                                // The log tags "FFFFFFFFFFFFF 8", "9" and "10" are also printed by
                                // the lannetraColor-only branch below, so a tag alone does not
                                // tell which branch chose the lead.
                                Logger.Print("FFFFFFFFFFFFF 8");
                                return sosyo.getHigherCardThanThis(cardsArr, sosyo.lannetraColor, "10");
                            }else{
                                Logger.Print("FFFFFFFFFFFFF 9");
                                return ll;
                            }
                        } else {
                            Logger.Print("FFFFFFFFFFFFF 10");
                            return card;
                        }
                    }
                } else {
                    Logger.Print("FFFFFFFFFFFFF 7");
                    return c;
                }
            } else {
                // Only lannetraColor cards are held here, so the lead comes from that color.
                String c = sosyo.getLowestCards(cardsArr, sosyo.lannetraColor);
                // Same swap as the inner step above: a lowest card containing "10" is replaced by
                // a lannetraColor card above "10" when one is held, and is otherwise led as it is.
                if (c.contains("10")) {
                    if (sosyo.hasHigherCardThanThis(cardsArr, sosyo.lannetraColor, "10")) {
                        Logger.Print("FFFFFFFFFFFFF 8");
                        return sosyo.getHigherCardThanThis(cardsArr, sosyo.lannetraColor, "10");
                    } else {
                        Logger.Print("FFFFFFFFFFFFF 9");
                        return c;
                    }
                } else {
                    Logger.Print("FFFFFFFFFFFFF 10");
                    return c;
                }
            }
        }
    }

    /**
     * Plays the last card of the trick. When Sosyo.isOpenLannetraRound is set it is cleared on entry.
     * Because the field is static, only the first second-, third- or fourth-turn call made in that
     * state takes the open branch.
     */
    private String getFourthTurnCard(ArrayList<String> cardsArr) {
        // The log reads the static flag through the sosyo reference. It is the same field that the
        // next line tests and clears.
        Logger.Print("IIIIIIIIIII getFourthTurnCard::isOpenLannetraRound " + sosyo.isOpenLannetraRound);
        if (Sosyo.isOpenLannetraRound) {
            // The flag is cleared before any helper runs, so it is already false even if a helper
            // below throws, and later turn-method calls take their normal branches.
            Sosyo.isOpenLannetraRound = false;
            // Plays the 10 of lannetraColor if held. Otherwise the highest lannetraColor card goes only
            // when its getCardValue is strictly above the best lannetraColor card in uttarCards, else
            // the lowest lannetraColor card. Example: a best of 9 in uttarCards and an own best of 12
            // plays the 12; an own best of 9 plays the lowest.
            if (sosyo.hasColorCard(cardsArr, sosyo.lannetraColor)) {
                // currentColor is not read anywhere in this open branch. Only lannetraColor cards,
                // uttarCards and the whole hand decide the card.
                if (sosyo.hasValueCard(cardsArr, sosyo.lannetraColor, "10")) {
                    Logger.Print("FFFFFOUTH 1");
                    return sosyo.getValueCard(cardsArr, sosyo.lannetraColor, "10");
                } else {
                    Logger.Print("FFFFFOUTH 2");
                    if (sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)) < sosyo.getCardValue(sosyo.getHighestCard(cardsArr, sosyo.lannetraColor))) {
                        return sosyo.getHighestCard(cardsArr, sosyo.lannetraColor);
                    } else {
                        return sosyo.getLowestCards(cardsArr, sosyo.lannetraColor);
                    }
                }
            } else {
                // No lannetraColor card is held, so the lowest card overall goes, swapped for a card
                // above 10 when it contains "10".
                String newCard = sosyo.getLowestCards(cardsArr);
                if (newCard.contains("10")) {
                    if (sosyo.hasHigherCardThanThis(cardsArr, "N", "10")) {
                        Logger.Print("FFFFFOUTH 3");
                        return sosyo.getHigherCardThanThis(cardsArr, "N", "10");
                    } else {
                        Logger.Print("FFFFFOUTH 4");
                        return newCard;
                    }
                } else {
                    Logger.Print("FFFFFOUTH 5");
                    return newCard;
                }
            }
        }else{
            // Not the open round. Every card returned under this test comes from currentColor.
            // Sosyo.isBigCard then splits the choice into two subtrees, each printing its own log
            // label.
            if (sosyo.hasColorCard(cardsArr, sosyo.currentColor)) {

               if(sosyo.isBigCard()){
                   Logger.Print("CCCCCCCCCCCCCC44444444444 111111111111:: MY CARD IS BIG");
                    // Only one of these four tests can match, since currentColor equals at most
                    // one letter. When that color's flag is clear and the currentColor 10 is held,
                    // the 10 goes; otherwise control reaches the lowest currentColor card at the
                    // end. Example: currentColor "L", isLKapat false and a held "L" 10 return that
                    // 10.
                    if (sosyo.currentColor.equals("K") && !isKKapat) {
                        if (sosyo.hasValueCard(cardsArr, sosyo.currentColor, "10")) {
                            return sosyo.getValueCard(cardsArr, sosyo.currentColor, "10");
                        }
                    }
                   if (sosyo.currentColor.equals("L") && !isLKapat) {
                       if (sosyo.hasValueCard(cardsArr, sosyo.currentColor, "10")) {
                           return sosyo.getValueCard(cardsArr, sosyo.currentColor, "10");
                       }
                   }
                   if (sosyo.currentColor.equals("F") && !isFKapat) {
                       if (sosyo.hasValueCard(cardsArr, sosyo.currentColor, "10")) {
                           return sosyo.getValueCard(cardsArr, sosyo.currentColor, "10");
                       }
                   }
                   if (sosyo.currentColor.equals("S") && !isSKapat) {
                       if (sosyo.hasValueCard(cardsArr, sosyo.currentColor, "10")) {
                           return sosyo.getValueCard(cardsArr, sosyo.currentColor, "10");
                       }
                   }
                   Logger.Print("FFFFFOUTH 7");
                   return sosyo.getLowestCards(cardsArr, sosyo.currentColor);

               }else{
                   Logger.Print("CCCCCCCCCCCCCC44444444444 1111111111:: MY CARD IS SMALL");
                   // With lannetraColor "N", isHukumCardInChaal is not consulted and only
                   // isMindiCardInChaal splits this branch. findHighCardInChaal returns a number,
                   // which is turned into text with +"" because the has/get helpers take the
                   // threshold as a string.
                   if(sosyo.lannetraColor.equals("N")){
                       if(sosyo.isMindiCardInChaal())
                       {
                           // When isMindiCardInChaal holds, any currentColor card above the
                           // chaal's high card is played at once. Example: a chaal high of 12
                           // becomes the threshold "12", and the card getHigherCardThanThis picks
                           // above it is returned.
                           if(sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, sosyo.findHighCardInChaal()+"")){
                               Logger.Print("FFFFFOUTH 8");
                               return sosyo.getHigherCardThanThis(cardsArr, sosyo.currentColor, sosyo.findHighCardInChaal()+"");
                           }else{
                               String cc = sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                               if(cc.contains("10")){
                                   if (sosyo.hasHigherThanMindi(cardsArr, sosyo.currentColor)) {
                                       Logger.Print("FFFFFOUTH 9");
                                       return sosyo.getHigherThanMindi(cardsArr, sosyo.currentColor);
                                   } else {
                                       Logger.Print("FFFFFOUTH 91");
                                       return cc;
                                   }
                               }else{
                                   Logger.Print("FFFFFOUTH 92");
                                   return cc;
                               }
                           }
                       }else{
                           // With no card counted by isMindiCardInChaal and a hand able to beat
                           // the chaal's high card, a high card of 10 or lower makes the
                           // currentColor 10 the first choice. Example: chaal high 8 with a 10 and
                           // a 13 held plays the 10; chaal high 11 goes straight to
                           // getHigherCardThanThis with "11".
                           if(sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, sosyo.findHighCardInChaal()+"")){
                               if(sosyo.findHighCardInChaal() <= 10){
                                   if (sosyo.hasValueCard(cardsArr, sosyo.currentColor, "10")) {
                                      return sosyo.getValueCard(cardsArr, sosyo.currentColor, "10");
                                   }else{
                                       return sosyo.getHigherCardThanThis(cardsArr, sosyo.currentColor, sosyo.findHighCardInChaal()+"");
                                   }
                               }else{
                                  return sosyo.getHigherCardThanThis(cardsArr, sosyo.currentColor, sosyo.findHighCardInChaal()+"");
                               }
                           }else{
                               // Nothing in hand beats the chaal, so the lowest currentColor card
                               // goes. When it contains "10" and getHigherThanMindi has a card,
                               // that card replaces it; when not, the branch only logs and the
                               // same lowest card is returned.
                               String cc = sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                               if(cc.contains("10")){
                                   if (sosyo.hasHigherThanMindi(cardsArr, sosyo.currentColor)) {
                                       Logger.Print("FFFFFOUTH 10");
                                       return sosyo.getHigherThanMindi(cardsArr, sosyo.currentColor);
                                   } else {
                                       Logger.Print("FFFFFOUTH 101");
                                   }
                               }
                               return cc;
                           }
                       }
                   }else{
                       // A lannetraColor card is already in the chaal. This test is strictly below
                       // 10, unlike the "<= 10" test in the lannetraColor "N" branch, so a chaal high
                       // of exactly 10 never offers the 10 here.
                       if(sosyo.isHukumCardInChaal()){
                           if(sosyo.findHighCardInChaal() < 10){
                               // findHighCardInChaalColor is compared with uttarColor, so the 10
                               // is offered only when the chaal's best card is of that color as
                               // well as valued below 10. If any test fails, control falls through
                               // to the lowest-card rule.
                               if(sosyo.findHighCardInChaalColor().equals(sosyo.uttarColor)){
                                   if (sosyo.hasValueCard(cardsArr, sosyo.currentColor, "10")) {
                                       return sosyo.getValueCard(cardsArr, sosyo.currentColor, "10");
                                   }
                               }
                           }
                           String cc = sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                           if(cc.contains("10")){
                               // The swap threshold is "11" here, where the lannetraColor "N"
                               // branch uses getHigherThanMindi and the open branch uses "10".
                               // Only a card that getHigherCardThanThis places above 11 replaces a
                               // lowest card containing "10".
                               if (sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, "11")) {
                                   Logger.Print("FFFFFOUTH 11");
                                   return sosyo.getHigherCardThanThis(cardsArr, sosyo.currentColor, "11");
                               } else {
                                   Logger.Print("FFFFFOUTH 12");
                                   return cc;
                               }
                           }else{
                               Logger.Print("FFFFFOUTH 13");
                               return cc;
                           }
                       }else if(sosyo.isMindiCardInChaal()){
                           if(sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, sosyo.findHighCardInChaal()+"")){
                               Logger.Print("FFFFFOUTH 14");
                               return sosyo.getHigherCardThanThis(cardsArr, sosyo.currentColor, sosyo.findHighCardInChaal()+"");
                           }else{
                               String cc = sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                               if(cc.contains("10")){
                                   if (sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, "11")) {
                                       Logger.Print("FFFFFOUTH 15");
                                       return sosyo.getHigherCardThanThis(cardsArr, sosyo.currentColor, "11");
                                   } else {
                                       Logger.Print("FFFFFOUTH 151");
                                       return cc;
                                   }
                               }else{
                                   Logger.Print("FFFFFOUTH 152");
                                   return cc;
                               }
                           }
                       }else{
                           // Neither check finds a card in the chaal. The best currentColor card
                           // in uttarCards is compared with 10 by getCardValue. Below 10, and with
                           // hasMindiCard true for the hand, the currentColor 10 may go, gated per
                           // color as in the big branch. Example: a best of 9 with a 10 held and
                           // the flag clear plays the 10; a best of 12 goes to the lowest-card
                           // rule.
                           if(sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.currentColor)) < 10){
                               if(sosyo.hasMindiCard(cardsArr)){
                                   Logger.Print("FFFFFOUTH Throw Mindi");
                                   if (sosyo.currentColor.equals("K") && !isKKapat) {
                                       if (sosyo.hasValueCard(cardsArr, sosyo.currentColor, "10")) {
                                           return sosyo.getValueCard(cardsArr, sosyo.currentColor, "10");
                                       }
                                   }

                                   if (sosyo.currentColor.equals("L") && !isLKapat) {
                                       if (sosyo.hasValueCard(cardsArr, sosyo.currentColor, "10")) {
                                           return sosyo.getValueCard(cardsArr, sosyo.currentColor, "10");
                                       }
                                   }

                                   if (sosyo.currentColor.equals("F") && !isFKapat) {
                                       if (sosyo.hasValueCard(cardsArr, sosyo.currentColor, "10")) {
                                           return sosyo.getValueCard(cardsArr, sosyo.currentColor, "10");
                                       }
                                   }

                                   if (sosyo.currentColor.equals("S") && !isSKapat) {
                                       if (sosyo.hasValueCard(cardsArr, sosyo.currentColor, "10")) {
                                           return sosyo.getValueCard(cardsArr, sosyo.currentColor, "10");
                                       }
                                   }

                                   // Reached when the currentColor flag is set, or when the
                                   // currentColor 10 is not held even though hasMindiCard is true.
                                   // Unlike the two sibling branches, the swap threshold here is
                                   // "10" rather than "11".
                                   String cc = sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                                   if(cc.contains("10")){
                                       if(sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, "10")){
                                           Logger.Print("FFFFFOUTH 16");
                                           return sosyo.getHigherCardThanThis(cardsArr, sosyo.currentColor, "10");
                                       }else{
                                           Logger.Print("FFFFFOUTH 161");
                                           return cc;
                                       }

                                   }else{
                                       Logger.Print("FFFFFOUTH 162");
                                       return cc;
                                   }
                               }else{
                                   // With hasMindiCard false, the lowest currentColor card goes
                                   // with the "11" swap. The log tags "FFFFFOUTH 16", "161" and
                                   // "162" are printed by all three of these lowest-card branches.
                                   String cc = sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                                   if(cc.contains("10")){
                                       if (sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, "11")) {
                                           Logger.Print("FFFFFOUTH 16");
                                           return sosyo.getHigherCardThanThis(cardsArr, sosyo.currentColor, "11");
                                       } else {
                                           Logger.Print("FFFFFOUTH 161");
                                           return cc;
                                       }
                                   }else{
                                       Logger.Print("FFFFFOUTH 162");
                                       return cc;
                                   }
                               }
                           }else{
                               String cc = sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                               if(cc.contains("10")){
                                   if (sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, "11")) {
                                       Logger.Print("FFFFFOUTH 16");
                                       return sosyo.getHigherCardThanThis(cardsArr, sosyo.currentColor, "11");
                                   } else {
                                       Logger.Print("FFFFFOUTH 161");
                                       return cc;
                                   }
                               }else{
                                   Logger.Print("FFFFFOUTH 162");
                                   return cc;
                               }
                           }
                       }
                   }
               }
            } else {
                // No card of the led color is held. With isBigCard true, a 10 of another color
                // from getOtherMindiCard is discarded if available, otherwise the lowest card
                // outside lannetraColor.
                if (sosyo.isBigCard()) {
                    Logger.Print("CCCCCCCCCCCCCC44444444444 2222222222222:: MY CARD IS BIG");

                    if (sosyo.hasOtherMindiCard(cardsArr)) {
                        Logger.Print("FFFFFOUTH 17");
                        return sosyo.getOtherMindiCard(cardsArr);
                    } else {
                        Logger.Print("FFFFFOUTH 18");
                        return sosyo.getLowestCardOtherThanLannetra(cardsArr, sosyo.lannetraColor);
                    }

                } else {
                    // Cannot follow, and isBigCard is false. With a lannetraColor card in hand,
                    // the choice depends on whether isHukumCardInChaal and hasMindiInChaal report
                    // cards in the chaal.
                    Logger.Print("CCCCCCCCCCCCCC44444444444 22222222222222:: MY CARD IS SMALL");
                    if (sosyo.hasColorCard(cardsArr, sosyo.lannetraColor)) {
                        if(sosyo.isHukumCardInChaal()){
                            if(sosyo.hasMindiInChaal()){
                                // Both a lannetraColor card and a hasMindiInChaal card are in the
                                // chaal, so a lannetraColor card above the chaal's high card is
                                // played if held. Otherwise the lowest card overall goes, and a
                                // lowest card containing "10" is traded straight for
                                // getHigherCardThanThis with "N" and "10".
                                if(sosyo.hasHigherCardThanThis(cardsArr, sosyo.lannetraColor, sosyo.findHighCardInChaal()+"")){
                                    Logger.Print("FFFFFOUTH 19");
                                    return sosyo.getHigherCardThanThis(cardsArr, sosyo.lannetraColor, sosyo.findHighCardInChaal()+"");
                                }else{
                                    String cc = sosyo.getLowestCards(cardsArr);
                                    if(cc.contains("10")){
                                        Logger.Print("FFFFFOUTH 20");
                                        return sosyo.getHigherCardThanThis(cardsArr, "N", "10");
                                    }else{
                                        Logger.Print("FFFFFOUTH 21");
                                        return cc;
                                    }
                                }
                            }else{
                                // Same rule as the led-color case: while the chaal's high card is
                                // 10 or lower, the lannetraColor 10 is played first.
                                if(sosyo.findHighCardInChaal() <= 10){
                                    if (sosyo.hasValueCard(cardsArr, sosyo.lannetraColor, "10")) {
                                        return sosyo.getValueCard(cardsArr, sosyo.lannetraColor, "10");
                                    }else{
                                        // No lannetraColor 10 is held, so a lannetraColor card
                                        // beating the chaal's high card comes next, then the
                                        // lowest card overall with the same direct swap. Example:
                                        // chaal high 9 with a lannetraColor 12 held gives
                                        // threshold "9" and the card getHigherCardThanThis
                                        // returns.
                                        if(sosyo.hasHigherCardThanThis(cardsArr, sosyo.lannetraColor, sosyo.findHighCardInChaal()+"")){
                                          return sosyo.getHigherCardThanThis(cardsArr, sosyo.lannetraColor, sosyo.findHighCardInChaal()+"");
                                        }else{
                                            String cc = sosyo.getLowestCards(cardsArr);
                                            if(cc.contains("10")){
                                                Logger.Print("FFFFFOUTH 22");
                                                return sosyo.getHigherCardThanThis(cardsArr, "N", "10");
                                            }else{
                                                Logger.Print("FFFFFOUTH 23");
                                                return cc;
                                            }
                                        }
                                    }
                                }else{
                                  // With a chaal high above 10, the lannetraColor 10 gets no
                                  // preference. Only a lannetraColor card above the chaal's high
                                  // card, or the lowest card overall with the direct swap, can go.
                                  // The log tags "22" and "23" repeat those of the branch above.
                                  if(sosyo.hasHigherCardThanThis(cardsArr, sosyo.lannetraColor, sosyo.findHighCardInChaal()+"")){
                                      return sosyo.getHigherCardThanThis(cardsArr, sosyo.lannetraColor, sosyo.findHighCardInChaal()+"");
                                  }else{
                                      String cc = sosyo.getLowestCards(cardsArr);
                                      if(cc.contains("10")){
                                          Logger.Print("FFFFFOUTH 22");
                                          return sosyo.getHigherCardThanThis(cardsArr, "N", "10");
                                      }else{
                                          Logger.Print("FFFFFOUTH 23");
                                          return cc;
                                      }
                                  }
                                }

                            }
                        }else{
                            // No lannetraColor card is in the chaal yet, so the lannetraColor 10 is
                            // played if held, otherwise the lowest lannetraColor card.
                            if(sosyo.hasValueCard(cardsArr, sosyo.lannetraColor, "10")){
                                Logger.Print("FFFFFOUTH 24");
                                return sosyo.getValueCard(cardsArr, sosyo.lannetraColor, "10");
                            }else{
                                if(sosyo.hasColorCard(cardsArr, sosyo.lannetraColor)){
                                    Logger.Print("FFFFFOUTH 25");
                                    return sosyo.getLowestCards(cardsArr, sosyo.lannetraColor);
                                }else{
                                    String cc = sosyo.getLowestCards(cardsArr);
                                    if(cc.contains("10")){
                                        Logger.Print("FFFFFOUTH 26");
                                        return sosyo.getHigherCardThanThis(cardsArr, "N", "10");
                                    }else{
                                        Logger.Print("FFFFFOUTH 27");
                                        return cc;
                                    }
                                }
                            }
                        }
                    } else {
                        // Neither the led color nor lannetraColor is held. The lowest card overall
                        // goes, swapped for a card above 10 when it contains "10".
                        String c = sosyo.getLowestCards(cardsArr);
                        if (c.contains("10")) {
                            if (sosyo.hasHigherCardThanThis(cardsArr, "N", "10")) {
                                Logger.Print("FFFFFOUTH 28");
                                return sosyo.getHigherCardThanThis(cardsArr, "N", "10");
                            } else {
                                Logger.Print("FFFFFOUTH 29");
                                return c;
                            }
                        } else {
                            Logger.Print("FFFFFOUTH 30");
                            return c;
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the card played directly after the lead. Its open branch never looks at uttarCards,
     * unlike the one in getFourthTurnCard. The follow branch and one discard branch read
     * uttarCards.get(0), which needs at least one card in uttarCards. Kapat state enters only
     * through the isKapat field. The tags "SSSSSSSSSS 7", "10", "11" and "12" each start log lines
     * in two branches.
     */
    private String getSecondTurnCard(ArrayList<String> cardsArr) {
        Logger.Print("getSecondTurnCard IIIIIIIIIIIII getSecondTurnCard::isOpenLannetraRound " + sosyo.isOpenLannetraRound);
        if (Sosyo.isOpenLannetraRound) {
            Sosyo.isOpenLannetraRound = false;
            // Open round: neither uttarCards nor currentColor is consulted. A held lannetraColor
            // 10 goes, then the lowest lannetraColor card, then the lowest card overall with the
            // "10" swap.
            if (sosyo.hasColorCard(cardsArr, sosyo.lannetraColor)) {
                if (sosyo.hasValueCard(cardsArr, sosyo.lannetraColor, "10")) {
                    Logger.Print("getSecondTurnCard SSSSSSSSSS 1");
                    return sosyo.getValueCard(cardsArr, sosyo.lannetraColor, "10");
                } else {
                    Logger.Print("getSecondTurnCard SSSSSSSSSS 2");

                    return sosyo.getLowestCards(cardsArr, sosyo.lannetraColor);
                }
            } else {
                String card = sosyo.getLowestCards(cardsArr);
                if (card.contains("10")) {
                    if (sosyo.hasHigherCardThanThis(cardsArr, "N", "10")) {
                        Logger.Print("getSecondTurnCard SSSSSSSSSS 3");
                        return sosyo.getHigherCardThanThis(cardsArr, "N", "10");
                    } else {
                        Logger.Print("getSecondTurnCard SSSSSSSSSS 4");
                        return card;
                    }
                } else {
                    Logger.Print("getSecondTurnCard SSSSSSSSSS 5");
                    return card;
                }
            }
        } else {
            if (sosyo.hasColorCard(cardsArr, sosyo.currentColor)) {
                // A currentColor card from getAce wins outright, before any check on uttarCards or
                // isKapat.
                if (sosyo.hasAce(cardsArr, sosyo.currentColor)) {
                    Logger.Print("getSecondTurnCard SSSSSSSSSS 6");
                    return sosyo.getAce(cardsArr, sosyo.currentColor);
                }
                // A first card in uttarCards containing "10" makes the hand's highest currentColor
                // card decide. Valued 10 or more, it is played; below 10, the lowest currentColor
                // card goes. Example: a highest of 13 plays the 13; a highest of 9 plays the
                // lowest, since 9 < 10.
                if (sosyo.uttarCards.get(0).contains("10")) {
                    String card = sosyo.getHighestCard(cardsArr, sosyo.currentColor);
                    if (sosyo.getCardValue(card) < 10) {
                        Logger.Print("getSecondTurnCard SSSSSSSSSS 7");
                        return sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                    } else {
                        Logger.Print("getSecondTurnCard SSSSSSSSSS 8");
                        return card;
                    }
                } else {

                    // Overtaking is tried only with isKapat clear, using the chaal's high card as
                    // the threshold text. An overtaking card valued 10 is replaced by a
                    // currentColor card above 11 when one is held, else by the lowest currentColor
                    // card.
                    if (sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, sosyo.findHighCardInChaal()+"") && !isKapat) {
                        String cc = sosyo.getHigherCardThanThis(cardsArr, sosyo.currentColor, sosyo.findHighCardInChaal()+"");
                        if(sosyo.getCardValue(cc) == 10){
                            Logger.Print("getSecondTurnCard SSSSSSSSSS 7");
                            if (sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, "11")) {
                                Logger.Print("getSecondTurnCard == 10 has higher card than 11");
                                return sosyo.getHigherCardThanThis(cardsArr, sosyo.currentColor, "11");
                            }else{
                                Logger.Print("getSecondTurnCard : get card value :lowest --7");
                              return sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                            }
                        }else{
                            // Otherwise the overtaking card goes only if its getCardValue also
                            // exceeds that of uttarCards' first card. Example: cc 12 against a
                            // first card valued 11 plays 12; against 13, the lowest currentColor
                            // card goes with the getHigherThanMindi swap.
                            if (sosyo.getCardValue(cc) > sosyo.getCardValue(sosyo.uttarCards.get(0))) {
                                Logger.Print("getSecondTurnCard SSSSSSSSSS 9");
                                return cc;
                            } else {
                                String c = sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                                if (c.contains("10")) {
                                    if (sosyo.hasHigherThanMindi(cardsArr, sosyo.currentColor)) {
                                        Logger.Print("getSecondTurnCard SSSSSSSSSS 10");
                                        return sosyo.getHigherThanMindi(cardsArr, sosyo.currentColor);
                                    } else {
                                        Logger.Print("getSecondTurnCard SSSSSSSSSS 11");
                                        return c;
                                    }
                                } else {
                                    Logger.Print("getSecondTurnCard SSSSSSSSSS 12");
                                    return c;
                                }
                            }
                        }
                    } else {
                        // Reached when isKapat is set or nothing beats the chaal. The lowest
                        // currentColor card goes, replaced through getHigherThanMindi when it
                        // contains "10" and such a card exists.
                        String c = sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                        if (c.contains("10")) {
                            if (sosyo.hasHigherThanMindi(cardsArr, sosyo.currentColor)) {
                                Logger.Print("getSecondTurnCard SSSSSSSSSS 10");
                                return sosyo.getHigherThanMindi(cardsArr, sosyo.currentColor);
                            } else {
                                Logger.Print("getSecondTurnCard SSSSSSSSSS 11" +sosyo.currentColor);
                                return c;
                            }
                        } else {
                            Logger.Print("getSecondTurnCard SSSSSSSSSS 12" +sosyo.currentColor);
                            return c;
                        }
                    }
                }
            } else {
                // No card of the led color is held. With lannetraColor "N", the card comes from the
                // color returned by getMaxCardOfSameColor: its 10 if held, otherwise its lowest
                // card.
                if (sosyo.lannetraColor.equals("N")) {
                    // The color from getMaxCardOfSameColor serves both the 10 check and the
                    // lowest-card fallback, so the discard comes from that single color.
                    String color = sosyo.getMaxCardOfSameColor(cardsArr);
                    if (sosyo.hasValueCard(cardsArr, color, "10")) {
                        Logger.Print("getSecondTurnCard SSSSSSSSSS  14" +sosyo.currentColor);
                        return sosyo.getValueCard(cardsArr, color, "10");
                    }
                    else{
                        Logger.Print("getSecondTurnCard SSSSSSSSSS 15" +sosyo.currentColor);
                        return sosyo.getLowestCards(cardsArr, color);
                    }
                } else {
                    // The led color is lannetraColor and none of it is held, so the lowest card
                    // overall goes, swapped for a higher card when it contains "10".
                    if (sosyo.currentColor.equals(sosyo.lannetraColor)) {

                        String card = sosyo.getLowestCards(cardsArr);
                        if (card.contains("10")) {
                            if (sosyo.hasHigherThanMindi(cardsArr, "N")) {
                                Logger.Print("getSecondTurnCard SSSSSSSSSS 16" +sosyo.currentColor);
                                return sosyo.getHigherCardThanThis(cardsArr, "N", "10");
                            } else {
                                Logger.Print("getSecondTurnCard SSSSSSSSSS 17"+ sosyo.currentColor);
                                return card;
                            }
                        } else {
                            Logger.Print("getSecondTurnCard SSSSSSSSSS 18" +sosyo.currentColor);
                            return card;
                        }

                    } else {
                        if (sosyo.hasColorCard(cardsArr, sosyo.lannetraColor)) {
                                   // When uttarCards' first card contains "10" and isKapat is
                                   // true, the highest lannetraColor card goes at once, ahead of the
                                   // 10 check below.
                                   if(sosyo.uttarCards.get(0).contains("10") && isKapat)
                                    {
                                        Logger.Print("getSecondTurnCard SSSSSSSSSS 19" +sosyo.currentColor);
                                        return sosyo.getHighestCard(cardsArr, sosyo.lannetraColor);
                                    }
                            // A held lannetraColor 10 goes from the else branch. Without it, the
                            // lowest lannetraColor card is the candidate. Example: isKapat false
                            // and a lowest lannetraColor card valued 7 play that card; with
                            // isKapat true, the lowest card overall goes instead.
                            if (!sosyo.hasValueCard(cardsArr, sosyo.lannetraColor, "10")) {
                                String card = sosyo.getLowestCards(cardsArr, sosyo.lannetraColor);
                                // With isKapat true, the lowest lannetraColor card is held back and
                                // the lowest card overall goes instead.
                                if (card.contains("10") || isKapat) {
                                    String c = sosyo.getLowestCards(cardsArr);
                                    if (c.contains("10")) {
                                        if (sosyo.hasHigherThanMindi(cardsArr, "N")) {
                                            Logger.Print("getSecondTurnCard SSSSSSSSSS 11 21" +sosyo.currentColor);
                                            return sosyo.getHigherThanMindi(cardsArr, "N");
                                        } else {
                                            Logger.Print("getSecondTurnCard SSSSSSSSSS 11 22" +sosyo.currentColor);
                                            return c;
                                        }
                                    } else {
                                        Logger.Print("getSecondTurnCard SSSSSSSSSS 11  23" +sosyo.currentColor);
                                        return c;
                                    }
                                } else {
                                    Logger.Print("getSecondTurnCard --21" +sosyo.currentColor);
                                    return card;
                                }
                            } else {
                                Logger.Print("getSecondTurnCard SSSSSSSSSS 20" +sosyo.currentColor);
                                return sosyo.getValueCard(cardsArr, sosyo.lannetraColor, "10");
                            }
                        } else {

                            // Neither currentColor nor lannetraColor is held, so the lowest card
                            // overall goes. It is replaced by getHigherThanMindi with "N" when it
                            // contains "10" and that helper reports a card.
                            String c = sosyo.getLowestCards(cardsArr);
                            if (c.contains("10")) {
                                if (sosyo.hasHigherThanMindi(cardsArr, "N")) {
                                    Logger.Print("getSecondTurnCard SSSSSSSSSS 24" +sosyo.currentColor);
                                    return sosyo.getHigherThanMindi(cardsArr, "N");
                                } else {
                                    Logger.Print("getSecondTurnCard SSSSSSSSSS 25" +sosyo.currentColor);
                                    return c;
                                }
                            } else {
                                Logger.Print("SSSSSSSSSS 26");
                                return c;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the card for the third seat. It is the only turn method that reads isAcePlayed and
     * totalLeftCardsArray, and it tests both the per-color flags and isKapat. Outside the open
     * round it splits first on whether a currentColor card is held, then on whether currentColor
     * is lannetraColor, then on isBigCard. Paths reading uttarCards.get(0) need at least one card
     * there. Tags such as "TTTTTTTT 21", "22", "26" and "60" repeat across branches, so a tag
     * alone does not identify the path.
     */
    private String getThirdTurnCard(ArrayList<String> cardsArr) {
        Logger.Print("IIIIIIIIIIIII getThirdTurnCard::isOpenLannetraRound " + sosyo.isOpenLannetraRound);
        if (Sosyo.isOpenLannetraRound) {
            Sosyo.isOpenLannetraRound = false;
            // Same open-round rule as getSecondTurnCard: the lannetraColor 10, then the lowest
            // lannetraColor card, then the lowest card overall with the "10" swap.
            if (sosyo.hasColorCard(cardsArr, sosyo.lannetraColor)) {

                if (sosyo.hasValueCard(cardsArr, sosyo.lannetraColor, "10")) {
                    Logger.Print("TTTTTTTT 1");
                    return sosyo.getValueCard(cardsArr, sosyo.lannetraColor, "10");
                } else {
                    Logger.Print("TTTTTTTT 2");
                    return sosyo.getLowestCards(cardsArr, sosyo.lannetraColor);
                }
            } else {
                String card = sosyo.getLowestCards(cardsArr);
                if (card.contains("10")) {
                    if (sosyo.hasHigherCardThanThis(cardsArr, "N", "10")) {
                        Logger.Print("TTTTTTTT 3");
                        return sosyo.getHigherCardThanThis(cardsArr, "N", "10");
                    } else {
                        Logger.Print("TTTTTTTT 4");
                        return card;
                    }
                } else {
                    Logger.Print("TTTTTTTT 5");
                    return card;
                }
            }
        } else {
            if (sosyo.hasColorCard(cardsArr, sosyo.currentColor)) {

                // Following a led color that is also lannetraColor.
                if (sosyo.currentColor.equals(sosyo.lannetraColor)) {

                    if (sosyo.isBigCard()) {
                        Logger.Print("CCCCCCCCCCCCCC3333333311111111111111:: MY CARD IS BIG");
                        // A card from hasMindiInChaal is already in the chaal. The highest
                        // lannetraColor card goes, dropping to the lowest lannetraColor card when that
                        // highest contains "10".
                        if (sosyo.hasMindiInChaal()) {
                            String hukumC = sosyo.getHighestCard(cardsArr, sosyo.lannetraColor);
                            if (hukumC.contains("10")) {
                                Logger.Print("TTTTTTTT 111 TTTTTT");
                                hukumC = sosyo.getLowestCards(cardsArr, sosyo.lannetraColor);
                            }
                            return hukumC;
                        } else {

                            // A first card containing "14" lets the currentColor 10 go at once.
                            // One containing "13" lets it go only with isAcePlayed set. If neither
                            // returns, control continues to the checks below. Example: a first
                            // card containing "13" with isAcePlayed false falls through even when
                            // the 10 is held.
                            if (sosyo.uttarCards.get(0).contains("14")) {
                                if (sosyo.hasValueCard(cardsArr, sosyo.currentColor, "10")) {
                                    Logger.Print("TTTTTTTT 6 TTTTTTTTT");
                                    return sosyo.getValueCard(cardsArr, sosyo.currentColor, "10");
                                }
                            }else{
                                if(sosyo.uttarCards.get(0).contains("13")){
                                    if(sosyo.hasValueCard(cardsArr, sosyo.currentColor, "10") && isAcePlayed){
                                        return sosyo.getValueCard(cardsArr, sosyo.currentColor, "10");
                                    }
                                }
                            }


                                    // Holding the currentColor 10 here keeps it back. The lowest
                                    // currentColor card goes, or a card above "10" from
                                    // getHigherCardThanThis when that lowest contains "10".
                                    if (sosyo.hasValueCard(cardsArr, sosyo.currentColor, "10")) {
                                        Logger.Print("TTTTTTTT 6 TTTTT");
                                        String card = sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                                        if (card.contains("10")) {
                                            Logger.Print("TTTTTTTT 111");
                                            return sosyo.getHigherCardThanThis(cardsArr, sosyo.currentColor, "10");
                                        }
                                        return card;
                                    } else {
                                        if (sosyo.hasValueCard(cardsArr, sosyo.currentColor, "10")) {
                                            Logger.Print("TTTTTTTT 61111");
                                            return sosyo.getValueCard(cardsArr, sosyo.currentColor, "10");
                                        } else {
                                            Logger.Print("TTTTTTTT 71111");
                                            // Overtaking is tried only when totalLeftCardsArray
                                            // has cards above the chaal's high card in both the
                                            // led color and lannetraColor. Otherwise the lowest
                                            // led-color card goes.
                                            if(sosyo.hasHigherCardThanThis(sosyo.totalLeftCardsArray, sosyo.currentColor, sosyo.findHighCardInChaal() + "") &&
                                            sosyo.hasHigherCardThanThis(sosyo.totalLeftCardsArray, sosyo.lannetraColor, sosyo.findHighCardInChaal() + "")
                                            ) {
                                                if(sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, sosyo.findHighCardInChaal() + "")) {
                                                    return sosyo.getHigherCardThanThis(cardsArr, sosyo.currentColor, sosyo.findHighCardInChaal() + "");
                                                }else {
                                                    return sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                                                }
                                            }else{
                                                return sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                                            }
                                          }
                                      }
                        }
                    } else {
                        Logger.Print("CCCCCCCCCCCCCC33333333111111111111:: MY CARD IS SMALL");
                        if (sosyo.isBigCard()) {
                            Logger.Print("CCCCCCCCCCCCCC33333333222222222222:: MY CARD IS BIG");
                            if (sosyo.uttarCards.get(0).contains("10")) {
                                if(sosyo.hasValueCard(cardsArr, sosyo.currentColor, "14")){
                                    Logger.Print("TTTTTTTT 82323");
                                    return sosyo.getValueCard(cardsArr, sosyo.currentColor, "14");
                                }else{
                                  String card = sosyo.getHighestCard(cardsArr, sosyo.currentColor);
                                  if (sosyo.getCardValue(card) < 10) {
                                      Logger.Print("TTTTTTTT 333339");
                                      return sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                                  } else {
                                      Logger.Print("TTTTTTTT 1009090");
                                      return card;
                                  }
                            }
                            } else {
                                Logger.Print("TTTTTTTT 111111111111121");
                                        return sosyo.getLowestCards(cardsArr, sosyo.currentColor);

                            }
                        } else {
                            Logger.Print("CCCCCCCCCCCCCC33333333222222222:: MY CARD IS SMALL");
                            // A first card containing "10" plays the hand's highest currentColor
                            // card when it is valued 10 or more, else the lowest. Other first
                            // cards try to beat the chaal's high card, but an overtaking card
                            // containing "10" is held back in favour of the lowest currentColor
                            // card.
                            if (sosyo.uttarCards.get(0).contains("10")) {
                                String card = sosyo.getHighestCard(cardsArr, sosyo.currentColor);
                                if (sosyo.getCardValue(card) < 10) {
                                    Logger.Print("TTTTTTTT 111111112");
                                    return sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                                } else {
                                    Logger.Print("TTTTTTTT 1111113");
                                    return card;
                                }
                            } else {
                                Logger.Print("TTTTTTTT 144444444");
                               // Example: chaal high 9, and getHigherCardThanThis returns a card
                               // containing "10", so the lowest currentColor card goes instead; a
                               // returned 12 is played.
                               if(sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, sosyo.findHighCardInChaal() + "")) {
                                   String card = sosyo.getHigherCardThanThis(cardsArr, sosyo.currentColor, sosyo.findHighCardInChaal() + "");
                                   if (card.contains("10")) {
                                       String ll = sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                                       Logger.Print("TTTTTTTT 2222222222");
                                       return ll;
                                   }else{
                                       Logger.Print("TTTTTTTT 2333333333333");
                                       return card;
                                   }
                                   } else {
                                    // No overtaking card is held, so the lowest currentColor card
                                    // goes. It is replaced by getBigHigherCardThanThis when it
                                    // contains "10" and hasHigherCardThanThis finds a card above
                                    // "10".
                                    String c = sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                                    if (c.contains("10")) {
                                        if (sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, "10")) {
                                            Logger.Print("TTTTTTTT 211111111111111");
                                            return sosyo.getBigHigherCardThanThis(cardsArr, sosyo.currentColor);
                                        } else {
                                            Logger.Print("TTTTTTTT 2222222222222222212121");
                                            return c;
                                        }
                                    } else {
                                        Logger.Print("TTTTTTTT 21212121213");
                                        return c;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (sosyo.isBigCard()) {
                        Logger.Print("CCCCCCCCCCCCCC33333333 33333333333:: MY CARD IS BIG");
                        // The led color is not lannetraColor. With a "10" as uttarCards' first card,
                        // the led-color 14 goes first. Otherwise the highest led-color card goes
                        // only if it is above 10; this test is "<= 10", so a highest of exactly 10
                        // yields the lowest card.
                        if (sosyo.uttarCards.get(0).contains("10")) {
                            if(sosyo.hasValueCard(cardsArr, sosyo.currentColor, "14")){
                                Logger.Print("TTTTTTTT 15");
                                return sosyo.getValueCard(cardsArr, sosyo.currentColor, "14");
                            }else{
                              String card = sosyo.getHighestCard(cardsArr, sosyo.currentColor);
                                if (sosyo.getCardValue(card) <= 10) {
                                      Logger.Print("TTTTTTTT 16");
                                      return sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                                      } else {
                                           Logger.Print("TTTTTTTT 17");
                                          return card;
                                       }
                                   }
                            } else {
                            // A first card containing "14" lets the currentColor 10 go unless that
                            // color's flag is set. The flags come from isKapat in getCard, and no
                            // third-turn path runs RandomKapat, so they reflect the loaded seat's
                            // array.
                            if (sosyo.uttarCards.get(0).contains("14")) {
                                if (sosyo.currentColor.equals("K") && !isKKapat) {
                                    if (sosyo.hasValueCard(cardsArr, sosyo.currentColor, "10")) {
                                        Logger.Print("TTTTTTTT 18");
                                        return sosyo.getValueCard(cardsArr, sosyo.currentColor, "10");
                                    }
                                }

                                if (sosyo.currentColor.equals("L") && !isLKapat) {
                                    if (sosyo.hasValueCard(cardsArr, sosyo.currentColor, "10")) {
                                        Logger.Print("TTTTTTTT 18");
                                        return sosyo.getValueCard(cardsArr, sosyo.currentColor, "10");
                                    }
                                }

                                if (sosyo.currentColor.equals("F") && !isFKapat) {
                                    if (sosyo.hasValueCard(cardsArr, sosyo.currentColor, "10")) {
                                        Logger.Print("TTTTTTTT 18");
                                        return sosyo.getValueCard(cardsArr, sosyo.currentColor, "10");
                                    }
                                }

                                if (sosyo.currentColor.equals("S") && !isSKapat) {
                                    if (sosyo.hasValueCard(cardsArr, sosyo.currentColor, "10")) {
                                        Logger.Print("TTTTTTTT 18");
                                        return sosyo.getValueCard(cardsArr, sosyo.currentColor, "10");
                                    }
                                }

                                return sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                            } else {
                                Logger.Print("TTTTTTTT 20");
                                // For other first cards, the currentColor 10 goes only with
                                // isKapat clear and isAcePlayed set. Next, overtaking is tried
                                // when both the hand and totalLeftCardsArray hold a currentColor
                                // card above the chaal's high card. An overtaking card containing
                                // "10" is replaced by getBigHigherCardThanThis when a card above
                                // "10" is held.
                                if (sosyo.hasValueCard(cardsArr, sosyo.currentColor, "10") && !isKapat && isAcePlayed){
                                    return sosyo.getValueCard(cardsArr, sosyo.currentColor, "10");
                                }
                               else if (sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, sosyo.findHighCardInChaal() + "") &&
                                       sosyo.hasHigherCardThanThis(sosyo.totalLeftCardsArray, sosyo.currentColor, sosyo.findHighCardInChaal() + "")) {
                                    String card = sosyo.getHigherCardThanThis(cardsArr, sosyo.currentColor, sosyo.findHighCardInChaal() + "");
                                    if (card.contains("10")) {
                                        if (sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, "10")) {
                                            Logger.Print("TTTTTTTT 21");
                                            return sosyo.getBigHigherCardThanThis(cardsArr, sosyo.currentColor);
                                        } else {
                                            Logger.Print("TTTTTTTT 22");
                                            return card;
                                        }
                                    }else{
                                        return card;
                                    }
                                   } else {
                                    // Otherwise the lowest currentColor card goes, with the same
                                    // getBigHigherCardThanThis swap.
                                    String c = sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                                    if (c.contains("10")) {
                                        if (sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, "10")) {
                                            Logger.Print("TTTTTTTT 21");
                                            return sosyo.getBigHigherCardThanThis(cardsArr, sosyo.currentColor);
                                        } else {
                                            Logger.Print("TTTTTTTT 22");
                                            return c;
                                        }
                                    } else {
                                        return c;
                                    }
                               }
                        }
                        }
                    } else {
                        Logger.Print("CCCCCCCCCCCCCC33333333 333333333333:: MY CARD IS SMALL");
                        // A lannetraColor card is already in the chaal, so only the lowest led-color
                        // card is played, with the "10" swap.
                        if (sosyo.isHukumCardInChaal()) {

                            String c = sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                            if (c.contains("10")) {
                                if (sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, "10")) {
                                    Logger.Print("TTTTTTTT 21");
                                    return sosyo.getBigHigherCardThanThis(cardsArr, sosyo.currentColor);
                                } else {
                                    Logger.Print("TTTTTTTT 22");
                                    return c;
                                }
                            } else {
                                Logger.Print("TTTTTTTT 23");
                                return c;
                            }
                        } else {
                            // No lannetraColor card is in the chaal, but isMindiCardInChaal is
                            // true. The chaal is beaten if possible, otherwise the lowest card is
                            // taken. A result valued 10 by getCardValue is replaced by
                            // getHigherCardThanThis with "11". Example: chaal high 8 and an
                            // overtaking card valued 10 return a card above 11 instead.
                            if(sosyo.isMindiCardInChaal()) {
                                String c;
                                if(sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, sosyo.findHighCardInChaal()+"")) {
                                   c =  sosyo.getHigherCardThanThis(cardsArr, sosyo.currentColor, sosyo.findHighCardInChaal() + "");
                                }else{
                                    c =  sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                                }
                                if(sosyo.getCardValue(c) == 10){
                                    Logger.Print("TTTTTTTT 24");
                                    return sosyo.getHigherCardThanThis(cardsArr, sosyo.currentColor, "11");
                                }else{
                                    Logger.Print("TTTTTTTT 25");
                                    return c;
                                }
                            }else if(sosyo.hasHigherCardThanThis(sosyo.totalLeftCardsArray, sosyo.currentColor, sosyo.findHighCardInChaal() + "")
                                    && sosyo.findHighCardInChaalColor().equals(sosyo.currentColor) && !isKapat) {
                             String highestCard = sosyo.getHighestCard(cardsArr, sosyo.currentColor);
                                 if(sosyo.getCardValue(highestCard) > sosyo.findHighCardInChaal()) {
                                     if (highestCard.contains("10")) {
                                         Logger.Print("TTTTTTTT 26");
                                         String card = sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                                         if (card.contains("10")) {
                                             if (sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, "11")) {
                                                 return sosyo.getHigherCardThanThis(cardsArr, sosyo.currentColor, "11");
                                             }
                                         }
                                         return card;
                                     } else {
                                         return highestCard;
                                     }
                                 }else{
                                     // The highest card held does not beat the chaal, so the
                                     // overtake-or-lowest rule runs with the chaal's high card as
                                     // threshold. Any overtaking card containing "10" is held
                                     // back.
                                     String cc;
                                     if (sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, sosyo.findHighCardInChaal() + "")) {
                                       cc = sosyo.getHigherCardThanThis(cardsArr, sosyo.currentColor, sosyo.findHighCardInChaal() + "");
                                         if(cc.contains("10")){
                                             Logger.Print("TTTTTTTT 26");
                                             String card = sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                                             if (card.contains("10")) {
                                                 if (sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, "11")) {
                                                     return sosyo.getHigherCardThanThis(cardsArr, sosyo.currentColor, "11");
                                                 }
                                             }
                                             return card;
                                         }else{
                                             Logger.Print("TTTTTTTT 27");
                                             return cc;
                                             }
                                     } else {
                                         String card = sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                                         if (card.contains("10")) {
                                             if (sosyo.hasHigherThanMindi(cardsArr, sosyo.currentColor)) {
                                                 Logger.Print("TTTTTTTT 28");
                                                 return sosyo.getHigherThanMindi(cardsArr, sosyo.currentColor);
                                             } else {
                                                 Logger.Print("TTTTTTTT 29");
                                                 return card;
                                             }
                                         } else {
                                             Logger.Print("TTTTTTTT 30");
                                             return card;
                                         }
                                     }

                                 }

                            } else {
                                // Fallback when any of the three conditions fails. It applies the
                                // same overtake-or-lowest rule, including the "11" swap for a
                                // lowest card containing "10" and the getHigherThanMindi swap when
                                // nothing overtakes.
                                String c;
                                if (sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, sosyo.findHighCardInChaal() + "")) {
                                    c = sosyo.getHigherCardThanThis(cardsArr, sosyo.currentColor, sosyo.findHighCardInChaal() + "");
                                    if(c.contains("10")){
                                        Logger.Print("TTTTTTTT 26");
                                        String card = sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                                        if (card.contains("10")) {
                                            if (sosyo.hasHigherCardThanThis(cardsArr, sosyo.currentColor, "11")) {
                                                return sosyo.getHigherCardThanThis(cardsArr, sosyo.currentColor, "11");
                                            }
                                        }
                                        return card;
                                    }else{
                                        Logger.Print("TTTTTTTT 27");
                                        return c;
                                    }
                                } else {
                                    String card = sosyo.getLowestCards(cardsArr, sosyo.currentColor);
                                    if (card.contains("10")) {
                                        if (sosyo.hasHigherThanMindi(cardsArr, sosyo.currentColor)) {
                                            Logger.Print("TTTTTTTT 28");
                                            return sosyo.getHigherThanMindi(cardsArr, sosyo.currentColor);
                                        } else {
                                            Logger.Print("TTTTTTTT 29");
                                            return card;
                                        }
                                    } else {
                                        Logger.Print("TTTTTTTT 30");
                                        return card;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // No card of the led color is held. With lannetraColor "N", play follows the same
                // getMaxCardOfSameColor rule as the second turn.
                if (sosyo.lannetraColor.equals("N")) {
                    String color = sosyo.getMaxCardOfSameColor(cardsArr);
                    if (sosyo.hasValueCard(cardsArr, color, "10")) {
                        Logger.Print("TTTTTTTT 31");
                        return sosyo.getValueCard(cardsArr, color, "10");
                    }else{
                        Logger.Print("TTTTTTTT 32");
                        return sosyo.getLowestCards(cardsArr, color);
                    }
                } else {
                    if (sosyo.currentColor.equals(sosyo.lannetraColor)) {

                                   // The led color is lannetraColor and none of it is held. A "14" as
                                   // uttarCards' first card lets a 10 of another color be
                                   // discarded if one is held.
                                   if (sosyo.uttarCards.get(0).contains("14")) {
                                    if (sosyo.hasOtherMindiCard(cardsArr)) {
                                               Logger.Print("TTTTTTTT 33");
                                               return sosyo.getOtherMindiCard(cardsArr);
                                           } else {
                                               String card = sosyo.getLowestCardOtherThanLannetra(cardsArr, sosyo.lannetraColor);
                                               if (card.contains("10")) {
                                                if (sosyo.hasHigherCardThanThis(cardsArr, "N", "10")) {
                                                    Logger.Print("TTTTTTTT 34");
                                                    return sosyo.getHigherCardThanThis(cardsArr, "N", "10");
                                                } else {
                                                    Logger.Print("TTTTTTTT 35");
                                                    return card;
                                                }
                                             } else {
                                                Logger.Print("TTTTTTTT 36");
                                                return card;
                                              }
                                        }
                                   } else {
                                    if (sosyo.uttarCards.get(0).contains("13")) {
                                        // For a first card containing "13", once isGoneCard
                                        // reports the currentColor 14 gone, a card from
                                        // getOtherMindiCard is discarded if that color's flag is
                                        // clear and isBigCard is true. Otherwise the lowest card
                                        // outside lannetraColor goes, swapped for a card above
                                        // "10" when it contains "10".
                                        if (sosyo.isGoneCard(sosyo.currentColor, "14")) {
                                            if (sosyo.currentColor.equals("K") && !isKKapat) {
                                                if (sosyo.isBigCard() && sosyo.hasOtherMindiCard(cardsArr)) {
                                                    return sosyo.getOtherMindiCard(cardsArr);
                                                }
                                            }

                                            if (sosyo.currentColor.equals("L") && !isLKapat) {
                                                if (sosyo.isBigCard() && sosyo.hasOtherMindiCard(cardsArr)) {
                                                    return sosyo.getOtherMindiCard(cardsArr);
                                                }
                                            }

                                            if (sosyo.currentColor.equals("F") && !isFKapat) {
                                                if (sosyo.isBigCard() && sosyo.hasOtherMindiCard(cardsArr)) {
                                                    return sosyo.getOtherMindiCard(cardsArr);
                                                }
                                            }

                                            if (sosyo.currentColor.equals("S") && !isSKapat) {
                                                if (sosyo.isBigCard() && sosyo.hasOtherMindiCard(cardsArr)) {
                                                    return sosyo.getOtherMindiCard(cardsArr);
                                                }
                                            }
                                            String card = sosyo.getLowestCardOtherThanLannetra(cardsArr, sosyo.lannetraColor);
                                            if (card.contains("10")) {
                                                if (sosyo.hasHigherCardThanThis(cardsArr, "N", "10")) {
                                                    Logger.Print("TTTTTTTT 38");
                                                    return sosyo.getHigherCardThanThis(cardsArr, "N", "10");
                                                } else {
                                                    Logger.Print("TTTTTTTT 39");
                                                    return card;
                                                }
                                            } else {
                                                Logger.Print("TTTTTTTT 40");
                                                return card;
                                            }
                                        } else {

                                            // The currentColor 14 is not reported gone, so there
                                            // is no getOtherMindiCard discard, only the
                                            // lowest-card rule outside lannetraColor.
                                            String card = sosyo.getLowestCardOtherThanLannetra(cardsArr, sosyo.lannetraColor);
                                            if (card.contains("10")) {
                                                  if (sosyo.hasHigherCardThanThis(cardsArr, "N", "10")) {
                                                      Logger.Print("TTTTTTTT 41");
                                                  return sosyo.getHigherCardThanThis(cardsArr, "N", "10");
                                                   } else {
                                                Logger.Print("TTTTTTTT 42");
                                                return card;
                                                }
                                            } else {
                                                Logger.Print("TTTTTTTT 43");
                                                return card;
                                            }
                                        }
                                    } else {
                                        if (sosyo.uttarCards.get(0).contains("12")) {
                                            // For a first card containing "12", the same discard
                                            // rule as for "13" applies, but isGoneCard must report
                                            // both the currentColor 14 and 13 gone. Example: 14
                                            // gone and 13 not gone gives the lowest card outside
                                            // lannetraColor.
                                            if (sosyo.isGoneCard(sosyo.currentColor, "14") && sosyo.isGoneCard(sosyo.currentColor, "13")) {

                                                if (sosyo.currentColor.equals("K") && !isKKapat) {
                                                    if (sosyo.isBigCard() && sosyo.hasOtherMindiCard(cardsArr)){
                                                        return sosyo.getOtherMindiCard(cardsArr);
                                                    }
                                                }

                                                if (sosyo.currentColor.equals("L") && !isLKapat) {
                                                    if (sosyo.isBigCard() && sosyo.hasOtherMindiCard(cardsArr)) {
                                                        return sosyo.getOtherMindiCard(cardsArr);
                                                    }
                                                }

                                                if (sosyo.currentColor.equals("F") && !isFKapat) {
                                                    if (sosyo.isBigCard() && sosyo.hasOtherMindiCard(cardsArr)) {
                                                        return sosyo.getOtherMindiCard(cardsArr);
                                                    }
                                                }

                                                if (sosyo.currentColor.equals("S") && !isSKapat) {
                                                    if (sosyo.isBigCard() && sosyo.hasOtherMindiCard(cardsArr)) {
                                                        return sosyo.getOtherMindiCard(cardsArr);
                                                    }
                                                }
                                                String card = sosyo.getLowestCardOtherThanLannetra(cardsArr, sosyo.lannetraColor);
                                                if (card.contains("10")) {
                                                    if (sosyo.hasHigherCardThanThis(cardsArr, "N", "10")) {
                                                        Logger.Print("TTTTTTTT 45");
                                                        return sosyo.getHigherCardThanThis(cardsArr, "N", "10");
                                                    } else {
                                                        Logger.Print("TTTTTTTT 46");
                                                        return card;
                                                    }
                                                } else {
                                                    Logger.Print("TTTTTTTT 47");
                                                    return card;
                                                }

                                            } else {
                                                String card = sosyo.getLowestCardOtherThanLannetra(cardsArr, sosyo.lannetraColor);
                                                if (card.contains("10")) {
                                                    if (sosyo.hasHigherCardThanThis(cardsArr, "N", "10")) {
                                                        Logger.Print("TTTTTTTT 48");
                                                        return sosyo.getHigherCardThanThis(cardsArr, "N", "10");
                                                    } else {
                                                        Logger.Print("TTTTTTTT 49");
                                                        return card;
                                                    }
                                                } else {
                                                    Logger.Print("TTTTTTTT 50");
                                                    return card;
                                                }
                                            }
                                        } else {
                                            // Any other first card gives the lowest card outside
                                            // lannetraColor, swapped when it contains "10".
                                            String c = sosyo.getLowestCardOtherThanLannetra(cardsArr, sosyo.lannetraColor);
                                            if (c.contains("10")) {
                                                if (sosyo.hasHigherCardThanThis(cardsArr, "N", "10")) {
                                                    Logger.Print("TTTTTTTT 51");
                                                    return sosyo.getHigherCardThanThis(cardsArr, "N", "10");
                                                } else {
                                                    Logger.Print("TTTTTTTT 52");
                                                    return c;
                                                }
                                            } else {
                                                Logger.Print("TTTTTTTT 53");
                                                return c;
                                            }
                                        }
                                    }
                                  }
                    } else {
                        if (sosyo.isBigCard()) {
                            Logger.Print("CCCCCCCCCCCCCC33333333 444444444:: MY CARD IS BIG");
                            // A card from isMindiCardInChaal is in the chaal, so the highest
                            // lannetraColor card is played.
                            if (sosyo.isMindiCardInChaal()) {
                                Logger.Print("TTTTTTTT 60");
                                return sosyo.getHighestCard(cardsArr, sosyo.lannetraColor);
                            } else {
                                // A card outside lannetraColor is discarded only when such cards are
                                // held and totalLeftCardsArray has nothing above the chaal's high
                                // card in the led color. Otherwise the lowest lannetraColor card
                                // goes.
                                if(sosyo.hasOtherThanColor(cardsArr, sosyo.lannetraColor) &&
                                  !sosyo.hasHigherCardThanThis(sosyo.totalLeftCardsArray, sosyo.currentColor, sosyo.findHighCardInChaal()+""))
                                {
                                    Logger.Print("TTTTTTTT 54");
                                    String card = sosyo.getLowestCardOtherThanLannetra(cardsArr, sosyo.lannetraColor);
                                    // Example: a discard with getCardValue 10 becomes the lowest
                                    // lannetraColor card; a discard valued 7 is returned as is.
                                    int cardVal = sosyo.getCardValue(card);

                                    // A discard valued 10 is replaced by the lowest lannetraColor
                                    // card.
                                    if(cardVal == 10){
                                        card = sosyo.getLowestCards(cardsArr, sosyo.lannetraColor);
                                    }
                                    return card;
                                }else{
                                    Logger.Print("TTTTTTTT 55");
                                    return sosyo.getLowestCards(cardsArr, sosyo.lannetraColor);
                                }
                            }
                        } else {
                            Logger.Print("CCCCCCCCCCCCCC33333333 4444444444:: MY CARD IS SMALL");
                            if (sosyo.hasColorCard(cardsArr, sosyo.lannetraColor)) {
                                // A lannetraColor card is in the chaal. It is overtaken with a higher
                                // lannetraColor card when possible, otherwise the card comes from
                                // getLowestCardWithoutLannetra.
                                if(sosyo.isHukumCardInChaal()){


                                    String cc;
                                    if(sosyo.hasHigherCardThanThis(cardsArr, sosyo.lannetraColor, sosyo.findHighCardInChaal()+"")) {
                                       cc =  sosyo.getHigherCardThanThis(cardsArr, sosyo.lannetraColor, sosyo.findHighCardInChaal() + "");

                                    }else{
                                        cc =  sosyo.getLowestCardWithoutLannetra(cardsArr);
                                    }

                                    // A candidate containing "10" is swapped for
                                    // getHigherCardThanThisColor when hasHigherCardThanThisColor
                                    // holds. Otherwise it is swapped for a card above "10" taken
                                    // with "N" when one is held, and failing that it goes as is.
                                    if(cc.contains("10")){
                                        if(sosyo.hasHigherCardThanThisColor(cardsArr, sosyo.lannetraColor)){
                                            return sosyo.getHigherCardThanThisColor(cardsArr, sosyo.lannetraColor);
                                        }else {
                                            if (sosyo.hasHigherCardThanThis(cardsArr, "N", "10")) {
                                                Logger.Print("TTTTTTTT 56");
                                                return sosyo.getHigherCardThanThis(cardsArr, "N", "10");
                                            } else {
                                                Logger.Print("TTTTTTTT 57");
                                                return cc;
                                            }
                                        }
                                    }else{
                                        Logger.Print("TTTTTTTT 58");
                                        return cc;
                                    }

                                }else {
                                    // A card from isMindiCardInChaal is in the chaal, so the
                                    // highest lannetraColor card goes. Otherwise the lowest
                                    // lannetraColor card goes, swapped for a higher one when it is
                                    // the 10.
                                    if (sosyo.isMindiCardInChaal()) {
                                        Logger.Print("TTTTTTTT 59");
                                        return sosyo.getHighestCard(cardsArr, sosyo.lannetraColor);
                                    } else {
                                        String c = sosyo.getLowestCards(cardsArr, sosyo.lannetraColor);
                                        if (c.contains("10")) {
                                                if (sosyo.hasHigherCardThanThis(cardsArr, sosyo.lannetraColor, "10")) {
                                                    Logger.Print("TTTTTTTT 60");
                                                    return sosyo.getHigherCardThanThis(cardsArr, sosyo.lannetraColor, "10");
                                                } else {
                                                    Logger.Print("TTTTTTTT 61");
                                                    return c;
                                                }
                                            } else {
                                                Logger.Print("TTTTTTTT 62");
                                                return c;
                                            }
                                        }
                                }
                            } else {

                                // No lannetraColor card is held in this branch, so the card comes
                                // from getLowestCardWithoutLannetra when a lannetraColor card is in the
                                // chaal, and from getLowestCards otherwise.
                                String c = sosyo.hasColorCard(cardsArr, sosyo.lannetraColor) ?
                                        (sosyo.hasHigherCardThanThis(cardsArr, sosyo.lannetraColor, sosyo.getCardValue(sosyo.getHighestCardInChal(cardsArr))+"") ? sosyo.getHighestCard(cardsArr, sosyo.lannetraColor) : ( sosyo.isHukumCardInChaal() ? sosyo.getLowestCardWithoutLannetra(cardsArr) : sosyo.getLowestCards(cardsArr))) :
                                        (sosyo.isHukumCardInChaal() ? sosyo.getLowestCardWithoutLannetra(cardsArr) : sosyo.getLowestCards(cardsArr));
                                        // The result gets the whole-hand swap: a card containing
                                        // "10" is traded for one above "10" taken with "N" when
                                        // hasHigherCardThanThis finds it.
                                        if (c.contains("10")) {
                                            if (sosyo.hasHigherCardThanThis(cardsArr, "N", "10")) {
                                                Logger.Print("TTTTTTTT 63");
                                                return sosyo.getHigherCardThanThis(cardsArr, "N", "10");
                                            } else {
                                                Logger.Print("TTTTTTTT 64");
                                                return c;
                                            }
                                        } else {
                                            Logger.Print("TTTTTTTT 65");
                                            return c;
                                        }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the card string for seat PlayerSeatArr, or the text "N" when PlayerSeatArr or
     * firstSeatIndex matches none of the seat indexes handled. Turn position follows the seat
     * order My, Left, Top, Right and back to My. For example, with firstSeatIndex equal to
     * RightSeatIndex, MySeatIndex plays second, LeftSeatIndex third and TopSeatIndex fourth.
     */
    public String getCard(int PlayerSeatArr) {
        // The reset is needed because isKapat only turns flags on and ACECount only sets
        // isAcePlayed to true. Without it, state from an earlier call on this instance would carry
        // into this seat's choice.
        isKKapat = false;
        isLKapat = false;
        isSKapat = false;
        isFKapat = false;
        countKACE = 0;
        countLACE = 0;
        countSACE = 0;
        countFACE = 0;
        countACE = 0;
        isKapat = false;
        isAcePlayed  = false;

        // Each seat reads one fixed pair of arrays, the kapat flags and the ace counts, on its
        // second and third turns. A second turn also checks one more seat's flags to decide on
        // RandomKapat. First and fourth turns load nothing, so those choices run with every flag
        // false and isAcePlayed false.
        if (PlayerSeatArr == sosyo.LeftSeatIndex) {

            if (sosyo.firstSeatIndex == sosyo.LeftSeatIndex) {
                // getFirstTurnCard never reads or clears isOpenLannetraRound, so running it once
                // for the log and again for the return sees the same flag.
                Log.e("Mindi Offline","sosyo.LeftSeatIndex 1 "+getFirstTurnCard(sosyo.LeftCardsArray));
                return getFirstTurnCard(sosyo.LeftCardsArray);
            } else if (sosyo.firstSeatIndex == sosyo.TopSeatIndex) {
                // The second, third and fourth turn methods are called once and their result is
                // stored before logging, because each call clears Sosyo.isOpenLannetraRound.
                // Calling one twice would let the second call take a different branch.
                String fourthCard = getFourthTurnCard(sosyo.LeftCardsArray);
                Log.e("Mindi Offline","sosyo.LeftSeatIndex 2 "+fourthCard);
                return fourthCard;
            } else if (sosyo.firstSeatIndex == sosyo.RightSeatIndex) {
                Log.e("Mindi Offline","sosyo.LeftSeatIndex 3 "+Arrays.toString(sosyo.topKapat)+" new "+ Arrays.toString(sosyo.topAcePlayed));
                // The Left seat reads the top arrays, Top reads the right arrays, Right the bottom
                // arrays and My the left arrays. isKapat and ACECount run before the turn method,
                // which reads the flags and counts they set.
                isKapat(sosyo.topKapat);
                ACECount(sosyo.topAcePlayed);
                String thirdCard = getThirdTurnCard(sosyo.LeftCardsArray);
                Log.e("Mindi Offline","sosyo.LeftSeatIndex 3 "+thirdCard);
                return thirdCard;
            } else if (sosyo.firstSeatIndex == sosyo.MySeatIndex) {
                Log.e("Mindi Offline","sosyo.LeftSeatIndex 4 "+Arrays.toString(sosyo.topKapat)+" new "+ Arrays.toString(sosyo.topAcePlayed));
                isKapat(sosyo.topKapat);
                ACECount(sosyo.topAcePlayed);

                // RandomKapat runs after isKapat, so its single random value replaces the flags
                // just merged. The test reads rightKapat, not the topKapat loaded above.
                if(isBheruKapat(sosyo.rightKapat)) {
                    RandomKapat();
                }
                String secondCard = getSecondTurnCard(sosyo.LeftCardsArray);
                Log.e("Mindi Offline","sosyo.LeftSeatIndex 4 "+secondCard);
                return secondCard;
            }

        } else if (PlayerSeatArr == sosyo.TopSeatIndex) {

            if (sosyo.firstSeatIndex == sosyo.LeftSeatIndex) {
                Log.e("Mindi Offline","sosyo.TopSeatIndex 1 "+Arrays.toString(sosyo.rightKapat)+" new "+ Arrays.toString(sosyo.rightAcePlayed));
                isKapat(sosyo.rightKapat);
                ACECount(sosyo.rightAcePlayed);

                // Same second-turn pattern for Top: rightKapat is loaded, and bottomKapat decides
                // whether RandomKapat runs.
                if(isBheruKapat(sosyo.bottomKapat)) {
                    RandomKapat();
                }
                String secondCard = getSecondTurnCard(sosyo.TopCardsArray);
                Log.e("Mindi Offline","sosyo.TopSeatIndex 1 "+secondCard);
                return secondCard;
            } else if (sosyo.firstSeatIndex == sosyo.TopSeatIndex) {
                Log.e("Mindi Offline","sosyo.TopSeatIndex 2 "+getFirstTurnCard(sosyo.TopCardsArray));
                return getFirstTurnCard(sosyo.TopCardsArray);
            } else if (sosyo.firstSeatIndex == sosyo.RightSeatIndex) {
                String fourthCard = getFourthTurnCard(sosyo.TopCardsArray);
                Log.e("Mindi Offline","sosyo.TopSeatIndex 3 "+fourthCard);
                return fourthCard;
            } else if (sosyo.firstSeatIndex == sosyo.MySeatIndex) {
                Log.e("Mindi Offline","sosyo.TopSeatIndex 4 "+Arrays.toString(sosyo.rightKapat)+" new "+ Arrays.toString(sosyo.rightAcePlayed));
                isKapat(sosyo.rightKapat);
                ACECount(sosyo.rightAcePlayed);
                String thirdCard = getThirdTurnCard(sosyo.TopCardsArray);
                Log.e("Mindi Offline","sosyo.TopSeatIndex 4 "+thirdCard);
                return thirdCard;
            }

        } else if (PlayerSeatArr == sosyo.RightSeatIndex) {

            if (sosyo.firstSeatIndex == sosyo.LeftSeatIndex) {
                Log.e("Mindi Offline","sosyo.RightSeatIndex 1 "+Arrays.toString(sosyo.bottomKapat)+" new "+ Arrays.toString(sosyo.bottomAcePlayed));
                isKapat(sosyo.bottomKapat);
                ACECount(sosyo.bottomAcePlayed);
                String thirdCard = getThirdTurnCard(sosyo.RightCardsArray);
                Log.e("Mindi Offline","sosyo.RightSeatIndex 1 "+thirdCard);
                return thirdCard;
            } else if (sosyo.firstSeatIndex == sosyo.TopSeatIndex) {
                Log.e("Mindi Offline","sosyo.RightSeatIndex 2 "+Arrays.toString(sosyo.bottomKapat)+" new "+ Arrays.toString(sosyo.bottomAcePlayed));
                isKapat(sosyo.bottomKapat);
                ACECount(sosyo.bottomAcePlayed);

                // Right's second turn loads bottomKapat and checks leftKapat before RandomKapat.
                if(isBheruKapat(sosyo.leftKapat)){
                    RandomKapat();
                }
                String secondCard = getSecondTurnCard(sosyo.RightCardsArray);
                Log.e("Mindi Offline","sosyo.RightSeatIndex 2 "+secondCard);
                return secondCard;
            } else if (sosyo.firstSeatIndex == sosyo.RightSeatIndex) {
                Log.e("Mindi Offline","sosyo.RightSeatIndex 3 "+getFirstTurnCard(sosyo.RightCardsArray));
                return getFirstTurnCard(sosyo.RightCardsArray);
            } else if (sosyo.firstSeatIndex == sosyo.MySeatIndex) {
                String fourthCard = getFourthTurnCard(sosyo.RightCardsArray);
                Log.e("Mindi Offline","sosyo.RightSeatIndex 4 "+fourthCard);
                return fourthCard;
            }

        }else if (PlayerSeatArr == sosyo.MySeatIndex) {

            if (sosyo.firstSeatIndex == sosyo.TopSeatIndex) {
                // My seat's third turn loads the left arrays without logging them first, unlike
                // the other seats' third turns.
                isKapat(sosyo.leftKapat);
                ACECount(sosyo.leftAcePlayed);
                String thirdCard = getThirdTurnCard(sosyo.MyCardsArray);
                Log.e("Mindi Offline","sosyo.MySeatIndex 1 "+thirdCard);
                return thirdCard;
            } else if (sosyo.firstSeatIndex == sosyo.RightSeatIndex) {
                Log.e("Mindi Offline","sosyo.MySeatIndex 2"+Arrays.toString(sosyo.leftKapat)+" new "+ Arrays.toString(sosyo.leftAcePlayed));
                isKapat(sosyo.leftKapat);
                ACECount(sosyo.leftAcePlayed);
                // My seat's second turn loads leftKapat and checks topKapat before RandomKapat.
                if(isBheruKapat(sosyo.topKapat))
                {
                    RandomKapat();
                }
                String secondCard = getSecondTurnCard(sosyo.MyCardsArray);
                Log.e("Mindi Offline","sosyo.MySeatIndex 2 "+secondCard);
                 return secondCard;
            } else if (sosyo.firstSeatIndex == sosyo.MySeatIndex) {
                Log.e("Mindi Offline","sosyo.MySeatIndex 3 "+getFirstTurnCard(sosyo.MyCardsArray));
                return getFirstTurnCard(sosyo.MyCardsArray);
            } else if (sosyo.firstSeatIndex == sosyo.LeftSeatIndex) {
                Log.e("Mindi Offline","sosyo.MySeatIndex 4 "+getFirstTurnCard(sosyo.MyCardsArray));
                // Left leading makes this seat fourth, and getFourthTurnCard runs once, in the
                // return.
                return getFourthTurnCard(sosyo.MyCardsArray);
            }
        }
        // Callers receive the text "N" here, not a card from any hand.
        return "N";
    }
}
