/*
 * Comment-list reply holding a status message, the code and hasmore values and the Comments list;
 * toString prints every field.
 */
package com.pelveno.lqz.ui.teacher;

import java.util.List;

public class CommentResponses {

    public String msg;
    public int code;
    public int hasmore;
    public List<Comments> data;

    @Override public String toString() {
        return "CommentResponses{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", hasmore=" + hasmore +
                ", data=" + data +
                '}';
    }
}
