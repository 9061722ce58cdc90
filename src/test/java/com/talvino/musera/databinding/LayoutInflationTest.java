package com.talvino.musera.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvino.musera.MuseraDataBinderMapper;
import com.talvino.musera.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout of the data-binding mapper inflates into the binding class the mapper names, with every bound view found. */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    private static final Object[][] LAYOUTS = {
            {"activity_artist_group_chat", ArtistChatBinding.class},
            {"activity_artist_info", ArtistProfileBinding2.class},
            {"activity_chat", ChatBinding.class},
            {"activity_dating_setting", DatingFilterBinding.class},
            {"activity_edit_profile", RegisterProfileBinding.class},
            {"activity_other_profile", OtherUserProfileBinding2.class},
            {"activity_owner_profile", DatingSettingBinding.class},
            {"activity_profile_optional", EditProfilePhotoBinding.class},
            {"activity_recognize", RecognizeBinding.class},
            {"activity_required_profile", GenderBinding.class},
            {"activity_search_tab", SearchBinding.class},
            {"activity_show_image", UserPhotoBinding.class},
            {"activity_song_detail", PlayerBinding.class},
            {"activity_songs_chart", TabPagerBindingImpl.class},
            {"activity_users_now_listening_to_song", SongListBindingImpl.class},
            {"chat_list_item", UserItemBindingImpl.class},
            {"email_transfer_eligibility_fragment", LoginBindingImpl.class},
            {"email_transfer_email_verification_fragment", VerificationBindingImpl.class},
            {"email_transfer_phone_verification_fragment", PhoneVerificationBinding.class},
            {"fragment_artist_chat", ArtistsTabsBinding.class},
            {"fragment_artist_info", ArtistProfileBinding.class},
            {"fragment_dating_setting", FilterSettingsBinding.class},
            {"fragment_dialog_promotion", SubscribeBinding.class},
            {"fragment_dialog_subscription_confirm", OkDialogBinding.class},
            {"fragment_downloaded_songs", DownloadedSongsBinding.class},
            {"fragment_favorite_songs", FavoriteSongsBinding.class},
            {"fragment_feature", FeatureCardBinding.class},
            {"fragment_home", HomeErrorBinding.class},
            {"fragment_intro_container", OnboardingPagerBinding.class},
            {"fragment_intro_page", FeatureItemBinding.class},
            {"fragment_matches", MusicMatchesFragmentBinding.class},
            {"fragment_most_listened_songs", MostListenedFragmentBinding.class},
            {"fragment_my_music", TabbedMusicFragmentBinding.class},
            {"fragment_navigation", MainActivityContentBinding.class},
            {"fragment_navigation_drawer", NavigationDrawerBinding.class},
            {"fragment_now_chart", NowPlayingListFragmentBinding.class},
            {"fragment_other_profile", OtherUserProfileBinding.class},
            {"fragment_owner_profile", DatingProfileBinding.class},
            {"fragment_premium", AboutAppBinding.class},
            {"fragment_private_chat_list", UsersListBinding.class},
            {"fragment_song_stats_dialog", RankStatsBinding.class},
            {"fragment_songs_chart", MainTabsBinding.class},
            {"fragment_sorted_songs", SortedSongsBinding.class},
            {"fragment_splash", SplashBinding.class},
            {"fragment_suscription", VerificationCodeBinding.class},
            {"fragment_user_top_listened_songs", TopSongsBinding.class},
            {"fragment_users_now_listening_to_song", SongDetailBinding.class},
            {"item_downloaded_song", SongPageItemBinding.class},
            {"item_empty_downloaded", EmptyMessageBinding.class},
            {"item_empty_home", RefreshButtonBinding.class},
            {"item_list_error", ErrorViewBinding.class},
            {"item_page_loading", FrameContainerBinding.class},
            {"item_user", UserItemBinding2.class},
            {"item_user_image", UserImageBinding.class},
            {"linear_item_layout", SongCardBinding.class},
            {"loading_item", ProgressLoadingBinding.class},
            {"login_fragment", PhoneVerificationBinding2.class},
            {"music_permission_fragment", MusicAccessBinding.class},
            {"now_playing_item_layout", SongItemBinding.class},
            {"song_info_item", SongPageBinding.class},
            {"top_songs_item", SongDetailsBinding.class},
    };

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // a <fragment> tag needs the FragmentActivity that hosts it: an empty frame stands in for it here
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context viewContext, AttributeSet attrs) {
                return onCreateView(name, viewContext, attrs);
            }

            @Override
            public View onCreateView(String name, Context viewContext, AttributeSet attrs) {
                return "fragment".equals(name) ? new FrameLayout(viewContext, attrs) : null;
            }
        });
        MuseraDataBinderMapper mapper = new MuseraDataBinderMapper();
        assertEquals("_all", DataBindingUtil.convertBrIdToString(0));
        for (Object[] row : LAYOUTS) {
            String name = (String) row[0];
            int layoutId = mapper.getLayoutId("layout/" + name + "_0");
            assertNotEquals(name, 0, layoutId);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
            assertNotNull(name, binding);
            assertEquals(name, row[1], binding.getClass());
            binding.executePendingBindings();
            assertNotNull(name, binding.getRoot());
            for (Field field : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
