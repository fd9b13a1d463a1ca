/*
 * Exposes one static shared Archive field; the constructor always throws, so construction never
 * completes.
 */
package unnamed;

public final class SharedHolder {

	public static Archive shared;

	SharedHolder() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "wm.<init>(" + ')');
		}
	}

}
