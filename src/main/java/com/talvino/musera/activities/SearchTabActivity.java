/*
 * Search screen that runs a debounced global search over songs and artists. Each text change of
 * two or more characters clears old results and schedules searchRunnable one second later.
 * Clearing removes any pending runnable, so only the last keystroke's search fires. The runnable
 * enqueues a Retrofit call and stores it in searchCall. Responses for any other call are ignored,
 * and accepted results go into the songs and artists lists. Those lists are pushed to the song and
 * artist tab fragments taken from SearchPagerAdapter or from onAttachFragment.
 */
package com.talvino.musera.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.talvino.musera.R;
import com.talvino.musera.adapters.SearchPagerAdapter;
import com.talvino.musera.api.ErrorHandlingCallback;
import com.talvino.musera.api.RetrofitProvider;
import com.talvino.musera.api.endpoints.SearchApi;
import com.talvino.musera.api.jsonModels.response.Error;
import com.talvino.musera.api.jsonModels.response.GenericObjectModel;
import com.talvino.musera.api.jsonModels.response.GlobalSearchResultModel;
import com.talvino.musera.databinding.BaseTabsBinding;
import com.talvino.musera.fragments.ArtistSearchFragment;
import com.talvino.musera.fragments.SongSearchFragment;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class SearchTabActivity extends AppCompatActivity implements View.OnClickListener {


    private BaseTabsBinding binding;
    private SearchApi searchService;
    private ArtistSearchFragment searchArtistFragment;
    private SongSearchFragment searchSongFragment;

    private List<GenericObjectModel> songs;
    private List<GenericObjectModel> artists;

    /**
     * Static, so it is shared by all instances and outlives this activity.
     */
    public static String lastQuery;


    private final Handler handler = new Handler();
    private String query;
    /**
     * The latest enqueued call. The callbacks compare against it to drop stale responses.
     * clearResults sets it to null, so even a call already in flight is then ignored.
     */
    private Call<GlobalSearchResultModel> searchCall;

    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // query is read when the runnable fires, so the text from the most recent startSearch
            // is sent.
            searchCall = searchService.search(query);
            searchCall.enqueue(new ErrorHandlingCallback<GlobalSearchResultModel>(SearchTabActivity.this) {
                @Override
                public void onSuccess(Call<GlobalSearchResultModel> call, Response<GlobalSearchResultModel> response) {
                    // For example, if "ab" is enqueued and the user then types "abc", the "ab"
                    // response arrives with a call that no longer equals searchCall and is
                    // discarded.
                    if (call != searchCall) {
                        return;
                    }
                    binding.tabLayout.setVisibility(View.VISIBLE);
                    handleResults(response.body());
                }

                @Override
                public void onError(Call<GlobalSearchResultModel> call, Error error) {
                    if (call != searchCall) {
                        return;
                    }
                    searchArtistFragment.showError(error);
                    searchSongFragment.showError(error);
                }
            });
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
            // Text starting with a newline or a space is ignored entirely, neither clearing nor
            // searching.
            if (charSequence.toString().startsWith("\n") || charSequence.toString().startsWith(" ")) {
                return;
            }

            if (charSequence.length() == 0) {
                clearResults();
                binding.btnRight.setVisibility(View.GONE);
                binding.tabLayout.setVisibility(View.GONE);
            } else {
                binding.btnRight.setVisibility(View.VISIBLE);
            }

            // A single character only shows the clear button. Searching starts at two characters.
            if (charSequence.length() > 1) {
                search(charSequence.toString());
                lastQuery = charSequence.toString();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void onAttachFragment(Fragment fragment) {
        if (fragment instanceof SongSearchFragment) {
            searchSongFragment = (SongSearchFragment) fragment;
        } else if (fragment instanceof ArtistSearchFragment) {
            searchArtistFragment = (ArtistSearchFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_tab);

        SearchPagerAdapter adapter = new SearchPagerAdapter(this, getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

        binding.edtSearch.addTextChangedListener(textWatcher);
        binding.btnLeft.setOnClickListener(this);
        binding.btnRight.setOnClickListener(this);

        searchService = RetrofitProvider.create(SearchApi.class);

        searchArtistFragment = adapter.getArtistsFragment();
        searchSongFragment = adapter.getSongsFragment();

        songs = new ArrayList<>();
        artists = new ArrayList<>();
    }

    public void search(String query) {
        if (query.length() > 1) {
            startSearch(query);
        }
    }

    @Override
    public void onClick(View view) {
        // The case ids must match the views bound as btnLeft and btnRight. Clearing the text
        // triggers onTextChanged with empty text, which clears results and hides the tabs.
        switch (view.getId()) {
            case R.id.btn_img_back:
                onBackPressed();
                return;
            case R.id.btn_img_clear:
                binding.edtSearch.setText("");
                return;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hides the keyboard that onCreate showed with toggleSoftInput.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), 0);
    }

    private void handleResults(GlobalSearchResultModel response) {
        boolean songsEmpty = response.getSongs().isEmpty();
        boolean artistsEmpty = response.getArtists().isEmpty();

        // Each non-empty list is appended and an empty one is skipped. When both are empty,
        // nothing is added, but the fragments are still refreshed.
        if (!songsEmpty && artistsEmpty) {
            songs.addAll(response.getSongs());
        } else if (songsEmpty && !artistsEmpty) {
            artists.addAll(response.getArtists());
        } else if (!songsEmpty && !artistsEmpty) {
            songs.addAll(response.getSongs());
            artists.addAll(response.getArtists());
        }

        // Pushing to the fragments is posted to the UI thread, since it touches their views.
        runOnUiThread(this::updateFragments);
    }

    private void updateFragments() {
        searchArtistFragment.showArtists(artists);
        searchSongFragment.showSongs(songs);
    }

    private void clearResults() {
        songs.clear();
        artists.clear();

        // When a fragment reference is missing, the null is reported to Crashlytics instead of
        // showing loading.
        if (searchArtistFragment != null && searchSongFragment != null) {
            searchArtistFragment.showLoading();
            searchSongFragment.showLoading();
        } else {
            if (searchSongFragment == null) {
                Crashlytics.logException(new Exception("searchSongFragement is null"));
            }
            if (searchArtistFragment == null) {
                Crashlytics.logException(new Exception("searchArtistFragment is null"));
            }
        }

        // Cancels a search that was scheduled but has not yet started.
        handler.removeCallbacks(searchRunnable);
        searchCall = null;
    }

    private void startSearch(String query) {
        clearResults();
        this.query = query;
        if (query.length() > 1) {
            // These calls undo the loading state that clearResults just set, during the one-second
            // wait.
            searchSongFragment.hideLoading();
            searchArtistFragment.hideLoading();
            handler.postDelayed(searchRunnable, 1000);
        }
    }
}
