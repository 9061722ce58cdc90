/*
 * Shows a sequence of TapTargetView hints, skipping any the user has already seen according to
 * local preferences and the hints API. showHints builds one RxJava chain that checks each target
 * in order on the io scheduler, then on the main thread shows the remaining ones. Each step of the
 * shown sequence reports the hint as seen to the server, and the local record is added once that
 * call succeeds. A TapTarget's id is the key in both stores.
 */
package com.talvino.musera.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.talvino.musera.R;
import com.talvino.musera.api.ErrorHandlingCallback;
import com.talvino.musera.api.ErrorMapper;
import com.talvino.musera.api.RetrofitProvider;
import com.talvino.musera.api.endpoints.HintsApi;
import com.talvino.musera.api.jsonModels.response.Error;
import com.talvino.musera.api.jsonModels.response.HintSeenResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class HintPresenter {

    private Activity activity;
    /**
     * Optional; receives mapped errors from the hint chain, which are dropped when it is unset.
     */
    private ResultConsumer<Error> errorListener;
    private AppPreferences settings;

    public HintPresenter(Activity activity) {
        this.activity = activity;
        settings = AppPreferences.getInstance();
    }

    public void setErrorListener(ResultConsumer<Error> errorListener) {
        this.errorListener = errorListener;
    }

    @SuppressLint("CheckResult")
    public void showHints(TapTarget... tapTargets) {
        HintsApi hintsApi = RetrofitProvider.create(HintsApi.class);
        // At least one target is required. If the first target is already recorded locally, the
        // filter drops the value and nothing is requested or shown.
        Observable chain = Observable.just(Boolean.valueOf(settings.hasUserHint(tapTargets[0].id())));
        Observable observable =
                chain
                        .filter((Predicate<Boolean>) HintPresenter::isNotSeen)
                        .flatMap((Function<Boolean, ObservableSource>) shouldShow -> requestFirstHint(hintsApi, tapTargets, shouldShow));
        // Each stage records the previous target locally when the server reported it seen, then
        // continues only if the current target is unrecorded; a false takeWhile completes the
        // chain without emitting, so nothing is shown. With A, B, C unrecorded and the server
        // saying A seen, B not, C seen, A and C get recorded and only B is shown.
        for (int i = 1; i < tapTargets.length; i++) {
            // Copied into an effectively final local so the lambdas can capture it.
            int index = i;
            observable = observable.takeWhile((Predicate<HintSeenResult>) result -> shouldShowNext(tapTargets, index, result))
                    .flatMap((Function<HintSeenResult, ObservableSource>) result -> requestHintAt(hintsApi, tapTargets, index, result));
        }
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Object hintSeenResult) {
                        handleResult((HintSeenResult) hintSeenResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (errorListener != null) {
                            errorListener.accept(ErrorMapper.toError(e));
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    public void handleResult(HintSeenResult hintSeenResult) {
                        // Only the last target's result reaches here; earlier results were
                        // recorded in shouldShowNext.
                        if (hintSeenResult.isSeen()) {
                            settings.addUserHint(tapTargets[tapTargets.length - 1].id());
                        }
                        // The whole array is filtered again, so targets recorded anywhere in the
                        // chain are left out.
                        List<TapTarget> tapTargetList = new ArrayList<>();
                        for (TapTarget tapTarget : tapTargets) {
                            if (!settings.hasUserHint(tapTarget.id())) {
                                tapTargetList.add(tapTarget);
                            }
                        }
                        showSequence(tapTargetList);
                    }
                });
    }

    private static boolean isNotSeen(Boolean isSeen) {
        return !isSeen;
    }

    private static ObservableSource requestFirstHint(HintsApi hintsApi, TapTarget[] tapTargets, Boolean shouldShow) {
        return hintsApi.getHintSeenStatus(tapTargets[0].id());
    }

    private boolean shouldShowNext(TapTarget[] tapTargets, int index, HintSeenResult finalResult) {
        if (finalResult.isSeen()) {
            settings.addUserHint(tapTargets[index - 1].id());
        }
        return !settings.hasUserHint(tapTargets[index].id());
    }

    private static ObservableSource requestHintAt(HintsApi hintsApi, TapTarget[] tapTargets, int index, HintSeenResult result) {
        return hintsApi.getHintSeenStatus(tapTargets[index].id());
    }

    public TapTarget createTapTarget(View view, int targetRadius, String title, String description, boolean dimBackground) {
        float i = activity.getResources().getDisplayMetrics().density;
        // The targetRadius argument becomes the target's id, the key for seen records. Dimensions
        // come back in pixels and are divided by density, e.g. 36 px at density 2.0 gives 18.
        TapTarget tapTarget = TapTarget.forView(view, title, description)
                .id(targetRadius)
                .outerCircleColor(R.color.colorPrimary)
                .targetCircleColor(R.color.white)
                .titleTextSize((int) (activity.getResources().getDimension(R.dimen.xlarge_text) / i))
                .descriptionTextSize((int) (activity.getResources().getDimension(R.dimen.large_text) / i))
                .textColor(R.color.white)
                .dimColor(R.color.black)
                .drawShadow(true)
                .cancelable(true)
                .tintTarget(true)
                .transparentTarget(dimBackground);
        return tapTarget;
    }

    private void showSequence(List<TapTarget> tapTargets) {
        TapTargetSequence sequence = new TapTargetSequence(activity)
                .continueOnCancel(true)
                .considerOuterCircleCanceled(true)
                .targets(tapTargets)
                .listener(new TapTargetSequence.Listener() {
                    @Override
                    public void onSequenceStep(TapTarget lastTarget, boolean success) {
                        // Runs on every step whether or not the target was tapped, so dismissed
                        // hints are also reported as seen.
                        markHintSeen(lastTarget.id());
                    }

                    @Override
                    public void onSequenceCanceled(TapTarget lastTarget) {

                    }

                    @Override
                    public void onSequenceFinish() {

                    }
                });
        sequence.start();
    }

    private void markHintSeen(int hintId) {
        AppPreferences settings = AppPreferences.getInstance();
        HintsApi hintsApi = RetrofitProvider.create(HintsApi.class);
        hintsApi.markHintSeen(hintId).enqueue(new ErrorHandlingCallback<Void>() {

            @Override
            public void onSuccess(Call<Void> call, Response<Void> response) {
                // The local record is added only after the server accepts the call; on error the
                // hint can appear again later.
                settings.addUserHint(hintId);
            }

            @Override
            public void onError(Call<Void> call, Error error) {

            }
        });
    }
}
