/*
 * Click handler for one gift row of MultiViewAdapter inside TableGift. It makes that row the only
 * selected one, stores its id in selectedGiftId, refreshes the list and passes the row's price to
 * showPrice. Tapping a row that is already selected does nothing.
 */
package com.welritia.mindioffline;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public final class TableGiftItemClickListener implements View.OnClickListener {
   public final MultiViewAdapter adapter;
   public final int position;

   public TableGiftItemClickListener(MultiViewAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View it) {
      MultiViewAdapter owner = this.adapter;

       ((TableGift)owner.host).music.buttonClick();
       boolean[] flags = ((TableGift) owner.host).Selected;
      int pos = this.position;
      if (!flags[pos]) {
         int i = 0;

         // Every flag is cleared first, so at most one row stays selected. For example, choosing
         // row 2 after row 0 leaves only Selected[2] true.
         for(int count = ((TableGift) owner.host).Selected.length; i < count; ++i) {
                ((TableGift) owner.host).Selected[i] = false;
         }

          // The row map is read with the keys held in appData.ID and appData.PRICE, so the id and
          // the price both come from the item at pos.
          String stringBuilder = (String) ((HashMap) ((ArrayList) owner.items).get(pos)).get(((TableGift) owner.host).appData.ID);
          (( TableGift) owner.host).selectedGiftId = stringBuilder;
          (( TableGift) owner.host).Selected[pos] = true;
          // All rows are rebound, including both the old and the new selection.
          owner.notifyDataSetChanged();
          TableGift gift = (TableGift) owner.host;
          String price = (String) ((HashMap) ((ArrayList) owner.items).get(pos)).get(((TableGift) owner.host).appData.PRICE);
          gift.showPrice(price);
      }
   }
}
