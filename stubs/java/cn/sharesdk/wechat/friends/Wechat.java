// Stand-in for ShareSDK (cn.sharesdk), the share service: the name of the WeChat friends platform.
package cn.sharesdk.wechat.friends;

public final class Wechat {

    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
