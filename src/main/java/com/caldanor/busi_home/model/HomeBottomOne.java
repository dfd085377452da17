/*
 * Carries one subscription push setting as plain fields with getters and setters; nothing here
 * validates the push cycle values or relates them to each other.
 */
package com.caldanor.busi_home.model;

import androidx.annotation.Keep;

@Keep
public class HomeBottomOne {

    /**
     * Every numeric field is a boxed Integer, so an absent value stays null, and unboxing it into
     * an int throws NullPointerException.
     */
    private Integer bidSubId;
    private Integer id;
    private String pushContent;
    private String pushCycleEnd;
    private String pushCycleStart;
    /**
     * pushCycleStart and pushCycleEnd are kept as raw strings beside this type string; no parsing
     * or ordering check happens in this class.
     */
    private String pushCycleType;
    private String subType;
    private Integer tenantId;
    private Integer userId;

    public Integer getBidSubId() {
        return bidSubId;
    }

    public Integer getId() {
        return id;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushCycleEnd() {
        return pushCycleEnd;
    }

    public String getPushCycleStart() {
        return pushCycleStart;
    }

    public String getPushCycleType() {
        return pushCycleType;
    }

    public String getSubType() {
        return subType;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setBidSubId(Integer bidSubId) {
        this.bidSubId = bidSubId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public void setPushCycleEnd(String pushCycleEnd) {
        this.pushCycleEnd = pushCycleEnd;
    }

    public void setPushCycleStart(String pushCycleStart) {
        this.pushCycleStart = pushCycleStart;
    }

    public void setPushCycleType(String pushCycleType) {
        this.pushCycleType = pushCycleType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
