// Stand-in for the JPush Android SDK: a task whose work is run2(), started on its own named thread.
package cn.jpush.android.util;

public abstract class BaseThread extends cn.jpush.android.common.BaseThread {

    @Override
    public void run() {
        run2();
    }

    public abstract void run2();
}
