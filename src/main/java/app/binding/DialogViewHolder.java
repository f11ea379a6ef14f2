/*
 * Keeps final references to the dialog's views, assigned once in the constructor. Being abstract,
 * the class is reached through a subclass that passes the views in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import com.welritia.mindioffline.MagicTextView;

import ui.databinding.BaseBinding;

/**
 * Views of the share-invite dialog: the code text and its message, the share buttons and exit and cancel.
 */
public abstract class DialogViewHolder extends BaseBinding {
    public final View cancelButton;
    /**
     * exitButton is typed MagicTextView, unlike the image share buttons below.
     */
    public final MagicTextView exitButton;
    public final MagicTextView messageText;
    public final ImageView instagramButton;
    public final ImageView messengerButton;
    public final ImageView shareButton;
    public final ImageView snapchatButton;
    public final ImageView whatsappButton;
    public final MagicTextView randomNumberText;

    /**
     * Five parameters are ImageView and three are MagicTextView, all positional, so a swapped pair
     * compiles but binds the wrong button or text.
     */
    public DialogViewHolder(View root, View cancelButton, MagicTextView exitButton, MagicTextView messageText, ImageView instagramButton, ImageView messengerButton, ImageView shareButton, ImageView snapchatButton, ImageView whatsappButton, MagicTextView randomNumberText) {
        // Only the root reaches BaseBinding, together with 0 and null.
        super(root, 0, null);
        this.cancelButton = cancelButton;
        this.exitButton = exitButton;
        this.messageText = messageText;
        this.instagramButton = instagramButton;
        this.messengerButton = messengerButton;
        this.shareButton = shareButton;
        this.snapchatButton = snapchatButton;
        this.whatsappButton = whatsappButton;
        this.randomNumberText = randomNumberText;
    }
}
