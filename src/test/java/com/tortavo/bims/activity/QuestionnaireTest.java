/*
 * Walks the questionnaire screens under Robolectric: joining from the list with an access code and
 * a verification code, answering and submitting, viewing results as bars and pies, and the
 * draft-creation screens. Helpers open the join list once its progress dialog closes, tap a row
 * and fill the access-code dialog, build option rows from the expandable adapter, and read the
 * latest dialog's reminder. Submissions are confirmed afterwards by loading results through
 * QuestionnaireServiceImpl.findQuestionnaireById, so the server's answer counts are the evidence
 * that answers arrived. One test reaches into the server's questionnaire map by reflection to move
 * a questionnaire's end time.
 */
package com.tortavo.bims.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tortavo.bims.BimsTestBase;
import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.ApplyEntity;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.OptionEntity;
import com.tortavo.bims.entity.ReportEntity;
import com.tortavo.bims.service.impl.QuestionnaireServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The questionnaire jobs: join list and search, answer and submit, results, draft screens. */
public class QuestionnaireTest extends BimsTestBase {

    private static JoinQuestionnaireListActivity joinList() {
        JoinQuestionnaireListActivity list = Robolectric.buildActivity(JoinQuestionnaireListActivity.class).setup().get();
        // The rows are read right after this returns, so the helper waits until the loading dialog
        // is gone.
        waitFor(() -> !list.progressDialog.isShowing());
        return list;
    }

    private static List<String> titles(List<?> items) {
        List<String> out = new ArrayList<>();
        for (Object o : items) {
            // Each item is cast to ApplyEntity, so this helper fits only adapters that hold that
            // type.
            out.add(((ApplyEntity) o).getTitle());
        }
        return out;
    }

    /** Taps row i and types code into the access-code dialog that opens. */
    private static void join(JoinQuestionnaireListActivity list, int i, String code) {
        // performItemClick with a null view passes i as both position and id; the tap must open
        // confirmDialog before the code can be typed into it.
        list.listView.performItemClick(null, i, i);
        ((EditText) list.confirmDialog.findViewById(R.id.inputCode)).setText(code);
        list.confirmDialog.findViewById(R.id.promptSure).performClick();
    }

    private static View option(JoinQuestionnaireActivity q, int question, int option) {
        // Passing no convertView makes the adapter bind a new child row from its current state,
        // which is how a row scrolled away and back would look.
        return q.adapter.getChildView(question, option, false, null, q.questionList);
    }

    private static void tick(JoinQuestionnaireActivity q, int question, int option) {
        option(q, question, option).findViewById(R.id.cb_options).performClick();
    }

    /** The explanation shown above the first question, or null. */
    private static String explanation(JoinQuestionnaireActivity q) {
        View group = q.adapter.getGroupView(0, true, null, q.questionList);
        // A GONE or INVISIBLE rl_explain gives null; only a visible one yields the tv_explain
        // text.
        return group.findViewById(R.id.rl_explain).getVisibility() != View.VISIBLE ? null
                : ((TextView) group.findViewById(R.id.tv_explain)).getText().toString();
    }

    private static String reminder() {
        // This reads whichever dialog was shown last, so it must follow directly the action that
        // raised the reminder.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.reminder)).getText().toString();
    }

    @Test
    public void joinListShowsOpenQuestionnairesAndSearches() {
        loginAs("zhangsan", "Bims1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openQuestionnaire();
        QuestionnaireMainActivity home = next(main, QuestionnaireMainActivity.class);
        home.joinQuestionnaire(null);
        JoinQuestionnaireListActivity list = next(home, JoinQuestionnaireListActivity.class);
        waitFor(() -> !list.progressDialog.isShowing());
        // The ended one (104) is not open any more.
        assertEquals(List.of("员工满意度调查", "食堂菜品意见征集", "年会节目投票"), titles(list.adapter.items));
        // Each setText is checked with no wait, so the list filters on the text change itself; the
        // query matches titles as well as access codes.
        list.searchView.setText("食堂");
        assertEquals(List.of("食堂菜品意见征集"), titles(list.adapter.items));
        list.searchView.setText("A101"); // the access code
        assertEquals(List.of("员工满意度调查"), titles(list.adapter.items));
        list.searchView.setText("没有这个");
        // A query with no match shows emptyLayout in place of rows.
        assertEquals(View.VISIBLE, list.emptyLayout.getVisibility());
        list.searchView.setText("");
        // Clearing the query brings back all three open questionnaires.
        assertEquals(3, list.listView.getAdapter().getCount());
    }

    @Test
    public void answersARealNameQuestionnaireWithItsCode() {
        loginAs("zhangsan", "Bims1234");
        JoinQuestionnaireListActivity list = joinList();
        // Row 0 is a real-name questionnaire, so a correct access code leads to a second, captcha
        // dialog rather than straight to the questions.
        join(list, 0, "A101");
        EditText captcha = list.captchaDialog.findViewById(R.id.inputCode);
        captcha.setText("xxxx");
        list.captchaDialog.findViewById(R.id.promptSure).performClick();
        // The wrong captcha is refused through a toast after the server answers; the same dialog
        // is then reused with the code read back by lastCode.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        captcha.setText(server.lastCode("zhangsan"));
        list.captchaDialog.findViewById(R.id.promptSure).performClick();
        JoinQuestionnaireActivity q = next(list, JoinQuestionnaireActivity.class);
        waitFor(() -> q.adapter != null);
        // One group per question, so four questions in all.
        assertEquals(4, q.adapter.getGroupCount());
        assertEquals("问卷说明：本问卷为实名问卷，请如实填写", explanation(q));

        tick(q, 0, 1);                    // single: B
        tick(q, 1, 0);                    // multiple (1 to 2): A, B and "other" is one too many
        View b = option(q, 1, 1);
        b.findViewById(R.id.cb_options).performClick();
        View other = option(q, 1, 3);
        assertEquals(View.VISIBLE, other.findViewById(R.id.rl_qita_more).getVisibility());
        other.findViewById(R.id.cb_options).performClick();
        ((EditText) other.findViewById(R.id.et_qita_more)).setText("更多假期");
        ((EditText) option(q, 2, 0).findViewById(R.id.et_answer)).setText("增加培训");
        q.clickRight(null);
        // Question 1 holds three ticks (A, B and other) where at most two are allowed, so the
        // submit is held back and the reminder counts one faulty question.
        assertEquals("你有1题必选题答题有误", reminder());
        // B off again, in its row bound anew (scrolled away and back): A and other
        option(q, 1, 1).findViewById(R.id.cb_options).performClick();
        // Now only A and other are ticked, within the limit of two, so the submit goes through and
        // the app returns to the join list.
        q.clickRight(null);
        next(q, JoinQuestionnaireListActivity.class);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The stand-in counted them: what the results screen loads has moved.
        MeetingRoomDetailEntity results = new QuestionnaireServiceImpl().findQuestionnaireById(101, false);
        ReportEntity single = (ReportEntity) results.getGroups().get(0);
        ReportEntity multiple = (ReportEntity) results.getGroups().get(1);
        assertEquals(5, single.getStatus());
        assertEquals(2, ((OptionEntity) single.getItems().get(1)).getFeedbackCount());
        assertEquals(4, ((OptionEntity) multiple.getItems().get(0)).getFeedbackCount());
        assertEquals(2, ((OptionEntity) multiple.getItems().get(1)).getFeedbackCount());
        assertEquals(1, ((OptionEntity) multiple.getItems().get(3)).getFeedbackCount());
    }

    @Test
    public void refusesNotStartedWrongCodeAndAsksForLogin() {
        loginAs("zhangsan", "Bims1234");
        JoinQuestionnaireListActivity list = joinList();
        // Row 2 has not started yet, so the tap is refused with a toast before any dialog opens
        // and confirmDialog stays null.
        list.listView.performItemClick(null, 2, 2);
        assertEquals("问卷尚未开始", ShadowToast.getTextOfLatestToast());
        assertNull(list.confirmDialog);
        // B10X is not row 1's code; the refusal keeps the dialog open for another try.
        join(list, 1, "B10X");
        assertEquals("访问码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(list.confirmDialog.isShowing());
        // The session timed out (SessionTimeoutActivity clears the user): a real-name one asks for login.
        ApplicationVariable.getInstance().setUserCode("");
        list.confirmDialog.dismiss();
        // With no user code set, the correct code for the real-name row 0 starts the login screen
        // rather than the questions.
        join(list, 0, "A101");
        Intent login = shadowOf(list).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(10, ApplicationVariable.getInstance().getTargetPage());
    }

    @Test
    public void requiredQuestionLeftEmptyIsNotSent() {
        // Logged out: only the anonymous ones are listed, and they are joined without login.
        JoinQuestionnaireListActivity list = joinList();
        // Without a login only two rows are listed, so row 0 here is the questionnaire whose code
        // is B102.
        assertEquals(List.of("食堂菜品意见征集", "年会节目投票"), titles(list.adapter.items));
        join(list, 0, "B102");
        JoinQuestionnaireActivity q = next(list, JoinQuestionnaireActivity.class);
        waitFor(() -> q.adapter != null);
        assertNull(explanation(q)); // the service's "无" = no explanation
        // The first question is required and unanswered, so the reminder counts one error and no
        // screen is started.
        q.clickRight(null);
        assertEquals("你有1题必选题答题有误", reminder());
        assertNull(shadowOf(q).getNextStartedActivity());
        tick(q, 0, 1);
        // Closed meanwhile: refused; reopened, the retry sends each answer once.
        Object closing = ((java.util.Map<?, ?>) ReflectionHelpers.getField(
                ReflectionHelpers.getField(server, "questionnaireArea"), "questionnaires")).get(102);
        ReflectionHelpers.setField(closing, "end", "202403010900");
        q.clickRight(null);
        waitFor(() -> "问卷已结束".equals(ShadowToast.getTextOfLatestToast()));
        ReflectionHelpers.setField(closing, "end", "209912312000");
        q.clickRight(null);
        next(q, JoinQuestionnaireListActivity.class);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        ReportEntity single = (ReportEntity) new QuestionnaireServiceImpl().findQuestionnaireById(102, false).getGroups().get(0);
        // A count of 1 for option B shows that the refused submit left no vote behind.
        assertEquals(1, ((OptionEntity) single.getItems().get(1)).getFeedbackCount());
    }

    @Test
    public void resultsShowCountsAsBarsAndPies() {
        loginAs("zhangsan", "Bims1234");
        QuestionnaireQueryListActivity list = Robolectric.buildActivity(QuestionnaireQueryListActivity.class).setup().get();
        // The query list also loads behind a progress dialog, so the titles are read only after it
        // closes.
        waitFor(() -> !list.progressDialog.isShowing());
        // zhangsan created these two.
        assertEquals(List.of("员工满意度调查", "2023年度培训需求调查"), titles(list.questionnaireAdapter.items));
        ((EditText) list.findViewById(R.id.tv_search_bar)).setText("培训");
        // Typing into the search bar narrows the two created questionnaires to the one match.
        assertEquals(1, list.questionnaireAdapter.getCount());
        list.questionnaireListView.performItemClick(null, 0, 0);
        QuestionnaireQueryActivity result = next(list, QuestionnaireQueryActivity.class);
        waitFor(() -> result.resultAdapter != null);
        View row = result.resultAdapter.getChildView(0, 0, false, null, result.resultListView);
        assertEquals("A 专业技能", ((TextView) row.findViewById(R.id.resultChoiceName2)).getText().toString());
        assertEquals("3票", ((TextView) row.findViewById(R.id.resultChoiceNum2)).getText().toString());
        // 3 votes out of 4 gives 75.00%, shown with two decimals; the second option's 1 vote shows
        // as 25.00% after the view is switched.
        assertEquals("75.00%", ((TextView) row.findViewById(R.id.resultChoicePercent2)).getText().toString());

        // clickRight switches the layout: child rows then show ll_chart, and the group view shows
        // bingChart2 holding a GraphicalView.
        result.clickRight(null);
        row = result.resultAdapter.getChildView(0, 1, false, null, result.resultListView);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_chart).getVisibility());
        assertEquals("25.00%", ((TextView) row.findViewById(R.id.resultChoicePercent)).getText().toString());
        LinearLayout chart = result.resultAdapter.getGroupView(0, true, null, result.resultListView)
                .findViewById(R.id.bingChart2);
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertTrue(chart.getChildAt(0) instanceof GraphicalView);
    }

    @Test
    public void draftScreensOpenAndTheirControlsWork() {
        PhoneVerificationActivity phone = Robolectric.buildActivity(PhoneVerificationActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.phoneNum)).setText("13800000001");
        ((EditText) phone.findViewById(R.id.phoneCaptcha)).setText("1234");
        // Nothing in the code fetches the SMS code the screen compares with: put it where it looks.
        ReflectionHelpers.setField(ApplicationVariable.getInstance(), "serverUrl", "1234");
        phone.submit(null);
        AddQuestionnaireNameActivity name = next(phone, AddQuestionnaireNameActivity.class);
        name.nameEdit.setText("新问卷");
        for (View field : new View[] {name.startTimeView, name.endTimeView}) {
            // A touch-down on each time field opens name.dialog with its date picker; the start
            // field gets the earlier year, month index 0 is January, and dateSubmit writes the
            // choice back into the field.
            field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            DatePicker date = name.dialog.findViewById(R.id.date_picker);
            date.updateDate(field == name.startTimeView ? 2030 : 2031, 0, 1);
            name.dialog.findViewById(R.id.dateSubmit).performClick();
        }
        // Only the start field is checked, and only by prefix, because a time part follows the
        // date.
        assertTrue(name.startTimeView.getText().toString().startsWith("2030-01-01 "));
        name.addQuestion(null);
        AddQuestionnaireQuestionActivity editor = next(name, AddQuestionnaireQuestionActivity.class);

        View page = (View) editor.pages.get(0);
        // Two taps add two choice rows, labelled A and B by position.
        page.findViewById(R.id.addChoice).performClick();
        page.findViewById(R.id.addChoice).performClick();
        ListView choices = page.findViewById(R.id.addChoiceListView);
        View first = choices.getAdapter().getView(0, null, choices);
        assertEquals("A", ((TextView) first.findViewById(R.id.addChoiceNameTextView)).getText().toString());
        ((EditText) first.findViewById(R.id.addChoiceNameEditText)).setText("满意");
        View second = choices.getAdapter().getView(1, null, choices);
        ((EditText) second.findViewById(R.id.addChoiceNameEditText)).setText("不满意");
        first.findViewById(R.id.deleteChoiceButton).performClick();
        assertEquals(1, choices.getAdapter().getCount());
        // The remaining item is the second row's map and still holds the name typed into it, so
        // the deletion removed the right entry.
        assertEquals("不满意", ((java.util.Map<?, ?>) choices.getAdapter().getItem(0)).get("name"));

        // Each tap adds a question page; two taps leave page index 2 current.
        editor.addQuestionButton.performClick();
        waitFor(() -> true);
        editor.addQuestionButton.performClick();
        waitFor(() -> true);
        // Page 3 on screen: the pager has dropped page 1, so its children are no longer the pages by index.
        assertEquals(2, editor.viewPager.getCurrentItem());
        View last = (View) editor.pages.get(2);
        ((RadioButton) last.findViewById(R.id.addQuestionnaireMulitRadioButton)).setChecked(true);
        assertTrue(last.findViewById(R.id.addQuestionnaireMaxChoiceNum).isEnabled());
        ((RadioButton) last.findViewById(R.id.addQuestionnaireAnswerleRadioButton)).setChecked(true);
        assertEquals(View.GONE, last.findViewById(R.id.addChoice).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.addChoice).getVisibility());

        AddQuestionnaireListActivity drafts = Robolectric.buildActivity(AddQuestionnaireListActivity.class).setup().get();
        ListView lv = drafts.findViewById(R.id.questionnaireList);
        // A long press on row 0 opens a confirm dialog; confirming deletes that draft, and the
        // list ends up empty.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        drafts.dialog.findViewById(R.id.promptSure).performClick();
        assertEquals(0, lv.getAdapter().getCount());
    }
}
