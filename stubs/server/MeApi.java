// Server replacement. Me: persons, counts, groups, rooms, members, salary and card records, likes, online reports.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

public final class MeApi {
    private static final Random RANDOM = new Random();
    /** Segments a-g of each digit, as in a seven-segment display. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private MeApi() {
    }

    static void register(SchoolServer server) {
        final Store store = server.store();
        // 我的信息, 信息统计, 我的群组 (by work number)
        server.route("platform/stduentEphone/myInformation/", request -> {
            JSONObject person = store.find("persons", "workId", request.rest(0));
            JSONObject reply = codeReply(person != null, person == null ? "没有该用户的信息" : "");
            if (person != null) {
                reply.getJSONArray("result").add(ApprovalApi.pick(person, "stuName", "imgUrl", "xibuName", "classesName", "polistatus"));
            }
            return reply;
        });
        server.route("platform/stduentEphone/myInformationCount/", request -> {
            JSONObject person = store.find("persons", "workId", request.rest(0));
            JSONObject reply = codeReply(person != null, person == null ? "没有该用户的信息" : "");
            if (person != null) {
                BigDecimal balance = new BigDecimal(person.getString("cardDeposit"));
                for (JSONObject record : store.where("cardRecords", "workId", request.rest(0))) {
                    balance = balance.add(new BigDecimal(record.getString("record")));
                }
                JSONObject counts = new JSONObject(true);
                counts.put("accountBalance", balance.toPlainString());
                counts.put("accountBalanceName", "校园卡余额");
                counts.put("accountBalanceUnit", "元");
                counts.put("onlineStudyCounrseCount", person.getString("studyCourses"));
                counts.put("onlineStudyCounrseCountName", "在线课程");
                counts.put("onlineStudyCounrseCountUnit", "门");
                counts.put("onlineStudyTime", person.getString("studyHours"));
                counts.put("onlineStudyTimeName", "学习时长");
                counts.put("onlineStudyTimeUnit", "小时");
                reply.getJSONArray("result").add(counts);
            }
            return reply;
        });
        server.route("platform/stduentEphone/getXZClassesRoom/", request -> {
            JSONObject user = store.find("users", "workId", request.rest(0));
            JSONObject reply = codeReply(user != null, user == null ? "没有该用户的群组" : "");
            for (Object o : store.list("rooms")) {
                JSONObject room = (JSONObject) o;
                if (user != null && member(room, user.getString("userId")) != null) {
                    JSONObject item = new JSONObject(true);
                    item.put("roomid", room.getString("id"));
                    item.put("type", room.getIntValue("type"));
                    reply.getJSONArray("result").add(item);
                }
            }
            return reply;
        });
        // 群组详情与成员 (cfg.roomGetUrl)
        server.route("room/get", request -> {
            JSONObject user = store.userByToken(request.param("access_token"));
            JSONObject room = store.find("rooms", "id", request.param("roomId"));
            if (user == null || room == null || member(room, user.getString("userId")) == null) {
                return Replies.fail(user == null ? "登录已失效" : "群组不存在");
            }
            return Replies.ok(ApprovalApi.pick(room, "id", "jid", "showRead", "allowSendCard", "allowConference", "allowSpeakCourse", "talkTime", "members"));
        });
        // 个人资料 (cfg.MY_MESSAGE) and the avatar (cfg.AVATAR_UPLOAD_URL)
        server.route("user/update", request -> {
            JSONObject user = store.userByToken(request.param("access_token"));
            JSONObject person = store.find("persons", "workId", request.param("workId"));
            if (user == null || person == null) {
                return Replies.fail(user == null ? "登录已失效" : "没有该用户的信息");
            }
            JSONObject data = new JSONObject(true);
            data.put("name", person.getString("stuName"));
            data.put("position", person.getString("position"));
            data.put("sex", person.getString("sex"));
            return Replies.ok(data);
        });
        server.route("upload/avatar", request -> {
            JSONObject user = store.find("users", "userId", request.param("userId"));
            byte[] image = request.file("file1");
            JSONObject person = user == null ? null : store.find("persons", "workId", user.getString("workId"));
            if (person == null || image == null || image.length == 0) {
                return Replies.fail("上传失败");
            }
            store.remove("avatars", "userId", user.getString("userId"));
            JSONObject avatar = new JSONObject();
            avatar.put("userId", user.getString("userId"));
            avatar.put("image", image);
            store.add("avatars", avatar);
            person.put("imgUrl", store.object("config").getString("downloadAvatarUrl") + "avatar/o/" + user.getString("userId") + ".jpg");
            return Replies.ok(null);
        });
        // avatar/o|t/<userId>.jpg: the uploaded avatar (the same picture for the thumbnail)
        server.route("avatar/", request -> {
            JSONObject avatar = store.find("avatars", "userId", request.rest(1).replace(".jpg", ""));
            return avatar == null ? Replies.fail("no avatar") : avatar.get("image");
        });
        // 修改手机号：图形验证码、短信验证码、短信网关、修改、解除设备绑定
        server.route("basic/captcha", request -> {
            String code = String.valueOf(1000 + RANDOM.nextInt(9000));
            store.remove("captchas", "telephone", request.param("telephone"));
            JSONObject captcha = new JSONObject();
            captcha.put("telephone", request.param("telephone"));
            captcha.put("code", code);
            store.add("captchas", captcha);
            return captchaImage(code);
        });
        server.route("basic/randcode/sendSms", request -> {
            String telephone = request.param("areaCode", "") + request.param("telephone", "");
            JSONObject captcha = store.find("captchas", "telephone", telephone);
            if (captcha == null || !captcha.getString("code").equalsIgnoreCase(request.param("imgCode", ""))) {
                return Replies.fail("图形验证码错误");
            }
            store.remove("captchas", "telephone", telephone);
            store.remove("smsCodes", "telephone", telephone);
            JSONObject code = new JSONObject();
            code.put("telephone", telephone);
            code.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
            store.add("smsCodes", code);
            JSONObject data = new JSONObject();
            data.put("code", code.getString("code"));
            return Replies.ok(data);
        });
        server.route("platform/app/sms/sendTOSMS", request -> {
            JSONObject sms = new JSONObject(true);
            sms.put("mobile", request.param("mobile"));
            sms.put("content", request.param("content"));
            store.add("smsOutbox", sms);
            return Replies.ok(null);
        });
        server.route("user/telephone/update", request -> {
            JSONObject user = store.userByToken(request.param("access_token"));
            String newTelephone = request.param("newtelephone", "");
            JSONObject code = store.find("smsCodes", "telephone", request.param("areaCode", "") + newTelephone);
            if (user == null) {
                return Replies.fail("登录已失效");
            }
            if (code == null || !code.getString("code").equals(request.param("randcode"))) {
                return Replies.fail("短信验证码不正确");
            }
            if (store.find("users", "telephone", newTelephone) != null) {
                return Replies.fail("该手机号已被使用");
            }
            store.remove("smsCodes", "telephone", code.getString("telephone"));
            user.put("telephone", newTelephone);
            return Replies.ok(null);
        });
        server.route("user/device/unbind", request -> {
            if (store.userByToken(request.param("access_token")) == null) {
                return Replies.fail("登录已失效");
            }
            List<JSONObject> bound = new ArrayList<>();
            for (JSONObject device : store.where("devices", "deviceKey", request.param("deviceKey"))) {
                if (AccountApi.md5(device.getString("telephone")).equals(request.param("telephone"))) {
                    bound.add(device);
                }
            }
            store.list("devices").removeAll(bound);
            return bound.isEmpty() ? Replies.fail("该设备未绑定") : Replies.ok(null);
        });
        // 工资与一卡通消费记录
        server.route("platform/stduentEphone/getSalary/", request -> records(store, request, "salaries"));
        server.route("platform/stduentEphone/getCardRecord/", request -> records(store, request, "cardRecords"));
        // "我的"页的学习任务（进度按已学完的课时）、最近学习的课时、考试任务
        server.route("jsedu/stduentEphone/getStudyTask/", request -> {
            JSONObject reply = codeReply(true, "");
            for (JSONObject task : store.whereListed("studyTasks", "workIds", request.rest(0))) {
                JSONObject item = ApprovalApi.pick(task, "id", "name", "month", "startTime", "endTime");
                item.put("courseCount", task.getJSONArray("courseIds").size());
                item.put("process", (int) Math.round(100 * StudyApi.progress(store, request.rest(0), task.getJSONArray("courseIds"))));
                reply.getJSONArray("result").add(item);
            }
            return reply;
        });
        server.route("jsedu/stduentEphone/getNearStudy/", request -> {
            JSONObject reply = codeReply(true, "");
            List<JSONObject> records = store.where("studyRecords", "workId", request.rest(0));
            for (int i = records.size() - 1; i >= 0; i--) {
                JSONObject lesson = store.find("courseItems", "itemId", records.get(i).getString("itemId"));
                JSONObject item = new JSONObject(true);
                item.put("id", lesson.getString("itemId"));
                item.put("courseid", lesson.getString("courseId"));
                item.put("name", lesson.getString("itemName"));
                item.put("picture", lesson.getString("pic"));
                item.put("studytime", records.get(i).getBooleanValue("finished") ? "已学完" : "学习中");
                reply.getJSONArray("result").add(item);
            }
            return reply;
        });
        server.route("jsedu/stduentEphone/getTestTask/", request -> {
            JSONObject reply = codeReply(true, "");
            reply.put("code", 200);
            reply.getJSONArray("result").addAll(store.whereListed("testTasks", "workIds", request.rest(0)));
            return reply;
        });
        // 校园网在线状态 (cfg.ONLING_MS: 上线, cfg.ONLINEUSER_UPDATE: 心跳)
        server.route("user/online/ms", request -> online(store, request, "onlineReports"));
        server.route("user/online/update", request -> online(store, request, "onlineHeartbeats"));
    }

    /** {code, msg, result: []}: the shape of the "me" page's beans. */
    private static JSONObject codeReply(boolean ok, String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", ok ? 1 : 0);
        reply.put("msg", msg);
        reply.put("result", new JSONArray());
        return reply;
    }

    static JSONObject member(JSONObject room, String userId) {
        for (Object o : room.getJSONArray("members")) {
            if (((JSONObject) o).getString("userId").equals(userId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The signed-in user's own records of that collection (the work number in the path must be theirs). */
    private static JSONObject records(Store store, ApiRequest request, String collection) {
        JSONObject user = store.userByToken(request.param("access_token"));
        if (user == null || !user.getString("workId").equals(request.rest(0))) {
            return Replies.fail("登录已失效");
        }
        return Replies.ok(store.where(collection, "workId", request.rest(0)));
    }

    private static JSONObject online(Store store, ApiRequest request, String collection) {
        JSONObject user = store.userByToken(request.param("access_token"));
        if (user == null || !user.getString("workId").equals(request.param("workId"))) {
            return Replies.fail("登录已失效");
        }
        JSONObject report = new JSONObject(true);
        report.put("workId", request.param("workId"));
        report.put("ip", request.param("ip"));
        report.put("time", System.currentTimeMillis());
        store.add(collection, report);
        return Replies.ok(null);
    }

    /** The captcha's digits drawn as seven-segment figures (no fonts needed), as a PNG. */
    private static byte[] captchaImage(String code) throws Exception {
        BufferedImage image = new BufferedImage(24 * code.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x1296DB));
        int[][] bars = {{3, 0, 12, 3}, {15, 3, 3, 14}, {15, 20, 3, 14}, {3, 34, 12, 3}, {0, 20, 3, 14}, {0, 3, 3, 14}, {3, 17, 12, 3}};
        for (int i = 0; i < code.length(); i++) {
            int segments = SEGMENTS[code.charAt(i) - '0'];
            for (int s = 0; s < 7; s++) {
                if ((segments & (1 << s)) != 0) {
                    g.fillRect(8 + 24 * i + bars[s][0], 2 + bars[s][1], bars[s][2], bars[s][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
