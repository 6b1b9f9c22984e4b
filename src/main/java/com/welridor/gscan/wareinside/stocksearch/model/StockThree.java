package com.welridor.gscan.wareinside.stocksearch.model;

import java.io.Serializable;

/**
 * Stock row whose counts and paging are text and must be parsed before use.
 */
public class StockThree implements Serializable{
    public String stockGoodCode;
    //批次
    public String batch;
    //账册编号
    public String bookNumber;
    //库位编码
    public String storageLocation;
    //条码
    public String barcode;
    //控制码
    public String controlCode;
    //有效日期
    public String effectiveDate;
    //所占数量
    public String lockCount;
    //第几页
    public String index;
    //每页数量
    public String cout;
    //总几页
    public String coutIndex;
    //仓库
    public String whidCode;
}
