/*
 * The scan and clean logic calls these to read the auto-clean flag and the current number and unit
 * text, to refresh and expand the list, and to report delete start, end and progress.
 */
package com.cyvarel.lanbaoclean.clean.activity;

/**
 * What CleanManager needs from the screen that shows a scan and clean.
 */
public interface CleanViewCallback {
    int getAutoClean();

    void notifyDataSetChanged();

    void expandGroup(int groupPosition);

    void onDeleteStart();

    void onDeleteFinish();

    String getNumberText();

    String getUnitText();

    void updateProgress(float process);
}
