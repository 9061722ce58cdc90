package com.talvino.musera.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.i;
import com.bumptech.glide.load.d.a.j;
import com.bumptech.glide.load.g;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.l;
import com.talvino.musera.enums.Gender;

public final class AppRequestOptions extends com.bumptech.glide.f.e implements Cloneable {

    @Override
    public com.bumptech.glide.f.e a() {
        return copyOptions();
    }

    @Override
    public com.bumptech.glide.f.e a(float multiplier) {
        return sizeMultiplier(multiplier);
    }

    @Override
    public com.bumptech.glide.f.e a(int drawableRes) {
        return placeholder(drawableRes);
    }

    @Override
    public com.bumptech.glide.f.e a(int width, int height) {
        return override(width, height);
    }

    @Override
    public com.bumptech.glide.f.e a(com.bumptech.glide.f.e requestOptions) {
        return apply(requestOptions);
    }

    @Override
    public com.bumptech.glide.f.e a(i priority) {
        return priority(priority);
    }

    @Override
    public com.bumptech.glide.f.e a(j strategy) {
        return downsample(strategy);
    }

    @Override
    public com.bumptech.glide.f.e a(h option, Object value) {
        return setOption(option, value);
    }

    @Override
    public com.bumptech.glide.f.e a(l transformation) {
        return bitmapTransformation(transformation);
    }

    @Override
    public com.bumptech.glide.f.e a(boolean enabled) {
        return useAnimation(enabled);
    }

    @Override
    public com.bumptech.glide.f.e b(int errorId) {
        return error(errorId);
    }

    @Override
    public com.bumptech.glide.f.e b(com.bumptech.glide.load.b.i strategy) {
        return diskCacheStrategy(strategy);
    }

    @Override
    public com.bumptech.glide.f.e b(g transformation) {
        return transformation(transformation);
    }

    @Override
    public com.bumptech.glide.f.e b(Class resourceClass) {
        return resourceClass(resourceClass);
    }

    @Override
    public com.bumptech.glide.f.e b(boolean skip) {
        return skipMemoryCache(skip);
    }

    @Override
    public com.bumptech.glide.f.e c(int timeoutMs) {
        return timeout(timeoutMs);
    }

    @Override
    public com.bumptech.glide.f.e d() {
        return copyCenterCrop();
    }

    @Override
    public com.bumptech.glide.f.e e() {
        return copyFitCenter();
    }

    @Override
    public com.bumptech.glide.f.e f() {
        return copyCenterInside();
    }

    @Override
    public com.bumptech.glide.f.e g() {
        return copyCircleCrop();
    }

    @Override
    public com.bumptech.glide.f.e h() {
        return copyNoTransform();
    }

    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.a(sizeMultiplier);
    }

    public AppRequestOptions useAnimation(boolean useAnimation) {
        return (AppRequestOptions) super.a(useAnimation);
    }

    public AppRequestOptions diskCacheStrategy(com.bumptech.glide.load.b.i diskCacheStrategy) {
        return (AppRequestOptions) super.b(diskCacheStrategy);
    }

    public AppRequestOptions priority(i priority) {
        return (AppRequestOptions) super.a(priority);
    }

    public AppRequestOptions placeholder(int drawableRes) {
        return (AppRequestOptions) super.a(drawableRes);
    }

    public AppRequestOptions error(int errorId) {
        return (AppRequestOptions) super.b(errorId);
    }

    public AppRequestOptions timeout(int timeoutMs) {
        return (AppRequestOptions) super.c(timeoutMs);
    }

    public AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestOptions) super.b(skipMemoryCache);
    }

    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.a(width, height);
    }

    public AppRequestOptions transformation(g transformation) {
        return (AppRequestOptions) super.b(transformation);
    }

    public final AppRequestOptions copyOptions() {
        return (AppRequestOptions) super.a();
    }

    public <T> AppRequestOptions setOption(h<T> option, T value) {
        return (AppRequestOptions) super.a(option, value);
    }

    public AppRequestOptions resourceClass(Class<?> resourceClass) {
        return (AppRequestOptions) super.b(resourceClass);
    }

    public AppRequestOptions downsample(j strategy) {
        return (AppRequestOptions) super.a(strategy);
    }

    public AppRequestOptions copyCenterCrop() {
        return (AppRequestOptions) super.d();
    }

    public AppRequestOptions copyFitCenter() {
        return (AppRequestOptions) super.e();
    }

    public AppRequestOptions copyCenterInside() {
        return (AppRequestOptions) super.f();
    }

    public AppRequestOptions bitmapTransformation(l<Bitmap> transformation) {
        return (AppRequestOptions) super.a(transformation);
    }

    public AppRequestOptions apply(com.bumptech.glide.f.e requestOptions) {
        return (AppRequestOptions) super.a(requestOptions);
    }

    public AppRequestOptions copyCircleCrop() {
        return (AppRequestOptions) super.g();
    }

    public AppRequestOptions copyNoTransform() {
        return (AppRequestOptions) super.h();
    }

    @Override
    public Object clone() {
        return copyOptions();
    }

    public AppRequestOptions applyPlaceholder(int placeholder) {
        return (AppRequestOptions) ImageOptions.applyPresetOptions(this, placeholder);
    }

    public AppRequestOptions applyGenderPlaceholder(Gender gender) {
        return (AppRequestOptions) ImageOptions.applyGenderOptions(this, gender);
    }
}
