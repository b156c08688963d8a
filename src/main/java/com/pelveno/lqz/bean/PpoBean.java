/*
 * Holds a JSON reply with an int resultCode and a list of records, where each record maps a
 * handful of fixed, very long object keys to string values. Gson fills the fields by name, and the
 * getters and setters only expose them.
 */
package com.pelveno.lqz.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PpoBean {
    /**
     * Left at 0 by Gson when the reply omits resultCode.
     */
    private int resultCode;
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

    public static class DataBean {
        /**
         * Each key is one long hyphen-joined text matched whole, so a field is filled only when
         * the reply holds that exact key, down to the trailing time text; any other key is skipped
         * and the field stays null.
         */
        @SerializedName("陈甲-女-17级中技中专3班-信息工程学院-住校-110000200001010001-2017000000000001-周甲-2017-09-01 00:00:00.0")
        private String item1;
        @SerializedName("陈乙-男-17级中技中专3班-信息工程学院-不住校-110000200001010002-2017000000000002-周甲-2017-09-01 00:00:00.0")
        private String item2;
        @SerializedName("陈丙-女-信息19高技大专24A班-信息工程学院-不住校-110000200001010003-2019000000000003-周乙-2017-09-01 00:00:00.0")
        private String item3;
        @SerializedName("陈甲-女-信息19高技大专3班-信息工程学院-不住校-110000200001010001-2019000000000001-周甲-2017-09-01 00:00:00.0")
        private String item4;
        @SerializedName("陈乙-男-信息19高技大专3班-信息工程学院-不住校-110000200001010002-2019000000000002-周甲-2017-09-01 00:00:00.0")
        private String item5;

        public String getItem2() {
            return item2;
        }

        public void setItem2(String item2) {
            this.item2 = item2;
        }

        public String getItem1() {
            return item1;
        }

        public void setItem1(String item1) {
            this.item1 = item1;
        }

        public String getItem4() {
            return item4;
        }

        public void setItem4(String item4) {
            this.item4 = item4;
        }

        public String getItem5() {
            return item5;
        }

        public void setItem5(String item5) {
            this.item5 = item5;
        }

        public String getItem3() {
            return item3;
        }

        public void setItem3(String item3) {
            this.item3 = item3;
        }
    }
}
