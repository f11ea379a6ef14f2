package modelclass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The /vipStoreData reply: {"status", "S3_URL": base URL of the item images, "data": {"avatar",
 * "background", "badge" (rows of badges), "cards", "table"}}.
 */
public class VipStoreResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("S3_URL")
    private String baseUrl;
    @SerializedName("data")
    private Data data;

    public Data a() {
        return data;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** The item lists: a() avatars, b() backgrounds, c() badge rows, d() cards, e() tables. */
    public static class Data {
        @SerializedName("avatar")
        private List<Avatar> avatar;
        @SerializedName("background")
        private List<Background> background;
        @SerializedName("badge")
        private List<List<Badge>> badge;
        @SerializedName("cards")
        private List<Card> cards;
        @SerializedName("table")
        private List<Table> table;

        public List<Avatar> a() {
            return avatar;
        }

        public List<Background> b() {
            return background;
        }

        public List<List<Badge>> c() {
            return badge;
        }

        public List<Card> d() {
            return cards;
        }

        public List<Table> e() {
            return table;
        }
    }
}
