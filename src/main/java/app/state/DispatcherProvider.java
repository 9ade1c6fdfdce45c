package app.state;

/**
 * Lets callers take the IO and main dispatchers from one injectable source.
 */
public interface DispatcherProvider {
    e0.a.a0 getIoDispatcher();

    e0.a.a0 getMainDispatcher();
}
