package com.welritia.mindioffline;

import android.os.Message;
import android.view.View;

public final class QuestSelectClickListener implements View.OnClickListener {
    public final PlayingActivityRef holder;
    public final int index;

    @Override
    public void onClick(View view) {
        PlayingActivityRef muteActivityRef = this.holder;
        muteActivityRef.musicManager.buttonClick();
        // The index is stored before messaging, so the handler reads the new selection; with no
        // handler only the selection changes.
        muteActivityRef.selectedIndex = index;
        Message message = new Message();
        message.what = 2052;
        if (ActivityQuestAchivement.questHandler != null) {
            ActivityQuestAchivement.questHandler.sendMessage(message);
        }
    }

    public QuestSelectClickListener(PlayingActivityRef muteActivityRef, int i) {
        this.holder = muteActivityRef;
        this.index = i;
    }
}
