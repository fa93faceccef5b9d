package com.zalnovia.com.main.home.task.template.manager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.main.home.task.template.manager.fragment.MyTemplateFragment;
import com.zalnovia.com.main.home.task.template.manager.fragment.TemplateLibraryFragment;

/**
 * 模板管理: two tabs, my templates and the template library.
 */
public class TemplateManagerActivity extends NavigationBackActivity {

    private Fragment[] mFragments;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_template_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureToolbar("模板管理");

        // The index matches the tab position: 0 is my templates and 1 is the library. showTab
        // hides 1 - position, so it relies on exactly two tabs.
        mFragments = new Fragment[]{new MyTemplateFragment(), new TemplateLibraryFragment()};
        // Both fragments are added once and then only shown or hidden, so each keeps its state
        // between tab switches.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, mFragments[0]);
        transaction.add(R.id.fragment_container, mFragments[1]);
        // The first tab is selected at start, so the library starts hidden.
        transaction.hide(mFragments[1]);
        transaction.commit();

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("我的模板"));
        tabLayout.addTab(tabLayout.newTab().setText("模板库"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void showTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mFragments[1 - position]);
        transaction.show(mFragments[position]);
        transaction.commit();
        // A template added from the library shows in my templates on return to that tab.
        if (position == 0) {
            ((MyTemplateFragment) mFragments[0]).reload();
        }
    }
}
