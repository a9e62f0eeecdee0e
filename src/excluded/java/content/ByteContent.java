/*
 * Content whose whole body is available as one byte array.
 */
package content;

public abstract class ByteContent extends Content {
    public abstract byte[] bytes();
}
