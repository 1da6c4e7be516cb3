/*
 * Holds one global flag, which CleanManager reads each time it rebuilds its groups.
 */
package unnamed;

/**
 * The mode of the last clean screen opened.
 */
public class CleanConfig {
    public static boolean isDeepMode = false;
}
