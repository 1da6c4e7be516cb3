/*
 * Lists the ignored paths from DaoSessionHelper in a plain list. A tap removes that path from
 * storage, resets CleanManager's scan state, starts a fresh scan through FreeScanManager and only
 * then drops the row.
 */
package com.cyvarel.lanbaoclean.clean.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cyvarel.lanbaoclean.BaseActivity;
import com.cyvarel.lanbaoclean.R;
import com.cyvarel.lanbaoclean.widget.CommonTitle;

import unnamed.CleanManager;
import unnamed.DaoSessionHelper;
import unnamed.FreeScanManager;

/**
 * The paths that scans skip. Tapping a row takes its path off the list.
 */
public class CleanIgnoreActivity extends BaseActivity {

    /**
     * from is stored under the extra key from; onCreate here never reads it.
     */
    public static Intent newIntent(Context context, int from) {
        Intent intent = new Intent(context, CleanIgnoreActivity.class);
        intent.putExtra("from", from);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_ignore);
        CommonTitle title = findViewById(R.id.ignore_title);
        title.setTitleName(R.string.clean_ignore_title);
        title.setOnBackListener(this::finish);
        // The adapter starts with the stored list as it was when the screen opened; later changes
        // to storage made elsewhere do not show until the screen is reopened.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                DaoSessionHelper.getIgnoredPaths());
        ListView listView = findViewById(R.id.ignore_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String path = adapter.getItem(position);
            // The path leaves storage first, so the scan started two lines below no longer skips
            // it.
            DaoSessionHelper.removeIgnoredPath(path);
            CleanManager.resetScan();
            FreeScanManager.getInstance().startScan();
            // The row is removed by value: if the path appears twice, only its first row goes.
            adapter.remove(path);
        });
    }
}
