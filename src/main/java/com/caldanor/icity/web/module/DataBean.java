/*
 * Plain mutable holder for a flat set of user, device, location, notice, version, face-check and
 * content values, each read and written only through its own getter and setter, with no checks,
 * defaults or conversions. String fields start as null and numeric fields as zero until set, while
 * img starts as an empty list. toString renders part of the fields as a brace-wrapped key/value
 * string for logging. Nothing here is synchronized, so an instance shared across threads needs
 * outside coordination.
 */
package com.caldanor.icity.web.module;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class DataBean {

    /**
     * Each field is private and has exactly one getter and one setter below; the setters store the
     * argument as given, including null and empty strings.
     */
    private String build;
    private String citycode;//城市编码
    private String registerCityCode;
    private String device;//设备信息
    private String nickname;//昵称
    private String realname;//姓名
    private String realid;//证件号
    private String realphone;
    private String phone;
    private String token;
    /**
     * Never-set ints read 0, so an unset status cannot be told apart from an explicit 0.
     */
    private int status;
    /**
     * Longitude and latitude default to 0.0, so an unset position and a real coordinate of 0.0
     * look the same by value.
     */
    private double longitude;// 经度
    private double latitude;// 纬度
    private String location;
    private String version;//当前版本号
    private String remindtype;
    private String isnoticeopen;
    private String notice;
    /**
     * Defaults to 0; toString prints it in quotes, unlike status.
     */
    private int level;
    private String description;
    private String os;

    private String size;
    private String code;
    private String url;

    /**
     * state is independent of status: each has its own accessors, neither is derived from the
     * other, and state does not appear in toString.
     */
    private int state;
    private String faceRealNameCheck;
    private String faceVerification;
    private String name;//姓名
    /**
     * Defaults to 0.0 and no range is enforced, so any value set is returned unchanged.
     */
    private double confidence;
    private String image;
    private String logo;
    private String sex;//性别
    private String deviceToken;
    private String openId;
    private String platformCode;//平台码
    private String moduleCode;//模块Code
    private String contentCode;
    private String contentType;
    private String contentName;
    private String contentId;
    private String value;
    /**
     * Starts as an empty ArrayList, so getImg returns a non-null list until setImg is given null.
     */
    private List<String> img = new ArrayList<>();

    public String getBuild() {
        return build;
    }

    public String getCitycode() {
        return citycode;
    }

    public String getCode() {
        return code;
    }

    public double getConfidence() {
        return confidence;
    }

    public String getContentCode() {
        return contentCode;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDescription() {
        return description;
    }

    public String getDevice() {
        return device;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getFaceRealNameCheck() {
        return faceRealNameCheck;
    }

    public String getFaceVerification() {
        return faceVerification;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes this bean and what
     * toString prints.
     */
    public List<String> getImg() {
        return img;
    }

    public String getIsnoticeopen() {
        return isnoticeopen;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getLevel() {
        return level;
    }

    public String getLocation() {
        return location;
    }

    public String getLogo() {
        return logo;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNotice() {
        return notice;
    }

    public String getNoticeState() {
        return noticeState;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOs() {
        return os;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getRealid() {
        return realid;
    }

    public String getRealname() {
        return realname;
    }

    public String getRealphone() {
        return realphone;
    }

    public String getRegisterCityCode() {
        return registerCityCode;
    }

    public String getRemindtype() {
        return remindtype;
    }

    public String getSex() {
        return sex;
    }

    public String getSize() {
        return size;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }

    public String getVersion() {
        return version;
    }


    public void setBuild(String build) {
        this.build = build;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConfidence(double confidence) {
        this.confidence = confidence;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setFaceRealNameCheck(String faceRealNameCheck) {
        this.faceRealNameCheck = faceRealNameCheck;
    }

    public void setFaceVerification(String faceVerification) {
        this.faceVerification = faceVerification;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here; passing null
     * makes getImg return null and toString print img=null.
     */
    public void setImg(List<String> img) {
        this.img = img;
    }

    public void setIsnoticeopen(String isnoticeopen) {
        this.isnoticeopen = isnoticeopen;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setNoticeState(String noticeState) {
        this.noticeState = noticeState;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setRealid(String realid) {
        this.realid = realid;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRealphone(String realphone) {
        this.realphone = realphone;
    }

    public void setRegisterCityCode(String registerCityCode) {
        this.registerCityCode = registerCityCode;
    }

    public void setRemindtype(String remindtype) {
        this.remindtype = remindtype;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Declared after the accessors that use it, which Java permits for fields; toString leaves it
     * out.
     */
    private String noticeState;//本地通知状态
    /**
     * Builds the text by plain concatenation: values are not escaped, null fields print as null,
     * and string values sit in single quotes. os, noticeState and every field declared from size
     * onward except img are left out, so a log line cannot show them.
     */
    @Override
    public String toString() {
        // phone is written under the label frined_phone, and img prints through the list's own
        // toString, e.g. img=[a.png, b.png].
        return  "{" +
                "build='" + build + '\'' +
                ", frined_phone='" + phone + '\'' +
                ", token='" + token + '\'' +
                ", citycode='" + citycode + '\'' +
                ", device='" + device + '\'' +
                ", nickname='" + nickname + '\'' +
                ", realname='" + realname + '\'' +
                ", realid='" + realid + '\'' +
                ", realphone='" + realphone + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", status=" + status +
                ", location='" + location + '\'' +
                ", version='" + version + '\'' +
                ", remindtype='" + remindtype + '\'' +
                ", isnoticeopen='" + isnoticeopen + '\'' +
                ", notice='" + notice + '\'' +
                ", level='" + level + '\'' +
                ", description='" + description + '\'' +
                ", registerCityCode='" + registerCityCode + '\'' +
                ", img=" + img +
                '}';
    }
}
