/*
 * Shows a full-width bottom sheet with three buttons: take photo, choose from album, and dismiss.
 * The constructor inflates the layout, pins the window to the bottom edge and wires all three
 * buttons to one shared click listener. That listener forwards each click to a DialogListener and
 * passes the dialog along. Closing or acting on the dialog is left to that listener.
 */
package com.zalnovia.com.main.person.userinfo.list.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.zalnovia.com.R;

public class UserInfoDialog extends Dialog {
    private Button mTakePhotoButton;
    private Button mAlbumButton;
    private Button mDismissButton;

    /**
     * Clicks are ignored until a listener is set, so setListener must be called before the user
     * can act.
     */
    private DialogListener mListener;
    public void setListener(DialogListener listener) {
        mListener = listener;
    }

    public UserInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
        View contentView = View.inflate(getContext(), R.layout.view_userinfo_dialog, null);
        setContentView(contentView);

        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The window sits at the bottom edge with no offset, and its width is set to the screen
        // width in pixels.
        wl.gravity = Gravity.BOTTOM;
        wl.x = 0;
        wl.y = 0;
        wl.width = getContext().getResources().getDisplayMetrics().widthPixels;
        wl.alpha = 9.0f;// 设置透明度
        window.setAttributes(wl);

        mTakePhotoButton = contentView.findViewById(R.id.btn_take_photo);
        mAlbumButton = contentView.findViewById(R.id.btn_album);
        mDismissButton = contentView.findViewById(R.id.btn_dismiss);
        // mClickListener is already assigned here, because field initializers run before the
        // constructor body that follows super().
        mTakePhotoButton.setOnClickListener(mClickListener);
        mAlbumButton.setOnClickListener(mClickListener);
        mDismissButton.setOnClickListener(mClickListener);
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener == null) {
                return;
            }

            // No button closes the dialog itself, not even dismiss. Each click passes the dialog
            // to the listener, which must call dismiss.
            switch (v.getId()) {
                case R.id.btn_dismiss: {
                    mListener.dismissDialog(UserInfoDialog.this);
                    break;
                }
                case R.id.btn_album: {
                    mListener.selectPhotoFromAlbum(UserInfoDialog.this);
                    break;
                }
                case R.id.btn_take_photo: {
                    mListener.takePhoto(UserInfoDialog.this);
                    break;
                }
            }
        }
    };

    public interface DialogListener {
        void dismissDialog(UserInfoDialog dialog);
        void takePhoto(UserInfoDialog dialog);
        void selectPhotoFromAlbum(UserInfoDialog dialog);
    }
}
