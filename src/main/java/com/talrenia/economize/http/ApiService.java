package com.talrenia.economize.http;

import cn.app.library.http.HttpResult;

import com.talrenia.economize.main_fragment.entity.BannerEntity;
import com.talrenia.economize.main_fragment.entity.EvaluateEntity;
import com.talrenia.economize.main_fragment.entity.FansOrderEntity;
import com.talrenia.economize.main_fragment.entity.GoodsDetailsEntity;
import com.talrenia.economize.main_fragment.entity.GoodsItemEntity;
import com.talrenia.economize.main_fragment.entity.GoodsListEntity;
import com.talrenia.economize.main_fragment.entity.HomeCategogyEntity;
import com.talrenia.economize.main_fragment.entity.HomeColumnEntity;
import com.talrenia.economize.main_fragment.entity.HomeFindCouponEntity;
import com.talrenia.economize.main_fragment.entity.HomeHandpickEntity;
import com.talrenia.economize.main_fragment.entity.StoreGoodsListEntity;
import com.talrenia.economize.main_fragment.entity.TaobaoInfoEntity;
import com.talrenia.economize.partner.entity.PartnerCenterEntity;
import com.talrenia.economize.partner.entity.PartnerFansEntity;
import com.talrenia.economize.partner.entity.PartnerFansItemEntity;
import com.talrenia.economize.search.entity.SearchTagEntity;
import com.talrenia.economize.user.entity.AccBalanceEntity;
import com.talrenia.economize.user.entity.BalancePayEntity;
import com.talrenia.economize.user.entity.UserSginEntity;
import com.talrenia.economize.user.entity.WithdrawPageEntity;
import com.talrenia.economize.user.manager.User;
import com.talrenia.economize.user.manager.UserInfoEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * @DES 请求类
 */

public interface ApiService {
    //用户中心
    //获取用户信息
    @POST(Api.USER_INFO)
    Observable<HttpResult<User>> getUserInfo();

    //编辑用户信息
    @POST(Api.USER_EDIT)
    Observable<HttpResult<String>> userEdit(@Query("nickname") String nickname);

    //修改手机号
    @POST(Api.USER_CHANGE_MOBILE)
    Observable<HttpResult<String>> userChangeMobile(@Query("mobile") String mobile, @Query("code") String code);

    //获取验证码
    @POST(Api.USER_GET_CODE)
    Observable<HttpResult<String>> userGetCode(@Query("mobile") String mobile, @Query("type") int type);

    //找回密码
    @FormUrlEncoded
    @POST(Api.USER_FIND_PWD)
    Observable<HttpResult<String>> userFindPwd(@Query("mobile") String mobile, @Query("code") String  code, @Field("password") String password, @Field("password_confirmation") String  password_confirmation);

    //登录
    @FormUrlEncoded
    @POST(Api.USER_LOGIN)
    Observable<HttpResult<UserInfoEntity>> userLogin(@Query("mobile") String mobile, @Field("password") String  password, @Query("device_info") String  deviceInfo);

    //注册
    @FormUrlEncoded
    @POST(Api.USER_REGISTER)
    Observable<HttpResult<UserInfoEntity>> userRegister(@Query("mobile") String mobile, @Query("code") String  code, @Field("password") String password, @Field("password_confirmation") String  password_confirmation, @Query("device_info") String  deviceInfo);

    //更换头像
    @Multipart
    @POST(Api.USER_HEADER)
    Observable<HttpResult<EvaluateEntity>> userHeader(@Part MultipartBody.Part file);

    //积分转换余额
    @POST(Api.USER_CHANGE_POINT)
    Observable<HttpResult<String>> userPoint(@Query("point") String point);

    //用户签到
    @POST(Api.USER_SIGN)
    Observable<HttpResult<UserSginEntity>> userSign();

    //用户余额
    @POST(Api.USER_BALANCE)
    Observable<HttpResult<AccBalanceEntity>> userBalance(@Query("date") String date);

    //用户资金记录
    @POST(Api.USER_TRADE_RECORD)
    Observable<HttpResult<List<BalancePayEntity>>> userTradeRecord(@Query("page") int page, @Query("page_size") int page_size);


    //提现页面
    @POST(Api.USER_WITHDRAWALS)
    Observable<HttpResult<WithdrawPageEntity>> userWithdrawals();

    //提现申请
    @POST(Api.USER_WITHDRAWALS_APPLY)
    Observable<HttpResult<String>> userWithdrawalsApply(@Query("account_name") String account_name, @Query("account") String account, @Query("code") String code);

    //绑定信息
    @POST(Api.USER_BIND)
    Observable<HttpResult<String>> userBind(@Query("userid") String userid, @Query("nick") String nick,
                                            @Query("avatarUrl") String avatarUrl, @Query("openId") String openId,
                                            @Query("openSid") String  openSid, @Query("topAccessToken") String topAccessToken,
                                            @Query("topAuthCode") String  topAuthCode, @Query("topExpireTime") String topExpireTime);


    //首页精选
    @GET(Api.HOME_INDEX)
    Observable<HttpResult<HomeHandpickEntity>> getHomeHandPickGoods(@Query("page") int page, @Query("page_size") int page_size);

    //必买
    @GET(Api.HOME_MUST)
    Observable<HttpResult<List<GoodsItemEntity>>> getHomeMust(@Query("page") int page, @Query("page_size") int page_size);

    //发现优惠券
    @GET(Api.HOME_COUPON)
    Observable<HttpResult<HomeFindCouponEntity>> getHomeCoupon(@Query("page") int page, @Query("page_size") int page_size);

    // 分类栏目
    @GET(Api.HOME_CATEGORY_PARENT)
    Observable<HttpResult<HomeColumnEntity>> getHomeCategoryParent();

    //分类商品列表
    @GET(Api.HOME_CATEGORY)
    Observable<HttpResult<HomeCategogyEntity>> getHomeCategory(@Query("order") String order, @Query("pid") int  pid, @Query("page") int page,  @Query("page_size") int page_size);

    //分类商品列表A
    @GET(Api.HOME_CATEGORY)
    Observable<HttpResult<HomeCategogyEntity>> getGoodsList(@Query("order") String order, @Query("category_id") int  category_id, @Query("page") int page,  @Query("page_size") int page_size);

    //分类商品列表B
    @GET(Api.GOODS_LIST)
    Observable<HttpResult<GoodsListEntity>> getGoodsList(@Query("pid") int pid, @Query("category_id") int category_id, @Query("order") String order, @Query("keyword") String keyword, @Query("size") int size, @Query("page") int page);

    //首页悬浮
    @GET(Api.HOME_FLOAT_BANNER)
    Observable<HttpResult<BannerEntity>> getHomeFloatBanner();

    //淘宝商品详细-宝贝描述
    @GET(Api.TAOB_ITEM_DESCX)
    Observable<HttpResultImp<TaobaoInfoEntity>> getItemDescx(@Query("data") String data);


    //商品详情
    @GET(Api.GOODS_DETAIL)
    Observable<HttpResult<GoodsDetailsEntity>> getGoodsDetail(@Query("num_iid") String num_iid);

    //同店商品列表
    @GET(Api.GOODS_STORE)
    Observable<HttpResult<StoreGoodsListEntity>> getStoreGoodsList(@Query("num_iid") String num_iid, @Query("page") int page, @Query("page_size") int page_size);


    //推送注册
    @POST(Api.PUSH_REGISTER)
    Observable<HttpResult<String>> push_register(@Query("device_token") String device_token);

    //热门搜索
    @GET(Api.SEARCH_HOT_KEYWORD)
    Observable<HttpResult<List<SearchTagEntity>>> searchHotKeyword();

    //搜索商品
    @GET(Api.SEARCH_GOOD)
    Observable<HttpResult<List<GoodsItemEntity>>> searchGoods(@Query("keyword") String keyword, @Query("order") String order, @Query("page") int page,  @Query("page_size") int page_size);

    //搜索优惠券
    @GET(Api.SEARCH_COUPON_SEARCH)
    Observable<HttpResult<List<GoodsItemEntity>>> searchCoupnsGoods(@Query("keyword") String keyword, @Query("page") int page,  @Query("page_size") int page_size);

    //搜索TK商品
    @GET(Api.SEARCH_ITEM_SEARCH)
    Observable<HttpResult<List<GoodsItemEntity>>> searchTkGoods(@Query("keyword") String keyword, @Query("page") int page,  @Query("page_size") int page_size);

    //合伙人中心
    @GET(Api.PARTNER_FANS)
    Observable<HttpResult<PartnerCenterEntity>> getPartnerFans();

    //合伙人英雄榜
    @GET(Api.PARTNER_HERO_TOP)
    Observable<HttpResult<List<PartnerFansItemEntity>>> getPartnerFansTop(@Query("page") int page, @Query("page_size") int page_size);

    //合伙人申请
    @POST(Api.PARTNER_ADD_FANS)
    Observable<HttpResult<String>> applyPartner(@Query("mobile") String mobile);

    //我的粉丝
    @GET(Api.PARTNER_MYFANS)
    Observable<HttpResult<PartnerFansEntity>> getPartnerMyFans(@Query("page") int page, @Query("page_size") int page_size, @Query("level") int level);


    //全部订单
    @POST(Api.ORDER_LIST)
    Observable<HttpResult<FansOrderEntity>> getOrderList(@Query("status") String status, @Query("page") int page, @Query("page_size") int page_size);



    //粉丝订单
    @POST(Api.FANS_ORDER_LIST)
    Observable<HttpResult<FansOrderEntity>> getFansOrderList(@Query("level") String level, @Query("page") int page, @Query("page_size") int page_size);

    //推广订单
    @POST(Api.ORDER_EXTENSION_LIST)
    Observable<HttpResult<FansOrderEntity>> getTgOrderList(@Query("status") String status, @Query("page") int page, @Query("page_size") int page_size);

    //绑定订单
    @POST(Api.ORDER_BIND)
    Observable<HttpResult<String>> orderBind(@Query("taobaoTradeParentId") String taobaoTradeParentId);

    //商品列表
    @GET(Api.PARTY_GOODS_LIST)
    Observable<HttpResult<List<GoodsItemEntity>>> getPartyGoodsList(@Query("party_id") String party_id,  @Query("page") int page, @Query("page_size") int page_size);

}
