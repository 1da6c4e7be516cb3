package unnamed;

/**
 * Storage figures for the home screen. The home screen only creates it.
 */
public class StorageDataProvider {
}
