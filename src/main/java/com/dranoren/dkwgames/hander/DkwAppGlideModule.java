/*
 * Registers the app's Glide module for Glide's annotation processor and turns off parsing modules
 * from the manifest.
 */
package com.dranoren.dkwgames.hander;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 的应用模块：注解处理器据此生成 GlideApp 与 GlideRequest
 */
@GlideModule
public final class DkwAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
