/*
 * Generic response envelope holding a success flag, a message and typed data.
 */
package com.pelveno.lqz.ui.teacher;

/**
 * 接口返回的通用外层
 */
public class ResultResponse<T> {
    public String message;
    public boolean success;
    public T data;
}
