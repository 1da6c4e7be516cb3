/*
 * init takes a context and does nothing with it; each event id goes to the info log under the tag
 * EventReporter.
 */
package com.cyvarel.lanbaoclean.utils;

import android.content.Context;
import android.util.Log;

/**
 * Analytics wrapper. The analytics service is not rebuilt: events are only logged.
 */
public class EventReporter {

    public static void init(Context context) {
    }

    public static void onEvent(String eventId) {
        Log.i("EventReporter", eventId);
    }
}
