package com.xmiles.debugtools.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the debug tools' model: a titled group of debug items shown on the debug panel.
 */
public class DebugModel {

    public final String title;
    public final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(String title) {
        this.title = title;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(title);
    }

    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }

    /** How an item's edit dialog is shown. */
    public interface IDebugModelItemSetting {
        String editDialogTitleShow();

        boolean isUpload();
    }

    /** One debug item: its setting and its stored value. */
    public static class DebugModelItem {
        private final IDebugModelItemSetting setting;
        private final Object value;

        public DebugModelItem(IDebugModelItemSetting setting, Object value) {
            this.setting = setting;
            this.value = value;
        }

        public IDebugModelItemSetting getIDebugModelItemSetting() {
            return setting;
        }

        public Object getValue() {
            return value;
        }
    }
}
