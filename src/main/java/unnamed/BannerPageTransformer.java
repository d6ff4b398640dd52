package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks the pages beside the centred one, so the neighbours peeking in at the sides look
 * smaller.
 */
public class BannerPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleY(scale);
    }
}
