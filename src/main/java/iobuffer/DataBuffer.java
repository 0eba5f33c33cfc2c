package iobuffer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** A growing byte buffer: bytes and hex digits go in, UTF-8 text comes out. */
public class DataBuffer {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public DataBuffer writeByte(int b) {
        bytes.write(b);
        return this;
    }

    /** Writes value as lowercase hex without leading zeros. */
    public DataBuffer writeHex(int value) {
        bytes.writeBytes(Integer.toHexString(value).getBytes(StandardCharsets.US_ASCII));
        return this;
    }

    /** Reads all the bytes as UTF-8, leaving the buffer empty. */
    public String readUtf8() {
        String text = bytes.toString(StandardCharsets.UTF_8);
        bytes.reset();
        return text;
    }
}
