/*
 * Turns layout resource ids into binding objects for the androidx data binding library, and turns
 * tag strings back into layout ids. getDataBinder translates a resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small local index and requires the root view to carry a tag.
 * One of two private switch methods then compares that tag with the expected string and constructs
 * the matching binding class. getLayoutId answers the reverse question through
 * InnerLayoutIdLookup, and convertBrIdToString names bindable ids through InnerBrLookup. The
 * constants, both tables and all the switches must list the same layouts under the same names, or
 * lookups return null or 0, or throw.
 */
package com.talvino.musera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvino.musera.databinding.ArtistChatBinding;
import com.talvino.musera.databinding.TabPagerBindingImpl;
import com.talvino.musera.databinding.SongListBindingImpl;
import com.talvino.musera.databinding.UserItemBindingImpl;
import com.talvino.musera.databinding.LoginBindingImpl;
import com.talvino.musera.databinding.VerificationBindingImpl;
import com.talvino.musera.databinding.PhoneVerificationBinding;
import com.talvino.musera.databinding.ArtistsTabsBinding;
import com.talvino.musera.databinding.ArtistProfileBinding;
import com.talvino.musera.databinding.ArtistProfileBinding2;
import com.talvino.musera.databinding.FilterSettingsBinding;
import com.talvino.musera.databinding.SubscribeBinding;
import com.talvino.musera.databinding.OkDialogBinding;
import com.talvino.musera.databinding.DownloadedSongsBinding;
import com.talvino.musera.databinding.FavoriteSongsBinding;
import com.talvino.musera.databinding.FeatureCardBinding;
import com.talvino.musera.databinding.HomeErrorBinding;
import com.talvino.musera.databinding.OnboardingPagerBinding;
import com.talvino.musera.databinding.FeatureItemBinding;
import com.talvino.musera.databinding.MusicMatchesFragmentBinding;
import com.talvino.musera.databinding.MostListenedFragmentBinding;
import com.talvino.musera.databinding.TabbedMusicFragmentBinding;
import com.talvino.musera.databinding.MainActivityContentBinding;
import com.talvino.musera.databinding.NavigationDrawerBinding;
import com.talvino.musera.databinding.NowPlayingListFragmentBinding;
import com.talvino.musera.databinding.OtherUserProfileBinding;
import com.talvino.musera.databinding.DatingProfileBinding;
import com.talvino.musera.databinding.AboutAppBinding;
import com.talvino.musera.databinding.UsersListBinding;
import com.talvino.musera.databinding.RankStatsBinding;
import com.talvino.musera.databinding.MainTabsBinding;
import com.talvino.musera.databinding.SortedSongsBinding;
import com.talvino.musera.databinding.SplashBinding;
import com.talvino.musera.databinding.VerificationCodeBinding;
import com.talvino.musera.databinding.TopSongsBinding;
import com.talvino.musera.databinding.SongDetailBinding;
import com.talvino.musera.databinding.SongPageItemBinding;
import com.talvino.musera.databinding.EmptyMessageBinding;
import com.talvino.musera.databinding.RefreshButtonBinding;
import com.talvino.musera.databinding.ErrorViewBinding;
import com.talvino.musera.databinding.FrameContainerBinding;
import com.talvino.musera.databinding.UserItemBinding2;
import com.talvino.musera.databinding.UserImageBinding;
import com.talvino.musera.databinding.SongCardBinding;
import com.talvino.musera.databinding.ProgressLoadingBinding;
import com.talvino.musera.databinding.PhoneVerificationBinding2;
import com.talvino.musera.databinding.MusicAccessBinding;
import com.talvino.musera.databinding.SongItemBinding;
import com.talvino.musera.databinding.SongPageBinding;
import com.talvino.musera.databinding.SongDetailsBinding;
import com.talvino.musera.databinding.ChatBinding;
import com.talvino.musera.databinding.DatingFilterBinding;
import com.talvino.musera.databinding.RegisterProfileBinding;
import com.talvino.musera.databinding.OtherUserProfileBinding2;
import com.talvino.musera.databinding.DatingSettingBinding;
import com.talvino.musera.databinding.EditProfilePhotoBinding;
import com.talvino.musera.databinding.RecognizeBinding;
import com.talvino.musera.databinding.GenderBinding;
import com.talvino.musera.databinding.SearchBinding;
import com.talvino.musera.databinding.UserPhotoBinding;
import com.talvino.musera.databinding.PlayerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Knows 61 layouts, each in three forms: its R.layout resource id, a local index from 1 to 61, and
 * a tag string of the form layout/<name>_0. The local indexes are private constants and never
 * leave this class. Callers pass resource ids or tags in and get bindings, resource ids or names
 * back. Adding a layout takes five matching edits: a constant, an INTERNAL_LAYOUT_ID_LOOKUP entry,
 * a case in getDataBinder, a case in the matching group method, and an InnerLayoutIdLookup entry.
 */
public class MuseraDataBinderMapper extends DataBinderMapper {
  /**
   * Local indexes start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder reads 0 as meaning the layout is not one of these. Every index must stay
   * positive and unique.
   */
  private static final int LAYOUT_ACTIVITYARTISTGROUPCHAT = 1;

  private static final int LAYOUT_ACTIVITYARTISTINFO = 2;

  private static final int LAYOUT_ACTIVITYCHAT = 3;

  private static final int LAYOUT_ACTIVITYDATINGSETTING = 4;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 5;

  private static final int LAYOUT_ACTIVITYOTHERPROFILE = 6;

  private static final int LAYOUT_ACTIVITYOWNERPROFILE = 7;

  private static final int LAYOUT_ACTIVITYPROFILEOPTIONAL = 8;

  private static final int LAYOUT_ACTIVITYRECOGNIZE = 9;

  private static final int LAYOUT_ACTIVITYREQUIREDPROFILE = 10;

  private static final int LAYOUT_ACTIVITYSEARCHTAB = 11;

  private static final int LAYOUT_ACTIVITYSHOWIMAGE = 12;

  private static final int LAYOUT_ACTIVITYSONGDETAIL = 13;

  private static final int LAYOUT_ACTIVITYSONGSCHART = 14;

  private static final int LAYOUT_ACTIVITYUSERSNOWLISTENINGTOSONG = 15;

  private static final int LAYOUT_CHATLISTITEM = 16;

  private static final int LAYOUT_EMAILTRANSFERELIGIBILITYFRAGMENT = 17;

  private static final int LAYOUT_EMAILTRANSFEREMAILVERIFICATIONFRAGMENT = 18;

  private static final int LAYOUT_EMAILTRANSFERPHONEVERIFICATIONFRAGMENT = 19;

  private static final int LAYOUT_FRAGMENTARTISTCHAT = 20;

  private static final int LAYOUT_FRAGMENTARTISTINFO = 21;

  private static final int LAYOUT_FRAGMENTDATINGSETTING = 22;

  private static final int LAYOUT_FRAGMENTDIALOGPROMOTION = 23;

  private static final int LAYOUT_FRAGMENTDIALOGSUBSCRIPTIONCONFIRM = 24;

  private static final int LAYOUT_FRAGMENTDOWNLOADEDSONGS = 25;

  private static final int LAYOUT_FRAGMENTFAVORITESONGS = 26;

  private static final int LAYOUT_FRAGMENTFEATURE = 27;

  private static final int LAYOUT_FRAGMENTHOME = 28;

  private static final int LAYOUT_FRAGMENTINTROCONTAINER = 29;

  private static final int LAYOUT_FRAGMENTINTROPAGE = 30;

  private static final int LAYOUT_FRAGMENTMATCHES = 31;

  private static final int LAYOUT_FRAGMENTMOSTLISTENEDSONGS = 32;

  private static final int LAYOUT_FRAGMENTMYMUSIC = 33;

  private static final int LAYOUT_FRAGMENTNAVIGATION = 34;

  private static final int LAYOUT_FRAGMENTNAVIGATIONDRAWER = 35;

  private static final int LAYOUT_FRAGMENTNOWCHART = 36;

  private static final int LAYOUT_FRAGMENTOTHERPROFILE = 37;

  private static final int LAYOUT_FRAGMENTOWNERPROFILE = 38;

  private static final int LAYOUT_FRAGMENTPREMIUM = 39;

  private static final int LAYOUT_FRAGMENTPRIVATECHATLIST = 40;

  private static final int LAYOUT_FRAGMENTSONGSTATSDIALOG = 41;

  private static final int LAYOUT_FRAGMENTSONGSCHART = 42;

  private static final int LAYOUT_FRAGMENTSORTEDSONGS = 43;

  private static final int LAYOUT_FRAGMENTSPLASH = 44;

  private static final int LAYOUT_FRAGMENTSUSCRIPTION = 45;

  private static final int LAYOUT_FRAGMENTUSERTOPLISTENEDSONGS = 46;

  private static final int LAYOUT_FRAGMENTUSERSNOWLISTENINGTOSONG = 47;

  private static final int LAYOUT_ITEMDOWNLOADEDSONG = 48;

  private static final int LAYOUT_ITEMEMPTYDOWNLOADED = 49;

  /**
   * Index 50 is the last one routed to bindLayoutsFirstGroup, and 51 onward go to
   * bindLayoutsSecondGroup. Moving this boundary means moving cases both in getDataBinder's two
   * case lists and between the two group methods.
   */
  private static final int LAYOUT_ITEMEMPTYHOME = 50;

  private static final int LAYOUT_ITEMLISTERROR = 51;

  private static final int LAYOUT_ITEMPAGELOADING = 52;

  private static final int LAYOUT_ITEMUSER = 53;

  private static final int LAYOUT_ITEMUSERIMAGE = 54;

  private static final int LAYOUT_LINEARITEMLAYOUT = 55;

  private static final int LAYOUT_LOADINGITEM = 56;

  private static final int LAYOUT_LOGINFRAGMENT = 57;

  private static final int LAYOUT_MUSICPERMISSIONFRAGMENT = 58;

  private static final int LAYOUT_NOWPLAYINGITEMLAYOUT = 59;

  private static final int LAYOUT_SONGINFOITEM = 60;

  /**
   * 61 is the highest index and matches the initial capacity of 61 given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys. Both containers grow if more
   * entries are added, so the capacity is a sizing hint, not a limit.
   */
  private static final int LAYOUT_TOPSONGSITEM = 61;

  // Maps layout resource ids to the local layout indexes above.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

  static {
    // Runs once during class initialization, before any instance method can run, so getDataBinder
    // always sees the full table. Entries follow the alphabetical order of the layout names, and
    // the local indexes follow the same order. Inserting a layout alphabetically renumbers the
    // constants after it, which only touches this class because the constants are private.
    // Example: R.layout.activity_chat maps to 3, and getDataBinder then hands index 3 to
    // bindLayoutsFirstGroup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_artist_group_chat, LAYOUT_ACTIVITYARTISTGROUPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_artist_info, LAYOUT_ACTIVITYARTISTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dating_setting, LAYOUT_ACTIVITYDATINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_profile, LAYOUT_ACTIVITYOTHERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_owner_profile, LAYOUT_ACTIVITYOWNERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_optional, LAYOUT_ACTIVITYPROFILEOPTIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recognize, LAYOUT_ACTIVITYRECOGNIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_required_profile, LAYOUT_ACTIVITYREQUIREDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_tab, LAYOUT_ACTIVITYSEARCHTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_image, LAYOUT_ACTIVITYSHOWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_song_detail, LAYOUT_ACTIVITYSONGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_songs_chart, LAYOUT_ACTIVITYSONGSCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_users_now_listening_to_song, LAYOUT_ACTIVITYUSERSNOWLISTENINGTOSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_list_item, LAYOUT_CHATLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_transfer_eligibility_fragment, LAYOUT_EMAILTRANSFERELIGIBILITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_transfer_email_verification_fragment, LAYOUT_EMAILTRANSFEREMAILVERIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_transfer_phone_verification_fragment, LAYOUT_EMAILTRANSFERPHONEVERIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist_chat, LAYOUT_FRAGMENTARTISTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist_info, LAYOUT_FRAGMENTARTISTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dating_setting, LAYOUT_FRAGMENTDATINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_promotion, LAYOUT_FRAGMENTDIALOGPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_subscription_confirm, LAYOUT_FRAGMENTDIALOGSUBSCRIPTIONCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloaded_songs, LAYOUT_FRAGMENTDOWNLOADEDSONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_songs, LAYOUT_FRAGMENTFAVORITESONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feature, LAYOUT_FRAGMENTFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_container, LAYOUT_FRAGMENTINTROCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_page, LAYOUT_FRAGMENTINTROPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_matches, LAYOUT_FRAGMENTMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_most_listened_songs, LAYOUT_FRAGMENTMOSTLISTENEDSONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_music, LAYOUT_FRAGMENTMYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation, LAYOUT_FRAGMENTNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation_drawer, LAYOUT_FRAGMENTNAVIGATIONDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_now_chart, LAYOUT_FRAGMENTNOWCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_profile, LAYOUT_FRAGMENTOTHERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_owner_profile, LAYOUT_FRAGMENTOWNERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium, LAYOUT_FRAGMENTPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_private_chat_list, LAYOUT_FRAGMENTPRIVATECHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_song_stats_dialog, LAYOUT_FRAGMENTSONGSTATSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_songs_chart, LAYOUT_FRAGMENTSONGSCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sorted_songs, LAYOUT_FRAGMENTSORTEDSONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suscription, LAYOUT_FRAGMENTSUSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_top_listened_songs, LAYOUT_FRAGMENTUSERTOPLISTENEDSONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_users_now_listening_to_song, LAYOUT_FRAGMENTUSERSNOWLISTENINGTOSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_downloaded_song, LAYOUT_ITEMDOWNLOADEDSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_downloaded, LAYOUT_ITEMEMPTYDOWNLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_home, LAYOUT_ITEMEMPTYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_error, LAYOUT_ITEMLISTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_loading, LAYOUT_ITEMPAGELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user, LAYOUT_ITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_image, LAYOUT_ITEMUSERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.linear_item_layout, LAYOUT_LINEARITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_item, LAYOUT_LOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_permission_fragment, LAYOUT_MUSICPERMISSIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.now_playing_item_layout, LAYOUT_NOWPLAYINGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.song_info_item, LAYOUT_SONGINFOITEM);
    // getDataBinder reads a resource id missing from this table as 0 and returns null for it
    // without throwing. This happens even if a constant and switch cases exist for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_songs_item, LAYOUT_TOPSONGSITEM);
  }

  /**
   * Builds the binding for local indexes 1 to 50. For each index the root view's tag must equal
   * the exact string layout/<name>_0 for that layout. equals is called on the string literal, so a
   * null or non-String tag fails the match without a NullPointerException. A mismatch throws
   * IllegalArgumentException naming the expected layout and the tag received, rather than
   * returning null, so a view inflated from another layout fails at this call.
   */
  private final ViewDataBinding bindLayoutsFirstGroup(DataBindingComponent bindingComponent, View view, int intLayoutId,
      Object tagObj) {
    // intLayoutId is the local index from INTERNAL_LAYOUT_ID_LOOKUP, not a resource id. Passing a
    // raw R.layout value here would match no case and fall through to the null return.
    switch (intLayoutId) {
      case LAYOUT_ACTIVITYARTISTGROUPCHAT: {
        // Example: index 1 with the tag layout/activity_artist_group_chat_0 returns a new
        // ArtistChatBinding built from the component and the root view.
        if ("layout/activity_artist_group_chat_0".equals(tagObj)) {
          return new ArtistChatBinding(bindingComponent, view);
        }
        // Also reached when the tag is valid but names a different layout, such as
        // layout/activity_chat_0 under index 1. getDataBinder chooses the case from the resource
        // id alone, and only this comparison looks at the tag.
        throw new IllegalArgumentException("The tag for activity_artist_group_chat is invalid. Received: " + tagObj);
      }
      case LAYOUT_ACTIVITYARTISTINFO: {
        if ("layout/activity_artist_info_0".equals(tagObj)) {
          // activity_artist_info builds ArtistProfileBinding2, while fragment_artist_info at index
          // 21 builds ArtistProfileBinding. Swapping the two would give callers a binding of the
          // wrong class for the inflated views.
          return new ArtistProfileBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_artist_info is invalid. Received: " + tagObj);
      }
      case LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tagObj)) {
          return new ChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tagObj);
      }
      case LAYOUT_ACTIVITYDATINGSETTING: {
        if ("layout/activity_dating_setting_0".equals(tagObj)) {
          return new DatingFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_dating_setting is invalid. Received: " + tagObj);
      }
      case LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tagObj)) {
          return new RegisterProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tagObj);
      }
      case LAYOUT_ACTIVITYOTHERPROFILE: {
        if ("layout/activity_other_profile_0".equals(tagObj)) {
          // Pairs with fragment_other_profile at index 37, which builds OtherUserProfileBinding.
          // This activity layout builds the class with the 2 suffix.
          return new OtherUserProfileBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_profile is invalid. Received: " + tagObj);
      }
      case LAYOUT_ACTIVITYOWNERPROFILE: {
        if ("layout/activity_owner_profile_0".equals(tagObj)) {
          // Binding class names here do not follow the layout names, so the class for each layout
          // has to be read from this switch, not inferred. activity_owner_profile yields
          // DatingSettingBinding, while activity_dating_setting above yields DatingFilterBinding.
          return new DatingSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_owner_profile is invalid. Received: " + tagObj);
      }
      case LAYOUT_ACTIVITYPROFILEOPTIONAL: {
        if ("layout/activity_profile_optional_0".equals(tagObj)) {
          return new EditProfilePhotoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_optional is invalid. Received: " + tagObj);
      }
      case LAYOUT_ACTIVITYRECOGNIZE: {
        if ("layout/activity_recognize_0".equals(tagObj)) {
          return new RecognizeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recognize is invalid. Received: " + tagObj);
      }
      case LAYOUT_ACTIVITYREQUIREDPROFILE: {
        if ("layout/activity_required_profile_0".equals(tagObj)) {
          return new GenderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_required_profile is invalid. Received: " + tagObj);
      }
      case LAYOUT_ACTIVITYSEARCHTAB: {
        if ("layout/activity_search_tab_0".equals(tagObj)) {
          return new SearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_tab is invalid. Received: " + tagObj);
      }
      case LAYOUT_ACTIVITYSHOWIMAGE: {
        if ("layout/activity_show_image_0".equals(tagObj)) {
          return new UserPhotoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_image is invalid. Received: " + tagObj);
      }
      case LAYOUT_ACTIVITYSONGDETAIL: {
        if ("layout/activity_song_detail_0".equals(tagObj)) {
          return new PlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_song_detail is invalid. Received: " + tagObj);
      }
      case LAYOUT_ACTIVITYSONGSCHART: {
        if ("layout/activity_songs_chart_0".equals(tagObj)) {
          // Indexes 14 to 18 construct classes named with an Impl suffix, and every other index
          // constructs a class without one. All of them are built with the same two arguments, the
          // component and the root view.
          return new TabPagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_songs_chart is invalid. Received: " + tagObj);
      }
      case LAYOUT_ACTIVITYUSERSNOWLISTENINGTOSONG: {
        if ("layout/activity_users_now_listening_to_song_0".equals(tagObj)) {
          return new SongListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_users_now_listening_to_song is invalid. Received: " + tagObj);
      }
      case LAYOUT_CHATLISTITEM: {
        if ("layout/chat_list_item_0".equals(tagObj)) {
          // chat_list_item builds UserItemBindingImpl, while item_user at index 53 builds
          // UserItemBinding2. The two list item layouts use separate classes.
          return new UserItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chat_list_item is invalid. Received: " + tagObj);
      }
      case LAYOUT_EMAILTRANSFERELIGIBILITYFRAGMENT: {
        if ("layout/email_transfer_eligibility_fragment_0".equals(tagObj)) {
          return new LoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for email_transfer_eligibility_fragment is invalid. Received: " + tagObj);
      }
      case LAYOUT_EMAILTRANSFEREMAILVERIFICATIONFRAGMENT: {
        if ("layout/email_transfer_email_verification_fragment_0".equals(tagObj)) {
          return new VerificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for email_transfer_email_verification_fragment is invalid. Received: " + tagObj);
      }
      case LAYOUT_EMAILTRANSFERPHONEVERIFICATIONFRAGMENT: {
        if ("layout/email_transfer_phone_verification_fragment_0".equals(tagObj)) {
          // Pairs with login_fragment at index 57, which builds PhoneVerificationBinding2 rather
          // than this PhoneVerificationBinding.
          return new PhoneVerificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for email_transfer_phone_verification_fragment is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTARTISTCHAT: {
        if ("layout/fragment_artist_chat_0".equals(tagObj)) {
          return new ArtistsTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_artist_chat is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTARTISTINFO: {
        if ("layout/fragment_artist_info_0".equals(tagObj)) {
          return new ArtistProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_artist_info is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTDATINGSETTING: {
        if ("layout/fragment_dating_setting_0".equals(tagObj)) {
          return new FilterSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dating_setting is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTDIALOGPROMOTION: {
        if ("layout/fragment_dialog_promotion_0".equals(tagObj)) {
          return new SubscribeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_promotion is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTDIALOGSUBSCRIPTIONCONFIRM: {
        if ("layout/fragment_dialog_subscription_confirm_0".equals(tagObj)) {
          return new OkDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_subscription_confirm is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTDOWNLOADEDSONGS: {
        if ("layout/fragment_downloaded_songs_0".equals(tagObj)) {
          return new DownloadedSongsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downloaded_songs is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTFAVORITESONGS: {
        if ("layout/fragment_favorite_songs_0".equals(tagObj)) {
          return new FavoriteSongsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_songs is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTFEATURE: {
        if ("layout/fragment_feature_0".equals(tagObj)) {
          return new FeatureCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feature is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tagObj)) {
          return new HomeErrorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTINTROCONTAINER: {
        if ("layout/fragment_intro_container_0".equals(tagObj)) {
          return new OnboardingPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intro_container is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTINTROPAGE: {
        if ("layout/fragment_intro_page_0".equals(tagObj)) {
          return new FeatureItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intro_page is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTMATCHES: {
        if ("layout/fragment_matches_0".equals(tagObj)) {
          return new MusicMatchesFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_matches is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTMOSTLISTENEDSONGS: {
        if ("layout/fragment_most_listened_songs_0".equals(tagObj)) {
          return new MostListenedFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_most_listened_songs is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTMYMUSIC: {
        if ("layout/fragment_my_music_0".equals(tagObj)) {
          return new TabbedMusicFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_music is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTNAVIGATION: {
        if ("layout/fragment_navigation_0".equals(tagObj)) {
          return new MainActivityContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_navigation is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTNAVIGATIONDRAWER: {
        if ("layout/fragment_navigation_drawer_0".equals(tagObj)) {
          return new NavigationDrawerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_navigation_drawer is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTNOWCHART: {
        if ("layout/fragment_now_chart_0".equals(tagObj)) {
          return new NowPlayingListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now_chart is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTOTHERPROFILE: {
        if ("layout/fragment_other_profile_0".equals(tagObj)) {
          return new OtherUserProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other_profile is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTOWNERPROFILE: {
        if ("layout/fragment_owner_profile_0".equals(tagObj)) {
          return new DatingProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_owner_profile is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTPREMIUM: {
        if ("layout/fragment_premium_0".equals(tagObj)) {
          return new AboutAppBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTPRIVATECHATLIST: {
        if ("layout/fragment_private_chat_list_0".equals(tagObj)) {
          return new UsersListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_private_chat_list is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTSONGSTATSDIALOG: {
        if ("layout/fragment_song_stats_dialog_0".equals(tagObj)) {
          return new RankStatsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_song_stats_dialog is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTSONGSCHART: {
        if ("layout/fragment_songs_chart_0".equals(tagObj)) {
          return new MainTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_songs_chart is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTSORTEDSONGS: {
        if ("layout/fragment_sorted_songs_0".equals(tagObj)) {
          return new SortedSongsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sorted_songs is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tagObj)) {
          return new SplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTSUSCRIPTION: {
        if ("layout/fragment_suscription_0".equals(tagObj)) {
          return new VerificationCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_suscription is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTUSERTOPLISTENEDSONGS: {
        if ("layout/fragment_user_top_listened_songs_0".equals(tagObj)) {
          return new TopSongsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_top_listened_songs is invalid. Received: " + tagObj);
      }
      case LAYOUT_FRAGMENTUSERSNOWLISTENINGTOSONG: {
        if ("layout/fragment_users_now_listening_to_song_0".equals(tagObj)) {
          // fragment_users_now_listening_to_song builds SongDetailBinding, top_songs_item at index
          // 61 builds SongDetailsBinding, and activity_users_now_listening_to_song at index 15
          // builds SongListBindingImpl. The names are close, so check each pairing when editing
          // any of them.
          return new SongDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_users_now_listening_to_song is invalid. Received: " + tagObj);
      }
      case LAYOUT_ITEMDOWNLOADEDSONG: {
        if ("layout/item_downloaded_song_0".equals(tagObj)) {
          return new SongPageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_downloaded_song is invalid. Received: " + tagObj);
      }
      case LAYOUT_ITEMEMPTYDOWNLOADED: {
        if ("layout/item_empty_downloaded_0".equals(tagObj)) {
          return new EmptyMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_downloaded is invalid. Received: " + tagObj);
      }
      case LAYOUT_ITEMEMPTYHOME: {
        if ("layout/item_empty_home_0".equals(tagObj)) {
          // Last case of this method. Index 50 must stay here to agree with getDataBinder, which
          // sends indexes 1 to 50 to this method.
          return new RefreshButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_home is invalid. Received: " + tagObj);
      }
    }
    // Reached only for an index with no case above. getDataBinder passes only 1 to 50, each of
    // which has a case, so this return is not hit. If a constant were added to getDataBinder's
    // first list without a case here, getDataBinder would return null for that layout instead of a
    // binding.
    return null;
  }

  /**
   * Builds the binding for local indexes 51 to 61. It has the same contract as
   * bindLayoutsFirstGroup: an exact tag match returns a new binding, a mismatch throws
   * IllegalArgumentException, and an index without a case returns null.
   */
  private final ViewDataBinding bindLayoutsSecondGroup(DataBindingComponent bindingComponent, View view,
      int intLayoutId, Object tagObj) {
    switch (intLayoutId) {
      case LAYOUT_ITEMLISTERROR: {
        if ("layout/item_list_error_0".equals(tagObj)) {
          return new ErrorViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_error is invalid. Received: " + tagObj);
      }
      case LAYOUT_ITEMPAGELOADING: {
        if ("layout/item_page_loading_0".equals(tagObj)) {
          // item_page_loading and loading_item, at index 56, are separate layouts with separate
          // binding classes: FrameContainerBinding here and ProgressLoadingBinding there.
          return new FrameContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_page_loading is invalid. Received: " + tagObj);
      }
      case LAYOUT_ITEMUSER: {
        if ("layout/item_user_0".equals(tagObj)) {
          return new UserItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tagObj);
      }
      case LAYOUT_ITEMUSERIMAGE: {
        if ("layout/item_user_image_0".equals(tagObj)) {
          return new UserImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_image is invalid. Received: " + tagObj);
      }
      case LAYOUT_LINEARITEMLAYOUT: {
        if ("layout/linear_item_layout_0".equals(tagObj)) {
          return new SongCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for linear_item_layout is invalid. Received: " + tagObj);
      }
      case LAYOUT_LOADINGITEM: {
        if ("layout/loading_item_0".equals(tagObj)) {
          return new ProgressLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for loading_item is invalid. Received: " + tagObj);
      }
      case LAYOUT_LOGINFRAGMENT: {
        if ("layout/login_fragment_0".equals(tagObj)) {
          return new PhoneVerificationBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tagObj);
      }
      case LAYOUT_MUSICPERMISSIONFRAGMENT: {
        if ("layout/music_permission_fragment_0".equals(tagObj)) {
          return new MusicAccessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for music_permission_fragment is invalid. Received: " + tagObj);
      }
      case LAYOUT_NOWPLAYINGITEMLAYOUT: {
        if ("layout/now_playing_item_layout_0".equals(tagObj)) {
          return new SongItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for now_playing_item_layout is invalid. Received: " + tagObj);
      }
      case LAYOUT_SONGINFOITEM: {
        if ("layout/song_info_item_0".equals(tagObj)) {
          return new SongPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for song_info_item is invalid. Received: " + tagObj);
      }
      case LAYOUT_TOPSONGSITEM: {
        if ("layout/top_songs_item_0".equals(tagObj)) {
          // Index 61 is the highest. A layout added after it needs a case here, plus matching
          // entries in getDataBinder and in both lookup tables.
          return new SongDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for top_songs_item is invalid. Received: " + tagObj);
      }
    }
    // Reached only for an index outside 51 to 61, which getDataBinder does not pass to this
    // method.
    return null;
  }

  /**
   * Translates the resource id to a local index, requires a non-null root tag, then delegates by
   * index range. Example: R.layout.item_user gives index 53, which is in the second case list and
   * reaches bindLayoutsSecondGroup. An unknown resource id gives 0, and the method returns null
   * without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // 0 here means the resource id is not one of this class's 61 layouts, since no local index is
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only inside this branch, so views of layouts this class does not know are
      // never required to have a tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be compared with its expected layout/<name>_0
      // string. This throws RuntimeException, whereas the group methods throw
      // IllegalArgumentException for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Dispatch goes by index, not by tag. The tag is compared only inside the group method, so a
      // view whose tag names another layout reaches the case for layoutId and throws there.
      switch(localizedLayoutId) {
        // These fifty indexes, 1 to 50, are exactly the cases of bindLayoutsFirstGroup. An index
        // listed here but missing there yields null from that method's fallback.
        case  LAYOUT_ACTIVITYARTISTGROUPCHAT:
        case  LAYOUT_ACTIVITYARTISTINFO:
        case  LAYOUT_ACTIVITYCHAT:
        case  LAYOUT_ACTIVITYDATINGSETTING:
        case  LAYOUT_ACTIVITYEDITPROFILE:
        case  LAYOUT_ACTIVITYOTHERPROFILE:
        case  LAYOUT_ACTIVITYOWNERPROFILE:
        case  LAYOUT_ACTIVITYPROFILEOPTIONAL:
        case  LAYOUT_ACTIVITYRECOGNIZE:
        case  LAYOUT_ACTIVITYREQUIREDPROFILE:
        case  LAYOUT_ACTIVITYSEARCHTAB:
        case  LAYOUT_ACTIVITYSHOWIMAGE:
        case  LAYOUT_ACTIVITYSONGDETAIL:
        case  LAYOUT_ACTIVITYSONGSCHART:
        case  LAYOUT_ACTIVITYUSERSNOWLISTENINGTOSONG:
        case  LAYOUT_CHATLISTITEM:
        case  LAYOUT_EMAILTRANSFERELIGIBILITYFRAGMENT:
        case  LAYOUT_EMAILTRANSFEREMAILVERIFICATIONFRAGMENT:
        case  LAYOUT_EMAILTRANSFERPHONEVERIFICATIONFRAGMENT:
        case  LAYOUT_FRAGMENTARTISTCHAT:
        case  LAYOUT_FRAGMENTARTISTINFO:
        case  LAYOUT_FRAGMENTDATINGSETTING:
        case  LAYOUT_FRAGMENTDIALOGPROMOTION:
        case  LAYOUT_FRAGMENTDIALOGSUBSCRIPTIONCONFIRM:
        case  LAYOUT_FRAGMENTDOWNLOADEDSONGS:
        case  LAYOUT_FRAGMENTFAVORITESONGS:
        case  LAYOUT_FRAGMENTFEATURE:
        case  LAYOUT_FRAGMENTHOME:
        case  LAYOUT_FRAGMENTINTROCONTAINER:
        case  LAYOUT_FRAGMENTINTROPAGE:
        case  LAYOUT_FRAGMENTMATCHES:
        case  LAYOUT_FRAGMENTMOSTLISTENEDSONGS:
        case  LAYOUT_FRAGMENTMYMUSIC:
        case  LAYOUT_FRAGMENTNAVIGATION:
        case  LAYOUT_FRAGMENTNAVIGATIONDRAWER:
        case  LAYOUT_FRAGMENTNOWCHART:
        case  LAYOUT_FRAGMENTOTHERPROFILE:
        case  LAYOUT_FRAGMENTOWNERPROFILE:
        case  LAYOUT_FRAGMENTPREMIUM:
        case  LAYOUT_FRAGMENTPRIVATECHATLIST:
        case  LAYOUT_FRAGMENTSONGSTATSDIALOG:
        case  LAYOUT_FRAGMENTSONGSCHART:
        case  LAYOUT_FRAGMENTSORTEDSONGS:
        case  LAYOUT_FRAGMENTSPLASH:
        case  LAYOUT_FRAGMENTSUSCRIPTION:
        case  LAYOUT_FRAGMENTUSERTOPLISTENEDSONGS:
        case  LAYOUT_FRAGMENTUSERSNOWLISTENINGTOSONG:
        case  LAYOUT_ITEMDOWNLOADEDSONG:
        case  LAYOUT_ITEMEMPTYDOWNLOADED:
        case  LAYOUT_ITEMEMPTYHOME: {
          // Passes the local index rather than layoutId, because the group switches are keyed on
          // the local constants.
          return bindLayoutsFirstGroup(bindingComponent, view, localizedLayoutId, tag);
        }
        // These eleven indexes, 51 to 61, are exactly the cases of bindLayoutsSecondGroup.
        case  LAYOUT_ITEMLISTERROR:
        case  LAYOUT_ITEMPAGELOADING:
        case  LAYOUT_ITEMUSER:
        case  LAYOUT_ITEMUSERIMAGE:
        case  LAYOUT_LINEARITEMLAYOUT:
        case  LAYOUT_LOADINGITEM:
        case  LAYOUT_LOGINFRAGMENT:
        case  LAYOUT_MUSICPERMISSIONFRAGMENT:
        case  LAYOUT_NOWPLAYINGITEMLAYOUT:
        case  LAYOUT_SONGINFOITEM:
        case  LAYOUT_TOPSONGSITEM: {
          return bindLayoutsSecondGroup(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the resource id is unknown, or when a positive index appears in neither case
    // list above.
    return null;
  }

  /**
   * Takes an array of root views for one layout. A null or empty array returns null before any
   * lookup. For one of this class's layouts, it only checks that the first view has a tag and
   * throws RuntimeException if not. In every other case, including after a passing check, it
   * returns null, because no case here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked before the lookup, so an empty array returns null even for a known layout and skips
    // the tag check below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method: 0 means an unknown layout, and the tag check is
    // skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the rest of the array is not inspected.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Builds a new list on every call, holding only the base adapters mapper from the androidx data
   * binding library. The capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a bindable id to its name through InnerBrLookup. Only id 0 is registered, and it returns
   * _all. SparseArray.get returns null for an id it does not hold, so for example
   * convertBrIdToString(5) yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The reverse of the tag check: maps a tag such as layout/item_user_0 to R.layout.item_user. A
   * null tag, or a tag not in the table, returns 0. Android does not assign 0 as a resource id, so
   * 0 serves as the not-found result.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Keys are complete tag strings. A tag for a layout outside this class, or with a suffix other
    // than _0, misses and gives null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key is turned into 0 before unboxing, since unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the names of bindable ids, indexed by id. As a nested static class, its table is built
   * on the first access to sKeys, not when the outer class initializes.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each tag string to its layout resource id for getLayoutId. Every key must match,
   * character for character, the literal that the group methods compare against, including the
   * layout/ prefix and the _0 suffix. A key that differs makes getLayoutId return 0 for a tag the
   * group methods accept. Like InnerBrLookup, the table is filled on the first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

    static {
      // Example: the tag layout/activity_artist_group_chat_0 resolves to
      // R.layout.activity_artist_group_chat. INTERNAL_LAYOUT_ID_LOOKUP turns that into index 1,
      // and bindLayoutsFirstGroup turns index 1 into an ArtistChatBinding. Both directions must
      // name the same layout.
      sKeys.put("layout/activity_artist_group_chat_0", R.layout.activity_artist_group_chat);
      sKeys.put("layout/activity_artist_info_0", R.layout.activity_artist_info);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_dating_setting_0", R.layout.activity_dating_setting);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_other_profile_0", R.layout.activity_other_profile);
      sKeys.put("layout/activity_owner_profile_0", R.layout.activity_owner_profile);
      sKeys.put("layout/activity_profile_optional_0", R.layout.activity_profile_optional);
      sKeys.put("layout/activity_recognize_0", R.layout.activity_recognize);
      sKeys.put("layout/activity_required_profile_0", R.layout.activity_required_profile);
      sKeys.put("layout/activity_search_tab_0", R.layout.activity_search_tab);
      sKeys.put("layout/activity_show_image_0", R.layout.activity_show_image);
      sKeys.put("layout/activity_song_detail_0", R.layout.activity_song_detail);
      sKeys.put("layout/activity_songs_chart_0", R.layout.activity_songs_chart);
      sKeys.put("layout/activity_users_now_listening_to_song_0", R.layout.activity_users_now_listening_to_song);
      sKeys.put("layout/chat_list_item_0", R.layout.chat_list_item);
      sKeys.put("layout/email_transfer_eligibility_fragment_0", R.layout.email_transfer_eligibility_fragment);
      sKeys.put("layout/email_transfer_email_verification_fragment_0", R.layout.email_transfer_email_verification_fragment);
      sKeys.put("layout/email_transfer_phone_verification_fragment_0", R.layout.email_transfer_phone_verification_fragment);
      sKeys.put("layout/fragment_artist_chat_0", R.layout.fragment_artist_chat);
      sKeys.put("layout/fragment_artist_info_0", R.layout.fragment_artist_info);
      sKeys.put("layout/fragment_dating_setting_0", R.layout.fragment_dating_setting);
      sKeys.put("layout/fragment_dialog_promotion_0", R.layout.fragment_dialog_promotion);
      sKeys.put("layout/fragment_dialog_subscription_confirm_0", R.layout.fragment_dialog_subscription_confirm);
      sKeys.put("layout/fragment_downloaded_songs_0", R.layout.fragment_downloaded_songs);
      sKeys.put("layout/fragment_favorite_songs_0", R.layout.fragment_favorite_songs);
      sKeys.put("layout/fragment_feature_0", R.layout.fragment_feature);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_intro_container_0", R.layout.fragment_intro_container);
      sKeys.put("layout/fragment_intro_page_0", R.layout.fragment_intro_page);
      sKeys.put("layout/fragment_matches_0", R.layout.fragment_matches);
      sKeys.put("layout/fragment_most_listened_songs_0", R.layout.fragment_most_listened_songs);
      sKeys.put("layout/fragment_my_music_0", R.layout.fragment_my_music);
      sKeys.put("layout/fragment_navigation_0", R.layout.fragment_navigation);
      sKeys.put("layout/fragment_navigation_drawer_0", R.layout.fragment_navigation_drawer);
      sKeys.put("layout/fragment_now_chart_0", R.layout.fragment_now_chart);
      sKeys.put("layout/fragment_other_profile_0", R.layout.fragment_other_profile);
      sKeys.put("layout/fragment_owner_profile_0", R.layout.fragment_owner_profile);
      sKeys.put("layout/fragment_premium_0", R.layout.fragment_premium);
      sKeys.put("layout/fragment_private_chat_list_0", R.layout.fragment_private_chat_list);
      sKeys.put("layout/fragment_song_stats_dialog_0", R.layout.fragment_song_stats_dialog);
      sKeys.put("layout/fragment_songs_chart_0", R.layout.fragment_songs_chart);
      sKeys.put("layout/fragment_sorted_songs_0", R.layout.fragment_sorted_songs);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      // The tag, the R.layout field and the local constant all use the spelling suscription.
      // Changing one without the others breaks getLayoutId or the tag check in
      // bindLayoutsFirstGroup.
      sKeys.put("layout/fragment_suscription_0", R.layout.fragment_suscription);
      sKeys.put("layout/fragment_user_top_listened_songs_0", R.layout.fragment_user_top_listened_songs);
      sKeys.put("layout/fragment_users_now_listening_to_song_0", R.layout.fragment_users_now_listening_to_song);
      sKeys.put("layout/item_downloaded_song_0", R.layout.item_downloaded_song);
      sKeys.put("layout/item_empty_downloaded_0", R.layout.item_empty_downloaded);
      sKeys.put("layout/item_empty_home_0", R.layout.item_empty_home);
      sKeys.put("layout/item_list_error_0", R.layout.item_list_error);
      sKeys.put("layout/item_page_loading_0", R.layout.item_page_loading);
      sKeys.put("layout/item_user_0", R.layout.item_user);
      sKeys.put("layout/item_user_image_0", R.layout.item_user_image);
      sKeys.put("layout/linear_item_layout_0", R.layout.linear_item_layout);
      sKeys.put("layout/loading_item_0", R.layout.loading_item);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/music_permission_fragment_0", R.layout.music_permission_fragment);
      sKeys.put("layout/now_playing_item_layout_0", R.layout.now_playing_item_layout);
      sKeys.put("layout/song_info_item_0", R.layout.song_info_item);
      // Last of the 61 entries, the same count as INTERNAL_LAYOUT_ID_LOOKUP. The two tables must
      // list the same layouts, so every layout that can be bound by resource id can also be found
      // by tag.
      sKeys.put("layout/top_songs_item_0", R.layout.top_songs_item);
    }
  }
}
