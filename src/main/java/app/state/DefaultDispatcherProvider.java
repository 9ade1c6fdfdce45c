package app.state;

import e0.a.r0;

/**
 * Both roles are served by fixed dispatcher instances from r0.
 */
public final class DefaultDispatcherProvider implements DispatcherProvider {
    @Override
    public e0.a.a0 getIoDispatcher() {
        return r0.a;
    }

    @Override
    public e0.a.a0 getMainDispatcher() {
        return r0.b_4;
    }
}
