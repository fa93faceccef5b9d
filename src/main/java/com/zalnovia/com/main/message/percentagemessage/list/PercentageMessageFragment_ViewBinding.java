package com.zalnovia.com.main.message.percentagemessage.list;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class PercentageMessageFragment_ViewBinding implements Unbinder {

    private PercentageMessageFragment target;

    @UiThread
    public PercentageMessageFragment_ViewBinding(PercentageMessageFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout,
            "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        PercentageMessageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mRefreshLayout = null;
    }
}
