package com.mivotor.lkjy.entities;

import java.util.List;

/**
 * One page of goods and the number of goods that match in all.
 */
public class GoodsList {
    public List<Goods> goodsList;
    public int count;

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public int getCount() {
        return count;
    }
}
