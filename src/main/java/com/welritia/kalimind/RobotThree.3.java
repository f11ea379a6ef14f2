package com.welritia.kalimind;

import java.util.ArrayList;

// Card choice logic of the robot player for the fourth turn.
public class RobotThree {

    /**
     * All table state is read through this reference. It must be set before getOnFourthTurnCard
     * runs, or the first statement throws NullPointerException.
     */
    private Sosyo sosyo;

    /**
     * "N" marks that no partner card is known. Line 22 skips the whole partner block while
     * partnerCard is "N".
     */
    private String partnerCard = "N";
    /**
     * "N" here means no second partner card. Line 47 treats "N" as absent instead of comparing
     * against it.
     */
    private String partnerCard2 = "N";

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

                        if (sosyo.hasCard(list,cardColor,"5")){
                            String myCard = sosyo.getCard(list,cardColor,"5");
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

                        if (sosyo.hasCard(list,cardColor,"5")){
                            String myCard = sosyo.getCard(list,cardColor,"5");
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
                                        String myCard = sosyo.getHigherCardThanThis(list,cardColor,"5");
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
                if (!sosyo.hasUttarCardContains("k-3") && !sosyo.hasUttarCardContains("10") && !sosyo.hasUttarCardContains("11") && !sosyo.hasUttarCardContains("12") && !sosyo.hasUttarCardContains("14") && !sosyo.hasUttarCardContains("13")){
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

}
