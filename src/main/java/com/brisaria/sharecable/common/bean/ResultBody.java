/*
 * Holds a response's msg and sign as read-only strings; nothing here decrypts or verifies them.
 */
package com.brisaria.sharecable.common.bean;

/**
 * 响应外层: msg 非空时为加密的报文, sign 为其签名
 */
public class ResultBody {
    private String msg;
    private String sign;

    public String getMsg() {
        return msg;
    }

    public String getSign() {
        return sign;
    }
}
