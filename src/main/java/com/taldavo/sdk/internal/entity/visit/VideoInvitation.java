package com.taldavo.sdk.internal.entity.visit;

import android.os.Parcelable;

/**
 * An invitation sent to a guest to join a video visit, as the server returns it
 * (VideoInvitationWrapper "videoInvitation").
 */
public interface VideoInvitation extends Parcelable {
}
