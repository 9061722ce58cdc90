/*
 * Declares the Retrofit endpoints of the accounts service: chat and artist message paging, phone
 * and email verification, OAuth token requests, profile and dating-setting updates, and user
 * stats. Retrofit resolves each relative path against its configured base URL. Methods returning
 * Call do nothing until execute or enqueue is called. Single and Completable methods need an
 * RxJava 2 call adapter and send their request when subscribed.
 */
package com.talvino.musera.api.endpoints;

import com.talvino.musera.api.jsonModels.request.DatingSetting;
import com.talvino.musera.api.jsonModels.request.EditProfileUpdate;
import com.talvino.musera.api.jsonModels.request.OptionalUserInfo;
import com.talvino.musera.api.jsonModels.request.ReadDatingSetting;
import com.talvino.musera.api.jsonModels.request.RequiredUserInfo;
import com.talvino.musera.api.jsonModels.response.AccountEligibilityResult;
import com.talvino.musera.api.jsonModels.response.ArtistChatListItem;
import com.talvino.musera.api.jsonModels.response.ArtistMessage;
import com.talvino.musera.api.jsonModels.response.BearerToken;
import com.talvino.musera.api.jsonModels.response.ChatListItemModel;
import com.talvino.musera.api.jsonModels.response.ChatPageModel;
import com.talvino.musera.api.jsonModels.response.PagedResult;
import com.talvino.musera.api.jsonModels.response.RegistrationStatus;
import com.talvino.musera.api.jsonModels.response.SimilarUsersModel;
import com.talvino.musera.api.jsonModels.response.UserProfileModel;
import com.talvino.musera.api.jsonModels.response.UserStatsInfo;
import com.talvino.musera.api.jsonModels.response.UserSyncResult;
import com.talvino.musera.api.jsonModels.response.UserUnreadMessagesInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import io.reactivex.Single;

import okhttp3.MultipartBody;

public interface AccountsApi {
    /**
     * Integer parameters are nullable, and Retrofit drops a null query value from the URL, so a
     * null pageSize or firstItemId is left out. The primitive artistId and pageNumber are always
     * sent.
     */
    @GET("api/AccountsApi/GetMessagesOfArtist")
    Call<PagedResult<ArtistMessage>> getArtistMessages(@Query("artistId") int artistId, @Query("pageNumber") int pageNumber, @Query("pageSize") Integer pageSize, @Query("firstItemId") Integer firstItemId);

    /**
     * Here pageSize is a primitive and is always sent, and isFavorite goes out as the text true or
     * false.
     */
    @GET("api/AccountsApi/getGroupChatArtists")
    Call<PagedResult<ArtistChatListItem>> getGroupChatArtists(@Query("pageNumber") int pageNumber,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("firstItemId") Integer firstItemId,
                                                           @Query("isFavorite") boolean isFavorite);

    /**
     * Pages by cursor, sending only pageSize and lastItemId with no page number; a null lastItemId
     * leaves the parameter out.
     */
    @GET("api/AccountsApi/GetChatList")
    Call<PagedResult<ChatListItemModel>> getChatList(@Query("pageSize") int pageSize,
                                                  @Query("lastItemId") Integer lastItemId);

    /**
     * Shares its path with sendVerificationCodeByContact, which sends one phoneNumberOrEmail
     * parameter instead of this country and number pair.
     */
    @GET("api/AccountsApi/sendVerificationCode")
    Call<RegistrationStatus> sendVerificationCode(@Query("dialingCountryId") int dialingCountryId,
                                               @Query("phoneNumber") String phoneNumber);

    @POST("api/AccountsApi/UpdateUser")
    Call<Void> updateUser(@Body EditProfileUpdate user);

    @POST("api/AccountsApi/UpdateUserOptionalInfo")
    Call<Void> updateUserOptionalInfo(@Body OptionalUserInfo optionalUserInfo);

    @POST("api/AccountsApi/UpdateUserRequiredInfo")
    Call<Void> updateUserRequiredInfo(@Body RequiredUserInfo requiredUserInfo);

    @GET("api/AccountsApi/GetChatFirstPage")
    Call<ChatPageModel> getChatFirstPage(@Query("receiverId") String receiverId, @Query("numOfItems") int itemCount);

    /**
     * Form-encoded POST to the token endpoint, outside the api/ prefix; each field becomes a
     * name=value pair in the body. Null fields are omitted, so dialingCountryId may be absent,
     * while the primitive deviceId is always present.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<BearerToken> requestLoginToken(@Field("grant_type") String grantType,
                                     @Field("device_id") int deviceId,
                                     @Field("phone_number_or_email") String phoneNumberOrEmail,
                                     @Field("dialing_country_id") Integer dialingCountryId,
                                     @Field("username") String username, @Field("verification_code") String verificationCode,
                                     @Field("client_id") String clientId,
                                     @Field("client_secret") String clientSecret);

    /**
     * A null lastItemId is omitted, leaving only receiverId and numOfItems in the query.
     */
    @GET("api/AccountsApi/GetChatNextPage")
    Call<ChatPageModel> getChatNextPage(@Query("receiverId") String receiverId, @Query("lastItemId") Integer lastItemId, @Query("numOfItems") int count);
    /**
     * Posts to the same token endpoint as requestLoginToken; the two requests differ only in the
     * form fields they carry, here the refresh_token and client credentials.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<BearerToken> refreshLoginToken(@Field("grant_type") String grantType,
                                     @Field("refresh_token") String refresh_token,
                                     @Field("client_id") String clientId,
                                     @Field("client_secret") String clientSecret);

    @GET("api/AccountsApi/Logout")
    io.reactivex.Completable logout(@Query("deviceId") int deviceId);

    /**
     * Sends the verification code with the new number as GET query parameters;
     * sendCodeForUpdatePhoneNumber takes the same dialingCountryId and phoneNumber pair.
     */
    @GET("api/AccountsApi/UpdatePhoneNumber")
    io.reactivex.Completable updatePhoneNumber(@Query("dialingCountryId") int dialingCountryId, @Query("phoneNumber") String phoneNumber,
                             @Query("verificationCode") String verificationCode);

    @POST("api/AccountsApi/SaveDatingSetting")
    io.reactivex.Completable saveDatingSetting(@Body DatingSetting datingSettingModel);

    @GET("api/AccountsApi/GetNewSimilar")
    Single<Integer> getNewSimilar();

    @GET("api/AccountsApi/GetUserProfile")
    Single<UserProfileModel> getUserProfile(@Query("UserId") String userId);

    @GET("api/AccountsApi/CheckAccountTransferEligibility")
    Single<AccountEligibilityResult> checkAccountTransferEligibility(@Query("email") String email,
                                                                 @Query("dialingCountryId") int dialingCountryId,
                                                                 @Query("phoneNumber") String phoneNumber);

    @Multipart
    @POST("api/AccountsApi/UpdateProfilePicture")
    Single<String> updateProfilePicture(@Part MultipartBody.Part picture);

    @GET("api/AccountsApi/SendCodeForUpdatePhoneNumber")
    io.reactivex.Completable sendCodeForUpdatePhoneNumber(@Query("dialingCountryId") int dialingCountryId,
                             @Query("phoneNumber") String phoneNumber);
    @GET("api/AccountsApi/GetUserUnreadMessages")
    Single<UserUnreadMessagesInfo> getUserUnreadMessages();

    @GET("api/AccountsApi/sendVerificationCode")
    Single<RegistrationStatus> sendVerificationCodeByContact(@Query("phoneNumberOrEmail") String phoneNumberOrEmail);

    /**
     * Sends the same form fields as requestLoginToken, but returns a Single so the request is made
     * on subscription.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Single<BearerToken> requestLoginTokenAsync(@Field("grant_type") String grantType,
                                     @Field("device_id") int deviceId,
                                     @Field("phone_number_or_email") String phoneNumberOrEmail,
                                     @Field("dialing_country_id") Integer dialingCountryId,
                                     @Field("username") String username, @Field("verification_code") String verificationCode,
                                     @Field("client_id") String clientId,
                                     @Field("client_secret") String clientSecret);
    @GET("api/AccountsApi/UserMatchSeen")
    io.reactivex.Completable markUserMatchSeen(@Query("UserId") String userId);

    @GET("api/AccountsApi/GetSimilarUsers")
    Single<SimilarUsersModel> getSimilarUsers();

    /**
     * GetRecentUserInfo has two bindings to the same endpoint: this Call for execute or enqueue,
     * and getRecentUserInfo below for Rx callers.
     */
    @GET("api/AccountsApi/GetRecentUserInfo")
    Call<UserSyncResult> getRecentUserInfoCall();

    @GET("api/AccountsApi/GetRecentUserInfo")
    Single<UserSyncResult> getRecentUserInfo();

    @GET("api/AccountsApi/GetDatingSetting")
    Single<ReadDatingSetting> getDatingSetting();

    @GET("api/AccountsApi/GetMyUserStats")
    Single<UserStatsInfo> getMyUserStats();
}
