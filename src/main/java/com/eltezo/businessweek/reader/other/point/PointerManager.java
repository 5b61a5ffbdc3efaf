/*
 * Keeps a per-user daily tally of reading and sharing points in a locally stored history record,
 * and queues accepted requests in a send box. saveToLocal is the entry point: it loads the record
 * by uid, creates it if absent, and otherwise resets it on a new day, enforces the cap and hands
 * off to updateHistory. updateHistory records each cleaned URL and action pair, refuses a repeat
 * within a day, appends to the send box, adds capped points and persists the record.
 * getSendBoxData and clearSendBox read and empty that queue. TODAY is read once per instance, so
 * every call on one instance uses the same day.
 */
package com.eltezo.businessweek.reader.other.point;

import android.content.Context;

import com.eltezo.businessweek.reader.data.model.api.ReadInfoRequest;
import com.eltezo.businessweek.reader.data.model.other.ReadHistory;
import com.eltezo.businessweek.reader.newarch.utils.dbjava.RoomDBUtil;
import com.eltezo.businessweek.reader.utils.DateTimeFormatUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PointerManager {
    /**
     * 86400, added to a stored createTime in isShelfLife; it spans one day only when the stored
     * times are in seconds.
     */
    private final int DAY = 60 * 60 * 24;
    /**
     * Read once when the field is initialised; requests are stamped with it, and the day-reset
     * check compares against it.
     */
    private long TODAY = DateTimeFormatUtil.getTodayTime();
    /**
     * Daily cap; updateHistory clamps the total to it rather than refusing the last award.
     */
    private final int _MAX_POINT = 30;
    public static final String _READ = "1";//瀏覽 1
    public static final String _SHARE = "2";//分享 2
    /**
     * getPoint gives this action 0 points, so it is queued in the send box without adding to the
     * total.
     */
    public static final String _SHARE_READ = "3";//分享 1 + 瀏覽 1

    private Context context;

    public PointerManager(Context base) {
        this.context = base;
    }

    /**
     * Returns false when the cap is reached or the same URL and action repeats within a day;
     * otherwise returns the result of the insert or update. The request's own createTime is
     * overwritten with TODAY first, so later repeat checks measure from this call's day.
     */
    public boolean saveToLocal(ReadInfoRequest request) {
        request.setCreateTime(TODAY);
        ReadHistory readHistory = RoomDBUtil.getHistoryData(context, request.getUid(), ReadHistory.class);
        if (readHistory == null) {
            // A new record starts with this request's points; one award is at most 2, so no cap
            // check is needed here.
            RoomDBUtil.insertHistoryData(context, request.getUid(), initHistory(request));
            return true;
        } else {
            readHistory = checkPointDate(readHistory);
            // The cap is checked before adding, and the stored total is held at the cap. Share-read
            // gets past the cap, but getPoint gives it 0.
            if (isPointsOver(readHistory) && !isShareReadMode(request)) {
                return false;
            } else {
                return updateHistory(readHistory, request);
            }
        }
    }

    public List<ReadInfoRequest> getSendBoxData(String uid) {
        ReadHistory readHistory = RoomDBUtil.getHistoryData(context, uid, ReadHistory.class);
        return readHistory != null ? readHistory.getSendBox() : new ArrayList<>();
    }

    public void clearSendBox(String uid) {
        ReadHistory readHistory = RoomDBUtil.getHistoryData(context, uid, ReadHistory.class);
        if (readHistory != null) {
            // Clears the stored list and writes the record back; does nothing when the user has no
            // record.
            readHistory.getSendBox().clear();
            RoomDBUtil.updateHistoryData(context, uid, readHistory);
        }
    }

    public boolean isPointMax(ReadInfoRequest request) {
        ReadHistory readHistory = RoomDBUtil.getHistoryData(context, request.getUid(), ReadHistory.class);
        if (readHistory != null) {
            // True only when the total is at the cap and the record is from today; a capped record
            // from an earlier day reads as not full.
            return readHistory.getPoint() >= _MAX_POINT & readHistory.getCreateTime() == TODAY;
        } else {
            return false;
        }
    }

    private void getLocalLog(String uid) {
        ReadHistory readHistory = RoomDBUtil.getHistoryData(context, uid, ReadHistory.class);
        if (readHistory != null) {
            for (String url : readHistory.getLocal().keySet()) {
                for (String key : readHistory.getLocal().get(url).keySet()) {//key 屬於 1 2 3 中哪一項 用來篩選不重複算點數
                    ReadInfoRequest localInfoRequest = readHistory.getLocal().get(url).get(key);
                }
            }
        }
    }

    private ReadHistory checkPointDate(ReadHistory readHistory) {//檢查是否超過一天 超過後重算
        // On a new day, the total, the date and the per-URL map are reset, but the send box keeps
        // its queued requests.
        if (TODAY > readHistory.getCreateTime()) {
            readHistory.setCreateTime(TODAY);
            readHistory.setPoint(0);
            readHistory.getLocal().clear();
        }
        return readHistory;
    }

    private boolean isPointsOver(ReadHistory readHistory) {
        return readHistory.getPoint() >= _MAX_POINT;
    }

    private boolean isShareReadMode(ReadInfoRequest linkRequest) {
        return linkRequest.getAction().equals(_SHARE_READ);
    }

    private boolean updateHistory(ReadHistory readHistory, ReadInfoRequest linkRequest) {//修改 Read History
        // A URL seen for the first time, or a new action on a known URL, is recorded and awarded
        // straight away.
        if (readHistory.getLocal().get(getCleanUrl(linkRequest.getUrl())) == null
                || Objects.requireNonNull(readHistory.getLocal().get(getCleanUrl(linkRequest.getUrl()))).get(linkRequest.getAction()) == null) {//沒有資料 or 連結資料變更
            Map<String, ReadInfoRequest> userData = readHistory.getLocal().get(getCleanUrl(linkRequest.getUrl()));
            if (userData == null)
                userData = new HashMap<>();
            userData.put(linkRequest.getAction(), linkRequest);
            readHistory.getLocal().put(getCleanUrl(linkRequest.getUrl()), userData);
        } else {
            ReadInfoRequest localInfoRequest = Objects.requireNonNull(readHistory.getLocal().get(getCleanUrl(linkRequest.getUrl()))).get(linkRequest.getAction());
            if (localInfoRequest != null) {
                // Example: stored at T, TODAY = T gives T >= T + 86400 false, so the entry is
                // still fresh and the repeat is refused unless it is share-read.
                if (!isShelfLife(localInfoRequest) || linkRequest.getAction().equals(_SHARE_READ)) {//一天重複只能加一次點數
                    Objects.requireNonNull(readHistory.getLocal().get(getCleanUrl(linkRequest.getUrl()))).put(linkRequest.getAction(), linkRequest);
                } else return false;
            }
        }
        // Every accepted request is queued, including share-read ones worth 0 points.
        readHistory.getSendBox().add(linkRequest);
        // Example: a total of 29 plus a share worth 2 gives min(30, 31) = 30.
        readHistory.setPoint(Math.min(_MAX_POINT, readHistory.getPoint() + getPoint(linkRequest.getAction())));
        return RoomDBUtil.updateHistoryData(context, linkRequest.getUid(), readHistory);
    }

    private String getCleanUrl(String url) {
        // Drops everything after the first '?', so "a/b?x=1" and "a/b?y=2" share the key "a/b".
        String[] split = url.split("\\?");
        return split[0];
    }

    private boolean isShelfLife(ReadInfoRequest localInfoRequest) {
        switch (localInfoRequest.getAction()) {
            case _READ:
            case _SHARE_READ:
            case _SHARE:
                return TODAY >= localInfoRequest.getCreateTime() + DAY ? false : true;
            default:
                // Actions outside the three constants always count as fresh, so their repeats are
                // refused unless they are share-read.
                return true;
        }
    }

    private Map<String, Map<String, ReadInfoRequest>> putLocalKey(ReadInfoRequest linkRequest) {
        Map<String, ReadInfoRequest> key = new HashMap<>();
        key.put(linkRequest.getAction(), linkRequest);
        Map<String, Map<String, ReadInfoRequest>> map = new HashMap<>();
        map.put(getCleanUrl(linkRequest.getUrl()), key);
        return map;
    }

    private ReadHistory initHistory(ReadInfoRequest linkRequest) {
        // The send box starts holding just this first request.
        List list = new ArrayList<>(Collections.singleton(linkRequest));
        return new ReadHistory(TODAY, putLocalKey(linkRequest), list, getPoint(linkRequest.getAction()));
    }

    private int getPoint(String action) {
        switch (action) {
            case _READ:
                return 1;
            case _SHARE:
                return 2;
            default:
                return 0;
        }
    }

}
