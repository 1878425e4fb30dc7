package com.brisaria.sharecable.server;

import com.brisaria.sharecable.server.AgentServer.Call;
import com.brisaria.sharecable.server.AgentServer.Fail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The server replacement's sub-agent endpoints: the asking agent's sub-agents (list, one, adding one
 * with an SMS code, changing its share rate), allocating its undeployed devices to a sub-agent and
 * recovering a sub-agent's devices, and the records those two leave (type "1" allocation, "2"
 * recovery) with their devices.
 */
class SubAgentRoutes {
    private final AgentServer server;

    SubAgentRoutes(AgentServer server) {
        this.server = server;
    }

    void register() {
        server.route("/agent/queryListSubAgent", call -> AgentServer.page(subAgents(call.agent).stream()
                .map(this::row).collect(Collectors.toList()), call));
        server.route("/agent/queryOneSubAgent", call -> row(subAgent(call, "agentId")));
        server.route("/agent/sendCodeAddSubAgent", this::sendCode);
        server.route("/agent/addSubAgent", this::addSubAgent);
        server.route("/agent/modifySubAgentShare", this::modifyShare);
        server.route("/device/queryListRecoveryDevice", this::recoveryDevices);
        server.route("/device/allocationDevice", this::allocate);
        server.route("/device/UnTransferDevice", this::recover);
        server.route("/device/queryListAllocationRecord", this::records);
        server.route("/device/queryListAllocationRecordDevice", this::recordDevices);
    }

    private List<Store.Agent> subAgents(Store.Agent agent) {
        return server.store.agents.stream().filter(a -> a.parentId == agent.agentId)
                .collect(Collectors.toList());
    }

    /** The asking agent's sub-agent whose id is in the field. */
    private Store.Agent subAgent(Call call, String field) throws Fail {
        Store.Agent agent = server.store.agent(call.intField(field, 0));
        if (agent == null || agent.parentId != call.agent.agentId) {
            throw new Fail("SE05", "代理商不存在");
        }
        return agent;
    }

    /**
     * The app's Agent: totalNum = the devices it holds, totalShareAmount = the sum of its earnings,
     * modelStat = per model it holds, its devices and how many of them are deployed.
     */
    private Map<String, Object> row(Store.Agent agent) {
        List<Store.Equipment> devices = server.store.devices.stream()
                .filter(d -> d.agentId == agent.agentId).collect(Collectors.toList());
        List<Map<String, Object>> modelStat = new ArrayList<>();
        for (Store.Model model : server.store.models) {
            List<Store.Equipment> ofModel = devices.stream()
                    .filter(d -> d.modelNo.equals(model.modelNo)).collect(Collectors.toList());
            if (!ofModel.isEmpty()) {
                Map<String, Object> stat = new LinkedHashMap<>();
                stat.put("modelNo", model.modelNo);
                stat.put("vendorNo", model.vendorNo);
                stat.put("devTotalNum", ofModel.size());
                stat.put("bindNum", ofModel.stream().filter(d -> "1".equals(d.bindStatus)).count());
                modelStat.add(stat);
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("agentId", agent.agentId);
        row.put("agentName", agent.agentName);
        row.put("agentMobile", agent.agentMobile);
        row.put("shareScale", agent.shareScale);
        row.put("totalNum", String.valueOf(devices.size()));
        row.put("totalShareAmount", server.store.earnings.stream().filter(e -> e.agentId == agent.agentId)
                .map(e -> new BigDecimal(e.shareRealAmount)).reduce(BigDecimal.ZERO, BigDecimal::add).doubleValue());
        row.put("subAgentNum", subAgents(agent).size());
        row.put("modelStat", modelStat);
        return row;
    }

    private Object sendCode(Call call) throws Fail {
        String mobile = call.field("mobile");
        if (server.store.agentByMobile(mobile) != null) {
            throw new Fail("SE06", "该手机号已注册");
        }
        server.sendCode(mobile);
        return "验证码已发送";
    }

    /**
     * A new sub-agent of the asking agent; it signs in by its phone and SMS code (or sets a password
     * through the forgotten-password screen), its login name being the phone.
     */
    private Object addSubAgent(Call call) throws Fail {
        String mobile = call.field("agentMobile");
        if (call.field("agentName").trim().isEmpty()) {
            throw new Fail("SE03", "请输入姓名");
        }
        if (server.store.agentByMobile(mobile) != null) {
            throw new Fail("SE06", "该手机号已注册");
        }
        String scale = checkedScale(call, call.agent, BigDecimal.ZERO);
        server.checkCode(mobile, call.field("inputCode"));
        Store.Agent agent = new Store.Agent();
        agent.agentId = server.store.agents.stream().mapToInt(a -> a.agentId).max().orElse(0) + 1;
        agent.parentId = call.agent.agentId;
        agent.loginAccount = mobile;
        agent.password = "";
        agent.agentMobile = mobile;
        agent.agentName = call.field("agentName").trim();
        agent.headImg = "";
        agent.shareScale = scale;
        agent.account = "";
        agent.aipayRealName = "";
        agent.shareBalance = "0.00";
        agent.shareAmount = "0.00";
        agent.totalAmount = "0.00";
        agent.withdrawRate = call.agent.withdrawRate;
        server.store.agents.add(agent);
        return "添加成功";
    }

    /**
     * The new rate may not pass the parent's own, nor fall below what the sub-agent already hands on
     * to its merchants and sub-agents.
     */
    private Object modifyShare(Call call) throws Fail {
        Store.Agent agent = subAgent(call, "agentId");
        BigDecimal handedOn = BigDecimal.ZERO;
        for (Store.Merchant merchant : server.store.merchants) {
            if (merchant.dirAgentId == agent.agentId) {
                handedOn = handedOn.max(BigDecimal.valueOf(merchant.mchShareScale));
            }
        }
        for (Store.Agent sub : subAgents(agent)) {
            handedOn = handedOn.max(new BigDecimal(sub.shareScale));
        }
        agent.shareScale = checkedScale(call, call.agent, handedOn);
        return "修改成功";
    }

    /** The shareScale field as a whole percentage from the lowest given up to the parent's own. */
    private static String checkedScale(Call call, Store.Agent parent, BigDecimal lowest) throws Fail {
        BigDecimal scale;
        try {
            scale = new BigDecimal(call.field("shareScale").trim());
        } catch (NumberFormatException e) {
            throw new Fail("SE03", "请输入分润比例");
        }
        BigDecimal highest = new BigDecimal(parent.shareScale);
        if (scale.compareTo(highest) > 0) {
            throw new Fail("SE07", "分润比例不能高于您的分润比例" + parent.shareScale + "%");
        }
        if (scale.compareTo(lowest) < 0) {
            throw new Fail("SE07", "分润比例不能低于" + lowest.stripTrailingZeros().toPlainString() + "%");
        }
        return scale.stripTrailingZeros().toPlainString();
    }

    /** The devices that the sub-agent holds, deployed or not, of the model and with the SN part asked. */
    private Object recoveryDevices(Call call) throws Fail {
        return AgentServer.page(server.devicesOf(subAgent(call, "subAgentId").agentId, call), call);
    }

    /** The devices of deviceStr ("SN1#SN2"), all of which must be the agent's own and undeployed. */
    private Object allocate(Call call) throws Fail {
        Store.Agent agent = subAgent(call, "subAgentId");
        List<Store.Equipment> devices = devices(call);
        for (Store.Equipment device : devices) {
            if (device.agentId != call.agent.agentId || !"0".equals(device.bindStatus)) {
                throw new Fail("SE08", "设备" + device.deviceSn + "不可分配");
            }
        }
        devices.forEach(d -> d.agentId = agent.agentId);
        record("1", agent, devices);
        return "分配成功";
    }

    /** Takes the sub-agent's devices of deviceStr back, undeploying those deployed. */
    private Object recover(Call call) throws Fail {
        Store.Agent agent = subAgent(call, "subAgentId");
        List<Store.Equipment> devices = devices(call);
        for (Store.Equipment device : devices) {
            if (device.agentId != agent.agentId) {
                throw new Fail("SE08", "设备" + device.deviceSn + "不属于该代理商");
            }
        }
        for (Store.Equipment device : devices) {
            device.agentId = call.agent.agentId;
            device.mchId = 0;
            device.bindStatus = "0";
        }
        record("2", agent, devices);
        return "回收成功";
    }

    private List<Store.Equipment> devices(Call call) throws Fail {
        List<Store.Equipment> devices = new ArrayList<>();
        for (String sn : call.field("deviceStr").split("#")) {
            Store.Equipment device = sn.isEmpty() ? null : server.store.device(sn);
            if (device == null) {
                throw new Fail("SE08", "设备不存在");
            }
            devices.add(device);
        }
        return devices;
    }

    private void record(String type, Store.Agent agent, List<Store.Equipment> devices) {
        Store.Record record = new Store.Record();
        record.allocationId = server.store.records.stream().mapToInt(r -> r.allocationId).max().orElse(0) + 1;
        record.type = type;
        record.agentId = agent.agentId;
        record.deviceSns = devices.stream().map(d -> d.deviceSn).collect(Collectors.toList());
        record.creTime = System.currentTimeMillis();
        server.store.records.add(0, record);
    }

    /** The sub-agent's records, newest first, joined with its name and device count. */
    private Object records(Call call) throws Fail {
        Store.Agent agent = subAgent(call, "subAgentId");
        List<Store.Record> found = server.store.records.stream().filter(r -> r.agentId == agent.agentId)
                .collect(Collectors.toList());
        for (Store.Record record : found) {
            record.agentName = agent.agentName;
            record.allocationCount = record.deviceSns.size();
        }
        return AgentServer.page(found, call);
    }

    /** The devices of one record of a sub-agent: deviceSn and modelno. */
    private Object recordDevices(Call call) throws Fail {
        int allocationId = call.intField("allocationId", 0);
        Store.Record record = server.store.records.stream().filter(r -> r.allocationId == allocationId)
                .findFirst().orElse(null);
        Store.Agent agent = record == null ? null : server.store.agent(record.agentId);
        if (agent == null || agent.parentId != call.agent.agentId) {
            throw new Fail("SE09", "记录不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String sn : record.deviceSns) {
            Store.Equipment device = server.store.device(sn);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("deviceSn", sn);
            row.put("modelno", device == null ? null : device.modelNo);
            rows.add(row);
        }
        return AgentServer.page(rows, call);
    }
}
