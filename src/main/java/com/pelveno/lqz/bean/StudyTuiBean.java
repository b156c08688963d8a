/*
 * Holds a parsed reply made of an int result code and a list of named entries, each with its own
 * list of sub-catalogs. There are no setters or constructor, so every field stays null or 0 unless
 * it is filled reflectively, for example by a JSON parser.
 */
package com.pelveno.lqz.bean;

import com.pelveno.lqz.bean.RetrofitBean.StudytitlefirstBean;

import java.util.List;

/**
 * 学习首页分类（StudyCategoryLoader）：每个分类带其栏目，栏目与 StudyotherFragment 读的类型相同
 */
public class StudyTuiBean {
    private int resultCode;
    /**
     * Null when the key is absent from the parsed input, so callers check it before iterating.
     */
    private List<DataBean> data;

    public int getResultCode() {
        return resultCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private List<StudytitlefirstBean.ResultBean.SectionTypeBean> subCatalogs;

        public String getName() {
            return name;
        }

        public List<StudytitlefirstBean.ResultBean.SectionTypeBean> getSubCatalogs() {
            return subCatalogs;
        }
    }
}
