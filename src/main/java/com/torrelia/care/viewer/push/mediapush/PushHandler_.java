/*
 * Subclass that getInstance returns. It reroutes the two @Background methods onto
 * BackgroundExecutor: each override wraps the superclass body in a task, so the caller returns at
 * once. Each getInstance_ call builds a new object, though PushHandler caches only the first one.
 */
package com.torrelia.care.viewer.push.mediapush;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;

public final class PushHandler_
  extends PushHandler
{
  private Context context_;
  private Object rootFragment_;
  
  private PushHandler_(Context context)
  {
    super(context);
    context_ = context;
    init_();
  }
  
  public static PushHandler_ getInstance_(Context context)
  {
    return new PushHandler_(context);
  }
  
  public static PushHandler_ getInstance_(Context context, Object rootFragment)
  {
    return new PushHandler_(context, rootFragment);
  }
  
  private PushHandler_(Context context, Object rootFragment)
  {
    super(context);
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }
  
  private void init_() {}
  
  /**
   * Replaces only context_; the mContext held by PushHandler stays unchanged.
   */
  public void rebind(Context context)
  {
    context_ = context;
    init_();
  }
  
  @Override
  void sendNotification(final MediaPushBean mediaPushBean)
  {
    // Queued with a zero delay. The superclass method then runs on an executor thread instead of
    // the caller's.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public void execute()
      {
        try
        {
          PushHandler_.super.sendNotification(mediaPushBean);
        }
        catch (Throwable e)
        {
          // Anything thrown inside the task is passed to the default uncaught-exception handler,
          // so it surfaces there instead of being lost in the executor.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
  
  @Override
  void showMediaPushContent(final MediaPushBean mediaPushBean)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public void execute()
      {
        try
        {
          PushHandler_.super.showMediaPushContent(mediaPushBean);
        }
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
