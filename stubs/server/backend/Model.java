// Stand-in for the app's backend: the data it keeps (read from seed.json) and the answer shapes.
// Answer classes carry exactly the fields of the app's entity classes, so Gson writes the same keys.
package backend;

import java.util.List;
import java.util.Map;

/**
 * Holds the classes Gson reads from the seed file (Seed and the records inside it) and the answer
 * shapes that State fills in; none of them has any behaviour of its own. Gson skips transient
 * fields by default, so the Order fields fee, own, fan1, fan2, up1 and up2 never come from or go
 * to JSON, and State computes them in split.
 */
class Model {
    // ClassifyEntity
    static class Cat { String img, title; int id, category_id, pid; }
    // BannerEntity; seed banners are grouped by kind: float, turns, fixed, coupon, cat<id>
    static class Banner { String img, method, param, title; }
    // EvaluateEntity
    static class Eval { String title, score, header, highGap, name; int id; }
    // StoreInfoEntity
    static class Shop { String shopTitle; List<Eval> evaluate_info; String nick; int user_type; }
    // GoodsItemEntity; the seed gives the base fields, the rest is derived on load
    static class Goods {
        String is_recommend, reason, pict_url, coupon_start_time, commission_rate, num_iid, coupon_click_url;
        double coupon_final_price, reserve_price, expect_price;
        String item_url, shop_title, share_url, create_time, update_time;
        List<String> desc_info, small_images;
        String nick, cat_leaf_name, volume, coupon_price, seller_id;
        List<Eval> evaluate_info;
        String taobao_pid, adzone_id, coupon_end_time, cat_name, detail_type, provcity;
        int coupon_total_count, coupon_remain_count;
        String title;
        double zk_final_price;
        int user_type, sex;
        long party_id;
        int category, pid, category_id;
        double expect_back_price;
    }
    // SearchTagEntity
    static class Tag { int id; String name, count, keyword; }

    static class Rules {
        int sign_point, point_per_yuan, code_minutes;
        double cash_min, user_rate, fan1_rate, fan2_rate;
        String share_title, share_content, share_img, invite_text, taobao_pid, adzone_id;
        List<String> menu;
    }
    static class Acct {
        int id, sex, point, sign_days, inviter, ago;
        String mobile, password, nickname, header, sex_text, create_time, last_sign, device_token, device_info;
        boolean partner;
        double balance;
        Map<String, String> taobao;
    }
    // A Taobao trade order; status 2 pending, 3 settled, 4 refunded; user 0 = not bound
    static class Order {
        String id, num_iid, createTime;
        double payPrice;
        int ago, status, user;
        transient double fee, own, fan1, fan2;
        transient int up1, up2;
    }
    static class Withdrawal { int user; double amount; String account_name, account, status, create_time; }
    static class Seed {
        Rules rules; List<Cat> categories; Map<String, Shop> shops; List<Goods> goods;
        Map<String, List<String>> item_desc; Map<String, List<Banner>> banners;
        List<Tag> keywords; List<Acct> users; List<Order> orders;
    }

    // Answer shapes
    static class UserOut {  // User (without session)
        int id; String header, nickname; double balance; int sex, sign_days, point;
        String mobile, sex_text; FansE fans; String max_rate; ShareE share;
    }
    static class FansE { int fans_count, fans_order_count; double extra_reward; }
    static class ShareE { String title, content, img, url; }
    static class Login { String token; UserOut user; }
    static class Sign { int point, sign_days; }
    static class Bal {
        boolean isToday;
        double except_money, user_have_account, user_back_money, fans_back_money, user_will_to_account,
                fans_have_account, fans_will_to_account, last_month_money, current_mouth_money, can_use_balance;
    }
    // BalancePayEntity; type 1 rebate, 2 fan reward, 3 points exchange, 4 withdrawal (negative)
    static class Rec { String order_num, create_time; int id; double money; String title; int type, point; }
    static class WithdrawPage { double balance, doing, settlement; int count; double cash_min; }
    static class Column { List<Cat> menu_list; List<String> keyword_list; List<Cat> category_list; }
    static class Handpick {
        List<Goods> selected_goods_list; List<Cat> category_list;
        List<Banner> fixed_banner_list, turns_banner_list;
    }
    static class CatPage { List<Cat> category_list; List<Goods> goods_list; List<Banner> banner_list; }
    static class CouponPage {
        String guide_url; int coupon_total; List<Cat> category_list; List<Banner> keyword_list; List<Goods> goods_list;
    }
    static class Detail { Goods goods; List<Goods> goods_list; }
    static class StorePage { Shop store; List<Goods> goods_list; }
    static class GoodsList { List<Goods> list; int total, page; }
    static class Center {
        String nickname, header; double profit, bonus; int fans_count, my_order_count, fans_order_count;
        String invite_url, question_url, extension_url;
    }
    static class Fans { int one_level_count, two_level_count; List<FanItem> user_list; }
    static class FanItem { String nickname, header, create_time; double money; int order; }
    static class OrderItem {
        String pict_url, auctionTitle; double payPrice; String createTime, taobaoTradeParentId; int user_id;
        double back_fee, user_back_fee, grandpa_back_fee, fans_back_fee;
    }
    static class OrderPage { float all_fans, one_fans_fee, two_fans_fee; List<OrderItem> order_list; }
    static class Descx { List<String> images; }
}
