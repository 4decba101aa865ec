package com.mivotor.lkjy.entities;

import java.util.List;

/**
 * One page of a user's paid orders and their number in all.
 */
public class PurchaseHistory {
    public List<PurchaseRecord> records;
    public int count;

    public List<PurchaseRecord> getRecords() {
        return records;
    }

    public int getCount() {
        return count;
    }

    public static class PurchaseRecord {
        public long orderId;
        /** What was bought, as shown: e.g. VIP or a lesson. */
        public String type;
        public String name;
        public String time;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }
    }
}
