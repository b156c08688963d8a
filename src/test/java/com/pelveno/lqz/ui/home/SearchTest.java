/*
 * Drives the search page after a teacher log-in by typing a keyword, tapping the go button and
 * polling the result list's adapter until it reaches the expected count. It then checks a row's
 * category label or the latest toast. Each test builds its own page, and the helpers look the list
 * up by id on every call instead of holding it.
 */
package com.pelveno.lqz.ui.home;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.search.SearchPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class SearchTest extends AppTest {

    private static ListView results(SearchPageActivity page) {
        return page.findViewById(R.id.lv_search_result);
    }

    /**
     * Setting the text does not search by itself; the tap on the go button starts the search, so
     * the two always run together here.
     */
    private static void search(SearchPageActivity page, String keyword) {
        ((EditText) page.findViewById(R.id.et_search)).setText(keyword);
        click(page, R.id.tv_search_go);
    }

    @Test
    public void searchFindsStoredNoticesAndDocumentsByKeyword() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        SearchPageActivity page = Robolectric.buildActivity(SearchPageActivity.class).setup().get();

        search(page, "管理");

        // The results arrive asynchronously, so the count is polled; reading the adapter right
        // after the tap would see the list before the answer.
        waitUntil(() -> results(page).getAdapter().getCount() == 2);
        ListView list = results(page);
        // Measuring and laying out the list at 1080 x 1920 gives it a size before row 0 is built
        // from the adapter and its label is read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView kind = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_allsearch_plantlam);
        assertEquals("公文/文件上传", kind.getText().toString());
    }

    @Test
    public void aSearchWithNoMatchEmptiesTheListAndAnEmptyKeywordIsRefused() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        SearchPageActivity page = Robolectric.buildActivity(SearchPageActivity.class).setup().get();
        search(page, "国庆");
        waitUntil(() -> results(page).getAdapter().getCount() == 1);

        search(page, "不存在的词");
        waitUntil(() -> results(page).getAdapter().getCount() == 0);
        assertEquals("未找到相关内容", latestToast());

        // A keyword of only spaces is refused with a toast, so the check reads the toast at once
        // without waiting on the list.
        search(page, "  ");
        assertEquals("请输入搜索内容", latestToast());
    }
}
