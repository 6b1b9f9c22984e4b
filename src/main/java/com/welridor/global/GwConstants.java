/*
 * Collects the module code strings as public static final constants, grouped by comments into
 * general, inbound, outbound, stock, classification, cancel-order, transfer and return modules.
 * These are compile-time constants, so their values are copied into the classes that use them, and
 * a changed value takes effect only once those classes are recompiled.
 */
package com.welridor.global;

/**
 * module codes
 */
public class GwConstants {
	/**
	 * Values are matched as exact, case-sensitive strings. Spellings such as PDAtool and PDAIN mix
	 * cases and must be kept as written.
	 */
	public static final String MODULE_SKUCDEF_WHID = "PDASKUCDefWhid"; //货品对应库位
	public static final String MODULE_PDASTOCKSYS = "PDASTOCKSYS"; //库存功能-子项
	public static final String MODULE_PDATOOL = "PDAtool"; //工具
	public static final String MODULE_REPORTFORM = "PDAReportform";//表单统计
	public static final String MODULE_REPORTRANK = "PDAReportrank";//排行榜
	public static final String MODULE_PDAIN = "PDAIN";//入库业务
	public static final String MODULE_PDAOUTSYS = "PDAOUTSYS";//出库业务
	/**
	 * MODULE_PDATRAN is a separate code from the PDATRANIN and PDATRANOUT constants further down.
	 */
	public static final String MODULE_PDATRAN = "PDATRAN";//调拨业务
	public static final String MODULE_LEVEL_HF = "HF";
	public static final String MODULE_LEVEL_HM = "HM";

	//in
	public static final String MODULE_IN_PDAPOIN = "PDAPOIN"; //PDA收货
	public static final String MODULE_IN_PDAARRIVE = "PDAARRIVE"; //PDA预到货
	public static final String MODULE_IN_PDAOTHERIN = "PDAotherin"; //PDA其他入库
	public static final String MODULE_PDAREPORT = "PDAReport";
	//out
	public static final String MODULE_OUT_PDASECSORT = "PDASECSORT";//PDA二次分拣
	public static final String MODULE_OUT_PDAJITOQC = "PDAJITOQC";
	/**
	 * Outbound codes are not uniformly prefixed: cardquery and binding have no PDA prefix.
	 */
	public static final String MODULE_OUT_OTHEROUT = "PDAotherout";//其他出库
	public static final String MODULE_OUT_OQC = "PDAoqc";
	public static final String MODULE_OUT_PDAPICKDOWNFAST = "PDAPickDownFast";//拣货下架
	public static final String MODULE_OUT_CARDQUERY = "cardquery";//卡板查询
	public static final String MODULE_OUT_TRUCKORDER = "PDATRUCKORDER";//装车发运
	public static final String MODULE_OUT_STOCKOUT = "PDASTOCKOUT";//出库复核
	public static final String MODULE_OUT_BINDING = "binding";//绑定库位
	//stock
	public static final String MODULE_CODE_BATCHMOVE_WARE = "PDABatchMove";//批量货移
	public static final String MODULE_CODE_MOVER_WARE = "PDAmove"; //库位货移
	public static final String MODULE_CODE_PACKBOX_WARE = "PDAPackBox";//商品装箱
	public static final String MODULE_CODE_WHMOVE_WARE = "PDAwhMove";//库容调整
	public static final String MODULE_CODE_SEARCH_WARE = "PDAstocksearch";//库存查询
	public static final String MODULE_CODE_STOCKOPT_WARE = "PDASTOCKOPT";//库存盘点
	public static final String MODULE_CODE_PROVESSING_WARE = "PDAInnerprocessing";//组装拆卸
	public static final String MODULE_CODE_ChECK_OPT = "PDAStockCheckOpt";//库中盘点
	public static final String MODULE_CODE_SHEFT_WARE = "PDASHEFT";//上架指令打印

	//classification
	public static final String MODULE_CLASS_IF_CATION= "PDAclassification";

	//cancel order
	public static final String MODULE_CODE_CANCEL_ORDER= "PDAcancelback";

	/**
	 * The TRAN_IN and TRAN_OUT codes sit outside the commented groups above.
	 */
	public static final String MODULE_TRAN_IN = "PDATRANIN";
	public static final String MODULE_TRAN_OUT = "PDATRANOUT";

	public static final String MODULE_PDARETURNS = "PDARETURNS";//销售退货
	public static final String MODULE_PURCHAS_RETURN = "PDAPURCHASRETURN";//采购退货
	public static final String MODULE_RETURN_RECEIPT = "PDARETURNRECEIPT";//返回单接收
	public static final String MODULE_SALE_RETURN = "PDASALERETURN";//销售返回单
	public static final String MODULE_UN_PACK_BOX = "PDAUNPackBox";//拼箱拆分
	public static final String MODULE_TASK_LIST = "PDATasks";//任务列表

}
