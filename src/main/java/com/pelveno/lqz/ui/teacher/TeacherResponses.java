/*
 * Response body for one page of teachers: data holds the rows, and hasmore tells whether another
 * page exists, which the presenter reads as true only when it is 1.
 */
package com.pelveno.lqz.ui.teacher;

import java.util.List;

public class TeacherResponses {

  public String msg;
  public int currentTime;
  public int resultCode;
  public List<TeacherListBean> data;
  public int hasmore;

    @Override
    public String
    toString() {
        return "TeacherResponses{" +
                "msg='" + msg + '\'' +
                ", currentTime=" + currentTime +
                ", resultCode=" + resultCode +
                ", data=" + data +
                ", hasmore=" + hasmore +
                '}';
    }
}
