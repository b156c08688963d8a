/*
 * Article-list reply returned by getNewsList, with status fields, paging counters and the
 * InfoListBean entries.
 */
package com.pelveno.lqz.ui.teacher;

import java.util.List;

public class NewsResponses {

    public String msg;
    public int code;
    public int index;
    public int hasmore;
    public int totalNum;
    public List<InfoListBean> data;

    @Override public String toString() {
        // Leaves hasmore and totalNum out of the printed form.
        return "NewsResponses{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", index=" + index +
                ", data=" + data +
                '}';
    }
}
