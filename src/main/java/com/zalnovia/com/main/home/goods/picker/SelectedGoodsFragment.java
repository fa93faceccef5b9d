/*
 * Edits one goods in a sheet laid over the picker: it shows cover, name, code, specification and
 * stock, and lets the user change the number, the price (only when canModifyPrice is true) and the
 * remark, with a live subtotal. The constructor takes a deep copy through a Parcel, all edits go
 * to that copy, and only Confirm hands it to the listener's onConfirm. Close and Confirm both end
 * in dismiss, which removes the sheet and then calls onDismiss, so on confirm onConfirm always
 * comes first.
 */
package com.zalnovia.com.main.home.goods.picker;

import android.os.Bundle;
import android.os.Parcel;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.databinding.FragmentSelectedGoodsBinding;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.utils.KeyboardUtil;

import java.util.Locale;

/**
 * Sheet over the picker for one goods: number, price (when it may be changed) and remark. It works
 * on a copy, so closing it leaves the goods as they were; confirming hands the copy back.
 */
public class SelectedGoodsFragment extends BaseFragment {

    private FragmentSelectedGoodsBinding mBinding;
    /**
     * The copy made in the constructor; the caller's Goods object is never written by this sheet.
     */
    private Goods mGoods;
    private boolean mCanModifyPrice;
    private SelectedGoodsFragmentListener mListener;

    public interface SelectedGoodsFragmentListener {
        void onConfirm(Goods goods);

        void onDismiss();
    }

    // Used by the fragment manager when the screen is recreated; BaseActivity then restarts the
    // app from the splash screen, so the restored sheet is never shown.
    public SelectedGoodsFragment() {
    }

    public SelectedGoodsFragment(Goods goods, boolean canModifyPrice) {
        // Round trip through a Parcel: write, rewind to position 0 so reading starts at the first
        // byte, build a new Goods, then recycle the Parcel back to the pool.
        Parcel parcel = Parcel.obtain();
        goods.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        mGoods = Goods.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        mCanModifyPrice = canModifyPrice;
    }

    public void setListener(SelectedGoodsFragmentListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentSelectedGoodsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cover cropped to fill and drawn with 15 px rounded corners; the placeholder shows while
        // loading.
        Glide.with(mBinding.ivCover)
                .load(mGoods.getCover())
                .transform(new CenterCrop(), new RoundedCorners(15))
                .placeholder(R.drawable.ic_goods_default)
                .into(mBinding.ivCover);
        mBinding.tvName.setText(mGoods.getName());
        // An empty code or specification is shown as "--".
        mBinding.tvTag.setText("编码:" + (TextUtils.isEmpty(mGoods.getSNO()) ? "--" : mGoods.getSNO()) + ";"
                + "规格:" + (TextUtils.isEmpty(mGoods.getSpecification()) ? "--" : mGoods.getSpecification()) + ";");
        mBinding.tvStock.setText("当前库存:" + format(mGoods.getStock()) + mGoods.getUnit());
        mBinding.etPrice.setText(format(mGoods.getSalePrice()));
        // A disabled price field still shows the price and still counts in the subtotal.
        mBinding.etPrice.setEnabled(mCanModifyPrice);
        mBinding.etNumber.setText(format(mGoods.getNumber()));
        mBinding.etRemark.setText(mGoods.getRemark());
        // Sets the subtotal for the initial values; the watcher is added after the fields are
        // filled, so filling them does not fire it.
        updateAmount();

        // One watcher serves both fields and re-reads both on any change; text that does not
        // parse, such as an empty field, counts as 0.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mGoods.setSalePrice(parse(mBinding.etPrice.getText().toString()));
                mGoods.setNumber(parse(mBinding.etNumber.getText().toString()));
                updateAmount();
            }
        };
        mBinding.etPrice.addTextChangedListener(watcher);
        mBinding.etNumber.addTextChangedListener(watcher);

        mBinding.btnIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing the field fires the watcher, which stores the new number and refreshes
                // the subtotal. Example: 2.5 becomes 3.5 and shows as "3.50".
                mBinding.etNumber.setText(format(mGoods.getNumber() + 1));
            }
        });
        mBinding.btnDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Never below 0. Example: 0.5 minus 1 gives -0.5, clamped to 0, shown as "0".
                mBinding.etNumber.setText(format(Math.max(0, mGoods.getNumber() - 1)));
            }
        });
        mBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark has no watcher, so it is copied into the goods only here.
                mGoods.setRemark(mBinding.etRemark.getText().toString());
                if (mListener != null) {
                    mListener.onConfirm(mGoods);
                }
                dismiss();
            }
        });
    }

    private void dismiss() {
        if (getActivity() != null) {
            KeyboardUtil.hideKeyboard(getActivity());
        }
        // The keyboard is hidden first, while the activity is still attached.
        getParentFragmentManager().beginTransaction().remove(this).commit();
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    private void updateAmount() {
        // Price times number, two decimals. Example: 12.5 × 3 shows 小计:37.50.
        mBinding.tvAmount.setText("小计:" + String.format("%.2f", mGoods.getSalePrice() * mGoods.getNumber()));
    }

    private static String format(double value) {
        // Whole values lose the decimals (3.0 gives "3"); others get two (2.5 gives "2.50").
        // Locale.US keeps the dot, so parse can read the text back.
        return Math.round(value) == value ? String.valueOf((long) value) : String.format(Locale.US, "%.2f", value);
    }

    private static double parse(String text) {
        try {
            // Double.parseDouble trims surrounding spaces; empty or other bad text throws and
            // yields 0.
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
