/*
 * Robolectric test of TopGameFragment's podium. It works out the three best-selling games from
 * seed.json on its own, independent of the fragment. It then checks that each podium slot shows
 * the right name and that tapping its icon opens that game's details with its alias.
 */
package com.dranoren.dkwgames.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.GameDetailsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TopGameFragmentTest {

    @Test
    public void showsTheThreeBestSellersOnThePodium() throws Exception {
        BackendServer backend = Backend.start();
        AppCompatActivity host = Backend.open(AppCompatActivity.class);
        TopGameFragment fragment = new TopGameFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView third = fragment.getView().findViewById(R.id.tv_name_third);
        // The third name is the last slot filled in the check below, so a non-empty text there is
        // taken as the podium being loaded.
        Backend.await(() -> third.getText().length() > 0);

        // the catalogue's games by sales, as the seed holds them
        List<JsonElement> games = new ArrayList<>();
        try (InputStreamReader seed = new InputStreamReader(
                BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            JsonParser.parseReader(seed).getAsJsonObject().getAsJsonArray("games").forEach(games::add);
        }
        // Sorts descending by sales; for example, sales of 30, 50 and 10 give 50, 30, 10.
        // List.sort is stable, so games with equal sales keep their order from the seed, which
        // matters if two of them tie for a podium place.
        games.sort(Comparator.comparingInt((JsonElement g) -> g.getAsJsonObject().get("sales").getAsInt()).reversed());
        int[] names = {R.id.tv_name_first, R.id.tv_name_second, R.id.tv_name_third};
        int[] icons = {R.id.iv_top1, R.id.iv_top2, R.id.iv_top3};
        for (int i = 0; i < 3; i++) {
            String alias = games.get(i).getAsJsonObject().get("alias").getAsString();
            // The expected name is looked up by alias in the running backend's catalogue, not
            // taken from the seed entry.
            assertEquals(backend.games.game(alias).get("name").getAsString(),
                    ((TextView) fragment.getView().findViewById(names[i])).getText().toString());
            fragment.getView().findViewById(icons[i]).performClick();
            // Each icon click must start exactly one activity, because getNextStartedActivity
            // takes intents off the queue one by one.
            Intent detail = shadowOf(host).getNextStartedActivity();
            assertEquals(GameDetailsActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(alias, detail.getStringExtra("gameAlias"));
        }
    }
}
