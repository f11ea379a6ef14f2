/*
 * Sets a table view's side margin to one fifth of its current width: the left margin for mode 0
 * and the right margin for any other mode. It then reassigns the params so that the view is laid
 * out again.
 */
package com.welritia.mindioffline;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.utils.Logger;

public final class VipTableMarginSetter implements Runnable {
    public final ItemHolder owner;
    public final int mode;

    public VipTableMarginSetter(ItemHolder itemHolder,int mode) {
        this.mode = mode;
        owner = itemHolder;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:
                ItemHolder owner2 = owner;
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) owner2.itemState.tableView.getLayoutParams();
                // getWidth is 0 before layout, which gives a margin of 0, so this must run after
                // the view is measured. For example, a width of 503 gives 503 / 5 = 100 after
                // integer division.
                params.leftMargin = owner2.itemState.tableView.getWidth() / 5;
                Logger.print("tag", "vip table set margin item 0 >> " + owner2.itemState.tableView.getWidth() + "   >> " + params.leftMargin);
                owner2.itemState.tableView.setLayoutParams(params);
                break;
            default:
                ItemHolder owner = this.owner;
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) owner.itemState.tableView.getLayoutParams();
                layoutParams.rightMargin = owner.itemState.tableView.getWidth() / 5;
                Logger.print("tag", "vip table set margin item size >> " + owner.itemState.tableView.getWidth() + "   >> " + layoutParams.rightMargin);
                owner.itemState.tableView.setLayoutParams(layoutParams);
                return;
        }
    }
}
