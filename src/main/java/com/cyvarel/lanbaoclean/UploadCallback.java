/*
 * An OkHttp callback that only writes to the log under tag CCC, on OkHttp's worker thread; neither
 * outcome is handed back to the screen that started the call.
 */
package com.cyvarel.lanbaoclean;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Receives the test screen's upload off the main thread and only logs how it went.
 */
class UploadCallback implements Callback {

    /**
     * The activity argument is not stored, so the callback keeps no reference to the screen.
     */
    UploadCallback(TestActivity activity) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("CCC", "upload failed", e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body into memory and closes it once it has been read.
        Log.d("CCC", "upload answered " + response.code() + " " + response.body().string());
    }
}
