package com.zalnovia.com.base.view;

import android.content.Context;

/**
 * IBaseView
 * Class Func: View接口基类
 */
public interface IBaseView {

    /**
     * Lets a presenter reach a Context through its view.
     */
    Context getContext();
}
