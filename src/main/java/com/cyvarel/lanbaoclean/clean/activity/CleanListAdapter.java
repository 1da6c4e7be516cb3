/*
 * Feeds an ExpandableListView from a list of CleanItem groups, each holding CleanItemBean
 * children. Every row is filled by one helper with a name, a formatted size and a tick. A tick
 * click flips the model's flags, asks CleanManager to recount and redraws the list. A long press
 * on a child stores its path and calls the fragment's onActivityResult directly with request code
 * 898.
 */
package com.cyvarel.lanbaoclean.clean.activity;

import android.app.Activity;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyvarel.lanbaoclean.R;
import com.cyvarel.lanbaoclean.clean.bean.CleanItem;
import com.cyvarel.lanbaoclean.clean.bean.CleanItemBean;

import java.util.List;

import unnamed.CleanManager;

/**
 * The clean list: groups of junk items, each with a tick. Ticking updates the checked total;
 * long-pressing an item puts its path on the ignore list.
 */
public class CleanListAdapter extends BaseExpandableListAdapter {
    /**
     * The caller's own list object, not a copy; group positions index straight into it.
     */
    private final List<CleanItem> groups;
    private final CleanFragment fragment;
    /**
     * Set before the fragment is called, so the fragment can read it back through getSelectedPath
     * during that call.
     */
    private String selectedPath;

    public CleanListAdapter(List<CleanItem> groups, CleanFragment fragment) {
        this.groups = groups;
        this.fragment = fragment;
    }

    public String getSelectedPath() {
        return selectedPath;
    }

    public void setSelectedPath(String selectedPath) {
        this.selectedPath = selectedPath;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getItems().size();
    }

    @Override
    public CleanItem getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public CleanItemBean getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so rows are not tracked across data
        // changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Ticking a group ticks or unticks all its items.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CleanItem group = getGroup(groupPosition);
        // convertView may be a recycled row from another group. bindRow resets the name, size and
        // tick, and the listener below is replaced for the same reason.
        View view = bindRow(convertView, parent, group.getTitle(), group.getSize(), group.isChecked());
        view.findViewById(R.id.clean_row_check).setOnClickListener(v -> {
            // The group flag flips first, then every item copies it. For example, a ticked group
            // with one unticked item becomes unticked, with all its items unticked.
            group.setChecked(!group.isChecked());
            for (CleanItemBean item : group.getItems()) {
                item.setChecked(group.isChecked());
            }
            onCheckedChanged();
        });
        return view;
    }

    /**
     * A long press remembers the item's path and hands it to the screen's ignore-list result.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CleanItemBean item = getChild(groupPosition, childPosition);
        // Child rows use the same layout as groups and show the path as the name.
        View view = bindRow(convertView, parent, item.getPath(), item.getSize(), item.isChecked());
        view.findViewById(R.id.clean_row_check).setOnClickListener(v -> {
            // Only the item's flag flips; nothing in this class changes the group's flag to match.
            item.setChecked(!item.isChecked());
            onCheckedChanged();
        });
        view.setOnLongClickListener(v -> {
            selectedPath = item.getPath();
            // Data is null, so the path travels only through selectedPath and not in the intent.
            fragment.onActivityResult(898, Activity.RESULT_OK, null);
            // Returning true consumes the long press, so no click is delivered after it.
            return true;
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * A row is inflated only when there is none to reuse; false leaves attaching the row to the
     * list itself.
     */
    private View bindRow(View convertView, ViewGroup parent, String name, long size, boolean checked) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clean_row, parent, false);
        ((TextView) view.findViewById(R.id.clean_row_name)).setText(name);
        ((TextView) view.findViewById(R.id.clean_row_size)).setText(Formatter.formatFileSize(parent.getContext(), size));
        ((CheckBox) view.findViewById(R.id.clean_row_check)).setChecked(checked);
        return view;
    }

    private void onCheckedChanged() {
        // CleanManager recounts first, so its totals are current when the rows redraw.
        CleanManager.updateCheckedState();
        notifyDataSetChanged();
    }
}
