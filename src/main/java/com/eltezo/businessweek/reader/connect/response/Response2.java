/*
 * Generic envelope for a server reply whose return code is a string. ResponseTransformer2 reads
 * the code and message, and when the code is "0000" it passes on only the payload from getData.
 */
package com.eltezo.businessweek.reader.connect.response;

public class Response2<T> {

    private String returnCode;
    private String returnMessage;
    private T jData;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
    }

    public T getData() {
        return jData;
    }

    public void setData(T jData) {
        this.jData = jData;
    }
}
