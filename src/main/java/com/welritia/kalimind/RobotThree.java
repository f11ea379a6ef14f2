package com.welritia.kalimind;

import com.utils.Logger;

import java.util.ArrayList;
import com.utils.Logger;
import java.util.ArrayList;
import java.util.ArrayList;
import java.util.ArrayList;
import java.util.ArrayList;
import java.util.ArrayList;
import com.utils.Logger;
import java.util.ArrayList;
import java.util.Collections;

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
                    } else if (sosyo.getLowestCards(cards,  sosyo.getCardColor(sosyo.partnercard)).contains("K-3") && sosyo.hasHigherThanMindi(cards,  sosyo.getCardColor(sosyo.partnercard))) {
                        // When no value 5 is held and the lowest card of the partner colour is
                        // "K-3", the getHigherThanMindi card is returned in its place.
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

   

    

    // ---- members moved in from RobotThree.2.java





    /**
     * Chooses the card this robot plays from robot1Arr. It needs sosyo.uttarCards to hold at least
     * one card, because get(0) throws on an empty list. There are three top-level cases, tried in
     * order: the robot holds chaalColor, it holds sosyo.lannetraColor, or it holds neither. Every
     * return path calls ResetPartnerCard() first, and any new branch should do the same.
     */
    private String getOnFifthTurnCard(ArrayList<String> robot1Arr, boolean isHukumAlllow) {
        String mincard;

        // The colour to follow is the colour of the first card in uttarCards.
        String chaalColor = sosyo.getCardColor(sosyo.uttarCards.get(0));


        // Each "ROBOT FIFTH n" label marks one branch. Keep the labels distinct so a log line
        // identifies the path taken.
        System.out.println("FOURTH   ::::: " + partnerCard);

        // Following chaalColor takes priority. Hukum is considered only when the robot has no card
        // of chaalColor.
        if (sosyo.hasColorCard(robot1Arr, chaalColor)) {
            Logger.Print("ROBOT FIFTH 1 ");

// here both partner has declared


            if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                Logger.Print("ROBOT FIFTH 2 ");

                if (!sosyo.hasHukumInChhal()) {
                    // No Hukum in CHAAL
                    Logger.Print("ROBOT FIFTH 3 ");

                    // Partner matching is by substring. The high card only has to contain
                    // partnerCard or partnerCard2, so whatever those fields hold when this runs
                    // decides the match.
                    if (sosyo.findHighCardInChaalCard().contains(partnerCard) || sosyo.findHighCardInChaalCardbyHukum().contains(partnerCard2)) {

                        Logger.Print("ROBOT FIFTH 4 ");
                        // A partner holds the high card. Prefer a chaalColor card above "10", then
                        // the "5" case, then the lowest chaalColor card.
                        if (sosyo.hasHigherCardThanThis(robot1Arr, chaalColor, "10")) {
                            Logger.Print("ROBOT FIFTH 5 ");

                            mincard = sosyo.getHigherCardThanThis(
                                    robot1Arr, chaalColor, "10");
                            ResetPartnerCard();
                            return mincard;

                        }

                        else if (sosyo.hasValueCard(robot1Arr, chaalColor, "5")) {
                            mincard = sosyo.getValueCard(
                                    robot1Arr, chaalColor, "5");
                            Logger.Print("ROBOT FIFTH 6 ");
                            ResetPartnerCard();
                            return mincard;
                        } else {
                            Logger.Print("ROBOT FIFTH 7 ");
                            mincard = sosyo.getLowestCards(robot1Arr, chaalColor);
                            ResetPartnerCard();
                            return mincard;
                        }

                    } else if (sosyo.hasHigherCardThanThis(robot1Arr, chaalColor,
                            "" + sosyo.getCardValue(sosyo.findHighCardInChaalCard()))) {

                        Logger.Print("ROBOT FIFTH 8 ");
                        mincard = sosyo.getHigherCardThanThis(
                                robot1Arr, chaalColor,
                                "" + sosyo.getCardValue(sosyo.findHighCardInChaalCard()));
                        ResetPartnerCard();
                        return mincard;
                    } else {

                        Logger.Print("ROBOT FIFTH 9 ");

                        // The robot cannot beat the high card, so it starts from its lowest
                        // chaalColor card.
                        mincard = sosyo.getLowestCards(robot1Arr, chaalColor);

                        // The two adjustments run in this order. The "5" check below tests the
                        // card the "K-3" step left behind, so a card chosen above "4" can be
                        // replaced again by one above "6". Each swap happens only if the robot
                        // holds a higher card; otherwise the lowest card stays.
                        if (mincard.contains("K-3")) {

                            Logger.Print("ROBOT FIFTH 10 ");
                            if (sosyo.hasHigherCardThanThis(robot1Arr, chaalColor, "4")) {
                                mincard = sosyo.getHigherCardThanThis(robot1Arr,
                                        chaalColor, "4");

                                Logger.Print("ROBOT FIFTH 11 ");
                            }

                        }

                        if (mincard.contains("5")) {

                            Logger.Print("ROBOT FIFTH 12 ");
                            if (sosyo.hasHigherCardThanThis(robot1Arr, chaalColor, "6")) {
                                Logger.Print("ROBOT FIFTH 13 ");
                                mincard = sosyo.getHigherCardThanThis(robot1Arr,
                                        chaalColor, "6");
                            }

                        }

                        Logger.Print("ROBOT FIFTH 14 ");
                        ResetPartnerCard();
                        return mincard;
                    }
                } else {
                    // when in chhal hukum has been played

                    Logger.Print("ROBOT FIFTH 15 ");
                    // Hukum is in the chaal, so both partner checks use the high card by hukum.
                    if (sosyo.findHighCardInChaalCardbyHukum().contains(partnerCard) || sosyo.findHighCardInChaalCardbyHukum().contains(partnerCard2)) {

                        Logger.Print("ROBOT FIFTH 16 ");
                        if (sosyo.hasHigherCardThanThis(robot1Arr, chaalColor, "10")) {

                            Logger.Print("ROBOT FIFTH 17 ");
                            mincard = sosyo.getHigherCardThanThis(
                                    robot1Arr, chaalColor, "10");
                            ResetPartnerCard();
                            return mincard;

                        }

                        else if (sosyo.hasValueCard(robot1Arr, chaalColor, "5")) {
                            Logger.Print("ROBOT FIFTH 18 ");
                            mincard = sosyo.getValueCard(
                                    robot1Arr, chaalColor, "5");
                            ResetPartnerCard();
                            return mincard;
                        } else {
                            Logger.Print("ROBOT FIFTH 19 ");
                            mincard = sosyo.getLowestCards(robot1Arr, chaalColor);
                            ResetPartnerCard();
                            return mincard;
                        }

                    } else {
                        // This follows the same lowest-card steps as the no-hukum case: start from
                        // the lowest chaalColor card, then apply the "K-3" and "5" swaps in that
                        // order.
                        Logger.Print("ROBOT FIFTH 20 ");
                        mincard = sosyo.getLowestCards(robot1Arr, chaalColor);

                        if (mincard.contains("K-3")) {
                            Logger.Print("ROBOT FIFTH 21 ");
                            if (sosyo.hasHigherCardThanThis(robot1Arr, chaalColor, "4")) {
                                mincard = sosyo.getHigherCardThanThis(robot1Arr,
                                        chaalColor, "4");

                                Logger.Print("ROBOT FIFTH 22 ");
                            }

                        }

                        if (mincard.contains("5")) {

                            Logger.Print("ROBOT FIFTH 23 ");
                            if (sosyo.hasHigherCardThanThis(robot1Arr, chaalColor, "6")) {
                                mincard = sosyo.getHigherCardThanThis(robot1Arr,
                                        chaalColor, "6");
                                Logger.Print("ROBOT FIFTH 24 ");
                            }

                        }

                        Logger.Print("ROBOT FIFTH 25 ");
                        ResetPartnerCard();
                        return mincard;

                    }

                }

            }

            // also if any partner has not declared
            else {
                // At least one partner is undeclared. Each undeclared partner is checked in turn,
                // partner_icon before partner_icon2, and the first match returns. If both qualify,
                // partner_icon wins.
                Logger.Print("ROBOT FIFTH 26 ");
                if (!sosyo.isPartnerDeclared) {
                    Logger.Print("ROBOT FIFTH 27 ");
                    if (!sosyo.hasHukumInChhal()) {
                        Logger.Print("ROBOT FIFTH 28 ");
                        // The partner's card comes from the icon's tag. A null tag throws
                        // NullPointerException at toString(), so both icons need a tag set before
                        // this runs, even for a partner already declared.
                        if (sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equals(chaalColor)) {
                            Logger.Print("ROBOT FIFTH 29 ");

                            // The comparison is <=, so a chaal high card equal to the partner's
                            // value also qualifies.
                            if (sosyo
                                    .getCardValue(sosyo.findHighCardInChaalCard()) <= sosyo
                                    .getCardValue(sosyo.activity.partner_icon.getTag().toString())) {

                                // getCard() is called only after hasCard() finds a card of the
                                // partner's value in chaalColor, so the returned card comes from
                                // robot1Arr. Without such a card, control falls through to the
                                // partner_icon2 check and then to the fallback.
                                if (sosyo.hasCard(
                                        robot1Arr,
                                        "" + sosyo
                                                .getCardValue(sosyo.activity.partner_icon.getTag().toString()),
                                        chaalColor)) {
                                    Logger.Print("ROBOT FIFTH 30 ");
                                    ResetPartnerCard();
                                    return sosyo.getCard(
                                            robot1Arr,
                                            ""
                                                    + sosyo
                                                    .getCardValue(sosyo.activity.partner_icon.getTag().toString()),
                                            chaalColor);

                                }
                            }
                        }
                    } else {
                        Logger.Print("ROBOT FIFTH 31 ");
                        // With hukum in the chaal, matching the partner's card is tried only when
                        // isHukumAlllow is true. Otherwise control goes straight to the fallback.
                        // This is the only place isHukumAlllow is read.
                        if (isHukumAlllow) {
                            Logger.Print("ROBOT FIFTH 32 ");
                            if (sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equals(chaalColor)) {
                                Logger.Print("ROBOT FIFTH 33 ");

                                if (sosyo
                                        .getCardValue(sosyo.findHighCardInChaalCardbyHukum()) <= sosyo
                                        .getCardValue(sosyo.activity.partner_icon.getTag().toString())) {

                                    if (sosyo.hasCard(
                                            robot1Arr,
                                            ""
                                                    + sosyo
                                                    .getCardValue(sosyo.activity.partner_icon.getTag().toString()),
                                            chaalColor)) {
                                        Logger.Print("ROBOT FIFTH 34 ");
                                        ResetPartnerCard();
                                        return sosyo.getCard(
                                                robot1Arr,
                                                ""
                                                        + sosyo
                                                        .getCardValue(sosyo.activity.partner_icon.getTag().toString()),
                                                chaalColor);
                                    }

                                }
                            }
                        }
                    }
                }
                // The partner_icon2 checks mirror those for partner_icon. They are reached only
                // when no partner_icon branch returned.
                if (!sosyo.isPartnerDeclared2) {
                    Logger.Print("ROBOT FIFTH 35 ");
                    if (!sosyo.hasHukumInChhal()) {
                        Logger.Print("ROBOT FIFTH 36 ");
                        if (sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()).equals(chaalColor)) {
                            Logger.Print("ROBOT FIFTH 37 ");

                            if (sosyo
                                    .getCardValue(sosyo.findHighCardInChaalCard()) <= sosyo
                                    .getCardValue(sosyo.activity.partner_icon2.getTag().toString())) {

                                if (sosyo.hasCard(
                                        robot1Arr,
                                        ""
                                                + sosyo
                                                .getCardValue(sosyo.activity.partner_icon2.getTag().toString()),
                                        chaalColor)) {
                                    Logger.Print("ROBOT FIFTH 38 ");
                                    ResetPartnerCard();
                                    return sosyo.getCard(
                                            robot1Arr,
                                            ""
                                                    + sosyo
                                                    .getCardValue(sosyo.activity.partner_icon2.getTag().toString()),
                                            chaalColor);

                                }
                            }
                        }
                    } else {
                        Logger.Print("ROBOT FIFTH 39 ");
                        if (isHukumAlllow) {
                            Logger.Print("ROBOT FIFTH 40 ");
                            if (sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()).equals(chaalColor)) {
                                Logger.Print("ROBOT FIFTH 41 ");

                                if (sosyo
                                        .getCardValue(sosyo.findHighCardInChaalCardbyHukum()) <= sosyo
                                        .getCardValue(sosyo.activity.partner_icon2.getTag().toString())) {

                                    if (sosyo.hasCard(
                                            robot1Arr,
                                            ""
                                                    + sosyo
                                                    .getCardValue(sosyo.activity.partner_icon2.getTag().toString()),
                                            chaalColor)) {
                                        Logger.Print("ROBOT FIFTH 42 ");
                                        ResetPartnerCard();
                                        return sosyo.getCard(
                                                robot1Arr,
                                                ""
                                                        + sosyo
                                                        .getCardValue(sosyo.activity.partner_icon2.getTag().toString()),
                                                chaalColor);

                                    }
                                }
                            }
                        }
                    }
                }

                // This is the fallback when no partner match returned. The robot tries to beat the
                // highest chaalColor card in uttarCards, but only when the chaal holds no hukum.
                // With hukum present, it goes directly to the lowest-card choice below.
                if (!sosyo.hasHukumInChhal()) {
                    Logger.Print("ROBOT FIFTH 43 ");

                    if (sosyo.hasHigherCardThanThis(robot1Arr, chaalColor,
                            "" + sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, chaalColor)))) {
                        Logger.Print("ROBOT FIFTH 44 ");
                        mincard = sosyo.getHigherCardThanThis(
                                robot1Arr,
                                chaalColor,
                                ""
                                        + sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, chaalColor)));
                        ResetPartnerCard();
                        return mincard;
                    }
                }

                Logger.Print("ROBOT FIFTH 45 ");
                // The lowest chaalColor card is adjusted by the same "K-3" then "5" steps used in
                // the declared-partner branches.
                mincard = sosyo.getLowestCards(robot1Arr, chaalColor);
                if (mincard.contains("K-3")) {
                    Logger.Print("ROBOT FIFTH 46 ");
                    if (sosyo.hasHigherCardThanThis(robot1Arr, chaalColor, "4")) {
                        Logger.Print("ROBOT FIFTH 47 ");
                        mincard = sosyo.getHigherCardThanThis(robot1Arr,
                                chaalColor, "4");
                    }

                }

                Logger.Print("ROBOT FIFTH 48 ");
                if (mincard.contains("5")) {
                    Logger.Print("ROBOT FIFTH 49 ");
                    if (sosyo.hasHigherCardThanThis(robot1Arr, chaalColor, "6")) {
                        Logger.Print("ROBOT FIFTH 50 ");
                        mincard = sosyo.getHigherCardThanThis(robot1Arr,
                                chaalColor, "6");
                    }

                }
                Logger.Print("ROBOT FIFTH 51 ");
                ResetPartnerCard();

                return mincard;

            }
        } else {
            Logger.Print("ROBOT FIFTH 52 ");


            // The robot cannot follow chaalColor. If it holds sosyo.lannetraColor, the branches below
            // decide; otherwise the robot has neither colour.
            if (sosyo.hasColorCard(robot1Arr, sosyo.lannetraColor)) {
                Logger.Print("ROBOT FIFTH 53 ");

                // when both partners have declared

                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    Logger.Print("ROBOT FIFTH 54 ");
                    // Without hukum in the chaal, the partner is matched against the chaal's high
                    // card. partnerCard is checked before partnerCard2.
                    if (!sosyo.hasHukumInChhal()) {
                        Logger.Print("ROBOT FIFTH 55 ");
                        if (sosyo.findHighCardInChaalCard().contains(partnerCard)) {
                            Logger.Print("ROBOT FIFTH 56 ");
                            // The arguments "N" and "9" are passed as they stand. The same pair is
                            // used for both partners and in the no-hukum-held branch.
                            if (sosyo.hasHigherCardThanThis(robot1Arr, "N", "9")) {
                                Logger.Print("ROBOT FIFTH 57 ");
                                mincard = sosyo.getHigherCardThanThis(robot1Arr, "N", "9");
                                ResetPartnerCard();
                                return mincard;
                            }

                            else if (sosyo.hasCard(robot1Arr, "5")) {
                                ResetPartnerCard();
                                Logger.Print("ROBOT FIFTH 58 ");
                                return sosyo.getCard(robot1Arr, "5");
                            } else {
                                mincard = sosyo.getLowestCards(robot1Arr);
                                ResetPartnerCard();
                                Logger.Print("ROBOT FIFTH 59 ");
                                return mincard;
                            }
                        } else if (sosyo.findHighCardInChaalCard().contains(partnerCard2)) {
                            Logger.Print("ROBOT FIFTH 60 ");
                            if (sosyo.hasHigherCardThanThis(robot1Arr, "N", "9")) {
                                mincard = sosyo.getHigherCardThanThis(robot1Arr, "N", "9");
                                Logger.Print("ROBOT FIFTH 61 ");
                                ResetPartnerCard();
                                return mincard;
                            }

                            else if (sosyo.hasCard(robot1Arr, "5")) {
                                ResetPartnerCard();
                                Logger.Print("ROBOT FIFTH 62 ");
                                return sosyo.getCard(robot1Arr, "5");
                            } else {
                                mincard = sosyo.getLowestCards(robot1Arr);
                                ResetPartnerCard();
                                Logger.Print("ROBOT FIFTH 63 ");
                                return mincard;
                            }
                        } else {
                            // The chaal's high card is not a partner's. Prefer a card from
                            // hasCardOtherThanpointvaluecolor, then the nonfive variant, then the
                            // lowest hukum card. Each has/get pair goes together, so the get is
                            // only reached when the has check passes.
                            if (sosyo.hasCardOtherThanpointvaluecolor(robot1Arr, sosyo.lannetraColor)) {
                                mincard = sosyo.getCardOtherThanpointvaluecolor(robot1Arr,
                                        sosyo.lannetraColor);
                                ResetPartnerCard();
                                Logger.Print("ROBOT FIFTH 64 ");
                                return mincard;
                            } else if (sosyo.hasCardOtherThanpointvaluenonfiveColor(robot1Arr,
                                    sosyo.lannetraColor)) {
                                mincard = sosyo.getCardOtherThanpointvaluenonfiveColor(
                                        robot1Arr, sosyo.lannetraColor);
                                ResetPartnerCard();
                                Logger.Print("ROBOT FIFTH 65 ");
                                return mincard;
                            } else {
                                mincard = sosyo.getLowestCards(robot1Arr, sosyo.lannetraColor);
                                ResetPartnerCard();
                                Logger.Print("ROBOT FIFTH 66 ");
                                return mincard;
                            }
                        }
                    } else {
                        // Hukum is in chhal
                        Logger.Print("ROBOT FIFTH 67 ");
                        // In this branch the partner is matched against the robot's own highest
                        // hukum card, not against the chaal's high card.
                        if (sosyo.getHighestCard(robot1Arr, sosyo.lannetraColor).contains(partnerCard)) {
                            Logger.Print("ROBOT FIFTH 68 ");
                            if (sosyo.hasHigherCardThanThis(robot1Arr, "N", "9")) {
                                Logger.Print("ROBOT FIFTH 70 ");
                                mincard = sosyo.getHigherCardThanThis(robot1Arr, "N", "9");
                            }

                            else if (sosyo.hasCard(robot1Arr, "3", "K")) {
                                mincard = sosyo.getCard(robot1Arr, "3", "K");
                                Logger.Print("ROBOT FIFTH 71 ");
                            } else {
                                Logger.Print("ROBOT FIFTH 72 ");
                                mincard = sosyo.getLowestCards(robot1Arr);
                            }
                            Logger.Print("ROBOT FIFTH 73 ");
                            ResetPartnerCard();
                            return mincard;
                        } else if (sosyo.getHighestCard(robot1Arr, sosyo.lannetraColor)
                                .contains(partnerCard2)) {
                            Logger.Print("ROBOT FIFTH 74 ");

                            if (sosyo.hasHigherCardThanThis(robot1Arr, "N", "9")) {
                                Logger.Print("ROBOT FIFTH 75 ");
                                mincard = sosyo.getHigherCardThanThis(robot1Arr, "N", "9");
                            }

                            else if (sosyo.hasCard(robot1Arr, "3", "K")) {
                                Logger.Print("ROBOT FIFTH 76 ");
                                mincard = sosyo.getCard(robot1Arr, "3", "K");
                            } else {
                                Logger.Print("ROBOT FIFTH 77 ");
                                mincard = sosyo.getLowestCards(robot1Arr);
                            }

                            Logger.Print("ROBOT FIFTH 78 ");
                            ResetPartnerCard();
                            return mincard;
                        } else if (sosyo.hasHigherCardThanThis(robot1Arr, sosyo.lannetraColor,
                                "" + sosyo
                                        .getCardValue(sosyo.findHighCardInChaalCardbyHukum()))) {

                            Logger.Print("ROBOT FIFTH 79 ");
                            ResetPartnerCard();
                            return sosyo.getHigherCardThanThis(
                                    robot1Arr,
                                    sosyo.lannetraColor,
                                    ""
                                            + sosyo.getCardValue(sosyo
                                            .findHighCardInChaalCardbyHukum()));
                        } else {
                            Logger.Print("ROBOT FIFTH 80 ");
                            mincard = sosyo.getLowestCards(robot1Arr);
                            if (mincard.contains("K-3")) {
                                Logger.Print("ROBOT FIFTH 81 ");
                                if (sosyo.hasHigherCardThanThis(robot1Arr, "N", "3")) {
                                    mincard = sosyo.getHigherCardThanThis(robot1Arr, "N", "3");
                                }
                            }
                            Logger.Print("ROBOT FIFTH 82 ");
                            ResetPartnerCard();
                            return mincard;
                        }
                    }
                }
                // when any of two or both partner has not declared
                else {

                    Logger.Print("ROBOT FIFTH 83 ");
                    // Without hukum in the chaal, an undeclared partner's card is played when the
                    // chaal's high value does not exceed it.
                    if (!sosyo.hasHukumInChhal()) {
                        Logger.Print("ROBOT FIFTH 84 ");
                        if (!sosyo.isPartnerDeclared) {
                            Logger.Print("ROBOT FIFTH 85 ");
                            // findHighCardInChaal() yields a number, which is compared directly
                            // with the partner card's value.
                            if (sosyo.findHighCardInChaal() <= sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())) {
                                Logger.Print("ROBOT FIFTH 86 ");
                                // For getCard(), the colour is taken from the partner's card and
                                // the value is turned into a String with "" +.
                                mincard = sosyo.getCard(robot1Arr,
                                        "" + sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()),
                                        sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));

                                ResetPartnerCard();
                                return mincard;
                            }
                        }
                        if (!sosyo.isPartnerDeclared2) {
                            Logger.Print("ROBOT FIFTH 87 ");
                            if (sosyo.findHighCardInChaal() <= sosyo.getCardValue(sosyo.activity.partner_icon2.getTag().toString())) {
                                Logger.Print("ROBOT FIFTH 88 ");
                                mincard = sosyo.getCard(
                                        robot1Arr,
                                        "" + sosyo.getCardValue(sosyo.activity.partner_icon2.getTag().toString()),
                                        sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()));
                                ResetPartnerCard();
                                return mincard;
                            }
                        }
                    } else {
                        Logger.Print("ROBOT FIFTH 89 ");
                        // Here the colour test comes before the declared test. Only a partner
                        // whose icon card is in sosyo.lannetraColor is considered.
                        if (sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equals(
                                sosyo.lannetraColor)) {
                            if (!sosyo.isPartnerDeclared) {
                                Logger.Print("ROBOT FIFTH 90 ");
                                if (sosyo.getCardValue(sosyo.findHighCardInChaalCardbyHukum()) <= sosyo
                                        .getCardValue(sosyo.activity.partner_icon.getTag().toString())) {
                                    Logger.Print("ROBOT FIFTH 91 ");
                                    mincard = sosyo.getCard(
                                            robot1Arr,
                                            "" + sosyo
                                                    .getCardValue(sosyo.activity.partner_icon.getTag().toString()),
                                            sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));

                                    ResetPartnerCard();
                                    return mincard;
                                }
                            }

                        }

                        if (sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()).equals(
                                sosyo.lannetraColor)) {
                            if (!sosyo.isPartnerDeclared2) {
                                Logger.Print("ROBOT FIFTH 92 ");
                                if (sosyo.getCardValue(sosyo.findHighCardInChaalCardbyHukum()) <= sosyo
                                        .getCardValue(sosyo.activity.partner_icon2.getTag().toString())) {
                                    Logger.Print("ROBOT FIFTH 93 ");
                                    mincard = sosyo.getCard(
                                            robot1Arr,
                                            "" + sosyo
                                                    .getCardValue(sosyo.activity.partner_icon2.getTag().toString()),
                                            sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()));

                                    ResetPartnerCard();
                                    return mincard;
                                }
                            }
                        }
                    }

                    // This is reached when no undeclared partner matched. Beat the hukum high card
                    // if possible, otherwise play the lowest card of any colour.
                    if (sosyo.hasHigherCardThanThis(robot1Arr, sosyo.lannetraColor,
                            "" + sosyo.getCardValue(sosyo.findHighCardInChaalCardbyHukum()))) {
                        ResetPartnerCard();
                        Logger.Print("ROBOT FIFTH 94 ");
                        return sosyo.getHigherCardThanThis(
                                robot1Arr,
                                sosyo.lannetraColor,
                                ""
                                        + sosyo.getCardValue(sosyo
                                        .findHighCardInChaalCardbyHukum()));
                    } else {
                        Logger.Print("ROBOT FIFTH 95 ");
                        mincard = sosyo.getLowestCards(robot1Arr);

                        if (mincard.contains("K-3")) {
                            Logger.Print("ROBOT FIFTH 96 ");
                            if (sosyo.hasHigherCardThanThis(robot1Arr, "N", "3")) {
                                mincard = sosyo.getHigherCardThanThis(robot1Arr, "N", "3");
                            }
                        }
                        Logger.Print("ROBOT FIFTH 97 ");
                        ResetPartnerCard();
                        return mincard;
                    }

                }
            }

            else {
                // robot does not have any Hukum card
                // when both partners have declared

                Logger.Print("ROBOT FIFTH 98 ");
                // The robot holds neither chaalColor nor hukum. The partner-declared flags and the
                // high-card owner decide which card it gives up.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {

                    Logger.Print("ROBOT FIFTH 99 ");
                    if (!sosyo.hasHukumInChhal()) {
                        Logger.Print("ROBOT FIFTH 100 ");
                        if (sosyo.findHighCardInChaalCard().contains(partnerCard)) {

                            Logger.Print("ROBOT FIFTH 101 ");
                            // The same choice is made whichever partner holds the high card.
                            mincard = sosyo.getHigherCardThanThis(robot1Arr, "N", "9");
                        } else if (sosyo.findHighCardInChaalCard().contains(partnerCard2)) {

                            Logger.Print("ROBOT FIFTH 102 ");
                            mincard = sosyo.getHigherCardThanThis(robot1Arr, "N", "9");
                        } else {
                            Logger.Print("ROBOT FIFTH 103 ");
                            if (sosyo.hasCardOtherThanpointvalue(robot1Arr)) {
                                Logger.Print("ROBOT FIFTH 104 ");
                                mincard = sosyo.getCardOtherThanpointvalue(robot1Arr);
                            } else if (sosyo.hasCardOtherThanpointvaluenonfive(robot1Arr)) {
                                Logger.Print("ROBOT FIFTH 105 ");
                                mincard = sosyo.getCardOtherThanpointvaluenonfive(robot1Arr);
                            } else {
                                Logger.Print("ROBOT FIFTH 106 ");
                                mincard = sosyo.getLowestCards(robot1Arr);
                            }
                        }

                        ResetPartnerCard();
                        Logger.Print("ROBOT FIFTH 107 ");
                        return mincard;
                    } else {
                        // The rules match the no-hukum case above, except that the high card by
                        // hukum is compared with the partner cards.
                        Logger.Print("ROBOT FIFTH 108 ");
                        if (sosyo.findHighCardInChaalCardbyHukum().contains(partnerCard)) {

                            Logger.Print("ROBOT FIFTH 109 ");
                            mincard = sosyo.getHigherCardThanThis(robot1Arr, "N", "9");
                        } else if (sosyo.findHighCardInChaalCardbyHukum().contains(partnerCard2)) {

                            mincard = sosyo.getHigherCardThanThis(robot1Arr, "N", "9");

                            Logger.Print("ROBOT FIFTH 110 ");
                        } else {
                            Logger.Print("ROBOT FIFTH 111 ");
                            if (sosyo.hasCardOtherThanpointvalue(robot1Arr)) {
                                mincard = sosyo.getCardOtherThanpointvalue(robot1Arr);
                                Logger.Print("ROBOT FIFTH 112 ");
                            } else if (sosyo.hasCardOtherThanpointvaluenonfive(robot1Arr)) {
                                mincard = sosyo.getCardOtherThanpointvaluenonfive(robot1Arr);
                                Logger.Print("ROBOT FIFTH 113 ");
                            } else {
                                Logger.Print("ROBOT FIFTH 114 ");
                                mincard = sosyo.getLowestCards(robot1Arr);
                            }
                        }

                        Logger.Print("ROBOT FIFTH 115 ");
                        ResetPartnerCard();
                        return mincard;
                    }
                } else {
                    // If either partner is undeclared and the robot holds neither colour, partner
                    // cards play no part. The choice falls through the same three-step preference.
                    Logger.Print("ROBOT FIFTH 116 ");
                    if (sosyo.hasCardOtherThanpointvalue(robot1Arr)) {
                        Logger.Print("ROBOT FIFTH 117 ");
                        mincard = sosyo.getCardOtherThanpointvalue(robot1Arr);
                    } else if (sosyo.hasCardOtherThanpointvaluenonfive(robot1Arr)) {
                        Logger.Print("ROBOT FIFTH 118 ");
                        mincard = sosyo.getCardOtherThanpointvaluenonfive(robot1Arr);
                    } else {
                        Logger.Print("ROBOT FIFTH 119 ");
                        mincard = sosyo.getLowestCards(robot1Arr);
                    }

                    Logger.Print("ROBOT FIFTH 120 ");
                    ResetPartnerCard();
                    return mincard;
                }
            }
        }
    }



    // ---- members moved in from RobotThree.3.java

    // Card choice logic of the robot player for the fourth turn.

    /**
     * All table state is read through this reference. It must be set before getOnFourthTurnCard
     * runs, or the first statement throws NullPointerException.
     */

    /**
     * "N" marks that no partner card is known. Line 22 skips the whole partner block while
     * partnerCard is "N".
     */
    /**
     * "N" here means no second partner card. Line 47 treats "N" as absent instead of comparing
     * against it.
     */

    /**
     * Chooses the robot's card when three cards are already on the table. The partner-card rules
     * run first. Any branch that does not return falls through to the general follow-or-discard
     * rules, and finally to the smallest-card fallback at the end. Every return is preceded by
     * ResetPartnerCard(), so any change to the partner fields made by that call happens once per
     * choice, whichever branch decided.
     */
    private String getOnFourthTurnCard(ArrayList<String> list, boolean canPlayPartnerCard) {

        // uttarCards must be non-empty. get(0) on an empty list throws IndexOutOfBoundsException
        // before any rule runs.
        String firstCard = sosyo.uttarCards.get(0);
        String cardColor=sosyo.getCardColor(sosyo.uttarCards.get(0));
        // The high card's value is turned into text because every hasHigherCardThanThis threshold
        // below is passed as a string, such as "10" or "5".
        String highCardValue = String.valueOf(sosyo.findHighCardInChaal());

        System.out.println("FOURTH   ::::: "+partnerCard);

        // This block runs only when a partner is declared and partnerCard holds a real card rather
        // than "N". None of its inner ladders is exhaustive. A hand that matches no rung drops
        // through to the general rules below, not to a default inside this block.
        if (sosyo.isPartnerDeclared && !partnerCard.equals("N")){
            // The K-led and non-K-led branches differ only by the Ace step at 30 and the handling
            // of "K-3".
            if (sosyo.uttarColor.equals("K")){

                if (sosyo.hasUttarCardContains("K-3")){
                    // Applies when a lannetra card is already among uttarCards and the led color is
                    // not lannetra.
                    if (sosyo.hasUttarCardContains(sosyo.lannetraColor) && !sosyo.uttarColor.equals(sosyo.lannetraColor)) {

                        if (!sosyo.hasColorCard(list, cardColor)) {
                            if (sosyo.hasColorCard(list, sosyo.lannetraColor)) {
                                // The Ace of K is tried first, and only while KAPAT[0] is false.
                                if (sosyo.lannetraColor.equals("K") && sosyo.hasAce(list, "K") && !sosyo.activity.KAPAT[0]) {
                                    String myCard = sosyo.getAce(list, "K");
                                    ResetPartnerCard();
                                    return myCard;
                                }
                                // The threshold is the value of the highest lannetra card in
                                // uttarCards. For example, if that card's value is 11, the
                                // threshold is "11", and only a lannetra card ranked above it is
                                // returned.
                                if (sosyo.hasHigherCardThanThis(list, sosyo.lannetraColor, String.valueOf(sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor))))) {
                                    String myCard = sosyo.getHigherCardThanThis(list, sosyo.lannetraColor, String.valueOf(sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor))));
                                    ResetPartnerCard();
                                    return myCard;
                                }
                            }
                        }
                    }else {
                        if (sosyo.hasColorCard(list, cardColor)){

                            // partnerCard is tested with contains, so any partner card string
                            // holding the lannetra color text passes.
                            if (sosyo.hasUttarCardContains(sosyo.lannetraColor) && !cardColor.equals(sosyo.lannetraColor) && partnerCard.contains(sosyo.lannetraColor)) {

                                // Applies when neither partner card is the highest lannetra card in
                                // uttarCards. A partnerCard2 of "N" counts as no second card.
                                if (!sosyo.getHighestCard(sosyo.uttarCards,sosyo.lannetraColor).equals(partnerCard)&& (partnerCard2.equals("N") || !sosyo.getHighestCard(sosyo.uttarCards,sosyo.lannetraColor).equals(partnerCard2))){

                                    if (!cardColor.equals(sosyo.lannetraColor)) {
                                        if (sosyo.hasCardOtherThanpointvaluecolor(list, cardColor)) {
                                            String myCard = sosyo.getCardOtherThanpointvaluecolor(list, cardColor);
                                            ResetPartnerCard();
                                            return myCard;
                                        }

                                        if (sosyo.hasCardOtherThanpointvaluenonfiveColor(list, cardColor)) {
                                            String myCard = sosyo.getCardOtherThanpointvaluenonfiveColor(list, cardColor);
                                            ResetPartnerCard();
                                            return myCard;
                                        }
                                    } else {
                                        if (cardColor.equals(sosyo.lannetraColor)) {
                                            if (sosyo.hasHigherCardThanThis(list, cardColor, String.valueOf(sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, cardColor))))) {
                                                String myCard = sosyo.getHigherCardThanThis(list, cardColor, String.valueOf(sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, cardColor))));
                                                ResetPartnerCard();
                                                return myCard;
                                            }
                                        }
                                    }
                                }else {
                                    // Here a partner card is the highest lannetra card, so a card
                                    // above 10 is preferred, then a 5 of the led color.
                                    if (sosyo.hasHigherCardThanThis(list, cardColor, "10")){
                                        String myCard = sosyo.getHigherCardThanThis(list, cardColor, "10");
                                        ResetPartnerCard();
                                        return myCard;
                                    }

                                    if (sosyo.hasCard(list, "5",  cardColor)){
                                        String myCard = sosyo.getCard(list, "5",  cardColor);
                                        ResetPartnerCard();
                                        return myCard;
                                    }
                                }
                            }
                            // If nothing above returned, the robot tries to beat the highest
                            // led-color card in uttarCards.
                            if (sosyo.hasHigherCardThanThis(list, cardColor, String.valueOf(sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, cardColor))))) {
                                String myCard = sosyo.getHigherCardThanThis(list, cardColor, String.valueOf(sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, cardColor))));
                                ResetPartnerCard();
                                return myCard;
                            }
                        }else {
                            // Without the led color, the robot tries to beat the highest lannetra
                            // card in uttarCards.
                            if (sosyo.hasColorCard(list, sosyo.lannetraColor)){
                                if (sosyo.hasHigherCardThanThis(list, sosyo.lannetraColor, String.valueOf(sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor))))) {
                                    String myCard = sosyo.getHigherCardThanThis(list, sosyo.lannetraColor, String.valueOf(sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor))));
                                    ResetPartnerCard();
                                    return myCard;
                                }else{
                                    // When no lannetra is anywhere in the chhal, a lannetra card above
                                    // 10 is preferred, and otherwise the lowest lannetra card is
                                    // returned.
                                    if (!sosyo.hasHukumInChhal()){
                                        if (sosyo.hasHigherCardThanThis(list, sosyo.lannetraColor, "10")){
                                            String myCard = sosyo.getHigherCardThanThis(list, sosyo.lannetraColor, "10");
                                            ResetPartnerCard();
                                            return myCard;
                                        }

                                        String myCard =sosyo.getLowestCards(list,sosyo.lannetraColor);
                                        ResetPartnerCard();
                                        return myCard;
                                    }

                                }
                            }
                        }
                    }
                }
            }else {
                // This mirrors the K-led branch above without the Ace step.
                if (sosyo.hasUttarCardContains("K-3")){
                    if (sosyo.hasUttarCardContains(sosyo.lannetraColor) && !sosyo.uttarColor.equals(sosyo.lannetraColor)) {

                        if (!sosyo.hasColorCard(list, cardColor)) {
                            if (sosyo.hasColorCard(list, sosyo.lannetraColor)) {
                                if (sosyo.hasHigherCardThanThis(list, sosyo.lannetraColor, String.valueOf(sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor))))) {
                                    String myCard = sosyo.getHigherCardThanThis(list, sosyo.lannetraColor, String.valueOf(sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor))));
                                    ResetPartnerCard();
                                    return myCard;
                                }
                            }
                        }
                    }else {
                        if (sosyo.hasColorCard(list, cardColor)){
                            if (sosyo.hasHigherCardThanThis(list, cardColor, String.valueOf(sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, cardColor))))) {
                                String myCard = sosyo.getHigherCardThanThis(list, cardColor, String.valueOf(sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, cardColor))));
                                ResetPartnerCard();
                                return myCard;
                            }
                        }else {
                            if (sosyo.hasColorCard(list, sosyo.lannetraColor)){
                                if (sosyo.hasHigherCardThanThis(list, sosyo.lannetraColor, String.valueOf(sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor))))) {
                                    String myCard = sosyo.getHigherCardThanThis(list, sosyo.lannetraColor, String.valueOf(sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor))));
                                    ResetPartnerCard();
                                    return myCard;
                                }
                            }
                        }
                    }
                }else {
                    // Applies when lannetra is in the chhal and the led color cannot be followed.
                    if (sosyo.hasHukumInChhal() && !sosyo.hasColorCard(list,cardColor)){

                        // Applies when the highest lannetra card in the chaal is a partner card.
                        // "K-3" is tried first, then a card above 9 from getHigherCardThanThis
                        // with "N".
                        if (sosyo.findHighCardInChaalCardbyHukum().contains(partnerCard)){

                            if (sosyo.hasCard(list,"3","K")){
                                String myCard = sosyo.getCard(list,"3","K");
                                ResetPartnerCard();
                                return myCard;
                            }

                            if (sosyo.hasHigherCardThanThis(list,"N","9")){
                                String myCard = sosyo.getHigherCardThanThis(list,"N","9");
                                ResetPartnerCard();
                                return myCard;
                            }
                        }

                        // This repeats the test against the highest lannetra card in uttarCards, for
                        // hands that did not return at 146.
                        if (sosyo.getHighestCard(sosyo.uttarCards,sosyo.lannetraColor).contains(partnerCard)) {
                            if (cardColor.equals("K")) {
                                if (sosyo.hasCard(list, "3", "K")) {
                                    String myCard = sosyo.getCard(list, "3", "K");
                                    ResetPartnerCard();
                                    return myCard;
                                }
                            }else {
                                if (!sosyo.hasColorCard(list, cardColor)){

                                    if (sosyo.hasCard(list, "3", "K")){
                                        String myCard = sosyo.getCard(list, "3", "K");
                                        ResetPartnerCard();
                                        return myCard;
                                    }
                                    if (sosyo.hasHigherCardThanThis(list,"N","9")){
                                        String myCard = sosyo.getHigherCardThanThis(list,"N","9");
                                        ResetPartnerCard();
                                        return myCard;
                                    }

                                    // This uses the two-argument hasCard, with no color given.
                                    if (sosyo.hasCard(list, "5")){
                                        String myCard = sosyo.getCard(list, "5");
                                        ResetPartnerCard();
                                        return myCard;
                                    }
                                }
                            }
                        }
                    }else {
                        // Applies when a partner card holds the highest led-color card in
                        // uttarCards.
                        if (sosyo.getHighestCard(sosyo.uttarCards,cardColor).contains(partnerCard)) {

                            if (cardColor.equals("K")) {
                                if (sosyo.hasCard(list, "3", "K")) {
                                    String myCard = sosyo.getCard(list, "3", "K");
                                    ResetPartnerCard();
                                    return myCard;
                                }
                            }else {

                                if (!sosyo.hasColorCard(list, cardColor)) {

                                    if (sosyo.hasCard(list, "3", "K")) {
                                        String myCard = sosyo.getCard(list, "3", "K");
                                        ResetPartnerCard();
                                        return myCard;
                                    }
                                    if (sosyo.hasHigherCardThanThis(list, "N", "9")) {
                                        String myCard = sosyo.getHigherCardThanThis(list, "N", "9");
                                        ResetPartnerCard();
                                        return myCard;
                                    }

                                    if (sosyo.hasCard(list, "5", "")) {
                                        String myCard = sosyo.getCard(list, "5", "");
                                        ResetPartnerCard();
                                        return myCard;
                                    }
                                }
                                  // This is reached when the led color is held, or when the three
                                  // tries above found nothing.
                                  if (sosyo.hasHigherCardThanThis(list, cardColor, "10")){
                                    String myCard = sosyo.getHigherCardThanThis(list, cardColor, "10");
                                    ResetPartnerCard();
                                    return myCard;
                                }

                                if (sosyo.hasCard(list, "5",  cardColor)){
                                    String myCard = sosyo.getCard(list, "5",  cardColor);
                                    ResetPartnerCard();
                                    return myCard;
                                }
                            }
                        }

                    }
                }
            }
        }

        // These are the general rules. They apply when no partner rule returned and the robot
        // holds the led color. Without the led color, play goes to the else branch further down.
        if (sosyo.hasColorCard(list,cardColor)){
            // Partner-card play is considered only when the chaal has no lannetra card or the led
            // color is itself lannetra.
            if (!sosyo.isHukumCardInChaal() || cardColor.equals(sosyo.lannetraColor)){

                // The partner icon's tag is read back as a card string. Its color must match the
                // led color, and "14" must appear among uttarCards, before this branch applies.
                if (sosyo.hasUttarCardContains("14") && sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equals(cardColor)){
                    // canPlayPartnerCard only gates playing the partner card itself. The discard
                    // steps after this block still run when it is false.
                    if (canPlayPartnerCard) {
                        if (sosyo.hasCard(list, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))) {

                            if (sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equalsIgnoreCase(cardColor)) {


                                // When lannetra and the led color are both K, "K-3" is played ahead
                                // of the partner card.
                                if (sosyo.lannetraColor.equals("K") && sosyo.hasCard(list, "3", "K") && cardColor.equals("K")) {
                                    String myCard = sosyo.getCard(list, "3", "K");
                                    ResetPartnerCard();
                                    return myCard;
                                }

                                String myCard = sosyo.getCard(list, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
                                ResetPartnerCard();
                                return myCard;
                            }
                        }
                    }

                    // Each of the two discard helpers is tried in turn. If neither yields a card,
                    // the method continues with the rules from 348 onward.
                    if (sosyo.hasCardOtherThanpointvaluecolor(list, cardColor)) {
                        String myCard2 = sosyo.getCardOtherThanpointvaluecolor(list, cardColor);
                        ResetPartnerCard();
                        return myCard2;
                    }

                    if (sosyo.hasCardOtherThanpointvaluenonfiveColor(list, cardColor)) {
                        String myCard2 = sosyo.getCardOtherThanpointvaluenonfiveColor(list, cardColor);
                        ResetPartnerCard();
                        return myCard2;
                    }
                }else if (sosyo.hasUttarCardContains("14") && sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()).equals(cardColor)){
                    if (canPlayPartnerCard) {
                        if (sosyo.hasCard(list, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon2.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()))) {

                            if (sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()).equalsIgnoreCase(cardColor)) {


                                if (sosyo.lannetraColor.equals("K") && sosyo.hasCard(list, "3", "K") && cardColor.equals("K")) {
                                    String myCard = sosyo.getCard(list, "3", "K");
                                    ResetPartnerCard();
                                    return myCard;
                                }

                                String myCard = sosyo.getCard(list, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon2.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()));
                                ResetPartnerCard();
                                return myCard;
                            }
                        }
                    }

                    if (sosyo.hasCardOtherThanpointvaluecolor(list, cardColor)) {
                        String myCard2 = sosyo.getCardOtherThanpointvaluecolor(list, cardColor);
                        ResetPartnerCard();
                        return myCard2;
                    }

                    if (sosyo.hasCardOtherThanpointvaluenonfiveColor(list, cardColor)) {
                        String myCard2 = sosyo.getCardOtherThanpointvaluenonfiveColor(list, cardColor);
                        ResetPartnerCard();
                        return myCard2;
                    }
                }else {
                    // When neither icon passed the "14" test, the partner card is played only if
                    // the robot holds it and it matches the led color.
                    if (canPlayPartnerCard) {
                        if (sosyo.hasCard(list, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))
                                && sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equalsIgnoreCase(cardColor)) {

                            // If the led card is still the high card of the chaal, the partner
                            // card is played at once. Otherwise it is played only if its value
                            // beats the current high card. For example, a high card of value 9 and
                            // a partner card of value 12 gives 9 < 12, so the partner card is
                            // played. A high card of 13 keeps it in hand.
                            if (sosyo.findHighCardInChaalCard().contains(firstCard)){
                                String myCard = sosyo.getCard(list, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
                                ResetPartnerCard();
                                return myCard;
                            }else {
                                if (sosyo.getCardValue(sosyo.findHighCardInChaalCard())<sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())){
                                    if (sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equalsIgnoreCase(cardColor)) {
                                        String myCard = sosyo.getCard(list, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
                                        ResetPartnerCard();
                                        return myCard;
                                    }

                                }
                            }
                        } else {
                            // This else covers both cases where the first partner card is absent
                            // and where its color differs from the led color. The second icon then
                            // gets the same high-card test.
                            if (sosyo.hasCard(list, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon2.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()))) {

                                if (sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()).equalsIgnoreCase(cardColor)) {
                                    if (sosyo.findHighCardInChaalCard().contains(firstCard)){
                                        String myCard = sosyo.getCard(list, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon2.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()));
                                        ResetPartnerCard();
                                        return myCard;
                                    }else {
                                        if (sosyo.getCardValue(sosyo.findHighCardInChaalCard())<sosyo.getCardValue(sosyo.activity.partner_icon2.getTag().toString())){
                                            if (sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()).equalsIgnoreCase(cardColor)) {
                                                String myCard = sosyo.getCard(list, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon2.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()));
                                                ResetPartnerCard();
                                                return myCard;
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Applies when "K-3" is among uttarCards and the robot can follow.
            if (sosyo.hasUttarCardContains("K-3")){
                if (cardColor.equals(sosyo.lannetraColor)) {

                    if (sosyo.hasAce(list,cardColor)){
                        String myCard = sosyo.getAce(list,cardColor);
                        ResetPartnerCard();
                        return myCard;
                    }

                    if (sosyo.hasHigherCardThanThis(list,cardColor,"10")){
                        // This returns the highest led-color card, not just the first one above
                        // 10.
                        String myCard = sosyo.getHighestCard(list,cardColor);
                        ResetPartnerCard();
                        return myCard;
                    }

                    if (sosyo.hasHigherCardThanThis(list,cardColor,"5")){
                        String myCard = sosyo.getHigherCardThanThis(list,cardColor,"5");
                        ResetPartnerCard();
                        return myCard;
                    }

                    // If the lowest card is "K-3", it is replaced by a K card above 4. When that
                    // replacement is a 5, it is moved up again, but only to a led-color card above
                    // 6 whose value is under 10. For example, with K-5 and a 7 held, 7 < 10 and
                    // the 7 is played. With only a 12 above 6, the 5 stays.
                    String myCard =sosyo.getLowestCards(list,cardColor);
                    if (myCard.contains("K-3")){
                        myCard = sosyo.getHigherCardThanThis(list,"K","4");
                        if (myCard.contains("5") && sosyo.hasHigherCardThanThis(list,cardColor,"6")){
                            if (sosyo.getCardValue(sosyo.getHigherCardThanThis(list,cardColor,"6"))<10){
                                myCard = sosyo.getHigherCardThanThis(list,cardColor,"6");
                            }
                        }
                        ResetPartnerCard();
                        return myCard;

                    }

                    ResetPartnerCard();
                    return myCard;


                }else {

                    // The led color is not lannetra but lannetra has been played. When both partners are
                    // declared and neither partner card is lannetra, no return happens here and
                    // control goes on to 467.
                    if (sosyo.hasHukumInChhal()){

                        // This applies unless both partners are declared. The lowest card is shed,
                        // steered away from "K-3" and the 5.
                        if (!sosyo.isPartnerDeclared || !sosyo.isPartnerDeclared2){
                            String myCard =sosyo.getLowestCards(list,cardColor);
                            // The order of the swaps matters. A lowest card of "K-3" or a 5 is
                            // first replaced by a card above 5 of the led color. Only if it is
                            // still "K-3" does the above-4 swap apply. With "K-3" lowest and no
                            // led-color card above 5, the second swap can still pick one above 4.
                            if ((myCard.contains("K-3") || myCard.contains("5")) && sosyo.hasHigherCardThanThis(list,cardColor,"5")){
                                myCard = sosyo.getHigherCardThanThis(list,cardColor,"5");
                            }

                            if (myCard.contains("K-3") && sosyo.hasHigherCardThanThis(list,cardColor,"4")){
                                myCard = sosyo.getHigherCardThanThis(list,cardColor,"4");
                            }
                            ResetPartnerCard();
                            return myCard;
                        }

                        // When a partner card is lannetra, the high led-color card is added: above 10
                        // first, then above 5, then lowest.
                        if (partnerCard.contains(sosyo.lannetraColor)){

                            if (sosyo.hasHigherCardThanThis(list,cardColor,"10")){
                                String myCard = sosyo.getHighestCard(list,cardColor);
                                ResetPartnerCard();
                                return myCard;
                            }

                            if (sosyo.hasHigherCardThanThis(list,cardColor,"5")){
                                String myCard = sosyo.getHigherCardThanThis(list,cardColor,"5");
                                ResetPartnerCard();
                                return myCard;
                            }

                            String myCard =sosyo.getLowestCards(list,cardColor);
                            if (myCard.contains("K-3")){
                                myCard = sosyo.getHigherCardThanThis(list,"K","4");
                                if (myCard.contains("5") && sosyo.hasHigherCardThanThis(list,cardColor,"6")){
                                    if (sosyo.getCardValue(sosyo.getHigherCardThanThis(list,cardColor,"6"))<10){
                                        myCard = sosyo.getHigherCardThanThis(list,cardColor,"6");
                                    }
                                }
                                ResetPartnerCard();
                                return myCard;

                            }

                            ResetPartnerCard();
                            return myCard;


                        }else if (partnerCard2.contains(sosyo.lannetraColor)) {

                            if (sosyo.hasHigherCardThanThis(list, cardColor, "10")) {
                                String myCard = sosyo.getHighestCard(list, cardColor);
                                ResetPartnerCard();
                                return myCard;
                            }

                            if (sosyo.hasHigherCardThanThis(list, cardColor, "5")) {
                                String myCard = sosyo.getHigherCardThanThis(list, cardColor, "5");
                                ResetPartnerCard();
                                return myCard;
                            }

                            String myCard = sosyo.getLowestCards(list, cardColor);
                            if (myCard.contains("K-3")) {
                                myCard = sosyo.getHigherCardThanThis(list, "K", "4");
                                if (myCard.contains("5") && sosyo.hasHigherCardThanThis(list, cardColor, "6")) {
                                    if (sosyo.getCardValue(sosyo.getHigherCardThanThis(list, cardColor, "6"))<10){
                                        myCard=sosyo.getHigherCardThanThis(list, cardColor, "6");
                                    }
                                }
                                ResetPartnerCard();
                                return myCard;
                            }

                            ResetPartnerCard();
                            return myCard;
                        }
                    }
                }
            }

            // On this line the led color is lannetra. If "K-3" were among uttarCards with a lannetra
            // lead, the block at 349 would already have returned. So every path reaching here has
            // no "K-3" in uttarCards.
            if (cardColor.equals(sosyo.lannetraColor)){

                // Applies when both partners are declared.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2){

                    // If the partner card is not in the led color, the robot tries to beat the
                    // high card of the chaal. Failing that, it sheds the lowest card, with "K-3"
                    // and 5 swapped out.
                    if (!cardColor.equals(sosyo.getCardColor(partnerCard))){
                        if (sosyo.hasHigherCardThanThis(list,cardColor,String.valueOf(sosyo.getCardValue(sosyo.findHighCardInChaalCard())))){
                            String myCard = sosyo.getHigherCardThanThis(list,cardColor,String.valueOf(sosyo.getCardValue(sosyo.findHighCardInChaalCard())));
                            ResetPartnerCard();
                            return myCard;
                        }

                        String myCard =sosyo.getLowestCards(list,cardColor);
                        if (myCard.contains("K-3") && sosyo.hasHigherCardThanThis(list,"K","4")){
                            myCard = sosyo.getHigherCardThanThis(list,"K","4");
                            ResetPartnerCard();
                            return myCard;
                        }

                        if (myCard.contains("5") && sosyo.hasCardOtherThanpointvaluecolor(list,cardColor)){
                            myCard = sosyo.getCardOtherThanpointvaluecolor(list,cardColor);
                        }
                        ResetPartnerCard();
                        return myCard;

                    }
                    // When the partner card shares the led color, the robot does not contest the
                    // trick and sheds the lowest card.
                    String myCard =sosyo.getLowestCards(list,cardColor);
                    if (myCard.contains("K-3") && sosyo.hasHigherCardThanThis(list,"K","4")){
                        myCard = sosyo.getHigherCardThanThis(list,"K","4");
                        ResetPartnerCard();
                        return myCard;
                    }

                    if (myCard.contains("5") && sosyo.hasCardOtherThanpointvaluecolor(list,cardColor)){
                        myCard = sosyo.getCardOtherThanpointvaluecolor(list,cardColor);
                    }
                    ResetPartnerCard();
                    return myCard;

                }

                // With partners not both declared, the robot tries to beat the current high card
                // first.
                if (sosyo.hasHigherCardThanThis(list,cardColor,String.valueOf(sosyo.getCardValue(sosyo.findHighCardInChaalCard())))){
                    String myCard = sosyo.getHigherCardThanThis(list,cardColor,String.valueOf(sosyo.getCardValue(sosyo.findHighCardInChaalCard())));
                    ResetPartnerCard();
                    return myCard;
                }

                String myCard =sosyo.getLowestCards(list,cardColor);
                if (myCard.contains("K-3") && sosyo.hasHigherCardThanThis(list,"K","4")){
                    myCard = sosyo.getHigherCardThanThis(list,"K","4");
                    ResetPartnerCard();
                    return myCard;
                }

                if (myCard.contains("5") && sosyo.hasCardOtherThanpointvaluecolor(list,cardColor)){
                    myCard = sosyo.getCardOtherThanpointvaluecolor(list,cardColor);
                }
                ResetPartnerCard();
                return myCard;
            }

            // Applies when the led color is not lannetra and lannetra has been played. If partners are
            // not both declared, nothing returns here and control falls to 655.
            if (sosyo.hasHukumInChhal()){
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2){

                    if (partnerCard.contains(sosyo.lannetraColor)){
                        if (sosyo.hasHigherCardThanThis(list,cardColor,"10")){
                            String myCard = sosyo.getHigherCardThanThis(list,cardColor,"10");
                            ResetPartnerCard();
                            return myCard;
                        }

                        if (sosyo.hasCard(list,"5",cardColor)){
                            String myCard = sosyo.getCard(list,"5",cardColor);
                            ResetPartnerCard();
                            return myCard;
                        }

                        String myCard =sosyo.getLowestCards(list,cardColor);
                        if (myCard.contains("K-3") && sosyo.hasHigherCardThanThis(list,"K","4")){
                            myCard = sosyo.getHigherCardThanThis(list,"K","4");
                            ResetPartnerCard();
                            return myCard;
                        }

                        ResetPartnerCard();
                        return myCard;

                    }else if (partnerCard2.contains(sosyo.lannetraColor)){
                        if (sosyo.hasHigherCardThanThis(list,cardColor,"10")){
                            String myCard = sosyo.getHigherCardThanThis(list,cardColor,"10");
                            ResetPartnerCard();
                            return myCard;
                        }

                        if (sosyo.hasCard(list,"5",cardColor)){
                            String myCard = sosyo.getCard(list,"5",cardColor);
                            ResetPartnerCard();
                            return myCard;
                        }

                        String myCard =sosyo.getLowestCards(list,cardColor);
                        if (myCard.contains("K-3") && sosyo.hasHigherCardThanThis(list,"K","4")){
                            myCard = sosyo.getHigherCardThanThis(list,"K","4");
                            ResetPartnerCard();
                            return myCard;
                        }

                        ResetPartnerCard();
                        return myCard;

                    }else {
                        // Neither partner card is lannetra, so the lowest card is shed. A 5 is
                        // replaced only by a card above 6 valued under 10.
                        String myCard =sosyo.getLowestCards(list,cardColor);
                        if (myCard.contains("K-3") || myCard.contains("5")){
                            if (myCard.contains("K-3") && sosyo.hasHigherCardThanThis(list,cardColor,"4")){
                                myCard = sosyo.getHigherCardThanThis(list,cardColor,"4");
                            }

                            if (myCard.contains("5") && sosyo.hasHigherCardThanThis(list,cardColor,"6")){
                                if (sosyo.getCardValue(sosyo.getHigherCardThanThis(list,cardColor,"6"))<10){
                                    myCard = sosyo.getHigherCardThanThis(list,cardColor,"6");
                                }
                            }
                            ResetPartnerCard();
                            return myCard;
                        }else {
                            ResetPartnerCard();
                            return myCard;
                        }
                    }
                }
            }else {
                // Applies only when the chaal holds no lannetra card.
                if (sosyo.isPartnerDeclared){
                    if (!sosyo.findHighCardInChaalCard().contains(partnerCard) && !sosyo.findHighCardInChaalCard().contains(partnerCard2) || sosyo.hasHukumInChhal()){
                        if (sosyo.hasHukumInChhal()){
                            if (sosyo.findHighCardInChaalCardbyHukum().contains(partnerCard) || sosyo.findHighCardInChaalCardbyHukum().contains(partnerCard2)){
                                if (sosyo.uttarColor.equals("K")){
                                    if (sosyo.hasCard(list,"3","K")){
                                        String myCard = sosyo.getCard(list,"3","K");
                                        ResetPartnerCard();
                                        return myCard;
                                    }

                                    if (sosyo.hasHigherCardThanThis(list,cardColor,"10")){
                                        String myCard = sosyo.getHigherCardThanThis(list,cardColor,"10");
                                        ResetPartnerCard();
                                        return myCard;
                                    }
                                }else {
                                    if (sosyo.hasHigherCardThanThis(list,cardColor,"10")){
                                        String myCard = sosyo.getHigherCardThanThis(list,cardColor,"10");
                                        ResetPartnerCard();
                                        return myCard;
                                    }

                                    if (sosyo.hasValueCard(list,cardColor,"5")){
                                        String myCard = sosyo.getValueCard(list,cardColor,"5");
                                        ResetPartnerCard();
                                        return myCard;
                                    }
                                }
                            }else {
                                String myCard =sosyo.getLowestCards(list,cardColor);
                                if (myCard.contains("K-3") || myCard.contains("5")){
                                    if (myCard.contains("K-3") && sosyo.hasHigherCardThanThis(list,cardColor,"4")){
                                        myCard = sosyo.getHigherCardThanThis(list,cardColor,"4");
                                    }

                                    if (myCard.contains("5") && sosyo.hasHigherCardThanThis(list,cardColor,"6")){
                                        if (sosyo.getCardValue(sosyo.getHigherCardThanThis(list,cardColor,"6"))<10){
                                            myCard = sosyo.getHigherCardThanThis(list,cardColor,"6");
                                        }
                                    }
                                    ResetPartnerCard();
                                    return myCard;
                                }else {
                                    ResetPartnerCard();
                                    return myCard;
                                }
                            }

                        }
                    }else if (sosyo.hasHigherCardThanThis(list,cardColor,"10")){
                        // This is reached when the condition above is false. With no lannetra in the
                        // chaal, that means a partner card is the current high card, so a card
                        // above 10 is added to the trick.
                        String myCard = sosyo.getHigherCardThanThis(list,cardColor,"10");
                        ResetPartnerCard();
                        return myCard;
                    }
                }
            }

            if (firstCard.equals(sosyo.lannetraColor) && sosyo.hasHigherCardThanThis(list,cardColor,highCardValue)){
                ResetPartnerCard();
                return sosyo.getHigherCardThanThis(list,cardColor,highCardValue);
            }

            // Lannetra has been played on the led color, so the robot sheds the lowest led-color
            // card. "K-3" is replaced by a card above 4.
            if (sosyo.hasHukumInChhal()){
                String myCard = sosyo.getLowestCards(list,cardColor);
                if (myCard.contains("K-3")){

                    myCard = sosyo.getHigherCardThanThis(list,cardColor,"4");
                    ResetPartnerCard();
                    return myCard;

                }

                ResetPartnerCard();
                return myCard;

            }else {
                // With no lannetra, the robot tries to beat the high card value. Otherwise it
                // discards through the helper, then falls back to the lowest card.
                if (sosyo.hasHigherCardThanThis(list,cardColor,highCardValue)){
                    ResetPartnerCard();
                    return sosyo.getHigherCardThanThis(list,cardColor,highCardValue);
                }else {
                    if (sosyo.hasCardOtherThanpointvaluecolor(list,cardColor)){
                        String myCard = sosyo.getCardOtherThanpointvaluecolor(list,cardColor);
                        ResetPartnerCard();
                        return myCard;
                    }else {

                        String myCard =sosyo.getLowestCards(list,cardColor);
                        if (myCard.contains("K-3")){

                            if (sosyo.hasHigherCardThanThis(list,"K","4")){
                                myCard = sosyo.getHigherCardThanThis(list,"K","4");
                                ResetPartnerCard();
                                return myCard;
                            }else {

                                // If no K card above 4 exists, "K-3" is replaced only by a
                                // led-color card valued under 10. Otherwise "K-3" itself is
                                // returned.
                                if (sosyo.hasHigherCardThanThis(list,cardColor,"6")) {
                                    if (sosyo.getCardValue(sosyo.getHigherCardThanThis(list, cardColor, "6")) < 10) {
                                        myCard = sosyo.getHigherCardThanThis(list, cardColor, "6");
                                    }
                                    ResetPartnerCard();
                                    return myCard;
                                }

                            }
                        }

                        ResetPartnerCard();
                        return myCard;
                    }
                }
            }
        }else {

            // Applies when the robot cannot follow the led color. If no lannetra is played and a
            // partner holds the highest led-color card, the smallest card is shed, avoiding "K-3"
            // when another card is available.
            if (!sosyo.hasHukumInChhal()){

                if (sosyo.getHighestCard(sosyo.uttarCards,cardColor).equals(partnerCard) || sosyo.getHighestCard(sosyo.uttarCards,cardColor).equals(partnerCard2)){
                    String myCard = sosyo.getSmallestCardFromArray(list);
                    if (myCard.contains("K-3") && sosyo.hasCardOtherThankalinitidi(list)){
                        myCard = sosyo.getCardOtherThankalinitidi(list);
                    }
                    ResetPartnerCard();
                    return myCard;
                }
            }else {

                // Applies when lannetra is played, both partners are declared, and a partner card is
                // the highest lannetra card. "K-3", then a card above 9, then a 5 is given.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2){
                    if (partnerCard.contains(sosyo.lannetraColor) || partnerCard2.contains(sosyo.lannetraColor)){
                        if (sosyo.getHighestCard(sosyo.uttarCards,sosyo.lannetraColor).equals(partnerCard) || sosyo.getHighestCard(sosyo.uttarCards,sosyo.lannetraColor).equals(partnerCard2)){
                            if (sosyo.hasCard(list,"3","K")){
                                String myCard = sosyo.getCard(list,"3","K");
                                ResetPartnerCard();
                                return myCard;
                            }

                            if (sosyo.hasHigherCardThanThis(list,"N","9")){
                                String myCard = sosyo.getHigherCardThanThis(list,"N","9");
                                ResetPartnerCard();
                                return myCard;
                            }

                            if (sosyo.hasCard(list,"5")){
                                String myCard = sosyo.getCard(list,"5");
                                ResetPartnerCard();
                                return myCard;
                            }
                        }
                    }
                }
            }

            // Applies when the robot holds lannetra while unable to follow.
            if (sosyo.hasColorCard(list,sosyo.lannetraColor)){
                // When uttarCards contain none of these values, the smallest card is shed instead
                // of using lannetra.
                if (!sosyo.hasUttarCardContains("K-3") && !sosyo.hasUttarCardContains("10") && !sosyo.hasUttarCardContains("11") && !sosyo.hasUttarCardContains("12") && !sosyo.hasUttarCardContains("14") && !sosyo.hasUttarCardContains("13")){
                    String myCard = sosyo.getSmallestCardFromArray(list);
                    if (myCard.contains("K-3") && sosyo.hasCardOtherThankalinitidi(list)){
                        myCard = sosyo.getCardOtherThankalinitidi(list);
                    }
                    ResetPartnerCard();
                    return myCard;
                }

                if (sosyo.hasHukumInChhal()){
                    // Applies when the first partner card is lannetra. The robot gives "K-3" if the
                    // partner holds the highest lannetra card, then a lannetra card above 10, a K card
                    // above 6, or the lowest lannetra card.
                    if (sosyo.isPartnerDeclared && !partnerCard.equals("N")){
                        if (partnerCard.contains(sosyo.lannetraColor)){
                            if (sosyo.getHighestCard(sosyo.uttarCards,sosyo.lannetraColor).equals(partnerCard)){
                                if (sosyo.hasCard(list,"3","K")){
                                    String myCard = sosyo.getCard(list,"3","K");
                                    ResetPartnerCard();
                                    return myCard;
                                }
                            }

                            if (sosyo.hasHigherCardThanThis(list,sosyo.lannetraColor,"10")){
                                String myCard = sosyo.getHigherCardThanThis(list,sosyo.lannetraColor,"10");
                                ResetPartnerCard();
                                return myCard;
                            }

                            if (sosyo.hasHigherCardThanThis(list,"K","6")){
                                String myCard = sosyo.getHigherCardThanThis(list,"K","6");
                                ResetPartnerCard();
                                return myCard;
                            }

                            String myCard =sosyo.getLowestCards(list,sosyo.lannetraColor);
                            if (myCard.contains("K-3") && sosyo.hasHigherCardThanThis(list,"K","4")){
                                myCard = sosyo.getHigherCardThanThis(list,"K","4");
                                ResetPartnerCard();
                                return myCard;
                            }

                            ResetPartnerCard();
                            return myCard;

                        }else {

                            // Applies when the partner card is not lannetra. The lowest card of any
                            // color is shed, with "K-3" moved to a K card above 4 and a 5 moved to
                            // a lannetra card above 6.
                            String myCard =sosyo.getLowestCards(list);
                            if (myCard.contains("K-3") && sosyo.hasHigherCardThanThis(list,"K","4")){
                                myCard = sosyo.getHigherCardThanThis(list,"K","4");
                            }

                            if (myCard.contains("5") && sosyo.hasHigherCardThanThis(list,sosyo.lannetraColor,"6")){
                                myCard = sosyo.getHigherCardThanThis(list,sosyo.lannetraColor,"6");
                            }
                            ResetPartnerCard();
                            return myCard;

                        }

                    }else if (sosyo.isPartnerDeclared2 && !partnerCard2.equals("N")){

                        // This mirrors 760 for the second partner card.
                        if (partnerCard2.contains(sosyo.lannetraColor)){
                            if (sosyo.getHighestCard(sosyo.uttarCards,sosyo.lannetraColor).equals(partnerCard2)){
                                if (sosyo.hasCard(list,"3","K")){
                                    String myCard = sosyo.getCard(list,"3","K");
                                    ResetPartnerCard();
                                    return myCard;
                                }
                            }

                            if (sosyo.hasHigherCardThanThis(list,sosyo.lannetraColor,"10")){
                                String myCard = sosyo.getHigherCardThanThis(list,sosyo.lannetraColor,"10");
                                ResetPartnerCard();
                                return myCard;
                            }

                            if (sosyo.hasHigherCardThanThis(list,"K","6")){
                                String myCard = sosyo.getHigherCardThanThis(list,"K","6");
                                ResetPartnerCard();
                                return myCard;
                            }

                            String myCard =sosyo.getLowestCards(list,sosyo.lannetraColor);
                            if (myCard.contains("K-3") && sosyo.hasHigherCardThanThis(list,"K","4")){
                                myCard = sosyo.getHigherCardThanThis(list,"K","4");
                                ResetPartnerCard();
                                return myCard;
                            }
                            ResetPartnerCard();
                            return myCard;

                        }else {

                            String myCard =sosyo.getLowestCards(list);
                            if (myCard.contains("K-3") && sosyo.hasHigherCardThanThis(list,"K","4")){
                                myCard = sosyo.getHigherCardThanThis(list,"K","4");
                            }

                            if (myCard.contains("5") && sosyo.hasHigherCardThanThis(list,sosyo.lannetraColor,"6")){
                                myCard = sosyo.getHigherCardThanThis(list,sosyo.lannetraColor,"6");
                            }
                            ResetPartnerCard();
                            return myCard;
                        }
                    }
                }
                // Reached when lannetra is held but no rule above returned. The smallest card is
                // played, with "K-3" moved to a card above 3 or to any other card.
                String myCard = sosyo.getSmallestCardFromArray(list);
                if (myCard.contains("K-3") ){
                    if (sosyo.hasHigherCardThanThis(list, "N", "3")) {
                        myCard = sosyo.getHigherCardThanThis(list, "N", "3");
                    }else {
                        if (sosyo.hasCardOtherThankalinitidi(list)){
                            myCard = sosyo.getCardOtherThankalinitidi(list);
                        }
                    }
                }
                ResetPartnerCard();
                return myCard;
            }

        }


        // This is the last fallback for every path that did not return. It uses the same "K-3"
        // replacement as 853.
        String myCard = sosyo.getSmallestCardFromArray(list);
        if (myCard.contains("K-3") ){
            if (sosyo.hasHigherCardThanThis(list, "N", "3")) {
                myCard = sosyo.getHigherCardThanThis(list, "N", "3");
            }else {
                if (sosyo.hasCardOtherThankalinitidi(list)){
                    myCard = sosyo.getCardOtherThankalinitidi(list);
                }
            }
        }
        ResetPartnerCard();
        return myCard;
    }


    // ---- members moved in from RobotThree.4.java

    /**
     * Robot player that chooses a reply card from its hand. It reads the table, the trump color
     * (lannetraColor) and the partner icons through sosyo. Card strings have the form color-dash-value,
     * as the "K-3" and lannetraColor + "-14" checks show.
     */


    /**
     * "N" means no first-partner card is recorded. The declared-partner branch tests for this with
     * equals("N").
     */
    /**
     * Same "N" convention as partnerCard, for the second partner icon.
     */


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
                    if (sosyo.hasAce(cardList,sosyo.lannetraColor)) {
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
                        ResetPartnerCard();
                        return partnerPlayedCard;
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
                if (sosyo.hasUttarCardContains(sosyo.lannetraColor) && (partnerPlayedCard.contains("K-3") || partnerPlayedCard.contains("5") || partnerPlayedCard.contains("10") || partnerPlayedCard.contains("11") || partnerPlayedCard.contains("12") || partnerPlayedCard.contains("13") || partnerPlayedCard.contains("14"))) {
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


    // ---- members moved in from RobotThree.5.java



	/**
	 * Both start as "N" and are matched against card names with equals and contains. Every rule
	 * below has one copy for partnerCard and one for partnerCard2; change both together.
	 */

	/**
	 * Picks the card this robot plays on the sixth turn. Rules are tried top to bottom, and the
	 * first one that yields a card returns it. The order is the priority, so moving a block
	 * changes which card wins. Every exit calls ResetPartnerCard() just before returning. Any new
	 * return must do the same.
	 */
	private String getOnSixthTurnCard(ArrayList<String> cardNames,
			boolean isRandomPartner) {
		// uttarCards must hold at least one card when this runs, because get(0) is read with no
		// size check. The local uttarColor is the color of that first card. Later checks mix it
		// with the field sosyo.uttarColor, which is read separately.
		String uttar_card_one = sosyo.uttarCards.get(0);
		String uttarColor = sosyo.getCardColor(sosyo.uttarCards.get(0));
		// Taken once, on entry. Later comparisons against highestCardInChaal use this value, not a
		// fresh lookup.
		String highestCardInChaal = String.valueOf(sosyo.findHighCardInChaal());
		System.out.println("FOURTH   ::::: " + partnerCard);
		// This whole block runs only when both partners are declared. If none of its rules yields
		// a card, control falls through to the general rules from the uttarColor check onward.
		if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {

			if (sosyo.uttarColor.equals("K")) {

				// if king and 3
				if (sosyo.hasUttarCardContains("K-3")) {
					if (sosyo.hasUttarCardContains(sosyo.lannetraColor)
							&& !sosyo.uttarColor.equals(sosyo.lannetraColor)) {
						if (!sosyo.hasColorCard(cardNames, uttarColor)) {
							if (sosyo.hasColorCard(cardNames, sosyo.lannetraColor)) {

								// The "K" ace is played first only while KAPAT[0] is false. Once
								// that flag is set, the rule is skipped and the higher-card rule
								// below applies.
								if (sosyo.lannetraColor.equals("K")
										&& sosyo.hasAce(cardNames, "K")
										&& !sosyo.activity.KAPAT[0]) {
									String ace = sosyo.getAce(cardNames, "K");
									ResetPartnerCard();
									return ace;
								}

								// The bar is the value of the highest lannetraColor card already in
								// uttarCards, passed as a string. Example: if that card's value is
								// 11, only a lannetraColor card above "11" qualifies.
								if (sosyo.hasHigherCardThanThis(
										cardNames,
										sosyo.lannetraColor,
										String.valueOf(sosyo.getCardValue(sosyo
												.getHighestCard(sosyo.uttarCards,
														sosyo.lannetraColor))))) {
									String higherCard = sosyo.getHigherCardThanThis(
											cardNames,
											sosyo.lannetraColor,
											String.valueOf(sosyo.getCardValue(sosyo
													.getHighestCard(sosyo.uttarCards,
															sosyo.lannetraColor))));
									ResetPartnerCard();
									return higherCard;
								}
							}
						}
					} else if (sosyo.hasColorCard(cardNames, uttarColor)) {

						if (sosyo.hasUttarCardContains(sosyo.lannetraColor)
								&& !uttarColor.equals(sosyo.lannetraColor)
								&& partnerCard.contains(sosyo.lannetraColor)) {

							// if highest card of unttar hukum partnner
							if (sosyo.getHighestCard(sosyo.uttarCards,
									sosyo.lannetraColor).equals(partnerCard)) {

								if (sosyo.hasHigherCardThanThis(cardNames,
										uttarColor, "10")) {
									String higherCard = sosyo
											.getHigherCardThanThis(cardNames,
													uttarColor, "10");
									ResetPartnerCard();
									return higherCard;
								}
								if (sosyo.hasCard(cardNames, "5", uttarColor)) {
									String card = sosyo.getCard(cardNames, "5",
											uttarColor);
									ResetPartnerCard();
									return card;
								}

							} else if (sosyo.getHighestCard(sosyo.uttarCards,
									sosyo.lannetraColor).equals(partnerCard2)) {

								if (sosyo.hasHigherCardThanThis(cardNames,
										uttarColor, "10")) {
									String higherCard = sosyo
											.getHigherCardThanThis(cardNames,
													uttarColor, "10");
									ResetPartnerCard();
									return higherCard;
								}
								if (sosyo.hasCard(cardNames, "5", uttarColor)) {
									String card = sosyo.getCard(cardNames, "5",
											uttarColor);
									ResetPartnerCard();
									return card;
								}

							} else if (!uttarColor.equals(sosyo.lannetraColor)) {

								// In this branch neither partner card is the top lannetraColor card
								// in uttarCards and uttarColor is not lannetraColor. The two getters
								// are tried in this order, the second only when the first finds
								// nothing.
								if (sosyo.hasCardOtherThanpointvaluecolor(
										cardNames, uttarColor)) {
									String card = sosyo
											.getCardOtherThanpointvaluecolor(
													cardNames, uttarColor);
									ResetPartnerCard();
									return card;
								}
								if (sosyo.hasCardOtherThanpointvaluenonfiveColor(
										cardNames, uttarColor)) {
									String card = sosyo
											.getCardOtherThanpointvaluenonfiveColor(
													cardNames, uttarColor);
									ResetPartnerCard();
									return card;
								}

							} else if (uttarColor.equals(sosyo.lannetraColor)) {

								if (sosyo.hasHigherCardThanThis(
										cardNames,
										uttarColor,
										String.valueOf(sosyo.getCardValue(sosyo
												.getHighestCard(sosyo.uttarCards,
														uttarColor))))) {
									String higherCard = sosyo.getHigherCardThanThis(
											cardNames,
											uttarColor,
											String.valueOf(sosyo.getCardValue(sosyo
													.getHighestCard(sosyo.uttarCards,
															uttarColor))));
									ResetPartnerCard();
									return higherCard;
								}
							}
						}

						// Fallback for this branch: beat the highest uttarColor card already in
						// uttarCards.
						if (sosyo.hasHigherCardThanThis(
								cardNames,
								uttarColor,
								String.valueOf(sosyo.getCardValue(sosyo
										.getHighestCard(sosyo.uttarCards,
												uttarColor))))) {
							String higherCard = sosyo.getHigherCardThanThis(
									cardNames,
									uttarColor,
									String.valueOf(sosyo.getCardValue(sosyo
											.getHighestCard(sosyo.uttarCards,
													uttarColor))));
							ResetPartnerCard();
							return higherCard;
						}

					} else if (sosyo.hasColorCard(cardNames, sosyo.lannetraColor)) {

						if (sosyo.hasHigherCardThanThis(
								cardNames,
								sosyo.lannetraColor,
								String.valueOf(sosyo.getCardValue(sosyo
										.getHighestCard(sosyo.uttarCards,
												sosyo.lannetraColor))))) {
							String higherCard = sosyo.getHigherCardThanThis(
									cardNames,
									sosyo.lannetraColor,
									String.valueOf(sosyo.getCardValue(sosyo
											.getHighestCard(sosyo.uttarCards,
													sosyo.lannetraColor))));
							ResetPartnerCard();
							return higherCard;
						}

						// No lannetraColor card has been played yet. A lannetraColor card above 10 is
						// preferred, else the lowest lannetraColor card is returned, so this step
						// always returns.
						if (!sosyo.hasHukumInChhal()) {
							if (sosyo.hasHigherCardThanThis(cardNames,
									sosyo.lannetraColor, "10")) {
								String higherCard = sosyo.getHigherCardThanThis(
										cardNames, sosyo.lannetraColor, "10");
								ResetPartnerCard();
								return higherCard;
							}
							String lowestCard = sosyo.getLowestCards(cardNames,
									sosyo.lannetraColor);
							ResetPartnerCard();
							return lowestCard;
						}
					}
				}

			} else if (sosyo.hasUttarCardContains("K-3")) {

				if (sosyo.hasUttarCardContains(sosyo.lannetraColor)
						&& !sosyo.uttarColor.equals(sosyo.lannetraColor)) {
					if (!sosyo.hasColorCard(cardNames, uttarColor)
							&& sosyo.hasColorCard(cardNames, sosyo.lannetraColor)) {
						if (sosyo.hasHigherCardThanThis(
								cardNames,
								sosyo.lannetraColor,
								String.valueOf(sosyo.getCardValue(sosyo
										.getHighestCard(sosyo.uttarCards,
												sosyo.lannetraColor))))) {
							String higherCard = sosyo.getHigherCardThanThis(
									cardNames,
									sosyo.lannetraColor,
									String.valueOf(sosyo.getCardValue(sosyo
											.getHighestCard(sosyo.uttarCards,
													sosyo.lannetraColor))));
							ResetPartnerCard();
							return higherCard;
						}
					}
				} else if (sosyo.hasColorCard(cardNames, uttarColor)) {
					if (sosyo.hasHigherCardThanThis(cardNames, uttarColor,
							String.valueOf(sosyo.getCardValue(sosyo
									.getHighestCard(sosyo.uttarCards,
											uttarColor))))) {
						String higherCard = sosyo.getHigherCardThanThis(
								cardNames,
								uttarColor,
								String.valueOf(sosyo.getCardValue(sosyo
										.getHighestCard(sosyo.uttarCards,
												uttarColor))));
						ResetPartnerCard();
						return higherCard;
					}
				} else if (sosyo.hasColorCard(cardNames, sosyo.lannetraColor)) {
					if (sosyo.hasHigherCardThanThis(cardNames,
							sosyo.lannetraColor,
							String.valueOf(sosyo.getCardValue(sosyo
									.getHighestCard(sosyo.uttarCards,
											sosyo.lannetraColor))))) {
						String higherCard = sosyo.getHigherCardThanThis(
								cardNames,
								sosyo.lannetraColor,
								String.valueOf(sosyo.getCardValue(sosyo
										.getHighestCard(sosyo.uttarCards,
												sosyo.lannetraColor))));
						ResetPartnerCard();
						return higherCard;
					}
				}

			} else if (sosyo.hasHukumInChhal()
					&& !sosyo.hasColorCard(cardNames, uttarColor)) {

				// If a partner's card is the high card of the round by lannetraColor, the "K" 3 is
				// given first, else a card above 9 of color "N". The partnerCard2 check that
				// follows repeats this rule.
				if (sosyo.findHighCardInChaalCardbyHukum().contains(partnerCard)) {
					if (sosyo.hasCard(cardNames, "3", "K")) {
						String card = sosyo.getCard(cardNames, "3", "K");
						ResetPartnerCard();
						return card;
					}
					if (sosyo.hasHigherCardThanThis(cardNames, "N", "9")) {
						String higherCard = sosyo.getHigherCardThanThis(
								cardNames, "N", "9");
						ResetPartnerCard();
						return higherCard;
					}
				}

				if (sosyo.findHighCardInChaalCardbyHukum().contains(partnerCard2)) {
					if (sosyo.hasCard(cardNames, "3", "K")) {
						String card = sosyo.getCard(cardNames, "3", "K");
						ResetPartnerCard();
						return card;
					}
					if (sosyo.hasHigherCardThanThis(cardNames, "N", "9")) {
						String higherCard = sosyo.getHigherCardThanThis(
								cardNames, "N", "9");
						ResetPartnerCard();
						return higherCard;
					}
				}

				// The highest lannetraColor card in uttarCards decides whether a partner's card leads
				// here. The 5 is the last choice, after the "K" 3 and a card above 9.
				String highestCardofUnttar = sosyo.getHighestCard(
						sosyo.uttarCards, sosyo.lannetraColor);

				if (highestCardofUnttar.contains(partnerCard)) {
					if (uttarColor.equals("K")) {
						if (sosyo.hasCard(cardNames, "3", "K")) {
							String card = sosyo.getCard(cardNames, "3", "K");
							ResetPartnerCard();
							return card;
						}
					} else if (!sosyo.hasColorCard(cardNames, uttarColor)) {
						if (sosyo.hasCard(cardNames, "3", "K")) {
							String card = sosyo.getCard(cardNames, "3", "K");
							ResetPartnerCard();
							return card;
						}
						if (sosyo.hasHigherCardThanThis(cardNames, "N", "9")) {
							String higherCard = sosyo.getHigherCardThanThis(
									cardNames, "N", "9");
							ResetPartnerCard();
							return higherCard;
						}
						if (sosyo.hasCard(cardNames, "5")) {
							String card = sosyo.getCard(cardNames, "5");
							ResetPartnerCard();
							return card;
						}
					}
				}

				if (highestCardofUnttar.contains(partnerCard2)) {
					if (uttarColor.equals("K")) {
						if (sosyo.hasCard(cardNames, "3", "K")) {
							String card = sosyo.getCard(cardNames, "3", "K");
							ResetPartnerCard();
							return card;
						}
					} else if (!sosyo.hasColorCard(cardNames, uttarColor)) {
						if (sosyo.hasCard(cardNames, "3", "K")) {
							String card = sosyo.getCard(cardNames, "3", "K");
							ResetPartnerCard();
							return card;
						}
						if (sosyo.hasHigherCardThanThis(cardNames, "N", "9")) {
							String higherCard = sosyo.getHigherCardThanThis(
									cardNames, "N", "9");
							ResetPartnerCard();
							return higherCard;
						}
						if (sosyo.hasCard(cardNames, "5")) {
							String card = sosyo.getCard(cardNames, "5");
							ResetPartnerCard();
							return card;
						}
					}
				}

			} else {

				// In this branch the highest uttarColor card in uttarCards is compared with the
				// partner cards instead of the lannetraColor card.
				String highestCardofUnttar = sosyo.getHighestCard(
						sosyo.uttarCards, uttarColor);

				if (highestCardofUnttar.contains(partnerCard)) {
					if (uttarColor.equals("K")) {
						if (sosyo.hasCard(cardNames, "3", "K")) {
							String card = sosyo.getCard(cardNames, "3", "K");
							ResetPartnerCard();
							return card;
						}
					} else {
						if (!sosyo.hasColorCard(cardNames, uttarColor)) {
							if (sosyo.hasCard(cardNames, "3", "K")) {
								String card = sosyo.getCard(cardNames, "3", "K");
								ResetPartnerCard();
								return card;
							}
							if (sosyo.hasHigherCardThanThis(cardNames, "N", "9")) {
								String higherCard = sosyo.getHigherCardThanThis(
										cardNames, "N", "9");
								ResetPartnerCard();
								return higherCard;
							}
							if (sosyo.hasCard(cardNames, "5", "")) {
								String card = sosyo.getCard(cardNames, "5", "");
								ResetPartnerCard();
								return card;
							}
						}
						if (sosyo.hasHigherCardThanThis(cardNames, uttarColor,
								"10")) {
							String higherCard = sosyo.getHigherCardThanThis(
									cardNames, uttarColor, "10");
							ResetPartnerCard();
							return higherCard;
						}
						if (sosyo.hasCard(cardNames, "5", uttarColor)) {
							String card = sosyo.getCard(cardNames, "5", uttarColor);
							ResetPartnerCard();
							return card;
						}
					}
				}

				if (highestCardofUnttar.contains(partnerCard2)) {
					if (uttarColor.equals("K")) {
						if (sosyo.hasCard(cardNames, "3", "K")) {
							String card = sosyo.getCard(cardNames, "3", "K");
							ResetPartnerCard();
							return card;
						}
					} else {
						if (!sosyo.hasColorCard(cardNames, uttarColor)) {
							if (sosyo.hasCard(cardNames, "3", "K")) {
								String card = sosyo.getCard(cardNames, "3", "K");
								ResetPartnerCard();
								return card;
							}
							if (sosyo.hasHigherCardThanThis(cardNames, "N", "9")) {
								String higherCard = sosyo.getHigherCardThanThis(
										cardNames, "N", "9");
								ResetPartnerCard();
								return higherCard;
							}
							if (sosyo.hasCard(cardNames, "5", "")) {
								String card = sosyo.getCard(cardNames, "5", "");
								ResetPartnerCard();
								return card;
							}
						}
						if (sosyo.hasHigherCardThanThis(cardNames, uttarColor,
								"10")) {
							String higherCard = sosyo.getHigherCardThanThis(
									cardNames, uttarColor, "10");
							ResetPartnerCard();
							return higherCard;
						}
						if (sosyo.hasCard(cardNames, "5", uttarColor)) {
							String card = sosyo.getCard(cardNames, "5", uttarColor);
							ResetPartnerCard();
							return card;
						}
					}
				}
			}
		}

		// From here the hand holds a card of uttarColor. This block always returns: its last step
		// returns the lowest uttarColor card. So everything after it runs only when the hand has
		// no uttarColor card.
		if (sosyo.hasColorCard(cardNames, uttarColor)) {

			if (!sosyo.isHukumCardInChaal()
					|| uttarColor.equals(sosyo.lannetraColor)) {

				// Both partner_icon and partner_icon2 are read through getTag().toString(). A tag
				// left null throws here, so the tag must carry a card name before this method
				// runs.
				if (sosyo.hasUttarCardContains("14")
						&& sosyo.getCardColor(
								sosyo.activity.partner_icon.getTag().toString())
								.equals(uttarColor)) {

					// With a random partner, if the hand holds the exact card on partner_icon
					// (same value and color) and that color is uttarColor, it is played. The one
					// exception is when lannetraColor and uttarColor are both "K" and the hand holds
					// the "K" 3; that card goes first.
					if (isRandomPartner) {
						if (sosyo.hasCard(cardNames,
								String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon
										.getTag().toString())),
								sosyo.getCardColor(sosyo.activity.partner_icon
										.getTag().toString()))) {
							if (sosyo.getCardColor(
									sosyo.activity.partner_icon.getTag().toString())
									.equalsIgnoreCase(uttarColor)) {
								if (sosyo.lannetraColor.equals("K")
										&& sosyo.hasCard(cardNames, "3", "K")
										&& uttarColor.equals("K")) {
									String card = sosyo.getCard(cardNames, "3", "K");
									ResetPartnerCard();
									return card;
								}
								String card = sosyo.getCard(
										cardNames,
										String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon
												.getTag().toString())),
										sosyo.getCardColor(sosyo.activity.partner_icon
												.getTag().toString()));
								ResetPartnerCard();
								return card;
							}
						}
					}

					if (sosyo.hasCardOtherThanpointvaluecolor(cardNames,
							uttarColor)) {
						String card = sosyo.getCardOtherThanpointvaluecolor(
								cardNames, uttarColor);
						ResetPartnerCard();
						return card;
					}
					if (sosyo.hasCardOtherThanpointvaluenonfiveColor(cardNames,
							uttarColor)) {
						String card = sosyo.getCardOtherThanpointvaluenonfiveColor(
								cardNames, uttarColor);
						ResetPartnerCard();
						return card;
					}

				} else if (sosyo.hasUttarCardContains("14")
						&& sosyo.getCardColor(
								sosyo.activity.partner_icon2.getTag().toString())
								.equals(uttarColor)) {

					if (isRandomPartner) {
						if (sosyo.hasCard(cardNames,
								String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon2
										.getTag().toString())),
								sosyo.getCardColor(sosyo.activity.partner_icon2
										.getTag().toString()))) {
							if (sosyo.getCardColor(
									sosyo.activity.partner_icon2.getTag().toString())
									.equalsIgnoreCase(uttarColor)) {
								if (sosyo.lannetraColor.equals("K")
										&& sosyo.hasCard(cardNames, "3", "K")
										&& uttarColor.equals("K")) {
									String card = sosyo.getCard(cardNames, "3", "K");
									ResetPartnerCard();
									return card;
								}
								String card = sosyo.getCard(
										cardNames,
										String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon2
												.getTag().toString())),
										sosyo.getCardColor(sosyo.activity.partner_icon2
												.getTag().toString()));
								ResetPartnerCard();
								return card;
							}
						}
					}

					if (sosyo.hasCardOtherThanpointvaluecolor(cardNames,
							uttarColor)) {
						String card = sosyo.getCardOtherThanpointvaluecolor(
								cardNames, uttarColor);
						ResetPartnerCard();
						return card;
					}
					if (sosyo.hasCardOtherThanpointvaluenonfiveColor(cardNames,
							uttarColor)) {
						String card = sosyo.getCardOtherThanpointvaluenonfiveColor(
								cardNames, uttarColor);
						ResetPartnerCard();
						return card;
					}

				} else if (isRandomPartner) {

					if (sosyo.hasCard(cardNames,
							String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon
									.getTag().toString())),
							sosyo.getCardColor(sosyo.activity.partner_icon
									.getTag().toString()))) {
						if (sosyo.getCardColor(
								sosyo.activity.partner_icon.getTag().toString())
								.equalsIgnoreCase(uttarColor)) {
							// The partner_icon card is given when the first uttar card is still
							// the high card of the round. It is also given when its value beats
							// the round's high card. Example: round high card valued 9 and
							// partner_icon card valued 11 gives 9 < 11, so it is played.
							if (sosyo.findHighCardInChaalCard().contains(
									uttar_card_one)) {
								String card = sosyo.getCard(
										cardNames,
										String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon
												.getTag().toString())),
										sosyo.getCardColor(sosyo.activity.partner_icon
												.getTag().toString()));
								ResetPartnerCard();
								return card;
							}
							if (sosyo.getCardValue(sosyo.findHighCardInChaalCard()) < sosyo
									.getCardValue(sosyo.activity.partner_icon
											.getTag().toString())) {
								if (sosyo.getCardColor(
										sosyo.activity.partner_icon.getTag()
												.toString()).equalsIgnoreCase(
										uttarColor)) {
									String card = sosyo.getCard(
											cardNames,
											String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon
													.getTag().toString())),
											sosyo.getCardColor(sosyo.activity.partner_icon
													.getTag().toString()));
									ResetPartnerCard();
									return card;
								}
							}
						}
					}

					if (sosyo.hasCard(cardNames,
							String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon2
									.getTag().toString())),
							sosyo.getCardColor(sosyo.activity.partner_icon2
									.getTag().toString()))) {
						if (sosyo.getCardColor(
								sosyo.activity.partner_icon2.getTag().toString())
								.equalsIgnoreCase(uttarColor)) {
							if (sosyo.findHighCardInChaalCard().contains(
									uttar_card_one)) {
								String card = sosyo.getCard(
										cardNames,
										String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon2
												.getTag().toString())),
										sosyo.getCardColor(sosyo.activity.partner_icon2
												.getTag().toString()));
								ResetPartnerCard();
								return card;
							}
							if (sosyo.getCardValue(sosyo.findHighCardInChaalCard()) < sosyo
									.getCardValue(sosyo.activity.partner_icon2
											.getTag().toString())) {
								if (sosyo.getCardColor(
										sosyo.activity.partner_icon2.getTag()
												.toString()).equalsIgnoreCase(
										uttarColor)) {
									String card = sosyo.getCard(
											cardNames,
											String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon2
													.getTag().toString())),
											sosyo.getCardColor(sosyo.activity.partner_icon2
													.getTag().toString()));
									ResetPartnerCard();
									return card;
								}
							}
						}
					}
				}
			}

			// Reached when uttarCards include "K-3" and no rule above returned.
			if (sosyo.hasUttarCardContains("K-3")) {
				// When uttarColor is lannetraColor, the order is: the ace, then the highest card if
				// any is above 10, then a card above 5, then the lowest card.
				if (uttarColor.equals(sosyo.lannetraColor)) {
					if (sosyo.hasAce(cardNames, uttarColor)) {
						String ace = sosyo.getAce(cardNames, uttarColor);
						ResetPartnerCard();
						return ace;
					}
					// The check is for a card above 10, but the highest uttarColor card is
					// returned, not merely one above 10.
					if (sosyo.hasHigherCardThanThis(cardNames, uttarColor, "10")) {
						String highestCard = sosyo.getHighestCard(cardNames,
								uttarColor);
						ResetPartnerCard();
						return highestCard;
					}
					if (sosyo.hasHigherCardThanThis(cardNames, uttarColor, "5")) {
						String higherCard = sosyo.getHigherCardThanThis(
								cardNames, uttarColor, "5");
						ResetPartnerCard();
						return higherCard;
					}

					// A lowest card holding "K-3" is swapped for a "K" card above 4. If that swap
					// lands on a 5 and the hand has a card above 6 valued under 10, that card is
					// used instead. Example: a card valued 8 replaces the 5, while one valued 12
					// leaves the 5.
					String carName = sosyo.getLowestCards(cardNames, uttarColor);
					if (carName.contains("K-3")) {
						String higherCard = sosyo.getHigherCardThanThis(
								cardNames, "K", "4");
						if (higherCard.contains("5")
								&& sosyo.hasHigherCardThanThis(cardNames,
										uttarColor, "6")) {
							if (sosyo.getCardValue(sosyo.getHigherCardThanThis(
									cardNames, uttarColor, "6")) < 10)
								higherCard = sosyo.getHigherCardThanThis(
										cardNames, uttarColor, "6");
						}
						ResetPartnerCard();
						return higherCard;
					}
					ResetPartnerCard();
					return carName;
				}

				if (sosyo.hasHukumInChhal()) {
					// With no partner declared, the lowest uttarColor card is given, but never a
					// "K-3" or a 5 when a card above 5 exists. After that, a "K-3" is still
					// swapped for a card above 4 if one exists.
					if (!sosyo.isPartnerDeclared) {
						String lowestCardofUttar = sosyo.getLowestCards(
								cardNames, uttarColor);

						if ((lowestCardofUttar.contains("K-3") || lowestCardofUttar
								.contains("5"))
								&& sosyo.hasHigherCardThanThis(cardNames,
										uttarColor, "5")) {
							lowestCardofUttar = sosyo.getHigherCardThanThis(
									cardNames, uttarColor, "5");
						}
						String card = lowestCardofUttar.contains("K-3")
								&& sosyo.hasHigherCardThanThis(cardNames,
										uttarColor, "4") ? sosyo
								.getHigherCardThanThis(cardNames, uttarColor,
										"4") : lowestCardofUttar;
						ResetPartnerCard();
						return card;
					}

					// The partner's card is lannetraColor and lannetraColor is in the round: the highest
					// uttarColor card if any is above 10, else a card above 5, else the lowest
					// card with the same "K-3" and 5 swaps.
					if (partnerCard.contains(sosyo.lannetraColor)) {
						if (sosyo.hasHigherCardThanThis(cardNames, uttarColor,
								"10")) {
							String highestCard = sosyo.getHighestCard(
									cardNames, uttarColor);
							ResetPartnerCard();
							return highestCard;
						}
						if (sosyo.hasHigherCardThanThis(cardNames, uttarColor,
								"5")) {
							String higherCard = sosyo.getHigherCardThanThis(
									cardNames, uttarColor, "5");
							ResetPartnerCard();
							return higherCard;
						}

						String carName = sosyo.getLowestCards(cardNames,
								uttarColor);
						if (carName.contains("K-3")) {
							String higherCard = sosyo.getHigherCardThanThis(
									cardNames, "K", "4");
							if (higherCard.contains("5")
									&& sosyo.hasHigherCardThanThis(cardNames,
											uttarColor, "6")) {
								if (sosyo.getCardValue(sosyo
										.getHigherCardThanThis(cardNames,
												uttarColor, "6")) < 10)
									higherCard = sosyo.getHigherCardThanThis(
											cardNames, uttarColor, "6");
							}
							ResetPartnerCard();
							return higherCard;
						}
						ResetPartnerCard();
						return carName;
					}
				}
			}

			// This block always returns (it ends with the lowest uttarColor card). So every step
			// after it in the enclosing block runs only when uttarColor differs from lannetraColor.
			if (uttarColor.equals(sosyo.lannetraColor)) {
				if (sosyo.isPartnerDeclared) {

					// When the partner's card is not of uttarColor, the first aim is to beat the
					// round's current high card. The point cards are given only if that partner
					// card is already the high card.
					if (!uttarColor.equals(sosyo.getCardColor(partnerCard))) {

						if (sosyo.hasHigherCardThanThis(cardNames, uttarColor,
								String.valueOf(sosyo.getCardValue(sosyo
										.findHighCardInChaalCard())))) {
							String higherCard = sosyo.getHigherCardThanThis(
									cardNames,
									uttarColor,
									String.valueOf(sosyo.getCardValue(sosyo
											.findHighCardInChaalCard())));
							ResetPartnerCard();
							return higherCard;
						}

						if (sosyo.findHighCardInChaalCard().equals(partnerCard)) {
							if (uttarColor.equals("K")
									&& sosyo.hasCard(cardNames, "3", "K")) {
								String card = sosyo.getCard(cardNames, "3", "K");
								ResetPartnerCard();
								return card;
							}
							if (sosyo.hasHigherCardThanThis(cardNames,
									uttarColor, "10")) {
								String higherCard = sosyo.getHigherCardThanThis(
										cardNames, uttarColor, "10");
								ResetPartnerCard();
								return higherCard;
							}
							if (sosyo.hasCard(cardNames, "5", uttarColor)) {
								String card = sosyo.getCard(cardNames,
										"5", uttarColor);
								ResetPartnerCard();
								return card;
							}
						}

					} else if (!uttarColor.equals(sosyo
							.getCardColor(partnerCard2))) {

						if (sosyo.hasHigherCardThanThis(cardNames, uttarColor,
								String.valueOf(sosyo.getCardValue(sosyo
										.findHighCardInChaalCard())))) {
							String higherCard = sosyo.getHigherCardThanThis(
									cardNames,
									uttarColor,
									String.valueOf(sosyo.getCardValue(sosyo
											.findHighCardInChaalCard())));
							ResetPartnerCard();
							return higherCard;
						}

						if (sosyo.findHighCardInChaalCard().equals(partnerCard2)) {
							if (uttarColor.equals("K")
									&& sosyo.hasCard(cardNames, "3", "K")) {
								String card = sosyo.getCard(cardNames, "3", "K");
								ResetPartnerCard();
								return card;
							}
							if (sosyo.hasHigherCardThanThis(cardNames,
									uttarColor, "10")) {
								String higherCard = sosyo.getHigherCardThanThis(
										cardNames, uttarColor, "10");
								ResetPartnerCard();
								return higherCard;
							}
							if (sosyo.hasCard(cardNames, "5", uttarColor)) {
								String card = sosyo.getCard(cardNames,
										"5", uttarColor);
								ResetPartnerCard();
								return card;
							}
						}
					}
				}

				// The bar is the value of the round's current high card at this moment, not
				// highestCardInChaal from entry.
				if (sosyo.hasHigherCardThanThis(cardNames, uttarColor,
						String.valueOf(sosyo.getCardValue(sosyo
								.findHighCardInChaalCard())))) {
					String higherCard = sosyo.getHigherCardThanThis(cardNames,
							uttarColor, String.valueOf(sosyo.getCardValue(sosyo
									.findHighCardInChaalCard())));
					ResetPartnerCard();
					return higherCard;
				}

				// The lowest uttarColor card is the last resort. "K-3" is swapped for a "K" card
				// above 4, and a 5 for a card from getCardOtherThanpointvaluecolor when one
				// exists.
				String carName = sosyo.getLowestCards(cardNames, uttarColor);

				if (carName.contains("K-3")
						&& sosyo.hasHigherCardThanThis(cardNames, "K", "4")) {
					String higherCard = sosyo.getHigherCardThanThis(cardNames,
							"K", "4");
					ResetPartnerCard();
					return higherCard;
				}

				String card = carName.contains("5")
						&& sosyo.hasCardOtherThanpointvaluecolor(cardNames,
								uttarColor) ? sosyo
						.getCardOtherThanpointvaluecolor(cardNames, uttarColor)
						: carName;
				ResetPartnerCard();
				return card;
			}

			// The lannetraColor has been played this round. With both partners declared, a partner
			// holding lannetraColor gets a card above 10 or the 5.
			if (sosyo.hasHukumInChhal()) {
				if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {

					if (partnerCard.contains(sosyo.lannetraColor)) {
						if (sosyo.hasHigherCardThanThis(cardNames, uttarColor,
								"10")) {
							String higherCard = sosyo.getHigherCardThanThis(
									cardNames, uttarColor, "10");
							ResetPartnerCard();
							return higherCard;
						}
						if (sosyo.hasCard(cardNames, "5", uttarColor)) {
							String card = sosyo.getCard(cardNames, "5",
									uttarColor);
							ResetPartnerCard();
							return card;
						}
						String carName = sosyo.getLowestCards(cardNames,
								uttarColor);
						if (carName.contains("K-3")
								&& sosyo.hasHigherCardThanThis(cardNames, "K",
										"4")) {
							String higherCard = sosyo.getHigherCardThanThis(
									cardNames, "K", "4");
							ResetPartnerCard();
							return higherCard;
						}
						ResetPartnerCard();
						return carName;
					}

					if (partnerCard2.contains(sosyo.lannetraColor)) {
						if (sosyo.hasHigherCardThanThis(cardNames, uttarColor,
								"10")) {
							String higherCard = sosyo.getHigherCardThanThis(
									cardNames, uttarColor, "10");
							ResetPartnerCard();
							return higherCard;
						}
						if (sosyo.hasCard(cardNames, "5", uttarColor)) {
							String card = sosyo.getCard(cardNames, "5",
									uttarColor);
							ResetPartnerCard();
							return card;
						}
						String carName = sosyo.getLowestCards(cardNames,
								uttarColor);
						if (carName.contains("K-3")
								&& sosyo.hasHigherCardThanThis(cardNames, "K",
										"4")) {
							String higherCard = sosyo.getHigherCardThanThis(
									cardNames, "K", "4");
							ResetPartnerCard();
							return higherCard;
						}
						ResetPartnerCard();
						return carName;
					}

					// Neither partner card is lannetraColor: the lowest uttarColor card, moved off
					// "K-3" to a card above 4 and then off a 5 to a card above 6 valued under 10.
					String lowestChalCard = sosyo.getLowestCards(cardNames,
							uttarColor);

					if (!lowestChalCard.contains("K-3")
							&& !lowestChalCard.contains("5")) {
						ResetPartnerCard();
						return lowestChalCard;
					}
					if (lowestChalCard.contains("K-3")
							&& sosyo.hasHigherCardThanThis(cardNames,
									uttarColor, "4")) {
						lowestChalCard = sosyo.getHigherCardThanThis(cardNames,
								uttarColor, "4");
					}
					if (lowestChalCard.contains("5")
							&& sosyo.hasHigherCardThanThis(cardNames,
									uttarColor, "6")) {
						if (sosyo.getCardValue(sosyo.getHigherCardThanThis(
								cardNames, uttarColor, "6")) < 10)
							lowestChalCard = sosyo.getHigherCardThanThis(
									cardNames, uttarColor, "6");
					}
					ResetPartnerCard();
					return lowestChalCard;
				}

			} else if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {

				// A partner holds the round's high card and no lannetraColor has been played. With
				// uttarColor "K" the "K" 3 goes first; otherwise a card above 10.
				if (sosyo.findHighCardInChaalCard().contains(partnerCard)
						&& !sosyo.hasHukumInChhal()) {

					if (sosyo.uttarColor.equals("K")) {
						if (sosyo.hasCard(cardNames, "3", "K")) {
							String card = sosyo.getCard(cardNames, "3", "K");
							ResetPartnerCard();
							return card;
						}
						if (sosyo.hasHigherCardThanThis(cardNames, uttarColor,
								"10")) {
							String higherCard = sosyo.getHigherCardThanThis(
									cardNames, uttarColor, "10");
							ResetPartnerCard();
							return higherCard;
						}
					} else if (sosyo.hasHigherCardThanThis(cardNames,
							uttarColor, "10")) {
						String higherCard = sosyo.getHigherCardThanThis(
								cardNames, uttarColor, "10");
						ResetPartnerCard();
						return higherCard;
					}

				} else if (sosyo.findHighCardInChaalCard().contains(
						partnerCard2)
						&& !sosyo.hasHukumInChhal()) {

					if (sosyo.uttarColor.equals("K")) {
						if (sosyo.hasCard(cardNames, "3", "K")) {
							String card = sosyo.getCard(cardNames, "3", "K");
							ResetPartnerCard();
							return card;
						}
						if (sosyo.hasHigherCardThanThis(cardNames, uttarColor,
								"10")) {
							String higherCard = sosyo.getHigherCardThanThis(
									cardNames, uttarColor, "10");
							ResetPartnerCard();
							return higherCard;
						}
					} else if (sosyo.hasHigherCardThanThis(cardNames,
							uttarColor, "10")) {
						String higherCard = sosyo.getHigherCardThanThis(
								cardNames, uttarColor, "10");
						ResetPartnerCard();
						return higherCard;
					}

				} else if (sosyo.hasHukumInChhal()) {

					if (sosyo.findHighCardInChaalCardbyHukum().contains(
							partnerCard)) {

						if (sosyo.uttarColor.equals("K")) {
							if (sosyo.hasCard(cardNames, "3", "K")) {
								String card = sosyo.getCard(cardNames, "3", "K");
								ResetPartnerCard();
								return card;
							}
							if (sosyo.hasHigherCardThanThis(cardNames,
									uttarColor, "10")) {
								String higherCard = sosyo.getHigherCardThanThis(
										cardNames, uttarColor, "10");
								ResetPartnerCard();
								return higherCard;
							}
						} else if (sosyo.hasHigherCardThanThis(cardNames,
								uttarColor, "10")) {
							String higherCard = sosyo.getHigherCardThanThis(
									cardNames, uttarColor, "10");
							ResetPartnerCard();
							return higherCard;
						}

					} else {

						// If neither partner leads by lannetraColor, the lowest card is given with
						// the usual swaps. Only when partnerCard2 leads do the point-card rules
						// below apply.
						if (!sosyo.findHighCardInChaalCardbyHukum().contains(
								partnerCard2)) {

							String lowestChalCard = sosyo.getLowestCards(
									cardNames, uttarColor);

							if (!lowestChalCard.contains("K-3")
									&& !lowestChalCard.contains("5")) {
								ResetPartnerCard();
								return lowestChalCard;
							}
							if (lowestChalCard.contains("K-3")
									&& sosyo.hasHigherCardThanThis(cardNames,
											uttarColor, "4")) {
								lowestChalCard = sosyo.getHigherCardThanThis(
										cardNames, uttarColor, "4");
							}
							if (lowestChalCard.contains("5")
									&& sosyo.hasHigherCardThanThis(cardNames,
											uttarColor, "6")) {
								if (sosyo.getCardValue(sosyo
										.getHigherCardThanThis(cardNames,
												uttarColor, "6")) < 10)
									lowestChalCard = sosyo
											.getHigherCardThanThis(cardNames,
													uttarColor, "6");
							}
							ResetPartnerCard();
							return lowestChalCard;
						}

						if (sosyo.uttarColor.equals("K")) {
							if (sosyo.hasCard(cardNames, "3", "K")) {
								String card = sosyo.getCard(cardNames, "3", "K");
								ResetPartnerCard();
								return card;
							}
							if (sosyo.hasHigherCardThanThis(cardNames,
									uttarColor, "10")) {
								String higherCard = sosyo.getHigherCardThanThis(
										cardNames, uttarColor, "10");
								ResetPartnerCard();
								return higherCard;
							}
						} else if (sosyo.hasHigherCardThanThis(cardNames,
								uttarColor, "10")) {
							String higherCard = sosyo.getHigherCardThanThis(
									cardNames, uttarColor, "10");
							ResetPartnerCard();
							return higherCard;
						}
					}
				}
			}

			if (uttar_card_one.equals(sosyo.lannetraColor)
					&& sosyo.hasHigherCardThanThis(cardNames, uttarColor,
							highestCardInChaal)) {
				ResetPartnerCard();
				return sosyo.getHigherCardThanThis(cardNames, uttarColor,
						highestCardInChaal);
			}

			// With lannetraColor in the round and no earlier rule matching, the lowest uttarColor
			// card is given. A lowest "K-3" is swapped for a card above 4.
			if (sosyo.hasHukumInChhal()) {
				String lowestCardofUttar = sosyo.getLowestCards(cardNames,
						uttarColor);

				if (lowestCardofUttar.contains("K-3")) {
					String higherCard = sosyo.getHigherCardThanThis(cardNames,
							uttarColor, "4");
					ResetPartnerCard();
					return higherCard;
				}
				ResetPartnerCard();
				return lowestCardofUttar;
			}

			// Otherwise try to beat highestCardInChaal, the value taken on entry.
			if (sosyo.hasHigherCardThanThis(cardNames, uttarColor,
					highestCardInChaal)) {
				ResetPartnerCard();
				return sosyo.getHigherCardThanThis(cardNames, uttarColor,
						highestCardInChaal);
			}

			// If the round cannot be beaten, a card from getCardOtherThanpointvaluecolor is
			// preferred over the lowest card.
			if (sosyo.hasCardOtherThanpointvaluecolor(cardNames, uttarColor)) {
				String card = sosyo.getCardOtherThanpointvaluecolor(cardNames,
						uttarColor);
				ResetPartnerCard();
				return card;
			}

			String carName = sosyo.getLowestCards(cardNames, uttarColor);

			// A lowest "K-3" is kept only when neither a "K" card above 4 nor an uttarColor card
			// above 6 valued under 10 is held.
			if (carName.contains("K-3")) {
				if (sosyo.hasHigherCardThanThis(cardNames, "K", "4")) {
					String higherCard = sosyo.getHigherCardThanThis(cardNames,
							"K", "4");
					ResetPartnerCard();
					return higherCard;
				}
				if (sosyo.hasHigherCardThanThis(cardNames, uttarColor, "6")) {
					String card = sosyo.getCardValue(sosyo.getHigherCardThanThis(
							cardNames, uttarColor, "6")) < 10 ? sosyo
							.getHigherCardThanThis(cardNames, uttarColor, "6")
							: carName;
					ResetPartnerCard();
					return card;
				}
			}
			ResetPartnerCard();
			return carName;
		}

		// From here the hand has no uttarColor card.
		if (sosyo.hasHukumInChhal()) {

			if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2
					&& partnerCard.contains(sosyo.lannetraColor)) {

				// When the partner's lannetraColor card is the top lannetraColor card in uttarCards, the
				// order is: the "K" 3, then a card above 9 of color "N", then any 5.
				if (sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)
						.equals(partnerCard)) {

					if (sosyo.hasCard(cardNames, "3", "K")) {
						String card = sosyo.getCard(cardNames, "3", "K");
						ResetPartnerCard();
						return card;
					}
					if (sosyo.hasHigherCardThanThis(cardNames, "N", "9")) {
						String higherCard = sosyo.getHigherCardThanThis(
								cardNames, "N", "9");
						ResetPartnerCard();
						return higherCard;
					}
					if (sosyo.hasCard(cardNames, "5")) {
						String card = sosyo.getCard(cardNames, "5");
						ResetPartnerCard();
						return card;
					}

				} else if (sosyo.getHighestCard(sosyo.uttarCards,
						sosyo.lannetraColor).equals(partnerCard2)) {

					if (sosyo.hasCard(cardNames, "3", "K")) {
						String card = sosyo.getCard(cardNames, "3", "K");
						ResetPartnerCard();
						return card;
					}
					if (sosyo.hasHigherCardThanThis(cardNames, "N", "9")) {
						String higherCard = sosyo.getHigherCardThanThis(
								cardNames, "N", "9");
						ResetPartnerCard();
						return higherCard;
					}
					if (sosyo.hasCard(cardNames, "5")) {
						String card = sosyo.getCard(cardNames, "5");
						ResetPartnerCard();
						return card;
					}
				}
			}

		} else {

			// No lannetraColor has been played and a partner holds the top uttarColor card. The
			// smallest card in the hand is given, with "K-3" swapped when
			// getCardOtherThankalinitidi has another card.
			if (sosyo.getHighestCard(sosyo.uttarCards, uttarColor).equals(
					partnerCard)) {
				String carName = sosyo.getSmallestCardFromArray(cardNames);
				String card = carName.contains("K-3")
						&& sosyo.hasCardOtherThankalinitidi(cardNames) ? sosyo
						.getCardOtherThankalinitidi(cardNames) : carName;
				ResetPartnerCard();
				return card;
			}

			if (sosyo.getHighestCard(sosyo.uttarCards, uttarColor).equals(
					partnerCard2)) {
				String carName = sosyo.getSmallestCardFromArray(cardNames);
				String card = carName.contains("K-3")
						&& sosyo.hasCardOtherThankalinitidi(cardNames) ? sosyo
						.getCardOtherThankalinitidi(cardNames) : carName;
				ResetPartnerCard();
				return card;
			}
		}

		// This repeats the partner check for the case where the smallest-card rule above was
		// skipped. It gives only the "K" 3.
		if (!sosyo.hasHukumInChhal()) {
			if (sosyo.getHighestCard(sosyo.uttarCards, uttarColor).equals(
					partnerCard)) {
				if (sosyo.hasCard(cardNames, "3", "K")) {
					String card = sosyo.getCard(cardNames, "3", "K");
					ResetPartnerCard();
					return card;
				}
			} else if (sosyo.getHighestCard(sosyo.uttarCards, uttarColor)
					.equals(partnerCard2)
					&& sosyo.hasCard(cardNames, "3", "K")) {
				String card = sosyo.getCard(cardNames, "3", "K");
				ResetPartnerCard();
				return card;
			}
		}

		// The block below always returns. The closing lines of the method are reached only when
		// the hand holds neither an uttarColor card nor a lannetraColor card.
		if (sosyo.hasColorCard(cardNames, sosyo.lannetraColor)) {

			// If uttarCards hold none of the listed values, the smallest card is given, avoiding
			// "K-3" when possible.
			if (!sosyo.hasUttarCardContains("K-3")
					&& !sosyo.hasUttarCardContains("10")
					&& !sosyo.hasUttarCardContains("11")
					&& !sosyo.hasUttarCardContains("12")
					&& !sosyo.hasUttarCardContains("14")
					&& !sosyo.hasUttarCardContains("13")) {
				String carName = sosyo.getSmallestCardFromArray(cardNames);
				String card = carName.contains("K-3")
						&& sosyo.hasCardOtherThankalinitidi(cardNames) ? sosyo
						.getCardOtherThankalinitidi(cardNames) : carName;
				ResetPartnerCard();
				return card;
			}

			if (sosyo.hasHukumInChhal() && sosyo.isPartnerDeclared
					&& sosyo.isPartnerDeclared2) {

				if (partnerCard.contains(sosyo.lannetraColor)) {

					if (sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)
							.equals(partnerCard)
							&& sosyo.hasCard(cardNames, "3", "K")) {
						String card = sosyo.getCard(cardNames, "3", "K");
						ResetPartnerCard();
						return card;
					}
					// A partner's lannetraColor card is in play: a lannetraColor card above 10 is given,
					// then a "K" card above 6, then the lowest lannetraColor card.
					if (sosyo.hasHigherCardThanThis(cardNames,
							sosyo.lannetraColor, "10")) {
						String higherCard = sosyo.getHigherCardThanThis(
								cardNames, sosyo.lannetraColor, "10");
						ResetPartnerCard();
						return higherCard;
					}
					if (sosyo.hasHigherCardThanThis(cardNames, "K", "6")) {
						String higherCard = sosyo.getHigherCardThanThis(
								cardNames, "K", "6");
						ResetPartnerCard();
						return higherCard;
					}

					String carName = sosyo.getLowestCards(cardNames,
							sosyo.lannetraColor);

					if (carName.contains("K-3")
							&& sosyo.hasHigherCardThanThis(cardNames, "K", "4")) {
						String higherCard = sosyo.getHigherCardThanThis(
								cardNames, "K", "4");
						ResetPartnerCard();
						return higherCard;
					}
					ResetPartnerCard();
					return carName;
				}

				if (partnerCard2.contains(sosyo.lannetraColor)) {

					if (sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)
							.equals(partnerCard2)
							&& sosyo.hasCard(cardNames, "3", "K")) {
						String card = sosyo.getCard(cardNames, "3", "K");
						ResetPartnerCard();
						return card;
					}
					if (sosyo.hasHigherCardThanThis(cardNames,
							sosyo.lannetraColor, "10")) {
						String higherCard = sosyo.getHigherCardThanThis(
								cardNames, sosyo.lannetraColor, "10");
						ResetPartnerCard();
						return higherCard;
					}
					if (sosyo.hasHigherCardThanThis(cardNames, "K", "6")) {
						String higherCard = sosyo.getHigherCardThanThis(
								cardNames, "K", "6");
						ResetPartnerCard();
						return higherCard;
					}

					String carName = sosyo.getLowestCards(cardNames,
							sosyo.lannetraColor);

					if (carName.contains("K-3")
							&& sosyo.hasHigherCardThanThis(cardNames, "K", "4")) {
						String higherCard = sosyo.getHigherCardThanThis(
								cardNames, "K", "4");
						ResetPartnerCard();
						return higherCard;
					}
					ResetPartnerCard();
					return carName;
				}

				// This one-argument overload looks at the whole hand, not one color. "K-3" is
				// moved to a "K" card above 4, and a 5 to a lannetraColor card above 6.
				String carName = sosyo.getLowestCards(cardNames);

				if (carName.contains("K-3")
						&& sosyo.hasHigherCardThanThis(cardNames, "K", "4")) {
					carName = sosyo.getHigherCardThanThis(cardNames, "K", "4");
				}

				if (carName.contains("5")) {
					if (sosyo.hasHigherCardThanThis(cardNames,
							sosyo.lannetraColor, "6")) {
						carName = sosyo.getHigherCardThanThis(cardNames,
								sosyo.lannetraColor, "6");
					}
				}
				ResetPartnerCard();
				return carName;
			}

			// The smallest card in the hand is used, but "K-3" is swapped for a card above 3 of
			// color "N", or else for one from getCardOtherThankalinitidi.
			String carName = sosyo.getSmallestCardFromArray(cardNames);

			if (carName.contains("K-3")) {
				if (sosyo.hasHigherCardThanThis(cardNames, "N", "3")) {
					carName = sosyo.getHigherCardThanThis(cardNames, "N", "3");
				} else if (sosyo.hasCardOtherThankalinitidi(cardNames)) {
					carName = sosyo.getCardOtherThankalinitidi(cardNames);
				}
			}
			ResetPartnerCard();
			return carName;
		}

		// Reached only when the hand holds neither uttarColor nor lannetraColor. The same
		// smallest-card rule applies, with the same "K-3" swaps.
		String carName = sosyo.getSmallestCardFromArray(cardNames);

		if (carName.contains("K-3")) {
			if (sosyo.hasHigherCardThanThis(cardNames, "N", "3")) {
				carName = sosyo.getHigherCardThanThis(cardNames, "N", "3");
			} else if (sosyo.hasCardOtherThankalinitidi(cardNames)) {
				carName = sosyo.getCardOtherThankalinitidi(cardNames);
			}
		}
		ResetPartnerCard();
		return carName;
	}


    // ---- members moved in from RobotThree.6.java

    /**
     * Holds the card-choice rules used by getOnThirdTurnCard. Cards are strings of the form
     * color-value, such as "K-14" or "K-3". Every test on them is a substring check with contains, so
     * a marker like "14", "5" or "K-3" must not match part of another card string.
     */


    /**
     * getOnThirdTurnCard dereferences sosyo on its first line, so sosyo must be assigned before
     * that method runs.
     */
    /**
     * Card tied to the first declared partner, or "N" when none is known. It pairs with
     * sosyo.isPartnerDeclared and activity.partner_icon.
     */
    /**
     * Card tied to the second declared partner, or "N" when none is known. It pairs with
     * isPartnerDeclared2 and partner_icon2. Each rule block below exists once per slot, so edit
     * both copies together.
     */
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
                if (!sosyo.hasUttarCardContains("K-3") && !sosyo.hasUttarCardContains("10") && !sosyo.hasUttarCardContains("11") && !sosyo.hasUttarCardContains("12") && !sosyo.hasUttarCardContains("14") && !sosyo.hasUttarCardContains("13")) {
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
                                    String card = sosyo.getLowestCards(cards, sosyo.lannetraColor);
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
                                        String card = sosyo.getLowestCards(cards, sosyo.lannetraColor);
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


    // ---- members moved in from RobotThree.7.java

    /**
     * Chooses the card for whichever seat's turn it is, from how many seats have already played in the
     * current trick and whether that seat is the highest bidder. Along the way it reorders that seat's
     * team list and records the cards its partners have played in this trick.
     */

    /**
     * Holds the card from this trick played by myTeam.get(1), the first partner. It starts as "N",
     * the same string getCard returns when it has no card to give.
     */
    /**
     * Holds the card played by myTeam.get(2). It is only assigned when the team has three members,
     * so with a two-member team it keeps its earlier value.
     */

    /**
     * Every path through getCard reads seat indices, hands, trick cards and team lists from here,
     * so it must be set before the first call.
     */

    /**
     * turnIndex is the seat about to play. The handler is picked by that seat's place in the
     * trick: getFirstTurnCard when it leads, up to getOnSixthTurnCard when five cards are already
     * down. The boolean says whether the seat is activity.HighestBider. The call also reorders
     * sosyo.Team1 or Team2 in place and may update both partner fields. It returns "N" when no
     * branch matches.
     */
    public String getCard(int turnIndex) {
        // Once both partners are known, take this robot's team and move its own seat to the front
        if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
            Logger.Print("www both team size  1: " + sosyo.Team1.size() + "  : 2: " + sosyo.Team2.size());
            // Equal sizes are handled as three per side, since indexes 0 to 2 are probed. get(2)
            // is evaluated only when neither index 0 nor index 1 matched.
            if (sosyo.Team1.size() == sosyo.Team2.size()) {
                // turnIndex is an int, so == unboxes each Integer and compares values, not
                // references.
                if (sosyo.Team1.get(0)==(turnIndex) ||  sosyo.Team1.get(1)==(turnIndex) || sosyo.Team1.get(2)==(turnIndex)) {
                    // myTeam becomes the same list object as sosyo.Team1, not a copy. The swaps
                    // below therefore reorder sosyo.Team1 itself, and the new order is still there
                    // on the next call.
                    myTeam = sosyo.Team1;
                    System.out.println(myTeam.toString() + "My : Team1" + sosyo.Team1.toString());
                    // The order of these two swaps matters, because the second test reads the list
                    // after the first swap has run. With [4,2,0] and turn 0, the first swap gives
                    // [4,0,2] and the second gives [0,4,2]. This seat ends at index 0 and the
                    // partners keep their relative order at 1 and 2.
                    if (sosyo.Team1.get(2)==(turnIndex)) Collections.swap(myTeam, 1, 2);
                    // When turnIndex is already at index 0, neither swap runs and the list is left
                    // as it was.
                    if (sosyo.Team1.get(1)==(turnIndex)) Collections.swap(myTeam, 0, 1);
                } else {
                    // This branch has no membership test. A turnIndex that is not in Team1 is
                    // taken to be in Team2.
                    myTeam = sosyo.Team2;
                    System.out.println(myTeam.toString() + "My : Team2" + sosyo.Team2.toString());
                    // Same two-step move as for Team1, so this seat ends at index 0 and its
                    // partners sit at 1 and 2.
                    if (sosyo.Team2.get(2)==(turnIndex)) Collections.swap(myTeam, 1, 2);
                    if (sosyo.Team2.get(1)==(turnIndex)) Collections.swap(myTeam, 0, 1);
                }
            } else if (sosyo.Team1.size() == 2
                    && (sosyo.Team1.get(0)==(turnIndex) || sosyo.Team1.get(1)==(turnIndex))) {
                // With a two-member team, one swap is enough to bring this seat to the front, and
                // the single partner ends at index 1.
                myTeam = sosyo.Team1;
                if (sosyo.Team1.get(1)==(turnIndex)){
                    Collections.swap(myTeam, 0, 1);
                }
            } else if (sosyo.Team2.size() == 2) {
                if (sosyo.Team2.get(0)==(turnIndex) || sosyo.Team2.get(1)==(turnIndex)) {
                    myTeam = sosyo.Team2;
                    if (sosyo.Team2.get(1)==(turnIndex)){
                        Collections.swap(myTeam, 0, 1);
                    }
                }
            }
        }
        // Partner cards are read from the current trick by each partner's position after the first seat
        if (turnIndex == sosyo.LeftSeatIndex) {
            // This seat leads the trick, so no cards are down yet and no partner card is read.
            if (sosyo.firstSeatIndex == sosyo.LeftSeatIndex) {
                // The flag passed to every handler is simply whether this seat won the bidding.
                if (sosyo.LeftSeatIndex == sosyo.activity.HighestBider)
                    return getFirstTurnCard(sosyo.LeftCardsArray, true);
                return getFirstTurnCard(sosyo.LeftCardsArray, false);
            } else if (sosyo.firstSeatIndex == sosyo.LeftSeatIndex2) {
                // Partner cards are read only once both partners are declared. Otherwise
                // partnerCard and partnerCard2 keep whatever they held before.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    // The trick opened at Left2, so the order is Left2 0, Top 1, Right2 2, Right
                    // 3, My 4, and Left plays sixth. All five other seats have already played, so
                    // every possible partner seat has an entry.
                    if (myTeam.size() == 3) {
                        // After the reordering above, index 0 is this seat and index 1 is the
                        // first partner. The seat-to-index mapping must follow the play order, or
                        // a partner gets another seat's card.
                        if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex))
                            partnerCard = sosyo.uttarCards.get(3);
                        else if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(4);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(2);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(0);
                        // Same mapping for the second partner. It only exists in a three-member
                        // team.
                        if(myTeam.get(2)==(sosyo.TopSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(1);
                        else if(myTeam.get(2)==(sosyo.RightSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(3);
                        else if(myTeam.get(2)==(sosyo.MySeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(4);
                        else if(myTeam.get(2)==(sosyo.RightSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(2);
                        else if(myTeam.get(2)==(sosyo.LeftSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(0);

                    } else if (myTeam.size() == 2) {
                        // A two-member team has one partner, so only partnerCard is updated.
                        if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex))
                            partnerCard = sosyo.uttarCards.get(3);
                        else if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(4);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(2);
                    }
                }
                // Five cards are already on the table here, hence the sixth-turn handler.
                if (sosyo.LeftSeatIndex == sosyo.activity.HighestBider)
                    return getOnSixthTurnCard(sosyo.LeftCardsArray, true);
                return getOnSixthTurnCard(sosyo.LeftCardsArray, false);
            } else if (sosyo.firstSeatIndex == sosyo.TopSeatIndex) {
                // The trick opened at Top: Top 0, Right2 1, Right 2, My 3, and Left plays fifth.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    // Left2 plays after Left in this trick and so has no card yet. A partner
                    // sitting there matches nothing, and its field keeps its previous value.
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex))
                            partnerCard = sosyo.uttarCards.get(2);
                        else if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(3);
                        if(myTeam.get(2)==(sosyo.TopSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(0);
                        else if(myTeam.get(2)==(sosyo.RightSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(1);
                        else if(myTeam.get(2)==(sosyo.RightSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(2);
                        else if(myTeam.get(2)==(sosyo.MySeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(3);

                    }
                    if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex))
                            partnerCard = sosyo.uttarCards.get(2);
                        else if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(3);
                    }
                }
                // Four cards are down, hence the fifth-turn handler.
                if (sosyo.LeftSeatIndex == sosyo.activity.HighestBider)
                    return getOnFifthTurnCard(sosyo.LeftCardsArray, true);
                return getOnFifthTurnCard(sosyo.LeftCardsArray, false);
            } else if (sosyo.firstSeatIndex == sosyo.RightSeatIndex2) {
                // The trick opened at Right2: Right2 0, Right 1, My 2, and Left plays fourth. Top
                // and Left2 have not played yet, so they are not mapped.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.RightSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(2);
                        if(myTeam.get(2)==(sosyo.RightSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(0);
                        else if(myTeam.get(2)==(sosyo.RightSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(1);
                        else if(myTeam.get(2)==(sosyo.MySeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(2);
                    }
                    if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.RightSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(2);
                    }
                }
                // Three cards are down, hence the fourth-turn handler.
                if (sosyo.activity.HighestBider == sosyo.LeftSeatIndex)
                    return getOnFourthTurnCard(sosyo.LeftCardsArray, true);
                return getOnFourthTurnCard(sosyo.LeftCardsArray, false);
            } else if (sosyo.firstSeatIndex == sosyo.RightSeatIndex) {
                // The trick opened at Right: Right 0, My 1, and Left plays third.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {

                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.RightSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        if(myTeam.get(2)==(sosyo.RightSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(0);
                        else if(myTeam.get(2)==(sosyo.MySeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(1);
                    }
                    if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.RightSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                    }

                }
                // Two cards are down, hence the third-turn handler.
                if (sosyo.activity.HighestBider == sosyo.LeftSeatIndex)
                    return getOnThirdTurnCard(sosyo.LeftCardsArray, true);
                return getOnThirdTurnCard(sosyo.LeftCardsArray, false);
            } else if (sosyo.firstSeatIndex == sosyo.MySeatIndex) {
                // Only My has played, at index 0, and Left plays second. Any other partner seat
                // has no card yet.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        if(myTeam.get(2)==(sosyo.MySeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(0);
                    }
                    if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                    }

                }
                if (sosyo.LeftSeatIndex == sosyo.activity.HighestBider)
                    return getOnSecondTurnCard(sosyo.LeftCardsArray, true);
                return getOnSecondTurnCard(sosyo.LeftCardsArray, false);
            }
        } else if (turnIndex== sosyo.LeftSeatIndex2) {
            // Left2 leads the trick, so there is nothing to read yet.
            if (sosyo.firstSeatIndex == sosyo.LeftSeatIndex2) {
                if (sosyo.LeftSeatIndex2 == sosyo.activity.HighestBider)
                    return getFirstTurnCard(sosyo.LeftCardsArray2, true);
                return getFirstTurnCard(sosyo.LeftCardsArray2, false);
            } else if (sosyo.firstSeatIndex == sosyo.TopSeatIndex) {
                // The trick opened at Top: Top 0, Right2 1, Right 2, My 3, Left 4, and Left2 plays
                // sixth. Every other seat has played.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex))
                            partnerCard = sosyo.uttarCards.get(2);
                        else if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(3);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(4);
                        if(myTeam.get(2)==(sosyo.TopSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(0);
                        else if(myTeam.get(2)==(sosyo.RightSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(1);
                        else if(myTeam.get(2)==(sosyo.RightSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(2);
                        else if(myTeam.get(2)==(sosyo.MySeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(3);
                        else if(myTeam.get(2)==(sosyo.LeftSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(4);
                    }
                    else if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex))
                            partnerCard = sosyo.uttarCards.get(2);
                        else if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(3);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(4);
                    }
                }
                if (sosyo.LeftSeatIndex2 == sosyo.activity.HighestBider)
                    return getOnSixthTurnCard(sosyo.LeftCardsArray2, true);
                // Five cards are down, hence the sixth-turn handler.
                return getOnSixthTurnCard(sosyo.LeftCardsArray2, false);
            } else if (sosyo.firstSeatIndex == sosyo.RightSeatIndex2) {

                // The trick opened at Right2: Right2 0, Right 1, My 2, Left 3, and Left2 plays
                // fifth. Top has not played yet.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.RightSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(2);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(3);
                        if(myTeam.get(2)==(sosyo.RightSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(0);
                        else if(myTeam.get(2)==(sosyo.RightSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(1);
                        else if(myTeam.get(2)==(sosyo.MySeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(2);
                        else if(myTeam.get(2)==(sosyo.LeftSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(3);
                    }
                    if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.RightSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(2);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(3);
                    }

                }


                if (sosyo.LeftSeatIndex2 == sosyo.activity.HighestBider)
                    return getOnFifthTurnCard(sosyo.LeftCardsArray2, true);
                return getOnFifthTurnCard(sosyo.LeftCardsArray2, false);
            } else if (sosyo.firstSeatIndex == sosyo.RightSeatIndex) {
                // The trick opened at Right: Right 0, My 1, Left 2, and Left2 plays fourth.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.RightSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(2);
                        if(myTeam.get(2)==(sosyo.RightSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(0);
                        else if(myTeam.get(2)==(sosyo.MySeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(1);
                        else if(myTeam.get(2)==(sosyo.LeftSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(2);

                    }
                    if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.RightSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(2);
                    }
                }

                if (sosyo.activity.HighestBider == sosyo.LeftSeatIndex2)
                    return getOnFourthTurnCard(sosyo.LeftCardsArray2, true);
                return getOnFourthTurnCard(sosyo.LeftCardsArray2, false);
            } else if (sosyo.firstSeatIndex == sosyo.MySeatIndex) {
                // The trick opened at My: My 0, Left 1, and Left2 plays third.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        if(myTeam.get(2)==(sosyo.MySeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(0);
                        else if(myTeam.get(2)==(sosyo.LeftSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(1);

                    }
                    if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                    }
                }

                if (sosyo.activity.HighestBider == sosyo.LeftSeatIndex2)
                    return getOnThirdTurnCard(sosyo.LeftCardsArray2, true);
                return getOnThirdTurnCard(sosyo.LeftCardsArray2, false);
            } else if (sosyo.firstSeatIndex == sosyo.LeftSeatIndex) {
                // Only Left has played, at index 0, and Left2 plays second.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        if(myTeam.get(2)==(sosyo.LeftSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(0);
                    }
                    if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                    }
                }


                if (sosyo.LeftSeatIndex2 == sosyo.activity.HighestBider)
                    return getOnSecondTurnCard(sosyo.LeftCardsArray2, true);
                return getOnSecondTurnCard(sosyo.LeftCardsArray2, false);
            }
        } else if (turnIndex == sosyo.TopSeatIndex) {
            // Top leads the trick, so no partner card is read.
            if (sosyo.firstSeatIndex == sosyo.TopSeatIndex) {
                if (sosyo.TopSeatIndex == sosyo.activity.HighestBider)
                    return getFirstTurnCard(sosyo.TopCardsArray, true);
                return getFirstTurnCard(sosyo.TopCardsArray, false);
            } else if (sosyo.firstSeatIndex == sosyo.RightSeatIndex2) {
                // The trick opened at Right2: Right2 0, Right 1, My 2, Left 3, Left2 4, and Top
                // plays sixth.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.RightSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(2);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(3);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(4);
                        if(myTeam.get(2)==(sosyo.RightSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(0);
                        else if(myTeam.get(2)==(sosyo.RightSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(1);
                        else if(myTeam.get(2)==(sosyo.MySeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(2);
                        else if(myTeam.get(2)==(sosyo.LeftSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(3);
                        else if(myTeam.get(2)==(sosyo.LeftSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(4);
                    }
                    else if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.RightSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(2);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(3);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(4);
                    }
                }
                if (sosyo.TopSeatIndex == sosyo.activity.HighestBider)
                    return getOnSixthTurnCard(sosyo.TopCardsArray, true);
                return getOnSixthTurnCard(sosyo.TopCardsArray, false);
            } else if (sosyo.firstSeatIndex == sosyo.RightSeatIndex) {
                // The trick opened at Right: Right 0, My 1, Left 2, Left2 3, and Top plays fifth.
                // Right2 has not played yet.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.RightSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(2);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(3);
                        if(myTeam.get(2)==(sosyo.RightSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(0);
                        else if(myTeam.get(2)==(sosyo.MySeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(1);
                        else if(myTeam.get(2)==(sosyo.LeftSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(2);
                        else if(myTeam.get(2)==(sosyo.LeftSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(3);
                    }

                    if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.RightSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(2);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(3);
                    }
                }
                if (sosyo.TopSeatIndex == sosyo.activity.HighestBider)
                    return getOnFifthTurnCard(sosyo.TopCardsArray, true);
                return getOnFifthTurnCard(sosyo.TopCardsArray, false);
            } else if (sosyo.firstSeatIndex == sosyo.MySeatIndex) {
                // The trick opened at My: My 0, Left 1, Left2 2, and Top plays fourth.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(2);
                        if(myTeam.get(2)==(sosyo.MySeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(0);
                        else if(myTeam.get(2)==(sosyo.LeftSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(1);
                        else if(myTeam.get(2)==(sosyo.LeftSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(2);

                    }

                    if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(2);
                    }
                }
                if (sosyo.TopSeatIndex == sosyo.activity.HighestBider)
                    return getOnFourthTurnCard(sosyo.TopCardsArray, true);
                return getOnFourthTurnCard(sosyo.TopCardsArray, false);
            } else if (sosyo.firstSeatIndex == sosyo.LeftSeatIndex) {
                // The trick opened at Left: Left 0, Left2 1, and Top plays third.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(1);
                        if(myTeam.get(2)==(sosyo.LeftSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(0);
                        else if(myTeam.get(2)==(sosyo.LeftSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(1);


                    }

                    if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(1);
                    }
                }
                if (sosyo.TopSeatIndex == sosyo.activity.HighestBider)
                    return getOnThirdTurnCard(sosyo.TopCardsArray, true);
                return getOnThirdTurnCard(sosyo.TopCardsArray, false);
            } else if (sosyo.firstSeatIndex == sosyo.LeftSeatIndex2) {
                // Only Left2 has played, at index 0, and Top plays second.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(0);
                        if(myTeam.get(2)==(sosyo.LeftSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(0);

                    }
                    if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(0);
                    }
                }
                if (sosyo.activity.HighestBider == sosyo.TopSeatIndex)
                    return getOnSecondTurnCard(sosyo.TopCardsArray, true);
                return getOnSecondTurnCard(sosyo.TopCardsArray, false);
            }
        } else if (turnIndex== sosyo.RightSeatIndex) {
            // Right leads the trick, so no partner card is read.
            if (sosyo.firstSeatIndex == sosyo.RightSeatIndex) {
                if (sosyo.RightSeatIndex == sosyo.activity.HighestBider)
                    return getFirstTurnCard(sosyo.RightCardsArray, true);
                return getFirstTurnCard(sosyo.RightCardsArray, false);
            } else if (sosyo.firstSeatIndex == sosyo.MySeatIndex) {
                // The trick opened at My: My 0, Left 1, Left2 2, Top 3, Right2 4, and Right plays
                // sixth.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(2);
                        else if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(3);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(4);
                        if(myTeam.get(2)==(sosyo.MySeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(0);
                        else if(myTeam.get(2)==(sosyo.LeftSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(1);
                        else if(myTeam.get(2)==(sosyo.LeftSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(2);
                        else if(myTeam.get(2)==(sosyo.TopSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(3);
                        else if(myTeam.get(2)==(sosyo.RightSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(4);

                    }

                    if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(2);
                        else if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(3);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(4);
                    }
                }
                if (sosyo.RightSeatIndex == sosyo.activity.HighestBider)
                    return getOnSixthTurnCard(sosyo.RightCardsArray, true);
                return getOnSixthTurnCard(sosyo.RightCardsArray, false);
            } else if (sosyo.firstSeatIndex == sosyo.LeftSeatIndex) {
                // The trick opened at Left: Left 0, Left2 1, Top 2, Right2 3, and Right plays
                // fifth. My has not played yet.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(2);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(3);
                        if(myTeam.get(2)==(sosyo.LeftSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(0);
                        else if(myTeam.get(2)==(sosyo.LeftSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(1);
                        else if(myTeam.get(2)==(sosyo.TopSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(2);
                        else if(myTeam.get(2)==(sosyo.RightSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(3);


                    }

                    if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(2);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(3);
                    }
                }
                if (sosyo.activity.HighestBider == sosyo.RightSeatIndex)
                    return getOnFifthTurnCard(sosyo.RightCardsArray, true);
                return getOnFifthTurnCard(sosyo.RightCardsArray, false);
            } else if (sosyo.firstSeatIndex == sosyo.LeftSeatIndex2) {
                // The trick opened at Left2: Left2 0, Top 1, Right2 2, and Right plays fourth.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(2);
                        if(myTeam.get(2)==(sosyo.LeftSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(0);
                        else if(myTeam.get(2)==(sosyo.TopSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(1);
                        else if(myTeam.get(2)==(sosyo.RightSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(2);

                    }

                    if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(2);
                    }
                }
                if (sosyo.activity.HighestBider == sosyo.RightSeatIndex)
                    return getOnFourthTurnCard(sosyo.RightCardsArray, true);
                return getOnFourthTurnCard(sosyo.RightCardsArray, false);
            } else if (sosyo.firstSeatIndex == sosyo.TopSeatIndex) {
                // The trick opened at Top: Top 0, Right2 1, and Right plays third.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(1);
                        if(myTeam.get(2)==(sosyo.TopSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(0);
                        else if(myTeam.get(2)==(sosyo.RightSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(1);

                    }

                    if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.RightSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(1);
                    }
                }
                if (sosyo.RightSeatIndex == sosyo.activity.HighestBider)
                    return getOnThirdTurnCard(sosyo.RightCardsArray, true);
                return getOnThirdTurnCard(sosyo.RightCardsArray, false);
            } else if (sosyo.firstSeatIndex == sosyo.RightSeatIndex2) {
                // Only Right2 has played, at index 0, and Right plays second.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.RightSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(0);
                        if(myTeam.get(2)==(sosyo.RightSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(0);

                    }
                    if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.RightSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(0);
                    }
                }
                if (sosyo.RightSeatIndex == sosyo.activity.HighestBider)
                    return getOnSecondTurnCard(sosyo.RightCardsArray, true);
                return getOnSecondTurnCard(sosyo.RightCardsArray, false);
            }
        } else if (turnIndex== sosyo.RightSeatIndex2) {
            // Right2 leads the trick, so no partner card is read.
            if (sosyo.firstSeatIndex == sosyo.RightSeatIndex2) {
                if (sosyo.RightSeatIndex2 == sosyo.activity.HighestBider)
                    return getFirstTurnCard(sosyo.RightCardsArray2, true);
                return getFirstTurnCard(sosyo.RightCardsArray2, false);
            } else if (sosyo.firstSeatIndex == sosyo.RightSeatIndex) {
                // The trick opened at Right: Right 0, My 1, Left 2, Left2 3, Top 4, and Right2
                // plays sixth.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.RightSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(2);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(3);
                        else if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(4);
                        if(myTeam.get(2)==(sosyo.RightSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(0);
                        else if(myTeam.get(2)==(sosyo.MySeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(1);
                        else if(myTeam.get(2)==(sosyo.LeftSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(2);
                        else if(myTeam.get(2)==(sosyo.LeftSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(3);
                        else if(myTeam.get(2)==(sosyo.TopSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(4);

                    }

                    if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.RightSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(2);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(3);
                        else if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(4);
                    }
                }
                if (sosyo.RightSeatIndex2 == sosyo.activity.HighestBider)
                    return getOnSixthTurnCard(sosyo.RightCardsArray2, true);
                return getOnSixthTurnCard(sosyo.RightCardsArray2, false);
            } else if (sosyo.firstSeatIndex == sosyo.MySeatIndex) {
                // The trick opened at My: My 0, Left 1, Left2 2, Top 3, and Right2 plays fifth.
                // Right has not played yet.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(2);
                        else if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(3);
                        if(myTeam.get(2)==(sosyo.MySeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(0);
                        else if(myTeam.get(2)==(sosyo.LeftSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(1);
                        else if(myTeam.get(2)==(sosyo.LeftSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(2);
                        else if(myTeam.get(2)==(sosyo.TopSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(3);


                    }

                    if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.MySeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(2);
                        else if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(3);
                    }
                }
                if (sosyo.activity.HighestBider == sosyo.RightSeatIndex2)
                    return getOnFifthTurnCard(sosyo.RightCardsArray2, true);
                return getOnFifthTurnCard(sosyo.RightCardsArray2, false);
            } else if (sosyo.firstSeatIndex == sosyo.LeftSeatIndex) {
                // The trick opened at Left: Left 0, Left2 1, Top 2, and Right2 plays fourth.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(2);
                        if(myTeam.get(2)==(sosyo.LeftSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(0);
                        else if(myTeam.get(2)==(sosyo.LeftSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(1);
                        else if(myTeam.get(2)==(sosyo.TopSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(2);


                    }

                    if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.LeftSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(1);
                        else if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(2);
                    }
                }
                if (sosyo.activity.HighestBider == sosyo.RightSeatIndex2)
                    return getOnFourthTurnCard(sosyo.RightCardsArray2, true);
                return getOnFourthTurnCard(sosyo.RightCardsArray2, false);
            } else if (sosyo.firstSeatIndex == sosyo.LeftSeatIndex2) {
                // The trick opened at Left2: Left2 0, Top 1, and Right2 plays third.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                        if(myTeam.get(2)==(sosyo.LeftSeatIndex2))
                            partnerCard2 = sosyo.uttarCards.get(0);
                        else if(myTeam.get(2)==(sosyo.TopSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(1);


                    }

                    if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.LeftSeatIndex2))
                            partnerCard = sosyo.uttarCards.get(0);
                        else if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(1);
                    }
                }
                if (sosyo.RightSeatIndex2 == sosyo.activity.HighestBider)
                    return getOnThirdTurnCard(sosyo.RightCardsArray2, true);
                return getOnThirdTurnCard(sosyo.RightCardsArray2, false);
            } else if (sosyo.firstSeatIndex == sosyo.TopSeatIndex) {
                // Only Top has played, at index 0, and Right2 plays second.
                if (sosyo.isPartnerDeclared && sosyo.isPartnerDeclared2) {
                    if (myTeam.size() == 3) {
                        if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                        if(myTeam.get(2)==(sosyo.TopSeatIndex))
                            partnerCard2 = sosyo.uttarCards.get(0);

                    }
                    if (myTeam.size() == 2) {
                        if(myTeam.get(1)==(sosyo.TopSeatIndex))
                            partnerCard = sosyo.uttarCards.get(0);
                    }
                }
                if (sosyo.RightSeatIndex2 == sosyo.activity.HighestBider)
                    return getOnSecondTurnCard(sosyo.RightCardsArray2, true);
                return getOnSecondTurnCard(sosyo.RightCardsArray2, false);
            }
        }
        // This is reached only when turnIndex matches none of the five seats handled above
        // (MySeatIndex has no branch), or when firstSeatIndex matches no seat in that block. No
        // handler runs on this path.
        ResetPartnerCard();
        // "N" is the same string the partner fields start with.
        return "N";
    }

    /**
     * Although declared last, this field is initialised before any method can run. While it is
     * empty, neither the size 2 nor the size 3 branch matches, so no partner card is read. Once
     * assigned, it shares its list with sosyo.Team1 or sosyo.Team2.
     */

}
