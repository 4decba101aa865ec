package com.mivotor.lkjy.entities;

/**
 * An institution (organization) that offers series. Its id is a string.
 */
public class Institution {
    public String id;
    public String orgName;
    public String orgDesc;
    public String logo;
    public long cityId;

    public String getId() {
        return id;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgDesc() {
        return orgDesc;
    }

    public String getLogo() {
        return logo;
    }
}
