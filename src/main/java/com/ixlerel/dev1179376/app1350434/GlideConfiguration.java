package com.ixlerel.dev1179376.app1350434;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;

public class GlideConfiguration implements com.bumptech.glide.d.a {

    @Override
    public final void a(GlideBuilder builder) {
        // Full colour and alpha, at twice RGB_565's memory per pixel.
        builder.decodeFormat = DecodeFormat.PREFER_ARGB_8888;
    }
}
