/*
 * Assigns the title, content and signature image fields of StorehouseBillDetailSignView from views
 * found by id in a source view, and nulls them on unbind. The one-argument form searches the
 * target view itself.
 */
package com.zalnovia.com.main.home.stock.bill.detail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class StorehouseBillDetailSignView_ViewBinding implements Unbinder {
    private StorehouseBillDetailSignView target;

    @UiThread
    public StorehouseBillDetailSignView_ViewBinding(StorehouseBillDetailSignView target) {
        this(target, target);
    }

    @UiThread
    public StorehouseBillDetailSignView_ViewBinding(StorehouseBillDetailSignView target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing or the view has the wrong type.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentText'", TextView.class);
        target.signImage = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'signImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StorehouseBillDetailSignView target = this.target;
        // A second unbind throws, because the first has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.contentText = null;
        target.signImage = null;
    }
}
