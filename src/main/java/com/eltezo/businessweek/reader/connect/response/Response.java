/*
 * Generic envelope for a server reply: an integer error code, an error message and a payload of
 * type T, which is read through getData.
 */
package com.eltezo.businessweek.reader.connect.response;

/**
 * 服务器返回数据的基本格式
 */

public class Response<T> {

    private int errorCode;
    private String errorMsg;
    private T jDate;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
    }

    public T getData() {
        return jDate;
    }

    public void setData(T jDate) {
        this.jDate = jDate;
    }
}
