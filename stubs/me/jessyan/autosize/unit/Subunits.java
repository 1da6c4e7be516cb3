// Stand-in for AutoSize (me.jessyan:autosize), which no registry serves: keeps the settings, no more.
package me.jessyan.autosize.unit;

/**
 * The sub-units that can be adapted.
 */
public enum Subunits {
    /**
     * Only MM here; AutoSize also defines NONE, PT and IN.
     */
    MM
}
