/*
 * Carries an int tab index, which the receiver reads through getTag.
 */
package com.evmeza.event;

/**
 * 通告页切换到指定的标签页
 */
public class SetIndexEvent {
    private int tag;

    public SetIndexEvent(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
