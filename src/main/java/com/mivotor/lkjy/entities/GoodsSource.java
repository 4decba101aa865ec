package com.mivotor.lkjy.entities;

/**
 * A material of a goods (a document, an audio or a video) that opens from its url.
 */
public class GoodsSource {
    public long id;
    public String name;
    public String type;
    public String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
