// Stand-in for the app's backend (tests and Launch only): in memory, seeded from seed.json, on the JDK's HttpServer.
package com.bm.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Generic entity store per kind; every list filters by city, area (name), type, title and a
 * salary/price range, paged by pageNo/pageSize. Category/range lists come from the seed's "types":
 * "name" or "name=value"; a value "lo-hi" (either end may be empty) filters the number at the
 * start of salary/price to lo <= n < hi, any other value must equal the stored field.
 */
public class StubServer {
    /** kind, list path, detail path, save path, the save parameter that holds the category. */
    private static final String[][] KINDS = {
            {"job", "app/job/jobManageList.html", "app/job/AppJobManageDetailById.html", "app/job/saveJobManageByMmeber.html", "jobType"},
            {"partJob", "app/job/partTimejobManageList.html", "app/job/AppPartTimeJobManageDetailById.html", "app/job/savePartTimeJobManageByMmeber.html", "jobType"},
            {"second", "app/secondHandManage/showSecondHandList.html", "app/secondHandManage/showSecondHandManageDetailById.html", "app/secondHandManage/saveAppSecondHandManageByMember.html", "secondType"},
            {"house", "app/houserManage/findAppAllHouserManageList.html", "app/houserManage/findHouserManageDetailById.html", "app/houserManage/saveHouserManage.html", "houseType"},
            {"car", "app/car/findCarMangeList.html", "app/car/findCarManageDetailById.html", "app/car/saveAppCarManageByMember.html", "carType"},
            {"pet", "app/pet/showPetManageList.html", "app/pet/showPetManageDetailById.html", "app/pet/saveAppPetManageByMember.html", "petType"},
            {"home", "app/home/showHomeManageList.html", "app/home/showHomeManageDetailById.html", "app/home/saveAppHomeManageByMember.html", "homeType"},
            {"other", "app/other/showOtherManageList.html", null, "app/other/saveAppOtherManageByMember.html", null},
            {"yellow", "app/localpage/showLocalPageListByTypeId.html", null, "app/localpage/SaveMemberPublishLocalPageInfo.html", "type"},
            {"goods", "app/integral/showIntegralExchangeList.html", "app/integral/showIntegralExchangeDetailById.html", null, null},
            {"tourism", "app/tourism/TourismList.html", null, null, null},
            {"block", "app/blockManage/blcokManageShowList.html", null, null, null},
            {"recommend", "app/blockManage/blcokRecommentManageShowList.html", null, null, null}};
    /** category/lookup list paths and their key in the seed's "types". */
    private static final String[][] TYPES = {
            {"app/job/findAllJobType.html", "job"}, {"app/job/findAllPartTimeJobType.html", "partJob"},
            {"app/secondHandManage/findAllSecondHandType.html", "second"}, {"app/houserManage/findAllHouserManageType.html", "house"},
            {"app/car/findAllCarType.html", "car"}, {"app/pet/findAllPetType.html", "pet"}, {"app/home/findAllHomeType.html", "home"},
            {"app/job/findAllWorkYear.html", "workYear"}, {"app/job/findSalaryLevel.html", "salary"}, {"app/job/findSalaryType.html", "salaryType"}};
    private static final Pattern RANGE = Pattern.compile("(\\d*)-(\\d*)");
    private static final Pattern NUMBER = Pattern.compile("^\\s*(\\d+)");

    interface Route {
        Object run(Map<String, String> p) throws Fail;
    }

    static class Fail extends Exception {
        Fail(String msg) {
            super(msg);
        }
    }

    private final HttpServer http;
    private final String base;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, List<Map<String, String>>> store = new HashMap<>();
    private final Map<String, List<String>> types = new HashMap<>();
    private final Map<String, List<String>> cities = new LinkedHashMap<>();
    private final Map<String, String> areaNames = new HashMap<>();
    private final Map<String, String> points = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1;
    private int requests;
    private String msg;
    private String uploadName;
    private byte[] upload;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::handle);
        load();
        routes();
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String getBaseUrl() {
        return base;
    }

    // ---- test-facing state ----

    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Requests to the app's endpoints (image downloads left out). */
    public synchronized int requestCount() {
        return requests;
    }

    /** Registers a member directly; returns a copy of its row (id, loginName, nickName, headImg, integral…). */
    public synchronized Map<String, String> addMember(String phone, String password, String nickName) {
        return new LinkedHashMap<>(newMember(phone, password, nickName, base + "img/avatar.png", null));
    }

    /** A copy of the member with this id, phone or openid, or null. */
    public synchronized Map<String, String> member(String key) {
        Map<String, String> m = find("member", key);
        if (m == null) {
            m = byLogin(key);
        }
        return m == null ? null : new LinkedHashMap<>(m);
    }

    public synchronized int points(String memberId) {
        return Integer.parseInt(find("member", memberId).get("integral"));
    }

    public synchronized void setPoints(String memberId, int points) {
        find("member", memberId).put("integral", String.valueOf(points));
    }

    /** Copies of the stored rows of a kind (job, partJob, second, house, car, pet, home, other, yellow, goods, tourism, block, recommend, banner, words, member, feedback, visit, exchange). */
    public synchronized List<Map<String, String>> rows(String kind) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : store.getOrDefault(kind, Collections.<Map<String, String>>emptyList())) {
            out.add(new LinkedHashMap<>(r));
        }
        return out;
    }

    // ---- seed ----

    @SuppressWarnings("unchecked")
    private void load() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/seed.json");
        Map<String, Object> seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        in.close();
        int c = 0;
        for (Map.Entry<String, Object> e : ((Map<String, Object>) seed.get("cities")).entrySet()) {
            cities.put(e.getKey(), (List<String>) e.getValue());
            c++;
            for (int i = 0; i < cities.get(e.getKey()).size(); i++) {
                areaNames.put(String.valueOf(c * 100 + i + 1), cities.get(e.getKey()).get(i));
            }
        }
        types.putAll((Map<String, List<String>>) seed.get("types"));
        points.putAll((Map<String, String>) seed.get("points"));
        long time = System.currentTimeMillis() - 86400000L;
        for (Map.Entry<String, Object> e : ((Map<String, Object>) seed.get("rows")).entrySet()) {
            for (Map<String, String> r : (List<Map<String, String>>) e.getValue()) {
                for (Map.Entry<String, String> f : r.entrySet()) {
                    if (f.getValue().startsWith("img/")) {
                        f.setValue(base + f.getValue());
                    }
                }
                add(e.getKey(), r).put("createTime", String.valueOf(time += 60000));
            }
        }
    }

    private List<Map<String, String>> stored(String kind) {
        return store.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    private Map<String, String> add(String kind, Map<String, String> row) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("id", String.valueOf(nextId++));
        for (String k : new String[]{"img1", "img2", "img3", "img4", "img5"}) {
            r.put(k, "");
        }
        r.put("searchNum", "0");
        r.putAll(row);
        r.put("createTime", String.valueOf(System.currentTimeMillis()));
        stored(kind).add(r);
        return r;
    }

    private Map<String, String> find(String kind, String id) {
        for (Map<String, String> r : stored(kind)) {
            if (r.get("id").equals(id)) {
                return r;
            }
        }
        return null;
    }

    // ---- routes ----

    private Object ok(String m, Object data) {
        msg = m;
        return data;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String v(Map<String, String> p, String key) {
        String s = p.get(key);
        return s == null ? "" : s.trim();
    }

    private Map<String, String> member(Map<String, String> p) throws Fail {
        Map<String, String> m = find("member", v(p, "memberId"));
        if (m == null) {
            throw new Fail("请先登录");
        }
        return m;
    }

    private Map<String, String> newMember(String phone, String password, String nickName, String headImg, String openid) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("loginName", phone);
        m.put("password", password);
        m.put("nickName", nickName);
        m.put("headImg", headImg);
        m.put("integral", "0");
        m.put("days", "0");
        if (openid != null) {
            m.put("openid", openid);
        }
        return add("member", m);
    }

    private static Map<String, Object> user(Map<String, String> m) {
        return obj("loginName", m.get("loginName"), "headImg", m.get("headImg"), "integral", m.get("integral"), "id", m.get("id"), "nickName", m.get("nickName"));
    }

    private void checkCode(Map<String, String> p) throws Fail {
        if (v(p, "code").isEmpty() || !v(p, "code").equals(codes.get(v(p, "phone")))) {
            throw new Fail("验证码错误");
        }
        codes.remove(v(p, "phone"));
    }

    private String storeFile() throws Fail {
        if (upload == null) {
            throw new Fail("没有收到文件");
        }
        int dot = uploadName.lastIndexOf('.');
        String name = "img/up" + nextId++ + (dot < 0 ? ".png" : uploadName.substring(dot).toLowerCase());
        files.put(name, upload);
        return base + name;
    }

    private boolean matches(Map<String, String> r, Map<String, String> p) {
        String area = v(p, "area");
        for (String k : new String[]{"city", "area", "type"}) {
            String want = v(p, k);
            // an area name no city has (e.g. the city itself) means the whole city
            if (!want.isEmpty() && !(k.equals("area") && !areaNames.containsValue(area))
                    && !r.getOrDefault(k, "").isEmpty() && !want.equals(r.get(k))) {
                return false;
            }
        }
        String title = r.containsKey("title") ? r.get("title") : r.getOrDefault("jobName", "");
        return title.contains(v(p, "title")) && inRange(r, v(p, "salaryType"), "salary", "salaryType")
                && inRange(r, v(p, "priceType"), "price", "priceType");
    }

    private static boolean inRange(Map<String, String> r, String filter, String numberKey, String key) {
        if (filter.isEmpty()) {
            return true;
        }
        Matcher m = RANGE.matcher(filter);
        if (!m.matches()) {
            return filter.equals(r.get(key));
        }
        Matcher n = NUMBER.matcher(r.getOrDefault(numberKey, ""));
        if (!n.find()) {
            return false;
        }
        long x = Long.parseLong(n.group(1));
        return (m.group(1).isEmpty() || x >= Long.parseLong(m.group(1))) && (m.group(2).isEmpty() || x < Long.parseLong(m.group(2)));
    }

    private Object list(String kind, Map<String, String> p) {
        List<Map<String, String>> all = new ArrayList<>();
        for (Map<String, String> r : stored(kind)) {
            if (matches(r, p)) {
                all.add(0, r);
            }
        }
        int size = v(p, "pageSize").isEmpty() ? 15 : Integer.parseInt(v(p, "pageSize"));
        int from = Math.max(0, (v(p, "pageNo").isEmpty() ? 0 : Integer.parseInt(v(p, "pageNo")) - 1) * size);
        return obj("total", all.size(), "list", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private Map<String, String> detail(String kind, Map<String, String> p) throws Fail {
        Map<String, String> r = find(kind, v(p, "id"));
        if (r == null) {
            throw new Fail("信息不存在或已删除");
        }
        r.put("searchNum", String.valueOf(Integer.parseInt(r.get("searchNum")) + 1));
        return r;
    }

    private Object save(String kind, String typeKey, Map<String, String> p) throws Fail {
        Map<String, String> row = new LinkedHashMap<>(p);
        row.put("memberId", member(p).get("id"));
        row.remove("imgs");
        int i = 1;
        for (String u : v(p, "imgs").replaceAll("^\\[|\\]$", "").split(", ")) {
            if (!u.trim().isEmpty() && !u.equals("null") && i <= 5) {
                row.put("img" + i++, u.trim());
            }
        }
        // publish forms send area_id, the yellow-page form sends the area name
        String area = v(p, "area");
        row.put("area", areaNames.containsKey(area) ? areaNames.get(area) : area);
        if (typeKey != null) {
            row.put("type", v(p, typeKey));
        }
        add(kind, row);
        return ok("发布成功", obj());
    }

    private Object typeList(String name) {
        List<Object> list = new ArrayList<>();
        for (String t : types.getOrDefault(name, Collections.<String>emptyList())) {
            String[] nv = t.split("=", 2);
            list.add(obj("name", nv[0], "value", nv.length > 1 ? nv[1] : nv[0]));
        }
        return obj("list", list);
    }

    private Object task(Map<String, String> p) throws Fail {
        Map<String, String> m = member(p);
        String id = v(p, "taskId");
        String today = LocalDate.now().toString();
        if (!points.containsKey(id)) {
            throw new Fail("任务不存在");
        }
        if (today.equals(m.get("task" + id))) {
            throw new Fail(id.equals("1") ? "今日已签到" : "今日已完成");
        }
        if (id.equals("1")) {
            m.put("days", String.valueOf(LocalDate.now().minusDays(1).toString().equals(m.get("task1")) ? Integer.parseInt(m.get("days")) + 1 : 1));
        }
        m.put("task" + id, today);
        m.put("integral", String.valueOf(Integer.parseInt(m.get("integral")) + Integer.parseInt(points.get(id))));
        return ok(id.equals("1") ? "签到成功" : "分享成功", obj());
    }

    private void routes() {
        for (final String[] k : KINDS) {
            routes.put(k[1], p -> list(k[0], p));
            if (k[2] != null) {
                routes.put(k[2], p -> obj("detail", detail(k[0], p)));
            }
            if (k[3] != null) {
                routes.put(k[3], p -> save(k[0], k[4], p));
            }
        }
        for (final String[] t : TYPES) {
            routes.put(t[0], p -> typeList(t[1]));
        }
        routes.put("app/price/findPriceManage.html", p -> typeList(v(p, "type")));
        routes.put("app/localpage/showLocalPageDetailById.html", p -> detail("yellow", p));
        routes.put("app/blockManage/blcokManageShowById.html", p -> obj("detail",
                find("block", v(p, "id")) != null ? detail("block", p) : detail("recommend", p)));
        routes.put("app/localpage/showLocalPageAdvertPositionPic.html", p -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, String> r : stored("banner")) {
                if (out.isEmpty() && matches(r, p)) {
                    out.add(r);
                }
            }
            return out;
        });
        routes.put("app/words/findWordsRecodeByType.html", p -> {
            for (Map<String, String> r : stored("words")) {
                if (matches(r, p)) {
                    return obj("words", r);
                }
            }
            return obj();
        });
        Route areas = p -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, String> a : areaNames.entrySet()) {
                if (cities.getOrDefault(v(p, "city"), Collections.<String>emptyList()).contains(a.getValue())) {
                    list.add(obj("area_id", a.getKey(), "area_name", a.getValue()));
                }
            }
            list.sort((a, b) -> ((String) ((Map) a).get("area_id")).compareTo((String) ((Map) b).get("area_id")));
            return obj("list", list);
        };
        routes.put("app/member/searchAreaByCity.html", areas);
        routes.put("app/houserManage/findAreaByCityName.html", areas);
        routes.put("app/member/searchHotCity.html", p -> {
            List<Object> list = new ArrayList<>();
            for (String c : cities.keySet()) {
                list.add(obj("id", String.valueOf(list.size() + 1), "city", c));
            }
            return obj("list", list);
        });

        routes.put("app/login/sendRegistMessage.html", p -> {
            if (v(p, "phone").isEmpty()) {
                throw new Fail("请输入手机号");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(v(p, "phone"), code);
            System.out.println("[StubServer] SMS code for " + v(p, "phone") + ": " + code);
            return ok("验证码已发送", obj());
        });
        routes.put("app/login/register.html", p -> {
            checkCode(p);
            if (byLogin(v(p, "phone")) != null) {
                throw new Fail("该手机号已注册");
            }
            String phone = v(p, "phone");
            newMember(phone, v(p, "password"), "用户" + phone.substring(Math.max(0, phone.length() - 4)), base + "img/avatar.png", null);
            return ok("注册成功", obj());
        });
        routes.put("app/login/retrievePassword.html", p -> {
            Map<String, String> m = byLogin(v(p, "phone"));
            if (m == null) {
                throw new Fail("该手机号未注册");
            }
            checkCode(p);
            m.put("password", v(p, "newPassowrd"));
            return ok("密码已重置", obj());
        });
        routes.put("app/login/appLogin.html", p -> {
            Map<String, String> m = byLogin(v(p, "loginName"));
            if (m == null || v(p, "loginName").isEmpty() || !v(p, "loginPass").equals(m.get("password"))) {
                throw new Fail("账号或密码错误");
            }
            m.put("city", v(p, "city"));
            return ok("登录成功", user(m));
        });
        routes.put("app/login/thirdLogin.html", p -> {
            if (v(p, "openid").isEmpty()) {
                throw new Fail("授权信息无效");
            }
            Map<String, String> m = byLogin(v(p, "openid"));
            if (m == null) {
                m = newMember("", "", v(p, "nickname"), v(p, "headimgurl").isEmpty() ? base + "img/avatar.png" : v(p, "headimgurl"), v(p, "openid"));
            }
            return ok("登录成功", user(m));
        });
        routes.put("app/member/upload.html", p -> {
            Map<String, String> m = member(p);
            m.put("headImg", storeFile());
            return ok("上传成功", obj("headImg", m.get("headImg")));
        });
        routes.put("app/houserManage/fileUpload.html", p -> ok("上传成功", obj("photoUrl", storeFile())));
        routes.put("app/member/modifyMemberNickName.html", p -> {
            member(p).put("nickName", v(p, "nickName"));
            return ok("修改成功", obj());
        });
        routes.put("app/member/myCenter.html", p -> {
            Map<String, String> m = member(p);
            return obj("nickName", m.get("nickName"), "integral", m.get("integral"), "headImg", m.get("headImg"));
        });
        routes.put("app/member/checkSignInfo.html", p -> {
            Map<String, String> m = member(p);
            LocalDate today = LocalDate.now();
            boolean signed = today.toString().equals(m.get("task1"));
            boolean going = signed || today.minusDays(1).toString().equals(m.get("task1"));
            return obj("signStatus", signed ? "1" : "0", "days", going ? m.get("days") : "0", "nickName", m.get("nickName"),
                    "integral", points.getOrDefault(v(p, "taskId"), "0"));
        });
        routes.put("app/member/taskOver.html", this::task);
        routes.put("app/member/feedBack.html", p -> {
            add("feedback", row("memberId", member(p).get("id"), "content", v(p, "content")));
            return ok("感谢您的反馈", obj());
        });
        routes.put("app/member/saveVisitCity.html", p -> {
            add("visit", row("memberId", member(p).get("id"), "area", v(p, "city"), "city", v(p, "cs")));
            return ok("保存成功", obj());
        });
        routes.put("app/integral/exchange.html", p -> {
            Map<String, String> m = member(p);
            Map<String, String> g = find("goods", v(p, "goodsId"));
            if (g == null) {
                throw new Fail("商品不存在");
            }
            int have = Integer.parseInt(m.get("integral"));
            int cost = Integer.parseInt(g.get("integral"));
            if (have < cost) {
                throw new Fail("积分不足，无法兑换");
            }
            m.put("integral", String.valueOf(have - cost));
            add("exchange", row("memberId", m.get("id"), "goodsId", g.get("id"), "integral", g.get("integral")));
            return ok("兑换成功", obj());
        });
        routes.put("app/myCenter/findMyPublish.html", p -> {
            String id = member(p).get("id");
            List<Object> list = new ArrayList<>();
            for (String[] k : KINDS) {
                for (Map<String, String> r : stored(k[0])) {
                    if (id.equals(r.get("memberId"))) {
                        String content = "";
                        for (String c : new String[]{"descript", "content", "description", "requir"}) {
                            if (content.isEmpty()) {
                                content = r.getOrDefault(c, "");
                            }
                        }
                        list.add(obj("id", r.get("id"), "title", r.containsKey("title") ? r.get("title") : r.get("jobName"),
                                "content", content, "img1", r.get("img1"), "express", k[0], "createTime", r.get("createTime")));
                    }
                }
            }
            list.sort((a, b) -> Long.compare(Long.parseLong((String) ((Map) b).get("createTime")), Long.parseLong((String) ((Map) a).get("createTime"))));
            return obj("list", list);
        });
        routes.put("app/myCenter/deleteMemberPublishById.html", p -> {
            if (!stored(v(p, "express")).remove(find(v(p, "express"), v(p, "id")))) {
                throw new Fail("信息不存在或已删除");
            }
            return ok("删除成功", obj());
        });

        // WeChat's OAuth endpoints (plain JSON, no envelope)
        routes.put("sns/oauth2/access_token", p -> {
            if (v(p, "code").isEmpty()) {
                return obj("errcode", 40029, "errmsg", "invalid code");
            }
            // Any non-empty code is accepted, and appid, secret and grant_type are never read. The
            // same code always yields the same openid and may be used again, while WeChat rejects
            // a wrong or already used code.
            String openid = "o" + Integer.toHexString(v(p, "code").hashCode());
            String token = "tk" + nextId++;
            // Tokens live as long as the server and never expire, although the reply states
            // expires_in 7200 as WeChat's does.
            tokens.put(token, openid);
            return obj("access_token", token, "expires_in", 7200, "openid", openid, "scope", "snsapi_userinfo");
        });
        routes.put("sns/userinfo", p -> {
            String openid = v(p, "openid");
            // Only checks that the token was issued for this openid; WeChat also refuses expired
            // tokens.
            if (!openid.equals(tokens.get(v(p, "access_token")))) {
                return obj("errcode", 40001, "errmsg", "invalid credential");
            }
            // Only openid, nickname and headimgurl are returned, the nickname built from the
            // openid's last four characters; WeChat's reply also carries fields such as sex,
            // province, city, country and privilege.
            return obj("openid", openid, "nickname", "微信用户" + openid.substring(openid.length() - 4), "headimgurl", base + "img/wx_" + openid + ".png");
        });
    }

    private Map<String, String> byLogin(String key) {
        for (Map<String, String> m : stored("member")) {
            if (!key.isEmpty() && (key.equals(m.get("loginName")) || key.equals(m.get("openid")))) {
                return m;
            }
        }
        return null;
    }

    private static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("img/")) {
                byte[] b = files.get(path);
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, 200, type == null ? "application/octet-stream" : type, b != null ? b : png(path));
                return;
            }
            requests++;
            Map<String, String> p = new HashMap<>();
            upload = null;
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = read(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9), p);
            } else {
                form(new String(body, StandardCharsets.ISO_8859_1), p);
            }
            Route r = routes.get(path);
            if (r == null) {
                System.err.println("[StubServer] no route: " + path);
                send(ex, 404, "application/json;charset=UTF-8", "{\"status\":0,\"msg\":\"接口不存在\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            msg = "操作成功";
            Object out;
            try {
                Object data = r.run(p);
                out = path.startsWith("sns/") ? data : obj("status", 1, "msg", msg, "data", data);
            } catch (Fail f) {
                out = obj("status", 0, "msg", f.getMessage());
            }
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Any part with a filename is the upload, whatever its part name. */
    private void multipart(byte[] body, String boundary, Map<String, String> p) {
        // ISO-8859-1 maps bytes 1:1, so the file bytes survive the string split
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || part.length() < h + 6) {
                continue;
            }
            String head = part.substring(0, h);
            byte[] value = part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                uploadName = file.group(1);
                upload = value;
            } else if (name.find()) {
                p.put(new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    /** A small solid-colour PNG, its colour taken from the name. */
    private static byte[] png(String name) throws IOException {
        int w = 120, h = 80, c = name.hashCode() | 0x808080;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(c >> 16);
                raw.write(c >> 8);
                raw.write(c);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        DeflaterOutputStream d = new DeflaterOutputStream(z);
        d.write(raw.toByteArray());
        d.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(ihdr);
        hd.writeInt(w);
        hd.writeInt(h);
        hd.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        o.writeInt(data.length);
        o.write(t);
        o.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt((int) crc.getValue());
    }
}
