/*
 * Holds the settings a video visit needs, read once in the constructor from the SDK and its system
 * configuration. Subclasses fill the public conferenceRoomData and visitContainer fields, and the
 * hosting code supplies a Context through setContext. ConferenceView reads this object when it
 * joins a conference.
 */
package com.taldavo.sdk.internal.belrodex.config;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.SystemConfigurationImpl;
import com.taldavo.sdk.internal.entity.TurnServerConfiguration;
import com.taldavo.sdk.internal.belrodex.player.ConferenceRoomData;
import com.taldavo.sdk.internal.belrodex.visit.VisitContainer;

import java.util.List;
import java.util.Locale;

/**
 * Base video configuration.
 * <p>
 */
public abstract class VideoConfig extends AbsParcelableEntity {

    /**
     * The list reference the system configuration returned at construction; null if it returned
     * null.
     */
    @Nullable
    private List<TurnServerConfiguration> turnServers;
    private boolean multipleVideoParticipantsEnabled;
    private boolean highContrastMode;
    private int maxVideoInvites;
    @Nullable
    private String logMessageUrl;
    @Nullable
    private String anonymousAuth;
    /**
     * The SDK's preferred locale, captured once at construction.
     */
    @NonNull
    private Locale preferredLocale;
    @NonNull
    private String href;
    /**
     * Stays null until setContext is called; nothing in this class sets it otherwise.
     */
    @Nullable
    private Context appContext;
    /**
     * Not assigned here; GuestVideoConfig sets it in its constructor.
     * ConferenceView.joinConference reports an error and creates no player while it is null.
     */
    @Nullable
    public ConferenceRoomData conferenceRoomData;
    /**
     * Not assigned by this class; it stays null unless a caller or subclass sets it.
     */
    @Nullable
    public VisitContainer visitContainer;

    /**
     * Default constructor.
     *
     * @param sdk  reference to <code>AWSDK</code>
     * @param item container and business object with the href
     */
    @SuppressWarnings("ConstantConditions")
    public VideoConfig(final AWSDKImpl sdk,
                       @NonNull final AbsIdEntity item) {
        // The cast throws ClassCastException if the SDK returns any other configuration
        // implementation.
        final SystemConfigurationImpl config = (SystemConfigurationImpl) sdk.getConfiguration();
        this.multipleVideoParticipantsEnabled = config.isMultipleVideoParticipantsEnabled();
        this.maxVideoInvites = config.getMaxVideoInvites();
        this.turnServers = config.getTurnServerConfigurations();

        this.preferredLocale = sdk.getPreferredLocale();
        // The log message URL comes from the SDK's "logMessage" base link, and getUrl is called on
        // that link with no null check.
        this.logMessageUrl = sdk.getBaseLink("logMessage").getUrl();
        this.highContrastMode = sdk.isEnableHighContrastMode();
        this.anonymousAuth = sdk.getAnonymousAuth();
        // The href of the business object this call is for, such as the video participant passed
        // by GuestVideoConfig.
        this.href = item.getHref();
    }

    @Nullable
    public String getAnonymousAuth() {
        return anonymousAuth;
    }

    /**
     * Accepts null, which clears a context stored earlier.
     */
    public void setContext(@Nullable final Context context) {
        this.appContext = context;
    }

    @Nullable
    public ConferenceRoomData getConferenceRoomData() {
        return conferenceRoomData;
    }

    @Nullable
    public String getHref() {
        return href;
    }

    @Nullable
    public String getLogMessageUrl() {
        return logMessageUrl;
    }

    @Nullable
    public List<TurnServerConfiguration> getTurnServers() {
        return turnServers;
    }

    @Nullable
    public VisitContainer getVisitContainer() {
        return visitContainer;
    }

    /**
     * True if the high contrast mode WCAG feature is enabled for the SDK components.
     */
    public boolean isHighContrastMode() {
        return this.highContrastMode;
    }

    /**
     * The context that was set and stored in the video configuration
     */
    @Nullable
    public Context getContext() {
        return this.appContext;
    }

    public int getMaxVideoInvites() {
        return this.maxVideoInvites;
    }

    @NonNull
    public Locale getPreferredLocale() {
        return preferredLocale;
    }

    /**
     * True if the system configuration supports video conferences between multiple parties, false otherwise.
     */
    public boolean isMultipleVideoParticipantsEnabled() {
        return this.multipleVideoParticipantsEnabled;
    }
}
