package com.brisaria.sharecable.server;

import com.brisaria.sharecable.server.AgentServer.Call;
import com.brisaria.sharecable.server.AgentServer.Fail;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server replacement's endpoints of the home tab's money: the Alipay withdrawal account,
 * withdrawals (a withdrawal lowers the balance and is listed first) and their totals, and the
 * agent's share records (earnings) with their filters and total.
 */
class EarningRoutes {
    private final AgentServer server;

    EarningRoutes(AgentServer server) {
        this.server = server;
    }

    void register() {
        server.route("/agent/modifyAccount", this::modifyAccount);
        server.route("/withdrawals/queryList", call -> AgentServer.page(withdrawals(call.agent), call));
        server.route("/withdrawals/share", this::withdraw);
        server.route("/withdrawals/queryStat", this::withdrawalStat);
        server.route("/shareRecord/queryListShareRecordOfApp", call -> AgentServer.page(earnings(call), call));
        server.route("/shareRecord/queryStatShareRecordOfApp", this::earningTotal);
    }

    /** account: the Alipay account; aipayRealName: the name it is registered to. */
    private Object modifyAccount(Call call) throws Fail {
        if (call.field("account").trim().isEmpty() || call.field("aipayRealName").trim().isEmpty()) {
            throw new Fail("WE01", "请输入姓名和账号");
        }
        call.agent.account = call.field("account").trim();
        call.agent.aipayRealName = call.field("aipayRealName").trim();
        return "提现账户设置成功";
    }

    /**
     * Withdraws withdrawAmount (more than 0, at most two decimals, at most the balance) to the
     * agent's Alipay account: the fee is withdrawRate percent of it, rounded to the cent.
     */
    private Object withdraw(Call call) throws Fail {
        Store.Agent agent = call.agent;
        if (agent.account == null || agent.account.isEmpty()) {
            throw new Fail("WE02", "请先设置提现账户");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.field("withdrawAmount").trim());
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0 || amount.scale() > 2) {
            throw new Fail("WE03", "请输入正确的提现金额");
        }
        BigDecimal balance = new BigDecimal(agent.shareBalance);
        if (amount.compareTo(balance) > 0) {
            throw new Fail("WE04", "提现金额超过可提现余额");
        }
        BigDecimal fee = amount.multiply(new BigDecimal(agent.withdrawRate))
                .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);

        Store.ExtractRecord record = new Store.ExtractRecord();
        record.orderNo = String.format("TX%04d", server.store.withdrawals.size() + 1);
        record.agentId = agent.agentId;
        record.amount = AgentServer.money(amount);
        record.feeCount = AgentServer.money(fee);
        record.realAmount = AgentServer.money(amount.subtract(fee));
        record.creTime = System.currentTimeMillis();
        server.store.withdrawals.add(0, record);

        agent.shareBalance = AgentServer.money(balance.subtract(amount));
        agent.shareAmount = AgentServer.money(new BigDecimal(agent.shareAmount).add(amount));
        return "提现成功";
    }

    /** The agent's withdrawals, newest first. */
    private List<Store.ExtractRecord> withdrawals(Store.Agent agent) {
        List<Store.ExtractRecord> list = new ArrayList<>();
        for (Store.ExtractRecord record : server.store.withdrawals) {
            if (record.agentId == agent.agentId) {
                list.add(record);
            }
        }
        return list;
    }

    /** Read as ExtractRecord: the sum withdrawn and the number of withdrawals. */
    private Object withdrawalStat(Call call) {
        BigDecimal total = BigDecimal.ZERO;
        List<Store.ExtractRecord> list = withdrawals(call.agent);
        for (Store.ExtractRecord record : list) {
            total = total.add(new BigDecimal(record.amount));
        }
        Map<String, Object> stat = new LinkedHashMap<>();
        stat.put("totalAmount", AgentServer.money(total));
        stat.put("totalCount", String.valueOf(list.size()));
        return stat;
    }

    /**
     * The agent's share records, newest first, filtered by the fields that are given: beginTime
     * and endTime ("yyyy-MM-dd", both days included), deviceSn (part of the SN) and shareSource
     * (the source code "1" merchant / "2" sub-agent, or part of the source's name).
     */
    private List<Store.Earning> earnings(Call call) throws Fail {
        long from = Long.MIN_VALUE;
        long to = Long.MAX_VALUE;
        try {
            if (!call.field("beginTime").isEmpty()) {
                from = startOf(LocalDate.parse(call.field("beginTime")));
            }
            if (!call.field("endTime").isEmpty()) {
                to = startOf(LocalDate.parse(call.field("endTime")).plusDays(1)) - 1;
            }
        } catch (DateTimeParseException e) {
            throw new Fail("WE05", "日期格式错误");
        }
        String sn = call.field("deviceSn").trim();
        String source = call.field("shareSource").trim();
        List<Store.Earning> list = new ArrayList<>();
        for (Store.Earning earning : server.store.earnings) {
            if (earning.agentId == call.agent.agentId
                    && earning.creTime >= from && earning.creTime <= to
                    && earning.deviceSn.contains(sn)
                    && (source.isEmpty() || source.equals(earning.shareSource)
                    || earning.sourceName.contains(source))) {
                list.add(earning);
            }
        }
        return list;
    }

    /** Read as EarningTotal: the sum of the records that the same filters list. */
    private Object earningTotal(Call call) throws Fail {
        BigDecimal total = BigDecimal.ZERO;
        for (Store.Earning earning : earnings(call)) {
            total = total.add(new BigDecimal(earning.shareRealAmount));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("shareTotalAmount", AgentServer.money(total));
        return answer;
    }

    private static long startOf(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
