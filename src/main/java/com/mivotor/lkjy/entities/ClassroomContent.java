package com.mivotor.lkjy.entities;

/**
 * One entry of a classroom row. In a banner resType tells what id names: 1 a series, 2 a goods.
 */
public class ClassroomContent {
    public long id;
    public String name;
    public String image;
    public String desc;
    public int resType;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDesc() {
        return desc;
    }

    public int getResType() {
        return resType;
    }
}
