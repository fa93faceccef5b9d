package com.zalnovia.com.base.fragment;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * BaseFragment
 * Class Func: Fragment基类
 */
public class BaseFragment extends Fragment {

    /**
     * Does nothing once the fragment is detached. The toast is posted to the UI thread, so this
     * can be called from any thread. The context is checked again because the fragment may detach
     * before the post runs.
     */
    protected void showToast(final String content, final int duration) {
        if (getActivity() == null) {
            return;
        }
        final String finalContent = content == null ? "请求发生错误" : content;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getContext() != null) {
                    Toast.makeText(getContext(), finalContent, duration).show();
                }
            }
        });
    }
}
