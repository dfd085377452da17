/*
 * Wraps a DataBean payload together with type and reqid strings, reachable through plain accessors
 * and printed together by toString.
 */
package com.caldanor.icity.web.module;

import androidx.annotation.Keep;

@Keep
public class LifeJSBean {

  /**
   * Starts as a fresh empty DataBean, so getData is non-null until setData is passed null.
   */
  private DataBean data =new DataBean();

  private String type;


  private String reqid;

    public DataBean getData() {
        return data;
    }

    public String getReqid() {
        return reqid;
    }

    public String getType() {
        return type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setReqid(String reqid) {
        this.reqid = reqid;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "{" +
                "data=" + data +
                ", type='" + type + '\'' +
                ", reqid='" + reqid + '\'' +
                '}';
    }
}
