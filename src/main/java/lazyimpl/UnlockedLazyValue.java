/*
 * Implements Kotlin's Lazy with plain fields; a null producer means the value has been made.
 */
package lazyimpl;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** No synchronisation: for use from one thread only. */
public class UnlockedLazyValue<T> implements Lazy<T> {
    private Function0<T> producer;
    private T value;

    public UnlockedLazyValue(Function0<T> producer) {
        this.producer = producer;
    }

    @Override
    public T getValue() {
        // The producer is cleared only after invoke returns, so a producer that throws is retried
        // on the next call.
        if (producer != null) {
            value = producer.invoke();
            producer = null;
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return producer == null;
    }
}
