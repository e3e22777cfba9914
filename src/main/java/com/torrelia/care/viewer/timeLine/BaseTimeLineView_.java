/*
 * Wraps BaseTimeLineView so the AndroidAnnotations binding step runs exactly once when
 * construction is complete. Each constructor calls init_. Each static build method constructs an
 * instance and then calls onFinishInflate itself, because the platform only calls that method
 * after inflating a view from XML. onFinishInflate sends the one-time view-changed notification
 * before handing on to the parent's version. internalFindViewById lets binding listeners look up
 * child views by id.
 */
package com.torrelia.care.viewer.timeLine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class BaseTimeLineView_
        extends BaseTimeLineView
        implements org.androidannotations.api.view.HasViews {

    /**
     * Set on the first onFinishInflate, so later calls skip the notification but still reach the
     * parent's onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final org.androidannotations.api.view.OnViewChangedNotifier
        onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public BaseTimeLineView_(Context context) {
        super(context);
        init_();
    }

    public BaseTimeLineView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BaseTimeLineView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * A view created in code is never inflated, so this calls onFinishInflate directly; the caller
     * gets back a view that has finished setup.
     */
    public static BaseTimeLineView build(Context context) {
        BaseTimeLineView_ instance = new BaseTimeLineView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static BaseTimeLineView build(Context context, AttributeSet attrs) {
        BaseTimeLineView_ instance = new BaseTimeLineView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BaseTimeLineView build(Context context, AttributeSet attrs, int defStyle) {
        BaseTimeLineView_ instance = new BaseTimeLineView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }
}
