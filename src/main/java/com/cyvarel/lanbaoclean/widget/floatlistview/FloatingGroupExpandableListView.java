/*
 * After each normal draw, paints the header of the group that owns the top visible child row over
 * the list. It gets that header view from the adapter and reuses it across frames. The draw pass
 * sets the floating flag and view that the touch pass reads. Touches starting on the painted
 * header are kept by the list, and a lift clicks the clickable view under the finger.
 */
package com.cyvarel.lanbaoclean.widget.floatlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView whose open group keeps its header at the top while its children scroll.
 */
public class FloatingGroupExpandableListView extends ExpandableListView {
    private View floatingView;
    private boolean floating;
    private boolean headerTouch;

    public FloatingGroupExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When a child row is at the top, its group's header is drawn over it.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The flat first-visible position becomes a packed position, whose type tells a child row
        // from a group row.
        long position = getExpandableListPosition(getFirstVisiblePosition());
        floating = getPackedPositionType(position) == PACKED_POSITION_TYPE_CHILD;
        if (!floating) {
            return;
        }
        // Passing the previous floatingView as convertView lets the adapter reuse it instead of
        // building a new one each frame.
        floatingView = getExpandableListAdapter().getGroupView(getPackedPositionGroup(position), true, floatingView, this);
        // Full list width exactly, unconstrained height, and laid out at the top edge, so the
        // header always covers the top of the list.
        floatingView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        floatingView.layout(0, 0, floatingView.getMeasuredWidth(), floatingView.getMeasuredHeight());
        floatingView.jumpDrawablesToCurrentState();
        floatingView.draw(canvas);
    }

    /**
     * A gesture that starts on the drawn header goes to it, not to the row under it: a tap clicks
     * the header's clickable view under the finger.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Decided once per gesture, on DOWN. The floating flag is checked first, so
            // floatingView is only read after a draw has set it.
            headerTouch = floating && ev.getY() < floatingView.getHeight();
        }
        if (!headerTouch) {
            return super.dispatchTouchEvent(ev);
        }
        // A target is looked up only on UP; all other events of a header gesture are consumed with
        // no effect.
        View target = ev.getActionMasked() == MotionEvent.ACTION_UP ? clickableAt(floatingView, ev.getX(), ev.getY()) : null;
        if (target != null) {
            target.performClick();
        }
        return true;
    }

    private static View clickableAt(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, topmost drawn first, with the coordinates
            // shifted into each child's frame; a parent is returned only when no child under the
            // point is clickable.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                    View found = clickableAt(child, x - child.getLeft(), y - child.getTop());
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return view.isClickable() ? view : null;
    }
}
