/*
 * Retrofit declarations for two form-encoded POST sign-in calls, each sent to a URL passed per
 * call and answered with JSON parsed into an AuthenticationWrapper. The first sends the SDK API
 * key with username, password and user auth key fields. Both also send a device push token and a
 * device name.
 */
package com.taldavo.sdk.internal.api;

import com.taldavo.sdk.internal.entity.wrapper.AuthenticationWrapper;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Interface to the authentication API services.
 */
public interface AuthenticationAPI {

  @POST
  @Headers("Accept: application/json")
  @FormUrlEncoded
  Call<AuthenticationWrapper> authenticate(@Url String url, @Field("sdkApiKey") String sdkApiKey,
      @Field("username") String userName, @Field("password") String password,
      @Field(value = "sdkUserAuthKey") String sdkUserAuthKeyValue,
      @Field(value = "deviceToken") String pushToken, @Field(value = "deviceName") String name);

  /**
   * Sends an external auth token in place of the username, password and user auth key fields.
   */
  @POST
  @Headers("Accept: application/json")
  @FormUrlEncoded
  Call<AuthenticationWrapper> authenticateMutual(@Url String url, @Field("sdkApiKey") String sdkApiKey,
                                           @Field("externalAuthToken") String externalAuthToken,
                                           @Field(value = "deviceToken") String pushToken, @Field(value = "deviceName") String name);
}
