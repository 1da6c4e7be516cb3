/*
 * Declares an empty class with no members; only its type can be told apart.
 */
package unnamed;

public class CleanFinishEvent {
}
