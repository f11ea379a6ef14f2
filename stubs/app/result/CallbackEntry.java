// Stand-in for AndroidX's private callback-and-contract pair of its activity-result registry (renamed here
// app.result.CallbackEntry): the live callback of one key of app.result.ResultRegistry and the contract that
// parses its results.
package app.result;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

public final class CallbackEntry {
    public final ActivityResultContract contract;
    public final ActivityResultCallback callback;

    public CallbackEntry(ActivityResultContract contract, ActivityResultCallback callback) {
        this.contract = contract;
        this.callback = callback;
    }
}
