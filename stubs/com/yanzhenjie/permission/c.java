/*
 * Stand-in for the AndPermission library (com.yanzhenjie:permission), which no registry serves:
 * a permission request. It checks the permissions for real; when all are granted the action runs
 * with them, else it asks the Activity for the missing ones and runs nothing.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class c {
    private final Context context;
    private String[] permissions = new String[0];
    private a action;

    private c(Context context) {
        this.context = context;
    }

    public static c a(Context context) {
        return new c(context);
    }

    public c a(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public c a(a action) {
        this.action = action;
        return this;
    }

    public void start() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            action.a(Arrays.asList(permissions));
        } else {
            // AndPermission runs the granted action once the user allows the request, but here it
            // never runs after asking. The request code is always 1, and a context that is not an
            // Activity fails the cast.
            ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[0]), 1);
        }
    }
}
