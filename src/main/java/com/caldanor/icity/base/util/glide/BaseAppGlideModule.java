/*
 * Empty app-level Glide module; the @GlideModule annotation lets Glide generate its application
 * API.
 */
package com.caldanor.icity.base.util.glide;

import com.bumptech.glide.annotation.GlideModule;

import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class BaseAppGlideModule extends AppGlideModule {
}
