/*
 * Mutable holder for three strings: mobile, password and vercode. They are set through the
 * constructor or the setters and read back through the getters, with no checks on any value.
 */
package com.evmeza.bean;

public class EventBusBean {
    private String mobile, password, vercode;


    public EventBusBean(String mobile, String password, String vercode) {
        this.mobile = mobile;
        this.password = password;
        this.vercode = vercode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getVercode() {
        return vercode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVercode(String vercode) {
        this.vercode = vercode;
    }


    @Override
    public String toString() {
        // Each field is printed inside single quotes, so a null field appears as mobile='null'.
        return "EventBusBean{" +
                "mobile='" + mobile + '\'' +
                ", password='" + password + '\'' +
                ", vercode='" + vercode + '\'' +
                '}';
    }
}
