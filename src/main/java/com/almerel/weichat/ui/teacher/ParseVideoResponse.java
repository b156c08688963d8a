/*
 * Holds a parsed video's title and the list of its item URLs.
 */
package com.almerel.weichat.ui.teacher;

import java.util.List;

public class ParseVideoResponse {

    public String title;
    public List<ParsedVideoItem> items;

    public class ParsedVideoItem {
        public String url;
    }
}
