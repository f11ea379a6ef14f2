package modelclass;

import com.google.gson.annotations.SerializedName;

/**
 * One VIP store card design: name is the image file under the store's base URL and the value
 * stored while the card is rented; title the shown name (the name when absent).
 */
public class Card {
    @SerializedName("name")
    private String name;
    @SerializedName("chips")
    private long chips;
    @SerializedName("title")
    private String title;

    public String getName() {
        return name;
    }

    public String displayName() {
        return title != null ? title : name;
    }

    public String storeKey() {
        return name;
    }

    @Override
    public String toString() {
        return "Card{name=" + name + ", title=" + title + "}";
    }

    /** The price in chips of the short rental (the long one costs ten times as much). */
    public long getChips() {
        return chips;
    }
}
