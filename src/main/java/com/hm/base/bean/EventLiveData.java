package com.hm.base.bean;

import androidx.lifecycle.LiveData;

import kotlin.Metadata;

@Metadata(d1 = {"\u0000\u000e\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u0000*\u0004\b\u0000\u0010\u00012\b\u0012\u0004\u0012\u0002H\u00010\u0002B\u0005¢\u0006\u0002\u0010\u0003¨\u0006\u0004"}, d2 = {"Lcom/hm/base/bean/EventLiveData;", "T", "Landroidx/lifecycle/LiveData;", "()V", "baseModule_release"}, k = 1, mv = {1, 9, 0}, xi = 48)
public final class EventLiveData<T> extends LiveData<T> {
}
