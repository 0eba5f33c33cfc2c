package functions;

/** Produces a value. */
public interface Producer<T> {
    T produce();
}
