/*
 * Shows the report summary screen, where a tab bar picks a date range and the result fills three
 * summary panels. Each selection triggers a fetch through ReportFormPresenter. The presenter
 * reports back through onGetStat or onGetStatFailure, and both dismiss the loading HUD shown
 * before the fetch. Taps on the panels open detail report screens, and each receives a date-type
 * code derived from the selected tab. ButterKnife binds the views in onCreate, and this must
 * happen before any fetch reads the tab bar.
 */
package com.zalnovia.com.main.home.reportform.list;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.main.home.reportform.charge.ChargeReportFormActivity;
import com.zalnovia.com.main.home.reportform.complete.CompleteReportFormActivity;
import com.zalnovia.com.main.home.reportform.endtask.EndTaskReportFormActivity;
import com.zalnovia.com.main.home.reportform.list.presenter.IReportFormPresenter;
import com.zalnovia.com.main.home.reportform.list.presenter.ReportFormPresenter;
import com.zalnovia.com.main.home.reportform.list.view.IReportFormView;
import com.zalnovia.com.main.home.reportform.list.view.ReportFormFinishStatView;
import com.zalnovia.com.main.home.reportform.list.view.ReportFormSatisStatView;
import com.zalnovia.com.main.home.reportform.list.view.ReportFormStatView;
import com.zalnovia.com.main.home.reportform.list.view.ReportFormTabBar;
import com.zalnovia.com.main.home.reportform.newly.NewlyReportFormActivity;
import com.zalnovia.com.main.home.reportform.satis.SatisReportFormActivity;
import com.zalnovia.com.utils.ButtonUtil;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.Date;
import java.util.List;

public class ReportFormActivity extends NavigationBackActivity implements IReportFormView {

    // ================================================= Views ================================================= //
    @BindView(R.id.tab_bar)
    ReportFormTabBar mTabBar;
    @BindView(R.id.stat_view)
    ReportFormStatView mStatView;
    @BindView(R.id.finish_stat_view)
    ReportFormFinishStatView mFinishStatView;
    @BindView(R.id.satis_stat_view)
    ReportFormSatisStatView mSatisStatView;

    // ================================================= Data ================================================= //
    IReportFormPresenter mPresenter;

    // ================================================= Life Cycle ================================================= //
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData, because requestData reads mTabBar's selected index.
        ButterKnife.bind(this);

        // initData runs before initView, so the first fetch goes out before the tab and panel
        // listeners are attached. It uses whatever index the tab bar reports at that point.
        initData();
        initView();
    }

    // ================================================= Initialize ================================================= //
    private void initData() {

        // The presenter must exist before requestData, which calls it directly.
        mPresenter = new ReportFormPresenter(this);
        requestData();
    }

    private void initView() {

        StatusBarUtil.setStatusBarMode(this, false);

        configureToolbar("报表", Color.parseColor("#129cff"), true);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        // The title order matches the index branches in requestData and getDateType: 0 today, 1
        // yesterday, 2 this week, 3 this month.
        mTabBar.loadTitles(new String[]{"今天", "昨天", "本周", "本月"});
        mTabBar.setListener(mTabBarListener);
        mStatView.setListener(mStatViewListener);
        mFinishStatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lookForEndTaskReportForm();
            }
        });
        // The satisfaction report can be opened both from this panel and from the stat view's
        // listener, and both paths go through the same launcher.
        mSatisStatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lookForSatisReportForm();
            }
        });
    }

    // ================================================= Event Listener ================================================= //
    private ReportFormTabBar.ReportFormTabBarListener mTabBarListener = new ReportFormTabBar.ReportFormTabBarListener() {
        @Override
        public void onSelectIndex(int index) {

            // The passed index is not used, because requestData reads the selected index back from
            // the tab bar.
            requestData();
        }
    };

    private ReportFormStatView.ReportFormStatViewListener mStatViewListener = new ReportFormStatView.ReportFormStatViewListener() {
        @Override
        public void onLookForNewlyReportForm() {
            lookForNewlyReportForm();
        }

        @Override
        public void onLookForCompleteReportForm() {
            lookForCompleteReportForm();
        }

        @Override
        public void onLookForChargeReportForm() {
            lookForChargeReportForm();
        }

        @Override
        public void onLookForSatisReportForm() {
            lookForSatisReportForm();
        }
    };

    // ================================================= Private Methods ================================================= //
    private void requestData() {

        // If the selected index is outside 0 to 3, both dates stay empty and are still sent.
        String startDate = "";
        String endDate = "";

        if (mTabBar.getSelectedIndex() == 0) {
            // For a single day, start and end are the same formatted date, e.g. both are today's
            // yyyy-MM-dd.
            startDate = DateUtil.formatDate(new Date(), "yyyy-MM-dd");
            endDate = DateUtil.formatDate(new Date(), "yyyy-MM-dd");
        } else if (mTabBar.getSelectedIndex() == 1) {
            startDate = DateUtil.formatDate(new com.zalnovia.com.common.bean.Date(new Date()).previousDay(), "yyyy-MM-dd");
            endDate = DateUtil.formatDate(new com.zalnovia.com.common.bean.Date(new Date()).previousDay(), "yyyy-MM-dd");
        } else if (mTabBar.getSelectedIndex() == 2) {
            // Week and month bounds come from the project's Date wrapper, built from the current
            // time.
            startDate = DateUtil.formatDate(new com.zalnovia.com.common.bean.Date(new Date()).firstDayOfTheWeek(), "yyyy-MM-dd");
            endDate = DateUtil.formatDate(new com.zalnovia.com.common.bean.Date(new Date()).lastDayOfTheWeek(), "yyyy-MM-dd");
        } else if (mTabBar.getSelectedIndex() == 3) {
            startDate = DateUtil.formatDate(new com.zalnovia.com.common.bean.Date(new Date()).firstDayOfTheMonth(), "yyyy-MM-dd");
            endDate = DateUtil.formatDate(new com.zalnovia.com.common.bean.Date(new Date()).lastDayOfTheMonth(), "yyyy-MM-dd");
        }

        // Only onGetStat and onGetStatFailure dismiss the HUD, so the presenter must answer with
        // one of them to clear it.
        showHUD("正在获取数据...");

        // No date type is sent here; only the formatted range reaches the presenter.
        mPresenter.requestStat(startDate, endDate);
    }

    // ================================================= Public Methods ================================================= //
    @Override
    public void onGetStat(final int newlyNumber, final int completeNumber, final int chargeMoney, final int poorRating, final int successNumber, final int failedNumber, final int cancelledNumber, final int totalNumber, final List<Float> evaItems) {

        // The HUD is dismissed on the calling thread, while the panel updates are posted to the UI
        // thread through runOnUiThread.
        dismissHUD();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mStatView.update(newlyNumber, completeNumber, chargeMoney, poorRating);
                mFinishStatView.update(successNumber, failedNumber, cancelledNumber, totalNumber);
                mSatisStatView.update(evaItems);
            }
        });
    }

    @Override
    public void onGetStatFailure(int code, String errorMessage) {

        dismissHUD();
        showToast(errorMessage, 0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_report_form;
    }

    /**
     * Converts the selected tab to the code sent to detail screens. Indexes 0, 1 and 2 map to
     * themselves, index 3 maps to 4, and any other index falls back to 0.
     */
    private int getDateType() {
        if (mTabBar.getSelectedIndex() == 0) {
            return 0;
        }
        else if (mTabBar.getSelectedIndex() == 1) {
            return 1;
        }
        else if (mTabBar.getSelectedIndex() == 2) {
            return 2;
        }
        else if (mTabBar.getSelectedIndex() == 3) {
            return 4;
        }
        return 0;
    }

    private void lookForNewlyReportForm() {

        // When ButtonUtil.isFastClick() returns true, the tap is dropped and no screen is started.
        // The same guard repeats in each launcher below.
        if (ButtonUtil.isFastClick()) {
            return;
        }

        Intent intent = new Intent(this, NewlyReportFormActivity.class);
        // Every detail screen receives the date-type code as an int under the same extra key,
        // INTENT_KEY_EXTRA.
        intent.putExtra("INTENT_KEY_EXTRA", getDateType());
        startActivity(intent);
    }

    private void lookForCompleteReportForm() {

        if (ButtonUtil.isFastClick()) {
            return;
        }

        Intent intent = new Intent(this, CompleteReportFormActivity.class);
        intent.putExtra("INTENT_KEY_EXTRA", getDateType());
        startActivity(intent);
    }

    private void lookForChargeReportForm() {

        if (ButtonUtil.isFastClick()) {
           return;
        }

        Intent intent = new Intent(this, ChargeReportFormActivity.class);
        intent.putExtra("INTENT_KEY_EXTRA", getDateType());
        startActivity(intent);
    }

    private void lookForSatisReportForm() {

        if (ButtonUtil.isFastClick()) {
            return;
        }

        Intent intent = new Intent(this, SatisReportFormActivity.class);
        intent.putExtra("INTENT_KEY_EXTRA", getDateType());
        startActivity(intent);
    }

    private void lookForEndTaskReportForm() {

        if (ButtonUtil.isFastClick()) {
            return;
        }

        // The end-task screen is opened from the finish panel's click listener set in initView.
        Intent intent = new Intent(this, EndTaskReportFormActivity.class);
        intent.putExtra("INTENT_KEY_EXTRA", getDateType());
        startActivity(intent);
    }
}
