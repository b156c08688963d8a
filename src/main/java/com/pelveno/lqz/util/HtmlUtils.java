package com.pelveno.lqz.util;

import android.text.SpannableString;

/**
 * 评论文字的显示
 */
public class HtmlUtils {

    /**
     * 评论内容转为可显示的文字；表情以其文字代码显示（应用不带表情图片）
     */
    public static CharSequence addSmileysToMessage(String message, boolean small) {
        // A null message becomes empty text, so callers can display the result without checking
        // for null.
        return new SpannableString(message == null ? "" : message);
    }
}
