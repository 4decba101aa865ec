package com.mivotor.lkjy.entities;

/**
 * A city of the classroom. The default city (全国) has no id.
 */
public class City {
    public Long id;
    public String cityName;

    public Long getId() {
        return id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
