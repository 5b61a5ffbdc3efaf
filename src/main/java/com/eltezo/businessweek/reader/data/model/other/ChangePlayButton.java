/*
 * Pairs a URL with a play-button state index, and both getters adjust what they return.
 */
package com.eltezo.businessweek.reader.data.model.other;

import com.eltezo.businessweek.reader.utils.CommonUtil;

public class ChangePlayButton {

    private String url;
    private int stateIndex;

    public ChangePlayButton(String url, int stateIndex) {
        this.url = url;
        this.stateIndex = stateIndex;
    }

    public String getUrl() {
        return CommonUtil.checkValue(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStateIndex() {
        // Zero, which includes a field never set, is reported as 2. For example, new
        // ChangePlayButton(u, 0).getStateIndex() returns 2, so callers never receive 0.
        if (stateIndex == 0) {
            return 2;
        }

        return stateIndex;
    }

    public void setStateIndex(int stateIndex) {
        this.stateIndex = stateIndex;
    }
}
