/*
 * Lists system messages in a SysMsgListView and opens a screen for the tapped one, chosen by the
 * message's type and check flag. Each resume sets the list refreshing. The MsgView callbacks
 * getMsgList and saveFinish are empty here.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.device.ui.DeviceAuditActivity;
import com.fenlarix.volvo.client.modules.me.listview.SysMsgListView;
import com.fenlarix.volvo.client.modules.me.model.MsgEntity;
import com.fenlarix.volvo.client.modules.me.view.MsgView;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

public class SysMsgActivity extends BaseActivity implements MsgView {
   TemplateTitleBar bar;
   SysMsgListView addrRecycler;
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_sys_msg);
      ButterKnife.inject(this);
      addrRecycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Only a message with messageType 2 and needCheck 1 goes to DeviceAuditActivity. Any
            // other combination, such as type 2 with needCheck 0, opens SysMsgDetailActivity. Both
            // screens receive only the messId.
            if(addrRecycler.getItem(i).getMessageType() == 2 && addrRecycler.getItem(i).getNeedCheck() ==1){
               Intent intent = new Intent(SysMsgActivity.this,DeviceAuditActivity.class);
               intent.putExtra("messId",addrRecycler.getItem(i).getMessId());
               startActivity(intent);
            }else {
               Intent intent = new Intent(SysMsgActivity.this, SysMsgDetailActivity.class);
               intent.putExtra("messId", addrRecycler.getItem(i).getMessId());
               startActivity(intent);
            }
         }
      });
   }

   @Override
   protected void onResume() {
      super.onResume();
      // This runs after every resume, including the return from either screen opened above.
      addrRecycler.setRefreshing(true);
   }

   @Override
   public void getMsgList(List<MsgEntity> sysMsgList) {

   }

   @Override
   public void saveFinish(String msgflag) {

   }
}
