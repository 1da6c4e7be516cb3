// Stand-in for AutoSize (me.jessyan:autosize), which no registry serves: keeps the settings, no more.
package me.jessyan.autosize.unit;

/**
 * Which units are adapted.
 */
public class UnitsManager {
    /**
     * Both default to false here, whereas AutoSize starts with dp and sp on.
     */
    private boolean supportDP;
    private boolean supportSP;
    private Subunits supportSubunits;

    public UnitsManager setSupportDP(boolean supportDP) {
        this.supportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        this.supportSP = supportSP;
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        this.supportSubunits = supportSubunits;
        return this;
    }
}
