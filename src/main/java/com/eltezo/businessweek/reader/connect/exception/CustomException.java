/*
 * Turns any Throwable from a request into an ApiException that carries one of three category codes
 * and the original message. Gson, org.json and android.net.ParseException failures map to
 * PARSE_ERROR. Connection refusals, unknown hosts and socket timeouts map to NETWORK_ERROR, and
 * anything else maps to UNKNOWN.
 */
package com.eltezo.businessweek.reader.connect.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class CustomException {

     public static final int UNKNOWN            = 1000;
    /**解析(服务器)数据错误*/
     public static final int PARSE_ERROR        = 1001;
    /**网络连接错误*/
     public static final int NETWORK_ERROR      = 1002;


    /**
     * The checks are instanceof tests, so subclasses match too. java.text.ParseException is not
     * the imported type, so it falls through to UNKNOWN. A null argument also reaches the last
     * branch and throws NullPointerException on getMessage.
     */
    public static ApiException handleException(Throwable e){
        ApiException apiException;
        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {//解析数据错误
            apiException = new ApiException(PARSE_ERROR, e.getMessage());
            return apiException;
        }else if (e instanceof ConnectException){//连接网络错误
            apiException = new ApiException(NETWORK_ERROR, e.getMessage());
            return apiException;
        }else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException){//连接网络错误
            apiException = new ApiException(NETWORK_ERROR, e.getMessage());
            return apiException;
        }else{//未知错误
            apiException = new ApiException(UNKNOWN, e.getMessage());
            return apiException;
        }
    }

}
