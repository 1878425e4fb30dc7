package com.brisaria.sharecable.server;

import com.brisaria.sharecable.server.AgentServer.Call;
import com.brisaria.sharecable.server.AgentServer.Fail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The server replacement's endpoints of the agent's own merchants: the list and its search by name,
 * a merchant's data, editing its info and its share rate, its devices, their tariffs, and unbinding
 * several of its devices at once. A merchant of another agent is answered as unknown.
 */
class MerchantRoutes {
    private final AgentServer server;

    MerchantRoutes(AgentServer server) {
        this.server = server;
    }

    void register() {
        server.route("/merchant/queryListMerchantOfApp", this::merchants);
        server.route("/merchant/queryMerChantInfo", server::merchantOf);
        server.route("/merchant/modifyMerchant", server::merchantOf);
        server.route("/merchant/modifyMerchantShare", server::merchantOf);
        server.route("/merchant/modifyMerchantData", this::modifyInfo);
        server.route("/merchant/modifyMchShareScaleData", this::modifyShare);
        server.route("/device/queyrListDeviceLease", call -> AgentServer.page(devicesOf(server.merchantOf(call)), call));
        server.route("/device/queryListDevicePackage", this::tariffs);
        server.route("/device/queryListMchDevice", this::merchantDevices);
        server.route("/device/batchUnBindMchDevice", this::unbind);
    }

    /** The agent's merchants, newest first; mchName, when sent, is a part of the name. */
    private Object merchants(Call call) {
        String name = call.field("mchName");
        List<Store.Merchant> found = server.store.merchants.stream()
                .filter(m -> m.dirAgentId == call.agent.agentId && m.mchName.contains(name))
                .sorted(Comparator.comparingLong((Store.Merchant m) -> m.creTime).reversed())
                .collect(Collectors.toList());
        return AgentServer.page(found, call);
    }

    /** The merchant's info: the fields sent and not empty replace the stored ones. */
    private Object modifyInfo(Call call) throws Fail {
        Store.Merchant merchant = server.merchantOf(call);
        if (call.field("mchName").trim().isEmpty()) {
            throw new Fail("ME02", "请输入商户名称");
        }
        merchant.mchName = call.field("mchName").trim();
        merchant.industry = given(call, "industry", merchant.industry);
        merchant.mchLogoPath = given(call, "mchLogoPath", merchant.mchLogoPath);
        merchant.businessAddress = given(call, "businessAddress", merchant.businessAddress);
        merchant.addressInfo = given(call, "addressInfo", merchant.addressInfo);
        merchant.longitude = Double.parseDouble(given(call, "longitude", String.valueOf(merchant.longitude)));
        merchant.dimensionality = Double.parseDouble(
                given(call, "dimensionality", String.valueOf(merchant.dimensionality)));
        return "修改成功";
    }

    private static String given(Call call, String name, String stored) {
        return call.field(name).isEmpty() ? stored : call.field(name);
    }

    /**
     * The merchant's share (a percentage of the order amount) out of the agent's own: the agent
     * keeps the rest.
     */
    private Object modifyShare(Call call) throws Fail {
        Store.Merchant merchant = server.merchantOf(call);
        BigDecimal agentScale = new BigDecimal(call.agent.shareScale);
        BigDecimal scale;
        try {
            scale = new BigDecimal(call.field("mchScale"));
        } catch (NumberFormatException e) {
            throw new Fail("ME03", "请输入分润比例");
        }
        if (scale.signum() < 0 || scale.compareTo(agentScale) > 0) {
            throw new Fail("ME04", "分润比例须在0到" + agentScale.toPlainString() + "之间");
        }
        merchant.mchShareScale = scale.doubleValue();
        merchant.shareScale = scale.stripTrailingZeros().toPlainString();
        merchant.agentShareScale = agentScale.subtract(scale).doubleValue();
        return "修改成功";
    }

    /** The tariffs of the models that the merchant's devices are of. */
    private Object tariffs(Call call) throws Fail {
        Set<String> models = new LinkedHashSet<>();
        for (Store.Equipment device : devicesOf(server.merchantOf(call))) {
            models.add(device.modelNo);
        }
        return server.store.charges.stream().filter(c -> models.contains(c.deviceType))
                .collect(Collectors.toList());
    }

    /** The merchant's devices; modelNo, when sent, is the model, deviceSn a part of the SN. */
    private Object merchantDevices(Call call) throws Fail {
        return AgentServer.page(devicesOf(server.merchantOf(call)).stream()
                .filter(d -> call.matches("modelNo", d.modelNo) && call.contains("deviceSn", d.deviceSn))
                .collect(Collectors.toList()), call);
    }

    /** deviceSnStr: the SNs joined by '#'; each must be a device of the merchant. They go back to not deployed. */
    private Object unbind(Call call) throws Fail {
        Store.Merchant merchant = server.merchantOf(call);
        List<Store.Equipment> devices = new ArrayList<>();
        for (String sn : call.field("deviceSnStr").split("#")) {
            Store.Equipment device = server.store.device(sn);
            if (device == null || device.mchId != merchant.mchId) {
                throw new Fail("ME05", "设备" + sn + "不属于该商户");
            }
            devices.add(device);
        }
        for (Store.Equipment device : devices) {
            device.mchId = 0;
            device.bindStatus = "0";
        }
        return "解绑成功";
    }

    /** The devices deployed at the merchant, joined with its data. */
    private List<Store.Equipment> devicesOf(Store.Merchant merchant) {
        return server.store.devices.stream().filter(d -> d.mchId == merchant.mchId)
                .map(server.store::join).collect(Collectors.toList());
    }
}
