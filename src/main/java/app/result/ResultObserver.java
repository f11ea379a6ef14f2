/*
 * Ties one registry key to a lifecycle. On start it installs the callback and delivers any result
 * stored while the owner was stopped. On stop it removes the callback, so later results are stored
 * as pending. On destroy it unregisters the key entirely.
 */
package app.result;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

public final class ResultObserver implements LifecycleEventObserver {
    public final ResultRegistry registry;
    public final String key;
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public ResultObserver(ResultRegistry registry, String key, ActivityResultCallback callback, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_START.equals(event)) {
            this.registry.callbackEntries.put(this.key, new CallbackEntry(this.contract, this.callback));
            // A stored value is delivered as it is, and removed first so it cannot be delivered
            // twice.
            if (this.registry.pendingResultValues.containsKey(this.key)) {
                Object obj = this.registry.pendingResultValues.get(this.key);
                this.registry.pendingResultValues.remove(this.key);
                this.callback.onActivityResult(obj);
            }
            // A raw ActivityResult stored by ResultRegistry.onActivityResult still needs the
            // contract's parseResult before the callback gets it.
            ActivityResult result = (ActivityResult) this.registry.pendingResultBundle.getParcelable(this.key);
            if (result != null) {
                this.registry.pendingResultBundle.remove(this.key);
                this.callback.onActivityResult(this.contract.parseResult(result.getResultCode(), result.getData()));
            }
        } else if (Lifecycle.Event.ON_STOP.equals(event)) {
            // With the entry gone, ResultRegistry.onActivityResult puts the result in
            // pendingResultBundle instead of delivering it.
            this.registry.callbackEntries.remove(this.key);
        } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            this.registry.unregister(this.key);
        }
    }
}
