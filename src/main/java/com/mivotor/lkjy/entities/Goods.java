/*
 * A goods record in the shape the backend sends, with public fields plus getters and setters.
 * GoodsDetail extends it. BookActivity and SeriesActivity read its name, image, publisher,
 * description and star.
 */
package com.mivotor.lkjy.entities;

/**
 * A goods: a lesson (catType 1) or a book (catType 2). Audio goods carry an HLS playlist in
 * audioSrc and their length in seconds in duration.
 */
public class Goods {
    public long goodsId;
    public String goodsName;
    public String goodsDesc;
    public String image;
    public int catType;
    /**
     * catId and seriesId have no accessors, so only code that reads the fields directly sees them.
     */
    public long catId;
    public long seriesId;
    /**
     * Boxed Float, so the price can be null, unlike the primitive fields that default to zero.
     */
    public Float price;
    /**
     * BookActivity treats this as a score out of 10 and halves it, with integer division, for a
     * five-star bar.
     */
    public int star;
    public String publisher;
    public String audioSrc;
    public int duration;

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getImage() {
        return image;
    }

    public Float getPrice() {
        return price;
    }

    public int getStar() {
        return star;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getAudioSrc() {
        return audioSrc;
    }

    public int getDuration() {
        return duration;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }
}
