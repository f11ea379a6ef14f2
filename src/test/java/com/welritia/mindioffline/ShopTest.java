package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.utils.AppData;
import com.utils.PreferenceManager;
import com.utils.TestNetwork;
import com.utils.TestPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import modelclass.VipStoreResponse;

/**
 * The shop: the chips store lists its packs and, behind the unpaid billing stand-in, a purchase
 * attempt credits nothing; the VIP store rents an item for chips when the player has more than its
 * price and refuses otherwise.
 */
@RunWith(RobolectricTestRunner.class)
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

    @Test
    public void chipsStorePurchaseEndsUnpaid() {
        PreferenceManager.SetChips(1000L);
        BuyChips store = Robolectric.buildActivity(BuyChips.class).setup().get();
        assertEquals(6, store.chips_store.getAdapter().getCount());

        // Billing never connects behind the stand-in, so no product details come and the store
        // refuses to start a purchase.
        new PurchaseClickListener(store.chipsStoreAdapter, 0).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Billing not initialized.", ShadowToast.getTextOfLatestToast());
        assertEquals(1000L, PreferenceManager.GetChips());
    }

    /** Opens the avatar's set-item dialog and presses its buy button. */
    private VipStoreActivity buyFirstAvatar() {
        VipStoreActivity store = Robolectric.buildActivity(VipStoreActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = store.binding.itemList;
        VipStoreAdapter adapter = (VipStoreAdapter) list.getAdapter();
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 720);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        new TaskRunnable(new VipStoreController(adapter, new boolean[1], new Rect[1], holder, 0), 3).run();

        View buy = store.dialogBinding.applyLocalBadge5M;
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        long now = SystemClock.uptimeMillis();
        buy.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        buy.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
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
    public void vipStoreRefusesWithTooFewChips() {
        PreferenceManager.SetChips(2000L);
        buyFirstAvatar();

        // 2000 chips are not more than the 2000 asked, so nothing is bought.
        assertEquals(2000L, PreferenceManager.GetChips());
        assertEquals("", PreferenceManager.getVipStoreAvatar());
    }
}
