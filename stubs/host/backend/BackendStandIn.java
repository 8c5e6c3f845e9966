/*
 * Stand-in for the app's backend server (the one app/api2/BeginnerApi.kt reaches under
 * /jxpxmobile_ld/api/appnative/), which can't be had here. A small working replacement on 127.0.0.1:
 * same paths, methods and form fields, answers {"resCode","resMsg","result"} in the shapes the
 * entities in model/entity read. State lives in memory, seeded from /backend/seed.json.
 * Dates typed model.entity.Date are sent as {"time": epoch millis}; java.util.Date fields (UserX,
 * OrderDetail) as ISO 8601 UTC strings, which Gson's default Date adapter parses.
 * Payment is billing: trainees stay unpaid until a test calls markPaid.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendStandIn {
    private static final String API = "/jxpxmobile_ld/api/appnative/", CONTENT = "/jxpxmobile_ld/image/content/",
            PHOTO = "/jxpxmobile_ld/image/photo/", TWO_HOUR = "/twohour/apih5TwoSafetyAddUser.action";
    private static final Set<String> TOKEN_CALLS = Set.of("isPay", "submitSendBook", "sendEmail", "siteStudyRecord",
            "zfbInfo", "saveStudyLog2", "refreshPersonalPhoto", "submitXcjy", "userUpdate", "networkStudyRecord",
            "updatePhoto", "queryXcjy", "getVideoList", "jxd", "wxzf", "printList", "yuyueDetail", "submitCheck",
            "checkPayAndSendBook", "areaList", "bookDetail", "checkStudy");

    private static class Trainee {
        String userId, sfzmhm, username, sjhm, deptId, school, userType, token, orderNo, payType, jsfs, yjdz, handedBy;
        long created, bookDate, handedAt;
        boolean paid, onSite; // onSite: registered at a teaching point, not in the app; pays there
        byte[] photo;
        int photoVersion;
        final Set<String> learned = new HashSet<>();
        final List<Map<String, Object>> logs = new ArrayList<>(), invoices = new ArrayList<>();
        final List<String[]> bookings = new ArrayList<>(); // {booking id, class id, created millis}
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject seed = loadSeed();
    private final byte[] placeholder;
    private final LocalDate firstDay = LocalDate.now();
    private final List<Trainee> trainees = new ArrayList<>();
    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });
    private String notice = seed.get("notice").getAsString();
    private boolean maintenance;
    private int seq = 10000;

    private BackendStandIn(int port) throws IOException {
        try (InputStream in = resource("placeholder.jpg")) {
            placeholder = in.readAllBytes();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        for (JsonElement e : seed.getAsJsonArray("onSiteTrainees")) {
            Trainee t = new Trainee();
            t.userId = String.valueOf(++seq);
            t.sfzmhm = str(e, "sfzmhm");
            t.username = str(e, "username");
            t.sjhm = str(e, "sjhm");
            t.deptId = str(e, "deptId");
            t.school = str(point(t.deptId), "BZ");
            t.userType = str(e, "userType");
            t.created = System.currentTimeMillis();
            t.onSite = true;
            trainees.add(t);
        }
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public static BackendStandIn start(int port) {
        try {
            return new BackendStandIn(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + API;
    }

    public String imageUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + CONTENT;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The only way a trainee becomes paid; each call is one payment and makes one invoice. */
    public synchronized void markPaid(String sfzmhm) {
        Trainee t = trainees.stream().filter(x -> x.sfzmhm.equals(sfzmhm)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no trainee " + sfzmhm));
        long now = System.currentTimeMillis();
        t.paid = true;
        t.invoices.add(map("bmcs", 1, "createdate", date(now), "fpdm", "033001900104", "fphm", String.valueOf(++seq),
                "id", "FP" + seq, "isvalid", "1", "jfrq", date(now), "money", seed.get("fee").getAsString(),
                "name", t.username, "out_trade_no", t.orderNo != null ? t.orderNo : "JX" + now + seq,
                "paytype", t.payType != null ? t.payType : "线上", "print", "0", "remark", "", "sfzmhm", t.sfzmhm));
        t.orderNo = null;
        t.payType = null;
    }

    /** Sets the notice getNotice answers; null text means no notice, maintenance makes resMsg 系统维护. */
    public synchronized void setNotice(String text, boolean maintenance) {
        this.notice = text;
        this.maintenance = maintenance;
    }

    public static void main(String[] args) throws InterruptedException {
        BackendStandIn b = start(args.length > 0 ? Integer.parseInt(args[0]) : 7081);
        System.out.println("backend stand-in at " + b.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath(), method = x.getRequestMethod();
            if (path.startsWith(API) && path.endsWith(".action")) {
                String name = path.substring(API.length(), path.length() - ".action".length());
                if (!method.equals(name.equals("getDept") ? "GET" : "POST")) {
                    send(x, 405, "text/plain", new byte[0]);
                    return;
                }
                Map<String, Object> r = answer(name, form(new String(x.getRequestBody().readAllBytes(), UTF_8)));
                if (r == null) send(x, 404, "text/plain", new byte[0]);
                else send(x, 200, "application/json;charset=UTF-8", gson.toJson(r).getBytes(UTF_8));
            } else if (path.equals(TWO_HOUR) && method.equals("POST")) {
                Map<String, String> f = form(new String(x.getRequestBody().readAllBytes(), UTF_8));
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>两小时安全教育</title></head><body>"
                        + "<h3>两小时安全教育</h3><p>学员编号：" + esc(f.get("studentnum")) + "</p><p>城市：" + esc(f.get("city"))
                        + "</p><p>准驾车型：" + esc(f.get("zjcx")) + "</p></body></html>";
                send(x, 200, "text/html;charset=UTF-8", html.getBytes(UTF_8));
            } else if (method.equals("GET") && path.endsWith(".jpg") && (path.startsWith(CONTENT) || path.startsWith(PHOTO))) {
                byte[] img = image(path);
                send(x, img == null ? 404 : 200, "image/jpeg", img == null ? new byte[0] : img);
            } else {
                send(x, 404, "text/plain", new byte[0]);
            }
        } finally {
            x.close();
        }
    }

    private synchronized byte[] image(String path) {
        if (path.startsWith(PHOTO)) {
            Trainee t = find("userId", path.substring(PHOTO.length(), path.length() - 4));
            return t == null ? null : t.photo;
        }
        String name = path.substring(CONTENT.length(), path.length() - 4);
        for (JsonElement v : seed.getAsJsonArray("videos")) {
            if (str(v, "media_path").equals(name)) return placeholder;
        }
        return null;
    }

    private synchronized Map<String, Object> answer(String name, Map<String, String> f) {
        switch (name) {
            case "getDept":
                return ok("", map("deptList", seed.get("teachingPoints"), "userTypeList", seed.get("courseTypes")));
            case "getNotice":
                return notice == null ? resp("fail", "暂无公告", null) : resp("ok", maintenance ? "系统维护" : "公告", notice);
            case "checkUserExists":
            case "appLogin": {
                Trainee t = find("sfzmhm", f.get("sfzmhm"));
                if (t == null) return resp("fail", "该身份证明号码未注册，请先注册", null);
                if (!t.sjhm.equals(f.get("sjhm"))) return resp("fail", "手机号码与注册信息不一致", null);
                if (name.equals("checkUserExists")) return ok("学员" + t.username + "已注册", t.userId);
                t.token = UUID.randomUUID().toString().replace("-", "");
                JsonObject tp = point(t.deptId);
                return ok("登录成功", map("city", str(tp, "XZQH"), "createDate", Instant.ofEpochMilli(t.created).toString(),
                        "lxdh", t.sjhm, "school", t.school, "sfzmhm", t.sfzmhm, "teachdept", str(tp, "BMMC"), "token", t.token,
                        "userId", t.userId, "userType", t.userType, "username", t.username,
                        "zjcx", seed.get("zjcx").getAsString(), "password", t.onSite ? "onSite" : "newUser"));
            }
            case "addUser": {
                String id = f.getOrDefault("sfzmhm", ""), userName = f.getOrDefault("userName", ""), phone = f.getOrDefault("sjhm", "");
                if (id.isEmpty() || userName.isEmpty() || phone.isEmpty()) return resp("fail", "请填写完整的注册信息", null);
                if (find("sfzmhm", id) != null) return resp("fail", "该身份证明号码已注册", null);
                JsonObject tp = point(f.get("deptId"));
                if (tp == null) return resp("fail", "教学点不存在", null);
                boolean typeKnown = false;
                for (JsonElement c : seed.getAsJsonArray("courseTypes")) typeKnown |= str(c, "userType").equals(f.get("userType"));
                if (!typeKnown) return resp("fail", "登记类型不存在", null);
                Trainee t = new Trainee();
                t.userId = String.valueOf(++seq);
                t.sfzmhm = id;
                t.username = userName;
                t.sjhm = phone;
                t.deptId = str(tp, "ID");
                t.school = f.getOrDefault("bz", "").isEmpty() ? str(tp, "BZ") : f.get("bz");
                t.userType = f.get("userType");
                t.created = System.currentTimeMillis();
                trainees.add(t);
                return ok("注册成功，请登录", null);
            }
            case "loginAdmin": {
                JsonObject a = seed.getAsJsonObject("admin");
                if (!str(a, "USERNAME").equals(f.get("userName")) || !str(a, "password").equals(f.get("password")))
                    return resp("fail", "账号或密码错误", null);
                return ok("登录成功", map("ID", str(a, "ID"), "USERNAME", str(a, "USERNAME"), "USERNAME2", str(a, "USERNAME2"),
                        "DEPTID", str(a, "DEPTID")));
            }
            case "setBook": {
                if (!str(seed.getAsJsonObject("admin"), "ID").equals(f.get("adminId"))) return resp("fail", "管理员不存在", null);
                Trainee t = find("userId", f.get("userId"));
                if (t == null) return resp("fail", "未找到该学员", null);
                if (!t.paid) return resp("fail", "该学员尚未缴费", null);
                if (t.handedBy != null) return resp("fail", "该学员已领取教材", null);
                t.handedBy = f.get("adminId");
                t.handedAt = System.currentTimeMillis();
                return ok("教材发放成功：" + t.username, null);
            }
            default:
                if (!TOKEN_CALLS.contains(name)) return null;
        }
        Trainee t = find("token", f.get("token"));
        if (t == null) return resp("12001", "登录已过期，请重新登录", null);
        switch (name) {
            case "isPay":
                return t.paid ? ok("您已缴费", null) : unpaid(t, "您尚未缴费，请在线缴费");
            case "zfbInfo": {
                if (t.paid) return resp("fail", "您已缴费，无需重复缴费", null);
                t.orderNo = "JX" + System.currentTimeMillis() + (++seq);
                t.payType = "支付宝";
                String biz = gson.toJson(map("body", "驾驶人教育培训费", "out_trade_no", t.orderNo, "product_code",
                        "QUICK_MSECURITY_PAY", "subject", "培训费", "timeout_express", "30m", "total_amount", seed.get("fee").getAsString()));
                String order = "app_id=" + enc(seed.get("alipayAppId").getAsString()) + "&biz_content=" + enc(biz)
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                        + enc(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())) + "&version=1.0";
                // The sign is a Base64 SHA-256 digest of the order string made with no key,
                // whereas Alipay, for sign_type RSA2, expects an RSA signature made with the
                // merchant's private key.
                return resp("zfbInfo", "订单已生成", order + "&sign=" + enc(Base64.getEncoder().encodeToString(digest("SHA-256", order))));
            }
            case "wxzf": {
                if (t.paid) return resp("fail", "您已缴费，无需重复缴费", null);
                t.orderNo = "JX" + System.currentTimeMillis() + (++seq);
                t.payType = "微信";
                Map<String, Object> p = map("appid", seed.get("wxAppId").getAsString(), "noncestr", UUID.randomUUID().toString().replace("-", ""),
                        "package", "Sign=WXPay", "partnerid", seed.get("wxPartnerId").getAsString(), "prepayid", "wx" + t.orderNo,
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                StringBuilder s = new StringBuilder();
                p.forEach((k, v) -> s.append(s.length() == 0 ? "" : "&").append(k).append('=').append(v));
                StringBuilder sign = new StringBuilder();
                // The sign is the uppercase MD5 of the parameter string alone, whereas WeChat
                // Pay's MD5 signing appends the merchant API key as "&key=..." before hashing.
                for (byte b : digest("MD5", s.toString())) sign.append(String.format("%02X", b));
                p.put("sign", sign.toString());
                p.put("extdata", "");
                return ok("", p);
            }
            case "checkPayAndSendBook":
                return t.paid ? ok("", bookPick(t)) : unpaid(t, "请先缴纳培训费");
            case "bookDetail":
                return ok("", bookPick(t));
            case "areaList":
                return ok("", seed.get("areas"));
            case "submitSendBook": {
                if (!t.paid) return unpaid(t, "请先缴纳培训费");
                if (t.handedBy != null) return resp("fail", "您已领取教材", null);
                String jsfs = f.getOrDefault("jsfs", ""), yjdz = f.getOrDefault("yjdz", "");
                if (!jsfs.equals("0") && !jsfs.equals("1")) return resp("fail", "请选择领书方式", null);
                if (jsfs.equals("1") && yjdz.isEmpty()) return resp("fail", "请填写邮寄地址", null);
                try {
                    t.bookDate = LocalDate.parse(f.getOrDefault("dateString", "")).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                } catch (RuntimeException e) {
                    return resp("fail", "日期格式错误", null);
                }
                t.jsfs = jsfs;
                t.yjdz = yjdz;
                Map<String, Object> r = bookPick(t);
                r.put("areaList", seed.get("areas"));
                return ok("提交成功", r);
            }
            case "userUpdate": {
                JsonObject tp = point(f.get("teachDept"));
                if (f.getOrDefault("lxdh", "").isEmpty()) return resp("fail", "请填写手机号码", null);
                if (tp == null) return resp("fail", "教学点不存在", null);
                t.sjhm = f.get("lxdh");
                t.deptId = str(tp, "ID");
                return ok("信息变更成功，请重新登录", null);
            }
            case "updatePhoto": {
                byte[] img;
                try {
                    img = Base64.getDecoder().decode(f.getOrDefault("base64img", ""));
                } catch (IllegalArgumentException e) {
                    img = new byte[0];
                }
                if (img.length == 0) return resp("fail", "照片格式错误", null);
                t.photo = img;
                t.photoVersion++;
                return ok("照片上传成功", null);
            }
            case "refreshPersonalPhoto":
                return t.photo == null ? resp("fail", "您还没有上传证件照，请先拍照上传", null) : ok("", photoUrl(t));
            case "jxd":
                return ok("", map("course", seed.get("courses"), "teachingPoint", seed.get("teachingPoints")));
            case "queryXcjy": {
                List<Object> list = new ArrayList<>();
                for (JsonElement c : seed.getAsJsonArray("classes")) {
                    if (!str(c, "tid").equals(f.get("tid")) || !str(c, "cid").equals(f.get("cid"))) continue;
                    list.add(map("ID", str(c, "ID"), "ROOMID", str(c, "ROOMID"), "TEACHDATE", date(teachDate(c)),
                            "REMAINCOUNT", remaining(c), "KEJIANID", str(c, "cid"), "YWLX", str(c, "YWLX"), "STARTTIME", str(c, "STARTTIME")));
                }
                return ok(list.isEmpty() ? "该教学点暂无课程安排" : "", list);
            }
            case "submitXcjy": {
                JsonObject c = classTime(f.get("teachId"));
                if (c == null) return resp("fail", "课程不存在", null);
                for (String[] b : t.bookings) if (b[1].equals(str(c, "ID"))) return resp("fail", "您已预约该课程，请勿重复预约", null);
                if (remaining(c) <= 0) return resp("fail", "该课程名额已满，请选择其他课程", null);
                t.bookings.add(new String[]{"YY" + (++seq), str(c, "ID"), String.valueOf(System.currentTimeMillis())});
                return ok("预约成功", null);
            }
            case "yuyueDetail": {
                List<Object> list = new ArrayList<>();
                for (String[] b : t.bookings) {
                    JsonObject c = classTime(b[1]);
                    list.add(map("AMPM", str(c, "AMPM"), "CREATETIME", Instant.ofEpochMilli(Long.parseLong(b[2])).toString(),
                            "ENDTIME", str(c, "ENDTIME"), "ID", b[0], "KEJIANID", str(c, "cid"), "LENGTHTIME", c.get("LENGTHTIME").getAsInt(),
                            "REMARK", "", "ROOMID", str(c, "ROOMID"), "STARTTIME", str(c, "STARTTIME"), "STUDYSTATE", "0",
                            "TEACHDATE", Instant.ofEpochMilli(teachDate(c)).toString(), "TEACHDETAILID", str(c, "ID"),
                            "TOTALCOUNT", c.get("TOTALCOUNT").getAsInt(), "USERID", t.userId));
                }
                return ok("", list);
            }
            case "siteStudyRecord": {
                List<Object> list = new ArrayList<>();
                for (String[] b : t.bookings) {
                    JsonObject c = classTime(b[1]);
                    list.add(map("endtime", str(c, "ENDTIME"), "kejianid", str(c, "cid"), "photo1", "", "photo2", "",
                            "roomaddress", str(point(str(c, "tid")), "LXDZ"), "roomname", str(c, "ROOMID"), "starttime", str(c, "STARTTIME"),
                            "studystate", "0", "teachdate", date(teachDate(c)), "teachdetailid", str(c, "ID"), "yuyue_id", b[0]));
                }
                return list.isEmpty() ? ok("暂无现场学习记录", null) : ok("", list);
            }
            case "printList":
                return t.invoices.isEmpty() ? ok("暂无发票记录", null) : ok("", t.invoices);
            case "sendEmail": {
                for (Map<String, Object> inv : t.invoices) {
                    if (!inv.get("out_trade_no").equals(f.get("out_trade_no"))) continue;
                    if (f.getOrDefault("email", "").isEmpty()) return resp("fail", "请填写邮箱地址", null);
                    inv.put("print", "1");
                    inv.put("remark", "已发送至" + f.get("email") + "（" + f.getOrDefault("type", "") + "）");
                    return ok("电子发票已发送至" + f.get("email"), null);
                }
                return resp("fail", "未找到该订单的发票", null);
            }
            case "getVideoList": {
                List<Object> list = new ArrayList<>();
                for (JsonElement v : seed.getAsJsonArray("videos")) {
                    JsonObject o = v.deepCopy().getAsJsonObject();
                    o.addProperty("isLearn", t.learned.contains(str(v, "contentId")) ? "1" : "0");
                    list.add(o);
                }
                return ok("", list);
            }
            case "saveStudyLog2": {
                JsonObject v = video(f.get("contentid"));
                if (v == null) return resp("fail", "课件不存在", null);
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
                if ("0".equals(f.get("mark"))) {
                    t.logs.add(map("content_id", str(v, "contentId"), "finishtime", "", "ispass", "0", "photo1", photoUrl(t),
                            "photo2", "", "study_log_id", "L" + (++seq), "title", str(v, "title"), "user_id", t.userId, "video_user_time", "0"));
                    return ok("开始学习：" + str(v, "title"), null);
                }
                if (!"1".equals(f.get("mark"))) return resp("fail", "学习状态错误", null);
                Map<String, Object> log = null;
                for (Map<String, Object> l : t.logs) if (l.get("content_id").equals(str(v, "contentId")) && "0".equals(l.get("ispass"))) log = l;
                if (log == null) t.logs.add(log = map("content_id", str(v, "contentId"), "photo1", photoUrl(t),
                        "study_log_id", "L" + (++seq), "title", str(v, "title"), "user_id", t.userId));
                log.putAll(map("finishtime", now, "ispass", "1", "photo2", photoUrl(t), "video_user_time", str(v, "media_time")));
                t.learned.add(str(v, "contentId"));
                return ok("本课件学习完成", null);
            }
            case "networkStudyRecord":
                return t.logs.isEmpty() ? ok("暂无网络学习记录", null) : ok("", t.logs);
            case "checkStudy":
            case "submitCheck": {
                int total = seed.getAsJsonArray("videos").size(), done = t.learned.size();
                if (name.equals("checkStudy"))
                    return ok("您已学完" + done + "/" + total + "个课件" + (done == total ? "，可以提交审核" : ""), map("learned", done, "total", total));
                return done == total ? ok("已提交审核，请等待审核结果", null) : resp("fail", "您还有" + (total - done) + "个课件未学完，不能提交审核", null);
            }
            default:
                return null;
        }
    }

    /** noPay asks for the online payment; a trainee registered on site is sent to pay there (nopay). */
    private Map<String, Object> unpaid(Trainee t, String message) {
        return t.onSite ? resp("nopay", "请到教学点现场缴费", null) : resp("noPay", message, null);
    }

    private Map<String, Object> bookPick(Trainee t) {
        JsonObject tp = point(t.deptId);
        Map<String, Object> r = map("jsfs", t.handedBy != null && t.jsfs == null ? "0" : t.jsfs, "yjdz", t.yjdz, "lxdh", t.sjhm,
                "lxdz", str(tp, "LXDZ") + (t.handedBy != null ? "（已领取）" : ""));
        if (t.handedBy != null || t.bookDate != 0) r.put("createdate", date(t.handedBy != null ? t.handedAt : t.bookDate));
        return r;
    }

    private int remaining(JsonElement c) {
        int n = c.getAsJsonObject().get("TOTALCOUNT").getAsInt();
        for (Trainee t : trainees) for (String[] b : t.bookings) if (b[1].equals(str(c, "ID"))) n--;
        return n;
    }

    private long teachDate(JsonElement c) {
        return firstDay.plusDays(c.getAsJsonObject().get("day").getAsInt()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private String photoUrl(Trainee t) {
        return t.photo == null ? "" : "http://127.0.0.1:" + server.getAddress().getPort() + PHOTO + t.userId + ".jpg?v=" + t.photoVersion;
    }

    private Trainee find(String field, String value) {
        for (Trainee t : trainees) {
            String v = field.equals("token") ? t.token : field.equals("userId") ? t.userId : t.sfzmhm;
            if (v != null && v.equals(value)) return t;
        }
        return null;
    }

    private JsonObject point(String id) {
        return byId("teachingPoints", "ID", id);
    }

    private JsonObject classTime(String id) {
        return byId("classes", "ID", id);
    }

    private JsonObject video(String id) {
        return byId("videos", "contentId", id);
    }

    private JsonObject byId(String list, String key, String id) {
        for (JsonElement e : seed.getAsJsonArray(list)) if (str(e, key).equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static String str(JsonElement o, String key) {
        return o == null || !o.getAsJsonObject().has(key) ? "" : o.getAsJsonObject().get(key).getAsString();
    }

    private static Map<String, Object> date(long millis) {
        return map("time", millis);
    }

    private static Map<String, Object> ok(String msg, Object result) {
        return resp("ok", msg, result);
    }

    private static Map<String, Object> resp(String code, String msg, Object result) {
        return map("resCode", code, "resMsg", msg, "result", result);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            f.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        return f;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, UTF_8);
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static byte[] digest(String algorithm, String s) {
        try {
            return MessageDigest.getInstance(algorithm).digest(s.getBytes(UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject loadSeed() {
        try (InputStreamReader in = new InputStreamReader(resource("seed.json"), UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static InputStream resource(String name) {
        InputStream in = BackendStandIn.class.getResourceAsStream("/backend/" + name);
        if (in == null) throw new IllegalStateException("missing resource /backend/" + name);
        return in;
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) x.getResponseBody().write(body);
    }
}
