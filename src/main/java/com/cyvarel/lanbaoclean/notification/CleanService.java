/*
 * A started service that keeps a foreground notification showing the junk total and rebuilds it
 * whenever scan, check or delete events arrive. The total comes from the static holder in
 * CleanCheckedFileSizeEvent and not from the events, so each handler only calls update. It is
 * registered on EventBus from onCreate until onDestroy.
 */
package com.cyvarel.lanbaoclean.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.cyvarel.lanbaoclean.R;
import com.cyvarel.lanbaoclean.clean.activity.CleanMainActivity;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanCheckedFileSizeEvent;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanProgressDoneEvent;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanScanDoneEvent;
import com.cyvarel.lanbaoclean.utils.FileSizeFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps an ongoing notification with the junk total; tapping it opens the clean screen.
 */
public class CleanService extends Service {
    /**
     * startForeground and every update use this same id, so each update replaces the one
     * notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1001;
    /**
     * The channel created in onCreate and the builder must use the same id.
     */
    private static final String CHANNEL_ID = "clean";

    public static void start(Context context) {
        context.startService(new Intent(context, CleanService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Channels exist only from Android 8 on; creating one with an existing id again does not
        // add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.clean_notify_channel), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // Goes foreground before registering, so the notification exists before any event can
        // update it.
        startForeground(NOTIFICATION_ID, buildNotification());
        // EventBus finds the @Subscribe methods below, and all of them run on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Unregisters first, so no event can repost the notification after it has been taken down.
        EventBus.getDefault().unregister(this);
        // true removes the notification together with the foreground state.
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Any change to the checked total redraws the notification.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanCheckedFileSizeEvent event) {
        update();
    }

    /**
     * The event's done flag is not read; every scan-done post refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanScanDoneEvent event) {
        update();
    }

    /**
     * After the clean screen's handler (priority 0) has stored the total left.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
    public void onEventMainThread(CleanProgressDoneEvent event) {
        update();
    }

    /**
     * Rebuilds the whole notification and posts it again under the same id.
     */
    private void update() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.notify(NOTIFICATION_ID, buildNotification());
    }

    private Notification buildNotification() {
        // Reads the static total at build time, so it shows whatever value was last set.
        String total = FileSizeFormatter.formatSize(CleanCheckedFileSizeEvent.getJunkFileAllSize()).getText();
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras, which ask for auto_clean 1.
        PendingIntent open = PendingIntent.getActivity(this, 0,
                CleanMainActivity.newIntent(this, 1), PendingIntent.FLAG_UPDATE_CURRENT);
        // setOngoing keeps the user from swiping the notification away.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_ljwj)
                .setContentTitle(getString(R.string.clean_notify_title))
                .setContentText(getString(R.string.clean_notify_text, total))
                .setContentIntent(open)
                .setOngoing(true)
                .build();
    }
}
