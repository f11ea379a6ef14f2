/*
 * Wraps a list of ModelPublicTable entries, which a raw-typed getter exposes. Its toString prints
 * each entry with Object's default format, because ModelPublicTable defines no toString.
 */
package com.melsatro;

import androidx.annotation.NonNull;

import java.util.List;

public class ListPublicTable {
    private List<ModelPublicTable> list;

    public final List getList() {
        return list;
    }

    @NonNull
    @Override
    public final String toString() {
        return "ListPublicTable{" +
                "data=" + list +
                '}';
    }
}
