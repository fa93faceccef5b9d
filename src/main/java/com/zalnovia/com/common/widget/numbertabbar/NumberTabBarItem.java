/*
 * A tab item that inflates its layout into itself, binds the title and number text views with
 * ButterKnife, and then fills them from XML attributes. The attributes are read from the
 * IconTabBarItem styleable: title, an initial number defaulting to 0, and a number colour with a
 * default. Binding must come before initAttrs, because initAttrs writes to the bound views.
 * updateNumber only replaces the number text.
 */
package com.zalnovia.com.common.widget.numbertabbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;

/**
 * description: 带数字的TabBar Item
 */
public class NumberTabBarItem extends ConstraintLayout {

    /**
     * These fields are package-private so that the binding class in the same package can assign
     * them.
     */
    @BindView(R.id.tv_title)
    TextView mTitleText;

    @BindView(R.id.tv_number)
    TextView mNumberText;

    public NumberTabBarItem(Context context) {
        this(context, null);
    }

    public NumberTabBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With attachToRoot true, inflate returns this layout itself, so the binding searches this
        // view's own subtree.
        View containerView = LayoutInflater.from(context).inflate(R.layout.view_number_tab_bar_item, this, true);
        ButterKnife.bind(this, containerView);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        //使用TypedArray来获取自定义样式的属性值
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IconTabBarItem, 0, 0);
        String title = a.getString(R.styleable.IconTabBarItem_iconTabItemTitle);
        int number = a.getInt(R.styleable.IconTabBarItem_iconTabItemNumber, 0);
        int numberColor = a.getColor(R.styleable.IconTabBarItem_iconTabItemNumberColor, Color.parseColor("#129cff"));

        mTitleText.setText(title);
        // Concatenating with "" turns the int into its decimal text. Example: 7 becomes "7".
        mNumberText.setText(number + "");
        mNumberText.setTextColor(numberColor);

        //回收TypedArray对象
        a.recycle();
    }

    public void updateNumber(int number) {
        mNumberText.setText(number + "");
    }
}
