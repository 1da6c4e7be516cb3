/*
 * Vertical, centered block built in code. The 24 sp title TextView is added first so it sits above
 * the subtitle, and setResult fills both at once.
 */
package com.cyvarel.lanbaoclean.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Result block of the done screens: a large title over a subtitle.
 */
public class ResultView extends LinearLayout {
    private final TextView titleView;
    private final TextView subtitleView;

    public ResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setTextSize(24);
        addView(titleView);
        subtitleView = new TextView(context);
        addView(subtitleView);
    }

    /**
     * Both texts are replaced on every call; there is no way to set only one.
     */
    public void setResult(String title, String subtitle) {
        titleView.setText(title);
        subtitleView.setText(subtitle);
    }
}
