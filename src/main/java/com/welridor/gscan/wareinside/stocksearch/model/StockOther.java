package com.welridor.gscan.wareinside.stocksearch.model;

import java.io.Serializable;

/**
 * Stock row kept entirely as text; counts and page fields must be parsed before arithmetic.
 */
public class StockOther implements Serializable{
    public String stockGoodCode;
    //库位编号
    public String storageLocation;
    //批次
    public String batch;
    //库存类型
    public String stockStyle;
    //账册编号
    public String bookNumber;
    //条码
    public String barCode;
    //控制码
    public String controlCode;
    //有效日期
    public String effectiveDate;
    //所占数量
    public String lockCount;
    //可用库存
    public String AvailabCount;
    //实际库存
    public String factCount;
    //在拣货的数量
    public String pickCount;
    //拒绝库存
    public String refuseCount;
    //所属仓库
    public  String whid;
    //当前页
    public String index;
    //每页显示数量
    public String cout;
    //总页数
    public String coutIndex;
}
