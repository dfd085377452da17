/*
 * Holds one weather reading together with air-quality data as a plain bean of private fields with
 * getters and setters, with no parcelling and no logic. The pm and weather sections each carry an
 * int error flag, an error message and a nested detail object. The two nested detail types declare
 * identical fields but stay separate classes, so one cannot be assigned where the other is
 * expected. Callers fill every value through setters, or through reflection, which @Keep keeps
 * possible once the code is shrunk.
 */
package com.caldanor.busi_home.model;

import androidx.annotation.Keep;

@Keep
@SuppressWarnings("ALL")
public class WeatherBean{

    /**
     * Most values here are Strings; the class does no parsing, so numbers such as aqi stay text.
     */
    private String current;
    /**
     * Defaults to 0 when not set; this class gives no meaning to particular values.
     */
    private int pm_errFlag;
    /**
     * Htem and Ltem keep their capitalised names, and their accessors map to them directly.
     */
    private String Htem;
    private String quality;
    private String pm_errInfo;
    private String aqi;
    private String Ltem;
    /**
     * Null until set; callers must check before reading its fields.
     */
    private PmDetailBean pm_detail;
    private String weather;
    /**
     * Null until set, the same as pm_detail.
     */
    private WeatherDetailBean weather_detail;
    private String weatherImgUrl;
    /**
     * Defaults to 0, like pm_errFlag, and is paired with weather_errInfo.
     */
    private int weather_errFlag;

    private String weather_errInfo;

    public String getCurrent() {
        return current;
    }

    /**
     * Leaves every object field null and both flags at 0.
     */
    public WeatherBean() {
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public int getPm_errFlag() {
        return pm_errFlag;
    }

    public void setPm_errFlag(int pm_errFlag) {
        this.pm_errFlag = pm_errFlag;
    }


    public String getHtem() {
        return Htem;
    }

    public void setHtem(String Htem) {
        this.Htem = Htem;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getPm_errInfo() {
        return pm_errInfo;
    }

    public void setPm_errInfo(String pm_errInfo) {
        this.pm_errInfo = pm_errInfo;
    }

    public String getAqi() {
        return aqi;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }

    public String getLtem() {
        return Ltem;
    }

    public void setLtem(String Ltem) {
        this.Ltem = Ltem;
    }

    public PmDetailBean getPm_detail() {
        return pm_detail;
    }

    public void setPm_detail(PmDetailBean pm_detail) {
        this.pm_detail = pm_detail;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }


    public WeatherDetailBean getWeather_detail() {
        return weather_detail;
    }

    public void setWeather_detail(WeatherDetailBean weather_detail) {
        this.weather_detail = weather_detail;
    }

    public String getWeatherImgUrl() {
        return weatherImgUrl;
    }

    public void setWeatherImgUrl(String weatherImgUrl) {
        this.weatherImgUrl = weatherImgUrl;
    }

    public int getWeather_errFlag() {
        return weather_errFlag;
    }

    public void setWeather_errFlag(int weather_errFlag) {
        this.weather_errFlag = weather_errFlag;
    }

    public String getWeather_errInfo() {
        return weather_errInfo;
    }

    public void setWeather_errInfo(String weather_errInfo) {
        this.weather_errInfo = weather_errInfo;
    }

    /**
     * Detail record for the pm section; it has the same fields as WeatherDetailBean but is a
     * separate type.
     */
    @Keep
    public static class PmDetailBean {

        private String description;
        private String code;
        private String gotoUrl;
        /**
         * The int fields id and level default to 0, and isShare is held as a String rather than a
         * boolean.
         */
        private int id;
        private String isShare;
        private int level;
        private String title;


        /**
         * Leaves the Strings null and the ints at 0.
         */
        public PmDetailBean() {
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsShare() {
            return isShare;
        }

        public void setIsShare(String isShare) {
            this.isShare = isShare;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
    /**
     * Detail record for the weather section, field for field the same as PmDetailBean.
     */
    @Keep
    public static class WeatherDetailBean {

        private String description;
        private String code;
        private String gotoUrl;
        /**
         * The int fields id and level default to 0, as in PmDetailBean.
         */
        private int id;
        private String isShare;
        private int level;
        private String title;


        /**
         * Leaves the Strings null and the ints at 0.
         */
        public WeatherDetailBean() {
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsShare() {
            return isShare;
        }

        public void setIsShare(String isShare) {
            this.isShare = isShare;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
