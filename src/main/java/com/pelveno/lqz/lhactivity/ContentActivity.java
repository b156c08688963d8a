/*
 * Shows one item passed in through the starting Intent and lets the user open up to three attached
 * links. onCreate binds the views, copies the text extras into fields and onto the text views, and
 * reveals each attachment label whose link extra is present, using the matching name extra as its
 * text. A click on a label builds a view Intent from that label's link and hands it to the system.
 */
package com.pelveno.lqz.lhactivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelveno.lqz.R;
import com.pelveno.lqz.lh.L;

public class ContentActivity extends Activity {

    @BindView(R.id.TzAuthor)
    TextView TzAuthor;
    @BindView(R.id.TzTitle)
    TextView TzTitle;
    @BindView(R.id.TzContent)
    TextView TzContent;
    @BindView(R.id.TzTime)
    TextView TzTime;
    @BindView(R.id.carNum)
    TextView carNum;
    @BindView(R.id.TzType)
    TextView TzType;

    @BindView(R.id.author1)
    TextView author1;
    @BindView(R.id.time1)
    TextView time1;

    @BindView(R.id.fujian1)
    TextView fujian1;
    @BindView(R.id.fujian2)
    TextView fujian2;
    @BindView(R.id.fujian3)
    TextView fujian3;
    @BindView(R.id.rv_begin)
    RelativeLayout rvBegin;
    @BindView(R.id.rv3)
    RelativeLayout rv3;

    /**
     * These empty-string defaults are replaced in onCreate by getStringExtra, which returns null
     * for any extra the Intent does not carry.
     */
    String title = "";
    String content = "";
    String time = "";
    String author = "";
    String type = "";

    /**
     * Links and names pair up with an offset: doc0 and docN0 belong to fujian1, doc1 and docN1 to
     * fujian2, and doc2 and docN2 to fujian3.
     */
    String doc1 = "";
    String doc2 = "";
    String doc0 = "";
    String docN1 = "";
    String docN2 = "";
    String docN0 = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        time = intent.getStringExtra("time");
        type = intent.getStringExtra("type");
        author = intent.getStringExtra("author");
        doc1 = intent.getStringExtra("doc1");
        doc2 = intent.getStringExtra("doc2");
        doc0 = intent.getStringExtra("doc0");
        docN1 = intent.getStringExtra("docN1");
        docN2 = intent.getStringExtra("docN2");
        docN0 = intent.getStringExtra("docN0");
        TzTitle.setText(title);
        TzTime.setText(time);
        TzAuthor.setText(author);
        // The content extra is parsed as HTML, so any markup in it is rendered as styled text
        // instead of being shown literally.
        TzContent.setText(Html.fromHtml(content));
        TzType.setText(type);

        // A label becomes visible only when its link is non-null; otherwise it keeps the
        // visibility set in the layout. For example, an Intent carrying doc0 and doc1 but no doc2
        // shows fujian1 labelled docN0 and fujian2 labelled docN1.
        if (doc0 != null) {
            fujian1.setVisibility(View.VISIBLE);
            fujian1.setText(docN0);
        }
        if (doc1 != null) {
            fujian2.setVisibility(View.VISIBLE);
            fujian2.setText(docN1);
        }
        if (doc2 != null) {
            fujian3.setVisibility(View.VISIBLE);
            fujian3.setText(docN2);
        }
    }

    @OnClick({R.id.fujian1, R.id.fujian2, R.id.fujian3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fujian1:
                L.e("doc1" + doc1);
                // Each case parses its stored string as a URI and starts ACTION_VIEW, so the
                // system picks an app that handles the URI's scheme, such as a browser for an http
                // link.
                Uri uri = Uri.parse(doc0);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.fujian2:
                Uri uri2 = Uri.parse(doc1);
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
                startActivity(intent2);
                break;
            case R.id.fujian3:
                Uri uri3 = Uri.parse(doc2);
                Intent intent3 = new Intent(Intent.ACTION_VIEW, uri3);
                startActivity(intent3);
                break;
        }
    }
}
