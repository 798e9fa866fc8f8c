/*
 * Shows the message type layout and binds its views with ButterKnife; it sets no listeners and
 * loads no data itself.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;
import com.jrfunclibrary.base.activity.BaseActivity;

public class MsgTypeActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_type);
        ButterKnife.inject(this);
    }
}
