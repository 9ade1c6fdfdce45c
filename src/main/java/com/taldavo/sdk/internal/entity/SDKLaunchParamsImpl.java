package com.taldavo.sdk.internal.entity;

import android.net.Uri;
import android.text.TextUtils;

import app.model.FeatureSet;

import java.util.HashSet;
import java.util.Set;

/**
 * Launch parameters read from a deep link uri.
 */public class SDKLaunchParamsImpl extends AbsHashableEntity implements FeatureSet {
    
	public static final AbsParcelableEntity.ParcelableEntityCreator<SDKLaunchParamsImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<SDKLaunchParamsImpl>(SDKLaunchParamsImpl.class);
    
    private String videoInviteId;
    private String engagementId;
    
    /**
     * The features are derived only from the two ids, so getHashable can leave them out without
     * losing information.
     */
    private final Set<String> features = new HashSet<String>();
    
    /**
     * Instantiates a new sDK launch params.
     *
     * @param deepLinkUri Deep link uri when appropriate.
     */
    public SDKLaunchParamsImpl(final Uri deepLinkUri) {
        // A null uri leaves both ids null and the feature set empty, so hasFeature returns false
        // for everything.
        if (deepLinkUri != null) {
            final String engId = deepLinkUri.getQueryParameter("engagementId"); //$NON-NLS-1$
            // An empty query value counts as absent. Example: "?engagementId=42" adds APPOINTMENT
            // only, while "?engagementId=" adds nothing.
            if (!TextUtils.isEmpty(engId)) {
                this.engagementId = engId;
                this.features.add("APPOINTMENT");
            }
            // This check is independent of the one above, so a link carrying both ids reports both
            // features.
            final String videoId = deepLinkUri.getQueryParameter("videoInviteId"); //$NON-NLS-1$
            if (!TextUtils.isEmpty(videoId)) {
                this.videoInviteId = videoId;
                this.features.add("VIDEO_INVITATION");
            }
        }
    }
    
    /**
     * Gets the video invite id from the deep link.
     *
     * @return the video invite id
     */
    public String getVideoInviteId() {
        return videoInviteId;
    }
    
    /**
     * Gets the engagement id from the deep link.
     *
     * @return the engagement id 
     */
    public String getEngagementId() {
        return engagementId;
    }

    @Override
    public Object[] getHashable() {
        return new Object[]{engagementId, videoInviteId};
    }

    @Override
    public boolean hasFeature(String feature) {
        return features.contains(feature);
    }
}
