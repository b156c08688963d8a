/*
 * Lists the user's shared files and opens a tapped one in whatever app handles its URL. On first
 * view creation it binds the inner FileAdapter to the list and sets the item click. It then asks
 * FilenoticeUIP for files by the workId in myPref. filesuccess replaces the files field;
 * FileAdapter reads that field directly, so notifyDataSetChanged is all the view needs. Only the
 * file callbacks do work, and the notice ones are empty.
 */
package com.pelveno.lqz.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.MucFileimportBean;
import com.pelveno.lqz.bean.NoticefileBean;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.ui.uip.FilenoticeUIP;
import com.pelveno.lqz.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的通知：文件页（文件中心），点开用手机上的应用打开文件
 */
public class notice_tab2_Fragment extends EasyFragment implements FilenoticeUIP.FilenoticeUIPface {
    /**
     * Shared by the adapter and the click handler. It starts empty, so getCount is 0 until data
     * arrives.
     */
    private List<MucFileimportBean.DataBean> files = new ArrayList<>();
    private FileAdapter adapter;

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_notice_tab;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean createView) {
        // When createView is false, the adapter and request set up earlier are kept.
        if (!createView) {
            return;
        }
        adapter = new FileAdapter();
        ListView listView = (ListView) findViewById(R.id.lv_notice_tab);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes the same files list that the adapter shows, so the clicked row and the
                // opened URL match.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(files.get(position).getUrl())));
            }
        });
        // An absent workId is sent as an empty string.
        String workId = getActivity().getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("workId", "");
        new FilenoticeUIP(getActivity(), this).filew(workId, 20, 1);
    }

    @Override
    public void filesuccess(MucFileimportBean data) {
        // Reassigning the reference is enough, because every adapter method reads the field at
        // call time.
        files = data.getData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void filecook(String data) {
        // filecook shows the generic error toast, while filefailed stays silent.
        ToastUtil.showErrorData(getActivity());
    }

    @Override
    public void fileInfo(String data) {
    }

    @Override
    public void filefailed(MucFileimportBean data) {
    }

    @Override
    public void noticeInfo(String data) {
    }

    @Override
    public void noticesuccess(NoticefileBean data) {
    }

    @Override
    public void noticefailed(NoticefileBean data) {
    }

    @Override
    public void noticecook(String data) {
    }

    /**
     * Non-static so it can read the outer files field instead of keeping its own copy.
     */
    private class FileAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when ListView has no recycled view to pass back. attachToRoot
            // is false because ListView adds the row itself.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_noticefile, parent, false);
            }
            MucFileimportBean.DataBean file = files.get(position);
            ((TextView) convertView.findViewById(R.id.tv_noticefile_title)).setText(file.getFileName());
            ((TextView) convertView.findViewById(R.id.tv_notice_address)).setText(file.getSize() / 1024 + " KB");
            ((TextView) convertView.findViewById(R.id.tv_notice_time)).setText(file.getCreatTime());
            return convertView;
        }
    }
}
