/*
 * Chooses the card string that one of five seats plays in a six-seat trick, using the hands and
 * trick state held in a shared Sosyo object. getCard is the only public method. It clears the suit
 * flags and finds the seat's turn number from sosyo.firstSeatIndex. It then ORs the flag arrays of
 * some later seats into the flags, and sometimes randomizes them. Finally it calls one of six
 * private turn methods with that seat's hand. The dispatch gives the play order My, Left, Left2,
 * Top, Right2, Right and back to My. The turn methods are decision trees over Sosyo helpers and
 * read the led suit, lannetraColor, uttarCards and activty6 counters. The second to sixth turn
 * methods also read and clear the static Sosyo.isOpenLannetraRound, which all instances share.
 */
package com.welritia.mindimind;

import com.utils.Logger;

import java.util.ArrayList;

/**
 * The only state is the five flags and the Sosyo reference, and getCard rebuilds the flags on
 * every call. So one instance serves any of the seats getCard handles, one call at a time.
 */
public class RobotThreeDeck {
	/**
	 * Four suit flags for K, L, S and F, plus isKapat, which holds the led suit's flag. getCard
	 * clears all five. The isKapat method ORs per-seat arrays into the four suit flags and copies
	 * the led suit's flag into isKapat. RandomKapat may then overwrite the four. The turn methods
	 * only read these flags. A true suit flag blocks several ace, king, 10 and getOtherMindiCard
	 * choices, and isKapat gates one 10 play in getThirdTurnCard.
	 */
	private boolean isKKapat = false,  isLKapat = false, 
			        isSKapat = false, isFKapat = false,
			        isKapat  = false;	
	/**
	 * Every decision reads hands, seat indexes, the led suit, lannetraColor, played cards and
	 * counters through this reference. The only Sosyo field this class assigns is the static
	 * isOpenLannetraRound.
	 */
	private Sosyo sosyo;

	/**
	 * Package-private, so only code in com.welritia.mindimind can build one. The reference is
	 * stored unchecked, so a null one fails with a NullPointerException at the first seat-index
	 * read in getCard.
	 */
	RobotThreeDeck(Sosyo sosyo)
	{
		this.sosyo = sosyo;
	}
	// Sets every suit flag to the same random value
	private void RandomKapat()
	{
		// getCard calls this after the isKapat merges, so it replaces the flags rather than ORing
		// into them. A flag that a merge set to true can come back false. The isKapat field keeps
		// the value the last merge gave it.
		isLKapat = isKKapat = isSKapat = isFKapat = sosyo.getRandomBoolean();
	}
	/**
	 * Decision for the seat that plays fifth. getCard passes this seat's own hand as cardsArray
	 * and the hand of the seat that plays sixth as cardsArray2. The branches with hasMindiInChaal
	 * use cardsArray2 to ask whether that last seat could still beat the trick's high card. Every
	 * path ends in a return of a Sosyo helper's result.
	 */
	private String getFifthTurnCard(ArrayList<String> cardsArray, ArrayList<String> cardsArray2)
	{
		Logger.Print("IIIIIIIIIII getFourthTurnCard::isOpenLannetraRound "+Sosyo.isOpenLannetraRound);
		
		Logger.Print("dFifth 1");
		// In an open lannetra round the led suit plays no part. The lannetraColor 10 is played if
		// held, else the lowest lannetraColor card. With no lannetraColor card at all, the lowest
		// card in the whole hand is played.
		if(Sosyo.isOpenLannetraRound)
		{
			Logger.Print("dFifth 2");
			// This flag is static and shared by every instance. The first robot that reads it in
			// any of the second to sixth turn methods clears it, so only that one robot takes the
			// open lannetra branch.
			Sosyo.isOpenLannetraRound= false;
			if(sosyo.hasColorCard(cardsArray, sosyo.lannetraColor))
			{
				Logger.Print("dFifth 3");
				if(sosyo.hasValueCard(cardsArray, sosyo.lannetraColor, "10"))
				{
					Logger.Print("dFifth 4");
					return sosyo.getValueCard(cardsArray, sosyo.lannetraColor, "10");
				}
				Logger.Print("dFifth 5");
				return sosyo.getLowestCards(cardsArray, sosyo.lannetraColor);
			}
			else
			{
				Logger.Print("dFifth 6");
				// getLowestCards without a suit searches the whole hand. If the lowest card
				// contains "10" and hasHigherCardThanThis with "N" and "10" finds a card, that
				// card is played instead. Example: the lowest is a 10 and a 12 of another suit is
				// held, so the card that getHigherCardThanThis returns is played.
				String cards = sosyo.getLowestCards(cardsArray);

				if(cards.contains("10"))
				{
					Logger.Print("dFifth 7");
					if(sosyo.hasHigherCardThanThis(cardsArray, "N", "10"))
					{
						Logger.Print("dFifth 8");
						return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
					}
					Logger.Print("dFifth 9");
					return cards;
				}	
				Logger.Print("dFifth 10");
				return cards;
			}
		}
		else
		{
			Logger.Print("dFifth 11");
			
			// The seat can follow the led suit. The branches split first on isBigCard, then on
			// hasMindiInChaal and isHukumCardInChaal.
			if(sosyo.hasColorCard(cardsArray, sosyo.currentColor))
			{
				Logger.Print("dFifth 12");
				if(sosyo.isBigCard())
				{
					Logger.Print("dFifth 13");
					if(sosyo.hasMindiInChaal())
					{
						Logger.Print("dFifth 14");
						// With an isHukumCardInChaal card in the trick, the test is whether the
						// sixth seat holds a lannetraColor card above findHighCardInChaal. If it
						// does, this seat plays its lowest led-suit card. If not, it plays its
						// led-suit 10 when held.
						if(sosyo.isHukumCardInChaal())
						{
							if(sosyo.hasHigherCardThanThis(cardsArray2, sosyo.lannetraColor, sosyo.findHighCardInChaal()+""))
							{
								// A recurring pattern: take the lowest led-suit card, and if its
								// string contains "10", play a led-suit card above "11" when one
								// exists. Example: led-suit cards 10 and 13. The lowest is the 10
								// and a card above 11 exists, so the 13 is returned.
								String cards = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
								if(cards.contains("10"))
								{
									if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, "11"))
									{
										return sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, "11");
									}
									else
									{
										return cards;
									}
								}
								return cards;
							}
							else
							{
								// Here the sixth seat cannot beat the high card. The led-suit 10
								// is checked first, and only without it does the lowest-card rule
								// with the "10" swap apply.
								if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "10"))
								{
									return sosyo.getValueCard(cardsArray, sosyo.currentColor, "10");
								}
								String cards = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
								if(cards.contains("10"))
								{
									if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, "11"))
									{
										return sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, "11");
									}
									else
									{
										return cards;
									}
								}
								return cards;
							}
						}
						else
						{
							// The same decision without an isHukumCardInChaal card, except that
							// the sixth seat's led-suit cards are compared against
							// findHighCardInChaal.
							if(sosyo.hasHigherCardThanThis(cardsArray2, sosyo.currentColor, sosyo.findHighCardInChaal()+""))
							{
								String cards = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
								if(cards.contains("10"))
								{
									if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, "11"))		
									{
										return sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, "11");
									}
									else
									{
										return cards;
									}
								}
								return cards;
							}
							else
							{
								if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "10"))
								{
									return sosyo.getValueCard(cardsArray, sosyo.currentColor, "10");
								}
								
								String cards = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
								if(cards.contains("10"))
								{
									if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, "11"))
									{
										return sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, "11");
									}
									else
									{
										return cards;
									}
								}
								return cards;
								
							}
						}
					}
					else
					{
						
						
						// No hasMindiInChaal card yet. When uttarCards holds the led suit's ace,
						// each suit case may play the led-suit 10. A failed test only breaks out
						// of the switch, so the lannetraColor and highest-card checks below still
						// run.
						if(sosyo.hasAce(sosyo.uttarCards, sosyo.currentColor))
						{
							switch (sosyo.currentColor) 
							{
							// The 10 is played when any of three tests holds: this seat holds the
							// "S" ace and AceCPlayed is 2, or isAllowTothrowAce allows it, or
							// AceCPlayed is 3 and isSKapat is false. The "S" case reads the
							// C-named counters, while the other three suits read counters named
							// after their own letter.
							case "S":
								Logger.Print("dFifth 120");
 						                                          if( (sosyo.hasAce(cardsArray, "S") && sosyo.activty6.AceCPlayed == 2)
								 	             || (sosyo.isAllowTothrowAce("S", cardsArray)) 
								 	             || ((sosyo.activty6.AceCPlayed == 3)&&(!isSKapat)))
									{
								 		Logger.Print("dFifth 121");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "10"))
										{
									
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "10");
										}
									}
								
								break;
							// Same three-way test as "S", using AceLPlayed and isLKapat.
							case "L":
								Logger.Print("dFifth 117");
								 if( ( (sosyo.hasAce(cardsArray, "L") && sosyo.activty6.AceLPlayed == 2)
		                                 || (sosyo.isAllowTothrowAce("L", cardsArray)) ) || (((sosyo.activty6.AceLPlayed == 3)) && (!isLKapat)))
								    {
									 Logger.Print("dFifth 118");
									if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "10"))
									{
										
										return sosyo.getValueCard(cardsArray, sosyo.currentColor, "10");
									}
								}
								break;
							// Same three-way test, using AceKPlayed and isKKapat.
							case "K":
								Logger.Print("dFifth 115");
								if( ((sosyo.hasAce(cardsArray, "K") && sosyo.activty6.AceKPlayed == 2)
		                              || (sosyo.isAllowTothrowAce("K", cardsArray)) ) || ((sosyo.activty6.AceKPlayed == 3) && (!isKKapat)) )
								{
									Logger.Print("dFifth 116");
									if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "10"))
									{
										return sosyo.getValueCard(cardsArray, sosyo.currentColor, "10");
									}
								}
							
								break;
							// Same three-way test, using AceFPlayed and isFKapat.
							case "F":
								Logger.Print("dFifth 123");
								if( (sosyo.hasAce(cardsArray, "F") && sosyo.activty6.AceFPlayed == 2)
		                           || (sosyo.isAllowTothrowAce("F", cardsArray)) || ( (sosyo.activty6.AceFPlayed == 3) && (!isFKapat)))
								{
									Logger.Print("dFifth 124");
									if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "10"))
									{
									
										return sosyo.getValueCard(cardsArray, sosyo.currentColor, "10");
									}
								}
								
								
								break;
							}
							
						}
						
						// Reads entries 0 and 2 of uttarCards, so uttarCards must hold at least
						// three cards here or ArrayList.get throws IndexOutOfBoundsException. If
						// either entry is of lannetraColor, the led-suit 10 is played when held.
						if(sosyo.getCardColor(sosyo.uttarCards.get(0)).equals(sosyo.lannetraColor) 
						   ||	sosyo.getCardColor(sosyo.uttarCards.get(2)).equals(sosyo.lannetraColor) )
						{
							
							if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "10"))
							{
								return sosyo.getValueCard(cardsArray, sosyo.currentColor, "10");
							}
						}
						
						Logger.Print("dFifth 44");
						// This applies when entry 0 or entry 2 is the trick's highest card by
						// getHighestCardInChal, and this seat can beat findHighCardInChaal in the
						// led suit. playCard starts as that beating card. The inner branches then
						// compare its value with the value of whichever entry is the highest.
						if( (sosyo.uttarCards.get((0)).equals(sosyo.getHighestCardInChal(sosyo.uttarCards))) ||
								(sosyo.uttarCards.get((2)).equals(sosyo.getHighestCardInChal(sosyo.uttarCards))))
						{
							if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, String.valueOf(sosyo.findHighCardInChaal())))
							{
								Logger.Print("dFifth 45");
								String playCard = sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, String.valueOf(sosyo.findHighCardInChaal()));
								Logger.Print("dFifth 46");
								if( sosyo.uttarCards.get((0)).equals(sosyo.getHighestCardInChal(sosyo.uttarCards)))
								{
									Logger.Print("dFifth 47");
									// If the values are equal, the beating card is dropped for the
									// lowest led-suit card, still swapping a "10" for a card above
									// "11" when one is held. Otherwise the beating card is
									// returned.
									if(sosyo.getCardValue(playCard) == sosyo.getCardValue(sosyo.uttarCards.get((0))))
									{
										Logger.Print("dFifth 49");
										playCard = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
										if(playCard.contains("10"))
										{
											Logger.Print("dFifth 50");
											if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, "11"))
											{
												Logger.Print("dFifth 51");
												return sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, "11");
											}
											Logger.Print("dFifth 52");
											return playCard;
										}	
										Logger.Print("dFifth 53");
										return playCard;
									}
									else
									{
										Logger.Print("dFifth 48");
										return playCard;
									}	
								}
								else if( sosyo.uttarCards.get((2)).equals(sosyo.getHighestCardInChal(sosyo.uttarCards)))
								{
									Logger.Print("dFifth 54");
									// The entry 2 case adds one rule. When the card above "11"
									// contains "14", isAllowTothrowAce decides: if it is true, the
									// lowest card, whose string contains "10", is returned; if
									// false, that "14" card is returned.
									if(sosyo.getCardValue(playCard) == sosyo.getCardValue(sosyo.uttarCards.get((2))))
									{
										playCard = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
										Logger.Print("dFifth 56");
										if(playCard.contains("10"))
										{
											Logger.Print("dFifth 57");
											if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, "11"))
											{
												Logger.Print("dFifth 58");
												if(sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, "11").contains("14"))
												{
													if( sosyo.isAllowTothrowAce( sosyo.currentColor, cardsArray) )
													{
														return playCard;
													}
													else
													{
														return sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, "11");
													}
												}
												else
												{
													return sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, "11");
												}
											}
											Logger.Print("dFifth 59");
											return playCard;
										}	
										Logger.Print("dFifth 60");
										return playCard;
									}
									else
									{
										Logger.Print("dFifth 55");
										return playCard;
									}	
								}
								Logger.Print("dFifth 61");
								return playCard;
							}	
						}
						
						// Reached when no earlier rule returned. The led-suit 10 is played if
						// held, else the lowest led-suit card with the usual "10" swap.
						Logger.Print("dFifth 62");
						if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "10"))
						{
							return sosyo.getValueCard(cardsArray, sosyo.currentColor, "10");
						}
						String cards = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
						if(cards.contains("10"))
						{
							Logger.Print("dFifth 63");
							if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, "11"))
							{
								Logger.Print("dFifth 64");
								return sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, "11");
							}
							Logger.Print("dFifth 65");
							return cards;
						}	
						Logger.Print("dFifth 66");
						return cards;
					}	
				}
				else
				{
					// Not isBigCard. The seat beats findHighCardInChaal in the led suit only when
					// the trick has no isHukumCardInChaal card, or the led suit is lannetraColor
					// itself. If the beating card contains "10" and a card above "11" is held,
					// that higher card is played instead.
					Logger.Print("dFifth 67");
					if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, String.valueOf(sosyo.findHighCardInChaal())) &&
							(!sosyo.isHukumCardInChaal() || sosyo.currentColor.equals(sosyo.lannetraColor)))
					{
						Logger.Print("dFifth 68");
						String cards = sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, String.valueOf(sosyo.findHighCardInChaal()));
						if(cards.contains("10"))
						{
							Logger.Print("dFifth 70");
							if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, "11"))
							{
								Logger.Print("dFifth 71");
								return sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, "11");
							}
							Logger.Print("dFifth 72");
							return  cards;
						}
						return  cards;
					}
					else
					{
						// The seat cannot, or by the test above will not, beat the high card, so
						// it plays the lowest led-suit card with the "10" swap.
						String cards = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
						Logger.Print("dFifth 69");
						if(cards.contains("10"))
						{
							Logger.Print("dFifth 70");
							if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, "11"))
							{
								Logger.Print("dFifth 71");
								return sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, "11");
							}
							Logger.Print("dFifth 72");
							return  cards;
						}
						Logger.Print("dFifth 73");
						return  cards;
					}
				}
			}
			else
			{
				Logger.Print("dFifth 74");
				// With lannetraColor "N" and no led-suit card, the suit with the most cards in hand
				// is chosen. Its "10" is played if held, otherwise its lowest card.
				if(sosyo.lannetraColor.equals("N"))
				{
					String color = sosyo.getMaxCardOfSameColor( cardsArray);
					if( sosyo.hasValueCard(cardsArray, color, "10"))
					{
						Logger.Print("TTTTTTTT 31");
						return sosyo.getValueCard( cardsArray, color, "10");
					}
					else
					{
						Logger.Print("TTTTTTTT 32");
						return sosyo.getLowestCards(cardsArray, color);
					}
				
				}
				// Void in the led suit but holding lannetraColor, and lannetraColor is not "N".
				if(sosyo.hasColorCard(cardsArray, sosyo.lannetraColor))
				{
					Logger.Print("dFifth 75");
					// With isHukumCardInChaal, hasMindiInChaal and isBigCard all true, the seat
					// keeps its lannetraColor cards. It plays getOtherMindiCard if one exists,
					// else its lowest non-lannetraColor card.
					if(sosyo.isHukumCardInChaal())
					{
						Logger.Print("dFifth 76");
						if(sosyo.hasMindiInChaal())
						{
							Logger.Print("dFifth 77");
							if(sosyo.isBigCard())
							{
								if(sosyo.hasOtherMindiCard(cardsArray))
								{
									return sosyo.getOtherMindiCard(cardsArray);
								}
								else
								{
									return sosyo.getLowestCardOtherThanLannetra(cardsArray, sosyo.lannetraColor);
								}
								
								
							}
							else
							{
								// Not big: the seat tries to beat the highest lannetraColor card
								// in uttarCards, compared by getCardValue. Failing that, it plays
								// the lowest card in the hand, and a "10" there is traded for the
								// card getHigherCardThanThis gives with "N" and "10".
								String cards = sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor);
								if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.lannetraColor, sosyo.getCardValue(cards)+""))
								{
									Logger.Print("dFifth 78");
									return sosyo.getHigherCardThanThis(cardsArray, sosyo.lannetraColor, sosyo.getCardValue(cards)+"");
								}
								else
								{
									Logger.Print("dFifth 79");
									cards = sosyo.getLowestCards(cardsArray);
									if(cards.contains("10"))
									{
										Logger.Print("dFifth 80");
										return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
									}
									Logger.Print("dFifth 81");
									return cards;
								}	
							}
						}
						else
						{
							Logger.Print("dFifth 82");
							// isHukumCardInChaal without hasMindiInChaal: the lowest card in the
							// hand, with a "10" traded the same way.
							String cards = sosyo.getLowestCards(cardsArray);
							if(cards.contains("10"))
							{
								Logger.Print("dFifth 83");
								return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
							}
							Logger.Print("dFifth 84");
							return cards;
						}
					}
					else
					{
						// No isHukumCardInChaal card in the trick: the lannetraColor 10 goes
						// first, else the lowest lannetraColor card.
						Logger.Print("dFifth 85");
						if(sosyo.hasValueCard(cardsArray, sosyo.lannetraColor, "10"))
						{
							Logger.Print("dFifth 86");
							return sosyo.getValueCard(cardsArray, sosyo.lannetraColor, "10");
						}
						else
						{
							Logger.Print("dFifth 87");
							if(sosyo.hasColorCard(cardsArray,sosyo.lannetraColor))
							{
								Logger.Print("dFifth 88");
								return sosyo.getLowestCards(cardsArray, sosyo.lannetraColor);
							}
							Logger.Print("dFifth 89");
							String cards = sosyo.getLowestCards(cardsArray);
							if(cards.contains("10"))
							{
								Logger.Print("dFifth 90");
								return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
							}
							Logger.Print("dFifth 91");
							return cards;
						}
					}
					
				}
				else
				{
					// Void in both the led suit and lannetraColor.
					String cards = sosyo.getLowestCards(cardsArray);
					Logger.Print("dFifth 92");
					if(sosyo.isBigCard())
					{
						// With isBigCard true, only the led suit's flag is tested, and only a
						// false flag lets getOtherMindiCard be played. Example: led suit "K" with
						// isKKapat true. The "K" test fails, and the later else-if tests fail on
						// the suit letter, so play drops to the lowest-card rule below.
						if(sosyo.currentColor.equals("K") && !isKKapat)
						{
							if(sosyo.hasOtherMindiCard(cardsArray))
							{
								return sosyo.getOtherMindiCard(cardsArray);
							}
						}
						else if(sosyo.currentColor.equals("S") && !isSKapat)
						{
							if(sosyo.hasOtherMindiCard(cardsArray))
							{
								return sosyo.getOtherMindiCard(cardsArray);
							}
						}
						else if(sosyo.currentColor.equals("F") && !isFKapat)
						{
							if(sosyo.hasOtherMindiCard(cardsArray))
							{
								return sosyo.getOtherMindiCard(cardsArray);
							}
						}
						else if(sosyo.currentColor.equals("L") && !isLKapat)
						{
							if(sosyo.hasOtherMindiCard(cardsArray))
							{
								return sosyo.getOtherMindiCard(cardsArray);
							}
						}
					}
					
					cards = sosyo.getLowestCards(cardsArray);
					if(cards.contains("10"))
					{
						Logger.Print("dFifth 93");
						if(sosyo.hasHigherCardThanThis(cardsArray, "N", "10"))
						{
							Logger.Print("dFifth 94");
							return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
						}
						Logger.Print("dFifth 95");
						return cards;
					}
					Logger.Print("dFifth 96");
					return cards;
				}
			}
		}
	}
	
	/**
	 * Leading card. With lannetraColor "N", an ace is led when held. Otherwise the lowest card is
	 * led, skipping one containing "10" whenever another card exists.
	 */
	private String getFirstTurnCard(ArrayList<String> cardsArray)
	{
		
		if(sosyo.lannetraColor.equals("N"))
		{
			
			if(sosyo.hasAce(cardsArray))
			{
				Logger.Print("FFFFFFFFFFFFF 1");
				return sosyo.getAce(cardsArray);
			}
			else
			{
				String cards = sosyo.getLowestCards(cardsArray);
				if(cards.contains("10"))
				{
					if(sosyo.hasCardOtherThanMindi(cardsArray))
					{
						Logger.Print("FFFFFFFFFFFFF 2");
						return sosyo.getCardOtherThanMindi( cardsArray);
					}
					Logger.Print("FFFFFFFFFFFFF 3");
					return cards;
				}
				Logger.Print("FFFFFFFFFFFFF 4");
				return cards;
				
			}	
		}
		else
		{
			// Leading with lannetraColor not "N", from cards outside lannetraColor when any are
			// held. getCard calls no flag merge before this method, so all four suit flags are
			// still false from its reset. The flag tests below therefore always pass, and the
			// choice rests on hasAce or hasValueCard and on the activty6 counters.
			if(sosyo.hasOtherThanColor(cardsArray, sosyo.lannetraColor))
			{
				String cards =sosyo.getLowestCardOtherThanLannetra(cardsArray, sosyo.lannetraColor);
				// The switches read sosyo.currentColor as Sosyo holds it when this seat leads. An
				// ace of that suit is led when held and its counter is 2, and "S" again reads
				// AceCPlayed. The "K" case calls getValueCard with "14" without the hasValueCard
				// check the other cases make, and relies on hasAce instead.
				switch (sosyo.currentColor) 
				{
				case "S":
					if( (sosyo.hasAce(cardsArray, "S") && sosyo.activty6.AceCPlayed == 2) && (isSKapat==false))
					{
						if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "14"))
						{
							Logger.Print("TTTTTTTT 6");
							return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
						}
					}
					break;
				case "L":
					if( (sosyo.hasAce(cardsArray, "L") && sosyo.activty6.AceLPlayed == 2) && (isLKapat==false))
					{
						if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "14"))
						{
							Logger.Print("TTTTTTTT 6");
							return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
						}
					}
					break;
				case "K":
					{
						if( (sosyo.hasAce(cardsArray, "K") && sosyo.activty6.AceKPlayed == 2) 
							&& (isKKapat==false))
						{
							Logger.Print("TTTTTTTT 6");
							return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
						}
					}
					break;
				case "F":
					if( (sosyo.hasAce(cardsArray, "F") && sosyo.activty6.AceFPlayed == 2) && (isFKapat==false))
					{
						if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "14"))
						{
							Logger.Print("TTTTTTTT 6");
							return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
						}
					}
					break;
				}	
				
				// Same rule for kings: a held king of the current suit is led when its King
				// counter is 2. The "13" card is checked twice, once in the outer test and again
				// before getValueCard.
				switch (sosyo.currentColor) 
				{
				case "S":
					if( (sosyo.hasValueCard(cardsArray, "S", "13") && sosyo.activty6.KingCPlayed == 2) && (isSKapat==false))
					{
						if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
						{
							Logger.Print("TTTTTTTT 6");
							return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
						}
					}
					
					break;
				case "L":
					if( (sosyo.hasValueCard(cardsArray, "L", "13") && sosyo.activty6.KingLPlayed == 2) && (isLKapat==false))
					{
						if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
						{
							Logger.Print("TTTTTTTT 6");
							return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
						}
					}
				
					break;
				case "K":
					{
						if( (sosyo.hasValueCard(cardsArray, "K", "13") && sosyo.activty6.KingKPlayed == 2)
								&& (isKKapat==false))
						{
							if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
							{
								Logger.Print("TTTTTTTT 6");
								return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
							}
						}
					}
				
					break;
				case "F":
					if( (sosyo.hasValueCard(cardsArray, "F", "13") && sosyo.activty6.KingFPlayed == 2) 
							&& (isFKapat == false) )
					{
						if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
						{
							Logger.Print("TTTTTTTT 6");
							return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
						}
					}
					
					break;	
				}	
		
		
				// No ace or king rule fired, so the lowest non-lannetraColor card is led. If it
				// contains "10", getHigherThanMindi for lannetraColor is tried first, and
				// getCardOtherThanMindi is the fallback.
				if(cards.contains("10"))
				{
					if(sosyo.hasHigherThanMindi(cardsArray, sosyo.lannetraColor))
					{
						Logger.Print("FFFFFFFFFFFFF 5");
						return sosyo.getHigherThanMindi( cardsArray, sosyo.lannetraColor);
					}			
					Logger.Print("FFFFFFFFFFFFF 6");
					return sosyo.getCardOtherThanMindi(cardsArray);
				}
				Logger.Print("FFFFFFFFFFFFF 7");
				return cards;
			}
			else
			{
				// Only lannetraColor cards are held. The lowest of them is led, with a "10"
				// swapped for a lannetraColor card above "11" when one exists.
				String cards =sosyo.getLowestCards(cardsArray, sosyo.lannetraColor);
				if(cards.contains("10"))
				{
					if(sosyo.hasHigherCardThanThis( cardsArray, sosyo.lannetraColor, "11"))
					{
						Logger.Print("FFFFFFFFFFFFF 8");
						return sosyo.getHigherCardThanThis( cardsArray, sosyo.lannetraColor, "11");
					}		
					Logger.Print("FFFFFFFFFFFFF 9");
					return cards;
				}
				Logger.Print("FFFFFFFFFFFFF 10");
				return cards;
			}
			
		}
									
	}
	
	
	
	/**
	 * Decision for the seat playing fourth, with two seats still to play. Before this call getCard
	 * has ORed in the next seat's flags. It randomizes them with RandomKapat when the last seat's
	 * array marks the led suit.
	 */
	private String getFourthTurnCard(ArrayList<String> cardsArray)
	{
		Logger.Print("IIIIIIIIIII getFourthTurnCard::isOpenLannetraRound "+Sosyo.isOpenLannetraRound);
		// The open lannetra round handling matches the fifth-turn method, and this method clears
		// the same static flag.
		if(Sosyo.isOpenLannetraRound)
		{
			Sosyo.isOpenLannetraRound= false;
			if(sosyo.hasColorCard(cardsArray, sosyo.lannetraColor))
			{
				if(sosyo.hasValueCard(cardsArray, sosyo.lannetraColor, "10"))
				{
					Logger.Print("dFFFFFOUTH 1");
					return sosyo.getValueCard(cardsArray, sosyo.lannetraColor, "10");
				}
				else
				{
					Logger.Print("dFFFFFOUTH 2");
					return sosyo.getLowestCards(cardsArray, sosyo.lannetraColor);
				}
			}
			else
			{
				String cards = sosyo.getLowestCards(cardsArray);
				Logger.Print("dFFFFFOUTH D 2");
				if(cards.contains("10"))
				{
					Logger.Print("dFFFFFOUTH DD 2");
					if(sosyo.hasHigherCardThanThis(cardsArray, "N", "10"))
					{
						Logger.Print("dFFFFFOUTH 3");
						return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
					}
					 Logger.Print("dFFFFFOUTH 4");
					 return cards;
				}
				 Logger.Print("dFFFFFOUTH 5");
				 return cards;
			}
		}
		else
		{
			Logger.Print("dFFFFFOUTH 6");
			// The seat can follow the led suit. isBigCard splits the branches first, then
			// hasMindiInChaal.
			if(sosyo.hasColorCard(cardsArray, sosyo.currentColor))
			{
				Logger.Print("dFFFFFOUTH 7");
				if(sosyo.isBigCard())
				{
					Logger.Print("dFFFFFOUTH 8");
					Logger.Print("CCCCCCCCCCCCCC44444444444 111111111111:: MY CARD IS BIG");
					
					if(sosyo.hasMindiInChaal())
					{
						Logger.Print("dFFFFFOUTH 9");
						// uttarColor here is the Sosyo field. With an isHukumCardInChaal card, and
						// that field different from the led suit, getHigherThanMindi is kept only
						// when it is not below findHighCardInChaal. Example: high card 13 and
						// getHigherThanMindi value 11. Since 11 < 13, the lowest led-suit card is
						// returned.
						if(sosyo.isHukumCardInChaal() && (!sosyo.uttarColor.equals(sosyo.currentColor)) )
						{
							Logger.Print("dFFFFFOUTH 37");
							String cards = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
							if(sosyo.hasHigherThanMindi(cardsArray,sosyo.currentColor))
							{
								Logger.Print("dFFFFFOUTH 38");
								cards = sosyo.getHigherThanMindi(cardsArray,sosyo.currentColor);
								if(sosyo.getCardValue(cards) < sosyo.findHighCardInChaal())
								{
									return sosyo.getLowestCards(cardsArray, sosyo.currentColor);
								}
							}
							Logger.Print("dFFFFFOUTH 39");
							return cards;
							
							 
						}
						else
						{
							Logger.Print("dFFFFFOUTH 10");
							// Otherwise the led suit's ace is played when four things hold: this
							// seat can beat findHighCardInChaal, it holds the ace, the ace counter
							// is 2 and the suit flag is false. "S" uses AceCPlayed, and the "K"
							// case skips the hasValueCard check before getValueCard.
							if(sosyo.currentColor.equals("K"))
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "K", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dFFFFFOUTH 11");
									if( (sosyo.hasAce(cardsArray, "K") && sosyo.activty6.AceKPlayed == 2) 
											&& (isKKapat==false))
									{
										Logger.Print("dFFFFFOUTH 12");
										return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
									}
								}
								
							}
							else if(sosyo.currentColor.equals("L"))
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "L", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dFFFFFOUTH 13");
									if( (sosyo.hasAce(cardsArray, "L") && sosyo.activty6.AceLPlayed == 2) 
											&& (isLKapat==false))
									{
										Logger.Print("dFFFFFOUTH 14");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "14"))
										{
											Logger.Print("dFFFFFOUTH 15");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
										}
									}
									
								}
							}
							else if(sosyo.currentColor.equals("S"))
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "S", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dFFFFFOUTH 16");
									if( (sosyo.hasAce(cardsArray, "S") && sosyo.activty6.AceCPlayed == 2) 
											&& (isSKapat==false))
									{
										Logger.Print("dFFFFFOUTH 17");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "14"))
										{
											Logger.Print("dFFFFFOUTH 18");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
										}
									}
									
								}
							}
							else if(sosyo.currentColor.equals("F"))
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "F", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dFFFFFOUTH 19");
									if( (sosyo.hasAce(cardsArray, "F") && sosyo.activty6.AceFPlayed == 2)
											&& (isFKapat==false))
									{
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "14"))
										{
											Logger.Print("dFFFFFOUTH 20");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
										}
									}
								}	
							}
							
						
							// Then the king, under the same conditions with the King counters and
							// the suit flag.
							if(sosyo.currentColor.equals("K"))
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "K", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dFFFFFOUTH 21");
									if( (sosyo.hasValueCard(cardsArray, "K", "13") && sosyo.activty6.KingKPlayed == 2) 
											&& (isKKapat == false))
									{
										Logger.Print("dFFFFFOUTH 22d");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
										{
											Logger.Print("dFFFFFOUTH 22");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
										}
									}
								}
							}
							else if(sosyo.currentColor.equals("L"))
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "L", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dFFFFFOUTH 23");
									if( (sosyo.hasValueCard(cardsArray, "L", "13") && sosyo.activty6.KingLPlayed == 2) 
											&& (isLKapat == false) )
									{
										Logger.Print("dFFFFFOUTH 24");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
										{
											Logger.Print("dFFFFFOUTH 25");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
										}
									}
									
								}
							}
							else if(sosyo.currentColor.equals("S"))
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "S", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dFFFFFOUTH 26");
									if( (sosyo.hasValueCard(cardsArray, "S", "13") && sosyo.activty6.KingCPlayed == 2) 
											&& (isSKapat==false))
									{
										Logger.Print("dFFFFFOUTH 27");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
										{
											Logger.Print("dFFFFFOUTH 28");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
										}
									}
								}	
							}
							else if(sosyo.currentColor.equals("F"))
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "F", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dFFFFFOUTH 29");
									if( (sosyo.hasValueCard(cardsArray, "F", "13") && sosyo.activty6.KingFPlayed == 2) 
											&& (isFKapat==false))
									{
										Logger.Print("dFFFFFOUTH 30");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
										{
											Logger.Print("dFFFFFOUTH 31");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
										}
									}
								}	
							}
							Logger.Print("dFFFFFOUTH 32");
							// Last resort on the highest led-suit card. If it is below
							// findHighCardInChaal it is held back and the lowest is played.
							// Otherwise it is returned whatever its value. Example: highest 13
							// against high card 11, so the 13 is returned.
							String cards = sosyo.getHighestCard(cardsArray, sosyo.currentColor);
							if(sosyo.getCardValue(cards) < sosyo.findHighCardInChaal())
							{
								return sosyo.getLowestCards(cardsArray, sosyo.currentColor);
							}
							else if(sosyo.getCardValue(cards) < 12)
							{
								Logger.Print("dFFFFFOUTH 36");
								return cards;
							}
							else
							{
								Logger.Print("dFFFFFOUTH 33");
								if(sosyo.getCardValue(cards) < 10)
								{
									Logger.Print("dFFFFFOUTH 34");
									return sosyo.getLowestCards(cardsArray, sosyo.currentColor);
								}
								Logger.Print("dFFFFFOUTH 35");
								return cards;
							}
							
						}	
					}
					else
					{
						// No hasMindiInChaal card: the lowest led-suit card, with a "10" swapped
						// for getHigherThanMindi when hasHigherThanMindi finds one.
						Logger.Print("dFFFFFOUTH 40");
						String cards = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
						if(cards.contains("10"))
						{
							Logger.Print("dFFFFFOUTH 41 ");
							if(sosyo.hasHigherThanMindi(cardsArray,sosyo.currentColor))
							{
								Logger.Print("dFFFFFOUTH 41 4");
								return sosyo.getHigherThanMindi(cardsArray, sosyo.currentColor);
							}
							Logger.Print("dFFFFFOUTH 41 5");
							return cards;
						}
						Logger.Print("dFFFFFOUTH 42");
						return cards;
							
					}	
				}
				else
				{
					Logger.Print("CCCCCCCCCCCCCC44444444444 1111111111:: MY CARD IS SMALL");
					Logger.Print("dFFFFFOUTH 43");
					// Small card with lannetraColor "N": the seat tries to beat
					// findHighCardInChaal in the led suit.
					if(sosyo.lannetraColor.equals("N"))
					{
						
						Logger.Print("dFFFFFOUTH 44");
						// With isMindiCardInChaal, a beating card that contains "10" is swapped
						// for getHigherThanMindi when available, and the fallback is the lowest
						// card with the same swap. In the branch without it, the beating card is
						// returned unchanged.
						if(sosyo.isMindiCardInChaal())
						{
							Logger.Print("dFFFFFOUTH 45");
							if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, sosyo.findHighCardInChaal()+""))
							{
								Logger.Print("dFFFFFOUTH 46");
								String cards = sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, sosyo.findHighCardInChaal()+"");
								if(cards.contains("10"))
								{
									Logger.Print("dFFFFFOUTH 48");
									if(sosyo.hasHigherThanMindi(cardsArray, sosyo.currentColor))
									{
										Logger.Print("dFFFFFOUTH 49");
										return sosyo.getHigherThanMindi(cardsArray, sosyo.currentColor);
									}
									Logger.Print("dFFFFFOUTH 50");
									return cards;
								}
								return cards;
							}
							else
							{
								Logger.Print("dFFFFFOUTH 47");
								String cards = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
								if(cards.contains("10"))
								{
									Logger.Print("dFFFFFOUTH 48");
									if(sosyo.hasHigherThanMindi(cardsArray, sosyo.currentColor))
									{
										Logger.Print("dFFFFFOUTH 49");
										return sosyo.getHigherThanMindi(cardsArray, sosyo.currentColor);
									}
									Logger.Print("dFFFFFOUTH 50");
									return cards;
								}
								Logger.Print("dFFFFFOUTH 51");
								return cards;
							}
						}
						else
						{
							if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, sosyo.findHighCardInChaal()+""))
							{
								String cards = sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, sosyo.findHighCardInChaal()+"");
								return cards;
							}	
							Logger.Print("dFFFFFOUTH 52");
							String cards = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
							if(cards.contains("10"))
							{
								Logger.Print("dFFFFFOUTH 53");
								if(sosyo.hasHigherThanMindi(cardsArray, sosyo.currentColor))
								{
									Logger.Print("dFFFFFOUTH 54");
									return sosyo.getHigherThanMindi(cardsArray, sosyo.currentColor);
								}
								Logger.Print("dFFFFFOUTH 55");
								return cards;
							}
							Logger.Print("dFFFFFOUTH 56");
							return cards;
							
						}	
					}
					else
					{
						
						Logger.Print("dFFFFFOUTH 57");
						// lannetraColor is not "N". An isHukumCardInChaal card with a led suit
						// other than lannetraColor makes the seat play its lowest led-suit card,
						// swapping a "10" for a card above "11". When the led suit is
						// lannetraColor, this test falls through.
						if(sosyo.isHukumCardInChaal())
						{
							if(sosyo.currentColor.equals(sosyo.lannetraColor)==false)
							{
								Logger.Print("dFFFFFOUTH 58");
								String cards = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
								if(cards.contains("10"))
								{
									Logger.Print("dFFFFFOUTH 59");
									if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, "11"))
									{
										Logger.Print("dFFFFFOUTH 60");
										return sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, "11");
									}
									Logger.Print("dFFFFFOUTH 61");
									return cards;
								}
								Logger.Print("dFFFFFOUTH 62");
								return cards;
							}
						}
						Logger.Print("dFFFFFOUTH 63");
						// With isMindiCardInChaal, a beating card is returned unchanged. Otherwise
						// the lowest led-suit card is played with the "11" swap.
						if(sosyo.isMindiCardInChaal())
						{
							Logger.Print("dFFFFFOUTH 64 d ");
							if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, sosyo.findHighCardInChaal()+""))
							{
								Logger.Print("dFFFFFOUTH 64 d");
								String cards = sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, sosyo.findHighCardInChaal()+"");
								return cards;
							}
							else
							{
								Logger.Print("dFFFFFOUTH 65 d");
								String cards =sosyo.getLowestCards(cardsArray, sosyo.currentColor);
								if(cards.contains("10"))
								{
									Logger.Print("dFFFFFOUTH 66 d");
									if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, "11"))
									{
										Logger.Print("dFFFFFOUTH 67 d");
										return sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, "11");
									}		
									Logger.Print("dFFFFFOUTH 68 d");
									return cards;
								}
								Logger.Print("dFFFFFOUTH 69 d");
								return cards;
							}
						}
						else
						{
							// Neither case holds. The seat beats the high card if it can, but a
							// beating card containing "10" becomes a led-suit card above "11" when
							// held, and otherwise becomes the lowest led-suit card.
							Logger.Print("dFFFFFOUTH 70 d");
							if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, sosyo.findHighCardInChaal()+""))
							{
								Logger.Print("dFFFFFOUTH 71 d");
								String cards = sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, sosyo.findHighCardInChaal()+"");
								if(cards.contains("10"))
								{
									Logger.Print("dFFFFFOUTH 73");
									if(sosyo.hasHigherCardThanThis(cardsArray,sosyo.currentColor, "11"))
									{
										Logger.Print("dFFFFFOUTH 74");
										return sosyo.getHigherCardThanThis(cardsArray,sosyo.currentColor, "11");
									}
									Logger.Print("dFFFFFOUTH 75");
									return sosyo.getLowestCards(cardsArray, sosyo.currentColor);
								}
							    Logger.Print("dFFFFFOUTH 76");
								return cards;
							}
							else
							{
								String cards =sosyo.getLowestCards(cardsArray, sosyo.currentColor);
								Logger.Print("dFFFFFOUTH 72"+cards);
								if(cards.contains("10"))
								{
									Logger.Print("dFFFFFOUTH 73");
									if(sosyo.hasHigherCardThanThis(cardsArray,sosyo.currentColor, "11"))
									{
										Logger.Print("dFFFFFOUTH 74");
										return sosyo.getHigherCardThanThis(cardsArray,sosyo.currentColor, "11");
									}		
									Logger.Print("dFFFFFOUTH 75");
									return cards;
								}
								Logger.Print("dFFFFFOUTH 76");
								return cards;
							}
						}	
					}	
				}
			}
			else
			{
				
				// Void in the led suit. With "N", the suit with the most cards is used, exactly as
				// in the fifth-turn method.
				if(sosyo.lannetraColor.equals("N"))
				{
					String color = sosyo.getMaxCardOfSameColor( cardsArray);
					if( sosyo.hasValueCard(cardsArray, color, "10"))
					{
						Logger.Print("TTTTTTTT 31");
						return sosyo.getValueCard( cardsArray, color, "10");
					}
					else
					{
						Logger.Print("TTTTTTTT 32");
						return sosyo.getLowestCards(cardsArray, color);
					}
				}
				// Holding lannetraColor while hasMindiInChaal is true. Without isHukumCardInChaal,
				// the lowest lannetraColor card is played. With it, a lannetraColor card above
				// findHighCardInChaal is sought. If none exists, control goes on to the isBigCard
				// split below.
				if(sosyo.hasColorCard(cardsArray,  sosyo.lannetraColor))
				{
					if(sosyo.hasMindiInChaal())
					{
						// These value checks use getCardValue == 10, not String.contains. A
						// beating card worth 10 is raised to a lannetraColor card above "11" when
						// held. Otherwise it is replaced by the lowest non-lannetraColor card, and
						// if that is also worth 10, the lowest lannetraColor card is played
						// instead.
						if(sosyo.isHukumCardInChaal())
						{
							if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.lannetraColor, sosyo.findHighCardInChaal()+""))
							{
								String cards = sosyo.getHigherCardThanThis(cardsArray, sosyo.lannetraColor, sosyo.findHighCardInChaal()+"");
								if(sosyo.getCardValue(cards) == 10)
								{
									if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.lannetraColor, "11"))
									{
										return sosyo.getHigherCardThanThis(cardsArray, sosyo.lannetraColor, "11");
									}
									else
									{
										cards = sosyo.getLowestCardOtherThanLannetra(cardsArray, sosyo.lannetraColor);
										if(sosyo.getCardValue(cards) == 10)
										{
											return sosyo.getLowestCards(cardsArray, sosyo.lannetraColor);
										}
									}
								}
								return cards;
							}
						}
						else
						{
							return sosyo.getLowestCards(cardsArray, sosyo.lannetraColor);
						}
					}
				}
				// isBigCard: lannetraColor is kept back, and the seat plays getOtherMindiCard or
				// else its lowest non-lannetraColor card.
				if(sosyo.isBigCard())
				{
					Logger.Print("CCCCCCCCCCCCCC44444444444 2222222222222:: MY CARD IS BIG");
					
					Logger.Print("dFFFFFOUTH 77");
					if(sosyo.hasOtherMindiCard(cardsArray))
					{
						Logger.Print("dFFFFFOUTH 78");
						return sosyo.getOtherMindiCard( cardsArray);
					}
					else
					{
						Logger.Print("dFFFFFOUTH 79");
						return sosyo.getLowestCardOtherThanLannetra(cardsArray, sosyo.lannetraColor);
					}
					
				}
				else
				{
					Logger.Print("CCCCCCCCCCCCCC44444444444 22222222222222:: MY CARD IS SMALL");
				
					Logger.Print("dFFFFFOUTH 80");
					// Follows the fifth-turn method's void branch. One difference: the fallback
					// after a failed lannetraColor beat is the lowest non-lannetraColor card,
					// while the fifth-turn method takes the lowest card in the whole hand.
					if(sosyo.hasColorCard(cardsArray, sosyo.lannetraColor))
					{
						Logger.Print("dFFFFFOUTH 81");
						if(sosyo.isHukumCardInChaal())
						{

							Logger.Print("dFFFFFOUTH 82");
							if(sosyo.hasMindiInChaal())
							{
								Logger.Print("dFFFFFOUTH 83");
								String cards = sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor);

								if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.lannetraColor, sosyo.getCardValue(cards)+""))
								{	
									Logger.Print("dFFFFFOUTH 84");
									return sosyo.getHigherCardThanThis(cardsArray, sosyo.lannetraColor, sosyo.getCardValue(cards)+"");
								}
								else
								{
									Logger.Print("dFFFFFOUTH 85");
									cards = sosyo.getLowestCardOtherThanLannetra(cardsArray, sosyo.lannetraColor);
									if(cards.contains("10"))
									{
										Logger.Print("dFFFFFOUTH 86");
										return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
									}
									Logger.Print("dFFFFFOUTH 87");
									return cards;
							
								}
							}
							else
							{
								String cards = sosyo.getLowestCards(cardsArray);
								Logger.Print("dFFFFFOUTH 88");
								if(cards.contains("10"))
								{
									Logger.Print("dFFFFFOUTH 89");
									return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
								}
								Logger.Print("dFFFFFOUTH 90");
								return cards;
							}	
						}
						else
						{
							Logger.Print("dFFFFFOUTH 91");
							if(sosyo.hasValueCard(cardsArray, sosyo.lannetraColor, "10"))
							{
								Logger.Print("dFFFFFOUTH 92");
								return sosyo.getValueCard(cardsArray, sosyo.lannetraColor, "10");
							}
							else
							{
								Logger.Print("dFFFFFOUTH 93");
								if(sosyo.hasColorCard(cardsArray, sosyo.lannetraColor))
								{
									Logger.Print("dFFFFFOUTH 94");
									return sosyo.getLowestCards(cardsArray, sosyo.lannetraColor);
								}
								Logger.Print("dFFFFFOUTH 95");
								String cards = sosyo.getLowestCards(cardsArray);
								if(cards.contains("10"))
								{
									Logger.Print("dFFFFFOUTH 96");
									return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
								}
								Logger.Print("dFFFFFOUTH 97");
								return cards;
							}
						}
						
					}
					else
					{
						Logger.Print("dFFFFFOUTH 98");
						// No lannetraColor card: the lowest card in the hand, with a "10" traded
						// for the card that hasHigherCardThanThis finds with "N" and "10".
						String cards = sosyo.getLowestCards(cardsArray);
						if(cards.contains("10"))
						{
							Logger.Print("dFFFFFOUTH 99");
							if(sosyo.hasHigherCardThanThis(cardsArray, "N", "10"))
							{
								Logger.Print("dFFFFFOUTH 100");
								return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
							}
							Logger.Print("dFFFFFOUTH 101");
							return cards;
						}
						Logger.Print("dFFFFFOUTH 102");
						return cards;
					}
					
				}
			
			}
		}
		
	}
	
	
	
	    // Flag of the led suit in a per-suit array ordered K, L, F, S
	    private boolean isBheruKapat(boolean[] cardKapat )
	    {
	    	// Example: led suit "F" reads index 2 of the array passed in, which in getCard is one
	    	// of the Sosyo per-seat arrays.
	    	switch (sosyo.currentColor) 
	    	{
	    	case "K":
	    		return cardKapat[0];
	    	case "F":
	    		return cardKapat[2];
	    	case "L":
	    		return cardKapat[1];
	    	case "S":
	    		return cardKapat[3];

	    	}
	    	// A led suit other than the four letters gives false, so getCard skips RandomKapat for
	    	// it.
	    	return false;
	    }
	
	
	/**
	 * Decision for the seat playing second, right after the leader. getCard merges the flags of
	 * the seats one and three places later, and may randomize them from the last seat's array.
	 * This method reads none of the flags, though, so those steps do not change its result.
	 */
	private String getSecondTurnCard(ArrayList<String> cardsArray)
	{
		Logger.Print("IIIIIIIIIIIII getSecondTurnCard::isOpenLannetraRound "+Sosyo.isOpenLannetraRound);
		// The open-round handling matches the other turn methods.
		if(Sosyo.isOpenLannetraRound)
		{
			Sosyo.isOpenLannetraRound = false;
			if(sosyo.hasColorCard(cardsArray, sosyo.lannetraColor))
			{
				
				if(sosyo.hasValueCard(cardsArray, sosyo.lannetraColor, "10"))
				{
					Logger.Print("SSSSSSSSSS 1");
					return sosyo.getValueCard(cardsArray, sosyo.lannetraColor, "10");
				}
				else
				{
					Logger.Print("SSSSSSSSSS 2");
					return sosyo.getLowestCards(cardsArray, sosyo.lannetraColor);
				}
						
			}
			else
			{
				String cards = sosyo.getLowestCards(cardsArray);
				if(cards.contains("10"))
				{
					if(sosyo.hasHigherCardThanThis(cardsArray, "N", "10"))
					{
						Logger.Print("SSSSSSSSSS 3");
						return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
					}
					else
					{
						Logger.Print("SSSSSSSSSS 4");
						return cards;
					}
				}	
				Logger.Print("SSSSSSSSSS 5");
				return cards;
			}
						
		}
			
		else
		{	
			// The seat can follow the led suit, and the choice turns on uttarCards entry 0.
			if(sosyo.hasColorCard(cardsArray, sosyo.currentColor))
			{
				// If entry 0 contains "10", the highest led-suit card is played, unless its value
				// is below 10, when the lowest is played. Example: entry 0 is a 10 and the highest
				// held is 13, so the 13 is returned.
				if(sosyo.uttarCards.get((0)).contains("10"))
				{
					String cards = sosyo.getHighestCard(cardsArray, sosyo.currentColor);
					if(sosyo.getCardValue(cards) < 10)
					{
						Logger.Print("SSSSSSSSSS 7");
						cards = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
					}	
					else
					{
						Logger.Print("SSSSSSSSSS 8");
					}
					return cards;
				}	
				else
				{
					
					// The card getHigherCardThanThis returns is kept only when its value is at
					// least the value of uttarCards entry 0. Otherwise the lowest led-suit card is
					// taken. In both cases a "10" is swapped for getHigherThanMindi when one
					// exists.
					String cards = sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, sosyo.findHighCardInChaal()+"");
					
					if(sosyo.getCardValue(cards) >= sosyo.getCardValue(sosyo.uttarCards.get((0))))
					{
						Logger.Print("SSSSSSSSSS 9");
						if(cards.contains("10"))
						{
							
							if(sosyo.hasHigherThanMindi(cardsArray, sosyo.currentColor))
							{
								Logger.Print("SSSSSSSSSS 10");
								return sosyo.getHigherThanMindi(cardsArray, sosyo.currentColor);
							}		
							
							Logger.Print("SSSSSSSSSS 11");
							return cards;
						}
						Logger.Print("SSSSSSSSSS 12");
						return cards;
					}
					else
					{
						cards = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
						if(cards.contains("10"))
						{
							
							if(sosyo.hasHigherThanMindi(cardsArray, sosyo.currentColor))
							{
								Logger.Print("SSSSSSSSSS 10");
								return sosyo.getHigherThanMindi(cardsArray, sosyo.currentColor);
							}		
							
							Logger.Print("SSSSSSSSSS 11");
							return cards;
						}
						Logger.Print("SSSSSSSSSS 12");
						return cards;
					}
				}
			}
			else
			{
				// Void in the led suit. With "N", the 10 of the suit with the most cards is
				// played, or that suit's lowest card.
				if(sosyo.lannetraColor.equals("N"))
				{
					String color = sosyo.getMaxCardOfSameColor( cardsArray);
					if( sosyo.hasValueCard(cardsArray, color, "10"))
					{
						Logger.Print("SSSSSSSSSS  14");
						return sosyo.getValueCard( cardsArray, color, "10");
					}
					else
					{
						Logger.Print("SSSSSSSSSS 15");
						return sosyo.getLowestCards(cardsArray, color);
					}
				}
				
				else if(sosyo.currentColor.equals(sosyo.lannetraColor))
				{
					// Void in a led suit that is itself lannetraColor. The lowest card in the hand
					// is played, with a "10" swapped for getHigherThanMindi with "N".
					String cards = sosyo.getLowestCards(cardsArray);
					if(cards.contains("10"))
					{
						if(sosyo.hasHigherThanMindi(cardsArray, "N"))
						{
							Logger.Print("SSSSSSSSSS 16");
							return sosyo.getHigherThanMindi(cardsArray, "N");
						}
						else		
						{
							Logger.Print("SSSSSSSSSS 17");
							return cards;
						}	
					}
					else
					{
						Logger.Print("SSSSSSSSSS 18");
						return cards;
					}	
					
				}
				else if(sosyo.hasColorCard(cardsArray, sosyo.lannetraColor))
				{
					
					// Holding lannetraColor. With hasMindiInChaal, the highest lannetraColor card
					// is played. Otherwise the lannetraColor 10 is played if held, else the lowest
					// card in the hand with the same swap.
					if(sosyo.hasMindiInChaal())
					{
						Logger.Print("SSSSSSSSSS 19");
						String cards = sosyo.getHighestCard( cardsArray, sosyo.lannetraColor);
						return cards;
					}
					else
					{
						if(sosyo.hasValueCard( cardsArray, sosyo.lannetraColor, "10"))
						{
							Logger.Print("SSSSSSSSSS 20");
							return sosyo.getValueCard( cardsArray, sosyo.lannetraColor, "10");
							
						}	
						else
						{
							String cards = sosyo.getLowestCards(cardsArray);
							if(cards.contains("10"))
							{
								if(sosyo.hasHigherThanMindi(cardsArray, "N"))
								{
									Logger.Print("SSSSSSSSSS 21");
									return sosyo.getHigherThanMindi(cardsArray, "N");
								}
								else		
								{
									Logger.Print("SSSSSSSSSS 22");
									return cards;
								}	
							}
							else
							{
								Logger.Print("SSSSSSSSSS 23");
								return cards;
							}	
							
						}
						
					}
				}
				else
				{
					// Void in both the led suit and lannetraColor: the lowest card in the hand,
					// with a "10" swapped for getHigherThanMindi with "N".
					String cards = sosyo.getLowestCards(cardsArray);
					if(cards.contains("10"))
					{
						if(sosyo.hasHigherThanMindi(cardsArray, "N"))
						{
							Logger.Print("SSSSSSSSSS 24");
							return sosyo.getHigherThanMindi(cardsArray, "N");
						}
						else		
						{
							Logger.Print("SSSSSSSSSS 25");
							return cards;
						}	
					}
					else
					{
						Logger.Print("SSSSSSSSSS 26");
						return cards;
					}	
					
				}
				
			}
				
		}	
	}
	
	/**
	 * Decision for the seat that plays last. getCard merges no flags before calling it, and it
	 * reads none, so the suit flags stay as getCard cleared them.
	 */
	private String getSixthTurnCard(ArrayList<String> cardsArray)
	{
		Logger.Print("IIIIIIIIIII getFourthTurnCard::isOpenLannetraRound "+Sosyo.isOpenLannetraRound);
		Logger.Print("wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww:::::: "+sosyo.isBigCard());
		// The open-round branch matches the other turn methods.
		if(Sosyo.isOpenLannetraRound)
		{
			Sosyo.isOpenLannetraRound = false;
			if(sosyo.hasColorCard(cardsArray, sosyo.lannetraColor))
			{
				if(sosyo.hasValueCard(cardsArray, sosyo.lannetraColor, "10"))
				{
					Logger.Print("FFFFFOUTH 1");
					return sosyo.getValueCard(cardsArray, sosyo.lannetraColor, "10");
				}
				else
				{
					Logger.Print("FFFFFOUTH 2");
					return sosyo.getLowestCards(cardsArray, sosyo.lannetraColor);
				}
			}
			else
			{
				String cards = sosyo.getLowestCards(cardsArray);
				if(cards.contains("10"))
				{
					if(sosyo.hasHigherCardThanThis(cardsArray, "N", "10"))
					{
						Logger.Print("FFFFFOUTH 3");
						return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
					}
					Logger.Print("FFFFFOUTH 4");
					return cards;
				}
				Logger.Print("FFFFFOUTH 5");
				return cards;
			}
		}
		else
		{
			if(sosyo.hasColorCard(cardsArray, sosyo.currentColor))
			{
				// Can follow, with isBigCard: the led-suit 10 if held, else the lowest led-suit
				// card. No attempt is made to beat the trick.
				if(sosyo.isBigCard())
				{
					Logger.Print("CCCCCCCCCCCCCC44444444444 111111111111:: MY CARD IS BIG");
					if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "10"))
					{
						Logger.Print("FFFFFOUTH 6");
						return sosyo.getValueCard(cardsArray, sosyo.currentColor, "10");
					}
					Logger.Print("FFFFFOUTH 7");
					return sosyo.getLowestCards(cardsArray, sosyo.currentColor);
				}
				else
				{
					Logger.Print("CCCCCCCCCCCCCC44444444444 1111111111:: MY CARD IS SMALL");
					// Small card with "N". Only with isMindiCardInChaal does the seat try to beat
					// findHighCardInChaal, and it returns the beating card unchanged. Every other
					// path plays the lowest led-suit card, with a "10" swapped for
					// getHigherThanMindi.
					if(sosyo.lannetraColor.equals("N"))
					{
						if(sosyo.isMindiCardInChaal())
						{
							if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, sosyo.findHighCardInChaal()+""))
							{
								Logger.Print("FFFFFOUTH 8");
								return sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, sosyo.findHighCardInChaal()+"");
							}
							String cards = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
							if(cards.contains("10"))
							{
								if(sosyo.hasHigherThanMindi(cardsArray, sosyo.currentColor))
								{
									Logger.Print("FFFFFOUTH 9");
									return sosyo.getHigherThanMindi(cardsArray, sosyo.currentColor);
								}
								Logger.Print("FFFFFOUTH 91");
								return cards;
							}
							Logger.Print("FFFFFOUTH 92");
							return cards;
						}
						else
						{
							String cards = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
							if(cards.contains("10"))
							{
								if(sosyo.hasHigherThanMindi(cardsArray, sosyo.currentColor))
								{
									Logger.Print("FFFFFOUTH 10");
									return sosyo.getHigherThanMindi(cardsArray, sosyo.currentColor);
								}
								Logger.Print("FFFFFOUTH 101");
								return cards;
							}
							Logger.Print("FFFFFOUTH 102");
							return cards;
						}
					}
					else
					{
						// An isHukumCardInChaal card, with a led suit that is not lannetraColor,
						// means the lowest led-suit card, with a "10" swapped for a card above
						// "11".
						if(sosyo.isHukumCardInChaal() && (!sosyo.currentColor.equals(sosyo.lannetraColor)))
						{
							String cards = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
							if(cards.contains("10"))
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, "11"))
								{
									Logger.Print("FFFFFOUTH 11");
									return sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, "11");
								}
								Logger.Print("FFFFFOUTH 12");
								return cards;
							}
							Logger.Print("FFFFFOUTH 13");
							return cards;
						}
						// isMindiCardInChaal: beat if possible, else the lowest led-suit card with
						// the "11" swap.
						if(sosyo.isMindiCardInChaal())
						{
							if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, sosyo.findHighCardInChaal()+""))
							{
								Logger.Print("FFFFFOUTH 14");
								return sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, sosyo.findHighCardInChaal()+"");
							}
							String cards = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
							if(cards.contains("10"))
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, "11"))
								{
									Logger.Print("FFFFFOUTH 15");
									return sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, "11");
								}
								Logger.Print("FFFFFOUTH 151");
								return cards;
							}
							Logger.Print("FFFFFOUTH 152");
							return cards;
						}
						else
						{
							// No isMindiCardInChaal card: the lowest led-suit card with the "11"
							// swap, without trying to beat.
							String cards = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
							if(cards.contains("10"))
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, "11"))
								{
									Logger.Print("FFFFFOUTH 16");
									return sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, "11");
								}
								Logger.Print("FFFFFOUTH 161");
								return cards;
							}
							Logger.Print("FFFFFOUTH 162");
							return cards;
						}
					}
				}
			}
			else
			{
				// Void in the led suit. With "N", the seat uses the suit with the most cards, as
				// the other turn methods do.
				if(sosyo.lannetraColor.equals("N"))
				{
					String color = sosyo.getMaxCardOfSameColor( cardsArray);
					if( sosyo.hasValueCard(cardsArray, color, "10"))
					{
						Logger.Print("TTTTTTTT 31");
						return sosyo.getValueCard( cardsArray, color, "10");
					}
					else
					{
						Logger.Print("TTTTTTTT 32");
						return sosyo.getLowestCards(cardsArray, color);
					}
				}
				// isBigCard: lannetraColor is kept back. The seat plays getOtherMindiCard, else
				// its lowest non-lannetraColor card.
				if(sosyo.isBigCard())
				{
					Logger.Print("CCCCCCCCCCCCCC44444444444 2222222222222:: MY CARD IS BIG");
					if(sosyo.hasOtherMindiCard(cardsArray))
					{
						Logger.Print("FFFFFOUTH 17");
						return sosyo.getOtherMindiCard( cardsArray);
					}
					Logger.Print("FFFFFOUTH 18");
					return sosyo.getLowestCardOtherThanLannetra(cardsArray, sosyo.lannetraColor);
				}
				// With hasMindiInChaal and isHukumCardInChaal, the seat beats findHighCardInChaal
				// in lannetraColor if it can. Without isHukumCardInChaal it plays its lowest
				// lannetraColor card. A failed beat falls through to the checks below.
				if(sosyo.hasMindiInChaal())
				{
					if(sosyo.isHukumCardInChaal())
					{
						if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.lannetraColor, sosyo.findHighCardInChaal()+""))
						{
							return sosyo.getHigherCardThanThis(cardsArray, sosyo.lannetraColor, sosyo.findHighCardInChaal()+"");
						}
					}
					else
					{
						return sosyo.getLowestCards(cardsArray, sosyo.lannetraColor);
					}
				}
				Logger.Print("CCCCCCCCCCCCCC44444444444 22222222222222:: MY CARD IS SMALL");
				// Holding lannetraColor. This mirrors the fifth-turn void branch: beat the highest
				// lannetraColor card in uttarCards when both hukum and mindi are in the trick.
				// Otherwise play the lowest card in the hand, with a "10" traded through "N" and
				// "10".
				if(sosyo.hasColorCard(cardsArray, sosyo.lannetraColor))
				{
					if(sosyo.isHukumCardInChaal())
					{
						if(sosyo.hasMindiInChaal())
						{
							String cards = sosyo.getHighestCard(sosyo.uttarCards, sosyo.lannetraColor);
							if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.lannetraColor, sosyo.getCardValue(cards)+""))
							{
								Logger.Print("FFFFFOUTH 19");
								return sosyo.getHigherCardThanThis(cardsArray, sosyo.lannetraColor, sosyo.getCardValue(cards)+"");
							}
							cards = sosyo.getLowestCards(cardsArray);
							if(cards.contains("10"))
							{
								Logger.Print("FFFFFOUTH 20");
								return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
							}
							Logger.Print("FFFFFOUTH 21");
							return cards;
						}
						else
						{
							String cards = sosyo.getLowestCards(cardsArray);
							if(cards.contains("10"))
							{
								Logger.Print("FFFFFOUTH 22");
								return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
							}
							Logger.Print("FFFFFOUTH 23");
							return cards;
						}
					}
					else
					{
						if(sosyo.hasValueCard(cardsArray, sosyo.lannetraColor, "10"))
						{
							Logger.Print("FFFFFOUTH 24");
							return sosyo.getValueCard(cardsArray, sosyo.lannetraColor, "10");
						}
						if(sosyo.hasColorCard(cardsArray, sosyo.lannetraColor))
						{
							Logger.Print("FFFFFOUTH 25");
							return sosyo.getLowestCards(cardsArray, sosyo.lannetraColor);
						}
						String cards = sosyo.getLowestCards(cardsArray);
						if(cards.contains("10"))
						{
							Logger.Print("FFFFFOUTH 26");
							return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
						}
						Logger.Print("FFFFFOUTH 27");
						return cards;
					}
				}
				else
				{
					// No lannetraColor card: the lowest card in the hand with the usual "10" swap.
					String cards = sosyo.getLowestCards(cardsArray);
					if(cards.contains("10"))
					{
						if(sosyo.hasHigherCardThanThis(cardsArray, "N", "10"))
						{
							Logger.Print("FFFFFOUTH 28");
							return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
						}
						Logger.Print("FFFFFOUTH 29");
						return cards;
					}
					Logger.Print("FFFFFOUTH 30");
					return cards;
				}
			}
		}
	}
	
	/**
	 * Decision for the seat playing third. getCard has ORed in the flags of the seats one and
	 * three places later, and never randomizes them for this turn.
	 */
	private String getThirdTurnCard(ArrayList<String> cardsArray)
	{
		// This local holds the first card of this seat's own hand, not a suit. sosyo.uttarColor is
		// a separate field. An empty hand makes get(0) throw IndexOutOfBoundsException.
		String uttarColor = cardsArray.get(0);
		Logger.Print("IIIIIIIIIIIII getThirdTurnCard::isOpenLannetraRound "+Sosyo.isOpenLannetraRound);
		// The open-round branch matches the other turn methods.
		if(Sosyo.isOpenLannetraRound)
		{
			Sosyo.isOpenLannetraRound = false;
			if(sosyo.hasColorCard(cardsArray, sosyo.lannetraColor))
			{
				
				if(sosyo.hasValueCard(cardsArray, sosyo.lannetraColor, "10"))
				{
					Logger.Print("TTTTTTTT 1");
					return sosyo.getValueCard(cardsArray, sosyo.lannetraColor, "10");
				}
				else
				{
					Logger.Print("TTTTTTTT 2");
					return sosyo.getLowestCards(cardsArray, sosyo.lannetraColor);
				}
			}
			else
			{
				String cards = sosyo.getLowestCards(cardsArray);
				if(cards.contains("10"))
				{
					if(sosyo.hasHigherCardThanThis(cardsArray, "N", "10"))
					{
						Logger.Print("TTTTTTTT 3");
						return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
					}
					else
					{
						Logger.Print("TTTTTTTT 4");
						return cards;
					}
				}	
				Logger.Print("TTTTTTTT 5");
				return cards;
			}
				
		}
		else
		{
			// The seat can follow. The first split is whether the led suit is lannetraColor.
			if(sosyo.hasColorCard(cardsArray, sosyo.currentColor))
			{
				if(sosyo.currentColor.equals(sosyo.lannetraColor))
				{
					
					// lannetraColor led and isBigCard. The led-suit 10 is played when that suit's
					// ace counter is 3, or when this seat holds the ace and the counter is 2.
					// These tests ignore the suit flags.
					if(sosyo.isBigCard())
					{
						Logger.Print("CCCCCCCCCCCCCC3333333311111111111111:: MY CARD IS BIG");
						
						switch (sosyo.currentColor) 
						{
						case "S":
							if( (sosyo.activty6.AceCPlayed == 3) || ( (sosyo.hasAce(cardsArray, "S") && (sosyo.activty6.AceCPlayed == 2)) ) )
							{
								if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "10"))
								{
									Logger.Print("TTTTTTTT 6");
									return sosyo.getValueCard(cardsArray, sosyo.currentColor, "10");
								}
							}
							
							break;
						case "L":
							if( (sosyo.activty6.AceLPlayed == 3) || ( (sosyo.hasAce(cardsArray, "L") && (sosyo.activty6.AceLPlayed == 2)) ) )
							{
								if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "10"))
								{
									Logger.Print("TTTTTTTT 6");
									return sosyo.getValueCard(cardsArray, sosyo.currentColor, "10");
								}
							}
							
							break;
						case "K":
							{
								if( (sosyo.activty6.AceKPlayed == 3) || ( (sosyo.hasAce(cardsArray, "K") && (sosyo.activty6.AceKPlayed == 2)) ) )
								{
									if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "10"))
									{
										Logger.Print("TTTTTTTT 6");
										return sosyo.getValueCard(cardsArray, sosyo.currentColor, "10");
									}
								}
							}
						
							break;
						case "F":
							if( (sosyo.activty6.AceFPlayed == 3) || ( (sosyo.hasAce(cardsArray, "F") && (sosyo.activty6.AceFPlayed == 2)) ) )
							{
								if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "10"))
								{
									Logger.Print("TTTTTTTT 6");
									return sosyo.getValueCard(cardsArray, sosyo.currentColor, "10");
								}
							}

							
							break;	
						}	
						
						// Same 10 test on the King counters, and on the held "13" card.
						switch (sosyo.currentColor) 
						{
						case "S":
							if( (sosyo.activty6.KingCPlayed == 3) || ( (sosyo.hasValueCard(cardsArray, "S", "13") && (sosyo.activty6.KingCPlayed == 2)) ) )
							{
								if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "10"))
								{
									Logger.Print("TTTTTTTT 6");
									return sosyo.getValueCard(cardsArray, sosyo.currentColor, "10");
								}
							}
							
							break;
						case "L":
							if( (sosyo.activty6.KingLPlayed == 3) || ( (sosyo.hasValueCard(cardsArray, "L", "13") && (sosyo.activty6.KingLPlayed == 2)) ) )
							{
								if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "10"))
								{
									Logger.Print("TTTTTTTT 6");
									return sosyo.getValueCard(cardsArray, sosyo.currentColor, "10");
								}
							}
						
							break;
						case "K":
							{
								if( (sosyo.activty6.KingKPlayed == 3) || ( (sosyo.hasValueCard(cardsArray, "K", "13") && (sosyo.activty6.KingKPlayed == 2)) ) )
								{
									if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "10"))
									{
										Logger.Print("TTTTTTTT 6");
										return sosyo.getValueCard(cardsArray, sosyo.currentColor, "10");
									}
								}
							}
						
							break;
						case "F":
							if( (sosyo.activty6.KingFPlayed == 3) || ( (sosyo.hasValueCard(cardsArray, "F", "13") && (sosyo.activty6.KingFPlayed == 2)) ) )
							{
								if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "10"))
								{
									Logger.Print("TTTTTTTT 6");
									return sosyo.getValueCard(cardsArray, sosyo.currentColor, "10");
								}
							}
							
							break;	
					}	
						
						
						
						// With hasMindiInChaal, ace then king, as in the fourth-turn method. Here
						// the ace test accepts isAllowTothrowAce and ignores the flags, while the
						// king test still needs the suit flag to be false.
						if(sosyo.hasMindiInChaal())
						{
							if(sosyo.currentColor.equals("K")) 
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "K", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dThird 15");
									if( (sosyo.hasAce(cardsArray, "K") && (sosyo.activty6.AceKPlayed == 2)) || (sosyo.isAllowTothrowAce("K", cardsArray)) )
									{
										
										Logger.Print("dThird 16");
										return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
									}
								}
							}
							else if(sosyo.currentColor.equals("L")) 
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "L", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dThird 17");
									if( (sosyo.hasAce(cardsArray, "L") && (sosyo.activty6.AceLPlayed == 2)) || (sosyo.isAllowTothrowAce("L", cardsArray))  )
									{
									
										Logger.Print("dThird 18");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "14"))
										{
											
											Logger.Print("dThird 19");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
										}
									}
								}
							}
							else if(sosyo.currentColor.equals("S")) 
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "S", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dThird 20");
									if(  (sosyo.hasAce(cardsArray, "S") && (sosyo.activty6.AceCPlayed == 2)) || (sosyo.isAllowTothrowAce("S", cardsArray))  )
									{
									
										Logger.Print("dThird 21");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "14"))
										{
											Logger.Print("dThird 22");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
										}
									}
								}
							}
							else if(sosyo.currentColor.equals("F")) 
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "F", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dThird 23");
									if(  (sosyo.hasAce(cardsArray, "F") && (sosyo.activty6.AceFPlayed == 2)) || (sosyo.isAllowTothrowAce("F", cardsArray)) )
									{
										Logger.Print("dThird 24");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "14"))
										{
											Logger.Print("dThird 25");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
										}
									}
								}
							}
							
							
							// King rule: the seat can beat findHighCardInChaal, holds the "13",
							// the King counter is 2 and the suit flag is false.
							if(sosyo.currentColor.equals("K")) 
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "K", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dThird 26");
									if( (sosyo.hasValueCard(cardsArray, "K", "13") && (sosyo.activty6.KingKPlayed == 2)) && (isKKapat==false) )
									{
										Logger.Print("dThird 27");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
										{
											Logger.Print("dThird 28");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
										}
									}
								}
							}
							else if(sosyo.currentColor.equals("L")) 
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "L", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dThird 29");
									if( (sosyo.hasValueCard(cardsArray, "L", "13") && (sosyo.activty6.KingLPlayed == 2)) && (isLKapat==false) )
									{
										Logger.Print("dThird 30");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
										{
											Logger.Print("dThird 31");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
										}
									}
								}
							}
							else if(sosyo.currentColor.equals("S")) 
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "S", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dThird 32");
									if( (sosyo.hasValueCard(cardsArray, "S", "13") && (sosyo.activty6.KingCPlayed == 2)) && (isSKapat==false) )
									{
										Logger.Print("dThird 33");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
										{
											Logger.Print("dThird 34");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
										}
									}	
								}
							}
							else if(sosyo.currentColor.equals("F")) 
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "F", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dThird 35");
									if( (sosyo.hasValueCard(cardsArray, "F", "13") && (sosyo.activty6.KingFPlayed == 2)) && (isFKapat==false) )
									{
										Logger.Print("dThird 36");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
										{
											Logger.Print("dThird 37");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
										}
									}	
								}
							}
							
							// cards starts as the highest led-suit card. A beating card is
							// returned at once. Otherwise, a highest card below
							// findHighCardInChaal drops cards to the lowest led-suit card.
							String cards = sosyo.getHighestCard(cardsArray, sosyo.currentColor);
							if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, sosyo.findHighCardInChaal()+""))
							{
								Logger.Print("dThird 38");
								return sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, sosyo.findHighCardInChaal()+"");
							}
							else if(sosyo.getCardValue(cards) < sosyo.findHighCardInChaal())
							{
								cards  = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
							}	
						
						
							// If the value is below 12, the lowest led-suit card is used, and
							// getHigherThanMindi replaces it only when that card is not below
							// findHighCardInChaal. Example: high card 11 and getHigherThanMindi
							// value 13. Since 13 is not below 11, it is returned.
							if(sosyo.getCardValue(cards) < 12)
							{
								Logger.Print("dThird 42");
								cards = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
								if(sosyo.hasHigherThanMindi(cardsArray, sosyo.currentColor))
								{
									Logger.Print("dThird 43");
									cards = sosyo.getHigherThanMindi(cardsArray, sosyo.currentColor);
									if(sosyo.getCardValue(cards) < sosyo.findHighCardInChaal())
									{
										cards  = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
									}	
								}	
								return cards;
							}
							else
							{
								// A cards value of 12 or more is returned as it stands.
								Logger.Print("dThird 39");
								if(sosyo.getCardValue(cards) < 10)
								{
									Logger.Print("dThird 40");
									return sosyo.getLowestCards(cardsArray, sosyo.currentColor);
								}
								Logger.Print("dThird 41");
								return cards;
							}
							
						}
						else
						{
							// No hasMindiInChaal card: the lowest led-suit card.
							Logger.Print("TTTTTTTT 7");
							return sosyo.getLowestCards(cardsArray, sosyo.currentColor);
						}
						
					}
					else
					{
						Logger.Print("CCCCCCCCCCCCCC33333333111111111111:: MY CARD IS SMALL");
					
						if(sosyo.isBigCard())
						{
							Logger.Print("CCCCCCCCCCCCCC33333333222222222222:: MY CARD IS BIG");
						
							
							if(sosyo.hasMindiInChaal())
							{
								switch (sosyo.currentColor) 
								{
								case "F":
									if( (sosyo.hasAce(cardsArray, "F")) && (sosyo.activty6.AceFPlayed == 2) )
									{
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "14"))
										{
											Logger.Print("TTTTTTTT 6");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
										}
									}
									
									break;
								case "L":
									if( (sosyo.hasAce(cardsArray, "L")) && (sosyo.activty6.AceLPlayed == 2) )
									{
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "14"))
										{
											Logger.Print("TTTTTTTT 6");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
										}
									}
									
									break;
								case "K":
									{
										if( (sosyo.hasAce(cardsArray, "K")) && (sosyo.activty6.AceKPlayed == 2) )
										{
											Logger.Print("TTTTTTTT 6");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
										}
									}
									
									break;
								case "S":
									if( (sosyo.hasAce(cardsArray, "S")) && (sosyo.activty6.AceCPlayed == 2) )
									{
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "14"))
										{
											Logger.Print("TTTTTTTT 6");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
										}
									}
									
									break;	
								}	
								
								switch (sosyo.currentColor) 
								{
								case "F":
									if( (sosyo.hasValueCard(cardsArray, "F", "13")) && (sosyo.activty6.KingFPlayed == 2) )
									{
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
										{
											Logger.Print("TTTTTTTT 6");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
										}
									}
									
									break;
								case "L":
									if( (sosyo.hasValueCard(cardsArray, "L", "13")) && (sosyo.activty6.KingLPlayed == 2) )
									{
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
										{
											Logger.Print("TTTTTTTT 6");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
										}
									}
								
									break;
								case "K":
									{
										if( (sosyo.hasValueCard(cardsArray, "K", "13")) && (sosyo.activty6.KingKPlayed == 2) )
										{
											if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
											{
												Logger.Print("TTTTTTTT 6");
												return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
											}
										}
									}
								
									break;
								case "S":
									if( (sosyo.hasValueCard(cardsArray, "S", "13")) && (sosyo.activty6.KingCPlayed == 2) )
									{
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
										{
											Logger.Print("TTTTTTTT 6");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
										}
									}
									
									break;	
							}	
							
							if(sosyo.isHukumCardInChaal() && (!sosyo.uttarColor.equals(sosyo.currentColor)) )
								
							{
								
								if(sosyo.getCardValue(uttarColor) >= 12)
								{
									if(sosyo.getCardValue(uttarColor) < 10)
									{
										Logger.Print("TTTTTTTT 9");
										return sosyo.getLowestCards(cardsArray, sosyo.currentColor);
									}	
									else
									{
										Logger.Print("TTTTTTTT 10");
									}
									return uttarColor;
								}
								else
								{
									return sosyo.getLowestCards(cardsArray, sosyo.currentColor);
								}
							}	
							else
							{
								Logger.Print("dFFFFFOUTH 10");
								
								switch (sosyo.currentColor) 
								{
								case "F":
									Logger.Print("dFFFFFOUTH 19");
									if( (sosyo.hasAce(cardsArray, "F")) && (sosyo.activty6.AceFPlayed == 2) && (isFKapat==false))
									{
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "14"))
										{
											Logger.Print("dFFFFFOUTH 20");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
										}
									}
									break;
								case "L":
									Logger.Print("dFFFFFOUTH 13");
									if( (sosyo.hasAce(cardsArray, "L")) && (sosyo.activty6.AceLPlayed == 2) 
											&& (isLKapat==false))
									{
										Logger.Print("dFFFFFOUTH 14");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "14"))
										{
											Logger.Print("dFFFFFOUTH 15");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
										}
									}
									break;
								case "K":
									Logger.Print("dFFFFFOUTH 11");
									{
										if( (sosyo.hasAce(cardsArray, "K")) && (sosyo.activty6.AceKPlayed == 2)
												&& (isKKapat==false))
										{
											Logger.Print("dFFFFFOUTH 12");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
										}
									}
									
									break;
								case "S":
									Logger.Print("dFFFFFOUTH 16");
									if( (sosyo.hasAce(cardsArray, "S")) && (sosyo.activty6.AceCPlayed == 2)
											&& (isSKapat==false))
									{
										Logger.Print("dFFFFFOUTH 17");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "14"))
										{
											Logger.Print("dFFFFFOUTH 18");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
										}	
									}
									
									break;	
								}	
								
								switch (sosyo.currentColor) 
								{
								case "F":
									Logger.Print("dFFFFFOUTH 29");
									if( (sosyo.hasValueCard(cardsArray, "F", "13")) && (sosyo.activty6.KingFPlayed == 2) 
											&& (isFKapat==false) )
									{
										Logger.Print("dFFFFFOUTH 30");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
										{
											Logger.Print("dFFFFFOUTH 31");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
										}
									}
									break;
								case "L":
									Logger.Print("dFFFFFOUTH 23");
									if( (sosyo.hasValueCard(cardsArray, "L", "13")) && (sosyo.activty6.KingLPlayed == 2) 
											&& (isLKapat==false) )
									{
										Logger.Print("dFFFFFOUTH 24");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
										{
											Logger.Print("dFFFFFOUTH 25");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
										}
									}
									break;
								case "K":
									Logger.Print("dFFFFFOUTH 21");
									{
										if( (sosyo.hasValueCard(cardsArray, "K", "13")) && (sosyo.activty6.KingKPlayed == 2)
												&& (isKKapat==false))
										{
											Logger.Print("dFFFFFOUTH 22d");
											if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
											{
												Logger.Print("dFFFFFOUTH 22");
												return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
											}
										}
									}
									
									break;
								case "S":
									Logger.Print("dFFFFFOUTH 26");
									if( (sosyo.hasValueCard(cardsArray, "S", "13")) && (sosyo.activty6.KingCPlayed == 2) 
											&& (isSKapat==false))
									{
										Logger.Print("dFFFFFOUTH 27");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
										{
											Logger.Print("dFFFFFOUTH 28");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
										}	
									}
									
									break;	
								}	
								
								Logger.Print("dFFFFFOUTH 32");
								
								return sosyo.getLowestCards(cardsArray, sosyo.currentColor);
								
								
							}	
							
							
						}
						else
						{
							Logger.Print("TTTTTTTT 11");
							return sosyo.getLowestCards(cardsArray, sosyo.currentColor);
						}				
					}
					else
					{
						// Not isBigCard, with lannetraColor led. With hasMindiInChaal the highest
						// led-suit card is played, dropped to the lowest if its value is below 10.
						// Otherwise the lowest card is played.
						Logger.Print("CCCCCCCCCCCCCC33333333222222222:: MY CARD IS SMALL");
					
						if(sosyo.hasMindiInChaal())
						{
							String cards = sosyo.getHighestCard(cardsArray, sosyo.currentColor);
							
							if(sosyo.getCardValue(cards) < 10)
							{
								Logger.Print("TTTTTTTT 12");
								return sosyo.getLowestCards(cardsArray, sosyo.currentColor);
							}	
							else
							{
								Logger.Print("TTTTTTTT 13");
							}
							return cards;
						}
						else
						{
							Logger.Print("TTTTTTTT 14");
							return sosyo.getLowestCards(cardsArray, sosyo.currentColor);
						}
							
					}
						
					
				}
				}
				else
				{
					// The seat can follow a led suit that is not lannetraColor.
					if(sosyo.isBigCard())
					{
					    Logger.Print("CCCCCCCCCCCCCC33333333 33333333333:: MY CARD IS BIG");
						
						
						// isBigCard with hasMindiInChaal. The ace is played either when it is held
						// with its counter at 2, or when isAllowTothrowAce holds and the suit flag
						// is false. The king rule and the final highest-card comparison match the
						// lannetraColor branch.
						if(sosyo.hasMindiInChaal())
						{
							if(sosyo.currentColor.equals("K")) 
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "K", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dThird 15");
									if( (sosyo.hasAce(cardsArray, "K") && (sosyo.activty6.AceKPlayed == 2)) ||
										( (sosyo.isAllowTothrowAce("K", cardsArray)) && (isKKapat==false)) )
									{
										Logger.Print("dThird 16");
										return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
									}
								}
							}
							else if(sosyo.currentColor.equals("L")) 
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "L", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dThird 17");
									if( (sosyo.hasAce(cardsArray, "L") && (sosyo.activty6.AceLPlayed == 2)) 
											|| ((sosyo.isAllowTothrowAce("L", cardsArray)) && (isLKapat==false)) )
									{
										Logger.Print("dThird 18");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "14"))
										{
											Logger.Print("dThird 19");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
										}
									}
								}
							}
							else if(sosyo.currentColor.equals("S")) 
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "S", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dThird 20");
									if(  (sosyo.hasAce(cardsArray, "S") && (sosyo.activty6.AceCPlayed == 2)) 
											|| ((sosyo.isAllowTothrowAce("S", cardsArray)) && (isSKapat==false)) )
									{
										Logger.Print("dThird 21");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "14"))
										{
											Logger.Print("dThird 22");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
										}
									}
								}
							}
							else if(sosyo.currentColor.equals("F")) 
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "F", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dThird 23");
									if(  (sosyo.hasAce(cardsArray, "F") && (sosyo.activty6.AceFPlayed == 2)) 
											|| ((sosyo.isAllowTothrowAce("F", cardsArray)) && (isFKapat==false)) )
									{
										Logger.Print("dThird 24");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "14"))
										{
											Logger.Print("dThird 25");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "14");
										}
									}
								}
							}
							
							// King rule, unchanged from the lannetraColor branch: the seat can
							// beat the high card, holds the "13", the counter is 2 and the flag is
							// false.
							if(sosyo.currentColor.equals("K")) 
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "K", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dThird 26");
									if( (sosyo.hasValueCard(cardsArray, "K", "13") && (sosyo.activty6.KingKPlayed == 2)) 
											&& (isKKapat==false) )
									{
										Logger.Print("dThird 27");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
										{
											Logger.Print("dThird 28");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
										}
									}
								}
							}
							else if(sosyo.currentColor.equals("L")) 
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "L", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dThird 29");
									if( (sosyo.hasValueCard(cardsArray, "L", "13") && (sosyo.activty6.KingLPlayed == 2))
											&& (isLKapat==false) )
									{
										Logger.Print("dThird 30");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
										{
											Logger.Print("dThird 31");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
										}
									}
								}
							}
							else if(sosyo.currentColor.equals("S")) 
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "S", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dThird 32");
									if( (sosyo.hasValueCard(cardsArray, "S", "13") && (sosyo.activty6.KingCPlayed == 2)) 
											&& (isSKapat==false) )
									{
										Logger.Print("dThird 33");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
										{
											Logger.Print("dThird 34");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
										}
									}	
								}
							}
							else if(sosyo.currentColor.equals("F")) 
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "F", sosyo.findHighCardInChaal()+""))
								{
									Logger.Print("dThird 35");
									if( (sosyo.hasValueCard(cardsArray, "F", "13") && (sosyo.activty6.KingFPlayed == 2))
											&& (isFKapat==false) )
									{
										Logger.Print("dThird 36");
										if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "13"))
										{
											Logger.Print("dThird 37");
											return sosyo.getValueCard(cardsArray, sosyo.currentColor, "13");
										}
									}	
								}
							}
							
							// Same highest-card fallback as before. Return a beating card, else
							// compare cards with 12, and below 12 prefer a getHigherThanMindi card
							// that is not below findHighCardInChaal.
							String cards = sosyo.getHighestCard(cardsArray, sosyo.currentColor);
							if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, sosyo.findHighCardInChaal()+""))
							{
								Logger.Print("dThird 38");
								return sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, sosyo.findHighCardInChaal()+"");
							}
							else if(sosyo.getCardValue(cards) < sosyo.findHighCardInChaal())
							{
								cards  = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
							}	
						
						
							if(sosyo.getCardValue(cards) < 12)
							{
								Logger.Print("dThird 42");
								cards = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
								if(sosyo.hasHigherThanMindi(cardsArray, sosyo.currentColor))
								{
									Logger.Print("dThird 43");
									cards = sosyo.getHigherThanMindi(cardsArray, sosyo.currentColor);
									if(sosyo.getCardValue(cards) < sosyo.findHighCardInChaal())
									{
										cards  = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
									}	
								}	
								return cards;
							}
							else
							{
								Logger.Print("dThird 39");
								if(sosyo.getCardValue(cards) < 10)
								{
									Logger.Print("dThird 40");
									return sosyo.getLowestCards(cardsArray, sosyo.currentColor);
								}
								Logger.Print("dThird 41");
								return cards;
							}
							
						}
						else
						{
							// No hasMindiInChaal card. When uttarCards entry 0 contains "14" and
							// isAllowTothrowAce holds, the led-suit 10 goes if held. Every other
							// case plays the lowest led-suit card.
							if(sosyo.uttarCards.get((0)).contains("14"))
							{
								if(sosyo.isAllowTothrowAce(sosyo.currentColor, cardsArray))
								{
									if(sosyo.hasValueCard(cardsArray, sosyo.currentColor, "10"))
									{
										Logger.Print("TTTTTTTT 18");
										return sosyo.getValueCard(cardsArray, sosyo.currentColor, "10");
									}	
								}
								Logger.Print("TTTTTTTT 19 ");
								return sosyo.getLowestCards(cardsArray, sosyo.currentColor);
							}
							Logger.Print("TTTTTTTT 20");
							return sosyo.getLowestCards(cardsArray, sosyo.currentColor);
						
						}
							
					}	
					else
					{
					    Logger.Print("CCCCCCCCCCCCCC33333333 333333333333:: MY CARD IS SMALL");
						
						// Not isBigCard. With an isHukumCardInChaal card, the seat plays the
						// lowest led-suit card, with a "10" swapped for a card above "11".
						if(sosyo.isHukumCardInChaal())
						{
							String cards = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
							if(cards.contains("10"))
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, "11"))
								{
									Logger.Print("TTTTTTTT 21");
									return sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, "11");
								}
								else
								{
									Logger.Print("TTTTTTTT 22");
									return cards;
								}	
							}
							else
							{
								Logger.Print("TTTTTTTT 23");
								return cards;
							}		
						}
						else if(sosyo.isMindiCardInChaal())
						{
							// isMindiCardInChaal: the highest led-suit card, or the lowest if that
							// highest card's value is below 10.
							String cards = sosyo.getHighestCard(cardsArray, sosyo.currentColor);
							if(sosyo.getCardValue(cards) < 10)
							{
								Logger.Print("TTTTTTTT 24");
								return sosyo.getLowestCards(cardsArray, sosyo.currentColor);
							}	
							else
							{
								Logger.Print("TTTTTTTT 25");
							}return cards;
							
						}
						else
						{
							// Neither case holds, so the seat beats findHighCardInChaal if
							// possible. A beating card containing "10" is swapped for the lowest
							// led-suit card. If that also contains "10", it is swapped for a card
							// above "11" when one is held.
							if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, sosyo.findHighCardInChaal()+""))
							{
								String cards = sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, sosyo.findHighCardInChaal()+"");
								if(cards.contains("10"))
								{
									Logger.Print("TTTTTTTT 26");
									cards  = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
								
									if(cards.contains("10"))
									{
										if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.currentColor, "11"))
											return sosyo.getHigherCardThanThis(cardsArray, sosyo.currentColor, "11");
									}
									return cards;
								}
								Logger.Print("TTTTTTTT 27");
								return  cards;
							}
							else
							{
								// Cannot beat: the lowest led-suit card, with a "10" swapped for
								// getHigherThanMindi.
								String cards = sosyo.getLowestCards(cardsArray, sosyo.currentColor);
								if(cards.contains("10"))
								{
									if(sosyo.hasHigherThanMindi(cardsArray, sosyo.currentColor))
									{
										Logger.Print("TTTTTTTT 28");
										return sosyo.getHigherThanMindi(cardsArray, sosyo.currentColor);
									}
									Logger.Print("TTTTTTTT 29");
									return cards;
								}
								Logger.Print("TTTTTTTT 30");
								return cards;
							}
						}
						
					}	
				}
			}
			else
			{
				
				// Void in the led suit. With "N", the seat uses the suit with the most cards, as
				// elsewhere.
				if(sosyo.lannetraColor.equals("N"))
				{
					String color = sosyo.getMaxCardOfSameColor( cardsArray);
					if( sosyo.hasValueCard(cardsArray, color, "10"))
					{
						Logger.Print("TTTTTTTT 31");
						return sosyo.getValueCard( cardsArray, color, "10");
					}
					else
					{
						Logger.Print("TTTTTTTT 32");
						return sosyo.getLowestCards(cardsArray, color);
					}
				}
				// hasMindiInChaal is handled first, as in the sixth-turn method. A failed beat
				// under isHukumCardInChaal falls through.
				if(sosyo.hasMindiInChaal())
				{
					if(sosyo.isHukumCardInChaal())
					{
						if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.lannetraColor, sosyo.findHighCardInChaal()+""))
						{
							return sosyo.getHigherCardThanThis(cardsArray, sosyo.lannetraColor, sosyo.findHighCardInChaal()+"");
						}
					}
					else
					{
						return sosyo.getLowestCards(cardsArray, sosyo.lannetraColor);
					}
				}
				// Void in a led suit that is lannetraColor. The response depends on the rank text
				// in uttarCards entry 0, checked with String.contains.
				if(sosyo.currentColor.equals(sosyo.lannetraColor))
				{
					// "14" in entry 0: getOtherMindiCard is played only when totalLeftCardsArray
					// still has a lannetraColor card above "14" by hasHigherCardThanThis.
					// Otherwise the seat plays its lowest non-lannetraColor card, with a "10"
					// traded through "N" and "10".
					if(sosyo.uttarCards.get((0)).contains("14"))
					{
						
						if(sosyo.hasOtherMindiCard(cardsArray))
						{
							
							if(sosyo.hasHigherCardThanThis(sosyo.totalLeftCardsArray, sosyo.lannetraColor, "14"))
							{
								Logger.Print("TTTTTTTT 33");
								return sosyo.getOtherMindiCard( cardsArray);
							}
						}
						String cards = sosyo.getLowestCardOtherThanLannetra(cardsArray, sosyo.lannetraColor);
						if(cards.contains("10"))
						{
							if(sosyo.hasHigherCardThanThis(cardsArray, "N", "10"))
							{
								Logger.Print("TTTTTTTT 34");
								return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
							}
							Logger.Print("TTTTTTTT 35");
							return cards;
						}
						else
						{
							Logger.Print("TTTTTTTT 36");
							return cards;
						}	
							
					}
					else
					{
						
						// "13" in entry 0: getOtherMindiCard is played once isGoneCard reports the
						// led suit's "14" gone. Otherwise the lowest non-lannetraColor card is
						// played.
						if(sosyo.uttarCards.get((0)).contains("13"))
						{
							
							if(sosyo.isGoneCard(sosyo.currentColor, "14"))
							{
								if(sosyo.hasOtherMindiCard(cardsArray))
								{
									Logger.Print("TTTTTTTT 37");	
									return sosyo.getOtherMindiCard( cardsArray);
								}
								else	
								{
									String cards = sosyo.getLowestCardOtherThanLannetra(cardsArray, sosyo.lannetraColor);
									if(cards.contains("10"))
									{
										if(sosyo.hasHigherCardThanThis(cardsArray, "N", "10"))
										{
											Logger.Print("TTTTTTTT 38");
											return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
										}
										Logger.Print("TTTTTTTT 39");
										return cards;
									}
									else
									{
										Logger.Print("TTTTTTTT 40");
										return cards;
									}	
									
								}
								
								
							}
							else	
							{
								String cards = sosyo.getLowestCardOtherThanLannetra(cardsArray, sosyo.lannetraColor);
								if(cards.contains("10"))
								{
									if(sosyo.hasHigherCardThanThis(cardsArray, "N", "10"))
									{
										Logger.Print("TTTTTTTT 41");
										return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
									}
									Logger.Print("TTTTTTTT 42");
									return cards;
								}
								else
								{
									Logger.Print("TTTTTTTT 43");
									return cards;
								}	
							}	
							
						}
						else
						{
							
							// "12" in entry 0 needs both "14" and "13" gone by isGoneCard before
							// getOtherMindiCard is played.
							if(sosyo.uttarCards.get((0)).contains("12"))
							{
								
								if((sosyo.isGoneCard(sosyo.currentColor, "14")) && 
										(sosyo.isGoneCard(sosyo.currentColor, "13")))
								{
									if(sosyo.hasOtherMindiCard(cardsArray))
									{
										Logger.Print("TTTTTTTT 44");
										return sosyo.getOtherMindiCard( cardsArray);
									}
									else	
									{
										String cards = sosyo.getLowestCardOtherThanLannetra(cardsArray, sosyo.lannetraColor);
										if(cards.contains("10"))
										{
											if(sosyo.hasHigherCardThanThis(cardsArray, "N", "10"))
											{
												Logger.Print("TTTTTTTT 45");
												return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
											}
											Logger.Print("TTTTTTTT 46");
											return cards;
										}
										else
										{
											Logger.Print("TTTTTTTT 47");
											return cards;
										}	
										
									}
									
									
								}
								else	
								{
									String cards = sosyo.getLowestCardOtherThanLannetra(cardsArray, sosyo.lannetraColor);
									if(cards.contains("10"))
									{
										if(sosyo.hasHigherCardThanThis(cardsArray, "N", "10"))
										{
											Logger.Print("TTTTTTTT 48");
											return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
										}
										Logger.Print("TTTTTTTT 49");
										return cards;
									}
									else
									{
										Logger.Print("TTTTTTTT 50");
										return cards;
									}	
								}	
								
							}
							else
							{
							
								// Any other rank: under hasMindiInChaal, beat findHighCardInChaal
								// in lannetraColor if possible. Otherwise play the lowest
								// non-lannetraColor card with the "10" swap.
								if(sosyo.hasMindiInChaal())
								{
									if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.lannetraColor, sosyo.findHighCardInChaal()+""))
									{
										return sosyo.getHigherCardThanThis(cardsArray, sosyo.lannetraColor, sosyo.findHighCardInChaal()+"");
									}
								}
								
								String cards = sosyo.getLowestCardOtherThanLannetra(cardsArray, sosyo.lannetraColor);
								if(cards.contains("10"))
								{
									if(sosyo.hasHigherCardThanThis(cardsArray, "N", "10"))
									{
										Logger.Print("TTTTTTTT 51");
										return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
									}
									Logger.Print("TTTTTTTT 52");
									return cards;
								}
								else
								{
									Logger.Print("TTTTTTTT 53");
									return cards;
								}	
								
							}
						}
					}	
					
				
				}
				else
				{
					// The led suit is neither held nor lannetraColor.
					if(sosyo.isBigCard())
					{
						Logger.Print("CCCCCCCCCCCCCC33333333 444444444:: MY CARD IS BIG");
					
						// isBigCard: the lannetraColor 10 is played only while the isKapat field
						// is false. That field holds the led suit's flag after the two merges
						// getCard made for this turn. Otherwise the lowest lannetraColor card is
						// played.
						if(sosyo.hasValueCard(cardsArray, sosyo.lannetraColor, "10") && (!isKapat))
						{
							Logger.Print("TTTTTTTT 54");
							return sosyo.getValueCard( cardsArray, sosyo.lannetraColor, "10");
						}
						else
						{
							Logger.Print("TTTTTTTT 55");
							return sosyo.getLowestCards(cardsArray, sosyo.lannetraColor);
						}
					}
					else
					{
						Logger.Print("CCCCCCCCCCCCCC33333333 4444444444:: MY CARD IS SMALL");
					
						// Not big but holding lannetraColor. With isHukumCardInChaal, the lowest
						// card in the hand is played with the "10" swap. Otherwise the choice is
						// the highest lannetraColor card under isMindiCardInChaal, or else the
						// lowest lannetraColor card with the "11" swap.
						if(sosyo.hasColorCard(cardsArray, sosyo.lannetraColor))
						{
							if(sosyo.isHukumCardInChaal())
							{
								String cards = sosyo.getLowestCards(cardsArray);
								if(cards.contains("10"))
								{
									if(sosyo.hasHigherCardThanThis(cardsArray, "N", "10"))
									{
										Logger.Print("TTTTTTTT 56");
										return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
									}
									Logger.Print("TTTTTTTT 57");
									return cards;
								}	
								Logger.Print("TTTTTTTT 58");
								return cards;
							}
							else
							{
								if(sosyo.isMindiCardInChaal())
								{
									Logger.Print("TTTTTTTT 59");
									return sosyo.getHighestCard(cardsArray, sosyo.lannetraColor);
								}	
								String cards = sosyo.getLowestCards(cardsArray, sosyo.lannetraColor);
								if(cards.contains("10"))
								{
									if(sosyo.hasHigherCardThanThis(cardsArray, sosyo.lannetraColor, "11"))
									{
										Logger.Print("TTTTTTTT 60");
										return sosyo.getHigherCardThanThis(cardsArray, sosyo.lannetraColor, "11");
									}
									Logger.Print("TTTTTTTT 61");
									return cards;
								}
								Logger.Print("TTTTTTTT 62");
								return cards;
								
								
							}
							
						}
						else
						{
							// No lannetraColor card: the lowest card in the hand with the usual
							// "10" swap.
							String cards = sosyo.getLowestCards(cardsArray);
							if(cards.contains("10"))
							{
								if(sosyo.hasHigherCardThanThis(cardsArray, "N", "10"))
								{
									Logger.Print("TTTTTTTT 63");
									return sosyo.getHigherCardThanThis(cardsArray, "N", "10");
								}
								Logger.Print("TTTTTTTT 64");
								return cards;
							}	
							Logger.Print("TTTTTTTT 65");
							return cards;
						}
					}
				}
				
	
					
			}
		}
		
	}
	
	// Merges a per-suit array ordered K, L, F, S into the suit flags and picks the flag of the led suit
	private void isKapat(boolean[] cardKapat )
	{
		// Each flag only moves from false to true here, so calling this twice ORs two arrays.
		// Example: isKKapat already true and array [false, true, false, false]. isKKapat stays
		// true and isLKapat becomes true.
		if(isKKapat==false)
		isKKapat = cardKapat[0];
		
		if(isLKapat==false)
		isLKapat = cardKapat[1];
				
		if(isFKapat==false)
		isFKapat = cardKapat[2];
		
		if(isSKapat==false)
		isSKapat = cardKapat[3];

		// Maps the led suit to the index order K=0, L=1, F=2, S=3. A suit outside these four
		// leaves i at -1, so the next switch leaves the isKapat field unchanged.
		int i = -1;
	    switch (sosyo.currentColor) 
	    {
	    case "K":
	    	i = 0;
	    	break;
	    case "F":
	    	i = 2;
	    	break;
	    case "L":
	    	i = 1;
	    	break;
	    case "S":
	    	i = 3;
	    	break;
	    }
	    
	    // Runs after the merge above, so isKapat reflects every array merged so far in this
	    // getCard call.
	    switch(i)
	    {
	    case 0: isKapat = isKKapat;
	         break;
	    case 1: isKapat = isLKapat;
	         break;
	    case 2: isKapat = isFKapat;
	         break;
	    case 3: isKapat = isSKapat;
	         break;
	    		
	    }
	}
	
	/**
	 * Returns the chosen card string for seatIndex. The five resets make each call start from
	 * all-false flags, so no flag value from an earlier call reaches this one.
	 */
	public String getCard(int seatIndex) {
		isKKapat = false;
		isLKapat = false; 
		isSKapat = false;
		isFKapat = false;
		isKapat = false;
	

		// Each seat block matches firstSeatIndex to a turn number: the leader's distance before
		// this seat in play order. For the Left seat, Left leading gives first, My second, Right
		// third, Right2 fourth, Top fifth and Left2 sixth.
		if(seatIndex == sosyo.LeftSeatIndex)
		{
			Logger.Print("DF Left seat");
			
			if(sosyo.firstSeatIndex == sosyo.LeftSeatIndex)
			{
				Logger.Print("DF first Left seat");
				return getFirstTurnCard(sosyo.LeftCardsArray);
			}
			else if(sosyo.firstSeatIndex == sosyo.LeftSeatIndex2)
			{
				Logger.Print("DF first Left2 seat");
				
				
				return getSixthTurnCard( sosyo.LeftCardsArray);
				
			
			}
			else if(sosyo.firstSeatIndex == sosyo.TopSeatIndex)
			{
				Logger.Print("DF first Top seat");
				// Fifth turn: merge the flags of the seat playing sixth, and pass that seat's hand
				// as cardsArray2.
				isKapat(sosyo.left2Kapat);
				return getFifthTurnCard(sosyo.LeftCardsArray, sosyo.LeftCardsArray2);
				
			}
			else if(sosyo.firstSeatIndex == sosyo.RightSeatIndex2)
			{
				Logger.Print("DF first Right2 seat");
				
				// Fourth turn: merge the next seat's flags. If the last seat's array marks the led
				// suit, the four suit flags are replaced by one random value.
				isKapat(sosyo.left2Kapat);
				
				if(isBheruKapat(sosyo.topKapat))
				{
					RandomKapat();
				}
				
				return getFourthTurnCard( sosyo.LeftCardsArray);	
			}
			else if(sosyo.firstSeatIndex == sosyo.RightSeatIndex)
			{
				Logger.Print("DF first Right seat");
				// Third turn: merge the seats one and three places later in play order.
				isKapat(sosyo.left2Kapat);
				isKapat(sosyo.right2Kapat);
				return getThirdTurnCard(sosyo.LeftCardsArray);
			}
			else if(sosyo.firstSeatIndex == sosyo.MySeatIndex)
			{
				Logger.Print("DF first myseast seat");
				// Second turn: merge the seats one and three places later. A true led-suit entry
				// in the last seat's array then triggers RandomKapat.
				isKapat(sosyo.left2Kapat);
				isKapat(sosyo.right2Kapat);
				
				if(isBheruKapat(sosyo.rightKapat))
				{
					RandomKapat();
				}
				
				return getSecondTurnCard(sosyo.LeftCardsArray);
				
			
			}	
		}
		else if(seatIndex == sosyo.TopSeatIndex)
		{
			Logger.Print("DF 1 first top seat");
			// Top seat order: Top leading gives first, Left2 second, Left third, My fourth, Right
			// fifth, Right2 sixth.
			if(sosyo.firstSeatIndex == sosyo.TopSeatIndex)
			{
				Logger.Print("DF 1 first top seat");
				return getFirstTurnCard(sosyo.TopCardsArray);
			}
			else if(sosyo.firstSeatIndex == sosyo.RightSeatIndex2)
			{
				Logger.Print("DF 1 first Right2 seat");
				return getSixthTurnCard(sosyo.TopCardsArray);
			}
			else if(sosyo.firstSeatIndex == sosyo.RightSeatIndex)
			{
				Logger.Print("DF 1 first Right seat");
				isKapat(sosyo.right2Kapat);
				return getFifthTurnCard(sosyo.TopCardsArray, sosyo.RightCardsArray2);
			}
			else if(sosyo.firstSeatIndex == sosyo.MySeatIndex)
			{
				Logger.Print("DF 1 first myseat seat");
				isKapat(sosyo.right2Kapat);
				if(isBheruKapat(sosyo.rightKapat))
				{
					RandomKapat();
				}
				return getFourthTurnCard(sosyo.TopCardsArray);
			}	
			else if(sosyo.firstSeatIndex == sosyo.LeftSeatIndex)
			{
				Logger.Print("DF 1 first left seat");
				isKapat(sosyo.right2Kapat);
				isKapat(sosyo.bottomKapat);
				return getThirdTurnCard(sosyo.TopCardsArray);
			}
			else if(sosyo.firstSeatIndex == sosyo.LeftSeatIndex2)
			{
				
				Logger.Print("DF 1 first left2 seat");
				isKapat(sosyo.right2Kapat);
				isKapat(sosyo.bottomKapat);
				if(isBheruKapat(sosyo.leftKapat))
				{
					RandomKapat();
				}
				return getSecondTurnCard(sosyo.TopCardsArray);
				
			}	
		}
		else if(seatIndex == sosyo.RightSeatIndex)
		{
			Logger.Print("DF 2 first Right seat");
			// Right seat order: Right leading gives first, Right2 second, Top third, Left2 fourth,
			// Left fifth, My sixth. bottomKapat is the array merged for the My seat.
			if(sosyo.firstSeatIndex == sosyo.RightSeatIndex)
			{
				Logger.Print("DF 2 first Right seat");
				return getFirstTurnCard(sosyo.RightCardsArray);
			}
			else if(sosyo.firstSeatIndex == sosyo.MySeatIndex)
			{
				Logger.Print("DF 2 first myseat seat");
				return getSixthTurnCard(sosyo.RightCardsArray);
			}
			else if(sosyo.firstSeatIndex == sosyo.LeftSeatIndex)
			{
				Logger.Print("DF 2 first left seat");
				isKapat(sosyo.bottomKapat);
				return getFifthTurnCard(sosyo.RightCardsArray, sosyo.MyCardsArray);
			}
			else if(sosyo.firstSeatIndex == sosyo.LeftSeatIndex2)
			{
				Logger.Print("DF 2 first left2 seat");
				isKapat(sosyo.bottomKapat);
				if(isBheruKapat(sosyo.leftKapat))
				{
					RandomKapat();
				}
				return getFourthTurnCard(sosyo.RightCardsArray);
			}	
			else if(sosyo.firstSeatIndex == sosyo.TopSeatIndex)
			{
				Logger.Print("DF 2 first Top seat");
				isKapat(sosyo.bottomKapat);
				isKapat(sosyo.left2Kapat);
				return getThirdTurnCard(sosyo.RightCardsArray);
			}
			else if(sosyo.firstSeatIndex == sosyo.RightSeatIndex2)
			{
				Logger.Print("DF 2 first Right2 seat");
				isKapat(sosyo.bottomKapat);
				isKapat(sosyo.left2Kapat);
				if(isBheruKapat(sosyo.topKapat))
				{
					RandomKapat();
				}
				return getSecondTurnCard(sosyo.RightCardsArray);
				
			}	
			
					
		}
		else if(seatIndex == sosyo.LeftSeatIndex2)
		{
			Logger.Print("DF 3 first Left2 seat");
			// Left2 seat order: Left2 leading gives first, Left second, My third, Right fourth,
			// Right2 fifth, Top sixth.
			if(sosyo.firstSeatIndex == sosyo.LeftSeatIndex2)
			{
				Logger.Print("DF 3 first Left2 seat");
				return getFirstTurnCard(sosyo.LeftCardsArray2);
			}
			else if(sosyo.firstSeatIndex == sosyo.TopSeatIndex)
			{
				Logger.Print("DF 3 first Top seat");
				return  getSixthTurnCard(sosyo.LeftCardsArray2);
			}
			else if(sosyo.firstSeatIndex == sosyo.RightSeatIndex2)
			{
				Logger.Print("DF 3 first Right2 seat");
				isKapat(sosyo.topKapat);
				return getFifthTurnCard(sosyo.LeftCardsArray2, sosyo.TopCardsArray);
			}
			else if(sosyo.firstSeatIndex == sosyo.RightSeatIndex)
			{
				Logger.Print("DF 3 first Right seat");
				isKapat(sosyo.topKapat);	
				if(isBheruKapat(sosyo.right2Kapat))
				{
					RandomKapat();
				}
				
				return getFourthTurnCard(sosyo.LeftCardsArray2);
			}
			else if(sosyo.firstSeatIndex == sosyo.MySeatIndex)
			{
				Logger.Print("DF 3 first Myseat seat");
				isKapat(sosyo.topKapat);
				isKapat(sosyo.rightKapat);
				return getThirdTurnCard(sosyo.LeftCardsArray2);
			}
			else if(sosyo.firstSeatIndex == sosyo.LeftSeatIndex)
			{
				Logger.Print("DF 3 first Left seat");
				
				isKapat(sosyo.topKapat);
				isKapat(sosyo.rightKapat);
				if(isBheruKapat(sosyo.bottomKapat))
				{
					RandomKapat();
				}
				
				return  getSecondTurnCard(sosyo.LeftCardsArray2);
			}	
		
		}
		else if(seatIndex == sosyo.RightSeatIndex2)
		{
			Logger.Print("wwwDF 4 first Right2 seat");
			// Right2 seat order: Right2 leading gives first, Top second, Left2 third, Left fourth,
			// My fifth, Right sixth.
			if(sosyo.firstSeatIndex == sosyo.RightSeatIndex2)
			{
				Logger.Print("www DF 4 first Right2 seat");
				return getFirstTurnCard(sosyo.RightCardsArray2);
			}			
			else if(sosyo.firstSeatIndex == sosyo.RightSeatIndex)
			{
				Logger.Print("www DF 4 first Right seat");
				return getSixthTurnCard(sosyo.RightCardsArray2);
			}
			else if(sosyo.firstSeatIndex == sosyo.MySeatIndex)
			{
				Logger.Print("www DF 4 first MY seat");
				isKapat(sosyo.rightKapat);
				return getFifthTurnCard(sosyo.RightCardsArray2, sosyo.RightCardsArray);
			}
			else if(sosyo.firstSeatIndex == sosyo.LeftSeatIndex)
			{
				Logger.Print("www DF 4 first Left seat");
				isKapat(sosyo.rightKapat);
				if(isBheruKapat(sosyo.bottomKapat))
				{
					RandomKapat();
				}
				return  getFourthTurnCard(sosyo.RightCardsArray2);
			}
			else if(sosyo.firstSeatIndex == sosyo.LeftSeatIndex2)
			{
				Logger.Print("www DF 4 first Left seat");
				isKapat(sosyo.rightKapat);
				isKapat(sosyo.leftKapat);
				
				return getThirdTurnCard(sosyo.RightCardsArray2);
			}	
			else if(sosyo.firstSeatIndex == sosyo.TopSeatIndex)
			{
				Logger.Print("www DF 4 first Top seat");
				isKapat(sosyo.rightKapat);
				isKapat(sosyo.leftKapat);
				if(isBheruKapat(sosyo.left2Kapat))
				{
					RandomKapat();
				}
				return getSecondTurnCard(sosyo.RightCardsArray2);
			}
				
		}
		
		// Reached only when seatIndex matches none of the five seats tested, or firstSeatIndex
		// matches no branch in that seat's block. The caller then gets "N" instead of a card from
		// a hand.
		return "N";	
	}
}
