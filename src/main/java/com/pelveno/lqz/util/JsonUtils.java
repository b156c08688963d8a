/*
 * Builds small JSON strings by plain string concatenation and reads string fields from a fastjson
 * JSONObject. Missing keys, null values and read errors all come back as an empty string.
 */
package com.pelveno.lqz.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

public class JsonUtils {


    public static String initJsonContent(String title, String url,String img){
        // Each argument is placed as written between quotes, so every field in the result is a
        // JSON string, e.g. title "A" gives "title":"A".
        String content = "{\"title\":\""+title+"\",\"url\":\""+url+ "\",\"img\":\""+img+"\"}";
        return content;
    }

    public static String initJsonContent(String userIds, String userNames, String roomJid, String isInvite, String reason){
        String content = "{\"userIds\":\""+userIds+"\",\"userNames\":\""+userNames+"\",\"roomJid\":\""+roomJid+"\",\"isInvite\":\""
                +isInvite+"\",\"reason\":\""+reason+"\"}";
        return content;
    }


    /**
     * Returns "" when the object is null or the key is empty; otherwise it returns getString's
     * value, which is null for an absent key and is then turned into "".
     */
    public static String fromAt(JSONObject jObject, String key) {
        if (jObject != null && !TextUtils.isEmpty(key)) {
            String x = "";
            try {
                x = jObject.getString(key);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block also runs after a caught exception, so the returned value is
                // never null.
                if (x == null) {
                    x = "";
                }
            }
            return x;
        } else {
            return "";
        }
    }
}
