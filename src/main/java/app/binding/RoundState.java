/*
 * Holds final references to fourteen views of one layout, each copied once from the constructor.
 * The class is abstract, so a subclass passes them in. The root given to BaseBinding is a separate
 * argument from viewBottom, and nothing here checks that they are the same view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welritia.mindioffline.MagicTextView;

import ui.databinding.BaseBinding;

/**
 * The views of the large screen layout that ViewBindingDWithTemplate binds and keeps, named by
 * their binding slot; viewBottom is the root.
 */
public abstract class RoundState extends BaseBinding {
    public final ConstraintLayout viewBottom;
    public final FrameLayout frame52;
    public final ConstraintLayout layout60;
    public final RelativeLayout relative62;
    public final MagicTextView magicText65;
    public final ImageView imageView64;
    public final AppCompatTextView appCompatText21;
    public final View view59;
    /**
     * The two AppCompatImageView fields need that subtype, so a plain ImageView argument will not
     * compile for them, unlike for imageView64 and imageView23.
     */
    public final AppCompatImageView appCompatImage20;
    public final FrameLayout frame54;
    public final AppCompatImageView appCompatImage19;
    public final TextView textView24;
    public final ImageView imageView23;
    public final FrameLayout frame57;

    /**
     * There are three FrameLayout, two ConstraintLayout and two ImageView parameters, so within
     * each group a swapped pair compiles yet binds the wrong view. Keep the caller's order in step
     * with this list.
     */
    public RoundState(View root, ConstraintLayout viewBottom, FrameLayout frame52, ConstraintLayout layout60,
            RelativeLayout relative62, MagicTextView magicText65, ImageView imageView64, AppCompatTextView appCompatText21,
            View view59, AppCompatImageView appCompatImage20, FrameLayout frame54, AppCompatImageView appCompatImage19,
            TextView textView24, ImageView imageView23, FrameLayout frame57) {
        super(root, 0, null);
        this.viewBottom = viewBottom;
        this.frame52 = frame52;
        this.layout60 = layout60;
        this.relative62 = relative62;
        this.magicText65 = magicText65;
        this.imageView64 = imageView64;
        this.appCompatText21 = appCompatText21;
        this.view59 = view59;
        this.appCompatImage20 = appCompatImage20;
        this.frame54 = frame54;
        this.appCompatImage19 = appCompatImage19;
        this.textView24 = textView24;
        this.imageView23 = imageView23;
        this.frame57 = frame57;
    }
}
