// Stand-in for ShareSDK PlatformDb: the stand-in identity of a signed-in platform user.
package cn.sharesdk.framework;

public class PlatformDb {
    private final String platform;

    PlatformDb(String platform) {
        this.platform = platform;
    }

    public String getUserId() {
        return platform.toLowerCase() + "-standin-user";
    }

    public String getUserName() {
        return platform + " user";
    }

    public String getUserIcon() {
        String server = System.getProperty("bcheng.server");
        return server == null ? "" : server + "/files/avatar.png";
    }

    public String getUserGender() {
        return "m";
    }
}
