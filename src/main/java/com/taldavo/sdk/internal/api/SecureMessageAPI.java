package com.taldavo.sdk.internal.api;

import com.taldavo.sdk.internal.entity.wrapper.IdWrapper;
import com.taldavo.sdk.internal.entity.wrapper.InboxWrapper;
import com.taldavo.sdk.internal.entity.wrapper.MessageDetailWrapper;
import com.taldavo.sdk.internal.entity.wrapper.SecureMessageContactsWrapper;
import com.taldavo.sdk.internal.entity.wrapper.SentMessagesWrapper;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import okhttp3.RequestBody;

/**
 * Retrofit interface to support Secure Message API functionality
 */
@SuppressWarnings("EmptyMethod")
public interface SecureMessageAPI {

    /**
     * Get a consumer's Secure Messages inbox
     *
     * @return a wrapper holding an inbox message list
     */
    @GET
    @Headers("Accept: application/json")
    Call<InboxWrapper> getInboxMessages(@Header("Authorization") String authorization, @Url String url,
            @Query("startIndex") Integer startIndex,
            @Query("maxResults") Integer maxResults,
            @SuppressWarnings("unused") @Query("since") String since);

    /**
     * Delta secure messages updates 
     * @return a wrapper holding an inbox message list filtered by date
     */
    @GET
    @Headers("Accept: application/json")
    Call<InboxWrapper> getInboxMessagesChanges(@Header("Authorization") String authorization, @Url String url,
            @SuppressWarnings({"unused"}) @Query("since") String since );

    /**
     * Retrieve the contents of a specific message
     *
     * @return message specific
     */
    @GET
    @Headers("Accept: application/json")
    Call<MessageDetailWrapper> getMessageDetail(@Header("Authorization") String authorization, @Url String url,
            @SuppressWarnings({"unused"}) @Query("messageType") String messageType);

    /**
     * Set the 'read' flag on the server representation of the message
     *
     * @return a wrapper holding the message detail
     */
    @PUT
    @Headers("Accept: application/json")
    Call<MessageDetailWrapper> updateMessageRead(@Header("Authorization") String authorization, @Url String url);

    /**
     * Delete an inbox message from the consumer's inbox
     *
     * @return a wrapper holding the message detail
     */
    @DELETE
    @Headers("Accept: application/json")
    Call<MessageDetailWrapper> removeMessage(@Header("Authorization") String authorization, @Url String url,
            @SuppressWarnings({"unused"}) @Query("messageType") String messageType);

    /**
     * Send a secure message as a multipart request
     *
     * @param toList the recipient's ID
     * @param subject the message's subject line
     * @param messageBody The contents of the message
     * @param sourceMessageId the ID of the source message
     * @param sourceMessageType The message type for the source message
     * @return the message ID
     */
    @Multipart
    @POST
    @Headers("Accept: application/json")
    Call<IdWrapper> sendMessage(
                          @Header("Authorization") String authorization, @Url String url,
                          @Part("toList") RequestBody toList, @Part("subject") RequestBody subject,
                          @Part("topicType") RequestBody topicType, @Part("body") RequestBody messageBody,
                          @Part("sourceMessageId") RequestBody sourceMessageId, @Part("actionType") RequestBody actionType,
                          @Part("sourceMessageType") RequestBody sourceMessageType,
                          @Part("attachment") RequestBody attachment,
                          @Part("contentType") RequestBody contentType,
                          @Part("filename") RequestBody filename,
                          @Part("attachHealthSummary") RequestBody attachHealthSummary);

    /**
     * Get the consumer's sent messages
     *
     * @return a wrapper holding a sent message list
     */
    @GET
    @Headers("Accept: application/json")
    Call<SentMessagesWrapper> getSentMessages(@Header("Authorization") String authorization, @Url String url,
            @Query("startIndex") Integer startIndex,
            @Query("maxResults") Integer maxResults,
            @SuppressWarnings("unused") @Query("since") String since);

    /**
     * Delta secure messages sent delta updates
     * @return a wrapper holding a sent message list filtered by date
     */
    @GET
    @Headers("Accept: application/json")
    Call<SentMessagesWrapper> getSentMessagesChanges(@Header("Authorization") String authorization, @Url String url,
          @SuppressWarnings({"unused"}) @Query("since") String since );
    /**
     * Get the consumer's secure message contacts
     *
     * @return a wrapper holding the secure message contacts
     */
    @GET
    @Headers("Accept: application/json")
    Call<SecureMessageContactsWrapper> getContacts(@Header("Authorization") String authorization, @Url String url);

}
