package com.zalnovia.com.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;

import com.zalnovia.com.R;
import com.zalnovia.com.utils.StatusBarUtil;

/**
 * NavigationBackActivity
 * Class Func: 带返回按钮导航栏(include_navigation_bar)的Activity基类
 */
public abstract class NavigationBackActivity extends BaseActivity {

    /**
     * Package-private so NavigationBackActivity_ViewBinding, in the same package, can assign them.
     * They are null until onCreate has run the binding.
     */
    Toolbar mNavigationBar;
    ImageButton mBackButton;
    protected TextView mTitleText;
    Button mRightButton;
    ImageButton mRightImageButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding looks the bar's views up in the decor view, so the layout must already be in
        // place when it runs.
        super.onCreate(savedInstanceState);
        // Subclasses that bind with ButterKnife bind these again through NavigationBackActivity_ViewBinding.
        new NavigationBackActivity_ViewBinding(this, getWindow().getDecorView());
    }

    protected void configureToolbar(String title) {
        configureToolbar(title, true);
    }

    /**
     * Always hides both right buttons. The overloads below call this first and then show the one
     * they need.
     */
    protected void configureToolbar(String title, boolean showBack) {
        mTitleText.setText(title);
        mBackButton.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
        mRightButton.setVisibility(View.GONE);
        mRightImageButton.setVisibility(View.GONE);
    }

    protected void configureToolbar(String title, boolean showBack, String rightText) {
        configureToolbar(title, showBack);
        mRightButton.setText(rightText);
        mRightButton.setVisibility(View.VISIBLE);
    }

    /**
     * The bar and the status bar take the same colour.
     */
    protected void configureToolbar(String title, int tintColor, boolean showBack) {
        configureToolbar(title, showBack);
        mNavigationBar.setBackgroundColor(tintColor);
        StatusBarUtil.setStatusBarColor(this, tintColor);
    }

    protected void configureToolbar(String title, int tintColor, boolean showBack, String rightText) {
        configureToolbar(title, tintColor, showBack);
        mRightButton.setText(rightText);
        mRightButton.setVisibility(View.VISIBLE);
    }

    protected void configureToolbar(String title, int tintColor, boolean showBack, @DrawableRes int rightImage) {
        configureToolbar(title, tintColor, showBack);
        mRightImageButton.setImageResource(rightImage);
        mRightImageButton.setVisibility(View.VISIBLE);
    }

    protected TextView getTitleText() {
        return mTitleText;
    }

    protected ImageButton getBackButton() {
        return mBackButton;
    }

    protected Button getRightButton() {
        return mRightButton;
    }

    protected ImageButton getRightImageButton() {
        return mRightImageButton;
    }

    /**
     * Runs on a click of the back button of the bar. Override it to do something other than a
     * plain back.
     */
    protected void onNavigationBack() {
        onBackPressed();
    }
}
