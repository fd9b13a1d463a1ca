package unnamed;

import java.util.Collection;

/** The saved accounts, the keep-logged-in state they give, and the view mode. */
class UserConfig {

	static Collection<String> accounts;

	/** The login state; 1689206687 is the raw value set when accounts are kept. */
	static int loginState;

	/** The view mode (read ×-565834461, write ×1387694731). */
	static int viewMode;
}
