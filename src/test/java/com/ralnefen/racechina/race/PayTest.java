/*
 * Tests the payment screen for race registrations: tapping pay saves an AlipayOrder and asks
 * PayTask for an answer, and only a paid answer moves on to the applications screen and closes the
 * payment screen. setUp signs a user up, and register gives that user a horse and a
 * RaceRegistration with a chosen status. Each test opens RacePayActivity either from the first row
 * of MyApplyActivity or directly with the extras another screen passes.
 * PayTask.answerNextPaymentForTest sets the answer for the next payment; the first tap in the
 * first test, made without it, fails. tearDown drains what the last tap posted, so the next test
 * starts with taps enabled.
 */
package com.ralnefen.racechina.race;

import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.ui.activity.MyApplyActivity;
import com.ralnefen.racechina.race.ui.activity.RacePayActivity;

import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.ralnefen.racechina.Screens.row;
import static com.ralnefen.racechina.race.ApplyFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private AVUser user;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        // Kept in a field because orders are checked against this user's objectId.
        user = Backend.signUp("13800000003", "secret3", "马主乙");
    }

    /** Runs what the last tap posted (ButterKnife enables taps again), so later tests can tap. */
    @After
    public void tearDown() {
        Screens.idle(0);
    }

    private AVObject register(Race race, int status) throws Exception {
        AVObject horse = Backend.save("RaceHorse", "user", user, "name", "追风");
        // Race here is the app's parcelable entity, not an AVObject, so the pointer is rebuilt
        // from its objectId.
        return Backend.save("RaceRegistration", "race", AVObject.createWithoutData("Race", race.getObjectId()),
                "user", user, "horse", horse, "suits", new ArrayList<AVObject>(), "date", "2024-05-01 10:00",
                "status", status);
    }

    /**
     * The activity's content root, used to look up text views beneath it.
     */
    private static View content(android.app.Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void payingSavesTheOrderAndOnlyAPaidAnswerShowsMyApplications() throws Exception {
        Race race = ApplyFixtures.race("春季杯", "国产马", 150);
        AVObject registration = register(race, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyApplyActivity.class).putExtra("race", race);
        MyApplyActivity my = Robolectric.buildActivity(MyApplyActivity.class, intent).setup().get();
        Screens.idle(0);
        row((RecyclerView) my.findViewById(R.id.recyclerview_my_apply), 0).performClick();
        RacePayActivity pay = Screens.follow(my, RacePayActivity.class);
        // The cost shows the race's fee of 150 as "¥ 150.0".
        assertEquals("¥ 150.0", text(content(pay), R.id.tv_race_pay_cost));
        assertEquals("报名费", text(content(pay), R.id.tv_race_pay_subject));

        pay.findViewById(R.id.btn_race_pay).performClick();
        Screens.settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(pay.isFinishing());
        // The order is saved before the payment answer is known, so even the failed attempt leaves
        // one, with status 0.
        AVObject order = new AVQuery<AVObject>("AlipayOrder").getFirst();
        assertEquals("比赛报名费", order.getString("subject"));
        assertEquals("春季杯比赛费用", order.getString("body"));
        assertEquals(150, order.getDouble("total_amount"), 0.001);
        // Only the trade number's length of 15 characters is checked, not its content.
        assertEquals(15, order.getString("out_trade_no").length());
        assertEquals(registration.getObjectId(), order.getAVObject("raceRegistration").getObjectId());
        assertEquals(user.getObjectId(), order.getAVObject("user").getObjectId());
        assertEquals(0, order.getInt("status"));

        // Sets the answer for the next payment; with it, the tap below ends in the success toast.
        PayTask.answerNextPaymentForTest("9000");
        pay.findViewById(R.id.btn_race_pay).performClick();
        Screens.settle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Each tap saves its own order, so the failed attempt and the paid one leave two.
        assertEquals(2, new AVQuery<AVObject>("AlipayOrder").find().size());
        assertEquals(MyApplyActivity.class.getName(),
                shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // On success the screen starts MyApplyActivity and finishes itself.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aThoroughbredDeclarationPaidFromMyRacesOpensMyApplicationsForThatRace() throws Exception {
        // The registration progress screen opens payment with these extras; no MyApplyActivity is open.
        Race race = ApplyFixtures.race("德比", "纯血马", 800);
        // A status 1 registration of a thoroughbred race; the subject must then be the declaration
        // fee, not the registration fee seen in the first test.
        AVObject registration = register(race, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RacePayActivity.class)
                .putExtra("raceRegistrationId", registration.getObjectId()).putExtra("race", race);
        RacePayActivity pay = Robolectric.buildActivity(RacePayActivity.class, intent).setup().get();
        assertEquals("宣布出赛费", text(content(pay), R.id.tv_race_pay_subject));

        PayTask.answerNextPaymentForTest("9000");
        pay.findViewById(R.id.btn_race_pay).performClick();
        Screens.settle();
        List<AVObject> orders = new AVQuery<AVObject>("AlipayOrder").find();
        assertEquals("比赛宣布出赛费", orders.get(0).getString("subject"));
        // With no MyApplyActivity beneath, the paid screen must start one itself, carrying the
        // race so its title and the registered horse show.
        MyApplyActivity my = Screens.follow(pay, MyApplyActivity.class);
        assertEquals("德比", text(content(my), R.id.tv_my_apply_title));
        assertEquals("追风", text(row((RecyclerView) my.findViewById(R.id.recyclerview_my_apply), 0),
                R.id.tv_my_apply_item_horse_name));
    }
}
