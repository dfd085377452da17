/*
 * Collects a whole home page as several parallel string lists indexed by module position, plus a
 * SparseArray of item lists keyed by int. The lookups find a module's position from its type
 * string and read the title, subtitle, jump URL or image URL at that same position. Because each
 * lookup reuses the index found in moduleType, the lists must stay the same length and in the same
 * order. The no-argument constructor creates every collection empty. The boolean constructor only
 * records the cache flag.
 */
package com.caldanor.busi_home.model;

import android.util.SparseArray;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class HomePageBean {

    /**
     * Constant strings naming module kinds; the stored value can differ from the constant's name,
     * as SINGLE_ACTIVITY shows, so compare against the constant itself.
     */
    public interface ModuleKeys {

        String TOP_RIBBON = "top_ribbon";//顶部绶带
        String CITY_VIDEO = "city_video";//城市资讯
        String BONUS_INTERACTION = "bonus_interaction";//有奖互动
        String QUALITY_CODE = "quality_code";//品质码

        String CAROUSEL = "carousel";//轮播图
        String SINGLE_ACTIVITY = "single_activety";//单张活动图
        String SINGLE = "single";//单张图
        String BOX_2 = "box_2";//横排两个
        String BOX_3 = "box_3";//横排三个
        String LIST_PLUS = "listplus";//列表列表列表
        String LINE_2 = "line_2";//横排两个竖排两个
        String LINE_3 = "line_3";//横排两个竖排两个文字
        String INFORMATION_ROTATION = "information_rotation";//资讯轮播
        String NEW_INFORMATION_ROTATION="new_information_rotation";//新资讯轮播
        String ICON_BOX_NEW_TYPE = "icon_box_newtype";//服务配置
        String ICON_BOX = "icon_box";//服务配置
        String ICON_BOX_PAGER = "icon_box_pager";//服务配置
        String VERTICAL_CARD_LARGE = "vertical_card_large";//竖版卡片图片文字
        String HORIZONTAL_CARD = "horizontal_card";//横版卡片图片文字
        String VERTICAL_CARD = "vertical_card";//竖版卡片图片文字
        String NEWS = "news";//资讯
        String MIDDLE_APP = "middle_app";//常用应用列表
        String NEW_STYLE_APPS = "new_style_apps";//新样式常用应用列表
        String KEY_APPS = "key_apps";//重点应用列表

        String COLLECTIONS = "collections";//合集
        String FIX_BOTTOM = "fix_bottom";//固定在底部
        String INFORMATION = "information";//咨询
        String OFFICIAL = "official"; //官方账号
        String QUALITY_LEFT_SUB = "quality_leftSub";//banner下面的一个品质码等元素
        String QUALITY_RIGHT_SUB = "quality_rightSub";//banner下面的一个品质码等元素
        String BANNER = "banner";//banner
        String BANNER_NEW = "banner_new";//双排的banner icon
        String SERVICE_RECOMMENDATION = "service_recommendation";//service_recommendation 推荐服务样式
        String CORE_OPERATION_BOX = "core_operation_box";//core_operation_box  //核心运营左右排列
        String OPERATION = "operation";//核心运营图片全铺满
        String OPERATION_VERTICAL = "operation_vertical";//核心运营图片竖排
        String COLORFUL_CITY = "colorful_city";//colorful_city 精彩城市
        String COLORFUL_CITY_AD = "colorful_city_ad";//精彩之城广告
        String COLORFUL_CITY_CORE = "colorful_city_core";//精彩之城头部图标
        String COLORFUL_CITY_CARDS = "colorful_city_cards";//精彩城市-资讯卡片
    }

    public boolean isCache() {
        return isCache;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    private String serverTime;

    /**
     * 是否是缓存数据
     */
    private boolean isCache;

    /**
     * Leaves every list and modulesArray null, so any lookup on such an instance throws
     * NullPointerException until the public fields are assigned.
     */
    public HomePageBean(boolean isCache) {
        this.isCache = isCache;
    }

    public HomePageBean() {
        moduleType = new ArrayList<>();
        moduleTitle = new ArrayList<>();
        moduleGotoUrl = new ArrayList<>();
        moduleSubtitle = new ArrayList<>();
        modulesArray = new SparseArray<>();
        moduleTitleColor = new ArrayList<>();
        bgColor = new ArrayList<>();
        moduleImgUrl = new ArrayList<>();
        isCache = false;
    }

    /**
     * indexOf returns the first match, so with duplicate types only the first module is found, and
     * an absent type gives -1, so get(-1) throws IndexOutOfBoundsException. Example: with
     * moduleType [banner, news] and type news the index is 1, so moduleGotoUrl.get(1) is returned.
     */
    public String getItemGotoUrl(String type) {
        int index = moduleType.indexOf(type);
        return moduleGotoUrl.get(index);
    }

    /**
     * Keyed by an int, unrelated to the type strings the other lookups use; SparseArray.get
     * returns null when nothing is stored under the key.
     */
    public ArrayList<HomePageItemBean> getItemList(int type) {
        return modulesArray.get(type);
    }

    public String getItemSubTitle(String type) {
        int index = moduleType.indexOf(type);
        return moduleSubtitle.get(index);
    }


    public String getItemTitle(String type) {
        int index = moduleType.indexOf(type);
        return moduleTitle.get(index);
    }

    public String getModuleImgUrl(String type) {
        int index = moduleType.indexOf(type);
        return moduleImgUrl.get(index);
    }

    //标记模块是否有广告
    public int advertising;

    public ArrayList<String> moduleType;

    public ArrayList<String> moduleTitle;

    public ArrayList<String> moduleGotoUrl;

    public ArrayList<String> moduleSubtitle;

    public SparseArray<ArrayList<HomePageItemBean>> modulesArray;

    /**
     * moduleTitleColor and bgColor are created in the constructor but are reachable only as public
     * fields; no lookup method here reads them.
     */
    public ArrayList<String> moduleTitleColor;

    //背景色
    public ArrayList<String> bgColor;

    public ArrayList<String> moduleImgUrl;

}
