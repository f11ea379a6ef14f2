package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.utils.TestPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Play with friends: the join-by-code popup refuses an empty or short code with the screen's own
 * error, and the table info reply of a created or joined table opens the 4-seat table.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayWithFriendsTest {
    private PlayWithFriends screen;

    @Before
    public void open() {
        Context app = RuntimeEnvironment.getApplication();
        TestPreferences.open(app);
        screen = Robolectric.buildActivity(PlayWithFriends.class).setup().get();
    }

    private String joinWith(String code) {
        screen.onClick(screen.binding.btnJoinTable);
        screen.dialogBinding.enterCode.setText(code);
        new PrivateRoomJoinListener(screen).onClick(screen.dialogBinding.btnJoin);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog error = ShadowDialog.getLatestDialog();
        assertNotNull(error);
        return ((TextView) error.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void emptyCodeGetsTheInvalidCodeError() {
        assertEquals("Invalid Code", joinWith(""));
    }

    @Test
    public void shortCodeGetsTheSameError() {
        assertEquals("Invalid Code", joinWith("123"));
    }

    @Test
    public void tableInfoReplyOpensTheFourSeatTable() {
        Message reply = Message.obtain();
        reply.what = 1018;
        reply.obj = "{\"en\":\"GTI\",\"data\":{\"t_id\":\"t1\",\"deck\":1,\"bv\":100,\"mode\":\"H\"}}";
        PlayWithFriends.onlineHandler.sendMessage(reply);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PlayingOnlineActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("DATA").contains("\"t_id\":\"t1\""));
    }
}
