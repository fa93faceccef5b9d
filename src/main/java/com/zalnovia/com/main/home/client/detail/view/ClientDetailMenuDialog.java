/*
 * Shows a menu dialog pinned to the bottom of the screen at full display width, and passes each
 * button tap to a listener set by the caller, along with the dialog itself. The constructor
 * inflates the layout, places the window and wires all five buttons to one shared click handler,
 * which switches on the view id. No button closes the dialog on its own: closing it, even for the
 * dismiss button, is left to the listener. Taps made while no listener is set are ignored.
 */
package com.zalnovia.com.main.home.client.detail.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.zalnovia.com.R;

public class ClientDetailMenuDialog extends Dialog {

    /**
     * Receives button taps. While it is null, every click is ignored.
     */
    private DialogListener mListener;

    private Button mWriteLogButton;
    private Button mAddContactButton;
    private Button mEditClientButton;
    private Button mDeleteClientButton;
    private Button mDismissButton;

    /**
     * This can be called before or after show(), because the click handler reads the field each
     * time a button is tapped.
     */
    public void setListener(DialogListener listener) {
        mListener = listener;
    }

    public ClientDetailMenuDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        // The view is inflated with a null parent, so the root's own layout params are not
        // applied, and the window attributes below set the size.
        View contentView = View.inflate(getContext(), R.layout.view_client_detail_menu_dialog, null);
        setContentView(contentView);

        // 设置窗口属性
        Window window = getWindow();
        // BOTTOM gravity with zero x and y offsets pins the dialog to the bottom edge, and the
        // width is set to the display width in pixels.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.x = 0;
        lp.y = 0;
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        lp.alpha = 9.0f;  // 透明度
        window.setAttributes(lp);

        mWriteLogButton = contentView.findViewById(R.id.btn_write_log);
        mAddContactButton = contentView.findViewById(R.id.btn_add_contact);
        mEditClientButton = contentView.findViewById(R.id.btn_edit_client);
        mDeleteClientButton = contentView.findViewById(R.id.btn_delete_client);
        mDismissButton = contentView.findViewById(R.id.btn_dismiss);

        // All buttons share one handler, so a new button also needs a case in its switch.
        mWriteLogButton.setOnClickListener(mClickListener);
        mAddContactButton.setOnClickListener(mClickListener);
        mEditClientButton.setOnClickListener(mClickListener);
        mDeleteClientButton.setOnClickListener(mClickListener);
        mDismissButton.setOnClickListener(mClickListener);
    }

    /**
     * This is a field initializer, so it runs before the constructor body even though it is
     * written below it, and it is already set when the buttons are wired.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Ids that match no case reach the empty default and do nothing.
                switch (v.getId()) {
                    case R.id.btn_write_log:
                        mListener.writeLog(ClientDetailMenuDialog.this);
                        break;
                    case R.id.btn_add_contact:
                        mListener.addContact(ClientDetailMenuDialog.this);
                        break;
                    case R.id.btn_edit_client:
                        mListener.editClient(ClientDetailMenuDialog.this);
                        break;
                    case R.id.btn_delete_client:
                        mListener.deleteClient(ClientDetailMenuDialog.this);
                        break;
                    case R.id.btn_dismiss:
                        mListener.dismissDialog(ClientDetailMenuDialog.this);
                    default:
                }
            }
        }
    };

    /**
     * Each callback gets the dialog, so one listener can serve several dialogs and act on the one
     * that was tapped.
     */
    public interface DialogListener {
        void writeLog(ClientDetailMenuDialog dialog);

        void addContact(ClientDetailMenuDialog dialog);

        void editClient(ClientDetailMenuDialog dialog);

        void deleteClient(ClientDetailMenuDialog dialog);

        void dismissDialog(ClientDetailMenuDialog dialog);
    }
}
