/*
 * Consumer of font results with two behaviours. Kind 0 forwards to a wrapped consumer, putting a
 * -3 result in place of null. Other kinds treat payload as a request key and deliver the result to
 * every consumer listed for it in FontLoader.pendingRequests.
 */
package app.game.fonts;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Consumer;

public final class ResultDispatcher implements Consumer {
    public final int kind;
    public final Object payload;

    public ResultDispatcher(Object key, int i) {
        this.kind = i;
        this.payload = key;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0:
                TypefaceResult fontInfo = (TypefaceResult) result;
                if (fontInfo == null) {
                    fontInfo = new TypefaceResult(-3);
                }
                ((Consumer) payload).accept(fontInfo);
                break;
            default:
                TypefaceResult fontResult = (TypefaceResult) result;
                Object obj = FontLoader.lock;
                ArrayList<Consumer> arrayList;
                // The list is taken and its key removed under FontLoader.lock, and the consumers
                // then run outside the lock. A second delivery for the same key finds no list and
                // returns.
                synchronized (obj) {
                    SimpleArrayMap requests = FontLoader.pendingRequests;
                    arrayList = (ArrayList) requests.getOrDefault((String) payload, null);
                    if (arrayList == null) {
                        return;
                    }
                    requests.remove((String) payload);
                }
                for (int i = 0; i < arrayList.size(); i++) {
                    arrayList.get(i).accept(fontResult);
                }
        }
    }
}
