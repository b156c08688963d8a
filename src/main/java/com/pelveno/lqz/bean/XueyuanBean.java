/*
 * Holds a JSON reply with an int resultCode and a list of entries, each entry carrying text fields
 * (msg, type, way, title, name) and one nested object of numbered string values. Gson fills every
 * level by field name: data becomes a list of DataBean, and the dataList key inside each becomes a
 * DataListBean. The nested object's keys are numeric strings, which cannot be Java field names, so
 * each is bound through @SerializedName to an item-prefixed field and exposed through get_$ and
 * set_$ accessors named after the number.
 */
package com.pelveno.lqz.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class XueyuanBean {
    /**
     * Left at 0 by Gson when the reply has no resultCode key.
     */
    private int resultCode;
    /**
     * Null rather than empty when data is missing; each element is parsed on its own, so entries
     * may differ in which fields they carry.
     */
    private List<DataBean> data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry; any of its string fields stays null when the entry lacks that key, and keys it
     * does not declare are ignored.
     */
    public static class DataBean {
        private String msg;
        /**
         * Bound to the JSON key dataList, which has to be an object; an array there makes Gson
         * fail the whole parse rather than leave this null.
         */
        private DataListBean dataList;
        /**
         * Text as sent; no set of allowed values is checked here.
         */
        private String type;
        private String way;
        private String title;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getWay() {
            return way;
        }

        public void setWay(String way) {
            this.way = way;
        }

        public DataListBean getDataList() {
            return dataList;
        }

        public void setDataList(DataListBean dataList) {
            this.dataList = dataList;
        }

        /**
         * Fixed map of numeric keys to strings: only the 23 keys declared below are read, and any
         * other number present in the object is dropped, so supporting a new key needs a new
         * annotated field plus accessors.
         */
        public static class DataListBean {
            /**
             * Gson matches the annotation value 318 exactly as text, so a key sent as 0318 or with
             * spaces is not bound; the item prefix only makes the name a legal identifier.
             */
            @SerializedName("318")
            private String item318;
            @SerializedName("137")
            private String item137;
            /**
             * Values stay strings even when the JSON sends a number, because Gson turns a numeric
             * value into its text for String fields, for example 5 becomes "5".
             */
            @SerializedName("251")
            private String item251;
            @SerializedName("314")
            private String item314;
            @SerializedName("315")
            private String item315;
            @SerializedName("262")
            private String item262;
            @SerializedName("257")
            private String item257;
            @SerializedName("301")
            private String item301;

            /**
             * Blank lines split the keys into three groups; the grouping is only layout, since
             * Gson ignores declaration order.
             */
            @SerializedName("82")
            private String item82;
            @SerializedName("272")
            private String item272;
            @SerializedName("84")
            private String item84;
            @SerializedName("233")
            private String item233;
            @SerializedName("136")
            private String item136;
            @SerializedName("122")
            private String item122;
            @SerializedName("151")
            private String item151;
            @SerializedName("150")
            private String item150;
            @SerializedName("196")
            private String item196;
            @SerializedName("125")
            private String item125;
            @SerializedName("124")
            private String item124;

            /**
             * Key 153 and the three after it follow the same pattern: a null value means the key
             * was absent or sent as JSON null.
             */
            @SerializedName("153")
            private String item153;
            @SerializedName("123")
            private String item123;
            @SerializedName("152")
            private String item152;
            @SerializedName("154")
            private String item154;

            /**
             * Accessors are listed in ascending numeric order, unlike the fields above; get_$82
             * returns whatever Gson stored under key 82, or null when that key was absent.
             */
            public String get_$82() {
                return item82;
            }

            public void set_$82(String item82) {
                this.item82 = item82;
            }

            public String get_$84() {
                return item84;
            }

            public void set_$84(String item84) {
                this.item84 = item84;
            }

            public String get_$122() {
                return item122;
            }

            public void set_$122(String item122) {
                this.item122 = item122;
            }

            public String get_$123() {
                return item123;
            }

            public void set_$123(String item123) {
                this.item123 = item123;
            }

            public String get_$124() {
                return item124;
            }

            public void set_$124(String item124) {
                this.item124 = item124;
            }

            public String get_$125() {
                return item125;
            }

            public void set_$125(String item125) {
                this.item125 = item125;
            }

            public String get_$136() {
                return item136;
            }

            public void set_$136(String item136) {
                this.item136 = item136;
            }

            public String get_$137() {
                return item137;
            }

            public void set_$137(String item137) {
                this.item137 = item137;
            }

            public String get_$150() {
                return item150;
            }

            public void set_$150(String item150) {
                this.item150 = item150;
            }

            public String get_$151() {
                return item151;
            }

            public void set_$151(String item151) {
                this.item151 = item151;
            }

            public String get_$152() {
                return item152;
            }

            public void set_$152(String item152) {
                this.item152 = item152;
            }

            public String get_$153() {
                return item153;
            }

            public void set_$153(String item153) {
                this.item153 = item153;
            }

            public String get_$154() {
                return item154;
            }

            public void set_$154(String item154) {
                this.item154 = item154;
            }

            public String get_$196() {
                return item196;
            }

            public void set_$196(String item196) {
                this.item196 = item196;
            }

            public String get_$233() {
                return item233;
            }

            public void set_$233(String item233) {
                this.item233 = item233;
            }

            public String get_$251() {
                return item251;
            }

            public void set_$251(String item251) {
                this.item251 = item251;
            }

            public String get_$257() {
                return item257;
            }

            public void set_$257(String item257) {
                this.item257 = item257;
            }

            public String get_$262() {
                return item262;
            }

            public void set_$262(String item262) {
                this.item262 = item262;
            }

            public String get_$272() {
                return item272;
            }

            public void set_$272(String item272) {
                this.item272 = item272;
            }

            public String get_$301() {
                return item301;
            }

            public void set_$301(String item301) {
                this.item301 = item301;
            }

            public String get_$314() {
                return item314;
            }

            public void set_$314(String item314) {
                this.item314 = item314;
            }

            public String get_$315() {
                return item315;
            }

            public void set_$315(String item315) {
                this.item315 = item315;
            }

            public String get_$318() {
                return item318;
            }

            public void set_$318(String item318) {
                this.item318 = item318;
            }
        }
    }
}
