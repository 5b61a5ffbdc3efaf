package com.eltezo.businessweek.reader.data.model.api;

/**
 * Body of userCenter/Record: the device uuid that accepted the permission notice.
 */
public class RecordRequest {

    private String uuid;

    public RecordRequest(String uuid) {
        this.uuid = uuid;
    }
}
