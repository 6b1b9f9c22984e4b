/*
 * Mutable holder for one row of five text fields, each with a plain getter and setter and no
 * checks, so any field stays null until it is set. Implementing Serializable lets a row, or a list
 * of rows, go into an intent extra.
 */
package com.welridor.gscan.in.otherin.model;

import java.io.Serializable;

/**
 * One row of the lines-entered screens: the code (bill), its count, code style, field and name.
 */
public class InfoVo implements Serializable {

    private String bill;
    /**
     * Kept as text, so callers parse it before counting with it.
     */
    private String cout;
    private String codeStyle;
    private String field;
    private String name;

    public String getBill() {
        return bill;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public String getCout() {
        return cout;
    }

    public void setCout(String cout) {
        this.cout = cout;
    }

    public String getCodeStyle() {
        return codeStyle;
    }

    public void setCodeStyle(String codeStyle) {
        this.codeStyle = codeStyle;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
