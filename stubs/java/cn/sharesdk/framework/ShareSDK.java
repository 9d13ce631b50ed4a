// Stand-in for ShareSDK (cn.sharesdk), the share service: hands out a platform; all
// platforms behave alike.
package cn.sharesdk.framework;

public final class ShareSDK {

    private ShareSDK() {
    }

    /**
     * Any name gives a new platform here, even one ShareSDK does not know; ShareSDK gives null for
     * such a name.
     */
    public static Platform getPlatform(String name) {
        return new Platform();
    }
}
