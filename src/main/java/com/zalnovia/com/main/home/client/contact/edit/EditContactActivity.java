/*
 * Drives a form screen for creating or editing one contact that belongs to a client. initData
 * picks the mode from the launch intent and builds the presenter around a single Contact object.
 * initView hands that same object to the list adapter, so the rows show whatever the contact holds
 * when they are bound. Row events from the adapter reach the presenter through a forwarding
 * listener, area choices go through a three-level picker, and map locations come back through
 * onActivityResult. The presenter reports through the view callbacks: a data refresh redraws the
 * list, success sets RESULT_OK and closes the screen, and failure only shows its message.
 */
package com.zalnovia.com.main.home.client.contact.edit;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.activity.locationpicker.LocationPickerActivity;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.main.home.client.contact.edit.presenter.EditContactPresenter;
import com.zalnovia.com.main.home.client.contact.edit.presenter.IEditContactPresenter;
import com.zalnovia.com.main.home.client.contact.edit.view.IEditContactView;
import com.zalnovia.com.utils.KeyboardUtil;

import java.util.ArrayList;

public class EditContactActivity extends NavigationBackActivity implements IEditContactView {

    private static final int REQUEST_CODE_SELECT_LOCATION = 1;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * True when an existing contact was passed in; it decides the title, whether the delete button
     * shows and whether commit edits or creates.
     */
    private boolean mEdit = true;
    private Contact mContact;
    private EditContactAdapter mAdapter;
    private IEditContactPresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_contact;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView touches mRecyclerView.
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        // The client is read only to stamp its id on a new contact; it goes unused when a contact
        // is supplied.
        Client client = getIntent().getParcelableExtra("INTENT_KEY_CLIENT");
        mContact = getIntent().getParcelableExtra("INTENT_KEY_CONTACT");

        // With no contact extra the screen is in create mode: a blank Contact is made and tied to
        // the client.
        if (mContact == null) {
            mEdit = false;
            mContact = new Contact();
            mContact.setClientId(client.getClientId());
        }

        mPresenter = new EditContactPresenter(this, this, mContact);
    }

    private void initView() {
        String title = mEdit ? "编辑联系人" : "新建联系人";
        configureToolbar(title, true, "删除");

        mAdapter = new EditContactAdapter(mContact);
        mAdapter.setListener(mAdapterListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Delete applies only to a contact that already exists, so the right button is hidden in
        // create mode.
        getRightButton().setVisibility(mEdit ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.btn_right)
    void delete() {
        // Deletion runs only after the user confirms; cancelling just closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确认删除该联系人?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mPresenter.deleteContact();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create().show();
    }

    /**
     * Adapter rows call back here, and each method forwards to the activity's private handler of
     * the same name.
     */
    private EditContactAdapter.EditContactAdapterListener mAdapterListener = new EditContactAdapter.EditContactAdapterListener() {
        @Override
        public void commit() {
            EditContactActivity.this.commit();
        }

        @Override
        public void onInputContent(int position, String content) {
            EditContactActivity.this.onInputContent(position, content);
        }

        @Override
        public void onSelectArea(int position) {
            EditContactActivity.this.onSelectArea(position);
        }

        @Override
        public void onLocate(int position) {
            EditContactActivity.this.onLocate(position);
        }

        @Override
        public void onInputAddress(int position, String address) {
            EditContactActivity.this.onInputAddress(position, address);
        }
    };

    private void onInputContent(int position, String content) {
        mPresenter.onInputContent(position, content);
    }

    private void onSelectArea(int position) {
        hideKeyboard();

        // The presenter builds the province, city and district lists and returns them through
        // onParseCityItems.
        mPresenter.parseCityItems(position);
    }

    private void onLocate(int position) {
        hideKeyboard();

        Intent intent = new LocationPickerActivity.IntentBuilder(this).build();
        // The tapped row index travels with the picker request; the whole result intent is later
        // passed to the presenter.
        intent.putExtra("INTENT_KEY_FIELD_INDEX", position);
        startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
    }

    private void onInputAddress(int position, String address) {
        mPresenter.onInputAddress(address);
    }

    private void commit() {
        hideKeyboard();
        // Within this class, notifyDataSetChanged is the only method that dismisses this HUD.
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);

        // The Handler is created on the main thread, so the presenter call runs there about 100 ms
        // after the keyboard is hidden and the HUD is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mEdit) {
                    mPresenter.editContact();
                } else {
                    mPresenter.createContact();
                }
            }
        }, 100);
    }

    private void hideKeyboard() {
        KeyboardUtil.hideKeyboard(this);
    }

    @Override
    public void notifyDataSetChanged() {
        // Whatever thread calls this, the HUD and list updates run on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissHUD();

                // RecyclerView rejects adapter notifications during a layout pass, so in that case
                // the refresh is posted to run after the pass.
                if (mRecyclerView.isComputingLayout()) {
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onParseCityItems(int position, final ArrayList<String> provinces, final ArrayList<ArrayList<String>> cities, final ArrayList<ArrayList<ArrayList<String>>> districts) {
        // The three indexes walk down the nested lists: options1 picks the province, option2 a
        // city within it and options3 a district within that city. For example, 1, 0, 2 gives
        // provinces[1], cities[1][0] and districts[1][0][2].
        OptionsPickerView mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                String province = provinces.get(options1);
                String city = cities.get(options1).get(option2);
                String district = districts.get(options1).get(option2).get(options3);
                mPresenter.onSelectArea(province, city, district);
            }
        }).build();
        mOptionsPickerView.setPicker(provinces, cities, districts);
        mOptionsPickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed location is passed on, so a cancelled picker never reaches the
        // presenter. The superclass call runs in every case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_LOCATION:
                    mPresenter.onSelectAddress(data);
                    break;
                default:
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateContactSuccess() {
        showToast("创建联系人成功", Toast.LENGTH_SHORT);
        // RESULT_OK tells the launching screen that the contact changed; edit and delete success
        // do the same.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreateContactFailure(int code, String msg) {
        // A failure only shows the message; the screen stays open with the values already entered.
        showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onEditContactSuccess() {
        showToast("修改联系人成功", Toast.LENGTH_SHORT);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onEditContactFailure(int code, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDeleteContactSuccess() {
        showToast("删除联系人成功", Toast.LENGTH_SHORT);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDeleteContactFailure(int code, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }
}
