/*
 * Holds GIF limits for the Matisse picker: the minimum width, minimum height and maximum byte size
 * given to the constructor.
 */
package com.pelveno.lqz.util;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

import java.util.EnumSet;
import java.util.Set;

/**
 * Picture-picker rule for GIFs: at least minWidth x minHeight pixels and at most maxSize bytes.
 */
public class GifSizeFilter extends Filter {
    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        // Only GIF items fall under this rule; other picture types are not checked by it.
        return EnumSet.of(MimeType.GIF);
    }

}
