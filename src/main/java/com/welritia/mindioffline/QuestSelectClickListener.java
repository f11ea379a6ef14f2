/*
 * Click listener for one quest row. It plays the click sound and stores the row index as the
 * adapter's selectedIndex. It then sends message code 2052 to ActivityQuestAchivement's static
 * handler when that handler exists.
 */
package com.welritia.mindioffline;

import android.os.Message;
import android.view.View;

public final class QuestSelectClickListener implements View.OnClickListener {
    public final QuestAdapter holder;
    public final int index;

    @Override
    public void onClick(View view) {
        QuestAdapter muteActivityRef = this.holder;
        muteActivityRef.musicManager.buttonClick();
        muteActivityRef.selectedIndex = index;
        Message message = new Message();
        message.what = 2052;
        if (ActivityQuestAchivement.handler != null) {
            ActivityQuestAchivement.handler.sendMessage(message);
        }
    }

    public QuestSelectClickListener(QuestAdapter muteActivityRef, int i) {
        this.holder = muteActivityRef;
        this.index = i;
    }
}
