package unnamed;

/** Hands out the wheel rotation gathered since the last call. */
public interface MouseWheelInput {

    /** Returns the rotation gathered and starts again from 0. */
    int pollRotation();

    /** Returns the rotation gathered and starts again from 0. */
    int takeRotation(int guard);

    /** Returns the rotation gathered and starts again from 0. */
    int drainRotation();

    /** Returns the rotation gathered and starts again from 0. */
    int consumeRotation();

    /** Returns the rotation gathered and starts again from 0. */
    int collectRotation();

    /** Returns the rotation gathered and starts again from 0. */
    int pollScaledRotation();
}
