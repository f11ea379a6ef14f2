/*
 * Abstract lookup from a layout id to a binding, for either one view or an array of root views;
 * subclasses supply both lookups, and the dependency list defaults to empty.
 */
package ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public abstract class ViewBinderMapper {

    public abstract ViewDataBinding getDataBinder(int layoutId, View view);

    public abstract ViewDataBinding getDataBinderForViews(View[] views, int layoutId);

    /**
     * Collections.emptyList is immutable, so callers must not try to add to it.
     */
    public List getDependencies() {
        return Collections.emptyList();
    }
}
