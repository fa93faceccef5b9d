/*
 * Flattens one Order into a single scrolling list of up to three sections. The goods section has a
 * header, one row per goods item, one per charge item, then a remark row. A proceeds-log section
 * appears only when the order has logs, and a related-task section appears only when it has tasks;
 * with no logs the tasks take the second section's place. getItemCount, getItemViewType and
 * onBindViewHolder each recompute this layout from the current list sizes through
 * getSectionForPosition and getItemCountForSection, so all three must keep the same arithmetic.
 * Row taps go out through TaskOrderAdapterListener as indexes into the order's own lists, and
 * updateOrder swaps the order and redraws every row.
 */
package com.zalnovia.com.main.home.task.detail.detail.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.home.task.detail.detail.bean.Order;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder casts each holder to the class it
 * expects for the section and offset it works out; if that disagrees with getItemViewType the cast
 * throws ClassCastException.
 */
public class TaskOrderAdapter extends RecyclerView.Adapter {

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder; they only need
     * to be distinct from each other.
     */
    private final int VIEW_TYPE_SECTION_HEADER = 1;

    private final int VIEW_TYPE_GOODS = 2;

    private final int VIEW_TYPE_FEE = 3;

    private final int VIEW_TYPE_REMARK = 4;

    private final int VIEW_TYPE_PROCEEDS = 5;

    private final int VIEW_TYPE_TASK = 6;

    /**
     * Order read by every count, type and bind call, and read directly by FeeViewHolder and
     * RemarkViewHolder. Its goods, charge-item, proceeds-log and task lists are sized with no null
     * checks, so all four must be non-null.
     */
    private Order mOrder;

    /**
     * Receiver of row taps; it may be null, and each callback site checks for that and then
     * ignores the tap.
     */
    private TaskOrderAdapterListener mListener;


    /**
     * Takes the order as is; the same preconditions as mOrder apply from the first layout pass.
     */
    public TaskOrderAdapter(Order order) {
        this.mOrder = order;
    }

    public void setListener(TaskOrderAdapterListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the whole order and refreshes every row. Every position is derived from list sizes,
     * so changed lists need a full refresh like this one.
     */
    public void updateOrder(Order order) {
        mOrder = order;
        this.notifyDataSetChanged();
    }

    /**
     * Number of charge-item rows, which sit between the goods rows and the remark row.
     */
    private int getFeeNumber() {
        return mOrder.getChargeItems().size();
    }

    /**
     * Inflates one layout per view type from getItemViewType; each holder's constructor looks up
     * the child views of the layout inflated for it.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_SECTION_HEADER) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_task_order_section_header, parent, false);
            return new SectionHeaderViewHolder(rootView);
        } else if(viewType == VIEW_TYPE_GOODS) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_order_goods, parent, false);
            return new GoodsViewHolder(rootView);
        } else if(viewType == VIEW_TYPE_FEE) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_task_order_fee, parent, false);
            return new FeeViewHolder(rootView);
        } else if(viewType == VIEW_TYPE_REMARK) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_order_remark, parent, false);
            return new RemarkViewHolder(rootView);
        } else if(viewType == VIEW_TYPE_PROCEEDS) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_order_relation_proceeds, parent, false);
            return new ProceedsLogViewHolder(rootView);
        } else if(viewType == VIEW_TYPE_TASK) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_order_relation_task, parent, false);
            return new TaskViewHolder(rootView);
        }
        return null;
    }

    /**
     * Finds the row from the holder's absolute adapter position rather than the position argument,
     * then walks the same section arithmetic as getItemViewType to pick the data and cast the
     * holder. Example with 2 goods, 3 charge items, 1 proceeds log and 2 tasks: position 0 is the
     * goods header, 1-2 goods, 3-5 fees, 6 the remark, 7 the proceeds header, 8 the log, 9 the
     * task header and 10-11 the tasks.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int numSection0Item = mOrder.getGoodsList().size(); // section0: 商品清单, 商品
        int numfeeItems = getFeeNumber(); // section0: 商品清单, 费用项
        int numSection1Item = mOrder.getProceedsLogs().size(); // section1: 订单收款记录
        int targetPosition = holder.getAbsoluteAdapterPosition();
        int section = getSectionForPosition(targetPosition);
        if(section == 0) {
            // Only the goods header shows its arrow, and tapping it asks the listener for the
            // outbound logs.
            if(targetPosition == 0) {
                SectionHeaderViewHolder headerViewHolder = (SectionHeaderViewHolder) holder;
                headerViewHolder.titleText.setText("商品清单");
                headerViewHolder.arrowButton.setVisibility(View.VISIBLE);
                headerViewHolder.arrowButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mListener != null) {
                            mListener.onLookForOutboundLogs();
                        }
                    }
                });
            } else {
                // Goods rows start right after the header; the last goods row gets isEnd = true so
                // its separator line shows.
                int goodsPosition = targetPosition - 1;
                if(goodsPosition < numSection0Item) { // 商品
                    Goods goods = mOrder.getGoodsList().get(goodsPosition);
                    GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
                    goodsViewHolder.update(goods, goodsPosition == numSection0Item - 1);
                } else {
                    // Charge items follow the goods, so with 2 goods position 3 gives fee index 0.
                    // Anything past the fees is the single remark row.
                    int feePosition = targetPosition - numSection0Item - 1;
                    if(feePosition < numfeeItems) { // 费用
                        FeeViewHolder feeViewHolder = (FeeViewHolder) holder;
                        feeViewHolder.update(feePosition);
                    } else { // 备注
                        RemarkViewHolder remarkViewHolder = (RemarkViewHolder) holder;
                        remarkViewHolder.update();
                    }
                }
            }
        } else if(section == 1) {
            // Section 1 holds the proceeds logs when there are any and otherwise the tasks, so the
            // header title and row type here depend on whether the log list is empty.
            int relationRealPosition = targetPosition - getItemCountForSection(0);
            if(numSection1Item > 0) { // 订单收款记录
                if(relationRealPosition == 0) {
                    SectionHeaderViewHolder headerViewHolder = (SectionHeaderViewHolder) holder;
                    headerViewHolder.titleText.setText("订单收款记录");
                    headerViewHolder.arrowButton.setVisibility(View.INVISIBLE);
                } else {
                    // Index into the proceeds-log list; it is also what the row's click callback
                    // reports.
                    int itemPosition = relationRealPosition - 1;
                    ProceedsLog proceedsLog = mOrder.getProceedsLogs().get(itemPosition);
                    ProceedsLogViewHolder proceedsLogViewHolder = (ProceedsLogViewHolder) holder;
                    proceedsLogViewHolder.update(proceedsLog, itemPosition);
                }
            } else { // 订单关联任务
                if(relationRealPosition == 0) {
                    SectionHeaderViewHolder headerViewHolder = (SectionHeaderViewHolder) holder;
                    headerViewHolder.titleText.setText("订单关联任务");
                    headerViewHolder.arrowButton.setVisibility(View.INVISIBLE);
                } else {
                    // With no logs the tasks move up into section 1, and this index is the
                    // position in the task list.
                    int itemPosition = relationRealPosition - 1;
                    Task task = mOrder.getTasks().get(itemPosition);
                    TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
                    taskViewHolder.update(task, itemPosition);
                }
            }
        } else if(section == 2) { // 订单关联任务
            // Skips both earlier sections, headers included. In the example above section 0 has 7
            // rows and section 1 has 2, so position 9 gives 9 - 7 - 2 = 0, the task header.
            int taskPosition = targetPosition - getItemCountForSection(0) - getItemCountForSection(1);
            if(taskPosition == 0) {
                // Like the other headers, the arrow visibility is set here, since a recycled
                // holder keeps whatever the last bind left on it.
                SectionHeaderViewHolder headerViewHolder = (SectionHeaderViewHolder) holder;
                headerViewHolder.titleText.setText("订单关联任务");
                headerViewHolder.arrowButton.setVisibility(View.INVISIBLE);
            } else {
                int itemPosition = taskPosition - 1;
                Task task = mOrder.getTasks().get(itemPosition);
                TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
                taskViewHolder.update(task, itemPosition);
            }
        }
    }

    @Override
    public int getItemCount() {
        int numSection0Item = mOrder.getGoodsList().size(); // 商品清单
        int numfeeItems = getFeeNumber();
        int numSection1Item = mOrder.getProceedsLogs().size(); // 订单收款记录
        int numTasks = mOrder.getTasks().size(); // 订单关联任务
        int count = 0;
        // The 2 counts the goods header and the remark row, which are always present; the other
        // two headers count only when their lists are non-empty. With 2 goods, 3 fees, 1 log and 2
        // tasks the total is 1 + 1 + 2 + 3 + 2 + 1 + 2 = 12. With every list empty it is 2: the
        // goods header and the remark.
        count += (numSection1Item > 0 ? 1 : 0) + (numTasks > 0 ? 1 : 0) + numSection0Item + numfeeItems + 2 + numSection1Item + numTasks;
        return count;
    }

    /**
     * Must classify every position exactly as onBindViewHolder does, because the holder created
     * for the returned type is cast there.
     */
    @Override
    public int getItemViewType(int position) {
        int section = getSectionForPosition(position);
        if(section == 0) { // 商品清单
            int numSection0Item = mOrder.getGoodsList().size(); // 商品
            int numfeeItems = getFeeNumber(); // 费用
            if(position == 0) {
                return VIEW_TYPE_SECTION_HEADER;
            }
            int goodsPosition = position - 1;
            if(goodsPosition < numSection0Item) {
                return VIEW_TYPE_GOODS;
            } else {
                // Same fee offset as in onBindViewHolder, the position minus the header minus the
                // goods rows.
                int feePosition = goodsPosition - numSection0Item;
                if(feePosition < numfeeItems) {
                    return VIEW_TYPE_FEE;
                } else {
                    return VIEW_TYPE_REMARK;
                }
            }
        } else if(section == 1) {
            int relationRealPosition = position - getItemCountForSection(0); // 订单关联
            if(relationRealPosition == 0) {
                return VIEW_TYPE_SECTION_HEADER;
            } else {
                // In section 1 the row type follows from which list that section shows: logs when
                // there are any, tasks otherwise.
                int numSection1Item = mOrder.getProceedsLogs().size();
                if(numSection1Item > 0) { // 订单收款记录
                    return VIEW_TYPE_PROCEEDS;
                } else {
                    return VIEW_TYPE_TASK;
                }
            }
        } else if(section == 2) { // 订单关联任务
            int relationRealPosition = position - getItemCountForSection(0) - getItemCountForSection(1);
            if(relationRealPosition == 0) {
                return VIEW_TYPE_SECTION_HEADER;
            } else {
                return VIEW_TYPE_TASK;
            }
        }
        return 0;
    }

    /**
     * Returns 0 for the goods block. When logs exist it returns 1 for the log block and 2 for
     * everything after it; with no logs every position past the goods block is section 1.
     */
    private int getSectionForPosition(int position) {
        // section 0, 商品清单, 1: header, n: 商品, m: 费用, 1:备注
        // section 1, 订单收款记录, 1: header, m: 收款记录
        // section 2, 订单关联任务, 1: header, m: 任务
        int numSection0Item = mOrder.getGoodsList().size();  // section0: 商品清单, 商品数量
        int numfeeItems = getFeeNumber(); // section0: 商品清单, 费用项数量
        int numSection1Item = mOrder.getProceedsLogs().size(); // section1: 订单收款记录
        // Size of the goods block: its header, the goods, the fees and the remark row, so 2 goods
        // and 3 fees give 7.
        int boundary = 1 + numSection0Item + numfeeItems + 1;
        if(position < boundary) return 0;
        if(numSection1Item > 0) {
            // The log block is its header plus one row per log; with boundary 7 and one log,
            // positions 7 and 8 are section 1 and position 9 onward is section 2.
            if(position - boundary < numSection1Item + 1) {
                return 1;
            } else {
                return 2;
            }
        } else {
            return 1;
        }
    }

    /**
     * Row count of a section including its header, which the final + 1 adds. Inside section 0 the
     * extra + 1 is the remark row. Section 1 counts tasks when there are no logs, mirroring
     * getSectionForPosition.
     */
    private int getItemCountForSection(int section) {
        int count = 0;
        if(section == 0) {
            int numSection0Item = mOrder.getGoodsList().size();
            int numfeeItems = getFeeNumber();
            count += numSection0Item + 1 + numfeeItems;
        } else if(section == 1) {
            int numSection1Item = mOrder.getProceedsLogs().size();
            if(numSection1Item > 0) {
                count += numSection1Item;
            } else {
                int numSection2Item = mOrder.getTasks().size();
                count += numSection2Item;
            }
        } else {
            int numSection2Item = mOrder.getTasks().size();
            count += numSection2Item;
        }
        return count + 1;
    }

    /**
     * One holder type serves all three section headers; only the goods header gives the arrow a
     * click listener.
     */
    private class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

        ImageButton arrowButton;

        TextView titleText;

        public SectionHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            arrowButton = itemView.findViewById(R.id.btn_arrow);
        }

    }
/** ----cell1: 商品数据---- */
    private class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImageView;

        TextView nameText;

        TextView tagText;

        TextView priceText;

        TextView numberText;

        View separatorLine;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImageView = itemView.findViewById(R.id.iv_cover);
            nameText = itemView.findViewById(R.id.tv_name);
            tagText = itemView.findViewById(R.id.tv_tag);
            priceText = itemView.findViewById(R.id.tv_price);
            numberText = itemView.findViewById(R.id.tv_number);
            separatorLine = itemView.findViewById(R.id.separator_line);
        }

        /**
         * Loads the cover with Glide, centre-cropped with 15px rounded corners, showing a default
         * drawable until it loads. Price and quantity get ¥ and x prefixes, so a quantity of 3
         * shows as x3.
         */
        public void update(Goods goods, boolean isEnd) {
            Glide.with(iconImageView).load(goods.getCover())
                    .transform(new CenterCrop(),new RoundedCorners(15))
                    .placeholder(R.drawable.ic_goods_default).into(iconImageView);
            nameText.setText(goods.getName());
            tagText.setText(goods.getSpecification());
            priceText.setText("¥" + goods.getSalePrice());
            numberText.setText("x" + goods.getNumber());
            // The separator shows only under the last goods row; INVISIBLE still keeps its space
            // on the other rows.
            separatorLine.setVisibility(isEnd ? View.VISIBLE : View.INVISIBLE);
        }
    }
    /** ----cell2: 费用项数据---- */
    private class FeeViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;

        TextView moneyText;

        public FeeViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            moneyText = itemView.findViewById(R.id.tv_money);
        }

        /**
         * Reads the charge item straight from the adapter's current order by its index in the
         * charge-item list.
         */
        public void update(int index) {
            ChargeItem feeItem = mOrder.getChargeItems().get(index);
            titleText.setText(feeItem.getName() + ":");
            moneyText.setText("¥" + feeItem.getMoney());
            // The last two charge items are red and all earlier ones grey. With 5 items, indexes
            // 0-2 are grey and 3-4 red. With a single item, size - 2 is -1, so index 0 is red.
            if(index < mOrder.getChargeItems().size() - 2) {
                titleText.setTextColor(Color.parseColor("#a2a2a2"));
                moneyText.setTextColor(Color.parseColor("#a2a2a2"));
            } else {
                titleText.setTextColor(Color.parseColor("#fd0026"));
                moneyText.setTextColor(Color.parseColor("#fd0026"));
            }
        }

    }
    /** ----cell3: 备注---- */
    private class RemarkViewHolder extends RecyclerView.ViewHolder {

        TextView contentText;

        RecyclerView photoRv;

        TaskOrderPhotoAdapter photoAdapter;

        /**
         * Builds the nested photo grid once per holder, four columns and vertical, with its own
         * spacing decoration; each bind only changes the data and listener.
         */
        public RemarkViewHolder(@NonNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_content);
            photoRv = itemView.findViewById(R.id.rv_photo);
            photoAdapter = new TaskOrderPhotoAdapter();
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 4);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            photoRv.setAdapter(photoAdapter);
            photoRv.setLayoutManager(layoutManager);
            photoRv.addItemDecoration(new SpaceItemDecoration());
        }

        /**
         * Shows the remark, or -- when it is null or empty, then refreshes the photo grid from the
         * same order.
         */
        public void update() {
            if(TextUtils.isEmpty(mOrder.getRemark())) {
                contentText.setText("备注:--");
            } else {
                contentText.setText("备注:" + mOrder.getRemark());
            }
            // The grid is hidden when the photo list is null or empty; INVISIBLE still reserves
            // its space in the row.
            photoRv.setVisibility(mOrder.getPhotos() != null && mOrder.getPhotos().size() > 0 ? View.VISIBLE : View.INVISIBLE);
            photoAdapter.setPhotos(mOrder.getPhotos());
            // Photo taps are forwarded with the index inside the order's photo list; the listener
            // is set again on every bind.
            photoAdapter.setListener(new TaskOrderPhotoAdapter.TaskOrderPhotoAdapterListener() {
                @Override
                public void onTapPhoto(int index) {
                    if(mListener != null) {
                        mListener.onTapPhoto(index);
                    }
                }
            });
        }

        /**
         * Gives every cell 10px on the right and every row after the first 10px on top. Position /
         * 4 is the row, so position 5 is in row 1 and gets the top gap, while positions 0-3 do
         * not.
         */
        private class SpaceItemDecoration extends RecyclerView.ItemDecoration {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = 10;
                int column = 4;
                int position = parent.getChildAdapterPosition(view);
                if((position / column) > 0) {
                    outRect.top = 10;
                }
            }
        }

    }
    /** ----section1: 订单收款记录数据---- */
    private class ProceedsLogViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        TextView subtitleText;

        TextView timeText;

        public ProceedsLogViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            subtitleText = itemView.findViewById(R.id.tv_subtitle);
            timeText = itemView.findViewById(R.id.tv_time);
        }

        /**
         * Falls back to -- when the handler name is null or empty. The click listener is replaced
         * on each bind, so it reports the index of the log this holder shows now.
         */
        public void update(ProceedsLog proceedsLog, int index) {
            String handlerName = "--";
            if(!TextUtils.isEmpty(proceedsLog.getHandlerName())) {
                handlerName = proceedsLog.getHandlerName();
            }
            titleText.setText("¥" + proceedsLog.getTotalMoney());
            subtitleText.setText("收款人:" + handlerName);
            timeText.setText(proceedsLog.getPayTime());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null) {
                        mListener.onClickProceedsLog(index);
                    }
                }
            });
        }
    }

    private class OrderNumberViewHolder extends RecyclerView.ViewHolder {

        TextView contentText;
        ImageButton btnCopy;

        public OrderNumberViewHolder(@NonNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_order_number);
            btnCopy = itemView.findViewById(R.id.btn_copy);
        }

    }
    /** ----section2: 订单关联数据---- */
    private class TaskViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;

        TextView subtitleText;

        TextView statusText;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            subtitleText = itemView.findViewById(R.id.tv_subtitle);
            statusText = itemView.findViewById(R.id.tv_status);
        }

        /**
         * Title comes from the task's template. The click listener is set again on every bind and
         * reports the position in the order's task list, which the listener uses to fetch the
         * task.
         */
        public void update(Task task, int index) {
            titleText.setText(task.getTemplate().getTitle());
            subtitleText.setText("负责人:" + task.getHandlerNames());
            statusText.setText(task.getStatusDesc());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null) {
                        mListener.onClickTask(index);
                    }
                }
            });
        }
    }

    /**
     * Callbacks for row taps. Each index is a position in the current order's proceeds-log, task
     * or photo list, not an adapter position.
     */
    public interface TaskOrderAdapterListener {
        void onClickProceedsLog(int index);

        void onClickTask(int index);

        void onTapPhoto(int index);

        void onLookForOutboundLogs();
    }
}
