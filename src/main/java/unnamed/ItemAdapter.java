/*
 * Keeps the list passed to setData and redraws from it. Each bind sets the row's tap handler first
 * and then lets the subclass fill in the row's views.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter base: holds the rows' data and hands a tapped row to the click listener.
 */
public abstract class ItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private List<T> data;
    private OnItemClickListener<T> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<T> data) {
        // The list is kept as given, not copied, and notifyDataSetChanged redraws every row.
        this.data = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // Until data is set, the list shows no rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Binds the row's item and makes a tap on the row report it with its position.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        T item = data.get(position);
        // The handler is set again on every bind. It looks for a listener at tap time, so a
        // listener set after binding is still called.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The item is the one bound here, but the position is read at tap time, so it
                // follows later moves.
                onItemClickListener.onItemClick(item, holder.getAdapterPosition(), this);
            }
        });
        onBindItem(holder, item);
    }

    /**
     * Shows the item in the row.
     */
    protected abstract void onBindItem(VH holder, T item);
}
