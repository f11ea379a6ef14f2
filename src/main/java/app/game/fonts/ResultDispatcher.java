package app.game.fonts;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;
import app.function.ValueConsumer;
import app.util.RoundState;

public final class ResultDispatcher implements ValueConsumer {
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
                ((RoundState) payload).deliverResult(fontInfo);
                break;
            default:
                TypefaceResult fontResult = (TypefaceResult) result;
                Object obj = FontLoader.lock;
                ArrayList<ValueConsumer> arrayList;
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
