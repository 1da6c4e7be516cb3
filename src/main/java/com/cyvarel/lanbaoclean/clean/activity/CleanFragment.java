/*
 * Runs the junk-scan and clean screen. onCreateView reads the deep-mode and auto-clean arguments,
 * copies deep mode into the static CleanConfig.isDeepMode, builds a CleanManager, registers on
 * EventBus, builds the views and then starts the scan. Scan and clean progress arrive as EventBus
 * events on the main thread and update the header, the list and the button. CleanManager calls
 * back through the CleanViewCallback methods such as onDeleteStart and updateProgress. When all
 * progress is done, the fragment either opens the done screen or resets the list for another
 * round.
 */
package com.cyvarel.lanbaoclean.clean.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyvarel.lanbaoclean.R;
import com.cyvarel.lanbaoclean.clean.activity.view.ProcessRoundButton;
import com.cyvarel.lanbaoclean.clean.bean.CleanItemBean;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanCheckedFileSizeEvent;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanNoneCheckedEvent;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanProgressDoneEvent;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanScanDoneEvent;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanScanFileSizeEvent;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanScanPathEvent;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanStateEvent;
import com.cyvarel.lanbaoclean.clean.util.WindowUtils;
import com.cyvarel.lanbaoclean.imageloader.ImageLoaderHelper;
import com.cyvarel.lanbaoclean.utils.PrefsUtils;
import com.cyvarel.lanbaoclean.widget.CommonTitle;
import com.cyvarel.lanbaoclean.widget.ListFooterFactory;
import com.cyvarel.lanbaoclean.widget.floatlistview.FloatingGroupExpandableListView;
import com.cyvarel.lanbaoclean.widget.floatlistview.FloatingListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment;
import unnamed.CleanCloseEvent;
import unnamed.CleanConfig;
import unnamed.CleanDataModel;
import unnamed.CleanFinishEvent;
import unnamed.CleanManager;
import unnamed.CleanStartEvent;

public class CleanFragment extends BaseFragment implements CleanViewCallback, CommonTitle.CommonTitleBackListener, View.OnClickListener, CommonTitle.CommonTitleExtraListener {

    private View rootView;
    private CleanHeaderView headerView;
    private FloatingGroupExpandableListView listView;
    private CleanListAdapter listAdapter;
    private ProcessRoundButton cleanButton;

    /**
     * Set from the "isDeepMode" argument. It picks the colour scheme and the button label, and it
     * is copied into CleanConfig.isDeepMode.
     */
    private boolean deepMode;
    private boolean noneChecked = false;
    private boolean cleanDone = false;
    /**
     * Stays -1 when there is no "auto_clean" argument. It is passed to the done activity and
     * returned by getAutoClean.
     */
    private int autoCleanMode = -1;
    /**
     * Once an SDCard path event has arrived, later SysCache path events no longer change the
     * advice text.
     */
    private boolean sdCardScanned = false;
    private CleanManager cleanManager;
    private CleanDataModel dataModel;
    private CommonTitle titleBar;


    /**
     * cleanManager must already exist here, because the list adapter takes its groups from it;
     * onCreateView builds the manager first.
     */
    private void initView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_clean, container, false);
        dataModel = new CleanDataModel();
        titleBar = rootView.findViewById(R.id.clean_title_bar);
        titleBar.setTitleName(R.string.clean_title);
        titleBar.setExtraBtn(R.drawable.common_title_question);
        titleBar.setRightIconVisibility(View.GONE);
        titleBar.setExtraBtnColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        titleBar.setBackGroundTransparent();
        // Stays disabled until the progress-done handler enables it after all clean progress is
        // finished.
        titleBar.setExtraBtnEnabled(false);
        titleBar.setOnBackListener(this);
        titleBar.setOnExtraListener(this);
        //顶部头部
        headerView = new CleanHeaderView(getActivity(), rootView.findViewById(R.id.header_container));
        // Deep mode uses a dark header and title with white text and icons and shows the divider.
        // Normal mode uses a light background with dark text and hides the divider.
        if (deepMode) {
            headerView.setBackgroundColorValue(Color.parseColor("#0B3F40"));
            titleBar.setBackgroundColor(Color.parseColor("#0B3F40"));
            titleBar.setTitleColor(Color.WHITE);
            titleBar.setColorFilter(Color.WHITE);
            headerView.setDividerVisibility(View.VISIBLE);
        } else {
            headerView.setBackgroundColorValue(Color.parseColor("#FAFAFA"));
            titleBar.setBackgroundColor(Color.parseColor("#FAFAFA"));
            titleBar.setTitleColor(Color.parseColor("#2C3A5D"));
            titleBar.setColorFilter(Color.parseColor("#2C3A5D"));
            headerView.setDividerVisibility(View.INVISIBLE);
        }
        listView = rootView.findViewById(R.id.junk_list);
        listView.setGroupIndicator(null);
        listView.addFooterView(ListFooterFactory.create(getActivity()));
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listAdapter = new CleanListAdapter(cleanManager.getGroups(), this);
        // The list view gets the FloatingListAdapter wrapper, while listAdapter is kept for later
        // notifyDataSetChanged calls.
        listView.setAdapter(new FloatingListAdapter(listAdapter));
        cleanButton = rootView.findViewById(R.id.junk_btn_clean);
        if (deepMode) {
            cleanButton.textView.setText("深度清理");
        } else {
            cleanButton.textView.setText("一键清理");
        }
        cleanButton.setOnClickListener(this);
        cleanButton.setBtnBg(R.drawable.rect_bg);
        // Uses a static check, so the extra button is hidden whenever a clean is already under way
        // when the view is built.
        if (CleanManager.isCleaning()) {
            titleBar.setExtraVisibility(View.GONE);
        }
        // The flag is written true unless autoCleanMode is 1 and the flag is still false. For
        // example, mode -1 writes true, while mode 1 with the flag unset leaves it unset.
        if (autoCleanMode != 1 || PrefsUtils.getInstance().getBoolean("auto_clean_first", false)) {
            PrefsUtils.getInstance().putBoolean("auto_clean_first", true);
        }
    }

    /**
     * Hands the header's currently shown number and unit strings, the auto mode and the deep flag
     * to the done screen. It then calls the host's onBackPressed so this screen is left behind it.
     */
    private void startDoneActivity(int doneType) {
        Intent intent = new Intent(getActivity(), CleanAnimationDoneActivity2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("done_activity_intent_extra", doneType);
        intent.putExtra("number", headerView.getNumberText());
        intent.putExtra("unit", headerView.getUnitText());
        intent.putExtra("autoClean", autoCleanMode);
        intent.putExtra("isDeep", deepMode);
        startActivity(intent);
        getActivity().onBackPressed();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ImageLoaderHelper.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering is also tried in onBackPressed and handleBack, so any exception from a
        // repeated attempt is swallowed.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
    }

    @Override
    public void openIgnoreList() {
        startActivity(CleanIgnoreActivity.newIntent(getActivity(),1));
    }

    @Override
    public void notifyDataSetChanged() {
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void expandGroup(int groupPosition) {
        listView.expandGroup(groupPosition);
    }

    @Override
    public int getAutoClean() {
        return autoCleanMode;
    }

    @Override
    public String getNumberText() {
        return headerView.getNumberText();
    }

    @Override
    public String getUnitText() {
        return headerView.getUnitText();
    }

    /**
     * Returns true while the manager is running, which swallows the back press. Otherwise it
     * unregisters from EventBus and defers to the base class.
     */
    @Override
    protected boolean onBackPressed() {
        if (cleanManager.isRunning()) {
            return true;
        }
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        return super.onBackPressed();
    }

    private void closeFragment() {
        // Events can arrive after the fragment has been detached, so nothing is done unless it is
        // still added. commitAllowingStateLoss avoids a throw if the host state has already been
        // saved.
        if (isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            getActivity().onBackPressed();
        }
    }

    /**
     * With no manager, the screen counts as all done.
     */
    public boolean isAllDone() {
        if (cleanManager != null) {
            return cleanManager.isAllDeleted();
        }
        return true;
    }

    private void cancelTouchAndStop() {
        // A synthetic ACTION_CANCEL ends any touch or scroll gesture on the list before deletion
        // begins; the scan is then stopped.
        listView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0));
        cleanManager.stopScan();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setWindowLight(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 898, the adapter's remembered path is cleared before the item is added, so a
        // later result cannot add it twice; an empty path does nothing. Request 899 reloads
        // pictures only with result code 643.
        if (requestCode == 898) {
            String selectPath = listAdapter.getSelectedPath();
            if (TextUtils.isEmpty(selectPath)) {
                return;
            }
            listAdapter.setSelectedPath(null);
            CleanItemBean item = new CleanItemBean();
            item.setPath(selectPath);
            cleanManager.addItem(item);
        } else if (requestCode == 899 &&
                resultCode == 643) {
            cleanManager.reloadPictures();
        }
    }

    /**
     * Runs after a clean that did not delete everything. Progress is reset, cleaned items are
     * removed and the checked state is recomputed, so the button is enabled only if something is
     * still checked.
     */
    private void resetAfterClean() {
        cleanManager.resetProgress();
        cleanManager.removeCleanedItems();
        cleanManager.updateCheckedState();
        cleanButton.reset();
        updateButtonEnabled();
        listAdapter.notifyDataSetChanged();
    }

    private void startDelete() {
        // prepareDelete runs before delete.
        cleanManager.prepareDelete();
        cleanManager.delete();
    }

    private void updateButtonEnabled() {
        cleanButton.setEnabled(!cleanManager.isNoneChecked());
    }

    private void refreshList() {
        listAdapter.notifyDataSetChanged();
    }

    private void refreshHeader() {
        headerView.refresh();
    }

    @Override
    public void onClick(View view) {
        // Starts the clean and then broadcasts CleanStartEvent to other subscribers.
        if (view.equals(cleanButton)) {
            cleanManager.clean();
            EventBus.getDefault().post(new CleanStartEvent());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset on every view creation, so a missing arguments bundle means normal mode.
        deepMode = false;
        Bundle arguments = getArguments();
        if (arguments != null) {
            deepMode = arguments.getBoolean("isDeepMode", false);
            autoCleanMode = arguments.getInt("auto_clean", -1);
        }
        // CleanConfig.isDeepMode is static, so it still holds the previous screen's mode.
        // resetScan is called only when that value differs from the new mode.
        boolean lastDeepMode = CleanConfig.isDeepMode;
        CleanConfig.isDeepMode = deepMode;
        cleanManager = new CleanManager(getActivity(), this);
        if (lastDeepMode != deepMode) {
            cleanManager.resetScan();
        }
        // Registered before startScan so this fragment's subscribers are in place when the scan
        // begins.
        EventBus.getDefault().register(this);
        initView(inflater, container);
        cleanManager.startScan();
        return rootView;
    }

    @Override
    public void onDeleteFinish() {
    }


    @Override
    public void onDeleteStart() {
        CleanManager.isCleaning();
        // Cancels any list gesture and stops the scan before deletion starts.
        cancelTouchAndStop();
        startDelete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImageLoaderHelper.clear();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanStateEvent event) {
        cleanManager.handleEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanFinishEvent event) {
        cleanDone = true;
        CleanManager.isCleaning();
        closeFragment();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanCloseEvent event) {
        closeFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanCheckedFileSizeEvent event) {
        refreshHeader();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanScanFileSizeEvent event) {
        refreshList();
    }

    /**
     * Every scan-done event reaches the manager, but the header switches to its advice state only
     * once CleanScanDoneEvent reports that all scans are done; the status bar is then set to
     * non-light.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanScanDoneEvent event) {
        cleanManager.onScanDone();
        if (CleanScanDoneEvent.isAllDone()) {
            headerView.setDividerVisibility(View.INVISIBLE);
            refreshHeader();
            refreshList();
            headerView.setAdviceToClean();
            setWindowLight(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanScanPathEvent event) {
        // The advice text follows the path being scanned. An empty path leaves it unchanged,
        // because setAdviceText ignores empty strings.
        if (event.equals(CleanScanPathEvent.SDCard)) {
            sdCardScanned = true;
        } else if (event.equals(CleanScanPathEvent.SysCache)) {
            if (sdCardScanned) {
                return;
            }
        }
        headerView.setAdviceText(event.getPath());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanProgressDoneEvent event) {
        // Partial progress events are ignored. After the final one, the handler opens the done
        // screen with type 1 if everything was deleted, and otherwise resets for another round.
        // cleanAllDone is called last.
        if (!CleanProgressDoneEvent.isAllDone()) {
            return;
        }
        titleBar.setExtraBtnEnabled(true);
        cleanManager.onCleanDone();
        final boolean isAllDelete = cleanManager.isAllDeleted();
        listAdapter.notifyDataSetChanged();
        if (isAllDelete) {
            startDoneActivity(1);
        } else {
            resetAfterClean();
        }
        CleanProgressDoneEvent.cleanAllDone();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanNoneCheckedEvent event) {
        noneChecked = true;
        // The button is enabled only when the event is NOT_NOTE.
        cleanButton.setEnabled(event == CleanNoneCheckedEvent.NOT_NOTE);
    }

    private void setWindowLight(boolean isLight) {

        // This is also reached from an event handler, and getActivity would be unusable once the
        // fragment is detached.
        if (!isAdded()) return;

        WindowUtils.setStatusBarLight(getActivity().getWindow(), isLight);
    }

    @Override
    public void handleBack() {
        // While the manager is running, the title back button cancels the work instead of leaving.
        // Otherwise the fragment unregisters and finishes.
        if (cleanManager.isRunning()) {
            cleanManager.cancel();
        } else {
            try {
                EventBus.getDefault().unregister(this);
            } catch (Exception e) {
            }
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void updateProgress(float process) {
        cleanButton.setProcess(process);
    }
}
