package com.evmeza.bean;

/**
 * Reply type of the post-dynamic contract (ReleaseDynamicsView). Nothing calls that contract's
 * SuccessFul, so no reply is read into it.
 */
public class ReDynamicBean {
}
