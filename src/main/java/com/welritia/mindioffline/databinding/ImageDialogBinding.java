/*
 * Gives the free-chips popup typed access to its views. The public constructor maps the inflated
 * root's views into a six-slot array by the ids in VIEW_IDS. The private constructor takes slots 1
 * to 5 of that array as the fields, then tags the root and invalidates. Nothing is bound from
 * data, so hasPendingBindings always answers false.
 */
package com.welritia.mindioffline.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welritia.mindioffline.R;

import ui.databinding.BaseBinding;

/**
 * Binding of image_dialog, the free-chips popup: title, message, the watch button with its label
 * and the close button.
 */
public final class ImageDialogBinding extends BaseBinding {
    /**
     * Maps each layout id to a slot number, which is the array index the private constructor reads
     * for that view.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(R.id.image_text, 2);
        VIEW_IDS.put(R.id.primary_image, 3);
        VIEW_IDS.put(R.id.label, 4);
        VIEW_IDS.put(R.id.secondary_image, 5);
    }

    public final TextView title;
    public final TextView imageText;
    public final View primaryImage;
    public final TextView label;
    public final View secondaryImage;

    public ImageDialogBinding(View root) {
        this(root, mapBindings(root, 6, VIEW_IDS));
    }

    private ImageDialogBinding(View root, Object[] bindings) {
        super(root, 0, null);
        this.title = (TextView) bindings[1];
        this.imageText = (TextView) bindings[2];
        this.primaryImage = (View) bindings[3];
        this.label = (TextView) bindings[4];
        this.secondaryImage = (View) bindings[5];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
