/*
 * Plain per-player record with no logic: one Mindi, Ace and Kapaat flag and one card count per
 * color, plus a lannetra flag; Sosyo keeps four in userObject.
 */
package com.welritia.kalimind;

public class UserObject {
    public boolean hasMindiChirkat,hasMindiFulli,hasMindiLaal,hasMindiKaali;
    public boolean hasAceChirkat,hasAceFulli,hasAceLaal,hasAceKaali;
    public boolean hasLannetraCard;

    public boolean isKapaatInLaal;
    public boolean isKapaatInKaali;
    public boolean isKapaatInFulli;
    public boolean isKapaatInChirkat;

    public int cardsLaal=0;
    public int cardsKaali=0;
    public int cardsFulli=0;
    public int cardsChirkat=0;

}
