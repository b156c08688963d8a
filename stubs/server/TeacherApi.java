// Server replacement. Teachers: channels, teacher lists and courses.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public final class TeacherApi {
    /** Teachers per page of a channel's list. */
    static final int TEACHER_PAGE = 4;
    /** A teacher's courses per page. */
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
            reply.put("data", Replies.page(teachers, page, TEACHER_PAGE));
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
            return Replies.ok(Replies.page(store.where("teacherCourses", "teacherId", teacher.getString("id")),
                    request.intParam("page", 1), PAGE));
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
}
