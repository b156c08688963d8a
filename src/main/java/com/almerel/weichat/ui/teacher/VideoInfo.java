/*
 * Holds one video rendition's main and backup URLs, bitrate, definition, dimensions, size, and
 * preload and socket buffer settings.
 */
package com.almerel.weichat.ui.teacher;

public class VideoInfo {
    public String backupUrl1;
    public int bitrate;
    public String definition;
    public String mainUrl;
    public int preloadInterval;
    public int preloadMaxStep;
    public int preloadMinStep;
    public int preloadSize;
    public double size;
    public double socketBuffer;
    public int userVideoProxy;
    public int vheight;
    public String vtype;
    public int vwidth;

    /**
     * Prints every field under a snake_case label such as main_url or backup_url_1, wrapped in
     * Video{...}.
     */
    @Override
    public String toString() {
        return "Video{" +
                "backup_url_1='" + backupUrl1 + '\'' +
                ", bitrate=" + bitrate +
                ", definition='" + definition + '\'' +
                ", main_url='" + mainUrl + '\'' +
                ", preload_interval=" + preloadInterval +
                ", preload_max_step=" + preloadMaxStep +
                ", preload_min_step=" + preloadMinStep +
                ", preload_size=" + preloadSize +
                ", size=" + size +
                ", socket_buffer=" + socketBuffer +
                ", user_video_proxy=" + userVideoProxy +
                ", vheight=" + vheight +
                ", vtype='" + vtype + '\'' +
                ", vwidth=" + vwidth +
                '}';
    }
}
