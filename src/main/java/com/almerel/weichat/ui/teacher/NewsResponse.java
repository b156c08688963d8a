/*
 * Holds a paged news list reply with message, code, totals, page size and index; toString prints
 * message, code, index and list but not totalCount or pageSize.
 */
package com.almerel.weichat.ui.teacher;

import java.util.List;

public class NewsResponse {
    public String message;
    public int code;
    public int totalCount;
    public int pageSize;
    public int index;
    public List<NewsItem> newsList;
    @Override
    public String toString() {
        return "NewsResponses{" +
                "msg='" + message + '\'' +
                ", code=" + code +

                ", index=" + index +
                ", data=" + newsList +
                '}';
    }
}
