package com.mivotor.lkjy.entities;

/**
 * A review to send: who writes it, on which goods, and what.
 */
public class ReviewBody {
    public Long userId;
    public long goodsId;
    public String content;

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
