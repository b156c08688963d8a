/*
 * Opens app pages by id in CeActivity as the teacher and checks what each page shows once its data
 * arrives: title, stats, bottom links, icon grid, message cards and news items. Clicks on icons,
 * cards and news either start a web screen whose url extra is checked or start nothing. One test
 * adds a copy of a stored page with an empty stats list under a new id and removes it afterwards,
 * so the shared store is left as it was.
 */
package com.pelveno.lqz.ui.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.other.CeActivity;
import com.pelveno.lqz.ui.tool.WebViewbeiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AppPageTest extends AppTest {

    private static CeActivity open(String appid) {
        // The page is chosen only by the appid extra, so each id used must exist in the server's
        // appPages store.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CeActivity.class).putExtra("appid", appid);
        return Robolectric.buildActivity(CeActivity.class, intent).setup().get();
    }

    @Test
    public void anAppPageShowsItsIconsStatsLinksAndMessageCards() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        CeActivity page = open("a7");
        // Awaiting the title shows the page data has arrived before any other field is checked.
        waitUntil(() -> "后勤报修".equals(text(page, R.id.tv_title_app)));
        assertEquals("12", text(page, R.id.tv_tongjifirst_content));
        assertEquals("已完成", text(page, R.id.tv_tongjisecond_title));
        assertEquals("报修电话", text(page, R.id.tv_bottom_first));
        // Only one bottom link is expected; the second slot is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.tv_bottom_second).getVisibility());

        GridView icons = page.findViewById(R.id.grid_app_small);
        assertEquals(2, icons.getAdapter().getCount());
        // Clicks the second icon (position 1, id 1); the url of the intent it starts is checked.
        icons.performItemClick(null, 1, 1);
        assertEquals("http://platform.school.example:8088/platform/h5/repair/list",
                shadowOf(page).getNextStartedActivity().getStringExtra("url"));

        RecyclerView cards = page.findViewById(R.id.recycle_view);
        RecyclerView.Adapter adapter = cards.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Each card is bound by hand using the view type for its position, so a linked card and a
        // plain card can use different layouts.
        RecyclerView.ViewHolder linked = adapter.createViewHolder(cards, adapter.getItemViewType(0));
        adapter.bindViewHolder(linked, 0);
        // A card with a link shows its details marker and opens the web screen with its own url.
        assertEquals(View.VISIBLE, linked.itemView.findViewById(R.id.tv_xiangqing).getVisibility());
        linked.itemView.findViewById(R.id.ll_mess_zong).performClick();
        Intent card = shadowOf(page).getNextStartedActivity();
        assertStarted(WebViewbeiActivity.class, card);
        assertEquals("http://platform.school.example:8088/platform/h5/repair/1001", card.getStringExtra("url"));

        RecyclerView.ViewHolder plain = adapter.createViewHolder(cards, adapter.getItemViewType(1));
        adapter.bindViewHolder(plain, 1);
        // A card without a link hides the marker and starts nothing on a click.
        assertEquals(View.GONE, plain.itemView.findViewById(R.id.tv_xiangqing).getVisibility());
        plain.itemView.findViewById(R.id.ll_mess_zong).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void anAppPageWithAnEmptyStatsListHidesTheStatsPanel() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        // A copy of page a7 under a new id with an empty stats array, so only the stats differ;
        // putting keys on the copy leaves the a7 record unchanged.
        JSONObject noStats = (JSONObject) server.store().find("appPages", "appid", "a7").clone();
        noStats.put("appid", "a99");
        noStats.put("tongjidata", new JSONArray());
        server.store().add("appPages", noStats);
        try {
            CeActivity page = open("a99");
            // Waiting for the title first means the hidden panel reflects the loaded empty stats,
            // not the state before loading.
            waitUntil(() -> "后勤报修".equals(text(page, R.id.tv_title_app)));
            assertEquals(View.GONE, page.findViewById(R.id.ll_tongji_app).getVisibility());
        } finally {
            // Removed in finally so the extra page never outlives this test.
            server.store().remove("appPages", "appid", "a99");
        }
    }

    @Test
    public void aNewsPageListsItsNewsAndOnlyNewsWithALinkOpens() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        CeActivity page = open("a10");
        ListView news = page.findViewById(R.id.lv_model);
        // Both the adapter and its count are awaited, since the list may be empty before the news
        // arrive.
        waitUntil(() -> news.getAdapter() != null && news.getAdapter().getCount() == 2);
        // A news page shows no stats panel.
        assertEquals(View.GONE, page.findViewById(R.id.ll_tongji_app).getVisibility());

        View first = news.getAdapter().getView(0, null, news);
        assertEquals("我校举办秋季运动会", text(first, R.id.tv_news_titlea));
        first.findViewById(R.id.ll_all_news).performClick();
        assertEquals("http://platform.school.example:8088/platform/h5/news/2001",
                shadowOf(page).getNextStartedActivity().getStringExtra("url"));

        news.getAdapter().getView(1, null, news).findViewById(R.id.ll_all_news).performClick();
        // The second news item has no link, so clicking it starts nothing.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
