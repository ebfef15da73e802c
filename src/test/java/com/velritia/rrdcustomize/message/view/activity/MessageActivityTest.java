/*
 * Opens MessageActivity on the message tab, switches to the remind tab, and checks a click on its
 * first item. That click must mark the message read in the server's state and post exactly one
 * RefreshMsgRedotEvent. Redots is registered with EventBus only around the click, so it counts
 * just the events the click causes.
 */
package com.velritia.rrdcustomize.message.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velritia.rrdcommon.event.RefreshMsgRedotEvent;
import com.velritia.rrdcustomize.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.Api;
import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    public static class Redots {
        public final List<RefreshMsgRedotEvent> events = new ArrayList<>();

        @Subscribe
        public void onRedot(RefreshMsgRedotEvent event) {
            events.add(event);
        }
    }

    @Test
    public void twoTabsTheExtraPicksOneAndReadingMarksTheMessage() throws Exception {
        ApiServer server = Api.start();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
                new Intent().putExtra(MessageActivity.PARAM_MESSAGE_TAB_INDEX, MessageActivity.TAB_INDEX_MESSAGE)).setup().get();
        Api.settle();
        // The TAB_INDEX_MESSAGE extra is expected to select page 1, the second tab, titled 消息.
        assertEquals(1, messages.vpMessage.getCurrentItem());
        assertEquals("提醒", ((TextView) messages.pstsTab.getChildAt(0)).getText().toString());
        assertEquals("消息", ((TextView) messages.pstsTab.getChildAt(1)).getText().toString());
        assertEquals("我的消息", messages.title.getText().toString());

        Api.tap(messages.pstsTab.getChildAt(0));
        Api.settle();
        assertEquals(0, messages.vpMessage.getCurrentItem());
        Fragment first = ((FragmentPagerAdapter) messages.vpMessage.getAdapter()).getItem(0);
        ListView remind = (ListView) first.getView().findViewById(R.id.list_message);
        // The remind tab's list is expected to show two of the server's messages.
        assertEquals(2, remind.getAdapter().getCount());

        Redots redots = new Redots();
        EventBus.getDefault().register(redots);
        // Clicks position 0 with no item view. Redots stays registered until after Api.settle, so
        // an event posted once the read request completes is still counted.
        remind.performItemClick(null, 0, 0);
        Api.settle();
        EventBus.getDefault().unregister(redots);
        // Assumes that row 0 of the remind list is the first entry of the server's messages array.
        assertEquals("1", server.state().getJSONArray("messages").getJSONObject(0).getString("is_read"));
        assertEquals(1, redots.events.size());
        server.stop();
    }
}
