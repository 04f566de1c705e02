/*
 * Robolectric tests that walk the essays and writing modes from the home screen as a user would.
 * TestApp helpers start MainActivity, pick up each started activity, and reach pager pages and
 * list rows. The assertions rely on a fixed data set: four essays and three topics in each writing
 * task, with known titles at known rows. Each test builds its own chain of screens through
 * openMode.
 */
package com.tortator.ieltspreparation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortator.ieltspreparation.activities.EssayDetailActivity;
import com.tortator.ieltspreparation.activities.MainActivity;
import com.tortator.ieltspreparation.activities.MainLessonActivity;
import com.tortator.ieltspreparation.activities.WritingDetailActivity;
import com.tortator.ieltspreparation.fragments.VocabularyListFragment;
import com.tortator.ieltspreparation.model.Passage;
import com.tortator.ieltspreparation.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EssayWritingTest {

    /**
     * Clicks one mode on a fresh home screen and returns the lesson screen that the click started.
     */
    private static MainLessonActivity openMode(int modeId) throws Exception {
        MainActivity main = TestApp.start();
        main.findViewById(modeId).performClick();
        return TestApp.next(main, MainLessonActivity.class);
    }

    /**
     * Each pager page is a fragment whose view holds a RecyclerView with id recyclerView.
     */
    private static RecyclerView list(MainLessonActivity lessons, int page) {
        ViewPager pager = lessons.findViewById(R.id.pager);
        return TestApp.page(pager, page).getView().findViewById(R.id.recyclerView);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** J6: the essays list, narrowed by search; an essay opens with its title and text. */
    @Test
    public void essaysListSearchAndOpen() throws Exception {
        MainLessonActivity lessons = openMode(R.id.mode_essays);
        ViewPager pager = lessons.findViewById(R.id.pager);
        // The essays pager shows VocabularyListFragment at page 0.
        assertEquals(VocabularyListFragment.class, TestApp.page(pager, 0).getClass());
        RecyclerView list = list(lessons, 0);
        // Four rows: the whole essays list before any search.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Technology and the family", text(TestApp.row(list, 0), R.id.tvTitle));

        // Searching "STUDY" must leave exactly one row, and the empty keyword must bring all four
        // back.
        TestApp.search(lessons, "STUDY");
        assertEquals(1, list.getAdapter().getItemCount());
        TestApp.search(lessons, "");
        assertEquals(4, list.getAdapter().getItemCount());

        // Row 2 is tapped, so the detail must show the third essay's title and text.
        TestApp.tapRow(list, 2);
        EssayDetailActivity essay = TestApp.next(lessons, EssayDetailActivity.class);
        assertEquals("Public transport in cities", essay.getSupportActionBar().getTitle());
        assertEquals(AppUtils.essays.get(2).getContent(), text(essay.getWindow().getDecorView(), R.id.tvContent));
        // The ad frame must be gone on the essay screen.
        assertEquals(View.GONE, essay.findViewById(R.id.frame_adview).getVisibility());
    }

    /** J7: writing topics of both tasks open with their question, graph and sample answer. */
    @Test
    public void writingTopicsShowQuestionAndSampleAnswer() throws Exception {
        MainLessonActivity lessons = openMode(R.id.mode_writing);
        // Row 1 of task 1 and row 2 of task 2, so neither list is tapped at its first row.
        int[] rows = {1, 2};
        for (int task = 0; task < 2; task++) {
            RecyclerView list = list(lessons, task);
            // Expected texts come from the same static lists the screens read, so the test checks
            // wiring, not the texts themselves.
            Passage topic = (task == 0 ? AppUtils.writingTask1 : AppUtils.writingTask2).get(rows[task]);
            assertEquals(3, list.getAdapter().getItemCount());
            assertEquals(topic.getTitle(), text(TestApp.row(list, rows[task]), R.id.tvTitle));
            TestApp.tapRow(list, rows[task]);

            // The lesson screen stays open and starts each detail, so one lessons instance serves
            // both tasks.
            WritingDetailActivity detail = TestApp.next(lessons, WritingDetailActivity.class);
            assertEquals(topic.getTitle(), detail.getSupportActionBar().getTitle());
            assertEquals(2, ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabCount());
            ViewPager pages = detail.findViewById(R.id.pager);
            View question = TestApp.page(pages, 0).getView();
            assertEquals(topic.getBody(), text(question, R.id.tvQuestion));
            ImageView graph = question.findViewById(R.id.imgGraph);
            // Task 1 topics must show a graph with a drawable; for task 2 the image may be either
            // invisible or gone.
            if (task == 0) {
                assertEquals(View.VISIBLE, graph.getVisibility());
                assertNotNull(graph.getDrawable());
            } else {
                assertTrue(graph.getVisibility() != View.VISIBLE);
            }
            // The sample-answer page reuses the tvQuestion id for its text.
            assertEquals(topic.getSource(), text(TestApp.page(pages, 1).getView(), R.id.tvQuestion));
        }
    }
}
