/*
 * Handles a tap on one chat suggestion. It plays the click sound and takes the suggestion text at
 * this.index. It then refreshes or creates the chat list adapter on the hosting ChatScreen and
 * sends the text through SocketEmitter, with the stored user id as both id arguments. Last, it
 * clears the input field and closes the screen with a slide-down exit.
 */
package com.welritia.mindioffline;

import android.view.View;
import android.widget.BaseAdapter;

import app.network.events.SocketEmitter;

import com.utils.PreferenceManager;

import java.util.ArrayList;

public final class ChatSuggestionClickListener implements View.OnClickListener {
    public final MultiViewAdapter adapter;
    public final int index;

    public ChatSuggestionClickListener(MultiViewAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        MultiViewAdapter adapter = this.adapter;

        final ChatScreen host = (ChatScreen) adapter.host;
        host.musicManager.buttonClick();

        // The adapter's items must be a String[] here and index must fall inside it, or the cast
        // or array access throws before anything is sent.
        String message = ((String[]) adapter.items)[this.index];

        ChatScreen chatScreen = (ChatScreen) adapter.host;
        BaseAdapter baseAdapter = chatScreen.chatAdapter;
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
            chatScreen.messageList.setSelection(((ArrayList) chatScreen.chatAdapter.items).size() - 1);
        } else {
            chatScreen.chatAdapter = new MultiViewAdapter(chatScreen,chatScreen.messages,1);
            chatScreen.messageList.setAdapter(chatScreen.chatAdapter);
        }

        SocketEmitter.sendChatMessage(PreferenceManager.GetId(), PreferenceManager.GetId(), message);
        chatScreen.messageInput.getText().clear();
        chatScreen.finish();
        chatScreen.overridePendingTransition(R.anim.no_movement, R.anim.slide_down);
    }
}
