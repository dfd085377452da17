package com.caldanor.user.mine.model;

import androidx.annotation.Keep;

import org.json.JSONObject;

/**
 * The tenant (organisation account) of the logged-in user: name, end date of the account,
 * account type ("0" formal, else trial) and status ("0" in use, else stopped).
 */
@Keep
public class TenantBean {
    private String tenantName;
    private String tenantTime;
    private String accountType;
    private String status;

    public TenantBean() {
    }

    /** Reads the fields from the tenant answer's data object; an absent field becomes "". */
    public TenantBean(JSONObject json) {
        tenantName = json.optString("tenantName");
        tenantTime = json.optString("tenantTime");
        accountType = json.optString("accountType");
        status = json.optString("status");
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getTenantTime() {
        return tenantTime;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getStatus() {
        return status;
    }
}
