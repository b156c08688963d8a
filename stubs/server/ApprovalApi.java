// Server replacement. Approvals: processes, forms, tasks, photos, lesson swap, dormitory check-out.
// A process (seed "processes") has form fields and steps, each step handled by one work number.
// Starting a process stores an application ("applications") and a to-do ("approvalTasks") for the
// first step's handler; approving, rejecting, transferring, taking back and finishing change the
// tasks and the application, and the lists are computed from them.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public final class ApprovalApi {
    static final String APPS = "applications";
    static final String TASKS = "approvalTasks";
    private static final String[] WEEKDAYS = {"", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private ApprovalApi() {
    }

    static void register(SchoolServer server) {
        final Store s = server.store();
        final String a = "platform/approval/";
        server.route(a + "sysProcess", r -> {
            JSONArray data = new JSONArray();
            for (Object o : s.list("processes")) {
                JSONObject p = (JSONObject) o;
                data.add(pick(p, "processName", "processImg", "processTypeName", "type", "_biformId", "_tid"));
            }
            return Replies.ok(data);
        });
        server.route("platform/flowpower/getpower", r -> {
            JSONObject reply = Replies.ok(null);
            reply.put("res", mayStart(s.find("processes", "_biformId", r.param("biformid")), r.param("username")) ? "1" : "0");
            return reply;
        });
        server.route(a + "faqiBiform", r -> blankForm(s, r.rest(0), s.find("processes", "_biformId", r.rest(1)), r.rest(2)));
        server.route(a + "banliBiform", r -> submit(s, r.rest(0), JSON.parseObject(r.body)));
        server.route(a + "faBanliBiform", r -> resubmit(s, r.rest(0), JSON.parseObject(r.body)));
        server.route(a + "processDaiban", r -> todoList(s, r.rest(0), page(r, 1), page(r, 2)));
        server.route(a + "processBanli", r -> handledList(s, r.rest(0), page(r, 1), page(r, 2)));
        server.route(a + "processFaqi", r -> myList(s, r.rest(0), page(r, 1), page(r, 2)));
        server.route(a + "zsDaibanLiform", r -> openTask(s, r.rest(0), r.rest(1)));
        server.route(a + "banLiapproval", r -> approve(s, r.rest(0), r.rest(1), r));
        server.route(a + "boHuibiForm", r -> rejectForm(s, r.rest(0), r.rest(1)));
        server.route(a + "boHuiApproval", r -> reject(s, r.rest(0), r.rest(1), r.rest(2), r.rest(3)));
        server.route(a + "zhuanbanApproval", r -> transfer(s, r.rest(0), r.rest(1), r.rest(2)));
        server.route(a + "fenyueApproval", r -> sendForReading(s, r.rest(0), taskApp(s, r.rest(0), r.rest(1)), r.rest(2)));
        server.route(a + "banliFenyue", r -> sendForReading(s, r.rest(0), handledApp(s, r.rest(0), r.rest(1)), r.rest(2)));
        server.route(a + "takebackApproval", r -> takeBack(s, r.rest(0), r.rest(1), r.rest(2)));
        server.route(a + "urgedApproval", r -> urge(s, r.rest(0), r.rest(1)));
        server.route(a + "finishApproval", r -> finish(s, r.rest(0), r.rest(1)));
        server.route(a + "processPrint", r -> printView(s, r.rest(0), r.rest(1)));
        server.route(a + "processDetails", r -> progress(s, r.rest(0), r.rest(1)));
        server.route("platform/common/uploadimg/uploadPhoto", r -> upload(s, r));
        server.route("platform/common/uploadimg/deleleimg", r -> {
            boolean removed = s.remove("approvalPhotos", "path", r.param("imgpath"));
            JSONObject reply = new JSONObject(true);
            reply.put("code", removed ? "200" : "404");
            reply.put("message", removed ? "删除成功" : "图片不存在");
            return reply;
        });
        // platform/dl/upload/<uuid>.jpg: an uploaded photo, until it is deleted
        server.route("platform/dl/upload/", r -> {
            JSONObject photo = s.find("approvalPhotos", "uuid", r.rest(0).replace(".jpg", ""));
            return photo == null ? Replies.fail("图片不存在") : photo.get("image");
        });
        registerPickers(server, s, a);
    }

    /** Form pickers: colleges and majors, classes, students, out-of-school/dorm data, lesson swap. */
    private static void registerPickers(SchoolServer server, Store s, String a) {
        server.route(a + "getmajor", r -> {
            JSONObject college = s.find("colleges", "id", r.rest(2));
            return codeOne(college == null ? new JSONArray() : dataLists(college.getJSONObject("majors")));
        });
        server.route(a + "getClassname", r -> {
            JSONObject chosen = s.find("classes", "id", r.rest(2));
            JSONObject map = new JSONObject(true);
            for (JSONObject k : s.where("classes", "major", chosen == null ? null : chosen.getString("major"))) {
                map.put(k.getString("id"), k.getString("name"));
            }
            return codeOne(dataLists(map));
        });
        server.route(a + "getClassHeadteacher", r -> {
            JSONObject k = s.find("classes", "id", r.rest(2));
            JSONObject map = new JSONObject(true);
            if (k != null) {
                map.put(k.getString("headteacher"), name(s, k.getString("headteacher")));
            }
            return codeOne(dataLists(map));
        });
        server.route(a + "getClassidStudent", r -> {
            JSONObject map = new JSONObject(true);
            for (JSONObject st : s.where("students", "classId", r.rest(1))) {
                map.put(st.getString("certcard"), st.getString("name"));
            }
            return codeOne(map.toJSONString());
        });
        server.route(a + "setStudetInfotmation", r -> studentForm(s, r.rest(1), s.find("processes", "_biformId", r.rest(3))));
        server.route(a + "getoutdormdata", r -> codeOne(s.where("outdormdata", "workId", r.rest(0))));
        server.route(a + "getoutstudata", r -> codeOne(s.where("outstudata", "workId", r.rest(0))));
        server.route(a + "hxoutstudata", r -> {
            JSONObject record = s.find("outdormdata", "id", r.rest(1));
            if (record == null) {
                record = s.find("outstudata", "id", r.rest(1));
            }
            if (record == null) {
                return fail("没有该记录");
            }
            JSONArray data = new JSONArray();
            for (Object v : record.getJSONArray("values")) {
                data.add(row(null, null, String.valueOf(v), null));
            }
            return codeOne(data);
        });
        server.route(a + "getDateWeekSection", r -> lessonDay(s, r.rest(0), r.rest(1), r.rest(2)));
        server.route(a + "getcourseclasses", r -> {
            List<JSONObject> lessons = lessonsAt(s, r.rest(0), LocalDate.parse(r.rest(1)), r.rest(2));
            JSONArray data = new JSONArray();
            data.add(row("data_8", null, join(lessons, "course"), null));
            data.add(row("data_11", null, join(lessons, "classname"), null));
            return codeOne(data);
        });
        server.route(a + "gettkteacher", r -> {
            JSONObject free = new JSONObject(true);
            for (Object o : s.list("users")) {
                String w = ((JSONObject) o).getString("workId");
                if (w.startsWith("T") && !w.equals(r.rest(0)) && lessonsAt(s, w, LocalDate.parse(r.rest(3)), r.rest(4)).isEmpty()) {
                    free.put(name(s, w), w);
                }
            }
            return free.isEmpty() ? fail("当前无调（代）课老师") : codeOne(free.toJSONString());
        });
        server.route(a + "hxteacourse", r -> {
            JSONObject teacher = s.find("users", "nickName", r.rest(1));
            int count = teacher == null ? 0 : s.where("timetable", "workId", teacher.getString("workId")).size();
            JSONArray data = new JSONArray();
            data.add(row("data_18", "对方每周课时", teacher == null ? "" : count + "节", null));
            return codeOne(data);
        });
    }

    // ---- forms ----

    private static Object blankForm(Store s, String workId, JSONObject p, String tid) {
        if (p == null) {
            return fail("流程不存在");
        }
        if ("1".equals(p.getString("type"))) {
            return webForm(p, "");
        }
        JSONObject user = s.find("users", "workId", workId);
        JSONArray biform = new JSONArray();
        for (Object o : p.getJSONArray("fields")) {
            JSONObject f = (JSONObject) o;
            JSONObject dataList = f.getJSONObject("dataList");
            if (f.containsKey("prefill") && user != null) {
                dataList = new JSONObject();
                dataList.put("0", user.getString(f.getString("prefill")));
            } else if ("stubut".equals(f.getString("way"))) {
                dataList = new JSONObject(true);
                for (JSONObject k : s.where("classes", "counsellor", workId)) {
                    dataList.put(k.getString("id"), k.getString("name"));
                }
            }
            biform.add(row(f.getString("name"), f.getString("title"), "", f.containsKey("fillAt") ? "hidden" : f.getString("way"), dataList));
        }
        JSONObject data = pick(p, "flowkey", "flowname");
        data.put("_formId", p.getString("_biformId"));
        data.put("_tid", tid);
        data.put("_start", true);
        data.put("biform", biform);
        return codeOne(data);
    }

    /** The form rows filled with a student's data (student-status forms). */
    private static Object studentForm(Store s, String certcard, JSONObject p) {
        JSONObject student = s.find("students", "certcard", certcard);
        if (p == null || student == null) {
            return fail("没有该学生");
        }
        JSONObject k = s.find("classes", "id", student.getString("classId"));
        student = (JSONObject) student.clone();
        student.put("className", k == null ? "" : k.getString("name"));
        JSONArray data = new JSONArray();
        for (Object o : p.getJSONArray("fields")) {
            JSONObject f = (JSONObject) o;
            String msg = "stubut".equals(f.getString("way")) ? student.getString("name") : student.getString(f.getString("from"));
            data.add(row(f.getString("name"), f.getString("title"), msg == null ? "" : msg, f.getString("way"), f.getJSONObject("dataList")));
        }
        JSONObject reply = codeOne(data);
        reply.put("resultCode", 1);
        return reply;
    }

    private static JSONObject submit(Store s, String workId, JSONObject body) {
        JSONObject p = s.find("processes", "_biformId", body.getString("_formId"));
        if (p == null) {
            return fail("流程不存在");
        }
        if (!mayStart(p, workId)) {
            return fail("您暂无权限发起该流程");
        }
        String missing = missing(p, body);
        if (missing != null) {
            return fail(missing);
        }
        JSONObject app = new JSONObject(true);
        app.put("processId", p.getString("_biformId"));
        app.put("applicant", workId);
        app.put("createTime", now());
        app.put("history", new JSONArray());
        app.put("readers", new JSONArray());
        store(app, p, body);
        s.add(APPS, app);
        newTask(s, app, 0, "2", "", name(s, workId));
        return codeOne("提交成功");
    }

    /** Resubmits an application that was sent back to its applicant (or taken back). */
    private static JSONObject resubmit(Store s, String workId, JSONObject body) {
        JSONObject app = s.find(APPS, "id", body.getString("_tid"));
        JSONObject task = app == null ? null : openTask(s, app);
        if (task == null || !workId.equals(task.getString("handler")) || !"0".equals(task.getString("isbohui"))) {
            return fail("该申请不能重新提交");
        }
        JSONObject p = process(s, app);
        String missing = missing(p, body);
        if (missing != null) {
            return fail(missing);
        }
        store(app, p, body);
        close(task, "done");
        newTask(s, app, 0, "2", "", name(s, workId));
        return codeOne("提交成功");
    }

    private static void store(JSONObject app, JSONObject p, JSONObject body) {
        JSONObject values = new JSONObject(true);
        for (Object o : p.getJSONArray("fields")) {
            String n = ((JSONObject) o).getString("name");
            values.put(n, body.getString(n) == null ? "" : body.getString(n));
        }
        app.put("values", values);
        for (String k : new String[]{"fujian", "fujianname", "dormfujian", "jcfujian"}) {
            app.put(k, body.getString(k) == null ? "" : body.getString(k));
        }
        app.put("status", "审批中");
        app.remove("endTime");
    }

    /** The message for the first required field left empty, or null. */
    private static String missing(JSONObject p, JSONObject body) {
        for (Object o : p.getJSONArray("fields")) {
            JSONObject f = (JSONObject) o;
            boolean required = f.getBooleanValue("required");
            JSONObject when = f.getJSONObject("requiredIf");
            if (when != null) {
                String field = when.keySet().iterator().next();
                required = when.getString(field).equals(body.getString(field));
            }
            String way = f.getString("way");
            String value = "file".equals(way) ? body.getString("fujian") : body.getString(f.getString("name"));
            if (required && (value == null || value.trim().isEmpty())) {
                boolean pick = !way.isEmpty() && !"input".equals(way);
                return (pick ? "请选择" : "请填写") + f.getString("title");
            }
        }
        return null;
    }

    // ---- lists ----

    private static JSONObject todoList(Store s, String workId, int from, int to) {
        JSONArray data = new JSONArray();
        for (JSONObject t : newestFirst(s.where(TASKS, "handler", workId))) {
            if ("todo".equals(t.getString("state"))) {
                JSONObject app = s.find(APPS, "id", t.getString("applicationId"));
                JSONObject item = new JSONObject(true);
                item.put("id", t.getString("id"));
                item.put("type", process(s, app).getString("type"));
                item.put("defName", process(s, app).getString("flowname"));
                item.put("status", app.getString("status"));
                item.put("userName", name(s, app.getString("applicant")));
                item.put("createTime", t.getString("createTime"));
                item.put("curUserName", name(s, workId));
                item.put("previousUserName", t.getString("previous"));
                data.add(item);
            }
        }
        return Replies.ok(slice(data, from, to));
    }

    private static JSONObject handledList(Store s, String workId, int from, int to) {
        JSONArray data = new JSONArray();
        for (JSONObject t : newestFirst(s.where(TASKS, "handler", workId))) {
            if (t.containsKey("doneTime") && !"cancelled".equals(t.getString("state"))) {
                JSONObject app = s.find(APPS, "id", t.getString("applicationId"));
                JSONObject next = s.find(TASKS, "from", t.getString("id"));
                JSONObject item = listItem(s, app, t);
                item.put("endtime", t.getString("doneTime"));
                item.put("spendTimes", minutes(t.getString("createTime"), t.getString("doneTime")));
                item.put("shouhui", next != null && "todo".equals(next.getString("state")) && !next.getBooleanValue("opened") ? "1" : "0");
                item.put("fenyue", process(s, app).getString("fenyueactive"));
                data.add(item);
            }
        }
        return Replies.ok(slice(data, from, to));
    }

    private static JSONObject myList(Store s, String workId, int from, int to) {
        JSONArray data = new JSONArray();
        for (JSONObject app : newestFirst(s.where(APPS, "applicant", workId))) {
            JSONObject open = openTask(s, app);
            JSONObject item = listItem(s, app, open);
            boolean running = "审批中".equals(app.getString("status"));
            item.put("endtime", app.getString("endTime") == null ? "" : app.getString("endTime"));
            item.put("spendTimes", app.containsKey("endTime") ? minutes(app.getString("createTime"), app.getString("endTime")) : "");
            item.put("banjie", open != null ? "1" : "0");
            item.put("shouhui", running && open != null && !open.getBooleanValue("opened") ? "1" : "0");
            data.add(item);
        }
        JSONObject reply = Replies.ok(slice(data, from, to));
        reply.put("resultCode", "1");
        return reply;
    }

    private static JSONObject listItem(Store s, JSONObject app, JSONObject task) {
        JSONObject p = process(s, app);
        JSONObject open = openTask(s, app);
        JSONObject item = new JSONObject(true);
        item.put("id", app.getString("id"));
        item.put("bsid", task == null ? "" : task.getString("id"));
        item.put("title", p.getString("flowname"));
        item.put("type", p.getString("type"));
        item.put("kname", name(s, app.getString("applicant")));
        item.put("initiate", name(s, app.getString("applicant")));
        item.put("starttime", app.getString("createTime"));
        item.put("status", app.getString("status"));
        item.put("banLiname", open == null ? "" : name(s, open.getString("handler")));
        item.put("cuiban", open != null && !"0".equals(open.getString("isbohui")) ? "1" : "0");
        return item;
    }

    // ---- handling ----

    private static JSONObject openTask(Store s, String workId, String taskId) {
        JSONObject t = myTask(s, workId, taskId);
        if (t == null) {
            return fail("该待办已处理");
        }
        JSONObject app = s.find(APPS, "id", t.getString("applicationId"));
        JSONObject p = process(s, app);
        if ("1".equals(p.getString("type"))) {
            return webForm(p, "&taskid=" + taskId);
        }
        t.put("opened", true);
        String step = p.getJSONArray("steps").getJSONObject(t.getIntValue("step")).getString("id");
        JSONObject data = pick(p, "backactive", "zhuanfaactive", "fenyueactive", "fingeractive", "flowname", "flowkey");
        data.put("bohmsg", t.getString("bohmsg"));
        data.put("actsId", step);
        data.put("taskid", taskId);
        data.put("applicant_name", name(s, app.getString("applicant")));
        JSONObject applicant = s.find("users", "workId", app.getString("applicant"));
        data.put("deptname", applicant == null ? "" : applicant.getString("departmentName"));
        data.put("optime", app.getString("createTime"));
        data.put("inclassList", new JSONObject());
        data.put("_formId", p.getString("_biformId"));
        data.put("_tid", app.getString("id"));
        data.put("_start", "true");
        data.put("flowCheckList", checks(app, "checktime", "checkName"));
        data.put("biform", formRows(s, app, p, "0".equals(t.getString("isbohui")) ? null : step));
        JSONObject reply = codeOne(data);
        reply.put("resultCode", 1);
        reply.put("isbohui", t.getString("isbohui"));
        return reply;
    }

    /** The application's rows; fields filled at the given step are editable ("fillin") there. */
    private static JSONArray formRows(Store s, JSONObject app, JSONObject p, String step) {
        JSONArray rows = new JSONArray();
        for (Object o : p.getJSONArray("fields")) {
            JSONObject f = (JSONObject) o;
            String way = f.getString("way");
            JSONObject dataList = f.getJSONObject("dataList");
            if (f.containsKey("fillAt")) {
                way = f.getString("fillAt").equals(step) ? "fillin" : step == null ? "hidden" : "";
            } else if ("file".equals(way) || "dormfujian".equals(way) || "jcfujian".equals(way)) {
                String[] paths = app.getString("file".equals(way) ? "fujian" : way).split(",");
                String[] keys = ("file".equals(way) ? app.getString("fujianname") : way).split(",");
                dataList = new JSONObject(true);
                for (int i = 0; i < paths.length; i++) {
                    if (!paths[i].isEmpty()) {
                        dataList.put(i < keys.length ? keys[i] : String.valueOf(i), paths[i]);
                    }
                }
                way = "file".equals(way) ? "fileurl" : way;
            }
            rows.add(row(f.getString("name"), f.getString("title"), app.getJSONObject("values").getString(f.getString("name")), way, dataList));
        }
        return rows;
    }

    private static JSONObject approve(Store s, String workId, String taskId, ApiRequest r) {
        JSONObject t = myTask(s, workId, taskId);
        if (t == null) {
            return fail("该待办已处理");
        }
        JSONObject app = s.find(APPS, "id", t.getString("applicationId"));
        JSONObject p = process(s, app);
        JSONObject step = p.getJSONArray("steps").getJSONObject(t.getIntValue("step"));
        for (Object o : p.getJSONArray("fields")) {
            JSONObject f = (JSONObject) o;
            if (step.getString("id").equals(f.getString("fillAt"))) {
                String fee = r.param("data_11".equals(f.getString("name")) ? "dormfee" : "jcfee");
                app.getJSONObject("values").put(f.getString("name"), fee == null ? "" : fee);
            }
        }
        if (r.param("changeclass") != null && !r.param("changeclass").isEmpty()) {
            app.put("changeclass", r.param("changeclass"));
        }
        history(s, app, step.getString("name"), workId, "同意");
        close(t, "done");
        int next = t.getIntValue("step") + 1;
        if (next < p.getJSONArray("steps").size()) {
            newTask(s, app, next, "2", "", name(s, workId)).put("from", taskId);
        } else {
            app.put("status", "已办结");
            app.put("endTime", now());
        }
        return codeOne("审批成功");
    }

    private static JSONObject rejectForm(Store s, String workId, String taskId) {
        JSONObject t = myTask(s, workId, taskId);
        if (t == null) {
            return fail("该待办已处理");
        }
        JSONObject blackMap = new JSONObject(true);
        blackMap.put("start", "申请人");
        JSONArray steps = process(s, s.find(APPS, "id", t.getString("applicationId"))).getJSONArray("steps");
        for (int i = 0; i < t.getIntValue("step"); i++) {
            blackMap.put(steps.getJSONObject(i).getString("id"), steps.getJSONObject(i).getString("name"));
        }
        JSONObject data = new JSONObject();
        data.put("blackMap", blackMap);
        return codeOne(data);
    }

    private static JSONObject reject(Store s, String workId, String taskId, String back, String opinion) {
        JSONObject t = myTask(s, workId, taskId);
        if (t == null) {
            return fail("该待办已处理");
        }
        if (opinion.trim().isEmpty()) {
            return fail("请填写驳回意见");
        }
        JSONObject app = s.find(APPS, "id", t.getString("applicationId"));
        JSONArray steps = process(s, app).getJSONArray("steps");
        history(s, app, steps.getJSONObject(t.getIntValue("step")).getString("name"), workId, "驳回：" + opinion);
        close(t, "done");
        if ("start".equals(back)) {
            app.put("status", "已驳回");
            JSONObject task = newTask(s, app, 0, "0", opinion, name(s, workId));
            task.put("handler", app.getString("applicant"));
            task.put("from", taskId);
            return codeOne("驳回成功");
        }
        for (int i = 0; i < t.getIntValue("step"); i++) {
            if (steps.getJSONObject(i).getString("id").equals(back)) {
                newTask(s, app, i, "1", opinion, name(s, workId)).put("from", taskId);
                return codeOne("驳回成功");
            }
        }
        return fail("驳回环节不存在");
    }

    private static JSONObject transfer(Store s, String workId, String taskId, String target) {
        JSONObject t = myTask(s, workId, taskId);
        JSONObject to = s.find("users", "workId", target);
        if (t == null) {
            return fail("该待办已处理");
        }
        if (to == null || target.equals(workId)) {
            return fail("转办人不存在");
        }
        JSONObject app = s.find(APPS, "id", t.getString("applicationId"));
        String step = process(s, app).getJSONArray("steps").getJSONObject(t.getIntValue("step")).getString("name");
        history(s, app, step, workId, "转办给" + to.getString("nickName"));
        close(t, "done");
        JSONObject task = newTask(s, app, t.getIntValue("step"), t.getString("isbohui"), t.getString("bohmsg"), name(s, workId));
        task.put("handler", target);
        task.put("from", taskId);
        return codeOne("转办成功");
    }

    private static JSONObject sendForReading(Store s, String workId, JSONObject app, String workIds) {
        JSONObject reply = new JSONObject(true);
        if (app == null) {
            reply.put("resultCode", 0);
            reply.put("data", "无权分阅该事项");
            return reply;
        }
        for (String w : workIds.split(",")) {
            if (s.find("users", "workId", w) != null && !app.getJSONArray("readers").contains(w)) {
                app.getJSONArray("readers").add(w);
            }
        }
        reply.put("resultCode", 1);
        reply.put("data", "分阅成功");
        return reply;
    }

    /** The applicant takes back the application, or a handler takes back the step just handled. */
    private static JSONObject takeBack(Store s, String workId, String appId, String taskId) {
        JSONObject app = s.find(APPS, "id", appId);
        JSONObject t = s.find(TASKS, "id", taskId);
        if (app == null || t == null) {
            return fail("事项不存在");
        }
        if (workId.equals(t.getString("handler")) && t.containsKey("doneTime")) {
            JSONObject next = s.find(TASKS, "from", taskId);
            if (next == null || !"todo".equals(next.getString("state")) || next.getBooleanValue("opened")) {
                return fail("下一环节已办理，无法收回");
            }
            close(next, "cancelled");
            newTask(s, app, t.getIntValue("step"), t.getString("isbohui"), t.getString("bohmsg"), t.getString("previous"))
                    .put("handler", workId);
            app.put("status", "审批中");
            return codeOne("收回成功");
        }
        JSONObject open = openTask(s, app);
        if (!workId.equals(app.getString("applicant")) || open == null || open.getBooleanValue("opened")) {
            return fail("流程已办理，无法收回");
        }
        close(open, "cancelled");
        newTask(s, app, 0, "0", "", name(s, workId)).put("handler", workId);
        app.put("status", "已收回");
        return codeOne("收回成功");
    }

    private static JSONObject urge(Store s, String workId, String appId) {
        JSONObject app = s.find(APPS, "id", appId);
        JSONObject open = app == null ? null : openTask(s, app);
        if (open == null || "0".equals(open.getString("isbohui"))) {
            return fail("流程不在审批中，无需催办");
        }
        open.put("urged", open.getIntValue("urged") + 1);
        open.put("urgedBy", workId);
        return codeOne("已催办" + name(s, open.getString("handler")));
    }

    private static JSONObject finish(Store s, String workId, String appId) {
        JSONObject app = s.find(APPS, "id", appId);
        JSONObject open = app == null ? null : openTask(s, app);
        if (open == null || !workId.equals(app.getString("applicant"))) {
            return fail("该申请不能作废");
        }
        close(open, "cancelled");
        app.put("status", "已作废");
        app.put("endTime", now());
        return codeOne("已作废");
    }

    private static JSONObject printView(Store s, String workId, String appId) {
        JSONObject app = s.find(APPS, "id", appId);
        if (app == null || !involved(s, app, workId)) {
            return fail("无权查看该事项");
        }
        JSONObject p = process(s, app);
        if ("1".equals(p.getString("type"))) {
            return webForm(p, "&applyid=" + appId);
        }
        JSONArray rows = formRows(s, app, p, "");
        for (Object o : rows) {
            JSONObject row = (JSONObject) o;
            JSONObject options = row.getJSONObject("dataList");
            if ("select".equals(row.getString("way")) && options != null && options.containsKey(row.getString("msg"))) {
                row.put("msg", options.getString(row.getString("msg")));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("biform", rows);
        JSONArray check = checks(app, "qzdate", "qz");
        for (Object o : check) {
            ((JSONObject) o).put("img", 0);
        }
        data.put("check", check);
        return codeOne(data);
    }

    private static JSONObject progress(Store s, String workId, String appId) {
        JSONObject app = s.find(APPS, "id", appId);
        if (app == null || !involved(s, app, workId)) {
            return fail("无权查看该事项");
        }
        JSONObject p = process(s, app);
        if ("1".equals(p.getString("type"))) {
            return webForm(p, "&applyid=" + appId);
        }
        JSONArray data = new JSONArray();
        data.add(node("发起", app.getString("createTime"), name(s, app.getString("applicant")), app.getString("createTime"), app.getString("createTime")));
        for (Object o : p.getJSONArray("steps")) {
            JSONObject step = (JSONObject) o;
            JSONObject done = null;
            for (JSONObject t : s.where(TASKS, "applicationId", appId)) {
                if (t.getIntValue("step") == step.getIntValue("index") && t.containsKey("doneTime") && !"0".equals(t.getString("isbohui"))) {
                    done = t;
                }
            }
            data.add(done == null ? node(step.getString("name"), null, null, null, null)
                    : node(step.getString("name"), done.getString("createTime"), name(s, done.getString("handler")), done.getString("createTime"), done.getString("doneTime")));
        }
        boolean ended = app.containsKey("endTime");
        data.add(node("结束", ended ? app.getString("endTime") : null, "", app.getString("endTime"), app.getString("endTime")));
        return codeOne(data);
    }

    private static JSONObject upload(Store s, ApiRequest r) {
        byte[] bytes = r.file("prestudentFile");
        JSONObject reply = new JSONObject(true);
        if (bytes == null || bytes.length == 0) {
            reply.put("code", "500");
            reply.put("message", "文件为空");
            return reply;
        }
        String uuid = UUID.randomUUID().toString().replace("-", "");
        JSONObject photo = new JSONObject(true);
        photo.put("uuid", uuid);
        photo.put("path", "http://platform.school.example:8088/platform/dl/upload/" + uuid + ".jpg");
        photo.put("size", bytes.length);
        photo.put("image", bytes);
        s.add("approvalPhotos", photo);
        reply.put("code", "200");
        reply.put("message", "上传成功");
        reply.put("data", photo.getString("path"));
        reply.put("uuid", uuid);
        return reply;
    }

    // ---- lesson swap ----

    /** Week and weekday of a date and the teacher's sections that day (or the free ones after a swap). */
    private static JSONObject lessonDay(Store s, String workId, String date, String title) {
        LocalDate day = LocalDate.parse(date);
        List<JSONObject> lessons = lessonsAt(s, workId, day, null);
        JSONObject sections = new JSONObject(true);
        boolean after = title.startsWith("调整后");
        for (Object sec : s.list("sections")) {
            boolean busy = !lessonsAt(s, workId, day, String.valueOf(sec)).isEmpty();
            if (busy != after) {
                sections.put(String.valueOf(sec), String.valueOf(sec));
            }
        }
        JSONArray data = new JSONArray();
        if (!after) {
            LocalDate start = LocalDate.parse(s.object("termStart").getString("date"));
            data.add(row("data_9", null, "第" + (ChronoUnit.WEEKS.between(start, day) + 1) + "周", ""));
            data.add(row("data_10", null, WEEKDAYS[day.getDayOfWeek().getValue()], ""));
        }
        data.add(row(after ? "data_7" : "data_5", null, "", "selectmulti", sections));
        return lessons.isEmpty() && !after ? fail("当天没有课程") : codeOne(data);
    }

    /** The teacher's lessons on that day, in the given sections (comma list) or all when null. */
    private static List<JSONObject> lessonsAt(Store s, String workId, LocalDate day, String sections) {
        List<JSONObject> found = new ArrayList<>();
        DayOfWeek weekday = day.getDayOfWeek();
        for (JSONObject l : s.where("timetable", "workId", workId)) {
            if (l.getIntValue("weekday") == weekday.getValue()
                    && (sections == null || ("," + sections + ",").contains("," + l.getString("section") + ","))) {
                found.add(l);
            }
        }
        return found;
    }

    // ---- helpers ----

    private static boolean mayStart(JSONObject p, String workId) {
        if (p == null || workId == null) {
            return false;
        }
        for (Object rule : p.getJSONArray("starters")) {
            if (workId.startsWith(String.valueOf(rule))) {
                return true;
            }
        }
        return false;
    }

    private static boolean involved(Store s, JSONObject app, String workId) {
        if (workId.equals(app.getString("applicant")) || app.getJSONArray("readers").contains(workId)) {
            return true;
        }
        return s.where(TASKS, "applicationId", app.getString("id")).stream().anyMatch(t -> workId.equals(t.getString("handler")));
    }

    static JSONObject process(Store s, JSONObject app) {
        JSONObject p = s.find("processes", "_biformId", app.getString("processId"));
        JSONArray steps = p.getJSONArray("steps");
        for (int i = 0; i < steps.size(); i++) {
            steps.getJSONObject(i).put("index", i);
        }
        return p;
    }

    /** The application's current to-do, or null when none is open. */
    static JSONObject openTask(Store s, JSONObject app) {
        for (JSONObject t : s.where(TASKS, "applicationId", app.getString("id"))) {
            if ("todo".equals(t.getString("state"))) {
                return t;
            }
        }
        return null;
    }

    private static JSONObject myTask(Store s, String workId, String taskId) {
        JSONObject t = s.find(TASKS, "id", taskId);
        return t != null && workId.equals(t.getString("handler")) && "todo".equals(t.getString("state")) ? t : null;
    }

    private static JSONObject taskApp(Store s, String workId, String taskId) {
        JSONObject t = myTask(s, workId, taskId);
        return t == null ? null : s.find(APPS, "id", t.getString("applicationId"));
    }

    private static JSONObject handledApp(Store s, String workId, String appId) {
        JSONObject app = s.find(APPS, "id", appId);
        return app != null && involved(s, app, workId) ? app : null;
    }

    private static JSONObject newTask(Store s, JSONObject app, int step, String isbohui, String bohmsg, String previous) {
        JSONObject t = new JSONObject(true);
        t.put("applicationId", app.getString("id"));
        t.put("step", step);
        t.put("handler", process(s, app).getJSONArray("steps").getJSONObject(step).getString("handler"));
        t.put("isbohui", isbohui);
        t.put("bohmsg", bohmsg);
        t.put("previous", previous);
        t.put("state", "todo");
        t.put("createTime", now());
        return s.add(TASKS, t);
    }

    private static void close(JSONObject task, String state) {
        task.put("state", state);
        task.put("doneTime", now());
    }

    private static void history(Store s, JSONObject app, String position, String workId, String option) {
        JSONObject h = new JSONObject(true);
        h.put("position", position);
        h.put("name", name(s, workId));
        h.put("option", option);
        h.put("time", now());
        app.getJSONArray("history").add(h);
    }

    /** The application's history under the field names a reader expects. */
    private static JSONArray checks(JSONObject app, String timeKey, String nameKey) {
        JSONArray list = new JSONArray();
        for (Object o : app.getJSONArray("history")) {
            JSONObject h = (JSONObject) o;
            JSONObject c = new JSONObject(true);
            c.put("checkPosition", h.getString("position"));
            c.put("checkOption", h.getString("option"));
            c.put(nameKey, h.getString("name"));
            c.put(timeKey, h.getString("time"));
            list.add(c);
        }
        return list;
    }

    private static JSONObject node(String name, String month, String who, String sent, String done) {
        JSONObject log = new JSONObject(true);
        log.put("fatime", sent == null ? "" : sent);
        log.put("banli", who == null ? "" : who);
        log.put("banlitime", done == null ? "" : done);
        log.put("timecha", sent == null || done == null ? "" : minutes(sent, done));
        JSONObject n = new JSONObject(true);
        n.put("ishq", 0);
        n.put("state", done == null ? "0" : "1");
        n.put("month", month == null ? "" : month.substring(5, 10));
        n.put("name", name);
        n.put("loglist", log);
        return n;
    }

    private static JSONObject row(String name, String title, String msg, String way) {
        return row(name, title, msg, way, null);
    }

    private static JSONObject row(String name, String title, String msg, String way, JSONObject dataList) {
        JSONObject row = new JSONObject(true);
        row.put("name", name);
        row.put("title", title);
        row.put("msg", msg == null ? "" : msg);
        row.put("type", "");
        row.put("way", way);
        row.put("dataList", dataList == null ? new JSONObject() : dataList);
        return row;
    }

    private static JSONArray dataLists(JSONObject map) {
        JSONObject entry = new JSONObject();
        entry.put("dataList", map == null ? new JSONObject() : map);
        JSONArray list = new JSONArray();
        list.add(entry);
        return list;
    }

    static JSONObject pick(JSONObject from, String... keys) {
        JSONObject to = new JSONObject(true);
        for (String k : keys) {
            to.put(k, from.get(k));
        }
        return to;
    }

    /** {resultCode: "1", data}, the string form most approval readers compare. */
    private static JSONObject codeOne(Object data) {
        JSONObject reply = Replies.ok(data);
        reply.put("resultCode", "1");
        return reply;
    }

    /** {resultCode: "2", data: address}: a process of type 1 is a web form, opened at its page with that query. */
    private static JSONObject webForm(JSONObject p, String query) {
        JSONObject reply = codeOne(p.getString("webPath") + query);
        reply.put("resultCode", "2");
        return reply;
    }

    private static JSONObject fail(String message) {
        JSONObject reply = Replies.fail(message);
        reply.put("resultCode", "0");
        reply.put("data", message);
        return reply;
    }

    static String name(Store s, String workId) {
        JSONObject u = s.find("users", "workId", workId);
        return u == null ? "" : u.getString("nickName");
    }

    private static String join(List<JSONObject> items, String key) {
        List<String> values = new ArrayList<>();
        for (JSONObject i : items) {
            if (!values.contains(i.getString(key))) {
                values.add(i.getString(key));
            }
        }
        return String.join(",", values);
    }

    private static List<JSONObject> newestFirst(List<JSONObject> items) {
        items.sort((x, y) -> Long.compare(y.getLongValue("id"), x.getLongValue("id")));
        return items;
    }

    /** Items [from, to) of the list: the app pages with row offsets (0/10, 10/20, ...). */
    private static JSONArray slice(JSONArray all, int from, int to) {
        JSONArray page = new JSONArray();
        for (int i = Math.max(0, from); i < Math.min(all.size(), to); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static int page(ApiRequest r, int index) {
        try {
            return Integer.parseInt(r.rest(index));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String minutes(String from, String to) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long m = (f.parse(to).getTime() - f.parse(from).getTime()) / 60000;
            return m / 60 + "小时" + m % 60 + "分";
        } catch (Exception e) {
            return "";
        }
    }
}
