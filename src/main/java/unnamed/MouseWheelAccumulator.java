package unnamed;

import java.awt.Component;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

public final class MouseWheelAccumulator implements MouseWheelInput, MouseWheelListener {
    // accumulated wheel rotation, stored scaled by a constant factor
    int rotation;

    @Override
    public synchronized int pollRotation() {
        int i = 129040389 * rotation;
        rotation = 0;
        return i;
    }

    void addListener(Component component, byte flag) {
        try {
            component.addMouseWheelListener(this);
        } catch (RuntimeException runtimeException) {
            throw ExceptionWrapper.wrap(runtimeException, "ad.al(" + ')');
        }
    }

    void removeListener(Component component, int flag) {
        try {
            component.removeMouseWheelListener(this);
        } catch (RuntimeException runtimeException) {
            throw ExceptionWrapper.wrap(runtimeException, "ad.ab(" + ')');
        }
    }

    @Override
    public synchronized void mouseWheelMoved(MouseWheelEvent event) {
        try {
            this.rotation += event.getWheelRotation() * -176960307;
        } catch (RuntimeException runtimeException) {
            throw ExceptionWrapper.wrap(runtimeException, "ad.mouseWheelMoved(" + ')');
        }
    }

    MouseWheelAccumulator() {
        try {
            this.rotation = 0;
        } catch (RuntimeException runtimeException) {
            throw ExceptionWrapper.wrap(runtimeException, "ad.<init>(" + ')');
        }
    }

    void listenTo(Component component) {
        component.addMouseWheelListener(this);
    }

    @Override
    public synchronized int takeRotation(int ignored) {
        try {
            int value = this.rotation * 129040389;
            this.rotation = 0;
            return value;
        } catch (RuntimeException runtimeException) {
            throw ExceptionWrapper.wrap(runtimeException, "ad.ac(" + ')');
        }
    }

    @Override
    public synchronized int drainRotation() {
        int i = 129040389 * rotation;
        rotation = 0;
        return i;
    }

    @Override
    public synchronized int consumeRotation() {
        int i = 129040389 * rotation;
        rotation = 0;
        return i;
    }

    @Override
    public synchronized int collectRotation() {
        int i = 129040389 * rotation;
        rotation = 0;
        return i;
    }

    @Override
    public synchronized int pollScaledRotation() {
        int i = 129040389 * rotation;
        rotation = 0;
        return i;
    }
}
