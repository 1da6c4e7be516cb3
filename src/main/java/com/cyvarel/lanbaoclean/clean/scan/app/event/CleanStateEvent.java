/*
 * Wraps the deleted CleanItemBean itself, not a copy, so subscribers get the very object that the
 * poster passed in.
 */
package com.cyvarel.lanbaoclean.clean.scan.app.event;

import com.cyvarel.lanbaoclean.clean.bean.CleanItemBean;

/**
 * Posted from the delete thread for each item deleted.
 */
public class CleanStateEvent {
    private final CleanItemBean item;

    public CleanStateEvent(CleanItemBean item) {
        this.item = item;
    }

    public CleanItemBean getItem() {
        return item;
    }
}
