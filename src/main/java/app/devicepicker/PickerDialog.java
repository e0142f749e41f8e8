/*
 * Provides two interchangeable ways to show the device list, an anchored ListPopupWindow and a
 * platform Dialog, and create picks between them. DevicePicker calls show once with the adapter,
 * the click and dismiss listeners and the texts. It then calls refresh after each list change,
 * isShowing to avoid opening a second dialog, and dismiss to close. Both variants route their
 * dismissal to the same PopupWindow.OnDismissListener, so the caller handles either one alike.
 */
package app.devicepicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

public abstract class PickerDialog {
    public static final String TAG = "DialogUtil";

    public abstract void show(Context context, View anchorView, ArrayAdapter adapter, OnItemClickListener itemClickListener, OnDismissListener dismissListener, String title, String description, View view);
    public abstract void dismiss();
    public abstract boolean isShowing();
    public abstract void refresh();

    /**
     * The popup variant is chosen only when ResourceUtil reports the picker icon resource as
     * available; otherwise the dialog variant is used.
     */
    public static PickerDialog create(Context context) {
        if (ResourceUtil.isDestinationPickerIconAvailable(context))
            return new PopupPickerDialog();
        return new DialogPickerDialog();
    }

    public static class PopupPickerDialog extends PickerDialog {
        private ListPopupWindow popup;
        private Context context;
        private ArrayAdapter adapter;

        private View createHeader(Context context, String title, String description) {
            LayoutInflater li = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            int resId = ResourceUtil.getResourceId(context, "layout", "list_popup_window_header");
            // A zero id means no header layout was found by that name, and the popup is then shown
            // without a prompt view.
            if (resId == 0) {
                return null;
            }
            View view = li.inflate(resId, null);
            TextView text = (TextView) view.findViewById(android.R.id.text1);
            text.setText(title);
            text = (TextView) view.findViewById(android.R.id.text2);
            text.setText(description);
            return view;
        }

        @Override
        public void dismiss() {
            if (popup != null) {
                popup.dismiss();
            }
        }

        @Override
        public void show(Context context, View anchorView, ArrayAdapter adapter, OnItemClickListener itemClickListener, OnDismissListener dismissListener, String title, String description, View view) {
            this.context = context;
            // Context and adapter are kept for refresh, which reads the row count and reloads the
            // minimum height.
            this.adapter = adapter;
            View headerView = createHeader(context, title, description);
            // A new ListPopupWindow is built on every show; the previous one is not reused.
            popup = new ListPopupWindow(context);
            if (headerView != null) {
                popup.setPromptView(headerView);
            }
            popup.setAdapter(adapter);
            popup.setAnchorView(anchorView);
            Resources resources = context.getResources();

            int width = resources.getDimensionPixelSize(ResourceUtil.getResourceId(context, "dimen", "popupWindowWidth"));
            popup.setWidth(width);

            // The popup opens at the minimum height; refresh later switches it to wrap content
            // once the adapter has rows.
            int initialHeight = resources.getDimensionPixelSize(ResourceUtil.getResourceId(context, "dimen", "popupWindowMinHeight"));
            popup.setHeight(initialHeight);
            popup.setModal(true);
            popup.setBackgroundDrawable(resources.getDrawable(ResourceUtil.getResourceId(context, "drawable", "popup_destination_picker_amazon_dark")));

            int resId = ResourceUtil.getResourceId(context, "dimen", "popupWindowVerticalOffset");
            // The vertical offset is optional; it is applied only when the dimension resource
            // exists, so a missing one leaves the default offset.
            if (resId > 0) {
                popup.setVerticalOffset(resources.getDimensionPixelSize(resId));
            }

            popup.setOnItemClickListener(itemClickListener);
            popup.setOnDismissListener(dismissListener);

            // The list styling below must follow show, because ListPopupWindow creates its
            // ListView during show and getListView has nothing before then.
            popup.show();

            ListView list = popup.getListView();
            list.setDivider(resources.getDrawable(ResourceUtil.getResourceId(context, "drawable", "divider_color")));
            int dividerHeight = resources.getDimensionPixelSize(ResourceUtil.getResourceId(context, "dimen", "dividerHeight"));
            list.setDividerHeight(dividerHeight);
            list.setHeaderDividersEnabled(false);
            list.setFooterDividersEnabled(false);
        }

        @Override
        public boolean isShowing() {
            return popup != null && popup.isShowing();
        }

        @Override
        public void refresh() {
            // Nothing happens while the popup is hidden. For example, going from 0 to 2 rows sets
            // WRAP_CONTENT, and going back to 0 restores the minimum height from the same
            // dimension used at show.
            if (isShowing()) {
                if (adapter.getCount() > 0) {
                    popup.setHeight(ListPopupWindow.WRAP_CONTENT);
                } else {
                    Resources resources = context.getResources();
                    int initialHeight = resources.getDimensionPixelSize(ResourceUtil.getResourceId(context, "dimen", "popupWindowMinHeight"));
                    popup.setHeight(initialHeight);
                }
                // Calling show again on a popup that is already showing applies the new height in
                // place.
                popup.show();
            }
        }
    }

    public static class DialogPickerDialog extends PickerDialog {

        private Dialog dialog;
        private OnDismissListener dismissListener;
        /**
         * Adapts the platform dialog's dismiss callback to the PopupWindow.OnDismissListener the
         * caller supplied, so both variants report dismissal the same way; a null listener is
         * skipped.
         */
        private DialogInterface.OnDismissListener internalListener =
            new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                }
            };

        private View createContentView(Context context, String title, String description) {
            LayoutInflater li = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflate the xml and get all the sub component
            int id = ResourceUtil.getResourceId(context, "layout", "devicepicker_list");
            View view = li.inflate(id, null);
            // put the content of dialog under title
            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(LinearLayout.VERTICAL);
            View titleTextView =
                    li.inflate(ResourceUtil.getResourceId(context, "layout",
                            "devicepicker_title"), null);
            TextView textView =
                    (TextView) titleTextView
                    .findViewById(ResourceUtil.getResourceId(
                            context, "id", "title_text1"));
            textView.setText(title);

            textView =
                    (TextView) titleTextView.findViewById(ResourceUtil
                            .getResourceId(context, "id", "title_text2"));
            textView.setText(description);
            ll.addView(titleTextView);
            ll.addView(view);
            View dividerView = view.findViewById(ResourceUtil.getResourceId(context, "id", "divider"));
            // The divider is optional in the list layout and is styled only when it is found.
            if (dividerView != null) {
                dividerView.setBackgroundResource(ResourceUtil.getResourceId(context, "drawable", "divider_color"));
            }
            return ll;
        }
        
        @Override
        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @Override
        public void show(Context context, View anchorView, ArrayAdapter adapter, OnItemClickListener itemClickListener, OnDismissListener dismissListener, String title, String description, View view) {
            // The dismiss listener is stored before the dialog exists because internalListener
            // reads it at dismissal time.
            this.dismissListener = dismissListener;

            View view1 = createContentView(context, title, description);

            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view1);
            // Touching outside or pressing back both dismiss the dialog, which runs
            // internalListener and so sends the selection to DevicePicker's listener.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setOnDismissListener(internalListener);
            
            View emptyView =
                    dialog.findViewById(android.R.id.empty);
            // The list view is looked up by resource name in the inflated content; the empty view,
            // if the layout has one, is shown when the adapter has no rows.
            ListView deviceListView =
                    (ListView) dialog.findViewById(
                            ResourceUtil.getResourceId(context, "id", "deviceList"));
            deviceListView.setAdapter(adapter);
            deviceListView.setOnItemClickListener(itemClickListener);
            if (emptyView != null) {
                deviceListView.setEmptyView(emptyView);
            }

            dialog.show();
        }
        
        @Override
        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        /**
         * Nothing needs resizing here, because the ListView bound to the adapter redraws itself
         * when the adapter notifies it of changes.
         */
        @Override
        public void refresh() {
            // Empty Implementation
        }
    }
}
