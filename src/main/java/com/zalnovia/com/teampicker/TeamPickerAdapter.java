/*
 * Feeds a RecyclerView one header row followed by one row for each team, showing the team's logo
 * and full name. Position 0 maps to the header layout and each later position to mTeams[position -
 * 1]. Taps on a team row report that team's list index, not the adapter position, to the listener.
 */
package com.zalnovia.com.teampicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Team;

import java.util.List;

public class TeamPickerAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder.
     */
    private static int VIEW_HEADER = 1;
    private static int VIEW_CELL = 2;

    private List<Team> mTeams;
    private TeamPickerListener mPickerListener;

    public TeamPickerAdapter(List<Team> teams) {
        super();
        mTeams = teams;
    }

    public void setPickerListener(TeamPickerListener listener) {
        mPickerListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_HEADER) {
            // Header rows also get a ViewHolder but are never bound, so its logo and name fields
            // are not read for them.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_team_picker_header, parent,false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_picker, parent,false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The header needs no data, so only team rows are bound.
        if (getItemViewType(position) == VIEW_CELL) {
            ViewHolder viewHolder = (ViewHolder) holder;
            ImageView imageView = viewHolder.getImageView();
            TextView textView = viewHolder.getTextView();

            // position 0 is the header, so teams are offset by one
            Team team = mTeams.get(position - 1);
            // Glide shows the default logo while loading and rounds the corners with a 20-pixel
            // radius.
            Glide.with(imageView)
                    .load(team.getLogoUrl())
                    .placeholder(R.drawable.ic_team_default_logo)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into(imageView);
            textView.setText(team.getFullName());

            // A new listener is set on each bind, so a recycled row reports the team it now shows;
            // for example, adapter position 3 reports index 2.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mPickerListener != null) {
                        mPickerListener.onClickTeam(position - 1);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_HEADER;
        }
        return VIEW_CELL;
    }

    @Override
    public int getItemCount() {
        // One extra slot is kept for the header: three teams give four rows, and an empty list
        // still shows the header.
        return mTeams.size() + 1;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;
        private TextView mTextView;

        public ViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.iv_team_logo);
            mTextView = (TextView) view.findViewById(R.id.tv_team_name);
        }

        public ImageView getImageView() {
            return mImageView;
        }

        public TextView getTextView() {
            return mTextView;
        }
    }

    /**
     * Receives the index into the team list, already shifted past the header.
     */
    public interface TeamPickerListener {
        void onClickTeam(int position);
    }
}
