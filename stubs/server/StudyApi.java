// Server replacement. Study: channels, courses, chapters, comments, subscriptions, live lessons, study records.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class StudyApi {
    private static final int PAGE = 10;

    private StudyApi() {
    }

    static void register(SchoolServer server) {
        final Store store = server.store();
        // study host (Urlutils.STUDY)
        server.route("api/courseshidao/getAllCatalogs", request -> {
            JSONArray data = new JSONArray();
            for (Object o : store.list("channels")) {
                JSONObject channel = (JSONObject) o;
                JSONObject catalog = new JSONObject(true);
                catalog.put("name", channel.getString("name"));
                catalog.put("subCatalogs", channel.getJSONArray("sectionType"));
                data.add(catalog);
            }
            return Replies.ok(data);
        });
        server.route("api/courseshidao/getRecommendData", request -> recommend(store));
        server.route("api/live/getAllLive", request -> coded(1, Replies.page(store.list("lives"), request.intParam("page", 1), PAGE)));
        server.route("api/live/getLiveInfo", request -> {
            JSONObject live = store.find("lives", "id", request.param("liveId"));
            return live == null ? coded(0, null) : coded(1, live);
        });
        server.route("api/course/getFirstPinglun", request ->
                coded(1, Replies.page(store.where("comments", "courseId", request.param("courseId")), request.intParam("page", 1), PAGE)));
        // platform host: sections, subscriptions, evaluations (RetrofitInterface)
        server.route("jsedu/stduentEphone/getStudyTopMenu", request -> {
            JSONArray channels = new JSONArray();
            for (Object o : store.list("channels")) {
                if (((JSONObject) o).containsKey("sectionType")) {
                    channels.add(o);
                }
            }
            JSONObject reply = new JSONObject(true);
            reply.put("result", channels);
            return reply;
        });
        server.route("jsedu/stduentEphone/getStudyTopMenuSection", request -> {
            List<JSONObject> courses = store.where("courses", "sectionTypeId", request.param("sectionTypeId"));
            int from = Math.min(courses.size(), request.intParam("pageNum", 0));
            JSONObject reply = new JSONObject(true);
            reply.put("result", courses.subList(from, Math.min(courses.size(), from + PAGE)));
            return reply;
        });
        server.route("jsedu/stduentEphone/getSubscribeChannelAndFocusOnPlatform", request -> {
            String workId = request.rest(0);
            String type = request.param("type", "0");
            JSONArray result = new JSONArray();
            for (Object o : store.list("0".equals(type) ? "channels" : "platforms")) {
                JSONObject item = new JSONObject(true);
                item.putAll((JSONObject) o);
                item.remove("sectionType");
                item.put("type", type);
                item.put("isSubscribe", subscription(store, workId, item.getString("id"), type) == null ? "0" : "1");
                result.add(item);
            }
            JSONObject reply = coded(1, null);
            reply.put("result", result);
            return reply;
        });
        server.route("jsedu/stduentEphone/subscribeChannelAndFocusOnPlatform", request -> {
            String workId = request.rest(0);
            if (subscription(store, workId, request.param("channelId"), request.param("type")) == null) {
                JSONObject subscription = new JSONObject(true);
                subscription.put("workId", workId);
                subscription.put("channelId", request.param("channelId"));
                subscription.put("type", request.param("type"));
                store.add("subscriptions", subscription);
            }
            return message("订阅成功");
        });
        server.route("jsedu/stduentEphone/deleteDubscribeChannelAndFocusOnPlatform", request -> {
            JSONObject subscription = subscription(store, request.rest(0), request.param("channelId"), request.param("type"));
            if (subscription != null) {
                store.list("subscriptions").remove(subscription);
            }
            return message("已取消订阅");
        });
        server.route("jsedu/stduentEphone/getTeacherEvaluate", request ->
                coded(200, store.whereListed("evaluations", "workIds", request.rest(0))));
        // platform host: courses, chapters, comments, likes, records (Urlutils, ServerAddress)
        // Urlutils joins these paths to the base with "//"
        server.route("jsedu/api/courseshidao/getCourseDetailNew", request -> courseDetail(store, request));
        server.route("jsedu/api/course/getItemDatail", request -> {
            JSONObject item = store.find("courseItems", "itemId", request.param("itemId"));
            return item == null ? coded(0, null) : coded(1, item);
        });
        server.route("jsedu/api/course/getCourseInfo", request -> {
            JSONObject course = store.find("courses", "id", request.param("courseId"));
            if (course == null) {
                return Replies.fail("课程不存在");
            }
            JSONObject info = new JSONObject(true);
            info.putAll(course);
            String workId = request.param("workId");
            info.put("itemCount", store.where("courseItems", "courseId", course.getString("id")).size());
            info.put("isCollect", mark(store, "collects", course.getString("id"), workId) != null);
            info.put("isThumb", mark(store, "thumbs", course.getString("id"), workId) != null);
            return Replies.ok(info);
        });
        server.route("jsedu/api/course/getCourseItemList", request -> {
            JSONArray catalogue = new JSONArray();
            for (JSONObject item : store.where("courseItems", "courseId", request.param("courseId"))) {
                JSONObject entry = ApprovalApi.pick(item, "type", "coverImg", "shichang");
                entry.put("name", item.getString("itemName"));
                catalogue.add(entry);
            }
            return Replies.ok(catalogue);
        });
        server.route("jsedu/api/course/getCoursePinglun", request ->
                Replies.ok(Replies.page(store.where("comments", "courseId", request.param("courseId")), request.intParam("page", 1), PAGE)));
        server.route("jsedu/api/course/addPinglun", request -> {
            String content = request.param("content", "").trim();
            if (content.isEmpty() || store.find("courses", "id", request.param("courseId")) == null) {
                return Replies.fail("评论失败");
            }
            JSONObject comment = new JSONObject(true);
            comment.put("id", store.newId());
            comment.put("courseId", request.param("courseId"));
            comment.put("pid", request.param("pid"));
            comment.put("username", ApprovalApi.name(store, request.param("workId")));
            comment.put("userPhoto", "");
            comment.put("content", content);
            comment.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            // newest first
            store.list("comments").add(0, comment);
            JSONObject result = new JSONObject();
            result.put("id", comment.getString("id"));
            return Replies.ok(result);
        });
        server.route("jsedu/api/course/thumb", request -> toggle(store, "thumbs", request));
        server.route("jsedu/api/course/collect", request -> toggle(store, "collects", request));
        server.route("jsedu/api/course/startStudy", request -> record(store, request.param("workId"), request.param("itemId"), false));
        server.route("jsedu/api/course/lastStudy", request -> record(store, request.param("workId"), request.param("itemId"), true));
        server.route("jsedu/api/course/studyRecord", request -> {
            long itemTime = request.intParam("itemTime", 0);
            long studyTime = request.intParam("studyTime", 0);
            JSONObject recorded = record(store, request.param("userId"), request.param("itemId"), itemTime > 0 && studyTime >= itemTime);
            return recorded.getIntValue("code") == 1 ? Replies.ok("") : Replies.fail(recorded.getString("msg"));
        });
        server.route("jsedu/api/study/myCourse", request -> {
            String workId = request.param("workId");
            String year = request.param("year", "");
            JSONArray data = new JSONArray();
            for (JSONObject task : store.whereListed("studyTasks", "workIds", workId)) {
                // tasks running in that year
                if (year.compareTo(task.getString("startTime").substring(0, 4)) < 0
                        || year.compareTo(task.getString("endTime").substring(0, 4)) > 0) {
                    continue;
                }
                JSONObject course = ApprovalApi.pick(task, "id", "name", "month", "startTime", "endTime");
                course.put("process", progress(store, workId, task.getJSONArray("courseIds")));
                data.add(course);
            }
            return Replies.ok(data);
        });
        server.route("jsedu/api/study/taskCourse", request -> {
            JSONObject task = store.find("studyTasks", "id", request.param("taskId"));
            JSONArray data = new JSONArray();
            for (Object id : task == null ? new JSONArray() : task.getJSONArray("courseIds")) {
                JSONObject course = store.find("courses", "id", id);
                JSONObject taskCourse = new JSONObject(true);
                taskCourse.put("id", course.getString("id"));
                taskCourse.put("title", course.getString("name"));
                taskCourse.put("image", course.getString("image"));
                taskCourse.put("tips", course.getString("tips"));
                JSONArray one = new JSONArray();
                one.add(id);
                taskCourse.put("process", String.valueOf(progress(store, request.param("workId"), one)));
                data.add(taskCourse);
            }
            return Replies.ok(data);
        });
    }

    /** {code, msg, data} as the study beans read it. */
    static JSONObject coded(int code, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("msg", code == 0 ? "没有数据" : "");
        reply.put("data", data);
        return reply;
    }

    private static JSONObject message(String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("msg", msg);
        return reply;
    }

    private static JSONObject subscription(Store store, String workId, String channelId, String type) {
        for (JSONObject s : store.where("subscriptions", "workId", workId)) {
            if (s.getString("channelId").equals(channelId) && s.getString("type").equals(type)) {
                return s;
            }
        }
        return null;
    }

    private static JSONObject mark(Store store, String name, String courseId, String workId) {
        for (JSONObject m : store.where(name, "courseId", courseId)) {
            if (m.getString("workId").equals(workId)) {
                return m;
            }
        }
        return null;
    }

    /** Likes or collects a course, or takes it back: code 1 when now marked, 2 when not. */
    private static synchronized JSONObject toggle(Store store, String name, ApiRequest request) {
        String courseId = request.param("courseId");
        if (store.find("courses", "id", courseId) == null) {
            return coded(0, null);
        }
        JSONObject m = mark(store, name, courseId, request.param("workId"));
        if (m != null) {
            store.list(name).remove(m);
            return coded(2, null);
        }
        m = new JSONObject(true);
        m.put("courseId", courseId);
        m.put("workId", request.param("workId"));
        store.add(name, m);
        return coded(1, null);
    }

    /** Starts a user's study of an item, or marks it finished. */
    private static synchronized JSONObject record(Store store, String workId, String itemId, boolean finished) {
        if (store.find("courseItems", "itemId", itemId) == null) {
            return coded(0, null);
        }
        JSONObject record = null;
        for (JSONObject r : store.where("studyRecords", "workId", workId)) {
            if (r.getString("itemId").equals(itemId)) {
                record = r;
            }
        }
        if (record == null) {
            record = new JSONObject(true);
            record.put("workId", workId);
            record.put("itemId", itemId);
            record.put("finished", false);
            store.add("studyRecords", record);
        }
        if (finished) {
            record.put("finished", true);
        }
        JSONObject reply = coded(1, null);
        reply.put("msg", finished ? "已完成学习" : "开始学习");
        return reply;
    }

    /** The share of the courses' items the user has finished, from 0 to 1. */
    static double progress(Store store, String workId, JSONArray courseIds) {
        int total = 0;
        int done = 0;
        for (Object courseId : courseIds) {
            for (JSONObject item : store.where("courseItems", "courseId", courseId)) {
                total++;
                for (JSONObject r : store.where("studyRecords", "workId", workId)) {
                    if (r.getString("itemId").equals(item.getString("itemId")) && r.getBooleanValue("finished")) {
                        done++;
                        break;
                    }
                }
            }
        }
        return total == 0 ? 0 : (double) done / total;
    }

    private static JSONObject courseDetail(Store store, ApiRequest request) {
        String courseId = request.param("courseId", "");
        if (courseId.isEmpty()) {
            courseId = currentCourse(store, request.param("workId"));
        }
        JSONObject course = store.find("courses", "id", courseId);
        if (course == null) {
            return coded(0, null);
        }
        List<JSONObject> items = store.where("courseItems", "courseId", course.getString("id"));
        String selected = request.param("selectedItemId", items.isEmpty() ? "" : items.get(0).getString("itemId"));
        JSONArray itemInfo = new JSONArray();
        for (JSONObject item : items) {
            JSONObject info = new JSONObject(true);
            info.putAll(item);
            info.put("selected", item.getString("itemId").equals(selected));
            itemInfo.add(info);
        }
        JSONArray like = new JSONArray();
        for (Object o : store.list("courses")) {
            JSONObject other = (JSONObject) o;
            if (!other.getString("id").equals(course.getString("id")) && like.size() < 4) {
                like.add(ApprovalApi.pick(other, "id", "name", "image", "price", "tips"));
            }
        }
        JSONObject data = ApprovalApi.pick(course, "id", "name", "image", "avatar", "teacher", "teacherTilte", "introduction", "watcherNum");
        data.put("itemInfo", itemInfo);
        data.put("likeCourse", like);
        return coded(1, data);
    }

    /** The course of the user's newest study record, else the first course of the user's study tasks. */
    private static String currentCourse(Store store, String workId) {
        List<JSONObject> records = store.where("studyRecords", "workId", workId);
        if (!records.isEmpty()) {
            return store.find("courseItems", "itemId", records.get(records.size() - 1).getString("itemId")).getString("courseId");
        }
        for (JSONObject task : store.whereListed("studyTasks", "workIds", workId)) {
            JSONArray courseIds = task.getJSONArray("courseIds");
            if (!courseIds.isEmpty()) {
                return courseIds.getString(0);
            }
        }
        return null;
    }

    private static JSONObject recommend(Store store) {
        JSONObject reply = coded(1, null);
        reply.remove("data");
        reply.put("slideView", store.list("slides"));
        JSONArray groups = new JSONArray();
        JSONArray channels = new JSONArray();
        for (Object o : store.list("channels")) {
            JSONObject channel = (JSONObject) o;
            JSONArray sections = channel.getJSONArray("sectionType");
            if (sections == null) {
                continue;
            }
            JSONArray courses = new JSONArray();
            for (Object s : sections) {
                courses.addAll(store.where("courses", "sectionTypeId", ((JSONObject) s).getString("id")));
            }
            JSONObject group = new JSONObject(true);
            group.put("name", channel.getString("name"));
            group.put("course", courses);
            groups.add(group);
            JSONObject studyChannel = new JSONObject(true);
            studyChannel.put("name", channel.getString("name"));
            studyChannel.put("pictureUrl", channel.getString("icon"));
            channels.add(studyChannel);
        }
        reply.put("recommand", groups);
        reply.put("studyChannel", channels);
        reply.put("recommandCourse", store.where("courses", "recommend", true));
        reply.put("courseLives", store.list("lives"));
        return reply;
    }
}
