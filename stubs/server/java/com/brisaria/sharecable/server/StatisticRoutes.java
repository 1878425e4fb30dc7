package com.brisaria.sharecable.server;

import com.brisaria.sharecable.server.AgentServer.Call;
import com.brisaria.sharecable.server.AgentServer.Fail;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The server replacement's statistics endpoints, computed from the stored earnings, orders,
 * merchants and devices. A period is a range of days, both ends included: this month is the 1st to
 * today, this week Sunday to today; a trend compares with the whole month or week (Sunday to
 * Saturday) before, as a percentage with two decimals, and is left out when that period had nothing.
 * An agent's earnings are its share records; its paid orders are the completed orders that gave it
 * a share (on its own devices or its sub-agents'). A merchant's figures are those of its completed
 * orders: the order amounts and the merchant's share of them.
 */
class StatisticRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private final AgentServer server;

    StatisticRoutes(AgentServer server) {
        this.server = server;
    }

    void register() {
        server.route("/agent/statisticsShare", this::agentShare);
        server.route("/agent/statisticsDayShare", this::agentDayShare);
        server.route("/device/statisticDevice", this::deviceCounts);
        server.route("/merchant/mchStatistics", this::merchantList);
        server.route("/merchant/mchDeviceStatistics", this::merchantCounts);
        server.route("/merchant/mchDayShare", call -> merchantDayShare(server.merchantOf(call), month(call)));
        server.route("/merchant/totalMonthData", this::merchantMonthTotal);
    }

    /** StaShare: this month's and this week's earnings and paid order amounts, with their trends. */
    private Object agentShare(Call call) {
        LocalDate today = LocalDate.now();
        LocalDate monthStart = today.withDayOfMonth(1);
        LocalDate weekStart = today.minusDays(today.getDayOfWeek().getValue() % 7);
        LocalDate lastMonthStart = monthStart.minusMonths(1);
        LocalDate lastWeekStart = weekStart.minusDays(7);
        Map<String, Object> share = new LinkedHashMap<>();
        BigDecimal monthShare = earnings(call.agent, monthStart, today);
        share.put("monthShare", monthShare.doubleValue());
        share.put("monthProportion", trend(monthShare, earnings(call.agent, lastMonthStart, monthStart.minusDays(1))));
        BigDecimal monthOrders = paidOrders(call.agent, monthStart, today);
        share.put("monthOrderAmount", monthOrders.doubleValue());
        share.put("monthOrderProportion", trend(monthOrders, paidOrders(call.agent, lastMonthStart, monthStart.minusDays(1))));
        BigDecimal weekShare = earnings(call.agent, weekStart, today);
        share.put("weekShare", weekShare.doubleValue());
        share.put("weekProportion", trend(weekShare, earnings(call.agent, lastWeekStart, weekStart.minusDays(1))));
        BigDecimal weekOrders = paidOrders(call.agent, weekStart, today);
        share.put("weekOrderAmount", weekOrders.doubleValue());
        share.put("weekOrderProportion", trend(weekOrders, paidOrders(call.agent, lastWeekStart, weekStart.minusDays(1))));
        return share;
    }

    /** MchDayData of each day from beginDate to endDate on which the agent earned something. */
    private Object agentDayShare(Call call) throws Fail {
        LocalDate begin = day(call.field("beginDate"));
        LocalDate end = day(call.field("endDate"));
        return dayTotals(server.store.earnings.stream()
                .filter(e -> e.agentId == call.agent.agentId && within(e.creTime, begin, end))
                .collect(Collectors.toList()), e -> e.creTime, e -> e.shareRealAmount);
    }

    /** StaEquipment of each model: the devices the agent holds and those its sub-agents hold. */
    private Object deviceCounts(Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Model model : server.store.models) {
            long own = devices(d -> d.modelNo.equals(model.modelNo) && d.agentId == call.agent.agentId);
            long sub = devices(d -> d.modelNo.equals(model.modelNo) && server.store.isSubAgent(d.agentId, call.agent));
            if (own + sub > 0) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("modelNo", model.modelNo);
                row.put("totalAgent", String.valueOf(own));
                row.put("totalSub", String.valueOf(sub));
                rows.add(row);
            }
        }
        return rows;
    }

    /** StaMchData: the agent's merchants (totalDevice) and those of them without a device (noDevice). */
    private Object merchantCounts(Call call) {
        List<Store.Merchant> merchants = merchantsOf(call.agent, "");
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("totalDevice", String.valueOf(merchants.size()));
        counts.put("noDevice", String.valueOf(merchants.stream().filter(m -> devices(d -> d.mchId == m.mchId) == 0).count()));
        return counts;
    }

    /**
     * ListData of StaMerchant: the agent's merchants whose name holds mchName, with this month's
     * order amounts (totalShare), merchant's share (mchShare), orders (couOrder) and completed
     * orders (payOrder), each with its trend against last month.
     */
    private Object merchantList(Call call) {
        LocalDate today = LocalDate.now();
        LocalDate monthStart = today.withDayOfMonth(1);
        LocalDate lastStart = monthStart.minusMonths(1);
        LocalDate lastEnd = monthStart.minusDays(1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Merchant m : merchantsOf(call.agent, call.field("mchName"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("mchId", String.valueOf(m.mchId));
            row.put("mchName", m.mchName);
            row.put("creTime", DAY.format(date(m.creTime)));
            row.put("contactName", m.contactName);
            row.put("contactMobile", m.contactMobile);
            row.put("businessAddress", m.businessAddress);
            row.put("shareScale", m.mchShareScale);
            row.put("deviceNum", String.valueOf(devices(d -> d.mchId == m.mchId)));
            List<Store.Order> now = orders(m, monthStart, today);
            List<Store.Order> before = orders(m, lastStart, lastEnd);
            BigDecimal totalShare = sum(paid(now), o -> o.orderAmount);
            row.put("totalShare", totalShare.doubleValue());
            row.put("totalShareScale", trend(totalShare, sum(paid(before), o -> o.orderAmount)));
            BigDecimal mchShare = sum(paid(now), o -> o.mchShareAmount);
            row.put("mchShare", mchShare.doubleValue());
            row.put("mchShareScale", trend(mchShare, sum(paid(before), o -> o.mchShareAmount)));
            row.put("couOrder", String.valueOf(now.size()));
            row.put("couOrderScale", trend(BigDecimal.valueOf(now.size()), BigDecimal.valueOf(before.size())));
            row.put("payOrder", String.valueOf(paid(now).size()));
            row.put("payOrderScale", trend(BigDecimal.valueOf(paid(now).size()), BigDecimal.valueOf(paid(before).size())));
            rows.add(row);
        }
        return AgentServer.page(rows, call);
    }

    /** MchDayData of each day of the month on which the merchant earned something. */
    private Object merchantDayShare(Store.Merchant merchant, YearMonth month) {
        return dayTotals(paid(orders(merchant, month.atDay(1), month.atEndOfMonth())), o -> o.payTime, o -> o.mchShareAmount);
    }

    /** StaMchTotal: the month's order amounts and the merchant's share of them. */
    private Object merchantMonthTotal(Call call) throws Fail {
        YearMonth month = month(call);
        List<Store.Order> paid = paid(orders(server.merchantOf(call), month.atDay(1), month.atEndOfMonth()));
        Map<String, Object> total = new LinkedHashMap<>();
        total.put("orderTotal", AgentServer.money(sum(paid, o -> o.orderAmount)));
        total.put("shareTotal", AgentServer.money(sum(paid, o -> o.mchShareAmount)));
        return total;
    }

    private BigDecimal earnings(Store.Agent agent, LocalDate from, LocalDate to) {
        return sum(server.store.earnings.stream()
                .filter(e -> e.agentId == agent.agentId && within(e.creTime, from, to))
                .collect(Collectors.toList()), e -> e.shareRealAmount);
    }

    private BigDecimal paidOrders(Store.Agent agent, LocalDate from, LocalDate to) {
        return sum(paid(server.store.orders.stream()
                .filter(o -> (o.agentId == agent.agentId || server.store.isSubAgent(o.agentId, agent)) && within(o.payTime, from, to))
                .collect(Collectors.toList())), o -> o.orderAmount);
    }

    /** The merchant's orders paid within the days. */
    private List<Store.Order> orders(Store.Merchant merchant, LocalDate from, LocalDate to) {
        return server.store.orders.stream()
                .filter(o -> o.mchId == merchant.mchId && within(o.payTime, from, to))
                .collect(Collectors.toList());
    }

    private static List<Store.Order> paid(List<Store.Order> orders) {
        return orders.stream().filter(o -> "S".equals(o.orderStatus)).collect(Collectors.toList());
    }

    private List<Store.Merchant> merchantsOf(Store.Agent agent, String name) {
        return server.store.merchants.stream()
                .filter(m -> m.dirAgentId == agent.agentId && m.mchName.contains(name))
                .collect(Collectors.toList());
    }

    private long devices(Predicate<Store.Equipment> which) {
        return server.store.devices.stream().filter(which).count();
    }

    /** One MchDayData a day that has records, in date order: shareDate and the day's sum. */
    private static <T> List<Map<String, Object>> dayTotals(List<T> records, Function<T, Long> time,
                                                           Function<T, String> amount) {
        Map<LocalDate, BigDecimal> days = new TreeMap<>();
        for (T record : records) {
            days.merge(date(time.apply(record)), new BigDecimal(amount.apply(record)), BigDecimal::add);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        days.forEach((day, total) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("shareDate", DAY.format(day));
            data.put("shareTotal", AgentServer.money(total));
            list.add(data);
        });
        return list;
    }

    /** The change from before to now in percent, two decimals; null (left out) when before was nothing. */
    private static BigDecimal trend(BigDecimal now, BigDecimal before) {
        return before.signum() == 0 ? null
                : now.subtract(before).multiply(BigDecimal.valueOf(100)).divide(before, 2, RoundingMode.HALF_UP);
    }

    private static <T> BigDecimal sum(List<T> records, Function<T, String> amount) {
        return records.stream().map(r -> new BigDecimal(amount.apply(r))).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static LocalDate date(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static boolean within(long millis, LocalDate from, LocalDate to) {
        LocalDate day = date(millis);
        return !day.isBefore(from) && !day.isAfter(to);
    }

    private static LocalDate day(String text) throws Fail {
        try {
            return LocalDate.parse(text, DAY);
        } catch (RuntimeException e) {
            throw new Fail("SE03", "日期格式错误");
        }
    }

    /** The field date, "yyyy-MM" or "yyyy-M". */
    private static YearMonth month(Call call) throws Fail {
        try {
            String[] parts = call.field("date").split("-");
            return YearMonth.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
        } catch (RuntimeException e) {
            throw new Fail("SE03", "日期格式错误");
        }
    }
}
