// Server replacement. Teachers: channels, teacher lists and courses, articles and comments, video links.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class TeacherApi {
    /** Teachers per page of a channel's list. */
    static final int TEACHER_PAGE = 4;
    /** Articles, comments and a teacher's courses per page. */
    static final int PAGE = 10;

    private TeacherApi() {
    }

    static void register(SchoolServer server) {
        final Store store = server.store();
        // The teacher channels (tabs), for a known user.
        server.route("jsedu/api/teacher/getTeacherType", request -> {
            if (store.find("users", "workId", request.param("workId")) == null) {
                return Replies.fail("用户不存在");
            }
            return Replies.ok(store.list("teacherChannels"));
        });
        // One page of a channel's (or a sub channel's) teachers.
        server.route("jsedu/api/teacher/getTeacherList", request -> {
            String typeId = request.param("typeId");
            if (!isTeacherType(store.list("teacherChannels"), typeId)) {
                throw new IllegalArgumentException("no such teacher type: " + typeId);
            }
            List<JSONObject> teachers = store.where("teachers", "typeId", typeId);
            int page = request.intParam("page", 1);
            JSONObject reply = new JSONObject(true);
            reply.put("resultCode", 1);
            reply.put("msg", "");
            reply.put("currentTime", (int) (System.currentTimeMillis() / 1000));
            reply.put("data", page(teachers, page, TEACHER_PAGE));
            reply.put("hasmore", page * TEACHER_PAGE < teachers.size() ? 1 : 0);
            return reply;
        });
        server.route("jsedu/api/teacher/getTeacherInfo", request -> {
            JSONObject teacher = teacher(store, request.param("teacherId"));
            JSONObject info = new JSONObject(true);
            info.putAll(teacher);
            info.put("courseCount", store.where("teacherCourses", "teacherId", teacher.getString("id")).size());
            return Replies.ok(info);
        });
        // The teacher's courses, for a known user.
        server.route("jsedu/api/teacher/getTeacherCourse", request -> {
            JSONObject teacher = teacher(store, request.param("teacherId"));
            if (store.find("users", "workId", request.param("workId")) == null) {
                return Replies.fail("用户不存在");
            }
            return Replies.ok(page(store.where("teacherCourses", "teacherId", teacher.getString("id")),
                    request.intParam("page", 1), PAGE));
        });
        // Articles of one type, newest first, with their comment counts.
        server.route("information/getInfoListByType", request -> {
            List<JSONObject> articles = store.where("infoArticles", "infoTypeId", request.param("infoTypeId"));
            articles.sort((a, b) -> b.getString("publish_date").compareTo(a.getString("publish_date")));
            int page = request.intParam("page", 1);
            JSONArray data = new JSONArray();
            for (JSONObject article : page(articles, page, PAGE)) {
                JSONObject item = new JSONObject(true);
                for (String key : new String[]{"id", "title", "publish_date", "read_count", "image_list"}) {
                    item.put(key, article.get(key));
                }
                item.put("pinglun_count", store.where("infoComments", "infoId", article.getString("id")).size());
                data.add(item);
            }
            JSONObject reply = news(1, "");
            reply.put("index", page);
            reply.put("totalNum", articles.size());
            reply.put("hasmore", page * PAGE < articles.size() ? 1 : 0);
            reply.put("data", data);
            return reply;
        });
        // An article's text; reading it counts one more read.
        server.route("information/getInfoDetail", request -> {
            JSONObject article = store.find("infoArticles", "id", request.param("infoId"));
            if (article == null) {
                return news(0, "资讯不存在");
            }
            article.put("read_count", article.getIntValue("read_count") + 1);
            JSONObject detail = new JSONObject(true);
            for (String key : new String[]{"title", "author", "create_time", "content"}) {
                detail.put(key, article.get(key));
            }
            JSONObject reply = news(1, "");
            reply.put("data", detail);
            return reply;
        });
        // An article's comments, oldest first.
        server.route("information/getInfoPinglun", request -> {
            List<JSONObject> comments = store.where("infoComments", "infoId", request.param("infoId"));
            int page = request.intParam("page", 1);
            JSONObject reply = news(1, "");
            reply.put("hasmore", page * PAGE < comments.size() ? 1 : 0);
            reply.put("data", page(comments, page, PAGE));
            return reply;
        });
    }

    /** A channel or sub channel id. */
    private static boolean isTeacherType(JSONArray channels, String typeId) {
        for (int i = 0; channels != null && i < channels.size(); i++) {
            JSONObject channel = channels.getJSONObject(i);
            if (channel.getString("id").equals(typeId) || isTeacherType(channel.getJSONArray("subTeacherType"), typeId)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject teacher(Store store, String id) {
        JSONObject teacher = store.find("teachers", "id", id);
        if (teacher == null) {
            throw new IllegalArgumentException("no such teacher: " + id);
        }
        return teacher;
    }

    private static List<JSONObject> page(List<JSONObject> items, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(items.subList(Math.min(from, items.size()), Math.min(from + size, items.size())));
    }

    /** {code, msg}: the reply shape of the information service. */
    private static JSONObject news(int code, String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }
}
