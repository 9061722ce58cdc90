/*
 * Request manager that makes Glide hand out AppRequestBuilder instances and keeps its stored
 * default options as AppRequestOptions. Overriding as() is what lets the casts in asBitmap() and
 * asDrawable() hold, since the superclass builds both through as().
 */
package com.talvino.musera.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceType) {
        return asType(resourceType);
    }

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public <ResourceType> AppRequestBuilder<ResourceType> asType(Class<ResourceType> resourceType) {
        return new AppRequestBuilder<>(glide, this, resourceType, context);
    }



    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * Wraps plain RequestOptions by applying them onto a fresh AppRequestOptions, so the stored
     * defaults stay the app subclass; options already of that type pass through unchanged.
     */
    @Override
    protected void setRequestOptions(RequestOptions options) {
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(options));
        }
    }
}
