/*
 * Defines four distinct int codes, 0 to 3, for telling adapter row kinds apart.
 */
package app.config;

public interface ViewTypes {
    /**
     * 标题视图类型
     */
    int VIEW_TYPE_TITLE = 0x00;
    /**
     * 项目视图类型
     */
    int VIEW_TYPE_ITEM = 0x01;
    /**
     * 底部视图类型
     */
    int VIEW_TYPE_FOOTER = 0x02;
    /**
     * 空视图类型
     */
    int VIEW_TYPE_EMPTY = 0x03;
}
