package com.evmeza.event;

/**
 * 发布页(ReleaseFrafment)关闭时通知首页
 */
public class HideFragmentEvent {
    private String tag;

    public HideFragmentEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
