/*
 * Immutable EventBus message that carries the type of the ad that was skipped or ran out.
 */
package unnamed;

/**
 * An ad of this type was skipped or ended.
 */
public class AdCloseEvent {
    private final int type;

    public AdCloseEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
