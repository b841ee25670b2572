/*
 * Registers the app's Glide module so GlideApp gets generated, and stops Glide from reading
 * modules out of the manifest.
 */
package com.caldanor.urbancredit_jinzhong;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 让 Glide 的注解处理器生成 GlideApp (com.caldanor.urbancredit_jinzhong.GlideApp)
 */
@GlideModule
public final class CreditGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
