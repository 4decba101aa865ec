package com.mivotor.lkjy.entities;

import java.util.List;

/**
 * One page of series and the number of series that match in all.
 */
public class SeriesList {
    public List<Series> seriesList;
    public int count;

    public List<Series> getSeriesList() {
        return seriesList;
    }

    public int getCount() {
        return count;
    }
}
