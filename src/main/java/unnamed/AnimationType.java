/*
 * Three shared movement-step kinds, walk, run and slowStep, each an instance holding only its
 * name.
 */
package unnamed;

/** A kind of movement step. */
class AnimationType {

	static final AnimationType walk = new AnimationType("walk");
	static final AnimationType run = new AnimationType("run");
	static final AnimationType slowStep = new AnimationType("slowStep");
	/**
	 * Set once at construction; equals is not overridden, so two kinds are equal only if they are
	 * the same instance.
	 */
	final String name;

	AnimationType(String name) {
		this.name = name;
	}
}
