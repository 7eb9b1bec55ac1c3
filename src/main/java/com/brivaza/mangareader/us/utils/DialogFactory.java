/*
 * Builds SweetAlertDialog instances of a chosen type, with titles and button labels taken from
 * string resources. The two-button dialogs all go through getDialogTwoButtons and differ only in
 * type and title. Confirm and request-something are warning dialogs, request-rating and
 * do-something are normal ones, and only confirm uses a fixed title.
 */
package com.brivaza.mangareader.us.utils;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.brivaza.mangareader.us.R;

/**
 * Builds the app's dialogs. None is shown here; callers add their listeners and show them.
 */
public class DialogFactory {

    public static SweetAlertDialog getDialogConfirm(Context context, String content) {
        return getDialogTwoButtons(context, SweetAlertDialog.WARNING_TYPE,
                context.getString(R.string.dialog_confirm_title), content);
    }

    /**
     * No cancel text is set, so this dialog keeps a single confirm button.
     */
    public static SweetAlertDialog getDialogError(Context context, String content) {
        return new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(context.getString(R.string.dialog_error_title))
                .setContentText(content)
                .setConfirmText(context.getString(R.string.confirm_text));
    }

    /**
     * Only a title is set, with no content or button text.
     */
    public static SweetAlertDialog getDialogProgress(Context context, String title) {
        return new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText(title);
    }

    public static SweetAlertDialog getDialogRequestRating(Context context, String title, String content) {
        return getDialogTwoButtons(context, SweetAlertDialog.NORMAL_TYPE, title, content);
    }

    public static SweetAlertDialog getDialogRequestSomething(Context context, String title, String content) {
        return getDialogTwoButtons(context, SweetAlertDialog.WARNING_TYPE, title, content);
    }

    public static SweetAlertDialog getDialogDoSomething(Context context, String title, String content) {
        return getDialogTwoButtons(context, SweetAlertDialog.NORMAL_TYPE, title, content);
    }

    /**
     * Colours the confirm and cancel buttons; the buttons exist once the dialog is showing.
     */
    public static void setColorButton(Context context, SweetAlertDialog dialog) {
        // Context.getColor needs API level 23 or later.
        dialog.setConfirmButtonBackgroundColor(context.getColor(R.color.colorHighlight));
        dialog.setCancelButtonBackgroundColor(context.getColor(R.color.colorDisabled));
    }

    /**
     * Setting a cancel text also shows the cancel button.
     */
    private static SweetAlertDialog getDialogTwoButtons(Context context, int type, String title, String content) {
        // Both button labels come from resources, so every two-button dialog shows the same labels
        // whatever its type.
        return new SweetAlertDialog(context, type)
                .setTitleText(title)
                .setContentText(content)
                .setConfirmText(context.getString(R.string.confirm_text))
                .setCancelText(context.getString(R.string.cancel_text));
    }
}
