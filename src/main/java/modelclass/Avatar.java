package modelclass;

import com.google.gson.annotations.SerializedName;

/** One VIP store avatar: its name is also the image file name under the store's base URL. */
public class Avatar {
    @SerializedName("name")
    private String name;
    @SerializedName("chips")
    private long chips;

    public String getName() {
        return name;
    }

    /** The price in chips of the short rental (the long one costs ten times as much). */
    public long getChips() {
        return chips;
    }
}
