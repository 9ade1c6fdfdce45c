/*
 * Supplies coroutine dispatchers for I/O work and main-thread work.
 */
package app.state;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatcherProvider {
    CoroutineDispatcher getIoDispatcher();

    CoroutineDispatcher getMainDispatcher();
}
