package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.badge.StoreService;
import app.binding.CardItemBinding;
import app.binding.ImageCardBindingBase;
import app.binding.RecyclerItemState;
import app.binding.TableViewHolder;
import app.network.events.StandInServer;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import com.google.gson.Gson;
import com.welritia.mindioffline.databinding.VipStoreDialogBinding;
import com.utils.AppData;
import com.utils.PreferenceManager;
import com.utils.TestNetwork;
import com.utils.TestPreferences;
import com.utils.TestTap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import modelclass.VipStoreResponse;

/**
 * The shop, opened from the hub: the chips store lists its packs and, behind the unpaid billing
 * stand-in, a purchase attempt credits nothing, also when a store's billing service is bound and the
 * purchase reaches its purchase screen; the VIP store lists the stand-in server's items,
 * rents an item for chips when the player has more than its price (a theme once, its dialog then
 * closed; a bought theme's, card's, table's and avatar's row shows its hours, its badge and "Purchased",
 * also after the Mindi lobby was opened and left)
 * and refuses otherwise; the hub
 * drops a rental whose hours have run out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
public class ShopTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void online() {
        TestPreferences.open(app);
        TestNetwork.set(app, true);
        AppData.getInstance().vipStore = new Gson().fromJson("{\"status\":\"success\",\"S3_URL\":\"http://127.0.0.1:1/\","
                + "\"data\":{\"avatar\":[{\"name\":\"vip_avatar_1.png\",\"chips\":200}],"
                + "\"badge\":[[{\"name\":\"vip_badge_1.png\",\"chips\":300}]],"
                + "\"cards\":[{\"name\":\"vip_card_1.png\",\"title\":\"Card 1\",\"chips\":500}],"
                + "\"table\":[{\"name\":\"vip_table_1.png\",\"chips\":1000}],"
                + "\"background\":[{\"name\":\"theme_1\",\"image\":\"vip_theme_1.png\",\"chips\":800}]}}", VipStoreResponse.class);
    }

    private DashBoard_Screen startHub() {
        DashBoard_Screen hub = Robolectric.buildActivity(DashBoard_Screen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(hub).getNextStartedActivity() != null) {
        }
        return hub;
    }

    /** Taps the hub's button and opens the screen the tap starts, with the tap's intent. */
    private <T extends Activity> T open(DashBoard_Screen hub, View button, Class<T> screen) {
        tap(button);
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A finger's tap past the screens' one-second tap guard; what it posts then runs. */
    static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void chipsStorePurchaseEndsUnpaid() {
        DashBoard_Screen hub = startHub();
        PreferenceManager.SetChips(1000L);
        BuyChips store = open(hub, hub.chipsText, BuyChips.class);
        assertEquals(6, store.chips_store.getAdapter().getCount());

        // Billing never connects behind the stand-in, so no product details come and the store
        // refuses to start a purchase.
        tap(store.chips_store.getChildAt(0).findViewById(R.id.price));

        assertEquals("Billing not initialized.", ShadowToast.getTextOfLatestToast());
        assertEquals(1000L, PreferenceManager.GetChips());
        // its Close (a word on it) closes the store
        assertEquals(R.drawable.word_close, shadowOf(store.coin_image.getDrawable()).getCreatedFromResId());
        tap(store.coin_image);
        assertTrue(store.isFinishing());
    }

    /**
     * The Play Store's billing service as a test installs it: it sells every pack asked for, and
     * its purchase screen is closed by the player, so each purchase ends unpaid; the player owns
     * what the test puts in owned.
     */
    private static final class PlayStore extends Binder implements StoreService {
        final List<String> purchaseScreens = new ArrayList<>();
        /** the types of the owned-purchases queries (asked from the client's worker thread) */
        final List<String> ownedAsked = java.util.Collections.synchronizedList(new ArrayList<>());
        final List<Purchase> owned = new ArrayList<>();

        PlayStore() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public List<SkuDetails> getSkuDetails(String skuType, List<String> skus) {
            List<SkuDetails> details = new ArrayList<>();
            for (String sku : skus) {
                try {
                    details.add(new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"" + skuType + "\"}"));
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            return details;
        }

        @Override
        public List<Purchase> getPurchases(String skuType) {
            ownedAsked.add(skuType);
            return new ArrayList<>(owned);
        }

        @Override
        public BillingResult launchPurchase(Activity activity, SkuDetails skuDetails) {
            purchaseScreens.add(skuDetails.getSku());
            return new BillingResult(1, "User canceled.");
        }
    }

    /** The Play Store's billing service is on the device: the app's billing client binds to it. */
    private PlayStore installPlayStore() {
        PlayStore playStore = new PlayStore();
        ServiceInfo service = new ServiceInfo();
        service.packageName = "com.android.vending";
        service.name = "com.android.vending.billing.InAppBillingService";
        ResolveInfo found = new ResolveInfo();
        found.serviceInfo = service;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(service.packageName), found);
        shadowOf((Application) app).setComponentNameAndServiceForBindService(new ComponentName(service.packageName, service.name), playStore);
        return playStore;
    }

    @Test
    public void chipsStorePurchaseReachesTheStoreAndEndsUnpaid() throws Exception {
        PlayStore playStore = installPlayStore();
        DashBoard_Screen hub = startHub();
        PreferenceManager.SetChips(1000L);
        BuyChips store = open(hub, hub.chipsText, BuyChips.class);
        // the packs' product details come from the store's billing service
        StandInServer.await(() -> store.busy, 5000);
        tap(store.chips_store.getChildAt(2).findViewById(R.id.price));

        assertEquals(Arrays.asList("mindiofflinechipspack2"), playStore.purchaseScreens);
        assertEquals(1000L, PreferenceManager.GetChips());
    }

    @Test
    public void restoreAsksTheStoreWhatIsOwned() throws Exception {
        PlayStore playStore = installPlayStore();
        DashBoard_Screen hub = startHub();
        // the hub asks the store's billing for the purchases owned: none, so the ads stay
        StandInServer.await(() -> !playStore.ownedAsked.isEmpty(), 5000);
        assertEquals("inapp", playStore.ownedAsked.get(0));
        assertFalse(PreferenceManager.GetCheckPurchaseRemoveADS());

        BuyChips store = open(hub, hub.chipsText, BuyChips.class);
        StandInServer.await(() -> store.busy, 5000);
        tap(store.chips_store.getChildAt(5).findViewById(R.id.price));
        assertEquals("You have not purchased any pack",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertmessage)).getText().toString());
    }

    @Test
    public void aPurchaseTheStoreLetsThroughIsCreditedOnce() throws Exception {
        PlayStore playStore = installPlayStore();
        // the store's test product, which the app takes without a signature
        playStore.owned.add(new Purchase("{\"productId\":\"android.test.reward\",\"purchaseToken\":\"token-1\"}", ""));
        DashBoard_Screen hub = startHub();
        BuyChips store = open(hub, hub.chipsText, BuyChips.class);
        // the purchase is credited, and consumed at the store, whose answer comes on a worker thread
        StandInServer.await(() -> chipsAddedDialogs() > 1, 2000);
        assertEquals(1, chipsAddedDialogs());
    }

    private static int chipsAddedDialogs() {
        int shown = 0;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(R.id.tv_message);
            if (message != null && message.getText().toString().endsWith("Chips added to your account")) shown++;
        }
        return shown;
    }

    /** Taps the first avatar, which opens its set-item dialog, and presses the dialog's buy button. */
    private VipStoreActivity buyFirstAvatar() {
        DashBoard_Screen hub = startHub();
        VipStoreActivity store = open(hub, hub.vipButton, VipStoreActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = store.binding.itemList;
        ItemViewHolder avatar = (ItemViewHolder) list.findViewHolderForAdapterPosition(0);
        tap(avatar.itemBinding.imageView);

        tap(store.dialogBinding.applyLocalBadge5M);
        return store;
    }

    @Test
    public void vipAvatarIsBoughtWithChips() {
        PreferenceManager.SetChips(100000L);
        buyFirstAvatar();

        // The long rental costs ten times the listed 200 chips.
        assertEquals(98000L, PreferenceManager.GetChips());
        assertEquals("vip_avatar_1.png", PreferenceManager.getVipStoreAvatar());
        assertEquals(240, PreferenceManager.getAvatarHour());
        assertNotEquals(-1L, PreferenceManager.getVipStoreAvatarDate());
    }

    @Test
    public void vipItemDialogIsWholeAtItsLayoutsSize() {
        DashBoard_Screen hub = startHub();
        VipStoreActivity store = open(hub, hub.vipButton, VipStoreActivity.class);
        assertEquals(R.drawable.word_back, shadowOf(store.binding.actionButton.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idle();
        tap(((ItemViewHolder) store.binding.itemList.findViewHolderForAdapterPosition(0)).itemBinding.imageView);

        VipStoreDialogBinding dialog = store.dialogBinding;
        assertEquals(Math.round(320 * app.getResources().getDisplayMetrics().density), dialog.root.getWidth());
        assertEquals("Set This Avatar For", dialog.three.getText().toString());
        assertEquals(1, dialog.three.getLineCount());
        assertTrue(dialog.three.getLayout().getLineWidth(0) <= dialog.three.getWidth());
        // no video watched yet: no "Videos watched" stands without its count
        assertFalse(shows(dialog.root, "Videos watched"));
        assertEquals(R.drawable.word_close, shadowOf(dialog.closeButton.getDrawable()).getCreatedFromResId());
        tap(dialog.closeButton);
        assertFalse(store.vipDialog.isShowing());
    }

    private static boolean shows(View view, String words) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(words)) return true;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) view).getChildAt(i), words)) return true;
        }
        return false;
    }

    @Test
    public void vipStoreRefusesWithTooFewChips() {
        PreferenceManager.SetChips(2000L);
        buyFirstAvatar();

        // 2000 chips are not more than the 2000 asked, so nothing is bought.
        assertEquals(2000L, PreferenceManager.GetChips());
        assertEquals("", PreferenceManager.getVipStoreAvatar());
        assertEquals("Out Of Chips", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.titletext)).getText().toString());
    }

    @Test
    public void vipStoreListsTheServersItems() throws Exception {
        AppData.getInstance().vipStore = null;
        try (StandInServer server = StandInServer.start()) {
            DashBoard_Screen hub = startHub();
            VipStoreActivity store = open(hub, hub.vipButton, VipStoreActivity.class);
            StandInServer.await(() -> store.binding.itemList.getAdapter() != null, 10000);

            // The stand-in server's store: 5 avatars, one row of badges, 3 cards, 2 tables, 2 themes.
            assertEquals(5, store.binding.itemList.getAdapter().getItemCount());
            tap(store.binding.badgeTab);
            assertEquals(1, store.binding.itemList.getAdapter().getItemCount());
            tap(store.binding.cardTab);
            assertEquals(3, store.binding.itemList.getAdapter().getItemCount());
            tap(store.binding.tableTab);
            assertEquals(2, store.binding.itemList.getAdapter().getItemCount());
            tap(store.binding.themeTab);
            assertEquals(2, store.binding.itemList.getAdapter().getItemCount());
        }
    }

    @Test
    public void vipThemeBoughtWithChipsClosesItsDialogAndIsChargedOnce() throws Exception {
        AppData.getInstance().vipStore = null;
        PreferenceManager.SetChips(50000L);
        try (StandInServer server = StandInServer.start()) {
            DashBoard_Screen hub = startHub();
            VipStoreActivity store = open(hub, hub.vipButton, VipStoreActivity.class);
            StandInServer.await(() -> store.binding.itemList.getAdapter() != null, 10000);
            tap(store.binding.themeTab);
            tap(((ItemViewHolder3) store.binding.itemList.findViewHolderForAdapterPosition(1)).adapterItem.imageView);
            View buy = store.dialogBinding.applyLocalBadge5M;
            tap(buy);
            // theme 2 (1,600 chips) for 10 days costs 16,000, taken once its file is downloaded
            StandInServer.await(() -> PreferenceManager.GetChips() != 50000L, 10000);
            if (buy.isShown()) {
                tap(buy);
                StandInServer.await(() -> PreferenceManager.GetChips() != 34000L, 3000);
            }
            assertEquals(34000L, PreferenceManager.GetChips());
            assertFalse(store.vipDialog.isShowing());

            // card 2, table 2 and avatar 1 too; then each bought row shows its hours, its badge and "Purchased"
            tap(store.binding.cardTab);
            buy(store, ((CardViewHolder) store.binding.itemList.findViewHolderForAdapterPosition(1)).binding.imageView, 24000L);
            tap(store.binding.tableTab);
            buy(store, ((ItemHolder) store.binding.itemList.findViewHolderForAdapterPosition(1)).itemState.imageView, 4000L);
            tap(store.binding.avatarTab);
            buy(store, ((ItemViewHolder) store.binding.itemList.findViewHolderForAdapterPosition(0)).itemBinding.imageView, 2000L);
            assertBoughtRowsSeen(store);

            // the Mindi lobby, opened from the hub and left by the back key, keeps them all
            tap(store.binding.actionButton);
            assertTrue(store.isFinishing());
            DashboardMindiScreen lobby = open(hub, hub.mindiButton, DashboardMindiScreen.class);
            lobby.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            lobby.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(lobby.isFinishing());
            VipStoreActivity again = open(hub, hub.vipButton, VipStoreActivity.class);
            StandInServer.await(() -> again.binding.itemList.getAdapter() != null, 10000);
            assertBoughtRowsSeen(again);
        }
    }

    /** The bought theme 2, card 2, table 2 and avatar 1 rows, each on its tab. */
    private static void assertBoughtRowsSeen(VipStoreActivity store) {
        tap(store.binding.themeTab);
        TableViewHolder theme = ((ItemViewHolder3) store.binding.itemList.findViewHolderForAdapterPosition(1)).adapterItem;
        assertBoughtRowSeen(theme.countText, theme.badgeIcon, theme.labelText);
        tap(store.binding.cardTab);
        CardItemBinding card = ((CardViewHolder) store.binding.itemList.findViewHolderForAdapterPosition(1)).binding;
        assertBoughtRowSeen(card.countText, card.badgeIcon, card.labelText);
        tap(store.binding.tableTab);
        RecyclerItemState table = ((ItemHolder) store.binding.itemList.findViewHolderForAdapterPosition(1)).itemState;
        assertBoughtRowSeen(table.countText, table.badgeIcon, table.labelText);
        tap(store.binding.avatarTab);
        ImageCardBindingBase avatar = ((ItemViewHolder) store.binding.itemList.findViewHolderForAdapterPosition(0)).itemBinding;
        assertBoughtRowSeen(avatar.countText, avatar.badgeIcon, avatar.labelText);
    }

    /** Taps an item's picture and its dialog's buy button; the chips left once the item's file is downloaded. */
    static void buy(VipStoreActivity store, View picture, long left) throws Exception {
        tap(picture);
        tap(store.dialogBinding.applyLocalBadge5M);
        StandInServer.await(() -> PreferenceManager.GetChips() == left, 10000);
        assertEquals(left, PreferenceManager.GetChips());
    }

    /** Each is shown whole in the window, and no view with a face drawn after it in its row lies over it. */
    private static void assertBoughtRowSeen(TextView hours, View badge, TextView label) {
        assertEquals("240", hours.getText().toString());
        assertEquals("Purchased", label.getText().toString());
        for (View view : new View[] {hours, badge, label}) {
            String name = view.getResources().getResourceEntryName(view.getId());
            Rect at = new Rect();
            assertTrue(name + " is shown", view.isShown() && view.getGlobalVisibleRect(at));
            assertTrue(name + " is whole in the window", at.width() == view.getWidth() && at.height() == view.getHeight());
            ViewGroup row = (ViewGroup) view.getParent();
            for (int i = row.indexOfChild(view) + 1; i < row.getChildCount(); i++) {
                View over = row.getChildAt(i);
                Rect overAt = new Rect();
                boolean face = over.getBackground() != null || over instanceof ImageView && ((ImageView) over).getDrawable() != null;
                assertFalse(name + " lies under " + over.getResources().getResourceEntryName(over.getId()),
                        face && over.isShown() && over.getGlobalVisibleRect(overAt) && Rect.intersects(at, overAt));
            }
        }
    }

    @Test
    public void hubDropsAnExpiredVipAvatar() {
        PreferenceManager.setVipStoreAvatar("vip_avatar_1.png");
        PreferenceManager.setAvatarHour(240);
        PreferenceManager.setVipStoreAvatarDate(System.currentTimeMillis() - 241L * 60 * 60 * 1000);

        DashBoard_Screen hub = startHub();
        assertEquals("", PreferenceManager.getVipStoreAvatar());
        assertEquals(-1L, PreferenceManager.getVipStoreAvatarDate());
        // The player is asked to buy again; "Buy Now" opens the VIP store.
        assertTrue(hub.vipExpiredDialog.isShowing());
        tap(hub.vipExpiredDialog.findViewById(R.id.text_no));
        assertEquals(VipStoreActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
