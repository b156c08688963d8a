/*
 * Shows a list of attachments in a RecyclerView, one text row per element. The adapter reads the
 * caller's list on every count and bind, so changes to that list appear once the caller notifies
 * the adapter.
 */
package com.almerel.weichat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmevio.weichat.R;

import java.util.List;

/**
 * 通知发布页的附件列表：每个附件一行，显示文件名
 */
public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.Holder> {
    private final List<?> attachments;
    private final Context context;

    public AttachmentAdapter(List<?> attachments, Context context) {
        this.attachments = attachments;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so the row gets suitable layout params, but with attachToRoot
        // false, since RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_attachment, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Any element type works because its String.valueOf form is shown; a null element appears
        // as the text "null".
        holder.name.setText(String.valueOf(attachments.get(position)));
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            // The row's root view is used as the TextView, so item_attachment must have a TextView
            // as its root or this cast throws.
            name = (TextView) itemView;
        }
    }
}
