package com.mivotor.lkjy.entities;

import java.util.List;

/**
 * One page of a goods' reviews and the number of its reviews in all.
 */
public class ReviewList {
    public List<Review> reviews;
    public int count;

    public List<Review> getReviews() {
        return reviews;
    }

    public int getCount() {
        return count;
    }
}
