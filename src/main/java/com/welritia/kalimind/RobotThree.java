package com.welritia.kalimind;

import com.utils.Logger;

import java.util.ArrayList;

public class RobotThree {

    private String partnerCard = "N";
    private String partnerCard2 = "N";
    private ArrayList<Integer> myTeam = new ArrayList<>();
    private Sosyo sosyo;

    /**
     * s supplies all the game state the choices read; the constructor only stores it.
     */
    RobotThree(Sosyo s) {
        this.sosyo = s;
    }



    /* Clear the remembered partner cards */
    private void ResetPartnerCard() {
        partnerCard = "N";
        partnerCard2 = "N";
    }



    /**
     * Picks the card to play on the first turn from cards and returns it as a colour-value string
     * such as "K-3". isPartnerCard selects the partner-colour logic or the partner_icon matching.
     * Any branch that finds nothing falls through to the shared ace and lowest-card steps after
     * them. Every return clears partnerCard and partnerCard2 first.
     */
    private String getFirstTurnCard(ArrayList<String> cards,boolean isPartnerCard)
    {


        if(isPartnerCard)
        {
            // With the partner already declared, control goes to the else branch, which tries aces
            // and then value 13 cards.
            if(!sosyo.isPartnerDeclared)
            {
                // If the hand has no card of the partner colour, nothing in this block returns,
                // and the choice falls to the shared steps below.
                if (sosyo.hasColorCard(cards, sosyo.getCardColor(sosyo.partnercard))) {

                    if (sosyo.hasCard(cards, "5", sosyo.getCardColor(sosyo.partnercard))) {
                        String card = sosyo.getCard(cards, "5", sosyo.getCardColor(sosyo.partnercard));
                        ResetPartnerCard();
                        return card;
                    } else if (!sosyo.hasCard(cards, "5", sosyo.getCardColor(sosyo.partnercard))) {
                        // When no value 5 is held, the lowest card of the partner colour is
                        // returned. It is swapped for the getHigherThanMindi card only when that
                        // lowest card is "K-3".
                        String card = sosyo.getLowestCards(cards,  sosyo.getCardColor(sosyo.partnercard));

                        if (card.contains("K-3") && sosyo.hasHigherThanMindi(cards,  sosyo.getCardColor(sosyo.partnercard))) {
                            Logger.Print("FFFFFFFFFFFFF 5");
                            card = sosyo.getHigherThanMindi(cards, sosyo.getCardColor(sosyo.partnercard));
                            ResetPartnerCard();
                            return card;
                        }
                        ResetPartnerCard();
                        return card;

                    } else if (sosyo.getCardColor(sosyo.partnercard).equals("K")) {
                        if (sosyo.activity.KAPAT[0] && !sosyo.lannetraColor.equals("K")) {

                        } else if (sosyo.hasAce(cards, sosyo.getCardColor(sosyo.partnercard)) && (sosyo.isfirstkaliAcesend || sosyo.activity.isContains(cards, "K-14"))) {
                            String card = sosyo.getAce(cards,  sosyo.getCardColor(sosyo.partnercard));
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasCard(cards, "13", "K") && sosyo.activity.howmuchKAcePlayed == 2) {
                            String card = sosyo.getCard(cards, "13", "K");
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (sosyo.getCardColor(sosyo.partnercard).equals("L")) {
                        if (sosyo.activity.KAPAT[1] && !sosyo.lannetraColor.equals("L")) {

                        } else if (sosyo.hasAce(cards, sosyo.getCardColor(sosyo.partnercard)) && (sosyo.isfirstlalAcesend || sosyo.activity.isContains(cards, "L-14"))) {
                            String card = sosyo.getAce(cards,  sosyo.getCardColor(sosyo.partnercard));
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasCard(cards, "13", "L") && sosyo.activity.howmuchLAcePlayed == 2) {
                            String card = sosyo.getCard(cards, "13", "L");
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (sosyo.getCardColor(sosyo.partnercard).equals("S")) {
                        if (sosyo.activity.KAPAT[2] && !sosyo.lannetraColor.equals("S")) {

                        } else if (sosyo.hasAce(cards, sosyo.getCardColor(sosyo.partnercard)) && (sosyo.isfirstcircuitAcesend || sosyo.activity.isContains(cards, "S-14"))) {
                            String card = sosyo.getAce(cards,  sosyo.getCardColor(sosyo.partnercard));
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasCard(cards, "13", "S") && sosyo.activity.howmuchSAcePlayed == 2) {
                            String card = sosyo.getCard(cards, "13", "S");
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (sosyo.getCardColor(sosyo.partnercard).equals("F")) {
                        if (sosyo.activity.KAPAT[3] && !sosyo.lannetraColor.equals("F")) {

                        } else if (sosyo.hasAce(cards, sosyo.getCardColor(sosyo.partnercard)) && (sosyo.isfirstfullyAcesend || sosyo.activity.isContains(cards, "F-14"))) {
                            String card = sosyo.getAce(cards,  sosyo.getCardColor(sosyo.partnercard));
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasCard(cards, "13", "F") && sosyo.activity.howmuchFAcePlayed == 2) {
                            String card = sosyo.getCard(cards, "13", "F");
                            ResetPartnerCard();
                            return card;
                        }
                    }

                    String card = sosyo.getLowestCards(cards,  sosyo.getCardColor(sosyo.partnercard));

                    if (!card.contains("K-3")) {
                        if (card.contains("5")) {

                            if (sosyo.hasCardOtherThanpointvaluecolor(cards,  sosyo.getCardColor(sosyo.partnercard))) {
                                card = sosyo.getCardOtherThanpointvaluecolor(cards,  sosyo.getCardColor(sosyo.partnercard));
                                ResetPartnerCard();
                                return card;
                            } else if (sosyo.hasHigherCardThanThis(cards, sosyo.getCardColor(sosyo.partnercard), "5")) {
                                card = sosyo.getHigherCardThanThis(cards,  sosyo.getCardColor(sosyo.partnercard), "5");
                            }
                        }
                        ResetPartnerCard();
                        return card;
                    }

                    if (sosyo.hasHigherThanMindi(cards,  sosyo.getCardColor(sosyo.partnercard))) {
                        Logger.Print("FFFFFFFFFFFFF 5");
                        card = sosyo.getHigherThanMindi(cards, sosyo.getCardColor(sosyo.partnercard));
                        if (card.contains("5") && sosyo.hasCardOtherThanpointvaluecolor(cards,  sosyo.getCardColor(sosyo.partnercard))) {
                            card = sosyo.getCardOtherThanpointvaluecolor(cards,  sosyo.getCardColor(sosyo.partnercard));
                        }
                        ResetPartnerCard();
                        return card;
                    }

                    String hcard = sosyo.getLowestCardOtherThanLannetra(cards,  sosyo.lannetraColor);

                    if (hcard.contains("K-3")) {
                        if (sosyo.hasHigherThanMindi(cards, "N")) {
                            Logger.Print("FFFFFFFFFFFFF 5");

                            hcard = sosyo.getHigherThanMindi(cards, "N");
                            ResetPartnerCard();
                            return hcard;
                        }
                        Logger.Print("FFFFFFFFFFFFF 6");
                        ResetPartnerCard();
                        return hcard;
                    }
                }
            }
            else
            {
                // If no ace or value 13 card qualifies here, control continues to the shared
                // checks after this if-else.
                if (sosyo.hasAce(cards, "K")) {
                    if (sosyo.activity.KAPAT[0] && !sosyo.lannetraColor.equals("K")) {

                    } else if (sosyo.activity.howmuchKAcePlayed >= 2 || sosyo.activity.isContains(cards, "K-14")) {
                        String card = sosyo.getAce(cards, "K");
                        Logger.Print("sosyo.isfirstkaliAcesend 2 : " + sosyo.isfirstkaliAcesend);
                        ResetPartnerCard();
                        return card;
                    }
                }
                if (sosyo.hasAce(cards, "L")) {
                    if (sosyo.activity.KAPAT[1] && !sosyo.lannetraColor.equals("L")) {

                    } else if (sosyo.activity.howmuchLAcePlayed >= 2 || sosyo.activity.isContains(cards, "L-14")) {
                        String card = sosyo.getAce(cards, "L");
                        Logger.Print("sosyo.isfirstlalAcesend 2 : " + sosyo.isfirstlalAcesend);
                        ResetPartnerCard();
                        return card;
                    }
                }
                if (sosyo.hasAce(cards, "S")) {
                    if (sosyo.activity.KAPAT[2] && !sosyo.lannetraColor.equals("S")) {

                    } else if (sosyo.activity.howmuchSAcePlayed >= 2 || sosyo.activity.isContains(cards, "S-14")) {
                        String card = sosyo.getAce(cards, "S");
                        Logger.Print("sosyo.isfirstcircuitAcesend 2 : " + sosyo.isfirstcircuitAcesend);
                        ResetPartnerCard();
                        return card;
                    }
                }
                if (sosyo.hasAce(cards, "F")) {
                    if (sosyo.activity.KAPAT[3] && !sosyo.lannetraColor.equals("F")) {

                    } else if (sosyo.activity.howmuchFAcePlayed >= 2 || sosyo.activity.isContains(cards, "F-14")) {
                        String card = sosyo.getAce(cards, "F");
                        Logger.Print("sosyo.isfirstfullyAcesend 2 : " + sosyo.isfirstfullyAcesend);
                        ResetPartnerCard();
                        return card;
                    }
                }

                /* Kings once enough aces of their colour are gone */
                if (sosyo.hasCard(cards, "13", "K") && sosyo.activity.howmuchKAcePlayed >= 3 && (!sosyo.activity.KAPAT[0] || sosyo.lannetraColor.equals("K"))) {
                    String card = sosyo.getCard(cards, "13", "K");
                    ResetPartnerCard();
                    return card;
                }
                if (sosyo.hasCard(cards, "13", "L") && sosyo.activity.howmuchLAcePlayed >= 3 && (!sosyo.activity.KAPAT[1] || sosyo.lannetraColor.equals("L"))) {
                    String card = sosyo.getCard(cards, "13", "L");
                    ResetPartnerCard();
                    return card;
                }
                if (sosyo.hasCard(cards, "13", "S") && sosyo.activity.howmuchSAcePlayed >= 3 && (!sosyo.activity.KAPAT[2] || sosyo.lannetraColor.equals("S"))) {
                    String card = sosyo.getCard(cards, "13", "S");
                    ResetPartnerCard();
                    return card;
                }
                if (sosyo.hasCard(cards, "13", "F") && sosyo.activity.howmuchFAcePlayed >= 3 && (!sosyo.activity.KAPAT[3] || sosyo.lannetraColor.equals("F"))) {
                    String card = sosyo.getCard(cards, "13", "F");
                    ResetPartnerCard();
                    return card;
                }
            }

        }
        else
        {
            // Runs only while at least one of the two partners is undeclared. The first
            // partner_icon is checked before the second, so when both tagged cards are held, the
            // one for partner_icon is returned.
            if(!sosyo.isPartnerDeclared||!sosyo.isPartnerDeclared2)
            {


                if(!sosyo.isPartnerDeclared)
                {
                    // getTag() must be non-null here, because toString() on a null tag throws
                    // NullPointerException. getCardValue and getCardColor split the tag into the
                    // value and colour to look for.
                    if (sosyo.hasCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon .getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon .getTag().toString()))) {

                        String  card = sosyo.getCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon .getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon .getTag().toString()));
                        ResetPartnerCard();
                        return card;
                    }
                }


                // Reached only when the first partner card was not found or that partner is
                // already declared.
                if(!sosyo.isPartnerDeclared2)
                {
                    if (sosyo.hasCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon2 .getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon2 .getTag().toString()))) {

                        String  card = sosyo.getCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon2 .getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon2 .getTag().toString()));
                        ResetPartnerCard();
                        return card;
                    }
                }


            }
        }


        /* Find Ace Normal Card */
        if (sosyo.hasAce(cards, "K")) {
            // When KAPAT is set for this colour and it is not lannetraColor, this empty branch skips
            // the colour's ace. That holds even if the count or a held "K-14" would otherwise
            // allow it.
            if (sosyo.activity.KAPAT[0] && !sosyo.lannetraColor.equals("K")) {

            } else if (sosyo.activity.howmuchKAcePlayed >= 2 || sosyo.activity.isContains(cards, "K-14")) {
                String card = sosyo.getAce(cards, "K");

                Logger.Print("sosyo.isfirstkaliAcesend 1 : " + sosyo.isfirstkaliAcesend);
                ResetPartnerCard();
                return card;
            }

        }
        if (sosyo.hasAce(cards, "L")) {
            if (sosyo.activity.KAPAT[1] && !sosyo.lannetraColor.equals("L")) {

            } else  if (sosyo.activity.howmuchLAcePlayed >= 2 || sosyo.activity.isContains(cards, "L-14")) {
                String card = sosyo.getAce(cards, "L");
                Logger.Print("sosyo.isfirstlalAcesend 1 : " + sosyo.isfirstlalAcesend);
                ResetPartnerCard();
                return card;
            }

        }

        if (sosyo.hasAce(cards, "S")) {
            if (sosyo.activity.KAPAT[2] && !sosyo.lannetraColor.equals("S")) {

            } else  if (sosyo.activity.howmuchSAcePlayed >= 2 || sosyo.activity.isContains(cards, "S-14")) {
                String card = sosyo.getAce(cards, "S");
                Logger.Print("sosyo.isfirstcircuitAcesend 1 : " + sosyo.isfirstcircuitAcesend);
                ResetPartnerCard();
                return card;
            }

        }

        if (sosyo.hasAce(cards, "F")) {
            if (sosyo.activity.KAPAT[3] && !sosyo.lannetraColor.equals("F")) {

            } else  if (sosyo.activity.howmuchFAcePlayed >= 2 || sosyo.activity.isContains(cards, "F-14")) {
                String card = sosyo.getAce(cards, "F");
                Logger.Print("sosyo.isfirstfullyAcesend 1 : " + sosyo.isfirstfullyAcesend);
                ResetPartnerCard();
                return card;
            }

        }

        // Cards outside lannetraColor are preferred. lannetraColor cards are used only when the hand
        // holds nothing else.
        if (sosyo.hasOtherThanColor(cards,  sosyo.lannetraColor)) {
            String card = sosyo.getLowestCardOtherThanLannetra(cards,  sosyo.lannetraColor);

            // When "K-3" is the lowest non-lannetra card, the checks below look for a replacement in
            // the listed order, and the first one that exists wins.
            if (card.contains("K-3")) {
                if (sosyo.hasCardOtherThanpointvalue(cards)) {
                    Logger.Print("FFFFFFFFFFFFF 5");
                    card = sosyo.getCardOtherThanpointvalue(cards);
                    ResetPartnerCard();
                    return card;
                } else if (sosyo.hasCardOtherThanpointvaluenonfive(cards)) {
                    card = sosyo.getCardOtherThanpointvaluenonfive(cards);
                    ResetPartnerCard();
                    return card;
                } else if (sosyo.hasCardOtherThankalinitidi(cards)) {
                    // There is no return here, but the assignment still reaches the return below,
                    // so the outcome matches the neighbouring branches.
                    card = sosyo.getCardOtherThankalinitidi(cards);
                } else if (sosyo.hasHigherCardThanThis(cards, "N", "9")) {
                    card = sosyo.getHigherCardThanThis(cards,"N", "9");
                    ResetPartnerCard();
                    return card;

                }
                ResetPartnerCard();
                return card;
            }
            Logger.Print("FFFFFFFFFFFFF 7");
            // A lowest card other than "K-3" is still not returned directly. It is replaced by the
            // first card any of these helpers finds, and kept only if none of them finds one.
            if (sosyo.hasCardOtherThanpointvalue(cards)) {
                Logger.Print("FFFFFFFFFFFFF 5");
                card = sosyo.getCardOtherThanpointvalue(cards);
                ResetPartnerCard();
                return card;
            } else if (sosyo.hasCardOtherThanpointvaluenonfive(cards)) {
                card = sosyo.getCardOtherThanpointvaluenonfive(cards);
            } else if (sosyo.hasCardOtherThankalinitidi(cards)) {
                card = sosyo.getCardOtherThankalinitidi(cards);
            }

            ResetPartnerCard();
            return card;
        }
        // Reached only when hasOtherThanColor reports no card outside lannetraColor.
        String card = sosyo.getLowestCards(cards, sosyo.lannetraColor);

        // With "K-3" as the lowest lannetra card, a lannetraColor card above "4" is returned in its
        // place. If there is none, "K-3" is returned.
        if (card.contains("K-3")) {
            if (sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor,  "4")) {
                Logger.Print("FFFFFFFFFFFFF 8");
                ResetPartnerCard();
                return sosyo.getHigherCardThanThis(cards,  sosyo.lannetraColor, "4");
            }

            Logger.Print("FFFFFFFFFFFFF 9");
            ResetPartnerCard();
            return card;
        }

        Logger.Print("FFFFFFFFFFFFF 10");
        ResetPartnerCard();
        return card;

    }

   

    
}
