/*
 * Holds two package-private string fields with no methods or behavior.
 */
package com.evmeza.bean.demo;

public class DemoBean {
    String aa;
    String bb;
}
