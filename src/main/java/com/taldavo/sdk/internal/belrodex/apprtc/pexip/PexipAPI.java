/*
 * Declares a Retrofit service for a Pexip conferencing client API. Each method is a POST that
 * accepts JSON and places the conference alias in the URL path, and some also place participant
 * and call identifiers there. Single is used for calls that return a body, and Completable for ack
 * and releaseToken, which signal only completion or an error. With Retrofit's RxJava adapter, a
 * request is sent only when the returned stream is subscribed.
 */
package com.taldavo.sdk.internal.belrodex.apprtc.pexip;

import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipRefreshTokenWrapper;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipRequestTokenRequest;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipRequestTokenWrapper;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipWebRTCCallsRequest;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipWebRTCCallsWrapper;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PexipAPI {

    /**
     * Only this method authenticates with a pin header; the other four send a token header.
     * Because the path starts with a slash, Retrofit resolves it against the host root of the base
     * URL and drops any path the base URL carries.
     */
    @Headers({
            "Accept: application/json"
    })
    @POST("/api/client/v2/conferences/{conference_alias}/request_token")
    Single<PexipRequestTokenWrapper> requestToken(@Header("pin") String pexipPin,
                                                  @Path("conference_alias") String conferenceAlias,
                                                  @Body PexipRequestTokenRequest requestToken);

    @Headers({
            "Accept: application/json"
    })
    @POST("/api/client/v2/conferences/{conference_alias}/refresh_token")
    Single<PexipRefreshTokenWrapper> refreshToken(@Header("token") String pexipToken,
                                                  @Path("conference_alias") String conferenceAlias);

    /**
     * The participant UUID and the conference alias are both path segments, so both must be
     * supplied; Retrofit rejects a null path value when it builds the request.
     */
    @Headers({
            "Accept: application/json"
    })
    @POST("/api/client/v2/conferences/{conference_alias}/participants/{participant_uuid}/calls")
    Single<PexipWebRTCCallsWrapper> calls(@Header("token") String pexipToken,
                                          @Path("conference_alias") String conferenceAlias,
                                          @Path("participant_uuid") String participantUUID,
                                          @Body PexipWebRTCCallsRequest calls);

    /**
     * Acknowledges one call under a participant, so it needs the call UUID as well as the
     * identifiers that calls uses.
     */
    @Headers({
            "Accept: application/json"
    })
    @POST("/api/client/v2/conferences/{conference_alias}/participants/{participant_uuid}/calls/{call_uuid}/ack")
    Completable ack(@Header("token") String pexipToken,
                    @Path("conference_alias") String conferenceAlias,
                    @Path("participant_uuid") String participantUUID,
                    @Path("call_uuid") String callUUID);

    /**
     * Like refreshToken, this takes only the token and the alias.
     */
    @Headers({
            "Accept: application/json"
    })
    @POST("/api/client/v2/conferences/{conference_alias}/release_token")
    Completable releaseToken(@Header("token") String pexipToken,
                             @Path("conference_alias") String conferenceAlias);

}
