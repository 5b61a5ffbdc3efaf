package com.eltezo.businessweek.reader.data.model.other.speech;

import com.google.gson.annotations.SerializedName;

/**
 * UTM parameters of a dynamic link, stored as JSON with the query keys (utm_source, ...) and the
 * whole link as utm_url.
 */
public class Utm {

    @SerializedName("utm_source")
    private String utmSource;
    @SerializedName("utm_medium")
    private String utmMedium;
    @SerializedName("utm_campaign")
    private String utmCampaign;
    @SerializedName("utm_url")
    private String utmUrl;

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public String getUtmUrl() {
        return utmUrl;
    }

    public void setUtmUrl(String utmUrl) {
        this.utmUrl = utmUrl;
    }
}
