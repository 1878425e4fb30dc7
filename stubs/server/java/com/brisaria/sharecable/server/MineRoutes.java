package com.brisaria.sharecable.server;

import com.brisaria.sharecable.server.AgentServer.Call;
import com.brisaria.sharecable.server.AgentServer.Fail;

/**
 * The server replacement's endpoints of the signed-in agent's own account: the avatar, the bound
 * phone (SMS code to the new phone) and the password (SMS code to the bound phone).
 */
class MineRoutes {
    private final AgentServer server;

    MineRoutes(AgentServer server) {
        this.server = server;
    }

    void register() {
        server.route("/agent/modifyHeadImg", this::modifyHeadImg);
        server.route("/agent/sendCodeModifyBasicData", this::sendCodeModifyBasicData);
        server.route("/agent/modifyBasicData", this::modifyBasicData);
        server.route("/agent/sendCodeModifyPwd", this::sendCodeModifyPwd);
        server.route("/agent/modifyPwd", this::modifyPwd);
    }

    /** headImg: a path that the file service answered for an upload. */
    private Object modifyHeadImg(Call call) throws Fail {
        if (call.field("headImg").isEmpty()) {
            throw new Fail("SE03", "请上传头像");
        }
        call.agent.headImg = call.field("headImg");
        return "修改成功";
    }

    /** The code goes to the new phone, which no other agent may have bound. */
    private Object sendCodeModifyBasicData(Call call) throws Fail {
        String mobile = call.field("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("SE05", "请输入正确的手机号");
        }
        Store.Agent holder = server.store.agentByMobile(mobile);
        if (holder != null && holder != call.agent) {
            throw new Fail("SE06", "该手机号已被绑定");
        }
        server.sendCode(mobile);
        return "验证码已发送";
    }

    private Object modifyBasicData(Call call) throws Fail {
        String mobile = call.field("mobile");
        server.checkCode(mobile, call.field("inputCode"));
        call.agent.agentMobile = mobile;
        return "修改成功";
    }

    /** The code goes to the agent's bound phone. */
    private Object sendCodeModifyPwd(Call call) {
        server.sendCode(call.agent.agentMobile);
        return "验证码已发送";
    }

    private Object modifyPwd(Call call) throws Fail {
        server.checkCode(call.agent.agentMobile, call.field("inputCode"));
        String password = call.field("newPwd");
        if (password.length() < 6 || password.length() > 18) {
            throw new Fail("SE03", "请输入正确的密码");
        }
        call.agent.password = password;
        return "修改成功";
    }
}
