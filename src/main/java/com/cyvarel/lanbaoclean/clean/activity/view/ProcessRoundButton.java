/*
 * A FrameLayout with a centred white label. onDraw paints a translucent rectangle over the left
 * part of the background, and its width follows the progress value.
 */
package com.cyvarel.lanbaoclean.clean.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A button with a label that fills from the left as a task makes progress.
 */
public class ProcessRoundButton extends FrameLayout {
    public final TextView textView;
    private final Paint fillPaint = new Paint();
    private float process;

    public ProcessRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default; without this call the fill would never be drawn.
        setWillNotDraw(false);
        // White at alpha 0x40, roughly a quarter opaque, so the background shows through the fill.
        fillPaint.setColor(0x40FFFFFF);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(16);
        // The label is added as a child view, so it is drawn after onDraw and stays above the
        // fill.
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setBtnBg(int resId) {
        setBackgroundResource(resId);
    }

    /**
     * @param process the part done, from 0 to 1
     */
    public void setProcess(float process) {
        // Stores the value and requests a redraw; nothing here limits it to the range.
        this.process = process;
        invalidate();
    }

    public void reset() {
        setProcess(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The width scales with process: at 0.5 on a 300 px wide button, the fill covers x from 0
        // to 150.
        canvas.drawRect(0, 0, getWidth() * process, getHeight(), fillPaint);
    }
}
