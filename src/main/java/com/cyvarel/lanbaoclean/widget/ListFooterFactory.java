/*
 * Builds a blank view for use as a list footer, as wide as the list and 80 dp tall, converted to
 * pixels with ScreenUtils.dp2px.
 */
package com.cyvarel.lanbaoclean.widget;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import com.cyvarel.lanbaoclean.utils.ScreenUtils;

/**
 * Makes list footers.
 */
public class ListFooterFactory {

    /**
     * A blank footer that leaves some room under the list's last row.
     */
    public static View create(Context context) {
        View footer = new View(context);
        // AbsListView.LayoutParams are used because a list view will be the footer's parent.
        footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(context, 80)));
        return footer;
    }
}
