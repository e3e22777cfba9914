/*
 * Plugs two custom loaders into Glide at startup, through the @GlideModule annotation, so that
 * RecordImageModel and CloudImageModel objects can be passed to Glide as load sources. Each
 * factory turns its model into ByteBuffer data that Glide then decodes.
 */
package com.torrelia.care.viewer.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.torrelia.care.viewer.glide.cloudImage.CloudImageLoaderFactory;
import com.torrelia.care.viewer.glide.cloudImage.CloudImageModel;
import com.torrelia.care.viewer.glide.recordImage.RecordImageLoaderFactory;
import com.torrelia.care.viewer.glide.recordImage.RecordImageModel;

import java.nio.ByteBuffer;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // append adds these loaders after any already registered for the same model and data
        // types, so earlier loaders are tried first.
        registry.append(RecordImageModel.class, ByteBuffer.class, new RecordImageLoaderFactory());
        registry.append(CloudImageModel.class, ByteBuffer.class, new CloudImageLoaderFactory());
    }
}
