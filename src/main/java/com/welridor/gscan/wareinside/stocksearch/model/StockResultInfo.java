/*
 * Plain holder for one stock result: name, code, available count, storage.
 */
package com.welridor.gscan.wareinside.stocksearch.model;

public class StockResultInfo {
    public String stockName;
    public String stockCode;
    public String availabCount;
    public String stockStorage;
}
