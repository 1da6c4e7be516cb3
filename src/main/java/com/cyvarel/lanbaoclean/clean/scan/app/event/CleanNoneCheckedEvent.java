/*
 * The constant itself is the event; it carries no data.
 */
package com.cyvarel.lanbaoclean.clean.scan.app.event;

/**
 * Posted when the checked state changes: NOT_NOTE when something is checked, NOTE when nothing is.
 */
public enum CleanNoneCheckedEvent {
    NOTE, NOT_NOTE
}
