package app.sdk;

import android.net.Uri;

import java.util.Map;

/**
 * WelcomeRepositoryFactory casts the registered SdkBridge to this type, so the bridge must
 * implement it.
 */
public interface WelcomeDelegate {
    boolean hasLaunchParams();

    Object trackEvents(Map<Integer, ? extends Object> map, l0.n.d<? super l0.k> continuation);

    void updateLaunchParams(Uri uri);
}
