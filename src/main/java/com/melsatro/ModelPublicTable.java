/*
 * Plain model of one public game table: category, mode, bot flag, bet value, deck count, count and
 * id. It is read through getters only; nothing here sets the fields.
 */
package com.melsatro;

import com.google.gson.annotations.SerializedName;

public class ModelPublicTable {

    private String category;
    private String mode;
    private Long isBotTable;
    private Long bv;

    /**
     * Only this field is mapped from a JSON key that differs from its Java name, "n_deck". The
     * other fields match keys by name.
     */
    @SerializedName("n_deck")
    private Long nDeck;
    private Long count;
    private String _id;

    /**
     * Returns the field bv under a clearer name.
     */
    public final Long getBetValue() {
        return bv;
    }

    public final String getCategory() {
        return category;
    }

    public final Long getIsBotTable() {
        return isBotTable;
    }

    public final String getMode() {
        return mode;
    }

    public final Long getNDeck() {
        return nDeck;
    }

    public final String getId() {
        return _id;
    }



}
