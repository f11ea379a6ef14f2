package modelclass;

import com.google.gson.annotations.SerializedName;

/** One VIP store theme (table background): name is stored while rented, image is its file. */
public class Background {
    @SerializedName("name")
    private String name;
    @SerializedName("chips")
    private long chips;
    @SerializedName("image")
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image != null ? image : name;
    }

    /** The price in chips of the short rental (the long one costs ten times as much). */
    public long getChips() {
        return chips;
    }
}
