/*
 * One mode's step: an implementation reads from the shared state and writes codewords into it.
 */
package textencoding;

/** Encodes characters of an encoding state in one mode. */
public interface ModeEncoder {
    void encode(EncodingState context);
}
