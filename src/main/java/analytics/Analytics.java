/*
 * An empty shared object that the home screen makes sure exists before its banner loads.
 */
package analytics;

/**
 * The analytics object the home screen makes sure exists before it loads the banner.
 */
public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics get() {
        return INSTANCE;
    }
}
