/*
 * Keeps final references to a content row's views, assigned once by the constructor of this
 * abstract class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.welritia.mindioffline.MagicTextView;

import ui.databinding.BaseBinding;

/**
 * Views of a content row: labels, call-to-action, picture and dividers.
 */
public abstract class RowContentViews extends BaseBinding {
    public final MagicTextView isUnEncodedValue;
    public final MagicTextView cavityLeb;
    public final MagicTextView contactHeader;
    public final MagicTextView ctaButton;
    public final ImageView drawableLerft;
    public final ConstraintLayout main;
    public final MagicTextView subText;
    /**
     * view2, view3 and view4 are typed as plain View, so any view subclass can be passed for them.
     */
    public final View view2;
    public final View view3;
    public final View view4;
    /**
     * tvBytCard is a plain TextView, the only text field here not typed MagicTextView.
     */
    public final TextView tvBytCard;

    /**
     * The five MagicTextView parameters and the three View parameters are positional, so a swapped
     * pair within a group compiles but binds the wrong view.
     */
    public RowContentViews(View root, MagicTextView isUnEncodedValue, MagicTextView cavityLeb, MagicTextView contactHeader, MagicTextView ctaButton, ImageView drawableLerft, ConstraintLayout main, MagicTextView subText, View view2, View view3, View view4, TextView tvBytCard) {
        super(root, 0, null);
        this.isUnEncodedValue = isUnEncodedValue;
        this.cavityLeb = cavityLeb;
        this.contactHeader = contactHeader;
        this.ctaButton = ctaButton;
        this.drawableLerft = drawableLerft;
        this.main = main;
        this.subText = subText;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.tvBytCard = tvBytCard;
    }
}
