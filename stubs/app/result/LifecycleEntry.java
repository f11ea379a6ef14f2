// Stand-in for AndroidX's private lifecycle holder of its activity-result registry (renamed here
// app.result.LifecycleEntry): the lifecycle one key of app.result.ResultRegistry was registered with, and
// the observers added to it under that key.
package app.result;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;

public final class LifecycleEntry {
    public final Lifecycle lifecycle;
    public final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();

    public LifecycleEntry(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
