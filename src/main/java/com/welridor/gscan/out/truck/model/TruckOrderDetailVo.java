package com.welridor.gscan.out.truck.model;

/**
 * One truck-loading bill header from Out.LomaBLL.GetBiidInfo: [0] the carrier, [1] the operator
 * when the reply has it.
 */
public class TruckOrderDetailVo {

    private String carrierCode;
    private String operator;

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
