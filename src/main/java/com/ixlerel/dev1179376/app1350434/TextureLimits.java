package com.ixlerel.dev1179376.app1350434;

/**
 * The largest bitmap the hardware canvas draws, as MaxTextureSizeLinearLayout found it; 0 until then.
 */
public final class TextureLimits {

    public static int maxWidth;
    public static int maxHeight;
}
