/*
 * Chooses the card a computer-played seat puts into the current trick, reading every game fact
 * from the shared Sosyo object and its activity. getCard takes a seat index and finds whether that
 * seat is the Left, Top or Right one. From firstSeatIndex it works out whether that seat plays
 * first, second, third or fourth, and for a declared partner it copies the teammate's card out of
 * uttarCards into partnerCard. It then passes that seat's card list to the matching position
 * handler, with isHukumSet true when the trick's leader is activity.HighestBider. Each handler
 * tries a fixed chain of card rules and returns the first card one of them picks; most returns
 * clear partnerCard first.
 */
package com.welritia.kalimind;

import com.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Apart from the sosyo reference, it keeps two fields: partnerCard, meaningful only during one
 * getCard call, and myTeam, which persists between calls. Robot never removes a card from a hand;
 * it only returns the chosen card string.
 */
public class Robot {
    /**
     * Every decision reads through this reference: seat indexes, the three bot hands, uttarCards,
     * lannetraColor, the per-color first-ace flags, and activity with its KAPAT array and
     * partner_icon. It is set once in the constructor and never reassigned.
     */
    private Sosyo sosyo;
    // card played by the partner in the current trick, "N" when unknown
    private String partnerCard = "N";

    /**
     * Keeps s for all later calls. getCard dereferences it straight away, so s must not be null,
     * and its seat indexes, hands and activity must be set before the first getCard.
     */
    Robot(Sosyo s) {

        sosyo = s;

    }

    /**
     * Restores the "N" marker that means no partner card is known. getCard writes partnerCard only
     * when the teammate has already played in this trick, so the handlers clear it before
     * returning. Without that, a card from an earlier trick would be read as the partner's on a
     * later call where the teammate has not yet played.
     */
    private void ResetPartnerCard() {
        partnerCard = "N";
    }

    /**
     * Lead card for the seat that opens the trick; isHukumSet is true when this seat is the
     * HighestBider. Preference order: first, when isHukumSet and no partner is declared, the plan
     * around sosyo.partnercard's color. Next, while undeclared, the card named by partner_icon's
     * tag. Then an ace, checked in the order K, L, S, F. Then the lowest card outside lannetraColor,
     * keeping back K-3 and 5s where a substitute exists. Only when nothing else is held does the
     * lowest lannetraColor card go out.
     */
    private String getFirstTurnCard(ArrayList<String> cardsarray, boolean isHukumSet) {
        // Stays null until a sosyo getter fills it; each return below follows an assignment from
        // getCard, getLowestCards, getAce or a similar helper.
        String PlayedCard = null;
        // isHukumSet is true here when this seat is activity.HighestBider. Only then do the
        // partnercard-color plan and the declared-partner ace order run; otherwise control goes
        // straight to the partner_icon check and the general ace chain further down.
        if (isHukumSet) {

            // Partner not yet declared: the lead is built around the color of sosyo.partnercard.
            // When the hand has no card of that color, nothing here returns and the partner_icon
            // check below takes over.
            if (!sosyo.isPartnerDeclared) {

                if (sosyo.hasColorCard(cardsarray, sosyo.getCardColor(sosyo.partnercard))) {

                    // A 5 of the partnercard color is led first when the hand holds it. For
                    // example, with partnercard's color "L" and the L 5 in hand, getCard for "5"
                    // and "L" returns that card and partnerCard is cleared.
                    if (sosyo.hasCard(cardsarray, "5", sosyo.getCardColor(sosyo.partnercard))) {
                        PlayedCard = sosyo.getCard(cardsarray, "5", sosyo.getCardColor(sosyo.partnercard));
                        ResetPartnerCard();
                        return PlayedCard;
                    }
                    // Without that 5, the lowest card of the partnercard color is led.
                    // getLowestCards can return K-3 only for color "K"; then hasHigherThanMindi
                    // decides whether getHigherThanMindi supplies a replacement, so K-3 stays in
                    // hand whenever that replacement exists.
                    if (!sosyo.hasCard(cardsarray, "5", sosyo.getCardColor(sosyo.partnercard))) {
                        PlayedCard = sosyo.getLowestCards(cardsarray, sosyo.getCardColor(sosyo.partnercard));
                        if (PlayedCard.contains("K-3") && sosyo.hasHigherThanMindi(cardsarray, sosyo.getCardColor(sosyo.partnercard))) {
                            Logger.Print("FFFFFFFFFFFFF 5");
                            PlayedCard = sosyo.getHigherThanMindi(cardsarray, sosyo.getCardColor(sosyo.partnercard));
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                        ResetPartnerCard();
                        return PlayedCard;
                    }

                    if (sosyo.getCardColor(sosyo.partnercard).equals("K")) {

                        if (!sosyo.activity.KAPAT[0] || sosyo.lannetraColor.equals("K")) {
                            if (sosyo.hasAce(cardsarray, sosyo.getCardColor(sosyo.partnercard)) && (sosyo.isfirstkaliAcesend || sosyo.activity.isContains(cardsarray, "K-14"))) {
                                PlayedCard = sosyo.getAce(cardsarray, sosyo.getCardColor(sosyo.partnercard));
                                ResetPartnerCard();
                                return PlayedCard;
                            } else if (sosyo.hasCard(cardsarray, "13", "K") && sosyo.activity.howmuchKAcePlayed == 2) {
                                PlayedCard = sosyo.getCard(cardsarray, "13", "K");
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                        }

                    } else if (sosyo.getCardColor(sosyo.partnercard).equals("L")) {

                        if (!sosyo.activity.KAPAT[1] || sosyo.lannetraColor.equals("L")) {

                            if (sosyo.hasAce(cardsarray, sosyo.getCardColor(sosyo.partnercard)) && (sosyo.isfirstlalAcesend || sosyo.activity.isContains(cardsarray, "L-14"))) {
                                PlayedCard = sosyo.getAce(cardsarray, sosyo.getCardColor(sosyo.partnercard));
                                ResetPartnerCard();
                                return PlayedCard;
                            } else if (sosyo.hasCard(cardsarray, "13", "L") && sosyo.activity.howmuchLAcePlayed == 2) {
                                PlayedCard = sosyo.getCard(cardsarray, "13", "L");
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                        }

                    } else if (sosyo.getCardColor(sosyo.partnercard).equals("S")) {

                        if (!sosyo.activity.KAPAT[2] || sosyo.lannetraColor.equals("S")) {

                            if (sosyo.hasAce(cardsarray, sosyo.getCardColor(sosyo.partnercard)) && (sosyo.isfirstcircuitAcesend || sosyo.activity.isContains(cardsarray, "S-14"))) {
                                PlayedCard = sosyo.getAce(cardsarray, sosyo.getCardColor(sosyo.partnercard));
                                ResetPartnerCard();
                                return PlayedCard;
                            } else if (sosyo.hasCard(cardsarray, "13", "S") && sosyo.activity.howmuchSAcePlayed == 2) {
                                PlayedCard = sosyo.getCard(cardsarray, "13", "S");
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                        }
                    } else if (sosyo.getCardColor(sosyo.partnercard).equals("F")) {

                        if (!sosyo.activity.KAPAT[3] || sosyo.lannetraColor.equals("F")) {
                            if (sosyo.hasAce(cardsarray, sosyo.getCardColor(sosyo.partnercard)) && (sosyo.isfirstfullyAcesend || sosyo.activity.isContains(cardsarray, "F-14"))) {
                                PlayedCard = sosyo.getAce(cardsarray, sosyo.getCardColor(sosyo.partnercard));
                                ResetPartnerCard();
                                return PlayedCard;
                            } else if (sosyo.hasCard(cardsarray, "13", "F") && sosyo.activity.howmuchFAcePlayed == 2) {
                                PlayedCard = sosyo.getCard(cardsarray, "13", "F");
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                        }
                    }
                    PlayedCard = sosyo.getLowestCards(cardsarray, sosyo.getCardColor(sosyo.partnercard));
                    if (!PlayedCard.contains("K-3")) {
                        if (PlayedCard.contains("5")) {
                            if (sosyo.hasCardOtherThanpointvaluecolor(cardsarray, sosyo.getCardColor(sosyo.partnercard))) {
                                PlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardsarray, sosyo.getCardColor(sosyo.partnercard));
                                ResetPartnerCard();
                                return PlayedCard;
                            } else {
                                if (sosyo.hasHigherCardThanThis(cardsarray, sosyo.getCardColor(sosyo.partnercard), "5")) {
                                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, sosyo.getCardColor(sosyo.partnercard), "5");
                                }
                            }

                        }
                        ResetPartnerCard();
                        return PlayedCard;
                    } else {

                        if (sosyo.hasHigherThanMindi(cardsarray, sosyo.getCardColor(sosyo.partnercard))) {

                            Logger.Print("FFFFFFFFFFFFF 5");
                            PlayedCard = sosyo.getHigherThanMindi(cardsarray, sosyo.getCardColor(sosyo.partnercard));
                            if (PlayedCard.contains("5")) {
                                if (sosyo.hasCardOtherThanpointvaluecolor(cardsarray, sosyo.getCardColor(sosyo.partnercard))) {
                                    PlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardsarray, sosyo.getCardColor(sosyo.partnercard));
                                }
                            }
                            ResetPartnerCard();
                            return PlayedCard;
                        } else {
                            PlayedCard = sosyo.getLowestCardOtherThanLannetra(cardsarray, sosyo.lannetraColor);
                            if (PlayedCard.contains("K-3")) {
                                if (sosyo.hasHigherThanMindi(cardsarray, "N")) {
                                    Logger.Print("FFFFFFFFFFFFF 5");
                                    PlayedCard = sosyo.getHigherThanMindi(cardsarray, "N");
                                    ResetPartnerCard();
                                    return PlayedCard;
                                } else {
                                    Logger.Print("FFFFFFFFFFFFF 6");
                                    ResetPartnerCard();
                                    return PlayedCard;
                                }
                            }
                        }
                    }
                }
            } else {
                // The leader is the HighestBider and a partner is already declared, so aces come
                // before 13s. An ace qualifies only if its color is clear in KAPAT (index 0 K, 1
                // L, 2 S, 3 F) or equals lannetraColor. It also needs that color's first-ace flag
                // set, or the hand holding that color's 14.
                if (sosyo.hasAce(cardsarray, "K") && (!sosyo.activity.KAPAT[0] || sosyo.lannetraColor.equals("K")) && (sosyo.isfirstkaliAcesend || sosyo.activity.isContains(cardsarray, "K-14"))) {
                    PlayedCard = sosyo.getAce(cardsarray, "K");
                    ResetPartnerCard();
                    Logger.Print("sosyo.isfirstkaliAcesend 2 : " + sosyo.isfirstkaliAcesend);
                    return PlayedCard;
                } else if (sosyo.hasAce(cardsarray, "L") && (!sosyo.activity.KAPAT[1] || sosyo.lannetraColor.equals("L")) && (sosyo.isfirstlalAcesend || sosyo.activity.isContains(cardsarray, "L-14"))) {
                    PlayedCard = sosyo.getAce(cardsarray, "L");
                    ResetPartnerCard();
                    Logger.Print("sosyo.isfirstlalAcesend 2 : " + sosyo.isfirstlalAcesend);
                    return PlayedCard;
                } else if (sosyo.hasAce(cardsarray, "S") && (!sosyo.activity.KAPAT[2] || sosyo.lannetraColor.equals("S")) && (sosyo.isfirstcircuitAcesend || sosyo.activity.isContains(cardsarray, "S-14"))) {
                    PlayedCard = sosyo.getAce(cardsarray, "S");
                    ResetPartnerCard();
                    Logger.Print("sosyo.isfirstcircuitAcesend 2 : " + sosyo.isfirstcircuitAcesend);
                    return PlayedCard;
                } else if (sosyo.hasAce(cardsarray, "F") && (!sosyo.activity.KAPAT[3] || sosyo.lannetraColor.equals("F")) && (sosyo.isfirstfullyAcesend || sosyo.activity.isContains(cardsarray, "F-14"))) {
                    PlayedCard = sosyo.getAce(cardsarray, "F");
                    ResetPartnerCard();
                    Logger.Print("sosyo.isfirstfullyAcesend 2 : " + sosyo.isfirstfullyAcesend);
                    return PlayedCard;
                } else if (sosyo.hasCard(cardsarray, "13", "K") && sosyo.activity.howmuchKAcePlayed == 2 && (!sosyo.activity.KAPAT[0] || sosyo.lannetraColor.equals("K"))) {
                    // No ace passed the test, so 13s come next in the same K, L, S, F order. A 13
                    // needs its color's counter (howmuchKAcePlayed for K, and so on) to be exactly
                    // 2, plus the same KAPAT-or-lannetraColor condition as the ace. When nothing
                    // matches, control passes the partner_icon check, which is skipped because a
                    // partner is declared, and reaches the general ace chain.
                    PlayedCard = sosyo.getCard(cardsarray, "13", "K");
                    ResetPartnerCard();
                    return PlayedCard;
                } else if (sosyo.hasCard(cardsarray, "13", "L") && sosyo.activity.howmuchLAcePlayed == 2 && (!sosyo.activity.KAPAT[1] || sosyo.lannetraColor.equals("L"))) {
                    PlayedCard = sosyo.getCard(cardsarray, "13", "L");
                    ResetPartnerCard();
                    return PlayedCard;
                } else if (sosyo.hasCard(cardsarray, "13", "S") && sosyo.activity.howmuchSAcePlayed == 2 && (!sosyo.activity.KAPAT[2] || sosyo.lannetraColor.equals("S"))) {
                    PlayedCard = sosyo.getCard(cardsarray, "13", "S");
                    ResetPartnerCard();
                    return PlayedCard;
                } else if (sosyo.hasCard(cardsarray, "13", "F") && sosyo.activity.howmuchFAcePlayed == 2 && (!sosyo.activity.KAPAT[3] || sosyo.lannetraColor.equals("F"))) {
                    PlayedCard = sosyo.getCard(cardsarray, "13", "F");
                    ResetPartnerCard();
                    return PlayedCard;
                }
            }
        }
        // Partner still undeclared, whether or not isHukumSet is true: the card named by
        // partner_icon's tag is led when held. The tag string is split by getCardValue and
        // getCardColor and looked up again. For example, a tag with value 12 and color "S" makes
        // hasCard and getCard search the hand for the S 12.
        if (!sosyo.isPartnerDeclared) {
            if (sosyo.hasCard(cardsarray, "" + sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))) {
                PlayedCard = sosyo.getCard(cardsarray, "" + sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
                ResetPartnerCard();
                return PlayedCard;
            }
        }
        // General ace chain, reached whenever nothing above returned. An ace needs its color clear
        // in KAPAT or equal to lannetraColor, and that color's first-ace flag set or the hand
        // holding the color's 14. Colors are tried K, L, S, F, so with both the L and F aces
        // eligible, the L ace is led. The log lines end in 1 here and 2 in the declared-partner
        // chain, which tells the two paths apart.
        if (sosyo.hasAce(cardsarray, "K") && (!sosyo.activity.KAPAT[0] || sosyo.lannetraColor.equals("K")) && (sosyo.isfirstkaliAcesend || sosyo.activity.isContains(cardsarray, "K-14"))) {
            PlayedCard = sosyo.getAce(cardsarray, "K");
            Logger.Print("sosyo.isfirstkaliAcesend 1 : " + sosyo.isfirstkaliAcesend);
            ResetPartnerCard();
            return PlayedCard;
        } else if (sosyo.hasAce(cardsarray, "L") && (!sosyo.activity.KAPAT[1] || sosyo.lannetraColor.equals("L")) && (sosyo.isfirstlalAcesend || sosyo.activity.isContains(cardsarray, "L-14"))) {
            PlayedCard = sosyo.getAce(cardsarray, "L");
            Logger.Print("sosyo.isfirstlalAcesend 1 : " + sosyo.isfirstlalAcesend);
            ResetPartnerCard();
            return PlayedCard;
        } else if (sosyo.hasAce(cardsarray, "S") && (!sosyo.activity.KAPAT[2] || sosyo.lannetraColor.equals("S")) && (sosyo.isfirstcircuitAcesend || sosyo.activity.isContains(cardsarray, "S-14"))) {
            PlayedCard = sosyo.getAce(cardsarray, "S");
            Logger.Print("sosyo.isfirstcircuitAcesend 1 : " + sosyo.isfirstcircuitAcesend);
            ResetPartnerCard();
            return PlayedCard;
        } else if (sosyo.hasAce(cardsarray, "F") && (!sosyo.activity.KAPAT[3] || sosyo.lannetraColor.equals("F")) && (sosyo.isfirstfullyAcesend || sosyo.activity.isContains(cardsarray, "F-14"))) {
            PlayedCard = sosyo.getAce(cardsarray, "F");
            Logger.Print("sosyo.isfirstfullyAcesend 1 : " + sosyo.isfirstfullyAcesend);
            ResetPartnerCard();
            return PlayedCard;
        } else if (sosyo.hasOtherThanColor(cardsarray, sosyo.lannetraColor)) {
            // No ace can go. If any card outside lannetraColor is held, the lowest of those is the
            // base choice, and the K-3 and substitute rules below may replace it.
            PlayedCard = sosyo.getLowestCardOtherThanLannetra(cardsarray, sosyo.lannetraColor);
            // K-3 as the lowest non-lannetraColor card is held back. OtherThanpointvalue, then
            // OtherThanpointvaluenonfive, then OtherThankalinitidi cards from the whole hand are
            // tried, and finally any card above 9 under color "N". If that last check also fails,
            // the K-3 itself is returned.
            if (PlayedCard.contains("K-3")) {
                if (sosyo.hasCardOtherThanpointvalue(cardsarray)) {
                    Logger.Print("FFFFFFFFFFFFF 5");
                    ResetPartnerCard();
                    PlayedCard = sosyo.getCardOtherThanpointvalue(cardsarray);
                    return PlayedCard;
                } else if (sosyo.hasCardOtherThanpointvaluenonfive(cardsarray)) {
                    PlayedCard = sosyo.getCardOtherThanpointvaluenonfive(cardsarray);
                    ResetPartnerCard();
                    return PlayedCard;
                } else if (sosyo.hasCardOtherThankalinitidi(cardsarray)) {
                    // Unlike the two cases above, this pick does not return in place; it reaches
                    // the shared ResetPartnerCard and return below with the same effect.
                    PlayedCard = sosyo.getCardOtherThankalinitidi(cardsarray);

                } else {
                    if (sosyo.hasHigherCardThanThis(cardsarray, "N", "9")) {
                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "N", "9");
                        ResetPartnerCard();
                        return PlayedCard;
                    }
                }
                ResetPartnerCard();
                return PlayedCard;
            } else {
                // The lowest non-lannetraColor card is not K-3, but the same substitute chain still
                // runs first. If none of the substitutes applies, that lowest card stays.
                Logger.Print("FFFFFFFFFFFFF 7");
                if (sosyo.hasCardOtherThanpointvalue(cardsarray)) {
                    Logger.Print("FFFFFFFFFFFFF 5");
                    PlayedCard = sosyo.getCardOtherThanpointvalue(cardsarray);
                    ResetPartnerCard();
                    return PlayedCard;
                } else if (sosyo.hasCardOtherThanpointvaluenonfive(cardsarray)) {
                    // The nonfive and kalinitidi picks fall through to the common return. If none
                    // of the three checks passes, the lowest non-lannetraColor card from above is
                    // played unchanged.
                    PlayedCard = sosyo.getCardOtherThanpointvaluenonfive(cardsarray);


                } else if (sosyo.hasCardOtherThankalinitidi(cardsarray)) {
                    PlayedCard = sosyo.getCardOtherThankalinitidi(cardsarray);
                }

                ResetPartnerCard();
                return PlayedCard;
            }
        } else {
            // The hand holds only lannetraColor cards. The lowest can be K-3 only when lannetraColor is
            // "K"; then a K above 4 is led instead when held, otherwise K-3 goes out.
            PlayedCard = sosyo.getLowestCards(cardsarray, sosyo.lannetraColor);
            if (PlayedCard.contains("K-3")) {

                if (sosyo.hasHigherCardThanThis(cardsarray, sosyo.lannetraColor, "4")) {
                    Logger.Print("FFFFFFFFFFFFF 8");
                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, sosyo.lannetraColor, "4");
                    ResetPartnerCard();
                    return PlayedCard;
                } else {
                    Logger.Print("FFFFFFFFFFFFF 9");
                    ResetPartnerCard();
                    return PlayedCard;
                }
            } else {
                Logger.Print("FFFFFFFFFFFFF 10");
                ResetPartnerCard();
                return PlayedCard;
            }
        }


    }

    /**
     * Seat indexes of this seat's team, arranged by getCard so that get(0) is the seat being
     * played and get(1) the other seat. It starts empty and keeps its last value between calls
     * whenever no partner is declared or Team1 and Team2 differ in size; most partner lookups
     * below check myTeam.size() == 2 before reading it.
     */
    private ArrayList<Integer> myTeam = new ArrayList<>();

    /**
     * Plays for seat index, which is expected to be LeftSeatIndex, TopSeatIndex or RightSeatIndex.
     * Turn order runs MySeatIndex, LeftSeatIndex, TopSeatIndex, RightSeatIndex and back, so the
     * gap from firstSeatIndex picks the handler: Top plays second when Left leads and fourth when
     * Right leads. uttarCards is read leader first, so the partner's card sits at the partner's
     * distance from the leader. Returns "N" if index or firstSeatIndex matches no branch.
     */
    public String getCard(int index) {
        if (sosyo.isPartnerDeclared) {
            Logger.Print("www both team size  1: " + sosyo.Team1.size() + "  : 2: " + sosyo.Team2.size());
            // Teams are rebuilt only when both lists have equal size. myTeam is assigned the list
            // itself, not a copy, so the swap below reorders sosyo.Team1 or sosyo.Team2 in place.
            if (sosyo.Team1.size() == sosyo.Team2.size()) {
                // the bot's own seat is moved to the front of its team list
                if (sosyo.Team1.get(0) == index || sosyo.Team1.get(1) == index) {

                    myTeam = sosyo.Team1;
                    System.out.println(myTeam.toString() + "My : Team1" + sosyo.Team1.toString());

                    // Example: Team1 is [3, 1] and index is 1. get(1) equals index, so the swap
                    // makes Team1 and myTeam [1, 3], and later lookups read the teammate 3 from
                    // myTeam.get(1).
                    if (sosyo.Team1.get(1) == index) {
                        Collections.swap(myTeam, 0, 1);
                    }

                } else {
                    myTeam = sosyo.Team2;
                    System.out.println(myTeam.toString() + "My : Team2" + sosyo.Team2.toString());
                    if (sosyo.Team2.get(1) == index) {
                        Collections.swap(myTeam, 0, 1);
                    }
                }
            }
        }

        String Card = "N";
        // Left seat. The four branches below differ only in which seats have played before Left,
        // and therefore in which uttarCards slots can hold the partner's card.
        if (index == sosyo.LeftSeatIndex) {
            if (sosyo.firstSeatIndex == sosyo.LeftSeatIndex) {
                if (sosyo.LeftSeatIndex == sosyo.activity.HighestBider) {
                    return getFirstTurnCard(sosyo.LeftCardsArray, true);
                } else {
                    return getFirstTurnCard(sosyo.LeftCardsArray, false);
                }

            } else if (sosyo.firstSeatIndex == sosyo.TopSeatIndex) {

                // Top led, so Left plays fourth and all three other cards are on the table: Top at
                // 0, Right at 1, MySeatIndex at 2. The slot whose seat matches myTeam.get(1)
                // becomes partnerCard.
                if (sosyo.isPartnerDeclared && sosyo.Team1.size() == 2) {

                    if (myTeam.get(1) == sosyo.TopSeatIndex) {
                        partnerCard = sosyo.uttarCards.get(0);
                    } else if (myTeam.get(1) == sosyo.RightSeatIndex) {
                        partnerCard = sosyo.uttarCards.get(1);
                    } else if (myTeam.get(1) == sosyo.MySeatIndex) {
                        partnerCard = sosyo.uttarCards.get(2);
                    }
                }
                // isHukumSet reports whether the leader, Top, is the HighestBider, not whether
                // Left is.
                if (sosyo.TopSeatIndex == sosyo.activity.HighestBider) {
                    return getOnFourthTurnCard(sosyo.LeftCardsArray, true);
                } else {
                    return getOnFourthTurnCard(sosyo.LeftCardsArray, false);
                }


            } else if (sosyo.firstSeatIndex == sosyo.RightSeatIndex) {
                // Right led and Left plays third. Only Right (slot 0) and MySeatIndex (slot 1)
                // have played, so a teammate at Top leaves partnerCard at "N".
                if (sosyo.isPartnerDeclared && myTeam.size() == 2) {
                    if (myTeam.get(1) == sosyo.RightSeatIndex) {
                        partnerCard = sosyo.uttarCards.get(0);
                    } else if (myTeam.get(1) == sosyo.MySeatIndex) {
                        partnerCard = sosyo.uttarCards.get(1);
                    }
                }
                if (sosyo.activity.HighestBider == sosyo.RightSeatIndex) {
                    return getOnThirdTurnCard(sosyo.LeftCardsArray, true);
                } else {
                    return getOnThirdTurnCard(sosyo.LeftCardsArray, false);
                }

            } else if (sosyo.firstSeatIndex == sosyo.MySeatIndex) {

                // MySeatIndex led and Left plays second. Only slot 0 exists, so partnerCard is set
                // only when the teammate is MySeatIndex.
                if (sosyo.isPartnerDeclared && myTeam.size() == 2) {
                    if (myTeam.get(1) == sosyo.MySeatIndex) {
                        partnerCard = sosyo.uttarCards.get(0);
                    }
                }

                if (sosyo.MySeatIndex == sosyo.activity.HighestBider) {
                    return getOnSecondTurnCard(sosyo.LeftCardsArray, true);
                } else {
                    return getOnSecondTurnCard(sosyo.LeftCardsArray, false);
                }

            }
        } else if (index == sosyo.TopSeatIndex) {

            // Top seat, same scheme. With Left leading, Top is second and only Left's card in slot
            // 0 can be the partner's.
            if (sosyo.firstSeatIndex == sosyo.LeftSeatIndex) {

                if (sosyo.isPartnerDeclared && myTeam.size() == 2) {
                    if (myTeam.get(1) == sosyo.LeftSeatIndex) {
                        partnerCard = sosyo.uttarCards.get(0);
                    }
                }
                if (sosyo.LeftSeatIndex == sosyo.activity.HighestBider) {
                    return getOnSecondTurnCard(sosyo.TopCardsArray, true);
                } else {
                    return getOnSecondTurnCard(sosyo.TopCardsArray, false);
                }


            } else if (sosyo.firstSeatIndex == sosyo.TopSeatIndex) {
                // Top leads. getFirstTurnCard does not read partnerCard, so it is not set on this
                // path.
                if (sosyo.TopSeatIndex == sosyo.activity.HighestBider) {
                    return getFirstTurnCard(sosyo.TopCardsArray, true);
                } else {
                    return getFirstTurnCard(sosyo.TopCardsArray, false);
                }

            } else if (sosyo.firstSeatIndex == sosyo.RightSeatIndex) {
                // Right led and Top plays fourth: Right 0, MySeatIndex 1, Left 2.
                if (sosyo.isPartnerDeclared && myTeam.size() == 2) {
                    if (myTeam.get(1) == sosyo.RightSeatIndex) {
                        partnerCard = sosyo.uttarCards.get(0);
                    } else if (myTeam.get(1) == sosyo.MySeatIndex) {
                        partnerCard = sosyo.uttarCards.get(1);
                    } else if (myTeam.get(1) == sosyo.LeftSeatIndex) {
                        partnerCard = sosyo.uttarCards.get(2);
                    }
                }
                if (sosyo.RightSeatIndex == sosyo.activity.HighestBider) {
                    return getOnFourthTurnCard(sosyo.TopCardsArray, true);
                } else {
                    return getOnFourthTurnCard(sosyo.TopCardsArray, false);
                }


            } else if (sosyo.firstSeatIndex == sosyo.MySeatIndex) {

                // MySeatIndex led and Top plays third: MySeatIndex 0, Left 1; Right has not played
                // yet.
                if (sosyo.isPartnerDeclared && myTeam.size() == 2) {
                    if (myTeam.get(1) == sosyo.MySeatIndex) {
                        partnerCard = sosyo.uttarCards.get(0);
                    } else if (myTeam.get(1) == sosyo.LeftSeatIndex) {
                        partnerCard = sosyo.uttarCards.get(1);
                    }
                }
                if (sosyo.activity.HighestBider == sosyo.MySeatIndex) {
                    return getOnThirdTurnCard(sosyo.TopCardsArray, true);
                } else {
                    return getOnThirdTurnCard(sosyo.TopCardsArray, false);
                }

            }
        } else if (index == sosyo.RightSeatIndex) {

            if (sosyo.firstSeatIndex == sosyo.LeftSeatIndex) {

                // Right seat with Left leading plays third: Left 0, Top 1.
                if (sosyo.isPartnerDeclared && myTeam.size() == 2) {
                    if (myTeam.get(1) == sosyo.LeftSeatIndex) {
                        partnerCard = sosyo.uttarCards.get(0);
                    } else if (myTeam.get(1) == sosyo.TopSeatIndex) {
                        partnerCard = sosyo.uttarCards.get(1);
                    }
                }
                if (sosyo.activity.HighestBider == sosyo.LeftSeatIndex) {
                    return getOnThirdTurnCard(sosyo.RightCardsArray, true);
                } else {
                    return getOnThirdTurnCard(sosyo.RightCardsArray, false);
                }


            } else if (sosyo.firstSeatIndex == sosyo.TopSeatIndex) {

                // Top led and Right plays second: only Top's card at slot 0 is on the table.
                if (sosyo.isPartnerDeclared && myTeam.size() == 2) {
                    if (myTeam.get(1) == sosyo.TopSeatIndex) {
                        partnerCard = sosyo.uttarCards.get(0);
                    }
                }
                if (sosyo.TopSeatIndex == sosyo.activity.HighestBider) {
                    return getOnSecondTurnCard(sosyo.RightCardsArray, true);
                } else {
                    return getOnSecondTurnCard(sosyo.RightCardsArray, false);
                }


            } else if (sosyo.firstSeatIndex == sosyo.RightSeatIndex) {
                // Right leads; as with the other leaders, partnerCard is left untouched.
                if (sosyo.RightSeatIndex == sosyo.activity.HighestBider) {
                    return getFirstTurnCard(sosyo.RightCardsArray, true);
                } else {
                    return getFirstTurnCard(sosyo.RightCardsArray, false);
                }

            } else if (sosyo.firstSeatIndex == sosyo.MySeatIndex) {

                // MySeatIndex led and Right plays fourth: MySeatIndex 0, Left 1, Top 2.
                if (sosyo.isPartnerDeclared && myTeam.size() == 2) {
                    if (myTeam.get(1) == sosyo.MySeatIndex) {
                        partnerCard = sosyo.uttarCards.get(0);
                    } else if (myTeam.get(1) == sosyo.LeftSeatIndex) {
                        partnerCard = sosyo.uttarCards.get(1);
                    } else if (myTeam.get(1) == sosyo.TopSeatIndex) {
                        partnerCard = sosyo.uttarCards.get(2);
                    }
                }
                if (sosyo.MySeatIndex == sosyo.activity.HighestBider) {
                    return getOnFourthTurnCard(sosyo.RightCardsArray, true);
                } else {
                    return getOnFourthTurnCard(sosyo.RightCardsArray, false);
                }

            }
        }
        // Reached only when index or firstSeatIndex matched no seat. partnerCard was not set on
        // this path; it is cleared anyway and "N" is returned.
        this.ResetPartnerCard();
        return Card;
    }

    /**
     * Second to play, after only the leader, so uttarCards.get(0) is the lead card and
     * boardCardValue is its own value. The large first branch handles a hand that can follow the
     * lead color; the final else handles a void hand and decides whether to spend lannetraColor.
     * partnerCard is not "N" only when the teammate led, and isHukumSet is true when the leader is
     * activity.HighestBider.
     */
    private String getOnSecondTurnCard(ArrayList<String> cardsarray, boolean isHukumSet) {
        // Starts as "N" instead of null, so the contains() tests on it further down cannot throw
        // before a getter has filled it.
        String PlayedCard = "N";
        // The lead card's color; the follow branch below is taken whenever hasColorCard finds any
        // card of it in the hand.
        String boardCardColor = sosyo.getCardColor(sosyo.uttarCards.get(0));
        // Kept as text because hasHigherCardThanThis and the "3", "5" and "10" to "14" comparisons
        // below take strings; a lead valued 12 gives "12".
        String boardCardValue = String.valueOf(sosyo.getCardValue(sosyo.uttarCards.get(0)));

        System.out.println("SECOND   ::::: " + partnerCard);
        if (sosyo.hasColorCard(cardsarray, boardCardColor)) {
            // Leader is not the HighestBider and this hand lacks partner_icon's card. This block
            // acts only when a card containing "14" is in uttarCards, trying an ace, then a 13,
            // then a discard; otherwise control moves to the shared rules below.
            if (!isHukumSet) {
                if (!sosyo.hasCard(cardsarray, "" + sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))) {

                    if (sosyo.hasUttarCardContains("14")) {

                        // Each color test needs the lead color, KAPAT clear for it or
                        // lannetraColor equal to it, and that color's first-ace flag. Unlike the
                        // lead chain, holding the color's 14 does not stand in for the flag.
                        if (sosyo.hasAce(cardsarray, boardCardColor)) {
                            if (boardCardColor.equalsIgnoreCase("K") && (!sosyo.activity.KAPAT[0] || sosyo.lannetraColor.equals("K"))) {
                                if (sosyo.hasAce(cardsarray, "K") && sosyo.isfirstkaliAcesend) {
                                    PlayedCard = sosyo.getAce(cardsarray, "K");
                                    ResetPartnerCard();
                                    return PlayedCard;
                                }
                            }
                            if (boardCardColor.equalsIgnoreCase("L") && (!sosyo.activity.KAPAT[1] || sosyo.lannetraColor.equals("L"))) {
                                if (sosyo.hasAce(cardsarray, "L") && sosyo.isfirstlalAcesend) {
                                    PlayedCard = sosyo.getAce(cardsarray, "L");
                                    ResetPartnerCard();
                                    return PlayedCard;
                                }
                            }
                            if (boardCardColor.equalsIgnoreCase("S") && (!sosyo.activity.KAPAT[2] || sosyo.lannetraColor.equals("S"))) {
                                if (sosyo.hasAce(cardsarray, "S") && sosyo.isfirstcircuitAcesend) {
                                    PlayedCard = sosyo.getAce(cardsarray, "S");
                                    ResetPartnerCard();
                                    return PlayedCard;
                                }
                            }
                            if (boardCardColor.equalsIgnoreCase("F") && (!sosyo.activity.KAPAT[3] || sosyo.lannetraColor.equals("F"))) {
                                if (sosyo.hasAce(cardsarray, "F") && sosyo.isfirstfullyAcesend) {
                                    PlayedCard = sosyo.getAce(cardsarray, "F");
                                    ResetPartnerCard();
                                    return PlayedCard;
                                }
                            }


                            // Next comes a 13 of the lead color. It needs that color's counter
                            // (howmuchKAcePlayed for K, and so on) to equal exactly 2, and the
                            // same KAPAT-or-lannetraColor test.
                            if (boardCardColor.equalsIgnoreCase("K") && sosyo.hasCard(cardsarray, "13", "K") && sosyo.activity.howmuchKAcePlayed == 2 && (!sosyo.activity.KAPAT[0] || sosyo.lannetraColor.equals("K"))) {
                                PlayedCard = sosyo.getCard(cardsarray, "13", "K");
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                            if (boardCardColor.equalsIgnoreCase("L") && sosyo.hasCard(cardsarray, "13", "L") && sosyo.activity.howmuchLAcePlayed == 2 && (!sosyo.activity.KAPAT[1] || sosyo.lannetraColor.equals("L"))) {
                                PlayedCard = sosyo.getCard(cardsarray, "13", "L");
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                            if (boardCardColor.equalsIgnoreCase("S") && sosyo.hasCard(cardsarray, "13", "S") && sosyo.activity.howmuchSAcePlayed == 2 && (!sosyo.activity.KAPAT[2] || sosyo.lannetraColor.equals("S"))) {
                                PlayedCard = sosyo.getCard(cardsarray, "13", "S");
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                            if (boardCardColor.equalsIgnoreCase("F") && sosyo.hasCard(cardsarray, "13", "F") && sosyo.activity.howmuchFAcePlayed == 2 && (!sosyo.activity.KAPAT[3] || sosyo.lannetraColor.equals("F"))) {
                                PlayedCard = sosyo.getCard(cardsarray, "13", "F");
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                        }
                        // Neither ace nor 13 went, so the lead-color OtherThanpointvaluecolor card
                        // is discarded, or else the nonfive variant. If both checks fail, control
                        // continues to the shared rules after this chain.
                        if (sosyo.hasCardOtherThanpointvaluecolor(cardsarray, boardCardColor)) {
                            PlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardsarray, boardCardColor);
                            ResetPartnerCard();
                            return PlayedCard;
                        } else if (sosyo.hasCardOtherThanpointvaluenonfiveColor(cardsarray, boardCardColor)) {
                            PlayedCard = sosyo.getCardOtherThanpointvaluenonfiveColor(cardsarray, boardCardColor);
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    }
                }
            } else if (sosyo.hasCard(cardsarray, "" + sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))) {

                // Leader is the HighestBider and this hand holds partner_icon's card. With a card
                // containing "14" already in uttarCards, K-3 goes first on a "K" lead when
                // isfirstkaliAcesend is set.
                if (sosyo.hasUttarCardContains("14")) {

                    if (sosyo.hasCard(cardsarray, "3", boardCardColor) && boardCardColor.equals("K") && sosyo.isfirstkaliAcesend) {
                        String Card = sosyo.getCard(cardsarray, "3", boardCardColor);
                        ResetPartnerCard();
                        return Card;
                    }

                    // partner_icon's card is played when it is of the lead color. The exception is
                    // K-3, which takes precedence when lannetraColor and the lead color are both "K".
                    if (sosyo.hasCard(cardsarray, "" + sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))
                            && boardCardColor.equals(sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))) {
                        if (sosyo.lannetraColor.equals("K") && sosyo.hasCard(cardsarray, "3", "K") && boardCardColor.equals("K") && sosyo.isfirstkaliAcesend) {
                            String Card = sosyo.getCard(cardsarray, "3", "K");
                            ResetPartnerCard();
                            return Card;
                        }
                        String Card = sosyo.getCard(cardsarray, "" + sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
                        ResetPartnerCard();
                        return Card;
                    }
                    // partner_icon's card is of another color, so a lead-color card above 10 is
                    // added if held; if not, control moves on to the shared rules.
                    if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                        String Card = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                        ResetPartnerCard();
                        return Card;
                    }
                } else {
                    // No 14 in uttarCards: partner_icon's card is played when its color is the
                    // lead color. getCard needs no hasCard guard here, because this branch is
                    // entered only after hasCard found that card.
                    if (sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equalsIgnoreCase(boardCardColor)) {
                        String Card = sosyo.getCard(cardsarray, "" + sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));

                        ResetPartnerCard();
                        return Card;
                    }
                }
            } else if (sosyo.hasUttarCardContains("14")) {
                // HighestBider led, this hand lacks partner_icon's card, and a 14 is in
                // uttarCards. A lead-color card above 10 is played only when KAPAT is set for the
                // lead color; with KAPAT clear, nothing is chosen here.
                if (boardCardColor.equals("K") && sosyo.activity.KAPAT[0]) {
                    if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                        String Card = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                        ResetPartnerCard();
                        return Card;
                    }
                } else if (boardCardColor.equals("L") && sosyo.activity.KAPAT[1]) {
                    if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                        String Card = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                        ResetPartnerCard();
                        return Card;
                    }
                } else if (boardCardColor.equals("S") && sosyo.activity.KAPAT[2]) {
                    if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                        String Card = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                        ResetPartnerCard();
                        return Card;
                    }
                } else if (boardCardColor.equals("F") && sosyo.activity.KAPAT[3]) {
                    if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                        String Card = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                        ResetPartnerCard();
                        return Card;
                    }
                }
            }

            // Declared partner. At second turn partnerCard is set only when the teammate led, so a
            // value other than "N" is the lead card itself.
            if (sosyo.isPartnerDeclared) {

                if (!partnerCard.equals("N")) {
                    // The teammate led a 14. K-3 goes on it for a "K" lead, else a lead-color card
                    // above 10, else the lead-color 5. With none of these, control reaches the K-3
                    // lead check below.
                    if (sosyo.getCardValue(partnerCard) == 14) {
                        if (sosyo.hasCard(cardsarray, "3", boardCardColor) && boardCardColor.equals("K")) {
                            String Card = sosyo.getCard(cardsarray, "3", boardCardColor);
                            ResetPartnerCard();
                            return Card;
                        }

                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                            String Card = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                            ResetPartnerCard();
                            return Card;
                        } else {
                            if (sosyo.hasCard(cardsarray, "5", boardCardColor)) {
                                String Card = sosyo.getCard(cardsarray, "5", boardCardColor);
                                ResetPartnerCard();
                                return Card;
                            }
                        }
                    }
                } else if (sosyo.hasUttarCardContains("14")) {
                    if (sosyo.getCardColor(partnerCard).equals("K") && (!sosyo.activity.KAPAT[0])) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                            String Card = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                            ResetPartnerCard();
                            return Card;
                        }
                    } else if (sosyo.getCardColor(partnerCard).equals("L") && (!sosyo.activity.KAPAT[1])) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                            String Card = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                            ResetPartnerCard();
                            return Card;
                        }
                    } else if (sosyo.getCardColor(partnerCard).equals("S") && (!sosyo.activity.KAPAT[2])) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                            String Card = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                            ResetPartnerCard();
                            return Card;
                        }
                    } else if (sosyo.getCardColor(partnerCard).equals("F") && (!sosyo.activity.KAPAT[3])) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                            String Card = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                            ResetPartnerCard();
                            return Card;
                        }
                    }
                    sosyo.getLowestCards(cardsarray, boardCardColor);
                }
            }


            // The lead is K-3. The hand tries its "K" ace, then cards above 13, 12, 10 and 6 in
            // "K", returning the first one found. Example: a hand holding only K-7 and K-11 in "K"
            // has no ace and nothing above 13 or 12, and K-11 is its only card above 10, so K-11
            // is played.
            if (boardCardColor.equals("K") && boardCardValue.equals("3")) {

                if (sosyo.hasAce(cardsarray, boardCardColor)) {
                    PlayedCard = sosyo.getAce(cardsarray, boardCardColor);
                    ResetPartnerCard();
                    return PlayedCard;
                }

                if (sosyo.hasHigherCardThanThis(cardsarray, "K", "13")) {
                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "K", "13");
                    ResetPartnerCard();
                    return PlayedCard;
                }
                if (sosyo.hasHigherCardThanThis(cardsarray, "K", "12")) {
                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "K", "12");
                    ResetPartnerCard();
                    return PlayedCard;
                }
                if (sosyo.hasHigherCardThanThis(cardsarray, "K", "10")) {
                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "K", "10");
                    ResetPartnerCard();
                    return PlayedCard;
                }
                if (sosyo.hasHigherCardThanThis(cardsarray, "K", "6")) {
                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "K", "6");
                    ResetPartnerCard();
                    return PlayedCard;
                } else {
                    // No "K" above 6, so the lowest "K" goes. If that is K-3, it is traded in
                    // order for an OtherThanpointvaluecolor, a nonfive or a kalinitidi card of
                    // "K", then any "K" above 4. When none of these exists, the lowest card is
                    // returned.
                    PlayedCard = sosyo.getLowestCards(cardsarray, boardCardColor);
                    if (PlayedCard.contains("K-3")) {
                        if (sosyo.hasCardOtherThanpointvaluecolor(cardsarray, boardCardColor)) {
                            PlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardsarray, boardCardColor);
                            ResetPartnerCard();
                            return PlayedCard;
                        } else if (sosyo.hasCardOtherThanpointvaluenonfiveColor(cardsarray, boardCardColor)) {
                            PlayedCard = sosyo.getCardOtherThanpointvaluenonfiveColor(cardsarray, boardCardColor);
                            ResetPartnerCard();
                            return PlayedCard;
                        } else if (sosyo.hasCardOtherThankalinitidicolor(cardsarray, boardCardColor)) {
                            PlayedCard = sosyo.getCardOtherThankalinitidi(cardsarray, boardCardColor);
                            ResetPartnerCard();
                            return PlayedCard;
                        } else {
                            if (sosyo.hasHigherCardThanThis(cardsarray, "K", "4")) {
                                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "K", "4");
                                ResetPartnerCard();
                                return PlayedCard;
                            } else {
                                ResetPartnerCard();
                                return PlayedCard;

                            }
                        }
                    } else {
                        ResetPartnerCard();
                        return PlayedCard;

                    }
                }


            } else {


                // Any other lead: first check whether the hand can beat the lead value within the
                // lead color.
                if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, boardCardValue)) {
                    // HighestBider leads with no declared partner: partner_icon's card is played
                    // if held and of the lead color. It is found through hasValueCard and
                    // getValueCard, which take the color first and the value second.
                    if (isHukumSet && !sosyo.isPartnerDeclared) {
                        if (sosyo.hasValueCard(cardsarray, sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()), String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())))) {
                            if (sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equalsIgnoreCase(boardCardColor)) {
                                String Card = sosyo.getValueCard(cardsarray, sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()), String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())));
                                ResetPartnerCard();
                                return Card;
                            }
                        }
                    }
                    // A 14 lead while the HighestBider leads, and the beating card the hand would
                    // use is itself a 14. A card above 10 is chosen instead, and if that is also a
                    // 14, the lead-color 5 replaces it when held.
                    if (boardCardValue.equals("14") && sosyo.getCardValue(sosyo.getHigherCardThanThis(cardsarray, boardCardColor, boardCardValue)) == 14 && isHukumSet
                            && sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                        if (sosyo.getCardValue(PlayedCard) == 14 && sosyo.hasCard(cardsarray, "5", boardCardColor)) {
                            PlayedCard = sosyo.getCard(cardsarray, "5", boardCardColor);
                            return PlayedCard;
                        } else {
                            return PlayedCard;
                        }
                    }

                    if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, boardCardValue)) {
                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, boardCardValue);
                    }
                    // A beating K-3 is kept back when a "K" above 4 exists. Example: if the card
                    // above 4 comes back as K-5 and K-8 is the only "K" above 6, K-8's value 8 is
                    // under 10, so K-8 is played.
                    if (PlayedCard.contains("K-3")) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, "K", "4")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "4");
                            if (PlayedCard.contains("5")) {
                                if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "6")) {
                                    if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6")) < 10) {
                                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6");
                                    }
                                }
                            }
                            ResetPartnerCard();
                            return PlayedCard;
                        } else {
                            // No "K" above 4, so the lowest lead-color card goes. If that is K-3,
                            // an OtherThanpointvaluecolor or kalinitidi card of the color replaces
                            // it when one exists.
                            PlayedCard = sosyo.getLowestCards(cardsarray, boardCardColor);
                            if (PlayedCard.contains("K-3")) {
                                if (sosyo.hasCardOtherThanpointvaluecolor(cardsarray, boardCardColor)) {
                                    PlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardsarray, boardCardColor);
                                } else if (sosyo.hasCardOtherThankalinitidicolor(cardsarray, boardCardColor)) {
                                    PlayedCard = sosyo.getCardOtherThankalinitidi(cardsarray, boardCardColor);
                                }
                            }
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    } else if (PlayedCard.contains("5")) {
                        // A beating 5 is traded for a card above 6 only when that card's value is
                        // below 10, so 10s and higher are kept. For example, a 7 replaces the 5,
                        // but a 12 does not.
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "6")) {
                            if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6")) < 10) {
                                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6");
                            }
                        }
                        ResetPartnerCard();
                        return PlayedCard;
                    } else {
                        ResetPartnerCard();
                        return PlayedCard;
                    }

                } else {

                    // Cannot beat the lead: a lead-color OtherThanpointvaluecolor card is
                    // discarded when held.
                    if (sosyo.hasCardOtherThanpointvaluecolor(cardsarray, boardCardColor)) {
                        PlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardsarray, boardCardColor);
                        ResetPartnerCard();
                        return PlayedCard;
                    } else {
                        // Otherwise the lowest lead-color card goes. A K-3 or 5 there is first
                        // replaced through getLowerCardThanThis. A K-3 that remains moves to a "K"
                        // above 4, and a 5 from that step moves to an OtherThanpointvaluecolor
                        // card when one exists.
                        PlayedCard = sosyo.getLowestCards(cardsarray, boardCardColor);
                        if (PlayedCard.contains("K-3") || PlayedCard.contains("5")) {
                            PlayedCard = sosyo.getLowerCardThanThis(cardsarray, boardCardColor);

                            if (PlayedCard.contains("K-3")) {
                                if (sosyo.hasHigherCardThanThis(cardsarray, "K", "4")) {
                                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "4");
                                    if (PlayedCard.contains("5")) {
                                        if (sosyo.hasCardOtherThanpointvaluecolor(cardsarray, boardCardColor)) {
                                            PlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardsarray, boardCardColor);
                                            ResetPartnerCard();
                                            return PlayedCard;
                                        }
                                    }
                                }
                            }
                            if (sosyo.hasCardOtherThanpointvaluecolor(cardsarray, boardCardColor)) {
                                PlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardsarray, boardCardColor);
                            }
                            ResetPartnerCard();
                            return PlayedCard;
                        } else {
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    }
                }
            }

        } else {
            if (isHukumSet) {
                // The partner led the lannetraColor 14, which equals lannetraColor + "-14", for example
                // "F-14". K-3 goes onto it, else any card above 9 with color "N".
                if (partnerCard.contains(sosyo.lannetraColor + "-14") && boardCardColor.equals(sosyo.lannetraColor) && boardCardValue.equals("14")) {

                    // hasCard with one argument takes the whole card string "K-3", while getCard
                    // takes value and color separately; both name the same card.
                    if (sosyo.hasCard(cardsarray, "K-3")) {
                        String Card = sosyo.getCard(cardsarray, "3", "K");
                        ResetPartnerCard();
                        return Card;
                    } else if (sosyo.hasHigherCardThanThis(cardsarray, "N", "9")) {
                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "N", "9");
                        ResetPartnerCard();
                        return PlayedCard;
                    }
                }
            }


            // The hand holds lannetraColor while void in the lead color. Whether lannetraColor is spent
            // depends on the lead card's value.
            if (sosyo.hasColorCard(cardsarray, sosyo.lannetraColor)) {

                // A lead valued 5 or 10 to 14 is answered with the lowest lannetraColor card. A
                // lowest of K-3, possible only when lannetraColor is "K", is exchanged for a K above
                // 4 when held.
                if (boardCardValue.equals("10") || boardCardValue.equals("11") || boardCardValue.equals("12") || boardCardValue.equals("13") || boardCardValue.equals("14") || boardCardValue.equals("5")) {
                    PlayedCard = sosyo.getLowestCards(cardsarray, sosyo.lannetraColor);
                    if (PlayedCard.contains("K-3")) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, "K", "4")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "K", "4");
                        }
                    }
                    ResetPartnerCard();
                    return PlayedCard;
                } else if (boardCardValue.equals("3") && boardCardColor.equals("K")) {

                    // A K-3 lead while void in "K": the lannetraColor ace goes first when held.
                    if (sosyo.hasAce(cardsarray, sosyo.lannetraColor)) {
                        PlayedCard = sosyo.getAce(cardsarray, sosyo.lannetraColor);
                        ResetPartnerCard();
                        return PlayedCard;
                    }
                    // Against a led K-3, a lannetraColor card above 10 is used when held, otherwise
                    // the highest lannetraColor card.
                    if (sosyo.hasHigherCardThanThis(cardsarray, sosyo.lannetraColor, "10")) {

                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, sosyo.lannetraColor, "10");
                        ResetPartnerCard();
                        return PlayedCard;
                    } else {
                        PlayedCard = sosyo.getHighestCard(cardsarray, sosyo.lannetraColor);
                        ResetPartnerCard();
                        return PlayedCard;

                    }
                } else {

                    if (sosyo.hasCardOtherThankalinitidicolor(cardsarray, sosyo.lannetraColor)) {
                        PlayedCard = sosyo.getCardOtherThankalinitidi(cardsarray, sosyo.lannetraColor);
                    }

                    // Low-value lead: no lannetraColor card is spent. The smallest card overall goes
                    // out, and K-3 is replaced by any card above 3 or by a kalinitidi card.
                    PlayedCard = sosyo.getSmallestCardFromArray(cardsarray);
                    if (PlayedCard.contains("K-3")) {

                        if (sosyo.hasHigherCardThanThis(cardsarray, "N", "3")) {

                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "N", "3");
                        } else if (sosyo.hasCardOtherThankalinitidi(cardsarray)) {
                            PlayedCard = sosyo.getCardOtherThankalinitidi(cardsarray);
                        }

                    }
                    ResetPartnerCard();
                    return PlayedCard;
                }
            } else {


                // No lannetraColor card and void in the lead color, so the smallest card of the
                // whole hand is the default.
                PlayedCard = sosyo.getSmallestCardFromArray(cardsarray);
                // When uttarCards already contains a lannetraColor card and that smallest card is
                // K-3, a 5, or a 10 to 14, an OtherThanpointvalue card is thrown instead if one
                // exists. The checks use String.contains, so they match the value text anywhere in
                // the card string.
                if (sosyo.hasUttarCardContains(sosyo.lannetraColor) && (PlayedCard.contains("K-3") || PlayedCard.contains("5") || PlayedCard.contains("10") || PlayedCard.contains("11") || PlayedCard.contains("12") || PlayedCard.contains("13") || PlayedCard.contains("14")) && sosyo.hasCardOtherThanpointvalue(cardsarray)) {
                    PlayedCard = sosyo.getCardOtherThanpointvalue(cardsarray);
                    ResetPartnerCard();
                    return PlayedCard;
                }

                // No lannetraColor card is held. K-3 as the smallest card is replaced by any card
                // above 3 when one is held.
                if (PlayedCard.contains("K-3")) {
                    if (sosyo.hasHigherCardThanThis(cardsarray, "N", "3")) {
                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "N", "3");
                        ResetPartnerCard();
                        return PlayedCard;
                    } else {
                        ResetPartnerCard();
                        return PlayedCard;
                    }
                } else if (sosyo.hasCardOtherThanpointvalue(cardsarray)) {
                    // The smallest card is not K-3, but it is still exchanged in turn for an
                    // OtherThanpointvalue, nonfive or kalinitidi card. Only when none of these
                    // exists is the smallest card itself returned.
                    PlayedCard = sosyo.getCardOtherThanpointvalue(cardsarray);
                    ResetPartnerCard();
                    return PlayedCard;
                } else if (sosyo.hasCardOtherThanpointvaluenonfive(cardsarray)) {
                    PlayedCard = sosyo.getCardOtherThanpointvaluenonfive(cardsarray);
                    ResetPartnerCard();
                    return PlayedCard;
                } else if (sosyo.hasCardOtherThankalinitidi(cardsarray)) {
                    PlayedCard = sosyo.getCardOtherThankalinitidi(cardsarray);
                    ResetPartnerCard();
                    return PlayedCard;
                } else {
                    ResetPartnerCard();
                    return PlayedCard;
                }
            }
        }


    }


    /**
     * Third to play, with the leader's and the second seat's cards in uttarCards. boardCardColor
     * comes from the lead, but boardCardValue comes from findHighCardInChaal, so beating the board
     * means beating that value in the lead color. partnerCard holds the teammate's card when the
     * teammate played first or second. Following-color rules come first, with the void rules in
     * the final else.
     */
    private String getOnThirdTurnCard(ArrayList<String> cardsarray, boolean isHukumSet) {
        // boardCard keeps the whole lead card string for later whole-string comparisons.
        String boardCard = sosyo.uttarCards.get(0);
        String PlayedCard = null;
        String boardCardColor = sosyo.getCardColor(sosyo.uttarCards.get(0));
        // Example: the lead is L-9 and the second seat played L-13. If findHighCardInChaal yields
        // 13, a card must be above 13, not above 9, to beat the board.
        String boardCardValue = String.valueOf(sosyo.findHighCardInChaal());
        System.out.println("THIRD   ::::: " + partnerCard);

        if (sosyo.hasColorCard(cardsarray, boardCardColor)) {
            // Declared partner: react first to the card the teammate played.
            if (sosyo.isPartnerDeclared) {

                // lannetraColor + "-" + 14 builds the lannetraColor 14, for example "L-14" when
                // lannetraColor is "L". When the partner played it, lead-color cards go onto it in
                // order: K-3 first if the lead is "K" and howmuchKAcePlayed is 2, then a card
                // above 10, then the 5.
                if (partnerCard.contains(sosyo.lannetraColor + "-" + 14)) {

                    if (sosyo.hasCard(cardsarray, "3", "K") && boardCardColor.equals("K") && sosyo.activity.howmuchKAcePlayed == 2) {
                        String Card = sosyo.getCard(cardsarray, "3", boardCardColor);
                        ResetPartnerCard();
                        return Card;
                    }

                    if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                        String Card = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                        ResetPartnerCard();
                        return Card;
                    } else {
                        if (sosyo.hasCard(cardsarray, "5", boardCardColor)) {
                            String Card = sosyo.getCard(cardsarray, "5", boardCardColor);
                            ResetPartnerCard();
                            return Card;
                        }
                    }

                } else if (partnerCard.contains(sosyo.lannetraColor) && !boardCardColor.equals(sosyo.lannetraColor)) {
                    // The teammate played lannetraColor onto another lead color. When partnerCard
                    // contains the card findHighCardInChaalCardbyHukum returns, a lead-color card
                    // above 10 is added; otherwise control moves on.
                    if (partnerCard.contains(sosyo.findHighCardInChaalCardbyHukum()) && sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                        String Card = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                        ResetPartnerCard();
                        return Card;
                    }

                } else if (partnerCard.contains("14")) {
                    // The teammate played a 14 of a color whose KAPAT flag is clear, so a
                    // lead-color card above 10 goes on it. A set KAPAT flag, or no card above 10,
                    // leaves the choice to the rules below.
                    if (sosyo.getCardColor(partnerCard).equals("K") && (!sosyo.activity.KAPAT[0])) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                            String Card = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                            ResetPartnerCard();
                            return Card;
                        }
                    } else if (sosyo.getCardColor(partnerCard).equals("L") && (!sosyo.activity.KAPAT[1])) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                            String Card = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                            ResetPartnerCard();
                            return Card;
                        }
                    } else if (sosyo.getCardColor(partnerCard).equals("S") && (!sosyo.activity.KAPAT[2])) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                            String Card = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                            ResetPartnerCard();
                            return Card;
                        }
                    } else if (sosyo.getCardColor(partnerCard).equals("F") && (!sosyo.activity.KAPAT[3])) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                            String Card = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                            ResetPartnerCard();
                            return Card;
                        }
                    }
                }
            }
            // Second look at a teammate's 14, this time only when isHukumCardInChaal() is false.
            // It adds a K-3 for a "K" teammate card on a "K" lead with howmuchKAcePlayed at 2; the
            // other colors repeat the card-above-10 rule.
            if (sosyo.isPartnerDeclared) {
                if (!partnerCard.equals("N") && partnerCard.contains("14") && !sosyo.isHukumCardInChaal()) {
                    if (sosyo.getCardColor(partnerCard).equals("K") && (!sosyo.activity.KAPAT[0])) {
                        if (boardCardColor.equals("K") && sosyo.hasCard(cardsarray, "3", boardCardColor) && sosyo.activity.howmuchKAcePlayed == 2) {
                            String Card = sosyo.getCard(cardsarray, "3", boardCardColor);
                            ResetPartnerCard();
                            return Card;
                        }
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                            String Card = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                            ResetPartnerCard();
                            return Card;
                        }
                    } else if (sosyo.getCardColor(partnerCard).equals("L") && (!sosyo.activity.KAPAT[1])) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                            String Card = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                            ResetPartnerCard();
                            return Card;
                        }
                    } else if (sosyo.getCardColor(partnerCard).equals("S") && (!sosyo.activity.KAPAT[2])) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                            String Card = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                            ResetPartnerCard();
                            return Card;
                        }
                    } else if (sosyo.getCardColor(partnerCard).equals("F") && (!sosyo.activity.KAPAT[3])) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                            String Card = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                            ResetPartnerCard();
                            return Card;
                        }
                    }
                }
            }

            if (sosyo.hasColorCard(cardsarray, boardCardColor)) {
                // The lead card is a 14 and the leader is the HighestBider. partner_icon's card is
                // played when it is of the lead color. K-3 comes first when lannetraColor and the
                // lead are "K" and howmuchKAcePlayed is 2.
                if (sosyo.uttarCards.get(0).contains("14")) {
                    // Only the HighestBider-led case acts on a 14 lead. The nested checks need
                    // partner_icon's color to equal the lead color and that card to be in hand.
                    if (isHukumSet) {
                        if (sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equals(boardCardColor)) {
                            if (sosyo.hasCard(cardsarray, "" + sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))) {

                                if (sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equalsIgnoreCase(boardCardColor)) {

                                    if (sosyo.lannetraColor.equals("K") && sosyo.hasCard(cardsarray, "3", "K") && boardCardColor.equals("K") && sosyo.activity.howmuchKAcePlayed == 2) {
                                        String Card = sosyo.getCard(cardsarray, "3", "K");
                                        ResetPartnerCard();
                                        return Card;
                                    }

                                    String Card = sosyo.getCard(cardsarray, "" + sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
                                    ResetPartnerCard();
                                    return Card;
                                }
                            }
                        }
                    }
                } else if (sosyo.hasHukumInChhal() || boardCardColor.equalsIgnoreCase(sosyo.lannetraColor)) {

                    // Holds the card string findHighCardInChaalCard returns. When it contains
                    // partnerCard, partner_icon's card is played if held and of the lead color.
                    String bCardsOtherThanBoardCardColor = sosyo.findHighCardInChaalCard();
                    if (bCardsOtherThanBoardCardColor.contains(partnerCard)) {

                        if (sosyo.hasCard(cardsarray, "" + sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))) {

                            if (sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equalsIgnoreCase(boardCardColor)) {
                                String Card = sosyo.getCard(cardsarray, "" + sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));

                                ResetPartnerCard();
                                return Card;
                            }
                        }
                    }
                }
            }


            // With no lannetraColor card in uttarCards, or a lannetraColor lead, and a 14 present, an
            // OtherThanpointvalue lead-color card is discarded, then a nonfive one.
            if ((!sosyo.isHukumCardInChaal() || boardCardColor.equals(sosyo.lannetraColor)) && sosyo.hasUttarCardContains("14")) {
                if (sosyo.hasCardOtherThanpointvaluecolor(cardsarray, boardCardColor)) {
                    PlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardsarray, boardCardColor);
                    ResetPartnerCard();
                    return PlayedCard;
                } else if (sosyo.hasCardOtherThanpointvaluenonfiveColor(cardsarray, boardCardColor)) {
                    PlayedCard = sosyo.getCardOtherThanpointvaluenonfiveColor(cardsarray, boardCardColor);
                    ResetPartnerCard();
                    return PlayedCard;

                }

            }

            // K-3 is in uttarCards.
            if (sosyo.hasUttarCardContains("K-3")) {

                // The lead is lannetraColor. The rules try, in order: the lannetraColor ace unless KAPAT
                // marks that color; a lannetraColor card above the highest lannetraColor card in
                // uttarCards; a lead-color card above 5; and finally the lowest, with K-3 traded
                // for a K above 4.
                if (boardCardColor.equals(sosyo.lannetraColor)) {

                    if (sosyo.lannetraColor.equals("K") && sosyo.hasAce(cardsarray, "K") && !sosyo.activity.KAPAT[0]) {
                        PlayedCard = sosyo.getAce(cardsarray, "K");
                        ResetPartnerCard();
                        return PlayedCard;
                    }
                    if (sosyo.lannetraColor.equals("L") && sosyo.hasAce(cardsarray, "L") && !sosyo.activity.KAPAT[1]) {
                        PlayedCard = sosyo.getAce(cardsarray, "L");
                        ResetPartnerCard();
                        return PlayedCard;
                    }
                    if (sosyo.lannetraColor.equals("S") && sosyo.hasAce(cardsarray, "S") && !sosyo.activity.KAPAT[2]) {
                        PlayedCard = sosyo.getAce(cardsarray, "S");
                        ResetPartnerCard();
                        return PlayedCard;
                    }
                    if (sosyo.lannetraColor.equals("F") && sosyo.hasAce(cardsarray, "F") && !sosyo.activity.KAPAT[3]) {
                        PlayedCard = sosyo.getAce(cardsarray, "F");
                        ResetPartnerCard();
                        return PlayedCard;
                    }

                    // Example: lannetraColor is "S" and the highest S in uttarCards has value 11.
                    // The hand plays an S above 11 if it has one, before falling back to a
                    // lead-color card above 5.
                    if (sosyo.hasHigherCardThanThis(cardsarray, sosyo.lannetraColor, "" + sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)))) {
                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, sosyo.lannetraColor, "" + sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)));
                        ResetPartnerCard();
                        return PlayedCard;

                    } else if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "5")) {

                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "5");
                        ResetPartnerCard();
                        return PlayedCard;
                    } else {
                        PlayedCard = sosyo.getLowestCards(cardsarray, boardCardColor);
                        if (PlayedCard.contains("K-3")) {
                            if (sosyo.hasHigherCardThanThis(cardsarray, "K", "4")) {
                                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "K", "4");
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                            ResetPartnerCard();
                            return PlayedCard;

                        } else {
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    }

                } else if (sosyo.hasHukumInChhal()) {
                    // K-3 is on the table with a lannetraColor card played on another lead.
                    // Without a declared partner, the lowest lead-color card goes, with K-3 moved
                    // above 4 and a 5 moved to a card above 6 valued under 10.
                    if (!sosyo.isPartnerDeclared) {
                        PlayedCard = sosyo.getLowestCards(cardsarray, boardCardColor);
                        if (PlayedCard.contains("K-3") || PlayedCard.contains("5")) {
                            if (PlayedCard.contains("K-3")) {
                                if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "4")) {
                                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "4");

                                }
                            }
                            if (PlayedCard.contains("5")) {
                                if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "6")) {
                                    if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6")) < 10) {
                                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6");
                                    }
                                }
                            }
                        }
                        ResetPartnerCard();
                        return PlayedCard;
                    } else if (partnerCard.contains(sosyo.lannetraColor)) {
                        // The teammate's card is lannetraColor, so a lead-color card above 10 goes
                        // on it, else one above 5, else the lowest, with K-3 moved to a "K" above
                        // 4.
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                            ResetPartnerCard();
                            return PlayedCard;
                        } else if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "5")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "5");
                            ResetPartnerCard();
                            return PlayedCard;
                        } else {
                            PlayedCard = sosyo.getLowestCards(cardsarray, boardCardColor);
                            if (PlayedCard.contains("K-3")) {
                                if (sosyo.hasHigherCardThanThis(cardsarray, "K", "4")) {
                                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "K", "4");
                                    ResetPartnerCard();
                                    return PlayedCard;
                                } else {
                                    ResetPartnerCard();
                                    return PlayedCard;

                                }
                            } else {
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                        }
                    }
                }
            }
            // The lead color is lannetraColor.
            if (boardCardColor.equals(sosyo.lannetraColor)) {

                // Declared partner on a lannetraColor lead: beat the value of
                // findHighCardInChaalCard when possible. A beating 14 is played only after its
                // color's first-ace flag or isContains test passes. Otherwise the lowest
                // lead-color card is played, with K-3 moved above 4 and a 5 swapped for an
                // OtherThanpointvaluecolor card.
                if (sosyo.isPartnerDeclared) {

                    if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "" + sosyo.getCardValue(sosyo.findHighCardInChaalCard()))) {

                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "" + sosyo.getCardValue(sosyo.findHighCardInChaalCard()));
                        if (sosyo.getCardValue(PlayedCard) == 14) {
                            if (sosyo.getCardColor(PlayedCard).equals("K") && (sosyo.isfirstkaliAcesend || sosyo.activity.isContains(cardsarray, "K-14"))) {
                                ResetPartnerCard();
                                return PlayedCard;
                            } else if (sosyo.getCardColor(PlayedCard).equals("L") && (sosyo.isfirstlalAcesend || sosyo.activity.isContains(cardsarray, "L-14"))) {
                                ResetPartnerCard();
                                return PlayedCard;
                            } else if (sosyo.getCardColor(PlayedCard).equals("F") && (sosyo.isfirstfullyAcesend) || sosyo.activity.isContains(cardsarray, "F-14")) {
                                ResetPartnerCard();
                                return PlayedCard;
                            } else if (sosyo.getCardColor(PlayedCard).equals("S") && (sosyo.isfirstcircuitAcesend) || sosyo.activity.isContains(cardsarray, "S-14")) {
                                ResetPartnerCard();
                                return PlayedCard;
                            } else {
                                PlayedCard = sosyo.getLowestCards(cardsarray, boardCardColor);
                                if (PlayedCard.contains("K-3")) {
                                    if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "4")) {
                                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "4");
                                        ResetPartnerCard();
                                        return PlayedCard;
                                    }
                                } else if (PlayedCard.contains("5")) {
                                    if (sosyo.hasCardOtherThanpointvaluecolor(cardsarray, boardCardColor)) {
                                        PlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardsarray, boardCardColor);
                                        ResetPartnerCard();
                                        return PlayedCard;
                                    }
                                }
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                        } else {
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    } else if (sosyo.findHighCardInChaalCard().contains(partnerCard)) {
                        // Cannot beat it, but the high card is the teammate's: K-3 on a "K" lead
                        // with KAPAT[0] clear, else a card above 10, else one above 5. With none
                        // of these, control continues below.
                        if (boardCardColor.equals("K") && !sosyo.activity.KAPAT[0] && sosyo.hasCard(cardsarray, "3", "K")) {
                            PlayedCard = sosyo.getCard(cardsarray, "3", "K");
                            ResetPartnerCard();
                            return PlayedCard;
                        } else {
                            if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                                ResetPartnerCard();
                                return PlayedCard;
                            } else {
                                if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "5")) {
                                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "5");
                                    ResetPartnerCard();
                                    return PlayedCard;
                                }
                            }
                        }

                    }
                }

                // Leader is the HighestBider, this hand holds partner_icon's card, and a 14 is in
                // uttarCards. K-3 goes first on a "K" lead with howmuchKAcePlayed at 2, then
                // partner_icon's card when it is of the lead color, then a lead-color card above
                // 10.
                if (isHukumSet) {
                    if (sosyo.hasCard(cardsarray, "" + sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))
                            && sosyo.hasUttarCardContains("14")) {

                        if (sosyo.hasCard(cardsarray, "3", boardCardColor) && boardCardColor.equals("K") && sosyo.activity.howmuchKAcePlayed == 2) {
                            String Card = sosyo.getCard(cardsarray, "3", boardCardColor);
                            ResetPartnerCard();
                            return Card;
                        }

                        if (sosyo.hasCard(cardsarray, "" + sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))
                                && boardCardColor.equals(sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))) {
                            String Card = sosyo.getCard(cardsarray, "" + sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
                            ResetPartnerCard();
                            return Card;
                        }
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                            String Card = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                            ResetPartnerCard();
                            return Card;
                        }
                    }
                }

                // Beat the high card in uttarCards when possible. If not, the lowest lannetraColor
                // card goes out, with K-3 exchanged for a K above 4 and a 5 for an
                // OtherThanpointvalue card.
                if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "" + sosyo.getCardValue(sosyo.findHighCardInChaalCard()))) {
                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "" + sosyo.getCardValue(sosyo.findHighCardInChaalCard()));

                    if (sosyo.getCardValue(PlayedCard) == 14) {
                        if (sosyo.getCardColor(PlayedCard).equals("K") && (sosyo.isfirstkaliAcesend || sosyo.activity.isContains(cardsarray, "K-14"))) {
                            ResetPartnerCard();
                            return PlayedCard;
                        } else if (sosyo.getCardColor(PlayedCard).equals("L") && (sosyo.isfirstlalAcesend || sosyo.activity.isContains(cardsarray, "L-14"))) {
                            ResetPartnerCard();
                            return PlayedCard;
                        } else if (sosyo.getCardColor(PlayedCard).equals("F") && (sosyo.isfirstfullyAcesend) || sosyo.activity.isContains(cardsarray, "F-14")) {
                            ResetPartnerCard();
                            return PlayedCard;
                        } else if (sosyo.getCardColor(PlayedCard).equals("S") && (sosyo.isfirstcircuitAcesend) || sosyo.activity.isContains(cardsarray, "S-14")) {
                            ResetPartnerCard();
                            return PlayedCard;
                        } else {
                            PlayedCard = sosyo.getLowestCards(cardsarray, boardCardColor);
                            if (PlayedCard.contains("K-3")) {
                                if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "4")) {
                                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "4");
                                    ResetPartnerCard();
                                    return PlayedCard;
                                }
                            } else if (PlayedCard.contains("5")) {
                                if (sosyo.hasCardOtherThanpointvaluecolor(cardsarray, boardCardColor)) {
                                    PlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardsarray, boardCardColor);
                                    ResetPartnerCard();
                                    return PlayedCard;
                                }
                            }
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    } else {
                        ResetPartnerCard();
                        return PlayedCard;
                    }
                } else {
                    PlayedCard = sosyo.getLowestCards(cardsarray, sosyo.lannetraColor);
                    if (PlayedCard.contains("K-3")) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, "K", "4")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "K", "4");
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    }
                    if (PlayedCard.contains("5")) {
                        if (sosyo.hasCardOtherThanpointvaluecolor(cardsarray, sosyo.lannetraColor)) {
                            PlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardsarray, sosyo.lannetraColor);
                        }
                    }
                    ResetPartnerCard();
                    return PlayedCard;
                }

            } else if (sosyo.hasHukumInChhal()) {
                // lannetraColor is in play on a different lead and this hand follows it. Declared
                // partner: with the teammate's card of lannetraColor, a card above 10, then the
                // lead-color 5, then the lowest goes on it. Otherwise the lowest lead-color card
                // goes, with K-3 moved above 4 and a 5 moved to a card above 6 valued under 10.
                // Every path in this block returns.
                if (sosyo.isPartnerDeclared) {
                    if (partnerCard.contains(sosyo.lannetraColor)) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                            ResetPartnerCard();
                            return PlayedCard;
                        } else if (sosyo.hasCard(cardsarray, "5", boardCardColor)) {
                            PlayedCard = sosyo.getCard(cardsarray, "5", boardCardColor);
                            ResetPartnerCard();
                            return PlayedCard;
                        } else {
                            PlayedCard = sosyo.getLowestCards(cardsarray, boardCardColor);
                            if (PlayedCard.contains("K-3")) {
                                if (sosyo.hasHigherCardThanThis(cardsarray, "K", "4")) {
                                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "K", "4");
                                    ResetPartnerCard();
                                    return PlayedCard;
                                } else {
                                    ResetPartnerCard();
                                    return PlayedCard;

                                }
                            } else {
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                        }
                    } else {
                        // The teammate's card is not lannetraColor: the lowest lead-color card is
                        // the base, and only K-3 and 5 get moved up.
                        PlayedCard = sosyo.getLowestCards(cardsarray, boardCardColor);
                        if (PlayedCard.contains("K-3")) {
                            if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "4")) {
                                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "4");
                            }
                        }
                        if (PlayedCard.contains("5")) {
                            if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "6")) {
                                if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6")) < 10) {
                                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6");
                                }
                            }
                        }
                        ResetPartnerCard();
                        return PlayedCard;
                    }


                }
            }

            if (boardCard.equals(sosyo.lannetraColor) && sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, boardCardValue)) {
                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, boardCardValue);
                if (PlayedCard.contains("K-3")) {
                    if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "4")) {
                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "4");
                    }
                    if (PlayedCard.contains("5")) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "6")) {
                            if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6")) < 10) {
                                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6");
                            }
                        }
                    }
                }
                ResetPartnerCard();
                return PlayedCard;
            }

            // Reached with hasHukumInChhal() true only when no partner is declared, since the
            // declared case above returns on every path. The lowest lead-color card goes, K-3
            // moves above 4, and a resulting 5 moves above 6 if the new card is under 10.
            if (sosyo.hasHukumInChhal()) {
                PlayedCard = sosyo.getLowestCards(cardsarray, boardCardColor);
                if (PlayedCard.contains("K-3")) {
                    if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "4")) {
                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "4");
                    }
                    if (PlayedCard.contains("5")) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "6")) {
                            if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6")) < 10) {
                                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6");
                            }
                        }
                    }
                }
                ResetPartnerCard();
                return PlayedCard;
            }

            // No lannetraColor in play: beat the findHighCardInChaal value in the lead color. If
            // the teammate played a 14 and the beating card is also a 14, a card above 10 or the
            // lead-color 5 is given instead.
            if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, boardCardValue)) {
                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, boardCardValue);
                if (partnerCard.contains("14") && PlayedCard.contains("14")) {
                    if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                        ResetPartnerCard();
                        return PlayedCard;
                    } else {
                        if (sosyo.hasCard(cardsarray, "5", boardCardColor)) {
                            PlayedCard = sosyo.getCard(cardsarray, "5", boardCardColor);
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    }
                }
                ResetPartnerCard();
                return PlayedCard;

            } else {
                // Cannot beat: an OtherThanpointvaluecolor card of the lead color is discarded,
                // else the lowest, with K-3 moved above 4 and a resulting 5 moved above 6 when
                // under 10.
                if (sosyo.hasCardOtherThanpointvaluecolor(cardsarray, boardCardColor)) {
                    PlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardsarray, boardCardColor);
                    ResetPartnerCard();
                    return PlayedCard;
                } else {
                    PlayedCard = sosyo.getLowestCards(cardsarray, boardCardColor);
                    if (PlayedCard.contains("K-3")) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "4")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "4");
                        }
                        if (PlayedCard.contains("5")) {
                            if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "6")) {
                                if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6")) < 10) {
                                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6");
                                }
                            }
                        }
                    }
                    ResetPartnerCard();
                    return PlayedCard;
                }

            }
        } else {
            // The partner's card is the highest lannetraColor card in uttarCards. Onto it go, in
            // order: a card above 10 with color "N", then a 5, then K-3.
            if (sosyo.hasHukumInChhal() && sosyo.isPartnerDeclared) {
                if (partnerCard.contains(sosyo.lannetraColor)) {
                    if (sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor).contains(partnerCard)) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, "N", "10")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "N", "10");
                            ResetPartnerCard();
                            return PlayedCard;
                        } else if (sosyo.hasCard(cardsarray, "5")) {
                            // The one-argument hasCard and getCard look for a 5 without naming a
                            // color.
                            PlayedCard = sosyo.getCard(cardsarray, "5");
                            ResetPartnerCard();
                            return PlayedCard;
                        } else if (sosyo.hasCard(cardsarray, "3", "K")) {
                            PlayedCard = sosyo.getCard(cardsarray, "3", "K");
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    }


                }
            } else if (sosyo.isPartnerDeclared && sosyo.getHighestCard(sosyo.uttarCards, boardCardColor).contains(partnerCard)) {

                // The declared teammate holds the highest lead-color card and hasHukumInChhal() is
                // false, so K-3 goes on it when KAPAT is clear for the lead color. All four
                // branches give the same "K" 3; only the KAPAT index differs.
                if (!sosyo.hasHukumInChhal()) {
                    if (boardCardColor.equals("K") && !sosyo.activity.KAPAT[0] && sosyo.hasCard(cardsarray, "3", "K")) {
                        PlayedCard = sosyo.getCard(cardsarray, "3", "K");
                        ResetPartnerCard();
                        return PlayedCard;
                    } else if (boardCardColor.equals("L") && !sosyo.activity.KAPAT[1] && sosyo.hasCard(cardsarray, "3", "K")) {
                        PlayedCard = sosyo.getCard(cardsarray, "3", "K");
                        ResetPartnerCard();
                        return PlayedCard;
                    } else if (boardCardColor.equals("S") && !sosyo.activity.KAPAT[2] && sosyo.hasCard(cardsarray, "3", "K")) {
                        PlayedCard = sosyo.getCard(cardsarray, "3", "K");
                        ResetPartnerCard();
                        return PlayedCard;
                    } else if (boardCardColor.equals("F") && !sosyo.activity.KAPAT[3] && sosyo.hasCard(cardsarray, "3", "K")) {
                        PlayedCard = sosyo.getCard(cardsarray, "3", "K");
                        ResetPartnerCard();
                        return PlayedCard;
                    }
                }
            }

            // The hand holds lannetraColor while void in the lead color.
            if (sosyo.hasColorCard(cardsarray, sosyo.lannetraColor)) {
                if (!(sosyo.hasUttarCardContains("K-3") || sosyo.hasUttarCardContains("10") || sosyo.hasUttarCardContains("11") ||
                        sosyo.hasUttarCardContains("12") || sosyo.hasUttarCardContains("14") || sosyo.hasUttarCardContains("13"))) {
                    // None of the listed values is in uttarCards, so the smallest card is
                    // discarded instead of a lannetraColor card. K-3 is moved above 3 and a 5 above
                    // 5.
                    PlayedCard = sosyo.getSmallestCardFromArray(cardsarray);
                    if (PlayedCard.contains("K-3")) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, "N", "3")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "N", "3");
                        }
                    }
                    if (PlayedCard.contains("5")) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, "N", "5")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "N", "5");
                        }
                    }
                    ResetPartnerCard();
                    return PlayedCard;
                } else if (sosyo.hasHukumInChhal()) {

                    // No declared partner and hasHukumInChhal() is true. A lannetraColor card above
                    // the value of findHighCardInChaalCardbyHukum is played when held.
                    if (!sosyo.isPartnerDeclared) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, sosyo.lannetraColor, "" + sosyo.getCardValue(sosyo.findHighCardInChaalCardbyHukum()))) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, sosyo.lannetraColor, "" + sosyo.getCardValue(sosyo.findHighCardInChaalCardbyHukum()));
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    }
                    if (sosyo.isPartnerDeclared) {

                        if (partnerCard.contains(sosyo.lannetraColor)) {

                            // The partner's card is the highest lannetraColor card, so K-3 goes onto
                            // it first; then lannetraColor cards above 10, then above 5.
                            if (sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor).contains(partnerCard) && sosyo.hasCard(cardsarray, "3", "K")) {
                                PlayedCard = sosyo.getCard(cardsarray, "3", "K");
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                            if (sosyo.hasHigherCardThanThis(cardsarray, sosyo.lannetraColor, "10")) {
                                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, sosyo.lannetraColor, "10");
                                ResetPartnerCard();
                                return PlayedCard;
                            } else if (sosyo.hasHigherCardThanThis(cardsarray, sosyo.lannetraColor, "5")) {
                                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, sosyo.lannetraColor, "5");
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                            PlayedCard = sosyo.getLowestCards(cardsarray, sosyo.lannetraColor);
                            if (PlayedCard.contains("K-3")) {
                                if (sosyo.hasHigherCardThanThis(cardsarray, "K", "4")) {
                                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "K", "4");
                                    ResetPartnerCard();
                                    return PlayedCard;
                                }
                            }
                            ResetPartnerCard();
                            return PlayedCard;
                        } else {
                            // The teammate's card is not lannetraColor: the lowest lannetraColor
                            // card goes, with K-3 moved above 4 and a 5 moved above 6.
                            PlayedCard = sosyo.getLowestCards(cardsarray, sosyo.lannetraColor);
                            if (PlayedCard.contains("K-3")) {
                                if (sosyo.hasHigherCardThanThis(cardsarray, sosyo.lannetraColor, "4")) {
                                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, sosyo.lannetraColor, "4");
                                }
                            }
                            if (PlayedCard.contains("5")) {
                                if (sosyo.hasHigherCardThanThis(cardsarray, sosyo.lannetraColor, "6")) {
                                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, sosyo.lannetraColor, "6");
                                }
                            }
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    }
                }
                // Fallback while holding lannetraColor, for example when high cards are on the
                // table but hasHukumInChhal() is false. The smallest card goes, with K-3 moved to
                // any card above 3, or else to a kalinitidi card.
                PlayedCard = sosyo.getSmallestCardFromArray(cardsarray);
                if (PlayedCard.contains("K-3")) {
                    if (sosyo.hasHigherCardThanThis(cardsarray, "N", "3")) {
                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "N", "3");
                    } else {
                        PlayedCard = sosyo.getCardOtherThankalinitidi(cardsarray);
                    }
                }
                ResetPartnerCard();
                return PlayedCard;
            }

            // No lannetraColor card either. The smallest card goes out; a K-3 is replaced by any card
            // above 3, then by an OtherThanpointvalue, nonfive or kalinitidi card.
            PlayedCard = sosyo.getSmallestCardFromArray(cardsarray);
            if (PlayedCard.contains("K-3")) {
                if (sosyo.hasHigherCardThanThis(cardsarray, "N", "3")) {
                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "N", "3");
                    ResetPartnerCard();
                    return PlayedCard;
                }
                // No card above 3 at all: OtherThanpointvalue, nonfive and kalinitidi cards are
                // tried in turn, and if all fail, K-3 itself is returned.
                if (sosyo.hasCardOtherThanpointvalue(cardsarray)) {
                    PlayedCard = sosyo.getCardOtherThanpointvalue(cardsarray);
                    ResetPartnerCard();
                    return PlayedCard;
                } else if (sosyo.hasCardOtherThanpointvaluenonfive(cardsarray)) {
                    PlayedCard = sosyo.getCardOtherThanpointvaluenonfive(cardsarray);
                    ResetPartnerCard();
                    return PlayedCard;
                } else if (sosyo.hasCardOtherThankalinitidi(cardsarray)) {
                    PlayedCard = sosyo.getCardOtherThankalinitidi(cardsarray);
                    ResetPartnerCard();
                    return PlayedCard;
                }

            }
            ResetPartnerCard();

            return PlayedCard;
        }


    }

    /**
     * Fourth and last to play, so uttarCards holds all three other cards and partnerCard holds the
     * teammate's card when myTeam places it. As in the third handler, boardCardValue comes from
     * findHighCardInChaal. Declared-partner rules run first and fall through on a miss; then come
     * the following-color rules, then the void rules, which split on whether lannetraColor is
     * held.
     */
    private String getOnFourthTurnCard(ArrayList<String> cardsarray, boolean isHukumSet) {
        String boardCard = sosyo.uttarCards.get(0);
        String PlayedCard = null;


        String boardCardColor = sosyo.getCardColor(sosyo.uttarCards.get(0));
        // Same source as in the third handler: beating the board means exceeding this value, not
        // the lead card's own value.
        String boardCardValue = String.valueOf(sosyo.findHighCardInChaal());


        System.out.println("FOURTH   ::::: " + partnerCard);


        // Declared-partner block. Each branch returns only on a hit; a miss falls through to the
        // general rules for following and void hands below.
        if (sosyo.isPartnerDeclared) {

            // uttarColor, not boardCardColor, is tested for "K" here. With K-3 among uttarCards,
            // the three cases are a lannetraColor card played on the lead, following the lead, or
            // void in both.
            if (sosyo.uttarColor.equals("K")) {

                // K-3 is among uttarCards on this "K" trick.
                if (sosyo.hasUttarCardContains("K-3")) {

                    if (sosyo.hasUttarCardContains(sosyo.lannetraColor) && !sosyo.uttarColor.equals(sosyo.lannetraColor)) {
                        if (!sosyo.hasColorCard(cardsarray, boardCardColor) && sosyo.hasColorCard(cardsarray, sosyo.lannetraColor)) {
                            if (sosyo.lannetraColor.equals("K") && sosyo.hasAce(cardsarray, "K") && !sosyo.activity.KAPAT[0]) {
                                PlayedCard = sosyo.getAce(cardsarray, "K");
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                            // Void in K and holding lannetraColor after a lannetraColor card was played
                            // on the K lead. A lannetraColor card above the highest one in uttarCards
                            // is played when held.
                            if (sosyo.hasHigherCardThanThis(cardsarray, sosyo.lannetraColor, "" + sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)))) {
                                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, sosyo.lannetraColor, "" + sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)));
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                        }
                    } else if (sosyo.hasColorCard(cardsarray, boardCardColor)) {
                        // The partner's card is the highest lannetraColor card in uttarCards. A
                        // lead-color card above 10, or the 5, goes onto it.
                        if (sosyo.hasUttarCardContains(sosyo.lannetraColor) && !boardCardColor.equals(sosyo.lannetraColor) && partnerCard.contains(sosyo.lannetraColor)) {
                            if (sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor).equals(partnerCard)) {
                                if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                                    ResetPartnerCard();
                                    return PlayedCard;
                                } else {
                                    if (sosyo.hasCard(cardsarray, "5", boardCardColor)) {
                                        PlayedCard = sosyo.getCard(cardsarray, "5", boardCardColor);
                                        ResetPartnerCard();
                                        return PlayedCard;
                                    }
                                }
                            } else {
                                // Otherwise, on a non-lannetraColor lead, OtherThanpointvalue then
                                // nonfive lead-color cards are discarded. On a lannetraColor lead,
                                // the highest card of that color in uttarCards is beaten when
                                // possible.
                                if (!boardCardColor.equals(sosyo.lannetraColor)) {
                                    if (sosyo.hasCardOtherThanpointvaluecolor(cardsarray, boardCardColor)) {
                                        PlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardsarray, boardCardColor);
                                        ResetPartnerCard();
                                        return PlayedCard;
                                    } else if (sosyo.hasCardOtherThanpointvaluenonfiveColor(cardsarray, boardCardColor)) {
                                        PlayedCard = sosyo.getCardOtherThanpointvaluenonfiveColor(cardsarray, boardCardColor);
                                        ResetPartnerCard();
                                        return PlayedCard;
                                    }
                                } else if (boardCardColor.equals(sosyo.lannetraColor)) {
                                    if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "" + sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, boardCardColor)))) {
                                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "" + sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, boardCardColor)));
                                        ResetPartnerCard();
                                        return PlayedCard;
                                    }
                                }
                            }
                        }
                        // Following with K-3 on the table: beat the highest lead-color card in
                        // uttarCards when possible. Example: the highest K there is K-12 and the
                        // hand holds a K above 12, so that card is played.
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "" + sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, boardCardColor)))) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "" + sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, boardCardColor)));
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    } else {
                        // Void in the lead and not in the first case: beat the highest
                        // lannetraColor card in uttarCards if possible.
                        if (sosyo.hasColorCard(cardsarray, sosyo.lannetraColor)) {
                            if (sosyo.hasHigherCardThanThis(cardsarray, sosyo.lannetraColor, "" + sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)))) {
                                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, sosyo.lannetraColor, "" + sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)));
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                            // hasHukumInChhal() is false. A lannetraColor card above 10 is played
                            // onto the K-3 trick, else the lowest lannetraColor card.
                            if (!sosyo.hasHukumInChhal()) {
                                if (sosyo.hasHigherCardThanThis(cardsarray, sosyo.lannetraColor, "10")) {
                                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, sosyo.lannetraColor, "10");
                                    ResetPartnerCard();
                                    return PlayedCard;
                                }
                                PlayedCard = sosyo.getLowestCards(cardsarray, sosyo.lannetraColor);
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                        }
                    }

                }
            } else if (sosyo.hasUttarCardContains("K-3")) {
                // K-3 is in uttarCards but uttarColor is not "K". The same three cases apply: void
                // with lannetraColor played on the lead, following, or void otherwise. Each
                // returns only if the hand beats the highest card of the relevant color in
                // uttarCards.
                if (sosyo.hasUttarCardContains(sosyo.lannetraColor) && !sosyo.uttarColor.equals(sosyo.lannetraColor)) {
                    if (!sosyo.hasColorCard(cardsarray, boardCardColor)) {
                        if (sosyo.hasColorCard(cardsarray, sosyo.lannetraColor)) {
                            if (sosyo.hasHigherCardThanThis(cardsarray, sosyo.lannetraColor, "" + sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)))) {
                                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, sosyo.lannetraColor, "" + sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)));
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                        }
                    }
                } else if (sosyo.hasColorCard(cardsarray, boardCardColor)) {

                    if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "" + sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, boardCardColor)))) {
                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "" + sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, boardCardColor)));
                        ResetPartnerCard();
                        return PlayedCard;
                    }

                } else {
                    if (sosyo.hasColorCard(cardsarray, sosyo.lannetraColor)) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, sosyo.lannetraColor, "" + sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)))) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, sosyo.lannetraColor, "" + sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)));
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    }
                }
            } else if (sosyo.hasHukumInChhal() && !sosyo.hasColorCard(cardsarray, boardCardColor)) {
                // No K-3 on the table, a lannetraColor card is in play, and this hand is void in
                // the lead. When findHighCardInChaalCardbyHukum's card contains partnerCard, K-3
                // goes on it, else any card above 9.
                String bCardsOtherThanBoardCardColor = sosyo.findHighCardInChaalCardbyHukum();
                if (bCardsOtherThanBoardCardColor.contains(partnerCard)) {
                    if (sosyo.hasCard(cardsarray, "3", "K")) {
                        PlayedCard = sosyo.getCard(cardsarray, "3", "K");
                        ResetPartnerCard();
                        return PlayedCard;
                    } else if (sosyo.hasHigherCardThanThis(cardsarray, "N", "9")) {
                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "N", "9");
                        ResetPartnerCard();
                        return PlayedCard;
                    }
                }

                // The teammate holds the highest lannetraColor card: K-3 on a "K" lead; on other
                // leads K-3, then a card above 9, then a 5.
                if (sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor).contains(partnerCard)) {
                    if (boardCardColor.equals("K")) {
                        if (sosyo.hasCard(cardsarray, "3", "K")) {
                            PlayedCard = sosyo.getCard(cardsarray, "3", "K");
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    } else if (!sosyo.hasColorCard(cardsarray, boardCardColor)) {
                        if (sosyo.hasCard(cardsarray, "3", "K")) {
                            PlayedCard = sosyo.getCard(cardsarray, "3", "K");
                            ResetPartnerCard();
                            return PlayedCard;
                        } else if (sosyo.hasHigherCardThanThis(cardsarray, "N", "9")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "N", "9");
                            ResetPartnerCard();
                            return PlayedCard;
                        } else if (sosyo.hasCard(cardsarray, "5")) {
                            PlayedCard = sosyo.getCard(cardsarray, "5");
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    }
                }
            } else {
                // Remaining declared cases, including following while lannetraColor is in play.
                // When the teammate holds the highest lead-color card, K-3 goes on a "K" lead.
                // Otherwise a void hand gives K-3, a card above 9, or a 5 found with an empty
                // color argument, and a following hand gives a card above 10 or the lead-color 5.
                if (sosyo.getHighestCard(sosyo.uttarCards, boardCardColor).contains(partnerCard)) {
                    if (boardCardColor.equals("K")) {
                        if (sosyo.hasCard(cardsarray, "3", "K")) {
                            PlayedCard = sosyo.getCard(cardsarray, "3", "K");
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    } else {
                        if (!sosyo.hasColorCard(cardsarray, boardCardColor)) {
                            if (sosyo.hasCard(cardsarray, "3", "K")) {
                                PlayedCard = sosyo.getCard(cardsarray, "3", "K");
                                ResetPartnerCard();
                                return PlayedCard;
                            } else if (sosyo.hasHigherCardThanThis(cardsarray, "N", "9")) {
                                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "N", "9");
                                ResetPartnerCard();
                                return PlayedCard;
                            } else if (sosyo.hasCard(cardsarray, "5", "")) {
                                PlayedCard = sosyo.getCard(cardsarray, "5", "");
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                        }
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                            ResetPartnerCard();
                            return PlayedCard;
                        } else if (sosyo.hasCard(cardsarray, "5", boardCardColor)) {
                            PlayedCard = sosyo.getCard(cardsarray, "5", boardCardColor);
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    }

                }
            }

        }
        // General rules for a hand that follows the lead color, for any partner state.
        if (sosyo.hasColorCard(cardsarray, boardCardColor)) {

            if (!sosyo.isHukumCardInChaal() || boardCardColor.equals(sosyo.lannetraColor)) {
                // A 14 is in uttarCards and partner_icon's card is of the lead color. When the
                // leader is the HighestBider and the hand holds that card, it is played, with K-3
                // first if lannetraColor and the lead are both "K". Otherwise OtherThanpointvalue,
                // then nonfive lead-color cards are discarded.
                if (sosyo.hasUttarCardContains("14") && sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equals(boardCardColor)) {
                    if (isHukumSet) {
                        if (sosyo.hasCard(cardsarray, "" + sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))) {

                            if (sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equalsIgnoreCase(boardCardColor)) {

                                if (sosyo.lannetraColor.equals("K") && sosyo.hasCard(cardsarray, "3", "K") && boardCardColor.equals("K")) {
                                    String Card = sosyo.getCard(cardsarray, "3", "K");

                                    ResetPartnerCard();
                                    return Card;
                                }
                                String Card = sosyo.getCard(cardsarray, "" + sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));

                                ResetPartnerCard();
                                return Card;
                            }

                        }
                    }
                    if (sosyo.hasCardOtherThanpointvaluecolor(cardsarray, boardCardColor)) {
                        PlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardsarray, boardCardColor);
                        ResetPartnerCard();
                        return PlayedCard;
                    } else if (sosyo.hasCardOtherThanpointvaluenonfiveColor(cardsarray, boardCardColor)) {
                        PlayedCard = sosyo.getCardOtherThanpointvaluenonfiveColor(cardsarray, boardCardColor);
                        ResetPartnerCard();
                        return PlayedCard;
                    }
                } else if (isHukumSet) {
                    // No 14 in uttarCards, HighestBider leading, and partner_icon's card held and
                    // of the lead color. It is played when the lead card is still the high card,
                    // or when its value beats findHighCardInChaalCard's. Example: the high card is
                    // a 9 and partner_icon names the 12 of the lead color; 12 > 9, so the 12 goes.
                    if (sosyo.hasCard(cardsarray, "" + sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))) {

                        if (sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equalsIgnoreCase(boardCardColor)) {
                            if (sosyo.findHighCardInChaalCard().contains(boardCard)) {
                                String Card = sosyo.getCard(cardsarray, "" + sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
                                ResetPartnerCard();
                                return Card;
                            } else if (sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()) > sosyo.getCardValue(sosyo.findHighCardInChaalCard()) &&
                                    sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equalsIgnoreCase(boardCardColor)) {
                                String Card = sosyo.getCard(cardsarray, "" + sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
                                ResetPartnerCard();
                                return Card;

                            }


                        }

                    }
                }
            }
            // K-3 is in uttarCards.
            if (sosyo.hasUttarCardContains("K-3")) {
                if (boardCardColor.equals(sosyo.lannetraColor)) {

                    // The lead is lannetraColor. The order is: the ace, then the highest lead-color
                    // card when one above 10 is held, then a card above 5.
                    if (sosyo.hasAce(cardsarray, boardCardColor)) {
                        PlayedCard = sosyo.getAce(cardsarray, boardCardColor);
                        ResetPartnerCard();
                        return PlayedCard;
                    }
                    if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                        PlayedCard = sosyo.getHighestCard(cardsarray, boardCardColor);
                        ResetPartnerCard();
                        return PlayedCard;
                    } else if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "5")) {
                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "5");
                        ResetPartnerCard();
                        return PlayedCard;
                    } else {
                        PlayedCard = sosyo.getLowestCards(cardsarray, boardCardColor);
                        if (PlayedCard.contains("K-3")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "K", "4");
                            if (PlayedCard.contains("5") && sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "6")) {
                                if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6")) < 10) {
                                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6");
                                }
                            }
                            ResetPartnerCard();
                            return PlayedCard;

                        } else {
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    }

                } else if (sosyo.hasHukumInChhal()) {
                    // lannetraColor is in play on another lead with K-3 present. Without a
                    // declared partner, the lowest lead-color card goes; K-3 or a 5 moves to a
                    // card above 5, and a K-3 still left moves above 4.
                    if (!sosyo.isPartnerDeclared) {
                        PlayedCard = sosyo.getLowestCards(cardsarray, boardCardColor);
                        if ((PlayedCard.contains("K-3") || PlayedCard.contains("5")) && sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "5")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "5");
                        }
                        if (PlayedCard.contains("K-3") && sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "4")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "4");
                        }
                        ResetPartnerCard();
                        return PlayedCard;
                    } else if (partnerCard.contains(sosyo.lannetraColor)) {
                        // The teammate's card is lannetraColor: the highest lead-color card goes
                        // when one above 10 is held, else a card above 5, else the lowest.
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                            PlayedCard = sosyo.getHighestCard(cardsarray, boardCardColor);
                            ResetPartnerCard();
                            return PlayedCard;
                        } else if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "5")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "5");
                            ResetPartnerCard();
                            return PlayedCard;
                        } else {
                            PlayedCard = sosyo.getLowestCards(cardsarray, boardCardColor);
                            if (PlayedCard.contains("K-3")) {
                                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "K", "4");
                                if (PlayedCard.contains("5") && sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "6")) {
                                    if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6")) < 10) {
                                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6");
                                    }
                                }
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    }
                }
            }

            // The lead is lannetraColor.
            if (boardCardColor.equals(sosyo.lannetraColor)) {

                // Declared partner whose card is not of the lead color: beat the
                // findHighCardInChaalCard value when possible. If not, and that high card is the
                // teammate's, play K-3 on a "K" lead, then a card above 10, then the lead-color 5.
                if (sosyo.isPartnerDeclared && (!boardCardColor.equals(sosyo.getCardColor(partnerCard)))) {
                    if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "" + sosyo.getCardValue(sosyo.findHighCardInChaalCard()))) {
                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "" + sosyo.getCardValue(sosyo.findHighCardInChaalCard()));
                        ResetPartnerCard();
                        return PlayedCard;
                    } else if (sosyo.findHighCardInChaalCard().equals(partnerCard)) {
                        if (boardCardColor.equals("K") && sosyo.hasCard(cardsarray, "3", "K")) {
                            PlayedCard = sosyo.getCard(cardsarray, "3", "K");
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                            ResetPartnerCard();
                            return PlayedCard;
                        } else if (sosyo.hasCard(cardsarray, "5", boardCardColor)) {
                            PlayedCard = sosyo.getCard(cardsarray, "5", boardCardColor);
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    }
                }

                // Any other lannetraColor lead: beat the high card when possible. Example: the
                // high card's value is 11 and the hand holds a lead-color 13, so a card above 11
                // is returned. Otherwise the lowest goes, with K-3 moved to a "K" above 4 and a 5
                // swapped for an OtherThanpointvaluecolor card.
                if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "" + sosyo.getCardValue(sosyo.findHighCardInChaalCard()))) {
                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "" + sosyo.getCardValue(sosyo.findHighCardInChaalCard()));
                    ResetPartnerCard();
                    return PlayedCard;
                } else {
                    PlayedCard = sosyo.getLowestCards(cardsarray, boardCardColor);
                    if (PlayedCard.contains("K-3")) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, "K", "4")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "K", "4");
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    }
                    if (PlayedCard.contains("5")) {
                        if (sosyo.hasCardOtherThanpointvaluecolor(cardsarray, boardCardColor)) {
                            PlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardsarray, boardCardColor);
                        }
                    }
                    ResetPartnerCard();
                    return PlayedCard;
                }

            } else if (sosyo.hasHukumInChhal()) {
                // lannetraColor is in play on another lead while this hand follows. The declared
                // case returns on every path: the teammate's lannetraColor card gets a card above
                // 10, the 5, or the lowest; otherwise the lowest is adjusted for K-3 and 5.
                if (sosyo.isPartnerDeclared) {
                    if (partnerCard.contains(sosyo.lannetraColor)) {
                        if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                            ResetPartnerCard();
                            return PlayedCard;
                        } else if (sosyo.hasCard(cardsarray, "5", boardCardColor)) {
                            PlayedCard = sosyo.getCard(cardsarray, "5", boardCardColor);
                            ResetPartnerCard();
                            return PlayedCard;
                        } else {
                            PlayedCard = sosyo.getLowestCards(cardsarray, boardCardColor);
                            if (PlayedCard.contains("K-3")) {
                                if (sosyo.hasHigherCardThanThis(cardsarray, "K", "4")) {
                                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "K", "4");
                                    ResetPartnerCard();
                                    return PlayedCard;
                                }
                            }
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    } else {
                        // The partner's card is not lannetraColor. A lowest card that is neither K-3
                        // nor 5 is played at once; otherwise it is moved up, a 5 only to a card
                        // below 10.
                        PlayedCard = sosyo.getLowestCards(cardsarray, boardCardColor);
                        if (!PlayedCard.contains("K-3") && !PlayedCard.contains("5")) {
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                        if (PlayedCard.contains("K-3")) {
                            if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "4")) {
                                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "4");
                            }
                        }
                        if (PlayedCard.contains("5")) {
                            if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "6")) {
                                if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6")) < 10) {
                                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6");
                                }
                            }
                        }
                        ResetPartnerCard();
                        return PlayedCard;
                    }
                }
            } else {
                // No lannetraColor lead and no lannetraColor in play. When the teammate's card is
                // the high card, K-3 goes on it if uttarColor is "K", then a lead-color card above
                // 10.
                if (sosyo.isPartnerDeclared) {
                    if (sosyo.findHighCardInChaalCard().contains(partnerCard) && !sosyo.hasHukumInChhal()) {
                        if (sosyo.uttarColor.equals("K")) {
                            if (sosyo.hasCard(cardsarray, "3", "K")) {
                                PlayedCard = sosyo.getCard(cardsarray, "3", "K");
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                            if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                        } else if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    } else if (sosyo.hasHukumInChhal()) {
                        if (!sosyo.findHighCardInChaalCardbyHukum().contains(partnerCard)) {
                            PlayedCard = sosyo.getLowestCards(cardsarray, boardCardColor);
                            if (!PlayedCard.contains("K-3") && !PlayedCard.contains("5")) {
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                            if (PlayedCard.contains("K-3")) {
                                if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "4")) {
                                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "4");
                                }
                            }
                            if (PlayedCard.contains("5")) {
                                if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "6")) {
                                    if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6")) < 10) {
                                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6");
                                    }
                                }
                            }
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                        if (sosyo.uttarColor.equals("K")) {
                            if (sosyo.hasCard(cardsarray, "3", "K")) {
                                PlayedCard = sosyo.getCard(cardsarray, "3", "K");
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                            if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                                ResetPartnerCard();
                                return PlayedCard;
                            }
                        } else if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "10")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "10");
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    }
                }
            }

            if (boardCard.equals(sosyo.lannetraColor) && sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, boardCardValue)) {
                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, boardCardValue);
                ResetPartnerCard();
                return PlayedCard;
            }
            // Reached with hasHukumInChhal() true only without a declared partner: the lowest
            // lead-color card, with K-3 moved to a card above 4.
            if (sosyo.hasHukumInChhal()) {
                PlayedCard = sosyo.getLowestCards(cardsarray, boardCardColor);
                if (PlayedCard.contains("K-3")) {
                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "4");
                    ResetPartnerCard();
                    return PlayedCard;
                }
                ResetPartnerCard();
                return PlayedCard;
            }
            // Beat the value from findHighCardInChaal in the lead color when possible.
            if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, boardCardValue)) {
                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, boardCardValue);
                ResetPartnerCard();
                return PlayedCard;
            }
            // Cannot beat: discard an OtherThanpointvaluecolor card, else the lowest, with K-3
            // moved to a "K" above 4 or, failing that, to a card above 6 valued under 10.
            if (sosyo.hasCardOtherThanpointvaluecolor(cardsarray, boardCardColor)) {
                PlayedCard = sosyo.getCardOtherThanpointvaluecolor(cardsarray, boardCardColor);
                ResetPartnerCard();
                return PlayedCard;
            } else {
                PlayedCard = sosyo.getLowestCards(cardsarray, boardCardColor);
                if (PlayedCard.contains("K-3")) {
                    if (sosyo.hasHigherCardThanThis(cardsarray, "K", "4")) {
                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "K", "4");
                        ResetPartnerCard();
                        return PlayedCard;
                    } else if (sosyo.hasHigherCardThanThis(cardsarray, boardCardColor, "6")) {
                        if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6")) < 10) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, boardCardColor, "6");
                        }
                    }
                }
                ResetPartnerCard();
                return PlayedCard;
            }

        }

        // From here on, the hand is void in the lead color.
        if (sosyo.hasHukumInChhal()) {
            // The partner's card is the highest lannetraColor card in uttarCards. Onto it go, in
            // order: K-3, then a card above 9, then a 5.
            if (sosyo.isPartnerDeclared && partnerCard.contains(sosyo.lannetraColor)) {
                if (sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor).equals(partnerCard)) {
                    if (sosyo.hasCard(cardsarray, "3", "K")) {
                        PlayedCard = sosyo.getCard(cardsarray, "3", "K");
                        ResetPartnerCard();
                        return PlayedCard;
                    } else if (sosyo.hasHigherCardThanThis(cardsarray, "N", "9")) {
                        PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "N", "9");
                        ResetPartnerCard();
                        return PlayedCard;
                    } else if (sosyo.hasCard(cardsarray, "5")) {
                        PlayedCard = sosyo.getCard(cardsarray, "5");
                        ResetPartnerCard();
                        return PlayedCard;
                    }
                }
            }
        } else {
            // hasHukumInChhal() is false and the teammate holds the highest lead-color card, so
            // the smallest card is shed, with K-3 traded for a kalinitidi card when one exists.
            if (sosyo.getHighestCard(sosyo.uttarCards, boardCardColor).equals(partnerCard)) {
                PlayedCard = sosyo.getSmallestCardFromArray(cardsarray);
                if (PlayedCard.contains("K-3") && sosyo.hasCardOtherThankalinitidi(cardsarray)) {
                    PlayedCard = sosyo.getCardOtherThankalinitidi(cardsarray);
                }
                ResetPartnerCard();
                return PlayedCard;
            }
        }
        if (!sosyo.hasHukumInChhal()) {
            if (sosyo.getHighestCard(sosyo.uttarCards, boardCardColor).equals(partnerCard) && sosyo.hasCard(cardsarray, "3", "K")) {
                PlayedCard = sosyo.getCard(cardsarray, "3", "K");
                ResetPartnerCard();
                return PlayedCard;
            }
        }
        if (sosyo.hasColorCard(cardsarray, sosyo.lannetraColor)) {
            if (!(sosyo.hasUttarCardContains("K-3") || sosyo.hasUttarCardContains("10") || sosyo.hasUttarCardContains("11") ||
                    sosyo.hasUttarCardContains("12") || sosyo.hasUttarCardContains("14") || sosyo.hasUttarCardContains("13"))) {
                // None of the listed values is in uttarCards, so the smallest card is played
                // instead of a lannetraColor card. A K-3 is traded for a kalinitidi card.
                PlayedCard = sosyo.getSmallestCardFromArray(cardsarray);
                if (PlayedCard.contains("K-3") && sosyo.hasCardOtherThankalinitidi(cardsarray)) {
                    PlayedCard = sosyo.getCardOtherThankalinitidi(cardsarray);
                }
                ResetPartnerCard();
                return PlayedCard;

            } else if (sosyo.hasHukumInChhal()) {
                if (sosyo.isPartnerDeclared) {
                    // The partner's card is lannetraColor. K-3 goes first when that card is the
                    // highest lannetraColor card, then a lannetraColor card above 10.
                    if (partnerCard.contains(sosyo.lannetraColor)) {
                        if (sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor).equals(partnerCard) && sosyo.hasCard(cardsarray, "3", "K")) {
                            PlayedCard = sosyo.getCard(cardsarray, "3", "K");
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                        if (sosyo.hasHigherCardThanThis(cardsarray, sosyo.lannetraColor, "10")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, sosyo.lannetraColor, "10");
                            ResetPartnerCard();
                            return PlayedCard;
                        } else if (sosyo.hasHigherCardThanThis(cardsarray, "K", "6")) {
                            PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "K", "6");
                            ResetPartnerCard();
                            return PlayedCard;
                        } else {
                            PlayedCard = sosyo.getLowestCards(cardsarray, sosyo.lannetraColor);
                            if (PlayedCard.contains("K-3")) {
                                if (sosyo.hasHigherCardThanThis(cardsarray, "K", "4")) {
                                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "K", "4");
                                    ResetPartnerCard();
                                    return PlayedCard;
                                }
                            }
                            ResetPartnerCard();
                            return PlayedCard;
                        }
                    } else {
                        // The partner's card is not lannetraColor. The single-argument getLowestCards
                        // picks the card; K-3 moves to a K above 4 and a 5 to a lannetraColor card
                        // above 6.
                        PlayedCard = sosyo.getLowestCards(cardsarray);
                        if (PlayedCard.contains("K-3")) {
                            if (sosyo.hasHigherCardThanThis(cardsarray, "K", "4")) {
                                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "K", "4");

                            }
                        }
                        if (PlayedCard.contains("5")) {
                            if (sosyo.hasHigherCardThanThis(cardsarray, sosyo.lannetraColor, "6")) {
                                PlayedCard = sosyo.getHigherCardThanThis(cardsarray, sosyo.lannetraColor, "6");
                            }
                        }
                        ResetPartnerCard();
                        return PlayedCard;
                    }
                }
            }
            // Holding lannetraColor when no rule above applied, for example when high cards are in
            // uttarCards but hasHukumInChhal() is false. The smallest card goes, with K-3 moved to
            // any card above 3, or else to a kalinitidi card.
            PlayedCard = sosyo.getSmallestCardFromArray(cardsarray);
            if (PlayedCard.contains("K-3")) {
                if (sosyo.hasHigherCardThanThis(cardsarray, "N", "3")) {
                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "N", "3");
                } else if (sosyo.hasCardOtherThankalinitidi(cardsarray)) {
                    PlayedCard = sosyo.getCardOtherThankalinitidi(cardsarray);
                }
            }
            ResetPartnerCard();
            return PlayedCard;
        } else {
            // No lannetraColor card is held. The smallest card goes out, with the same K-3
            // replacement.
            PlayedCard = sosyo.getSmallestCardFromArray(cardsarray);
            if (PlayedCard.contains("K-3")) {
                if (sosyo.hasHigherCardThanThis(cardsarray, "N", "3")) {
                    PlayedCard = sosyo.getHigherCardThanThis(cardsarray, "N", "3");
                } else if (sosyo.hasCardOtherThankalinitidi(cardsarray)) {
                    PlayedCard = sosyo.getCardOtherThankalinitidi(cardsarray);
                }
            }
            ResetPartnerCard();

            return PlayedCard;
        }


    }

}
