// Stand-in for WaveLoading's WaveDrawable (com.race604.drawable.wave.WaveDrawable, kept under its ProGuard name com.c.a.a.a),
// which is not served. Draws a picture faintly and fills it with the full picture up to a wavy water line that rises
// while loading.
package com.c.a.a;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class a extends Drawable implements ValueAnimator.AnimatorUpdateListener {
    private static final int MAX_LEVEL = 10000;
    private final Drawable drawable;
    private final Path wave = new Path();
    private final ValueAnimator animator = ValueAnimator.ofInt(0, MAX_LEVEL);
    private int speed = 1;
    private int shift;

    public a(Context context, int drawableRes) {
        drawable = context.getResources().getDrawable(drawableRes, context.getTheme());
        animator.setDuration(2500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(this);
        setLevel(MAX_LEVEL);
    }

    /** Loading: the water line rises again and again; otherwise the whole picture shows. */
    public void a(boolean indeterminate) {
        if (indeterminate) {
            animator.start();
        } else {
            animator.cancel();
            setLevel(MAX_LEVEL);
        }
    }

    /** How many pixels the wave moves sideways per animation frame. */
    public void a(int speed) {
        this.speed = speed;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        shift += speed;
        setLevel((Integer) animation.getAnimatedValue());
        invalidateSelf();
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        drawable.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        drawable.setAlpha(70);
        drawable.draw(canvas);

        float waterLine = bounds.bottom - bounds.height() * getLevel() / (float) MAX_LEVEL;
        float amplitude = bounds.height() / 20f;
        float waveLength = Math.max(bounds.width() / 2f, 1f);
        wave.reset();
        wave.moveTo(bounds.left, bounds.bottom);
        for (int x = bounds.left; x <= bounds.right; x += 4) {
            wave.lineTo(x, waterLine + amplitude * (float) Math.sin(2 * Math.PI * (x + shift) / waveLength));
        }
        wave.lineTo(bounds.right, bounds.bottom);
        wave.close();

        canvas.save();
        canvas.clipPath(wave);
        drawable.setAlpha(255);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
