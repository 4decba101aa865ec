/*
 * Holds one page of coupon history as parsed data: a list of records plus a total count. Each
 * record carries a creation time string, an integer hvalue and a remark. There are only getters
 * and setters with no checks, so records may be null.
 */
package com.mivotor.lkjy.entities;

import java.util.List;

public class CouponHistory {
    public List<CouponRecord> records;
    public int totalCount;

    public List<CouponRecord> getRecords() {
        return records;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setRecords(List<CouponRecord> records) {
        this.records = records;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Represents one history entry; its fields are public and can also be set through the setters.
     */
    public static class CouponRecord {
        public String createdTime;
        public int hvalue;
        public String remark;

        public String getCreatedTime() {
            return createdTime;
        }

        public int getHvalue() {
            return hvalue;
        }

        public String getRemark() {
            return remark;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setHvalue(int hvalue) {
            this.hvalue = hvalue;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
