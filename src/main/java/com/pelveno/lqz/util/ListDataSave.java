package com.pelveno.lqz.util;

/**
 * 列表数据保存。The study tab (StudytwoFragment) only declares a field of this type and calls
 * nothing on it, so it has no members.
 */
public class ListDataSave {
}
