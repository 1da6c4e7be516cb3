/*
 * Generic ListView adapter that shows each item as its String.valueOf text in a plain TextView,
 * with the item's position as its id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * List adapter showing one plain text row per item. The context and the list may be null: with
 * no list there are no rows, with no context the rows use the list view's.
 */
public class BaseItemAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final List<T> data;

    public BaseItemAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when it moves in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast of a recycled row to TextView holds because this adapter only ever creates
        // TextViews.
        TextView row = convertView != null ? (TextView) convertView
                : new TextView(context != null ? context : parent.getContext());
        // String.valueOf prints a null item as the text null.
        row.setText(String.valueOf(getItem(position)));
        return row;
    }
}
