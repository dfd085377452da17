package com.caldanor.user.mine.model;

import androidx.annotation.Keep;

import org.json.JSONObject;

/**
 * One customer of the my-clients lists: the company, the group it was filed under ("" when
 * ungrouped) and whether it is only a potential customer.
 */
@Keep
public class ClientBean {
    public String companyId;
    public String companyName;
    public String groupName;
    public boolean potential;

    public ClientBean(JSONObject json) {
        companyId = json.optString("companyId");
        companyName = json.optString("companyName");
        groupName = json.optString("groupName");
        potential = json.optBoolean("potential");
    }
}
