package com.zalnovia.com.common.activity.photopicker.preview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.zalnovia.com.R;
import com.zalnovia.com.common.activity.photopicker.PhotoPickerPreviewParam;
import com.zalnovia.com.common.activity.photopicker.PhotoPickerPreviewParamManager;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the picker's photos (lists handed over by PhotoPickerPreviewParamManager) from
 * currentIndex; the check button ticks the photo shown. 确定 returns RESULT_OK, back returns
 * RESULT_CANCELED; both carry the ticked photos, read with getSelectedPhotos.
 */
public class PhotoPickerPreviewActivity extends AppCompatActivity {

    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_CURRENT_INDEX = "EXTRA_CURRENT_INDEX";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";

    private ViewPager2 mViewPager;
    private TextView mTitleText;
    private ImageButton mCheckButton;
    private Button mConfirmButton;

    private List<String> mAllPhotos;
    private ArrayList<String> mSelectedPhotos;
    private int mMaxChooseCount;

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker_preview);
        StatusBarUtil.setStatusBarColor(this, Color.BLACK);

        // The photo lists come from the singleton, not the intent. The picker must put them there
        // before starting this activity.
        PhotoPickerPreviewParam param = PhotoPickerPreviewParamManager.getInstance().getParam();
        mAllPhotos = param.allPhotos;
        // A copy, so ticks made here reach the picker only through the result.
        mSelectedPhotos = new ArrayList<>(param.selectedPhotos);
        // The limit is 9 when the builder did not set one.
        mMaxChooseCount = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 9);

        mViewPager = findViewById(R.id.view_pager);
        mTitleText = findViewById(R.id.tv_title);
        mCheckButton = findViewById(R.id.btn_check);
        mConfirmButton = findViewById(R.id.btn_confirm);

        mViewPager.setAdapter(new PhotoAdapter());
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateViews();
            }
        });
        // false jumps to the page without a scroll animation. updateViews also runs below, so the
        // title and tick are right even if no page change is reported.
        mViewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_CURRENT_INDEX, 0), false);

        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        mCheckButton.setOnClickListener(v -> checkCurrentPhoto());
        mConfirmButton.setOnClickListener(v -> finishWithResult(RESULT_OK));
        updateViews();
    }

    private void checkCurrentPhoto() {
        // Unticking is always allowed. Ticking is refused once the count reaches mMaxChooseCount.
        String photo = mAllPhotos.get(mViewPager.getCurrentItem());
        if (mSelectedPhotos.contains(photo)) {
            mSelectedPhotos.remove(photo);
        } else if (mSelectedPhotos.size() >= mMaxChooseCount) {
            Toast.makeText(this, "已达到最大数量", Toast.LENGTH_SHORT).show();
        } else {
            mSelectedPhotos.add(photo);
        }
        updateViews();
    }

    private void updateViews() {
        int index = mViewPager.getCurrentItem();
        // The count is 1-based: the third of 10 photos reads "3/10".
        mTitleText.setText((index + 1) + "/" + mAllPhotos.size());
        // The bounds check keeps get from throwing when mAllPhotos is empty.
        mCheckButton.setSelected(index < mAllPhotos.size() && mSelectedPhotos.contains(mAllPhotos.get(index)));
        if (mSelectedPhotos.size() == 0) {
            mConfirmButton.setText("确定");
        } else {
            // Example: 2 ticked with the default limit reads "确定(2/9)".
            mConfirmButton.setText("确定(" + mSelectedPhotos.size() + "/" + mMaxChooseCount + ")");
        }
    }

    private void finishWithResult(int resultCode) {
        Intent data = new Intent();
        // The same list goes back with either result code.
        data.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, mSelectedPhotos);
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The picker reads the ticked photos on a cancel too.
        finishWithResult(RESULT_CANCELED);
    }

    /**
     * The root of each page is the ImageView itself. The preview item layout must have an
     * ImageView as its root, or the cast in onBindViewHolder fails.
     */
    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_picker_preview, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Glide.with(holder.itemView).load(mAllPhotos.get(position)).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return mAllPhotos.size();
        }
    }

    public static class IntentBuilder {

        private Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, PhotoPickerPreviewActivity.class);
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentIndex(int currentIndex) {
            mIntent.putExtra(EXTRA_CURRENT_INDEX, currentIndex);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
