/*
 * Loads the agent list page by page. Each loadAgents call asks the view for the next page number
 * and the page size, fetches that page from HomeRepository, and hands the result to the view.
 * Construction only stores its collaborators and does nothing to the view, and no loading
 * indicator is shown.
 */
package com.brisaria.sharecable.agentmodule.presenter;

import com.brisaria.sharecable.agent.model.bean.Agent;
import com.brisaria.sharecable.agent.view.fragment.contract.AgentListView;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.repository.HomeRepository;
import com.brisaria.sharecable.network.ApiException;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

import java.net.SocketTimeoutException;

/**
 * 下级代理商列表控制器
 */
public class AgentListPresenter {
    private AgentListView view;
    private HomeRepository repository;

    public AgentListPresenter(AgentListView view) {
        this.view = view;
        this.repository = new HomeRepository();
    }

    /**
     * 加载下一页代理商
     */
    public void loadAgents() {
        // nextPage is called exactly once per loadAgents call, before the request starts.
        repository.queryAgents(view.nextPage(), view.getPageSize())
                .subscribe(new Consumer<ListData<Agent>>() {
                    @Override
                    public void accept(ListData<Agent> agents) throws Exception {
                        view.onAgentsLoaded(agents);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Without braces only the message lines are conditional, so onRefreshDone
                        // runs after every failure and the view always learns that the load ended.
                        if (throwable instanceof ApiException)
                            view.showFail(throwable.getMessage());
                        else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException)
                            view.showFail("网络错误");
                        view.onRefreshDone();
                    }
                });
    }
}
