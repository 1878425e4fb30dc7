/*
 * Drives two avatar operations for an AvatarView. uploadImage sends a local image through
 * FileUploadService and passes its result string back to the view, and changeAvatar posts a
 * head-image value through PasswordRepository. Both show a loading state before the request, hide
 * it first in either callback, and then report success or a classified error. The view supplies
 * every input through its getters at call time, so those values must be in place before either
 * method runs.
 */
package com.brisaria.sharecable.mine.presenter;

import com.brisaria.sharecable.password.repository.PasswordRepository;
import com.brisaria.sharecable.network.ApiException;
import com.brisaria.sharecable.mine.view.activity.contract.AvatarView;
import com.brisaria.sharecable.service.FileUploadService;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

import java.net.SocketTimeoutException;

public class AvatarPresenter {

    private AvatarView view;

    private PasswordRepository repository;

    private FileUploadService uploader;

    public AvatarPresenter(AvatarView view) {
        this.view = view;
        this.repository = new PasswordRepository();
        this.uploader = new FileUploadService();
        // The view receives initLoad from inside the constructor, before the caller even holds the
        // presenter reference.
        view.initLoad();
    }

    /**
     * The value from view.getHeadImg() is sent as headImg.
     */
    public void changeAvatar() {
        // showLoad runs before the request is built, and each callback below starts with dissLoad,
        // so the loading state is cleared on success and on every error branch.
        view.showLoad();
        repository.uploadHeadImg(view.getHeadImg())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        view.dissLoad();
                        view.showChangeSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.dissLoad();
                        // ApiException shows its message, and HttpException or SocketTimeoutException shows
                        // a fixed network text. Anything else calls showChangeFailed.
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof HttpException ||
                                throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        } else {
                            view.showChangeFailed();
                        }
                    }
                });
    }

    /**
     * On success, the string from uploadFile is passed unchanged to onImageUploaded.
     */
    public void uploadImage() {
        view.showLoad();
        // getUploadFolder and getImagePath are read once here, so changing them afterwards does
        // not affect an upload already under way.
        uploader.uploadFile(view.getUploadFolder(), view.getImagePath())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        view.dissLoad();
                        view.onImageUploaded(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.dissLoad();
                        // The same three-way error split as changeAvatar, except that other errors
                        // end in onUploadFailed().
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof HttpException ||
                                throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        } else {
                            view.onUploadFailed();
                        }
                    }
                });
    }
}
