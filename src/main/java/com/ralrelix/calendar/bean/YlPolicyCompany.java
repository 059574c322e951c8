package com.ralrelix.calendar.bean;

/** One entry of the company list (string companys): remark lists the channels it serves. */
public class YlPolicyCompany {
    private String remark;
    private String company;
    private String address;
    private String phone;

    public String getRemark() {
        return remark;
    }

    public String getCompany() {
        return company;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }
}
