/*
 * Loads one lower-level agent by the id the view holds and submits a new share rate for it through
 * HomeRepository. Loading shows no indicator. Submitting shows one and closes it in both outcomes
 * before any other callback. Both calls sort errors the same way: an ApiException shows its
 * message, an HttpException or socket timeout shows a fixed network text, and anything else goes
 * to the call's own failure callback.
 */
package com.brisaria.sharecable.module.presenter;

import com.brisaria.sharecable.agent.model.bean.Agent;
import com.brisaria.sharecable.agent.view.activity.contract.AgentEditView;
import com.brisaria.sharecable.home.repository.HomeRepository;
import com.brisaria.sharecable.network.ApiException;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

import java.net.SocketTimeoutException;

/**
 * 下级代理商分润比例控制器
 */
public class EditAgencyRatePresenter {
    private AgentEditView view;
    private HomeRepository repository;

    public EditAgencyRatePresenter(AgentEditView view) {
        this.view = view;
        this.repository = new HomeRepository();
        // initLoad runs once here, before loadAgent or submitRate can be called.
        view.initLoad();
    }

    /**
     * 加载代理商信息
     */
    public void loadAgent() {
        // getAgentId is read on every call, so both requests target whatever id the view holds at
        // that moment.
        repository.queryAgent(view.getAgentId())
                .subscribe(new Consumer<Agent>() {
                    @Override
                    public void accept(Agent agent) throws Exception {
                        view.showAgent(agent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        } else {
                            view.onAgentLoadFailed();
                        }
                    }
                });
    }

    /**
     * 提交分润比例
     */
    public void submitRate() {
        view.showLoad();
        // The rate goes out exactly as the view returns it, and no range or format check happens
        // here.
        repository.modifyAgentShare(view.getAgentId(), view.getShareRate())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        view.dissLoad();
                        view.onSubmitSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.dissLoad();
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        } else {
                            view.onSubmitFailed();
                        }
                    }
                });
    }
}
