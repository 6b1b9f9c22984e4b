/* Stand-in GW server (not the real WMS back end): login, settings and menu commands. */
package gwserver;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SysPart {
    private SysPart() {
    }

    static void register(GwServer s) {
        Store db = s.store;
        s.on("Sys.UserBLL.Login", r -> {
            Map<String, String> u = db.find("users", "user", r.p("userName"));
            if (u == null || !md5(u.get("user").toLowerCase() + "@#@" + u.get("password")).equals(r.p("userPwd"))) {
                return Reply.error("用户名或密码错误");
            }
            return Reply.ok(Reply.fields(u.get("name"), u.get("organization"), u.get("version")));
        });
        s.on("Sys.TmszBLL.GetBxflInfo", r -> {
            List<String> rows = new ArrayList<>();
            for (Map<String, String> c : db.table("codeStyles")) {
                rows.add(Reply.fields(c.get("key"), c.get("label")));
            }
            return Reply.list(rows);
        });
        s.on("Sys.SycoBLL.GetSysSetInfo", r -> {
            Map<String, String> rows = new LinkedHashMap<>();
            for (String key : r.p("编码").split(",")) {
                for (Map<String, String> set : db.table("settings")) {
                    if (set.get("key").equals(key.trim())) {
                        rows.put(key.trim(), Reply.fields(key.trim(), set.get("value")));
                    }
                }
            }
            return Reply.list(new ArrayList<>(rows.values()));
        });
        s.on("Sys.ModuleBLL.GetModuByUser", r -> modules(db, r.userId, r.p("模块类型")));
        s.on("Sys.ModuleBLL.GetMoleByUserAndModu", r -> modules(db, r.userId, r.p("moduleId")));
        s.on("Sys.RecoBLL.AddRecord", r -> {
            Map<String, String> rec = new LinkedHashMap<>();
            rec.put("user", r.userId);
            rec.put("moduleId", r.p("moduleId"));
            rec.put("time", String.valueOf(System.currentTimeMillis()));
            db.table("records").add(rec);
            return Reply.ok("");
        });
        // The licence check always refuses.
        s.on("Sys.SyscBLL.Expiredtimecontrol", r -> Reply.ok("false"));
    }

    /** The user's modules under a parent (HF is the main menu), as moduleId###title rows. */
    private static Reply modules(Store db, String user, String parent) {
        List<String> rows = new ArrayList<>();
        for (Map<String, String> m : db.where("modules", "parent", parent)) {
            if (m.get("user").equalsIgnoreCase(user)) {
                rows.add(Reply.fields(m.get("id"), m.get("title")));
            }
        }
        return rows.isEmpty() ? Reply.error("没有权限") : Reply.ok(String.join("&&&", rows));
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
