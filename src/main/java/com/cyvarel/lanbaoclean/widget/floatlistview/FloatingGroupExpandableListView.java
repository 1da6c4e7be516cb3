package com.cyvarel.lanbaoclean.widget.floatlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView whose open group keeps its header at the top while its children scroll.
 */
public class FloatingGroupExpandableListView extends ExpandableListView {
    private View floatingView;

    public FloatingGroupExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When a child row is at the top, its group's header is drawn over it.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        long position = getExpandableListPosition(getFirstVisiblePosition());
        if (getPackedPositionType(position) != PACKED_POSITION_TYPE_CHILD) {
            return;
        }
        floatingView = getExpandableListAdapter().getGroupView(getPackedPositionGroup(position), true, floatingView, this);
        floatingView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        floatingView.layout(0, 0, floatingView.getMeasuredWidth(), floatingView.getMeasuredHeight());
        floatingView.jumpDrawablesToCurrentState();
        floatingView.draw(canvas);
    }
}
