/*
 * Holds the resource type and resource names used by ResourceUtil's reflective lookups. Type
 * constants become the inner class name after R$, and name constants are looked up as fields of
 * that class.
 */
package app.devicepicker;

/**
 * Provides resource names in Android.
 */
public class ResourceNames {
    /**
     * These seven are the resource type names; for example DRAWABLE_TYPE makes ResourceUtil look
     * in class RESOURCE_PACKAGE + ".R$drawable".
     */
    public static final String STYLE_TYPE = "style";
    public static final String ID_TYPE = "id";
    public static final String LAYOUT_TYPE = "layout";
    public static final String STRING_TYPE = "string";
    public static final String DIMEN_TYPE = "dimen";
    public static final String COLOR_TYPE = "color";
    public static final String DRAWABLE_TYPE = "drawable";
    /**
     * The remaining constants must match field names in the resource classes exactly. A typo is
     * not caught at compile time and only shows as an id of 0 or a null array from ResourceUtil.
     */
    public static final String TITLE_DESCRIPTION = "title_description";
    public static final String TITLE_TEXT = "title_text";
    public static final String TITLE_TEXT1 = "title_text1";
    public static final String TITLE_TEXT2 = "title_text2";
    public static final String TITLE_STYLE = "TitleStyle";
    public static final String SUB_TITLE_STYLE = "SubTitleStyle";
    public static final String DEVICEPICKER_ROW = "devicepicker_row";
    public static final String DEVICEPICKER_LIST = "devicepicker_list";
    public static final String DEVICEPICKER_TITLE = "devicepicker_title";
    public static final String DEVICEPICKER_POPUP_ROW = "devicepicker_popup_row";
    public static final String RADIO_BTN = "radioBtn";
    public static final String DEVICE_LIST = "deviceList";
    public static final String DIVIDER_HEIGHT = "dividerHeight";
    public static final String DIVIDER = "divider";
    public static final String POPUP_WINDOW_WIDTH = "popupWindowWidth";
    public static final String POPUP_WINDOW_MIN_HEIGHT = "popupWindowMinHeight";
    public static final String POPUP_WINDOW_VERTICAL_OFFSET = "popupWindowVerticalOffset";
    public static final String HEADER_BACKGROUND = "header_background";
    public static final String CALBEDOR_ICON = "ic_calbedor";
    public static final String DIVIDER_COLOR = "divider_color";
    public static final String BTN_CHECK_BUTTONLESS_OFF = "btn_check_buttonless_off_amazon_dark";
    public static final String FLING_BUTTON_DESCRIPTION = "fling_button_content_description";
    public static final String LIST_POPUP_HEADER_LAYOUT = "list_popup_window_header";
    public static final String HEADER_PADDING_LEFT = "headerPaddingLeft";
    public static final String HEADER_PADDING_RIGHT = "headerPaddingRight";
    public static final String HEADER_PADDING_TOP = "headerPaddingTop";
    public static final String HEADER_PADDING_BOTTOM = "headerPaddingBottom";
    /**
     * Checked by ResourceUtil.isDestinationPickerIconAvailable under the drawable type, where a 0
     * id means the icon is treated as unavailable.
     */
    public static final String POPUP_DESTINATION_PICKER_ICON = "popup_destination_picker_amazon_dark";
}
