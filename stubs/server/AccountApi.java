// Server replacement: configuration, log-in, the address book downloaded after log-in and the
// device report.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class AccountApi {
    private AccountApi() {
    }

    static void register(SchoolServer server) {
        final Store store = server.store();
        server.route("config", request -> {
            JSONObject config = store.object("config");
            if (config.getBooleanValue("unavailable")) {
                throw new IllegalStateException("configuration unavailable");
            }
            JSONObject reply = Replies.ok(config);
            reply.put("currentTime", (int) (System.currentTimeMillis() / 1000));
            return reply;
        });
        server.route("user/login", request -> login(store, request));
        server.route("friends/list", request -> friends(store, request));
        server.route("platform/system/getMacAddress", request -> {
            JSONObject report = new JSONObject(true);
            report.put("workid", request.param("workid"));
            report.put("mac", request.param("mac"));
            report.put("ip", request.param("ip"));
            store.add("macReports", report);
            JSONObject reply = new JSONObject(true);
            reply.put("resultCode", "1");
            reply.put("data", store.where("macReports", "workid", request.param("workid")));
            return reply;
        });
    }

    /**
     * The app sends MD5(account) as "telephone" (the account is a phone number or a work number) and
     * MD5(password); the stored password is kept as its MD5.
     */
    private static JSONObject login(Store store, ApiRequest request) {
        String account = request.param("telephone", "");
        String password = request.param("password", "");
        for (Object o : store.list("users")) {
            JSONObject user = (JSONObject) o;
            boolean sameAccount = account.equals(md5(user.getString("telephone")))
                    || account.equals(md5(user.getString("workId")));
            if (sameAccount) {
                if (!password.equals(user.getString("password"))) {
                    return Replies.fail(null);
                }
                JSONObject data = new JSONObject(true);
                data.putAll(user);
                data.remove("password");
                // The app keeps the telephone with its area code in front (it strips the first two digits).
                data.put("telephone", request.param("areaCode", "86") + user.getString("telephone"));
                data.put("access_token", store.newToken(user.getString("userId")));
                return Replies.ok(data);
            }
        }
        return Replies.fail(null);
    }

    /**
     * The signed-in user's address book: the other users (with department) and the rooms the user
     * is a member of.
     */
    private static JSONObject friends(Store store, ApiRequest request) {
        JSONObject self = store.userByToken(request.param("access_token"));
        if (self == null) {
            return Replies.fail("请重新登录");
        }
        JSONArray friends = new JSONArray();
        for (Object o : store.list("users")) {
            JSONObject user = (JSONObject) o;
            if (!user.getString("userId").equals(self.getString("userId"))) {
                JSONObject friend = new JSONObject(true);
                friend.put("userId", user.getString("userId"));
                friend.put("workId", user.getString("workId"));
                friend.put("nickName", user.getString("nickName"));
                friend.put("deptname", user.getString("departmentName"));
                friends.add(friend);
            }
        }
        for (Object o : store.list("rooms")) {
            JSONObject room = (JSONObject) o;
            if (MeApi.member(room, self.getString("userId")) != null) {
                JSONObject friend = new JSONObject(true);
                friend.put("userId", room.getString("jid"));
                friend.put("roomId", room.getString("id"));
                friend.put("nickName", room.getString("name"));
                friend.put("roomFlag", 1);
                friends.add(friend);
            }
        }
        return Replies.ok(friends);
    }

    static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
