// Stand-in for the app's backend and OSS: wallet (pay password, balance, stream, bank card, cash
// withdrawal, paying with the password), deposit, orders, the pay host's Alipay/WeChat orders (they stay
// unpaid here) and the OSS upload credentials.
package server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import static server.StubServer.Access.LOGIN;
import static server.StubServer.Access.NONE;
import static server.StubServer.fail;
import static server.StubServer.ok;

class Wallet {
    private static final long STS_TTL = 60 * 60 * 1000L;

    Wallet(StubServer s) {
        s.route("/api/wallet/set/query", LOGIN, r -> {
            if (r.user.payPassword == null) {
                return fail(12034, "未设置支付密码");
            }
            JSONObject d = new JSONObject();
            d.put("payer", r.user.name());
            return ok(d);
        });
        s.route("/api/wallet/password/set", LOGIN, r -> {
            if (!r.user.phone.equals(r.get("phone"))) {
                return fail(10007, "请输入当前绑定的手机号");
            }
            if (!r.get("walletPassword").matches("\\d{6}")) {
                return fail(12033, "支付密码须为6位数字");
            }
            if (!Accounts.checkCode(r.s, r.user.phone, r.get("vercode"))) {
                return fail(10001, "验证码错误或已过期");
            }
            r.user.payPassword = r.get("walletPassword");
            return ok();
        });
        s.route("/api/wallet/pay", LOGIN, this::walletPay);
        s.route("/api/wallet/balance/get", LOGIN, r -> balance(r.user.wallet));
        s.route("/api/wallet/balance/list", LOGIN, r -> {
            List<JSONObject> list = new ArrayList<>();
            for (Store.Entry e : Store.page(r.user.walletStream, r.page(), r.limit())) {
                JSONObject o = new JSONObject(true);
                o.put("bizType", e.bizType);
                // The list shows "<kind>-<name>" for most kinds: entries without an announcement send "".
                o.put("announcementName", e.announcementName == null ? "" : e.announcementName);
                o.put("createTime", e.time);
                o.put("amount", e.amount);
                o.put("fundDirection", e.fundDirection);
                list.add(o);
            }
            return ok(list);
        });
        s.route("/api/wallet/bankCard/bind", LOGIN, r -> {
            if (r.get("bankName").isEmpty() || r.get("accountName").isEmpty() || !r.get("bankAccount").matches("\\d{12,19}")) {
                return fail(12038, "请填写正确的银行卡信息");
            }
            r.user.bankName = r.get("bankName");
            r.user.accountName = r.get("accountName");
            r.user.bankAccount = r.get("bankAccount");
            return ok();
        });
        s.route("/api/wallet/drawCash/get", LOGIN, r -> {
            JSONObject d = new JSONObject(true);
            d.put("bankName", r.user.bankName);
            d.put("bankAccount", r.user.bankAccount);
            d.put("accountName", r.user.accountName);
            return ok(d);
        });
        s.route("/api/wallet/balance/drawCash", LOGIN, this::drawCash);
        s.route("/api/wallet/drawCash/record", LOGIN, r -> ok(Store.page(r.user.withdrawals, r.page(), r.limit())));

        s.route("/api/deposit/balance", LOGIN, r -> balance(r.user.deposit));
        s.route("/api/deposit/charge", LOGIN, r -> {
            long need = required(r.user, r.get("type")) - r.user.deposit;
            return need <= 0 ? fail(13001, "保证金已足额,无需缴纳") : ok(Store.yuan(need));
        });
        s.route("/api/deposit/detailed", LOGIN, r -> {
            List<JSONObject> list = new ArrayList<>();
            for (Store.Entry e : Store.page(r.user.depositStream, r.page(), r.limit())) {
                JSONObject stream = new JSONObject(true);
                stream.put("streamType", e.bizType);
                stream.put("announcementName", e.announcementName);
                stream.put("createTime", e.time);
                stream.put("amount", e.amount);
                stream.put("fundDirection", e.fundDirection);
                JSONObject o = new JSONObject(true);
                o.put("depositStream", stream);
                list.add(o);
            }
            return ok(list);
        });
        s.route("/api/deposit/isCanWithdraw", LOGIN, r -> {
            Object refusal = withdrawRefusal(r.s, r.user);
            return refusal != null ? refusal : ok();
        });
        s.route("/api/deposit/withdraw", LOGIN, r -> {
            Object refusal = withdrawRefusal(r.s, r.user);
            if (refusal != null) {
                return refusal;
            }
            Store.User u = r.user;
            long amount = u.deposit;
            u.deposit = 0;
            u.wallet += amount;
            u.depositStream.add(0, r.s.entry(u, null, 2, 3, 2, amount, null));
            u.walletStream.add(0, r.s.entry(u, null, 3, 3, 1, amount, null));
            return ok();
        });

        s.route("/api/order/list", LOGIN, r -> {
            Map<String, JSONObject> orders = new LinkedHashMap<>();
            for (Store.Entry e : r.user.orders) {
                JSONObject o = orders.get(e.announcementId);
                if (o == null) {
                    o = new JSONObject(true);
                    o.put("announcementId", e.announcementId);
                    o.put("announcementName", e.announcementName);
                    o.put("amount", 0L);
                    o.put("createTime", e.time);
                    orders.put(e.announcementId, o);
                }
                o.put("amount", o.getLongValue("amount") + e.amount);
            }
            return ok(Store.page(new ArrayList<>(orders.values()), r.page(), r.limit()));
        });
        s.route("/api/order/balance/list", LOGIN, r -> {
            List<JSONObject> list = new ArrayList<>();
            for (Store.Entry e : r.user.orders) {
                if (e.announcementId.equals(r.get("announcementId"))) {
                    JSONObject o = new JSONObject(true);
                    o.put("announcementName", e.announcementName);
                    o.put("announcementId", e.announcementId);
                    o.put("bizType", e.bizType);
                    o.put("amount", e.amount);
                    o.put("accountType", e.accountType);
                    o.put("thirdPartyOrderId", e.thirdPartyOrderId);
                    o.put("createTime", e.time);
                    list.add(o);
                }
            }
            return ok(Store.page(list, r.page(), r.limit()));
        });

        // The pay host: orders are created and stay unpaid until the pay notification (StubServer.markPaid).
        s.route("/api/alipay/create_order", NONE, payHost("alipay", (r, o) ->
                "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                        + "&out_trade_no=" + o.id + "&total_amount=" + Store.yuan(o.amount)
                        + "&subject=" + r.get("subject") + "&timestamp=" + o.time));
        s.route("/api/wxpay/create_order", NONE, payHost("wxpay", (r, o) -> {
            JSONObject pay = new JSONObject(true);
            pay.put("partnerId", "1900000000");
            pay.put("prepayId", "wx" + o.id);
            pay.put("nonceStr", StubServer.randomHex());
            pay.put("timeStamp", String.valueOf(o.time / 1000));
            // The sign is random hex, not derived from the other fields. In WeChat Pay's app
            // payment, the sign is a signature computed over the payment parameters with the
            // merchant's key, so a real WeChat SDK check of this value would not pass.
            pay.put("sign", StubServer.randomHex().toUpperCase());
            return pay;
        }));

        s.route("/api/order/uploadPic", LOGIN, r -> {
            String token = StubServer.randomHex();
            long expiration = System.currentTimeMillis() + STS_TTL;
            r.s.stsTokens.put(token, expiration);
            JSONObject d = new JSONObject(true);
            d.put("accessKeyId", "STS." + StubServer.randomHex().substring(0, 16));
            d.put("accessKeySecret", StubServer.randomHex());
            d.put("securityToken", token);
            d.put("roleArn", "acs:ram::evmeza:role/app-upload");
            d.put("expiration", String.valueOf(expiration));
            return ok(d);
        });
    }

    /** A pay host create_order: a new unpaid order and the parameters the channel's SDK takes. */
    private static StubServer.Handler payHost(String channel, BiFunction<StubServer.Req, Store.PayOrder, Object> payParams) {
        return r -> {
            Store.PayOrder o = order(r, channel);
            JSONObject reply = new JSONObject(true);
            reply.put("retCode", o == null ? "FAIL" : "SUCCESS");
            if (o != null) {
                reply.put("payParams", payParams.apply(r, o));
                reply.put("payOrderId", o.id);
            }
            return reply;
        };
    }

    private static JSONObject balance(long fen) {
        JSONObject d = new JSONObject();
        d.put("balance", Store.yuan(fen));
        return ok(d);
    }

    /** Deposit needed for type "1" (taking part), "2" (publishing), "3" (topping up to the user's own level). */
    private static long required(Store.User u, String type) {
        if ("1".equals(type)) {
            return Store.PARTICIPANT_DEPOSIT;
        }
        if ("2".equals(type)) {
            return Store.PUBLISHER_DEPOSIT;
        }
        return u.type == 1 ? Store.PARTICIPANT_DEPOSIT : Store.PUBLISHER_DEPOSIT;
    }

    private static Object withdrawRefusal(Store s, Store.User u) {
        if (u.deposit <= 0) {
            return fail(13002, "没有可退还的保证金");
        }
        for (Store.Announcement a : s.announcements.values()) {
            Store.Part p = a.parts.get(u.id);
            boolean running = System.currentTimeMillis() < a.end;
            if (running && (a.publisherId.equals(u.id) && a.published || p != null && p.status == 12)) {
                return fail(13003, "您有未结束的活动,暂不能退还保证金");
            }
        }
        return null;
    }

    private static Object payPasswordRefusal(Store.User u, String given) {
        if (u.payPassword == null) {
            return fail(12034, "未设置支付密码");
        }
        return u.payPassword.equals(given) ? null : fail(12035, "支付密码错误");
    }

    private Object drawCash(StubServer.Req r) {
        Store.User u = r.user;
        Object refusal = payPasswordRefusal(u, r.get("payPassword"));
        if (refusal != null) {
            return refusal;
        }
        long amount;
        try {
            amount = new BigDecimal(r.get("amount")).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            return fail(12036, "提现金额有误");
        }
        long type = r.num("cashWithdrawalType", 0);
        // a card withdrawal goes only to the card bound to the account
        String account = type == 3 && !r.get("account").equals(u.bankAccount) ? null : r.get("account");
        if (amount <= 0 || (type != 1 && type != 3)) {
            return fail(12036, "提现金额有误");
        }
        if (account == null || account.isEmpty()) {
            return fail(12038, type == 3 ? "请先绑定银行卡" : "请输入支付宝账号");
        }
        if (amount > u.wallet) {
            return fail(11008, "余额不足");
        }
        u.wallet -= amount;
        u.walletStream.add(0, r.s.entry(u, null, 7, 0, 2, amount, null));
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("cashWithdrawalType", (int) type);
        w.put("account", account);
        w.put("amount", amount);
        w.put("status", 0);
        w.put("createTime", System.currentTimeMillis());
        u.withdrawals.add(0, w);
        return ok();
    }

    private Object walletPay(StubServer.Req r) {
        Store.User u = r.user;
        Object refusal = payPasswordRefusal(u, r.get("walletPassword"));
        if (refusal != null) {
            return refusal;
        }
        Store.PayOrder o = order(r, "wallet");
        if (o == null) {
            return fail(12037, "订单信息有误");
        }
        if (o.amount > u.wallet) {
            r.s.payOrders.remove(o.id);
            return fail(11008, "余额不足");
        }
        u.wallet -= o.amount;
        settle(r.s, o);
        JSONObject d = new JSONObject();
        d.put("payOrderId", o.id);
        return ok(d);
    }

    /** A new unpaid pay order from the request, priced here; null when it cannot be paid. */
    private static Store.PayOrder order(StubServer.Req r, String channel) {
        Store.User u = r.user != null ? r.user : r.s.users.get(r.get("userId"));
        if (u == null) {
            return null;
        }
        Store.PayOrder o = new Store.PayOrder();
        o.userId = u.id;
        o.channel = channel;
        o.bizType = (int) r.num("bizType", 0);
        o.announcementId = r.get("announcementId");
        Store.Announcement a = r.s.announcements.get(o.announcementId);
        if (o.bizType == 1) {
            if (a == null || !a.publisherId.equals(u.id) || a.published) {
                return null;
            }
            o.commision = Store.commission(a);
            o.platformFee = Store.platformFee(a);
            o.amount = o.commision + o.platformFee;
        } else if (o.bizType == 2) {
            o.amount = r.num("amount", 0);
        } else {
            if (a == null) {
                return null;
            }
            o.amount = a.emolument * Math.max(1, a.days);
        }
        if (o.amount <= 0) {
            return null;
        }
        o.id = r.s.id();
        o.time = System.currentTimeMillis();
        r.s.payOrders.put(o.id, o);
        return o;
    }

    /** Applies a paid order: publishes the announcement or credits the deposit, and books it. */
    static void settle(Store s, Store.PayOrder o) {
        if (o.paid) {
            return;
        }
        o.paid = true;
        Store.User u = s.users.get(o.userId);
        int account = o.channel.equals("wallet") ? 0 : o.channel.equals("wxpay") ? 1 : 2;
        String thirdParty = account == 0 ? null : (account == 1 ? "WX" : "ALI") + o.id;
        Store.Announcement a = s.announcements.get(o.announcementId);
        if (o.bizType == 2) {
            u.deposit += o.amount;
            u.depositStream.add(0, s.entry(u, null, 0, account, 1, o.amount, thirdParty));
            if (account == 0) {
                u.walletStream.add(0, s.entry(u, null, 1, 0, 2, o.amount, null));
            }
            return;
        }
        long[][] parts = o.bizType == 1 ? new long[][]{{2, o.commision}, {11, o.platformFee}} : new long[][]{{2, o.amount}};
        for (long[] p : parts) {
            u.orders.add(0, s.entry(u, a, (int) p[0], account, 2, p[1], thirdParty));
            if (account == 0) {
                u.walletStream.add(0, s.entry(u, a, (int) p[0], 0, 2, p[1], null));
            }
        }
        if (o.bizType == 1) {
            a.published = true;
        }
        s.message(u, 21, a.id, "支付成功", "「" + a.name + "」已支付" + Store.yuan(o.amount) + "元");
    }
}
