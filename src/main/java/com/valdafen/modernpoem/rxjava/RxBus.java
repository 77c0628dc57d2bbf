/*
 * A process-wide event bus built on one serialized PublishSubject. Callers send any object with
 * post, and receive the events of one class through getObservable or doSubscribe. doSubscribe
 * subscribes on the io scheduler and delivers on the Android main thread. Subscriptions can be
 * grouped under the caller's class name with addSubscription, so that unSubscribe disposes the
 * whole group at once. A PublishSubject keeps no past events, so a subscriber only sees events
 * posted after it subscribed.
 */
package com.valdafen.modernpoem.rxjava;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;

public class RxBus {

    /**
     * toSerialized makes concurrent post calls from different threads reach subscribers one at a
     * time, as the Reactive Streams onNext contract requires.
     */
    private final Subject<Object> mSubject = PublishSubject.create().toSerialized();
    /**
     * This field is volatile so that the double-checked locking in getIntanceBus never hands out a
     * partly constructed instance to another thread.
     */
    private static volatile RxBus mRxBus;
    /**
     * Groups are keyed by class name, not by instance, so two live objects of the same class share
     * one CompositeDisposable. The map is created lazily and is not synchronized.
     */
    private HashMap<String, CompositeDisposable> mSubscriptionMap;

    /**
     * Double-checked locking: the unsynchronized check keeps later calls cheap, and the second
     * check inside the lock stops two threads that both saw null from creating two buses.
     */
    public static RxBus getIntanceBus(){
        if(mRxBus == null){
            synchronized (RxBus.class){
                if(mRxBus == null){
                    mRxBus = new RxBus();
                }
            }
        }
        return mRxBus;
    }

    public void post(Object o){
        // If there are no observers at this moment, the event is dropped, because a PublishSubject
        // does not replay.
        mSubject.onNext(o);
    }

    public <T> Flowable<T> getObservable(Class<T> type){
        // BUFFER queues events that a slow subscriber has not yet requested, and the queue has no
        // bound. ofType passes instances of type and of its subclasses, so posting an Integer
        // reaches both Integer and Number subscribers.
        return mSubject.toFlowable(BackpressureStrategy.BUFFER).ofType(type);
    }

    /**
     * Each call creates a new subscription and returns its Disposable. The caller must dispose it,
     * either directly or by handing it to addSubscription. An error in the stream goes to the
     * error consumer and ends that subscription.
     */
    public <T> Disposable doSubscribe(Class<T> type,Consumer<T> next,Consumer<Throwable> error){
        return getObservable(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next,error);
    }

    public boolean hasObservers(){
        return mSubject.hasObservers();
    }

    public void addSubscription(Object o,Disposable disposable){
        if(mSubscriptionMap == null){
            mSubscriptionMap = new HashMap<>();
        }
        // A null o throws NullPointerException here. For example, two screens of the same class
        // both file their disposables under the same name string.
        String key = o.getClass().getName();
        // The first disposable for a key creates its CompositeDisposable. Later ones are added to
        // that same composite.
        if(mSubscriptionMap.get(key) != null){
            mSubscriptionMap.get(key).add(disposable);
        }else {
            CompositeDisposable disposableList = new CompositeDisposable();
            disposableList.add(disposable);
            mSubscriptionMap.put(key,disposableList);
        }
    }

    public void unSubscribe(Object o){
        if(mSubscriptionMap == null){
            return;
        }
        String key = o.getClass().getName();
        if(!mSubscriptionMap.containsKey(key)){
            return;
        }
        // The containsKey check above guards against an absent key. This check also covers a key
        // that was stored with a null value.
        if(mSubscriptionMap.get(key) != null){
            mSubscriptionMap.get(key).dispose();
        }
        // The disposed composite is removed, so a later addSubscription for the same class builds
        // a fresh one. Without this, the add would go to a disposed CompositeDisposable, which
        // disposes new entries at once.
        mSubscriptionMap.remove(key);
    }
}
