/*
 * Holds a JSON response in plain objects built for Gson. There is a top-level record with a string
 * flag, an int result code and one nested data object. That data object carries plain strings, one
 * object of numbered form values, a list of check entries, and a list of sub-forms that each hold
 * their own numbered option values. Gson fills the fields directly by reflection, matching each
 * JSON key to a field name or to an @SerializedName value. Every accessor reads or writes one
 * field with no validation, copying or defaulting, and no call order matters, so any absent key
 * leaves null, or 0 for the int.
 */
package com.pelveno.lqz.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root object that a whole response is parsed into. Gson creates it through the implicit
 * no-argument constructor, so every field starts at its Java default and only keys present in the
 * JSON overwrite it.
 */
public class DaibanclickBean {

    /**
     * Typed as String, so Gson takes a JSON string as is and turns a JSON number or boolean into
     * its text. A JSON object or array under this key makes the whole parse fail. The key must
     * match the field name exactly, case included.
     */
    private String isbohui;
    /**
     * Null when the "data" key is absent or JSON null, so any chained getData() call needs a null
     * check first.
     */
    private DataBean data;

    public String getIsbohui() {
        return isbohui;
    }

    /**
     * Gson does not call setters while parsing; it writes the field itself. Any logic added to a
     * setter here would therefore not run for parsed responses, only for code that builds the
     * object by hand.
     */
    public void setIsbohui(String isbohui) {
        this.isbohui = isbohui;
    }

    /**
     * Returns the stored nested object itself, not a copy, so changes made through it show up in
     * this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Null is accepted. With Gson's default settings a null field is left out when serializing, so
     * the "data" key would then disappear from the output.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A primitive int, so an absent key leaves 0 rather than null, and a reader cannot tell a
     * missing code from an explicit 0. Gson rejects a number outside int range or with a
     * fractional part, for example 1.5, and the whole parse fails instead of truncating. Declaring
     * the field after the methods above is legal Java and does not change parsing.
     */
    private int resultCode;

    public int getResultCode() {
        return resultCode;
    }

    /**
     * Any int is stored, negatives included; no range is enforced.
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Declared static so Gson can instantiate it on its own, without an enclosing DaibanclickBean
     * instance; a non-static inner class could not be created that way. It receives the object
     * under the "data" key.
     */
    public static class DataBean {

        /**
         * Each plain string field here maps to a JSON key spelled exactly like the field. Gson
         * drops unknown keys without error, so renaming a field silently leaves it null instead of
         * failing.
         */
        private String bohmsg;
        private String backactive;
        private String zhuanfaactive;
        private String fenyueactive;
        private String fingeractive;
        /**
         * Capitalization differs between fields, for example actsId versus taskid, and mirrors the
         * JSON keys. Gson's matching is case-sensitive, so a key spelled "taskId" would leave
         * taskid null.
         */
        private String actsId;
        private String taskid;
        private String flowname;
        private String flowkey;
        /**
         * The underscore is part of the JSON key, because Gson's default naming policy uses the
         * field name unchanged.
         */
        private String applicant_name;
        private String deptname;
        private String optime;
        /**
         * Typed as one object, not a List. A JSON array under this key makes Gson throw, while an
         * object whose numeric keys are not declared in InclassListBean is still accepted and
         * those keys are dropped.
         */
        private InclassListBean inclassList;
        /**
         * The leading underscores are kept in the JSON keys "_formId", "_tid" and "_start". Gson
         * does not use the get_/set_ accessors, so their spelling has no effect on parsing.
         */
        private String _formId;
        private String _tid;
        private String _start;
        /**
         * Gson reads the element type from the generic declaration and builds a list of
         * FlowCheckListBean. An absent key or JSON null gives null, while [] gives an empty list,
         * so callers must handle both before iterating.
         */
        private List<FlowCheckListBean> flowCheckList;
        /**
         * Follows the same null-versus-empty rule as flowCheckList. Each element's nested dataList
         * is parsed separately from the others.
         */
        private List<BiformBean> biform;

        public String getBohmsg() {
            return bohmsg;
        }

        public void setBohmsg(String bohmsg) {
            this.bohmsg = bohmsg;
        }

        public String getBackactive() {
            return backactive;
        }

        public void setBackactive(String backactive) {
            this.backactive = backactive;
        }

        public String getZhuanfaactive() {
            return zhuanfaactive;
        }

        public void setZhuanfaactive(String zhuanfaactive) {
            this.zhuanfaactive = zhuanfaactive;
        }

        public String getFenyueactive() {
            return fenyueactive;
        }

        public void setFenyueactive(String fenyueactive) {
            this.fenyueactive = fenyueactive;
        }

        public String getFingeractive() {
            return fingeractive;
        }

        public void setFingeractive(String fingeractive) {
            this.fingeractive = fingeractive;
        }

        public String getActsId() {
            return actsId;
        }

        public void setActsId(String actsId) {
            this.actsId = actsId;
        }

        public String getTaskid() {
            return taskid;
        }

        public void setTaskid(String taskid) {
            this.taskid = taskid;
        }

        public String getFlowname() {
            return flowname;
        }

        public void setFlowname(String flowname) {
            this.flowname = flowname;
        }

        public String getFlowkey() {
            return flowkey;
        }

        public void setFlowkey(String flowkey) {
            this.flowkey = flowkey;
        }

        public String getApplicant_name() {
            return applicant_name;
        }

        public void setApplicant_name(String applicant_name) {
            this.applicant_name = applicant_name;
        }

        public String getDeptname() {
            return deptname;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }

        public String getOptime() {
            return optime;
        }

        public void setOptime(String optime) {
            this.optime = optime;
        }

        /**
         * May return null when the key is absent. Every numbered value is read through this
         * object, so a null here must be checked before any getFieldNNNN call.
         */
        public InclassListBean getInclassList() {
            return inclassList;
        }

        public void setInclassList(InclassListBean inclassList) {
            this.inclassList = inclassList;
        }

        /**
         * Values pass through untouched; nothing here trims, parses or checks the id text.
         */
        public String get_formId() {
            return _formId;
        }

        public void set_formId(String _formId) {
            this._formId = _formId;
        }

        public String get_tid() {
            return _tid;
        }

        public void set_tid(String _tid) {
            this._tid = _tid;
        }

        public String get_start() {
            return _start;
        }

        public void set_start(String _start) {
            this._start = _start;
        }

        /**
         * Returns the stored list itself, so adding or removing items through the result edits
         * this bean's data.
         */
        public List<FlowCheckListBean> getFlowCheckList() {
            return flowCheckList;
        }

        /**
         * Stores the caller's list by reference, so later changes the caller makes to that list
         * are visible here too.
         */
        public void setFlowCheckList(List<FlowCheckListBean> flowCheckList) {
            this.flowCheckList = flowCheckList;
        }

        public List<BiformBean> getBiform() {
            return biform;
        }

        /**
         * Null is accepted and replaces any list already stored.
         */
        public void setBiform(List<BiformBean> biform) {
            this.biform = biform;
        }

        // Form field values, keyed in the JSON by numeric field id.
        public static class InclassListBean {

            @SerializedName("2171")
            private String field2171;
            @SerializedName("2172")
            private String field2172;
            @SerializedName("2173")
            private String field2173;
            @SerializedName("2174")
            private String field2174;
            @SerializedName("2175")
            private String field2175;
            @SerializedName("2176")
            private String field2176;
            @SerializedName("2177")
            private String field2177;
            @SerializedName("2178")
            private String field2178;
            @SerializedName("2179")
            private String field2179;
            @SerializedName("2180")
            private String field2180;
            @SerializedName("2181")
            private String field2181;
            @SerializedName("2182")
            private String field2182;

            public String getField2171() {
                return field2171;
            }

            public void setField2171(String field2171) {
                this.field2171 = field2171;
            }

            public String getField2172() {
                return field2172;
            }

            public void setField2172(String field2172) {
                this.field2172 = field2172;
            }

            public String getField2173() {
                return field2173;
            }

            public void setField2173(String field2173) {
                this.field2173 = field2173;
            }

            public String getField2174() {
                return field2174;
            }

            public void setField2174(String field2174) {
                this.field2174 = field2174;
            }

            public String getField2175() {
                return field2175;
            }

            public void setField2175(String field2175) {
                this.field2175 = field2175;
            }

            public String getField2176() {
                return field2176;
            }

            public void setField2176(String field2176) {
                this.field2176 = field2176;
            }

            public String getField2177() {
                return field2177;
            }

            public void setField2177(String field2177) {
                this.field2177 = field2177;
            }

            public String getField2178() {
                return field2178;
            }

            public void setField2178(String field2178) {
                this.field2178 = field2178;
            }

            public String getField2179() {
                return field2179;
            }

            public void setField2179(String field2179) {
                this.field2179 = field2179;
            }

            public String getField2180() {
                return field2180;
            }

            public void setField2180(String field2180) {
                this.field2180 = field2180;
            }

            public String getField2181() {
                return field2181;
            }

            public void setField2181(String field2181) {
                this.field2181 = field2181;
            }

            public String getField2182() {
                return field2182;
            }

            public void setField2182(String field2182) {
                this.field2182 = field2182;
            }

            /**
             * Reads field2052, which is declared just below. Java lets methods use fields declared
             * later in the class, and Gson finds a field wherever it sits.
             */
            public String getField2052() {
                return field2052;
            }

            public void setField2052(String field2052) {
                this.field2052 = field2052;
            }

            /**
             * This value sits out of numeric order next to 2171–2182. Gson ignores order, but
             * before adding a key, search the whole class so that no second field with the same
             * annotation value is created.
             */
            @SerializedName("2052")
            private String field2052;

            public String getField2206() {
                return field2206;
            }

            public void setField2206(String field2206) {
                this.field2206 = field2206;
            }

            @SerializedName("2206")
            private String field2206;



            /**
             * Starts a run of accessors whose fields are declared further down, after the
             * accessors. Only the matching digits in the getter name and in the annotation tie
             * each accessor to its JSON key; nothing in the code enforces that they agree.
             */
            public String getField6265() {
                return field6265;
            }

            public void setField6265(String field6265) {
                this.field6265 = field6265;
            }

            public String getField6266() {
                return field6266;
            }

            public void setField6266(String field6266) {
                this.field6266 = field6266;
            }

            public String getField6267() {
                return field6267;
            }

            public void setField6267(String field6267) {
                this.field6267 = field6267;
            }

            public String getField6268() {
                return field6268;
            }

            public void setField6268(String field6268) {
                this.field6268 = field6268;
            }

            public String getField6310() {
                return field6310;
            }

            public void setField6310(String field6310) {
                this.field6310 = field6310;
            }

            public String getField6331() {
                return field6331;
            }

            public void setField6331(String field6331) {
                this.field6331 = field6331;
            }

            public String getField6349() {
                return field6349;
            }

            public void setField6349(String field6349) {
                this.field6349 = field6349;
            }

            public String getField6367() {
                return field6367;
            }

            public void setField6367(String field6367) {
                this.field6367 = field6367;
            }

            public String getField6385() {
                return field6385;
            }

            public void setField6385(String field6385) {
                this.field6385 = field6385;
            }

            public String getField6403() {
                return field6403;
            }

            public void setField6403(String field6403) {
                this.field6403 = field6403;
            }

            public String getField6439() {
                return field6439;
            }

            public void setField6439(String field6439) {
                this.field6439 = field6439;
            }

            public String getField6457() {
                return field6457;
            }

            public void setField6457(String field6457) {
                this.field6457 = field6457;
            }

            public String getField6475() {
                return field6475;
            }

            public void setField6475(String field6475) {
                this.field6475 = field6475;
            }

            public String getField6493() {
                return field6493;
            }

            public void setField6493(String field6493) {
                this.field6493 = field6493;
            }

            public String getField6511() {
                return field6511;
            }

            public void setField6511(String field6511) {
                this.field6511 = field6511;
            }

            public String getField6529() {
                return field6529;
            }

            public void setField6529(String field6529) {
                this.field6529 = field6529;
            }

            public String getField6547() {
                return field6547;
            }

            public void setField6547(String field6547) {
                this.field6547 = field6547;
            }

            public String getField6565() {
                return field6565;
            }

            public void setField6565(String field6565) {
                this.field6565 = field6565;
            }

            public String getField6583() {
                return field6583;
            }

            public void setField6583(String field6583) {
                this.field6583 = field6583;
            }

            public String getField6601() {
                return field6601;
            }

            public void setField6601(String field6601) {
                this.field6601 = field6601;
            }

            public String getField6619() {
                return field6619;
            }

            public void setField6619(String field6619) {
                this.field6619 = field6619;
            }

            public String getField6637() {
                return field6637;
            }

            public void setField6637(String field6637) {
                this.field6637 = field6637;
            }

            public String getField6655() {
                return field6655;
            }

            public void setField6655(String field6655) {
                this.field6655 = field6655;
            }

            public String getField6673() {
                return field6673;
            }

            public void setField6673(String field6673) {
                this.field6673 = field6673;
            }

            public String getField6691() {
                return field6691;
            }

            public void setField6691(String field6691) {
                this.field6691 = field6691;
            }

            public String getField6709() {
                return field6709;
            }

            public void setField6709(String field6709) {
                this.field6709 = field6709;
            }

            public String getField6727() {
                return field6727;
            }

            public void setField6727(String field6727) {
                this.field6727 = field6727;
            }

            public String getField6745() {
                return field6745;
            }

            public void setField6745(String field6745) {
                this.field6745 = field6745;
            }

            public String getField6763() {
                return field6763;
            }

            public void setField6763(String field6763) {
                this.field6763 = field6763;
            }

            public String getField6781() {
                return field6781;
            }

            public void setField6781(String field6781) {
                this.field6781 = field6781;
            }

            public String getField6799() {
                return field6799;
            }

            public void setField6799(String field6799) {
                this.field6799 = field6799;
            }

            public String getField6817() {
                return field6817;
            }

            public void setField6817(String field6817) {
                this.field6817 = field6817;
            }

            public String getField6835() {
                return field6835;
            }

            public void setField6835(String field6835) {
                this.field6835 = field6835;
            }

            public String getField6853() {
                return field6853;
            }

            public void setField6853(String field6853) {
                this.field6853 = field6853;
            }

            public String getField6871() {
                return field6871;
            }

            public void setField6871(String field6871) {
                this.field6871 = field6871;
            }

            public String getField6889() {
                return field6889;
            }

            public void setField6889(String field6889) {
                this.field6889 = field6889;
            }

            public String getField6907() {
                return field6907;
            }

            public void setField6907(String field6907) {
                this.field6907 = field6907;
            }

            public String getField6925() {
                return field6925;
            }

            public void setField6925(String field6925) {
                this.field6925 = field6925;
            }

            public String getField6943() {
                return field6943;
            }

            public void setField6943(String field6943) {
                this.field6943 = field6943;
            }

            public String getField6961() {
                return field6961;
            }

            public void setField6961(String field6961) {
                this.field6961 = field6961;
            }

            public String getField6979() {
                return field6979;
            }

            public void setField6979(String field6979) {
                this.field6979 = field6979;
            }

            /**
             * Keys from here on have gaps, for example 7741 to 7775 and 7776 to 12536. Only the
             * listed keys are captured; Gson discards any other key without error, including
             * numbers that fall between these.
             */
            public String getField7737() {
                return field7737;
            }

            public void setField7737(String field7737) {
                this.field7737 = field7737;
            }

            public String getField7738() {
                return field7738;
            }

            public void setField7738(String field7738) {
                this.field7738 = field7738;
            }

            public String getField7739() {
                return field7739;
            }

            public void setField7739(String field7739) {
                this.field7739 = field7739;
            }

            public String getField7740() {
                return field7740;
            }

            public void setField7740(String field7740) {
                this.field7740 = field7740;
            }

            public String getField7741() {
                return field7741;
            }

            public void setField7741(String field7741) {
                this.field7741 = field7741;
            }

            public String getField7775() {
                return field7775;
            }

            public void setField7775(String field7775) {
                this.field7775 = field7775;
            }

            public String getField7776() {
                return field7776;
            }

            public void setField7776(String field7776) {
                this.field7776 = field7776;
            }

            public String getField12536() {
                return field12536;
            }

            public void setField12536(String field12536) {
                this.field12536 = field12536;
            }

            public String getField14280() {
                return field14280;
            }

            public void setField14280(String field14280) {
                this.field14280 = field14280;
            }

            public String getField14344() {
                return field14344;
            }

            public void setField14344(String field14344) {
                this.field14344 = field14344;
            }

            public String getField14345() {
                return field14345;
            }

            public void setField14345(String field14345) {
                this.field14345 = field14345;
            }

            public String getField14346() {
                return field14346;
            }

            public void setField14346(String field14346) {
                this.field14346 = field14346;
            }

            public String getField14908() {
                return field14908;
            }

            public void setField14908(String field14908) {
                this.field14908 = field14908;
            }

            public String getField14909() {
                return field14909;
            }

            public void setField14909(String field14909) {
                this.field14909 = field14909;
            }

            public String getField14910() {
                return field14910;
            }

            public void setField14910(String field14910) {
                this.field14910 = field14910;
            }

            public String getField14911() {
                return field14911;
            }

            public void setField14911(String field14911) {
                this.field14911 = field14911;
            }

            public String getField14975() {
                return field14975;
            }

            public void setField14975(String field14975) {
                this.field14975 = field14975;
            }

            public String getField14976() {
                return field14976;
            }

            public void setField14976(String field14976) {
                this.field14976 = field14976;
            }

            public String getField14977() {
                return field14977;
            }

            public void setField14977(String field14977) {
                this.field14977 = field14977;
            }

            public String getField14978() {
                return field14978;
            }

            public void setField14978(String field14978) {
                this.field14978 = field14978;
            }

            public String getField14979() {
                return field14979;
            }

            public void setField14979(String field14979) {
                this.field14979 = field14979;
            }

            /**
             * Every value is a String, so a JSON number is kept as its literal text: 12 becomes
             * "12" and 12.0 becomes "12.0". Any arithmetic needs an explicit parse by the caller.
             */
            @SerializedName("6265")
            private String field6265;

            @SerializedName("6266")
            private String field6266;

            @SerializedName("6267")
            private String field6267;

            @SerializedName("6268")
            private String field6268;
            @SerializedName("6310")
            private String field6310;
            @SerializedName("6331")
            private String field6331;

            @SerializedName("6349")
            private String field6349;
            @SerializedName("6367")
            private String field6367;

            @SerializedName("6385")
            private String field6385;
            @SerializedName("6403")
            private String field6403;

            @SerializedName("6439")
            private String field6439;
            @SerializedName("6457")
            private String field6457;

            @SerializedName("6475")
            private String field6475;
            @SerializedName("6493")
            private String field6493;

            @SerializedName("6511")
            private String field6511;
            @SerializedName("6529")
            private String field6529;

            @SerializedName("6547")
            private String field6547;
            @SerializedName("6565")
            private String field6565;

            @SerializedName("6583")
            private String field6583;

            @SerializedName("6601")
            private String field6601;
            @SerializedName("6619")
            private String field6619;

            @SerializedName("6637")
            private String field6637;

            @SerializedName("6655")
            private String field6655;
            @SerializedName("6673")
            private String field6673;

            @SerializedName("6691")
            private String field6691;
            @SerializedName("6709")
            private String field6709;

            @SerializedName("6727")
            private String field6727;

            @SerializedName("6745")
            private String field6745;
            @SerializedName("6763")
            private String field6763;

            @SerializedName("6781")
            private String field6781;
            @SerializedName("6799")
            private String field6799;

            @SerializedName("6817")
            private String field6817;

            @SerializedName("6835")
            private String field6835;
            @SerializedName("6853")
            private String field6853;

            @SerializedName("6871")
            private String field6871;
            @SerializedName("6889")
            private String field6889;

            @SerializedName("6907")
            private String field6907;

            @SerializedName("6925")
            private String field6925;
            @SerializedName("6943")
            private String field6943;

            @SerializedName("6961")
            private String field6961;
            @SerializedName("6979")
            private String field6979;

            /**
             * Unlike the grouped accessors above, this pair sits next to its field; placement has
             * no effect on behavior.
             */
            public String getField6982() {
                return field6982;
            }

            public void setField6982(String field6982) {
                this.field6982 = field6982;
            }

            @SerializedName("6982")
            private String field6982;


            @SerializedName("7737")
            private String field7737;

            @SerializedName("7738")
            private String field7738;
            @SerializedName("7739")
            private String field7739;

            @SerializedName("7740")
            private String field7740;
            @SerializedName("7741")
            private String field7741;

            @SerializedName("7775")
            private String field7775;
            @SerializedName("7776")
            private String field7776;

            /**
             * A JSON null and an absent key both leave the field null, and the two cases cannot be
             * told apart after parsing.
             */
            @SerializedName("12536")
            private String field12536;

            @SerializedName("14280")
            private String field14280;
            @SerializedName("14344")
            private String field14344;

            @SerializedName("14345")
            private String field14345;
            @SerializedName("14346")
            private String field14346;

            @SerializedName("14908")
            private String field14908;
            @SerializedName("14909")
            private String field14909;

            @SerializedName("14910")
            private String field14910;
            @SerializedName("14911")
            private String field14911;
            @SerializedName("14975")
            private String field14975;
            @SerializedName("14976")
            private String field14976;
            @SerializedName("14977")
            private String field14977;
            @SerializedName("14978")
            private String field14978;
            /**
             * An empty JSON string is stored as "" and stays distinct from null, so any check for
             * "no value" on these fields needs to cover both.
             */
            @SerializedName("14979")
            private String field14979;



        }

        /**
         * Describes one element of flowCheckList; each JSON object in that array becomes a
         * separate instance with its own four strings.
         */
        public static class FlowCheckListBean {

            /**
             * Kept as the raw JSON text. Nothing here parses it as a date, so format and time-zone
             * handling fall to whoever reads it.
             */
            private String checktime;
            /**
             * The key must match "checkOption" with this exact capitalization, unlike the
             * all-lower-case "checktime" above.
             */
            private String checkOption;
            private String checkName;
            private String checkPosition;

            public String getChecktime() {
                return checktime;
            }

            public void setChecktime(String checktime) {
                this.checktime = checktime;
            }

            public String getCheckOption() {
                return checkOption;
            }

            public void setCheckOption(String checkOption) {
                this.checkOption = checkOption;
            }

            public String getCheckName() {
                return checkName;
            }

            public void setCheckName(String checkName) {
                this.checkName = checkName;
            }

            public String getCheckPosition() {
                return checkPosition;
            }

            public void setCheckPosition(String checkPosition) {
                this.checkPosition = checkPosition;
            }
        }

        /**
         * Describes one element of the biform list. Its dataList is a single nested object, mapped
         * by number in the same way as InclassListBean.
         */
        public static class BiformBean {

            private String name;
            private String msg;
            /**
             * Stored as text; nothing here checks it against a fixed set of values.
             */
            private String type;
            private String title;
            private String way;
            /**
             * Typed as an object, not an array. A JSON array under "dataList" makes the whole
             * response fail to parse, not just this element.
             */
            private DataListBean dataList;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            // Option values, keyed in the JSON by numeric field id.
            public static class DataListBean {

                /**
                 * Each instance receives only the keys present in its own JSON object, so for a
                 * given biform element several of these fields can be null.
                 */
                @SerializedName("296")
                private String field296;
                @SerializedName("297")
                private String field297;

                public String getField296() {
                    return field296;
                }

                public void setField296(String field296) {
                    this.field296 = field296;
                }

                public String getField297() {
                    return field297;
                }

                public void setField297(String field297) {
                    this.field297 = field297;
                }

                /**
                 * Reads a field declared below; Java allows that in a method body.
                 */
                public String getField326() {
                    return field326;
                }

                public void setField326(String field326) {
                    this.field326 = field326;
                }

                public String getField327() {
                    return field327;
                }

                public void setField327(String field327) {
                    this.field327 = field327;
                }

                @SerializedName("326")
                private String field326;
                @SerializedName("327")
                private String field327;
                @SerializedName("446")
                private String field446;
                @SerializedName("755")
                private String field755;
                @SerializedName("911")
                private String field911;
                @SerializedName("941")
                private String field941;


                /**
                 * Annotation values need to be unique only within this class. Reusing a number
                 * that InclassListBean also maps would not clash, because Gson resolves JSON names
                 * separately for each class.
                 */
                @SerializedName("6283")
                private String field6283;

                @SerializedName("7764")
                private String field7764;

                public String getField446() {
                    return field446;
                }

                public void setField446(String field446) {
                    this.field446 = field446;
                }

                public String getField755() {
                    return field755;
                }

                public void setField755(String field755) {
                    this.field755 = field755;
                }

                public String getField911() {
                    return field911;
                }

                public void setField911(String field911) {
                    this.field911 = field911;
                }

                public String getField941() {
                    return field941;
                }

                public void setField941(String field941) {
                    this.field941 = field941;
                }

                public String getField6283() {
                    return field6283;
                }

                public void setField6283(String field6283) {
                    this.field6283 = field6283;
                }

                public String getField7764() {
                    return field7764;
                }

                /**
                 * Stores whatever is passed, null included, with no check. It changes only this
                 * object, never the parsed JSON source.
                 */
                public void setField7764(String field7764) {
                    this.field7764 = field7764;
                }
            }
        }
    }
}
