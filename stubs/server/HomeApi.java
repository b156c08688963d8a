// Server replacement. Home: today's schedule, calendar, apps, pictures, hot study, search.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class HomeApi {
    /** Item types the school pushes (duty roster, timetable); users can neither change nor delete them. */
    static final String DUTY = "值班";
    static final String TIMETABLE = "课表";
    /** Entries a hot list of the home page shows at most. */
    private static final int HOT = 4;

    private HomeApi() {
    }

    static void register(SchoolServer server) {
        final Store store = server.store();
        datePushedItems(store);
        // Schedule items: listed by day for the user ("code" = work number), "type" 1 = duty only.
        server.route("platform/scheduler/data", request -> schedule(store, request.param("code"),
                request.param("date", ""), "1".equals(request.param("type")) ? DUTY : null, null));
        server.route("platform/scheduler/getbyKey", request -> schedule(store, request.param("code"),
                "", null, request.param("key", "")));
        server.route("platform/scheduler/getStuNowDaySchedul", request -> schedule(store, request.rest(0),
                LocalDate.now().toString(), null, null));
        server.route("platform/scheduler/saveScheInfo", request -> {
            if (store.find("users", "workId", request.param("opuser")) == null) {
                return codeReply("0", "用户不存在");
            }
            String refused = refuseItem(request);
            if (refused != null) {
                return codeReply("0", refused);
            }
            JSONObject item = new JSONObject(true);
            item.put("code", request.param("opuser"));
            item.put("type", "日程");
            item.put("url", "");
            fillItem(item, request);
            store.add("schedules", item);
            return codeReply("1", "添加成功");
        });
        server.route("platform/scheduler/updScheInfo", request -> {
            JSONObject item = store.find("schedules", "id", request.param("id"));
            if (item == null) {
                return codeReply("0", "日程不存在");
            }
            if (isPushed(item)) {
                return codeReply("0", "推送事项不可修改");
            }
            String refused = refuseItem(request);
            if (refused != null) {
                return codeReply("0", refused);
            }
            fillItem(item, request);
            item.put("url", request.param("url", item.getString("url")));
            return codeReply("1", "修改成功");
        });
        server.route("platform/scheduler/delScheInfo", request -> {
            JSONObject item = store.find("schedules", "id", request.param("id"));
            if (item == null) {
                return codeReply("0", "日程不存在");
            }
            if (isPushed(item)) {
                return codeReply("0", "推送事项不可删除");
            }
            store.remove("schedules", "id", item.getString("id"));
            return codeReply("1", "删除成功");
        });
        // The school's teaching calendar: named days of the term, holidays marked.
        server.route("platform/system/getTeachCalendar", request -> {
            JSONObject reply = new JSONObject(true);
            reply.put("success", true);
            reply.put("data", store.list("teachCalendar"));
            return reply;
        });
        // Application centre: the apps of the school, for a known user ("number" = work number).
        server.route("platform/sysappmange/getStuapplist", request -> {
            JSONObject reply = new JSONObject(true);
            boolean known = store.find("users", "workId", request.param("number")) != null;
            reply.put("resultCode", known ? 1 : 0);
            reply.put("resultMsg", known ? "" : "用户不存在");
            reply.put("data", known ? store.list("apps") : new JSONArray());
            return reply;
        });
        // An app's content page (template): looked up by the app id.
        server.route("platform/sysappmange/getappyy", request -> {
            JSONObject reply = new JSONObject(true);
            JSONArray data = new JSONArray();
            data.addAll(store.where("appPages", "appid", request.param("id")));
            reply.put("res", data.isEmpty() ? "0" : "1");
            reply.put("data", data);
            return reply;
        });
        // The school's learning type: "1" shows the home page's study sections, "2" hides them.
        server.route("platform/applearn/getstulearntpye", request -> store.object("learnType"));
        server.route("platform/stduentEphone/getPhotoInfo", request -> pictures(store, request.rest(1)));
        server.route("platform/specialphoto/getPhotoInfo", request -> pictures(store, request.param("specialId")));
        // The home page's hot study (RetrofitInterface.hot), for a known user.
        server.route("jsedu/stduentEphone/getStudyFirst", request -> hotStudy(store, request.rest(0)));
        // Search over the stored notices, documents and school news.
        server.route("jses/api/es/platform/search", request -> {
            String keyword = request.param("keyword", "");
            List<JSONObject> found = new ArrayList<>();
            for (Object o : store.list("searchDocs")) {
                JSONObject doc = (JSONObject) o;
                if (!keyword.isEmpty() && (contains(doc, "title", keyword) || contains(doc, "content", keyword))) {
                    found.add(doc);
                }
            }
            JSONObject reply = new JSONObject(true);
            reply.put("success", true);
            reply.put("total", found.size());
            reply.put("data", Replies.page(found, request.intParam("page", 1), Math.max(1, request.intParam("rows", 10))));
            return reply;
        });
    }

    /**
     * Seeded pushed items give their day as an offset from today ("+0 08:00:00" is today at 8), so
     * that the duty roster and timetable fall around the day the server starts.
     */
    private static void datePushedItems(Store store) {
        for (Object o : store.list("schedules")) {
            JSONObject item = (JSONObject) o;
            for (String field : new String[]{"starttime", "endtime"}) {
                String value = item.getString(field);
                if (value != null && value.startsWith("+")) {
                    int space = value.indexOf(' ');
                    item.put(field, LocalDate.now().plusDays(Integer.parseInt(value.substring(1, space))) + value.substring(space));
                }
            }
        }
    }

    /**
     * The user's items grouped by day, days in order: {code: 1, data: [{date, calendarList}]}. An
     * item is listed on each day from its start date to its end date. With a date, only that day.
     */
    private static JSONObject schedule(Store store, String workId, String date, String type, String key) {
        Map<String, JSONArray> days = new TreeMap<>();
        for (JSONObject item : store.where("schedules", "code", workId)) {
            if ((type != null && !type.equals(item.getString("type")))
                    || (key != null && !contains(item, "title", key) && !contains(item, "content", key))) {
                continue;
            }
            LocalDate start = LocalDate.parse(item.getString("starttime").substring(0, 10));
            LocalDate end = LocalDate.parse(item.getString("endtime").substring(0, 10));
            for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
                if (date.isEmpty() || date.equals(day.toString())) {
                    days.computeIfAbsent(day.toString(), d -> new JSONArray()).add(item);
                }
            }
        }
        JSONArray data = new JSONArray();
        for (Map.Entry<String, JSONArray> day : days.entrySet()) {
            day.getValue().sort((a, b) -> ((JSONObject) a).getString("starttime").compareTo(((JSONObject) b).getString("starttime")));
            JSONObject group = new JSONObject(true);
            group.put("date", day.getKey());
            group.put("calendarList", day.getValue());
            data.add(group);
        }
        JSONObject reply = new JSONObject(true);
        reply.put("code", store.find("users", "workId", workId) == null ? 0 : 1);
        reply.put("msg", "");
        reply.put("data", data);
        return reply;
    }

    private static String refuseItem(ApiRequest request) {
        if (request.param("title", "").trim().isEmpty()) {
            return "请填写标题";
        }
        String start = request.param("startTime", "");
        String end = request.param("endTime", "");
        if (!start.matches("\\d{4}-\\d{2}-\\d{2} .*") || !end.matches("\\d{4}-\\d{2}-\\d{2} .*")) {
            return "请设置时间";
        }
        if (end.compareTo(start) < 0) {
            return "结束时间不能早于开始时间";
        }
        return null;
    }

    private static void fillItem(JSONObject item, ApiRequest request) {
        item.put("title", request.param("title"));
        item.put("content", request.param("content", ""));
        item.put("starttime", request.param("startTime"));
        item.put("endtime", request.param("endTime"));
        item.put("isurgent", request.param("isurgent", "0"));
    }

    private static boolean isPushed(JSONObject item) {
        return DUTY.equals(item.getString("type")) || TIMETABLE.equals(item.getString("type"));
    }

    /** {code: "1"|"0", msg}: the reply of saving, changing and deleting an item. */
    private static JSONObject codeReply(String code, String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    private static JSONObject pictures(Store store, String specialId) {
        List<JSONObject> found = store.where("specialPhotos", "specialId", specialId);
        JSONObject reply = new JSONObject(true);
        reply.put("code", found.isEmpty() ? 0 : 1);
        reply.put("msg", found.isEmpty() ? "暂无图片" : "");
        reply.put("result", found);
        return reply;
    }

    /**
     * {code, msg, result: {hotTeacher, hotSection, hotTask, hotLive}}: the teachers whose courses
     * are watched most, the most watched course of each section, the courses of the user's study
     * tasks and the lives with the most viewers, each list most watched first.
     */
    private static JSONObject hotStudy(Store store, String workId) {
        JSONObject reply = new JSONObject(true);
        if (store.find("users", "workId", workId) == null) {
            reply.put("code", 0);
            reply.put("msg", "用户不存在");
            return reply;
        }
        List<JSONObject> teachers = new ArrayList<>();
        for (Object o : store.list("teachers")) {
            JSONObject teacher = (JSONObject) o;
            int watchers = 0;
            for (JSONObject taught : store.where("teacherCourses", "teacherId", teacher.getString("id"))) {
                JSONObject course = store.find("courses", "id", taught.getString("id"));
                watchers += course == null ? 0 : course.getIntValue("watcherNum");
            }
            if (watchers > 0) {
                teachers.add(hotItem(teacher.getString("id"), teacher.getString("name"), teacher.getString("photo"), watchers));
            }
        }
        List<JSONObject> sections = new ArrayList<>();
        for (Object o : store.list("channels")) {
            JSONArray types = ((JSONObject) o).getJSONArray("sectionType");
            for (int i = 0; types != null && i < types.size(); i++) {
                List<JSONObject> courses = new ArrayList<>();
                for (JSONObject course : store.where("courses", "sectionTypeId", types.getJSONObject(i).getString("id"))) {
                    courses.add(hotCourse(course));
                }
                sections.addAll(hottest(courses, 1));
            }
        }
        List<JSONObject> tasks = new ArrayList<>();
        List<Object> taskCourses = new ArrayList<>();
        for (JSONObject task : store.whereListed("studyTasks", "workIds", workId)) {
            for (Object id : task.getJSONArray("courseIds")) {
                JSONObject course = store.find("courses", "id", id);
                if (course != null && !taskCourses.contains(id)) {
                    taskCourses.add(id);
                    tasks.add(hotCourse(course));
                }
            }
        }
        List<JSONObject> lives = new ArrayList<>();
        for (Object o : store.list("lives")) {
            JSONObject live = (JSONObject) o;
            lives.add(hotItem(live.getString("id"), live.getString("name"), live.getString("image"), live.getIntValue("liveNum")));
        }
        JSONObject result = new JSONObject(true);
        result.put("hotTeacher", hottest(teachers, HOT));
        result.put("hotSection", hottest(sections, HOT));
        result.put("hotTask", hottest(tasks, HOT));
        result.put("hotLive", hottest(lives, HOT));
        reply.put("code", 1);
        reply.put("msg", "");
        reply.put("result", result);
        return reply;
    }

    private static JSONObject hotCourse(JSONObject course) {
        return hotItem(course.getString("id"), course.getString("name"), course.getString("image"), course.getIntValue("watcherNum"));
    }

    private static JSONObject hotItem(String id, String name, String picture, int studyNum) {
        JSONObject item = new JSONObject(true);
        item.put("id", id);
        item.put("name", name);
        item.put("picture", picture);
        item.put("studyNum", studyNum);
        return item;
    }

    /** The most watched items (highest studyNum first), at most that many. */
    private static List<JSONObject> hottest(List<JSONObject> items, int most) {
        items.sort((a, b) -> b.getIntValue("studyNum") - a.getIntValue("studyNum"));
        return new ArrayList<>(items.subList(0, Math.min(most, items.size())));
    }

    private static boolean contains(JSONObject item, String field, String key) {
        String value = item.getString(field);
        return value != null && value.contains(key);
    }
}
