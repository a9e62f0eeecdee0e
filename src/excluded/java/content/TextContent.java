/*
 * Encodes the text once in the constructor, using the charset taken from the media type or
 * CharsetDefaults.DEFAULT when that yields null, and serves the same byte array from bytes(). The
 * reported length is that array's size, not text.length(), so multi-byte characters count per
 * byte.
 */
package content;

import java.nio.charset.Charset;

import encoding.TextEncoding;

import http.MediaType;

import strings.CharsetDefaults;
import strings.StringOps;

public final class TextContent extends ByteContent {
    public final String text;
    public final MediaType type;
    public final byte[] bytes;

    public TextContent(String text, MediaType type) {
        if (text == null)
            throw null;
        if (type == null)
            throw null;

        this.text = text;
        this.type = type;
        java.nio.charset.Charset charset = TextEncoding.charsetOf(type);
        if (charset == null) {
            charset = CharsetDefaults.DEFAULT;
        }
        this.bytes = TextEncoding.encode(text, charset);
    }

    @Override
    public Long contentLength() {
        return (long) bytes.length;
    }

    @Override
    public MediaType contentType() {
        return type;
    }

    @Override
    public byte[] bytes() {
        return bytes;
    }

    @Override
    public String toString() {
        // toString shows at most the first 30 characters of the text, cut by StringOps.take.
        int maxChars = 30;
        String abbreviated = StringOps.take(maxChars, text);
        return "TextContent[" + type + "] \"" + abbreviated + "\"";
    }
}
