/*
 * Request options subclass whose wrappers re-type Glide's option setters to return
 * AppRequestOptions, so chains keep the app type. Several wrappers have names that differ from the
 * setter they call. The last two hand the options to ImageOptions for the preset and gender
 * placeholder bundles. The casts hold because each superclass setter returns these options or a
 * clone of them of the same class.
 */
package com.talvino.musera.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.talvino.musera.enums.Gender;

public final class AppRequestOptions extends RequestOptions implements Cloneable {

    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * Forwards to useAnimationPool, so the flag only sets that pool option.
     */
    public AppRequestOptions useAnimation(boolean useAnimation) {
        return (AppRequestOptions) super.useAnimationPool(useAnimation);
    }

    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    public AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    public AppRequestOptions placeholder(int drawableRes) {
        return (AppRequestOptions) super.placeholder(drawableRes);
    }

    public AppRequestOptions error(int errorId) {
        return (AppRequestOptions) super.error(errorId);
    }

    public AppRequestOptions timeout(int timeoutMs) {
        return (AppRequestOptions) super.timeout(timeoutMs);
    }

    public AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    /**
     * Despite the names, the key is set as the request signature, which Glide mixes into its cache
     * keys; no transformation is added.
     */
    public AppRequestOptions transformation(Key transformation) {
        return (AppRequestOptions) super.signature(transformation);
    }

    /**
     * Calls super.clone() directly, which is why clone() below can delegate here without
     * recursing.
     */
    public final AppRequestOptions copyOptions() {
        return (AppRequestOptions) super.clone();
    }

    public <T> AppRequestOptions setOption(Option<T> option, T value) {
        return (AppRequestOptions) super.set(option, value);
    }

    /**
     * Forwards to decode, which sets the resource class used for decoding.
     */
    public AppRequestOptions resourceClass(Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    public AppRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    /**
     * Like copyFitCenter, copyCenterInside, copyCircleCrop and copyNoTransform, this returns
     * whatever the matching Glide method returns; the name adds no copy step of its own.
     */
    public AppRequestOptions copyCenterCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    public AppRequestOptions copyFitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    public AppRequestOptions copyCenterInside() {
        return (AppRequestOptions) super.centerInside();
    }

    public AppRequestOptions bitmapTransformation(Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    public AppRequestOptions apply(BaseRequestOptions<?> requestOptions) {
        return (AppRequestOptions) super.apply(requestOptions);
    }

    public AppRequestOptions copyCircleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    public AppRequestOptions copyNoTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    @Override
    public AppRequestOptions clone() {
        return copyOptions();
    }

    /**
     * Applies preset bundles from ImageOptions to this instance; see applyPresetOptions for the
     * ids 846 and 847 and the default.
     */
    public AppRequestOptions applyPlaceholder(int placeholder) {
        return (AppRequestOptions) ImageOptions.applyPresetOptions(this, placeholder);
    }

    public AppRequestOptions applyGenderPlaceholder(Gender gender) {
        return (AppRequestOptions) ImageOptions.applyGenderOptions(this, gender);
    }
}
