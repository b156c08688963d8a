/*
 * Immutable holder that pairs an item with its pinyin spelling and index letter, all set once in
 * the constructor. SortHelper builds it, and BaseComparator orders by its two strings.
 */
package com.pelveno.lqz.sortlist;

/**
 * 按拼音排序的一项：原对象、名字的全拼与首字母（A-Z，其他为 "#"）
 */
public class BaseSortModel<T> {
    private final T bean;
    private final String wholeSpell;
    private final String firstLetter;

    public BaseSortModel(T bean, String wholeSpell, String firstLetter) {
        this.bean = bean;
        this.wholeSpell = wholeSpell;
        this.firstLetter = firstLetter;
    }

    public T getBean() {
        return bean;
    }

    public String getWholeSpell() {
        return wholeSpell;
    }

    public String getFirstLetter() {
        return firstLetter;
    }
}
