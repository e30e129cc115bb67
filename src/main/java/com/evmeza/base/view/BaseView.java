package com.evmeza.base.view;

/**
 * 接口服务
 */
public interface BaseView {
}
