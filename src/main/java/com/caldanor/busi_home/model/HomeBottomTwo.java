/*
 * Pairs a company record with an optnt record, each in its own static nested holder, and exposes
 * both through getters and setters on the outer object. The nested classes use snake_case field
 * and accessor names. At both levels, fields start null and change only through their setters, and
 * nothing is copied or checked. A caller that reads getCompany() or getOptnt() must therefore
 * handle null before calling the nested getters.
 */
package com.caldanor.busi_home.model;

import androidx.annotation.Keep;

@Keep
public class HomeBottomTwo {

    private CompanyDTO company;
    private OptntDTO optnt;

    public CompanyDTO getCompany() {
        return company;
    }

    public OptntDTO getOptnt() {
        return optnt;
    }

    public void setCompany(CompanyDTO company) {
        this.company = company;
    }

    public void setOptnt(OptntDTO optnt) {
        this.optnt = optnt;
    }

    /**
     * Static nested, so an instance needs no enclosing HomeBottomTwo and can be created and filled
     * on its own.
     */
    @Keep
    public static class CompanyDTO {

        private String city;
        private String company_id;
        private String company_name; //企业名称
        private String company_scale;
        private String credit_no;  //统一社会信用代码
        private String location;
        private String n_company_type;
        /**
         * Boxed Integer, so a missing count stays null, and unboxing it into an int for arithmetic
         * or display throws NullPointerException.
         */
        private Integer optnt_count;  //企业授权书数量，即授权数量
        private String source;

        public String getCity() {
            return city;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_scale() {
            return company_scale;
        }

        public String getCredit_no() {
            return credit_no;
        }

        public String getLocation() {
            return location;
        }

        public String getN_company_type() {
            return n_company_type;
        }

        public Integer getOptnt_count() {
            return optnt_count;
        }

        public String getSource() {
            return source;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setCompany_scale(String company_scale) {
            this.company_scale = company_scale;
        }

        public void setCredit_no(String credit_no) {
            this.credit_no = credit_no;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setN_company_type(String n_company_type) {
            this.n_company_type = n_company_type;
        }

        public void setOptnt_count(Integer optnt_count) {
            this.optnt_count = optnt_count;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }

    /**
     * All four fields, including the date and time ones, are raw strings; any date parsing or
     * formatting is left to the caller.
     */
    @Keep
    public static class OptntDTO {

        private String optnt_change_date;
        private String optnt_class;
        private String optnt_content;
        private String optnt_create_time;

        public String getOptnt_change_date() {
            return optnt_change_date;
        }

        public String getOptnt_class() {
            return optnt_class;
        }

        public String getOptnt_content() {
            return optnt_content;
        }

        public String getOptnt_create_time() {
            return optnt_create_time;
        }

        public void setOptnt_change_date(String optnt_change_date) {
            this.optnt_change_date = optnt_change_date;
        }

        public void setOptnt_class(String optnt_class) {
            this.optnt_class = optnt_class;
        }

        public void setOptnt_content(String optnt_content) {
            this.optnt_content = optnt_content;
        }

        public void setOptnt_create_time(String optnt_create_time) {
            this.optnt_create_time = optnt_create_time;
        }
    }
}
