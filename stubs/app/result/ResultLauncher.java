// Stand-in for the launcher that AndroidX's activity-result registry hands out (renamed here
// app.result.ResultLauncher), kind 0 from app.result.ResultRegistry.registerWithLifecycle, kind 1 from
// registerCallback. Launching marks the key as launched and has the registry launch its request code;
// the launch options are not passed on, as the registry's launch takes none.
package app.result;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public final class ResultLauncher extends ActivityResultLauncher {
    public final ResultRegistry registry;
    public final String key;
    public final ActivityResultContract contract;
    public final int kind;

    public ResultLauncher(ResultRegistry registry, String key, ActivityResultContract contract, int kind) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.kind = kind;
    }

    @Override
    public final void launch(Object input, ActivityOptionsCompat options) {
        Integer requestCode = (Integer) registry.keyToRequestCode.get(key);
        if (requestCode == null) {
            throw new IllegalStateException("ResultLauncher for key " + key + " is not registered");
        }
        registry.launchedKeys.add(key);
        registry.launch(requestCode, contract, input);
    }

    @Override
    public final void unregister() {
        registry.unregister(key);
    }

    @Override
    public final ActivityResultContract getContract() {
        return contract;
    }
}
