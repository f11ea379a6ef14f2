package modelclass;

import com.google.gson.annotations.SerializedName;

/** One VIP store table: its name is the image file under the store's base URL and its id. */
public class Table {
    @SerializedName("name")
    private String name;
    @SerializedName("chips")
    private long chips;

    public String getId() {
        return name;
    }

    public String getName() {
        return name;
    }

    /** The price in chips of the short rental (the long one costs ten times as much). */
    public long getChips() {
        return chips;
    }
}
