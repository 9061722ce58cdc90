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

import d.b_2;
import d.c.a_2;
import d.c.c_2;
import d.c.e;
import d.c.f;
import d.c.l;
import d.c.o;
import d.c.q;
import d.c.t;

import io.b.k;

import okhttp3.w;

public interface AccountsApi {
    @f(a = "api/AccountsApi/GetMessagesOfArtist")
    b_2<PagedResult<ArtistMessage>> getArtistMessages(@t(a = "artistId") int artistId, @t(a = "pageNumber") int pageNumber, @t(a = "pageSize") Integer pageSize, @t(a = "firstItemId") Integer firstItemId);

    @f(a = "api/AccountsApi/getGroupChatArtists")
    b_2<PagedResult<ArtistChatListItem>> getGroupChatArtists(@t(a = "pageNumber") int pageNumber,
                                                           @t(a = "pageSize") int pageSize,
                                                           @t(a = "firstItemId") Integer firstItemId,
                                                           @t(a = "isFavorite") boolean isFavorite);

    @f(a = "api/AccountsApi/GetChatList")
    b_2<PagedResult<ChatListItemModel>> getChatList(@t(a = "pageSize") int pageSize,
                                                  @t(a = "lastItemId") Integer lastItemId);

    @f(a = "api/AccountsApi/sendVerificationCode")
    b_2<RegistrationStatus> sendVerificationCode(@t(a = "dialingCountryId") int dialingCountryId,
                                               @t(a = "phoneNumber") String phoneNumber);

    @o(a = "api/AccountsApi/UpdateUser")
    b_2<Void> updateUser(@a_2 EditProfileUpdate user);

    @o(a = "api/AccountsApi/UpdateUserOptionalInfo")
    b_2<Void> updateUserOptionalInfo(@a_2 OptionalUserInfo optionalUserInfo);

    @o(a = "api/AccountsApi/UpdateUserRequiredInfo")
    b_2<Void> updateUserRequiredInfo(@a_2 RequiredUserInfo requiredUserInfo);

    @f(a = "api/AccountsApi/GetChatFirstPage")
    b_2<ChatPageModel> getChatFirstPage(@t(a = "receiverId") String receiverId, @t(a = "numOfItems") int itemCount);

    @e
    @o(a = "oauth/token")
    b_2<BearerToken> requestLoginToken(@c_2(a = "grant_type") String grantType,
                                     @c_2(a = "device_id") int deviceId,
                                     @c_2(a = "phone_number_or_email") String phoneNumberOrEmail,
                                     @c_2(a = "dialing_country_id") Integer dialingCountryId,
                                     @c_2(a = "username") String username, @c_2(a = "verification_code") String verificationCode,
                                     @c_2(a = "client_id") String clientId,
                                     @c_2(a = "client_secret") String clientSecret);

    @f(a = "api/AccountsApi/GetChatNextPage")
    b_2<ChatPageModel> getChatNextPage(@t(a = "receiverId") String receiverId, @t(a = "lastItemId") Integer lastItemId, @t(a = "numOfItems") int count);
    @e
    @o(a = "oauth/token")
    b_2<BearerToken> refreshLoginToken(@c_2(a = "grant_type") String grantType,
                                     @c_2(a = "refresh_token") String refresh_token,
                                     @c_2(a = "client_id") String clientId,
                                     @c_2(a = "client_secret") String clientSecret);

    @f(a = "api/AccountsApi/Logout")
    io.b.b_2 logout(@t(a = "deviceId") int deviceId);

    @f(a = "api/AccountsApi/UpdatePhoneNumber")
    io.b.b_2 updatePhoneNumber(@t(a = "dialingCountryId") int dialingCountryId, @t(a = "phoneNumber") String phoneNumber,
                             @t(a = "verificationCode") String verificationCode);

    @o(a = "api/AccountsApi/SaveDatingSetting")
    io.b.b_2 saveDatingSetting(@a_2 DatingSetting datingSettingModel);

    @f(a = "api/AccountsApi/GetNewSimilar")
    k<Integer> getNewSimilar();

    @f(a = "api/AccountsApi/GetUserProfile")
    k<UserProfileModel> getUserProfile(@t(a = "UserId") String userId);

    @f(a = "api/AccountsApi/CheckAccountTransferEligibility")
    k<AccountEligibilityResult> checkAccountTransferEligibility(@t(a = "email") String email,
                                                                 @t(a = "dialingCountryId") int dialingCountryId,
                                                                 @t(a = "phoneNumber") String phoneNumber);

    @l
    @o(a = "api/AccountsApi/UpdateProfilePicture")
    k<String> updateProfilePicture(@q w.b_2 picture);

    @f(a = "api/AccountsApi/SendCodeForUpdatePhoneNumber")
    io.b.b_2 sendCodeForUpdatePhoneNumber(@t(a = "dialingCountryId") int dialingCountryId,
                             @t(a = "phoneNumber") String phoneNumber);
    @f(a = "api/AccountsApi/GetUserUnreadMessages")
    k<UserUnreadMessagesInfo> getUserUnreadMessages();

    @f(a = "api/AccountsApi/sendVerificationCode")
    k<RegistrationStatus> sendVerificationCodeByContact(@t(a = "phoneNumberOrEmail") String phoneNumberOrEmail);

    @e
    @o(a = "oauth/token")
    k<BearerToken> requestLoginTokenAsync(@c_2(a = "grant_type") String grantType,
                                     @c_2(a = "device_id") int deviceId,
                                     @c_2(a = "phone_number_or_email") String phoneNumberOrEmail,
                                     @c_2(a = "dialing_country_id") Integer dialingCountryId,
                                     @c_2(a = "username") String username, @c_2(a = "verification_code") String verificationCode,
                                     @c_2(a = "client_id") String clientId,
                                     @c_2(a = "client_secret") String clientSecret);
    @f(a = "api/AccountsApi/UserMatchSeen")
    io.b.b_2 markUserMatchSeen(@t(a = "UserId") String userId);

    @f(a = "api/AccountsApi/GetSimilarUsers")
    k<SimilarUsersModel> getSimilarUsers();

    @f(a = "api/AccountsApi/GetRecentUserInfo")
    b_2<UserSyncResult> getRecentUserInfoCall();

    @f(a = "api/AccountsApi/GetRecentUserInfo")
    k<UserSyncResult> getRecentUserInfo();

    @f(a = "api/AccountsApi/GetDatingSetting")
    k<ReadDatingSetting> getDatingSetting();

    @f(a = "api/AccountsApi/GetMyUserStats")
    k<UserStatsInfo> getMyUserStats();
}
