/*
 * Receives verified purchase lists or billing error codes from PurchaseHandler.
 */
package app.network.events;

import java.util.List;

public interface PurchaseListener {
    void onError(int responseCode);
    void onPurchasesUpdated(List list);
    void onConnected();
    void onDisconnected();
}
