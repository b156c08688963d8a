package com.pelveno.lqz.ui.teacher;

/**
 * One rendition of a parsed video, under the reply's field names.
 */
public class Video {
    public String main_url;
    public String backup_url_1;
    public String definition;
    public String vtype;
    public int vwidth;
    public int vheight;
    public int bitrate;
    public double size;
}
