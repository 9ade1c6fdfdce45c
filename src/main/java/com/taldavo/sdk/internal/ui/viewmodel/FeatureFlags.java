package com.taldavo.sdk.internal.ui.viewmodel;

/**
 * Switches for the visit consoles' end-of-visit flow.
 */
public class FeatureFlags {

    /**
     * When set, a visit that ended normally reports the alternate wrap-up result (1002) instead of
     * the wrap-up result (1001). Off by default, so ended visits go to the wrap-up screen.
     */
    public static boolean useAlternateWrapUp = false;
}
