/*
 * Response holding a status string and a list of video URLs.
 */
package com.pelveno.lqz.ui.teacher;

import java.util.List;

public class VideoPathResponse {
    public String status;
    public List<VideoEntity> video;

    public class VideoEntity{

        public String url;

    }
}
