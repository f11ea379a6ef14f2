/*
 * Chooses the card string that a computer-played seat puts down in a four-seat trick game, and
 * reads hands, trick cards, seat indices and flags from the shared Sosyo object. getCard first
 * finds the team of the seat on turn and the card its teammate has already put into the current
 * trick. It then compares the seat with firstSeatIndex to learn whether the seat leads or plays
 * second, third or fourth, and passes that seat's card list to the matching handler. Each handler
 * walks an ordered series of preferences, returns the first card that applies and calls
 * ResetPartnerCard before it returns. The routing implies the play order Left, Top, Right, My.
 */
package com.welritia.kalimind;

import com.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds one Sosyo and two pieces of per-call state, partnerCard and myTeam, which getCard fills
 * before it routes to the private position handlers; getCard is the only public method.
 */
public class RobotOneDeck {

    /**
     * The card that the seat's teammate has already played in the current trick, or "N" when the
     * teammate has not played yet or no partner is declared. getCard sets it from uttarCards
     * before it routes. The handlers read it and put it back to "N" through ResetPartnerCard
     * before they return, so the next call starts from "N" unless getCard sets it again.
     */
    String partnerCard = "N";
    /**
     * Seat indices of the team of the seat on turn, arranged by getCard so that position 0 is that
     * seat and position 1 its teammate. It refers to sosyo's own Team1 or Team2 list, not a copy.
     * It is read only while isPartnerDeclared is true; before that it stays the empty list it
     * starts as, or the last team assigned.
     */
    ArrayList<Integer> myTeam = new ArrayList<>();

    /**
     * Keeps the game object that every decision in this class reads from; the class keeps no game
     * state of its own beyond partnerCard and myTeam.
     */
    public RobotOneDeck(Sosyo sosyo) {
        this.sosyo = sosyo;
    }

    Sosyo sosyo;

    // Picks the card for the robot at the given seat, depending on its position in the current trick.
    public String getCard(int playerOnTurn) {
        // The team is worked out only once a partner is declared, because each read of myTeam
        // below sits inside an isPartnerDeclared check.
        if(sosyo.isPartnerDeclared){
            // Team1 holds two seat indices. If the seat on turn is one of them, its team is Team1;
            // otherwise Team2 is taken as its team.
            if(sosyo.Team1.get(0)==playerOnTurn||sosyo.Team1.get(1)==playerOnTurn){
                myTeam = sosyo.Team1;
                // Console trace of the chosen list next to Team1. Both print the same contents
                // because myTeam and Team1 are the same list object at this point.
                System.out.println(myTeam.toString() + "My : Team1" +    sosyo.Team1.toString());
                // The swap puts the seat on turn at index 0 and its teammate at index 1, and
                // because myTeam is the same list it reorders sosyo.Team1 too. Example: Team1 =
                // [2, 0] with playerOnTurn 0 becomes [0, 2], so myTeam.get(1) is 2.
                if(sosyo.Team1.get(1)==playerOnTurn)
                    Collections.swap(myTeam, 0, 1);
            }else {
                myTeam = sosyo.Team2;
                System.out.println(myTeam.toString() + "My : Team2" +sosyo.Team2.toString());
                // Same reordering for Team2. Afterwards myTeam.get(1) is the teammate's seat,
                // which the branches below compare with each seat index to pick the teammate's
                // card out of uttarCards.
                if(sosyo.Team2.get(1)==playerOnTurn)
                    Collections.swap(myTeam, 0, 1);
            }
        }

        // Left seat on turn. Play runs Left, Top, Right, My, so the seat that led (firstSeatIndex)
        // fixes how many cards already lie in uttarCards and which handler applies.
        if (playerOnTurn == sosyo.LeftSeatIndex) {
            // Left leads the trick, so uttarCards holds nothing yet and no teammate card is looked
            // up.
            if (sosyo.firstSeatIndex == sosyo.LeftSeatIndex) {
                // The flag handed to each handler is true when the seat that led this trick is
                // activity.HighestBider. Here the leader is Left itself.
                if(sosyo.LeftSeatIndex==sosyo.activity.HighestBider)
                    return getFirstTurnCard(sosyo.LeftCardsArray, true);
                else
                    return getFirstTurnCard(sosyo.LeftCardsArray, false);

            } else if (sosyo.firstSeatIndex == sosyo.TopSeatIndex) {
                // Top led, so uttarCards holds Top's card at index 0, Right's at 1 and My's at 2,
                // and Left plays fourth. The teammate's seat picks which of them becomes
                // partnerCard; for example, teammate Right gives uttarCards.get(1).
                if (sosyo.isPartnerDeclared) {
                    if (myTeam.get(1)==sosyo.TopSeatIndex)
                        partnerCard = sosyo.uttarCards.get(0);
                    else if (myTeam.get(1)==sosyo.RightSeatIndex)
                        partnerCard = sosyo.uttarCards.get(1);
                    else if (myTeam.get(1)==sosyo.MySeatIndex)
                        partnerCard = sosyo.uttarCards.get(2);
                }

                // Top led the trick, so the flag asks whether Top is the highest bidder.
                if(sosyo.TopSeatIndex==sosyo.activity.HighestBider)
                    return getOnFourthTurnCard(sosyo.LeftCardsArray, true);
                else
                    return getOnFourthTurnCard(sosyo.LeftCardsArray, false);

            } else if (sosyo.firstSeatIndex == sosyo.RightSeatIndex) {
                // Right led and My followed, so Right's card is at index 0, My's at 1, and Left
                // plays third. A teammate at Top has not played yet, so partnerCard stays "N".
                if (sosyo.isPartnerDeclared) {
                    if (myTeam.get(1)==sosyo.RightSeatIndex)
                        partnerCard = sosyo.uttarCards.get(0);
                    else if (myTeam.get(1)==sosyo.MySeatIndex) {
                        partnerCard = sosyo.uttarCards.get(1);
                    }
                }

                // The leader is Right, so the flag is whether Right is the highest bidder.
                if(sosyo.activity.HighestBider==sosyo.RightSeatIndex)
                    return getOnThirdTurnCard(sosyo.LeftCardsArray, true);
                else
                    return getOnThirdTurnCard(sosyo.LeftCardsArray, false);

            } else if (sosyo.firstSeatIndex == sosyo.MySeatIndex) {
                // My led and Left plays second. Only My's card lies in the trick, so partnerCard
                // is set only when My is the teammate.
                if (sosyo.isPartnerDeclared) {
                    if (myTeam.get(1)==sosyo.MySeatIndex) {
                        partnerCard = sosyo.uttarCards.get(0);
                    }
                }

                if(sosyo.MySeatIndex==sosyo.activity.HighestBider)
                    return getOnSecondTurnCard(sosyo.LeftCardsArray, true);
                else
                    return getOnSecondTurnCard(sosyo.LeftCardsArray,false);
            }

        } else if (playerOnTurn == sosyo.TopSeatIndex) {
            // Top on turn after Left led. Left's card is the only one in uttarCards, so only a
            // teammate at Left yields a partnerCard.
            if (sosyo.firstSeatIndex == sosyo.LeftSeatIndex) {
                if (sosyo.isPartnerDeclared) {
                    if (myTeam.get(1)==sosyo.LeftSeatIndex)
                        partnerCard = sosyo.uttarCards.get(0);
                }

                if(sosyo.LeftSeatIndex==sosyo.activity.HighestBider)
                    return getOnSecondTurnCard(sosyo.TopCardsArray, true);
                else
                    return getOnSecondTurnCard(sosyo.TopCardsArray, false);

            } else if (sosyo.firstSeatIndex == sosyo.TopSeatIndex) {
                // Top opens the trick; the flag is whether Top itself is the highest bidder.
                if(sosyo.TopSeatIndex==sosyo.activity.HighestBider)
                    return getFirstTurnCard(sosyo.TopCardsArray, true);
                else
                    return getFirstTurnCard(sosyo.TopCardsArray, false);

            } else if (sosyo.firstSeatIndex == sosyo.RightSeatIndex) {
                // Right led, then My, then Left, so Top plays fourth and the three earlier cards
                // sit at indices 0 to 2 in that seat order.
                if (sosyo.isPartnerDeclared) {
                    if (myTeam.get(1)==sosyo.RightSeatIndex)
                        partnerCard = sosyo.uttarCards.get(0);
                    else if (myTeam.get(1)==sosyo.MySeatIndex)
                        partnerCard = sosyo.uttarCards.get(1);
                    else if (myTeam.get(1)==sosyo.LeftSeatIndex)
                        partnerCard = sosyo.uttarCards.get(2);
                }

                if(sosyo.RightSeatIndex==sosyo.activity.HighestBider)
                    return getOnFourthTurnCard(sosyo.TopCardsArray, true);
                else
                    return getOnFourthTurnCard(sosyo.TopCardsArray, false);

            } else if (sosyo.firstSeatIndex == sosyo.MySeatIndex) {
                // My led and Left followed, which puts Top third with My's card at index 0 and
                // Left's at index 1. A teammate at Right has not played yet.
                if (sosyo.isPartnerDeclared) {
                    if (myTeam.get(1)==sosyo.MySeatIndex)
                        partnerCard = sosyo.uttarCards.get(0);
                    else if (myTeam.get(1)==sosyo.LeftSeatIndex)
                        partnerCard = sosyo.uttarCards.get(1);
                }

                if(sosyo.activity.HighestBider==sosyo.MySeatIndex)
                    return getOnThirdTurnCard(sosyo.TopCardsArray, true);
                else
                    return getOnThirdTurnCard(sosyo.TopCardsArray, false);

            }

        } else if (playerOnTurn == sosyo.RightSeatIndex) {
            // Left led and Top followed, so Right plays third with Left's card at index 0 and
            // Top's at index 1.
            if (sosyo.firstSeatIndex == sosyo.LeftSeatIndex) {
                if (sosyo.isPartnerDeclared) {
                    if (myTeam.get(1)==sosyo.LeftSeatIndex)
                        partnerCard = sosyo.uttarCards.get(0);
                    else if (myTeam.get(1)==sosyo.TopSeatIndex)
                        partnerCard = sosyo.uttarCards.get(1);
                }

                if(sosyo.activity.HighestBider==sosyo.LeftSeatIndex)
                    return getOnThirdTurnCard(sosyo.RightCardsArray, true);
                else
                    return getOnThirdTurnCard(sosyo.RightCardsArray, false);

            } else if (sosyo.firstSeatIndex == sosyo.TopSeatIndex) {
                // Top led, so Right plays second and only Top's card can become partnerCard.
                if (sosyo.isPartnerDeclared) {
                    if (myTeam.get(1)==sosyo.TopSeatIndex)
                        partnerCard = sosyo.uttarCards.get(0);
                }

                if(sosyo.TopSeatIndex==sosyo.activity.HighestBider)
                    return getOnSecondTurnCard(sosyo.RightCardsArray, true);
                else
                    return getOnSecondTurnCard(sosyo.RightCardsArray, false);

            } else if (sosyo.firstSeatIndex == sosyo.RightSeatIndex) {
                // Right opens the trick; the flag is whether Right is the highest bidder.
                if(sosyo.RightSeatIndex==sosyo.activity.HighestBider)
                    return getFirstTurnCard(sosyo.RightCardsArray, true);
                else
                    return getFirstTurnCard(sosyo.RightCardsArray, false);

            } else if (sosyo.firstSeatIndex == sosyo.MySeatIndex) {
                // My led, then Left, then Top, so Right plays fourth. The teammate's card sits at
                // index 0 for My, 1 for Left and 2 for Top.
                if (sosyo.isPartnerDeclared) {
                    if (myTeam.get(1)==sosyo.MySeatIndex)
                        partnerCard = sosyo.uttarCards.get(0);
                    else if (myTeam.get(1)==sosyo.LeftSeatIndex)
                        partnerCard = sosyo.uttarCards.get(1);
                    else if (myTeam.get(1)==sosyo.TopSeatIndex)
                        partnerCard = sosyo.uttarCards.get(2);
                }

                if (sosyo.MySeatIndex==sosyo.activity.HighestBider)
                    return getOnFourthTurnCard(sosyo.RightCardsArray, true);
                else
                    return getOnFourthTurnCard(sosyo.RightCardsArray, false);
            }

        } else {
            // Any other seat, MySeatIndex included, gets "N" and no card is chosen.
            ResetPartnerCard();
            return "N";
        }

        // Reached only when the seat is Left, Top or Right but firstSeatIndex matches none of the
        // four seats. "N" again means no card.
        ResetPartnerCard();
        return "N";
    }

    /**
     * Chooses the lead card for a seat that opens the trick. isPartnerTurn is true when this seat
     * is the highest bidder, and that seat tries its bidder plays first. A choice not made by then
     * falls through to a common order: the partner_icon card while no partner is declared, then an
     * allowed ace, then the lowest non-lannetra card, then the lowest lannetra card. In each of
     * these, K-3 is steered away from where another card exists.
     */
    private String getFirstTurnCard(ArrayList<String> cards, boolean isPartnerTurn) {
        if (isPartnerTurn) {
            // This block is reached only by the bidder before the partner is declared. Holding any
            // card of sosyo.partnercard's color, it leads from that color.
            if (!sosyo.isPartnerDeclared) {
                if (sosyo.hasColorCard(cards, sosyo.getCardColor(sosyo.partnercard))) {
                    // The 5 of that color is led when held; otherwise getLowestCards supplies the
                    // lowest card of that color. Example: with color "L" and a hand holding L-5
                    // and L-9, L-5 is led.
                    if (sosyo.hasCard(cards, "5", sosyo.getCardColor(sosyo.partnercard))) {
                        String card = sosyo.getCard(cards, "5", sosyo.getCardColor(sosyo.partnercard));
                        ResetPartnerCard();
                        return card;
                    } else if (!sosyo.hasCard(cards, "5", sosyo.getCardColor(sosyo.partnercard))) {
                        String lowCard = sosyo.getLowestCards(cards, sosyo.getCardColor(sosyo.partnercard));
                        ResetPartnerCard();
                        return lowCard;
                    } else if (sosyo.getCardColor(sosyo.partnercard).equals("K")) {
                        if (!sosyo.activity.KAPAT[0] || sosyo.lannetraColor.equals("K")) {
                            if (sosyo.hasAce(cards, sosyo.getCardColor(sosyo.partnercard))) {
                                String card = sosyo.getAce(cards, sosyo.getCardColor(sosyo.partnercard));
                                ResetPartnerCard();
                                return card;
                            } else if (sosyo.hasCard(cards, "13", "K") && sosyo.activity.isAcePlayed[0]) {
                                String card = sosyo.getCard(cards, "13", "K");
                                ResetPartnerCard();
                                return card;
                            }
                        }
                    } else if (sosyo.getCardColor(sosyo.partnercard).equals("L")) {
                        if (!sosyo.activity.KAPAT[1] || sosyo.lannetraColor.equals("L")) {
                            if (sosyo.hasAce(cards, sosyo.getCardColor(sosyo.partnercard))) {
                                String card = sosyo.getAce(cards, sosyo.getCardColor(sosyo.partnercard));
                                ResetPartnerCard();
                                return card;
                            } else if (sosyo.hasCard(cards, "13", "L") && sosyo.activity.isAcePlayed[1]) {
                                String card = sosyo.getCard(cards, "13", "L");
                                ResetPartnerCard();
                                return card;
                            }
                        }
                    } else if (sosyo.getCardColor(sosyo.partnercard).equals("S")) {
                        if (!sosyo.activity.KAPAT[2] || sosyo.lannetraColor.equals("S")) {
                            if (sosyo.hasAce(cards, sosyo.getCardColor(sosyo.partnercard))) {
                                String card = sosyo.getAce(cards, sosyo.getCardColor(sosyo.partnercard));
                                ResetPartnerCard();
                                return card;
                            } else if (sosyo.hasCard(cards, "13", "S") && sosyo.activity.isAcePlayed[2]) {
                                String card = sosyo.getCard(cards, "13", "S");
                                ResetPartnerCard();
                                return card;
                            }
                        }
                    } else if (sosyo.getCardColor(sosyo.partnercard).equals("F")) {
                        if (!sosyo.activity.KAPAT[3] || sosyo.lannetraColor.equals("F")) {
                            if (sosyo.hasAce(cards, sosyo.getCardColor(sosyo.partnercard))) {
                                String card = sosyo.getAce(cards, sosyo.getCardColor(sosyo.partnercard));
                                ResetPartnerCard();
                                return card;
                            } else if (sosyo.hasCard(cards, "13", "F") && sosyo.activity.isAcePlayed[3]) {
                                String card = sosyo.getCard(cards, "13", "F");
                                ResetPartnerCard();
                                return card;
                            }
                        }
                    }
                    String lowCard = sosyo.getLowestCards(cards, sosyo.getCardColor(sosyo.partnercard));
                    if (lowCard.contains("K-3")) {
                        if (sosyo.hasHigherThanMindi(cards, sosyo.getCardColor(sosyo.partnercard))) {
                            Logger.Print("FFFFFFFFFFFFF 5");
                            String card = sosyo.getHigherThanMindi(cards, sosyo.getCardColor(sosyo.partnercard));
                            if (card.contains("5")) {
                                if (sosyo.hasCardOtherThanpointvaluecolor(cards, sosyo.getCardColor(sosyo.partnercard)))
                                    card = sosyo.getCardOtherThanpointvaluecolor(cards, sosyo.getCardColor(sosyo.partnercard));
                            }
                            ResetPartnerCard();
                            return card;
                        }
                        String lowestOtherThanLannetra = sosyo.getLowestCardOtherThanLannetra(cards, sosyo.lannetraColor);
                        if (lowestOtherThanLannetra.contains("K-3")) {
                            if (sosyo.hasHigherThanMindi(cards, "N")) {
                                Logger.Print("FFFFFFFFFFFFF 5");
                                ResetPartnerCard();
                                return sosyo.getHigherThanMindi(cards, "N");
                            } else {
                                Logger.Print("FFFFFFFFFFFFF 6");
                                ResetPartnerCard();
                                return lowestOtherThanLannetra;
                            }
                        }
                    } else if (lowCard.contains("5")) {
                        if (sosyo.hasCardOtherThanpointvaluecolor(cards, sosyo.getCardColor(sosyo.partnercard)))
                            lowCard = sosyo.getCardOtherThanpointvaluecolor(cards, sosyo.getCardColor(sosyo.partnercard));
                        else if (sosyo.hasHigherCardThanThis(cards, sosyo.getCardColor(sosyo.partnercard), "5"))
                            lowCard = sosyo.getHigherCardThanThis(cards, sosyo.getCardColor(sosyo.partnercard), "5");
                        ResetPartnerCard();

                        return lowCard;
                    } else {
                        ResetPartnerCard();

                        return lowCard;
                    }
                }
            } else {
                // With the partner declared, the bidder leads an ace in a color whose KAPAT flag
                // is false or which is the lannetra color, checking K, L, S, F in that order. Failing
                // that, it leads a "13" of such a color once that color's isAcePlayed flag is set.
                if (sosyo.hasAce(cards, "K") && (!sosyo.activity.KAPAT[0] || sosyo.lannetraColor.equals("K"))) {
                    String card = sosyo.getAce(cards, "K");
                    ResetPartnerCard();
                    return card;
                } else if (sosyo.hasAce(cards, "L") && (!sosyo.activity.KAPAT[1] || sosyo.lannetraColor.equals("L"))) {
                    String card = sosyo.getAce(cards, "L");
                    ResetPartnerCard();
                    return card;
                } else if (sosyo.hasAce(cards, "S") && (!sosyo.activity.KAPAT[2] || sosyo.lannetraColor.equals("S"))) {
                    String card = sosyo.getAce(cards, "S");
                    ResetPartnerCard();
                    return card;
                } else if (sosyo.hasAce(cards, "F") && (!sosyo.activity.KAPAT[3] || sosyo.lannetraColor.equals("F"))) {
                    String card = sosyo.getAce(cards, "F");
                    ResetPartnerCard();
                    return card;
                } else if (sosyo.hasCard(cards, "13", "K") && sosyo.activity.isAcePlayed[0] && (!sosyo.activity.KAPAT[0] || sosyo.lannetraColor.equals("K"))) {
                    String card = sosyo.getCard(cards, "13", "K");
                    ResetPartnerCard();
                    return card;
                } else if (sosyo.hasCard(cards, "13", "L") && sosyo.activity.isAcePlayed[1] && (!sosyo.activity.KAPAT[1] || sosyo.lannetraColor.equals("L"))) {
                    String card = sosyo.getCard(cards, "13", "L");
                    ResetPartnerCard();
                    return card;
                } else if (sosyo.hasCard(cards, "13", "S") && sosyo.activity.isAcePlayed[2] && (!sosyo.activity.KAPAT[2] || sosyo.lannetraColor.equals("S"))) {
                    String card = sosyo.getCard(cards, "13", "S");
                    ResetPartnerCard();
                    return card;
                } else if (sosyo.hasCard(cards, "13", "F") && sosyo.activity.isAcePlayed[3] && (!sosyo.activity.KAPAT[3] || sosyo.lannetraColor.equals("F"))) {
                    String card = sosyo.getCard(cards, "13", "F");
                    ResetPartnerCard();
                    return card;
                }
            }
        }

        // Before the declaration, a leader holding the partner_icon card leads it. The tag string
        // of partner_icon is split by getCardValue and getCardColor, and the int value is turned
        // into a string with String.valueOf so that hasCard and getCard can match it.
        if (!sosyo.isPartnerDeclared && sosyo.hasCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))) {
            String card = sosyo.getCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
            ResetPartnerCard();
            return card;
        } else if (sosyo.hasAce(cards, "K") && (!sosyo.activity.KAPAT[0] || sosyo.lannetraColor.equals("K"))) {
            String card = sosyo.getAce(cards, "K");
            ResetPartnerCard();
            return card;
        } else if (sosyo.hasAce(cards, "L") && (!sosyo.activity.KAPAT[1] || sosyo.lannetraColor.equals("L"))) {
            String card = sosyo.getAce(cards, "L");
            ResetPartnerCard();
            return card;
        } else if (sosyo.hasAce(cards, "S") && (!sosyo.activity.KAPAT[2] || sosyo.lannetraColor.equals("S"))) {
            String card = sosyo.getAce(cards, "S");
            ResetPartnerCard();
            return card;
        } else if (sosyo.hasAce(cards, "F") && (!sosyo.activity.KAPAT[3] || sosyo.lannetraColor.equals("F"))) {
            String card = sosyo.getAce(cards, "F");
            ResetPartnerCard();
            return card;
        } else if (sosyo.hasOtherThanColor(cards, sosyo.lannetraColor)) {
            String lowCard = sosyo.getLowestCardOtherThanLannetra(cards, sosyo.lannetraColor);
            // If that lowest card is K-3, the first helper that reports a card replaces it, in
            // this order: getCardOtherThanpointvalue, getCardOtherThanpointvaluenonfive,
            // getCardOtherThankalinitidi, then a card above "9" with color "N". K-3 itself is led
            // only when all four report nothing.
            if (lowCard.contains("K-3")) {
                if (sosyo.hasCardOtherThanpointvalue(cards)) {
                    Logger.Print("FFFFFFFFFFFFF 5");

                    ResetPartnerCard();
                    return sosyo.getCardOtherThanpointvalue(cards);
                } else if (sosyo.hasCardOtherThanpointvaluenonfive(cards)) {
                    String card = sosyo.getCardOtherThanpointvaluenonfive(cards);
                    ResetPartnerCard();
                    return card;
                } else if (sosyo.hasCardOtherThankalinitidi(cards)) {
                    String card = sosyo.getCardOtherThankalinitidi(cards);
                    ResetPartnerCard();
                    return card;
                } else if (sosyo.hasHigherCardThanThis(cards, "N", "9")) {
                    String card = sosyo.getHigherCardThanThis(cards, "N", "9");
                    ResetPartnerCard();
                    return card;
                } else {
                    ResetPartnerCard();
                    return lowCard;
                }
            } else {
                // The lowest non-lannetra card is replaced by the first card the helper chain offers.
                // If none offers one, the lowest card stays.
                Logger.Print("FFFFFFFFFFFFF 7");

                if (sosyo.hasCardOtherThanpointvalue(cards)) {
                    Logger.Print("FFFFFFFFFFFFF 5");

                    lowCard = sosyo.getCardOtherThanpointvalue(cards);
                } else if (sosyo.hasCardOtherThanpointvaluenonfive(cards)) {
                    lowCard = sosyo.getCardOtherThanpointvaluenonfive(cards);
                } else if (sosyo.hasCardOtherThankalinitidi(cards)) {
                    lowCard = sosyo.getCardOtherThankalinitidi(cards);
                }
                ResetPartnerCard();
                return lowCard;
            }
        } else {
            // Only lannetra cards remain, so the lowest of them is led.
            String lowCard = sosyo.getLowestCards(cards, sosyo.lannetraColor);
            if (lowCard.contains("K-3")) {
                // A lowest lannetra card of K-3 is held back in favor of a lannetra card above 4 when
                // one exists.
                if (sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, "4")) {
                    Logger.Print("FFFFFFFFFFFFF 8");
                    ResetPartnerCard();
                    return sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, "4");
                } else {
                    Logger.Print("FFFFFFFFFFFFF 9");
                    ResetPartnerCard();
                    return lowCard;
                }
            } else {
                Logger.Print("FFFFFFFFFFFFF 10");
                ResetPartnerCard();
                return lowCard;
            }
        }
    }

    /**
     * Chooses the card for the seat playing second, when uttarCards holds only the lead. Holding
     * the lead color, it tries in order the partner_icon and "14" rules, feeding a teammate who
     * led a "14", answering a K-3 lead, the cheapest card that beats the lead, and finally a card
     * that cannot win. Void in the lead color, it trumps a lead worth taking, answers a K-3 lead
     * with a high lannetra card, or discards.
     */
    private String getOnSecondTurnCard(ArrayList<String> cards, boolean isPartnerTurn) {
        // Lead color and value both come from uttarCards.get(0). The value is turned from an int
        // into a string so that it can be matched with equals and passed as a threshold to the
        // helpers.
        String leadCardColor = sosyo.getCardColor(sosyo.uttarCards.get(0));
        String leadCardValue = String.valueOf(sosyo.getCardValue(sosyo.uttarCards.get(0)));
        // Console trace of partnerCard only; it has no effect on the choice.
        System.out.println("SECOND   ::::: " + partnerCard);
        if (sosyo.hasColorCard(cards, leadCardColor)) {
            // When the leader is not the highest bidder, a seat that lacks the partner_icon card
            // and sees a "14" in the trick plays a lead-color card without point value, or one
            // from getCardOtherThanpointvaluenonfiveColor. With neither available it falls through
            // to the rules below.
            if (!isPartnerTurn) {
                if (!sosyo.hasCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))) {
                    if (sosyo.hasUttarCardContains("14")) {
                        if (sosyo.hasCardOtherThanpointvaluecolor(cards, leadCardColor)) {
                            String card = sosyo.getCardOtherThanpointvaluecolor(cards, leadCardColor);
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasCardOtherThanpointvaluenonfiveColor(cards, leadCardColor)) {
                            String card = sosyo.getCardOtherThanpointvaluenonfiveColor(cards, leadCardColor);
                            ResetPartnerCard();
                            return card;
                        }
                    }
                }
            } else if (sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equalsIgnoreCase(leadCardColor) && sosyo.hasCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))) {
                if (sosyo.hasUttarCardContains("14")) {
                    if (sosyo.hasCard(cards, "3", leadCardColor) && leadCardColor.equals("K")) {
                        String card = sosyo.getCard(cards, "3", leadCardColor);
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.hasCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString())) && leadCardColor.equals(sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString())) && sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equalsIgnoreCase(leadCardColor)) {
                        // When lannetra is K, K-3 is preferred even over the partner_icon card.
                        if (sosyo.lannetraColor.equals("K") && sosyo.hasCard(cards, "3", "K") && leadCardColor.equals("K")) {
                            String card = sosyo.getCard(cards, "3", "K");
                            ResetPartnerCard();
                            return card;
                        }
                        String card = sosyo.getCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                        String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                        ResetPartnerCard();
                        return card;
                    }
                } else if (sosyo.hasCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString())) && sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equalsIgnoreCase(leadCardColor)) {
                    String card = sosyo.getCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
                    ResetPartnerCard();
                    return card;
                }
            } else if (sosyo.hasUttarCardContains("14")) {
                if (leadCardColor.equals("K") && sosyo.activity.KAPAT[0]) {
                    if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                        String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                        ResetPartnerCard();
                        return card;
                    }
                } else if (leadCardColor.equals("L") && sosyo.activity.KAPAT[1]) {
                    if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                        String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                        ResetPartnerCard();
                        return card;
                    }
                } else if (leadCardColor.equals("S") && sosyo.activity.KAPAT[2]) {
                    if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                        String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                        ResetPartnerCard();
                        return card;
                    }
                } else if (leadCardColor.equals("F") && sosyo.activity.KAPAT[3]) {
                    if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                        String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                        ResetPartnerCard();
                        return card;
                    }
                }
            }

            // At the second seat the only card in the trick is the lead, so partnerCard differs
            // from "N" only when the teammate led. A teammate lead valued 14 is fed K-3 on a K
            // lead, else a lead-color card above 10, else the lead-color 5.
            if (sosyo.isPartnerDeclared) {

                if (!partnerCard.equals("N")) {
                    if (sosyo.getCardValue(partnerCard) == 14) {
                        if (sosyo.hasCard(cards, "3", leadCardColor) && leadCardColor.equals("K")) {
                            String card = sosyo.getCard(cards, "3", leadCardColor);
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasCard(cards, "5", leadCardColor)) {
                            String card = sosyo.getCard(cards, "5", leadCardColor);
                            ResetPartnerCard();
                            return card;
                        }
                    }
                } else if (sosyo.hasUttarCardContains("14")) {
                    if (sosyo.getCardColor(partnerCard).equals("K") && !sosyo.activity.KAPAT[0]) {
                        if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (sosyo.getCardColor(partnerCard).equals("L") && !sosyo.activity.KAPAT[1]) {
                        if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (sosyo.getCardColor(partnerCard).equals("S") && !sosyo.activity.KAPAT[2]) {
                        if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (sosyo.getCardColor(partnerCard).equals("F") && !sosyo.activity.KAPAT[3]) {
                        if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    }
                    sosyo.getLowestCards(cards, leadCardColor);
                }
            }
            // The lead is K-3 and this seat tries to take it: the K ace first, then a K card above
            // 13, above 12, above 10 and above 6. A higher threshold is always tried before a
            // lower one.
            if (leadCardColor.equals("K") && leadCardValue.equals("3")) {
                if (sosyo.hasAce(cards, leadCardColor)) {
                    String card = sosyo.getAce(cards, leadCardColor);
                    ResetPartnerCard();
                    return card;
                } else if (sosyo.hasHigherCardThanThis(cards, "K", "13")) {
                    String card = sosyo.getHigherCardThanThis(cards, "K", "13");
                    ResetPartnerCard();
                    return card;
                } else if (sosyo.hasHigherCardThanThis(cards, "K", "12")) {
                    String card = sosyo.getHigherCardThanThis(cards, "K", "12");
                    ResetPartnerCard();
                    return card;
                } else if (sosyo.hasHigherCardThanThis(cards, "K", "10")) {
                    String card = sosyo.getHigherCardThanThis(cards, "K", "10");
                    ResetPartnerCard();
                    return card;
                } else if (sosyo.hasHigherCardThanThis(cards, "K", "6")) {
                    String card = sosyo.getHigherCardThanThis(cards, "K", "6");
                    ResetPartnerCard();
                    return card;
                } else {
                    // No K card above 6: the lowest K card is played. If that card is K-3, then
                    // getCardOtherThanpointvaluecolor, getCardOtherThanpointvaluenonfiveColor and
                    // getCardOtherThankalinitidi are tried in turn, and a K card above 4 comes
                    // last.
                    String lowCard = sosyo.getLowestCards(cards, leadCardColor);
                    if (lowCard.contains("K-3")) {
                        if (sosyo.hasCardOtherThanpointvaluecolor(cards, leadCardColor)) {
                            String card = sosyo.getCardOtherThanpointvaluecolor(cards, leadCardColor);
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasCardOtherThanpointvaluenonfiveColor(cards, leadCardColor)) {
                            String card = sosyo.getCardOtherThanpointvaluenonfiveColor(cards, leadCardColor);
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasCardOtherThankalinitidicolor(cards, leadCardColor)) {
                            String card = sosyo.getCardOtherThankalinitidi(cards, leadCardColor);
                            ResetPartnerCard();
                            return card;
                        } else {
                            String card = sosyo.getHigherCardThanThis(cards, "K", "4");
                            ResetPartnerCard();
                            return card;
                        }
                    } else {
                        ResetPartnerCard();
                        return lowCard;
                    }
                }
            } else if (sosyo.hasHigherCardThanThis(cards, leadCardColor, leadCardValue)) {
                if (isPartnerTurn && sosyo.hasValueCard(cards, sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()), String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()))) && sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equalsIgnoreCase(leadCardColor)) {
                    String card = sosyo.getValueCard(cards, sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()), String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())));
                    ResetPartnerCard();
                    return card;
                }
                String card = sosyo.getHigherCardThanThis(cards, leadCardColor, leadCardValue);
                // A K-3 result moves to a lead-color card above 4. If that card is a 5, a card
                // above 6 replaces it only when its value is below 10.
                if (card.contains("K-3")) {
                    if (sosyo.hasHigherCardThanThis(cards, "K", "4")) {
                        card = sosyo.getHigherCardThanThis(cards, leadCardColor, "4");
                        if (card.contains("5")) {
                            if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "6")) {
                                if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cards, leadCardColor, "6")) < 10)
                                    card = sosyo.getHigherCardThanThis(cards, leadCardColor, "6");
                            }
                            ResetPartnerCard();
                            return card;
                        } else {
                            ResetPartnerCard();
                            return card;
                        }
                    } else {
                        // No K card above 4 is held: the lowest lead-color card is used. If that
                        // card is K-3, a lead-color card without point value, or one from
                        // getCardOtherThankalinitidi, replaces it when held.
                        card = sosyo.getLowestCards(cards, leadCardColor);
                        if (card.contains("K-3")) {
                            if (sosyo.hasCardOtherThanpointvaluecolor(cards, leadCardColor))
                                card = sosyo.getCardOtherThanpointvaluecolor(cards, leadCardColor);
                            else if (sosyo.hasCardOtherThankalinitidicolor(cards, leadCardColor))
                                card = sosyo.getCardOtherThankalinitidi(cards, leadCardColor);
                        }
                        ResetPartnerCard();
                        return card;
                    }

                } else if (card.contains("5")) {
                    if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "6")) {
                        if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cards, leadCardColor, "6")) < 10)
                            card = sosyo.getHigherCardThanThis(cards, leadCardColor, "6");
                    }
                    ResetPartnerCard();
                    return card;
                } else {
                    ResetPartnerCard();
                    return card;
                }
            } else {
                // The seat cannot beat the lead, so a lead-color card without point value goes
                // first. Otherwise the lowest lead-color card is taken; if it is K-3 or a 5,
                // getLowerCardThanThis is consulted and further steps off K-3 and off the 5 follow
                // before it is played.
                if (sosyo.hasCardOtherThanpointvaluecolor(cards, leadCardColor)) {
                    String card = sosyo.getCardOtherThanpointvaluecolor(cards, leadCardColor);
                    ResetPartnerCard();
                    return card;
                } else {
                    String card = sosyo.getLowestCards(cards, leadCardColor);
                    if (card.contains("K-3") || card.contains("5")) {
                        card = sosyo.getLowerCardThanThis(cards, leadCardColor);
                        if (card.contains("K-3")) {
                            if (sosyo.hasHigherCardThanThis(cards, "K", "4")) {
                                card = sosyo.getHigherCardThanThis(cards, leadCardColor, "4");
                                if (card.contains("5")) {

                                    if (sosyo.hasCardOtherThanpointvaluecolor(cards, leadCardColor)) {
                                        card = sosyo.getCardOtherThanpointvaluecolor(cards, leadCardColor);
                                        ResetPartnerCard();
                                        return card;
                                    } else {
                                        ResetPartnerCard();
                                        return card;
                                    }
                                }
                            }
                        }
                        if (sosyo.hasCardOtherThanpointvaluecolor(cards, leadCardColor)) {
                            card = sosyo.getCardOtherThanpointvaluecolor(cards, leadCardColor);
                            ResetPartnerCard();
                            return card;
                        } else {
                            ResetPartnerCard();
                            return card;
                        }
                    } else {
                        ResetPartnerCard();
                        return card;
                    }
                }
            }
        } else if (isPartnerTurn && partnerCard.contains(sosyo.lannetraColor + "-14") && leadCardColor.equals(sosyo.lannetraColor) && leadCardValue.equals("14")) {
            if (sosyo.hasCard(cards, "K-3")) {
                String card = sosyo.getCard(cards, "3", "K");
                ResetPartnerCard();
                return card;
            } else if (sosyo.hasHigherCardThanThis(cards, "N", "9")) {
                String card = sosyo.getHigherCardThanThis(cards, "N", "9");
                ResetPartnerCard();
                return card;
            }
        }

        // Void in the lead color but holding lannetra.
        if (sosyo.hasColorCard(cards, sosyo.lannetraColor)) {
            // A lead valued 5 or 10 through 14 is worth trumping, and the lowest lannetra card does
            // it. K-3 is passed over for a K card above 4.
            if (leadCardValue.equals("10") || leadCardValue.equals("11") || leadCardValue.equals("12") || leadCardValue.equals("13") || leadCardValue.equals("14") || leadCardValue.equals("5")) {
                String lowCard = sosyo.getLowestCards(cards, sosyo.lannetraColor);
                if (lowCard.contains("K-3")) {
                    String card = sosyo.getHigherCardThanThis(cards, "K", "4");
                    ResetPartnerCard();
                    return card;
                } else {
                    ResetPartnerCard();
                    return lowCard;
                }
            } else if (leadCardValue.equals("3") && leadCardColor.equals("K")) {
                if (sosyo.hasAce(cards, sosyo.lannetraColor)) {
                    String card = sosyo.getAce(cards, sosyo.lannetraColor);
                    ResetPartnerCard();
                    return card;
                } else if (sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, "10")) {
                    String card = sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, "10");
                    ResetPartnerCard();
                    return card;
                } else {
                    ResetPartnerCard();
                    return sosyo.getHighestCard(cards, sosyo.lannetraColor);
                }

            } else {
                if (sosyo.hasCardOtherThankalinitidicolor(cards, sosyo.lannetraColor))
                    sosyo.getCardOtherThankalinitidi(cards, sosyo.lannetraColor);

                // For any other lead value the smallest card in the hand is played. If that card
                // is K-3, a card of any color above 3 replaces it, or failing that a card from
                // getCardOtherThankalinitidi.
                String card = sosyo.getSmallestCardFromArray(cards);
                if (card.contains("K-3")) {
                    if (sosyo.hasHigherCardThanThis(cards, "N", "3"))
                        card = sosyo.getHigherCardThanThis(cards, "N", "3");
                    else if (sosyo.hasCardOtherThankalinitidi(cards))
                        card = sosyo.getCardOtherThankalinitidi(cards);
                }
                ResetPartnerCard();
                return card;
            }
        } else {
            // Void in both the lead color and lannetra, so the robot discards.
            String card = sosyo.getSmallestCardFromArray(cards);
            // When a lannetra card already lies in the trick and the smallest card is K-3, a 5, or
            // valued 10 to 14, a card without point value is thrown instead if the seat holds one.
            if (sosyo.hasUttarCardContains(sosyo.lannetraColor) && (card.contains("K-3") || card.contains("5") || card.contains("10") || card.contains("11") || card.contains("12") || card.contains("13") || card.contains("14"))) {
                if (sosyo.hasCardOtherThanpointvalue(cards)) {
                    card = sosyo.getCardOtherThanpointvalue(cards);
                    ResetPartnerCard();
                    return card;
                }
            }
            // A K-3 smallest card moves to a card of any color above 3. Any other smallest card is
            // replaced by the first card that getCardOtherThanpointvalue or
            // getCardOtherThanpointvaluenonfive reports, else by getCardOtherThankalinitidi, so
            // the smallest card itself is not returned on that path.
            if (card.contains("K-3")) {
                if (sosyo.hasHigherCardThanThis(cards, "N", "3")) {
                    card = sosyo.getHigherCardThanThis(cards, "N", "3");
                    ResetPartnerCard();
                    return card;
                } else {
                    ResetPartnerCard();
                    return card;
                }
            } else if (sosyo.hasCardOtherThanpointvalue(cards)) {
                card = sosyo.getCardOtherThanpointvalue(cards);
                ResetPartnerCard();
                return card;
            } else if (sosyo.hasCardOtherThanpointvaluenonfive(cards)) {
                card = sosyo.getCardOtherThanpointvaluenonfive(cards);
                ResetPartnerCard();
                return card;
            } else {
                card = sosyo.getCardOtherThankalinitidi(cards);
                ResetPartnerCard();
                return card;
            }
        }
    }

    /**
     * Chooses the card for the third seat, when the lead and one more card lie in uttarCards.
     * highCard is the string form of findHighCardInChaal and serves as the value to beat.
     * Following suit, the rules run from feeding the teammate, through the partner_icon, "14", K-3
     * and lannetra-lead cases, to beat-or-duck, and every path of that block returns. A seat void
     * in the lead color feeds a trumping teammate, gives K-3, trumps when the trick holds points,
     * or discards.
     */
    private String getOnThirdTurnCard(ArrayList<String> cards, boolean isPartnerTurn) {
        String leadCard = sosyo.uttarCards.get(0);
        String leadCardColor = sosyo.getCardColor(sosyo.uttarCards.get(0));
        String highCard = String.valueOf(sosyo.findHighCardInChaal());
        System.out.println("THIRD   ::::: " + partnerCard);
        if (sosyo.hasColorCard(cards, leadCardColor)) {
            // Once a partner is declared, partnerCard is the lead when the teammate led, or the
            // second card when the teammate played second, as set in getCard.
            if (sosyo.isPartnerDeclared) {
                // The teammate laid the lannetra "14". Card strings are color, "-", value, so with
                // lannetra "S" this matches "S-14". The robot feeds it K-3 on a K lead, then a card
                // above 10, then the 5.
                if (partnerCard.contains(sosyo.lannetraColor + "-14")) {
                    if (sosyo.hasCard(cards, "3", "K") && leadCardColor.equals("K")) {
                        String card = sosyo.getCard(cards, "3", "K");
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                        String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.hasCard(cards, "5", leadCardColor)) {
                        String card = sosyo.getCard(cards, "5", leadCardColor);
                        ResetPartnerCard();
                        return card;
                    }
                } else if (partnerCard.contains(sosyo.lannetraColor) && !leadCardColor.equals(sosyo.lannetraColor)) {
                    if (partnerCard.contains(sosyo.findHighCardInChaalCardbyHukum())) {
                        if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    }
                } else if (partnerCard.contains("14")) {
                    if (sosyo.getCardColor(partnerCard).equals("K") && !sosyo.activity.KAPAT[0]) {
                        if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (sosyo.getCardColor(partnerCard).equals("L") && !sosyo.activity.KAPAT[1]) {
                        if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (sosyo.getCardColor(partnerCard).equals("S") && !sosyo.activity.KAPAT[2]) {
                        if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (sosyo.getCardColor(partnerCard).equals("F") && !sosyo.activity.KAPAT[3]) {
                        if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    }
                }
            }
            // The same feeding, limited to tricks with no lannetra card in them, with K-3 tried first
            // on a K lead.
            if (sosyo.isPartnerDeclared && !partnerCard.equals("N") && partnerCard.contains("14") && !sosyo.isHukumCardInChaal()) {
                if (sosyo.getCardColor(partnerCard).equals("K") && !sosyo.activity.KAPAT[0]) {
                    if (leadCardColor.equals("K") && sosyo.hasCard(cards, "3", leadCardColor)) {
                        String card = sosyo.getCard(cards, "3", leadCardColor);
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                        String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                        ResetPartnerCard();
                        return card;
                    }
                } else if (sosyo.getCardColor(partnerCard).equals("L") && !sosyo.activity.KAPAT[1]) {
                    if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                        String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                        ResetPartnerCard();
                        return card;
                    }
                } else if (sosyo.getCardColor(partnerCard).equals("S") && !sosyo.activity.KAPAT[2]) {
                    if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                        String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                        ResetPartnerCard();
                        return card;
                    }
                } else if (sosyo.getCardColor(partnerCard).equals("F") && !sosyo.activity.KAPAT[3]) {
                    if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                        String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                        ResetPartnerCard();
                        return card;
                    }
                }
            }
            if (sosyo.hasColorCard(cards, leadCardColor)) {
                // The lead is a "14" and the leader is the bidder. Holding the partner_icon card
                // of the lead color, the robot plays it, or K-3 first when lannetra is K and the lead
                // is K.
                if (sosyo.uttarCards.get(0).contains("14")) {
                    if (isPartnerTurn) {
                        if (sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equals(leadCardColor)) {
                            if (sosyo.hasCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))) {
                                if (sosyo.lannetraColor.equals("K") && sosyo.hasCard(cards, "3", "K") && leadCardColor.equals("K")) {
                                    String card = sosyo.getCard(cards, "3", "K");
                                    ResetPartnerCard();
                                    return card;
                                }
                                String card = sosyo.getCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
                                ResetPartnerCard();
                                return card;
                            }
                        }
                    }
                } else if (sosyo.hasHukumInChhal() || leadCardColor.equalsIgnoreCase(sosyo.lannetraColor)) {
                    if (sosyo.findHighCardInChaalCard().contains(partnerCard) && sosyo.hasCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString())) && sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equalsIgnoreCase(leadCardColor)) {
                        String card = sosyo.getCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
                        ResetPartnerCard();
                        return card;
                    }
                }
            }
            // Nobody trumped, or lannetra was led, and a "14" is in the trick. The robot throws a
            // lead-color card without point value.
            if (!sosyo.isHukumCardInChaal() || leadCardColor.equals(sosyo.lannetraColor)) {
                if (sosyo.hasUttarCardContains("14")) {
                    if (sosyo.hasCardOtherThanpointvaluecolor(cards, leadCardColor)) {
                        String card = sosyo.getCardOtherThanpointvaluecolor(cards, leadCardColor);
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.hasCardOtherThanpointvaluenonfiveColor(cards, leadCardColor)) {
                        String card = sosyo.getCardOtherThanpointvaluenonfiveColor(cards, leadCardColor);
                        ResetPartnerCard();
                        return card;
                    }
                }
            }
            if (sosyo.hasUttarCardContains("K-3")) {
                // K-3 is in the trick and lannetra was led. The robot tries the lannetra ace while its
                // KAPAT flag is false, then a lannetra card above the highest lannetra in the trick,
                // then its highest lead-color card when it holds one above 5.
                if (leadCardColor.equals(sosyo.lannetraColor)) {
                    if (sosyo.lannetraColor.equals("K") && sosyo.hasAce(cards, "K") && !sosyo.activity.KAPAT[0]) {
                        String card = sosyo.getAce(cards, "K");
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.lannetraColor.equals("L") && sosyo.hasAce(cards, "L") && !sosyo.activity.KAPAT[1]) {
                        String card = sosyo.getAce(cards, "L");
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.lannetraColor.equals("S") && sosyo.hasAce(cards, "S") && !sosyo.activity.KAPAT[2]) {
                        String card = sosyo.getAce(cards, "S");
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.lannetraColor.equals("F") && sosyo.hasAce(cards, "F") && !sosyo.activity.KAPAT[3]) {
                        String card = sosyo.getAce(cards, "F");
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)) + "")) {
                        String card = sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)) + "");
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "5")) {
                        String card = sosyo.getHighestCard(cards, leadCardColor);
                        ResetPartnerCard();
                        return card;
                    } else {
                        String card = sosyo.getLowestCards(cards, leadCardColor);
                        if (card.contains("K-3")) {
                            card = sosyo.getHigherCardThanThis(cards, "K", "4");
                            ResetPartnerCard();
                            return card;
                        } else {
                            ResetPartnerCard();
                            return card;
                        }
                    }
                }
                // K-3 lies in a trumped trick on a non-lannetra lead, since the lannetra-lead
                // block above returns on every path. Undeclared, the seat plays its lowest
                // lead-color card stepped off K-3 and off the 5. With a teammate who trumped, it
                // feeds a card above 10, else above 5, else its lowest.
                if (sosyo.hasHukumInChhal()) {
                    if (!sosyo.isPartnerDeclared) {
                        String card = sosyo.getLowestCards(cards, leadCardColor);
                        if (card.contains("K-3") || card.contains("5")) {
                            if (card.contains("K-3")) {
                                if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "4"))
                                    card = sosyo.getHigherCardThanThis(cards, leadCardColor, "4");
                            }
                            // Example: if the lowest is F-5 and the card above 6 reported is F-8,
                            // then 8 < 10 and F-8 replaces it, while F-11 would leave F-5 in
                            // place.
                            if (card.contains("5")) {
                                if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "6")) {
                                    if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cards, leadCardColor, "6")) < 10)
                                        card = sosyo.getHigherCardThanThis(cards, leadCardColor, "6");
                                }
                            }
                        }
                        ResetPartnerCard();
                        return card;
                    } else if (partnerCard.contains(sosyo.lannetraColor)) {
                        if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "5")) {
                            String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "5");
                            ResetPartnerCard();
                            return card;
                        } else {
                            String card = sosyo.getLowestCards(cards, leadCardColor);
                            if (card.contains("K-3")) {
                                card = sosyo.getHigherCardThanThis(cards, "K", "4");
                                ResetPartnerCard();
                                return card;
                            } else {
                                ResetPartnerCard();
                                return card;
                            }
                        }
                    }
                }
            }
            // Lannetra was led and the seat holds lannetra. Every path of this block returns, so
            // later code handles non-lannetra leads only.
            if (leadCardColor.equals(sosyo.lannetraColor)) {
                if (sosyo.isPartnerDeclared) {
                    // Lannetra was led. The robot first tries to beat the current high card; if the
                    // teammate holds that card, it feeds instead.
                    if (sosyo.hasHigherCardThanThis(cards, leadCardColor, sosyo.getCardValue(sosyo.findHighCardInChaalCard()) + "")) {
                        String card = sosyo.getHigherCardThanThis(cards, leadCardColor, sosyo.getCardValue(sosyo.findHighCardInChaalCard()) + "");
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.findHighCardInChaalCard().contains(partnerCard)) {
                        // The teammate holds the high card. The seat feeds K-3 on a K lead while
                        // KAPAT[0] is false, else a lead-color card above 10, else one above 5.
                        if (leadCardColor.equals("K")) {
                            if (!sosyo.activity.KAPAT[0] && sosyo.hasCard(cards, "3", "K")) {
                                String card = sosyo.getCard(cards, "3", "K");
                                ResetPartnerCard();
                                return card;
                            }
                        }
                        if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "5")) {
                            String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "5");
                            ResetPartnerCard();
                            return card;
                        }
                    }
                }

                // In a bidder-led trick with a "14" in it, a holder of the partner_icon card gives
                // K-3 on a K lead, else the partner_icon card when it is of the lead color, else a
                // lead-color card above 10.
                if (isPartnerTurn) {
                    if (sosyo.hasCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString())) && sosyo.hasUttarCardContains("14")) {
                        if (sosyo.hasCard(cards, "3", leadCardColor) && leadCardColor.equals("K")) {
                            String card = sosyo.getCard(cards, "3", leadCardColor);
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString())) && leadCardColor.equals(sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))) {
                            String card = sosyo.getCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    }
                }
                // Last choice on a lannetra lead: beat the high card, else play the lowest lannetra
                // card. That card steps off K-3 to a K card above 4, and off a 5 to a lannetra card
                // without point value.
                if (sosyo.hasHigherCardThanThis(cards, leadCardColor, sosyo.getCardValue(sosyo.findHighCardInChaalCard()) + "")) {
                    String card = sosyo.getHigherCardThanThis(cards, leadCardColor, sosyo.getCardValue(sosyo.findHighCardInChaalCard()) + "");
                    ResetPartnerCard();
                    return card;
                } else {
                    String card = sosyo.getLowestCards(cards, sosyo.lannetraColor);
                    if (card.contains("K-3")) {
                        card = sosyo.getHigherCardThanThis(cards, "K", "4");
                        ResetPartnerCard();
                        return card;
                    } else if (card.contains("5")) {
                        if (sosyo.hasCardOtherThanpointvaluecolor(cards, sosyo.lannetraColor))
                            card = sosyo.getCardOtherThanpointvaluecolor(cards, sosyo.lannetraColor);
                        ResetPartnerCard();
                        return card;
                    } else {
                        ResetPartnerCard();
                        return card;
                    }
                }
            }
            // Non-lannetra lead, a trumped trick and a declared partner. A teammate who trumped is
            // fed a card above 10, the lead-color 5, or the lowest with K-3 swapped. Otherwise the
            // lowest lead-color card is stepped off K-3 and off the 5.
            if (sosyo.hasHukumInChhal() && sosyo.isPartnerDeclared) {
                if (partnerCard.contains(sosyo.lannetraColor)) {
                    if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                        String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.hasCard(cards, "5", leadCardColor)) {
                        String card = sosyo.getCard(cards, "5", leadCardColor);
                        ResetPartnerCard();
                        return card;
                    } else {
                        String card = sosyo.getLowestCards(cards, leadCardColor);
                        if (card.contains("K-3")) {
                            card = sosyo.getHigherCardThanThis(cards, "K", "4");
                            ResetPartnerCard();
                            return card;
                        } else {
                            ResetPartnerCard();
                            return card;
                        }
                    }
                } else {
                    String card = sosyo.getLowestCards(cards, leadCardColor);
                    if (card.contains("K-3") || card.contains("5")) {
                        if (card.contains("K-3")) {
                            if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "4"))
                                card = sosyo.getHigherCardThanThis(cards, leadCardColor, "4");
                        }
                        if (card.contains("5")) {
                            if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "6")) {
                                if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cards, leadCardColor, "6")) < 10)
                                    card = sosyo.getHigherCardThanThis(cards, leadCardColor, "6");
                            }
                        }
                    }
                    ResetPartnerCard();
                    return card;
                }
            }
            if (leadCard.equals(sosyo.lannetraColor) && sosyo.hasHigherCardThanThis(cards, leadCardColor, highCard)) {
                String card = sosyo.getHigherCardThanThis(cards, leadCardColor, highCard);
                if (card.contains("K-3")) {
                    if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "4"))
                        card = sosyo.getHigherCardThanThis(cards, leadCardColor, "4");
                    if (card.contains("5")) {
                        if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "6")) {
                            if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cards, leadCardColor, "6")) < 10)
                                card = sosyo.getHigherCardThanThis(cards, leadCardColor, "6");
                        }
                    }
                }
                ResetPartnerCard();
                return card;
            } else if (sosyo.hasHukumInChhal()) {
                String card = sosyo.getLowestCards(cards, leadCardColor);
                if (card.contains("K-3")) {
                    if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "4"))
                        card = sosyo.getHigherCardThanThis(cards, leadCardColor, "4");
                    if (card.contains("5")) {
                        if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "6")) {
                            if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cards, leadCardColor, "6")) < 10)
                                card = sosyo.getHigherCardThanThis(cards, leadCardColor, "6");
                        }
                    }
                }
                ResetPartnerCard();
                return card;
            } else if (sosyo.hasHigherCardThanThis(cards, leadCardColor, highCard)) {
                ResetPartnerCard();
                return sosyo.getHigherCardThanThis(cards, leadCardColor, highCard);
            } else if (sosyo.hasCardOtherThanpointvaluecolor(cards, leadCardColor)) {
                String card = sosyo.getCardOtherThanpointvaluecolor(cards, leadCardColor);
                ResetPartnerCard();
                return card;
            } else {
                String card = sosyo.getLowestCards(cards, leadCardColor);
                if (card.contains("K-3")) {
                    if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "4"))
                        card = sosyo.getHigherCardThanThis(cards, leadCardColor, "4");

                    if (card.contains("5")) {
                        if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "6")) {
                            if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cards, leadCardColor, "6")) < 10)
                                card = sosyo.getHigherCardThanThis(cards, leadCardColor, "6");
                        }

                    }
                }
                ResetPartnerCard();
                return card;
            }
        } else if (sosyo.hasHukumInChhal() && sosyo.isPartnerDeclared && partnerCard.contains(sosyo.lannetraColor)) {
            if (sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor).contains(partnerCard)) {
                if (sosyo.hasCard(cards, "3", "K")) {
                    String card = sosyo.getCard(cards, "3", "K");
                    ResetPartnerCard();
                    return card;
                } else if (sosyo.hasHigherCardThanThis(cards, "N", "10")) {
                    String card = sosyo.getHigherCardThanThis(cards, "N", "10");
                    ResetPartnerCard();
                    return card;
                } else if (sosyo.hasCard(cards, "5")) {
                    String card = sosyo.getCard(cards, "5");
                    ResetPartnerCard();
                    return card;
                }
            }
        } if (sosyo.isPartnerDeclared && sosyo.getHighestCard(sosyo.uttarCards, leadCardColor).contains(partnerCard) && !sosyo.hasHukumInChhal()) {
            if (leadCardColor.equals("K") && !sosyo.activity.KAPAT[0] && sosyo.hasCard(cards, "3", "K")) {
                String card = sosyo.getCard(cards, "3", "K");
                ResetPartnerCard();
                return card;
            } if (leadCardColor.equals("L") && !sosyo.activity.KAPAT[1] && sosyo.hasCard(cards, "3", "K")) {
                String card = sosyo.getCard(cards, "3", "K");
                ResetPartnerCard();
                return card;
            } if (leadCardColor.equals("S") && !sosyo.activity.KAPAT[2] && sosyo.hasCard(cards, "3", "K")) {
                String card = sosyo.getCard(cards, "3", "K");
                ResetPartnerCard();
                return card;
            } if (leadCardColor.equals("F") && !sosyo.activity.KAPAT[3] && sosyo.hasCard(cards, "3", "K")) {
                String card = sosyo.getCard(cards, "3", "K");
                ResetPartnerCard();
                return card;
            }
        }

        // The seat is still void in the lead color; when it holds lannetra, the point cards in the
        // trick decide whether it trumps.
        if (sosyo.hasColorCard(cards, sosyo.lannetraColor)) {
            // No K-3 and no card valued 10 to 14 lies in the trick. The smallest card goes, with
            // K-3 moved to a card above 3 and a 5 moved to a card above 5, both of any color.
            if (!sosyo.hasUttarCardContains("K-3") && !sosyo.hasUttarCardContains("10") && !sosyo.hasUttarCardContains("11") && !sosyo.hasUttarCardContains("12") && !sosyo.hasUttarCardContains("14") && !sosyo.hasUttarCardContains("13")) {
                String card = sosyo.getSmallestCardFromArray(cards);
                if (card.contains("K-3") && sosyo.hasHigherCardThanThis(cards, "N", "3"))
                    card = sosyo.getHigherCardThanThis(cards, "N", "3");
                if (card.contains("5") && sosyo.hasHigherCardThanThis(cards, "N", "5"))
                    card = sosyo.getHigherCardThanThis(cards, "N", "5");
                ResetPartnerCard();
                return card;
            }
            if (sosyo.hasHukumInChhal()) {
                if (sosyo.isPartnerDeclared) {
                    // The teammate trumped. K-3 goes when that trump is highest; otherwise the
                    // highest lannetra card.
                    if (partnerCard.contains(sosyo.lannetraColor)) {

                        if (sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor).contains(partnerCard) && sosyo.hasCard(cards, "3", "K")) {
                            String card = sosyo.getCard(cards, "3", "K");
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, "10")) {
                            String card = sosyo.getHighestCard(cards, sosyo.lannetraColor);
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, "5")) {
                            String card = sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, "5");
                            ResetPartnerCard();
                            return card;
                        } else {
                            String card = sosyo.getLowestCards(cards, sosyo.lannetraColor);
                            if (card.contains("K-3")) {
                                card = sosyo.getHigherCardThanThis(cards, "K", "4");
                                ResetPartnerCard();
                                return card;
                            } else {
                                ResetPartnerCard();
                                return card;
                            }
                        }
                    } else {
                        // An opponent trumped. The robot plays its lowest lannetra card, stepped off
                        // K-3 and off the 5.
                        String card = sosyo.getLowestCards(cards, sosyo.lannetraColor);
                        if (card.contains("K-3")) {
                            if (sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, "4"))
                                card = sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, "4");
                        }

                        if (card.contains("5")) {
                            if (sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, "6"))
                                card = sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, "6");
                        }

                        ResetPartnerCard();
                        return card;
                    }
                } else if (sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, sosyo.getCardValue(sosyo.findHighCardInChaalCardbyHukum()) + "")) {
                    String card = sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, sosyo.getCardValue(sosyo.findHighCardInChaalCardbyHukum()) + "");
                    ResetPartnerCard();
                    return card;
                }
            }
            // The trick is untrumped, or no over-trump was possible. The smallest card is played,
            // with K-3 swapped for a card above 3 or, lacking one, for getCardOtherThankalinitidi.
            String card = sosyo.getSmallestCardFromArray(cards);
            if (card.contains("K-3")) {
                if (sosyo.hasHigherCardThanThis(cards, "N", "3")) {
                    card = sosyo.getHigherCardThanThis(cards, "N", "3");
                } else {
                    card = sosyo.getCardOtherThankalinitidi(cards);
                }
            }
            ResetPartnerCard();
            return card;
        } else {
            // No lannetra and void in the lead color. The robot discards its smallest card and keeps
            // K-3 back whenever any alternative exists.
            String card = sosyo.getSmallestCardFromArray(cards);
            if (card.contains("K-3")) {
                if (sosyo.hasHigherCardThanThis(cards, "N", "3")) {
                    card = sosyo.getHigherCardThanThis(cards, "N", "3");
                } else if (sosyo.hasCardOtherThanpointvalue(cards)) {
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
            ResetPartnerCard();
            return card;
        }
    }

    /**
     * Chooses the card for the last seat, when uttarCards holds three cards. Once a partner is
     * declared it first reacts to K-3 in the trick and to a teammate holding the winning card,
     * feeding K-3 or high cards. Following suit, it then applies the partner_icon and "14" rules,
     * the K-3 and lannetra-lead rules, the trumped-trick rules and beat-or-duck, and every path of
     * that block returns. Void, it feeds a winning teammate, throws its smallest card when the
     * trick has no points, or plays by the trump state.
     */
    private String getOnFourthTurnCard(ArrayList<String> cards, boolean isPartnerTurn) {
        String leadCard = sosyo.uttarCards.get(0);
        String leadCardColor = sosyo.getCardColor(sosyo.uttarCards.get(0));
        // highCard is the string form of findHighCardInChaal and is passed as the threshold in the
        // beat-or-duck steps near the end.
        String highCard = String.valueOf(sosyo.findHighCardInChaal());
        System.out.println("FOURTH   ::::: " + partnerCard);
        if (sosyo.isPartnerDeclared) {
            // uttarColor is compared with "K" here. The K branch adds a lannetra-ace play and
            // no-point-value discards that the other branch lacks.
            if (sosyo.uttarColor.equals("K")) {
                // K-3 lies among the three cards in the trick, so this seat tries to win it.
                if (sosyo.hasUttarCardContains("K-3")) {
                    if (sosyo.hasUttarCardContains(sosyo.lannetraColor) && !sosyo.uttarColor.equals(sosyo.lannetraColor)) {
                        // K-3 is in the trick and the robot is void in the lead color. It trumps
                        // with the K ace when lannetra is K and its KAPAT flag is false, else
                        // over-trumps the highest lannetra already played.
                        if (!sosyo.hasColorCard(cards, leadCardColor) && sosyo.hasColorCard(cards, sosyo.lannetraColor)) {
                            if (sosyo.lannetraColor.equals("K") && sosyo.hasAce(cards, "K") && !sosyo.activity.KAPAT[0]) {
                                String card = sosyo.getAce(cards, "K");
                                ResetPartnerCard();
                                return card;
                            } else if (sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)) + "")) {
                                String card = sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)) + "");
                                ResetPartnerCard();
                                return card;
                            }
                        }
                    } else if (sosyo.hasColorCard(cards, leadCardColor)) {
                        // The teammate trumped a non-lannetra lead. If its trump is highest, the
                        // robot feeds a card above 10 or the 5; otherwise it throws a card without
                        // point value.
                        if (sosyo.hasUttarCardContains(sosyo.lannetraColor) && !leadCardColor.equals(sosyo.lannetraColor) && partnerCard.contains(sosyo.lannetraColor)) {
                            // The test is equals, not contains: the highest lannetra card in the
                            // trick must be exactly partnerCard before the seat feeds points.
                            if (sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor).equals(partnerCard)) {
                                if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                                    String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                                    ResetPartnerCard();
                                    return card;
                                } else if (sosyo.hasCard(cards, "5", leadCardColor)) {
                                    String card = sosyo.getCard(cards, "5", leadCardColor);
                                    ResetPartnerCard();
                                    return card;
                                }
                            } else {
                                if (!leadCardColor.equals(sosyo.lannetraColor)) {
                                    // The teammate's trump is not highest: the seat throws a
                                    // lead-color card without point value, else one from
                                    // getCardOtherThanpointvaluenonfiveColor.
                                    if (sosyo.hasCardOtherThanpointvaluecolor(cards, leadCardColor)) {
                                        String card = sosyo.getCardOtherThanpointvaluecolor(cards, leadCardColor);
                                        ResetPartnerCard();
                                        return card;
                                    } else if (sosyo.hasCardOtherThanpointvaluenonfiveColor(cards, leadCardColor)) {
                                        String card = sosyo.getCardOtherThanpointvaluenonfiveColor(cards, leadCardColor);
                                        ResetPartnerCard();
                                        return card;
                                    }
                                } else if (leadCardColor.equals(sosyo.lannetraColor)) {
                                    if (sosyo.hasHigherCardThanThis(cards, leadCardColor, sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, leadCardColor)) + "")) {
                                        String card = sosyo.getHigherCardThanThis(cards, leadCardColor, sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, leadCardColor)) + "");
                                        ResetPartnerCard();
                                        return card;
                                    }
                                }
                            }
                        }
                        // When the feeding rules give nothing, the seat beats the highest
                        // lead-color card to take K-3. Example: a highest lead-color card valued
                        // 12 passes "12", so a held lead-color card above 12 is played.
                        if (sosyo.hasHigherCardThanThis(cards, leadCardColor, sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, leadCardColor)) + "")) {
                            String card = sosyo.getHigherCardThanThis(cards, leadCardColor, sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, leadCardColor)) + "");
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (sosyo.hasColorCard(cards, sosyo.lannetraColor)) {
                        // Void in the lead color: the robot over-trumps. In an untrumped trick it
                        // trumps with a card above 10, or with its lowest lannetra card.
                        if (sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)) + "")) {
                            String card = sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)) + "");
                            ResetPartnerCard();
                            return card;
                        }
                        if (!sosyo.hasHukumInChhal()) {
                            if (sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, "10")) {
                                String card = sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, "10");
                                ResetPartnerCard();
                                return card;
                            }
                            String card = sosyo.getLowestCards(cards, sosyo.lannetraColor);
                            ResetPartnerCard();
                            return card;
                        }
                    }
                }
            } else {
                // The same K-3 reactions when uttarColor is not "K", without the lannetra-ace play
                // and without the feeding or no-point-value throws.
                if (sosyo.hasUttarCardContains("K-3")) {
                    if (sosyo.hasUttarCardContains(sosyo.lannetraColor) && !sosyo.uttarColor.equals(sosyo.lannetraColor)) {
                        if (!sosyo.hasColorCard(cards, leadCardColor) && sosyo.hasColorCard(cards, sosyo.lannetraColor)) {
                            if (sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)) + "")) {
                                String card = sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)) + "");
                                ResetPartnerCard();
                                return card;
                            }
                        }
                    } else if (sosyo.hasColorCard(cards, leadCardColor)) {
                        if (sosyo.hasHigherCardThanThis(cards, leadCardColor, sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, leadCardColor)) + "")) {
                            String card = sosyo.getHigherCardThanThis(cards, leadCardColor, sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, leadCardColor)) + "");
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (sosyo.hasColorCard(cards, sosyo.lannetraColor)) {
                        if (sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)) + "")) {
                            String card = sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, sosyo.getCardValue(sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor)) + "");
                            ResetPartnerCard();
                            return card;
                        }
                    }
                } else if (sosyo.hasHukumInChhal() && !sosyo.hasColorCard(cards, leadCardColor)) {
                    if (sosyo.findHighCardInChaalCardbyHukum().contains(partnerCard)) {
                        if (sosyo.hasCard(cards, "3", "K")) {
                            String card = sosyo.getCard(cards, "3", "K");
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasHigherCardThanThis(cards, "N", "9")) {
                            String card = sosyo.getHigherCardThanThis(cards, "N", "9");
                            ResetPartnerCard();
                            return card;
                        }
                    }


                    // The highest lannetra card from getHighestCard is then checked the same way.
                    // On a non-K lead the void seat feeds K-3, a card above 9, or a 5.
                    if (sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor).contains(partnerCard)) {
                        if (leadCardColor.equals("K")) {
                            if (sosyo.hasCard(cards, "3", "K")) {
                                String card = sosyo.getCard(cards, "3", "K");
                                ResetPartnerCard();
                                return card;
                            }
                        } else if (!sosyo.hasColorCard(cards, leadCardColor)) {
                            if (sosyo.hasCard(cards, "3", "K")) {
                                String card = sosyo.getCard(cards, "3", "K");
                                ResetPartnerCard();
                                return card;
                            } else if (sosyo.hasHigherCardThanThis(cards, "N", "9")) {
                                String card = sosyo.getHigherCardThanThis(cards, "N", "9");
                                ResetPartnerCard();
                                return card;
                            } else if (sosyo.hasCard(cards, "5")) {
                                String card = sosyo.getCard(cards, "5");
                                ResetPartnerCard();
                                return card;
                            }
                        }
                    }
                } else if (sosyo.getHighestCard(sosyo.uttarCards, leadCardColor).contains(partnerCard)) {
                    if (leadCardColor.equals("K")) {
                        if (sosyo.hasCard(cards, "3", "K")) {
                            String card = sosyo.getCard(cards, "3", "K");
                            ResetPartnerCard();
                            return card;
                        }
                    } else {
                        if (!sosyo.hasColorCard(cards, leadCardColor)) {
                            if (sosyo.hasCard(cards, "3", "K")) {
                                String card = sosyo.getCard(cards, "3", "K");
                                ResetPartnerCard();
                                return card;
                            } else if (sosyo.hasHigherCardThanThis(cards, "N", "9")) {
                                String card = sosyo.getHigherCardThanThis(cards, "N", "9");
                                ResetPartnerCard();
                                return card;
                            } else if (sosyo.hasCard(cards, "5", "")) {
                                String card = sosyo.getCard(cards, "5", "");
                                ResetPartnerCard();
                                return card;
                            }
                        }

                        if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasCard(cards, "5", leadCardColor)) {
                            String card = sosyo.getCard(cards, "5", leadCardColor);
                            ResetPartnerCard();
                            return card;
                        }
                    }
                }
            }
        }

        // Following suit. This block ends in a chain in which every branch returns, so the code
        // after it runs only when this seat lacks the lead color.
        if (sosyo.hasColorCard(cards, leadCardColor)) {
            // The trick is untrumped or lannetra was led. With a "14" in the trick in the
            // partner_icon color, a bidder-led seat holding the partner_icon card plays it, with
            // K-3 first when lannetra and the lead are both K. Otherwise the seat throws a
            // lead-color card without point value.
            if (!sosyo.isHukumCardInChaal() || leadCardColor.equals(sosyo.lannetraColor)) {
                if (sosyo.hasUttarCardContains("14") && sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equals(leadCardColor)) {
                    if (isPartnerTurn) {
                        if (sosyo.hasCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()))) {
                            if (sosyo.lannetraColor.equals("K") && sosyo.hasCard(cards, "3", "K") && leadCardColor.equals("K")) {
                                String card = sosyo.getCard(cards, "3", "K");
                                ResetPartnerCard();
                                return card;
                            }
                            String card = sosyo.getCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
                            ResetPartnerCard();
                            return card;
                        }
                    }
                    if (sosyo.hasCardOtherThanpointvaluecolor(cards, leadCardColor)) {
                        String card = sosyo.getCardOtherThanpointvaluecolor(cards, leadCardColor);
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.hasCardOtherThanpointvaluenonfiveColor(cards, leadCardColor)) {
                        String card = sosyo.getCardOtherThanpointvaluenonfiveColor(cards, leadCardColor);
                        ResetPartnerCard();
                        return card;
                    }
                } else if (isPartnerTurn) {
                    if (sosyo.hasCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString())) && sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equalsIgnoreCase(leadCardColor)) {
                        if (sosyo.findHighCardInChaalCard().contains(leadCard)) {
                            String card = sosyo.getCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.getCardValue(sosyo.findHighCardInChaalCard()) < sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString()) && sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()).equalsIgnoreCase(leadCardColor)) {
                            String card = sosyo.getCard(cards, String.valueOf(sosyo.getCardValue(sosyo.activity.partner_icon.getTag().toString())), sosyo.getCardColor(sosyo.activity.partner_icon.getTag().toString()));
                            ResetPartnerCard();
                            return card;
                        }
                    }
                }
            }

            if (sosyo.hasUttarCardContains("K-3")) {
                // K-3 is in the trick and lannetra was led. The robot takes it with the ace, its
                // highest card when holding one above 10, or a card above 5, else plays its
                // lowest.
                if (leadCardColor.equals(sosyo.lannetraColor)) {
                    if (sosyo.hasAce(cards, leadCardColor)) {
                        String card = sosyo.getAce(cards, leadCardColor);
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                        String card = sosyo.getHighestCard(cards, leadCardColor);
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "5")) {
                        String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "5");
                        ResetPartnerCard();
                        return card;
                    } else {
                        String card = sosyo.getLowestCards(cards, leadCardColor);
                        if (card.contains("K-3")) {
                            card = sosyo.getHigherCardThanThis(cards, "K", "4");
                            // After K-3 moves to a K card above 4, a resulting 5 moves on to a
                            // card above 6, but only when that card is valued below 10.
                            if (card.contains("5") && sosyo.hasHigherCardThanThis(cards, leadCardColor, "6")) {
                                if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cards, leadCardColor, "6")) < 10)
                                    card = sosyo.getHigherCardThanThis(cards, leadCardColor, "6");
                            }
                        }
                        ResetPartnerCard();
                        return card;
                    }
                }
                // K-3 lies in a trumped trick on a non-lannetra lead; the lannetra-lead case above
                // returns on every path. With a teammate who trumped, the seat plays its highest
                // lead-color card when it holds one above 5, else its lowest with K-3 swapped.
                if (sosyo.hasHukumInChhal()) {
                    if (!sosyo.isPartnerDeclared) {
                        String card = sosyo.getLowestCards(cards, leadCardColor);
                        // Undeclared: a card above 5 first replaces K-3 or a 5, and only if K-3
                        // remains is a card above 4 tried. Example: if the lowest is K-3 and the
                        // card above 5 reported is K-6, K-6 is played.
                        if ((card.contains("K-3") || card.contains("5")) && sosyo.hasHigherCardThanThis(cards, leadCardColor, "5"))
                            card = sosyo.getHigherCardThanThis(cards, leadCardColor, "5");
                        if (card.contains("K-3") && sosyo.hasHigherCardThanThis(cards, leadCardColor, "4"))
                            card = sosyo.getHigherCardThanThis(cards, leadCardColor, "4");
                        ResetPartnerCard();
                        return card;
                    } else if (partnerCard.contains(sosyo.lannetraColor)) {
                        if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                            String card = sosyo.getHighestCard(cards, leadCardColor);
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "5")) {
                            String card = sosyo.getHighestCard(cards, leadCardColor);
                            ResetPartnerCard();
                            return card;
                        } else {
                            String card = sosyo.getLowestCards(cards, leadCardColor);
                            if (card.contains("K-3")) {
                                card = sosyo.getHigherCardThanThis(cards, "K", "4");
                                if (card.contains("5") && sosyo.hasHigherCardThanThis(cards, leadCardColor, "6")) {
                                    if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cards, leadCardColor, "6")) < 10)
                                        card = sosyo.getHigherCardThanThis(cards, leadCardColor, "6");
                                }
                            }
                            ResetPartnerCard();
                            return card;
                        }
                    }
                }
            }
            // Lannetra was led. The robot beats the high card, else feeds when the teammate holds it,
            // else plays low.
            if (leadCardColor.equals(sosyo.lannetraColor)) {
                // With a partner declared, the seat first tries to beat the high card. Failing
                // that, if partnerCard equals the high card, it feeds K-3 on a K lead, else a card
                // above 10, else the 5.
                if (sosyo.isPartnerDeclared && !leadCardColor.equals(sosyo.getCardColor(partnerCard))) {
                    if (sosyo.hasHigherCardThanThis(cards, leadCardColor, sosyo.getCardValue(sosyo.findHighCardInChaalCard()) + "")) {
                        String card = sosyo.getHigherCardThanThis(cards, leadCardColor, sosyo.getCardValue(sosyo.findHighCardInChaalCard()) + "");
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.findHighCardInChaalCard().equals(partnerCard)) {
                        if (leadCardColor.equals("K") && sosyo.hasCard(cards, "3", "K")) {
                            String card = sosyo.getCard(cards, "3", "K");
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasCard(cards, "5", leadCardColor)) {
                            String card = sosyo.getCard(cards, "5", leadCardColor);
                            ResetPartnerCard();
                            return card;
                        }
                    }
                }
                // Otherwise it beats the current high card by value, or plays its lowest
                // lannetra-color card: K-3 becomes a K card above 4, and a 5 becomes a card
                // without point value when one is held.
                if (sosyo.hasHigherCardThanThis(cards, leadCardColor, sosyo.getCardValue(sosyo.findHighCardInChaalCard()) + "")) {
                    String card = sosyo.getHigherCardThanThis(cards, leadCardColor, sosyo.getCardValue(sosyo.findHighCardInChaalCard()) + "");
                    ResetPartnerCard();
                    return card;
                } else {
                    String card = sosyo.getLowestCards(cards, leadCardColor);
                    if (card.contains("K-3")) {
                        card = sosyo.getHigherCardThanThis(cards, "K", "4");
                        ResetPartnerCard();
                        return card;
                    }
                    if (card.contains("5") && sosyo.hasCardOtherThanpointvaluecolor(cards, leadCardColor))
                        card = sosyo.getCardOtherThanpointvaluecolor(cards, leadCardColor);
                    ResetPartnerCard();
                    return card;
                }
            }
            // Non-lannetra lead in a trumped trick with a declared partner. A teammate who trumped
            // is fed the highest lead-color card when one above 10 is held, else the lead-color 5,
            // else the lowest with K-3 swapped. Otherwise the lowest lead-color card is stepped
            // off K-3 and off the 5.
            if (sosyo.hasHukumInChhal()) {
                if (sosyo.isPartnerDeclared) {
                    if (partnerCard.contains(sosyo.lannetraColor)) {
                        if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                            String card = sosyo.getHighestCard(cards, leadCardColor);
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasCard(cards, "5", leadCardColor)) {
                            String card = sosyo.getCard(cards, "5", leadCardColor);
                            ResetPartnerCard();
                            return card;
                        } else {
                            String card = sosyo.getLowestCards(cards, leadCardColor);
                            if (card.contains("K-3")) {
                                card = sosyo.getHigherCardThanThis(cards, "K", "4");
                                ResetPartnerCard();
                                return card;
                            } else {
                                ResetPartnerCard();
                                return card;
                            }
                        }
                    } else {
                        String card = sosyo.getLowestCards(cards, leadCardColor);
                        if (card.contains("K-3") || card.contains("5")) {
                            if (card.contains("K-3")) {
                                if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "4"))
                                    card = sosyo.getHigherCardThanThis(cards, leadCardColor, "4");
                            }
                            if (card.contains("5")) {
                                if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "6")) {
                                    if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cards, leadCardColor, "6")) < 10)
                                        card = sosyo.getHigherCardThanThis(cards, leadCardColor, "6");
                                }
                            }
                        }
                        ResetPartnerCard();
                        return card;
                    }
                }
            } else if (sosyo.isPartnerDeclared) {
                // Untrumped with a declared partner. If the high card contains partnerCard, the
                // seat feeds K-3 when uttarColor is "K" and it holds K-3, else a lead-color card
                // above 10.
                if (sosyo.findHighCardInChaalCard().contains(partnerCard) && !sosyo.hasHukumInChhal()) {
                    if (sosyo.uttarColor.equals("K")) {
                        if (sosyo.hasCard(cards, "3", "K")) {
                            String card = sosyo.getCard(cards, "3", "K");
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                        String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                        ResetPartnerCard();
                        return card;
                    }
                } else if (sosyo.hasHukumInChhal()) {
                    if (!sosyo.findHighCardInChaalCardbyHukum().contains(partnerCard)) {
                        String card = sosyo.getLowestCards(cards, leadCardColor);
                        if (card.contains("K-3") || card.contains("5")) {
                            if (card.contains("K-3")) {
                                if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "4"))
                                    card = sosyo.getHigherCardThanThis(cards, leadCardColor, "4");
                            }
                            if (card.contains("5")) {
                                if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "6")) {
                                    if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cards, leadCardColor, "6")) < 10)
                                        card = sosyo.getHigherCardThanThis(cards, leadCardColor, "6");
                                }
                            }
                        }
                        ResetPartnerCard();
                        return card;
                    }
                    if (sosyo.uttarColor.equals("K")) {
                        if (sosyo.hasCard(cards, "3", "K")) {
                            String card = sosyo.getCard(cards, "3", "K");
                            ResetPartnerCard();
                            return card;
                        } else if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                            String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                            ResetPartnerCard();
                            return card;
                        }
                    } else if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "10")) {
                        String card = sosyo.getHigherCardThanThis(cards, leadCardColor, "10");
                        ResetPartnerCard();
                        return card;
                    }
                }
            }
            if (leadCard.equals(sosyo.lannetraColor) && sosyo.hasHigherCardThanThis(cards, leadCardColor, highCard)) {
                ResetPartnerCard();
                return sosyo.getHigherCardThanThis(cards, leadCardColor, highCard);
            } else if (sosyo.hasHukumInChhal()) {
                String card = sosyo.getLowestCards(cards, leadCardColor);
                if (card.contains("K-3")) {
                    card = sosyo.getHigherCardThanThis(cards, leadCardColor, "4");
                    ResetPartnerCard();
                    return card;
                }
                ResetPartnerCard();
                return card;
            } else if (sosyo.hasHigherCardThanThis(cards, leadCardColor, highCard)) {
                ResetPartnerCard();
                return sosyo.getHigherCardThanThis(cards, leadCardColor, highCard);
            } else if (sosyo.hasCardOtherThanpointvaluecolor(cards, leadCardColor)) {
                String card = sosyo.getCardOtherThanpointvaluecolor(cards, leadCardColor);
                ResetPartnerCard();
                return card;
            } else {
                // When the lowest is K-3, a K card above 4 replaces it if held. Failing that, a
                // lead-color card above 6 replaces it only if valued below 10; otherwise K-3 is
                // played.
                String card = sosyo.getLowestCards(cards, leadCardColor);
                if (card.contains("K-3")) {
                    if (sosyo.hasHigherCardThanThis(cards, "K", "4")) {
                        card = sosyo.getHigherCardThanThis(cards, "K", "4");
                        ResetPartnerCard();
                        return card;
                    }
                    if (sosyo.hasHigherCardThanThis(cards, leadCardColor, "6")) {
                        if (sosyo.getCardValue(sosyo.getHigherCardThanThis(cards, leadCardColor, "6")) < 10)
                            card = sosyo.getHigherCardThanThis(cards, leadCardColor, "6");
                        ResetPartnerCard();
                        return card;
                    }
                }
                ResetPartnerCard();
                return card;
            }
        }
        // From here the seat is void in the lead color. In a trumped trick whose highest lannetra
        // card is exactly partnerCard, it feeds K-3, else a card above 9, else a 5.
        if (sosyo.hasHukumInChhal()) {
            if (sosyo.isPartnerDeclared && partnerCard.contains(sosyo.lannetraColor)) {
                if (sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor).equals(partnerCard)) {
                    if (sosyo.hasCard(cards, "3", "K")) {
                        String card = sosyo.getCard(cards, "3", "K");
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.hasHigherCardThanThis(cards, "N", "9")) {
                        String card = sosyo.getHigherCardThanThis(cards, "N", "9");
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.hasCard(cards, "5")) {
                        String card = sosyo.getCard(cards, "5");
                        ResetPartnerCard();
                        return card;
                    }
                }
            }
        } else if (sosyo.getHighestCard(sosyo.uttarCards, leadCardColor).equals(partnerCard)) {
            String card = sosyo.getSmallestCardFromArray(cards);
            if (card.contains("K-3"))
                card = sosyo.getCardOtherThankalinitidi(cards);
            ResetPartnerCard();
            return card;
        }
        if (!sosyo.hasHukumInChhal()) {
            if (sosyo.getHighestCard(sosyo.uttarCards, leadCardColor).equals(partnerCard) && sosyo.hasCard(cards, "3", "K")) {
                String card = sosyo.getCard(cards, "3", "K");
                ResetPartnerCard();
                return card;
            }
        }


        if (sosyo.hasColorCard(cards, sosyo.lannetraColor)) {
            // Holding lannetra with no point card in the trick, the robot throws its smallest card
            // instead of trumping.
            if (!sosyo.hasUttarCardContains("K-3") && !sosyo.hasUttarCardContains("10") && !sosyo.hasUttarCardContains("11") && !sosyo.hasUttarCardContains("12") && !sosyo.hasUttarCardContains("14") && !sosyo.hasUttarCardContains("13")) {
                String card = sosyo.getSmallestCardFromArray(cards);
                // A smallest card of K-3 gives way to the card from getCardOtherThankalinitidi.
                if (card.contains("K-3"))
                    card = sosyo.getCardOtherThankalinitidi(cards);
                ResetPartnerCard();
                return card;
            }
            if (sosyo.hasHukumInChhal() && sosyo.isPartnerDeclared) {
                // The trick is trumped and the partner is declared. A trumping teammate gets K-3
                // or a high lannetra; otherwise the robot plays low.
                if (partnerCard.contains(sosyo.lannetraColor)) {

                    if (sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor).equals(partnerCard) && sosyo.hasCard(cards, "3", "K")) {
                        String card = sosyo.getCard(cards, "3", "K");
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, "10")) {
                        String card = sosyo.getHighestCard(cards, sosyo.lannetraColor);
                        ResetPartnerCard();
                        return card;
                    } else if (sosyo.hasHigherCardThanThis(cards, "K", "6")) {
                        String card = sosyo.getHigherCardThanThis(cards, "K", "6");
                        ResetPartnerCard();
                        return card;
                    } else {
                        String card = sosyo.getLowestCards(cards, sosyo.lannetraColor);
                        if (card.contains("K-3")) {
                            card = sosyo.getHigherCardThanThis(cards, "K", "4");
                            ResetPartnerCard();
                            return card;
                        } else {
                            ResetPartnerCard();
                            return card;
                        }
                    }
                } else {
                    // An opponent trumped, so the lowest card comes from the one-argument
                    // getLowestCards. K-3 moves to a K card above 4, and a 5 moves to a lannetra
                    // card above 6.
                    String card = sosyo.getLowestCards(cards);
                    if (card.contains("K-3")) {
                        if (sosyo.hasHigherCardThanThis(cards, "K", "4"))
                            card = sosyo.getHigherCardThanThis(cards, "K", "4");
                    }

                    if (card.contains("5")) {
                        if (sosyo.hasHigherCardThanThis(cards, sosyo.lannetraColor, "6"))
                            card = sosyo.getHigherCardThanThis(cards, sosyo.lannetraColor, "6");
                    }

                    ResetPartnerCard();
                    return card;
                }
            }
            // Points in an untrumped trick, or a trumped trick with no partner declared: the
            // smallest card is played, with K-3 swapped for a card above 3, or else for
            // getCardOtherThankalinitidi.
            String card = sosyo.getSmallestCardFromArray(cards);
            if (card.contains("K-3")) {
                if (sosyo.hasHigherCardThanThis(cards, "N", "3")) {
                    card = sosyo.getHigherCardThanThis(cards, "N", "3");
                } else {
                    card = sosyo.getCardOtherThankalinitidi(cards);
                }
            }
            ResetPartnerCard();
            return card;
        } else {
            // No lannetra and void in the lead color. The robot discards its smallest card under the
            // same K-3 rule.
            String card = sosyo.getSmallestCardFromArray(cards);
            if (card.contains("K-3")) {
                if (sosyo.hasHigherCardThanThis(cards, "N", "3")) {
                    card = sosyo.getHigherCardThanThis(cards, "N", "3");
                } else {
                    card = sosyo.getCardOtherThankalinitidi(cards);
                }
            }
            ResetPartnerCard();
            return card;
        }
    }

    /**
     * Sets partnerCard back to "N", the value meaning no teammate card. The handlers call it
     * before they return, so the next getCard starts from "N" apart from what it sets itself.
     */
    private void ResetPartnerCard() {
        partnerCard = "N";
    }
}
