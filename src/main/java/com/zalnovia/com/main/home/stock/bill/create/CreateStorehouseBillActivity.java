/*
 * Screen for creating a new stock bill: it builds an empty StorehouseBill of the type passed in
 * the intent, asks the presenter for the form fields and shows them through
 * CreateStorehouseBillAdapter. Row events come back through mAdapterListener. The storehouse is
 * chosen with an in-place options picker, while users and goods are chosen in other activities
 * whose results onActivityResult hands to the presenter. The presenter performs the edits and the
 * commit and reports back through the view methods near the end, which redraw the list, close the
 * screen on success or show the error message.
 */
package com.zalnovia.com.main.home.stock.bill.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Storehouse;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.goods.picker.GoodsPickerActivity;
import com.zalnovia.com.main.home.stock.bill.create.presenter.CreateStorehouseBillPresenter;
import com.zalnovia.com.main.home.stock.bill.create.presenter.ICreateStorehouseBillPresenter;
import com.zalnovia.com.main.home.stock.bill.create.view.ICreateStorehouseBillView;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailBaseField;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailTextField;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.main.home.task.scan.goods.ScanGoodsActivity;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;
import com.zalnovia.com.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateStorehouseBillActivity extends NavigationBackActivity implements ICreateStorehouseBillView {

    /**
     * Request codes tell onActivityResult which screen returned; the goods picker and the scan
     * screen share code 1, so both results are handled the same way.
     */
    private static final int REQUEST_CODE_GOODS_PICKER = 1;
    private static final int REQUEST_CODE_USER_PICKER = 2;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    CreateStorehouseBillAdapter mAdapter;
    /**
     * The bill under construction; this same instance is handed to the presenter and to the
     * adapter, so a change made through one is visible to the others.
     */
    StorehouseBill mBill;
    /**
     * The form rows as loaded by the presenter; every index the adapter reports to the handlers
     * below is a position in this list.
     */
    List<StorehouseBillDetailBaseField> mFields;
    ICreateStorehouseBillPresenter mPresenter;

    /**
     * Forwards each adapter row event to the private handler of the same name in this activity.
     */
    private CreateStorehouseBillAdapter.CreateStorehouseBillAdapterListener mAdapterListener = new CreateStorehouseBillAdapter.CreateStorehouseBillAdapterListener() {
        @Override
        public void commit() {
            CreateStorehouseBillActivity.this.commit();
        }

        @Override
        public void onClickField(int index) {
            CreateStorehouseBillActivity.this.onClickField(index);
        }

        @Override
        public void onInputContent(int index, String s) {
            CreateStorehouseBillActivity.this.onInputContent(index, s);
        }

        @Override
        public void onSelectGoods(int index) {
            CreateStorehouseBillActivity.this.onSelectGoods(index);
        }

        @Override
        public void onRemoveGoods(int index, int position) {
            CreateStorehouseBillActivity.this.onRemoveGoods(index, position);
        }

        @Override
        public void onScanGoods(int index) {
            CreateStorehouseBillActivity.this.onScanGoods(index);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run once the layout is in place and before initView uses mRecyclerView.
        ButterKnife.bind(this);

        // initData must come first because initView reads the bill type and mFields that it sets.
        initData();
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_storehouse_bill;
    }

    private void initData() {
        // A missing type extra defaults to 0, and a missing user extra leaves the related user
        // null.
        int billType = getIntent().getIntExtra("INTENT_KEY_STOREHOUSE_BILL", 0);
        User user = getIntent().getParcelableExtra("INTENT_KEY_USER");

        mBill = new StorehouseBill();
        mBill.setType(billType);
        mBill.setRelatedUser(user);

        mPresenter = new CreateStorehouseBillPresenter(this, this, mBill);
        // The returned list is kept so that adapter indices can be resolved to fields later.
        mFields = mPresenter.loadFields(billType);
    }

    private void initView() {
        // Each bill type gets a fixed toolbar title; a type that matches no case leaves the
        // toolbar unconfigured.
        switch (mBill.getType()) {
            case StorehouseBill.STOREHOUSE_BILL_TYPE_PURCHASE:
                configureToolbar("采购入库");
                break;
            case StorehouseBill.STOREHOUSE_BILL_TYPE_RETURN:
                configureToolbar("退货入库");
                break;
            case StorehouseBill.STOREHOUSE_BILL_TYPE_GIVE_BACK:
                configureToolbar("退还入库");
                break;
            case StorehouseBill.STOREHOUSE_BILL_TYPE_OTHER_IN:
                configureToolbar("其他入库");
                break;
            case StorehouseBill.STOREHOUSE_BILL_TYPE_USE:
                configureToolbar("领用出库");
                break;
            case StorehouseBill.STOREHOUSE_BILL_TYPE_OTHER_OUT:
                configureToolbar("其他出库");
                break;
        }

        // The adapter shares mFields and mBill with this activity, so later changes only need
        // notifyDataSetChanged to show.
        mAdapter = new CreateStorehouseBillAdapter(mFields, mBill);
        mAdapter.setListener(mAdapterListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Handles taps on subtitle rows; any other field type only hides the keyboard.
     */
    private void onClickField(int index) {
        StorehouseBillDetailBaseField field = mFields.get(index);
        // type 1: storehouse, type 4: related user
        if (field.getType() == StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_STOREHOUSE) {
            selectStorehouse(index);
        } else if (field.getType() == StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_USER) {
            selectUser(index);
        }

        hideKeyboard();
    }

    private void selectStorehouse(int index) {
        // The cast requires the storehouse field to be a StorehouseBillDetailTextField.
        StorehouseBillDetailTextField field = (StorehouseBillDetailTextField) mFields.get(index);

        // Names are added in the same order as the storehouses, so the picker's first option index
        // addresses both lists.
        List<String> list = new ArrayList<>();
        List<Storehouse> storehouses = DataHandler.getInstance().getStockDataHandler().getStorehouses();
        for (int i = 0 ; i < storehouses.size() ; i++) {
            list.add(storehouses.get(i).getName());
        }

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Ignores an index outside the storehouse list, for instance when that list is
                // empty.
                if (options1 < storehouses.size()) {
                    Storehouse storehouse = storehouses.get(options1);
                    // Stores the choice on the bill and mirrors its name into the row, then
                    // redraws every row.
                    mBill.setStorehouse(storehouse);

                    field.setContent(storehouse.getName());
                    mAdapter.notifyDataSetChanged();
                }
            }
        }).build();

        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * Opens the single-choice user picker with the current related user preselected, if there is
     * one, and sends the field index along; the result returns to onActivityResult under
     * REQUEST_CODE_USER_PICKER.
     */
    private void selectUser(int index) {
        hideKeyboard();

        List<User> selectedUser = new ArrayList<>();
        if (mBill.getRelatedUser() != null) {
            selectedUser.add(mBill.getRelatedUser());
        }

        Intent intent = new UserPickerActivity.IntentBuilder(CreateStorehouseBillActivity.this)
                .selectedUsers(selectedUser)
                .singleChoice(true)
                .build();
        intent.putExtra("INTENT_KEY_FIELD_INDEX", index);

        startActivityForResult(intent, REQUEST_CODE_USER_PICKER);
    }

    /**
     * Text edits go straight to the presenter with the field index; no redraw is requested here.
     */
    private void onInputContent(int index, String s) {
        mPresenter.onInputContent(index, s);
    }

    /**
     * Opens the goods picker with the bill's current goods preselected; the raw ArrayList cast
     * requires getGoodsList to return an ArrayList.
     */
    private void onSelectGoods(int index) {
        hideKeyboard();

        Intent intent = new Intent(this, GoodsPickerActivity.class);
        intent.putExtra("INTENT_KEY_FIELD_INDEX", index);
        intent.putParcelableArrayListExtra("INTENT_KEY_SELECTED_GOODS", (ArrayList) mBill.getGoodsList());

        startActivityForResult(intent, REQUEST_CODE_GOODS_PICKER);
    }

    /**
     * The removal itself is done by the presenter, given the goods field's index and the item's
     * position within it.
     */
    private void onRemoveGoods(int index, int position) {
        hideKeyboard();

        mPresenter.onRemoveGoods(index, position);
    }

    /**
     * Works like onSelectGoods but opens the scan screen; its result arrives under the same
     * request code and goes to the same presenter call.
     */
    private void onScanGoods(int index) {
        hideKeyboard();

        Intent intent = new Intent(this, ScanGoodsActivity.class);
        intent.putExtra("INTENT_KEY_FIELD_INDEX", index);
        intent.putParcelableArrayListExtra("INTENT_KEY_SELECTED_GOODS", (ArrayList) mBill.getGoodsList());

        startActivityForResult(intent, REQUEST_CODE_GOODS_PICKER);
    }

    /**
     * Shows a progress HUD, then posts mPresenter.commit 100 ms later on the current thread's
     * looper, which lets the HUD be drawn before the commit runs.
     */
    private void commit() {
        hideKeyboard();
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.commit();
            }
        }, 100);
    }

    private void hideKeyboard() {
        KeyboardUtil.hideKeyboard(this);
    }

    /**
     * View callback that redraws every row after the shared bill or fields change.
     */
    @Override
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateBillSuccess() {
        showToast("提交成功", Toast.LENGTH_SHORT);
        // The screen closes only on success; on failure the message is shown and the form stays
        // open, so the bill can be committed again.
        finish();
    }

    @Override
    public void onCreateBillFailure(int code, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are forwarded, so a cancelled picker changes nothing; the returned
        // intent goes to the presenter unparsed.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GOODS_PICKER: {
                    mPresenter.onSelectGoods(data);
                    break;
                }

                case REQUEST_CODE_USER_PICKER: {
                    mPresenter.onSelectUser(data);
                    break;
                }
            }
        }

        // super is called for every result, whether forwarded or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
