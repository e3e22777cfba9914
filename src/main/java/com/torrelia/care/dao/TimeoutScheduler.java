/*
 * Runs named one-shot timers as daemon threads in one thread group. Each thread sleeps for the
 * timeout and then throws, unless cancel(name) has marked it first, and the uncaught-exception
 * handler reports the thread's name to the listener. cancelAll interrupts every thread in the
 * group, which ends them without a report.
 */
package com.torrelia.care.dao;

/**
 * 超时调度器
 *
 */
public class TimeoutScheduler {
    ThreadGroup threadGroup=new ThreadGroup("timeGroup");
    CameraCallback listener=null;
    int timeoutMillis;
    public TimeoutScheduler(int timoutMillis) {
        this.timeoutMillis=timoutMillis;
    }

    /**
     * Each call starts a new thread. Names are not checked for duplicates, and cancel marks only
     * the first live thread with a matching name.
     */
    public void schedule(String name){
        TimeoutThread thread=new TimeoutThread(threadGroup,timeoutMillis,name);
        thread.setUncaughtExceptionHandler(new TimeoutExceptionHandler());
        thread.start();
    }

    public void setListener(CameraCallback listener){
        this.listener=listener;
    }

    public void cancel(String name){
        // Threads that finish after activeCount is read leave null slots, which the null check
        // skips.
        Thread[] threads=new Thread[threadGroup.activeCount()];
        threadGroup.enumerate(threads);
        for(Thread thread:threads){
            if(thread!=null && name.equals(thread.getName())){
                TimeoutThread timeoutThread= (TimeoutThread)thread;
                timeoutThread.markAlive();
                break;
            }
        }
    }

    public void cancelAll() {
        threadGroup.interrupt();
    }

    public class TimeoutThread extends Thread{
        /**
         * Read by run after the sleep. It is volatile so that a mark set from another thread is
         * seen.
         */
        private volatile boolean alive=false;
        private long delayMillis;
        public TimeoutThread(ThreadGroup group, long delayMillis, String name) {
            super(group, name);
            this.delayMillis=delayMillis;
            setDaemon(true);
        }

        public synchronized void markAlive(){
            this.alive=true;
        }

        @Override
        public void run() {
            try {
                sleep(delayMillis);
                // The throw is the timeout signal. The exception reaches TimeoutExceptionHandler,
                // which calls listener.onEvent with the thread name.
                if(!alive){
                    throw new RuntimeException();
                }
            } catch (InterruptedException e) {
                // Canceled
                e.printStackTrace();
            }
        }
    }

    public class TimeoutExceptionHandler implements Thread.UncaughtExceptionHandler{

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            // If no listener has been set this call throws, and that exception is printed.
            try {
                listener.onEvent(thread.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
