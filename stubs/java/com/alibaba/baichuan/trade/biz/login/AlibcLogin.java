// Stand-in for the Baichuan login SDK's AlibcLogin (not served): showLogin signs in a local Taobao session at once,
// logout clears it; both call back onSuccess. The session lives in memory for the process.
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private Session session;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return session != null;
    }

    public Session getSession() {
        return session;
    }

    public void showLogin(AlibcLoginCallback callback) {
        Session s = new Session();
        s.userid = "10001";
        s.nick = "tb_local_user";
        s.avatarUrl = "avatar_10001.png";
        s.openId = "open_10001";
        s.openSid = "sid_10001";
        s.topAccessToken = "token_10001";
        s.topAuthCode = "code_10001";
        s.topExpireTime = "2592000";
        session = s;
        callback.onSuccess(0);
    }

    public void logout(AlibcLoginCallback callback) {
        session = null;
        callback.onSuccess(0);
    }
}
