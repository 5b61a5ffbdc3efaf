/*
 * Carries a URL, an action code, an index and a check-in flag, and can cross Android component
 * boundaries as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order (url, action, index, then the flag), or values are read into the wrong fields.
 * The flag is written and read only on API 29 and later, where Parcel.writeBoolean exists. On
 * older devices it stays false after a round trip.
 */
package com.eltezo.businessweek.reader.data.model.other;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.eltezo.businessweek.reader.newarch.utils.FirebaseUtil;
import com.eltezo.businessweek.reader.utils.CommonUtil;

public class IndexResponse implements Parcelable {
    private String url;
    private int action;
    private int index;
    /**
     * Defaults to false, which the three-argument constructor relies on.
     */
    private boolean isCheckin = false;

    protected IndexResponse(Parcel in) {
        url = in.readString();
        action = in.readInt();
        index = in.readInt();

        // This version check must match the one in writeToParcel; if only one side checked, the
        // read position would drift.
        if (Build.VERSION.SDK_INT >= 29) {
            isCheckin = in.readBoolean();
        }
    }


    /**
     * Parcelable requires this field so the framework can rebuild instances through the Parcel
     * constructor.
     */
    public static final Creator<IndexResponse> CREATOR = new Creator<IndexResponse>() {
        @Override
        public IndexResponse createFromParcel(Parcel in) {
            return new IndexResponse(in);
        }

        @Override
        public IndexResponse[] newArray(int size) {
            return new IndexResponse[size];
        }
    };

    public IndexResponse(String url, int action, int index) {
        this.url = url;
        this.action = action;
        this.index = index;
    }

    public IndexResponse(String url, int action, int index, boolean isCheckin) {
        this.url = url;
        this.action = action;
        this.index = index;
        this.isCheckin = isCheckin;
    }

    public String getUrl() {
        return CommonUtil.checkValue(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean getIsCheckin() {
        return isCheckin;
    }

    public void setIsCheckin(boolean isCheckin) {
        this.isCheckin = isCheckin;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A failure partway through leaves a partly written parcel. The exception text is passed
        // to FirebaseUtil.sendTabBar and is not rethrown.
        try {
            dest.writeString(url);
            dest.writeInt(action);
            dest.writeInt(index);

            if (Build.VERSION.SDK_INT >= 29) {
                dest.writeBoolean(isCheckin);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseUtil.sendTabBar(e.toString());
        }
    }
}
