/*
 * Operations the welcome flow needs from the SDK layer; the instance used is the SdkBridge
 * resolved in WelcomeRepositoryFactory.
 */
package app.sdk;

import android.net.Uri;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface WelcomeDelegate {
    boolean isVideoInvitationEnabled();

    /**
     * Suspend function in its Java form: it returns Unit or the coroutine suspension marker.
     */
    Object initialize(Map<Integer, ? extends Object> map, Continuation<? super Unit> continuation);

    void updateLaunchParams(Uri uri);
}
