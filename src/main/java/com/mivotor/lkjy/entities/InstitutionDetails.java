package com.mivotor.lkjy.entities;

import java.util.List;

/**
 * An institution with one page of its series and the number of its series in all.
 */
public class InstitutionDetails {
    public Institution organization;
    public List<Series> series;
    public int countSeries;

    public Institution getOrganization() {
        return organization;
    }

    public List<Series> getSeries() {
        return series;
    }

    public int getCountSeries() {
        return countSeries;
    }
}
