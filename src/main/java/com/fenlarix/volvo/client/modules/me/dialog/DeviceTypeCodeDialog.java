/*
 * Shows PhoneComplainType code names in a centered dialog and hands the tapped entry to an
 * OnSourceConfirmDialogListener. The constructor sizes the window to 70% of the display width and
 * gives it a shaped background. Once the window gains focus, its height is capped at 60% of the
 * screen. onCreate sets the layout and builds the ListView adapter, which reads the codeList field
 * on every call, so notifyData can swap the list and refresh the rows.
 */
package com.fenlarix.volvo.client.modules.me.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.me.model.PhoneComplainType;

import java.util.List;

public class DeviceTypeCodeDialog extends AlertDialog {

    private Context mContext;
    private ListView comListView;
    private JRComAdapter comAdapter;
    private List<PhoneComplainType> codeList;
    private OnSourceConfirmDialogListener onConfirmDialogListener;


    /**
     * activity is used only to read the display width; context supplies the style, the resources
     * and the inflater.
     */
    public DeviceTypeCodeDialog(Context context, List<PhoneComplainType> codeList, Activity activity) {
        super(context, R.style.loading_dialog);
        this.codeList = codeList;
        this.mContext = context;

        //设置弹出窗口宽度 高度
        Window dialogWindow = getWindow();
        View dialogView = getWindow().getDecorView();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);//预设color为透明
        dialogView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.common_code_shape));//设置背景
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();// 获取屏幕宽、高用
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // On a display 1080 pixels wide, the dialog is 756 pixels wide.
        lp.width = (int) (defaultDisplay.getWidth() * 0.7);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on each focus gain, when the decor view has been laid out and its height is known.
        // Losing focus changes nothing.
        if (!hasFocus) {
            return;
        }
        setHeight();
    }

    private void setHeight() {
        Window dialogWindow = getWindow();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        View decorView = dialogWindow.getDecorView();
        // With heightPixels 1920 the cap is 1152. A decor view 1300 tall is set to 1152, while one
        // 900 tall keeps WRAP_CONTENT from the constructor.
        if (decorView.getHeight() >= (int) (dm.heightPixels * 0.6)) {
            lp.height = (int) (dm.heightPixels * 0.6);
        }
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_code_item);

        initView();
    }

    /**
     * comAdapter exists only after onCreate, so this needs the dialog to have been shown once;
     * before that it throws a NullPointerException.
     */
    public void notifyData(List<PhoneComplainType> codeList) {
        this.codeList = codeList;
        comAdapter.notifyDataSetChanged();
    }

    private void initView() {
        comListView = (ListView) findViewById(R.id.comlistview);
        comAdapter = new JRComAdapter();
        comListView.setAdapter(comAdapter);
        comListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener, a tap does nothing and the dialog stays open.
                if (onConfirmDialogListener != null) {
                    onConfirmDialogListener.confirmDialog(codeList.get(position));
                    dismiss();
                }
            }
        });
    }

    public void setOnConfirmDialogListener(OnSourceConfirmDialogListener onConfirmDialogListener) {
        this.onConfirmDialogListener = onConfirmDialogListener;

    }

    /**
     * As an inner class it reads the dialog's current codeList on each call, so rows follow
     * whatever list notifyData last set.
     */
    class JRComAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return codeList.size();
        }

        @Override
        public Object getItem(int position) {
            return codeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated only when there is no view to reuse; reused rows carry their
            // ViewHolder in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.code_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.codeName.setText(codeList.get(position).getCodeName());

            return convertView;
        }

        class ViewHolder {
            TextView codeName;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

}
