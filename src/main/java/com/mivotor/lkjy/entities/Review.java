/*
 * A user's review of one goods. Getters expose only the author name, the text and the creation
 * time; id and goodsId are reachable only as fields.
 */
package com.mivotor.lkjy.entities;

/**
 * A user's review of a goods.
 */
public class Review {
    public long id;
    public long goodsId;
    public String username;
    public String content;
    public String createdTime;

    public String getUsername() {
        return username;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
