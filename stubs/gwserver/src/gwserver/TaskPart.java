/* Stand-in GW server (not the real WMS back end): task list, carts, pick / put-away / overflow paths and bills. */
package gwserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables (data.json "task"): tasks {no, type, flag, source, column, pickWay, user, needsCart, car, done},
 * taskLines {task, sku, location, to, qty, seq} (done/skipped kept on the row), carts {code},
 * columns {code}; cart bindings go to table "cartBindings". Bills come from In.CbmaBLL.CreateBill(PICKDOWN).
 * The owner of a location (Sys.SbcfBLL.GetBainWhidByowco, key 库位) is answered by WareinsidePart.
 */
final class TaskPart {
    private TaskPart() {
    }

    static void register(GwServer s) {
        Store db = s.store;
        s.on("Out.TaskBLL.GetTask", r -> {
            List<String> rows = new ArrayList<>();
            for (Map<String, String> t : db.where("tasks", "user", r.userId)) {
                if (!"1".equals(t.get("done"))) {
                    rows.add(Reply.fields(t.get("no"), t.get("type"), t.get("flag"), t.get("source"), t.get("column"),
                            t.get("pickWay"), db.where("taskLines", "task", t.get("no")).size() + ".0",
                            t.get("carrier"), t.get("carrierName"), t.get("line"), t.get("testbiid"), t.get("omfi")));
                }
            }
            return Reply.list(rows);
        });
        // Assigns the first unassigned task of the type (and of the source bill, when one is typed).
        s.on("Out.TaskBLL.CreateTask", r -> {
            if (r.p("任务类型").isEmpty()) {
                return Reply.error("请选择任务类型");
            }
            for (Map<String, String> t : db.where("tasks", "flag", r.p("任务类型"))) {
                if (Store.nz(t.get("user")).isEmpty() && (r.p("任务单号").isEmpty() || r.p("任务单号").equalsIgnoreCase(t.get("source")))) {
                    t.put("user", r.p("用户名称"));
                    return Reply.ok("");
                }
            }
            return Reply.error("没有可获取的任务：" + r.p("任务类型") + " " + r.p("任务单号"));
        });
        // A sheet is its task number or its source bill; the answer is the task number.
        s.on("Out.TaskBLL.ValidationTaskBiid", r -> {
            Map<String, String> t = openTask(db, r.p("任务单号"));
            if (t == null) {
                t = db.find("tasks", "source", r.p("任务单号"));
            }
            return t == null || "1".equals(t.get("done")) || !"PICKTASK".equals(t.get("flag"))
                    ? Reply.error("拣货单不存在：" + r.p("任务单号")) : Reply.ok(t.get("no"));
        });
        s.on("Out.CbmsBLL.BindingBill", r -> {
            Map<String, String> t = openTask(db, r.p("任务单号"));
            if (t == null || db.find("carts", "code", r.p("分拣车")) == null) {
                return Reply.error(t == null ? "任务不存在：" + r.p("任务单号") : "分拣车不存在：" + r.p("分拣车"));
            }
            t.put("car", r.p("分拣车"));
            return Reply.ok("");
        });
        s.on("Out.PclaBLL.AddBudingDetail", r -> {
            if (db.find("carts", "code", r.p("分拣车")) == null || db.find("columns", "code", r.p("栏位号")) == null) {
                return Reply.error("分拣车或栏位号不存在：" + r.p("分拣车") + " " + r.p("栏位号"));
            }
            Map<String, String> bound = db.find("cartBindings", "column", r.p("栏位号"));
            if (bound != null && !bound.get("car").equalsIgnoreCase(r.p("分拣车"))) {
                return Reply.error("栏位号已绑定分拣车" + bound.get("car"));
            }
            Map<String, String> b = new LinkedHashMap<>();
            b.put("car", r.p("分拣车"));
            b.put("column", r.p("栏位号"));
            db.table("cartBindings").add(b);
            return Reply.ok("");
        });
        s.on("Out.PickBLL.GetPickPath", r -> path(db, r.p("拣货单号"), 0));
        s.on("Out.PickBLL.GetShelfPath", r -> path(db, r.p("拣货单号"), 1));
        s.on("Out.PickBLL.GetPickdownPath", r -> path(db, r.p("任务单号"), 2));
        s.on("Out.PickBLL.GetPickBiid", r -> {
            if (openTask(db, r.p("任务单号")) == null) {
                return Reply.error("任务不存在：" + r.p("任务单号"));
            }
            Store.Bill b = billOf(db, r.p("任务单号"));
            return Reply.ok(b == null ? "" : b.number);
        });
        // The three bill heads: number key, task key.
        String[][] heads = {{"Out.PickBLL.AddBill", "拣货订单", "来源单号"}, {"Out.PickBLL.AddShelfBill", "拣货订单", "来源单号"},
                {"Out.PickBLL.PickdownAddHead", "溢出补货单", "任务单号"}};
        for (String[] h : heads) {
            s.on(h[0], r -> {
                Store.Bill b = db.bill(r.p(h[1]));
                if (b == null || openTask(db, r.p(h[2])) == null) {
                    return Reply.error(b == null ? "单据不存在：" + r.p(h[1]) : "任务不存在：" + r.p(h[2]));
                }
                b.head.putAll(r.params);
                b.head.put("task", r.p(h[2]));
                return Reply.ok("");
            });
        }
        s.on("Out.PickBLL.AddDetail", r -> {
            Store.Bill b = db.bill(r.p("拣货单号"));
            Map<String, String> line = b == null ? null : line(db, b, r.p("库位"), r.p("商品编码"));
            if (line == null) {
                return Reply.error(b == null ? "单据不存在：" + r.p("拣货单号") : "没有待处理的明细：" + r.p("库位") + " " + r.p("商品编码"));
            }
            double qty;
            try {
                qty = Double.parseDouble(r.p("数量"));
            } catch (NumberFormatException e) {
                return Reply.error("数量不正确：" + r.p("数量"));
            }
            if (qty <= 0 || qty > left(line)) {
                return Reply.error("数量超出待处理数量" + Store.num(left(line)));
            }
            line.put("done", Store.num(num(line.get("done")) + qty));
            Map<String, String> sku = db.find("skus", "sku", line.get("sku"));
            Map<String, String> stock = stockRow(db, line.get("location"), line.get("sku"));
            Map<String, String> d = new LinkedHashMap<>();
            d.put("sku", line.get("sku"));
            d.put("qty", Store.num(qty));
            d.put("style", r.p("码制"));
            d.put("location", line.get("location"));
            String[] at = r.p("库位").split("/");
            d.put("to", at.length > 1 && !at[1].trim().isEmpty() ? at[1].trim() : Store.nz(line.get("to")));
            d.put("batch", stock == null ? "" : Store.nz(stock.get("batch")));
            d.put("name", sku == null ? "" : sku.get("name"));
            d.put("field", Store.nz(openTask(db, b.head.get("task")).get("column")));
            b.lines.add(d);
            return Reply.ok("");
        });
        s.on("Out.PickBLL.Skip", r -> {
            Store.Bill b = db.bill(r.p("拣货单号"));
            Map<String, String> line = b == null ? null : line(db, b, r.p("库位"), r.p("商品编码"));
            if (line == null) {
                return Reply.error(b == null ? "单据不存在：" + r.p("拣货单号") : "没有待处理的明细：" + r.p("库位") + " " + r.p("商品编码"));
            }
            line.put("skipped", "1");
            return Reply.ok("");
        });
        // Approve: pick takes stock out, put-away puts it in, overflow moves it; the task is done.
        s.on("Out.PickBLL.PickApprove", r -> {
            Store.Bill b = db.bill(r.p("拣货单号"));
            if (b == null || b.approved || b.lines.isEmpty()) {
                return Reply.error(b == null ? "单据不存在：" + r.p("拣货单号") : b.approved ? "单据已审核" : "单据没有明细");
            }
            Map<String, String> t = openTask(db, b.head.get("task"));
            for (Map<String, String> d : b.lines) {
                Map<String, String> sku = db.find("skus", "sku", d.get("sku"));
                String owner = sku == null ? "" : sku.get("owner");
                double q = num(d.get("qty"));
                String[] wh = {warehouse(db, d.get("location")), warehouse(db, d.get("to"))};
                if ("shelftask".equals(t.get("flag"))) {
                    db.addStock(owner, wh[0], d.get("location"), d.get("sku"), d.get("batch"), q);
                } else {
                    db.addStock(owner, wh[0], d.get("location"), d.get("sku"), d.get("batch"), -q);
                }
                if ("overflow".equals(t.get("flag"))) {
                    db.addStock(owner, wh[1], d.get("to"), d.get("sku"), d.get("batch"), q);
                }
            }
            b.approved = true;
            t.put("done", "1");
            return Reply.ok("");
        });
        s.on("Out.PickBLL.OfflinePackBox", r -> {
            Store.Bill b = db.bill(r.p("拣货单号"));
            if (b == null || b.lines.isEmpty()) {
                return Reply.error("单据没有明细：" + r.p("拣货单号"));
            }
            b.head.put("packed", "1");
            return Reply.ok("");
        });
        // Normal when the task needs no cart or already has one; otherwise the app asks for one.
        s.on("Stock.McinBLL.GetMcidInfoByFbid", r -> {
            Map<String, String> t = openTask(db, r.p("任务单号"));
            if (t == null) {
                return new Reply(false, "ERROR#任务不存在：" + r.p("任务单号"), "任务不存在：" + r.p("任务单号"));
            }
            Store.Bill b = billOf(db, t.get("no"));
            boolean hasCar = !Store.nz(t.get("car")).isEmpty() || b != null && !Store.nz(b.head.get("移动车")).isEmpty();
            return "1".equals(t.get("needsCart")) && !hasCar ? new Reply(false, "", "") : Reply.ok("");
        });
    }

    private static Map<String, String> openTask(Store db, String no) {
        Map<String, String> t = db.find("tasks", "no", no);
        return t == null || "1".equals(t.get("done")) ? null : t;
    }

    /** The open bill of a task, or null. */
    private static Store.Bill billOf(Store db, String task) {
        for (Store.Bill b : db.bills("PICK", true)) {
            if (task.equalsIgnoreCase(Store.nz(b.head.get("task")))) {
                return b;
            }
        }
        return null;
    }

    private static double num(String s) {
        return Store.nz(s).isEmpty() ? 0 : Double.parseDouble(s.trim());
    }

    private static double left(Map<String, String> line) {
        return "1".equals(line.get("skipped")) ? 0 : num(line.get("qty")) - num(line.get("done"));
    }

    /** The task's first line with something left, or null. */
    private static Map<String, String> next(Store db, String task) {
        for (Map<String, String> l : db.where("taskLines", "task", task)) {
            if (left(l) > 0) {
                return l;
            }
        }
        return null;
    }

    /** The bill's task line with something left for this goods code (SKU or barcode) and location ("out/in", or blank). */
    private static Map<String, String> line(Store db, Store.Bill b, String location, String code) {
        String from = location.split("/")[0].trim();
        for (Map<String, String> l : db.where("taskLines", "task", Store.nz(b.head.get("task")))) {
            Map<String, String> sku = db.find("skus", "sku", l.get("sku"));
            boolean goods = code.equalsIgnoreCase(l.get("sku")) || sku != null && code.equalsIgnoreCase(sku.get("barcode"));
            boolean at = from.isEmpty() || from.equalsIgnoreCase(l.get("location"));
            if (left(l) > 0 && goods && at) {
                return l;
            }
        }
        return null;
    }

    /** Next line of a task in the layout of GetPickPath (0), GetShelfPath (1) or GetPickdownPath (2); "" when none is left. */
    private static Reply path(Store db, String taskNo, int layout) {
        Map<String, String> t = openTask(db, taskNo);
        if (t == null) {
            return Reply.error("任务不存在：" + taskNo);
        }
        Map<String, String> l = next(db, taskNo);
        if (l == null) {
            return Reply.ok("");
        }
        Map<String, String> sku = db.find("skus", "sku", l.get("sku"));
        String left = Store.num(left(l));
        String counter = left + "/" + Store.num(num(l.get("qty")));
        String wh = warehouse(db, l.get("location"));
        Map<String, String> w = db.find("warehouses", "code", wh);
        if (layout == 0) {
            return Reply.ok(Reply.fields(l.get("sku"), l.get("location"), counter, t.get("source"), l.get("seq"), sku.get("name"),
                    sku.get("colour"), sku.get("size"), sku.get("barcode"), l.get("done"), "0", l.get("qty"), "04", t.get("source"),
                    l.get("sku"), "-", "-", "PCS", "-", w == null ? wh : w.get("name"), "-", sku.get("barcode")));
        }
        if (layout == 1) {
            return Reply.ok(Reply.fields(l.get("sku"), l.get("location"), left, counter, l.get("seq"), sku.get("name"),
                    sku.get("colour"), sku.get("size"), sku.get("barcode"), l.get("done"), "0", l.get("qty"), "04", t.get("source"),
                    l.get("sku")));
        }
        return Reply.ok(Reply.fields(l.get("sku"), l.get("location"), left, counter, l.get("seq"), sku.get("name"),
                sku.get("colour"), sku.get("size"), sku.get("barcode"), "overflow", "0", sku.get("owner"), "04", l.get("to")));
    }

    private static Map<String, String> stockRow(Store db, String location, String sku) {
        for (Map<String, String> row : db.where("stock", "location", location)) {
            if (Store.nz(sku).equalsIgnoreCase(row.get("sku"))) {
                return row;
            }
        }
        return null;
    }

    private static String warehouse(Store db, String location) {
        Map<String, String> loc = db.find("locations", "code", location);
        return loc == null ? "" : loc.get("warehouse");
    }
}
