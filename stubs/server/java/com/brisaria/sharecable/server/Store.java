package com.brisaria.sharecable.server;

import java.util.ArrayList;
import java.util.List;

/**
 * The server replacement's stored data, read from server-data.json; field names are those of the
 * app's beans where the app reads them.
 */
public class Store {
    public List<Agent> agents = new ArrayList<>();

    public static class Agent {
        public int agentId;
        public int parentId;
        public String account;
        public String password;
        public String agentMobile;
        public String agentName;
        public String headImg;
        public String shareBalance;
        public String shareAmount;
        public String totalAmount;
        public String withdrawRate;
    }

    public Agent agentByAccount(String account) {
        for (Agent agent : agents) {
            if (agent.account.equals(account)) {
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
}
