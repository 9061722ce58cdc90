package com.talvino.musera.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.c.h;
import com.bumptech.glide.c.m;
import com.bumptech.glide.e_2;
import com.bumptech.glide.k;
import com.bumptech.glide.l;

public class AppRequestManager extends com.bumptech.glide.l {

    @Override
    public k a(Class resourceType) {
        return asType(resourceType);
    }

    @Override
    public k f() {
        return asBitmap();
    }

    public AppRequestManager(e_2 glide, h lifecycle, m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public <ResourceType> AppRequestBuilder<ResourceType> asType(Class<ResourceType> resourceType) {
        return new AppRequestBuilder<>(a, this, resourceType, b);
    }



    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.f();
    }

    @Override
    protected void a(com.bumptech.glide.f.e options) {
        if (options instanceof AppRequestOptions) {
            super.a(options);
        } else {
            super.a(new AppRequestOptions().apply(options));
        }
    }
}
