package com.zalnovia.com.main.person.role.edit.maxnumber;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.utils.KeyboardUtil;

/**
 * Edits a taker role's maximum number of grabbed tasks; the number comes in and goes back under
 * INTENT_KEY_NUMBER.
 */
public class EditRoleMaxNumberActivity extends NavigationBackActivity {

    @BindView(R.id.et_content)
    EditText mEditText;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_role_max_number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        configureToolbar("最大抢单数", true, "完成");
        // A missing extra shows 0.
        mEditText.setText(String.valueOf(getIntent().getIntExtra("INTENT_KEY_NUMBER", 0)));
    }

    /**
     * An empty field keeps the screen open with a toast. Otherwise the parsed number goes back
     * under the same key it came in with.
     */
    @OnClick(R.id.btn_right)
    void complete() {
        // The keyboard is hidden before the toast or finish, so it does not stay over the next
        // screen.
        KeyboardUtil.hideKeyboard(this);
        String content = mEditText.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("请填写最大抢单数", Toast.LENGTH_SHORT);
            return;
        }
        Intent data = new Intent();
        data.putExtra("INTENT_KEY_NUMBER", Integer.parseInt(content));
        setResult(RESULT_OK, data);
        finish();
    }
}
