package com.mivotor.lkjy.entities;

import java.util.List;

/**
 * A goods with one page of the other goods of its series and their number in all.
 */
public class GoodsDetail extends Goods {
    public List<Goods> othersInSeries;
    public int countOthersInSeries;

    public List<Goods> getOthersInSeries() {
        return othersInSeries;
    }

    public int getCountOthersInSeries() {
        return countOthersInSeries;
    }
}
