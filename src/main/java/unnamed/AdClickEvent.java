/*
 * Immutable EventBus message that carries only the type of the ad that was clicked.
 */
package unnamed;

/**
 * An ad of this type was clicked.
 */
public class AdClickEvent {
    private final int type;

    public AdClickEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
