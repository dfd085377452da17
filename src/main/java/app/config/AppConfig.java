package app.config;

/** 
 * description :(构建配置常量)
 */
public final class AppConfig {
    /**
     * 是否为调试构建
     */
    public static final boolean DEBUG = false;
    /**
     * 应用 ID
     */
    public static final String APPLICATION_ID = "com.example.busi_home";

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";
}
