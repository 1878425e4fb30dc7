/*
 * Plain holder for login details. Each field starts as null and keeps whatever its setter last
 * received, with no checks or conversion. The login type stays a string, so callers must compare
 * it as text.
 */
package com.brisaria.sharecable.common.bean;

/**
 * 登录信息: 帐号、手机号、登录方式("1" 为帐号登录)和服务端下发的 token
 */
public class AppInfo {
    private String account;
    private String password;
    private String tel;
    private String loginType;
    private String token;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
