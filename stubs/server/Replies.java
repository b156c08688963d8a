// Server replacement: the reply shapes the app reads, and the pages of a list.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Replies {
    private Replies() {
    }

    /** {resultCode: 1, data} */
    public static JSONObject ok(Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("resultCode", 1);
        reply.put("resultMsg", "");
        reply.put("data", data);
        return reply;
    }

    /** {resultCode: 0, resultMsg} */
    public static JSONObject fail(String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("resultCode", 0);
        reply.put("resultMsg", message);
        return reply;
    }

    /** Page n (from 1) of the items, size items a page. */
    public static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.min(items.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + Math.max(0, size))));
    }
}
