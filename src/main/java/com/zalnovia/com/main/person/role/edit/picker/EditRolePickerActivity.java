package com.zalnovia.com.main.person.role.edit.picker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.main.person.role.edit.picker.bean.EditRolePickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one value of a role setting (task scope, client scope, ...); the chosen item's type goes
 * back to the caller.
 */
public class EditRolePickerActivity extends NavigationBackActivity {

    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_ITEMS = "EXTRA_ITEMS";
    private static final String EXTRA_SELECTED_TYPE = "EXTRA_SELECTED_TYPE";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    List<EditRolePickerItem> mItems;
    EditRolePickerAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_role_picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // A missing item list becomes empty, which shows no choices.
        mItems = getIntent().getParcelableArrayListExtra(EXTRA_ITEMS);
        if (mItems == null) {
            mItems = new ArrayList<>();
        }
        configureToolbar(getIntent().getStringExtra(EXTRA_TITLE));

        // With no selected type given, 0 is used, so only an item whose type is 0 is ticked.
        mAdapter = new EditRolePickerAdapter(R.layout.item_edit_role_picker, mItems,
                getIntent().getIntExtra(EXTRA_SELECTED_TYPE, 0));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent data = new Intent();
                data.putExtra(EXTRA_SELECTED_TYPE, mItems.get(position).getType());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Returns 0 when the result carries no type, which cannot be told apart from a real type 0.
     */
    public static int getSelectedType(Intent data) {
        return data.getIntExtra(EXTRA_SELECTED_TYPE, 0);
    }

    public static class IntentBuilder {

        private Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, EditRolePickerActivity.class);
        }

        public IntentBuilder title(String title) {
            mIntent.putExtra(EXTRA_TITLE, title);
            return this;
        }

        /**
         * The list is copied into an ArrayList because the Parcelable list extra requires one.
         */
        public IntentBuilder items(List<EditRolePickerItem> items) {
            mIntent.putParcelableArrayListExtra(EXTRA_ITEMS, new ArrayList<>(items));
            return this;
        }

        public IntentBuilder selectedType(int selectedType) {
            mIntent.putExtra(EXTRA_SELECTED_TYPE, selectedType);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
