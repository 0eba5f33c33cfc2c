package options;

/** Options for a decode. */
public class DecodeOptions {
}
