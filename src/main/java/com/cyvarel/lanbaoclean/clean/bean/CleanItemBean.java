/*
 * A mutable record of one scan hit: its path, its size in bytes, a tick that starts on, and a
 * deleted flag that starts off.
 */
package com.cyvarel.lanbaoclean.clean.bean;

/**
 * One junk file or folder found by a scan.
 */
public class CleanItemBean {
    private String path;
    private long size;
    /**
     * Starts ticked, so new results are selected until the user unticks them.
     */
    private boolean checked = true;
    /**
     * Kept apart from the tick, so an item can be ticked and already deleted at once.
     */
    private boolean deleted;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
