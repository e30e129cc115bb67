package com.evmeza.event;

/**
 * 发布页(ReleaseFrafment)关闭时通知首页; 首页只看事件的类型, 不读 tag
 */
public class HideFragmentEvent {
    private String tag;

    public HideFragmentEvent(String tag) {
        this.tag = tag;
    }
}
