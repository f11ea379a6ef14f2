package com.welritia.kalimind;
import com.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Chooses the card for whichever seat's turn it is, from how many seats have already played in the
 * current trick and whether that seat is the highest bidder. Along the way it reorders that seat's
 * team list and records the cards its partners have played in this trick.
 */
public class RobotThree {

    /**
     * Holds the card from this trick played by myTeam.get(1), the first partner. It starts as "N",
     * the same string getCard returns when it has no card to give.
     */
    private String partnerCard = "N";
    /**
     * Holds the card played by myTeam.get(2). It is only assigned when the team has three members,
     * so with a two-member team it keeps its earlier value.
     */
    private String partnerCard2 = "N";

    /**
     * Every path through getCard reads seat indices, hands, trick cards and team lists from here,
     * so it must be set before the first call.
     */
    private Sosyo sosyo;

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
    private ArrayList<Integer> myTeam = new ArrayList<>();

}
