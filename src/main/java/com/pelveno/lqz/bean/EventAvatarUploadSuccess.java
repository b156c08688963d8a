/*
 * Carries one success flag, fixed at construction by the final field.
 */
package com.pelveno.lqz.bean;

/**
 * EventBus 事件：头像上传完成
 */
public class EventAvatarUploadSuccess {
    private final boolean success;

    public EventAvatarUploadSuccess(boolean success) {
        this.success = success;
    }
}
