package com.talvino.musera.glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.e_2;
import com.bumptech.glide.k;
import com.bumptech.glide.l;
import com.talvino.musera.enums.Gender;

public class AppRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {

    @Override
    public k a(Uri url) {
        return load(url);
    }

    @Override
    public k a(com.bumptech.glide.f.e requestOptions) {
        return apply(requestOptions);
    }

    @Override
    public k a(Integer resourceId) {
        return load(resourceId);
    }

    @Override
    public k a(Object model) {
        return load(model);
    }

    @Override
    public k a(String string) {
        return load(string);
    }

    @Override
    public k b() {
        return copy();
    }

    @Override
    public Object clone() {
        return copy();
    }

    AppRequestBuilder(e_2 glide, l requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public AppRequestBuilder<TranscodeType> placeholder(int placeholder) {
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) a()).applyPlaceholder(placeholder);
        } else {
            b = new AppRequestOptions().apply(b).applyPlaceholder(placeholder);            
        }
        
        return this;
    }

    public AppRequestBuilder<TranscodeType> genderPlaceholder(Gender gender) {
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) a()).applyGenderPlaceholder(gender);
        } else {
            b = new AppRequestOptions().apply(b).applyGenderPlaceholder(gender);
        }
        
        return this;
    }
    
    public AppRequestBuilder<TranscodeType> apply(com.bumptech.glide.f.e requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    public AppRequestBuilder<TranscodeType> load(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.a(model);
    }

    public AppRequestBuilder<TranscodeType> load(String string) {
        return (AppRequestBuilder<TranscodeType>) super.a(string);
    }

    public AppRequestBuilder<TranscodeType> load(Uri url) {
        return (AppRequestBuilder<TranscodeType>) super.a(url);
    }

    public AppRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.a(resourceId);
    }

    public AppRequestBuilder<TranscodeType> copy() {
        return (AppRequestBuilder<TranscodeType>) super.b();
    }
}
