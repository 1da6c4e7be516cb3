/*
 * Stand-in for the AndPermission library (com.yanzhenjie:permission), which no registry serves:
 * the action run with the granted permissions.
 */
package com.yanzhenjie.permission;

import java.util.List;

public interface a {
    void a(List<String> granted);
}
