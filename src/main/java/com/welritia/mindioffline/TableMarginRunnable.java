/*
 * Sets a horizontal margin on a VIP table row's table view from its laid-out width. Kind 0 sets
 * the left margin, any other kind the right margin, each a fifth of the width.
 */
package com.welritia.mindioffline;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.TableViewHolder;
import com.utils.Logger;

public final class TableMarginRunnable implements Runnable {
    public final int kind;
    public final ItemViewHolder3 owner;

    public TableMarginRunnable(ItemViewHolder3 adapter3, int i) {
        this.kind = i;
        this.owner = adapter3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TableViewHolder existingHolder = this.owner.adapterItem;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.owner.adapterItem.tableView.getLayoutParams();
                // Width is read when this runs; before layout getWidth returns 0, giving no
                // margin. Example: a 500 px view gets a 100 px margin.
                layoutParams.leftMargin = existingHolder.tableView.getWidth() / 5;
                Logger.print("tag", "vip table set margin item 0 >> " + existingHolder.tableView.getWidth() + "   >> " + layoutParams.leftMargin);
                // setLayoutParams is needed for the changed margin to take effect in a new layout
                // pass.
                existingHolder.tableView.setLayoutParams(layoutParams);
                return;
            default:
                TableViewHolder existingHolder2 = this.owner.adapterItem;
                ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) this.owner.adapterItem.tableView.getLayoutParams();
                layoutParams2.rightMargin = existingHolder2.tableView.getWidth() / 5;
                Logger.print("tag", "vip table set margin item size >> " + existingHolder2.tableView.getWidth() + "   >> " + layoutParams2.rightMargin);
                existingHolder2.tableView.setLayoutParams(layoutParams2);
                return;
        }
    }
}
