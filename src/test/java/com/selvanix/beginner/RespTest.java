/*
 * Checks the Resp response flags. For each code and message, the set of raised flags must equal
 * the expected set, so an extra flag fails as surely as a missing one. Codes match with case:
 * "nopay" and "noPay" raise different flags, and two numeric codes both ask for a login.
 */
package com.selvanix.beginner;

import com.selvanix.beginner.model.entity.Resp;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The response codes every gate reads: each raises its own flag, matched exactly. */
public class RespTest {

    @Test
    public void eachCodeRaisesOnlyItsOwnFlag() {
        assertFlags("ok", "公告", "success");
        assertFlags("fail", "失败", "fail");
        assertFlags("nopay", "请到现场缴费", "sitePay");
        assertFlags("noPay", "请在线缴费", "netPay");
        assertFlags("12001", "登录已过期", "login");
        assertFlags("5005", "登录已过期", "login");
        assertFlags("zfbInfo", "订单已生成", "readyToPay");
        // The maintenance flag comes from the message: "ok" with a maintenance message raises both
        // flags, while the same text as a code raises none.
        assertFlags("ok", "系统维护", "success", "inFix");
        assertFlags("系统维护", "公告");
        // A null code and message raise no flag and throw nothing.
        assertFlags(null, null);
    }

    private static void assertFlags(String code, String msg, String... expected) {
        Resp<String> r = new Resp<>(code, msg, null);
        // A TreeSet keeps the failure output in a stable order; set equality ignores order.
        Set<String> on = new TreeSet<>();
        if (r.isSuccess()) on.add("success");
        if (r.isFail()) on.add("fail");
        if (r.isNeedSitePay()) on.add("sitePay");
        if (r.isNeedNetPay()) on.add("netPay");
        if (r.isNeedLogin()) on.add("login");
        if (r.isReadyToPay()) on.add("readyToPay");
        if (r.isInFix()) on.add("inFix");
        assertEquals(code + "/" + msg, new TreeSet<>(Arrays.asList(expected)), on);
    }
}
