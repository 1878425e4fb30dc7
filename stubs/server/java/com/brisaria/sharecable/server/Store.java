package com.brisaria.sharecable.server;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * The server replacement's stored data, read from server-data.json; field names are those of the
 * app's beans where the app reads them.
 * <p>
 * Amounts are Strings with two decimals, scales are percentages of the order amount: an agent's
 * shareScale is what its level gets (merchant included), a merchant's mchShareScale (= shareScale,
 * "absolute") what the merchant gets, agentShareScale = the agent's shareScale - mchShareScale; the
 * parent agent gets its own shareScale - the sub-agent's. Agent 1 (shareScale 80) has no parent.
 * Fields marked "joined" are not stored: a route sets them from the linked entities before answering.
 */
public class Store {
    public List<Agent> agents = new ArrayList<>();
    /** Device models (Model, ModelStat.vendorNo). */
    public List<Model> models = new ArrayList<>();
    /** Tariffs of each model: deviceType is the modelNo. */
    public List<EquipmentCharges> charges = new ArrayList<>();
    public List<String> industries = new ArrayList<>();
    public List<Merchant> merchants = new ArrayList<>();
    public List<Equipment> devices = new ArrayList<>();
    /** Newest first, as are the lists below. */
    public List<Order> orders = new ArrayList<>();
    /** Share records: one for the device's agent (shareSource "1") and one for its parent agent
     *  (shareSource "2") per completed order. */
    public List<Earning> earnings = new ArrayList<>();
    public List<ExtractRecord> withdrawals = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    /** Allocation ("1") and recovery ("2") of devices to and from a sub-agent. */
    public List<Record> records = new ArrayList<>();

    /** Seed-only fields of a dated entity: the day counted back from today and the time "HH:mm". */
    public static class Dated {
        public int daysAgo;
        public String time = "09:00";

        /** Today less daysAgo days, at time; a time later today is taken as now. */
        long at() {
            long at = LocalDate.now().minusDays(daysAgo).atTime(LocalTime.parse(time))
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            return Math.min(at, System.currentTimeMillis());
        }
    }

    /**
     * Read as BasicInfo and as the agent bean of a sub-agent, whose totalNum, totalShareAmount,
     * subAgentNum and modelStat a route computes.
     */
    public static class Agent {
        public int agentId;
        /** The agent above; 0 for none. */
        public int parentId;
        /** The login name; account is the Alipay withdrawal account, as BasicInfo.account. */
        public String loginAccount;
        public String password;
        public String agentMobile;
        public String agentName;
        public String headImg;
        public String shareScale;
        public String account;
        public String aipayRealName;
        /** totalAmount - shareAmount. */
        public String shareBalance;
        /** The sum withdrawn. */
        public String shareAmount;
        /** The sum of the agent's earnings. */
        public String totalAmount;
        public String withdrawRate;
    }

    public static class Model {
        public String modelNo;
        public String vendorNo;
    }

    public static class EquipmentCharges {
        public String deviceType;
        public String packageAmount;
        public String packageTime;
    }

    /** creTime: the merchant's entry (StaMerchant.creTime). */
    public static class Merchant extends Dated {
        public int mchId;
        /** The agent the merchant belongs to. */
        public int dirAgentId;
        public String mchName;
        public String industry;
        public String businessAddress;
        public String addressInfo;
        public double longitude;
        /** The latitude. */
        public double dimensionality;
        public String contactName;
        public String contactMobile;
        public String mchLogoPath;
        public double mchShareScale;
        public double agentShareScale;
        public String shareScale;
        /** The sum of the merchant's shares of completed orders. */
        public String shareBalance;
        public String mchStatus;
        public String agentStatus;
        public long creTime;
    }

    /** A device; mchId 0 and bindStatus "0" when not deployed. leaseNum = its orders. */
    public static class Equipment {
        public String deviceId;
        public String deviceSn;
        public String modelNo;
        /** The agent that holds the device. */
        public int agentId;
        public int mchId;
        public String bindStatus;
        public int leaseNum;
        // joined: from the merchant (shareScale = Merchant.mchShareScale) and the agent
        public String mchName;
        public String addressInfo;
        public String business_address;
        public String contactName;
        public String contactMobile;
        public String industry;
        public String mchLogoPath;
        public double shareScale;
        public String agentName;
    }

    /**
     * agentShareAmount: the device's agent's share; dirAgentShareAmount: its parent's share;
     * "I" orders are still renting and have no earnings yet.
     */
    public static class Order extends Dated {
        public String orderId;
        public String deviceSn;
        public String modelNo;
        /** The agent that held the device. */
        public int agentId;
        public int mchId;
        public String orderAmount;
        public String orderStatus;
        public String payType;
        public String packageAmount;
        public String packageTime;
        public String mchShareAmount;
        public String agentShareAmount;
        public String dirAgentShareAmount;
        public long payTime;
        // joined: from the merchant and the agent; shareRealAmount is the asking agent's share
        public String mchName;
        public String businessAddress;
        public String addressInfo;
        public String agentName;
        public String shareRealAmount;
    }

    /** sourceName: the merchant (shareSource "1") or the sub-agent (shareSource "2"). */
    public static class Earning extends Dated {
        /** The agent that earned it. */
        public int agentId;
        public String orderId;
        public String deviceSn;
        public String shareRealAmount;
        public String sourceName;
        public String shareSource;
        public long creTime;
    }

    /** A withdrawal: realAmount = amount - feeCount (withdrawRate percent). */
    public static class ExtractRecord extends Dated {
        public String orderNo;
        public int agentId;
        public String amount;
        public String feeCount;
        public String realAmount;
        public long creTime;
    }

    public static class Notice extends Dated {
        public int noticeId;
        public String noticeLabel;
        public String title;
        public String content;
        public String detail;
        public String noticeStatus;
        public String noticeType;
        public long creTime;
        public long updTime;
    }

    /** agentId: the sub-agent. The detail rows (deviceSn, modelno) come from deviceSns. */
    public static class Record extends Dated {
        public int allocationId;
        public String type;
        public int agentId;
        public List<String> deviceSns = new ArrayList<>();
        public long creTime;
        // joined
        public String agentName;
        public int allocationCount;
    }

    /** Turns the seed's daysAgo and time into the epoch milliseconds the app reads. */
    public void datesFromToday() {
        merchants.forEach(m -> m.creTime = m.at());
        orders.forEach(o -> o.payTime = o.at());
        earnings.forEach(e -> e.creTime = e.at());
        withdrawals.forEach(w -> w.creTime = w.at());
        notices.forEach(n -> n.creTime = n.updTime = n.at());
        records.forEach(r -> r.creTime = r.at());
    }

    public Agent agentByAccount(String account) {
        for (Agent agent : agents) {
            if (agent.loginAccount.equals(account)) {
                return agent;
            }
        }
        return null;
    }

    public Agent agentByMobile(String mobile) {
        for (Agent agent : agents) {
            if (agent.agentMobile.equals(mobile)) {
                return agent;
            }
        }
        return null;
    }

    public Agent agent(int agentId) {
        return agents.stream().filter(a -> a.agentId == agentId).findFirst().orElse(null);
    }

    public Merchant merchant(int mchId) {
        return merchants.stream().filter(m -> m.mchId == mchId).findFirst().orElse(null);
    }

    /** Whether the agent with agentId is a sub-agent of parent. */
    public boolean isSubAgent(int agentId, Agent parent) {
        Agent holder = agent(agentId);
        return holder != null && holder.parentId == parent.agentId;
    }

    /** Sets the joined fields from the device's merchant (none when not deployed) and agent. */
    public Equipment join(Equipment device) {
        Merchant merchant = merchant(device.mchId);
        device.mchName = merchant == null ? null : merchant.mchName;
        device.addressInfo = merchant == null ? null : merchant.addressInfo;
        device.business_address = merchant == null ? null : merchant.businessAddress;
        device.contactName = merchant == null ? null : merchant.contactName;
        device.contactMobile = merchant == null ? null : merchant.contactMobile;
        device.industry = merchant == null ? null : merchant.industry;
        device.mchLogoPath = merchant == null ? null : merchant.mchLogoPath;
        device.shareScale = merchant == null ? 0 : merchant.mchShareScale;
        device.agentName = agent(device.agentId).agentName;
        return device;
    }

    /** The device with this SN or deviceId. */
    public Equipment device(String snOrId) {
        return devices.stream().filter(d -> d.deviceSn.equals(snOrId) || d.deviceId.equals(snOrId))
                .findFirst().orElse(null);
    }
}
