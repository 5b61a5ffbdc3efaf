package com.eltezo.businessweek.reader.connect.exception;

/**
 * An error code with its message, as CustomException and the response transformers hand it to
 * onError.
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
