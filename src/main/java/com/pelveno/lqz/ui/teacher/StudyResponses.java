/*
 * Reply type shared by getStudyList and getLiveList, carrying status, paging counters and
 * StudyListBean items; toString prints all fields.
 */
package com.pelveno.lqz.ui.teacher;

import java.util.List;

public class StudyResponses {

    public String msg;
    public int code;
    public int totalNum;
    public int index;
    public int hasmore;
    /**
     * Null, not empty, when unset; ListUtils.isEmpty covers both cases.
     */
    public List<StudyListBean> data;

    @Override public String toString() {
        return "StudyResponses{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", totalNum=" + totalNum +
                ", index=" + index +
                ", hasmore=" + hasmore +
                ", data=" + data +
                '}';
    }
}
