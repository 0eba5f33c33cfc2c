package v4;

import resource.CachedResource;

/** A resource holding bytes. */
public class ByteArrayResource implements CachedResource {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] get() {
        return bytes;
    }
}
