/*
 * The three lists a keyword search returns: goods, series and institutions. Each getter returns
 * its list as stored, with no default substituted.
 */
package com.mivotor.lkjy.entities;

import java.util.List;

/**
 * What a keyword found: goods, series and institutions.
 */
public class SearchResult {
    public List<Goods> goodsList;
    public List<Series> seriesList;
    public List<Institution> orgList;

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public List<Series> getSeriesList() {
        return seriesList;
    }

    public List<Institution> getOrgList() {
        return orgList;
    }
}
