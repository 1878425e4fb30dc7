package com.brisaria.sharecable.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The server replacement's endpoints that many screens share: the agent's basic data, the device
 * models and the merchants' industries.
 */
class CommonRoutes {
    private final AgentServer server;

    CommonRoutes(AgentServer server) {
        this.server = server;
    }

    void register() {
        server.route("/agent/queryOneBasicData", call -> basicInfo(call.agent));
        server.route("/device/queryListDeviceModelNo", call -> server.store.models);
        server.route("/merchant/queryListIndustry", call -> server.store.industries);
    }

    /** The app's BasicInfo: the Alipay account, phone, name, avatar and the money figures. */
    static Map<String, Object> basicInfo(Store.Agent agent) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("account", agent.account);
        info.put("agentMobile", agent.agentMobile);
        info.put("agentName", agent.agentName);
        info.put("headImg", agent.headImg);
        info.put("shareAmount", agent.shareAmount);
        info.put("shareBalance", agent.shareBalance);
        info.put("totalAmount", agent.totalAmount);
        info.put("withdrawRate", agent.withdrawRate);
        return info;
    }
}
