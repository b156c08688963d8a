package com.pelveno.lqz.ui.teacher;

import com.almerel.weichat.ui.teacher.TeacherApi;
import com.pelveno.lqz.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The information service as the app's Retrofit client (TeacherApi) reaches it: articles listed by
 * type, an article's detail and its comments.
 */
public class InformationTest extends AppTest {

    private final ApiService api = TeacherApi.getInstance().getApiService();

    @Test
    public void articlesAreListedByTypeWithTheirDetailAndComments() {
        NewsResponses list = api.getNewsList("1", "1", 1).blockingFirst();
        assertEquals(2, list.data.size());
        InfoListBean first = list.data.get(0);
        assertEquals("我校教师在省教学能力大赛中获一等奖", first.title);
        assertEquals(2, first.pinglun_count);
        assertEquals(1, first.image_list.size());
        assertEquals(0, list.hasmore);
        assertEquals(1, api.getNewsList("2", "1", 1).blockingFirst().data.size());

        NewsDetails detail = api.getNewsDetail(first.id, "T2001").blockingFirst().data;
        assertEquals("宣传部", detail.author);
        assertTrue(detail.content.contains("一等奖"));
        assertEquals(first.read_count + 1, api.getNewsList("1", "1", 1).blockingFirst().data.get(0).read_count);

        CommentResponses comments = api.getComment(first.id, 1).blockingFirst();
        assertEquals(2, comments.data.size());
        assertEquals("李同学", comments.data.get(0).username);
        assertEquals("为老师们点赞！", comments.data.get(0).content);
    }
}
