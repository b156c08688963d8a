/*
 * Holds string keys for the history bar and two recommend bars; the private constructor stops
 * instances being made.
 */
package com.pelveno.lqz.ui.search;

/**
 * Page Config
 */
public class SearchPageConfig {

    public static final String KEY_HISTORY_BAR = "history_bar1";

    public static final String KEY_RECOMMEND_BAR_ONE = "recommend_bar1";
    public static final String KEY_RECOMMEND_BAR_TWO = "recommend_bar2";

    private SearchPageConfig() {

    }

}
