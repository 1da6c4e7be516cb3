package com.cyvarel.lanbaoclean.clean.scan.app.event;

/**
 * Posted when a scan has found more junk.
 */
public class CleanScanFileSizeEvent {
}
