/*
 * Plain data holder for a login response, with nested role and department types and a getter and
 * setter for every field. UnLoginUserInfoBean.login(LoginBean) reads phonenumber, nickName,
 * userName, sex, email, userId and tenantName from it. The remaining fields are carried but not
 * read by the code shown. @Keep stops code shrinking from removing or renaming the class and its
 * members.
 */
package com.caldanor.icity.base.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 用户登录数据模型
 */
@Keep
public class LoginBean {
    /**
     * Boxed Boolean, so an absent value stays null rather than false.
     */
    private Boolean admin;
    private String avatar;
    private String createBy;
    private String createTime;
    private String delFlag;
    /**
     * Nested department data; login(LoginBean) does not read it.
     */
    private Dept dept;
    private String deptId;
    private String email;
    private String isUseDept;
    private String isUseEnterprise;
    private String loginIp;
    private String nickName;
    private String password;
    /**
     * Copied into LoginUserInfoBean.phoneNum on login.
     */
    private String phonenumber;
    private String remark;
    private List<Role> roles;
    /**
     * Raw text; login maps "0" to sex code 1 and any other value, null included, to 2.
     */
    private String sex;
    private String status;
    /**
     * Boxed, so it is null unless set.
     */
    private Integer tenantId;
    /**
     * login copies this into deptName, not the department's own name.
     */
    private String tenantName;
    /**
     * Boxed Integer; login assigns it to an int custId, so a null here throws NullPointerException
     * on unboxing.
     */
    private Integer userId;
    private String userName;
    /**
     * Text, unlike the int userType that the user info beans set in their constructors; login does
     * not read it.
     */
    private String userType;

    public Boolean getAdmin() {
        return admin;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public Dept getDept() {
        return dept;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getEmail() {
        return email;
    }

    public String getIsUseDept() {
        return isUseDept;
    }

    public String getIsUseEnterprise() {
        return isUseEnterprise;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Read by login for the phone number.
     */
    public String getPhonenumber() {
        return phonenumber;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this bean.
     */
    public List<Role> getRoles() {
        return roles;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    /**
     * May return null; see the unboxing in login.
     */
    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Compared by login against "0"; example: "0" gives sex code 1, "1" gives 2.
     */
    public String getUserType() {
        return userType;
    }

    public void setAdmin(Boolean admin) {
        this.admin = admin;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setDept(Dept dept) {
        this.dept = dept;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIsUseDept(String isUseDept) {
        this.isUseDept = isUseDept;
    }

    public void setIsUseEnterprise(String isUseEnterprise) {
        this.isUseEnterprise = isUseEnterprise;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Keeps the list reference as given, without copying it.
     */
    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }


    /**
     * Role data with public fields and matching accessors; none of these values are read by the
     * shown login code.
     */
    public static class Role {
        public Boolean admin;
        public Boolean flag;
        public String roleKey;
        public Boolean menuCheckStrictly;
        public Boolean deptCheckStrictly;
        public Boolean enabled;
        public DataScope dataScope;
        public Integer roleSort;
        public String roleName;
        public String roleId;
        public String createBy;
        public String remark;

        public Boolean getAdmin() {
            return admin;
        }

        public Boolean getFlag() {
            return flag;
        }

        public String getRoleKey() {
            return roleKey;
        }

        public Boolean getMenuCheckStrictly() {
            return menuCheckStrictly;
        }

        public Boolean getDeptCheckStrictly() {
            return deptCheckStrictly;
        }

        public Boolean getEnabled() {
            return enabled;
        }

        public DataScope getDataScope() {
            return dataScope;
        }

        public Integer getRoleSort() {
            return roleSort;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getRemark() {
            return remark;
        }

        public void setAdmin(Boolean admin) {
            this.admin = admin;
        }

        public void setFlag(Boolean flag) {
            this.flag = flag;
        }

        public void setRoleKey(String roleKey) {
            this.roleKey = roleKey;
        }

        public void setMenuCheckStrictly(Boolean menuCheckStrictly) {
            this.menuCheckStrictly = menuCheckStrictly;
        }

        public void setDeptCheckStrictly(Boolean deptCheckStrictly) {
            this.deptCheckStrictly = deptCheckStrictly;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        public void setDataScope(DataScope dataScope) {
            this.dataScope = dataScope;
        }

        public void setRoleSort(Integer roleSort) {
            this.roleSort = roleSort;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Declares no members.
         */
        public static class DataScope {
        }
    }

    /**
     * Department data with public fields; the accessors for deptId and status carry a 2 suffix yet
     * read and write those same fields, and children has an unspecified element type.
     */
    public static class Dept {
        public String ancestors;
        public List<?> children;
        public ParentDept parentDept;
        public Integer deptId;
        public String deptName;
        public String leader;
        public Integer orderNum;
        public Integer status;
        public String phone;

        public String getAncestors() {
            return ancestors;
        }

        public List<?> getChildren() {
            return children;
        }

        /**
         * Returns the deptId field.
         */
        public Integer getDeptId2() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getLeader() {
            return leader;
        }

        public Integer getOrderNum() {
            return orderNum;
        }

        public ParentDept getParentDept() {
            return parentDept;
        }

        /**
         * Returns the status field.
         */
        public Integer getStatus2() {
            return status;
        }

        public String getPhone() {
            return phone;
        }

        public void setAncestors(String ancestors) {
            this.ancestors = ancestors;
        }

        /**
         * Stores the list reference as given.
         */
        public void setChildren(List<?> children) {
            this.children = children;
        }

        public void setDeptId2(Integer deptId) {
            this.deptId = deptId;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setLeader(String leader) {
            this.leader = leader;
        }

        public void setOrderNum(Integer orderNum) {
            this.orderNum = orderNum;
        }

        public void setParentDept(ParentDept parentDept) {
            this.parentDept = parentDept;
        }

        public void setStatus2(Integer status) {
            this.status = status;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Declares no members.
         */
        public static class ParentDept {
        }
    }
}
