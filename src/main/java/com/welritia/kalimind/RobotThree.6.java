package com.welritia.kalimind;

import java.util.ArrayList;

/**
 * Holds the card-choice rules used by getOnThirdTurnCard. Cards are strings of the form
 * color-value, such as "K-14" or "K-3". Every test on them is a substring check with contains, so
 * a marker like "14", "5" or "K-3" must not match part of another card string.
 */
public class RobotThree {


    /**
     * getOnThirdTurnCard dereferences sosyo on its first line, so sosyo must be assigned before
     * that method runs.
     */
    private Sosyo sosyo;
    /**
     * Card tied to the first declared partner, or "N" when none is known. It pairs with
     * sosyo.isPartnerDeclared and activity.partner_icon.
     */
    private String partnerCard = "N";
    /**
     * Card tied to the second declared partner, or "N" when none is known. It pairs with
     * isPartnerDeclared2 and partner_icon2. Each rule block below exists once per slot, so edit
     * both copies together.
     */
    private String partnerCard2 = "N";
    /**
     * Picks the card to play from cards, given what is already in sosyo.uttarCards. Rule blocks
     * are tried in a fixed order and the first that matches returns, so moving a block changes
     * which card wins when several apply. Every exit calls ResetPartnerCard() right before
     * returning, and any new exit should do the same. Both the follow branch and the no-follow
     * branch end in unconditional returns, so the method never falls off the end.
     */
    private String getOnThirdTurnCard(ArrayList<String> cards, boolean isPartnerShown) {
        // Precondition: uttarCards holds at least one card, because get(0) throws
        // IndexOutOfBoundsException on an empty list. This first played card sets the led color
        // used throughout.
        String uttar_color = sosyo.uttarCards.get(0);
        String color = sosyo.getCardColor(sosyo.uttarCards.get(0));
        // This is the high card value as a string, because the threshold helpers take values as
        // strings. A value of 12, for example, becomes "12".
        String highest_value = String.valueOf(sosyo.findHighCardInChaal());

        // Writes the first partner slot to standard output on every call.
        System.out.println("THIRD   ::::: " + partnerCard);

        // Split on whether the hand can follow the led color. Everything up to the matching else
        // assumes cards holds that color. The else branch handles a hand without it.
        if (sosyo.hasColorCard(cards, color)) {

            // This is the first pass for the first partner and needs both a real card and the
            // declared flag. Its sub-rules check that the partner's card is top by lannetra before
            // giving "K-3", a card above 10 or a 5.
            if (!partnerCard.equals("N") && sosyo.isPartnerDeclared) {
                // The partner holds the lannetra 14 and it is the top lannetra card in the round.
                if (partnerCard.contains(sosyo.lannetraColor + "-14") && sosyo.findHighCardInChaalCardbyHukum().contains(partnerCard)) {

                    // "K-3" goes first, but only when K is led and howmuchKAcePlayed is at least
                    // 3.
                    if (sosyo.hasCard(cards, "3", ("K")) && color.equals("K") && (sosyo.activity.howmuchKAcePlayed >= 3)) {
                        String partner_card = sosyo.getCard(cards, "3", ("K"));
                        ResetPartnerCard();
                        return partner_card;
                    }
                    // Otherwise give a led-color card above 10, then a 5 of that color. If neither
                    // exists, fall through to the next rule block.
                    if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                        String card = sosyo.getHigherCardThanThis(cards, color, "10");
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.hasCard(cards, "5", color)) {
                        String card = sosyo.getCard(cards, "5", color);
                        ResetPartnerCard();
                        return card;
                    }
                } else if (partnerCard.contains(sosyo.lannetraColor) && !color.equals(sosyo.lannetraColor) && partnerCard.contains(sosyo.findHighCardInChaalCardbyHukum())) {
                    if (partnerCard.contains(sosyo.findHighCardInChaalCardbyHukum())) {
                        if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, color, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    }
                } else if (partnerCard.contains("14")) {
                    if (sosyo.getCardColor(partnerCard).equals("K") && !sosyo.activity.KAPAT[0]) {
                        if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, color, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (sosyo.getCardColor(partnerCard).equals("L") && !sosyo.activity.KAPAT[1]) {
                        if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, color, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (sosyo.getCardColor(partnerCard).equals("S") && !sosyo.activity.KAPAT[2]) {
                        if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, color, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (sosyo.getCardColor(partnerCard).equals("F") && !sosyo.activity.KAPAT[3]) {
                        if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, color, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    }
                }
            }
            // This is the first pass for the second partner, with the same rules using
            // partnerCard2 and isPartnerDeclared2.
            if (sosyo.hasColorCard(cards, color)) {
                if (!partnerCard2.equals("N") && sosyo.isPartnerDeclared2) {
                    if (partnerCard2.contains(sosyo.lannetraColor + "-14") && sosyo.findHighCardInChaalCardbyHukum().contains(partnerCard2)) {

                        if (sosyo.hasCard(cards, "3", ("K")) && color.equals("K") && (sosyo.activity.howmuchKAcePlayed >= 3)) {
                            String partner_card = sosyo.getCard(cards, "3", ("K"));
                            ResetPartnerCard();
                            return partner_card;
                        }
                        if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, color, "10");
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasCard(cards, "5", color)) {
                            String card = sosyo.getCard(cards, "5", color);
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (partnerCard2.contains(sosyo.lannetraColor) && !color.equals(sosyo.lannetraColor) && partnerCard2.contains(sosyo.findHighCardInChaalCardbyHukum())) {
                        if (partnerCard2.contains(sosyo.findHighCardInChaalCardbyHukum())) {
                            if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                                String card = sosyo.getHigherCardThanThis(cards, color, "10");
                                ResetPartnerCard();
                                return card;
                            }
                        }
                    } else if (partnerCard2.contains("14")) {
                        if (sosyo.getCardColor(partnerCard2).equals("K") && !sosyo.activity.KAPAT[0]) {
                            if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                                String card = sosyo.getHigherCardThanThis(cards, color, "10");
                                ResetPartnerCard();
                                return card;
                            }
                        } else if (sosyo.getCardColor(partnerCard2).equals("L") && !sosyo.activity.KAPAT[1]) {
                            if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                                String card = sosyo.getHigherCardThanThis(cards, color, "10");
                                ResetPartnerCard();
                                return card;
                            }
                        } else if (sosyo.getCardColor(partnerCard2).equals("S") && !sosyo.activity.KAPAT[2]) {
                            if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                                String card = sosyo.getHigherCardThanThis(cards, color, "10");
                                ResetPartnerCard();
                                return card;
                            }
                        } else if (sosyo.getCardColor(partnerCard2).equals("F") && !sosyo.activity.KAPAT[3]) {
                            if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                                String card = sosyo.getHigherCardThanThis(cards, color, "10");
                                ResetPartnerCard();
                                return card;
                            }
                        }
                    }
                }
            }
            // This is the second pass for the first partner. Only the declared flag is required,
            // and the lannetra-14 rule no longer needs the partner's card to be top by lannetra. While
            // partnerCard is still "N", the lannetra-14 test and the "14" test are both false.
            if (sosyo.hasColorCard(cards, color)) {
                if (sosyo.isPartnerDeclared) {
                    if (partnerCard.contains(sosyo.lannetraColor + "-14")) {

                        if (sosyo.hasCard(cards, "3", ("K")) && color.equals("K") && (sosyo.activity.howmuchKAcePlayed >= 3)) {
                            String partner_card = sosyo.getCard(cards, "3", ("K"));
                            ResetPartnerCard();
                            return partner_card;
                        }

                        if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, color, "10");
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasCard(cards, "5", color)) {
                            String card = sosyo.getCard(cards, "5", color);
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (partnerCard.contains(sosyo.lannetraColor) && !color.equals(sosyo.lannetraColor)) {
                        if (partnerCard.contains(sosyo.findHighCardInChaalCardbyHukum())) {
                            if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                                String card = sosyo.getHigherCardThanThis(cards, color, "10");
                                ResetPartnerCard();
                                return card;
                            }
                        }
                    } else if (partnerCard.contains("14")) {
                        if (sosyo.getCardColor(partnerCard).equals("K") && !sosyo.activity.KAPAT[0]) {
                            if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                                String card = sosyo.getHigherCardThanThis(cards, color, "10");
                                ResetPartnerCard();
                                return card;
                            }
                        } else if (sosyo.getCardColor(partnerCard).equals("L") && !sosyo.activity.KAPAT[1]) {
                            if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                                String card = sosyo.getHigherCardThanThis(cards, color, "10");
                                ResetPartnerCard();
                                return card;
                            }
                        } else if (sosyo.getCardColor(partnerCard).equals("S") && !sosyo.activity.KAPAT[2]) {
                            if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                                String card = sosyo.getHigherCardThanThis(cards, color, "10");
                                ResetPartnerCard();
                                return card;
                            }
                        } else if (sosyo.getCardColor(partnerCard).equals("F") && !sosyo.activity.KAPAT[3]) {
                            if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                                String card = sosyo.getHigherCardThanThis(cards, color, "10");
                                ResetPartnerCard();
                                return card;
                            }
                        }
                    }
                }
            }

            // This is the second pass for the second partner and mirrors the first partner's
            // second pass.
            if (sosyo.hasColorCard(cards, color)) {
                if (sosyo.isPartnerDeclared2) {
                    if (partnerCard2.contains(sosyo.lannetraColor + "-14")) {

                        if (sosyo.hasCard(cards, "3", ("K")) && color.equals("K") && (sosyo.activity.howmuchKAcePlayed >= 3)) {
                            String partner_card = sosyo.getCard(cards, "3", ("K"));
                            ResetPartnerCard();
                            return partner_card;
                        }

                        if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, color, "10");
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasCard(cards, "5", color)) {
                            String card = sosyo.getCard(cards, "5", color);
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (partnerCard2.contains(sosyo.lannetraColor) && !color.equals(sosyo.lannetraColor)) {
                        if (partnerCard2.contains(sosyo.findHighCardInChaalCardbyHukum())) {
                            if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                                String card = sosyo.getHigherCardThanThis(cards, color, "10");
                                ResetPartnerCard();
                                return card;
                            }
                        }
                    } else if (partnerCard2.contains("14")) {
                        if (sosyo.getCardColor(partnerCard2).equals("K") && !sosyo.activity.KAPAT[0]) {
                            if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                                String card = sosyo.getHigherCardThanThis(cards, color, "10");
                                ResetPartnerCard();
                                return card;
                            }
                        } else if (sosyo.getCardColor(partnerCard2).equals("L") && !sosyo.activity.KAPAT[1]) {
                            if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                                String card = sosyo.getHigherCardThanThis(cards, color, "10");
                                ResetPartnerCard();
                                return card;
                            }
                        } else if (sosyo.getCardColor(partnerCard2).equals("S") && !sosyo.activity.KAPAT[2]) {
                            if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                                String card = sosyo.getHigherCardThanThis(cards, color, "10");
                                ResetPartnerCard();
                                return card;
                            }
                        } else if (sosyo.getCardColor(partnerCard2).equals("F") && !sosyo.activity.KAPAT[3]) {
                            if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                                String card = sosyo.getHigherCardThanThis(cards, color, "10");
                                ResetPartnerCard();
                                return card;
                            }
                        }
                    }
                }
            }

            // The first partner holds a 14 and no lannetra card is in the round. Give a card above 10
            // while that color's KAPAT is false. If K is led and howmuchKAcePlayed is exactly 2,
            // "K-3" goes first.
            if (sosyo.isPartnerDeclared && !partnerCard.equals("N")) {
                if (partnerCard.contains("14") && !sosyo.isHukumCardInChaal()) {

                    if (sosyo.getCardColor(partnerCard).equals("K") && !sosyo.activity.KAPAT[0]) {
                        if (color.equals("K") && sosyo.hasCard(cards, "3", (color)) && (sosyo.activity.howmuchKAcePlayed == 2)) {
                            String card = sosyo.getCard(cards, "3", (color));
                            ResetPartnerCard();
                            return card;
                        }
                        if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, color, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (sosyo.getCardColor(partnerCard).equals("L") && !sosyo.activity.KAPAT[1]) {
                        if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, color, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (sosyo.getCardColor(partnerCard).equals("S") && !sosyo.activity.KAPAT[2]) {
                        if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, color, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (sosyo.getCardColor(partnerCard).equals("F") && !sosyo.activity.KAPAT[3]) {
                        if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, color, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    }
                }
            }

            // Mirror for the second partner, except that the "K-3" rule here needs
            // howmuchKAcePlayed above 2.
            if (sosyo.isPartnerDeclared2 && !partnerCard2.equals("N")) {
                if (partnerCard2.contains("14") && !sosyo.isHukumCardInChaal()) {

                    if (sosyo.getCardColor(partnerCard2).equals("K") && !sosyo.activity.KAPAT[0]) {
                        if (color.equals("K") && sosyo.hasCard(cards, "3", (color)) && (sosyo.activity.howmuchKAcePlayed > 2)) {
                            String card = sosyo.getCard(cards, "3", (color));
                            ResetPartnerCard();
                            return card;
                        }
                        if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, color, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (sosyo.getCardColor(partnerCard2).equals("L") && !sosyo.activity.KAPAT[1]) {
                        if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, color, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (sosyo.getCardColor(partnerCard2).equals("S") && !sosyo.activity.KAPAT[2]) {
                        if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, color, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (sosyo.getCardColor(partnerCard2).equals("F") && !sosyo.activity.KAPAT[3]) {
                        if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, color, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    }
                }
            }

            // The led card is a 14 and its color matches the card on partner_icon. If the hand
            // holds that exact card, it is played.
            if (sosyo.hasColorCard(cards, color)) {
                if (sosyo.uttarCards.get(0).contains("14")) {
                    // The tag of partner_icon holds a card string. Its color and value are split
                    // out to look up the same card in the hand.
                    if (isPartnerShown && sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equals(color)) {
                        if (sosyo.hasCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString())) && sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equalsIgnoreCase(color)) {

                            // When lannetraColor is K and howmuchKAcePlayed is 2, "K-3" is given
                            // before the matched card.
                            if (sosyo.lannetraColor.equals("K") && sosyo.hasCard(cards, "3", ("K")) && color.equals("K") && (sosyo.activity.howmuchKAcePlayed == 2)) {
                                String partner_card = sosyo.getCard(cards, "3", ("K"));
                                ResetPartnerCard();
                                return partner_card;
                            }
                            String card = sosyo.getCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
                            ResetPartnerCard();
                            return card;

                        }
                    }
                } else {
                    // Lannetra is in the round or was led, and the top card contains partnerCard.
                    // Hand over the card matching partner_icon if it is of the led color.
                    if ((sosyo.hasHukumInChhal() || color.equalsIgnoreCase(sosyo.lannetraColor)) && sosyo.findHighCardInChaalCard().contains(partnerCard)) {
                        // This reads the tag of partner_icon even when isPartnerShown is false, so
                        // the icon must carry a card string as its tag whenever this line is
                        // reached. getTag().toString() throws if no tag is set.
                        if (sosyo.hasCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString())) && sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equalsIgnoreCase(color)) {
                            String card = sosyo.getCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
                            ResetPartnerCard();
                            return card;
                        }
                    }
                }
            }
            // Mirror for partner_icon2 and partnerCard2. Both icon blocks are gated by the same
            // isPartnerShown.
            if (sosyo.hasColorCard(cards, color)) {
                if (sosyo.uttarCards.get(0).contains("14")) {
                    if (isPartnerShown && sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()).equals(color)) {
                        if (sosyo.hasCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon2.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString())) && sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()).equalsIgnoreCase(color)) {

                            if (sosyo.lannetraColor.equals("K") && sosyo.hasCard(cards, "3", ("K")) && color.equals("K") && (sosyo.activity.howmuchKAcePlayed == 2)) {
                                String partner_card = sosyo.getCard(cards, "3", ("K"));
                                ResetPartnerCard();
                                return partner_card;
                            }
                            String card = sosyo.getCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon2.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()));
                            ResetPartnerCard();
                            return card;

                        }
                    }
                } else {
                    if ((sosyo.hasHukumInChhal() || color.equalsIgnoreCase(sosyo.lannetraColor)) && sosyo.findHighCardInChaalCard().contains(partnerCard2)) {
                        if (sosyo.hasCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon2.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString())) && sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()).equalsIgnoreCase(color)) {
                            String card = sosyo.getCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon2.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()));
                            ResetPartnerCard();
                            return card;
                        }
                    }
                }
            }
            // A 14 is in the round and either no lannetra card has been played or lannetra was led. Play
            // from getCardOtherThanpointvaluecolor, then from
            // getCardOtherThanpointvaluenonfiveColor. If both fail, continue.
            if ((!sosyo.isHukumCardInChaal() || color.equals(sosyo.lannetraColor)) && sosyo.hasUttarCardContains("14")) {
                if (sosyo.hasCardOtherThanpointvaluecolor(cards, color)) {
                    String card = sosyo.getCardOtherThanpointvaluecolor(cards, color);
                    ResetPartnerCard();
                    return card;
                } else if (sosyo.hasCardOtherThanpointvaluenonfiveColor(cards, color)) {
                    String card = sosyo.getCardOtherThanpointvaluenonfiveColor(cards, color);
                    ResetPartnerCard();
                    return card;
                }
            }

            // "K-3" has already been played in this round.
            if (sosyo.hasUttarCardContains("K-3")) {
                if (color.equals(sosyo.lannetraColor)) {
                    // Play what getAce returns for lannetraColor while that color's KAPAT entry is
                    // false. The four tests differ only in color and index.
                    if (sosyo.lannetraColor.equals("K") && sosyo.hasAce(cards, "K") && !sosyo.activity.KAPAT[0]) {
                        String card = sosyo.getAce(cards, "K");
                        ResetPartnerCard();
                        return card;
                    }
                    if (sosyo.lannetraColor.equals("L") && sosyo.hasAce(cards, "L") && !sosyo.activity.KAPAT[1]) {
                        String card = sosyo.getAce(cards, "L");
                        ResetPartnerCard();
                        return card;
                    }
                    if (sosyo.lannetraColor.equals("S") && sosyo.hasAce(cards, "S") && !sosyo.activity.KAPAT[2]) {
                        String card = sosyo.getAce(cards, "S");
                        ResetPartnerCard();
                        return card;
                    }
                    if (sosyo.lannetraColor.equals("F") && sosyo.hasAce(cards, "F") && !sosyo.activity.KAPAT[3]) {
                        String card = sosyo.getAce(cards, "F");
                        ResetPartnerCard();
                        return card;
                    }

                    // Try to beat the highest lannetra card already played. Example: if that card is
                    // "S-11", getCardValue gives 11 and the threshold passed is "11".
                    if (sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, String.valueOf(sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor))))) {
                        String card = sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, String.valueOf(sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor))));
                        ResetPartnerCard();
                        return card;
                    }

                    // Next, a led-color card above 5. Failing that, the lowest card, swapped for a
                    // K above 4 when it is "K-3".
                    if (sosyo.hasHigherCardThanThis(cards, color, "5")) {
                        String card = sosyo.getHigherCardThanThis(cards, color, "5");
                        ResetPartnerCard();
                        return card;

                    } else {
                        String card = sosyo.getLowestCards(cards, color);
                        // This "K-3" guard recurs across the method. When the chosen card is "K-3"
                        // and the hand has a card above the threshold, that card replaces it. Here
                        // the threshold is "4" in color "K".
                        if (card.contains("K-3") && sosyo.hasHigherCardThanThis(cards, "K", "4")) {
                            card = sosyo.getHigherCardThanThis(cards, "K", "4");
                            ResetPartnerCard();
                            return card;
                        }
                        ResetPartnerCard();
                        return card;
                    }

                } else if (sosyo.hasHukumInChhal()) {
                    if (sosyo.isPartnerDeclared && !partnerCard.equals("N")) {


                        // If the first partner's card lacks lannetraColor, nothing returns here and
                        // control goes on to the rules after this block.
                        if (partnerCard.contains(sosyo.lannetraColor)) {

                            if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                                String card = sosyo.getHigherCardThanThis(cards, color, "10");
                                ResetPartnerCard();
                                return card;
                            } else if (sosyo.hasHigherCardThanThis(cards, color, "5")) {
                                String card = sosyo.getHigherCardThanThis(cards, color, "5");
                                ResetPartnerCard();
                                return card;
                            } else {
                                String card = sosyo.getLowestCards(cards, color);
                                if (card.contains("K-3") && sosyo.hasHigherCardThanThis(cards, "K", "4")) {
                                    card = sosyo.getHigherCardThanThis(cards, "K", "4");
                                    ResetPartnerCard();
                                    return card;
                                }
                                ResetPartnerCard();
                                return card;
                            }
                        }
                    } else {
                        // Neither partner slot has a real card: play the lowest card of the led
                        // color after the swaps. If the second partner has a real card that lacks
                        // lannetraColor, nothing returns in this block and control goes on to the
                        // led-color rules below.
                        if (!sosyo.isPartnerDeclared2 || partnerCard2.equals("N")) {
                            String card = sosyo.getLowestCards(cards, color);
                            if (card.contains("K-3") || card.contains("5")) {
                                if (card.contains("K-3") && sosyo.hasHigherCardThanThis(cards, color, "4")) {
                                    card = sosyo.getHigherCardThanThis(cards, color, "4");
                                }
                                // The 5 is swapped only if the card returned for threshold "6" has
                                // getCardValue below 10. Example: if the lowest card is "L-5" and
                                // the helper returns "L-8", "L-8" is played. If it returns "L-12",
                                // the 5 stays. This check runs on the card left by the "K-3" swap
                                // above.
                                if (card.contains("5") && sosyo.hasHigherCardThanThis(cards, color, "6") && sosyo.getCardValue(sosyo.getHigherCardThanThis(cards, color, "6")) < 10) {
                                    card = sosyo.getHigherCardThanThis(cards, color, "6");
                                }
                            }
                            ResetPartnerCard();
                            return card;

                        } else {
                            if (partnerCard2.contains(sosyo.lannetraColor)) {

                                if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                                    String card = sosyo.getHigherCardThanThis(cards, color, "10");
                                    ResetPartnerCard();
                                    return card;
                                } else if (sosyo.hasHigherCardThanThis(cards, color, "5")) {
                                    String card = sosyo.getHigherCardThanThis(cards, color, "5");
                                    ResetPartnerCard();
                                    return card;
                                } else {
                                    String card = sosyo.getLowestCards(cards, color);
                                    if (card.contains("K-3") && sosyo.hasHigherCardThanThis(cards, "K", "4")) {
                                        card = sosyo.getHigherCardThanThis(cards, "K", "4");
                                        ResetPartnerCard();
                                        return card;
                                    }
                                    ResetPartnerCard();
                                    return card;
                                }
                            }

                        }

                    }
                }
            }



            // Lannetra was led.
            if (color.equals(sosyo.lannetraColor)) {
                // Both partners are declared: beat the current top card if the hand can.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (sosyo.hasHigherCardThanThis(cards, color, String.valueOf(sosyo.getCardValue(sosyo.findHighCardInChaalCard())))) {
                        String cd = sosyo.getHigherCardThanThis(cards, color, String.valueOf(sosyo.getCardValue(sosyo.findHighCardInChaalCard())));
                        // A card that beats the top card but has value 14 is played only when that
                        // color's isfirst flag is set or the hand holds that 14. Otherwise the
                        // lowest card of the color is played, after the "K-3" and 5 swaps.
                        if (sosyo.getCardValue(cd) == 14) {
                            if (sosyo.getCardColor(cd).equals("K")) {
                                if (sosyo.isfirstkaliAcesend || sosyo.activity.isContains(cards, "K-14")) {
                                    ResetPartnerCard();
                                    return cd;
                                }
                            }
                            if (sosyo.getCardColor(cd).equals("L")) {
                                if (sosyo.isfirstlalAcesend || sosyo.activity.isContains(cards, "L-14")) {
                                    ResetPartnerCard();
                                    return cd;
                                }
                            }
                            if (sosyo.getCardColor(cd).equals("F") && sosyo.isfirstfullyAcesend || sosyo.activity.isContains(cards, "F-14")) {
                                ResetPartnerCard();
                                return cd;
                            }
                            if (sosyo.getCardColor(cd).equals("S") && sosyo.isfirstcircuitAcesend || sosyo.activity.isContains(cards, "S-14")) {
                                ResetPartnerCard();
                                return cd;
                            }
                            String card = sosyo.getLowestCards(cards, color);
                            if (card.contains("K-3") && sosyo.hasHigherCardThanThis(cards, color, "4")) {
                                card = sosyo.getHigherCardThanThis(cards, color, "4");
                                ResetPartnerCard();
                                return card;
                            }
                            if (card.contains("5") && sosyo.hasCardOtherThanpointvaluecolor(cards, color)) {
                                String c = sosyo.getCardOtherThanpointvaluecolor(cards, color);
                                ResetPartnerCard();
                                return c;
                            }
                            ResetPartnerCard();
                            return card;
                        }

                        ResetPartnerCard();
                        return cd;
                    } else if (sosyo.findHighCardInChaalCard().contains(partnerCard)) {
                        if (color.equals("K") && !sosyo.activity.KAPAT[0]) {
                            if (sosyo.hasCard(cards, "3", "K")) {
                                String card = sosyo.getCard(cards, "3", "K");
                                ResetPartnerCard();
                                return card;
                            }

                        }
                        if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, color, "10");
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasHigherCardThanThis(cards, color, "5")) {
                            String card = sosyo.getHigherCardThanThis(cards, color, "5");
                            ResetPartnerCard();
                            return card;
                        }
                    }
                }

                // The hand holds the partner_icon card and a 14 is in the round. Give "K-3" when K
                // is led and howmuchKAcePlayed is above 2, then the icon card if it is of the led
                // color, then a card above 10.
                if (isPartnerShown && sosyo.hasCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString())) && sosyo.hasUttarCardContains("14")) {

                    if (sosyo.hasCard(cards, "3", (color)) && color.equals("K") && (sosyo.activity.howmuchKAcePlayed > 2)) {
                        String card = sosyo.getCard(cards, "3", (color));
                        ResetPartnerCard();
                        return card;
                    }
                    if (sosyo.hasCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString())) && color.equals(sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))) {
                        String card = sosyo.getCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
                        ResetPartnerCard();
                        return card;
                    }
                    if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                        String card = sosyo.getHigherCardThanThis(cards, color, "10");
                        ResetPartnerCard();
                        return card;
                    }
                }
                // Mirror for partner_icon2.
                if (isPartnerShown && sosyo.hasCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon2.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString())) && sosyo.hasUttarCardContains("14")) {

                    if (sosyo.hasCard(cards, "3", (color)) && color.equals("K") && (sosyo.activity.howmuchKAcePlayed > 2)) {
                        String card = sosyo.getCard(cards, "3", (color));
                        ResetPartnerCard();
                        return card;
                    }
                    if (sosyo.hasCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon2.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString())) && color.equals(sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()))) {
                        String card = sosyo.getCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon2.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()));
                        ResetPartnerCard();
                        return card;
                    }
                    if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                        String card = sosyo.getHigherCardThanThis(cards, color, "10");
                        ResetPartnerCard();
                        return card;
                    }
                }
                if (sosyo.hasHigherCardThanThis(cards, color, String.valueOf(sosyo.getCardValue(sosyo.findHighCardInChaalCard())))) {
                    String cd = sosyo.getHigherCardThanThis(cards, color, String.valueOf(sosyo.getCardValue(sosyo.findHighCardInChaalCard())));
                    // A 14 is played only when the count in activity for its color is above 2 or
                    // the hand holds that 14. Otherwise the lowest card, with the same swaps as
                    // the both-partners block above.
                    if (sosyo.getCardValue(cd) == 14) {
                        if (sosyo.getCardColor(cd).equals("K")) {
                            if ((sosyo.activity.howmuchKAcePlayed > 2) || (sosyo.activity.isContains(cards, "K-14"))) {
                                ResetPartnerCard();
                                return cd;
                            }
                        }
                        if (sosyo.getCardColor(cd).equals("L")) {
                            if ((sosyo.activity.howmuchLAcePlayed > 2) || (sosyo.activity.isContains(cards, "L-14"))) {
                                ResetPartnerCard();
                                return cd;
                            }
                        }
                        if (sosyo.getCardColor(cd).equals("F") && sosyo.activity.howmuchFAcePlayed > 2 || sosyo.activity.isContains(cards, "F-14")) {
                            ResetPartnerCard();
                            return cd;
                        }
                        if (sosyo.getCardColor(cd).equals("S") && sosyo.activity.howmuchSAcePlayed > 2 || sosyo.activity.isContains(cards, "S-14")) {
                            ResetPartnerCard();
                            return cd;
                        }
                        String card = sosyo.getLowestCards(cards, color);
                        if (card.contains("K-3") && sosyo.hasHigherCardThanThis(cards, color, "4")) {
                            card = sosyo.getHigherCardThanThis(cards, color, "4");
                            ResetPartnerCard();
                            return card;
                        }
                        if (card.contains("5") && sosyo.hasCardOtherThanpointvaluecolor(cards, color)) {
                            String c = sosyo.getCardOtherThanpointvaluecolor(cards, color);
                            ResetPartnerCard();
                            return c;
                        }
                        ResetPartnerCard();
                        return card;
                    }

                    ResetPartnerCard();
                    return cd;
                } else {

                    // The hand cannot beat the top card: play the lowest lannetra card. "K-3" is
                    // swapped for a K above 4, and a 5 for the getCardOtherThanpointvaluecolor
                    // card when one exists.
                    String c = sosyo.getLowestCards(cards, sosyo.lannetraColor);
                    if (c.contains("K-3") && sosyo.hasHigherCardThanThis(cards, "K", "4")) {
                        String cd = sosyo.getHigherCardThanThis(cards, "K", "4");
                        ResetPartnerCard();
                        return cd;
                    } else {
                        if (c.contains("5") && sosyo.hasCardOtherThanpointvaluecolor(cards, sosyo.lannetraColor))
                            c = sosyo.getCardOtherThanpointvaluecolor(cards, sosyo.lannetraColor);
                        ResetPartnerCard();
                        return c;
                    }
                }

            } else if (sosyo.hasHukumInChhal()) {
                if (sosyo.isPartnerDeclared) {
                    // The partner holds lannetra: give a card above 10, then a 5 of the led color,
                    // else the lowest card with the "K-3" swap.
                    if (partnerCard.contains(sosyo.lannetraColor)) {


                        if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, color, "10");
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasCard(cards, "5", color)) {
                            String card = sosyo.getCard(cards, "5", color);
                            ResetPartnerCard();
                            return card;
                        } else {
                            String card = sosyo.getLowestCards(cards, color);
                            if (card.contains("K-3") && sosyo.hasHigherCardThanThis(cards, "K", "4")) {
                                card = sosyo.getHigherCardThanThis(cards, "K", "4");
                                ResetPartnerCard();
                                return card;
                            }
                            ResetPartnerCard();
                            return card;
                        }
                    } else {
                        String card = sosyo.getLowestCards(cards, color);
                        if (card.contains("K-3") && sosyo.hasHigherCardThanThis(cards, color, "4")) {
                            card = sosyo.getHigherCardThanThis(cards, color, "4");
                        }
                        if (card.contains("5") && sosyo.hasHigherCardThanThis(cards, color, "6") && sosyo.getCardValue(sosyo.getHigherCardThanThis(cards, color, "6")) < 10) {
                            card = sosyo.getHigherCardThanThis(cards, color, "6");
                        }
                        ResetPartnerCard();
                        return card;
                    }
                }
            }

            // These are the last rules of the follow branch, and each of the three arms returns.
            if (uttar_color.equals(sosyo.lannetraColor) && sosyo.hasHigherCardThanThis(cards, color, highest_value)) {
                String card = sosyo.getHigherCardThanThis(cards, color, highest_value);
                if (card.contains("K-3")) {
                    if (sosyo.hasHigherCardThanThis(cards, color, "4")) {
                        card = sosyo.getHigherCardThanThis(cards, color, "4");
                    }
                    if (card.contains("5") && sosyo.hasHigherCardThanThis(cards, color, "6") && sosyo.getCardValue(sosyo.getHigherCardThanThis(cards, color, "6")) < 10) {
                        card = sosyo.getHigherCardThanThis(cards, color, "6");
                    }
                }

                ResetPartnerCard();
                return card;

            } else if (sosyo.hasHukumInChhal()) {

                String card = sosyo.getLowestCards(cards, color);
                if (card.contains("K-3")) {
                    if (sosyo.hasHigherCardThanThis(cards, color, "4")) {
                        card = sosyo.getHigherCardThanThis(cards, color, "4");
                    }
                    if (card.contains("5") && sosyo.hasHigherCardThanThis(cards, color, "6") && sosyo.getCardValue(sosyo.getHigherCardThanThis(cards, color, "6")) < 10) {
                        card = sosyo.getHigherCardThanThis(cards, color, "6");
                    }
                }
                ResetPartnerCard();
                return card;

            } else {
                // No lannetra has been played: beat highest_value if possible. When both partnerCard
                // and the chosen card are 14s, a card above 10 or a 5 is preferred instead.
                if (sosyo.hasHigherCardThanThis(cards, color, highest_value)) {
                    String card = sosyo.getHigherCardThanThis(cards, color, highest_value);
                    if (partnerCard.contains("14") && card.contains("14")) {
                        if (sosyo.hasHigherCardThanThis(cards, color, "10")) {
                            String c = sosyo.getHigherCardThanThis(cards, color, "10");
                            ResetPartnerCard();
                            return c;
                        } else if (sosyo.hasCard(cards, "5", color)) {
                            String c = sosyo.getCard(cards, "5", color);
                            ResetPartnerCard();
                            return c;
                        }

                    }
                    ResetPartnerCard();
                    return card;
                } else {
                    // The hand cannot beat the top card: use getCardOtherThanpointvaluecolor
                    // first, else the lowest card with swaps.
                    if (sosyo.hasCardOtherThanpointvaluecolor(cards, color)) {
                        String card = sosyo.getCardOtherThanpointvaluecolor(cards, color);
                        ResetPartnerCard();
                        return card;
                    } else {
                        String card = sosyo.getLowestCards(cards, color);
                        if (card.contains("K-3")) {
                            if (sosyo.hasHigherCardThanThis(cards, color, "4")) {
                                card = sosyo.getHigherCardThanThis(cards, color, "4");
                            }
                            if (card.contains("5") && sosyo.hasHigherCardThanThis(cards, color, "6") && sosyo.getCardValue(sosyo.getHigherCardThanThis(cards, color, "6")) < 10) {
                                card = sosyo.getHigherCardThanThis(cards, color, "6");
                            }
                        }
                        ResetPartnerCard();
                        return card;

                    }
                }
            }
        } else {
            // The hand has no card of the led color.
            if (sosyo.hasHukumInChhal()) {
                // The first partner's lannetra card is the top lannetra card of the round. Try a card
                // above 10 with "N" in the color slot of the helper, then any 5 through the
                // two-argument hasCard, then "K-3". If none exists, control continues.
                if (sosyo.isPartnerDeclared && !partnerCard.equals("N") && partnerCard.contains(sosyo.lannetraColor) && sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor).contains(partnerCard)) {
                    if (sosyo.hasHigherCardThanThis(cards, "N", "10")) {
                        String card = sosyo.getHigherCardThanThis(cards, "N", "10");
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.hasCard(cards, "5")) {
                        String card = sosyo.getCard(cards, "5");
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.hasCard(cards, "3", ("K"))) {
                        String card = sosyo.getCard(cards, "3", ("K"));
                        ResetPartnerCard();
                        return card;
                    }
                }
                // Mirror of the block above for the second partner slot.
                if (sosyo.isPartnerDeclared2 && !partnerCard2.equals("N") && partnerCard2.contains(sosyo.lannetraColor) && sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor).contains(partnerCard2)) {
                    if (sosyo.hasHigherCardThanThis(cards, "N", "10")) {
                        String card = sosyo.getHigherCardThanThis(cards, "N", "10");
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.hasCard(cards, "5")) {
                        String card = sosyo.getCard(cards, "5");
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.hasCard(cards, "3", ("K"))) {
                        String card = sosyo.getCard(cards, "3", ("K"));
                        ResetPartnerCard();
                        return card;
                    }
                }


            }
            // The first partner's card is top in the led color and no lannetra has been played. "K-3"
            // is given whatever color was led, as long as the led color's KAPAT entry is false.
            // The four blocks differ only in the KAPAT index they read.
            if (sosyo.isPartnerDeclared && !partnerCard.equals("N") && sosyo.getHighestCard(sosyo.uttarCards, color).contains(partnerCard) && !sosyo.hasHukumInChhal()) {
                if (color.equals("K") && !sosyo.activity.KAPAT[0]) {

                    if (sosyo.hasCard(cards, "3", ("K"))) {
                        String card = sosyo.getCard(cards, "3", ("K"));
                        ResetPartnerCard();
                        return card;
                    }

                }
                if (color.equals("L") && !sosyo.activity.KAPAT[1]) {

                    if (sosyo.hasCard(cards, "3", ("K"))) {
                        String card = sosyo.getCard(cards, "3", ("K"));
                        ResetPartnerCard();
                        return card;
                    }

                }
                if (color.equals("S") && !sosyo.activity.KAPAT[2]) {

                    if (sosyo.hasCard(cards, "3", ("K"))) {
                        String card = sosyo.getCard(cards, "3", ("K"));
                        ResetPartnerCard();
                        return card;
                    }

                }
                if (color.equals("F") && !sosyo.activity.KAPAT[3]) {

                    if (sosyo.hasCard(cards, "3", ("K"))) {
                        String card = sosyo.getCard(cards, "3", ("K"));
                        ResetPartnerCard();
                        return card;
                    }

                }
            }
            // Mirror of the block above for partnerCard2 and isPartnerDeclared2.
            if (sosyo.isPartnerDeclared2 && !partnerCard2.equals("N") && sosyo.getHighestCard(sosyo.uttarCards, color).contains(partnerCard2) && !sosyo.hasHukumInChhal()) {
                if (color.equals("K") && !sosyo.activity.KAPAT[0]) {

                    if (sosyo.hasCard(cards, "3", ("K"))) {
                        String card = sosyo.getCard(cards, "3", ("K"));
                        ResetPartnerCard();
                        return card;
                    }

                }
                if (color.equals("L") && !sosyo.activity.KAPAT[1]) {

                    if (sosyo.hasCard(cards, "3", ("K"))) {
                        String card = sosyo.getCard(cards, "3", ("K"));
                        ResetPartnerCard();
                        return card;
                    }

                }
                if (color.equals("S") && !sosyo.activity.KAPAT[2]) {

                    if (sosyo.hasCard(cards, "3", ("K"))) {
                        String card = sosyo.getCard(cards, "3", ("K"));
                        ResetPartnerCard();
                        return card;
                    }

                }
                if (color.equals("F") && !sosyo.activity.KAPAT[3]) {

                    if (sosyo.hasCard(cards, "3", ("K"))) {
                        String card = sosyo.getCard(cards, "3", ("K"));
                        ResetPartnerCard();
                        return card;
                    }

                }
            }

            // The hand holds lannetra.
            if (sosyo.hasColorCard(cards, sosyo.lannetraColor)) {
                // When none of the played cards contains the listed markers, give the smallest
                // card. "K-3" is swapped for a card above 3 and a 5 for a card above 5, both with
                // "N" in the color slot.
                if (!sosyo.hasUttarCardContains("k-3") && !sosyo.hasUttarCardContains("10") && !sosyo.hasUttarCardContains("11") && !sosyo.hasUttarCardContains("12") && !sosyo.hasUttarCardContains("14") && !sosyo.hasUttarCardContains("13")) {
                    String card = sosyo.getSmallestCardFromArray(cards);
                    if (card.contains("K-3") && sosyo.hasHigherCardThanThis(cards, "N", "3")) {
                        card = sosyo.getHigherCardThanThis(cards, "N", "3");
                    }
                    if (card.contains("5") && sosyo.hasHigherCardThanThis(cards, "N", "5")) {
                        card = sosyo.getHigherCardThanThis(cards, "N", "5");
                    }
                    ResetPartnerCard();
                    return card;

                } else {
                    // With lannetra already in the round, the rule depends on which partner has a
                    // real card and whether that card is lannetra.
                    if (sosyo.hasHukumInChhal()) {
                        if (sosyo.isPartnerDeclared && !partnerCard.equals("N")) {

                            if (partnerCard.contains(sosyo.lannetraColor)) {
                                // The partner's lannetra card is top: "K-3" first, then lannetra above
                                // 10, then above 5, else the lowest card.
                                if (sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor).contains(partnerCard) && sosyo.hasCard(cards, "3", ("K"))) {
                                    String card = sosyo.getCard(cards, "3", ("K"));
                                    ResetPartnerCard();
                                    return card;
                                }
                                if (sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, "10")) {
                                    String card = sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, "10");
                                    ResetPartnerCard();
                                    return card;
                                } else if (sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, "5")) {
                                    String card = sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, "5");
                                    ResetPartnerCard();
                                    return card;
                                } else {
                                    String card = sosyo.getLowestCards(cards, color);
                                    if (card.contains("K-3") && sosyo.hasHigherCardThanThis(cards, "K", "4")) {
                                        card = sosyo.getHigherCardThanThis(cards, "K", "4");
                                        ResetPartnerCard();
                                        return card;
                                    }
                                    ResetPartnerCard();
                                    return card;
                                }
                            } else {
                                // The partner has no lannetra card: play the lowest lannetra card. The 5
                                // swap here has no below-10 limit.
                                String card = sosyo.getLowestCards(cards, sosyo.lannetraColor);
                                if (card.contains("K-3") && sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, "4")) {
                                    card = sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, "4");
                                }
                                if (card.contains("5") && sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, "6")) {
                                    card = sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, "6");
                                }
                                ResetPartnerCard();
                                return card;
                            }
                        } else {
                            if (sosyo.isPartnerDeclared2 && !partnerCard2.equals("N")) {
                                if (partnerCard2.contains(sosyo.lannetraColor)) {
                                    if (sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor).contains(partnerCard2) && sosyo.hasCard(cards, "3", ("K"))) {
                                        String card = sosyo.getCard(cards, "3", ("K"));
                                        ResetPartnerCard();
                                        return card;
                                    }
                                    if (sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, "10")) {
                                        String card = sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, "10");
                                        ResetPartnerCard();
                                        return card;
                                    } else if (sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, "5")) {
                                        String card = sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, "5");
                                        ResetPartnerCard();
                                        return card;
                                    } else {
                                        String card = sosyo.getLowestCards(cards, color);
                                        if (card.contains("K-3") && sosyo.hasHigherCardThanThis(cards, "K", "4")) {
                                            card = sosyo.getHigherCardThanThis(cards, "K", "4");
                                            ResetPartnerCard();
                                            return card;
                                        }
                                        ResetPartnerCard();
                                        return card;
                                    }
                                } else {
                                    String card = sosyo.getLowestCards(cards, sosyo.lannetraColor);
                                    if (card.contains("K-3") && sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, "4")) {
                                        card = sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, "4");
                                    }
                                    if (card.contains("5") && sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, "6")) {
                                        card = sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, "6");
                                    }
                                    ResetPartnerCard();
                                    return card;
                                }
                            } else {

                                // No real partner card: play a lannetra card above the top lannetra card
                                // if the hand has one. Otherwise fall through to the smallest card
                                // below.
                                if (sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, String.valueOf(sosyo.getCardValue(sosyo.findHighCardInChaalCardbyHukum())))) {
                                    String card = sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, String.valueOf(sosyo.getCardValue(sosyo.findHighCardInChaalCardbyHukum())));
                                    ResetPartnerCard();
                                    return card;

                                }
                            }


                        }
                    }
                    // This fallback applies when the hand holds lannetra. Play the smallest card,
                    // replacing "K-3" with a card above 3 or with getCardOtherThankalinitidi.
                    String card = sosyo.getSmallestCardFromArray(cards);
                    if (card.contains("K-3")) {
                        if (sosyo.hasHigherCardThanThis(cards, "N", "3"))
                            card = sosyo.getHigherCardThanThis(cards, "N", "3");
                        else {
                            card = sosyo.getCardOtherThankalinitidi(cards);
                        }
                    }

                    ResetPartnerCard();
                    return card;

                }
            } else {
                // The hand has no led color and no lannetra: play the smallest card. If it is "K-3"
                // and nothing above 3 exists, try getCardOtherThanpointvalue, then the nonfive
                // variant, then getCardOtherThankalinitidi. If all three fail, "K-3" itself is
                // played.
                String card = sosyo.getSmallestCardFromArray(cards);
                if (card.contains("K-3")) {
                    if (sosyo.hasHigherCardThanThis(cards, "N", "3"))
                        card = sosyo.getHigherCardThanThis(cards, "N", "3");
                    else {
                        if (sosyo.hasCardOtherThanpointvalue(cards)) {
                            card = sosyo.getCardOtherThanpointvalue(cards);
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasCardOtherThanpointvaluenonfive(cards)) {
                            card = sosyo.getCardOtherThanpointvaluenonfive(cards);
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasCardOtherThankalinitidi(cards)) {
                            card = sosyo.getCardOtherThankalinitidi(cards);
                            ResetPartnerCard();
                            return card;
                        }
                    }
                }
                ResetPartnerCard();
                return card;
            }
        }
    }

}
