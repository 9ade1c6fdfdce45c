package org.melvirio.virtualcare;

import android.view.ViewRootImpl;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewRootImpl;

/**
 * Under Robolectric the SDK hands its Retrofit callbacks on OkHttp's thread (its own
 * RuntimeEnvironment.isRobolectric() switch), where a device hands them on the main thread; the
 * screens that show those answers straight on their views (the device-pairing screens of the video
 * console) would be refused there. So views, like LiveData in the console tests, take any thread as
 * the main one. Registered for every test (robolectric.properties): the tests share a sandbox, and a
 * view root kept from an earlier test must have the same shadow.
 */
@Implements(value = ViewRootImpl.class, isInAndroidSdk = false)
public class AnyThreadViewRoot extends ShadowViewRootImpl {

    @Implementation
    protected void checkThread() {
    }
}
