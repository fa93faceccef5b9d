/*
 * A horizontal breadcrumb bar of departments backed by a RecyclerView. It owns one list that it
 * shares with its adapter, refills that list in place on update, and turns a tapped position into
 * the Department at that index for its listener.
 */
package com.zalnovia.com.main.person.addressbook.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Department;

import java.util.ArrayList;
import java.util.List;

public class AddressBookTabBar extends FrameLayout {

    /**
     * The adapter holds this exact instance, so update must mutate it in place; assigning a new
     * list would leave the adapter showing stale data.
     */
    private List<Department> mDepartments = new ArrayList<>();

    private RecyclerView mRecyclerView;
    private AddressBookTabBarAdapter mAdapter;
    private AddressBookTabBarListener mListener;


    public interface AddressBookTabBarListener {
        void onSwitchDepartment(Department department);
    }

    public void setListener(AddressBookTabBarListener mListener) {
        this.mListener = mListener;
    }

    public AddressBookTabBar(Context context) {
        // Delegates with null attributes, so all setup lives in the two-argument constructor.
        this(context, null);

    }

    public AddressBookTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is attached to this FrameLayout, so the returned view is the bar itself and
        // recycler_view is looked up inside it.
        View view = inflater.inflate(R.layout.view_department_tab_bar, this);
        mRecyclerView = view.findViewById(R.id.recycler_view);

        mAdapter = new AddressBookTabBarAdapter(this.mDepartments);
        mAdapter.setListener(new AddressBookTabBarAdapter.AddressBookTabBarAdapterListener() {
            @Override
            public void onClick(int position) {
                if (mListener != null) {
                    // The position indexes the same list the adapter renders, so the tapped tab
                    // and the department passed on always match.
                    mListener.onSwitchDepartment(mDepartments.get(position));
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(manager);
    }

    /**
     * 更新部门层级显示
     * @param items 层级部门
     */
    public void update(List<Department> items) {
        mDepartments.clear();
        mDepartments.addAll(items);

        // A full refresh is needed because each tab's style depends on its position relative to
        // the list's end, so earlier tabs change when the list grows or shrinks.
        mAdapter.notifyDataSetChanged();
    }
}
