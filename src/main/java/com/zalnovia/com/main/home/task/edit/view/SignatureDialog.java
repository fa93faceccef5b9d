package com.zalnovia.com.main.home.task.edit.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalnovia.com.databinding.ViewSignatureDialogBinding;
import com.zalnovia.com.utils.FileUtil;

import java.io.IOException;

/**
 * 签名对话框: a signature pad with cancel and confirm. Confirm hands the listener the path of the
 * saved jpg and true; an empty pad, or a save that fails, gives a null path and false. Cancel
 * closes the dialog without calling the listener.
 */
public class SignatureDialog extends BottomSheetDialog {

    public interface SignatureDialogListener {
        void onSign(String path, boolean signed);
    }

    private ViewSignatureDialogBinding mBinding;
    private SignatureDialogListener mListener;

    public SignatureDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setListener(SignatureDialogListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ViewSignatureDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The pad is drawn on with a finger, so the sheet must not be dragged down by the strokes.
        getBehavior().setDraggable(false);

        mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without telling the listener.
                dismiss();
            }
        });
        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    /**
     * Returns null until onCreate has inflated the binding.
     */
    public SignatureView getSignatureView() {
        return mBinding.signatureView;
    }

    private void confirm() {
        String path = null;
        boolean signed = false;
        // An empty pad writes no file and reports a null path with false.
        if (mBinding.signatureView.isSigned()) {
            try {
                path = FileUtil.getImageTempPath(getContext());
                mBinding.signatureView.save(path);
                signed = true;
            } catch (IOException e) {
                e.printStackTrace();
                // signed is still false here. The path is cleared so the listener never gets a
                // file that failed to save.
                path = null;
            }
        }
        // The dialog is closed before the listener runs.
        dismiss();
        if (mListener != null) {
            mListener.onSign(path, signed);
        }
    }
}
