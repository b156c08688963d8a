/*
 * Lets the user tick files from a remote list and adds them to the shared attachment choice.
 * onCreate starts the FilenoticeUIP request with the workId from myPref. filesuccess fills files
 * and the checkbox list in the same order. The confirm button then matches files by index against
 * the checked positions and returns RESULT_OK.
 */
package com.almerel.weichat.ui.mucfile;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evmevio.weichat.R;
import com.pelveno.lqz.bean.MucFileimportBean;
import com.pelveno.lqz.bean.NoticefileBean;
import com.pelveno.lqz.lh.Base;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.ui.uip.FilenoticeUIP;
import com.pelveno.lqz.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择附件：从文件中心勾选文件，确定后文件名记入 Base.list4Price，文件名到地址记入 Base.map4Price
 */
public class AddMucFileActivity1 extends BaseActivity implements FilenoticeUIP.FilenoticeUIPface {
    private ListView listView;
    /**
     * Starts empty, so confirming before the request returns adds nothing. filesuccess replaces
     * it, and its order must match the list rows.
     */
    private List<MucFileimportBean.DataBean> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_muc_file);
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.notice_attach_none);
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView confirm = (TextView) findViewById(R.id.tv_title_right);
        confirm.setText(R.string.ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < files.size(); i++) {
                    MucFileimportBean.DataBean file = files.get(i);
                    // The map doubles as the set of names already chosen. A file picked again, or
                    // another file with the same name, is skipped, so list4Price holds each name
                    // once and the first URL for that name is kept.
                    if (checked.get(i) && !Base.map4Price.containsKey(file.getFileName())) {
                        Base.list4Price.add(file.getFileName());
                        Base.map4Price.put(file.getFileName(), file.getUrl());
                    }
                }
                // RESULT_OK is set even when nothing new was added; the caller reads the choice
                // from Base.
                setResult(RESULT_OK);
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.lv_muc_file);
        // An empty workId is sent when myPref has none, for example after LoginDataCleaner.clean.
        String workId = getSharedPreferences("myPref", MODE_PRIVATE).getString("workId", "");
        new FilenoticeUIP(this, this).filew(workId, 100, 1);
    }

    @Override
    public void filesuccess(MucFileimportBean data) {
        files = data.getData();
        List<String> names = new ArrayList<>();
        for (MucFileimportBean.DataBean file : files) {
            names.add(file.getFileName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
    }

    @Override
    public void filecook(String data) {
        // Any filecook result shows a generic error toast. The remaining callbacks do nothing
        // here.
        ToastUtil.showErrorData(this);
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
}
