/*
 * Holder for one URL whose getter passes the stored value through CommonUtil.checkValue.
 */
package com.eltezo.businessweek.reader.data.model.api;

import com.eltezo.businessweek.reader.utils.CommonUtil;

public class PreloadResponse {

    private String url;

    public PreloadResponse(String url) {
        this.url = url;
    }

    public String getUrl() {
        // Returns the result of CommonUtil.checkValue rather than the raw field, while setUrl
        // stores its argument unchanged.
        return CommonUtil.checkValue(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
