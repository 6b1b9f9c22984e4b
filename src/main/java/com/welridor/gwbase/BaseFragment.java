/*
 * Fragment base class giving subclasses a short toast helper through showToast. onCreate keeps the
 * host activity cast to the support FragmentActivity, so the hosting activity must be of that type
 * or the cast throws ClassCastException. The other overrides only call super.
 */
package com.welridor.gwbase;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

/**
 * 本项目Fragment基类
 */
public class BaseFragment extends Fragment {


    private FragmentActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (FragmentActivity) getActivity();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 弹出Toast
     *
     * @param msg 显示的消息体
     */
    protected void showToast(String msg) {
        // getActivity() is null before attach and after detach, so call this only while the
        // fragment is attached.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
