/*
 * Holds a comment-list reply: message, code, a hasMore int and the CommentItem list; toString
 * prints the list under the label data.
 */
package com.almerel.weichat.ui.teacher;

import java.util.List;

public class CommentResponse {

    public String msg;
    @Override
    public String toString() {
        return "CommentResponses{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", hasmore=" + hasMore +
                ", data=" + comments +
                '}';
    }

    public int code;
    public int hasMore;
    public List<CommentItem> comments;
}
