package com.brisaria.sharecable.basicinfo.presenter;

import com.brisaria.sharecable.network.ApiException;
import com.brisaria.sharecable.basicinfo.repository.BasicInfoRepository;
import com.brisaria.sharecable.main.model.bean.BasicInfo;
import com.brisaria.sharecable.main.view.activity.basicinfo.BasicInfoView;

import d.a.p.d_2;

import j.i_2;

import java.net.SocketTimeoutException;

/**
 * The constructor only builds the repository; no request goes out until loadBasicInfo is called.
 */
public class BasicInfoPresenter {

    private BasicInfoRepository repository;

    private BasicInfoView view;

    public BasicInfoPresenter(BasicInfoView view) {
        this.view = view;
        this.repository = new BasicInfoRepository();
    }

    public void loadBasicInfo() {
        repository.getBasicInfo().a(new d_2<BasicInfo>() {
            @Override
            public void a(BasicInfo basicInfo) throws Exception {
                view.showBasicInfo(basicInfo);
            }
        }, new d_2<Throwable>() {
            @Override
            public void a(Throwable throwable) throws Exception {
                // Errors split three ways. ApiException shows its own message, i_2 or
                // SocketTimeoutException shows a fixed network text, and anything else clears the
                // info.
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof i_2 ||
                        throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                } else {
                    view.clearInfo();
                }
            }
        });
    }
}
