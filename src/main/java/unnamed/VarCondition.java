/*
 * A single input condition: a type from 1 to 4 and an operand, checked against a KeyListener.
 * matches, matchesBase, evaluate and test dispatch the same way. Type 1 calls pressKey with the
 * operand, type 2 calls releaseKey, type 3 calls bufferChar with the operand as a char, and type 4
 * calls onFocusChangeThree with true only when the operand is 1. A null listener or any other type
 * gives false. The static methods work on PendingList: one forwards an event to every registered
 * InputListener, and the other ages the pending click actions.
 */
package unnamed;

import java.util.Iterator;

public class VarCondition {

	int operand;
	int type;		// condition kind, 1 to 4 once decoded
	static final int KEY_PRESS = 1;
	static final int KEY_RELEASE = 2;
	static final int TYPE_ONE_ALT = 1;

	public static final int LIMIT = 37;
	public static final int PRIORITY = 9;
	
	/**
	 * Both values are stored scaled and read back through -623349441 for type and -307672855 for
	 * operand, so any new access must use the same multipliers.
	 */
	VarCondition(int type, int operand) {
		try {
			this.type = type * -686162241;
			this.operand = operand * -1042280615;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "bq.<init>(" + ')');
		}
	}

	/**
	 * Same dispatch as the other checks, except that check must exceed 1088254274 on the
	 * null-listener path and when a type 4 operand is 1, otherwise IllegalStateException is
	 * thrown.
	 */
	boolean matches(KeyListener listener, int check) {
		try {
			if (null == listener) {
				if (check <= 1088254274)
					throw new IllegalStateException();
				return false;
			}

			switch (-623349441 * type) {
			case KEY_PRESS:
				return listener.pressKey(-307672855 * operand, (short)14585);
			case KEY_RELEASE:
				return listener.releaseKey(operand * -307672855, 646363744);
			case 3:
				// Narrowing to char keeps only the operand's low 16 bits, so an operand of 65601
				// reaches bufferChar as 65, which is 'A'.
				return listener.bufferChar((char)(operand * -307672855), (byte)89);
			case 4: {
				boolean flag;
				if (-307672855 * operand == 1) {
					if (check <= 1088254274)
						throw new IllegalStateException();
					flag = true;
				} else {
					flag = false;
				}
				return listener.onFocusChangeThree(flag, 13804206);
			}
			default:
				return false;
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "bq.al(" + ')');
		}
	}

	boolean matchesBase(KeyListener listener) {
		if (null == listener)
			return false;

		switch (-623349441 * type) {
		case KEY_PRESS:
			return listener.pressKey(-307672855 * operand, (short)-21052);
		case KEY_RELEASE:
			return listener.releaseKey(operand * -307672855, 646363744);
		case 3:
			return listener.bufferChar((char)(operand * -307672855), (byte)25);
		case 4:
			return listener.onFocusChangeThree(-307672855 * operand == 1, 719302327);
		default:
			return false;
		}
	}
	/**
	 * Calls onEvent(i, i2) on each listener in PendingList.listeners in iteration order. check
	 * must exceed 4215 once the list is non-empty; an empty list never checks it.
	 */
	public static void notifyListeners (int i , int i2, short check) {

		try {
			Iterator<InputListener> iterator = PendingList.listeners.iterator();
			while (iterator.hasNext()) {
				if (check <= 4215)
					throw new IllegalStateException();
				InputListener listener = iterator.next();
				listener.onEvent(i, i2, -2129595373);
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "bq.ab(" + ')');
		}
	}
	boolean evaluate(KeyListener listener) {
		if(null == listener) {
			return false;
		}
		switch (-623349441 * type) {
		case KEY_PRESS:
			return listener.pressKey(operand * -307672855, (short) -18964);
		case KEY_RELEASE:
			return listener.releaseKey(operand * -307672855, 646363744);
		case 3:
			return listener.bufferChar((char) (operand * -307672855), (byte) 58);
		case 4:
			return listener.onFocusChangeThree(-307672855 * operand == 1, -1240873547);
		default:
			return false;
		}
	}

	boolean test(KeyListener listener) {
		if (null == listener) {
			return false;
		}
		switch (-623349441 * type) {
		case KEY_PRESS:
			return listener.pressKey(operand * -307672855, (short)-23528);
		case KEY_RELEASE:
			return listener.releaseKey(operand * -307672855, 646363744);
		case 3:
			return listener.bufferChar((char) (operand * -307672855), (byte) 18);
		case 4:
			return listener.onFocusChangeThree(-307672855 * operand == 1, -1750871968);
		default:
			return false;
		}
	}
	/**
	 * When resetAll is true, only TextureCache is reset and pendingActions is left alone.
	 * Otherwise entries age in two passes: a live entry is marked expired, and an entry still
	 * marked on a later call has its widget reset, detached and set to state 0, then is removed.
	 * Null entries are removed at once. check must exceed 1296817853; buildScene passes
	 * 1329065212, which clears it.
	 */
	static void clearPendingEntries(boolean resetAll, int check) {
	    try {
	        if (resetAll) {
	            if (check <= 1296817853)
	                throw new IllegalStateException();
	            TextureCache.reset(-305221880);
	        } else {
	            for (int index = 0; index < PendingList.pendingActions.size(); index++) {
	                if (check <= 1296817853)
	                    throw new IllegalStateException();
	                ClickAction clickAction = (ClickAction) PendingList.pendingActions.get(index);
	                if (null == clickAction) {
	                    if (check <= 1296817853)
	                        throw new IllegalStateException();
	                    PendingList.pendingActions.remove(index);
	                    // Stepping index back after a removal keeps the entry that shifted into
	                    // this slot from being skipped.
	                    index--;
	                } else if (clickAction.expired) {
	                    if (check <= 1296817853)
	                        throw new IllegalStateException();
	                    // The widget count is adjusted only while its read value is positive.
	                    if (-739832509 * clickAction.widget.count > 0) {
	                        if (check <= 1296817853)
	                            return;
	                        clickAction.widget.count -= 1716709227;
	                    }
	                    clickAction.widget.reset(1045924876);
	                    clickAction.widget.detach(-443183969);
	                    clickAction.widget.setState(0, (byte) 11);
	                    PendingList.pendingActions.remove(index);
	                    index--;
	                } else
	                    clickAction.expired = true;
	            }
	        }
	    } catch (RuntimeException runtimeexception) {
	        throw ExceptionWrapper.wrap(runtimeexception, "bq.ar(" + ')');
	    }
	}
}
