/*
 * Groups scan results under a title. Its own checked flag is stored apart from the items' flags,
 * and its size is summed from the items each time it is asked for.
 */
package com.cyvarel.lanbaoclean.clean.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of the clean list: a title and the items found under it.
 */
public class CleanItem {
    private final String title;
    private final List<CleanItemBean> items = new ArrayList<>();
    /**
     * New groups start ticked, as new items do.
     */
    private boolean checked = true;

    public CleanItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<CleanItemBean> getItems() {
        return items;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Counts every item, ticked or not and deleted or not; items of 100 and 250 bytes give 350.
     */
    public long getSize() {
        long size = 0;
        for (CleanItemBean item : items) {
            size += item.getSize();
        }
        return size;
    }
}
