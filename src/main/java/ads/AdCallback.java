package ads;

/**
 * What the screen or flow that waits on an ad hears. Each one overrides the hooks it needs.
 */
public interface AdCallback {
    /** The ad is over, shown or skipped: the flow goes on. */
    default void onNextAction() {
    }

    /** A preloaded ad slot was filled or came back empty: the screen shows or hides its placeholder. */
    default void updateAdState() {
    }

    /** A preloaded ad arrived: the screen loads it. */
    default void onAdRefresh() {
    }

    /** The ad failed: the screen drops its loading placeholder. */
    default void hideLoading() {
    }

    /** Another try at the screen's ad. */
    default void onRetry() {
    }
}
