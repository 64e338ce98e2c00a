/*
 * Click handler for an EditItemView's edit dialog. The first click creates the dialog with its
 * title from the item's settings and attaches an edit listener; later clicks show the same dialog
 * again. An edit is applied to the view and marked as changed, then reported as no change or as a
 * content change depending on the item's current value.
 */
package unnamed;

import android.view.View;

import com.xmiles.debugtools.dialog.EditItemDialog;
import com.xmiles.debugtools.view.EditItemView;

public class EditItemClickListener implements View.OnClickListener {

    public final EditItemView view;

    public EditItemClickListener(EditItemView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.editDialog == null) {
            String title = view.debugModelItem.getIDebugModelItemSetting().editDialogTitleShow();
            view.editDialog = new EditItemDialog(view.context, title);
            view.editDialog.setEditContentListener(new EditItemDialog.EditContentListener() {
                @Override
                public boolean isUpload() {
                    return view.debugModelItem.getIDebugModelItemSetting().isUpload();
                }

                @Override
                public void onEditContent(String newContent) {
                    view.toggleSetContent(newContent);
                    view.contentChanged = true; //设置为已经更改,刚进去关闭不保存
                    // The comparison is on strings: a value of 5 and the text "5" count as no
                    // change. getValue must not return null here.
                    if (view.debugModelItem.getValue().toString().equals(newContent)) {
                        view.itemChangeListener.onNoChange();
                    } else {
                        view.itemChangeListener.onListItemContentChanged();
                    }
                }
            });
            view.editDialog.show();
        } else {
            view.editDialog.show();
        }
    }
}
