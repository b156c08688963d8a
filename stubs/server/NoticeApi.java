// Server replacement. Notices and files: notice centre, file centre, published notices, room notices.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class NoticeApi {
    /** Each notice is shown as a page of this server; the app opens its "content" as a URL. */
    private static final String PAGE = "http://platform.school.example:8088/platform/appgetstunotice/page/";

    private NoticeApi() {
    }

    static void register(SchoolServer server) {
        final Store store = server.store();
        // The notice centre of a work number: the published notices sent to everyone or to a
        // department, role or group it belongs to, newest first.
        server.route("platform/appgetstunotice/noticeinfo/", request -> {
            String workId = request.rest(0);
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : store.list("notices")) {
                JSONObject notice = (JSONObject) o;
                if ("1".equals(notice.getString("is_publish")) && isRecipient(store, notice, workId)) {
                    rows.add(0, noticeRow(store, notice));
                }
            }
            rows.sort((a, b) -> b.getString("creat_time").compareTo(a.getString("creat_time")));
            return StudyApi.coded(1, rows);
        });
        server.route("platform/appgetstunotice/page/", request -> page(store, request.rest(0)));
        // The files of a work number, a page at a time (pages count from 1).
        server.route("platform/system/getFileListByUserName/", request ->
                StudyApi.coded(1, Replies.page(store.where("files", "workId", request.rest(0)),
                        request.intParam("page", 1), request.intParam("pageSize", 20))));
        // The departments, roles and groups a notice can be sent to.
        server.route("platform/system/selectObject", request -> {
            JSONObject data = new JSONObject(true);
            for (String kind : new String[]{"dept", "role", "group"}) {
                JSONArray names = new JSONArray();
                for (Object o : store.object("noticeObjects").getJSONArray(kind)) {
                    JSONObject object = new JSONObject(true);
                    object.put("id", ((JSONObject) o).getString("id"));
                    object.put("name", ((JSONObject) o).getString("name"));
                    names.add(object);
                }
                data.put(kind, names);
            }
            return Replies.ok(data);
        });
        server.route("platform/mobiledevice/noticemsg/sendnoticemsg", request -> {
            JSONObject sender = store.find("users", "workId", request.param("workId"));
            if (sender == null) {
                return Replies.fail("unknown sender");
            }
            if (request.param("title", "").trim().isEmpty()) {
                return Replies.fail("no title");
            }
            JSONObject notice = new JSONObject(true);
            notice.put("title", request.param("title"));
            notice.put("text", request.param("content", ""));
            notice.put("mess_type", request.param("mess_type"));
            notice.put("mess_scope", request.param("mess_cope"));
            notice.put("rec_group", request.param("rec_group"));
            notice.put("rec_user", request.param("rec_user"));
            notice.put("docurl", request.param("docurl", ""));
            notice.put("is_publish", request.param("ispublish"));
            notice.put("send_user", sender.getString("workId"));
            notice.put("creat_user", sender.getString("nickName"));
            notice.put("send_userdept", sender.getString("departmentName"));
            notice.put("creat_time", ApprovalApi.now());
            store.add("notices", notice);
            return Replies.ok(null);
        });
        // Room notices: listed by room, a page at a time; added and deleted by a signed-in user.
        server.route("platform/system/getGroupNotice/", request -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject notice : store.where("roomNotices", "roomId", request.rest(1))) {
                JSONObject row = new JSONObject(true);
                row.putAll(notice);
                row.put("content", PAGE + notice.getString("id"));
                rows.add(0, row);
            }
            return StudyApi.coded(1, Replies.page(rows, request.intParam("pageNum", 1), request.intParam("pageSize", 10)));
        });
        server.route("room/notice/add", request -> {
            JSONObject user = store.userByToken(request.param("access_token"));
            if (user == null) {
                return Replies.fail("not signed in");
            }
            String text = request.param("notice", "").trim();
            if (text.isEmpty() || request.param("roomId", "").isEmpty()) {
                return Replies.fail("empty notice");
            }
            JSONObject notice = new JSONObject(true);
            notice.put("roomId", request.param("roomId"));
            notice.put("title", text);
            notice.put("text", text);
            notice.put("mess_scope", "群公告");
            notice.put("creat_user", user.getString("nickName"));
            notice.put("userId", user.getString("userId"));
            notice.put("send_userdept", user.getString("departmentName"));
            notice.put("creat_time", ApprovalApi.now());
            store.add("roomNotices", notice);
            // The app takes the new notice's id from resultMsg.
            JSONObject reply = Replies.ok(null);
            reply.put("resultMsg", notice.getString("id"));
            return reply;
        });
        server.route("room/notice/delete", request -> {
            if (store.userByToken(request.param("access_token")) == null) {
                return Replies.fail("not signed in");
            }
            for (JSONObject notice : store.where("roomNotices", "id", request.param("noticeId"))) {
                if (notice.getString("roomId").equals(request.param("roomId"))) {
                    store.list("roomNotices").remove(notice);
                    return Replies.ok(null);
                }
            }
            return Replies.fail("no such notice");
        });
    }

    private static boolean isRecipient(Store store, JSONObject notice, String workId) {
        String group = notice.getString("rec_group");
        if ("All".equals(group)) {
            return store.find("users", "workId", workId) != null;
        }
        JSONArray objects = group == null ? null : store.object("noticeObjects").getJSONArray(group.toLowerCase());
        if (objects != null) {
            for (Object o : objects) {
                JSONObject object = (JSONObject) o;
                if (object.getString("id").equals(notice.getString("rec_user"))) {
                    return object.getJSONArray("members").contains(workId);
                }
            }
        }
        return false;
    }

    /** A notice as the app's list reads it (some keys are the server's SQL column expressions). */
    private static JSONObject noticeRow(Store store, JSONObject notice) {
        JSONObject row = ApprovalApi.pick(notice, "id", "title", "creat_user", "creat_time", "mess_type", "rec_user", "send_user", "is_publish");
        String scope = store.object("noticeScopes").getString(notice.getString("mess_scope"));
        row.put("mess_scope", scope == null ? notice.getString("mess_scope") : scope);
        row.put("send_time", notice.getString("creat_time"));
        row.put("content", PAGE + notice.getString("id"));
        row.put("IFNULL(rec_group,'')", notice.getString("rec_group"));
        row.put("IFNULL(doc_url,'')", notice.getString("docurl"));
        row.put("IFNULL(send_userdept,'')", notice.getString("send_userdept"));
        return row;
    }

    /** The page of a notice or room notice: its title, sender, time, text and attachment links. */
    private static String page(Store store, String id) {
        JSONObject notice = store.find("notices", "id", id);
        if (notice == null) {
            notice = store.find("roomNotices", "id", id);
        }
        if (notice == null) {
            return "<html><body>no such notice</body></html>";
        }
        StringBuilder html = new StringBuilder("<html><body><h3>").append(notice.getString("title"))
                .append("</h3><p>").append(notice.getString("creat_user")).append(' ')
                .append(notice.getString("creat_time")).append("</p><p>").append(notice.getString("text")).append("</p>");
        String docs = notice.getString("docurl");
        if (docs != null && !docs.isEmpty()) {
            for (String doc : docs.split(",")) {
                html.append("<p><a href=\"").append(doc).append("\">").append(doc).append("</a></p>");
            }
        }
        return html.append("</body></html>").toString();
    }
}
