package com.zalnovia.com.main.home.client.sea;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.databinding.ItemClientSeaBinding;

import java.util.List;

/**
 * Rows of the client sea: name, phone, address and the time the client went into the sea, with a
 * menu button for claiming or assigning it.
 */
public class ClientSeaAdapter extends LoadMoreAdapter {

    /**
     * Must differ from -1, -2 and -3, which getItemViewType returns for the rows built by
     * super.onCreateViewHolder.
     */
    private static final int VIEW_TYPE_CLIENT = 1;

    private List<Client> mClients;
    private ClientSeaAdapterListener mListener;

    public interface ClientSeaAdapterListener {
        void onClick(int position);

        void onClickMenu(int position);
    }

    /**
     * The list is held, not copied, so changes to it show after a notify call; the blank notice is
     * shown when it is empty.
     */
    public ClientSeaAdapter(@NonNull List<Client> clients) {
        mClients = clients;
        setBlankNotice("暂无客户");
    }

    public void setListener(ClientSeaAdapterListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CLIENT) {
            return new ViewHolder(ItemClientSeaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // super runs for every position; only client rows are filled in here.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == VIEW_TYPE_CLIENT) {
            configureClient((ViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // While loading, or with no clients, there is exactly one row. Otherwise the footer adds
        // one row after the clients: 20 clients with load-more gives 21 rows.
        if (isLoading() || mClients.size() == 0) {
            return 1;
        }
        return mClients.size() + (isShowLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // -1 loading, -2 blank, -3 load-more footer
        if (isLoading()) {
            return -1;
        }
        if (mClients.size() == 0) {
            return -2;
        }
        // The footer sits at index mClients.size(), just past the last client.
        if (isShowLoadMore() && position == mClients.size()) {
            return -3;
        }
        return VIEW_TYPE_CLIENT;
    }

    private void configureClient(ViewHolder holder, final int position) {
        Client client = mClients.get(position);
        ItemClientSeaBinding binding = holder.mBinding;
        binding.tvFirstWord.setText(client.getName().substring(0, 1));
        binding.tvName.setText(client.getName());
        binding.tvPhoneNumber.setText(client.getPhoneNumber());
        // A null or empty address or sea time shows "--".
        binding.tvAddress.setText(TextUtils.isEmpty(client.getFullAddress()) ? "--" : client.getFullAddress());
        binding.tvTime.setText(TextUtils.isEmpty(client.getSeaTime()) ? "--" : client.getSeaTime());
        binding.getRoot().setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(position);
            }
        });
        binding.btnMenu.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickMenu(position);
            }
        });
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemClientSeaBinding mBinding;

        ViewHolder(ItemClientSeaBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
