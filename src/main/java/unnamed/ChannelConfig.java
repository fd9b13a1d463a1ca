package unnamed;

/** The configuration of a channel. */
public class ChannelConfig {
}
