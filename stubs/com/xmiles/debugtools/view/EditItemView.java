package com.xmiles.debugtools.view;

import android.content.Context;
import android.widget.TextView;

import com.xmiles.debugtools.dialog.EditItemDialog;
import com.xmiles.debugtools.model.DebugModel;

/**
 * Stand-in for the debug tools' editable item row: shows the item's content and keeps its edit
 * dialog and change listener.
 */
public class EditItemView extends TextView {

    public final Context context;
    public final DebugModel.DebugModelItem debugModelItem;
    public final ItemChangeListener itemChangeListener;
    public EditItemDialog editDialog;
    public boolean contentChanged;

    public EditItemView(Context context, DebugModel.DebugModelItem debugModelItem, ItemChangeListener itemChangeListener) {
        super(context);
        this.context = context;
        this.debugModelItem = debugModelItem;
        this.itemChangeListener = itemChangeListener;
        toggleSetContent(String.valueOf(debugModelItem.getValue()));
    }

    public void toggleSetContent(String content) {
        setText(content);
    }

    public interface ItemChangeListener {
        void onListItemContentChanged();

        void onNoChange();
    }
}
