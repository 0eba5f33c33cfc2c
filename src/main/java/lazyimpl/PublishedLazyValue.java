package lazyimpl;

import functions.Producer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Takes no lock: racing threads may each run the producer, and the first value published is the
 * one every caller gets.
 */
public class PublishedLazyValue<T> implements LazyValue<T> {
    private static final Object UNSET = new Object();

    private volatile Producer<T> producer;
    private final AtomicReference<Object> value = new AtomicReference<>(UNSET);

    public PublishedLazyValue(Producer<T> producer) {
        this.producer = producer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        Producer<T> current = producer;
        if (value.get() == UNSET && current != null) {
            if (value.compareAndSet(UNSET, current.produce())) {
                producer = null;
            }
        }
        return (T) value.get();
    }
}
