/*
 * Carries the attributes of one task: its number, type, composition, flag, SKU and PLU, pick
 * method, carrier, wave and route. It is a plain holder of Strings with accessors and implements
 * neither Serializable nor Parcelable. No field is validated, and each one is null until it is
 * set.
 */
package com.welridor.gscan.task.model;

public class TaskVo {
    /**
     * The task number has no comment of its own, but the other request models in this package send
     * a value under the task number key.
     */
    private String taskNo;
    private String taskStyle;//任务类型
    private String taskFoldNo;//任务组成部分，单一，拣货，上架
    private String taskFlag;//任务标记，任务补充。。。
    private String taskSKU;//任务SKU
    private String taskPLU;//任务PLU
    private String pickWay;  //拣货方式
    private String carrier; //331   载具
    private String carriername; //331-01   载具
    private String omfi;  //波次号
    private String line; //路线 331
    /**
     * testbiid has no comment, and its meaning is not shown by this class.
     */
    private String testbiid;

    public String getTestbiid() {
        return testbiid;
    }

    public void setTestbiid(String testbiid) {
        this.testbiid = testbiid;
    }

    public String getCarrier() {
        return carrier;
    }

    /**
     * The parameter is spelled carier, but it is assigned to the carrier field.
     */
    public void setCarrier(String carier) {
        this.carrier = carier;
    }

    public String getCarriername() {
        return carriername;
    }

    public void setCarriername(String carriername) {
        this.carriername = carriername;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String getTaskStyle() {
        return taskStyle;
    }

    public void setTaskStyle(String taskStyle) {
        this.taskStyle = taskStyle;
    }

    public String getTaskFoldNo() {
        return taskFoldNo;
    }

    public void setTaskFoldNo(String taskFoldNo) {
        this.taskFoldNo = taskFoldNo;
    }

    public String getTaskSKU() {
        return taskSKU;
    }

    public void setTaskSKU(String taskSKU) {
        this.taskSKU = taskSKU;
    }

    public String getTaskFlag() {
        return taskFlag;
    }

    public void setTaskFlag(String taskFlag) {
        this.taskFlag = taskFlag;
    }

    public String getTaskPLU() {
        return taskPLU;
    }

    public void setTaskPLU(String taskPLU) {
        this.taskPLU = taskPLU;
    }

    public String getPickWay() {
        return pickWay;
    }

    public void setPickWay(String pickWay) {
        this.pickWay = pickWay;
    }

    /**
     * omfi is returned exactly as stored, with no formatting.
     */
    public String getOmfi() {
        return omfi;
    }

    public void setOmfi(String omfi) {
        this.omfi = omfi;
    }
}
