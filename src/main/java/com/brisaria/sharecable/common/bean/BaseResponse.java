/*
 * Holds a generic server reply: a payload of type D, an extra string, and a response code with its
 * description. All of these are set through setters, and isSuccess folds the code into one of
 * three int outcomes.
 */
package com.brisaria.sharecable.common.bean;

public class BaseResponse<D> {
    public final static int Success = 1;
    public final static int TimeOut = 2;
    public final static int Error = 3;

    private D data;
    private String others;
    private String respCode;
    private String respDesc;

    public D getData() {
        return data;
    }

    public String getOthers() {
        return others;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public void setData(D data) {
        this.data = data;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }

    /**
     * Returns an int, not a boolean. "00" gives Success (1), "PE15" gives TimeOut (2), and any
     * other code, including null, gives Error (3). The literals sit on the left of equals, so a
     * null respCode goes to Error without throwing.
     */
    public int isSuccess() {
        if ("00".equals(respCode)) {
            return Success;
        } else if ("PE15".equals(respCode)) {
            return TimeOut;
        } else {
            return Error;
        }
    }
}
