/*
 * Base body type: subclasses must report a length, which may be null, while the content type
 * defaults to null and headers default to the shared EmptyHeaderSet.
 */
package content;

import http.EmptyHeaderSet;
import http.HeaderSet;
import http.MediaType;

/**
 * Base class for HTTP body content representations.
 *
 * Subclasses include {@link TextContent}, {@link ChannelContent},
 * {@link ByteContent}, {@link DelegatingContent}, and {@link WriteableContent}.
 */
public abstract class Content {
    public abstract Long contentLength();

    public MediaType contentType() {
        return null;
    }

    public HeaderSet headers() {
        return EmptyHeaderSet.INSTANCE;
    }
}
