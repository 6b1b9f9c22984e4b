/*
 * Declares string constants only, with no methods or state; each value is a dotted identifier of
 * three parts: a group (Sys, In, Out, Stock or Return), a class segment ending in BLL, and a
 * method segment. The banner comments group the fields loosely, and several values carry a group
 * other than their banner's, so the string, not its position, tells which group it names. The same
 * method segment, such as GetBiidInfo, recurs under many classes, and a few fields hold identical
 * strings, so two names can yield the same value.
 */
package com.welridor.SocketUtil;

/**
 * Has only the implicit public constructor, so it can be instantiated even though every member is
 * static. Java inlines compile-time constants like these into the classes that use them, so after
 * a value changes every user must be recompiled to see the new text.
 */
public class CMDUtil {
    /*-------------------------------1-------------------------------*/
    //    Sys
    //用户
    public static final String USER_LOGIN ="Sys.UserBLL.Login";//登录
    public static final String MODULE_GETMODUBYUSER ="Sys.ModuleBLL.GetModuByUser";//获取所有模块
    /**
     * The method segment is spelled GetMoleByUserAndModu, not with the MODU form used in the field
     * name, and only the string value is used at run time.
     */
    public static final String MODULE_GETMODUBYUSERANDMODU ="Sys.ModuleBLL.GetMoleByUserAndModu";//二级模块
    /**
     * The only constant on Sys.TmszBLL.
     */
    public static final String TMSZ_GETBXFLINFO ="Sys.TmszBLL.GetBxflInfo";//获取条码类别名称
    //初始化
    public static final String GET_SHOW_SETING ="Sys.PzdnBLL.GetPzdnInfo";//默认配置全局搜索等
    public static final String RECO_ADDRECORD ="Sys.RecoBLL.AddRecord";//添加记录
    /**
     * SYCOBLL in the name matches Sys.SycoBLL, the same class as GET_WHTY_INFO two lines down.
     */
    public static final String SYCOBLL_GETSYSGETINFO ="Sys.SycoBLL.GetSysSetInfo";//读取所设置单据
    public static final String GET_STOCK_SERACH ="Sys.WahoBLL.GetStockSerach";//仓库信息 ,如果条件为空,搜索全部
    public static final String GET_WHTY_INFO ="Sys.SycoBLL.GetWhtyInfo";//仓库类别
    public static final String GET_INDT_INFO = "Sys.IndtBLL.GetIndtInfo";//仓库区域
    /**
     * First of several Sys.SyscBLL constants scattered through this block; they share the group
     * and class, so the method segment alone tells them apart.
     */
    public static final String GET_WHID_BY_IDCODE = "Sys.SyscBLL.GetWHIDByIDCode";//根据位置条码获取库位WHID
    public static final String GET_BATCH_CODE = "Sys.SyscBLL.GetBatchCode";//创建批次号
    /**
     * Listed under Sys, but its value is in the Stock group, on the same Stock.MsmaBLL class as
     * move constants such as GET_MOVE_OPTDATA and MOVE_APPROVE.
     */
    public static final String GET_BATCH_MOVE_DETAIL = "Stock.MsmaBLL.BatchMoveDetail";//批量移位
    public static final String GET_MOVE_WHIDBYUSER = "Sys.WahoBLL.GetMoveWhidByUser";//查询仓库
    public static final String GET_SKU_BY_IDCODE ="Sys.SyscBLL.GetSKUByIDCode";//根据SKU条码获取SKU基本信息
    public static final String GET_PROMPT_WHID ="Sys.SyscBLL.GetPromptWhid";//获取默认货位
    /**
     * Shares GET_PROMPT_WHID's trailing note, yet the values differ:
     * Sys.InwhBLL.GetDefaultWhidByOrid here against Sys.SyscBLL.GetPromptWhid above.
     */
    public static final String SYS_GET_DEFAULT_WHID ="Sys.InwhBLL.GetDefaultWhidByOrid";//获取默认货位
    public static final String GET_CHECK_DETAIL = "Sys.SyscBLL.GetCheckDetailsData";//盘点
    public static final String GET_CHECK_SUMQTY_DATA = "Sys.SyscBLL.GetCheckSumQtyData";//盘点要求数量
    public static final String GET_BAST_SNINFO ="Sys.BastBLL.GetBastSNInfo";//[获取物料单据]


    public static final String GET_BAR_INFO ="Sys.SyscBLL.GetBarInfo"; //条码扫描
    public static final String GET_REPORT_NUM ="Sys.MachBLL.GetReportNum";//生产单物品接收
    /**
     * Differs from OUT_LOMABLL_EXPRESSANDBILL, which names VerificationExpressAndOrderBill on
     * Out.LomaBLL; this value is Sys.LpinBLL.VerificationExpress.
     */
    public static final String GET_VERIFICATION ="Sys.LpinBLL.VerificationExpress"; //验证快递单和订单
    /**
     * Placed among the Sys constants, but its value is in the In group on In.LtdeBLL, the only
     * constant for that class.
     */
    public static final String GET_OUBI_BY_CARS ="In.LtdeBLL.GetOubiByCars"; //根据车牌查询出货单
    public static final String LKMD_GETLKMDINFO ="Sys.LkmdBLL.GetLkmdInfo"; //获取出库方式

    public static final String GET_EXPIRED_TIME_CONTROL="Sys.SyscBLL.Expiredtimecontrol";//有效期管控


    //搜索功能
    public static final String GET_OWIN_INFO = "Sys.OwinBLL.GetOwinInfo";//货主信息
    //底部功能
    public static final String GET_PRINTER = "Sys.SyscBLL.GetPrinter";//打印机信息
    /**
     * Uses Sys.TplinBLL, while GET_PRINTER just above uses Sys.SyscBLL, so the printer lookup and
     * the print command are on different classes.
     */
    public static final String TEMPLATE_PRINTER = "Sys.TplinBLL.Print";//发送打印命令

//    ------------------------------------------------------------------------------------------------------------------------------------
//    Sys End
//    IN
    public static final String GET_ARRIVE_BIID = "In.RgmaBLL.GetBiidWhid";//根据单据编号和货位编码，获取单据和货位信息
    /**
     * The method segment PackBoxOptApprove also ends PACK_BOX_APPRPVE, but that value is under
     * Stock.PvmaBLL while this one is under In.RgmaBLL, so the strings differ.
     */
    public static final String ARRIVE_APPROVE="In.RgmaBLL.PackBoxOptApprove";
    /**
     * Same method segment as GET_PACK_BOX_OPT, yet under In.RgmaBLL rather than Stock.PvmaBLL;
     * several In.RgmaBLL methods reuse the PackBox wording.
     */
    public static final String GET_ARRIVE_OPT="In.RgmaBLL.GetPackBoxOptData";//到货验收，获取单据的详细信息
    public static final String ADD_ARRIVE_BILL="In.RgmaBLL.AddBill"; //到货验收，添加单据
    public static final String ADD_ARRIVE_DETAIL="In.RgmaBLL.AddDetail";//到货验收，添加到单据的详情里面
    public static final String GET_ARRIVE_SOCO="In.RgmaBLL.GetPackBoxSoco";//根据上架单号，获取源单号
    public static final String GET_ARRIVE_SOCO_INFO="In.RgmaBLL.GetSocoInfo";//获取源单信息

    /**
     * Start of the In.PsmaBLL set, which, like the RgmaBLL set above, has soco, opt-data,
     * add-bill, add-detail and approve methods plus a GetSocoInfo.
     */
    public static final String GET_POIN_BIID="In.PsmaBLL.GetPoinBiid";//获取上架单据编号
    public static final String GET_POIN_OPT="In.PsmaBLL.GetPoinOptData";//获取上架单据信息
    public static final String ADD_POINBILL="In.PsmaBLL.AddPoinBill";//添加上架单据
    public static final String ADD_POIN_DETAIL="In.PsmaBLL.AddPoinDetail";//添加上架单详细
    public static final String GET_POIN_SOCO="In.PsmaBLL.GetPoinSoco";//获取上层单据编号
    public static final String POIN_APPROVE="In.PsmaBLL.PoinApprove";//验收提交
    /**
     * GetSocoInfo also appears in GET_ARRIVE_SOCO_INFO; only the class segment, PsmaBLL here and
     * RgmaBLL there, separates the two values.
     */
    public static final String GET_POIN_SOCO_INFO="In.PsmaBLL.GetSocoInfo";//获取源单信息

    /**
     * NEW_PICK_BILL near the end of the class is also on In.CbmaBLL, though it sits under an Api
     * banner.
     */
    public  static  final  String GET_CANCEL_RACK_BIID="In.CbmaBLL.GetCancelUpToRackBiid";//获取源单
    public  static  final  String GET_CANCEL_RACK_DTHT="In.CbmaBLL.GetCancelUpToRackDtHT";//获取拆单数据
    /**
     * Sits between In.CbmaBLL constants, but its value is Out.TaskBLL.CreateTask, the same class
     * as API_VALIDATE_TASK_BILL and API_GET_TASK.
     */
    public static final String NEW_PICK_TASK="Out.TaskBLL.CreateTask";//创建拣选任务
    public static final String BILL_APPROVE_CANCEL_BACK="In.CbmaBLL.BillApproveCancelBackHT";//整单销毁冲回
    /**
     * Shares the trailing note of BILL_APPROVE_CANCEL_BACK, but names AddBillCancelBack rather
     * than BillApproveCancelBackHT.
     */
    public static final String ADD_BILL_CANCEL_BACK="In.CbmaBLL.AddBillCancelBack";//整单销毁冲回
    public static final String ADD_DETAIL_CANCEL_BACK="In.CbmaBLL.AddDetailCancelBackHT";//明细销毁冲回
    /**
     * Its value is in the Stock group on Stock.PemaBLL, like GET_UNFINISHED_WAREHOUSE and the
     * inventory constants, though it sits in the In block.
     */
    public static final String GET_SHELF_LOCATION ="Stock.PemaBLL.GetWhidByPmmaBiid";//盘点获取对应单据的货位/区域
    public static final String API_VALIDATE_TASK_BILL ="Out.TaskBLL.ValidationTaskBiid";//验证任务单号
    public static final String GET_OWNER_INFO_BY_SHELF_ID ="Sys.SbcfBLL.GetBainWhidByowco";//获取货主的货位
    /**
     * Holds exactly the same string as GET_OWNER_INFO_BY_SHELF_ID, so either field yields
     * Sys.SbcfBLL.GetBainWhidByowco.
     */
    public static final String GET_BAIN_WHID_BY_OWCO ="Sys.SbcfBLL.GetBainWhidByowco";//获取货主的货位
    public static final String GET_UNFINISHED_WAREHOUSE ="Stock.PemaBLL.GetUnFinishWhid";//获取未完成的货位

    /**
     * On In.OimaBLL, the class of the other-inbound constants such as ADD_OTHER_IN_BILL, which are
     * listed later under the Stock banner.
     */
    public static final String GET_SOCO = "In.OimaBLL.GetSoco";//获取源单

    //    IN
//-----------------------------------------------------------------------------------------------------------------------------------
//    Out
    public static final String GET_STOCK_OUT_BIID = "Out.OlmaBLL.GetBiidInfo";//获取出库单据的基本信息
    public static final String GET_STOCK_OUT_SOCO = "Out.OlmaBLL.GetStockOutSoco";//获取出库单据的源单号
    public static final String GET_STOCK_OUT_OPT = "Out.OlmaBLL.GetStockOutOptData";//获取出库单的详细单据信息
    public static final String OUT_GET_OUTWHID = "Out.OlmaBLL.GetStockOutWhid";//获取出库单的默认货位
    public static final String ADD_STOCK_OUT_BILL = "Out.OlmaBLL.AddStockOutOptBill";// 出库，添加单据
    public static final String ADD_STOCK_OUT_DETAIL = "Out.OlmaBLL.AddStockOutOptDetail";// 出库，添加到单据的详情里面
    public static final String OUT_APPROVE = "Out.OlmaBLL.StockOutOptApprove";// 出库，提交
    public static final String OUT_GET_OUTINCO = "Out.OlmaBLL.GetStockOutInco";//获取出库单据的货主和客户
    public static final String OUT_LOMABLL_GETMATERIAL = "Out.LomaBLL.GetOrderMaterialQty";//获取发运单据物料及库存信息
    public static final String OUT_LOMABLL_ADDTRUCK = "Out.LomaBLL.AddTruckOrderOptBill";//添加发运单据
    public static final String OUT_LOMABLL_ADDDETAIL = "Out.LomaBLL.AddTruckOrderOptDetail";//添加发运单据详情表
    public static final String OUT_LOMABLL_EXPRESSANDBILL = "Out.LomaBLL.VerificationExpressAndOrderBill";//验证快递单和订单并绑定
    /**
     * Despite LAMABLL in the name, the value is on Out.LomaBLL like its neighbours.
     */
    public static final String OUT_LAMABLL_GETFULFIL = "Out.LomaBLL.GetFulfilOrder";//获取发运已经绑定的出货单
    public static final String OUT_LOMABLL_OPTDATA = "Out.LomaBLL.GetTruckOrderOptData";//获取出货表单据信息
    public static final String OUT_LOMABLL_TRUCKAPPROVE = "Out.LomaBLL.TruckOrderOptApprove";//提交出货表单据信息
    public static final String OUT_LOMABLL_CHECKLPID = "Out.LomaBLL.CheckLpid";//校验LPID
    public static final String OUT_LOMABLL_CHECKBIID = "Out.LomaBLL.CheckBiid";//校验单号
    public static final String OUT_LOMABLL_GETBIIDINFO = "Out.LomaBLL.GetBiidInfo";//获取发运单据信息
    public static final String OUT_LOMABLL_GETWAIT = "Out.LomaBLL.GetWaitOrder";//获取待发运单据
    /**
     * The Out.OomaBLL set runs from here to OUT_OOMABLL_OPTAPPROVE and follows the opt-data,
     * bill-info, add-bill, add-detail and approve pattern.
     */
    public static final String OUT_OOMABLL_GETOPTDATA = "Out.OomaBLL.GetOtherOutOptData";//获取其他出库单详情
    public static final String OUT_OOMABLL_GETBIIDINFO = "Out.OomaBLL.GetBiidInfo";//获取出库单
    public static final String OUT_OOMABLL_ADDBILL = "Out.OomaBLL.AddOtherOutOptBill";//新建出庫單
    public static final String OUT_OOMABLL_ADDDETAIL = "Out.OomaBLL.AddOtherOutOptDetail";//新建出庫單(扫码)
    public static final String OUT_OOMABLL_OPTAPPROVE = "Out.OomaBLL.OtherOutOptApprove";//确认出庫
    /**
     * The only constant on Out.PclaBLL, and it has no trailing note.
     */
    public static final String ADD_BUDING_DETAI = "Out.PclaBLL.AddBudingDetail";
    //    Out
//-------------------------------------------------------------------------------------------------------------------------------------
//    Stock
    public static final String ADD_PACK_BOX_BIIL ="Stock.PvmaBLL.AddPackBoxOptBill";//包箱，添加单据
    public static final String ADD_PACK_BOX_DETAIL ="Stock.PvmaBLL.AddPackBoxOptDetail";//包箱，添加单据详情
    public static final String GET_PACK_BOX_OPT ="Stock.PvmaBLL.GetPackBoxOptData";//上架单，所有详细单据信息
    public static final String GET_PACK_BOX_INPA ="Stock.PvmaBLL.GetPackBoxOverInpa";//上架单，未上架的详细单据信息
    public static final String GET_PACK_BOX_BIID ="Stock.PvmaBLL.GetBiidInfo";//获取上架单之类型，操作库位，上架库位，仓库编码

    public static final String GET_SHEFT_OPT_DATA="Stock.SlmaBLL.GetSheftOptData";//顶升，所有详细单据信息
    public static final String ADD_SHEFT_OPT_BILL="Stock.SlmaBLL.AddSheftOptBill"; //顶升，添加单据
    public static final String ADD_SHEFT_OPT_DETAIL="Stock.SlmaBLL.AddSheftOptDetail"; //顶升，添加详情
    /**
     * Named with ADD, but the value is the approve method SheftOptApprove.
     */
    public static final String ADD_SHEFT_OPT_APPROVE="Stock.SlmaBLL.SheftOptApprove";//顶升，添加验收
    public static final String GET_SHEFT_BIID_INFO="Stock.SlmaBLL.GetBiidInfo";//顶升，获取单据信息

    /**
     * The five ThmaBLL constants have no notes; their values mirror the SlmaBLL set above, with
     * GetBiidInfo, an opt-data getter, add-bill, add-detail and approve.
     */
    public static final String GET_THMA_BIID_INFO = "Stock.ThmaBLL.GetBiidInfo";
    public static final String GET_THEM_OPT_DATA = "Stock.ThmaBLL.GetThmaOptData";
    public static final String ADD_THMA_OPT_BILL = "Stock.ThmaBLL.AddThmaOptBill";
    public static final String ADD_THMA_OPT_DETAIL = "Stock.ThmaBLL.AddThmaOptDetail";
    public static final String THMA_OPT_APPROVE = "Stock.ThmaBLL.ThmaOptApprove";

    //新建盘点单
    public static final String ADD_INVENTORY_DETAIL = "Stock.PemaBLL.AddStockOptDetail";//创建盘点单（扫码方式）

    //入库相关操作
    public static final String GET_STMA_INFO_BILL="Stock.StmaBLL.GetStmaInfoBiid";//入库，获取单据信息
    public static final String PACK_BOX_APPRPVE = "Stock.PvmaBLL.PackBoxOptApprove";//包箱，验收包箱
    /**
     * Shares PACK_BOX_APPRPVE's note but names Stock.IcmaBLL.IcmaApprove, a different class and
     * method.
     */
    public static final String ICMA_APPROVE = "Stock.IcmaBLL.IcmaApprove";//包箱，验收包箱
    /**
     * Although listed in the Stock block, this and the next four values are in the In group on
     * In.OimaBLL.
     */
    public static final String ADD_OTHER_IN_BILL="In.OimaBLL.AddOtherinBill";//其他入库，新建单据
    public static final String ADD_OTHER_IN_DETAIL="In.OimaBLL.AddOtherinDetail";//其他入库，添加单据详情
    public static final String OTHER_IN_APPROVE="In.OimaBLL.OtherinApprove";//其他入库，验收
    public static final String IN_OIMABLL_GETOTHERIN="In.OimaBLL.GetOtherIn";//获取其他入库
    public static final String IN_OIMABLL_GET_OTHERINOPTDATA="In.OimaBLL.GetOtherInOptData";//获取其他入库-----详情
    /**
     * Same note as GET_PACK_BOX_BIID, but this value is on Stock.IcmaBLL instead of Stock.PvmaBLL.
     */
    public static final String GET_BIID_INFO="Stock.IcmaBLL.GetBiidInfo";//获取上架单之类型，操作库位，上架库位，仓库编码
    public static final String ADD_ICMA_OPT_BILL="Stock.IcmaBLL.IcmaOptAddBill";//包箱/包箱主界面，添加单据信息
    public static final String GET_ICMA_OPT_DATA="Stock.IcmaBLL.GetIcmaOptData";//获取包箱/包箱主界面所有数据
    public static final String ICMA_OPT_ADD_DETAIL="Stock.IcmaBLL.IcmaOptAddDetail";//包箱，添加单据详情
    public static final String GET_ICMA_SOCO="Stock.IcmaBLL.GetIcmaSoco";//包箱，根据入库单源单号获取编码
    public static final String GET_PVMA_VIEW="Stock.PvmaBLL.GetPvmaView";//包箱明细查询
    /**
     * A third value under the same note as PACK_BOX_APPRPVE and ICMA_APPROVE,
     * Stock.PvmaBLL.ConfirmPackbox, distinct from both.
     */
    public static final String CONFIRM_PACK_BOX = "Stock.PvmaBLL.ConfirmPackbox";//包箱，验收包箱
    public static final String GEN_BOX_CODE = "Stock.PvmaBLL.GenBoxCode";//包箱，生成箱码
    public static final String ADD_OQC_SOCO = "Out.RemaBLL.DensoGetOWCO";//OQC部分，获取货主
    //出库相关操作
    public static final String GET_OQC_INFO = "Out.RemaBLL.GetOutCheckBiidInfo";//OQC部分，验证QR
    public static final String GET_OQC_OPT = "Out.RemaBLL.GetOutCheckData";//OQC部分，到详情列表
    public static final String ADD_OQC_BILL = "Out.RemaBLL.AddReCheckBill";//OQC部分，添加MAIN
    public static final String ADD_OQC_Detail = "Out.RemaBLL.AddReCheckDetail";//OQC部分，添加DETAIL
    public static final String OQC_APPROVE = "Out.RemaBLL.ReCheckApprove";//OQC部分，提交
    public static final String GET_OQC_CHECK_UNCHECK = "Out.RemaBLL.GetOutCheckAndUnCheckQty";//OQC部分， 获取检货数
    public static final String QUICK_RE_CHECK = "Out.RemaBLL.QuickReCheck";//OQC部分， 快捷QC
    public static final String GET_PICK_BIID_INFO ="Out.PfmaBLL.GetBiidInfo";//出库快捷出库获取单据信息
    public static final String ADD_QUICK_PICK_BILL ="Out.PfmaBLL.AddQuickPickBill"; //出库快捷出库创建主单
    public static final String ADD_QUICK_PICK_DETAIL ="Out.PfmaBLL.AddQuickPickDetail"; //出库快捷出库创建明细
    public static final String GET_QUICK_PICK_OPT_DATA ="Out.PfmaBLL.GetQuickPickOptData";//出库快捷出库根据单据查找详情数据
    public static final String GET_QUICK_PICK_SOCO ="Out.PfmaBLL.GetQuickPickSoco";//出库快捷出库根据单据查找备选源单
    /**
     * Identical string to GET_QUICK_PICK_SOCO, so both fields yield Out.PfmaBLL.GetQuickPickSoco.
     */
    public static final String GET_QUICK_PICK_SOCO_WARE ="Out.PfmaBLL.GetQuickPickSoco";//出库快捷出库根据单据查找备选源单
    /**
     * The one Out.PfmaBLL constant in this run without a note.
     */
    public static final String GET_INCO_WHID_INFO ="Out.PfmaBLL.GetIncoWhidInfo";
    public static final String QUICK_PICK_OPT_APPROVE ="Out.PfmaBLL.QuickPickOptApprove";//出库快捷出库根据单据提交审批
    /**
     * Named for overflow, but its method segment is PickdownAddHead on Out.PickBLL;
     * GET_OVERFOLW_DETAIL also uses the Pickdown wording, with GetPickdownPath.
     */
    public static final String ADD_OVERFLOW_BILL = "Out.PickBLL.PickdownAddHead";//溢出创建主单
    /**
     * The only constant on Out.BxinBLL.
     */
    public static final String IS_EXIST_RECORD = "Out.BxinBLL.IsExistRecordByUser";//查询主单是否存在
    public static final String ADD_PICK_BILL = "Out.PickBLL.AddBill";//创建主单
    public static final String GET_PICK_BIID = "Out.PickBLL.GetPickBiid";//获取拣货单号
    public static final String SCAN_ADD_DETAIL = "Out.PickBLL.AddDetail";//扫码添加明细
    public static final String SCAN_PACK_BOX = "Out.PickBLL.OfflinePackBox";//离线装箱
    public static final String SKIP_PICK = "Out.PickBLL.Skip";//跳过拣货
    /**货位分单**/
    public static final String GET_OVERFOLW_DETAIL = "Out.PickBLL.GetPickdownPath";//获取溢出路径
    /**货架分单**/
    public static final String ADD_SHELF_BILL = "Out.PickBLL.AddShelfBill";//货架创建主单
    public static final String GET_SHELF_DETAIL = "Out.PickBLL.GetShelfPath";//获取货架路径
    /**
     * Out.PickBLL has three distinct path methods in this list: GetPickdownPath, GetShelfPath and
     * this GetPickPath.
     */
    public static final String GET_PICK_DETAIL = "Out.PickBLL.GetPickPath";//获取拣货路径

    public static final String APPROVE_PICK = "Out.PickBLL.PickApprove";//提交拣货
    /**
     * This and the next three values are on Out.SpdeBLL.
     */
    public static final String GET_GOODS_PICK_INFO = "Out.SpdeBLL.GetGoodsPickInfo";//获取拣货完成单据信息
    public static final String GET_SEPARATION_INFO_BY_ORDER = "Out.SpdeBLL.GetSeparationInfoByOrder";//根据单据获取分拣信息
    public static final String GET_SECOND_SEPARATION_NO = "Out.SpdeBLL.GetSecondSeparationNo";//二次分拣结算单据
    public static final String REFRESH_SECOND_SEPARATION = "Out.SpdeBLL.RefreshSecondSeparation";//二次分拣结算结果
    //-------------------------------------------------------------------------------------------------------------------------------------
//    Stock
//   --------------------------------------------------------------------------------------------------------------------------------
//    Return
    public static final String GET_SALE_RETURN_OPT_DATA = "Return.RsmaBLL.GetSaleReturnOptData";//获取退货入库详情
    public static final String GET_SALE_RETURN_SOCO="Return.RsmaBLL.GetSaleReturnSoco";//根据主单号获取源单号
    public static final String GET_RETURN_BIID_INFO = "Return.RsmaBLL.GetBiidInfo";//获取单据信息
    public static final String ADD_SALE_RETURN_OPT_BILL = "Return.RsmaBLL.AddSaleReturnOptBill";//退货入库，添加其他出庫單
    public static final String ADD_SALE_RETURN_OPT_DETAIL = "Return.RsmaBLL.AddSaleReturnOptDetail";//退货入库，添加出庫單的详情
    /** 销售其他退货**/
    public static final String SALE_RETURN_OPT_APPROVE = "Return.RsmaBLL.SaleReturnOptApprove";//退货入库，提交

    /** 采购退货通知单**/
    public static final String GET_BUY_RETURN_BIID_INFO = "Return.PrmaBLL.GetBiidInfo";//获取采购退货单号信息
    public static final String GET_BUY_RETURN_SOCO = "Return.PrmaBLL.GetPurchasReturnSoco";//获取采购退货源单信息
    public static final String GET_BUY_RETURN_OPT_DATA = "Return.PrmaBLL.GetPurchasReturnOptData";//获取采购详情
    public static final String ADD_BUY_RETURN_OPT_BILL = "Return.PrmaBLL.AddPurchasReturnOptBill";//创建主单
    public static final String ADD_BUY_RETURN_OPT_DETAIL = "Return.PrmaBLL.AddPurchasReturnOptDetail";//创建详情
    public static final String BUY_RETURN_OPT_APPROVE = "Return.PrmaBLL.PurchasReturnOptApprove";//采购退货提交

//    Return end
//-----------------------------------------------------------------------------------------------------------------------------------------

    public static final String GET_STOCK_OPTDATA= "Stock.PemaBLL.GetStockOptData";//获取盘库单详细
    public static final String API_REVIEW_INVENTORY_ORDER="Stock.PemaBLL.StockOptApprove";//业务员审核盘库单
    public static final String API_BINDING_BILL ="Out.CbmsBLL.BindingBill";//绑定单据
    /**
     * Holds the same string as API_BINDING_BILL, Out.CbmsBLL.BindingBill, so the two fields are
     * equal.
     */
    public static final String BIND_ING_BILL="Out.CbmsBLL.BindingBill";//绑定单据

    public static final String API_GET_TASK ="Out.TaskBLL.GetTask";//APP拣货获取单据GUID
    public static final String GET_MOVE_ORDER_DETAIL="Stock.MsmaBLL.GetBiidInfo";//移位源单
    public static final String GET_MOVE_OPTDATA="Stock.MsmaBLL.GetMoveOptData";//移位数据
    /**
     * Shares the note of GET_MOVE_ORDER_DETAIL, but names GetMoveSoco where that one names
     * GetBiidInfo, both on Stock.MsmaBLL.
     */
    public static final String GET_SHIFT_SOURCE_DATA="Stock.MsmaBLL.GetMoveSoco";//移位源单
    /**
     * The Stock.WmmaBLL values here and WH_MOVE_APPROVE below all carry Cross in the method
     * segment, keeping them apart from the Stock.MsmaBLL move constants.
     */
    public static final String GET_WH_MOVE_ORDER_DETAIL = "Stock.WmmaBLL.GetCrossBiidInfo";//跨仓移位源单
    public static final String ADD_WH_MOVE_OPT_ORDER = "Stock.WmmaBLL.CrossMoveOptAddBill";//跨仓移位添加单据
    public static final String ADD_MhMOVE_OPT_DETAIL = "Stock.WmmaBLL.CrossMoveOptAddDetail";//跨仓移位添加详情

    public static final String ADD_MOVE_OPT_ORDER="Stock.MsmaBLL.MoveOptAddBill";//添加移位单据
    public static final String ADD_MOVE_OPT_DETAIL = "Stock.MsmaBLL.MoveOptAddDetail";//添加移位单据详情
    public static final String MOVE_APPROVE="Stock.MsmaBLL.MoveApprove";//移位提交
    public static final String WH_MOVE_APPROVE = "Stock.WmmaBLL.CrossMoveApprove";//跨仓提交

    public static final String ADD_UN_PACK_BOX_BIIL = "Stock.BkmaBLL.UnPackBoxOptAddBill";//拆箱
    public static final String ADD_UN_PACK_BOX_DETAIL = "Stock.BkmaBLL.UnPackBoxOptAddDetail";//拆箱详情
    public static final String GET_UN_PACK_BOX_OPT = "Stock.BkmaBLL.GetUnPackBoxOptData";//拆箱详细界面
    public static final String UN_PACK_BOX_APPRPVE = "Stock.BkmaBLL.UnPackBoxApprove";//拆箱提交
    /**
     * Named with ADD, yet the value is the Stock.BkmaBLL GetBiidInfo method.
     */
    public static final String ADD_UN_PACK_BOX_INFO = "Stock.BkmaBLL.GetBiidInfo";//取拆箱单之类型，操作库位，上架库位，仓库编


    /**
     * The only constant on Stock.McinBLL.
     */
    public static final String GET_MCID_INFO_BY_FBID="Stock.McinBLL.GetMcidInfoByFbid";//根据批号获取仓库 key WHID


    /**
     * Has no note; names GetStockOptSoco on Stock.PemaBLL.
     */
    public static final String GET_SOURCE_ORDER="Stock.PemaBLL.GetStockOptSoco";

//    Stock end
//------------------------------------------------------------------------------------------
    /**盘点**/
    public static final String CREATE_INVENTORY_BILL = "Stock.PemaBLL.AddStockOptBill";//创建盘点单主表
    /**
     * Same string as ADD_INVENTORY_DETAIL in the earlier Stock block, so both fields yield
     * Stock.PemaBLL.AddStockOptDetail.
     */
    public static final String ADD_STOCK_OPT_DETAIL = "Stock.PemaBLL.AddStockOptDetail";//创建盘点单详情
    /**
     * Has no note; despite the DETAIL name, the method segment is GetPlanNoAndWhidByBiid.
     */
    public static final String GET_STOCK_DETAIL="Stock.PemaBLL.GetPlanNoAndWhidByBiid";
    /**
     * The NoPlan constants run from here to NO_PLAN_STOCK_OPT_APPROVE and are separate from the
     * plain AddStockOptBill and GetStockOptData methods on the same class.
     */
    public static final String ADD_NO_PLAN_STOCK_OPT_BILL = "Stock.PemaBLL.AddNoPlanStockOptBill";//新建非计划盘点单(主表)
    public static final String GET_NO_PLAN_STOCK_OPT_DATA = "Stock.PemaBLL.GetNoPlanStockOptData";//获取详情集合
    public static final String NO_PLAN_STOCK_OPT_APPROVE = "Stock.PemaBLL.NoPlanStockOptApprove";//非计划盘点提交
    public static final String RE_STOCKOPT_BILL = "Stock.PemaBLL.REStockOptBill";//其他盘点刷新货位
    public static final String GET_PEMA_INFO = "Stock.PemaBLL.GetPemaInfo";//查询盘点单据

//---------------------------------------------------------------------------------------------
    /**
     * 移出类型
     */
    public static final String STOCK_ADD_OUT_OPTBILL ="Stock.PbmaBLL.AddTranOutOptBill";//移库，添加单据
    public static final String STOCK_ADD_OUT_OPTDETAIL = "Stock.PbmaBLL.AddTranOutOptDetail";//移库，添加详细
    public static final String STOCK_GET_OUTOPT = "Stock.PbmaBLL.GetTranOutOptData";//移库详情信息
    public static final String STOCK_GET_OUT_SOCO = "Stock.PbmaBLL.GetTranOutSoco";//获取源单
    public static final String STOCK_OUT_APPROVE = "Stock.PbmaBLL.TranOutOptApprove";//移库提交

    /**
     * 移入类型
     */
    public static final String STOCK_ADD_TRANIN_BILL ="Stock.PamaBLL.AddTranInOptBill";//移入添加单据
    public static final String STOCK_ADD_TRANIN_DETAIL = "Stock.PamaBLL.AddTranInOptDetail";//移入添加详细
    public static final String STOCK_GET_TRANIN_OPT = "Stock.PamaBLL.GetTranInOptData";//获取移入单据详情
    public static final String STOCK_GET_TRANIN_SOCO = "Stock.PamaBLL.GetTranInSoco";//移入源单
    public static final String STOCK_TRANIN_APPROVE = "Stock.PamaBLL.TranInOptApprove";//提交
    public static final String STOCK_GET_BIID = "Stock.PamaBLL.GetBiidInfo";//获取单号信息
    /**
     * Differs from STOCK_GET_BIID only in the class segment, PbmaBLL here and PamaBLL there.
     */
    public static final String STOCK_GET_BIIDINFO = "Stock.PbmaBLL.GetBiidInfo";//获取单号信息

//-------------------------------------------------------------------------------------------------------------------------
//    Out
    public static final String SYS_Bind_KBOBED = "Sys.SpitBLL.BindKbobed";//根据看板获取SN
    /**
     * Also on Sys.InwhBLL, like SYS_GET_DEFAULT_WHID in the Sys block.
     */
    public static final String SYS_ADD_INFO_INWH = "Sys.InwhBLL.AddInfoInwh";//添加仓库
    public static final String SYS_SCAN_HIN = "Sys.SpitBLL.ScanHin";//扫描HIN
    public static final String GET_OT_DT_INFO ="Sys.OtdtBLL.GetOtDtInfo";//查询订单类型

    /**
     * Same string as GET_OT_DT_INFO two lines up, so both fields yield Sys.OtdtBLL.GetOtDtInfo.
     */
    public static final String GET_OTDT_INFO ="Sys.OtdtBLL.GetOtDtInfo";//查询订单类型

//    Out END
//-------------------------------------------------------------------------------------------------------------------------------------------
//    Api
    public static final String NEW_PICK_BILL ="In.CbmaBLL.CreateBill";//创建单据
//    Api END
    /*-------------------------------1-------------------------------*/


}
