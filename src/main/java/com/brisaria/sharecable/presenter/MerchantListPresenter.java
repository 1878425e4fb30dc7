/*
 * Loads one page of merchants for a MerchantListView. The page size, page number and keyword are
 * read from the view and passed to MerchantService, and the returned ListData goes to
 * showMerchants. On failure an ApiException shows its own message, HTTP and timeout errors show a
 * network message, and then every failure calls onRefresh and is reported to Bugly.
 */
package com.brisaria.sharecable.presenter;

import com.tencent.bugly.crashreport.CrashReport;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.service.MerchantService;
import com.brisaria.sharecable.home.model.bean.Merchant;
import com.brisaria.sharecable.home.view.activity.contract.MerchantListView;
import com.brisaria.sharecable.network.ApiException;
import retrofit2.HttpException;

import java.net.SocketTimeoutException;

public class MerchantListPresenter {
    private MerchantService repository;
    private MerchantListView view;

    public MerchantListPresenter(MerchantListView v) {
        view = v;
        repository = new MerchantService();
    }


    public void loadMerchants() {
        // The argument order is page size, page number, keyword.
        repository.listMerchants(view.getPageSize(), view.getPageNum(), view.getKeyword())
                .subscribe(new io.reactivex.functions.Consumer<ListData<Merchant>>() {
                    @Override
                    public void accept(ListData<Merchant> data) throws Exception {
                        view.showMerchants(data);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        }
                        // This and the Bugly report run for every failure, including ones that
                        // showed no message.
                        view.onRefresh();
                        CrashReport.postCatchedException(throwable);
                    }
                });
    }
}
