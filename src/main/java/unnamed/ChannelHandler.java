package unnamed;

/** A handler of channel events. */
public class ChannelHandler {
}
