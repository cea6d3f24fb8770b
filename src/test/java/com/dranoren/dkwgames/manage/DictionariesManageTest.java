/*
 * Robolectric test that asks DictionariesManage for the text of one dictionary type and the images
 * of another. It then checks the answers handed to the two callbacks.
 */
package com.dranoren.dkwgames.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.bean.DictBean;
import com.dranoren.dkwgames.bean.ImageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class DictionariesManageTest {

    @Test
    public void textAndImagesOfAType() {
        Backend.start();
        // The callbacks store their answers in these holders. The single wait below polls both, so
        // the two requests run at the same time.
        AtomicReference<DictBean> text = new AtomicReference<>();
        AtomicReference<ImageBean> images = new AtomicReference<>();

        DictionariesManage.getInstance().getDictionariesText(DictionariesManage.TEXT_COIN_EXPLAIN, text::set);
        DictionariesManage.getInstance().getDictionariesImage(DictionariesManage.IMG_GUIDE, images::set);
        Backend.await(() -> text.get() != null && images.get() != null);

        assertTrue(text.get().getData().get(0).getDict_value().startsWith("平台币"));
        // The guide type holds two images, and image URLs end with their path under /static.
        assertEquals(2, images.get().getData().size());
        assertTrue(images.get().getData().get(0).getImg_src().endsWith("/static/guide_1.png"));
    }
}
