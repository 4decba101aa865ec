/*
 * Carries one page of a user's collected goods plus the count across all pages. Each item holds
 * the goods' id, name, description, image, type, star score and publisher, exposed only through
 * getters.
 */
package com.mivotor.lkjy.entities;

import java.util.List;

/**
 * One page of a user's collected goods and their number in all.
 */
public class CollectionRecords {
    public List<CollectionInfo> records;
    /**
     * Counts every collected record, not just this page. CollectionDataSource passes it to
     * nextPosition as the total when it sizes the list.
     */
    public int totalCount;

    public List<CollectionInfo> getRecords() {
        return records;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class CollectionInfo {
        public long goodsId;
        public String goodsName;
        public String goodsDesc;
        public String image;
        /** 1 a lesson, 2 a book. */
        public int catType;
        /** 0 to 10. */
        public int star;
        public String publisher;

        public long getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public String getImage() {
            return image;
        }

        public int getCatType() {
            return catType;
        }

        public int getStar() {
            return star;
        }

        public String getPublisher() {
            return publisher;
        }
    }
}
