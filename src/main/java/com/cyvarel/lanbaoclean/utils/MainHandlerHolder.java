/*
 * Shares one static Handler on the main looper, made when the class loads, so code that posts a
 * callback through it can later remove that same callback through it.
 */
package com.cyvarel.lanbaoclean.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main looper, so callbacks posted through it can be removed through it.
 */
public class MainHandlerHolder {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return HANDLER;
    }
}
