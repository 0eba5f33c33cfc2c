/*
 * Implements Kotlin's Lazy with double-checked locking. The producer field doubles as the
 * not-yet-made flag, and clearing it marks the value as ready.
 */
package lazyimpl;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** Makes the value under a lock, so the producer runs once even when threads race. */
public class LockedLazyValue<T> implements Lazy<T> {
    private volatile Function0<T> producer;
    private T value;

    public LockedLazyValue(Function0<T> producer) {
        this.producer = producer;
    }

    @Override
    public T getValue() {
        // The volatile read outside the lock lets every call after the first skip locking. The
        // second check inside the lock stops a thread that waited there from running the producer
        // again.
        if (producer != null) {
            synchronized (this) {
                if (producer != null) {
                    value = producer.invoke();
                    // The producer is cleared only after value is set, so the volatile write makes
                    // value visible to any thread that then reads null. If invoke throws, the
                    // producer stays and the next call retries.
                    producer = null;
                }
            }
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return producer == null;
    }
}
