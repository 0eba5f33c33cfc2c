package lazyimpl;

import functions.Producer;

/** Makes the value under a lock, so the producer runs once even when threads race. */
public class LockedLazyValue<T> implements LazyValue<T> {
    private volatile Producer<T> producer;
    private T value;

    public LockedLazyValue(Producer<T> producer) {
        this.producer = producer;
    }

    @Override
    public T getValue() {
        if (producer != null) {
            synchronized (this) {
                if (producer != null) {
                    value = producer.produce();
                    producer = null;
                }
            }
        }
        return value;
    }
}
