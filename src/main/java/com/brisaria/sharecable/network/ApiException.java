/*
 * Unchecked exception that carries a server error code alongside the user-facing message it passes
 * to its superclass.
 */
package com.brisaria.sharecable.network;

/**
 * 服务端返回的业务错误: code 为 respCode, message 为要提示给用户的 respDesc
 */
public class ApiException extends RuntimeException {
    private final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
