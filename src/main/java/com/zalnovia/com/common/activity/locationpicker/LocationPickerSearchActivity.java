/*
 * Searches by keyword for places near a given point and returns the one the user taps. Every text
 * change resets to page 1 and asks NearbyPoiService for 20 results within SEARCH_RADIUS of the
 * point from the intent; load more asks for the next page. Callbacks move to the UI thread and
 * drop responses whose keyword no longer matches the text. A tapped result is copied into an
 * SKPoiItem, set as the activity result, and the screen finishes.
 */
package com.zalnovia.com.common.activity.locationpicker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.huawei.hms.maps.model.LatLng;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.BaseActivity;
import com.zalnovia.com.common.activity.locationpicker.bean.Poi;
import com.zalnovia.com.common.activity.locationpicker.bean.SKPoiItem;
import com.zalnovia.com.common.activity.locationpicker.model.INearbyPoiService;
import com.zalnovia.com.common.activity.locationpicker.model.NearbyPoiService;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.utils.KeyboardUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationPickerSearchActivity extends BaseActivity {

    private static final String EXTRA_SELECTED_POI = "EXTRA_SELECTED_POI";
    private static final String EXTRA_CITY = "EXTRA_CITY_CODE";
    private static final String EXTRA_LATLNG = "EXTRA_LATLNG";

    /**
     * Builds the start intent; latLng is needed for any search to run, and city is optional.
     */
    public static class IntentBuilder {

        private Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, LocationPickerSearchActivity.class);
        }

        public IntentBuilder city(String city) {
            mIntent.putExtra(EXTRA_CITY, city);
            return this;
        }

        public IntentBuilder latLng(LatLng latLng) {
            mIntent.putExtra(EXTRA_LATLNG, latLng);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    /**
     * Reads the tapped place from the result intent; the picker calls this for RESULT_OK only.
     */
    public static SKPoiItem getSelectedPOI(Intent intent) {
        return intent.getParcelableExtra(EXTRA_SELECTED_POI);
    }

    private static final int SEARCH_RADIUS = 5000;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.et_search)
    EditText mSearchText;

    LocationPickerSearchAdapter mAdapter;

    /**
     * Set to an empty string when the extra is missing or empty.
     */
    String mCity;

    List<Poi> mPoiItems;
    private INearbyPoiService mPoiService;

    LatLng mLatLng;

    /**
     * Page that the next search asks for; text changes and pull to refresh reset it to 1, and load
     * more raises it.
     */
    int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_location_picker_search;
    }

    /**
     * mLatLng stays null without the extra, and search then never sends a request.
     */
    private void initData() {
        mCity = getIntent().getStringExtra(EXTRA_CITY);
        mLatLng = getIntent().getParcelableExtra(EXTRA_LATLNG);

        if (TextUtils.isEmpty(mCity)) {
            mCity = "";
        }
        mPoiItems = new ArrayList<>();
        mPoiService = new NearbyPoiService();
    }

    /**
     * Focuses the field and opens the soft keyboard so typing can start at once.
     */
    private void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.navigationBarGrayColor, getTheme()));
        mSearchText.setFocusable(true);
        mSearchText.setFocusableInTouchMode(true);
        mSearchText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) mSearchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(mSearchText, 0);
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts a fresh first-page search for the whole text, an empty one
                // included.
                mPage = 1;
                search();
            }
        });
        // The search key only hides the keyboard, since the text watcher has already searched;
        // returning true consumes every editor action.
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        KeyboardUtil.hideKeyboard(LocationPickerSearchActivity.this);
                        mSearchText.clearFocus();
                        break;
                }
                return true;
            }
        });
        mAdapter = new LocationPickerSearchAdapter(mPoiItems);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(new LocationPickerSearchAdapter.LocationPickerSearchAdapterListener() {
            @Override
            public void onClickPoiItem(int position) {
                Poi poi = mPoiItems.get(position);
                // Copies the tapped Poi's fields into a new SKPoiItem, which goes into the result
                // intent as a parcelable.
                SKPoiItem poiItem = new SKPoiItem();
                poiItem.id = poi.id;
                poiItem.title = poi.title;
                poiItem.address = poi.address;
                poiItem.category = poi.category;
                poiItem.latLng = poi.latLng;
                Intent intent = new Intent();
                intent.putExtra(EXTRA_SELECTED_POI, poiItem);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                mPage = 1;
                search();
            }

            @Override
            public void loadMore() {
                mPage++;
                search();
            }
        });
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        finish();
    }

    private void search() {
        // key and page are captured at request time, so the callbacks can tell whether the text
        // has moved on and which page failed.
        final String key = mSearchText.getText().toString();
        final int page = mPage;
        if (mLatLng == null) {
            return;
        }
        // Sent as "latitude,longitude"; for example 31.2 and 121.5 become "31.2,121.5".
        String location = mLatLng.latitude + "," + mLatLng.longitude;
        mPoiService.requestNearbyPoi(location,
                key,
                SEARCH_RADIUS,
                mPage,
                20,
                new INearbyPoiService.Callback() {
                    @Override
                    public void onNearbyPoiSearched(final List<Poi> poiItems, final int total, final int pageIndex) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Page 1 clears the list. Responses for a keyword other than the
                                // current text are discarded.
                                if (!key.equals(mSearchText.getText().toString())) {
                                    return;
                                }
                                if (pageIndex == 1) {
                                    mPoiItems.clear();
                                }
                                mPoiItems.addAll(poiItems);
                                mAdapter.setLoading(false);
                                mAdapter.notifyDataSetChanged();
                                // Paging ends once the list holds total items. Example: total 45
                                // with 20 per page gives 20, 40, then 45 after page 3, which
                                // closes loading.
                                mRefreshLayout.complete(pageIndex, mPoiItems.size() < total ? false : true);
                            }
                        });
                    }

                    @Override
                    public void onNearbyPoiSearchFailure(final int errorCode, final String errMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The error toast shows even for an outdated keyword; only the
                                // loading state is then left untouched.
                                Toast.makeText(LocationPickerSearchActivity.this, errMsg, Toast.LENGTH_LONG).show();
                                if (!key.equals(mSearchText.getText().toString())) {
                                    return;
                                }
                                mAdapter.setLoading(false);
                                mRefreshLayout.complete(page, false);
                            }
                        });
                    }
                }
        );
    }
}
