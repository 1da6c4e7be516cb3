/*
 * Drives the home screen: it shows the date, a RAM usage percentage with a counting animation, and
 * a list of four entries that open junk cleaning, uninstall, deep clean or the system storage
 * screen. onCreate runs initView, which registers with EventBus, wires the list adapter and boost
 * button, and starts a CleanPresenter scan when the junk tip is due. onResume then calls update
 * every time the screen returns. The RAM percentage comes from getRamPercent, which draws from a
 * random generator and caches the value in mPercent and in PrefsManager timestamps, so update and
 * gotoBoostPage agree. Junk-size events fill the first list entry until tipGone clears it for an
 * hour.
 */
package com.cyvarel.lanbaoclean;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.yanzhenjie.permission.c;
import com.cyvarel.lanbaoclean.boost.activity.BoostDoneActivity;
import com.cyvarel.lanbaoclean.clean.activity.CleanViewCallback;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanCheckedFileSizeEvent;
import com.cyvarel.lanbaoclean.unistall.UninstallActivity;
import com.cyvarel.lanbaoclean.utils.AppUtils;
import com.cyvarel.lanbaoclean.utils.EventReporter;
import com.cyvarel.lanbaoclean.utils.FileSizeFormatter;
import com.cyvarel.lanbaoclean.utils.ScreenUtils;
import com.cyvarel.lanbaoclean.utils.SizeUtils;
import com.cyvarel.lanbaoclean.utils.StatusBarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CleanPresenter;
import unnamed.ItemAdapter;
import unnamed.MainFunctionAdapter;
import unnamed.OnItemClickListener;
import unnamed.PowerfulDialog;
import unnamed.PrefsManager;
import unnamed.RamDataProvider;
import unnamed.StorageDataProvider;

public class MainActivity extends RxAppCompatActivity implements OnItemClickListener<MainActivity.FunctionItem>, CleanViewCallback {

    /**
     * 主页面是否存活
     */
    public static boolean show = false;
    Random random = new Random();
    private LinearLayout rootView;
    private TextView tipsTv;
    private RecyclerView recyclerView;
    private MainFunctionAdapter mainFunctionAdapter;
    private TextView dataTv;
    private TextView ramPercentageTv;
    private TextView ramTv;
    private ImageView boostIv;
    private TextView boostTv;
    private FrameLayout boost;
    private String totalStorageString;
    private ValueAnimator animator;
    private long totalRam;
    private long freeRam;
    private CleanPresenter mPresenter;
    private PowerfulDialog powerfulDialog;
    /**
     * Last value returned by getRamPercent; 0 means nothing has been drawn yet, which forces a new
     * draw.
     */
    private int mPercent = 0;
    /**
     * Time in milliseconds when the junk tip was last dismissed, loaded from PrefsManager in
     * initView; it is -1 when never stored, which makes canShow true.
     */
    private long is_auto_clean_tip;
    private RamDataProvider ramDataProvider;
    private StorageDataProvider storageDataProvider;
    // 1小时 = 1*60*60*1000
    private long oneHour = 60 * 60 * 1000;
    /**
     * The pattern gives year, month and day separated by dots for dataTv.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");


    /**
     * True once more than oneHour has passed since is_auto_clean_tip; with the default of -1 the
     * difference is huge, so a fresh install shows the tip.
     */
    private boolean canShow() {
        return System.currentTimeMillis() - is_auto_clean_tip > oneHour;
    }

    @Override
    public int getAutoClean() {
        return 0;
    }

    /**
     * Picks a greeting from the 24-hour clock: 0 to 3 late night, 4 to 10 morning, 11 to 12 noon,
     * 13 to 17 afternoon, 18 to 23 evening; for example hour 12 fails hour < 11 and passes hour <
     * 13.
     */
    private void showGreeting(TextView tvTips) {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        if ((hour >= 0) & (hour <= 3)) {
            tvTips.setText("凌晨，早点休息");
        } else if (hour < 11)
            tvTips.setText("早上好");
        else if (hour < 13)
            tvTips.setText("中午好");
        else if (hour < 18)
            tvTips.setText("下午好");
        else if (hour < 24)
            tvTips.setText("晚上好");
    }

    /**
     * The order here matches the ids handled in onItemClick: 0 junk files, 1 uninstall, 2 deep
     * clean, 3 storage management; each item uses one drawable for both icon and background.
     */
    private List<FunctionItem> getFunctionDatas() {
        List<FunctionItem> datas = new ArrayList<>();
        datas.add(new FunctionItem("垃圾文件", R.drawable.icon_ljwj, R.drawable.icon_ljwj));
        datas.add(new FunctionItem("强力卸载", R.drawable.icon_qlxz, R.drawable.icon_qlxz));
        datas.add(new FunctionItem("深度清理", R.drawable.icon_sdql, R.drawable.icon_sdql));
        datas.add(new FunctionItem("储存管理", R.drawable.icon_cchuguanli, R.drawable.icon_cchuguanli));
        return datas;
    }

    /**
     * 获取手机内存占比
     */
    private int getRamPercent() {
        // A missing key yields -1, so the elapsed time is far above two hours and the high band is
        // used.
        long clean = PrefsManager.getInstance().getLong("home_ram_clean", -1l);
        int result = 0;
        if (System.currentTimeMillis() - clean > 1000 * 60 * 60 * 2) { // 上次清理超过两小时，显示大于70
            long gone = PrefsManager.getInstance().getLong("home_ram_clean_top", -1l);
            // A value is reused for up to two minutes after it was generated, as long as it is in
            // the same band. This keeps update() and gotoBoostPage() showing the same number.
            // mPercent is per instance, so a new activity always generates a fresh value.
            if (mPercent != 0 && System.currentTimeMillis() - gone <= 1000 * 60 * 2 && mPercent >= 70) {
                result = mPercent;
            } else {
                // nextInt(22) returns 0 to 21, so the high band is 71 to 92; the draw time is
                // stored so calls within two minutes can reuse it.
                result = random.nextInt(22) + 71;
                mPercent = result;
                PrefsManager.getInstance().putLong("home_ram_clean_top", System.currentTimeMillis());
            }
        } else {
            long gone = PrefsManager.getInstance().getLong("home_ram_clean_low", -1l);
            // The low band reuses a value only when it is at most 50, so a value carried over from
            // the high band forces a new draw.
            if (mPercent != 0 && System.currentTimeMillis() - gone <= 1000 * 60 * 2 && mPercent <= 50) {
                result = mPercent;
            } else {
                // The low band is 26 to 47.
                result = random.nextInt(22) + 26;
                mPercent = result;
                PrefsManager.getInstance().putLong("home_ram_clean_low", System.currentTimeMillis());
            }
        }
        return result;
    }

    private void gotoCleanPage() {
        // Passes both external storage permissions and a CleanLauncherListener into the c chain,
        // then starts it; gotoInternalStorage falls back to this path.
        c.a(this).a(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).a(new CleanLauncherListener(this)).start();

    }

    private void gotoBoostPage() {
        Intent intent = new Intent(this, BoostDoneActivity.class);
        // If update drew a value within the last two minutes, getRamPercent returns the cached
        // mPercent, so the boost page matches the number on the home screen.
        int percent = getRamPercent();
        // 占用大于70%时才需要清理，否则不需要清理
        if (percent > 70) {
            // Targets 40 percent usage: at 80 percent the extra is 40, and a totalRam of
            // 8,000,000,000 gives 3,200,000,000, divided by 1024 to 3,125,000. The low band never
            // exceeds 47, so it always takes the zero branch.
            int clearRam = percent - 40;
            intent.putExtra("cleanStorage", (long) (totalRam * (clearRam * 1.00 / 100.00)) / 1024L);
        } else {
            intent.putExtra("cleanStorage", 0L);
        }
        startActivity(intent);
    }

    /**
     * 内置储存页面
     */
    private void gotoInternalStorage() {
        // Opens the system internal storage settings with request code 20 only when AppUtils finds
        // an activity that can handle the intent; the reported event name records which path was
        // taken.
        Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        if (AppUtils.isIntentAvailable(getApplicationContext(), intent)) {
            startActivityForResult(intent, 20);
            EventReporter.onEvent("chucun_enter");
        } else {
            // 手机不支持该Intent，就走清理垃圾的逻辑
            gotoCleanPage();
            EventReporter.onEvent("chucun_error");
        }
    }

    private void initView() {
        // Registered here and unregistered in onDestroy; a CleanCheckedFileSizeEvent reaches
        // updateTopValue only after this call.
        EventBus.getDefault().register(this);
        rootView = findViewById(R.id.root_view);
        tipsTv = findViewById(R.id.tips_tv);
        // Must be loaded before canShow is checked at the end of this method.
        is_auto_clean_tip = PrefsManager.getInstance().getLong("is_auto_clean_tip", -1l);
        EventReporter.onEvent("firstpage_enter");

        dataTv = findViewById(R.id.data);
        ramPercentageTv = findViewById(R.id.ram_percentage_tv);
        ramTv = findViewById(R.id.ram_tv);

        boostIv = findViewById(R.id.boost_iv);
        boostTv = findViewById(R.id.boost_tv);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mainFunctionAdapter = new MainFunctionAdapter(this);
        recyclerView.setAdapter(mainFunctionAdapter);
        mainFunctionAdapter.setOnItemClickListener(this);
        // The adapter gets a fresh list of four items; updateTopValue and tipGone later edit its
        // first entry in place.
        mainFunctionAdapter.setData(getFunctionDatas());

        boost = findViewById(R.id.boost);
        boost.setOnClickListener(v -> gotoBoostPage());
        // The presenter receives this activity as both context and callback.
        mPresenter = new CleanPresenter(this, this);
        // Scanning starts only when the tip is due, so no scan runs here within an hour of
        // tipGone.
        if (canShow()) {
            mPresenter.startScan();
        }
    }

    private void showDialog(boolean isMainClick) {
        // The dialog appears at most once while the stored flag persists: the first call sets the
        // flag and continues, and every later call returns early.
        if (!PrefsManager.getInstance().getBoolean("is_first_show_dialog", false)) {
            PrefsManager.getInstance().putBoolean("is_first_show_dialog", true);
        } else {
            return;
        }
        PowerfulDialog.Builder builder = new PowerfulDialog.Builder(this);
        builder.setCancelable(false);
        builder.setLayout(R.layout.layout_dialog);
        // The dialog is as wide as the screen minus 56 dp.
        builder.setWidth(ScreenUtils.getScreenWidth(getApplicationContext()) - ScreenUtils.dp2px(this, 56));

        // Each button dismisses the dialog only if it is still showing; the boost button then
        // opens the boost page.
        builder.setOnClickListener(R.id.boost, v -> {
            if (powerfulDialog != null && powerfulDialog.isShowing()) {
                powerfulDialog.dismiss();
            }
            EventReporter.onEvent("jiasu_pop_yes");
            gotoBoostPage();
        });
        builder.setOnClickListener(R.id.cancel_btn, v -> {
            if (powerfulDialog != null && powerfulDialog.isShowing()) {
                powerfulDialog.dismiss();
            }
            EventReporter.onEvent("jiasu_pop_close");
        });
        powerfulDialog = builder.build();
        if (powerfulDialog != null && !powerfulDialog.isShowing()) {
            powerfulDialog.show();
            EventReporter.onEvent("jiasu_pop");
        }
    }

    /**
     * Overload used by onItemClick to open an activity by its class.
     */
    void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Records the current time as the dismissal, in memory and in PrefsManager, so canShow stays
     * false for an hour. It then notifies the presenter and resets the first list entry to hide
     * its value and read 0B. get(0) relies on a non-empty list.
     */
    final void tipGone() {
        is_auto_clean_tip = System.currentTimeMillis();
        PrefsManager.getInstance().putLong("is_auto_clean_tip", is_auto_clean_tip);
        mPresenter.onTipGone();
        if (mainFunctionAdapter != null) {
            List<FunctionItem> datas = mainFunctionAdapter.getData();
            if (datas != null && datas.get(0) != null) {
                FunctionItem first = datas.get(0);
                first.hasValue = false;
                first.valueText = "0B";
                mainFunctionAdapter.notifyDataSetChanged();
            }
        }
    }

    private void update() {
        // The provider is refreshed before reading. ramDataProvider is created in onCreate after
        // initView, and onResume runs after onCreate, so it is set by this point.
        ramDataProvider.refresh();

        totalRam = ramDataProvider.getTotalRam();
        // A non-positive total falls back to a fixed constant, so the label and the used amount
        // are never computed from zero.
        if (totalRam <= 0) {
            totalRam = 8017338368L;
        }

        totalStorageString = SizeUtils.formatSize(totalRam, 1000);

        // Above 70 means the high band of 71 to 92, and the low band tops out at 47, so this cut
        // separates the two bands. The high band also calls showDialog, which shows only once.
        int percent = getRamPercent();
        if (percent > 70) {
            boostIv.setColorFilter(Color.parseColor("#FA8072"));
            boostTv.setTextColor(Color.parseColor("#FA8072"));
            tipsTv.setText("内存占用过高，建议立刻加速");
            showDialog(true);
            rootView.setBackgroundResource(R.drawable.bg_gradient_red);
        } else {
            rootView.setBackgroundResource(R.drawable.bg_top);
            boostIv.setColorFilter(Color.parseColor("#40CCA5"));
            boostTv.setTextColor(Color.parseColor("#40CCA5"));
            tipsTv.setText("手机状态良好，请继续保持");
        }
        // Used bytes are the chosen percent of totalRam; for example 4,000,000,000 at 30 percent
        // gives 1,200,000,000.
        long useRam = (long) (totalRam * (percent * 1.0 / 100.0));
        ramTv.setText(FileSizeFormatter.formatSize(useRam).getText() + "/" + totalStorageString);
        // Animates the percentage label from 0 up to percent over 600 ms.
        show(percent, 600);
    }

    /**
     * Uses binary units: 1,572,864 bytes is at least 1 MB and gives 1.5MB; 2,560 bytes gives 2KB
     * because the KB branch truncates; under 1024 the raw byte count is shown with B.
     */
    private String formatJunkSize() {
        long size = CleanCheckedFileSizeEvent.getJunkFileAllSize();
        long MB = 1024l * 1024;
        long KB = 1024l;
        long GB = MB * 1024l;
        String textSize = "" + (int) size;
        String textFlag = "B";
        if (size >= GB) {
            textSize = String.format("%.2f", (float) size / GB);
            textFlag = "GB";
        } else if (size >= MB) {
            textSize = String.format("%.1f", (float) size / MB);
            textFlag = "MB";
        } else if (size >= KB) {
            textSize = (int) ((float) size / KB) + "";
            textFlag = "KB";
        }
        return textSize + textFlag;
    }

    /**
     * Writes the current junk total into the first entry only while the tip is due; after tipGone
     * the one-hour window keeps the 0B label.
     */
    private void updateTopValue() {
        if (canShow()) {
            if (mainFunctionAdapter != null) {
                List<FunctionItem> datas = mainFunctionAdapter.getData();
                if (datas != null && datas.get(0) != null) {
                    FunctionItem first = datas.get(0);
                    first.hasValue = true;
                    first.valueText = formatJunkSize();
                    mainFunctionAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightStatusBar(this);
        // Raised here and lowered in onDestroy, so it marks an instance between those two calls.
        show = true;
        setContentView(R.layout.activity_main);
        initView();
        // The providers are created after initView, so code run from initView must not use them;
        // update reaches them only from onResume.
        ramDataProvider = new RamDataProvider();
        storageDataProvider = new StorageDataProvider();
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        show = false;
        // Only the latest animator is held, because each call to show replaces the field.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanCheckedFileSizeEvent cleanCheckedFileSizeEvent) {
        // EventBus delivers this on the main thread, so updating the adapter here is allowed.
        updateTopValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The date and the RAM figures refresh each time the screen returns to the foreground.
        dataTv.setText(sdf.format(System.currentTimeMillis()));
        update();
    }

    public void onShowAccessibilityRecommend() {

    }

    public void onFileScanning() {

    }

    @Override
    public void notifyDataSetChanged() {

    }

    public void onFileScanFinish() {

    }

    @Override
    public void expandGroup(int groupPosition) {

    }

    @Override
    public void onDeleteStart() {

    }

    @Override
    public void onDeleteFinish() {

    }

    @Override
    public String getNumberText() {
        return null;
    }

    @Override
    public String getUnitText() {
        return null;
    }

    @Override
    public void updateProgress(float floatExtra) {

    }

    /**
     * Each call builds a new animator and overwrites the field. The DecelerateInterpolator slows
     * the count near the end, and every frame writes the integer value followed by a percent sign.
     */
    public void show(int percent, long duration) {
        animator = ValueAnimator.ofInt(0, percent);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ramPercentageTv.setText(value + "%");
            }
        });
        animator.start();
    }

    @Override
    public void onItemClick(FunctionItem dataItem, int id, ItemAdapter adapter) {
        // Ids 0 to 3 match the order of entries in getFunctionDatas, and any other id does
        // nothing. The junk and deep clean entries go through the c chain with the storage
        // permissions, each with its own listener.
        if (id == 3) {
            gotoInternalStorage();
        } else if (id == 0) {
            c.a(this)
                    .a(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .a(new CleanStartListener(this))
                    .start();
        } else if (id == 1) {
            startActivity(UninstallActivity.class);
        } else if (id == 2) {
            c.a(this)
                    .a(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .a(new DeepCleanListener(this))
                    .start();
        }

    }

    /**
     * Mutable row model. valueText and hasValue start unset and are written only for the first
     * entry, by updateTopValue and tipGone.
     */
    public static class FunctionItem {
        public String title;
        public int iconRes;
        public int iconBgRes;
        public String valueText;
        public boolean hasValue;

        public FunctionItem(String title, int iconRes, int iconBgRes) {
            this.title = title;
            this.iconRes = iconRes;
            this.iconBgRes = iconBgRes;
        }
    }
}
