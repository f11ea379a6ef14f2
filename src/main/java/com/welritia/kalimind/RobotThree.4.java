package com.welritia.kalimind;

import java.util.ArrayList;

/**
 * Robot player that chooses a reply card from its hand. It reads the table, the trump color
 * (lannetraColor) and the partner icons through sosyo. Card strings have the form color-dash-value,
 * as the "K-3" and lannetraColor + "-14" checks show.
 */
public class RobotThree {

    private Sosyo sosyo;

    /**
     * "N" means no first-partner card is recorded. The declared-partner branch tests for this with
     * equals("N").
     */
    private String partnerCard = "N";
    /**
     * Same "N" convention as partnerCard, for the second partner icon.
     */
    private String partnerCard2 = "N";


    // Picks the card to play in reply to the cards already on the table (uttarCards).
    private String getOnSecondTurnCard(ArrayList<String> cardList, boolean onFirstTurn) {

        // The first card in uttarCards fixes the led color and value for the whole decision.
        // uttarCards must not be empty, because get(0) would throw.
        String uttarColor = sosyo.getCardColor(sosyo.uttarCards.get(0));
        // Kept as a String so it can be compared with literals such as "14" and "3", and passed as
        // a threshold to hasHigherCardThanThis.
        String uttarValue = String.valueOf(sosyo.getCardValue(sosyo.uttarCards.get(0)));
        // Stays "N" until a branch picks a card. Every path of both top-level branches assigns a
        // card before returning.
        String partnerPlayedCard = "N";


        System.out.println("SECOND   ::::: " + this.partnerCard);
        // Following suit is handled here. The else branch handles a hand with no card of the led
        // color.
        if (sosyo.hasColorCard(cardList, uttarColor)) {

            // Only the first matching partner check below applies; the others are skipped.
            if (!onFirstTurn && !sosyo.hasCard(cardList,String.valueOf(sosyo.getCardValue(
                    sosyo.activity.partner_icon.getTag().toString())),sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))) {


                // Applies only when the table already holds a 14. Otherwise this partner branch
                // falls through to the generic rules further down.
                if (sosyo.hasUttarCardContains("14")) {


                    if (sosyo.hasAce(cardList,uttarColor)) {

                        // KAPAT is indexed by color in a fixed order: K is 0, L is 1, S is 2, F is
                        // 3. Every KAPAT lookup in this method relies on that mapping. The ace is
                        // released only when the color's KAPAT flag is clear or the color is
                        // trump, and at least two aces of that color have been counted.
                        if (uttarColor.equalsIgnoreCase("K") && sosyo.hasAce(cardList,"K") && (!sosyo.activity.KAPAT[0] || sosyo.lannetraColor.equals("K")) && sosyo.activity.howmuchKAcePlayed>=2) {
                            partnerPlayedCard = sosyo.getAce(cardList,"K");
                            ResetPartnerCard();
                            return partnerPlayedCard;
                        }
                        if (uttarColor.equalsIgnoreCase("L") && sosyo.hasAce(cardList,"L") && (!sosyo.activity.KAPAT[1] || sosyo.lannetraColor.equals("L")) && sosyo.activity.howmuchLAcePlayed>=2) {
                            partnerPlayedCard = sosyo.getAce(cardList,"L");
                            ResetPartnerCard();
                            return partnerPlayedCard;
                        }
                        if (uttarColor.equalsIgnoreCase("S") && sosyo.hasAce(cardList,"S") && (!sosyo.activity.KAPAT[2] || sosyo.lannetraColor.equals("S")) && sosyo.activity.howmuchSAcePlayed>=2) {
                            partnerPlayedCard = sosyo.getAce(cardList,"S");
                            ResetPartnerCard();
                            return partnerPlayedCard;
                        }
                        if (uttarColor.equalsIgnoreCase("F") && sosyo.hasAce(cardList,"F") && (!sosyo.activity.KAPAT[3] || sosyo.lannetraColor.equals("F")) && sosyo.activity.howmuchFAcePlayed>=2) {
                            partnerPlayedCard = sosyo.getAce(cardList,"F");
                            ResetPartnerCard();
                            return partnerPlayedCard;
                        }


                        // The 13 checks come after all the ace checks, so an eligible ace always
                        // wins over an eligible 13. A 13 also needs a count of three or more, not
                        // two.
                        if (uttarColor.equalsIgnoreCase("K") && sosyo.hasCard(cardList,"13","K") && sosyo.activity.howmuchKAcePlayed>=3 && (!sosyo.activity.KAPAT[0] || sosyo.lannetraColor.equals("K"))) {
                            partnerPlayedCard = sosyo.getCard(cardList,"13","K");
                            ResetPartnerCard();
                            return partnerPlayedCard;
                        }
                        if (uttarColor.equalsIgnoreCase("L") && sosyo.hasCard(cardList,"13","L") && sosyo.activity.howmuchLAcePlayed>=3 && (!sosyo.activity.KAPAT[1] || sosyo.lannetraColor.equals("L"))) {
                            partnerPlayedCard = sosyo.getCard(cardList,"13","L");
                            ResetPartnerCard();
                            return partnerPlayedCard;
                        }
                        if (uttarColor.equalsIgnoreCase("S") && sosyo.hasCard(cardList,"13","S") && sosyo.activity.howmuchSAcePlayed>=3 && (!sosyo.activity.KAPAT[2] || sosyo.lannetraColor.equals("S"))) {
                            partnerPlayedCard = sosyo.getCard(cardList,"13","S");
                            ResetPartnerCard();
                            return partnerPlayedCard;
                        }
                        if (uttarColor.equalsIgnoreCase("F") && sosyo.hasCard(cardList,"13","F") && sosyo.activity.howmuchFAcePlayed>=3 && (!sosyo.activity.KAPAT[3] || sosyo.lannetraColor.equals("F"))) {
                            partnerPlayedCard = sosyo.getCard(cardList,"13","F");
                            ResetPartnerCard();
                            return partnerPlayedCard;
                        }


                    }

                    // This is the fallback when no high card qualifies. A card outside the
                    // point-value set comes first, then the non-five variant. If neither exists,
                    // control drops to the generic rules.
                    if (sosyo.hasCardOtherThanpointvaluecolor(cardList,uttarColor)) {
                        partnerPlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardList,uttarColor);
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    } else if (sosyo.hasCardOtherThanpointvaluenonfiveColor(cardList,uttarColor)) {
                        partnerPlayedCard = sosyo.getCardOtherThanpointvaluenonfiveColor(cardList,uttarColor);
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    }


                }
            } else if (onFirstTurn && !sosyo.isPartnerDeclared && sosyo.hasCard(cardList,String.valueOf(sosyo.getCardValue(
                    sosyo.activity.partner_icon.getTag().toString())),sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))) {


                if (sosyo.hasUttarCardContains("14")) {

                    // The K-3 is preferred over the partner's card when K is led and the K count
                    // is at least two.
                    if (sosyo.hasCard(cardList,"3",uttarColor) && uttarColor.equals("K") && sosyo.activity.howmuchKAcePlayed>=2) {
                        partnerPlayedCard = sosyo.getCard(cardList,"3",uttarColor);
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    }

                    // The partner's card is played only when its color is the led color.
                    if (sosyo.hasCard(cardList,String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()))
                            ,sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))
                            && uttarColor.equals(sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))
                            && sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equalsIgnoreCase(uttarColor)) {


                        // Even while holding the partner's card, K-3 takes priority when K is
                        // trump, K is led and the K count is at least two.
                        if (sosyo.lannetraColor.equals("K") && sosyo.hasCard(cardList,"3","K") && uttarColor.equals("K") && sosyo.activity.howmuchKAcePlayed>=2) {
                            partnerPlayedCard = sosyo.getCard(cardList,"3","K");
                            ResetPartnerCard();
                            return partnerPlayedCard;
                        }

                        partnerPlayedCard = sosyo.getCard(cardList,String.valueOf(sosyo.getCardValue(
                                sosyo.activity.partner_icon.getTag().toString())),sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
                        ResetPartnerCard();
                        return partnerPlayedCard;

                    }


                    // The partner's card is not in the led color here, so the hand tries to play a
                    // led-color card above 10.
                    if (sosyo.hasHigherCardThanThis(cardList,uttarColor,"10")) {
                        partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,uttarColor,"10");
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    }


                } else {

                    // With no 14 on the table, the partner's card is played only if it matches the
                    // led color. Otherwise the choice moves on to the later rules.
                    if (sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equalsIgnoreCase(uttarColor)) {

                        partnerPlayedCard = sosyo.getCard(cardList,String.valueOf(sosyo.getCardValue(
                                sosyo.activity.partner_icon.getTag().toString())),sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
                        ResetPartnerCard();
                        return partnerPlayedCard;

                    }

                }

            } else if (!sosyo.isPartnerDeclared2 && sosyo.hasCard(cardList,String.valueOf(sosyo.getCardValue(
                    sosyo.activity.partner_icon2.getTag().toString())),sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()))) {

                // This mirrors the first-partner branch using partner_icon2. Unlike that branch,
                // it does not require onFirstTurn.
                if (sosyo.hasUttarCardContains("14")) {

                    if (sosyo.hasCard(cardList,"3",uttarColor) && uttarColor.equals("K") && sosyo.activity.howmuchKAcePlayed>=2) {
                        partnerPlayedCard = sosyo.getCard(cardList,"3",uttarColor);
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    }

                    if (sosyo.hasCard(cardList,String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon2.getTag().toString()))
                            ,sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()))
                            && uttarColor.equals(sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()))
                            && sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()).equalsIgnoreCase(uttarColor)) {
                        if (sosyo.lannetraColor.equals("K") && sosyo.hasCard(cardList,"3","K") && uttarColor.equals("K") && sosyo.activity.howmuchKAcePlayed>=2) {
                            partnerPlayedCard = sosyo.getCard(cardList,"3","K");
                            ResetPartnerCard();
                            return partnerPlayedCard;
                        }

                        partnerPlayedCard = sosyo.getCard(cardList,String.valueOf(sosyo.getCardValue(
                                sosyo.activity.partner_icon2.getTag().toString())),sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()));
                        ResetPartnerCard();
                        return partnerPlayedCard;

                    }

                    if (sosyo.hasHigherCardThanThis(cardList,uttarColor,"10")) {
                        partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,uttarColor,"10");
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    }


                } else {

                    if (sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()).equalsIgnoreCase(uttarColor)) {
                        partnerPlayedCard = sosyo.getCard(cardList,String.valueOf(sosyo.getCardValue(
                                sosyo.activity.partner_icon2.getTag().toString())),sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()));
                        ResetPartnerCard();
                        return partnerPlayedCard;

                    }

                }

            } else if (sosyo.hasUttarCardContains("14") && onFirstTurn) {

                // On the first turn with a 14 on the table, the hand goes above 10 only if the led
                // color's KAPAT flag is set. Same index mapping as above.
                if (uttarColor.equals("K") && sosyo.activity.KAPAT[0]) {

                    if (sosyo.hasHigherCardThanThis(cardList,uttarColor,"10")) {
                        partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,uttarColor,"10");
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    }


                } else if (uttarColor.equals("L") && sosyo.activity.KAPAT[1]) {
                    if (sosyo.hasHigherCardThanThis(cardList,uttarColor,"10")) {
                        partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,uttarColor,"10");
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    }

                } else if (uttarColor.equals("S") && sosyo.activity.KAPAT[2]) {
                    if (sosyo.hasHigherCardThanThis(cardList,uttarColor,"10")) {
                        partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,uttarColor,"10");
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    }

                } else if (uttarColor.equals("F") && sosyo.activity.KAPAT[3]) {
                    if (sosyo.hasHigherCardThanThis(cardList,uttarColor,"10")) {
                        partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,uttarColor,"10");
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    }

                }

            }


            //partner declared

            if (sosyo.isPartnerDeclared) {


                // The recorded partner card is still "N", so every color comparison below is
                // against that value.
                if (partnerCard.equals("N")) {

                    if (sosyo.hasUttarCardContains("14")) {

                        if (sosyo.getCardColor(partnerCard).equals("K") && !sosyo.activity.KAPAT[0]) {

                            if (sosyo.hasHigherCardThanThis(cardList,uttarColor,"10")) {
                                partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,uttarColor,"10");
                                ResetPartnerCard();
                                return partnerPlayedCard;
                            }


                        } else if (sosyo.getCardColor(partnerCard).equals("L") && !sosyo.activity.KAPAT[1]) {

                            if (sosyo.hasHigherCardThanThis(cardList,uttarColor,"10")) {
                                partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,uttarColor,"10");
                                ResetPartnerCard();
                                return partnerPlayedCard;
                            }

                        } else if (sosyo.getCardColor(partnerCard).equals("S") && !sosyo.activity.KAPAT[2]) {

                            if (sosyo.hasHigherCardThanThis(cardList,uttarColor,"10")) {
                                partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,uttarColor,"10");
                                ResetPartnerCard();
                                return partnerPlayedCard;
                            }

                        } else if (sosyo.getCardColor(partnerCard).equals("F") && !sosyo.activity.KAPAT[3]) {

                            if (sosyo.hasHigherCardThanThis(cardList,uttarColor,"10")) {
                                partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,uttarColor,"10");
                                ResetPartnerCard();
                                return partnerPlayedCard;
                            }

                        }


                        sosyo.getLowestCards(cardList,uttarColor);

                    }


                }  else if (sosyo.getCardValue(partnerCard)==14) {


                    // The partner's recorded card is a 14. The order of preference is K-3 when K
                    // is led, then a led-color card above 10, then the led-color 5. If none of
                    // these applies, the generic rules below decide.
                    if (sosyo.hasCard(cardList,"3",uttarColor) && uttarColor.equals("K")) {
                        partnerPlayedCard = sosyo.getCard(cardList,"3",uttarColor);
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    }

                    if (sosyo.hasHigherCardThanThis(cardList,uttarColor,"10")) {
                        partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,uttarColor,"10");
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    }

                    if (sosyo.hasCard(cardList,"5",uttarColor)) {
                        partnerPlayedCard = sosyo.getCard(cardList,"5",uttarColor);
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    }


                }

            } else if (sosyo.isPartnerDeclared2) {


                // Same logic as the first-partner block, driven by partnerCard2 and
                // isPartnerDeclared2.
                if (partnerCard2.equals("N")) {

                    if (sosyo.hasUttarCardContains("14")) {

                        if (sosyo.getCardColor(partnerCard2).equals("K") && !sosyo.activity.KAPAT[0]) {

                            if (sosyo.hasHigherCardThanThis(cardList,uttarColor,"10")) {
                                partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,uttarColor,"10");
                                ResetPartnerCard();
                                return partnerPlayedCard;
                            }


                        } else if (sosyo.getCardColor(partnerCard2).equals("L") && !sosyo.activity.KAPAT[1]) {

                            if (sosyo.hasHigherCardThanThis(cardList,uttarColor,"10")) {
                                partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,uttarColor,"10");
                                ResetPartnerCard();
                                return partnerPlayedCard;
                            }

                        } else if (sosyo.getCardColor(partnerCard2).equals("S") && !sosyo.activity.KAPAT[2]) {

                            if (sosyo.hasHigherCardThanThis(cardList,uttarColor,"10")) {
                                partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,uttarColor,"10");
                                ResetPartnerCard();
                                return partnerPlayedCard;
                            }

                        } else if (sosyo.getCardColor(partnerCard2).equals("F") && !sosyo.activity.KAPAT[3]) {

                            if (sosyo.hasHigherCardThanThis(cardList,uttarColor,"10")) {
                                partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,uttarColor,"10");
                                ResetPartnerCard();
                                return partnerPlayedCard;
                            }

                        }


                        sosyo.getLowestCards(cardList,uttarColor);

                    }


                } else if (sosyo.getCardValue(partnerCard2)==14) {


                    if (sosyo.hasCard(cardList,"3",uttarColor) && uttarColor.equals("K")) {
                        partnerPlayedCard = sosyo.getCard(cardList,"3",uttarColor);
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    }

                    if (sosyo.hasHigherCardThanThis(cardList,uttarColor,"10")) {
                        partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,uttarColor,"10");
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    }

                    if (sosyo.hasCard(cardList,"5",uttarColor)) {
                        partnerPlayedCard = sosyo.getCard(cardList,"5",uttarColor);
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    }


                }

            }

            // The led card is K-3. The ace is tried first, then thresholds from 13 down to 6. This
            // way the highest available tier of K card is played.
            if (uttarColor.equals("K") && uttarValue.equals("3")) {


                if (sosyo.hasAce(cardList,uttarColor)) {
                    partnerPlayedCard = sosyo.getAce(cardList,uttarColor);
                    ResetPartnerCard();
                    return partnerPlayedCard;
                }


                if (sosyo.hasHigherCardThanThis(cardList,"K","13")) {
                    partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,"K","13");
                    ResetPartnerCard();
                    return partnerPlayedCard;
                }

                if (sosyo.hasHigherCardThanThis(cardList,"K","12")) {
                    partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,"K","12");
                    ResetPartnerCard();
                    return partnerPlayedCard;
                }

                if (sosyo.hasHigherCardThanThis(cardList,"K","10")) {
                    partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,"K","10");
                    ResetPartnerCard();
                    return partnerPlayedCard;
                }

                if (sosyo.hasHigherCardThanThis(cardList,"K","6")) {
                    partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,"K","6");
                    ResetPartnerCard();
                    return partnerPlayedCard;
                }

                // No K above 6 was found, so the lowest led-color card is taken. If that is the
                // K-3 itself, the chain below replaces it with a cheaper discard.
                partnerPlayedCard = sosyo.getLowestCards(cardList,uttarColor);

                if (partnerPlayedCard.contains("K-3")) {

                    if (sosyo.hasCardOtherThanpointvaluecolor(cardList,uttarColor)) {
                        partnerPlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardList,uttarColor);
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    } else if (sosyo.hasCardOtherThanpointvaluenonfiveColor(cardList,uttarColor)) {
                        partnerPlayedCard = sosyo.getCardOtherThanpointvaluenonfiveColor(cardList,uttarColor);
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    } else if (sosyo.hasCardOtherThankalinitidicolor(cardList,uttarColor)) {
                        partnerPlayedCard = sosyo.getCardOtherThankalinitidi(cardList,uttarColor);
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    } else {

                        // Last resort: a K above 4 if one exists. Otherwise the lowest card chosen
                        // above is kept.
                        if (sosyo.hasHigherCardThanThis(cardList,"K","4")) {
                            partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,"K","4");
                        }

                        ResetPartnerCard();
                        return partnerPlayedCard;
                    }

                } else {

                    ResetPartnerCard();
                    return partnerPlayedCard;

                }

            } else {

                // The hand can beat the led card.
                if (sosyo.hasHigherCardThanThis(cardList,uttarColor,uttarValue)) {


                    // On the first turn with an undeclared partner, the partner's card goes out if
                    // it is in the led color, even though a beating card exists.
                    if (onFirstTurn && !sosyo.isPartnerDeclared) {
                        if (sosyo.hasValueCard(cardList,sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString())
                                ,String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())))
                                && sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equalsIgnoreCase(uttarColor)) {
                            partnerPlayedCard = sosyo.getValueCard(cardList,sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString())
                                    ,String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())));
                            ResetPartnerCard();
                            return partnerPlayedCard;
                        }
                    } else if (onFirstTurn && !sosyo.isPartnerDeclared2) {
                        if (sosyo.hasValueCard(cardList,sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString())
                                ,String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon2.getTag().toString())))
                                && sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()).equalsIgnoreCase(uttarColor)) {
                            partnerPlayedCard = sosyo.getValueCard(cardList,sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString())
                                    ,String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon2.getTag().toString())));
                            ResetPartnerCard();
                            return partnerPlayedCard;
                        }
                    }


                    // A 14 was led on the first turn and the beating card would also be a 14.
                    // Instead, a card above 10 is played, swapped for the led-color 5 when that
                    // card would be a 14 too. This return does not pass through ResetPartnerCard.
                    if (uttarValue.equals("14")) {
                        if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cardList,uttarColor,uttarValue))==14 && onFirstTurn) {

                            if (sosyo.hasHigherCardThanThis(cardList,uttarColor,"10")) {
                                partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,uttarColor,"10");
                                if (sosyo.getCardValue(partnerPlayedCard)==14 && sosyo.hasCard(cardList,"5",uttarColor)) {
                                    partnerPlayedCard = sosyo.getCard(cardList,"5",uttarColor);
                                }
                                return partnerPlayedCard;
                            }
                        }


                    }

                    // This always succeeds, because the branch condition above already checked the
                    // same call.
                    if (sosyo.hasHigherCardThanThis(cardList,uttarColor,uttarValue)) {
                        partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,uttarColor,uttarValue);
                    }


                    // The beating card is the K-3. The code tries to play a card above 4 in the
                    // led color instead.
                    if (partnerPlayedCard.contains("K-3")) {

                        if (sosyo.hasHigherCardThanThis(cardList,"K","4")) {

                            partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,uttarColor,"4");

                            // A 5 found above 4 is swapped for a card above 6 only when its value
                            // is under 10. For example, a hand holding a 7 and a 12 keeps the 7,
                            // while a hand whose only higher card is the 12 keeps the 5.
                            if (partnerPlayedCard.contains("5")) {

                                if (sosyo.hasHigherCardThanThis(cardList,uttarColor,"6")) {
                                    if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cardList,uttarColor,"6"))<10) {
                                        partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,uttarColor,"6");
                                    }

                                }

                            }


                            ResetPartnerCard();
                            return partnerPlayedCard;

                        } else {

                            // No K above 4 exists, so the lowest led-color card is the base
                            // choice. If that is still K-3, a non-point card or the other fallback
                            // is discarded instead.
                            partnerPlayedCard = sosyo.getLowestCards(cardList,uttarColor);

                            if (partnerPlayedCard.contains("K-3")) {

                                if (sosyo.hasCardOtherThanpointvaluecolor(cardList,uttarColor)) {
                                    partnerPlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardList,uttarColor);

                                } else if (sosyo.hasCardOtherThankalinitidicolor(cardList,uttarColor)) {
                                    partnerPlayedCard = sosyo.getCardOtherThankalinitidi(cardList,uttarColor);

                                }
                            }

                            ResetPartnerCard();
                            return partnerPlayedCard;

                        }

                    } else if (partnerPlayedCard.contains("5")) {

                        // The same under-10 rule as above: a 5 is traded only for a card valued 7
                        // to 9.
                        if (sosyo.hasHigherCardThanThis(cardList,uttarColor,"6")) {
                            if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cardList,uttarColor,"6"))<10) {
                                partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,uttarColor,"6");
                            }
                        }

                        ResetPartnerCard();
                        return partnerPlayedCard;

                    } else {
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    }


                } else {


                    // The hand cannot beat the led card. A non-point led-color card is discarded
                    // first. Otherwise the lowest card is played, steering away from K-3 and 5
                    // where possible.
                    if (sosyo.hasCardOtherThanpointvaluecolor(cardList,uttarColor)) {
                        partnerPlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardList,uttarColor);
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    } else {

                        partnerPlayedCard = sosyo.getLowestCards(cardList,uttarColor);

                        if (partnerPlayedCard.contains("K-3") || partnerPlayedCard.contains("5")) {

                            // The lowest card was K-3 or a 5, so another led-color card is sought.
                            // A K above 4 replaces a K-3. If that replacement is a 5, a non-point
                            // card is still preferred.
                            partnerPlayedCard = sosyo.getLowerCardThanThis(cardList,uttarColor);

                            if (partnerPlayedCard.contains("K-3") && sosyo.hasHigherCardThanThis(cardList,"K","4")) {

                                partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,uttarColor,"4");

                                if (partnerPlayedCard.contains("5")) {
                                    if (sosyo.hasCardOtherThanpointvaluecolor(cardList,uttarColor)) {
                                        partnerPlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardList,uttarColor);
                                        ResetPartnerCard();
                                        return partnerPlayedCard;
                                    }
                                    ResetPartnerCard();
                                    return partnerPlayedCard;
                                }

                            }

                            if (sosyo.hasCardOtherThanpointvaluecolor(cardList,uttarColor)) {
                                partnerPlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardList,uttarColor);
                                ResetPartnerCard();
                                return partnerPlayedCard;
                            } else {
                                ResetPartnerCard();
                                return partnerPlayedCard;
                            }

                        } else {
                            ResetPartnerCard();
                            return partnerPlayedCard;
                        }

                    }

                }

            }


        } else {

            // The hand has no card of the led color. On the first turn, when the recorded partner
            // card is the trump 14 and the led card is also the trump 14, K-3 is played if held.
            // Otherwise a card above 9 is played.
            if (onFirstTurn && partnerCard.contains(sosyo.lannetraColor+"-14") && uttarColor.equals(sosyo.lannetraColor) && uttarValue.equals("14")) {

                if (sosyo.hasCard(cardList,"K-3")) {
                    partnerPlayedCard = sosyo.getCard(cardList,"3","K");
                    ResetPartnerCard();
                    return partnerPlayedCard;
                } else {
                    if (sosyo.hasHigherCardThanThis(cardList,"N","9")) {
                        partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,"N","9");
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    }
                }

            }

            // The hand holds trump.
            if (sosyo.hasColorCard(cardList,sosyo.lannetraColor)) {


                // When a counting value is led (10 to 14, or 5), the hand trumps with its lowest
                // trump card. For example, a led K-12 gives uttarValue "12" and enters this
                // branch.
                if (uttarValue.equals("10") || uttarValue.equals("11") || uttarValue.equals("12") || uttarValue.equals("13") || uttarValue.equals("14") || uttarValue.equals("5")) {

                    partnerPlayedCard = sosyo.getLowestCards(cardList,sosyo.lannetraColor);

                    // Trumping with K-3 is avoided when a K above 4 exists.
                    if (partnerPlayedCard.contains("K-3") && sosyo.hasHigherCardThanThis(cardList,"K","4")) {

                        partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,"K","4");

                        ResetPartnerCard();
                        return partnerPlayedCard;

                    }

                    ResetPartnerCard();
                    return partnerPlayedCard;

                } else if (uttarValue.equals("3") && uttarColor.equals("K")) {


                    // The led card is K-3 and the hand can follow with trump. The trump ace is
                    // preferred, then trump above 10, then the highest trump card.
                    if (sosyo.hasAce(cardList,uttarColor)) {
                        partnerPlayedCard = sosyo.getAce(cardList,sosyo.lannetraColor);
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    }

                    if (sosyo.hasHigherCardThanThis(cardList,sosyo.lannetraColor,"10")) {
                        partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,sosyo.lannetraColor,"10");
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    } else {
                        ResetPartnerCard();
                        return sosyo.getHighestCard(cardList,sosyo.lannetraColor);
                    }


                } else {


                    if (sosyo.hasCardOtherThankalinitidicolor(cardList,sosyo.lannetraColor)) {
                        partnerPlayedCard = sosyo.getCardOtherThankalinitidi(cardList,sosyo.lannetraColor);
                    }

                    // Otherwise the smallest card of the whole hand is discarded, swapping away a
                    // K-3 where a higher card or a non-point card exists.
                    partnerPlayedCard = sosyo.getSmallestCardFromArray(cardList);

                    if (partnerPlayedCard.contains("K-3")) {

                        if (sosyo.hasHigherCardThanThis(cardList,"N","3")) {
                            partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,"N","3");
                        } else {
                            if (sosyo.hasCardOtherThankalinitidi(cardList)) {
                                partnerPlayedCard = sosyo.getCardOtherThankalinitidi(cardList);
                            }
                        }

                    }
                    ResetPartnerCard();
                    return partnerPlayedCard;
                }

            } else {

                // The hand has neither the led color nor trump, so it starts from the smallest
                // card in the hand.
                partnerPlayedCard = sosyo.getSmallestCardFromArray(cardList);

                // When trump is already on the table, a non-point card is discarded in place of a
                // smallest card that carries points.
                if (sosyo.hasUttarCardContains(sosyo.lannetraColor) && (partnerPlayedCard.contains("k-3") || partnerPlayedCard.contains("5") || partnerPlayedCard.contains("10") || partnerPlayedCard.contains("11") || partnerPlayedCard.contains("12") || partnerPlayedCard.contains("13") || partnerPlayedCard.contains("14"))) {
                    if (sosyo.hasCardOtherThanpointvalue(cardList)) {
                        partnerPlayedCard = sosyo.getCardOtherThanpointvalue(cardList);
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    }
                }

                // A smallest card of K-3 is swapped for a higher card when one exists. Otherwise
                // it is played.
                if (partnerPlayedCard.contains("K-3")) {

                    if (sosyo.hasHigherCardThanThis(cardList,"N","3")) {
                        partnerPlayedCard = sosyo.getHigherCardThanThis(cardList,"N","3");
                    }

                    ResetPartnerCard();
                    return partnerPlayedCard;

                } else {

                    // The preference order for the discard is a non-point card, then the non-five
                    // variant, then the remaining fallback. If none exists, the smallest card
                    // stands.
                    if (sosyo.hasCardOtherThanpointvalue(cardList)) {
                        partnerPlayedCard = sosyo.getCardOtherThanpointvalue(cardList);
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    } else if (sosyo.hasCardOtherThanpointvaluenonfive(cardList)){
                        partnerPlayedCard = sosyo.getCardOtherThanpointvaluenonfive(cardList);
                        ResetPartnerCard();
                        return partnerPlayedCard;
                    } else if (sosyo.hasCardOtherThankalinitidi(cardList)) {
                        partnerPlayedCard = sosyo.getCardOtherThankalinitidi(cardList);
                    }

                    ResetPartnerCard();
                    return partnerPlayedCard;

                }

            }

        }

    }

}
