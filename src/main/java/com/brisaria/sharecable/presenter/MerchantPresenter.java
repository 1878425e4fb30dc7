/*
 * Backs a merchant-editing screen: it loads the merchant, saves edited fields, fetches the
 * industry list and uploads an image, all reporting to one EditMerchantInfoView. Merchant data
 * goes through MerchantService and files go through a separate FileUploadService, and both are
 * created in the constructor. Load, save and upload open the loading indicator first and close it
 * with dissLoad() on both outcomes, while the industry list runs without it. The upload only hands
 * its URL to the view; nothing here stores that URL with the merchant.
 */
package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.home.model.bean.Merchant;
import com.brisaria.sharecable.home.view.activity.contract.EditMerchantInfoView;
import com.brisaria.sharecable.service.FileUploadService;
import com.brisaria.sharecable.service.MerchantService;
import com.brisaria.sharecable.network.ApiException;

import java.net.SocketTimeoutException;
import java.util.List;

import io.reactivex.functions.Consumer;

public class MerchantPresenter {
    private MerchantService repository;
    private EditMerchantInfoView view;
    private FileUploadService uploadRepository;

    public MerchantPresenter(EditMerchantInfoView view) {
        this.view = view;
        repository = new MerchantService();
        uploadRepository = new FileUploadService();
        // initLoad() runs inside the constructor, so the view must accept calls before the
        // presenter is fully built.
        view.initLoad();
    }

    public void loadMerchant() {
        view.showLoad();
        // The merchant is fetched through updateMerchant() using the id from getMerchantId(), and
        // the result is shown with showMerchant().
        repository.updateMerchant(view.getMerchantId()).subscribe(new Consumer<Merchant>() {
            @Override
            public void accept(Merchant merchant) throws Exception {
                view.dissLoad();
                view.showMerchant(merchant);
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
                    // Every failure of this load ends in a message; any type not matched above
                    // gets the same network-error text.
                    view.showFail("网络错误");
                }
            }
        });
    }

    public void saveMerchant() {
        view.showLoad();
        // The fields to save are read from getMap() at call time; the returned string is unused,
        // and success is reported only through onMerchantSaved().
        repository.updateMerchantData(view.getMap()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                view.dissLoad();
                view.onMerchantSaved();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.dissLoad();
                // Unrecognised failures here fall back to onSaveFailed().
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof retrofit2.HttpException || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                }else {
                    view.onSaveFailed();
                }
            }
        });
    }

    public void loadList() {
        // listIndustries() takes no input from the view, so each call repeats the same request.
        repository.listIndustries().subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> industries) throws Exception {
                view.showIndustries(industries);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // No loading indicator is opened for the list. onIndustriesFailed() runs after every failure,
                // including ones that showed no message.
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
        view.showLoad();
        // The target folder and the local image path are both read from the view when the upload
        // starts.
        uploadRepository.uploadFile(view.getUploadFolder(),view.getImagePath())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String fileUrl) throws Exception {
                        view.dissLoad();
                        // The URL returned by the upload is passed to onImageUploaded().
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
                            // For failures outside the handled types, showUploadFailed() is the only
                            // feedback.
                            view.showUploadFailed();
                        }
                    }
                });
    }
}
