/*
 * Builds the sorted list behind a lettered index. Each item's name is turned into pinyin and its
 * first letter becomes the index key. The key counts go into the caller's existMap, and the models
 * are sorted with BaseComparator. The filled map has the type that SideBar.setExistMap takes.
 */
package com.pelveno.lqz.sortlist;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 把列表按名字的拼音排序，供字母索引（SideBar）使用
 */
public class SortHelper {

    public interface NameMapping<T> {
        String getName(T t);
    }

    /**
     * @param existMap 填入出现的首字母及其项数
     */
    public static <T> List<BaseSortModel<T>> toSortedModelList(List<T> list, Map<String, Integer> existMap, NameMapping<T> mapping) {
        List<BaseSortModel<T>> models = new ArrayList<>();
        for (T item : list) {
            String spell = toPinyin(mapping.getName(item));
            // A spelling "zhangsan" gives Z. One starting with a digit, such as "3d", or an empty
            // spelling, as from a null name, gives "#".
            char first = spell.isEmpty() ? '#' : Character.toUpperCase(spell.charAt(0));
            String letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            Integer count = existMap.get(letter);
            // Counts are added to whatever the map already holds, so pass an empty map for a fresh
            // count.
            existMap.put(letter, count == null ? 1 : count + 1);
            models.add(new BaseSortModel<>(item, spell, letter));
        }
        Collections.sort(models, new BaseComparator<T>());
        return models;
    }

    /**
     * 汉字转为不带声调的小写全拼，其他字符不变
     */
    private static String toPinyin(String name) {
        if (name == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder spell = new StringBuilder();
        // Trimming keeps leading spaces from becoming the first character.
        for (char c : name.trim().toCharArray()) {
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
            // For characters with several readings only the first is used. Characters with no
            // pinyin, such as Latin letters, are kept in lower case.
            spell.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c).toLowerCase());
        }
        return spell.toString();
    }
}
