/*
 * Dialog that loads and shows one song's statistics: rank, men and women percentages and, when
 * present, an age range. newInstance stores the song id in the arguments, and onCreateView reads
 * it back and starts an asynchronous request through RetrofitProvider, then returns the layout at
 * once. When the call completes, the callback either hides the progress view and fills in the
 * content or shows a Snackbar with text from ErrorMessageResolver.
 */
package com.talvino.musera.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.talvino.musera.R;
import com.talvino.musera.api.ErrorHandlingCallback;
import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.api.RetrofitProvider;
import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.api.jsonModels.response.Error;
import com.talvino.musera.api.jsonModels.response.SongStatsModel;
import com.talvino.musera.databinding.StatsBaseBinding;

import retrofit2.Call;
import retrofit2.Response;

import java.util.Locale;

public class SongStatsDialogFragment extends DialogFragment {

    /**
     * Created in onCreateView from the current context and used only by the error callback to turn
     * an Error into display text.
     */
    private ErrorMessageResolver errorFormatter;
    private StatsBaseBinding binding;

    /**
     * The id goes into the argument bundle under "songId" so it survives the fragment being
     * recreated; onCreateView reads it back under the same key.
     */
    public static SongStatsDialogFragment newInstance(int songId){
        SongStatsDialogFragment fragment = new SongStatsDialogFragment();
        Bundle args = new Bundle();
        args.putInt("songId", songId);
        fragment.setArguments(args);

        return fragment;
    }
    private boolean isActive = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_song_stats_dialog, container, false);
        // The title feature must be removed before the dialog's content is set, and the null check
        // skips this when no window is attached.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        /*
          used to show appropriate error messages
         */
        errorFormatter = new ErrorMessageResolver(getContext());

        int id = getArguments().getInt("songId");

        // The request is enqueued rather than run inline, so the view is returned before any data
        // arrives; the callback is given this fragment.
        RetrofitProvider.<SongApi>create(SongApi.class)
                .getSongStats(id)
                .enqueue(new ErrorHandlingCallback<SongStatsModel>(this) {
                    @Override
                    public void onSuccess(Call<SongStatsModel> call, Response<SongStatsModel> response) {
                        SongStatsModel songStats = response.body();

                        // As soon as a body arrives, the progress indicator gives way to the
                        // content block.
                        binding.progressLoading.setVisibility(View.GONE);
                        binding.linearContent.setVisibility(View.VISIBLE);


                        binding.rankStat.setText(String.valueOf(songStats.getRank()));

                        // Locale.US keeps a dot as the decimal separator on every device; for
                        // example a value of 42.5 becomes "42.50%".
                        String menPercentage = String.format(Locale.US ,"%.02f" ,songStats.getMenPercentage()) + "%";
                        String womenPercentage = String.format(Locale.US ,"%.02f" ,songStats.getWomenPercentage()) + "%";
                        binding.menPercentage.setText(menPercentage);
                        binding.womenPercentage.setText(womenPercentage);

                        //  show the age range only when it is available
                        if (songStats.getAgeRange() != null && !songStats.getAgeRange().isEmpty()) {
                            binding.ageRangeText.setText(songStats.getAgeRange());

                        } else {
                            // With no age range, the whole age block is hidden instead of showing
                            // an empty text.
                            binding.ageStatsLayout.setVisibility(View.GONE);
                        }

                        if (!isActive)
                            binding.progressLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Call<SongStatsModel> call,Error error) {
                        int errorCode = error.getErrorCode();
                        // Each branch, the four listed codes and the default alike, shows the same
                        // long Snackbar with the resolved message, so the text shown depends only
                        // on ErrorMessageResolver.
                        switch (errorCode) {

                            case 1301:
                                Snackbar.make(binding.rootLayout
                                        , errorFormatter.resolveMessage(error)
                                        , Snackbar.LENGTH_LONG)
                                        .show();
                                break;

                            case 1302:
                                Snackbar.make(binding.rootLayout
                                        , errorFormatter.resolveMessage(error)
                                        , Snackbar.LENGTH_LONG)
                                        .show();
                                break;

                            case 1303:
                                Snackbar.make(binding.rootLayout
                                        , errorFormatter.resolveMessage(error)
                                        , Snackbar.LENGTH_LONG)
                                        .show();
                                break;

                            case 1401:
                                Snackbar.make(binding.rootLayout
                                , errorFormatter.resolveMessage(error)
                                        , Snackbar.LENGTH_LONG)
                                        .show();
                                break;

                            default:
                                Snackbar.make(binding.rootLayout
                                , errorFormatter.resolveMessage(error)
                                        , Snackbar.LENGTH_LONG)
                                        .show();
                                break;
                        }
                    }
                });

        return binding.getRoot();
    }

}
