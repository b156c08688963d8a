/*
 * Holds a video lookup result: status, message, duration, id and URLs at low, standard and high
 * quality, each a VideoInfo.
 */
package com.almerel.weichat.ui.teacher;

public class VideoData {
    public VideoUrls urls;
    public int status;
    public String message;
    public double duration;

    public String videoId;

    public static class VideoUrls {
        public VideoInfo low;
        public VideoInfo standard;
        public VideoInfo high;
    }

}
