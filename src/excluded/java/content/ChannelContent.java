/*
 * Content whose body is read from a t_2 channel obtained through readChannel.
 */
package content;

import io.ktor.utils.io.t_2;

public abstract class ChannelContent extends Content {
    public abstract t_2 readChannel();
}
