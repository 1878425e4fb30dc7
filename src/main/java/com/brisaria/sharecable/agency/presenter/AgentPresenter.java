/*
 * Drives the screen that adds a lower-level agent. It reads the phone, name, code and share rate
 * from AgentDetailView, sends them through HomeRepository, and reports back through the view. The
 * expected order is sendVerifyCode for the phone, then addAgent with the code the user typed. Both
 * calls show the loading indicator first and close it in either outcome before any other callback.
 * Both sort errors the same way: an ApiException shows the server's message, an HttpException or
 * socket timeout shows a fixed network text, and anything else goes to that call's own failure
 * callback.
 */
package com.brisaria.sharecable.agency.presenter;

import com.brisaria.sharecable.agent.view.activity.contract.AgentDetailView;
import com.brisaria.sharecable.home.repository.HomeRepository;
import com.brisaria.sharecable.network.ApiException;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

import java.net.SocketTimeoutException;

/**
 * 添加下级代理商控制器
 */
public class AgentPresenter {
    private AgentDetailView view;
    private HomeRepository repository;

    public AgentPresenter(AgentDetailView view) {
        this.view = view;
        this.repository = new HomeRepository();
        // initLoad runs once, at construction, so the view is set up before any request can start.
        view.initLoad();
    }

    /**
     * 发送验证码到新代理商手机号
     */
    public void sendVerifyCode() {
        view.showLoad();
        // The phone is read when the call is made, so the code goes to whatever the field holds at
        // that moment.
        repository.sendAgentCode(view.getPhone())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        view.dissLoad();
                        view.onCodeSent();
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
                            view.onCodeFailed();
                        }
                    }
                });
    }

    /**
     * 添加代理商
     */
    public void addAgent() {
        view.showLoad();
        // All four inputs are read at call time and passed on unchanged, and nothing here checks
        // them for empty values.
        repository.addAgent(view.getAgentName(), view.getPhone(), view.getVerifyCode(), view.getShareRate())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        view.dissLoad();
                        view.onAgentAdded();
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
                            view.onAddFailed();
                        }
                    }
                });
    }
}
