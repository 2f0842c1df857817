package app.galvalor.com.galvalor.instrument.transfer;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages shrink and fade as they move away from the centre.
 */
public class CustomTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        float offset = Math.min(Math.abs(position), 1f);
        page.setScaleX(1f - offset * 0.2f);
        page.setScaleY(1f - offset * 0.2f);
        page.setAlpha(1f - offset * 0.5f);
    }
}
