package com.welritia.kalimind;

import java.util.ArrayList;

public class RobotThree {

	private Sosyo sosyo;

	/**
	 * Both start as "N" and are matched against card names with equals and contains. Every rule
	 * below has one copy for partnerCard and one for partnerCard2; change both together.
	 */
	private String partnerCard = "N", partnerCard2 = "N";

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
									&& sosyo.hasCard(cardNames, "K", "3")) {
								String card = sosyo.getCard(cardNames, "K", "3");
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
							if (sosyo.hasCard(cardNames, uttarColor, "5")) {
								String card = sosyo.getCard(cardNames,
										uttarColor, "5");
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
									&& sosyo.hasCard(cardNames, "K", "3")) {
								String card = sosyo.getCard(cardNames, "K", "3");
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
							if (sosyo.hasCard(cardNames, uttarColor, "5")) {
								String card = sosyo.getCard(cardNames,
										uttarColor, "5");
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
						if (sosyo.hasCard(cardNames, uttarColor, "5")) {
							String card = sosyo.getCard(cardNames, uttarColor,
									"5");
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
						if (sosyo.hasCard(cardNames, uttarColor, "5")) {
							String card = sosyo.getCard(cardNames, uttarColor,
									"5");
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
			if (!sosyo.hasUttarCardContains("k-3")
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

}
