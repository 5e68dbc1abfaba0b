// Backend stand-in: a small working replacement of the app's REST server (JDK HttpServer + Gson, data in Store, 127.0.0.1).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import server.Store.Card;
import server.Store.Chat;
import server.Store.ChatMsg;
import server.Store.Comment;
import server.Store.News;
import server.Store.Order;
import server.Store.Post;
import server.Store.Record;
import server.Store.User;

public class BackendServer {

    static final String HOTLINE = "4008001234";
    static final int CASH_PERCENT = 1; // withdrawal fee, percent

    /** A refused request: answered as {"code":422,"message":...}. */
    static class Refused extends RuntimeException {
        Refused(String message) { super(message); }
    }

    static class Req {
        String method, path;
        User user;
        final Map<String, List<String>> params = new HashMap<>();
        byte[] file; // the one part of a multipart body (the app sends a single file)

        String param(String key) {
            List<String> v = params.get(key);
            return v == null ? null : v.get(0);
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    /** A non-JSON answer (a stored file, a 404). */
    static class Raw {
        final int status;
        final String type;
        final byte[] body;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    private final Store store = new Store();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> needsUser = new HashMap<>();
    /** Paths whose next request fails with HTTP 503, as a lost connection would look to the app. */
    private final Set<String> failNext = ConcurrentHashMap.newKeySet();
    private HttpServer http;

    public static void main(String[] args) {
        BackendServer server = start(Integer.parseInt(args[0]));
        System.out.println("backend stand-in on " + server.baseUrl());
    }

    public static BackendServer start(int port) {
        BackendServer server = new BackendServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        server.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/v1/";
    }

    public String lastCode(String mobile) {
        return store.lastCode(mobile);
    }

    public Store store() {
        return store;
    }

    /** The next request to this path (such as "user/view") fails with HTTP 503. */
    public void failNext(String path) {
        failNext.add(path);
    }

    // ------------------------------------------------------------------ plumbing

    private BackendServer() {
        // login
        route("POST", "login/code", false, this::code);
        route("POST", "login/register", false, this::register);
        route("POST", "login/login", false, this::login);
        route("POST", "login/upload", false, this::upload);
        route("POST", "login/up-video", false, this::upVideo);
        route("POST", "login/version", false, this::version);
        // user
        route("GET", "user/view", true, this::userView);
        route("GET", "user/set-info", true, this::setInfo);
        route("GET", "user/news", false, this::news);
        route("GET", "user/news-view", false, this::newsView);
        route("GET", "user/feedback", false, this::feedbackInfo);
        route("POST", "user/feedback", false, this::feedback);
        route("POST", "user/up-sign", true, this::upSign);
        route("POST", "user/up-nickname", true, this::upNickname);
        route("POST", "user/up-avatar", true, this::upAvatar);
        route("POST", "user/up-show", true, this::upShow);
        route("POST", "user/up-mobile", true, this::upMobile);
        route("POST", "user/up-address", true, this::upAddress);
        route("POST", "user/auth", true, this::auth);
        route("POST", "user/company-auth", true, this::companyAuth);
        route("POST", "user/has-directory", true, this::hasDirectory);
        route("POST", "user/up-directory", true, this::upDirectory);
        route("POST", "user/release", true, this::release);
        route("POST", "user/release-info", true, this::releaseInfo);
        route("POST", "user/release-tui", true, this::releaseTui);
        route("POST", "user/release-del", true, this::releaseDel);
        route("POST", "user/release-set", true, this::releaseSet);
        route("GET", "user/commission-count", true, this::commissionCount);
        route("GET", "user/commission", true, this::commission);
        route("POST", "user/up-bank", true, this::upBank);
        route("POST", "user/cash-info", true, this::cashInfo);
        route("POST", "user/withdraw", true, this::withdraw);
        route("POST", "user/recharge", true, this::recharge);
        route("POST", "pay/make-pay", true, this::makePay);
        route("POST", "order/read", true, this::orderRead);
        // site
        route("GET", "site/circle", false, this::circles);
        route("GET", "site/beautiful", true, this::beautiful);
        route("GET", "site/beautiful-view", false, this::beautifulView);
        route("GET", "site/comment-list", false, this::commentList);
        route("GET", "site/list", true, this::siteList);
        route("GET", "site/directory", true, this::directory);
        route("GET", "site/other-home", false, this::otherHome);
        route("GET", "site/other-home-list", false, this::otherHomeList);
        route("GET", "site/province", false, r -> areas(""));
        route("GET", "site/citys", false, r -> areas(r.param("code")));
        route("GET", "site/cates", false, this::cates);
        route("GET", "site/complaint-type", false, this::complaintType);
        route("GET", "site/notice", false, r -> ok("获取成功", map("discription", store.notice, "time", store.noticeTime)));
        route("GET", "site/about", false, r -> ok("获取成功", map("content", ABOUT)));
        // collect
        route("POST", "collect/comment", true, this::comment);
        route("POST", "collect/zan-add", true, this::zanAdd);
        route("POST", "collect/add", true, this::collectAdd);
        route("GET", "collect/list", true, this::collectList);
        route("GET", "collect/follow-list", true, this::followList);
        route("POST", "collect/complaint", true, this::complaint);
        route("GET", "collect/send-list", true, this::sendList);
        route("GET", "collect/send-chat", true, this::sendChat);
        route("POST", "collect/add-send", true, this::addSend);
        route("POST", "collect/chat-del", true, this::chatDel);
        route("GET", "collect/has-news", true, this::hasNews);
    }

    private void route(String method, String path, boolean user, Handler h) {
        routes.put(method + " " + path, h);
        needsUser.put(method + " " + path, user);
    }

    private void serve(HttpExchange ex) throws IOException {
        Object answer;
        try {
            Req r = parse(ex);
            String key = r.method + " " + r.path;
            Handler h = routes.get(key);
            synchronized (store) {
                Store.FileData f = r.path.startsWith("files/") ? store.files.get(r.path.substring(6)) : null;
                if (failNext.remove(r.path)) {
                    answer = new Raw(503, "text/plain", "unavailable".getBytes());
                } else if (f != null) {
                    answer = new Raw(200, f.type, f.bytes);
                } else if (h == null) {
                    answer = new Raw(404, "text/plain", "not found".getBytes());
                } else if (needsUser.get(key) && r.user == null) {
                    answer = map("code", 401, "message", "请先登录");
                } else {
                    try {
                        answer = h.handle(r);
                    } catch (Refused e) {
                        answer = map("code", 422, "message", e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer = map("code", 500, "message", "服务器错误");
        }
        Raw raw = answer instanceof Raw ? (Raw) answer
                : new Raw(200, "application/json; charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.body);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().substring(4); // after "/v1/"
        r.user = store.userByToken(ex.getRequestHeaders().getFirst("token"));
        parseForm(ex.getRequestURI().getRawQuery(), r);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            // the part's content: after its headers, up to the CRLF before the next boundary
            byte[] end = ("\r\n--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0) + 4;
            r.file = Arrays.copyOfRange(body, start, indexOf(body, end, start));
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), r);
        }
        return r;
    }

    private static void parseForm(String s, Req r) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            r.params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok(String message, Object data) {
        return data == null ? map("code", 200, "message", message) : map("code", 200, "message", message, "data", data);
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return dflt;
        }
    }

    /** A money amount, or -1 when it is not a number. */
    static double amount(String s) {
        try {
            return Math.round(Double.parseDouble(s.trim()) * 100) / 100.0;
        } catch (Exception e) {
            return -1;
        }
    }

    /** Page `page` (from 1) of `all`, `limit` rows: {list, page, page_num}; page and page_num are the page count. */
    static Map<String, Object> paged(List<?> all, String page, String limit) {
        int pageNo = Math.max(1, num(page, 1)), pageSize = Math.max(1, num(limit, 10));
        int pages = (all.size() + pageSize - 1) / pageSize;
        List<Object> rows = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) rows.add(all.get(i));
        return map("list", rows, "page", pages, "page_num", pages);
    }

    String url(String path) {
        return path == null || path.isEmpty() ? null : path.startsWith("files/") ? baseUrl() + path : path;
    }

    private void requireVerified(User u) {
        if (!"2".equals(u.isAuth)) throw new Refused("请先完成认证");
    }

    private void pay(User u, double price, String type, String info) {
        if (u.balance < price) throw new Refused("余额不足，请先充值");
        u.balance -= price;
        store.record(u.id, type, info, price, "1");
    }

    private Post post(String id) {
        Post p = store.posts.get(num(id, -1));
        if (p == null) throw new Refused("帖子不存在");
        return p;
    }

    private Post myPost(Req r) {
        Post p = post(r.param("id"));
        if (p.uid != r.user.id) throw new Refused("只能操作自己的帖子");
        return p;
    }

    private String saveUpload(byte[] bytes, String ext) {
        return url("files/" + store.saveFile(bytes, ext));
    }

    // ------------------------------------------------------------------ login

    private Object code(Req r) {
        String mobile = r.param("mobile"), type = r.param("type");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Refused("手机号格式不正确");
        String code = store.issueCode(mobile, type);
        // No text message is sent here. The code is only printed and kept in Store, where lastCode
        // reads it, whereas a phone login server texts it to the number.
        System.out.println("[SMS] " + mobile + " type " + type + " code " + code);
        return ok("验证码已发送", map("code", String.valueOf(store.nextId())));
    }

    private Object loggedIn(String message, User u) {
        return ok(message, map("token", store.newToken(u.mobile), "is_auth", Integer.parseInt(u.isAuth)));
    }

    private Object register(Req r) {
        String mobile = r.param("mobile");
        if (store.userByMobile(mobile) != null) throw new Refused("该手机号已注册，请直接登录");
        if (!store.useCode(mobile, "1", r.param("code"))) throw new Refused("验证码错误");
        return loggedIn("注册成功", store.addUser(mobile));
    }

    private Object login(Req r) {
        User u = store.userByMobile(r.param("mobile"));
        if (u == null) throw new Refused("该手机号未注册，请先注册");
        if (!store.useCode(u.mobile, "2", r.param("code"))) throw new Refused("验证码错误");
        return loggedIn("登录成功", u);
    }

    private Object upload(Req r) {
        List<Object> paths = new ArrayList<>();
        for (String image : r.params.get("image[]")) {
            // a data URI; the app sends JPEG whatever its label says
            paths.add(map("path", saveUpload(Base64.getMimeDecoder().decode(image.substring(image.indexOf(',') + 1)), "jpeg")));
        }
        return ok("上传成功", paths);
    }

    private Object upVideo(Req r) {
        String url = saveUpload(r.file, "mp4");
        return ok("上传成功", map("path", url, "url", url));
    }

    private Object version(Req r) {
        return ok("获取成功", map("version_code", store.versionCode, "new_version", store.versionName, "update_log", "修复已知问题&优化页面加载速度",
                "apk_file_url", baseUrl() + "files/xiyan-" + store.versionName + ".apk", "constraint", false));
    }

    // ------------------------------------------------------------------ profile and settings

    private Object userView(Req r) {
        User u = r.user;
        int released = 0;
        for (Post p : store.posts.values()) {
            if (p.uid == u.id && !p.life) released++;
        }
        return ok("获取成功", map("id", String.valueOf(u.id), "nickname", u.nickname, "avatar", url(u.avatar), "mobile", u.mobile,
                "tel", HOTLINE, "user_release", String.valueOf(released), "user_follow", String.valueOf(u.collects.size()),
                "user_fans", String.valueOf(store.fans(u.id)), "user_money", Store.money(u.balance)));
    }

    private Object setInfo(Req r) {
        User u = r.user;
        Map<String, Object> data = map("id", String.valueOf(u.id), "nickname", u.nickname, "sign", u.sign, "avatar", url(u.avatar),
                "mobile", u.mobile, "is_auth", u.isAuth, "auth_type", u.authType,
                "has_address", u.province == null ? "0" : "1", "has_bank", u.bankCard == null ? "0" : "1");
        if (u.realname != null) {
            data.put("auth", map("realname", u.realname, "idcard", u.idcard, "company", u.company, "license", url(u.license), "idimg", url(u.idimg)));
        }
        if (u.province != null) {
            data.put("address", map("province", u.province, "city", u.city, "area", u.area, "address", u.address == null ? "" : u.address));
        }
        if (u.bankCard != null) {
            data.put("bank", map("id", u.bankCateId, "card", u.bankCard, "card_name", bankName(u.bankCateId), "name", u.bankHolder));
        }
        return ok("获取成功", data);
    }

    private Object upSign(Req r) {
        r.user.sign = r.param("value");
        return ok("设置成功", null);
    }

    private Object upNickname(Req r) {
        if (blank(r.param("nickname"))) throw new Refused("昵称不能为空");
        r.user.nickname = r.param("nickname").trim();
        return ok("修改成功", null);
    }

    private Object upAvatar(Req r) {
        r.user.avatar = r.param("avatar");
        return ok("修改成功", map("avatar", url(r.user.avatar)));
    }

    private Object upShow(Req r) {
        r.user.isShow = r.param("is_show");
        return ok("修改成功", null);
    }

    private Object upMobile(Req r) {
        String mobile = r.param("new_mobile");
        if (store.userByMobile(mobile) != null) throw new Refused("该手机号已被注册");
        if (!store.useCode(mobile, "3", r.param("code"))) throw new Refused("验证码错误");
        r.user.mobile = mobile;
        return ok("手机号修改成功", null);
    }

    private Object upAddress(Req r) {
        User u = r.user;
        u.provinceId = r.param("province_id");
        u.cityId = r.param("city_id");
        u.areaId = r.param("area_id");
        u.province = r.param("province");
        u.city = r.param("city");
        u.area = r.param("area");
        u.address = r.param("address");
        return ok("绑定成功", null);
    }

    /** Stores the name and ID number of a verification, which the stand-in approves at once. */
    private void verify(Req r, String authType) {
        if (!r.param("idcard").trim().matches("\\d{17}[\\dXx]|\\d{15}")) throw new Refused("身份证号格式不正确");
        User u = r.user;
        u.realname = r.param("realname").trim();
        u.idcard = r.param("idcard").trim().toUpperCase();
        u.authType = authType;
        u.isAuth = "2";
    }

    private Object auth(Req r) {
        if (blank(r.param("realname"))) throw new Refused("真实姓名不能为空");
        verify(r, "1");
        return ok("认证成功", null);
    }

    private Object companyAuth(Req r) {
        if (blank(r.param("company"))) throw new Refused("账号主体不能为空");
        if (blank(r.param("realname"))) throw new Refused("账号运营人姓名不能为空");
        verify(r, "2");
        r.user.company = r.param("company").trim();
        r.user.license = r.param("license");
        r.user.idimg = r.param("idimg");
        return ok("企业认证已通过", null);
    }

    // ------------------------------------------------------------------ calling cards

    private Card cardOf(User u) {
        for (Card c : store.cards.values()) {
            if (c.uid == u.id) return c;
        }
        return null;
    }

    private Object hasDirectory(Req r) {
        Card c = cardOf(r.user);
        if (c == null) return ok("获取成功", map("has", 0));
        Store.Area area = store.area(c.code), city = area == null ? null : store.area(area.parent);
        Store.Area province = city == null ? null : store.area(city.parent);
        return ok("获取成功", map("has", 1, "is_auth", c.state, "info", map("company", c.company, "mobile", c.mobile, "des", c.des,
                "address", c.address, "province", province == null ? "" : province.name, "city", city == null ? "" : city.name,
                "area", area == null ? "" : area.name)));
    }

    private Object upDirectory(Req r) {
        requireVerified(r.user);
        if (blank(r.param("company"))) throw new Refused("名片名称不能为空");
        if (blank(r.param("des"))) throw new Refused("名片业务不能为空");
        if (blank(r.param("address"))) throw new Refused("详细地址不能为空");
        Card c = cardOf(r.user);
        if (c == null) {
            c = new Card();
            c.id = store.nextId();
            c.uid = r.user.id;
            store.cards.put(c.id, c);
        }
        c.company = r.param("company").trim();
        c.mobile = r.param("mobile");
        c.des = r.param("des").trim();
        c.address = r.param("address").trim();
        c.code = r.param("code");
        c.state = 1; // the stand-in reviews at once
        return ok("提交成功", null);
    }

    private Object directory(Req r) {
        String kw = r.param("keywords");
        List<Card> found = new ArrayList<>();
        for (Card c : store.cards.values()) {
            if (c.state != 1 || !Store.inCircle(r.param("type"), r.param("code"), c.code)) continue;
            if (!blank(kw) && !(c.company + c.des + c.address).contains(kw.trim())) continue;
            found.add(c);
        }
        found.sort((a, b) -> store.fans(b.uid) != store.fans(a.uid) ? store.fans(b.uid) - store.fans(a.uid) : b.id - a.id);
        List<Object> rows = new ArrayList<>();
        for (Card c : found) {
            User u = store.users.get(c.uid);
            rows.add(map("id", String.valueOf(c.id), "uid", String.valueOf(c.uid), "company", c.company, "mobile", c.mobile, "des", c.des,
                    "address", c.address, "index", String.valueOf(store.fans(c.uid)), "auth_type", u.authType, "avatar", url(u.avatar)));
        }
        return ok("获取成功", paged(rows, r.param("page"), r.param("limit")));
    }

    // ------------------------------------------------------------------ posts

    /** A price field: 0 when empty. */
    private static double price(String s) {
        double price = blank(s) ? 0 : amount(s);
        if (price < 0) throw new Refused("价格格式不正确");
        return price;
    }

    /** A new post of the user, from the fields that both release forms send. */
    private Post newPost(Req r) {
        Post p = new Post();
        p.id = store.nextId();
        p.uid = r.user.id;
        p.content = r.param("content");
        if (!blank(r.param("imgs"))) p.imgs.addAll(Arrays.asList(r.param("imgs").split(",")));
        p.aId = r.param("a_id");
        p.address = r.param("address");
        p.time = Store.now();
        store.posts.put(p.id, p);
        return p;
    }

    private Object release(Req r) {
        requireVerified(r.user);
        double price = price(r.param("price"));
        Post p = newPost(r);
        p.video = r.param("video");
        p.videoImg = r.param("video_img");
        p.type = r.param("type");
        p.price = price;
        return ok("发布成功", null);
    }

    private Object releaseInfo(Req r) {
        requireVerified(r.user);
        String[] circle = store.circle(r.param("cate_id"));
        pay(r.user, Double.parseDouble(circle[2]), "发布信息", "在" + circle[1] + "发布生活信息");
        Post p = newPost(r);
        p.life = true;
        p.cateId = circle[0];
        p.cid = r.param("cid");
        return ok("发布成功", null);
    }

    private Object releaseTui(Req r) {
        Post p = myPost(r);
        String[] circle = store.circle(r.param("cate_id"));
        pay(r.user, Double.parseDouble(circle[2]), "付费推广", "帖子在" + circle[1] + "推广7天");
        p.tuiUntil = Math.max(System.currentTimeMillis(), p.tuiUntil) + 7L * 24 * 3600 * 1000;
        p.type = "0";
        return ok("推广成功", null);
    }

    private Object releaseDel(Req r) {
        store.posts.remove(myPost(r).id);
        return ok("删除成功", null);
    }

    private Object releaseSet(Req r) {
        Post p = myPost(r);
        if (!blank(r.param("price"))) p.price = price(r.param("price"));
        p.type = r.param("type");
        return ok("设置成功", map("type", p.type, "price", Store.money(p.price)));
    }

    private String voteOf(Post p, User viewer) {
        String v = viewer == null ? null : p.votes.get(viewer.id);
        return v == null ? "0" : v;
    }

    private int count(Post p, String vote) {
        int n = 0;
        for (String v : p.votes.values()) {
            if (vote.equals(v)) n++;
        }
        return n;
    }

    private static String plain(String html) {
        return html.replaceAll("<[^>]*>", "").trim();
    }

    private static String summary(String html) {
        String s = plain(html);
        return s.length() > 60 ? s.substring(0, 60) + "…" : s;
    }

    /** Every field that the post beans (feed, detail, home page, follows, life) read. */
    private Map<String, Object> postJson(Post p, User viewer) {
        User u = store.users.get(p.uid);
        List<Object> imgs = new ArrayList<>();
        for (String s : p.imgs) imgs.add(url(s));
        long now = System.currentTimeMillis();
        boolean mine = viewer != null && viewer.id == p.uid;
        return map("id", String.valueOf(p.id), "uid", String.valueOf(p.uid), "user_name", store.displayName(u), "avatar", url(u.avatar),
                "auth_type", u.authType, "is_auth", "1", "content", p.content, "des", summary(p.content), "imgs", imgs,
                "video", url(p.video), "video_img", url(p.videoImg), "type_cate", p.video != null ? "1" : p.imgs.isEmpty() ? "3" : "2",
                "type", p.type, "price", Store.money(p.price), "is_pay", p.price > 0 ? "1" : "0",
                "is_tui", p.tuiUntil > now ? "1" : "0", "tui_has_day", String.valueOf(p.tuiUntil > now ? (p.tuiUntil - now + 86399999L) / 86400000L : 0),
                "num_zan", String.valueOf(count(p, "1")), "num_cai", String.valueOf(count(p, "2")), "is_zan", voteOf(p, viewer),
                "address", p.address, "create_time", p.time,
                "share_url", baseUrl() + "index/share?id=" + p.id, "is_my", mine ? "1" : "0",
                "has_buy", viewer != null && p.buyers.contains(viewer.id) ? "1" : "0");
    }

    private List<Object> postRows(List<Post> posts, User viewer) {
        List<Object> rows = new ArrayList<>();
        for (Post p : posts) rows.add(postJson(p, viewer));
        return rows;
    }

    private List<Post> newestFirst() {
        List<Post> all = new ArrayList<>(store.posts.values());
        Collections.reverse(all);
        return all;
    }

    private Object beautiful(Req r) {
        String kw = r.param("keywords");
        long now = System.currentTimeMillis();
        List<Post> found = new ArrayList<>();
        for (Post p : newestFirst()) {
            if (p.life || !"0".equals(p.type) || !Store.inCircle(r.param("type"), r.param("code"), p.aId)) continue;
            if (!blank(kw) && !(p.content + store.displayName(store.users.get(p.uid))).contains(kw.trim())) continue;
            found.add(p);
        }
        found.sort((a, b) -> Boolean.compare(b.tuiUntil > now, a.tuiUntil > now));
        return ok("获取成功", paged(postRows(found, r.user), r.param("page"), r.param("limit")));
    }

    private Object beautifulView(Req r) {
        return ok("获取成功", postJson(post(r.param("id")), r.user));
    }

    private Object siteList(Req r) {
        List<Post> found = new ArrayList<>();
        for (Post p : newestFirst()) {
            if (p.life && p.cateId.equals(r.param("type")) && p.cid.equals(r.param("cid")) && Store.inCircle(r.param("type"), r.param("code"), p.aId)) found.add(p);
        }
        return ok("获取成功", paged(postRows(found, r.user), r.param("page"), r.param("limit")));
    }

    private User userOrViewer(Req r) {
        String uid = r.param("uid");
        User u = blank(uid) ? r.user : store.users.get(num(uid, -1));
        if (u == null) throw new Refused("用户不存在");
        return u;
    }

    private Object otherHome(Req r) {
        User u = userOrViewer(r);
        String address = u.province == null ? "" : u.province + u.city + u.area + (u.address == null ? "" : u.address);
        return ok("获取成功", map("user_name", store.displayName(u), "avatar", url(u.avatar), "auth_type", u.authType, "tel", u.mobile,
                "address", address, "sign", u.sign, "is_collect", r.user != null && r.user.collects.contains(u.id) ? "1" : "0"));
    }

    private Object otherHomeList(Req r) {
        User u = userOrViewer(r);
        // "1" my posts, all of them; "2" a home page: what others may see
        boolean all = "1".equals(r.param("type")) && r.user != null && r.user.id == u.id;
        List<Post> found = new ArrayList<>();
        for (Post p : newestFirst()) {
            if (!p.life && p.uid == u.id && (all || !"1".equals(p.type))) found.add(p);
        }
        return ok("获取成功", paged(postRows(found, r.user), r.param("page"), r.param("limit")));
    }

    private Object followList(Req r) {
        List<Post> found = new ArrayList<>();
        for (Post p : newestFirst()) {
            if (!p.life && !"1".equals(p.type) && r.user.collects.contains(p.uid)) found.add(p);
        }
        return ok("获取成功", paged(postRows(found, r.user), r.param("page"), r.param("limit")));
    }

    private Object commentList(Req r) {
        Post p = post(r.param("id"));
        List<Object> rows = new ArrayList<>();
        for (int i = p.comments.size() - 1; i >= 0; i--) {
            Comment c = p.comments.get(i);
            User u = store.users.get(c.uid);
            rows.add(map("id", String.valueOf(c.id), "user_name", store.displayName(u), "avatar", url(u.avatar),
                    "content", c.content, "create_time", c.time, "num_zan", String.valueOf(c.zans.size()),
                    "is_zan", r.user != null && c.zans.contains(r.user.id) ? "1" : "0"));
        }
        return ok("获取成功", map("list", rows));
    }

    private Object comment(Req r) {
        Post p = post(r.param("id"));
        User u = r.user;
        Comment c = new Comment();
        c.id = store.nextId();
        c.uid = u.id;
        c.content = r.param("content");
        c.time = Store.now();
        p.comments.add(c);
        if (p.uid != u.id) {
            // a comment starts (or continues) a conversation with the author
            Chat chat = null;
            for (Chat ch : store.chats.values()) {
                if (ch.post == p && ch.other == u.id) chat = ch;
            }
            if (chat == null) {
                chat = new Chat();
                chat.id = store.nextId();
                chat.post = p;
                chat.owner = p.uid;
                chat.other = u.id;
                store.chats.put(chat.id, chat);
            }
            say(chat, u, c.content);
        }
        return ok("留言成功", null);
    }

    private Object zanAdd(Req r) {
        User u = r.user;
        if ("2".equals(r.param("cate"))) {
            for (Post p : store.posts.values()) {
                for (Comment c : p.comments) {
                    if (String.valueOf(c.id).equals(r.param("id"))) {
                        if (!c.zans.remove(u.id)) c.zans.add(u.id);
                        return ok("操作成功", map("num_zan", String.valueOf(c.zans.size()), "num_cai", "0", "is_zan", c.zans.contains(u.id) ? "1" : "0"));
                    }
                }
            }
            throw new Refused("评论不存在");
        }
        String type = r.param("type");
        Post p = post(r.param("id"));
        if (type.equals(p.votes.get(u.id))) p.votes.remove(u.id);
        else p.votes.put(u.id, type);
        return ok("操作成功", map("num_zan", String.valueOf(count(p, "1")), "num_cai", String.valueOf(count(p, "2")), "is_zan", voteOf(p, u)));
    }

    private Object complaint(Req r) {
        Post p = post(r.param("id"));
        store.complaints.add(new String[]{String.valueOf(r.user.id), String.valueOf(p.id), r.param("type"), r.param("content")});
        return ok("投诉成功", null);
    }

    private Object complaintType(Req r) {
        List<Object> rows = new ArrayList<>();
        for (String[] t : store.complaintTags) rows.add(map("id", t[0], "name", t[1]));
        return ok("获取成功", rows);
    }

    // ------------------------------------------------------------------ follows and messages

    private Object collectAdd(Req r) {
        User target = store.users.get(num(r.param("id"), -1));
        if (target == null) throw new Refused("用户不存在");
        if (target.id == r.user.id) throw new Refused("不能收藏自己");
        boolean added = r.user.collects.add(target.id);
        if (!added) r.user.collects.remove(target.id);
        return ok(added ? "收藏成功" : "取消收藏成功", map("is_collect", added ? "1" : "0"));
    }

    private Object collectList(Req r) {
        List<Object> rows = new ArrayList<>();
        for (int id : r.user.collects) {
            User u = store.users.get(id);
            rows.add(map("uid", String.valueOf(u.id), "user_name", store.displayName(u), "avatar", url(u.avatar), "auth_type", u.authType,
                    "mobile", u.mobile, "sign", u.sign, "address", u.province == null ? null : map("province", u.province, "city", u.city, "area", u.area)));
        }
        return ok("获取成功", paged(rows, r.param("page"), r.param("pagesize")));
    }

    private void say(Chat chat, User from, String content) {
        ChatMsg msg = new ChatMsg();
        msg.uid = from.id;
        msg.content = content;
        msg.time = Store.now();
        chat.msgs.add(msg);
        int to = chat.owner == from.id ? chat.other : chat.owner;
        chat.unread.add(to);
        chat.deleted.remove(to);
    }

    private Chat chat(Req r) {
        Chat c = store.chats.get(num(r.param("chat_id"), -1));
        if (c == null || (c.owner != r.user.id && c.other != r.user.id) || c.deleted.contains(r.user.id)) throw new Refused("会话不存在");
        return c;
    }

    private static ChatMsg last(Chat c) {
        return c.msgs.get(c.msgs.size() - 1);
    }

    private Object sendList(Req r) {
        List<Chat> mine = new ArrayList<>();
        for (Chat c : store.chats.values()) {
            if ((c.owner == r.user.id || c.other == r.user.id) && !c.deleted.contains(r.user.id)) mine.add(0, c);
        }
        mine.sort((a, b) -> last(b).time.compareTo(last(a).time)); // latest message first, then newest chat
        List<Object> rows = new ArrayList<>();
        for (Chat c : mine) {
            User other = store.users.get(c.owner == r.user.id ? c.other : c.owner);
            rows.add(map("chat_id", String.valueOf(c.id), "user_name", store.displayName(other), "avatar", url(other.avatar),
                    "is_auth", "2".equals(other.authType) ? "1" : "0", "new_content", last(c).content, "time", last(c).time,
                    "is_read", c.unread.contains(r.user.id) ? "0" : "1"));
        }
        return ok("获取成功", paged(rows, r.param("page"), r.param("limit")).get("list"));
    }

    private Object sendChat(Req r) {
        Chat c = chat(r);
        c.unread.remove(r.user.id);
        List<Object> imgs = new ArrayList<>();
        for (String s : c.post.imgs) imgs.add(url(s));
        List<Object> rows = new ArrayList<>();
        for (ChatMsg msg : c.msgs) {
            User u = store.users.get(msg.uid);
            rows.add(map("avatar", url(u.avatar), "content", msg.content, "time", msg.time, "is_my", msg.uid == r.user.id ? "1" : "0"));
        }
        return ok("获取成功", map("view", map("content", plain(c.post.content), "imgs", imgs), "list", rows));
    }

    private Object addSend(Req r) {
        Chat c = chat(r);
        if (blank(r.param("content"))) throw new Refused("评论内容不能为空");
        say(c, r.user, r.param("content").trim());
        return ok("回复成功", null);
    }

    private Object chatDel(Req r) {
        chat(r).deleted.add(r.user.id);
        return ok("删除成功", null);
    }

    private Object hasNews(Req r) {
        boolean unread = false;
        for (Chat c : store.chats.values()) {
            if (c.unread.contains(r.user.id) && !c.deleted.contains(r.user.id)) unread = true;
        }
        return ok("获取成功", map("has_not_read", unread ? "1" : "0"));
    }

    private Object news(Req r) {
        List<Object> rows = new ArrayList<>();
        for (News n : store.news) rows.add(map("id", String.valueOf(n.id), "title", n.title, "create_time", n.time));
        return ok("获取成功", paged(rows, r.param("page"), r.param("limit")));
    }

    private Object newsView(Req r) {
        for (News n : store.news) {
            if (String.valueOf(n.id).equals(r.param("id"))) return ok("获取成功", map("title", n.title, "content", n.content, "create_time", n.time));
        }
        throw new Refused("消息不存在");
    }

    private Object feedbackInfo(Req r) {
        return map("status", 200, "msg", "获取成功", "data", map("info", "您的意见是我们前进的动力，我们会在3个工作日内处理并回复。客服电话：" + HOTLINE));
    }

    private Object feedback(Req r) {
        store.feedbacks.add(new String[]{r.user == null ? "" : String.valueOf(r.user.id), r.param("content"), r.param("mobile")});
        return ok("提交成功", null);
    }

    // ------------------------------------------------------------------ wallet

    private String bankName(String id) {
        for (String[] b : store.banks) {
            if (b[0].equals(id)) return b[1];
        }
        return null;
    }

    private Object cates(Req r) {
        List<Object> rows = new ArrayList<>();
        for (String[] b : store.banks) rows.add(map("id", b[0], "name", b[1]));
        return ok("获取成功", rows);
    }

    private Object upBank(Req r) {
        User u = r.user;
        if (!r.param("card").matches("\\d{12,19}")) throw new Refused("银行卡号格式不正确");
        String name = blank(r.param("name")) ? u.realname : r.param("name"); // the app sends the name shown, maybe none
        if (blank(name)) throw new Refused("持卡人姓名不能为空");
        u.bankCateId = r.param("cate_id");
        u.bankCard = r.param("card");
        u.bankHolder = name;
        return ok("绑定成功", null);
    }

    private Object commissionCount(Req r) {
        User u = r.user;
        return ok("获取成功", map("balance", Math.round(u.balance * 100) / 100.0, "frozen", Store.money(u.frozen), "recharge_count", Store.money(u.rechargeCount),
                "has_bank", u.bankCard == null ? "0" : "1"));
    }

    private Object commission(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Record rec : store.records) {
            if (rec.uid == r.user.id) rows.add(map("type", rec.type, "info", rec.info, "money", rec.money, "change", rec.change, "create_time", rec.time));
        }
        return ok("获取成功", paged(rows, r.param("page"), r.param("limit")));
    }

    private Object cashInfo(Req r) {
        User u = r.user;
        return ok("获取成功", map("bank", u.bankCard == null ? null : map("card", u.bankCard, "card_name", bankName(u.bankCateId), "name", u.bankHolder),
                "mobile", u.mobile, "money", Store.money(u.balance), "cash_percent", String.valueOf(CASH_PERCENT)));
    }

    private Object withdraw(Req r) {
        User u = r.user;
        double money = amount(r.param("money"));
        if (money <= 0) throw new Refused("提现金额不正确");
        if (money > u.balance) throw new Refused("可提现余额不足");
        if (!store.useCode(u.mobile, "4", r.param("code"))) throw new Refused("验证码错误");
        double fee = Math.round(money * CASH_PERCENT) / 100.0;
        u.balance -= money;
        u.frozen += money - fee; // waits for the bank transfer, which the stand-in never makes
        store.record(u.id, "提现", "提现到" + bankName(u.bankCateId) + "（手续费" + Store.money(fee) + "元）", money, "1");
        return ok("提现申请已提交", null);
    }

    private Object recharge(Req r) {
        double money = amount(r.param("money"));
        if (money <= 0) throw new Refused("充值金额不正确");
        Order o = new Order();
        o.orderNum = "R" + System.currentTimeMillis() + store.nextId();
        o.uid = r.user.id;
        o.money = money;
        store.orders.put(o.orderNum, o);
        return ok("下单成功", map("order_num", o.orderNum));
    }

    /** The parameters that hand the order to the WeChat ("1") or Alipay app; the stand-in has no merchant key to sign with. */
    private Object makePay(Req r) {
        Order o = store.orders.get(r.param("order_num"));
        if (o == null || o.uid != r.user.id) throw new Refused("订单不存在");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        if ("1".equals(r.param("type"))) {
            return ok("获取成功", map("appid", "wx0000standin0000", "partnerid", "1900000109", "prepayid", "wx" + o.orderNum,
                    "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", timestamp, "packages", "Sign=WXPay",
                    "sign", "unsigned", "payment", "1"));
        }
        // Alipay's app SDK needs an order string that carries app_id, method and a sign. This
        // string has none of them, so the Alipay app can't take it as a payment.
        return ok("获取成功", map("url", "out_trade_no=" + o.orderNum + "&total_amount=" + Store.money(o.money) + "&subject=余额充值&timestamp=" + timestamp,
                "payment", "2"));
    }

    private Object orderRead(Req r) {
        Post p = post(r.param("id"));
        User u = r.user;
        pay(u, p.price, "付费阅读", "查看付费内容");
        p.buyers.add(u.id);
        User author = store.users.get(p.uid);
        author.balance += p.price;
        store.record(author.id, "内容收益", store.displayName(u) + "付费查看了您的内容", p.price, "0");
        return ok("支付成功", "1");
    }

    // ------------------------------------------------------------------ lists

    private Object circles(Req r) {
        List<Object> rows = new ArrayList<>();
        for (String[] c : store.circles) rows.add(map("id", c[0], "name", c[1], "price", c[2]));
        return ok("获取成功", rows);
    }

    private Object areas(String parent) {
        List<Object> rows = new ArrayList<>();
        for (Store.Area a : store.areas) {
            if (a.parent.equals(parent)) rows.add(map("code", a.code, "name", a.name));
        }
        return ok("获取成功", rows);
    }

    static final String ABOUT = "<p>本平台是一个基于位置的本地生活信息平台：发现身边的美好，发布生活信息，查找附近商家。</p>"
            + "<p>客服电话：" + HOTLINE + "</p>";
}
