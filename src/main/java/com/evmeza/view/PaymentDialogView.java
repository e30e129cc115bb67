/*
 * Passes every constructor argument unchanged to ButtomDialogView and adds no behavior of its own.
 */
package com.evmeza.view;

import android.content.Context;
import android.view.View;

/**
 * 选择支付方式的底部弹框(dialog_payment), 与 ButtomDialogView 一样从底部弹出.
 */
public class PaymentDialogView extends ButtomDialogView {

    public PaymentDialogView(Context context, View content, boolean iscancelable, boolean isBackCancelable, int height) {
        super(context, content, iscancelable, isBackCancelable, height);
    }
}
