package com.brisaria.sharecable.server;

import com.brisaria.sharecable.server.AgentServer.Call;
import com.brisaria.sharecable.server.AgentServer.Fail;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server replacement's order endpoints: the asking agent's own orders (those of the devices it
 * held) and its sub-agents' orders, filtered and paged, their totals, and one order's detail. An
 * order's shareRealAmount is the asking agent's share: agentShareAmount for its own orders,
 * dirAgentShareAmount for a sub-agent's. Totals: totalIncome sums those shares over the completed
 * ("S") orders (renting ones earn nothing yet), totalOrder the amounts of all the matching orders.
 */
class OrderRoutes {
    private final AgentServer server;

    OrderRoutes(AgentServer server) {
        this.server = server;
    }

    void register() {
        server.route("/tradeOrder/queryListTradeOrder", call -> AgentServer.page(matching(call, false), call));
        server.route("/tradeOrder/queryTradeOrderAmount", call -> total(matching(call, false)));
        server.route("/tradeOrder/queryListLowerTradeOrder", call -> AgentServer.page(matching(call, true), call));
        server.route("/tradeOrder/queryStatLowerTradeOrder", call -> total(matching(call, true)));
        server.route("/tradeOrder/queryTradeOrderInfo", this::info);
    }

    /** The order with this orderId, if it is the asking agent's own or a sub-agent's. */
    private Object info(Call call) throws Fail {
        for (Store.Order order : server.store.orders) {
            if (order.orderId.equals(call.field("orderId"))) {
                Boolean lower = lowerOf(order, call.agent);
                if (lower != null) {
                    return joined(order, lower);
                }
            }
        }
        throw new Fail("OE01", "订单不存在");
    }

    /**
     * Null when the order is neither the agent's own nor one of a direct sub-agent's; else whether
     * it is a sub-agent's.
     */
    private Boolean lowerOf(Store.Order order, Store.Agent agent) {
        if (order.agentId == agent.agentId) {
            return false;
        }
        return server.store.isSubAgent(order.agentId, agent) ? Boolean.TRUE : null;
    }

    /**
     * The agent's own (lower false) or sub-agents' orders that pass the filters of the request
     * (OrderParam): orderId, deviceSn, mchName, agentName (parts of the text), modelNo and the
     * payment day within beginTime..endTime ("yyyy-MM-dd", either may be left out). Newest first.
     */
    private List<Store.Order> matching(Call call, boolean lower) throws Fail {
        LocalDate begin = day(call.field("beginTime"));
        LocalDate end = day(call.field("endTime"));
        List<Store.Order> orders = new ArrayList<>();
        for (Store.Order order : server.store.orders) {
            if (!Boolean.valueOf(lower).equals(lowerOf(order, call.agent))) {
                continue;
            }
            joined(order, lower);
            LocalDate paid = Instant.ofEpochMilli(order.payTime).atZone(ZoneId.systemDefault()).toLocalDate();
            if (call.contains("orderId", order.orderId)
                    && call.contains("deviceSn", order.deviceSn)
                    && call.contains("mchName", order.mchName)
                    && call.contains("agentName", order.agentName)
                    && call.matches("modelNo", order.modelNo)
                    && (begin == null || !paid.isBefore(begin))
                    && (end == null || !paid.isAfter(end))) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** Sets the joined fields of the order: merchant, agent and the asking agent's share. */
    private Store.Order joined(Store.Order order, boolean lower) {
        Store.Merchant merchant = server.store.merchant(order.mchId);
        if (merchant != null) {
            order.mchName = merchant.mchName;
            order.businessAddress = merchant.businessAddress;
            order.addressInfo = merchant.addressInfo;
        }
        Store.Agent holder = server.store.agent(order.agentId);
        order.agentName = holder == null ? null : holder.agentName;
        order.shareRealAmount = lower ? order.dirAgentShareAmount : order.agentShareAmount;
        return order;
    }

    private static LocalDate day(String text) throws Fail {
        try {
            return text.isEmpty() ? null : LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new Fail("OE02", "日期格式错误");
        }
    }

    /** The OrderTotal of the orders. */
    private static Map<String, Object> total(List<Store.Order> orders) {
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal amount = BigDecimal.ZERO;
        for (Store.Order order : orders) {
            if ("S".equals(order.orderStatus)) {
                income = income.add(new BigDecimal(order.shareRealAmount));
            }
            amount = amount.add(new BigDecimal(order.orderAmount));
        }
        Map<String, Object> total = new LinkedHashMap<>();
        total.put("totalIncome", income.setScale(2).toPlainString());
        total.put("totalOrder", amount.setScale(2).toPlainString());
        return total;
    }
}
