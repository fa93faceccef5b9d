/*
 * Binds each task template to a carousel card showing the team's full name, the template title and
 * a QR code of the template's link, and forwards the card's share and save clicks to a listener.
 * It reads the list it was given by reference, so the owner updates that list and then calls
 * notifyDataSetChanged. Clicks report the card's position, and save clicks also pass the card's QR
 * code layout so the caller can capture it as an image.
 */
package com.zalnovia.com.main.person.sharetemplate;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.TaskTemplate;
import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.utils.ImageUtil;

import java.util.List;

public class ShareTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TaskTemplate> mTemplates;
    private ShareTemplateAdapterListener mListener;

    public void setListener(ShareTemplateAdapterListener listener) {
        mListener = listener;
    }

    public ShareTemplateAdapter(List<TaskTemplate> templates) {
        mTemplates = templates;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_task_template, parent, false);
        // Clips each card's children to the card's outline shape.
        view.setClipToOutline(true);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        configureTemplate(holder, position);
    }

    @Override
    public int getItemCount() {
        return mTemplates.size();
    }

    private void configureTemplate(RecyclerView.ViewHolder holder, int position) {
        TaskTemplate template = mTemplates.get(position);
        Team team = DataHandler.getInstance().getUserDataHandler().getLoginUser().getTeam();
        // A new 300 by 300 black-on-white QR bitmap is built from the link on every bind,
        // including each rebind after scrolling.
        Bitmap bitmap = ImageUtil.createQRCodeBitmap(template.getLink(), 300, 300, "UTF-8", "H", "2", Color.BLACK, Color.WHITE);
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.companyText.setText(team.getFullName());
        viewHolder.templateText.setText(template.getTitle());
        viewHolder.qrCodeImage.setImageBitmap(bitmap);

        viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the card's buttons do nothing.
                if (mListener != null) {
                    mListener.onShareTemplate(position);
                }
            }
        });

        viewHolder.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Passes the whole code layout rather than just the image, so the saved
                    // picture is the content of that container.
                    mListener.onSaveTemplateQRCode(viewHolder.qrCodeLayout, position);
                }
            }
        });
    }

    /**
     * Looks up each card's child views once per holder, so binding only has to set values.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView templateText;
        TextView companyText;
        ImageView qrCodeImage;
        TextView shareButton;
        TextView saveButton;
        ViewGroup qrCodeLayout;
        
        public ViewHolder(View itemView) {
            super(itemView);

            templateText = itemView.findViewById(R.id.name_text);
            companyText = itemView.findViewById(R.id.team_name_text);
            qrCodeImage = itemView.findViewById(R.id.code_image);
            shareButton = itemView.findViewById(R.id.share_text);
            saveButton = itemView.findViewById(R.id.save_text);
            qrCodeLayout = itemView.findViewById(R.id.code_layout);
        }
    }

    /**
     * Implemented by the adapter's owner. Positions index into the same list the adapter was built
     * with.
     */
    public interface ShareTemplateAdapterListener {
        void onShareTemplate(int position);
        void onSaveTemplateQRCode(View view, int position);
    }
}
