package com.mivotor.lkjy.entities;

/**
 * A series of goods, in one category, of one institution (orgId) and city.
 */
public class Series {
    public long id;
    public String seriesName;
    public String seriesDesc;
    public String image;
    public long categoryId;
    public long cityId;
    public String orgId;

    public long getId() {
        return id;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getImage() {
        return image;
    }
}
