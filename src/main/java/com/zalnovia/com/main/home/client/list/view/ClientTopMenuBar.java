package com.zalnovia.com.main.home.client.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zalnovia.com.databinding.ViewClientTopMenuBarBinding;

/**
 * The bar above the client list: filter, sort and search. tapMenu reports 0 filter, 1 sort,
 * 2 search.
 */
public class ClientTopMenuBar extends FrameLayout {

    private ViewClientTopMenuBarBinding mBinding;
    private ClientTopMenuBarListener mListener;

    public interface ClientTopMenuBarListener {
        void tapMenu(int position);
    }

    public ClientTopMenuBar(Context context) {
        this(context, null);
    }

    public ClientTopMenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ViewClientTopMenuBarBinding.inflate(LayoutInflater.from(context), this, true);
        // 0, 1 and 2 are the values ClientSeaActivity dispatches on. Changing them changes what
        // each button does.
        mBinding.btnFilter.setOnClickListener(v -> tap(0));
        mBinding.btnSort.setOnClickListener(v -> tap(1));
        mBinding.btnSearch.setOnClickListener(v -> tap(2));
    }

    public void setListener(ClientTopMenuBarListener listener) {
        mListener = listener;
    }

    /**
     * Shows the current sort on the sort button.
     */
    public void updateSortTitle(String title) {
        mBinding.btnSort.setText(title);
    }

    /**
     * Taps are ignored until a listener is set.
     */
    private void tap(int position) {
        if (mListener != null) {
            mListener.tapMenu(position);
        }
    }
}
