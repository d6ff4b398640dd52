/*
 * Exercises the splash download service end to end against the test server. The first run must
 * store one Splash row whose file matches a fresh download of the same URL byte for byte. The
 * launcher's banner pager must then show that one image. Two later runs check that an already
 * stored file is left untouched, and that the service still stops when the picture cannot be
 * written.
 */
package com.jalvotec.carbehalf.service;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.model.bean.Splash;
import com.jalvotec.carbehalf.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import unnamed.StoragePaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1's pictures: the splash ads downloaded through the app's client, stored, and shown by the
 * launcher on the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashDownLoadServiceTest {

    @Test
    public void downloadsTheSplashPicturesThatTheLauncherShows() throws Exception {
        // Starts the test server and resets the click debounce and event bus for this test before
        // any request goes out.
        Screens.server();
        Robolectric.buildService(SplashDownLoadService.class).create();
        String url = "http://203.0.113.10/hq/anon/viewImgAction.do?reqCode=viewImg&path=seed/banner.png";
        // The service stopping is the signal that its download work is over.
        assertTrue(Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null));
        List<Splash> splashes = App.getAppComponent().realmHelper().querySplashes();
        assertEquals(1, splashes.size());
        assertEquals(url, splashes.get(0).realmGet$mImgUrl());
        File saved = new File(splashes.get(0).realmGet$mSavePath());
        assertEquals(new File(StoragePaths.splashDir, "banner.png"), saved);
        // Compares the stored bytes with a second download through the app's own client, so the
        // file must hold the full response body.
        assertTrue(Arrays.equals(App.getInstance().retrofitHelper().downloadFile(url).blockingFirst().bytes(), Files.readAllBytes(saved.toPath())));

        Activity welcome = Screens.open(WelcomeActivity.class, null);
        final ViewPager pages = welcome.findViewById(R.id.bannerViewPager);
        assertTrue(Screens.waitFor(() -> pages.getAdapter().getCount() == 1 && ((ImageView) pages.getChildAt(0)).getDrawable() != null));

        // The next start downloads nothing that is stored with its file, and stops.
        assertTrue(saved.setLastModified(1000));
        Splash old = new Splash();
        old.realmSet$mImgUrl("http://203.0.113.10/hq/anon/viewImgAction.do?reqCode=viewImg&path=seed/old.png");
        old.realmSet$mSavePath(saved.getPath());
        App.getAppComponent().realmHelper().insertSplash(Arrays.asList(old));
        assertTrue(runsAndStops());
        // An unchanged timestamp of 1000 shows the stored file was not rewritten; the old row adds
        // one, which gives two rows.
        assertEquals(1000, saved.lastModified());
        assertEquals(2, App.getAppComponent().realmHelper().querySplashes().size());

        // A picture that can't be saved still lets the service stop.
        assertTrue(saved.delete() && saved.getParentFile().delete() && saved.getParentFile().createNewFile());
        // The splash folder is now a plain file of the same name, so saving fails, yet the service
        // must still stop.
        assertTrue(runsAndStops());
        // Removes that blocking file so that later tests can create the folder again.
        assertTrue(saved.getParentFile().delete());
    }

    private static boolean runsAndStops() {
        Robolectric.buildService(SplashDownLoadService.class).create();
        return Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null);
    }
}
