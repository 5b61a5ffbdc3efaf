/*
 * Holds one avatar URL, and getUrl passes the stored value through CommonUtil.checkValue before
 * returning it.
 */
package com.eltezo.businessweek.reader.data.model.other;

import com.eltezo.businessweek.reader.utils.CommonUtil;

public class AvatarResponse {
    private String url;

    public String getUrl() {
        return CommonUtil.checkValue(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
