package com.evmeza.mvp.model.impl;

import com.evmeza.mvp.model.MvpModel;

/**
 * mvp  model层
 */
public class MvpBaseModel implements MvpModel {
}
