/*
 * Loads the basic info for a view. The presenter asks BasicInfoRepository for an Observable,
 * subscribes to it, and hands either the result or a classified error back to the view. Unlike the
 * other presenters, it never calls initLoad and never shows or hides a loading state.
 */
package com.brisaria.sharecable.basicinfo.presenter;

import com.brisaria.sharecable.network.ApiException;
import com.brisaria.sharecable.basicinfo.repository.BasicInfoRepository;
import com.brisaria.sharecable.main.model.bean.BasicInfo;
import com.brisaria.sharecable.main.view.activity.basicinfo.BasicInfoView;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

import java.net.SocketTimeoutException;

public class BasicInfoPresenter {

    private BasicInfoRepository repository;

    private BasicInfoView view;

    public BasicInfoPresenter(BasicInfoView view) {
        this.view = view;
        // Each presenter builds its own repository, so presenters share nothing at this level.
        this.repository = new BasicInfoRepository();
    }

    public void loadBasicInfo() {
        // The request is sent only when this subscribe runs, because the repository method just
        // assembles the chain.
        repository.getBasicInfo().subscribe(new Consumer<BasicInfo>() {
            @Override
            public void accept(BasicInfo basicInfo) throws Exception {
                view.showBasicInfo(basicInfo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors split three ways. ApiException shows its own message, HttpException or
                // SocketTimeoutException shows a fixed network text, and anything else clears the
                // info.
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException ||
                        throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                } else {
                    view.clearInfo();
                }
            }
        });
    }
}
