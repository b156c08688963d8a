/*
 * Plain data holder for one comment, built empty through the no-argument constructor and filled
 * field by field, or built whole through the seven-argument constructor.
 */
package com.pelveno.lqz.ui.teacher;

public class Comments {

    public int subCount;
    public String userPhoto;
    public String pinglunId;
    public String time;
    public String userId;
    public String content;
    public String username;

    public Comments() {

    }

    /**
     * The photo parameter lands in userPhoto; the other arguments map to the fields of the same
     * name, in the order given.
     */
    public Comments(int subCount, String photo, String pinglunId, String time, String userId, String content, String username) {
        this.subCount = subCount;
        this.userPhoto = photo;
        this.pinglunId = pinglunId;
        this.time = time;
        this.userId = userId;
        this.content = content;
        this.username = username;
    }

    /**
     * Quotes the string fields and prints subCount bare.
     */
    @Override public String toString() {
        return "Comments{" +
                "subCount=" + subCount +
                ", userPhoto='" + userPhoto + '\'' +
                ", pinglunId='" + pinglunId + '\'' +
                ", time='" + time + '\'' +
                ", userId='" + userId + '\'' +
                ", content='" + content + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
