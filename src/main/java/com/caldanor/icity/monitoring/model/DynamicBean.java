package com.caldanor.icity.monitoring.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One risk event of the monitoring feed, as the dynamic list answers it: the company, the kind of
 * event, its risk level ("1" high, "2" middle, "3" low) and the day it occurred.
 */
@Keep
public class DynamicBean {

    private String companyId;
    private String companyName;
    private String dynamicId;
    private String dynamicType;
    private String level;
    private String msgId;
    private String occurTime;
    private List<?> tagEntResultList;
    private String uniqueId;
    private List<String> userList;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getOccurTime() {
        return occurTime;
    }

    public void setOccurTime(String occurTime) {
        this.occurTime = occurTime;
    }

    public List<?> getTagEntResultList() {
        return tagEntResultList;
    }

    public void setTagEntResultList(List<?> tagEntResultList) {
        this.tagEntResultList = tagEntResultList;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public List<String> getUserList() {
        return userList;
    }

    public void setUserList(List<String> userList) {
        this.userList = userList;
    }
}
