/*
 * Screen for creating a new contract or editing an existing one, shown as a RecyclerView list of
 * form fields. On start it reads an optional contract from the intent and asks the presenter to
 * parse the field list. When editing, it copies the saved values into that list, then hands the
 * list to the adapter. Adapter events are routed either to local pickers that write straight into
 * the contract or a field, or to other activities whose results return through onActivityResult to
 * the presenter. The presenter calls back through the view interface to refresh the list, drive
 * the upload HUD and report the outcome.
 */
package com.zalnovia.com.main.home.client.contract.edit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.activity.filepicker.FilePickerActivity;
import com.zalnovia.com.common.activity.locationpicker.LocationPickerActivity;
import com.zalnovia.com.common.bean.Contract;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.widget.MultipleOptionsPickerView;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailBaseField;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailGoodsField;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailOptionField;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailTextField;
import com.zalnovia.com.main.home.client.contract.edit.presenter.EditContractPresenter;
import com.zalnovia.com.main.home.client.contract.edit.view.IEditContractView;
import com.zalnovia.com.main.home.client.picker.ClientPickerActivity;
import com.zalnovia.com.main.home.goods.picker.GoodsPickerActivity;
import com.zalnovia.com.main.home.task.scan.goods.ScanGoodsActivity;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 新建/编辑合同
 */

public class EditContractActivity extends NavigationBackActivity implements IEditContractView {

    /**
     * 起始页面请求码
     */
    private static final int REQUEST_CODE_SELECT_LOCATION = 1;  // 选择地址
    private static final int REQUEST_CODE_USER_PICKER = 2;      // 选择用户
    private static final int REQUEST_CODE_CLIENT_PICKER = 3;    // 选择客户
    private static final int REQUEST_CODE_GOODS_PICKER = 4;     // 选择商品
    /**
     * Each request code is distinct because onActivityResult picks the presenter handler by
     * comparing against these values only.
     */
    private static final int REQUEST_CODE_SELECT_FILE = 5;      // 选择文件

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private EditContractPresenter mPresenter;

    private Contract mContract;
    /**
     * Starts true and is cleared in initData only when the intent carries no contract. It later
     * chooses the toolbar title and whether commit updates or creates.
     */
    private boolean mEdit = true;
    /**
     * Field list built by the presenter; the index values reported by adapter callbacks are
     * positions in this list, as the mFields.get(index) calls show.
     */
    private List<ContractDetailBaseField> mFields;

    private EditContractAdapter mAdapter;
    /**
     * Single listener given to the adapter. Most events are forwarded to the activity's own
     * handlers, while goods removal goes straight to the presenter.
     */
    private EditContractAdapter.EditContractAdapterListener mAdapterListener = new EditContractAdapter.EditContractAdapterListener() {
        @Override
        public void onInputContent(int index, String content) {
            EditContractActivity.this.onInputContent(index, content);
        }

        @Override
        public void onClickItem(int index) {
            EditContractActivity.this.onClickItem(index);
        }

        @Override
        public void onSelectArea(int index) {
            EditContractActivity.this.onSelectArea(index);
        }

        @Override
        public void onLocate(int index) {
            EditContractActivity.this.onLocate(index);
        }

        @Override
        public void onInputAddress(int index, String content) {
            EditContractActivity.this.onInputAddress(index, content);
        }

        @Override
        public void onAddFile(int index) {
            EditContractActivity.this.onSelectFiles(index);
        }

        @Override
        public void onTapFile(int index, int position) {

        }

        @Override
        public void onRemoveFile(int index, int position) {
            EditContractActivity.this.onRemoveFile(index, position);
        }

        @Override
        public void onSelectGoods(int index) {
            EditContractActivity.this.onSelectGoods(index);
        }

        @Override
        public void onRemoveGoods(int index, int goodsIndex) {
            mPresenter.onRemoveGoods(index, goodsIndex);
        }

        @Override
        public void onScanGoods(int index) {
            EditContractActivity.this.onScanGoods(index);
        }

        @Override
        public void commit() {
            EditContractActivity.this.commit();
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_contract;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, which uses mRecyclerView; initData runs first
        // because the adapter is built from mFields.
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        // A missing extra yields null, which selects create mode with an empty Contract.
        Contract contract = getIntent().getParcelableExtra("INTENT_KEY_CONTRACT");
        if (contract == null) {
            mEdit = false;
            mContract = new Contract();
        } else {
            mContract = contract;
        }

        // 解析合同字段
        mPresenter = new EditContractPresenter(this, this, mContract);
        // The fields are parsed from the presenter before mContract's own field list is replaced
        // below.
        mFields = mPresenter.parseFields();

        if (mEdit) {
            // mergeField reads mContract.getFields(), so it has to run before setFields overwrites
            // that list with the freshly parsed one.
            mergeField();
        }

        mContract.setFields(mFields);
    }

    /**
     * For every parsed field, scans the saved fields for one with an equal key and copies its text
     * content into the parsed field. Check-box fields also receive the saved selected options. The
     * nested loop costs parsed count times saved count comparisons, and a later duplicate key
     * overwrites an earlier one.
     */
    private void mergeField() {
        for (ContractDetailBaseField tField : mFields) {
            for (ContractDetailBaseField field : mContract.getFields()) {
                String content = ((ContractDetailTextField) field).getContent();
                if (tField.getKey().equals(field.getKey())) {
                    ((ContractDetailTextField) tField).setContent(content);
                    if (tField.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_CHECK_BOX) {
                        ((ContractDetailOptionField) tField).setSelectedOptions(((ContractDetailOptionField) field).getSelectedOptions());
                    }
                }
            }
        }
    }

    private void initView() {
        configureToolbar(mEdit ? "编辑合同" : "新建合同");

        mAdapter = new EditContractAdapter(mContract, mFields);
        mAdapter.setListener(mAdapterListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void onClickItem(int index) {
        // Dispatches on field type. Types not listed below open nothing, but the keyboard is still
        // hidden.
        ContractDetailTextField field = (ContractDetailTextField) mFields.get(index);
        if (field.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_TYPE
                || field.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_RADIO) {
            selectRadio((ContractDetailOptionField) field);
        } else if (field.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_CLIENT) {
            selectClient();
        } else if (field.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_SIGN_TIME
                || field.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_EFFECTIVE_TIME
                || field.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_EXPIRED_TIME) {
            selectDate(field);
        } else if (field.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_PRINCIPAL) {
            selectPrincipal();
        } else if (field.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_CHECK_BOX) {
            selectMultipleOptions((ContractDetailOptionField) field);
        }

        hideKeyboard();
    }

    private void selectClient() {
        startActivityForResult(new Intent(EditContractActivity.this, ClientPickerActivity.class), REQUEST_CODE_CLIENT_PICKER);
    }

    private void selectRadio(ContractDetailOptionField field) {
        selectItem(field.getOptions(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The index is checked against the option count before use, so a selection from an
                // empty option list changes nothing.
                if (options1 < field.getOptions().size()) {
                    String option = field.getOptions().get(options1);
                    // A type field stores the choice on the contract itself, while other radio
                    // fields store it as the field's content.
                    if (field.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_TYPE) {
                        mContract.setType(option);
                    } else {
                        field.setContent(option);
                    }
                    // The whole list is refreshed, since the chosen value may be displayed by a
                    // row other than the clicked one.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void selectItem(List<String> items, OnOptionsSelectListener listener) {
        // 选择器
        OptionsPickerView pickerView = new OptionsPickerBuilder(EditContractActivity.this, listener).build();
        pickerView.setPicker(items);
        pickerView.show();
    }

    /**
     * The six flags of setType are year, month, day, hour, minute and second, so only a date is
     * picked. The formatted string is then stored on the contract according to the field type.
     */
    private void selectDate(ContractDetailTextField field) {
        // 择时器
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = DateUtil.formatDate(date, "yyyy-MM-dd");
                if (field.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_SIGN_TIME) {
                    mContract.setSignTime(time);
                } else if (field.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_EFFECTIVE_TIME) {
                    mContract.setEffectiveTime(time);
                } else if (field.getType() == ContractDetailBaseField.CONTRACT_FIELD_TYPE_EXPIRED_TIME) {
                    mContract.setExpiredTime(time);
                }
                mAdapter.notifyDataSetChanged();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build()
                .show();
    }

    private void onInputContent(int index, String content) {
        mPresenter.onInputContent(index, content);
    }

    private void selectPrincipal() {
        // Preselects the current principal when one exists; otherwise the picker opens with an
        // empty list. The true argument requests single choice.
        List<User> user = new ArrayList<>();
        if (mContract.getPrincipal() != null) {
            user.add(mContract.getPrincipal());
        }
        selectUsers(user, true);
    }

    private void selectUsers(List<User> defaultUsers, boolean single) {
        Intent intent = new UserPickerActivity.IntentBuilder(EditContractActivity.this)
                .selectedUsers(defaultUsers)
                .singleChoice(single)
                .build();
        startActivityForResult(intent, REQUEST_CODE_USER_PICKER);
    }

    /**
     * Converts the field's stored option strings into picker indexes; a null selection list counts
     * as nothing selected. For example, options A, B, C with selected [A, C] give indexes [0, 2].
     */
    private void selectMultipleOptions(ContractDetailOptionField field) {
        List<Integer> selectedIndexes = new ArrayList<>();
        for (int i = 0; i < field.getOptions().size(); i++) {
            String option = field.getOptions().get(i);
            if (field.getSelectedOptions() != null && field.getSelectedOptions().contains(option)) {
                selectedIndexes.add(i);
            }
        }
        selectMultipleOptions(field.getOptions(), selectedIndexes, new MultipleOptionsPickerView.MultipleOptionsPickerViewListener() {
            @Override
            public void onSelectOptions(List<Integer> selectedIndexes) {
                List<String> selected = new ArrayList<>();
                // Content joins the chosen options with a trailing semicolon each. Indexes [0, 2]
                // over A, B, C give "A;C;", and an empty choice gives "" with an empty list.
                String content = "";
                for (int i = 0; i < selectedIndexes.size(); i++) {
                    int index = selectedIndexes.get(i);
                    String option = field.getOptions().get(index);
                    selected.add(option);
                    content += option + ";";
                }
                field.setSelectedOptions(selected);
                field.setContent(content);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void selectMultipleOptions(List<String> options, List<Integer> selectedIndexes, MultipleOptionsPickerView.MultipleOptionsPickerViewListener listener) {
        final MultipleOptionsPickerView pickerView = new MultipleOptionsPickerView(EditContractActivity.this, R.style.BottomSheetDialog);
        pickerView.setOptions(options);
        pickerView.setSelectedIndexes(selectedIndexes);
        pickerView.setListener(listener);
        pickerView.show();
    }

    private void onSelectArea(int index) {
        hideKeyboard();

        // The presenter answers through onParseCityItems with the province, city and district
        // lists for the picker.
        mPresenter.parseCityItems(index);
    }

    private void onLocate(int index) {
        hideKeyboard();

        Intent intent = new LocationPickerActivity.IntentBuilder(this).build();
        // The field index travels with the location request under this extra key.
        intent.putExtra("INTENT_KEY_FIELD_INDEX", index);
        startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
    }

    private void onInputAddress(int index, String content) {
        mPresenter.onInputAddress(content);
    }

    private void onSelectGoods(int index) {
        hideKeyboard();

        ContractDetailGoodsField field = (ContractDetailGoodsField) mFields.get(index);
        Intent intent = new Intent(EditContractActivity.this, GoodsPickerActivity.class);
        intent.putExtra("INTENT_KEY_FIELD_INDEX", index);
        // Passes the goods already on the contract so the picker can show them as selected, plus
        // the field's price-modification flag.
        intent.putParcelableArrayListExtra("INTENT_KEY_SELECTED_GOODS", (ArrayList<? extends Parcelable>) mContract.getGoodsList());
        intent.putExtra("INTENT_KEY_EXTRA", field.isCanModifyPrice());
        startActivityForResult(intent, REQUEST_CODE_GOODS_PICKER);
    }

    private void onScanGoods(int index) {
        hideKeyboard();

        ContractDetailGoodsField field = (ContractDetailGoodsField) mFields.get(index);
        Intent intent = new Intent(EditContractActivity.this, ScanGoodsActivity.class);
        intent.putExtra("INTENT_KEY_FIELD_INDEX", index);
        intent.putParcelableArrayListExtra("INTENT_KEY_SELECTED_GOODS", (ArrayList<? extends Parcelable>) mContract.getGoodsList());
        intent.putExtra("INTENT_KEY_EXTRA", field.isCanModifyPrice());
        // Scanning reuses the goods picker request code, so scanned results take the same
        // onSelectGoods path in the presenter.
        startActivityForResult(intent, REQUEST_CODE_GOODS_PICKER);
    }

    private void onSelectFiles(int index) {
        hideKeyboard();

        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_KEY_FIELD_INDEX", index);
        // Files are picked relative to a "files" folder inside the app's internal files directory.
        String customPath = getFilesDir().getAbsolutePath() + "/files/";
        Intent intent = new FilePickerActivity.IntentBuilder(EditContractActivity.this)
                .customPath(customPath)
                .build();
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
    }

    private void onRemoveFile(int index, int position) {
        hideKeyboard();
        mPresenter.onRemoveFile(index, position);
    }

    private void commit() {
        hideKeyboard();
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
        // 增加延迟效果
        Handler handler = new Handler();
        // The Handler is created on the main thread, so the runnable runs there after 100 ms. By
        // then the HUD shown above has had a chance to appear. mEdit then picks update or create.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mEdit) {
                    mPresenter.updateContract();
                } else {
                    mPresenter.createContract();
                }
            }
        }, 100);
    }

    private void hideKeyboard() {
        KeyboardUtil.hideKeyboard(this);
    }

    @Override
    public void notifyDataSetChanged() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissHUD();
                if (mRecyclerView.isComputingLayout()) {
                    // RecyclerView正在计算布局时，延后刷新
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
    public void onParseCityItems(int index, ArrayList<String> provinces, ArrayList<ArrayList<String>> cities, ArrayList<ArrayList<ArrayList<String>>> districts) {
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(EditContractActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three picker indexes walk the nested lists. For options (2, 0, 1) the values
                // are provinces[2], cities[2][0] and districts[2][0][1].
                String addressProvince = provinces.get(options1);
                String addressCity = (String) ((ArrayList) cities.get(options1)).get(options2);
                String addressDistrict = (String) ((ArrayList) ((ArrayList) districts.get(options1)).get(options2)).get(options3);
                mPresenter.onSelectArea(addressProvince, addressCity, addressDistrict);
            }
        }).build();
        optionsPickerView.setPicker(provinces, cities, districts);
        optionsPickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored; only RESULT_OK results reach the presenter,
        // together with the returned intent.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_LOCATION) {              // 选择地址
                mPresenter.onSelectAddress(data);
            } else if (requestCode == REQUEST_CODE_USER_PICKER) {           // 选择用户
                mPresenter.onSelectUsers(data);
            } else if (requestCode == REQUEST_CODE_CLIENT_PICKER) {         // 选择客户
                mPresenter.onSelectClient(data);
            } else if (requestCode == REQUEST_CODE_GOODS_PICKER) {          // 选择商品
                mPresenter.onSelectGoods(data);
            } else if (requestCode == REQUEST_CODE_SELECT_FILE) {           // 选择文件
                mPresenter.onSelectFiles(data);
            }
        }

        // The superclass is called for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateContractSuccess() {
        showToast("创建合同成功", Toast.LENGTH_SHORT);
        // RESULT_OK tells the starting screen the contract was saved before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreateContractFailure(int errorCode, String errorMessage) {
        // Failure keeps the screen open with the entered data, so the user can commit again.
        showToast(errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void onUpdateContractSuccess() {
        showToast("修改合同成功", Toast.LENGTH_SHORT);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUpdateContractFailure(int errorCode, String errorMessage) {
        showToast(errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void onStartUploadingFiles(int fileCount) {
        // The counter starts at file 1 of fileCount before any progress is reported.
        showProgressHUD("正在上传文件(" + 1 + "/" + fileCount + ")...");
    }

    @Override
    public void onUploadFilesProgress(float progress, int fileCount, int currentIndex) {
        // Progress is a fraction converted to a whole percent by truncation, and currentIndex is
        // zero-based. Progress 0.456 at index 1 of 3 files shows 45 percent and "(2/3)".
        updateHUDProgress((int) (progress * 100), "正在上传文件(" + (currentIndex + 1) + "/" + fileCount + ")...");
    }

    @Override
    public void onUploadFilesFinished() {
        // After uploads end, the HUD returns to the indeterminate spinner while the contract
        // itself is submitted.
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
    }
}
