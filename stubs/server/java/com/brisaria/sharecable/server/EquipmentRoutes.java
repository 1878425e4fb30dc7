package com.brisaria.sharecable.server;

import com.brisaria.sharecable.server.AgentServer.Call;
import com.brisaria.sharecable.server.AgentServer.Fail;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The server replacement's device endpoints of the equipment screens: the agent's own devices and
 * those of its sub-agents (filtered, paged), one device with its tariffs, and unbinding an own
 * device from its merchant.
 */
class EquipmentRoutes {
    private final AgentServer server;

    EquipmentRoutes(AgentServer server) {
        this.server = server;
    }

    void register() {
        server.route("/device/queryListDeviceOfApp", call -> page(call, d ->
                d.agentId == call.agent.agentId && call.matches("isBinding", d.bindStatus)));
        server.route("/device/queryListLowerDeviceOfApp", call -> page(call, d ->
                server.store.isSubAgent(d.agentId, call.agent) && call.matches("bindStatus", d.bindStatus)));
        server.route("/device/queryDeviceInfo",
                call -> server.store.join(ownDevice(call, call.field("deviceId"))));
        server.route("/device/queryDeviceInfoPackageList", this::charges);
        server.route("/device/unBindDirMchDevice", this::unbind);
    }

    /**
     * The devices that the test and the filter fields pass (model, SN, merchant or sub-agent name),
     * joined, as the page asked for (pageNo from 1, pageSize 20 by default).
     */
    private Map<String, Object> page(Call call, Predicate<Store.Equipment> test) {
        List<Store.Equipment> found = server.store.devices.stream()
                .filter(test)
                .map(server.store::join)
                .filter(d -> call.matches("modelNo", d.modelNo))
                .filter(d -> call.contains("deviceSn", d.deviceSn))
                .filter(d -> call.contains("mchName", d.mchName))
                .filter(d -> call.contains("agentName", d.agentName))
                .collect(Collectors.toList());
        return AgentServer.page(found, call);
    }

    /** The signed-in agent's device with this SN or deviceId. */
    private Store.Equipment ownDevice(Call call, String snOrId) throws Fail {
        Store.Equipment device = snOrId.isEmpty() ? null : server.store.device(snOrId);
        if (device == null || device.agentId != call.agent.agentId) {
            throw new Fail("DE01", "设备不存在");
        }
        return device;
    }

    /** The tariffs of the device's model. */
    private Object charges(Call call) throws Fail {
        String modelNo = ownDevice(call, call.field("deviceId")).modelNo;
        return server.store.charges.stream().filter(c -> c.deviceType.equals(modelNo))
                .collect(Collectors.toList());
    }

    /** The device leaves its merchant and lists as not deployed again. */
    private Object unbind(Call call) throws Fail {
        Store.Equipment device = ownDevice(call, call.field("deviceSn"));
        if (!"1".equals(device.bindStatus)) {
            throw new Fail("DE02", "设备未铺货");
        }
        device.mchId = 0;
        device.bindStatus = "0";
        return "设备已解绑";
    }
}
