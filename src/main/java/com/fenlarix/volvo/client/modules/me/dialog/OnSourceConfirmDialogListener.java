/*
 * Receives the PhoneComplainType that a user taps in DeviceTypeCodeDialog.
 */
package com.fenlarix.volvo.client.modules.me.dialog;

import com.fenlarix.volvo.client.modules.me.model.PhoneComplainType;

public interface OnSourceConfirmDialogListener {
	public void confirmDialog(PhoneComplainType phoneComplainType );
}
