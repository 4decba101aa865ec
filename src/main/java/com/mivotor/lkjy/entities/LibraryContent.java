package com.mivotor.lkjy.entities;

/**
 * One entry of a library row: a series, a category or a book, by its row's type.
 */
public class LibraryContent {
    public long id;
    public String name;
    public String image;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
