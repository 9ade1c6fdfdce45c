package app.state;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Both roles are served by fixed dispatcher instances from Dispatchers.
 */
public final class DefaultDispatcherProvider implements DispatcherProvider {
    @Override
    public CoroutineDispatcher getIoDispatcher() {
        return Dispatchers.getIO();
    }

    @Override
    public CoroutineDispatcher getMainDispatcher() {
        return Dispatchers.getMain();
    }
}
