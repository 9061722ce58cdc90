// A stand-in for MultiSlider (io.apptik.widget), which is not served beside AndroidX (1.2 needs the old support library):
// a horizontal slider over [min, max] with as many thumbs as callers ask for through getThumb(index), each dragged by touch.
package io.apptik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MultiSlider extends View {

    public interface OnThumbValueChangeListener {
        void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value);
    }

    public class Thumb {
        private int value;

        public Thumb setValue(int value) {
            this.value = Math.max(min, Math.min(max, value));
            int index = thumbs.indexOf(this);
            if (listener != null) {
                listener.onValueChanged(MultiSlider.this, this, index, this.value);
            }
            invalidate();
            return this;
        }

        public int getValue() {
            return value;
        }

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }
    }

    private final List<Thumb> thumbs = new ArrayList<>();
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int min = 0;
    private int max = 100;
    private OnThumbValueChangeListener listener;
    private Thumb dragged;

    public MultiSlider(Context context) {
        this(context, null);
    }

    public MultiSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 8 * density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * density);
        rangePaint.setColor(Color.rgb(0xE9, 0x1E, 0x63));
        rangePaint.setStrokeWidth(4 * density);
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
        for (Thumb thumb : thumbs) {
            thumb.value = Math.max(min, thumb.value);
        }
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        for (Thumb thumb : thumbs) {
            thumb.value = Math.min(max, thumb.value);
        }
        invalidate();
    }

    public Thumb getThumb(int index) {
        while (thumbs.size() <= index) {
            Thumb thumb = new Thumb();
            thumb.value = thumbs.isEmpty() ? min : max;
            thumbs.add(thumb);
        }
        return thumbs.get(index);
    }

    public void setOnThumbValueChangeListener(OnThumbValueChangeListener listener) {
        this.listener = listener;
    }

    private float xOf(int value) {
        float span = getWidth() - 2 * radius;
        return radius + (max == min ? 0 : span * (value - min) / (max - min));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(radius, y, getWidth() - radius, y, trackPaint);
        if (thumbs.isEmpty()) {
            return;
        }
        int first = thumbs.size() == 1 ? min : thumbs.get(0).value;
        canvas.drawLine(xOf(first), y, xOf(thumbs.get(thumbs.size() - 1).value), y, rangePaint);
        for (Thumb thumb : thumbs) {
            canvas.drawCircle(xOf(thumb.value), y, radius, rangePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (thumbs.isEmpty() || !isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragged = null;
            for (Thumb thumb : thumbs) {
                if (dragged == null || Math.abs(xOf(thumb.value) - event.getX()) < Math.abs(xOf(dragged.value) - event.getX())) {
                    dragged = thumb;
                }
            }
        }
        if (dragged != null) {
            float span = getWidth() - 2 * radius;
            int value = min + Math.round((event.getX() - radius) / span * (max - min));
            int index = thumbs.indexOf(dragged);
            int low = index > 0 ? thumbs.get(index - 1).value : min;
            int high = index < thumbs.size() - 1 ? thumbs.get(index + 1).value : max;
            int clamped = Math.max(low, Math.min(high, value));
            if (clamped != dragged.value) {
                dragged.setValue(clamped);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            dragged = null;
        }
        return true;
    }
}
