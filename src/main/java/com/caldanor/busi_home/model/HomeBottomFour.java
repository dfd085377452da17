/*
 * Holds one company dynamic record as private fields with plain getters and setters, and toString
 * prints all ten fields; nothing here checks or converts values, so every field stays null until
 * it is set.
 */
package com.caldanor.busi_home.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

@Keep
public class HomeBottomFour {

    private String companyId;
    private String companyName;
    private String dynamicId;
    private String dynamicType;
    private String level;
    private String msgId;
    private String occurTime;
    /**
     * The wildcard type means callers can read elements only as Object and can add nothing but
     * null; the getter returns this same list reference, not a copy.
     */
    private List<?> tagEntResultList;
    private String uniqueId;
    private List<String> userList;

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public String getLevel() {
        return level;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getOccurTime() {
        return occurTime;
    }

    public List<?> getTagEntResultList() {
        return tagEntResultList;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public List<String> getUserList() {
        return userList;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setOccurTime(String occurTime) {
        this.occurTime = occurTime;
    }

    public void setTagEntResultList(List<?> tagEntResultList) {
        this.tagEntResultList = tagEntResultList;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUserList(List<String> userList) {
        this.userList = userList;
    }

    @Override
    @NonNull
    public String toString() {
        // String concatenation turns unset fields into the text null and lists into their own
        // toString output, so this works on a fresh, empty instance.
        return "HomeBottomFour{" +
                "companyId=" + companyId +
                ", companyName='" + companyName + '\'' +
                ", dynamicId='" + dynamicId + '\'' +
                ", dynamicType='" + dynamicType + '\'' +
                ", level='" + level + '\'' +
                ", msgId='" + msgId + '\'' +
                ", occurTime='" + occurTime + '\'' +
                ", tagEntResultList='" + tagEntResultList + '\'' +
                ", uniqueId=" + uniqueId +
                ", userList='" + userList + '\'' +
                '}';
    }
}
