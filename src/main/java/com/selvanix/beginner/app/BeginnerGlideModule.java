package com.selvanix.beginner.app;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Makes Glide generate the app's GlideApp and GlideRequests.
 */
@GlideModule
public final class BeginnerGlideModule extends AppGlideModule {
}
