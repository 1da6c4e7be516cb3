/*
 * A test screen that connects a CleanPresenter and a CleanItemAdapter to cleaning events from
 * EventBus and shows a sample ResultView. Scan and cleaning progress arrive as events. The
 * handlers forward them to the presenter and refresh the adapter once every part reports done.
 * uploadCardInfo builds a multipart POST from a local file and a form field and sends it
 * asynchronously through the shared OkHttp client.
 */
package com.cyvarel.lanbaoclean;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanProgressDoneEvent;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanScanDoneEvent;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanStateEvent;
import com.cyvarel.lanbaoclean.imageloader.ImageLoader;
import com.cyvarel.lanbaoclean.widget.ResultView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CleanPresenter;
import unnamed.OkHttpProvider;

public class TestActivity extends AppCompatActivity {

    private CleanPresenter presenter;
    private CleanItemAdapter adapter;

    /**
     * Logs the file's modification time and length, wraps the file in a part named file with the
     * file name test, adds testkey, and enqueues the call. The result arrives in UploadCallback
     * off the main thread.
     */
    final void uploadCardInfo() {
        OkHttpClient client = OkHttpProvider.getClient();

        String fileName = "test";
        File file = new File("/storage/emulated/0/5sing/cache/.splash/eac4bb08d75404d827a54212c55f8cb2.jpg");
        Log.d("CCC", "file " + file.lastModified() + " fileSize " + file.length());
        RequestBody body = MultipartBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM)
                .addFormDataPart(
                        "file",
                        fileName,
                        body
                )
                .addFormDataPart("testkey", "111");

        RequestBody requestBody = builder.build();

        String url = "http://app.example/api/card/post_card_base_info.html";
        Request request = new Request.Builder().url(url).post(requestBody).build();
        client.newCall(request).enqueue(new UploadCallback(this));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Unlike MainActivity, this presenter gets a null view callback.
        presenter = new CleanPresenter(this, null);
        adapter = new CleanItemAdapter();

        // The EventBus and ImageLoader registrations are undone in onDestroy; ImageLoader.init
        // must run before getInstance.
        EventBus.getDefault().register(this);
        ImageLoader.init(getApplicationContext());
        ImageLoader.getInstance().register(this);
        ResultView resultView = findViewById(R.id.rs_view);
        resultView.setResult("击败90%的用户", "手机状态良好");

        findViewById(R.id.test_btn).setOnClickListener(new TestClickListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ImageLoader.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanStateEvent event) {
        presenter.handleStateEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanScanDoneEvent event) {
        // The presenter hears about every finished part, but the list redraws only once
        // CleanScanDoneEvent reports that all parts are done.
        presenter.onScanDone();
        if (CleanScanDoneEvent.isAllDone()) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanProgressDoneEvent event) {
        Log.d("CleanManager_Scan", event.name() + " e " + event.isDone());
        // When all cleaning parts are done, the presenter settles and the list redraws.
        // onCleanComplete runs only if the presenter reports no junk left, and cleanAllDone then
        // clears the shared done state so the next round starts over.
        if (CleanProgressDoneEvent.isAllDone()) {
            presenter.onCleanDone();
            boolean hasJunk = presenter.hasJunk();
            adapter.notifyDataSetChanged();
            if (!hasJunk) {
                onCleanComplete();
            }
            // 全部清理完后，重置状态
            CleanProgressDoneEvent.cleanAllDone();
        }
    }

    private void onCleanComplete() {

    }

}
