/*
 * Holds an immutable HTTP major/minor version pair, with shared constants for 0.9, 1.0 and 1.1.
 * The constructor rejects negative numbers. equals and hashCode use only the two numbers, so equal
 * versions hash alike, and toString renders the form HTTP/major.minor.
 */
package protocol;

import java.io.Serializable;

public final class ProtocolVersion implements Serializable, Cloneable {

    public static final ProtocolVersion HTTP_0_9;
    public static final ProtocolVersion HTTP_1_0;
    public static final ProtocolVersion HTTP_1_1;
    public final int minor;
    public final int major;

    static {
        HTTP_0_9 = new ProtocolVersion(0, 9);
        HTTP_1_0 = new ProtocolVersion(1, 0);
        HTTP_1_1 = new ProtocolVersion(1, 1);
    }

    public ProtocolVersion(int major, int minor) {
        // Negative parts are rejected with IllegalArgumentException, so no instance with a
        // negative part is ever created.
        if (major < 0) {
            throw new IllegalArgumentException("Protocol major version number must not be negative.");
        }

        if (minor >= 0) {
            this.major = major;
            this.minor = minor;
            return;
        }
        throw new IllegalArgumentException("Protocol minor version number may not be negative");
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof ProtocolVersion) {
            ProtocolVersion ver = (ProtocolVersion) obj;
            return this.major == ver.major && this.minor == ver.minor;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // For version 1.1 this gives 100000 ^ 0x220088 ^ 1 = 0x238629. Only major and minor feed
        // in, which matches equals.
        return (major * 100000) ^ 0x220088 ^ minor;
    }

    @Override
    public final String toString() {
        // For HTTP_1_1 this builds "HTTP/1.1".
        return "HTTP/" + major + "." + minor;
    }

}
