/*
 * Serves one episode in three roles: as a Room row, as the AMedia the player works with, and as a
 * Parcelable. Every instance, whether a row or one rebuilt by CREATOR, comes through the single
 * constructor. It stores the columns and copies part of them into the AMedia fields. The boolean
 * getters turn the integer flags into yes or no through isYes, and isNeedRedeem combines the two
 * pay flags. writeToParcel and CREATOR share one field order, and status is the only column with a
 * setter.
 */
package com.eltezo.businessweek.reader.newarch.data.model.db;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.eltezo.businessweek.reader.R;

import lib.chris.mediaplayer.model.AMedia;

/**
 * One podcast episode. The constructor takes the columns in table order and also fills the AMedia
 * fields the player reads, so the player bar can reopen this episode's page.
 * Coin flags from the server are 1 for yes; anything else, null included, counts as no.
 */
@Entity
public class PodcastItem extends AMedia {
    @PrimaryKey
    private int id;
    private String categoryId;
    private String name;
    private String image;
    private String path;
    /**
     * Boxed so a row without a duration keeps null; it is handed to setMediaLength unchanged.
     */
    private Integer duration;
    /**
     * The "playing" / "last played" label shown on the row, or empty.
     */
    private String status;
    private String price;
    private String state;
    private Integer index;
    private Integer audioId;
    private String albumUrl;
    private String albumTitle;
    /**
     * The four coin flags and isLogin are read only through isYes, never compared directly.
     */
    private Integer isWhiteDiamonPay;
    private Integer isGoldDiamonPay;
    private String whiteDiamond;
    private String goldDiamond;
    private Integer isCanPayWhiteDiamon;
    private Integer isCanPayGoldDiamon;
    private Integer isLogin;
    private String traceEvent;

    public PodcastItem(int id, String categoryId, String name, String image, String path, Integer duration,
                       String status, String price, String state, Integer index, Integer audioId,
                       String albumUrl, String albumTitle, Integer isWhiteDiamonPay, Integer isGoldDiamonPay,
                       String whiteDiamond, String goldDiamond, Integer isCanPayWhiteDiamon,
                       Integer isCanPayGoldDiamon, Integer isLogin, String traceEvent) {
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
        this.image = image;
        this.path = path;
        this.duration = duration;
        this.status = status;
        this.price = price;
        this.state = state;
        this.index = index;
        this.audioId = audioId;
        this.albumUrl = albumUrl;
        this.albumTitle = albumTitle;
        this.isWhiteDiamonPay = isWhiteDiamonPay;
        this.isGoldDiamonPay = isGoldDiamonPay;
        this.whiteDiamond = whiteDiamond;
        this.goldDiamond = goldDiamond;
        this.isCanPayWhiteDiamon = isCanPayWhiteDiamon;
        this.isCanPayGoldDiamon = isCanPayGoldDiamon;
        this.isLogin = isLogin;
        this.traceEvent = traceEvent;

        // Runs after every column is assigned because isNeedRedeem reads the pay flags; called
        // earlier, it would see null flags and always give false. The player reads these AMedia
        // copies, not the columns.
        setMediaId(id);
        setMediaTitle(name);
        setMediaArt(image);
        setMediaSource(path);
        setMediaLength(duration);
        setMediaAlbumTitle(albumTitle);
        setMediaAlbumUrl(albumUrl);
        setMediaIndex(index);
        setMediaCategory(categoryId);
        setMediaNeedPay(isNeedRedeem());
        setEventName(traceEvent);
    }

    /**
     * flag == 1 unboxes the Integer, so any Integer holding 1 matches. Example: null gives false,
     * 0 gives false, 1 gives true, 2 gives false.
     */
    private static boolean isYes(Integer flag) {
        return flag != null && flag == 1;
    }

    /**
     * True when the white coin is offered as a way to pay, whether or not the user can afford it.
     */
    public boolean isAllowWhitePay() {
        return isYes(isWhiteDiamonPay);
    }

    public boolean isAllowGoldPay() {
        return isYes(isGoldDiamonPay);
    }

    /**
     * Locked until redeemed with either coin; a redeemed episode comes back with both pay flags off.
     */
    public boolean isNeedRedeem() {
        // Example: white flag 1 with gold flag null gives true; both null or both 0 gives false.
        return isAllowWhitePay() || isAllowGoldPay();
    }

    /**
     * Says whether the user can cover the white price, not whether white pay is offered; that is
     * isAllowWhitePay's answer.
     */
    public boolean isWhiteCoinEnough() {
        return isYes(isCanPayWhiteDiamon);
    }

    public boolean isGoldCoinEnough() {
        return isYes(isCanPayGoldDiamon);
    }

    public boolean isUserLogin() {
        return isYes(isLogin);
    }

    /**
     * The server marks an episode offered for a free listen with state "trial".
     */
    public boolean isTrial() {
        // Called on the literal, so a null state gives false; the match is exact, so "Trial" also
        // gives false.
        return "trial".equals(state);
    }

    /**
     * Highlighted while the row carries a playing or last-played label.
     */
    public int getHeadSetIconResId() {
        // TextUtils.isEmpty treats null and "" alike, so both give the plain icon; any other
        // status, even a blank one, gives the playing icon.
        return TextUtils.isEmpty(status) ? R.drawable.ic_podcast_headset : R.drawable.ic_podcast_headset_playing;
    }

    public int getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPath() {
        return path;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        // Only the column changes: status is not copied into any AMedia field, and the icon
        // follows it on the next getHeadSetIconResId call.
        this.status = status;
    }

    public String getPrice() {
        return price;
    }

    public String getState() {
        return state;
    }

    public Integer getIndex() {
        return index;
    }

    public Integer getAudioId() {
        return audioId;
    }

    public String getAlbumUrl() {
        return albumUrl;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public Integer getIsWhiteDiamonPay() {
        return isWhiteDiamonPay;
    }

    public Integer getIsGoldDiamonPay() {
        return isGoldDiamonPay;
    }

    public String getWhiteDiamond() {
        return whiteDiamond;
    }

    public String getGoldDiamond() {
        return goldDiamond;
    }

    public Integer getIsCanPayWhiteDiamon() {
        return isCanPayWhiteDiamon;
    }

    public Integer getIsCanPayGoldDiamon() {
        return isCanPayGoldDiamon;
    }

    public Integer getIsLogin() {
        return isLogin;
    }

    public String getTraceEvent() {
        return traceEvent;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    /**
     * The columns in constructor order, then the AMedia fields; CREATOR reads them back in the same
     * order. writeValue keeps nulls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString keeps null strings; writeValue tags each boxed value with its type, so a
        // null Integer comes back as null from readValue.
        dest.writeInt(id);
        dest.writeString(categoryId);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(path);
        dest.writeValue(duration);
        dest.writeString(status);
        dest.writeString(price);
        dest.writeString(state);
        dest.writeValue(index);
        dest.writeValue(audioId);
        dest.writeString(albumUrl);
        dest.writeString(albumTitle);
        dest.writeValue(isWhiteDiamonPay);
        dest.writeValue(isGoldDiamonPay);
        dest.writeString(whiteDiamond);
        dest.writeString(goldDiamond);
        dest.writeValue(isCanPayWhiteDiamon);
        dest.writeValue(isCanPayGoldDiamon);
        dest.writeValue(isLogin);
        dest.writeString(traceEvent);
        // The AMedia fields follow the columns, because they can differ from what the constructor
        // derives: artist, type and download path have no column at all, and a setter called after
        // construction would otherwise be lost.
        dest.writeInt(getMediaId());
        dest.writeString(getMediaTitle());
        dest.writeString(getMediaArt());
        dest.writeString(getMediaSource());
        dest.writeValue(getMediaLength());
        dest.writeString(getMediaAlbumTitle());
        dest.writeString(getMediaAlbumUrl());
        dest.writeValue(getMediaIndex());
        dest.writeString(getMediaCategory());
        dest.writeValue(getMediaNeedPay());
        dest.writeString(getMediaArtist());
        dest.writeInt(getMediaType());
        dest.writeString(getMediaDownloadPath());
        dest.writeString(getEventName());
    }

    /**
     * Must read in exactly the order writeToParcel writes; a single step out of order shifts every
     * value after it.
     */
    public static final Parcelable.Creator<PodcastItem> CREATOR = new Parcelable.Creator<PodcastItem>() {
        @Override
        public PodcastItem createFromParcel(Parcel in) {
            ClassLoader loader = PodcastItem.class.getClassLoader();
            // The constructor first copies the columns into AMedia, and the reads below then
            // overwrite those copies with the written values. Example: an artist set after
            // construction is missing after this call and comes back through setMediaArtist.
            PodcastItem item = new PodcastItem(in.readInt(), in.readString(), in.readString(), in.readString(),
                    in.readString(), (Integer) in.readValue(loader), in.readString(), in.readString(),
                    in.readString(), (Integer) in.readValue(loader), (Integer) in.readValue(loader),
                    in.readString(), in.readString(), (Integer) in.readValue(loader),
                    (Integer) in.readValue(loader), in.readString(), in.readString(),
                    (Integer) in.readValue(loader), (Integer) in.readValue(loader),
                    (Integer) in.readValue(loader), in.readString());
            item.setMediaId(in.readInt());
            item.setMediaTitle(in.readString());
            item.setMediaArt(in.readString());
            item.setMediaSource(in.readString());
            item.setMediaLength((Integer) in.readValue(loader));
            item.setMediaAlbumTitle(in.readString());
            item.setMediaAlbumUrl(in.readString());
            item.setMediaIndex((Integer) in.readValue(loader));
            item.setMediaCategory(in.readString());
            // The value was written with writeValue, so it comes back as a Boolean object, or as
            // null if it was null when written.
            item.setMediaNeedPay((Boolean) in.readValue(loader));
            item.setMediaArtist(in.readString());
            item.setMediaType(in.readInt());
            item.setMediaDownloadPath(in.readString());
            item.setEventName(in.readString());
            return item;
        }

        @Override
        public PodcastItem[] newArray(int size) {
            // Entries start null and are filled by the caller.
            return new PodcastItem[size];
        }
    };
}
