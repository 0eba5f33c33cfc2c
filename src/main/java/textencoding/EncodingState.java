/*
 * Tracks one message as it is encoded into Data Matrix codewords. Encoders read from position,
 * append to codewords and may set newEncoding to ask for a mode switch. updateSymbolInfo keeps
 * symbolInfo at the smallest square symbol that fits the codewords counted so far.
 */
package textencoding;

/**
 * A message on its way into codewords: the read position, the codewords written so far, the mode
 * to switch to next and the smallest symbol that holds the codewords.
 */
public class EncodingState {
    public final String message;
    public final StringBuilder codewords = new StringBuilder();
    public int position;
    /**
     * Starts at -1; a mode encoder writes the next mode here.
     */
    public int newEncoding = -1;
    /** Characters at the end of the message that are left out. */
    public int skipAtEnd;
    public SymbolInfo symbolInfo;

    public EncodingState(String message) {
        this.message = message;
    }

    public boolean hasMoreCharacters() {
        // Reading stops skipAtEnd characters short of the end: a 10-character message with
        // skipAtEnd 2 has characters at positions 0 to 7.
        return position < message.length() - skipAtEnd;
    }

    /**
     * Valid only while hasMoreCharacters holds; past the end of the message charAt throws.
     */
    public char currentChar() {
        return message.charAt(position);
    }

    public int codewordCount() {
        return codewords.length();
    }

    /** Picks the smallest symbol that holds count codewords, unless the current one does. */
    public void updateSymbolInfo(int count) {
        // Keeps the current size while it still fits: 10 codewords pick capacity 12, 11 or 12 keep
        // it, and 13 moves up to 18.
        if (symbolInfo == null || count > symbolInfo.dataCapacity) {
            symbolInfo = SymbolInfo.lookup(count);
        }
    }

    /** A square Data Matrix symbol size, by the data codewords it holds. */
    public static final class SymbolInfo {
        private static final int[] CAPACITIES = {3, 5, 8, 12, 18, 22, 30, 36, 44, 62, 86, 114, 144, 174,
                204, 280, 368, 456, 576, 696, 816, 1050, 1304, 1558};

        public final int dataCapacity;

        private SymbolInfo(int dataCapacity) {
            this.dataCapacity = dataCapacity;
        }

        static SymbolInfo lookup(int count) {
            // Capacities are ascending, so the first one that fits is the smallest; above 1558
            // codewords nothing fits and lookup throws.
            for (int capacity : CAPACITIES) {
                if (count <= capacity) {
                    return new SymbolInfo(capacity);
                }
            }
            throw new IllegalArgumentException("Can't find a symbol for " + count + " data codewords");
        }
    }
}
