/*
 * Plain data holder for home-page message counts: a total unread count and a list of per-type
 * entries, each with a type id, city code, type name, notice code and its own unread count. @Keep
 * stops code shrinking from removing or renaming these members, so the field names stay as
 * written. The total is stored on its own and is not computed from the per-type counts.
 */
package com.caldanor.icity.icityapp.modules.main.model;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * @describ : HomeMessageBean
 */

@Keep
public class HomeMessageBean {
    private int allUnReadCount;//總未读消息数
    /**
     * Null until set; the getter returns this same list, not a copy.
     */
    private ArrayList<MessageTypeBean> cityMsgTypeList;

    public int getAllUnReadCount() {
        return allUnReadCount;
    }

    public ArrayList<MessageTypeBean> getCityMsgTypeList() {
        return cityMsgTypeList;
    }

    public void setAllUnReadCount(int allUnReadCount) {
        this.allUnReadCount = allUnReadCount;
    }

    public void setCityMsgTypeList(ArrayList<MessageTypeBean> cityMsgTypeList) {
        this.cityMsgTypeList = cityMsgTypeList;
    }


    @Keep
    public static class MessageTypeBean {

        private int id;//消息类型id
        private String city_code;//城市标识
        private String module_name;//消息类型名称
        private String notice_module_code;//消息标识
        /**
         * Unread count for this one message type only.
         */
        private int unReadCount;//该类通知的未读数

        public String getCity_code() {
            return city_code;
        }

        public int getId() {
            return id;
        }

        public String getModule_name() {
            return module_name;
        }

        public String getNotice_module_code() {
            return notice_module_code;
        }

        public int getUnReadCount() {
            return unReadCount;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setModule_name(String module_name) {
            this.module_name = module_name;
        }

        public void setNotice_module_code(String notice_module_code) {
            this.notice_module_code = notice_module_code;
        }

        public void setUnReadCount(int unReadCount) {
            this.unReadCount = unReadCount;
        }


    }
}
