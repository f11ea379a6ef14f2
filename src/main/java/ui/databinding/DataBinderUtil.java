/*
 * Creates data bindings through one shared DataBinderMapperImpl, passing a null
 * DataBindingComponent each time. bindActivity sets the layout as content and binds every child of
 * the content container through bindChildren. inflateAndBind inflates a layout without attaching
 * it and binds the single resulting view.
 */
package ui.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DataBinderUtil {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    public static ViewDataBinding bindChildren(ViewGroup root, int rootIndex, int layoutId) {
        int childCount = root.getChildCount();
        // rootIndex is the number of leading children to skip; 3 children with rootIndex 0 give 3
        // views and the array path, while exactly 1 uses the single-view overload.
        int nViews = childCount - rootIndex;
        if (nViews == 1) {
            // With one view left, the last child is the same as the child at rootIndex.
            return mapper.getDataBinder((DataBindingComponent) null, root.getChildAt(childCount - 1), layoutId);
        }
        View[] views = new View[nViews];
        for (int i = 0; i < nViews; i++) {
            views[i] = root.getChildAt(i + rootIndex);
        }
        return mapper.getDataBinder((DataBindingComponent) null, views, layoutId);
    }

    public static ViewDataBinding inflateAndBind(ViewGroup attachTo, LayoutInflater inflater, int layoutId) {
        // attachToRoot is false, so attachTo only supplies layout parameters and the caller must
        // add the view.
        View v = inflater.inflate(layoutId, attachTo, false);
        return mapper.getDataBinder((DataBindingComponent) null, v, layoutId);
    }

    public static ViewDataBinding bindActivity(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(16908290);
        // rootIndex 0 binds every child of the content container.
        return bindChildren(contentView, 0, layoutId);
    }
}
