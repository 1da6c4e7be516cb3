/*
 * ItemAdapter calls this with the tapped row's item, its current position and the adapter.
 */
package unnamed;

public interface OnItemClickListener<T> {
    void onItemClick(T item, int position, ItemAdapter adapter);
}
