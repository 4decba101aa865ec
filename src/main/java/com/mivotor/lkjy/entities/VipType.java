/*
 * Describes one purchasable option by day count, extra days, two prices and a tag, all held in
 * boxed or reference types with plain accessors.
 */
package com.mivotor.lkjy.entities;

public class VipType {
    public Long id;
    /**
     * Every field is boxed, so any of them can be null; arithmetic on an unset value would throw
     * when unboxed.
     */
    public Integer days;
    public Integer daysGift;
    public Float price;
    public Float priceIos;
    public String tag;

    public Integer getDays() {
        return days;
    }

    public Integer getDaysGift() {
        return daysGift;
    }

    public Long getId() {
        return id;
    }

    public Float getPrice() {
        return price;
    }

    public Float getPriceIos() {
        return priceIos;
    }

    public String getTag() {
        return tag;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public void setDaysGift(Integer daysGift) {
        this.daysGift = daysGift;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public void setPriceIos(Float priceIos) {
        this.priceIos = priceIos;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
