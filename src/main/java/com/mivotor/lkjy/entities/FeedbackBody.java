package com.mivotor.lkjy.entities;

/**
 * Feedback to send: the user, a contact and the content.
 */
public class FeedbackBody {
    public Long userId;
    public String contact;
    public String content;

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
