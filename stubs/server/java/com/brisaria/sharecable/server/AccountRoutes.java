/*
 * register attaches each handler to an AgentServer route; the phone-based handlers first look the
 * agent up by mobile in server.store, and code checks and sessions are left to the server, so the
 * class itself holds only that server.
 */
package com.brisaria.sharecable.server;

import com.brisaria.sharecable.server.AgentServer.Call;
import com.brisaria.sharecable.server.AgentServer.Fail;

/**
 * The server replacement's sign-in endpoints: log in by account and password or by phone and SMS
 * code, SMS codes, and resetting a forgotten password.
 */
class AccountRoutes {
    private final AgentServer server;

    AccountRoutes(AgentServer server) {
        this.server = server;
    }

    void register() {
        server.openRoute("/agent/login", this::login);
        server.openRoute("/agent/getTelCode", call -> sendCode(call.field("telephone")));
        server.openRoute("/agent/sendCodeForForgotPwd", call -> sendCode(call.field("mobile")));
        server.openRoute("/agent/forgetPassword", this::forgetPassword);
    }

    /** loginType "1": account and password; otherwise phone and SMS code. The token is the data. */
    private Object login(Call call) throws Fail {
        Store.Agent agent;
        if ("1".equals(call.field("loginType"))) {
            agent = server.store.agentByAccount(call.field("account"));
            if (agent == null || !agent.password.equals(call.field("password"))) {
                throw new Fail("LE01", "帐号或密码错误");
            }
        } else {
            agent = knownPhone(call.field("tel"));
            server.checkCode(agent.agentMobile, call.field("inputCode"));
        }
        return server.session(agent);
    }

    private Object sendCode(String phone) throws Fail {
        server.sendCode(knownPhone(phone).agentMobile);
        return "验证码已发送";
    }

    private Object forgetPassword(Call call) throws Fail {
        Store.Agent agent = knownPhone(call.field("mobile"));
        server.checkCode(agent.agentMobile, call.field("inputCode"));
        if (call.field("pwd").isEmpty()) {
            throw new Fail("SE03", "请输入新密码");
        }
        agent.password = call.field("pwd");
        return "密码重置成功";
    }

    private Store.Agent knownPhone(String phone) throws Fail {
        Store.Agent agent = server.store.agentByMobile(phone);
        if (agent == null) {
            throw new Fail("SE01", "该手机号未注册");
        }
        return agent;
    }
}
