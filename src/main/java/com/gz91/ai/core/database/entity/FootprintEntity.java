/*
 * Immutable value holder for one footprints row, set once through its constructor. It defines no
 * equals or hashCode, so two instances with the same values are still different objects in
 * collections.
 */
package com.gz91.ai.core.database.entity;

/**
 * A viewed goods item, table footprints (the schema keeps it; the chat app writes none): goodsId
 * (key), name, subtitle, main picture, price (cents), sold count, viewTime (ms).
 */
public final class FootprintEntity {
    public final long goodsId;
    public final String goodsName;
    public final String goodsSubTitle;
    public final String goodsMainPic;
    public final long goodsPrice;
    public final long goodsSold;
    public final long viewTime;

    public FootprintEntity(long goodsId, String goodsName, String goodsSubTitle, String goodsMainPic, long goodsPrice,
                           long goodsSold, long viewTime) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsSubTitle = goodsSubTitle;
        this.goodsMainPic = goodsMainPic;
        this.goodsPrice = goodsPrice;
        this.goodsSold = goodsSold;
        this.viewTime = viewTime;
    }

    @Override
    public String toString() {
        // Shows only the key, the name and the view time; the subtitle, picture, price and sold
        // count are left out.
        return "FootprintEntity(goodsId=" + goodsId + ", goodsName=" + goodsName + ", viewTime=" + viewTime + ")";
    }
}
