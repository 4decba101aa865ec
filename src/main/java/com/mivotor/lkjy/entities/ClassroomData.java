package com.mivotor.lkjy.entities;

import java.util.List;

/**
 * The classroom of a city: its rows. type 0 banner, 1 icons, 2 category, 3 institution.
 */
public class ClassroomData extends Resp<List<ClassroomData.ClassroomItem>> {

    public static class ClassroomItem {
        public long id;
        public int type;
        public String name;
        /** How many entries the row has in all; data may hold fewer. */
        public int count;
        public List<ClassroomContent> data;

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

        public List<ClassroomContent> getData() {
            return data;
        }
    }
}
