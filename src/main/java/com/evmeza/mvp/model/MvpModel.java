package com.evmeza.mvp.model;

/**
 * model 层处理业务
 */
public interface MvpModel {
}
