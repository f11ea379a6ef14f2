/*
 * Binds the player layout. mapBindings fills 43 slots, and the constructor hands 31 of them to
 * PlayerBindingBase, clears the tags of llPlayer and the nine clickable views, creates nine
 * callbacks with ids 1 to 9 and marks bit 4 dirty. The first binding pass attaches each callback
 * to the view taken from the slot with the same number. Every click then goes through
 * _internalCallbackOnClick to mOnClick, along with the clicked view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.welritia.mindioffline.MagicTextView;
import com.melsatro.OnButtonClick;

import com.welritia.mindioffline.generated.callback.OnClickListener;

public final class PlayerBinding extends PlayerBindingBase implements OnClickListener.Listener {

    /**
     * Keys map to slots 10 to 42. Slots 1 to 9 carry no key, and they are exactly the views that
     * get click callbacks, each callback id equal to its view's slot.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * The callbacks are not declared in id order; each field's number is its id.
     */
    public final OnClickListener mCallback6;
    public final OnClickListener mCallback9;
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback8;
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback7;
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback2;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362716, 10);
        sViewsWithIds.put(2131362718, 11);
        sViewsWithIds.put(2131364086, 12);
        sViewsWithIds.put(2131364093, 13);
        sViewsWithIds.put(2131362354, 14);
        sViewsWithIds.put(2131362747, 15);
        sViewsWithIds.put(2131364197, 16);
        sViewsWithIds.put(2131363355, 17);
        sViewsWithIds.put(2131363713, 18);
        sViewsWithIds.put(2131363711, 19);
        sViewsWithIds.put(2131362454, 20);
        sViewsWithIds.put(2131362456, 21);
        sViewsWithIds.put(2131362458, 22);
        sViewsWithIds.put(2131363715, 23);
        sViewsWithIds.put(2131362037, 24);
        sViewsWithIds.put(2131362036, 25);
        sViewsWithIds.put(2131364078, 26);
        sViewsWithIds.put(2131364079, 27);
        sViewsWithIds.put(2131362186, 28);
        sViewsWithIds.put(2131362012, 29);
        sViewsWithIds.put(2131362940, 30);
        sViewsWithIds.put(2131362195, 31);
        sViewsWithIds.put(2131364198, 32);
        sViewsWithIds.put(2131363712, 33);
        sViewsWithIds.put(2131362455, 34);
        sViewsWithIds.put(2131362457, 35);
        sViewsWithIds.put(2131362459, 36);
        sViewsWithIds.put(2131364100, 37);
        sViewsWithIds.put(2131364080, 38);
        sViewsWithIds.put(2131364092, 39);
        sViewsWithIds.put(2131364102, 40);
        sViewsWithIds.put(2131364091, 41);
        sViewsWithIds.put(2131363573, 42);
    }

    public PlayerBinding(View root) {
        // 43 is one more than the highest slot index, 42, so every key's slot fits.
        this(root, mapBindings(root, 43, sViewsWithIds));
    }

    private PlayerBinding(View root, Object[] bindings) {
        // Arguments are positional and many share the MagicTextView or View type, so a swapped
        // cast still compiles; for example, playerButton2 takes slot 8 and must pair with
        // mCallback8.
        super(root, (View) bindings[29], (ConstraintLayout) bindings[25], (SeekBar) bindings[24], (MagicTextView) bindings[1], (MagicTextView) bindings[28], (MagicTextView) bindings[31], (ImageView) bindings[14], (MagicTextView) bindings[20], (MagicTextView) bindings[34], (MagicTextView) bindings[21], (MagicTextView) bindings[35], (MagicTextView) bindings[22], (MagicTextView) bindings[36], (Group) bindings[10], (Group) bindings[11], (ConstraintLayout) bindings[0], (View) bindings[4], (View) bindings[8], (View) bindings[5], (View) bindings[9], (MagicTextView) bindings[2], (MagicTextView) bindings[6], (MagicTextView) bindings[3], (MagicTextView) bindings[7], (RecyclerView) bindings[42], (View) bindings[19], (View) bindings[33], (View) bindings[23], (MagicTextView) bindings[27], (MagicTextView) bindings[12], (MagicTextView) bindings[13]);
        mDirtyFlags = -1L;
        // Tags are cleared on slot 0 and on the nine unkeyed slots 1 to 9 before setRootTag runs.
        this.fileTitle.setTag(null);
        this.llPlayer.setTag(null);
        this.playerButton1.setTag(null);
        this.playerButton2.setTag(null);
        this.playerButton3.setTag(null);
        this.playerButton4.setTag(null);
        this.playerText1.setTag(null);
        this.playerText2.setTag(null);
        this.playerText3.setTag(null);
        this.playerText4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 9);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 8);
        mCallback4 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 3);
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // After requestRebind, hasPendingBindings stays true until executeBindings consumes bit 4.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending; once the first pass clears bit 4, this returns
            // false unless something sets another bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting in one locked step means a bit set by another thread cannot be
            // dropped between the two.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listeners are attached on the first binding pass only
        if ((dirtyFlags & 0x4L) != 0) {
            // Pairing by slot: fileTitle slot 1, playerText1 2, playerText3 3, playerButton1 4,
            // playerButton3 5, playerText2 6, playerText4 7, playerButton2 8, playerButton4 9.
            this.fileTitle.setOnClickListener(mCallback1);
            this.playerButton1.setOnClickListener(mCallback4);
            this.playerButton2.setOnClickListener(mCallback8);
            this.playerButton3.setOnClickListener(mCallback5);
            this.playerButton4.setOnClickListener(mCallback9);
            this.playerText1.setOnClickListener(mCallback2);
            this.playerText2.setOnClickListener(mCallback6);
            this.playerText3.setOnClickListener(mCallback3);
            this.playerText4.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once into a local, so the null check and the call see the same listener even if
        // mOnClick is replaced in between.
        OnButtonClick onClick = mOnClick;
        // All nine ids do the same thing, forwarding the clicked view rather than the id; an id
        // outside 1 to 9 matches no case and is dropped.
        switch(sourceId) {
            case 6: {

                // A null mOnClick ignores the click, for example a tap that comes before the owner
                // assigns the listener.
                if (onClick != null) {
                    onClick.onClickAction(callbackArg_0);
                }
                break;
            }
            case 2: {

                if (onClick != null) {
                    onClick.onClickAction(callbackArg_0);
                }
                break;
            }
            case 9: {

                if (onClick != null) {
                    onClick.onClickAction(callbackArg_0);
                }
                break;
            }
            case 5: {

                if (onClick != null) {
                    onClick.onClickAction(callbackArg_0);
                }
                break;
            }
            case 1: {

                if (onClick != null) {
                    onClick.onClickAction(callbackArg_0);
                }
                break;
            }
            case 8: {

                if (onClick != null) {
                    onClick.onClickAction(callbackArg_0);
                }
                break;
            }
            case 4: {

                if (onClick != null) {
                    onClick.onClickAction(callbackArg_0);
                }
                break;
            }
            case 7: {

                if (onClick != null) {
                    onClick.onClickAction(callbackArg_0);
                }
                break;
            }
            case 3: {

                if (onClick != null) {
                    onClick.onClickAction(callbackArg_0);
                }
                break;
            }
        }
    }
}
