package com.brisaria.sharecable.server;

import com.brisaria.sharecable.server.AgentServer.Call;
import com.brisaria.sharecable.server.AgentServer.Fail;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The server replacement's notices (lists by label, one notice) and the deploying of the agent's
 * undeployed devices to one of its merchants.
 */
class NoticeTransferRoutes {
    private final AgentServer server;

    NoticeTransferRoutes(AgentServer server) {
        this.server = server;
    }

    void register() {
        server.route("/notice/queryListOfApp", call -> AgentServer.page(server.store.notices.stream()
                .filter(n -> n.noticeLabel.equals(call.field("noticeLabel"))).collect(Collectors.toList()), call));
        server.route("/notice/queryOneNoticeDetail", this::notice);
        server.route("/device/queryListDevice", this::devices);
        server.route("/merchant/queryListDirMch", call -> AgentServer.page(server.store.merchants.stream()
                .filter(m -> m.dirAgentId == call.agent.agentId).collect(Collectors.toList()), call));
        server.route("/device/transferDevice", this::transfer);
    }

    private Object notice(Call call) throws Fail {
        for (Store.Notice notice : server.store.notices) {
            if (String.valueOf(notice.noticeId).equals(call.field("noticeId"))) {
                return notice;
            }
        }
        throw new Fail("NE01", "公告不存在");
    }

    /** The agent's own devices of a bind status, model and SN (part), each filter when given. */
    private Object devices(Call call) {
        return AgentServer.page(server.devicesOf(call.agent.agentId, call).stream()
                .filter(d -> call.matches("bindStatus", d.bindStatus))
                .collect(Collectors.toList()), call);
    }

    /** Deploys the "#"-joined devices to the merchant: all must be the agent's and not deployed. */
    private Object transfer(Call call) throws Fail {
        Store.Merchant merchant = server.merchantOf(call);
        List<Store.Equipment> devices = new ArrayList<>();
        for (String sn : call.field("deviceStr").split("#")) {
            Store.Equipment device = server.store.device(sn);
            if (device == null || device.agentId != call.agent.agentId || !"0".equals(device.bindStatus)) {
                throw new Fail("DE01", "设备" + sn + "不可铺货");
            }
            devices.add(device);
        }
        for (Store.Equipment device : devices) {
            device.mchId = merchant.mchId;
            device.bindStatus = "1";
        }
        return "铺货成功";
    }
}
