/*
 * Checks that a real-named user can publish a post with one picture. The compose screen opens with
 * the board chooser hidden, and its title and content fields are filled. A picked image is fed
 * back through onActivityResult, and submitting must finish the screen with RESULT_OK. The post is
 * then read back through CommunityModul, and the image URL it carries is fetched over HTTP to show
 * the upload was stored. pickedPicture writes a real PNG to the cache directory so the insert path
 * has a file to read.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.CommunityPostsDetailBean;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.luck.picture.lib.entity.LocalMedia;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SubmitPostsInfoMainActivityTest {

    /** A small PNG picked in the gallery, handed back as the picker does. */
    private static Intent pickedPicture(Activity activity) throws IOException {
        // The same file name in the activity's cache directory is overwritten on each call. An 8
        // by 8 bitmap keeps it tiny while still a valid PNG.
        File file = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        // Path and real path both point at the same file, so code reading either field finds it.
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The list goes under the key the picker's result uses, so the activity reads it as an
        // ordinary gallery answer.
        return new Intent().putParcelableArrayListExtra("extra_result_media", picked);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the inserted picture is drawn as the start command draws it
    public void aRealNamedUserPublishesAPostWithAPictureOnABoard() throws IOException {
        Backend.start();
        // Publishing needs a logged-in, real-named user. The helper from PostsDetailActivityTest
        // sets that session before the screen opens.
        PostsDetailActivityTest.loginRealNamed();
        // The flag hides the board chooser and gameAlias "1" fixes the board. The await below
        // polls until the board label loaded for it appears.
        Intent intent = new Intent().putExtra("jump_page_flag", "type_hide_choose_block").putExtra("gameAlias", "1");
        SubmitPostsInfoMainActivity activity = Backend.open(SubmitPostsInfoMainActivity.class, intent);
        Backend.await(() -> "当前发布模块-闲聊".contentEquals(((TextView) activity.findViewById(R.id.tv_select_type)).getText()));

        ((EditText) activity.findViewById(R.id.et_title)).setText("截图分享");
        ((EditText) activity.findViewById(R.id.et_content)).setText("今天通关的截图");
        // the gallery's answer to btn_insert_pic (its request code REQUEST_CODE_INSERT_PIC)
        activity.onActivityResult(2203, Activity.RESULT_OK, pickedPicture(activity));
        // Submission is asynchronous, so the test polls until the activity finishes before reading
        // its result code.
        activity.findViewById(R.id.tv_submit).performClick();
        Backend.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Lists plaza posts sorted by newest and takes the first row as the post just made.
        CommunityPostsDetailBean.DataBean newest = CommunityModul.getInstance()
                .getCommunityPostList("", "", "plaza", "1", "10", "new", "", "", "1", "11", "", false).blockingFirst().getData().get(0);
        assertEquals("截图分享", newest.getTitle());
        assertEquals(1, newest.getImgs().size());
        // the stand-in serves the uploaded picture at the URL the post gives
        try (Response picture = new OkHttpClient().newCall(new Request.Builder().url(newest.getImgs().get(0)).build()).execute()) {
            // A 200 status with a non-empty body shows the uploaded image is served at the URL the
            // post carries.
            assertEquals(200, picture.code());
            assertTrue(picture.body().bytes().length > 0);
        }
    }
}
