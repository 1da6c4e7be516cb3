/*
 * RecyclerView adapter over a list of AppInfo that binds each row's icon (loaded by package name),
 * its name and its formatted size. The uninstall flag, fixed when the adapter is built, decides
 * whether each row shows a button that opens the system delete screen for that package. setApps
 * swaps the whole list and redraws every row.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvarel.lanbaoclean.R;
import com.cyvarel.lanbaoclean.imageloader.ImageLoader;
import com.cyvarel.lanbaoclean.unistall.applist.AppInfo;
import com.cyvarel.lanbaoclean.utils.FileSizeFormatter;

import java.util.Collections;
import java.util.List;

/**
 * App rows: icon, name and size. With the uninstall action, each row also has a button that
 * hands its package to the system uninstaller.
 */
public class AppUsageAdapter extends RecyclerView.Adapter<AppUsageAdapter.ViewHolder> {
    private final Context context;
    private final boolean uninstall;
    /**
     * Starts empty, never null, so getItemCount works before setApps is called.
     */
    private List<AppInfo> apps = Collections.emptyList();

    public AppUsageAdapter(Context context) {
        this(context, false);
    }

    public AppUsageAdapter(Context context, boolean uninstall) {
        this.context = context;
        this.uninstall = uninstall;
    }

    /**
     * Replaces the rows; null shows none.
     */
    public void setApps(List<AppInfo> apps) {
        // The given list is kept as it is, not copied, so changing it later without calling
        // setApps leaves the rows out of date.
        this.apps = apps == null ? Collections.<AppInfo>emptyList() : apps;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app_usage, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppInfo app = apps.get(position);
        ImageLoader.getInstance().displayIcon(holder.icon, app.packageName);
        holder.name.setText(app.name);
        holder.size.setText(FileSizeFormatter.formatSize(app.size).getText());
        // Visibility and the listener are set on every bind because holders are recycled between
        // rows.
        holder.uninstall.setVisibility(uninstall ? View.VISIBLE : View.GONE);
        // The lambda captures this row's app, so a recycled holder gets a new listener for its new
        // app.
        holder.uninstall.setOnClickListener(v -> context.startActivity(
                new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.packageName))));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Looks up the four views once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView size;
        final View uninstall;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_icon);
            name = itemView.findViewById(R.id.app_name);
            size = itemView.findViewById(R.id.app_size);
            uninstall = itemView.findViewById(R.id.uninstall_btn);
        }
    }
}
