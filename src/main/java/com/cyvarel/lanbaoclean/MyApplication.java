/*
 * Keeps a global application context, sets up the event reporter, and runs the full library
 * initialization only for one specific build channel. It also offers a reflective helper that
 * collapses the status bar.
 */
package com.cyvarel.lanbaoclean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDexApplication;

import com.cyvarel.lanbaoclean.clean.scan.app.AppManager;
import com.cyvarel.lanbaoclean.notification.CleanService;
import com.cyvarel.lanbaoclean.utils.AppUtils;
import com.cyvarel.lanbaoclean.utils.CommonUtils;
import com.cyvarel.lanbaoclean.utils.EventReporter;
import com.cyvarel.lanbaoclean.utils.ScreenUtils;

import java.lang.reflect.Method;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

import unnamed.ApkInstallReceiver;
import unnamed.DaoSessionHelper;
import unnamed.DownloadManager;
import unnamed.FreeScanManager;
import unnamed.HeavyCheckScanManager;
import unnamed.ModuleInitializer;

public class MyApplication extends MultiDexApplication {
    /**
     * 获取全局的上下文
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return mContext;
    }

    private void initLibraries() {
        // AutoSize is set to scale by millimetre subunits instead of dp or sp.
        AutoSizeConfig.getInstance().getUnitsManager().setSupportDP(false).setSupportSP(false).setSupportSubunits(Subunits.MM);
        AppManager.init(this);
        //初始化数据库
        DaoSessionHelper.init(this);
        DownloadManager.init(this);
        ApkInstallReceiver.register(this);
        ModuleInitializer.init(this);
        CommonUtils.init(this);
        ScreenUtils.init(this);
        // FreeScanManager must be initialized before getInstance is used to start its scan.
        FreeScanManager.init(this);
        FreeScanManager.getInstance().startScan();

        HeavyCheckScanManager.init(this);
        CleanService.start(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        AppUtils.init(mContext);

        EventReporter.init(this);
        // 只有目标渠道才初始化各模块
        if (isTargetChannel(AppUtils.getChannel(this))) {
            // On any other channel none of these libraries are set up, so code that relies on them
            // cannot assume they exist.
            initLibraries();
        }
    }

    public static void collapseStatusBar(Context ctx) {
        try {
            Object statusBarManager = ctx.getSystemService("statusbar");
            Method collapse;
            // SDK 16 and below expose collapse, and later versions use collapsePanels. Any
            // reflection failure, or a null service, is caught and only printed.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapse = statusBarManager.getClass().getMethod("collapse");
            } else {
                collapse = statusBarManager.getClass().getMethod("collapsePanels");
            }
            collapse.invoke(statusBarManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isTargetChannel(String channelName) {
        // Comparing from the literal means a null channel simply yields false.
        return "ap.lite.clean.unit".equals(channelName);
    }
}
