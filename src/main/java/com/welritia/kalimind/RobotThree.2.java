package com.welritia.kalimind;
import com.utils.Logger;

import java.util.ArrayList;

public class RobotThree {


    private String partnerCard = "N";
    private String partnerCard2 = "N";
    private Sosyo sosyo;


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
                            mincard = sosyo.getHigherCardThanThis(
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
                            mincard = sosyo.getHigherCardThanThis(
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

                            else if (sosyo.hasCard(robot1Arr, "N", "5")) {
                                ResetPartnerCard();
                                Logger.Print("ROBOT FIFTH 58 ");
                                return sosyo.getCard(robot1Arr, "N", "5");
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

                            else if (sosyo.hasCard(robot1Arr, "N", "5")) {
                                ResetPartnerCard();
                                Logger.Print("ROBOT FIFTH 62 ");
                                return sosyo.getCard(robot1Arr, "N", "5");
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

                            else if (sosyo.hasCard(robot1Arr, "K", "3")) {
                                mincard = sosyo.getCard(robot1Arr, "K", "3");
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

                            else if (sosyo.hasCard(robot1Arr, "K", "3")) {
                                Logger.Print("ROBOT FIFTH 76 ");
                                mincard = sosyo.getCard(robot1Arr, "K", "3");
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
                                    sosyo.getHigherCardThanThis(robot1Arr, "N", "3");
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
                                        sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()),
                                        "" + sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()));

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
                                        sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()),
                                        "" + sosyo.getCardValue(sosyo.activity.partner_icon2.getTag().toString()));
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
                                            sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()),
                                            "" + sosyo
                                                    .getCardValue(sosyo.activity.partner_icon.getTag().toString()));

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
                                            sosyo.getCardColor(sosyo.activity.partner_icon2.getTag().toString()),
                                            "" + sosyo
                                                    .getCardValue(sosyo.activity.partner_icon2.getTag().toString()));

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
                            sosyo.getHigherCardThanThis(robot1Arr, "N", "3");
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


}
