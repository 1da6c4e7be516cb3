/*
 * Drives the clean screen's header over a LinearLayout the caller supplies, holding the size
 * number, unit, advice, subtitle and divider views. refresh formats the checked junk total read
 * from CleanCheckedFileSizeEvent, and the fragment reads the shown number and unit back for its
 * done screen.
 */
package com.cyvarel.lanbaoclean.clean.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvarel.lanbaoclean.R;
import com.cyvarel.lanbaoclean.boost.boosting.BaseBoostingView;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanCheckedFileSizeEvent;

/**
 * 描述：清理header view
 */

public class CleanHeaderView extends BaseBoostingView {
    private final Context appContext;
    private final LinearLayout root;
    private final TextView sizeText;
    private final TextView unitText;
    private final TextView adviceText;
    private final TextView subtitleText;
    private final View divider;
    private final int normalColor;
    private final int warningColor;
    private boolean isAutoMode;

    /**
     * root is cast to LinearLayout, so any other view type throws here. Only the application
     * context is kept.
     */
    public CleanHeaderView(Context context, View root) {
        setRootView(root);
        appContext = context.getApplicationContext();
        isAutoMode = false;
        this.root = (LinearLayout) root;
        sizeText = this.root.findViewById(R.id.number);
        unitText = this.root.findViewById(R.id.unit);
        adviceText = this.root.findViewById(R.id.advise);
        subtitleText = this.root.findViewById(R.id.garbage_text);
        normalColor = Color.parseColor("#27c0c3");
        warningColor = Color.parseColor("#FF6917");
        divider = this.root.findViewById(R.id.divide_line);
    }

    public void refresh() {
        updateSizeText();
    }

    public void setSubtitle(String subtitle) {
        subtitleText.setText(subtitle);
    }

    /**
     * Picks the largest unit of 1024 that fits. For example, 1610612736 gives "1.50" GB, 5242880
     * gives "5.0" MB, 2048 gives "2" KB and 500 gives "500" B. String.format uses the default
     * locale, so the decimal separator can vary.
     */
    private void updateSizeText() {
        long size = CleanCheckedFileSizeEvent.getJunkFileAllSize();
        String count = "" + (int) size;
        String unit = "B";
        if (size >= 1073741824L) {
            count = String.format("%.2f", size / 1073741824f);
            unit = "GB";
        } else if (size >= 1048576L) {
            count = String.format("%.1f", size / 1048576f);
            unit = "MB";
        } else if (size >= 1024L) {
            count = "" + (int) (size / 1024f);
            unit = "KB";
        }
        sizeText.setText(count);
        unitText.setText(unit);
        // The warning colour starts at 524288000 bytes, so 600 MB shows "600.0" in the warning
        // colour.
        if (size >= 500 * 1024 * 1024L) {
            sizeText.setTextColor(warningColor);
        } else {
            sizeText.setTextColor(normalColor);
        }
    }

    public String getNumberText() {
        return sizeText.getText().toString();
    }

    public void setAdviceToClean() {
        adviceText.setText("建议清理");
    }

    public String getUnitText() {
        return unitText.getText().toString();
    }

    public void setDividerVisibility(int visibility) {
        divider.setVisibility(visibility);
    }

    public void setSizeVisibility(int visibility) {
        sizeText.setVisibility(visibility);
        unitText.setVisibility(visibility);
    }

    /**
     * An empty argument keeps the text already shown in that view.
     */
    public void setSizeAndUnit(String number, String unit) {
        if (!TextUtils.isEmpty(number)) {
            sizeText.setText(number);
        }
        if (!TextUtils.isEmpty(unit)) {
            unitText.setText(unit);
        }
    }

    public void setAdviceText(String str) {
        if (!TextUtils.isEmpty(str)) {
            adviceText.setText(str);
        }
    }

    public void setBackgroundColorValue(int color) {
        root.setBackgroundColor(color);
    }
}
