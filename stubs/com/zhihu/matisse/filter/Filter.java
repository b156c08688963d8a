// Stand-in for Matisse's Filter (com.zhihu.matisse.filter, not served by any registry): a rule on
// the pictures of some types that a selection may contain.
package com.zhihu.matisse.filter;

import com.zhihu.matisse.MimeType;

import java.util.Set;

public abstract class Filter {
    /** One kilo, for sizes in bytes. */
    public static final int K = 1024;

    /** The picture types this rule applies to. */
    protected abstract Set<MimeType> constraintTypes();
}
