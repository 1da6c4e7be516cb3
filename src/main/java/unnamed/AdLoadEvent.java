/*
 * Immutable EventBus message that pairs an ad type with its load outcome; subscribers must check
 * the result for null before using it.
 */
package unnamed;

/**
 * An ad load of this type is over; the result is null when no ad came.
 */
public class AdLoadEvent {
    private final int type;
    private final AdResult result;

    public AdLoadEvent(int type, AdResult result) {
        this.type = type;
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public AdResult getResult() {
        return result;
    }
}
