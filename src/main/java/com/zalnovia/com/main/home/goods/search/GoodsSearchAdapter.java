/*
 * Draws search results for GoodsSearchActivity as a RecyclerView adapter over a list it shares by
 * reference with the activity. The activity sets the loading flag and the keyword, then calls
 * notifyDataSetChanged. From these and the list size, getItemCount and getItemViewType pick one of
 * three states: a single loading row, a single no-results row, or one goods row per element. Only
 * goods rows are built and filled here, with other view types going to the LoadingAdapter
 * superclass, and clicks on a row or its menu button are reported by position to the listener.
 */
package com.zalnovia.com.main.home.goods.search;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.LoadingAdapter;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class GoodsSearchAdapter extends LoadingAdapter {
    private static final int VIEW_TYPE_GOODS = 1;

    /**
     * Same list object the activity mutates; the constructor only stores the reference.
     */
    private List<Goods> mGoodsList;
    private GoodsSearchAdapterListener mListener;
    private String mKeyword;

    public interface GoodsSearchAdapterListener{
        void onClick(int position);
        void onShowMenu(int position);
    }

    public void setListener(GoodsSearchAdapterListener listener) {
        mListener = listener;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    public GoodsSearchAdapter(List<Goods> goodsList) {
        mGoodsList = goodsList;
        // Sets the superclass's blank notice to a no-results message.
        setBlankNotice("无搜索结果");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType==VIEW_TYPE_GOODS){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false);
            // Each goods row gets a white rounded background, and clipping to its outline keeps
            // child views inside the rounded corners.
            view.setBackground(ShapeUtils.getRoundRectDrawable(20,Color.WHITE,true,0));
            view.setClipToOutline(true);
            return new ViewHolder(view);
        }else{
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // super is bound for every position first; only goods rows are then filled by configure.
        super.onBindViewHolder(holder,position);
        if(getItemViewType(position)==VIEW_TYPE_GOODS){
            configure(holder,position);
        }
    }

    @Override
    public int getItemCount() {
        if (isLoading()) {
            return 1;
        } else {
            if (mGoodsList.size() == 0 && !TextUtils.isEmpty(mKeyword)) {
                return 1;
            } else {
                return mGoodsList.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoading()) {
            return -1;
        } else if (mGoodsList.size() == 0 && !TextUtils.isEmpty(mKeyword)) {
            return -2;
        }
        return VIEW_TYPE_GOODS;
    }

    private void configure(RecyclerView.ViewHolder holder, final int position){
        final ViewHolder viewHolder = (ViewHolder) holder;
        final Goods goods = mGoodsList.get(position);
        viewHolder.nameText.setText(goods.getName());
        // A missing SNO shows as --.
        viewHolder.codeText.setText("编码:"+(TextUtils.isEmpty(goods.getSNO())?"--":goods.getSNO()));
        // The sale price always shows two decimals, e.g. 12.5 becomes 12.50.
        viewHolder.priceText.setText("¥"+String.format("%.2f",goods.getSalePrice()));

        Glide.with(viewHolder.goodsImage)
                .load(goods.getCover())
                .transform(new CenterCrop(), new RoundedCorners(15))
                .placeholder(R.drawable.ic_goods_default)
                .into(viewHolder.goodsImage);

        // Whole numbers print without decimals, e.g. 3.0 shows as 3, while 2.5 shows as 2.50.
        if(Math.round(goods.getNumber())==goods.getNumber()){
            viewHolder.numberText.setText("销量:"+(int)goods.getNumber());
        }else{
            viewHolder.numberText.setText("销量:"+String.format("%.2f",goods.getNumber()));
        }
        // The position is captured at bind time; the listeners hand it to the activity, which
        // indexes mGoodsList with it.
        viewHolder.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener!=null){
                    mListener.onShowMenu(position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener!=null){
                    mListener.onClick(position);
                }
            }
        });
    }

    private class ViewHolder extends RecyclerView.ViewHolder{
        ImageView goodsImage;
        TextView nameText;
        TextView codeText;
        TextView priceText;
        TextView numberText;
        ImageButton menuButton;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.iv_cover);
            nameText = itemView.findViewById(R.id.tv_name);
            codeText = itemView.findViewById(R.id.tv_code);
            numberText = itemView.findViewById(R.id.tv_number);
            priceText = itemView.findViewById(R.id.tv_price);
            menuButton = itemView.findViewById(R.id.btn_menu);
        }
    }
}
