/*
 * Generated subclass of GeTuiIntentService for the @EService annotation; it is this class that the
 * push SDK is registered with. It moves parsePushMessage onto BackgroundExecutor and adds an
 * IntentBuilder that targets this class.
 */
package com.torrelia.care.viewer.mediapush;

import android.content.Context;

import com.igexin.sdk.message.GTTransmitMessage;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ServiceIntentBuilder;

/**
 * @title 个推服务处理
 */
public final class GeTuiIntentService_
        extends GeTuiIntentService {

    public GeTuiIntentService_() {
    }

    @Override
    void parsePushMessage(final GTTransmitMessage gtTransmitMessage) {
        // The superclass's parsing runs off the calling thread. Any Throwable that escapes it goes
        // to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    GeTuiIntentService_.super.parsePushMessage(gtTransmitMessage);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    /**
     * 这个类的作用就是,当class有注解 @EService 时,就实现了,构建Intent 相关方法
     */
    public static class IntentBuilder
            extends ServiceIntentBuilder<IntentBuilder> {

        public IntentBuilder(Context context) {
            super(context, GeTuiIntentService_.class);
        }

    }

}
