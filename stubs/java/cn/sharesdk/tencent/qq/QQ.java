// Stand-in for ShareSDK's QQ platform (not served): its NAME, for ShareSDK.getPlatform.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";
}
