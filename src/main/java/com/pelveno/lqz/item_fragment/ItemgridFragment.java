/*
 * Shows a grid of offer items handed in as a serialized list argument and decides what a tap does
 * from the item's type: type "1" passes the item's ids to CheckoutroomUIP.checkout, and type "2"
 * opens CheckoutroomActivity with those ids as extras. workId is read once from the "myPref"
 * shared preferences during setup. Both the click handler and the token callback reuse it. Of the
 * CheckoutroomUIPface callbacks, only zhutieventidtokens acts: it builds a page address with the
 * session token and workId and opens it in WebViewActivity.
 */
package com.pelveno.lqz.item_fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.pelveno.lqz.R;
import com.almerel.weichat.adapter.AllOfferAdapter;
import com.pelveno.lqz.bean.AllOffBean;
import com.pelveno.lqz.bean.BiaodanBean;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.ui.index.CheckoutroomActivity;
import com.pelveno.lqz.ui.tool.WebViewActivity;
import com.pelveno.lqz.ui.uip.CheckoutroomUIP;
import com.pelveno.lqz.util.MyGridView;

import java.util.List;

public class ItemgridFragment extends EasyFragment implements CheckoutroomUIP.CheckoutroomUIPface {
    String workId;
    private List<AllOffBean.DataBean> dataBeans;
    private MyGridView grid_alloffer;
    private AllOfferAdapter<AllOffBean.DataBean> detailsListAdapter;
    private CheckoutroomUIP checkoutroomUIP;

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_item_grid;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean isFirstCreate) {
        // The caller must put a serializable list under "dataBeans". The click handler indexes
        // this same list, so a grid position maps directly onto the adapter row the user tapped.
        dataBeans = (List<AllOffBean.DataBean>) getArguments().getSerializable("dataBeans");
        grid_alloffer = (MyGridView) findViewById(R.id.grid_alloffer_item);
        detailsListAdapter = new AllOfferAdapter<>();
        grid_alloffer.setAdapter(detailsListAdapter);
        // The fragment registers itself as the listener, so the zhuti* methods below receive
        // checkoutroomUIP's results.
        checkoutroomUIP = new CheckoutroomUIP(getActivity(), this);
        // The adapter gets the same list reference that onItemClick reads from, so rows and click
        // targets stay aligned.
        detailsListAdapter.setData(dataBeans);
        detailsListAdapter.notifyDataSetChanged();
        SharedPreferences sharedPreferencesUpdateTag = getActivity().getApplicationContext().getSharedPreferences("myPref", getActivity().MODE_PRIVATE);
        // Falls back to an empty string when no workId was stored, and that empty value is sent on
        // as is.
        workId = sharedPreferencesUpdateTag.getString("workId", "");
        grid_alloffer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only types "1" and "2" are handled; a tap on any other type does nothing.
                if (dataBeans.get(position).getType().equals("1")) {
                    checkoutroomUIP.checkout(workId, dataBeans.get(position).get_biformId(), dataBeans.get(position).get_tid(), dataBeans.get(position).getType());
                } else if (dataBeans.get(position).getType().equals("2")) {
                    Intent intent = new Intent(getActivity(), CheckoutroomActivity.class);
                    intent.putExtra("isshenqingtype", "0");
                    intent.putExtra("biformid", dataBeans.get(position).get_biformId());
                    intent.putExtra("tid", dataBeans.get(position).get_tid());
                    intent.putExtra("type", dataBeans.get(position).getType());
                    intent.putExtra("name", dataBeans.get(position).getProcessName());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void zhutisendInfo(String obj) {

    }

    @Override
    public void zhutisuccess(BiaodanBean.DataBean dataBeanBiaodan, String content) {

    }

    @Override
    public void zhutifailed(BiaodanBean biaodanBean) {

    }

    @Override
    public void zhuticook(String obj) {

    }

    @Override
    public void zhutieventidtokens(String url) {
        // The given url is appended straight after a fixed base, and parameters are added with
        // "&". For example, "page?id=5" becomes
        // ".../page?id=5&access_token=<token>&terminal=3&username=<workId>", so the caller's url
        // must already contain a query string.
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("url", "http://portal.example:8088/" + url + "&access_token=" + coreManager.getSelfStatus().accessToken + "&terminal=3&username=" + workId);
        Log.e("GGGGGGGGGGGGGGSFS","http://192.168.17.25:81/" + url + "&terminal=3");
        startActivity(intent);
    }
}
