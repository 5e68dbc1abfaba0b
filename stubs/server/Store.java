// Backend stand-in: the in-memory data of the stand-in server (users, codes, tokens, posts, cards, chats, wallet), with its seed.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class Store {

    public static class User {
        public int id;
        public String mobile, nickname, sign = "", avatar;
        public String isAuth = "0";   // 0 not verified, 1 in review, 2 approved, 3 refused
        public String authType = "0"; // 1 personal, 2 company
        public String realname, idcard, company, license, idimg;
        public String isShow = "0";   // 1 shows the real name instead of the nickname
        public String provinceId, cityId, areaId, province, city, area, address;
        public String bankCateId, bankCard, bankHolder;
        public double balance, frozen, rechargeCount;
        public Set<Integer> collects = new HashSet<>(); // ids of the users this one collected
    }

    public static class Comment {
        public int id, uid;
        public String content, time;
        public Set<Integer> zans = new HashSet<>();
    }

    public static class Post {
        public int id, uid;
        public boolean life;           // site/list post (life info / life ads) instead of a Find post
        public String cateId, cid;     // life posts: circle and tab ("1" info, "2" ads)
        public String content, video, videoImg, aId, address, time;
        public List<String> imgs = new ArrayList<>();
        public String type = "0";      // 0 platform (feed), 1 only me, 2 home page
        public double price;
        public long tuiUntil;          // paid promotion end (ms), 0 = none
        public Map<Integer, String> votes = new HashMap<>(); // uid -> "1" like / "2" dislike
        public Set<Integer> buyers = new HashSet<>();
        public List<Comment> comments = new ArrayList<>();
    }

    public static class Card {
        public int id, uid;
        public String company, mobile, des, address, code;
        public int state = 1;          // 0 in review, 1 approved, 2 refused
    }

    public static class ChatMsg {
        public int uid;
        public String content, time;
    }

    public static class Chat {
        public int id, owner, other;
        public Post post;
        public List<ChatMsg> msgs = new ArrayList<>();
        public Set<Integer> unread = new HashSet<>();
        public Set<Integer> deleted = new HashSet<>();
    }

    public static class Record {
        public int uid;
        public String type, info, money, change, time; // change "0" income, "1" expense
    }

    public static class Order {
        public String orderNum;
        public int uid;
        public double money;
    }

    public static class News {
        public int id;
        public String title, content, time;
    }

    public static class Area {
        public String code, name, parent;
        Area(String code, String name, String parent) { this.code = code; this.name = name; this.parent = parent; }
    }

    public static class FileData {
        public byte[] bytes;
        public String type;
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, String> codes = new HashMap<>();    // mobile + "|" + type -> code
    public final Map<String, String> lastCodes = new HashMap<>(); // mobile -> last code
    public final Map<Integer, Post> posts = new LinkedHashMap<>();
    public final Map<Integer, Card> cards = new LinkedHashMap<>();
    public final Map<Integer, Chat> chats = new LinkedHashMap<>();
    public final List<Record> records = new ArrayList<>();
    public final Map<String, Order> orders = new HashMap<>();
    public final List<News> news = new ArrayList<>();
    public final List<String[]> complaints = new ArrayList<>();
    public final List<String[]> feedbacks = new ArrayList<>();
    public final Map<String, FileData> files = new HashMap<>();
    public final List<Area> areas = new ArrayList<>();
    public final String[][] circles = {{"5", "家乡圈", "1"}, {"4", "县级圈", "2"}, {"3", "市级圈", "5"}, {"2", "省级圈", "10"}};
    public final String[][] banks = {{"1", "中国工商银行"}, {"2", "中国建设银行"}, {"3", "中国农业银行"}, {"4", "中国银行"}, {"5", "招商银行"}, {"6", "交通银行"}};
    public final String[][] complaintTags = {{"1", "色情低俗"}, {"2", "违法违规"}, {"3", "虚假诈骗"}, {"4", "广告骚扰"}, {"5", "人身攻击"}, {"6", "其他"}};
    public String notice = "欢迎来到生活圈，发布信息请遵守社区规范，文明交流。";
    public String noticeTime = now();
    public int versionCode = 1;
    public String versionName = "1.0";

    private int nextId = 1;
    private int seedHours = 48; // seeded items are dated some hours back, oldest first
    private final Random random = new Random();

    public Store() {
        seed();
    }

    public synchronized int nextId() {
        return nextId++;
    }

    public static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }

    // ---- lookups and helpers a test can use ----

    public synchronized User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    public synchronized User userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public synchronized void addBalance(String mobile, double amount) {
        User u = userByMobile(mobile);
        u.balance += amount;
        record(u.id, "充值", "余额充值", amount, "0");
        u.rechargeCount += amount;
    }

    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** A token for an existing user, as login would answer it. */
    public synchronized String newToken(String mobile) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userByMobile(mobile).id);
        return token;
    }

    public synchronized User addUser(String mobile) {
        User u = new User();
        u.id = nextId();
        u.mobile = mobile;
        u.nickname = "用户" + mobile.substring(mobile.length() - 4);
        users.put(u.id, u);
        return u;
    }

    public synchronized String issueCode(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "|" + type, code);
        lastCodes.put(mobile, code);
        return code;
    }

    /** Whether the code is the one issued to the mobile for the type; a right code is used up. */
    public synchronized boolean useCode(String mobile, String type, String code) {
        return codes.remove(mobile + "|" + type, code);
    }

    public synchronized void record(int uid, String type, String info, double amount, String change) {
        Record r = new Record();
        r.uid = uid;
        r.type = type;
        r.info = info;
        r.money = money(amount);
        r.change = change;
        r.time = now();
        records.add(0, r);
    }

    public Area area(String code) {
        for (Area a : areas) {
            if (a.code.equals(code)) return a;
        }
        return null;
    }

    /** Region match of a post or card code with the viewer's code at the circle's level. */
    public static boolean inCircle(String circle, String viewerCode, String itemCode) {
        int digits = "5".equals(circle) || "4".equals(circle) ? 6 : "3".equals(circle) ? 4 : "2".equals(circle) ? 2 : 0;
        if (digits == 0 || viewerCode == null || viewerCode.isEmpty()) return true;
        if (itemCode == null || itemCode.length() < digits || viewerCode.length() < digits) return false;
        return itemCode.substring(0, digits).equals(viewerCode.substring(0, digits));
    }

    public String[] circle(String id) {
        for (String[] c : circles) {
            if (c[0].equals(id)) return c;
        }
        return null;
    }

    public String displayName(User u) {
        if ("1".equals(u.isShow) && u.realname != null && !u.realname.isEmpty()) return u.realname;
        return u.nickname;
    }

    public int fans(int uid) {
        int n = 0;
        for (User u : users.values()) {
            if (u.collects.contains(uid)) n++;
        }
        return n;
    }

    public String saveFile(byte[] bytes, String ext) {
        FileData f = new FileData();
        f.bytes = bytes;
        f.type = "mp4".equals(ext) ? "video/mp4" : "image/" + ext;
        String name = UUID.randomUUID().toString().replace("-", "").substring(0, 16) + "." + ext;
        files.put(name, f);
        return name;
    }

    // ---- seed ----

    private void seed() {
        String[][] areaRows = {
                {"110000", "北京市", ""}, {"110100", "北京市", "110000"}, {"110105", "朝阳区", "110100"}, {"110108", "海淀区", "110100"},
                {"440000", "广东省", ""}, {"440100", "广州市", "440000"}, {"440104", "越秀区", "440100"}, {"440106", "天河区", "440100"},
                {"440300", "深圳市", "440000"}, {"440304", "福田区", "440300"}, {"440305", "南山区", "440300"},
                {"330000", "浙江省", ""}, {"330100", "杭州市", "330000"}, {"330102", "上城区", "330100"}, {"330106", "西湖区", "330100"},
                {"330200", "宁波市", "330000"}, {"330203", "海曙区", "330200"},
                {"510000", "四川省", ""}, {"510100", "成都市", "510000"}, {"510104", "锦江区", "510100"}, {"510107", "武侯区", "510100"}};
        for (String[] row : areaRows) areas.add(new Area(row[0], row[1], row[2]));

        User lin = seedUser("13800000001", "小林", "1", "林晓", "110105", "建国路88号");
        lin.sign = "喜欢摄影和美食";
        addBalance(lin.mobile, 100);
        User mei = seedUser("13800000002", "阿美", "1", "陈美", "440106", "天河路385号");
        User fruit = seedUser("13800000003", "鲜果坊", "2", "王强", "110105", "团结湖路12号");
        fruit.company = "北京鲜果坊商贸有限公司";
        User home = seedUser("13800000004", "家政小帮手", "2", "赵丽", "110108", "中关村大街27号");
        home.company = "北京小帮手家政服务有限公司";
        User zhou = seedUser("13800000005", "老周", "0", null, "330106", null);
        zhou.sign = "西湖边的老住户";

        // one plain 1x1 picture, shown by every seeded post that has pictures
        String img = "files/" + saveFile(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4siQBAASIAfl1ShUBAAAAAElFTkSuQmCC"), "png");
        Post p1 = seedPost(lin.id, "周末在朝阳公园拍到的晚霞，分享给大家。", "110105", "北京市北京市", img);
        seedPost(mei.id, "天河路新开了一家糖水铺，双皮奶很地道，推荐！", "440106", "广东省广州市", img);
        Post p3 = seedPost(fruit.id, "本店新到一批智利车厘子，果大核小，支持同城配送。会员下单满99元包邮。", "110105", "北京市北京市", img);
        p3.tuiUntil = System.currentTimeMillis() + 5L * 24 * 3600 * 1000;
        Post p4 = seedPost(home.id, "家庭保洁的十个小技巧（全文）\n一、先上后下，先里后外……\n二、厨房油污用小苏打加白醋……", "110108", "北京市北京市");
        p4.price = 2;
        seedPost(zhou.id, "西湖边的荷花开了，早上人少，适合散步。", "330106", "浙江省杭州市", img);

        Comment c = new Comment();
        c.id = nextId();
        c.uid = mei.id;
        c.content = "拍得真好看！";
        c.time = time(System.currentTimeMillis() - 3600000L);
        p1.comments.add(c);
        p1.votes.put(mei.id, "1");
        p1.votes.put(fruit.id, "1");
        Chat chat = new Chat();
        chat.id = nextId();
        chat.post = p1;
        chat.owner = lin.id;
        chat.other = mei.id;
        ChatMsg m = new ChatMsg();
        m.uid = mei.id;
        m.content = c.content;
        m.time = c.time;
        chat.msgs.add(m);
        chat.unread.add(lin.id);
        chats.put(chat.id, chat);
        mei.collects.add(lin.id);

        seedLife(lin.id, "5", "1", "小区门口的快递柜搬到了东门，大家取件注意。", "110105", "北京市北京市朝阳区", img);
        seedLife(fruit.id, "5", "2", "鲜果坊本周特价：草莓29.9元两斤，欢迎到店选购。", "110105", "北京市北京市朝阳区", img);
        seedLife(home.id, "3", "2", "专业家庭保洁、开荒保洁，北京市内上门服务，电话预约。", "110108", "北京市北京市海淀区");
        seedLife(mei.id, "5", "1", "天河体育中心周日有跳蚤市场，有兴趣的一起去逛逛。", "440106", "广东省广州市天河区");

        seedCard(fruit, "鲜果坊水果店", "水果零售、同城配送、果篮定制", "朝阳区团结湖路12号", "110105");
        seedCard(home, "小帮手家政", "家庭保洁、月嫂育儿嫂、家电清洗", "海淀区中关村大街27号", "110108");

        seedNews("欢迎使用", "<p>欢迎加入！在这里你可以发现身边的美好，结识附近的朋友。</p>");
        seedNews("社区规范更新说明", "<p>为营造良好的交流环境，平台更新了社区规范，请勿发布违法违规、虚假诈骗及广告骚扰内容。</p>");
        seedNews("实名认证指引", "<p>完成个人或企业认证后，即可发布信息、评论和点赞。进入“设置-认证状态”提交资料即可。</p>");
    }

    private User seedUser(String mobile, String nickname, String authType, String realname, String areaCode, String address) {
        User u = addUser(mobile);
        u.nickname = nickname;
        u.authType = authType;
        if (!"0".equals(authType)) {
            u.isAuth = "2";
            u.realname = realname;
            u.idcard = "11010519900101" + String.format("%04d", u.id);
        }
        Area area = area(areaCode), city = area(area.parent), province = area(city.parent);
        u.areaId = area.code;
        u.area = area.name;
        u.cityId = city.code;
        u.city = city.name;
        u.provinceId = province.code;
        u.province = province.name;
        u.address = address;
        return u;
    }

    private Post seedPost(int uid, String content, String aId, String address, String... imgs) {
        Post p = new Post();
        p.id = nextId();
        p.uid = uid;
        p.content = content;
        p.aId = aId;
        p.address = address;
        p.time = time(System.currentTimeMillis() - (seedHours -= 3) * 3600000L);
        p.imgs.addAll(Arrays.asList(imgs));
        posts.put(p.id, p);
        return p;
    }

    private void seedLife(int uid, String cateId, String cid, String content, String aId, String address, String... imgs) {
        Post p = seedPost(uid, content, aId, address, imgs);
        p.life = true;
        p.cateId = cateId;
        p.cid = cid;
    }

    private void seedCard(User u, String company, String des, String address, String code) {
        Card c = new Card();
        c.id = nextId();
        c.uid = u.id;
        c.company = company;
        c.mobile = u.mobile;
        c.des = des;
        c.address = address;
        c.code = code;
        cards.put(c.id, c);
    }

    private void seedNews(String title, String content) {
        News n = new News();
        n.id = nextId();
        n.title = title;
        n.content = content;
        n.time = time(System.currentTimeMillis() - (seedHours -= 3) * 3600000L);
        news.add(0, n);
    }
}
