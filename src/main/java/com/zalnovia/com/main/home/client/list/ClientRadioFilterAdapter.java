/*
 * Shows a fixed array of option strings as single-choice rows and marks the row at the selected
 * index with a check mark. It matches the group list adapter but selects by position instead of by
 * object equality, and reports taps to a listener as array indexes.
 */
package com.zalnovia.com.main.home.client.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;

public class ClientRadioFilterAdapter extends RecyclerView.Adapter {

    // Data
    private String[] mOptions;
    /**
     * Any value outside 0 to length minus 1, such as -1, leaves every row unchecked.
     */
    private int mSelectedIndex;

    // field
    private ClientRadioFilterAdapterListener mListener;

    public void setListener(ClientRadioFilterAdapterListener listener) {
        mListener = listener;
    }

    public ClientRadioFilterAdapter(Context context, String[] options, int selectedIndex) {
        mOptions = options;
        mSelectedIndex = selectedIndex;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the item_goods_category row layout, which must contain tv_title and iv_checked.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category, parent, false);

        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Positions map straight onto the array, with no extra rows.
        String option = mOptions[position];

        TextView text = holder.itemView.findViewById(R.id.tv_title);
        text.setText(option);

        ImageView imageView = holder.itemView.findViewById(R.id.iv_checked);
        // With a selected index of 2, only the third row shows its mark.
        imageView.setVisibility(position == mSelectedIndex? View.VISIBLE : View.INVISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mOptions.length;
    }

    /* Interface */
    public interface ClientRadioFilterAdapterListener {
        /**
         * Receives the option's array index, so the caller can read the text from its own array.
         */
        void onClick(int position);
    }
}
