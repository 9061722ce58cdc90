package com.talvino.musera.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.a.a.b_2;
import com.a.a.c_2;
import com.talvino.musera.R;
import com.talvino.musera.api.ErrorHandlingCallback;
import com.talvino.musera.api.ErrorMapper;
import com.talvino.musera.api.RetrofitProvider;
import com.talvino.musera.api.endpoints.HintsApi;
import com.talvino.musera.api.jsonModels.response.Error;
import com.talvino.musera.api.jsonModels.response.HintSeenResult;

import io.b.g_2;
import io.b.h_2;

import java.util.ArrayList;
import java.util.List;

public class HintPresenter {

    private Activity activity;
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
    public void showHints(b_2... tapTargets) {
        HintsApi hintsApi = RetrofitProvider.create(HintsApi.class);
        g_2 chain = g_2.a(Boolean.valueOf(settings.hasUserHint(tapTargets[0].a())));
        g_2 observable =
                chain
                        .a((io.b.d.g<Boolean>) HintPresenter::isNotSeen)
                        .a((io.b.d.e<Boolean, h_2>) shouldShow -> requestFirstHint(hintsApi, tapTargets, shouldShow));
        for (int i = 1; i < tapTargets.length; i++) {
            int index = i;
            observable = observable.b((io.b.d.g<HintSeenResult>) result -> shouldShowNext(tapTargets, index, result))
                    .a((io.b.d.e<HintSeenResult, h_2>) result -> requestHintAt(hintsApi, tapTargets, index, result));
        }
        observable
                .b(io.b.h.a_2.a())
                .a(io.b.a.b.a_2.a())
                .c(new io.b.i() {

                    @Override
                    public void l_() {

                    }

                    @Override
                    public void a_(Object hintSeenResult) {
                        handleResult((HintSeenResult) hintSeenResult);
                    }

                    @Override
                    public void a(Throwable e) {
                        if (errorListener != null) {
                            errorListener.accept(ErrorMapper.toError(e));
                        }
                    }

                    @Override
                    public void a(io.b.b.b_2 d) {

                    }

                    public void handleResult(HintSeenResult hintSeenResult) {
                        if (hintSeenResult.isSeen()) {
                            settings.addUserHint(tapTargets[tapTargets.length - 1].a());
                        }
                        List<b_2> tapTargetList = new ArrayList<>();
                        for (b_2 tapTarget : tapTargets) {
                            if (!settings.hasUserHint(tapTarget.a())) {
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

    private static h_2 requestFirstHint(HintsApi hintsApi, b_2[] tapTargets, Boolean shouldShow) {
        return hintsApi.getHintSeenStatus(tapTargets[0].a());
    }

    private boolean shouldShowNext(b_2[] tapTargets, int index, HintSeenResult finalResult) {
        if (finalResult.isSeen()) {
            settings.addUserHint(tapTargets[index - 1].a());
        }
        return !settings.hasUserHint(tapTargets[index].a());
    }

    private static h_2 requestHintAt(HintsApi hintsApi, b_2[] tapTargets, int index, HintSeenResult result) {
        return hintsApi.getHintSeenStatus(tapTargets[index].a());
    }

    public b_2 createTapTarget(View view, int targetRadius, String title, String description, boolean dimBackground) {
        float i = activity.getResources().getDisplayMetrics().density;
        b_2 tapTarget = b_2.a(view, title, description)
                .g(targetRadius)
                .a(R.color.colorPrimary)
                .b(R.color.white)
                .d((int) (activity.getResources().getDimension(R.dimen.xlarge_text) / i))
                .e((int) (activity.getResources().getDimension(R.dimen.large_text) / i))
                .c(R.color.white)
                .f(R.color.black)
                .b(true)
                .c(true)
                .d(true)
                .a(dimBackground);
        return tapTarget;
    }

    private void showSequence(List<b_2> tapTargets) {
        c_2 sequence = new c_2(activity)
                .a(true)
                .b(true)
                .a(tapTargets)
                .a(new c_2.a_2() {
                    @Override
                    public void a(b_2 lastTarget, boolean success) {
                        markHintSeen(lastTarget.a());
                    }

                    @Override
                    public void a(b_2 lastTarget) {

                    }

                    @Override
                    public void a() {

                    }
                });
        sequence.a();
    }

    private void markHintSeen(int hintId) {
        AppPreferences settings = AppPreferences.getInstance();
        HintsApi hintsApi = RetrofitProvider.create(HintsApi.class);
        hintsApi.markHintSeen(hintId).a(new ErrorHandlingCallback<Void>() {

            @Override
            public void onSuccess(d.b_2<Void> call, d.m<Void> response) {
                settings.addUserHint(hintId);
            }

            @Override
            public void onError(d.b_2<Void> call, Error error) {

            }
        });
    }
}
