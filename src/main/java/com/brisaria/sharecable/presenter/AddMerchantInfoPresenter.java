/*
 * Backs an add-merchant info screen with two independent requests: the industry list from
 * MerchantService and a file upload through FileUploadService. Each method reads its inputs from
 * the view when called and reports back through view callbacks, so the presenter caches nothing.
 * loadList shows no loading indicator, while upload puts showLoad and dissLoad around its request.
 * Both methods sort failures the same way: ApiException shows its server message, and HTTP or
 * timeout errors show a fixed network message.
 */
package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.home.view.activity.contract.AddMerchantInfoView;
import com.brisaria.sharecable.service.FileUploadService;
import com.brisaria.sharecable.service.MerchantService;
import com.brisaria.sharecable.network.ApiException;

import java.net.SocketTimeoutException;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Drives the first add-merchant step: loads the industry list and uploads the file named by the view's
 * upload key and image path.
 */
public class AddMerchantInfoPresenter {

    private AddMerchantInfoView view;
    /**
     * Used only to fetch the industry list.
     */
    private MerchantService repository;
    /**
     * Separate service for uploads; its string result is what onImageUploaded receives.
     */
    private FileUploadService uploadRepository;

    /**
     * The constructor calls view.initLoad(), so the view must be ready to take calls before this
     * presenter is created.
     */
    public AddMerchantInfoPresenter(AddMerchantInfoView view) {
        this.view = view;
        repository = new MerchantService();
        uploadRepository = new FileUploadService();
        view.initLoad();
    }

    public void loadList() {
        repository.listIndustries().subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> industries) throws Exception {
                // The list of names is passed through unchanged.
                view.showIndustries(industries);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only ApiException and the two network types show a message. Any other failure
                // shows nothing, but onIndustriesFailed() still runs after every failure.
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof retrofit2.HttpException || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                }
                view.onIndustriesFailed();
            }
        });
    }

    public void upload() {
        // showLoad runs before the folder and path are read and the request is made.
        view.showLoad();
        uploadRepository.uploadFile(view.getUploadFolder(),view.getImagePath())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String fileUrl) throws Exception {
                        // dissLoad() comes first in both callbacks, so the indicator opened by
                        // showLoad() closes whether the upload succeeds or fails.
                        view.dissLoad();
                        view.onImageUploaded(fileUrl);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.dissLoad();
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof retrofit2.HttpException || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        }else {
                            // Reached only for failures that are neither ApiException nor an HTTP
                            // or timeout error, so those three never reach showUploadFailed.
                            view.showUploadFailed();
                        }
                    }
                });
    }
}
