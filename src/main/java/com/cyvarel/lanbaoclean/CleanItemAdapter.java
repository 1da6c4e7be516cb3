/*
 * Adapter for CleanItem entries that passes null for both base-class constructor arguments.
 */
package com.cyvarel.lanbaoclean;

import com.cyvarel.lanbaoclean.clean.bean.CleanItem;

import unnamed.BaseItemAdapter;

public class CleanItemAdapter extends BaseItemAdapter<CleanItem> {

    protected CleanItemAdapter() {
        super(null, null);
    }
}
