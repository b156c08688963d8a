/*
 * Plain mutable holder for one month's pay record; year, month and the three amounts are all
 * Strings with getters and setters.
 */
package com.pelveno.lqz.bean;

/**
 * 一个月的工资记录：财政统发（unified）、校内津贴（allowance）与合计（wages）
 */
public class SalaryBean {
    private String year;
    private String month;
    private String unified;
    private String allowance;
    /**
     * wages is stored as given and is not computed here from unified and allowance. Summing them
     * needs parsing, because as strings "100" + "50" concatenates to "10050".
     */
    private String wages;

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getUnified() {
        return unified;
    }

    public String getAllowance() {
        return allowance;
    }

    public String getWages() {
        return wages;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setUnified(String unified) {
        this.unified = unified;
    }

    public void setAllowance(String allowance) {
        this.allowance = allowance;
    }

    public void setWages(String wages) {
        this.wages = wages;
    }
}
