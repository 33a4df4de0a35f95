package com.ixlerel.dev1179376.app1350434;

final class StyleIds {

    static final class StyleableAttrs {
        static final int[] AspectRatioImageView = R.styleable.AspectRatioImageView;
    }
}
