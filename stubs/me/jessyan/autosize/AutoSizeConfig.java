// Stand-in for AutoSize (me.jessyan:autosize), which no registry serves: keeps the settings, no more.
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

/**
 * The screen adaptation settings.
 */
public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    /**
     * Units set here are only stored; nothing rescales layouts, unlike AutoSize.
     */
    private final UnitsManager unitsManager = new UnitsManager();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }
}
