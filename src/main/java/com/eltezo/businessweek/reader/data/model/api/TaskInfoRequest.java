package com.eltezo.businessweek.reader.data.model.api;

/**
 * The page's getTaskInfo payload; actiid, missionid and token go to campaign/finishTask.
 */
public class TaskInfoRequest {

    private String id;
    private String actiid;
    private String missionid;
    private String token;

    public String getId() {
        return id;
    }

    public String getActiid() {
        return actiid;
    }

    public String getMissionid() {
        return missionid;
    }

    public String getToken() {
        return token;
    }
}
