/*
 * Carries one user's profile and membership fields as public fields with getter and setter pairs,
 * adding no logic beyond storage to what it inherits from Resp.
 */
package com.mivotor.lkjy.entities;

import java.util.List;

public class User extends Resp {

    /**
     * Boxed Long, so it is null when unset; unboxing it into a long would throw
     * NullPointerException.
     */
    public Long id;

    public String username;
    public String nickname;
    public String avatar;
    public String mobile;

    /**
     * Both membership times are kept as raw strings; nothing here parses or compares them.
     */
    public String vipActivationTime;

    public String vipExpirationTime;

    /**
     * Integer rather than int, so a missing state stays null instead of defaulting to 0.
     */
    public Integer vipState;

    /**
     * Stored and returned by reference with no copying, so callers share one list.
     */
    public List<Integer> binding;

    public String distributorId;

    public String getAvatar() {
        return avatar;
    }

    public List<Integer> getBinding() {
        return binding;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public Long getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
    }

    public String getVipActivationTime() {
        return vipActivationTime;
    }

    public String getVipExpirationTime() {
        return vipExpirationTime;
    }

    public Integer getVipState() {
        return vipState;
    }


    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The given list becomes this object's list; later changes the caller makes to it show here.
     */
    public void setBinding(List<Integer> binding) {
        this.binding = binding;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVipActivationTime(String vipActivationTime) {
        this.vipActivationTime = vipActivationTime;
    }

    public void setVipExpirationTime(String vipExpirationTime) {
        this.vipExpirationTime = vipExpirationTime;
    }

    public void setVipState(Integer vipState) {
        this.vipState = vipState;
    }
}
