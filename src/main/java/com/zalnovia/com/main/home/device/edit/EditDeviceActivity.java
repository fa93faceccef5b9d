package com.zalnovia.com.main.home.device.edit;

import static com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField.DEVICE_FIELD_TYPE_CATEGORY;
import static com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField.DEVICE_FIELD_TYPE_CLIENT;
import static com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField.DEVICE_FIELD_TYPE_EXPIRE_DATE;
import static com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField.DEVICE_FIELD_TYPE_PRINCIPAL;
import static com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField.DEVICE_FIELD_TYPE_PRODUCT_DATE;
import static com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField.DEVICE_FIELD_TYPE_SALE_DATE;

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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.activity.locationpicker.LocationPickerActivity;
import com.zalnovia.com.common.activity.scanner.ScannerActivity;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.client.picker.ClientPickerActivity;
import com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField;
import com.zalnovia.com.main.home.device.edit.presenter.EditDevicePresenter;
import com.zalnovia.com.main.home.device.edit.presenter.IEditDevicePresenter;
import com.zalnovia.com.main.home.device.edit.view.IEditDeviceView;
import com.zalnovia.com.main.home.device.list.bean.DeviceCategory;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Creates a device when no device extra is given (optionally with a scanned serial number, a repair
 * code and a category), otherwise edits it. On success the device is returned under
 * "INTENT_KEY_DEVICE" with RESULT_OK.
 */
public class EditDeviceActivity extends NavigationBackActivity implements IEditDeviceView {

    /**
     * Each value must stay distinct, because onActivityResult dispatches on them.
     */
    private static final int REQUEST_CODE_SELECT_LOCATION = 1;
    private static final int REQUEST_CODE_USER_PICKER = 2;
    private static final int REQUEST_CODE_CLIENT_PICKER = 3;
    private static final int REQUEST_CODE_SCAN_QRCODE = 4;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private EditDeviceAdapter mAdapter;

    /**
     * Cleared in initData when no device is passed, which turns the screen into creation mode.
     */
    private boolean mEdit = true;

    private Device mDevice;

    private IEditDevicePresenter mPresenter;

    private List<DeviceDetailBaseField> mFields;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding comes before initView, which uses mRecyclerView. initData must run before
        // initView, since the toolbar title and adapter need mEdit, mDevice and mFields.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_device;
    }

    private void initData() {
        // A missing device extra means creation. Missing serial number or repair code extras leave
        // those values null.
        mDevice = getIntent().getParcelableExtra("INTENT_KEY_DEVICE");
        if (mDevice == null) {
            mEdit = false;
            mDevice = new Device();
            // 扫码结果页带入的序列号、报修码和分类
            mDevice.setSerialNumber(getIntent().getStringExtra("INTENT_KEY_DEVICE_SERIAL_NUMBER"));
            mDevice.setRepairCode(getIntent().getStringExtra("INTENT_KEY_DEVICE_REPAIR_CODE"));
            DeviceCategory category = getIntent().getParcelableExtra("INTENT_KEY_DEVICE_CATEGORY");
            // Without a category extra, the new device keeps the category Device starts with.
            if (category != null) {
                mDevice.setCategory(category);
            }
        }
        mPresenter = new EditDevicePresenter(this, this, mDevice);
        // The field list depends on mEdit, so the mode is settled first.
        mFields = mPresenter.parseFields(mEdit);
    }

    private void initView() {
        configureToolbar(mEdit ? "编辑设备" : "新建设备");

        mAdapter = new EditDeviceAdapter(mDevice, mFields);
        mAdapter.setListener(mAdapterListener);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Field initializers run in the constructor, so this listener exists before onCreate hands it
     * to the adapter.
     */
    private EditDeviceAdapter.EditDeviceAdapterListener mAdapterListener = new EditDeviceAdapter.EditDeviceAdapterListener() {
        @Override
        public void commit() {
            EditDeviceActivity.this.commit();
        }

        @Override
        public void onClickItem(int position) {
            EditDeviceActivity.this.onClickItem(position);
        }

        @Override
        public void onScanQRCode(int position) {
            EditDeviceActivity.this.onScanQRCode(position);
        }

        @Override
        public void onInputContent(int position, String text) {
            mPresenter.onInputContent(position, text);
        }

        @Override
        public void onSelectArea(int position) {
            // The keyboard is closed before the area picker opens.
            hideKeyboard();
            mPresenter.parseCityItems(position);
        }

        @Override
        public void onLocate(int position) {
            hideKeyboard();
            Intent intent = new LocationPickerActivity.IntentBuilder(EditDeviceActivity.this).build();
            startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
        }

        @Override
        public void onInputAddress(int position, String address) {
            mPresenter.onInputAddress(address);
        }
    };

    private void onClickItem(int position) {
        hideKeyboard();
        // position indexes mFields, the list the adapter was built with. Field types not named
        // here do nothing on click.
        int type = mFields.get(position).getType();
        if (type == DEVICE_FIELD_TYPE_CATEGORY) {
            selectCategory();
        } else if (type == DEVICE_FIELD_TYPE_PRINCIPAL) {
            selectPrincipal();
        } else if (type == DEVICE_FIELD_TYPE_PRODUCT_DATE
                || type == DEVICE_FIELD_TYPE_SALE_DATE
                || type == DEVICE_FIELD_TYPE_EXPIRE_DATE) {
            selectDate(type);
        } else if (type == DEVICE_FIELD_TYPE_CLIENT) {
            // 选择客户后继续选择联系人
            startActivityForResult(new Intent(this, ClientPickerActivity.class), REQUEST_CODE_CLIENT_PICKER);
        }
    }

    private void selectCategory() {
        final List<DeviceCategory> categories = DataHandler.getInstance().getDeviceDataHandler().getCategories();
        List<String> options = new ArrayList<>();
        for (DeviceCategory category : categories) {
            options.add(category.getName());
        }
        OptionsPickerView pv = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options holds one name per category in the same order, so options1 indexes
                // categories. The check keeps an out-of-range pick from throwing.
                if (options1 < categories.size()) {
                    mDevice.setCategory(categories.get(options1));
                    mAdapter.notifyDataSetChanged();
                }
            }
        }).build();
        pv.setPicker(options);
        pv.show();
    }

    private void selectPrincipal() {
        // The current principal, if any, comes preselected. With single choice, at most one user
        // is picked.
        List<User> selectedUsers = new ArrayList<>();
        if (mDevice.getPrincipal() != null) {
            selectedUsers.add(mDevice.getPrincipal());
        }
        startActivityForResult(
                new UserPickerActivity.IntentBuilder(this)
                        .selectedUsers(selectedUsers)
                        .singleChoice(true)
                        .build(),
                REQUEST_CODE_USER_PICKER);
    }

    private void selectDate(final int type) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Day precision only, matching the picker, which shows year, month and day and
                // hides hour, minute and second.
                String time = DateUtil.formatDate(date, "yyyy-MM-dd");
                if (type == DEVICE_FIELD_TYPE_PRODUCT_DATE) {
                    mDevice.setProductDate(time);
                } else if (type == DEVICE_FIELD_TYPE_SALE_DATE) {
                    mDevice.setSaleDate(time);
                } else {
                    mDevice.setExpireDate(time);
                }
                mAdapter.notifyDataSetChanged();
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        pvTime.show();
    }

    private void onScanQRCode(int position) {
        hideKeyboard();
        // The field index rides along and comes back with the scan result.
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_KEY_FIELD_INDEX", position);
        Intent intent = new Intent(this, ScannerActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_SCAN_QRCODE);
    }

    private void commit() {
        hideKeyboard();
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
        // The submit is delayed 100 ms so the HUD can appear before the presenter starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // mEdit is read when the delayed task runs. Nothing changes it after initData.
                if (mEdit) {
                    mPresenter.editDevice();
                } else {
                    mPresenter.createDevice();
                }
            }
        }, 100);
    }

    private void hideKeyboard() {
        KeyboardUtil.hideKeyboard(this);
    }

    @Override
    public void notifyDataSetChanged() {
        // The presenter may call this off the UI thread, so the refresh is moved onto it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // RecyclerView throws if notified while it is computing layout, so the refresh is
                // posted until after that pass.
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
    public void onParseCityItems(final int position,
                                 final ArrayList<String> provinces,
                                 final ArrayList<ArrayList<String>> cities,
                                 final ArrayList<ArrayList<ArrayList<String>>> districts) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The lists are nested: cities.get(options1) belongs to the chosen province, and
                // the district list belongs to that city.
                String province = provinces.get(options1);
                String city = cities.get(options1).get(options2);
                String district = districts.get(options1).get(options2).get(options3);
                mPresenter.onSelectArea(province, city, district);
            }
        }).build();
        pickerView.setPicker(provinces, cities, districts);
        pickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so data is read only with RESULT_OK. super
        // still runs for every result.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_LOCATION) {
                mPresenter.onSelectAddress(data);
            } else if (requestCode == REQUEST_CODE_USER_PICKER) {
                mPresenter.onSelectUsers(data);
            } else if (requestCode == REQUEST_CODE_CLIENT_PICKER) {
                mPresenter.onSelectClient(data);
            } else if (requestCode == REQUEST_CODE_SCAN_QRCODE) {
                mPresenter.onScanQRCode(data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void finishWithDevice() {
        Intent intent = new Intent();
        // mDevice holds every edit made on this screen and is returned under the same key the
        // screen reads.
        intent.putExtra("INTENT_KEY_DEVICE", mDevice);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreateDeviceSuccess() {
        showToast("创建设备成功", Toast.LENGTH_SHORT);
        finishWithDevice();
    }

    @Override
    public void onCreateDeviceFailure(int errCode, String errMsg) {
        // On failure the screen stays open, and the entered values are kept for another submit.
        showToast(errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onEditDeviceSuccess() {
        showToast("修改设备成功", Toast.LENGTH_SHORT);
        finishWithDevice();
    }

    @Override
    public void onEditDeviceFailure(int errCode, String errMsg) {
        showToast(errMsg, Toast.LENGTH_SHORT);
    }
}
