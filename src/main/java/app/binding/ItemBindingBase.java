/*
 * Holds five MagicTextView labels supplied by a subclass, plus a click listener and a table model
 * that ItemListBinding's click handler reads when its label is tapped.
 */
package app.binding;

import android.view.View;

import com.welritia.mindioffline.MagicTextView;
import com.melsatro.ModelPublicTable;
import com.melsatro.RecyclerListener;

import ui.databinding.BaseBinding;

public abstract class ItemBindingBase extends BaseBinding {
    public final MagicTextView panelLabel1;
    public final MagicTextView panelLabel2;
    public final MagicTextView panelLabel3;
    public final MagicTextView panelLabel4;
    public final MagicTextView panelLabel5;
    /**
     * While null, taps do nothing; once set, each tap passes it the current mList, which may
     * itself be null.
     */
    public RecyclerListener mClick;
    public ModelPublicTable mList;

    public ItemBindingBase(View view, MagicTextView panelLabel1, MagicTextView panelLabel2, MagicTextView panelLabel3, MagicTextView panelLabel4, MagicTextView panelLabel5) {
        super(view, 0, null);
        this.panelLabel1 = panelLabel1;
        this.panelLabel2 = panelLabel2;
        this.panelLabel3 = panelLabel3;
        this.panelLabel4 = panelLabel4;
        this.panelLabel5 = panelLabel5;
    }
}
