/*
 * Positions are long for callers but cast to int for the list, and insert shifts later entries
 * right, as List.add at an index does.
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Realm stand-in (Realm is not served in a form that runs here): the cell of a list
 * column in an in-memory Table, the indices of the rows it links to in the target table. The
 * static native calls act on the link view a pointer from Table.nativeGetLinkView names.
 */
public class LinkView {

    private final List<Long> targetRows = new ArrayList<>();

    LinkView() {
    }

    public long size() {
        return targetRows.size();
    }

    public long getTargetRowIndex(long pos) {
        return targetRows.get((int) pos);
    }

    public void add(long rowIndex) {
        targetRows.add(rowIndex);
    }

    public void insert(long pos, long rowIndex) {
        targetRows.add((int) pos, rowIndex);
    }

    public void clear() {
        targetRows.clear();
    }

    public static void nativeAdd(long nativeLinkViewPtr, long rowIndex) {
        ((LinkView) Table.at(nativeLinkViewPtr)).add(rowIndex);
    }

    public static void nativeClear(long nativeLinkViewPtr) {
        ((LinkView) Table.at(nativeLinkViewPtr)).clear();
    }

    public static void nativeClose(long nativeLinkViewPtr) {
        Table.release(nativeLinkViewPtr);
    }
}
