/*
 * Groups membership details, the list of purchasable VipType options and the user they belong to
 * into one object of public fields with plain getters and setters.
 */
package com.mivotor.lkjy.entities;

import java.util.List;

public class VipInfo {


    public String service;
    public String agreement;
    public String corporation;
    /**
     * Kept by reference: setVipTypes stores the caller's list and getVipTypes returns that same
     * list.
     */
    public List<VipType> vipTypes;
    /**
     * Times are raw strings; nothing here parses them or checks that activation precedes
     * expiration.
     */
    public String activationTime;
    public String expirationTime;
    /**
     * Primitive long, so an unset id reads 0, while vipState, an Integer, reads null when unset.
     */
    public long userId;
    public Integer vipState;

    public String getActivationTime() {
        return activationTime;
    }

    public String getAgreement() {
        return agreement;
    }

    public String getCorporation() {
        return corporation;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public String getService() {
        return service;
    }

    public long getUserId() {
        return userId;
    }

    public Integer getVipState() {
        return vipState;
    }

    public List<VipType> getVipTypes() {
        return vipTypes;
    }

    public void setActivationTime(String activationTime) {
        this.activationTime = activationTime;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVipState(Integer vipState) {
        this.vipState = vipState;
    }

    public void setVipTypes(List<VipType> vipTypes) {
        this.vipTypes = vipTypes;
    }
}
