/*
 * A plain holder of public per-player flags and per-suit card counts, with no logic. The counts
 * start at 0 and the flags at false.
 */
package com.welritia.mindimind;

public class UserObject {

	public boolean hasAceLaal, hasAceChirkat, hasAceKaali, hasAceFulli;
	public boolean hasMindiLaal, hasMindiChirkat, hasMindiKaali, hasMindiFulli;
	public boolean hasLannetraCard;
	public boolean isKapaatInLaal, isKapaatInChirkat, isKapaatInKaali,isKapaatInFulli; 

	public int cardsLaal = 0;
	public int cardsKaali = 0;
	public int cardsFulli = 0;
	public int cardsChirkat = 0;

}
