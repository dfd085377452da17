/*
 * Data holder for a list of cities with a type label; each city entry has an image URL, a code, a
 * name and an integer disable flag. The fields are public, so they can be read and written
 * directly as well as through the accessors.
 */
package com.caldanor.icity.icityapp.modules.main.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class HomeOpenCityBean {
    public String type;
    public List<CitysBean> citys;

    @Keep
    public static class CitysBean implements Serializable {
        public String imgUrl;
        public String code;
        public String name;
        /**
         * Stays 0 unless set.
         */
        public int disable;

        public CitysBean() {

        }

        public String getCity() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public int getDisable() {
            return disable;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * Returns the same name field as getCity.
         */
        public String getTarget() {
            return name;
        }

        /**
         * Unlike the other setters, this returns the entry itself so calls can be chained.
         */
        public CitysBean setCity(String city) {
            this.name = city;
            return this;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDisable(int disable) {
            this.disable = disable;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public CitysBean(String code, String city, String imgUrl) {
            this.code = code;
            this.name = city;
            this.imgUrl = imgUrl;
        }
    }
}
