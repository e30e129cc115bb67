/*
 * Holds one certificate's review state, name and picture, each stored and returned unchanged.
 */
package com.evmeza.bean.user;

/**
 * One certificate shown on a home page: state 0 checking, 1 passed, 2 rejected.
 */
public class QualificationsBean {
    /**
     * Defaults to 0, so a certificate with no state set reads as still being checked.
     */
    private int state;
    private String name;
    private String pic;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
