package com.evmeza.net;

public interface P {
    /**
     * EventBus传递item position 用
     */
    String CURRENT_ITEM_POSITION = "current_item_position";
    /**
     * EventBus传递item 开始时position 用
     */
    String START_ITEM_POSITION = "start_item_position";
    /**
     * EventBus传递Image中 item position 用
     */
    String CURRENT_IAMGE_POSITION = "current_item_image_position";
    /**
     * EventBus传递Image开始时position 用
     */
    String START_IAMGE_POSITION = "start_item_image_position";
}
