/*
 * Serializable snapshot of reading history: a creation time, a two-level map of ReadInfoRequest
 * entries keyed by strings, a list called sendBox, and an integer point count.
 */
package com.eltezo.businessweek.reader.data.model.other;

import com.eltezo.businessweek.reader.data.model.api.ReadInfoRequest;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ReadHistory implements Serializable {

    private long createTime;
    /**
     * Java serialization of this object succeeds only if the map implementations and every
     * ReadInfoRequest inside them are serializable.
     */
    private Map<String, Map<String, ReadInfoRequest>> local;
    private List<ReadInfoRequest> sendBox;
    private int point;

    /**
     * Leaves local and sendBox null and both numbers at zero.
     */
    public ReadHistory() {

    }

    /**
     * Stores the map and list references directly, so later changes the caller makes to them show
     * through this object.
     */
    public ReadHistory(long createTime, Map<String, Map<String, ReadInfoRequest>> local, List<ReadInfoRequest> sendBox, int point) {
        this.createTime = createTime;
        this.sendBox = sendBox;
        this.local = local;
        this.point = point;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Map<String, Map<String, ReadInfoRequest>> getLocal() {
        return local;
    }

    public void setLocal(Map<String, Map<String, ReadInfoRequest>> local) {
        this.local = local;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this history.
     */
    public List<ReadInfoRequest> getSendBox() {
        return sendBox;
    }

    public void setSendBox(List<ReadInfoRequest> sendBox) {
        this.sendBox = sendBox;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
