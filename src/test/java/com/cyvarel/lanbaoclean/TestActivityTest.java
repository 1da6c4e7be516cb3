/*
 * Robolectric tests of TestActivity. The first test posts clean events on the default EventBus and
 * proves from the EventBus log that none of the activity's subscribers threw. The second test
 * clicks the upload button against a MockWebServer and reads the callback's lines under the log
 * tag CCC. log(n) polls for the n-th line under that tag, so the test relies on each click adding
 * two lines, the second of which is the outcome.
 */
package com.cyvarel.lanbaoclean;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cyvarel.lanbaoclean.clean.bean.CleanItemBean;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanProgressDoneEvent;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanScanDoneEvent;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanStateEvent;
import com.cyvarel.lanbaoclean.widget.ResultView;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    @Test
    public void showsResultAndCleanEventsReachPresenterAndAdapter() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        ResultView result = controller.get().findViewById(R.id.rs_view);
        assertEquals("击败90%的用户", ((TextView) result.getChildAt(0)).getText().toString());
        assertEquals("手机状态良好", ((TextView) result.getChildAt(1)).getText().toString());
        // The done flags are set before the posts so that the subscribers find them already set
        // when each event arrives.
        CleanScanDoneEvent.SysCache.setDone(true);
        CleanProgressDoneEvent.SysCache.setDone(true);
        CleanProgressDoneEvent.SDCard.setDone(true);
        EventBus.getDefault().post(new CleanStateEvent(new CleanItemBean()));
        EventBus.getDefault().post(CleanScanDoneEvent.SDCard);
        EventBus.getDefault().post(CleanProgressDoneEvent.SDCard);
        // EventBus catches a subscriber's exception and logs that it could not dispatch to it.
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(i -> i.msg.contains("class class " + TestActivity.class.getName())));
        // Destroying the activity lets it unregister from the default EventBus, which outlives the
        // test.
        controller.destroy();
    }

    /** Waits, bounded, for the count-th line under the upload's log tag. */
    private static LogItem log(int count) throws InterruptedException {
        // The loop polls every 20 ms and wait counts the elapsed milliseconds, so the assert fails
        // the test after about 10 seconds instead of letting it hang while the callback's thread
        // has not logged yet.
        for (int wait = 0; ShadowLog.getLogsForTag("CCC").size() < count; wait += 20) {
            assertTrue(wait < 10000);
            Thread.sleep(20);
        }
        // count is 1-based: log(2) returns the second line.
        return ShadowLog.getLogsForTag("CCC").get(count - 1);
    }

    @Test
    public void buttonSendsMultipartFormAndCallbackLogsAnswerOrFailure() throws Exception {
        // The upload always reads this fixed path, so the test writes the file there and removes
        // it and its folders in finally.
        File file = new File("/storage/emulated/0/5sing/cache/.splash/eac4bb08d75404d827a54212c55f8cb2.jpg");
        MockWebServer server = new MockWebServer();
        // Only one response is queued. The second click fails while the body is being written, so
        // it needs none.
        server.enqueue(new MockResponse().setBody("saved"));
        server.start(80); // app.example resolves to this machine
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        try {
            View button = controller.get().findViewById(R.id.test_btn);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), "card".getBytes());
            button.performClick();
            // The status 200 and the text "saved" come from the MockResponse queued above.
            assertEquals("upload answered 200 saved", log(2).msg);
            // takeRequest waits at most 5 seconds and gives null on timeout, which would fail the
            // test here with a NullPointerException.
            String body = server.takeRequest(5, SECONDS).getBody().readUtf8();
            // The file part is named file with filename test, whatever the file on disk is called,
            // and its content is the four bytes written above.
            assertTrue(body, body.contains("form-data; name=\"file\"; filename=\"test\"") && body.contains("card"));
            // The form field testkey carries 111. OkHttp's multipart body writes a Content-Length
            // of 3 for a part of known length.
            assertTrue(body, body.contains("form-data; name=\"testkey\"\r\nContent-Length: 3\r\n\r\n111"));
            // Without the file OkHttp cannot write the body: the callback logs the failure.
            file.delete();
            button.performClick();
            // The second click's outcome is the fourth line overall: two from the first click,
            // then two from this one.
            assertTrue(log(4).throwable instanceof FileNotFoundException);
        } finally {
            controller.destroy();
            server.shutdown();
            file.delete();
            // Removes the now empty parent folders upward. delete() returns false at the first
            // folder that still has content or cannot be removed, and that ends the loop.
            for (File dir = file.getParentFile(); dir.delete(); dir = dir.getParentFile()) {
            }
        }
    }
}
