package org.melvirio.virtualcare.valvaTra.waitingRoom;

import android.os.Handler;
import android.os.Looper;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import org.junit.rules.ExternalResource;

/**
 * The SDK hands its Retrofit callbacks straight on under Robolectric (its DirectExecutor), on
 * OkHttp's thread, where the console's LiveData would refuse them; as in the SDK's own view-model
 * tests, LiveData is told every thread is the main one (what core-testing's
 * InstantTaskExecutorRule does), and posts still go to the main looper.
 */
public final class LiveDataOnAnyThread extends ExternalResource {

    @Override
    protected void before() {
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            private final Handler mainHandler = new Handler(Looper.getMainLooper());

            @Override
            public void executeOnDiskIO(Runnable runnable) {
                new Thread(runnable).start();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                mainHandler.post(runnable);
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
    }

    @Override
    protected void after() {
        ArchTaskExecutor.getInstance().setDelegate(null);
    }
}
