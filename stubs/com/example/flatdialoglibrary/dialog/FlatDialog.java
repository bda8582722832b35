// Stand-in for FlatDialog (com.example.flatdialoglibrary), which no registry here serves: a plain
// Dialog with a title, a subtitle, a large text field shown once its hint is set, and two buttons.
package com.example.flatdialoglibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Each setter changes one child view and returns the dialog, so the calls chain in any order
 * before show(). The title, subtitle, large field and two buttons are stacked in that order in one
 * vertical layout, and getLargeTextField reads whatever was typed into the large field.
 */
public class FlatDialog extends Dialog {
    final LinearLayout layout;
    final TextView title, subtitle;
    final EditText largeTextField;
    final Button firstButton, secondButton;

    public FlatDialog(Context context) {
        super(context);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        title = add(new TextView(context));
        subtitle = add(new TextView(context));
        largeTextField = add(new EditText(context));
        firstButton = add(new Button(context));
        secondButton = add(new Button(context));
        subtitle.setVisibility(View.GONE);
        largeTextField.setVisibility(View.GONE);
        setContentView(layout);
    }

    <T extends View> T add(T view) {
        layout.addView(view);
        return view;
    }

    public FlatDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    public FlatDialog setTitleColor(int color) {
        title.setTextColor(color);
        return this;
    }

    public FlatDialog setSubtitle(String text) {
        subtitle.setText(text);
        subtitle.setVisibility(View.VISIBLE);
        return this;
    }

    public FlatDialog setSubtitleColor(int color) {
        subtitle.setTextColor(color);
        return this;
    }

    public FlatDialog setBackgroundColor(int color) {
        layout.setBackgroundColor(color);
        return this;
    }

    public FlatDialog setLargeTextFieldHint(String hint) {
        largeTextField.setHint(hint);
        largeTextField.setVisibility(View.VISIBLE);
        return this;
    }

    public FlatDialog setLargeTextFieldHintColor(int color) {
        largeTextField.setHintTextColor(color);
        return this;
    }

    public FlatDialog setLargeTextFieldBorderColor(int color) {
        GradientDrawable border = new GradientDrawable();
        border.setStroke(2, color);
        largeTextField.setBackground(border);
        return this;
    }

    public FlatDialog setLargeTextFieldTextColor(int color) {
        largeTextField.setTextColor(color);
        return this;
    }

    public FlatDialog setFirstButtonColor(int color) {
        firstButton.setBackgroundColor(color);
        return this;
    }

    public FlatDialog setFirstButtonTextColor(int color) {
        firstButton.setTextColor(color);
        return this;
    }

    public FlatDialog setFirstButtonText(String text) {
        firstButton.setText(text);
        return this;
    }

    public FlatDialog setSecondButtonColor(int color) {
        secondButton.setBackgroundColor(color);
        return this;
    }

    public FlatDialog setSecondButtonTextColor(int color) {
        secondButton.setTextColor(color);
        return this;
    }

    public FlatDialog setSecondButtonText(String text) {
        secondButton.setText(text);
        return this;
    }

    public FlatDialog withFirstButtonListner(View.OnClickListener listener) {
        firstButton.setOnClickListener(listener);
        return this;
    }

    public FlatDialog withSecondButtonListner(View.OnClickListener listener) {
        secondButton.setOnClickListener(listener);
        return this;
    }

    /** This stand-in shows no first field, so nothing can be typed in it. */
    public String getFirstTextField() {
        return "";
    }

    public String getLargeTextField() {
        return largeTextField.getText().toString();
    }

    /** This stand-in shows no second field, so nothing can be typed in it. */
    public String getSecondTextField() {
        return "";
    }
}
