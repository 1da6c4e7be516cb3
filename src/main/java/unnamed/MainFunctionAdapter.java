/*
 * Turns each FunctionItem into a row inflated from item_main_function. The base adapter supplies
 * the data and the taps; this class only fills the three views.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvarel.lanbaoclean.MainActivity;
import com.cyvarel.lanbaoclean.R;

/**
 * The home screen's function rows: icon, title and, once set, the row's value (highlighted while
 * hasValue).
 */
public class MainFunctionAdapter extends ItemAdapter<MainActivity.FunctionItem, MainFunctionAdapter.Holder> {
    private final LayoutInflater inflater;

    public MainFunctionAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false applies the parent's layout params but lets RecyclerView attach the row
        // itself.
        return new Holder(inflater.inflate(R.layout.item_main_function, parent, false));
    }

    @Override
    protected void onBindItem(Holder holder, MainActivity.FunctionItem item) {
        holder.icon.setImageResource(item.iconRes);
        holder.title.setText(item.title);
        holder.value.setText(item.valueText);
        // A null valueText hides the value view, so a row with no value shows only its icon and
        // title.
        holder.value.setVisibility(item.valueText == null ? View.GONE : View.VISIBLE);
        // The color is set on every bind because holders are reused: a row bound with hasValue and
        // later rebound without it must turn gray again.
        holder.value.setTextColor(item.hasValue ? Color.parseColor("#FA8072") : Color.GRAY);
    }

    /**
     * Looks up the three views once per row, so later binds reuse them.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView value;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            value = itemView.findViewById(R.id.value);
        }
    }
}
