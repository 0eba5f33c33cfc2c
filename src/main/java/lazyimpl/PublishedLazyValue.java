/*
 * Implements Kotlin's Lazy with compare-and-set instead of a lock. The private UNSET marker stands
 * for the empty slot, so a producer may return null and still count as initialized.
 */
package lazyimpl;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Takes no lock: racing threads may each run the producer, and the first value published is the
 * one every caller gets.
 */
public class PublishedLazyValue<T> implements Lazy<T> {
    private static final Object UNSET = new Object();

    private volatile Function0<T> producer;
    private final AtomicReference<Object> value = new AtomicReference<>(UNSET);

    public PublishedLazyValue(Function0<T> producer) {
        this.producer = producer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        // The producer is read once into a local, so another thread clearing the field cannot turn
        // the later invoke into a call on null.
        Function0<T> current = producer;
        if (value.get() == UNSET && current != null) {
            // Only the thread whose compareAndSet wins stores its result and clears the producer.
            // A losing thread's result is dropped, and that thread returns the winner's value. If
            // invoke throws, the slot stays UNSET and a later call retries.
            if (value.compareAndSet(UNSET, current.invoke())) {
                producer = null;
            }
        }
        return (T) value.get();
    }

    @Override
    public boolean isInitialized() {
        return value.get() != UNSET;
    }
}
