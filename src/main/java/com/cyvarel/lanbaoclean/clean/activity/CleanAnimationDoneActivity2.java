/*
 * Shows the clean result. The title and the subtitle both depend on the isDeep extra, and the size
 * text is the number and unit extras joined as they were given.
 */
package com.cyvarel.lanbaoclean.clean.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cyvarel.lanbaoclean.BaseActivity;
import com.cyvarel.lanbaoclean.R;
import com.cyvarel.lanbaoclean.widget.CommonTitle;
import com.cyvarel.lanbaoclean.widget.ResultView;

/**
 * The screen after a clean: the cleaned size from the extras "number" and "unit".
 */
public class CleanAnimationDoneActivity2 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_done);
        Intent intent = getIntent();
        boolean deep = intent.getBooleanExtra("isDeep", false);
        CommonTitle title = findViewById(R.id.done_title);
        // A normal clean takes its title from resources; a deep clean uses the fixed text.
        title.setTitleName(deep ? "深度清理" : getString(R.string.clean_title));
        // Back on the title bar closes this screen.
        title.setOnBackListener(this::finish);
        ResultView resultView = findViewById(R.id.result_view);
        // The two extras are joined with no space between them, and a missing extra shows up as
        // the text null.
        resultView.setResult("已清理" + intent.getStringExtra("number") + intent.getStringExtra("unit"),
                deep ? "深度清理完成" : "垃圾清理完成");
    }
}
