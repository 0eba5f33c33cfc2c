package lazyimpl;

/** A value that its producer makes on first use. */
public interface LazyValue<T> {
    T getValue();
}
