package lazyimpl;

import functions.Producer;

/** No synchronisation: for use from one thread only. */
public class UnlockedLazyValue<T> implements LazyValue<T> {
    private Producer<T> producer;
    private T value;

    public UnlockedLazyValue(Producer<T> producer) {
        this.producer = producer;
    }

    @Override
    public T getValue() {
        if (producer != null) {
            value = producer.produce();
            producer = null;
        }
        return value;
    }
}
