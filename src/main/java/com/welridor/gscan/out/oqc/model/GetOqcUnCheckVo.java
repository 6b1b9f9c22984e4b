/*
 * Holds two counts as strings, waitSum for lines still waiting for review and finishSum for
 * reviewed ones, with plain getters and setters.
 */
package com.welridor.gscan.out.oqc.model;

//获取未复核详细和已复核详细的数量放在该处
public class GetOqcUnCheckVo {
    private String waitSum;//待复核
    private String finishSum;//完成复核

    public String getWaitSum() {
        return waitSum;
    }

    public void setWaitSum(String waitSum) {
        this.waitSum = waitSum;
    }

    public String getFinishSum() {
        return finishSum;
    }

    public void setFinishSum(String finishSum) {
        this.finishSum = finishSum;
    }
}
