package com.evmeza.bean;

/**
 * 完善个人/企业信息返回 (/api/profile through rx_gr and rx_gs). Nothing calls those two
 * endpoints, so no reply is read into it.
 */
public class PersonBean {
}
