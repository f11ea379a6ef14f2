/*
 * Its table-click method has an empty body, so calling it here does nothing unless a subclass
 * overrides it.
 */
package com.melsatro;

public class RecyclerListener {

    public void onTableClick(ModelPublicTable tableData) {

    }
}
