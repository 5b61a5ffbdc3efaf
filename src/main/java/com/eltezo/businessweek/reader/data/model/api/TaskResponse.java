/*
 * Base reply that carries a message, returned through CommonUtil.checkValue;
 * PodcastHistoryResponse extends it.
 */
package com.eltezo.businessweek.reader.data.model.api;

import com.eltezo.businessweek.reader.utils.CommonUtil;

public class TaskResponse {

    private String message;

    public String getMessage() {
        // Passes the stored message through CommonUtil.checkValue rather than returning it raw.
        return CommonUtil.checkValue(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
