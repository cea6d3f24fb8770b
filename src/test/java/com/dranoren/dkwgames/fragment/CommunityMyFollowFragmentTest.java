/*
 * Checks that the follow fragment's two tabs split the game communities. After the user follows
 * xianxia through CommunityModul, the followed tab lists only xianxia, and the other tab lists
 * seven communities without it. aliasesOn builds a fragment of the given type from
 * FragmentFactory, hosts it in a plain activity and returns the aliases once the list has loaded.
 */
package com.dranoren.dkwgames.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.MyCommunityBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.manage.FragmentFactory;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommunityMyFollowFragmentTest {

    /** The game aliases one tab of the fragment lists, hosted in a plain activity. */
    private static List<String> aliasesOn(String tab) {
        // Each call makes its own fragment and host activity, so the two tabs are read
        // independently.
        Fragment fragment = FragmentFactory.getFragemnt(tab);
        AppCompatActivity host = Backend.open(AppCompatActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView rv = fragment.getView().findViewById(R.id.rv);
        // Waits until the tab's list has rows; the aliases are then read in adapter order.
        Backend.await(() -> !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        List<String> aliases = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            aliases.add(((MyCommunityBean.DataBean) row).getAlias());
        }
        return aliases;
    }

    @Test
    public void listsTheJoinedGameCommunitiesApartFromTheOthers() {
        Backend.start();
        Accounts.registerAndLogin();
        // Following goes through the model before any fragment opens, so both tabs load after the
        // follow has been recorded.
        CommunityModul.getInstance().followCommunity(UserLoginInfo.getInstance().getUserId(), "xianxia").blockingFirst();

        assertEquals(List.of("xianxia"), aliasesOn(FragmentFactory.Type.COMMUNITY_FOLLOW_TRUE));
        List<String> others = aliasesOn(FragmentFactory.Type.COMMUNITY_FOLLOW_FALSE);
        assertFalse(others.contains("xianxia"));
        // Seven other communities show on the second tab.
        assertEquals(7, others.size());
    }
}
