// Stand-in for the app's backend: state in memory seeded from /backend/seed.json, and the rule of every API path.
package backend;

import backend.BackendServer.Req;
import backend.Model.*;
import com.google.gson.*;
import com.google.gson.reflect.TypeToken;
import java.io.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

/**
 * Keeps all backend state in memory and answers each API path through the routes map; each route
 * function takes a Req and either returns an answer object or throws Fail with a code and message.
 * The constructor reads /backend/seed.json and turns strings starting with "/" into URLs under
 * base. It derives goods fields in fill, dates orders (and accounts with no create_time) back by
 * their ago days, and splits and settles each seeded order that has a user. Paths that need a
 * login find the account through me, which fails with 401 when no session matches the token.
 * Balances change only in credit, which puts a ledger record first in the list and adjusts the
 * balance.
 */
class State {
    interface Fn { Object run(Req r); }
    static class Fail extends RuntimeException { final int code; Fail(int c, String m) { super(m); code = c; } }

    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, Fn> routes = new HashMap<>();
    final String base, api;
    final Rules rules;
    final List<Cat> cats;
    final Map<String, Shop> shops;
    final List<Goods> goods;
    final Map<String, List<String>> itemDesc;
    final Map<String, List<Banner>> banners;
    final List<Tag> tags;
    final Map<Integer, Acct> users = new LinkedHashMap<>();
    final List<Order> orders;
    final Map<String, Acct> tokens = new HashMap<>();
    final Map<String, Object[]> codes = new HashMap<>();  // mobile/type -> {code, expiry millis}
    final Map<String, String> lastCode = new HashMap<>();
    final Map<Integer, List<Rec>> ledger = new HashMap<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final Map<String, byte[]> images = new HashMap<>();
    final Random rnd = new Random();
    int recId, upId;

    State(String base, String apiPath) {
        this.base = base;
        api = base + apiPath;
        Seed s;
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            s = gson.fromJson(abs(JsonParser.parseReader(in)), Seed.class);
        } catch (IOException e) { throw new UncheckedIOException(e); }
        rules = s.rules; cats = s.categories; shops = s.shops; goods = s.goods; itemDesc = s.item_desc;
        banners = s.banners; tags = s.keywords; orders = s.orders;
        for (Goods g : goods) fill(g);
        for (Tag t : tags) t.name = t.keyword;
        for (Acct u : s.users) {
            users.put(u.id, u);
            if (u.create_time == null) u.create_time = LocalDateTime.now().minusDays(u.ago).withNano(0).format(TS);
        }
        for (Order o : orders) {
            o.createTime = LocalDateTime.now().minusDays(o.ago).withNano(0).format(TS);
            if (o.user > 0) split(o);
            if (o.user > 0 && o.status == 3) settle(o, o.createTime);
        }
        routes();
    }

    // Seed paths like "/img/x.png" become absolute URLs on this server.
    JsonElement abs(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/"))
            return new JsonPrimitive(base + e.getAsString());
        if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, abs(e.getAsJsonArray().get(i)));
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(abs(m.getValue()));
        return e;
    }

    void fill(Goods g) {
        Cat c = cat(g.category_id), p = cat(c.pid);
        Shop sh = shops.get(g.seller_id);
        g.category = c.id; g.pid = c.pid; g.cat_leaf_name = c.title; g.cat_name = p == null ? c.title : p.title;
        g.shop_title = sh.shopTitle; g.nick = sh.nick; g.user_type = sh.user_type; g.evaluate_info = sh.evaluate_info;
        double cp = num(g.coupon_price), rate = num(g.commission_rate) / 100 * rules.user_rate;
        g.coupon_final_price = r2(g.zk_final_price - cp);
        g.expect_price = r2(g.coupon_final_price * rate);
        g.expect_back_price = r2(g.zk_final_price * rate);
        g.detail_type = cp > 0 ? "coupon_buy" : "rebate_buy";
        g.item_url = g.share_url = "https://item.taobao.com/item.htm?id=" + g.num_iid;
        g.coupon_click_url = cp > 0 ? "https://uland.taobao.com/coupon/edetail?itemId=" + g.num_iid : "";
        if (cp <= 0) g.coupon_start_time = g.coupon_end_time = "";
        g.taobao_pid = rules.taobao_pid; g.adzone_id = rules.adzone_id; g.update_time = g.create_time;
        if (g.is_recommend == null) g.is_recommend = "0";
        if (g.reason == null) g.reason = "";
        if (g.desc_info == null) g.desc_info = new ArrayList<>();
        if (g.small_images == null) g.small_images = Collections.singletonList(g.pict_url);
    }

    void routes() {
        Map<String, Fn> m = routes;
        m.put("code_send", this::codeSend);
        m.put("account/register", this::register);
        m.put("account/login", this::login);
        m.put("account/find_pwd", this::findPwd);
        m.put("account/change_mobile", this::changeMobile);
        m.put("user/info", r -> out(me(r)));
        m.put("user/edit", this::edit);
        m.put("user/header", this::header);
        m.put("user/bind", this::bind);
        m.put("user/sign", this::sign);
        m.put("user/change_point", this::changePoint);
        m.put("push/register", r -> { me(r).device_token = r.s("device_token"); return "ok"; });
        m.put("user/balance", this::balance);
        m.put("trade_record", r -> page(ledger(me(r).id).stream().sorted(Comparator.comparing((Rec x) -> x.create_time).reversed()).collect(Collectors.toList()), r));
        m.put("withdrawals", this::withdrawals);
        m.put("withdrawals/apply", this::withdraw);
        m.put("index", this::index);
        m.put("must", r -> page(sort(goods.stream().filter(g -> !g.reason.isEmpty()), "volume"), r));
        m.put("coupon", this::coupon);
        m.put("category/parent", this::column);
        m.put("category", this::category);
        m.put("goods", this::goodsList);
        m.put("float", r -> { if (banners("float").isEmpty()) throw fail(1, "暂无活动"); return banners("float").get(0); });
        m.put("party", r -> page(goods.stream().filter(g -> String.valueOf(g.party_id).equals(r.s("party_id"))).collect(Collectors.toList()), r));
        m.put("goods/detail", this::detail);
        m.put("goods/store", this::store);
        m.put("keyword", r -> tags.stream().sorted(Comparator.comparingInt((Tag t) -> Integer.parseInt(t.count)).reversed()).limit(10).collect(Collectors.toList()));
        m.put("goods/search", r -> page(sort(search(r).stream(), r.s("order")), r));
        m.put("goods/coupon_search", r -> page(sort(search(r).stream().filter(g -> num(g.coupon_price) > 0), "volume"), r));
        m.put("goods/item_search", r -> page(sort(search(r).stream(), "volume"), r));
        m.put("fans", this::center);
        m.put("fans/hero", this::hero);
        m.put("fans/add_fans", this::addFans);
        m.put("fans/my_fans", this::myFans);
        m.put("order", r -> { Acct u = me(r); return orderPage(u, filter(r, o -> o.user == u.id), r, false); });
        m.put("order/extension_order", r -> { Acct u = me(r); return orderPage(u, filter(r, o -> level(o.user, u.id) > 0), r, false); });
        m.put("order/fans_order", this::fansOrders);
        m.put("order/bind", this::orderBind);
    }

    // ---- helpers
    static Fail fail(int code, String msg) { return new Fail(code, msg); }
    static double num(String s) { try { return Double.parseDouble(s); } catch (RuntimeException e) { return 0; } }
    static double r2(double d) { return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue(); }
    static String fmt(double d) { return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString(); }
    static String now() { return LocalDateTime.now().withNano(0).format(TS); }
    Cat cat(int id) { return cats.stream().filter(c -> c.id == id).findFirst().orElse(null); }
    List<Cat> children(int pid) { return cats.stream().filter(c -> c.pid == pid).collect(Collectors.toList()); }
    List<Banner> banners(String kind) { return banners.getOrDefault(kind, new ArrayList<>()); }
    Goods goodsBy(String id) { return goods.stream().filter(g -> g.num_iid.equals(id)).findFirst().orElse(null); }
    Acct byMobile(String m) { return users.values().stream().filter(u -> u.mobile.equals(m)).findFirst().orElse(null); }
    List<Rec> ledger(int uid) { return ledger.computeIfAbsent(uid, k -> new ArrayList<>()); }

    Acct me(Req r) {
        Acct u = tokens.get(r.token);
        if (u == null) throw fail(401, "请先登录");
        return u;
    }

    static <T> List<T> page(List<T> all, Req r) { return page(all, r.i("page", 1), r.i("page_size", 10)); }
    static <T> List<T> page(List<T> all, int p, int n) {
        if (n <= 0) n = 10;
        int from = (Math.max(p, 1) - 1) * n;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    // recommend: recommended goods first (seed order within); new: create_time descending; volume: sales descending
    static List<Goods> sort(Stream<Goods> s, String order) {
        Comparator<Goods> c = "new".equals(order) ? Comparator.comparing((Goods g) -> g.create_time).reversed()
                : "volume".equals(order) ? Comparator.comparingInt((Goods g) -> Integer.parseInt(g.volume)).reversed()
                : Comparator.comparing((Goods g) -> !"1".equals(g.is_recommend));
        return s.sorted(c).collect(Collectors.toList());
    }

    // ---- codes and accounts
    Object codeSend(Req r) {
        String m = r.s("mobile");
        int type = r.i("type", 0);
        if (!m.matches("1\\d{10}")) throw fail(1000, "请输入正确的手机号");
        if (type != 1 && type != 2 && type != 3 && type != 5) throw fail(1000, "验证码类型错误");
        if ((type == 1 || type == 3) && byMobile(m) != null) throw fail(1002, "该手机号已注册");
        if (type == 2 && byMobile(m) == null) throw fail(1003, "该手机号未注册");
        if (type == 5 && !m.equals(me(r).mobile)) throw fail(1006, "请使用本账号的手机号");
        String code = String.format("%06d", rnd.nextInt(1000000));
        codes.put(m + "/" + type, new Object[]{code, System.currentTimeMillis() + rules.code_minutes * 60000L});
        lastCode.put(m, code);
        r.note = " [SMS to " + m + ": code " + code + "]";
        return "验证码已发送";
    }

    void checkCode(String m, int type, String code) {
        Object[] c = codes.get(m + "/" + type);
        if (c == null || !c[0].equals(code) || (Long) c[1] < System.currentTimeMillis()) throw fail(1001, "验证码错误或已过期");
    }

    static void checkPwd(String a, String b) {
        if (a.length() < 6) throw fail(1005, "密码至少6位");
        if (!a.equals(b)) throw fail(1005, "两次密码不一致");
    }

    Login session(Acct u) {
        Login l = new Login();
        l.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(l.token, u);
        l.user = out(u);
        return l;
    }

    Object register(Req r) {
        String m = r.s("mobile");
        if (byMobile(m) != null) throw fail(1002, "该手机号已注册");
        checkCode(m, 1, r.s("code"));
        checkPwd(r.s("password"), r.s("password_confirmation"));
        Acct u = new Acct();
        u.id = users.keySet().stream().max(Integer::compare).orElse(0) + 1;
        u.mobile = m; u.password = r.s("password"); u.nickname = "用户" + m.substring(7);
        u.header = base + "/img/avatar.png"; u.sex_text = "保密"; u.create_time = now(); u.device_info = r.s("device_info");
        users.put(u.id, u);
        codes.remove(m + "/1");
        return session(u);
    }

    Object login(Req r) {
        Acct u = byMobile(r.s("mobile"));
        if (u == null) throw fail(1003, "该手机号未注册");
        if (!u.password.equals(r.s("password"))) throw fail(1004, "密码错误");
        u.device_info = r.s("device_info");
        return session(u);
    }

    Object findPwd(Req r) {
        String m = r.s("mobile");
        Acct u = byMobile(m);
        if (u == null) throw fail(1003, "该手机号未注册");
        checkCode(m, 2, r.s("code"));
        checkPwd(r.s("password"), r.s("password_confirmation"));
        u.password = r.s("password");
        codes.remove(m + "/2");
        return "密码已修改";
    }

    Object changeMobile(Req r) {
        Acct u = me(r);
        String m = r.s("mobile");
        if (byMobile(m) != null) throw fail(1002, "该手机号已注册");
        checkCode(m, 3, r.s("code"));
        u.mobile = m;
        codes.remove(m + "/3");
        return "手机号已修改";
    }

    // ---- user
    UserOut out(Acct u) {
        UserOut o = new UserOut();
        o.id = u.id; o.header = u.header; o.nickname = u.nickname; o.balance = u.balance; o.sex = u.sex;
        o.sign_days = u.sign_days; o.point = u.point; o.mobile = u.mobile; o.sex_text = u.sex_text;
        if (u.partner) {
            o.fans = new FansE();
            o.fans.fans_count = (int) users.values().stream().filter(f -> level(f.id, u.id) > 0).count();
            o.fans.fans_order_count = (int) orders.stream().filter(x -> level(x.user, u.id) > 0).count();
            o.fans.extra_reward = fanEarned(u.id, 0);
        }
        o.max_rate = fmt(goods.stream().mapToDouble(g -> num(g.commission_rate)).max().orElse(0) * rules.user_rate) + "%";
        o.share = new ShareE();
        o.share.title = rules.share_title; o.share.content = rules.share_content; o.share.img = rules.share_img;
        o.share.url = api + "invite?u=" + u.id;
        return o;
    }

    Object edit(Req r) {
        Acct u = me(r);
        String n = r.s("nickname").trim();
        if (n.isEmpty()) throw fail(1000, "请输入昵称");
        if (n.length() > 10) throw fail(1000, "昵称不能超过10个字符");
        u.nickname = n;
        return "ok";
    }

    Object header(Req r) {
        Acct u = me(r);
        byte[] img = r.filePart();
        if (img == null || img.length == 0) throw fail(1000, "请选择头像");
        String path = "/img/header_" + u.id + "_" + (++upId) + ".png";
        images.put(path, img);
        Eval e = new Eval();
        e.header = u.header = base + path;
        return e;
    }

    Object bind(Req r) {
        Acct u = me(r);
        u.taobao = new LinkedHashMap<>();
        for (String k : new String[]{"userid", "nick", "avatarUrl", "openId", "openSid", "topAccessToken", "topAuthCode", "topExpireTime"})
            u.taobao.put(k, r.s(k));
        return "绑定成功";
    }

    Object sign(Req r) {
        Acct u = me(r);
        String today = LocalDate.now().toString();
        if (today.equals(u.last_sign)) throw fail(1010, "今日已签到");
        u.sign_days = LocalDate.now().minusDays(1).toString().equals(u.last_sign) ? u.sign_days + 1 : 1;
        u.last_sign = today;
        u.point += rules.sign_point;
        Sign s = new Sign();
        s.point = rules.sign_point; s.sign_days = u.sign_days;
        return s;
    }

    Object changePoint(Req r) {
        Acct u = me(r);
        int p;
        try { p = Integer.parseInt(r.s("point").trim()); } catch (NumberFormatException e) { p = 0; }
        if (p <= 0) throw fail(1020, "请输入兑换积分");
        if (p > u.point) throw fail(1020, "积分不足");
        u.point -= p;
        credit(u.id, r2((double) p / rules.point_per_yuan), 3, "积分兑换", null, p, now());
        return "兑换成功";
    }

    // ---- money
    void credit(int uid, double money, int type, String title, String orderNum, int point, String time) {
        Rec x = new Rec();
        x.id = ++recId; x.money = money; x.type = type; x.title = title; x.point = point; x.create_time = time;
        x.order_num = orderNum != null ? orderNum : time.replaceAll("\\D", "") + x.id;
        ledger(uid).add(0, x);
        Acct u = users.get(uid);
        u.balance = r2(u.balance + (type == 4 ? -money : money));
    }

    // Rebate split, fixed when an order is bound: own share, and shares for partner inviters one and two levels up.
    // A refunded order brings nothing.
    void split(Order o) {
        o.fee = o.status == 4 ? 0 : r2(o.payPrice * num(goodsBy(o.num_iid).commission_rate) / 100);
        o.own = r2(o.fee * rules.user_rate);
        Acct a1 = users.get(users.get(o.user).inviter), a2 = a1 == null ? null : users.get(a1.inviter);
        o.up1 = a1 != null && a1.partner ? a1.id : 0;
        o.up2 = a2 != null && a2.partner ? a2.id : 0;
        o.fan1 = o.up1 > 0 ? r2(o.fee * rules.fan1_rate) : 0;
        o.fan2 = o.up2 > 0 ? r2(o.fee * rules.fan2_rate) : 0;
    }

    void settle(Order o, String time) {
        credit(o.user, o.own, 1, "购物返利", o.id, 0, time);
        if (o.up1 > 0) credit(o.up1, o.fan1, 2, "粉丝奖励", o.id, 0, time);
        if (o.up2 > 0) credit(o.up2, o.fan2, 2, "粉丝奖励", o.id, 0, time);
    }

    static double fanPart(Order o, int uid) { return (o.up1 == uid ? o.fan1 : 0) + (o.up2 == uid ? o.fan2 : 0); }

    // 1 if owner's inviter is uid, 2 if the inviter's inviter is uid, else 0
    int level(int owner, int uid) {
        Acct a = users.get(owner), b = a == null ? null : users.get(a.inviter);
        return b == null ? 0 : b.id == uid ? 1 : b.inviter == uid && uid > 0 ? 2 : 0;
    }

    // settled fan reward of uid, from fan `from` only when from > 0
    double fanEarned(int uid, int from) {
        return r2(orders.stream().filter(o -> o.status == 3 && (from == 0 || o.user == from)).mapToDouble(o -> fanPart(o, uid)).sum());
    }

    double[] pendingSettled(int uid) {  // {own pending, fan pending, own settled, fan settled}
        double[] s = new double[4];
        for (Order o : orders) {
            if (o.status == 4) continue;
            int k = o.status == 2 ? 0 : 2;
            s[k] += o.user == uid ? o.own : 0;
            s[k + 1] += fanPart(o, uid);
        }
        return s;
    }

    Object balance(Req r) {
        Acct u = me(r);
        String d = r.s("date");
        LocalDate day;
        try {
            day = d.matches("\\d{9,}") ? Instant.ofEpochSecond(Long.parseLong(d)).atZone(ZoneId.systemDefault()).toLocalDate()
                    : LocalDate.parse(d.substring(0, Math.min(10, d.length())));
        } catch (RuntimeException e) { throw fail(1000, "日期格式错误"); }
        Bal b = new Bal();
        b.isToday = day.equals(LocalDate.now());
        for (Order o : orders)
            if (o.status != 4 && o.createTime.startsWith(day.toString())) {
                b.user_back_money += o.user == u.id ? o.own : 0;
                b.fans_back_money += fanPart(o, u.id);
            }
        double[] s = pendingSettled(u.id);
        String m = day.toString().substring(0, 7), lm = day.minusMonths(1).toString().substring(0, 7);
        for (Rec x : ledger(u.id))
            if (x.type <= 2) {
                if (x.create_time.startsWith(m)) b.current_mouth_money += x.money;
                if (x.create_time.startsWith(lm)) b.last_month_money += x.money;
            }
        b.user_back_money = r2(b.user_back_money); b.fans_back_money = r2(b.fans_back_money);
        b.except_money = r2(b.user_back_money + b.fans_back_money);
        b.user_will_to_account = r2(s[0]); b.fans_will_to_account = r2(s[1]);
        b.user_have_account = r2(s[2]); b.fans_have_account = r2(s[3]);
        b.current_mouth_money = r2(b.current_mouth_money); b.last_month_money = r2(b.last_month_money);
        b.can_use_balance = u.balance;
        return b;
    }

    Object withdrawals(Req r) {
        Acct u = me(r);
        double[] s = pendingSettled(u.id);
        WithdrawPage w = new WithdrawPage();
        w.balance = u.balance;
        w.doing = r2(withdrawals.stream().filter(x -> x.user == u.id && "doing".equals(x.status)).mapToDouble(x -> x.amount).sum());
        w.settlement = r2(s[0] + s[1]);
        w.count = (int) (s[2] + s[3]);
        w.cash_min = rules.cash_min;
        return w;
    }

    Object withdraw(Req r) {
        Acct u = me(r);
        if (r.s("account_name").isEmpty() || r.s("account").isEmpty()) throw fail(1000, "请输入支付宝账户姓名和账号");
        checkCode(u.mobile, 5, r.s("code"));
        if (u.balance <= 0 || u.balance < rules.cash_min) throw fail(1030, "可提现金额不足" + fmt(rules.cash_min) + "元");
        Withdrawal w = new Withdrawal();
        w.user = u.id; w.amount = u.balance; w.account_name = r.s("account_name"); w.account = r.s("account");
        w.status = "doing"; w.create_time = now();
        withdrawals.add(w);
        credit(u.id, w.amount, 4, "提现", null, 0, w.create_time);
        codes.remove(u.mobile + "/5");
        return "提现申请已提交";
    }

    // ---- catalogue
    List<Cat> tops() { return children(0); }

    Object index(Req r) {
        Handpick h = new Handpick();
        h.selected_goods_list = page(goods.stream().filter(g -> "1".equals(g.is_recommend)).collect(Collectors.toList()), r);
        h.category_list = tops();
        h.fixed_banner_list = banners("fixed");
        h.turns_banner_list = banners("turns");
        return h;
    }

    Object column(Req r) {
        Column c = new Column();
        c.menu_list = rules.menu.stream().map(t -> { Cat x = new Cat(); x.title = t; return x; }).collect(Collectors.toList());
        c.keyword_list = tags.stream().sorted(Comparator.comparingInt((Tag t) -> Integer.parseInt(t.count)).reversed())
                .map(t -> t.keyword).limit(5).collect(Collectors.toList());
        Cat first = new Cat();
        first.title = "精选";
        c.category_list = new ArrayList<>(Collections.singletonList(first));
        c.category_list.addAll(tops());
        return c;
    }

    Object category(Req r) {
        int id = r.i("category_id", 0) > 0 ? r.i("category_id", 0) : r.i("pid", 0);
        CatPage c = new CatPage();
        c.category_list = children(id);
        c.banner_list = banners("cat" + id);
        c.goods_list = page(sort(goods.stream().filter(g -> g.category_id == id || g.pid == id), r.s("order")), r);
        return c;
    }

    Object goodsList(Req r) {
        int pid = r.i("pid", 0), cid = r.i("category_id", 0);
        List<Goods> all = sort(search(r).stream().filter(g -> (pid == 0 || g.pid == pid || g.category_id == pid)
                && (cid == 0 || g.category_id == cid)), r.s("order"));
        GoodsList l = new GoodsList();
        l.page = Math.max(1, r.i("page", 1));
        l.list = page(all, l.page, r.i("size", 10));
        l.total = all.size();
        return l;
    }

    Object coupon(Req r) {
        CouponPage c = new CouponPage();
        List<Goods> all = goods.stream().filter(g -> num(g.coupon_price) > 0)
                .sorted(Comparator.comparingDouble((Goods g) -> num(g.coupon_price)).reversed()).collect(Collectors.toList());
        c.guide_url = api + "guide";
        c.coupon_total = all.size();
        c.category_list = tops();
        c.keyword_list = banners("coupon");
        c.goods_list = page(all, r);
        return c;
    }

    Object detail(Req r) {
        Goods g = goodsBy(r.s("num_iid"));
        if (g == null) throw fail(1040, "商品不存在");
        Detail d = new Detail();
        d.goods = g;
        d.goods_list = goods.stream().filter(x -> x != g && x.pid == g.pid).limit(10).collect(Collectors.toList());
        return d;
    }

    Object store(Req r) {
        Goods g = goodsBy(r.s("num_iid"));
        if (g == null) throw fail(1040, "商品不存在");
        StorePage s = new StorePage();
        s.store = shops.get(g.seller_id);
        s.goods_list = page(sort(goods.stream().filter(x -> x.seller_id.equals(g.seller_id)), "recommend"), r);
        return s;
    }

    // keyword in title, category or shop name; page 1 of a search counts toward the hot keywords
    List<Goods> search(Req r) {
        String k = r.s("keyword").trim().toLowerCase();
        if (!k.isEmpty() && r.i("page", 1) == 1) {
            Tag t = tags.stream().filter(x -> x.keyword.equalsIgnoreCase(k)).findFirst().orElse(null);
            if (t == null) {
                t = new Tag();
                t.id = tags.size() + 1; t.keyword = t.name = r.s("keyword").trim(); t.count = "0";
                tags.add(t);
            }
            t.count = String.valueOf(Integer.parseInt(t.count) + 1);
        }
        return goods.stream().filter(g -> (g.title + " " + g.cat_leaf_name + " " + g.cat_name + " " + g.shop_title)
                .toLowerCase().contains(k)).collect(Collectors.toList());
    }

    Descx descx(Req r) {
        String id;
        try { id = JsonParser.parseString(r.s("data")).getAsJsonObject().get("item_num_id").getAsString(); }
        catch (RuntimeException e) { throw fail(1000, "参数错误"); }
        if (goodsBy(id) == null) throw fail(1040, "商品不存在");
        Descx d = new Descx();
        d.images = itemDesc.getOrDefault(id, new ArrayList<>());
        return d;
    }

    // ---- partner
    Object center(Req r) {
        Acct u = me(r);
        if (!u.partner) throw fail(1050, "请先申请成为合伙人");
        UserOut o = out(u);
        double[] s = pendingSettled(u.id);
        Center c = new Center();
        c.nickname = u.nickname; c.header = u.header;
        c.profit = r2(s[2] + s[3]); c.bonus = o.fans.extra_reward;
        c.fans_count = o.fans.fans_count; c.fans_order_count = o.fans.fans_order_count;
        c.my_order_count = (int) orders.stream().filter(x -> x.user == u.id).count();
        c.invite_url = api + "invite?u=" + u.id; c.question_url = api + "question"; c.extension_url = api + "article/extension";
        return c;
    }

    FanItem item(Acct f, double money, int order) {
        FanItem i = new FanItem();
        i.nickname = f.nickname; i.header = f.header; i.create_time = f.create_time; i.money = money; i.order = order;
        return i;
    }

    Object hero(Req r) {
        List<FanItem> all = users.values().stream().filter(u -> u.partner)
                .map(u -> item(u, fanEarned(u.id, 0), (int) orders.stream().filter(o -> level(o.user, u.id) > 0).count()))
                .sorted(Comparator.comparingDouble((FanItem i) -> i.money).thenComparingInt(i -> i.order).reversed())
                .collect(Collectors.toList());
        return page(all, r);
    }

    Object addFans(Req r) {
        Acct u = me(r);
        if (!u.mobile.equals(r.s("mobile"))) throw fail(1000, "手机号与当前账号不符");
        if (u.partner) throw fail(1050, "您已是合伙人");
        u.partner = true;
        return "申请成功";
    }

    Object myFans(Req r) {
        Acct u = me(r);
        int lv = r.i("level", 1) == 1 ? 1 : 2;
        Fans f = new Fans();
        f.one_level_count = (int) users.values().stream().filter(x -> level(x.id, u.id) == 1).count();
        f.two_level_count = (int) users.values().stream().filter(x -> level(x.id, u.id) == 2).count();
        f.user_list = page(users.values().stream().filter(x -> level(x.id, u.id) == lv)
                .sorted(Comparator.comparing((Acct x) -> x.create_time).reversed())
                .map(x -> item(x, fanEarned(u.id, x.id), (int) orders.stream().filter(o -> o.user == x.id).count()))
                .collect(Collectors.toList()), r);
        return f;
    }

    // ---- orders
    List<Order> filter(Req r, Predicate<Order> p) {
        int st = r.i("status", 1);
        return orders.stream().filter(o -> o.user > 0 && p.test(o) && (st == 1 || o.status == st))
                .sorted(Comparator.comparing((Order o) -> o.createTime).reversed()).collect(Collectors.toList());
    }

    // rows of a list; for fans orders back_fee is the caller's own reward from the order
    OrderPage orderPage(Acct u, List<Order> list, Req r, boolean mine) {
        OrderPage p = new OrderPage();
        for (Order o : orders)
            if (o.status != 4) {
                if (level(o.user, u.id) == 1) p.one_fans_fee += fanPart(o, u.id);
                if (level(o.user, u.id) == 2) p.two_fans_fee += fanPart(o, u.id);
            }
        p.one_fans_fee = (float) r2(p.one_fans_fee); p.two_fans_fee = (float) r2(p.two_fans_fee);
        p.all_fans = (float) r2(p.one_fans_fee + p.two_fans_fee);
        p.order_list = page(list, r).stream().map(o -> {
            Goods g = goodsBy(o.num_iid);
            OrderItem i = new OrderItem();
            i.pict_url = g.pict_url; i.auctionTitle = g.title; i.payPrice = o.payPrice; i.createTime = o.createTime;
            i.taobaoTradeParentId = o.id; i.user_id = o.user; i.back_fee = mine ? fanPart(o, u.id) : o.fee;
            i.user_back_fee = o.own; i.fans_back_fee = o.fan1; i.grandpa_back_fee = o.fan2;
            return i;
        }).collect(Collectors.toList());
        return p;
    }

    Object fansOrders(Req r) {
        Acct u = me(r);
        int lv = r.i("level", 0);
        return orderPage(u, orders.stream().filter(o -> level(o.user, u.id) > 0 && (lv == 0 || level(o.user, u.id) == lv))
                .sorted(Comparator.comparing((Order o) -> o.createTime).reversed()).collect(Collectors.toList()), r, true);
    }

    Object orderBind(Req r) {
        Acct u = me(r);
        String s = r.s("taobaoTradeParentId").trim();
        List<String> ids;
        try {
            ids = s.startsWith("[") ? gson.fromJson(s, new TypeToken<List<String>>() {}.getType()) : Arrays.asList(s.split(","));
        } catch (RuntimeException e) { throw fail(1040, "订单号格式错误"); }
        List<String> bad = new ArrayList<>();
        int n = 0;
        for (String id : ids) {
            if (id.trim().isEmpty()) continue;
            Order o = orders.stream().filter(x -> x.id.equals(id.trim())).findFirst().orElse(null);
            if (o == null) bad.add("未找到订单" + id.trim());
            else if (o.user != 0) bad.add("订单" + o.id + (o.user == u.id ? "已绑定到您的账号" : "已被其他账号绑定"));
            else {
                o.user = u.id;
                split(o);
                if (o.status == 3) settle(o, now());
                n++;
            }
        }
        if (n == 0) throw fail(1040, bad.isEmpty() ? "请输入付款的淘宝订单号" : String.join("；", bad));
        return "已绑定" + n + "个订单" + (bad.isEmpty() ? "" : "；" + String.join("；", bad));
    }

    // ---- H5 pages stating the rules applied above
    String page(String name) {
        String point = "<p>每天可签到一次，每次得" + rules.sign_point + "积分；连续签到累计天数，中断后从第1天重新计。</p>"
                + "<p>积分可兑换为余额：" + rules.point_per_yuan + "积分=1元，兑换数量不超过持有的积分。</p>";
        String rebate = "<p>领券下单后，订单绑定到您的账号（付款后自动提交，也可在“找回订单”输入淘宝订单号）。每个订单只能绑定一个账号。</p>"
                + "<p>您获得订单佣金的" + fmt(rules.user_rate * 100) + "%作为返利；订单结算后返利计入余额，退款订单没有返利。</p>"
                + "<p>余额满" + fmt(rules.cash_min) + "元可申请提现，一次提取全部余额，需短信验证码，72小时内到账。</p>";
        String partner = "<p>成为合伙人后，您邀请的用户是一度粉丝，一度粉丝邀请的用户是二度粉丝。</p>"
                + "<p>一度粉丝的订单结算后，您得佣金的" + fmt(rules.fan1_rate * 100) + "%；二度粉丝的订单得" + fmt(rules.fan2_rate * 100) + "%。</p>";
        String title, body;
        switch (name) {
            case "article/point_rule": title = "积分规则"; body = point; break;
            case "question": title = "返利获取"; body = rebate; break;
            case "article/extension": title = "推广说明"; body = partner; break;
            case "invite": title = "邀请赚钱"; body = "<p>" + rules.invite_text + "</p>" + partner; break;
            case "guide": title = "淘宝领券指南"; body = "<p>在商品页点“领券”领取优惠券，再按券后价付款；不领券也可直接购买。</p>" + rebate; break;
            case "help": title = "帮助"; body = point + rebate + partner; break;
            default: return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }
}
