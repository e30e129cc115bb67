package com.evmeza.bean;

/**
 * 登录返回 (/api/auth/sms, /api/auth/password): the token, the user id and the user's
 * occupations, in the same shape as the register reply.
 */
public class LoginBean extends RegBean {
}
