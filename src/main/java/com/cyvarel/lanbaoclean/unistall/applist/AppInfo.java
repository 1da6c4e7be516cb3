/*
 * An immutable value holding the package, the label and the byte size, each set once;
 * AppListLoader sorts the list on size.
 */
package com.cyvarel.lanbaoclean.unistall.applist;

/**
 * One installed app in the size list.
 */
public class AppInfo {
    public final String packageName;
    public final String name;
    /**
     * Bytes the app takes: its code plus its data.
     */
    public final long size;

    public AppInfo(String packageName, String name, long size) {
        this.packageName = packageName;
        this.name = name;
        this.size = size;
    }
}
