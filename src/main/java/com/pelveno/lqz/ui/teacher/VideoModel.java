/*
 * Holds one video's ids, duration and status, plus three Video slots grouped in VideoListBean.
 */
package com.pelveno.lqz.ui.teacher;

public class VideoModel {

    public String video_id;
    public String user_id;
    public double video_duration;
    public VideoListBean video_list;
    public int status;



    public static class VideoListBean {

    public Video video_1;
    public Video video_2;
    public Video video_3;
    }


}
