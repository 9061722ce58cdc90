package com.talvino.musera.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.lzyzsd.circleprogress.DonutProgress;

public class CustomDonutProgress extends DonutProgress {

    public CustomDonutProgress(Context context) {
        super(context);
    }

    public CustomDonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }
}
