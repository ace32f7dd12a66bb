/*
 * A vertical layout that inflates a check box and a label, then styles them from layout
 * attributes: the check box's button drawable, its view id and the label text. isBoxChecked reads
 * the inner check box directly.
 */
package com.melnevia.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnevia.R;

public class LabeledCheckBox extends LinearLayout {
    @BindView(R.id.checkbox) CheckBox mCheckBox;
    @BindView(R.id.label) TextView mLabel;


    public LabeledCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LabeledCheckBox(Context context) {
        super(context);
        init(context, null);
    }

    public LabeledCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LabeledCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        int buttonDrawable;
        int checkBoxId;
        String label = null;
        // The layout is inflated into this view and the fields are bound before any attribute is
        // applied, since the setters below use them.
        inflate(context, R.layout.view_labeled_checkbox, this);
        ButterKnife.bind(this);
        // Set after the super constructor has run, so it overrides any orientation given in XML.
        setOrientation(LinearLayout.VERTICAL);
        // A code-created instance keeps the inflated id, label and button.
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LabeledCheckBox, 0, 0);
        try {
            // Resource attributes that are absent come back as 0, and those values are passed on
            // unchanged to setId and setButtonDrawable.
            buttonDrawable = ta.getResourceId(0, 0);
            checkBoxId = ta.getResourceId(1, 0);
            label = ta.getString(3);
        } finally {
            ta.recycle();
        }
        // Giving the inner check box an id from attributes lets callers find it by that id and
        // lets the framework save and restore its checked state under it.
        mCheckBox.setId(checkBoxId);
        mLabel.setText(label);
        mCheckBox.setButtonDrawable(buttonDrawable);
    }

    public boolean isBoxChecked() {
        return mCheckBox.isChecked();
    }


}
