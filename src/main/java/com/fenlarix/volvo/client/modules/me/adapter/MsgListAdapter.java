/*
 * Shows system messages in a RecyclerView, one item_sys_msg row per MsgEntity. Each bind maps the
 * message type to an icon and a label, shows or hides the unread marker from the status, and fills
 * in the date, title and content. It also wires the detail button to open SysMsgDetailActivity
 * with the message id. The adapter keeps the caller's list by reference, so the caller changes
 * that list and then notifies the adapter.
 */
package com.fenlarix.volvo.client.modules.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.me.model.MsgEntity;
import com.fenlarix.volvo.client.modules.me.ui.SysMsgDetailActivity;

import java.util.List;

public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.ViewHolder> {
    private Context context;
    private List<MsgEntity> list;
    private CallBack callBack;

    private LayoutInflater mInflater;

    public MsgListAdapter(Context context, List<MsgEntity> list, CallBack callBack) {
        this.context = context;
        this.list = list;
        this.callBack = callBack;
        mInflater = LayoutInflater.from(context);
    }

    public interface CallBack {

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_sys_msg, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Type 2 is approval, 3 is mall and 4 is forum. Every other value, such as 0 or 5, reuses
        // the forum icon with the "other messages" label.
        if (list.get(position).getMessageType() == 2) {//消息类型(2审批消息 3商城消息 4论坛消息)
            holder.msgicon.setImageResource(R.drawable.msg_audit);//消息图标
            holder.msgtype.setText("审批消息");//消息类型名称
        } else if (list.get(position).getMessageType() == 3) {
            holder.msgicon.setImageResource(R.drawable.msg_mall);//消息图标
            holder.msgtype.setText("商城消息");//消息类型名称
        } else if (list.get(position).getMessageType() == 4) {
            holder.msgicon.setImageResource(R.drawable.msg_bbs);//消息图标
            holder.msgtype.setText("论坛消息");//消息类型名称
        } else {
            holder.msgicon.setImageResource(R.drawable.msg_bbs);//消息图标
            holder.msgtype.setText("其他消息");//消息类型名称
        }

        // Status 1 counts as read and hides the marker; any other status shows it. Both branches
        // set visibility because holders are recycled and may still carry the last row's state.
        if (list.get(position).getStatus() == 1) {//预览标记
            holder.isread.setVisibility(View.GONE);
        } else {
            holder.isread.setVisibility(View.VISIBLE);
        }
        holder.msgdate.setText(list.get(position).getSendDate());
        holder.title.setText(list.get(position).getTitle());
        holder.content.setText(list.get(position).getContent());
        // A new listener replaces the one left on a recycled holder. It captures the position from
        // bind time, so a click opens whatever item sits at that index when it is clicked.
        holder.detailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到详情页面
                Intent i = new Intent(context, SysMsgDetailActivity.class);
                i.putExtra("messId", list.get(position).getMessId());
                context.startActivity(i);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id follows the row slot, not the message.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView msgicon;
        TextView msgtype;
        TextView msgdate;
        TextView title;
        TextView content;
        TextView detailBtn;
        ImageView isread;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
