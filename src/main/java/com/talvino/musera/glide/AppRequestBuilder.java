/*
 * Specializes Glide's request builder so that each chained call keeps the AppRequestBuilder type.
 * It also adds two shortcuts that build an AppRequestOptions preset and apply it. The casts on
 * apply, load and copy hold because the superclass hands back this builder or a clone of it, and a
 * clone keeps the runtime class.
 */
package com.talvino.musera.glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.talvino.musera.enums.Gender;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Delegates to copy(), which calls super.clone(); calling clone() here again would recurse
     * without end.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return copy();
    }

    AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The int is a preset id for ImageOptions.applyPresetOptions, not a drawable id: 846 and 847
     * pick presets, and any other value gets the default artist image.
     */
    public AppRequestBuilder<TranscodeType> placeholder(int placeholder) {
        return apply(new AppRequestOptions().applyPlaceholder(placeholder));
    }

    public AppRequestBuilder<TranscodeType> genderPlaceholder(Gender gender) {
        return apply(new AppRequestOptions().applyGenderPlaceholder(gender));
    }
    
    public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    public AppRequestBuilder<TranscodeType> load(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    public AppRequestBuilder<TranscodeType> load(String string) {
        return (AppRequestBuilder<TranscodeType>) super.load(string);
    }

    public AppRequestBuilder<TranscodeType> load(Uri url) {
        return (AppRequestBuilder<TranscodeType>) super.load(url);
    }

    public AppRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    public AppRequestBuilder<TranscodeType> copy() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }
}
