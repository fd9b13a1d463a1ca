/*
 * Holds a static cache, an archive slot and one setter that swaps client.activeMenu to a given
 * ChatManager.
 */
package unnamed;

/**
 * Sets the client's active ChatManager.
 */
public class SceneHolder extends BaseEntry {

  public static Cache cache = new Cache(64);
  public static final int limit = 1011;
  public static Archive archive;

  SceneHolder() throws Throwable {
    try {
      throw new Error();
    } catch (RuntimeException eXX) {
      String s = "hd.<init>(" + ')';
      throw ExceptionWrapper.wrap(eXX, s);
    }
  }

  /**
   * Compares by reference; an identical manager leaves activeMenu unchanged, and in that case a
   * guard at or below -709521798 throws.
   */
  static void setActiveMenu(ChatManager chatManager, int guard) {
    try {
      if (chatManager == client.activeMenu) {
        if (guard <= -709521798) {
          throw new IllegalStateException();
        }
      } else {
        client.activeMenu = chatManager;
      }
    } catch (RuntimeException eXX) {
      throw ExceptionWrapper.wrap(eXX, "hd.hg(" + ')');
    }
  }
}
