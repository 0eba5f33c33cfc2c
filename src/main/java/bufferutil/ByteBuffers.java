package bufferutil;

/** ByteBuffer helpers. */
public final class ByteBuffers {
    /** A buffer's backing array with the range in use. */
    public static final class SafeArray {
        public final byte[] data;
        public final int offset;
        public final int limit;

        public SafeArray(byte[] data, int offset, int limit) {
            this.data = data;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
