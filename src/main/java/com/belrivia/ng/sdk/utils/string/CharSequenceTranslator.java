/*
 * Base for translators that walk text code point by code point. The Writer loop asks the subclass
 * to handle each position and copies the position through unchanged when nothing is consumed. The
 * String overload runs that loop into a StringWriter, and with chains this translator ahead of
 * others.
 */
package com.belrivia.ng.sdk.utils.string;

import com.belrivia.ng.sdk.NextGen;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Locale;

public abstract class CharSequenceTranslator {


    /**
     * Indexed by a 4-bit value, so 11 gives 'B'.
     */
    static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};


    /**
     * Translate an input onto a Writer. Does nothing when either argument is null.
     *
     * @param input the input CharSequence
     * @param out   the Writer to write the results to
     * @throws IOException if the translation or the Writer fails
     */
    public final void translate(CharSequence input, Writer out) throws IOException {
        // A null writer or null input writes nothing and throws nothing.
        if (out == null) {
            return;
        }
        if (input == null) {
            return;
        }
        int pos = 0;
        int len = input.length();
        while (pos < len) {
            final int consumed = translate(input, pos, out);
            // Zero means the subclass left this position alone, so the original code point is
            // copied unchanged.
            if (consumed == 0) {
                // inlined implementation of Character.toChars(Character.codePointAt(input, pos))
                // avoids allocating temp char arrays and duplicate checks
                char c1 = input.charAt(pos);
                out.write(c1);
                pos++;
                // A high surrogate at the end, or one followed by a non-low surrogate, is copied
                // alone. The next char is then handled on the following pass.
                if (Character.isHighSurrogate(c1) && pos < len) {
                    char c2 = input.charAt(pos);
                    if (Character.isLowSurrogate(c2)) {
                        out.write(c2);
                        pos++;
                    }
                }
                continue;
            }

            // contract with translators is that they have to understand codepoints
            // and they just took care of a surrogate pair
            for (int i = 0; i < consumed; i++) {
                // Consumed counts code points, not chars. For example, 2 consumed over a
                // surrogate-pair emoji followed by "a" advances pos by 3.
                pos += Character.charCount(Character.codePointAt(input, pos));
            }
        }
    }

    /**
     * Combines this translator with the given ones into an AggregateTranslator,
     * with this translator first.
     *
     * @param sequenceTranslators the translators to append
     * @return the combined translator
     */
    public final CharSequenceTranslator with(CharSequenceTranslator... sequenceTranslators) {
        // For example, with(a, b) yields [this, a, b].
        CharSequenceTranslator[] newArray = new CharSequenceTranslator[sequenceTranslators.length + 1];
        newArray[0] = this;
        System.arraycopy(sequenceTranslators, 0, newArray, 1, sequenceTranslators.length);
        return new AggregateTranslator(newArray);
    }

    /**
     * Helper for non-Writer usage.
     *
     * @param input CharSequence to be translated
     * @return String output of translation, or null on null input or failure
     */
    public final String translate(CharSequence input) {
        if (input == null) {
            return null;
        }
        try {
            // Twice the input length is only a starting capacity that leaves room for growing
            // escapes. The writer still expands past it, and empty input gives capacity 0.
            StringWriter writer = new StringWriter(input.length() * 2);
            translate(input, writer);
            return writer.toString();
        } catch (IOException ioe) {
            // Failure returns null, just as null input does, so callers cannot tell the two apart.
            NextGen.reportException(ioe);
            return null;
        }
    }

    /**
     * Translate an input onto a Writer. Subclasses must implement this method;
     * from there, clients should call {@link #translate(CharSequence, Writer)}.
     *
     * @param input the input CharSequence to be translated
     * @param index the absolute position within input of the current parse position
     * @param out   the Writer to write the translated text to
     * @return the number of CharSequence codePoints consumed
     * @throws IOException if writing fails
     */
    public abstract int translate(CharSequence input, int index, Writer out) throws IOException;

    /**
     * Returns the upper-case hexadecimal form of the given value.
     *
     * @param codePoint int character to hexify
     * @return String hexified character
     */
    public static String hex(int codePoint) {
        // Digits are not zero-padded, so 255 gives "FF" and 0x1F600 gives "1F600". Locale.ENGLISH
        // keeps the result independent of the device locale.
        return Integer.toHexString(codePoint).toUpperCase(Locale.ENGLISH);
    }


}
