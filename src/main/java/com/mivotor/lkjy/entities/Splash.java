/*
 * Holds a list of image entries, each entry a plain set of public fields with matching getters and
 * setters and no other logic. Fields and accessors read and write the same storage, so direct
 * field access and bean-style access are interchangeable. The outer class extends Resp and adds
 * only the list.
 */
package com.mivotor.lkjy.entities;

import java.util.List;

public class Splash extends Resp {
    /**
     * Returned as-is by getImages, with no setter; null until something assigns the field.
     */
    public List<SplashImage> imgsInfo;

    /**
     * Returns the live list rather than a copy, so changes made through it show in this object.
     */
    public List<SplashImage> getImages() {
        return imgsInfo;
    }

    /**
     * Each value is stored exactly as given: the times are plain strings with no parsing or
     * ordering check, so timeFrom may follow timeTo, and no field is validated.
     */
    public static class SplashImage {
        public int id;
        public String activeName;
        public String activeShow;
        public String timeFrom;
        public String timeTo;
        public String type;
        public String imgPad;
        public String imgMobile;
        /**
         * Primitive int, so it reads 0 when never set, unlike the String fields, which read null.
         */
        public int isPass;
        public String activityDesUrl;
        public String shareActiveTitle;
        public String shareActiveIntro;

        public String getActiveName() {
            return activeName;
        }

        public String getActiveShow() {
            return activeShow;
        }

        public String getActivityDesUrl() {
            return activityDesUrl;
        }

        public int getId() {
            return id;
        }

        public String getImgMobile() {
            return imgMobile;
        }

        public String getImgPad() {
            return imgPad;
        }

        public int getIsPass() {
            return isPass;
        }

        public String getShareActiveIntro() {
            return shareActiveIntro;
        }

        public String getShareActiveTitle() {
            return shareActiveTitle;
        }

        public String getTimeFrom() {
            return timeFrom;
        }

        public String getTimeTo() {
            return timeTo;
        }

        public String getType() {
            return type;
        }

        public void setActiveName(String activeName) {
            this.activeName = activeName;
        }

        public void setActiveShow(String activeShow) {
            this.activeShow = activeShow;
        }

        public void setActivityDesUrl(String activityDesUrl) {
            this.activityDesUrl = activityDesUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgMobile(String imgMobile) {
            this.imgMobile = imgMobile;
        }

        public void setImgPad(String imgPad) {
            this.imgPad = imgPad;
        }

        public void setIsPass(int isPass) {
            this.isPass = isPass;
        }

        public void setShareActiveIntro(String shareActiveIntro) {
            this.shareActiveIntro = shareActiveIntro;
        }

        public void setShareActiveTitle(String shareActiveTitle) {
            this.shareActiveTitle = shareActiveTitle;
        }

        public void setTimeFrom(String timeFrom) {
            this.timeFrom = timeFrom;
        }

        public void setTimeTo(String timeTo) {
            this.timeTo = timeTo;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
