package ui.databinding;

import android.view.View;

import com.welritia.mindioffline.R;

public final class OnAttachRunner implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        (view != null ? (ViewDataBinding) view.getTag(R.id.fvp_annotations_flag_free_view_point_scene) : null).b.run();
        // The listener removes itself after the first attach, so the binding's runnable runs once
        // per registration.
        view.removeOnAttachStateChangeListener(this);
    }
}
