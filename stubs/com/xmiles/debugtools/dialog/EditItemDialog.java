package com.xmiles.debugtools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the debug tools' edit dialog: a text field and a button that hands the text to the
 * listener and closes the dialog.
 */
public class EditItemDialog extends Dialog {

    public final EditText editText;
    public final Button okButton;
    private EditContentListener listener;

    public EditItemDialog(Context context, String title) {
        super(context);
        setTitle(title);
        editText = new EditText(context);
        okButton = new Button(context);
        okButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEditContent(editText.getText().toString());
            }
            dismiss();
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(editText);
        layout.addView(okButton);
        setContentView(layout);
    }

    public void setEditContentListener(EditContentListener listener) {
        this.listener = listener;
    }

    public interface EditContentListener {
        boolean isUpload();

        void onEditContent(String newContent);
    }
}
