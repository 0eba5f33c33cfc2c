package textencoding;

/** Encodes characters of an encoding state in one mode. */
public interface LayoutClickListener {
    void decodeBase32(EncodingState context);
}
