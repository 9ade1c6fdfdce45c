/*
 * Retrofit declarations for the SDK's configuration, lookup, attachment and log calls. validateSdk
 * posts the SDK API key to a fixed path with no Authorization header. Every other method takes the
 * Authorization header value and the full target URL as arguments, so the caller supplies both on
 * each request. Most calls ask for JSON and parse it into a wrapper type.
 */
package com.taldavo.sdk.internal.api;

import com.taldavo.sdk.internal.entity.logging.LogMessageEntity;
import com.taldavo.sdk.internal.entity.wrapper.InitializationWrapper;
import com.taldavo.sdk.internal.entity.wrapper.LegalTextBodyWrapper;
import com.taldavo.sdk.internal.entity.wrapper.MedicationsWrapper;
import com.taldavo.sdk.internal.entity.wrapper.PharmaciesWrapper;
import com.taldavo.sdk.internal.entity.wrapper.PlatformTypesWrapper;
import com.taldavo.sdk.internal.entity.wrapper.SDKAuthenticationWrapper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Interface to the configuration API services.
 */
public interface ConfigurationAPI {

  /**
   * A path starting with a slash is resolved against the base URL's host and replaces any path the
   * base URL carries.
   */
  @POST("/restws/api/sdk/")
  @Headers("Accept: application/json")
  @FormUrlEncoded
  Call<SDKAuthenticationWrapper> validateSdk(@Field("sdkApiKey") String sdkApiKey);

  @GET
  @Headers("Accept: application/json")
  Call<InitializationWrapper> getInitialization(
      @Header("Authorization") String authHeader, @Url String url);

  /**
   * Retrofit leaves out query parameters whose value is null, so any subset of type, city, state
   * and zip can be sent.
   */
  @GET
  @Headers("Accept: application/json")
  Call<PharmaciesWrapper> getPharmacies(
      @Header("Authorization") String authHeader, @Url String url,
      @Query("type") String pharmacyType, @Query("city") String city, @Query("state") String state,
      @Query("zip") String zipCode);

  /**
   * Overload searching by location; the parameters are primitives and cannot be null, so all four
   * always appear in the query, for example excludeMailOrder=false.
   */
  @GET
  @Headers("Accept: application/json")
  Call<PharmaciesWrapper> getPharmacies(
      @Header("Authorization") String authHeader, @Url String url,
      @Query("latitude") double lat, @Query("longitude") double lng, @Query("radius") int radius,
      @Query("excludeMailOrder") boolean excludeMailOrder);

  /**
   * The search text is sent as the medication query parameter and is URL-encoded by Retrofit.
   */
  @GET
  @Headers("Accept: application/json")
  Call<MedicationsWrapper> getMedications(
      @Header("Authorization") String authHeader, @Url String url,
      @Query("medication") String searchString);

  @GET
  @Headers("Accept: application/json")
  Call<PlatformTypesWrapper> getPlatformTypes(
      @Header("Authorization") String authHeader, @Url String url);

  @GET
  @Headers("Accept: application/json")
  Call<LegalTextBodyWrapper> getLegalTextBody(@Header("Authorization") String authHeader, @Url String url);

  /**
   * The only call here without an Accept: application/json header. The body is returned as ResponseBody.
   */
  @GET
  Call<ResponseBody> getAttachment(@Header("Authorization") String authHeader, @Url String url);

  /**
   * The body is serialized by the configured Retrofit converter; Call<Void> means no response body
   * is parsed.
   */
  @Headers("Accept: application/json")
  @POST
  Call<Void> logMessage(@Header("Authorization") String authHeader,
      @Url String url, @Body LogMessageEntity msg);
}
