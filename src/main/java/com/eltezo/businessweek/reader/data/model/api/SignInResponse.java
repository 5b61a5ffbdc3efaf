/*
 * Sign-in reply with mobile, email and token that can travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the three strings in the same
 * order, Mobile then Email then Token, or the values land in the wrong fields.
 */
package com.eltezo.businessweek.reader.data.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.eltezo.businessweek.reader.newarch.utils.FirebaseUtil;

public class SignInResponse implements Parcelable {

    private String Mobile;
    private String Email;
    private String Token;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any exception thrown while writing is printed and reported through
        // FirebaseUtil.sendTabBar instead of being passed to the caller.
        try {
            dest.writeString(this.Mobile);
            dest.writeString(this.Email);
            dest.writeString(this.Token);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseUtil.sendTabBar(e.toString());
        }

    }

    public SignInResponse() {
    }

    /**
     * Reads in the same order writeToParcel wrote.
     */
    protected SignInResponse(Parcel in) {
        this.Mobile = in.readString();
        this.Email = in.readString();
        this.Token = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SignInResponse> CREATOR = new Parcelable.Creator<SignInResponse>() {
        @Override
        public SignInResponse createFromParcel(Parcel source) {
            return new SignInResponse(source);
        }

        @Override
        public SignInResponse[] newArray(int size) {
            return new SignInResponse[size];
        }
    };
}
