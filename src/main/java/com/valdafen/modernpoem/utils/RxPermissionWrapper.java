/*
 * Requests Android runtime permissions through RxPermissions while a full-screen dialog explains
 * them, and forwards each callback to an optional observer. request shows the intro dialog first,
 * then subscribes to the RxPermissions Boolean stream. Every onNext, onError and onComplete closes
 * the dialog. The observer field is read when each event arrives, so setObserver only has to run
 * before the first event, not before request.
 */
package com.valdafen.modernpoem.utils;

import android.app.Activity;
import android.util.Log;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valdafen.modernpoem.widget.PermissionIntroView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RxPermissionWrapper {
    private Activity activity;
    /**
     * Raw-typed listener; when null, events are only logged and the dialog is still dismissed.
     */
    private Observer observer;
    /**
     * Replaced on each request call, so callbacks only dismiss the most recently shown dialog.
     */
    private PermissionIntroView permissionIntroView;
    public RxPermissionWrapper(Activity activity){
        this.activity = activity;
    }


    public void request(String... permission){
        // Shown before the system prompt is triggered so the explanation is already on screen
        // while the user decides.
        showIntroView(permission);
        RxPermissions rxPermissions = new RxPermissions(activity);
        Observable<Boolean> observable=rxPermissions.request(permission);
        observable.subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                Log.i("RxPermissionWrapper","onSubscribe==");
                if(observer!=null){
                    observer.onSubscribe(disposable);
                }
            }

            @Override
            public void onNext(Boolean aBoolean) {
                Log.i("","onNext=="+aBoolean);
                if(observer!=null){
                    observer.onNext(aBoolean);
                }
                // Closing here removes the dialog as soon as a result arrives; the later dismiss
                // in onComplete then acts on an already dismissed dialog.
                if(permissionIntroView!=null){
                    permissionIntroView.dismiss();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Log.i("RxPermissionWrapper","onError==");
                if(observer!=null){
                    observer.onError(throwable);
                }
                if(permissionIntroView!=null){
                    permissionIntroView.dismiss();
                }
            }

            @Override
            public void onComplete() {
                Log.i("RxPermissionWrapper","onComplete==");
                if(observer!=null){
                    observer.onComplete();
                }
                if(permissionIntroView!=null){
                    permissionIntroView.dismiss();
                }
            }
        });
    }

    private void showIntroView(String... permission) {
        permissionIntroView=new PermissionIntroView(activity,permission);
        permissionIntroView.show();
    }


    public void setObserver(Observer observer) {
        this.observer = observer;
    }
}
