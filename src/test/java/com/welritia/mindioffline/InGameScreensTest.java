package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.utils.TestPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

/** The in-game screens both online tables open: help, notifications, gifts and chat. */
@RunWith(RobolectricTestRunner.class)
public class InGameScreensTest {

    @Before
    public void openPreferences() {
        TestPreferences.open(RuntimeEnvironment.getApplication());
    }

    @Test
    public void helpWithoutTableDataListsEveryRule() {
        HelpInfoOnline help = Robolectric.buildActivity(HelpInfoOnline.class).setup().get();
        assertEquals(View.VISIBLE, help.lvHelp.getVisibility());
        assertEquals(View.GONE, help.linHelpLayout.getVisibility());
        assertEquals(help.rulesTexts.length, help.lvHelp.getAdapter().getCount());
    }

    private static HashMap<String, String> row(Notifications screen, String type, String id) {
        HashMap<String, String> row = new HashMap<>();
        row.put(screen.appData.NOTI_MT, type);
        row.put(screen.appData.NOTI_ID, id);
        return row;
    }

    @Test
    public void dismissingNotificationsEmptiesTheList() {
        Notifications screen = Robolectric.buildActivity(Notifications.class).setup().get();
        screen.notifications.add(row(screen, "chips", "n1"));
        screen.notifications.add(row(screen, "chips", "n2"));
        MultiViewAdapter adapter = new MultiViewAdapter(screen, screen.notifications, 4);
        screen.notificationList.setAdapter(adapter);

        new NotificationSelectClick(adapter, 1).onClick(null);
        assertEquals(1, screen.notifications.size());
        assertEquals(1, screen.notificationList.getAdapter().getCount());
        assertEquals(View.GONE, screen.emptyText.getVisibility());

        new NotificationSelectClick(adapter, 0).onClick(null);
        assertTrue(screen.notifications.isEmpty());
        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
    }

    private static HashMap<String, String> gift(TableGift screen, String id, String price) {
        HashMap<String, String> gift = new HashMap<>();
        gift.put(screen.appData.ID, id);
        gift.put(screen.appData.PRICE, price);
        return gift;
    }

    @Test
    public void tappingAGiftSelectsOnlyItAndPricesTheTable() {
        TableGift screen = Robolectric.buildActivity(TableGift.class,
                new Intent().putExtra("USERNAME", "Ravi").putExtra("DATA", "u2")).setup().get();
        screen.appData.UserInGame = 4;
        screen.arr1.add(gift(screen, "g1", "50"));
        screen.arr1.add(gift(screen, "g2", "20"));
        screen.mLastClickTime = -1000;
        screen.onClick(screen.tab1);
        assertEquals("g1", screen.selectedGiftId);
        assertEquals("For Ravi", screen.to_one.getText().toString());

        MultiViewAdapter adapter = (MultiViewAdapter) screen.gird.getAdapter();
        new TableGiftItemClickListener(adapter, 1).onClick(null);
        assertEquals("g2", screen.selectedGiftId);
        assertFalse(screen.Selected[0]);
        assertTrue(screen.Selected[1]);
        assertEquals("20", screen.privateBtn.getText().toString());
        assertEquals("80", screen.publicBtn.getText().toString());
    }

    @Test
    public void chatSuggestionIsSentAndClosesTheChat() {
        ArrayList<HashMap<String, String>> history = new ArrayList<>();
        ChatScreen chat = Robolectric.buildActivity(ChatScreen.class,
                new Intent().putExtra("DATA", history)).setup().get();
        MultiViewAdapter suggestions = (MultiViewAdapter) chat.stickerGrid.getAdapter();
        assertEquals(chat.presetMessages.length, suggestions.getCount());

        new ChatSuggestionClickListener(suggestions, 0).onClick(null);
        assertTrue(chat.chatAdapter != null);
        assertTrue(chat.isFinishing());
    }
}
