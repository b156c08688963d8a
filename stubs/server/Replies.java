// Server replacement: the reply shapes the app reads.
package server;

import com.alibaba.fastjson.JSONObject;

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
}
