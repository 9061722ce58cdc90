/*
 * Draws a ring of 48 rounded bars around the view center and animates each bar's length
 * independently. The constructor derives the shared geometry from barCount, and draw places every
 * bar on the circle using barScales. The animators write into barScales and then trigger a redraw.
 * Each bar pulses from 2.5 to 0.6 and back every second, forever, after its own random start
 * delay, so the bars move out of step.
 */
package com.talvino.musera.progress;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Random;

public class RotatingBarsIndicator extends BaseIndicator {

    private float barRatio = 1.5f;

    private float radius;
    private float offsetBase;
    private float angleStep;


    private float barCount = 48;
    private float scale = 1.5f;


    private float initialScale = 1f;
    private float[] barScales;

    public RotatingBarsIndicator(int color) {
        super(color);
        // With 48 bars, radius is 24, offsetBase is 51 and angleStep is 7.5 degrees; every scale
        // starts at 1, so the bars have a length before any animator runs.
        this.barScales = new float[(int) this.barCount];
        this.radius = this.barCount/2f;
        this.offsetBase = this.barCount+3f;
        this.angleStep = 360f/barCount;
        for (int i=0; i<this.barCount; i++) {
            this.barScales[i] = this.initialScale;
        }
    }
    @Override
    public void draw(Canvas canvas, Paint paint) {
        int width = getWidth() / 11;
        int height = getHeight() / 2;

        // For a width of 510, smallOffset is 10 and the circle radius is 510/2.5 - 10 = 194.
        float smallOffset = getWidth()/this.offsetBase;

        // each bar sits on a circle around the center, rotated to point outward
        for (int i=0;i <barCount;i++) {
            canvas.save();
            // Angle i*PI/24 radians equals i*7.5 degrees, which matches angleStep; since sin grows
            // downward on the canvas and rotate turns clockwise, the two stay aligned, and
            // save/restore keeps the translations from piling up.
            Point point = pointOnCircle(getWidth(), getHeight(), getWidth()/2.5f -smallOffset, (Math.PI / this.radius) *i);
            canvas.translate(point.posX, point.posY);
            canvas.rotate(i*this.angleStep);

            // The bar extends along the rotated x axis to smallOffset*scale*barScales[i]; with
            // smallOffset 10 and scale 1.5, that gives 15 at rest and 9 to 37.5 while animating.
            RectF rectF = new RectF(-smallOffset, -smallOffset/barRatio, smallOffset*scale*this.barScales[i], smallOffset/scale);
            canvas.drawRoundRect(rectF, 5, 5, paint);
            canvas.restore();
        }
    }

    final class  Point {
        public float posX;
        public float posY;

        public Point(float posX, float posY) {
            this.posX = posX;
            this.posY = posY;
        }
    }

    private Point pointOnCircle(int scaledWidth, int scaledHeight,  float radius, double alpha){
        // The center uses integer halves, so an odd width or height rounds down.
        float Xp = (float) (scaledWidth/2 + radius * Math.cos(alpha));
        float Yp = (float) (scaledHeight/2 + radius * Math.sin(alpha));
        return new Point(Xp, Yp);
    }

    public void setScale(float scaleFloat) {
        this.scale = scaleFloat;
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators2 = new ArrayList<>();
         long[] delays = new long[] {100, 200, 300, 400, 500, 600, 700, 800, 900, 1000, 1100, 1200, 1300, 1400, 1500, 1600, 1700, 1800, 1900, 2000};

        for (int i=0;i <barCount;i++){
            int j = i;

            // The loop variable i is not effectively final, so the lambda captures this copy
            // instead.
            final int index = j;
            ValueAnimator animator = ValueAnimator.ofFloat(2.5f, .6f, 2.5f);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // nextInt(1000) returns 0 to 999, so each bar waits between 500 and 1499 ms before it
            // starts.
            animator.setStartDelay(new Random().nextInt(1000) + 500);
            addUpdateListener(animator, valueAnimator -> updateBarScale(index, valueAnimator));

            animators2.add(animator);
        }
        return animators2;
    }

    private void updateBarScale(int i, ValueAnimator animator) {
        // Stores the animated value for bar i, then calls postInvalidate so that the next draw
        // uses the new length.
        barScales[i] = (float) animator.getAnimatedValue();
        postInvalidate();
    }
}
