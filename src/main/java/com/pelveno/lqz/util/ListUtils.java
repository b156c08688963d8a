/*
 * Treats a null list and a list of size zero alike as empty.
 */
package com.pelveno.lqz.util;

import java.util.List;

public class ListUtils {

    // 判断集合是否为空
    public static boolean isEmpty(List list) {
        if (list == null) {
            return true;
        }

        return list.size() == 0;
    }
}
