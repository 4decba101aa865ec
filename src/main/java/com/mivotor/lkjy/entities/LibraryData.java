package com.mivotor.lkjy.entities;

import java.util.List;

/**
 * The library: its rows. type 1 series, 2 categories, 3 recommended books, 4 audio series.
 */
public class LibraryData extends Resp<List<LibraryData.LibraryItem>> {

    public static class LibraryItem {
        public long id;
        public int type;
        public String name;
        /** How many entries the row has in all; data may hold fewer. */
        public int count;
        public List<LibraryContent> data;

        public long getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public List<LibraryContent> getData() {
            return data;
        }
    }
}
