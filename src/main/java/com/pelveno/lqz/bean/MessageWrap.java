/*
 * Carries the people picked on a selection screen as two public final lists. The constructor keeps
 * the given list references rather than copies, so later changes to those lists show through.
 */
package com.pelveno.lqz.bean;

import java.util.List;

/**
 * 选人界面选定的人（EventBus 消息）：工号与对应的姓名
 */
public class MessageWrap {
    public final List<String> workIds;
    public final List<String> nickNames;

    public MessageWrap(List<String> workIds, List<String> nickNames) {
        this.workIds = workIds;
        this.nickNames = nickNames;
    }
}
