/*
 * Empty class with no members; when posted, its type alone is the message.
 */
package unnamed;

public class CleanCloseEvent {
}
