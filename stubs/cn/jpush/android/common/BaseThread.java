// Stand-in for the JPush Android SDK: a task (not a Thread: subclasses have pause/resume of their own) that start() runs on a new thread named by threadName.
package cn.jpush.android.common;

public abstract class BaseThread implements Runnable {

    protected String threadName;

    public void start() {
        new Thread(this, threadName != null ? threadName : getClass().getSimpleName()).start();
    }
}
