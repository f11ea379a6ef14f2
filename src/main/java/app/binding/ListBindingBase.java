/*
 * Holds an ImageView, the root ConstraintLayout and a RecyclerView that a subclass such as
 * RecyclerBinding supplies by position, and passes the view with 0 and null to BaseBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.databinding.BaseBinding;

public abstract class ListBindingBase extends BaseBinding {
    public final ImageView imagePlayer;
    public final ConstraintLayout rootLayout;
    public final RecyclerView titleList;

    public ListBindingBase(View view, ImageView imagePlayer, ConstraintLayout rootLayout, RecyclerView titleList) {
        super(view, 0, null);
        this.imagePlayer = imagePlayer;
        this.rootLayout = rootLayout;
        this.titleList = titleList;
    }
}
