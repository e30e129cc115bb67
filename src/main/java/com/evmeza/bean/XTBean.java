/*
 * Declares a class with no fields or methods, so it has only its implicit no-argument constructor.
 */
package com.evmeza.bean;

public class XTBean {


}
