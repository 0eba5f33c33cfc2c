package resource;

/** A resource that holds a value. */
public interface CachedResource {
    Object get();
}
