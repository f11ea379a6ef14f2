/*
 * Routes activity results to callbacks by string key. Each key gets a unique random request code,
 * recorded in two maps that stay in step. Callbacks are installed directly or by a lifecycle
 * observer on start. A result whose callback is absent or whose key is not in launchedKeys is kept
 * in pendingResultBundle until a callback is registered. Subclasses implement launch.
 */
package app.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import app.random.RandomSource;

public abstract class ResultRegistry {

    /**
     * Request code to key; the inverse of keyToRequestCode. Entries are added only by
     * generateRequestCode and removed only by unregister.
     */
    public final HashMap requestCodeToKey = new HashMap();

    public final HashMap keyToRequestCode = new HashMap();

    public final HashMap lifecycleEntries = new HashMap();

    /**
     * onActivityResult delivers directly only for keys listed here, and it removes the key once it
     * has delivered.
     */
    public ArrayList launchedKeys = new ArrayList();

    public final transient HashMap callbackEntries = new HashMap();

    public final HashMap pendingResultValues = new HashMap();

    /**
     * Holds raw ActivityResult parcels under their key until a callback is installed.
     */
    public final Bundle pendingResultBundle = new Bundle();

    public abstract void launch(int i, ActivityResultContract resultContract, Object obj);

    public final ResultLauncher registerWithLifecycle(String key, LifecycleOwner lifecycleOwner, ActivityResultContract contract, ActivityResultCallback callback) {
        LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) lifecycleOwner.getLifecycle();
        // Registration must happen before STARTED; otherwise the ON_START event that installs the
        // callback would already have passed.
        if (lifecycleRegistry.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + lifecycleOwner + " is attempting to register while current state is " + lifecycleRegistry.getCurrentState() + ". LifecycleOwners must call register before they are STARTED.");
        }
        generateRequestCode(key);
        // A key registered twice shares one LifecycleEntry, so unregister removes every observer
        // added for it.
        LifecycleEntry lifecycleEntry = (LifecycleEntry) this.lifecycleEntries.get(key);
        if (lifecycleEntry == null) {
            lifecycleEntry = new LifecycleEntry(lifecycleRegistry);
        }
        ResultObserver observer = new ResultObserver(this, key, callback, contract);
        lifecycleEntry.lifecycle.addObserver(observer);
        lifecycleEntry.observers.add(observer);
        this.lifecycleEntries.put(key, lifecycleEntry);
        return new ResultLauncher(this, key, contract, 0);
    }

    public final ResultLauncher registerCallback(final String key,
                                                 final ActivityResultContract contract,
                                                 final ActivityResultCallback callback) {
        // Unlike registerWithLifecycle, the callback is installed at once, and any pending result
        // is delivered straight away: the stored value first, then the parsed raw result.
        generateRequestCode(key);
        callbackEntries.put(key, new CallbackEntry(contract, callback));
        if (pendingResultValues.containsKey(key)) {
            Object value = pendingResultValues.get(key);
            pendingResultValues.remove(key);
            callback.onActivityResult(value);
        }
        ActivityResult parsedPendingResult = pendingResultBundle.getParcelable(key);
        if (parsedPendingResult != null) {
            pendingResultBundle.remove(key);
            callback.onActivityResult(contract.parseResult(parsedPendingResult.getResultCode(),
                    parsedPendingResult.getData()));
        }
        return new ResultLauncher(this, key, contract, 1);
    }

    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        String key = (String) this.requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackEntry callbackEntry = (CallbackEntry) this.callbackEntries.get(key);
        // The raw result is stored, replacing any pending value for the key, and true is still
        // returned because the request code belongs to this registry.
        if (callbackEntry == null || callbackEntry.callback == null || !this.launchedKeys.contains(key)) {
            this.pendingResultValues.remove(key);
            this.pendingResultBundle.putParcelable(key, new ActivityResult(resultCode, data));
            return true;
        }
        callbackEntry.callback.onActivityResult(callbackEntry.contract.parseResult(resultCode, data));
        this.launchedKeys.remove(key);
        return true;
    }

    public final void generateRequestCode(String key) {
        Integer num = (Integer) this.keyToRequestCode.get(key);
        if (num != null) {
            return;
        }
        // The bound is 2147418112, so codes fall in 65536..Integer.MAX_VALUE and never in
        // 0..65535. The method returns early if the key already has a code, which makes it
        // idempotent.
        int random = RandomSource.implRandom.nextIntBounded(2147418112);
        while (true) {
            int requestCode = random + 65536;
            // On a collision it draws again until it finds an unused code.
            if (!this.requestCodeToKey.containsKey(requestCode)) {
                this.requestCodeToKey.put(requestCode, key);
                this.keyToRequestCode.put(key, requestCode);
                return;
            }
            random = RandomSource.implRandom.nextIntBounded(2147418112);
        }
    }


    public final void unregister(String key) {
        // A launched key keeps its request-code mapping, so a result that arrives later can still
        // be matched by onActivityResult.
        if (!this.launchedKeys.contains(key)) {
            Integer num = (Integer) this.keyToRequestCode.remove(key);
            if (num != null) {
                this.requestCodeToKey.remove(num);
            }
        }
        this.callbackEntries.remove(key);
        if (this.pendingResultValues.containsKey(key)) {
            Object obj = this.pendingResultValues.get(key);
            Objects.toString(obj);
            this.pendingResultValues.remove(key);
        }
        if (this.pendingResultBundle.containsKey(key)) {
            Objects.toString(this.pendingResultBundle.getParcelable(key));
            this.pendingResultBundle.remove(key);
        }
        // Each observer is removed from its lifecycle before the entry is dropped, so no further
        // lifecycle events reach this key.
        LifecycleEntry lifecycleEntry = (LifecycleEntry) this.lifecycleEntries.get(key);
        if (lifecycleEntry != null) {
            Iterator<LifecycleEventObserver> it = lifecycleEntry.observers.iterator();
            while (it.hasNext()) {
                lifecycleEntry.lifecycle.removeObserver(it.next());
            }
            lifecycleEntry.observers.clear();
            this.lifecycleEntries.remove(key);
        }
    }
}
