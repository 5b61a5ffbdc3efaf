package com.eltezo.businessweek.reader.data.model.other;

/**
 * One campaign id, kept in the stored campaign list as {"aid":...}.
 */
public class Campaign {

    private String aid;

    public Campaign(String aid) {
        this.aid = aid;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }
}
