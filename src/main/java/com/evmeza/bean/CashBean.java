package com.evmeza.bean;

/**
 * 提交提现申请返回 (api/trans/create_order). Nothing calls that endpoint (rx_tx), so no reply is
 * read into it.
 */
public class CashBean {
}
