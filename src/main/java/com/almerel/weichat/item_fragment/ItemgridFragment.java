/*
 * Lists form entries from the "dataBeans" argument in a grid and starts the matching flow when one
 * is tapped. Type "1" entries go through FormPresenter.loadForm. This fragment is registered as
 * the presenter's FormCallback, and its onDuplicate opens the returned path in a WebViewActivity.
 * Type "2" entries open CheckoutroomActivity directly with the entry's ids. The workId from
 * "myPref" is sent both with the form request and to the web page.
 */
package com.almerel.weichat.item_fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.evmevio.weichat.R;
import com.almerel.weichat.adapter.AllOfferAdapter;
import com.almerel.weichat.bean.AllOffBean;
import com.almerel.weichat.bean.BiaodanBean;
import com.almerel.weichat.ui.base.EasyFragment;
import com.almerel.weichat.ui.request.FormPresenter;
import com.almerel.weichat.ui.index.CheckoutroomActivity;
import com.almerel.weichat.ui.tool.WebViewActivity;
import com.almerel.weichat.util.MyGridView;

import java.util.List;

public class ItemgridFragment extends EasyFragment implements FormPresenter.FormCallback {

    private AllOfferAdapter adapter;
    private FormPresenter presenter;
    private MyGridView gridView;
    private List<AllOffBean.DataBean> dataBeans;
    String  workId;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_grid;
    }

    @Override
    protected void initData(Bundle savedInstanceState, boolean fromRestore) {

        // Must be a serializable List of AllOffBean.DataBean. The same list is given to the
        // adapter and indexed by the click listener, so positions match.
        dataBeans = (List<AllOffBean.DataBean>) getArguments().getSerializable("dataBeans");
        gridView = (MyGridView) findViewById(R.id.grid_alloffer_item);
        adapter = new AllOfferAdapter();
        gridView.setAdapter(adapter);
        // The presenter is created before the listener is set, because type "1" taps call it.
        presenter = new FormPresenter(getActivity(), this);
        adapter.setData(dataBeans);
        adapter.notifyDataSetChanged();
        workId = getActivity().getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("workId","");

        //点击事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // Types other than "1" and "2" are ignored.
                 if (dataBeans.get(position).getType().equals("1")){
                     presenter.loadForm(workId,dataBeans.get(position).get_biformId(),dataBeans.get(position).get_tid(),dataBeans.get(position).getType());

                 } else if (dataBeans.get(position).getType().equals("2")){
                       Intent intent = new Intent(getActivity(), CheckoutroomActivity.class);
                       // Besides the constant "0" under "isshenqingtype", the activity gets the
                       // tapped entry's form id, tid, type and process name.
                       intent.putExtra("isshenqingtype","0");
                       intent.putExtra("biformid",dataBeans.get(position).get_biformId());
                       intent.putExtra("tid",dataBeans.get(position).get_tid());
                       intent.putExtra("type",dataBeans.get(position).getType());
                       intent.putExtra("name",dataBeans.get(position).getProcessName());
                       startActivity(intent);

                 }
            }
        });
    }


    @Override
    public void onDuplicate(String duplicate) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // The added parameters start with '&', so the duplicate value is expected to carry its own
        // '?' query. For example, "view?id=5" becomes
        // "view?id=5&access_token=T&terminal=3&username=W" after the base.
        intent.putExtra("url",    "http://platform.school.example:8088/"+duplicate+"&access_token="+sessionManager.getSession().accessToken+"&terminal=3&username="+workId);
        Log.e("GGGGGGGGGGGGGGSFS","http://192.168.17.25:81/"+duplicate+"&terminal=3");
        startActivity(intent);
    }

    @Override
    public void onRawResponse(String response) {

    }

    @Override
    public void onFormLoaded(BiaodanBean.DataBean form, String processName) {

    }

    @Override
    public void onFormOther(BiaodanBean model) {

    }

    /**
     * loadForm failures and form results other than onDuplicate are not acted on, so such a tap
     * leaves the grid as it is.
     */
    @Override
    public void onFailure(String errorMsg) {

    }


}
