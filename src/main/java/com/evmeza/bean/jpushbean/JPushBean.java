package com.evmeza.bean.jpushbean;

/**
 * Extra JSON of a push notification: type says which screen to open, id is the linked
 * announcement, order or user.
 */
public class JPushBean {
    private int type;
    private String id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
