/*
 * Stand-in for com.whygraphics:multilineradiogroup, which no registry here serves: a view group of
 * the RadioButtons declared inside it, one checked at a time, with only the members the app calls.
 */
package com.whygraphics.multilineradiogroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * Unchecks the other child RadioButtons whenever one added to it becomes checked, then records
 * that button's id (-1 until then) and notifies the registered listener.
 */
public class MultiLineRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ViewGroup group, RadioButton checkedRadioButton);
    }

    private OnCheckedChangeListener listener;
    private int checkedId = -1;

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof RadioButton) {
            ((RadioButton) child).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    if (isChecked) {
                        check((RadioButton) button);
                    }
                }
            });
        }
    }

    private void check(RadioButton button) {
        checkedId = button.getId();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != button && child instanceof RadioButton) {
                ((RadioButton) child).setChecked(false);
            }
        }
        if (listener != null) {
            listener.onCheckedChanged(this, button);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }
}
