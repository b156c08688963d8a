/*
 * Orders sort models: any "#" item comes after all lettered ones, then items sort by first letter,
 * then by whole spelling, so "li" comes before "liu" under L.
 */
package com.pelveno.lqz.sortlist;

import java.util.Comparator;

/**
 * 按首字母、再按全拼排序，"#" 排在最后
 */
public class BaseComparator<T> implements Comparator<BaseSortModel<T>> {

    @Override
    public int compare(BaseSortModel<T> a, BaseSortModel<T> b) {
        boolean aOther = "#".equals(a.getFirstLetter());
        boolean bOther = "#".equals(b.getFirstLetter());
        if (aOther != bOther) {
            return aOther ? 1 : -1;
        }
        // Neither field may be null, or compareTo throws.
        int byLetter = a.getFirstLetter().compareTo(b.getFirstLetter());
        return byLetter != 0 ? byLetter : a.getWholeSpell().compareTo(b.getWholeSpell());
    }
}
