package unnamed;

/** A chat manager the client can make active. */
public class ChatManager {
}
