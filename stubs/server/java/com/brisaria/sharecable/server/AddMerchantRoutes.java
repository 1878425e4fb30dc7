package com.brisaria.sharecable.server;

import com.brisaria.sharecable.server.AgentServer.Call;
import com.brisaria.sharecable.server.AgentServer.Fail;

import java.math.BigDecimal;

/**
 * The server replacement's endpoints for adding a merchant: the SMS code to the new merchant's
 * contact phone, and the merchant itself, which joins the signed-in agent's merchants.
 */
class AddMerchantRoutes {
    private final AgentServer server;

    AddMerchantRoutes(AgentServer server) {
        this.server = server;
    }

    void register() {
        server.route("/merchant/sendCodeAddMch", this::sendCode);
        server.route("/merchant/addMch", this::addMerchant);
    }

    private Object sendCode(Call call) throws Fail {
        String mobile = call.field("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("ME01", "请输入正确的手机号");
        }
        server.sendCode(mobile);
        return "验证码已发送";
    }

    /**
     * The fields of the app's Merchant plus contactName, contactMobile, shareScale and inputCode (the
     * code sent to contactMobile). The merchant's share is at most its agent's own.
     */
    private Object addMerchant(Call call) throws Fail {
        for (String name : new String[]{"mchName", "industry", "businessAddress", "contactName", "contactMobile",
                "mchLogoPath"}) {
            if (call.field(name).trim().isEmpty()) {
                throw new Fail("ME02", "商户信息不完整");
            }
        }
        Store.Agent agent = call.agent;
        BigDecimal scale;
        try {
            scale = new BigDecimal(call.field("shareScale"));
        } catch (NumberFormatException e) {
            throw new Fail("ME03", "请输入正确的分润比例");
        }
        BigDecimal agentScale = new BigDecimal(agent.shareScale);
        if (scale.signum() < 0 || scale.compareTo(agentScale) > 0) {
            throw new Fail("ME03", "分润比例不能超过" + agent.shareScale + "%");
        }
        // The code is checked last, so that a rejected form keeps it good for the next try.
        server.checkCode(call.field("contactMobile"), call.field("inputCode"));
        Store.Merchant merchant = new Store.Merchant();
        merchant.mchId = server.store.merchants.stream().mapToInt(m -> m.mchId).max().orElse(0) + 1;
        merchant.dirAgentId = agent.agentId;
        merchant.mchName = call.field("mchName").trim();
        merchant.industry = call.field("industry");
        merchant.businessAddress = call.field("businessAddress");
        merchant.addressInfo = call.field("addressInfo");
        merchant.longitude = number(call.field("longitude"));
        merchant.dimensionality = number(call.field("dimensionality"));
        merchant.contactName = call.field("contactName");
        merchant.contactMobile = call.field("contactMobile");
        merchant.mchLogoPath = call.field("mchLogoPath");
        merchant.mchShareScale = scale.doubleValue();
        merchant.agentShareScale = agentScale.subtract(scale).doubleValue();
        merchant.shareScale = scale.stripTrailingZeros().toPlainString();
        merchant.shareBalance = "0.00";
        merchant.mchStatus = "1";
        merchant.agentStatus = "1";
        merchant.creTime = System.currentTimeMillis();
        server.store.merchants.add(merchant);
        return "商户添加成功";
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
