/*
 * Message carried on RxBus: a type string plus optional data, which stays null when the
 * one-argument constructor is used.
 */
package com.valdafen.modernpoem.rxjava;

/**
 * RxBus 的消息：类型和可选的数据
 */
public class RxMesssage<T> {
    private String type;
    private T data;

    public RxMesssage(String type) {
        this.type = type;
    }

    public RxMesssage(String type, T data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
